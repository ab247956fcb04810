package com.emc.navisphere.gui.plugins.directory;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.Cursor;
import java.text.MessageFormat;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Destroys the directory on the selected nodes. It refuses if the master node is selected and
 * shows one combined result message.
 */
public class DestroyDirectoryDialog extends JNfxDialog {

    // Data items
    private DestroyDirectoryPanel _destroyDirectoryPanel = null;
    private JNfxResourceManager _rscMgr = null;
    private String _strNewLine = "";
    private boolean _changesAlreadyApplied = false;

    /**
     * Component initialization.
     *
     * @throws Exception
     */
    private void jbInit() throws Exception {
        onInit();
    }

    /**
     * Constructs the dialog then lays out components.
     */
    public void onInit() {
        _rscMgr = new JNfxResourceManager("Directory");
        _strNewLine = System.getProperty("line.separator");
        setTitle(_rscMgr.getString("DIRECTORY_DIALOG_DESTROY_TITLE"));
        setTitleIcon(_rscMgr.getIcon("DIRECTORY_DIALOG_ICON"));
        _destroyDirectoryPanel = new DestroyDirectoryPanel(this, _rscMgr);
        if (null != _destroyDirectoryPanel) {
            addPanel(_destroyDirectoryPanel);
        }
        setButtonLocation("South");
        showButtons(15);
    }

    /**
     * Request data from the model.
     */
    public void onRequestData() {
        _destroyDirectoryPanel.populate();
    }

    /**
     * Just received data from the model.
     */
    public void onReceivedData() {
        setF1HelpLink(_rscMgr.getString("DESTROY_DIRECTORY_HELP_TOPIC"));
    }

