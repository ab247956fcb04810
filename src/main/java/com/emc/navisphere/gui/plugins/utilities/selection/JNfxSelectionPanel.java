package com.emc.navisphere.gui.plugins.utilities.selection;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModelEvent;
import com.emc.navisphere.gui.common.utilities.JNfxTable.TableRow;
import com.emc.navisphere.gui.plugins.utilities.FilterPanel;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * <p>
 * Title: JNfxSelectionPanel
 * </p>
 * <p>
 * Description: Utility Panel for selection of objects in tables and for the
 * optional inclusion of a filter panel for filtering of the available table
 * using a selected column in the table
 * </p>
 */

public class JNfxSelectionPanel extends JNfxPanel implements KeyListener {
    private JNfxResourceManager _rscMgr = null;

    // components for the general filtering of the table
    private JPanel filterPanel = new JPanel();

    private JLabel filterByLabel = new JLabel();

    private JComboBox filterByCombobox = new JComboBox();

    private JLabel filterForLabel = new JLabel();

    private JComboBox filterForCombobox = new JComboBox();

    // container for select panel and buttons

    private JPanel selectPanel = new JPanel();

    // this box contains the available and selected table with
    // select buttons in between the two panels
    private Box selectPanelBox = Box.createHorizontalBox();

    // main panel to keep all components for the available
    // table and label title
    private JPanel availablePanel = new JPanel();

    private JLabel availableLabel = new JLabel();

    private JNfxTable availableTable = new JNfxTable();

    // vertical box to hold the select/unselect buttons
    private Box buttonPanel = Box.createVerticalBox();

    private JButton selectButton = new JButton();

    private JButton unselectButton = new JButton();

    // main panel to keep all components for the selected
    // table and label title
    private JPanel selectedPanel = new JPanel();

    private JLabel selectedLabel = new JLabel();

    private JNfxTable selectedTable = new JNfxTable();

    private ActionListener _clearAvailableActionListener = null;

    private ActionListener _clearSelectedActionListener = null;

    // listen to table model for rows added and removed
    // to enable or disable clear table buttons
    private ModelListener _tableModelListnener = new ModelListener();

    // listener to handle deleting rows
    private JNfxSelectionPanelDeleteListener _deleteListener = null;

    private BorderLayout borderLayout2 = new BorderLayout();

    private BorderLayout borderLayout3 = new BorderLayout();

    private TitledBorder titledBorder1;

    private FlowLayout flowLayout4 = new FlowLayout();

    private BorderLayout borderLayout1 = new BorderLayout();

    private BorderLayout borderLayout4 = new BorderLayout();

    private Object[][] _origAvailRowData;

    private Object[] _origAvailItemData;

    private Object[][] _origSelectedRowData;

    private Object[] _origSelectedItemData;

    private JNfxTableModel availableTableModel;

    private JNfxTableModel selectedTableModel;

    private int _moveDirection = -1;

    // listen for changes to selectedtable
    private JNfxSelectionPanelListener _changeListener = null;

    // minimun number of rows to be selected
    private int minSelectedItems = -1;

    // maximum number of rows to be selected
    private int maxSelectedItems = Integer.MAX_VALUE;

    // flag used to ignore the effect of selection with mouse click
    private boolean _ignoreSelectionMouseClick = false;

    JPanel jPanel2 = new JPanel();

    JButton clearAvailableTable = new JButton();

    JPanel jPanel3 = new JPanel();

    JButton clearSelectedTable = new JButton();

    BorderLayout borderLayout5 = new BorderLayout();

    BorderLayout borderLayout6 = new BorderLayout();

    private JPanel _filterPanel = new JPanel();

    private BorderLayout _filterBorderLayout = new BorderLayout();

    private FilterPanel _basicFilterPanel = new FilterPanel();

    private boolean _addFilter = false;

