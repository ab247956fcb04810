package com.emc.navisphere.gui.plugins.gateway;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.clariionservices.systemObjService.EVServerService;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.plugins.utilities.ipControl;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanel;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanelListener;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.scopeservice.FxScopeService;
import com.emc.services.scopeservice.IFxScope;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.net.InetAddress;
import java.text.MessageFormat;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

/**
 The Timer and TimerTask classes are used for scanning for legacy agents and for
 polling the results after a button is pushed, so the other Swing components
 are processed normally.
 */
public class AgentSelectionDialog extends JNfxDialog implements JNfxSelectionPanelListener {

    // This class is used to scan for legacy agents.
    class ScanTimer extends java.util.Timer {
        /**
         * Holds the single task it runs so _timerStopScan can cancel both. The task's run()
         * executes on this java.util.Timer's own background thread, not on the Swing event thread.
         */
        private ScanTimerTask _timerTask = null;
        /**
         * The service index is fixed when the timer is built. Every poll and the final stopScan
         * therefore go to the service that issued the cookie, even if a later button press
         * reassigns _serviceToUse.
         */
        private int _serviceToUse;

        ScanTimer(int serviceToUse) {
            _serviceToUse = serviceToUse;
        } //end constructor ScanTimer()

        public void addTask(ScanTimerTask timerTask) {
            _timerTask = timerTask;
        } //end addTask()

        public ScanTimerTask getTask() {
            return _timerTask;
        } //end gettask()

        public int getServiceToUse() {
            return _serviceToUse;
        } //end getServiceToUse()

        /**
         * Resets the scan controls, asks the service to stop the scan named by _scanCookie, then
         * cancels the timer and the task. It is reached only through _dialogStopScan, which drops
         * the timer reference first, so it runs once per timer. addTask must have been called
         * first, because _timerTask is dereferenced. When this runs from inside ScanTimerTask.run,
         * Timer.cancel makes the current execution the last one, so the return that follows in
         * run() ends polling.
         */
        private void _timerStopScan() {

            // Enable the scan button if we have text in the text area box.
            if (subnetsTextfield.getText().length() > 0) {
                // Scan is re-enabled only if subnets remain in the text area. The Clear button
                // stays usable during a scan and may have emptied it.
                scanButton.setEnabled(true);
            } //end if we have subnets to scan

            // Disable the stop button.
            stopButton.setEnabled(false);

            // Set the progress bar to 100%.
            scanProgressBar.setValue(100);

            // Make the progress bar not visible.
            scanProgressBar.setVisible(false);

            // Set up the parameter list.
            INaviValue invokeStatus = null;
            ParamArrayList outParamArrayList = null;
            Param param = new Param("cookie", _scanCookie);
            int paramArrayListSize = 1;
            INaviActualParameter inParamArray[] = new INaviActualParameter[paramArrayListSize];
            inParamArray[0] = param;

            // Create the parameter array list and it's capacity.
            outParamArrayList = new ParamArrayList();

            // Invoke a synchronous method on the NaviAgent Object.
            invokeStatus = _services[_serviceToUse].discovery.executeMethod("stopScan", inParamArray, outParamArrayList);

            // See if the status for this request went good or bad.
            _processErrorValue(invokeStatus, _rscMgr.getString("JNFX_STR_ERROR_STOPPING_SCAN"));

            // Stop the scan.
            cancel();

            // Stop the scan timer task.
            _timerTask.cancel();
        } //end _timerStopScan()
    } //end class ScanTimer()


    // This class contains the logic to be executed for the scan timer task.
    class ScanTimerTask extends java.util.TimerTask {
        private ScanTimer _scanTimer = null;

        ScanTimerTask(ScanTimer scanTimer) {
            _scanTimer = scanTimer;
        } //end constructor ScanTimerTask()

        /**
         * Polls getScanResults with _scanCookie on this timer's background thread, 5 s after the
         * scan starts and then every 5 s. A failed call, a missing or empty percentCompleted, or a
         * failure while adding an agent stops the scan and shows the "scan stopped" message.
         * Reaching exactly 100 stops it without a message.
         */
        public void run() {
            String percentCompleted = null;
            INaviValue invokeStatus = null;
            INaviValue outValue[] = null;

            // Query the discovery service for the scan results.
            Param param = new Param("cookie", _scanCookie);
            int paramArrayListSize = 1;
            INaviActualParameter inParamArray[] = new INaviActualParameter[paramArrayListSize];
            inParamArray[0] = param;

            // Create the parameter array list and it's capacity.
            ParamArrayList outParamArrayList = new ParamArrayList();

            // Invoke a synchronous method on the NaviAgent Object.
            invokeStatus = _services[_scanTimer.getServiceToUse()].discovery.executeMethod("getScanResults", inParamArray, outParamArrayList);

            // See if the status for this request went good or bad.
            if (false == _processErrorValue(invokeStatus, _rscMgr.getString("JNFX_STR_ERROR_SCANNING"))) {

                // Stop the scan timer and exit.
                _dialogStopScan(true);
                return;
            } //end if there was an error while inquiring about the scan results

            // Extract the discovered agents.
            for (int j = 0; j < outParamArrayList.size(); j++) {
                // Out parameters are matched by name, so their order in the reply does not matter.
                // A later agentInfo or percentCompleted overwrites an earlier one.
                String paramName = ((INaviActualParameter) outParamArrayList.get(j)).getName();

                try {
                    // agentInfo is read only from type 0 services, the only type _setServiceToUse
                    // selects.
                    if (_services[_scanTimer.getServiceToUse()].type == 0) {
                        if (paramName.compareTo("agentInfo") == 0) {
                            outValue = ((INaviActualParameter) outParamArrayList.get(j)).getValue().getAsArray();
                        }
                    } //end if mode is legacy scan
                } //end try
                catch (Exception exception) {
                    JNfxLog.ERROR("Exception thrown.", "AgentSelectionDialog.scanTimerTask.run()");
                    // An unreadable agentInfo skips the agents in this reply, but polling
                    // continues.
                    outValue = null;
                } //end catch

                try {
                    if (paramName.compareTo("percentCompleted") == 0) {
                        percentCompleted = ((INaviActualParameter) outParamArrayList.get(j)).getValue().getAsString();
                    } //end if parameter is percentCompleted
                } //end try
                catch (Exception exception) {
                    JNfxLog.ERROR("Exception thrown.", "AgentSelectionDialog.scanTimerTask.run()");
                    // An unreadable percentCompleted is treated as missing, and the check below
                    // stops the scan.
                    percentCompleted = null;
                } //end catch

            } //end for each out paramater in the list


            // Check to see if percentCompleted returned OK.
            if ((percentCompleted == null) || (percentCompleted.length() == 0)) {

                // No percentCompleted parameter returned, stop the scan and exit.
                _dialogStopScan(true);
                // Returning here drops any agents that came in a reply without progress.
                return;
            } //end if no percentCompleted was returned


            // Check to see if we found any objects to add to the available list
            if (outValue != null) {

                // Add them to the available table.
                for (int count = 0; count < outValue.length; count++) {

                    try {
                        INaviObject object = outValue[count].getAsObject();

                        // Type 3 marks the row as legacy. verifyNew false skips agents already
                        // known without a message on every poll.
                        if (_services[_scanTimer.getServiceToUse()].type == 0) {
                            // Add the entry to the available table model.
                            _addAvailableAgent(object, 3, false);
                        } //end if we are in legacy mode

                    } //end try
                    catch (Exception exception) {
                        // One unreadable entry ends the whole scan, not just that entry. Rows
                        // added before it stay in the available list.
                        JNfxLog.ERROR("Exception thrown.", "AgentSelectionDialog.scanTimerTask.run()");

                        // Stop the scan and exit.
                        _dialogStopScan(true);
                        return;
                    } //end catch

                } //end for each agent discovered

            } //end if outValue is not null


            // Convert the percentComplete string to an int.
            int percentComplete = Integer.valueOf(percentCompleted).intValue();

            // Update the progress bar with the percent complete.
            scanProgressBar.setValue(percentComplete);

            // Scan is complete, stop the scan timer and exit.
            if (percentComplete == 100) {
                // A normal finish passes false, so the "scan stopped" message is not shown.
                _dialogStopScan(false);
                return;
            } //end if the scan is complete

        } //end run()

    } //end class ScanTImerTask()


