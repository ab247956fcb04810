package com.emc.navisphere.gui.core.model;

import java.util.Collection;

import javax.swing.tree.TreeModel;

/**
 * ICoreIDTreeModel exposes additional methods for a tree model using
 * ICoreIDTreeNodes.
 */
public interface ICoreIDTreeModel extends TreeModel
{
   /**
    * <p>
    * Inserts a ICoreIDTreeNode into the a parent ICoreIDTreeNode
    * and fires a nodesWereInserted event if the parent is expanded.
    * </p>
    *
    * @param newChild the ICoreIDTreeNode to insert.
    * @param parent a parent ICoreIDTreeNode to the newChild.
    * 
    */
   public void insertNodeInto (ICoreIDTreeNode newChild, ICoreIDTreeNode parent);

   /**
    * Inserts a collection of ICoreIDTreeNode into another node in a single operation.
    *
    * @param newChilds a java.util.Collection of ICoreIDTreeNode.
    *
    * @param parent a parent ICoreIDTreeNode
    */
   public void insertNodesInto (Collection newChilds, ICoreIDTreeNode parent);

   /**
    * Removes all children of the given node.
    * 
    */
   public void removeAllChildren(ICoreIDTreeNode node);

    /**
       * Removes the ICoreIDTreeNode from its parent ICoreIDTreeNode.
       *
       * @param node the ICoreIDTreeNode to remove from its parent.
       */
    public void removeNodeFromParent(ICoreIDTreeNode node);

    /**
    * <p>
    * Notifies listeners that the node has changed.
    * </p>
    *
    * 
    */
   public void nodeChanged(ICoreIDTreeNode node);

   /**
    * <p>
    * Method expand
    * </p>
    *
    * @param node
    *
    * @return boolean
    *
    * 
    */
   public boolean expand(ICoreIDTreeNode node);

   /**
    * Checks if the node is a descendent of the tree.
    *
    * @param node the node to verify is a descendent.
    * @return boolean true if the node is a descendent, false otherwise.
    */
   public boolean isNodeDescendant(ICoreIDTreeNode node);

   /**
    * Clean up any memory that the model is holding. This method is called when the model is of no
    * more use to any class and it can gracefully clean up unnecessary memory.
    *
    */
   public void cleanup();

   /**
    * Refreshes the model.
    * 
    */
   public void refresh();

   /**
    * Notifies listeners that the 'more' node count of this node changed.
    *
    * @param parent the node that needs to be Updated.
    * 
    */
   public void moreNodeCountChanged(ICoreIDTreeNode parent);

}
