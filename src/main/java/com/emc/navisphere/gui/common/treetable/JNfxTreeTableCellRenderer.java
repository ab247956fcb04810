/*
 * A JTree used as the table's renderer for the tree column. For each cell it records the row and
 * returns itself, and paint draws the whole tree shifted up so that this row lands in the cell.
 * Its bounds always start at y 0 and span the table's height, and its row height is kept equal to
 * the table's.
 */
package com.emc.navisphere.gui.common.treetable;

import com.emc.navisphere.logging.JNfxLog;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

public class JNfxTreeTableCellRenderer extends JTree implements TableCellRenderer {
    protected int visibleRow;
    protected JNfxTreeTable _treeTable = null;

    public JNfxTreeTableCellRenderer(JNfxTreeTableModel model, JNfxTreeTable treeTable) {
        super(model);
        _treeTable = treeTable;
    }

    /**
     * Runs again on each look-and-feel change, so the tree's selection colours keep matching the
     * table's.
     */
    public void updateUI() {
        super.updateUI();
        TreeCellRenderer tcr = getCellRenderer();
        if (tcr instanceof DefaultTreeCellRenderer) {
            DefaultTreeCellRenderer rbr = (DefaultTreeCellRenderer) tcr;
            rbr.setTextSelectionColor(UIManager.getColor("Table.selectionForeground"));
            rbr.setBackgroundSelectionColor(UIManager.getColor("Table.selectionBackground"));
        }
    }

    /**
     * Heights of zero or less are ignored. The inequality check skips the table call when the
     * table already matches.
     */
    public void setRowHeight(int rowHeight) {
        if (rowHeight > 0) {
            super.setRowHeight(rowHeight);
            if (_treeTable != null && _treeTable.getRowHeight() != rowHeight) {
                _treeTable.setRowHeight(getRowHeight());
            }
        }
    }

    public void setBounds(int x, int y, int w, int h) {
        super.setBounds(x, 0, w, _treeTable.getHeight());
    }

    public void paint(Graphics g) {
        try {
            // Example: row height 16 and visibleRow 3 shift the drawing up 48 pixels, which places
            // tree row 3 in the cell.
            g.translate(0, -visibleRow * getRowHeight());
            super.paint(g);
        } catch (ArrayIndexOutOfBoundsException ex) {
            JNfxLog.ERROR("Caught an exception in _treeTable. This is harmless exception", "JNfx_treeTable.paint(g)");
        }
    }

    public int getTableRowHeight() {
        int theValue = getRowHeight();
        // A tree row height of zero falls back to the table's row height.
        if (theValue == 0) {
            theValue = _treeTable.getRowHeight();
        }
        return theValue;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        if (isSelected) {
            setBackground(table.getSelectionBackground());
        } else {
            setBackground(table.getBackground());
        }
        visibleRow = row;
        return this;
    }
}
