/*
 * Builds a LUN property page that lists the servers attached to one LUN in a sorted, filtered tree
 * table. For the selected node it shows the server's IP address, logical device mapping and data
 * store or physical drive, and for leaf nodes it also shows a virtual machine's LUN usages. Each
 * change of table selection refreshes the server panel and the VM table, and storage entries
 * fetched with the LUN's GetStorageEntryForServer method are cached per server. The page is built
 * lazily: the framework sets the LUN, calls onSetActive to register server creation and deletion
 * observers and build the tree, and calls onClose to drop them. A property-change observer is kept
 * on the one server held in _objectServer and is removed before that field moves to another
 * server. The update button polls the chosen server's storage on a background worker and reports
 * the result in a message box.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.base.JNfxTabbedDialog;
import com.emc.navisphere.gui.common.treetable.JNfxTreeTable;
import com.emc.navisphere.gui.common.treetable.TreeTableCellRenderer;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxLiveObjectTable;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.core.model.ICoreIDTreeModel;
import com.emc.navisphere.gui.core.model.ICoreIDTreeNode;
import com.emc.navisphere.gui.core.tree.DefaultCoreFilteredTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreMoreTreeModel.MoreModelTreeNode;
import com.emc.navisphere.gui.core.tree.DefaultCoreSortedTreeModel;
import com.emc.navisphere.gui.core.utilities.DefaultCoreSelectionManager;
import com.emc.navisphere.gui.core.utilities.ExtendedUserObject;
import com.emc.navisphere.gui.core.utilities.ICoreSelectionChangeListener;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.FolderTreeTableXMLModel;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.JnfxPopulatedTreeModel;
import com.emc.navisphere.gui.plugins.utilities.HostPropUtils;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.plugins.utilities.ServerHelperClass;
import com.emc.navisphere.gui.wrappers.JEV_AttachedServer;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;
import com.emc.navisphere.gui.wrappers.JEV_StorageEntry;
import com.emc.navisphere.gui.wrappers.JEV_StorageEntryFactory;
import com.emc.navisphere.gui.wrappers.JNaviSrv_VMComputerSystem;
import com.emc.navisphere.gui.wrappers.JNaviSrv_VMComputerSystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSrv_VMLunUsage;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.TreePath;

/*
 * Panel showing the servers attached to a LUN, their storage entry data and VM usage, and handling
 * updates of the host information.
 */

