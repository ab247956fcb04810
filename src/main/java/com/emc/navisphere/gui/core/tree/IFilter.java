package com.emc.navisphere.gui.core.tree;

/**
 * @description: IFilter allows filtering of a tree model view.
 */
public interface IFilter {

	/**
	 * Returns true when n stays in the filtered view.
	 */
	public boolean pass(Object n);
}
