/*
 * Shows a subsystem's hosts and their initiator entries in a sortable, filterable tree table, with
 * a row of buttons to refresh, inspect, create, group-edit, register and deregister them. The
 * constructor only builds the buttons. ConstructTreeTableModel must then build the model stack,
 * table and renderer, and initializationTreeTable must set headers and column widths and place the
 * table in the scroll pane, in that order, before the tab is usable. Each table selection change
 * runs setInitiatorButtons, which resolves the selected node to an INaviObject through the
 * ObjectPool and enables buttons from its class and its IsDefined and IsLoggedIn properties.
 * Button actions hand work to ConnectivityStatusHelper or open modal dialogs, taking the
 * subsystem, VA feature object and engineering mode from the parent dialog; cleanup releases the
 * renderer, models and selection manager.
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
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.JnfxPopulatedTreeModel;
import com.emc.navisphere.gui.plugins.manager.misc.ConnectivityStatusDialog;
import com.emc.navisphere.gui.plugins.manager.misc.GroupEditHBADialog;
import com.emc.navisphere.gui.plugins.manager.misc.RegisterHBADialog;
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

import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Besides being the panel, the tab listens to the selection manager, receives will-expand events
 * from the inner tree so it can reset the buttons, and receives key events from the table, which
 * it passes to the cell renderer.
 */
public class HostInitiatorTab extends JPanel implements ICoreSelectionChangeListener, TreeWillExpandListener, KeyListener {

    /**
     * Set once in the constructor and used by every button action for the subsystem, the VA
     * feature object, the engineering mode flag and status panel updates.
     */
    private ConnectivityStatusDialog _parentDialog = null;
    /**
     * Performs refresh, info, register and deregister work; its _hostInitiatorID field tells those
     * calls and the parent's status panel which tab is involved.
     */
    private ConnectivityStatusHelper _connectivityHelper = new ConnectivityStatusHelper();
    /**
     * Created in ConstructTreeTableModel; until then it is null, so initializationTreeTable and
     * every selection lookup depend on that call having run.
     */
    private JNfxTreeTable _treeTable = null;
    private JTree _tree = null;
    /**
     * Resource bundle supplying button texts, mnemonics, column headers and the help tag for this
     * tab.
     */
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("ConnectivityStatusRsc");
    private TreeTableCellRenderer _renderer = null;
    /**
     * Built over the core model beneath the wrapping model and shared by the tree table model and
     * the renderer, so both work from one selection.
     */
    private DefaultCoreSelectionManager _selectionMgr = null;
    /**
     * Static, so all instances share one logger reference; each constructor assigns it again.
     */
    private static IFxCoreLogger _logger = null;
    //Model
    private HostInitiatorTreeTableModel _treeTableModel = null;
    /**
     * Passes clicks on "more" nodes and mouse-exit events to the renderer.
     */
    private NodeSelectionListener _mouseListener = new NodeSelectionListener();
    /**
     * Read from the subsystem in ConstructTreeTableModel; when true the table gets an extra
     * Accessible Storage Groups column as the second column, which moves every later column index
     * up by one.
     */
    private boolean _isAccessControlEnabled = false;

    BorderLayout borderLayout1 = new BorderLayout();
    JScrollPane jScrollPane = new JScrollPane();
    JPanel buttonPanel = new JPanel();
    JButton refreshAll = new JButton();
    JButton refresh = new JButton();
    JButton detail = new JButton();
    JButton create = new JButton();
    JButton edit = new JButton();
    JButton register = new JButton();
    JButton deregister = new JButton();
    JPanel LayoutButtonPanel = new JPanel();

    public final String NEW_LINE = System.getProperty("line.separator");


    /**
     * Initialize the HostInitiatorTab.
     *
     * @param parentDialog Reference of a ConnectivityStatusDialog.
     */
    public HostInitiatorTab(ConnectivityStatusDialog parentDialog) {
        super();
        _parentDialog = parentDialog;
        //Initialize logger
        try {
            // The logger is assigned before jbInit so that an exception raised while building the
            // layout can be logged by the catch below.
            _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
            jbInit();
        } catch (Exception ex) {
            // Construction errors are logged, not rethrown, so the tab can exist with a partly
            // built layout.
            _logger.exception(ex);
        }
    }

