/*
 * Builds the general-settings page for creating a storage pool and keeps its Swing controls in
 * step with the StoragePoolModel taken from the disk table panel's parent dialog. The constructor
 * lays out a label grid and a field grid, plus either one disk-count box or per-drive-group count
 * boxes grouped by tier, with optional per-tier RAID configuration boxes. It also adds a
 * background verify row and a hidden progress bar. The owning dialog then calls the init methods
 * to fill the boxes, attaches its own listeners through the add and remove methods, and reads the
 * choices back through the getters. Drive-group and tier box lists are built once and cached, and
 * the init flag and small SAS Flash 3 flag are shared between the population methods and the
 * count-change handler.
 */
package com.emc.navisphere.gui.plugins.manager.provisioning;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxCheckBox;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.SubsystemHelperClass;
import com.emc.navisphere.gui.plugins.manager.misc.IconPanel;
import com.emc.navisphere.gui.plugins.manager.misc.PanelHelper;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_TierInfo;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

public class CreateStoragePoolGeneralPanel extends JPanel {

    protected JNfxResourceManager _rscMgr = null; // resource manager
    protected IFxCoreLogger _logger = null; // logger
    protected StoragePoolModel _storagePoolModel = null;
    protected ProvisioningDiskTablePanel _diskPanel = null;
    /**
     * Selector values for _removeListeners and _addListeners: ACTION_LISTENER casts each object to
     * ActionListener, ITEM_LISTENER to ItemListener, and any other value makes those loops do
     * nothing.
     */
    private static int ACTION_LISTENER = 0;
    private static int ITEM_LISTENER = 1;
    /**
     * Constructor flags. They decide whether the drive type and RAID type rows get label and field
     * rows, and whether per-drive-group count boxes (heterogeneous selection) and their grouping
     * into tier panels replace the single disk count box.
     */
    protected boolean _isDisplayDriveTypeAllowed = false;
    protected boolean _isDisplayRGTypeAllowed = false;
    protected boolean _isHeterogeneousDiskSelectionSupported = false;
    protected boolean _isDiskTierGroupingSupported = false;
    /**
     * Refreshed from the model every time getListOfDiskSelectionComboBoxDataStructs runs. It
     * decides whether the auto tiering label and check box get grid rows, and whether
     * initPoolTypeRadioButtons detaches them from their parents.
     */
    private boolean _isAutoTieringEnabled = false;
    /**
     * Read only when _createNumberOfDisksTierGroupingPanel places the tier distribution panel, so
     * changing it afterwards has no effect on a panel that is already built.
     */
    protected boolean _showDistributionPanel = true;
    /**
     * True while a population pass (initNumberOfDisksExtendedCombo or
     * updateTierDiskComboBoxesByMixedRaidTypeChange) rewrites the drive-group boxes.
     * updateTierDiskComboBoxesByNumOfDisksChange returns at once while it is set, so selection
     * events raised by repopulating are not handled as user changes.
     */
    private boolean _isInit = false;

    /**
     * Feature value last passed to initPoolTypeRadioButtons. getSelectedStoragePoolType maps it to
     * pool type 0 or 1, and reads the radio buttons only for the values that offer a choice.
     */
    private int _iFeatures = 0;

    /**
     * Forwards to the model. Later reads of isAutoSelected, together with isMCRActivated, decide
     * whether the info icons on the disk count labels are shown.
     */
    void setAutoSelected(boolean autoSel) {
        _storagePoolModel.setAutoSelected(autoSel);
    }

    // label
    private JLabel _storagePoolTypeLabel = new JLabel();
    private JLabel _storagePoolIDLabel = new JLabel();
    /**
     * Label cell of the single disk count row. It holds the number-of-disks label and, when MCR is
     * active with auto selection, an info icon. It is hidden with the overall RAID type row when
     * MRT is supported in heterogeneous mode.
     */
    private JPanel _numberOfDisksPanel = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
    /**
     * Label and value of the drive capacity ratio line used when tiers are not grouped.
     * updateRatioText writes per-group percentages, or a red shortage message, into the field.
     */
    private JLabel _driveCapacityRatioLabel = new JLabel();
    // field
    private JLabel _driveCapacityRatioField = new JLabel();

    /**
     * Cleared and refilled by updateDiskTierGroupingRatioText with one row per tier that has
     * selected capacity: tier name, separator text, then size and percentage.
     */
    private JPanel _driveDistributionPanel = new JPanel();

    private JLabel _raidTypeLabel = new JLabel();
    private JLabel _driveTypeLabel = new JLabel();
    private JLabel _friendlyNameLabel = new JLabel();
    private JLabel _poolTypeStaticLabel = new JLabel();

    /*--------------------------
     * Data for the field Panel
    ---------------------------*/

    //JComboBox and panel
    private JComboBox _storagePoolIDComboBox = new JComboBox();

    // start heterogeneous disk tier
    private JComboBox _numOfDisksComboBox = new JComboBox();
    /**
     * One entry per drive group with a positive disk count: an IconPanel label, a count box, and
     * the RGDriveGroup the box stands for. refreshListOfDiskSelectionComboBoxDataStructs swaps
     * rgDriveGroup for a newer model object and keeps the same label and box.
     */
    public static class DiskSelectionComboBoxDataStruct {
        JPanel panel; // label
        JComboBox comboBox = null;
        StoragePoolModel.RGDriveGroup rgDriveGroup = null;
    }
    // Each RGDriveGroup gets a JComboBox.
    private Vector<DiskSelectionComboBoxDataStruct> _ListOfDiskSelectionComboBoxDataStructs = null;
    /**
     * One entry per tier that offers at least one RAID type when MRT is supported. forExistingTier
     * marks a tier already in the pool; its box shows the pool's configuration and stays disabled
     * even when heteroRaidTypeComboBoxesSetEnabled enables the others.
     */
    public static class RaidTypeSelectionComboBoxDataStruct {
        JLabel label;
        JComboBox comboBox = null;
        StoragePoolModel.TierDriveGroup tierDriveGroup = null;
        boolean forExistingTier = false;
    }
    /**
     * Built lazily on the first call to getListOfRaidTypeSelectionComboBoxDataStructs and reused
     * afterwards, so the tier infos given on that first call are the only ones that set the
     * initial selections.
     */
    private Vector<RaidTypeSelectionComboBoxDataStruct> _ListOfRaidTypeSelectionComboBoxDataStructs = null;

    private JComboBox _raidTypeComboBox =new JComboBox();
    private JComboBox _driveTypeComboBox = new JComboBox();
    private JLabel _autoTieringLabel = new JLabel();
    private JCheckBox _autoTieringCheckBox = new JCheckBox();
    /**
     * The auto tiering check box starts checked and _isAutoTieringChecked mirrors it.
     * CheckBoxListener keeps the flag in step with later changes.
     */
    private boolean _autoTieringCheckBoxDefault = true;
    private boolean _isAutoTieringChecked = _autoTieringCheckBoxDefault;
    private JTextField _friendlyNameTextField = new JTextField();

    // radio button
    private JRadioButton _raidGrpRadioButton = new JRadioButton();
    /**
     * Both buttons join _poolTypeButtonGroup, so selecting one clears the other.
     * getSelectedStoragePoolType reads them only for the feature values that offer a choice.
     */
    private JRadioButton _thinPoolRadioButton = new JRadioButton();
    private ButtonGroup _poolTypeButtonGroup = new ButtonGroup();

    // layout
    private BorderLayout _mainBorderLayout = new BorderLayout();
    private BorderLayout _storagePoolParamBorderLayout = new BorderLayout(10,0);
    private BorderLayout _storagePoolParamExtendedBorderLayout =
        new BorderLayout(10, 0);
    private BorderLayout _poolTypeBorderLayout = new BorderLayout();
    private BorderLayout _progressBarBorderLayout = new BorderLayout();
    // grid layout manager's
    private GridLayout _labelGridLayout = new GridLayout();
    /**
     * GridLayout() starts with one row and no fixed column count. _initLabels and _initComponents
     * call setRows with the number of cells they add, which makes each a single column, so row i
     * of the labels sits beside row i of the fields.
     */
    private GridLayout _fieldGridLayout = new GridLayout();

    private JPanel _storagePoolParamPanel = new JPanel();
    private JPanel _storagePoolParamExtendedPanel = new JPanel();
    /**
     * Holds the per-drive-group count boxes, and the tier panels when grouping is on. It is
     * visible only in heterogeneous mode, and setHeterogeneousDiskSelection swaps it with the
     * single count box.
     */
    protected JPanel _numberOfDisksExtendedPanel = new JPanel();
    private JPanel _paramLabelPanel = new JPanel();
    private JPanel _paramDataPanel = new JPanel();
    private JPanel _poolTypePanel = new JPanel();
    private JPanel _progressBarPanel = new JPanel();

    /**
     * Shown only during creation. setProgressBarVisible resets its value to zero each time it is
     * shown or hidden.
     */
    private JProgressBar _progressBar = new JProgressBar();

    // border
    private Border _emptyBorder = BorderFactory.createEmptyBorder(5, 5, 5, 5);
    private Border _storagePoolParamEtchedBorder =
        BorderFactory.createEtchedBorder(Color.white,
                                         new Color(148, 145, 140));
    /**
     * Titled borders are created in jbInit, because their titles come from _rscMgr, which the
     * constructor sets just before jbInit runs.
     */
    private Border _storagePoolParamTitledBorder = null;
    private Border _progressBarEtchedBorder =
        BorderFactory.createEtchedBorder(Color.white,
                                         new Color(148, 145, 140));
    private Border _progressBarTitledBorder = null;

    /**
     * When set, the disk count boxes, the RAID type box and the thin pool button are forced
     * disabled by each method that touches them. initNumberOfDisksCombo also skips its last-entry
     * fallback selection.
     */
    protected boolean _bCreateHotSpare = false;

    /**
     * Last default name written by initStoragePoolNameField, or captured by
     * updatePrevPoolFriendlyNameStr. A name field that still equals it counts as unedited and may
     * be overwritten for a thin pool.
     */
    private String _prevPoolFriendlyNameStr = null;
    private String _prevPoolID = null;

    /**
     * Subsystem wrapper whose Navi object feeds the MCR check in initBackgroundVerifyPanel and the
     * version checks that decide whether the background verify row exists and is shown.
     */
    protected JEV_SPSubsystem _wSubsystem =null;

    // MCR support
    private boolean _shouldRemoveCompsForMCR = false;

    public final boolean IS_EXPAND = true;

    // mixed tiered raid types support
    protected String[] selectedRaidTypes = new String[] {null, null, null};
    protected int[]    selectedRaidModuli = new int[] {0, 0, 0};

    // Background Verify Support
    protected FxPanel _backgroundVerifyCheckboxPanel =
        new FxPanel(new FlowLayout(FlowLayout.LEFT, 3, 0));
    /**
     * Background verify check box and priority box. They are added to the panel only when the
     * version check in jbInit passes, and they start hidden until setHeterogeneousDiskSelection
     * shows them.
     */
    protected FxCheckBox _backgroundVerifyCheckBox = new FxCheckBox();
    protected JComboBox _backgroundVerifyPriorityComboBox = new JComboBox();

    /**
     * Wraps the disk table in the centre with the background verify row underneath, so both share
     * the main panel's centre area.
     */
    private FxPanel _diskTablePanelPlus = new FxPanel(new BorderLayout());


    private JNfxVersionManager _versionManager = null;

    /**
     * Set while populating when the Flash 3 drive group's count list has a second entry above
     * zero. updateTierDiskComboBoxesByNumOfDisksChange acts only while it is true, and the
     * population methods use it to choose which Flash boxes to clear.
     */
    protected boolean _haveSmallSASFlash3Only = false;

    /**
     * Stores the capability flags before jbInit runs, because layout and visibility decisions in
     * jbInit read them. The subsystem is needed there for the version and MCR checks.
     */
    public CreateStoragePoolGeneralPanel(ProvisioningDiskTablePanel diskPanel,
                                         boolean isDisplayDriveTypeAllowed,
                                         boolean isDisplayRGTypeAllowed,
                                         boolean bCreateHotSpare,
                                         boolean isHeterogeneousDiskSelectionSupported,
                                         boolean isDiskTierGroupingSupported,
                                         JEV_SPSubsystem wSubsystem) {
        super();
        _rscMgr =
                new JNfxResourceManager("CreateStoragePool");
        _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
        _diskPanel = diskPanel;
        _isDisplayDriveTypeAllowed = isDisplayDriveTypeAllowed;
        _isDisplayRGTypeAllowed = isDisplayRGTypeAllowed;
        _bCreateHotSpare = bCreateHotSpare;

        _isHeterogeneousDiskSelectionSupported =
                isHeterogeneousDiskSelectionSupported;
        _isDiskTierGroupingSupported = isDiskTierGroupingSupported;
        _wSubsystem = wSubsystem;

        // Any exception from the build is logged and swallowed, so construction always returns,
        // possibly with a partly laid out panel.
        try {
            jbInit(diskPanel);
        } catch (Exception e) {
            _logger.exception(e);
        }
    }

    /**
     * Builds no layout and leaves _rscMgr, _logger, _storagePoolModel and the other
     * constructor-set fields null. Methods that read them need those fields set by other means
     * first.
     */
    public CreateStoragePoolGeneralPanel() {
        super();
    }

    /**
     * Builds the whole page in a fixed order. The model is fetched first because the heterogeneous
     * panel, the labels and the components all read it.
     */
    private void jbInit(ProvisioningDiskTablePanel diskPanel) throws Exception {
        setBorder(_emptyBorder);

        // The model belongs to the disk table panel's parent dialog, so this page and the dialog
        // read and update the same StoragePoolModel instance.
        _storagePoolModel =
                diskPanel.getParentDialog().getStoragePoolModel();
        _versionManager = JNfxVersionManager.getInstance();

        _storagePoolParamTitledBorder =
                new TitledBorder(_storagePoolParamEtchedBorder,
                                 _rscMgr.getString("CREATESTORAGEPOOL_STR_STORAGE_POOL_PARAM_BORDER"));
        _storagePoolParamExtendedPanel.setBorder(_storagePoolParamTitledBorder);
        _progressBarTitledBorder =
                new TitledBorder(_progressBarEtchedBorder,
                                 _rscMgr.getString("CREATESTORAGEPOOL_STR_CREATION_PROGRESS"));
        _progressBarPanel.setBorder(_progressBarTitledBorder);

        // layout
        _storagePoolParamPanel.setLayout(_storagePoolParamBorderLayout);
        _storagePoolParamExtendedPanel.setLayout(_storagePoolParamExtendedBorderLayout);
        _paramLabelPanel.setLayout(_labelGridLayout);
        _paramDataPanel.setLayout(_fieldGridLayout);
        _poolTypePanel.setLayout(_poolTypeBorderLayout);
        _progressBarPanel.setLayout(_progressBarBorderLayout);

        // create panel's for labels and fields
        _storagePoolParamPanel.add(_paramLabelPanel, BorderLayout.WEST);
        // Labels sit west of the fields in two single-column grids. _initLabels runs before
        // _initComponents because it refreshes _isAutoTieringEnabled through
        // getListOfDiskSelectionComboBoxDataStructs, and both methods use that flag to add or skip
        // a matching auto tiering row.
        _storagePoolParamPanel.add(_paramDataPanel, BorderLayout.CENTER);

        // Heterogeneous Disk Selection
        _createNumberOfDisksExtendedPanel();

        // Auto Tiering Checkbox and Label
        _autoTieringLabel.setVisible(false);
        // The auto tiering label and check box start hidden. setHeterogeneousDiskSelection shows
        // them only for the heterogeneous view when the model enables auto tiering.
        _autoTieringCheckBox.setText(_rscMgr.getString("CREATESTORAGEPOOL_STR_AUTO_TIERING_LABEL"));
        _autoTieringCheckBox.addItemListener(new CheckBoxListener());
        _autoTieringCheckBox.setSelected(_autoTieringCheckBoxDefault);
        _autoTieringCheckBox.setVisible(false);

        // The two-column parameter grid sits at the top of the titled panel and the heterogeneous
        // drive-group panel fills its centre.
        _storagePoolParamExtendedPanel.add(_storagePoolParamPanel, BorderLayout.NORTH);
        _storagePoolParamExtendedPanel.add(_numberOfDisksExtendedPanel, BorderLayout.CENTER);

        // labels
        _initLabels();

        // radio buttons
        _initRadioButtons();

        // components
        // set the components
        _initComponents();

        // add components to main panel
        setLayout(_mainBorderLayout);

        add(_storagePoolParamExtendedPanel, BorderLayout.NORTH);

        // Sets the starting view. Heterogeneous mode hides the single count box and shows the
        // per-group panel, and with MRT it also hides the overall RAID type row because each tier
        // picks its own. Otherwise the single count and RAID type rows show and the per-group
        // panel hides.
        if (_isHeterogeneousDiskSelectionSupported) {
            _numOfDisksComboBox.setVisible(false);
            // with MRT the raid type is chosen per tier, so hide the overall raid type controls
            if (_storagePoolModel.isMRTSupported()) {
                _raidTypeComboBox.setVisible(false);
                _raidTypeLabel.setVisible(false);
                _numberOfDisksPanel.setVisible(false);
            }
            _numberOfDisksExtendedPanel.setVisible(true);
        }
        else {
            _numOfDisksComboBox.setVisible(true);
            _raidTypeComboBox.setVisible(true);
            _raidTypeLabel.setVisible(true);
            _numberOfDisksPanel.setVisible(true);
            _numberOfDisksExtendedPanel.setVisible(false);
        }

        // Panel holding the disk table plus the background verify panel

        _diskTablePanelPlus.add(diskPanel, BorderLayout.CENTER);

        // Background Verify Panel
        if (_versionManager.IsCimomAtLeastDoradoVersion(_wSubsystem.getNaviObject())) {
            initBackgroundVerifyPanel();
            _diskTablePanelPlus.add(this._backgroundVerifyCheckboxPanel, BorderLayout.SOUTH);
            _backgroundVerifyCheckboxPanel.setVisible(false);
        }

        // Final layout: parameters north, disk table with verify row in the centre, progress panel
        // south.
        add(_diskTablePanelPlus, BorderLayout.CENTER);

        add(_progressBarPanel, BorderLayout.SOUTH);
    }

