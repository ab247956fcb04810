/*
 * Builds and runs a properties-dialog tab that lists the servers attached to one LUN in a tree
 * table and shows details for the selected node. onSetActive first runs initializeControls, which
 * batches server observer requests on the LUN, and then populateControls, which builds the tree
 * model and tables on the event dispatch thread. Selecting a tree row refreshes the hypervisor
 * panel from the server's storage entry, which is fetched through the LUN's
 * GetStorageEntryForServer method and cached per server. For leaf nodes it also fills the VM table
 * with the matching LUN usage. The selected server in objectServer is shared state: it carries a
 * change observer that is swapped whenever the selection moves, and it is the target of the
 * background host-info update.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotMountPointProperties;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.view.FxTabbedDialogView;
import com.emc.guitoolkit.view.IFxTabView;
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
import com.emc.navisphere.gui.core.tree.DefaultCoreMoreTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreSortedTreeModel;
import com.emc.navisphere.gui.core.utilities.DefaultCoreSelectionManager;
import com.emc.navisphere.gui.core.utilities.ExtendedUserObject;
import com.emc.navisphere.gui.core.utilities.ICoreSelectionChangeListener;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.FolderTreeTableXMLModel;
import com.emc.navisphere.gui.plugins.manager.misc.LUNVMNodeBuilder;
import com.emc.navisphere.gui.plugins.manager.misc.ServerTreeTableModel;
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
import com.emc.services.hourglassservice.FxHourGlassService;

import java.awt.BorderLayout;
import java.awt.Color;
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
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.TreePath;

/**
 * Acts as a tab view, an observer of LUN and server events, a selection listener, a key listener
 * that forwards to the renderer, and a tree expansion listener. Each role is wired up in
 * constructTreeModel, initializeHostsTable or initializeControls, not in the constructor.
 */
