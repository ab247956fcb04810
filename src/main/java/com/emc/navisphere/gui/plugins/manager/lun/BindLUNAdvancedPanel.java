/*
 * Builds the advanced-options step of a LUN bind wizard and hands the user's choices back to the
 * caller. The constructor records the subsystem and storage pool, reads the pool's element size,
 * lays out one card of controls per pool type and shows the card for the given type. The caller
 * then seeds the controls through the init and set methods and reads them back through the
 * getSelected methods, which use _bRAIDIsSelected to decide which card's controls count. CIMOM
 * version and feature queries on the subsystem decide which controls are laid out, shown or
 * labelled. Two listeners keep the Enable Caching box in step with the read, write and EFD cache
 * boxes.
 */
package com.emc.navisphere.gui.plugins.manager.lun;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxOptionPane;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.IntegerTextField;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.SubsystemHelperClass;
import com.emc.navisphere.gui.plugins.manager.misc.EFDProvisioningModel;
import com.emc.navisphere.gui.plugins.utilities.AutoTieringHelper;
import com.emc.navisphere.gui.plugins.utilities.BindUtility;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.sections.replicas.vnxSnapshots.VNXSnapshotHelper;
import com.emc.utilities.cim.IFxProperty;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemListener;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Advanced panel of the bind LUN wizard. It consists of 2 cards:
 * one for RAID group LUNs, the other for thin LUNs.
 */

public class BindLUNAdvancedPanel extends JNfxPanel {

    // Common Data Members
    private JNfxResourceManager _rscMgr = null;
    /**
     * Second resource bundle, "LunProperties", which supplies the tiering-placement,
     * tiering-policy and snapshot auto-delete strings. The rest of the text comes from _rscMgr.
     */
    private JNfxResourceManager _rscMgrLP = null;
    private IFxCoreLogger   _logger = null;
    private CardLayout      _mainCardLayout = new CardLayout();
    private Border          _emptyBorder = BorderFactory.createEmptyBorder(5, 5, 5, 5);
    /**
     * Set only by showAdvPanel. It stays true when the pool type is neither 0 nor 1. The getters
     * and initAlignmentOffsetField read it to choose between the RAID group card and the thin
     * card.
     */
    private boolean         _bRAIDIsSelected = true;

    /**
     * One instance serves both alignment offset fields, so losing focus on either one repairs
     * both.
     */
    private GeneralFocusListener _generalFocusListener = new GeneralFocusListener();

    // FLU Data Members
    private final String    FLUPANEL = "Card for Flare LUNs";
    /**
     * Each etched border here is wrapped by the matching titled border built in _initFLUPanel or
     * _initTLUPanel.
     */
    private Border          _fluOwnerEtchedBorder = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    private Border          _fluOwnerTitledBorder = null;
    private Border          _fluMainEtchedBorder = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    private Border          _fluMainTitledBorder = null;
    private Border          _fluEngModeEtchedBorder = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    private Border          _fluEngModeTitledBorder = null;

    private BorderLayout    _fluMainBorderLayout = new BorderLayout();
    private BorderLayout    _fluSubBorderLayout = new BorderLayout(5, 5);
    private BorderLayout    _fluDataBorderLayout = new BorderLayout(5, 5);
    private BorderLayout    _fluAlignmentBorderLayout = new BorderLayout(5, 5);
    private BorderLayout    _fluOwnerBorderLayout = new BorderLayout(5, 5);
    private BorderLayout    _fluSubOwnerBorderLayout = new BorderLayout(5, 5);
    private BorderLayout    _fluSouthBorderLayout = new BorderLayout(5, 5);
    private BorderLayout    _fluEngModeBorderLayout = new BorderLayout(5, 5);
    private GridLayout      _fluCheckBoxGridLayout = new GridLayout(2, 2, 5, 5);
    private GridLayout      _fluDataLabelGridLayout = new GridLayout(1, 1, 5, 5);
    private GridLayout      _fluFieldGridLayout = new GridLayout(1, 1, 5, 5);
    /**
     * Lays out the cache, auto-assign and verify checkboxes. _initFLUPanel picks the grid cells
     * according to which CIMOM features are present.
     */
    private GridBagLayout _fluCheckBoxGridBagLayout = new GridBagLayout();

    private JPanel          _fluMainPanel = new JPanel();
    private JPanel          _fluSubPanel = new JPanel();
    private JPanel          _fluCheckBoxPanel = new JPanel();
    private JPanel          _fluDataPanel = new JPanel();
    private JPanel          _fluDataLabelPanel = new JPanel();
    private JPanel          _fluFieldPanel = new JPanel();
    private JPanel          _fluSubOwnerPanel = new JPanel();
    private JPanel          _fluAlignmentPanel = new JPanel();
    private JPanel          _fluOwnerPanel = new JPanel();
    private JPanel          _fluSouthPanel = new JPanel();
    private JPanel          _fluEngModePanel = new JPanel();

    private JLabel          _fluRebuildLabel = new JLabel();
    private JLabel          _fluAlignmentLabel = new JLabel();
    private JLabel          _fluVerifyLabel = new JLabel();
    private JLabel          _fluLBALabel = new JLabel();
    private JLabel          _fluElementSizeLabel = new JLabel();

    private ButtonGroup     _fluOwnerButtonGroup = new ButtonGroup();
    private JCheckBox       _fluReadCacheCheckBox = new JCheckBox();
    private JCheckBox       _fluEnableCachingCheckBox = new JCheckBox();
    private JCheckBox       _fluEFDCacheCheckBox = new JCheckBox();
    private JCheckBox       _fluInitialVerifyCheckBox = new JCheckBox();
    private JCheckBox       _fluAutoAssignCheckBox = new JCheckBox();
    private JCheckBox       _fluWriteCacheCheckBox = new JCheckBox();
    private JComboBox       _fluRebuildComboBox = new JComboBox();
    private JComboBox       _fluVerifyComboBox = new JComboBox();
    private JComboBox       _fluElementSizeComboBox = new JComboBox();
    private JRadioButton    _fluSPARadioButton = new JRadioButton();
    private JRadioButton    _fluSPBRadioButton = new JRadioButton();
    private JRadioButton    _fluAutoRadioButton = new JRadioButton();
    /**
     * Created with the bounds 0 and 65535. getSelectedOffsetValue parses its text as a long and
     * falls back to 0 if parsing fails.
     */
    private JTextField      _fluAlignmentField = new IntegerTextField(0, 65535);

    /**
     * Registered on the Enable Caching box in _addInternalListeners. It pushes that box's state
     * down to the three cache boxes.
     */
    private EnableCachingActionListener _enableCachingAL = new EnableCachingActionListener();
    /**
     * Shared by the read, write and EFD cache boxes. It pushes their combined state back up to
     * Enable Caching.
     */
    private CacheActionListener _CacheAL = new CacheActionListener();
    /**
     * Lives on the thin card. It starts selected, so auto-delete is requested unless the user
     * clears it.
     */
    private JCheckBox       _autoDeleteAdvancedSnapsCheckBox = new JCheckBox();

    // TLU Data Members
    private final String    TLUPANEL = "Card for Thin LUNs";
    private Border          _tluMainEtchedBorder = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    private Border          _tluMainTitledBorder = null;
    private Border          _tluOwnerEtchedBorder = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    private Border          _tluOwnerTitledBorder = null;
    private Border          _tieringPropEtchedBorder = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    private Border          _tieringPropTitledBorder = null;

    private BorderLayout    _tluMainBorderLayout = new BorderLayout();
    private BorderLayout    _tluOffsetBorderLayout = new BorderLayout(5, 5);
    private BorderLayout    _tluOwnershipBorderLayout = new BorderLayout(5, 5);
    private BorderLayout    _tluSPBAutoBorderLayout = new BorderLayout(5, 5);
    private BorderLayout    _tluSubBorderLayout = new BorderLayout(5, 5);
    private BorderLayout    _tluSubBorderLayout2 = new BorderLayout(5, 5);
    private BorderLayout    _tluSubBorderLayout3 = new BorderLayout(5, 5);

    private JPanel          _mainTLUPanel = new JPanel();
    private JPanel          _tluOffsetPanel = new JPanel();
    private JPanel          _tluOwnershipPanel = new JPanel();
    private JPanel          _tluSPBAutoPanel = new JPanel();
    private JPanel          _tluSubPanel = new JPanel();
    private JPanel          _tluSubPanel2 = new JPanel();
    private JPanel          _tluSubPanel3 = new JPanel();

    private JLabel          _tluOffsetLabel = new JLabel();
    private JLabel          _tluLBALabel = new JLabel();

