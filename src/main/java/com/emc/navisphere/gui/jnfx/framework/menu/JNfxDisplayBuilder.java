package com.emc.navisphere.gui.jnfx.framework.menu;

import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;

import org.w3c.dom.Node;

public class JNfxDisplayBuilder extends FxResourceDisplayBuilder
{
	public JNfxDisplayBuilder(Node componentNode)
	{
		super(componentNode);
	}

	/**
	 * Needed by IFxDisplayBuilder interface.
	 * <br>
	 * This method is responsible for caching the display text for
	 * the component based on the cache mask.
	 * <br>
	 * @return Localized text.
	 */
	public String getLocalizedText ()
	{
		// A non-null _strName is returned as is. The bundle is read only when no name exists and
		// bit 4 of the resource mask is set.
		String strLocalizedText = _strName;
	 	 			
		if (	(0L < (getResourceMask () & 4L)) && (null == strLocalizedText))
		{
			if ((null != getBundle ()) && (getBundle ().containsKey (getResourceKey ())))
			{
				strLocalizedText = getBundle ().getFormattedString (getResourceKey (), new Object[]{ getObject()});
			}

			// Cached only under bit 4 of the cache mask. A missing key caches null.
			if (valueSet (getCacheMask (), 4L))
			{
				_strText = strLocalizedText;
			}
		}

		return(strLocalizedText);
	}
}
