/*
 * Sorts the children of every node in a wrapped base tree model, recording each child's position
 * as a virtual index on its SortedTreeNode wrapper, so the base model's own child order is never
 * changed. setComparator and setSortActive re-sort the whole tree bottom-up through
 * updateDescendentIndexes and then fire a structure-changed event from the root with change mask
 * 4. treeNodesChanged re-sorts only the parent named by a sort event and passes any other change
 * to the wrapping model. When no comparator is given, the model compares nodes itself by their
 * display builders.
 */
package com.emc.navisphere.gui.core.tree;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.core.model.ICoreBaseTreeNode;
import com.emc.navisphere.gui.core.viewbuilders.ICoreDisplayBuilder;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.event.TreeModelEvent;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class DefaultCoreSortedTreeModel extends DefaultCoreWrappingTreeModel implements Comparator
{
  /**
   * Used by sort, which skips sorting while this is null; setComparator ignores null, so once set
   * it can be replaced but not cleared.
   */
  protected Comparator _comparator = null;
  /**
   * While false, sort leaves the existing virtual indexes unchanged.
   */
  protected boolean _bSortActive = true;
  protected static IFxCoreLogger _logger;

  static {
    FxCoreLogManager.getInstance();
    _logger = FxCoreLogManager.getCoreLogger("com.emc.navisphere.gui.core.tree.DefaultCoreSortedTreeModel");
  }
  
  public DefaultCoreSortedTreeModel(final TreeModel baseModel, final Comparator comparator) throws Exception
  {
    super(baseModel);
    setComparator(comparator);
  }

  public DefaultCoreSortedTreeModel(TreeModel baseModel) throws Exception
  {
    this(baseModel, null);
    // The delegated constructor's setComparator(null) does nothing, so this call installs the
    // model's own compare method.
    setComparator(this);
  }

  /**
   * With recurse true, every child subtree is handled before the node itself, so children are
   * sorted before their parents. With false, only the direct children's wrappers are marked
   * exposed. In both cases the node's own wrapper is then sorted, exposed and given the base
   * model's child count.
   */
  protected void updateDescendentIndexes(final TreeNode node, final boolean recurse)
  {
    // This only logs a warning; the update still runs on the calling thread.
    if (_logger.isLoggable(FxCoreLevel.WARNING) && (!SwingUtilities.isEventDispatchThread())) {
      _logger.log(FxCoreLevel.WARNING, "Should be called via EDT");
    }
    if (node != null) {
      final TreeModel baseModel = getBaseModel();
      final int nChildren = baseModel.getChildCount(node);

      for (int desc = 0; desc < nChildren; desc++) {
        TreeNode child = (TreeNode)baseModel.getChild(node, desc);

        if (recurse)
          updateDescendentIndexes(child, recurse);
        else {
          getVirtualChild(child).setExposed(true);
        }
      }

      // The cast relies on createVirtualTreeNode, which builds only SortedTreeNode wrappers.
      SortedTreeNode virtualChild = (SortedTreeNode)getVirtualChild(node);
      if (virtualChild != null) {
        sort(virtualChild);
        virtualChild.setExposed(true);
        virtualChild.setVirtualChildCount(nChildren);
      }
    }
  }

  public void treeNodesChanged(final TreeModelEvent e)
  {
    _logger.entering();
    if (e != null)
    {
      long changeMask = 2L;
      // Events that arrive before _bInitialized is set are dropped, not even passed to the
      // superclass.
      if ((e != null) && (_bInitialized)) {
        boolean valid = false;
        if ((e instanceof CoreTreeModelEvent)) {
          CoreTreeModelEvent coreEvent = (CoreTreeModelEvent)e;
          if (coreEvent.isSortEvent()) {
            valid = true;
            changeMask = coreEvent.getChangeMask();
          }

        }

        // Only CoreTreeModelEvents flagged as sort events re-sort here; the parent is re-sorted
        // and a structure change is fired, carrying the event's own change mask.
        if (valid)
        {
          TreeNode parent = (TreeNode)e.getTreePath().getLastPathComponent();
          if (parent != null) {
            SortedTreeNode parentNode = (SortedTreeNode)getVirtualChild(parent);
            sort(parentNode);
            fireTreeStructureChanged(new CoreTreeModelEvent(parentNode, getPathToRoot(parentNode), null, null, changeMask));
          }
        }
        else
        {
          super.treeNodesChanged(e);
        }
      }
    }
    _logger.exiting();
  }

  public void setSortActive(final boolean bSortActive)
  {
    if (_bSortActive != bSortActive) {
      _bSortActive = bSortActive;
      updateDescendentIndexes((TreeNode)getRoot(), true);

      // DefaultCoreTree treats mask 4 as a change whose expanded rows must be saved and restored.
      fireTreeStructureChanged(new CoreTreeModelEvent(this, new TreePath(_model.getRoot()), null, null, 4L));
    }

  }

  public void setComparator(final Comparator comparator)
  {
    // A null comparator, or the one already in use, causes no re-sort and no event.
    if ((comparator != null) && (_comparator != comparator)) {
      _comparator = comparator;
      updateDescendentIndexes((TreeNode)getRoot(), true);

      fireTreeStructureChanged(new CoreTreeModelEvent(this, new TreePath(_model.getRoot()), null, null, 4L));
    }

  }

  public int compare(final Object obj1, final Object obj2)
  {
    int compare = 0;

    // Non-node or null arguments compare as equal, and because Collections.sort is stable they
    // keep their relative order.
    if ((obj1 != null) && (obj2 != null) && ((obj1 instanceof SortedTreeNode)) && ((obj2 instanceof SortedTreeNode))) {
      compare = ((SortedTreeNode)obj1).compareTo((SortedTreeNode)obj2);
    }
    return compare;
  }

  protected ICoreWrappingTreeNode createVirtualTreeNode(final ICoreBaseTreeNode modelNode) throws Exception
  {
    SortedTreeNode newNode = null;
    if (modelNode != null) {
      newNode = new SortedTreeNode(modelNode);
    }

    return newNode;
  }

  protected void sort(final SortedTreeNode node)
  {
    if ((node != null) && (_bSortActive) && (_comparator != null)) {
      // Sorts a copy of the children, so the order only takes effect through setVirtualIndex. For
      // example, children labelled C, A, B sort to A, B, C and get virtual indexes A=0, B=1, C=2.
      final List children = Collections.list(node.children());
      if (children.size() > 0) {
        long lStartTime = 0L;
        long lEndTime = 0L;
        if (_logger.isLoggable(FxCoreLevel.INFO)) {
          lStartTime = System.currentTimeMillis();
        }
        Collections.sort(children, _comparator);
        if (_logger.isLoggable(FxCoreLevel.INFO)) {
          lEndTime = System.currentTimeMillis();
          _logger.log(FxCoreLevel.INFO, "SORT TIME: (time/number of nodes)" + (lEndTime - lStartTime) + "  " + children.size());
        }

        for (int index = 0; index < children.size(); index++) {
          ((SortedTreeNode)children.get(index)).setVirtualIndex(index);
        }
      }
    }
  }

  /**
   * Wrapper node bound to its enclosing sorted model; the one-argument constructor passes -1 as
   * the index.
   */
  public class SortedTreeNode extends DefaultCoreWrappingTreeModel.DefaultCoreWrappingTreeNode implements Comparable
  {
    public SortedTreeNode(final ICoreBaseTreeNode modelNode) throws Exception
    {
      this(modelNode, -1);
    }

    public SortedTreeNode(final ICoreBaseTreeNode modelNode, final int index) throws Exception
    {
      super(modelNode, DefaultCoreSortedTreeModel.this, index);
    }

    /**
     * Returns 0 when the other node is null, is not a SortedTreeNode, or either node has no display builder.
     * Otherwise the display builders decide the order.
     */
    public int compareTo(final Object obj)
    {
      int compare = 0;

      if ((obj != null) && ((obj instanceof SortedTreeNode))) {
        ICoreDisplayBuilder objDisplay = ((SortedTreeNode)obj).getDisplayBuilder();
        if ((objDisplay != null) && (getDisplayBuilder() != null))
          compare = getDisplayBuilder().compareTo(objDisplay);
      }
      return compare;
    }
  }
}
