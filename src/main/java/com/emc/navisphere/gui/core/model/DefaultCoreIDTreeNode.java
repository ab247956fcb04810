package com.emc.navisphere.gui.core.model;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * DefaultCoreIDTreeNode is a default implementation of a tree node.
 */
public class DefaultCoreIDTreeNode extends DefaultMutableTreeNode implements ICoreIDTreeNode
{
   /*
    * the expanded value of the object.
    *
    */
   protected boolean _bExpanded = false;

   /**
      * Constructor DefaultCoreIDTreeNode
      * @param userObject
      *
      */
   public DefaultCoreIDTreeNode( Object userObject )
      throws Exception
   {
      // The null check has to follow super(), which must come first. Children are always allowed.
      super(userObject, true);
      if ( userObject == null )
      {
         throw new Exception("Null userObject");
      }
   }

   /**
    * Method isLeaf
    *
    * @return boolean
    */
   public boolean isLeaf()
   {
      // Never a leaf, so views treat every node as expandable before its children are loaded.
      return false;
   }

   /**
    * Method nodeRemoved
    *
    *
    */
   public void nodeRemoved()
   {
   }

   /**
    * Method remove
    *
    * @param index
    */
   public void remove(int index)
   {
      // Every child must be a DefaultCoreIDTreeNode, or the cast throws.
      DefaultCoreIDTreeNode childToRemove = (DefaultCoreIDTreeNode )getChildAt(index);
      if (childToRemove != null)
      {
         // The child is detached first and then cleared. DefaultMutableTreeNode.removeAllChildren
         // calls remove(int) for each child, so the whole subtree is detached and every descendant
         // gets nodeRemoved.
         super.remove(index);
         childToRemove.removeAllChildren();
         childToRemove.nodeRemoved();
      }
   }

   /**
    * Method insert
    *
    * @param newNode
    */
   public void insert(ICoreIDTreeNode newNode)
   {
      if ((newNode != null) && (isExpanded()))
      {
         // Silently ignored unless this node is expanded. New children go first, so the newest
         // child is at index 0.
         super.insert(newNode, 0);
      }
   }

   /**
    * Method isExpanded
    *
    * @return boolean
    */
   public boolean isExpanded()
   {
      return _bExpanded;
   }

   /**
    * Method setExpanded
    */
   public void setExpanded()
   {
      _bExpanded = true;
   }

   /**
    * Method removeAllChildren
    *
    *
    */
   public void removeAllChildren()
   {
      super.removeAllChildren();
      // Clearing the children also collapses the node. This is the only way the flag goes back to
      // false.
      _bExpanded = false;
   }

   /**
    * Method isNodeDescendant
    *
    * @param anotherNode
    *
    * @return boolean
    *
    */
   public boolean isNodeDescendant(ICoreIDTreeNode anotherNode)
   {
      boolean result = false;

      if ( (anotherNode != null) && (anotherNode instanceof DefaultMutableTreeNode) )
      {
         result = super.isNodeDescendant((DefaultMutableTreeNode )anotherNode);
      }
      return result;
   }

   /**
    * Method engModeDisplayOnly
    *
    * @return boolean
    */
   public boolean engModeDisplayOnly()
   {
      return false;
   }

   /**
    * Method toString
    *
    * @return String
    *
    */
   public String toString()
   {
      String LS = System.getProperty("line.separator");
      StringBuffer sbDisplay = new StringBuffer();
      sbDisplay.append("Expanded: ");
      sbDisplay.append(_bExpanded);
      sbDisplay.append(LS);
      sbDisplay.append("**UserObject**");
      sbDisplay.append(LS);
      sbDisplay.append(getUserObject());

      return sbDisplay.toString();
   }

   /**
    * Method getBaseNodeChildrenCount
    *
    * @return int
    */
   public int getBaseNodeChildrenCount()
   {
      return 0;
   }

   /**
    * Method addMoreNodes
    *
    * @param more
    *
    */
   public void addMoreNodes(boolean more)
   {
   }
}
// end of class DefaultCoreIDTreeNode
