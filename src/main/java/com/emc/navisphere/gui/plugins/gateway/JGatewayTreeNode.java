/*
 * Tree node for the gateway dialog. It keeps its JGatewayTreeNodeInfo as the user object, a
 * visibility flag used by JGatewayTreeModel's filtering, and a link to the owning
 * LegacyManagementDialog. Children added through insert can be kept in case-insensitive label
 * order, and each insert or removal reloads the one tree model shared by every node.
 * executeMenuItem turns a popup command into dialog or removal calls for the selected nodes.
 */
package com.emc.navisphere.gui.plugins.gateway;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.services.modeservice.IFxModeService;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

public class JGatewayTreeNode extends DefaultMutableTreeNode {
  private static final JNfxResourceManager _rscMgr =
    new JNfxResourceManager("GatewayManagement");

  private LegacyManagementDialog _parent = null;
  private boolean _isVisible = true;
  private JGatewayTreeNodeInfo _nodeInfo = null;
  /**
   * Static, so setTreeModel on any node sets it for all nodes; it must be set before insert or
   * removeNode is called.
   */
  private static DefaultTreeModel _treeModel = null;
  private JGatewayTreeNode _parentNode = null;
  private boolean _isSortable = false;

  public JGatewayTreeNode(JGatewayTreeNodeInfo nodeInfo, LegacyManagementDialog parent) {
    super();
    _parent = parent;
    _nodeInfo = nodeInfo;
    setUserObject(_nodeInfo);
  }

  public void setTreeModel(DefaultTreeModel treeModel) {
    _treeModel = treeModel;
  }

  public void insert(JGatewayTreeNode child) {
    _addSortedNode(child);
    // _parentNode is what REMOVE_AGENTS passes to removeAgent as the agent's gateway.
    child._parentNode = this;
    _treeModel.reload(this);
  }

  public void removeNode(JGatewayTreeNode child) {
    remove(child);
    _treeModel.reload(this);
  }

  public final JGatewayTreeNodeInfo getNodeInfo() {
    return _nodeInfo;
  }

  public final void setVisible(boolean isVisible) {
    _isVisible = isVisible;
  }

  public final boolean isVisible() {
    return _isVisible;
  }

  /**
   * With the flag true, the index counts only visible children: for children A visible, B hidden
   * and C visible, index 1 skips B and returns C at real index 2. With the flag false, all
   * children count.
   */
  public TreeNode getChildAt(int index, boolean unFiltered) {
    if (!unFiltered) {
      return super.getChildAt(index);
    }
    if (children == null) {
      throw new ArrayIndexOutOfBoundsException("node has no children");
    }

    int realIndex       = -1;
    int visibleIndex    = -1;
    Enumeration enumeration = children.elements();
    while (enumeration.hasMoreElements()) {
      JGatewayTreeNode node = (JGatewayTreeNode)enumeration.nextElement();
      if (node.isVisible()) {
        visibleIndex++;
      }
      realIndex++;
      if (visibleIndex == index) {
        return children.elementAt(realIndex);
      }
    }

    // Reached when fewer than index+1 children are visible.
    throw new ArrayIndexOutOfBoundsException("index unmatched");
  }

  public int getChildCount(boolean unFiltered) {
    if (!unFiltered) {
      return super.getChildCount();
    }
    if (children == null) {
      return 0;
    }

    int count = 0;
    Enumeration enumeration = children.elements();
    while (enumeration.hasMoreElements()) {
      JGatewayTreeNode node = (JGatewayTreeNode)enumeration.nextElement();
      if (node.isVisible()) {
        count++;
      }
    }
    return count;
  }

  public final void setSortable(boolean isSortable) {
    _isSortable = isSortable;
  }

  private boolean _isEngMode() {
    IFxModeService modeService = (IFxModeService)FxServiceFactory.getService("ModeService");
    if (null != modeService && modeService.getMode("ENG_MODE").isModeActive()) {
      return true;
    }
    return false;
  }

  /**
   * Inserts before the first child whose label sorts after the new child's label, ignoring case,
   * so equal labels go after existing ones: with children alpha and Delta, charlie lands at index
   * 1.
   */
  private void _addSortedNode(JGatewayTreeNode child) {
    if (!_isSortable) {
      add(child);
      return;
    }

    boolean added = false;
    int size = getChildCount();
    if (size == 0) {
      add(child);
      return;
    }

    String childLabel = child._nodeInfo.getLabel();
    for (int i=0; i<size; ++i) {
      JGatewayTreeNode node = (JGatewayTreeNode)getChildAt(i);
      String nodeLabel = node._nodeInfo.getLabel();
      if (nodeLabel.compareToIgnoreCase(childLabel) > 0) {
        // This is the inherited two-argument insert, so it neither reloads the model nor sets
        // _parentNode; the public insert does both after this returns.
        insert(child, i);
        added = true;
        break;
      }
    }
    if (!added) {
      add(child);
    }
  }

  public static void executeMenuItem(int menuItemID, JGatewayTreeNode[] nodes) {
    if (menuItemID == JGatewayMenuItem.ADD_GATEWAYS) {
      try {
        // Only the first node's dialog is used to add gateways, however many nodes are selected.
        GatewaySelectionDialog selectionDialog = new GatewaySelectionDialog(nodes[0]._parent);
        selectionDialog.showModalWindow(null);
      }
      catch (Exception e) {
        JNfxMessageBox.showErrorMessage(_rscMgr.getString("JNFX_STR_ADD_GATEWAY_ERROR"),
                                        _rscMgr.getString("JNFX_STR_ADD_GATEWAY"));
      }
    } else if (menuItemID == JGatewayMenuItem.ADD_AGENTS) {
      // Opens one agent dialog per selected gateway; a failure shows an error and moves on to the
      // next node.
      for (int i=0; i<nodes.length; i++) {
        try {
          AgentSelectionDialog agentDialog = new AgentSelectionDialog(nodes[i],nodes[i]._parent);
          agentDialog.showModalWindow(null);
        }
        catch (Exception e) {
          JNfxMessageBox.showErrorMessage(_rscMgr.getString("JNFX_STR_ADD_AGENT_ERROR"),
                                          _rscMgr.getString("JNFX_STR_ADD_AGENT"));
        }
      }
    } else if (menuItemID == JGatewayMenuItem.REMOVE_GATEWAYS) {
      int rc = JNfxMessageBox.showConfirmationMessage(_rscMgr.getString("JNFX_STR_REMOVE_GATEWAY"),
                                                      _rscMgr.getString("JNFX_STR_REMOVE_GATEWAY_TITLE"));
      // Removal goes ahead only when the confirmation returns 16, and it runs from the last node
      // to the first.
      if (rc == 16) {
        for (int i = nodes.length-1; i >= 0; i--) {
          JGatewayTreeNode treeNode = nodes[i];
          treeNode._parent.removeGateway(treeNode);
        }
      }
    } else if (menuItemID == JGatewayMenuItem.REMOVE_AGENTS) {
      int rc = JNfxMessageBox.showConfirmationMessage(_rscMgr.getString("JNFX_STR_REMOVE_AGENT"),
                                                      _rscMgr.getString("JNFX_STR_REMOVE_AGENT_TITLE"));
      if (rc == 16) {
        for (int i = nodes.length-1; i >= 0; i--) {
          JGatewayTreeNode treeNode = nodes[i];
          treeNode._parent.removeAgent(treeNode._parentNode,treeNode);
        }
      }
    }
  }
}