    /**
     * set the components and layout
     *
     */
    void jbInit() {

        //j add the button panel
        buttonPanel.setLayout(new FlowLayout());
        // Each button takes its label and a mnemonic from the resource bundle; the mnemonic is the
        // first character of its resource string.
        refreshAll.setText(_rscMgr.getString("CONNECTIVITY_STATUS_STR_REFRESHALL_BUTTON_TEXT"));
        refreshAll.setMnemonic(_rscMgr.getString("CONNECTIVITY_STATUS_STR_REFRESHALL_BUTTON_MNEMONIC").charAt(0));

        refresh.setText(_rscMgr.getString("CONNECTIVITY_STATUS_STR_REFRESH_BUTTON_TEXT"));
        refresh.setMnemonic(_rscMgr.getString("CONNECTIVITY_STATUS_STR_REFRESH_BUTTON_MNEMONIC").charAt(0));

        detail.setText(_rscMgr.getString("CONNECTIVITY_STATUS_STR_DETAIL_BUTTON_TEXT"));
        detail.setMnemonic(_rscMgr.getString("CONNECTIVITY_STATUS_STR_INFO_BUTTON_MNEMONIC").charAt(0));

        create.setText(_rscMgr.getString("CONNECTIVITY_STATUS_STR_CREATE_BUTTON_TEXT"));
        create.setMnemonic(_rscMgr.getString("CONNECTIVITY_STATUS_STR_CREATE_BUTTON_MNEMONIC").charAt(0));


        edit.setText(_rscMgr.getString("CONNECTIVITY_STATUS_STR_GROUPEDIT_BUTTON_TEXT"));
        edit.setMnemonic(_rscMgr.getString("CONNECTIVITY_STATUS_STR_GROUPEDIT_BUTTON_MNEMONIC").charAt(0));

        register.setText(_rscMgr.getString("CONNECTIVITY_STATUS_STR_REGISTER_BUTTON_TEXT"));
        register.setMnemonic(_rscMgr.getString("CONNECTIVITY_STATUS_STR_REGISTER_BUTTON_MNEMONIC").charAt(0));

        deregister.setText(_rscMgr.getString("CONNECTIVITY_STATUS_STR_DEREGISTER_BUTTON_TEXT"));
        deregister.setMnemonic(_rscMgr.getString("CONNECTIVITY_STATUS_STR_DEREGISTER_BUTTON_MNEMONIC").charAt(0));

        // Starting state with nothing selected: Create can act without a selection and Refresh All
        // keeps its default enabled state, while the others wait for setInitiatorButtons to enable
        // them.
        detail.setEnabled(false);
        create.setEnabled(true);
        edit.setEnabled(false);
        register.setEnabled(false);
        deregister.setEnabled(false);
        refresh.setEnabled(false);

        // The flow panel sits WEST in a BorderLayout holder, so the buttons stay packed at the
        // left instead of being centred across the full width.
        LayoutButtonPanel.setLayout(new BorderLayout());
        LayoutButtonPanel.add(buttonPanel, BorderLayout.WEST);
        buttonPanel.add(refreshAll);
        buttonPanel.add(refresh);
        buttonPanel.add(detail);
        buttonPanel.add(create);
        buttonPanel.add(edit);
        buttonPanel.add(register);
        buttonPanel.add(deregister);


        // Listeners are attached once here; the buttons outlive any later rebuild of the table
        // model.
        _registerActionListeners();

        //set the background color
        jScrollPane.getViewport().setBackground(Color.WHITE);

        // BorderLayout lets the scroll pane in the centre take all remaining space while the
        // button row keeps its preferred height at the bottom.
        this.setLayout(borderLayout1);
        //j add the scrollpane and button panel
        this.add(jScrollPane, BorderLayout.CENTER);
        this.add(LayoutButtonPanel, BorderLayout.SOUTH);

    }

    /**
     * build the treeTable which will be shown in the scroll Panel in the
     * HostInitiatorTab Panel
     *
     * @param subSystem
     */

