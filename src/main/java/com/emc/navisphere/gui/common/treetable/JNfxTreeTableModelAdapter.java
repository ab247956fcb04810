/*
 * Presents a tree-table model as a table model. The row count and each row's node come from the
 * shared JTree's visible rows, and cell values, column classes and names come from the tree-table
 * model for that node and column. Tree expansion and model events become table events, and full
 * refreshes also re-run autoAdjustColumns on the owning table. Both refresh methods fire at once
 * on the calling thread.
 */
package com.emc.navisphere.gui.common.treetable;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;

import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.tree.TreePath;

public class JNfxTreeTableModelAdapter extends AbstractTableModel {
    JTree tree;
    JNfxTreeTableModel _treeTableModel;

    JNfxTreeTable _treeTable;
    private IFxCoreLogger _logger = null;
    private TreeModelListener _treeModelListener = null;

    public JNfxTreeTableModelAdapter(JNfxTreeTableModel treeTableModel, JTree tree, JNfxTreeTable treeTable) {
        FxCoreLogManager.getInstance();
        this._logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
        this.tree = tree;
        _treeTableModel = treeTableModel;
        _treeTable = treeTable;

        // A null model gets no listener; setTreeTableModel can attach one later.
        if (treeTableModel != null)
            this._addTreeModelListener();

        // Any expand or collapse changes which node sits at which row, so the whole table is
        // refreshed. This listener stays in place across setTreeTableModel.
        tree.addTreeExpansionListener(new TreeExpansionListener() {
            public void treeExpanded(TreeExpansionEvent event) {
                delayedFireTableDataChanged();
            }

            public void treeCollapsed(TreeExpansionEvent event) {
                delayedFireTableDataChanged();
            }
        });
    }

    private void _addTreeModelListener() {
        _treeModelListener = new TreeModelListener() {

            // Only changed nodes get row updates; insertions, removals and structure changes
            // refresh the whole table.
            public void treeNodesChanged(TreeModelEvent e) {
                delayedFireTableRowChanged(e);
            }

            public void treeNodesInserted(TreeModelEvent e) {
                delayedFireTableDataChanged();
            }

            public void treeNodesRemoved(TreeModelEvent e) {
                delayedFireTableDataChanged();
            }

            public void treeStructureChanged(TreeModelEvent e) {
                delayedFireTableDataChanged();
            }
        };
        _treeTableModel.addTreeModelListener(_treeModelListener);
    }

    public int getColumnCount() {
        return _treeTableModel.getColumnCount();
    }

    public String getColumnName(int column) {
        return _treeTableModel.getColumnName(column);
    }

    public Class getColumnClass(int column) {
        return _treeTableModel.getColumnClass(column);
    }

    public int getRowCount() {
        return tree.getRowCount();
    }

    protected Object nodeForRow(int row) {
        TreePath pathForRow = tree.getPathForRow(row);

        // Rows outside the tree's visible range give null. getValueAt turns that into an empty
        // string, while isCellEditable and setValueAt pass the null node on to the model.
        if (pathForRow == null) {
            System.out.println("Tree path is null for node at row " + row);
            return null;
        }

        return pathForRow.getLastPathComponent();
    }

    public Object getValueAt(int row, int column) {
        if (nodeForRow(row) == null)
            return "";

        return _treeTableModel.getValueAt(nodeForRow(row), column);
    }

    public boolean isCellEditable(int row, int column) {
        return _treeTableModel.isCellEditable(nodeForRow(row), column);
    }

    public void setValueAt(Object value, int row, int column) {
        _treeTableModel.setValueAt(value, nodeForRow(row), column);
    }

    public void setTreeTableModel(JNfxTreeTableModel treeTableModel) {
        // The listener moves from the earlier model, if any, to the new model.
        if (_treeTableModel != null && _treeModelListener != null)
            _treeTableModel.removeTreeModelListener(_treeModelListener);
        _treeTableModel = treeTableModel;
        if (_treeTableModel != null)
            _addTreeModelListener();
    }

    protected void delayedFireTableDataChanged() {
        fireTableDataChanged();
        // Column widths are recomputed after each full refresh; row-only updates skip this step.
        _treeTable.autoAdjustColumns();
    }


    /**
     * Fires row updates only for the rows showing the changed nodes,
     * instead of refreshing the whole table.
     *
     * @param e
     */
    protected void delayedFireTableRowChanged(TreeModelEvent e) {
        int totalRows = _treeTable.getRowCount();
        Object children[] = e.getChildren();
        // Null children means the event concerns the root itself, so the whole table is refreshed.
        if (children == null) {
            delayedFireTableDataChanged();
            return;
        }
        int countIter = 0;
        long startTime = System.currentTimeMillis();
        // Each visible row whose node equals a changed child fires one row update. Example:
        // children A and B at rows 2 and 5 fire rows 2 and 5, and the scan stops after row 5 once
        // two matches are counted. If some children are not visible, the scan runs through every
        // row.
        for (int ctr = 0; ctr < totalRows; ctr++) {
            Object theValue = nodeForRow(ctr);
            for (int ctr2 = 0; ctr2 < children.length; ctr2++) {
                if (children[ctr2].equals(theValue)) {
                    countIter++;
                    fireTableRowsUpdated(ctr, ctr);
                }
            }
            if (countIter == children.length) {
                break;
            }
        }
        if (_logger.isLoggable(FxCoreLevel.TIMER)) {
            _logger.timer("Updating a Tree table row in a lun selection dialog  takes ",
                    startTime);
        }
    }
}