    // This class is used to find an agent.
    class FindTimer extends java.util.Timer {
        /**
         * Same shape as ScanTimer, for one IP address polled through _findCookie. Stopping cancels
         * only the local timer and task; no call is sent to the service.
         */
        private FindTimerTask _timerTask = null;
        private int _serviceToUse;

        FindTimer(int serviceToUse) {
            _serviceToUse = serviceToUse;
        } //end constructor FindTimer()

        public void addTask(FindTimerTask timerTask) {
            _timerTask = timerTask;
        } //end addTask()

        public FindTimerTask getTask() {
            return _timerTask;
        } //end gettask()

        public int getServiceToUse() {
            return _serviceToUse;
        } //end getServiceToUse()

        /**
         * Cancels first, then re-enables Add only if the typed address is still legal. It is
         * reached only through _dialogStopFind.
         */
        private void _timerStopFind() {

            // Stop the find.
            cancel();

            // Stop the find timer task.
            _timerTask.cancel();

            // Enable appropriate buttons.
            if (ipAddressField.isIpAddressLegal()) {
                // The key adapter enables Add only while _findTimer is null, so this is the path
                // that restores it when a find ends.
                addIPButton.setEnabled(true);
            } //end if the address is valid

        } //end _timerStopFind()
    } //end class FindTimer()


    // This class contains the logic to be executed for the find timer task.
    class FindTimerTask extends java.util.TimerTask {
        private FindTimer _findTimer = null;

        FindTimerTask(FindTimer findTimer) {
            _findTimer = findTimer;
        } //end constructor FindTimerTask()

        /**
         * Polls getFindResults with _findCookie every 5 s after a 5 s delay. Every stop goes
         * through _dialogStopFind with displayMessage true, which shows "not found" only if no
         * agent row was produced. The progress bar is not updated for a find.
         */
        public void run() {
            String percentCompleted = null;
            INaviValue invokeStatus = null;
            INaviValue outValue[] = null;

            // Query the agent for info.
            Param param = new Param("cookie", _findCookie);
            int paramArrayListSize = 1;
            INaviActualParameter inParamArray[] = new INaviActualParameter[paramArrayListSize];
            inParamArray[0] = param;

            // Create the parameter array list and it's capacity.
            ParamArrayList outParamArrayList = new ParamArrayList();

            // Invoke a synchronous method on the NaviAgent Object.
            invokeStatus = _services[_findTimer.getServiceToUse()].discovery.executeMethod("getFindResults", inParamArray, outParamArrayList);

            // See if the status for this request went good or bad.
            if (false == _processErrorValue(invokeStatus, _rscMgr.getString("JNFX_STR_ERROR_ADDING_IP"))) {

                // Stop the find timer and exit.
                _dialogStopFind(true);
                return;
            } //end if there was an error while inquiring about the find results

            // Extract the agent info
            for (int j = 0; j < outParamArrayList.size(); j++) {
                String paramName = ((INaviActualParameter) outParamArrayList.get(j)).getName();

                try {
                    if (_services[_findTimer.getServiceToUse()].type == 0) {
                        if (paramName.compareTo("agentInfo") == 0) {
                            outValue = ((INaviActualParameter) outParamArrayList.get(j)).getValue().getAsArray();
                        }
                    } //end if mode is legacy scan
                } //end try
                catch (Exception exception) {
                    JNfxLog.ERROR("Exception thrown.", "AgentSelectionDialog.findTimerTask.run()");
                    outValue = null;
                } //end catch

                try {
                    if (paramName.compareTo("percentCompleted") == 0) {
                        percentCompleted = ((INaviActualParameter) outParamArrayList.get(j)).getValue().getAsString();
                    } //end if parameter is percentCompleted
                } //end try
                catch (Exception exception) {
                    JNfxLog.ERROR("Exception thrown.", "AgentSelectionDialog.findTimerTask.run()");
                    percentCompleted = null;
                } //end catch

            } //end for each out paramater in the list


            // Check to see if percentCompleted returned OK.
            if ((percentCompleted == null) || (percentCompleted.length() == 0)) {

                // No percentCompleted parameter returned, stop the find timer and exit.
                _dialogStopFind(true);
                return;
            } //end if no percentCompleted was returned


            // Check to see if we found the agent to add to the selected list
            if (outValue != null) {

                // Add them to the selected panel.
                for (int count = 0; count < outValue.length; count++) {

                    try {
                        INaviObject object = outValue[count].getAsObject();

                        // verifyNew is true, so a duplicate shows "already added" and adds no row.
                        // _addSelectedAgent returns normally in that case, so _findSucceeded is
                        // still set and no "not found" message follows.
                        if (_services[_findTimer.getServiceToUse()].type == 0) {
                            // Add the entry to the selected table model.
                            _addSelectedAgent(object, 3, true);

                            // Find was successful.
                            _findSucceeded = true;
                        } //end if we are in legacy mode

                    } //end try
                    catch (Exception exception) {
                        JNfxLog.ERROR("Exception thrown.", "AgentSelectionDialog.findTimerTask.run()");

                        // Stop the find timer and exit.
                        _dialogStopFind(true);
                        return;
                    } //end catch
                } //end for each agent discovered
            } //end if outValue is not null


            // Convert the percentComplete string to an int.
            int percentComplete = Integer.valueOf(percentCompleted).intValue();

            // Stop the find on 100%
            if (percentComplete == 100) {
                // Unlike the scan, completion passes true; _dialogStopFind itself suppresses the
                // message once _findSucceeded is set.
                _dialogStopFind(true);
            } //end if the find is complete

        } //end run()
    } //end class FindTimerTask()

    /**
     * One adapter serves both address fields; isChild tells which field the key came from. Enter
     * acts as a click on that field's arrow button, but only when the field holds a legal value.
     */
    public class IPAddressKeyAdapter extends KeyAdapter {

        public void keyReleased(KeyEvent keyEvent) {

            // Is the key OK to handle?
            Object object = keyEvent.getSource();
            if (ipAddressField.isChild(object) == true) {

                // For the ip address box?
                if (ipAddressField.isIpAddressLegal() == true) {

                    // Only enable the add button outside of a find.
                    if (null == _findTimer) {
                        // During a find, Add stays disabled so a second find timer cannot start
                        // while _findTimer is running.
                        addIPButton.setEnabled(true);

                        // Was enter pressed?
                        if (KeyEvent.VK_ENTER == keyEvent.getKeyCode()) {
                            addIPButton.requestFocus();
                            // The handler never reads its event, so null is passed.
                            addIPButton_actionPerformed(null);
                        }
                    } //end if we are not in the middle of a find

                } //end if ip address is legal

                else {
                    addIPButton.setEnabled(false);

                } //end else the ip address is illegal

            } //end if key is from the ip address box

            else if (addIPField.isChild(object) == true) {

                // For the subnet box?
                if (addIPField.isIpAddressLegal() == true) {

                    // Enable the add subnet button.
                    addIPToScan.setEnabled(true);

                    // Was enter pressed?
                    if (KeyEvent.VK_ENTER == keyEvent.getKeyCode()) {
                        addIPToScan.requestFocus();
                        // The handler never reads its event, so null is passed.
                        addIPToScan_actionPerformed(null);
                    }

                } //end if ip address is legal

                else {

                    addIPToScan.setEnabled(false);

                } //end else the subnet is illegal

            } //end else add ip is from the addIP

        } //end keyReleased()
    } //end class IPAddressKeyAdapter


    /**
     * Static, and reassigned by each dialog's jbInit. It stays null until the first dialog has
     * been built, and the static addAvailableAgent reads it, so a dialog must be constructed
     * first.
     */
    private static JNfxResourceManager _rscMgr = null;

    // The table we're going to move objects from.
    private JNfxTable _availableTable = null;

    // The table we're going to move objects to.
    private JNfxTable _selectedTable = null;

