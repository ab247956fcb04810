package com.emc.navisphere.gui.plugins.manager.softwareinstallation;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.manager.softwareinstallation.SWInstaller.SubsystemInstallInfo;
import com.emc.navisphere.gui.plugins.utilities.NDUHelper;
import com.emc.navisphere.gui.plugins.utilities.SWInstallHelper;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This panel handles the display of the software to be installed on the selected
 * CPUss. The information that gets displayed here consists of the following
 * columns.
 * 
 * Column 1: Displays a list of CPus that are selected for installation based
 * on the file selected. Column 2: Displays a list of the software that will be
 * installed on the CPus. Column 3: Displays what kind of installation i.e. 
 * disruptive, non-disruptive or no installation.
 * 
 * The Details button of the parent dialog brings up the details of any
 * CPu. 
 */

public class SWInstallConfirmPanel extends JPanel
{

    /**
     * The following hold the information to populate row in the details table
     * for success & failure
     */
    private Vector successInstallListRows = new Vector();

    /**
     * Holds ErrorInfo entries for subsystems whose transfer or package query failed. Like the list
     * above, it is filled by getInstallListData, read once by populate(), and then set to null.
     */
    private Vector failedInstallListRows = new Vector();

    /** Table to display info regarding each CPU */
    private JNfxTable _installInfoTable = new JNfxTable();

    /**
     * Table model that is passed into the Table in order for populating the
     * rows. The class is initialized in the initialize() method of this class.
     */
    private JNfxTableModel _installTableModel = null;

    /**
     * Reference to the swInstaller that created this panel
     */
    SWInstaller installer = null;

    /**
     * Reference to the resource Manager from which Strings are picked up
     */
    private JNfxResourceManager _rscMgr = null;

    /**
     * Obtained in jbInit(). _queryPackageFiles uses it to choose the QueryPackageFiles parameter
     * set from the CIMOM version.
     */
    private JNfxVersionManager _versionManager = null;

    /**
     * The list of K10Subsys Objects
     */
    private Vector _vSubsysList = null;

    /**
     * Reference to the parent frame that created this panel
     */
    private SWInstallConfirmDialog _parentFrame = null;

    private SWInstallHelper swInstallHelper = null;

    private NDUHelper nduHelper = null;

    private SubsystemInfo subsystemInfo = null;

    /**
     * Package rows of install type 3 get the installer's NDU delay appended only when this is true
     * and the delay is non-zero.
     */
    public boolean _bNduDelay = false;
    
    /**
     * When set, every package that is not of type 5 is shown as type 4 and its text is prefixed
     * with the force string.
     */
    private boolean _bForceDisruptive = false;

    /**
     * Class that holds the index values for the columns of the table
     */
    private static class InstallColumns {
        /**
         * These indices must match the header array order built in _initialize() and the addRow()
         * value arrays.
         */
        public static final int ColName = 0;

        public static final int ColContents = 1;

        public static final int ColInstallType = 2;

    }

    /**
     * Holds the list of packages applicable
     */
    private static class PopInstallListArgs {
        /**
         * Only non-null, non-empty package lists are stored here, so _populateInstallList always
         * gets at least one entry.
         */
        private Vector packageList;

        private SubsystemInstallInfo subsysInstallInfo;
     
        private PopInstallListArgs(Vector packageList,
                SubsystemInstallInfo subsysInstallInfo) {
            this.packageList = packageList;
            this.subsysInstallInfo = subsysInstallInfo;
        }
    }

    /**
     * Holds the error info
     */
    private static class ErrorInfo {
        private SubsystemInstallInfo subsysInstallInfo;

        /**
         * This heading is shown in the install type column of the error row. errorInfo is the
         * cause shown in the details dialog.
         */
        private String error;

        private String errorInfo;

        private ErrorInfo(SubsystemInstallInfo subsysInstallInfo,
                String error, String errorInfo) {
            this.subsysInstallInfo = subsysInstallInfo;
            this.error = error;
            this.errorInfo = errorInfo;
        }

    }
  
    /**
     * @param vSubsysList
     * @param installer
     * @param rscMgr
     * @param bNduDelay
     * @param forceDisruptive
     * @param parentFrame
     */
    SWInstallConfirmPanel(Vector vSubsysList, SWInstaller installer,
            JNfxResourceManager rscMgr, boolean bNduDelay, boolean forceDisruptive,
            SWInstallConfirmDialog parentFrame) {

        // _rscMgr must be assigned before jbInit(), because jbInit() reads the border title from
        // it. installer must be set before _initialize(). Any exception is only logged, so the
        // panel may be left without a model.
        try {
            _vSubsysList = vSubsysList;
            this.installer = installer;
            _rscMgr = rscMgr;
            _bNduDelay = bNduDelay;
            _parentFrame = parentFrame;
            _bForceDisruptive = forceDisruptive;
            jbInit();           
            _initialize();  
        } catch (Exception e) {
            JNfxLog.DEBUG("Exception occurred: " + e.getMessage(),
                    "SWInstallConfirmPanel:SWInstallConfirmPanel()");
        }
     
    }

