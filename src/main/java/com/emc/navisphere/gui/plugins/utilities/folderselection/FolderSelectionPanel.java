/*
 * Lets the user pick objects of a storage subsystem, either from a folder tree table or from flat
 * tables, and keeps a "selected" table below the picker. Whether the subsystem reports the folder
 * feature, together with the selection mode, decides the layout. With the feature, tree selections
 * collect in selectedPath and the Add button copies them into the selected table. Without it,
 * single mode lists objects straight in the selected table, and multiple mode shows a checkbox
 * table whose column-0 edits reach tableChanged and mirror into the selected table. Callers set
 * the mode, then call setObjectsWire (subsystem, base model, filter), then populateData, and
 * populateDataWire when the subsystem changes. Every add or remove first asks the registered
 * listener through firePreChange, which can veto it, and then reports through fireChange.
 */
package com.emc.navisphere.gui.plugins.utilities.folderselection;

import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.IViewFilter;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.treetable.JNfxTreeTable;
import com.emc.navisphere.gui.common.treetable.JNfxTreeTableNode;
import com.emc.navisphere.gui.common.utilities.JNfxModel.FolderTreeTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreFilteredTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreMoreTreeModel.MoreModelTreeNode;
import com.emc.navisphere.gui.core.tree.DefaultCoreSortedTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreWrappingTreeModel;
import com.emc.navisphere.gui.core.tree.IFilter;
import com.emc.navisphere.gui.core.utilities.ExtendedUserObject;
import com.emc.navisphere.gui.core.utilities.ICoreDisplayable;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanelListener;
import com.emc.navisphere.gui.wrappers.JEV_Object;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * The panel is its own selection listener with permissive no-op defaults, and it listens to the
 * checkbox table's model so checkbox edits turn into adds and removes on the selected table.
 */
