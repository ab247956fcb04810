package com.emc.navisphere.gui.plugins.snapview.cloneview;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.core.tree.DefaultCoreSortedTreeModel;
import com.emc.navisphere.gui.jnfx.framework.FolderLUFilter;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.FolderTreeTableXMLModel;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.JnfxPopulatedTreeModel;
import com.emc.navisphere.gui.plugins.utilities.LUUtility;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.plugins.utilities.folderselection.FolderSelectionPanel;
import com.emc.navisphere.gui.plugins.utilities.folderselection.FolderTreeTablePanel;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanelListener;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_MLU;
import com.emc.navisphere.gui.wrappers.JEV_ThinLU;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArray;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.services.hourglassservice.FxHourGlassService;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.DefaultFocusTraversalPolicy;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * The panel for the add clone dialog.
 * This panel will be used to provide all of the information when a
 * user wishes to add a clone to a Clone View.
 */
public class AddClonePanel extends JNfxPanel
        implements INaviObserver, JNfxSelectionPanelListener {
    private JNfxDialog _parentDialog = null;

    private JNfxResourceManager _rscMgr = null;

    private SubsystemWrapper _passedSubsystem = null;
    private CloneViewWrapper _passedCloneView = null;
    private CloneFeatureWrapper _cloneFeature = null;

    private IFxCoreLogger _logger = null;

    private boolean _bReportedObserverFailure = false;

    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

    /* Panel Elements */
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    Border border1;
    TitledBorder titledBorder1;
    BorderLayout borderLayout3 = new BorderLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    Border border2;
    TitledBorder titledBorder2;
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout5 = new BorderLayout();
    Border border3;
    TitledBorder titledBorder3;
    JPanel jPanel6 = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();
    JPanel jPanel7 = new JPanel();
    Border border4;
    TitledBorder titledBorder4;
    JRadioButton jManual = new JRadioButton();
    JRadioButton jAutomatic = new JRadioButton();
    JPanel jPanel8 = new JPanel();
    Border border5;
    TitledBorder titledBorder5;
    JRadioButton jMedium = new JRadioButton();
    JRadioButton jLow = new JRadioButton();
    JRadioButton jHigh = new JRadioButton();
    ButtonGroup recoveryPolicyGroup = new ButtonGroup();
    ButtonGroup syncRateGroup = new ButtonGroup();
    JPanel jPanel11 = new JPanel();
    JCheckBox jInitialSyncRequired = new JCheckBox();
    JCheckBox jUseProtectedRestore = new JCheckBox();
    GridLayout gridLayout1 = new GridLayout();
    GridLayout gridLayout2 = new GridLayout();
    GridLayout gridLayout3 = new GridLayout();
    JLabel jCloneViewName = new JLabel();
    JLabel jLabel1 = new JLabel();

    /**
     * Selectable panel object
     */
    FolderSelectionPanel _selectablePanel = new FolderSelectionPanel();

    /**
     * Folderized tree panel object
     */
    FolderTreeTablePanel _folderTreeTablePanel = _selectablePanel.getTreeTablePanel();

    /**
     * Maps a virtual array WWN to its host name and is filled once in setObjects.
     */
    Hashtable<String, String> _vasTable = new Hashtable<String, String>();

    LUFilter _luFilter = null;

    private ObserverManager _obsMgr = null;

    /**
     * Keyed by LUN instance name string. The value is the comma-joined storage group names shown
     * in column 2.
     */
    private Hashtable<String, String> _SGNamesMap = new Hashtable<String, String>();

    /**
     * The constructor for the class
     */
    public AddClonePanel(JNfxDialog dialog) {
        super();
        try {

            _parentDialog = dialog;

            FxCoreLogManager fxcLogManager = FxCoreLogManager.getInstance();

            _logger = fxcLogManager.getCoreLogger(this.getClass().getName());

            // The logger is obtained before jbInit so that a failure while building the layout can
            // be logged by the catch below.
            jbInit();
        }
        catch (Exception e) {
            _logger.exception("Exception in dialog construction ", e);
        }
    }

    void jbInit() {
        _rscMgr = new JNfxResourceManager("CloneView");
        border1 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
        titledBorder1 = new TitledBorder(border1, _rscMgr.getString("ADDCLONE_DIALOG_CLONE_INFORMATION"));
        border2 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
        titledBorder2 = new TitledBorder(border2, _rscMgr.getString("ADDCLONE_DIALOG_SELECT_CLONE_LUN"));
        border3 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
        titledBorder3 = new TitledBorder(border3, _rscMgr.getString("ADDCLONE_DIALOG_ADVANCED_PARAMETERS"));
        border4 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
        titledBorder4 = new TitledBorder(border4, _rscMgr.getString("ADDCLONE_DIALOG_RECOVERY_POLICY"));
        border5 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
        titledBorder5 = new TitledBorder(border5, _rscMgr.getString("ADDCLONE_DIALOG_SYNCHRONIZATION_RATE"));
        this.setLayout(borderLayout1);
        jPanel1.setLayout(borderLayout2);
        jPanel3.setBorder(titledBorder1);
        jPanel3.setLayout(borderLayout3);
        jPanel5.setLayout(borderLayout5);
        jPanel5.setBorder(titledBorder3);
        jPanel6.setLayout(borderLayout6);
        jPanel7.setBorder(titledBorder4);
        jPanel7.setLayout(gridLayout1);
        this.setFocusTraversalPolicy(new DefaultFocusTraversalPolicy());
        jManual.setText(_rscMgr.getString("ADDCLONE_DIALOG_MANUAL"));
        // Each mnemonic resource must be non-empty, because charAt(0) throws on an empty string.
        jManual.setMnemonic((_rscMgr.getString("ADDCLONE_DIALOG_MANUAL_MNEMONIC")).charAt(0));
        jManual.addActionListener(new UniversalActionListener());
        // These defaults are also applied again in _initAdvancedParameters.
        jAutomatic.setSelected(true);
        jAutomatic.setText(_rscMgr.getString("ADDCLONE_DIALOG_AUTOMATIC"));
        jAutomatic.setMnemonic((_rscMgr.getString("ADDCLONE_DIALOG_AUTOMATIC_MNEMONIC")).charAt(0));
        jAutomatic.addActionListener(new UniversalActionListener());
        jPanel8.setBorder(titledBorder5);
        jPanel8.setLayout(gridLayout2);
        jMedium.setSelected(true);
        jMedium.setText(_rscMgr.getString("ADDCLONE_DIALOG_MEDIUM"));
        jMedium.setMnemonic((_rscMgr.getString("ADDCLONE_DIALOG_MEDIUM_MNEMONIC")).charAt(0));
        jMedium.addActionListener(new UniversalActionListener());
        jLow.setText(_rscMgr.getString("ADDCLONE_DIALOG_LOW"));
        jLow.setMnemonic((_rscMgr.getString("ADDCLONE_DIALOG_LOW_MNEMONIC")).charAt(0));
        jLow.addActionListener(new UniversalActionListener());
        jHigh.setText(_rscMgr.getString("ADDCLONE_DIALOG_HIGH"));
        jHigh.setMnemonic((_rscMgr.getString("ADDCLONE_DIALOG_HIGH_MNEMONIC")).charAt(0));
        jHigh.addActionListener(new UniversalActionListener());
        this.setPreferredSize(new Dimension(500, 350));
        jInitialSyncRequired.setSelected(true);
        jInitialSyncRequired.setText(_rscMgr.getString("ADDCLONE_DIALOG_INITIAL_SYNC_REQUIRED"));
        jInitialSyncRequired.setMnemonic((_rscMgr.getString("ADDCLONE_DIALOG_INITIAL_SYNC_REQUIRED_MNEMONIC")).charAt(0));
        jInitialSyncRequired.addActionListener(new UniversalActionListener());
        jPanel11.setLayout(gridLayout3);
        jUseProtectedRestore.setMnemonic((_rscMgr.getString("ADDCLONE_DIALOG_USE_PROTECTED_RESTORE_MNEMONIC")).charAt(0));
        jUseProtectedRestore.setText(_rscMgr.getString("ADDCLONE_DIALOG_USE_PROTECTED_RESTORE"));
        jUseProtectedRestore.addActionListener(new UniversalActionListener());
        gridLayout1.setColumns(1);
        gridLayout1.setRows(2);
        gridLayout2.setColumns(1);
        gridLayout2.setRows(3);
        borderLayout6.setVgap(5);
        gridLayout3.setColumns(1);
        gridLayout3.setRows(2);
        jLabel1.setText(_rscMgr.getString("ADDCLONE_DIALOG_CLONEVIEW_NAME"));
        borderLayout2.setHgap(5);
        borderLayout1.setVgap(5);
        this.add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(jCloneViewName, BorderLayout.CENTER);
        jPanel1.add(jLabel1, BorderLayout.WEST);
        this.add(jPanel3, BorderLayout.CENTER);
        jPanel3.add(_selectablePanel, BorderLayout.CENTER);
        _selectablePanel.setPreferredSize(new Dimension(454, 175));
        _selectablePanel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        _selectablePanel.setAvailableTableTitle(_rscMgr.getString("ADDCLONE_DIALOG_SELECT_CLONE_LUN"));
        jPanel3.add(jPanel5, BorderLayout.EAST);
        jPanel5.add(jPanel6, BorderLayout.NORTH);
        jPanel6.add(jPanel7, BorderLayout.CENTER);
        jPanel7.add(jAutomatic, null);
        jPanel7.add(jManual, null);
        jPanel6.add(jPanel8, BorderLayout.SOUTH);
        jPanel8.add(jHigh, null);
        jPanel8.add(jMedium, null);
        jPanel8.add(jLow, null);
        jPanel6.add(jPanel11, BorderLayout.NORTH);
        jPanel11.add(jInitialSyncRequired, null);
        jPanel11.add(jUseProtectedRestore, null);
        // The button groups keep each set of radio buttons mutually exclusive, which
        // _getSyncDelayType relies on.
        recoveryPolicyGroup.add(jAutomatic);
        recoveryPolicyGroup.add(jManual);
        syncRateGroup.add(jHigh);
        syncRateGroup.add(jMedium);
        syncRateGroup.add(jLow);
    }

    /**
     * Called when dialog is closing
     */
    public boolean onClose() {
        // Observers are removed before the lists are cleared so that a late create event cannot
        // put a LUN back into a list that is being emptied.
        _deregisterAllObservers();

        //Cleanup the selectable panel
        if (_selectablePanel != null) {
            _selectablePanel.onClose();
        }
        //clean up the LUN list
        _clearLUNList();
        _clearSGNamesMap();
        if (_vasTable != null) {
            _vasTable.clear();
        }
        return true;
    }

    /**
     * Set the subsystem and clone view that has been passed the panel
     */
    public void setObjects(SubsystemWrapper subsystem,
                           CloneViewWrapper cloneView,
                           CloneFeatureWrapper cloneFeature) {
        // subsystem, cloneView and cloneFeature must be non-null; all three are used below and by
        // the list and observer setup.
        CIMObject subsystemCIMObj = subsystem.getCIMObject();

        SubsystemFeatureCacheManager sfcm = SubsystemFeatureCacheManager.getInstance();

        INaviObject navFolderFeatObj =
                sfcm.getSubsystemFeatureByName(subsystemCIMObj, "Navi_FolderConfigFeature");

        // The filter is created before setObjectsWire because the selection panel is wired to it, and
        // gets its columns first, since the tree table may paint it as soon as it is wired.
        _luFilter = new LUFilter();
        _initLUNList();

        // ignore navi_folderfeature not found
        if (navFolderFeatObj == null) {
            _selectablePanel.setObjectsWire(subsystemCIMObj, null, _luFilter);
        }
        else {
            try {
                // construct tree model
                JnfxPopulatedTreeModel inputModel =
                        new FolderTreeTableXMLModel(subsystemCIMObj).getPopulatedModel();

                DefaultCoreSortedTreeModel sstm = new DefaultCoreSortedTreeModel(inputModel);

                _selectablePanel.setObjectsWire(subsystemCIMObj, sstm, _luFilter);

                // folder leaf check box should be enabled after setting model
                _selectablePanel.setDefaultFilterEnabled(true);
            }
            catch (Exception e) {
                _logger.exception(e);
            }
        }

        // These must be set before _populateLUNList and _registerCloneViewObservers, which read
        // them.
        _passedSubsystem = subsystem;
        _passedCloneView = cloneView;
        _cloneFeature = cloneFeature;

        //populate the Virtual Server table
        INaviObject virtualArrayFeatureObject = sfcm.getSubsystemFeatureByName
                (subsystemCIMObj, "EV_VirtualArrayFeature");

        JEV_VirtualArray[] virtualServers =
                JEV_VirtualArrayFeatureFactory.Create(virtualArrayFeatureObject)
                        .EV_HasVirtualArray(new String[]{"WWName", "Name"});

        // _vasTable is filled before _populateLUNList runs, because _getSGNames looks up host
        // names in it while the candidate list is built.
        for (int i = 0; i < virtualServers.length; i++) {
            try {
                String WWName = virtualServers[i].WWName();
                String hostName = virtualServers[i].Name();

                // Hashtable rejects null keys and values, so a virtual array with a null WWName or
                // Name throws here. The empty catch then skips it. A repeated WWName overwrites
                // the earlier host name.
                _vasTable.put(WWName, hostName);
            }
            catch (Exception e) {
            }
        }

        //fire up the observer
        _populateLUNList();
        // Registered after the initial list is built. Each call creates a new ObserverManager, and
        // the new one replaces the old in _obsMgr.
        _registerCloneViewObservers();
    }

    /**
     * Initialize all controls in the dialog
     */
    public void initializeControls() {
        // Requires setObjects to have run first, because it uses the clone view, the filter and
        // the clone feature. applyChanges calls it again after each add.
        _initCloneViewName();
        _initLUNList();

        // populate data for filter
        _selectablePanel.populateData();

        //TODO: Fix hard coded value if possible by creating a function
        //      in the folder selection panel
        _folderTreeTablePanel.getTreeTable().setColWidth(0, 160);
        _selectablePanel.setPanelSelectionListener(this);

        _initAdvancedParameters();
    }

    /**
     * Initialize the Clone View name by setting it in the GUI
     */
    private void _initCloneViewName() {
        jCloneViewName.setText(_passedCloneView.GetCloneViewName());
    }

    private void _initAdvancedParameters() {
        jInitialSyncRequired.setSelected(true);
        jUseProtectedRestore.setSelected(false);
        // The checkbox is enabled only when the feature both supports protected restores and has
        // them turned on. It always starts unchecked.
        if (_cloneFeature.GetProtectedRestoresSupported() &&
                _cloneFeature.GetUseProtectedRestores()) {
            jUseProtectedRestore.setEnabled(true);
        }
        else {
            jUseProtectedRestore.setEnabled(false);
        }
        jAutomatic.setSelected(true);
        jMedium.setSelected(true);
    }

    /**
     * Interface method that is called by the object observed to
     * allow the receiver to update it's state based on changes in
     * the object observed
     */
    public void update(INaviObject subject, INaviObject arg,
                       CIMObserverProperty changeProperty) {
        // 1 = modified, 5 = created, 6 = deleted (as registered in _registerCloneViewObservers)
        if (changeProperty.getType() == 1) {
            // Type 1 is registered only for the clone view name property.
            _initCloneViewName();
        }
        else if (changeProperty.getType() == 5) {
            _observerAddLUN(arg);
        }
        else if (changeProperty.getType() == 6) {
            _observerRemoveLUN(arg);
        }
    }

    void _observerAddLUN(INaviObject object) {
        LunWrapper lunW = new LunWrapper(object);

        // Unlike _populateLUNList, which takes its candidates from CloneViewUtility, a newly
        // created LUN is accepted only if its capacity equals the source size exactly.
        long sourceLunSize = _passedCloneView.GetSourceLUSize();

        if ((lunW.getCapacity() == sourceLunSize) &&
                (false == lunW.IsExpanding()) &&
                (false == lunW.IsTransitioning())) {

            // Vector.add does not check for an existing entry, so a create event for a LUN already
            // listed adds it a second time.
            _luFilter.getFilteredObjects().add(object);

            // cache storage group names
            _SGNamesMap.put(object.getInstanceName().toString(), _getSGNames(object));

            _selectablePanel.updateFilterModel();
        }
    }

    void _observerRemoveLUN(INaviObject object) {
        LunWrapper lunW = new LunWrapper(object);
        Vector model = _luFilter.getFilteredObjects();

        // The size is read once, which only holds because the loop breaks right after removing an
        // element. LUNs are matched by instance name, not by object identity.
        for (int i = 0, size = model.size(); i < size; i++) {
            INaviObject itemInfo = (INaviObject) model.elementAt(i);

            if (lunW.getCIMObject().getInstanceName().
                    equals(itemInfo.getInstanceName())) {
                model.removeElementAt(i);
                _SGNamesMap.remove(itemInfo.getInstanceName().toString());
                _selectablePanel.updateFilterModel();
                break;
            }
        }
    }

    /**
     * Initialize the column headers of the candidate LUN list
     */
    private void _initLUNList() {
        String nameHeader = _rscMgr.getString("ADDCLONE_DIALOG_LUN_TABLE_NAME");
        String idHeader = _rscMgr.getString("ADDCLONE_DIALOG_LUN_TABLE_ID");
        String capacityHeader = _rscMgr.getString("ADDCLONE_DIALOG_LUN_TABLE_CAPACITY");
        String driveTypeHeader =
                _rscMgr.getString("ADDCLONE_DIALOG_LUN_TABLE_DRIVETYPE");
        String storageGroupHeader =
                _rscMgr.getString("ADDCLONE_DIALOG_LUN_TABLE_STORAGE_GROUP");

        // Storage group is column index 2 here, and LUFilter.getValueAt serves index 2 from
        // _SGNamesMap. Reordering these headers needs the same change there.
        String[] columnNames = new String[]{nameHeader,
                                            idHeader, storageGroupHeader, capacityHeader,
                                            driveTypeHeader};

        _selectablePanel.setHeader(columnNames);
        _selectablePanel.setPreferredSize(new Dimension(454, 175));

        _luFilter.setDisplayColumns(columnNames);
    }

    /**
     * Populates the list of candidate clone LUNs
     */
    private void _populateLUNList() {
        // For left filter list
        String[] names = new String[]{};

        // The tiers are checked newest first because each test is "at least"; the first match is
        // the highest supported version. The lists differ, including the case of the expanding and
        // transitioning names, so each tier is kept as a whole list.
        if (_versionManager.IsCimomAtLeastVersion(_cloneFeature.getCIMObject(), "7.32.0")) {
            names = new String[]{"Name", "LUNNumber", "Capacity", "WWN", "UserVAWWNs",
                                 "IsExpanding", "IsTransitioning", "ObjectType", "DriveType",
                                 "DriveTypeList", "LUNumber", "DriverNameList", "IsMigrating",
                                 "OpsType", "OpsState", "SnapCount", "SnapLunCount", "LUType"};
        }
        else if (_versionManager.IsCimomAtLeastVersion(_cloneFeature.getCIMObject(), "6.5.0")) {
            names = new String[]{"Name", "LUNNumber", "Capacity", "WWN", "UserVAWWNs",
                                 "isExpanding", "isTransitioning", "ObjectType", "DriveType",
                                 "DriveTypeList", "LUNumber", "DriverNameList", "IsMigrating",
                                 "OpsType", "OpsState"};
        }
        else if (_versionManager.IsCimomAtLeastVersion(_cloneFeature.getCIMObject(), "6.4.0")) {
            names = new String[]{"Name", "LUNNumber", "Capacity", "WWN", "UserVAWWNs",
                                 "isExpanding", "isTransitioning", "ObjectType", "DriveType",
                                 "LUNumber", "DriverNameList"};
        }
        else {
            names = new String[]{"Name", "LUNNumber", "Capacity", "WWN", "UserVAWWNs",
                                 "isExpanding", "isTransitioning", "ObjectType", "DriverNameList"};
        }

        // A null result leaves the candidate list empty.
        ArrayList candidateLUNs =
                CloneViewUtility.GetCandidateCloneLUNs(_passedSubsystem,
                        _cloneFeature,
                        _passedCloneView,
                        names);

        if (candidateLUNs != null) {
            // Add properties to table
            for (int entry = 0; entry < candidateLUNs.size(); entry++) {
                // A LUN that is both expanding and transitioning logs both reasons below.
                if ((false == ((LunWrapper) candidateLUNs.get(entry)).IsExpanding()) &&
                        (false == ((LunWrapper) candidateLUNs.get(entry)).IsTransitioning())) {

                    _luFilter.getFilteredObjects().add
                            (((LunWrapper) candidateLUNs.get(entry)).getCIMObject());

                    // cache storage group names
                    _SGNamesMap.put((((LunWrapper) candidateLUNs.get(entry)).getCIMObject().getInstanceName()).toString(),
                            _getSGNames(((LunWrapper) candidateLUNs.get(entry)).getCIMObject()));

                }
                else {
                    if (((LunWrapper) candidateLUNs.get(entry)).IsExpanding()) {
                        _logger.warning(" Rejecting " +
                                ((LunWrapper) candidateLUNs.get(entry)).getName() +
                                " because it is expanding ");
                    }
                    if (((LunWrapper) candidateLUNs.get(entry)).IsTransitioning()) {
                        _logger.warning(" Rejecting " +
                                ((LunWrapper) candidateLUNs.get(entry)).getName() +
                                " because it is transitioning ");
                    }
                }
            }
        }
    }

    /**
     * Clears the list of luns for this dialog
     */
    private void _clearLUNList() {
        // The null guard covers onClose running before setObjects has created the filter.
        if (_luFilter != null) {
            _luFilter.getFilteredObjects().removeAllElements();
        }
    }

    /**
     * Clears the map of SG name for this dialog
     */
    private void _clearSGNamesMap() {
        if (_SGNamesMap != null) {
            _SGNamesMap.clear();
        }
    }

    /**
     * Validate data in the controls before adding the clone
     *
     * @return true if the data was successfully validated
     */

    private boolean _validateData(boolean deconfigFlag) {
        boolean success = true;

        // Equality with the maximum blocks only interactive calls; when deconfigFlag is true this
        // check is skipped.
        if ((_cloneFeature.GetMaxClonesPerView()) ==
                (_passedCloneView.GetCloneCount())) {
            if (false == deconfigFlag) {
                success = false;
                JNfxMessageBox.showErrorMessage
                        (_rscMgr.getString("ADDCLONE_ERROR_MAX_CLONES_PRESENT"),
                                _rscMgr.getString("ADDCLONE_DIALOG"));

                _logger.error("Max clones already present");

                return success;
            }
        }

        if (!_isLunSelected()) {
            success = false;
            if (false == deconfigFlag) {
                JNfxMessageBox.showErrorMessage
                        (_rscMgr.getString("ADDCLONE_ERROR_INVALID_LUN"),
                                _rscMgr.getString("ADDCLONE_DIALOG"));
            }
        }

        /* If the drive type of the source lun is FC (Fibre Channel)
         * and the clone lun is not FC then warn the user
         */

        LunWrapper srcLun = _passedCloneView.GetSourceLUN();

        LunWrapper cloneLun = _getSelectedLUN();

        if (false == deconfigFlag) {
            String fibreChannel = _rscMgr.getString("DISK_STR_DRIVE_TYPE_FIBRE_CHANNEL");

            StringBuffer errMsg = new StringBuffer();

            String sourceDriveType = LUUtility.getCacheLUDriveTypeAsString(srcLun.getNaviObject());

            // With no LUN selected, success is already false from the check above, so this returns
            // failure without the drive-type comparison.
            if (cloneLun == null) {
                return success;
            }
            String secondDriveType = LUUtility.getCacheLUDriveTypeAsString(cloneLun.getNaviObject());

            // The comparison uses substring matches on localized drive type text, so both strings
            // must come from the same resource set.
            if (sourceDriveType.contains(fibreChannel) &&
                    (!secondDriveType.contains(fibreChannel))) {
                String warning = _rscMgr.getString("CONFIG_STR_WARNING_FC_ATA");
                String dialogName = _rscMgr.getString("ADDCLONE_DIALOG");

                int buttonChoice = JNfxMessageBox.showWarningMessage(warning, dialogName);

                // 64 = No
                if (buttonChoice == 64) {
                    // No cancels at once, and no other warning is shown.
                    return false;
                }
            }
        }

        if (jUseProtectedRestore.isSelected()) {
            if (false == _cloneFeature.GetUseProtectedRestores()) {
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("ADDCLONE_ERROR_USE_PROTECTED_RESTORE_OFF"),
                        _rscMgr.getString("ADDCLONE_DIALOG"));
                jUseProtectedRestore.requestFocus();
                return false;
            }
        }

        // Same-pool and thin-LUN warnings are gathered into one box, so the user answers once for
        // all of them.
        StringBuffer warning = new StringBuffer();

        // Check if the source LUN and the clone LUN belong to the same RAID group/pool.
        if (srcLun != null && cloneLun != null) {
            String srcPlaceHolder = _getPoolName(srcLun.getNaviObject());
            String destPlaceHolder = _getPoolName(cloneLun.getNaviObject());
            if ((srcPlaceHolder != "") && srcPlaceHolder.equals(destPlaceHolder)) {
                warning.append(_rscMgr.getString("ADDCLONE_WARNING_SAME_POOL"));
                warning.append("\r\n\r\n");
            }
        }

        // Single selection is set in jbInit, so element 0 is the chosen clone LUN.
        Vector v = _selectablePanel.getSelectedItems();
        // Check if the LUN being used as a clone is a thin LUN.
        if (v.elementAt(0) != null) {
            JEV_LU destLun = JEV_LUFactory.Create((INaviObject) v.elementAt(0));
            if (destLun instanceof JEV_ThinLU) {
                // Is the Source LUN also a thin LUN?
                JEV_LU sourLun = JEV_LUFactory.Create(srcLun.getCIMObject());
                if (sourLun instanceof JEV_ThinLU) {
                    // Thin destination, thin source
                    warning.append(_rscMgr.getString("ADDCLONE_WARNING_THIN_DEST_LUN_THIN_SOUR"));
                }
                else {
                    // Thin destination, traditional source
                    warning.append(_rscMgr.getString("ADDCLONE_WARNING_THIN_DEST_LUN_TRAD_SOUR"));
                }
            }
        }

        // Check for whether any warnings need to be shown to the user.
        if (warning.length() != 0) {
            int buttonChoice = JNfxMessageBox.showWarningMessage(warning.toString(),
                    _rscMgr.getString("ADDCLONE_DIALOG"));
            // Only No (64) cancels. Any other answer keeps the current value of success.
            if (buttonChoice == 64) {
                success = false;
            }
        }

        return success;
    }

    /**
     * Checks if the selected LUN is migrating and if it is, displays a warning to the user.
     *
     * @return if the user has selected a migrating LUN.
     */
    private boolean _isSelectedLUNMigrating() {
        boolean isMigrating = false;

        LunWrapper lun = _getSelectedLUN();

        try {
            // An exception is logged and treated as not migrating.
            if (_cloneFeature.isLUNMigrating(lun.getCIMObject())) {
                isMigrating = true;
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("ADDCLONE_ERROR_LUN_MIGRATING_LARGER"),
                        _rscMgr.getString("ADDCLONE_DIALOG"));
            }
        }
        catch (Exception e) {
            _logger.exception(e);
        }

        return isMigrating;
    }

    /**
     * Handles a check to find out if the selected LUN is migrating or expanding.
     *
     * @return if the LUN is Migrating or Expanding.
     */

    private boolean _isSelectedLUNMigratingOrExpanding() {
        LunWrapper lun = _getSelectedLUN();
        return _cloneFeature.handleIsLUNMigratingOrExpanding(lun, _rscMgr.getString("ADDCLONE_DIALOG"));
    }

    /**
     * Returns whether or not a Lun is selected in the dialog
     */
    private boolean _isLunSelected() {
        boolean success = true;
        if (_getSelectedLUN() == null) {
            success = false;
        }
        return success;
    }

    /**
     * Gets the selected LUN from the luns table
     *
     * @return The LUN last selected from the table (null if no selection)
     */
    private LunWrapper _getSelectedLUN() {
        //Retrieve the selected LUN
        LunWrapper lun = null;
        // Null means no selection. An empty vector would throw at elementAt(0). In
        // single-selection mode, element 0 is the only selected item.
        Vector objects = _selectablePanel.getSelectedItems();
        if (objects != null) {
            INaviObject object = (INaviObject) objects.elementAt(0);
            lun = new LunWrapper(object);
            if (lun == null)
                _logger.error("Unable to get lun info out of table _getSelectedLUN()");
        }

        return lun;
    }

    /**
     * Gets the sync delay type selected by the user
     *
     * @return The sync delay type selected by the user (0 = high, 1 = medium, 2 = low)
     */
    private int _getSyncDelayType() {
        // Defaults to medium when no rate is selected, after the error is shown.
        int syncDelayType = 1;
        if (jHigh.isSelected()) {
            syncDelayType = 0;
        }
        else if (jMedium.isSelected()) {
            syncDelayType = 1;
        }
        else if (jLow.isSelected()) {
            syncDelayType = 2;
        }
        else {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("ADDCLONE_ERROR_NO_SYNC_DELAY_TYPE_SELECTED"),
                    _rscMgr.getString("ADDCLONE_DIALOG"));
            _logger.error("No Sync Delay Type was selected");
        }
        return syncDelayType;
    }

    /**
     * Validates the selection, asks for confirmation and adds the clone
     *
     * @return True if the clone was added
     */
    public boolean applyChanges() {
        boolean success = false;

        try {
            FxHourGlassService.setWaitCursor(true);
            // The order matters: validation first, then the migrating or expanding check, then
            // confirmation. Each step can stop the add before the array is changed.
            if (!_validateData(false)) {
                return success;
            }

            if (_isSelectedLUNMigratingOrExpanding()) {
                return success;
            }
            if (!_cfmAddCloneOperation(_getAddCloneCfmStr(), true))
                return success;

            // The refresh below runs whether or not the add succeeded. It only stops when a check
            // or the confirmation returned early.
            if (_addClone())
                success = true;

            //Refresh cloneview properties
            _cloneFeature.refreshProperties(null);
            // Refreshing the clone view updates the clone count that _validateData compares with
            // the per-view maximum on the next apply.
            _passedCloneView.refreshProperties(null);
            _clearLUNList();
            // Both caches are emptied before the rebuild, so LUNs that are no longer candidates
            // leave no rows or storage group entries behind.
            _clearSGNamesMap();
            _populateLUNList();
            _selectablePanel.updateFilterModel();
            // Resets the checkboxes and radio buttons to their defaults after every completed
            // apply.
            initializeControls();
        }
        finally {
            FxHourGlassService.setWaitCursor(false);
        }

        return success;
    }

    private boolean _noChangesMade() {
        boolean noChanges = true;
        LunWrapper selectedLUN = _getSelectedLUN();
        if (selectedLUN != null)
            noChanges = false;
        return noChanges;
    }

    /**
     * Creates the string that will be displayed on the confirmation dialog
     *
     * @return the phrase to be presented for confirmation
     */
    private String _getAddCloneCfmStr() {
        String cloneViewName = _passedCloneView.GetCloneViewName();
        String lunName = _getSelectedLUN().getName();
        String subsystemName = _passedSubsystem.GetName();
        // The LUN name fills both {0} and {3} of the confirmation pattern.
        String answerLuID = lunName;
        MessageFormat mf = new MessageFormat(_rscMgr.getString("ADDCLONE_CONFIRMATION"));

        String message = mf.format(new Object[]{lunName, cloneViewName, subsystemName,
                                                answerLuID});

        // A skipped initial sync adds its warning to the confirmation text, and
        // _cfmAddCloneOperation then shows a warning box instead of a confirmation box.
        if (!jInitialSyncRequired.isSelected()) {
            message += "\r\n\r\n" + _rscMgr.getString("CONFIG_STR_WARNING_SKIP_INIT_SYNC");
        }

        return message;
    }

    /**
     * Confirmation of whether or not you want to add the clone,
     * displays a message box asking the user for confirmation
     *
     * @param message:   The message to display on the message box
     * @param isReplace: If you are doing a replace operation or not
     * @return confirmed: Whether or not the operation should proceed
     */
    private boolean _cfmAddCloneOperation(String message, boolean isReplace) {

        boolean confirmed = false;

        String dialogname = _rscMgr.getString("ADDCLONE_DIALOG");

        int result;
        if (jInitialSyncRequired.isSelected()) {
            result = JNfxMessageBox.showConfirmationMessage(message, dialogname);
        }
        else {
            // Skipping the initial sync is confirmed through a warning box
            result = JNfxMessageBox.showWarningMessage(message, dialogname);
        }
        // 16 = Yes
        if (result == 16) {
            // Any answer other than Yes, including closing the box, is treated as declined.
            confirmed = true;
        }
        return confirmed;
    }

    /**
     * Do the Add operation for the selected LUN.
     *
     * @return true if the add was successful
     */
    private boolean _addClone() {
        String reportHostName = null;
        // Exactly one clone LUN is added per call, identified by its WWN.
        String[] wwns = new String[1];
        wwns[0] = _getSelectedLUN().getWWN();
        int syncDelayType = _getSyncDelayType();

        // Recovery policy set to manual
        int recoveryPolicy = 0;
        int useProtectedRestore = 0;
        boolean protectedRestoreChecked = jUseProtectedRestore.isSelected();
        if (protectedRestoreChecked) {
            useProtectedRestore = 1;
        }
        // select automatic if applicable
        if (jAutomatic.isSelected())
            recoveryPolicy = 1;

        // Add a clone and track result
        int skipInitialSync = 0;
        // This is the inverse of the checkbox: unchecked sends 1.
        if (!jInitialSyncRequired.isSelected()) {
            skipInitialSync = 1;
        }

        //Track the result of the operation and show appropriate message
        boolean removedSuccessfully = JNfxMessageBox.showErrorMessage
                (_passedCloneView.AddClone(1,
                        wwns,
                        recoveryPolicy,
                        skipInitialSync,
                        syncDelayType,
                        0L,
                        useProtectedRestore,
                        0),
                        _rscMgr.getString("ADDCLONE_DIALOG"));

        JNfxMessageHelper.postActionMessage(null);
        // Reports the boolean that the message box returned for the AddClone result.
        return removedSuccessfully;
    }

    /**
     * register the CloneView observer
     */
    private void _registerCloneViewObservers() {
        //Create the observer manager
        _obsMgr = new ObserverManager();

        //Create the batch observer request
        BatchObserverRequest batchObserverRequest = new BatchObserverRequest();

        //Add the observer requests to the batch
        if (null != _passedSubsystem) {
            // Only the clone view name is watched on the clone view; update() handles these type 1
            // events by refreshing the label.
            INaviProperty[] props = ObserverRequest.getProperties(_rscMgr.getString("CloneViewName"));

            ObserverRequest obsReq = new ObserverRequest(_passedCloneView.getInstanceName(),
                    props,
                    this,
                    1,
                    _obsMgr);

            batchObserverRequest.addRequest(obsReq);

            // Creation and deletion need separate requests for each LUN class, matching the type 5
            // and 6 branches in update().
            obsReq = new ObserverRequest(_cloneFeature.getInstanceName(),
                    "EV_LUN",
                    this,
                    5,
                    _obsMgr);

            batchObserverRequest.addRequest(obsReq);

            obsReq = new ObserverRequest(_cloneFeature.getInstanceName(),
                    "EV_LUN",
                    this,
                    6,
                    _obsMgr);

            batchObserverRequest.addRequest(obsReq);

            // Older arrays report only EV_LUN; from 6.5.0 concrete and thin LUNs are watched too,
            // and from 6.30.0 EV_DLU as well.
            if (_versionManager.IsCimomAtLeastVersion
                    (_passedSubsystem.getCIMObject(), "6.5.0")) {
                obsReq = new ObserverRequest(_cloneFeature.getInstanceName(),
                        "EV_ConcreteLU",
                        this,
                        5,
                        _obsMgr);

                batchObserverRequest.addRequest(obsReq);

                obsReq = new ObserverRequest(_cloneFeature.getInstanceName(),
                        "EV_ConcreteLU",
                        this,
                        6,
                        _obsMgr);

                batchObserverRequest.addRequest(obsReq);

                obsReq = new ObserverRequest(_cloneFeature.getInstanceName(),
                        "EV_ThinLU",
                        this,
                        5,
                        _obsMgr);

                batchObserverRequest.addRequest(obsReq);

                obsReq = new ObserverRequest(_cloneFeature.getInstanceName(),
                        "EV_ThinLU",
                        this,
                        6,
                        _obsMgr);
                batchObserverRequest.addRequest(obsReq);
            }

            if (_versionManager.IsCimomAtLeastVersion
                    (_passedSubsystem.getCIMObject(), "6.30.0")) {
                obsReq = new ObserverRequest(_cloneFeature.getInstanceName(),
                        "EV_DLU",
                        this,
                        5,
                        _obsMgr);

                batchObserverRequest.addRequest(obsReq);

                obsReq = new ObserverRequest(_cloneFeature.getInstanceName(),
                        "EV_DLU",
                        this,
                        6,
                        _obsMgr);

                batchObserverRequest.addRequest(obsReq);
            }

            //Send the request
            batchObserverRequest.sendInBackground();
        }
    }

    private String _getSGNames(INaviObject lunObject) {
        StringBuffer buffer = new StringBuffer();

        JEV_LU lu = JEV_LUFactory.Create(lunObject);

        // If UserVAWWNs cannot be read, or returns null or an empty array, the result is an empty
        // string.
        String[] virtualArrayWWNs = null;
        try {
            virtualArrayWWNs = lu.UserVAWWNs();
        }
        catch (Exception e) {
        }

        if ((virtualArrayWWNs != null) && (virtualArrayWWNs.length >= 1)) {
            for (int i = 0; i < virtualArrayWWNs.length; i++) {
                String arrayWWN = virtualArrayWWNs[i];

                if (i != 0) {
                    buffer.append(",");
                }
                // Gives comma-separated host names in WWN order. For example, WWNs A and B mapped
                // to hostA and hostB give "hostA,hostB". A WWN missing from _vasTable appends an
                // empty name.
                String hostName = _vasTable.get(arrayWWN);
                buffer.append(hostName != null ? hostName : "");
            }
        }

        return buffer.toString();
    }

    /**
     * deregister observers
     */
    private void _deregisterAllObservers() {
        // Null until setObjects has registered observers. This also empties the candidate list, so
        // onClose clears it twice.
        if (_obsMgr != null) {
            _obsMgr.deregisterAllObservers();
        }
        _clearLUNList();
    }

    /**
     * add a wrapper around filter in order to modify
     * targetColumnValue function
     */
    public class LUFilter extends FolderLUFilter {
        public LUFilter() {
            super();
        }

        public boolean pass(Object value) {

            boolean bretval = true;
            // get the lun object
            INaviObject naviObject = getNaviObject(value);
            Object lunObject = null;

            // check if value is a snapview node
            if (naviObject.getInstanceName().getClassName().
                    compareToIgnoreCase("NaviSnap_SnapViewFeature") == 0) {
                return false;

            }

            //check if vnx snapshot service node is selected
            else if (naviObject.getInstanceName().getClassName().
                    compareToIgnoreCase("EMC_UEM_AdvancedSnapsBLService") == 0) {
                JNfxResourceManager rsc = new JNfxResourceManager("SnapViewNodes");
                // Matched by display text against the resource string, so a change to that
                // resource changes which folder is hidden.
                if (value.toString().trim().equals(rsc.getString("VNXSNAPSHOT_SNAPSHOT_CONSISTENCY_GROUP_NODE_FOLDER"))) {
                    return false;
                }

            }

            // only lun objects should pass in the value
            lunObject = JEV_LUFactory.Create(naviObject);

            // Nodes that are not LUNs, such as folders, always pass so the tree keeps its
            // structure. LUNs pass only when they are in the candidate list.
            if (lunObject == null)
                return true;

            // contains uses equals, so the candidate list must hold the same kind of object that
            // getNaviObject returns for a row.
            return _filteredObjects.contains(naviObject);
        }

        @Override
        public Object getValueAt(Object object, int columnIndex) {

            if (2 == columnIndex) {
                INaviObject naviObject = getNaviObject(object);

                JEV_LU lunObject = JEV_LUFactory.Create(naviObject);

                if (lunObject != null) {

                    // Returns null for a LUN with no cached entry.
                    return _SGNamesMap.get(naviObject.getInstanceName().toString());
                }
                else {
                    // Rows that are not LUNs show an empty storage group cell.
                    return "";
                }
            }

            else {
                return super.getValueAt(object, columnIndex);
            }
        }
    }

    /**
     * private class used to hold reference to a lun and change property
     */
    private class LunItemInfo {
        private LunWrapper _lun;
        private CIMObserverProperty _changeProperty;

        /**
         * Create a new LunItemInfo object for the given lun
         *
         * @param lun
         */
        LunItemInfo(LunWrapper lun) {
            _lun = lun;
            _changeProperty = null;
        }

        /**
         * Get the change property
         *
         * @return the change property
         */
        public CIMObserverProperty getChangeProperty() {
            return _changeProperty;
        }

        /**
         * Set the change property
         *
         * @param changeProperty
         */
        public void setChangeProperty(CIMObserverProperty changeProperty) {
            _changeProperty = changeProperty;
        }

    }

    /**
     * Universal actionPerformed implementation for all sorts on events from
     * buttons and checkboxes
     */
    private class UniversalActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {

        }
    }

    /**
     * Pass in change type in order to conditionally allow change event.
     */
    public boolean firePreChange(int nChangeType) {
        // Every change is allowed.
        return true;
    }

    /**
     * Called by the FolderSelectionPanel on change events
     */
    public void fireChange() {
        /* enable apply button for this dialog */
        _parentDialog.setModifiedFlag(true);
    }

    /**
     * Figure out the current pool name of a LUN.
     *
     * @param lun The LUN that needs the current pool name.
     * @return The pool name of the LUN passed in
     */
    private String _getPoolName(INaviObject lun) {
        JEV_LU lunObject = JEV_LUFactory.Create(lun);

        // Stays -1 unless an EV_LUN reports a RAIDGroupID; -1 means "not in a RAID group".
        int raidGroupID = -1;
        String poolName = "";

        try {
            // object types 296 and 312 are pool (thin) LUNs
            if ((lunObject.ObjectType() == 296L) ||
                    (lunObject.ObjectType() == 312L)) {
                // The cast assumes the factory returns a JEV_MLU for these object types. A failure
                // is caught below and leaves poolName empty.
                JNaviProvision_ThinPool thinPools[] = ((JEV_MLU) lunObject).
                        NaviProvision_ThinPoolHasMLUs(new String[]{"niceName"});
                if (null != thinPools) {
                    if (thinPools.length > 0) {
                        if (thinPools[0] != null) {
                            poolName = thinPools[0].niceName();
                        }
                    }
                }
            }
            else if (lunObject.getInstanceName().getClassName().equals("EV_LUN")) {
                INaviValue rgid = LunUtility.getPropertyValue(lunObject.getNaviObject(),
                        "RAIDGroupID");
                if (null != rgid) {
                    raidGroupID = rgid.getAsInt();
                }
            }
        }
        catch (Exception e) {
            _logger.exception("Exception in getting LUN's pool ", e);
        }

        // LUNs in a RAID group report the RAID group as their pool
        if (raidGroupID >= 0) {
            // For example, RAIDGroupID 5 gives the RAID_GROUP resource text followed by " 5".
            StringBuffer rgName = new StringBuffer();
            rgName.append(_rscMgr.getString("RAID_GROUP"));
            rgName.append(" ");
            rgName.append(Integer.toString(raidGroupID));
            return rgName.toString();
        }

        // A null niceName is returned as an empty string.
        if (poolName == null)
            return "";

        return poolName;
    }

}