    // The tables' data container.
    private static JNfxTableModel _availableTableModel = new JNfxTableModel();
    /**
     * Both table models are static. Their rows outlive this dialog and are shared by every
     * instance. That is why onClose and onCancel move unsaved selections back, and why clearTable
     * can empty the available list without an instance.
     */
    private static JNfxTableModel _selectedTableModel = new JNfxTableModel();

    // The available services
    private GatewayService _services[] = null;

    // The service to use for legacy services.
    private int _serviceToUse = -1;

    // The parent who called this dialog.
    private LegacyManagementDialog _parent = null;

    // The JTreeNode container of the gateway agent.
    private JGatewayTreeNode _gateway = null;

    // The scan timer used to gather info on discovered agents.
    private ScanTimer _scanTimer = null;
    /**
     * Set from the scanSubnets reply and read by every poll and by the stop call. It is cleared
     * before each new scan so a failed request cannot reuse an old cookie.
     */
    private String _scanCookie = null;

    // The timer used to find a legacy agent.
    private FindTimer _findTimer = null;
    private String _findCookie = null;
    /**
     * Cleared when a find starts and set once an agent row is produced. It decides whether
     * _dialogStopFind reports "not found".
     */
    private boolean _findSucceeded = false;

    // Contains the logic to handle the buttons and panels available for this dialog.
    private JPanel topPanel = new JPanel();
    private BorderLayout dialogBorderLayout = new BorderLayout();
    private TitledBorder titledBorder2;
    private BorderLayout topBorderLayout = new BorderLayout();
    private JPanel bottomPanel = new JPanel();
    private TitledBorder titledBorder7;
    private JNfxSelectionPanel _selectionPanel = new JNfxSelectionPanel(this);
    private BorderLayout bottomPanelLayout = new BorderLayout();
    private JPanel ipAddressPanel = new JPanel();
    private ipControl ipAddressField = new ipControl();
    private JLabel ipAddressLabel = new JLabel();
    private JButton addIPButton = new JButton();
    private BorderLayout rightBorderLayout = new BorderLayout();
    private BorderLayout scanSubnetsBorderLayout = new BorderLayout();
    private JPanel buttonsPanel = new JPanel();
    private JPanel scanSubnetsRightPanel = new JPanel();
    private JPanel scanSubnetsPanel = new JPanel();
    private JPanel scanSubnetsLeftPanel = new JPanel();
    private BorderLayout leftBorderLayout = new BorderLayout();
    private JPanel labelPanel = new JPanel();
    private JLabel jLabel1 = new JLabel();
    private BorderLayout labelBorderLayout = new BorderLayout();
    private JPanel subnetsToAddPanel = new JPanel();
    private JPanel progressBarPanel = new JPanel();
    private JProgressBar scanProgressBar = new JProgressBar();
    private JButton addIPToScan = new JButton();
    /**
     * Built with 3, matching the three-element array used to clear it and the three octets
     * _validateSubnetFormat(3) requires.
     */
    private ipControl addIPField = new ipControl(3);
    private JPanel ipPanel = new JPanel();
    private BorderLayout addBorderLayout = new BorderLayout();
    private BorderLayout progressBarBorderLayout = new BorderLayout();
    private GridLayout buttonsGridLayout = new GridLayout();
    private JButton scanButton = new JButton();
    private JButton clearScan = new JButton();
    private JButton stopButton = new JButton();
    private JTextArea subnetsTextfield = new JTextArea();
    private JScrollPane subnetsScrollPane = new JScrollPane();
    private JPanel jPanel2 = new JPanel();
    private JPanel jPanel3 = new JPanel();
    private JPanel jPanel1 = new JPanel();
    private BorderLayout borderLayout1 = new BorderLayout();
    private JLabel jLabel2 = new JLabel();
    private BorderLayout borderLayout2 = new BorderLayout();
    private BorderLayout borderLayout3 = new BorderLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout5 = new BorderLayout();
    FlowLayout flowLayout1 = new FlowLayout();
    JPanel jPanel6 = new JPanel();
    JPanel jPanel7 = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();

    /**
     * _gateway and _services must be assigned before jbInit, which reads the gateway's system name
     * for the title.
     */
    public AgentSelectionDialog(JGatewayTreeNode gateway, LegacyManagementDialog parent) throws Exception {
        super();

        // Save the gateway container to add the agents to.
        _gateway = gateway;

        // Save the parent so the dialog can be oparated upon its behalf.
        _parent = parent;

        // Save the appropriate service to call.
        _services = _parent.getServices();

        jbInit();

    } //end constructor AgentSelectionDialog()

