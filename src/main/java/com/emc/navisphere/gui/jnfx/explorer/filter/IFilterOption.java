package com.emc.navisphere.gui.jnfx.explorer.filter;

/**
 * An interface representing a filter option. 
 */
public interface IFilterOption
{

	/**
	 * Gets the not-localized name for this filter option.  The localized name
	 * can be different if needed.
	 * @return the name of this option. 
	 */
	String getName();

	/**
	 * Gets the localized name for this filter option.
	 * @return the localized name of this option. 
	 */
	String getLocalizedName();

	/**
	 * Gets the display text of this option.
	 * @return the display text of this option. 
	 */
	public String toString();

}
