package com.emc.navisphere.gui.plugins.sancopy.misc;

import com.emc.navisphere.commapi.interfaces.INaviObject;

import javax.swing.tree.DefaultMutableTreeNode;

/*
* Tree node that can be mapped to an INaviObject.
*/
public class DataMoverTreeNode extends DefaultMutableTreeNode 
{
	/**
	 * Null until setAssociatedNaviObj is called. It is kept apart from the user object, so it
	 * never changes the node's displayed text.
	 */
	private INaviObject _associatedNaviObj = null;
	
	/**
	* Creates a tree node with no parent, no children, but that allows children.
	* 
	* @see	DefaultMutableTreeNode#DefaultMutableTreeNode()
	*/
	public DataMoverTreeNode() 
	{
		super();
	}
	
    /**
	* Creates a tree node with no parent, no children, initialized with
	* the specified user object, and that allows children.
	*
	* @param userObject an Object provided by the user that constitutes
	*        the node's data
	* @see	DefaultMutableTreeNode#DefaultMutableTreeNode(Object)
	*/
	public DataMoverTreeNode(Object userObject) {
		 super(userObject);
	}

	/**
	* Creates a tree node with no parent, no children and initialize the node data to 
	* the specified string
	* 
	* @param stringData a String constitutes the node's data
	* @see	DefaultMutableTreeNode#DefaultMutableTreeNode(Object)
	*/
	public DataMoverTreeNode(String stringData) 
	{
		super(stringData);
	}
	
	/**
	* Set the object being wrapped in the tree node.
	* @param naviObj INaviObject
	*/
	public void setAssociatedNaviObj(INaviObject naviObj)
	{
		// Passing null clears the association.
		_associatedNaviObj = naviObj;
	}

	/**
	* Get the object being wrapped in the tree node.
	* @return INaviObject
	*/
	public INaviObject getAssociatedNaviObj()
	{
		return _associatedNaviObj;
	}


}// Data Mover Tree Node
