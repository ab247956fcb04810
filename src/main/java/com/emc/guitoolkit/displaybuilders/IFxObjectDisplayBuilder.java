package com.emc.guitoolkit.displaybuilders;

/**
 * @file IFxObjectDisplayBuilder.java
 * @description Interface to extend an IFxDisplayable to allow for a way to get properties
 * from the item.
 */
public interface IFxObjectDisplayBuilder extends IFxDisplayable
{
	/**
	 * Returns the list of keys available in this Displayable item to retrieve 
	 * object properties with.
	 * 
	 * @return The list of keys available.
	 */
	public String[] getPropertyKeys();
	
	/**
	 * Returns the property for the selected key.
	 * 
	 * @param key The key to retrieve from this display item.
	 * @return The object represented by the key for this display item.
	 */
	public Object getProperty(String key);
}
