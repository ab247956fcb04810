/*
 * Shows and edits the auto-tiering settings of one pool LUN inside the LUN property dialog, and
 * lists how the LUN's consumed capacity is spread across storage tiers. The parent hands over the
 * LUN, pool and subsystem through setObject; the first onSetActive then checks deduplication
 * support, builds the controls once and starts a background worker that fetches the auto-tiering
 * feature and the tier list. When that worker finishes, _updateControls shows either the FAST
 * policy panel or the initial-placement radio buttons and fills the table. User actions mark the
 * page dirty and the parent modified, while dedup page events swap in the pool's dedup tiering
 * values until commit.
 */
package com.emc.navisphere.gui.plugins.manager.lun;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.AutoTieringHelper;
import com.emc.navisphere.gui.plugins.utilities.NaviRuleHelper;
import com.emc.navisphere.gui.plugins.utilities.RuleResultInfo;
import com.emc.navisphere.gui.wrappers.JEV_DLU;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_MLU;
import com.emc.navisphere.gui.wrappers.JEV_MLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_ThinLU;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_Feature;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_TierInfo;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.gui.wrappers.JNavi_Rule;
import com.emc.navisphere.gui.wrappers.JRule_Feature;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Implements the dedup page listener so that toggling deduplication on the sibling page can
 * override or restore the tiering values shown here; see stateChanged.
 */
