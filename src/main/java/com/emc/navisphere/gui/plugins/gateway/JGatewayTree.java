/*
 * Tree of gateways and their agents. Unless the tree is built read-only, it opens a
 * JGatewayPopupMenu for the selected nodes on a platform popup trigger or on Shift+F10.
 * _processContextMenu first makes the node under the point part of the selection. It then shows a
 * menu only if every selected node has the same type, with NAS and legacy counting as one type.
 */
package com.emc.navisphere.gui.plugins.gateway;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.lang.reflect.Array;

import javax.swing.AbstractAction;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.tree.TreePath;

public class JGatewayTree extends JTree implements MouseListener {
  private JGatewayTreeCellRenderer _treeCellRenderer = null;
  private boolean _readOnly = true;

  public JGatewayTree(boolean readOnly) {
    super();

    _readOnly = readOnly;

    _treeCellRenderer = new JGatewayTreeCellRenderer();
    setCellRenderer(_treeCellRenderer);

    // A read-only tree gets neither the mouse listener nor the Shift+F10 binding, and
    // _processContextMenu also returns early for it.
    if (false == _readOnly) {
      addMouseListener(this);

      AbstractAction shiftF10_action = new AbstractAction(){
        public void actionPerformed(ActionEvent e){
          int selRows[] = getSelectionRows();
          if (selRows == null || selRows.length == 0)
            return;
          int numRows = Array.getLength(selRows);
          // The keyboard menu opens at the bottom-right pixel of the last row in getSelectionRows:
          // bounds x=20, y=32, width 100, height 16 give (119, 47).
          Rectangle rect = getRowBounds(selRows[numRows-1]);
          int realX = rect.x + rect.width - 1;
          int realY = rect.y + rect.height - 1;
          _processContextMenu(realX,realY);
        }
      };

      KeyStroke shiftF10_keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F10,
                                                            InputEvent.SHIFT_MASK,
                                                            false);
      getInputMap().put(shiftF10_keyStroke, "SHIFT_F10");
      getActionMap().put("SHIFT_F10", shiftF10_action);
    }
  }

  /**
   * The popup trigger is checked on press, release and click because platforms differ in which
   * mouse event reports it.
   */
  public void mouseClicked(MouseEvent e) {
    if (e.isPopupTrigger()) {
      _processContextMenu(e.getX(),e.getY());
    }
  }

  public void mouseEntered(MouseEvent e) {
  }

  public void mouseExited(MouseEvent e) {
  }

  public void mousePressed(MouseEvent e) {
    if (e.isPopupTrigger()) {
      _processContextMenu(e.getX(),e.getY());
    }
  }

  public void mouseReleased(MouseEvent e) {
    if (e.isPopupTrigger()) {
      _processContextMenu(e.getX(),e.getY());
    }
  }

  private void _processContextMenu(int x, int y) {
    if (_readOnly)
      return;
    TreePath path = getPathForLocation(x,y);
    // Right-clicking an unselected row replaces the selection with that row. A point over no row
    // yields a null path, which clears the selection, so the count below is zero and no menu
    // appears.
    if (!isPathSelected(path)) {
      clearSelection();
      setSelectionPath(path);
    }
    int selCount = getSelectionCount();
    if (0 == selCount) {
      return;
    }
    TreePath[] selectedPaths = getSelectionPaths();
    boolean allSameType = true;
    boolean firstNode = false;
    int treeNodeType = -1;
    JGatewayTreeNode nodes[] =  new JGatewayTreeNode[selCount];
    for (int ii=0;ii<selCount;ii++) {
      if (selectedPaths[ii] != null) {
        Object obj = selectedPaths[ii].getLastPathComponent();
        JGatewayTreeNode treeNode = (JGatewayTreeNode)obj;
        nodes[ii] = treeNode;
        // The first non-null path fixes the reference type, and every later node is compared
        // against it.
        if (firstNode == false) {
          firstNode = true;
          treeNodeType = treeNode.getNodeInfo().getType();
        } else if (false == _equivalentNodeTypes(treeNode.getNodeInfo().getType(),treeNodeType)) {
          allSameType = false;
        }
      }
    }
    if (allSameType && treeNodeType != -1) {
      JGatewayPopupMenu popupMenu = new JGatewayPopupMenu(treeNodeType,nodes);
      popupMenu.showMenu(this,x,y);
    }
  }

  private boolean _equivalentNodeTypes(int nodeType1, int nodeType2) {
    if (nodeType1 == nodeType2)
      return true;

    if ((nodeType1 == JGatewayTreeNodeInfo.NAS   || nodeType1 == JGatewayTreeNodeInfo.LEGACY) &&
        (nodeType2 == JGatewayTreeNodeInfo.NAS   || nodeType2 == JGatewayTreeNodeInfo.LEGACY)) {
      return true;
    }

    return false;
  }
}
