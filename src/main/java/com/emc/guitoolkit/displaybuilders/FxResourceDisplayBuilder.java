package com.emc.guitoolkit.displaybuilders;

import com.emc.core.xml.FxXMLLoader;
import com.emc.utilities.i18n.FxResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.w3c.dom.Node;

/**
 * @file FxResourceDisplayBuilder.java
 * @description Implement a base display builder item based on a resource bundle. The resource
 * key is used as the root prefix to use for the location of the item parameters. 
 */
public class FxResourceDisplayBuilder extends FxDefaultDisplayBuilder 
{
	/**
	 * The resource bundle name for this basic resource display builder.
	 */
	private String _strResourceBundle = null;

	/**
	 * The resource key for this basic resource display builder.
	 */
	private String _strKey = null;
	
	/**
	 * The resource mask for this basic resource display builder.
	 */
	private long _lResourceMask = 0;
	
	/**
	 * The cache mask for this basic resource display builder.
	 */
	private long _lCacheMask = 0;
	
	/**
	 * The bundle used by this basic resource display builder.
	 */
	private FxResourceBundle _bundle = null;

	/**
	 * Constructor that creates an empty resource display builder.
	 */
	public FxResourceDisplayBuilder()
	{
		super();
	}
	
	/**
	 * Constructor that creates a basic resource display builder with text, icon
	 * object and tool tip parameters.
	 * 
	 * @param strText The text for this basic resource display builder.
	 * @param icon The icon for this basic resource display builder.
	 * @param object The object for this basic resource display builder.
	 * @param strToolTip The tool tip for this basic resource display builder.
	 * @param strName The name for this basic resource display builder.
	 */
	public FxResourceDisplayBuilder(String strText, Icon icon, Object object,
			String strToolTip, String strName) {
		super(strText, icon, object, strToolTip, strName);
	}
	
	/**
	 * Constructor that creates a basic resource display builder with basic display builder
	 * parameters set.
	 * 
	 * @param object The object for this basic resource display builder.
	 * @param strResourceBundle The resource bundle name for this basic resource display builder.
	 * @param lResourceMask The resource mask for this basic resource display builder.
	 */
	public FxResourceDisplayBuilder(Object object, String strResourceBundle,
			long lResourceMask)
	{
		// A null object gives an empty key; otherwise the object's toString() is the key prefix.
		// For example, object "OPEN" reads OPEN_TEXT, OPEN_TOOLTIP, OPEN_ICON and OPEN_NAME.
		this(object, strResourceBundle, lResourceMask, 
			(object == null) ? "" : object.toString());
	}
	
	/**
	 * Constructor that creates a basic resource display builder, using the setter method
	 * to configure the resource parameters.
	 * 
	 * @param object The object for this basic resource display builder.
	 * @param strResourceBundle The resource bundle name for this basic resource display builder.
	 * @param lResourceMask The resource mask for this basic resource display builder.
	 * @param strResourceKey The resource key for this basic resource display builder.
	 */
	public FxResourceDisplayBuilder(Object object, String strResourceBundle,
			long lResourceMask, String strResourceKey)
	{
		this();
		
		setObject(object);
		// setResourceBundle throws IllegalArgumentException for a null name, so every constructor
		// that goes through here requires a bundle name.
		setResourceBundle(strResourceBundle);
		setResourceMask(lResourceMask);
		// Assigned directly, bypassing setResourceKey's null check, so a null key is stored.
		// String concatenation then looks up keys such as null_TEXT.
		_strKey = strResourceKey;
	}
	
	/**
	 * Constructor that creates a basic resource display builder with every resource
	 * parameter enabled.
	 * 
	 * @param object The object for this basic resource display builder.
	 * @param strResourceBundle The resource bundle name for this basic resource display builder.
	 */
	public FxResourceDisplayBuilder(Object object, String strResourceBundle)
	{
		// -1L sets every bit, enabling icon, tool tip, text and name lookup.
		this(object, strResourceBundle, -1L, 
				(object == null) ? "" : object.toString());
	}
	
