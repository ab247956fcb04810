/*
 * Shows the NDU operations running on storage subsystems in a dialog table, one row per subsystem,
 * and lets the user clear the status of selected rows. Loading goes through _initializeControls,
 * which starts pollSPAndGetStatus threads for matching service-processor connections. Each thread
 * calls _createRowEntry every 30 seconds, which asks the subsystem's EV_NDUFeature for its status
 * and passes the result to _updateTable on the Swing thread to add, update or remove the row. The
 * threads share _bDialogAlive and _pollGeneration with the dialog: closing clears the first,
 * refreshing increments the second, and either ends their loops. _bDialogBusy is set in onInit and
 * cleared in onReceivedData, and keeps Clear disabled while data is loading.
 */
package com.emc.navisphere.gui.plugins.manager.softwareinstallation;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.NDUHelper;
import com.emc.navisphere.gui.plugins.utilities.SWInstallHelper;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

/**
 * onInit has to run before onRequestData or onRefreshTask, because it sets _topMgr and
 * _subSystemMgr, which _initializeControls and _getNDUFeature read.
 */
public class SWOperationStatusDialog extends JNfxDialog {

    private JNfxResourceManager _rscMgr = null; // resources contains
    // localized strings.
    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    /**
     * Null until onInit assigns the singleton; every subsystem lookup in this class goes through
     * it.
     */
    private TopLevelObjectManager _topMgr = null;
    private String _strTitle = "";
    /**
     * Cleared by onOk, onCancel and onClose. Each poll thread checks it before every cycle, so
     * after closing a thread stops within one 30-second sleep.
     */
    private boolean _bDialogAlive = true;
    /**
     * True from onInit until onReceivedData. While it is set, neither _updateTable nor the
     * selection handler enables the Clear button.
     */
    private boolean _bDialogBusy = false;
    /**
     * Volatile so poll threads see the increment made by onRefreshTask. For example, threads
     * started at generation 0 keep looping until a refresh makes it 1; they then exit on their
     * next check, and the threads started by that refresh capture 1.
     */
    private volatile int _pollGeneration = 0;
    /**
     * Supplies the legacy-array test that selects the polling path, and the RSC-mode test used to
     * find the local processor address.
     */
    private NDUHelper _nduHelper = new NDUHelper();
    private Border _swOpStatusPanelBorder = null;
    private Border _mainPanelBorder = null;
    private JButton _clearButton = null;
    private JPanel _mainPanel = new JPanel();
    private BorderLayout _mainPanelBorderLayout = new BorderLayout();
    private JNfxTable _swOpStatusTable = new JNfxTable();
    private BorderLayout _swOpStatusPanelBorderLayout = new BorderLayout();
    private JPanel _swOpStatusPanel = new JPanel();
    /**
     * The item data of each row is the subsystem INaviObject, which _getRow, _onClearButton and
     * _onStatusTableRowSelected read back to find the object behind a row.
     */
    private JNfxTableModel _swOpStatusTableModel = new JNfxTableModel();
    /**
     * Handles the Clear button. A local variable with the same name in jbInit holds the table
     * selection listener instead.
     */
    private SWOperationStatusButtonListener listener = new SWOperationStatusButtonListener();
    /**
     * Set in onInit. Before that, _getNDUFeature fails on the null reference, catches the
     * exception and returns null.
     */
    protected SubsystemFeatureCacheManager _subSystemMgr = null;

