/*
 * Runs a role pre-check the first time the step is displayed, then shows either the check's
 * failure panel or a description plus an install action, whose components fill the layout.
 * Pressing Next with changed data hands control to that action instead of the base wizard's
 * navigation. Each action builds a tool command (block-only, file-only, unified file-then-block,
 * or language pack) and passes it to _startUpgrade, which disables navigation and starts the
 * command on a later event-queue turn. It then closes the wizard on success or restores the
 * buttons otherwise. setDataModel and setResources must be called before jbInit and updateDisplay,
 * because both read _data and _rscMgr.
 */
package com.emc.navisphere.gui.plugins.siw.culham.installwizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxOptionPane;
import com.emc.guitoolkit.view.FxView;
import com.emc.navisphere.commapi.util.NaviUserRole;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigatorStateManager;
import com.emc.navisphere.gui.common.utilities.NaviToolException;
import com.emc.navisphere.gui.interfaces.INaviToolCallback;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.NaviToolCallBackAdapter;
import com.emc.navisphere.gui.plugins.siw.common.ISiwConstants;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.gui.plugins.siw.common.checker.CheckerResult;
import com.emc.navisphere.gui.plugins.siw.common.checker.CheckerUtil;
import com.emc.navisphere.gui.plugins.siw.common.checker.RoleChecker;
import com.emc.navisphere.gui.plugins.siw.common.displayaction.IDisplayAction;
import com.emc.navisphere.gui.plugins.siw.common.displayaction.PlainMessageAction;
import com.emc.navisphere.gui.plugins.siw.common.ui.ErrorMessagePanel;
import com.emc.navisphere.gui.plugins.siw.common.ui.LearnMoreLabel;
import com.emc.navisphere.gui.plugins.siw.common.ui.VerticalComponentsContainer;
import com.emc.navisphere.gui.plugins.siw.culham.CulhamUpgradeConstants;
import com.emc.navisphere.gui.plugins.siw.culham.CulhamUtil;
import com.emc.navisphere.gui.plugins.siw.culham.ICulhamScope;
import com.emc.navisphere.gui.plugins.siw.culham.NaviToolCommand;
import com.emc.navisphere.service.svccommon.parameterDefinitions.ICulhamBlockUpgradeTool;
import com.emc.navisphere.service.svccommon.parameterDefinitions.ICulhamFileUpgradeCompletionInfo;
import com.emc.navisphere.service.svccommon.parameterDefinitions.ICulhamFileUpgradeTool;
import com.emc.navisphere.service.svccommon.parameterDefinitions.LanguagePackParam;
import com.emc.services.hourglassservice.FxHourGlassService;

import java.awt.BorderLayout;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

