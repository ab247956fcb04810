/*
 * A Swing tab panel that lists initiator entries in a tree table and lets the user refresh them,
 * view details, register or deregister them. The table model is built in layers: an XML-described
 * populated model, then a sorting wrapper, then a filtering wrapper, then a tree table model that
 * caps how many children are shown. The list selection listener reads the selected node's
 * IsDefined and IsLoggedIn properties to enable or disable the buttons, and each button hands its
 * work to a connectivity helper. Callers must run ConstructTreeTableModel before
 * initializationTreeTable and call cleanup when the tab is discarded.
 */
package com.emc.navisphere.gui.plugins.manager.connectivityStatus;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.common.treetable.JNfxTreeTable;
import com.emc.navisphere.gui.common.treetable.TreeTableCellRenderer;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.core.model.ICoreIDTreeModel;
import com.emc.navisphere.gui.core.model.ICoreIDTreeNode;
import com.emc.navisphere.gui.core.tree.DefaultCoreFilteredTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreMoreTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreSortedTreeModel;
import com.emc.navisphere.gui.core.tree.ICoreWrappingTreeModel;
import com.emc.navisphere.gui.core.utilities.DefaultCoreSelectionManager;
import com.emc.navisphere.gui.core.utilities.ExtendedUserObject;
import com.emc.navisphere.gui.core.utilities.ICoreSelectionChangeListener;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.FolderTreeTableXMLModel;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.JnfxPopulatedTreeModel;
import com.emc.navisphere.gui.plugins.manager.misc.ConnectivityStatusDialog;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.tree.TreePath;

/**
 * The core selection callback does nothing here. Key events reach this class only after
 * ConstructTreeTableModel has registered it on the table, by which time the renderer they are
 * forwarded to has been created.
 */
public class SanCopyInitiatorTab extends JPanel implements ICoreSelectionChangeListener, KeyListener {

    /**
     * The dialog supplies the subsystem, the engineering-mode flag and the VA feature flag to the
     * helper calls, and receives status-panel updates after a refresh-all.
     */
    private ConnectivityStatusDialog _parentDialog = null;
    private ConnectivityStatusHelper _connectivityHelper = new ConnectivityStatusHelper();
    private JNfxTreeTable _treeTable = null;
    private JTree _tree = null;
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("ConnectivityStatusRsc");
    /**
     * This value is static, so it is shared by every instance, and each ConstructTreeTableModel
     * call overwrites it from the runtime property.
     */
    protected static int DEFAULT_MAX_CHILDREN = 500;
    private TreeTableCellRenderer _renderer = null;
    private DefaultCoreSelectionManager _selectionMgr = null;
    /**
     * The logger is static but is reassigned by every constructor call.
     */
    private static IFxCoreLogger _logger = null;
    /**
     * This field stays null until ConstructTreeTableModel runs, and initializationTreeTable,
     * refresh and cleanup all read it.
     */
    private SanCopyInitiatorTreeTableModel _treeTableModel = null;

    private NodeSelectionListener _mouseListener = new NodeSelectionListener();
    /**
     * This flag selects between the seven-column layout and the six-column layout in
     * initializationTreeTable.
     */
    private boolean _isAccessControlEnabled = false;
    /**
     * This flag is set at the start of ConstructTreeTableModel, so it reads true even if the
     * construction that follows throws.
     */
    private boolean _bPopulated = false;

    BorderLayout borderLayout1 = new BorderLayout();
    JScrollPane jScrollPane = new JScrollPane();
    JPanel buttonPanel = new JPanel();
    JButton refreshAll = new JButton();
    JButton refresh = new JButton();
    JButton detail = new JButton();
    JButton register = new JButton();
    JButton deregister = new JButton();
    JPanel LayoutButtonPanel = new JPanel();
    public final String NEW_LINE = System.getProperty("line.separator");

    public SanCopyInitiatorTab(ConnectivityStatusDialog parentDialog) {
        _parentDialog = parentDialog;

        // Any exception from building the layout is logged rather than thrown, which leaves a
        // partly built panel.
        try {
            // initialize the logger
            _logger = FxCoreLogManager.getCoreLogger(getClass().getName());

            // Init this manager
            jbInit();
        }
        catch(Exception e) {
            _logger.exception(e);
        }
    }

