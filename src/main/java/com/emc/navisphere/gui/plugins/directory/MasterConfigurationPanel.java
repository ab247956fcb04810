/*
 * Builds the panel where the user picks which listed node becomes the master directory, and
 * answers the dialog's later questions about that choice. populate reads the current master and
 * domain state from the CIM API, fills a node table through _populateSystemList and
 * _populateTable, and registers this panel as an observer on each system and on the write service.
 * From then on update keeps the table in step with added, changed and deleted systems until
 * onClose deregisters the observers. Clicking a row, editing its node cell or typing into the IP
 * control sets the chosen IP. The dialog then reads that IP's ports and CIMOM version and builds
 * the confirmation text from the table rows that match it.
 */
package com.emc.navisphere.gui.plugins.directory;

import com.emc.navisphere.clariionservices.domainMgmt.NaviOffArrayManagementMember;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.plugins.utilities.ipControl;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

public class MasterConfigurationPanel extends JNfxPanel implements INaviObserver {
    /**
     * Resource bundle loaded once for the class, apart from the per-instance JNfxResourceManager
     * used for the panel's own labels and messages.
     */
    private static FxResourceBundle _bundle = FxResourceBundle.getBundle("com.emc.navisphere.clariionservices.domainMgmt.resources.offArrayMgtMember");
    JPanel jPanel1 = new JPanel();
    JNfxTable jTableNodeInfo = new JNfxTable();
    TitledBorder titledBorder2;
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JLabel jLabel2 = new JLabel();
    private String newMaster;
    private JNfxDialog _parentDlg = null;
    /**
     * IPs that _populateTable never lists, given by the dialog. Null means nothing is excluded,
     * and null entries inside the array are skipped.
     */
    private String[] _excludedIPs = null;
    private JNfxTableModel _nodeInfoTableModel = null;
    /**
     * IP of the master read from the server or set by setMasterIPAddress. The table and
     * buildConfirmationString compare the chosen IP against it, and it stays empty until populate
     * runs.
     */
    private String _strOldMaster = "";
    /**
     * First NaviDir_WriteService instance, looked up lazily and cached, so deregistration reaches
     * the same object the observers were registered on.
     */
    private INaviObject _writeService = null;
    /**
     * True once a domain with a non-empty domainID exists. While it is false, _populateTable lists
     * only the current master's node.
     */
    private boolean _domainPresent = false;
    private JNfxResourceManager _rscMgr = null;
    /**
     * Number of NaviDir_SystemInfo instances in the last enumeration. isPiranhaMultiSystemDomain
     * returns false right away when it is exactly 1.
     */
    private int _systemCount = 0;
    /**
     * Set from the master's isDefaultMaster property by _getMasterIPAddress. When true, the
     * default-master label is shown and buildConfirmationString asks for confirmation even if the
     * IP has not changed.
     */
    private boolean _bIsDefaultMaster = false;
    JPanel jPanel3 = new JPanel();
    ipControl ipControlMasterNode = new ipControl();
    JLabel jLabelDefaultMaster = new JLabel();
    BorderLayout borderLayout4 = new BorderLayout();
    FlowLayout flowLayout1 = new FlowLayout();

    /**
     * Stores the dialog and exclusion list, then builds widgets before _initialize, which needs
     * _rscMgr created in jbInit. Any failure is only logged, so the panel can come back partly set
     * up, for example without a table model.
     */
    public MasterConfigurationPanel(JNfxDialog dialog, String[] excludedIPs) {
        try {
            this._parentDlg = dialog;
            this._excludedIPs = excludedIPs;
            this.jbInit();
            this._initialize();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception thrown: " + ex.getMessage(), "MasterConfigurationPanel.MasterConfigurationPanel()");
        }
    }

