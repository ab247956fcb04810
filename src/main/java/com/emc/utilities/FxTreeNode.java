package com.emc.utilities;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * A DefaultMutableTreeNode whose child access and insert/remove are synchronized on the node, with
 * helpers that flatten a tree into a list. Every node those helpers reach must be an FxTreeNode,
 * or the cast in generateList throws ClassCastException.
 */
public class FxTreeNode extends DefaultMutableTreeNode {
	public FxTreeNode() {
		super();
	}
	/**
	 * @param userObject
	 */
	public FxTreeNode(Object userObject) {
		super(userObject);
	}
	/**
	 * @param userObject
	 * @param allowsChildren
	 */
	public FxTreeNode(Object userObject, boolean allowsChildren) {
		super(userObject, allowsChildren);
	}
	/**
	 * @return the tree as list
	 */
	public List<FxTreeNode> getTreeAsList() {
		List<FxTreeNode> list = new ArrayList<FxTreeNode>();
		// Starts from the root, so the list covers the whole tree even when called on an inner
		// node. Order is depth-first, with each parent before its children.
		generateList(this.getRoot(), list);
		return(list);
	}
	
	/**
	 * @return the current subtree as list
	 */
	public List<FxTreeNode> getTreeAsListFromNode() {
		List<FxTreeNode> list = new ArrayList<FxTreeNode>();
		generateList(this, list);
		return(list);
	}	
	/**
	 * @param userObject The userObject to be returned in FxTreeNode form. The userObject is returned from the first occurrence in a tree.
	 * @return the FxTreeNode
	 */
	public FxTreeNode getTreeNode(Object userObject) {
		// Gives null for a null argument or when nothing matches. Otherwise it gives the first
		// match in depth-first order over the whole tree, not only this subtree.
		FxTreeNode treeNode = null;
		if (userObject != null) {
			Iterator<FxTreeNode> it = getTreeAsList().iterator();
			while (it.hasNext()) {
				FxTreeNode tn = it.next();
				if (userObject.equals(tn.getUserObject())) {
					treeNode = tn;
					break;
				}
			}
		}
		return(treeNode);
	}
	/**
	 * @param node The node to be added to the list gen object
	 * @param list The list gen object for adding a list
	 */
	private synchronized void generateList(TreeNode node, List<FxTreeNode> list) {
		list.add((FxTreeNode) node);
		Enumeration<?> e = node.children();
		if(node.getChildCount() > 0){
			while(e.hasMoreElements()){
				generateList((TreeNode) e.nextElement(), list);
			}
		}
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	public synchronized Object clone() {
		@SuppressWarnings({ "unused", "unchecked" })
		Vector<FxTreeNode> v = null;
		// super.clone() yields a node with no parent and no children, so the copy is detached from
		// this node's parent.
		FxTreeNode newNode = (FxTreeNode) super.clone();
		if (children != null) { // copy children
			newNode.children = new Vector<>(children.size());
			// Deep copy: each child is cloned recursively and re-parented to the copy, so the two
			// trees share no nodes. User objects are not copied.
			for (int i = 0; i < children.size(); i++) {
				FxTreeNode node = (FxTreeNode) ((FxTreeNode) children.get(i)).clone();
				node.setParent(newNode);
				newNode.children.add(node);
			}
		}
		return newNode;
	}
	/* (non-Javadoc)
	 * @see javax.swing.tree.DefaultMutableTreeNode#children()
	 */
	@SuppressWarnings("rawtypes")
	public synchronized Enumeration children() {
		return super.children();
	}
	/* (non-Javadoc)
	 * @see javax.swing.tree.DefaultMutableTreeNode#getChildAt(int)
	 */
	public synchronized TreeNode getChildAt(int index) {
		return super.getChildAt(index);
	}
	/* (non-Javadoc)
	 * @see javax.swing.tree.DefaultMutableTreeNode#getChildCount()
	 */
	public synchronized int getChildCount() {
		return super.getChildCount();
	}
	/* (non-Javadoc)
	 * @see javax.swing.tree.DefaultMutableTreeNode#getIndex(javax.swing.tree.TreeNode)
	 */
	public synchronized int getIndex(TreeNode treeNode) {
		return super.getIndex(treeNode);
	}
	/* (non-Javadoc)
	 * @see javax.swing.tree.DefaultMutableTreeNode#insert(javax.swing.tree.MutableTreeNode, int)
	 */
	public synchronized void insert(MutableTreeNode newChild, int childIndex) {
		super.insert(newChild, childIndex);
	}
	/* (non-Javadoc)
	 * @see javax.swing.tree.DefaultMutableTreeNode#remove(int)
	 */
	public synchronized void remove(int childIndex) {
		super.remove(childIndex);
	}
}
