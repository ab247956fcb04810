/*
 * Lists the RAID groups and pools of the storage system chosen earlier in the wizard in a
 * single-selection table, then hands the chosen object to later pages through the shared wizard
 * data. On each forward visit, updateDisplay rebuilds the columns in _initializeTable and the rows
 * in _populateTable, which also cache the RAID group and thin feature wrappers. Each row stores a
 * menuSource holding the object's CIM instance name. updateDataModel turns the selected row back
 * into a wrapper, checks LUN limits and free space, stores flags such as CreatingPoolLUN and sets
 * _isInvalidInput, so it must run before getNext, which turns those values into state-machine
 * properties. The New button opens a create dialog and then repopulates the table.
 */
package com.emc.navisphere.gui.plugins.managerwizards.StorageAllocationWizard;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.IFxExtendedActionSource;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxHelpLink;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.manager.provisioning.CreateStoragePoolDialog;
import com.emc.navisphere.gui.plugins.manager.provisioning.ThinPoolPropertyDialog;
import com.emc.navisphere.gui.plugins.manager.raidgroup.RaidGroupPropertiesDialog;
import com.emc.navisphere.gui.plugins.utilities.AutoTieringHelper;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.wrappers.JEV_BASE;
import com.emc.navisphere.gui.wrappers.JEV_BASEFactory;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFeature;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFeatureFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.menumanager.FxXMLMenuFactory;
import com.emc.services.menumanager.IFxMenuService;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Columns follow the order fixed by _initializeTable: name, the auto-tiering status when
 * supported, RAID type, drive type, free capacity, total capacity, then a type label.
 * _addRGToTable and _addPoolToTable must add their values in that same order, or cells land under
 * the wrong headers.
 */
public class StorageAllocationSelectStoragePoolPage extends JNfxWizardStep {

    private FxDefaultTable _selectStoragePoolTable = new FxDefaultTable(false);
    /**
     * Each row pairs its display values with a menuSource data object, which updateDataModel reads
     * back to find the selected storage object.
     */
    private FxDefaultTableModel _selectStoragePoolTableModel = new FxDefaultTableModel();

    /**
     * Read from the wizard data key "storage system" in _initializeTable and updateDisplay, and
     * written back under the same key by updateDataModel.
     */
    private JEV_SPSubsystem _subsystem = null;
    /**
     * Chooses which properties dialog ButtonMouseListener opens: the pool dialog when true, the
     * RAID group dialog otherwise.
     */
    private boolean _bCreatingThinLUN = false;
    /**
     * Set by _populateTableWithRAIDGroups when the feature is found; updateDataModel stores it for
     * later pages when a RAID group is accepted.
     */
    private JEV_RAIDGroupFeature _wRGFeature = null;
    /**
     * Set by _populateTableWithPools; stays null if the thin feature lookup fails, and
     * updateDataModel then skips the pool LUN-limit check.
     */
    private JNaviProvision_ThinFeature _wThinFeature = null;
    /**
     * Copied from the wizard data key "AutoTieringSupported" each time the table is initialized;
     * it decides whether the extra status column exists in both headers and rows.
     */
    private Boolean _isAutoTieringSupported = false;

    /**
     * Shared by all instances and used only for the CIMOM version checks that choose capacity and
     * LUN-limit sources.
     */
    private static JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

    /**
     * Becomes true on the first New-button press, so "createRGDlgInvoked" is written to the wizard
     * data only once.
     */
    private boolean _createRAIDGroupDlgInvoked = false;

    private JNfxResourceManager _rscMgr = null;
    private WizardNavigator _nav = null;
    private WizardData _data = null;

    private boolean _isInvalidInput = false; //Set when the selection can't be used; getNext() then reports invalid.
    /**
     * Lets _initializeTable uninitialize the table before initializing it again on later forward
     * visits.
     */
    private boolean _tableInitialized = false;
    /**
     * One shared listener instance, so the remove-then-add in _initializeTable never registers it
     * twice across rebuilds.
     */
    private TableListener _tableListener = new TableListener();


    private javax.swing.JScrollPane _RAIDGroupScrollPane = new JScrollPane();
    private BorderLayout _borderLayout1 = new BorderLayout();
    private JTextArea _instructionText = new JTextArea();
    private Border _border1;
    private JPanel _controlPanel = new JPanel();
    private JButton _newStoragePoolButton = new JButton();
    private JPanel _buttonPanel = new JPanel();
    private BorderLayout _borderLayout2 = new BorderLayout();
    private BorderLayout _borderLayout3 = new BorderLayout();
    private JPanel _topPanel = new JPanel();
    private BorderLayout _borderLayout4 = new BorderLayout();
    private JPanel _helpPanel = new JPanel();
    private BorderLayout _borderLayout5 = new BorderLayout();
    private JNfxHelpLink helpLink = new JNfxHelpLink();
    private JPanel _linkPanel = new JPanel();
    private BorderLayout _borderLayout6 = new BorderLayout();

