/*
 * Presents a tree model as a tree-table. Column 0 shows the node itself, and every other column
 * takes its values from the last IViewFilter in the base filtered model's filter vector. Column
 * names come from a header array passed to setHeader. The class is also a Comparator: compare
 * orders sorted nodes by display builder on column 0, or by smart string comparison of cell values
 * otherwise, and reverses the result when descending. sortByColumn records the column and
 * direction, then walks the expanded branches under the root; wherever a node's children are
 * leaves, it fires a nodes-changed event on the sorted base model.
 */
package com.emc.navisphere.gui.common.utilities.JNfxModel;

import com.emc.navisphere.commapi.interfaces.IViewFilter;
import com.emc.navisphere.gui.common.treetable.JNfxTreeTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxStringUtils;
import com.emc.navisphere.gui.core.model.DefaultCoreIDTreeNode;
import com.emc.navisphere.gui.core.model.ICoreBaseTreeNode;
import com.emc.navisphere.gui.core.tree.CoreTreeModelEvent;
import com.emc.navisphere.gui.core.tree.DefaultCoreFilteredTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreMoreTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreSortedTreeModel;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Comparator;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.tree.TreeModel;

public class FolderTreeTableModel extends DefaultCoreMoreTreeModel implements JNfxTreeTableModel, Comparator {
	/**
	 * Stays null until setHeader is called; until then the column count is 0 and every column name
	 * is empty.
	 */
	protected String[] _headers = null;
    private boolean _isAscent = true;
    protected int _sortColumn = 0;
    private final boolean _bSort = true;

    public FolderTreeTableModel(TreeModel model, int initialLoadedChildNumber) throws Exception {
        super(model, initialLoadedChildNumber);
    }

    public void setHeader(String[] headers) {
        this._headers = headers;
    }

    public int getColumnCount() {
        return (_headers != null)? _headers.length : 0;
    }

    public String getColumnName(int column) {
        // A column past the end of the headers yields an empty name instead of an exception.
        return (_headers != null && _headers.length > column)? _headers[column] : "";
    }

    public Class getColumnClass(int column) {
        return (column == 0)? JNfxTreeTableModel.class : Object.class;
    }

  /*
      treetable implementation
  */

    public Object getValueAt(Object node, int column) {
        Object obj;

        if (column == 0) {
            obj = node;
        } else {
            // The base model must be a DefaultCoreFilteredTreeModel, or this cast throws
            // ClassCastException.
            Vector theViewFilterVector =
                ((DefaultCoreFilteredTreeModel)getBaseModel()).getFilter();
            if (theViewFilterVector != null && theViewFilterVector.size() > 0) {
                int high_index = theViewFilterVector.size() - 1;
                Object obj_filter;

                // the last view filter in the vector supplies the column values
                for (int i = high_index; i >= 0; i--) {
                    obj_filter = theViewFilterVector.get(i);
                    if (obj_filter instanceof IViewFilter) {
                        return ((IViewFilter)obj_filter).getValueAt(node, column);
                    }
                }
            }

            // Reached when there is no filter vector, it is empty, or none of its entries is an
            // IViewFilter.
            obj = "";
        }

        return obj;
    }


    public boolean isCellEditable(Object node, int column) {
        // Only column 0 reports the JNfxTreeTableModel class, so only the tree column is editable.
        return (getColumnClass(column) == JNfxTreeTableModel.class);
    }

    public void setValueAt(Object value, Object node, int column) {

        // Edits are discarded; the call only writes a debug log entry.
        JNfxLog.DEBUG("not implemented setValueAt in TreeTableModel framework package", "FolderTreeTableModel");
    }

    public void setAscending(boolean isAscent) {
        this._isAscent = isAscent;
    }

    public void sortByColumn(int column, boolean isAscent) {
        setAscending(isAscent);
        _sortColumn = column;

        Object obj_child;
        Enumeration enumeration = root.children();

        while (enumeration.hasMoreElements()) {
            obj_child = enumeration.nextElement();
            // Only root children that are MoreModelTreeNode are visited, and each one's base node
            // must be a FilteredTreeNode.
            if (obj_child instanceof DefaultCoreMoreTreeModel.MoreModelTreeNode) {
                sortChildren((DefaultCoreFilteredTreeModel.FilteredTreeNode)((DefaultCoreMoreTreeModel.MoreModelTreeNode)obj_child).getBaseTreeNode());
            }
        }
    }


    public void sortChildren(DefaultCoreFilteredTreeModel.FilteredTreeNode node) {
        // Childless and collapsed branches are skipped, so hidden subtrees keep their old order
        // until they are sorted again.
        if (node.getChildCount() == 0 || !node.isExpanded())
            return;
        else if (((DefaultCoreIDTreeNode)node.getCoreTreeNode()).getFirstChild().isLeaf()) {
            // leaf children: ask the sorted base model to recalculate their order
            DefaultCoreSortedTreeModel model = (DefaultCoreSortedTreeModel)(((DefaultCoreFilteredTreeModel)_model).getBaseModel());
            // Unwraps two layers: from the filtered node to its sorted node, then to that node's
            // own base node, which the event is addressed to.
            ICoreBaseTreeNode baseTreeNode = ((DefaultCoreSortedTreeModel.SortedTreeNode)node.getBaseTreeNode()).getBaseTreeNode();
      
            // The event carries the path from the root and no child indices or children.
            model.treeNodesChanged(new CoreTreeModelEvent(
                    baseTreeNode,
                    getPathToRoot(baseTreeNode),
                    null, null,
                    4L));
            return;
        }
        Object obj_child;
        Enumeration enumeration = node.children();

        while (enumeration.hasMoreElements()) {
            obj_child = (DefaultCoreFilteredTreeModel.FilteredTreeNode)enumeration.nextElement();
                // Recurses into every child; each child must be a FilteredTreeNode, or the cast
                // throws.
                sortChildren((DefaultCoreFilteredTreeModel.FilteredTreeNode)obj_child);
        }

    }

    public int compare(Object obj1, Object obj2) {
        int ival = 0;

        // Any pair that is not two SortedTreeNodes compares equal.
        if (obj1 instanceof DefaultCoreSortedTreeModel.SortedTreeNode &&
            obj2 instanceof DefaultCoreSortedTreeModel.SortedTreeNode) {
            DefaultCoreSortedTreeModel.SortedTreeNode node1 = (DefaultCoreSortedTreeModel.SortedTreeNode)obj1;
            DefaultCoreSortedTreeModel.SortedTreeNode node2 = (DefaultCoreSortedTreeModel.SortedTreeNode)obj2;
            Object value1 = null;
            Object value2 = null;

            if (_sortColumn == 0) {
                    ival = node1.getDisplayBuilder().compareTo(node2.getDisplayBuilder());
            }
            else {
                value1 = getValueAt(node1, _sortColumn);
                value2 = getValueAt(node2, _sortColumn);

                    // Values that are null or not exactly String leave ival at 0, so those rows
                    // compare equal.
                    if (value1 != null && value1.getClass() == String.class &&
                        value2 != null && value2.getClass() == String.class)
                    ival = JNfxStringUtils.smartStringCompare((String)value1, (String)value2);
            }
        }

		// Descending order negates the result; for example, an ival of 3 becomes -3.
		return (_isAscent)? ival : -1 * ival;
    }

    public void setSortCol(int col) {
        _sortColumn = col;
    }

    public boolean getIsAsent() {
        return _isAscent;
    }

    public int getSortCol() {
        return _sortColumn;
    }
}