    private ButtonGroup     _tluOwnerButtonGroup = new ButtonGroup();
    private JCheckBox       _tluAutoAssignCheckbox = new JCheckBox();
    private JRadioButton    _tluSPARadioButton = new JRadioButton();
    private JRadioButton    _tluSPBRadioButton = new JRadioButton();
    private JRadioButton    _tluAutoRadioButton = new JRadioButton();
    /**
     * Holds the same text as the RAID card's field. initAlignmentOffsetField writes both fields
     * together.
     */
    private JTextField      _tluAlignmentField = new IntegerTextField(0, 65535);

    //Command line version that connect us to cimom for this subsystem.
    private JNfxVersionManager  _versionManager = null;
    /**
     * Passed to every version and feature query. A null value is checked only in
     * setSubsystemObject and initRebuildCombo.
     */
    private INaviObject      _objSubsystem = null;
    /**
     * Rebuilt from _objSubsystem each time setSubsystemObject receives a non-null object.
     */
    private JEV_SPSubsystem _wSubsystem     = null;
    /**
     * Set through setContainsSSD. It makes the EFD cache box default to unchecked and makes
     * ticking it raise a confirmation dialog.
     */
    private boolean         _bRGContainsSSD = false;

    //Manual tiering Support;
    private String          _strItpOptimize;
    /**
     * Each placement label also serves as its radio button's action command.
     */
    private String          _strItpHighest;
    private String          _strItpLowest;
    /**
     * Holds the three initial-placement buttons so that at most one can be selected.
     */
    private ButtonGroup     _itpButtonGroup = new ButtonGroup();
    private JRadioButton    _itpOptimizeRadioButton = new JRadioButton();
    private JRadioButton    _itpHighestRadioButton = new JRadioButton();
    private JRadioButton    _itpLowestRadioButton = new JRadioButton();
    /**
     * A holder whose single child _updateTieringPropPanel swaps between the policy panel and the
     * placement panel. It starts hidden.
     */
    private JPanel          _tieringPropPanel = new JPanel();
    private JPanel          _initialTierPlacementPanel = new JPanel();
    private JPanel          _tieringPolicyPanel = new JPanel();
    private JPanel          _advancedSnapsPanel = new JPanel();
    /**
     * Decides both which tiering panel is shown and where the tiering getters read from: the FAST
     * options panel or the placement radio buttons.
     */
    private boolean 		_isAutoTieringSupported = false;
    private boolean 		_isAdvancedSnapsSupported = false;
    private AutoTieringHelper _atHelper = null;
    /**
     * Replaced by a new instance every time _createTieringPolicyPanel runs. The first one is
     * created during construction, so enableControls and the tiering getters always find an
     * instance.
     */
    private LunFASTAutoTierOptionsPanel _fastTieringOptionsPanel = null;
    private INaviObject         _storagePoolObject = null;
    /**
     * 0 for a RAID group and 1 for a thin pool. setStoragePoolObject updates it but does not
     * switch the visible card.
     */
    private int 	        _poolType;
    /**
     * 0 means no element size is known. Any positive value overrides the engineering-mode combo in
     * getSelectedElementSize.
     */
    private int             _raid_element_size = 0;
    /**
     * When true, the rebuild and verify priority rows are never built, and every method that
     * touches those combos skips them.
     */
    private boolean         _shouldRemoveCompsForMCR = false;

    /**
     * The order is required. The resource managers and logger come first because jbInit reads
     * strings and setRaidElementSize logs. The subsystem must be set before jbInit because the
     * layout queries its CIMOM. The card is chosen only after both cards exist.
     */
    public BindLUNAdvancedPanel(int poolType,INaviObject subsystem, INaviObject storagePool) throws Exception {
        try {
            //initialize Localization resource bundle managers.
            _rscMgr = new JNfxResourceManager("BindLun");
            _rscMgrLP = new JNfxResourceManager("LunProperties");
            
            _logger = FxCoreLogManager.getInstance().getCoreLogger(getClass().getName());
            _versionManager = JNfxVersionManager.getInstance();
            
			_objSubsystem = subsystem;
			setSubsystemObject(_objSubsystem);
			
			_storagePoolObject = storagePool;
			_poolType = poolType;
            // Needs _storagePoolObject, so it must run after the assignment above. For a pool that
            // is not a RAID group it leaves the size at 0.
            setRaidElementSize();
            
            jbInit();
            showAdvPanel(poolType);
        }
        catch (Exception ex) {
            // The exception is rethrown unchanged, so any failure aborts construction.
            throw ex;
        }
    }

    /**
    * Component initialization.
    */
    private void jbInit() throws Exception {
        setBorder(_emptyBorder);
        // With a CardLayout only one card is visible at a time. showAdvPanel flips between them by
        // the names FLUPANEL and TLUPANEL.
        setLayout(_mainCardLayout);
        _initFLUPanel();
        _initTLUPanel();
        // Listeners are attached last, once every control they reference exists.
        _addInternalListeners();
    }

    /**
    * GUI initialization for FLU panel.
    */
    private void _initFLUPanel() {
        // Border initialization
        _fluOwnerTitledBorder = new TitledBorder(_fluOwnerEtchedBorder,
                                                    _rscMgr.getString("BIND_STR_DEFAULT_OWNER_TITLE_BORDER"));
        _fluMainTitledBorder = new TitledBorder(_fluMainEtchedBorder,
                                                    _rscMgr.getString("BIND_STR_ADVANCED_FLU_PROPERTIES_TITLE_BORDER"));
        _fluEngModeTitledBorder = new TitledBorder(_fluEngModeEtchedBorder,
                                                    _rscMgr.getString("BIND_STR_ENG_MODE_TITLE_BORDER"));

        _fluMainPanel.setBorder(_fluMainTitledBorder);
        _fluOwnerPanel.setBorder(_fluOwnerTitledBorder);
        _fluEngModePanel.setBorder(_fluEngModeTitledBorder);

        // JPanel LayoutManager initialization
        _fluMainPanel.setLayout(_fluMainBorderLayout);
        _fluSubPanel.setLayout(_fluSubBorderLayout);
        _fluCheckBoxPanel.setLayout(_fluCheckBoxGridBagLayout);
        _fluDataPanel.setLayout(_fluDataBorderLayout);
        _fluDataLabelPanel.setLayout(_fluDataLabelGridLayout);
        _fluFieldPanel.setLayout(_fluFieldGridLayout);
        _fluAlignmentPanel.setLayout(_fluAlignmentBorderLayout);
        _fluOwnerPanel.setLayout(_fluOwnerBorderLayout);
        _fluSubOwnerPanel.setLayout(_fluSubOwnerBorderLayout);
        _fluSouthPanel.setLayout(_fluSouthBorderLayout);
        _fluEngModePanel.setLayout(_fluEngModeBorderLayout);

        /*
        Initialize GUI elements
        */
        _fluEFDCacheCheckBox.setMnemonic(
                    _rscMgr.getString("BIND_STR_EFD_CACHE_MNEMONIC").charAt(0));        
        _fluEnableCachingCheckBox.setText(_rscMgr.getString("BIND_STR_ENABLE_CACHING"));
        _fluEnableCachingCheckBox.setMnemonic(_rscMgr.getString("BIND_STR_ENABLE_CACHING_MNEMONIC").charAt(0));
        _fluReadCacheCheckBox.setText(_rscMgr.getString("BIND_STR_READ_CACHE"));
        _fluReadCacheCheckBox.setMnemonic(_rscMgr.getString("BIND_STR_READ_CACHE_MNEMONIC").charAt(0));
        _fluInitialVerifyCheckBox.setText(_rscMgr.getString("BIND_STR_NO_INIT_VERIFY"));
        _fluInitialVerifyCheckBox.setMnemonic(_rscMgr.getString("BIND_STR_NO_INIT_VERIFY_MNEMONIC").charAt(0));
        _fluAutoAssignCheckBox.setText(_rscMgr.getString("BIND_STR_AUTO_ASSIGN"));
        _fluAutoAssignCheckBox.setMnemonic(_rscMgr.getString("BIND_STR_AUTO_ASSIGN_MNEMONIC").charAt(0));

        // Feature 16 changes only the write and EFD cache labels. The write cache mnemonic below
        // is the same in both cases.
        if (true == JNfxVersionManager.getInstance().doesCimomSupport(_objSubsystem, 16)) 
        {
            _fluWriteCacheCheckBox.setText(_rscMgr.getString("BIND_STR_USE_WRITE_CACHE"));
            _fluEFDCacheCheckBox.setText(_rscMgr.getString("BIND_STR_USE_EFD_CACHE"));
        }
        else 
        {
            _fluWriteCacheCheckBox.setText(_rscMgr.getString("BIND_STR_WRITE_CACHE"));
            _fluEFDCacheCheckBox.setText(_rscMgr.getString("BIND_STR_EFD_CACHE"));
        }
        _fluWriteCacheCheckBox.setMnemonic(_rscMgr.getString("BIND_STR_WRITE_CACHE_MNEMONIC").charAt(0));
        _fluSPARadioButton.setText(_rscMgr.getString("BIND_STR_SPA_LABEL"));
        _fluSPARadioButton.setMnemonic(_rscMgr.getString("BIND_STR_SPA_LABEL_MNEMONIC").charAt(0));
        _fluSPBRadioButton.setText(_rscMgr.getString("BIND_STR_SPB_LABEL"));
        _fluSPBRadioButton.setMnemonic(_rscMgr.getString("BIND_STR_SPB_LABEL_MNEMONIC").charAt(0));
        _fluAutoRadioButton.setText(_rscMgr.getString("BIND_STR_AUTO_LABEL"));
        _fluAutoRadioButton.setMnemonic(_rscMgr.getString("BIND_STR_AUTO_LABEL_MNEMONIC").charAt(0));
        _fluLBALabel.setText(_rscMgr.getString("BIND_STR_LBA_LABEL"));
        _fluAlignmentLabel.setText(_rscMgr.getString("BIND_STR_ALIGNMENT_OFFSET"));
        _fluElementSizeLabel.setText(_rscMgr.getString("BIND_STR_ELEMENT_SIZE"));

        // adding radio buttons to button group
        _fluOwnerButtonGroup.add(_fluSPARadioButton);
        _fluOwnerButtonGroup.add(_fluSPBRadioButton);
        _fluOwnerButtonGroup.add(_fluAutoRadioButton);

        // The next free row in column 1 of the checkbox grid. Example without feature 16 on CIMOM
        // 6.30.0 or later: Enable Caching takes row 0, Read row 1, Write row 2 and EFD row 3. With
        // feature 16: Write takes row 0 and EFD row 1.
        int row = 0;
		int showEnableCaching = 0;

		GridBagConstraints c = new GridBagConstraints();
		// Zero insets unless Enable Caching is shown. In that case the cache boxes under it get a
		// 20-pixel left indent, while Enable Caching itself keeps the default insets.
		Insets            is = new Insets(0,0,0,0);

        // The Enable Caching checkbox is shown from CIMOM 6.30.0 on, unless feature 16 is supported.
		if (true == JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_objSubsystem,"6.30.0"))
		{
			// Cleared again below when feature 16 is supported, so both checks decide together.
			showEnableCaching = 1;
		}
        // Where feature 16 is supported, Enable Caching and Read Cache are left out.
		if (true == JNfxVersionManager.getInstance().doesCimomSupport(_objSubsystem, 16))
		{
			 showEnableCaching = 0;
		}
		// Enable Caching takes column 1 in the first row, ahead of every cache box.
		if (1 == showEnableCaching) {
			is = new Insets(0,20,0,0);
			c.gridx = 1;
			c.gridy = row++;
			c.fill  = GridBagConstraints.BOTH;
			c.weightx = c.weighty = 1;
			_fluCheckBoxPanel.add(_fluEnableCachingCheckBox, c);
		}

