package com.emc.navisphere.gui.plugins.sancopy.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.sancopy.CreateSessionFromLUNPanel;
import com.emc.navisphere.gui.plugins.sancopy.DMFSessionPropertiesPanel;
import com.emc.navisphere.gui.plugins.sancopy.DataMoverHelper;
import com.emc.navisphere.gui.plugins.sancopy.common.treetable.TreeNode;
import com.emc.navisphere.gui.plugins.sancopy.common.treetable.TreeTable;
import com.emc.navisphere.gui.plugins.sancopy.createsessionwizard.DmWizardData;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.gui.wrappers.JEV_AttachedServer;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCCopyDescriptor;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCFeature;

import java.awt.Cursor;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

//
// This dialog is called from 3 different screens: 
// 		1. From the first screen of New Session Wizard 
// 		2. From 'Session Properties(SP)' screen of Create Session Dialog
// 		3. From 'Session Properties(SP)' screen of the Modify/Expand Session Dialog
// 
// The 1st, display/update the source/destination tables also(Put it on the Wizard)
// The 2nd, pushes the destination lun selections from the Create and update (on the SP)
// The 3rd, pushes the destination lun selections from the modify/expand and updates (on the SP)
// 

public class SelectDestinationLUNsDlg extends JNfxDialog {

    public JNfxResourceManager _rscMgr;
    public JEV_Subsystem _wSubsystemObj = null;
    String _strStorageSystem = "";
    public INaviObject allSubsystems[] = null;
    protected INaviObject qualifiedAttachedServers[] = null;

    DmWizardData _data = null;
    private SelectDestinationLUNsPanel _mainPanel;

    private INaviObject _objMultiHostRAIDXX = null;

    private JPanel _sessionPropsPanel = null;
    private JNaviSC_SCCopyDescriptor _wCopyDescriptor = null;
    private JEV_LU _wSourceLUN = null;
    private JNfxTableModel _selectedSourceJTableModel = null;
    private JNfxTableModel _selectedDestinationModel = null;
    /**
     * True for both Session Properties constructors and false for the wizard. It chooses whether
     * tables come from the caller's models or from the wizard data.
     */
    public boolean bSessionExists = false;
    public int _nTreeRowSelected = 0;
    public TreeTable _sourceDestTree = null;
    public TreeNode _selectedSourceNode = null;

    private JNfxVersionManager _versionMgr = JNfxVersionManager.getInstance();
    private ArrayList _qualifiedSubsystems = null;
    private ArrayList _qualifiedServers = null;

    private IFxCoreLogger _coreLogger = FxCoreLogManager.getInstance().getCoreLogger(this
            .getClass().getName());

    /**
     * Set once by the chosen constructor to one of the three LaunchedFrom values.
     * _displayWarningsIfAny compares it to the literals 1 and 2, so those constants must keep
     * their values.
     */
    private int _intLaunchedFrom = 0;
    private static final int LaunchedFromWizard = 1;
    private static final int LaunchedFromCreateDialog = 2;
    private static final int LaunchedFromPropDialog = 3;

    // Constructors

    // called from New Session Wizard
    public SelectDestinationLUNsDlg(JEV_Subsystem wSubsystemObj,
            DmWizardData data, int pSelectedRow, TreeTable sourceDestTree,
            TreeNode selectSourceNode) throws Exception {
        // Only stores context; the dialog is built later in onInit. This path leaves
        // _sessionPropsPanel and both table models null, so later code branches on bSessionExists
        // before using them.
        super();
        this._wSubsystemObj = wSubsystemObj;
        this._data = data;
        this._nTreeRowSelected = pSelectedRow;
        this._sourceDestTree = sourceDestTree;
        this._selectedSourceNode = selectSourceNode;
        _intLaunchedFrom = SelectDestinationLUNsDlg.LaunchedFromWizard;
    }

    // called from the 'Session Properties' page of Modify Expansion Dialog
    public SelectDestinationLUNsDlg(JPanel SessionPropsPanel,
            JEV_Subsystem wSubsystemObj,
            JNaviSC_SCCopyDescriptor wCopyDescriptor,
            JNfxTableModel aSourceModel, JNfxTableModel aDestinationModel)
            throws Exception {
        // Marks the session as existing, so the tables are seeded from the given models. _data
        // stays null on this path.
        super();
        this._sessionPropsPanel = SessionPropsPanel;
        this._wSubsystemObj = wSubsystemObj;
        this._wCopyDescriptor = wCopyDescriptor;
        this._selectedSourceJTableModel = aSourceModel;
        this._selectedDestinationModel = aDestinationModel;
        this.bSessionExists = true;
        _intLaunchedFrom = SelectDestinationLUNsDlg.LaunchedFromPropDialog;
    }

