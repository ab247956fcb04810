package com.emc.utilities.i18n;

import java.util.Enumeration;
import java.util.Locale;

/**
 * Represents an FxCommon resource bundle object
 */
public interface IFxResourceBundle
{
	/**
	 * @return Enumeration of the keys
	 */
	public Enumeration<String> getKeys();

	/**
	 * Returns the locale for this bundle
	 * 
	 * @return Locale associated with the bundle
	 */
	public Locale getLocale();

	/**
	 * Returns the object associated with the specified key
	 * 
	 * @param key
	 *            Key to be used in key-value search
	 */
	public Object getObject(String key);

	/**
	 * Returns the string associated with the specified key
	 * 
	 * @param key
	 *            Key to be used in key-value search
	 */
	public String getString(String key);

	/**
	 * Returns the array of strings associated with the specified key.
	 * 
	 * @param key
	 *            Key to be used in key-array search
	 * @return (array of strings) Value associated with the specified key
	 */
	public String[] getStringArray(String key);

}
