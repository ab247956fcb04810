/*
 * Serves as the opening page of the software install wizard. It lets the user pick express or
 * custom install, and in engineering mode it also shows an offline-upgrade checkbox and an NDU
 * confirmation checkbox. The first time it is displayed, it runs a chain of precondition checks.
 * On any failure it swaps its content for an icon and a message and disables Next. setDataModel
 * and setResources must be called before display, because onInit and the checks read _data and
 * _rscMgr. updateDataModel(true) records the chosen option and marks a later return so the page is
 * rebuilt. getNext then passes a tag for the chosen path to the state machine.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.IRuleMgr;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleHelper;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleMgr;
import com.emc.navisphere.gui.plugins.siw.common.ColuConfigManager;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.gui.plugins.siw.common.StorageSystemInfoPanel;
import com.emc.navisphere.gui.plugins.siw.common.ui.BlendedTextArea;
import com.emc.navisphere.gui.plugins.siw.common.ui.ConfirmCheckBox;
import com.emc.navisphere.gui.plugins.siw.common.ui.LearnMoreLabel;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.plugins.utilities.namechooser.NameChooserUtil;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

public class StartStep extends JNfxWizardStep {

    /**
     * Set in updateDisplay from the rule helper of a freshly built RuleMgr; the CIMOM version
     * check reads its navi object.
     */
    private JEV_Subsystem _subsystem          = null;
    private WizardNavigator _wizardNavigator  = null;

    private JNfxResourceManager _rscMgr = null;
    private final SubsystemInfo _subInfoHelper = new SubsystemInfo();
    private SwInstallWizardData _data = null;

    private String _title = "";

    BorderLayout borderLayout1 = new BorderLayout();

    private JPanel _mainPanel = new JPanel(new BorderLayout());
    private JPanel _stepsPanel = new JPanel(new BorderLayout());
    private JPanel _tablePanel = new JPanel(new BorderLayout());
    private JPanel _bottomPanel = new JPanel(new BorderLayout());
    private JPanel _offlineUpgradePanel = new JPanel(new BorderLayout());
    private StorageSystemInfoPanel _sysInfoPanel = null;

    BorderLayout IconPanelBorderLayout = new BorderLayout();
    ConfirmCheckBox _offlineUpgradeOption = null;

    JPanel IconPanel = new JPanel();
    JLabel iconLabel = new javax.swing.JLabel();
    JTextArea jDescriptionText = BlendedTextArea.create(this);
    /**
     * Gates the full rebuild and check run in updateDisplay; back navigation and
     * onEngineeringModeChanged clear it to force another pass.
     */
    private boolean _bInit = false;
    private final String _contextSensitiveHelpFileName = "SA_INSTALL_SW_OPTIONS_HELP";

    private ButtonGroup _buttonGroup = null;
    private JRadioButton _expressInstall;
    private JRadioButton _customInstall;
    /**
     * Snapshot of the file selection flags, taken in updateDataModel when express install is
     * chosen and restored by updateDisplay when the user comes back to this step.
     */
    private SWInstallPlanningInfo.FileSelectionInfo _backupFSInfo = null;
    /**
     * Set by updateDataModel(true) and never cleared in this class, so every later display
     * rebuilds the page and keeps the user's earlier radio choice.
     */
    private boolean _bIsBackToThisStep = false;
    /**
     * Both flags come from LocalSavedFileListAccessor in updateDataModel and decide in getNext
     * whether a non-express path is tagged HasPreSelectedFiles or CustomInstall.
     */
    private boolean _bHasPreSelectedFiles = false;
    private boolean _requiresMultiPartNdu = false;
    /**
     * Built only once and reused across onInit calls, so the checkbox keeps its state when the
     * page is rebuilt.
     */
    private Box _nduConfirmationPanel;

    /**
     * Component initialization.
     */
    protected void jbInit() {
        try  {
            // getDataModel returns _data, so setDataModel must run first; if it throws, the
            // exception is only logged and the layout below is skipped.
            _wizardNavigator = getDataModel().getWizardNavigator();
            //setup main panel
            this.setLayout(borderLayout1);
            IconPanel.setLayout(IconPanelBorderLayout);
            IconPanel.add(iconLabel, java.awt.BorderLayout.NORTH);
            this.add(IconPanel, java.awt.BorderLayout.NORTH);

        } catch (Exception ex) {
            JNfxLog.ERROR("Exception occurred: " + ex, "StartStep.jbInit()");
        }
    }

    /**
     * Rebuilds the whole step layout from scratch; updateDisplay calls it whenever _bInit is
     * false.
     */
    public void onInit() {
        JLabel jDescription = new JLabel(_rscMgr.getString("WIZARD_START_STEP_DESCRIPTION"));
        final JLabel clickNext = new JLabel(_rscMgr.getString("CLICK_NEXT_TEXT"));
        JPanel optionsPanel = _buildOptionsPanel();
        _offlineUpgradePanel.setLayout(new BorderLayout());
        _bottomPanel.setLayout(new BorderLayout());
        // Clearing the reused panels first keeps repeated rebuilds from stacking duplicate
        // components.
        _bottomPanel.removeAll();
        // The offline checkbox is created once, and only while engineering mode is on; otherwise
        // it stays null and updateDataModel never sets the disruptive flag.
        if (_offlineUpgradeOption == null) {
            // built on demand, only in engineering mode
            if (_data.getEngineeringMode()) {
                _offlineUpgradeOption = new ConfirmCheckBox(
                        _rscMgr.getString("WIZARD_OFFLINE_OPTION_TITLE"),
                        _rscMgr.getString("WIZARD_OFFLINE_WARNING"),
                        _rscMgr.getIcon("POST_INSTALL_TASKS_WARNING_ICON"),
                        _rscMgr.getString("WIZARD_OFFLINE_OPTION_TITLE"),
                        _rscMgr.getString("WIZARD_OFFLINE_DLG_MSG"));
            }
        }
        if (_offlineUpgradeOption != null) {
            // Once created, the checkbox persists, so turning engineering mode off later goes
            // through the removal branch of _displayOfflineUpgradePanel.
            _displayOfflineUpgradePanel(_data.getEngineeringMode());
        }
        _bottomPanel.add(clickNext, java.awt.BorderLayout.SOUTH);

        // Offer to disable NDU
        if (_nduConfirmationPanel == null) {
            _nduConfirmationPanel = Box.createHorizontalBox();
            final JCheckBox nduAssistanceConfirmation =
                    new JCheckBox(_rscMgr.getString("WIZARD_START_STEP_NDU_CONFIRMATION"));
            nduAssistanceConfirmation.setSelected(true); // default to allowing NDU
            // Each click pushes the box state into both the data model and the rule helper of the
            // data's rule manager; the listener fires only on user clicks, so the initial checked
            // state is not written here.
            nduAssistanceConfirmation.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent ae) {
                    _data.setNduOperationConfirmed(nduAssistanceConfirmation.isSelected());
                    _data.getRuleMgr().getRuleHelper().setAllowRebootlessNDU(nduAssistanceConfirmation.isSelected());
                }
            });
            _nduConfirmationPanel.add(nduAssistanceConfirmation);
        }
        _bottomPanel.add(_nduConfirmationPanel, java.awt.BorderLayout.NORTH);
        // The NDU box is always added to the layout but is shown only in engineering mode.
        _nduConfirmationPanel.setVisible(_data.getEngineeringMode());
        _stepsPanel.removeAll();
        _stepsPanel.add(optionsPanel, java.awt.BorderLayout.CENTER);
        _stepsPanel.add(_bottomPanel, java.awt.BorderLayout.SOUTH);
        _mainPanel.removeAll();

        // In operation mode 9 the storage system info panel is skipped and the options go straight
        // into the main panel.
        if (_data.checkOperationMode(9)) {
            _mainPanel.add(_stepsPanel, java.awt.BorderLayout.CENTER);
        } else {
            _sysInfoPanel = new StorageSystemInfoPanel(_data);
            _sysInfoPanel.add(jDescription, java.awt.BorderLayout.NORTH);
            _mainPanel.add(_sysInfoPanel, java.awt.BorderLayout.NORTH);
            // When the info panel reports missing information, the options are left out and Next
            // is disabled, so the user cannot continue.
            if(_sysInfoPanel.hasUnavailableInfo()) {
                _wizardNavigator.setNextEnabled(false);
            } else {
                _mainPanel.add(_stepsPanel, java.awt.BorderLayout.CENTER);
            }
        }
        // Replacing all content also discards any error view left by an earlier pass of
        // updateDisplay.
        this.removeAll();
        this.add(_mainPanel, java.awt.BorderLayout.CENTER);
    }

    public String getStepTitle() {
        return _title;
    }

    public void setStepTitle(String title) {
        _title = title;
    }

    public JNfxWizardData getDataModel()  {
        return _data;
    }

    public void setDataModel(JNfxWizardData data)  {
        _data = (SwInstallWizardData)data;
    }

    public void setResources(JNfxResourceManager rmgr)  {
        _rscMgr = rmgr;
    }

    public void updateDisplay() {
        // On a return visit, express install restores the saved file selection flags, and _bInit
        // is cleared so the page and checks run again.
        if (_bIsBackToThisStep) {
            String selection = _data.getInstallSelection();
            if (selection.equals("ExpressInstall"))
              _data.restoreFileSelectionFlags(_backupFSInfo);
            _bInit = false;
        }
        if (_bInit == false)
        {
            _bInit = true;
            // Builds the normal layout first; if a check fails, the error branch below replaces
            // it.
            onInit();
            boolean bError = false;
            boolean bUnauthorized = false;
            IRuleMgr ruleMgr = null;
            JEV_SPDevice spPeers[] = null;
            JNfxVersionManager versionMgr = null;
            try
            {

                // This RuleMgr is local to the checks and separate from _data.getRuleMgr(), which
                // updateDataModel and the NDU listener use.
                ruleMgr = new RuleMgr(_data.getSubsystems());
                ruleMgr.setEngMode(_data.getEngineeringMode());
                RuleHelper ruleHelper = ruleMgr.getRuleHelper();
                _subsystem = ruleHelper.getSubsystem();
                versionMgr = JNfxVersionManager.getInstance();
                spPeers = ruleHelper.getSPs();

                // A subsystem without any SP is reported as an error, and later checks are skipped
                // because they all test bError.
                if (null == spPeers || spPeers.length == 0)
                {
                    bError = true;
                    jDescriptionText.setText(_rscMgr.getString("WIZARD_START_STEP_BAD_SP_DESC"));
                    iconLabel.setText(_rscMgr.getString("WIZARD_START_STEP_BAD_SP"));

                }

            } catch (Exception e)
            {
                JNfxLog.ERROR("Exception occurred: " + e, "StartStep::updateDisplay()");
                // Any exception while setting up the rule manager becomes an internal error;
                // versionMgr may still be null here, but the !bError tests below short-circuit
                // before it is used.
                bError = true;
                jDescriptionText.setText(_rscMgr.getString("WIZARD_START_STEP_ERROR"));
                iconLabel.setText(_rscMgr.getString("WIZARD_START_STEP_INTERNAL_ERROR"));
            }

            // Piranha subsystems need full Navi; the message fills in system name, id and active
            // IP as placeholders 0, 1 and 2.
            if (!bError && SubsystemInfo.isPiranhaSubsys(_data.getSubsystems())) //Piranha specific check
            {
                if (!_data.isNaviFull()) {
                    bError = true;
                    String text = _rscMgr.getString("WIZARD_START_STEP_UNSUPPORTED_DESCRIPTION");
                    MessageFormat formatter = new MessageFormat(text);
                    text = formatter.format(new Object[] {
                                                _data.getSysName(), _data.getSysId(), _data.getSysActiveIP()});
                    jDescriptionText.setText(text);
                    iconLabel.setText(_rscMgr.getString("WIZARD_START_STEP_UNSUPP_ARRAYSW"));
                }
            }
            else if (!bError && versionMgr.IsCimomAtLeastVersion(_subsystem.getNaviObject(),"6.23.0"))
            {
                // Runs only for non-Piranha systems whose CIMOM is at least 6.23.0: security must
                // be initialized and then the user must be privileged, and the text key is chosen
                // by scope through NameChooserUtil.
                if (!SIWUtility.isSecurityInitialized())
                {
                    bError = true;
                    jDescriptionText.setText(NameChooserUtil.getString(_data.getScope(),
                            "SECURITY_UNINIT_MESSAGE_LEGACY", "SECURITY_UNINIT_MESSAGE_CULHAM"));
                    iconLabel.setText(_rscMgr.getString("WIZARD_START_STEP_SECURITY_UNINIT"));

                }
                else if (!SIWUtility.isUserPrivileged())
                {
                    bError = true;
                    jDescriptionText.setText(NameChooserUtil.getString(_data.getScope(),
                            "WIZARD_START_STEP_USER_UNPRIVILEGED_LEGACY", "WIZARD_START_STEP_USER_UNPRIVILEGED_CULHAM"));
                    iconLabel.setText(_rscMgr.getString("WIZARD_START_STEP_USER_UNAUTHORIZED"));

                }
            }
            if (!bError)
            {
                // Only rules whose names start with Version or LargeConfigSoftwareCompatibility
                // are run, by index in the list; a status of 3 blocks the wizard and stops the
                // loop at the first such rule.
                String rulesList[] = ruleMgr.getLatestRules();
                if (null != rulesList)
                {
                    //Check with configuration to see if skip version rule check
                    final boolean skipVersionRule = ColuConfigManager.getInstance().getAttributeByNameAsBoolean("SAWelcomeStepCheck", "skipVersionRule", false);
                    for (int i = 0; i < rulesList.length; i++)
                    {
                        // Version rules are skipped when the SAWelcomeStepCheck/skipVersionRule
                        // setting is true (default false). For example, with [VersionA, Other,
                        // LargeConfigSoftwareCompatibilityB] and no skip, indexes 0 and 2 run and
                        // index 1 is ignored.
                        if (!skipVersionRule && rulesList[i].startsWith("Version"))
                        {
                            int iStatus = ruleMgr.runRule(i);
                            if (3 == iStatus)
                            {
                                bError = true;
                                bUnauthorized = true;
                                // Engineering mode shows the rule's own message; otherwise a
                                // generic text names the service provider in placeholder 0.
                                if(_data.getEngineeringMode())
                                    jDescriptionText.setText(ruleMgr.getRuleMsg(i));
                                else
                                {
                                    String text = _rscMgr.getString("WIZARD_START_STEP_ASSISTANCE_NEEDED_FOR_UPGRADE_DESC");
                                    MessageFormat formatter = new MessageFormat(text);
                                    String serviceProvider = RegCustomdata.getInstance().getServiceProviderName();
                                    text = formatter.format(new Object[] {serviceProvider});
                                    jDescriptionText.setText(text);
                                }
                                iconLabel.setText(_rscMgr.getString("WIZARD_START_STEP_ASSISTANCE_NEEDED_FOR_UPGRADE"));
                                break;
                            }
                        }
                        // Compatibility rules run even when version rules are skipped, and their
                        // blocking message always comes straight from the rule.
                        if (rulesList[i].startsWith("LargeConfigSoftwareCompatibility"))
                        {
                            int iStatus = ruleMgr.runRule(i);
                            if (3 == iStatus)
                            {
                                bError = true;
                                bUnauthorized = true;
                                jDescriptionText.setText(ruleMgr.getRuleMsg(i));
                                iconLabel.setText(_rscMgr.getString("WIZARD_START_STEP_ASSISTANCE_NEEDED_FOR_UPGRADE"));
                                break;
                            }
                        }
                    }
                }
            }
            // The error view replaces the step content with the icon label on top and the
            // description text below; rule failures get the unauthorized icon, all other failures
            // the error icon.
            if (bError)
            {
                // Setup the description text area
                jDescriptionText.setPreferredSize(new Dimension(90, 60));
                jDescriptionText.setMinimumSize(new Dimension(90, 60));
                JPanel textPanel = new JPanel(new BorderLayout());

                iconLabel.setPreferredSize(new Dimension(50, 50));
                iconLabel.setOpaque(true);
                ImageIcon image = null;
                if(bUnauthorized)
                    image = _rscMgr.getIcon("WIZARD_UNAUTHORIZED_ICON_STR");
                else
                    image = _rscMgr.getIcon("WIZARD_ERROR_ICON_STR");
                iconLabel.setIcon(image);
                _wizardNavigator.setNextEnabled(false);
                // Removes the main panel onInit just added, so only the error view remains.
                this.removeAll();
                this.add(iconLabel, java.awt.BorderLayout.NORTH);
                // Setup the table header panel
                textPanel.add(_tablePanel, java.awt.BorderLayout.NORTH);

                // Setup the description text area.
                textPanel.add(jDescriptionText, java.awt.BorderLayout.CENTER);
                this.add(textPanel, java.awt.BorderLayout.CENTER);
            }
            else if(_sysInfoPanel != null && _sysInfoPanel.hasUnavailableInfo())
            {
                // Keeps Next off in the case where onInit left the options out for missing system
                // info.
                _wizardNavigator.setNextEnabled(false);
            }
            else
            {
                // Next is enabled only when every check passed and the system info is complete.
                _wizardNavigator.setNextEnabled(true);
            }
            // Components were swapped, so the layout must be recomputed and redrawn.
            revalidate();
            repaint();
            return;
        }
        else
        {
            // On later displays without a reset, only the radio button labels, enablement and
            // selection are refreshed.
            _setOptBtnState();
        }
    }

    public void updateDataModel( boolean disregard ) {
        // Acts only when the argument is true and leaves the data model untouched otherwise.
        if( disregard == true ) {
            _bIsBackToThisStep = disregard;
            _data.getRuleMgr().getRuleHelper().initEM_SA();

            // Check for one SP active and set error accordingly
            if (_data.getOneSPActive()) {
                String errorStr = _rscMgr.getString("WIZARD_DEGRADED_MODE");
                String sp = RegCustomdata.getInstance().getServiceProviderName();
                // The degraded-mode text takes the service provider name as placeholder 0 and is
                // recorded as an error for the Start step.
                String errMsg = MessageFormat.format(errorStr, sp);
                _data.setError(new String("Start"), errMsg, "", false);
            }
            // _setOptBtnState always selects one of the two buttons, so the group has a selection
            // to read; without a group (page never built), custom install is assumed.
            if (_buttonGroup != null)
              _data.setInstallSelection( _buttonGroup.getSelection().getActionCommand() );
            else
              _data.setInstallSelection("CustomInstall");

            String selection = _data.getInstallSelection();
            if(selection.equals("ExpressInstall"))
            {
              // The flags are saved before later steps change them, so updateDisplay can restore
              // them if the user comes back; multi-part NDU info is loaded only for express.
              _backupFSInfo = _data.backupFileSelectionFlags();
              _data.loadMultiPartNDUInfo();
            }
            LocalSavedFileListAccessor localFSLAccessor = new LocalSavedFileListAccessor(_data);

            // getNext reads these cached values, so it depends on this method having run with true
            // first.
            _bHasPreSelectedFiles = localFSLAccessor.hasPreSelectedFiles();
            _requiresMultiPartNdu = localFSLAccessor.requiresMultiPartNdu();

            if (_offlineUpgradeOption != null)
                _data.setDisruptive(_offlineUpgradeOption.isChecked());
            // Copies the confirmed NDU value from the data model into the rule helper whether or
            // not the checkbox was touched.
            _data.getRuleMgr().getRuleHelper().setAllowRebootlessNDU(_data.getNduOperationConfirmed());
        }
    }

    public String getNext( boolean shouldFinish )
    {
          // Stays empty when not finishing, so the state machine gets no path tag in that case.
          ArrayList<String> alExtraStateData = new ArrayList<String>();
          if (shouldFinish)
          {
              final String STR_SELECTION = _data.getInstallSelection();
              // Express install returns at once with its own tag. For other choices, pre-selected
              // files give HasPreSelectedFiles unless multi-part NDU is required: with
              // pre-selected true and multi-part true, the tag is CustomInstall.
              if (STR_SELECTION == "ExpressInstall")
              {
                alExtraStateData.add("ExpressInstall");
                return _data.getStateMachine().getNext(shouldFinish,alExtraStateData);
              }
              else if (_bHasPreSelectedFiles && !_requiresMultiPartNdu)
                alExtraStateData.add("HasPreSelectedFiles");
              else
                alExtraStateData.add("CustomInstall");
          }
          return _data.getStateMachine().getNext(shouldFinish,alExtraStateData);
    }

    public void onEngineeringModeChanged() {
        // A mode change must rebuild the page so engineering-only controls appear or disappear,
        // and the checks rerun with a RuleMgr in the new mode.
        _bInit = false; //force a refresh
        updateDisplay();
    }

    private void _displayOfflineUpgradePanel(boolean engMode) {
        if (engMode) {
            _offlineUpgradePanel.add(_offlineUpgradeOption, BorderLayout.CENTER);
            // Leaves a 5-pixel gap below the offline option.
            _offlineUpgradePanel.setBorder(new EmptyBorder(0,0,5,0));
            _bottomPanel.add(_offlineUpgradePanel, java.awt.BorderLayout.CENTER);
        } else {
            _bottomPanel.remove(_offlineUpgradePanel);
        }
    }

    /**
     * The radio buttons are recreated on every rebuild, so their selection is restored from the
     * data model by _setOptBtnState rather than kept from the old buttons.
     */
    private JPanel _buildOptionsPanel() {
        final String STR_CUSTOM_INSTALL =  _rscMgr.getString("WIZARD_START_STEP_CUSTOM_INSTALL");

        JPanel labelPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JLabel label = new JLabel(_rscMgr.getString("WIZARD_START_STEP_SELECT_LABEL"));

        labelPanel.add(label);
        labelPanel.add(LearnMoreLabel.create(_rscMgr.getString("LEARN_MORE_TEXT"), _contextSensitiveHelpFileName));

        _expressInstall = new JRadioButton();
        _expressInstall.setVerticalTextPosition(JRadioButton.TOP);
        _expressInstall.setActionCommand("ExpressInstall");

        _customInstall = new JRadioButton(STR_CUSTOM_INSTALL);
        _customInstall.setVerticalTextPosition(JRadioButton.TOP);
        _customInstall.setActionCommand("CustomInstall");

        // Sets the express label text, which the constructor left empty, and selects exactly one
        // button before they join the group.
        _setOptBtnState();

        _buttonGroup = new ButtonGroup();
        _buttonGroup.add(_expressInstall);
        _buttonGroup.add(_customInstall);

        //build the layout, labelPanel, _expressInstall, _customInstall vertically.
        JPanel panel = new JPanel(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.LINE_START;
        c.weightx = 0.0;
        c.weighty = 0.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridx = 0;
        // RELATIVE places each added component in the next row of column 0, stacking label,
        // express and custom vertically.
        c.gridy = GridBagConstraints.RELATIVE;
        c.gridheight = 1;
        c.gridwidth = 1;
        c.insets = new Insets(10,0,0,0);
        panel.add(labelPanel, c);
        // Both radio buttons are indented 20 pixels under the label; the label and the express
        // button also get a 10-pixel top gap.
        c.insets = new Insets(10,20,0,0);
        panel.add(_expressInstall, c);
        c.insets = new Insets(0,20,0,0);
        panel.add(_customInstall, c);
        JPanel spacer = new JPanel();
        spacer.setPreferredSize(new Dimension(1,1));
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.fill = GridBagConstraints.BOTH;
        // The spacer takes all extra weight in both directions, so the rows above stay packed at
        // the top left.
        panel.add(spacer, c);
        return panel;
    }

    /**
     * Needs the radio buttons from _buildOptionsPanel. Express is enabled only when the data model
     * says it is valid: a first visit defaults to express, a return visit restores the recorded
     * choice, and an invalid express always forces custom.
     */
    private void _setOptBtnState()
    {
        final String eis_valid = _rscMgr.getString("WIZARD_START_STEP_EXPRESS_INSTALL_VALID");
        final String eis_invalid = _rscMgr.getString("WIZARD_START_STEP_EXPRESS_INSTALL_INVALID");

        if (_data.isExpressInstallValid())
        {
            _expressInstall.setText(eis_valid);
            _expressInstall.setEnabled(true);
            if(!_bIsBackToThisStep)
              _expressInstall.setSelected(true);
            else
            {
              String selection = _data.getInstallSelection();
              if(selection.equals("ExpressInstall"))
                _expressInstall.setSelected(true);
              else
                _customInstall.setSelected(true);
            }
        }
        else
        {
            _expressInstall.setText(eis_invalid);
            _expressInstall.setEnabled(false);
            _customInstall.setSelected(true);
        }
    }

}