    // called from the 'Session Properties' page of Create Session Dialog
    public SelectDestinationLUNsDlg(JPanel SessionPropsPanel,
            JEV_Subsystem wSubsystemObj, JEV_LU aSourceLUN,
            JNfxTableModel aSourceModel, JNfxTableModel aDestinationModel)
            throws Exception {
        // Same as the modify path, but keeps the source LUN instead of a copy descriptor. _data
        // stays null here as well.
        super();
        this._sessionPropsPanel = SessionPropsPanel;
        this._wSubsystemObj = wSubsystemObj;
        this._wSourceLUN = aSourceLUN;
        this._selectedSourceJTableModel = aSourceModel;
        this._selectedDestinationModel = aDestinationModel;
        this.bSessionExists = true;
        _intLaunchedFrom = SelectDestinationLUNsDlg.LaunchedFromCreateDialog;

    }

    private void jbInit() throws Exception {
        onInit();

    }// private void jbInit() throws Exception

    /**
     * Builds the panel in a fixed order: source table listeners, then its rows, then the
     * destination panel. An exception is only logged, so the dialog may open without the panel,
     * and the cursor is reset in either case.
     */
    public void onInit() {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));

        _rscMgr = new JNfxResourceManager("DataMover");
        this.setPreferredSize(new Dimension(650, 400));

        try {
            // Only Name is refreshed, since onReceivedData uses it for the title and for matching
            // the source table.
            if (this._wSubsystemObj != null) {
                String[] properties = new String[] { "Name" };
                this._wSubsystemObj.refreshProperties(properties);
            }

            this.allSubsystems = DataMoverHelper.getAllSubsystems();
            this._mainPanel = new SelectDestinationLUNsPanel(this,
                    this._wSubsystemObj, this._data);
            // initializing source lun table is called only once when the panel is initialized.
            // if called each time in populateSourceLUNTable(), it could result in extra listeners added,
            // listeners once added, will keep adding some properly added listeners, which 
            // will cause problems like invoking methods once a time of the number of times the listener being added
            this._mainPanel.initializeSourceLUNTable();
            // A new session takes its sources from the wizard data. An existing one copies the
            // caller's source model.
            if (!bSessionExists) {
                this._mainPanel.populateSourceLUNTable();
            } else {
                this._mainPanel
                        .populateExistingSourceLUNTable(_selectedSourceJTableModel);
            }
            this._mainPanel.initializeDestLUNSelectionPanel();
            this.addPanel(this._mainPanel);

            this.setButtonLocation("South");
            this.showButtons(11);
        } catch (Exception e) {

            _coreLogger.error("Exception occurred: " + e.getMessage(),
                    "SelectDestinationLUNsDlg", "onInit()");
        }
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }// onInit()

    public void onRequestData() {
    }

    /**
     * Everything except the help link depends on _wSubsystemObj. If it is null, the combo stays
     * empty and no destination table is loaded.
     */
    public void onReceivedData() {
        // name of the source LUN's subsystem
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        if (this._wSubsystemObj != null) {
            try {
                // On failure _strStorageSystem keeps its earlier value, empty at first, so the
                // title begins with " - ".
                this._strStorageSystem = this._wSubsystemObj.Name();
            } catch (Exception e) {
                _coreLogger.error("Exception occurred: " + e.getMessage(),
                        "SelectDestinationLUNsDlg", "onReceivedData()");
            }
            String strTitle = this._strStorageSystem + " - ";
            this.setTitle(strTitle
                    + _rscMgr
                            .getString("DM_SELECTDESTLUNS_STR_DIALOG_TITLE"));
            this.setTitleIcon(_rscMgr.getIcon("JNFX_ICON_DMF_16"));

            // Add cache'd item to storage systems (it hasn't been refreshed yet)
            ImageIcon iconSubsysTemplate = _rscMgr
                    .getIcon("JNFX_ICON_ARRAY");
            // The icon description carries the subsystem name. Later code reads getDescription()
            // to find the selected subsystem by name.
            ImageIcon iconSubsystem = new ImageIcon(iconSubsysTemplate
                    .getImage(), this._strStorageSystem);

            // From CIMOM 6.18.0 on, a SAN Copy Lite subsystem is not offered as a destination and
            // the WWN button is disabled. Older CIMOMs always list it first.
            if (_versionMgr.IsCimomAtLeastVersion(this._wSubsystemObj
                    .getNaviObject(), "6.18.0")) {
                if (!DataMoverHelper.isSANCopLite(this._wSubsystemObj))
                    {
                    this._mainPanel.jComboBoxStorageSystem.addItem(iconSubsystem);
                    this._mainPanel.jComboBoxStorageSystem
                            .setSelectedItem(iconSubsystem);
                } else
                    _mainPanel.wwnButton.setEnabled(false);
            } else// prior to 618
            {
                this._mainPanel.jComboBoxStorageSystem.addItem(iconSubsystem);
                this._mainPanel.jComboBoxStorageSystem
                        .setSelectedItem(iconSubsystem);

            }// else not at least 618

            // Registered only after the first item is added and selected, so that initial
            // selection does not reach the panel's listener.
            _mainPanel.jComboBoxStorageSystem
                    .addItemListener(_mainPanel._comboItemListener);

            // Starts a background load. The qualified systems and hosts are appended to the combo
            // in the worker's done(), not here.
            _populateStorageSystemCombo();

            if (!bSessionExists) {
                this._mainPanel.populateDestLUNSelectedTable();
                // load the destination table for the longer operation now

                // populate the destination table to reflect the previous selections
                if (this._mainPanel.jComboBoxStorageSystem.getItemCount() > 0) {
                    if (_versionMgr.IsCimomAtLeastVersion(_wSubsystemObj
                            .getNaviObject(), "6.18.0"))// Could
                    // be
                    // SC
                    // Lite
                    {
                        if (DataMoverHelper.isSANCopLite(_wSubsystemObj))// must
                        // be
                        // from
                        // source
                        // (destination
                        // not
                        // chosen)
                        {
                            //TODO * we should account for multiple candidates with SANCopy  PLUS/Select
                            _mainPanel.jComboBoxStorageSystem
                                    .setSelectedIndex(0);

                            // With SAN Copy Lite only the first combo item is used. Its
                            // description is the name matched against every known subsystem below.
                            ImageIcon iconSelected = (ImageIcon) _mainPanel.jComboBoxStorageSystem
                                    .getSelectedItem();

                            String StrSubName = iconSelected.getDescription();

                            if (allSubsystems != null && allSubsystems.length > 0) {
                                // Every subsystem whose name equals the description loads the
                                // available table, so two subsystems sharing a name would both
                                // load it.
                                for (int i = 0; i < allSubsystems.length; i++) {
                                    JEV_Subsystem CurrSubsystem = JEV_SubsystemFactory
                                            .Create(allSubsystems[i]);
                                    String CsPSerialNumber = null;
                                    try {
                                        CsPSerialNumber = CurrSubsystem
                                                .Name();
                                    } catch (Exception Err_0) {
                                        _coreLogger
                                                .error(
                                                        "Exception occurred: "
                                                                + Err_0.getMessage(),
                                                        "SelectDestinationLUNsDlg",
                                                        "onRequestData()");
                                    }

                                    if (CsPSerialNumber.equals(StrSubName)) {
                                        _mainPanel
                                                .populateDestLUNAvailTable(CurrSubsystem);
                                    }
                                }// for i=0
                            } // if (this.allSubsystems != null &&
                            // this.allSubsystems.length > 0)
                        } else// next hop can do its own
                        {
                            // A new session reads available LUNs from the subsystem the wizard was
                            // launched from, not from _wSubsystemObj.
                            _mainPanel
                                    .populateDestLUNAvailTable(this._data.wSubsystemDMFLaunchedFrom);
                        }
                    } else {
                        _mainPanel
                                .populateDestLUNAvailTable(this._data.wSubsystemDMFLaunchedFrom);
                    }
                }// if (this._mainPanel.jComboBoxStorageSystem.getItemCount()
                // > 0)
            } // if (!bSessionExists)
            else {
                // Existing sessions seed the selected table from the caller's destination model
                // before the available table is loaded.
                _mainPanel
                        .populateExistingDestLUNSelectedTable(_selectedDestinationModel);
                if (this._mainPanel.jComboBoxStorageSystem.getItemCount() > 0) {
                    if (_versionMgr.IsCimomAtLeastVersion(_wSubsystemObj
                            .getNaviObject(), "6.18.0"))// Could
                    // be
                    // SC
                    // Lite
                    {
                        if (DataMoverHelper.isSANCopLite(_wSubsystemObj))// must
                        // be
                        // from
                        // source
                        // (destination
                        // not
                        // chosen)
                        {
                            //TODO * we should account for mutliple candidates with SANCopy  PLUS/Select
                            _mainPanel.jComboBoxStorageSystem
                                    .setSelectedIndex(0);

                            ImageIcon iconSelected = (ImageIcon) _mainPanel.jComboBoxStorageSystem
                                    .getSelectedItem();

                            String StrSubName = iconSelected
                                    .getDescription();

                            if (allSubsystems != null && allSubsystems.length > 0) {
                                for (int i = 0; i < allSubsystems.length; i++) {
                                    JEV_Subsystem CurrSubsystem = JEV_SubsystemFactory
                                            .Create(allSubsystems[i]);
                                    String CsPSerialNumber = null;
                                    try {
                                        CsPSerialNumber = CurrSubsystem
                                                .Name();
                                    } catch (Exception Err_0) {
                                        _coreLogger
                                                .error(
                                                        "Exception occurred: "
                                                                + Err_0.getMessage(),
                                                        "SelectDestinationLUNsDlg",
                                                        "onRequestData()");
                                    }

                                    if (CsPSerialNumber.equals(StrSubName)) {
                                        _mainPanel
                                                .populateDestLUNAvailTable(CurrSubsystem);
                                    }
                                }// for i=0
                            } // if (this.allSubsystems != null &&
                            // this.allSubsystems.length > 0)
                        } else// next hop can do its own
                        {
                            // An existing session reads available LUNs from _wSubsystemObj itself.
                            _mainPanel
                                    .populateDestLUNAvailTable(this._wSubsystemObj);
                        }
                    } else {
                        _mainPanel
                                .populateDestLUNAvailTable(this._wSubsystemObj);
                    }
                }// if (this._mainPanel.jComboBoxStorageSystem.getItemCount()
                // > 0)

            }// else

        }// if (this._wSubsystemObj != null)

        // Set the help link - Help being displayed for the this screen of
        // Expand, Allocate & Create Wizards is the same.
        String strHelpTopic = _rscMgr
                .getString("DM_SELECT_DESTINATION_LUNS_STR_HELP_TOPIC");

        if (strHelpTopic != null) {
            this.setF1HelpLink(strHelpTopic);
        } else {
            System.err.println("Data Mover - " + "SelectDestinationLUNs"
                    + " Dialog: " + "Could not initialize help.");
        }
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * Picks a context subsystem, the dialog's own or else the wizard's launch subsystem, and
     * disables the WWN button when the source is elsewhere. It then fills the combo from a worker.
     * With no context, the worker still runs with a null system.
     */
    private void _populateStorageSystemCombo() {
        JEV_Subsystem TheSanCopyEnabledSystem = null;
        if (this._wSubsystemObj != null) {
            TheSanCopyEnabledSystem = this._wSubsystemObj;
        } else if (this._data != null
                && this._data.wSubsystemDMFLaunchedFrom != null) {
            TheSanCopyEnabledSystem = this._data.wSubsystemDMFLaunchedFrom;
        } else {
            _coreLogger.error("No storage system context",
                    "SelectDestinationLUNsDlg",
                    "_populateStorageSystemCombo()");
        }

        if (!bSessionExists) {
            if (this._data != null) {
                // this flag indicates whether or not the subsystem that was used to launch the DMDialog has also been chosen in the sourceLUN screen
                if (!this._data.getIsSrcSubsysLaunchedSubsys()) {
                    _mainPanel.wwnButton.setEnabled(false);
                }
            }

        } else// session exists
        {
            // Column 1 of the first source row is compared with this dialog's subsystem name. The
            // WWN button stays enabled only when they match, and the model must hold at least one
            // row.
            if (!_strStorageSystem.equals(_selectedSourceJTableModel
                    .getValueAt(0, 1))) {
                _mainPanel.wwnButton.setEnabled(false);
            }
        }

        // populate SAN copy destination side primarily for wizard, more loosely for everything else
        // Suspect this takes some time to complete over just the serial line.  Asynch...
        final JEV_Subsystem finalSanCopySystem = TheSanCopyEnabledSystem;
        // The lookups below run in the worker, and combo items are added only in done(). The two
        // lists are plain fields written in doInBackground and read in done().
        FxCoreSwingWorker worker = new FxCoreSwingWorker() {

            public Object doInBackground() {

                // Determine all subsystems that qualify as compatible

                // comes from the search list (allSubsystems) or launched subsystem (wSubsystemObj), depending on
                // whether it is launched from with a dialog (wSubsystemObj has some value) or 
                // from a wizard (wSubsystemObj is null). 

                if (!bSessionExists) {
                    if (_data != null) {
                        // if source subsys has been selected, then get a new list of qualified destination subsystems
                        // which only includes array of the same type(not host), else, no need to rebuild the list
                        if (_data.getIsSrcSubsysLaunchedSubsys()) {
                            // getting all subsystems instead of getqualifiedSubsystems, the real source subsys is fetched from the source subsys combo box, which could have a different src subsystem launched
                            INaviObject[] allsub = DataMoverHelper
                                    .getAllSubsystems();
                            // Every known subsystem is tested against the context system's ports,
                            // because the source picked in the wizard may not be the launch
                            // subsystem.
                            _qualifiedSubsystems = DataMoverHelper
                                    .getPortCompatibleStorageSystems(
                                            finalSanCopySystem, allsub);

                            // Before selecting ANY, screen out ScLites that are not qualified
                            // Remove this check once the DM resolves their internal wrapper list to CIMOM semantics

                            _trimScLiteIneligible(finalSanCopySystem,
                                    _qualifiedSubsystems);

                            // sets to true, need to add host if source subsystem is CX series, may do something else that tests this variable for additional subsystem change listener
                            boolean arraySelected = true;

                            if (_versionMgr.IsCimomAtLeastVersion(
                                    _wSubsystemObj.getNaviObject(),
                                    "6.18.0")) {
                                if (DataMoverHelper.isSANCopLite(_wSubsystemObj)) {
                                    // not arrays, it is host
                                    arraySelected = false;
                                }
                            }

                            // Hosts are collected only when the context system is not SAN Copy
                            // Lite on CIMOM 6.18.0 or later. Otherwise _qualifiedServers keeps its
                            // earlier value.
                            if (arraySelected) {// array
                                _qualifiedServers = DataMoverHelper
                                        .getSanCopyRelatedServers(
                                                finalSanCopySystem,
                                                _qualifiedSubsystems);
                            }

                        }
                    }
                } else {
                    // For an existing session, the lists are built only when the first source
                    // row's subsystem matches this dialog's. Otherwise both keep their values,
                    // null at first, and the combo gains nothing.
                    if (_strStorageSystem.equals(_selectedSourceJTableModel
                            .getValueAt(0, 1))) {
                        // Determine all subsystems that qualify as compatible
                        INaviObject[] allSubs = DataMoverHelper
                                .getAllSubsystems();
                        // Unlike the new-session path, SAN Copy Lite candidates are not trimmed
                        // here.
                        _qualifiedSubsystems = DataMoverHelper
                                .getPortCompatibleStorageSystems(
                                        finalSanCopySystem, allSubs);

                        boolean arraySelected = true;

                        if (_versionMgr.IsCimomAtLeastVersion(
                                _wSubsystemObj.getNaviObject(),
                                "6.18.0")) {
                            if (DataMoverHelper.isSANCopLite(_wSubsystemObj)) {
                                // not arrays, it is host
                                arraySelected = false;
                            }
                        }
                        // TODO Suspect we need a complete list but it will fail on older targets
                        // Solution is to get the fixed DMF wrapper list handler
                        if (arraySelected) {// array
                            _qualifiedServers = DataMoverHelper
                                    .getSanCopyRelatedServers(
                                            finalSanCopySystem,
                                            _qualifiedSubsystems);
                        }
                    }

                }

                return null;

            }

            // Storage systems are appended before hosts, so hosts always follow them in the combo.
            // After that, the refresh icon and wait cursor are cleared.
            public void done() {
                _addStorageSystemsToComboBox(); // Should be brief

                _addManagedHostsToComboBox();

                // Clear "Refresh" animation
                _mainPanel.jLabelStorageSys.setIcon(null);
                SelectDestinationLUNsDlg.this.setWaitCursor(false);
            }
        };
        // Set before execute so the cursor is busy even if the worker finishes at once. done()
        // clears it.
        setWaitCursor(true);
        worker.execute();

    }// _populateStorageSystemCombo()

    /**
     * A null list adds nothing. If a name lookup fails, an icon with an empty description is still
     * added.
     */
    private void _addStorageSystemsToComboBox() {
        ImageIcon iconSubsysTemplate = _rscMgr
                .getIcon("JNFX_ICON_ARRAY");

        if (_qualifiedSubsystems == null) {
            return;
        }

        Iterator it = _qualifiedSubsystems.iterator();
        while (it.hasNext()) {
            JEV_Subsystem wSubsystemObj = (JEV_Subsystem) it.next();

            String subsystemName = "";
            try {
                subsystemName = wSubsystemObj.Name();
            } catch (Exception e) {
                _coreLogger.error(e.toString(),
                        "SelectDestinationLUNsDlg",
                        "_addStorageSystemsToComboBox()");
            }

            ImageIcon iconSubsystem = new ImageIcon(iconSubsysTemplate
                    .getImage(), subsystemName);

            this._mainPanel.jComboBoxStorageSystem.addItem(iconSubsystem);

        }
    }

    private void _addManagedHostsToComboBox() {
        if (_qualifiedServers != null && _qualifiedServers.size() > 0) {
            ImageIcon iconServerTemplate = _rscMgr
                    .getIcon("JNFX_ICON_HOST_16");

            Iterator it = _qualifiedServers.iterator();
            while (it.hasNext()) {
                JEV_AttachedServer wAttachedServerObj = (JEV_AttachedServer) it
                        .next();

                String attachedServerName = "";
                try {
                    attachedServerName = wAttachedServerObj.ServerName();
                } catch (Exception e) {
                    _coreLogger.error(e.toString(),
                            "SelectDestinationLUNsDlg",
                            "_addManagedHostsToComboBox");
                }

                ImageIcon iconServer = new ImageIcon(iconServerTemplate
                        .getImage(), attachedServerName);

                this._mainPanel.jComboBoxStorageSystem.addItem(iconServer);

            }
        }

    }

    // Check and warn in case of tree Table, if the destination LUNs are not
    // present on the same
    // SP. This check is not required for Expand Session, since the destination
    // LUNs for
    // for the source LUN have already been chosen and not through this dialog.
    public boolean onOk() {
        // Turn the trigger flag off
        this.setChangeEventFlag(false);
        //read the selected destination LUNs from the destSelectedLUNsPanel and push to the sesionLUNpanel
        // this is not required to be done on the ExpandSessionDialog since the destintaion LUNs were all chosen through the MDF dialog
        int rowcount = _mainPanel._destSelectedLUNsTableModel.getRowCount();
        // Closing requires at least one destination row. Returning false keeps the dialog open,
        // and on a new session the tree is updated only after the checks pass.
        if (rowcount > 0) {// validate the destination luns before closing the
            // dialog.
            boolean passed = false;

            if (!bSessionExists)// new session
            {
                // When the launch subsystem is not the source, all destinations must share one
                // default SP. A mismatch blocks closing before any warning check.
                if (!_data.getIsSrcSubsysLaunchedSubsys())// source lun subsys has not been selected, show warning if not all destination luns for storage system is on the same SP
                {
                    if (!_isAllDestStorageOnSameSp())// all destination
                    // storage/server are not on
                    // the same sp
                    {
                        String strTitle = this._strStorageSystem + " - "
                                + _rscMgr
                                        .getString("DM_SELECTDESTLUNS_STR_DIALOG_TITLE");
                        JNfxMessageBox.showErrorMessage(_rscMgr
                                .getString("DM_SELECT_DEST_LUNS_ERR_NOT_ON_SAME_SP"),
                                strTitle);
                        passed = false;
                    }// if (!_isAllDestStorageOnSameSp())
                    else
                        // all destination storage/server are on the same sp
                        {
                        passed = _displayWarningsIfAny(rowcount);
                    }
                } else// source lun subsys has beeen selected, no need to do
                {
                    passed = _displayWarningsIfAny(rowcount);
                }

                if (passed) {
                    this._mainPanel.updateTreeSelectedDest();
                } else {
                    return false;
                }
            }// if (!bSessionExists)
            else {
                // A DMFSessionPropertiesPanel gets the new table without warnings. A panel of any
                // other type gets nothing, yet the dialog still closes.
                if (_sessionPropsPanel instanceof DMFSessionPropertiesPanel) {
                    ((DMFSessionPropertiesPanel) _sessionPropsPanel)
                            .resetDestinationTable(_mainPanel._destSelectedLUNsTableModel);
                } else if (_sessionPropsPanel instanceof CreateSessionFromLUNPanel) {
                    passed = _displayWarningsIfAny(rowcount);

                    if (passed) {

                        ((CreateSessionFromLUNPanel) _sessionPropsPanel)
                                .resetDestinationTable(_mainPanel._destSelectedLUNsTableModel);
                    } else {
                        return false;
                    }
                }

            }
            this._mainPanel.onClose();
            return true;
        }// if(rowcount > 0)
        else// 0 rows in destination table
        {
            String strTitle = this._strStorageSystem + " - "
                    + _rscMgr
                            .getString("DM_SELECTDESTLUNS_STR_DIALOG_TITLE");
            JNfxMessageBox.showErrorMessage(_rscMgr
                    .getString("DM_SELECT_SOURCE_LUN_ERR_NO_DEST_LUN"),
                    strTitle);
            return false;
        }// else

    }// onOk()
    
    /**
     * Show warning messages under the following conditions(the outcome of the conditions are derived only from selecting for expansion or creating a new session)
     * Selecting a destination lun from the same pool or raid group as the source lun
     * Selecting a fully allocated (ALT) destination lun for a source lun of a different type, or one on a different storage system
     * 
     * @param rowcount
     * int - destination lun tables rowcount
     * 
     * @return 
     * boolean - returns true for continue, false for stop
     */
    private boolean _displayWarningsIfAny(int rowcount)
	{
		// Combines all warnings into a single box: first the same pool or RAID group names, then
		// either the version-commit or the fully-allocated text. With no warning, nothing is shown
		// and true is returned.
		boolean passed = true;
		boolean bIsDestAltSession = false;
		boolean bIsDestFullyAllocated = false;
		
		JEV_LU srcLun = null;
		StringBuffer overlappingPoolNamesBuffer = new StringBuffer();
		StringBuffer messageType = new StringBuffer();

		// 1 and 2 are LaunchedFromWizard and LaunchedFromCreateDialog. For any other launch,
		// srcLun stays null.
		if(this._intLaunchedFrom == 1)
			srcLun = (JEV_LU) this._selectedSourceNode.getAssociatedWrapperObj();
		else if(this._intLaunchedFrom == 2)
		{
			srcLun = (JEV_LU) this._selectedSourceJTableModel.getItemData(0);
		}	
		// get the common property of assigned to pool/rgunique ID using the
		// stub-like objects
		String sourcePoolRGId = LunUtility.getPoolOrRgUniqueID(srcLun);
		
		for (int i = 0; i < rowcount; i++) 
		{
			JEV_LU destLun = (JEV_LU) this._mainPanel._destSelectedLUNsTableModel
					.getItemData(i);
			
			//get the common property of assigned to pool/rgunique ID using the stub-like objects
			String destPoolRGId = LunUtility.getPoolOrRgUniqueID(destLun);
			
			
			//Warn if the destination LUN is from the SAME pool/rg as the source LUN
			if(sourcePoolRGId != "" && sourcePoolRGId.equals(destPoolRGId))
			{
				try
				{
					// Each overlapping LUN adds one indented line, e.g. "  LUN_5\n". If Name()
					// fails after the indent is appended, the buffer is still non-empty and the
					// warning still appears.
					overlappingPoolNamesBuffer.append("  ");
					overlappingPoolNamesBuffer.append(destLun.Name());
					overlappingPoolNamesBuffer.append("\n");
				}
				catch (Exception e)
				{
					_coreLogger.exception(e);
				}
			}
			
			// -1 means unknown, from either a null row or a failed lookup, and never matches the
			// ALT type.
			int objTypeDestLUN = -1;
	 
			try
			{
				if(destLun != null)
				objTypeDestLUN = (int) destLun.ObjectType();
			}
			catch (Exception e)
			{
				_coreLogger.exception(e);
				objTypeDestLUN = -1;
			}
			
			
			if(objTypeDestLUN == 296) //is an ALT lun
			{
				int objTypeSourceLUN = -1;
				 
				boolean isSrcSubsysSelected = false;
		
				try
				{
					if(this._intLaunchedFrom == 1) {
						objTypeSourceLUN = (int) ((JEV_LU) this._selectedSourceNode.getAssociatedWrapperObj()).ObjectType();
						isSrcSubsysSelected = this._data.getIsSrcSubsysLaunchedSubsys();
					}
					else if (this._intLaunchedFrom == 2) {
						objTypeSourceLUN = (int) ((JEV_LU)_selectedSourceJTableModel.getItemData(0)).ObjectType();
						isSrcSubsysSelected = true;
					}
				}
				catch (Exception e)
				{
					_coreLogger.exception(e);
					objTypeSourceLUN = -1;
				}
				
				// This is always true for launch 2 and follows the wizard flag for launch 1. For
				// any other launch it stays false, so every ALT destination counts as fully
				// allocated.
				if(isSrcSubsysSelected)
				{
					if(objTypeSourceLUN == 296)
					{
						try
						{
							
							//get the passed subsystem from hastable with this Dest LUN1 WWN
							JEV_Subsystem passedSubsytem = this._mainPanel.getSelectedDestinationLUsHashTable().get(destLun.WWN());
						
							// The table maps a destination WWN to the subsystem it was chosen
							// from. A missing entry is treated the same as a different subsystem.
							if(passedSubsytem != null)
							{
								if (!this._wSubsystemObj.equals(passedSubsytem))
								{
									bIsDestAltSession=true;
								}
							}
							else //there is no match in the hashtable so the assumption must be made that it is mismatched
							{
								bIsDestAltSession=true;
							}
						}
						catch (Exception e)
						{
							_coreLogger.exception(e);
						}
						
						
					}
					else
					{
						//Source LUN was block and the Dest LUN is an ALT - Set the flag for message display
						bIsDestFullyAllocated=true;
					}
					
				}
				else
				{
					//If the source lun subsys has not been chosen and the destination lun is fully allocated(ALT), show warning
					bIsDestFullyAllocated=true;
				}
				
			}
			
		}//for(int i=0; i< rowcount;i++)
		
		if (overlappingPoolNamesBuffer.length() != 0) 	{
			MessageFormat mf = new MessageFormat(_rscMgr
					.getString("DM_CREATE_SESSION_WARNING_SAME_POOL"));
			String msg = mf.format(
					new Object[] { overlappingPoolNamesBuffer.toString() });
			messageType.append(msg);
			messageType.append("\n\n");
		}
		// The version-commit text takes priority over the fully-allocated text when rows set both
		// flags, so at most one of the two is shown.
		if (bIsDestAltSession) {
			messageType.append(_rscMgr
					.getString("DM_CREATE_SESSION_WARNING_VERSION_COMMIT"));
		} else if (bIsDestFullyAllocated) {
			messageType.append(_rscMgr
					.getString("DM_CREATE_SESSION_WARNING_FULLY_ALLOCATED"));
		}

		if (messageType.length() != 0) {
			String strTitle = this._strStorageSystem + " - "
					+ _rscMgr
							.getString("DM_SELECTDESTLUNS_STR_DIALOG_TITLE");
			int iXResult = JNfxMessageBox.showWarningMessage(messageType
					.toString(), strTitle);
			
			// 64: the user declined to continue
			if(iXResult == 64)
				passed = false;
		}
		
		return passed;
		
		
	}//private boolean _displayWarningsIfAny(int rowcount)
    
    
    /**
	 * @return Hashtable
	 *  Hash table of JEV_Subsystem with destination wwn as the key
	 */

	public Hashtable<String, JEV_Subsystem> getSelectedDestinationLUSubsystemHashTable() {
		// Null until onInit has created the panel.
		if (this._mainPanel != null) {
			return this._mainPanel.getSelectedDestinationLUsHashTable();
		} else {
			return null;
		}
	}
	
     /**
     * Checks to see if all the destination LUN's Default Owners are on the same SP 
     * 
     * @return 
     * boolean - returns true if all the destination lun's Default Owner is on the same SP
     */
    private boolean _isAllDestStorageOnSameSp()
    {
        // Compares each row's column 5 with row 0's, so it needs at least one row, which onOk
        // ensures, and a non-null value in row 0. A single row is always true, and the first
        // mismatch returns false.
        boolean bRet = true;

        int wRowCount = this._mainPanel._destSelectedLUNsTableModel.getRowCount();

        // column 5 holds the default owner SP
        String wStrDefaultSpRef0 = ((String)this._mainPanel._destSelectedLUNsTableModel.getValueAt(0, 5));
        
        for (int i=1; i<wRowCount; i++)
        {
            String wStrDefaultSpRefN = ((String)this._mainPanel._destSelectedLUNsTableModel.getValueAt(i, 5));

            if (!wStrDefaultSpRef0.equals(wStrDefaultSpRefN))
                return false;
        }
        
        return bRet;
    }
    
    /**
     * When the subsystem to be matched is a SAN Copy Lite system, removes the
     * candidates that cannot be a destination for a SAN Copy Lite session.
     * @param toBeMatched Subsystem that we are trying to find a match for
     * @param candidateList collection of JEV_Subsystems that should be qualified
     */
    private void _trimScLiteIneligible(JEV_Subsystem toBeMatched, ArrayList candidateList) {
        // Does nothing unless toBeMatched is SAN Copy Lite on CIMOM 6.18.0 or later. In that case
        // ineligible candidates are removed from the caller's list in place, through the iterator
        // so the loop can keep going.
        if (toBeMatched == null || candidateList == null) {
            return;
        }
        
        Iterator iter = candidateList.iterator();
        
        while (iter.hasNext()) {
            JEV_Subsystem clCandidateLiteSubSys = (JEV_Subsystem) iter.next();

            if (_versionMgr.IsCimomAtLeastVersion(toBeMatched.getNaviObject(), "6.18.0") &&
                    DataMoverHelper.isSANCopLite(toBeMatched)) {
                
                if (!_canBeSCLiteDestination(clCandidateLiteSubSys) ) {
                    iter.remove(); 
                }
            }            
        }       
    }
    
    /**
     * This method checks whether the subsystem can be a destination for a SAN Copy Lite session.
     * @param: subsystem
     * @return: Whether or not this subsystem can be a destination for a SAN Copy Lite session.
     */        
    private boolean _canBeSCLiteDestination(JEV_Subsystem clCandSubsys) {        
        // A candidate qualifies only if it is not SAN Copy Lite, is on CIMOM 6.18.0 or later,
        // reports a subsystem type other than 183, and returns a SAN Copy feature. If either
        // lookup throws, the feature stays null or the type is not checked, and the candidate is
        // rejected either way.
        if (DataMoverHelper.isSANCopLite(clCandSubsys)) {
            return false;           
        }            
            
        if (_versionMgr.IsCimomAtLeastVersion(clCandSubsys.getNaviObject(), "6.18.0")) {
            boolean isSCLite = false;
            JNaviSC_SCFeature aJNaviSC_SCFeature = null;
            try {
                // subsystem type 183 is SAN Copy Lite
                isSCLite = clCandSubsys.SubsystemType() == 183L;
                
                aJNaviSC_SCFeature = clCandSubsys.GetSCFeature();              
            } 
            catch (Exception ignore) {
                // Ignored
            }
            
            if (null != aJNaviSC_SCFeature &&
                    !isSCLite) {                
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean onClose() {
        super.onClose();
        // Releases the panel's listeners on every close. onCancel does the same, and onOk calls
        // the panel's onClose before returning true.
        _mainPanel.onClose();
        return true;
    }
    
    @Override
    public void onCancel() {
        super.onCancel();
        _mainPanel.onClose(); // for dealing with any possibly unregistered
        // listeners
    }

    public void onHelp() {

        JNfxHelp theHelpMngr = JNfxHelp.getInstance();

        if (theHelpMngr != null) {
            theHelpMngr.showHelpForComponent(SelectDestinationLUNsDlg.this);
        } else {
            System.err
                    .println("Data Mover - Select Destination LUNs"
                            + " Dialog: "
                            + "Unable to launch Help Manager.");
        }
    }
}// public class SelectDestinationLUNsDlg extends JNfxDialog