    /**
     * Labels and mnemonics come from the resource bundle. Each mnemonic is the first character of
     * its resource string, so an empty string throws here, and the constructor catches and logs
     * that.
     */
    void jbInit() {
        buttonPanel.setLayout(new FlowLayout());
        refreshAll.setText(_rscMgr.getString("CONNECTIVITY_STATUS_STR_REFRESHALL_BUTTON_TEXT"));
        refreshAll.setMnemonic(_rscMgr.getString("CONNECTIVITY_STATUS_STR_REFRESHALL_BUTTON_MNEMONIC").charAt(0));
        refresh.setText(_rscMgr.getString("CONNECTIVITY_STATUS_STR_REFRESH_BUTTON_TEXT"));
        refresh.setMnemonic(_rscMgr.getString("CONNECTIVITY_STATUS_STR_REFRESH_BUTTON_MNEMONIC").charAt(0));
        detail.setText(_rscMgr.getString("CONNECTIVITY_STATUS_STR_DETAIL_BUTTON_TEXT"));
        detail.setMnemonic(_rscMgr.getString("CONNECTIVITY_STATUS_STR_INFO_BUTTON_MNEMONIC").charAt(0));
        register.setText(_rscMgr.getString("CONNECTIVITY_STATUS_STR_REGISTER_BUTTON_TEXT"));
        register.setMnemonic(_rscMgr.getString("CONNECTIVITY_STATUS_STR_REGISTER_BUTTON_MNEMONIC").charAt(0));
        deregister.setText(_rscMgr.getString("CONNECTIVITY_STATUS_STR_DEREGISTER_BUTTON_TEXT"));
        deregister.setMnemonic(_rscMgr.getString("CONNECTIVITY_STATUS_STR_DEREGISTER_BUTTON_MNEMONIC").charAt(0));
        // Only Refresh All starts enabled, because the other buttons need a selected row;
        // setInitiatorButtons enables them later.
        detail.setEnabled(false);
        register.setEnabled(false);
        deregister.setEnabled(false);
        refresh.setEnabled(false);
        LayoutButtonPanel.setLayout(new BorderLayout());
        // Placing the flow panel at the west edge of a border layout keeps the buttons
        // left-aligned when the tab is wider than they are.
        LayoutButtonPanel.add(buttonPanel, BorderLayout.WEST);
        buttonPanel.add(refreshAll);
        buttonPanel.add(refresh);
        buttonPanel.add(detail);
        buttonPanel.add(register);
        buttonPanel.add(deregister);
        _registerActionListeners();

        jScrollPane.getViewport().setBackground(Color.WHITE);
        this.setLayout(borderLayout1);
        this.add(jScrollPane, BorderLayout.CENTER);
        this.add(LayoutButtonPanel, BorderLayout.SOUTH);
    }

