package com.emc.navisphere.gui.jnfx.explorer.filter;

import com.emc.navisphere.gui.core.tree.IFilter;

import org.w3c.dom.Node;

/**
 * An IExplorerFilter provides an interface for objects to 
 * control whether or not a specific object will be displayed in a tree or not.    
 */
public interface IExplorerFilter extends IFilter, Comparable<IExplorerFilter>
{
	/**
	 * Configures this filter from its XML node.
	 */
	public void configure(Node filterNode);
	
	/**
	 * Cleans up, releasing any resources held by this filter. 
	 */
	public void unInitialize();
	
	/** 
	 * Gets the localized filter name.
	 * @return The localized filter name.
	 */
	public String getLocalizedName();
	
	/** 
	 * Gets the filter name.
	 * @return The filter name that acts as this filter's unique id.
	 */
	public String getFilterName();

	/** 
	 * sets the FilterOption that determines what objects will be
	 * included in the Explorer Tree 
	 */	 
	public void setOption(IFilterOption option);
	
	/** 
	 * returns all of the IFilterOptions that this filter can use 
	 */
	public IFilterOption[] getOptions();
	
	/** 
	 * returns the current selected option, or null if not set 
	 */
	public IFilterOption getSelectedOption();
	
	/**
	 * Adds an IFilterOptionChangeListener which will be notified when
	 * options are added or removed.
	 * @param listener the listener
	 */
	public void addOptionChangeListener(IFilterOptionChangeListener listener);
	
	/**
	 * Removes an IFilterOptionChangeListener.
	 * @param listener the listener
	 */
	public void removeOptionChangeListener(IFilterOptionChangeListener listener);
	
	/** 
	 * Compares this filter with another filter.
	 */
	public int compareTo(IExplorerFilter rhsFilter);
	
	/** 
	 * utility method used by this interface to dump itself out to a string 
	 */
	public String toString();
}
