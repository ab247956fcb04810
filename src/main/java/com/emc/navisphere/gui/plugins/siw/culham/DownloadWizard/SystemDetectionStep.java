/*
 * Drives a wizard step that either uses the connected storage system or lets the user describe a
 * system by model, block/file major revision and patch numbers. The first updateDisplay builds a
 * two-card panel and starts a worker that loads the release catalog, tool files and model list
 * into the shared wizard data. Until that succeeds the downloading card (or an error text) is
 * shown and Next stays disabled. After it succeeds the user-input card is shown, the connected
 * system is probed once, and the combo boxes and radio buttons refresh one another through
 * listeners that recompute Next. updateDataModel writes either the connected scope or the typed
 * revision and model into the wizard data.
 */
package com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.siw.common.ui.LearnMoreLabel;
import com.emc.navisphere.gui.plugins.siw.culham.CulhamSubsystem;
import com.emc.navisphere.gui.plugins.siw.culham.ICulhamScope;
import com.emc.navisphere.gui.plugins.siw.culham.catalog.BundleRelease;
import com.emc.navisphere.gui.plugins.siw.culham.catalog.CulhamReleaseManager;
import com.emc.navisphere.gui.plugins.siw.culham.catalog.VNXModelType;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.CatalogException;
import com.emc.navisphere.gui.plugins.siw.vnxcatalog.VNXCatalogFormatException;
import com.emc.services.scopeservice.IFxScope;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.LineBorder;

/**
 * setResources and setDataModel must both run before updateDisplay, because building the panels
 * reads _rscMgr and every Next update goes through _data's navigator.
 */
public class SystemDetectionStep extends JNfxWizardStep {
    private JNfxResourceManager _rscMgr = null;
    private CulhamDownloadWizardData _data = null;
    private IFxCoreLogger _logger = null;
    /**
     * Guards onInit so the panels are built once, on the first updateDisplay call.
     */
    private boolean _bInit = false;
    /**
     * Set at the end of the worker's background method only after all catalog data has been
     * stored, then read by done(), _updateMainPanel and _updateNextButtonStates to choose the card
     * and the Next state.
     */
    private boolean _hasCatalogBeenLoaded = false;
    /**
     * Keeps _detectCurrentSystem to one run, so later visits do not overwrite the user's choice of
     * option.
     */
    private boolean _isTargetSystemDetected = false;
    /**
     * Only assigned when the connected system reports REVISION_READY; it stays null in every other
     * case and is what updateDataModel passes on in wizard-selects mode.
     */
    private ICulhamScope _connectedCulhamScope;

    /**
     * onInit replaces this instance; _mainPanel must be built with the same layout object on which
     * show() is later called.
     */
    private CardLayout _mainCardLayout = new CardLayout();
    private FxPanel _mainPanel;

    private static final String CARD_DOWNLOADING_PANEL = "DownloadingPanel";
    private static final String CARD_USER_DECISION_PANEL = "UserInputPanel";
    private FxPanel _downloadingPanel;
    private FxLabel _downloadingLabel;
    private FxPanel _userInputPanel;
    /**
     * Remembers the visible card because CardLayout has no getter for it; _updateNextButtonStates
     * branches on it, so it must be set by _updateMainPanel before that method runs.
     */
    private String _cardInDisplay;

    // system info panel
    private FxPanel _systemInfoPanel;
    private FxLabel _labelSystemType;
    private FxPanel _outerBorderPanel;
    private FxPanel _innerBorderPanel;


    private FxLabel _fileRevLabel;
    private FxLabel _blockRevLabel;
    private FxLabel _modelTypeLabel;
    private FxLabel _blockRevFixed;
    private FxLabel _fileRevFixed;

    /**
     * Text read by updateDataModel with Integer.parseInt; an unparsable entry becomes 0 and is
     * only logged.
     */
    private PatchNumberField _blockPatchInput;
    private PatchNumberField _filePatchInput3rd;
    private PatchNumberField _filePatchInput4th;

    private JRadioButton _unifiedRadioBtn;
    private JRadioButton _blockRadioBtn;

    private JComboBox _comboModelType;
    private JComboBox _comboFlareMajorRev;
    private JComboBox _comboDartMajorRev;

    /**
     * Row with the file revision controls, hidden whenever the block-only system type is chosen or
     * the model does not support file.
     */
    private FxPanel fileRevPanel;
    private JLabel _nextPrompt;
    /**
     * Top-level choice between using the connected system and typing the system details; the
     * wizard-selects button gets its text only in _detectCurrentSystem.
     */
    private JRadioButton _optionWizardSelects;
    private JRadioButton _optionUserSelects;

    private static final String USER_SELECTS_HELP = "USM_UNIFIED_UPGRADE_DOWNLOAD_SYSTEM_INFO_INPUT_HELP";
    private ButtonGroup _buttonGroup;

