/*
 * Swing dialog that shows and edits the list of communication devices held in a
 * HostPropRAConfigInfo. onInit builds the table and buttons, then copies the config info's device
 * list into _alConfigDevices; onReceivedData later renders that list as table rows.
 * _alConfigDevices, the table model rows and the config info's own list are kept parallel by
 * index: adding appends to all three, and removing takes the same index out of all three. The OS
 * device names of added and removed rows are collected in two vectors that the caller reads after
 * the dialog closes. Scan calls ReScanDevices on the agent config object and replaces every row
 * with the devices it returns.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.utilities.HostPropConfigDeviceInfo;
import com.emc.navisphere.gui.plugins.utilities.HostPropUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class HostPropAdvancedDialog extends JNfxDialog {
    /**
     * Object that ReScanDevices is invoked on; while it is null, a confirmed scan does nothing.
     */
    private INaviObject				_objAgentConfigOriginal	= null;
    /**
     * Shared config info; every add, delete, clear and scan made here is mirrored into its device
     * list.
     */
    private HostPropRAConfigInfo    _hpRAConfigInfo         = null;
    /**
     * OS device names appended on each add; entries are never taken out, so a device added and
     * then deleted appears in both vectors.
     */
    private Vector<String>          _vAddedDevices          = null;
    private Vector<String>          _vDeletedDevices        = null;
    /**
     * One entry per table row, in the same order, so a table row index can be used directly as an
     * index here.
     */
    private ArrayList<HostPropConfigDeviceInfo>   _alConfigDevices        = null;
    /**
     * Set to true once a scan has added at least one converted device object.
     */
    private boolean                 _bScanned = false;
    /**
     * Starts at 2, the same value onCancel passes to setReturnValue.
     */
    int                             _nReturnValue           = 2;

    private JNfxResourceManager     _rscMgr     = null;
    private IFxCoreLogger           _logger     = null;

    /**
     * Creates the logger and empty collections so they exist before the public constructor
     * attaches the config info.
     */
    private HostPropAdvancedDialog() {
        _logger = _getLogger();
        _vAddedDevices = new Vector<String>();
        _vDeletedDevices = new Vector<String>();
        _alConfigDevices = new ArrayList<HostPropConfigDeviceInfo>();
    }

    /**
     * hpRAConfigInfo must be non-null before onInit, because _initConfigDeviceInfoList reads its
     * device list.
     */
    public HostPropAdvancedDialog(HostPropRAConfigInfo hpRAConfigInfo) {
        this();
        _hpRAConfigInfo = hpRAConfigInfo;
    }

    /**
     * Get an instance of Core logger
     * @return The logger instance
     */
    private IFxCoreLogger _getLogger() {
        // Created lazily on first use and reused after that.
        if (null == _logger) {
            _logger = FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName());
        }
        return _logger;
    }

    /**
     * Set the Agent config object to this class
     * The Agent config object is used when performing the scan operation
     * @param objAgentConfig The Agent Config object
     */
    public void setOriginalAgentConfig(INaviObject objAgentConfig) {
        _objAgentConfigOriginal = objAgentConfig;
    }

    /**
     * Any exception while building the dialog is logged at debug level and swallowed, which can
     * leave the dialog partly built.
     */
    public void onInit() {
        try {
            jbInit();
        } catch(Exception e) {
            _logger.debug("Exception occurred", "HostPropAdvancedDialog", "onInit()");
        }
    }

    private void jbInit() throws Exception {
        // Load strings
        _rscMgr = new JNfxResourceManager("HostProperties");

        // check for valid resource manager object
        if (null == _rscMgr) {
            _logger.debug("Unable to create resource manager", "HostPropAdvancedDialog", "onInit()");
            dispose();
            return;
        }

        // Load border
        _mainPanelBorder = BorderFactory.createCompoundBorder
            (new TitledBorder(BorderFactory.createEtchedBorder
                              (Color.white,new Color(148, 145, 140)),_rscMgr.getString("HOSTPROP_ADV_STR_COMMUNICATION_CHANNELS")),
             BorderFactory.createEmptyBorder(5,5,5,5));

        // Load strings on buttons
        _clearButton.setText(_rscMgr.getString("HOSTPROP_ADV_STR_CLEAR"));
        // charAt(0) takes the first character of the mnemonic resource; an empty string would
        // throw here, and onInit would catch it.
        _clearButton.setMnemonic(_rscMgr.getString("HOSTPROP_ADV_STR_CLEAR_MNEMONIC").charAt(0));

        // Set the border
        _mainPanel.setBorder(_mainPanelBorder);
        _mainPanel.setLayout(_mainBorderLayout);

        // Set layout on panel
        _buttonPanel.setLayout(borderLayout1);

        // Set the view port background
        _mainScrollPane.getViewport().setBackground(Color.white);

        // main border layout
        _mainBorderLayout.setVgap(6);

        // Load strings on buttons
        _deleteButton.setText(_rscMgr.getString("HOSTPROP_ADV_STR_DELETE_DEVICE"));
        _deleteButton.setMnemonic(_rscMgr.getString("HOSTPROP_ADV_STR_DELETE_DEVICE_MNEMONIC").charAt(0));

        _addButton.setText(_rscMgr.getString("HOSTPROP_ADV_STR_ADD_DEVICE"));
        _addButton.setMnemonic(_rscMgr.getString("HOSTPROP_ADV_STR_ADD_DEVICE_MNEMONIC").charAt(0));

        _scanButton.setText(_rscMgr.getString("HOSTPROP_ADV_STR_SCAN"));
        _scanButton.setMnemonic(_rscMgr.getString("HOSTPROP_ADV_STR_SCAN_MNEMONIC").charAt(0));

        // Set the layout on the main panel
        _exteriorPanel.setLayout(_exteriorBorderLayout);

        // Set the layout on the button panel
        jPanel1.setLayout(flowLayout1);

        // Add the main panel to the exterior panel
        _exteriorPanel.add(_mainPanel, BorderLayout.CENTER);
        // Preferred size of the whole content area, which decides the dialog's initial size.
        _exteriorPanel.setPreferredSize(new Dimension(625, 310));

        // add the main table scroll pane to the middle panel
        _mainPanel.add(_mainScrollPane, BorderLayout.CENTER);

        // add the button panel into the main panel
        _mainPanel.add(_buttonPanel, BorderLayout.SOUTH);

        // Add the scan button to the button panel
        jPanel1.add(_scanButton, null);
        // jPanel1 lays the four buttons out left to right and sits on the west side of the button
        // panel.
        _buttonPanel.add(jPanel1, BorderLayout.WEST);

        // add the other buttons
        jPanel1.add(_clearButton, null);
        jPanel1.add(_addButton, null);
        jPanel1.add(_deleteButton, null);

        // Add the JTable into the scroll pane
        _mainScrollPane.getViewport().add(_mainTable, null);

        // Register button listeners
        hpbl = new HPAdvancedDialogButtonListener();
        // A single listener is shared by all four buttons and tells them apart by event source.
        _addButton.addActionListener(hpbl);
        _deleteButton.addActionListener(hpbl);
        _clearButton.addActionListener(hpbl);
        _scanButton.addActionListener(hpbl);

        // Set dialog title
        this.setTitle(_rscMgr.getString("HOSTPROP_ADV_STR_TITLE"));

        // Add main panel to the dialog
        add(_exteriorPanel);

        // Display dialog buttons at south
        setButtonLocation("South");

        // show the dialog buttons
        showButtons(11);

        // Initialize  the Commmunication channels table on original values in AgentConfig
        _initChannelsTable();
        // The table model must exist before any rows are added; the device list copied here is
        // what onReceivedData renders later.
        _initConfigDeviceInfoList();
    }

    /**
     * Register the "?" help for the dialog
     */
    private void _registerHelp() {
        // Register the Help Manager for this component
        JNfxHelp hm = JNfxHelp.getInstance();
        // An empty help id means the dialog is not registered for context help.
        String sHelpId = _rscMgr.getString("HOSTPROP_HELP_STR_ADVANCED_DLG");

        // Registration only happens when both a help manager and a non-empty id are available;
        // otherwise the failure is just logged.
        if ((null != hm) && ( sHelpId.length() > 0 )) {
            hm.registerComponent(this, sHelpId);
        } else {
            _logger.debug("Advanced Device Configuration Dialog: Could not initialize help.", "HostPropAdvancedDialog", "_registerHelp()");
        }
    }

    // Dialog callbacks
    public boolean onOk() {
        // 1 marks acceptance; true is returned without any validation of the edited list.
        setReturnValue(1);
        return true;
    }

    public void onCancel() {
        setReturnValue(2);
    }

    public void onHelp() {
        // Launch help for this component
        JNfxHelp hm = JNfxHelp.getInstance();
        if (null != hm) {
            hm.showHelpForComponent(this);
        } else {
            _logger.debug("Unable to launch Help Manager.", "HostPropAdvancedDialog", "onHelp()");
        }
    }

    /**
     * Nothing is fetched; the rows come from the config info passed to the constructor.
     */
    public void onRequestData() { }

    /**
     * Passing false keeps the model created in onInit and appends one row for each entry in
     * _alConfigDevices, so onInit must run first.
     */
    public void onReceivedData() {
        _populateChannelsTable(false);
        _registerHelp();
    }

    public boolean isScanned() {
        return _bScanned;
    }

    /**
     * Asks for confirmation, runs ReScanDevices on the agent config, and on success replaces every
     * listed device with the scanned ones.
     */
    void onScanButtonClicked() {
        // ask the user if he wants to Rescan the devices
        String sTitleStr = _rscMgr.getString("HOSTPROP_STR_MSG_TITLE");
        String sMsgStr = _rscMgr.getString("HOSTPROP_ADV_STR_RESCAN_CFM_MSG");
        int iRetVal = JNfxMessageBox.showConfirmationMessage(sMsgStr,sTitleStr);
        // Only the result 16 from the confirmation box goes on to the scan.
        if (16 == iRetVal) {
            if (null != _objAgentConfigOriginal) {
                // Prepare arguments that has to be passed to method call
                Param[] arrParam = new Param[1];
                // Input parameter named "list", holding an empty array; the method's output is
                // read back from a parameter of the same name.
                Param oParam = new Param("list", new INaviValue[0], "array");
                arrParam[0] = oParam;

                // Prepare output parameters on Method call
                ParamArrayList arrOutParam = new ParamArrayList();

                // Invoke the method call
                INaviObject objRetVal = null;
                INaviValue valRetVal = _objAgentConfigOriginal.executeMethod("ReScanDevices",arrParam,arrOutParam);

                // Check the return value from the object -  info about the devices on success
                boolean   bSuccess = false;
                INaviValue[] arrObj = null;
                if (null != valRetVal) {
                    // Only a non-atomic return value is read as a result object carrying a Success
                    // property.
                    if (!valRetVal.getType().isAtomic()) {
                        try {
                            objRetVal = valRetVal.getAsObject();
                            bSuccess = HostPropUtils.getBooleanPropertyValue(objRetVal,"Success");

                            // Get the list of Device objects
                            if (bSuccess && (arrOutParam.size() > 0)) {
                        	    INaviActualParameter naviParam = (INaviActualParameter)arrOutParam.get(0);
                        	    if (naviParam.getName().equals("list")) {
                        		    INaviValue valDevices = naviParam.getValue();

                        		    arrObj = valDevices.getAsArray();
                        	    }
                            }

                        } catch (Exception e) {
                            // Any exception while reading the result counts as failure, and the
                            // error box is then given a null object.
                            objRetVal = null;
                            bSuccess = false;
                        }
                    }
                }

                if (!bSuccess) {
                    // The result object, possibly null, is passed to the error box as-is.
                    JNfxMessageBox.showErrorMessage(objRetVal, sTitleStr);
                } else {
                    // Remove all the devices currently listed
                    int nDeviceIndex = _mainTable.getRowCount();
                    while (_mainTable.getRowCount() > 0) {
                        nDeviceIndex --;
                        _removeFromList(nDeviceIndex);
                    }

                    if (null != arrObj) {
                	    INaviObject objDevice = null;

                	    // A device value that cannot be converted to an object is logged and
                	    // skipped; the others are still added.
                	    for (int nCnt = 0; nCnt < arrObj.length; nCnt++) {
		                    try {
			                    objDevice = arrObj[nCnt].getAsObject();
		                    }
		                    catch(Exception e) {
			                    _logger.debug("Exception obtaining Agent config Device object", "HostPropAdvancedDialog", "onScanButtonClicked()");
			                    continue;
		                    }

		                    // Each scanned device is appended to the local list and the config
		                    // info in the same order; the table itself is filled afterwards.
		                    HostPropConfigDeviceInfo hpHBAInfo = HostPropUtils.getDeviceInfoForObject(objDevice);
                		    _alConfigDevices.add(hpHBAInfo);
                		    _hpRAConfigInfo.addCommDevice(hpHBAInfo);
                		    _bScanned = true;
                	    }
                    }

                    // When the scan yields no devices, the table stays empty after the clear
                    // above.
                    if (!_alConfigDevices.isEmpty()) {
                        _populateChannelsTable(true);
                    }
                }
            }
        }
    }

    void onAddButtonClicked() {
        // bring up the dialog
        try {
            // Modal sub-dialog that collects the new device's fields; a return value of 1 means it
            // was accepted.
            HostPropAddDeviceDialog addDialog = new HostPropAddDeviceDialog();
            addDialog.showModalWindow(null);
            // add the device only if the dialog has returned "ok"
            if ( addDialog.getReturnValue() == 1) {
                String sOSDeviceName = addDialog.getOSDeviceName();
                String sDeviceName = addDialog.getStorageSystem();
                String sConnectionType = addDialog.getConnectionType();

                String sDeviceDescription = addDialog.getComment();

                // The connection type arrives as a display string and is converted back to a
                // numeric code in _addToList.
                _addToList(sOSDeviceName, sDeviceName,sConnectionType,sDeviceDescription);
            }
        } catch (Exception e) {
            _logger.debug("Exception on trying to show HostPropertiesAddDeviceDialog", "HostPropAdvancedDialog", "onAddButtonClicked()");
        }
    }

    /**
     * Deletes the selected row after confirmation; nothing happens when no row is selected.
     */
    void onDeleteButtonClicked() {
        // Remove the selected row from the table
        int nRowIndex = _mainTable.getSelectedRow();

        // item to delete
        if (-1 != nRowIndex) {
            // The selected table row index is used directly on _alConfigDevices, which relies on
            // the two staying parallel.
            String sDeviceName = _alConfigDevices.get(nRowIndex).sDeviceName;
            // The resource pattern is formatted with the device name as its only argument.
            MessageFormat msgFormat = new MessageFormat(_rscMgr.getString("HOSTPROP_ADV_STR_DELETE_MSG"));
            Object[] msgArgs = {sDeviceName};

            String sTitleStr = _rscMgr.getString("HOSTPROP_STR_MSG_TITLE");
            String sMsgStr = msgFormat.format(msgArgs);
            int iRetVal = JNfxMessageBox.showConfirmationMessage(sMsgStr,sTitleStr);
            if (16 == iRetVal) {
                _removeFromList(nRowIndex);
            }
        }
    }

    /**
     * After confirmation, removes every row through _removeFromList, so each removed device is
     * recorded as deleted and dropped from the config info.
     */
    void onClearButtonClicked() {
        int nRowIndex = _mainTable.getRowCount();

        // Get user confirmation before "clearing" the table
        int iRetVal = JNfxMessageBox.showConfirmationMessage(_rscMgr.getString("HOSTPROP_ADV_STR_CLEAR_MSG"), _rscMgr.getString("HOSTPROP_STR_MSG_TITLE"));
        if (16 == iRetVal) {
            // Remove every row from the table
            while (_mainTable.getRowCount() > 0) {
                // nRowIndex starts at the row count and is decremented before each removal. With 2
                // rows, it removes at 1 and then at 0.
                nRowIndex--;
                _removeFromList(nRowIndex);
            }
        }
    }

    /**
     * Returns the live vector, not a copy.
     */
    Vector<String> getAddedDevices() {
        return _vAddedDevices;
    }

    /**
     * Returns the live vector, not a copy.
     */
    Vector<String> getDeletedDevices() {
        return _vDeletedDevices;
    }

    public void onEngineeringMode() { }

    /**
     * Initialize the table header
     */
    private void _initChannelsTable() {
        // Six columns; their order must match the row layout built in _populateChannelsTable and
        // _addToList.
        DefaultTableModel tableModel = new DefaultTableModel();
        tableModel.addColumn(_rscMgr.getString("HOSTPROP_ADV_COL_DEVICE_NAME"));
        tableModel.addColumn(_rscMgr.getString("HOSTPROP_ADV_COL_STORAGE_SYSTEM"));
        tableModel.addColumn(_rscMgr.getString("HOSTPROP_ADV_COL_SP"));
        tableModel.addColumn(_rscMgr.getString("HOSTPROP_ADV_COL_COMMENT"));
        tableModel.addColumn(_rscMgr.getString("HOSTPROP_ADV_COL_RECOMMENDED"));
        tableModel.addColumn(_rscMgr.getString("HOSTPROP_ADV_COL_CONNTYPE"));
        _mainTable.setModel(tableModel);

        // Column reordering is turned off so the column positions stay fixed.
        _mainTable.getTableHeader().setReorderingAllowed(false);
    }

    private void _initConfigDeviceInfoList() {
        // Copies references from the config info's list, casting each element, so both lists start
        // in the same order.
        ArrayList alCommInfoList = _hpRAConfigInfo.getCommsDeviceList();
        int nSize = alCommInfoList.size();
        HostPropConfigDeviceInfo hpCommInfo = null;

        for (int nCntr = 0; nCntr < nSize; nCntr++) {
            hpCommInfo = (HostPropConfigDeviceInfo) alCommInfoList.get(nCntr);
            _alConfigDevices.add(hpCommInfo);
        }
    }

    /**
     * true replaces the model with a fresh, header-only one, dropping any existing rows before
     * every device is listed again.
     */
    private void _populateChannelsTable(boolean bScanned) {
        if (bScanned) {
            _initChannelsTable();
        }

        int nSize = _alConfigDevices.size();
        HostPropConfigDeviceInfo hpCommInfo = null;

        for (int nCntr = 0; nCntr < nSize; nCntr++) {
            hpCommInfo = _alConfigDevices.get(nCntr);

            String sOSDeviceName = hpCommInfo.sOSDeviceName;
            String sDeviceName = hpCommInfo.sDeviceName;
            // The SP column always shows the resource's not-applicable string here, while
            // _addToList leaves it empty.
            String sSP = _rscMgr.getString("HOSTPROP_STR_NA");
            String sComment = hpCommInfo.sDeviceDescription;
            String sRecommended = "";
            String sConnectionType = "";
            // Any code other than 1, 2 or 3 is shown as the unknown string.
            int nConnectionType = hpCommInfo.nConnectionType;

            // 1 = SCSI, 2 = TTY, 3 = LAN
            if (nConnectionType == 1) {
                sConnectionType = _rscMgr.getString("HOSTPROP_ADD_STR_SCSI");
            } else if (nConnectionType == 2) {
                sConnectionType = _rscMgr.getString("HOSTPROP_ADD_STR_TTY");
            } else if (nConnectionType == 3) {
                sConnectionType = _rscMgr.getString("HOSTPROP_ADD_STR_LAN");
            } else {
                sConnectionType = _rscMgr.getString("HOSTPROP_STR_UNKNOWN");
            }

            // Values are added in column order: device, storage system, SP, comment, recommended,
            // connection type.
            Vector<String> vNewRow = new Vector<String>(6);
            vNewRow.addElement(sOSDeviceName);
            vNewRow.addElement(sDeviceName);
            vNewRow.addElement(sSP);
            vNewRow.addElement(sComment);
            vNewRow.addElement(sRecommended);
            vNewRow.addElement(sConnectionType);

            DefaultTableModel tableModel = (DefaultTableModel)_mainTable.getModel();
            tableModel.addRow(vNewRow);
        }
    }

    /**
     * nRowIndex must be a valid index into _alConfigDevices, since get is not guarded; the OS
     * device name is recorded as deleted before the row goes.
     */
    private void _removeFromList(int nRowIndex) {
        // Remove
        HostPropConfigDeviceInfo hpConfigDeviceInfo = _alConfigDevices.get(nRowIndex);
        if (null != hpConfigDeviceInfo) {
            String sOSDeviceName = hpConfigDeviceInfo.sOSDeviceName;
            _vDeletedDevices.addElement(sOSDeviceName);
            _alConfigDevices.remove(nRowIndex);

            DefaultTableModel tableModel = (DefaultTableModel)_mainTable.getModel();

            try {
                // A failure to remove the table row is only logged, and the config info removal
                // below still runs.
                tableModel.removeRow(nRowIndex);
            } catch (Exception e) {
                _logger.debug("Exception trying to  a removea device from list", "HostPropAdvancedDialog", "_removeFromList()");
            }
            // Update the device config list
            _hpRAConfigInfo.removeCommDeviceAt(nRowIndex);

        }
    }

    /**
     * Appends a table row, maps the display connection type back to a code, and records the device
     * in the local list, the added vector and the config info.
     */
    private void _addToList(String sOSDeviceName, String sDeviceName, String sConnectionType, String sComment) {
        String sSP = "";
        String sRecommended = "";
        String sCommType = sConnectionType;
        String sComments = sComment;

        String[] row = new String[6];
        row[0] = sOSDeviceName;
        row[1] = sDeviceName;
        row[2] = sSP;
        row[3] = sComments;
        row[4] = sRecommended;
        row[5] = sCommType;

        // Captured before addRow, so it equals the new row's index. With 4 rows, the new row is at
        // index 4.
        int nRowIndex = _mainTable.getRowCount();
        DefaultTableModel tableModel = (DefaultTableModel)_mainTable.getModel();
        tableModel.addRow(row);

        // 1 = SCSI, 2 = TTY, 3 = LAN, 0 = unknown
        int nConnType = 0;
        // Matching uses the same resource strings that _populateChannelsTable displays; an
        // unmatched string leaves code 0, which is shown as unknown.
        if (sConnectionType.equals(_rscMgr.getString("HOSTPROP_ADD_STR_SCSI"))) {
            nConnType = 1;
        } else if (sConnectionType.equals(_rscMgr.getString("HOSTPROP_ADD_STR_TTY"))) {
            nConnType = 2;
        } else if (sConnectionType.equals(_rscMgr.getString("HOSTPROP_ADD_STR_LAN"))) {
            nConnType = 3;
        }

        // update the communications ChannelInfo list
        HostPropConfigDeviceInfo hpConfigDeviceInfo = new HostPropConfigDeviceInfo();
        hpConfigDeviceInfo.sOSDeviceName = sOSDeviceName;
        hpConfigDeviceInfo.sDeviceName = sDeviceName;
        hpConfigDeviceInfo.sDeviceDescription = sComments;
        hpConfigDeviceInfo.nConnectionType  = nConnType;
        // Devices added by hand are created with bCloseDeviceHandle set to false.
        hpConfigDeviceInfo.bCloseDeviceHandle = false;

        _vAddedDevices.addElement(sOSDeviceName);
        _alConfigDevices.add(hpConfigDeviceInfo); 

        // Update the device config list
        _hpRAConfigInfo.addCommDevice(hpConfigDeviceInfo);

        // Let the last added row be selected
        _mainTable.setRowSelectionInterval(nRowIndex, nRowIndex);
    }

    // GUI Elements
    // This var is for the main layout
    BorderLayout     _dialogBorderLayout   = new BorderLayout();
    /**
     * Built in jbInit from the titled channels border plus a 5-pixel inner margin.
     */
    Border       _mainPanelBorder;

    // Main data members
    JPanel       _exteriorPanel        = new JPanel();
    JButton      _clearButton          = new JButton();
    /**
     * Its model is replaced by each call to _initChannelsTable.
     */
    JTable       _mainTable            = new JTable();
    JPanel       _mainPanel            = new JPanel();
    JPanel       _buttonPanel          = new JPanel();
    JScrollPane  _mainScrollPane       = new JScrollPane();
    BorderLayout _mainBorderLayout     = new BorderLayout();
    JButton      _deleteButton         = new JButton();
    JButton      _addButton            = new JButton();
    JButton      _scanButton           = new JButton();
    BorderLayout _exteriorBorderLayout = new BorderLayout();

    // Button listeners
    HPAdvancedDialogButtonListener    hpbl;


    /**
     * Holds the scan, clear, add and delete buttons in a flow layout.
     */
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    FlowLayout flowLayout1 = new FlowLayout();

    /**
     * Button listener for the Host Properties plugin
     */
    private class HPAdvancedDialogButtonListener implements ActionListener {
        /**
         * Dispatches by event source; any source other than the four buttons is ignored.
         */
        public void actionPerformed(ActionEvent e) {
            // Get the source
            Object source = e.getSource();

            // Test if the "Add" button was pressed
            if (source.equals(_addButton)) {
                onAddButtonClicked();

                // Delete
            } else if (source.equals(_deleteButton)) {
                onDeleteButtonClicked();

                // Scan
            } else if (source.equals(_scanButton)) {
                onScanButtonClicked();

                // Clear
            } else if (source.equals(_clearButton)) {
                onClearButtonClicked();
            }
        }
    }
}
