/*
 * Runs the high-availability validation rules for the hosts attached to the selected subsystems as
 * one wizard step, and shows the result per server in a table where servers that fail can be
 * manually overridden. updateDisplay starts a background worker that runs the rules and collects
 * the attached hosts. The worker's done callback picks the top message, builds the table the first
 * time it is needed, and refills the rows from the host list, restoring earlier override choices
 * from _serverHash. A table-model listener keeps _serverHash, the override-all check box and the
 * Next button in step with the check boxes; in the table case, Next is enabled once every row is
 * HA or overridden. The inner express handler lets an express install drive the same check: during
 * planning it saves the override choices as planning info, and during install it compares a fresh
 * run against them.
 */
package com.emc.navisphere.gui.plugins.siw.PlanningWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.IRuleMgr;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleHelper;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleMgr;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleUtilities;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.ExpressInfoStep;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.ExpressInstallHandler;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SWInstallPlanningInfo;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SoftwareMaintenanceStatus.SMSUtility;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SwInstallWizardData;
import com.emc.navisphere.gui.plugins.siw.common.AttachedHost;
import com.emc.navisphere.gui.plugins.siw.common.ISiwConstants;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.gui.plugins.siw.common.ui.LearnMoreLabel;
import com.emc.navisphere.gui.wrappers.JEV_NDUSoftwarePackage;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;

/*******************************************************************************
 * Class to represent a runNST step in WIZARD
 ******************************************************************************/

public class RunNSTStep extends JNfxWizardStep {

    /**
     * Created in _initI18NStringsFromRscMgr. The inner express handler and OverrideAllHelper read
     * strings from it while they are being constructed, so it must be set before either of them is
     * built.
     */
    private JNfxResourceManager _rscMgr = null;
    private WizardNavigator _wizardNavigator = null;
    /**
     * Set by casting in setDataModel and returned by getDataModel. jbInit reads the wizard
     * navigator through it, so setDataModel has to run before jbInit.
     */
    private SwInstallWizardData _data = null;
    /**
     * Re-read from the data model's rule manager at the start of every updateDisplay. It is used
     * to read the attached hosts, write event-log entries and fetch package revisions. It stays
     * null until the first updateDisplay, and _isFlareUpdate treats that null as an update.
     */
    private RuleHelper _ruleHelper = null;

    private String _strNoAttachedHosts = null;
    private String _strDetailedInstructions = null;
    private String _serverHAIconHeader = null;
    private String _serverNameHeader = null;
    private String _serverManualOverrideHeader = null;
    private String _serverHAStatusHeader = null;
    private String _toolTipForCheckBoxes = null;
    private String _strSuccessInstructions = null;
    private String _strSuccessAndUpdateInstructions = null;
    private String _strFailureInstructions = null;
    private String _strCelerraAttachedHAInstructions = null;
    private String _strFailureTitle = null;
    private String _strFormat = null;
    private String _strRunningStep = null;
    private String _strOverrideAllCheckBox = null;
    private String _strOverrideAllWarningTitle = null;
    private String _strOverrideAllWarningMessage = null;
    private String estimateTimeMessage;

    JNfxTable serverTable = new JNfxTable(true);
    /**
     * Each row holds {status icon, host name, override flag, status string}, with its AttachedHost
     * attached as item data. saveServerReadinessInfo and isServerReadinessHA read that item data
     * back to get the failure reasons and error code.
     */
    JNfxTableModel serverTableModel = new ServerTableModel();
    /**
     * Built in jbInit only after the strings are loaded, because its check box reads its label
     * from _strOverrideAllCheckBox when the field is initialised.
     */
    OverrideAllHelper overrideAllHelper;
    JPanel jServerListPane = null;
    JPanel myButtonPanel = null;
    /**
     * Created in _initGUIForStep with a placeholder maximum. It is used only by
     * logManualOverrides, which returns early unless the table panels were built.
     */
    JProgressBar progressBar;
    JPanel progressPanel;
    JLabel progressLabel;
    private String[] _serverTableHeaders = null;
    /**
     * Cached row count. _getCountForHAVerifiedEntries and overrideAll refresh it, and callers
     * compare it against the verified count to decide whether every server passes.
     */
    private int _tableServerCount = 0;
    /**
     * Column indexes in the order _initTable builds the headers. The status column holds one of
     * the three status strings below, and that string drives editability, rendering, counting and
     * the saved override list.
     */
    private static final int COLUMN_SERVER_LABEL = 0;
    private static final int COLUMN_SERVER_NAME = 1;
    private static final int COLUMN_MANUAL_OVERRIDE = 2;
    private static final int HIDDEN_COLUMN_SERVER_STATUS = 3;
    /**
     * logManualOverrides shows its progress panel once the number of overridden rows goes past
     * this value. For example, 11 overrides show the panel and 10 do not.
     */
    private static final int OVERRIDE_SERVER_COUNT = 10;

    /**
     * Status strings stored in the hidden column. They are compared with equals, so each row holds
     * exactly one of them, set by _populateServerTableModel.
     */
    private static final String IS_HA_STR = "isHA";
    private static final String IS_NOT_HA_STR = "isNotHA";
    private static final String IS_STATUS_INDETERMINATE = "isIndeterminateStatus";
    private static final int SCROLL_PANEL_HORIZONTAL_DIM = 100;
    private static final int SCROLL_PANEL_VERTICAL_DIM = 50;
    /**
     * States passed to _createTopPanel to choose the message above the table. RUNNING is negative,
     * so it cannot clash with the other case labels.
     */
    private static final int NO_ATTACHED_HOSTS = 0;
    private static final int FAULTED_HOSTS = 1;
    private static final int HA_HOSTS = 2;
    private static final int OFFLINE_UPGRADE_WITH_HOST = 3;
    private static final int RUNNING = -1;
    /**
     * Set after the first run that has attached hosts and is not disruptive builds the table
     * panels. Before that, jServerListPane, myButtonPanel and progressBar are null, so the code
     * that hides or fills them checks this flag first.
     */
    private boolean _isSeverTableInited = false;
    /**
     * Replaced by the background worker on every run; null or empty means no attached hosts were
     * found. The mouse listener, OverrideAllHelper.init and _updateTableModel all read it.
     */
    private ArrayList _attachedHostList = null;
    /**
     * Maps each lower-cased host name whose override box is checked to Boolean.TRUE; names are
     * removed when their box is cleared. The map survives table refills, so a host overridden
     * before a Refresh is still checked afterwards.
     */
    private Hashtable _serverHash = new Hashtable();

    ImageIcon iconHA = null;
    ImageIcon iconNotHA = null;
    ImageIcon iconStatusIndeterminate = null;
    ImageIcon iconHAWarning = null;
    JLabel jDescriptionDetails = new JLabel();
    JLabel jLearnMoreLabel = null;
    JButton refreshButton = new JButton();
    JPanel HAPanel = new JPanel();
    JPanel topPanel = new JPanel();
    JPanel learnMorePanel = new JPanel();
    /**
     * True means the next updateDisplay reruns the rules. updateDataModel sets it to the opposite
     * of bNext, so after Next it is false and returning to this step shows the previous results.
     * Back and the Refresh button set it true.
     */
    private boolean _bRunCheck = true; // indicates if Check should be run
    /**
     * Registered with the data model under "RunNSTStep" in jbInit; updateDataModel, updateDisplay
     * and the navigation code all consult it.
     */
    private MyExpressInstallHandler _expressInstallHandler;

