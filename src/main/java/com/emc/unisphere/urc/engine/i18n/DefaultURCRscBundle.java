package com.emc.unisphere.urc.engine.i18n;

import java.net.URL;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;

/**
 * Strings come from a ResourceBundle loaded by initialize; icons are found through the classloader
 * and cached.
 */
public class DefaultURCRscBundle implements IURCRscBundle
{
	private ResourceBundle _bundle = null;

	/**
	 * Shared by every instance and keyed by classpath path, so bundles naming the same icon path
	 * get the same ImageIcon.
	 */
	private static Map<String, ImageIcon> _iconMap = Collections
			.synchronizedMap(new HashMap<String, ImageIcon>());

	/**
	 * 
	 * Returns a formatted string for the given key with replacement variables
	 * 
	 * @param key
	 *            the key used to get the value of resource
	 * 
	 * @param values
	 *            each String of the values array is associated with a formatted
	 *            item in the pattern for this format
	 * 
	 */
	public String getFormattedString(String key, Object... values)
	{
		// The pattern is the looked-up text, or the key itself when missing, e.g. "{0} paths" with
		// 3 gives "3 paths". MessageFormat treats single quotes as escapes.
		return MessageFormat.format(getString(key), values);
	}

	/**
	 * 
	 * Returns a icon for the given key
	 *
	 * @param key
	 * 			 the key used to get the value of resource
	 * 
	 */
	public ImageIcon getIcon(String key)
	{
		return _getIconFromPath(getString(key).trim());
	}

	/**
	 * 
	 * Returns a icon from given path
	 * 
	 */
	private ImageIcon _getIconFromPath(String path)
	{
		ImageIcon icon = null;
		URL iconURL = null;

		if (path != null)
		{
			// Check whether icon is already cached
			icon = _iconMap.get(path);

			// If icon is not already cached, create icon and cache it for
			// future reference
			if (icon == null)
			{
				// Get resource URL
				iconURL = this.getClass().getClassLoader().getResource(path);

				// Missing resources are not cached, so each call looks again and returns null.
				if (iconURL != null)
				{
					// Obtain icon from found URL
					icon = new ImageIcon(iconURL);

					// Put in the map
					_iconMap.put(path, icon);
				}
			}
		}

		return icon;
	}

	/**
	 * 
	 * Returns a localized string for the given key.
	 * 
	 * @param key
	 *            the key used to get the value of resource
	 * 
	 */
	public String getString(String key)
	{
		String value = null;
		try
		{
			// Values are trimmed. A missing key, or a bundle never initialized, falls back to
			// returning the key itself.
			value = _bundle.getString(key).trim();
		}
		catch (Exception e)
		{
			value = key;
		}		
		if (value == null)
			value = key;
		return value;
	}

	/**
	 * 
	 * Sets up a ResourceBundle for the given base name
	 * 
	 * @param resourceLocation
	 *            CLASSPATH location to look for resources
	 * 
	 */
	public void initialize(String resourceLocation)
	{
		_bundle = ResourceBundle.getBundle(resourceLocation);
	}

}