    /**
     * User wishes to close the dialog and save any changes made.  Give the
     * opportunity to disagree with the user.
     *
     * @return true if user's changes are applied and dialog is closed, false
     *         otherwise.
     */
    public boolean onOk() {
        // We should not continue if no systems available from destroy.
        if ((_destroyDirectoryPanel.getSelectedIPAdresses().size() > 0) && (false == _changesAlreadyApplied)) {
            // This runs only with a non-empty selection that has not already been applied through
            // Apply. Otherwise OK simply closes.
            if (true == _confirmModification()) {
                return _applyChanges();
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Save changes without closing the dialog.
     *
     * @return true if user's changes are applied and user does not cancel
     *         operation, false otherwise.
     */
    public boolean onApply() {
        // The flag takes the result of the destroy. After a successful Apply, a later OK closes
        // without running the destroy again.
        _changesAlreadyApplied = false;
        if (true == _confirmModification()) {
            _changesAlreadyApplied = _applyChanges();
            return _changesAlreadyApplied;
        }
        return false;
    }

    /**
     * Let the user decide whether they want to continue with the apply
     *
     * @return true if user confirms the modifications, false otherwise.
     */
    private boolean _confirmModification() {
        String strConfirmationMessage = _destroyDirectoryPanel.buildConfirmationDialog();
        // Empty confirmation text is treated as no systems selected.
        if (strConfirmationMessage.length() > 0) {
            int nAnswer = JNfxMessageBox.showConfirmationMessage(strConfirmationMessage,
                    _rscMgr.getString("DIRECTORY_DIALOG_DESTROY_TITLE"));
            // 16 is the "yes" answer
            if (16 != nAnswer) {
                // Declining marks the dialog modified and keeps it open.
                setModifiedFlag(true);
                return false;
            }
        } else {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("DESTROY_DIRECTORY_ERROR_NO_SYSTEMS"),
                    _rscMgr.getString("DIRECTORY_DIALOG_DESTROY_TITLE"));
            return false;
        }

        return true;
    }

    /**
     * Close the dialog even if changes exist.
     */
    public void onCancel() {
        super.onCancel();
    }

    /**
     * Dialog is closing; always allowed.
     */
    public boolean onClose() {
        return true;
    }

    /**
     * Show the context help dialog.
     */
    public void onHelp() {
        JNfxHelp help = JNfxHelp.getInstance();
        if (null != help) {
            help.showHelpForComponent(this);
        } else {
            System.out.println(_rscMgr.getString("DESTROY_DIRECTORY_ERROR_ON_HELP"));
        }
    }

    /**
     * Find the IP address of the master node.
     *
     * @return IP address of the master node.
     * @throws NaviAPIException
     */
    private String _getMasterIPAddress() throws NaviAPIException {
        // Stays empty unless a metadata service exists and getMasterDirectory returns an object.
        String strMasterIPAddress = "";
        INaviAPI cimAPI = CIMAPI.getInstance();
        INaviValue[] values = cimAPI.enumerateInstances("NaviDir_MetaDataService", null);
        INaviObject naviObjects[] = CIMAPI.NaviValuesToNaviObjects(values);

        if (naviObjects.length > 0) {
            INaviObject metaDataService = naviObjects[0];
            if (null != metaDataService) {
                INaviActualParameter[] params = new INaviActualParameter[1];
                params[0] = new Param("onlyIfConfigured", false);
                INaviValue naviValue = metaDataService.executeMethod("getMasterDirectory", params, new ParamArrayList());

                if (naviValue != null) {
                    if (!naviValue.getType().isAtomic()) {
                        INaviObject naviObject = naviValue.getAsObject();
                        if (null != naviObject) {
                            strMasterIPAddress = naviObject.getPropertyByName("IPAddress").getValue().getAsString();
                        }
                    }
                }
            }
        }
        return strMasterIPAddress;
    }

    /**
     * Remove the port number and return the IP address.
     *
     * @param strDirIPandPortNumber
     * @return IP address without the port number.
     */
    private String _getIPAddressFromIPandPort(String strDirIPandPortNumber) {
        String strDirIPAddress = "";
        StringTokenizer st = new StringTokenizer(strDirIPandPortNumber, ":");
        if (st.hasMoreTokens()) {
            strDirIPAddress = st.nextToken().trim();
        }
        return strDirIPAddress;
    }

    /**
     * Runs the destroy operation on every selected node in parallel threads,
     * refusing if the master node is among them.
     *
     * @return true if the destroy is successful, false otherwise.
     */
    private boolean _applyChanges() {
        try {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            Vector vecDirectorySystems = _destroyDirectoryPanel.getSelectedIPAdresses();

            // The master check runs before any thread starts, so no node is touched when the
            // master is selected. Only the first matching entry is reported.
            String masterIP = _getMasterIPAddress();
            for (int i = 0; i < vecDirectorySystems.size(); i++) {
                if (null != vecDirectorySystems.get(i)) {
                    // A match needs exact string equality with the address that came back for the
                    // master.
                    if (0 == masterIP.compareTo(_getIPAddressFromIPandPort((String) vecDirectorySystems.get(i)))) {
                        String strMessage = _rscMgr.getString("DESTROY_DIRECTORY_ERROR_MASTER_NODE");
                        JNfxMessageBox.showErrorMessage((new MessageFormat(strMessage)).format(new Object[]{masterIP}),
                                _rscMgr.getString("DIRECTORY_DIALOG_DESTROY_TITLE"));
                        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                        return false;
                    }
                }
            }

            //Get the write service instance.
            INaviAPI cimAPI = CIMAPI.getInstance();
            INaviValue[] values = cimAPI.enumerateInstances("NaviDir_WriteService", null);
            INaviInstanceName writeService = null;
            INaviObject naviObjects[] = CIMAPI.NaviValuesToNaviObjects(values);
            // Only the first write service instance is used. With none, the user is told and
            // nothing is destroyed.
            if (naviObjects != null && naviObjects.length > 0) {
                INaviObject naviObject = naviObjects[0];
                if (null != naviObject) {
                    writeService = naviObject.getInstanceName();
                } else {
                    JNfxMessageBox.showMessage(_rscMgr.getString("DESTROY_DIRECTORY_ERROR_SUBSTRING4"),
                            _rscMgr.getString("DIRECTORY_DIALOG_DESTROY_TITLE"));
                }
            } else {
                JNfxMessageBox.showMessage(_rscMgr.getString("DESTROY_DIRECTORY_ERROR_SUBSTRING4"),
                        _rscMgr.getString("DIRECTORY_DIALOG_DESTROY_TITLE"));
            }

            if (null == writeService) {
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return false;
            }

            //Create the thread objects for each server destroy operation. 
            DestroyDirectoryThread[] completionStatus = new DestroyDirectoryThread[vecDirectorySystems.size()];
            String failedNodes[] = new String[1];

            // Start the destroy operation on each server.
            for (int i = 0; i < vecDirectorySystems.size(); i++) {
                if (((String) vecDirectorySystems.get(i)).length() > 0) {
                    String strName = (String) vecDirectorySystems.get(i);
                    completionStatus[i] = new DestroyDirectoryThread(strName, writeService);
                    completionStatus[i].start();
                }
            }

            //Wait for the destroy thread to finish and notify gui.
            int success = 0;
            int k = 0;
            // Every thread must be joined before its fields are read. The join makes the results
            // written in run visible here.
            for (k = 0; k < completionStatus.length; k++) {
                if (null != completionStatus[k]) {
                    completionStatus[k].join();
                }
            }

            //Do the display and clean up
            String finalDisplayMessage = "";
            boolean isFatal = false;
            // A single failed node makes the whole outcome an error. Messages are joined in
            // selection order.
            for (k = 0; k < completionStatus.length; k++) {
                if (null != completionStatus[k]) {
                    if (false == completionStatus[k]._isOperationSuccessful()) {
                        isFatal = true;
                    }
                    finalDisplayMessage += completionStatus[k].getOperationResult();
                }
            }

            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

            // When no thread produced text, for example because every entry was empty, the method
            // falls through and returns false.
            if (finalDisplayMessage.length() > 0) {
                if (false == isFatal) {
                    JNfxMessageBox.showMessage(finalDisplayMessage, _rscMgr.getString("DIRECTORY_DIALOG_DESTROY_TITLE"));
                    return true;
                }
                JNfxMessageBox.showErrorMessage(finalDisplayMessage, _rscMgr.getString("DIRECTORY_DIALOG_DESTROY_TITLE"));
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("DESTROY_DIRECTORY_ERROR_EXCEPTION") + " - "
                    + e.getMessage(), _rscMgr.getString("DIRECTORY_DIALOG_DESTROY_TITLE"));
            return false;
        }
        return false;
    }

    // Inner classes
    /**
     * Thread for destroying a node in the directory.
     */
    private class DestroyDirectoryThread extends Thread {

        private String _serverAddress = "";
        private String operationResult = "";
        private boolean _success = false;
        private INaviInstanceName _writeService = null;

        /**
         * Constructor
         *
         * @param serverAddress
         * @param writeService
         */
        public DestroyDirectoryThread(String serverAddress, INaviInstanceName writeService) {
            this._serverAddress = serverAddress;
            this._writeService = writeService;
        }

        /**
         * Runs the destroy method of the write service on the node.
         */
        public void run() {

            try {
                INaviAPI cimAPI = CIMAPI.getInstance();
                String strCache = "http://" + this._serverAddress;
                Object cache = null;
                INaviActualParameter[] params = new INaviActualParameter[0];
                INaviValue naviValue = cimAPI.executeMethod(strCache, this._writeService, "destroyDirectory", params,
                        new ParamArrayList());
                // Success needs an object result whose "success" property is true. Anything else
                // counts as failure, and a translated error line is added when one is available.
                if (naviValue != null && !naviValue.getType().isAtomic()
                        && naviValue.getAsObject().getPropertyByName("success").getValue().getAsBool()) {
                    this._success = true;
                    this.operationResult = _rscMgr.getString("DESTROY_DIRECTORY_SUCCESS_SUBSTRING1") + " "
                            + this._serverAddress + _strNewLine;
                } else {
                    this._success = false;
                    this.operationResult = _rscMgr.getString("DESTROY_DIRECTORY_ERROR_SUBSTRING1") + " "
                            + this._serverAddress + _strNewLine;
                    boolean retVal = false;
                    String[] strResult = new String[1];
                    retVal = JNfxMessageBox.getTranslationErrorString(naviValue, false, strResult);
                    if (retVal) {
                        operationResult += strResult[0] + _strNewLine;
                    }
                }
            } catch (NaviAPIException e) {
                e.printStackTrace();
                operationResult = _rscMgr.getString("DESTROY_DIRECTORY_ERROR_EXCEPTION") + " - "
                        + e.getMessage() + " - " + this._serverAddress + _strNewLine;
            }

        }

        public String getOperationResult() {
            return this.operationResult;
        }

        boolean _isOperationSuccessful() {
            return this._success;
        }
    }
}