	/**
	 * Constructor that creates a basic resource display builder from an XML node.
	 * 
	 * @param node The XML Node containing the resource display builder data.
	 */
	public FxResourceDisplayBuilder(Node node)
	{
		// The resource_key attribute serves as both object and key. resource_mask defaults to -1
		// (all lookups) when absent.
		this(FxXMLLoader.getAttributeValue(node, "resource_key"),
				getBundleName(node), 
				FxXMLLoader.getAttributeValueAsLong(node, "resource_mask", -1L),
				FxXMLLoader.getAttributeValue(node, "resource_key"));
	}
	
	public static boolean valueSet(long lValue, long lMask)
	{
		int nResult = 0;
		
		return (lValue & lMask) > 0;
	}

	/**
	 * Gets the icon from the internal resource.  Checks for an icon in the resource bundle 
	 * of the format %_key%_ICON.  Returns null if the resource bundle is null
	 * or does not contain the key.
	 * 
	 * @return The display item icon.
	 */
	@Override
	public Icon getIcon() 
	{
		// A stored icon wins. Otherwise bit 0x01 of the resource mask enables lookup, and bit 0x01
		// of the cache mask keeps the result. A null result leaves the field null, so a missing
		// key is looked up on every call.
		Icon icon = _icon;
		
		if (((getResourceMask() & 1L) > 0) &&
				(icon == null))
		{
			icon = getIcon(getBundle(), getResourceKey(), getObject());
			
			if (valueSet(getCacheMask(), 1L))
			{
				_icon = icon;
			}
		}
		
		return icon;
	}
	/**
	 * Function used to get at the _ICON key string for the provided resource bundle
	 * using the supplied resource key and object class name.
	 * 
	 * @param bundle The FxResourceBundle describing the resource bundle to query
	 * @param strKey The String key used to look up the text from the resource bundle properties
	 * @param object The object using the display builder
	 * 
	 * @return The _ICON property string for the resource bundle
	 */
	public static Icon getIcon(FxResourceBundle bundle, String strKey, Object object)
	{
		ImageIcon icon = null;
		
		if ((bundle != null) &&
				bundle.containsKey(strKey + "_ICON"))
		{
			// The _ICON value is formatted with the object as its only argument, and the result is
			// passed to getIconFromKey.
			icon = bundle.getIconFromKey(bundle.getFormattedString(strKey + "_ICON", new Object[]{object}));
		}
		
		return icon;
	}
	
	/**
	 * Returns the localized text for this display builder.  Returns null
	 * if the resource bundle is null.
	 * 
	 * @return The localized text for this basic resource display builder.
	 * @see FxResourceDisplayBuilder#_strText
	 */	
	@Override
	public String getLocalizedText()
	{
		// Unlike the parent, there is no fallback to the object's toString(). With bit 0x04 clear,
		// or no _TEXT entry, and no stored text, this returns null.
		String strText = _strText;
		
		if (((getResourceMask() & 4L) > 0) &&
				(strText == null))
		{
			strText = getLocalizedText(getBundle(), getResourceKey(), getObject());
			
			if (valueSet(getCacheMask(), 4L))
			{
				_strText = strText;
			}
		}
		
		return strText;
	}
	
	/**
	 * Function used to get at the _TEXT key string for the provided resource bundle
	 * using the supplied resource key and object class name.
	 * 
	 * @param bundle The FxResourceBundle describing the resource bundle to query
	 * @param strKey The String key used to look up the text from the resource bundle properties
	 * @param object The object using the display builder
	 * 
	 * @return The _TEXT property string for the resource bundle
	 */
	public static String getLocalizedText(FxResourceBundle bundle, String strKey, Object object)
	{
		String strText = null;
		
		// Returns null without raising when the bundle is null or lacks the key. The object is the
		// sole format argument.
		if ((bundle != null) &&
				bundle.containsKey(strKey + "_TEXT"))
		{
			strText = bundle.getFormattedString(strKey + "_TEXT", new Object[]{object});
		}
		
		return strText;
	}
	
