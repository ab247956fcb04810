package com.emc.navisphere.gui.core.tree;

import com.emc.navisphere.gui.core.model.ICoreBaseTreeNode;
import com.emc.navisphere.gui.core.model.ICoreIDTreeNode;
import com.emc.navisphere.gui.core.utilities.ICoreDisplayable;

/**
 * @description: ICoreWrappingTreeNode
 * 
 * This is the base interface for a TreeNode.  It acts as a wrapper interface
 * for a default TreeNode.
 * 
 * - provide base node accessors
 * - keep track of virtual index to be used within a model's tree model
 * 
 */
public interface ICoreWrappingTreeNode extends ICoreBaseTreeNode, ICoreDisplayable {	
	
	public ICoreBaseTreeNode getBaseTreeNode() ;
	
	/**
	 * Returns an assigned index, or the base node's index in the base model when unassigned (-1 or
	 * -2).
	 */
	public int getVirtualIndex() ;

	/**
	 * Used for telling the child this node is being assigned this index.
	 * An assigned index is returned by getVirtualIndex instead of
	 * the index looked up in the base model.
	 * 
	 * @param index
	 */
	public void setVirtualIndex(int index);

	/**
	 * used to speed up and do pre-emptive caching of the virtual tree data
	 * @param nVirtualChildCount
	 */
	public void setVirtualChildCount(int nVirtualChildCount);


	public ICoreIDTreeNode getCoreTreeNode() ;

	/**
	 * Flag used to tell if a node is actually exposed in the tree model.
	 */
	public void setExposed(boolean bExposed);
	
	/**
	 * Unexposed nodes are left out of children() and counted child totals.
	 */
	public boolean isExposed() ;
}
