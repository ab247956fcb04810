/*
 * Shows a tree-shaped model as a table. The tree column is painted by a JTree that is also that
 * column's cell renderer, and every row's cells come from the same tree's visible rows through a
 * JNfxTreeTableModelAdapter. init links the renderer, tree, adapter and a selection wrapper, and
 * most other methods rely on the fields it sets. The tree column's editor never edits; it forwards
 * clicks to the tree. Column widths grow to fit cell and header text, and inside the scroll pane
 * from getComp a filler column takes up any viewport width the real columns leave over.
 */
package com.emc.navisphere.gui.common.treetable;

import com.emc.core.xml.FxXmlReferenceInsert;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxHeaderListener;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxMultiLine;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxSortButtonRenderer;
import com.emc.navisphere.gui.core.tree.DefaultCoreFilteredTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreMoreTreeModel;
import com.emc.navisphere.gui.core.tree.ICoreWrappingTreeModel;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.event.ComponentListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.tree.TreePath;

public class JNfxTreeTable extends JTable implements ComponentListener {
    /**
     * Acts as the tree column's renderer and, through getTree, as the JTree itself. It is set by
     * setTreeTableCellRenderer or chosen in init.
     */
    protected javax.swing.table.TableCellRenderer _renderer;

    /**
     * Registered in init as the tree column's editor. It never starts an edit, but uses the edit
     * check as a hook to pass mouse events on to the tree.
     */
    public class TreeTableCellEditor extends JNfxAbstractCellEditor implements
            TableCellEditor {
        public java.awt.Component getTableCellEditorComponent(
                JTable table,
                Object value,
                boolean selected, int row, int column) {
            return JNfxTreeTable.this.getTree();
        }

        public boolean isCellEditable(java.util.EventObject event) {
            if (event instanceof java.awt.event.MouseEvent) {
                java.awt.event.MouseEvent mouseEvent = (java.awt.event.MouseEvent) event;

                // Clicks with Control or Shift held stay with the table's multiple-interval
                // selection, and the tree sees none of them.
                if ((mouseEvent.isControlDown()) || (mouseEvent.isShiftDown())) {
                    return false;
                }
                // forward the click to the tree column, translated into the tree's coordinates
                for (int offset = JNfxTreeTable.this.getColumnCount() - 1; offset >= 0; offset--) {
                    // Columns are scanned from the last one down, so the rightmost column whose
                    // class is JNfxTreeTableModel receives the event.
                    if (JNfxTreeTable.this.getColumnClass(offset) == JNfxTreeTableModel.class) {
                        JTree tree = JNfxTreeTable.this.getTree();
                        // Only x is translated, because the renderer forces the tree's bounds to
                        // start at y 0 and span the table's height. Example: the tree column
                        // starts at x 150 and the click is at x 190, so the tree receives x 40.
                        java.awt.event.MouseEvent newME = new java.awt.event.MouseEvent(
                                tree,
                                mouseEvent.getID(),
                                mouseEvent.getWhen(),
                                mouseEvent.getModifiers(),
                                mouseEvent.getX() - getCellRect(0, offset, true).x,
                                mouseEvent.getY(),
                                mouseEvent.getClickCount(),
                                mouseEvent.isPopupTrigger());

                        tree.dispatchEvent(newME);
                        return false;
                    }
                }
            }
            return false;
        }
    }

    JNfxTreeTableModelAdapter model = null;
    JScrollPane _jScrollPane = null;

    /**
     * Builds no renderer, tree or adapter. init or setModel(JNfxTreeTableModel) must run before
     * getTree, autoAdjustColumns or the model adapter are used.
     */
    public JNfxTreeTable() throws Exception {
    }

    /**
     * True while the filler column from componentResized is in the column model.
     */
    boolean _dummyColAdded = false;
    private TableColumn _dummyCol = null;
    private int _numberOfColsHidden = 0;

    public JNfxTreeTable(JNfxTreeTableModel model) {
        init(model);
    }

    /**
     * Takes effect only on a later init, which then gives this renderer the new model instead of
     * building a new renderer.
     */
    public void setTreeTableCellRenderer(TreeTableCellRenderer r) {
        _renderer = r;
    }