    // constructor
    public JNfxSelectionPanel() {
        _changeListener = null;
        try {
            // Any exception stops the rest of the layout setup and is only printed. The panel is
            // still constructed.
            jbInit();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    public JNfxSelectionPanel(boolean addFilter) {
        this(null, addFilter);
    }

    public JNfxSelectionPanel(JNfxSelectionPanelListener listener) {
        this(listener, false);
    }

    public JNfxSelectionPanel(JNfxSelectionPanelListener listener, boolean addFilter) {
        _changeListener = listener;
        _addFilter = addFilter;

        try {
            jbInit();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    // initialize the ui components in the panel
    private void jbInit() throws Exception {

        _rscMgr = new JNfxResourceManager("SelectionDialog");

        titledBorder1 = new TitledBorder(
            BorderFactory.createEtchedBorder(Color.white,
                new Color(134, 134, 134)), _rscMgr.getString("JNFX_STR_SELECT"));

        setLayout(borderLayout1);
        selectPanel.setLayout(borderLayout4);
        filterByLabel.setText(_rscMgr.getString("JNFX_STR_FILTER_BY"));
        filterForLabel.setText(_rscMgr.getString("JNFX_STR_FILTER_FOR"));

        availablePanel.setLayout(borderLayout2);

        selectedPanel.setLayout(borderLayout3);

        selectButton.setFont(new Font("Dialog", 1, 16));
        selectButton.setIcon(JNfxResourceManager.getInstance().getIcon("JNFX_ICON_RIGHT_ARROW"));
        selectButton.addActionListener(new JNfxSelectionPanel_selectButton_actionAdapter(this));

        unselectButton.setFont(new Font("Dialog", 1, 16));
        unselectButton.setIcon(JNfxResourceManager.getInstance().getIcon("JNFX_ICON_LEFT_ARROW"));
        unselectButton.addActionListener(new JNfxSelectionPanel_unselectButton_actionAdapter(this));

        selectedLabel.setText(_rscMgr.getString("JNFX_STR_SELECTED"));
        availableLabel.setText(_rscMgr.getString("JNFX_STR_AVAILABLE"));

        filterPanel.setLayout(flowLayout4);
        flowLayout4.setAlignment(FlowLayout.LEFT);

        clearAvailableTable.setMnemonic(_rscMgr.getString("JNFX_MNEMONIC_L").charAt(0));
        clearAvailableTable.setText(_rscMgr.getString("JNFX_STR_CLEAR"));

        _clearAvailableActionListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                clearAvailableTable_actionPerformed(e);
            }
        };
        clearAvailableTable.addActionListener(_clearAvailableActionListener);
        // Both clear buttons start disabled and hidden. Callers reach them through
        // getAvailableClearButton and getSelectedClearButton to show them.
        clearAvailableTable.setEnabled(false);
        clearAvailableTable.setVisible(false);

        clearSelectedTable.setMnemonic(_rscMgr.getString("JNFX_MNEMONIC_E").charAt(0));
        clearSelectedTable.setText(_rscMgr.getString("JNFX_STR_CLEAR"));

        _clearSelectedActionListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                clearSelectedTable_actionPerformed(e);
            }
        };
        clearSelectedTable.addActionListener(_clearSelectedActionListener);
        clearSelectedTable.setEnabled(false);
        clearSelectedTable.setVisible(false);

        jPanel2.setLayout(borderLayout5);
        jPanel3.setLayout(borderLayout6);
        // Zero preferred sizes keep the two table panels' widths independent of table content, so
        // the horizontal box alone decides the space they get.
        availablePanel.setPreferredSize(new Dimension(0, 0));
        selectedPanel.setPreferredSize(new Dimension(0, 0));

        add(filterPanel, BorderLayout.NORTH);
        filterPanel.add(filterByLabel, null);
        filterPanel.add(filterByCombobox, null);
        filterPanel.add(filterForLabel, null);
        filterPanel.add(filterForCombobox, null);
        add(selectPanel, BorderLayout.CENTER);

        //
        // basic filter text field
        //
        _basicFilterPanel.getFilterText().addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                // Each key release re-filters only the available table against the current filter
                // text.
                _basicFilterPanel.filter(availableTableModel, availableTable);
            }
        });

        // The filter width must be an integer string in the resources. Otherwise parseInt throws
        // and the remaining setup is skipped.
        _basicFilterPanel.setFilterWidth(Integer.parseInt(_rscMgr
            .getString("JNFX_STR_FILTER_WIDTH")));
        _filterPanel.setLayout(_filterBorderLayout);

        _filterPanel.add(_basicFilterPanel, BorderLayout.WEST);

        // The text filter is shown only when the panel was built with addFilter true. Its key
        // listener is attached either way.
        if (_addFilter) {
            selectPanel.add(_filterPanel, BorderLayout.NORTH);
        }

        selectPanel.add(selectPanelBox, BorderLayout.CENTER);
        selectPanelBox.add(availablePanel, null);

        availablePanel.add(availableLabel, BorderLayout.NORTH);
        availablePanel.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(clearAvailableTable, BorderLayout.WEST);
        availablePanel.add(availableTable.getComp(), BorderLayout.CENTER);
        selectPanelBox.add(Box.createHorizontalStrut(5));
        selectPanelBox.add(buttonPanel, null);
        buttonPanel.add(selectButton, null);
        buttonPanel.add(Box.createVerticalStrut(10));
        buttonPanel.add(unselectButton, null);
        selectPanelBox.add(Box.createHorizontalStrut(5));
        selectPanelBox.add(selectedPanel, null);
        selectedPanel.add(selectedLabel, BorderLayout.NORTH);
        selectedPanel.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(clearSelectedTable, BorderLayout.WEST);
        selectedPanel.add(selectedTable.getComp(), BorderLayout.CENTER);

        // add table listeners
        TableSelectionListener listener = new TableSelectionListener();
        availableTable.getSelectionModel().addListSelectionListener(listener);
        selectedTable.getSelectionModel().addListSelectionListener(listener);

        // select buttons are initially disabled. they are enabled
        // when a row is selected in a table
        setSelectButtonState(false);
        setUnselectButtonState(false);

        // add listener to allow double click of rows to move them from
        // one table to the other
        availableTable.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                availableTable_mouseClicked(e);
            }
        });

        selectedTable.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                selectedTable_mouseClicked(e);
            }
        });

        // This panel handles key typing for both tables itself; see keyTyped.
        availableTable.addKeyListener(this);
        selectedTable.addKeyListener(this);
    }

    /**
     * Only the Tab character is handled. Other keys are ignored.
     */
    public void keyTyped(KeyEvent e) {

        JButton tButton = null;
        char key = e.getKeyChar();
        if (key == '\t') {
            if (availableTable.getRowCount() > 0) {
                selectButton.requestFocus();
            } else {
                selectButton.requestFocus();
                selectedTable.requestFocus();
                if (selectedTable.hasFocus()
                        && selectedTable.getRowCount() > 0) {
                    unselectButton.requestFocus();
                }
            }
        }
    }

    public void keyPressed(KeyEvent e) {
    }

    public void keyReleased(KeyEvent e) {
    }

    /**
     * Returns the view rows of the table a move is about to leave: 0 means available, 1 means
     * selected. Any other value, including the idle -1, yields null. The move methods set the
     * direction before firePreChange, so a pre-change listener can call this to see what is about
     * to move.
     */
    public int[] getRowsToMove() {
        if (_moveDirection == 0) {
            return availableTable.getSelectedRows();
        } else if (_moveDirection == 1) {
            return selectedTable.getSelectedRows();
        } else {
            return null;
        }
    }

    // move objects from one table to the other. Used for
    // select action and unselect action. The source table
    // and destination table are determined by calling methods
    // in both table views
    private void moveObjects(JNfxTable tableToMoveFrom,
        JNfxTableModel modelToMoveFrom, JNfxTableModel modelToMoveTo) {
        try {

        	int[] rowIndices = tableToMoveFrom.getSelectedRows();

        	// filtering changes the rows in the view,
        	// need to convert index from the view to the model index
        	int[] rowIndicesToMove = new int[rowIndices.length];

        	// View indices are converted to model indices in both branches, since sorting also
        	// reorders the view when the filter field is empty.
        	if (_basicFilterPanel == null ||
        		_basicFilterPanel.getFilterText().getText().
        		length() <= 0) {
                for (int i = 0; i < rowIndices.length; i++) {
                    rowIndicesToMove[i] =
                    	tableToMoveFrom.convertRowIndexToModel(
                            rowIndices[i]);
                }
        	} else {
                for (int i = 0; i < rowIndices.length; i++) {
                    rowIndicesToMove[i] =
                    	tableToMoveFrom.convertRowIndexToModel(
                            rowIndices[i]);
                }
        	}

        	
            // Rows are collected by model index before either model changes. The source removal
            // below reuses the same index array.
            TableRow rows[] = modelToMoveFrom.getTableRows(rowIndicesToMove);

            // When no rows come back, nothing moves, but both selections are still cleared and the
            // buttons disabled.
            if (rows != null) {
                // add selected rows in the left table to the
                // right table

                modelToMoveTo.addRows(rows);

                // The destination model is filled and its change event fired before the source
                // rows are removed.
                modelToMoveTo.fireJNfxTableModelChanged(new JNfxTableModelEvent(
                    modelToMoveTo, rows));

                // remove selected rows in the left table from
                // the left table
                modelToMoveFrom.removeRows(rowIndicesToMove);
            }

            // clear selections
            availableTable.getSelectionModel().clearSelection();
            // Clearing both selections leaves nothing highlighted, so both move buttons are
            // disabled to match.
            selectedTable.getSelectionModel().clearSelection();

            setSelectButtonState(false);
            setUnselectButtonState(false);

        } catch (Exception exc) {
            // Any failure is logged at DEBUG and swallowed. If it happens partway, the selections
            // and buttons keep their previous state.
            FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).
                                                log(FxCoreLevel.DEBUG, "error moving objects between tables", exc);
        }

    }

    // select items and move from the left table to the right table
    public void selectButton_actionPerformed(ActionEvent e) {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // used to determine which rows to move
        _moveDirection = 0;

        // invoke any listeners before processing select of items
        if (_changeListener != null) {
            // A false return vetoes the move. The cursor and direction are reset before returning
            // so the panel is left idle.
            if (false == _changeListener.firePreChange(0)) {
                // re-enable the mouse pointer
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                _moveDirection = -1;
                return;
            }
        }

        // move items from available to selected table
        moveObjects(availableTable, availableTableModel, selectedTableModel);

        // fire change event if there is a registered listener, otherwise
        // do nothing
        if (null != _changeListener) {
            _changeListener.fireChange();
        }

        // used to determine which rows to move
        _moveDirection = -1;

        // re-enable the mouse pointer
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    // select items and move from the right table to the left table
    public void unselectButton_actionPerformed(ActionEvent e) {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // used for determining which rows to move
        _moveDirection = 1;

        // invoke any listeners before processing deselect of items
        if (_changeListener != null) {
            if (false == _changeListener.firePreChange(1)) {
                // re-enable the mouse pointer
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                _moveDirection = -1;
                return;
            }
        }

        // move items from selected to available table
        moveObjects(selectedTable, selectedTableModel, availableTableModel);

        // fire change event if there is a registered listener, otherwise
        // do nothing
        if (null != _changeListener) {
            _changeListener.fireChange();
        }

        // used for determining which rows to move
        _moveDirection = -1;

        // re-enable the mouse pointer
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * A double-click moves the highlighted rows back only if enough rows stay selected. Example: 5
     * rows with 2 highlighted and a minimum of 3 leaves 3, so the move happens. With 3 highlighted
     * it would not.
     */
    public void selectedTable_mouseClicked(MouseEvent e) {
        if (!_ignoreSelectionMouseClick) {
            if (e.getClickCount() == 2) {

                // used for determining which rows to move
                _moveDirection = 1;

                // invoke any listeners before processing deselect of items
                if (_changeListener != null) {
                    if (false == _changeListener.firePreChange(1)) {
                        _moveDirection = -1;
                        return;
                    }
                }

                if ((selectedTable.getRowCount() - (selectedTable.getSelectedRows().length)) >= minSelectedItems) {
                    // move items from selected to available table
                    moveObjects(selectedTable, selectedTableModel, availableTableModel);

                    // fire change event if there is a registered listener, otherwise
                    // do nothing
                    if (null != _changeListener) {
                        _changeListener.fireChange();
                    }
                }
                // used for determining which rows to move
                _moveDirection = -1;

            }
        }
    }

    /**
     * A double-click moves the highlighted rows only if the selected table stays within the
     * maximum. Example: 3 selected plus 2 highlighted with a maximum of 4 gives 5, so nothing
     * moves.
     */
    public void availableTable_mouseClicked(MouseEvent e) {
        if (!_ignoreSelectionMouseClick) {
            if (e.getClickCount() == 2) {

                // used for determining which rows to move
                _moveDirection = 0;

                // invoke any listeners before processing select of items
                if (_changeListener != null) {
                    if (false == _changeListener.firePreChange(0)) {
                        _moveDirection = -1;
                        return;
                    }
                }

                // get the number of items who will potentially be added to the
                // selected table view
                if ((selectedTable.getRowCount() + (availableTable.getSelectedRows().length)) <= maxSelectedItems) {
                   // move items from the available to selected table
                   moveObjects(availableTable, availableTableModel, selectedTableModel);

                   // fire change event if there is a registered listener, otherwise
                   // do nothing
                   if (null != _changeListener) {
                       _changeListener.fireChange();
                   }
                }
                // used for determining which rows to move
                _moveDirection = -1;

            }
        }
    }

    // replace the filter panel
    public void setFilterPanel(JPanel panel) {
        // The replacement panel takes the NORTH slot, but getFilterPanel still returns the
        // original panel.
        remove(filterPanel);
        add(panel, BorderLayout.NORTH);
    }

    public JPanel getFilterPanel() {
        return filterPanel;
    }

    public JLabel getFilterByLabel() {
        return filterByLabel;
    }

    /**
     * Only the two labels and two combo boxes are toggled. The filter panel itself stays in the
     * layout.
     */
    public void showFilterPanel(boolean showPartitionComponent) {
        getFilterByCombobox().setEnabled(showPartitionComponent);
        getFilterByCombobox().setVisible(showPartitionComponent);
        getFilterForCombobox().setEnabled(showPartitionComponent);
        getFilterForCombobox().setVisible(showPartitionComponent);
        getFilterByLabel().setVisible(showPartitionComponent);
        getFilterByLabel().setEnabled(showPartitionComponent);
        getFilterForLabel().setVisible(showPartitionComponent);
        getFilterForLabel().setEnabled(showPartitionComponent);
    }

    public JLabel getFilterForLabel() {
        return filterForLabel;
    }

    public JComboBox getFilterByCombobox() {
        return filterByCombobox;
    }

    public JComboBox getFilterForCombobox() {
        return filterForCombobox;
    }

    public JButton getAvailableClearButton() {
        return clearAvailableTable;
    }

    public FilterPanel getBasicFilterPanel() {
        return _basicFilterPanel;
    }

    public JButton getSelectedClearButton() {
        return clearSelectedTable;
    }

    public JNfxTable getAvailableTable() {
        return availableTable;
    }

    public JNfxTable getSelectedTable() {
        return selectedTable;
    }

    public void setDeleteListener(JNfxSelectionPanelDeleteListener listener) {
        _deleteListener = listener;
    }

    public void setSelectButtonState(boolean enabled) {
        selectButton.setEnabled(enabled);
    }

    public void setUnselectButtonState(boolean enabled) {
        unselectButton.setEnabled(enabled);
    }

    public JButton getUnSelectButton() {
        return unselectButton;
    }

    public JButton getSelectButton() {
        return selectButton;
    }

    public void setSelectionPanelTitle(String title) {

        // A null or empty title leaves the current border unchanged.
        if (title != null && title.length() > 0) {
            TitledBorder border = new TitledBorder(BorderFactory.createEtchedBorder(
                Color.white, new Color(134, 134, 134)), title);

            selectPanel.setBorder(border);
        }

    }

    public void setAvailableTableTitle(String title) {
        availableLabel.setText(title);
    }

    public void setAvailableTableTitle(String title, String toolTip,
        boolean showWarning) {
        availableLabel.setHorizontalTextPosition(SwingConstants.LEADING);
        availableLabel.setText(title);
        // The tooltip is set in both branches. Without a warning, any earlier warning icon is
        // removed.
        if (showWarning) {
            FxResourceBundle bundle = FxResourceBundle
                .getBundle("com.emc.navisphere.sections.provision.resources.disktable");
            availableLabel.setIcon(bundle.getIconFromKey("WARNING_ICON"));
            availableLabel.setToolTipText(toolTip);
        } else {
            availableLabel.setIcon(null);
            availableLabel.setToolTipText(toolTip);
        }
    }

    public void setSelectedTableTitle(String title) {
        selectedLabel.setText(title);
    }

    public void setSelectedTableTitle(String title, String toolTip,
        boolean showWarning) {
        selectedLabel.setHorizontalTextPosition(SwingConstants.LEADING);
        selectedLabel.setText(title);
        // Same rule as the available title: the tooltip is always set, and the icon is cleared
        // when there is no warning.
        if (showWarning) {
            FxResourceBundle bundle = FxResourceBundle
                .getBundle("com.emc.navisphere.sections.provision.resources.disktable");
            selectedLabel.setIcon(bundle.getIconFromKey("WARNING_ICON"));
            selectedLabel.setToolTipText(toolTip);
        } else {
            selectedLabel.setIcon(null);
            selectedLabel.setToolTipText(toolTip);
        }
    }

    public JNfxTableModel getAvailableTableModel() {
        return availableTableModel;
    }

    // set the left hand or 'available' table with data
    public void setAvailableTableModel(JNfxTableModel availableTableModel)
        throws Exception {

        // A null model is rejected with a bare Exception before any state changes.
        if (null == availableTableModel) {
            throw new Exception();
        }

        this.availableTableModel = availableTableModel;
        availableTable.setModel(availableTableModel);
        availableTable.setTableSortable();

        // save original data for restore on cancel
        int numberOfColumns = availableTableModel.getColumnCount();
        int numberOfRows = availableTableModel.getRowCount();

        // The snapshot taken here is what onCancel restores. It reflects the model's rows at the
        // time of this call, not at the time of later edits.
        _origAvailRowData = new Object[numberOfRows][numberOfColumns];
        _origAvailItemData = new Object[numberOfRows];

        for (int i = 0; i < numberOfRows; i++) {
            _origAvailRowData[i] = availableTableModel.getRow(i);

            // save item data
            Object data = availableTableModel.getItemData(i);
            // Rows without item data keep a null slot, so the item array stays index-aligned with
            // the row array.
            if (data != null) {
                _origAvailItemData[i] = data;
            }

        }

        // The listener keeps the clear button in step with later row changes. The check below sets
        // the starting state, because the listener reacts only to later events.
        availableTableModel.addTableModelListener(_tableModelListnener);

        if (availableTableModel.getRowCount() > 0) {
            clearAvailableTable.setEnabled(true);
        } else {
            clearAvailableTable.setEnabled(false);
        }
    }

    // set the right hand or 'selected' table with data

    public void setSelectedTableModel(JNfxTableModel selectedTableModel)
        throws Exception {

        if (null == selectedTableModel) {
            throw new Exception();
        }

        this.selectedTableModel = selectedTableModel;
        selectedTable.setModel(selectedTableModel);
        selectedTable.setTableSortable();

        // save original data for restore on cancel
        int numberOfColumns = selectedTableModel.getColumnCount();
        int numberOfRows = selectedTableModel.getRowCount();

        _origSelectedRowData = new Object[numberOfRows][numberOfColumns];
        _origSelectedItemData = new Object[numberOfRows];

        for (int i = 0; i < numberOfRows; i++) {
            _origSelectedRowData[i] = selectedTableModel.getRow(i);

            // save item data
            Object data = selectedTableModel.getItemData(i);
            if (data != null) {
                _origSelectedItemData[i] = data;
            }
        }

        selectedTableModel.addTableModelListener(_tableModelListnener);

        if (selectedTableModel.getRowCount() > 0) {
            clearSelectedTable.setEnabled(true);
        } else {
            clearSelectedTable.setEnabled(false);
        }
    }

    // set the minumum number of items to be selected
    public void setMinSelectedItems(int min) {
        // The default of -1 means no lower bound, since a row count is never negative.
        minSelectedItems = min;
    }

    // set the maximum number of items to be selected
    public void setMaxSelectedItems(int max) {
        // The default of Integer.MAX_VALUE means no upper bound.
        maxSelectedItems = max;
    }

    /**
     * When true, double-clicks in either table move nothing. The buttons still work.
     */
    public void setIgnoreSelectionMouseClick(boolean ignore) {
        _ignoreSelectionMouseClick = ignore;
    }

    public ActionListener getClearAvailableActionListener() {
        return _clearAvailableActionListener;
    }

    public ActionListener getClearSelectedActionListener() {
        return _clearSelectedActionListener;
    }

    // restore original data
    public void onCancel() {
        try {
            if (null != availableTableModel) {
                availableTableModel.removeAllRows();
                // The available model is restored with one bulk call. The selected model is
                // restored row by row with matching item data.
                if (_origAvailItemData.length > 0) {
                    availableTableModel.addRows(_origAvailRowData,
                        _origAvailItemData);
                }
            }

            if (null != selectedTableModel) {
                selectedTableModel.removeAllRows();
                if (_origSelectedItemData.length > 0) {
                    for (int i = 0; i < _origSelectedRowData.length; i++) {
                        selectedTableModel.addRow(_origSelectedRowData[i],
                            _origSelectedItemData[i]);
                    }
                }
            }
        } catch (Exception exc) {

            // Any failure is printed and ignored, so a model may be left partly restored.
            exc.printStackTrace();
        }
    }

    void clearAvailableTable_actionPerformed(ActionEvent e) {
        if (null != availableTableModel) {
            // Rows are removed from last to first, so a removal never shifts the indices still to
            // be visited.
            for (int i = (availableTableModel.getRowCount() - 1); i >= 0; i--) {
                // A delete listener may refuse individual rows. Refused rows stay in the table.
                if (_deleteListener != null) {
                    if (_deleteListener.deleteRow(availableTableModel, i)) {
                        availableTableModel.removeRow(i);
                    }
                } else {
                    availableTableModel.removeRow(i);
                }
            }
        }
    }

    void clearSelectedTable_actionPerformed(ActionEvent e) {
        if (null != selectedTableModel) {

            for (int i = (selectedTableModel.getRowCount() - 1); i >= 0; i--) {
                if (_deleteListener != null) {
                    if (_deleteListener.deleteRow(selectedTableModel, i)) {
                        selectedTableModel.removeRow(i);
                    }
                } else {
                    selectedTableModel.removeRow(i);
                }
            }

        }
    }

    // listen for changes to table models and set 'enabled' properties of
    // buttons accordingly
    private class ModelListener implements TableModelListener {
        /**
         * Events from any other model are ignored. Each clear button is enabled exactly while its
         * table has rows.
         */
        public void tableChanged(TableModelEvent e) {
            JNfxTableModel source = (JNfxTableModel)e.getSource();

            if (source == availableTableModel) {
                if (source.getRowCount() > 0) {
                    clearAvailableTable.setEnabled(true);
                } else {
                    clearAvailableTable.setEnabled(false);
                }
            } else if (source == selectedTableModel) {
                if (source.getRowCount() > 0) {
                    clearSelectedTable.setEnabled(true);
                } else {
                    clearSelectedTable.setEnabled(false);
                }
            }
        }
    }

    // listen for selection changes in any of the table views
    private class TableSelectionListener implements ListSelectionListener {
        /**
         * One listener serves both tables and tells them apart by comparing the event's selection
         * model.
         */
        public void valueChanged(ListSelectionEvent e) {
            ListSelectionModel lsm = (ListSelectionModel)(e.getSource());
            // While a selection is still being dragged, both buttons stay disabled. The decision
            // is made only on the final event.
            if (false == e.getValueIsAdjusting()) {
                // An empty selection changes no buttons. The clearSelection calls below produce
                // exactly such events in the other table, so the two tables do not keep clearing
                // each other.
                if (!(lsm.isSelectionEmpty())) {
                    // Find out which indexes are selected and
                    // take appropriate action based on the
                    // table that generated the event

                    // if available table generated the event,
                    // enable SELECT button and disable UNSELECT
                    // button as long as the maximum selection count
                    // has not been reached by selecting items in the
                    // available table. Selection in one table removes
                    // selection in the opposite table
                    if (lsm.equals(availableTable.getSelectionModel())) {
                        // Example: 3 rows already selected plus 2 highlighted against a maximum of
                        // 4 gives 5, so SELECT stays disabled. The opposite table's selection is
                        // cleared in both branches.
                        if (selectedTable.getRowCount()
                            + (availableTable.getSelectedRows().length) <= maxSelectedItems) {
                            selectButton.setEnabled(true);
                            unselectButton.setEnabled(false);
                            selectedTable.getSelectionModel().clearSelection();
                        } else {
                            selectButton.setEnabled(false);
                            unselectButton.setEnabled(false);
                            selectedTable.getSelectionModel().clearSelection();
                        }
                    }
                    // if selected table generated the event,
                    // enable UNSELECT button as long as the minimum
                    // selection count has not been reached by unselecting
                    // items in the selected table and disable SELECT
                    // button. Selection in one table removes selection
                    // in the opposite table
                    else if (lsm.equals(selectedTable.getSelectionModel())) {
                        // Example: 4 selected rows with 2 highlighted and a minimum of 3 leaves 2,
                        // so UNSELECT stays disabled.
                        if ((selectedTable.getRowCount() - (selectedTable.getSelectedRows().length)) >= minSelectedItems) {
                            unselectButton.setEnabled(true);
                            selectButton.setEnabled(false);
                            availableTable.getSelectionModel().clearSelection();
                        } else {
                            selectButton.setEnabled(false);
                            unselectButton.setEnabled(false);
                            availableTable.getSelectionModel().clearSelection();

                        }
                    }
                }
            } else {
                selectButton.setEnabled(false);
                unselectButton.setEnabled(false);
            }
        } // valueChanged method
    } // TableSelectionListener class
}