    // catalog error string key
    private String _catalogErrorStringKey = "";

    // listeners
    private ItemListener _comboBoxItemListener = new ItemListener() {
        // Registered on both major-revision combos, so every add, remove or selection there
        // re-checks whether Next may be enabled.
        public void itemStateChanged(ItemEvent event) {
            _updateNextButtonStates();
        }
    };

    /**
     * Shared by the unified and block radio buttons: it hides the file row for block and shows it
     * for unified, then recomputes Next.
     */
    private ActionListener _optionSystemTypeListener = new ActionListener() {
        public void actionPerformed(ActionEvent event) {
            if (_blockRadioBtn.isSelected()) {
                fileRevPanel.setVisible(false);
            } else {
                fileRevPanel.setVisible(true);
            }
            _updateNextButtonStates();
        }
    };

    /**
     * Any change of the model combo, including the null entry added first when it is filled,
     * rebuilds both revision lists.
     */
    private ItemListener _comboModelTypeListener = new ItemListener() {
        public void itemStateChanged(ItemEvent event) {
            _handleModelSelection();
        }
    };

    /**
     * Switching between the two top-level options re-enables the detail controls and also resets
     * both revision combos through _handleModelSelection.
     */
    private ActionListener _optionMajorListener = new ActionListener() {
        public void actionPerformed(ActionEvent event) {
            _updateUserInputPanelStates();
        }
    };


    protected void jbInit() {
    }

    /**
     * Builds both cards, adds them to the card panel and wires listeners; it relies on _rscMgr for
     * every label text.
     */
    public void onInit() {
        _logger = FxCoreLogManager.getCoreLogger(this);

        // initialize radio buttons
        _initUserInputPanel();
        // loading catalog panel
        _initDownloadingCatalogPanel();

        // add panel into card layout
        _mainCardLayout = new CardLayout();
        // Card names are the keys that _updateMainPanel later passes to show().
        _mainPanel = new FxPanel(_mainCardLayout);
        _mainPanel.add(_downloadingPanel, CARD_DOWNLOADING_PANEL);
        _mainPanel.add(_userInputPanel, CARD_USER_DECISION_PANEL);

        // Listeners are added only after all components exist, because each handler touches
        // several of them.
        _registerListeners();

        setLayout(new BorderLayout());
        add(_mainPanel, BorderLayout.CENTER);


    }

    /**
     * Item listeners on the combos fire on programmatic removeAllItems/addItem as well as on user
     * picks.
     */
    private void _registerListeners() {
        _optionWizardSelects.addActionListener(_optionMajorListener);
        _optionUserSelects.addActionListener(_optionMajorListener);
        _unifiedRadioBtn.addActionListener(_optionSystemTypeListener);
        _blockRadioBtn.addActionListener(_optionSystemTypeListener);
        _comboDartMajorRev.addItemListener(_comboBoxItemListener);
        _comboFlareMajorRev.addItemListener(_comboBoxItemListener);
        _comboModelType.addItemListener(_comboModelTypeListener);
    }

    /**
     * Returns the description label above the two top-level radio buttons, with a learn-more link
     * beside the user-selects button; wizard-selects starts selected.
     */
    private JPanel _initRadioButtonPanel() {

        // Description for the step
        JLabel punchinLabel = new JLabel();
        punchinLabel.setText(_rscMgr.getString("WIZARD_SYSTEM_DETECTION_STEP_DESCRIPTION"));

        // init radio buttons
        _optionWizardSelects = new JRadioButton();
        _optionUserSelects = new JRadioButton();
        _buttonGroup = new ButtonGroup();
        _optionUserSelects.setText(_rscMgr.getString("WIZARD_SYSTEM_DETECTION_STEP_USER_SELECTS"));
        _optionWizardSelects.setVerticalTextPosition(AbstractButton.TOP);
        _optionUserSelects.setVerticalTextPosition(AbstractButton.TOP);
        _buttonGroup.add(_optionWizardSelects);
        _buttonGroup.add(_optionUserSelects);

        JPanel rbHolderPanel = new JPanel(new GridBagLayout());

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        // RELATIVE places each added component on the next row of column 0, so the rows appear in
        // the order they are added.
        gbc.gridy = GridBagConstraints.RELATIVE;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(10, 0, 0, 0);
        rbHolderPanel.add(_optionWizardSelects, gbc);

        JPanel learnMoreHolder = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
        String learnLabel = _rscMgr.getString("LEARN_MORE_TEXT");
        JLabel learnMoreLabel = LearnMoreLabel.create(learnLabel, USER_SELECTS_HELP);
        learnMoreHolder.add(_optionUserSelects);
        learnMoreHolder.add(learnMoreLabel);
        gbc.insets = new Insets(5, 0, 0, 0);
        rbHolderPanel.add(learnMoreHolder, gbc);

        // Final row with weight 1.0 absorbs spare space so the radio rows stay packed at the top.
        FxLabel spacer = new FxLabel();
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.insets = new Insets(0, 0, 0, 0);
        gbc.fill = GridBagConstraints.BOTH;
        rbHolderPanel.add(spacer, gbc);

        JPanel radioButtonPanel = new JPanel(new BorderLayout());
        radioButtonPanel.add(rbHolderPanel, BorderLayout.NORTH);

        JPanel titleAndContentPanel = new JPanel(new BorderLayout());
        titleAndContentPanel.add(punchinLabel, BorderLayout.NORTH);
        titleAndContentPanel.add(radioButtonPanel, BorderLayout.CENTER);

        // init default
        _optionWizardSelects.setSelected(true);

        return titleAndContentPanel;
    }

