package com.emc.unisphere.urc.engine.i18n;

import javax.swing.ImageIcon;

/**
 * Implementations are created by URCRscBundleManager through a no-argument constructor, and
 * initialize is called before any lookup.
 */
public interface IURCRscBundle
{
	/**
	 * Load ResourceBundle
	 * @param resourceLocation
	 */
	public void initialize(String resourceLocation);
	
	/**
	 * Return the string value of the specified key key must be unique within
	 * the resource bundle
	 * 
	 * @param key
	 *            Key to value
	 * @return String value of the specified key
	 */
	public String getString(String key);

	/**
	 * Return a formatted string
	 * 
	 * @param key
	 *            Key to value
	 * @return String value of the specified key
	 */
	public String getFormattedString(String key, Object... values);

	/**
	 * Return a Icon
	 * 
	 * @param path			: Key of the requested Icon's path
	 * @return Icon for the specified key
	 */
	public ImageIcon getIcon(String path);
}
