/*
 * Presents a sorted base tree through the Swing TreeModel interface but hides each child that
 * fails a set of filters, so callers see only passing nodes, renumbered among themselves. Child
 * counts, lookups and index queries walk the base model's children and count only those accepted
 * by pass. That method caches each node's verdict in one weak map, while a second weak map caches
 * each visible child's filtered index and its parent. The model listens to the base model and
 * rewrites each base event into filtered indexes. It drops or rebuilds the affected cache entries,
 * then forwards the event to this model's own listeners.
 */
package com.emc.navisphere.gui.common.utilities.JNfxModel;

import com.emc.navisphere.gui.common.treetable.JNfxTreeTableNode;
import com.emc.navisphere.gui.core.tree.IFilter;
import com.emc.navisphere.logging.JNfxLog;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;
import java.util.WeakHashMap;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class JNfxFilteredTreeModel implements TreeModel,TreeModelListener
{
  // the actual model's content
  protected JNfxDefaultSortedTreeModel _baseModel = null;
  // A Vector of IFilters
  protected Vector _filter = null;
  // The events listeners
  protected Vector _vListeners = new Vector();
  // A hashmap which hold for each node in the tree the relative index to the
  // parent
  protected WeakHashMap _virtualIndex = null;
  // if the node pass the filter
  protected WeakHashMap _passMap = null;
  // flag if pass result is cached
  protected boolean _bCached = true;
  // flag if virtual index is cashed
  protected boolean _bvirtualIndexCached = true;


  public JNfxFilteredTreeModel(JNfxDefaultSortedTreeModel tModel, IFilter filter)
  {
    // initialize must run first, because setFilter clears the two cache maps that it creates.
    initialize(tModel);
    setFilter(filter);
  }

  public JNfxFilteredTreeModel(JNfxDefaultSortedTreeModel tModel, Vector filter)
  {
    initialize(tModel);
    setFilter(filter);
  }

  public JNfxFilteredTreeModel(JNfxDefaultSortedTreeModel tModel)
  {
    // With no filter, _filter stays null and every query passes straight through to the base
    // model.
    initialize(tModel);
  }

  private void initialize(JNfxDefaultSortedTreeModel baseModel)
  {
    _virtualIndex = new WeakHashMap();
    _passMap = new WeakHashMap();
    _baseModel = baseModel;
    _baseModel.addTreeModelListener(this);
  }

  //--- building the treeObjectChanged event ---
  private TreeModelEvent getUpdatedEvent(TreeModelEvent e)
  {
    // Without a filter the base event is forwarded unchanged, source included. Otherwise each
    // child takes its cached filtered index, or one recomputed under its current parent, and
    // children that resolve to -1 are dropped. Example: base children [A passes, B fails, C
    // passes] and an event for B and C give indexes [1] and children [C].
    TreeModelEvent fe = e;
    if (_filter != null)
    {
      ArrayList children = new ArrayList();
      ArrayList orginalIndex = new ArrayList();

      Object[] childObj = e.getChildren();
      if (childObj != null)
      {
        for (int i = 0; i < childObj.length; i++)
        {
          int nOrIndex = -1;
          TreeNode node = (TreeNode) childObj[i];
          int nVirIndex = getVirtualIndexOfChild(node);
          if (nVirIndex == -1)
          {
            TreeNode parentNode = node.getParent();
            if (parentNode != null)
            {
              nVirIndex = getIndexOfChild(parentNode, node);
            }
          }

          if (nVirIndex > -1)
          {
            children.add(node);
            orginalIndex.add(new Integer(nVirIndex));
          }
        }
        }

      Object[] newChildren = children.toArray();
      int[] newIndexes = new int[orginalIndex.size()];
      int k = 0;
      Iterator vi = orginalIndex.iterator();
      while (vi.hasNext())
      {
        newIndexes[k++] = ((Integer) vi.next()).intValue();
      }

      // The rebuilt event keeps the base tree path but names this model as its source.
      fe = new TreeModelEvent(this, e.getTreePath(), newIndexes, newChildren);
    }

    return fe;
  }

  //--- treemodellistener interface ---
  public void treeNodesChanged(TreeModelEvent e)
  {
    // The filtered event is built before any cache entry is touched, so it carries the indexes
    // that listeners already know.
    TreeModelEvent fe = getUpdatedEvent(e);

    Object[] m_objs = e.getChildren();
    // Children are null when the changed node is the root itself, and then the event is only
    // forwarded.
    if (m_objs != null)
    {
      for (int i = 0; i < m_objs.length; i++)
      {
        // A changed node may now pass or fail differently, so its cached verdict goes, its
        // siblings' indexes are reset, and the parent's indexes are rebuilt below.
        _passMap.remove(m_objs[i]);
        updateSiblingIndexes((TreeNode) m_objs[i]);
      }
      createVirtualChildInformation(e.getTreePath().getLastPathComponent());
    }

    for (Enumeration el = _vListeners.elements(); el.hasMoreElements(); ((TreeModelListener) el.nextElement()).treeNodesChanged(fe))
      ;
  }

  public void treeNodesInserted(TreeModelEvent e)
  {
    Object[] m_objs = e.getChildren();
    JNfxTreeTableNode srcTreeNode = (JNfxTreeTableNode) e.getTreePath().getLastPathComponent();

    // Inserted children that fail the filter vanish from the forwarded event, and if none pass,
    // listeners are not told at all.
    TreeModelEvent fe = getUpdatedEvent(e);

    for (int i = 0; i < m_objs.length; i++)
    {
      updateSiblingIndexes((TreeNode) m_objs[i]);
    }

    createVirtualChildInformation(srcTreeNode);
    if (fe.getChildren().length > 0)
    {
      // An exception from one listener is logged and ends delivery to the listeners after it.
      try
      {
        for (int i = 0; i < _vListeners.size(); i++)
        {
          ((TreeModelListener) _vListeners.elementAt(i)).treeNodesInserted(fe);
        }
      }
      catch (Exception ee)
      {
        JNfxLog.ERROR(ee.toString() + ee.getMessage(), "JNfxFilteredTreeModel::treeNodesInserted");
      }
    }
  }

  public void treeNodesRemoved(TreeModelEvent e)
  {
    Object[] m_objs = e.getChildren();
    JNfxTreeTableNode srcTreeNode = (JNfxTreeTableNode) e.getTreePath().getLastPathComponent();

    // Built before updateSiblingIndexes and cleanNode discard cached indexes, because after that
    // the old position could only be recomputed under the node's current parent.
    TreeModelEvent fe = getUpdatedEvent(e);

    for (int i = 0; i < m_objs.length; i++)
    {
      updateSiblingIndexes((TreeNode) m_objs[i]);
      // Also forgets the cached entries of the removed node's whole subtree.
      cleanNode((TreeNode) m_objs[i]);
    }

    createVirtualChildInformation(srcTreeNode);
    if (fe.getChildren().length > 0)
    {
      for (Enumeration el = _vListeners.elements(); el.hasMoreElements(); ((TreeModelListener) el.nextElement()).treeNodesRemoved(fe))
        ;
    }
  }

  public void treeStructureChanged(TreeModelEvent e)
  {
    TreeModelEvent fe = getUpdatedEvent(e);

    // compute the paths
    Object[] path = e.getPath();

    // A structure change reported at the root invalidates every cache entry. Elsewhere only the
    // changed node and its descendants are forgotten, and this includes the changed node's own
    // index.
    if ((path.length == 1) && (path[0] == _baseModel.getRoot()))
    {
      _virtualIndex.clear();
      _bvirtualIndexCached = false;
      _passMap.clear();
    }
    else
    {
      cleanNode((TreeNode) path[path.length - 1]);
    }

    for (Enumeration el = _vListeners.elements(); el.hasMoreElements(); ((TreeModelListener) el.nextElement()).treeStructureChanged(fe))
      ;
  }

  // Utility Functions
  private void updateSiblingIndexes(TreeNode node)
  {
    if (node != null)
    {
      // One node's change shifts its siblings' filtered positions. So if the node had an index
      // entry, all entries under the parent recorded with it are removed. A node with no entry
      // leaves its siblings alone, and callers rebuild afterwards with
      // createVirtualChildInformation.
      virtualChildInformation parentInformation = (virtualChildInformation) _virtualIndex.remove(node);
      if (parentInformation != null)
      {
        TreeNode parent = parentInformation.getParent();
        if (parent == null) return;

        for (Enumeration el = parent.children(); el.hasMoreElements();)
        {
          TreeNode itNode = (TreeNode) el.nextElement();
          _virtualIndex.remove(itNode);
        }
      }
    }
  }

  /**
   * Recursively forgets the cached index and verdict of the node and every descendant.
   */
  private void cleanNode(TreeNode node)
  {
    if (node != null)
    {
      _virtualIndex.remove(node);
      _passMap.remove(node);

      Enumeration enumSubNode = node.children();
      while (enumSubNode.hasMoreElements())
      {
        cleanNode((TreeNode) enumSubNode.nextElement());
      }
    }
  }

  public void addTreeModelListener(TreeModelListener l)
  {
    _vListeners.add(l);
  }

  public void removeTreeModelListener(TreeModelListener l)
  {
    _vListeners.remove(l);
  }

  public boolean isLeaf(Object node)
  {
    return _baseModel.isLeaf(node);
  }

  public Object getRoot()
  {
    return _baseModel.getRoot();
  }

  public void valueForPathChanged(TreePath path, Object newValue)
  {
    _baseModel.valueForPathChanged(path, newValue);
  }

  public int getChildCount(Object parent)
  {
    // With a filter, every call runs pass over each base child, so the cost grows with the number
    // of siblings even when verdicts are cached.
    int drawCount = 0;
    int nCount = _baseModel.getChildCount(parent);
    if (_filter == null)
    {
      return nCount;
    }
    else
    {
      for (int i = 0; i < nCount; i++)
      {
        if (pass(_baseModel.getChild(parent, i)))
        {
          drawCount++;
        }
      }
    }

    return drawCount;
  }

  public Object getChild(Object parent, int index)
  {
    if (_filter == null)
    {
      return _baseModel.getChild(parent, index);
    }
    else
    {
      // Starting at -1 makes the first passing child index 0. Example: with [A passes, B fails, C
      // passes] and index 1, A gives 0, B leaves it at 0, and C gives 1, so C is returned. An
      // index past the filtered count ends in null.
      int drawCount = -1;
      int nCount = _baseModel.getChildCount(parent);
      for (int i = 0; i < nCount; i++)
      {
        Object child = _baseModel.getChild(parent, i);
        if (pass(child))
        {
          drawCount++;
        }

        if (drawCount == index)
        {
          // An index is stored only when none is cached, and an existing entry is never
          // overwritten here.
          if (getVirtualIndexOfChild(child) == -1)
          {
            virtualChildInformation newInformation = new virtualChildInformation(drawCount, (TreeNode) child);
            _virtualIndex.put(child, newInformation);
          }

          return child;
        }
      }
    }

    return null;
  }

  public void setFilter(IFilter filter)
  {
    // A null filter becomes a vector whose null element pass skips, so every node passes while the
    // filtered code paths are still used.
    Vector fs = new Vector();
    fs.add(filter);
    setFilter(fs);
  }

  public void setFilter(Vector filter)
  {
    // reset the virtual index information
    _virtualIndex.clear();
    _bvirtualIndexCached = false;
    // Old verdicts came from the previous filters, so they are cleared before the new filters are
    // installed and the base model is reloaded.
    _passMap.clear();
    _filter = filter;
    _baseModel.reload();
  }

  private boolean pass(Object obj)
  {
    // Filters are ANDed over the node's associated object, with null entries skipped and the loop
    // stopping at the first rejection. An object that is not a JNfxTreeTableNode passes, and that
    // verdict is cached as well.
    boolean bAccept = true;

    if (_filter != null)
    {
      Object bExist = _passMap.get(obj);
      if ((bExist != null) && _bCached)
      {
        bAccept = ((Boolean) bExist).booleanValue();
      }
      else
      {
        if (obj instanceof JNfxTreeTableNode)
        {
          JNfxTreeTableNode node = (JNfxTreeTableNode) obj;
          for (Enumeration e = _filter.elements(); e.hasMoreElements();)
          {
            IFilter myFilter = (IFilter) e.nextElement();
            if (myFilter != null)
            {
              bAccept = myFilter.pass(node.getAssociatedObj());
              if (!bAccept)
              {
                break;
              }
            }
          }
        }

        _passMap.put(obj, new Boolean(bAccept));
      }
    }

    return bAccept;
  }

  protected int getVirtualIndexOfChild(Object child)
  {
    // -1 means no cached index, either because the child is null or because it was never indexed.
    int nIndex = -1;
    if (child != null)
    {
      virtualChildInformation info = (virtualChildInformation) _virtualIndex.get(child);
      if (info != null)
      {
        nIndex = info.getVirtualIndex();
      }
    }

    return nIndex;
  }

  public int getIndexOfChild(Object parent, Object child)
  {
    if (_filter == null)
    {
      return _baseModel.getIndexOfChild(parent, child);
    }

    // A cached index is returned without checking that it was recorded under this parent.
    int cIndex = getVirtualIndexOfChild(child);
    if (cIndex != -1)
    {
      return cIndex;
    }

    int drawCount = -1;
    int nCount = _baseModel.getChildCount(parent);
    for (int i = 0; i < nCount; i++)
    {
      Object obj = _baseModel.getChild(parent, i);

      if (pass(obj))
      {
        drawCount++;

        if (child == obj)
        {
          virtualChildInformation myInfo = new virtualChildInformation(drawCount, (TreeNode) child);
          _virtualIndex.put(child, myInfo);
          return drawCount;
        }
      }
    }

    // Returned when the child is not under the parent or is filtered out.
    return -1;
  }

  public void createVirtualChildInformation(Object parent)
  {
    // Assigns consecutive filtered indexes from 0 to each passing base child of the parent.
    // Failing children get no entry, so getIndexOfChild later walks the children for them and
    // returns -1.
    int drawCount = -1;
    int nCount = _baseModel.getChildCount(parent);
    for (int i = 0; i < nCount; i++)
    {
      Object obj = _baseModel.getChild(parent, i);

      if (pass(obj))
      {
        drawCount++;
        virtualChildInformation myInfo = new virtualChildInformation(drawCount, (TreeNode) obj);
        _virtualIndex.put(obj, myInfo);
      }
    }
  }

  //
  // ---- interface for the settings ----
  //
  public void setPassResultCache(boolean bflag)
  {
    // Turning caching off makes pass consult the filters on every call.
    _bCached = bflag;
  }


  //
  // --- internal helper for cashing the virtual child index ---
  //
  public class virtualChildInformation
  {
    /**
     * This is the position among the parent's passing children when the entry was recorded. It is
     * never updated, so when siblings change, entries are removed rather than adjusted.
     */
    protected int _nVirtualIndex = -1;
    protected TreeNode _parent = null;

    public virtualChildInformation(int virtualIndex, TreeNode realNode)
    {
      _nVirtualIndex = virtualIndex;
      // The parent is read at creation, so updateSiblingIndexes can still find the siblings after
      // the node has been detached.
      _parent = realNode.getParent();
    }

    public int getVirtualIndex()
    {
      return _nVirtualIndex;
    }

    public TreeNode getParent()
    {
      return _parent;
    }

  }
}