        // Read Cache is laid out only without feature 16. Its getter still reads the unplaced box.
        if (false == JNfxVersionManager.getInstance().doesCimomSupport(_objSubsystem, 16))
        {
            c = new GridBagConstraints();
            c.gridx = 1;
            c.gridy = row++;
            c.insets = is;
            c.fill  = GridBagConstraints.BOTH;
            c.weightx = c.weighty = 1;
            _fluCheckBoxPanel.add(_fluReadCacheCheckBox, c);
        }

        c = new GridBagConstraints();
        c.gridx = 1;
        c.gridy = row++;
		c.insets = is;
        c.fill  = GridBagConstraints.BOTH;
		c.weightx = c.weighty = 1;
        _fluCheckBoxPanel.add(_fluWriteCacheCheckBox, c);

        c = new GridBagConstraints();
        c.gridx = 1;
        // Row is not advanced because EFD Cache is always the last box in column 1.
        c.gridy = row;
        c.insets = is;
        c.fill  = GridBagConstraints.BOTH;
        c.weightx = c.weighty = 1;
        _fluCheckBoxPanel.add(_fluEFDCacheCheckBox, c);

        // Auto Assign sits in column 5, row 0 only without feature 16. In that case Initial Verify
        // moves down to row 2 below.
        if (false == JNfxVersionManager.getInstance().doesCimomSupport(_objSubsystem, 16))
        {
            c = new GridBagConstraints();
            c.gridx = 5;
            c.gridy = 0;
            c.fill  = GridBagConstraints.BOTH;
            c.weightx = c.weighty = 1;
            _fluCheckBoxPanel.add(_fluAutoAssignCheckBox, c);
        }
        
        c = new GridBagConstraints();
        c.gridx = 5;
        // With feature 16, Auto Assign is absent and Initial Verify takes its place at row 0.
        if (false == JNfxVersionManager.getInstance().doesCimomSupport(_objSubsystem, 16))
        {
            c.gridy = 2;
        }
		else
        {
            c.gridy = 0;
        }
        c.fill  = GridBagConstraints.BOTH;
        c.weightx = c.weighty = 1;
        _fluCheckBoxPanel.add(_fluInitialVerifyCheckBox, c);

        // When MCR is active the label and field grids keep one row, holding only the alignment
        // offset. Otherwise there are three rows: rebuild, verify, alignment.
        _shouldRemoveCompsForMCR = SubsystemHelperClass.isMCRActivated(_objSubsystem);
        if(!_shouldRemoveCompsForMCR) {    
            _fluDataLabelGridLayout.setRows(3);
            _fluFieldGridLayout.setRows(3);
            _fluRebuildLabel.setText(_rscMgr.getString("BIND_STR_REBUILD_PRIORITY"));
			_fluVerifyLabel.setText(_rscMgr.getString("BIND_STR_VERIFY_PRIORITY"));
            _fluDataLabelPanel.add(_fluRebuildLabel);
            _fluDataLabelPanel.add(_fluVerifyLabel);
			_fluFieldPanel.add(_fluRebuildComboBox);
			_fluFieldPanel.add(_fluVerifyComboBox);
        }
        // The alignment row is always added. initAlignmentOffsetField later decides whether it is
        // visible.
        _fluDataLabelPanel.add(_fluAlignmentLabel);
        _fluFieldPanel.add(_fluAlignmentPanel);
        _fluDataPanel.add(_fluDataLabelPanel, BorderLayout.WEST);
        _fluDataPanel.add(_fluFieldPanel, BorderLayout.CENTER);
        _fluAlignmentPanel.add(_fluAlignmentField, BorderLayout.CENTER);
        _fluAlignmentPanel.add(_fluLBALabel, BorderLayout.EAST);

        // Engineering mode, original visibility is set to false.
        _fluEngModePanel.add(_fluElementSizeLabel, BorderLayout.WEST);
        _fluEngModePanel.add(_fluElementSizeComboBox, BorderLayout.CENTER);

        // The owner radio buttons sit above the engineering-mode row in the south panel.
        _fluSouthPanel.add(_fluOwnerPanel, BorderLayout.NORTH);
        _fluSouthPanel.add(_fluEngModePanel, BorderLayout.CENTER);

        _fluSubPanel.add(_fluCheckBoxPanel, BorderLayout.NORTH);
        _fluSubPanel.add(_fluDataPanel, BorderLayout.CENTER);
        _fluSubPanel.add(_fluSouthPanel, BorderLayout.SOUTH);
        // SPA goes west, and SPB plus Auto share the nested center panel so all three stay on one
        // line.
        _fluOwnerPanel.add(_fluSPARadioButton, BorderLayout.WEST);
        _fluOwnerPanel.add(_fluSubOwnerPanel,BorderLayout.CENTER);
        _fluSubOwnerPanel.add(_fluSPBRadioButton, BorderLayout.WEST );
        _fluSubOwnerPanel.add(_fluAutoRadioButton, BorderLayout.CENTER);

        // Placing the content NORTH keeps it at its preferred height instead of letting it stretch
        // over the whole card.
        _fluMainPanel.add(_fluSubPanel, BorderLayout.NORTH);

        // setEngMode toggles this. getSelectedElementSize reads the element-size combo only while
        // this panel is visible.
        _fluEngModePanel.setVisible(false);

