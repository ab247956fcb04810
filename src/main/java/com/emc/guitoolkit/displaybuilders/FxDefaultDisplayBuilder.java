package com.emc.guitoolkit.displaybuilders;

import javax.swing.Icon;

/**
 * @file FxDefaultDisplayBuilder.java
 * @description Implements a basic display builder pattern where all parameters must
 * be supplied. 
 */
public class FxDefaultDisplayBuilder implements IFxDisplayBuilder, IFxDisplayable
{
	/**
	 * The localized name for this display builder.
	 */
	protected String _strName = null;
	
	/**
	 * The localized text for this display builder.
	 */
	protected String _strText = null;
	
	/**
	 * The icon for this display builder.
	 */
	protected Icon _icon = null;
	
	/**
	 * The object for this display builder. The object can be used with the
	 * text format string, tool tip format string and icon path format string.
	 */
	protected Object _object = null;
	
	/**
	 * The tool tip for this display builder.
	 */
	protected String _strToolTip = null;
	
	/**
	 * Constructor that creates a basic display builder with all parameters
	 * specified.
	 * 
	 * @param strText The text for this display builder.
	 * @param icon The icon for this display builder.
	 * @param object The object for this display builder.
	 * @param strToolTip The tool tip for this display builder.
	 * @param strName The name for this display builder.
	 */
	public FxDefaultDisplayBuilder(String strText, Icon icon, Object object, String strToolTip,
			String strName) {
		super();
		_strText = strText;
		_icon = icon;
		_object = object;
		_strToolTip = strToolTip;
		_strName = strName;
	}

	/**
	 * Constructor that creates a display builder using only the specified text.
	 * 
	 * @param strText The text for this display builder.
	 */
	public FxDefaultDisplayBuilder(String strText)
	{
		super();
		_strText = strText;
	}
	
	/**
	 * Constructor that creates a display builder using only the specified text
	 * and icon.
	 * 
	 * @param strText The text for this display builder.
	 * @param icon The icon for this display builder.
	 */
	public FxDefaultDisplayBuilder(String strText, Icon icon)
	{
		super();
		_strText = strText;
		_icon = icon;
	}

	/**
	 * Constructor that creates a display builder using only the specified text,
	 * icon and tool tip.
	 * 
	 * @param strText The text for this display builder.
	 * @param icon The icon for this display builder.
	 * @param strToolTip The tool tip for this display builder.
	 */
	public FxDefaultDisplayBuilder(String strText, Icon icon, String strToolTip)
	{
		super();
		_strText = strText;
		_icon = icon;
		_strToolTip = strToolTip;
	}
	
	/**
	 * Constructor that creates an empty display builder.
	 */
	public FxDefaultDisplayBuilder()
	{
		super();
	}

	/**
	 * Returns the object for this display builder.
	 * 
	 * @return The object for this display builder.
	 * @see FxDefaultDisplayBuilder#_object
	 */
	@Override
	public Object getObject() {
		return _object;
	}

	/**
	 * Returns the icon for this display builder.
	 * 
	 * @return The icon for this display builder.
	 * @see FxDefaultDisplayBuilder#_icon
	 */
	@Override
	public Icon getIcon() {
		return _icon;
	}

	/**
	 * Returns the localized name for this display builder.
	 * @see FxDefaultDisplayBuilder#_strName
	 */
	@Override
	public String getLocalizedName() {
		return _strName;
	}

	/**
	 * Returns the localized text for this display builder.
	 * @return The localized text for this display builder.
	 * @see FxDefaultDisplayBuilder#_strText
	 */
	@Override
	public String getLocalizedText() {
		// The first text derived from the object's toString() is stored, so later changes to the
		// object are not reflected once text exists.
		if ((_strText == null) &&
				getObject() != null)
		{
			_strText = getObject().toString();
		}
		
		return _strText;
	}