    /**
     * Assembles the user-input card: option buttons at the top, the bordered system-details panel
     * below them and the click-Next prompt at the bottom.
     */
    private void _initUserInputPanel() {
        JPanel prePanel = _initRadioButtonPanel();
        _nextPrompt = new JLabel(_rscMgr.getString("CLICK_NEXT_TEXT"));

        _initSystemTypePanel();

        _userInputPanel = new FxPanel(new BorderLayout());
        _userInputPanel.add(prePanel, BorderLayout.NORTH);

        // Placing the details in NORTH keeps them at preferred height while the empty CENTER panel
        // takes the remaining space.
        FxPanel subWrapPanel = new FxPanel();
        subWrapPanel.setLayout(new BorderLayout());
        subWrapPanel.add(_systemInfoPanel, BorderLayout.NORTH);
        subWrapPanel.add(new FxPanel(), BorderLayout.CENTER);
        _userInputPanel.add(subWrapPanel,BorderLayout.CENTER);
        _userInputPanel.add(_nextPrompt,BorderLayout.SOUTH);
    }

    /**
     * Lays out the bordered details panel in four grid rows: model combo (row 0), unified/block
     * radios (row 1), a 10-pixel gap (row 2) and the revision panel (row 3).
     */
    private void _initSystemTypePanel() {
        // system type panel
        FxPanel systemTypePanel = new FxPanel();
        systemTypePanel.setLayout(new GridBagLayout());
        systemTypePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        systemTypePanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        GridBagConstraints ctype = new GridBagConstraints();


        ctype.fill = GridBagConstraints.HORIZONTAL;
        ctype.anchor = GridBagConstraints.WEST;
        ctype.weightx = 1.0;

        FxPanel row1ModelType = new FxPanel();
        row1ModelType.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
        row1ModelType.setLayout(new BoxLayout(row1ModelType, BoxLayout.LINE_AXIS));
        row1ModelType.setAlignmentX(Component.LEFT_ALIGNMENT);
        row1ModelType.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));

        String modelTypeString = _rscMgr.getString("WIZARD_SYSTEM_DETECTION_STEP_COMBO_MODEL");
        // model type Label
        _modelTypeLabel = new FxLabel(modelTypeString);
        _modelTypeLabel.setToolTipText(modelTypeString);

        // The height of a sample label fixes the label height so the model label lines up with the
        // combo.
        Dimension preferredSize = new JLabel("text").getPreferredSize();
        _modelTypeLabel.setMinimumSize(new Dimension(80, preferredSize.height));
        _modelTypeLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 10));

        // combo box for model
        _comboModelType = new JComboBox();
        Dimension preferredSize1 = _comboModelType.getPreferredSize();
        _comboModelType.setMaximumSize(new Dimension(100, preferredSize1.height));
        _comboModelType.setPreferredSize(new Dimension(100, preferredSize1.height));

        row1ModelType.add(_modelTypeLabel);
        row1ModelType.add(_comboModelType);

        ctype.gridx = 0;
        ctype.gridy = 0;

        systemTypePanel.add(row1ModelType, ctype);

        // Horizontal box whose 20-pixel rigid area indents the bordered panel under the option
        // buttons.
        _systemInfoPanel = new FxPanel();
        _systemInfoPanel.setLayout(new BoxLayout(_systemInfoPanel, BoxLayout.LINE_AXIS));

        _outerBorderPanel = new FxPanel();
        _outerBorderPanel.setLayout(new BorderLayout());
        _outerBorderPanel.setBorder(new LineBorder(Color.BLACK));

        // create unified and block line
        FxPanel row2ModelType = new FxPanel();
        row2ModelType.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 0));
        row2ModelType.setLayout(new BoxLayout(row2ModelType, BoxLayout.X_AXIS));
        row1ModelType.setAlignmentX(Component.LEFT_ALIGNMENT);

        _labelSystemType = new FxLabel(_rscMgr.getString("WIZARD_SYSTEM_DETECTION_STEP_SYSTEM_TYPE"));
        _labelSystemType.setAlignmentX(Component.LEFT_ALIGNMENT);
        _unifiedRadioBtn = new JRadioButton(_rscMgr.getString("WIZARD_SYSTEM_DETECTION_STEP_UNIFIED"));
        _unifiedRadioBtn.setAlignmentX(Component.LEFT_ALIGNMENT);
        // Unified is the default, matching the file row being visible at start.
        _unifiedRadioBtn.setSelected(true);
        _blockRadioBtn = new JRadioButton(_rscMgr.getString("WIZARD_SYSTEM_DETECTION_STEP_BLOCK"));
        _blockRadioBtn.setAlignmentX(Component.LEFT_ALIGNMENT);
        // A separate group from _buttonGroup, so choosing the system type does not clear the
        // top-level option.
        ButtonGroup unifiedButtonGroup = new ButtonGroup();
        unifiedButtonGroup.add(_unifiedRadioBtn);
        unifiedButtonGroup.add(_blockRadioBtn);

        row2ModelType.add(_labelSystemType);
        row2ModelType.add(Box.createRigidArea(new Dimension(10, 0)));
        row2ModelType.add(_unifiedRadioBtn);
        row2ModelType.add(Box.createRigidArea(new Dimension(2, 0)));
        row2ModelType.add(_blockRadioBtn);


        ctype.gridx = 0;
        ctype.gridy = 1;
        systemTypePanel.add(row2ModelType, ctype);

        ctype.gridx = 0;
        ctype.gridy = 2;
        systemTypePanel.add(Box.createRigidArea(new Dimension(0, 10)), ctype);

        // init block and file panel
        FxPanel blockAndFileRevPanel = _initBlockAndFileRev();
        blockAndFileRevPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        ctype.gridx = 0;
        ctype.gridy = 3;
        systemTypePanel.add(blockAndFileRevPanel, ctype);

        _outerBorderPanel.add(systemTypePanel, BorderLayout.CENTER);

        _systemInfoPanel.add(Box.createRigidArea(new Dimension(20, 0)));
        _systemInfoPanel.add(_outerBorderPanel);
    }

    /**
     * Builds the inner bordered panel with the block row (label, major-revision combo, fixed text,
     * patch field) above the file row (label, combo, dot, two patch fields separated by a dot).
     */
    private FxPanel _initBlockAndFileRev() {
        _innerBorderPanel = new FxPanel();
        _innerBorderPanel.setBorder(new LineBorder(Color.BLACK));
        _innerBorderPanel.setLayout(new BorderLayout());

        FxPanel panel2 = new FxPanel();
        panel2.setLayout(new BoxLayout(panel2, BoxLayout.PAGE_AXIS));
        panel2.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        JLabel baseLabel = new JLabel("text");
        Dimension preferredSize = baseLabel.getPreferredSize();
        Dimension comboBoxSize = null;

        // jpanel for block
        FxPanel blockRevPanel = new FxPanel();
        blockRevPanel.setLayout(new BoxLayout(blockRevPanel, BoxLayout.LINE_AXIS));
        blockRevPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        blockRevPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));

        String flareStr = _rscMgr.getString("WIZARD_SYSTEM_DETECTION_STEP_COMBO_FLARE");
        _blockRevLabel = new FxLabel(flareStr);
        _blockRevLabel.setToolTipText(flareStr);
        // fixed label width
        _blockRevLabel.setPreferredSize(new Dimension(180, preferredSize.height));

        _comboFlareMajorRev = new JComboBox();
        comboBoxSize = _comboFlareMajorRev.getPreferredSize();
        _comboFlareMajorRev.setMaximumSize(new Dimension(80, comboBoxSize.height));
        _comboFlareMajorRev.setPreferredSize(new Dimension(80, comboBoxSize.height));

        // Static text shown between the block major-revision combo and the block patch field.
        _blockRevFixed = new FxLabel(".***.*.");


        _blockPatchInput = new PatchNumberField(5);
        comboBoxSize = _blockPatchInput.getPreferredSize();
        _blockPatchInput.setMaximumSize(new Dimension(30, comboBoxSize.height));
        _blockPatchInput.setPreferredSize(new Dimension(30, comboBoxSize.height));

        blockRevPanel.add(_blockRevLabel);
        blockRevPanel.add(_comboFlareMajorRev);
        blockRevPanel.add(_blockRevFixed);
        blockRevPanel.add(_blockPatchInput);

        fileRevPanel = new FxPanel();
        fileRevPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        fileRevPanel.setLayout(new BoxLayout(fileRevPanel, BoxLayout.LINE_AXIS));
        String dartStr = _rscMgr.getString("WIZARD_SYSTEM_DETECTION_STEP_COMBO_DART");
        _fileRevLabel = new FxLabel(dartStr);
        _fileRevLabel.setToolTipText(dartStr);
        // fixed label width
        _fileRevLabel.setPreferredSize(new Dimension(170, preferredSize.height));

        _comboDartMajorRev = new JComboBox();
        comboBoxSize = _comboDartMajorRev.getPreferredSize();
        _comboDartMajorRev.setMaximumSize(new Dimension(80, comboBoxSize.height));
        _comboDartMajorRev.setPreferredSize(new Dimension(80, comboBoxSize.height));

        _fileRevFixed = new FxLabel(".");

        FxLabel decimalLabel = new FxLabel(".");

        // patch number
        _filePatchInput3rd = new PatchNumberField(5);
        comboBoxSize = _filePatchInput3rd.getPreferredSize();
        _filePatchInput3rd.setMaximumSize(new Dimension(30, comboBoxSize.height));
        _filePatchInput3rd.setPreferredSize(new Dimension(30, comboBoxSize.height));

        // Reuses the height measured from the third patch field so both file patch fields match.
        _filePatchInput4th = new PatchNumberField(5);
        _filePatchInput4th.setMaximumSize(new Dimension(30, comboBoxSize.height));
        _filePatchInput4th.setPreferredSize(new Dimension(30, comboBoxSize.height));

        fileRevPanel.add(_fileRevLabel);
        fileRevPanel.add(_comboDartMajorRev);
        fileRevPanel.add(_fileRevFixed);
        fileRevPanel.add(_filePatchInput3rd);
        fileRevPanel.add(decimalLabel);
        fileRevPanel.add(_filePatchInput4th);

        // add component into container panel
        panel2.add(blockRevPanel);
        panel2.add(Box.createRigidArea(new Dimension(0, 10)));
        panel2.add(fileRevPanel);

        _innerBorderPanel.add(panel2, BorderLayout.CENTER);
        return _innerBorderPanel;
    }

    /**
     * Card shown while the catalog loads; done() reuses its label for the error text when loading
     * fails.
     */
    private void _initDownloadingCatalogPanel() {
        // downloading loading panel
        _downloadingLabel = new FxLabel(_rscMgr.getString("WIZARD_SYSTEM_DETECTION_STEP_DOWNLOADING_CATALOG"));
        _downloadingPanel = new FxPanel(new BorderLayout());
        _downloadingPanel.add(_downloadingLabel, BorderLayout.NORTH);
    }

    /**
     * Must be called before the first updateDisplay, since onInit reads resource strings.
     */
    @Override
    public void setResources(JNfxResourceManager manager) {
        _rscMgr = manager;
    }

    /**
     * On each display the panels are built lazily, the card and Next state are refreshed, and a
     * catalog worker is prepared; the worker only runs while the catalog is not yet loaded.
     */
    public void updateDisplay() {
        if (!_bInit) {
            _bInit = true;
            onInit();
        }
        _updateMainPanel();
        // download catalog and init all value for comboBox
        FxCoreSwingWorker swingWorker = new FxCoreSwingWorker() {
            public Object doInBackground() {
                CulhamReleaseManager culhamReleaseManager = null;
                try {
                    // The release manager is loaded first; tool files are fetched only if it
                    // succeeds.
                    culhamReleaseManager = CulhamDownloadUtility.getCulhamReleaseManager();
                } catch (VNXCatalogFormatException e) {
                    _logger.exception(e);
                    _catalogErrorStringKey = "WIZARD_SYSTEM_DETECTION_STEP_FAIL_TO_PARSE_CATALOG";
                    return null;
                } catch (IllegalStateException e) {
                    _catalogErrorStringKey = "WIZARD_SYSTEM_DETECTION_STEP_FAIL_TO_DOWNLOAD_CATALOG";
                    return null;
                }
                // CatalogException maps to the parse error; every other exception from this call
                // maps to the download error.
                List toolFiles = null;
                try {
                   toolFiles = CulhamDownloadUtility.getToolFiles();
                } catch (CatalogException ce) {
                    _logger.exception(ce);
                    _catalogErrorStringKey = "WIZARD_SYSTEM_DETECTION_STEP_FAIL_TO_PARSE_CATALOG";
                    return null;
                } catch (Exception e) {
                    _catalogErrorStringKey = "WIZARD_SYSTEM_DETECTION_STEP_FAIL_TO_DOWNLOAD_CATALOG";
                    return null;
                }
                // Wizard data is filled only after both loads succeed, so a failed run leaves
                // _data unchanged.
                _data.setToolFiles(toolFiles);
                _data.setCulhamReleaseManager(culhamReleaseManager);
                _data.setModelTypes(CulhamDownloadUtility.getVNXModelType());
                // Set last so done() only sees the loaded state when tool files, release manager
                // and model types are all in place.
                _hasCatalogBeenLoaded = true;
                return null;
            }

            // Either fills the model combo from the loaded data or shows the chosen error text,
            // then redraws the cards.
            public void done() {
                if (_hasCatalogBeenLoaded) {
                    _populateVNXModelComboBox();
                } else {
                    _downloadingLabel.setText(_rscMgr.getString(_catalogErrorStringKey));
                }
                _updateMainPanel();
            }
        };
        // A failed load leaves the flag false, so the next visit to this step starts a new worker
        // and retries.
        if (!_hasCatalogBeenLoaded) {
            swingWorker.execute();
        }
    }

    /**
     * Adds the StorageSysInfo action when the wizard-selects option is chosen; the state machine
     * picks the next step from that list.
     */
    @Override
    public String getNext(boolean forward) {
        ArrayList actions = new ArrayList();
        if (_optionUserSelects != null && _optionWizardSelects.isSelected())
            actions.add("StorageSysInfo");
        return _data.getStateMachine().getNext(forward, actions);
    }

    /**
     * The model is cast unchecked; anything other than CulhamDownloadWizardData fails here with
     * ClassCastException.
     */
    public void setDataModel(JNfxWizardData model) {
        _data = (CulhamDownloadWizardData) model;
    }

    @Override
    public JNfxWizardData getDataModel() {
        return _data;
    }

    /**
     * Runs only when moving forward; user-selects mode stores a SoftwareRevision and the chosen
     * model name, otherwise the connected scope is stored.
     */
    public void updateDataModel(boolean forward) {
        if (forward) {
            if (_optionUserSelects.isSelected()) {
                CulhamDownloadWizardData.SoftwareRevision swRev = null;

                String blockMajorRevStr = (String) _comboFlareMajorRev.getSelectedItem();
                int blockPatchNum = 0;
                try {
                    // Parsed once for both branches; a non-numeric or empty field leaves 0 and
                    // logs a warning.
                    blockPatchNum = Integer.parseInt(_blockPatchInput.getText());
                } catch (NumberFormatException e) {
                    _logger.warning("user enters invalid block or file patch number" + e.toString());
                }
                // If neither system-type button were selected swRev would stay null and null would
                // be stored.
                if (_blockRadioBtn.isSelected()) {
                    // single block revision
                    swRev = new CulhamDownloadWizardData.SoftwareRevision(blockMajorRevStr, blockPatchNum);
                } else if (_unifiedRadioBtn.isSelected()) {
                    // unified revision
                    String dartMajorRevStr = (String) _comboDartMajorRev.getSelectedItem();
                    int filePatchNum3 = 0;
                    int filePatchNum4 = 0;
                    try {
                        // All three fields are parsed in one try, so the first failure leaves
                        // later values at 0; block "12", third "x", fourth "7" gives patches 12, 0
                        // and 0.
                        blockPatchNum = Integer.parseInt(_blockPatchInput.getText());
                        filePatchNum3 = Integer.parseInt(_filePatchInput3rd.getText());
                        filePatchNum4 = Integer.parseInt(_filePatchInput4th.getText());
                    } catch (NumberFormatException e) {
                        _logger.warning("user enters invalid block or file patch number" + e.toString());
                    }
                    swRev = new CulhamDownloadWizardData.SoftwareRevision(blockMajorRevStr, blockPatchNum, dartMajorRevStr, filePatchNum3, filePatchNum4);
                }
                _data.setSoftwareRevision(swRev);
                // May store null when the model combo still shows its leading null entry.
                _data.setHardwareModel((String) _comboModelType.getSelectedItem());
            } else {
                // auto detect: use the connected system
                _data.setCulhamScope(_connectedCulhamScope);
            }
        }
    }

    /**
     * Chooses the card from the load state; on the user-input card it probes the connected system
     * once and then refreshes the detail controls.
     */
    private void _updateMainPanel() {
        if (_hasCatalogBeenLoaded) {
            _mainCardLayout.show(_mainPanel, CARD_USER_DECISION_PANEL);
            _cardInDisplay = CARD_USER_DECISION_PANEL;
            // Detection runs before _updateUserInputPanelStates so the option it selects decides
            // which controls get enabled.
            if (!_isTargetSystemDetected) {
                _detectCurrentSystem();
                _isTargetSystemDetected = true;
            }
            _updateUserInputPanelStates();
        } else {
            _mainCardLayout.show(_mainPanel, CARD_DOWNLOADING_PANEL);
            _cardInDisplay = CARD_DOWNLOADING_PANEL;
        }
        _mainPanel.revalidate();
        _mainPanel.repaint();
        // Run after the card switch so the branch below sees the new _cardInDisplay.
        _updateNextButtonStates();
    }

    /**
     * On the downloading card Next is only disabled; on the user-input card wizard-selects always
     * allows Next, and user-selects needs the required revision combos chosen.
     */
    private void _updateNextButtonStates() {
        if (_cardInDisplay.equals(CARD_DOWNLOADING_PANEL)) {
            if (!_hasCatalogBeenLoaded)
                _data.getWizardNavigator().setNextEnabled(false);
        } else {
            if (_optionWizardSelects.isSelected()) {
                _nextPrompt.setVisible(true);
                _data.getWizardNavigator().setNextEnabled(true);
                return;
            }
            // otherwise check user input requirement
            boolean buttonEnabled = false;
            // Unified needs both major revisions and block needs only the block one; patch fields
            // are not checked, and their bad text later becomes 0.
            if (_unifiedRadioBtn.isSelected()) {
                if (_comboDartMajorRev.getSelectedItem() != null && _comboFlareMajorRev.getSelectedItem() != null)
                    buttonEnabled = true;
            } else if (_blockRadioBtn.isSelected()) {
                if (_comboFlareMajorRev.getSelectedItem() != null)
                    buttonEnabled = true;
            }
            if (buttonEnabled) {
                _nextPrompt.setVisible(true);
                _data.getWizardNavigator().setNextEnabled(true);
            } else {
                _nextPrompt.setVisible(false);
                _data.getWizardNavigator().setNextEnabled(false);
            }
        }
    }

    /**
     * Applies the model's file support to the system-type buttons and rebuilds both revision
     * combos from the releases in the catalog.
     */
    private void _handleModelSelection() {
        VNXModelType selectedModel = VNXModelType.findByModelName((String) _comboModelType.getSelectedItem());
        if(!selectedModel.supportFile()){
            _blockRadioBtn.setSelected(true);
            _unifiedRadioBtn.setEnabled(false);
            fileRevPanel.setVisible(false);
        }else{
            // For a file-capable model unified is enabled only in user-selects mode; the file row
            // is not shown again here, only by clicking unified.
            _unifiedRadioBtn.setEnabled(_optionUserSelects.isSelected());
        }

        // A leading null entry starts each combo with nothing chosen, which keeps Next disabled in
        // user-selects mode until a revision is picked.
        _comboFlareMajorRev.removeAllItems();
        _comboFlareMajorRev.addItem(null);
        _comboDartMajorRev.removeAllItems();
        _comboDartMajorRev.addItem(null);

        if (!VNXModelType.UNKNOWN_MODEL.equals(selectedModel)) {
            CulhamReleaseManager manager = _data.getCulhamReleaseManager();
            // TreeSets remove duplicates and sort by string order, so releases giving "05.33",
            // "05.32", "05.33" fill the combo with "05.32" then "05.33".
            Set<String> blockMajorRevisions = new TreeSet<String>();
            Set<String> fileMajorRevisions = new TreeSet<String>();
            for (BundleRelease release : manager.getAllReleases()) {
                String blockMajorRev = release.getBlockMajorRev();
                if (selectedModel.supportBlockRevision(blockMajorRev)) {
                    blockMajorRevisions.add(blockMajorRev);
                }
                String fileMajorRev = release.getFileMajorRev();
                if (selectedModel.supportFile() && selectedModel.supportFileRevision(fileMajorRev)) {
                    fileMajorRevisions.add(fileMajorRev);
                }
            }

            for (String blockMajorRev : blockMajorRevisions) {
                _comboFlareMajorRev.addItem(blockMajorRev);
            }
            for (String fileMajorRev : fileMajorRevisions) {
                _comboDartMajorRev.addItem(fileMajorRev);
            }
        } else {
            _logger.warning("Unknown model selected!");
        }
    }

    /**
     * Only REVISION_READY keeps the wizard-selects option enabled and creates the connected scope;
     * the other listed statuses disable it with an explanation and switch to user-selects.
     */
    private void _detectCurrentSystem(){
        IFxScope fxScope = _data.getScope();
        switch (CulhamDownloadUtility.getRevisionStatus(fxScope)) {
            case REVISION_DEGRADED_FILE_MISSING:
                // degraded unified
                _optionWizardSelects.setText(_rscMgr.getString("WIZARD_SYSTEM_DETECTION_STEP_WIZARD_DEGRADED_FILE_MISSING"));
                _optionWizardSelects.setEnabled(false);
                _optionUserSelects.setSelected(true);
                break;
            case REVISION_DEGRADED_BLOCK_MISSING:
                _optionWizardSelects.setText(_rscMgr.getString("WIZARD_SYSTEM_DETECTION_STEP_WIZARD_DEGRADED_BLOCK_MISSING"));
                _optionWizardSelects.setEnabled(false);
                _optionUserSelects.setSelected(true);
                break;
            case REVISION_READY:
                // connected system can be used, wizard selects
                _connectedCulhamScope = new CulhamSubsystem(fxScope);
                _optionWizardSelects.setText(_rscMgr.getString("WIZARD_SYSTEM_DETECTION_STEP_WIZARD_SELECTS_LOGGED_IN"));
                _optionWizardSelects.setEnabled(true);
                _optionWizardSelects.setSelected(true);
                break;
            case REVISION_NOT_READY:
                _optionWizardSelects.setText(_rscMgr.getString("WIZARD_SYSTEM_DETECTION_STEP_WIZARD_SYSTEM_PROPERTY_LOADING"));
                _optionWizardSelects.setEnabled(false);
                _optionUserSelects.setSelected(true);
                break;
            case REVISION_NOT_VNX:
                _optionWizardSelects.setText(_rscMgr.getString("WIZARD_SYSTEM_DETECTION_STEP_WIZARD_NON_VNX"));
                _optionWizardSelects.setEnabled(false);
                _optionUserSelects.setSelected(true);
                break;
            // Any other status leaves the buttons as they are, including the default
            // wizard-selects selection and its empty text.
            default:
                break;
        }
    }

    /**
     * Order matters: _enableSystemType enables unified, then _handleModelSelection disables it
     * again if the model lacks file support, and Next is checked last.
     */
    private void _updateUserInputPanelStates() {
        _enableSystemType(_optionUserSelects.isSelected());
        _handleModelSelection();
        _updateNextButtonStates();
    }

    /**
     * Enables or greys out every detail control; radio text colour and the two border colours
     * follow the same flag.
     */
    private void _enableSystemType(boolean enabled) {
        _labelSystemType.setEnabled(enabled);
        _comboDartMajorRev.setEnabled(enabled);
        _comboFlareMajorRev.setEnabled(enabled);
        _comboModelType.setEnabled(enabled);
        _blockRadioBtn.setEnabled(enabled);
        _unifiedRadioBtn.setEnabled(enabled);
        if (enabled) {
            _blockRadioBtn.setForeground(Color.BLACK);
            _unifiedRadioBtn.setForeground(Color.BLACK);
        } else {
            _blockRadioBtn.setForeground(Color.LIGHT_GRAY);
            _unifiedRadioBtn.setForeground(Color.LIGHT_GRAY);
        }

        _blockPatchInput.setEnabled(enabled);
        _filePatchInput3rd.setEnabled(enabled);
        _filePatchInput4th.setEnabled(enabled);

        _blockRevFixed.setEnabled(enabled);
        _fileRevFixed.setEnabled(enabled);

        _blockRevLabel.setEnabled(enabled);
        _fileRevLabel.setEnabled(enabled);

        Color borderColor = null;
        if (enabled) {
            borderColor = Color.BLACK;
        } else {
            borderColor = Color.GRAY;
        }

        // New border objects are set because the line colour is fixed at construction.
        _outerBorderPanel.setBorder(new LineBorder(borderColor));
        _innerBorderPanel.setBorder(new LineBorder(borderColor));
    }

    /**
     * Fills the model combo with a leading null, selects the entry matching the connected system's
     * model, then rebuilds the revision lists for that selection.
     */
    private void _populateVNXModelComboBox() {
        VNXModelType currentModelType = VNXModelType.findByModelName(_getSystemModelName());
        _comboModelType.removeAllItems();
        _comboModelType.addItem(null);
        int count = 0;
        for (VNXModelType modelType : _data.getModelTypes()) {
            // When the connected model is known, types for which compareVersion is positive
            // against it are skipped; when it is unknown, every type is offered.
            if (modelType.compareVersion(currentModelType) > 0) {
                if(!VNXModelType.UNKNOWN_MODEL.equals(currentModelType)){
                    continue;
                }
            }
            // The unknown model type itself is never offered as a choice.
            if(!VNXModelType.UNKNOWN_MODEL.equals(modelType)){
                _comboModelType.addItem(modelType.getModelName());
                count++;
                if (modelType.equals(currentModelType)) {
                    // count is the index of the entry just added, shifted by the leading null: the
                    // first name added sits at index 1 with count 1.
                    _comboModelType.setSelectedIndex(count);
                }
            }
        }
        // Called explicitly so the revision lists match the model even when the listener did not
        // fire for the final selection.
        _handleModelSelection();
    }

    /**
     * Returns the scope's SCOPE_MODEL property only when it is a String; a missing scope or any
     * other value gives null.
     */
    private String _getSystemModelName(){
        IFxScope fxScope = _data.getScope();
        if(fxScope != null) {
            Object modelPropValue = fxScope.getPropertyValue("SCOPE_MODEL");
            if (modelPropValue instanceof String) {
                return (String) modelPropValue;
            }
        }
        return null;
    }
}