public class StartStep extends JNfxWizardStep {
    /**
     * Source of every displayed string. It stays null until setResources is called.
     */
    private JNfxResourceManager _rscMgr = null;
    private CulhamUpgradeWizardData _data;
    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this);
    private final static String HELP_TOPIC_ID = "USM_UNIFIED_UPGRADE_WELCOME_HELP";
    /**
     * Used both as the 20-pixel bottom padding of the top panel and as the left inset of each
     * radio button.
     */
    private final static int LEFT_ALIGHMENT = 20;
    /**
     * Set after the first updateDisplay call, so the pre-check runs once and components are added
     * once.
     */
    private boolean _bInit = false;
    private WizardNavigator _nav = null;
    /**
     * Built in updateDisplay. It stays null if the step has not been displayed yet, or in degraded
     * mode when the file and block login flags are both true or both false.
     */
    private IDisplayAction _installAction = null;
    private ICulhamScope _culhamScope = null;

    public StartStep() {
    }

    /**
     * Reads _data, so setDataModel must already have been called.
     */
    protected void jbInit() throws Exception {
        this.setLayout(new BorderLayout());
        this._nav = _data.getWizardNavigator();
        this._culhamScope = _data.getCulhamSubsystem();
    }

    public void updateDataModel(boolean temp) {
    }

    /**
     * When the data changed and an action exists, the action starts the chosen upgrade and null is
     * returned rather than the base class's result. Otherwise normal navigation applies.
     */
    public String getNext(boolean dataChanged) {
        if (dataChanged && _installAction != null) {
            _installAction.action();
            return null;
        } else {
            return super.getNext(dataChanged);
        }
    }

    public void updateDisplay() {
        if (this._bInit) {

        } else {
            // A null result is treated like a passing check.
            CheckerResult result = _runPreChecks();

            if (result == null || !result.isFailed()) {
                this.add(this._initTopPanel(), BorderLayout.NORTH);
                _installAction = _createInstallAction();
                if (_installAction != null) {
                    JComponent[] allActionComp = _installAction.getDisplayables();
                    // The user-selection actions return two components (option group and warning
                    // label), which take CENTER and SOUTH. A single component goes to SOUTH. Next
                    // is enabled only when some component was returned.
                    if (allActionComp != null && allActionComp.length != 0) {
                        if (allActionComp.length == 1) {
                            this.add(allActionComp[0], BorderLayout.SOUTH);
                        } else if (allActionComp.length == 2) {
                            this.add(allActionComp[0], BorderLayout.CENTER);
                            this.add(allActionComp[1], BorderLayout.SOUTH);
                        }
                        this._setNaviButtonsStatus(true);
                    }
                } else {
                    // Reached only in degraded mode when neither or both of the file and block
                    // login flags hold.
                    _logger.error("no install action is created.");
                    this.add(new ErrorMessagePanel(_rscMgr.getString("WIZARD_START_STEP_INTERNAL_ERROR")), BorderLayout.CENTER);
                    _setNaviButtonsStatus(false);
                }
            } else {
                // A failed check supplies its own panel, and Next stays disabled.
                this.add(result.getDisplayable(), BorderLayout.CENTER);
                this._setNaviButtonsStatus(false);
            }
        }
        // Set on every path, including failure, so a later call changes nothing.
        this._bInit = true;
    }

    /**
     * Back and Finish are always disabled and Cancel is always enabled. Only Next depends on the
     * argument.
     */
    private void _setNaviButtonsStatus(boolean enableNext) {
        this._nav.setBackEnabled(false);
        this._nav.setCancelEnabled(true);
        this._nav.setFinishEnabled(false);
        this._nav.setNextEnabled(enableNext);
    }

    /**
     * Block-only systems also accept the SAN administrator role. Other systems require
     * administrator or storage administrator. The check runs against the merged scope, and the
     * single checker's result is returned.
     */
    private CheckerResult _runPreChecks() {
        RoleChecker roleChecker = null;

        if (_data.getCulhamSubsystem().isBlockOnlySystem()) {
            roleChecker = new RoleChecker(_culhamScope.getMergedScope(),
                    NaviUserRole.ADMINISTRATOR,
                    NaviUserRole.STORAGE_ADMINISTRATOR,
                    NaviUserRole.SAN_ADMINISTRATOR);
        } else {
            roleChecker = new RoleChecker(_culhamScope.getMergedScope(),
                    NaviUserRole.ADMINISTRATOR,
                    NaviUserRole.STORAGE_ADMINISTRATOR);
        }

        return CheckerUtil.runCheckersUntilFail(roleChecker);
    }

    /**
     * Returns the description on NORTH, plus a warning with an icon on CENTER for block-only
     * systems. The empty border adds 20 pixels below the panel.
     */
    private JPanel _initTopPanel() {
        JPanel retPanel = new JPanel(new BorderLayout());
        JLabel label = new JLabel(_rscMgr.getString("WIZARD_START_STEP_DESCRIPTION"));
        retPanel.add(label, BorderLayout.NORTH);

        if (_culhamScope.isBlockOnlySystem())  {
            // MessageFormat fills the resource's first placeholder with the upgrade-time article
            // id.
            String warningMsg = MessageFormat.format(_rscMgr.getString("WIZARD_START_STEP_WARNING_BLOCK_ONLY"),
                    new Object[] { CulhamUpgradeConstants.getVNXSwUpgradeTimeArticleId() } );
            JLabel labelWarning = new JLabel(warningMsg);
            labelWarning.setIcon(ISiwConstants.WARNING_ICON);
            labelWarning.setVerticalTextPosition(SwingConstants.TOP);

            retPanel.add(labelWarning, BorderLayout.CENTER);
        }

        retPanel.setBorder(BorderFactory.createEmptyBorder(0, 0,
                LEFT_ALIGHMENT, 0));
        return retPanel;
    }

    /**
     * Block-only systems get a plain message whose runnable starts a block-only upgrade. A
     * non-degraded scope gets the full option set. A degraded scope gets a variant that matches
     * which side is logged in.
     */
    private IDisplayAction _createInstallAction() {
        if (_culhamScope.isBlockOnlySystem()) {
            return new PlainMessageAction(_rscMgr.getString("CLICK_NEXT_TEXT"), false,
                    new Runnable() {
                        public void run() {
                            _logger.info("Start upgrading a block-only storage system...");

                            ICulhamBlockUpgradeTool.BlockUpgradeToolParam blockParam =
                                    ICulhamBlockUpgradeTool.BlockUpgradeToolParam.createParamForBlockOnlyUpgrade(
                                            _data.getCulhamSubsystem(), _data.getBlockScope(),
                                            _data.getCulhamSubsystem().getSystemName());
                            _startBlockUpgrade(getWizardPanel(), blockParam);
                        }
                    });
        } else   if (!_culhamScope.isDegraded()) {
            return new NormalModeUserSelectionAction();
        } else {
            AbstractUserSelectionAction retAction = null;

            _logger.error("The merged scope is degraded.");
            boolean isFileLogin = _culhamScope.isFileLoggedin();
            boolean isBlockLogin = _culhamScope.isBlockLoggedin();
            _logger.warning("isFileLoggededin = " + isFileLogin);
            _logger.warning("isBlockLoggedin = " + isBlockLogin);

            // When exactly one side is logged in, the chosen variant disables the options that
            // need the missing side.
            if (isFileLogin && !isBlockLogin) {
                retAction = new DegradedBlockMissingUserSelectionAction();
            } else if (isBlockLogin && !isFileLogin) {
                retAction = new DegradedFileMissingUserSelectionAction();
            }

            return retAction;
        }
    }

    public JNfxWizardData getDataModel() {
        return this._data;
    }

    public void setDataModel(JNfxWizardData dataModel) {
        this._data = (CulhamUpgradeWizardData) dataModel;
    }

    /**
     * Kept locally for string lookups and also passed on to the base step.
     */
    public void setResources(JNfxResourceManager resources) {
        this._rscMgr = resources;
        super.setResources(resources);
    }

    /**
     * Closes the view only while it is showing, so a null or already hidden view is ignored.
     */
    private void _closeWizard(FxView wiz) {
        if (wiz != null && wiz.isShowing()) {
            wiz.close();
        }
    }

    /**
     * The callback is null for a file-only upgrade. For a unified upgrade it is
     * FileUpgradeCallBack, which continues with the block upgrade.
     */
    private void _startFileUpgrade(JNfxWizard parent, ICulhamFileUpgradeTool.FileUpgradeToolParam param,
                                   INaviToolCallback onFileUpgradeComplete) {
        NaviToolCommand fileUpgradeCmd = CulhamUtil.getFileUpgradeToolCommand(param,
                onFileUpgradeComplete);
        _startUpgrade(parent, fileUpgradeCmd, "WIZARD_START_STEP_START_FILE_FAILED_MSG");
    }

    /**
     * Block upgrades pass no completion callback.
     */
    private void _startBlockUpgrade(JNfxWizard parent, ICulhamBlockUpgradeTool.BlockUpgradeToolParam param) {
        _startUpgrade(parent, CulhamUtil.getBlockUpgradeToolCommand(param, null),
                    "WIZARD_START_STEP_START_BLOCK_FAILED_MSG");
    }

    /**
     * Shows the wait cursor and records, then disables, the navigation buttons. The command then
     * starts on a later event-queue turn, after the current event finishes. If start returns true,
     * the parent closes. If it returns false, or throws NaviToolException (which is logged and
     * shown using the given message key), the buttons are restored. The cursor is reset in every
     * case.
     */
    private void _startUpgrade(final JNfxWizard parent, final NaviToolCommand cmd, final String errorMsgID) {
        FxHourGlassService.setWaitCursor(true);

        // Captures the navigator's button states so restoreButtonStates can return to them after a
        // failed or refused start.
        final WizardNavigatorStateManager wizNavMgr = new WizardNavigatorStateManager(parent.getWizardNavigator());
        wizNavMgr.setNavigationButtonStates(false);

        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                try {
                    if (!cmd.start()) {
                        wizNavMgr.restoreButtonStates();
                    } else {
                        // From FileUpgradeCallBack the parent is the file upgrade window, so that
                        // window closes once the block upgrade starts.
                        _closeWizard(parent);
                    }
                } catch (NaviToolException naviEx) {
                    _logger.exception(naviEx);
                    JNfxMessageBox.showErrorMessage(SIWUtility.formatWithServiceProvider(_rscMgr.getString(errorMsgID)), "");
                    wizNavMgr.restoreButtonStates();
                } finally {
                    FxHourGlassService.setWaitCursor(false);
                }
            }
        });
    }

    /**
     * Runs after a file or language-pack command completes. Only a successful result carrying file
     * completion info leads on: a unified block upgrade is built from the returned scope, block
     * component, system name and file results. Any other outcome does nothing.
     */
    private class FileUpgradeCallBack extends NaviToolCallBackAdapter {
        public void notifyComplete(boolean success, Object res) {
          if (success && res instanceof ICulhamFileUpgradeCompletionInfo) {
              ICulhamFileUpgradeCompletionInfo fileCompletionInfo = (ICulhamFileUpgradeCompletionInfo) res;
              ICulhamScope scope = fileCompletionInfo.getScope();
              ICulhamBlockUpgradeTool.BlockUpgradeToolParam param = ICulhamBlockUpgradeTool.BlockUpgradeToolParam.createParamForUnifiedUpgrade(
                      scope, scope.getBlockComponent(), scope.getSystemName(),
                      fileCompletionInfo.getCulhamFileUpgradeResults());
              _startBlockUpgrade(fileCompletionInfo.getCulhamFileUpgradeWindow(), param);
          }
        }
    }

    /**
     * Every option is enabled, and upgrading both file and block is preselected.
     */
    private class NormalModeUserSelectionAction extends AbstractUserSelectionAction {
        private NormalModeUserSelectionAction() {
            super();
        }

        protected void setButtonTextAndState() {
            upgradeAll.setText(_rscMgr.getString("INSTALL_BOTH_LABEL"));
            upgradeFile.setText(_rscMgr.getString("INSTALL_FILE_ONLY_LABEL"));
            upgradeBlock.setText(_rscMgr.getString("INSTALL_BLOCK_ONLY_LABEL"));
            installLanguagePack.setText(_rscMgr.getString("INSTALL_LANGUAGE_PACK"));

            upgradeAll.setSelected(true);
            installLanguagePack.setEnabled(true);
        }
    }

    /**
     * Only block is logged in, so the two options that include a file upgrade are disabled and
     * block-only is preselected.
     */
    private class DegradedFileMissingUserSelectionAction extends AbstractUserSelectionAction {
        private DegradedFileMissingUserSelectionAction() {
            super();
        }

        protected void setButtonTextAndState() {
            upgradeAll.setText(_rscMgr.getString("INSTALL_BOTH_LABEL_FILE_MISSING"));
            upgradeFile.setText(_rscMgr.getString("INSTALL_FILE_ONLY_LABEL_FILE_MISSING"));
            upgradeBlock.setText(_rscMgr.getString("INSTALL_BLOCK_ONLY_LABEL"));
            installLanguagePack.setText(_rscMgr.getString("INSTALL_LANGUAGE_PACK"));

            upgradeAll.setEnabled(false);
            upgradeFile.setEnabled(false);
            upgradeBlock.setSelected(true);
            installLanguagePack.setEnabled(true);
        }
    }

    /**
     * Only file is logged in, so the two options that include a block upgrade are disabled and
     * file-only is preselected.
     */
    private class DegradedBlockMissingUserSelectionAction extends AbstractUserSelectionAction {
        private DegradedBlockMissingUserSelectionAction() {
            super();
        }

        protected void setButtonTextAndState() {
            upgradeAll.setText(_rscMgr.getString("INSTALL_BOTH_LABEL_BLOCK_MISSING"));
            upgradeFile.setText(_rscMgr.getString("INSTALL_FILE_ONLY_LABEL"));
            upgradeBlock.setText(_rscMgr.getString("INSTALL_BLOCK_ONLY_LABEL_BLOCK_MISSING"));
            installLanguagePack.setText(_rscMgr.getString("INSTALL_LANGUAGE_PACK"));

            upgradeAll.setEnabled(false);
            upgradeBlock.setEnabled(false);
            upgradeFile.setSelected(true);
            installLanguagePack.setEnabled(true);
        }
    }

    /**
     * Builds four radio buttons sharing one ButtonGroup, each tagged with an action command, and
     * action() dispatches on the selected button's command. Subclasses only set the labels,
     * enablement and default selection. getDisplayables must run before action(), because the
     * buttons are created there.
     */
    private abstract class AbstractUserSelectionAction implements IDisplayAction {
        private static final String UPGRADE_BLOCK_ACTION = "UPGRADE_BLOCK";
        private static final String UPGRADE_FILE_ACTION = "UPGRADE_FILE";
        private static final String UPGRADE_FILE_BLOCK_ACTION = "UPGRADE_FILE_BLOCK";
        private static final String INSTALL_LANGUAGE_PACKAGE = "INSTALL_LANGUAGE_PACKAGE";

        protected JRadioButton upgradeBlock = null;
        protected JRadioButton upgradeFile = null;
        protected JRadioButton upgradeAll = null;
        protected JRadioButton installLanguagePack = null;

        private ButtonGroup _buttonGroup = new ButtonGroup();

        protected abstract void setButtonTextAndState();

        /**
         * Asks for confirmation first. Yes starts a block-only upgrade. No restores the button
         * states captured on entry, on a later event-queue turn.
         */
        private void blockAction() {
            final WizardNavigatorStateManager wizNavMgr = new WizardNavigatorStateManager(_nav);
            String confirmMsg = MessageFormat.format(
                    _rscMgr.getString("WIZARD_START_STEP_BLOCK_POP_MESSAGE"), new Object[] { CulhamUpgradeConstants.getVNXSwCompatibilityArticleId() });
            int result = FxOptionPane.showConfirmDialog(StartStep.this,
                    confirmMsg,
                    _rscMgr.getString("WIZARD_START_STEP_BLOCK_POP_TITLE"),
                    JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
            if (result == JOptionPane.YES_OPTION) {
                _logger.info("User chooses to upgrade block software only for the storage system.");
                ICulhamBlockUpgradeTool.BlockUpgradeToolParam blockParam =
                        ICulhamBlockUpgradeTool.BlockUpgradeToolParam.createParamForBlockOnlyUpgrade(
                                _data.getCulhamSubsystem(), _data.getBlockScope(),
                                _data.getCulhamSubsystem().getSystemName());
                _startBlockUpgrade(getWizardPanel(), blockParam);
            } else {
                SwingUtilities.invokeLater(
                    new Runnable() {
                            public void run() {
                                wizNavMgr.restoreButtonStates();
                            }
                    }
                );
            }
        }

        /**
         * Starts the file upgrade with a unified parameter, and its callback chains the block
         * upgrade once the file part succeeds.
         */
        private void fileBlockAction() {
            _logger.info("User chooses to upgrade file and block software for the storage system.");
            ICulhamFileUpgradeTool.FileUpgradeToolParam param =
                    ICulhamFileUpgradeTool.FileUpgradeToolParam.createUnifiedUpgradeParam(
                            _data.getCulhamSubsystem().getMergedScope(), _data.getCulhamSubsystem().getSystemName());
            _startFileUpgrade(getWizardPanel(), param, new FileUpgradeCallBack());
        }

        private void fileAction() {
            _logger.info("User chooses to upgrade file software only for the storage system.");
            ICulhamFileUpgradeTool.FileUpgradeToolParam param =
                    ICulhamFileUpgradeTool.FileUpgradeToolParam.createFileOnlyUpgradeParam(
                            _data.getCulhamSubsystem().getMergedScope(), _data.getCulhamSubsystem().getSystemName());
            _startFileUpgrade(getWizardPanel(), param, null);
        }

        /**
         * The branches mirror _createInstallAction. Block-only systems, and degraded systems where
         * only block is logged in, go through the block-only confirmation, and pkgParam is not
         * used. A normal system starts the language-pack command with FileUpgradeCallBack.
         * Degraded systems with only file logged in start it without a callback. Any other login
         * combination does nothing.
         */
        private void languagePackageAction() {
            _logger.info("User chooses to install the language package");
            LanguagePackParam pkgParam = new LanguagePackParam(_data.getCulhamSubsystem().getMergedScope(),
                    _data.getCulhamSubsystem().getSystemName());

            if (_data.getCulhamSubsystem().isBlockOnlySystem()) {
                blockAction();
            } else if (!_data.getCulhamSubsystem().isDegraded()) {
                _startUpgrade(getWizardPanel(), CulhamUtil.getLanguagePackActionCommand(
                       pkgParam, new FileUpgradeCallBack()), "WIZARD_START_STEP_START_LANG_FAILED_MSG");
            } else if (_data.getCulhamSubsystem().isFileLoggedin() && !_data.getCulhamSubsystem().isBlockLoggedin()) {
                _startUpgrade(getWizardPanel(), CulhamUtil.getLanguagePackActionCommand(pkgParam, null),
                        "WIZARD_START_STEP_START_LANG_FAILED_MSG");
            } else if (!_data.getCulhamSubsystem().isFileLoggedin() && _data.getCulhamSubsystem().isBlockLoggedin()) {
                blockAction();
            }
        }

        public void action() {
            // Each subclass preselects a button, so a selection exists once getDisplayables has
            // run.
            String actionCommand = this._buttonGroup.getSelection().getActionCommand();

            if (actionCommand.equals(UPGRADE_BLOCK_ACTION)) {
                blockAction();
            } else if (actionCommand.equals(UPGRADE_FILE_BLOCK_ACTION)) {
                fileBlockAction();
            } else if (actionCommand.equals(UPGRADE_FILE_ACTION)) {
                fileAction();
            } else if (actionCommand.equals(INSTALL_LANGUAGE_PACKAGE)) {
                languagePackageAction();
            } else {
                _logger.error("Should not run here, invalid action command, command = " + actionCommand);
            }
        }

        /**
         * Text sits at the top of the button, and the empty border indents it by LEFT_ALIGHMENT
         * pixels.
         */
        private JRadioButton _generateRadioButton(String upgradeType) {
            JRadioButton retBtn = new JRadioButton();
            retBtn.setVerticalTextPosition(SwingConstants.TOP);
            retBtn.setActionCommand(upgradeType);
            retBtn.setBorder(BorderFactory.createEmptyBorder(0, LEFT_ALIGHMENT, 0, 0));

            return retBtn;
        }

        private JLabel _generateWarningLabel() {
            JLabel label = new JLabel();
            label.setVerticalTextPosition(SwingConstants.TOP);

            // Placeholder 0 gets the compatibility article id and placeholder 1 the upgrade-time
            // article id.
            String warningMsg = MessageFormat.format(_rscMgr.getString("WIZARD_START_STEP_COMMON_WARNING"),
                    new Object[]{
                            CulhamUpgradeConstants.getVNXSwCompatibilityArticleId(),
                            CulhamUpgradeConstants.getVNXSwUpgradeTimeArticleId()
                    });

            label.setText(warningMsg);
            label.setIcon(ISiwConstants.WARNING_ICON);
            return label;
        }

        /**
         * Returns the option panel (hint with help link above the vertical button box) and the
         * warning label, in that order. updateDisplay places them in CENTER and SOUTH.
         */
        public JComponent[] getDisplayables() {
            // Initialize the radio buttons:
            this.upgradeAll = this._generateRadioButton(UPGRADE_FILE_BLOCK_ACTION);
            this.upgradeFile = this._generateRadioButton(UPGRADE_FILE_ACTION);
            this.upgradeBlock = this._generateRadioButton(UPGRADE_BLOCK_ACTION);
            this.installLanguagePack = this._generateRadioButton(INSTALL_LANGUAGE_PACKAGE);

            // Must follow button creation, because the subclass hook sets text and state on these
            // fields.
            setButtonTextAndState();

            this._buttonGroup.add(this.upgradeAll);
            this._buttonGroup.add(this.upgradeFile);
            this._buttonGroup.add(this.upgradeBlock);
            this._buttonGroup.add(this.installLanguagePack);

            Box box = new VerticalComponentsContainer();
            box.add(this.upgradeAll);
            box.add(this.upgradeFile);
            box.add(this.upgradeBlock);
            box.add(this.installLanguagePack);

            JPanel groupPanel = new JPanel(new BorderLayout());

            JPanel labelPanel = LearnMoreLabel.createLearnMoreWithDesc(_rscMgr.getString(
                    "WIZARD_START_STEP_SELECT_HINT"),
                    HELP_TOPIC_ID);
            labelPanel.setBorder(new EmptyBorder(0, 0, 10, 0));

            groupPanel.add(labelPanel, BorderLayout.NORTH);
            groupPanel.add(box, BorderLayout.CENTER);

            return new JComponent[] {
                    groupPanel, _generateWarningLabel()
            };
        }
    }
}
