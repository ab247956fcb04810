package com.emc.navisphere.gui.jnfx.explorer.filter;

/**
 * An IExplorerFilterChangeListener is notified by the application when/where
 * any filter logic is needed. 
 */
public interface IExplorerFilterChangeListener
{
	/**
	 * Notifies listeners that a filter has been activated on the specific explore.
	 * @param filter The filter that has been applied.
	 */
	public void filterActivated(IExplorerFilter filter);
	
	/** 
	 * Notifies listeners to show/hide the result pane
	 * @param bShow true to show the results pane
	 */
	public void showResultPane(boolean bShow);
}