    /**
     * Instantiates the Layout and Panels for display
     * 
     * @throws Exception
     */
    private void jbInit() throws Exception
    {
        // This must run here because _queryPackageFiles depends on it later for version checks.
        _versionManager = JNfxVersionManager.getInstance();

        BorderLayout borderLayout1 = new BorderLayout();
        JPanel ConfirmListInfoPanel = new JPanel();
        BorderLayout borderLayout2 = new BorderLayout();
        Border border1;
        Border border_installInfo;

        // Panel border with 5 pixel inset
        border1 = BorderFactory.createEmptyBorder(5, 5, 5, 5);
        // border_installInfo with 5 pixel inset
        border_installInfo = BorderFactory.createCompoundBorder(
            new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                new Color(148, 145, 140)), _rscMgr
                .getString("SWINSTALL_STR_INSTALL_INFO")), BorderFactory
                .createEmptyBorder(5, 5, 5, 5));

        // Create the different panels that would be made visible
        this.setLayout(borderLayout1);
        this.setBorder(border1);

        ConfirmListInfoPanel.setLayout(borderLayout2);
        ConfirmListInfoPanel.setBorder(border_installInfo);
        // The column widths set in _initialize() add up to 475 (100 + 275 + 100), which fits
        // inside this 500 pixel preferred width.
        ConfirmListInfoPanel.setPreferredSize(new Dimension(500, 452));
        ConfirmListInfoPanel.setToolTipText("");

        this.add(ConfirmListInfoPanel, BorderLayout.CENTER);

        // Call the _scrollpane by JNfxTable
        ConfirmListInfoPanel.add(_installInfoTable.getComp(),
            BorderLayout.CENTER);
    }

    /**
     * Loops through each subsys to get the package metadata and transfer the
     * upgrade files over.
     */
    void getInstallListData()
    {
        try
        {
            // This runs on the file transfer thread. It only fills the two row lists; the table is
            // filled later by populate().
            INaviObject objK10Subsys;

            // Loop through each objK10Subsys to get the packages list and
            // install data.
            for (int k = 0; k < _vSubsysList.size(); k++) {
                objK10Subsys = (INaviObject) _vSubsysList.get(k);
                // A NaviAPIException from any subsystem ends the loop, so later subsystems in
                // _vSubsysList get no row at all.
                _getInstallDataForSubsys(objK10Subsys);
            }

        } catch (NaviAPIException e) {
            JNfxLog.DEBUG("Exception occurred: " + e.getMessage(),
                "SWInstallConfirmPanel:populate()");
        }
    }

    /**
     * Populate the table with the information regarding the packages to be
     * installed. This is called only by the main thread.
     */
    void populate()
    {
        // Populate successful installs to table
        PopInstallListArgs args;
        // The lists are filled by getInstallListData and drained here, so this must run after that
        // call completes. Successful rows are added before error rows, so error rows always come
        // last in the table.
        for (int i = 0, n = successInstallListRows.size(); i < n; i++)
        {
            args = (PopInstallListArgs) successInstallListRows.get(i);
            SubsystemInstallInfo subsysInstallInfo = args.subsysInstallInfo;
            _populateInstallList(args.packageList, subsysInstallInfo);
        }

        // The list is dropped after use, so a second call to populate() or getInstallListData()
        // would fail on the null list.
        successInstallListRows = null;

        // Populate failed installs to table
        ErrorInfo errorInfo;
        for (int i = 0, n = failedInstallListRows.size(); i < n; i++)
        {
            errorInfo = (ErrorInfo) failedInstallListRows.get(i);
            SubsystemInstallInfo subsysInstallInfo = errorInfo.subsysInstallInfo;
            _showError(subsysInstallInfo.objK10Subsys,
                errorInfo.error,
                errorInfo.errorInfo,
                subsysInstallInfo);
        }

        failedInstallListRows = null;
    }

    /**
     * This method will be called when the user clicks on the details button The
     * user is able to see the details of the software install.
     */
    void processOnDetails()
    {
        // The table uses single selection, so at most one row's details are shown. -1 means
        // nothing is selected.
        int selectedRow = _installInfoTable.getSelectedRow();

        // If no user has selected any row then return
        if (-1 == selectedRow)
            return;

        // Retrieve CPU details corresponding to the selected row.
        String subsystemName = (String) _installTableModel.getValueAt(
            selectedRow,
            InstallColumns.ColName);
        // The item data is the SubsystemInstallInfo passed to addRow(), for both successful and
        // error rows. Its strInstallDetails was set just before that row was added.
        SubsystemInstallInfo subsysInstallInfo = (SubsystemInstallInfo) _installTableModel
            .getItemData(selectedRow);
        String strInstallDetails = subsysInstallInfo.strInstallDetails;

        // Invoke the installation details dialog box
        SWInstallDetailsDialog swInstallDetailsDialog = new SWInstallDetailsDialog(
            _parentFrame, subsystemName, strInstallDetails);

        // Show the installation details dialog to user
        try {
            swInstallDetailsDialog.showModalWindow(null);
            // bring up the dialog
        } catch (Exception e) {
            JNfxLog.DEBUG("Exception occurred: " + e.getMessage(),
                "SWInstallConfirmPanel:processOnDetails()");
        }

    }

    /**
     * Stops the Table from listening to the model.
     */
    void _stopTableFromListeningToModel()
    {
        // The model comes from installer.getTableModel(), so this only detaches this panel's
        // table. The model and its rows are left as they are.
        _installTableModel.removeTableModelListener(_installInfoTable);
    }

    /**
     * Sets up the helpers and the table model, header, column widths and
     * selection handling of the table.
     */
    private void _initialize()
    {
        nduHelper = installer.getNDUHelper();
        swInstallHelper = installer.getSWInstallHelper();
        subsystemInfo = new SubsystemInfo();
        // The model belongs to the installer. This panel sets its header and adds rows but does
        // not create it.
        _installTableModel = installer.getTableModel();

        // Construct table header
        String header[] = new String[3];
        header[InstallColumns.ColName] = _rscMgr
            .getString("SWINSTALL_DETAILS_TABLE_COL_SUBSYSTEM");
        header[InstallColumns.ColContents] = _rscMgr
            .getString("SWINSTALL_DETAILS_TABLE_COL_CONTENTS");
        header[InstallColumns.ColInstallType] = _rscMgr
            .getString("SWINSTALL_DETAILS_TABLE_COL_INSTALL_TYPE");

        // Assign table header
        _installTableModel.setHeader(header);

        // Set table model
        _installInfoTable.setModel(_installTableModel);

        // Set col widths to table
        _installInfoTable.getColumnModel().getTotalColumnWidth();
        _installInfoTable.setColWidth(0, 100);
        _installInfoTable.setColWidth(1, 275);
        _installInfoTable.setColWidth(2, 100);

        ListSelectionModel selectionModel1 = _installInfoTable
            .getSelectionModel();
        // processOnDetails() reads a single row, so multiple selection is not allowed.
        selectionModel1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        _installInfoTable.setSelectionModel(selectionModel1);

        TableSelectionListener listener1 = new TableSelectionListener();
        _installInfoTable.getSelectionModel()
            .addListSelectionListener(listener1);

    }

    /**
     * Called by the transfer files thread.
     * @param objK10Subsys
     * @throws NaviAPIException
     */
    private void _getInstallDataForSubsys(INaviObject objK10Subsys)
            throws NaviAPIException
    {
        Vector packageList;
        INaviObject objNDUFeature;
        SubsystemInstallInfo subsysInstallInfo;

        // A null entry is skipped silently and gets neither a success row nor an error row.
        if (null != objK10Subsys)
        {
            // This is obtained before the transfer. If it is null, _getPackageContents returns
            // null and no row of either kind is added for this subsystem.
            objNDUFeature = nduHelper.getNDUFeature(objK10Subsys);

            subsysInstallInfo = new SWInstaller.SubsystemInstallInfo();
            subsysInstallInfo.objK10Subsys = objK10Subsys;
            subsysInstallInfo.objNDUFeature = objNDUFeature;

            // Transfer the files to the SP, then query the package files
            // from the transferred file list
            if (_transferFile(subsysInstallInfo))
            {
                // Transfer was successful - get contents
                packageList = _getPackageContents(subsysInstallInfo);
                // An empty or null list means _queryPackageFiles or _transferFile has already
                // queued an error row, or that no row applies. Each subsystem ends up with at most
                // one kind of row.
                if (null != packageList && false == packageList.isEmpty())
                {
                    // add to list for populating details table by main
                    // thread
                    PopInstallListArgs args = new PopInstallListArgs(packageList,
                        subsysInstallInfo);
                    successInstallListRows.add(args);
                }
            }
        }
    }

    /**
     * Called by the main thread to populate list of successful installs to
     * Table.
     * @param packageList
     * @param subsysInstallInfo
     */
    private void _populateInstallList(Vector packageList,
            SubsystemInstallInfo subsysInstallInfo)
    {
        try
        {
            int i;
            INaviObject objNDUFeature;
            INaviObject objFilesObj;
            INaviObject objK10Subsys;
            String subSysName;
            String packagesInstalled = "";
            String strInstallType = "";
            String installDetails = "";
            String _strPackageNameWithRev;
            String _strPackageGeneration;
            int installType = 0;
            // Peer-down is treated the same as degraded mode when each package's install type is
            // worked out.
            boolean bIsDegradedMode = subsysInstallInfo.bIsDegradedMode 
                | subsysInstallInfo.bIsPeerDownMode;

            Object[] objArgs;
            MessageFormat msgFmt = new MessageFormat("");


            objK10Subsys = subsysInstallInfo.objK10Subsys;
            objNDUFeature = subsysInstallInfo.objNDUFeature;
            // This runs on the main thread from populate(). Any exception is only logged, and the
            // subsystem gets no table row.
            subSysName = swInstallHelper.getSubsystemName(objK10Subsys);
            // Highest install type over all packages and its display text
            int packageInstallType = 0;
            String strSubsysInstallType = "";
            
            // Loop through each package and populate required fields in the
            // table
            boolean is53Agent = nduHelper.Is53Agent(packageList);
            // Dependent packages are skipped only when the package list belongs to a 5.3 agent.
            // Skipped packages affect neither the contents column nor the install type.
            for (i = 0; i < packageList.size(); i++)
            {
                objFilesObj = (INaviObject) packageList.get(i);

                // Skip empty entries
                if (null == objFilesObj)
                    continue;
                // Skip dependent packages for 5.3 agents
                if (nduHelper.isDependentPackage(objFilesObj) && is53Agent)
                    continue;
                
                _strPackageNameWithRev = nduHelper
                    .getPackageNameWithRev(objFilesObj);
                _strPackageGeneration = nduHelper
                    .getPackageGeneration(objFilesObj);

                // The contents column joins package names with ", ". For example, packages A-1 and
                // B-2 give "A-1, B-2".
                if (packagesInstalled.length() != 0) {
                    packagesInstalled += ", ";
                }
                packagesInstalled += _strPackageNameWithRev;

                objArgs = new Object[] { _strPackageNameWithRev,
                        _rscMgr.getString("SWINSTALL_STR_OPEN_BRACKET"),
                        _rscMgr.getString("SWINSTALL_STR_GENERATION_1"),
                        _strPackageGeneration,
                        _rscMgr.getString("SWINSTALL_STR_CLOSE_BRACKET"),
                        _rscMgr.getString("SWINSTALL_STR_DELIM") };

                // Each package adds one details line of the form "name {1}{2} gen{4} {5} "
                // followed by its install type text. {1}, {2}, {4} and {5} are resource strings.
                installDetails += MessageFormat.format("{0} {1}{2} {3}{4} {5} ",
                    objArgs);

                installType = nduHelper.getPackageInstallType(objFilesObj,
                        bIsDegradedMode);
                strInstallType = nduHelper.getInstallTypeString(
                    installType,
                    objFilesObj);
                // Here we update the strInstallType to show details as to why
                // an upgrade cannot be installed on the selected subsystem
                if (5 == installType)
                {
                    // For type 5, the cause is appended to the details only. The forced-disruptive
                    // and x1-lite adjustments below are not applied.
                    String errorInfo = nduHelper.getNotInstallableCause(
                        objK10Subsys, packageList, objFilesObj, is53Agent);
                    installDetails += strInstallType;
                    installDetails += ": ";
                    installDetails += errorInfo;

                }
                else
                {
                	// A forced upgrade is always shown as disruptive
                	if(_bForceDisruptive) {
                		// The forced type is set before the switch, so it falls into case 4, where
                		// the force prefix is added.
                		subsysInstallInfo.bIsDisruptive = true;
                		installType = 4;
                        strInstallType = nduHelper.getInstallTypeString(
                                installType,
                                objFilesObj);
                	}
                    // Check if it is x1-lite system
                    switch (installType)
                    {
                    case 2:
                        // Checking if subsystem is x1-lite
                        if (!subsysInstallInfo.bSkipReboot)
                        {
                            // With bSkipReboot set, type 2 is kept. Otherwise it becomes 4 on an
                            // x1-lite non-HA system and 3 elsewhere. A type promoted to 3 here
                            // does not get the NDU delay text, because that text is added only in
                            // case 3.
                            installType = (subsystemInfo
                                .IsX1LiteNonHa(objK10Subsys)) 
                                ? 4 
                                : 3;
                        }
                        strInstallType = nduHelper
                            .getInstallTypeString(installType, objFilesObj);
                        break;

                    case 3:
                        // Checking if subsystem is x1-lite
                        if (subsystemInfo.IsX1LiteNonHa(objK10Subsys))
                        {
                            installType = 4;
                        }                        
                        strInstallType = nduHelper
                            .getInstallTypeString(installType, objFilesObj);
                        
                        // The delay is appended even when type 3 has just been promoted to 4. For
                        // example, text "T" with a 120 second delay becomes "T - <NDU delay> - 120
                        // <sec>".
                        int iNDUDelaySeconds = installer.getNduDelay();    
                        if(_bNduDelay && iNDUDelaySeconds != 0) 
                        {                            
                            String installTypeContents = "";
                            String strNDUDelay = _rscMgr.getString("SWINSTALL_STR_NDU_DELAY");
                            installTypeContents += strNDUDelay + " - ";
                            installTypeContents += Integer.toString(iNDUDelaySeconds) + " ";
                            installTypeContents += _rscMgr.getString("SWINSTALL_STR_SEC");
                            installTypeContents = strInstallType + " - " + installTypeContents;
                            strInstallType = installTypeContents;
                        }
                        
                        break;
                    case 4:
                        // The subsystem stays marked disruptive even if later packages are of a
                        // lower type.
                        subsysInstallInfo.bIsDisruptive = true;
                        strInstallType = nduHelper.getInstallTypeString(
                            installType,
                            objFilesObj); 
                        if(_bForceDisruptive) {
                        	strInstallType = _rscMgr.getString("SWINSTALL_STR_FORCE") + " " + strInstallType;
                        }

                        break;

                    // Type 7 is changed only on an x1-lite non-HA system: to 2 when reboot is
                    // skipped, otherwise to 4.
                    case 7:
                        // Checking if subsystem is x1-lite
                        if (subsystemInfo.IsX1LiteNonHa(objK10Subsys))
                        {
                            // If skipping reboot, set install type to non-disruptive
                            installType = subsysInstallInfo.bSkipReboot 
                                ? 2
                                : 4;  
                        }
                        strInstallType = nduHelper
                            .getInstallTypeString(installType, objFilesObj);
                        break;
                        
                    default:
                        break;
                    }
                    installDetails += strInstallType;
                }

                // Keep the highest install type found so far for the subsystem row
                if (packageInstallType < installType) {
                    // The numeric code decides which package's text is shown. For example,
                    // packages of types 2, 4 and 3 give a row showing the type 4 text. On a tie,
                    // the first package keeps the row. If every package was skipped, this stays 0
                    // and the column stays empty.
                    packageInstallType = installType;
                    strSubsysInstallType = strInstallType;
                }

                // Move to a new line
                installDetails += SWInstallHelper.strNewLine;
                installDetails += SWInstallHelper.strNewLine;
            }

            // The decision uses only the highest type over all packages.
            if (nduHelper.isSubsystemInstallable(packageInstallType))
            {
                // Enable upgrade button
                _parentFrame.getUpgradeButton().setEnabled(true);
                // The upgrade button is enabled as soon as any one subsystem can be installed.
                // This panel never disables it again.
                subsysInstallInfo.bIsInstallable = true;
            }
            else
            {
                subsysInstallInfo.bIsInstallable = false;
            }

            subsysInstallInfo.strInstallDetails = installDetails;

            _installTableModel.addRow(new String[] { subSysName,
                packagesInstalled, strSubsysInstallType }, subsysInstallInfo);
        }
        catch (Exception exception)
        {
            JNfxLog.DEBUG("Exception occurred: " + exception.getMessage(),
                "SWInstallConfirmPanel:_populateInstallList()");
        }
    }

    /**
     * Called by the main thread to populate list of failed installs to table.
     * @param objK10Subsys
     * @param installType
     * @param installCause
     * @param subsysInstallInfo
     */
    private void _showError(INaviObject objK10Subsys,
            String installType,
            String installCause,
            SubsystemInstallInfo subsysInstallInfo)
    {
        try
        {
            // The parameter named installType holds the error heading, not a numeric type. It
            // fills both the install type column and the start of the details text.
            String subSysName = swInstallHelper.getSubsystemName(objK10Subsys);
            subsysInstallInfo.strInstallDetails = installType
                    + SWInstallHelper.strColon + SWInstallHelper.strSpace
                    + installCause;

            // Error rows show " - " in the contents column, because no package list is available.
            String packagesInstalled = SWInstallHelper.strSpace
                    + SWInstallHelper.strDash + SWInstallHelper.strSpace;

            // A NaviAPIException from getSubsystemName means no error row is added for this
            // subsystem.
            _installTableModel.addRow(new String[] { subSysName,
                packagesInstalled, installType }, subsysInstallInfo);
        }
        catch (NaviAPIException exception)
        {
            JNfxLog.DEBUG("Exception occurred: " + exception.getMessage(),
                "SWInstallConfirmPanel:_showError()");
        }
    }

    /**
     * Called by the transfer files thread
     * Transfer files to each SP.
     * @param subsysInstallInfo
     * @return
     */
    private boolean _transferFile(SubsystemInstallInfo subsysInstallInfo)
    {
        // This runs on the transfer thread. It returns true only if every file was posted. Each
        // failure path queues at most one ErrorInfo.
        boolean bTransSuccess = false;
        String strErrorMsg = "";
        INaviObject objK10Subsys;
        String fileName = "";
        String strNDUInstallDirectory;
        // Check if it is legacy
        boolean bIsLegacy = false;
        // Check if it is RSC
        boolean bIsRscLoggedIn = false;
        // URL of the active CIMOM
        String strActiveCimomUrl = null;
        // required for both rsc and legacy
        String strActualLocalSpIP = null;

        objK10Subsys = subsysInstallInfo.objK10Subsys;
        
        String strLocalSpIP = nduHelper.isLegacyArray(objK10Subsys);
        // A non-empty result both marks the array as legacy and supplies the local SP address used
        // for the device suffix below.
        if (strLocalSpIP.length() > 0)
            bIsLegacy = true;

        if (nduHelper.IsLoggedInRscMode())
            bIsRscLoggedIn = true;

        // Holds the selected SP URL
        String[] strSpUrlList = new String[2];
        
        // for SPa's or SPb's host
        String[] cimomIds = new String[2];
        // for SPa's or SPb's URL
        String[] cimomUrls = new String[2];
        
        // Any failure here is ignored. The URLs and IDs that were not filled stay null, and the
        // checks below handle the missing values.
        try
        {
            int sp = 0;
            ICimom[] allCimoms;
            ICimomCluster cimomCluster = objK10Subsys
                    .getInstanceName().getCimomCluster();
            if (cimomCluster != null)
            {
                ICimom activeCimom = cimomCluster.getActiveCimom();
                strActiveCimomUrl = activeCimom.getSecureURLasString();
                if (strActiveCimomUrl != null)
                {
                    // getHost() keeps IPv6 literals in brackets, so the host is passed through
                    // decodeIPv6Host before it is used as an SP address.
                    strActualLocalSpIP = new URL(strActiveCimomUrl).getHost();
                    strActualLocalSpIP = CIMAPI.decodeIPv6Host(strActualLocalSpIP);
                }

                allCimoms = cimomCluster.getAllCimoms();
                if (allCimoms != null)
                {

                    // cimomUrls and cimomIds are filled by position in getAllCimoms().
                    // getSelectedSpUrl later uses them to match the device suffix to an SP URL.
                    for (sp = 0; sp < allCimoms.length; sp++)
                    {
                        cimomUrls[sp] = allCimoms[sp].getSecureURLasString();
                        if (cimomUrls[sp] != null)
                        {
                           cimomIds[sp] = new URL(cimomUrls[sp]).getHost();
                           cimomIds[sp] = CIMAPI.decodeIPv6Host(cimomIds[sp]);
                        }
                    }
                }
            }

        }
        catch(Exception e) {}
        // Go about getting the deviceSuffix of SPA and SPB
        if (bIsRscLoggedIn)
        {
            // In RSC mode, the local SP address is taken from nduHelper.getActualLocalSpIP rather
            // than from the active CIMOM host found above.
            strActualLocalSpIP = nduHelper.getActualLocalSpIP(strActiveCimomUrl);
            if (strActualLocalSpIP.length() > 0)
                subsysInstallInfo.iDeviceSuffix = _getSPDeviceSuffix(
                    objK10Subsys,
                    strActualLocalSpIP);
        }
        else
        {
            // A legacy array uses the address returned by isLegacyArray. Other arrays use the
            // active CIMOM host, which may be null if no CIMOM cluster was found.
            if (bIsLegacy)
                subsysInstallInfo.iDeviceSuffix = _getSPDeviceSuffix(
                    objK10Subsys,
                    strLocalSpIP);
            else
                subsysInstallInfo.iDeviceSuffix = _getSPDeviceSuffix(
                    objK10Subsys,
                    strActualLocalSpIP);
        }

        // check to see if this value is 0, if so then we can assume that
        // you cannot have access to that SP and fail it
        if (0 == subsysInstallInfo.iDeviceSuffix)
        {
            // add the cpu to fail list
            strErrorMsg = _rscMgr.getString("SWINSTALL_STR_UNABLE_TO_ACCESS_SYSTEM");
            String resErrString = _rscMgr            .getString("SWINSTALL_DETAILS_TRANSFER_FILE_FAILURE");
            ErrorInfo errorInfo = new ErrorInfo(
                subsysInstallInfo,
                resErrString,
                strErrorMsg);
            // The file transfer is not attempted when the device suffix is 0.
            failedInstallListRows.add(errorInfo);
            return false;
        }

        // get the correct URL of given deviceSuffix
        if (bIsLegacy || bIsRscLoggedIn) {
            // Legacy and RSC systems always post to the active CIMOM. Other systems post to the SP
            // whose URL matches the device suffix.
            strSpUrlList[0] = strActiveCimomUrl; // using the active CIMOM URL
        } else {
            strSpUrlList[0] = nduHelper.getSelectedSpUrl(objK10Subsys, 
                cimomUrls, cimomIds, subsysInstallInfo.iDeviceSuffix);
        }

        if (null != strSpUrlList[0] && strSpUrlList[0].length() > 0)
        {
            // If the file list is empty, the method returns false without queuing an error, so the
            // subsystem gets no row.
            Vector vFileList = installer.getFileList();

            for (int n = 0; n < vFileList.size(); n++)
            {
                // files will have fully qualified path, need to strip the path
                // and add it to Install Directory
                String strInstallFilePath = (String) vFileList.get(n);
                fileName = nduHelper.getFileName(strInstallFilePath);
                // Only the bare file name is kept. For example, a local file dir/pkg.ndu is posted
                // to <SP URL><install directory>pkg.ndu.
                String strRemoteFilePath = strSpUrlList[0]
                        + nduHelper.strNDUInstallDirectory + fileName;
                strNDUInstallDirectory = strSpUrlList[0]
                        + nduHelper.strNDUInstallDirectory;

                // read a file as a stream from the path specified
                strErrorMsg = nduHelper.postFile(strInstallFilePath,
                        strRemoteFilePath, strNDUInstallDirectory);
                // An empty message means postFile succeeded. Legacy arrays then need this second
                // step, and its message replaces the first one.
                if (bIsLegacy && strErrorMsg.length() <= 0)// success but
                // only for
                // legacy
                {
                    // try to transfer the file when it is legacy and
                    // postFile() is successful
                    strErrorMsg = nduHelper._transferFileToLegacy(
                        objK10Subsys,
                        fileName,
                        nduHelper.strNDUInstallDirectory,
                        strInstallFilePath,
                        subsysInstallInfo.iDeviceSuffix);
                }
                // A non-empty message from either step counts as a failure for this file.
                if (strErrorMsg.length() > 0)
                {
                    bTransSuccess = false;
                    ErrorInfo errorInfo = new ErrorInfo(
                        subsysInstallInfo,
                        _rscMgr.getString("SWINSTALL_DETAILS_TRANSFER_FILE_FAILURE"),
                        strErrorMsg);
                    failedInstallListRows.add(errorInfo);

                    // break on first failure, user will have to resolve
                    // issue before retrying upgrade
                    // we dont have to proceed
                    break;
                }
                else
                    bTransSuccess = true;
            }
        }
        else
        {
            ErrorInfo errorInfo = new ErrorInfo(
                subsysInstallInfo,
                _rscMgr.getString("SWINSTALL_DETAILS_TRANSFER_FILE_FAILURE"),
                _rscMgr.getString("SWINSTALL_STR_UNABLE_TO_ACCESS_SYSTEM"));
            failedInstallListRows.add(errorInfo);
            return false;
        }

        // This is true only if the loop finished without a failure.
        return bTransSuccess;
    }
    
     /**
     * @param objK10Subsys
     * @param strIpAddr
     * @return
     */
    private int _getSPDeviceSuffix(INaviObject objK10Subsys, String strIpAddr)
    {
        int iDeviceSuffix = 0;
        
        // Use the primary SP device suffix if it is already known
        int iPrimarySpDeviceSuffix = installer.getPrimarySpDeviceSuffix();
        // A non-zero primary SP suffix from the installer always takes precedence, and the IP
        // address is then ignored. The method returns 0 when there is no primary suffix and
        // strIpAddr is null. A 0 result makes _transferFile treat the SP as unreachable.
        if(iPrimarySpDeviceSuffix == 0 && strIpAddr != null) {
            iDeviceSuffix = nduHelper.getSPDeviceSuffix(objK10Subsys, strIpAddr);
        } else {
            iDeviceSuffix = iPrimarySpDeviceSuffix;
        }
        return iDeviceSuffix;

    }

    /**
     * Called by the transfer files thread
     * @param subsysInstallInfo
     * @return returns a vector that contains list of objects of
     *         LCCIM_NDUPackageFiles
     */
    private Vector _getPackageContents(SubsystemInstallInfo subsysInstallInfo)
    {
        Vector vPackageList = null;
        INaviObject objNDUFeature = subsysInstallInfo.objNDUFeature;

        if (null != objNDUFeature)
        {
            // The converted names are kept on subsysInstallInfo. _queryPackageFiles sends them as
            // fileNameList.
            subsysInstallInfo._vModifiedFilePathList = nduHelper
                .convertFileNames(installer.getFileList());
            vPackageList = _queryPackageFiles(subsysInstallInfo);
        }
        return vPackageList;
    }

    /**
     * This method calls the NDU methods and queries the Install files that were
     * sent and gets the Package List based on the metadata. Called by the
     * transfer files thread
     * @param subsysInstallInfo
     * @return
     */
    private Vector _queryPackageFiles(SubsystemInstallInfo subsysInstallInfo)
    {
        // The list is returned empty, not null, when the query fails here. The caller then adds no
        // success row.
        Vector vPackageList = new Vector();

        try
        {
            INaviValue res;
            int i, j;
            CIMObject results;
            // This stays true unless at least one non-null package object comes back. A Success
            // value of false, missing output parameters, or an empty packageList all lead to an
            // error row.
            boolean bQueryFailed = true;
            // used for fail case
            String strWhy = _rscMgr.getString("SWINSTALL_STR_UNKNOWN");
            String queryFailReason = "";

            Vector _vModifiedFilePathList = subsysInstallInfo._vModifiedFilePathList;

            // create array with the modified file path list
            Value[] vArray = new Value[_vModifiedFilePathList.size()];
            for (i = 0; i < _vModifiedFilePathList.size(); i++)
            {
                vArray[i] = new Value((String) _vModifiedFilePathList.get(i));
            }

            boolean isCimomAtLeast64 = _versionManager.IsCimomAtLeastVersion(
                subsysInstallInfo.objK10Subsys,
                "6.4.0");

            boolean isCimomAtLeast628 = _versionManager.IsCimomAtLeastVersion(
                subsysInstallInfo.objK10Subsys,
                "6.28.0");
            
            // This is sent as null. The package list is read back from outparams, not from this
            // array.
            INaviValue[] packageList = null;
            int deviceSuffix = subsysInstallInfo.iDeviceSuffix;
            boolean skipDependCheck = false;
            boolean skipReboot = false;

            ParamArrayList outparams = new ParamArrayList();
            results = null;

            // The 6.28 check comes first because any 6.28 CIMOM also passes the 6.4 check. Only
            // this branch sends the two WCA flags, both set to false.
            if (isCimomAtLeast628)
            {
                INaviActualParameter[] params = { 
                    new Param("fileNameList", vArray, "array"),
                    new Param("packageList", packageList, "array"),
                    new Param("WhichSP", deviceSuffix),
                    new Param("SkipDependCheck", skipDependCheck),
                    new Param("SkipReboot", skipReboot), 
                    new Param("isWCAEnabled", false),
                    new Param("isWCDisableRequired", false)};

                // Executing the QueryFilePackages method .. has to be diff for 6.28
                res = subsysInstallInfo.objNDUFeature
                    .executeMethod("QueryPackageFiles", params, outparams);
            }
            else if (isCimomAtLeast64)
            {
                // 6.4 and later accept SkipReboot. The value returned for it in outparams sets
                // bSkipReboot.
                INaviActualParameter[] params = {
                    new Param("fileNameList", vArray, "array"),
                    new Param("packageList", packageList, "array"),
                    new Param("WhichSP", deviceSuffix),
                    new Param("SkipDependCheck", skipDependCheck),
                    new Param("SkipReboot", skipReboot) };

                // Executing the QueryFilePackages method .. has to be diff for 6.4
                res = subsysInstallInfo.objNDUFeature
                    .executeMethod("QueryPackageFiles", params, outparams);
            }
            else
            {
                INaviActualParameter[] params = {
                    new Param("fileNameList", vArray, "array"),
                    new Param("packageList", packageList, "array"),
                    new Param("WhichSP", deviceSuffix),
                    new Param("SkipDependCheck", skipDependCheck) };
                // Executing the QueryFilePackages method
                res = subsysInstallInfo.objNDUFeature.executeMethod(
                    "QueryPackageFiles", params, outparams);
            }

            // parse package list from input is res is not null
            try
            {
                // A null or unexpected result throws here. That is recorded as a query failure
                // with the exception message, and null is returned.
                results = (CIMObject) res.getAsObject();
            }
            catch (Exception ex)
            {
                JNfxLog.DEBUG("Exception occurred: " + ex.getMessage(),
                    "SWInstallConfirmPanel:_queryPackageFiles()");
                ErrorInfo errorInfo = new ErrorInfo(
                    subsysInstallInfo,
                    _rscMgr.getString("SWINSTALL_STR_QUERY_FAILED"),
                    ex.getMessage());
                failedInstallListRows.add(errorInfo);
                return null;
            }

            if (null != results)
            {
                // Only a successful result is parsed further. Any other result leaves bQueryFailed
                // true and produces an error row.
                if (results.getPropertyByName("Success").getValue().getAsBool()) {
                    // The Why text is upper-cased before the search, so the two resource strings
                    // must be upper case to match. Degraded mode is checked first, and peer-down
                    // is set only when degraded mode is not found.
                    String _strWhy = results.getPropertyByName("Why").getValue().getAsString();
                    // Setting the flag here for degraded mode
                    if(-1 != _strWhy.toUpperCase().indexOf(_rscMgr.getString("SWINSTALL_DETAILS_STR_DEGRADE_MODE"))) {
                        subsysInstallInfo.bIsDegradedMode = true;
                    } else if (-1 != _strWhy.toUpperCase().indexOf(_rscMgr.getString("SWINSTALL_DETAILS_STR_PEERDOWN_MODE"))) {
                        subsysInstallInfo.bIsPeerDownMode = true;
                    }

                    if (outparams.size() > 0) { 
                        for (i = 0; i < outparams.size(); i++)
                        {
                            INaviActualParameter r = (INaviActualParameter) outparams
                                .get(i);
                            if (null == r)
                                continue;
            
                            INaviValue value = r.getValue();
                            if (null == value)
                                continue;
            
                            // First filelist is passed in
                            if (r.getName().equals("fileNameList"))
                                continue;
                                
                            // fileNameList is echoed back and skipped. Only non-null package
                            // objects from packageList are kept.
                            if (r.getName().equals("packageList"))
                            {
                                // Validate names of files list
                                INaviValue res1[] = value.getAsArray();
            
                                if (null != res1 && res1.length > 0)
                                {
                                    INaviObject objFilesObj;
            
                                    for (j = 0; j < res1.length; j++) /* query package files */
                                    {
                                        objFilesObj = res1[j].getAsObject();
                                        if (objFilesObj != null)
                                        {
                                            bQueryFailed = false;
                                            vPackageList.add(objFilesObj);
            
                                        }
                                    }
                                }
            
                                else
                                {
                                    bQueryFailed = true;
                                    queryFailReason = results
                                            .getPropertyByName("Why").getValue()
                                            .getAsString();
                                }
                            }
            
                            else if (r.getName().equals("SkipReboot"))
                            {
                                // This value is read later by _populateInstallList when it adjusts
                                // package types 2 and 7.
                                subsysInstallInfo.bSkipReboot = value.getAsBool();
                            }
                        }
                    }
                }
            }
            
            if (bQueryFailed)
            {
                // The Why text from the result replaces the generic unknown reason only when it is
                // non-empty.
                queryFailReason = (null != results)
                        ? results.getPropertyValueByName("Why")
                        : "";
                if (queryFailReason.length() > 0)
                {
                    strWhy = queryFailReason;
                }

                ErrorInfo errorInfo = new ErrorInfo(subsysInstallInfo,
                    _rscMgr.getString("SWINSTALL_STR_QUERY_FAILED"), strWhy);
                failedInstallListRows.add(errorInfo);
            }
        }
        catch (NaviAPIException e)
        {
            // The list built so far is still returned after this error entry is queued.
            JNfxLog.DEBUG("Exception occurred: " + e.getMessage(),
                "SWInstallConfirmPanel:_queryPackageFiles()");
            ErrorInfo errorInfo = new ErrorInfo(subsysInstallInfo,
                _rscMgr.getString("SWINSTALL_STR_QUERY_FAILED"),
                _rscMgr.getString("SWINSTALL_DETAILS_INSTALL_TYPE_UNKNOWN"));
            failedInstallListRows.add(errorInfo);
        }

        return vPackageList;
    }

    /**
     * The class that handles the mouse selection on the rows of the table. If
     * any row is selected then the details button is enabled.
     */

    private class TableSelectionListener implements ListSelectionListener
    {
        public void valueChanged(ListSelectionEvent e)
        {
            ListSelectionModel lsm = (ListSelectionModel) e.getSource();
            // The details button is enabled only after the selection has settled on this table's
            // own model. This listener never disables it.
            if (false == e.getValueIsAdjusting() && //
                    false == lsm.isSelectionEmpty() && //
                    lsm.equals(_installInfoTable.getSelectionModel()))
            {
                // Enable the details button as there are selected rows in the
                // Table
                _parentFrame.getDetailsButton().setEnabled(true);
            }
            return;
        }
    }
}