    /**
     * Fills the background verify row. The check box starts selected, and its CheckBoxListener
     * enables or disables the priority box as it changes. When MCR is active, only the check box
     * is added, with the MCR wording.
     */
    protected void initBackgroundVerifyPanel() {

        _shouldRemoveCompsForMCR =
                (SubsystemHelperClass.isMCRActivated(_wSubsystem.getNaviObject()));

        _backgroundVerifyCheckBox.setText(((_shouldRemoveCompsForMCR)
                                          ? _rscMgr.getString("CREATESTORAGEPOOL_STR_PERFORM_BACKGROUND_VERIFY_FOR_MCR")
                                          : _rscMgr.getString("CREATESTORAGEPOOL_STR_PERFORM_BACKGROUND_VERIFY")));
        _backgroundVerifyCheckBox.addItemListener(new CheckBoxListener());
        _backgroundVerifyCheckBox.setSelected(true);
        _backgroundVerifyCheckboxPanel.add(_backgroundVerifyCheckBox);

        // no "initial verify priority" picker when MCR is activated
        if (!_shouldRemoveCompsForMCR) {
            String[] priorityStrings = new String[] {
                _rscMgr.getString(
                    "CREATESTORAGEPOOL_STR_PRIORITY_LOW"),
                _rscMgr.getString(
                    "CREATESTORAGEPOOL_STR_PRIORITY_MEDIUM"),
                _rscMgr.getString(
                    "CREATESTORAGEPOOL_STR_PRIORITY_HIGH"),
                _rscMgr.getString(
                    "CREATESTORAGEPOOL_STR_PRIORITY_ASAP")
            };
            // Priorities are added low to ASAP, and Medium is preselected.
            // getInitialVerifyPriorityValue maps the chosen text back to a number by comparing
            // against the same resource strings.
            for (int i = 0; i < priorityStrings.length; i++) {
                _backgroundVerifyPriorityComboBox.addItem(priorityStrings[i]);
            }
            _backgroundVerifyPriorityComboBox.setSelectedItem(
                _rscMgr.getString("CREATESTORAGEPOOL_STR_PRIORITY_MEDIUM"));
            _backgroundVerifyCheckboxPanel.add(_backgroundVerifyPriorityComboBox);
        }
    }

