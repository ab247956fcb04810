/*
 * Tree-table model whose rows are JNfxTreeTableNode objects, each holding per-column values in an
 * element array. It calls setSort, setAscending and resortAllChildren on its base class for
 * sorting. Sorting by column 0 resorts the whole tree from the root, while other columns re-sort
 * only the leaf child lists of expanded branches. compare reads both nodes' values in the sort
 * column and orders them by smart string comparison.
 */
package com.emc.navisphere.gui.common.utilities.JNfxModel;

import com.emc.navisphere.gui.common.treetable.JNfxAbstractTreeTableModel;
import com.emc.navisphere.gui.common.treetable.JNfxTreeTableModel;
import com.emc.navisphere.gui.common.treetable.JNfxTreeTableNode;
import com.emc.navisphere.gui.common.utilities.JNfxStringUtils;

import java.util.Comparator;
import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

public class JNfxDefaultTreeTableModel extends
    JNfxAbstractTreeTableModel implements Comparator {
  protected int _sortColumn = 0;

  public JNfxDefaultTreeTableModel(JNfxTreeTableNode root, String headers[])
  {
    super(root);
  }

  public boolean isLeaf(Object node) {
        return ((JNfxTreeTableNode)node).isLeaf();
  }

    /**
     * Returns null for nodes that are not JNfxTreeTableNode or that have no column elements.
     */
    public Object getValueAt(Object node, int column) {
        Object obj = null;

        if (node != null && node instanceof JNfxTreeTableNode) {
            JNfxTreeTableNode treeTableNode = (JNfxTreeTableNode)node;

            if (treeTableNode.getColumnElements() != null) {
                obj = treeTableNode.getElementAt(column);
            }
        }

        return obj;
    }

    public void setValueAt(Object aValue, Object node, int column) {
        if (aValue != null && node != null && node instanceof JNfxTreeTableNode) {
            JNfxTreeTableNode treeTableNode = (JNfxTreeTableNode)node;
            // Sized to reach the target column; for example, column 2 gives ["", "", value] when
            // the node has no elements yet.
            String[] columnElements = new String[column + 1];

            // aValue must be a String, or this cast throws ClassCastException.
            columnElements[column] = ((String)aValue).toString();

            if (treeTableNode.getColumnElements() == null) {
                for (int i = 0; i < column; i++) {
                    columnElements[i] = "";
                }
                treeTableNode.setColumnElements(columnElements);
            } else { // update only if column in range.
                // An existing array is not grown, so a value for a column past its end is dropped.
                if (column < treeTableNode.getColumnElements().length)

                    treeTableNode.getColumnElements()[column] = ((String)aValue).toString();
            }

        }
    }

    public boolean isCellEditable(Object node, int column) {
      return (getColumnClass(column) == JNfxTreeTableModel.class);
    }

    public int     getColumnCount() {
        return _headers.length;
    }

    public String  getColumnName(int column) {

        return _headers[column];
    }


    public Class   getColumnClass(int column) {
        return (column == 0)? JNfxTreeTableModel.class : Object.class;
    }


    /**
     * Enabling sorting immediately re-sorts ascending by the current sort column.
     */
    public void setSortEnabled(boolean bSort) {
        setSort(bSort);
        if (bSort)
            sortByColumn(_sortColumn, true);
    }

    public void sortByColumn(int col, boolean isAscent) {
            setAscending(isAscent);
            if (this._sortColumn != col) {
                this._sortColumn = col;
            }

            // Column 0 resorts everything from the root; other columns start from each child of
            // the root.
            if (this._sortColumn != 0) {
                Enumeration enumeration = root.children();


                while (enumeration.hasMoreElements()) {
                        sortChildren((JNfxTreeTableNode)enumeration.nextElement());
                }
            } else {
                resortAllChildren((DefaultMutableTreeNode)root);
            }
    }

    public void sortChildren(JNfxTreeTableNode node) {
        // Null, leaf and collapsed nodes are skipped.
        if (node == null || node.isLeaf() || !node.isExpanded())
            return;
        else {
            Object obj_child;
            Enumeration enumeration = node.children();

            // descend into expanded branches until the first leaf child
            while (enumeration.hasMoreElements()) {
                obj_child = (JNfxTreeTableNode)enumeration.nextElement();
                // The scan stops at the first leaf child, so non-leaf siblings listed after it are
                // not descended into.
                if (((JNfxTreeTableNode)obj_child).isLeaf())
                    break;
                else if (((JNfxTreeTableNode)obj_child).isExpanded())
                    sortChildren((JNfxTreeTableNode)obj_child);
            }

            // Only the first child is checked to decide whether this node's children are a leaf
            // list to resort.
            if (node.getChildCount() > 0 && node.getChildAt(0).isLeaf())
                resortAllChildren(node);
        }
    }

  public boolean equals(Object obj) {
  /* always return false to force sorting. */
      return false;
  }



  /*
  *   implement interface - comparator
  */

  public int     compare(Object obj1, Object obj2) {

          if (obj1 instanceof JNfxTreeTableNode && obj2 instanceof JNfxTreeTableNode) {
              JNfxTreeTableNode node1 = (JNfxTreeTableNode)obj1;
              JNfxTreeTableNode node2 = (JNfxTreeTableNode)obj2;
              Object value1 = null;
              Object value2 = null;

              // Both values must be non-null. If either is a String, both are compared by their
              // string forms.
              value1 = getValueAt(node1, _sortColumn);
              value2 = getValueAt(node2, _sortColumn);

                    if (value1.getClass() == String.class || value2.getClass() == String.class)
                        return  JNfxStringUtils.smartStringCompare(value1.toString(), value2.toString());
          }
          // Other node types, or values neither of which is a String, compare equal.
          return 0;
  }
}
