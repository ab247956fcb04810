package com.emc.navisphere.gui.core.model;

import java.util.Enumeration;

import javax.swing.tree.MutableTreeNode;

/**
 * ICoreIDTreeNode needs to implement an id on a tree node.
 */
public interface ICoreIDTreeNode extends MutableTreeNode, ICoreBaseTreeNode
{

    /**
    * Inserts a new child TreeNode.
    *
    */
   public void insert(ICoreIDTreeNode newNode);

    /**
    * Method removeAllChildren.
    *
    */
   public void removeAllChildren();

   /**
    * Checks if the node is a descendent of the tree.
    *
    * @param anotherNode the node to verify is a descendent.
    * @return boolean true if the node is a descendent, false otherwise.
    */
   public boolean isNodeDescendant(ICoreIDTreeNode anotherNode);

   /**
    * Will return true if the node should only be displayed in engineering
    * mode.
    *
    * @return boolean true if the node should only be displayed in engineering mode
    */
   public boolean engModeDisplayOnly();

   /**
    * <p>Method preorderEnumeration.</p>
    *
    * @return
    */
   Enumeration preorderEnumeration();

   /**
   * Indicates whether we should add/remove 'more' node to this object.
   */
  public void addMoreNodes(boolean hasEvents);
}