    //Menu Related

    private final String MENU_XML = "wizards/managerwizards/StorageAllocationWizard";
    private FxXMLMenuFactory _menuFactory;
    private IFxMenuService _menuMgr = null;
    /**
     * Overwritten by every row added; each row keeps its own menuSource, so this field only holds
     * the last one created.
     */
    private IFxExtendedActionSource _menuSource = null;

    //The following array is used for polling the Raid Group. 
    private final String[] _rgPropList =
    {
            "RAIDGroupID",
            "RAIDType",
            "DriveType",
            "RGFreeSpace",
            "LargestUnboundSegmentSize",
            "operationState",
            "NumberOfDisks",
            "LegalNumberOfLUNs",
            "NumberOfLUNs",
            "DriveTypeList",
            "IsPrivate",
            "ElementSize",
    };

    /**
     * Must run before _initializeTable or updateDisplay, because it sets _rscMgr and _data, which
     * they use. It lays out the instruction text and help link at the top, and the table's scroll
     * pane in the centre with the New button below it on the left.
     */
    protected void jbInit() {
        _rscMgr = getResources();
        _data = getDataModel();

        _border1 = BorderFactory.createEmptyBorder(5, 0, 5, 0);
        this.setLayout(_borderLayout1);
        _instructionText.setBorder(_border1);
        _instructionText.setFont(this.getFont());
        _instructionText.setEditable(false);
        _instructionText.setLineWrap(true);
        _instructionText.setWrapStyleWord(true);
        _instructionText.setFocusable(false);
        // A failure to get the description is only logged, leaving the instruction text unset
        // rather than stopping the page build.
        try {
            _instructionText.setText(this.getDescription());
        } catch (Exception e) {
            JNfxLog.handleException(e, "ManagerWizardSelectStoragePoolPage.jbinit(), could not get description");
        }
        _controlPanel.setLayout(_borderLayout2);
        _newStoragePoolButton.setText(_rscMgr.getString("SELECT_RAID_GROUP_NEW_RAID_GROUP_BTN_LABEL"));
        _newStoragePoolButton.setMnemonic('S');
        _buttonPanel.setLayout(_borderLayout3);
        _topPanel.setLayout(_borderLayout4);
        _helpPanel.setLayout(_borderLayout5);
        helpLink.setLinkText(_rscMgr.getString("SELECT_RAID_GROUP_RAID_TYPE_HELP_LINK"));
        helpLink.setHelpTopic(_rscMgr.getString("SELECT_RAID_GROUP_HELP_ID"));
        _borderLayout1.setVgap(10);
        _borderLayout4.setVgap(10);
        _linkPanel.setLayout(_borderLayout6);

        this.add(_controlPanel, BorderLayout.CENTER);
        _controlPanel.add(_buttonPanel, BorderLayout.SOUTH);
        _buttonPanel.add(_newStoragePoolButton, BorderLayout.WEST);

        _controlPanel.add(_RAIDGroupScrollPane, BorderLayout.CENTER);
        this.add(_topPanel, BorderLayout.NORTH);
        _RAIDGroupScrollPane.getViewport().setBackground(_selectStoragePoolTable.getBackground());
        _RAIDGroupScrollPane.getViewport().add(_selectStoragePoolTable);
        _topPanel.add(_instructionText, BorderLayout.NORTH);
        _topPanel.add(_helpPanel, BorderLayout.SOUTH);
        _helpPanel.add(_linkPanel, BorderLayout.CENTER);

        // Add listeners to UI elements
        _newStoragePoolButton.addActionListener(new NewRGActionListener());

        //Menu-Related

        _menuMgr = (IFxMenuService) FxServiceFactory.getService("MenuService");
        // Without a MenuService, no menu factory is registered and _menuFactory stays null.
        if (_menuMgr != null) {
            _menuFactory = new FxXMLMenuFactory(MENU_XML);
            _menuMgr.addFactory(_menuFactory);
        }

    }


