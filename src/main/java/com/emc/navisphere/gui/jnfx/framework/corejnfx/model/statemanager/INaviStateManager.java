/*
 * Declares a tree-wide state manager that listens to tree model events, attaches state observers
 * to nodes, reports each node's state and returns the state builder for a node.
 */
package com.emc.navisphere.gui.jnfx.framework.corejnfx.model.statemanager;

import com.emc.navisphere.gui.core.model.ICoreBaseTreeNode;

import javax.swing.event.TreeModelListener;

/**
 * This interface defines the contract for the top-level state manager class.
 *
 */
public interface INaviStateManager extends TreeModelListener {

	public void registerObserver(ICoreBaseTreeNode treeNode, IStateChangeObserver observer);
	
	public void deregisterObserver(ICoreBaseTreeNode treeNode, IStateChangeObserver observer);
	
	public int getState(ICoreBaseTreeNode treeNode);
	
	/**
	 * DefaultNaviStateBuilder calls this to read its children's rolled-up states and to pass a
	 * changed state up to the parent; when the parent's builder is null, the update stops there.
	 */
	public INaviStateBuilder getStateChangeObj(ICoreBaseTreeNode treeNode);
	
	public void cleanup();
}
