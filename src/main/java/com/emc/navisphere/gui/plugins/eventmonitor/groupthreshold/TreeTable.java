package com.emc.navisphere.gui.plugins.eventmonitor.groupthreshold;

import com.emc.navisphere.gui.common.treetable.JNfxAbstractCellEditor;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeModel;

/**
 * JTable that draws a JTree in the column whose class is TreeTableModel. The tree and the table
 * share one row selection.
 */
public class TreeTable extends JTable
{
    /** The tree drawn in the tree column. */
    protected TreeTableCellRenderer tree;

    public TreeTable(TreeTableModel treeTableModel)
    {
        super();

        tree = new TreeTableCellRenderer(treeTableModel);
        super.setModel(new TreeTableModelAdapter(treeTableModel, tree));

        // Force the JTable and JTree to share their row selection models.
        tree.setSelectionModel(new DefaultTreeSelectionModel() {
            { TreeTable.this.setSelectionModel(listSelectionModel); }
        });
        tree.setRowHeight(getRowHeight());

        setDefaultRenderer(TreeTableModel.class, tree);
        setDefaultEditor(TreeTableModel.class, new TreeTableCellEditor());

        setShowGrid(false);
        setIntercellSpacing(new Dimension(0, 0));
    }

    // The tree column is never reported as the editing row.
    public int getEditingRow()
    {
        return (getColumnClass(editingColumn) == TreeTableModel.class) ? -1 : editingRow;
    }

    public JTree getTree()
    {
        return tree;
    }

    /**
     * A TableCellRenderer that displays a JTree, shifted to the row being painted.
     */
    public class TreeTableCellRenderer extends JTree implements TableCellRenderer
    {
        /** Last table/tree row asked to renderer. */
        protected int visibleRow;

        public TreeTableCellRenderer(TreeModel model)
        {
            super(model);
        }

        public void setBounds(int x, int y, int w, int h)
        {
            super.setBounds(x, 0, w, TreeTable.this.getHeight());
        }

        public void paint(Graphics g)
        {
            g.translate(0, -visibleRow * getRowHeight());
            super.paint(g);
        }

        public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int column)
        {
            setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
            visibleRow = row;
            return this;
        }
    }

    /**
     * Hands the tree to the table as the editor of the tree column, so clicks there reach the tree.
     */
    public class TreeTableCellEditor extends JNfxAbstractCellEditor implements TableCellEditor
    {
        public Component getTableCellEditorComponent(JTable table, Object value,
                boolean isSelected, int r, int c)
        {
            return tree;
        }
    }
}