    /**
     * Builds the column list from resource keys, then uses the same array both as column
     * identifiers and as lookup keys for the localized headers, index for index. With auto tiering
     * supported there are seven columns; otherwise there are six, without SELECT_AUTO_TIERING.
     */
    private void _initializeTable() {

        _subsystem = (JEV_SPSubsystem) _data.getWizardData("storage system");
        // Only logged; the populate methods that follow call _subsystem.getNaviObject(), and their
        // own catch blocks absorb the resulting exception.
        if (_subsystem == null) {
            JNfxLog.ERROR("Invalid storage system", "ManagerWizardSelectStoragePoolPage._populateTable()");
        }
        try {
            String raidTypeKey = "SELECT_RAID_GROUP_RAID_TYPE";
            String driveTypeKey = "SELECT_RAID_GROUP_DRIVE_TYPE";
            String freeGbKey = "SELECT_RAID_GROUP_FREE_GB";
            String poolNameKey = "SELECT_THIN_POOL_NAME";
            String totalCapacityKey = "SELECT_THIN_POOL_TOTAL_CAPACITY";
            String poolTypeKey = "SELECT_STORAGEPOOL_POOL_TYPE";

            String autoTieringKey = "SELECT_AUTO_TIERING";

            Object autoTieringSupported = _data.getWizardData("AutoTieringSupported");
            // A missing key counts as false, which gives the six-column layout.
            if (autoTieringSupported != null) {
                _isAutoTieringSupported = (Boolean) autoTieringSupported;
            } else {
                _isAutoTieringSupported = false;
            }

            ArrayList columns = new ArrayList();

            // the auto tiering column is only shown when supported
            columns.add(poolNameKey);
            if (_isAutoTieringSupported) {
                columns.add(autoTieringKey);
            }

            columns.add(raidTypeKey);
            columns.add(driveTypeKey);
            columns.add(freeGbKey);
            columns.add(totalCapacityKey);
            columns.add(poolTypeKey);

            String[] key_headers = new String[columns.size()];
            columns.toArray(key_headers);

            String[] headers = new String[key_headers.length];
            for (int i = 0; i < key_headers.length; i++) {
                headers[i] = _rscMgr.getString(key_headers[i]);
            }

            _selectStoragePoolTableModel.setHeaders(headers);
            _selectStoragePoolTableModel.setColumnIdentifiers(key_headers);
            _selectStoragePoolTable.setModel(_selectStoragePoolTableModel);
            _selectStoragePoolTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // A table that was initialized on an earlier visit is uninitialized first, so the new
            // model and headers are applied from a clean state.
            if (_tableInitialized) {
                _selectStoragePoolTable.unInitialize();
            }
            _selectStoragePoolTable.initialize();
            _tableInitialized = true;
            // Removing before adding keeps exactly one registration of _tableListener however many
            // times this runs.
            _selectStoragePoolTable.getSelectionModel().removeListSelectionListener(_tableListener);
            _selectStoragePoolTable.getSelectionModel().addListSelectionListener(_tableListener);
            _selectStoragePoolTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);

        }
        catch (Exception e) {
            JNfxLog.handleException(e, "ManagerWizardSelectStoragePoolPage._initializeTable");
        }

    }


    /**
     * Rebuilds columns and rows only when entered going forward; going back leaves the table and
     * its selection as they were. It always recomputes the Next state, so a page returned to with
     * a row still selected stays enabled.
     */
    public void updateDisplay() {
        try {
            // The navigator is fetched here, before any row can be selected, because TableListener
            // calls _nav on every selection change, including the automatic selection below.
            if (_nav == null) _nav = this.getDataModel().getWizardNavigator();
            if (this.isDirectionForward()) {

                _subsystem = (JEV_SPSubsystem) _data.getWizardData("storage system");
                _initializeTable();

                _populateTable();
                // With exactly one candidate, that row is selected automatically, which fires
                // TableListener and enables Next at once.
                if (_selectStoragePoolTable.getRowCount() == 1)
                    _selectStoragePoolTable.setRowSelectionInterval(0, 0);

            }
            _nav.setNextEnabled(_shouldNextBeEnabled());
        }
        catch (Exception e) {
            JNfxLog.handleException(e, "ManagerWizardSelectStoragePoolPage.updateDisplay()");
        }
    }


    /**
     * Clears the rows, adds RAID groups, then adds pools only when the wizard data says pools are
     * supported. It is called from updateDisplay and again after the New button's dialog closes,
     * so it must tolerate being run repeatedly.
     */
    void _populateTable() {
        try {
            removeRows();
            _populateTableWithRAIDGroups();

            // Check if Pools are supported
            Object arraySupportsPools = _data.getWizardData("PoolProvisioningSupported");

            // A missing key counts as no pool support, so only RAID groups are listed.
            if (arraySupportsPools != null && ((Boolean)arraySupportsPools).booleanValue()) {
                _populateTableWithPools();
            }

            // Checked after both sources have run, so the prompt to create a pool appears only
            // when neither RAID groups nor pools produced a row.
            if (_selectStoragePoolTableModel.getRowCount() < 1) {
                String strTitle = _rscMgr.getString("WIZARD_TITLE");
                String strMsg = _rscMgr.getString("SELECT_STORAGE_POOL_CREATE_A_STORAGEPOOL");
                JNfxMessageBox.showMessage(strMsg, strTitle);
            }
        }
        catch (Exception e) {
            JNfxLog.handleException(e, "ManagerWizardSelectStoragePoolPage._populateTable()");
        }
    }


    /**
     * Looks up the RAID group feature by name in SubsystemFeatureCacheManager and wraps it. It
     * fetches the groups with the properties in _rgPropList and passes them through _applyFilters.
     * Each group whose IsPrivate is false becomes a row.
     */
    private void _populateTableWithRAIDGroups() {
        try {
            INaviObject naviRGFeature = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(_subsystem.getNaviObject(), "EV_RAIDGroupFeature");
            if (naviRGFeature == null) {
                JNfxLog.ERROR("Invalid RAID Group feature encountered", "ManagerWizardSelectStoragePoolPage._populateTableWithRAIDGroups()");
            } else {
                _wRGFeature = JEV_RAIDGroupFeatureFactory.Create(naviRGFeature);
                JEV_RAIDGroup rgs[] = _applyFilters(_wRGFeature.EV_HasRAIDGroup(_rgPropList));
                // A null or empty array from the feature or the filter simply adds no rows.
                if (rgs != null && rgs.length > 0) {
                    for (int iIdx = 0; iIdx < rgs.length; iIdx++) {
                        // skip anything private
                        if (!rgs[iIdx].IsPrivate()) {
                            _addRGToTable(rgs[iIdx]);
                        }
                    }
                }
            }

        }
        catch (Exception e) {
            JNfxLog.handleException(e, "ManagerWizardSelectStoragePoolPage._populateTableWithRAIDGroups()");
        }
    }


    /**
     * Same pattern as the RAID group path, for pools of the thin feature: look up the feature by
     * name, fetch the pools with the listed properties, and add one row per pool without
     * filtering.
     */
    private void _populateTableWithPools() {
        try {
            INaviObject naviThinFeatureObj = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(_subsystem.getNaviObject(), "NaviProvision_ThinFeature");

            if (naviThinFeatureObj == null) {
                JNfxLog.ERROR("Invalid Thin feature encountered", "ManagerWizardSelectStoragePoolPage._populateTableWithThinPools()");
            } else {

                _wThinFeature = JNaviProvision_ThinFeatureFactory.Create(naviThinFeatureObj);

                // _addPoolToTable reads niceName, raidType, driveTypeList, freeCapacity and
                // totalCapacity from these properties.
                String PoolList[] =
                        {
                                "niceName",
                                "raidType",
                                "driveTypeList",
                                "usableSize",
                                "userCapacity",
                                "freeCapacity",
                                "operationState",
                                "totalCapacity",
                                "ThinPoolID",
                                "poolState"
                        };

                JNaviProvision_ThinPool ThinPools[] = _wThinFeature.NaviProvision_ThinFeatureHasThinPools(PoolList);
                if (ThinPools != null && ThinPools.length > 0) {
                    for (int iIdx = 0; iIdx < ThinPools.length; iIdx++) {
                        _addPoolToTable(ThinPools[iIdx]);
                    }
                }
            }

        }
        catch (Exception e) {
            JNfxLog.handleException(e, "ManagerWizardSelectStoragePoolPage._populateTableWithPools()");
        }
    }


    /**
     * Picks the free and total capacity shown for a RAID group. For example, a group with no LUNs
     * and a non-zero RAID type on a CIMOM of at least Rockies shows LargestUnboundSegmentSize in
     * both columns, so free equals total. A group that already has LUNs shows RGFreeSpace and
     * LogicalCapacity.
     */
    private void _addRGToTable(JEV_RAIDGroup group) {
        try {
            // If the RAID Group is empty, i.e., it has no LUNs bound to it and
            // it has a RAID type other than unbound, then show the capacity it can
            // have: the largest unbound segment on Rockies and later, otherwise
            // the capacity based on its RAID type.
            long rgID = group.RAIDGroupID();
            long raidType = group.RAIDType();
            long rgFreeSpace = 0;
            long logicalCapacity = 0;


            // A RAID type of 0 falls through to the else branch even when no LUNs are bound, using
            // the group's reported free and logical capacity.
            if ((group.NumberOfLUNs() == 0) && (raidType != 0L)) {

                if(_versionManager.IsCimomAtLeastRockiesVersion(_subsystem.getNaviObject())) {
                    rgFreeSpace = group.LargestUnboundSegmentSize();
                    logicalCapacity = group.LargestUnboundSegmentSize();
                } else {
                    rgFreeSpace = group.GetCapacityAsIfBound(raidType);
                    logicalCapacity = group.GetCapacityAsIfBound(raidType);
                }

            } else {

                rgFreeSpace = group.RGFreeSpace();
                logicalCapacity = group.LogicalCapacity();
            }

            String strRG = _rscMgr.getString("RAID_GROUP");
            String rg = strRG + " " + new String(Long.toString(rgID));

            // RAID groups use the bitmap RAID-type converter, while pools use the enum converter,
            // because the two objects report the RAID type through different converters.
            String raidTypeStr = new String(JNfxConversions.getBitmapRAIDTypeAsString(raidType));
            String driveTypeStr = new String(DiskUtils.getDriveTypesAsString(group.getNaviObject()));
            String rgFreeSpaceStr = new String(JNfxConversions.formatCapacity(rgFreeSpace, 2, true));
            String logicalCapacityStr = new String(JNfxConversions.formatCapacity(logicalCapacity, 2, true));

            // RAID groups always show the not-applicable status; the value is added only when the
            // column exists.
            String autoTierStatus = _rscMgr.getString("AUTO_TIERING_STATUS_NOT_APPLICABLE");

            ArrayList aList = new ArrayList();
            aList.add(rg);

            if (_isAutoTieringSupported) {
                aList.add(autoTierStatus);
            }

            aList.add(raidTypeStr);
            aList.add(driveTypeStr);
            aList.add(rgFreeSpaceStr);
            aList.add(logicalCapacityStr);
            // The last column is the type label: the localized RAID group word without the ID,
            // unlike the first column.
            aList.add(strRG);

            // The instance name becomes the row's action object; updateDataModel casts it back to
            // CIMInstanceName to recreate the wrapper. The key differs from the one used for pool
            // rows.
            _menuSource = new menuSource(group.getInstanceName(), "MENU_RAID_GROUP_SA_WIZARD");

            _selectStoragePoolTableModel.addRow(aList.toArray(), _menuSource);
        }
        catch (Exception e) {
            JNfxLog.handleException(e, "ManagerWizardSelectStoragePoolPage._addRGToTable()");
        }
    }

    /**
     * Formats one pool into a row in the same column order as RAID group rows, ending with the
     * localized pool label as the type, and derives the auto-tiering status from the pool when the
     * column exists.
     */
    private void _addPoolToTable(JNaviProvision_ThinPool pool) {
        try {
            String poolName = pool.niceName();
            long raidType = pool.raidType();
            long freeCapacity = pool.freeCapacity();
            long totalCapacity = pool.totalCapacity();

            String raidTypeStr = new String(JNfxConversions.getEnumRAIDTypeAsString(raidType));
            String driveTypeStr = new String(DiskUtils.getDriveTypesAsString(pool.driveTypeList()));
            String freeCapacityStr = new String(JNfxConversions.formatCapacity(freeCapacity, 2, true));
            String totalCapacityStr = new String(JNfxConversions.formatCapacity(totalCapacity, 2, true));

            // The not-applicable default is replaced below only when auto tiering is supported;
            // otherwise the status column does not exist and the value is not added.
            String autoTieringStatus = _rscMgr.getString("AUTO_TIERING_STATUS_NOT_APPLICABLE");

            // Scheduled if auto tiering is on for the pool, otherwise manual
            if (_isAutoTieringSupported) {

                if (AutoTieringHelper.isAutoTieringOn(pool)) {
                    autoTieringStatus = _rscMgr.getString("AUTO_TIERING_STATUS_SCHEDULED");
                } else {
                    autoTieringStatus = _rscMgr.getString("AUTO_TIERING_STATUS_MANUAL");
                }
            }

            // Property Button
            JButton trayLCCBtn = new JButton(_rscMgr.getString("SELECT_STORAGE_POOL_PROPERTIES_ELIPSIS"));
            trayLCCBtn.addMouseListener(new ButtonMouseListener());
            String strPool = _rscMgr.getString("POOL");

            ArrayList aList = new ArrayList();

            aList.add(poolName);

            if (_isAutoTieringSupported) {
                aList.add(autoTieringStatus);
            }

            aList.add(raidTypeStr);
            aList.add(driveTypeStr);
            aList.add(freeCapacityStr);
            aList.add(totalCapacityStr);
            aList.add(strPool);

            _menuSource = new menuSource(pool.getInstanceName(), "MENU_THIN_POOL_SA_WIZARD");

            _selectStoragePoolTableModel.addRow(aList.toArray(), _menuSource);
        }
        catch (Exception e) {
            JNfxLog.handleException(e, "ManagerWizardSelectStoragePoolPage._addPoolToTable()");
        }
    }


    //This function can be modified to apply Filter for any condition/Attribute.
    //A RAID type filter currently leaves no RAID Group in the list.
    JEV_RAIDGroup[] _applyFilters(JEV_RAIDGroup rgList[]) {
        ArrayList filteredList = new ArrayList();

        // Only the presence of the key matters, not its value. When the key is absent the input
        // array is returned unchanged, including a null array.
        if (this.getDataModel().getWizardData("FilterByRAIDType") != null) {
            return (JEV_RAIDGroup[]) filteredList.toArray(new JEV_RAIDGroup[0]);
        }

        return rgList;

    }


    //To decide whether to enable the Next (or aka Finish) button or not
    private boolean _shouldNextBeEnabled() {
        // Because the table is in single-selection mode, the count is 0 or 1, so Next is enabled
        // exactly when a row is selected.
        if (_selectStoragePoolTable.getSelectedRowCount() == 1) {
            return true;
        }
        return false;
    }

    /**
     * Runs only going forward. It resets _isInvalidInput, writes the subsystem back, and resolves
     * the selected row: the row's data object is the menuSource, its action object a
     * CIMInstanceName, ObjectPool supplies the object, and JEV_BASEFactory wraps it. An instanceof
     * test then separates pools from RAID groups, and each branch stores its own wizard data keys.
     */
    public void updateDataModel(boolean dir) {
        if (this.isDirectionForward()) {

            WizardData data = this.getDataModel();
            _isInvalidInput = false;
            data.putWizardData("storage system", _subsystem);
            try {
                //If nothing is selected then report an error message.
                if (_selectStoragePoolTable.getSelectedRowCount() == 0) {
                    String strTitle = _rscMgr.getString("WIZARD_TITLE");
                    String strMsg = _rscMgr.getString("SELECT_STORAGE_POOL_MUST_SELECT_AT_LEAST_ONE");
                    JNfxMessageBox.showErrorMessage(strMsg, strTitle);
                    _isInvalidInput = true; //Set the Flag , so getNext() returns invalid.
                }

                //Pass the selected object to the next page.
                int nSelectedRow = _selectStoragePoolTable.getSelectedRow();
                FxTableRow row = (FxTableRow) _selectStoragePoolTable.getRowAt(nSelectedRow);
                IFxExtendedActionSource source = ((IFxExtendedActionSource) row.getDataObject());

                CIMInstanceName instanceName = (CIMInstanceName) source.getActionObject();
                JEV_BASE aObject = JEV_BASEFactory.Create(ObjectPool.getInstance().getOrCreateObject(instanceName));

                // One message key serves both LUN-limit failures; the RAID group free-space
                // failure replaces it with the max-size key.
                String CommonErr = "SELECT_RAID_GROUP_HAS_MAX_LUNS";


                if (aObject instanceof JNaviProvision_ThinPool) {
                    JNaviProvision_ThinPool pool = (JNaviProvision_ThinPool) aObject;

                    // The pool limit is checked only when the thin feature was found during
                    // population; otherwise the pool is accepted without a count check.
                    if (_wThinFeature != null) {

                        long maxthinLunsAllowed = 0;
                        long currentNumThinLuns = 0;
                        long dataLuns = 0;



                        // These two keys are stored before the limit check, so getNext still sees
                        // CreatingPoolLUN as true when the pool is rejected below.
                        data.putWizardData("CreatingPoolLUN", new Boolean(true));
                        data.putWizardData("RAIDType", new Long(pool.raidType()));

                        // On a CIMOM of at least 6.30.0, the limit is MaxMLUs and the count
                        // includes data LUNs. For example, MaxMLUs 512 with 500 thin LUNs and 12
                        // data LUNs gives 512 and is rejected. On earlier versions, only thin LUNs
                        // are counted against MaxThinLUs.
                        if (_versionManager.IsCimomAtLeastVersion(_subsystem.getNaviObject(), "6.30.0")) {
                            maxthinLunsAllowed = _wThinFeature.MaxMLUs();

                            dataLuns = _wThinFeature.NumberOfDLUs();
                            currentNumThinLuns = _wThinFeature.NumberOfThinLUs() + dataLuns;

                        } else {
                            maxthinLunsAllowed = _wThinFeature.MaxThinLUs();
                            currentNumThinLuns = _wThinFeature.NumberOfThinLUs();
                        }


                        // The comparison uses >=, so reaching the limit exactly is already
                        // rejected.
                        if (currentNumThinLuns >= maxthinLunsAllowed) {

                            String strTitle = _rscMgr.getString("WIZARD_TITLE");
                            String strMsg = _rscMgr.getString(CommonErr);
                            JNfxMessageBox.showErrorMessage(strMsg, strTitle);

                            _isInvalidInput = true;

                            // Returning here skips storing ThinPoolObj, CreatingRGLUN and
                            // ThinPoolFeature for the rejected pool.
                            return;
                        }

                    }

                    data.putWizardData("ThinPoolObj", pool);
                    data.putWizardData("CreatingRGLUN", new Boolean(false));
                    data.putWizardData("ThinPoolFeature", _wThinFeature);

                } else {
                    JEV_RAIDGroup group = (JEV_RAIDGroup) aObject;

                    // Fetches the group's properties again through CIMAPI, so the checks below use
                    // current values rather than those read when the table was built. If nothing
                    // comes back, the wrapper from the object pool is kept.
                    INaviValue value = CIMAPI.getInstance().getInstance(aObject.getInstanceName(), _rgPropList);
                    if (value != null) {
                        group = (JEV_RAIDGroup) JEV_BASEFactory.Create(value.getAsObject());
                    }

                    data.putWizardData("RAIDGroup", group);

                    data.putWizardData("CreatingPoolLUN", new Boolean(false));
                    data.putWizardData("CreatingRGLUN", new Boolean(true));
                    data.putWizardData("RAIDType", new Long(group.RAIDType()));

                    // Make sure that we have not reached the LUN threshold
                    if (group.GetMaxLUNsToBind() == 0) {
                        String strTitle = _rscMgr.getString("WIZARD_TITLE");
                        String strMsg = _rscMgr.getString(CommonErr);
                        JNfxMessageBox.showErrorMessage(strMsg, strTitle);
                        _isInvalidInput = true;
                    } else {

                        // Make sure that we still have space left in the RAID Group
                        long rgFreeSpace = group.RGFreeSpace();

                        // The test compares formatted text: any free space whose formatted form
                        // equals "0 GB", ignoring case, counts as full, so the result depends on
                        // what formatCapacity produces.
                        if (new String(JNfxConversions.formatCapacity(rgFreeSpace, 2, false)).equalsIgnoreCase("0 GB")) {
                            CommonErr = "SELECT_RAID_GROUP_HAS_MAXSIZE_LUN";
                            String strTitle = _rscMgr.getString("WIZARD_TITLE");
                            String strMsg = _rscMgr.getString(CommonErr);
                            JNfxMessageBox.showErrorMessage(strMsg, strTitle);
                            _isInvalidInput = true;
                        }

                        // Stored even when the free-space check above marks the input invalid.
                        data.putWizardData("RAIDGroupFeature", _wRGFeature);
                    }
                }
            }
            catch (Exception e) {
                JNfxLog.handleException(e, "ManagerWizardSelectStoragePoolPage.updateDataModel()");
            }
        }
    }


    /**
     * Builds the property list that the wizard state machine uses to choose the next step. For
     * example, a valid pool on a thin-enabled array gives ["Thin"], and a RAID group at its LUN
     * limit gives ["invalid", "Full"].
     */
    public String getNext(boolean dir) {
        try {
            ArrayList propertyListNames = new ArrayList(1);

            if (true == _isInvalidInput)
                propertyListNames.add("invalid");


            Boolean arrayIsThinEnabled = (Boolean) _data.getWizardData("ThinFeatureSupported");

            // Written by updateDataModel in both branches. If it was never stored, unboxing throws
            // a NullPointerException, which the catch below logs before returning null.
            Boolean _isMLU = (Boolean) this.getDataModel().getWizardData("CreatingPoolLUN");

            // A missing ThinFeatureSupported key counts as not thin, so pool LUNs then take the
            // "Full" path.
            if (_isMLU.booleanValue() && (arrayIsThinEnabled != null && arrayIsThinEnabled.booleanValue())) {
                propertyListNames.add("Thin");
            } else {
                propertyListNames.add("Full");
            }

            return this.getDataModel().getStateMachine().getNext(dir, propertyListNames);

        }
        catch (NullPointerException e) {
            JNfxLog.handleException(e, "ManagerWizardSelectStoragePoolPage.getNext()");
            return null;
        }
    }

    /**
     * Releases the help link, empties the rows and uninitializes the table when the page is torn
     * down.
     */
    public void onDestroy() {
        helpLink.onDestroy();

        removeRows();
        _selectStoragePoolTable.unInitialize();

    }

    /**
     * Replaces the model's original rows with an empty list and notifies the table; headers and
     * column identifiers stay as they are, ready for the next populate.
     */
    private void removeRows() {
        if (_selectStoragePoolTableModel != null) {
            _selectStoragePoolTableModel.setOriginalRows(new ArrayList());
            _selectStoragePoolTableModel.fireTableDataChanged();
        }
    }



    /**
     * Opens a properties dialog for the row under the click.
     */
    private class ButtonMouseListener extends MouseAdapter {
        public void mouseClicked(MouseEvent evt) {
            try {
                // Get the row number from the click position
                int selectRow = evt.getY() /  _selectStoragePoolTable.getRowHeight();

                if (_bCreatingThinLUN == true) {
                    JNaviProvision_ThinPool obj = (JNaviProvision_ThinPool) (_selectStoragePoolTableModel.getRowAt(selectRow)).getDataObject();

                    if (null == obj) {
                        JNfxLog.ERROR("Couldn't get the Pool from the table", "ManagerWizardSelectStoragePoolPage.ButtonMouseListener()");
                    }

                    ThinPoolPropertyDialog originalThinDialog = new ThinPoolPropertyDialog();
                    INaviObject naviObjects[] = {obj.getNaviObject()};
                    setWaitCursor(true);
                    originalThinDialog.showModelessWindow(naviObjects[0], naviObjects, false);
                    setWaitCursor(false);

                } else {
                    JEV_RAIDGroup obj = (JEV_RAIDGroup) (_selectStoragePoolTableModel.getRowAt(selectRow)).getDataObject();
                    RaidGroupPropertiesDialog originalRGDialog = new RaidGroupPropertiesDialog(true);
                    INaviObject naviObjects[] = {obj.getNaviObject()};
                    setWaitCursor(true);
                    originalRGDialog.showModelessWindow(naviObjects[0], naviObjects, false);
                    setWaitCursor(false);
                }
            } catch (Exception e) {
                JNfxLog.handleException(e, "ManagerWizardSelectStoragePoolPage.ButtonMouseListener()");
            }
        }
    }


    /**
     * Records the first use in the wizard data, opens CreateStoragePoolDialog for the current
     * subsystem, polls the thin feature again and repopulates the table, so a newly created RAID
     * group or pool shows up without leaving the page.
     */
    private class NewRGActionListener implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            setWaitCursor(true);
            try {
                if (!_createRAIDGroupDlgInvoked) {
                    _createRAIDGroupDlgInvoked = true;
                    Boolean createRGDlgInvoked = new Boolean(_createRAIDGroupDlgInvoked);
                    getDataModel().putWizardData("createRGDlgInvoked", createRGDlgInvoked);
                }
                CreateStoragePoolDialog dlg = null;
                dlg = new CreateStoragePoolDialog();

                INaviObject subsystemObj = _subsystem.getNaviObject();

                INaviObject naviObjects[] = {subsystemObj};

                // The dialog is modal, so the polling and repopulation below run only after the
                // dialog closes.
                dlg.showModalWindow(naviObjects);

                // Only a thin feature found by an earlier populate is polled here; RAID groups are
                // fetched fresh by _populateTableWithRAIDGroups on every populate.
                if (_wThinFeature != null) {
                    _wThinFeature.Poll(true, true);
                }

                _populateTable();
            } catch (Exception ex) {
                JNfxLog.handleException(ex, "ManagerWizardSelectStoragePoolPage.NewRGActionListener.actionPerformed");
            }
            // This sits outside the try, so the wait cursor is cleared even after the catch has
            // logged a failure.
            setWaitCursor(false);
        }
    }


    //To Enable/Disable the next button.
    private class TableListener implements ListSelectionListener {

        /**
         * Runs on every selection event, including intermediate adjusting ones; recomputing the
         * Next state each time keeps it matched to the current selection.
         */
        public void valueChanged(ListSelectionEvent event) {
            _nav.setNextEnabled(_shouldNextBeEnabled());
        }
    }


    /**
     * The data object stored in every table row. It pairs the storage object's CIM instance name
     * with a key that separates RAID group rows from pool rows, and updateDataModel reads the
     * instance name back through getActionObject.
     */
    private class menuSource implements IFxExtendedActionSource {
        private Object actionObj;
        private String actionKey;

        public menuSource(Object actionObj, String actionKey) {
            this.actionObj = actionObj;
            this.actionKey = actionKey;
        }

        public Object getActionObject() {
            return actionObj;
        }

        public String getKey() {
            return actionKey;
        }
    }
}