    public void ConstructTreeTableModel(INaviObject subSystem) {
        // On any exception the remaining steps are skipped and the error is only logged, so later
        // code sees whichever fields were already assigned.
        try {
            // Classpath resource that defines the tree's node types, plus the package that holds
            // their display builders; the XML model reads both together with the subsystem.
            String xmlFilePath = "/treetable/hostinitiatorSelection/nodes/hostinitiatortreetablenodes.xml";
            String builderPackage = "treetable/hostinitiatorSelection/treetabledisplaybuilders";
            // Per-node child limit for the tree table model, read as a runtime property and 1000
            // when the property is not set.
            int defaultMaxAllowedChildren = JNfxRunEnvironment.getRuntimeProperty("HostInitiatorTabDefaultMaxAllowedChildren", 1000);

            HostTreeTableXMLModel xmlModel = new HostTreeTableXMLModel(subSystem,
                    xmlFilePath, builderPackage);


            JnfxPopulatedTreeModel treeModel = xmlModel.getPopulatedModel();

            //Set Sorter
            DefaultCoreSortedTreeModel sortedModel = new DefaultCoreSortedTreeModel(treeModel);
            DefaultCoreFilteredTreeModel filteredModel = new DefaultCoreFilteredTreeModel(sortedModel);
            // Must be read before the tree table model is created, because the model takes the
            // flag to decide its columns.
            _isAccessControlEnabled = _connectivityHelper.isAccessControlEnabled(subSystem);
            //Construct the Model on the base of XML file.
            _treeTableModel =
                    new HostInitiatorTreeTableModel(filteredModel, defaultMaxAllowedChildren, _isAccessControlEnabled);
            _treeTable = new JNfxTreeTable();
            // The selection manager watches the core model rather than the wrapper; the tab
            // registers as its listener and the model is given the same instance.
            _selectionMgr = new DefaultCoreSelectionManager(_treeTableModel.getCoreModel());
            _selectionMgr.addSelectionListener(this);
            _treeTableModel.setSelectionManager(_selectionMgr);
            // Key and mouse input on the table is routed through this tab and
            // NodeSelectionListener to the renderer created just below.
            _treeTable.addKeyListener(this);
            _treeTable.addMouseListener(_mouseListener);
            // The renderer needs the selection manager, model, table and scroll pane to draw cells
            // and run its search popup.
            _renderer = new TreeTableCellRenderer(_selectionMgr, _treeTableModel, _treeTable,
                    jScrollPane, this.getRootPane());
            _treeTable.setTreeTableCellRenderer(_renderer);
            _treeTable.setModel(_treeTableModel);
            // The inner JTree is kept for row and path lookups in mouse handling, and for the
            // will-expand listener that resets the buttons.
            _tree = _treeTable.getTree();
            _tree.addTreeWillExpandListener(this);

            ICoreIDTreeModel coreModel = _treeTableModel.getCoreModel();
            // The comparator can only be set once the tree table model exists, because that model
            // itself serves as the comparator for the sorted layer.
            sortedModel.setComparator(_treeTableModel);
            // The root is expanded at once so its children are loaded and visible; the root itself
            // is hidden later in initializationTreeTable.
            coreModel.expand((ICoreIDTreeNode) coreModel.getRoot());

        } catch (Exception ex) {
            _logger.exception(ex);
        }
    }