    public void init(JNfxTreeTableModel model) {
        // An existing renderer is reused. A TreeTableCellRenderer is given the new model and a
        // JNfxTreeTableCellRenderer is rebuilt for it; any other renderer keeps the model it was
        // built with.
        if (_renderer != null) {
            if (_renderer instanceof TreeTableCellRenderer) {
                ((TreeTableCellRenderer) _renderer).setModel(model);
            } else if (_renderer instanceof JNfxTreeTableCellRenderer) {
                _renderer = new JNfxTreeTableCellRenderer(model, this);
            }

        } else {
            // With no renderer yet, a wrapping model gets a TreeTableCellRenderer and any other
            // model gets a JNfxTreeTableCellRenderer.
            if (model instanceof ICoreWrappingTreeModel)
                _renderer = new TreeTableCellRenderer(null, (ICoreWrappingTreeModel) model, this);
            else
                _renderer = new JNfxTreeTableCellRenderer(model, this);
        }
        // Must follow the renderer choice, because the tree is the renderer object itself.
        JTree tree = getTree();

        // The adapter reads its row count and row nodes from this tree, so the table's rows are
        // the tree's visible rows.
        this.model = new JNfxTreeTableModelAdapter(model, tree, this);

        // The tree gets the wrapper and the table gets the list selection model that the wrapper
        // exposes, so one object stands behind both selections.
        ListToTreeSelectionModelWrapper selectionWrapper = new ListToTreeSelectionModelWrapper(_renderer);

        tree.setSelectionModel(selectionWrapper);
        setSelectionModel(selectionWrapper.getListSelectionModel());
        setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // Tree rows and table rows must have the same height, because the renderer shifts its
        // painting by row index times row height.
        tree.setRowHeight(getRowHeight());

        setDefaultRenderer(JNfxTreeTableModel.class, _renderer);
        setDefaultEditor(JNfxTreeTableModel.class, new TreeTableCellEditor());
        setShowGrid(false);
        setIntercellSpacing(new Dimension(0, 0));

        JNfxSortButtonRenderer ButtonRenderer;
        // On a repeat init the sort renderer is already installed and is reused, so the header
        // listener is not added a second time.
        if (tableHeader.getDefaultRenderer() instanceof JNfxSortButtonRenderer) {
            ButtonRenderer = (JNfxSortButtonRenderer) tableHeader.getDefaultRenderer();
        } else {
            ButtonRenderer = new JNfxSortButtonRenderer(tableHeader.getDefaultRenderer());
            this.getTableHeader().setDefaultRenderer(ButtonRenderer);
            this.getTableHeader().
                    addMouseListener(new JNfxHeaderListener(getTableHeader(),
                            new JNfxSortButtonRenderer(getTableHeader().
                                    getDefaultRenderer())));
        }
        this.getTableHeader().setReorderingAllowed(false);
        ButtonRenderer.setPressedColumn(0);
        ButtonRenderer.setSelectedColumn(0);
        getTableHeader().repaint();

        // The adapter is a TableModel, so this call resolves to JTable.setModel rather than this
        // class's setModel(JNfxTreeTableModel), and it does not loop back into init. It rebuilds
        // the columns from the adapter.
        this.setModel(this.model);
        // The columns were rebuilt from the model, so no filler column is present now.
        _dummyColAdded = false;
        this.setAutoResizeMode(this.AUTO_RESIZE_OFF);
        this._bAutoSizeCols = true;

        this.autoAdjustColumns();
    }

    // an empty table never reports a selected row
    public int getSelectedRow() {
        if (getRowCount() == 0) {
            return -1;
        }
        return (super.getSelectedRow());
    }