    /**
     * This runs on a background worker started by the Refresh All button. It refreshes every entry
     * through the helper, then updates the dialog's status panel for the same tab ID.
     */
    private void onRefreshall(){
        _connectivityHelper.onRefreshAll(this, ConnectivityStatusHelper._sanCopyID, _parentDialog.getSubsystem());

        // Update the status panel of the dialog
        _parentDialog.updateStatusPanel(ConnectivityStatusHelper._sanCopyID);
        _parentDialog.repaint();
        _parentDialog.revalidate();

    }
    /**
     * Builds the model chain, the selection manager, the renderer and the listeners, expands the
     * root, and finally records whether access control is on. The selection manager watches the
     * core model beneath the wrappers. The renderer shares that selection manager, the model, the
     * table and the scroll pane. On any exception the error is logged and the fields set so far
     * stay as they are.
     */
    public void ConstructTreeTableModel(INaviObject parentObj){
        try{

            // The tab has already been populated
            _bPopulated = true;

            // Construct the model
            JnfxPopulatedTreeModel model = new FolderTreeTableXMLModel(parentObj, "/treetable/hostinitiatorSelection/nodes/SanCopyInitiatorTreetableNodes.xml",
                    "treetable/hostinitiatorSelection/treetabledisplaybuilders").getPopulatedModel();

            // Wrap the model with a sorting tree model
            DefaultCoreSortedTreeModel sortedModel = new DefaultCoreSortedTreeModel(model);

            // Wrap the model with a filtering tree model
            DefaultCoreFilteredTreeModel filteredModel = new DefaultCoreFilteredTreeModel(sortedModel);

            // Wrap the model with a "more" tree model
            DEFAULT_MAX_CHILDREN = JNfxRunEnvironment.getRuntimeProperty("MoreModelDefaultMaxAllowedChildren",
                    DEFAULT_MAX_CHILDREN);
            // The child cap falls back to its current value when the runtime property is absent.
            // The resulting tree table model is the outermost wrapper over the filtered model.
            _treeTableModel = new SanCopyInitiatorTreeTableModel(filteredModel, DEFAULT_MAX_CHILDREN);

            // Construct the JNfxTreeTable
            _treeTable = new JNfxTreeTable();

            // Construct the selection manager
            _selectionMgr = new DefaultCoreSelectionManager(_treeTableModel.getCoreModel());
            // This tab registers as a selection listener, and the model gets the same manager, so
            // both see one shared selection state.
            _selectionMgr.addSelectionListener(this);
            _treeTableModel.setSelectionManager(_selectionMgr);

            // Create the custom tree cell renderer
            _renderer = new TreeTableCellRenderer(_selectionMgr, _treeTableModel, _treeTable, jScrollPane, getRootPane());
            // The renderer must be set before the model is attached, because the renderer receives
            // the forwarded key and mouse events.
            _treeTable.setTreeTableCellRenderer(_renderer);

            // Hook up the JNfxTreeTable to the model
            _treeTable.setModel(_treeTableModel);
            _tree = _treeTable.getTree();

            // Listeners are added only here, so key and mouse forwarding never happens before the
            // renderer exists.
            _treeTable.addKeyListener(this);
            _treeTable.addMouseListener(_mouseListener);

            ICoreIDTreeModel coreModel = _treeTableModel.getCoreModel();
            // The sorted model uses the outer tree table model as its comparator. That comparator
            // only exists after the whole chain is built, which is why it is set this late.
            sortedModel.setComparator(_treeTableModel);

            // Expand from the root node
            coreModel.expand((ICoreIDTreeNode)coreModel.getRoot());

            // Determine whether access control is enabled
            _isAccessControlEnabled = _connectivityHelper.isAccessControlEnabled(parentObj);
        }
        catch(Exception e){
            _logger.exception(e);
        }
    }

    /**
     * Lets the dialog build this tab's model only once, the first time it is needed.
     */
    public boolean isPopulated() {
        return _bPopulated;
    }

    /**
     * Requires ConstructTreeTableModel to have run first, since it uses the model, the table and
     * the access-control flag. Help is registered only when the help service exists and the help
     * string is non-empty.
     */
    public void initializationTreeTable(){
        // Register the help string for this tab
        JNfxHelp jnfxHelp = JNfxHelp.getInstance();
        String helpString = _rscMgr.getString("SANCOPY_INITIATOR_TAB_HELP");
        if ((jnfxHelp != null) && (helpString.length() > 0)) {
            jnfxHelp.registerComponent(this, helpString);
        }

        // Set the header
        if (_isAccessControlEnabled) {
            // With access control on there are seven columns, and the storage groups column sits
            // second.
            String header[] = {
                    _rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_INITIATOR"),
                    _rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_ACCESSIBLE_STORAGE_GROUPS"),
                    _rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_REGISTERED"),
                    _rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_LOGGED_IN"),
                    _rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_TARGET"),
                    _rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_TYPE"),
                    _rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_ATTRIBUTE"),
            };

            _treeTableModel.setHeader(header);
        }
        else {
            // Without access control there are six columns; the storage groups column is left out.
            String header[] = {
                    _rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_INITIATOR"),
                    _rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_REGISTERED"),
                    _rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_LOGGED_IN"),
                    _rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_TARGET"),
                    _rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_TYPE"),
                    _rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_ATTRIBUTE"),
            };

            _treeTableModel.setHeader(header);
        }

        // The model is set again so the table picks up the header that was just changed.
        _treeTable.setModel(_treeTableModel);
        jScrollPane.getViewport().add(_treeTable);

        _treeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Every change to the row selection re-evaluates which buttons are enabled.
        _treeTable.getSelectionModel().addListSelectionListener(new SanCopyInitiatorListListener());

        // The width is read at call time. If the viewport has not been laid out yet it is 0, and
        // every computed column width becomes 0.
        int totalWidth = jScrollPane.getViewport().getWidth();

        // Set the column widths
        // Allocate 44% to the initiator column
        int pixels = (int) (totalWidth * 0.44);

        int pixelsStorageGroup = 0;
        if (_isAccessControlEnabled) {
            // When access control is enabled, also allocate pixels for the storage group column
            pixels = (int) (totalWidth * 0.3);
            pixelsStorageGroup = (int) (totalWidth * 0.14);
        }
        // Access control splits the same 44% share into 30% and 14%, so the remainder does not
        // change. For example, 1000 pixels gives an initiator column of 440 without access
        // control, or 300 plus 140 with it, and 560 pixels are left either way.
        int allocatedPixels = totalWidth - pixels - pixelsStorageGroup;

        // Split the remaining width among the other columns
        int pixelsTarget = (int) (allocatedPixels * 0.15);
        // The five remaining shares add up to exactly 100% of what is left, and each is truncated.
        // From 560 pixels this gives target 84, type 61, logged in 95, registered 95 and attribute
        // 224, so one pixel is lost to rounding.
        int pixelsType = (int) (allocatedPixels * 0.11);
        int pixelsLoggedIn = (int) (allocatedPixels * 0.17);
        int pixelsRegistered = (int) (allocatedPixels * 0.17);
        int pixelsAttribute = (int) (allocatedPixels * 0.4);
        // The index order must match the header order: initiator, optional storage groups,
        // registered, logged in, target, type, attribute.
        int i = 0;
        _treeTable.setColWidth(i++, pixels);
        if (_isAccessControlEnabled) {
            _treeTable.setColWidth(i++, pixelsStorageGroup);
        }
        _treeTable.setColWidth(i++, pixelsRegistered);
        _treeTable.setColWidth(i++, pixelsLoggedIn);
        _treeTable.setColWidth(i++, pixelsTarget);
        _treeTable.setColWidth(i++, pixelsType);
        _treeTable.setColWidth(i++, pixelsAttribute);

        // Disable column selection (only row selection)
        _treeTable.setColumnSelectionAllowed(false);

        // Hide the root node in the tree
        _treeTable.getTree().setRootVisible(false);

        // Display root node collapse/expansion toggles
        _treeTable.getTree().setShowsRootHandles(true);
    }

