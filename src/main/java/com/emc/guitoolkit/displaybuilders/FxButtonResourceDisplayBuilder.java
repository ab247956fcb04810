package com.emc.guitoolkit.displaybuilders;

import com.emc.utilities.i18n.FxResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.w3c.dom.Node;

/**
 * @file FxButtonResourceDisplayBuilder.java
 * @description An Extension of the ResourceDisplayBuilder to allow
 * buttons to have a selected icon.
 */
public class FxButtonResourceDisplayBuilder extends FxResourceDisplayBuilder 
		implements IFxButtonDisplayBuilder
{
	/**
	 * The optional selected icon for this button display builder.
	 */
	protected Icon _selectedIcon = null;
	
	/**
	 * Constructor that creates an empty button resource display builder.
	 */
	public FxButtonResourceDisplayBuilder()
	{
		super();
	}
	
	/**
	 * Constructor that creates an button resource display builder with text
	 * icon and tooltip parameters specified.
	 *    
	 * @param strText The text for this button resource display builder.
	 * @param icon The icon for this button resource display builder.
	 * @param object The object for this button resource display builder.
	 * @param strToolTip The tool tip for this button resource display builder.
	 * @param strName The name for this button display builder.
	 */
	public FxButtonResourceDisplayBuilder(String strText, Icon icon,
			Object object, String strToolTip, String strName)
	{
		super(strText, icon, object, strToolTip, strName);
	}
	
	/**
	 * Constructor that creates a button resource display builder with basic resource display
	 * builder parameters set.
	 * 
	 * @param object The object for this button resource display builder.
	 * @param strResourceBundle The resource bundle name for this button resource display builder.
	 * @param lResourceMask The resource mask for this button resource display builder.
	 */
	public FxButtonResourceDisplayBuilder(Object object, String strResourceBundle,
			long lResourceMask)
	{
		super(object, strResourceBundle, lResourceMask);
	}
	
	/**
	 * Constructor that creates a button resource display builder, using the setter method
	 * to configure the resource parameters.
	 * 
	 * @param object The object for this button resource display builder.
	 * @param strResourceBundle The resource bundle name for this button resource display builder.
	 * @param lResourceMask The resource mask for this button resource display builder.
	 * @param strResourceKey The resource key for this button resource display builder.
	 */
	public FxButtonResourceDisplayBuilder(Object object, String strResourceBundle,
			long lResourceMask, String strResourceKey)
	{
		super(object, strResourceBundle, lResourceMask, strResourceKey);
	}
	
	/**
	 * Constructor that creates a button resource display builder with every resource
	 * parameter enabled.
	 * 
	 * @param object The object for this button resource display builder.
	 * @param strResourceBundle The resource bundle name for this button resource display builder.
	 */
	public FxButtonResourceDisplayBuilder(Object object, String strResourceBundle)
	{
		super(object, strResourceBundle);
	}
	
	/**
	 * Constructor that creates a button resource display builder from an XML node.
	 * 
	 * @param node The XML Node containing the resource display builder data.
	 */
	public FxButtonResourceDisplayBuilder(Node node)
	{
		super(node);
	}
	
	@Override
	public Icon getSelectedIcon()
	{
		Icon icon = _selectedIcon;
		// A stored icon wins. Otherwise bit 0x01 of the resource mask enables lookup, and bit 0x01
		// of the cache mask keeps the result. These are the same bits getIcon uses, so turning on
		// icon lookup or caching also covers the selected icon. A null result leaves the field
		// null, so a missing key is looked up again on each call.
		if (((getResourceMask() & 1L) > 0) &&
				(icon == null))
		{
			icon = getSelectedIcon(getBundle(), getResourceKey(), getObject());
			
			if (valueSet(getCacheMask(), 1L))
			{
				_selectedIcon = icon;
			}
		}
		
		return icon;
	}

	/**
	 * Function used to get at the SELECTED_ICON key string for the provided resource bundle
	 * using the supplied resource key and object class name.
	 * 
	 * @param bundle The FxResourceBundle describing the resource bundle to query.
	 * @param strKey The String key used to look up the text from the resource bundle properties
	 * @param object The object using the display builder.
	 * @return The SELECTED_ICON property string for the resource bundle.
	 */
	public static Icon getSelectedIcon(FxResourceBundle bundle, String strKey, Object object)
	{
		// For key OPEN the entry read is OPEN_SELECTED_ICON. Its value is formatted with the
		// object as the only argument, and the result is handed to getIconFromKey.
		ImageIcon icon = null;
		
		// Returns null without raising when the bundle is null or lacks the key.
		if ((bundle != null) &&
				bundle.containsKey(strKey + "_SELECTED_ICON"))
		{
			icon = bundle.getIconFromKey(bundle.getFormattedString(
					strKey + "_SELECTED_ICON", new Object[]{object}));
		}
		
		return icon;
	}
	
}
