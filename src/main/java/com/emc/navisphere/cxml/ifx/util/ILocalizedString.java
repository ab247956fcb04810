package com.emc.navisphere.cxml.ifx.util;

/**
 * 
 *         <p>
 *         Interface definition for localization implementations. 
 *         </p>
 *
 */
public interface ILocalizedString
{
	/**
	 * <p>
	 * Implementation returns a String for a given key.
     * </p>
     * @param key is the resource key.
     * @return the string for the given resource key.
	 */
	public String getString(String key);
}