    /**
     * Lays out the heterogeneous panel when tiers are not grouped: a grid of drive-group labels
     * over their count boxes, then the capacity ratio line. With tier grouping it defers to
     * _createNumberOfDisksTierGroupingPanel, and without heterogeneous support it builds nothing.
     */
    private void _createNumberOfDisksExtendedPanel() {
        if (!_isHeterogeneousDiskSelectionSupported)
            return;

        if (_isDiskTierGroupingSupported) {
            _createNumberOfDisksTierGroupingPanel(null);
            return;
        }

        JPanel numberOfDisksPanel = null;
        JPanel DriveCapacityRatioAndInfoIconPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));

        // _driveCapacityRatioLabel and _driveCapacityRatioField setup
        DriveCapacityRatioAndInfoIconPanel.add(_driveCapacityRatioLabel);
        DriveCapacityRatioAndInfoIconPanel.add(_driveCapacityRatioField);

        // Refreshes the flag before the lists are read, so later layout steps see the model's
        // current auto tiering state.
        _isAutoTieringEnabled = _storagePoolModel.isAutoTieringEnabled();

        Vector rgDriveGroups = _storagePoolModel.getRGDriveGroups();
        if (rgDriveGroups != null && rgDriveGroups.size() > 0 && getListOfDiskSelectionComboBoxDataStructs().size() > 0) {
            // One column per drive group. GridLayout fills row by row, so the first loop puts
            // every label in row 0 and the second puts every box in row 1 under its label. For
            // three groups this gives a 3 by 2 grid.
            numberOfDisksPanel = new JPanel(new GridLayout(0, getListOfDiskSelectionComboBoxDataStructs().size(), 10, 3));
            numberOfDisksPanel.setBorder(new EmptyBorder(0, 5, 5, 0));

            Iterator iterator = getListOfDiskSelectionComboBoxDataStructs().iterator();
            while (iterator.hasNext()) {
                DiskSelectionComboBoxDataStruct diskCount = (DiskSelectionComboBoxDataStruct)iterator.next();
                JPanel panel = (JPanel)diskCount.panel;
                numberOfDisksPanel.add(panel);
            }
            iterator = getListOfDiskSelectionComboBoxDataStructs().iterator();
            while (iterator.hasNext()) {
                DiskSelectionComboBoxDataStruct diskCount = (DiskSelectionComboBoxDataStruct)iterator.next();
                JComboBox comboBox = diskCount.comboBox;
                numberOfDisksPanel.add(comboBox);
            }
        }

        // add components to the _numberOfDisksPanel
        _numberOfDisksExtendedPanel.setLayout(new GridBagLayout());
        // GridBag rows: the drive-group grid at row 0 when there is one, then the ratio label and
        // field across row 1, anchored west.
        _numberOfDisksExtendedPanel.setBorder(new EmptyBorder(5, 0, 5, 5));
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.WEST;
        constraints.gridx = 0;
        constraints.gridy = 0;
        if (numberOfDisksPanel != null) {
            _numberOfDisksExtendedPanel.add(numberOfDisksPanel, constraints);
        }
        constraints.gridx = 0;
        constraints.gridy = 1;

        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.fill = GridBagConstraints.HORIZONTAL;

        _numberOfDisksExtendedPanel.add(DriveCapacityRatioAndInfoIconPanel, constraints);
        constraints.gridx = 1;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        // A blank label with weight 1.0 takes up the spare space, so the rows above stay packed to
        // the left and top instead of centring.
        _numberOfDisksExtendedPanel.add(new JLabel(" "), constraints);
    }

    /**
     * Builds one titled panel per tier, stacked vertically, then the optional distribution panel.
     * Drive groups of one tier are taken as a consecutive run of the cached list, so groups of the
     * same tier split by another tier would get separate panels.
     */
    protected void _createNumberOfDisksTierGroupingPanel(JNaviAutoTiering_TierInfo[] tierInfos) {
        if (!_isHeterogeneousDiskSelectionSupported)
            return;

        //
        // Create the capacity distribution panel, on the left
        //

        JPanel distribution = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        // _driveDistributionPanel is wrapped here only once. updateDiskTierGroupingRatioText
        // refills it later in place, so the titled distribution panel needs no rebuild.
        distribution.setBorder(new EmptyBorder(0, 5, 3, 0));
        distribution.add(_driveDistributionPanel);
        JPanel numberOfDisksPanel = new JPanel(new BorderLayout());
        String title = _rscMgr.getString("CREATESTORAGEPOOL_STR_TIER_DISTRIBUTION_TITLE");
        numberOfDisksPanel.setBorder(new TitledBorder(title));
        numberOfDisksPanel.add(distribution, BorderLayout.WEST);

        //
        // Create the vertical tier panel.
        //

        _isAutoTieringEnabled = _storagePoolModel.isAutoTieringEnabled();

        ArrayList components = new ArrayList();
        Vector tierPanels = new Vector();
        String priorDriveGroupTierName = "";
        Vector rgDriveGroups = _storagePoolModel.getRGDriveGroups();
        // Walks the drive-group boxes in list order. Whenever the tier name changes it lays out
        // that tier's whole run at once, then jumps the index past the run.
        if (rgDriveGroups != null && rgDriveGroups.size() > 0) {
            Vector comboBoxDataStructs = getListOfDiskSelectionComboBoxDataStructs();
            Vector raidTypeDataStructs = getListOfRaidTypeSelectionComboBoxDataStructs(tierInfos);
            int size = comboBoxDataStructs.size();
            for (int i = 0; i < size; i++) {
                DiskSelectionComboBoxDataStruct diskCount =
                    (DiskSelectionComboBoxDataStruct)comboBoxDataStructs.get(i);
                StoragePoolModel.RGDriveGroup rgDriveGroup = diskCount.rgDriveGroup;
                String tierName = _getRGDriveGroupTierName(rgDriveGroup);

                // If the tier name is not the same as prior tier name, create
                // the panel for it.
                if (!tierName.equals(priorDriveGroupTierName)) {

                    // Find the end of the run of drive groups that share this tier name.

                    int lastForTier;
                    // Finds the first index past the run of groups that share this tier name;
                    // lastForTier ends at size when the run reaches the end.
                    for (lastForTier = i + 1; lastForTier < size; lastForTier++) {
                        diskCount =
                            (DiskSelectionComboBoxDataStruct)comboBoxDataStructs.get(lastForTier);
                        rgDriveGroup = diskCount.rgDriveGroup;
                        long[] diskTypes = rgDriveGroup.driveTypes;
                        if (!_getRGDriveGroupTierName(rgDriveGroup).equals(tierName))
                            break;
                    }

                    // Create a JPanel for this tier.  The grid width is the number of
                    // drive groups in the tier, plus one column for the raid types when
                    // MRT is supported.

                    int extraRaidTypeWidth = 0;
                    if (_storagePoolModel.isMRTSupported())
                        extraRaidTypeWidth = 1;
                    // Columns are one per drive group in the tier, plus one for the RAID config
                    // column under MRT. A tier with two groups and MRT gets 3 columns: row 0 holds
                    // the RAID label and two group labels, row 1 the RAID box and two count boxes.
                    int tierWidth = lastForTier - i + extraRaidTypeWidth;
                    RaidTypeSelectionComboBoxDataStruct raidTypeStruct = null;
                    JPanel numberPanel = new JPanel(new GridLayout(0, tierWidth, 10, 0));
                    numberPanel.setBorder(new EmptyBorder(0, 5, 5, 0));


                    // Add the raid type label to the panel.
                    if (_storagePoolModel.isMRTSupported()) {
                        // Only the first RAID struct whose tier name matches gives its label, so
                        // each tier panel shows one RAID config heading. The raidTypeDataStructs
                        // list is non-null here because it is read only under MRT support.
                        for (int j = 0; j < raidTypeDataStructs.size(); j++) {
                            RaidTypeSelectionComboBoxDataStruct structT =
                                (RaidTypeSelectionComboBoxDataStruct)raidTypeDataStructs.get(j);
                            if (tierName.equals(structT.tierDriveGroup.tierDriveGroupNiceName)) {
                                numberPanel.add(structT.label);
                                components.add(structT.label);
                                break;
                            }
                        }
                    }

                    // Add the drive count JComboBox labels to the panel.
                    for (int j = i; j < lastForTier; j++) {
                        diskCount = (DiskSelectionComboBoxDataStruct)comboBoxDataStructs.get(j);
                        numberPanel.add(diskCount.panel);
                        components.add(diskCount.panel);
                    }

                    // Add the raid types to the panel.
                    if (_storagePoolModel.isMRTSupported()) {
                        // Boxes go in the same column order as the labels above, so each box lands
                        // under its own heading in the grid's second row.
                        for (int j = 0; j < raidTypeDataStructs.size() ; j++) {
                            RaidTypeSelectionComboBoxDataStruct structT =
                                (RaidTypeSelectionComboBoxDataStruct)raidTypeDataStructs.get(j);
                            if (tierName.equals(structT.tierDriveGroup.tierDriveGroupNiceName)) {
                                numberPanel.add(structT.comboBox);
                                components.add(structT.comboBox);
                            }
                        }
                    }

                    // Add the drive count JComboBoxes to the panel.
                    for (int j = i; j < lastForTier; j++) {
                        diskCount = (DiskSelectionComboBoxDataStruct)comboBoxDataStructs.get(j);
                        numberPanel.add(diskCount.comboBox);
                        components.add(diskCount.comboBox);
                    }

                    // Show the panel in a TitledPanel with the tier name.

                    JPanel tierPanel = new JPanel(new BorderLayout());
                    tierPanel.setBorder(new TitledBorder(tierName));
                    tierPanel.add(numberPanel, BorderLayout.WEST);
                    tierPanels.add(tierPanel);
                    priorDriveGroupTierName = tierName;
                    // Moves i to the last group of the run so that the loop's own increment starts
                    // at the next tier.
                    i = lastForTier - 1;
                }
            }
        }

        // Include a sample best practice combo box so that all the
        // JComboBoxes get the same width.
        String ibp = _rscMgr.getString("CREATESTORAGEPOOL_BEST_PRACTICE");
        String zeroSysRecom = "0 "+ibp;
        new JLabel("00 " + ibp + "12");

        // A throwaway box holding a "0" plus best-practice text joins the width pass, so every
        // real box is at least as wide as that text even before it is filled.
        JComboBox bp= new JComboBox(new String[] {zeroSysRecom});
        components.add(bp);
        // Gives every collected label and box the widest preferred width, so tier columns line up
        // across the stacked panels.
        _adjustEqualWidths((JComponent[])components.toArray(new JComponent[components.size()]));

        // Add all the tiers to the number of disks panel, each in a TitledPanel.

        _numberOfDisksExtendedPanel.setLayout(new GridBagLayout());

        _numberOfDisksExtendedPanel.setBorder(new EmptyBorder(5, 0, 5, 5));
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.WEST;
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.gridx = 0;
        constraints.gridy = 0;
        // Tier panels take rows 0 to n-1 and span the full width. gridy ends at n after the loop.
        if (tierPanels.size() > 0) {
            for (int i = 0; i < tierPanels.size(); i++) {
                JPanel tierPanel = (JPanel)tierPanels.get(i);
                _numberOfDisksExtendedPanel.add(tierPanel, constraints);
                constraints.gridy += 1;
            }
        }

        // Show the distribution panel only when enabled.

        constraints.gridx = 0;
        // The increment puts the distribution panel at row n+1, leaving row n empty. An empty
        // GridBag row takes no space.
        constraints.gridy++;
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        if (true == _showDistributionPanel) {
            _numberOfDisksExtendedPanel.add(numberOfDisksPanel, constraints);
        }
        // A weighted blank label at column 1 absorbs the spare space and keeps the content packed
        // to the top left.
        constraints.gridx = 1;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        _numberOfDisksExtendedPanel.add(new JLabel(" "), constraints);

    }

    /**
     * The tier name comes from the first disk device type of the group, so a group needs at least
     * one device type. Groups are treated as belonging to that one tier.
     */
    private String _getRGDriveGroupTierName(StoragePoolModel.RGDriveGroup rgDriveGroup) {
        Vector diskDeviceTypes = rgDriveGroup.diskDeviceTypes;
        StoragePoolModel.DiskDeviceType diskDeviceType =
            (StoragePoolModel.DiskDeviceType)diskDeviceTypes.get(0);
        StoragePoolModel.TierDriveGroup tierDriveGroup = diskDeviceType.tierDriveGroupRef;
        return tierDriveGroup.tierDriveGroupNiceName;
    }

    /**
     * Two passes over the components: the first finds the largest preferred width, the second
     * applies it while keeping each component's own preferred height. Preferred widths 40, 55 and
     * 70 all become 70. Null slots are skipped in both passes.
     */
    private void _adjustEqualWidths(JComponent[] components) {
        int max = 0;
        Dimension dimension = null;
        for (int i = 0; i < components.length; i++) {
            JComponent component = components[i];
            if (component == null)
                continue; // empty panel
            dimension = component.getPreferredSize();
            if (dimension.width > max)
                max = dimension.width;
        }
        dimension = null;
        for (int i = 0; i < components.length; i++) {
            JComponent component = components[i];
            if (component == null)
                continue; // empty panel
            dimension = component.getPreferredSize();
            dimension.width = max;
            component.setPreferredSize(dimension);
            component.setSize(dimension);
        }
    }

    /**
     * Builds the drive-group list once from the model, skipping groups with no disks, and returns
     * a copy of the Vector on every call. Callers may change the copy's membership, but the
     * structs and boxes in it are shared with the cache.
     */
    protected Vector<DiskSelectionComboBoxDataStruct> getListOfDiskSelectionComboBoxDataStructs() {
        _isAutoTieringEnabled = _storagePoolModel.isAutoTieringEnabled();

        if (_ListOfDiskSelectionComboBoxDataStructs == null) {
            _ListOfDiskSelectionComboBoxDataStructs = new Vector();
            Vector rgDriveGroups = _storagePoolModel.getRGDriveGroups();
            if (rgDriveGroups != null && rgDriveGroups.size() > 0) {
                Iterator iterator = rgDriveGroups.iterator();
                while (iterator.hasNext()) {
                    StoragePoolModel.RGDriveGroup rgDriveGroup =
                        (StoragePoolModel.RGDriveGroup)iterator.next();
                    // Groups with zero or fewer disks get no label or box, so the list can be
                    // shorter than the model's group list.
                    if (rgDriveGroup.countOfDisks <= 0)
                        continue;
                    DiskSelectionComboBoxDataStruct diskCount =
                            new DiskSelectionComboBoxDataStruct();
                    diskCount.rgDriveGroup = rgDriveGroup;
                    diskCount.comboBox = new JComboBox();
                    _ListOfDiskSelectionComboBoxDataStructs.add(diskCount);
                    String niceName =
                        diskCount.rgDriveGroup.rgDriveGroupNiceName;
                    // Under MRT the label text comes from a MessageFormat pattern with the group
                    // name as {0}. The base class uses the create-pool key, and any subclass,
                    // matched by its runtime class name, uses the expand key.
                    if (_storagePoolModel.isMRTSupported()) {
                        String pattern;
                        if (this.getClass().getName().equalsIgnoreCase("com.emc.navisphere.gui.plugins.manager.provisioning.CreateStoragePoolGeneralPanel")) {
                            pattern = _rscMgr.getString("CREATESTORAGEPOOL_STR_DRIVE_GROUP_NUMOF_LABEL");
                        }
                        else {
                            pattern = _rscMgr.getString("EXPANDTHINPOOL_STR_DRIVE_GROUP_NUMOF_LABEL");
                        }
                        MessageFormat messageFormat = new MessageFormat(pattern);
                        Object[] objs = new Object[]{diskCount.rgDriveGroup.rgDriveGroupNiceName};
                        niceName = messageFormat.format(objs);
                    }

                    // Label cell with an info icon whose visibility follows MCR activation
                    // together with auto selection. setMixFlash3Warning and setMixFlash3 later
                    // swap that icon for a warning.
                    diskCount.panel = new IconPanel(new FlowLayout(FlowLayout.LEADING, 0, 0), new GridLayout(), 
                               niceName,
                               _rscMgr.getIcon("INFO_ICON"),
                                   _rscMgr.getString("AutoDiskSelection_STR_INFO_TOOLTIP"));
        
                           ((IconPanel)diskCount.panel).setIconVisible(_storagePoolModel.isMCRActivated() && _storagePoolModel.isAutoSelected());        
                    
                    
                    // The cache field is already non-null here, so the nested list call returns a
                    // copy of the entries built so far and marks any Flash 3 label among them with
                    // the warning icon. It does not rebuild the list.
                    setMixFlash3Warning(true);
                }
            }
        }
        // The copy lets callers iterate while methods such as
        // refreshListOfDiskSelectionComboBoxDataStructs clear and refill the cached Vector.
        Vector result = (Vector)_ListOfDiskSelectionComboBoxDataStructs.clone();
        return result;
    }

    /**
     * Builds the per-tier RAID configuration boxes once and returns a copy of the list. It returns
     * null whenever MRT is unsupported, so callers must check for null or already know MRT is on.
     */
    protected Vector<RaidTypeSelectionComboBoxDataStruct> getListOfRaidTypeSelectionComboBoxDataStructs(JNaviAutoTiering_TierInfo[] tierInfos) {
        // Returns null when MRT is not supported.
        if (!_storagePoolModel.isMRTSupported()) {
            return null;
        }
        if (_ListOfRaidTypeSelectionComboBoxDataStructs == null) {
            _ListOfRaidTypeSelectionComboBoxDataStructs = new Vector();
            Vector tierDriveGroups = _storagePoolModel.getTierDriveGroups();
            if (tierDriveGroups != null && tierDriveGroups.size() > 0) {
                Iterator iterator = tierDriveGroups.iterator();
                while (iterator.hasNext()) {
                    StoragePoolModel.TierDriveGroup tierDriveGroup =
                        (StoragePoolModel.TierDriveGroup)iterator.next();

                    // Tiers that list no supported RAID types get no box and no grid column.
                    if (tierDriveGroup.supportedRaidTypes == null || tierDriveGroup.supportedRaidTypes.length == 0)
                        continue;

                    RaidTypeSelectionComboBoxDataStruct raidType = new RaidTypeSelectionComboBoxDataStruct();
                    raidType.tierDriveGroup = tierDriveGroup;
                    raidType.label = new JLabel();
                    raidType.comboBox = new JComboBox();

                    raidType.label.setText(_rscMgr.getString("CREATESTORAGEPOOL_STR_RAID_CONFIG"));

                    // Each supported RAID type adds every display string from its settings record,
                    // which may be several configurations per type. When the model has no settings
                    // for the type, only the plain RAID type name is added.
                    for (int i = 0; i < tierDriveGroup.supportedRaidTypes.length; i++) {
                        long rval = tierDriveGroup.supportedRaidTypes[i];

                        // Use the raid config display strings when settings exist for
                        // this raid type, otherwise the plain raid type name.
                        StoragePoolModel.RAIDTypeSettingsInyo rint =
                            _storagePoolModel.getRAIDTypeSettingsInyoForRaidTypeInt((int)rval);
                        if (rint != null) {
                            String[] raidConfigStrings = rint.raidConfigDisplayStrings;
                            if (raidConfigStrings != null && raidConfigStrings.length > 0) {
                                for (int k = 0; k < raidConfigStrings.length; k++) {
                                    String driveConfig = raidConfigStrings[k];
                                    raidType.comboBox.addItem(driveConfig);
                                }
                            }
                        }
                        else {
                            String displayStr = JNfxConversions.getEnumRAIDTypeAsString(rval);
                            raidType.comboBox.addItem(displayStr);
                        }
                    }

                    // A tier counts as existing when a tier info with the same tierID is found.
                    // Any exception during the search is logged, and the tier is then treated as
                    // new.
                    JNaviAutoTiering_TierInfo foundTier = null;
                    try {
                        if (tierInfos != null) {
                            for (int i = 0; i <  tierInfos.length; i++) {
                                if (tierInfos[i].tierID() == tierDriveGroup.tierID) {
                                    foundTier = tierInfos[i];
                                    break;
                                }
                            }
                        }
                    }
                    catch (Exception e) {
                        foundTier = null;
                        _logger.exception(e);
                    }

                    // New tier: the selection is the default RAID type at its default drive count
                    // (modulus 0 is resolved inside _getRaidConfigStrForRaidType). It falls back
                    // to the plain type name when no config string results.
                    if (foundTier == null) {
                        // This tier was not found in the existing tiers list,
                        // so we make its initial selection the default.

                        raidType.forExistingTier = false;

                        String raidConfig = _getRaidConfigStrForRaidType((int)tierDriveGroup.defaultRaidType, 0);
                        if (raidConfig == null) {
                            raidConfig = JNfxConversions.getEnumRAIDTypeAsString(tierDriveGroup.defaultRaidType);
                        }
                        raidType.comboBox.setSelectedItem(raidConfig);
                    }
                    else {
                        // This tier was found in the list, so its selection should be the one it
                        // uses in the existing pool, and it is not enabled for selection.
                        try {
                            // Existing tier: the box shows the pool's first RAID type at the
                            // pool's modulus and is disabled. If reading the tier fails, the box
                            // is still disabled.
                            raidType.forExistingTier = true;
                            String raidConfig = _getRaidConfigStrForRaidType((int)foundTier.raidType()[0],
                                                                             (int)foundTier.raidModulus());
                            if (raidConfig == null) {
                                raidConfig = JNfxConversions.getEnumRAIDTypeAsString(foundTier.raidType()[0]);
                            }
                            raidType.comboBox.setSelectedItem(raidConfig);
                            raidType.comboBox.setEnabled(false);
                        }
                        catch (Exception e) {
                            _logger.exception(e);
                            raidType.comboBox.setEnabled(false);
                        }
                    }

                    // There is at least one RAID type for this tier, so add it to the
                    // data structures.

                    _ListOfRaidTypeSelectionComboBoxDataStructs.add(raidType);
                }
            }
        }
        return (Vector)_ListOfRaidTypeSelectionComboBoxDataStructs.clone();
    }

    /**
     * Builds the display string for a RAID type and drive count. It returns null for a type of 0
     * or less, or a modulus of -1. A modulus of 0 means the settings' default count, so with
     * defaultModDriveCnt 5 the call becomes getRAIDConfigString(raidType, 5).
     */
    protected String _getRaidConfigStrForRaidType(int raidType, int modulus) {

        String raidConfigString = null;

        if (raidType <= 0 || modulus == -1) {
            return raidConfigString;
        }

        StoragePoolModel.RAIDTypeSettingsInyo rint =
            _storagePoolModel.getRAIDTypeSettingsInyoForRaidTypeInt(raidType);

        if (rint != null) {
            int modcnt = modulus;
            if (modcnt == 0) {
                modcnt = rint.defaultModDriveCnt;
            }
            raidConfigString = _storagePoolModel.getRAIDConfigString(raidType, modcnt);
        }
        else {
            raidConfigString = JNfxConversions.getEnumRAIDTypeAsString(raidType);
        }

        return raidConfigString;
    }

    /**
     * Rebinds each cached drive-group struct to the model's current group object with the same
     * nice name and drive group ID, both compared case-insensitively. Labels and boxes are kept,
     * list order is preserved, and structs with no match drop out.
     */
    protected void refreshListOfDiskSelectionComboBoxDataStructs() {
        Vector comboBoxDataStructs = getListOfDiskSelectionComboBoxDataStructs();
        Vector rgDriveGroups = _storagePoolModel.getRGDriveGroups();
        Iterator iteratorComboBox = comboBoxDataStructs.iterator();

        if (rgDriveGroups != null && rgDriveGroups.size() > 0) {
            Iterator iteratorRGDG = null;
            // Clearing the cached Vector while iterating is possible because iteratorComboBox
            // walks the copy returned by the getter. When the model has no groups, this block is
            // skipped and the cache is left as it was.
            _ListOfDiskSelectionComboBoxDataStructs.removeAllElements();
            while (iteratorComboBox.hasNext()) {
                DiskSelectionComboBoxDataStruct diskCount =
                    (DiskSelectionComboBoxDataStruct)iteratorComboBox.next();
                iteratorRGDG = rgDriveGroups.iterator();
                while (iteratorRGDG.hasNext()) {
                    StoragePoolModel.RGDriveGroup rgDriveGroup =
                        (StoragePoolModel.RGDriveGroup)iteratorRGDG.next();
                    if (rgDriveGroup.rgDriveGroupNiceName.equalsIgnoreCase(diskCount.rgDriveGroup.rgDriveGroupNiceName) &&
                        rgDriveGroup.driveGroupID.equalsIgnoreCase(diskCount.rgDriveGroup.driveGroupID)) {
                        diskCount.rgDriveGroup = rgDriveGroup;
                        _ListOfDiskSelectionComboBoxDataStructs.add(diskCount);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Sets every cached drive-group box to no selection, and does nothing if the list was never
     * built or is empty.
     */
    protected void resetListOfDiskSelectionComBox() {
        if ((null == _ListOfDiskSelectionComboBoxDataStructs) ||
            (_ListOfDiskSelectionComboBoxDataStructs.size() <= 0)) {
            return;
        }

        Iterator iteratorComboBox = _ListOfDiskSelectionComboBoxDataStructs.iterator();
        while (iteratorComboBox.hasNext()) {
            DiskSelectionComboBoxDataStruct diskCount =
                (DiskSelectionComboBoxDataStruct)iteratorComboBox.next();
            diskCount.comboBox.setSelectedItem(null);
        }
    }

    /**
     * Arranges the pool type row for a feature value. One-choice values show a static label and
     * click the matching hidden radio button; choice values show both buttons and click the one
     * for iPoolType. doClick fires the registered action listeners, so the dialog reacts as if the
     * button had been clicked.
     */
    protected void initPoolTypeRadioButtons(int iSubFeatures, int iPoolType) {
        // remove the auto tiering controls when auto tiering is not enabled
        if(false == this._isAutoTieringEnabled){
            // With auto tiering off, the check box and label are removed from whatever parent
            // holds them. Their grid rows were already skipped when _isAutoTieringEnabled was
            // false at layout time.
            Component[] atarr = new Component[]{
                this._autoTieringCheckBox,
                this._autoTieringLabel
            };
            for(int i = 0; i < atarr.length; i++){
                Component c = atarr[i];
                if(null != c){
                    Container parent = c.getParent();
                    if(null != parent){
                        parent.remove(c);
                    }
                }
            }
        }
        // Stored even for unmatched values; getSelectedStoragePoolType then falls to its default
        // and reports pool type 0.
        _iFeatures = iSubFeatures;
        switch (iSubFeatures) {
        // RAID-group-only: the static label replaces the buttons, and clicking the hidden RAID
        // group button still notifies listeners of pool type 0.
        case 1:
            // label the only choice and hide the radio buttons
            _poolTypeStaticLabel.setText(_rscMgr.getString("CREATESTORAGEPOOL_STR_RAIDGROUP_LABEL"));
            _poolTypePanel.removeAll();
            _poolTypePanel.add(_poolTypeStaticLabel);
            _raidGrpRadioButton.doClick();
            _poolTypePanel.repaint();

            break;
        // Both values are thin-pool-only and take the same path: static thin pool label and a
        // click on the hidden thin pool button.
        case 2:
        case 4:
            // label the only choice and hide the radio buttons
            _poolTypeStaticLabel.setText(_rscMgr.getString("CREATESTORAGEPOOL_STR_THINPOOL_LABEL"));
            _poolTypePanel.removeAll();
            _poolTypePanel.add(_poolTypeStaticLabel);
            _thinPoolRadioButton.doClick();
            _poolTypePanel.repaint();

            break;
        case 3:
            //user choice!
            _poolTypePanel.removeAll();
            // The per-group view is shown only for a thin pool (iPoolType 1) and only when
            // heterogeneous selection is supported; otherwise the single count and RAID type rows
            // return.
            setHeterogeneousDiskSelection(_isHeterogeneousDiskSelectionSupported?(iPoolType == 1):false, _storagePoolModel.isMRTSupported());
            _poolTypePanel.add(_raidGrpRadioButton, BorderLayout.CENTER);
            _poolTypePanel.add(_thinPoolRadioButton, BorderLayout.WEST);

            // setSelected followed by doClick leaves the button selected and fires its action
            // listeners. An iPoolType other than 0 or 1 clicks neither button.
            if (iPoolType == 0) {
                _raidGrpRadioButton.setSelected(true);
                _raidGrpRadioButton.doClick();
            }
            else if (iPoolType == 1) {
                _thinPoolRadioButton.setSelected(true);
                _thinPoolRadioButton.doClick();
            }
            _poolTypePanel.repaint();
            break;
        case 5:
            _poolTypePanel.removeAll();
            setHeterogeneousDiskSelection(_isHeterogeneousDiskSelectionSupported?(iPoolType == 1):false, _storagePoolModel.isMRTSupported());
            _poolTypePanel.add(_raidGrpRadioButton, BorderLayout.CENTER);
            _poolTypePanel.add(_thinPoolRadioButton, BorderLayout.WEST);

            if (iPoolType == 0) {
                _raidGrpRadioButton.setSelected(true);
                _raidGrpRadioButton.doClick();
            }
            else if (iPoolType == 1) {
                _thinPoolRadioButton.setSelected(true);
                _thinPoolRadioButton.doClick();
            }
            _poolTypePanel.repaint();
            break;
        case 7:
            _poolTypePanel.removeAll();
            setHeterogeneousDiskSelection(_isHeterogeneousDiskSelectionSupported?(iPoolType == 1):false, _storagePoolModel.isMRTSupported());
            _poolTypePanel.add(_raidGrpRadioButton, BorderLayout.CENTER);
            _poolTypePanel.add(_thinPoolRadioButton, BorderLayout.WEST);

            if (iPoolType == 0) {
                _raidGrpRadioButton.setSelected(true);
                _raidGrpRadioButton.doClick();
            }
            else if (iPoolType == 1) {
                _thinPoolRadioButton.setSelected(true);
                _thinPoolRadioButton.doClick();
            }
            _poolTypePanel.repaint();
            break;
        default:
            break;
        }

        return;
    }

    /**
     * Fills the pool ID box from the given IDs. It is enabled for a RAID group (0) and disabled
     * for a thin pool (1); for any other pool type the enabled state is left as it was.
     */
    protected void initStoragePoolIDCombo(Vector<String> storageIDs, int iPoolType) {
        // place the given text in the _storagePoolIDField
        _storagePoolIDComboBox.removeAllItems();
        if (storageIDs != null && storageIDs.size() > 0) {
            Iterator iterator = storageIDs.iterator();
            while (iterator.hasNext()) {
                // iterate over each list item and put them in the box
                _storagePoolIDComboBox.addItem(iterator.next());
            }
            // enable combo for RAID group (0) and disable for thin pool (1)
            if (iPoolType == 0) {
                _storagePoolIDComboBox.setEnabled(true);
            }
            else if (iPoolType == 1) {
                _storagePoolIDComboBox.setEnabled(false);
            }
            _storagePoolIDComboBox.setEditable(false);
        }
        else {
            // With no IDs, a not-available message is the only item. The box is made editable so
            // its editor, whose disabled text colour _initComponents set to red, shows the
            // message, and the name field is cleared.
            _storagePoolIDComboBox.addItem(_rscMgr.getString("CREATESTORAGEPOOL_STR_NO_POOL_IDS"));
            _storagePoolIDComboBox.setEnabled(false);
            _storagePoolIDComboBox.setEditable(true);

            _friendlyNameTextField.setText("");
        }
        return;
    }

    /**
     * Writes a default name built from the pool ID when isSetTextForStoragePoolRequired allows it.
     * The name field is editable only for thin pools, and a missing or empty ID clears and
     * disables it.
     */
    protected void initStoragePoolNameField(String poolID, int iPoolType) {
        if (poolID != null && poolID.length() > 0) {
            if (isSetTextForStoragePoolRequired(iPoolType)) {
                String poolNameFormatString = null;
                if (iPoolType == 0) {
                    poolNameFormatString =
                            _rscMgr.getString("CREATESTORAGEPOOL_STR_RAIDGROUP_DEFAULT_NAME");
                }
                else if (iPoolType == 1) {
                    poolNameFormatString =
                            _rscMgr.getString("CREATESTORAGEPOOL_STR_THINPOOL_DEFAULT_NAME");
                }
                // The resource pattern takes the pool ID as {0}. The pattern is non-null here
                // because isSetTextForStoragePoolRequired returns true only for pool types 0 and
                // 1, which both set it.
                MessageFormat messageFormat = new MessageFormat(poolNameFormatString);
                Object[] objs = new Object[] { poolID };
                _friendlyNameTextField.setText(messageFormat.format(objs));
                _prevPoolFriendlyNameStr = messageFormat.format(objs);
                // Remembering the written default lets a later call tell whether the field still
                // holds it.
                _prevPoolID = poolID;
            }

            if (iPoolType == 1) {
                _friendlyNameTextField.setEnabled(true);
            }
            else {
                _friendlyNameTextField.setEnabled(false);
            }

        }
        else {
            _friendlyNameTextField.setText("");
            _friendlyNameTextField.setEnabled(false);
        }

        return;
    }

    /**
     * RAID group names (type 0) are always rewritten. Thin pool names (type 1) are rewritten only
     * when the field is empty or still equals the last default, so a typed name survives. Other
     * types never allow rewriting.
     */
    private boolean isSetTextForStoragePoolRequired(int iPoolType) {
        boolean bSetText = false;
        if (iPoolType == 1) {
            // if the text field is empty string
            if (_friendlyNameTextField.getText().equals("")) {
                bSetText = true;
            }
            // String in the text field same as default one.
            else if (_friendlyNameTextField.getText().equals(_prevPoolFriendlyNameStr)) {
                bSetText = true;
            }
        }
        else if (iPoolType == 0) {
            bSetText = true;
        }
        return bSetText;
    }


    private void setSelectedNumOfDisks(String numOfDisks) {
        _numOfDisksComboBox.setSelectedItem(numOfDisks);
        return;
    }

    /**
     * Fills the single disk count box and picks its selection. The first entry containing the
     * best-practice text wins; otherwise the last entry is chosen, except for hot spares. An empty
     * list turns the box into a disabled not-enough-disks message showing availableDisks.
     */
    protected void initNumberOfDisksCombo(Vector<String> numOfDisks, int availableDisks,
                                          boolean enableNumberOfDisksCombo) {
        _genericPopulateComboBoxFunction(_numOfDisksComboBox, numOfDisks);

        // select the text, need a iterator
        if (numOfDisks != null && numOfDisks.size() > 0) {
            Iterator iterator = numOfDisks.iterator();
            String str2Find = _rscMgr.getString("CREATESTORAGEPOOL_BEST_PRACTICE");
            boolean bFound = false;
            String curStr = null;
            while (iterator.hasNext()) {
                curStr = (String)iterator.next();
                if (curStr.contains(str2Find)) {
                    bFound = true;
                    setSelectedNumOfDisks(curStr);
                    break;
                }
            }
            // curStr still holds the last entry when no best-practice match broke the loop, so the
            // fallback selects the largest position in the list.
            if (!bFound && curStr != null && !_bCreateHotSpare) {
                setSelectedNumOfDisks(curStr);
            }

            _numOfDisksComboBox.setEditable(false);
        }
        else {
            _numOfDisksComboBox.removeAllItems();
            String notEnoughDisksStr =
                    _rscMgr.getString("CREATESTORAGEPOOL_STR_NOT_ENOUGH_DISKS");
            MessageFormat numberIDAvailformat = new MessageFormat(_rscMgr.getString("CREATESTORAGEPOOL_STR_NUMBER_OF_AVAILABLE_DISKS"));
            Object[] objs = new Object[] { Integer.toString(availableDisks) };
            String numberIDAvailString = numberIDAvailformat.format(objs);
            // Message form is the not-enough-disks text, a space, then the available count
            // formatted into its pattern as {0}. The box is made editable so the red disabled
            // editor text shows.
            _numOfDisksComboBox.addItem(notEnoughDisksStr + " " +
                                        numberIDAvailString);
            _numOfDisksComboBox.setEnabled(false);
            _numOfDisksComboBox.setEditable(true);
        }

        // The box is enabled only when the caller allows it and the list has entries. Hot spare
        // creation disables it after that regardless.
        if (enableNumberOfDisksCombo && numOfDisks != null && numOfDisks.size() >
            0) {
            _numOfDisksComboBox.setEnabled(true);
        }
        else {
            _numOfDisksComboBox.setEnabled(false);
        }

        if (_bCreateHotSpare) {
            _numOfDisksComboBox.setEnabled(false);
        }

    }

    /**
     * True when any item of the single count box parses to toFind through
     * ProvisioningHelper.getNumDisksFromText.
     */
    boolean isValidDiskCount(int toFind){
        return isValidValueOfCommboBox(this._numOfDisksComboBox,toFind);
    }
    /**
     * Compares the parsed count of each item in turn and stops at the first match. A null box
     * gives false.
     */
    boolean isValidValueOfCommboBox(JComboBox cb,int toFind){
        if(null != cb){
            for(int i = 0; i < cb.getItemCount(); i++){
                int ni = ProvisioningHelper.getNumDisksFromText((String)cb.getItemAt(i));
                if(toFind == ni)return true;
            }
        }
        return false;
    }
    /**
     * Reacts to a changed drive-group count box when small SAS Flash 3 drives are present and
     * Flash 3 items are in use. It keeps Flash 3 and non-Flash 3 choices exclusive: a nonzero pick
     * on one side sets every box on the other side to "0".
     */
    protected void updateTierDiskComboBoxesByNumOfDisksChange(JComboBox cb, boolean addFlash3Items) {

        // Selection events raised while a population pass runs are ignored, so that pass's own
        // selections do not trigger clearing.
        if (_isInit)
            return;

        if (!addFlash3Items)
            return;

        if (!_haveSmallSASFlash3Only)
            return;

        Vector comboBoxStructs = getListOfDiskSelectionComboBoxDataStructs();
        String selectionforall = "undefined";

        if (comboBoxStructs != null && comboBoxStructs.size() > 0) {
            Iterator comboi = comboBoxStructs.iterator();
            while (comboi.hasNext()) {
                DiskSelectionComboBoxDataStruct comboBoxStruct =
                    (DiskSelectionComboBoxDataStruct)comboi.next();
                // Only the struct that owns the changed box matters; the loop stops after handling
                // it.
                if (cb == comboBoxStruct.comboBox) {
                    if (!comboBoxStruct.rgDriveGroup.driveGroupID.equalsIgnoreCase("PROVISION_RG_DRIVE_GROUP_FLASH_3")) {
                        if (cb.getSelectedItem() != null && !"0".equals(cb.getSelectedItem())) {
                            // A nonzero pick on a non-Flash 3 box zeroes every Flash 3 box.
                            selectionforall = (String)cb.getSelectedItem();
                            _clearFlash3DiskComboBoxSelection(comboBoxStructs, true, false);
                        }
                    }
                    else {
                        if (cb.getSelectedItem() != null && !"0".equals(cb.getSelectedItem())) {
                            // A nonzero pick on the Flash 3 box zeroes every other box.
                            selectionforall = (String)cb.getSelectedItem();
                            _clearFlash3DiskComboBoxSelection(comboBoxStructs, false, false);
                        }

                    }
                    break;
                }
            }
        }

        // Reapplies the remembered pick to the changed box. When nothing nonzero was picked,
        // "undefined" is not an item, and Swing ignores an unknown item on a non-editable box, so
        // the selection stays.
        cb.setSelectedItem(selectionforall);

    }

    /**
     * After a tier's RAID configuration box changes, recomputes the count lists for the drive
     * groups of that tier only, using the chosen RAID type and modulus. It refreshes the ratio
     * text for each group it updates.
     */
    protected void updateTierDiskComboBoxesByMixedRaidTypeChange(JComboBox cb, boolean addFlash3Items) throws Exception {
        // Suppresses updateTierDiskComboBoxesByNumOfDisksChange while boxes are repopulated. The
        // flag is cleared at the end, but an exception would leave it set.
        _isInit = true;

        Vector raidTypeComboBoxStructs = getListOfRaidTypeSelectionComboBoxDataStructs(null);
        Vector comboBoxStructs = getListOfDiskSelectionComboBoxDataStructs();
        if (raidTypeComboBoxStructs != null && raidTypeComboBoxStructs.size() > 0) {
            Iterator raidTypeComboi = raidTypeComboBoxStructs.iterator();
            while (raidTypeComboi.hasNext()) {
                RaidTypeSelectionComboBoxDataStruct raidTypeComboBoxStruct =
                    (RaidTypeSelectionComboBoxDataStruct)raidTypeComboi.next();
                if (cb == raidTypeComboBoxStruct.comboBox) {

                    if (comboBoxStructs != null && comboBoxStructs.size()> 0 ) {

                        int nrDrivesTotalOnFlashTier = -1;
                        int nrDrivesTotalInFlash2Group = -1;
                        int nrDrivesTotalInFlash3GroupUnusedA = -1;
                        int nrDrivesTotalInFlash3GroupUnusedB = -1;

                        Iterator diski = comboBoxStructs.iterator();
                        while (diski.hasNext()) {
                            DiskSelectionComboBoxDataStruct comboBoxStruct =
                                (DiskSelectionComboBoxDataStruct)diski.next();
                            Vector diskDeviceTypes = comboBoxStruct.rgDriveGroup.diskDeviceTypes;
                            // A box that is disabled and shows "0" is left alone, so groups
                            // switched off by Flash 3 clearing are not refilled.
                            if (comboBoxStruct.comboBox.isEnabled() == false && ((String)(String)comboBoxStruct.comboBox.getSelectedItem()).equals("0")) {
                                // do not set it
                            }
                            else {
                                // but need to add for mrt
                                if (raidTypeComboBoxStruct.tierDriveGroup.driveGroupID.compareToIgnoreCase(((StoragePoolModel.DiskDeviceType)comboBoxStruct.rgDriveGroup.diskDeviceTypes.elementAt(0)).tierDriveGroupRef.driveGroupID) == 0) {
                                    // need to resolve mrt raid type string and modulus if mrt
                                    String displayString = (String)raidTypeComboBoxStruct.comboBox.getSelectedItem();

                                    // the internal state of storagePoolModel will be updated
                                    String raidTypeString = _storagePoolModel.extractRAIDTypeStringFromDisplayString(displayString);
                                    int raidModulusInt = _storagePoolModel.extractRAIDModIntFromDisplayString(displayString);

                                    RatioInformation ri = new RatioInformation();
                                    ri.raidType = raidTypeString;
                                    ri.diskSelectionComboBoxDataStruct = comboBoxStruct;
                                    // Tier proportion recorded for ratio work; the list below is
                                    // computed with pool type 1, the thin pool value, whatever the
                                    // radio buttons show.
                                    ri.proportion = (int)((StoragePoolModel.DiskDeviceType)comboBoxStruct.rgDriveGroup.diskDeviceTypes.elementAt(0)).tierDriveGroupRef.proportion;
                                    Vector l = new Vector();
                                    l = _storagePoolModel.getNumOfDisksList(ri.raidType,
                                                                            raidModulusInt,
                                                                            1,
                                                                            (Vector)comboBoxStruct.rgDriveGroup.diskDeviceTypes,
                                                                            ri);

                                    // The second list entry, parsed as a whole number, is taken as
                                    // the group's drive total; a list of one entry or none gives
                                    // 0. Only the EFD, Flash 2 and Flash 3 groups are tracked.
                                    if (comboBoxStruct.rgDriveGroup.driveGroupID.equalsIgnoreCase("PROVISION_RG_DRIVE_GROUP_EFD")) {
                                        if (l.size() <= 1)
                                            nrDrivesTotalOnFlashTier = 0;
                                        else
                                            nrDrivesTotalOnFlashTier = Integer.valueOf((String)l.get(1)).intValue();
                                    }
                                    else if (comboBoxStruct.rgDriveGroup.driveGroupID.equalsIgnoreCase("PROVISION_RG_DRIVE_GROUP_FLASH_2")) {
                                        if (l.size() <= 1)
                                            nrDrivesTotalInFlash2Group = 0;
                                        else
                                            nrDrivesTotalInFlash2Group = Integer.valueOf((String)l.get(1)).intValue();
                                    }
                                    else if (comboBoxStruct.rgDriveGroup.driveGroupID.equalsIgnoreCase("PROVISION_RG_DRIVE_GROUP_FLASH_3")) {
                                        int nrDrivesTotalInSAS200Group = 0;
                                        if (l.size() <= 1)
                                            nrDrivesTotalInSAS200Group = 0;
                                        else
                                            nrDrivesTotalInSAS200Group = Integer.valueOf((String)l.get(1)).intValue();
                                        // The small SAS flag follows whichever Flash 3 group was
                                        // recomputed last in this pass.
                                        _haveSmallSASFlash3Only = (nrDrivesTotalInSAS200Group > 0 ? true : false);
                                    }

                                    initNumberOfDisksExtendedCombo_Helper(comboBoxStruct.comboBox, l, comboBoxStruct.rgDriveGroup.countOfDisks, addFlash3Items);
                                    updateRatioText();
                                }
                            }
                        }
                        // When both the EFD and the Flash 2 groups have drives, the EFD box is set
                        // to 0, so the two are not both selected by default.
                        if (addFlash3Items) {
                            if (nrDrivesTotalOnFlashTier > 0 &&
                                nrDrivesTotalInFlash2Group > 0) {
                                _setFlashDiskComboBoxSelection(comboBoxStructs);
                            }
                        }
                    }
                    break;
                }
            }
        }
        _isInit = false;
    }

    /**
     * Main refill of all drive-group boxes. For each group it resolves the RAID type (overall or
     * the tier's MRT choice), asks the model for the allowed counts, and refills the box while
     * keeping the previous count if still offered. It then applies Flash 3 exclusivity, optional
     * ratio spreading and a ratio text refresh.
     */
    protected void initNumberOfDisksExtendedCombo(boolean addFlash3Items, boolean forceThinPool) throws Exception {
        _isInit = true;
        int iPoolType = getSelectedStoragePoolType();
        // forceThinPool asks for thin pool count lists, pool type 1, whatever the radio buttons
        // show.
        if (forceThinPool) {
            iPoolType = 1;
        }
        String overallSelectedRaidTypeString = getSelectedRAIDType();
        String raidTypeString = overallSelectedRaidTypeString;
        int raidModulusInt = -1;
        Vector raidTypeComboBoxStructs = getListOfRaidTypeSelectionComboBoxDataStructs(null);
        Vector comboBoxStructs = getListOfDiskSelectionComboBoxDataStructs();
        Vector ratioInfos = new Vector();
        if (comboBoxStructs != null && comboBoxStructs.size() > 0) {

            int nrDrivesTotalOnFlashTier = -1;
            int nrDrivesTotalInFlash2Group = -1;
            int nrDrivesTotalInFlash3GroupUnusedA = -1;
            int nrDrivesTotalInFlash3GroupUnusedB = -1;

            Iterator diski = comboBoxStructs.iterator();
            while (diski.hasNext()) {
                // Type and modulus are reset for each group, so a group without a matching tier
                // box uses the overall selection with modulus -1.
                raidTypeString = overallSelectedRaidTypeString;
                raidModulusInt = -1;
                RatioInformation ri = new RatioInformation();
                DiskSelectionComboBoxDataStruct comboBoxStruct =
                    (DiskSelectionComboBoxDataStruct)diski.next();
                int tmpNumDisks = comboBoxStruct.rgDriveGroup.countOfDisks;
                Vector l = new Vector();
                Vector diskDeviceTypes = comboBoxStruct.rgDriveGroup.diskDeviceTypes;
                // but need to add for mrt
                if (_storagePoolModel.isMRTSupported() &&
                    raidTypeComboBoxStructs != null) {
                    // Under MRT, the tier box whose drive group ID matches the group's first
                    // device type gives the RAID type and modulus parsed from its display string.
                    Iterator raidTypeComboi = raidTypeComboBoxStructs.iterator();
                    while (raidTypeComboi.hasNext()) {
                        RaidTypeSelectionComboBoxDataStruct raidTypeComboBoxStruct =
                            (RaidTypeSelectionComboBoxDataStruct)raidTypeComboi.next();
                        if (raidTypeComboBoxStruct.tierDriveGroup.driveGroupID.compareToIgnoreCase(((StoragePoolModel.DiskDeviceType)diskDeviceTypes.elementAt(0)).tierDriveGroupRef.driveGroupID) == 0) {
                            // need to resolve mrt raid type string and modulus if mrt
                            String displayString = (String)raidTypeComboBoxStruct.comboBox.getSelectedItem();

                            // the internal state of storagePoolModel will be updated
                            raidTypeString = _storagePoolModel.extractRAIDTypeStringFromDisplayString(displayString);
                            raidModulusInt = _storagePoolModel.extractRAIDModIntFromDisplayString(displayString);
                            break; // out of the while loop that selects a raid type
                        }
                    }
                }

                ri.raidType = raidTypeString;
                ri.diskSelectionComboBoxDataStruct = comboBoxStruct;
                // The ratio record carries the tier proportion and the struct, so
                // setComboBoxesByRatio can later set the right box.
                ri.proportion = (int)((StoragePoolModel.DiskDeviceType)diskDeviceTypes.elementAt(0)).tierDriveGroupRef.proportion;
                l = _storagePoolModel.getNumOfDisksList(raidTypeString,
                                                        raidModulusInt,
                                                        iPoolType,
                                                        (Vector)diskDeviceTypes,
                                                        ri);

                if (comboBoxStruct.rgDriveGroup.driveGroupID.equalsIgnoreCase("PROVISION_RG_DRIVE_GROUP_EFD")) {
                    if (l.size() <= 1)
                        nrDrivesTotalOnFlashTier = 0;
                    else
                        nrDrivesTotalOnFlashTier = Integer.valueOf((String)l.get(1)).intValue();
                }
                else if (comboBoxStruct.rgDriveGroup.driveGroupID.equalsIgnoreCase("PROVISION_RG_DRIVE_GROUP_FLASH_2")) {
                    if (l.size() <= 1)
                        nrDrivesTotalInFlash2Group = 0;
                    else
                        nrDrivesTotalInFlash2Group = Integer.valueOf((String)l.get(1)).intValue();
                }
                else if (comboBoxStruct.rgDriveGroup.driveGroupID.equalsIgnoreCase("PROVISION_RG_DRIVE_GROUP_FLASH_3")) {
                    // Only the base panel tracks small SAS Flash 3 drives here.
                    if (this.getClass().getName().equalsIgnoreCase(
                            "com.emc.navisphere.gui.plugins.manager.provisioning.CreateStoragePoolGeneralPanel")) {
                        // Only the base class, matched by exact runtime class name, updates the
                        // small SAS flag here; subclasses keep whatever value it already had.
                        int nrDrivesTotalInSAS200Group = 0;
                        if (l.size() <= 1)
                            nrDrivesTotalInSAS200Group = 0;
                        else
                            nrDrivesTotalInSAS200Group = Integer.valueOf((String)l.get(1)).intValue();
                        _haveSmallSASFlash3Only = (nrDrivesTotalInSAS200Group > 0 ? true : false);
                    }
                }
                // Groups whose ri.max is above zero after the list call join the ratio pass, so
                // groups with no usable count do not narrow the shared multiple.
                if (ri.max > 0)
                    ratioInfos.add(ri);
                initNumberOfDisksExtendedCombo_Helper(comboBoxStruct.comboBox, l, tmpNumDisks, addFlash3Items);
            }

            if (addFlash3Items) {
                // In the expand subclass, cleared boxes are also disabled. With small SAS Flash 3
                // present the non-Flash 3 boxes are zeroed; otherwise Flash 3 is zeroed, then EFD
                // is zeroed when EFD and Flash 2 both have drives.
                if (this.getClass().getName().equalsIgnoreCase(
                        "com.emc.navisphere.gui.plugins.manager.provisioning.ExpandThinPoolPanel")) {
                    if (_haveSmallSASFlash3Only)
                        _clearFlash3DiskComboBoxSelection(comboBoxStructs, false, true);
                    else {
                        _clearFlash3DiskComboBoxSelection(comboBoxStructs, true, true);
                        if (nrDrivesTotalOnFlashTier > 0 &&
                            nrDrivesTotalInFlash2Group > 0)
                            _setFlashDiskComboBoxSelection(comboBoxStructs);

                    }
                }
                else {
                    // Other classes zero without disabling. With small SAS Flash 3 present the
                    // non-Flash 3 boxes are zeroed; otherwise only the EFD and Flash 2 overlap is
                    // resolved.
                    if (_haveSmallSASFlash3Only)
                        _clearFlash3DiskComboBoxSelection(comboBoxStructs, false, false);
                    else {
                        if (nrDrivesTotalOnFlashTier > 0 &&
                            nrDrivesTotalInFlash2Group > 0)
                            _setFlashDiskComboBoxSelection(comboBoxStructs);
                    }
                }
            }
            // Ratio spreading runs only when forceThinPool is false and the version check on
            // CreateStoragePoolModel.wObjectSubsystem fails; both empty branches deliberately do
            // nothing.
            if (forceThinPool)
                ;
            else if (this._versionManager.IsCimomAtLeastDoradoVersion(CreateStoragePoolModel.wObjectSubsystem.getNaviObject()))
                ;
            else {
                setComboBoxesByRatio(ratioInfos);
            }
        }
        updateRatioText();
        _isInit = false;
    }

    /**
     * Keeps a count across a repopulation by number, not by text: a previous pick that parses to 8
     * selects the first new item that also parses to 8, whatever its suffix. A non-String or null
     * previous pick gives false.
     */
    private boolean tryRestoreSelectedItem(Object currentSelected, JComboBox cb) {
        if (null == currentSelected || !(currentSelected instanceof String)) {
            return false;
        }
        String s1 = (String)currentSelected;

        int cnt1 = ProvisioningHelper.getNumDisksFromText(s1);
        for (int i = 0; i < cb.getItemCount(); i++) {
            String s2 = (String)cb.getItemAt(i);
            int cnt2 = ProvisioningHelper.getNumDisksFromText(s2);
            if (cnt1 == cnt2) {
                // found the same number in a different combo box
                cb.setSelectedItem(s2);
                return true;
            }
        }
        return false;
    }

    /**
     * Refills one drive-group box from l. It restores the previous count if possible, else picks
     * the first best-practice item, else the last item. An empty list selects "0".
     */
    protected void initNumberOfDisksExtendedCombo_Helper(JComboBox cb,
                                                            Vector<String> l,
                                                            int defaultNumDisks,
                                                            boolean addFlash3Items) {
        // The selection is read before the model is replaced, because repopulating moves it to the
        // first item.
        Object currentSelection = cb.getSelectedItem();
        _genericPopulateComboBoxFunction(cb, l);

        // select the text, need a iterator
        if (l != null && l.size() > 0) {
            if (!tryRestoreSelectedItem(currentSelection, cb)) {
                Iterator iterator = l.iterator();
                String str2Find = _rscMgr.getString("CREATESTORAGEPOOL_BEST_PRACTICE");
                boolean bFound = false;
                String curStr = null;
                while (iterator.hasNext()) {
                    curStr = (String)iterator.next();
                    if (curStr.contains(str2Find)) {
                        bFound = true;
                        cb.setSelectedItem(curStr);
                        break;
                    }
                }
                if (!bFound && curStr != null) {
                    cb.setSelectedItem(curStr);
                }
            }

            cb.setEditable(false);
        }
        else {
            // With no allowed counts, "0" is requested. On a non-editable box whose list lacks
            // "0", Swing keeps the current selection.
            cb.setSelectedItem("0");
        }

        // Boxes are enabled only when the caller passes addFlash3Items and counts exist, so passes
        // with false, such as repopuplateNumberOfDisksExtendedCombo, leave every box disabled.
        if (addFlash3Items && l != null && l.size() > 0) {
            cb.setEnabled(true);
        } else {
            cb.setEnabled(false);
        }
        if (_bCreateHotSpare) {
            cb.setEnabled(false);
        }

    }


    /**
     * Per-group inputs and result for setComboBoxesByRatio: the allowed range min to max, the
     * best-practice group size, the tier proportion, and the computed outcome.
     */
    static public class RatioInformation {
        String raidType;
        DiskSelectionComboBoxDataStruct diskSelectionComboBoxDataStruct;
        long min;
        long max;
        long bestPractice;
        long outcome;
        long proportion;
    }

    /**
     * True when every entry has the first entry's proportion and best practice; an empty list or a
     * single entry also gives true.
     */
    private boolean _allRatiosAndBestPracticesEqual(Vector ratioInfos) {
        long defaultProportion = 0L;
        long defaultBestPractice = 0L;
        RatioInformation ri = null;
        Iterator i = ratioInfos.iterator();

        if (i.hasNext()) {
            ri = (RatioInformation)i.next();
            defaultProportion = ri.proportion;
            defaultBestPractice = ri.bestPractice;
        }
        while (i.hasNext()) {
            ri = (RatioInformation)i.next();
            if (defaultProportion != ri.proportion ||
                defaultBestPractice != ri.bestPractice) {
                return false;
            }
        }
        //loop ended and all the same
        return true;
    }

    /**
     * Spreads disk counts over the drive groups in proportion to their tiers. It finds the largest
     * common multiple that fits each group's maximum and the thin pool limit, evens it for two
     * RAID types, clamps each count to its range, trims to best-practice sizes, then selects the
     * results. Fewer than two entries leave the boxes as they are.
     */
    protected void setComboBoxesByRatio(Vector<RatioInformation> ratioInfos) {
        long multiple = 10000;
        long outcome = 10000;
        long defaultProportion = 0L;
        long defaultBestPractice = 0L;
        //if there is only one, there is no ratio to apply
        if (ratioInfos.size() < 2) {
            return;
        }

        // The multiple starts at 10000 and drops to the smallest max/proportion among entries with
        // a usable range. With A (proportion 1, max 20) and B (proportion 2, max 30) it becomes
        // min(20, 15) = 15.
        Iterator i = ratioInfos.iterator();
        //find the number of disks to use as the divisor
        while (i.hasNext()) {
            RatioInformation ri = (RatioInformation)i.next();
            if (ri.max < ri.min) {
                //no acceptable disk count for this one, skip it
                continue;
            }
            long possibleNewMultiple = ri.max / ri.proportion;
            if (possibleNewMultiple < multiple) {
                multiple = possibleNewMultiple;
            }

        }
        // Lowers the multiple until the summed counts fit MAX_NUM_OF_DISKS_THIN. For the example,
        // 15×1 + 15×2 = 45 is kept if the limit is at least 45. If it reaches 0, every outcome
        // below is lifted to its minimum.
        while (multiple > 0) {
            int total = 0;
            i = ratioInfos.iterator();
            while (i.hasNext()) {
                RatioInformation ri = (RatioInformation)i.next();
                total += multiple * ri.proportion;
            }
            if (total <= StoragePoolModel.NumberOfDisks.MAX_NUM_OF_DISKS_THIN) {
                break;
            }
            --multiple;
        }

        long currentRaidType =
            JNfxConversions.getRAIDTypeEnumValue(getSelectedRAIDType());

        // For the RAID types whose enum values are 7 or 11, every count must be even.
        boolean raidType10RequiresAllDivisibleByTwo =
                (currentRaidType == 7L ||
                 currentRaidType == 11L);

        // An odd multiple is dropped by one unless every proportion is even, since even
        // proportions already give even products. In the example, 15 with proportions 1 and 2
        // becomes 14.
        if (raidType10RequiresAllDivisibleByTwo && multiple > 1) {
            if (multiple % 2 != 0) {
                boolean allDivByTwo = true;
                i = ratioInfos.iterator();
                while (i.hasNext()) {
                    RatioInformation ri =
                        (RatioInformation)i.next();
                    if (ri.proportion % 2 != 0) {
                        allDivByTwo = false;
                        break;
                    }
                }
                if (allDivByTwo)
                    ;
                else {
                    --multiple;
                }
            }
        }

        //multiple is now our multiple
        i = ratioInfos.iterator();
        // Each outcome is multiple × proportion plus any accumulated overage.
        int overageSoFar = 0;
        while (i.hasNext()) {
            RatioInformation ri = (RatioInformation)i.next();

            outcome = multiple * ri.proportion + overageSoFar;
            // Lifting a count to its minimum adds one to the overage carried into every later
            // entry. With multiple 3, proportion 1 and min 5, the count becomes 5 and the next
            // entry gets +1.
            if (outcome < ri.min) {
                outcome = ri.min;
                overageSoFar += 1;
            }
            // Counts above max drop to max. An entry with no valid range (min > max) gets 0, which
            // setComboBoxSelection then shows as invalid unless some item parses to 0.
            if (outcome > ri.max) {
                if (ri.min > ri.max) {
                    //no valid count
                    outcome = 0;
                }
                else {
                    outcome = ri.max;
                }
            }
            ri.outcome = outcome;

        }

        //we need to see if this will create evenly divisible raid group
        boolean allRatiosAndBestPracticesEqual = _allRatiosAndBestPracticesEqual(ratioInfos);
        // Trims counts above best practice to a whole number of best-practice groups when the
        // remainder is small. Count 17 with best practice 5 has remainder 2. The threshold is 5/2
        // = 2, so 17 stays; when all proportions and best practices match, the threshold is 5 and
        // 17 becomes 15.
        i = ratioInfos.iterator();
        while (i.hasNext()) {
            RatioInformation ri = (RatioInformation)i.next();
            if (ri.outcome > ri.bestPractice) {
                int reduceBy = (int)ri.outcome % (int)ri.bestPractice;
                long bpO2 = ri.bestPractice / 2;
                if (allRatiosAndBestPracticesEqual) {
                    bpO2 = ri.bestPractice;
                }
                //so if we have overage
                if (reduceBy != 0 && reduceBy < bpO2) {
                    //we can reduce by
                    ri.outcome -= reduceBy;
                }
            }
            JComboBox jcb = ri.diskSelectionComboBoxDataStruct.comboBox;
            // Under the even-count RAID types, any odd result is lowered by one before selection.
            if (raidType10RequiresAllDivisibleByTwo &&
                ri.outcome % 2 != 0) {
                ri.outcome -= 1;
            }
            setComboBoxSelection(jcb, ri.outcome);
        }
    }

    /**
     * Selects the first item whose parsed count equals toSelect. If none matches, the
     * invalid-for-RAID text is added once and selected; -2 uses the mixed SAS Flash 3 text
     * instead. A match removes the generic invalid text, so it shows only while needed.
     */
    private void setComboBoxSelection(JComboBox jcb, long toSelect) {
        String matchingString = null;
        for (int i = 0; i < jcb.getItemCount(); i++) {
            String ele = (String)jcb.getItemAt(i);
            long currentItemAsNumber =
                ProvisioningHelper.getNumDisksFromText(ele);
            if (toSelect == currentItemAsNumber) {
                //found a match
                matchingString = ele;
                break;
            }
        }
        String not4Raid =
            _rscMgr.getString("CREATESTORAGEPOOL_STR_INVALID_FOR_RAID");

        if (toSelect == -2L)
            not4Raid = _rscMgr.getString("CREATESTORAGEPOOL_STR_INVALID_FOR_MIXED_SAS_FLASH_3");

        if (matchingString == null) {
            boolean found = false;
            for (int i = 0; i < jcb.getItemCount(); i++) {
                String ele = (String)jcb.getItemAt(i);
                if (ele.compareToIgnoreCase(not4Raid) == 0)
                    found = true;
            }
            if (!found) {
                jcb.addItem(not4Raid);
            }

            jcb.setSelectedItem(not4Raid);

        }
        else {
            jcb.removeItem(not4Raid);

            jcb.removeItem(not4Raid);
            jcb.setSelectedItem(matchingString);
        }
        jcb.setEditable(false);
    }

    /**
     * Fills the overall RAID type box. A RAID group (0) gets every given type; other pool types
     * get only the types allowed by the filter below. An empty result disables it, puts the
     * not-enough-disks message in the single count box, and refills the drive-group boxes with
     * Flash 3 handling off.
     */
    protected void initRAIDTypeCombo(Vector<String> raidTypes, int iPoolType,
                                     int availableDisks) throws Exception {
        Vector csvec = null;
        //for a thin pool only RAID 5, RAID 6 and, on CIMOM 6.30.0 or later, RAID 1/0 are offered
        if (iPoolType == 0) {
            csvec = raidTypes;
        }
        else {
            csvec = new Vector();
            for (Iterator i = raidTypes.iterator(); i.hasNext(); ) {
                String ele = (String)i.next();
                if (ele.equalsIgnoreCase(_rscMgr.getString("CREATESTORAGEPOOL_RAID5STR")) ||
                    ele.equalsIgnoreCase(_rscMgr.getString("CREATESTORAGEPOOL_RAID6STR")) ||
                    (ele.equalsIgnoreCase(_rscMgr.getString("CREATESTORAGEPOOL_RAID10STR")) &&
                     _versionManager.IsCimomAtLeastVersion(CreateStoragePoolModel.wObjectSubsystem.getNaviObject(),
                                                           "6.30.0"))) {
                    csvec.add(ele);
                }
            }
        }

        // Populating fires the box's item listeners with index 0 before the preferred type is
        // chosen below.
        if (csvec != null && csvec.size() > 0) {
            _raidTypeComboBox.setEditable(false);
            _genericPopulateComboBoxFunction(_raidTypeComboBox, csvec);

            if (csvec != null) {
                // For both pool types, the type whose enum value is 1 is preselected when it is
                // offered; otherwise the first entry chosen by population stays.
                if (iPoolType == 0) {
                    String str = JNfxConversions.getEnumRAIDTypeAsString(1L);
                    if (csvec.contains(str)) {
                        _raidTypeComboBox.setSelectedItem(str);
                    }
                }
                else if (iPoolType == 1) {
                    String str = JNfxConversions.getEnumRAIDTypeAsString(1L);
                    if (csvec.contains(str)) {
                        _raidTypeComboBox.setSelectedItem(str);
                    }
                }

            }


            if (_bCreateHotSpare) {
                _raidTypeComboBox.setEnabled(false);
            }
        }
        else {
            // Passing false refills the drive-group boxes, which leaves them disabled and skips
            // Flash 3 clearing.
            _raidTypeComboBox.removeAllItems();
            _raidTypeComboBox.setEnabled(false);

            //then clear:
            this._numOfDisksComboBox.removeAllItems();
            String notEnoughDisksStr =
                    _rscMgr.getString("CREATESTORAGEPOOL_STR_NOT_ENOUGH_DISKS");
            MessageFormat numberIDAvailformat = new MessageFormat(_rscMgr.getString("CREATESTORAGEPOOL_STR_NUMBER_OF_AVAILABLE_DISKS"));
            Object[] objs = new Object[] { Integer.toString(availableDisks) };
            String numberIDAvailString = numberIDAvailformat.format(objs);
            _numOfDisksComboBox.addItem(notEnoughDisksStr + " " +
                                        numberIDAvailString);
            _numOfDisksComboBox.setEnabled(false);
            _numOfDisksComboBox.setEditable(true);
            //now populate the multi:
            initNumberOfDisksExtendedCombo(false, false);
        }
    }

    /**
     * Same refill as initNumberOfDisksExtendedCombo with the same flags, for callers that set up
     * per-tier RAID choices.
     */
    protected void initMultiRaidTiers(boolean addFlash3Items, boolean forceThinPool) throws Exception {
        initNumberOfDisksExtendedCombo(addFlash3Items, forceThinPool);
    }

    protected void initDriveTypeCombo(Vector<String> driveTypeIDs) {
        _genericPopulateComboBoxFunction(_driveTypeComboBox, driveTypeIDs);
        return;
    }

    /**
     * Maps the stored feature value to pool type 0 (RAID group) or 1 (thin pool). Values with a
     * choice read the radio buttons and give 0 when neither is selected; unknown values also give
     * 0.
     */
    protected int getSelectedStoragePoolType() {
        int poolType = 0;
        switch (_iFeatures) {
        case 1:
            poolType = 0;
            break;
        case 2:
            poolType = 1;
            break;
        case 4:
            poolType = 1;
            break;
        case 3:
            //user choice!
        case 5:
            //user choice!
        case 7:
            if (_raidGrpRadioButton.isSelected()) {
                poolType = 0;
            }
            else if (_thinPoolRadioButton.isSelected()) {
                poolType = 1;
            }
            break;
        default:
            break;
        } // switch set pool type
        return poolType;
    }

    protected boolean isAutoTieringSelected(){
        return this._autoTieringCheckBox.isSelected();
    }

    protected boolean getInitialVerifySelection() {
        return _backgroundVerifyCheckBox.isSelected();
    }

    /**
     * Maps the chosen priority text by comparing it with the resource strings: High gives 6, Low
     * 18, ASAP 0. Medium, any unmatched text, and the MCR case, where there is no priority box,
     * give 12.
     */
    protected int getInitialVerifyPriorityValue() {

        if (!_shouldRemoveCompsForMCR) {
            String priorityStr = (String)_backgroundVerifyPriorityComboBox.getSelectedItem();

            if (priorityStr.compareToIgnoreCase(
                    _rscMgr.getString("CREATESTORAGEPOOL_STR_PRIORITY_HIGH")) == 0)
                return 6;
            else if (priorityStr.compareToIgnoreCase(
                _rscMgr.getString("CREATESTORAGEPOOL_STR_PRIORITY_LOW")) == 0)
                return 18;
            else if (priorityStr.compareToIgnoreCase(
                _rscMgr.getString("CREATESTORAGEPOOL_STR_PRIORITY_ASAP")) == 0)
                return 0;
        }

        // if "initial verify priority" is removed then default is med
        return 12;
    }

    protected String getSelectedStoragePoolID() {
        String selStr = _genericGetSelectedComboItem(_storagePoolIDComboBox);
        return selStr;
    }

    protected String getSelectedStoragePoolName() {
        return _friendlyNameTextField.getText().trim();
    }

    /**
     * When the RAID type row is not shown, the resource's unbound string is reported. Otherwise
     * the selected item is returned, or null when it is not a String.
     */
    protected String getSelectedRAIDType() {
        String selStr = null;
        if (_isDisplayRGTypeAllowed) {
            selStr = _genericGetSelectedComboItem(_raidTypeComboBox);
        }
        else {
            selStr = _rscMgr.getString("CREATESTORAGEPOOL_UNBOUND");
        }
        return selStr;
    }

    /**
     * Selects raidType only when an item equals it exactly; otherwise the selection is unchanged.
     */
    protected void setSelectedRAIDType(String raidType) {
        int itemCount = _raidTypeComboBox.getItemCount();

        for (int i = 0; i < itemCount; i++) {
            if (((String)_raidTypeComboBox.getItemAt(i)).equals(raidType)) {
                _raidTypeComboBox.setSelectedItem(raidType);
                break;
            }
        }

        return;
    }

    /**
     * Copies each tier box's parsed RAID type and modulus into selectedRaidTypes and
     * selectedRaidModuli by tier drive group ID. Tiers with other IDs are ignored. The list call
     * returns null without MRT, so callers need MRT support.
     */
    protected void loadSelectedRaidConfigurationsFromComboBoxes() {
        Vector rctypeo = getListOfRaidTypeSelectionComboBoxDataStructs(null);
        Iterator i = rctypeo.iterator();
        while (i.hasNext()) {
            RaidTypeSelectionComboBoxDataStruct comboi = (RaidTypeSelectionComboBoxDataStruct)i.next();
            String rtype = _storagePoolModel.extractRAIDTypeStringFromDisplayString((String)comboi.comboBox.getSelectedItem());
            int module = _storagePoolModel.extractRAIDModIntFromDisplayString((String)comboi.comboBox.getSelectedItem());
            if ((comboi.tierDriveGroup.driveGroupID).compareToIgnoreCase("PROVISION_TIER_DRIVE_GROUP_EXTREME_PERFORMANCE") == 0) {
                selectedRaidTypes[2] = rtype;
                selectedRaidModuli[2] = module;
            }
            else if ((comboi.tierDriveGroup.driveGroupID).compareToIgnoreCase("PROVISION_TIER_DRIVE_GROUP_PERFORMANCE") == 0) {
                selectedRaidTypes[1] = rtype;
                selectedRaidModuli[1] = module;
            }
            else if ((comboi.tierDriveGroup.driveGroupID).compareToIgnoreCase("PROVISION_TIER_DRIVE_GROUP_CAPACITY") == 0) {
                selectedRaidTypes[0] = rtype;
                selectedRaidModuli[0] = module;
            }
        } //  while (i.hasNext()) {

    }


    /**
     * True when the RAID type box offers a type whose enum value is 7 or 3.
     */
    protected boolean isRAID0or1Available() {
        boolean rval = false;

        int itemCount = _raidTypeComboBox.getItemCount();

        for (int i = 0; i < itemCount; i++) {
            long enumval =
                JNfxConversions.getRAIDTypeEnumValue((String)_raidTypeComboBox.getItemAt(i));
            if (enumval == 7L ||
                enumval == 3L) {
                rval = true;
                break;
            } // if
        } // for

        return rval;
    }

    /**
     * Returns the first whitespace-separated token of the selected count item, so "8 disks" gives
     * "8". The not-enough-disks and invalid-for-RAID messages come back whole, so callers can
     * recognise them; a non-String or empty selection gives null.
     */
    protected String getSelectedNumOfDisks() {
        Object obj = _numOfDisksComboBox.getSelectedItem();
        if (obj != null && obj.getClass().equals(String.class)) {
            String disksStr = obj.toString();
            if (disksStr.contains(_rscMgr.getString("CREATESTORAGEPOOL_STR_NOT_ENOUGH_DISKS")) ||
                disksStr.equals(_rscMgr.getString("CREATESTORAGEPOOL_STR_INVALID_FOR_RAID"))) {
                return disksStr;
            }
            String[] numDisksArray = disksStr.split("\\s");
            if (numDisksArray != null && numDisksArray.length > 0)
                return numDisksArray[0];
        }
        return null;
    }

    /**
     * Same parsing as the single-box version, applied to any given box such as a drive-group box.
     */
    protected String getSelectedNumOfDisks(JComboBox jcb) {
        Object obj = jcb.getSelectedItem();
        if (obj != null && obj.getClass().equals(String.class)) {
            String disksStr = obj.toString();
            if (disksStr.contains(_rscMgr.getString("CREATESTORAGEPOOL_STR_NOT_ENOUGH_DISKS")) ||
                disksStr.equals(_rscMgr.getString("CREATESTORAGEPOOL_STR_INVALID_FOR_RAID"))) {
                return disksStr;
            }
            String[] numDisksArray = disksStr.split("\\s");
            if (numDisksArray != null && numDisksArray.length > 0)
                return numDisksArray[0];
        }
        return null;
    }

    protected String getSelectedDriveType() {
        String selStr = _genericGetSelectedComboItem(_driveTypeComboBox);
        return selStr;
    }

    /**
     * Enables or disables the whole form. Count boxes stay off when a non-thin pool shows a
     * shortage or invalid message. Pool ID and name fields follow the pool type, and hot spare
     * creation forces the count, RAID type and thin pool controls off at the end.
     */
    protected void enableControls(boolean bEnable, int iPoolType,
                                  boolean allowDriveSel,
                                  boolean bEnableNumberOfDisksCombo) {
        _storagePoolTypeLabel.setEnabled(bEnable);
        _storagePoolIDLabel.setEnabled(bEnable);
        _numberOfDisksPanel.setEnabled(bEnable);
        _raidTypeLabel.setEnabled(bEnable);
        _friendlyNameLabel.setEnabled(bEnable);
        _friendlyNameTextField.setEnabled(bEnable);
        _raidGrpRadioButton.setEnabled(bEnable);
        _thinPoolRadioButton.setEnabled(bEnable);

        _driveTypeComboBox.setEnabled(bEnable);
        _raidTypeComboBox.setEnabled(bEnable);

        // Enable background verify
        _backgroundVerifyCheckBox.setEnabled(bEnable);
        _backgroundVerifyPriorityComboBox.setEnabled(bEnable);

        String not4Raid =
            _rscMgr.getString("CREATESTORAGEPOOL_STR_NOT_ENOUGH_DISKS");
        String op = (String)this._numOfDisksComboBox.getSelectedItem();
        // For anything other than a thin pool, a missing count or one of the two message texts
        // locks the single count box, the drive-group boxes and the tier RAID boxes.
        if (iPoolType != 1 &&
            (op == null ||
             op.equals(_rscMgr.getString("CREATESTORAGEPOOL_STR_INVALID_FOR_RAID")) ||
             op.contains(not4Raid))) {
            _numOfDisksComboBox.setEnabled(false);
            _heteroDiskComboBoxesSetEnabled(false);
            heteroRaidTypeComboBoxesSetEnabled(false);
        }
        else {
            // Otherwise count boxes follow bEnable only when drive selection is allowed. Tier RAID
            // boxes are not touched on this path.
            if (allowDriveSel) {
                _numOfDisksComboBox.setEnabled(bEnable);
                _heteroDiskComboBoxesSetEnabled(bEnable);
            }
            else {
                _numOfDisksComboBox.setEnabled(false);
                _heteroDiskComboBoxesSetEnabled(false);
            }
        }

        // Only one of ID and name is editable: the ID for a RAID group, the name for a thin pool.
        // Disabling the form turns both off.
        if (bEnable == true) {
            if (iPoolType == 0) {
                _storagePoolIDComboBox.setEnabled(true);
                _friendlyNameTextField.setEnabled(false);
            }
            else if (iPoolType == 1) {
                _storagePoolIDComboBox.setEnabled(false);
                _friendlyNameTextField.setEnabled(true);
            }
        }
        else {
            _storagePoolIDComboBox.setEnabled(false);
            _friendlyNameTextField.setEnabled(false);
        }
        if (_bCreateHotSpare) {
            _thinPoolRadioButton.setEnabled(false);
            _numOfDisksComboBox.setEnabled(false);
            _heteroDiskComboBoxesSetEnabled(false);
            _raidTypeComboBox.setEnabled(false);
        }
        return;
    }

    protected void enableNumOfDisksComboBox(boolean bEnable) {
        _numOfDisksComboBox.setEnabled(bEnable);
        _heteroDiskComboBoxesSetEnabled(bEnable);
    }

    protected void setProgressBarValue(int iVal) {
        _progressBar.setValue(iVal);
    }

    /**
     * The value resets to 0 on every show or hide, so a new run starts from an empty bar.
     */
    protected void setProgressBarVisible(boolean bVisible) {
        _progressBar.setValue(0);
        _progressBarPanel.setVisible(bVisible);
    }

    protected void setProgressBarMaxVal(int val) {
        _progressBar.setMaximum(val);
    }


    /**
     * Replaces the single count box's items with the not-enough-disks text and the available
     * count, disabled and editable so the red editor text shows.
     */
    protected void setMessageInNumOfDisksCombox(int availableDisks) {
        _numOfDisksComboBox.removeAllItems();
        String notEnoughDisksStr = _rscMgr.getString("CREATESTORAGEPOOL_STR_NOT_ENOUGH_DISKS");
        MessageFormat numberIDAvailformat = new MessageFormat(_rscMgr.getString("CREATESTORAGEPOOL_STR_NUMBER_OF_AVAILABLE_DISKS"));
        Object[] objs = new Object[] { Integer.toString(availableDisks) };
        String numberIDAvailString = numberIDAvailformat.format(objs);
        _numOfDisksComboBox.addItem(notEnoughDisksStr + " " + numberIDAvailString);
        _numOfDisksComboBox.setEnabled(false);
        _numOfDisksComboBox.setEditable(true);
    }

    /**
     * -1 leaves the box as it is. A hot spare with more than one disk shows the invalid text
     * through the model without adding it as an item, and the box is disabled. Any other count
     * goes through setComboBoxSelection.
     */
    protected void setSelectedNumOfDisksItem(int diskCnt) {
        if (_numOfDisksComboBox == null || diskCnt == -1)
            return;

        if (diskCnt > 1 && _bCreateHotSpare) {
            _numOfDisksComboBox.getModel().setSelectedItem(_rscMgr.getString("CREATESTORAGEPOOL_STR_INVALID_FOR_RAID"));
            _numOfDisksComboBox.setEnabled(false);
            return;
        }

        this.setComboBoxSelection(_numOfDisksComboBox, diskCnt);
    }

    /**
     * Refills the drive-group boxes, then selects in each the sum of tierDiskCnts over the group's
     * drive types. Groups with drive types {2, 5} and counts 3 and 4 at those indices select 7. A
     * failed refill is printed and the selections still proceed.
     */
    protected void setSelectedNumOfDisksItemExtended(int[] tierDiskCnts) {
        try {
            repopuplateNumberOfDisksExtendedCombo();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        Vector driveGroupComboDataStructs = getListOfDiskSelectionComboBoxDataStructs();
        for (Iterator iterator = driveGroupComboDataStructs.iterator(); iterator.hasNext();) {
            DiskSelectionComboBoxDataStruct driveGroupComboDataStruct =
                (DiskSelectionComboBoxDataStruct)iterator.next();
            JComboBox comboBox = driveGroupComboDataStruct.comboBox;
            long[] driveTypes = driveGroupComboDataStruct.rgDriveGroup.driveTypes;
            int sum = 0;
            // tierDiskCnts is indexed by the drive type value, so it must be longer than the
            // largest drive type of any group.
            for (int i = 0; i < driveTypes.length; i++) {
                int driveType = (int)driveTypes[i];
                int driveCountForDriveType = tierDiskCnts[driveType];
                sum += driveCountForDriveType;
            }
            setSelectedNumOfDisksItemExtended_helper(comboBox, sum);
        }
        updateRatioText();
    }

    /**
     * Same rules as setSelectedNumOfDisksItem, applied to one drive-group box.
     */
    protected void setSelectedNumOfDisksItemExtended_helper(JComboBox comboBox, int diskCnt) {
        Object emptyString = null;
        if (comboBox == null || diskCnt == -1)
            return;

        if (diskCnt > 1 && _bCreateHotSpare) {
            comboBox.getModel().setSelectedItem(_rscMgr.getString("CREATESTORAGEPOOL_STR_INVALID_FOR_RAID"));
            comboBox.setEnabled(false);
            return;
        }

        this.setComboBoxSelection(comboBox, diskCnt);
    }

    /**
     * Writes the capacity ratio line, or defers to the tier distribution rows when grouping is on.
     * Each drive group shows its share of the selected capacity: drive types with 300 and 700 of
     * 1000 give "30.00% / 70.00%".
     */
    protected void updateRatioText() {
        if (_isDiskTierGroupingSupported) {
            updateDiskTierGroupingRatioText();
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("");

        // clear out in case there error msg
        this._driveCapacityRatioField.setForeground(Color.black);

        long totalSize = _diskPanel.getSelectedDisksCapacity();

        // Percent values use two decimals and " / " between groups, in list order. Group capacity
        // sums driveCapacities over the group's drive types, indexed by drive type value.
        if (totalSize > 0) {
            long[] driveCapacities = _diskPanel.getSelectedDiskCapacities();
            Vector driveGroupComboDataStructs = getListOfDiskSelectionComboBoxDataStructs();
            for (Iterator iterator = driveGroupComboDataStructs.iterator(); iterator.hasNext();) {
                DiskSelectionComboBoxDataStruct driveGroupComboDataStruct =
                    (DiskSelectionComboBoxDataStruct)iterator.next();
                long[] driveTypes = driveGroupComboDataStruct.rgDriveGroup.driveTypes;
                if (sb.length() != 0) {
                    sb.append(" / ");
                }
                long value = 0;
                for (int i = 0; i < driveTypes.length; i++) {
                    int driveType = (int)driveTypes[i];
                    value += driveCapacities[driveType];
                }
                sb.append(String.format("%1$.2f", 100.0F * value / totalSize));
                sb.append("%");
            }
        }
        else {
            // With nothing selected and no RAID types offered, the line shows in red the
            // not-enough-disks text with the total count of unbound disks across groups. With
            // nothing selected but RAID types offered, it is left empty.
            int itemCount = this._raidTypeComboBox.getItemCount();
            if (itemCount == 0) {
                int totalDisks = 0;
                Iterator iterator = getListOfDiskSelectionComboBoxDataStructs().iterator();
                while (iterator.hasNext()) {
                    DiskSelectionComboBoxDataStruct diskCount =
                        (DiskSelectionComboBoxDataStruct)iterator.next();
                    totalDisks += diskCount.rgDriveGroup.unboundDisks.size();
                }

                String notEnoughDisksStr =
                        _rscMgr.getString("CREATESTORAGEPOOL_STR_NOT_ENOUGH_DISKS");
                MessageFormat numberIDAvailformat =
                    new MessageFormat(_rscMgr.getString("CREATESTORAGEPOOL_STR_NUMBER_OF_AVAILABLE_DISKS"));
                Object[] objs = new Object[] { Integer.toString(totalDisks) };
                String numberIDAvailString = numberIDAvailformat.format(objs);
                sb.append(notEnoughDisksStr + " " + numberIDAvailString);
                this._driveCapacityRatioField.setForeground(Color.RED);
            }
        }

        _driveCapacityRatioField.setText(sb.toString());
    }

    /**
     * Rebuilds the distribution rows: one row per tier run with selected capacity, showing name,
     * separator and the formatted size and percentage. With nothing selected and no RAID types
     * offered, it shows a red shortage message instead.
     */
    protected void updateDiskTierGroupingRatioText() {
        GridBagLayout layout = new GridBagLayout();
        _driveDistributionPanel.setLayout(layout);
        _driveDistributionPanel.removeAll();
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.WEST;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.gridx = 0;
        constraints.gridy = 0;

        StringBuilder sb = new StringBuilder();
        sb.append("");

        long totalSize = _diskPanel.getSelectedDisksCapacity();

        if (totalSize > 0) {
            String driveGroupTierNamePrior = "";
            long[] driveCapacities = _diskPanel.getSelectedDiskCapacities();
            Vector driveGroupComboDataStructs = getListOfDiskSelectionComboBoxDataStructs();
            int size = driveGroupComboDataStructs.size();
            for (int i = 0; i < size; i++) {
                DiskSelectionComboBoxDataStruct driveGroupComboDataStruct =
                    (DiskSelectionComboBoxDataStruct)driveGroupComboDataStructs.get(i);
                String driveGroupTierName = _getRGDriveGroupTierName(driveGroupComboDataStruct.rgDriveGroup);

                // A new tier starts here; sum up all drive groups of this tier.
                if (!driveGroupTierName.equals(driveGroupTierNamePrior)) {
                    // Same run detection as the tier panel builder, so each distribution row
                    // matches one tier panel.
                    int lastForTier;
                    for (lastForTier = i + 1; lastForTier < size; lastForTier++) {
                        driveGroupComboDataStruct =
                            (DiskSelectionComboBoxDataStruct)driveGroupComboDataStructs.get(lastForTier);
                        String driveGroupName = _getRGDriveGroupTierName(driveGroupComboDataStruct.rgDriveGroup);
                        if (!driveGroupName.equals(driveGroupTierName))
                            break;
                    }

                    long tierSize = 0;
                    for (int j = i; j < lastForTier; j++) {
                        driveGroupComboDataStruct =
                            (DiskSelectionComboBoxDataStruct)driveGroupComboDataStructs.get(j);
                        long[] driveTypes = driveGroupComboDataStruct.rgDriveGroup.driveTypes;
                        for (int k = 0; k < driveTypes.length; k++) {
                            int driveType = (int)driveTypes[k];
                            tierSize += driveCapacities[driveType];
                        }
                    }

                    // Tiers with no selected capacity get no row.
                    if (tierSize > 0) {

                        double capacity =
                            JNfxConversions.convertUnitsDouble(tierSize, 1, 2);

                        // Format the size of the tier to a maximum of three
                        // decimal places, discarding trailing zeros.

                        DecimalFormat format = new DecimalFormat("#.###");
                        // Size keeps at most three decimals without trailing zeros, so 1.5 shows
                        // as "1.5" and 2.12345 as "2.123". The percentage uses two decimals, so
                        // 250 of 1000 gives "25.00%".
                        String capacityString = format.format(capacity);

                        // Format the percentage of the tier capacity with two
                        // decimal places.

                        String distributionValue = String.format("%.2f%%", 100.0F * tierSize / totalSize);

                        // Generate the text string for the tier distribution,
                        // and format it.

                        String text = _rscMgr.getString("CREATESTORAGEPOOL_STR_TIER_DISTRIBUTION_VALUE");
                        MessageFormat messageFormat = new MessageFormat(text);
                        Object[] arguments = new Object[] {capacityString, distributionValue};
                        String tierFormated = messageFormat.format(arguments);

                        text = _rscMgr.getString("CREATESTORAGEPOOL_STR_TIER_DISTRIBUTION_SEPARATOR");
                        JLabel label;

                        // gridy is raised before each row, so the first tier row sits at row 1.
                        constraints.gridy = constraints.gridy + 1;
                        constraints.gridx = 0;
                        label = new JLabel(driveGroupTierName);
                        _driveDistributionPanel.add(label, constraints);
                        constraints.gridx = 1;
                        label = new JLabel(text);
                        _driveDistributionPanel.add(label, constraints);
                        constraints.gridx = 2;
                        label = new JLabel(tierFormated);
                        _driveDistributionPanel.add(label, constraints);
                    }
                    driveGroupTierNamePrior = driveGroupTierName;
                    i = lastForTier - 1;
                }

            }

            // A trailing blank label with weight takes the spare space and packs the rows to the
            // top left.
            constraints.fill = GridBagConstraints.NONE;
            constraints.weightx = 1.0;
            constraints.weighty = 1.0;
            JLabel label = new JLabel("");
            _driveDistributionPanel.add(label, constraints);

        }
        else {
            int itemCount = this._raidTypeComboBox.getItemCount();
            if (itemCount == 0) {
                int totalDisks = 0;
                Iterator iterator = getListOfDiskSelectionComboBoxDataStructs().iterator();
                while (iterator.hasNext()) {
                    DiskSelectionComboBoxDataStruct diskCount =
                        (DiskSelectionComboBoxDataStruct)iterator.next();
                    totalDisks += diskCount.rgDriveGroup.unboundDisks.size();
                }

                String notEnoughDisksStr =
                        _rscMgr.getString("CREATESTORAGEPOOL_STR_NOT_ENOUGH_DISKS");
                MessageFormat numberIDAvailformat =
                    new MessageFormat(_rscMgr.getString("CREATESTORAGEPOOL_STR_NUMBER_OF_AVAILABLE_DISKS"));
                Object[] objs = new Object[] { Integer.toString(totalDisks) };
                String numberIDAvailString = numberIDAvailformat.format(objs);
                sb.append(notEnoughDisksStr + " " + numberIDAvailString);

                JLabel label = new JLabel(sb.toString());
                label.setForeground(Color.RED);
                constraints.fill = GridBagConstraints.NONE;
                constraints.weightx = 1.0;
                constraints.weighty = 1.0;
                _driveDistributionPanel.add(label, constraints);
            }
        }

        return;
    }

    /**
     * Applies one enabled state to every drive-group count box.
     */
    protected void _heteroDiskComboBoxesSetEnabled(boolean bEnable) {
        Vector driveGroupComboDataStructs = getListOfDiskSelectionComboBoxDataStructs();
        for (Iterator iterator = driveGroupComboDataStructs.iterator(); iterator.hasNext();) {
            DiskSelectionComboBoxDataStruct driveGroupComboDataStruct =
                (DiskSelectionComboBoxDataStruct)iterator.next();
            driveGroupComboDataStruct.comboBox.setEnabled(bEnable);
        }

    }

    /**
     * Tier RAID boxes for existing tiers stay disabled; the others follow bEnable. Nothing happens
     * without MRT, where the list is null.
     */
    protected void heteroRaidTypeComboBoxesSetEnabled(boolean bEnable) {

        Vector tierDriveGroupComboRaidTypeDataStructs = getListOfRaidTypeSelectionComboBoxDataStructs(null);
        if (tierDriveGroupComboRaidTypeDataStructs != null) {
            for (Iterator iterator = tierDriveGroupComboRaidTypeDataStructs.iterator(); iterator.hasNext(); ) {
                RaidTypeSelectionComboBoxDataStruct tierDriveGroupComboRaidTypeDataStruct =
                    (RaidTypeSelectionComboBoxDataStruct)iterator.next();
                if (tierDriveGroupComboRaidTypeDataStruct.forExistingTier)
                    tierDriveGroupComboRaidTypeDataStruct.comboBox.setEnabled(false);
                else
                    tierDriveGroupComboRaidTypeDataStruct.comboBox.setEnabled(bEnable);

            }
        }
    }

    /**
     * Adds the listener to both radio buttons unless a listener equal to it is already registered
     * on that button, so repeated calls do not cause double notifications.
     */
    protected void addPoolTypeActionListeners(ActionListener actionListener) {
        ActionListener[] actionListeners = _raidGrpRadioButton.getActionListeners();
        boolean bFound = false;
        if (actionListeners != null && actionListeners.length > 0) {
            for (int i = 0; i < actionListeners.length; i++) {
                if (actionListeners[i].equals(actionListener)) {
                    bFound = true;
                    break;
                }
            }
        }
        if (!bFound) { // not found
            _raidGrpRadioButton.addActionListener(actionListener);
        }

        actionListeners = _thinPoolRadioButton.getActionListeners();
        bFound = false;
        if (actionListeners != null && actionListeners.length > 0) {
            for (int i = 0; i < actionListeners.length; i++) {
                if (actionListeners[i].equals(actionListener)) {
                    bFound = true;
                    break;
                }
            }
        }
        if (!bFound) { // not found
            _thinPoolRadioButton.addActionListener(actionListener);
        }
    }

    protected void removePoolTypeActionListeners(ActionListener actionListener) {
        _raidGrpRadioButton.removeActionListener(actionListener);
        _thinPoolRadioButton.removeActionListener(actionListener);
    }

    /**
     * Adds the item listener to the pool ID box unless an equal one is already registered.
     */
    protected void addPoolIDItemListener(ItemListener itemListener) {
        ItemListener[] itemListeners = _storagePoolIDComboBox.getItemListeners();
        boolean bFound = false;
        if (itemListeners != null && itemListeners.length > 0) {
            for (int i = 0; i < itemListeners.length; i++) {
                if (itemListeners[i].equals(itemListener)) {
                    bFound = true;
                    break;
                }
            }
        }
        if (!bFound) { // not found
            _storagePoolIDComboBox.addItemListener(itemListener);
        }
    }

    protected void removePoolIDItemListener(ItemListener itemListener) {
        _storagePoolIDComboBox.removeItemListener(itemListener);
    }

    protected void addRAIDTypeItemListener(ItemListener itemListener) {
        ItemListener[] itemListeners = _raidTypeComboBox.getItemListeners();
        boolean bFound = false;
        if (itemListeners != null && itemListeners.length > 0) {
            for (int i = 0; i < itemListeners.length; i++) {
                if (itemListeners[i].equals(itemListener)) {
                    bFound = true;
                    break;
                }
            }
        }
        if (!bFound) { // not found
            _raidTypeComboBox.addItemListener(itemListener);
        }
    }

    /**
     * Registers the listener on every tier RAID box without duplicates. The list call returns null
     * without MRT, so callers need MRT support.
     */
    protected void addAllRaidTypeComboBoxListeners(ItemListener itemListener) {
        Vector raidTypeComboBoxStructs = getListOfRaidTypeSelectionComboBoxDataStructs(null);
        Iterator iterator = raidTypeComboBoxStructs.iterator();
        while (iterator.hasNext()) {
            RaidTypeSelectionComboBoxDataStruct raidTypeComboBoxStruct =
                (RaidTypeSelectionComboBoxDataStruct)iterator.next();
            this.addComboBoxListener(raidTypeComboBoxStruct.comboBox,
                                     itemListener);
        }
    }

    protected void removeRAIDTypeItemListener(ItemListener itemListener) {
        _raidTypeComboBox.removeItemListener(itemListener);
    }

    protected void removeAllRaidTypeComboBoxListeners(ItemListener itemListener) {
        Vector raidTypeComboBoxStructs = getListOfRaidTypeSelectionComboBoxDataStructs(null);
        Iterator iterator = raidTypeComboBoxStructs.iterator();
        if (iterator != null) {
            while (iterator.hasNext()) {
                RaidTypeSelectionComboBoxDataStruct raidTypeComboBoxStruct =
                    (RaidTypeSelectionComboBoxDataStruct)iterator.next();
                raidTypeComboBoxStruct.comboBox.removeItemListener(itemListener);
            }
        }
    }

    protected void addNumDisksItemListener(ItemListener itemListener) {
        ItemListener[] itemListeners = _numOfDisksComboBox.getItemListeners();
        boolean bFound = false;
        if (itemListeners != null && itemListeners.length > 0) {
            for (int i = 0; i < itemListeners.length; i++) {
                if (itemListeners[i].equals(itemListener)) {
                    bFound = true;
                    break;
                }
            }
        }
        if (!bFound) { // not found
            _numOfDisksComboBox.addItemListener(itemListener);
        }
    }

    /**
     * Shared duplicate-safe registration; a null box or null listener is ignored.
     */
    protected void addComboBoxListener(JComboBox comboBox, ItemListener itemListener) {
        if (comboBox == null || itemListener == null)
            return;
        ItemListener[] itemListeners = comboBox.getItemListeners();
        boolean bFound = false;
        if (itemListeners != null && itemListeners.length > 0) {
            for (int i = 0; i < itemListeners.length; i++) {
                if (itemListeners[i].equals(itemListener)) {
                    bFound = true;
                    break;
                }
            } // for
        } // if

        if (!bFound) { // not found
            comboBox.addItemListener(itemListener);
        }
    }

    /**
     * Registers the listener on every drive-group count box without duplicates; an empty list does
     * nothing.
     */
    protected void addAllDisksComboBoxListeners(ItemListener itemListener) {
        Vector driveGroupComboDataStructs = getListOfDiskSelectionComboBoxDataStructs();
        if (driveGroupComboDataStructs != null && driveGroupComboDataStructs.size() > 0) {
            Iterator iterator = driveGroupComboDataStructs.iterator();
            while (iterator.hasNext()) {
                DiskSelectionComboBoxDataStruct driveGroupComboDataStruct =
                    (DiskSelectionComboBoxDataStruct)iterator.next();
                this.addComboBoxListener(driveGroupComboDataStruct.comboBox,
                                         itemListener);
            }
        }
    }

    protected void removeNumDisksItemListener(ItemListener itemListener) {
        _numOfDisksComboBox.removeItemListener(itemListener);
    }

    protected void removeComboBoxListener(JComboBox comboBox, ItemListener itemListener) {
        if (comboBox == null || itemListener == null)
            return;
        comboBox.removeItemListener(itemListener);
    }

    protected void removeAllDisksComboBoxListeners(ItemListener itemListener) {
        Vector driveGroupComboDataStructs = getListOfDiskSelectionComboBoxDataStructs();
        Iterator iterator = driveGroupComboDataStructs.iterator();
        if (iterator != null) {
            while (iterator.hasNext()) {
                DiskSelectionComboBoxDataStruct driveGroupComboDataStruct =
                    (DiskSelectionComboBoxDataStruct)iterator.next();
                removeComboBoxListener(driveGroupComboDataStruct.comboBox,
                                       itemListener);
            }
        }
    }

    protected void addDriveTypeItemListener(ItemListener itemListener) {
        ItemListener[] itemListeners = _driveTypeComboBox.getItemListeners();
        boolean bFound = false;
        if (itemListeners != null && itemListeners.length > 0) {
            for (int i = 0; i < itemListeners.length; i++) {
                if (itemListeners[i].equals(itemListener)) {
                    bFound = true;
                    break;
                }
            }
        }
        if (!bFound) { // not found
            _driveTypeComboBox.addItemListener(itemListener);
        }
    }

    protected void removeDriveTypeItemListener(ItemListener itemListener) {
        _driveTypeComboBox.removeItemListener(itemListener);
    }

    // all private functions to avoid duplicate code.
    private void _genericPopulateComboBoxFunction(JComboBox comboBox,
                                                  Vector ids) {
        // A non-empty list replaces the model and enables the box. An empty or null list only
        // disables it and keeps the old items.
        if (ids != null && ids.size() > 0) {
            comboBox.setModel(new DefaultComboBoxModel(ids));
            comboBox.setEnabled(true);
            // The new model already starts on the first item. Going through -1 first makes the box
            // report a fresh selection of index 0 to item listeners.
            comboBox.setSelectedIndex(-1);
            comboBox.setSelectedIndex(0);
        }
        else {
            comboBox.setEnabled(false);
        }
    }

    /**
     * Removes each object as the listener kind chosen by iListenerType; the objects must be of
     * that kind or the cast fails.
     */
    private void _removeListeners(int iListenerType, JComboBox comboBox,
                                  Object[] actionObjs) {
        for (int i = 0; i < actionObjs.length; i++) {
            if (iListenerType == ACTION_LISTENER)
                comboBox.removeActionListener((ActionListener)actionObjs[i]);
            else if (iListenerType == ITEM_LISTENER)
                comboBox.removeItemListener((ItemListener)actionObjs[i]);
        }
    }

    private void _addListeners(int iListenerType, JComboBox comboBox,
                               Object[] actionObjs) {
        for (int i = 0; i < actionObjs.length; i++) {
            if (iListenerType == ACTION_LISTENER)
                comboBox.addActionListener((ActionListener)actionObjs[i]);
            else if (iListenerType == ITEM_LISTENER)
                comboBox.addItemListener((ItemListener)actionObjs[i]);
        }
    }

    /**
     * Returns the selected item only when it is exactly a String, otherwise null.
     */
    private String _genericGetSelectedComboItem(JComboBox comboBox) {
        Object obj = comboBox.getSelectedItem();
        if (obj != null && obj.getClass().equals(String.class)) {
            return obj.toString();
        }
        return null; // no String selected
    }

    /**
     * Switches between the single count row and the per-group panel. Auto tiering controls show
     * only in the per-group view with auto tiering enabled, and MRT in that view hides the overall
     * RAID type row. Leaving that case re-enables and shows the RAID type box.
     */
    public void setHeterogeneousDiskSelection(boolean show, boolean bMRTSupported) {
        _numOfDisksComboBox.setVisible(!show);
        _numberOfDisksExtendedPanel.setVisible(show);
        _autoTieringCheckBox.setVisible(show && this._isAutoTieringEnabled);
        _autoTieringLabel.setVisible(show && this._isAutoTieringEnabled);
        if (bMRTSupported && show) {
            _raidTypeComboBox.setVisible(false);
            _raidTypeLabel.setVisible(false);
            _numberOfDisksPanel.setVisible(false);
        }
        else {
            _raidTypeComboBox.setEnabled(true);
            _raidTypeComboBox.setVisible(true);
            _raidTypeLabel.setVisible(true);
            _numberOfDisksPanel.setVisible(true);
        }

        // The background verify row follows the per-group view, but only where the version check
        // created it.
        if (this._versionManager.IsCimomAtLeastDoradoVersion(_wSubsystem.getNaviObject()))
            this._backgroundVerifyCheckboxPanel.setVisible(show);
        return;
    }

    /**
     * Adds the field components in the same order and with the same conditions as _initLabels adds
     * labels, so each field lands in the row of its label. Any change to one list needs the same
     * change in the other.
     */
    private void _initComponents() {
        //all the components we wish to display
        Vector v = new Vector();
        v.add(_poolTypePanel);

        if(this._isAutoTieringEnabled) {
            v.add(_autoTieringCheckBox);
        }
        v.add(_storagePoolIDComboBox);
        v.add(_friendlyNameTextField);
        if (_isDisplayDriveTypeAllowed) {
            v.add(_driveTypeComboBox);
        }
        if (_isDisplayRGTypeAllowed) {
            v.add(_raidTypeComboBox);
        }
        v.add(_numOfDisksComboBox);

        //now that we know the size of the set to display
        _fieldGridLayout.setRows(v.size());
        for (Iterator i = v.iterator(); i.hasNext(); ) {
            //place components appropriately
            _paramDataPanel.add((Component)i.next());
        }

        // The progress panel starts hidden until setProgressBarVisible shows it.
        _progressBarPanel.add(_progressBar, BorderLayout.NORTH);
        _progressBarPanel.setVisible(false);

        // show the text of disabled combo boxes in red
        ( (JTextField)this._numOfDisksComboBox.getEditor().getEditorComponent()).setDisabledTextColor(Color.RED);
        ( (JTextField)this._raidTypeComboBox.getEditor().getEditorComponent()).setDisabledTextColor(Color.RED);
        ((JTextField)this._storagePoolIDComboBox.getEditor().getEditorComponent()).setDisabledTextColor(Color.RED);
    }

    /**
     * Mnemonics use the first character of their resource strings, so those strings must not be
     * empty.
     */
    private void _initRadioButtons() {
        _raidGrpRadioButton.setText(_rscMgr.getString("CREATESTORAGEPOOL_STR_RAIDGROUP_LABEL"));
        _raidGrpRadioButton.setMnemonic(_rscMgr.getString("CREATESTORAGEPOOL_STR_MNEMONIC_RAID_GROUP").charAt(0));
        _thinPoolRadioButton.setText(_rscMgr.getString("CREATESTORAGEPOOL_STR_THINPOOL_LABEL"));
        _thinPoolRadioButton.setMnemonic(_rscMgr.getString("CREATESTORAGEPOOL_STR_MNEMONIC_THIN_POOL").charAt(0));

        _poolTypeButtonGroup.add(_raidGrpRadioButton);
        _poolTypeButtonGroup.add(_thinPoolRadioButton);

    }

    private void _initLabels() {
        // set label strings for the fields
        _storagePoolTypeLabel.setText(_rscMgr.getString("CREATESTORAGEPOOL_STR_STORAGE_POOL_TYPE"));
        _storagePoolIDLabel.setText(_rscMgr.getString("CREATESTORAGEPOOL_STR_STORAGE_POOL_ID"));
        
        _driveTypeLabel.setText(_rscMgr.getString("CREATESTORAGEPOOL_STR_DRIVE_TYPE"));

        JLabel numOfDisksLabel;
        numOfDisksLabel = new JLabel(_rscMgr.getString("CREATESTORAGEPOOL_STR_NUMBER_OF_DISKS"));
        JPanel numOfDisks = new JPanel(new GridLayout());
        numOfDisks.add(numOfDisksLabel);

        _numberOfDisksPanel.add(numOfDisks);
        // An info icon beside the count label appears only when MCR is active and auto selection
        // is on.
        if (_storagePoolModel.isMCRActivated() && _storagePoolModel.isAutoSelected()) {
            JLabel infoIconLabel = new JLabel(_rscMgr.getIcon("INFO_ICON"));
            infoIconLabel.setToolTipText(_rscMgr.getString("AutoDiskSelection_STR_INFO_TOOLTIP"));
            JPanel infoIconPanel = new JPanel(new GridLayout());
            infoIconPanel.add(infoIconLabel);
            _numberOfDisksPanel.add(infoIconPanel);
        }
        // This call builds the drive-group list if needed and refreshes _isAutoTieringEnabled,
        // which the label list below and _initComponents then use.
        Vector driveGroupComboDataStructs = getListOfDiskSelectionComboBoxDataStructs();
        for (Iterator iterator = driveGroupComboDataStructs.iterator(); iterator.hasNext(); ) {
            DiskSelectionComboBoxDataStruct driveGroupComboDataStruct =
                (DiskSelectionComboBoxDataStruct)iterator.next();
        }
        _driveCapacityRatioLabel.setText(_rscMgr.getString("CREATESTORAGEPOOL_STR_DRIVE_CAPACITY_RATIO"));

        if (this._storagePoolModel.isMRTSupported()) {
            _raidTypeLabel.setText(_rscMgr.getString("CREATESTORAGEPOOL_STR_RAID_CONFIG"));
        }
        else {
            _raidTypeLabel.setText(_rscMgr.getString("CREATESTORAGEPOOL_STR_RAID_TYPE"));
        }
        _friendlyNameLabel.setText(_rscMgr.getString("CREATESTORAGEPOOL_STR_STORAGE_POOL_NAME"));

        //now that we know the size of the set to display
        Vector labels2Display = new Vector();
        // Label order: type, optional auto tiering, ID, name, optional drive type, optional RAID
        // type, disk count. It must match the field order in _initComponents.
        labels2Display.add(_storagePoolTypeLabel);
        if (this._isAutoTieringEnabled) {
            labels2Display.add(_autoTieringLabel);
        }
        labels2Display.add(_storagePoolIDLabel);
        labels2Display.add(_friendlyNameLabel);
        if (_isDisplayDriveTypeAllowed) {
            labels2Display.add(_driveTypeLabel);
        }
        if (_isDisplayRGTypeAllowed) {
            labels2Display.add(_raidTypeLabel);
        }
        labels2Display.add(_numberOfDisksPanel);

        //now that we know the number of labels to display notify the gridlayout
        _labelGridLayout.setRows(labels2Display.size());

        //and finally add the labels
        for (Iterator i = labels2Display.iterator(); i.hasNext(); ) {
            _paramLabelPanel.add((Component)i.next());
        }
    }

    /**
     * Rebinds the cached drive-group boxes to the model's current groups.
     */
    public void refreshData() {
        refreshListOfDiskSelectionComboBoxDataStructs();
    }

    /**
     * Takes the current name as the new default, so a later thin pool init still overwrites it if
     * it is left unchanged.
     */
    void updatePrevPoolFriendlyNameStr(){
        this._prevPoolFriendlyNameStr = _friendlyNameTextField.getText();
    }
  
    /**
     * Toggles the info icons in both the per-group panel and the single count row through
     * PanelHelper.
     */
    public void setNumberOfDisksInfoIconVisible(boolean on) {
        PanelHelper.setIconLabelVisible(_numberOfDisksExtendedPanel, on);
        PanelHelper.setIconLabelVisible(_numberOfDisksPanel, on);
    }

    /**
     * Sets the first EFD group's box to 0 and stops.
     */
    private void _setFlashDiskComboBoxSelection(Vector comboBoxStructs) {
        Iterator diski = comboBoxStructs.iterator();
        while (diski.hasNext()) {
            DiskSelectionComboBoxDataStruct comboBoxStruct =
                (DiskSelectionComboBoxDataStruct)diski.next();
            if (comboBoxStruct.rgDriveGroup.driveGroupID.equalsIgnoreCase("PROVISION_RG_DRIVE_GROUP_EFD")) {
                setComboBoxSelection(comboBoxStruct.comboBox, 0L);
                break;
            }
        }
    }

    /**
     * Sets every EFD and Flash 2 group box to 0.
     */
    private void _setNonFlash3DiskComboBoxSelection(Vector comboBoxStructs) {
        Iterator diski = comboBoxStructs.iterator();
        while (diski.hasNext()) {
            DiskSelectionComboBoxDataStruct comboBoxStruct =
                (DiskSelectionComboBoxDataStruct)diski.next();
            if (comboBoxStruct.rgDriveGroup.driveGroupID.equalsIgnoreCase("PROVISION_RG_DRIVE_GROUP_EFD")) {
                setComboBoxSelection(comboBoxStruct.comboBox, 0L);
            }
            if (comboBoxStruct.rgDriveGroup.driveGroupID.equalsIgnoreCase("PROVISION_RG_DRIVE_GROUP_FLASH_2")) {
                setComboBoxSelection(comboBoxStruct.comboBox, 0L);
            }

        }
    }

    /**
     * With flash3ItemZero true, Flash 3 boxes are set to "0"; with false, every other box is. When
     * disableFlash3 is set, the boxes it clears are also disabled.
     */
    private void _clearFlash3DiskComboBoxSelection(Vector comboBoxStructs, boolean
            flash3ItemZero, boolean disableFlash3) //disableFlash3 also disables the cleared combo boxes
    {
        Iterator diski = comboBoxStructs.iterator();
        while (diski.hasNext()) {
            DiskSelectionComboBoxDataStruct comboBoxStruct =
                (DiskSelectionComboBoxDataStruct)diski.next();

            if (comboBoxStruct.rgDriveGroup.driveGroupID.equalsIgnoreCase("PROVISION_RG_DRIVE_GROUP_FLASH_3") &&
                flash3ItemZero) {
                comboBoxStruct.comboBox.setSelectedItem("0");
                if (disableFlash3) {
                    comboBoxStruct.comboBox.setEnabled(false);
                }
            }
            else if (!comboBoxStruct.rgDriveGroup.driveGroupID.equalsIgnoreCase("PROVISION_RG_DRIVE_GROUP_FLASH_3") &&
                     !flash3ItemZero) {
                comboBoxStruct.comboBox.setSelectedItem("0");
                if (disableFlash3) {
                    comboBoxStruct.comboBox.setEnabled(false);
                }
            }
        }
    }

    /**
     * True puts the warning icon and mixed SAS Flash 3 tooltip on each Flash 3 label. False
     * restores the info icon and tooltip, visible only with MCR active and auto selection on.
     */
    public void setMixFlash3Warning(boolean s) {
        Vector comboBoxStructs =
            getListOfDiskSelectionComboBoxDataStructs();
        Iterator diski = comboBoxStructs.iterator();
        while (diski.hasNext()) {
            DiskSelectionComboBoxDataStruct comboBoxStruct =
                (DiskSelectionComboBoxDataStruct)diski.next();
            if (comboBoxStruct.rgDriveGroup.driveGroupID.equalsIgnoreCase("PROVISION_RG_DRIVE_GROUP_FLASH_3")) {
                if (s)
                    ((IconPanel) comboBoxStruct.panel).changeIcon(
                            FxResourceBundle.getBundle(
                            "com.emc.navisphere.sections.provision.resources.disktable").
                            getIconFromKey("WARNING_ICON"),
                            _rscMgr.getString("CREATESTORAGEPOOL_STR_INVALID_FOR_MIXED_SAS_FLASH_3"));
                else {

                    ((IconPanel) comboBoxStruct.panel).changeIcon(
                            _rscMgr.getIcon("INFO_ICON"),
                            _rscMgr.getString("AutoDiskSelection_STR_INFO_TOOLTIP"));
                    ((IconPanel) comboBoxStruct.panel).setIconVisible(_storagePoolModel.isMCRActivated() && _storagePoolModel.isAutoSelected());
                }
            }
        }
    }

    /**
     * Marks Flash 3 labels with the warning and asks every drive-group box, Flash 3 or not, for
     * count -2. Unless an item parses to -2, every box then shows the mixed SAS Flash 3 text.
     */
    public void setMixFlash3() {
        Vector comboBoxStructs =
            getListOfDiskSelectionComboBoxDataStructs();
        Iterator diski = comboBoxStructs.iterator();
        while (diski.hasNext()) {
            DiskSelectionComboBoxDataStruct comboBoxStruct =
                (DiskSelectionComboBoxDataStruct)diski.next();
            if (comboBoxStruct.rgDriveGroup.driveGroupID.equalsIgnoreCase("PROVISION_RG_DRIVE_GROUP_FLASH_3")) {
                ((IconPanel) comboBoxStruct.panel).changeIcon(
                        FxResourceBundle.getBundle(
                        "com.emc.navisphere.sections.provision.resources.disktable").
                        getIconFromKey("WARNING_ICON"),
                        _rscMgr.getString("CREATESTORAGEPOOL_STR_INVALID_FOR_MIXED_SAS_FLASH_3"));

            }
            setComboBoxSelection(comboBoxStruct.comboBox, -2L);
        }
    }

    /**
     * Reports the flag the last population pass set.
     */
    public boolean getHaveSmallSASFlash3() {
        return _haveSmallSASFlash3Only;
    }

    /**
     * True when any non-Flash 3 drive-group box has a selection other than "0"; an empty list
     * gives false.
     */
    protected boolean haveNonSmallSASFlash3Drives() throws Exception {
        Vector comboBoxStructs = getListOfDiskSelectionComboBoxDataStructs();
        if (comboBoxStructs != null && comboBoxStructs.size() > 0) {
            Iterator diski = comboBoxStructs.iterator();
            while (diski.hasNext()) {
                DiskSelectionComboBoxDataStruct comboBoxStruct =
                    (DiskSelectionComboBoxDataStruct)diski.next();
                if (!((String)(String)comboBoxStruct.comboBox.getSelectedItem()).equals("0")) {
                    if (!comboBoxStruct.rgDriveGroup.driveGroupID.equalsIgnoreCase("PROVISION_RG_DRIVE_GROUP_FLASH_3"))
                        return true;
                }

            }
        }
        return false;
    }

    /**
     * Refills every drive-group box, using pool type 1 when MRT is supported and the selected type
     * otherwise. There is no Flash 3 clearing and no ratio spreading, and because it passes false
     * for Flash 3 items every box ends disabled.
     */
    protected void repopuplateNumberOfDisksExtendedCombo() throws Exception {
        int iPoolType = getSelectedStoragePoolType();
        // The model check lets this run even before a model is attached, in which case the
        // selected pool type is used.
        if (_storagePoolModel != null && _storagePoolModel.isMRTSupported()) {
            iPoolType = 1;
        }
        String overallSelectedRaidTypeString = getSelectedRAIDType();
        String raidTypeString = overallSelectedRaidTypeString;
        int raidModulusInt = -1;
        Vector raidTypeComboBoxStructs =
            getListOfRaidTypeSelectionComboBoxDataStructs(null);
        Vector comboBoxStructs = getListOfDiskSelectionComboBoxDataStructs();
        Vector ratioInfos = new Vector();
        if (comboBoxStructs != null && comboBoxStructs.size() > 0) {

            Iterator diski = comboBoxStructs.iterator();
            while (diski.hasNext()) {
                RatioInformation ri = new RatioInformation();
                DiskSelectionComboBoxDataStruct comboBoxStruct =
                    (DiskSelectionComboBoxDataStruct)diski.next();
                int tmpNumDisks = comboBoxStruct.rgDriveGroup.countOfDisks;
                Vector l = new Vector();
                Vector diskDeviceTypes = comboBoxStruct.rgDriveGroup.diskDeviceTypes;
                // but need to add for mrt
                if (_storagePoolModel.isMRTSupported() &&
                    raidTypeComboBoxStructs != null) {
                    Iterator raidTypeComboi = raidTypeComboBoxStructs.iterator();
                    while (raidTypeComboi.hasNext()) {
                        RaidTypeSelectionComboBoxDataStruct raidTypeComboBoxStruct =
                            (RaidTypeSelectionComboBoxDataStruct)raidTypeComboi.next();
                        if (raidTypeComboBoxStruct.tierDriveGroup.driveGroupID.compareToIgnoreCase(((StoragePoolModel.DiskDeviceType)diskDeviceTypes.elementAt(0)).tierDriveGroupRef.driveGroupID) == 0) {
                            // need to resolve mrt raid type string and modulus if mrt
                            String displayString = (String)raidTypeComboBoxStruct.comboBox.getSelectedItem();

                            // the internal state of storagePoolModel will be updated
                            raidTypeString = _storagePoolModel.extractRAIDTypeStringFromDisplayString(displayString);
                            raidModulusInt = _storagePoolModel.extractRAIDModIntFromDisplayString(displayString);
                            break; // out of the while loop that selects a raid type
                        }
                    }
                }

                ri.raidType = raidTypeString;
                ri.diskSelectionComboBoxDataStruct = comboBoxStruct;
                ri.proportion = (int)((StoragePoolModel.DiskDeviceType)diskDeviceTypes.elementAt(0)).tierDriveGroupRef.proportion;
                l = _storagePoolModel.getNumOfDisksList(raidTypeString,
                                                        raidModulusInt,
                                                        iPoolType,
                                                        (Vector)diskDeviceTypes,
                                                        ri);
                if (ri.max > 0)
                    ratioInfos.add(ri);
                // The previous selection is kept where its count is still offered; ratioInfos is
                // gathered, but this pass does not apply it.
                initNumberOfDisksExtendedCombo_Helper(comboBoxStruct.comboBox, l, tmpNumDisks, false);
            }
        }
    }
    /*********** inner class begin ***********/
    protected class CheckBoxListener implements java.awt.event.ItemListener{
        /**
         * Handles both check boxes. Auto tiering changes update _isAutoTieringChecked, and
         * background verify changes enable or disable the priority box, so a priority is chosen
         * only while verify is on.
         */
        @Override
        public void itemStateChanged(ItemEvent e){
            Object src = e.getSource();

            if (src == _autoTieringCheckBox) {
                if(e.getStateChange() == ItemEvent.DESELECTED){
                    _isAutoTieringChecked = false;
                }else{
                    _isAutoTieringChecked = true;
                }
            }
            else if (src == _backgroundVerifyCheckBox) {
                if (e.getStateChange() == ItemEvent.DESELECTED) {
                    _backgroundVerifyPriorityComboBox.setEnabled(false);
                } else {
                    _backgroundVerifyPriorityComboBox.setEnabled(true);
                }
            }
        }
    }//End Of CheckBoxListener

    /*********** inner class end ***********/
}
