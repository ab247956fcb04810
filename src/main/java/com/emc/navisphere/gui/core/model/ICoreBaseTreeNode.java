package com.emc.navisphere.gui.core.model;

import javax.swing.tree.TreeNode;

/**
 * ICoreBaseTreeNode is the base interface that tree nodes must implement
 */
public interface ICoreBaseTreeNode extends TreeNode
{
   /**
    * Expanded state gates insertion: DefaultCoreIDTreeNode accepts children only while expanded.
    */
   public boolean isExpanded();

   /**
    * Takes no argument and only sets the flag. Collapsing happens when the children are removed.
    */
   public void setExpanded();

   /**
    * Will obtain the user object from the tree node
    *
    * @return Object the user object from the tree node
    */
   public Object getUserObject();

   /**
    * Gives the tree node a chance to clean itself out after it has been removed
    * from the tree.
    *
    */

   public void nodeRemoved();

   /**
    * getBaseNodeChildrenCount allows nodes to tell us how many children they actually have.
    *
    * @return int how many children require extra work to get them into the tree.
    */

   public int getBaseNodeChildrenCount();
}
// end of class ICoreBaseTreeNode