    /**
     * Lays out a node table in the centre under a header strip. The strip holds a label on top,
     * the IP control on the left, and the "no master" label beside it, which populate and update
     * show or hide.
     */
    void jbInit() throws Exception {
        this._rscMgr = new JNfxResourceManager("Directory");
        this.titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)), this._rscMgr.getString("SELECT_MASTER_AVBL_NODES_LABEL"));
        this.setLayout(this.borderLayout1);
        this.jPanel1.setLayout(this.borderLayout2);
        this.setPreferredSize(new Dimension(500, 350));
        this.jPanel2.setLayout(this.borderLayout3);
        this.jLabel2.setText(this._rscMgr.getString("SELECT_MASTER_MASTER_IP_LABEL"));
        this.ipControlMasterNode.setLayout(this.flowLayout1);
        this.jLabelDefaultMaster.setToolTipText("");
        this.jLabelDefaultMaster.setText(this._rscMgr.getString("SELECT_MASTER_NO_MASTER_LABEL"));
        this.jPanel3.setLayout(this.borderLayout4);
        this.add(this.jPanel1, "Center");
        this.jPanel1.add(this.jTableNodeInfo.getComp(), "Center");
        this.jPanel1.add(this.jPanel2, "North");
        this.jPanel2.add(this.jLabel2, "North");
        this.jPanel2.add(this.jPanel3, "Center");
        this.jPanel3.add(this.jLabelDefaultMaster, "Center");
        this.jPanel3.add(this.ipControlMasterNode, "West");
    }

    /**
     * Deregisters the per-system observers and the write-service observers. Always returns true,
     * so closing is never refused.
     */
    public boolean onClose() {
        this._deregisterSystemObservers();
        this._deregisterWriteServiceObservers();
        return true;
    }

    /**
     * Registers only rows flagged registerObserver, which _getDirectoryDataForSystem sets on the
     * first node of each system. Otherwise a system with several listed nodes would be observed
     * once per row. Any exception stops the loop and is logged.
     */
    private void _registerSystemObservers() {
        try {
            int i = 0;
            for (int numRows = this._nodeInfoTableModel.getRowCount(), row = 0; row < numRows; ++row) {
                DirectoryData dd = (DirectoryData)this._nodeInfoTableModel.getItemData(row);
                if (!dd.registerObserver) continue;
                this._registerSysInfoObserver(dd.systemObject);
            }
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception thrown: " + ex.getMessage(), "MasterConfigurationPanel._registerSystemObservers()");
        }
    }

    /**
     * Observer type 1 is the kind that update handles by reloading the originating system's rows.
     */
    private void _registerSysInfoObserver(INaviObject sysInfo) throws NaviAPIException {
        if (sysInfo != null) {
            CIMObserverProperty observerProp = new CIMObserverProperty(1, null, "", this);
            sysInfo.registerNetworkObserver(observerProp);
        }
    }

    /**
     * Mirror of _registerSystemObservers over the same flagged rows. There is no try block here,
     * so an exception reaches the caller.
     */
    private void _deregisterSystemObservers() {
        int i = 0;
        for (int numRows = this._nodeInfoTableModel.getRowCount(), row = 0; row < numRows; ++row) {
            DirectoryData dd = (DirectoryData)this._nodeInfoTableModel.getItemData(row);
            if (!dd.registerObserver) continue;
            this._deregisterSysInfoObserver(dd.systemObject);
        }
    }

    /**
     * Builds a property with the same type and observer as at registration, so the network layer
     * can match and drop the earlier registration.
     */
    private void _deregisterSysInfoObserver(INaviObject sysInfo) {
        if (sysInfo != null) {
            CIMObserverProperty observerProp = new CIMObserverProperty(1, null, "", this);
            sysInfo.deregisterNetworkObserver(observerProp);
        }
    }

    /**
     * Looks up the write service only when it is not cached yet, then registers type 2 and type 3
     * observers. update treats type 2 as a create or change and type 3 as a system deletion. A
     * missing API or instance just skips registration.
     */
    private void _registerWriteServiceObservers() {
        try {
            INaviAPI cimAPI = CIMAPI.getInstance();
            if (cimAPI != null) {
                INaviObject[] temp;
                if (this._writeService == null && (temp = CIMAPI.NaviValuesToNaviObjects(cimAPI.enumerateInstances("NaviDir_WriteService", null))) != null && temp.length > 0) {
                    this._writeService = temp[0];
                }
                if (this._writeService != null) {
                    CIMObserverProperty observerProp = new CIMObserverProperty(2, null, "", this);
                    this._writeService.registerNetworkObserver(observerProp);
                    CIMObserverProperty observerPropDelete = new CIMObserverProperty(3, null, "", this);
                    this._writeService.registerNetworkObserver(observerPropDelete);
                }
            }
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception thrown: " + ex.getMessage(), "MasterConfigurationPanel._registerWriteServiceObservers()");
        }
    }

    /**
     * Undoes both write-service registrations using the cached object; nothing is done if it was
     * never found.
     */
    private void _deregisterWriteServiceObservers() {
        try {
            if (this._writeService != null) {
                CIMObserverProperty observerProp = new CIMObserverProperty(2, null, "", this);
                this._writeService.deregisterNetworkObserver(observerProp);
                CIMObserverProperty observerPropDelete = new CIMObserverProperty(3, null, "", this);
                this._writeService.deregisterNetworkObserver(observerPropDelete);
            }
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception thrown: " + ex.getMessage(), "MasterConfigurationPanel._deregisterWriteServiceObservers()");
        }
    }

    /**
     * Observer callback that acts on three cases, each checked against the event type and CIM
     * class names. A type 1 from a SystemInfo refreshes that system's rows. A type 2 from the
     * write service refreshes a changed SystemInfo, and on the first DomainInfo or
     * MasterDirectoryInfo after no domain it reloads the whole list. A type 3 from the write
     * service removes the deleted system's rows. A null originator is ignored, and exceptions are
     * logged.
     */
    public void update(INaviObject originator, INaviObject cimObject, CIMObserverProperty prop) {
        if (originator != null) {
            try {
                if (prop.getType() == 1 && originator.getInstanceName().getClassName().compareTo("NaviDir_SystemInfo") == 0) {
                    this._populateTable(originator);
                }
                if (prop.getType() == 2 && originator.getInstanceName().getClassName().compareTo("NaviDir_WriteService") == 0 && cimObject != null) {
                    if (cimObject.getInstanceName().getClassName().compareTo("NaviDir_SystemInfo") == 0) {
                        this._populateTable(cimObject);
                    }
                    // When a domain first appears, the full reload lists every system's nodes, not
                    // only the old master's. The default-master flag is cleared after the reload
                    // because _getMasterIPAddress sets it again during the reload.
                    if ((cimObject.getInstanceName().getClassName().compareTo("NaviDir_DomainInfo") == 0 || cimObject.getInstanceName().getClassName().compareTo("NaviDir_MasterDirectoryInfo") == 0) && !this._domainPresent) {
                        this._domainPresent = true;
                        this._populateSystemList();
                        this._bIsDefaultMaster = false;
                        this.jLabelDefaultMaster.setVisible(false);
                    }
                }
                // Rows are scanned from the end so that removing one does not shift the rows still
                // to be visited; a system with several nodes loses all of them.
                if (prop.getType() == 3 && originator.getInstanceName().getClassName().compareTo("NaviDir_WriteService") == 0 && cimObject != null && cimObject.getInstanceName().getClassName().compareTo("NaviDir_SystemInfo") == 0) {
                    int i = 0;
                    // Drop every row belonging to the deleted system
                    for (int row = this._nodeInfoTableModel.getRowCount() - 1; row >= 0; --row) {
                        DirectoryData dd = (DirectoryData)this._nodeInfoTableModel.getItemData(row);
                        if (dd.systemObject == null || !dd.systemObject.getInstanceName().equals(cimObject.getInstanceName())) continue;
                        this._nodeInfoTableModel.removeRow(row);
                    }
                }
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception thrown: " + ex.getMessage(), "MasterConfigurationPanel.update()");
            }
        }
    }

    /**
     * Must run after construction and before the getters are useful. The order matters: domain
     * state first, because _populateTable filters on it; then rows; then observers, which walk the
     * rows. The wait cursor is restored in finally even when an error box is shown.
     */
    public void populate() {
        try {
            this.setCursor(Cursor.getPredefinedCursor(3));
            // Selecting row 0 only has an effect on a repeat call when rows already exist. The
            // selection listener then copies that row's IP into the control, which the
            // setIpAddress below overwrites with the stored master.
            if (this._nodeInfoTableModel.getRowCount() > 0) {
                this.jTableNodeInfo.clearSelection();
                this.jTableNodeInfo.setRowSelectionInterval(0, 0);
            }
            this._domainPresent = this._isDomainPresent();
            this._populateSystemList();
            this._registerSystemObservers();
            this._registerWriteServiceObservers();
            this.jTableNodeInfo.repaint();
            this.ipControlMasterNode.setIpAddress(this._strOldMaster);
            if (true == this._bIsDefaultMaster) {
                this.jLabelDefaultMaster.setVisible(true);
            } else {
                this.jLabelDefaultMaster.setVisible(false);
            }
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception thrown: " + ex.getMessage(), "MasterConfigurationPanel.populate()");
            JNfxMessageBox.showErrorMessage(this._rscMgr.getString("SELECT_MASTER_ERROR_EXCEPTION"), this._rscMgr.getString("DIRECTORY_DIALOG_CONFIGURE_MASTER_TITLE"));
        } finally {
            this.setCursor(Cursor.getPredefinedCursor(0));
        }
    }

    /**
     * Looks only at the first NaviDir_DomainInfo instance. A domain counts as present only if its
     * domainID is non-null and non-empty, and a missing API, no instances or any exception all
     * give false.
     */
    private boolean _isDomainPresent() {
        try {
            INaviAPI cimAPI = CIMAPI.getInstance();
            if (cimAPI == null) {
                return false;
            }
            INaviObject[] domainInfo = CIMAPI.NaviValuesToNaviObjects(cimAPI.enumerateInstances("NaviDir_DomainInfo", null));
            if (domainInfo == null || domainInfo.length <= 0) {
                return false;
            }
            INaviObject domain = domainInfo[0];
            String domainID = domain.getPropertyValueByName("domainID");
            if (domainID == null || domainID.length() <= 0) {
                return false;
            }
            return true;
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception thrown: " + ex.getMessage(), "MasterConfigurationPanel._isDomainPresent()");
            return false;
        }
    }

    /**
     * Returns an empty string when the chosen IP equals the stored master and that master is not
     * the default one, meaning there is nothing to confirm. Otherwise the IP must match some table
     * row exactly, or an error box is shown and an exception thrown to stop the caller. If it
     * matches, the resource pattern is formatted with the IP as its only argument.
     */
    public String buildConfirmationString() throws Exception {
        String confirmation = "";
        String newMasterIP = this.ipControlMasterNode.getIpAddress();
        if (0 != newMasterIP.compareTo(this._strOldMaster) || true == this._bIsDefaultMaster) {
            if (true != this._isAddressPresent(newMasterIP)) {
                JNfxMessageBox.showErrorMessage(this._rscMgr.getString("SELECT_MASTER_IP_NOT_FOUND"), this._rscMgr.getString("DIRECTORY_DIALOG_CONFIGURE_MASTER_TITLE"));
                throw new Exception(this._rscMgr.getString("SELECT_MASTER_IP_NOT_FOUND"));
            }
            String confirmationString = this._rscMgr.getString("SELECT_MASTER_CONFIRM_SUBSTRING1");
            MessageFormat msgFmt1 = new MessageFormat(confirmationString);
            Object[] args1 = new Object[]{newMasterIP};
            confirmation = msgFmt1.format(args1);
        }
        return confirmation;
    }

    public String getNewMastersIPAddress() {
        return this.ipControlMasterNode.getIpAddress();
    }

    /**
     * The scan runs from the last row to the first and keeps overwriting, so with duplicate IPs
     * the lowest-index match wins. An IP not in the table gives an empty string. The two methods
     * below use the same pattern.
     */
    public String getNewMasterSecurePort() {
        String newMastersIPAddress = this.ipControlMasterNode.getIpAddress();
        String newMastersIPPort = "";
        int i = 0;
        for (int row = this._nodeInfoTableModel.getRowCount() - 1; row >= 0; --row) {
            DirectoryData itemData = (DirectoryData)this._nodeInfoTableModel.getItemData(row);
            if (itemData.strNodeIPAddress.compareTo(newMastersIPAddress) != 0) continue;
            newMastersIPPort = itemData.strSecurePort;
        }
        return newMastersIPPort;
    }

    public String getNewMasterInsecurePort() {
        String newMastersIPAddress = this.ipControlMasterNode.getIpAddress();
        String newMastersIPPort = "";
        int i = 0;
        for (int row = this._nodeInfoTableModel.getRowCount() - 1; row >= 0; --row) {
            DirectoryData itemData = (DirectoryData)this._nodeInfoTableModel.getItemData(row);
            if (itemData.strNodeIPAddress.compareTo(newMastersIPAddress) != 0) continue;
            newMastersIPPort = itemData.strInsecurePort;
        }
        return newMastersIPPort;
    }

    public String getNewMasterCIMOMVersion() {
        String newMastersIPAddress = this.ipControlMasterNode.getIpAddress();
        String cimomVersion = "";
        int i = 0;
        for (int row = this._nodeInfoTableModel.getRowCount() - 1; row >= 0; --row) {
            DirectoryData itemData = (DirectoryData)this._nodeInfoTableModel.getItemData(row);
            if (itemData.strNodeIPAddress.compareTo(newMastersIPAddress) != 0) continue;
            cimomVersion = itemData.getCIMOMVersion();
        }
        return cimomVersion;
    }

    public boolean isPiranhaMultiSystemDomain() {
        if (this._systemCount == 1) {
            return false;
        }
        String newMastersIPAddress = this.ipControlMasterNode.getIpAddress();
        INaviAPI api = CIMAPI.getInstance();
        String[] info = new String[1];
        String securePort = null;
        for (int row = this._nodeInfoTableModel.getRowCount() - 1; row >= 0; --row) {
            DirectoryData itemData = (DirectoryData)this._nodeInfoTableModel.getItemData(row);
            if (itemData.strNodeIPAddress.compareTo(newMastersIPAddress) != 0) continue;
            securePort = itemData.strSecurePort;
            info[0] = "http://" + newMastersIPAddress + ":" + securePort;
            try {
                INaviValue[] valNaviObjs = api.enumerateInstances("EV_SubSystem", null, info);
                int j = 0;
                INaviObject[] subsystems = CIMAPI.NaviValuesToNaviObjects(valNaviObjs);
                for (j = 0; j < valNaviObjs.length; ++j) {
                    INaviObject subsystem = subsystems[j];
                    if (SubsystemInfo.isPiranhaSubsys(subsystem) || SubsystemInfo.isBigfootSubsys(subsystem) && TopLevelObjectManager.isNaviExpressEnabled(subsystem)) {
                        return true;
                    }
                }
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception thrown: " + ex.getMessage(), "MasterConfigurationPanel.isExpressPiranha()");
                return false;
            }
        }
        return false;
    }

    /**
     * Refreshes the stored master first, because _populateTable filters on it while no domain is
     * present. It then merges every SystemInfo instance into the table and skips null entries.
     * Enumeration errors are logged and shown, and other failures in the API call can still
     * propagate. Existing rows are updated in place, not cleared.
     */
    private void _populateSystemList() throws NaviAPIException {
        int i;
        INaviObject sysObject;
        this._strOldMaster = this._getMasterIPAddress();
        this.setCursor(Cursor.getPredefinedCursor(3));
        try {
            INaviObject[] objects;
            INaviAPI cimAPI = CIMAPI.getInstance();
            INaviValue[] enumeratedValues = cimAPI.enumerateInstances("NaviDir_SystemInfo", null);
            if ((objects = CIMAPI.NaviValuesToNaviObjects(enumeratedValues)) != null) {
                this._systemCount = objects.length;
                for (i = 0; i < objects.length; ++i) {
                    sysObject = objects[i];
                    if (null == sysObject) continue;
                    this._populateTable(sysObject);
                }
            }
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception thrown: " + ex.getMessage(), "MasterConfigurationPanel._populateSystemList()");
            JNfxMessageBox.showErrorMessage(this._rscMgr.getString("SELECT_MASTER_ENUMERATION_FAILED"), this._rscMgr.getString("DIRECTORY_DIALOG_CONFIGURE_MASTER_TITLE"));
        } finally {
            this.setCursor(Cursor.getPredefinedCursor(0));
        }
        this.jTableNodeInfo.revalidate();
    }

    /**
     * Turns one system's node data into table rows. Nodes with an empty name, names accepted by
     * isMozzoName, and excluded IPs are skipped. Rows are keyed by IP: each existing row with the
     * same IP is updated in place, and otherwise a new row is appended. So repeated notifications
     * for a system refresh its rows rather than duplicate them.
     */
    private void _populateTable(INaviObject sysObject) throws NaviAPIException {
        Vector directoryData = this._getDirectoryDataForSystem(sysObject);
        for (int i = 0; i < directoryData.size(); ++i) {
            DirectoryData data = (DirectoryData)directoryData.get(i);
            if (data.strNodeName.isEmpty() || NaviOffArrayManagementMember.isMozzoName(data.strNodeName)) continue;
            String ip = data.strNodeIPAddress;
            // Without a domain only the current master node is listed
            if (!this._domainPresent && this._strOldMaster.compareTo(ip) != 0) continue;
            boolean exclude = false;
            if (this._excludedIPs != null) {
                String[] stringArray = this._excludedIPs;
                int arrayOfStringLength = stringArray.length;
                for (int j = 0; j < arrayOfStringLength; ++j) {
                    String excludedIp = stringArray[j];
                    if (excludedIp == null || !excludedIp.equals(ip)) continue;
                    exclude = true;
                    break;
                }
            }
            if (exclude) continue;
            // The first column reads "<ip> (<node name>) ". For IP X and node N this gives "X (N)
            // ", and _getIPAddressFromNodeInfo recovers X by cutting at the first "(" and
            // trimming.
            String strSysName = data.strNodeIPAddress;
            strSysName = strSysName.concat(" (");
            strSysName = strSysName.concat(data.strNodeName);
            strSysName = strSysName.concat(") ");
            Object[] tableRow = new Object[]{strSysName, data.strSystemName, data.strProviderInfo};
            boolean rowUpdated = false;
            for (int row = 0; row < this._nodeInfoTableModel.getRowCount(); ++row) {
                DirectoryData tData = (DirectoryData)this._nodeInfoTableModel.getItemData(row);
                if (0 != tData.strNodeIPAddress.compareTo(ip)) continue;
                rowUpdated = true;
                this._nodeInfoTableModel.updateRow(row, tableRow, data);
            }
            if (rowUpdated) continue;
            this._nodeInfoTableModel.addRow(tableRow, data);
        }
    }

    /**
     * Creates the three-column model, covering node, system name and provider info, and wires the
     * listeners. The model must exist before populate or any observer method runs, since they all
     * dereference it.
     */
    private void _initialize() {
        this._nodeInfoTableModel = new JNfxTableModel();
        String[] header = new String[]{this._rscMgr.getString("SELECT_MASTER_NODE_INFO_HEADER"), this._rscMgr.getString("SELECT_MASTER_SYSTEM_NAME_HEADER"), this._rscMgr.getString("SELECT_MASTER_PROVIDER_INFO_HEADER")};
        this._nodeInfoTableModel.setHeader(header);
        this.jTableNodeInfo.setModel(this._nodeInfoTableModel);
        this.jTableNodeInfo.setColWidth(0, 200);
        this.jTableNodeInfo.setColWidth(1, 150);
        this.jTableNodeInfo.setColWidth(2, 400);
        this.ipControlMasterNode.setEnabled(true);
        // Marks the dialog modified while the IP field holds any text, and unmodified once it is
        // emptied.
        this.ipControlMasterNode.setKeyListener(new KeyAdapter(){

            public void keyReleased(KeyEvent e) {
                if (MasterConfigurationPanel.this.ipControlMasterNode.getIpAddress().length() > 0) {
                    MasterConfigurationPanel.this._parentDlg.setModifiedFlag(true);
                } else {
                    MasterConfigurationPanel.this._parentDlg.setModifiedFlag(false);
                }
            }
        });
        this._addTableModelListener();
        ListSelectionModel rowSM = this.jTableNodeInfo.getSelectionModel();
        rowSM.addListSelectionListener(new ListSelectionListener(){

            public void valueChanged(ListSelectionEvent e) {
                MasterConfigurationPanel.this.jTableNodeInfoSelModel_valueChanged(e);
            }
        });
        this.jTableNodeInfo.setSelectionModel(rowSM);
        // Mode 0 is ListSelectionModel.SINGLE_SELECTION, so at most one row can be chosen as
        // master.
        rowSM.setSelectionMode(0);
        // Long provider lists in the third column get a tooltip renderer.
        this.jTableNodeInfo.getColumnModel().getColumn(2).setCellRenderer(new ProviderCellTooltipRenderer());
    }

    private void _addTableModelListener() {
        MasterTableModelListener tableModelListener = new MasterTableModelListener();
        this._nodeInfoTableModel.addTableModelListener(tableModelListener);
    }

    /**
     * Ignores events while the selection is still adjusting and does nothing on an empty
     * selection. It acts on the lowest selected index, which under single selection is the
     * selected row, then returns.
     */
    public void jTableNodeInfoSelModel_valueChanged(ListSelectionEvent e) {
        ListSelectionModel sel = (ListSelectionModel)e.getSource();
        if (false == e.getValueIsAdjusting()) {
            int i = -1;
            if (sel.isSelectionEmpty()) {
                return;
            }
            int start = sel.getMinSelectionIndex();
            for (int end = sel.getMaxSelectionIndex(); start <= end; ++start) {
                if (!sel.isSelectedIndex(start)) continue;
                this._onMasterChanged(start);
                return;
            }
        }
    }

    /**
     * Asks the first NaviDir_MetaDataService instance for getMasterDirectory with onlyIfConfigured
     * false. Only a non-atomic result is treated as a master object. As a side effect this updates
     * _bIsDefaultMaster. Returns an empty string when no master object comes back.
     */
    private String _getMasterIPAddress() throws NaviAPIException {
        String ipAddress = "";
        INaviAPI cimAPI = CIMAPI.getInstance();
        INaviValue[] check = cimAPI.enumerateInstances("NaviDir_MetaDataService", null);

        INaviObject[] services = CIMAPI.NaviValuesToNaviObjects(check);
        if (services.length > 0) {
            INaviObject metadata = services[0];
            if (null != metadata) {
                Param param1 = new Param("onlyIfConfigured", false);
                INaviActualParameter[] instances = new INaviActualParameter[]{param1};
                ParamArrayList args = new ParamArrayList();
                INaviValue val = metadata.executeMethod("getMasterDirectory", instances, args);
                if (val != null && !val.getType().isAtomic()) {
                    INaviObject master = val.getAsObject();
                    if (null != master) {
                        ipAddress = master.getPropertyValueByName("IPAddress");
                        this._bIsDefaultMaster = master.getPropertyByName("isDefaultMaster").getValue().getAsBool();
                    }
                }
            }
        }
        return ipAddress;
    }

    /**
     * Lets the dialog record a master it has just set, so later comparisons and the no-domain
     * filter use it. The default flag is cleared because the new master is an explicit choice.
     */
    public void setMasterIPAddress(String newIP) {
        this._strOldMaster = newIP;
        this._bIsDefaultMaster = false;
    }

    /**
     * Builds one DirectoryData per non-null node associated with the system, all sharing the
     * system's name, ID and object. The first such node is flagged registerObserver. It then joins
     * the system's providers as "name (version)" separated by ", " and copies that one string into
     * every node's data. For example, providers A at 1 and B at 2 give "A (1), B (2)". A null
     * system yields an empty vector.
     */
    private Vector _getDirectoryDataForSystem(INaviObject sysObject) throws NaviAPIException {
        Vector<DirectoryData> directoryData = new Vector<DirectoryData>();
        if (null != sysObject) {
            INaviObject provider;
            String systemName = sysObject.getPropertyValueByName("systemName");
            String systemID = sysObject.getPropertyValueByName("systemID");
            Vector<String> providers = new Vector<String>();
            String providerInfo = "";
            INaviObject[] nodeObjects = CIMAPI.NaviValuesToNaviObjects(sysObject.associators("NaviDir_SystemHasNode", "", null));
            if (nodeObjects != null) {
                // Only the first node of a system registers the system observer
                boolean firstNode = true;
                for (int i = 0; i < nodeObjects.length; ++i) {
                    INaviObject node = nodeObjects[i];
                    if (node == null) continue;
                    String ipAddr = node.getPropertyValueByName("ipAddress");
                    String nodeName = node.getPropertyValueByName("name");
                    String insecurePort = node.getPropertyValueByName("port");
                    String securePort = node.getPropertyValueByName("securePort");
                    DirectoryData data = new DirectoryData();
                    data.strSystemName = systemName;
                    data.strNodeName = nodeName;
                    data.strNodeIPAddress = ipAddr;
                    data.strInsecurePort = insecurePort;
                    data.strSecurePort = securePort;
                    data.systemID = systemID;
                    data.systemObject = sysObject;
                    if (firstNode) {
                        data.registerObserver = true;
                        firstNode = false;
                    } else {
                        data.registerObserver = false;
                    }
                    directoryData.add(data);
                }
            }
            providerInfo = "";
            INaviObject[] providerObjects = CIMAPI.NaviValuesToNaviObjects(sysObject.associators("NaviDir_SystemHasProvider", "", null));
            if (providerObjects != null) {
                boolean firstProvider = true;
                for (int i = 0; i < providerObjects.length; ++i) {
                    provider = providerObjects[i];
                    if (provider == null) continue;
                    String providerName = provider.getPropertyValueByName("name");
                    String providerVersion = provider.getPropertyValueByName("version");
                    if (firstProvider) {
                        firstProvider = false;
                    } else {
                        providerInfo = providerInfo + ", ";
                    }
                    providerInfo = providerInfo + providerName;
                    providerInfo = providerInfo + " (";
                    providerInfo = providerInfo + providerVersion;
                    providerInfo = providerInfo + ")";
                }
            }
            for (int i = 0; i < directoryData.size(); ++i) {
                DirectoryData dd = directoryData.get(i);
                dd.strProviderInfo = providerInfo;
            }
            return directoryData;
        }
        return directoryData;
    }

    /**
     * Exact string match against every row's IP; used to make sure a typed IP names a listed node.
     */
    private boolean _isAddressPresent(String address) {
        for (int row = 0; row < this._nodeInfoTableModel.getRowCount(); ++row) {
            DirectoryData dirData = (DirectoryData)this._nodeInfoTableModel.getItemData(row);
            if (0 != dirData.strNodeIPAddress.compareTo(address)) continue;
            return true;
        }
        return false;
    }

    private String _getIPAddressFromNodeInfo(String nodeInfo) {
        String ipAddress = "";
        StringTokenizer st = new StringTokenizer(nodeInfo, "(");
        if (st.hasMoreTokens()) {
            ipAddress = st.nextToken();
            ipAddress = ipAddress.trim();
        }
        return ipAddress;
    }

    /**
     * Takes the IP from the row's first-column text, puts it into the IP control and marks the
     * dialog modified.
     */
    private void _onMasterChanged(int row) {
        String newMasterIPAddr = this._getIPAddressFromNodeInfo((String)this._nodeInfoTableModel.getValueAt(row, 0));
        this.ipControlMasterNode.setIpAddress(newMasterIPAddr);
        this._parentDlg.setModifiedFlag(true);
        this.jTableNodeInfo.repaint();
    }

    private void _setupIpAddressEditor() {
    }

    private class MasterTableModelListener
    implements TableModelListener {
        private MasterTableModelListener() {
        }

        /**
         * Type 0 is TableModelEvent.UPDATE. Only update events that name column 0 alone move the
         * master to the event's first row, while whole-row updates carry
         * TableModelEvent.ALL_COLUMNS instead.
         */
        public void tableChanged(TableModelEvent e) {
            if (0 == e.getType() && 0 == e.getColumn()) {
                int row = e.getFirstRow();
                MasterConfigurationPanel.this._onMasterChanged(row);
            }
        }
    }

    /**
     * Per-node row payload stored as item data in the table model, holding the node address,
     * ports, names, provider summary and owning system. Lookups such as the port getters and
     * _isAddressPresent read these fields rather than the displayed cell text.
     */
    private class DirectoryData {
        String strSystemName = "";
        String strNodeIPAddress = "";
        String strInsecurePort = "";
        String strSecurePort = "";
        String strNodeName = "";
        String strProviderInfo = "";
        String systemID = "";
        INaviObject systemObject = null;
        /**
         * True only on the data for the first node of a system, marking the row whose system the
         * register and deregister loops handle.
         */
        boolean registerObserver = false;

        DirectoryData() {
        }

        /**
         * Derives the version from the joined provider text through
         * DirectoryUtils.parseCIMOMVersion; the initial "UNKNOWN" is always replaced by that
         * result.
         */
        public String getCIMOMVersion() {
            String strCIMOM = "UNKNOWN";
            strCIMOM = DirectoryUtils.parseCIMOMVersion(this.strProviderInfo);
            return strCIMOM;
        }
    }

}