    /**
     * set the header and the width for the treeTable
     *
     */
    public void initializationTreeTable() {
        // Set up HOST_INITIATOR help tag
        JNfxHelp instance = JNfxHelp.getInstance();
        // Help is registered only when a help service instance exists and the tag string is
        // non-empty.
        String helpText = _rscMgr.getString("HOST_INITIATOR_TAB_HELP");
        if (instance != null && helpText.length() > 0)                            // Handle case with no help tag
            instance.registerComponent(this, helpText);

        String[] headerName = null;
        // Header order must match the model's column order: seven columns with access control,
        // where storage groups is second, and six without it.
        if (_isAccessControlEnabled) {
            headerName = new String[]{
                    _rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_INITIATOR"),
                    _rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_ACCESSIBLE_STORAGE_GROUPS"),
                    _rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_REGISTERED"),
                    _rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_LOGGED_IN"),
                    _rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_TARGET"),
                    _rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_TYPE"),
                    _rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_ATTRIBUTE")
            };

            _treeTableModel.setHeader(headerName);
        } else {
            headerName = new String[]{
                    _rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_INITIATOR"),
                    _rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_REGISTERED"),
                    _rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_LOGGED_IN"),
                    _rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_TARGET"),
                    _rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_TYPE"),
                    _rscMgr.getString("CONNECTIVITY_STATUS_STR_COLUMN_HEADER_ATTRIBUTE")
            };
            _treeTableModel.setHeader(headerName);
        }

        // The model is set again after setHeader so the table rebuilds its columns with the new
        // names.
        _treeTable.setModel(_treeTableModel);

        // The table is placed in the viewport here and not in ConstructTreeTableModel, so this
        // method must run after that one.
        jScrollPane.getViewport().add(_treeTable);
        // Single selection matches setInitiatorButtons and the actions, which read only one
        // selection path.
        _treeTable.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
        _treeTable.getSelectionModel().addListSelectionListener(new HostInitiatorListListener());

        // Column widths come from the viewport's current width; before the tab has been laid out
        // Swing reports 0 here and every column gets width 0.
        int allWidth = jScrollPane.getViewport().getWidth();

        // Example with a width of 1000 and access control on: Initiator 370, storage group 130,
        // leftWidth 500, then target 75, type 55, logged in 85, registered 85, attribute 200,
        // which adds up to 1000 again because the five shares sum to 1.0.
        int Initiator = (int) (allWidth * 0.5);
        int storageGroup = 0;
        if (_isAccessControlEnabled) {
            Initiator = (int) (allWidth * 0.37);
            storageGroup = (int) (allWidth * 0.13);
        }
        int leftWidth = (allWidth - Initiator - storageGroup);
        int target = (int) (leftWidth * 0.15);
        int type = (int) (leftWidth * 0.11);
        int LoggedIn = (int) (leftWidth * 0.17);
        int registered = (int) (leftWidth * 0.17);
        int Attribute = (int) (leftWidth * 0.4);
        // The index i rises by one per column, so the optional storage group column moves the
        // later columns along; their order here matches the header arrays.
        int i = 0;
        _treeTable.setColWidth(i++, Initiator);
        if (_isAccessControlEnabled) {
            _treeTable.setColWidth(i++, storageGroup);
        }
        _treeTable.setColWidth(i++, registered);
        _treeTable.setColWidth(i++, LoggedIn);
        _treeTable.setColWidth(i++, target);
        _treeTable.setColWidth(i++, type);
        _treeTable.setColWidth(i++, Attribute);
        _treeTable.setColumnSelectionAllowed(false);
        // The hidden root with root handles shown makes the top-level nodes look like roots that
        // each have their own expand handle.
        _treeTable.getTree().setRootVisible(false);
        _treeTable.getTree().setShowsRootHandles(true);
    }

    /**
     * clean up the treeModel and CoreModel
     *
     */

    public void cleanup() {
        // The renderer is closed only if it was built and still holds a model, and its search
        // popup is hidden before closing.
        if (_renderer != null && _renderer.getModel() != null) {
            _renderer.hideSearchPopup(true);
            _renderer.close();
        }
        // A wrapping model is cleaned up on the calling thread, and then the core model beneath it
        // is cleaned up on a background worker whose done step has nothing to do.
        if (_treeTableModel != null) {
            Object myModel = _treeTableModel;
            if (myModel instanceof ICoreWrappingTreeModel) {
                ((ICoreWrappingTreeModel) myModel).cleanup();
                myModel = ((ICoreWrappingTreeModel) myModel).getCoreModel();
            }
            // The final copy is needed so the anonymous worker can capture the model reference.
            final Object myModel1 = myModel;
            FxCoreSwingWorker backgroundCleanup = new FxCoreSwingWorker() {
                public Object doInBackground() {
                    // Run in background
                    if (myModel1 instanceof ICoreIDTreeModel) {
                        ((ICoreIDTreeModel) myModel1).cleanup();
                    }
                    return null;
                }

                public void done() {
                    // Nothing to do
                }
            };
            backgroundCleanup.execute();
        }
        // The selection manager is released last, after the renderer and models that use it.
        if (_selectionMgr != null) {
            _selectionMgr.cleanup();
        }
    }

