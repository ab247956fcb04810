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

/**
 * Subclasses reuse this panel. getListOfDiskSelectionComboBoxDataStructs compares the runtime
 * class name with this class to choose its label wording, so any subclass gets the expand-pool
 * label pattern instead of the create-pool one.
 */
public class CreateStoragePoolGeneralPanel extends JPanel {
	protected JNfxResourceManager       _rscMgr                   = null;
	protected IFxCoreLogger             _logger                   = null;
	private   JNfxVersionManager        _versionManager           = null;
	/**
	 * Taken from the disk panel's parent dialog in jbInit. Almost every method reads it, so it has
	 * to be set before any other method runs.
	 */
	protected StoragePoolModel         _storagePoolModel         = null;
	protected ProvisioningDiskTablePanel _diskPanel               = null;
	private static int                  ACTION_LISTENER           = 0;
	private static int                  ITEM_LISTENER             = 1;

	protected boolean                   _isDisplayDriveTypeAllowed = false;
	protected boolean                   _isDisplayRGTypeAllowed = false;
	/**
	 * When true, per-drive-group combos in _numberOfDisksExtendedPanel take the place of the
	 * single disk count combo. When false, _createNumberOfDisksExtendedPanel builds nothing.
	 */
	protected boolean                   _isHeterogeneousDiskSelectionSupported = false;
	/**
	 * Chooses the tier-bordered layout of _createNumberOfDisksTierGroupingPanel and makes
	 * updateRatioText hand off to updateDiskTierGroupingRatioText.
	 */
	protected boolean                   _isDiskTierGroupingSupported = false;
	/**
	 * Refreshed from the model by the list getter and the panel builders. It decides whether the
	 * auto-tiering row is laid out, and whether initPoolTypeRadioButtons detaches that row again.
	 */
	private   boolean                   _isAutoTieringEnabled = false;
	/**
	 * A subclass can clear this before the tier grouping panel is built to leave out the titled
	 * distribution panel. The filler is still added after the distribution panel's row.
	 */
	protected boolean                   _showDistributionPanel = true;
	/** Set by subclasses (ExpandThinPoolPanel) when the pool's disks are SAS Flash 3 (drive type 12). */
	protected boolean                   _haveSmallSASFlash3Only = false;

	/**
	 * Feature code handed to initPoolTypeRadioButtons: 1 shows only the raid group label, 2 or 4
	 * only the thin pool label, and 3, 5 or 7 both radio buttons. getSelectedStoragePoolType reads
	 * it back with the same mapping.
	 */
	private   int                       _iFeatures                = 0;

	private   JLabel                    _storagePoolTypeLabel        = new JLabel();
	private   JLabel                    _storagePoolIDLabel          = new JLabel();
	private   JPanel                    _numberOfDisksPanel          = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
	private   JLabel                    _driveCapacityRatioLabel     = new JLabel();
	private   JLabel                    _driveCapacityRatioField     = new JLabel();
	private   JPanel                    _driveDistributionPanel      = new JPanel();
	private   JLabel                    _raidTypeLabel               = new JLabel();
	private   JLabel                    _driveTypeLabel              = new JLabel();
	private   JLabel                    _friendlyNameLabel           = new JLabel();
	private   JLabel                    _poolTypeStaticLabel         = new JLabel();

	private   JComboBox                 _storagePoolIDComboBox       = new JComboBox();
	private   JComboBox                 _numOfDisksComboBox          = new JComboBox();
	/**
	 * Built lazily by getListOfDiskSelectionComboBoxDataStructs, with one entry per model drive
	 * group that has at least one disk. refreshListOfDiskSelectionComboBoxDataStructs later edits
	 * it in place instead of rebuilding it.
	 */
	private   Vector<DiskSelectionComboBoxDataStruct>  _ListOfDiskSelectionComboBoxDataStructs = null;
    /**
     * Built once, only under MRT support. It holds one RAID configuration label and combo for each
     * tier drive group that lists supported RAID types.
     */
    private   Vector<RaidTypeSelectionComboBoxDataStruct> _ListOfRaidTypeSelectionComboBoxDataStructs = null;
	private   JComboBox                 _raidTypeComboBox            = new JComboBox();
	private   JComboBox                 _driveTypeComboBox           = new JComboBox();
	private   JLabel                    _autoTieringLabel            = new JLabel();
	private   JCheckBox                 _autoTieringCheckBox         = new JCheckBox();
	private   boolean                   _autoTieringCheckBoxDefault  = true;
	private   boolean                   _isAutoTieringChecked        = _autoTieringCheckBoxDefault;
	private   JTextField                _friendlyNameTextField       = new JTextField();
	private   JRadioButton              _raidGrpRadioButton          = new JRadioButton();
	private   JRadioButton              _thinPoolRadioButton         = new JRadioButton();
	private   ButtonGroup               _poolTypeButtonGroup         = new ButtonGroup();
	private   BorderLayout              _mainBorderLayout            = new BorderLayout();
	private   BorderLayout              _storagePoolParamBorderLayout= new BorderLayout(10, 0);
	private   BorderLayout              _storagePoolParamExtendedBorderLayout = new BorderLayout(10, 0);
	private   BorderLayout              _poolTypeBorderLayout        = new BorderLayout();

	private   BorderLayout              _progressBarBorderLayout     = new BorderLayout();
	private   GridLayout                _labelGridLayout             = new GridLayout();
	private   GridLayout                _fieldGridLayout             = new GridLayout();
	private   JPanel                    _storagePoolParamPanel       = new JPanel();
	private   JPanel                    _storagePoolParamExtendedPanel = new JPanel();
	protected   JPanel                  _numberOfDisksExtendedPanel  = new JPanel();
	private   JPanel                    _paramLabelPanel             = new JPanel();
	private   JPanel                    _paramDataPanel              = new JPanel();
	private   JPanel                    _poolTypePanel               = new JPanel();

	private   JPanel                    _progressBarPanel            = new JPanel();
	private   JProgressBar              _progressBar                 = new JProgressBar();
	private   Border                    _emptyBorder                 = BorderFactory.createEmptyBorder(5, 5, 5, 5);
	private   Border                    _storagePoolParamEtchedBorder= BorderFactory.createEtchedBorder(Color.white,
			new Color(148, 145, 140));
	private   Border                    _storagePoolParamTitledBorder= null;
	private   Border                    _progressBarEtchedBorder     = BorderFactory.createEtchedBorder(Color.white,
			new Color(148, 145, 140));
	private   Border                    _progressBarTitledBorder     = null;
	/**
	 * When true, the disk count and RAID combos and the thin pool button are forced disabled, and
	 * asking for more than one disk selects the invalid-for-RAID text.
	 */
	protected boolean                     _bCreateHotSpare             = false;
	/**
	 * The last default name written by initStoragePoolNameField, or the current text after
	 * updatePrevPoolFriendlyNameStr. A thin pool name still equal to it counts as untouched and
	 * may be replaced.
	 */
	private   String                    _prevPoolFriendlyNameStr     = null;
	private   String                    _prevPoolID                  = null;
	protected JEV_SPSubsystem           _wSubsystem                  = null;
    /**
     * Set from the subsystem's MCR state in initBackgroundVerifyPanel. When it is true the
     * priority combo is never added, and getInitialVerifyPriorityValue skips reading it.
     */
    private boolean _shouldRemoveCompsForMCR = false;
    /**
     * Filled by loadSelectedRaidConfigurationsFromComboBoxes: index 0 holds the capacity tier, 1
     * the performance tier and 2 the extreme performance tier. selectedRaidModuli uses the same
     * indexes for the matching moduli.
     */
    protected  String[] selectedRaidTypes = {null, null, null};
    protected int[] selectedRaidModuli = {0, 0, 0};
 // Background verify controls
    protected FxPanel    _backgroundVerifyCheckboxPanel    = new FxPanel(new FlowLayout(FlowLayout.LEFT, 3, 0));
    protected FxCheckBox _backgroundVerifyCheckBox         = new FxCheckBox();
    protected JComboBox  _backgroundVerifyPriorityComboBox = new JComboBox();

    /**
     * Holds the disk table in the center. When the version check in jbInit passes, it also holds
     * the background verify row below the table.
     */
    private FxPanel diskTablePanelPlus = new FxPanel(new BorderLayout());

    /**
     * Updates only the model. The info icons were added or hidden at construction from
     * isAutoSelected, so changing the flag later does not by itself show or hide them.
     */
    void setAutoSelected(boolean autoSelected) {
        _storagePoolModel.setAutoSelected(autoSelected);
    }
    
	/**
	 * Stores the options and builds the whole layout through jbInit. jbInit reads these flags once
	 * to decide which rows exist, so changing them afterwards does not relayout the panel. An
	 * exception during the build is only logged, which leaves whatever part of the layout was
	 * already added.
	 */
	public CreateStoragePoolGeneralPanel(ProvisioningDiskTablePanel diskPanel, boolean displayDriveType, boolean displayRGType,
			boolean bCreateHotSpare,  boolean isHeterogeneousDiskSelectionSupported, boolean isDiskTierGroupingSupported, JEV_SPSubsystem wSubsystem) {
		_rscMgr = new JNfxResourceManager("CreateStoragePool");
		_logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());

