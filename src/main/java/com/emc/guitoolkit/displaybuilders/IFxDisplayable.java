package com.emc.guitoolkit.displaybuilders;

/**
 * @file IFxDisplayable.java
 * @description Interface to wrap an IFxDisplayBuilder in a method that will allow for unifies
 * access to all objects that can be displayed.
 */
public interface IFxDisplayable extends Comparable<Object> 
{
	/**
	 * Returns the display builder for the display item.
	 * 
	 * @return The display builder for the display item.
	 */
	public IFxDisplayBuilder getDisplayBuilder();
}