	/**
	 * Returns the localized name for this basic resource display builder. Returns null
	 * if the resource bundle is null.
	 * 
	 * @return The localized name for this basic resource display builder.
	 */
	@Override
	public String getLocalizedName() 
	{
		// Uses bit 0x08. createStaticClone with bit 0x08 makes this value the clone's object.
		String strName = _strName;
		
		if (((getResourceMask() & 8L) > 0) &&
				(strName == null))
		{
			strName = getLocalizedName(getBundle(), getResourceKey(), getObject());
			
			if (valueSet(getCacheMask(), 8L))
			{
				_strName = strName;
			}
		}
		
		return strName;
	}
	
	/**
	 * Function used to get at the _NAME key string for the provided resource bundle
	 * using the supplied resource key and object class name.
	 * 
	 * @param bundle The FxResourceBundle describing the resource bundle to query
	 * @param strKey The String key used to look up the text from the resource bundle properties
	 * @param object The object using the display builder
	 * 
	 * @return The _NAME property string for the resource bundle
	 */
	public static String getLocalizedName(FxResourceBundle bundle, String strKey, Object object)
	{
		String strName = null;
		
		if ((bundle != null) &&
				bundle.containsKey(strKey + "_NAME"))
		{
			strName = bundle.getFormattedString(strKey + "_NAME", new Object[]{object});
		}
		
		return strName;
	}
	
	/**
	 * Returns the tool tip for this basic resource display builder. Returns null
	 * if the resource bundle is is null.
	 * 
	 * @return The tool tip for this basic resource display builder.
	 */
	@Override
	public String getToolTip() {
		
		// Unlike the parent, there is no fallback to the localized text. With bit 0x02 clear, or
		// no _TOOLTIP entry, and no stored tool tip, this returns null.
		String strToolTip = _strToolTip;
		
		if (((getResourceMask() & 2L) > 0) &&
				(strToolTip == null))
		{
			strToolTip = getToolTip(getBundle(), getResourceKey(), getObject());
			
			if (valueSet(getCacheMask(), 2L))
			{
				_strToolTip = strToolTip;
			}
		}
		
		return strToolTip;
	}
	
	/**
	 * Function used to get at the _TOOLTIP key string for the provided resource bundle
	 * using the supplied resource key and object class name.
	 * 
	 * @param bundle The FxResourceBundle describing the resource bundle to query
	 * @param strKey The String key used to look up the text from the resource bundle properties
	 * @param object The object using the display builder
	 * 
	 * @return The _TOOLTIP property string for the resource bundle
	 * 
	 * @see com.emc.utilities.i18n.FxResourceBundle#containsKey()
	 * @see com.emc.utilities.i18n.FxResourceBundle#getFormattedString()
	 */
	public static String getToolTip(FxResourceBundle bundle, String strKey, Object object)
	{
		String strToolTip = null;
		
		if ((bundle != null) &&
				bundle.containsKey(strKey + "_TOOLTIP"))
		{
			strToolTip = bundle.getFormattedString(strKey + "_TOOLTIP", new Object[]{object});
		}
		
		return strToolTip;
	}
	
	/**
	 * Returns the bundle being used for this resource display builder.
	 * 
	 * @return The resource bundle used by the display builder.
	 */
	public FxResourceBundle getBundle()
	{
		FxResourceBundle bundle = _bundle;
		
		// A builder made without a bundle name (the empty or five-argument constructor) gets null
		// here, so every lookup returns null.
		if (_strResourceBundle != null)
		{
			// create a bundle if the original bundle is null
			if (bundle == null)
			{
				// Without the 0x10 cache bit, FxResourceBundle.getBundle runs on every lookup.
				bundle = FxResourceBundle.getBundle(_strResourceBundle);
			}
			
			// cache the bundle if the cache mask is set
			if ((getCacheMask() & 0x10L) > 0)
			{
				_bundle = bundle;
			}
		}
		
		return bundle;
	}
	