    /**
     * Expanding any node resets the buttons to their no-selection state, leaving Refresh All
     * unchanged; a later selection enables them again through setInitiatorButtons.
     */
    public void treeWillExpand(TreeExpansionEvent event) {
        //to deal with the buttons as soon as one node was expanded
        refresh.setEnabled(false);
        detail.setEnabled(false);
        create.setEnabled(true);
        edit.setEnabled(false);
        register.setEnabled(false);
        deregister.setEnabled(false);
    }

    /**
     * Collapse is never vetoed and changes no buttons.
     */
    public void treeWillCollapse(TreeExpansionEvent event) throws ExpandVetoException {
    }

    public void keyTyped(KeyEvent e) {
        // Key events come only from the table registered in ConstructTreeTableModel, which also
        // creates the renderer that handles them.
        _renderer.keyTyped(e);
    }

    public void keyPressed(KeyEvent e) {
        _renderer.keyPressed(e);
    }

    public void keyReleased(KeyEvent e) {
        _renderer.keyReleased(e);
    }

    /**
     * @param path tree path
     */
    public void selectionChanged(TreePath path) {
    }

    /**
     * set the button for the panel: Detail,Refresh,create according to
     * the initiator node which was chosen .and also some buttons should be
     * enable for user
     * the node "server" was chosen
     */
    public void setInitiatorButtons() {
        // With a selection, a target map entry gets Register and Deregister set from its
        // properties and Detail enabled, while a server turns those three off; in both cases
        // Refresh, Refresh All and Edit are enabled. A selected node with no CIM object behind it
        // changes nothing except Create.
        if (_getLastpathObjectInTree() != null) {
            INaviObject naviObj = _getINaviObjectForSelectedTreeNode();
            if (naviObj != null) {
                if (naviObj.classIsA("EV_TargetMapEntry")) {
                    // Register is evaluated first because it loads the object's properties when
                    // none are present, and Deregister reads those properties next.
                    _setRegisterButtonEnable(naviObj);
                    _setDeregisterButtonEnable(naviObj);
                    detail.setEnabled(true);
                } else if (naviObj.classIsA("EV_Server")) {
                    detail.setEnabled(false);
                    register.setEnabled(false);
                    deregister.setEnabled(false);
                }
                refresh.setEnabled(true);
                refreshAll.setEnabled(true);
                edit.setEnabled(true);
            }
            create.setEnabled(true);
        } else {
            // With no selection, only Create and Refresh All stay usable.
            refresh.setEnabled(false);
            detail.setEnabled(false);
            create.setEnabled(true);
            edit.setEnabled(false);
            register.setEnabled(false);
            deregister.setEnabled(false);
            refreshAll.setEnabled(true);
        }

    }

    /**
     * the method can be used to refresh the whole the panel
     *
     */
    private void onRefreshall() {
        // This runs on a worker thread, called from _refreshAllButtonActionPerformed; after the
        // helper refreshes this tab, the parent's status panel is updated and the dialog asks for
        // a repaint and revalidation.
        _connectivityHelper.onRefreshAll(this,
                _connectivityHelper._hostInitiatorID,
                _parentDialog.getSubsystem());

        _parentDialog.updateStatusPanel(_connectivityHelper._hostInitiatorID);
        _parentDialog.repaint();
        _parentDialog.revalidate();
    }

    /**
     * get the selected object
     *
     * @return the selected object
     */
    private Object _getLastpathObjectInTree() {
        // Returns the last node of the tree's selection path, or null when nothing is selected.
        Object pairTreeObj = null;
        TreePath treePath = _treeTable.getTree().getSelectionPath();
        if (treePath != null) {
            pairTreeObj = treePath.getLastPathComponent();
        }
        return pairTreeObj;
    }

