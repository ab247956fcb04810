package com.emc.navisphere.gui.jnfx.explorer.filter;

/**
 * An interface used to notify listeners of changes to IFilterOption (s) 
 */
public interface IFilterOptionChangeListener
{
	/**
	 * Called when an option is removed.
	 * @param removedOption the option that was removed
	 */
	public void optionRemoved(IFilterOption removedOption);
	
	/**
	 * Called when an option is added
	 * @param addedOption the option that was added
	 */
	public void optionAdded(IFilterOption addedOption);
}