public class FolderSelectionPanel extends JNfxPanel implements JNfxSelectionPanelListener,
        TableModelListener {
    public static final int SINGLE_SELECTION_MODE = 0;
    public static final int MULTIPLE_SELECTION_MODE = 1;
    /**
     * Starts at 0, which equals SINGLE_SELECTION_MODE, so a panel whose mode is never set behaves
     * as single selection.
     */
    private int theCurrentMode = 0;
    /**
     * Becomes true only through setSelectedPanelVisibile(false), and nothing here sets it back to
     * false. _initSelectionTreeWire reads it to choose between the single and the multiple tree
     * selection listener, so it must be set before wiring.
     */
    private boolean _isModeSingle = false;
    /**
     * Only stored and returned by its setter and getter in this class.
     */
    int maxSelectedItems = Integer.MAX_VALUE;
    /**
     * Only stored and returned by setSelectionPath and getSelectionPath.
     */
    private TreePath _selectionPath = null;
    private JNfxResourceManager _rscMgr = null;
    private Vector<MoreModelTreeNode> selected = new Vector<MoreModelTreeNode>();
    /**
     * Tree paths the user has picked but not yet added. The tree selection listeners fill it, and
     * addButton_actionPerformed consumes it and clears it.
     */
    private Vector<TreePath> selectedPath = new Vector<TreePath>();
    /**
     * Taken from the tree panel in _initSelectionTreeWire, and reset to null in setObjectsWire
     * just before rewiring. populateData reads its root.
     */
    private FolderTreeTableModel _availableTreeTableModel = null;
    IViewFilter _filter = null;
    /**
     * Guards populateData and _populateData. It is false while _initSelectionTreeWire runs and
     * true afterwards, whether or not the folder feature is present.
     */
    private boolean _inited = false;
    CellRenderer _cellRenderer = null;
    NodeSelectionListener _selectionListener = null;
    /**
     * Kept so that rewiring can remove the previous tree listener before adding a new one; without
     * it, every rewire would stack another listener.
     */
    private TreeSelectionListener _treeSelectionListener = null;
    /**
     * Same purpose for the click listener that populateData installs on the selected table in
     * single mode.
     */
    private MouseAdapter _selectedTableAdapter = null;
    /**
     * The subsystem currently shown. isFolderFeaturePresent reads it on every call, so most
     * branching in this class follows whatever this field holds.
     */
    private Object _subsystemObj = null;
    /**
     * Collects every object passed to setSelectedItems, including duplicates, and nothing in this
     * class clears it. removeButton_actionPerformed checks it to raise the extra pre-change code 3
     * once.
     */
    private Vector<Object> _origLunList = new Vector<Object>();
    JPanel _selectedPanel = null;
    public JNfxTable _selectedTable = new JNfxTable(true);
    JNfxTableModel _selectedTableModel = new JNfxTableModel();
    /**
     * Checkbox table used in place of the tree only when the folder feature is absent and the mode
     * is multiple selection.
     */
    JNfxTable _oldAvailableTable = new JNfxTable(false);
    JNfxTableModel _oldAvailableModel = new JNfxTableModel();
    JPanel _buttonPanel = null;
    JPanel _addButtonPanel = null;
    JButton removeButton = new JButton();
    JButton addButton = new JButton();
    /**
     * jbInit replaces this with the cell renderer's own vector, so both share one list. Names
     * added by the Add button and removed by the Remove button are therefore seen by the renderer.
     */
    Vector<INaviInstanceName> _selectedLUNs = new Vector<INaviInstanceName>();
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    BorderLayout borderLayout5 = new BorderLayout();
    BorderLayout borderLayout6 = new BorderLayout();
    Border border1 = BorderFactory.createEtchedBorder(Color.white,
            new Color(165, 163, 151));
    TitledBorder border2 = null;
    JPanel _containerPanel = new JPanel();
    JSplitPane jSplitPane1 = new JSplitPane();
    /**
     * Receives firePreChange, which can veto, and fireChange. A null value means changes go ahead
     * without notification.
     */
    JNfxSelectionPanelListener _changeListener = null;
    Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(
            165, 163, 151));
    TitledBorder border4 = null;
    private JNfxDefaultFolderSelectionFilter _defaultfilter = null;;
    private boolean _defaultFilterEnabled = false;
    /**
     * Filtered base model of the tree, set by setObjectsWire only when the folder feature is
     * present. setDefaultFilterEnabled depends on it.
     */
    private DefaultCoreFilteredTreeModel filterModel = null;
    /**
     * Upper half of the split pane. In multiple mode without the folder feature, populateData
     * replaces its contents with the checkbox table.
     */
    FolderTreeTablePanel _folderTreeTablePanel = new FolderTreeTablePanel();;

    /**
     * Builds the UI; any exception from jbInit is logged and swallowed, so the panel can come back
     * partly built.
     */
    public FolderSelectionPanel() {
        super();
        try {
            jbInit();
        } catch (Exception e) {
            JNfxLog.ERROR("Error initializing folder selection component",
                    "FolderSelectionPanel");
        }
    }

    public FolderSelectionPanel(boolean isModeIterative) {
        super();
        try {
            jbInit();
        } catch (Exception e) {
            JNfxLog.ERROR("Error initializing folder selection component",
                    "FolderSelectionPanel");
        }
    }

    /**
     * Keeps the listener that will be consulted on every add and remove, then builds the UI.
     */
    public FolderSelectionPanel(JNfxSelectionPanelListener changeListener) {
        super();
        _changeListener = changeListener;
        try {
            jbInit();
        } catch (Exception e) {
            JNfxLog.ERROR("Error initializing folder selection component",
                    "FolderSelectionPanel");
        }
    }

    public void setPanelSelectionListener(JNfxSelectionPanelListener listener) {
        _changeListener = listener;
    }

    public JNfxSelectionPanelListener getPanelSelectionListener() {
        return _changeListener;
    }

    /**
     * Returns null when no listener is set; otherwise the listener must also implement IFilter, or
     * the cast throws ClassCastException.
     */
    public IFilter getIFilter() {
        return (IFilter) _changeListener;
    }

    /**
     * Builds the fixed layout once: tree panel on top and selected table below in a vertical
     * split, with both buttons disabled and every listener attached except those for the tree,
     * which depend on the subsystem and are attached later.
     */
    private void jbInit() throws Exception {
        _rscMgr = new JNfxResourceManager("FolderSelection");
        if (null == _rscMgr) {
            JNfxLog.ERROR("Unable to create resource manager",
                    "FolderSelectionPanel.jbInit()");
        } else {
            // Both titled borders take their text from the resource bundle, so later calls to
            // setAvailableTableTitle and setSelectedTableTitle just change their titles.
            border2 = new TitledBorder(border1, _rscMgr
                    .getString("SELECTED_LUNS_LABEL"));
            border4 = new TitledBorder(border3, _rscMgr
                    .getString("AVAILABLE_LUNS_LABEL"));

            this.setLayout(borderLayout1);
            _buttonPanel = new JPanel();
            _addButtonPanel = new JPanel();
            _buttonPanel.setLayout(borderLayout4);
            _addButtonPanel.setLayout(borderLayout6);
            _containerPanel.setLayout(borderLayout5);

            removeButton.addActionListener(new
                    FolderSelectionPanel_removeButton_actionAdapter(this));
            addButton.addActionListener(new
                    FolderSelectionPanel_addButton_actionAdapter(this));
            jSplitPane1.setBorder(null);
            _folderTreeTablePanel.setPreferredSize(new Dimension(450, 250));
            // The selected table's own wrapper component is what goes into the split pane, so the
            // Remove button panel and the border are added to that wrapper.
            _selectedPanel = _selectedTable.getComp();
            _folderTreeTablePanel.setBorder(border4);
            removeButton.setText(_rscMgr.getString("REMOVE_BUTTON"));
            addButton.setText(_rscMgr.getString("ADD_BUTTON"));
            // The mnemonic is the first character of the resource string, so each of these
            // resources must be non-empty or charAt throws.
            removeButton.setMnemonic(_rscMgr.getString(
                    "REMOVE_BUTTON_MNEMONIC_R").charAt(0));
            addButton.setMnemonic(_rscMgr.getString(
                    "ADD_BUTTON_MNEMONIC_A").charAt(0));
            removeButton.setToolTipText(_rscMgr.getString("REMOVE_LUNS_LABEL"));
            _addButtonPanel.add(addButton, BorderLayout.EAST);
            _buttonPanel.add(removeButton, BorderLayout.EAST);

            // Add is enabled later by MultipleSelectionListener, and Remove by
            // TableSelectionListener through setRemoveButtonState.
            addButton.setEnabled(false);
            removeButton.setEnabled(false);
            _selectedPanel.add(_buttonPanel, BorderLayout.SOUTH);
            _selectedPanel.setBorder(border2);
            _selectedTable.setTableSortable();
            _selectedTableModel.setSortableColumn(0, true);
            _selectedTableModel.setSortEnabled(true);
            // The same 300 by 180 minimum keeps the divider from collapsing either half to
            // nothing.
            Dimension minSize = new Dimension(300, 180);
            _selectedPanel.setMinimumSize(minSize);
            _folderTreeTablePanel.setMinimumSize(minSize);
            jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
            jSplitPane1.setBottomComponent(_selectedPanel);
            jSplitPane1.setTopComponent(_folderTreeTablePanel);
            jSplitPane1.setOneTouchExpandable(false);
            this.add(jSplitPane1, BorderLayout.CENTER);

            ListSelectionModel selectionModel = _selectedTable
                    .getSelectionModel();
            _selectedTable.setSelectionModel(selectionModel);
            // Enables or disables Remove as rows are selected in the selected table.
            TableSelectionListener tableListener = new TableSelectionListener();
            selectionModel.addListSelectionListener(tableListener);

            _cellRenderer = new CellRenderer(this);
            // From here on _selectedLUNs and the renderer refer to the same vector.
            _selectedLUNs = _cellRenderer.getselectedRows();
            _initAvailableTable();
            _oldAvailableTable.setTableSortable();
            // Column 1 is the first data column, because column 0 of this table holds the
            // checkbox.
            _oldAvailableModel.setSortableColumn(1, true);
            _folderTreeTablePanel.getTreeTable().setTableSortable();
            _initselectedTable();
            _folderTreeTablePanel.setOpaque(false);
            jSplitPane1.setOpaque(false);
            _selectedPanel.setOpaque(false);
            _addButtonPanel.setOpaque(false);
            _buttonPanel.setOpaque(false);
            _containerPanel.setOpaque(false);
        }
    }

    /**
     * Hides the root so that its children appear as top-level folders, with handles to expand
     * them.
     */
    private void _initTree(JTree tree) {
        tree.setRootVisible(false);
        tree.setCellRenderer(_cellRenderer);
        tree.setShowsRootHandles(true);
    }

    private void _initBaseModel(DefaultCoreSortedTreeModel sortedModel) {
        try {
            _folderTreeTablePanel.initializeModel(sortedModel);
        } catch (Exception e) {
            JNfxLog.ERROR("Error initializing base model",
                    "FolderSelectionPanel._initBaseModel");
        }
    }

    /**
     * Four headers for the checkbox table, with column 0 editable for the Boolean that
     * _populateData puts there. Registering this panel as the model listener is what sends
     * checkbox edits to tableChanged. setHeader may later replace these headers.
     */
    private void _initAvailableTable() {
        String colName0 = _rscMgr.getString("NAME");
        String colName1 = _rscMgr.getString("IP");
        String colName2 = _rscMgr.getString("CAPACITY");
        String colName3 = _rscMgr.getString("DRIVETYPE");
        String[] colNames = { colName0, colName1, colName2, colName3 };
        _oldAvailableModel.setHeader(colNames);
        _oldAvailableModel.setColumnEditable(0);
        _oldAvailableTable.setModel(_oldAvailableModel);
        _oldAvailableModel.addTableModelListener(this);
    }

    /**
     * Rewires the tree for the current subsystem. With the folder feature it fetches the tree
     * model, replaces the mouse listener that tracks node selection, and installs a single or
     * multiple tree selection listener according to _isModeSingle. Without the feature it only
     * marks the panel as initialized.
     */
    private void _initSelectionTreeWire(IViewFilter filter) {
        _inited = false;
        if (isFolderFeaturePresent()) {
            Vector vector = new Vector(6);
            vector.add(filter);
            if (_defaultfilter != null) {
                vector.add(_defaultfilter);
            }
            _availableTreeTableModel = _folderTreeTablePanel.getTreeTableModel();

            // The old listener is removed first so that repeated wiring leaves exactly one
            // NodeSelectionListener on the tree table.
            if (_selectionListener != null) {
                _folderTreeTablePanel.getTreeTable().removeMouseListener(
                        _selectionListener);
            }

            _selectionListener = new NodeSelectionListener(_folderTreeTablePanel
                    .getTreeTable(), _selectedTableModel,
                    _availableTreeTableModel, this);
            _folderTreeTablePanel.getTreeTable().addMouseListener(
                    _selectionListener);
            
            if (_treeSelectionListener != null) {
                _folderTreeTablePanel.getTreeTable().getTree()
                    .removeTreeSelectionListener(_treeSelectionListener);
            }
            // The choice depends on _isModeSingle, which setSelectionMode sets through
            // setSelectedPanelVisibile, so the mode must be chosen before this runs.
            if (_isModeSingle) {
                SingleSelectionListener selectionListener = new SingleSelectionListener();
                _folderTreeTablePanel.getTreeTable().getTree()
                .addTreeSelectionListener(selectionListener);
                _treeSelectionListener = selectionListener;
                
            } else {
               
                MultipleSelectionListener selectionListener = new MultipleSelectionListener();
                _folderTreeTablePanel.getTreeTable().getTree()
                    .addTreeSelectionListener(selectionListener);
                _treeSelectionListener = selectionListener;
            }
        }
        _inited = true;
    }

    public int getSelectionMode() {
        return this.theCurrentMode;
    }

    /**
     * Skips all work when the subsystem equals the current one, so repeated calls keep the
     * selection. Otherwise it rewires with the stored filter, empties the selected table and
     * repopulates. subsystem must not be null, since equals is called on it.
     */
    public void populateDataWire(Object subsystem) {
        if (subsystem.equals(_subsystemObj)) {
            return;
        }
        _subsystemObj = subsystem;
        _initSelectionTreeWire(_filter);
        _selectedTableModel.removeAllRows();
        populateData();
    }

    /*
     * SINGLE_SELECTION_MODE shows the folder tree when the folder feature is
     * present, otherwise only the selected table.
     * 
     * MULTIPLE_SELECTION_MODE shows both the tree panel and the selected
     * panel.
     * 
     * Any other mode shows only the tree panel.
     */
    public void setAllSelectionPanelVisibility() {
        switch (this.theCurrentMode) {
        case SINGLE_SELECTION_MODE:
            if (!isFolderFeaturePresent()) {
                // no folder feature, so set select table
                _folderTreeTablePanel.setVisible(false);
                _selectedPanel.setVisible(true);
            } else {

                _folderTreeTablePanel.setVisible(true);
                _selectedPanel.setVisible(false);
            }
            break;
        case MULTIPLE_SELECTION_MODE:
                _folderTreeTablePanel.setVisible(true);
                _selectedPanel.setVisible(true);
            break;
        default:
            _folderTreeTablePanel.setVisible(true);
            _selectedPanel.setVisible(false);
            break;
        }
    }

    /**
     * Refreshes whichever picker applies. With the folder feature it refreshes the tree table,
     * restores expansion and sizes columns. Without it, single mode fills the selected table and
     * multiple mode fills the checkbox table. Nothing happens until _inited is true.
     */
    public void populateData() {
        if (_inited) {
            if (isFolderFeaturePresent()) {
                _folderTreeTablePanel.setVisible(true);
                MoreModelTreeNode node = (MoreModelTreeNode) _availableTreeTableModel
                        .getRoot();
                // The table adapter is told its data changed, then the expanded descendants of the
                // root are read and expanded again, so the refresh does not collapse folders the
                // user had opened.
                _folderTreeTablePanel.getTreeTable().getModelAdapter()
                        .fireTableDataChanged();
                TreeNode[] nodes = _availableTreeTableModel
                        .getPathToRoot(node);
                TreePath path = new TreePath(nodes);
                Enumeration expandedNodes = _folderTreeTablePanel.getTreeTable()
                        .getTree().getExpandedDescendants(path);
                // getExpandedDescendants returns null when the root path is not expanded, and in
                // that case there is nothing to restore.
                if (expandedNodes != null) {
                    _folderTreeTablePanel.getTreeTable().expandSelectedPaths(
                            expandedNodes);
                }
                int colCount = _folderTreeTablePanel.getTreeTable()
                        .getColumnCount();
                // Column 0 gets 120 pixels. Each other column gets 8 pixels per header character
                // when the header is longer than 4 characters, and 40 otherwise: "Capacity" (8
                // characters) gives 64, and "IP" gives 40.
                _folderTreeTablePanel.getTreeTable().setColWidth(0, 120);
                for (int i = 1; i < colCount; i++) {
                    String colName = _folderTreeTablePanel.getTreeTable()
                            .getColumnName(i);
                    int colWidth = (colName.length() > 4) ? colName.length()
                            * 8 : 40;
                    _folderTreeTablePanel.getTreeTable().setColWidth(i, colWidth);
                }
            } else {
                switch (this.theCurrentMode) {
                case SINGLE_SELECTION_MODE:

                    _folderTreeTablePanel.setVisible(false);
                    // In single mode a click on a row counts as the selection, so the listener is
                    // told at once. Any previous adapter is removed first so clicks are not
                    // reported twice.
                    MouseAdapter adapter = new MouseAdapter() {
                        public void mouseClicked(MouseEvent evt) {
                            if (_changeListener != null) {
                                _changeListener.fireChange();
                            }
                        }
                    };
                    if (_selectedTableAdapter != null) {
                        _selectedTable.removeMouseListener(_selectedTableAdapter);
                    }
                    _selectedTableAdapter = adapter;
                    _selectedTable.addMouseListener(adapter);
                    _selectedPanel.setVisible(true);
                    _selectedTableModel.removeAllRows();
                    _populateData(_selectedTableModel);
                    break;
                case MULTIPLE_SELECTION_MODE:

                    // The tree panel's contents are replaced by the checkbox table, so the same
                    // upper slot shows the flat list.
                    _folderTreeTablePanel.removeAll();
                    _folderTreeTablePanel.add(_oldAvailableTable.getComp(),
                            BorderLayout.CENTER);
                    int colWidth = 0;
                    int btnColWidth = 30;
                    int width = _selectedTable.getWidth();
                    _oldAvailableTable.setColWidth(0, btnColWidth);
                    int colCount = _oldAvailableModel.getColumnCount();
                    // The width comes from the selected table, minus the 30-pixel checkbox column,
                    // shared among the remaining columns. For example, width 330 with 4 columns
                    // gives (330-30)/3-1 = 99. If the table has no width yet the result is not
                    // positive, and the widths are left alone.
                    colWidth = (width - btnColWidth) / (colCount - 1) - 1;
                    if (colWidth > 0) {
                        for (int i = 1; i < colCount; i++) {
                            _oldAvailableTable.setColWidth(i, colWidth);
                        }
                    }
                    _oldAvailableModel.removeAllRows();
                    _populateData(_oldAvailableModel);
                    break;
                }
            }
            updateUI();
        }
    }

    /**
     * Makes the filtered base model test every node again against its filters. The base model must
     * be a DefaultCoreFilteredTreeModel, as setObjectsWire also assumes.
     */
    public void updateFilterModel() {
        DefaultCoreFilteredTreeModel fmod = (DefaultCoreFilteredTreeModel) this
                .getSelectionPanel().getTreeTableModel().getBaseModel();
        fmod.retestNodes();
    }

    /**
     * Three blank headers act as placeholders until setHeader supplies real ones.
     */
    private void _initselectedTable() {
        String colName0 = "";
        String colName1 = "";
        String colName2 = "";
        String[] colNames = { colName0, colName1, colName2 };
        _selectedTableModel.setHeader(colNames);
        _selectedTable.setModel(_selectedTableModel);
        _selectedTable.setTableSortable();
    }

    /**
     * In single mode either the tree panel or the selected panel is shown, depending on the folder
     * feature, so the same title is put on both borders.
     */
    public void setAvailableTableTitle(String title) {
        if (theCurrentMode == SINGLE_SELECTION_MODE) {
            this.border4.setTitle(title);
            this.border2.setTitle(title);
        } else {
            this.border4.setTitle(title);
        }
    }

    public void setSelectedTableTitle(String title) {
        this.border2.setTitle(title);
    }

    /**
     * Showing the panel also puts the Add button under the tree. Hiding it switches the tree
     * wiring to single selection for the next call to _initSelectionTreeWire.
     */
    public void setSelectedPanelVisibile(boolean enable) {
        _selectedPanel.setVisible(enable);
        if(enable) {
            _folderTreeTablePanel.add(_addButtonPanel, BorderLayout.SOUTH);
        } else {
            this._isModeSingle = true;
        }
    }

    /**
     * A disabled panel draws the headers and cells of the picker in use, and of the selected
     * table, in gray; an enabled one uses the panel's foreground color.
     */
    public void setEnabled(boolean enable) {
        Color color = (enable) ? this.getForeground() : Color.GRAY;
       
        if(isFolderFeaturePresent()) {
            _folderTreeTablePanel.getTreeTable().setEnabled(enable);
            _folderTreeTablePanel.getTreeTable().getTableHeader().setForeground(
                    color);
            _folderTreeTablePanel.getTreeTable().setForeground(color);
            _cellRenderer.setEnabled(enable);
        } else {
            _oldAvailableTable.setEnabled(enable);
            _oldAvailableTable.setForeground(color);
            _oldAvailableTable.getTableHeader().setForeground(color);
        }

        _selectedTable.setEnabled(enable);
        _selectedTable.setForeground(color);
        _selectedTable.getTableHeader().setForeground(color);
        this._buttonPanel.setEnabled(enable);
    }

    public void setSelectedItems(Vector navObjects) {
        setSelectedItems(navObjects, true);
    }
    
    /**
     * Clears the renderer's selection, but only while the renderer is enabled.
     */
    public void cleanUpSelection() {
      if (_cellRenderer.isEnabled())_cellRenderer.cleanupSelection();
    }
    
    /**
     * Undoes the on-screen selection of one object. Without the folder feature in multiple mode,
     * it unchecks each checkbox row whose object equals navObj; in single mode it does nothing.
     * With the feature, it deselects the renderer row keyed by the lowercase instance name.
     */
    public void resetSelection(INaviObject navObj) {
        if(!isFolderFeaturePresent()) {
            switch(this.theCurrentMode) {
            case MULTIPLE_SELECTION_MODE:
                for(int i = 0; i < _oldAvailableModel.getRowCount(); i++) {
                    Object navObjectAtRow  = getNaviObject(_oldAvailableModel.getItemData(i));
                    if(navObjectAtRow.equals(navObj)) {
                        _oldAvailableModel.updateCell(i,0,new Boolean(false));
                    }
                }
                break;
            case SINGLE_SELECTION_MODE:
            default:
                break;
            }
        } else {
            String name = (navObj.getInstanceName()).toString().toLowerCase();
            _cellRenderer.deSelectRow(name);
        }

    }

    /**
     * Preselects objects. Every call first records them in _origLunList, then takes one of three
     * paths: the single-mode flat table, the multiple-mode checkbox table, or the tree with its
     * node selection listener. fireFlag controls whether selected rows are also added, on the
     * checkbox-table path and on the tree path.
     */
    public void setSelectedItems(Vector navObjects, boolean fireFlag) {
        for (int i = 0; i < navObjects.size(); i++) {
            _origLunList.add(navObjects.get(i));
        }
        if (theCurrentMode == SINGLE_SELECTION_MODE && ! isFolderFeaturePresent()) {

            // With any row already listed, the table is left as it is. Only the first
            // row whose object is in navObjects gets the focus.
            if (_selectedTableModel.getRowCount() > 0) {
                // Selected Items already in Table so don't alter,
                // but set focus to proper Item in table
                _selectedTable.clearSelection();
                int rowCount = _selectedTableModel.getRowCount();
                for (int i = 0; i < rowCount; i++) {
                    if (navObjects.contains(_selectedTableModel.getItemData(i))) {
                        _selectedTable.changeSelection(i, 0, false, false);
                        return;
                    }
                }
            } else {
                // Add selected Item to Table
                if (_filter != null) {
                    Object[] rowData = new Object[_selectedTableModel
                            .getColumnCount()];
                    for (int col = 0; col < _selectedTableModel
                            .getColumnCount(); col++) {
                        rowData[col] = _filter.getValueAt(navObjects.get(0),
                                col);
                    }
                    _selectedTableModel.addRow(rowData, navObjects.get(0));
                }
            }
        } else if (! isFolderFeaturePresent() && theCurrentMode == MULTIPLE_SELECTION_MODE) {
            for (int i = 0; i < _oldAvailableModel.getRowCount(); i++) {
                Object navObject = _oldAvailableModel.getItemData(i);
                if(navObjects.contains(navObject)) {
                    // Checks the row. With fireFlag set, the row is also copied into the selected
                    // table directly through _addToSelectedTable, without any listener calls.
                    _oldAvailableModel.updateCell(i, 0, new Boolean(true));
                    if (fireFlag) {
                        _addToSelectedTable((INaviObject) navObject);
                    }
                }
            }
        } else if (_filter != null && _selectionListener != null && fireFlag) {
            for (int i = 0; i < navObjects.size(); i++) {
                _selectionListener.addSelectedNode(navObjects.get(i));
            }
        }
    }

    public void setAvailableTreePanelVisible(boolean visible) {
        _folderTreeTablePanel.setVisible(visible);
    }

    /**
     * Single mode limits the selected table to one row and hides its buttons and panel. Multiple
     * mode shows both and adds the Add button. Any other value is only stored. Call this before
     * setObjectsWire so the tree gets the matching listener.
     */
    public void setSelectionMode(int mode) {
        theCurrentMode = mode;
        if (mode == SINGLE_SELECTION_MODE) {
            _selectedTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            _buttonPanel.setVisible(false);
            setSelectedPanelVisibile(false);
        } else if (mode == MULTIPLE_SELECTION_MODE) {
            setSelectedPanelVisibile(true);
            _buttonPanel.setVisible(true);
        }
    }

    public FolderTreeTableModel getSelectionTreeTableModel() {
        return _availableTreeTableModel;
    }

    public JNfxTableModel getSelectedItemsTableModel() {
        return _selectedTableModel;
    }

    public FolderTreeTablePanel getTreeTablePanel() {
        return _folderTreeTablePanel;
    }

    public JNfxTreeTable getSelectionTreetable() {
        return _folderTreeTablePanel.getTreeTable();
    }

    public JNfxTable getSelectedItemsTable() {
        return _selectedTable;
    }

    public CellRenderer getCellRender() {
        return _cellRenderer;
    }

    /**
     * Returns null when nothing is selected. Multiple mode turns every row of the selected table
     * into an object. Single mode uses, in order: the only row of the selected table, the last
     * selected tree leaf when the folder feature is present, or the selected row of the selected
     * table. Items of other types are dropped.
     */
    public Vector<INaviObject> getSelectedItems() {
        Vector navObjects = null;
        if (theCurrentMode == MULTIPLE_SELECTION_MODE) {
            if ((_selectedTableModel != null) && (_selectedTableModel.getRowCount() > 0)) {
                int rowCount = _selectedTableModel.getRowCount();
                navObjects = new Vector(rowCount);
                for (int i = 0; i < rowCount; i++) {
                    Object item = _selectedTableModel.getItemData(i);
                    // Rows may hold the object itself or an ExtendedUserObject wrapping a
                    // CIMInstanceName. The wrapped name is resolved through ObjectPool, so callers
                    // always get INaviObject values.
                    if (item instanceof INaviObject) {
                        navObjects.add((INaviObject) item);
                    } else if (item instanceof ExtendedUserObject) {
                        Object obj = ((ExtendedUserObject) item).getObject();
                        if (obj instanceof CIMInstanceName) {
                            CIMInstanceName name = (CIMInstanceName) obj;
                            navObjects.add(ObjectPool.getInstance()
                                    .getOrCreateObject(name));
                        }
                    }
                }
            }
        } else {
            // Exactly one row means the choice is already made. With two or more rows, the code
            // below falls through to the tree or to the highlighted row.
            if ((_selectedTableModel != null)
                    && (_selectedTableModel.getRowCount() == 1)) {
                navObjects = new Vector(3);
                Object item = _selectedTableModel.getItemData(0);
                if (item instanceof INaviObject) {
                    navObjects.add((INaviObject) item);
                } else if (item instanceof ExtendedUserObject) {
                    Object obj = ((ExtendedUserObject) item).getObject();
                    if (obj instanceof CIMInstanceName) {
                        CIMInstanceName name = (CIMInstanceName) obj;
                        navObjects.add(ObjectPool.getInstance()
                                .getOrCreateObject(name));
                    }
                }
            } else if (isFolderFeaturePresent()) {
                Object item = _folderTreeTablePanel.getTreeTable().getTree()
                        .getLastSelectedPathComponent();
                
                MoreModelTreeNode selection = (MoreModelTreeNode) item;
                // Folders are not a selection; only a leaf yields a result. The user object of a
                // leaf is expected to wrap a CIMInstanceName, since it is cast without a check.
                if ((selection != null) && selection.isLeaf()) {
                    navObjects = new Vector(2);
                    if (selection.getCoreTreeNode().getUserObject() instanceof ExtendedUserObject) {
                        CIMInstanceName name = (CIMInstanceName) ((ExtendedUserObject) selection
                                .getCoreTreeNode().getUserObject()).getObject();
                        INaviObject naviObj = ObjectPool.getInstance()
                                .getOrCreateObject(name);
                        navObjects.add(naviObj);
                    }
                }
            } else {
                int selectedRow = _selectedTable.getSelectedRow();
                if (selectedRow >= 0) {
                    navObjects = new Vector(3);
                    Object item = _selectedTableModel.getItemData(selectedRow);
                    if (item instanceof INaviObject) {
                        navObjects.add((INaviObject) item);
                    } else if (item instanceof ExtendedUserObject) {
                        Object obj = ((ExtendedUserObject) item).getObject();
                        if (obj instanceof CIMInstanceName) {
                            CIMInstanceName name = (CIMInstanceName) obj;
                            navObjects.add(ObjectPool.getInstance()
                                    .getOrCreateObject(name));
                        }
                    } else if (item instanceof JEV_Object) {
                        navObjects.add(((JEV_Object)item).getNaviObject());
                    }
                }
            }
        }
        return navObjects;
    }

    /**
     * Applies one set of column names to the selected table and to the picker in use, then fires a
     * structure change so the views rebuild their columns. Any exception is logged, not thrown.
     */
    public void setHeader(String[] cols) {
        try {
            if (_selectedTableModel != null) {
                _selectedTableModel.setHeader(cols);
                _selectedTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
                _selectedTableModel.fireTableStructureChanged();
            }
            if(isFolderFeaturePresent() && _folderTreeTablePanel.getTreeTableModel() !=null)  {
                _folderTreeTablePanel.getTreeTableModel().setHeader(cols);
                _folderTreeTablePanel.getTreeTable().setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
                _folderTreeTablePanel.getTreeTable().getModelAdapter().fireTableStructureChanged();        
            }
            else if(theCurrentMode == MULTIPLE_SELECTION_MODE) {
                // The checkbox table needs an extra leading column, so {"Name", "Capacity"}
                // becomes {" ", "Name", "Capacity"}.
                String[] availCols = new String[cols.length + 1];
                availCols[0] = " ";
                int insertCount = 1;
                for (int insert = 0; insert < cols.length; insert++) {
                    availCols[insertCount] = cols[insert];
                    insertCount++;
                }
                if (_oldAvailableModel != null) {
                    _oldAvailableModel.setHeader(availCols);
                    _oldAvailableModel.fireTableStructureChanged();
                }
            }
            
        } catch (Exception e) {
            JNfxLog.ERROR("Error setting header", "FolderSelectionPanel.setHeader");
        }
    }

    /**
     * Main setup entry. It stores the subsystem first, because isFolderFeaturePresent reads it.
     * With the feature it installs the sorted model and adds the filter to the filtered base
     * model. It then rewires the tree, clears the selected table and the renderer selection, and
     * configures the tree. It does not populate; call populateData afterwards.
     */
    public void setObjectsWire(Object subsystemObj,
            DefaultCoreSortedTreeModel model, IViewFilter filter) {
        _subsystemObj = subsystemObj;
        _filter = filter;
        if(isFolderFeaturePresent()) {
            _initBaseModel(model);
            filterModel = (DefaultCoreFilteredTreeModel) _folderTreeTablePanel
                .getTreeTableModel().getBaseModel();
            filterModel.addFilter(filter);
        }
        _availableTreeTableModel = null;
        _initSelectionTreeWire(filter);
        _selectedTableModel.removeAllRows();
        _cellRenderer.cleanupSelection();
       if(isFolderFeaturePresent()) {
        _initTree(_folderTreeTablePanel.getTreeTable().getTree());
       }
    }

    public IViewFilter getViewFilter() {
        return _filter;
    }

    public void setselectableTablePrefferedViewPortSize(Dimension maxSize) {
        Dimension d = maxSize;
        if (!_selectedTable.isVisible()) {
            d = null; // hidden table gets no preferred viewport size
        }
        _selectedTable.setPreferredScrollableViewportSize(d);
    }

    public void setMaxSelectedItems(int max) {
        maxSelectedItems = max;
    }

    public int getMaxSelectedItems() {
        return maxSelectedItems;
    }

    /**
     * Fills a table from the filter's filtered objects. Sorting is turned off while the rows go in
     * and turned back on afterwards. In multiple mode each row gets a leading false checkbox, so
     * with 4 columns the filter's columns 0 to 3 land in rowData[1..4].
     */
    private void _populateData(JNfxTableModel jnfxModel) {
        jnfxModel.setSortEnabled(false);
        if (_inited && ! isFolderFeaturePresent() ) {
            Vector filteredObjects = _filter.getFilteredObjects();
            for (int i = 0; i < filteredObjects.size(); i++) {
                Object obj = filteredObjects.get(i);
                Object[] rowData = null;
                Object rowObj = null;
                int start = 0;
                if(this.theCurrentMode == SINGLE_SELECTION_MODE) {
                    rowData = new Object[jnfxModel.getColumnCount()];
                } else {
                    rowData = new Object[jnfxModel.getColumnCount() + 1];
                    rowData[0] = new Boolean(false);
                    start = 1;
                }
                for (int col = 0; col < jnfxModel.getColumnCount(); col++) {
                    rowData[start] = _filter.getValueAt(obj, col);
                    start++;
                }
                jnfxModel.addRow(rowData, obj);

            }
        }
        jnfxModel.setSortEnabled(true);
        // The sort key skips the checkbox column in multiple mode.
        if(this.theCurrentMode == SINGLE_SELECTION_MODE) {
            jnfxModel.setSortableColumn(0, true);
        } else {
            jnfxModel.setSortableColumn(1, true);
        }
    }

    /**
     * Resolves any row or tree item to an INaviObject. It tries a direct INaviObject first, then
     * the user object of a tree node, then an ExtendedUserObject, then a JEV_Object. It returns
     * null for null and for any other type.
     */
    public static INaviObject getNaviObject(Object obj) {

        INaviObject navObj = null;
        if (obj == null)
            return navObj;
        if (obj instanceof INaviObject) {
            navObj = (INaviObject) obj;
        } else if (obj instanceof ICoreDisplayable) {
            Object displayObj = ((ICoreDisplayable) obj).getCoreTreeNode()
                    .getUserObject();
            if (displayObj instanceof ExtendedUserObject) {
                navObj = _getNaviObject((ExtendedUserObject) displayObj);
            }
        } else if (obj instanceof ExtendedUserObject) {
            navObj = _getNaviObject((ExtendedUserObject) obj);
        } else if (obj instanceof JEV_Object) {
            navObj = ((JEV_Object)obj).getNaviObject();
        }
        return navObj;
    }

    /**
     * Returns the pooled object for a wrapped CIMInstanceName, and null for any other wrapped
     * value.
     */
    private static INaviObject _getNaviObject(ExtendedUserObject obj) {
        Object userObject = obj.getObject();
        if (userObject instanceof CIMInstanceName) {
            CIMInstanceName name = (CIMInstanceName) userObject;
            return ObjectPool.getInstance().getOrCreateObject(name);

        }
        return null;
    }

    /**
     * Recomputed on each call from the current _subsystemObj, with no caching here, so it may give
     * a different answer once the subsystem changes.
     */
    public boolean isFolderFeaturePresent() {
        INaviObject navObj = getNaviObject(_subsystemObj);
        return SubsystemFeatureCacheManager.getInstance()
                .getSubsystemFeatureByName(navObj, "Navi_FolderConfigFeature") != null;
    }

    /**
     * Removes the highlighted rows from the selected table, undoes their selection in the picker
     * and in the renderer's list, then reports one change. The listener can veto each row.
     */
    public void removeButton_actionPerformed(ActionEvent e) {
        int[] rows = _selectedTable.getSelectedRows();
        if (rows != null && rows.length > 0) {
            boolean doFireFlag = true;
            // Goes from the last selected index to the first, so removing a row does not shift
            // rows still to be removed. With rows {1, 3}, row 3 goes first and row 1 is still row
            // 1.
            for (int row = rows.length - 1; row >= 0; row--) {
                INaviObject lun = getNaviObject(_selectedTableModel
                        .getItemData(rows[row]));
                if (lun != null) {
                    if (_changeListener != null) {
                        // A veto stops the loop. Rows already removed stay removed, and fireChange
                        // is not sent.
                        if (!_changeListener
                                .firePreChange(-1)) {
                            return;
                        }
                        // removing an originally selected LUN is announced once
                        if (doFireFlag && _origLunList.contains(lun)) {
                            doFireFlag = false;
                            if (!_changeListener
                                    .firePreChange(3)) {
                                return;
                            }
                        }
                    }

                    _selectedTableModel.removeRow(rows[row]);
                    resetSelection(lun);
                    // This is the vector shared with _selectedLUNs, so the removed name can be
                    // added again through the Add button.
                    Vector vector = _cellRenderer.getselectedRows();
                    if (vector.contains(lun.getInstanceName())) {
                        vector.remove(lun.getInstanceName());
                    }
                    if (isFolderFeaturePresent()) {
                        _folderTreeTablePanel.getTreeTable().getModelAdapter()
                            .fireTableDataChanged();
                    } else {
                        _oldAvailableModel.fireTableDataChanged();
                    }
                }
            }
            if (_changeListener != null) {
                _changeListener.fireChange();
            }
        }
    }

    /**
     * Adds every pending tree path that is still selected and ends in a leaf, skipping names
     * already in _selectedLUNs. A name is recorded only when addSelectedNode was not vetoed. The
     * pending list is then cleared and Add is disabled until a new selection.
     */
    public void addButton_actionPerformed(ActionEvent e) {
        int size = selectedPath.size();
        CIMInstanceName name = null;
        Object obj = null;
        Object[] selPaths = selectedPath.toArray();
        
        for(int count = 0; count < size; count++) {
            TreePath path = (TreePath) selPaths[count];
            // Paths the user has since deselected are skipped, because selectedPath is only
            // cleared here.
            if(!_folderTreeTablePanel.getTreeTable().getTree().isPathSelected(path) || path == null) {
                continue;
            }
            obj = path.getLastPathComponent();
            if (obj instanceof MoreModelTreeNode) {
                MoreModelTreeNode trLunNode = (MoreModelTreeNode) (obj);
                boolean isLeaf = trLunNode.getCoreTreeNode().isLeaf();
                ExtendedUserObject trLunExtObj = (ExtendedUserObject) trLunNode.getUserObject();
                 // Process node if it is a leaf
                if (isLeaf) {
                    if (trLunExtObj instanceof ExtendedUserObject) {
                        Object pssObj = trLunExtObj.getObject();
                        if (pssObj instanceof CIMInstanceName) {
                            name = (CIMInstanceName) pssObj;
                            
                        }
                    }
                    if (_selectedLUNs.contains(name)) {
                        continue;
                    } else {
                        if(addSelectedNode(trLunNode)) {
                            _selectedLUNs.add(name);
                            _folderTreeTablePanel.getTreeTable().updateUI();
                        }
                    }
                }
            }
        }
        selectedPath.clear();
        addButton.setEnabled(false);
    }

    /**
     * With no listener the answer is true, so the change goes ahead.
     */
    private boolean _firePrechangeEvents(int actionType) {
        JNfxSelectionPanelListener listener = getPanelSelectionListener();
        if (listener != null) {
            return listener.firePreChange(actionType);
        }
        return true;
    }

    private void _fireChangeEvents() {
        JNfxSelectionPanelListener listener = getPanelSelectionListener();
        if (listener != null) {
            listener.fireChange();
        }
    }

    /**
     * Appends one row for the object, taking each column from the view filter as a string; null
     * values leave their cells empty. selectedObject must resolve to an INaviObject, which is
     * dereferenced at once. A veto with code 2 returns false and adds nothing. With zero columns
     * no row is added, but the change is still reported and true is returned.
     */
    public boolean addSelectedNode(Object selectedObject) {
        INaviObject navObj = getNaviObject(selectedObject);
        // The Name property is refreshed first so the filter reads its current value for the row.
        navObj.refreshProperties(new String[] { "Name" });
        if (!_firePrechangeEvents(2)) {
            return false;
        }
        IViewFilter filter = this.getViewFilter();
        int colCount = _selectedTableModel.getColumnCount();
        if (colCount != 0) {
            String[] rowData = new String[colCount];
            Object obj = null;
            for (int col = 0; col < colCount; col++) {
                obj = filter.getValueAt(navObj, col);
                if (obj != null) {
                    rowData[col] = obj.toString();
                }
            }
            _selectedTableModel.addRow(rowData, navObj);
        }
            _fireChangeEvents();
        
        return true;
    }

    /**
     * Walks the tree depth-first and returns each node that has a direct child whose CIM name
     * equals lunName, ignoring case. A parent is listed once per matching child, before any
     * matches found deeper in that child. For root, then F1, then leaf L, a name matching L yields
     * [F1]. Every user object in the subtree must wrap a CIMInstanceName.
     */
    public Vector getParentsOfTreeNode(TreeNode root, INaviInstanceName lunName) {
        Vector vector = new Vector();
        DefaultCoreWrappingTreeModel.DefaultCoreWrappingTreeNode master = (DefaultCoreWrappingTreeModel.DefaultCoreWrappingTreeNode) root;
        for (Enumeration en = master.children(); en.hasMoreElements();) {
            DefaultCoreWrappingTreeModel.DefaultCoreWrappingTreeNode node = (DefaultCoreWrappingTreeModel.DefaultCoreWrappingTreeNode) en
                    .nextElement();
            if (((CIMInstanceName) ((ExtendedUserObject) node.getUserObject())
                    .getObject()).toString().equalsIgnoreCase(
                    lunName.toString())) {
                vector.add((master));
            }
            final Vector parentsOfTreeNode = getParentsOfTreeNode(node, lunName);
            for (int i = 0; i < parentsOfTreeNode.size(); i++) {
                vector
                        .add((DefaultCoreWrappingTreeModel.DefaultCoreWrappingTreeNode) parentsOfTreeNode
                                .elementAt(i));
            }

        }
        return vector;
    }

    /**
     * Removes selected-table rows whose data equals the object associated with the tree node.
     */
    public void removeRow(JNfxTreeTableNode node) {
        for (int i = 0; i < _selectedTableModel.getRowCount(); i++) {
            if (node.getAssociatedObj().equals(_selectedTableModel.getItemData(i))) {
                _selectedTableModel.removeRow(i);
            }
        }
    }

    /**
     * Detaches listeners and empties the models, and always allows the close.
     */
    public boolean onClose() {
        _cleanup();
        return true;
    }

    // Methods for JNfxSelectionPanelListener
    public boolean firePreChange(int actionType) {
        return true;
    }

    public void fireChange() {
    }

    /**
     * Reacts only to updates of column 0, the checkbox, in the first changed row. A check adds the
     * object to the selected table unless it is already there; an uncheck removes its rows. With a
     * listener, an add is asked with code 2 and a remove with code 3, and each done change is
     * reported.
     */
    public void tableChanged(TableModelEvent e) {
        if (e.getType() == TableModelEvent.UPDATE && e.getColumn() == 0) {
            boolean isSelected = ((Boolean) _oldAvailableModel.getValueAt(e
                    .getFirstRow(), 0)).booleanValue();
            int colCount = _selectedTableModel.getColumnCount();
            INaviObject navObj = getNaviObject(_oldAvailableModel
                    .getItemData(e.getFirstRow()));
            if (colCount != 0 && navObj != null) {
                if (isSelected) {
                    String[] rowData = new String[colCount];
                    for (int col = 0; col < colCount; col++) {
                        rowData[col] = _filter.getValueAt(navObj, col)
                                .toString();
                    }
                    // Looks for the object already in the selected table, so checking a box twice
                    // adds no duplicate row.
                    boolean found = false;
                    for (int row = 0; row < _selectedTableModel.getRowCount(); row++) {
                        if (_selectedTableModel.getItemData(row) != null
                                && _selectedTableModel.getItemData(row).equals(
                                        navObj)) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        if (_changeListener != null) {
                            boolean proceed = _changeListener
                                    .firePreChange(2);
                            if (proceed) {
                                _selectedTableModel.addRow(rowData, navObj);
                                _changeListener.fireChange();
                            }
                        } else {
                            _selectedTableModel.addRow(rowData, navObj);
                        }
                    }
                } else {
                    for (int row = 0; row < _selectedTableModel.getRowCount(); row++) {
                        if (navObj.equals(_selectedTableModel
                                .getItemData(row))) {
                            if (_changeListener != null) {
                                boolean proceed = _changeListener
                                        .firePreChange(3);
                                if (proceed) {
                                    _selectedTableModel.removeRow(row);
                                    _changeListener.fireChange();
                                }
                            } else {
                                _selectedTableModel.removeRow(row);
                            }
                        }
                    }
                }
            }
        }
    }

    public FolderTreeTablePanel getSelectionPanel() {
        return _folderTreeTablePanel;
    }

    public Vector<Object> getOrigLunList() {
        return _origLunList;
    }

    /**
     * The checkbox table has one more column than the selected table. With 4 columns, filter
     * columns 0 to 2 give the 3 values for the row. No listener is asked or told.
     */
    private void _addToSelectedTable(INaviObject obj) {
        int colCount = _oldAvailableModel.getColumnCount();
        String[] rowData = new String[colCount - 1];
        for (int col = 0; col < colCount - 1; col++) {
            rowData[col] = _filter.getValueAt(obj, col).toString();
        }
        _selectedTableModel.addRow(rowData, obj);

    }

    /**
     * Forwards Remove clicks to the panel.
     */
    class FolderSelectionPanel_removeButton_actionAdapter implements
            ActionListener {
        private FolderSelectionPanel adaptee;

        FolderSelectionPanel_removeButton_actionAdapter(
                FolderSelectionPanel adaptee) {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e) {
            adaptee.removeButton_actionPerformed(e);
        }
    }

    /**
     * Forwards Add clicks to the panel.
     */
    class FolderSelectionPanel_addButton_actionAdapter implements
            ActionListener {
        private FolderSelectionPanel adaptee;

        FolderSelectionPanel_addButton_actionAdapter(FolderSelectionPanel adaptee) {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e) {
            adaptee.addButton_actionPerformed(e);
        }
    }

    /**
     * Adds or removes the default filter on the filtered tree model, only when the folder feature
     * is present. filterModel must already be set by setObjectsWire. The filter is created once
     * and reused, so the contains checks find the same instance and it is never added twice.
     */
    public void setDefaultFilterEnabled(boolean defaultFilterEnabled) {
        if (isFolderFeaturePresent()) {
            Vector filter = filterModel.getFilter();
            _defaultFilterEnabled = defaultFilterEnabled;
            if (_defaultFilterEnabled) {
                if (_defaultfilter == null) {
                    _defaultfilter = new JNfxDefaultFolderSelectionFilter(
                            defaultFilterEnabled);
                }
                if (!filter.contains(_defaultfilter)) {
                    filterModel.addFilter(_defaultfilter);
                }
            } else {
                if (filter.contains(_defaultfilter)) {
                    filterModel.removeFilter(_defaultfilter);
                }
            }
        }
    }

    public void setSelectionPath(TreePath path) {
        _selectionPath = path;
    }

    public TreePath getSelectionPath() {
        return _selectionPath;
    }

    /**
     * Remove is usable only while a row of the selected table is selected.
     */
    private void setRemoveButtonState() {
        if (_selectedTable.getSelectedRow() == -1) {
            removeButton.setEnabled(false);
        } else {
            removeButton.setEnabled(true);
        }
    }

    /**
     * Detaches the tree mouse listener, cleans up the tree panel, and empties both tables. The
     * checkbox model is also detached from this panel and set to null.
     */
    private void _cleanup() {
        if (_selectionListener != null) {
            _folderTreeTablePanel.getTreeTable().removeMouseListener(
                    _selectionListener);
        }
        _folderTreeTablePanel.cleanup();

        if (_oldAvailableModel != null) {
            _oldAvailableModel.removeAllRows();
            _oldAvailableModel.removeTableModelListener(this);
        }

        _oldAvailableModel = null;

        if (_selectedTableModel != null) {
            _selectedTableModel.removeAllRows();
        }
    }

    /**
     * With the folder feature, the filtered tree tests its nodes again. Without it, the table in
     * use for the current mode is emptied and refilled from the filter; other modes do nothing.
     */
    public void reapplyFilter() {
        if(isFolderFeaturePresent()) {
            DefaultCoreFilteredTreeModel fmod = (DefaultCoreFilteredTreeModel) _folderTreeTablePanel
                    .getTreeTableModel().getBaseModel();
            fmod.retestNodes();
        } else {
            switch(this.theCurrentMode) {
            case SINGLE_SELECTION_MODE:
                _selectedTableModel.removeAllRows();
                _populateData(_selectedTableModel);
                break;
            case MULTIPLE_SELECTION_MODE:
                _oldAvailableModel.removeAllRows();
                _populateData(_oldAvailableModel);
                break;
            }
        }
        
    }
    
    /**
     * Installed when _isModeSingle is true. Selecting a leaf reports a change at once, and if the
     * path is still selected it becomes the only pending path.
     */
    private class SingleSelectionListener implements  TreeSelectionListener {
        public void valueChanged(TreeSelectionEvent e) {
            TreePath path = e.getPath();
            boolean isLeaf = false;
            if (path != null) {
                Object obj = path.getLastPathComponent();
                if (obj instanceof MoreModelTreeNode) {
                    MoreModelTreeNode trLunNode = (MoreModelTreeNode) (obj);
                    isLeaf = trLunNode.getCoreTreeNode().isLeaf();
                    JNfxTreeTable parnetTable = _folderTreeTablePanel.getTreeTable();
                    if (isLeaf) {
                        if (_changeListener != null) {
                            _changeListener.fireChange();
                        }
                        if (parnetTable.getTree().isPathSelected(path)) {
                            // When a path is already pending, the table is made to select the
                            // current row alone before the new path replaces the old one, so at
                            // most one path stays pending.
                            if (selectedPath.isEmpty()) {
                                selectedPath.add(path);
                            } else {
                                parnetTable.setColumnSelectionAllowed(false);
                                parnetTable.setRowSelectionAllowed(true);
                                int row = parnetTable.getSelectedRow();
                                parnetTable.setRowSelectionInterval(row, row);
                                parnetTable.addRowSelectionInterval(row, row);
                                selectedPath.clear();
                                selectedPath.add(path);
                            }
                        }
                    }
                }
            }
         }        
    }
    
    /**
     * Installed in multiple mode. Each selected leaf not yet in the selected table is added once
     * to the pending paths and enables Add. A folder, or a leaf already added, disables Add.
     */
    private class MultipleSelectionListener implements  TreeSelectionListener {
        public void valueChanged(TreeSelectionEvent e) {
            TreePath path = e.getPath();
            boolean isLeaf = false;
            Object obj = null;
            if (path != null) {
                obj = path.getLastPathComponent();
                if (obj instanceof MoreModelTreeNode) {
                    MoreModelTreeNode trLunNode = (MoreModelTreeNode) (obj);
                    isLeaf = trLunNode.getCoreTreeNode().isLeaf();
                    if (!isLeaf) {
                        addButton.setEnabled(false);
                        return;
                    }
                    CIMInstanceName name = (CIMInstanceName) ((ExtendedUserObject) trLunNode.getUserObject()).getObject();
                    // Deselection events change nothing here; addButton_actionPerformed checks
                    // again whether each pending path is still selected.
                    if (_folderTreeTablePanel.getTreeTable().getTree().isPathSelected(path)) {
                        if (_selectedLUNs.contains(name)) {
                            addButton.setEnabled(false);
                            return;
                        }  else if (!selectedPath.contains(path)) {
                            selectedPath.add(path);
                        }
                        addButton.setEnabled(true);
                    }
                }
            }
           
        }        
    }

    /**
     * Updates the Remove button only once the selection has settled, ignoring the intermediate
     * events fired while the user is still dragging.
     */
    private class TableSelectionListener implements  ListSelectionListener {
        public void valueChanged(ListSelectionEvent e) {
            if (false == e.getValueIsAdjusting()) {
                setRemoveButtonState();
            }
        }
    }
}
