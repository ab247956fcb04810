/*
 * Shows which hosts can reach a snapshot, as one tab of a tabbed dialog. The constructor shows
 * only a "Loading Data..." label, and setObject must supply the snapshot and subsystem before
 * displayValues runs. displayValues starts a single worker that calls "GetSnapHostAccess" on the
 * advanced snaps feature object and stores the output in outArray. The worker's done() then
 * replaces the label with a newly built table and adds one row per returned source LUN ID. Two
 * flags, one set when the query starts and one set when done() ends, keep the query from running
 * more than once.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotProperties;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.view.FxTabbedDialogView;
import com.emc.guitoolkit.view.FxView;
import com.emc.guitoolkit.view.IFxTabView;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.sections.replicas.vnxSnapshots.VNXSnapshotHelper;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

public class VNXSnapshotHostAccessPage extends FxView
                                    implements IFxTabView {
                                        // ---- Log manager
    private IFxCoreLogger _logger = null;
    /**
     * Snapshot whose ElementName property is sent as the query's "snapOrSnapSetName" parameter.
     */
    private INaviObject _snapshot = null;
    private INaviObject _subSystem = null;

    private FxTabbedDialogView _parentDialog = null;

    // ---- Resource manager
    private JNfxResourceManager _rscMgr = null;


    //#### Table ####
    private FxDefaultTableModel _hostAccessTableModel = null;
    /**
     * Created only by initializeHostsTable inside done(), so it stays null until the query has
     * finished.
     */
    private FxTableControl _hostAccessTablecontrol = null;

    //#### GUI #############
    private FxPanel _tablePanel = null;
    private FxPanel _mainPanel = null;
    protected FxPanel _topPanel = null;
    protected BorderLayout _mainBorderLayout = null;
    protected BorderLayout _pageBorderLayout = null;
    protected GridLayout _topGridLayout = null;
    protected FxPanel _statusPanel = null;
    private GridLayout topcontentGridLayout = null;
    private FxLabel _statusLabel = null;

    /**
     * Header order must match the order of the six values in each row added in done().
     */
    private String[] _hostAccessTableHeaders = null;
    private String[] _hostAccessTableHeaderTooltips = null;

    /**
     * Set only at the end of done().
     */
    private boolean _isHostAccessTabPopulated = false;

    /**
     * Set when the query is started, so later displayValues() calls do not start another one.
     */
    private boolean _isHostAccessQueryStarted = false;

    /**
     * Written by doInBackground and read by done(); it stays null if building the query parameter
     * throws, which done() checks for.
     */
    private ParamArrayList outArray = null;

    
    /**
     * Setup failures are logged and not rethrown, so a failed jbInit leaves a partly built page.
     */
    public VNXSnapshotHostAccessPage(FxTabbedDialogView parentDialog) {
        try {
            _parentDialog = parentDialog;
            _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
            // init resource manager
            _rscMgr = new JNfxResourceManager("com.emc.navisphere.sections.replicas.resources.VNXSnapshot");
            jbInit();
        } catch(Exception e) {
            _logger.error(e.getMessage());
        }
    }

    /**
     * Builds the loading state only; _tablePanel is created empty here and is swapped in by
     * done().
     */
    protected void jbInit() throws Exception {
        _mainPanel = new FxPanel();
        _mainPanel.setLayout(new BorderLayout());
        _topPanel = new FxPanel();
        _topPanel.setLayout(new BorderLayout());
        _statusLabel = new FxLabel( "Loading Data...", SwingConstants.CENTER);
        _statusLabel.setVerticalTextPosition(SwingConstants.BOTTOM);
        _statusLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        _topPanel.add(_statusLabel, BorderLayout.CENTER);
        _tablePanel = new FxPanel();
        _tablePanel.setLayout(new BorderLayout(0, 0));
        _mainPanel.add(_topPanel, BorderLayout.CENTER);
        setLayout(new BorderLayout());
        add(_mainPanel, BorderLayout.CENTER );
        // At this point _hostAccessTableModel is still null, so this call only loads the tooltip
        // strings.
        setToolTips();
    }

    public void setObject(INaviObject snapshot , INaviObject subSystem){
       _snapshot = snapshot;
       _subSystem = subSystem;

    }

    /**
     * Called once from done(); header text comes from the resource bundle, while the column
     * identifiers keep the raw resource keys.
     */
    private void initializeHostsTable(){
        _hostAccessTableHeaders = new String[] {_rscMgr.getString("SOURCELUN_NAME_HEADER")
                                            , _rscMgr.getString("MOUNT_POINT_HEADER")
                                            , _rscMgr.getString("HOSTIP_HEADER")
                                            , _rscMgr.getString("PRIMAEY_LU_HEADER")
                                            , _rscMgr.getString("HOSTNAME_HEADER")
                                            , _rscMgr.getString("HOST_LUN_ID_HEADER")
        };

        _hostAccessTableModel = new FxDefaultTableModel();
        _hostAccessTableModel.setHeaders(_hostAccessTableHeaders);
        // Called again now that the model exists, so the tooltips are applied to the headers this
        // time.
        setToolTips();
        _hostAccessTableModel.setColumnIdentifiers(new String[]{"SOURCELUN_NAME_HEADER", "MOUNT_POINT_HEADER",
                    "HOSTIP_HEADER", "PRIMAEY_LU_HEADER", "HOSTNAME_HEADER","HOST_LUN_ID_HEADER"});
        _hostAccessTablecontrol = new FxTableControl(_hostAccessTableModel);
        _hostAccessTablecontrol.getTable().setAutoResizeMode( JTable.AUTO_RESIZE_ALL_COLUMNS );
        _hostAccessTablecontrol.getTable().setModel(_hostAccessTableModel);
        _hostAccessTablecontrol.getTable().setSortingEnabled(true);
        _tablePanel.add(_hostAccessTablecontrol, BorderLayout.CENTER);
        _hostAccessTablecontrol.getTable().setSelectionMode(
                ListSelectionModel.SINGLE_SELECTION);
        _hostAccessTablecontrol.initialize();
    }

    private void setToolTips() {
        _hostAccessTableHeaderTooltips = new String[] {
                _rscMgr.getString("VNXSNAPSHOT_PROP_DIALOG_SOURCELUNNAME_TOOLTIP"),
                _rscMgr.getString("VNXSNAPSHOT_PROP_DIALOG_ATTHOSTMTPT_TOOLTIP"),
                _rscMgr.getString("VNXSNAPSHOT_PROP_DIALOG_ATTHOSTIP_TOOLTIP"),
                _rscMgr.getString("VNXSNAPSHOT_PROP_DIALOG_SOURCEPRILUN_TOOLTIP"),
                _rscMgr.getString("VNXSNAPSHOT_PROP_DIALOG_ATTHOSTNAME_TOOLTIP"),
                _rscMgr.getString("VNXSNAPSHOT_PROP_DIALOG_ATTHOSTLUNID_TOOLTIP"),
                _rscMgr.getString("VNXSNAPSHOT_PROP_DIALOG_ATTHOSTOS_TOOLTIP")
        };
        // Guard needed because jbInit calls this before any table model exists.
        if (_hostAccessTableModel != null) {
            _hostAccessTableModel.setHeaderToolTips(_hostAccessTableHeaderTooltips);
        }
    }

    public void cancel() {
    }

    public void ok() {
    }
    public void refresh() {
    }
    public void apply() {
    }
    public void customButton(String tag) {
    }

    /**
     * The dialog calls this every time the tab is selected; only the first call, before any query
     * has started, does any work.
     */
    void displayValues () {
        if (!_isHostAccessTabPopulated && !_isHostAccessQueryStarted) {
           // Set before the worker is created, so selecting the tab again while the query is still
           // running does not start a second one.
           _isHostAccessQueryStarted = true;
           FxCoreSwingWorker fxswingWorker = new FxCoreSwingWorker() {

            public Object doInBackground() {
                INaviObject advancedSnapsFeatureObject = null;
                advancedSnapsFeatureObject = VNXSnapshotHelper.getAdvancedSnapsFeatureObject(_subSystem);
                try {
                    Param param1 = new Param("snapOrSnapSetName",_snapshot.getPropertyValueByName("ElementName"));
                    INaviActualParameter[] params = { param1 };
                    outArray = new ParamArrayList();
                    // The results come back by name in outArray ("sourceLUID", "snapLUID",
                    // "hostIP", "hostName", "hostLUNID").
                    advancedSnapsFeatureObject.executeMethod("GetSnapHostAccess", params, outArray);
                } catch (Exception ex) {
                    _logger.error(ex.getMessage());
                }
                return null;
            }

            public void done() {
                try {
                    // The loading panel is removed before the table panel is added, so CENTER
                    // holds only the table.
                    _mainPanel.remove(_topPanel);
                    initializeHostsTable();
                    _mainPanel.add(_tablePanel, BorderLayout.CENTER);
                    _mainPanel.repaint();
                    INaviValue[] sourceLunIds = null;
                    INaviValue[] snapLunIds = null;
                    INaviValue[] hostIps = null;
                    INaviValue[] hostNames = null;
                    INaviValue[] hostLunIds = null;
                    // When the query failed or returned nothing, the table stays with headers and
                    // no rows.
                    if(outArray != null && !outArray.isEmpty()) {
                        // Each output array is optional; any that is missing stays null, and its
                        // column keeps the not-available text.
                        if (outArray.getParamValueByName("sourceLUID") != null) {
                            sourceLunIds = outArray.getParamValueByName("sourceLUID").getAsArray();
                        }
                        if (outArray.getParamValueByName("snapLUID") != null) {
                            snapLunIds = outArray.getParamValueByName("snapLUID").getAsArray();
                        }
                        if (outArray.getParamValueByName("hostIP") != null) {
                            hostIps = outArray.getParamValueByName("hostIP").getAsArray();
                        }
                        if (outArray.getParamValueByName("hostName") != null) {
                            hostNames = outArray.getParamValueByName("hostName").getAsArray();
                        }
                        if (outArray.getParamValueByName("hostLUNID") != null) {
                            hostLunIds = outArray.getParamValueByName("hostLUNID").getAsArray();
                        }
                        // Defaults are set once outside the loop, so a column whose array is
                        // missing shows not-available in every row.
                        String notAvail = _rscMgr.getString("VNXSNAPSHOT_PROP_NA");
                        String sourceName = notAvail;
                        String mountPoint = _rscMgr.getString("VNXSNAPSHOT_PROP_NA");
                        String hostIp = _rscMgr.getString("VNXSNAPSHOT_PROP_NA");
                        String primaryLu = notAvail;
                        String hostName = _rscMgr.getString("VNXSNAPSHOT_PROP_NA");
                        String hostLunId = _rscMgr.getString("VNXSNAPSHOT_PROP_NA");
                        // Rows follow sourceLunIds, and the other arrays are read at the same
                        // index i. With two source IDs and two host IPs, the table gets two rows:
                        // row 0 uses hostIps[0] and row 1 uses hostIps[1].
                        if(sourceLunIds != null && sourceLunIds.length > 0) {
                            for (int i = 0; i < sourceLunIds.length; i++) {
                                sourceName= sourceLunIds[i].toString();
                                // The same source value fills both the source name column
                                // (toString) and the primary LU column (getAsString).
                                primaryLu=sourceLunIds[i].getAsString();
                                if(snapLunIds != null && (snapLunIds.length != 0)) {
                                    mountPoint = snapLunIds[i].toString();
                                }
                                if(hostIps != null && hostIps.length != 0) {
                                    hostIp = hostIps[i].toString();
                                }
                                if(hostNames != null && hostNames.length != 0) {
                                    hostName = hostNames[i].toString();
                                }
                                if(hostLunIds != null && hostLunIds.length != 0) {
                                    hostLunId = hostLunIds[i].toString();
                                }
                                _hostAccessTableModel.addRow(new String [] {
                                                            sourceName
                                                            ,mountPoint
                                                            ,hostIp
                                                            ,primaryLu
                                                            ,hostName
                                                            ,hostLunId});
                            }
                        }
                    }
                } catch (Exception ex) {
                    _logger.error(ex.getMessage());
                }
                // Set whether or not the query succeeded, so a failed load is not retried when the
                // tab is selected again.
                _isHostAccessTabPopulated = true;
            }
        } ;
            fxswingWorker.execute();
        }
    }

    public void setTabbedDialog(FxTabbedDialogView parentDialog) {
        _parentDialog = parentDialog;
    }
}