    /**
     * Closes the renderer if it still has a model. The wrapping model is cleaned on the calling
     * thread and the core model beneath it on a background worker. The selection manager is
     * cleaned last. Every step is guarded, so this is harmless before the model has been
     * constructed.
     */
    public void cleanup(){
        if( _renderer != null && _renderer.getModel() != null ) {
            _renderer.hideSearchPopup(true);
            _renderer.close();
        }

        if( _treeTableModel != null ) {
            // Cleanup the local tree model (not the core tree model)
            Object model = _treeTableModel;
            if( model instanceof ICoreWrappingTreeModel ){
                ((ICoreWrappingTreeModel)model).cleanup();
                // The core model is unwrapped here so that only the core model, and not the
                // wrapper, goes to the background cleanup.
                model = ((ICoreWrappingTreeModel)model).getCoreModel();
            }

            // Cleanup the core tree model asynchronously
            final Object myModel = model;
            FxCoreSwingWorker thread = new FxCoreSwingWorker(){
                public Object doInBackground() {
                    if(myModel instanceof ICoreIDTreeModel)
                        ((ICoreIDTreeModel)myModel).cleanup();
                    return null;
                }
                public void done() {
                    // Nothing to do

                }
            };
            thread.execute();
        }
        if( _selectionMgr != null ) {
            _selectionMgr.cleanup();
        }

    }

    /**
     * Set the Register and Deregister buttons for this panel
     *
     */
    public void setInitiatorButtons() {

        // Get initiator at end of path
        Object object = _getLastpathObjectInTree();
        if (object != null) {

            // get INaviObject for the selected node
            INaviObject iNaviNode = _getINaviObjectForSelectedTreeNode();

            if (iNaviNode != null) {
                // Based upon the property IsDefined, set the register button
                _setRegisterButtonEnable(iNaviNode);

                // Based upon the properties IsDefined and IsLoggedIn, set the deregister button
                _setDeregisterButtonEnable(iNaviNode);
            }
            else {
                register.setEnabled(false);
                deregister.setEnabled(false);
            }

            detail.setEnabled(true);
            refresh.setEnabled(true);
        }
        else {
            refresh.setEnabled(false);
            detail.setEnabled(false);
            register.setEnabled(false);
            deregister.setEnabled(false);
        }
    }

    /**
     * Called when a node in the tree is selected
     *
     * @param treePath  - The selected node
     */
    public void selectionChanged(TreePath treePath) {
    }