public class SnapshotMountPointPropertiesServersPage extends JPanel implements INaviObserver,
        ICoreSelectionChangeListener, KeyListener, TreeExpansionListener, IFxTabView {
    private static final int B_PER_MB = 1024;
    private static final int MB_PER_GB = 1024;
    private static final String driveDelimeter = ", ";
    /**
     * LUN whose servers are listed. It is the source of the tree model, the target of the
     * GetStorageEntryForServer calls, and the instance the server observer requests are attached
     * to.
     */
    protected INaviObject objectLun = null;
    /**
     * LunProperties resource bundle that supplies every label, title format, and the N/A and
     * unknown strings.
     */
    protected JNfxResourceManager rscMgr = null;
    protected FxTabbedDialogView objParent = null;
    /**
     * Server whose details are shown. hostsTable_mouseClicked and populateHypervisorPanel set it,
     * registerObserver attaches obsChange to it, and _onUpdateHostInfo polls it.
     */
    protected INaviObject objectServer = null;
    /**
     * Created in initializeControls and used by onClose to remove every observer registered
     * through the batch requests.
     */
    protected ObserverManager observerManager = null;
    protected BatchObserverRequest observerRequest = null;
    protected CIMObserverProperty obsAddition = null;
    protected CIMObserverProperty obsRemoval = null;
    /**
     * Change observer on objectServer. It stays non-null only after a successful registration, so
     * _deregisterObserver can tell whether there is anything to remove.
     */
    protected CIMObserverProperty obsChange = null;
    protected CIMObserverProperty lunObsChange = null;
    /**
     * Last storage entry fetched. Both getStorageEntryForHostOnLUN and getHostInfo overwrite it.
     */
    protected INaviObject objStorageEntry = null;
    protected String[] hostsTableHeaders = null;
    protected JNfxTableModel hostsTableModel = null;
    /**
     * When true, the update button is kept disabled and hostsTable_mouseClicked does not fetch the
     * host's drive info.
     */
    protected boolean isPiranha = false;
    /**
     * Set once the tree and tables are built, which may happen later on the event dispatch thread.
     * onSetActive checks it so the page is built only once.
     */
    private boolean _bInitialized = false;
    /**
     * Rescan choice from the prompt. It is written on the event dispatch thread before the worker
     * starts and read by _onUpdateHostInfo in the background.
     */
    protected boolean bRescan = false;
    private BorderLayout _borderLayout1 = new BorderLayout();
    private JPanel _jPanel1 = new JPanel();
    private JPanel _detailsPanel = new JPanel();
    private JPanel _hostsPanel = new JPanel();
    private Border _border1;
    private TitledBorder _titledBorder1;
    private Border _border2;
    private BorderLayout _borderLayout2 = new BorderLayout();
    private Border _border3;
    private TitledBorder _titledBorder2;
    protected JNfxTable hostsTable = new JNfxTable(true);
    protected JLabel jLabelPhysDevName = new JLabel();
    private BorderLayout _borderLayout9 = new BorderLayout();
    protected JButton jButtonUpdateHostInfo = new JButton();
    private BorderLayout _borderLayout10 = new BorderLayout();
    private BorderLayout _borderLayout5 = new BorderLayout();
    private BorderLayout _borderLayout4 = new BorderLayout();
    private BorderLayout _borderLayout3 = new BorderLayout();
    private JPanel _jPanel9 = new JPanel();
    protected JList jListLogDeviceName = new JList<>();
    private JPanel _jPanel6 = new JPanel();
    private JPanel _jPanel5 = new JPanel();
    private JScrollPane _jScrollLogDevices = new JScrollPane();
    private JPanel _jPanel4 = new JPanel();
    private JLabel _jLabel1 = new JLabel();
    private JPanel _jPanel2 = new JPanel();
    private JPanel _jPanel10 = new JPanel();
    private BorderLayout _borderLayout6 = new BorderLayout();
    private BorderLayout _borderLayout7 = new BorderLayout();
    private Border _border4;
    private TitledBorder _titledBorder3;
    protected DefaultListModel listModel = new DefaultListModel<>();
    /**
     * First attached server of the last host examined. Both _addHostRow and
     * hostsTable_mouseClicked overwrite it.
     */
    protected INaviObject objAttachedServer = null;
    protected JNfxTreeTable treeTable = null;
    protected TreeTableCellRenderer render = null;
    protected ServerTreeTableModel nodeModel = null;
    protected DefaultCoreSelectionManager selectionMgr = null;
    protected JTree tree = null;
    private JScrollPane _jScrollTreeTable = new JScrollPane();
    protected ICoreIDTreeModel coreModel;
    private JPanel _hypervisorPanel = new JPanel();
    private TitledBorder _hypervisorTitleBorder;
    protected JLabel hypervIPLabel = new JLabel();
    protected JLabel hypervLogicalDeviceLabel = new JLabel();
    protected JLabel hypervDataStoreLabel = new JLabel();
    protected JLabel hypervIP = new JLabel();
    protected JLabel hypervLogicalDevice = new JLabel();
    protected JLabel hypervDataStore = new JLabel();
    protected String[] vmTableHeaders = null;
    protected JNfxTableModel vmTableModel = null;
    /**
     * Storage entries cached per server object, so repeated selections do not call
     * GetStorageEntryForServer again. Only non-null entries are stored, because Hashtable rejects
     * null values, so a server with no entry is queried again on every lookup.
     */
    protected Hashtable<INaviObject, JEV_StorageEntry> vsiStorageEntryHash = new Hashtable<>();
    /**
     * VM LUN usage keyed by VM object. When an array is stored here, populateVMInfo uses it
     * instead of querying the VM.
     */
    protected Hashtable<INaviObject, JNaviSrv_VMLunUsage[]> vsiVMConfigHash = new Hashtable<>();
    protected JNfxTable vmTable = null;
    /**
     * Created lazily by getLogger. The constructor calls getLogger first so that its own catch
     * block can log.
     */
    protected IFxCoreLogger logger = null;

    /**
     * Only stores the parent and the LUN and lays out the empty panels; no server data is fetched
     * until onSetActive. A failure during layout is logged and leaves a partly built panel.
     */
    public SnapshotMountPointPropertiesServersPage(FxTabbedDialogView objParent, INaviObject objectLun) {
        try {
            getLogger();
            this.objParent = objParent;
            this.objectLun = objectLun;
            jbInit();
        } catch (Exception e) {
            this.logger.error("Exception occurred", "SnapshotMountPointPropertiesServersPage",
                    "SnapshotMountPointPropertiesServersPage()");
        }
    }

    /**
     * Handles the update button: asks whether to rescan, then polls the selected server off the
     * event dispatch thread so the dialog stays responsive during the poll.
     */
    class UpdateHostButtonListener implements ActionListener {
        UpdateHostButtonListener() {
        }

        public void actionPerformed(ActionEvent e) {
            if (e.getSource() == jButtonUpdateHostInfo) {
                int result = ServerHelperClass.getInstance().promptForRescan();
                // 64 cancels the update, 1024 requests a rescan
                if (result == 64) {
                    jButtonUpdateHostInfo.setEnabled(true);
                    return;
                }
                // bRescan must be set before the worker starts, because the background poll reads
                // it.
                bRescan = result == 1024;
                // Disabled while the poll runs so a second poll cannot start; done() re-enables it
                // when the work ends.
                jButtonUpdateHostInfo.setEnabled(false);
                new FxCoreSwingWorker() {
                    @Override
                    public Object doInBackground() {
                        _onUpdateHostInfo();
                        return null;
                    }

                    @Override
                    public void done() {
                        // Runs on the event dispatch thread after doInBackground returns, so the
                        // layout refresh and the button change happen on that thread.
                        revalidate();
                        jButtonUpdateHostInfo.setEnabled(true);
                    }
                }.execute();
            }
        }
    }

    /**
     * Builds the static layout: the host tree area in the North region, hypervisor details in the
     * Center, and the drive mapping area with the VM table and the update button in the South. The
     * tree table and VM table are added later by initializeHostsTable, once the tree model exists.
     */
    protected void jbInit() throws Exception {
        this.rscMgr = new JNfxResourceManager("LunProperties");
        this._border1 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
        this._titledBorder1 = new TitledBorder(this._border1, this.rscMgr.getString("LUNPROPERTY_STR_HOSTPAGE_HOSTINFO"));
        this._border2 = BorderFactory.createCompoundBorder(this._titledBorder1, BorderFactory.createEmptyBorder(5, 5, 5, 5));
        this._border3 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
        this._titledBorder2 = new TitledBorder(this._border3, new MessageFormat(this.rscMgr.getString("LUNPROPERTY_STR_DRIVE_MAPPING_FMT")).format(new Object[]{""}));
        this._border4 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
        this._titledBorder2 = new TitledBorder(this._border4, new MessageFormat(this.rscMgr.getString("LUNPROP_STR_VMTABLE_TITLE")).format(new Object[]{""}));
        this._jPanel2.setLayout(this._borderLayout3);
        this._jLabel1.setText(this.rscMgr.getString("LUNPROPERTY_STR_HOSTPAGE_PHYDEVICE"));
        this._jPanel4.setLayout(this._borderLayout4);
        this._jScrollLogDevices.getViewport().setBackground(Color.white);
        this._jPanel5.setLayout(this._borderLayout5);
        this._jPanel6.setLayout(this._borderLayout9);
        this._jPanel9.setLayout(this._borderLayout10);
        this._jPanel9.setBorder(this._titledBorder3);
        this._jPanel10.setLayout(new BorderLayout());
        // These preferred heights set the North and South regions' sizes, because BorderLayout
        // stretches those regions to full width and uses only their preferred height.
        this._detailsPanel.setPreferredSize(new Dimension(5, 165));
        this._jPanel1.setPreferredSize(new Dimension(5, 165));
        this._hypervisorPanel.setPreferredSize(new Dimension(5, 100));
        this._jPanel9.setPreferredSize(new Dimension(5, 120));
        this._borderLayout4.setHgap(5);
        this._borderLayout5.setVgap(5);
        this.jButtonUpdateHostInfo.setText(this.rscMgr.getString("LUNPROPERTY_STR_HOSTPAGE_UPDATE"));
        // The mnemonic is the first character of the resource string, so that string must not be
        // empty.
        this.jButtonUpdateHostInfo.setMnemonic(this.rscMgr.getString("LUNPROPERTY_MNEMONIC_U").charAt(0));
        // 4 is SwingConstants.RIGHT.
        this.jButtonUpdateHostInfo.setHorizontalAlignment(4);
        // Starts disabled. It is enabled only after a selected server is found to have an attached
        // server.
        this.jButtonUpdateHostInfo.setEnabled(false);
        this._detailsPanel.setBorder(this._titledBorder2);
        this._detailsPanel.setLayout(this._borderLayout6);
        this._jPanel1.setBorder(this._border2);
        this._jPanel1.setLayout(this._borderLayout2);
        setLayout(this._borderLayout1);
        add(this._jPanel1, "North");
        add(this._hypervisorPanel, "Center");
        add(this._detailsPanel, "South");
        this._jPanel1.add(this._hostsPanel, "Center");
        this._detailsPanel.add(this._jPanel2, "Center");
        this._jPanel2.add(this._jPanel5, "Center");
        this._jPanel5.add(this._jPanel6, "South");
        this._jPanel6.add(this.jButtonUpdateHostInfo, "East");
        this._jPanel5.add(this._jPanel9, "North");
        this._jScrollTreeTable.getViewport().setBackground(Color.WHITE);
        // Sets the initial hypervisor title with a blank host name, before any server is selected.
        _setHypervisorTitleBorder(null);
        this.hypervIPLabel.setText(this.rscMgr.getString("LUNPROP_STR_HYPERV_IP"));
        this.hypervLogicalDeviceLabel.setText(this.rscMgr.getString("LUNPROP_STR_HYPERV_LOGICAL"));
        this.hypervDataStoreLabel.setText(this.rscMgr.getString("LUNPROP_STR_PHYSICAL"));
        this._hypervisorPanel.setBorder(this._hypervisorTitleBorder);
        // Three rows of label and value pairs, filled in row order by the adds below.
        this._hypervisorPanel.setLayout(new GridLayout(3, 2, 2, 0));
        this._hypervisorPanel.add(this.hypervIPLabel);
        this._hypervisorPanel.add(this.hypervIP);
        this._hypervisorPanel.add(this.hypervLogicalDeviceLabel);
        this._hypervisorPanel.add(this.hypervLogicalDevice);
        this._hypervisorPanel.add(this.hypervDataStoreLabel);
        this._hypervisorPanel.add(this.hypervDataStore);
        this.jButtonUpdateHostInfo.addActionListener(new UpdateHostButtonListener());
    }

    /**
     * Creates the logger on first use. The method is synchronized so that concurrent first calls
     * share a single instance.
     */
    protected IFxCoreLogger getLogger() {
        IFxCoreLogger currentLogger;
        synchronized (this) {
            if (this.logger == null) {
                this.logger = FxCoreLogManager.getCoreLogger(getClass().getName());
            }
            currentLogger = this.logger;
        }
        return currentLogger;
    }

    /**
     * Rebuilds the hypervisor panel title. A server whose PollType is 1 gets the
     * LUNPROP_STR_HYPERV_PANEL_TITLE format; any other server gets the NOHYPERV format. Both are
     * filled with the server's host name. A null server uses the NOHYPERV format with a single
     * space. If a property read fails, the error is logged before setBorder runs, so the old
     * border remains.
     */
    private void _setHypervisorTitleBorder(JEV_Server server) {
        try {
            MessageFormat titleFormat;
            Object[] titleArgs;
            if (server != null) {
                if (server.PollType() == 1L) {
                    titleFormat = new MessageFormat(this.rscMgr.getString("LUNPROP_STR_HYPERV_PANEL_TITLE"));
                } else {
                    titleFormat = new MessageFormat(this.rscMgr.getString("LUNPROP_STR_NOHYPERV_PANEL_TITLE"));
                }
                titleArgs = new Object[]{server.HostName()};
            } else {
                titleFormat = new MessageFormat(this.rscMgr.getString("LUNPROP_STR_NOHYPERV_PANEL_TITLE"));
                titleArgs = new Object[]{" "};
            }
            String title = titleFormat.format(titleArgs);
            this._hypervisorTitleBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                    new Color(148, 145, 140)), title);
            this._hypervisorPanel.setBorder(this._hypervisorTitleBorder);
        } catch (Exception e) {
            this.logger.log(FxCoreLevel.ERROR, "_setHypervisorTitleBorder Error", e);
        }
    }

    /**
     * Titles the details panel with the VM's guest server name, falling back to VMName when that
     * is null or empty. It replaces _titledBorder2, so later title changes in
     * hostsTable_mouseClicked act on this new border.
     */
    private void _setVMTitleBorder(JNaviSrv_VMComputerSystem vmComputerSystem) {
        try {
            String vmName = vmComputerSystem.GuestServerName();
            if (vmName == null || vmName.length() == 0) {
                vmName = vmComputerSystem.VMName();
            }
            String title = new MessageFormat(this.rscMgr.getString("LUNPROP_STR_VMTABLE_TITLE")).format(new Object[]{vmName});
            this._titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
                    title);
            this._detailsPanel.setBorder(this._titledBorder2);
        } catch (Exception e) {
            this.logger.log(FxCoreLevel.ERROR, "_setVMTitleBorder Error", e);
        }
    }

    /**
     * Registered on the tree table, but every handler is empty. Row changes are handled by
     * vcsListListener and the selection manager instead.
     */
    protected class NodeSelectionListener implements MouseListener {
        public void mouseClicked(MouseEvent e) {
        }

        public void mousePressed(MouseEvent e) {
        }

        public void mouseReleased(MouseEvent e) {
        }

        public void mouseEntered(MouseEvent e) {
        }

        public void mouseExited(MouseEvent e) {
        }

        protected NodeSelectionListener() {
        }
    }

    /**
     * Builds the model chain: the XML node description populated for the LUN, wrapped in a sorting
     * model, then a filtering model, then ServerTreeTableModel. The selection manager and renderer
     * share that model, and this page listens for selection, key and expansion events. It must run
     * before initializeHostsTable, which uses nodeModel, treeTable and tree. A failure is logged
     * and leaves those fields partly or wholly null.
     */
    protected void constructTreeModel() {
        try {
            DefaultCoreSortedTreeModel sortedModel = new DefaultCoreSortedTreeModel(new FolderTreeTableXMLModel(this.objectLun, "/treetable/lunproperties/nodes/lunhoststreetablenodes.xml", "treetable/lunproperties/treetabledisplaybuilders").getPopulatedModel());
            DefaultCoreFilteredTreeModel filteredModel = new DefaultCoreFilteredTreeModel(sortedModel);
            this.nodeModel = new ServerTreeTableModel(filteredModel, 0);
            this.treeTable = new JNfxTreeTable();
            this.selectionMgr = new DefaultCoreSelectionManager(this.nodeModel.getCoreModel());
            this.selectionMgr.addSelectionListener(this);
            this.nodeModel.setSelectionManager(this.selectionMgr);
            this.render = new TreeTableCellRenderer(this.selectionMgr, this.nodeModel, this.treeTable, this._jScrollTreeTable, getRootPane());
            this.treeTable.setTreeTableCellRenderer(this.render);
            this.treeTable.setModel(this.nodeModel);
            this.tree = this.treeTable.getTree();
            this.treeTable.addMouseListener(new NodeSelectionListener());
            this.treeTable.addKeyListener(this);
            this.tree.addTreeExpansionListener(this);
            this.coreModel = this.nodeModel.getCoreModel();
            // The comparator can only be set now, because nodeModel does the comparing and is
            // built from the sorted model above.
            sortedModel.setComparator(this.nodeModel);
            // Expands the root so its children are shown when the table appears.
            this.coreModel.expand((ICoreIDTreeNode) this.coreModel.getRoot());
        } catch (Exception e) {
            this.logger.log(FxCoreLevel.ERROR, "_constructTreeModel Error", e);
        }
    }

    /**
     * Finishes the tree table after constructTreeModel: sets the host, IP and OS headers, hides
     * the root, allows single-row selection, and selects the first row. It also builds the VM
     * table, which is sortable but disabled, so it only displays the rows populateVMInfo adds.
     */
    protected void initializeHostsTable() {
        this.hostsTableHeaders = new String[]{this.rscMgr.getString("LUNPROPERTY_STR_HOST"), this.rscMgr.getString("LUNPROPERTY_STR_HOSTPAGE_IPADDRESS"), this.rscMgr.getString("LUNPROPERTY_STR_HOSTPAGE_OS")};
        this.nodeModel.setHeader(this.hostsTableHeaders);
        this.treeTable.setModel(this.nodeModel);
        this._jScrollTreeTable.getViewport().add(this.treeTable);
        // 0 is ListSelectionModel.SINGLE_SELECTION.
        this.treeTable.setSelectionMode(0);
        this.treeTable.getTree().setRootVisible(false);
        // Each row selection change refreshes the hypervisor panel and the VM table through
        // vcsListListener.
        this.treeTable.getSelectionModel().addListSelectionListener(new vcsListListener());
        // The root is hidden, so row 0 is the first node below the root.
        this.tree.setSelectionPath(this.treeTable.getTree().getPathForRow(0));
        this.treeTable.getTree().setShowsRootHandles(true);
        this._hostsPanel.setLayout(this._borderLayout7);
        this._hostsPanel.add(this._jScrollTreeTable, "Center");
        this.vmTableHeaders = new String[]{this.rscMgr.getString("LUNPROP_STR_VMTABLE_NAME"), this.rscMgr.getString("LUNPROP_STR_VMTABLE_TYPE"), this.rscMgr.getString("LUNPROP_STR_VMTABLE_DISKMODE"), this.rscMgr.getString("LUNPROP_STR_VMTABLE_FILESIZE"), this.rscMgr.getString("LUNPROP_STR_VMTABLE_FILEPATH")};
        this.vmTableModel = new JNfxTableModel();
        this.vmTableModel.setHeader(this.vmTableHeaders);
        this.vmTable = new JNfxTable();
        this.vmTable.setModel(this.vmTableModel);
        this.vmTable.setTableSortable();
        this.vmTable.autoAdjustColumns();
        this.vmTable.setEnabled(false);
        this._jPanel9.add(this.vmTable.getComp(), "Center");
        // Expands the first row so its children show. This is skipped when the tree has no rows.
        if (this.treeTable.getRowCount() > 0) {
            TreePath tpath = this.treeTable.getTree().getPathForRow(0);
            this.treeTable.getTree().expandPath(new TreePath(tpath.getPath()));
        }
    }

    /**
     * Returns the last component of the tree's selection path, or null when nothing is selected.
     */
    protected Object getLastpathObjectInTree() {
        Object lastPathObject = null;
        TreePath treePath = this.treeTable.getTree().getSelectionPath();
        if (treePath != null) {
            lastPathObject = treePath.getLastPathComponent();
        }
        return lastPathObject;
    }

    /**
     * Resolves the selected node to its pooled object. Only a MoreModelTreeNode whose user object
     * holds a CIMInstanceName yields an object; any other node, or no selection, gives null.
     */
    protected INaviObject getObjectForSelectedTreeNode() {
        INaviObject IObject = null;
        Object lastPathObject = getLastpathObjectInTree();
        if (lastPathObject != null && lastPathObject instanceof DefaultCoreMoreTreeModel.MoreModelTreeNode) {
            Object userObject = ((DefaultCoreMoreTreeModel.MoreModelTreeNode) lastPathObject).getCoreTreeNode().getUserObject();
            Object nodeObject = ((ExtendedUserObject) userObject).getObject();
            if (nodeObject instanceof CIMInstanceName) {
                IObject = ObjectPool.getInstance().getOrCreateObject((CIMInstanceName) nodeObject);
            }
        }
        return IObject;
    }

    /**
     * Works like getObjectForSelectedTreeNode but uses the selected node's parent;
     * populateHypervisorPanel uses it to find the server above a VM node. The parent is cast to
     * MoreModelTreeNode without a type check.
     */
    protected INaviObject getParentObjectForSelectedTreeNode() {
        INaviObject IObject = null;
        Object lastPathObject = getLastpathObjectInTree();
        if (lastPathObject != null && lastPathObject instanceof DefaultCoreMoreTreeModel.MoreModelTreeNode) {
            Object userObject = ((DefaultCoreMoreTreeModel.MoreModelTreeNode) ((DefaultCoreMoreTreeModel.MoreModelTreeNode) lastPathObject).getParent()).getCoreTreeNode().getUserObject();
            Object nodeObject = ((ExtendedUserObject) userObject).getObject();
            if (nodeObject instanceof CIMInstanceName) {
                IObject = ObjectPool.getInstance().getOrCreateObject((CIMInstanceName) nodeObject);
            }
        }
        return IObject;
    }

    /**
     * Only replaces the LUN reference; a tree that is already built is not rebuilt from the new
     * LUN.
     */
    public void setObject(INaviObject objLun) {
        this.objectLun = objLun;
    }

    public void initialize() {
    }

    /**
     * Builds the page on first activation: observer requests are sent first, then the tree and
     * tables are built while the wait cursor shows. When populateControls defers to the event
     * dispatch thread, the cursor is reset before the deferred work runs.
     */
    public void onSetActive() {
        if (false == this._bInitialized) {
            initializeControls();
            FxHourGlassService.setWaitCursor(true);
            populateControls();
            FxHourGlassService.setWaitCursor(false);
        }
    }

    public void unInitialize() {
    }

    /**
     * Removes both the batch-registered server observers and the per-server change observer.
     * observerManager is created in initializeControls, so this expects the page to have been
     * activated.
     */
    public void onClose() {
        this.observerManager.deregisterAllObservers();
        _deregisterObserver();
    }

    public void setTabbedDialog(FxTabbedDialogView dialog) {
    }

    public void apply() {
    }

    public void cancel() {
    }

    public void ok() {
    }

    public void customButton(String strButtonData) {
    }

    public void refresh() {
    }

    /**
     * Returns false whatever the value of _bInitialized.
     */
    public boolean isInitialized() {
        return false;
    }

    public void selectionChanged(TreePath path) {
    }

    /**
     * Observer callback. A property of type 1, the type registerObserver uses for obsChange,
     * refreshes the selected server's details. Other events are applied only when they concern
     * this LUN: either the source is the LUN and the object is an EV_Server, or the object's IP
     * address matches a server associated with the LUN. A null serverADM is ignored, and
     * exceptions are logged.
     */
    public void update(INaviObject serverADM, INaviObject obj, CIMObserverProperty pCIMObsProperty) {
        boolean processUpdate = false;
        try {
            if (serverADM == null) {
                return;
            }
            if (pCIMObsProperty.getType() == 1) {
                hostsTable_mouseClicked(null);
            } else if (null != obj) {
                if (serverADM.equals(this.objectLun)) {
                    if (obj.classIsA("EV_Server")) {
                        processUpdate = true;
                    }
                } else if (_isHostForCurrentALU(obj)) {
                    processUpdate = true;
                }
                if (processUpdate) {
                    if (pCIMObsProperty.isMatch(this.obsAddition)) {
                        _onServerAdded(obj);
                    } else if (pCIMObsProperty.isMatch(this.obsRemoval)) {
                        onServerRemoved(obj);
                    }
                }
            }
        } catch (Exception e) {
            this.logger.error("Exception occurred", "SnapshotMountPointPropertiesServersPage", "update()");
        }
    }

    /**
     * Key events from the tree table are forwarded to the renderer, which exists only after
     * constructTreeModel has run.
     */
    public void keyTyped(KeyEvent e) {
        this.render.keyTyped(e);
    }

    public void keyPressed(KeyEvent e) {
        this.render.keyPressed(e);
    }

    public void keyReleased(KeyEvent e) {
        this.render.keyReleased(e);
    }

    /**
     * Registers this page for context help. It logs an error and stops when the help manager is
     * not in the live object table or the help id is empty.
     */
    public void registerHelp() {
        String helpId = this.rscMgr.getString("LUNPROPERTY_HELP_HOSTS_PAGE");
        JNfxHelp helpManager = (JNfxHelp) JNfxLiveObjectTable.getObject("JNfxHelpManager");
        if (null == helpManager || 0 == helpId.length()) {
            this.logger.error("Could not initialize help", "SnapshotMountPointPropertiesServersPage", "registerHelp()");
            return;
        }
        helpManager.registerComponent(this, helpId);
    }

    public void setPiranhaFlag(boolean piranhaFlag) {
        this.isPiranha = piranhaFlag;
    }

    /**
     * Creates the observer manager and the batch, queues the server observer requests, and sends
     * them in the background. The observers can therefore become active before or after the tree
     * is built.
     */
    protected void initializeControls() {
        this.observerManager = new ObserverManager();
        this.observerRequest = new BatchObserverRequest();
        _registerServerObserver();
        this.observerRequest.sendInBackground();
    }

    /**
     * Tree and table construction must run on the event dispatch thread. When this is called from
     * another thread, the work is posted to that thread, and _bInitialized is set only when the
     * posted work runs.
     */
    protected void populateControls() {
        try {
            if (SwingUtilities.isEventDispatchThread()) {
                constructTreeModel();
                initializeHostsTable();
                if (this.isPiranha) {
                    this.jButtonUpdateHostInfo.setEnabled(false);
                }
                this._bInitialized = true;
            } else {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        SnapshotMountPointPropertiesServersPage.this.constructTreeModel();
                        SnapshotMountPointPropertiesServersPage.this.initializeHostsTable();
                        if (SnapshotMountPointPropertiesServersPage.this.isPiranha) {
                            SnapshotMountPointPropertiesServersPage.this.jButtonUpdateHostInfo.setEnabled(false);
                        }
                        SnapshotMountPointPropertiesServersPage.this._bInitialized = true;
                    }
                });
            }
        } catch (Exception e) {
            this.logger.error("Exception occurred", "SnapshotMountPointPropertiesServersPage", "populateControls()");
        }
    }

    /**
     * Fills the hypervisor panel for the selected node, using the parent server when a VM node is
     * selected. When the server differs from objectServer, the old change observer is removed;
     * hostsTable_mouseClicked is where a new one is registered. A server with PollType 1 shows its
     * device name and logical drive info under the DEVNAME and DEVMAP labels. Any other server
     * shows the physical drive name and logical drive info under the PHYSICAL and LOGICAL labels.
     * With nothing selected, the three value labels read N/A and the labels are left unchanged.
     */
    protected void populateHypervisorPanel() {
        try {
            INaviObject naviObject = getObjectForSelectedTreeNode();
            if (naviObject != null) {
                if (naviObject.classIsA("NaviSrv_VMwareVMComputerSystem")) {
                    naviObject = getParentObjectForSelectedTreeNode();
                }
                if (naviObject != null) {
                    if (!naviObject.equals(this.objectServer)) {
                        _deregisterObserver();
                    }
                    this.objectServer = naviObject;
                    JEV_Server server = JEV_ServerFactory.Create(naviObject);
                    _setHypervisorTitleBorder(server);
                    this.hypervLogicalDevice.setText(getLogicalDeviceForServer(server));
                    this.hypervIP.setText(server.IPAddress());
                    if (server.PollType() == 1) {
                        this.hypervDataStore.setText(getDataStoreForServer(server));
                        this.hypervDataStoreLabel.setText(this.rscMgr.getString("LUNPROP_STR_HYPERV_DEVNAME"));
                        this.hypervLogicalDeviceLabel.setText(this.rscMgr.getString("LUNPROP_STR_HYPERV_DEVMAP"));
                        return;
                    }
                    this.hypervDataStoreLabel.setText(this.rscMgr.getString("LUNPROP_STR_PHYSICAL"));
                    this.hypervDataStore.setText(this.rscMgr.getString("LUNPROP_STR_NA"));
                    this.hypervDataStore.setText(getPhysicalDeviceForServer(server));
                    this.hypervLogicalDeviceLabel.setText(this.rscMgr.getString("LUNPROP_STR_HYPERV_LOGICAL"));
                }
            } else {
                this.hypervIP.setText(this.rscMgr.getString("LUNPROP_STR_NA"));
                this.hypervLogicalDevice.setText(this.rscMgr.getString("LUNPROP_STR_NA"));
                this.hypervDataStore.setText(this.rscMgr.getString("LUNPROP_STR_NA"));
            }
        } catch (Exception e) {
            this.logger.log(FxCoreLevel.ERROR, "_populateHypervisorPanel Error", e);
        }
    }

    /**
     * Gets the server's storage entry from vsiStorageEntryHash, or otherwise through
     * getStorageEntryForHostOnLUN, caching any entry found. It returns the entry's
     * LogicalDriveInfo, or the N/A string when there is no entry or the value is null or empty.
     */
    protected String getLogicalDeviceForServer(JEV_Server server) throws Exception {
        INaviObject storeageEntryNavi;
        String logicalDeviceString = this.rscMgr.getString("LUNPROP_STR_NA");
        JEV_StorageEntry storageEntry = null;
        if (this.vsiStorageEntryHash.size() > 0 && this.vsiStorageEntryHash.containsKey(server.getNaviObject())) {
            storageEntry = this.vsiStorageEntryHash.get(server.getNaviObject());
        }
        if (storageEntry == null && (storeageEntryNavi = getStorageEntryForHostOnLUN(server)) != null) {
            storageEntry = JEV_StorageEntryFactory.Create(storeageEntryNavi);
            this.vsiStorageEntryHash.put(server.getNaviObject(), storageEntry);
        }
        if (!(storageEntry == null || storageEntry.LogicalDriveInfo() == null || storageEntry.LogicalDriveInfo().length() <= 0)) {
            logicalDeviceString = storageEntry.LogicalDriveInfo();
        }
        return logicalDeviceString;
    }

    /**
     * Uses the same lookup and caching as getLogicalDeviceForServer but returns DeviceName, or N/A
     * when it is missing or empty.
     */
    protected String getDataStoreForServer(JEV_Server server) throws Exception {
        INaviObject storageEntryNavi;
        String dataStoreString = this.rscMgr.getString("LUNPROP_STR_NA");
        JEV_StorageEntry storageEntry = null;
        if (this.vsiStorageEntryHash.containsKey(server.getNaviObject())) {
            storageEntry = this.vsiStorageEntryHash.get(server.getNaviObject());
        }
        if (storageEntry == null && (storageEntryNavi = getStorageEntryForHostOnLUN(server)) != null) {
            storageEntry = JEV_StorageEntryFactory.Create(storageEntryNavi);
            this.vsiStorageEntryHash.put(server.getNaviObject(), storageEntry);
        }
        if (!(storageEntry == null || storageEntry.DeviceName() == null || storageEntry.DeviceName().length() <= 0)) {
            dataStoreString = storageEntry.DeviceName();
        }
        return dataStoreString;
    }

    /**
     * Uses the same lookup and caching as getLogicalDeviceForServer but returns PhysicalDriveName,
     * or N/A when it is missing or empty.
     */
    protected String getPhysicalDeviceForServer(JEV_Server server) throws Exception {
        INaviObject storageEntryNavi;
        String physicalDeviceString = this.rscMgr.getString("LUNPROP_STR_NA");
        JEV_StorageEntry storageEntry = null;
        if (this.vsiStorageEntryHash.containsKey(server.getNaviObject())) {
            storageEntry = this.vsiStorageEntryHash.get(server.getNaviObject());
        }
        if (storageEntry == null && (storageEntryNavi = getStorageEntryForHostOnLUN(server)) != null) {
            storageEntry = JEV_StorageEntryFactory.Create(storageEntryNavi);
            this.vsiStorageEntryHash.put(server.getNaviObject(), storageEntry);
        }
        if (!(storageEntry == null || storageEntry.PhysicalDriveName() == null || storageEntry.PhysicalDriveName().length() <= 0)) {
            physicalDeviceString = storageEntry.PhysicalDriveName();
        }
        return physicalDeviceString;
    }

    /**
     * Asks the LUN for the storage entry of the server's first attached server. As a side effect
     * it enables the update button when an attached server exists and disables it when the server
     * has none. It returns null when the server is null, when there is no attached server, or when
     * the call gives no value or the value cannot be converted to an object.
     */
    protected INaviObject getStorageEntryForHostOnLUN(JEV_Server server) {
        INaviObject storageEntryNavi = null;
        this.objStorageEntry = null;
        if (server != null) {
            JEV_AttachedServer[] attachedServers = server.EV_HasAttachedServer(new String[]{""});
            if (attachedServers == null || attachedServers.length == 0) {
                this.jButtonUpdateHostInfo.setEnabled(false);
                return storageEntryNavi;
            }
            INaviObject serverObject = attachedServers[0].getNaviObject();
            if (serverObject != null) {
                this.jButtonUpdateHostInfo.setEnabled(true);
                Param p = new Param("attachedServer", serverObject.getInstanceName());
                INaviActualParameter[] inptr = {p};
                ParamArrayList out = new ParamArrayList();
                // GetStorageEntryForServer runs on the LUN, with the attached server's instance
                // name as its only input parameter.
                INaviValue val = this.objectLun.executeMethod("GetStorageEntryForServer", inptr, out);
                if (val != null) {
                    try {
                        this.objStorageEntry = val.getAsObject();
                    } catch (NaviAPIException e) {
                        this.logger.error("Exception occurred while getting storage entry for server", "HostPropStoragePanel", "getStorageEntryForHostOnLUN()");
                        this.objStorageEntry = null;
                    }
                }
            }
        }
        // The value returned is the objStorageEntry field. When the method call yields no value,
        // null is returned.
        return this.objStorageEntry;
    }

    /**
     * Refills the VM table with the VM's LUN usage entries whose WWNs match this LUN's WWN. Each
     * match becomes one row of name, type text, disk mode, size and file path. The table is
     * cleared first, so a null VM leaves it empty. The title border is set from the VM before the
     * usage is read.
     */
    protected void populateVMInfo(INaviObject vmServerADM) {
        this.vmTableModel.removeAllRows();
        String diskMode = null;
        String diskSize = null;
        double diskCommittedSpace = 0.0d;
        boolean useCommittedSpace = false;
        DecimalFormat df = new DecimalFormat("0.00");
        try {
            if (vmServerADM != null) {
                String expectedWWNSuffix = null;
                JNaviSrv_VMComputerSystem vmComputerSystem = JNaviSrv_VMComputerSystemFactory.Create(vmServerADM);
                _setVMTitleBorder(vmComputerSystem);
                JNaviSrv_VMLunUsage[] _vmUsage = null;
                if (this.vsiVMConfigHash.containsKey(vmServerADM)) {
                    _vmUsage = this.vsiVMConfigHash.get(vmServerADM);
                } else {
                    // Only these properties are fetched for each usage object.
                    _vmUsage = vmComputerSystem.NaviSrv_VMHasLunUsage(new String[]{"LunWWNs", "Name", "Type", "FilePath", "DiskTotalCapacity", "DiskCommittedSpace", "DiskMode", "LogicalDrives"});
                }
                if (_vmUsage != null && _vmUsage.length > 0) {
                    JEV_LU lu = JEV_LUFactory.Create(this.objectLun);
                    expectedWWNSuffix = lu.WWN();
                    for (int i = 0; i < _vmUsage.length; i++) {
                        // Entries for other LUNs are skipped; LUNVMNodeBuilder decides the match
                        // from the LU's WWN.
                        if (LUNVMNodeBuilder.vmContainsWWN(expectedWWNSuffix, _vmUsage[i])) {
                            String lunName = _vmUsage[i].Name();
                            String snapshotName = HostPropUtils.convertVMEnumtoString(_vmUsage[i].Type());
                            // Types 2, 4 and 5 show the disk mode and the total capacity. Type 3
                            // also adds the committed space in parentheses. Any other type shows
                            // N/A for both size and mode.
                            switch ((int) _vmUsage[i].Type()) {
                                case 2:
                                case 4:
                                case 5:
                                    diskMode = HostPropUtils.convertDiskModetoString(_vmUsage[i].DiskMode());
                                    // Capacity is divided by 1024 twice and shown with two
                                    // decimals and the gigabyte suffix; for example, 2097152
                                    // becomes 2.00. Zero or negative values are not divided.
                                    double diskSizeDouble = _vmUsage[i].DiskTotalCapacity();
                                    if (diskSizeDouble > 0.0d) {
                                        diskSizeDouble = (diskSizeDouble / 1024.0d) / 1024.0d;
                                    }
                                    if (!useCommittedSpace) {
                                        diskSize = df.format(diskSizeDouble) + this.rscMgr.getString("LUNPROP_VM_STR_GIG");
                                        break;
                                    } else {
                                        diskSize = df.format(diskSizeDouble) + this.rscMgr.getString("LUNPROP_VM_STR_GIG") + " (" + df.format(diskCommittedSpace) + this.rscMgr.getString("LUNPROP_VM_STR_GIG") + ")";
                                        useCommittedSpace = false;
                                        break;
                                    }
                                case 3:
                                    // The flag is set here and used a few lines below, where
                                    // committed space is appended and the flag is cleared again,
                                    // so it never carries over to the next entry. Example:
                                    // capacity 2097152 and committed space 1048576 give 2.00 plus
                                    // the suffix, followed by 1.00 plus the suffix in parentheses.
                                    useCommittedSpace = true;
                                    diskCommittedSpace = (_vmUsage[i].DiskCommittedSpace() / 1024.0d) / 1024.0d;
                                    diskMode = HostPropUtils.convertDiskModetoString(_vmUsage[i].DiskMode());
                                    double diskSizeDouble2 = _vmUsage[i].DiskTotalCapacity();
                                    if (diskSizeDouble2 > 0.0d) {
                                        diskSizeDouble2 = (diskSizeDouble2 / 1024.0d) / 1024.0d;
                                    }
                                    if (!useCommittedSpace) {
                                        diskSize = df.format(diskSizeDouble2) + this.rscMgr.getString("LUNPROP_VM_STR_GIG");
                                        break;
                                    } else {
                                        diskSize = df.format(diskSizeDouble2) + this.rscMgr.getString("LUNPROP_VM_STR_GIG") + " (" + df.format(diskCommittedSpace) + this.rscMgr.getString("LUNPROP_VM_STR_GIG") + ")";
                                        useCommittedSpace = false;
                                        break;
                                    }
                                default:
                                    diskSize = this.rscMgr.getString("LUNPROP_STR_NA");
                                    diskMode = this.rscMgr.getString("LUNPROP_STR_NA");
                                    break;
                            }
                            // A null or empty file path is shown as N/A.
                            String path = _vmUsage[i].FilePath();
                            if (path == null || path.length() <= 0) {
                                path = this.rscMgr.getString("LUNPROP_STR_NA");
                            }
                            this.vmTableModel.addRow(new Object[]{lunName, snapshotName, diskMode, diskSize, path});
                        }
                    }
                }
            }
        } catch (Exception e) {
            this.logger.log(FxCoreLevel.ERROR, "populateVMInfo Error", e);
        }
    }

    /**
     * Adds a host row unless the host's IsDMFArrayInitiatorRecord property is true or a row for
     * the same object already exists, so repeated add events do not create duplicate rows.
     */
    private void _addEachHost(INaviObject hostObject) throws NaviAPIException {
        if (!hostObject.getPropertyByName("IsDMFArrayInitiatorRecord").getValue().getAsBool() && false == _isPageForHostAdded(hostObject)) {
            _addHostRow(hostObject);
        }
    }

    /**
     * Builds a row of host name, IP address and OS text. IP and OS default to the unknown string
     * and the name defaults to empty. The host object is stored as the row's item data, which the
     * duplicate check and onServerRemoved compare against. The method also overwrites
     * objAttachedServer with the host's first attached server. On an error, it logs and adds no
     * row.
     */
    private void _addHostRow(INaviObject hostObject) {
        try {
            String hostIPAddress = this.rscMgr.getString("LUNPROPERTY_STR_UNKNOWN");
            String hostOSVersion = this.rscMgr.getString("LUNPROPERTY_STR_UNKNOWN");
            INaviValue ipValue = LunUtility.getPropertyValue(hostObject, "IPAddress");
            if (null != ipValue) {
                hostIPAddress = ipValue.getAsString();
            }
            INaviObject[] attachedServers = CIMAPI.NaviValuesToNaviObjects(hostObject.associators("EV_HasAttachedServer", "", new String[0]));
            if (null != attachedServers && attachedServers.length > 0) {
                this.objAttachedServer = attachedServers[0];
                if (this.objAttachedServer != null) {
                    hostOSVersion = _getOSInfo(this.objAttachedServer);
                }
            }
            String hostName = "";
            INaviValue nameValue = LunUtility.getPropertyValue(hostObject, "HostName");
            if (null != nameValue) {
                hostName = nameValue.getAsString();
            }
            this.hostsTableModel.addRow(new Object[]{hostName, hostIPAddress, hostOSVersion}, hostObject);
        } catch (Exception e) {
            this.logger.error("Exception occurred", "SnapshotMountPointPropertiesServersPage", "_addHostRow()");
        }
    }

    /**
     * Shows the attached server's storage entry: the physical drive name goes in the label and
     * each logical drive becomes a list entry. With no entry, or with no logical drive info, the
     * list holds only the N/A string; with no entry, the label also reads N/A.
     */
    protected void getHostInfo(INaviObject hostObject) throws NaviAPIException {
        this.objStorageEntry = getStorageEntryObject(hostObject);
        if (null == this.objStorageEntry) {
            this.jLabelPhysDevName.setText(this.rscMgr.getString("LUNPROPERTY_STR_NA"));
            this.listModel.clear();
            this.listModel.add(0, this.rscMgr.getString("LUNPROPERTY_STR_NA"));
            this.jListLogDeviceName.validate();
            return;
        }
        // Refreshes PhysicalDriveName from the server before it is read, so the label shows the
        // current value.
        this.objStorageEntry.refreshProperties(new String[]{"PhysicalDriveName"});
        INaviValue propValue = LunUtility.getPropertyValue(this.objStorageEntry, "PhysicalDriveName");
        if (null != propValue) {
            this.jLabelPhysDevName.setText(propValue.getAsString());
        }
        String val = this.objStorageEntry.getPropertyValueByName("LogicalDriveInfo");
        boolean done = false;
        if (null == val || val.length() <= 0) {
            this.listModel.clear();
            this.listModel.add(0, this.rscMgr.getString("LUNPROPERTY_STR_NA"));
            this.jListLogDeviceName.validate();
            return;
        }
        int lastIndex = 0;
        int itemIndex = 0;
        this.listModel.clear();
        // split the comma-separated logical drive list into list entries
        while (!done) {
            // Example: 'C:, , D:' is split at each ', ' into 'C:', an empty piece that is skipped,
            // and 'D:', which gives two list entries.
            int ind = val.indexOf(", ", lastIndex);
            if (-1 == ind) {
                done = true;
                ind = val.length();
            }
            String retStr = val.substring(lastIndex, ind);
            if (retStr.length() > 0) {
                this.listModel.add(itemIndex++, retStr);
            }
            // lastIndex moves past the delimiter, so the next search starts at the following item.
            if (!done) {
                lastIndex = ind + ", ".length();
            }
            this.jListLogDeviceName.validate();
        }
    }

    /**
     * Makes the same GetStorageEntryForServer call as getStorageEntryForHostOnLUN but for the
     * given object, without changing the update button, and lets API errors propagate. It returns
     * null when the call gives no value or no object.
     */
    protected INaviObject getStorageEntryObject(INaviObject hostObject) throws NaviAPIException {
        Param p = new Param("attachedServer", hostObject.getInstanceName());
        INaviActualParameter[] inptr = {p};
        ParamArrayList out = new ParamArrayList();
        INaviValue val = this.objectLun.executeMethod("GetStorageEntryForServer", inptr, out);
        if (null != val) {
            INaviObject retObj = val.getAsObject();
            if (null != retObj) {
                return retObj;
            }
        }
        return null;
    }

    /**
     * Linear scan that compares each row's stored host object with equals.
     */
    private boolean _isPageForHostAdded(INaviObject hostObject) {
        for (int i = 0; i < this.hostsTableModel.getRowCount(); i++) {
            if (true == ((INaviObject) this.hostsTableModel.getItemData(i)).equals(hostObject)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Treats the object as a host of this LUN when its IP address equals, by compareTo, the IP
     * address of any server associated with the LUN through EV_HasEVServer. A failure reading an
     * IP address is logged, and the scan continues with the next server.
     */
    private boolean _isHostForCurrentALU(INaviObject hostObject) {
        INaviObject[] arrayServers = CIMAPI.NaviValuesToNaviObjects(this.objectLun.associators("EV_HasEVServer", "", null));
        if (arrayServers != null) {
            for (int i = 0; i < arrayServers.length; i++) {
                INaviObject naviObject = arrayServers[i];
                if (naviObject != null) {
                    JEV_Server serverInALU = JEV_ServerFactory.Create(naviObject);
                    JEV_Server thisServer = JEV_ServerFactory.Create(hostObject);
                    if ((serverInALU != null) & (thisServer != null)) {
                        try {
                            if (0 == serverInALU.IPAddress().compareTo(thisServer.IPAddress())) {
                                return true;
                            }
                        } catch (Exception e) {
                            this.logger.error("Unable to retrieve servers IP Addresses.", "SnapshotMountPointPropertiesServersPage", "isHostForCurrentALU");
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Registers a change observer on objectServer and does nothing when no server is set. On a
     * false result, or an exception while reading that result, obsChange is cleared so
     * _deregisterObserver will skip it.
     */
    protected void registerObserver() {
        if (this.objectServer != null) {
            try {
                // Type 1 is the property type that update() treats as a change to the selected
                // server.
                this.obsChange = new CIMObserverProperty(1, null, null, this);
                INaviValue iRetVal = this.objectServer.registerNetworkObserver(this.obsChange);
                try {
                    if (!iRetVal.getAsBool()) {
                        this.obsChange = null;
                        this.logger.error("Server Change Observer registration failure", "SnapshotMountPointPropertiesServersPage", "registerObserver()");
                    }
                } catch (Exception e) {
                    this.obsChange = null;
                    this.logger.error("Exception occurred - Server Change Observer registration failure", "SnapshotMountPointPropertiesServersPage", "registerObserver()");
                }
            } catch (Exception e2) {
                this.logger.error("Exception occurred - Server Change Observer registration failure", "SnapshotMountPointPropertiesServersPage", "registerObserver()");
            }
        }
    }

    /**
     * Clearing obsChange turns further calls into no-ops until registerObserver runs again.
     */
    private void _deregisterObserver() {
        if (!(null == this.objectServer || null == this.obsChange)) {
            this.objectServer.deregisterNetworkObserver(this.obsChange);
            this.obsChange = null;
        }
    }

    /**
     * Queues two EV_Server observer requests on the LUN that differ only in their kind code. They
     * are sent only when initializeControls sends the batch.
     */
    private void _registerServerObserver() {
        ObserverRequest observerServerAddRequest = new ObserverRequest(this.objectLun.getInstanceName(), "EV_Server", this, 5, this.observerManager);
        ObserverRequest observerServerRemoveRequest = new ObserverRequest(this.objectLun.getInstanceName(), "EV_Server", this, 6, this.observerManager);
        this.observerRequest.addRequest(observerServerAddRequest);
        this.observerRequest.addRequest(observerServerRemoveRequest);
    }

    /**
     * Delegates to _addEachHost, which filters out initiator records and duplicate rows.
     */
    private void _onServerAdded(INaviObject hostObject) throws NaviAPIException {
        _addEachHost(hostObject);
    }

    /**
     * Builds the OS text from the first operating system associated with the attached server, as
     * its name, a space, then its version. A missing name or version leaves that part empty; for
     * example, name 'A' alone gives 'A ' with a trailing space. With no associated OS, the result
     * is the unknown string.
     */
    private String _getOSInfo(INaviObject attachedServer) throws NaviAPIException {
        INaviObject[] arrayOSes = CIMAPI.NaviValuesToNaviObjects(attachedServer.associators("EV_HasOperatingSystem", "", new String[]{"OSName", "OSVersionAsString"}));
        String osInfo = this.rscMgr.getString("LUNPROPERTY_STR_UNKNOWN");
        if (null != arrayOSes && arrayOSes.length > 0) {
            INaviObject osObject = arrayOSes[0];
            if (osObject != null) {
                String osName = "";
                INaviValue nameValue = LunUtility.getPropertyValue(osObject, "OSName");
                if (null != nameValue) {
                    osName = nameValue.getAsString();
                }
                String osVersion = "";
                INaviValue versionValue = LunUtility.getPropertyValue(osObject, "OSVersionAsString");
                if (null != versionValue) {
                    osVersion = versionValue.getAsString();
                }
                osInfo = osName + " " + osVersion;
            }
        }
        return osInfo;
    }

    /**
     * Runs on the worker thread: polls the selected server's storage with the chosen rescan flag
     * and reports the outcome. A null or empty problem text counts as success. A missing server,
     * or any exception, falls through to the no-server message. All messages are posted to the
     * event dispatch thread.
     */
    private void _onUpdateHostInfo() {
        String title = this.rscMgr.getString("LUNPROPERTY_STR_UPDATE_HOST_INFO_TITLE");
        try {
            ServerHelperClass serverHelper = ServerHelperClass.getInstance();
            JEV_Server server = JEV_ServerFactory.Create(this.objectServer);
            if (server != null) {
                FxHourGlassService.setWaitCursor(true);
                String problemWithPolling = serverHelper.pollServerStorageOnly(server, this.bRescan);
                FxHourGlassService.setWaitCursor(false);
                if (problemWithPolling == null || problemWithPolling.length() <= 0) {
                    _showMessageLater(this.rscMgr.getString("LUNPROPERTY_STR_SUCCESS_SERVER_INFO"), title, false);
                } else {
                    _showMessageLater(problemWithPolling, title, true);
                }
                return;
            }
        } catch (Exception e) {
            this.logger.error("Unable to display warning to user.", "SnapshotMountPointPropertiesServersPage", "_onUpdateHostInfo");
        }
        _showMessageLater(this.rscMgr.getString("LUNPROPERTY_STR_UPDATE_HOST_NO_SERVER_INFO"), title, true);
    }

    /**
     * Dialogs are shown later on the event dispatch thread, because the caller may be a background
     * worker.
     */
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

    /**
     * Removes the first row whose stored host equals the object. When the removed row was the
     * selected one, the first remaining row is selected and the details are refreshed; other
     * removals leave the selection alone. If no row matches, nothing changes.
     */
    protected void onServerRemoved(INaviObject hostObject) {
        for (int i = 0; i < this.hostsTableModel.getRowCount(); i++) {
            if (true == ((INaviObject) this.hostsTableModel.getItemData(i)).equals(hostObject)) {
                // The selection is read before removal, because removing the row changes it.
                int iSelectedRowCurrent = -1;
                int[] aRowsSelected = this.hostsTable.getSelectedRows();
                if (aRowsSelected.length > 0) {
                    iSelectedRowCurrent = aRowsSelected[0];
                }
                this.hostsTableModel.removeRow(i);
                if (iSelectedRowCurrent == i) {
                    if (this.hostsTable.getRowCount() > 0) {
                        this.hostsTable.setRowSelectionInterval(0, 0);
                    }
                    hostsTable_mouseClicked(null);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Shows details for the first selected host row. It moves the change observer to that host,
     * resets the logical drive list to the unknown string, fetches drive info from the host's
     * first attached server unless isPiranha is set, and sets the drive mapping title to the host
     * name. With no selected row, only the observer is registered again for the current
     * objectServer. Errors are logged, and the wait cursor is reset afterwards.
     */
    void hostsTable_mouseClicked(MouseEvent e) {
        FxHourGlassService.setWaitCursor(true);
        try {
            // The old observer is removed first, while objectServer still names the previous host.
            _deregisterObserver();
            int[] aRows = this.hostsTable.getSelectedRows();
            if (aRows.length > 0) {
                INaviObject obj = (INaviObject) this.hostsTableModel.getItemData(aRows[0]);
                this.objectServer = obj;
                String szUnknown = this.rscMgr.getString("LUNPROPERTY_STR_UNKNOWN");
                this.listModel.clear();
                this.listModel.add(0, szUnknown);
                this.jListLogDeviceName.validate();
                INaviObject[] arrayAttachedServers = CIMAPI.NaviValuesToNaviObjects(obj.associators("EV_HasAttachedServer", "", new String[0]));
                if (null != arrayAttachedServers && arrayAttachedServers.length > 0) {
                    this.objAttachedServer = arrayAttachedServers[0];
                    if (this.objAttachedServer != null && !this.isPiranha) {
                        getHostInfo(this.objAttachedServer);
                        // The button is enabled only on this path, where drive info was fetched.
                        this.jButtonUpdateHostInfo.setEnabled(true);
                    } else {
                        this.jButtonUpdateHostInfo.setEnabled(false);
                        String szUnknown2 = this.rscMgr.getString("LUNPROPERTY_STR_UNKNOWN");
                        this.jListLogDeviceName.setListData(new String[]{szUnknown2});
                        this.jListLogDeviceName.validate();
                    }
                }
                String szHostName = (String) this.hostsTableModel.getValueAt(aRows[0], 0);
                this._titledBorder2.setTitle(new MessageFormat(this.rscMgr.getString("LUNPROPERTY_STR_DRIVE_MAPPING_FMT")).format(new Object[]{szHostName}));
            }
            // Registers the change observer for whichever server objectServer now holds.
            registerObserver();
        } catch (Exception e2) {
            this.logger.error("Exception occurred", "SnapshotMountPointPropertiesServersPage", "hostsTable_mouseClicked()");
        }
        FxHourGlassService.setWaitCursor(false);
    }

    /**
     * Collapsing a node reselects the first row and refreshes the details for it.
     */
    public void treeCollapsed(TreeExpansionEvent event) {
        this.treeTable.getTree().setSelectionInterval(0, 0);
        hostsTable_mouseClicked(null);
    }

    /**
     * Expanding a node does the same reselection and refresh as treeCollapsed.
     */
    public void treeExpanded(TreeExpansionEvent event) {
        this.treeTable.getTree().setSelectionInterval(0, 0);
        hostsTable_mouseClicked(null);
    }

    /**
     * Listens to row selection in the tree table and keeps the hypervisor panel and VM table in
     * step with the selected node.
     */
    protected class vcsListListener implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent e) {
            Object lastPathObject = SnapshotMountPointPropertiesServersPage.this.getLastpathObjectInTree();
            if (lastPathObject instanceof DefaultCoreMoreTreeModel.MoreModelTreeNode) {
                DefaultCoreMoreTreeModel.MoreModelTreeNode node = (DefaultCoreMoreTreeModel.MoreModelTreeNode) lastPathObject;
                SnapshotMountPointPropertiesServersPage.this.populateHypervisorPanel();
                // leaf nodes are virtual machines; show their LUN usage
                if (node.getCoreTreeNode().isLeaf()) {
                    // Leaf user objects are cast straight to CIMInstanceName, so every leaf must
                    // carry an instance name.
                    CIMInstanceName instanceName = (CIMInstanceName) ((ExtendedUserObject) node.getUserObject()).getObject();
                    INaviObject vmObject = ObjectPool.getInstance().getOrCreateObject(instanceName);
                    SnapshotMountPointPropertiesServersPage.this.populateVMInfo(vmObject);
                } else if (SnapshotMountPointPropertiesServersPage.this.vmTableModel != null) {
                    SnapshotMountPointPropertiesServersPage.this.vmTableModel.removeAllRows();
                }
            }
        }
    }
}