	/**
	 * Sets the object used for display support.
	 * 
	 * @param object The object to set as the object for this basic resource display builder.
	 */
	public void setObject(Object object)
	{
		// The object is the format argument for every lookup. Changing it affects only values that
		// have not been stored yet.
		_object = object;
	}
	
	/**
	 * Set the resource bundle name for this basic resource display builder.
	 * 
	 * @param strBundleName The resource bundle to set as the resource bundle for this basic 
	 * resource display builder.
	 * @throws IllegalArgumentException
	 */
	public void setResourceBundle(String strBundleName) 
	{
		if (strBundleName != null)
		{
			_strResourceBundle = strBundleName;
		}
		else
		{
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Returns the resource bundle for this basic resource display builder.
	 * 
	 * @return The resource bundle for this basic resource display builder.
	 * @see #setResourceBundle(String)
	 * @see FxResourceDisplayBuilder#_strResourceBundle
	 */
	public String getResourceBundle() 
	{
		return _strResourceBundle;
	}

	/**
	 * Sets the resource mask for this basic resource display builder.
	 * 
	 * @param lResourceMask The resource mask for this basic resource display builder.
	 * @see #getResourceMask()
	 * @see FxResourceDisplayBuilder#_lResourceMask
	 */
	public void setResourceMask(long lResourceMask) 
	{
		// Bits: 0x01 icon, 0x02 tool tip, 0x04 text, 0x08 name. A set bit lets the matching getter
		// query the bundle when no value is stored; -1 enables all of them.
		_lResourceMask = lResourceMask;
	}

	/**
	 * Returns the resource mask for this basic resource display builder.
	 * 
	 * @return The resource mask for this basic resource display builder.
	 * @see #setResourceMask(long)
	 * @see FxResourceDisplayBuilder#_lResourceMask
	 */
	public long getResourceMask() 
	{
		return _lResourceMask;
	}

	/**
	 * Sets the cache mask for this basic resource display builder.
	 * 
	 * @param lCacheMask The cache mask to set as the cache mask for this basic resource display builder.
	 * @see #getCacheMask()
	 * @see FxResourceDisplayBuilder#_lCacheMask
	 */
	public void setCacheMask(long lCacheMask) 
	{
		// Same bit layout as the resource mask, plus 0x10 for the bundle itself. The default 0
		// caches nothing, so every getter call queries the bundle again.
		_lCacheMask = lCacheMask;
	}

	/**
	 * Returns the cache mask for this basic resource display builder.
	 * 
	 * @return The cache mask for this basic resource display builder.
	 * @see #setCacheMask(long)
	 * @see FxResourceDisplayBuilder#_lCacheMask
	 */
	public long getCacheMask() 
	{
		return _lCacheMask;
	}

	/**
	 * Set the resource key for this basic resource display builder.
	 * 
	 * @param strKey The string to set as the resource key for this basic resource display builder.
	 * @throws IllegalArgumentException
	 */
	public void setResourceKey(String strKey)
	{
		if (strKey != null)
		{
			_strKey = strKey;
		}
		else
		{
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Returns the resource key for this basic resource display builder.
	 * 
	 * @return The resource key for this basic resource display builder.
	 * @see #setResourceKey(String)
	 * @see FxResourceDisplayBuilder#_strKey
	 */
	public String getResourceKey() 
	{
		return _strKey;
	}
	
	/**
	 * Get the bundle name for the text based on the node the XML element
	 * containing this item. If it isn't supplied then recursively check up the parent
	 * nodes references until the name is found.
	 * 
	 * @param node The node from which to find the bundle name for the display item text
	 * @return The bundle name to use for the display item text
	 * 
	 * @see org.w3c.dom.Node#getParentNode()
	 */
	public static String getBundleName(Node node)
	{
		String strBundleName = FxXMLLoader.getAttributeValue(node, "resource_bundle");
		
		if (strBundleName == null)
		{
			// The nearest ancestor's resource_bundle wins. Returns null once the root is passed
			// without finding one.
			Node parent = node.getParentNode();
			
			if (parent != null)
			{
				strBundleName = getBundleName(parent);
			}
		}
		
		return strBundleName;
	}
}
