package com.emc.navisphere.gui.common.treetable;

import javax.swing.tree.TreeModel;

/**
 * A tree model that also supplies column values for each node. The column whose class is
 * JNfxTreeTableModel.class is drawn as the tree.
 */
public interface JNfxTreeTableModel extends TreeModel {
    // get the column's name and number and return it
    public int getColumnCount();

    public String getColumnName(int column);

    // get the column's class and return it

    public Class getColumnClass(int column);

    /**
     * The node argument is a tree node, not a table row.
     */
    public Object getValueAt(Object node, int column);

    public boolean isCellEditable(Object node, int column);

    public void setValueAt(Object aValue, Object node, int column);
}