        add(_fluMainPanel, FLUPANEL);
    }

    /**
    * GUI initialization for TLU panel.
    */
    private void _initTLUPanel() {
        // Border initialization
        _tluMainTitledBorder = new TitledBorder(_tluMainEtchedBorder,
                                                    _rscMgr.getString("BIND_STR_ADVANCED_TLU_PROPERTIES_TITLE_BORDER"));
        _tluOwnerTitledBorder = new TitledBorder(_tluOwnerEtchedBorder,
                                                    _rscMgr.getString("BIND_STR_DEFAULT_OWNER_TITLE_BORDER"));

        _mainTLUPanel.setBorder(_tluMainTitledBorder);
        _tluOwnershipPanel.setBorder(_tluOwnerTitledBorder);

        // JPanel LayoutManager initialization
        _mainTLUPanel.setLayout(_tluMainBorderLayout);
        _tluOffsetPanel.setLayout(_tluOffsetBorderLayout);
        _tluOwnershipPanel.setLayout(_tluOwnershipBorderLayout);
        _tluSPBAutoPanel.setLayout(_tluSPBAutoBorderLayout);
        _tluSubPanel.setLayout(_tluSubBorderLayout);
        _tluSubPanel2.setLayout(_tluSubBorderLayout2);
        _tluSubPanel3.setLayout(_tluSubBorderLayout3);

        // Both panels must exist before they are placed into _tluSubPanel2 and _tluSubPanel3
        // below. Both start hidden until the support checks run.
        _initTieringPanel();
        _initAdvancedSnapsPanel();

        // GUI element initialization
        _tluAutoAssignCheckbox.setText(_rscMgr.getString("BIND_STR_AUTO_ASSIGN"));
        _tluAutoAssignCheckbox.setMnemonic(_rscMgr.getString("BIND_STR_AUTO_ASSIGN_MNEMONIC").charAt(0));
        _tluOffsetLabel.setText(_rscMgr.getString("BIND_STR_ALIGNMENT_OFFSET"));
        _tluLBALabel.setText(_rscMgr.getString("BIND_STR_LBA_LABEL"));

        _tluSPARadioButton.setText(_rscMgr.getString("BIND_STR_SPA_LABEL"));
        _tluSPARadioButton.setMnemonic(_rscMgr.getString("BIND_STR_SPA_LABEL_MNEMONIC").charAt(0));
        _tluSPBRadioButton.setText(_rscMgr.getString("BIND_STR_SPB_LABEL"));
        _tluSPBRadioButton.setMnemonic(_rscMgr.getString("BIND_STR_SPB_LABEL_MNEMONIC").charAt(0));
        _tluAutoRadioButton.setText(_rscMgr.getString("BIND_STR_AUTO_LABEL"));
        _tluAutoRadioButton.setMnemonic(_rscMgr.getString("BIND_STR_AUTO_LABEL_MNEMONIC").charAt(0));

        // adding radio buttons to button group
        _tluOwnerButtonGroup.add(_tluSPARadioButton);
        _tluOwnerButtonGroup.add(_tluSPBRadioButton);
        _tluOwnerButtonGroup.add(_tluAutoRadioButton);

        _tluOffsetPanel.add(_tluAlignmentField, BorderLayout.CENTER);
        _tluOffsetPanel.add(_tluLBALabel, BorderLayout.EAST);

        _tluOwnershipPanel.add(_tluSPARadioButton, BorderLayout.WEST);
        _tluOwnershipPanel.add(_tluSPBAutoPanel, BorderLayout.CENTER);
        _tluSPBAutoPanel.add(_tluSPBRadioButton, BorderLayout.WEST);
        _tluSPBAutoPanel.add(_tluAutoRadioButton, BorderLayout.CENTER);

        // Auto Assign goes on top, the offset label and field in the middle row, and the owner
        // buttons at the bottom.
        _tluSubPanel.add(_tluOffsetLabel, BorderLayout.WEST);
        _tluSubPanel.add(_tluOffsetPanel, BorderLayout.CENTER);
        _tluSubPanel.add(_tluAutoAssignCheckbox, BorderLayout.NORTH);
        _tluSubPanel.add(_tluOwnershipPanel, BorderLayout.SOUTH);

        // The tiering panel is added even while hidden, so making it visible needs no re-layout
        // code here.
        _tluSubPanel2.add(_tluSubPanel,BorderLayout.NORTH);
        _tluSubPanel2.add(_tieringPropPanel,BorderLayout.SOUTH);

        _tluSubPanel3.add(_tluSubPanel2, BorderLayout.NORTH);
        _tluSubPanel3.add(_advancedSnapsPanel, BorderLayout.SOUTH);

        _mainTLUPanel.add(_tluSubPanel3, BorderLayout.NORTH);

        add(_mainTLUPanel, TLUPANEL);
    }

    private void _initAdvancedSnapsPanel()
    {
    	// JPanel LayoutManager initialization
    	_advancedSnapsPanel.setLayout(new BorderLayout());
    	// Stays hidden unless setAdvancedSnapsSupported finds the feature enabled.
    	_advancedSnapsPanel.setVisible(false);
		                                            
    	Border etchedBorder = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
		
		// Border initialization
    	_advancedSnapsPanel.setBorder(new TitledBorder(etchedBorder,
                _rscMgr.getString("BIND_STR_SNAPSHOT_AUTO_DELETE_POLICY_TITLE")));
					
    	// checkbox creation
    	_autoDeleteAdvancedSnapsCheckBox.setText(_rscMgrLP.getString("SNAPSHOTS_TAB_AUTO_DELETE_OLDEST_SNAPSHOTS_CHKBOX"));
    	_autoDeleteAdvancedSnapsCheckBox.setSelected(true);
    	_autoDeleteAdvancedSnapsCheckBox.setToolTipText(_rscMgrLP.getString("SNAPSHOTS_TAB_AUTO_DELETE_OLDEST_SNAPSHOTS_CHKBOX_TOOLTIP"));
    	_advancedSnapsPanel.add(_autoDeleteAdvancedSnapsCheckBox, BorderLayout.NORTH);    	
    }
    
    /**
     * The tiering holder starts hidden and empty. Both inner panels are built now, but only
     * _updateTieringPropPanel places one in it.
     */
    private void _initTieringPanel(){
    	_atHelper = new AutoTieringHelper();
        // JPanel LayoutManager initialization
        _tieringPropPanel.setLayout(new BorderLayout());
        _tieringPropPanel.setVisible(false);

        _createInitialTierPlacementPanel();
        _createTieringPolicyPanel();
    }

    /**
     * Can run many times through _updateTieringPropPanel. The radio buttons are reused, so
     * removeAll detaches them from the old panel before the new panel takes them.
     */
    private void _createInitialTierPlacementPanel(){
    	if(_initialTierPlacementPanel != null){
    		_initialTierPlacementPanel.removeAll();
    	}
    	
    	_strItpOptimize = _rscMgrLP.getString("LUNPROPERTY_STR_TIERINGPAGE_INITIAL_TIER_PLACEMENT_OPTIMIZE");
    	_strItpHighest = _rscMgrLP.getString("LUNPROPERTY_STR_TIERINGPAGE_INITIAL_TIER_PLACEMENT_HIGHEST");
    	_strItpLowest = _rscMgrLP.getString("LUNPROPERTY_STR_TIERINGPAGE_INITIAL_TIER_PLACEMENT_LOWEST");

    	_itpOptimizeRadioButton.setText(_strItpOptimize);
    	_itpHighestRadioButton.setText(_strItpHighest);
    	_itpLowestRadioButton.setText(_strItpLowest);

    	// The action command equals the label, so a listener can tell the buttons apart by the
    	// same text the user sees.
    	_itpOptimizeRadioButton.setActionCommand(_strItpOptimize);
    	_itpHighestRadioButton.setActionCommand(_strItpHighest);
    	_itpLowestRadioButton.setActionCommand(_strItpLowest);

    	// adding radio buttons to button group
    	_itpButtonGroup.add(_itpOptimizeRadioButton);
    	_itpButtonGroup.add(_itpHighestRadioButton);
    	_itpButtonGroup.add(_itpLowestRadioButton);
    	// By default selection is done on Optimize.
    	_itpOptimizeRadioButton.setSelected(true);

    	// GridBagLayout manager initialization
    	_initialTierPlacementPanel = new JPanel(new GridBagLayout());

		Border etchedBorder = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
		
		// Border initialization
		_initialTierPlacementPanel.setBorder(new TitledBorder(etchedBorder,
		                             _rscMgrLP.getString("LUNPROPERTY_STR_TIERINGPAGE_INITIAL_TIER_PLACEMENT_LABEL")));

		// One constraints object is reused. Only gridy and fill change between the three buttons.
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.LINE_START;
		c.fill  = GridBagConstraints.NONE;
		c.weightx = c.weighty = 0.0;
		c.insets = new Insets(3,5,2,5);
		c.gridx = 0;
		c.gridy = 0;
		c.fill  = GridBagConstraints.HORIZONTAL;
		_initialTierPlacementPanel.add(_itpOptimizeRadioButton,c);
		c.gridx = 0;
		c.gridy = 1;
		c.fill  = GridBagConstraints.NONE;
		_initialTierPlacementPanel.add(_itpHighestRadioButton,c);
		c.gridx = 0;
		c.gridy = 2;
		c.fill  = GridBagConstraints.HORIZONTAL;
		_initialTierPlacementPanel.add(_itpLowestRadioButton, c);
		// This purely cosmetic.
		c.gridx = 1;
		c.gridy = 3;
		c.weightx = c.weighty = 1.0;
		c.fill  = GridBagConstraints.BOTH;
		_initialTierPlacementPanel.add(new JLabel(""), c);
	}
    
    /**
     * Each call drops the previous FAST options panel, along with any selection or enabled state
     * it held.
     */
    private void _createTieringPolicyPanel(){
    	if(_tieringPolicyPanel != null){
    		_tieringPolicyPanel.removeAll();
    	}

    	// GridBagLayout manager initialization
    	_tieringPolicyPanel = new JPanel(new GridBagLayout());

		Border etchedBorder = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
		
    	// Border initialization
		_tieringPolicyPanel.setBorder(new TitledBorder(etchedBorder,
		                             _rscMgrLP.getString("LUNPROPERTY_STR_TIERINGPAGE_TIERING_POLICY_LABEL")));

		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.LINE_START;
		c.fill  = GridBagConstraints.NONE;
		c.weightx = c.weighty = 0.0;
		// Give the top Insets so that the tiering option does not touch the panel frame.
		c.insets = new Insets(3,5,2,5);
		c.gridx = 0;
		c.gridy = 0;
		c.fill  = GridBagConstraints.HORIZONTAL;
		
		// A new options panel replaces the field. enableControls, the tiering getters and the
		// pool-policy update all act on this latest instance.
		_fastTieringOptionsPanel = new LunFASTAutoTierOptionsPanel(_logger);
		_tieringPolicyPanel.add(_fastTieringOptionsPanel,c);
		// This purely cosmetic.
		c.gridx = 1;
		c.gridy = 1;
		c.weightx = c.weighty = 1.0;
		c.fill  = GridBagConstraints.BOTH;
		// Filler with weight 1, as in the placement panel, that keeps the options panel in the
		// top-left corner.
		_tieringPolicyPanel.add(new JLabel(""), c);		
	}

    /**
     * The focus listener covers both offset fields. The cache listeners cover the four RAID-card
     * cache boxes only.
     */
    private void _addInternalListeners() {
        _fluAlignmentField.addFocusListener(_generalFocusListener);
        _tluAlignmentField.addFocusListener(_generalFocusListener);
        _fluEnableCachingCheckBox.addActionListener(_enableCachingAL);
        _fluEFDCacheCheckBox.addActionListener(_CacheAL);
        _fluWriteCacheCheckBox.addActionListener(_CacheAL);
        _fluReadCacheCheckBox.addActionListener(_CacheAL);
    }

    /**
    * Initialize Alignment Offset field value.
	* @param offset String value of the alignment offset, or null if unknown.
    * @param enabled Boolean value whether to enable the Alignment offset field.
    */
    protected void initAlignmentOffsetField(String offset, boolean enabled, boolean verify) {
		// A null or empty offset falls back to the bundle's default text. The same text and
		// enabled state go to both cards' fields. Visibility depends on _bRAIDIsSelected, so call
		// this after showAdvPanel.
		String newOffset = null;

        if (offset != null && offset.length() > 0) {
            newOffset = offset;
        } else {
            newOffset = _rscMgr.getString("BIND_STR_DEFAULT_ALIGNMENT_OFFSET");
        }
        _fluAlignmentField.setText(newOffset);
        _fluAlignmentField.setEnabled(enabled);
        _tluAlignmentField.setText(newOffset);
        _tluAlignmentField.setEnabled(enabled);		

		// If the FW doesn't support Alignment-Offset visibility should be false for both FLU, TLU Panels. 
		try{

			// Thin card on a CIMOM that passes IsCimomAtLeastDoradoVersion: only the thin offset
			// row is hidden, and the RAID row keeps its current visibility.
			if ( (!_bRAIDIsSelected)  && 						/* Thin LUN & */
				 (_versionManager.IsCimomAtLeastDoradoVersion(_objSubsystem)) /* Dorado */
			   )
			{
				_tluOffsetLabel.setVisible(false);
				_tluOffsetPanel.setVisible(false);
			}
			else if ((_bRAIDIsSelected) && 						/* RAID LUN */
					 (!LunUtility.isRGAlignmentOffsetSupported(_objSubsystem))	
			   )
			{
				_fluAlignmentLabel.setVisible(false);
				_fluAlignmentPanel.setVisible(false);

				_tluOffsetLabel.setVisible(false);
				_tluOffsetPanel.setVisible(false);
			}
			else
			{
				// In every other case both rows are shown, undoing any earlier hiding.
				_fluAlignmentLabel.setVisible(true);
				_fluAlignmentPanel.setVisible(true);

				_tluOffsetLabel.setVisible(true);
				_tluOffsetPanel.setVisible(true);
			}
		}
		catch(Exception e)
		{
			// If a version query throws, both offset rows are hidden instead of being shown.
			_logger.exception(e);

			_fluAlignmentLabel.setVisible(false);
			_fluAlignmentPanel.setVisible(false);

			_tluOffsetLabel.setVisible(false);
			_tluOffsetPanel.setVisible(false);
		}
	}

    /**
    * Initialize Enable Caching checkbox.
    * @param state Boolean value of the checkbox's state.
    * @param enabled Boolean value whether to enable the checkbox.
    */
    protected void initEnableCachingCheckBox(boolean state, boolean enabled) {
        _fluEnableCachingCheckBox.setSelected(state);
        _fluEnableCachingCheckBox.setEnabled(enabled);
    }

    protected void initEFDCacheCheckBox(boolean state, boolean enabled)
    {
        try{
            // If the EFD cache feature is off, the box is taken out of the grid.
            // EnableCachingActionListener later detects this through getParent() being null.
            EFDProvisioningModel efdModel = new EFDProvisioningModel(_objSubsystem);
            if(false == efdModel.isEFDCacheFeatureEnabled()){
                _fluCheckBoxPanel.remove(_fluEFDCacheCheckBox);
                _fluEFDCacheCheckBox.setSelected(false);
                _fluEFDCacheCheckBox.setEnabled(false);
                return;
            }                       
                 
            // When the RAID group holds SSDs, the box is unchecked but enabled whatever the
            // arguments say. Ticking it then goes through the confirmation in CacheActionListener.
            if(true == _bRGContainsSSD){
                   _fluEFDCacheCheckBox.setSelected(false);
                _fluEFDCacheCheckBox.setEnabled(true);
            } 
            else{                    
                _fluEFDCacheCheckBox.setSelected(state);
                _fluEFDCacheCheckBox.setEnabled(enabled);
            }
        }
        catch(Exception ex){
            // If the model throws, the box keeps whatever state and placement it had.
            _logger.exception(ex);
        }
    }
    /**
    * Initialize Read Cache checkbox.
    * @param state Boolean value of the checkbox's state.
    * @param enabled Boolean value whether to enable the checkbox.
    */
    protected void initReadCacheCheckBox(boolean state, boolean enabled) {
        _fluReadCacheCheckBox.setSelected(state);
        _fluReadCacheCheckBox.setEnabled(enabled);
    }

    /**
    * Initialize Write Cache checkbox.
    * @param state Boolean value of the checkbox's state.
    * @param enabled Boolean value whether to enable the checkbox.
    */
    protected void initWriteCacheCheckBox(boolean state, boolean enabled) {
        _fluWriteCacheCheckBox.setSelected(state);
        _fluWriteCacheCheckBox.setEnabled(enabled);
    }

    /**
    * Initialize Auto Assign checkbox.
    * @param state Boolean value of the checkbox's state.
    * @param enabled Boolean value whether to enable the checkbox.
    */
    protected void initAutoAssignCheckBox(boolean state, boolean enabled) {		
    	
        // The RAID card's box always follows the arguments. Only the thin card's box depends on
        // the CIMOM version.
        _fluAutoAssignCheckBox.setSelected(state);
        _fluAutoAssignCheckBox.setEnabled(enabled);

        // From Dorado on, the thin LUN auto assign checkbox is hidden.
        if (false == _versionManager.IsCimomAtLeastDoradoVersion(_objSubsystem))
        {
        	// The thin LUN checkbox follows the same state.
        	_tluAutoAssignCheckbox.setSelected(state);
        	_tluAutoAssignCheckbox.setEnabled(enabled);            
        }
        else {
        	// Clearing it before hiding it makes getSelectedAutoAssignValue return false on the
        	// thin card.
        	_tluAutoAssignCheckbox.setSelected(false);
        	_tluAutoAssignCheckbox.setVisible(false);            	
        }        
    }
    
    /**
    * Initialize No Verify checkbox.
    * @param state Boolean value of the checkbox's state.
    * @param enabled Boolean value whether to enable the checkbox.
    */
    protected void initInitialVerifyCheckBox(boolean state, boolean enabled) {
        _fluInitialVerifyCheckBox.setSelected(state);
        _fluInitialVerifyCheckBox.setEnabled(enabled);
    }    

    /**
     * Switches the Advanced Options panel, depending on the
     * type (RAID group or thin pool) of the selected storage pool.
     * @param poolType poolType value of the resource group selected
     */
    protected void showAdvPanel(int poolType) {
        // Any other value leaves both the visible card and _bRAIDIsSelected unchanged.
        if (poolType == 0) {
            _mainCardLayout.show(this, FLUPANEL);
            _bRAIDIsSelected = true;
        } else if (poolType == 1) {
            _mainCardLayout.show(this, TLUPANEL);
            _bRAIDIsSelected = false;
        }
    }

     /**
     * Engineering mode
     */
    protected void setEngMode(boolean engMode) {
        if (engMode) {
            _fluEngModePanel.setVisible(true);
        } else {
            _fluEngModePanel.setVisible(false);
        }
    }

    /**
     * Enable/Disable the whole panel.
     */
    protected void enableControls(boolean enabled) {
        _fluEnableCachingCheckBox.setEnabled(enabled);
        _fluEFDCacheCheckBox.setEnabled(enabled);
        _fluReadCacheCheckBox.setEnabled(enabled);
        _fluWriteCacheCheckBox.setEnabled(enabled);
        _fluAutoAssignCheckBox.setEnabled(enabled);
        _fluInitialVerifyCheckBox.setEnabled(enabled);
        // The priority combos exist in the layout only without MCR, so they are left alone
        // otherwise.
        if(!_shouldRemoveCompsForMCR) {
            _fluRebuildComboBox.setEnabled(enabled);
            _fluVerifyComboBox.setEnabled(enabled);
        }
        _fluSPARadioButton.setEnabled(enabled);
        _fluSPBRadioButton.setEnabled(enabled);
        _fluAutoRadioButton.setEnabled(enabled);
        _fluAlignmentField.setEnabled(enabled);
        _fluElementSizeComboBox.setEnabled(enabled);

        _tluAutoAssignCheckbox.setEnabled(enabled);
        _tluSPARadioButton.setEnabled(enabled);
        _tluSPBRadioButton.setEnabled(enabled);
        _tluAutoRadioButton.setEnabled(enabled);
        _tluAlignmentField.setEnabled(enabled);
        // Acts on the most recently created FAST options panel. The placement radio buttons and
        // the snapshot checkbox are not touched here.
        _fastTieringOptionsPanel.enableControls(enabled);
    }

    /**
    * Enable/Disable Default Owners
    */
    protected void enableDefaultOwner(boolean enabled) {
        // Affects only the thin card's owner buttons. The RAID card's owner buttons are set
        // through setOwnerStatusForFLU.
        _tluSPARadioButton.setEnabled(enabled);
        _tluSPBRadioButton.setEnabled(enabled);
        _tluAutoRadioButton.setEnabled(enabled);
    }

    /**
     * Set the subsystem object for which the UI is displayed.
     */
    public void setSubsystemObject(INaviObject obj) {
        _objSubsystem = obj;
        // A null subsystem leaves _wSubsystem holding the wrapper for the previous subsystem.
        if(_objSubsystem != null){
        	_wSubsystem     = JEV_SPSubsystemFactory.Create(_objSubsystem);   
        }
        
    }        

	private void _updateTieringPropPanel()
	{
    	
    	// Feature 14 only ever makes the holder visible. Nothing here hides it again.
    	if (_versionManager.doesCimomSupport(_objSubsystem, 14))
    		_tieringPropPanel.setVisible(true);
    	
    	// The holder is emptied and refilled with a freshly built panel on every call. revalidate
    	// then makes Swing lay out the new child.
    	_tieringPropPanel.removeAll();
    	
    	if(_isAutoTieringSupported){
    		_createTieringPolicyPanel();
    		_tieringPropPanel.add(_tieringPolicyPanel, BorderLayout.CENTER);
    	}
    	else{
    		_createInitialTierPlacementPanel();
    		_tieringPropPanel.add(_initialTierPlacementPanel, BorderLayout.CENTER);
    	}
    	
    	_tieringPropPanel.revalidate();
	}
     
    /**
     * set the auto tier support flag. Also show or hide the appropriate
     * panel.
     */
    public void setAutoTieringSupported(boolean isAutoTieringSupported) {
    	// Must be set before the tiering getters are used, because they read the panel this choice
    	// selects.
    	_isAutoTieringSupported = isAutoTieringSupported;
    	_updateTieringPropPanel();
    }
    
    public void setAdvancedSnapsSupported()
    {
    	// On CIMOM versions that fail this check the panel stays hidden and the flag stays false.
    	// If the query throws, both keep their previous values.
    	if (_versionManager.IsCimomAtLeastDoradoVersion(_objSubsystem)) {
    		
    		try {
    			_isAdvancedSnapsSupported = VNXSnapshotHelper.isADvancedSnapsFeatureEnabled(_objSubsystem);
    			_advancedSnapsPanel.setVisible(_isAdvancedSnapsSupported);
    		}
    		catch(Exception e) {
    			_logger.exception(e);
    		}
    	}
    }

    /**
     *  Initialize Combo Box for RebuildPriority
     */
    public void initRebuildCombo(boolean enabled) {
        // Items are rebuilt on every call. Selection uses setSelectedItem with the same bundle
        // strings that were just added, so the strings match.
        if(!_shouldRemoveCompsForMCR) {
            _fluRebuildComboBox.removeAllItems();
            if (enabled) {
                _fluRebuildComboBox.addItem(_rscMgr.getString("BIND_STR_PRIORITY_ASAP"));
                _fluRebuildComboBox.addItem(_rscMgr.getString("BIND_STR_PRIORITY_HIGH"));
                _fluRebuildComboBox.addItem(_rscMgr.getString("BIND_STR_PRIORITY_MEDIUM"));
                _fluRebuildComboBox.addItem(_rscMgr.getString("BIND_STR_PRIORITY_LOW"));
                _fluRebuildComboBox.setSelectedItem(_rscMgr.getString("BIND_STR_PRIORITY_ASAP"));

                // ASAP, selected just above, stays chosen unless the subsystem is known and one of
                // the version branches below picks High.
                if (null != _objSubsystem)
                {
                    // High is the default from 6.24.6 up to before 6.26.0, and from 6.26.9 on.
                    if (true == _versionManager.IsCimomAtLeastVersion(_objSubsystem, "6.24.6")) 
                    {
                        if (JNfxVersionManager.compareCimomVersions("6.26.0", _objSubsystem.getCIMOMVersion()) == 1)
                        {
                            _fluRebuildComboBox.setSelectedItem(_rscMgr.getString("BIND_STR_PRIORITY_HIGH"));
                        }
                        else if (_versionManager.IsCimomAtLeastVersion(_objSubsystem, "6.26.9"))
                        {
                            _fluRebuildComboBox.setSelectedItem(_rscMgr.getString("BIND_STR_PRIORITY_HIGH"));
                        }
                    }
                }

                _fluRebuildComboBox.setEnabled(true);
            } else {
                // When disabled, the combo is left empty as well as disabled, because the items
                // were already removed.
                _fluRebuildComboBox.setEnabled(false);
            }
        }
    }

    /**
     *  Initialize Combo Box for VerifyPriority
     */
    public void initVerifyCombo(boolean enabled) {
        if(!_shouldRemoveCompsForMCR) {
            _fluVerifyComboBox.removeAllItems();
            if (enabled) {
                _fluVerifyComboBox.addItem(_rscMgr.getString("BIND_STR_PRIORITY_ASAP"));
                _fluVerifyComboBox.addItem(_rscMgr.getString("BIND_STR_PRIORITY_HIGH"));
                _fluVerifyComboBox.addItem(_rscMgr.getString("BIND_STR_PRIORITY_MEDIUM"));
                _fluVerifyComboBox.addItem(_rscMgr.getString("BIND_STR_PRIORITY_LOW"));
                // Verify priority defaults to Medium regardless of CIMOM version.
                _fluVerifyComboBox.setSelectedItem(_rscMgr.getString("BIND_STR_PRIORITY_MEDIUM"));
                _fluVerifyComboBox.setEnabled(true);
            } else {
                _fluVerifyComboBox.setEnabled(false);
            }
        }
    }

    /**
     *  Initialize Combo Box for Element Size
     */
    public void initElementSizeCombo(Vector<String> elementSizes) {
    	// Example: sizes "64", "128", "256" select "128". Sizes "64", "256" select "64", the first
    	// entry. A null or empty vector leaves the combo empty and disabled.
    	_fluElementSizeComboBox.removeAllItems();
    	
    	if(elementSizes != null && elementSizes.size() > 0){
    		for(Iterator<String> iter = elementSizes.iterator(); iter.hasNext();){
    			String elemSize = iter.next();
    			_fluElementSizeComboBox.addItem(elemSize);
    		}
    		
    		// Default element size 128, matched as the decimal string "128".
    		String defaultElemSize = Integer.toString(128);
    		if(elementSizes.contains(defaultElemSize)){
    			_fluElementSizeComboBox.setSelectedItem(defaultElemSize);
    		}
    		else {
    			_fluElementSizeComboBox.setSelectedIndex(0);
    		}
    		_fluElementSizeComboBox.setEnabled(true);
    	} else {
    		_fluElementSizeComboBox.setEnabled(false);
    	}
    }

    /** 
     * Initialize Owner Status (SPA, SPB or Auto)
     */
    public void setOwnerStatusForTLU(int ownerStatus, boolean enabled) {
        
		// A false enabled flag forces status 3, which selects Auto. Any status other than 1 or 2
		// also selects Auto.
		int status = 0;

		if (enabled == false){
			status = 3;

		} else{
			status = ownerStatus;
		}

		switch(status)
        {
        case 1:
			_tluSPARadioButton.setSelected(true);
			break;
		case 2:
			_tluSPBRadioButton.setSelected(true);
			break;
		default:
			_tluAutoRadioButton.setSelected(true);
			break;
        }

        // SPA and SPB are always enabled. Auto is enabled only when status is 3. Example:
        // ownerStatus 1 with enabled true selects SPA and disables Auto. Enabled false selects
        // Auto and leaves it enabled.
        _tluSPARadioButton.setEnabled(true);
        _tluSPBRadioButton.setEnabled(true);
        _tluAutoRadioButton.setEnabled(status == 3);
    }

    public void setOwnerStatusForFLU(int ownerStatus, boolean disabled, boolean locked )
    {
		// Initialize the state of SPA, SPB, Auto radio buttons.
		switch(ownerStatus) {
		case 1:
			_fluSPARadioButton.setSelected(true);
			break;
		case 2:
			_fluSPBRadioButton.setSelected(true);
			break;
		default:
			_fluAutoRadioButton.setSelected(true);
			break;
        }

        // All three owner buttons are enabled only when the owner is neither disabled nor locked.
        // Otherwise all three are disabled.
        boolean antuEnabled = ((!disabled) && (!locked));
        
        _fluSPARadioButton.setEnabled(antuEnabled);
        _fluSPBRadioButton.setEnabled(antuEnabled);
        _fluAutoRadioButton.setEnabled(antuEnabled);
    }
    
    public int getRaidElementSize()
    {
    	return this._raid_element_size;
    }
    
    public void setRaidElementSize()
    {
    	// Only RAID group pools carry an element size here. For other pools, and when parsing
    	// fails, the previous value stays, so a pool swap in setStoragePoolObject can keep an
    	// earlier size.
    	if((_storagePoolObject != null) && (_storagePoolObject.classIsA("EV_RAIDGroup"))){
    		try{
    			IFxProperty prop = _storagePoolObject.getProperty("elementSize");
    			if((prop != null) && (prop.getValue() != null)){
        			_raid_element_size = Integer.parseInt(prop.getValue().toString()); 
    			}
   		 	}
    		catch(Exception e){
    			_logger.exception(e);
    		}
    	
		}
    }
        
    public int getSelectedElementSize()
    {
    	// A known RAID group element size wins. Example: a value of 64 read from the pool returns
    	// 64 whatever the combo shows.
    	if ( _raid_element_size > 0 )
    	{    		
    		return _raid_element_size;
    	}
		
		// 128 is returned when the engineering-mode panel is hidden, when the combo holds no
		// String, and when the selection does not parse.
		int elementSize = 128;

    	if(_fluEngModePanel.isVisible()){
			Object obj = _fluElementSizeComboBox.getSelectedItem();
			if (obj != null && obj.getClass().equals(String.class)){
				try{
					elementSize = Integer.parseInt(obj.toString());
				} catch(Exception e) {
					elementSize = 128;
					_logger.exception(e);
				}
			}
    	}
    	
    	return elementSize;
    }
    
     /**
     * Fetch the Selected Owner property for the subsystem.
     */
    public int getSelectedDefaultOwner() {
    	int selectedOwner;
    	
        // Returns 1 for SPA and 2 for SPB, matching the codes that the setOwnerStatus methods
        // accept. When Auto or no button is selected, the result is 3.
        if(_bRAIDIsSelected){
        	if(_fluSPARadioButton.isSelected()){
        		selectedOwner = 1;
			}
			else if(_fluSPBRadioButton.isSelected()){
				selectedOwner = 2;
			}
			else {
				selectedOwner = 3;
			}
		}
		else {
			if(_tluSPARadioButton.isSelected()){
				selectedOwner  = 1;
			}			
			else if(_tluSPBRadioButton.isSelected()){
				selectedOwner = 2;
			} else {
				selectedOwner = 3;
			}
		}

        return selectedOwner;
    }

    /**
     * Fetch the selected rebuild priority.
     */
    public int getSelectedRebuildPriority() {
        // Reads the combo even when MCR left it unbuilt and empty. What that yields is decided by
        // BindUtility.GetPriority.
        return BindUtility.GetPriority(_fluRebuildComboBox);
    }

    /**
     * Fetch the selected verify priority.
     */
    public int getSelectedVerifyPriority() {
        return BindUtility.GetPriority(_fluVerifyComboBox);
    }

    /**
     * Fetch state of the readcache checkbox.
     */
    public boolean getSelectedReadCacheValue() {
        return _fluReadCacheCheckBox.isSelected();
    }

    /**
     * Fetch state of the Enable Caching checkbox.
     */
    public boolean getSelectedEnableCachingValue() {
        return _fluEnableCachingCheckBox.isSelected();
    }
    
    public boolean getSelectedEFDCacheValue(){
        return _fluEFDCacheCheckBox.isSelected();
    }

    /**
     * Fetch state of the WriteCache checkbox.
     */
    public boolean getSelectedWriteCacheValue() {
        return _fluWriteCacheCheckBox.isSelected();
    }

    /**
     * Get the auto assignment set by user.
     */
    public boolean getSelectedAutoAssignValue() {
        // Reads the box on the visible card. After initAutoAssignCheckBox hides the thin box, the
        // thin card always yields false.
        if(_bRAIDIsSelected){
            return _fluAutoAssignCheckBox.isSelected();
		}
		else {
			return _tluAutoAssignCheckbox.isSelected();
		}
    }
    
     /**
      * Get the offset set by user.
      */
     public long getSelectedOffsetValue() {
    	 // Parsing text from the visible card's field can fail, for example on empty text. A
    	 // failure is logged and returns 0, the same value the focus listener writes into empty
    	 // fields.
    	 long offset = 0;
    	 
     	try {    		
    		if(_bRAIDIsSelected){
    			offset = Long.parseLong(_fluAlignmentField.getText());
    		}
    		else {
    			offset = Long.parseLong(_tluAlignmentField.getText());
    		}
   		 }
     	catch (Exception e) {    		
    		offset = 0;
    		_logger.exception(e);
    	}
    	
    	return offset;
     }
     
    /**
     * Fetch state of the NoVerify checkbox.
     */
    public boolean getSelectedNoVerifyValue() {
        return _fluInitialVerifyCheckBox.isSelected();
    }
    
    /**
     * Fetch state of the Auto Delete Advanced Snaps checkbox.
     */
    public boolean getSelectedAutoDeleteAdvancedSnapsValue() {
        return _autoDeleteAdvancedSnapsCheckBox.isSelected();
    }

    public int getSelectedTierPreference(){
    	
    	// Resolved from the FAST options panel or from the placement radio buttons, depending on
    	// _isAutoTieringSupported.
    	return _determineTierPreferenceSelection();   
    }

    public int getSelectedAutoTieringMode(){
    	
    	return _determineAutoTieringModeSelection();
    }

	private int _determineAutoTieringModeSelection(){
		
		int autoTieringMode;
		
		if ( _isAutoTieringSupported) {
			
			 autoTieringMode = _fastTieringOptionsPanel.getSelectedAutoTieringPolicy();
		}
		else {
			
			// This starting value of 1 is overwritten on every branch. Highest and Lowest both
			// give 2, while Optimize or no selection gives 3.
			autoTieringMode = 1;
			
			if(_itpHighestRadioButton.isSelected()){
				
				autoTieringMode = 2;
			}
			else if (_itpLowestRadioButton.isSelected()){
				
				autoTieringMode = 2;
			}
			else if(_itpOptimizeRadioButton.isSelected()){
				
				autoTieringMode = 3;
			} 
			else {
				autoTieringMode = 3;		
			} 
		}		
		return autoTieringMode;
	}
	
    private int _determineTierPreferenceSelection() {
    	
		int tierPreference;
		
		if ( _isAutoTieringSupported){
			
			tierPreference = _fastTieringOptionsPanel.getSelectedDataPlacement();			
		}
		else {
			
			// This starting value of -1 is overwritten on every branch. Highest gives 3, Lowest
			// gives 2, and Optimize or no selection gives 1. These are the same codes
			// updateTieringPolicyAccordingToPoolSetting maps back to the buttons.
			tierPreference = -1;
			
			if(_itpHighestRadioButton.isSelected()){
				
    			tierPreference = 3;
			}
    		else if (_itpLowestRadioButton.isSelected()){
				
    			tierPreference = 2;       			
    		}
    		else if(_itpOptimizeRadioButton.isSelected()){
				
        		tierPreference = 1;
    		} 
    		else {
				tierPreference = 1;		
    		}
		}    	
		return tierPreference;
	}
    

    /**
     * Add ItemListener for Element Size combobox.
     */
    public void addElementSizeItemListener(ItemListener listener) {
        // Registers the listener only if no current listener equals it. A duplicate would
        // otherwise fire twice for each selection change.
        boolean disp = true;
    
		ItemListener comboItemListeners[] = _fluElementSizeComboBox
						.getItemListeners();

		if ((comboItemListeners != null)
						&& (comboItemListeners.length > 0)) {
			for (int i = 0; i < comboItemListeners.length; i++) {
				if (comboItemListeners[i].equals(listener)) {
					disp = false;
					break;
				}
			}
		}

		if (disp) {
			_fluElementSizeComboBox.addItemListener(listener);
		}
	}
    
    public void setContainsSSD(boolean ssdExists){
    
    	// Only stores the flag. The EFD box changes only at the next initEFDCacheCheckBox call or
    	// cache click.
    	_bRGContainsSSD = ssdExists;
    }
    
    public void setStoragePoolObject(INaviObject storagePoolObject){
    
    	// A pool of any other class keeps the previous _poolType. A null pool still re-runs the
    	// element-size read, which then changes nothing.
    	_storagePoolObject = storagePoolObject;
    	if(_storagePoolObject != null)
    	{
    		if( _storagePoolObject.classIsA("EV_RAIDGroup"))
    		{
    			_poolType = 0;
    		}
    		else if(_storagePoolObject.classIsA("NaviProvision_ThinPool"))
    		{
    			_poolType = 1;
    		}
    	}
        setRaidElementSize();
    }
    
    /**
     *	Updates the tiering policy according to the pool's policy.
     */
    public void updateTieringPolicyAccordingToPoolSetting(JNaviProvision_ThinPool pool){
    	
    	try{
    		// Both pool values are cast to int. A tier preference other than 1, 2 or 3 leaves the
    		// current placement button selected.
    		if(_isAutoTieringSupported){			
    			
    			_fastTieringOptionsPanel.setOptionIndexByAutoTieringAndDataPlacement((int)pool.dedupTieringPolicy(), (int)pool.dedupTierPreference());			
    		}
    		else {
    		
    			switch ((int)pool.dedupTierPreference()){
    			
    			case 3: 
    				_itpHighestRadioButton.setSelected(true);
    				break; 
    		
    			case 2:
    				_itpLowestRadioButton.setSelected(true);
    				break; 
    				
    			case 1:
    				_itpOptimizeRadioButton.setSelected(true); 				
    				break;
    				
    			default:
    				break;			
    			}			
    		}
		}
	catch(Exception e){
		_logger.exception(e);
	}
	// Runs after both paths, and even after an exception, so the options panel ends disabled until
	// enableTieringPolicyOption is called.
	_fastTieringOptionsPanel.setEnabled(false);
    }

    /**
     *	Enables the tiering policy option.
     */
    public void enableTieringPolicyOption(){
    	_fastTieringOptionsPanel.setEnabled(true);            	
	}
    
    /**
     * Adds the listener to the thin LUN SPA and SPB radio buttons, once.
     */
    protected void addTluDefaultOwnerItemListener(ItemListener listener)
    {
    	// A null listener is ignored instead of being registered.
    	if ( listener == null)
    	{
    		return;
    	}
    	
    	
    	boolean found = false;
    	// Only SPA's listeners are checked. SPB needs no separate check because this method always
    	// adds the listener to both buttons together.
    	ItemListener items[] = _tluSPARadioButton.getItemListeners();
    	
		for(int i = 0; ( ( false == found) && ( i < items.length )); i++)
		{
			if (  items[i] == listener ) found = true;
		}
		
		if (false == found )
		{
	    	_tluSPARadioButton.addItemListener(listener);
	    	_tluSPBRadioButton.addItemListener(listener);
		}
    }
    
    /**
     * Implement GeneralFocusListener for the alignment offset text fields
     */
    private class GeneralFocusListener implements FocusListener {

        @Override
        public void focusGained(FocusEvent e) {
        }

        /**
         * The text fields are not guaranteed to have any text value.
         * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
         */
        @Override
        public void focusLost(FocusEvent e) {
            // Leaving either field fills every empty offset field with "0". Example: clearing the
            // thin field and tabbing away gives "0", so getSelectedOffsetValue parses 0 without
            // logging an error.
            if ((e.getSource() == _fluAlignmentField) ||
                    (e.getSource() == _tluAlignmentField)) {
                if (_fluAlignmentField.getText().length() == 0) {
                    _fluAlignmentField.setText("0");
                }

                if (_tluAlignmentField.getText().length() == 0) {
                    _tluAlignmentField.setText("0");
                }
            }
        }
    }

    /**
     * Implement ActionListener for Enable Caching checkbox
     */
    private class EnableCachingActionListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent evt) {
            // Checking Enable Caching turns on all three caches, except that EFD Cache stays off
            // when the RAID group contains SSDs or the box was taken out of the panel. Unchecking
            // clears all three. These setSelected
            // calls fire no action events, so CacheActionListener does not run and no warning is
            // shown.
            if (_fluEnableCachingCheckBox.isSelected()) {
                _fluReadCacheCheckBox.setSelected(true);
                _fluWriteCacheCheckBox.setSelected(true);
                if(true == _bRGContainsSSD){
                    _fluEFDCacheCheckBox.setSelected(false);
                }
                else{
                    // A null parent means initEFDCacheCheckBox removed the box because the feature
                    // is off, so it stays unchecked.
                    _fluEFDCacheCheckBox.setSelected(_fluEFDCacheCheckBox.getParent() != null);  
                }
            } 
            else{
                _fluReadCacheCheckBox.setSelected(false);
                _fluWriteCacheCheckBox.setSelected(false);
                _fluEFDCacheCheckBox.setSelected(false); 
            }
        }
    }
    
    /**
     * Runs on each user click of the Read, Write or EFD cache box. The SSD confirmation runs
     * first, then Enable Caching is set to match the three boxes.
     */
    private class CacheActionListener implements ActionListener{
        @Override
        public void actionPerformed(ActionEvent evt){
            if(evt.getSource() == _fluEFDCacheCheckBox){
                if(true == _fluEFDCacheCheckBox.isSelected()){
                    // The confirmation appears only when the user has just ticked EFD Cache and
                    // the RAID group holds SSDs.
                    if(true == _bRGContainsSSD){
                                // Yes/No confirmation; answering No clears the checkbox.
                                if (FxOptionPane.showConfirmDialog(null, _rscMgr.getString("BIND_LUN_EFD_CACHE_WARNING"), 
                                      _rscMgr.getString("BIND_LUN_WARNING"), 
                                      0) == 1) {
                                    _fluEFDCacheCheckBox.setSelected(false);
                                }
                         }
                   }
            }
            // Any unchecked box clears Enable Caching. Example: Read and Write on but EFD off
            // clears it. If the EFD box was removed, it stays unchecked, so Enable Caching cannot
            // be set from here.
            if (!_fluReadCacheCheckBox.isSelected() || 
                !_fluWriteCacheCheckBox.isSelected() || 
                !_fluEFDCacheCheckBox.isSelected()) {   
                _fluEnableCachingCheckBox.setSelected(false);
            }
            // All three checked sets Enable Caching. With the test above, exactly one branch runs,
            // so the box always ends up matching the three.
            if (_fluReadCacheCheckBox.isSelected() && 
                _fluWriteCacheCheckBox.isSelected() && 
                _fluEFDCacheCheckBox.isSelected()) {       
                _fluEnableCachingCheckBox.setSelected(true);
            }
        }        
    }
}