public class LunPropertiesTieringPage extends JPanel implements
        LunPropertiesDedupPageModelListener {

    /**
     * String details for the Tiering properties panel; First sub panel is the
     * Initial Tier Placement Panel
     */
    private String _strItpOptimize;
    private String _strItpHighest;
    private String _strItpLowest;
    /**
     * Groups the three placement buttons so at most one is selected; the selected button's action
     * command, which is its localized text, is what the confirmation message shows.
     */
    private ButtonGroup _itpButtonGroup = new ButtonGroup();

    /**
     * Created disabled in _createInitialTierPlacementPanel and not enabled anywhere in this class,
     * so they only display the placement value.
     */
    private JRadioButton _itpOptimizeRadioButton = new JRadioButton();
    private JRadioButton _itpHighestRadioButton = new JRadioButton();
    private JRadioButton _itpLowestRadioButton = new JRadioButton();

    /**
     * Controls for the second sub panel tiering table
     */
    private JNfxTable _tieringTable = new JNfxTable(false);
    /**
     * Each row holds a tier name and its percentage share, and is added together with its tier
     * info object.
     */
    private JNfxTableModel _tieringTableModel = new JNfxTableModel();

    /**
     * Main Tiering Panels
     */
    private JPanel _initialTierPlacementPanel = new JPanel();
    /**
     * Replaced by a new panel in _createTieringPolicyPanel, as the placement panel is in its own
     * create method; _updateControls puts exactly one of the two into _tieringPropPanel.
     */
    private JPanel _tieringPolicyPanel = new JPanel();
    private JPanel _tieringPropPanel = new JPanel();
    private JPanel _tieringTablePanel = new JPanel();

    /** Resource manager for the panel */
    protected JNfxResourceManager _rscMgr = null;
    /**
     * Used only for the CIMOM version check in updateDedupSupport.
     */
    JNfxVersionManager _versionManager = null;

    /** Listener processing refresh flag */
    boolean _bProcessListener = true;

    /** Page dirty bit */
    private boolean _bIsPageDirty = true;

    /** Logger */
    private IFxCoreLogger _logger = null;

    /** Turn Engineering Mode on/off */
    private boolean _engineeringMode = false;

    /** LUN Object */
    protected INaviObject _objectLun = null;

    /** Wrappers to wrap the managed objects */
    private JEV_Subsystem _wSubsystem = null;
    private JEV_ThinLU _wThinLun = null;
    /**
     * Set only when the LUN's navi object is of class EV_MLU; methods that read it without a null
     * check run inside try blocks that log any exception.
     */
    private JEV_MLU _wMLU = null;
    private JEV_DLU _wDLU = null;
    private JNaviProvision_ThinPool _wThinPool = null;
    /**
     * Fetched once by the worker and then reused on later refreshes.
     */
    private JNaviAutoTiering_Feature _wAutoTieringFeature;
    /**
     * Written by the worker; chooses between the FAST options panel and the placement radio
     * buttons in every method below.
     */
    private boolean _isAutoTieringSupported = false;
    /**
     * Tier list read from the MLU by the worker; sorted in place by tier order when the table is
     * filled.
     */
    private JNaviAutoTiering_TierInfo[] _wTierInfoList;

    /** Is the panel initialized */
    private boolean _bInitialized = false;

    private boolean _isThin = false;
    private boolean _isDLU = false;
    /**
     * Only mapped LUNs get their controls and table filled in _updateControls.
     */
    private boolean _isMappedLUN = false;

    /** Creating Dialog (Parent) */
    private LunPropertyDialog _objParent = null;

    /** Auto Tiering Helper */
    private AutoTieringHelper _atHelper = new AutoTieringHelper();

    private AutoTieringHelper.TierInfoOrderComparator _tierInfoComparator = new AutoTieringHelper.TierInfoOrderComparator();

    /** listener to catch all actions on any of the radio buttons */
    private GeneralActionListener _generalActionListener = new GeneralActionListener();

    /** Panel with the tiering policy and data placement options on FAST */
    private LunFASTAutoTierOptionsPanel _fastTieringOptionsPanel = null;

    /*
     * deduplication related flags - to indicate dedup is supported, and if so,
     * if the dedup will be on when commits button is pressed
     */
    private boolean _isDedupSupported = false;
    /**
     * Set by a dedup TURN_ON event and cleared by TURN_OFF; while set and dedup is supported,
     * hasBeenModified reports no change.
     */
    private boolean _isDedupToBeOn = false;

    /**
     * Current background fetch; stop() both flags it and clears this reference, so onClose stops
     * at most the latest worker.
     */
    private GetTieringDataSwingWorker _initSwingWorker = null;

    /**
     * Only stores the references and loads resources; any exception is logged and the page is left
     * partly set up.
     */
    public LunPropertiesTieringPage(LunPropertyDialog objParent,
            INaviObject objectLun) {
        FxCoreLogManager.getInstance();
        _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
        try {
            _objectLun = objectLun;
            _objParent = objParent;
            jbInit();
        } catch (Exception e) {
            _logger.exception("Exception occurred", e,
                    "LunPropertiesTieringPage", "LunPropertiesTieringPage()");
        }
    }

    void jbInit() throws Exception {
        _rscMgr = new JNfxResourceManager("LunProperties");
        _versionManager = JNfxVersionManager.getInstance();
    }

    public void setEngineeringMode(boolean em) {
        _engineeringMode = em;
    }

    /**
     * Must run before the first onSetActive, because _createTieringPolicyPanel reads the MLU's
     * current policy and preference when the controls are built.
     */
    protected void setObject(JEV_LU lu, JNaviProvision_ThinPool thinPool,
            boolean isDLU, JEV_Subsystem subsystem) {
        if (lu != null) {
            // The caller's flag selects the cast; a LUN wrapper of the other type would throw
            // ClassCastException here.
            if (isDLU) {
                _wDLU = (JEV_DLU) lu;
                _isDLU = isDLU;
            } else {
                _wThinLun = (JEV_ThinLU) lu;
            }

            // The MLU wrapper is built from the page's own LUN object, not from lu; an EV_MLU
            // object marks the LUN as mapped, which is what lets _updateControls fill the page.
            if (lu.getNaviObject().classIsA("EV_MLU")) {
                _wMLU = JEV_MLUFactory.Create(_objectLun);
                _isMappedLUN = true;
            }
        } else {
            // With no LUN both pool-LUN wrappers are cleared, but _wMLU and _isMappedLUN keep any
            // earlier values.
            _wThinLun = null;
            _wDLU = null;
            _logger
                    .error("Pool LUN object was null when passed from parent dialog");
        }

        if (thinPool != null) {
            _wThinPool = thinPool;
        } else {
            _wThinPool = null;
            _logger
                    .error("Thin Pool object was null when passed from parent dialog");
        }

        // May be null, in which case updateDedupSupport reports no dedup support and the rule
        // lookup in buildConfirmationString receives a null subsystem.
        _wSubsystem = subsystem;
    }

    /* check if deduplication is supported or not */
    protected void updateDedupSupport() {
        if (_wSubsystem != null) {
            JNaviProvision_ThinFeature thinFeature = 
                                            _wSubsystem.getThinFeature();
            if (thinFeature != null) {
                try {
                    // Both the CIMOM version check and the thin feature's dedup flag must be true;
                    // the early return keeps this result from being overwritten by the fallback
                    // below.
                    _isDedupSupported = 
                            (_versionManager.IsCimomAtLeastRockiesVersion(null)
                && thinFeature.IsDeduplicationEnabled());
                    return;
                } catch (Exception e) {
                    _logger.log(FxCoreLevel.ERROR, 
                            getClass().getName() + ".updateDedupSupport()", e);
                }
            }
        }
        
        /*
         * no wSubsystem, no wSubsystem.ThinFeature, or the check failed.
         */
        _isDedupSupported = false;
    }

    /**
     * The first call builds the controls and starts the background fetch; later calls only flip
     * the cursor, so refreshes go through update or a dedup REFRESH event.
     */
    public void onSetActive() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        if (!_bInitialized) {
            // Set before building so that update() below starts the worker, since update does
            // nothing while the flag is false.
            _bInitialized = true;
            updateDedupSupport();

            _initializeControls();

            update();
        }
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Returns the placement value for the current selection, for example 3 when the highest-tier
     * button is selected on the placement path.
     */
    public int getSelectedTierPreference() {
        return _determineTierPreferenceSelection();
    }

    /**
     * Returns the policy value for the current selection, taken from the FAST panel when
     * auto-tiering is supported.
     */
    public int getSelectedTieringMode() {
        return _determineAutoTieringModeSelection();
    }

    /**
     * Compares the page's selections with the MLU's stored preference and policy; any difference
     * counts as modified.
     */
    public boolean hasBeenModified() {
        boolean modified = false;
        try {
            /*
             * if deduplication is on after commit, we cannot commit this page.
             */
            if (_isDedupSupported
                    && ((_wMLU.CurrentDedupState() != 3) || _isDedupToBeOn)) {
                return modified;
            }

            // Preference is checked before policy; either mismatch returns true at once.
            if (_determineTierPreferenceSelection() != _wMLU
                    .TierPlacementPreference()) {
                return true;
            }

            if (_determineAutoTieringModeSelection() != _wMLU
                    .AutoTieringPolicy()) {
                return true;
            }
        } catch (Exception e) {
            // On failure, such as a null _wMLU, the page reports no change.
            _logger.exception(e);
        }

        return modified;
    }

    /**
     * Starts true, so an untouched page still counts as dirty until resetDirtyBit is called.
     */
    public boolean isPageDirty() {
        return _bIsPageDirty;
    }

    public void resetDirtyBit() {
        _bIsPageDirty = false;
    }

    /**
     * Always returns null, meaning this page reports no validation errors.
     */
    public String getValidationErrors() {
        String validationErrors = null;

        return validationErrors;
    }

    /**
     * Builds the text shown before commit: one localized line describing the change, followed by
     * any messages from the Navi_LUAutoTieringRule rule check.
     */
    public String buildConfirmationString() {
        ArrayList<String> confirm = new ArrayList<String>();
        String confirmationString = null;

        try {
            if (hasBeenModified()) {
                // On the FAST path the message names the option chosen in the combo; otherwise it
                // names the selected button's action command.
                if (_isAutoTieringSupported) {
                    String timeRecomputationString = _fastTieringOptionsPanel
                            .getSelectedComboOption();
                    confirm
                            .add(MessageFormat
                                    .format(
                                            _rscMgr
                                                    .getString("LUNPROPERTIESTIERINGPAGE_STR_CONFIRM_TIERING_POLICY_AND_PLACEMENT_CHANGE"),
                                            timeRecomputationString));
                } else {
                    // If no button is selected, getSelection returns null, the call throws, and
                    // the handler below leaves the string null.
                    String initialTierPlacementString = _itpButtonGroup
                            .getSelection().getActionCommand();
                    confirm
                            .add(MessageFormat
                                    .format(
                                            _rscMgr
                                                    .getString("LUNPROPERTIESTIERINGPAGE_STR_CONFIRM_INITIAL_TIER_PLACEMENT_CHANGE"),
                                            initialTierPlacementString));
                }
            }

            // At most one entry is added above, so a change selects the MAIN_1 pattern with that
            // entry as its argument; with no change the list is empty and the result stays null.
            switch (confirm.size()) {
            case 1:
                confirmationString = MessageFormat
                        .format(
                                _rscMgr
                                        .getString("LUNPROPERTIESTIERINGPAGE_STR_CONFIRM_MAIN_1"),
                                confirm.toArray());
                break;
            case 2:
                confirmationString = MessageFormat
                        .format(
                                _rscMgr
                                        .getString("LUNPROPERTIESTIERINGPAGE_STR_CONFIRM_MAIN_2"),
                                confirm.toArray());
                break;
            default:
                confirmationString = null;
            }
        } catch (Exception e) {
            _logger.exception(e);
        }

        // An unmodified page skips the rule check and returns the string from the switch, which is
        // then null.
        if (!hasBeenModified()) {
            return confirmationString;
        }

        try {
            // Without a rule feature on the subsystem, the confirmation text is returned
            // unchanged.
            JRule_Feature ruleFeature = NaviRuleHelper
                    .GetRuleFeature(_wSubsystem);
            if (ruleFeature != null) {
                RuleResultInfo resultInfo = new RuleResultInfo();
                JNavi_Rule changeCapacityRule = NaviRuleHelper.GetRuleByName(
                        NaviRuleHelper.GetRulePackageByName(ruleFeature,
                                "CustomerRule"), "Navi_LUAutoTieringRule");
                // Builds the rule parameter element, adding the LUN's WWN attribute only when the
                // WWN is non-empty; otherwise the element carries no attributes.
                StringBuilder atBuilder = new StringBuilder(
                        "<RuleParameter ");
                String wwn = JEV_LUFactory.Create(_objectLun).WWN();

                if (wwn != null && wwn.length() > 0) {
                    atBuilder.append(NaviRuleHelper._getAttrStr(
                            "LUWWN", wwn));
                }

                atBuilder.append("> </RuleParameter>");
                // Runs the rule synchronously; the result is then read from RuleResultInfo's
                // static fields rather than from the resultInfo instance.
                NaviRuleHelper.runRuleSync(changeCapacityRule,
                        atBuilder.toString(), resultInfo);

                // On result code 3, each default message is appended on its own line, so a
                // confirmation X and one message M become X, a line break, then M.
                if (RuleResultInfo.resultCode == 3) {
                    String infoMessages = confirmationString;
                    for (Object elem : RuleResultInfo.defaultMsg) {
                        infoMessages = infoMessages + "\n" + elem.toString();
                    }

                    confirmationString = infoMessages;
                }
            }
        } catch (Exception e) {
            _logger.exception(e);
        }

        return confirmationString;
    }

    /**
     * Starts a fresh background fetch on each call, but only after the first onSetActive; the
     * previous worker reference is replaced without being stopped.
     */
    public void update() {
        if (true == _bInitialized) {
            _initSwingWorker = new GetTieringDataSwingWorker();
            _initSwingWorker.execute();
        }
    }

    /**
     * Stops the current worker so that its done step skips updating the controls.
     */
    public void onClose() {
        if (_initSwingWorker != null) {
            _initSwingWorker.stop();
        }
    }

    /**
     * Builds the whole layout once, with the property panel on top and the tier table in the
     * centre; the property panel stays empty until _updateControls learns whether FAST is
     * supported.
     */
    private void _initializeControls() {
        /*
         * Create the Tiering Properties panel that consists of the Initial Tier
         * Placement Panel and the Tiering Policy panel
         */
        _createTieringPropPanel();

        /*
         * Initialize table model, table, and its panel
         */
        String[] _colNames = new String[2];
        _colNames[0] = _rscMgr
                .getString("LUNPROPERTY_STR_TIERINGPAGE_TIERING_TABLE_HEADER_TIER_NAME_LABEL");
        _colNames[1] = _rscMgr
                .getString("LUNPROPERTY_STR_TIERINGPAGE_TIERING_TABLE_HEADER_DISTRIBUTION_LABEL");

        // Two fixed-width columns, tier name and distribution; auto resize and autosizing are off
        // so the set widths hold.
        _tieringTableModel.setHeader(_colNames);
        _tieringTable.setModel(_tieringTableModel);
        _tieringTable.setReadOnly();
        _tieringTable.setColWidth(0, 100);
        _tieringTable.setColWidth(1, 100);
        _tieringTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        _tieringTable.setAutosizeColumns(false);

        _tieringTablePanel = new JPanel(new BorderLayout());
        Border border = BorderFactory.createEtchedBorder(Color.WHITE, new Color(
                148, 145, 140));
        String tieringTableTitleStr = _rscMgr
                .getString("LUNPROPERTY_STR_TIERINGPAGE_TIERING_TABLE_TITLE");
        _tieringTablePanel.setBorder(new TitledBorder(border,
                tieringTableTitleStr));
        _tieringTablePanel.add(_tieringTable.getComp(), BorderLayout.CENTER);

        /*
         * Create the Main Tiering Panle consisting of the Tiering Properties
         * Panel and the Tier Information Table
         */
        setLayout(new BorderLayout());
        add(_tieringPropPanel, BorderLayout.NORTH);
        add(_tieringTablePanel, BorderLayout.CENTER);
        revalidate();
        repaint();
    }

    /*
     * Create Tier Properties Panel consisting of the Initial Tier Placement
     * Panel and the Tiering Options Panel
     */
    private void _createTieringPropPanel() {
        // Only creates the two sub-panels without adding either, because which one to show depends
        // on the worker's auto-tiering result.
        _tieringPropPanel.setLayout(new BorderLayout());
        _createInitialTierPlacementPanel();
        _createTieringPolicyPanel();
    }

    /*
     * Create Initial Tiering Placement Panel
     */
    private void _createInitialTierPlacementPanel() {
        /*
         * Get Strings for Radio Buttons
         */
        _strItpOptimize = _rscMgr
                .getString("LUNPROPERTY_STR_TIERINGPAGE_INITIAL_TIER_PLACEMENT_OPTIMIZE");
        _strItpHighest = _rscMgr
                .getString("LUNPROPERTY_STR_TIERINGPAGE_INITIAL_TIER_PLACEMENT_HIGHEST");
        _strItpLowest = _rscMgr
                .getString("LUNPROPERTY_STR_TIERINGPAGE_INITIAL_TIER_PLACEMENT_LOWEST");

        /*
         * Set Names of Radio Buttons
         */
        _itpOptimizeRadioButton.setText(_strItpOptimize);
        _itpHighestRadioButton.setText(_strItpHighest);
        _itpLowestRadioButton.setText(_strItpLowest);

        /*
         * Set Radio Button Action Commands
         */
        _itpOptimizeRadioButton.setActionCommand(_strItpOptimize);
        _itpHighestRadioButton.setActionCommand(_strItpHighest);
        _itpLowestRadioButton.setActionCommand(_strItpLowest);

        /*
         * Add RadioButtons to ButtonGroup
         */
        _itpButtonGroup.add(_itpOptimizeRadioButton);
        _itpButtonGroup.add(_itpHighestRadioButton);
        _itpButtonGroup.add(_itpLowestRadioButton);

        /*
         * Add Action Listener to Buttons
         */
        _itpOptimizeRadioButton.addActionListener(_generalActionListener);
        _itpHighestRadioButton.addActionListener(_generalActionListener);
        _itpLowestRadioButton.addActionListener(_generalActionListener);
        // Buttons start disabled and nothing in this class enables them, so the placement shown
        // here cannot be changed by the user.
        _itpOptimizeRadioButton.setEnabled(false);
        _itpHighestRadioButton.setEnabled(false);
        _itpLowestRadioButton.setEnabled(false);

        /*
         * Initialize Panel
         */
        _initialTierPlacementPanel = new JPanel(new GridBagLayout());

        /*
         * Border for Panel
         */
        Border border = BorderFactory.createEtchedBorder(Color.WHITE, new Color(
                148, 145, 140));
        _initialTierPlacementPanel.setBorder(new javax.swing.border.TitledBorder(
                border, _rscMgr
                        .getString("LUNPROPERTY_STR_TIERINGPAGE_INITIAL_TIER_PLACEMENT_LABEL")));

        GridBagConstraints gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.fill = GridBagConstraints.NONE;
        gc.weightx = 0.0;
        gc.weighty = 0.0;
        gc.insets = new Insets(3, 5, 2, 5);

        /*
         * Add Optimize Button
         */
        gc.gridx = 0;
        gc.gridy = 0;
        gc.fill = GridBagConstraints.HORIZONTAL;

        _initialTierPlacementPanel.add(_itpOptimizeRadioButton, gc);

        /*
         * Add Highest Tier Button
         */
        gc.gridx = 0;
        gc.gridy = 1;
        gc.fill = GridBagConstraints.NONE;
        _initialTierPlacementPanel.add(_itpHighestRadioButton, gc);

        /*
         * Add Lowest Tier Button
         */
        gc.gridx = 0;
        gc.gridy = 2;
        gc.fill = GridBagConstraints.HORIZONTAL;
        _initialTierPlacementPanel.add(_itpLowestRadioButton, gc);

        /*
         * Add a "JLabel" control so that the buttons appear at the top
         */
        gc.gridx = 1;
        gc.gridy = 3;
        // With zero weights GridBagLayout would centre the buttons; this filler takes all spare
        // width and height so they stay in the top-left corner.
        gc.weightx = 1.0;
        gc.weighty = 1.0;
        gc.fill = GridBagConstraints.BOTH;
        _initialTierPlacementPanel.add(new JLabel(""), gc);
    }

    /*
     * Create Tiering Policy/"Options" Panel
     */
    private void _createTieringPolicyPanel() {
        /*
         * Initialize Panel
         */
        _tieringPolicyPanel = new JPanel(new GridBagLayout());

        /*
         * Border for Tiering Policy/"Options" Panel
         */
        Border border = BorderFactory.createEtchedBorder(Color.WHITE, new Color(
                148, 145, 140));
        _tieringPolicyPanel.setBorder(new javax.swing.border.TitledBorder(border,
                _rscMgr
                        .getString("LUNPROPERTY_STR_TIERINGPAGE_TIERING_POLICY_LABEL")));

        GridBagConstraints gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.WEST;
        gc.fill = GridBagConstraints.NONE;
        gc.weightx = 0.0;
        gc.weighty = 0.0;
        gc.insets = new Insets(3, 5, 2, 5);

        /*
         * Add Tiering Policy Combo and Label
         */
        int curAutoTieringPolicy = 0;
        // Zero defaults are passed to the options panel when there is no MLU or reading it fails.
        int curTierPlacementPreference = 0;

        try {
            if (_wMLU != null) {
                // The wrapper's values are narrowed to int for the options panel.
                curAutoTieringPolicy = (new Long(_wMLU.AutoTieringPolicy()))
                        .intValue();
                curTierPlacementPreference = (new Long(_wMLU
                        .TierPlacementPreference())).intValue();
            }
        } catch (Exception e) {
            _logger.exception("Exception occurred", e,
                    "LunPropertiesTieringPage",
                    "_createTieringPolicyPanel()");

            curAutoTieringPolicy = 0;
            curTierPlacementPreference = 0;
        }

        gc.gridx = 0;
        gc.gridy = 0;
        gc.fill = GridBagConstraints.HORIZONTAL;

        // Created with the LUN's stored values; after each worker run, _updateControls reapplies
        // the shown values through setOptionIndexByAutoTieringAndDataPlacement.
        _fastTieringOptionsPanel = new LunFASTAutoTierOptionsPanel(_logger,
                LunFASTAutoTierOptionsPanel.FASTTIER_COMBO_DISPLAY_SIZE,
                curAutoTieringPolicy, curTierPlacementPreference);
        // Registers the page listener with the options panel, so its actions reach the same
        // dirty-marking code as the radio buttons.
        _fastTieringOptionsPanel
                .addGeneralActionListener(_generalActionListener);
        _tieringPolicyPanel.add(_fastTieringOptionsPanel, gc);

        /*
         * Add a "JLabel" control so that the JLabels appear at the top
         */
        gc.gridx = 1;
        gc.gridy = 1;
        gc.weightx = 1.0;
        gc.weighty = 1.0;
        gc.fill = GridBagConstraints.BOTH;
        _tieringPolicyPanel.add(new JLabel(""), gc);
    }

    /*
     * Populate the tiering table
     */
    private void _populateTierInfoTable() {
        try {
            if (_wTierInfoList != null) {
                long totalCapacity = 0;
                int numTiers = _wTierInfoList.length;

                // The sum of consumed capacity across all tiers is the denominator of every
                // percentage.
                for (int index = 0; index < numTiers; index++) {
                    totalCapacity += _wTierInfoList[index].consumedCapacity();
                }

                /*
                 * Sort the provided tier info list by tier order before
                 * populating the tiering table
                 */
                Arrays.sort(_wTierInfoList, _tierInfoComparator);

                // Clearing first lets repeated refreshes rebuild the table instead of appending
                // duplicate rows.
                _tieringTableModel.removeAllRows();

                for (int index = 0; index < _wTierInfoList.length; index++) {
                    JNaviAutoTiering_TierInfo wTier = _wTierInfoList[index];
                    String tierName = wTier.niceName();
                    if ((tierName == null) || (tierName.length() == 0))
                        tierName = wTier.description();
                    float consumedDouble = (float) wTier.consumedCapacity();
                    // Example: two tiers consuming 30 and 90 give a total of 120; 30 * 100 / 120 =
                    // 25.0, formatted as ' 25.00' in a six-character field, and the other tier
                    // shows ' 75.00'.
                    float distributionDouble = ((consumedDouble * 100) / totalCapacity);
                    String distributionStr = String.format("%1$6.2f",
                            distributionDouble);
                    Object[] rowData = new Object[] { tierName,
                            distributionStr };
                    _tieringTableModel.addRow(rowData, wTier);
                }

                _tieringTable.revalidate();
                _tieringTable.repaint();
            }
        } catch (Exception e) {
            _logger.exception(e);
        }
    }

    /**
     * Runs after each background fetch and on dedup REFRESH events; it does nothing for unmapped
     * LUNs.
     */
    private void _updateControls() {
        try {
            if (_isMappedLUN) {
                // Swaps in exactly one sub-panel: the FAST options when auto-tiering is supported,
                // otherwise the placement buttons.
                _tieringPropPanel.removeAll();

                if (_isAutoTieringSupported) {
                    _tieringPropPanel.add(_tieringPolicyPanel,
                            BorderLayout.CENTER);
                } else {
                    _tieringPropPanel.add(_initialTierPlacementPanel,
                            BorderLayout.CENTER);
                }

                _tieringPropPanel.revalidate();
                this.revalidate();
                this.repaint();

                // Listener processing is off while values are set programmatically, so any action
                // events they fire don't mark the page dirty or the parent modified.
                _bProcessListener = false;

                int tierPreference = (int) _wMLU.TierPlacementPreference();
                // While dedup is supported and the LUN's dedup state is not 3, the pool's dedup
                // preference and policy replace the LUN's own values, and the FAST panel is
                // disabled below.
                if (_isDedupSupported && (_wMLU.CurrentDedupState() != 3)) {
                    tierPreference = (int) _wThinPool.dedupTierPreference();
                }

                int azPolicy = (int) _wMLU.AutoTieringPolicy();
                if (_isDedupSupported && (_wMLU.CurrentDedupState() != 3)) {
                    azPolicy = (int) _wThinPool.dedupTieringPolicy();
                }

                if (_isAutoTieringSupported) {
                    _updateTieringPolicyControls(tierPreference, azPolicy);
                    if ((_isDedupSupported)
                            && (_wMLU.CurrentDedupState() != 3)) {
                        _fastTieringOptionsPanel.setEnabled(false);
                    }
                } else {
                    _updateInitialTierPlacementControls(tierPreference);
                }

                _bProcessListener = true;
                // The table is filled after listener processing is restored, from the tier list
                // the worker fetched.
                _populateTierInfoTable();
            }
        } catch (Exception e) {
            _logger.exception(e);
        }
    }

    /**
     * Takes preference then policy, while the panel call takes policy then preference; callers
     * must keep this order.
     */
    protected void _updateTieringPolicyControls(int tierPreference,
            int azPolicy) {
        _fastTieringOptionsPanel.setOptionIndexByAutoTieringAndDataPlacement(
                azPolicy, tierPreference);
    }

    /**
     * Maps 3 to highest, 2 to lowest and 1 to optimize; any other value leaves the current
     * selection unchanged.
     */
    private void _updateInitialTierPlacementControls(int tierPreference) {
        /*
         * Determine Initial Data Placement Selection
         */
        if (tierPreference == 3) {
            _itpHighestRadioButton.setSelected(true);
        } else if (tierPreference == 2) {
            _itpLowestRadioButton.setSelected(true);
        } else if (tierPreference == 1) {
            _itpOptimizeRadioButton.setSelected(true);
        }
    }

    /**
     * On the FAST path the panel's chosen policy is returned; otherwise the value is derived from
     * the radio buttons, with 3 when none is selected.
     */
    private int _determineAutoTieringModeSelection() {
        int selection = 1;
        if (_isAutoTieringSupported) {
            selection = _fastTieringOptionsPanel
                    .getSelectedAutoTieringPolicy();
        } else {
            int itpSelection = -1;
            if (_itpHighestRadioButton.isSelected()) {
                itpSelection = 2;
            } else if (_itpLowestRadioButton.isSelected()) {
                itpSelection = 2;
            } else if (_itpOptimizeRadioButton.isSelected()) {
                itpSelection = 3;
            }

            if (itpSelection > -1) {
                selection = itpSelection;
            } else {
                selection = 3;
            }
        }

        return selection;
    }

    /**
     * On the placement path this is the inverse of _updateInitialTierPlacementControls: highest
     * gives 3, lowest 2, optimize 1, and no selection defaults to 1. On the FAST path the panel's
     * chosen data placement is returned.
     */
    private int _determineTierPreferenceSelection() {
        int selection = -1;
        if (_isAutoTieringSupported) {
            selection = _fastTieringOptionsPanel.getSelectedDataPlacement();
        } else {
            int itpSelection = -1;
            if (_itpHighestRadioButton.isSelected()) {
                itpSelection = 3;
            } else if (_itpLowestRadioButton.isSelected()) {
                itpSelection = 2;
            } else if (_itpOptimizeRadioButton.isSelected()) {
                itpSelection = 1;
            }

            if (itpSelection > -1) {
                selection = itpSelection;
            } else {
                selection = 1;
            }
        }

        return selection;
    }

    /**
     * Shared by the radio buttons and the FAST options panel; events are ignored while
     * _bProcessListener is false.
     */
    private class GeneralActionListener implements ActionListener {
        public void actionPerformed(ActionEvent _event) {
            if (true == _bProcessListener) {
                _bIsPageDirty = true;
                _objParent.setModifiedFlag(true);
            }
        }
    }

    /**
     * Fetches auto-tiering support and the tier list in doInBackground, then applies them through
     * _updateControls in done unless stop() was called.
     */
    private class GetTieringDataSwingWorker extends FxCoreSwingWorker {
        protected boolean _bStop = false;

        @Override
        public Object doInBackground() {
            boolean bStop = false;

            // Reads the stop flag under the worker's lock, the same lock stop() and done() hold,
            // so a stop issued before this point skips all fetching.
            synchronized (this) {
                bStop = _bStop;
            }

            try {
                if (!bStop) {
                    if (_wAutoTieringFeature == null) {
                        _wAutoTieringFeature = _atHelper
                                .workerGetAutoTieringFeature();
                    }

                    if (_wAutoTieringFeature != null) {
                        _isAutoTieringSupported = _wAutoTieringFeature
                                .isAutoTieringSupported();
                    }

                    if (_wMLU != null) {
                        _wTierInfoList = _wMLU
                                .NaviStorage_HasTierInfo(null);
                    }
                }
            } catch (Exception e) {
                _logger.exception(e);
            }

            return null;
        }

        /**
         * Holding the lock means a concurrent stop() either completes first and suppresses the
         * update, or waits until the update ends.
         */
        public synchronized void done() {
            if (!_bStop) {
                _updateControls();
            }
        }

        /**
         * Clears the page's worker reference so onClose won't stop this worker again; an update
         * already finished in done() is unaffected.
         */
        public synchronized void stop() {
            _bStop = true;
            _initSwingWorker = null;
        }
    }

    /**
     * Overrides the shown values only when the LUN's current dedup state is 3; in any other state
     * only REFRESH is handled, by re-running _updateControls.
     */
    public void stateChanged(LunPropertiesDedupPageEvent e) {
        try {
            if (_wMLU.CurrentDedupState() == 3) {
                // TURN_ON shows the pool's dedup policy and preference, locks the FAST panel, and
                // sets _isDedupToBeOn so hasBeenModified reports no change.
                if (e.getType() == LunPropertiesDedupPageEvent.LunPropertyDedupPageEventType.TURN_ON) {
                    if (_isAutoTieringSupported) {
                        _fastTieringOptionsPanel
                                .setOptionIndexByAutoTieringAndDataPlacement((int) _wThinPool
                                        .dedupTieringPolicy(),
                                        (int) _wThinPool.dedupTierPreference());
                        _fastTieringOptionsPanel.setEnabled(false);
                    } else {
                        _updateInitialTierPlacementControls((int) _wThinPool
                                .dedupTierPreference());
                    }
                    _isDedupToBeOn = true;
                } else if (e.getType() == LunPropertiesDedupPageEvent.LunPropertyDedupPageEventType.TURN_OFF) {
                    // TURN_OFF restores the LUN's stored values, re-enables the FAST panel, and
                    // clears the pending-dedup flag.
                    if (_isAutoTieringSupported) {
                        _updateTieringPolicyControls((int) _wMLU
                                .TierPlacementPreference(),
                                (int) _wMLU.AutoTieringPolicy());
                        _fastTieringOptionsPanel.setEnabled(true);
                    } else {
                        _updateInitialTierPlacementControls((int) _wMLU
                                .TierPlacementPreference());
                    }
                    _isDedupToBeOn = false;
                }
            } else {
                if (e.getType() == LunPropertiesDedupPageEvent.LunPropertyDedupPageEventType.REFRESH) {
                    _updateControls();
                }
            }
        } catch (Exception ex) {
            _logger.log(FxCoreLevel.ERROR, getClass().getName()
                    + ".stateChanged(LunPropertiesDedupPageEvent event)", ex);
        }
    }
}
