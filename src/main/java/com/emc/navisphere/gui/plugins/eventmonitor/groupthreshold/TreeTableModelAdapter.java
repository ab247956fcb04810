/*
 * Adapts a TreeTableModel to a table model whose rows are the JTree's currently visible rows. The
 * row count comes from the tree, each row is mapped to its node through the tree path at that row,
 * and column names, classes, values and edits are passed on to the tree table model with that
 * node. An expansion listener keeps the table in step with the tree.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.groupthreshold;

import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.tree.TreePath;

/**
 * Exposes the tree's currently visible rows as table rows, so expanding or collapsing a node
 * changes the row count.
 */
public class TreeTableModelAdapter extends AbstractTableModel
{
    JTree tree;
    TreeTableModel _treeTableModel;

    public TreeTableModelAdapter(TreeTableModel treeTableModel, JTree tree)
    {
        this.tree = tree;
        _treeTableModel = treeTableModel;

        // Expanding or collapsing changes which nodes occupy which rows, so the whole table
        // re-reads rows and values; otherwise it would keep the old count.
        tree.addTreeExpansionListener(new TreeExpansionListener() {
            public void treeExpanded(TreeExpansionEvent event) {
                fireTableDataChanged();
            }

            public void treeCollapsed(TreeExpansionEvent event) {
                fireTableDataChanged();
            }
        });
    }

    public int getColumnCount()
    {
        return _treeTableModel.getColumnCount();
    }

    public String getColumnName(int column)
    {
        return _treeTableModel.getColumnName(column);
    }

    public Class getColumnClass(int column)
    {
        return _treeTableModel.getColumnClass(column);
    }

    public int getRowCount()
    {
        // Nodes under a collapsed parent add no rows.
        return tree.getRowCount();
    }

    /**
     * Returns the tree node shown in the row, or null for a row outside the tree.
     */
    public Object nodeForRow(int row)
    {
        TreePath pathForRow = tree.getPathForRow(row);
        return (pathForRow == null) ? null : pathForRow.getLastPathComponent();
    }

    public Object getValueAt(int row, int column)
    {
        Object node = nodeForRow(row);
        // Rows with no node show an empty string instead of asking the model about a null node.
        return (node == null) ? "" : _treeTableModel.getValueAt(node, column);
    }

    public boolean isCellEditable(int row, int column)
    {
        // Editability is decided per node and column by the tree table model.
        return _treeTableModel.isCellEditable(nodeForRow(row), column);
    }

    public void setValueAt(Object value, int row, int column)
    {
        _treeTableModel.setValueAt(value, nodeForRow(row), column);
    }
}
