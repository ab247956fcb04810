package com.emc.navisphere.gui.core.tree;

import com.emc.navisphere.gui.core.model.ICoreIDTreeModel;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;

/**
 * @description: 
 * 
 * ICoreWrappingTreeModel is a wrapping TreeModel which listens to a base
 * TreeModel and exposes "virtual" TreeNode objects that wrap the 
 * "base" TreeNode objects of that model.
 * 
 */
public interface ICoreWrappingTreeModel extends TreeModel, TreeModelListener {

	/**
	 * Returns the virtual node wrapping the given base node.
	 */
	public ICoreWrappingTreeNode getVirtualChild(TreeNode parent) ;

	public TreeModel getBaseModel();

	/**
	 * Returns the ICoreIDTreeModel underneath, or null.
	 */
	public ICoreIDTreeModel getCoreModel();
	
	/**
	 * Afterwards the model ignores base events and drops its wrappers.
	 */
	public void cleanup();
	
	/**
	 * Fires a change only for an exposed node.
	 */
	public void nodeChanged(ICoreWrappingTreeNode virtualTreeNode, long changeMask);
}