		_diskPanel = diskPanel;
		_isDisplayDriveTypeAllowed = displayDriveType;
		_isDisplayRGTypeAllowed = displayRGType;
		_bCreateHotSpare = bCreateHotSpare;
		_isHeterogeneousDiskSelectionSupported = isHeterogeneousDiskSelectionSupported;
		_isDiskTierGroupingSupported = isDiskTierGroupingSupported;
		_wSubsystem = wSubsystem;
		try {
			jbInit(diskPanel);
		}
		catch(Exception e) {
			_logger.exception(e);
		}
	}

	/**
	 * Creates an empty panel. No resource manager, logger, model or child components are set up
	 * here.
	 */
	public CreateStoragePoolGeneralPanel() {
		super();
	}

	/**
	 * Initializes this panel.
	 * change the border and the title of the storage pool parameters panel
	 * set the layouts of the storage pool parameters panel, param label panel and data panel
	 * create and setup the extended number of disks for disk tiers panel
	 * add the labels to the label panel and the editable components to the data panel
	 * set layout and add the storage pool parameters extended panel to this panel
	 * @throws Exception
	 */
	private void jbInit(ProvisioningDiskTablePanel diskPanel) throws Exception {
		setBorder(_emptyBorder);
		// The model must be fetched first, because _createNumberOfDisksExtendedPanel, _initLabels
		// and _initComponents all read it.
		_storagePoolModel = diskPanel.getParentDialog().getStoragePoolModel();
        _versionManager =  JNfxVersionManager.getInstance();
		_storagePoolParamTitledBorder = new TitledBorder(
				_storagePoolParamEtchedBorder, _rscMgr.getString("CREATESTORAGEPOOL_STR_STORAGE_POOL_PARAM_BORDER"));
		_storagePoolParamExtendedPanel.setBorder(_storagePoolParamTitledBorder);
		_progressBarTitledBorder = new TitledBorder(
				_progressBarEtchedBorder, _rscMgr.getString("CREATESTORAGEPOOL_STR_CREATION_PROGRESS"));
		_progressBarPanel.setBorder(_progressBarTitledBorder);

		_storagePoolParamPanel.setLayout(_storagePoolParamBorderLayout);
		_storagePoolParamExtendedPanel.setLayout(_storagePoolParamExtendedBorderLayout);
		_paramLabelPanel.setLayout(_labelGridLayout);
		_paramDataPanel.setLayout(_fieldGridLayout);
		_poolTypePanel.setLayout(_poolTypeBorderLayout);
		_progressBarPanel.setLayout(_progressBarBorderLayout);

		_storagePoolParamPanel.add(_paramLabelPanel, BorderLayout.WEST);
		_storagePoolParamPanel.add(_paramDataPanel, BorderLayout.CENTER);

		// Runs before _initLabels and _initComponents. Building the per-group panel (and the list
		// getter used in _initLabels) copies the model's auto-tiering flag into
		// _isAutoTieringEnabled, and both column builders use that flag to decide whether to
		// include the auto-tiering row.
		_createNumberOfDisksExtendedPanel();

		// Initialize the autoTiering checkbox
		_autoTieringLabel.setVisible(false);
		_autoTieringCheckBox.setText(_rscMgr.getString("CREATESTORAGEPOOL_STR_AUTO_TIERING_LABEL"));
		_autoTieringCheckBox.addItemListener(new CheckBoxListener());
		_autoTieringCheckBox.setSelected(_autoTieringCheckBoxDefault);
		_autoTieringCheckBox.setVisible(false);

		// The north area holds the two-column label/field grid, and the center holds the per-group
		// disk count panel.
		_storagePoolParamExtendedPanel.add(_storagePoolParamPanel, BorderLayout.NORTH);

		_storagePoolParamExtendedPanel.add(_numberOfDisksExtendedPanel, BorderLayout.CENTER);
		_initLabels();
		_initRadioButtons();
		_initComponents();
		setLayout(_mainBorderLayout);
		add(_storagePoolParamExtendedPanel, BorderLayout.NORTH);
		// With heterogeneous selection, the single disk count combo is hidden in favour of the
		// per-group panel. Under MRT the single RAID row and disk label also go, because each tier
		// then has its own RAID combo.
		if (_isHeterogeneousDiskSelectionSupported) {
			_numOfDisksComboBox.setVisible(false);
			if (_storagePoolModel.isMRTSupported()) {
				_raidTypeComboBox.setVisible(false);
				_raidTypeLabel.setVisible(false);
				_numberOfDisksPanel.setVisible(false);
			}
			_numberOfDisksExtendedPanel.setVisible(true);
		} else {
			_numOfDisksComboBox.setVisible(true);
			_raidTypeComboBox.setVisible(true);
			_raidTypeLabel.setVisible(true);
			_numberOfDisksPanel.setVisible(true);
			_numberOfDisksExtendedPanel.setVisible(false);
		}
		diskTablePanelPlus.add(diskPanel, BorderLayout.CENTER);
		// The background verify row is built and added only when the subsystem passes this version
		// check, and it starts hidden. setHeterogeneousDiskSelection shows it later under the same
		// check.
		if (_versionManager.IsCimomAtLeastDoradoVersion(_wSubsystem.getNaviObject())) {
		    initBackgroundVerifyPanel();
		    diskTablePanelPlus.add(_backgroundVerifyCheckboxPanel, BorderLayout.SOUTH);
		    _backgroundVerifyCheckboxPanel.setVisible(false);
		}
		add(diskTablePanelPlus, BorderLayout.CENTER);
		// The progress panel starts hidden (see _initComponents), and setProgressBarVisible
		// toggles it.
		add(_progressBarPanel, BorderLayout.SOUTH);
	}

	/**
	 * In MCR mode the checkbox uses the MCR wording and no priority combo is added. The checkbox
	 * starts selected, and a CheckBoxListener enables or disables the priority combo as the
	 * checkbox toggles.
	 */
	protected void initBackgroundVerifyPanel() {
	    _shouldRemoveCompsForMCR = SubsystemHelperClass.isMCRActivated(_wSubsystem.getNaviObject());
	    _backgroundVerifyCheckBox.setText(_shouldRemoveCompsForMCR ? _rscMgr.getString("CREATESTORAGEPOOL_STR_PERFORM_BACKGROUND_VERIFY_FOR_MCR") 
	                                                               : _rscMgr.getString("CREATESTORAGEPOOL_STR_PERFORM_BACKGROUND_VERIFY"));
        _backgroundVerifyCheckBox.addItemListener(new CheckBoxListener());
        _backgroundVerifyCheckBox.setSelected(true);
	    _backgroundVerifyCheckboxPanel.add(_backgroundVerifyCheckBox);
	    if (!_shouldRemoveCompsForMCR) {

	        String[] priorityStrArray = {
	                _rscMgr.getString("CREATESTORAGEPOOL_STR_PRIORITY_LOW"),
	                _rscMgr.getString("CREATESTORAGEPOOL_STR_PRIORITY_MEDIUM"),
	                _rscMgr.getString("CREATESTORAGEPOOL_STR_PRIORITY_HIGH"),
	                _rscMgr.getString("CREATESTORAGEPOOL_STR_PRIORITY_ASAP")
	        };

	        // Items are added as low, medium, high, ASAP. Medium is then selected as the default,
	        // which getInitialVerifyPriorityValue turns into 12.
	        for (int i = 0; i < priorityStrArray.length; i++) {
	            _backgroundVerifyPriorityComboBox.addItem(priorityStrArray[i]);
	        }
	        _backgroundVerifyPriorityComboBox.setSelectedItem(_rscMgr.getString("CREATESTORAGEPOOL_STR_PRIORITY_MEDIUM"));
	        _backgroundVerifyCheckboxPanel.add(_backgroundVerifyPriorityComboBox);
	    }

	}
    /**
     * Lays out the per-drive-group disk count controls, but only when heterogeneous selection is
     * on. With tier grouping it hands off to _createNumberOfDisksTierGroupingPanel. Otherwise it
     * builds one grid with a row of group labels over a row of combos, then the capacity ratio
     * line and a filler.
     */
    private void _createNumberOfDisksExtendedPanel() {
		if (!_isHeterogeneousDiskSelectionSupported) {
			return;
		}
		if (_isDiskTierGroupingSupported) {
			_createNumberOfDisksTierGroupingPanel(null);
			return;
		}

		JPanel driveTypePanel = null;
		JPanel driveCapacityRatioPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		driveCapacityRatioPanel.add(_driveCapacityRatioLabel);
		driveCapacityRatioPanel.add(_driveCapacityRatioField);
		_isAutoTieringEnabled = _storagePoolModel.isAutoTieringEnabled();

		Vector<StoragePoolModel.RGDriveGroup> rgDriveGroups = _storagePoolModel.getRGDriveGroups();
		// GridLayout needs at least one column. With no groups, or no group holding disks, the
		// label/combo grid is left out and only the ratio line and filler remain.
		if (rgDriveGroups != null && rgDriveGroups.size() > 0 && getListOfDiskSelectionComboBoxDataStructs().size() > 0) {
			// The grid has as many columns as there are groups. The first loop fills row one with
			// label panels and the second fills row two with combos, so each combo sits under its
			// label. For three groups that gives six cells in two rows of three.
			driveTypePanel = new JPanel(new GridLayout(0, getListOfDiskSelectionComboBoxDataStructs().size(), 10, 3));
			driveTypePanel.setBorder(new EmptyBorder(0, 5, 5, 0));
			for (DiskSelectionComboBoxDataStruct dataStruct : getListOfDiskSelectionComboBoxDataStructs()) {
				driveTypePanel.add(dataStruct.panel);
			}
			for (DiskSelectionComboBoxDataStruct dataStruct : getListOfDiskSelectionComboBoxDataStructs()) {
				driveTypePanel.add(dataStruct.comboBox);
			}
		}
		_numberOfDisksExtendedPanel.setLayout(new GridBagLayout());
		_numberOfDisksExtendedPanel.setBorder(new EmptyBorder(5, 0, 5, 5));

		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;

		c.gridx = 0;
		c.gridy = 0;
		if (driveTypePanel != null) {
			_numberOfDisksExtendedPanel.add(driveTypePanel, c);
		}

		c.gridx = 0;
		c.gridy = 1;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.fill = GridBagConstraints.HORIZONTAL;
		_numberOfDisksExtendedPanel.add(driveCapacityRatioPanel, c);
		
		// The filler takes all spare weight, so the real rows keep their preferred size and stay
		// packed at the top left.
		c.gridx = 1;
		c.weightx = 1;
		c.weighty = 1;
        c.gridwidth = GridBagConstraints.REMAINDER;

		// Filler
		JLabel filler = new JLabel(" ");
		_numberOfDisksExtendedPanel.add(filler, c);
	}

    /**
     * Builds one titled border per tier, holding that tier's drive group labels and disk count
     * combos and, under MRT, its RAID configuration label and combo. It then stacks the borders,
     * the distribution panel and a filler. prevAutoTieringState goes to the RAID list getter,
     * which uses it only on its first build to lock the RAID choice of tiers that already exist.
     */
    protected void _createNumberOfDisksTierGroupingPanel(JNaviAutoTiering_TierInfo[] prevAutoTieringState) {
        if (!_isHeterogeneousDiskSelectionSupported) {
            return;
        }

        // _driveDistributionPanel is the panel that updateDiskTierGroupingRatioText refills. Here
        // it is only wrapped and given its titled border.
        JPanel driveDistributionPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        driveDistributionPanel.setBorder(new EmptyBorder(0, 5, 3, 0));
        driveDistributionPanel.add(_driveDistributionPanel);
        JPanel distributionPanel = new JPanel(new BorderLayout());
        String titlePrefix = _rscMgr.getString("CREATESTORAGEPOOL_STR_TIER_DISTRIBUTION_TITLE");
        distributionPanel.setBorder(new TitledBorder(titlePrefix));
        distributionPanel.add(driveDistributionPanel, BorderLayout.WEST);

        _isAutoTieringEnabled = _storagePoolModel.isAutoTieringEnabled();

        ArrayList<JComponent> componentArrList = new ArrayList<JComponent>();
        Vector<JPanel> vGroupPanels = new Vector<JPanel>();
        String lastTierName = "";
        Vector<StoragePoolModel.RGDriveGroup> rgDriveGroups = _storagePoolModel.getRGDriveGroups();

        if (rgDriveGroups != null && rgDriveGroups.size() > 0) {
            Vector<DiskSelectionComboBoxDataStruct> dsDataStrucs = getListOfDiskSelectionComboBoxDataStructs();
            Vector<RaidTypeSelectionComboBoxDataStruct> rtDataStrucs = getListOfRaidTypeSelectionComboBoxDataStructs(prevAutoTieringState);
            int dataStrCount = dsDataStrucs.size();

            // Groups consecutive entries by tier name. For tiers X, X, Y: i=0 finds j=2 and builds
            // X with two groups, then i is set to 1 and the loop's ++ moves to 2 for Y. Groups of
            // one tier must be adjacent; X, Y, X gives two separate X borders.
            for (int i = 0; i < dataStrCount; i++) {
                String tierName = _getRGDriveGroupTierName(dsDataStrucs.get(i).rgDriveGroup);

                if (!tierName.equals(lastTierName)) {

                    // Scans forward until the tier name changes, so j ends one past the last group
                    // of this tier.
                    int j = i + 1;
                    for (; j < dataStrCount; j++) {
                        long[] discDeviceTypes = dsDataStrucs.get(j).rgDriveGroup.driveTypes;
                        String tierName2 = _getRGDriveGroupTierName(dsDataStrucs.get(j).rgDriveGroup);

                        if (!tierName2.equals(tierName)) {
                            break;
                        }
                    }
                    // adding a column for MRT, 1 or 0 only
                    int iMrtOffset = 0;
                    if (_storagePoolModel.isMRTSupported()) {
                        iMrtOffset = 1;
                    }
                    int jIndex = j;
                    // Example: a tier with groups at i=0 and i=1 under MRT gets 2 - 0 + 1 = 3
                    // columns. Row one holds the RAID label and two group panels; row two holds
                    // the RAID combo and two disk combos.
                    int columnNum = jIndex - i + iMrtOffset;
                    JLabel dsInfoLabel = null;
                    JPanel tierGroupPanel = new JPanel(new GridLayout(0, columnNum, 10, 0));
                    tierGroupPanel.setBorder(new EmptyBorder(0, 5, 5, 0));
                    // RAID structs are tied to a tier by comparing the tier's nice name with the
                    // name taken from the disk groups' first device type.
                    if (_storagePoolModel.isMRTSupported()) {
                        for (int k = 0; k < rtDataStrucs.size(); k++) {
                            if (tierName.equals(rtDataStrucs.get(k).tierDriveGroup.tierDriveGroupNiceName)) {
                                tierGroupPanel.add(rtDataStrucs.get(k).label);
                                componentArrList.add(rtDataStrucs.get(k).label);
                                break;
                            }
                        }
                    }
                    for (int k = i; k < jIndex; k++) {
                        DiskSelectionComboBoxDataStruct dsDS = dsDataStrucs.get(k);
                        tierGroupPanel.add(dsDS.panel);
                        componentArrList.add(dsDS.panel);
                    }
                    if (_storagePoolModel.isMRTSupported()) {
                        for (int k = 0; k < rtDataStrucs.size(); k++) {
                            if (tierName.equals(rtDataStrucs.get(k).tierDriveGroup.tierDriveGroupNiceName)) {
                                tierGroupPanel.add(rtDataStrucs.get(k).comboBox);
                                componentArrList.add(rtDataStrucs.get(k).comboBox);
                            }
                        }
                    }
                    for (int k = i; k < jIndex; k++) {
                        DiskSelectionComboBoxDataStruct dsDS = dsDataStrucs.get(k);
                        tierGroupPanel.add(dsDS.comboBox);
                        componentArrList.add(dsDS.comboBox);
                    }
                    JPanel borderPanel = new JPanel(new BorderLayout());

                    borderPanel.setBorder(new TitledBorder(tierName));
                    borderPanel.add(tierGroupPanel, BorderLayout.WEST);
                    vGroupPanels.add(borderPanel);
                    lastTierName = tierName;

                    i = jIndex - 1; // skip disk groups belonging to the current tier, so that
                                    // they will not show the tier border or being calculated as a column
                }
            }
        }
        // Additional component for width calculation
        String bestPracticeStr = _rscMgr.getString("CREATESTORAGEPOOL_BEST_PRACTICE");
        String zeroOption = "0 " + bestPracticeStr;
        // A combo holding "0" plus the best-practice text goes only into the width list. It makes
        // every tier component at least as wide as such an item needs, and it is never placed in
        // any panel.
        JLabel tlabel = new JLabel("00 " + bestPracticeStr + "12");
        JComboBox tComboBox = new JComboBox(new String[] {zeroOption});
        componentArrList.add(tComboBox);
        // Adjust width for all components
        _adjustEqualWidths(componentArrList.toArray(new JComponent[componentArrList.size()]));

        _numberOfDisksExtendedPanel.setLayout(new GridBagLayout());
        _numberOfDisksExtendedPanel.setBorder(new EmptyBorder(5, 0, 5, 5));

        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.gridwidth = GridBagConstraints.REMAINDER; 
        c.fill = GridBagConstraints.HORIZONTAL;

        c.gridx = 0;
        c.gridy = 0;
        // Each tier border takes its own full-width row, starting at row 0 and following list
        // order.
        int count = vGroupPanels.size();

        if (count > 0) {

            for (int i = 0; i < count; i++) {
                JPanel tierTypeP = vGroupPanels.get(i);
                _numberOfDisksExtendedPanel.add(tierTypeP, c);
                c.gridy++;
            }

        }
        c.gridx = 0;
        c.gridy++;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.fill = GridBagConstraints.HORIZONTAL;
        // The distribution panel goes one row below the last tier border, and only when
        // _showDistributionPanel is still true.
        if(_showDistributionPanel)
            _numberOfDisksExtendedPanel.add(distributionPanel, c);

        // Filler
        c.gridx = 1;
        c.weightx = 1;
        c.weighty = 1;
        c.gridwidth = GridBagConstraints.REMAINDER;

        JLabel filler = new JLabel(" ");
        _numberOfDisksExtendedPanel.add(filler, c);

    }
    /**
     * A drive group's tier is taken from the tier reference of its first disk device type, so
     * every group needs at least one device type.
     */
    private String _getRGDriveGroupTierName(StoragePoolModel.RGDriveGroup rgDriveGroup) {
        Vector<StoragePoolModel.DiskDeviceType> diskDeviceTypes = rgDriveGroup.diskDeviceTypes;
        StoragePoolModel.DiskDeviceType diskDeviceType = diskDeviceTypes.get(0);
        return diskDeviceType.tierDriveGroupRef.tierDriveGroupNiceName;
    }


	/**
	 * Uses two passes. The first finds the widest preferred width; the second gives every
	 * component that width while keeping its own preferred height. Null entries are skipped.
	 * Example: widths 80, 120 and 95 all become 120.
	 */
	private void _adjustEqualWidths(JComponent[] comps) {
	    
		int maxWidth = 0;
		for (int i = 0; i < comps.length; i++) {
			if (comps[i] != null) {
				Dimension dim = comps[i].getPreferredSize();
				int curWidth = dim.width;
				if (curWidth > maxWidth)
					maxWidth = curWidth;
			}
		}
		for (int i = 0; i < comps.length; i++) {
			if (comps[i] != null) {
				Dimension dim = comps[i].getPreferredSize();
				dim.width = maxWidth;
				comps[i].setPreferredSize(dim);
				comps[i].setSize(dim);
			}
		}
	}

	/**
	 * Builds the list on the first call, then returns a shallow clone. Callers can iterate or drop
	 * entries without changing the cache, but the structs and combos are shared, so a selection
	 * made through a clone shows on screen. _isAutoTieringEnabled is also refreshed from the model
	 * on every call.
	 */
	protected Vector<DiskSelectionComboBoxDataStruct> getListOfDiskSelectionComboBoxDataStructs() {
		_isAutoTieringEnabled = _storagePoolModel.isAutoTieringEnabled();
	    if(_ListOfDiskSelectionComboBoxDataStructs == null) {
			_ListOfDiskSelectionComboBoxDataStructs = new Vector<DiskSelectionComboBoxDataStruct>();

			Vector<StoragePoolModel.RGDriveGroup> rgDriveGroups = _storagePoolModel.getRGDriveGroups();
			if (rgDriveGroups != null && rgDriveGroups.size() > 0) {
				for (StoragePoolModel.RGDriveGroup rgDriveGroup : rgDriveGroups) {
					// A drive group with no disks gets no struct, and so no combo or column.
					if (rgDriveGroup.countOfDisks > 0) {
						DiskSelectionComboBoxDataStruct newOneToAdd = new DiskSelectionComboBoxDataStruct();
						newOneToAdd.rgDriveGroup = rgDriveGroup;
						newOneToAdd.comboBox = new JComboBox();
						_ListOfDiskSelectionComboBoxDataStructs.add(newOneToAdd);

				        String text = newOneToAdd.rgDriveGroup.rgDriveGroupNiceName;
				        // Under MRT the label text comes from a pattern filled with the group's
				        // nice name. The exact class name test picks the create-pool pattern for
				        // this class and the expand-pool pattern for any subclass.
				        if (_storagePoolModel.isMRTSupported()) {
                            if(getClass().getName().equalsIgnoreCase("com.emc.navisphere.gui.plugins.manager.provisioning.CreateStoragePoolGeneralPanel"))
                                text = MessageFormat.format(_rscMgr.getString("CREATESTORAGEPOOL_STR_DRIVE_GROUP_NUMOF_LABEL"), newOneToAdd.rgDriveGroup.rgDriveGroupNiceName);
                            else
                               text = MessageFormat.format(_rscMgr.getString("EXPANDTHINPOOL_STR_DRIVE_GROUP_NUMOF_LABEL"), newOneToAdd.rgDriveGroup.rgDriveGroupNiceName);
                        }

                        newOneToAdd.panel = new IconPanel(new FlowLayout(FlowLayout.LEADING, 0, 0), new GridLayout(),  
                        		 		    text, 
                        		 		    _rscMgr.getIcon("INFO_ICON"), 
                        		 		    _rscMgr.getString("AutoDiskSelection_STR_INFO_TOOLTIP"));
				       ((IconPanel)newOneToAdd.panel).setIconVisible(_storagePoolModel.isMCRActivated() && _storagePoolModel.isAutoSelected());
					}
				}
			}
	    }

	    return (Vector<DiskSelectionComboBoxDataStruct>)_ListOfDiskSelectionComboBoxDataStructs.clone();
	}

	/**
	 * Returns null when MRT is not supported, so callers have to check for null. The cache is
	 * built on the first call, and prevAutoTieringState matters only then. Every later call,
	 * whatever its argument, returns a clone of that same list.
	 */
	protected Vector<RaidTypeSelectionComboBoxDataStruct> getListOfRaidTypeSelectionComboBoxDataStructs(JNaviAutoTiering_TierInfo[] prevAutoTieringState) {
		if (!_storagePoolModel.isMRTSupported()) {
			return null;
		}

		if (_ListOfRaidTypeSelectionComboBoxDataStructs == null) {
			_ListOfRaidTypeSelectionComboBoxDataStructs = new Vector<RaidTypeSelectionComboBoxDataStruct>();

			Vector<StoragePoolModel.TierDriveGroup> tierDriveGroups = _storagePoolModel.getTierDriveGroups();
			if (tierDriveGroups != null && tierDriveGroups.size() > 0) {
				for (StoragePoolModel.TierDriveGroup tierDriveGroup : tierDriveGroups) {
					// A tier that lists no supported RAID types gets no label or combo.
					if (tierDriveGroup.supportedRaidTypes == null || tierDriveGroup.supportedRaidTypes.length <= 0) {
						continue;
					}
					RaidTypeSelectionComboBoxDataStruct newOneToAdd = new RaidTypeSelectionComboBoxDataStruct();
					newOneToAdd.tierDriveGroup = tierDriveGroup;
					newOneToAdd.label = new JLabel();
					newOneToAdd.comboBox = new JComboBox();
					newOneToAdd.label.setText(_rscMgr.getString("CREATESTORAGEPOOL_STR_RAID_CONFIG"));
					// Each supported RAID level adds every one of its configuration display
					// strings. If the model has no settings for a level, only its enum name is
					// added.
					for (int i = 0; i < tierDriveGroup.supportedRaidTypes.length; i ++) {
						long raidLevel = tierDriveGroup.supportedRaidTypes[i];
						StoragePoolModel.RAIDTypeSettingsInyo raidTypeSettings = _storagePoolModel.getRAIDTypeSettingsInyoForRaidTypeInt((int)raidLevel);
						if (raidTypeSettings != null) {
							String[] formattedConfigStrs = raidTypeSettings.raidConfigDisplayStrings;
							if (formattedConfigStrs != null && formattedConfigStrs.length > 0) {
								for (int j = 0; j < formattedConfigStrs.length; j++) {
									newOneToAdd.comboBox.addItem(formattedConfigStrs[j]);
								}
							}
						} else {
							newOneToAdd.comboBox.addItem(JNfxConversions.getEnumRAIDTypeAsString(raidLevel));
						}

					}

					// Find the existing tier for this drive group, if any; its RAID setting is fixed
					JNaviAutoTiering_TierInfo tierInfo = null;
					// Looks for the previous tier with the same tier ID. Any exception while
					// reading the old state is logged and treated as if there were no previous
					// tier.
					try {
						if (prevAutoTieringState != null) {
							for (int i = 0; i < prevAutoTieringState.length; i++) {
								if (prevAutoTieringState[i].tierID() == tierDriveGroup.tierID) {
									tierInfo = prevAutoTieringState[i];
									break;
								}
							}
						}
					} catch (Exception e) {
						tierInfo = null;
						_logger.exception(e);
					}
					// A new tier preselects its default RAID type in its default configuration;
					// modulus 0 asks for the default drive count. If no configuration string comes
					// back, the plain enum name is selected instead.
					if (tierInfo == null) {
						newOneToAdd.forExistingTier = false;
						String defaultRaidSetting = _getRaidConfigStrForRaidType((int)tierDriveGroup.defaultRaidType, 0);
						if (defaultRaidSetting == null) {
							defaultRaidSetting = JNfxConversions.getEnumRAIDTypeAsString(tierDriveGroup.defaultRaidType);
						}
						newOneToAdd.comboBox.setSelectedItem(defaultRaidSetting);
					} else {
						// An existing tier shows its current RAID type and modulus and is
						// disabled. forExistingTier keeps heteroRaidTypeComboBoxesSetEnabled from
						// enabling it again, and on a read error the combo is disabled all the
						// same.
						try {
							newOneToAdd.forExistingTier = true;
							String configStr = _getRaidConfigStrForRaidType((int)tierInfo.raidType()[0], (int)tierInfo.raidModulus());
							if (configStr == null) {
								configStr = JNfxConversions.getEnumRAIDTypeAsString(tierInfo.raidType()[0]);
							}
							newOneToAdd.comboBox.setSelectedItem(configStr);
							newOneToAdd.comboBox.setEnabled(false);
						} catch (Exception e) {
							_logger.exception(e);
							newOneToAdd.comboBox.setEnabled(false);
						}
					}

					_ListOfRaidTypeSelectionComboBoxDataStructs.add(newOneToAdd);
				}
			}
		}

	    return (Vector<RaidTypeSelectionComboBoxDataStruct>)_ListOfRaidTypeSelectionComboBoxDataStructs.clone();
	}

	/**
	 * Returns null for a RAID type of 0 or less, or a modulus of -1; callers then fall back to the
	 * enum name. A modulus of 0 is replaced by the settings' default drive count. With no settings
	 * at all, the enum name is returned. Example: modulus 0 with defaultModDriveCnt 5 asks the
	 * model for the string of that type with 5.
	 */
	protected String _getRaidConfigStrForRaidType(int raidType, int raidModulus) {
		if (raidType <= 0 || raidModulus == -1) {
			return null;
		}
		StoragePoolModel.RAIDTypeSettingsInyo rtsyo = _storagePoolModel.getRAIDTypeSettingsInyoForRaidTypeInt(raidType);
		if (rtsyo != null) {
			int modNum = raidModulus;
			if (modNum == 0) {
				modNum = rtsyo.defaultModDriveCnt;
			}
			return _storagePoolModel.getRAIDConfigString(raidType, modNum);
		}
		return JNfxConversions.getEnumRAIDTypeAsString(raidType);
	}

    /**
     * Re-binds the cached structs to the fresh model drive groups, matching on nice name and drive
     * group ID while ignoring case. This keeps the existing combos and their listeners across a
     * model reload. Structs with no match are dropped, groups new to the model are not added, and
     * a model with no groups leaves the cache unchanged.
     */
    protected void refreshListOfDiskSelectionComboBoxDataStructs() {
		// The getter is called first because it builds the cache if needed and returns a clone.
		// That clone can still be iterated after the cache itself is cleared below.
		Vector<DiskSelectionComboBoxDataStruct> oldListOfDiskSelectionComboBoxDataStructs 
		   = getListOfDiskSelectionComboBoxDataStructs();
        Vector<StoragePoolModel.RGDriveGroup> newRGDriveGroups 
		   = _storagePoolModel.getRGDriveGroups();
		Iterator<DiskSelectionComboBoxDataStruct> oldDSDSs = oldListOfDiskSelectionComboBoxDataStructs.iterator();

		if (newRGDriveGroups != null && newRGDriveGroups.size() > 0) {
			_ListOfDiskSelectionComboBoxDataStructs.removeAllElements();

			while (oldDSDSs.hasNext()) {
				DiskSelectionComboBoxDataStruct dsds = oldDSDSs.next();
				for (StoragePoolModel.RGDriveGroup rgDriveGroup : newRGDriveGroups) {
					if (rgDriveGroup.rgDriveGroupNiceName.equalsIgnoreCase(dsds.rgDriveGroup.rgDriveGroupNiceName) && 
							rgDriveGroup.driveGroupID.equalsIgnoreCase(dsds.rgDriveGroup.driveGroupID)) {
						dsds.rgDriveGroup = rgDriveGroup;
						_ListOfDiskSelectionComboBoxDataStructs.add(dsds);
						break;
					}
				}
			}
		}
	}

    /**
     * Clears the selection of each per-group combo without touching its items.
     */
    protected void resetListOfDiskSelectionComBox() {
		if(null != _ListOfDiskSelectionComboBoxDataStructs && _ListOfDiskSelectionComboBoxDataStructs.size() > 0) {
			for(DiskSelectionComboBoxDataStruct ds : _ListOfDiskSelectionComboBoxDataStructs) {
				ds.comboBox.setSelectedItem(null);
			}
		}
	}
	
	/**
     * Updates the pool type label and the radio buttons for the given features and pool type.
	 * 
	 * @param iFeatures
	 * @param poolType (0 = raid group, 1 = thin pool)
	 */
    protected void initPoolTypeRadioButtons(int iFeatures, int poolType) 
    {
    	// Without auto-tiering, the checkbox and its label are detached from whichever containers
    	// hold them, if any.
    	if(false == _isAutoTieringEnabled)
    	{
    		Component[] uiComponentsToBeRemoved = new Component[] {_autoTieringCheckBox, _autoTieringLabel};
    		for(Component uiComp : uiComponentsToBeRemoved)
    		{
    			if(null != uiComp)
    			{
    				Container container = uiComp.getParent();
    				if(null != container)
    				{
    					container.remove(uiComp);
    				}
    			}
    		}
    	}
    	
    	// Feature codes other than 1, 2, 3, 4, 5 and 7 leave the pool type panel unchanged, and
    	// getSelectedStoragePoolType then reports 0.
    	_iFeatures = iFeatures;

    	//Update UI
		switch (_iFeatures){
		case 1:
			_poolTypeStaticLabel.setText(_rscMgr.getString("CREATESTORAGEPOOL_STR_RAIDGROUP_LABEL"));
			_poolTypePanel.removeAll();
			_poolTypePanel.add(_poolTypeStaticLabel);
			// doClick selects the button and fires its action listeners. Listeners added through
			// addPoolTypeActionListeners before this call therefore react to the forced choice.
			_raidGrpRadioButton.doClick();	    	
			_poolTypePanel.repaint();
			break;
		case 2:
		case 4:
			_poolTypeStaticLabel.setText(_rscMgr.getString("CREATESTORAGEPOOL_STR_THINPOOL_LABEL"));
			_poolTypePanel.removeAll();
			_poolTypePanel.add(_poolTypeStaticLabel);
			_thinPoolRadioButton.doClick();    	
			_poolTypePanel.repaint();
			break;
		case 3:
		case 5:
		case 7:
			_poolTypePanel.removeAll();
			// When both types are offered, the per-group panel appears only for a thin pool
			// (poolType 1) and only if heterogeneous selection is supported.
			setHeterogeneousDiskSelection(_isHeterogeneousDiskSelectionSupported && poolType == 1, _storagePoolModel.isMRTSupported());
			_poolTypePanel.add(_raidGrpRadioButton,BorderLayout.CENTER);
			_poolTypePanel.add(_thinPoolRadioButton,BorderLayout.WEST);
			// poolType values other than 0 and 1 leave both buttons as they were.
			if(poolType == 0){
				_raidGrpRadioButton.setSelected(true);
				_raidGrpRadioButton.doClick();
			}
			else if(poolType == 1){
				_thinPoolRadioButton.setSelected(true);
				_thinPoolRadioButton.doClick();
			}
			_poolTypePanel.repaint();
			break;
    	}
    }

    
    /**
     * Set storage pool ID combo box to the right enabled/disabled state and items.
     * This function has to handle both transition states: (1) no pool id to new pool id, (2) new pool id to no pool id
     * 
     * @param storagePoolIDs - if null or size 0, set combo as disabled and the only item is to display "no ids" message.
     * @param poolType - the type of pool; used to enable or disable the combo
     */
	protected void initStoragePoolIDCombo(Vector<String> storagePoolIDs, int poolType) {
		
		//Set items
		_storagePoolIDComboBox.removeAllItems();
		// Pool IDs are added in the given order. The combo is enabled for a raid group, disabled
		// for a thin pool, and left in its current state for any other type.
		if(storagePoolIDs!=null && storagePoolIDs.size()>0)
		{
			//Load the pool ids
			for(Iterator<String> iter = storagePoolIDs.iterator(); iter.hasNext(); )
			{
				_storagePoolIDComboBox.addItem(iter.next());
			}

			//Enable it
			if (poolType == 0)
			{
				_storagePoolIDComboBox.setEnabled(true);
			}
			else if (poolType == 1)
			{
				_storagePoolIDComboBox.setEnabled(false);
			}

			//Set it as not editable
			_storagePoolIDComboBox.setEditable(false);
		}
		else
		{
			// With no IDs the combo holds one message item, disabled but editable. The red
			// disabled text color set on its editor in _initComponents then shows the message in
			// red.
			_storagePoolIDComboBox.addItem(_rscMgr.getString("CREATESTORAGEPOOL_STR_NO_POOL_IDS"));

			//Disable it
			_storagePoolIDComboBox.setEnabled(false);
			_storagePoolIDComboBox.setEditable(true);

			//Clear the name of the pool box.
			_friendlyNameTextField.setText("");
		}
	}

	/**
	 * Set the pool name text box to a default based on supplied pool id.
     * This function has to handle both transition states: no pool id to new pool id or vice versa.
	 * 
	 * @param selectedPoolID
	 * @param poolType
	 */
	protected void initStoragePoolNameField(String selectedPoolID, int poolType)
	{
		// A default name is written only when isSetTextForStoragePoolRequired allows it, which
		// keeps a thin pool name the user typed. Example: pool ID "5" fills the type's
		// default-name pattern with "5", and both the result and the ID are remembered.
		if (selectedPoolID != null && selectedPoolID.length() > 0) {

			//Set default name if necessary
			if( isSetTextForStoragePoolRequired(poolType))
			{
				final String DEFAULT_TEXT_PATTERN;
				if (poolType == 0){
					DEFAULT_TEXT_PATTERN =  _rscMgr.getString("CREATESTORAGEPOOL_STR_RAIDGROUP_DEFAULT_NAME");
				}
				else if (poolType == 1){
					DEFAULT_TEXT_PATTERN =  _rscMgr.getString("CREATESTORAGEPOOL_STR_THINPOOL_DEFAULT_NAME");
				}
				else
					DEFAULT_TEXT_PATTERN =  null;  

				MessageFormat formatter = new MessageFormat(DEFAULT_TEXT_PATTERN);
				Object[] args = {selectedPoolID};
				_friendlyNameTextField.setText(formatter.format(args));
				_prevPoolFriendlyNameStr = formatter.format(args);
				_prevPoolID = selectedPoolID;
			}

			//Enabled or disable
			if (poolType == 1)
				_friendlyNameTextField.setEnabled(true);
			else
				_friendlyNameTextField.setEnabled(false);
		}

		//No pool ids
		else
		{
			_friendlyNameTextField.setText("");
			_friendlyNameTextField.setEnabled(false);
		}
	}
	
	/**
	 * A raid group always gets the default name. A thin pool gets it only when the field is empty
	 * or still holds the last default, so switching pool IDs updates an untouched name but keeps a
	 * typed one. Any other pool type returns false.
	 */
	private boolean isSetTextForStoragePoolRequired(int poolType) {
		boolean isSet = false;
		if (poolType == 1) {
			if (_friendlyNameTextField.getText().equals("")) {
				isSet = true;
			} else if (_friendlyNameTextField.getText().equals(_prevPoolFriendlyNameStr)) {
				isSet = true;
			}
		} else if (poolType == 0) {
			isSet = true;
		}
		return isSet;
	}
	
	private void setSelectedNumOfDisks(String strNumFreeDisks) {
		_numOfDisksComboBox.setSelectedItem(strNumFreeDisks);
		// re-add the single item so it shows as selected
		if (_numOfDisksComboBox.getItemCount() == 1) {
			String itemHasNoChange = (String)_numOfDisksComboBox.getSelectedItem();
			_numOfDisksComboBox.removeItemAt(0);
			_numOfDisksComboBox.addItem(itemHasNoChange);
		}
	}

	/**
	 * Loads the single disk count combo and picks a default: the first item containing the
	 * best-practice text, otherwise the last item unless a hot spare is being created. Example:
	 * "4", "5 …best practice…", "8" selects the second item, while "4", "8" selects "8". A null or
	 * empty list instead shows one not-enough-disks message with the free disk count.
	 */
	protected void initNumberOfDisksCombo(Vector<String> numOfDisksVector, int iNumFreeDisks, boolean bIsEnabled)
	{
		
		//Load items
		_genericPopulateComboBoxFunction(_numOfDisksComboBox, numOfDisksVector);
		
		if(null != numOfDisksVector && numOfDisksVector.size() > 0) {
			Iterator<String> iter = numOfDisksVector.iterator();
	        String bestPracticeStr = _rscMgr.getString("CREATESTORAGEPOOL_BEST_PRACTICE");
			String strNumFreeDisks = null;
			boolean bSetBestPractice = false; 
			while(iter.hasNext()) {
				strNumFreeDisks = iter.next();
				if(strNumFreeDisks.contains(bestPracticeStr)) {
					setSelectedNumOfDisks(strNumFreeDisks);
					bSetBestPractice = true;
					break;
				}
			}
			// After the loop, strNumFreeDisks holds the last item, so that item becomes the
			// fallback choice.
			if(false == bSetBestPractice && strNumFreeDisks != null && !_bCreateHotSpare) {
				setSelectedNumOfDisks(strNumFreeDisks);
			}
			
			_numOfDisksComboBox.setEditable(false);
		} else {
			_numOfDisksComboBox.removeAllItems();
			//The " " is so that there is a space between the two words when this line is put in the combox
			String notEnoughDiskMsgStr = _rscMgr.getString("CREATESTORAGEPOOL_STR_NOT_ENOUGH_DISKS");
			String numFreeDisksMsgStr = _rscMgr.getString("CREATESTORAGEPOOL_STR_NUMBER_OF_AVAILABLE_DISKS");
			numFreeDisksMsgStr = MessageFormat.format(numFreeDisksMsgStr, Integer.toString(iNumFreeDisks));
			_numOfDisksComboBox.addItem(notEnoughDiskMsgStr + " " + numFreeDisksMsgStr);
			_numOfDisksComboBox.setEnabled(false);
			//set editable to modify the combo foreground text
			_numOfDisksComboBox.setEditable(true);
		}

		//Enable/disable
        if(bIsEnabled && null != numOfDisksVector && numOfDisksVector.size() > 0) {
			_numOfDisksComboBox.setEnabled(true);
        } else {
			_numOfDisksComboBox.setEnabled(false);
		}
		
		if (_bCreateHotSpare) {
			_numOfDisksComboBox.setEnabled(false);
		}
	}

    /**
     * True when any item of the single disk count combo gives itemValue through
     * ProvisioningHelper.getNumDisksFromText. A null combo or no match gives false.
     */
    boolean isValidDiskCount(int itemValue) {
        return isValidValueOfCommboBox(_numOfDisksComboBox, itemValue);
    }

    boolean isValidValueOfCommboBox(JComboBox comboBox, int itemValue) {
        if (comboBox != null) {
            int size = comboBox.getItemCount();
            for (int i = 0; i < size; i++) {
                String item = (String)comboBox.getItemAt(i);
                if (itemValue == ProvisioningHelper.getNumDisksFromText(item)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Takes the tier RAID combo that changed and finds its struct. For each drive group of that
     * same tier, it reloads the disk count list from the model using the combo's RAID type and
     * modulus, always with pool type 1. Groups of other tiers are not touched.
     */
    protected void updateTierDiskComboBoxesByMixedRaidTypeChange(JComboBox rtComboBox, boolean enabled) {
        Vector<RaidTypeSelectionComboBoxDataStruct> rtDataStrucs = getListOfRaidTypeSelectionComboBoxDataStructs(null);
        Vector<DiskSelectionComboBoxDataStruct> diskDataStructs = getListOfDiskSelectionComboBoxDataStructs();        
        
        // Without MRT the RAID list getter returns null, and the method returns at once.
        if (rtDataStrucs == null || rtDataStrucs.size() <= 0) {
            return;
        }
        
        for (RaidTypeSelectionComboBoxDataStruct rtDS : rtDataStrucs) {
            if (rtComboBox != rtDS.comboBox) {
                continue;
            }

            if (diskDataStructs == null || diskDataStructs.size() <= 0) {
                break;
            }
            
            // -1 means the EFD or Flash VP group is not in this tier. Otherwise the item at index
            // 1 of that group's count list is read as a number, and a list of one item or none
            // counts as 0.
            int efdMax = -1, fvpMax = -1;
            
            for (DiskSelectionComboBoxDataStruct dDS : diskDataStructs) {
                if (rtDS.tierDriveGroup.driveGroupID.compareToIgnoreCase(dDS.rgDriveGroup.diskDeviceTypes.elementAt(0).tierDriveGroupRef.driveGroupID) != 0) {
                    continue;
                }
                
                String configStr = (String) rtDS.comboBox.getSelectedItem();
                String mixedRaidType = _storagePoolModel.extractRAIDTypeStringFromDisplayString(configStr);
                int mrtRaidModulus = _storagePoolModel.extractRAIDModIntFromDisplayString(configStr);
                RatioInformation bcsMixedRatioInformation = new RatioInformation();                 
                bcsMixedRatioInformation.raidType = mixedRaidType;
                bcsMixedRatioInformation.diskSelectionComboBoxDataStruct = dDS;
                bcsMixedRatioInformation.proportion = (int)dDS.rgDriveGroup.diskDeviceTypes.elementAt(0).tierDriveGroupRef.proportion;
                Vector<String> numOfDisks = new Vector<String>();
                Vector<String> nd = _storagePoolModel.getNumOfDisksList(bcsMixedRatioInformation.raidType, mrtRaidModulus, 1, dDS.rgDriveGroup.diskDeviceTypes, bcsMixedRatioInformation);

                if (dDS.rgDriveGroup.driveGroupID.equalsIgnoreCase("PROVISION_RG_DRIVE_GROUP_EFD")) {
                    efdMax = nd.size() <= 1 ? 0 : Integer.valueOf(nd.get(1)).intValue();
                } else if (dDS.rgDriveGroup.driveGroupID.equalsIgnoreCase("PROVISION_RG_DRIVE_GROUP_FLASH_VP")) {
                    fvpMax = nd.size() <= 1 ? 0 : Integer.valueOf(nd.get(1)).intValue();
                }
                
                initNumberOfDisksExtendedCombo_Helper(dDS.comboBox, nd, dDS.rgDriveGroup.countOfDisks, enabled);
                updateRatioText();
            }

            // Only when both flash groups in this tier can take disks and the combos are enabled
            // is the EFD group set to 0 disks.
            if (enabled && efdMax > 0 && fvpMax > 0) {
                _setFlashDiskComboBoxSelection(diskDataStructs);
            }
            break;
        }
    }

    /**
     * Reloads every per-group combo. Each group uses the single RAID combo's choice, or under MRT
     * the choice and modulus of its tier's RAID combo; otherwise the modulus stays -1. removeBCS
     * forces pool type 1 and skips ratio balancing. The ratio text is refreshed at the end either
     * way.
     */
    protected void initNumberOfDisksExtendedCombo(boolean enabled, boolean removeBCS) {
		int iStgPoolType = getSelectedStoragePoolType();
		if (removeBCS) {
            iStgPoolType = 1;
		}
		String raidType = getSelectedRAIDType();
		int mrtRaidModulus = -1;

		Vector<RaidTypeSelectionComboBoxDataStruct> rtDataStrucs = getListOfRaidTypeSelectionComboBoxDataStructs(null);
        Vector<DiskSelectionComboBoxDataStruct> diskDataStructs = getListOfDiskSelectionComboBoxDataStructs();

		Vector<RatioInformation> bcsRatioInformation = new Vector<RatioInformation>();

		if (diskDataStructs != null && diskDataStructs.size() > 0) {            
	        int efdMax = -1, fvpMax = -1;

			for (DiskSelectionComboBoxDataStruct dDS : diskDataStructs) {
			    raidType = getSelectedRAIDType();
			    mrtRaidModulus = -1;
			    // Each group's RatioInformation is given its RAID type, struct and tier
			    // proportion, then passed to the model. Its max is read back afterwards to decide
			    // whether the group takes part in balancing.
			    RatioInformation bcsInfo = new RatioInformation();
				Vector<String> numOfDisks = new Vector<String>();;
	            int countOfDisks = dDS.rgDriveGroup.countOfDisks;
				Vector<StoragePoolModel.DiskDeviceType> diskDriveTypes = dDS.rgDriveGroup.diskDeviceTypes;
				if (_storagePoolModel.isMRTSupported() && rtDataStrucs != null) {
				    for (RaidTypeSelectionComboBoxDataStruct rtDataStruct : rtDataStrucs) {
				        if (rtDataStruct.tierDriveGroup.driveGroupID.compareToIgnoreCase(diskDriveTypes.elementAt(0).tierDriveGroupRef.driveGroupID) == 0) {
                            // for MRT, raid type is from tier drive group raid type selection
                            String configStr = (String) rtDataStruct.comboBox.getSelectedItem();
                            raidType = _storagePoolModel.extractRAIDTypeStringFromDisplayString(configStr);
                            mrtRaidModulus = _storagePoolModel.extractRAIDModIntFromDisplayString(configStr);
                            break;
                        }
				    }
				}
				bcsInfo.raidType = raidType;
				bcsInfo.diskSelectionComboBoxDataStruct = dDS;
				bcsInfo.proportion = (int)diskDriveTypes.elementAt(0).tierDriveGroupRef.proportion;
				Vector<String> nDisks = _storagePoolModel.getNumOfDisksList(raidType, mrtRaidModulus, iStgPoolType, diskDriveTypes, bcsInfo);
				
                if (dDS.rgDriveGroup.driveGroupID.equalsIgnoreCase("PROVISION_RG_DRIVE_GROUP_EFD")) {
                    efdMax = nDisks.size() <= 1 ? 0 : Integer.valueOf(nDisks.get(1)).intValue();
                } else if (dDS.rgDriveGroup.driveGroupID.equalsIgnoreCase("PROVISION_RG_DRIVE_GROUP_FLASH_VP")) {
                    fvpMax = nDisks.size() <= 1 ? 0 : Integer.valueOf(nDisks.get(1)).intValue();
                }
				
				// Groups whose max is 0 or less are left out of ratio balancing.
				if (bcsInfo.max > 0) {                
				    bcsRatioInformation.add(bcsInfo);                
				}
				initNumberOfDisksExtendedCombo_Helper(dDS.comboBox, nDisks, countOfDisks, enabled);
			}
			
            if (enabled && efdMax > 0 && fvpMax > 0) {
                _setFlashDiskComboBoxSelection(diskDataStructs);
            }
			
			// Balancing by tier proportion runs only when removeBCS is false and the subsystem
			// fails this version check. The check reads the static subsystem in
			// CreateStoragePoolModel, not _wSubsystem.
			if (!removeBCS && !_versionManager.IsCimomAtLeastDoradoVersion(CreateStoragePoolModel.wObjectSubsystem.getNaviObject())) {
				setComboBoxesByRatio(bcsRatioInformation);
			}
		}

		updateRatioText();
	}

	/**
	 * Selects the item whose parsed disk count equals that of the previous selection, matching on
	 * the parsed count rather than the text. Returns false for a null or non-String previous item,
	 * or when no item matches.
	 */
	private boolean tryRestoreSelectedItem(Object selectedItem, JComboBox comboBox) {
	    boolean restored = false;
		if (selectedItem == null || !(selectedItem instanceof String)) {
			return restored;
		}

	    // Try restoring the previous selection
	    int prevSelectedValue = ProvisioningHelper.getNumDisksFromText((String)selectedItem);
	    int itemCount = comboBox.getItemCount();
	    for (int i = 0; i < itemCount; i++) {
	        String currentComboItem = (String)comboBox.getItemAt(i);
	        int currentValue = ProvisioningHelper.getNumDisksFromText(currentComboItem);
	        if (currentValue == prevSelectedValue) {
	            comboBox.setSelectedItem(currentComboItem);
	            restored = true;
	            break;
	        }
	    }
	    return restored;
	}

	protected void initNumberOfDisksExtendedCombo_Helper(JComboBox diskSelectionComboBox, Vector<String> numOfDisksVector, int iNumFreeDisks, boolean bIsEnabled) {

		// The previous selection must be read before the model is replaced, because the new model
		// brings its own selection.
		Object prevSelectedItem = diskSelectionComboBox.getSelectedItem();

		//Load items
		_genericPopulateComboBoxFunction(diskSelectionComboBox, numOfDisksVector);

		if(null != numOfDisksVector && numOfDisksVector.size() > 0) {

            // If the old count is no longer offered, the same default rule as
            // initNumberOfDisksCombo applies: the first best-practice item, else the last item.
            // Unlike that method, the rule applies in hot spare mode too.
            if (!tryRestoreSelectedItem(prevSelectedItem, diskSelectionComboBox)) {

    			Iterator<String> iter = numOfDisksVector.iterator();
    	        String bestPracticeStr = _rscMgr.getString("CREATESTORAGEPOOL_BEST_PRACTICE");

    			// Neither the prev selected value is found in the items, nor the new selected value is determined, use the default parameters.
    			String strNumFreeDisks = null;
    			boolean bSetBestPractice = false; 
    			while(iter.hasNext()) {
    				strNumFreeDisks = iter.next();
    				if(strNumFreeDisks.contains(bestPracticeStr)) {
    					diskSelectionComboBox.setSelectedItem(strNumFreeDisks);
    					bSetBestPractice = true;
    					break;
    				}
    			}
    			if(false == bSetBestPractice && strNumFreeDisks != null) {
    				diskSelectionComboBox.setSelectedItem(strNumFreeDisks);
    			}
			}

			diskSelectionComboBox.setEditable(false);
		} else {
			// With no items the old model is kept (see _genericPopulateComboBoxFunction), and the
			// combo ends up disabled below.
			diskSelectionComboBox.setSelectedItem("0");
		}

		//Enable/disable
        if(bIsEnabled && null != numOfDisksVector && numOfDisksVector.size() > 0) {
        	diskSelectionComboBox.setEnabled(true);
        } else {
        	diskSelectionComboBox.setEnabled(false);
		}

		if (_bCreateHotSpare) {
			diskSelectionComboBox.setEnabled(false);
		}
	}


    /**
     * Chooses disk counts for two or more groups so that they follow their tier proportions.
     * bestRatio starts at the smallest max/proportion among groups with max >= min, then drops
     * until the summed counts fit MAX_NUM_OF_DISKS_THIN. Each count is then clamped to min and
     * max, trimmed toward the best-practice step, made even when needed, and selected in its
     * combo.
     */
    protected void setComboBoxesByRatio(Vector<RatioInformation> bcsRatioInformation) {
        // Both values start at 10000. If every group has max below min, the search below therefore
        // starts from 10000.
        long minMaxRatio = 10000, bestRatio = 10000;
        long totalNumOfDisks = 0;
        int  rodomDisks = 0;
        
        if (bcsRatioInformation.size() < 2) {
        	// No need to do anything
        	return;
        }

        for (RatioInformation bcsInfo : bcsRatioInformation) {
        	if (bcsInfo.max < bcsInfo.min) {
        		continue;
        	}
            // Example: group A with proportion 1 and max 20 gives 20; group B with proportion 2
            // and max 30 gives 15. minMaxRatio becomes 15.
            long newMinMaxRatio = bcsInfo.max / bcsInfo.proportion;
            if (newMinMaxRatio < minMaxRatio) {
                minMaxRatio = newMinMaxRatio;
            }
        }

        // With A and B above, bestRatio 15 needs 1*15 + 2*15 = 45 disks. If that exceeds the thin
        // pool cap, 14 is tried next, and so on down to 1; if nothing fits, the loop ends with
        // bestRatio 0.
        for (bestRatio = minMaxRatio; bestRatio > 0; bestRatio--) {
            totalNumOfDisks = 0;
            for (RatioInformation bcsInfo : bcsRatioInformation) {
                totalNumOfDisks += bcsInfo.proportion * bestRatio;
            }
            if (totalNumOfDisks <= StoragePoolModel.NumberOfDisks.MAX_NUM_OF_DISKS_THIN) {
                break;
            }
        }

        long longRAIDType = JNfxConversions.getRAIDTypeEnumValue(getSelectedRAIDType());
        // For RAID enum values 7 and 11, an odd bestRatio above 1 is lowered by one when any
        // proportion is odd, so every product comes out even. When all proportions are even, the
        // products are already even.
        boolean isEven = (longRAIDType == 7L || longRAIDType == 11L);
        if (isEven && bestRatio > 1 && bestRatio % 2 != 0) {
            boolean foundOdd = false;
        	for (RatioInformation bcsInfo : bcsRatioInformation) {
                if (bcsInfo.proportion % 2 != 0) {
            		foundOdd = true;
            		break;
            	}
            }
        	if (foundOdd) {
        		bestRatio--; // Make it even
        	}
        }
        
        int nDisksCorrection = 0;
        for (RatioInformation bcsInfo : bcsRatioInformation) {
        	// nDisksCorrection goes up by one each time a group is raised to its min, and is added
        	// to every later group. Example: with bestRatio 1, A (proportion 1, min 3) becomes 3
        	// and the correction becomes 1; B (proportion 2) then gets 2 + 1 = 3.
        	long validSize = bestRatio * bcsInfo.proportion + nDisksCorrection;
        	if (validSize < bcsInfo.min) {
        		validSize = bcsInfo.min;
        		nDisksCorrection++;
        	}
        	// A count above max is cut to max, or to 0 when the group's min exceeds its max.
        	if (validSize > bcsInfo.max) {
        		if (bcsInfo.min > bcsInfo.max) {
        			validSize = 0;
        		} else {
            		validSize = bcsInfo.max;
        		}
        	}
        	bcsInfo.outcome = validSize;
        }
        
        for (RatioInformation bcsInfo : bcsRatioInformation) {
            // A count above best practice drops to a multiple of it when the remainder is under
            // half the best-practice value. When every group shares one proportion and one best
            // practice, any remainder is removed. Example: 11 with best practice 5 leaves
            // remainder 1, under 5/2 = 2, so 10 is used; 14 leaves 4 and stays.
            if (bcsInfo.outcome > bcsInfo.bestPractice) {
                int remainder = (int)bcsInfo.outcome % (int)bcsInfo.bestPractice;
                long rvalue = bcsInfo.bestPractice / 2;
                if (_allRatiosAndBestPracticesEqual(bcsRatioInformation)) {
                    rvalue = bcsInfo.bestPractice;
                }
                if (remainder != 0 && remainder < rvalue) {
                    bcsInfo.outcome -= remainder;
                }
            }
            JComboBox comboBox = bcsInfo.diskSelectionComboBoxDataStruct.comboBox;
            // For the even RAID types an odd count is lowered by one. setComboBoxSelection shows
            // the invalid text if the final count is not offered.
            if(isEven && bcsInfo.outcome%2 != 0) {
                bcsInfo.outcome--;
            }
            setComboBoxSelection(comboBox, bcsInfo.outcome);
        }
    }
    
    /**
     * Compares every entry with the first one. An empty or single-entry list counts as equal.
     */
    private boolean _allRatiosAndBestPracticesEqual(Vector<RatioInformation> bcsRatioInformation) {
        long prop = 0, practice = 0;
        Iterator<RatioInformation> iter = bcsRatioInformation.iterator();
        if (iter.hasNext()) {
        	RatioInformation bcsInfo = iter.next();
            prop = bcsInfo.proportion;
            practice = bcsInfo.bestPractice;
        }
        
        while (iter.hasNext()) {
        	RatioInformation bcsInfo = iter.next();
            if (prop != bcsInfo.proportion || practice != bcsInfo.bestPractice) {
                return false;
            }
        }
        return true;
    }

    /**
     * Selects the item whose parsed disk count equals outcome. If none matches, the
     * invalid-for-RAID text is added once (checked ignoring case) and selected; if one matches,
     * the invalid text is removed first. The combo is left non-editable.
     */
    private void setComboBoxSelection(JComboBox comboBox, long outcome) {
        String selectedItem = null;
        int itemCount = comboBox.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            String curItem = (String)comboBox.getItemAt(i);
            if (outcome == ProvisioningHelper.getNumDisksFromText(curItem)) {
                selectedItem = curItem;
                break;
            }
        }
        String invalidItemStr = _rscMgr.getString("CREATESTORAGEPOOL_STR_INVALID_FOR_RAID");
        if (selectedItem == null) {
            boolean existing = false;
            // Look for an existing invalid item, ignoring case
            itemCount = comboBox.getItemCount();
            for (int ii = 0; ii < itemCount; ii++) {
                if (0 == ((String)comboBox.getItemAt(ii)).compareToIgnoreCase(invalidItemStr)) {
                    existing = true;
                    break;
                }
            }
            if (!existing) {
                comboBox.addItem(invalidItemStr);
            }
            comboBox.setSelectedItem(invalidItemStr);
        } else {
            comboBox.removeItem(invalidItemStr);
            comboBox.removeItem(invalidItemStr);

            comboBox.setSelectedItem(selectedItem);
        }
        comboBox.setEditable(false);
    }

	/**
	 * bMode 0 offers every RAID type given. Any other mode keeps only the RAID5 and RAID6 strings,
	 * plus the RAID10 string when the subsystem passes the 6.30.0 version check. In both modes the
	 * item for enum value 1 is selected when present. An empty result disables the RAID combo and
	 * writes the not-enough-disks message into the disk count combo.
	 */
	protected void initRAIDTypeCombo(Vector<String> raidTypeVector, int bMode, int iNumFreeDisks)
	{
		Vector<String> tempVect = null;
		//Load items
        if (bMode == 0) {
            tempVect = raidTypeVector;
        } else {
            tempVect = new Vector<String>();
            for (String raidType : raidTypeVector) {
                if (raidType.equalsIgnoreCase(_rscMgr.getString("CREATESTORAGEPOOL_RAID5STR")) || 
                        raidType.equalsIgnoreCase(_rscMgr.getString("CREATESTORAGEPOOL_RAID6STR")) || 
                        (raidType.equalsIgnoreCase(_rscMgr.getString("CREATESTORAGEPOOL_RAID10STR")) && 
                            _versionManager.IsCimomAtLeastVersion(CreateStoragePoolModel.wObjectSubsystem.getNaviObject(), "6.30.0"))) {
                    tempVect.add(raidType);
                }
            }
        }
		if(tempVect != null && tempVect.size()>0)
		{
			_raidTypeComboBox.setEditable(false);
			_genericPopulateComboBoxFunction(_raidTypeComboBox,tempVect);
			if (tempVect != null) {
				if (bMode == 0) {
				
					//Display default
					String raidTypeStr =  JNfxConversions.getEnumRAIDTypeAsString(1L);
					if(tempVect.contains(raidTypeStr))
						_raidTypeComboBox.setSelectedItem(raidTypeStr);
				} else if (bMode == 1) {
					String raidTypeStr =  JNfxConversions.getEnumRAIDTypeAsString(1L);
					if(tempVect.contains(raidTypeStr))
						_raidTypeComboBox.setSelectedItem(raidTypeStr);
				}
			}
			
			if (_bCreateHotSpare) {
				_raidTypeComboBox.setEnabled(false);
			}
		}
		else
		// when no raid type is found, disable the raid type and number of disks controls
		{
			_raidTypeComboBox.removeAllItems();
			_raidTypeComboBox.setEnabled(false);

			//Update the "Number of disk" combo since call to initNumberOfDisksCombo was not called
			//The " " is so that there is a space between the two words when this line is put in the combox
			_numOfDisksComboBox.removeAllItems();
			String notEnoughDiskMsgStr = _rscMgr.getString("CREATESTORAGEPOOL_STR_NOT_ENOUGH_DISKS");
			String numFreeDisksMsgStr = _rscMgr.getString("CREATESTORAGEPOOL_STR_NUMBER_OF_AVAILABLE_DISKS");
			numFreeDisksMsgStr = MessageFormat.format(numFreeDisksMsgStr, Integer.toString(iNumFreeDisks));
			_numOfDisksComboBox.addItem(notEnoughDiskMsgStr + " " + numFreeDisksMsgStr);
			_numOfDisksComboBox.setEnabled(false);
			//set editable to modify the combo foreground text
			_numOfDisksComboBox.setEditable(true);
			// With no RAID type, the per-group combos are also reloaded with enabled false, so
			// they end up disabled too.
			initNumberOfDisksExtendedCombo(false, false);
		}
	}

    protected void initMultiRaidTiers(boolean bIsEnabled, boolean removeBCS) {
        initNumberOfDisksExtendedCombo(bIsEnabled, removeBCS);
    }

	protected void initDriveTypeCombo(Vector<String> vect)
	{
		_genericPopulateComboBoxFunction(_driveTypeComboBox,vect);
	}

	/**
	 * Return what storage pool type has been selected.
	 * @return (0 = raid group, 1 = thin pool)
	 */
    protected int getSelectedStoragePoolType()
    {
    	int storagePool = 0;

    	switch (_iFeatures){
    	case 1:
    		storagePool = 0;
    		break;
    	case 2:
    	case 4:
    		storagePool = 1;
    		break;
    	case 3:
    	case 5:
    	case 7:
    		// When both types are offered, the radio buttons decide. If neither is selected, the
    		// result stays 0.
    		if(_raidGrpRadioButton.isSelected()){
    			storagePool = 0;
    		}
    		else if(_thinPoolRadioButton.isSelected()){
    			storagePool = 1;
    		}
    		break;
    	}

    	return storagePool;
    }

	/**
	 * return auto-tiering checkbox selection state
	 */
    protected boolean isAutoTieringSelected() {
    	return _autoTieringCheckBox.isSelected();
    }

	/**
	 * Get background verify initial value
	 */
    protected boolean getInitialVerifySelection(){
        return _backgroundVerifyCheckBox.isSelected();
    }


	/**
	 * Get background verify initial priority value
	 */
    protected int getInitialVerifyPriorityValue(){
        // Turns the priority text into a number: high gives 6, low 18 and ASAP 0. Medium, any
        // other text, and MCR mode (where no priority combo exists) give 12.
        if (!_shouldRemoveCompsForMCR) {
            String currentPriorityStr = (String) _backgroundVerifyPriorityComboBox.getSelectedItem();
            if (0 == currentPriorityStr.compareToIgnoreCase(_rscMgr.getString("CREATESTORAGEPOOL_STR_PRIORITY_HIGH"))) {
                return 6;
            } else if (0 == currentPriorityStr.compareToIgnoreCase(_rscMgr.getString("CREATESTORAGEPOOL_STR_PRIORITY_LOW"))) {
                return 18;
            } else if (0 == currentPriorityStr.compareToIgnoreCase(_rscMgr.getString("CREATESTORAGEPOOL_STR_PRIORITY_ASAP"))) {
                return 0;
            }
        }

        return 12;
    }

	/**
	 * Return currently selected storage pool id.

	 * @return selected storage pool id in string format
	 */
    protected String getSelectedStoragePoolID()
    {
    	return _genericGetSelectedComboItem(_storagePoolIDComboBox);
    }

	/**
	 * Return currently selected storage pool name. Meaningful only for Thin Pool selection.
	 * 
	 * @return storage pool friendly name (thin-pool only) in string format
	 */
    protected String getSelectedStoragePoolName()
    {
    	// Surrounding spaces are trimmed, so a name of only spaces reads as empty.
    	return _friendlyNameTextField.getText().trim();
    }


	/**
	 * Return currently selected RAID Type.
	 */
    protected String getSelectedRAIDType()
    {
        String val = null;
        // When RAID group types are not shown, the resource's unbound string is returned instead.
        // initNumberOfDisksExtendedCombo then passes it to the model for groups that have no tier
        // RAID combo.
        if(_isDisplayRGTypeAllowed)
        {
			val = _genericGetSelectedComboItem(_raidTypeComboBox);
        }
        else
        {
        	//When disabled as unbound
			val = _rscMgr.getString("CREATESTORAGEPOOL_UNBOUND");
        }

        return val;
    }

    /**
     * Selects the item only on an exact, case-sensitive match in the list. Otherwise the selection
     * stays as it was.
     */
    protected void setSelectedRAIDType(String strRaidType) {
    	int count = _raidTypeComboBox.getItemCount();
    	for (int i=0; i < count; i++) {
    		if (((String)_raidTypeComboBox.getItemAt(i)).equals(strRaidType)) {
    			_raidTypeComboBox.setSelectedItem(strRaidType);
    			return;
    		}
    	}
    }
    
    /**
     * Copies each tier's chosen RAID type and modulus into selectedRaidTypes and
     * selectedRaidModuli, placed by tier drive group ID. Tiers with any other ID are ignored.
     */
    protected void loadSelectedRaidConfigurationsFromComboBoxes() {
    	Vector<RaidTypeSelectionComboBoxDataStruct> rtDataStrucs = getListOfRaidTypeSelectionComboBoxDataStructs(null);
    	for (RaidTypeSelectionComboBoxDataStruct rtcb : rtDataStrucs) {
    		String selectedConfigStr = (String) rtcb.comboBox.getSelectedItem();
    		String raidType = _storagePoolModel.extractRAIDTypeStringFromDisplayString(selectedConfigStr);
    		int mrtRaidModulus = _storagePoolModel.extractRAIDModIntFromDisplayString(selectedConfigStr);
    		if (0 == rtcb.tierDriveGroup.driveGroupID.compareToIgnoreCase("PROVISION_TIER_DRIVE_GROUP_EXTREME_PERFORMANCE")) {
    			selectedRaidTypes[2] = raidType;
    			selectedRaidModuli[2] = mrtRaidModulus;
    		} else if (0 == rtcb.tierDriveGroup.driveGroupID.compareToIgnoreCase("PROVISION_TIER_DRIVE_GROUP_PERFORMANCE")) {
                selectedRaidTypes[1] = raidType;
                selectedRaidModuli[1] = mrtRaidModulus;
    		} else if (0 == rtcb.tierDriveGroup.driveGroupID.compareToIgnoreCase("PROVISION_TIER_DRIVE_GROUP_CAPACITY")) {
                selectedRaidTypes[0] = raidType;
                selectedRaidModuli[0] = mrtRaidModulus;
    		}    		
    	}
    }

	/**
	 * Return true if Raid0 or Raid1 is present as a Raid Type choice
	 * @return true or false
	 */
    protected boolean isRAID0or1Available()
    {
    	// Compares the enum value of each RAID combo item with 7 and 3, and stops at the first
    	// match.
    	boolean bFound = false;
    	int iNumCrossTiers = _raidTypeComboBox.getItemCount();
    	for(int j=0; j<iNumCrossTiers; j++)
    	{
    		Object oValue = _raidTypeComboBox.getItemAt(j);
    		String strRaidType = (String)oValue;

    		long raidTypeLong = JNfxConversions.getRAIDTypeEnumValue(strRaidType);
    		if (raidTypeLong == 7L 
    		   || raidTypeLong == 3L)
    		{
    			bFound = true;
    			break;
    		}
    	}

    	return bFound;
    }

	/**
     * Return currently selected number of disks.
	 * @return the selected number of disks
	 */
    protected String getSelectedNumOfDisks()
    {
    	// Message items (not enough disks, invalid for RAID) are returned whole, so callers must
    	// check for them. Any other item returns its first whitespace-separated word, so "5 abc"
    	// gives "5". A missing or non-String selection gives null.
    	Object objSelectedNumOfDisks = _numOfDisksComboBox.getSelectedItem();
    	if(objSelectedNumOfDisks != null && objSelectedNumOfDisks.getClass().equals(String.class)){
    			String strSelectedNumOfDisks = objSelectedNumOfDisks.toString();
    			String notEnoughDiskMsg = _rscMgr.getString("CREATESTORAGEPOOL_STR_NOT_ENOUGH_DISKS");
    			if (strSelectedNumOfDisks.contains(notEnoughDiskMsg) ||
    				strSelectedNumOfDisks.equals(_rscMgr.getString("CREATESTORAGEPOOL_STR_INVALID_FOR_RAID"))) {
    				return strSelectedNumOfDisks;
    			} else {
    				String[] strSelectedNumOfDisksValue = strSelectedNumOfDisks.split("\\s");
    				if (strSelectedNumOfDisksValue != null && strSelectedNumOfDisksValue.length > 0) {
    					return strSelectedNumOfDisksValue[0];
    				}
    			}
    	}
    	return null;
    }


	/**
     * Return currently selected number of disks.
	 * @return the selected number of disks
	 */
    protected String getSelectedNumOfDisks(JComboBox diskSelectionComboBox)
    {
    	// Applies the same rules as the no-argument version, but to the given per-group combo.
    	Object objSelectedNumOfDisks = diskSelectionComboBox.getSelectedItem();
    	if(objSelectedNumOfDisks != null && objSelectedNumOfDisks.getClass().equals(String.class)){
    			String strSelectedNumOfDisks = objSelectedNumOfDisks.toString();
    			String notEnoughDiskMsg = _rscMgr.getString("CREATESTORAGEPOOL_STR_NOT_ENOUGH_DISKS");
    			if (strSelectedNumOfDisks.contains(notEnoughDiskMsg) ||
    				strSelectedNumOfDisks.equals(_rscMgr.getString("CREATESTORAGEPOOL_STR_INVALID_FOR_RAID"))) {
    				return strSelectedNumOfDisks;
    			} else {
    				String[] strSelectedNumOfDisksValue = strSelectedNumOfDisks.split("\\s");
    				if (strSelectedNumOfDisksValue != null && strSelectedNumOfDisksValue.length > 0) {
    					return strSelectedNumOfDisksValue[0];
    				}
    			}
    	}
    	return null;
    }

	/**
	 * Return currently selected drive type.
	 */
    protected String getSelectedDriveType()
    {
    	return _genericGetSelectedComboItem(_driveTypeComboBox);
    }


	/**
	 * Handle combobox enables/disables depending on what is passed in as parameters.
	 * This is a standard way of updating the combo boxes depending on what 
	 * data is available.
	 * 
	 * @param bIsStoragePoolSelected
	 * @param iStoragePoolType (thin pool or raid group selected)
	 * @param bAreDisksAvailable
	 * @param bAreRaidTypesAvailable
	 */
    protected void enableControls(boolean bIsStoragePoolSelected, int iStoragePoolType, boolean bAreDisksAvailable, boolean bAreRaidTypesAvailable)
    {
    	//Enable/disable the labels
		_storagePoolTypeLabel.setEnabled(bIsStoragePoolSelected);

		_storagePoolIDLabel.setEnabled(bIsStoragePoolSelected);
		_numberOfDisksPanel.setEnabled(bIsStoragePoolSelected);
		_raidTypeLabel.setEnabled(bIsStoragePoolSelected);
		_friendlyNameLabel.setEnabled(bIsStoragePoolSelected);
		
		//Enable/disable the controls
    	_friendlyNameTextField.setEnabled(bIsStoragePoolSelected);
		_raidGrpRadioButton.setEnabled(bIsStoragePoolSelected);
		_thinPoolRadioButton.setEnabled(bIsStoragePoolSelected);
		_driveTypeComboBox.setEnabled(bIsStoragePoolSelected);
		_raidTypeComboBox.setEnabled(bIsStoragePoolSelected);
		
		_backgroundVerifyCheckBox.setEnabled(bIsStoragePoolSelected);
		_backgroundVerifyPriorityComboBox.setEnabled(bIsStoragePoolSelected);

		//Check for not enough disks
		String selectedNumberOfDisksStr = (String)_numOfDisksComboBox.getSelectedItem();
		
		// && binds tighter than ||. A thin pool therefore always takes the first branch, while a
		// raid group takes it only when a real disk count is selected rather than a message.
		if(iStoragePoolType == 1 ||
		   selectedNumberOfDisksStr != null && !selectedNumberOfDisksStr.equals(_rscMgr.getString("CREATESTORAGEPOOL_STR_INVALID_FOR_RAID")) 
		   && !selectedNumberOfDisksStr.contains(_rscMgr.getString("CREATESTORAGEPOOL_STR_NOT_ENOUGH_DISKS"))  )

		{
			if(bAreDisksAvailable)
			{
				_numOfDisksComboBox.setEnabled(bIsStoragePoolSelected);
				_heteroDiskComboBoxesSetEnabled(bIsStoragePoolSelected);
			}
			else
			{
				_numOfDisksComboBox.setEnabled(false);
				_heteroDiskComboBoxesSetEnabled(false);
			}
		}
		else
		{
			//Only the "not enough drives" or "invalid" message is displayed
			_numOfDisksComboBox.setEnabled(false);
			
			// When only a message is selected, the tier RAID combos are locked as well.
			_heteroDiskComboBoxesSetEnabled(false);
			heteroRaidTypeComboBoxesSetEnabled(false);
		}
		
		// Only the pool ID of a raid group and the name of a thin pool stay editable.
		if (bIsStoragePoolSelected) {
			if (iStoragePoolType == 0) {
				_storagePoolIDComboBox.setEnabled(true);
				_friendlyNameTextField.setEnabled(false);
			} else if (iStoragePoolType == 1) {
				_storagePoolIDComboBox.setEnabled(false);
				_friendlyNameTextField.setEnabled(true);
			}
		} else {
			_storagePoolIDComboBox.setEnabled(false);
			_friendlyNameTextField.setEnabled(false);
		}
		
		// Hot spare mode is applied last, so it overrides every enable choice made above.
		if (_bCreateHotSpare) {
			_thinPoolRadioButton.setEnabled(false);
			_numOfDisksComboBox.setEnabled(false);
			_heteroDiskComboBoxesSetEnabled(false);			
			_raidTypeComboBox.setEnabled(false);
		}
    }	
    
    protected void enableNumOfDisksComboBox(boolean enable) {
    	_numOfDisksComboBox.setEnabled(enable);
    	_heteroDiskComboBoxesSetEnabled(enable);
    }

	/**
	 * Set progress bar value
	 */
	protected void setProgressBarValue(int value)
	{
		_progressBar.setValue(value);
	}

	/**
	 * Set progress bar visible.
	 */
	protected void setProgressBarVisible(boolean bIsVisible)
	{
		// The value is reset to 0 every time visibility changes.
		_progressBar.setValue(0);
		_progressBarPanel.setVisible(bIsVisible);
	}

	protected void setProgressBarMaxVal(int maxVal)
	{
		_progressBar.setMaximum(maxVal);
	}

	/**
	 * There aren't enough drives to make the necessary configuration
	 * Show the number of free drives
	 */
	protected void setMessageInNumOfDisksCombox(int iNumFreeDisks)
	{		
		_numOfDisksComboBox.removeAllItems();
		String notEnoughDiskMsgStr = _rscMgr.getString("CREATESTORAGEPOOL_STR_NOT_ENOUGH_DISKS");	
		String numFreeDisksMsgStr = _rscMgr.getString("CREATESTORAGEPOOL_STR_NUMBER_OF_AVAILABLE_DISKS");
		numFreeDisksMsgStr = MessageFormat.format(numFreeDisksMsgStr, Integer.toString(iNumFreeDisks));
		_numOfDisksComboBox.addItem(notEnoughDiskMsgStr + " " + numFreeDisksMsgStr);
		_numOfDisksComboBox.setEnabled(false);
		//set editable to modify the combo foreground text
		_numOfDisksComboBox.setEditable(true);
	}
	
	/**
	 * Set the selected num of disks item.
	 * All other parameters remain unchanged.
	 * If parameter not valid, do nothing.
	 * 
	 * @param iSelectedNumOfDisks
	 */
	protected void setSelectedNumOfDisksItem(int iSelectedNumOfDisks)
	{
		// -1 means leave the selection alone. In hot spare mode, a count above one selects the
		// invalid text directly on the model, even though it is not an item, and disables the
		// combo. Otherwise the count is matched through setComboBoxSelection.
		if(_numOfDisksComboBox!=null && iSelectedNumOfDisks!=-1)
		{
			//Set hot spare
			if(iSelectedNumOfDisks>1 && _bCreateHotSpare) {
				String invalidItemStr = _rscMgr.getString("CREATESTORAGEPOOL_STR_INVALID_FOR_RAID");
				_numOfDisksComboBox.getModel().setSelectedItem(invalidItemStr);
				_numOfDisksComboBox.setEnabled(false);
			} 
			else
				setComboBoxSelection(_numOfDisksComboBox, iSelectedNumOfDisks);
		}
	} 

	/**
	 * Set the selected num of disks via combos.
	 * All other parameters remain unchanged.
	 * If parameter not valid, do nothing.
	 * 
	 * @param iSelectedNumOfDisks number of disks indexed by drive type
	 */
    protected void setSelectedNumOfDisksItemExtended(int[] iSelectedNumOfDisks) {
    	//Set the items
		Vector<DiskSelectionComboBoxDataStruct> diskDataStructs = getListOfDiskSelectionComboBoxDataStructs();
		// The array is indexed by drive type, and a group's count is the sum over its drive types.
		// Example: a group with drive types 2 and 5, where the entries are 3 and 1, gets 4. The
		// array must reach the highest drive type in use.
		for (DiskSelectionComboBoxDataStruct dDS : diskDataStructs) {
			JComboBox comboBox = dDS.comboBox;
			long[] driveTypes = dDS.rgDriveGroup.driveTypes;
	        int count = 0;
			for(int i = 0; i < driveTypes.length; i++) {
				count += iSelectedNumOfDisks[(int)driveTypes[i]];
			}
			setSelectedNumOfDisksItemExtended_helper(comboBox, count);
		}
		updateRatioText();
	}
    
    protected void setSelectedNumOfDisksItemExtended_helper(JComboBox comboBox, int iSelectedNumOfDisks) {
		if(comboBox != null && iSelectedNumOfDisks !=-1) {
			//Set hot spare
			if(iSelectedNumOfDisks>1 && _bCreateHotSpare) {
				String invalidItemStr = _rscMgr.getString("CREATESTORAGEPOOL_STR_INVALID_FOR_RAID");
				comboBox.getModel().setSelectedItem(invalidItemStr);
				comboBox.setEnabled(false);
			} 
			else {
				setComboBoxSelection(comboBox, iSelectedNumOfDisks);
			}
		}
    }

	/**
	 * Update the ratio text field.
	 * 
	 */
    protected void updateRatioText() {
    	// Shows each drive group's share of the selected capacity, in list order, separated by " /
    	// ", with two decimals. Example: 300 and 100 out of 400 give "75.00% / 25.00%". With
    	// nothing selected and no RAID types, it shows the not-enough-disks message in red with
    	// the summed unbound disks; otherwise the text is cleared.
    	if (_isDiskTierGroupingSupported) 
    	{
    		updateDiskTierGroupingRatioText();
    		return;
    	}
    	StringBuilder ratioText = new StringBuilder();
    	ratioText.append("");
    	_driveCapacityRatioField.setForeground(Color.black);
    	long totalSize = _diskPanel.getSelectedDisksCapacity();

    	if (totalSize > 0) {
    		
    		long[] actualSizes = _diskPanel.getSelectedDiskCapacities();
    		Vector<DiskSelectionComboBoxDataStruct> diskDataStructs = getListOfDiskSelectionComboBoxDataStructs();
    		for (DiskSelectionComboBoxDataStruct dDS : diskDataStructs) {
    			long[] driveTypes = dDS.rgDriveGroup.driveTypes;
    			if (ratioText.length() != 0) {
    				ratioText.append(" / ");
    			}
    			long tierSize = 0;
    			for(int i = 0; i < driveTypes.length; i++) {
    				// Capacities come as an array indexed by drive type and are summed over the
    				// group's drive types, the same way as in setSelectedNumOfDisksItemExtended.
    				tierSize += actualSizes[(int)driveTypes[i]];
    			}
    			ratioText.append(String.format("%1$.2f", 100.0f * tierSize / totalSize));
    			ratioText.append("%");
    		}

    	} else if (_raidTypeComboBox.getItemCount() == 0) {
    		int count = 0;

    		Vector<DiskSelectionComboBoxDataStruct> diskDataStructs = getListOfDiskSelectionComboBoxDataStructs();
    		for (DiskSelectionComboBoxDataStruct dDS : diskDataStructs) {
    			count += dDS.rgDriveGroup.unboundDisks.size();
    		}
    		
    		String notEnoughDiskMsgStr = _rscMgr.getString("CREATESTORAGEPOOL_STR_NOT_ENOUGH_DISKS");
    		String numFreeDisksMsgStr = _rscMgr.getString("CREATESTORAGEPOOL_STR_NUMBER_OF_AVAILABLE_DISKS");
    		numFreeDisksMsgStr = MessageFormat.format(numFreeDisksMsgStr, Integer.toString(count));
    		ratioText.append(notEnoughDiskMsgStr + " " + numFreeDisksMsgStr);
    		_driveCapacityRatioField.setForeground(Color.RED);
    	}
    	
    	_driveCapacityRatioField.setText(ratioText.toString());
    }



	/**
	 * Update the tier distribution panel.
	 *
	 */
    protected void updateDiskTierGroupingRatioText() {
        // Rebuilds the distribution panel from scratch on every call. Tiers are grouped as in
        // _createNumberOfDisksTierGroupingPanel. Each tier with selected capacity gets one row:
        // its name, the separator text, and its size (converted by convertUnitsDouble, at most
        // three decimals) with its percent. Tiers with zero capacity get no row.
        GridBagLayout gridbag = new GridBagLayout();

        _driveDistributionPanel.setLayout(gridbag);
        _driveDistributionPanel.removeAll();
		
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.weightx = 0;
		c.weighty = 0;
		c.gridx = 0;
		c.gridy = 0;

		StringBuilder ratioText = new StringBuilder();
		ratioText.append("");
		long totalSize = _diskPanel.getSelectedDisksCapacity();

		if (totalSize > 0) {
			
			String lastTierName = "";
			long[] actualSizes = _diskPanel.getSelectedDiskCapacities();
			
			Vector<DiskSelectionComboBoxDataStruct> diskDataStructs =  getListOfDiskSelectionComboBoxDataStructs();
			int diskDataStructsSize = diskDataStructs.size();
			
			for (int i = 0; i < diskDataStructsSize; i++) {
	            String tierName = _getRGDriveGroupTierName(diskDataStructs.get(i).rgDriveGroup);
				
				if (!tierName.equals(lastTierName)) {
					int j = i + 1;		
					for (; j < diskDataStructsSize; j++) {
						String tierName2 = _getRGDriveGroupTierName(diskDataStructs.get(j).rgDriveGroup);
						
						if (!tierName2.equals(tierName)) {
							break;
						}
					}
					int jIndex = j;					
					long tierSize = 0;

					for (int k = i; k < jIndex; k++) 
					{
						long[] driveTypes = diskDataStructs.get(k).rgDriveGroup.driveTypes;						
						for(int m = 0; m < driveTypes.length; m++) {
							tierSize += actualSizes[(int)driveTypes[m]];
						}
					}

					if (tierSize > 0)
					{
						double convertedSize = JNfxConversions.convertUnitsDouble(tierSize, 1, 2);
						DecimalFormat formatter = new DecimalFormat("#.###");
						String convertedSizeString = formatter.format(convertedSize);
						// Example: a tier of 250 in a total of 1000 shows "25.00%".
						String percent = String.format("%.2f%%", 100.0f * tierSize /totalSize);
						String format = _rscMgr.getString("CREATESTORAGEPOOL_STR_TIER_DISTRIBUTION_VALUE");
						MessageFormat mf = new MessageFormat(format);
						String formatValue =  mf.format(new Object[] {convertedSizeString, percent});
						String format2 = _rscMgr.getString("CREATESTORAGEPOOL_STR_TIER_DISTRIBUTION_SEPARATOR");

						// gridy is incremented before each add, so the first tier row is row 1.
						c.gridy++;

						c.gridx = 0;
						JLabel tierNameLabel = new JLabel(tierName);
						_driveDistributionPanel.add(tierNameLabel, c);
						
						c.gridx = 1;
						JLabel formatLabel = new JLabel(format2);
						_driveDistributionPanel.add(formatLabel, c);
						
						c.gridx = 2;
						JLabel formatLabel2 = new JLabel(formatValue);
						_driveDistributionPanel.add(formatLabel2, c);
					}	

					lastTierName = tierName;
					i = jIndex - 1; // skip disk groups belonging to the current tier, so that
			                        // they will not show the tier border or being calculated as a column

				}
			}

			c.fill = GridBagConstraints.NONE;
			c.weightx = 1;
			c.weighty = 1;

			JLabel filler = new JLabel("");
			_driveDistributionPanel.add(filler, c);


		} else if (_raidTypeComboBox.getItemCount() == 0) {
			int count = 0;

			Vector<DiskSelectionComboBoxDataStruct> diskDataStructs = getListOfDiskSelectionComboBoxDataStructs();
			for (DiskSelectionComboBoxDataStruct dDS : diskDataStructs) {
				count += dDS.rgDriveGroup.unboundDisks.size();
			}
			String notEnoughDiskMsgStr = _rscMgr.getString("CREATESTORAGEPOOL_STR_NOT_ENOUGH_DISKS");
			String numFreeDisksMsgStr = _rscMgr.getString("CREATESTORAGEPOOL_STR_NUMBER_OF_AVAILABLE_DISKS");
			numFreeDisksMsgStr = MessageFormat.format(numFreeDisksMsgStr, Integer.toString(count));
			ratioText.append(notEnoughDiskMsgStr + " " + numFreeDisksMsgStr);
			
			JLabel ratioLable = new JLabel(ratioText.toString());
            ratioLable.setForeground(Color.RED);        
            c.fill = GridBagConstraints.NONE;
            c.weightx = 1;
            c.weighty = 1;
         
            _driveDistributionPanel.add(ratioLable, c);

		}

	}

	/**
	 * Gives every per-group disk count combo the same enabled state.
	 */
	protected void _heteroDiskComboBoxesSetEnabled(boolean enabled) 
	{
		Vector<DiskSelectionComboBoxDataStruct> diskDataStructs = getListOfDiskSelectionComboBoxDataStructs();
        for (DiskSelectionComboBoxDataStruct dDS : diskDataStructs) { 
        	dDS.comboBox.setEnabled(enabled);
		}
	}

    /**
     * Combos of tiers that already exist stay disabled whatever enabled says. Without MRT the list
     * is null and nothing changes.
     */
    protected void heteroRaidTypeComboBoxesSetEnabled(boolean enabled) {
        Vector<RaidTypeSelectionComboBoxDataStruct> rtDataStrucs = getListOfRaidTypeSelectionComboBoxDataStructs(null);
        if (rtDataStrucs != null) {
            for (RaidTypeSelectionComboBoxDataStruct rtDataStruct : rtDataStrucs) {
                if (rtDataStruct.forExistingTier) {
                    rtDataStruct.comboBox.setEnabled(false);
                } else {
                    rtDataStruct.comboBox.setEnabled(enabled);
                }
            }
        }
    }

	/**
	 * Add action listeners to the storage pool radio buttons.
	 * If the same listener is added more than once, addition does not occur.
	 * 
	 * @param l
	 */
	protected void addPoolTypeActionListeners(ActionListener l)
	{
		// Duplicates are found with equals, separately for each button, so a listener already on
		// one button can still be added to the other.
		ActionListener[] lArr = _raidGrpRadioButton.getActionListeners();
		boolean bIsItemAlreadyAdded = false;
		if(lArr!=null && lArr.length>0)
		{
			for(int i=0; i<lArr.length; i++)
			{
				if(lArr[i].equals(l))
				{
					bIsItemAlreadyAdded = true;
					break;
				}
			}
		}
		if(!bIsItemAlreadyAdded)
			_raidGrpRadioButton.addActionListener(l);
		
		lArr = _thinPoolRadioButton.getActionListeners();
		bIsItemAlreadyAdded = false;
		if(lArr!=null && lArr.length>0)
		{
			for(int i=0; i<lArr.length; i++)
			{
				if(lArr[i].equals(l))
				{
					bIsItemAlreadyAdded = true;
					break;
				}
			}
		}		
		if(!bIsItemAlreadyAdded)
			_thinPoolRadioButton.addActionListener(l);		
	}

    /**
     * Remove action listeners of the storage pool radio buttons.
     *  
     * @param l
     */
	protected void removePoolTypeActionListeners(ActionListener l)
	{
		_raidGrpRadioButton.removeActionListener(l);		
		_thinPoolRadioButton.removeActionListener(l);		
	}
	
	
	/**
	 * Adds item listeners to the storage pool id combo box.
	 * 
	 * @param l
	 */
	protected void addPoolIDItemListener(ItemListener l)
	{
		// The add is skipped when an equal listener is already registered on the pool ID combo.
		ItemListener[] lArr = _storagePoolIDComboBox.getItemListeners();
		boolean bIsItemAlreadyAdded = false;
		if(lArr!=null && lArr.length>0)
		{
			for(int i=0; i<lArr.length; i++)
			{
				if(lArr[i].equals(l))
				{
					bIsItemAlreadyAdded = true;
					break;
				}
			}
		}
		if(!bIsItemAlreadyAdded)
			_storagePoolIDComboBox.addItemListener(l);
	}

	/**
	 * Removes a listener from the storage combo pool id box
	 */
	protected void removePoolIDItemListener(ItemListener l)
	{
		_storagePoolIDComboBox.removeItemListener(l);
	}


	/**
	 * Add an item listener to the raid type combo box.
	 * 
	 * @param l
	 */
	protected void addRAIDTypeItemListener(ItemListener l)
	{
		// The same equals-based duplicate check as addPoolIDItemListener, applied to the single
		// RAID combo.
		ItemListener[] lArr = _raidTypeComboBox.getItemListeners();
		boolean bIsItemAlreadyAdded = false;
		if(lArr!=null && lArr.length>0)
		{
			for(int i=0; i<lArr.length; i++)
			{
				if(lArr[i].equals(l))
				{
					bIsItemAlreadyAdded = true;
					break;
				}
			}
		}
		if(!bIsItemAlreadyAdded)
			_raidTypeComboBox.addItemListener(l);
	}
	
    /**
     * Attaches l to each tier RAID combo through addComboBoxListener, so repeated calls do not
     * stack listeners.
     */
    protected void addAllRaidTypeComboBoxListeners(ItemListener l) {
        Vector<RaidTypeSelectionComboBoxDataStruct> diskDataStructs = getListOfRaidTypeSelectionComboBoxDataStructs(null);
        for (RaidTypeSelectionComboBoxDataStruct dDS : diskDataStructs) {
            addComboBoxListener(dDS.comboBox, l);
        }
    }
	/**
	 * Remove item listener l from the raid type combo box.
	 * 
	 * @param l
	 */
	protected void removeRAIDTypeItemListener(ItemListener l)
	{
		_raidTypeComboBox.removeItemListener(l);
	}

    /**
     * Remove item listener l from the raid type combo boxes of the tiers.
     * 
     * @param l
     */    
    protected void removeAllRaidTypeComboBoxListeners(ItemListener l) {
        Iterator<RaidTypeSelectionComboBoxDataStruct> rtDataStrucs = getListOfRaidTypeSelectionComboBoxDataStructs(null).iterator();
        if (rtDataStrucs != null) {
            while (rtDataStrucs.hasNext()) {
                rtDataStrucs.next().comboBox.removeItemListener(l);
            }
        }
    }

	/**
	 * Add item listener to the number of disk combo box.<br>
	 * If the same listener is added more than once, addition does not occur.
	 * 
	 * @param l
	 */
	protected void addNumDisksItemListener(ItemListener l)
	{
		// The same equals-based duplicate check, applied to the single disk count combo.
		ItemListener[] lArr = _numOfDisksComboBox.getItemListeners();
		boolean bIsItemAlreadyAdded = false;
		if(lArr!=null && lArr.length>0)
		{
			for(int i=0; i<lArr.length; i++)
			{
				if(lArr[i].equals(l))
				{
					bIsItemAlreadyAdded = true;
					break;
				}
			}
		}
		if(!bIsItemAlreadyAdded)
			_numOfDisksComboBox.addItemListener(l);
	}

	/**
	 * Adds a listener given a combo box.
	 * If the same listener is added more than once, addition does not occur.
	 * 
	 * @param comboBox
	 * @param l
	 */
	protected void addComboBoxListener(JComboBox comboBox, ItemListener l)
	{
		// A null combo or null listener is ignored. Otherwise l is added only if no equal listener
		// is already on the combo.
		if(comboBox!=null && l!=null)
		{
			ItemListener[] lArr = comboBox.getItemListeners();
			boolean bIsItemAlreadyAdded = false;
			if(lArr!=null && lArr.length>0)
			{
				for(int i=0; i<lArr.length; i++)
				{
					if(lArr[i].equals(l))
					{
						bIsItemAlreadyAdded = true;
						break;
					}
				}
			}
			if(!bIsItemAlreadyAdded)
				comboBox.addItemListener(l);
		}
	}
	
    /**
     * Attaches l to each per-group disk combo. Because refresh keeps these struct objects, the
     * listeners survive model reloads.
     */
    protected void addAllDisksComboBoxListeners(ItemListener l) {
        Vector<DiskSelectionComboBoxDataStruct> diskDataStructs = getListOfDiskSelectionComboBoxDataStructs();
        for (DiskSelectionComboBoxDataStruct dDS : diskDataStructs) {
            addComboBoxListener(dDS.comboBox, l);
        }
    }

	/**
	 * Remove item listener l from the num of disks combobox.
	 * 
	 * @param l
	 */
	protected void removeNumDisksItemListener(ItemListener l)
	{
		_numOfDisksComboBox.removeItemListener(l);
	}

	/**
	 * Removes item listener from a single combo box.
	 * 
	 * @param comboBox
	 * @param l
	 */
	protected void removeComboBoxListener(JComboBox comboBox, ItemListener l)
	{
		if(comboBox!=null && l!=null)
			comboBox.removeItemListener(l);
	}
	
    protected void removeAllDisksComboBoxListeners(ItemListener l) {
        Vector<DiskSelectionComboBoxDataStruct> diskDataStructs = getListOfDiskSelectionComboBoxDataStructs();
        for (DiskSelectionComboBoxDataStruct dDS : diskDataStructs) {
            removeComboBoxListener(dDS.comboBox, l);
        }
    }

	/**
	 * Add a listener to the drive type combo box.
	 * If the same listener is added more than once, addition does not occur.
	 * 
	 * @param l
	 */
	protected void addDriveTypeItemListener(ItemListener l)
	{
		// The same equals-based duplicate check, applied to the drive type combo.
		ItemListener[] lArr = _driveTypeComboBox.getItemListeners();
		boolean bIsItemAlreadyAdded = false;
		if(lArr!=null && lArr.length>0)
		{
			for(int i=0; i<lArr.length; i++)
			{
				if(lArr[i].equals(l))
				{
					bIsItemAlreadyAdded = true;
					break;
				}
			}
		}
		if(!bIsItemAlreadyAdded)
			_driveTypeComboBox.addItemListener(l);
	}
	
	/**
	 * Removes listener l from the drive type combo box.
	 * 
	 * @param l
	 */
	protected void removeDriveTypeItemListener(ItemListener l)
	{
		_driveTypeComboBox.removeItemListener(l);
	}


//=============================================================
// UTILITY FUNCTIONS
//=============================================================
	/**
	 * Loads the items into the combo box and enables it.<br>
	 * If there are no items the combo box is disabled and left unchanged.
	 * 
	 * @param comboBox
	 * @param items
	 */
	private void _genericPopulateComboBoxFunction(JComboBox comboBox, Vector<String> items)
	{
		//Load items
		if(items != null && items.size() > 0) {
			// Replaces the whole model, so the old items go, and DefaultComboBoxModel starts with
			// its first item selected. With no items, the old model and selection stay and only
			// the enabled state changes.
			comboBox.setModel(new DefaultComboBoxModel(items));
			//Enable
			comboBox.setEnabled(true);
		}
		else {
			//Disable
			comboBox.setEnabled(false);
		}
	}

	/**
	 * Removes listeners in the provided array of listeners.<br>
	 * The listeners are removed from the box.
	 * Supports both action listener types and item listener types.
	 * 
	 * @param iType (either ACTION_LISTENER or ITEM_LISTENER)
	 * @param box
	 * @param objArr
	 */
	private void _removeListeners(int iType, JComboBox box, Object[] objArr)
	{
		for(int i=0; i<objArr.length; i++){
			if(iType==ACTION_LISTENER)
				box.removeActionListener((ActionListener)objArr[i]);
			else if(iType==ITEM_LISTENER)
				box.removeItemListener((ItemListener)objArr[i]);			
		}		
	}

	/**
	 * Adds listeners to a particular JComboBox.<br>
	 * The listeners to add are provided in an array.
	 * Supports both action listener types and item listener types.
	 *  
	 * @param iType (either ACTION_LISTENER or ITEM_LISTENER)
	 * @param box
	 * @param objArr
	 */
	private void _addListeners(int iType, JComboBox box, Object[] objArr)
	{
		for(int i=0; i<objArr.length; i++){
			if(iType==ACTION_LISTENER)
				box.addActionListener((ActionListener)objArr[i]);
			else if(iType==ITEM_LISTENER)
				box.addItemListener((ItemListener)objArr[i]);		
		}		
	}

	/**
	 * Returns the currently selected item in a combo box.<br>
	 * Only supports combo's that are of string type.
	 * 
	 * @param box
	 * @return The currently selected item in a combo box, or null if error.
	 */
	private String _genericGetSelectedComboItem(JComboBox box)
	{
		// Only String selections are returned. Any other type, or no selection, gives null.
		Object objSelectedItem = box.getSelectedItem();
		if(objSelectedItem != null && objSelectedItem.getClass().equals(String.class)){
			String strSelectedItem = objSelectedItem.toString();
    		return strSelectedItem;
		}
		return null;
	}
	
	
	/**
	 * Disk tiering support
	 */
	public void setHeterogeneousDiskSelection(boolean b, boolean isMrtSupported){
		// Switches between the single disk count combo and the per-group panel. The auto-tiering
		// checkbox shows only when b is set and auto-tiering is enabled. Under MRT with b set, the
		// single RAID row and disk label are hidden; otherwise they are shown and the RAID combo
		// is enabled.
		_numOfDisksComboBox.setVisible(!b);
		_numberOfDisksExtendedPanel.setVisible(b);
		_autoTieringCheckBox.setVisible(b && _isAutoTieringEnabled);
    	_autoTieringLabel.setVisible(b && _isAutoTieringEnabled);
		if (isMrtSupported && b) {
			_raidTypeComboBox.setVisible(false);
			_raidTypeLabel.setVisible(false);
			_numberOfDisksPanel.setVisible(false);
		} else {
			_raidTypeComboBox.setEnabled(true);
			_raidTypeComboBox.setVisible(true);
			_raidTypeLabel.setVisible(true);
			_numberOfDisksPanel.setVisible(true);
		}
        // The background verify panel exists only when this version check passed in jbInit, so the
        // same check guards its visibility here.
        if (_versionManager.IsCimomAtLeastDoradoVersion(_wSubsystem.getNaviObject())) {
            _backgroundVerifyCheckboxPanel.setVisible(b);
		}
	}

	/**
	 * Initializes the components on this panel.
	 * All the editable components are added to the parameter data panel.
	 */
	private void _initComponents()
	{
		// The field column must list its rows in the same order, and under the same conditions, as
		// _initLabels. Both GridLayouts place item n of each side in row n, so adding a row on one
		// side only would shift every later label off its control.
		Vector<Component> vEditableComp = new Vector<Component>();
		vEditableComp.add(_poolTypePanel);
		
    	if(_isAutoTieringEnabled)
    		vEditableComp.add(_autoTieringCheckBox);
		vEditableComp.add(_storagePoolIDComboBox);				
		vEditableComp.add(_friendlyNameTextField);
		if(_isDisplayDriveTypeAllowed)
			vEditableComp.add(_driveTypeComboBox);
		if(_isDisplayRGTypeAllowed)
			vEditableComp.add(_raidTypeComboBox);
		vEditableComp.add(_numOfDisksComboBox);	
		
    	//Redo all of the boxes
    	_fieldGridLayout.setRows(vEditableComp.size());
    	Iterator<Component> iter = vEditableComp.iterator();
    	while(iter.hasNext())
    		_paramDataPanel.add(iter.next());

		_progressBarPanel.add(_progressBar, BorderLayout.NORTH);

		_progressBarPanel.setVisible(false);

		// set disabled text color of the combo editors
        ((JTextField) _numOfDisksComboBox.getEditor().getEditorComponent()).setDisabledTextColor(Color.RED); 
        ((JTextField) _raidTypeComboBox.getEditor().getEditorComponent()).setDisabledTextColor(Color.RED); 
        ((JTextField) _storagePoolIDComboBox.getEditor().getEditorComponent()).setDisabledTextColor(Color.RED); 
	}

	/**
	 * Initializes the radio buttons and adds them to the storage type button group
	 *
	 */
    private void _initRadioButtons()
    {
		// Each mnemonic is the first character of its resource string. Putting both buttons in one
		// group makes selecting one deselect the other, which getSelectedStoragePoolType relies
		// on.
		_raidGrpRadioButton.setText(_rscMgr.getString("CREATESTORAGEPOOL_STR_RAIDGROUP_LABEL"));
		_raidGrpRadioButton.setMnemonic(
				_rscMgr.getString("CREATESTORAGEPOOL_STR_MNEMONIC_RAID_GROUP").charAt(0));
		_thinPoolRadioButton.setText(_rscMgr.getString("CREATESTORAGEPOOL_STR_THINPOOL_LABEL"));
		_thinPoolRadioButton.setMnemonic((_rscMgr.getString("CREATESTORAGEPOOL_STR_MNEMONIC_THIN_POOL")).charAt(0));
		_poolTypeButtonGroup.add(_raidGrpRadioButton);
		_poolTypeButtonGroup.add(_thinPoolRadioButton);		
    }
    
	/**
	 * Initializes the labels for this dialog. The bundle resource strings are used.
	 */    
	private void _initLabels()
    {
		_storagePoolTypeLabel.setText(_rscMgr.getString("CREATESTORAGEPOOL_STR_STORAGE_POOL_TYPE"));
		_storagePoolIDLabel.setText(_rscMgr.getString("CREATESTORAGEPOOL_STR_STORAGE_POOL_ID"));
		_driveTypeLabel.setText(_rscMgr.getString("CREATESTORAGEPOOL_STR_DRIVE_TYPE"));
		JLabel label = new JLabel(_rscMgr.getString("CREATESTORAGEPOOL_STR_NUMBER_OF_DISKS"));
		JPanel panel = new JPanel(new GridLayout());		
		panel.add(label);
		_numberOfDisksPanel.add(panel);
		// The info icon beside the disk count label is added only when MCR is active and auto
		// selection is on.
		if(_storagePoolModel.isMCRActivated() && _storagePoolModel.isAutoSelected()) {
    		JLabel  infolabel = new JLabel(_rscMgr.getIcon("INFO_ICON"));
    		infolabel.setToolTipText(_rscMgr.getString("AutoDiskSelection_STR_INFO_TOOLTIP"));
    		panel = new JPanel(new GridLayout());		
    		panel.add(infolabel);
    		_numberOfDisksPanel.add(panel);
		}

		for(DiskSelectionComboBoxDataStruct dsDS : getListOfDiskSelectionComboBoxDataStructs()) {
		}
		_driveCapacityRatioLabel.setText(_rscMgr.getString("CREATESTORAGEPOOL_STR_DRIVE_CAPACITY_RATIO"));
		
		// Under MRT the label names a RAID configuration rather than a RAID type, to match the
		// per-tier configuration combos.
		if (_storagePoolModel.isMRTSupported()) {
			_raidTypeLabel.setText(_rscMgr.getString("CREATESTORAGEPOOL_STR_RAID_CONFIG"));
		} else {
			_raidTypeLabel.setText(_rscMgr.getString("CREATESTORAGEPOOL_STR_RAID_TYPE"));			
		}
		_friendlyNameLabel.setText(_rscMgr.getString("CREATESTORAGEPOOL_STR_STORAGE_POOL_NAME"));  
		
    	// The order here must match _initComponents row for row, and the optional rows use the
    	// same flags.
    	Vector<Component> vEditableLabel = new Vector<Component>();
		vEditableLabel.add(_storagePoolTypeLabel);
		if(_isAutoTieringEnabled)
			vEditableLabel.add(_autoTieringLabel);
		vEditableLabel.add(_storagePoolIDLabel);
		vEditableLabel.add(_friendlyNameLabel);	
		if(_isDisplayDriveTypeAllowed)
			vEditableLabel.add(_driveTypeLabel);
		if(_isDisplayRGTypeAllowed)
			vEditableLabel.add(_raidTypeLabel);
		vEditableLabel.add(_numberOfDisksPanel);
    	
    	//Redo all of the boxes
    	_labelGridLayout.setRows(vEditableLabel.size());
    	Iterator<Component> iter = vEditableLabel.iterator();
    	while(iter.hasNext())
    		_paramLabelPanel.add(iter.next());
    } 
    
    /**
     * Public entry point that re-binds the cached disk group structs to the model's current drive
     * groups.
     */
    public void refreshData() {
    	refreshListOfDiskSelectionComboBoxDataStructs();
    }
    
    /**
     * Marks the current name as the default, so a later pool ID change may overwrite it through
     * initStoragePoolNameField.
     */
    void updatePrevPoolFriendlyNameStr() {
    	_prevPoolFriendlyNameStr = _friendlyNameTextField.getText();
    }
    
    public void setNumberOfDisksInfoIconVisible(boolean visible) {
    	PanelHelper.setIconLabelVisible(_numberOfDisksExtendedPanel, visible);
    	PanelHelper.setIconLabelVisible(_numberOfDisksPanel, visible);
    }

	/**
	 * Sets the first EFD group's combo to 0 disks. If 0 is not offered, setComboBoxSelection shows
	 * the invalid text instead.
	 */
	private void _setFlashDiskComboBoxSelection(Vector<DiskSelectionComboBoxDataStruct> diskDataStructs) {
        for (DiskSelectionComboBoxDataStruct dDS : diskDataStructs) {
            if (!dDS.rgDriveGroup.driveGroupID.equalsIgnoreCase("PROVISION_RG_DRIVE_GROUP_EFD")) 
            {
            	continue;
            }
            
            setComboBoxSelection(dDS.comboBox, 0);
            break;
        }
	}
//=============================================================
// INNER CLASSES
//=============================================================

    protected class CheckBoxListener implements ItemListener {
        /**
         * Shared by the auto-tiering and background verify checkboxes. For background verify,
         * deselecting disables the priority combo and selecting enables it again.
         */
        @Override
        public void itemStateChanged(ItemEvent e) {
            Object source = e.getSource();
            if (source == _autoTieringCheckBox) {
                if (e.getStateChange() == ItemEvent.DESELECTED) {
                    _isAutoTieringChecked = false;
                } else {
                    _isAutoTieringChecked = true;
                }
            } else if (source == _backgroundVerifyCheckBox) {
                if (e.getStateChange() == ItemEvent.DESELECTED) {
                    _backgroundVerifyPriorityComboBox.setEnabled(false);
                } else {
                    _backgroundVerifyPriorityComboBox.setEnabled(true);
                }
            }
        }
    }
	
    /**
     * Ties one drive group to its label panel and disk count combo. The struct object stays when a
     * refresh swaps in a new drive group.
     */
    public static class DiskSelectionComboBoxDataStruct {
        JPanel panel;
        JComboBox comboBox = null;        
        StoragePoolModel.RGDriveGroup rgDriveGroup = null;
    }
    /**
     * One tier's RAID configuration label and combo. forExistingTier marks a tier whose RAID
     * choice is fixed and must stay disabled.
     */
    public static class RaidTypeSelectionComboBoxDataStruct {
        JLabel label;
        JComboBox comboBox = null;        
        StoragePoolModel.TierDriveGroup tierDriveGroup = null;
        boolean forExistingTier = false; 
    }
    
	/**
	 * Input and result of ratio balancing for one drive group. raidType, the struct and proportion
	 * are set before the model call, and outcome holds the count chosen by setComboBoxesByRatio.
	 */
	public static class RatioInformation {
		String raidType;
		CreateStoragePoolGeneralPanel.DiskSelectionComboBoxDataStruct diskSelectionComboBoxDataStruct;        
		long min;   // Minimum numbers of disks allowed
		long max;   // Maximum numbers of disks allowed
		long bestPractice;   // Recommended...
		long outcome;
		
		long proportion; // Proportion of disks between disk tiers
	}
}