    /////////////////////////////////////////////////////////////
    //implementation for KeyListener support
    /////////////////////////////////////////////////////////////
    public void keyTyped(KeyEvent event){
        // All three key callbacks pass the event straight to the renderer.
        _renderer.keyTyped( event );
    }

    public void keyPressed(KeyEvent event){
        _renderer.keyPressed( event );
    }

    public void keyReleased(KeyEvent event){
        _renderer.keyReleased( event );
    }

    /**
     * Set the Deregister button for this panel
     *
     */
    private void _setDeregisterButtonEnable(INaviObject iNaviNode) {

        try {
            //
            // For the deregister button to be active, the following conditions must be met:
            //     IsDefined == true
            //     IsLoggedIn == false
            //
            // However if engineering mode is enabled:
            //     IsDefined == true
            boolean isDefined = (iNaviNode.getPropertyByName("IsDefined").getValue().getAsBool());
            boolean isLoggedIn = (iNaviNode.getPropertyByName("IsLoggedIn").getValue().getAsBool());
            // Because && binds tighter than ||, this reads as (defined and not logged in) or
            // (defined and engineering mode).
            if (isDefined && !isLoggedIn || isDefined && _parentDialog.getEngineeringMode()) {
                deregister.setEnabled(true);
            }
            else {
                deregister.setEnabled(false);
            }
        }
        catch (Exception e) {
            _logger.exception(e);
        }
    }

    /**
     * Set the Register button for this panel
     *
     */
    private void _setRegisterButtonEnable(INaviObject iNaviNode) {

        // Based upon the property IsDefined determine which button 
        // should be enabled
        try {
            // When no properties are loaded yet, the six named properties are fetched first, so
            // the IsDefined lookup below has something to read.
            if ((iNaviNode.getProperties() == null) || (iNaviNode.getProperties().length <= 0)) {
                String[] propertyNames = new String[]{"SPPortID", "IsLoggedIn", "IsDefined", "HBAPortWWN", "TargetWWN", "ObjectType"};
                iNaviNode.refreshProperties(propertyNames);
            }
            boolean isDefined = (iNaviNode.getPropertyByName("IsDefined").getValue().getAsBool());
            // Register is enabled only for entries that are not yet defined.
            register.setEnabled(!isDefined);
        }
        catch (Exception e) {
            _logger.exception(e);
        }
    }

    /**
     * Get the node at the end of the selection path
     *
     * @return  The last node in the selection path
     */
    private Object _getLastpathObjectInTree() {

        Object object = null;

        TreePath treePath = _treeTable.getTree().getSelectionPath();

        // get the last path object in the tree
        if (treePath != null) {
            object = treePath.getLastPathComponent();
        }

        return object;
    }

    /**
     * Get the INaviObject for the object denoted by the last child in the current path.
     *
     * @return iNaviObject denoted by the lastPathObject.
     */
    private INaviObject _getINaviObjectForSelectedTreeNode() {

        INaviObject iNaviObject = null;

        Object lastPathObjectInTree = _getLastpathObjectInTree();
        if (lastPathObjectInTree instanceof DefaultCoreMoreTreeModel.MoreModelTreeNode) {
            Object userObject = ((DefaultCoreMoreTreeModel.MoreModelTreeNode) lastPathObjectInTree).getCoreTreeNode().getUserObject();
            // This cast requires the core node's user object to be an ExtendedUserObject.
            ExtendedUserObject eUserObj = (ExtendedUserObject) userObject;
            Object userObjId = null;
            userObjId = eUserObj.getObject();

            if (userObjId instanceof CIMInstanceName) {
                // get the naviobject for this guy
                iNaviObject = ObjectPool.getInstance().getOrCreateObject((CIMInstanceName) userObjId);
            }
        }

        return iNaviObject;
    }