    /**
     * Expands the given tree paths that are not yet expanded.
     *
     * @param event java.util.Enumeration
     */
    public void expandSelectedPaths(java.util.Enumeration event) {
        // Acts only on TreePaths ending in a MoreModelTreeNode or a JNfxTreeTableNode. The node's
        // own expanded flag decides whether to expand, not the tree's state. Each expansion is
        // queued with invokeLater, so it runs after the current event finishes, in the order the
        // paths were given.
        while (event.hasMoreElements()) {
            Object path = event.nextElement();
            if (path instanceof TreePath) {
                if (((TreePath) path).getLastPathComponent() instanceof DefaultCoreMoreTreeModel.MoreModelTreeNode) {
                    final TreePath thisPath = (TreePath) path;
                    DefaultCoreMoreTreeModel.MoreModelTreeNode node = (DefaultCoreMoreTreeModel.MoreModelTreeNode) thisPath.getLastPathComponent();
                    if (!node.isExpanded())
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                getTree().expandPath(thisPath);
                            }
                        });
                } else if (((TreePath) path).getLastPathComponent() instanceof JNfxTreeTableNode) {
                    final TreePath thisPath = (TreePath) path;
                    JNfxTreeTableNode node = (JNfxTreeTableNode) thisPath.getLastPathComponent();
                    if (!node.isExpanded())
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                getTree().expandPath(thisPath);
                            }
                        });
                }
            } else if (path instanceof DefaultCoreFilteredTreeModel.FilteredTreeNode) {
                DefaultCoreFilteredTreeModel.FilteredTreeNode node = (DefaultCoreFilteredTreeModel.FilteredTreeNode) path;
            }
        }
    }

    /**
     * Rows are tree row indexes, which match table rows because the adapter takes its row count
     * from the tree.
     */
    @FxXmlReferenceInsert
    public void expandRow(int row, boolean on) {
        if (on) expandRow(row);
        else collapseRow(row);
    }

    @FxXmlReferenceInsert
    public void expandRow(int row) {
        // getTree returns null for a renderer of neither known type, and then nothing is expanded.
        JTree tree = getTree();
        if (null != tree) {
            tree.expandRow(row);
        }
    }

    @FxXmlReferenceInsert
    public void collapseRow(int row) {
        JTree tree = getTree();
        if (null != tree) {
            tree.collapseRow(row);
        }
    }

    public void setTableSortable() {
    }

    /**
     * Each call builds a new panel and scroll pane, replaces _jScrollPane, and registers this
     * table as its listener so that componentResized can manage the filler column.
     */
    public JPanel getComp() {
        // This function returns the component that is to be displayed on the
        // screen.
        JPanel p = new JPanel();
        p.setLayout(new BorderLayout());
        _jScrollPane = new JScrollPane(this);
        _jScrollPane.addComponentListener(this);
        _jScrollPane.getViewport().setBackground(getBackground());
        p.add(_jScrollPane, BorderLayout.CENTER);
        return p;
    }

    /**
     * Redoes everything through init: the renderer model, adapter, selection, header state and
     * column widths.
     */
    public void setModel(JNfxTreeTableModel model) {
        init(model);
    }

    /**
     * A one-shot flag. It is set when auto-resizing is switched on, so the next call returns true
     * without measuring and clears it.
     */
    private boolean _hasExpanded = false;

    /**
     * Switches to column auto-resizing while the viewport is wider than the
     * table, and back to no auto-resizing otherwise.
     */
    public boolean getScrollableTracksViewportWidth() {
        // With resizing off, a parent wider than the preferred width switches on
        // AUTO_RESIZE_ALL_COLUMNS and returns true. With it on, a parent no wider switches it off
        // again. Example: viewport 800 and preferred width 600 give true, and the following call
        // also returns true at once. A failure in the first branch yields true; one in the second
        // yields false.
        boolean doResize;
        int seenSeldCount = 0;

        if (_hasExpanded) {
            _hasExpanded = false;
            return true;
        }
        try {
            if (getAutoResizeMode() == AUTO_RESIZE_OFF) {
                try {
                    doResize = (getParent().getWidth() > getPreferredSize().width);
                } catch (Exception e) {
                    doResize = true; // at the start of the world this can be null
                }

                if (doResize) {
                    this.setAutoResizeMode(AUTO_RESIZE_ALL_COLUMNS);
                    _hasExpanded = true;
                }
            } else {
                doResize = (getParent().getWidth() > getPreferredSize().width);
                if (!doResize) {
                    this.setAutoResizeMode(AUTO_RESIZE_OFF);
                }
            }
        } catch (Exception ex) {
            doResize = false;
        }

        return doResize;
    }

    /**
     * Widths only grow, fitted to the widest value in the visible rows and then to the header. The
     * work grows with rows times columns, and the adapter repeats it after every full data change.
     */
    public void autoAdjustColumns() {
        Object value;
        int seenCount = 0;
        int elemWidth = 0;

        int colCount = model.getColumnCount();
        int tableWidth = getWidth();

        for (int i = 0; i < getRowCount(); i++) {
            for (int j = 0; j < colCount; j++) {
                value = model.getValueAt(i, j);

                checkColumnSize(value, j);
            }
        }
        for (int j = 0; j < colCount; j++) {
            // this adjusts the headers alone
            Object hdrValue = getColumnModel().getColumn(j).getHeaderValue();
            checkColumnSize(hdrValue, j);

        }
    }

    /**
     * Measured once from a default JLabel's font and then reused, so widths follow that font
     * rather than the table's.
     */
    private FontMetrics _fm = null;

    private boolean _isSortable = false;
    protected boolean _bAutoSizeCols = false;

    /**
     * Padding is 70 pixels for tree nodes, 50 for icon labels and 10 for strings and dates.
     * Multi-line values, null and other types are skipped. Example: node text 40 pixels wide gives
     * 110, so a column preferring 75 is raised to 110 with minimum width 20, while one preferring
     * 120 is left alone.
     */
    private void checkColumnSize(Object value, int j) {
        String value_str = null;
        int minCellWidth = 10;

        if (null == _fm) {
            JLabel jlbl = new JLabel();
            _fm = jlbl.getFontMetrics(jlbl.getFont());
        }

        if (value instanceof JNfxTreeTableNode) {
            value_str = ((JNfxTreeTableNode) value).getElementAt(j);
            minCellWidth = 70;
        } else if (value instanceof com.emc.navisphere.gui.core.tree.DefaultCoreMoreTreeModel.MoreModelTreeNode) {
            value_str = ((DefaultCoreMoreTreeModel.MoreModelTreeNode) value).getDisplayBuilder().getLabel();
            minCellWidth = 70;
        } else if (value instanceof JNfxIconLabel) {
            value_str = ((JNfxIconLabel) value).getText();
            minCellWidth = 50;
        } else if (value instanceof JNfxMultiLine) {
            return;
        } else if (value instanceof java.lang.String)
            value_str = (String) value;
        else if (value instanceof java.util.Date)
            value_str = ((java.util.Date) value).toString();
        else
            return;

        // get the width of the string
        int elemWidth = _fm.stringWidth(value_str) + minCellWidth;
        TableColumn col = getColumnModel().getColumn(j);

        if (elemWidth > col.getPreferredWidth()) {
            col.setMinWidth(20);
            col.setPreferredWidth(elemWidth);
        }
    }

    public int getEditingRow() {
        // No editing row is reported while the tree column is the one being edited, so the table
        // treats no tree cell as being edited.
        return (getColumnClass(editingColumn) == JNfxTreeTableModel.class)
                ? -1 : editingRow;
    }

    /**
     * Returns the tree that is being shared between the model.
     */
    public JTree getTree() {
        // Returns null for a renderer of neither type, and also before init.
        Component r = null;
        if (_renderer instanceof TreeTableCellRenderer) {
            r = (TreeTableCellRenderer) _renderer;
        } else if (_renderer instanceof JNfxTreeTableCellRenderer) {
            r = (JNfxTreeTableCellRenderer) _renderer;
        }
        return (JTree) r;
    }

    public JNfxTreeTableModelAdapter getModelAdapter() {
        return model;
    }

    public boolean isAutosizing() {
        return _bAutoSizeCols;
    }

    /**
     * Setting the minimum to the same value keeps the column from shrinking below it. An index
     * outside the column model throws before any change, and the error is logged.
     */
    public void setColWidth(int columnNum, int newColWidth) {
        try {
            TableColumn col = getColumnModel().getColumn(columnNum);
            col.setMinWidth(newColWidth);
            col.setPreferredWidth(newColWidth);
            sizeColumnsToFit(model.getColumnCount() - 1);
        } catch (ArrayIndexOutOfBoundsException ex) {
            JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), "TreeTable.setColWidth()");
            return;
        }
    }

    // Mouse Listeners
    public void mouseEntered(java.awt.event.MouseEvent event) {
    }

    public void mouseExited(java.awt.event.MouseEvent event) {
    }

    public void mouseClicked(java.awt.event.MouseEvent event) {
    }

    public void mousePressed(java.awt.event.MouseEvent event) {
    }

    public void mouseReleased(java.awt.event.MouseEvent event) {
    }

    // Component listeners
    public void componentHidden(java.awt.event.ComponentEvent e) {
    }

    public void componentMoved(java.awt.event.ComponentEvent e) {
    }

    public void componentResized(java.awt.event.ComponentEvent e) {
        Dimension d = _jScrollPane.getViewport().getSize();
        int colWidth, totalColWidth = 0, colCount = -1, i;
        int deltaWidth = -1;

        // Only the scroll pane from getComp is handled. The filler is left out of the sum so it
        // does not count toward its own width.
        if (e.getSource() == _jScrollPane) {
            if (!_dummyColAdded)
                colCount = getColumnModel().getColumnCount();
            else
                colCount = getColumnModel().getColumnCount() - 1;
            // sum up all the cols and see if we need a new col.
            for (i = 0; i < colCount; i++) {
                colWidth = getColumnModel().getColumn(i).getWidth();
                totalColWidth = totalColWidth + colWidth;
            }

            // Example: a 900-wide viewport with columns 300 and 250 leaves a gap of 350, so the
            // filler is added once with preferred width 350. If the columns later total 950, the
            // filler is removed.
            deltaWidth = (int) (d.getWidth() - totalColWidth);
            if (deltaWidth > 0) {
                if (!_dummyColAdded) {
                    _dummyCol = new TableColumn(
                            getColumnModel().getColumnCount() + _numberOfColsHidden + 1);
                    _dummyCol.setIdentifier("Dummy");
                    getColumnModel().addColumn(_dummyCol);
                    _dummyColAdded = true;
                }
                if (deltaWidth > 0) {
                    _dummyCol.setPreferredWidth(10);
                    _dummyCol.setPreferredWidth(deltaWidth);
                }
            } else if (_dummyColAdded) {
                removeColumn(_dummyCol);
                _dummyColAdded = false;
            }
        }
    }

    public void componentShown(java.awt.event.ComponentEvent e) {
    }
}