    /**
     * Builds the layout, wires the listeners and assigns the static _rscMgr, replacing the one
     * loaded by any earlier dialog. Resource strings must be loaded before any label or border is
     * created.
     */
    private void jbInit() throws Exception {
        // Sets up the resource manager.
        _rscMgr = new JNfxResourceManager("GatewayManagement");

        // Get's the creation of the borders out of the way.
        titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),_rscMgr.getString("JNFX_STR_SCAN_SUBNETS"));
        titledBorder7 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),_rscMgr.getString("JNFX_STR_SELECT_SYSTEMS"));
        this.setLayout(dialogBorderLayout);
        topPanel.setLayout(topBorderLayout);
        bottomPanel.setLayout(bottomPanelLayout);
        bottomPanel.setBorder(titledBorder7);
        ipAddressLabel.setText(_rscMgr.getString("JNFX_STR_IP_ADDRESS"));
        addIPButton.setIcon(_rscMgr.getIcon("JNFX_ICON_RIGHT_ARROW"));
        addIPButton.setEnabled(false);
        addIPButton.addActionListener(
                new java.awt.event.ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        addIPButton_actionPerformed(e);
                    } //end actionPerformed()

                });

        buttonsPanel.setLayout(buttonsGridLayout);
        scanSubnetsRightPanel.setLayout(rightBorderLayout);
        scanSubnetsPanel.setBorder(titledBorder2);
        scanSubnetsPanel.setLayout(scanSubnetsBorderLayout);
        ipAddressPanel.setLayout(borderLayout6);
        scanSubnetsLeftPanel.setLayout(leftBorderLayout);
        jLabel1.setText(_rscMgr.getString("JNFX_STR_SUBNETS_TO_ADD"));
        labelPanel.setLayout(labelBorderLayout);
        leftBorderLayout.setHgap(5);
        scanSubnetsBorderLayout.setHgap(5);
        scanProgressBar.setValue(0);
        scanProgressBar.setMinimum(0);
        scanProgressBar.setMaximum(100);
        scanProgressBar.setVisible(false);
        addIPToScan.setIcon(_rscMgr.getIcon("JNFX_ICON_RIGHT_ARROW"));
        addIPToScan.setEnabled(false);
        addIPToScan.addActionListener(
                new java.awt.event.ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        addIPToScan_actionPerformed(e);
                    } //end actionPerformed()

                });

        ipPanel.setLayout(borderLayout5);
        subnetsToAddPanel.setLayout(addBorderLayout);
        progressBarPanel.setLayout(progressBarBorderLayout);
        buttonsGridLayout.setRows(3);
        buttonsGridLayout.setColumns(1);
        buttonsGridLayout.setVgap(5);
        // The mnemonic is the first character of a localized string, so that resource must not be
        // empty.
        scanButton.setMnemonic(_rscMgr.getString("JNFX_STR_S").charAt(0));
        scanButton.setEnabled(false);
        scanButton.setText(_rscMgr.getString("JNFX_STR_SCAN"));
        scanButton.addActionListener(
                new java.awt.event.ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        scanButton_actionPerformed(e);
                    } //end actionPerformed()

                });

        clearScan.setText(_rscMgr.getString("JNFX_STR_CLEAR"));
        clearScan.setEnabled(false);
        clearScan.addActionListener(
                new java.awt.event.ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        clearScan_actionPerformed(e);
                    } //end actionPerformed()

                });

        stopButton.setEnabled(false);
        stopButton.setMnemonic(_rscMgr.getString("JNFX_STR_T").charAt(0));
        stopButton.setText(_rscMgr.getString("JNFX_STR_STOP"));
        stopButton.addActionListener(
                new java.awt.event.ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        stopButton_actionPerformed(e);
                    } //end actionPerformed()

                });

        subnetsTextfield.setText("");
        subnetsTextfield.setEditable(false);
        subnetsScrollPane.setPreferredSize(new Dimension(120, 21));
        jPanel1.setLayout(borderLayout1);
        jLabel2.setText(_rscMgr.getString("JNFX_STR_SUBNETS_TO_SCAN"));
        jPanel3.setLayout(borderLayout2);
        jPanel2.setLayout(borderLayout3);
        jPanel5.setLayout(flowLayout1);
        this.add(topPanel, BorderLayout.NORTH);
        topPanel.add(scanSubnetsPanel, BorderLayout.CENTER);
        scanSubnetsPanel.add(scanSubnetsRightPanel, BorderLayout.CENTER);
        scanSubnetsRightPanel.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(subnetsScrollPane, BorderLayout.CENTER);
        jPanel2.add(buttonsPanel, BorderLayout.EAST);
        buttonsPanel.add(scanButton, null);
        buttonsPanel.add(stopButton, null);
        buttonsPanel.add(clearScan, null);
        subnetsScrollPane.getViewport().add(subnetsTextfield, null);
        scanSubnetsRightPanel.add(jPanel3, BorderLayout.NORTH);
        jPanel3.add(jLabel2, BorderLayout.WEST);
        scanSubnetsPanel.add(scanSubnetsLeftPanel, BorderLayout.WEST);
        scanSubnetsLeftPanel.add(labelPanel, BorderLayout.NORTH);
        labelPanel.add(jLabel1, BorderLayout.WEST);
        scanSubnetsLeftPanel.add(subnetsToAddPanel, BorderLayout.CENTER);
        subnetsToAddPanel.add(ipPanel, BorderLayout.NORTH);
        ipPanel.add(jPanel5, BorderLayout.WEST);
        jPanel5.add(addIPField, null);
        jPanel5.add(addIPToScan, null);
        ipPanel.add(jPanel4, BorderLayout.CENTER);
        subnetsToAddPanel.add(progressBarPanel, BorderLayout.CENTER);
        progressBarPanel.add(scanProgressBar, BorderLayout.SOUTH);
        this.add(bottomPanel, BorderLayout.CENTER);
        bottomPanel.add(_selectionPanel, BorderLayout.CENTER);
        bottomPanel.add(ipAddressPanel, BorderLayout.NORTH);
        ipAddressPanel.add(jPanel7, BorderLayout.CENTER);
        ipAddressPanel.add(jPanel6, BorderLayout.WEST);
        jPanel6.add(ipAddressLabel, null);
        jPanel6.add(ipAddressField, null);
        jPanel6.add(addIPButton, null);

        // Set up the selection panel.
        _setupSelectionPanel();

        // Setup the ip fields to handle the enter key.
        IPAddressKeyAdapter ipAddressKeyAdapter = new IPAddressKeyAdapter();
        ipAddressField.setKeyListener(ipAddressKeyAdapter);
        addIPField.setKeyListener(ipAddressKeyAdapter);

        // Add a title and icon to the dialog.
        String node = _gateway.getNodeInfo().getSystemName();
        String titleString = _rscMgr.getString("JNFX_STR_ADD_AGENTS");
        MessageFormat messageFormat = new MessageFormat(titleString);
        // The title pattern's {0} receives the gateway's system name.
        node = messageFormat.format(new Object[]{node});
        this.setTitle(node);
        this.setTitleIcon(_rscMgr.getIcon("JNFX_ICON_ARRAY"));

        // Show the dialog buttons.
        this.showButtons(15);

    } //end jbInit()


    public void onRequestData() {

    } //end onRequestData()


    public void onReceivedData() {

        // Initialize the f1 help for this dialog.
        String helpTopic = _rscMgr.getString("ADD_STORAGE_SYS_HELP_TOPIC");
        // The help topic may be missing; the dialog then works without an F1 link.
        if (null != helpTopic)
            this.setF1HelpLink(helpTopic);
        else {
            JNfxLog.DEBUG("Agent Selection Dialog: Could not initialize help.", "AgentSelectionDialog onReceivedData");
        } //end else we could not create the help reference

    } //end onReceivedData()


    /**
     * Called when the ok button is pressed.
     * @return always true.
     */
    public boolean onOk() {

        // Stop any commands executing on the Agent.
        _dialogStopScan(false);
        // Both timers stop first, without messages, so no further polls are scheduled once the
        // selection is committed or the dialog goes away.
        _dialogStopFind(false);

        // Only execute if the selected table has changed.
        if (isModified()) {
            // Commits only when the selection changed. onApply commits without this check.
            _addAgentsToGateway();
        } //end if the selection panel has changed

        // Return the result.
        return true;
    } //end onOk()


    /**
     * Called if the apply button is pushed.
     * @return always true.
     */
    public boolean onApply() {

        // Apply button. Apply the changes the user has made.
        _addAgentsToGateway();

        // return success on the operations done.
        return true;
    } //end onApply()


    /**
     * Called when the dialog window closes.
     */
    public boolean onClose() {

        // Stop any commands executing on the Agent.
        _dialogStopScan(false);
        _dialogStopFind(false);

        // If we scanned and clicked cancel, refresh the available table with current arrays.
        if (isModified()) {
            // The static models would carry these rows into the next dialog, so unsaved selections
            // go back to the available list.
            _moveSelectedToAvailable();
        } //end if we moved items to the selected list.

        return true;
    } //end onClose()


    public void onCancel() {

        // Stop any commands executing on the Agent.
        _dialogStopScan(false);
        _dialogStopFind(false);

        // If we scanned and clicked cancel, refresh the available table with current arrays.
        if (isModified()) {
            _moveSelectedToAvailable();
        } //end if we moved items to the selected list.

    } //end onCancel()


    // Called when the help button is clicked.
    public void onHelp() {
        JNfxHelp handle = JNfxHelp.getInstance();
        if (handle != null) {
            handle.showHelpForComponent(this);
        } //end if we can get a handle on the help system
    } //end onHelp()


    /**
     * Empties only the shared available model; the selected model is left as it is.
     */
    public static void clearTable() {
        _availableTableModel.removeAllRows();

    } //end clearTable()


    private boolean _doesAgentExist(String ipAddr) {

        // Check to see if the gateway has an agent with this ip address.
        if (_parent.agentExists(ipAddr) == true) {
            return true;
        } //end if the node exists already

        // Check to see if it exists in the full available model.
        int nodeCount = _availableTableModel.getRowCount();
        for (int nodeIndex = 0; nodeIndex < nodeCount; nodeIndex++) {

            // Grab the ipAddress of each node and check it.
            String newNode = (String) _availableTableModel.getValueAt(nodeIndex, 1);
            // Every row must hold a non-null String in column 1.
            if (newNode.compareTo(ipAddr) == 0) {
                return true;
            } //end if it matches the name

        } //end for each node in the full list


        // Check to see if it exists in the full selected model.
        nodeCount = _selectedTableModel.getRowCount();
        for (int nodeIndex = 0; nodeIndex < nodeCount; nodeIndex++) {

            // Grab the ipAddress of each node and check it.
            String newNode = (String) _selectedTableModel.getValueAt(nodeIndex, 1);
            if (newNode.compareTo(ipAddr) == 0) {
                return true;
            } //end if it matches the name

        } //end for each node in the full list


        // The agent does not exist.
        return false;
    } //end _doesAgentExist()


    /**
     * Adds a row to the selected model unless the IP already exists; with verifyNew set, a
     * duplicate is reported. It sets the modified flag that onOk, onClose and onCancel read.
     */
    private void _addSelectedAgent(INaviObject object, int agentType, boolean verifyNew) throws NaviAPIException {

        // Get the ip address of the new agent.
        String ipAddress = object.getPropertyValueByName("IPAddress");

        // Get the host's name.
        String hostLabel = null;
        try {
            // getHostName does a reverse name lookup and can block the calling thread, here the
            // timer thread. If the address cannot be parsed, the IP text itself becomes the label.
            hostLabel = InetAddress.getByName(ipAddress).getHostName();
        } //end try
        catch (Exception exception) {
            hostLabel = ipAddress;
        } //end catch the exception


        // Get the revision level of the agent.
        String revision = "";
        if (agentType == 3) {
            // Revision is read only for type 3; other types keep an empty string.
            revision = object.getPropertyValueByName("Revision");
        } //end if we scanned a legacy agent


        // If the agent aleady exists....
        if (_doesAgentExist(ipAddress) == true) {

            if (verifyNew) {
                // Show an error message stating that this agent has been discovered already, skip it.
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("JNFX_STR_ALREADY_ADDED"), _rscMgr.getString("JNFX_STR_ADD_IP_ADDR"));

            } //end if we are verifying that this agent is new

            // Nothing more to do here.
            return;
        } //end if the agent is already part of the gateway


        // Setup flags for the agent type.
        Icon typeIcon = null;
        String directType;
        JNfxIconLabel hostLabelIcon = null;

        // Add the extra parms that the legacy side can provide.
        if (agentType == 3) {

            directType = _rscMgr.getString("JNFX_STR_LEGACY");

            // Get the icon and label fot this host.
            typeIcon = _rscMgr.getIcon("JNFX_ICON_HOST_16");
            hostLabelIcon = new JNfxIconLabel(hostLabel, typeIcon);

        } //end if we are a legacy agent
        else {

            directType = _rscMgr.getString("JNFX_STR_UNKNOWN");
        } //end else we don't know the type of agent we are dealing with


        // Row order must match the four headers set in _setupSelectionPanel: host label, IP
        // address, revision, agent type. _doesAgentExist compares column 1 as a String.
        // _addAgentsToGateway reads column 3 back to recover the type. Column 0 holds an icon
        // label only when agentType is 3.
        Object[] newRow = {hostLabelIcon, ipAddress, revision, directType};

        // Add the row.
        _selectedTableModel.addRow(newRow);

        // Set the modified flag for the selection panel.
        setModifiedFlag(true);
    } //end _addSelectedAgent()

    /**
     * Same checks as _addSelectedAgent, but the row goes to the available model and the modified
     * flag is left alone, since discovering an agent is not a selection change.
     */
    private void _addAvailableAgent(INaviObject object, int agentType, boolean verifyNew) throws NaviAPIException {

        // Get the ip address of the new agent.
        String ipAddress = object.getPropertyValueByName("IPAddress");

        // Get the host's name.
        String hostLabel = null;
        try {
            hostLabel = InetAddress.getByName(ipAddress).getHostName();
        } //end try
        catch (Exception exception) {
            hostLabel = ipAddress;
        } //end catch the exception


        // Get the revision level of the agent.
        String revision = "";
        if (agentType == 3) {
            revision = object.getPropertyValueByName("Revision");
        } //end if we scanned a legacy agent


        // If the agent aleady exists....
        if (_doesAgentExist(ipAddress) == true) {

            if (verifyNew) {
                // Show an error message stating that this agent has been discovered already, skip it.
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("JNFX_STR_ALREADY_ADDED"), _rscMgr.getString("JNFX_STR_ADD_IP_ADDR"));

            } //end if we are verifying that this agent is new

            // Nothing more to do here.
            return;
        } //end if the agent is already part of the gateway


        // Add the new agent to the available agents.
        addAvailableAgent(hostLabel, ipAddress, revision, agentType);

    } //end _addAvailableAgent()


    /**
     * Static so rows can be added without a dialog instance, but it still needs _rscMgr loaded by
     * an earlier jbInit. Type 3 gets the legacy text and a host icon; any other value gets the
     * unknown text. It does no duplicate check, so callers must check first, as _addAvailableAgent
     * does.
     */
    public static void addAvailableAgent(String hostLabel, String ipAddress, String revision, int agentType) throws NaviAPIException {

        // Setup flags for the agent type.
        Icon typeIcon = null;
        String directType;
        JNfxIconLabel hostLabelIcon = null;

        // Add the extra parms that the legacy side can provide.
        if (agentType == 3) {

            directType = _rscMgr.getString("JNFX_STR_LEGACY");

            // Get the icon and label fot this host.
            typeIcon = _rscMgr.getIcon("JNFX_ICON_HOST_16");
            hostLabelIcon = new JNfxIconLabel(hostLabel, typeIcon);
        } //end if we are a legacy agent
        else {
            directType = _rscMgr.getString("JNFX_STR_UNKNOWN");
        } //end else we don't know the type of agent we are dealing with

        Object[] newRow = {hostLabelIcon, ipAddress, revision, directType};

        // Add the row.
        _availableTableModel.addRow(newRow);
    } //end addAvailableAgent()

    private void _moveSelectedToAvailable() {

        // Move through the selected panel, adding each entry to the original array.
        int numWizMachineNodes = _selectedTableModel.getRowCount();
        // Walks from the last row so removeRow does not shift rows not yet visited. For example,
        // removing row 2 of rows 0 to 3 leaves rows 0 and 1 in place.
        for (int loop = numWizMachineNodes - 1; loop >= 0; loop--) {

            // Skip the node if it is already a part of the gateway.
            String ipAddress = (String) _selectedTableModel.getValueAt(loop, 1);
            // Agents already on the gateway stay in the selected list.
            boolean nodeExists = _parent.agentExists(ipAddress);
            if (nodeExists == false) {

                // Add the row to the available panel.
                _availableTableModel.addRow(_selectedTableModel.getRow(loop));

                // Delete the row from the selected panel.
                _selectedTableModel.removeRow(loop);
            } //end if the node does not exist in the gateway

        } //end for each entry in the selected moel

    } //end _moveSelectedToAvailable()


    /**
     * Commits every selected row through _parent.addAgent. It first warns about hosts already
     * attached to servers in the current block scope's cluster. Rows stay in the selected model
     * afterwards.
     */
    private void _addAgentsToGateway() {

        int numWizMachineNodes;
        boolean addObject;
        String hostLabel = null;
        String ipAddress = null;
        String revision = null;
        String directType = null;
        int agentType = -1;

        // Set a wait cursor.
        setWaitCursor(true);

        // Get the service factory.
        EVServerService serverService = (EVServerService) FxServiceFactory.getService("ServerService");
        FxScopeService scopeService = (FxScopeService) FxServiceFactory.getService("ScopeService");
        String[] hosts = null;

        // If either service or the NaviScope base object is missing, hosts stays null and every
        // row is added without a warning.
        if (serverService != null && scopeService != null) {
            //
            // Get Server Objects from the Mgmt. Database
            //
            INaviObject[] naviObjs = null;

            // Get the server objects using this gateway.
            IFxScope arrayScope = ScopeUtility.getBlockScope();

            if (arrayScope instanceof NaviScope && ((NaviScope) arrayScope).getBaseObject() != null) {
                naviObjs = serverService.getServers((((NaviScope) arrayScope).getBaseObject()).getInstanceName().getCimomCluster());

                if (naviObjs != null && naviObjs.length > 0) {
                    hosts = new String[naviObjs.length];
                    for (int num = 0; num < naviObjs.length; num++)
                        hosts[num] = naviObjs[num].getPropertyValueByName("IPAddress");
                }

            }

        }

        // Add each object in the selected model to the gateway's last selected array.
        numWizMachineNodes = _selectedTableModel.getRowCount();
        for (int loop = numWizMachineNodes - 1; loop >= 0; loop--) {

            // Get the label from the icon class of this row.
            hostLabel = ((JNfxIconLabel) _selectedTableModel.getValueAt(loop, 0)).getText();

            // Get the ip address of the agent.
            ipAddress = (String) _selectedTableModel.getValueAt(loop, 1);

            // Get the agent's revision level.
            revision = (String) _selectedTableModel.getValueAt(loop, 2);

            // Get the type of agent.
            directType = (String) _selectedTableModel.getValueAt(loop, 3);

            // Get the type of agent we are dealing with.
            if (directType.compareTo(_rscMgr.getString("JNFX_STR_LEGACY")) == 0) {
                // The type is recovered by comparing the hidden column with the same resource
                // string that wrote it: 3 for legacy, -1 otherwise.
                agentType = 3;
            } //end if we are dealing with a legacy agent
            else {
                agentType = -1;
            } //end else we don't know what type of agent we are dealing with.


            // Add the object to the gateway, or do not add the object if the host is added.
            addObject = true;

            // Only check when the attached hosts are known.
            if (hosts != null) {
                for (int num = 0; num < hosts.length; num++) {
                    // Every hosts entry must be non-null; it is compared exactly with the row's
                    // IP.
                    if (hosts[num].compareTo(ipAddress) == 0) {
                        // found same ip address which has been managed by other array
                        JNfxMessageBox errBox = new JNfxMessageBox();
                        String title = _rscMgr.getString("JNFX_STR_HOST_ATTACHED_TITLE");
                        // 64 is the answer that declines adding the host.
                        if (errBox.showWarning(new MessageFormat(_rscMgr.getString("JNFX_STR_HOST_ATTACHED_WARNING")).format(new Object[]{hostLabel}), title) == 64) {
                            addObject = false;
                        }
                        // Stops at the first matching host, so a row gets at most one warning.
                        break;
                    }
                }
            }
            if (addObject)
                _parent.addAgent(_gateway, hostLabel, ipAddress, revision, agentType);

        } //end for each row in the array scan model

        // Clear the wait cursor.
        setWaitCursor(false);

    } //end _addAgentsToGateway()


    /**
     * Picks the first type 0 service. When there is none it returns false and leaves _serviceToUse
     * at -1, which callers must not use as an index.
     */
    private boolean _setServiceToUse() {

        // Assume that we won't find a service.
        _serviceToUse = -1;

        // Find the first service of the legacy discovery type.
        for (int service = 0; service < _services.length; service++) {
            if (_services[service].type == 0) {
                _serviceToUse = service;
                return true;
            } //end if we found a service
        } //end for each service

        // We could not find a service
        return false;
    } //end _setServiceToUse()

    /**
     * Any move in the selection panel marks the dialog modified, which gates onOk's commit and the
     * cleanup in onClose and onCancel.
     */
    public void fireChange() {

        // Set the modified flag.
        setModifiedFlag(true);
    } //end fireChange()


    public boolean firePreChange(int selectionType) {

        // No action taken here, the change of the selected tree model is OK.
        return true;
    } //end firePrechange()


    private void _setupSelectionPanel() throws Exception {
        // Setup panel look and feel.
        _selectionPanel.setPreferredSize(new Dimension(510, 200));

        // Get the tables for easy storage of the selection panel.
        _availableTable = _selectionPanel.getAvailableTable();
        // 4 is JTable.AUTO_RESIZE_ALL_COLUMNS.
        _availableTable.setAutoResizeMode(4);
        _selectedTable = _selectionPanel.getSelectedTable();
        _selectedTable.setAutoResizeMode(4);

        // Set up titles for the tables.
        _selectionPanel.setAvailableTableTitle(_rscMgr.getString("JNFX_STR_DISCOVERED_AGENTS"));
        _selectionPanel.setSelectedTableTitle(_rscMgr.getString("JNFX_STR_SELECTED_AGENTS"));
        _selectionPanel.setSelectionPanelTitle("");

        // Set the contents of the headers.
        String[] headers = new String[4];
        headers[0] = _rscMgr.getString("JNFX_STR_HOSTNAME");
        headers[1] = _rscMgr.getString("JNFX_STR_IP_ADDR");
        headers[2] = _rscMgr.getString("JNFX_STR_REV");
        headers[3] = _rscMgr.getString("JNFX_STR_AGENT_TYPE");

        // Set up the available table model.
        _availableTableModel.setHeader(headers);
        _selectionPanel.setAvailableTableModel(_availableTableModel);

        // Set up the selected table model.
        _selectedTableModel.setHeader(headers);
        _selectionPanel.setSelectedTableModel(_selectedTableModel);

        // Hide the agent type column. We do this so we can hold the agent type in an
        // invisible column.
        _availableTable.hideColumn(3);
        _selectedTable.hideColumn(3);

        // Show the clear button.
        _selectionPanel.getAvailableClearButton().setVisible(true);

        // Disable the filter options.
        _selectionPanel.getFilterByCombobox().setEnabled(false);
        _selectionPanel.getFilterByCombobox().setVisible(false);
        _selectionPanel.getFilterForCombobox().setEnabled(false);
        _selectionPanel.getFilterForCombobox().setVisible(false);
        _selectionPanel.getFilterByLabel().setVisible(false);
        _selectionPanel.getFilterByLabel().setEnabled(false);
        _selectionPanel.getFilterForLabel().setVisible(false);
        _selectionPanel.getFilterForLabel().setEnabled(false);

    } //end _setupSelectionPanel()

    /**
     * Starts a find for one address. findLegacyAgents must return a cookie; a FindTimer then polls
     * every 5 s. Without a cookie nothing is scheduled and the error is only logged.
     */
    private void addIPButton_actionPerformed(ActionEvent e) {

        // Set the service we would like to use.
        boolean foundAService = _setServiceToUse();
        if (false == foundAService) {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("JNFX_STR_NO_DISCOVERY_MODE"), _rscMgr.getString("JNFX_STR_ADD_IP_ADDR"));
            return;

        } //end if no service was found

        // Get the ip address of the text fields.
        if (ipAddressField.isIpAddressLegal()) {

            // Clear the cookie to ensure that an error is found on bad addresses.
            _findCookie = null;

            // Get the ip address to add.
            String ipAddress = ipAddressField.getIpAddress();

            // The parameter of the ip address strings.
            Value value[] = new Value[1];
            value[0] = new Value(ipAddress);
            // The service takes a one-element string array named ipAddresses.
            Param param = new Param("ipAddresses", value, "string");

            // Set up the parameter array list.
            INaviValue invokeStatus = null;
            ParamArrayList outParamArrayList = null;
            int paramArrayListSize = 1;
            INaviActualParameter inParamArray[] = new INaviActualParameter[paramArrayListSize];
            inParamArray[0] = param;

            // Create the parameter array list and it's capacity.
            outParamArrayList = new ParamArrayList();

            // Invoke a synchronous method on the NaviAgent Object.
            if (_services[_serviceToUse].type == 0) {
                // The type check always passes here, because _setServiceToUse selects only type 0
                // services.
                invokeStatus = _services[_serviceToUse].discovery.executeMethod("findLegacyAgents", inParamArray, outParamArrayList);
            } //end if we are scanning for legacy hosts


            // See if the status for this request went good or bad.
            if (_processErrorValue(invokeStatus, _rscMgr.getString("JNFX_STR_ERROR_ADDING_IP")) == false) {

                // Invalid cookie if we return from here...
                _findCookie = null;
            } //end if the status was bad
            else {

                // Check for a valid cookie.
                for (int j = 0; j < outParamArrayList.size(); j++) {
                    try {
                        // Found the cookie...
                        if (((INaviActualParameter) outParamArrayList.get(j)).getName().compareTo("cookie") == 0) {
                            // The first "cookie" parameter wins.
                            _findCookie = ((INaviActualParameter) outParamArrayList.get(j)).getValue().getAsString();

                            // Found the cookie, now exit the loop.
                            break;
                        } //end if we found the cookie
                    } //end try
                    catch (Exception exception) {
                        JNfxLog.ERROR("Exception thrown.", "AgentSelectionDialog.addIPButton_actionPerformed()");
                        _findCookie = null;
                    } //end catch

                } //end for each out paramater in the list

            } //end else the status was good

            // Check to see if we found a cookie to handle the timer task correctly.
            if ((null == _findCookie) || (0 == _findCookie.length())) {
                JNfxLog.ERROR("Error finding IP address.", "AgentSelectionDialog.addIPButton_actionPerformed()");

                // Cannot go any further.
                return;
            } //end if no cookie was found


            // Disable the add IP button so multiple timers cannot be queued up.
            addIPButton.setEnabled(false);

            // Start the find for updates and set up the user interface.
            _findTimer = new FindTimer(_serviceToUse);
            _findTimer.addTask(new FindTimerTask(_findTimer));
            // First poll after 5000 ms, then every 5000 ms.
            _findTimer.schedule(_findTimer.getTask(), 5000, 5000);

            // Set up to check the result for the find operation.
            _findSucceeded = false;
        } //end if the ip address is a valid IP address
        else {
            JNfxMessageBox.showMessage(_rscMgr.getString("JNFX_STR_ILLEGAL_IP_ADDR"), _rscMgr.getString("JNFX_STR_ADD_IP_ADDR"));
        } //end else we have an illegal ip address

    } //end addIPButtom_actionPerformed()


    // Scans a subnet.
    private void scanButton_actionPerformed(ActionEvent e) {

        // Set the service we would like to use.
        boolean foundAService = _setServiceToUse();
        if (false == foundAService) {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("JNFX_STR_NO_DISCOVERY_MODE"), _rscMgr.getString("JNFX_STR_SCAN_SUBNETS"));
            return;
        } //end if no service was found


        // Clear the cookie to ensure that an error is found on bad subnets.
        _scanCookie = null;

        // Get the subnets from the text area.
        String subnets = subnetsTextfield.getText();

        // Parse out the subnets by white space.
        StringTokenizer parser = new StringTokenizer(subnets);

        // The parameter of the string of subnet strings.
        Value value[] = new Value[parser.countTokens()];

        // Look for IP addresses in the subnets area.
        int count = 0;
        // Any illegal token aborts the whole scan after _legalIPAddress has shown its message, so
        // the value array is either filled completely or not used. For example, "10.1.2" and
        // "192.168.0" on separate lines give two values.
        while (parser.hasMoreTokens()) {

            // Get the next ip address token.
            subnets = parser.nextToken();

            // Is the IP valid?
            if (false == _legalIPAddress(subnets)) {
                return;
            } //end if we need to fail out on an illegal IP address

            // Add the value to the array of values.
            value[count++] = new Value(subnets);
        } //end while we have more ip address to use


        // Make sure we have IP addresses in the border.
        if (count == 0) {
            // Empty or whitespace-only text gives a count of 0.
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("JNFX_STR_NO_SCAN_IPS"), _rscMgr.getString("JNFX_STR_SCAN_SUBNETS"));
            return;
        } //end if no ip addresses were found

        // The parameter of the string of subnet strings.
        Param param = new Param("subnets", value, "string");

        // Set up the parameter array list.
        INaviValue invokeStatus = null;
        ParamArrayList outParamArrayList = null;
        int paramArrayListSize = 1;
        INaviActualParameter inParamArray[] = new INaviActualParameter[paramArrayListSize];
        inParamArray[0] = param;

        // Create the parameter array list and it's capacity.
        outParamArrayList = new ParamArrayList();

        // Invoke a synchronous method on the NaviAgent Object.
        invokeStatus = _services[_serviceToUse].discovery.executeMethod("scanSubnets", inParamArray, outParamArrayList);

        // See if the status for this request went good or bad.
        if (_processErrorValue(invokeStatus, _rscMgr.getString("JNFX_STR_ERROR_SCANNING_SUBNET")) == false) {

            // Invalid cookie if we return from here...
            _scanCookie = null;
        } //end if the status was bad
        else {

            // Check for a valid cookie.
            for (int j = 0; j < outParamArrayList.size(); j++) {
                try {

                    // Found the cookie...
                    if (((INaviActualParameter) outParamArrayList.get(j)).getName().compareTo("cookie") == 0) {
                        // The first "cookie" parameter wins.
                        _scanCookie = ((INaviActualParameter) outParamArrayList.get(j)).getValue().getAsString();

                        // Found the cookie, now exit the loop.
                        break;
                    } //end if we found the cookie
                } //end try
                catch (Exception exception) {
                    JNfxLog.ERROR("Exception thrown.", "AgentSelectionDialog.scanButton_actionPerformed()");
                    _scanCookie = null;
                } //end catch

            } //end for each out paramater in the list

        } //end else the status was good


        // Check to see if we found a cookie to handle the update timer task correctly.
        if ((null == _scanCookie) || (0 == _scanCookie.length())) {
            JNfxLog.ERROR("Error Scanning subnet", "AgentSelectionDialog.scanButton_actionPerformed()");

            // Cannot go any further.
            return;
        } //end if no cookie was found


        // Update the progress bar to 0%.
        scanProgressBar.setValue(0);

        // Make the progress bar visible.
        scanProgressBar.setVisible(true);

        // Disable the scan button.
        scanButton.setEnabled(false);

        // Enable the stop button.
        stopButton.setEnabled(true);

        // Start the scan for updates and set up the user interface.
        _scanTimer = new ScanTimer(_serviceToUse);
        _scanTimer.addTask(new ScanTimerTask(_scanTimer));
        // Scan is disabled and Stop enabled above, so only one scan timer runs at a time.
        _scanTimer.schedule(_scanTimer.getTask(), 5000, 5000);

    } //end scanButton_actionPerformed()


    // Stop the Scan.
    private void stopButton_actionPerformed(ActionEvent e) {

        // Stop the scan operation.
        _dialogStopScan(true);

    } //end stopButton_actionPerformed()


    private boolean _legalIPAddress(String ipAddress) {

        // Extract the 3 values, check to see for invalid values.
        StringTokenizer parser = new StringTokenizer(ipAddress, ".");

        // Number of tokens must be 3.
        if (parser.countTokens() != 3) {

            // not a subnet.
            String messageFormat = _rscMgr.getString("JNFX_STR_ILLEGAL_SCAN_IP");
            JNfxMessageBox.showErrorMessage((new MessageFormat(messageFormat)).format(new Object[]{ipAddress}), _rscMgr.getString("JNFX_STR_SCAN_SUBNETS"));
            return false;
        } //end if not equal to 3 tokens


        while (parser.hasMoreTokens()) {

            // Check to see if the octet value is legal.
            String IPToScan = parser.nextToken();

            // Convert the string to and int value and check if it is above 255.
            try {
                // parseInt accepts a leading minus sign, which is why the lower bound is checked.
                int convertValue = Integer.parseInt(IPToScan);

                // If the value is not in a valid range, stop trying...
                if ((convertValue < 0) || (convertValue > 255)) {

                    // Fail if the value is invalid.
                    String messageFormat = _rscMgr.getString("JNFX_STR_ILLEGAL_SCAN_IP");
                    JNfxMessageBox.showErrorMessage((new MessageFormat(messageFormat)).format(new Object[]{ipAddress}), _rscMgr.getString("JNFX_STR_SCAN_SUBNETS"));
                    return false;
                } //end if the value is less than 0 or greater than 255.

            } //end try to convert to an int and check it's range
            catch (Exception exception) {

                // The format is illegal.
                String messageFormat = _rscMgr.getString("JNFX_STR_ILLEGAL_SCAN_IP");
                JNfxMessageBox.showErrorMessage((new MessageFormat(messageFormat)).format(new Object[]{ipAddress}), _rscMgr.getString("JNFX_STR_SCAN_SUBNETS"));
                return false;
            } //end catch any errors converting to an int

        } //end for each octet in the ip address


        // The ip address is legal.
        return true;
    } //end _legalIPAddress()


    /**
     * Does nothing when no scan is running, so onOk, onClose and onCancel can call it
     * unconditionally. Clearing _scanTimer first keeps a second call from sending stopScan
     * again.
     */
    private void _dialogStopScan(boolean displayMessage) {
        ScanTimer scanTimer;
        synchronized (this) {
            scanTimer = _scanTimer;
            _scanTimer = null;
        }
        // Stop the scan (if it's running).
        if (null != scanTimer) {
            // The wait cursor covers the synchronous stopScan call.
            setWaitCursor(true);
            scanTimer._timerStopScan();
            setWaitCursor(false);
            if (true == displayMessage) {
                JNfxMessageBox.showMessage(_rscMgr.getString("JNFX_STR_SCAN_STOPPED"), _rscMgr.getString("JNFX_STR_SCAN"));
            } //end if we need to display the message box
        } //end if we need to stop the scan
    } //end _dialogStopScan()


    private void _dialogStopFind(boolean displayMessage) {

        FindTimer findTimer;
        synchronized (this) {
            findTimer = _findTimer;
            _findTimer = null;
        }
        // Update the user interface if the find timer is running.
        if (null != findTimer) {
            setWaitCursor(true);
            findTimer._timerStopFind();
            setWaitCursor(false);

            // Is the message box needed?
            if ((true == displayMessage) && (false == _findSucceeded)) {
                // Shown only when no agent row was produced during this find.
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("JNFX_STR_NOT_FOUND"), _rscMgr.getString("JNFX_STR_ADD_IP_ADDR"));
            } //end if we need to display a message
        } //end if the timer needs stopping
    } //end _dialogStopFind()


    // A utility routine used to extract common error messages from objects.
    private boolean _processErrorValue(INaviValue value, String errorMessage) {
        // Returns false when the value is null or its Success property cannot be read, after
        // clearing the wait cursor and showing a generic internal error. Callers treat false as a
        // failed request and stop.
        INaviObject returnObject;

        // If the INavi value is null the something bad happened.
        if (value == null) {

            // Clear the wait cursor if one was put there previously.
            setWaitCursor(false);

            // Create the generic message.
            JNfxMessageBox.showInternalErrorMessage(errorMessage);

            // The status is bad.
            return false;
        } //end if the INaviValue is null

        // Get the object of the value and look for the status property.
        try {
            returnObject = value.getAsObject();

            // Get true or false.
            if (returnObject.getPropertyByName("Success").getValue().getAsBool() == true) {
                return true;
            } //end if we got a good return

            // Clear the wait cursor.
            setWaitCursor(false);

            // Show the error message if one is found.
            JNfxMessageBox.showErrorMessage(returnObject, errorMessage);

            // We found the status, set it appropriately.
            return false;

        } //end try
        catch (Exception exception) {

            // Clear the wait cursor if one was put there previously.
            setWaitCursor(false);

            // Create the generic message.
            JNfxMessageBox.showInternalErrorMessage(errorMessage);

            // The status is bad.
            return false;
        } //end catch
    } //end _processError()


    /**
     * Also disables Scan. A scan already running continues, and when it stops Scan stays disabled
     * because the text is empty.
     */
    void clearScan_actionPerformed(ActionEvent e) {

        // Clear the text area for this box.
        subnetsTextfield.setText("");

        // Disable the clear button.
        clearScan.setEnabled(false);

        // Disable the scan button.
        scanButton.setEnabled(false);
    } //end clearScan_actionPerformed()


    /**
     * Adds a normalized three-octet subnet to the scan list and rejects duplicates by
     * whitespace-separated token. _validateSubnetFormat returns an empty string, after showing its
     * own message, on any failure.
     */
    void addIPToScan_actionPerformed(ActionEvent e) {

        // Get the new subnet to add.
        String ipAddressToAdd = _validateSubnetFormat(3);

        // Do not print if not a valid subnet.
        if (ipAddressToAdd.length() > 0) {

            // Get the original text from the subnet area.
            String originalSubnets = subnetsTextfield.getText();

            // Look through the original text for the subnet to add.
            StringTokenizer searchQuery = new StringTokenizer(originalSubnets);
            while (searchQuery.hasMoreTokens()) {
                // Both sides are compared in normalized form, so "010.1.2" entered after "10.1.2"
                // is caught as a duplicate.
                if (searchQuery.nextToken().compareTo(ipAddressToAdd) == 0) {

                    // The token exist.
                    JNfxMessageBox.showErrorMessage(_rscMgr.getString("JNFX_STR_SUBNET_ALREADY_ADDED"), _rscMgr.getString("JNFX_STR_ADD_IP_ADDR"));

                    // Nothing more to do here.
                    return;
                } //end if the token is found
            } //end while we find a matching token in the first comparison.

            // Add the new subnet to the text area.
            subnetsTextfield.append(ipAddressToAdd);
            subnetsTextfield.append(_rscMgr.getString("JNFX_STR_NL"));

            // Enable the scan button.
            if (stopButton.isEnabled() == false) {
                // Scan stays disabled while a scan runs, which is when Stop is enabled;
                // _timerStopScan re-enables it.
                scanButton.setEnabled(true);
            } //end if the scan button is not in use

            // Enable the clear button.
            clearScan.setEnabled(true);

            // Clear the add ip fields.
            String ipAddressArray[] = {"", "", ""};
            // Three empty strings clear the three-part subnet field.
            addIPField.setIpAddress(ipAddressArray);
            addIPToScan.setEnabled(false);

            // Set focus on the scan button.
            scanButton.requestFocus();

        } //end if we have a valid subnet to add

    } //end addIPToScan_actionPerformed()


    /**
     * Returns the subnet field rebuilt from parsed octets joined by dots, so "010.1.02" becomes
     * "10.1.2". It returns an empty string after a message when the field is empty, starts with
     * "0.", has a non-numeric or out-of-range part, or has other than maxIPNodes parts.
     */
    private String _validateSubnetFormat(int maxIPNodes) {

        // The subnet we are trying to validate.
        String ipAddressToAdd = "";

        // Break out of the for loop if we find an error.
        boolean errorFound = false;

        // Are they trying to scan the entire network?
        if ((0 == addIPField.getIpAddress().length()) || (addIPField.getIpAddress().indexOf("0.") == 0)) {

            // Only text that begins with "0." gets here; "10.0.1" contains "0." but not at the
            // start.
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("JNFX_STR_ADD_AGENT_INVALID_SUBNET"), _rscMgr.getString("JNFX_STR_ADD_IP_ADDR"));
            errorFound = true;
            maxIPNodes = 1;
            addIPField.requestFocus();

        } //end if they attempt to scan the entire network
        else {
            int octetsFound = 0;

            // Make sure they just don't put 0's in each octet.
            StringTokenizer parser = new StringTokenizer(addIPField.getIpAddress(), ".");
            while (parser.hasMoreTokens()) {
                int value = 0;

                try {
                    value = Integer.parseInt(parser.nextToken());
                } //end try to grab a numeric value from the current token.
                catch (NumberFormatException e) {

                    // Not numeric format.
                    JNfxMessageBox.showErrorMessage(_rscMgr.getString("JNFX_STR_ADD_AGENT_SUBNET_NOT_NUMERIC"), _rscMgr.getString("JNFX_STR_ADD_IP_ADDR"));
                    errorFound = true;
                    addIPField.requestFocus();
                    break;

                } //end catch the number format exception


                // Make sure the octets are between legal values.
                if ((value < 0) || (value > 255)) {

                    JNfxMessageBox.showErrorMessage(_rscMgr.getString("JNFX_STR_ADD_AGENT_INVALID_SUBNET"), _rscMgr.getString("JNFX_STR_ADD_IP_ADDR"));
                    errorFound = true;
                    addIPField.requestFocus();
                    break;

                } //end if the octet value is illegal

                // Keep track of the octets found and form the validated subnet string.
                octetsFound++;
                ipAddressToAdd += Integer.toString(value);
                // Dots go only between octets: with maxIPNodes 3, octets 10, 1 and 2 build
                // "10.1.2". Extra octets are appended too, but the count check below discards the
                // whole string.
                if (octetsFound < maxIPNodes) {
                    ipAddressToAdd += ".";
                } //end if we still have more octets to do

            } //end for each octet of the original IP address


            // Is the input for the add a subnet?
            if (octetsFound != maxIPNodes) {

                // Discard the partially built subnet.
                ipAddressToAdd = "";

                // Avoids a second message when the loop has already reported a bad part.
                if (false == errorFound) {
                    JNfxMessageBox.showErrorMessage(_rscMgr.getString("JNFX_STR_ADD_AGENT_INVALID_SUBNET"), _rscMgr.getString("JNFX_STR_ADD_IP_ADDR"));
                    addIPField.requestFocus();
                } //end if the user does not know the difference between a subnet and an IP address

            } //end if they did not add all available octects
        } //end else the subnet format is a valid subnet


        // Return the new subnet to add.
        return ipAddressToAdd;
    } //end _validateSubnetFormat()

} //end class AgentSelectionDialog