    private final String _contextHAHelpFile = "SA_HIGH_AVAILABILITY_HELP";
    private final String _contexCompatibilityHelpFile = "SA_COMPATIBILITY_HELP";
    /**
     * Written by the background worker and read by _createTopPanel when it picks the failure text.
     */
    CelerraChecker.Result _isCelerraAttached;

    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this);

    /*****************************************************************************************************
     * public class constructor
     ****************************************************************************************************/
    public RunNSTStep() {
    }

    /******************************************************************************
     * Initialize various GUI components created
     *****************************************************************************/
    protected void jbInit() {
        try {
            // getDataModel returns _data, so this throws unless setDataModel was called first; the
            // catch below then only logs the exception and the step stays unbuilt.
            _wizardNavigator = getDataModel().getWizardNavigator();
            // Must come before the two helpers created below, because their field initialisers and
            // constructors read _rscMgr and the loaded strings.
            _initI18NStringsFromRscMgr();

            overrideAllHelper = new OverrideAllHelper();

            this.setLayout(new BorderLayout());

            HAPanel.setLayout(new BorderLayout());

            topPanel.setLayout(new BorderLayout());
            topPanel.setPreferredSize(new Dimension(60, 130));
            learnMorePanel.setLayout(new BorderLayout());
            // HAPanel shows the status message at NORTH. _initGUIForStep later adds the table
            // panel at CENTER and the button panel at SOUTH.
            HAPanel.add(topPanel, BorderLayout.NORTH);
            this.add(HAPanel, BorderLayout.CENTER);


            _expressInstallHandler = new MyExpressInstallHandler();
            // The handler is registered here so the express install flow can query its summary and
            // run its step.
            _data.addExpressInstallHandler("RunNSTStep",
                    _expressInstallHandler);

        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e, "RunNSTStep.jbInit()");
        }
    }

    /**
     * @see com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep#getDataModel()
     */
    @Override
    public JNfxWizardData getDataModel() {
        return _data;
    }

    /**
     * @param dataModel
     * @see com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep#setDataModel(com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData)
     */
    public void setDataModel(JNfxWizardData dataModel) {
        _data = (SwInstallWizardData) dataModel;
    }
    
    /**
     * Called when leaving the step.
     */
    public void updateDataModel(boolean bNext) {
        // Going back leaves the flag true, so re-entering from an earlier step reruns the rules.
        // Going forward clears it, so coming back from a later step keeps the shown results.
        _bRunCheck = !bNext;

        // Nothing is saved when going back or while the express progress display owns the step.
        if (!bNext || _expressInstallHandler.isExpressProgressRunning()) {
            // When back or if express progress bar is running, do nothing
            return;
        }

        // Planning info is written only in the planning wizard. During install the handler
        // compares against that info instead, in isServerReadinessHA.
        if (_data.isInPlanningWizard()) {
            _expressInstallHandler.saveServerReadinessInfo();
        }
    }
    
    /**
     * Connects this step to the express flow. runningStatus, subSteps and stepName come from
     * ExpressInstallHandler. In planning it records which servers were overridden; during install
     * it reruns the check and marks the step complete only when the failing servers match the
     * recorded ones.
     */
    private class MyExpressInstallHandler extends ExpressInstallHandler {
        // Override methods
        private SWInstallPlanningInfo.ServerReadinessInfo _serverReadinessInfo;
        private ExpressInfoStep.ExpandedSummaryTablePanel _expandedComponent = null;
        private long _startTimeMillis = 0;
        /**
         * Nominal 30 second duration. getExpressStepProgress scales the elapsed time against it to
         * estimate progress.
         */
        private long _expectedTimeMillis = 30*1000;

        /**
         * These final fields are initialised before the constructor body and read the outer
         * class's _rscMgr, which is why jbInit loads the strings before creating this handler.
         */
        private final String _strExpCheckServerReadiness = _rscMgr.getString("WIZARD_EXPRESS_CHECK_SERVER_READINESS");
        private final String _strExpNoAttachedHosts = _rscMgr.getString("WIZARD_EXPRESS_NO_ATTACHED_HOSTS_FOUND");
        private final String _strExpServersOverridden = _rscMgr.getString("WIZARD_EXPRESS_SERVERS_OVERRIDDEN");

        public MyExpressInstallHandler() {
            super(_rscMgr.getString("WIZARD_EXPRESS_INFO_NAME"));
            subSteps = new String[] {
                _strExpCheckServerReadiness
            };
        }

        @Override
        public void setPlanningInfo(SWInstallPlanningInfo planningInfo) {
            super.setPlanningInfo(planningInfo);
            // Keeps only the server-readiness part, which the summary, validity and comparison
            // methods read.
            _serverReadinessInfo = planningInfo.serverReadinessInfo;
        }

        @Override
        public String getInfoSummary() {
            String summary = "";
            if (_serverReadinessInfo != null) {
                // With 2 of 5 servers overridden, the arguments {2, 5} are formatted into the
                // overridden message. A total of 0 gives the no-hosts text instead, and missing
                // readiness info gives an empty string.
                int overriddenCount = _serverReadinessInfo.serversOverridden.size();
                int total = _serverReadinessInfo.serverTotalCount;
                if (total == 0) {
                    summary = _strExpNoAttachedHosts;
                } else {
                    Object []args = new Object[] { overriddenCount, total };
                    summary = MessageFormat.format(_strExpServersOverridden, args);
                }
            }
            return summary;
        }

        @Override
        public boolean hasInfoExpandedSummaryComponent() {
            // An expanded summary is offered only after the check has completed and at least one
            // server was overridden. getInfoExpandedSummaryComponent relies on this, since it
            // reads serversOverridden directly.
            if (_serverReadinessInfo != null && _serverReadinessInfo.serverReadinessCompleted && _serverReadinessInfo.serversOverridden.size() > 0) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public Component getInfoExpandedSummaryComponent() {
            // Built once and then reused, so its rows list the servers that were overridden when
            // it was first requested.
            if (_expandedComponent != null) {
                return _expandedComponent;
            }

            String strServerName = _rscMgr.getString("WIZARD_EXPRESS_SERVER_NAME");
            String strServerDetails = _rscMgr.getString("WIZARD_EXPRESS_SERVER_DETAILS");
            final String strServerManuallyOverridden = _rscMgr.getString("WIZARD_EXPRESS_MANUALLY_OVERRIDDEN");
            final String strServerNameLabel = _rscMgr.getString("EXPRESS_TOOLTIP_LABEL_SERVER_NAME");
            final String strDetailsLabel = _rscMgr.getString("EXPRESS_TOOLTIP_LABEL_DETAILS");

            final String strToolTipFormat = _rscMgr.getString("EXPRESS_TOOLTIP");

            String[] header = new String[] {
                strServerName, strServerDetails
            };

            _expandedComponent = new ExpressInfoStep.ExpandedSummaryTablePanel(header) {
                @Override
                public void onMoreButton(JTable t, Object value, int row, int column) {
                    // Looks up the ServerInfo attached to the clicked row and shows its details in
                    // a dialog whose title names the server.
                    JNfxTableModel model = (JNfxTableModel) t.getModel();
                    SWInstallPlanningInfo.ServerInfo serverInfo = (SWInstallPlanningInfo.ServerInfo) model.getItemData(row);
                    Object[] args = new Object[] { serverInfo.name };
                    String title = MessageFormat.format(strServerManuallyOverridden, args);
                    String errorDetails = serverInfo.details;
                    ExpressInfoStep.showExpandedDetailsDialog(title, errorDetails);
                }

                @Override
                public String getToolTipString(JTable t, Object value, int row, int column) {
                    JNfxTableModel model = (JNfxTableModel) t.getModel();
                    SWInstallPlanningInfo.ServerInfo serverInfo = (SWInstallPlanningInfo.ServerInfo) model.getItemData(row);

                    // The four arguments fill the tooltip format in this order: label, server
                    // name, label, details.
                    Object[] args = new Object[] {
                        strServerNameLabel, serverInfo.name, strDetailsLabel, serverInfo.details
                    };

                    return MessageFormat.format(strToolTipFormat, args);
                }
            };

            JNfxTableModel model = (JNfxTableModel) _expandedComponent.getTable().getModel();
            // Adds one row per overridden server, showing its name and details. The ServerInfo is
            // attached as item data so the two callbacks above can read it back.
            for (int i = 0; i < _serverReadinessInfo.serversOverridden.size(); i++) {
                SWInstallPlanningInfo.ServerInfo serverInfo = (SWInstallPlanningInfo.ServerInfo)_serverReadinessInfo.serversOverridden.get(i);
                model.addRow(new String [] {
                    serverInfo.name,
                    serverInfo.details
                }, serverInfo);
            }

            return _expandedComponent;
        }

        @Override
        public boolean isInfoValid() {
            // True once saveServerReadinessInfo has recorded a result, because that method marks
            // the record completed.
            return _serverReadinessInfo.serverReadinessCompleted;
        }

        @Override
        public boolean hasExpressStep() {
            return true;
        }

        @Override
        public void startExpressStep() {
            // Status values: 0 = not started, 1 = running, 2 = complete, 3 = incomplete
            if (_bRunCheck && runningStatus == 0) {
                runningStatus = 1;
                _startTimeMillis = System.currentTimeMillis();
                updateDisplay();
            } else {
                if (_getCountForHAVerifiedEntries() == _tableServerCount) {
                    runningStatus = 2;
                } else {
                    runningStatus = 3;
                }
            }
        }

        /**
         * Acts only while the check is marked running. On a match it calls updateDataModel(true),
         * which clears _bRunCheck; the save branch there is skipped because done calls this only
         * while isExpressProgressRunning reports true.
         */
        private void finishUpdate() {
            if (runningStatus == 1) {
                if (isServerReadinessHA() == true) {
                    updateDataModel(true);
                    runningStatus = 2;
                } else {
                    runningStatus = 3;
                }
            }
        }

        @Override
        public String getExpressStepName() {
            return stepName;
        }

        @Override
        public int getExpressStepProgress() {
            if (runningStatus == 1) {
                // Elapsed time as a percentage of the expected 30 s. At 12 s this gives
                // 12000*100/30000 = 40, and from 27 s on it stays at 90 until finishUpdate sets
                // status 2, which reports 100. An incomplete step reports 0.
                long progress = (System.currentTimeMillis() - _startTimeMillis)*100/_expectedTimeMillis;
                if (progress > 90) {
                    progress = 90;
                }
                return (int)progress;
            } else if (runningStatus == 2) {
                return 100;
            } else {
                return 0;
            }
        }

        @Override
        public int getExpressStepStatus() {
            return runningStatus;
        }

        public String[] getExpressSubSteps() {
            return subSteps;
        }

        /**
         * There is a single sub-step, so its status and progress simply mirror the whole step's.
         */
        public int getExpressSubStepStatus(int subStep) {
            return getExpressStepStatus();
        }

        public int getExpressSubStepProgress(int subStep) {
            return getExpressStepProgress();
        }

        /**
         * Records every row that is not HA (both not-HA and indeterminate rows) whose override box
         * is checked. Each entry gets its details text and error code; the total counts all rows,
         * HA rows included. The new record replaces the planning info in the data model and the
         * handler's own copy.
         */
        public void saveServerReadinessInfo() {
            SWInstallPlanningInfo.ServerReadinessInfo rec = new SWInstallPlanningInfo.ServerReadinessInfo();

            for (int i = 0; i < serverTableModel.getRowCount(); i++) {
                String status = (String) serverTableModel.getValueAt(i, HIDDEN_COLUMN_SERVER_STATUS);
                boolean override = ((Boolean)serverTableModel.getValueAt(i, COLUMN_MANUAL_OVERRIDE)).booleanValue();
                String name =  (String) serverTableModel.getValueAt(i, COLUMN_SERVER_NAME);

                if (!status.equals(IS_HA_STR) && override) {
                    AttachedHost host = (AttachedHost) serverTableModel.getItemData(i);

                    MessageFormat msgFmtHelper = new MessageFormat(_strFormat);
                    // The host name fills the first placeholder and the failure reasons, joined
                    // with spaces, fill the second; for example, reasons {"a", "b"} become "a b".
                    Object[] args = new Object[]{name, String.join(" ", host.HAFailureReason)};
                    String errorDetails = msgFmtHelper.format(args);
                    String errorCode = host.HAErrorCode.toString();

                    rec.addServerOverridden(new SWInstallPlanningInfo.ServerInfo(name, errorDetails, errorCode));
                }
            }

            // Finally, set serverReadinessCompleted to true.
            rec.setServerReadinessCompleted(true);
            // Counts every row, so 1 override among 4 rows is reported by getInfoSummary as 1 of
            // 4.
            rec.setServerTotalCount(serverTableModel.getRowCount());
            _data.setPlanningServerReadinessInfo(rec);

            _serverReadinessInfo = rec;
        }

        /**
         * Returns true when every row that is not HA appears in the saved overrides under the same
         * name, with an error code equal ignoring case. HA rows, and saved servers that now pass,
         * do not affect the result. With saved {hostA to "E1"}, hostA failing with "e1" matches,
         * but any failing hostB makes the result false.
         */
        public boolean isServerReadinessHA() {
            // Compare the set of errored servers that were in express planning to the same set of errored servers
            // on the server installation page.
            HashMap serversOverriddenMap = new HashMap();
            ArrayList serversOverridden = _serverReadinessInfo.serversOverridden;
            for (int i = 0; i < serversOverridden.size(); i++) {
                 SWInstallPlanningInfo.ServerInfo serverInfo = (SWInstallPlanningInfo.ServerInfo)serversOverridden.get(i);
                 // If a name appears twice in the saved list, the map keeps the error code of the
                 // later entry.
                 serversOverriddenMap.put(serverInfo.name, serverInfo.errorCode);
            }

            boolean bSame = true;
            for (int i = 0; i < serverTableModel.getRowCount(); i++) {
                String status = (String) serverTableModel.getValueAt(i, HIDDEN_COLUMN_SERVER_STATUS);
                boolean override = ((Boolean)serverTableModel.getValueAt(i, COLUMN_MANUAL_OVERRIDE)).booleanValue();
                String name =  (String) serverTableModel.getValueAt(i, COLUMN_SERVER_NAME);
                AttachedHost host = (AttachedHost) serverTableModel.getItemData(i);

                if (!status.equals(IS_HA_STR)) {
                    String overrideErrorCode = (String) serversOverriddenMap.get(name);
                    if (overrideErrorCode == null || !overrideErrorCode.equalsIgnoreCase(host.HAErrorCode.toString())) {
                        // A server that was missing in express or a server that wasn't in the same state as during express.
                        bSame = false;
                    }
                }
            }

            return bSame;
        }
    }

    /****************************************************************************
     * call GUI resource manager to fetch i18n strings.
     ***************************************************************************/
    private void _initI18NStringsFromRscMgr() {

        // This also replaces the refreshButton created at field initialisation with a labelled
        // one. Listeners therefore have to be added after this call, which
        // _createRefreshButtonPanel does.
        _rscMgr = new JNfxResourceManager("RunNSTStep");
        _strNoAttachedHosts = _rscMgr.getString("WIZARD_NO_ATTACHED_HOSTS_FOUND");
        _strRunningStep = _rscMgr.getString("WIZARD_NST_STEP_RUNNING");

        _strSuccessInstructions = _rscMgr.getString("WIZARD_RUN_NST_STEP_SUCCESS_INSTRUCTIONS");
        _strSuccessAndUpdateInstructions = _rscMgr.getString("WIZARD_RUN_NST_STEP_SUCCESS_UPDATE_INSTRUCTIONS");
        _strFailureInstructions = _rscMgr.getString("WIZARD_RUN_NST_STEP_FAILURE_INSTRUCTIONS");
        _strCelerraAttachedHAInstructions = _rscMgr.getString("WIZARD_RUN_NST_STEP_FAILURE_INSTRUCTIONS_CELERRA");
        _strDetailedInstructions = _rscMgr.getString("WIZARD_RUN_NST_STEP_DETAILS_INSTRUCTIONS");
        estimateTimeMessage = _rscMgr.getString("WIZARD_ESTIMATED_TIME");

        iconHA = _rscMgr.getIcon("HA_CHECK_SUCCESS_ICON");
        iconNotHA = _rscMgr.getIcon("HA_CHECK_ERROR_ICON");
        iconStatusIndeterminate = _rscMgr.getIcon("HA_CHECK_INDETERMINATE_ICON");
        iconHAWarning = _rscMgr.getIcon("HA_CHECK_WARNING_ICON");
        _serverHAIconHeader = _rscMgr.getString("COLUMN_HEADER_SERVER_ICON");
        _serverNameHeader = _rscMgr.getString("COLUMN_HEADER_SERVER_NAME");
        _serverManualOverrideHeader = _rscMgr.getString("COLUMN_HEADER_MANUAL_OVERRIDE");
        _serverHAStatusHeader = _rscMgr.getString("COLUMN_HEADER_SERVER_LABEL");
        _toolTipForCheckBoxes = _rscMgr.getString("TOOL_TIP_FOR_CHECK_BOX");
        refreshButton = new JButton(_rscMgr.getString("SERVER_REFRESH_BUTTON"));
        _strFailureTitle = _rscMgr.getString("HA_FAILURE_REASON_TITLE");
        _strFormat = _rscMgr.getString("HA_FAILURE_REASON");

        _strOverrideAllCheckBox = _rscMgr.getString("OVERRIDE_ALL_CHECK_BOX");
        _strOverrideAllWarningTitle = _rscMgr.getString("OVERRIDE_ALL_WARNING_TITLE");
        _strOverrideAllWarningMessage = _rscMgr.getString("OVERRIDE_ALL_WARNING_MESSAGE");
    }

    /*****************************************************************************************************
     * Creates a Panel with Refresh Button at the bottom of the table
     ****************************************************************************************************/
    private JPanel _createRefreshButtonPanel() {

        // Called once, from _initGUIForStep. The override-all box is added only if
        // OverrideAllHelper.init found a host that is not HA on that first run, and later
        // refreshes do not rebuild this panel.
        refreshButton.setActionCommand("refresh");
        refreshButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                // Set flag to rerun the check and update the display
                _bRunCheck = true;
                updateDisplay();
            }
        });

        refreshButton.setSize(refreshButton.getPreferredSize());
        myButtonPanel = new JPanel();
        myButtonPanel.setLayout(new BoxLayout(myButtonPanel, BoxLayout.X_AXIS));
        myButtonPanel.setBorder(new EmptyBorder(5, 5, 3, 3));
        if (overrideAllHelper.showComponent()) {
            myButtonPanel.add(overrideAllHelper.getComponent());
        }
        myButtonPanel.add(Box.createHorizontalGlue());
        myButtonPanel.add(refreshButton);
        return myButtonPanel;
    }

    /**
     * Also resets the top message to success or failure. _getCountForHAVerifiedEntries runs before
     * _tableServerCount is read, so the comparison uses the row count that call just refreshed.
     * Next is left alone while the express progress display owns navigation.
     */
    private void _setWizardNavigationButtons() {
        boolean bEnabled = false;
        if (_getCountForHAVerifiedEntries() == _tableServerCount) {
            // All hosts are HA verified.
            _createTopPanel(HA_HOSTS);
            bEnabled = true;
        } else {
            _createTopPanel(FAULTED_HOSTS);
        }

        if (!_expressInstallHandler.isExpressProgressRunning()) {
            _wizardNavigator.setNextEnabled(bEnabled);
        }
    }

    /**
     * Counts rows that are HA or have their override box checked, and stores the row count in
     * _tableServerCount as a side effect. For example, rows {HA, not-HA checked, indeterminate
     * unchecked} give 2 against 3, so Next stays disabled.
     */
    private int _getCountForHAVerifiedEntries() {

        int count = 0;

        _tableServerCount = serverTableModel.getRowCount();

        for (int row = 0; row < _tableServerCount; row++) {
            // If the status column for row is ISHA_STR
            if (((String) serverTableModel.getValueAt(row, HIDDEN_COLUMN_SERVER_STATUS)).equals(IS_HA_STR)) {
                count++;
            } else if ((Boolean) serverTableModel.getValueAt(row, COLUMN_MANUAL_OVERRIDE)) {
                count++;
            }
        }
        return count;
    }

    /*****************************************************************************************************
     * Makes a text area a read-only, transparent, word-wrapping label
     ****************************************************************************************************/
    private void _setCommonTextFieldProperties(JTextArea textArea) {
        textArea.setFont(getFont());
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        textArea.setEditable(false);
        textArea.setOpaque(false);
        textArea.setBorder(new EmptyBorder(2, 2, 2, 2));
    }

    /*********************************************************************************************************************
     * Call-back method when user clicks "Refresh". Runs the HA validation
     * rules in the background and then refreshes the display.
     ********************************************************************************************************************/
    public void updateDisplay() {

        _logger.warning("Displaying HA Validation step [RunNSTStep]");

        // The helper is refreshed before the early return below, so _isFlareUpdate reads the
        // current rule manager even when the check is not rerun.
        _ruleHelper = _data.getRuleMgr().getRuleHelper();

        // During wizard navigation, the _bRunCheck may still be set to false.
        if (!_bRunCheck) {
            return;
        }

        _bRunCheck = true;

        // While the express progress display runs, it owns the cursor and the navigation buttons,
        // so they are changed here only otherwise.
        if (!_expressInstallHandler.isExpressProgressRunning()) {
            // show the wait cursor
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            /* Disable both Back and Next while fetching data & compiling */
            _wizardNavigator.setNextEnabled(false);
            _wizardNavigator.setBackEnabled(false);
        }

        // Disabled until done runs, so the button cannot start a second run while this one is
        // still in progress.
        refreshButton.setEnabled(false);
        _createTopPanel(RUNNING);

        // The panels exist only after the first table build; before that they are null.
        if (_isSeverTableInited) {
            // Make the table invisible while HA check is running.
            jServerListPane.setVisible(false);
            myButtonPanel.setVisible(false);
        }

        FxCoreSwingWorker swHAStatusWorker = new FxCoreSwingWorker() {
            public Object doInBackground() {
                /* fire off the rules and populate HAStatus */
                _updateHAStatusForServers();

                CelerraChecker celerraChecker = new CelerraChecker(_data.getRuleMgr().getRuleHelper());
                _isCelerraAttached = celerraChecker.checkCelerra();

                _attachedHostList = _ruleHelper.getRuleData().getAttachedHostNodes();
                return null;

            }

            public void done() {
                // Back is re-enabled only outside an express install; Next is decided by the
                // branches below.
                if (!_expressInstallHandler.isExpressProgressRunning()) {
                    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    _wizardNavigator.setBackEnabled(!_data.isInExpressInstall());
                }

                refreshButton.setEnabled(true);
                /*
                 * Check if we have attached hosts which are not HA. No
                 * Attached Hosts - Next button enabled
                 */
                if ((_attachedHostList == null) || (_attachedHostList.isEmpty())) {
                    _createTopPanel(NO_ATTACHED_HOSTS);
                    if (!_expressInstallHandler.isExpressProgressRunning()) {
                        _wizardNavigator.setNextEnabled(true);
                    }

                    if (_isSeverTableInited) {
                        // Make the table invisible. There are no attached
                        // hosts, so the table must not be displayed.
                        jServerListPane.setVisible(false);
                        myButtonPanel.setVisible(false);
                        HAPanel.revalidate();
                        HAPanel.repaint();
                    }

                } else if (_data.getDisruptive()) {
                    _createTopPanel(OFFLINE_UPGRADE_WITH_HOST);
                    if (!_expressInstallHandler.isExpressProgressRunning()) {
                        _wizardNavigator.setNextEnabled(true);
                    }

                    if (_isSeverTableInited) {
                        // Make the table invisible. The Table info should not
                        // even be displayed if Disruptive update is chosen.
                        jServerListPane.setVisible(false);
                        myButtonPanel.setVisible(false);
                        HAPanel.revalidate();
                        HAPanel.repaint();
                    }
                } else {
                    // OverrideAllHelper.init must run before _initGUIForStep, because the button
                    // panel built there checks showComponent. _initTable then sets the headers,
                    // model, listener and renderer.
                    if (!_isSeverTableInited) {
                        // First time the table is needed
                        overrideAllHelper.init();
                        _initGUIForStep();
                        _initTable();
                        _isSeverTableInited = true;

                    } else {
                        jServerListPane.setVisible(true);
                        myButtonPanel.setVisible(true);
                    }

                    // Set the check box state for all hosts.
                    serverTable.showColumn(HIDDEN_COLUMN_SERVER_STATUS);
                    _updateTableModel();
                    serverTable.hideColumn(HIDDEN_COLUMN_SERVER_STATUS);

                    serverTable.revalidate();
                    serverTable.repaint();
                }

                // Once the display is updated, finish the express step
                if (_expressInstallHandler.isExpressProgressRunning()) {
                    _expressInstallHandler.finishUpdate();
                }
            }
        };

        swHAStatusWorker.execute();
    }

    /***************************************************************************************************
     * Method to construct the main HA Validation page
     **************************************************************************************************/
    private void _initGUIForStep() {

        // Initialize the scroll panel for the table and add the table to it and
        // add the panel to the main page
        JScrollPane scrollServerListPanel = new JScrollPane(serverTable);
        scrollServerListPanel.getViewport().setBackground(Color.WHITE);

        // For a jpanel for table and for details
        jServerListPane = new JPanel(new BorderLayout());
        jDescriptionDetails.setText(_strDetailedInstructions);
        jServerListPane.add(jDescriptionDetails, BorderLayout.NORTH);
        jServerListPane.add(scrollServerListPanel);

        progressPanel = new JPanel(new BorderLayout());
        progressBar = new JProgressBar();
        progressBar.setMinimum(0);
        progressBar.setMaximum(10); // Dummy value, will be reset.
        progressBar.setValue(0);
        progressBar.setStringPainted(true);
        progressBar.setBorderPainted(true);
        progressLabel = new JLabel();
        progressPanel.add(progressLabel, BorderLayout.NORTH);
        progressPanel.add(progressBar, BorderLayout.SOUTH);
        jServerListPane.add(progressPanel, BorderLayout.SOUTH);
        // Stays hidden until logManualOverrides finds more than OVERRIDE_SERVER_COUNT overrides.
        progressPanel.setVisible(false);

        HAPanel.add(jServerListPane, BorderLayout.CENTER);
        HAPanel.add(_createRefreshButtonPanel(), BorderLayout.SOUTH);
    }

    /*****************************************************************************************************
     * To set the columns of the servertable and to add the contents
     ****************************************************************************************************/
    private void _initTable() {

        // The header order must match the column constants. ServerTableModel takes its column
        // count and names from this array, which stays null until this line runs.
        _serverTableHeaders = new String[] { _serverHAIconHeader, _serverNameHeader, _serverManualOverrideHeader,
                _serverHAStatusHeader };

        serverTableModel.setHeader(_serverTableHeaders);
        serverTableModel.setSortableColumn(HIDDEN_COLUMN_SERVER_STATUS, true);
        // The listener is attached here when the table is first built; _updateTableModel detaches
        // it and attaches it again around clearing the rows.
        serverTableModel.addTableModelListener(_serverTableModelListener);
        serverTable.setModel(serverTableModel);
        serverTable.setPreferredScrollableViewportSize(new Dimension(SCROLL_PANEL_HORIZONTAL_DIM,
                SCROLL_PANEL_VERTICAL_DIM));
        serverTable.setTableSortable();
        serverTable.addMouseListener(new ServerTableMouseListener());
        serverTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Only the override column gets the custom renderer, which draws a check box for rows that
        // are not HA and blank text for HA rows.
        serverTable.getColumnModel().getColumn(COLUMN_MANUAL_OVERRIDE).setCellRenderer(new ServerTableBooleanRenderer());
    }

    /******************************************************************************************************
     * table model for serverTable. Only the manual override column of non-HA
     * entries is editable.
     *******************************************************************************************************/

    class ServerTableModel extends JNfxTableModel {
        public int getColumnCount() {
            // Reads _serverTableHeaders, so it is usable only after _initTable has set the array.
            return _serverTableHeaders.length;
        }

        public String getColumnName(int col) {
            return _serverTableHeaders[col];
        }

        // Only the manual override check box of entries that are not HA
        // (or whose status is indeterminate) may be edited.
        public boolean isCellEditable(int row, int col) {

            if (col == COLUMN_MANUAL_OVERRIDE) {
                // An HA row's box is never editable. Not-HA and indeterminate rows can be checked,
                // which is what counts them as verified.
                String haStatus = (String) getValueAt(row, HIDDEN_COLUMN_SERVER_STATUS);
                if (haStatus.equals(IS_NOT_HA_STR) || haStatus.equals(IS_STATUS_INDETERMINATE)) {
                    return true;
                }
            }
            return false;
        }
    }

    /******************************************************************************************************
     * mouse listener for serverTable
     *****************************************************************************************************/
    class ServerTableMouseListener extends MouseAdapter {

        /**
         * Only a double-click shows the failure reasons; single clicks just select the row.
         */
        public void mouseClicked(MouseEvent event) {
            // assuming user can only select one row at a time on the view
            if (event.getClickCount() != 2) {
                return;
            }
            // Reading through the table rather than the model gives the name in the clicked visual
            // row, even after sorting.
            int viewRow = serverTable.getSelectedRow();
            String hostName = (String) serverTable.getValueAt(viewRow, COLUMN_SERVER_NAME);

            if (_attachedHostList == null) {
                return;
            }

            // Every attached host with failure reasons whose name matches case-insensitively gets its own message box,
            // so duplicate names show more than once.
            for (Iterator hosts = _attachedHostList.iterator(); hosts.hasNext();) {
                AttachedHost host = (AttachedHost) hosts.next();

                // Hosts with no failure reasons show nothing.
                if (host.hostName.equalsIgnoreCase(hostName) && !host.HAFailureReason.isEmpty()) {
                    MessageFormat msgFmtHelper = new MessageFormat(_strFormat);
                    Object[] args = new Object[] { hostName, String.join(" ", host.HAFailureReason) };
                    String message = msgFmtHelper.format(args);

                    JNfxMessageBox.showMessage(message, _strFailureTitle);
                }
            }
        }
    }

    /********************************************************************************************************
     * To update the contents of the serverTableModel
     *******************************************************************************************************/
    private void _updateTableModel() {
        serverTableModel.removeTableModelListener(_serverTableModelListener); // don't
                                                                              // want
                                                                              // to
                                                                              // fire
                                                                              // off
                                                                              // events
                                                                              // when
                                                                              // we
                                                                              // populate
                                                                              // the
                                                                              // model
        serverTableModel.removeAllRows();

        /* now populate the table model accordingly */
        serverTableModel.addTableModelListener(_serverTableModelListener);

        // Each row's override state is restored from _serverHash by lower-cased name. When the map
        // is empty, every box starts unchecked.
        for (Iterator hosts = _attachedHostList.iterator(); hosts.hasNext();) {
            AttachedHost host = (AttachedHost) hosts.next();
            boolean checkBoxState = false;
            if (!_serverHash.isEmpty()) {
                checkBoxState = _getCheckBoxState(host.hostName);
            }

            _populateServerTableModel(new ServerTableData(host.isHA, host.bHAWarning, host.hostName, checkBoxState,
                    host.isIndeterminateStatus), host);
        }

        // Syncs the override-all box with the refilled rows.
        overrideAllHelper.update();
    }

    /*********************************************************************************************************
     * Keeps the stored override states and the navigation buttons in sync
     * with the manual override check boxes of the table.
     ********************************************************************************************************/
    private TableModelListener _serverTableModelListener = new TableModelListener() {
        public void tableChanged(TableModelEvent event) {
            // A null event is ignored outright, without touching the buttons.
            if (event == null) {
                return;
            }

            int col = event.getColumn();
            // Any change in the override column rebuilds _serverHash from every row, not just the
            // changed one. Events for other columns skip this step but still refresh the top
            // message and Next.
            if (col == COLUMN_MANUAL_OVERRIDE) {
                ServerTableModel model = (ServerTableModel) event.getSource();
                int numRows = model.getRowCount();
                for (int i = 0; i < numRows; i++) {
                    Boolean checkBoxState = (Boolean) model.getValueAt(i, COLUMN_MANUAL_OVERRIDE);
                    String hostName = ((String) model.getValueAt(i, COLUMN_SERVER_NAME)).toLowerCase(); // value
                                                                                                        // is
                                                                                                        // stored
                                                                                                        // in
                                                                                                        // global
                                                                                                        // as
                                                                                                        // key
                    if (checkBoxState) {
                        _serverHash.put(hostName, checkBoxState);
                    } else {
                        _serverHash.remove(hostName);
                    }
                }
                overrideAllHelper.update();
            }
            _setWizardNavigationButtons();
        }
    };

    /****************************************************************************************************
     * Row data for the server table
     ***************************************************************************************************/
    class ServerTableData {
        /**
         * HAStatus receives the constructor's first argument, which _updateTableModel fills from
         * host.isHA.
         */
        public boolean HAStatus = false;
        public boolean manualOverride = false;
        public boolean HAWarnings = false;
        public String serverName = "";
        public boolean isIndeterminate = false;

        ServerTableData(boolean DiskAvail, boolean HAWarnings, String SPName, boolean ManualOverride, boolean isIndeterminate) {
            this.HAStatus = DiskAvail;
            this.HAWarnings = HAWarnings;
            this.manualOverride = ManualOverride;
            this.serverName = SPName;
            this.isIndeterminate = isIndeterminate;
        }
    } /* class ServerTableData{} */

    private boolean _getCheckBoxState(String hostName) {
        // Keys were stored lower-cased by the table listener. For a name not in the map, get
        // returns null and unboxing throws; the catch logs this and false is returned.
        String hostName_lc = hostName.toLowerCase(); // to get around case
                                                        // matching for
                                                        // hostNames. value is
                                                        // stored as lowercase

        boolean retValue = false;
        try {
            retValue = ((Boolean) _serverHash.get(hostName_lc)).booleanValue();
        } catch (Exception p_e) {
            JNfxLog.ERROR("Exception occured: " + p_e.toString(), "RunNSTStep._getCheckBoxState()");
        }
        return retValue;
    }

    private void _populateServerTableModel(ServerTableData serverTableData, AttachedHost host) {

        Object[] rowData = null;
        Object[] tmpArr = null;

        String statusAsString = null;
        ImageIcon serverIcon = null;
        // HA takes precedence over indeterminate, and indeterminate over not-HA. Warnings only
        // change the icon: the status stays not-HA, so the row can still be overridden.
        if (serverTableData.HAStatus) {
            statusAsString = IS_HA_STR;
            serverIcon = iconHA;
        } else if (serverTableData.isIndeterminate) {
            statusAsString = IS_STATUS_INDETERMINATE;
            serverIcon = iconStatusIndeterminate;
        } else {
            if (!serverTableData.HAStatus && serverTableData.HAWarnings) {
                statusAsString = IS_NOT_HA_STR;
                serverIcon = iconHAWarning;
            } else {
                statusAsString = IS_NOT_HA_STR;
                serverIcon = iconNotHA;
            }
        }
        rowData = new Object[] { serverIcon, serverTableData.serverName, serverTableData.manualOverride, statusAsString };
        try {
            // A row that fails to add is logged and skipped, so the table can end up with fewer
            // rows than attached hosts.
            serverTableModel.addRow(rowData, host);

        } catch (Exception p_e) {
            JNfxLog.ERROR("Exception occured: " + p_e.toString() + " Error adding row to dataModel.",
                    "RunNSTStep._populateServerTableModel()");
        }

    }

    private void _updateHAStatusForServers() {

        // Builds a fresh rule manager over the data model's subsystems, loads the "havalidation"
        // rule set with the "all" selector, and runs every rule.
        IRuleMgr ruleMgr = new RuleMgr(_data.getSubsystems());
        ruleMgr.getLatestRules("havalidation", "all");// loads the rules
        ruleMgr.runAllRules(true);
    }

    /**
     * @param isForward
     * @see com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep#getNext(boolean)
     */
    @Override
    public String getNext(boolean isForward) {
        ArrayList data = new ArrayList();
        // Going forward passes "ContinueExpressInstall" in an express install and "OK" otherwise.
        // Going back passes an empty list, leaving the choice to the state machine.
        if (isForward) {
            if (_data.isInExpressInstall()) {
                data.add("ContinueExpressInstall");
            } else {
                data.add("OK");
            }
        }
        return _data.getStateMachine().getNext(isForward, data);
    }

    private void logManualOverrides() {
        if (!_isSeverTableInited) {
            // Table isn't even being displayed. Nothing to do.
            return;
        }

        // Back is disabled while the entries are written; this method does not enable it again.
        _data.getWizardNavigator().setBackEnabled(false);

        List rows = new ArrayList();
        int count = 0;
        int rowCount = serverTableModel.getRowCount();
        // The first pass collects the model indexes of not-HA and indeterminate rows whose box is
        // checked. The progress panel is shown once the count goes past OVERRIDE_SERVER_COUNT.
        for (int i = 0; i < rowCount; i++) {
            String status = (String) serverTableModel.getValueAt(i, HIDDEN_COLUMN_SERVER_STATUS);
            Boolean override = (Boolean) serverTableModel.getValueAt(i, COLUMN_MANUAL_OVERRIDE);
            if (IS_NOT_HA_STR.equals(status) || IS_STATUS_INDETERMINATE.equals(status)) {
                if (override) {
                    count++;
                    rows.add(Integer.valueOf(i));
                    if (count > OVERRIDE_SERVER_COUNT) {
                        showProgressBar();
                    }
                }
            }
        }

        // The maximum is set to the override count, so the bar is full after the last entry is
        // written.
        progressBar.setMaximum(count);

        for (int i = 0; i < count; i++) {
            String status = (String) serverTableModel.getValueAt(((Integer) (rows.get(i))).intValue(), HIDDEN_COLUMN_SERVER_STATUS);
            Boolean override = (Boolean) serverTableModel.getValueAt(((Integer) (rows.get(i))).intValue(), COLUMN_MANUAL_OVERRIDE);
            String hostName = (String) serverTableModel.getValueAt(((Integer) (rows.get(i))).intValue(), COLUMN_SERVER_NAME);

            String logMsg = new String("HA was manually verified for \'" + hostName + "\'" + "  HA Status: " + "\'" + status
                    + "\'");

            // The remaining time is estimated as the duration of this call multiplied by the
            // entries still to go. For example, with 5 entries and i = 1, a 300 ms call gives
            // 300*3 = 900 ms passed to SMSUtility.processTime.
            long startTime = System.currentTimeMillis();
            _ruleHelper.addToEventLog(logMsg, 1L, 2L, 8264L);
            long endTime = System.currentTimeMillis();
            progressBar.setValue(i + 1);
            progressLabel.setText(estimateTimeMessage + " "
                    + SMSUtility.processTime((endTime - startTime) * (count - i - 1)));
        }

        // Add a summary of the overrides to the event log.
        if (count > 0) {
            // A summary entry is added after the individual ones, only when at least one server
            // was overridden.
            String logMsg = new String("HA was manually verified for " + count + " server(s).");
            _ruleHelper.addToEventLog(logMsg, 1L, 2L, 8264L);
        }
        // The bar is reset and the panel hidden, so the next run starts from a hidden, empty bar.
        progressBar.setValue(0);
        progressPanel.setVisible(false);
    }

    /* Log the manual overrides when leaving the step */
    public void onNextTask() {
        // Writes one event-log entry per overridden server as the user moves past the step.
        logManualOverrides();
    }

    /* Do any jobs for the next step like validations, etc */
    public boolean onNextPreTask() {
        return true;
    }

    /* Do any jobs for the next step like validations, etc */
    public boolean onNextTaskFinished() {
        return true;
    }

    /* Whether to show any dialog during navigation? */
    public boolean allowNextTaskInterruption() {
        return false;
    }

    /**
     * Manages a check box under the table that sets or clears the override on every row that is
     * not HA. update() keeps the box checked exactly when every row passes.
     */
    private class OverrideAllHelper {
        private JCheckBox _myCheckBox = new JCheckBox(_strOverrideAllCheckBox);
        private ActionListener _myListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                boolean override = _myCheckBox.isSelected();

                if (override) {
                    // Checking the box needs confirmation: any dialog result other than 16
                    // unchecks the box again and leaves the rows unchanged. Unchecking clears all
                    // overrides without asking.
                    int option = JNfxMessageBox.showWarningMessage(_strOverrideAllWarningMessage, _strOverrideAllWarningTitle);
                    if (option != 16) {
                        _myCheckBox.setSelected(false);
                        return;
                    }
                }

                overrideAll(override);
            }
        };

        private boolean _showComponent = false;

        public OverrideAllHelper() {
            _myCheckBox.addActionListener(_myListener);
        }

        public void init() {
            // Recomputed on each call: the box is shown only if at least one attached host is not
            // HA, and it stays hidden when the list is null.
            _showComponent = false;

            if (_attachedHostList == null) {
                return;
            }

            for (int i = 0; i < _attachedHostList.size(); i++) {
                AttachedHost host = (AttachedHost) _attachedHostList.get(i);
                if (!host.isHA) {
                    _showComponent = true;
                    break;
                }
            }
        }

        public boolean showComponent() {
            return _showComponent;
        }

        public JComponent getComponent() {
            return _myCheckBox;
        }

        public void update() {
            int count = 0;
            count = _getCountForHAVerifiedEntries();

            // With no rows the counts are 0 and 0, so the box ends up checked.
            _myCheckBox.setSelected(count == _tableServerCount);
        }

        private void overrideAll(boolean override) {
            _tableServerCount = serverTableModel.getRowCount();
            for (int i = 0; i < _tableServerCount; i++) {
                // HA rows are skipped; their override cell is neither editable nor drawn as a
                // check box.
                String haStatus = (String) serverTableModel.getValueAt(i, HIDDEN_COLUMN_SERVER_STATUS);
                if (haStatus.equals(IS_HA_STR)) {
                    continue;
                }
                serverTableModel.setValueAt(Boolean.valueOf(override), i, COLUMN_MANUAL_OVERRIDE);
            }
        }
    }

    class ServerTableBooleanRenderer extends DefaultTableCellRenderer {
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
                int row, int column) {
            // A new check box is built for each call. HA rows fall through to the default renderer
            // with empty text, so no box appears for them.
            JCheckBox editor = new JCheckBox();
            if (column == COLUMN_MANUAL_OVERRIDE) {

                String haStatus = (String) ((ServerTableModel) table.getModel()).getValueAt(row, HIDDEN_COLUMN_SERVER_STATUS);
                if (!haStatus.equals(IS_HA_STR)) {
                    editor.setHorizontalAlignment(JCheckBox.CENTER);
                } else {
                    value = "";
                    return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                }
            } else {
                return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }

            if (isSelected) {
                editor.setForeground(table.getSelectionForeground());
                editor.setBackground(table.getSelectionBackground());
            } else {
                editor.setForeground(table.getForeground());
                editor.setBackground(table.getBackground());
            }
            // A null value renders as unchecked.
            boolean selected = value != null && ((Boolean) value).booleanValue();
            editor.setSelected(selected);
            if (editor instanceof JComponent) {
                ((JComponent) editor).setToolTipText(_toolTipForCheckBoxes);
            }
            return editor;
        }
    }

    private void showProgressBar() {
        // Revalidation is needed because showing the panel changes the layout of HAPanel.
        progressPanel.setVisible(true);
        HAPanel.revalidate();
        HAPanel.repaint();
    }
    
    private void _createTopPanel(int state) {
        // Both panels are cleared on every call so messages do not pile up; learnMorePanel is
        // reused inside topPanel.
        learnMorePanel.removeAll();
        topPanel.removeAll();

        JLabel textLabel = new JLabel();
        switch (state) {
        case RUNNING:
            textLabel.setText(_strRunningStep);
            topPanel.add(textLabel, BorderLayout.NORTH);
            break;
        case NO_ATTACHED_HOSTS:
            textLabel.setText(_strNoAttachedHosts);
            topPanel.add(textLabel, BorderLayout.NORTH);

            break;
        case FAULTED_HOSTS:
            // The default failure text is used when the checker reports NO_CELERRA. Any other
            // result, including a null field, gets the alternate text.
            if(_isCelerraAttached == CelerraChecker.Result.NO_CELERRA) {
                textLabel.setText(_strFailureInstructions);
            }
            else {
                textLabel.setText(_strCelerraAttachedHAInstructions);          
            }
            jLearnMoreLabel = LearnMoreLabel.create(_rscMgr.getString("WIZARD_RUN_NST_STEP_HA_FAIL_LINK"),
                    _contextHAHelpFile);
            learnMorePanel.add(textLabel, BorderLayout.NORTH);
            learnMorePanel.add(jLearnMoreLabel, BorderLayout.WEST);
            topPanel.add(learnMorePanel, BorderLayout.NORTH);
            break;
        case HA_HOSTS:
            // When _isFlareUpdate is true, the success text includes a link to the compatibility
            // help; otherwise only the plain success text is shown.
            if (_isFlareUpdate()) {
                textLabel.setText(_strSuccessAndUpdateInstructions);
                learnMorePanel.add(textLabel, BorderLayout.NORTH);
                jLearnMoreLabel = LearnMoreLabel.create(_rscMgr.getString("WIZARD_RUN_NST_STEP_MORE_CHECK_LINK"),
                        _contexCompatibilityHelpFile);
                learnMorePanel.add(jLearnMoreLabel, BorderLayout.WEST);
            } else {
                textLabel.setText(_strSuccessInstructions);
                learnMorePanel.add(textLabel, BorderLayout.NORTH);
            }
            topPanel.add(learnMorePanel, BorderLayout.NORTH);
            break;
        case OFFLINE_UPGRADE_WITH_HOST:
            // In offline mode, the text and the presence of the compatibility link depend on
            // _isFlareUpdate, and both variants carry a warning icon.
            if(_isFlareUpdate()) {
                textLabel.setText(_rscMgr.getString("WIZARD_RUN_NST_STEP_OFFLINE_MODE_MAJOR_UPGRADE"));
                textLabel.setIcon(ISiwConstants.WARNING_ICON);
                textLabel.setVerticalTextPosition(JLabel.TOP);
                learnMorePanel.add(textLabel, BorderLayout.NORTH);
                // Add a link to the compatibility help.
                JPanel learnMoreLinkPanel = new JPanel(new BorderLayout());
                jLearnMoreLabel = LearnMoreLabel.create(_rscMgr.getString("WIZARD_RUN_NST_STEP_MORE_CHECK_LINK"),
                        _contexCompatibilityHelpFile);
                learnMoreLinkPanel.add(jLearnMoreLabel, BorderLayout.NORTH);
                // Move over by the width of the warning icon, plus a smidgen
                learnMoreLinkPanel.setBorder(BorderFactory.createEmptyBorder(0, ISiwConstants.WARNING_ICON.getIconWidth() + 2, 0, 0));
                learnMorePanel.add(learnMoreLinkPanel, BorderLayout.WEST);
            } else {
                textLabel.setText(_rscMgr.getString("WIZARD_RUN_NST_STEP_OFFLINE_MODE_PATCH_UPGRADE"));
                textLabel.setIcon(ISiwConstants.WARNING_ICON);
                textLabel.setVerticalTextPosition(JLabel.TOP);
                learnMorePanel.add(textLabel, BorderLayout.NORTH);
            }
            topPanel.add(learnMorePanel, BorderLayout.NORTH);
            break;
        default:
            break;
        }
        topPanel.revalidate();
        topPanel.repaint();
    }
    
    /*
     * Returns false if the target FLARE rev can't be fetched or the release
     * comparison reports the revs as equal. Returns true otherwise, including
     * when the current FLARE rev can't be determined.
     */
    private boolean _isFlareUpdate() {
        // Before the first updateDisplay the helper is still null, so the method returns true and
        // the update wording is chosen.
        if (_ruleHelper == null) {
            return true;
        }
        
        JEV_NDUSoftwarePackage[] pkgs = _ruleHelper.getServerPkgs();
        // Missing server packages are logged and also treated as an update.
        if (pkgs == null) {
            JNfxLog.ERROR("Unable to fetch server packages when trying to fetch FLARE rev",
                    "RunNSTStep._isPatchUpdate()");
            return true;
        }
        String currentFlareRev = RuleUtilities.getFLARErev(pkgs);
        if (currentFlareRev == null) {
            JNfxLog.ERROR("Unable to fetch current FLARE rev", "RunNSTStep._isPatchUpdate()");
            return true;
        }
        
        java.util.Vector<com.emc.navisphere.commapi.interfaces.INaviObject> userPkgs = _ruleHelper.getUserSelectedPackageList();
        String targetFlareRev = RuleUtilities.getSelectedOeRevision(userPkgs);
        if (targetFlareRev == null) {
            JNfxLog.ERROR("Unable to fetch target FLARE rev", "RunNSTStep._isPatchUpdate()");
            return false;
        }
        
        // A compareReleases result of exactly 1 returns false; any other result returns true.
        int result = SIWUtility.compareReleases(targetFlareRev, currentFlareRev);
        
        if (result == 1) {
            JNfxLog.DEBUG("FLARE revs are equal", "RunNSTStep._isPatchUpdate()");
            return false;
        } else {
            JNfxLog.DEBUG("Target FLARE rev is different", "RunNSTStep._isPatchUpdate()");
            return true;
        }
        
    }
}