    /**
     * Gets the parent INaviObject for server.
     *
     * @return the parent INaviObject for server or null if not found.
     */
    private INaviObject _getParentINaviObject() {
        // Resolves the node above the selection, but only when the selected node is a leaf
        // MoreModelTreeNode whose parent is also one; the parent's CIM name is fetched or created
        // in the ObjectPool, and in every other case the result is null. Register, Edit and Create
        // use it to get the server above a selected target map entry.
        INaviObject naviObj = null;
        Object pairTreeObj = _getLastpathObjectInTree();

        if (pairTreeObj instanceof DefaultCoreMoreTreeModel.MoreModelTreeNode) {
            DefaultCoreMoreTreeModel.MoreModelTreeNode treeNode = (DefaultCoreMoreTreeModel.MoreModelTreeNode) pairTreeObj;
            if (treeNode.isLeaf() && (treeNode.getParent()) instanceof DefaultCoreMoreTreeModel.MoreModelTreeNode) {
                ExtendedUserObject userObj = null;
                CIMInstanceName objectName = null;
                // The cast expects the parent core node's user object to be an ExtendedUserObject.
                userObj = (ExtendedUserObject) ((DefaultCoreMoreTreeModel.MoreModelTreeNode) treeNode.getParent()).getCoreTreeNode().getUserObject();
                Object object = userObj.getObject();
                if (object instanceof CIMInstanceName) {
                    objectName = (CIMInstanceName) object;
                    naviObj = ObjectPool.getInstance().getOrCreateObject(objectName);
                }
            }
        }
        return naviObj;
    }

    /**
     * Gets the iNaviObject for selected tree node.
     *
     * @return the iNaviObject for selected tree node.
     */
    private INaviObject _getINaviObjectForSelectedTreeNode() {
        // Works like _getParentINaviObject but for the selected node itself; a non-leaf node
        // qualifies too, and anything that is not a MoreModelTreeNode or has no CIMInstanceName
        // user object gives null.
        INaviObject naviObj = null;
        Object pairTreeObj = _getLastpathObjectInTree();

        if (pairTreeObj instanceof DefaultCoreMoreTreeModel.MoreModelTreeNode) {
            ExtendedUserObject userObj = null;
            CIMInstanceName objectName = null;
            userObj = (ExtendedUserObject) ((DefaultCoreMoreTreeModel.MoreModelTreeNode) pairTreeObj).getCoreTreeNode().getUserObject();
            Object object = userObj.getObject();
            if (object instanceof CIMInstanceName) {
                objectName = (CIMInstanceName) object;
                naviObj = ObjectPool.getInstance().getOrCreateObject(objectName);
            }
        }
        return naviObj;
    }

    /**
     * setDeregisterButtonEnable
     *
     * @param naviObject INaviObject
     */
    private void _setDeregisterButtonEnable(INaviObject naviObject) {
        try {
            // Deregister is enabled when the entry is defined and either not logged in or the
            // dialog is in engineering mode. For example, defined and logged in enables it only in
            // engineering mode, and an undefined entry always disables it; an exception from
            // reading a property is logged and leaves the button as it was.
            boolean isDefined = naviObject.getPropertyByName("IsDefined").getValue().getAsBool();
            boolean isLoggedIn = naviObject.getPropertyByName("IsLoggedIn").getValue().getAsBool();
            if ((isDefined && !isLoggedIn) ||
                    (isDefined && _parentDialog.getEngineeringMode())) {
                deregister.setEnabled(true);
            } else {
                deregister.setEnabled(false);
            }
        } catch (Exception e) {
            _logger.exception(e);
        }
    }

    /**
     * setRegisterButtonEnable
     *
     * @param naviObject INaviObject
     */
    private void _setRegisterButtonEnable(INaviObject naviObject) {
        try {
            // Properties are loaded only when the object has none yet; these names include
            // IsDefined, which is read just below and again by the deregister check.
            if (naviObject.getProperties() == null || naviObject.getProperties().length <= 0) {
                String[] prop = {"SPPortID", "IsLoggedIn", "IsDefined", "HBAPortWWN", "TargetWWN",
                        "ObjectType", "SPPortType", "PortalGroupID", "VirtualPortID"};
                naviObject.refreshProperties(prop);
            }
            boolean isDefined = naviObject.getPropertyByName("IsDefined").getValue().getAsBool();
            // Register is enabled exactly when the entry is not defined, the opposite of
            // Deregister's IsDefined condition.
            register.setEnabled(!isDefined);
        } catch (Exception e) {
            _logger.exception(e);
        }
    }