	/**
	 * Returns the tool tip for this display builder.
	 * 
	 * @return The tool tip for this display builder.
	 * @see FxDefaultDisplayBuilder#_strToolTip
	 */
	@Override
	public String getToolTip() {
		String strToolTip = _strToolTip;
		
		// Falls back to the text, so the tool tip is null only when the tool tip, the text and the
		// object are all unset.
		if (strToolTip == null)
		{
			strToolTip = getLocalizedText();
		}
		
		return strToolTip;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		return getLocalizedText();
	}

	/**
	 * Orders by localized text with String.compareTo, which is case-sensitive: "Apple" sorts
	 * before "apple" because 'A' (65) is below 'a' (97). A null item compares as 0.
	 */
	public int compareTo(IFxDisplayBuilder item) 
	{
		int nCompareValue = 0;
		
		if (item != null)
		{
			String strThisText = getLocalizedText();
			String strItemText = item.getLocalizedText();
			
			if ((strThisText != null) &&
					(strItemText != null))
			{
				nCompareValue = strThisText.compareTo(strItemText);
			}
			else if ((strThisText == null) &&
					(strItemText == null))
			{
				nCompareValue = 0;
			}
		}
		
		return nCompareValue;
	}

	/**
	 * Compares against the item's builder, so two displayables order by their builders' text.
	 */
	public int compareTo(IFxDisplayable item) 
	{
		int nCompareValue = 0;
		
		if (item != null)
		{
			nCompareValue = compareTo(item.getDisplayBuilder());
		}
		
		return nCompareValue;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(Object o)
	{
		int nCompare = 0;
		
		// Anything that is not an IFxDisplayable, including null, compares as equal (0).
		if ((o != null) &&
				o instanceof IFxDisplayable)
		{
			nCompare = compareTo((IFxDisplayable) o);
		}
		
		return nCompare;
	}

	/**
	 * Creates a static clone of a combo box item (i.e., a copy of the display
	 * builder parameters and it's display item).
	 * 
	 * @return The cloned FXDisplayable.
	 */
	public IFxDisplayable createStaticClone() 
	{
		// -1 has every bit set, so the clone takes the icon, tool tip and text, and its object
		// becomes the localized name rather than the original object.
		return createStaticClone((long) -1);
	}
	
	/**
	 * Creates a static clone of a combo box item (i.e., a copy of the display builder parameters 
	 * and it's display item) based on only the specified parameters.
	 *  
	 * @param lStaticCloneMask The parameter mask for selecting which 
	 * parameters from the display item to use (icon 0x01, tool tip 0x02,
	 * text 0x04, name as object 0x08).
	 * @return The cloned FXDisplayable.
	 */
	public IFxDisplayable createStaticClone(long lStaticCloneMask) 
	{
		// Each value is read once now, so the clone is a plain FxDefaultDisplayBuilder that never
		// consults a resource bundle. Mask 5 (0x01 + 0x04) copies the icon and text. Mask 0 keeps
		// only the object, from whose toString() the clone then derives its text.
		String strText = null;
		Icon icon = null;
		String strToolTip = null;
		Object object;
		String strName = null;
		
		if ((lStaticCloneMask & 4L) > 0)
		{
			strText = getLocalizedText();
		}
		
		if ((lStaticCloneMask & 1L) > 0)
		{
			icon = getIcon();
		}
		
		if ((lStaticCloneMask & 2L) > 0)
		{
			// In this class the tool tip falls back to the text, so a copied tool tip may equal
			// the text even when none was set.
			strToolTip = getToolTip();
		}
		
		object = getObject();
		
		if ((lStaticCloneMask & 8L) > 0)
		{
			 // The object is the name
			object = getLocalizedName();
		}
		
		return new FxDefaultDisplayBuilder(strText, icon, object, strToolTip, strName);
	}

	@Override
	public IFxDisplayBuilder getDisplayBuilder() 
	{
		return this;
	}
}
