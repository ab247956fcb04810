package com.emc.navisphere.gui.plugins.siw.download.DownloadDialog;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.CatalogNode;
import com.emc.navisphere.service.svccommon.networkclient.JNfxFileContainer;

import java.awt.Component;
import java.text.MessageFormat;
import java.util.Enumeration;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.border.EmptyBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * This class controls the contents of the tree which displays the choices of
 * files to download. The layout of files to download comes from the catalog
 * (catalog tree nodes and catalog files). The tree also displays the status of
 * files that have been selected for downloading or are currently in the middle
 * of a download.
 * 
 * <em>This class is not intended to be instantiated outside this package.</em>
 */
class SourceTree extends JTree {

  /*
   * Standard definition for Resources.
   */
  private JNfxResourceManager _rscMgr = new JNfxResourceManager("DownloadTool");
  /**
   * Pattern for the status text; the renderer passes the title as argument 0 and the status string
   * as argument 1.
   */
  private String _strDownloadTreeStatusMessage = _rscMgr.getString("DOWNLOADABLE_TREE_ITEM_WITH_STATUS_MESSAGE");

  /**
   * The model for the source tree.
   */
  DefaultTreeModel sourceTreeModel;

  /**
   * The class provides the text strings used in the gui to describe the current
   * state of a file to be downloaded.
   */
  DownloadableView downloadableView = new DownloadableView();

  /**
   * This constructs source tree for the given model.
   */
  SourceTree(DefaultTreeModel sourceTreeModel) {
    super(sourceTreeModel);

    // Kept as a DefaultTreeModel so findTreePath can use getPathToRoot without casting getModel().
    this.sourceTreeModel = sourceTreeModel;

    setBorder(new EmptyBorder(0, 2, 0, 2));
    // The root is hidden, so the catalog's top-level children appear as the first rows.
    setRootVisible(false);
    setCellRenderer(new SourceTreeCellRenderer());
    // A JTree shows per-cell tool tips only once it is registered, which the renderer's
    // setToolTipText relies on.
    ToolTipManager.sharedInstance().registerComponent(this);

    expandTree();
  }

  /**
   * Expand the source tree to make all nodes visible except those that are
   * currently leaves in the tree.
   */
  public void expandTree() {
    // getRowCount() is re-read on every pass because expanding a row inserts its children right
    // after it, so they are visited later in this same loop and the whole tree opens out.
    for (int row = 0; row < getRowCount(); ++row) {
      TreePath path = getPathForRow(row);
      TreeNode lastNode = (TreeNode) path.getLastPathComponent();
      if (!lastNode.isLeaf()) {
        expandRow(row);
      }
    }
  }

  /**
   * Returns the TreePath instance for the item encapsulated by the given
   * Downloadable in the downloader tree.
   */
  TreePath findTreePath(Downloadable downloadable) {
    // The model root must be a CatalogNode, or this cast throws.
    CatalogNode rootCatalogNode = (CatalogNode) sourceTreeModel.getRoot();
    return findTreePath(rootCatalogNode, downloadable);
  }

  /**
   * Returns the TreePath instance for the item encapsulated by the given
   * Downloadable in the downloader tree, relative to the given catalog node.
   */
  TreePath findTreePath(CatalogNode catalogNode, Downloadable downloadable) {
    if (catalogNode == null) {
      return null;
    }

    // Nodes match by equal URL strings, not by the same Downloadable object; the first match in
    // depth-first order wins.
    String urlToFind = downloadable.getUrlString();

    Object userObject = catalogNode.getUserObject();
    if (userObject instanceof Downloadable) {
      String urlOfNode = ((Downloadable) userObject).getUrlString();
      if (urlOfNode.equals(urlToFind)) {
        TreeNode[] path = sourceTreeModel.getPathToRoot(catalogNode);
        return new TreePath(path);
      }
    }

    for (int i = 0; i < catalogNode.getChildCount(); ++i) {
      CatalogNode childNode = (CatalogNode) catalogNode.getChildAt(i);
      TreePath result = findTreePath(childNode, downloadable);
      if (result != null) {
        return result;
      }
    }

    // Null when neither this node nor any descendant matches.
    return null;
  }

  /**
   * Returns the node at or below the given node whose Downloadable holds the
   * given file container, or null if there is none.
   */
  DefaultMutableTreeNode findDownloadableInTree(DefaultMutableTreeNode currentNode, JNfxFileContainer container) {
    Object userObject = currentNode.getUserObject();
    if (userObject instanceof Downloadable) {
      Downloadable d = (Downloadable) userObject;
      // Matches by identity, so only the same container object is found, not an equal copy.
      if (d.getFileContainer() == container) {
        return currentNode;
      }
    }

    // search down the tree looking for the downloadable
    for (Enumeration iter = currentNode.children(); iter.hasMoreElements();) {
      DefaultMutableTreeNode node = (DefaultMutableTreeNode) iter.nextElement();
      DefaultMutableTreeNode result = findDownloadableInTree(node, container);
      if (result != null) {
        return result;
      }
    }

    return null;
  }

  /**
   * Tells the tree model that the node holding the given file container has
   * changed.
   */
  void notifyTreeNodeChanged(JNfxFileContainer container) {
    TreeModel model = getModel();
    Object root = model.getRoot();

    // Also covers an empty model, whose null root fails the instanceof test.
    if (!(root instanceof TreeNode)) {
      return;
    }

    DefaultMutableTreeNode foundNode = null;

    foundNode = findDownloadableInTree((DefaultMutableTreeNode) model.getRoot(), container);

    if ((foundNode != null) && (model instanceof DefaultTreeModel)) {
      DefaultTreeModel defModel = (DefaultTreeModel) model;
      // Firing nodeChanged makes the tree repaint the row and re-run the renderer with the new
      // status text.
      defModel.nodeChanged(foundNode);
    }
  }

  /**
   * This class affects how Downloadable contents are displayed in tree.
   */
  class SourceTreeCellRenderer extends DefaultTreeCellRenderer {
    /**
     * Accepts either a CatalogNode wrapping a Downloadable or a bare Downloadable; anything else
     * is drawn by the default renderer unchanged.
     */
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
        boolean leaf, int row, boolean hasFocus) {
      Downloadable downloadable = null;
      if (value instanceof CatalogNode) {
        Object userObject = ((CatalogNode) value).getUserObject();
        if (userObject instanceof Downloadable) {
          downloadable = (Downloadable) userObject;
        }
      } else if (value instanceof Downloadable) {
        downloadable = (Downloadable) value;
      }

      if (downloadable != null) {
        String titleName = downloadable.getTitle();
        Downloadable d = downloadable;
        int status = d.getStatus();
        // A status of -1 shows the title alone; any other status shows it through the status
        // pattern.
        if (status != -1) {
          String statusString = downloadableView.getStatusString(downloadable);

          value = MessageFormat.format(_strDownloadTreeStatusMessage, new Object[] {
                        titleName,
            statusString
              }
          );
        } else {
          value = titleName;
        }
      }

      // value is swapped before this call so the default label shows the formatted text rather
      // than the node's toString().
      Component comp = super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);

      if (comp instanceof JLabel) {
        JLabel label = (JLabel) comp;
        // Removed after super sets it, so no node draws a folder or leaf icon.
        label.setIcon(null);
        if (downloadable != null) {
          label.setToolTipText(downloadableView.createToolTip(downloadable));
        } else {
          // The renderer component is reused for every row, so the tip must be cleared or a
          // previous row's tip would show.
          label.setToolTipText(null);
        }
      }
      return comp;
    }
  }
}