    /**
     * A failure in jbInit is logged and rethrown, so construction fails instead of returning a
     * partly built dialog.
     */
    public SWOperationStatusDialog() throws Exception {
        try {
            jbInit();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
                    "SWOperationStatusDialog.SWOperationStatusDialog()");
            throw e;
        }
    }

    /**
     * An empty mnemonic string leaves the Clear button without a mnemonic. The constructor logs
     * and rethrows any exception.
     */
    private void jbInit() throws Exception {

        // Every title, header, label and icon below comes from the SWInstall resource bundle
        // loaded here.
        this._rscMgr = new JNfxResourceManager("SWInstall");
        if (this._rscMgr == null) {
            return;
        }

        char mnemonic = '\0';
        ImageIcon icon = _rscMgr.getIcon("JNFX_ICON_ARRAYS");
        _strTitle = _rscMgr.getString("SWOPERATION_STATUS_TITLE");

        String title = _rscMgr.getString("SWOPERATION_CURRENT_OPERATION_TITLE");
        String hdrSubNames = _rscMgr.getString("SWOPERATION_COL_HEADER_SUBSYS");
        String hdrOperation = _rscMgr.getString("SWOPERATION_COL_HEADER_OPERATION");
        String hdrStatus = _rscMgr.getString("SWOPERATION_COL_HEADER_STATUS");

        // Clear button
        String clear = _rscMgr.getString("SWOPERATION_CLEAR_BUTTON_LABEL");
        String clearMnemonic = _rscMgr.getString("SWOPERATION_CLEAR_BUTTON_MNEMONIC");
        // Only the first character of the mnemonic resource is used; for example "Cl" gives 'C'.
        if (null != clearMnemonic && clearMnemonic.length() > 0)
            mnemonic = clearMnemonic.toCharArray()[0];

        // The status title is also kept in _strTitle for the life of the dialog.
        setTitle(_strTitle);
        setTitleIcon(icon);

        // set border for the current operation panel
        _swOpStatusPanelBorder = (Border) BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory
                .createEtchedBorder(Color.white, new Color(134, 134, 134)), title), BorderFactory.createEmptyBorder(5,
                5, 5, 5));

        // Both panels get a 5-pixel empty inset; the current-operation panel also gets an etched
        // titled border outside that inset.
        _mainPanelBorder = BorderFactory.createEmptyBorder(5, 5, 5, 5);
        this._mainPanel.setLayout(this._mainPanelBorderLayout);
        _swOpStatusPanel.setBorder(_swOpStatusPanelBorder);

        // set the size of the preferred size of the panel
        _swOpStatusPanel.setPreferredSize(new Dimension(500, 250));

        this._swOpStatusPanel.setLayout(_swOpStatusPanelBorderLayout);
        _mainPanel.setBorder(_mainPanelBorder);
        // set the size of the preferred size of the panel
        _mainPanel.setPreferredSize(new Dimension(500, 250));
        // Vertical gap of 10 pixels between regions of the main panel's BorderLayout.
        _mainPanelBorderLayout.setVgap(10);
        _mainPanel.add(_swOpStatusPanel, BorderLayout.CENTER);
        // The table's scrolling component goes in the center so that it fills the titled panel.
        _swOpStatusPanel.add(_swOpStatusTable.getComp(), BorderLayout.CENTER);
        this.add(_mainPanel);
        // Clear button
        _clearButton = new JButton(clear);
        _clearButton.setMnemonic(mnemonic);
        _clearButton.addActionListener(listener);
        // Clear starts disabled. Only _updateTable and _onStatusTableRowSelected enable it, and
        // only when _bDialogBusy is false.
        _clearButton.setEnabled(false);
        addButtons(new JButton[] {
            _clearButton
        });
        showButtons(129);

        // add table models
        this._swOpStatusTableModel.setHeader(new String[] {
                hdrSubNames, hdrOperation, hdrStatus
        });
        // Header order (subsystem, operation, status) must match the three-element row arrays
        // built in _updateTable.
        this._swOpStatusTable.setModel(this._swOpStatusTableModel); // set
        // this model to
        // the table
        this._swOpStatusTable.setColWidth(0, 205); // set column's size
        // The three widths add up to 205 + 75 + 230 = 510 pixels. The status column's 230 is also
        // the minimum width kept by OperationStatusTableModelListener.
        this._swOpStatusTable.setColWidth(1, 75); // set column's size
        this._swOpStatusTable.setColWidth(2, 230); // set column's size
        this._swOpStatusTable.setTableSortable();
        // After every model change this listener widens the status column to fit the longest
        // status text.
        this._swOpStatusTableModel.addTableModelListener(new OperationStatusTableModelListener());
        // add table selection listener
        TableSelectionListener listener = new TableSelectionListener();
        // Selection changes decide whether Clear may be enabled, by asking the server about each
        // selected subsystem.
        _swOpStatusTable.getSelectionModel().addListSelectionListener(listener);

    }

    /**
     * Puts the dialog into its busy state: wait cursor, Clear disabled and _bDialogBusy set.
     * onReceivedData undoes all three after loading.
     */
    public void onInit() {
        _topMgr = TopLevelObjectManager.getInstance();
        this._subSystemMgr = SubsystemFeatureCacheManager.getInstance();
        // show wait cursor
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        _clearButton.setEnabled(false);
        _bDialogBusy = true;
        setEnabled(128, false);

    }

    /**
     * Closing by OK, Cancel or window close ends the poll loops through _bDialogAlive, and
     * _cleanUp empties the table.
     */
    public boolean onOk() {
        _bDialogAlive = false;
        _cleanUp();
        return true;

    }

    public void onCancel() {
        _bDialogAlive = false;
        _cleanUp();
    }

    public boolean onClose() {
        _bDialogAlive = false;
        _cleanUp();
        return true;
    }

    /**
     * When no help instance exists, the missing-help message is only logged.
     */
    public void onHelp() {
        JNfxHelp help = JNfxHelp.getInstance();
        if (null != help) {
            help.showHelpForComponent(this);
        } else {
            JNfxLog.ERROR(_rscMgr.getString("SWINSTALL_STR_NO_HELP"), "SWOperationStatusDialog.onHelp()");
        }
    }

    /**
     * Works through the selected rows from last to first, so removing a row does not shift the
     * indices still to be handled. For example, with rows 1 and 3 selected, row 3 is removed first
     * and index 1 still points to the same subsystem. Any exception ends the whole loop and is
     * only logged at debug level, so later rows are left uncleared.
     */
    private void _onClearButton() {
        int rowsClearStats[] = _swOpStatusTable.getSelectedRows();
        try {
            for (int i = rowsClearStats.length - 1; i >= 0; i--) {
                int row = rowsClearStats[i];
                INaviObject object = (INaviObject) _swOpStatusTableModel.getItemData(row);
                // A row without item data, or a subsystem without an NDU feature, is skipped.
                if (null != object) {
                    INaviObject feature = _getNDUFeature(object);
                    if (null != feature) {
                        // Invoke clear stats
                        INaviValue result = feature.executeMethod("ClearNDUStatus", new INaviActualParameter[] {}, null);

                        // A null result from ClearNDUStatus leaves the row and the button state
                        // unchanged.
                        if (null != result) {
                            int status = 0;
                            String why = "";
                            // ErrorWrapper turns the method result into a success flag and a
                            // reason text.
                            ErrorWrapper wrapper = new ErrorWrapper(result);
                            boolean bSuccess = wrapper.getSuccess();
                            why = wrapper.Why();

                            // Get the array name
                            String name = object.getPropertyValueByName("Name");

                            // Post error message
                            if (false == bSuccess) {
                                // Pattern
                                String pattern = _rscMgr.getString("SWINSTALL_STR_CLEAR_STATS_ON2");
                                // On failure the SWINSTALL_STR_CLEAR_STATS_ON2 pattern gets the
                                // array name as {0}; the row stays in the table.
                                MessageFormat format = new MessageFormat(pattern);

                                // Parameters
                                Object parms[] = new Object[] {
                                    name
                                };

                                // Create message
                                String m = format.format(parms);
                                // Post error message
                                JNfxMessageBox.showErrorMessage(m, _rscMgr.getString("SWINSTALL_STR_CLEAR_STATS"));

                            } else {
                                // Pattern
                                String pattern = _rscMgr.getString("SWINSTALL_STR_CLEAR_STATS_ON");
                                // On success the SWINSTALL_STR_CLEAR_STATS_ON pattern is filled in
                                // the same way and shown together with the method result.
                                MessageFormat format = new MessageFormat(pattern);

                                // Parameters
                                Object parms[] = new Object[] {
                                    name
                                };

                                // Create message
                                String m = format.format(parms);
                                JNfxMessageBox.showErrorMessage(result, m, name);

                                // Clears the whole selection. The selection listener ignores empty
                                // selections, so this does not start another status query. The
                                // loop keeps going because the selected indices were captured
                                // before it started.
                                _swOpStatusTable.removeRowSelectionInterval(0, (_swOpStatusTable.getRowCount() - 1));
                                // start enable polling and clear NDU Operation
                                // thread
                                if (_nduHelper.isLegacyArray(object).length() > 0) {
                                    // need to call poll on peers of
                                    // SystemAccess
                                    if (null != object) {
                                        // Legacy path: each processor connected through
                                        // EV_HasHostConnection is polled on the subsystem object
                                        // itself, identified by its host and device names.
                                        INaviValue spValues[] = object.associators("EV_HasHostConnection", "",
                                                new String[] {
                                                        "HostName", "DeviceName"
                                                });

                                        INaviObject spObjects[] = CIMAPI.NaviValuesToNaviObjects(spValues);
                                        for (int j = 0; j < spObjects.length; j++) {
                                            INaviObject spObject = spObjects[j];
                                            if (null != spObject) {

                                                String deviceName = "";
                                                String hostName = "";
                                                INaviValue deviceNameValue = SWInstallHelper.getPropertyValue(spObject,
                                                        "DeviceName");
                                                if (null != deviceNameValue) {
                                                    deviceName = deviceNameValue.getAsString();
                                                }

                                                INaviValue hostNameValue = SWInstallHelper.getPropertyValue(spObject,
                                                        "HostName");
                                                if (null != hostNameValue) {
                                                    hostName = hostNameValue.getAsString();
                                                }

                                                _pollSP(object, spObject, deviceName, hostName, "");

                                            }
                                        }

                                    }
                                } else {
                                    // Non-legacy path: for each CIMOM of the subsystem's cluster,
                                    // every subsystem's connections are scanned, and every
                                    // connection whose HostIP appears inside the CIMOM URL is
                                    // polled. Unlike _startSPthread, there is no RSC address
                                    // lookup and no break after the first match.
                                    CIMAPI api = CIMAPI.getInstance();

                                    /*
                                     * getting all systems, since the system
                                     * with which the SystemAccess is associated
                                     * may not be managed by this Manager...
                                     */
                                    INaviObject[] systems = null;
                                    // A one-element array reused for each CIMOM; element 0 is both
                                    // the match string and the address passed to _pollSP.
                                    String[] cimomIPs = new String[1];

                                    ICimom[] cimoms = object.getInstanceName().getCimomCluster().getAllCimoms();

                                    // get all subs for each cimom, then using
                                    // associated find the systemAccess peers.
                                    for (int k = 0; k < cimoms.length; k++) {
                                        // The secure URL string of the CIMOM serves as its
                                        // address.
                                        cimomIPs[0] = ((cimoms[k]).getSecureURLasString());
                                        // The subsystem list is fetched again for each CIMOM,
                                        // because the subsystem owning a connection can differ
                                        // from the one in the row.
                                        systems = _topMgr.getTopLevelObjectInstances("EV_Subsystem");

                                        for (int sysCount = 0; sysCount < systems.length; sysCount++) {
                                            INaviObject oSubsystem = systems[sysCount];
                                            if (null != oSubsystem) {
                                                INaviValue systemAccessValues[] = oSubsystem.associators(
                                                        "EV_HasHostConnection", "", new String[] {
                                                                "HostName", "DeviceName", "HostIP"
                                                        });
                                                INaviObject systemAccessObjects[] = CIMAPI
                                                        .NaviValuesToNaviObjects(systemAccessValues);
                                                for (int j = 0; j < systemAccessObjects.length; j++) {
                                                    INaviObject systemAccessObject = systemAccessObjects[j];
                                                    if (null != systemAccessObject) {
                                                        String deviceName = "";
                                                        String hostName = "";
                                                        // A missing HostIP stays empty, and indexOf of an
                                                        // empty string returns 0, so such a connection
                                                        // matches every CIMOM and is polled.
                                                        String hostIP = "";
                                                        INaviValue deviceNameValue = SWInstallHelper.getPropertyValue(
                                                                systemAccessObject, "DeviceName");
                                                        if (null != deviceNameValue) {
                                                            deviceName = deviceNameValue.getAsString();
                                                        }

                                                        INaviValue hostNameValue = SWInstallHelper.getPropertyValue(
                                                                systemAccessObject, "HostName");
                                                        if (null != hostNameValue) {
                                                            hostName = hostNameValue.getAsString();
                                                        }

                                                        INaviValue hostIPValue = SWInstallHelper.getPropertyValue(
                                                                systemAccessObject, "HostIP");
                                                        if (null != hostIPValue) {
                                                            hostIP = hostIPValue.getAsString();
                                                        }
                                                        // does the systemAccess
                                                        // object's hostIP match
                                                        // one of the
                                                        // systemAccess object
                                                        // associated with this
                                                        // subsystem?
                                                        if (cimomIPs[0].indexOf(hostIP) != -1) {
                                                            // need to call poll
                                                            // on SystemAccess
                                                            _pollSP(oSubsystem, systemAccessObject, deviceName,
                                                                    hostName, cimomIPs[0]);

                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // remove entry
                                _swOpStatusTableModel.removeRow(row);
                                // clear button should be disabled
                                _clearButton.setEnabled(false);
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Failures are logged only at debug level, and the user sees no message for them.
            JNfxLog.DEBUG("Exception occurred: " + e.getMessage(), "SWOperationStatusDialog.OnClearButton()");
        }

    }

    /**
     * Runs the loading work for the dialog; any exception is logged and loading goes on to
     * onReceivedData.
     */
    public void onRequestData() {
        // Completely update the widget from the objects
        try {
            _initializeControls();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "SWOperationStatusDialog.onRequestData()");
        }

    }

    /**
     * Ends the loading phase started in onInit. After _bDialogBusy is cleared, Clear can be
     * enabled by the next row update or selection, not by rows that are already shown.
     */
    public void onReceivedData() {
        // set the first column as sortable
        _swOpStatusTableModel.setSortableColumn(0, true);

        // set help link
        String helpLink = _rscMgr.getString("SWOPERATION_HELP_TOPIC");
        // A missing help topic is logged, and F1 help is then left unset.
        if (helpLink == null) {
            JNfxLog.ERROR(_rscMgr.getString("SWINSTALL_STR_INITIALIZE_HELP_FAILED"),
                    "SWOperationStatusDialog.onReceivedData()");
        } else {
            setF1HelpLink(helpLink);
        }

        // enable the ok and help button
        setEnabled(137, true);
        // Change the cursor to default cursor
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        _bDialogBusy = false;
    }

    /**
     * Initializes the dialog from data received from the server. This should
     * basically just fill out the table.
     */
    private void _initializeControls() {
        // Get the top level objects and initialize the table
        // controls depending on dialog's data set
        INaviObject[] arrSubs = null;

        // populate data
        try {
            // If the subsystem list cannot be fetched, arrSubs stays null and no polling starts.
            arrSubs = _topMgr.getTopLevelObjectInstances("EV_Subsystem");

        } catch (Exception e) {
            JNfxLog.ERROR(_rscMgr.getString("SWINSTALL_STR_UNABLE_TO_GET_SYS_OBJECTS") + e.getMessage(),
                    "SWOperationStatusDialog._initializeControls()");

        }

        if (null != arrSubs) {
            int nCount = arrSubs.length;

            // Iterate thru them all
            for (int i = 0; i < nCount; i++) {
                INaviObject oSubsystem = arrSubs[i];
                if (null == oSubsystem) {
                    continue;
                }
                // Subsystems whose framework does not support object CIMOM are skipped before any
                // server call.
                if (!_versionManager.frameworkSupportsObjectCIMOM(oSubsystem)) {
                    continue;
                }
                try {
                    // Polling starts only for K10-or-later subsystems that have an NDU feature. An
                    // exception for one subsystem is logged and the loop goes on to the next.
                    if ((JEV_Subsystem.IsK10OrBeyond(oSubsystem)) && (_getNDUFeature(oSubsystem) != null)) {
                        // create a thread to poll the SystemAccess Object and
                        // read the NDU Feature for progress of NDU operation
                        _startSPthread(oSubsystem);
                    }

                } catch (Exception e) {
                    JNfxLog.DEBUG("Exception occurred: " + e.getMessage(),
                            "SWOperationStatusDialog:_initializeControls()");
                }
            }
        }

    }

    /**
     * Starts the polling threads for one subsystem. Each call starts new threads; a refresh ends
     * the threads started before it.
     */
    private void _startSPthread(INaviObject oSubsystem) {
        try {
            // A non-empty result from isLegacyArray picks the legacy path, which polls every
            // connected processor through the subsystem object.
            if (_nduHelper.isLegacyArray(oSubsystem).length() > 0) {
                startLegacySPThread(oSubsystem);
            } else {
                CIMAPI api = CIMAPI.getInstance();
                JNfxIconLabel labelSubName = getJNfxIconLabel(oSubsystem);
                INaviObject[] systems = null;
                String[] cimomIPs = new String[1];
                // Each CIMOM in the subsystem's cluster is handled separately, and its secure URL
                // becomes the address for later calls.
                ICimom[] cimoms = oSubsystem.getInstanceName().getCimomCluster().getAllCimoms();

                // get all subs for each cimom, then using associated find the
                // systemAccess peers.
                for (int i = 0; i < cimoms.length; i++) {
                    cimomIPs[0] = ((cimoms[i]).getSecureURLasString());
                    // Every top-level subsystem is scanned, not only oSubsystem. Each thread is
                    // bound to the subsystem whose connection matched, oSubsystem2.
                    systems = _topMgr.getTopLevelObjectInstances("EV_Subsystem");
                    for (int sysCount = 0; sysCount < systems.length; sysCount++) {
                        INaviObject oSubsystem2 = systems[sysCount];
                        if (null != oSubsystem2) {
                            INaviValue systemAccessValues[] = oSubsystem2.associators("EV_HasHostConnection", "",
                                    new String[] {
                                            "HostName", "DeviceName", "HostIP"
                                    });

                            INaviObject systemAccessObjects[] = CIMAPI.NaviValuesToNaviObjects(systemAccessValues);

                            for (int j = 0; j < systemAccessObjects.length; j++) {
                                INaviObject systemAccessObject = systemAccessObjects[j];
                                if (null != systemAccessObject) {
                                    String deviceName = "";
                                    String hostName = "";
                                    String hostIP = "";
                                    INaviValue deviceNameValue = SWInstallHelper.getPropertyValue(systemAccessObject,
                                            "DeviceName");
                                    if (null != deviceNameValue) {
                                        deviceName = deviceNameValue.getAsString();
                                    }

                                    INaviValue hostNameValue = SWInstallHelper.getPropertyValue(systemAccessObject,
                                            "HostName");
                                    if (null != hostNameValue) {
                                        hostName = hostNameValue.getAsString();
                                    }

                                    INaviValue hostIPValue = SWInstallHelper.getPropertyValue(systemAccessObject,
                                            "HostIP");
                                    if (null != hostIPValue) {
                                        hostIP = hostIPValue.getAsString();
                                    }
                                    // Matching against local SP address to
                                    // handle RSC management.
                                    // Retrieve all associated endpoints, then
                                    // poll local SP. skip peer SP.
                                    String localIP = "";
                                    // In RSC mode the local processor address is derived from the
                                    // CIMOM URL. Otherwise the URL itself is matched, so a
                                    // connection matches when its HostIP text occurs anywhere in
                                    // that string.
                                    if (_nduHelper.IsLoggedInRscMode()) {
                                        localIP = NDUHelper.getActualLocalSpIP(cimomIPs[0]);
                                    } else {
                                        localIP = cimomIPs[0];
                                    }

                                    // does the systemAccess object's hostIP
                                    // match one of the systemAccess object
                                    // associated with this subsystem?
                                    if (localIP.indexOf(hostIP) != -1) {
                                        // The feature may be null here; _createRowEntry then looks
                                        // it up again on every cycle.
                                        INaviObject nduFeature = _getNDUFeature(oSubsystem2);

                                        // init must come before start, because run reads the
                                        // fields that init sets, including the poll generation it
                                        // captures.
                                        pollSPAndGetStatus pollSPAndGetStatus = new pollSPAndGetStatus();
                                        pollSPAndGetStatus.init(oSubsystem2, systemAccessObject, nduFeature,
                                                getJNfxIconLabel(oSubsystem2), deviceName, hostName, cimomIPs[0]);
                                        pollSPAndGetStatus.start();
                                        // Leaves only the connection loop of this subsystem, so
                                        // each subsystem gets at most one thread per CIMOM. The
                                        // scan then goes on with the next subsystem and the next
                                        // CIMOM.
                                        break;

                                    }
                                }
                            }
                        }
                    }

                }
            }
        } catch (NaviAPIException naviApiExc) {
            // Only NaviAPIException is handled here; other exceptions reach the caller, and both
            // _initializeControls and objectAdded catch them.
            JNfxLog.DEBUG("Exception occurred: " + naviApiExc.getMessage(),
                    "SWOperationStatusDialog.startSPthread");
        }
    }

    /**
     * Starts a status polling thread for each service processor connected to
     * the given legacy array.
     */
    public void startLegacySPThread(INaviObject object) {
        try {
            if (null != object) {
                // need to call poll on peers of systemAccess
                INaviValue spValues[] = object.associators("EV_HasHostConnection", "", new String[] {
                        "HostName", "DeviceName"
                });
                INaviObject spObjects[] = CIMAPI.NaviValuesToNaviObjects(spValues);
                // The feature and the label are looked up once and shared by all threads started
                // for this array.
                INaviObject nduFeature = _getNDUFeature(object);
                JNfxIconLabel labelSubName = getJNfxIconLabel(object);
                for (int j = 0; j < spObjects.length; j++) {
                    INaviObject spObject = spObjects[j];
                    if (null != spObject) {

                        String deviceName = "";
                        String hostName = "";

                        INaviValue deviceNameValue = SWInstallHelper.getPropertyValue(spObject, "DeviceName");
                        if (null != deviceNameValue) {
                            deviceName = deviceNameValue.getAsString();
                        }

                        INaviValue hostNameValue = SWInstallHelper.getPropertyValue(spObject, "HostName");
                        if (null != hostNameValue) {
                            hostName = hostNameValue.getAsString();
                        }

                        pollSPAndGetStatus pollSPAndGetStatus = new pollSPAndGetStatus();
                        // An empty CIMOM address makes each status call run on the feature object
                        // itself rather than through CIMAPI against one CIMOM.
                        pollSPAndGetStatus.init(object, spObject, nduFeature, labelSubName, deviceName, hostName, "");
                        pollSPAndGetStatus.start();

                    }
                }
            }
        } catch (NaviAPIException naviApiExc) {
            JNfxLog.DEBUG("Exception occurred: " + naviApiExc.getMessage(),
                    "SWOperationStatusDialog.startLegacySPThread");
        }
    }

    /**
     * Performs one poll cycle: fetches the status, always updates the table, and returns true only
     * when an operation name is present and arrOpDone[1] is "True". _getNDUStatus writes "True"
     * when the server reports InProgressTrueDoneFalse as false. For example, an install with that
     * flag false returns true; with the flag true it returns false.
     */
    private boolean _createRowEntry(INaviObject oSubsystem, INaviObject nduFeature, JNfxIconLabel labelSubName,
            String cimomIP) {
        boolean nduComplete = false;
        String detailStatus = "";
        String nduOperation = "";
        String nduInProgress = "";
        String[] operationArr = new String[2];
        // Lazy lookup for threads whose feature was null when they started.
        if (null == nduFeature) {
            nduFeature = _getNDUFeature(oSubsystem);
        }
        // get ndu status for this subsystem
        detailStatus = _getNDUStatus(cimomIP, nduFeature, operationArr);
        nduOperation = operationArr[0];
        nduInProgress = operationArr[1];
        // update status row
        _updateTable(oSubsystem, labelSubName, detailStatus, nduOperation);
        if ((nduOperation != null) && (nduOperation.length() > 0) && (nduInProgress != null)
                && (nduInProgress.compareTo("True") == 0)) {
            nduComplete = true;
        }
        return nduComplete;
    }

    /**
     * Posts every model change to the Swing thread through invokeLater, because the callers are
     * poll threads. The row is looked up when the task runs, so a poll that still reports an
     * operation adds back a row that was cleared or removed in the meantime.
     */
    private void _updateTable(final INaviObject subsystem, final JNfxIconLabel labelSubName, final String status,
            final String operation) {
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                int iCurrentRow = _getRow(subsystem);

                // An empty or null operation means nothing is running for this subsystem, so its
                // row, if any, is removed.
                if ((null == operation) || (operation.length() <= 0)) {
                    // NDU operation did not exist or is complete - remove row.
                    if (iCurrentRow != -1) {
                        _swOpStatusTableModel.removeRow(iCurrentRow);
                    }
                    // check after removing row.
                    if (_swOpStatusTableModel.getRowCount() == 0) {
                        _clearButton.setEnabled(false);
                    }

                } else {// operation is in progress
                    // A running operation enables Clear, unless the dialog is still loading.
                    if (false == _bDialogBusy) {
                        _clearButton.setEnabled(true);
                    }
                    if (iCurrentRow == -1) {
                        Object[] rowData = new Object[] {
                                labelSubName, operation, status
                        };

                        // create row with key
                        _swOpStatusTableModel.addRow(rowData, subsystem);

                        // The new row is the last model row, so its index is the row count minus
                        // 1; all three cells are refreshed.
                        int nRowCount = _swOpStatusTableModel.getRowCount();
                        _swOpStatusTableModel.fireTableCellUpdated(nRowCount - 1, 0);
                        _swOpStatusTableModel.fireTableCellUpdated(nRowCount - 1, 1);
                        _swOpStatusTableModel.fireTableCellUpdated(nRowCount - 1, 2);
                    } else {
                        // update current status
                        _swOpStatusTableModel.updateRow(iCurrentRow, new Object[] {
                                labelSubName, operation, status
                        });
                        // An existing row has all three cells replaced and refreshed, including
                        // the label, which may be a fresh instance.
                        _swOpStatusTableModel.fireTableCellUpdated(iCurrentRow, 0);
                        _swOpStatusTableModel.fireTableCellUpdated(iCurrentRow, 1);
                        _swOpStatusTableModel.fireTableCellUpdated(iCurrentRow, 2);
                    }

                }

            }

        });
    }

    /**
     * Asks the subsystem to poll one processor, with ignoreFrequency and forceHardwarePoll set and
     * the host and device names identifying it. Returns the Success property of the result, or
     * false on a null result or any exception.
     */
    private boolean _pollSP(INaviObject subsys, INaviObject spDevice, String deviceName, String hostName,
            String cimomIP) {
        boolean bPolled = false;
        try {

            // Get poll method
            INaviActualParameter parms[] = {
                    new Param("ignoreFrequency", true), new Param("forceHardwarePoll", true),
                    new Param("hostName", hostName), new Param("deviceName", deviceName),
            };

            INaviObject results = null;
            INaviValue value = null;
            ParamArrayList outputParameter = new ParamArrayList();

            // An empty address runs Poll on the subsystem object itself; otherwise CIMAPI sends it
            // to the given CIMOM.
            if (cimomIP.length() != 0) {
                INaviAPI api = (INaviAPI) CIMAPI.getInstance();
                value = api.executeMethod(cimomIP, subsys.getInstanceName(), "Poll", parms, outputParameter);
            } else {
                value = subsys.executeMethod("Poll", parms, outputParameter);
            }

            if (null != value) {
                results = value.getAsObject();

                if (null != results) {
                    // The result is read as an object whose Success property holds the poll
                    // outcome.
                    INaviValue success = results.getPropertyByName("Success").getValue();

                    bPolled = success.getAsBool();
                }
            }

        } catch (Exception e) {
            JNfxLog.DEBUG("Exception occurred: " + e.getMessage(), "SWOperationStatusDialog:_pollSP");
        }

        return bPolled;
    }

    /**
     * Calls IsNDUOperationStatus and returns the StatusString output. The operation name goes into
     * arrOpDone[0] and the inverted InProgressTrueDoneFalse flag into arrOpDone[1]. With a null
     * feature, or a false or failed call, it returns "" and leaves arrOpDone unchanged.
     */
    private String _getNDUStatus(String cimomIP, INaviObject nduFeature, String[] arrOpDone) {
        String detailStatus = "";
        if (null != nduFeature) {
            try {
                // Setup parameters work for NDUFeature.
                Param rg1 = new Param("InProgressTrueDoneFalse", false);
                Param rg2 = new Param("StatusString", "");
                Param rg3 = new Param("NduOperation", 0);

                INaviActualParameter[] parms = {
                        rg1, rg2, rg3
                };
                ParamArrayList list = new ParamArrayList();
                // invoke method
                INaviValue result = null;
                // Routing matches _pollSP: an empty address calls the feature directly, otherwise
                // CIMAPI calls the given CIMOM.
                if (cimomIP.length() != 0) {
                    INaviAPI api = (INaviAPI) CIMAPI.getInstance();
                    result = api.executeMethod(cimomIP, nduFeature.getInstanceName(), "IsNDUOperationStatus", parms,
                            list);
                } else {
                    result = nduFeature.executeMethod("IsNDUOperationStatus", parms, list);
                }

                boolean bInProgress = false;

                // Determine if operation is in progress
                if (null != result) {
                    try {
                        // If the result cannot be read as a boolean, bInProgress stays false and
                        // no outputs are read.
                        bInProgress = result.getAsBool();
                    } catch (Exception e) {
                        JNfxLog.DEBUG("Exception occurred: " + e.getMessage(),
                                "SWOperationStatusDialog._getNDUStatus()");
                    }

                    if ((true == bInProgress) && (list.size() > 0)) {

                        for (int i = 0; i < list.size(); i++) {
                            // Fill in information from returned output
                            // parameters
                            INaviActualParameter parmReceived = (INaviActualParameter) list.get(i);

                            if (null != parmReceived) {
                                INaviValue value = parmReceived.getValue();

                                // Outputs are matched by name, so their order does not matter.
                                // InProgressTrueDoneFalse is stored inverted: true becomes "False"
                                // and false becomes "True".
                                if (null != value) {
                                    if (parmReceived.getName().equals("StatusString"))
                                        detailStatus = value.getAsString(); // Process
                                    // details
                                    else if (parmReceived.getName().equals("NduOperation"))
                                        arrOpDone[0] = _getOperationAsString(value.getAsInt()); // Operation
                                    else if (parmReceived.getName().equals("InProgressTrueDoneFalse"))
                                        if (true == value.getAsBool())
                                            arrOpDone[1] = "False";
                                        else
                                            arrOpDone[1] = "True";
                                }
                            }
                        }
                    }
                }

            }

            catch (NaviAPIException naviApiExc) {
                JNfxLog.DEBUG("Exception occurred: " + naviApiExc.getMessage(),
                        "SWOperationStatusDialog._getNDUStatus()");
            }
        }

        return detailStatus;
    }

    /**
     * Maps the numeric operation code to a localized label: 1, 2, 4 and 5 have their own
     * resources, 0 gives "", and any other code gives the unknown label. For example, 4 returns
     * the SWINSTALL_STR_INSTALL string.
     */
    private String _getOperationAsString(int operation) {
        String nduOperation = "";

        // no operation yields an empty string
        if (operation != 0) {
            switch (operation) {
                case 1:
                    nduOperation = _rscMgr.getString("SWINSTALL_STR_COMMIT");
                    break;
                case 2:
                    nduOperation = _rscMgr.getString("SWINSTALL_STR_REVERT");
                    break;
                case 4:
                    nduOperation = _rscMgr.getString("SWINSTALL_STR_INSTALL");
                    break;
                case 5:
                    nduOperation = _rscMgr.getString("SWINSTALL_STR_UNINSTALL");
                    break;
                default:
                    nduOperation = _rscMgr.getString("SWINSTALL_STR_UNKNOWN");
            }
        }
        return nduOperation;
    }

    /**
     * Fetches the subsystem's EV_NDUFeature through the feature cache manager. Any exception,
     * including a cache manager not yet set by onInit, is logged and null is returned.
     */
    private INaviObject _getNDUFeature(INaviObject oSubsystem) {
        INaviObject nduFeature = null;
        try {
            nduFeature = this._subSystemMgr.getSubsystemFeatureByName(oSubsystem, "EV_NDUFeature");
        }

        catch (Exception e) {
            JNfxLog.DEBUG("Exception occurred: " + e.getMessage(), "SWOperationStatusDialog._getNDUFeature()");
        }
        return nduFeature;

    }

    /**
     * Builds the name-and-icon label shown in the first column. It returns null for a null
     * subsystem or when the Name property cannot be read, and such a null label is then put into
     * the row.
     */
    private JNfxIconLabel getJNfxIconLabel(INaviObject oSubsystem) {
        JNfxIconLabel labelSubName = null;
        try {
            if (null != oSubsystem) {
                // Get the array name
                String strSysName = oSubsystem.getPropertyByName("Name").getValue().getAsString();
                // sub icon
                ImageIcon subIcon = _getImageIcon(oSubsystem);
                labelSubName = new JNfxIconLabel(strSysName, subIcon);

            }
        } catch (Exception exc) {
            JNfxLog.DEBUG("Exception occurred: " + exc.getMessage(), "SWOperationStatusDialog:getJNfxIconLabel");
        }
        return labelSubName;
    }

    /**
     * Asks the resource manager for the array icon for this particular system; null on failure.
     */
    private ImageIcon _getImageIcon(INaviObject system) {
        ImageIcon icon = null;
        try {

            // use the array icon for this system
            if (null != system) {
                icon = _rscMgr.getIcon("JNFX_ICON_ARRAY", system);
            }
        } catch (Exception exc) {
            JNfxLog.DEBUG("Exception occurred: " + exc.getMessage(), "SWOperationStatusDialog:_getImageIcon()");
        }
        return icon;
    }

    /**
     * Finds a subsystem's row by comparing the UniqueKeyFromObject property with the same property
     * of each row's item data. Returns the first matching model index, or -1 when nothing matches
     * or any exception occurs. Rows without item data are skipped.
     */
    private int _getRow(INaviObject oSubsystem) {
        int iRow = -1;
        try {
            String uniqueKey = oSubsystem.getPropertyValueByName("UniqueKeyFromObject");

            // look for subsystem unique Key in table model for this subsystem
            for (int j = 0; j < _swOpStatusTableModel.getRowCount(); j++) {
                // get the subsystem object from specified row
                INaviObject rowObject = (INaviObject) _swOpStatusTableModel.getItemData(j);
                if (null != rowObject) {
                    String uniqueKeyFromModel = rowObject.getPropertyValueByName("UniqueKeyFromObject");
                    if (uniqueKeyFromModel.equals(uniqueKey)) {
                        iRow = j;
                        return iRow;
                    }
                }
            }
        } catch (Exception exc) {
            JNfxLog.DEBUG("Exception occurred: " + exc.getMessage(), "SWOperationStatusDialog:_getImageIcon()");
        }
        return iRow;
    }

    /**
     * Property-change notifications are ignored; the table changes through polling, refresh and
     * the add and remove callbacks.
     */
    public void update(INaviObject object, INaviObject changedObject, CIMObserverProperty property) {
    }

    // Table listener
    private class OperationStatusTableModelListener implements TableModelListener {
        /**
         * Sets the status column to the largest of its current width, the text width plus 100
         * pixels, and 230. For example, a 150-pixel status in a 230-pixel column gives max(230,
         * 250, 230) = 250. Each row is checked in turn, so the column ends at least as wide as the
         * widest status.
         */
        public void tableChanged(TableModelEvent event) {
            if (event.getSource() == _swOpStatusTableModel) {
                // resize status column for enclosures
                int iRowCount = _swOpStatusTableModel.getRowCount();
                for (int row = 0; row < iRowCount; row++) {

                    String status = _swOpStatusTable.getValueAt(row, 2).toString();
                    Font font = _swOpStatusTable.getFont();
                    FontMetrics metrics = _swOpStatusTable.getFontMetrics(font);

                    int currentWidth = metrics.stringWidth(status);
                    currentWidth += 100; // add to the width

                    // column may not yet exist
                    int colWidth = 0;
                    // During early model events the column may not exist yet, so the initial
                    // 230-pixel width is used as the current width.
                    try {
                        TableColumn column = _swOpStatusTable.getColumnModel().getColumn(2);
                        colWidth = column.getWidth();
                    } catch (ArrayIndexOutOfBoundsException e) {
                        colWidth = 230; // 3rd column width
                    }

                    int nGreatestWidth = Math.max(colWidth, currentWidth);
                    nGreatestWidth = Math.max(nGreatestWidth, 230);

                    _swOpStatusTable.setColWidth(2, nGreatestWidth);
                }
            }
        }
    }

    // Button listeners
    private class SWOperationStatusButtonListener implements ActionListener {
        /**
         * Only events from the Clear button are handled.
         */
        public void actionPerformed(ActionEvent e) {
            if (e.getSource() == _clearButton) {
                _onClearButton();
            }
        }
    }

    private class TableSelectionListener implements ListSelectionListener {
        /**
         * The source is compared with the table's selection model, so selection events from other
         * models are ignored.
         */
        public void valueChanged(ListSelectionEvent e) {
            ListSelectionModel source = (ListSelectionModel) e.getSource();
            // only react to final, non-empty selections of the status table
            if (e.getValueIsAdjusting() == false) {
                if (false == source.isSelectionEmpty()
                        && source.equals(_swOpStatusTable.getSelectionModel())) {
                    // handle row selection
                    _onStatusTableRowSelected();
                }
            }
        }
    }

    /**
     * Disables Clear at once, then asks the NDU feature of each selected subsystem for its status.
     * Clear is enabled again only if no selected subsystem reports its first output parameter as
     * true and the dialog is not busy. An exception stops the checks, and only the rows checked
     * before it count.
     */
    private void _onStatusTableRowSelected() {
        // 1 means Clear may be enabled; any selected subsystem still in progress sets it to 0.
        int enableClear = 1;
        _clearButton.setEnabled(false);
        // get the list of selected indices
        int[] rowStatusSelection = this._swOpStatusTable.getSelectedRows();
        try {
            for (int index = 0; index < rowStatusSelection.length; index++) {
                // Get the associated Object from the table model for this table
                // row
                int nRow = rowStatusSelection[index];
                INaviObject itemData = ((INaviObject) _swOpStatusTableModel.getItemData(nRow));
                if (null != itemData) {
                    INaviObject feature = _getNDUFeature(itemData);
                    if (null != feature) {
                        // Setup parameters for call
                        Param rg1 = new Param("InProgressTrueDoneFalse", false);
                        Param rg2 = new Param("StatusString", "");
                        Param rg3 = new Param("NduOperation", 0);

                        INaviActualParameter[] parms = {
                                rg1, rg2, rg3
                        };
                        ParamArrayList list = new ParamArrayList();
                        // invoke method
                        INaviValue result = feature.executeMethod("IsNDUOperationStatus", parms, list);
                        boolean bOpCompleted = false;
                        if ((null != result) && (true == result.getAsBool()) && (list.size() > 0)) {
                            // Only the first output parameter is read, so the decision depends on
                            // which parameter the server returns first.
                            INaviActualParameter parm = (INaviActualParameter) list.get(0);
                            if (null != parm) {
                                INaviValue value = parm.getValue();
                                if (null != value) {
                                    if (true == value.getAsBool())
                                        // operation still in progress, clear must stay disabled
                                        bOpCompleted = true;
                                }
                            }
                        }

                        if (true == bOpCompleted) {
                            enableClear = 0;
                        }
                    }
                }
            }

        } catch (NaviAPIException naviApiExc) {
            JNfxLog.DEBUG("Exception occurred: " + naviApiExc.getMessage(),
                    "SWOperationStatusDialog:_onStatusTableRowSelected()");
        }

        // The busy check applies here too, so selections made while loading leave Clear disabled.
        if (0 == enableClear) {
            _clearButton.setEnabled(false);
        } else {
            if (false == _bDialogBusy) {
                _clearButton.setEnabled(true);
            }
        }

    }

    /**
     * When a subsystem is added, refreshes its properties and, if it is
     * not yet listed in the table, starts polling its NDU status.
     */
    public void objectAdded(INaviObject oSubsystem, String CIMOM) {
        // Are we applicable?
        if (oSubsystem != null) {
            try {
                // refresh properties
                String[] strProps = new String[] {
                        "subsystemtype", "Name"
                };
                // Type and name are refreshed first, because the K10 check and the row label read
                // them.
                oSubsystem.refreshProperties(strProps);

                // verify if this is a K10 subsystem
                if ((JEV_Subsystem.IsK10OrBeyond(oSubsystem)) && (_getNDUFeature(oSubsystem) != null)) {
                    // Polling starts only for a subsystem that has no row yet. Subsystems
                    // already listed keep their running threads.
                    int iRow = _getRow(oSubsystem);

                    if (iRow == -1) {
                        // no row yet, start creating entries in the table
                        _startSPthread(oSubsystem);
                    }
                }

            }

            catch (Exception e) {
                // Failures while handling the addition are logged only at debug level.
                JNfxLog.DEBUG("Exception occurred: " + e.getMessage(), "SWOperationStatusDialog.objectAdded()");
            }

        }

    }

    /**
     * Removes the row of a removed K10 subsystem. Any poll thread for it keeps running until close
     * or refresh, and a later poll that still reports an operation adds the row again.
     */
    public void objectRemoved(INaviObject oSubsystem, String CIMOM) {
        // Are we applicable?
        if (oSubsystem != null) {
            try {
                // refresh properties
                String[] strProps = new String[] {
                        "subsystemtype", "Name"
                };
                // Same property refresh as objectAdded, before the IsK10 check.
                oSubsystem.refreshProperties(strProps);

                // verify if this is a K10 subsystem
                if ((JEV_Subsystem.IsK10(oSubsystem))) {
                    int iRow = _getRow(oSubsystem);

                    if (iRow != -1) {
                        // found row, remove it
                        _removeRow(iRow);

                    }
                }
            }

            catch (Exception e) {
                JNfxLog.DEBUG("Exception occurred: " + e.getMessage(), "SWOperationStatusDialog.objectRemoved()");
            }

        }

    }

    /**
     * Removes by model index on the calling thread, unlike _updateTable, which posts its changes
     * to the Swing thread.
     */
    private void _removeRow(final int iRow) {
        this._swOpStatusTableModel.removeRow(iRow);

    }

    /**
     * One background poller per matched processor connection. init must be called before start,
     * because run reads the fields it sets.
     */
    private class pollSPAndGetStatus extends Thread {
        INaviObject _subsystem = null;
        INaviObject _spDevice = null;
        INaviObject _nduFeature = null;
        JNfxIconLabel _labelSubName = null;
        String _sDevicename = "";
        String _sHostname = "";
        String _sCimomIP = "";
        boolean _nduComplete = false;
        /**
         * The value of _pollGeneration when init ran; run stops once the two differ.
         */
        int _generation = 0;

        public pollSPAndGetStatus() {
        }

        /**
         * Copies the subsystem, feature, label and CIMOM address that every cycle reuses, and
         * captures the current poll generation.
         */
        public void init(INaviObject objSub, INaviObject objSPDevice, INaviObject objNDUFeature,
                JNfxIconLabel labelSubname, String sDevice, String sHost, String sCimIP) {
            _subsystem = objSub;
            _spDevice = objSPDevice;
            _nduFeature = objNDUFeature;
            _labelSubName = labelSubname;
            _sDevicename = sDevice;
            _sHostname = sHost;
            _sCimomIP = sCimIP;
            _nduComplete = false;
            _generation = _pollGeneration;
            // Legacy threads have an empty address and so are all named pollSPAndGetStatus[].
            setName("pollSPAndGetStatus[" + _sCimomIP + "]");
        }

        public void run() {
            _nduComplete = false;

            // Polling stops when the dialog is closed or refreshed. A failed poll or an interrupt
            // is logged and the loop carries on. The value returned by _createRowEntry does not
            // end the loop.
            while (_bDialogAlive == true && _generation == _pollGeneration) {
                try {
                    // Each cycle polls once and stores the returned completion flag in
                    // _nduComplete.
                    _nduComplete = _createRowEntry(_subsystem, _nduFeature, _labelSubName, _sCimomIP);
                    try {
                        // A 30-second pause between polls, so closing or refreshing takes effect
                        // only after the current sleep ends.
                        Thread.sleep(30000);
                    } catch (InterruptedException ex) {
                        JNfxLog.DEBUG("Exception occurred: " + ex.getMessage(),
                                "SWOperationStatusDialog::pollSPAndGetStatuss::run()");
                    }
                } catch (Exception e) {
                    JNfxLog.DEBUG("Exception occurred: " + e.getMessage(),
                            "SWOperationStatusDialog::pollSPAndGetStatuss::run()");
                }
            }
        }
    }

    /**
     * Runs setModifiedFlag(false) through FxCoreSwingWorker, then empties the table in done, which
     * runs on the Swing thread.
     */
    private void _cleanUp() {
        FxCoreSwingWorker finalUpdate = new FxCoreSwingWorker() {
            public Object doInBackground() {
                setModifiedFlag(false);
                return null;

            }

            /**
             * Runs on the EDT after the <code>doInBackground</code> method has
             * finished.
             */
            @Override
            public void done() {
                // The table is emptied only when it has rows, so closing an empty dialog fires no
                // model event.
                if (_swOpStatusTableModel.getRowCount() > 0) {
                    _swOpStatusTableModel.removeAllRows();
                }
            }
        };

        // Execute the worker.
        finalUpdate.execute();

    }

    /*
     * onRefreshPreTask
     * 
     * @see com.emc.navisphere.gui.common.base.JNfxDialog#onRefreshPreTask()
     */
    public boolean onRefreshPreTask() {
        // Wait cursor and disabled controls for the refresh; onRefreshTaskFinished restores both.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        setEnabled(128, false);
        return true;
    }

    /*
     * onRefreshTask
     * 
     * @see com.emc.navisphere.gui.common.base.JNfxDialog#onRefreshTask()
     */
    public void onRefreshTask() {
        // Old rows are removed first, so the polls started below rebuild the table from scratch.
        if (_swOpStatusTableModel != null) {
            if (_swOpStatusTableModel.getRowCount() > 0) {
                _swOpStatusTableModel.removeAllRows();
            }

        }

        // The increment has to come before _initializeControls: old threads then see a stale
        // generation and exit, while the new ones capture the new value. In the reverse order the
        // new threads would capture the old value and stop on their first check.
        _pollGeneration++;
        _initializeControls();
    }

    /*
     * onRefreshTaskFinished
     * 
     * @see com.emc.navisphere.gui.common.base.JNfxDialog#onRefreshTaskFinished()
     */
    public boolean onRefreshTaskFinished() {
        // Ends the refresh state set in onRefreshPreTask and always reports success.
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        setEnabled(128, true);
        return true;
    }

}