public class LUServersPanel extends JPanel implements INaviObserver,
        ICoreSelectionChangeListener, KeyListener, TreeExpansionListener {
    /**
     * Both divisors are 1024, so each size is divided by 1024 twice before display: a raw value of
     * 5242880 becomes 5.00.
     */
    private static final int B_PER_MB = 1024;

    private static final int MB_PER_GB = 1024;

    /**
     * Separator between entries in a storage entry's LogicalDriveInfo string; _getHostInfo splits
     * on it, so a value such as "C:, D:" yields two list items.
     */
    private static final String driveDelimeter = ", ";

    /**
     * The LUN whose hosts are shown; set by the constructor or setObject, and the target of every
     * GetStorageEntryForServer call and of the server observers.
     */
    private INaviObject _objectLun = null;

    public JNfxResourceManager _rscMgr = null;

    private JNfxTabbedDialog _objParent = null;

    /**
     * Server currently shown in the details; _obsChange, when not null, is registered on this
     * object, so it must be deregistered before this field is reassigned.
     */
    protected INaviObject _objectServer = null;

    /**
     * Tracks the server creation and deletion observers registered through the batch request, so
     * onClose can drop them together.
     */
    private ObserverManager _observerManager = null;

    /**
     * Batch that carries both server observer requests; it is sent by _initializeControls.
     */
    private BatchObserverRequest _observerRequest = null;

    /**
     * Matched against each incoming event's observer property in update to choose the addition or
     * removal handler.
     */
    private CIMObserverProperty _obsAddition = null;

    private CIMObserverProperty _obsRemoval = null;

    /**
     * Property-change observer registered on _objectServer; it is null whenever none is
     * registered, including after a registration that reports failure.
     */
    private CIMObserverProperty _obsChange = null;

    private CIMObserverProperty _lunObsChange = null;

    /**
     * Storage entry last fetched by _getHostInfo for the selected attached server.
     */
    private INaviObject _objStorageEntry = null;

    private String[] _hostsTableHeaders = null;

    private JNfxTableModel _hostsTableModel = null;

    /**
     * When set by setPiranhaFlag, the update button stays disabled and host details are not
     * fetched on selection.
     */
    private boolean _isPiranha = false;

    /**
     * Set only after _populateControls completes without an exception, so onSetActive builds the
     * page at most once per successful run.
     */
    private boolean _bInitialized = false;

    /**
     * Answer from the last rescan prompt; passed to pollServerStorageOnly by the background
     * update.
     */
    private boolean _bRescan = false;

    BorderLayout borderLayout1 = new BorderLayout();

    JPanel jPanel1 = new JPanel();

    JPanel detailsPanel = new JPanel();

    JPanel hostsPanel = new JPanel();

    Border border1;

    TitledBorder titledBorder1;

    Border border2;

    BorderLayout borderLayout2 = new BorderLayout();

    Border border3;

    /**
     * Title border of the details panel; _setVMTitleBorder replaces it with a new border, and
     * hostsTable_mouseClicked retitles whichever border is current.
     */
    TitledBorder titledBorder2;

    JNfxTable _hostsTable = new JNfxTable(true);

    JLabel jLabelPhysDevName = new JLabel();

    BorderLayout borderLayout9 = new BorderLayout();

    JButton jButtonUpdateHostInfo = new JButton();

    BorderLayout borderLayout10 = new BorderLayout();

    BorderLayout borderLayout5 = new BorderLayout();

    BorderLayout borderLayout4 = new BorderLayout();

    BorderLayout borderLayout3 = new BorderLayout();

    JPanel jPanel9 = new JPanel();

    JList jListLogDeviceName = new JList();

    JPanel jPanel6 = new JPanel();

    JPanel jPanel5 = new JPanel();

    JScrollPane jScrollLogDevices = new JScrollPane();

    JPanel jPanel4 = new JPanel();

    JLabel jLabel1 = new JLabel();

    JPanel jPanel2 = new JPanel();

    JPanel jPanel10 = new JPanel();

    BorderLayout borderLayout6 = new BorderLayout();

    BorderLayout borderLayout7 = new BorderLayout();

    Border border4;

    TitledBorder titledBorder3;

    /**
     * List items for the logical device names; cleared and refilled by _getHostInfo and
     * hostsTable_mouseClicked.
     */
    DefaultListModel listModel = new DefaultListModel();

    /**
     * First attached server of the most recently handled host row; overwritten by both _addHostRow
     * and hostsTable_mouseClicked.
     */
    private INaviObject _objAttachedServer = null;

    private JNfxTreeTable _treeTable = null;

    private TreeTableCellRenderer _render = null;

    /**
     * Top of the tree model chain; it also supplies the sorted model's comparator and holds the
     * column headers.
     */
    private ServerTreeTableModel _nodeModel = null;

    /**
     * Tracks tree selection with this panel as a listener, but selectionChanged does nothing, so
     * selection work happens in vcsListListener.
     */
    private DefaultCoreSelectionManager _selectionMgr = null;

    private JTree _tree = null;

    JScrollPane _jScrollTreeTable = new JScrollPane();

    /**
     * Core model of _nodeModel, used to expand the root right after construction.
     */
    private ICoreIDTreeModel _coreModel;

    private JPanel _hypervisorPanel = new JPanel();

    private TitledBorder _hypervisorTitleBorder;

    private JLabel _hypervIPLabel = new JLabel();

    private JLabel _hypervLogicalDeviceLabel = new JLabel();

    private JLabel _hypervDataStoreLabel = new JLabel();

    private JLabel _hypervIP = new JLabel();

    private JLabel _hypervLogicalDevice = new JLabel();

    private JLabel _hypervDataStore = new JLabel();

    private String[] _vmTableHeaders = null;

    private JNfxTableModel _vmTableModel = null;

    /**
     * Cache of storage entries keyed by server object, shared by the three device getters so one
     * GetStorageEntryForServer call serves all of them; only found entries are stored, so a miss
     * is looked up again next time.
     */
    private Hashtable<INaviObject, JEV_StorageEntry> _vsiStorageEntryHash = new Hashtable<>();

    /**
     * Consulted by _populateVMInfo before it fetches a VM's LUN usages.
     */
    private Hashtable<INaviObject, JNaviSrv_VMLunUsage[]> _vsiVMConfigHash = new Hashtable<>();

    private JNfxTable _vmTable = null;

    private IFxCoreLogger _logger;

    public LUServersPanel(JNfxTabbedDialog parent, INaviObject obj) {
        FxCoreLogManager.getInstance();
        // The logger is fetched before the try block so the catch below can use it even if jbInit
        // fails part way.
        _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
        try {
            _getLogger();
            _objParent = parent;
            _objectLun = obj;
            // Any exception from building the layout is logged and leaves the panel partly built;
            // the constructor does not rethrow.
            jbInit();
        } catch (Exception e) {
            _logger.error("Exception occurred", "LUServersPanel",
                    "LUServersPanel()");
        }
    }

    void jbInit() throws Exception {
        // Builds the fixed layout only: host tree table on top, server panel in the middle and the
        // details panel with the VM table and update button at the bottom. Tree and table contents
        // are filled later by _populateControls.
        _rscMgr = new JNfxResourceManager("LunProperties");

        border1 = BorderFactory.createEtchedBorder(Color.white, new Color(148,
                145, 140));
        titledBorder1 = new TitledBorder(border1, _rscMgr
                .getString("LUNPROPERTY_STR_HOSTPAGE_HOSTINFO"));
        border2 = BorderFactory.createCompoundBorder(titledBorder1, BorderFactory
                .createEmptyBorder(5, 5, 5, 5));
        border3 = BorderFactory.createEtchedBorder(Color.white, new Color(148,
                145, 140));

        String str = _rscMgr.getString("LUNPROPERTY_STR_DRIVE_MAPPING_FMT");
        // The drive mapping title is formatted with an empty argument so the border starts without
        // a host name; hostsTable_mouseClicked fills in the name later.
        MessageFormat form = new MessageFormat(str);

        Object[] data =
          {
            ""
          };

        str = form.format(data);

        titledBorder2 = new TitledBorder(border3, str);

        border4 = BorderFactory.createEtchedBorder(Color.white, new Color(148,
                145, 140));

        // The border on jPanel9 keeps this empty-argument title; _setVMTitleBorder puts the VM's
        // name on the details panel border instead.
        String titleStr = new MessageFormat(
                _rscMgr.getString("LUNPROP_STR_VMTABLE_TITLE")).format(data);
        titledBorder3 = new TitledBorder(border4, titleStr);

        jPanel2.setLayout(borderLayout3);
        jLabel1.setText(_rscMgr.getString("LUNPROPERTY_STR_HOSTPAGE_PHYDEVICE"));
        jPanel4.setLayout(borderLayout4);
        jScrollLogDevices.getViewport().setBackground(Color.white);
        jPanel5.setLayout(borderLayout5);
        jPanel6.setLayout(borderLayout9);
        jPanel9.setLayout(borderLayout10);

        jPanel9.setBorder(titledBorder3);
        jPanel10.setLayout(new BorderLayout());

        detailsPanel.setPreferredSize(new Dimension(5, 165));
        jPanel1.setPreferredSize(new Dimension(5, 165));
        _hypervisorPanel.setPreferredSize(new Dimension(5, 100));

        jPanel9.setPreferredSize(new Dimension(5, 120));

        borderLayout4.setHgap(5);
        borderLayout5.setVgap(5);

        jButtonUpdateHostInfo.setText(_rscMgr
                .getString("LUNPROPERTY_STR_HOSTPAGE_UPDATE"));

        // Takes the first character of the resource string; an empty string would throw here,
        // which the constructor catches and logs.
        jButtonUpdateHostInfo.setMnemonic(_rscMgr.getString(
                "LUNPROPERTY_MNEMONIC_U").charAt(0));
        jButtonUpdateHostInfo.setHorizontalAlignment(4);
        // Starts disabled; it is enabled once a selected host or server is found to have an
        // attached server.
        jButtonUpdateHostInfo.setEnabled(false);

        detailsPanel.setBorder(titledBorder2);
        detailsPanel.setLayout(borderLayout6);
        jPanel1.setBorder(border2);

        jPanel1.setLayout(borderLayout2);
        this.setLayout(borderLayout1);
        this.add(jPanel1, BorderLayout.NORTH);
        this.add(_hypervisorPanel, BorderLayout.CENTER);
        this.add(detailsPanel, BorderLayout.SOUTH);
        jPanel1.add(hostsPanel, BorderLayout.CENTER);
        detailsPanel.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jPanel5, BorderLayout.CENTER);
        jPanel5.add(jPanel6, BorderLayout.SOUTH);
        jPanel6.add(jButtonUpdateHostInfo, BorderLayout.EAST);
        jPanel5.add(jPanel9, BorderLayout.NORTH);

        _jScrollTreeTable.getViewport().setBackground(Color.WHITE);

        // Called with null so the server panel has a title before any server is selected.
        _setHypervisorTitleBorder(null);
        _hypervIPLabel.setText(_rscMgr.getString("LUNPROP_STR_HYPERV_IP"));
        _hypervLogicalDeviceLabel.setText(_rscMgr
                .getString("LUNPROP_STR_HYPERV_LOGICAL"));
        _hypervDataStoreLabel
                .setText(_rscMgr.getString("LUNPROP_STR_PHYSICAL"));
        _hypervisorPanel.setBorder(_hypervisorTitleBorder);
        // Three rows of label and value pairs: IP address, logical device, and data store or
        // physical device.
        _hypervisorPanel.setLayout(new GridLayout(3, 2, 2, 0));

        _hypervisorPanel.add(_hypervIPLabel);
        _hypervisorPanel.add(_hypervIP);
        _hypervisorPanel.add(_hypervLogicalDeviceLabel);
        _hypervisorPanel.add(_hypervLogicalDevice);
        _hypervisorPanel.add(_hypervDataStoreLabel);
        _hypervisorPanel.add(_hypervDataStore);
        UpdateHostButtonListener listener = new UpdateHostButtonListener();
        jButtonUpdateHostInfo.addActionListener(listener);
    }

    private IFxCoreLogger _getLogger() {
        if (_logger == null) {
            FxCoreLogManager.getInstance();
            _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
        }
        return _logger;
    }

    /**
     * Titles the server panel with the server's host name, using the hypervisor format for poll
     * type 1 and the other format for any other poll type or for null. A new border object is
     * built each time rather than retitling the old one, and an error from the server wrapper is
     * logged and leaves the previous border.
     */
    private void _setHypervisorTitleBorder(JEV_Server server) {
        MessageFormat messageFormat = null;
        Object[] params = null;
        try {
            if (server != null) {
                // poll type 1 is a hypervisor-polled server
                if (server.PollType() == 1L) {
                    messageFormat = new MessageFormat(_rscMgr
                            .getString("LUNPROP_STR_HYPERV_PANEL_TITLE"));

                } else {
                    messageFormat = new MessageFormat(_rscMgr
                            .getString("LUNPROP_STR_NOHYPERV_PANEL_TITLE"));
                }
                params = new Object[1];
                params[0] = server.HostName();
            } else {
                messageFormat = new MessageFormat(_rscMgr
                        .getString("LUNPROP_STR_NOHYPERV_PANEL_TITLE"));
                params = new Object[1];
                // With no server the title is formatted with a single space as its argument.
                params[0] = new String(" ");
            }
            String hypervPanelTitle = messageFormat.format(params);
            _hypervisorTitleBorder = new TitledBorder(BorderFactory
                    .createEtchedBorder(Color.white, new Color(148, 145, 140)),
                    hypervPanelTitle);

            _hypervisorPanel.setBorder(_hypervisorTitleBorder);
        } catch (Exception e) {
            _logger
                    .log(FxCoreLevel.ERROR, "_setHypervisorTitleBorder Error",
                            e);
        }
    }

    /**
     * Titles the details panel with the VM's guest server name, falling back to the VM name when
     * the guest name is null or empty, so an empty guest name and a VM name "vm01" give a title
     * built from "vm01". Because titledBorder2 is reassigned, later setTitle calls in
     * hostsTable_mouseClicked act on this new border.
     */
    private void _setVMTitleBorder(JNaviSrv_VMComputerSystem config) {
        MessageFormat messageFormat = null;
        Object[] params = null;
        try {
            messageFormat = new MessageFormat(_rscMgr
                    .getString("LUNPROP_STR_VMTABLE_TITLE"));
            String vmName = config.GuestServerName();
            if (vmName == null || vmName.length() == 0) {
                vmName = config.VMName();
            }
            params = new Object[1];
            params[0] = vmName;
            String detailsPanelTitle = messageFormat.format(params);
            titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(
                    Color.white, new Color(148, 145, 140)), detailsPanelTitle);
            detailsPanel.setBorder(titledBorder2);
        } catch (Exception e) {
            _logger.log(FxCoreLevel.ERROR, "_setVMTitleBorder Error", e);
        }
    }

    /**
     * Builds the tree table's model chain: an XML-described populated model rooted at the LUN,
     * wrapped by a sorted model, then a filtered model, then ServerTreeTableModel. The selection
     * manager and renderer both work on the node model's core model. Any failure is logged and not
     * rethrown.
     */
    private void _constructTreeModel() {
        try {
            JnfxPopulatedTreeModel sourceModel = new FolderTreeTableXMLModel(
                    _objectLun, "/treetable/lunproperties/nodes/"
                            + "lunhoststreetablenodes.xml",
                    "treetable/lunproperties/treetabledisplaybuilders")
                    .getPopulatedModel();
            DefaultCoreSortedTreeModel sortedModel = new DefaultCoreSortedTreeModel(
                    sourceModel);

            DefaultCoreFilteredTreeModel filterModel = new DefaultCoreFilteredTreeModel(
                    sortedModel);

            _nodeModel = new ServerTreeTableModel(filterModel, 0);

            _treeTable = new JNfxTreeTable();

            _selectionMgr = new DefaultCoreSelectionManager(_nodeModel
                    .getCoreModel());
            _selectionMgr.addSelectionListener(this);

            _nodeModel.setSelectionManager(_selectionMgr);

            _render = new TreeTableCellRenderer(_selectionMgr, _nodeModel,
                    _treeTable, _jScrollTreeTable, this.getRootPane());
            _treeTable.setTreeTableCellRenderer(_render);

            _treeTable.setModel(_nodeModel);

            _tree = _treeTable.getTree();

            _treeTable
                    .addMouseListener(new com.emc.navisphere.gui.plugins.manager.misc.LUServersPanel.NodeSelectionListener());

            // Key events on the table reach the renderer through this panel's KeyListener methods.
            _treeTable.addKeyListener(this);

            // Expanding or collapsing a node resets the selection to the first row and refreshes
            // the details; see treeExpanded and treeCollapsed.
            _tree.addTreeExpansionListener(this);

            _coreModel = _nodeModel.getCoreModel();
            // The comparator can only be set once the node model exists, since the node model
            // itself supplies the ordering.
            sortedModel.setComparator(_nodeModel);

            ICoreIDTreeNode root = (ICoreIDTreeNode) _coreModel.getRoot();
            // Expanding the root in the core model makes its children the first visible rows; the
            // root row itself is hidden in _initializeHostsTable.
            _coreModel.expand(root);

        } catch (Exception e) {
            _logger.log(FxCoreLevel.ERROR, "_constructTreeModel Error", e);
        }
    }

    /*
     * This function sets up the host tree table and the VM table.
     */
    private void _initializeHostsTable() {
        // Columns of the host tree table: host name, IP address and operating system.
        _hostsTableHeaders =
          new String[]
            {
                _rscMgr.getString("LUNPROPERTY_STR_HOST"),
                _rscMgr.getString("LUNPROPERTY_STR_HOSTPAGE_IPADDRESS"),
                _rscMgr.getString("LUNPROPERTY_STR_HOSTPAGE_OS")
            };
        _nodeModel.setHeader(_hostsTableHeaders);

        //set the model to tree
        _treeTable.setModel(_nodeModel);

        _jScrollTreeTable.getViewport().add(_treeTable);

        // Single selection keeps _getLastpathObjectInTree and the detail panels tied to one node.
        _treeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // set the tree root visibility to false. This will make the
        // folder hierarchy to not display the name of the folder at
        // root level.
        _treeTable.getTree().setRootVisible(false);
        // Each change of the table's selected row refreshes the server panel and the VM table
        // through vcsListListener.
        _treeTable.getSelectionModel().addListSelectionListener(
                new vcsListListener());
        // Selects the first visible row so the details show a node right away; with the root
        // hidden, that row is a child of the root.
        _tree.setSelectionPath(_treeTable.getTree().getPathForRow(0));
        _treeTable.getTree().setShowsRootHandles(true);
        hostsPanel.setLayout(borderLayout7);

        hostsPanel.add(_jScrollTreeTable, BorderLayout.CENTER);

        // VM table columns; their order must match the five-element rows built in _populateVMInfo.
        _vmTableHeaders =
          new String[]
            {
                _rscMgr.getString("LUNPROP_STR_VMTABLE_NAME"),
                _rscMgr.getString("LUNPROP_STR_VMTABLE_TYPE"),
                _rscMgr.getString("LUNPROP_STR_VMTABLE_DISKMODE"),
                _rscMgr.getString("LUNPROP_STR_VMTABLE_FILESIZE"),
                _rscMgr.getString("LUNPROP_STR_VMTABLE_FILEPATH")
            };

        _vmTableModel = new JNfxTableModel();

        _vmTableModel.setHeader(_vmTableHeaders);

        _vmTable = new JNfxTable();
        _vmTable.setModel(_vmTableModel);
        _vmTable.setTableSortable();

        _vmTable.autoAdjustColumns();

        _vmTable.setEnabled(false);

        jPanel9.add(_vmTable.getComp(), BorderLayout.CENTER);
        // Expands the first row when there is one, so its child nodes are visible; with an empty
        // tree nothing is expanded.
        if (_treeTable.getRowCount() > 0) {
            TreePath path = _treeTable.getTree().getPathForRow(0);
            TreePath vmNodesPath = new TreePath(path.getPath());
            _treeTable.getTree().expandPath(vmNodesPath);
        }

    }

    /**
     * Returns the tree node of the table's selected row, or null when no row is selected, because
     * getSelectedRow then gives -1 and JTree.getPathForRow returns null for a row outside the
     * tree.
     */
    private Object _getLastpathObjectInTree() {
        Object returnObj = null;
        // The node of the table's selected row: the tree's selection path follows the row only
        // after the table's selection listeners (this panel's among them) have run.
        TreePath path = _treeTable.getTree().getPathForRow(_treeTable.getSelectedRow());
        if (path != null) {
            returnObj = path.getLastPathComponent();
        }
        return returnObj;
    }

    /**
     * Resolves the selected node to a managed object: the node's ExtendedUserObject must wrap a
     * CIMInstanceName, which the shared ObjectPool turns into an INaviObject. Any other node type
     * or user object gives null.
     */
    private INaviObject _getObjectForSelectedTreeNode() {
        INaviObject returnObj = null;
        Object modelTreeNode = _getLastpathObjectInTree();
        if (modelTreeNode != null
                && (modelTreeNode instanceof MoreModelTreeNode)) {

            ICoreIDTreeNode coreNode = ((MoreModelTreeNode) modelTreeNode)
                    .getCoreTreeNode();
            Object userObj = coreNode.getUserObject();

            Object moreUOObj = ((ExtendedUserObject) userObj).getObject();
            CIMInstanceName ref = null;
            if (moreUOObj instanceof CIMInstanceName) {
                ref = (CIMInstanceName) moreUOObj;
                returnObj = ObjectPool.getInstance().getOrCreateObject(ref);
            }
        }
        return returnObj;
    }

    /**
     * Same lookup as _getObjectForSelectedTreeNode but for the selected node's parent;
     * _populateHypervisorPanel uses it to move from a VM node to the server node above it. The
     * parent is cast to MoreModelTreeNode, so it must be one.
     */
    private INaviObject _getParentObjectForSelectedTreeNode() {
        INaviObject returnObj = null;
        Object modelTreeNode = _getLastpathObjectInTree();
        if (modelTreeNode != null
                && (modelTreeNode instanceof MoreModelTreeNode)) {

            ICoreIDTreeNode coreNode = ((MoreModelTreeNode) ((MoreModelTreeNode) modelTreeNode)
                    .getParent()).getCoreTreeNode();
            Object userObj = coreNode.getUserObject();

            Object moreUOObj = ((ExtendedUserObject) userObj).getObject();
            CIMInstanceName ref = null;
            if (moreUOObj instanceof CIMInstanceName) {
                ref = (CIMInstanceName) moreUOObj;
                returnObj = ObjectPool.getInstance().getOrCreateObject(ref);
            }
        }
        return returnObj;
    }

    /*
     * This function is used to set the object for which the display is required. It is called before the panel becomes
     * active to set the panel object.
     */
    public void setObject(INaviObject naviObject) {
        // Only replaces the LUN reference; the tree and observers built from the earlier LUN are
        // not rebuilt once the page is initialized.
        _objectLun = naviObject;
    }

    /*
     * This function is called by the framework when this panel is added as a page in the tabbed dialog. It initializes
     * the control only if it had not been initialized(checked by the _bInitialized member ) on invocation of this
     * function.
     */
    public void onSetActive() {
        // Is this panel initialized ?
        if (false == _bInitialized) {
            // _initializeControls runs on every call until _bInitialized is set, so if
            // _populateControls fails, the next activation creates a new observer manager and
            // sends the observer requests again.
            _initializeControls();
            // Set the cursor to WAIT cursor.
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            _populateControls();
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /*
     * This function is called by the framework when this panel is about to be closed. It does any cleanup required while
     * closing of the dialog or the panel.
     */
    public void onClose() {
        // _observerManager is created in _initializeControls, so this expects onSetActive to have
        // run; the manager drops the server creation and deletion observers and
        // _deregisterObserver drops the change observer on the current server.
        _observerManager.deregisterAllObservers();
        _deregisterObserver();
    }

    /*
     * This function is called by the framework on selection of a tree item but this panel is not required to do any
     * processing in this case.
     */
    public void selectionChanged(TreePath path) {
    }

    /*
     * This function is called by the framework when an observed object changes. Here we have registered for server
     * addition, removal events. On addition/removal of a server we just add/remove the host row in its table.
     */
    public void update(INaviObject caller, INaviObject data,
            CIMObserverProperty obsProp) {
        try {
            // Dispatches observer events. Type 1, the change observer on the current server,
            // refreshes the details through hostsTable_mouseClicked; other events need data and,
            // once accepted, an addition adds a host row and a removal drops one. Exceptions are
            // logged and swallowed.
            boolean bHandlingUpdate = false;
            if (caller == null)
                return;

            if (obsProp.getType() == 1) {
                hostsTable_mouseClicked(null);
            } else {
                if (null == data)
                    return;

                // Events from the LUN are accepted only for EV_Server data; events from any other
                // caller are accepted when _isHostForCurrentALU matches the data's IP address.
                if (true == caller.equals(_objectLun)) {
                    if (true == data.classIsA("EV_Server"))
                        bHandlingUpdate = true;
                } else if (true == _isHostForCurrentALU(data))
                    bHandlingUpdate = true;

                if (true == bHandlingUpdate) {
                    // Is it an addition event ?
                    if (true == obsProp.isMatch(_obsAddition))
                        _onServerAdded(data);
                    else if (true == obsProp.isMatch(_obsRemoval)) {
                        // Is it a removal event.
                        _onServerRemoved(data);
                    }
                }
            }

        } catch (Exception e) {
            _logger.error("Exception occurred", "LUServersPanel", "update()");
        }
    }

    /*
     * Key listener implementation
     */
    public void keyTyped(KeyEvent e) {
        // Keyboard events from the tree table are forwarded unchanged to the renderer, which
        // _constructTreeModel creates before this listener is attached.
        _render.keyTyped(e);
    }

    /*
     * Key listener implementation
     */
    public void keyPressed(KeyEvent e) {

        _render.keyPressed(e);
    }

    /*
     * Key listener implementation
     */
    public void keyReleased(KeyEvent e) {
        _render.keyReleased(e);
    }

    public void registerHelp() {
        // Registers the hosts page help topic with the shared help manager; a missing manager or
        // an empty topic string is logged and nothing is registered.
        String helpPage = _rscMgr
                .getString("LUNPROPERTY_HELP_HOSTS_PAGE");

        JNfxHelp helpManager = (JNfxHelp) JNfxLiveObjectTable
                .getObject("JNfxHelpManager");
        if (helpManager == null
                || helpPage.length() == 0)
            _logger.error("Could not initialize help", "LUServersPanel",
                    "registerHelp()");
        else
            helpManager.registerComponent(this, helpPage);

    }

    public void setPiranhaFlag(boolean bPiranha) {
        // Read by _populateControls and hostsTable_mouseClicked, so it affects the page from their
        // next run.
        _isPiranha = bPiranha;
    }

    /*
     * Initializes the controls that needs to be initialized for this panel only.
     */
    private void _initializeControls() {
        // Queues the server creation and deletion observer requests into one batch and sends it
        // with sendInBackground.
        _observerManager = new ObserverManager();

        _observerRequest = new BatchObserverRequest();

        // Register for server addition, removal events.
        _registerServerObserver();

        _observerRequest.sendInBackground();
    }

    /*
     * This function is called when this panel is shown as the page in the tabbed dialog. It is called only the first
     * time for showing the data in the controls.
     */
    private void _populateControls() {
        // _constructTreeModel must run first, since _initializeHostsTable uses the node model,
        // tree table and tree it creates.
        try {
            // Construct the tree model
            _constructTreeModel();
            _initializeHostsTable();

            // When _isPiranha is set the update button is disabled here whatever its earlier
            // state.
            if (_isPiranha)
                jButtonUpdateHostInfo.setEnabled(false);

            _bInitialized = true;
        } catch (Exception e) {
            _logger.error("Exception occurred", "LUServersPanel",
                    "_populateControls()");
        }
    }

    private void _populateHypervisorPanel() {
        // Fills the server panel for the selected node, replacing a NaviSrv_VMwareVMComputerSystem
        // node by its parent server. For poll type 1 it shows the storage entry's logical drive
        // info under the device map label and its device name under the device name label; for any
        // other poll type it shows logical drive info and the physical drive name. With no object
        // for the selection, all three values show the not-available string.
        try {
            INaviObject object = _getObjectForSelectedTreeNode();
            String driveInfo = null;
            if (object != null) {
                if (object.classIsA("NaviSrv_VMwareVMComputerSystem")) {
                    object = _getParentObjectForSelectedTreeNode();
                }
                if (object != null) {
                    // Only a change of server drops the change observer, and it is dropped before
                    // _objectServer moves because _deregisterObserver works on that field.
                    if (!object.equals(_objectServer)) {
                        _deregisterObserver();
                    }
                    _objectServer = object;
                    JEV_Server server = JEV_ServerFactory.Create(object);
                    _setHypervisorTitleBorder(server);

                    // Each getter reads the shared storage entry cache, so after the first lookup
                    // for a server the remaining fields need no further method call.
                    driveInfo = _getLogicalDeviceForServer(server);
                    _hypervLogicalDevice.setText(driveInfo);
                    _hypervIP.setText(server.IPAddress());

                    if (server.PollType() == 1L) {
                        driveInfo = _getDataStoreForServer(server);
                        _hypervDataStore.setText(driveInfo);
                        _hypervDataStoreLabel
                                .setText(_rscMgr
                                        .getString("LUNPROP_STR_HYPERV_DEVNAME"));
                        _hypervLogicalDeviceLabel
                                .setText(_rscMgr
                                        .getString("LUNPROP_STR_HYPERV_DEVMAP"));

                    } else {
                        _hypervDataStoreLabel
                                .setText(_rscMgr
                                        .getString("LUNPROP_STR_PHYSICAL"));
                        _hypervDataStore.setText(_rscMgr
                                .getString("LUNPROP_STR_NA"));
                        driveInfo = _getPhysicalDeviceForServer(server);
                        _hypervDataStore.setText(driveInfo);
                        _hypervLogicalDeviceLabel
                                .setText(_rscMgr
                                        .getString("LUNPROP_STR_HYPERV_LOGICAL"));
                    }
                }
            } else {
                _hypervDataStore.setText(_rscMgr.getString("LUNPROP_STR_NA"));
                _hypervLogicalDevice.setText(_rscMgr
                        .getString("LUNPROP_STR_NA"));
                _hypervIP.setText(_rscMgr.getString("LUNPROP_STR_NA"));
            }
        } catch (Exception e) {
            _logger.log(FxCoreLevel.ERROR, "_populateHypervisorPanel Error", e);
        }
    }

    /**
     * Returns the storage entry's LogicalDriveInfo for the server on this LUN, or the
     * not-available string when there is no entry or the value is null or empty. The entry comes
     * from the cache when present; otherwise it is fetched and cached.
     */
    private String _getLogicalDeviceForServer(JEV_Server server)
            throws Exception {
        String returnStr = _rscMgr.getString("LUNPROP_STR_NA");

        JEV_StorageEntry storageEntry = null;

        if (_vsiStorageEntryHash.size() > 0
                && _vsiStorageEntryHash.containsKey(server.getNaviObject())) {
            storageEntry = _vsiStorageEntryHash.get(server
                    .getNaviObject());
        } else {
            INaviObject entryObj = _getStorageEntryForHostOnLUN(server);
            if (entryObj != null) {
                storageEntry = JEV_StorageEntryFactory.Create(entryObj);
                _vsiStorageEntryHash.put(server.getNaviObject(), storageEntry);
            }
        }

        if (storageEntry != null && storageEntry.LogicalDriveInfo() != null
                && storageEntry.LogicalDriveInfo().length() > 0) {

            returnStr = storageEntry.LogicalDriveInfo();
        }

        return returnStr;
    }

    /**
     * Same lookup as _getLogicalDeviceForServer, returning the entry's DeviceName instead.
     */
    private String _getDataStoreForServer(JEV_Server server) throws Exception {
        String returnStr = _rscMgr.getString("LUNPROP_STR_NA");

        JEV_StorageEntry storageEntry = null;

        if (_vsiStorageEntryHash.containsKey(server.getNaviObject())) {
            storageEntry = _vsiStorageEntryHash.get(server
                    .getNaviObject());
        } else {
            INaviObject entryObj = _getStorageEntryForHostOnLUN(server);
            if (entryObj != null) {
                storageEntry = JEV_StorageEntryFactory.Create(entryObj);
                _vsiStorageEntryHash.put(server.getNaviObject(), storageEntry);
            }
        }

        if (storageEntry != null && storageEntry.DeviceName() != null
                && storageEntry.DeviceName().length() > 0) {

            returnStr = storageEntry.DeviceName();
        }

        return returnStr;
    }

    /**
     * Same lookup as _getLogicalDeviceForServer, returning the entry's PhysicalDriveName instead.
     */
    private String _getPhysicalDeviceForServer(JEV_Server server)
            throws Exception {
        String returnStr = _rscMgr.getString("LUNPROP_STR_NA");

        JEV_StorageEntry storageEntry = null;

        if (_vsiStorageEntryHash.containsKey(server.getNaviObject())) {
            storageEntry = _vsiStorageEntryHash.get(server
                    .getNaviObject());
        } else {
            INaviObject entryObj = _getStorageEntryForHostOnLUN(server);
            if (entryObj != null) {
                storageEntry = JEV_StorageEntryFactory.Create(entryObj);
                _vsiStorageEntryHash.put(server.getNaviObject(), storageEntry);
            }
        }

        if (storageEntry != null && storageEntry.PhysicalDriveName() != null
                && storageEntry.PhysicalDriveName().length() > 0) {

            returnStr = storageEntry.PhysicalDriveName();
        }

        return returnStr;
    }

    /**
     * Calls the LUN's GetStorageEntryForServer method with the server's first attached server and
     * returns the resulting object, or null. As a side effect it disables the update button when
     * the server has no attached servers and enables it when it has one, so the button follows the
     * last server looked up.
     */
    private INaviObject _getStorageEntryForHostOnLUN(JEV_Server server) {
        INaviObject returnObj = null;
        INaviValue returnVal;
        String[] sortByPropertyList = { "" };

        if (server != null) {
            JEV_AttachedServer[] attachServers = server
                    .EV_HasAttachedServer(sortByPropertyList);

            if (attachServers == null || attachServers.length == 0) {
                jButtonUpdateHostInfo.setEnabled(false);
                return returnObj;
            }

            INaviObject attachedServer = attachServers[0].getNaviObject();

            if (attachedServer != null) {
                jButtonUpdateHostInfo.setEnabled(true);
                Param param1 = new Param("attachedServer",
                        attachedServer.getInstanceName());
                INaviActualParameter[] params =
                  {
                    param1
                  };

                ParamArrayList outParams = new ParamArrayList();

                returnVal = _objectLun.executeMethod("GetStorageEntryForServer",
                        params, outParams);

                if (returnVal != null) {
                    try {
                        // A value that cannot be read as an object is logged and treated as no
                        // entry.
                        returnObj = returnVal.getAsObject();
                    } catch (NaviAPIException e) {
                        _logger.error(
                                "Exception occurred while getting storage entry for server", "HostPropStoragePanel",
                                "_getStorageEntryForHostOnLUN()");
                        returnObj = null;
                    }
                }
            }
        }

        return returnObj;
    }

    /*
     * Fills the VM table with the LUN usages of the given VM that refer to the current LUN.
     */
    private void _populateVMInfo(INaviObject serverObj) {
        // Rows are cleared first, so a null VM shows an empty table and a failure part way shows
        // only the rows added so far, never the previous VM's rows.
        _vmTableModel.removeAllRows();
        JNaviSrv_VMLunUsage[] vmConfig = null;
        int j = 0;
        double diskCommittedSpace = 0.0;
        boolean isThinDisk = false;
        DecimalFormat decFormat = new DecimalFormat("0.00");

        try {
            if (serverObj != null) {

                JNaviSrv_VMComputerSystem config = JNaviSrv_VMComputerSystemFactory
                        .Create(serverObj);
                _setVMTitleBorder(config);
                // The cache is checked first; otherwise the VM's LUN usages are fetched with the
                // listed properties.
                if (_vsiVMConfigHash.containsKey(serverObj)) {
                    vmConfig = (_vsiVMConfigHash
                            .get(serverObj));
                } else {
                    String sortByPropertyList[] =
                      {
                            "LunWWNs",
                            "Name",
                            "Type",
                            "FilePath",
                            "DiskTotalCapacity",
                            "DiskCommittedSpace",
                            "DiskMode",
                            "LogicalDrives"
                      };
                    vmConfig = config
                            .NaviSrv_VMHasLunUsage(sortByPropertyList);

                }
                if (vmConfig != null && vmConfig.length > 0) {

                    JEV_LU navLU = JEV_LUFactory.Create(_objectLun);

                    // Only usages for which LUNVMNodeBuilder.vmContainsWWN accepts this LUN's WWN
                    // become rows.
                    for (j = 0; j < vmConfig.length; j++) {
                        if (LUNVMNodeBuilder.vmContainsWWN(navLU.WWN(),
                                vmConfig[j]) == false) {
                            continue;
                        }

                        String vmLunUsageName = vmConfig[j].Name();

                        String vmLunUsageType = HostPropUtils
                                .convertVMEnumtoString(vmConfig[j].Type());

                        String vmLunUsageDiskMode;
                        String vmLunUsageDiskSize;
                        // Types 2, 4 and 5 show disk mode and size, type 3 joins them after its
                        // extra step, and every other type gets the not-available string for both.
                        switch ((int) vmConfig[j].Type()) {

                        case 3:
                            // also shows the committed space, then falls
                            // through to the size formatting below
                            isThinDisk = true;
                            diskCommittedSpace = vmConfig[j]
                                    .DiskCommittedSpace();
                            diskCommittedSpace = diskCommittedSpace / B_PER_MB;
                            diskCommittedSpace = diskCommittedSpace / MB_PER_GB;
                        case 2:
                        case 4:
                        case 5:
                            {
                                vmLunUsageDiskMode = HostPropUtils
                                        .convertDiskModetoString(vmConfig[j]
                                                .DiskMode());
                                double filesize = vmConfig[j]
                                        .DiskTotalCapacity();

                                // Only positive sizes are scaled, so zero shows as 0.00;
                                // 10737418240 divided by 1024 twice shows as 10240.00.
                                if (filesize > 0) {
                                    filesize = filesize / B_PER_MB;
                                    filesize = filesize / MB_PER_GB;
                                }

                                if (isThinDisk == false) {
                                    vmLunUsageDiskSize = decFormat.format(filesize)
                                            + _rscMgr
                                                    .getString("LUNPROP_VM_STR_GIG");
                                } else {
                                    // A total of 2097152 with committed space 1048576 shows as
                                    // "2.00", the unit string, then " (1.00", the unit string and
                                    // ")".
                                    vmLunUsageDiskSize = decFormat.format(filesize)
                                            + _rscMgr
                                                    .getString("LUNPROP_VM_STR_GIG")
                                            + " ("
                                            + decFormat
                                                    .format(diskCommittedSpace)
                                            + _rscMgr
                                                    .getString("LUNPROP_VM_STR_GIG")
                                            + ")";
                                    // Cleared after use so the committed-space suffix does not
                                    // carry over to the next row; diskCommittedSpace is recomputed
                                    // before it is shown again.
                                    isThinDisk = false;
                                }
                                break;
                            }
                        default:
                            vmLunUsageDiskSize = _rscMgr
                                    .getString("LUNPROP_STR_NA");
                            vmLunUsageDiskMode = _rscMgr
                                    .getString("LUNPROP_STR_NA");
                        }

                        // A null or empty path shows the not-available string.
                        String vmLunUsagePath = vmConfig[j].FilePath();
                        if ((vmLunUsagePath == null)
                                || (vmLunUsagePath.length() <= 0)) {
                            vmLunUsagePath = _rscMgr
                                    .getString("LUNPROP_STR_NA");
                        }

                        Object[] run =
                          {
                              vmLunUsageName, vmLunUsageType,
                              vmLunUsageDiskMode, vmLunUsageDiskSize,
                              vmLunUsagePath
                        };
                        _vmTableModel.addRow(run);
                    }

                }
            }
        } catch (Exception e) {
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(getClass().getName()).log(
                    FxCoreLevel.ERROR, "_populateVMInfo Error", e);
        }
    }

    /*
     * This function checks whether the host service is a DMF host service and then whether a row for the host has
     * already been added or not. If neither is the case then it adds a row for the host.
     */
    private void _addEachHost(INaviObject object) throws NaviAPIException {
        // Skips hosts whose IsDMFArrayInitiatorRecord property is true and hosts already in the
        // table, so a repeated addition event does not add a second row.
        boolean bIsDMFArray = false;

        INaviValue value = object.getPropertyByName("IsDMFArrayInitiatorRecord")
                .getValue();
        bIsDMFArray = value.getAsBool();

        if (false == bIsDMFArray && false == _isPageForHostAdded(object)) {
            _addHostRow(object);
        }
    }

    /*
     * This function is called when a host service is added to current ALU. It adds as entry in host table.
     */
    private void _addHostRow(INaviObject object) {
        // IP address and OS start as the unknown string and the host name as empty, so a value
        // that cannot be read still leaves a complete row.
        String szIPaddr = "";
        String szHostName = "";
        String szOS = "";

        try {
            szIPaddr = _rscMgr.getString("LUNPROPERTY_STR_UNKNOWN");
            szOS = _rscMgr.getString("LUNPROPERTY_STR_UNKNOWN");
            INaviValue value = LunUtility.getPropertyValue(object, "IPAddress");

            if (null != value)
                szIPaddr = value.getAsString();

            // Get the EV_HasAttachedServer
            INaviValue[] attServers = object.associators("EV_HasAttachedServer",
                    "", new String[0]);
            INaviObject[] objArrAttachedServers = CIMAPI
                    .NaviValuesToNaviObjects(attServers);

            // Only the first attached server is used for the OS; it is also kept in
            // _objAttachedServer.
            if (null != objArrAttachedServers && objArrAttachedServers.length > 0) {
                _objAttachedServer = objArrAttachedServers[0];
                if (null != _objAttachedServer) {
                    szOS = _getOSInfo(_objAttachedServer);
                }
            }

            value = LunUtility.getPropertyValue(object, "HostName");

            if (null != value) {
                szHostName = value.getAsString();
            }

            // The host object is stored as the row's item data, which _isPageForHostAdded,
            // _onServerRemoved and hostsTable_mouseClicked read back.
            _hostsTableModel.addRow(new Object[]
              {
                    szHostName, szIPaddr, szOS
              }, object);
        } catch (Exception e) {
            _logger.error("Exception occurred", "LUServersPanel",
                    "_addHostRow()");
        }
    }

    /*
     * Displays physical UD name and logical device names that are associated with the host service passed as parameter.
     */
    private void _getHostInfo(INaviObject objectServer) throws NaviAPIException {
        // Shows the physical drive name and the list of logical device names from the LUN's
        // storage entry for the given attached server; without an entry both show the
        // not-available string.
        String szLogDeviceList = "";

        // Get the Storage Entry Object
        _objStorageEntry = _getStorageEntryObject(objectServer);

        if (null == _objStorageEntry) {
            jLabelPhysDevName.setText(_rscMgr
                    .getString("LUNPROPERTY_STR_NA"));
            listModel.clear();
            listModel.add(0, _rscMgr.getString("LUNPROPERTY_STR_NA"));
            jListLogDeviceName.validate();
            return;
        }

        String[] propArr =
          {
            "PhysicalDriveName"
          };
        // Refresh properties so that actual value is fetched
        _objStorageEntry.refreshProperties(propArr);

        INaviValue value = LunUtility.getPropertyValue(_objStorageEntry,
                "PhysicalDriveName");

        if (null != value)
            jLabelPhysDevName.setText(value.getAsString());

        szLogDeviceList = _objStorageEntry
                .getPropertyValueByName("LogicalDriveInfo");

        // A missing or empty logical drive string shows one not-available item instead of an empty
        // list.
        if (null == szLogDeviceList || szLogDeviceList.length() <= 0) {
            listModel.clear();
            listModel.add(0, _rscMgr.getString("LUNPROPERTY_STR_NA"));
            jListLogDeviceName.validate();
            return;
        }

        listModel.clear();

        // Split the logical drive list on the delimiter
        boolean bEndOfString = false;
        int startDelimeter = 0;
        int delimeterIndex = 0;
        int nIndex = 0;
        String szDeviceName = null;
        // Splits on driveDelimeter and skips empty pieces: "C:, D:, , E:" gives C:, D: and E:, and
        // a trailing separator adds nothing. nIndex counts only the pieces kept, so list positions
        // stay contiguous.
        while (false == bEndOfString) {
            delimeterIndex = szLogDeviceList.indexOf(driveDelimeter,
                    startDelimeter);

            if (-1 == delimeterIndex) {
                bEndOfString = true;
                // Set the extracting index to last string.
                delimeterIndex = szLogDeviceList.length();
            }

            szDeviceName = szLogDeviceList.substring(startDelimeter,
                    delimeterIndex);

            if (szDeviceName.length() > 0)
                listModel.add(nIndex++, szDeviceName);

            // Moves past the whole two-character separator so the next piece does not start with a
            // space.
            if (false == bEndOfString)
                startDelimeter = delimeterIndex + driveDelimeter.length();

            jListLogDeviceName.validate();
        }
    }

    /*
     * Gets storage entry with the host service
     */
    private INaviObject _getStorageEntryObject(INaviObject server)
            throws NaviAPIException {
        // Same GetStorageEntryForServer call as _getStorageEntryForHostOnLUN, but the argument is
        // the attached server itself, API errors propagate to the caller and the update button is
        // not touched.
        INaviActualParameter param1 = new Param("attachedServer", server
                .getInstanceName());

        INaviActualParameter params[] =
          {
            param1
          };
        ParamArrayList outParams = new ParamArrayList();

        INaviValue returnVal = _objectLun.executeMethod("GetStorageEntryForServer",
                params, outParams);

        if (null != returnVal) {
            INaviObject obj = returnVal.getAsObject();

            if (null != obj)
                return obj;
        }

        return null;
    }

    /*
     * This function checks whether a row for the host already exists or not. It returns true if it is already there
     * else returns false.
     */
    private boolean _isPageForHostAdded(INaviObject hostObject) {
        // Linear scan comparing each row's item data by equals; an empty table gives false.
        boolean bFound = false;

        for (int nRow = 0; nRow < _hostsTableModel.getRowCount(); nRow++) {
            INaviObject object = (INaviObject) _hostsTableModel
                    .getItemData(nRow);

            if (true == object.equals(hostObject)) {
                bFound = true;
                break;
            }
        }
        return bFound;
    }

    /*
     * This function returns true if passed host Object belongs to current ALU
     */
    private boolean _isHostForCurrentALU(INaviObject hostObject) {
        // Matches by IP address rather than by object: the data is accepted when its IP address
        // string equals that of any EV_HasEVServer associator of the LUN. An exception while
        // reading either address is logged and the next server is tried.
        INaviValue[] value = _objectLun.associators("EV_HasEVServer", "", null);
        INaviObject[] obj = CIMAPI.NaviValuesToNaviObjects(value);
        if (obj != null) {
            for (int i = 0; i < obj.length; i++) {
                INaviObject object = obj[i];

                if (null != object) {
                    JEV_Server server = JEV_ServerFactory.Create(object);
                    JEV_Server server2 = JEV_ServerFactory.Create(hostObject);
                    if (server != null & server2 != null) {
                        try {
                            if (0 == server.IPAddress().compareTo(
                                    server2.IPAddress())) {
                                return true;
                            }
                        } catch (Exception e) {
                            _logger
                                    .error(
                                            "Unable to retrieve servers IP Addresses.",
                                            "LUServersPanel", "isHostForCurrentALU");
                        }
                    }
                }
            }
        }
        return false;
    }

    private void _registerObserver() {

        // Registers a property-change observer on _objectServer and keeps it in _obsChange only
        // while registration reports success; a false result or an error reading it resets the
        // field to null. Does nothing when there is no current server.
        if (_objectServer != null) {
            try {
                // observer type 1: property change of the server
                _obsChange = new CIMObserverProperty(
                        1, null, null, this);
                INaviValue value = _objectServer.registerNetworkObserver(_obsChange);
                try {
                    boolean bSuccess = value.getAsBool();
                    if (bSuccess != true) {
                        _obsChange = null;
                        _logger.error(
                                "Server Change Observer registration failure", "LUServersPanel", "_registerObserver()");
                    }

                } catch (Exception e) {
                    _obsChange = null;
                    _logger
                            .error(
                                    "Exception occurred - Server Change Observer registration failure",
                                    "LUServersPanel", "LUServersPanel()");
                }
            } catch (Exception e) {
                _logger.error(
                        "Exception occurred - Server Change Observer registration failure", "LUServersPanel",
                        "LUServersPanel()");
            }
        }
    }

    private void _deregisterObserver() {
        // Needs both the server and the observer; clearing _obsChange afterwards makes a second
        // call do nothing.
        if (null != _objectServer && _obsChange != null) {
            _objectServer.deregisterNetworkObserver(_obsChange);
            _obsChange = null;
        }
    }

    /*
     * Registers server addition, removal events with the observer. On the server addition/removal, update() function
     * will be called which will take care of addition/removal of the row of that host.
     */
    private void _registerServerObserver() {
        // observer types 5 and 6: server creation and deletion
        ObserverRequest observerReq = new ObserverRequest(_objectLun.getInstanceName(),
                "EV_Server", this, 5, _observerManager);

        ObserverRequest observerReq1 = new ObserverRequest(_objectLun
                .getInstanceName(), "EV_Server", this,
                6, _observerManager);

        // Both requests join the one batch that _initializeControls sends.
        _observerRequest.addRequest(observerReq);
        _observerRequest.addRequest(observerReq1);
    }

    /*
     * This function is called when a server is added to the current ALU. It adds a row for the added server.
     */
    private void _onServerAdded(INaviObject object) throws NaviAPIException {
        _addEachHost(object);
    }

    /**
     * Builds "name version" from the first EV_HasOperatingSystem associator, reading only OSName
     * and OSVersionAsString; name "X" and version "2" give "X 2". Missing properties become empty
     * strings, so an OS with neither gives a single space, and no OS object gives the unknown
     * string.
     */
    private String _getOSInfo(INaviObject serverObj) throws NaviAPIException {
        INaviObject[] subServers = null;
        String returnValue;
        String OSName;
        INaviValue value;

        subServers = CIMAPI.NaviValuesToNaviObjects(serverObj.associators(
                "EV_HasOperatingSystem", "", new String[]
                  {
                        "OSName", "OSVersionAsString"
                }));

        String unknown = _rscMgr.getString("LUNPROPERTY_STR_UNKNOWN");
        returnValue = unknown;
        if (null != subServers && subServers.length > 0) {
            INaviObject os = subServers[0];
            if (os != null) {
                OSName = "";

                value = LunUtility.getPropertyValue(os, "OSName");

                if (null != value) {
                    OSName = value.getAsString();
                }
                String OSVersion = "";

                value = LunUtility
                        .getPropertyValue(os, "OSVersionAsString");

                if (null != value) {
                    OSVersion = value.getAsString();
                }

                returnValue = OSName + " " + OSVersion;
            }

        }

        return returnValue;
    }

    /*
     * This function is called when a server is removed from the current ALU. Here it removes the row for the removed
     * server.
     */
    private void _onServerRemoved(INaviObject object) {
        // The selection is read before the row is removed because removal can shift or clear it.
        // If the removed row was the selected one, row 0 is selected when rows remain and the
        // details are refreshed; removing selected row 2 of 3 selects row 0. Only the first
        // matching row is removed.
        for (int nRow = 0; nRow < _hostsTableModel.getRowCount(); nRow++) {
            INaviObject naviObject = (INaviObject) _hostsTableModel
                    .getItemData(nRow);

            if (true == naviObject.equals(object)) {
                int nSelected = -1;
                int[] arrSelectedRows = _hostsTable.getSelectedRows();

                if (arrSelectedRows.length > 0)
                    nSelected = arrSelectedRows[0];

                _hostsTableModel.removeRow(nRow);

                if (nSelected == nRow) {
                    if (_hostsTable.getRowCount() > 0)
                        _hostsTable.setRowSelectionInterval(0, 0);

                    hostsTable_mouseClicked(null);
                }
                break;
            }
        }
    }

    /*
     * This function is called whenever a row is clicked in the host table. It fetches the physical UD name and logical
     * device names of the LUN associated with the selected host service and sets the drive mapping title.
     */
    void hostsTable_mouseClicked(MouseEvent e) {
        // The wait cursor is reset after the try block, so it is restored even when an exception
        // is logged.
        _objParent.setWaitCursor(true);

        try {
            String szHostOS = "";
            String szHostTransRate = "";

            // deregister host property change observer
            _deregisterObserver();
            // Get INaviObject for selected host
            int[] arrSelectedRows = _hostsTable.getSelectedRows();

            // With no selected row _objectServer is unchanged, so the change observer is simply
            // registered again on the same server below.
            if (arrSelectedRows.length > 0) {
                INaviObject object = (INaviObject) _hostsTableModel
                        .getItemData(arrSelectedRows[0]);
                // _objectServer changes only after the deregistration above, so the old observer
                // is removed from the old server and _registerObserver below attaches to the new
                // one.
                _objectServer = object;

                szHostOS = _rscMgr.getString("LUNPROPERTY_STR_UNKNOWN");

                // The list shows the unknown string until _getHostInfo replaces it.
                listModel.clear();
                listModel
                        .add(0, _rscMgr.getString("LUNPROPERTY_STR_UNKNOWN"));

                jListLogDeviceName.validate();

                // Get the EV_HasAttachedServer
                INaviValue[] attServers = object
                        .associators("EV_HasAttachedServer", "", new String[0]);
                INaviObject[] objArrAttachedServers = CIMAPI
                        .NaviValuesToNaviObjects(attServers);

                if (null != objArrAttachedServers
                        && objArrAttachedServers.length > 0) {

                    _objAttachedServer = objArrAttachedServers[0];
                    // With the Piranha flag set, or no attached server object, host details are
                    // not fetched and the button is disabled.
                    if (null != _objAttachedServer && _isPiranha == false) {
                        // Get the physical UD name and log device names
                        _getHostInfo(_objAttachedServer);
                        jButtonUpdateHostInfo.setEnabled(true);
                    } else {
                        jButtonUpdateHostInfo.setEnabled(false);
                        szHostTransRate = _rscMgr
                                .getString("LUNPROPERTY_STR_UNKNOWN");

                        jListLogDeviceName.setListData(new String[]
                          {
                            _rscMgr.getString("LUNPROPERTY_STR_UNKNOWN")
                          });
                        jListLogDeviceName.validate();
                    }
                }
                // Get the drive info message string and set the title with the
                // host name

                String szMsgFormat = _rscMgr
                        .getString("LUNPROPERTY_STR_DRIVE_MAPPING_FMT");
                MessageFormat messageFormat = new MessageFormat(szMsgFormat);
                Object arr[] =
                  {
                    (String) _hostsTableModel.getValueAt(arrSelectedRows[0], 0)
                  };
                String drvInfoMsg = messageFormat.format(arr);

                // Set the title border with the message retrieved from the
                // resource file
                titledBorder2.setTitle(drvInfoMsg);

            }

            // register host property change observer
            _registerObserver();

        } catch (Exception exp) {
            _logger.error("Exception occurred", "LUServersPanel",
                    "hostsTable_mouseClicked()");
        }

        // Reset the cursor from WAIT state
        _objParent.setWaitCursor(false);
    }

    /**
     * Handles the update button: asks whether to rescan, then runs the host update on a
     * FxCoreSwingWorker with the button disabled until the worker's done step enables it again.
     */
    class UpdateHostButtonListener implements ActionListener {

        public void actionPerformed(ActionEvent actionEvent) {

            if (actionEvent.getSource() == jButtonUpdateHostInfo) {
                ServerHelperClass svrHelper = ServerHelperClass.getInstance();

                // Ask whether to rescan: 64 aborts the update, 1024 requests a rescan
                int rescanChoice = svrHelper.promptForRescan();
                if (rescanChoice == 64) {
                    jButtonUpdateHostInfo.setEnabled(true);
                    return;
                }
                // Any answer other than 64 goes ahead; only 1024 turns the rescan on, so any other
                // value updates without one.
                _bRescan = rescanChoice == 1024;

                // Disabling before the worker starts keeps a second click from starting an
                // overlapping update.
                jButtonUpdateHostInfo.setEnabled(false);
                FxCoreSwingWorker updateHostWorker = new FxCoreSwingWorker() {

                    @Override
                    public Object doInBackground() {
                        _onUpdateHostInfo();
                        return null;
                    }

                    @Override
                    public void done() {
                        revalidate();
                        jButtonUpdateHostInfo.setEnabled(true);
                    }
                };
                updateHostWorker.execute();
            }
        }
    }

    private void _onUpdateHostInfo() {
        // Polls storage for _objectServer through ServerHelperClass and reports the result. A
        // non-empty error string shows an error box, a null or empty one shows success, and the
        // return skips the fallback below. A missing server wrapper or any exception falls through
        // to the no-server error message and the cursor reset.
        String szTitle = _rscMgr
        .getString("LUNPROPERTY_STR_UPDATE_HOST_INFO_TITLE");

        // Set the cursor to WAIT cursor.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        try {
            ServerHelperClass svrHelper = ServerHelperClass.getInstance();

            JEV_Server naviObj = JEV_ServerFactory.Create(_objectServer);

            if (null != naviObj ) {

                setCursor(new Cursor(Cursor.WAIT_CURSOR));

                // _bRescan holds the answer from the prompt in UpdateHostButtonListener.
                String szErrorMessage = svrHelper.pollServerStorageOnly(
                        naviObj, _bRescan);

                // Set the cursor to DEFAULT cursor
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

                // Check the error message. If null the server is updated
                // correctly.
                if (null != szErrorMessage && szErrorMessage.length() > 0) {
                    _showMessageLater(szErrorMessage, szTitle, true);

                } else {
                    // Show success message to user
                    _showMessageLater(_rscMgr
                            .getString("LUNPROPERTY_STR_SUCCESS_SERVER_INFO"),
                            szTitle, false);
                }
                return;
            }
        } catch (Exception e) {
            _logger.error("Unable to display warning to user.",
                    "LUServersPanel", "_onUpdateHostInfo");
        }

        // Show error message to user
        _showMessageLater(_rscMgr
                .getString("LUNPROPERTY_STR_UPDATE_HOST_NO_SERVER_INFO"),
                szTitle, true);

        // If not success then set the cursor to DEFAULT cursor.
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    // The result box is shown on the event thread.
    private void _showMessageLater(final String message, final String title, final boolean isError) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (isError) {
                    JNfxMessageBox.showErrorMessage(message, title);
                } else {
                    JNfxMessageBox.showMessage(message, title);
                }
            }
        });
    }

    private class NodeSelectionListener implements MouseListener {

        public void mouseClicked(MouseEvent event) {
        }

        public void mousePressed(MouseEvent e) {
        }

        public void mouseReleased(MouseEvent e) {
        }

        public void mouseEntered(MouseEvent e) {
        }

        public void mouseExited(MouseEvent e) {
        }
    }

    public void treeCollapsed(TreeExpansionEvent event) {
        // Any expand or collapse resets the tree selection to the first row and refreshes the
        // details for it.
        _treeTable.getTree().setSelectionInterval(0, 0);
        hostsTable_mouseClicked(null);
    }

    public void treeExpanded(TreeExpansionEvent event) {
        _treeTable.getTree().setSelectionInterval(0, 0);
        hostsTable_mouseClicked(null);
    }

    /**
     * Reacts to every change of the table's selected row: the server panel is refreshed for any
     * node, a leaf node's user object is taken as a VM instance name and fills the VM table, and
     * any other node empties the VM table.
     */
    private class vcsListListener implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent e) {
            Object obj = _getLastpathObjectInTree();
            if (obj instanceof MoreModelTreeNode) {
                MoreModelTreeNode modelNode = (MoreModelTreeNode) obj;

                _populateHypervisorPanel();
                // Leaf nodes are treated as VMs, so their ExtendedUserObject must hold a
                // CIMInstanceName.
                if (modelNode.getCoreTreeNode().isLeaf()) {
                    CIMInstanceName ref = (CIMInstanceName) ((ExtendedUserObject) modelNode
                            .getUserObject()).getObject();
                    INaviObject vmObj = ObjectPool.getInstance()
                            .getOrCreateObject(ref);
                    _populateVMInfo(vmObj);
                } else {
                    if (_vmTableModel != null) {
                        _vmTableModel.removeAllRows();
                    }
                }
            }
        }
    }

}
