package com.emc.navisphere.gui.core.model;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.core.tree.CoreTreeModelEvent;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * DefaultCoreIDTreeModel is a Default implementation of a tree model that works
 * with CoreIDTreeNodes.
 */
public class DefaultCoreIDTreeModel extends DefaultTreeModel implements ICoreIDTreeModel
{
   /**
    * One logger is shared by every instance and subclass of this model.
    */
   protected static IFxCoreLogger _logger = FxCoreLogManager.getInstance().getCoreLogger(DefaultCoreIDTreeModel.class.getName());

   /**
    * Constructor DefaultCoreIDTreeModel
    * 
    * 
    * @param root
    * 
    */
   public DefaultCoreIDTreeModel(ICoreIDTreeNode root)
   {
      super(root);
   }

   /**
    * Removes all of the children of the given node and fires a node structure change.
    *
    * @param node
    */
   public synchronized void removeAllChildren(ICoreIDTreeNode node)
   {
      // Synchronized like the other mutators, so a structural change and its event are not
      // interleaved with another thread's change.
      _logger.entering();
      if (node != null)
      {
         // For DefaultCoreIDTreeNode this also clears the node's expanded flag, so later inserts
         // under it are dropped until it is expanded again.
         node.removeAllChildren();
         nodeStructureChanged(node);
      }
      _logger.exiting();
   }

   /**
    * <p>
    * Provides a means to clean out/ prune tree to root.
    * </p>
    *
    * 
    */
   public synchronized void refresh()
   {
      _logger.entering();
      // Clears the root's children and, for a DefaultCoreIDTreeNode root, collapses the root. A
      // null root is ignored.
      removeAllChildren((ICoreIDTreeNode )getRoot());
      _logger.exiting();
   }

   /**
    * Method isNodeDescendant
    *
    * @param node
    *
    * @return boolean
    */
   public boolean isNodeDescendant(ICoreIDTreeNode node)
   {
      boolean result = false;

      if ( (node != null) )
      {
         ICoreIDTreeNode root = (ICoreIDTreeNode  )getRoot();
         if ( (root != null) )
         {
            // A node counts as its own descendant, so passing the root returns true.
            result = root.isNodeDescendant(node);
         }
      }
      return result;
   }

   /**
    * Inserts a collection of ICoreIDTreeNode into another node in a single operation.
    *
    * @param children a java.util.Collection of ICoreIDTreeNode.
    * @param parent a parent ICoreIDTreeNode
    */
   public synchronized void insertNodesInto(Collection children, ICoreIDTreeNode parent)
   {
      _logger.entering();

      // Nothing is inserted and no event fires unless the parent is already expanded.
      if ((children != null) && (parent != null) && (parent.isExpanded()))
      {
         Iterator itEnum = children.iterator();
         int[] paths = new int[children.size()];
         Arrays.fill(paths, 0);
         int i = 0;
         ICoreIDTreeNode nextChild = null;

         while( itEnum.hasNext() )
         {
            nextChild = (ICoreIDTreeNode )itEnum.next();
            parent.insert(nextChild);
            // The array index is read before the increment, so this stores 0, 1, 2 and so on.
            // DefaultCoreIDTreeNode.insert puts each child at index 0, so after three inserts the
            // new children sit at 0, 1 and 2, in reverse collection order, which matches these
            // indices.
            paths[i] = i++;
         }

         // refresh tree model
         if (i > 0)
         {
            nodesWereInserted(parent, paths);
         }
      }
      _logger.exiting();
   }

   /**
    * Method insertNodeInto
    *
    * @param child
    * @param parent
    */
   public synchronized void insertNodeInto(ICoreIDTreeNode child, ICoreIDTreeNode parent)
   {
      _logger.entering();
      if ((child != null) && (parent != null) && (parent.isExpanded()))
      {
         // Index 0 is where DefaultCoreIDTreeNode.insert places the child.
         insertNodeInto(child, parent, 0);
      }
      _logger.exiting();
   }

   /**
    * Method insertNodeInto
    *
    * @param child
    * @param parent
    * @param index
    */
   public synchronized void insertNodeInto(ICoreIDTreeNode child, ICoreIDTreeNode parent, int index)
   {
      _logger.entering();

      if ((child != null) && (parent != null) && (parent.isExpanded()))
      {
         // insert takes no index. The event reports the given index, so callers must pass the
         // position the node's insert actually uses.
         parent.insert(child);
         int[] paths = new int[1];
         paths[0] = index;
         nodesWereInserted(parent, paths);
      }
      _logger.exiting();
   }
   /**
    * Method removeNodeFromParent
    *
    * @param node
    *
    */
   public synchronized void removeNodeFromParent(ICoreIDTreeNode node)
   {
      _logger.entering();
      // DefaultTreeModel rejects a node without a parent with IllegalArgumentException, so such
      // nodes are skipped instead.
      if ((node != null) && (node.getParent() != null))
      {
         super.removeNodeFromParent(node);
      }
      _logger.exiting();
   }

   /**
    * Method nodeChanged
    *
    * @param node
    */
   public synchronized void nodeChanged(ICoreIDTreeNode node)
   {
      _logger.entering();
      if ((node != null))
      {
         super.nodeChanged(node);
      }
      _logger.exiting();
   }

   /**
    * Method moreNodeCountChanged
    *
    * @param node
    */
   public void moreNodeCountChanged(ICoreIDTreeNode node)
   {
      _logger.entering();
      // Fire the proper events if any.
      CoreTreeModelEvent event = new CoreTreeModelEvent(this, new TreePath(node), null, null,
                                                        128L);
      // The listener array is a copy, and it is walked last to first, in the same order Swing's
      // own fire methods use.
      TreeModelListener treeListeners[] = super.getTreeModelListeners();
      for (int i = treeListeners.length - 1; i >= 0; i--)
      {
         treeListeners[i].treeNodesChanged(event);
      }
      _logger.exiting();
   }

   /**
    * Expands the node.
    *
    * @param node
    *
    * @return boolean
    */
   public boolean expand(ICoreIDTreeNode node)
   {
      _logger.entering();
      boolean result = false;
      // This only sets the flag and fires no event. It returns true only when the state actually
      // changed.
      if ((node != null) && (!node.isExpanded()))
      {
         node.setExpanded();
         result = true;
      }
      _logger.exiting();
      return result;
   }

   /**
    * Clean up any memory that the model is holding. This method is called when the model is of no
    * more use to any class and it can gracefully clean up unnecessary memory.
    *
    */
   public void cleanup()
   {
      _logger.entering();
      // Same effect as refresh: the root's children are dropped and the root is collapsed.
      removeAllChildren((ICoreIDTreeNode )getRoot());
      _logger.exiting();
   }

   /**
    * Synchronized version of the super method.
    *
    * @param node
    */
   public synchronized void nodeStructureChanged(TreeNode node)
   {
      // Overridden only to make it synchronized. The lock is reentrant, so calls from
      // removeAllChildren do not block.
      super.nodeStructureChanged(node);
   }

}  // end of com.emc.navisphere.gui.core.model.DefaultCoreIDTreeModel