    /**
     * Register the action Listeners
     *
     */
    private void _registerActionListeners() {

        register.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                _registerButtonActionPerfromed(e);
            }

        });

        deregister.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _deregisterButtonActionPerformed(e);
            }
        });

        detail.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _detailButtonActionPerformed(e);
            }
        });

        refresh.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _refreshButtonActionPerformed(e);
            }
        });

        refreshAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _refreshAllButtonActionPerformed(e);
            }
        });

    }

    /**
     * Updates the buttons when the table selection changes
     */
    private class SanCopyInitiatorListListener implements ListSelectionListener {

        public void valueChanged(ListSelectionEvent e) {
            setInitiatorButtons();
        }

    }

    private void _refreshAllButtonActionPerformed(ActionEvent e) {
        // Refresh All runs its work on a worker thread rather than on the thread that dispatched
        // the click.
        FxCoreSwingWorker thread = new FxCoreSwingWorker("HostInitiatorTab::onRefreshall()"){

            public Object doInBackground() {

                onRefreshall();

                return null;
            }

            public void done() {
                // Nothing to do
            }
        };

        thread.execute();
    }

    private void _detailButtonActionPerformed(ActionEvent e) {

        // Get the selected host initiator
        INaviObject iNaviNode = _getINaviObjectForSelectedTreeNode();

        // Details are shown only for a selected object of class EV_TargetMapEntry; anything else
        // is ignored.
        if (iNaviNode != null && iNaviNode.classIsA("EV_TargetMapEntry")) {
            _connectivityHelper.onInitiatorInfo(iNaviNode,
                    _parentDialog.getVAFeture(),
                    _parentDialog.getSubsystem(),
                    _parentDialog.getEngineeringMode());
        }
    }

    private void _refreshButtonActionPerformed(ActionEvent e) {

        // Refresh the selected initiator
        Object selectedNodeObj = _getLastpathObjectInTree();
        // The raw tree node is passed along with the model and the access-control flag, so the
        // helper can refresh that row in place.
        _connectivityHelper.onRefresh(selectedNodeObj, _treeTableModel, ConnectivityStatusHelper._sanCopyID, _isAccessControlEnabled);

        // Select the node above the selected one and then re- select the current item.
        // This is necessary as the more node may have changed
        int selectedRow = _treeTable.getTree().getLeadSelectionRow();
        // Moving the selection away and back makes the selection fire again for the refreshed
        // node. For example, row 5 becomes 4 and then 5. Rows 0 and 1 are only reselected in
        // place.
        if (selectedRow > 1) {
            _treeTable.getTree().setSelectionRow(selectedRow - 1);
        }
        _treeTable.getTree().setSelectionRow(selectedRow);

        // In case the properties have changed, update the buttons
        setInitiatorButtons();
    }

    /**
     * Deregisters the selected object when it is of class EV_TargetMapEntry, passing the tree node
     * as well so the helper can update that row.
     */
    private void _deregisterButtonActionPerformed(ActionEvent e) {

        // Get the selected host initiator
        INaviObject iNaviNode = _getINaviObjectForSelectedTreeNode();

        if (iNaviNode.classIsA("EV_TargetMapEntry")) {
            // Get the selected host initiator
            Object selectedNodeObj = _getLastpathObjectInTree();
            _connectivityHelper.onDeregister(iNaviNode,
                    _parentDialog.getVAFeture(),
                    _parentDialog.getSubsystem(),
                    selectedNodeObj,
                    _parentDialog.getEngineeringMode());
        }
    }

    /**
     * Registers the selected object through the helper when it is of class EV_TargetMapEntry.
     */
    private void _registerButtonActionPerfromed(ActionEvent e) {

        // Get the selected host initiator
        INaviObject iNaviNode = _getINaviObjectForSelectedTreeNode();

        if (iNaviNode.classIsA("EV_TargetMapEntry")) {
            _connectivityHelper.onRegister(iNaviNode,
                    null,
                    _parentDialog.getVAFeture(),
                    _parentDialog.getSubsystem());
        }
    }

    /**
     * Forwards clicks on "more" nodes and mouse exits to the renderer
     */
    private class NodeSelectionListener implements MouseListener {

        public void mouseClicked(MouseEvent e) {
            int x = e.getX();
            int y = e.getY();
            TreePath treePath = _tree.getClosestPathForLocation(x, y);
            if( treePath != null ) {
                Object node = treePath.getLastPathComponent();
                if(node instanceof DefaultCoreMoreTreeModel.MoreTreeNode || node instanceof DefaultCoreMoreTreeModel.MoreModelTreeNode) {
                    _renderer.mouseClicked(e);
                }
            }
        }

        public void mousePressed(MouseEvent e) {
        }

        public void mouseReleased(MouseEvent e) {
        }

        public void mouseEntered(MouseEvent e) {
        }

        /**
         * Mouse exits are always forwarded, whatever node is under the pointer.
         */
        public void mouseExited(MouseEvent e) {
            _renderer.mouseExited(e);
        }
    }
}
