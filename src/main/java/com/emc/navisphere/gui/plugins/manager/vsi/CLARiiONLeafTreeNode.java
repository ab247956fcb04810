package com.emc.navisphere.gui.plugins.manager.vsi;

import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.CLARiiONTreeNode;

/**
 * This class represents a tree node that is always a leaf.
 */
public class CLARiiONLeafTreeNode extends CLARiiONTreeNode{

	/**
	 * Public CLARiiONLeafTreeNode method.
	 * CLARiiONLeafTreeNode constructor
	 * @param userObject the tree node's user object
	 * @param label the text to be put on this tree node
	 * @param naviObjectName the navi instance name of the object represented
	 * @exception java.lang.Exception
	 */
	public CLARiiONLeafTreeNode(Object userObject, String label,  INaviInstanceName naviObjectName) throws Exception {
		
		// initialize
		super(userObject, label, naviObjectName);

	}	
	
	/**
	 * Public method to check if this treenode is a leaf node.
	 * returns a boolean indicating if its a leaf node
	 */
	public boolean isLeaf () {
		// Always reports a leaf, whatever children have been added, so the tree never treats this
		// node as expandable.
		return true;
	}	
}