    /**
     * Registers the actionListeners of the buttons
     */
    private void _registerActionListeners() {

        // Each button's listener forwards the event to one private handler below.
        register.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                _registerButtonActionPerfromed(event);
            }
        });

        deregister.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                _deregisterButtonActionPerformed(event);
            }
        });

        detail.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                _detailButtonActionPerformed(event);
            }
        });

        refresh.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                _refreshButtonActionPerformed(event);
            }
        });


        refreshAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                _refreshAllButtonActionPerformed(event);
            }
        });

        edit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                _eidtButtonActionPerformed(event);
            }
        });

        create.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                _createButtonActionPerformed(event);
            }
        });

    }

    /**
     * the action for refreshAll-Button
     *
     * @param event
     */
    private void _refreshAllButtonActionPerformed(ActionEvent event) {
        // Refresh All runs in the worker's background step so the event thread is not blocked;
        // done has nothing to add.
        FxCoreSwingWorker longExecutor = new FxCoreSwingWorker("HostInitiatorTab::onRefreshall()") {
            public Object doInBackground() {
                onRefreshall();
                return null;
            }

            public void done() {
            }
        };
        longExecutor.execute();
    }

    /**
     * the action for detail- Button
     *
     * @param event
     */
    private void _detailButtonActionPerformed(ActionEvent event) {
        // Detail acts only for a target map entry; for any other selection, or none, it does
        // nothing.
        INaviObject naviObj = _getINaviObjectForSelectedTreeNode();
        if (naviObj != null && naviObj.classIsA("EV_TargetMapEntry")) {
            _connectivityHelper.onInitiatorInfo(naviObj,
                    _parentDialog.getVAFeture(),
                    _parentDialog.getSubsystem(),
                    _parentDialog.getEngineeringMode());
        }
    }

    /**
     * the action for Refresh-Button
     *
     * @param event
     */
    private void _refreshButtonActionPerformed(ActionEvent event) {
        Object pairTreeObj = _getLastpathObjectInTree();
        // The helper is given the selected node, the model and the access control flag so it can
        // refresh that part of the tree.
        _connectivityHelper.onRefresh(pairTreeObj,
                _treeTableModel, _connectivityHelper._hostInitiatorID, _isAccessControlEnabled);
        // When the lead row is above 1, the row above is selected first so the final
        // setSelectionRow is a real change; for example, lead row 5 selects 4 and then 5, while
        // rows 0 and 1 are just selected again. The buttons are then recomputed for the new state.
        int leadSelectionRow = _treeTable.getTree().getLeadSelectionRow();
        if (leadSelectionRow > 1) {
            _treeTable.getTree().setSelectionRow(leadSelectionRow - 1);
        }
        _treeTable.getTree().setSelectionRow(leadSelectionRow);
        setInitiatorButtons();
    }

    /**
     * the action for Deregister-Button
     *
     * @param event
     */
    private void _deregisterButtonActionPerformed(ActionEvent event) {
        INaviObject naviObj = _getINaviObjectForSelectedTreeNode();
        if (naviObj.classIsA("EV_TargetMapEntry")) {
            Object treePair = _getLastpathObjectInTree();
            // The helper is given this tab and the selected tree node along with the entry before
            // it deregisters.
            _connectivityHelper.setHostInitiatorPanel(this);
            _connectivityHelper.onDeregister(naviObj,
                    _parentDialog.getVAFeture(),
                    _parentDialog.getSubsystem(),
                    treePair,
                    _parentDialog.getEngineeringMode());
        }
    }

    /**
     * the action for Register-Button
     *
     * @param event
     */
    private void _registerButtonActionPerfromed(ActionEvent event) {
        INaviObject naviObj = _getINaviObjectForSelectedTreeNode();
        if (naviObj.classIsA("EV_TargetMapEntry")) {
            // Registering passes both the selected entry and the server above it.
            INaviObject parentNaviObj = _getParentINaviObject();
            _connectivityHelper.onRegister(naviObj,
                    parentNaviObj,
                    _parentDialog.getVAFeture(),
                    _parentDialog.getSubsystem());
        }
    }

    /**
     * the action for Eidt-Button
     *
     * @param event
     */
    private void _eidtButtonActionPerformed(ActionEvent event) {
        // The selected node is read and the group-edit dialog opened when the worker completes.
        // Exceptions are logged rather than propagated.
        FxCoreSwingWorker longExecutor = new FxCoreSwingWorker("HostInitiatorTab::onRefreshall()") {
            public Object doInBackground() {
                // The background step does nothing, so done runs almost at once on the event
                // thread.
                return null;
            }

            public void done() {
                try {
                    INaviObject naviObj = _getINaviObjectForSelectedTreeNode();
                    // For a server the group edit dialog opens on the server alone; for a target
                    // map entry it opens on the server above it plus the entry.
                    if (naviObj.classIsA("EV_Server")) {
                        GroupEditHBADialog dlg = new GroupEditHBADialog(naviObj);
                        dlg.showModalWindow(new INaviObject[]{_parentDialog.getSubsystem()});
                    } else if (naviObj.classIsA("EV_TargetMapEntry")) {
                        INaviObject parentNaviObj = _getParentINaviObject();
                        GroupEditHBADialog dlg = new GroupEditHBADialog(parentNaviObj, naviObj);
                        dlg.showModalWindow(new INaviObject[]{_parentDialog.getSubsystem()});
                    }
                } catch (Exception ex) {
                    _logger.exception(ex);
                }
            }
        };
        longExecutor.execute();
    }

    /**
     * the action for CreateButton
     *
     * @param event
     */
    private void _createButtonActionPerformed(ActionEvent event) {
        try {
            // The selected node is resolved once for the check and again for use; both calls read
            // the same current selection.
            if (_getLastpathObjectInTree() != null && _getINaviObjectForSelectedTreeNode() != null) {
                INaviObject naviObj = _getINaviObjectForSelectedTreeNode();
                // A server is preselected as the host, and a target map entry preselects its
                // parent server. With no selection, or no object behind it, the dialog opens
                // without a preselected host.
                if (naviObj.classIsA("EV_Server")) {
                    // The dialog always receives the VA feature object and the subsystem, whether
                    // or not a host is preselected.
                    RegisterHBADialog dlg = new RegisterHBADialog(true);
                    dlg.setSelectedHost(naviObj);
                    dlg.showModalWindow(new INaviObject[]{_parentDialog.getVAFeture(), _parentDialog.getSubsystem()});
                } else if (naviObj.classIsA("EV_TargetMapEntry")) {
                    INaviObject parentNaviObj = _getParentINaviObject();
                    RegisterHBADialog dlg = new RegisterHBADialog(true);
                    dlg.setSelectedHost(parentNaviObj);
                    dlg.showModalWindow(new INaviObject[]{_parentDialog.getVAFeture(), _parentDialog.getSubsystem()});
                }
            } else {
                RegisterHBADialog dlg = new RegisterHBADialog(true);
                dlg.showModalWindow(new INaviObject[]{_parentDialog.getVAFeture(), _parentDialog.getSubsystem()});
            }

        } catch (Exception ex) {
            _logger.exception(ex);
        }
    }

    //Selection listener
    private class HostInitiatorListListener implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent event) {
            // Every row selection change in the table recomputes which buttons are enabled.
            setInitiatorButtons();
        }
    }

    //Mouse listener
    private class NodeSelectionListener implements MouseListener {
        /**
         * Click mouse will do select action on group node.
         *
         * @param e The MouseEvent.
         */
        public void mouseClicked(MouseEvent e) {
            int selRow = _tree.getRowForLocation(e.getX(), e.getY());
            // The path nearest the click, not only a row directly under it, decides whether the
            // click counts; only paths ending in a MoreTreeNode go to the renderer.
            TreePath selPath = _tree.getClosestPathForLocation(e.getX(), e.getY());
            if (selPath != null && selPath.getLastPathComponent() instanceof DefaultCoreMoreTreeModel.MoreTreeNode) {
                _renderer.mouseClicked(e);
            }
        }

        public void mousePressed(MouseEvent e) {
        }

        public void mouseReleased(MouseEvent e) {
        }

        public void mouseEntered(MouseEvent e) {
        }

        public void mouseExited(MouseEvent e) {
            // Mouse exit is always passed to the renderer, whatever node is under the pointer.
            _renderer.mouseExited(e);
        }
    }
}
