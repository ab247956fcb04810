/*
 * Presents an ICoreWrappingTreeModel in a JTree, sending selection requests and model-level
 * expansion through an ICoreSelectionManager. Expansion runs in two phases: a worker asks the
 * selection manager to expand nodes down to a model depth, and its done step then opens rows on
 * screen down to a separate visual depth. The _bExpanding flag lets only one such expansion be
 * pending at a time. A pre handler saves the expanded rows (or collapses the changed path) on
 * structure changes, and a post handler re-expands the saved rows afterwards. Mouse and key
 * handlers hit-test the More/All links in rows, switch the cursor over MoreTreeNode rows, and
 * select the row under a context-menu gesture.
 */
package com.emc.navisphere.gui.core.tree;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.core.utilities.ICoreDisplayable;
import com.emc.navisphere.gui.core.utilities.ICoreSelectionChangeListener;
import com.emc.navisphere.gui.core.utilities.ICoreSelectionManager;
import com.emc.navisphere.gui.core.viewbuilders.ICoreMenuManager;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.lang.reflect.Array;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class DefaultCoreTree extends JTree implements ICoreSelectionChangeListener, MouseListener, KeyListener, MouseMotionListener
{
  protected ICoreSelectionManager _selectionManager = null;
  /**
   * Expanded rows saved by PreTreeModelHandler and restored, then reset to null, by
   * PostTreeModelHandler; null means nothing is pending.
   */
  protected ArrayList paths = null;

  protected PreTreeModelHandler _preListener = null;
  protected PostTreeModelHandler _postListener = null;
  /**
   * True while an expandPath worker is pending; expandPath calls made during that time are
   * dropped, not queued.
   */
  protected boolean _bExpanding = false;

  protected static IFxCoreLogger _logger;

  static {
    FxCoreLogManager.getInstance();
    _logger = FxCoreLogManager.getCoreLogger("com.emc.navisphere.gui.core.tree.DefaultCoreTree");
  }
  
  public DefaultCoreTree(final ICoreSelectionManager selectionManager, final ICoreWrappingTreeModel model)
  {
    this(selectionManager, model, new DefaultCoreTreeCellRenderer(), true);
  }

  public DefaultCoreTree(final ICoreSelectionManager selectionManager, final ICoreWrappingTreeModel model, final TreeCellRenderer renderer)
  {
    this(selectionManager, model, renderer, true);
  }

  public DefaultCoreTree(final ICoreSelectionManager selectionManager, final ICoreWrappingTreeModel model, final TreeCellRenderer renderer, final boolean bRegisterToolTip)
  {
    _postListener = new PostTreeModelHandler();
    // The post handler is added before setModel registers the JTree's own listener, and the pre
    // handler after it. This order places them on either side of the JTree's handling when the
    // model notifies listeners in reverse order of registration, as Swing's
    // EventListenerList-based models do.
    model.addTreeModelListener(_postListener);

    setModel(model);

    _preListener = new PreTreeModelHandler();
    model.addTreeModelListener(_preListener);

    setCellRenderer(renderer);
    _selectionManager = selectionManager;
    _selectionManager.addSelectionListener(this);
    setEditable(false);
    setRootVisible(false);

    setDragEnabled(false);

    addMouseListener(this);
    addMouseMotionListener(this);
    addKeyListener(this);
    setLargeModel(true);

    if (bRegisterToolTip)
      ToolTipManager.sharedInstance().registerComponent(this);
  }

  public void close()
  {
    if (getModel() != null) {
      getModel().removeTreeModelListener(_postListener);
      getModel().removeTreeModelListener(_preListener);
      setModel(null);
    }

    removeKeyListener(this);
    removeMouseListener(this);
    removeMouseMotionListener(this);

    _selectionManager.removeSelectionListener(this);
    _postListener = new PostTreeModelHandler();

    ToolTipManager.sharedInstance().unregisterComponent(this);
  }

  public void expanded(final TreePath path)
  {
  }

  /**
   * Selection requests go to the selection manager instead of to JTree; a null path is ignored.
   */
  public void setSelectionPath(final TreePath path)
  {
    if (path != null)
      _selectionManager.setSelection(path);
  }

  public void setSelectionPaths(final TreePath[] paths)
  {
    if (paths != null)
      super.setSelectionPaths(paths);
  }

  /**
   * Callback from the selection manager, which applies the path with JTree's own setSelectionPath
   * so it does not loop back into the manager.
   */
  public void selectionChanged(final TreePath path)
  {
    if (path != null)
      super.setSelectionPath(path);
  }

  /**
   * Returns an array with one entry per selected path (null for a null path), or null when nothing
   * is selected. Every node must implement ICoreDisplayable for the cast to succeed.
   */
  public ICoreDisplayable[] getSelected()
  {
    ICoreDisplayable[] displayables = null;

    TreePath[] treepaths = getSelectionModel().getSelectionPaths();

    if (treepaths != null) {
      displayables = new ICoreDisplayable[treepaths.length];
      for (int index = 0; index < treepaths.length; index++) {
        if (treepaths[index] != null) {
          displayables[index] = ((ICoreDisplayable)treepaths[index].getLastPathComponent());
        }
      }
    }
    return displayables;
  }

  public void expandPath(final TreePath path)
  {
    // One model level and one visual level expand only the node itself.
    expandPath(path, 1, 1);
  }

  /**
   * Only visible rows are checked, so expansions under a collapsed ancestor are not captured.
   */
  public ArrayList getExpandedPaths()
  {
    ArrayList paths = new ArrayList();
    int index = 0;
    while (index < getRowCount()) {
      if (isExpanded(index)) {
        paths.add(getPathForRow(index));
      }
      index++;
    }

    return paths;
  }

  public void visuallyExpandChildren(final ArrayList paths)
  {
    int index = 0;
    while (index < paths.size()) {
      // JTree's expandPath is used, so no worker runs and the selection manager is not called.
      super.expandPath((TreePath)paths.get(index));
      index++;
    }
  }

  /**
   * For example, nModelLevel 2 with nVisualLevel 1 has the manager expand the node and each of its
   * children, but opens only the node's own row on screen.
   */
  public void expandPath(final TreePath path, final int nModelLevel, final int nVisualLevel)
  {
    final FxCoreSwingWorker worker = new FxCoreSwingWorker("DefaultCoreTree::expandPath") {
    	long lStartTime = 0L;

    	public Object doInBackground() {
    	  if (DefaultCoreTree._logger.isLoggable(FxCoreLevel.INFO)) {
    	    this.lStartTime = System.currentTimeMillis();
    	  }
    	  physicalExpandChildren(path, nModelLevel);
    	  return null;
    	}

    	public void done() {
    	  try {
    	    visualExpandChildren(path, nVisualLevel);
    	  } finally {
    	    DefaultCoreTree.this._bExpanding = false;
    	    if (DefaultCoreTree._logger.isLoggable(FxCoreLevel.INFO)) {
    	      long lEndTime = System.currentTimeMillis() - this.lStartTime;
    	      DefaultCoreTree._logger.log(FxCoreLevel.INFO, "End Tree Node Expand :" + path.getLastPathComponent().toString() + "  Total Time in Millis: " + lEndTime);
    	    }
    	  }
    	}
      };
      // The worker is built on every call but is started only when no other expansion is pending.
      if (((ICoreDisplayable)path.getLastPathComponent() != null) && (!_bExpanding)) {
        _bExpanding = true;
        if (_logger.isLoggable(FxCoreLevel.INFO)) {
          _logger.log(FxCoreLevel.INFO, "Start Tree Node Expand :" + path.getLastPathComponent().toString());
        }
        worker.execute();
      }
  }

  /**
   * Level 1 expands only this path; each further level recurses into the node's TreeNode children
   * as they stand after the manager's expand. For example, level 3 covers the node, its children
   * and its grandchildren.
   */
  protected void physicalExpandChildren(final TreePath path, final int nModelLevel)
  {
    if ((nModelLevel > 0) && (path != null)) {
      TreeNode node = (TreeNode)path.getLastPathComponent();
      if (node != null) {
        _selectionManager.expand(path);
        if (nModelLevel > 1) {
          int index = 0;
          while (index < node.getChildCount()) {
            physicalExpandChildren(path.pathByAddingChild(node.getChildAt(index)), nModelLevel - 1);
            index++;
          }
        }
      }
    }
  }

  protected void visualExpandChildren(final TreePath path, final int nVisualLevel)
  {
    if ((nVisualLevel > 0) && (path != null)) {
      TreeNode node = (TreeNode)path.getLastPathComponent();
      if (node != null) {
        // JTree's expandPath is used here, which bypasses this class's worker-based override.
        super.expandPath(path);
        if (nVisualLevel > 1) {
          int index = 0;
          while (index < node.getChildCount()) {
            visualExpandChildren(path.pathByAddingChild(node.getChildAt(index)), nVisualLevel - 1);
            index++;
          }
        }
      }
    }
  }

  /**
   * Which of press, release or click is a popup trigger depends on the platform, so all three are
   * checked. A single click is also tested for More/All link hits.
   */
  public void mouseClicked(final MouseEvent me)
  {
    if ((me != null) && (me.isPopupTrigger())) {
      _processContextMenu(me.getX(), me.getY());
    }

    if ((me != null) && (me.getClickCount() == 1)) {
      _processMoreClick(me.getX(), me.getY());
    }
  }

  public void mousePressed(final MouseEvent me)
  {
    if ((me != null) && (me.isPopupTrigger()))
      _processContextMenu(me.getX(), me.getY());
  }

  public void mouseReleased(final MouseEvent me)
  {
    if ((me != null) && (me.isPopupTrigger()))
      _processContextMenu(me.getX(), me.getY());
  }

  public void mouseEntered(final MouseEvent me)
  {
  }

  public void mouseExited(final MouseEvent me)
  {
  }

  public void mouseMoved(final MouseEvent e)
  {
    JTree tree = (JTree)e.getComponent();

    // getClosestPathForLocation returns the nearest row even when the pointer is outside it, so
    // the bounds check below is what limits the hand cursor to the row itself.
    TreePath path = tree.getClosestPathForLocation(e.getX(), e.getY());

    Rectangle pathBounds = tree.getPathBounds(path);
    if ((pathBounds == null) || !pathBounds.contains(e.getPoint())) {
      tree.setCursor(Cursor.getPredefinedCursor(0));
    }
    else {
      TreeNode selectedNode = (TreeNode)path.getLastPathComponent();
      // Cursor type 12 is Cursor.HAND_CURSOR and 0 is Cursor.DEFAULT_CURSOR.
      if ((selectedNode instanceof DefaultCoreMoreTreeModel.MoreTreeNode))
        tree.setCursor(Cursor.getPredefinedCursor(12));
      else
        tree.setCursor(Cursor.getPredefinedCursor(0));
    }
  }

  public void mouseDragged(final MouseEvent me)
  {
  }

  public void keyReleased(final KeyEvent ke)
  {
  }

  public void keyTyped(final KeyEvent ke)
  {
  }

  protected void _processContextMenu(final int x, final int y)
  {
    TreePath path = getPathForLocation(x, y);

    // A right-click on an unselected row replaces the selection, updating both JTree and the
    // manager. On blank space the path is null: the selection is cleared and the manager call is
    // skipped.
    if (!isPathSelected(path)) {
      clearSelection();
      super.setSelectionPath(path);
      setSelectionPath(path);
    }

    ICoreDisplayable[] selectedObjects = getSelected();
    if ((selectedObjects != null) && (selectedObjects.length > 0)) {
      // Resolves the menu manager shared by every selected item, becoming null as soon as two
      // items differ.
      ICoreMenuManager menuManager = selectedObjects[0].getDisplayBuilder().getMenuManager();

      for (int index = 1; index < selectedObjects.length; index++) {
        if (menuManager != selectedObjects[index].getDisplayBuilder().getMenuManager()) {
          menuManager = null;
          break;
        }
      }

    }
  }

  /**
   * Renders the clicked cell and lays out that renderer in a frame that is never shown, so its
   * link children have real bounds. The click x is then scaled into renderer coordinates. For
   * example, with row bounds x=40 and width 200, renderer width 100 and click x=140: renderX is
   * 100, ratio is 0.5 and adjy is 50. The link whose span [startx, endx) contains 50 is the one
   * hit.
   */
  protected TreePath _processMoreClick(final int x, final int y)
  {
    TreePath path = getPathForLocation(x, y);

    if (path != null) {
      TreeNode selectedNode = (TreeNode)path.getLastPathComponent();

      if (selectedNode != null) {
        int nRow = getRowForLocation(x, y);
        Component renditor = getCellRenderer().getTreeCellRendererComponent(this, selectedNode, isRowSelected(nRow), isExpanded(nRow), getModel().isLeaf(selectedNode), nRow, false);

        if ((renditor instanceof MoreModelTreeCellRenderer.ExpandComponent)) {
          MoreModelTreeCellRenderer.ExpandComponent renderComponent = (MoreModelTreeCellRenderer.ExpandComponent)renditor;

          if (renderComponent != null) {
            // Lay out the renderer off-screen so the link positions can be hit-tested
            JFrame frame = new JFrame();
            // addNotify creates the native peer so validate can lay out the renderer without the
            // frame being shown.
            frame.addNotify();
            frame.setContentPane(renderComponent);
            frame.validate();

            int renderX = x - (int)getPathBounds(path).getX();

            double ratio = renderComponent.getWidth() / getPathBounds(path).getWidth();

            int adjy = (int)(renderX * ratio);

            int index = 0;

            while (index < renderComponent.getComponentCount()) {
              Component linkComp = renderComponent.getComponent(index);
              double startx = linkComp.getBounds().getX();
              double endx = startx + linkComp.getBounds().getWidth();

              if ((adjy >= startx) && (adjy < endx)) {
                if ((linkComp instanceof MoreModelTreeCellRenderer.AllLink))
                  _selectionManager.expandMore(false, path);
                else if ((linkComp instanceof MoreModelTreeCellRenderer.MoreLink)) {
                  _selectionManager.expandMore(true, path);
                }
                break;
              }
              index++;
            }

            // Releases the native resources created by addNotify.
            frame.dispose();
          }
        }
      }
    }

    return path;
  }

  public void keyPressed(final KeyEvent ke)
  {
    int key = ke.getKeyCode();

    // Key code 121 is KeyEvent.VK_F10. Shift+F10 without Ctrl opens the context menu at the
    // bottom-right corner of the row in the last entry of getSelectionRows, and the event is
    // consumed.
    if ((!ke.isControlDown()) && (key == 121) && (ke.isShiftDown()))
    {
      int[] rows = getSelectionRows();
      if (rows != null) {
        Rectangle bounds = getRowBounds(rows[(Array.getLength(rows) - 1)]);
        _processContextMenu(bounds.x + bounds.width - 1, bounds.y + bounds.height - 1);
        ke.consume();
      }
    }
  }

  /**
   * Inherits the no-op handlers and acts only on structure changes.
   */
  protected class PostTreeModelHandler extends DefaultCoreTree.PreTreeModelHandler
  {
    protected PostTreeModelHandler()
    {
      super();
    }

    public void treeStructureChanged(final TreeModelEvent e)
    {
      if (DefaultCoreTree.this.paths != null)
      {
        DefaultCoreTree.this.visuallyExpandChildren(DefaultCoreTree.this.paths);
        DefaultCoreTree.this.paths = null;
      }
    }
  }

  protected class PreTreeModelHandler
    implements TreeModelListener
  {
    protected PreTreeModelHandler()
    {
    }
    public void treeNodesChanged(final TreeModelEvent e)
    {
    }

    public void treeNodesInserted(final TreeModelEvent e)
    {
    }
    public void treeNodesRemoved(final TreeModelEvent e) {
    }

    public void treeStructureChanged(final TreeModelEvent e) {
      if ((e != null) && ((e instanceof CoreTreeModelEvent))) {
        CoreTreeModelEvent coreEvent = (CoreTreeModelEvent)e;
        // Change mask 32 or 4 snapshots the expanded rows so the post handler can restore them;
        // any other structure change collapses the changed path. Plain TreeModelEvents are
        // ignored.
        if ((coreEvent.includesChangeType(32L)) || (coreEvent.includesChangeType(4L)))
        {
          DefaultCoreTree.this.paths = DefaultCoreTree.this.getExpandedPaths();
        } else {
          DefaultCoreTree.this.setExpandedState(e.getTreePath(), false);
        }
      }
    }
  }
}
