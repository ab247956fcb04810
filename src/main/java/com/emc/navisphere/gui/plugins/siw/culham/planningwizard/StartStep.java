/*
 * First step of the planning wizard. On first display it runs a role check, then either shows the
 * failure or builds a prepare action whose components fill the step and which getNext runs when
 * Next is activated. Block-only systems get a plain message whose runnable starts block
 * preparation. Normal systems get three radio choices with "both" preselected, and degraded
 * systems enable only the choice for the side that is logged in. A preparation starts a tool
 * command later on the event thread with navigation disabled, and closes the wizard on success or
 * restores the buttons on failure. For the radio choices, block preparation's callback can chain
 * file preparation with the packages it returns.
 */
package com.emc.navisphere.gui.plugins.siw.culham.planningwizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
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
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.gui.plugins.siw.common.checker.CheckerResult;
import com.emc.navisphere.gui.plugins.siw.common.checker.CheckerUtil;
import com.emc.navisphere.gui.plugins.siw.common.checker.RoleChecker;
import com.emc.navisphere.gui.plugins.siw.common.displayaction.IDisplayAction;
import com.emc.navisphere.gui.plugins.siw.common.displayaction.PlainMessageAction;
import com.emc.navisphere.gui.plugins.siw.common.ui.ErrorMessagePanel;
import com.emc.navisphere.gui.plugins.siw.common.ui.VerticalComponentsContainer;
import com.emc.navisphere.gui.plugins.siw.culham.CulhamUtil;
import com.emc.navisphere.gui.plugins.siw.culham.ICulhamScope;
import com.emc.navisphere.gui.plugins.siw.culham.NaviToolCommand;
import com.emc.navisphere.service.svccommon.parameterDefinitions.ICulhamBlockPrepareCompletionInfo;
import com.emc.navisphere.service.svccommon.parameterDefinitions.ICulhamBlockUpgradeTool;
import com.emc.navisphere.service.svccommon.parameterDefinitions.ICulhamBlockUpgradeTool.BlockUpgradeToolParam;
import com.emc.navisphere.service.svccommon.parameterDefinitions.ICulhamFileUpgradeTool.FileUpgradeToolParam;
import com.emc.services.hourglassservice.FxHourGlassService;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class StartStep extends JNfxWizardStep
{

    //////////////////////////////////////////////////////////////////////////
    //    Instance members
    //////////////////////////////////////////////////////////////////////////

    private static final int LEFT_ALIGNMENT = 20;

    private CulhamPlanningWizardData _data = null;
    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this);
    private JNfxResourceManager _rscMgr = null;
    /**
     * Set at the end of updateDisplay, so components are added only once; later calls return at
     * once even if the scope state has changed.
     */
    private boolean _bInit = false;
    private WizardNavigator _nav = null;
    private ICulhamScope _culhamScope = null;
    /**
     * Stays null when the role check fails, or in degraded mode when both or neither side is
     * logged in; getNext then defers to the superclass.
     */
    private IDisplayAction _prepareAction = null;



    //////////////////////////////////////////////////////////////////////////
    //    Initialization and display
    //////////////////////////////////////////////////////////////////////////

    protected void jbInit() throws Exception
    {
        setLayout(new BorderLayout());
        // Reads _data, so setDataModel must have been called before jbInit.
        _nav = _data.getWizardNavigator();
        _culhamScope = _data.getCulhamSubsystem();
    }

    public void updateDisplay()
    {
        if(_bInit)
        {
            return;
        }
        
        CheckerResult result = _runPreChecks();
        // A null result counts as a pass.
        if(result != null && result.isFailed())
        {
            add(result.getDisplayable(), BorderLayout.CENTER);
            _setNaviButtonsStatus(false);
        }
        else
        {
            add(_createTopPanel(), BorderLayout.NORTH);
            _prepareAction = _createPrepareAction();
            if(_prepareAction  != null)
            {
                final JComponent[] displayComponents = _prepareAction.getDisplayables();
                if(displayComponents != null && displayComponents.length != 0)
                {
                    // The plain message action has one component, placed at the bottom. The radio
                    // handlers return two, the choices and a label, placed centre and bottom. Any
                    // other count adds nothing, and an empty or null array also leaves the
                    // navigation buttons unchanged.
                    if(displayComponents.length == 1)
                    {
                        add(displayComponents[0], BorderLayout.SOUTH);
                    }
                    else if(displayComponents.length == 2)
                    {
                        add(displayComponents[0], BorderLayout.CENTER);
                        add(displayComponents[1], BorderLayout.SOUTH);
                    }
                    _setNaviButtonsStatus(true);
                }
            }
            else    // should not happen, but just in case.
            {
                // Reached in degraded mode when file and block login states are equal, because
                // _createPrepareAction makes no handler then.
                _logger.error("no preparation handler is created.");
                add(new ErrorMessagePanel(_rscMgr.getString("WIZARD_START_STEP_INTERNAL_ERROR")), BorderLayout.CENTER);
                _setNaviButtonsStatus(false);
            }
        }
        
        _bInit = true;
    }

    /**
     * On this step Back and Finish are always off and Cancel always on; only Next depends on the
     * caller.
     */
    private void _setNaviButtonsStatus(boolean nextEnable)
    {
        _nav.setBackEnabled(false);
        _nav.setCancelEnabled(true);
        _nav.setFinishEnabled(false);
        _nav.setNextEnabled(nextEnable);
    }
    
    /**
     * Block-only systems also accept the SAN administrator role; other systems accept only
     * administrator and storage administrator.
     */
    private CheckerResult _runPreChecks()
    {
        RoleChecker roleChecker = null;
        if(_data.getCulhamSubsystem().isBlockOnlySystem())
        {
            roleChecker = new RoleChecker(_culhamScope.getMergedScope(), 
                    NaviUserRole.ADMINISTRATOR, NaviUserRole.STORAGE_ADMINISTRATOR, 
                    NaviUserRole.SAN_ADMINISTRATOR);
        }
        else
        {
            roleChecker = new RoleChecker(_culhamScope.getMergedScope(), 
                    NaviUserRole.ADMINISTRATOR, NaviUserRole.STORAGE_ADMINISTRATOR);
        }
        return CheckerUtil.runCheckersUntilFail(roleChecker);
    }

    /**
     * Picks the Next behaviour from the scope state: block-only gets a plain message, a scope that
     * is not degraded gets the normal three-way choice, and a degraded scope gets a handler for
     * the side that is missing. For example, with file logged in and block not, only "file only"
     * is enabled.
     */
    private IDisplayAction _createPrepareAction()
    {
        // for block only custom wizard which will have no user selection.
        if (_data.getCulhamSubsystem().isBlockOnlySystem())
        {
            return new PlainMessageAction(_rscMgr.getString("CLICK_NEXT_TEXT"), false, 
                    new Runnable()
                    {
                        public void run()
                        {
                            ICulhamBlockUpgradeTool.BlockUpgradeToolParam param = 
                                ICulhamBlockUpgradeTool.BlockUpgradeToolParam.createParamForBlockOnlyPreparation(
                                    _culhamScope, _culhamScope.getSystemName());
                            // No callback is passed, so no file preparation follows on a
                            // block-only system.
                            _startBlockPreparation(param, /*callback*/null);
                        }
                    });
        }
        else if(!_culhamScope.isDegraded()) 
        {
            return new NormalModeUserSelectionHanlder();
        }
        else
        {
            AbstractUserSelectionHanlder handler = null;
            _logger.warning("Scope is in degraded state.");
            boolean isFileLoggedIn = _culhamScope.isFileLoggedin();
            boolean isBlockLoggedIn = _culhamScope.isBlockLoggedin();
            _logger.warning("isFileLoggedIn = " + isFileLoggedIn);
            _logger.warning("isBlockLoggedIn = " + isBlockLoggedIn);
            // Both true or both false fall through and return null.
            if (isFileLoggedIn && !isBlockLoggedIn)
            {
                handler = new DegradedBlockMissingUserSelectionHandler();
            }
            else if (isBlockLoggedIn && !isFileLoggedIn)
            {
                handler = new DegradedFileMissingUserSelectionHandler();
            }
            return handler;
        }
    }

    private JPanel _createTopPanel()
    {
        JPanel panel = new JPanel(new BorderLayout());
        JLabel label = new JLabel(_rscMgr.getString("WIZARD_START_STEP_DESCRIPTION"));
        panel.add(label, BorderLayout.NORTH);
        panel.setBorder(BorderFactory.createEmptyBorder(0, 0, 20, 0));
        
        return panel;
    }



    //////////////////////////////////////////////////////////////////////////
    //    JNfxWizardStep overrides
    //////////////////////////////////////////////////////////////////////////


    public JNfxWizardData getDataModel()
    {
        return _data;
    }

    public void setDataModel(JNfxWizardData dataModel)
    {
        _data = (CulhamPlanningWizardData)dataModel;
    }

    public void updateDataModel(boolean bUserAction)
    {
        // nothing to do here
    }

    /**
     * When activated with an action, it runs the action and returns null instead of the superclass
     * result. The preparation closes the wizard itself once its command starts.
     */
    public String getNext(boolean bActivator)
    {
        if (bActivator && _prepareAction != null)
        {
            _prepareAction.action();
            return null;
        }
        return super.getNext(bActivator);
    }

    public void setResources(JNfxResourceManager resources)
    {
        // Kept locally because every getString in this class and its inner classes reads _rscMgr,
        // so this must be set before updateDisplay.
        _rscMgr = resources;
        super.setResources(resources);
    }
    
    private void _startBlockPreparation(BlockUpgradeToolParam param, INaviToolCallback callback) 
    {
        // The callback is null for block-only systems and BlockPrepareCallBack for the radio
        // choices; the key names the error text shown if the start throws.
        _startPreparation(
                getWizardPanel(), 
                CulhamUtil.getBlockUpgradeToolCommand(param, callback),
                "WIZARD_START_STEP_START_BLOCK_FAIL_MSG");
    }

    private void _startPreparation(final JNfxWizard parent,
            final NaviToolCommand cmd, String errormessage)
    {
        // The wait cursor and disabled buttons take effect at once, while cmd.start runs in a
        // later event-thread task.
        FxHourGlassService.setWaitCursor(true);

        final WizardNavigatorStateManager wizNavMgr = 
            new WizardNavigatorStateManager(parent.getWizardNavigator());
        // restoreButtonStates is called on both failure paths so the user can retry or cancel.
        wizNavMgr.setNavigationButtonStates(false);
        
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                try
                {
                    // A false start leaves the wizard open with its buttons restored and shows no
                    // message.
                    if (!cmd.start())
                    {
                        wizNavMgr.restoreButtonStates();
                        return;
                    }

                    // For a direct preparation this is the wizard panel; for file preparation
                    // chained from block it is the block prepare window from the completion info.
                    _closeWizard(parent);
                } 
                catch (NaviToolException e)
                {
                    _logger.exception(e);
    
                    // The resource key passed in is looked up and formatted with the service
                    // provider before it is shown.
                    JNfxMessageBox.showErrorMessage(                    
                            SIWUtility.formatWithServiceProvider(
                                    _rscMgr.getString(errormessage)
                                    ), 
                                    "");
                    wizNavMgr.restoreButtonStates();
                    return;
                }
                finally
                {
                    // Runs on every path, including the early returns, so the wait cursor is
                    // always cleared.
                    FxHourGlassService.setWaitCursor(false);
                }
            }
        });
    }

    private void _startFilePreparation(JNfxWizard wizard, List<String> selectedBlockPackages)
    {
        // Builds a health check command for the merged scope and system name. Packages are null
        // for "file only" and come from block preparation when chained; no callback is passed, so
        // nothing follows.
        NaviToolCommand cmd = CulhamUtil.getFileUpgradeToolCommand(
                FileUpgradeToolParam.createHealthCheckParam(
                        _culhamScope.getMergedScope(),
                        _culhamScope.getSystemName(),
                        selectedBlockPackages),
                null);
        
        _startPreparation(wizard, cmd, "WIZARD_START_STEP_START_FILE_FAIL_MSG");
    }

    private void _closeWizard(FxView view)
    {
        // Skips a null view or one no longer showing.
        if(view != null && view.isShowing())
        {
            view.close();
        }
    }

    /**
     * Shared radio-button handler. getDisplayables builds the buttons and group, and action reads
     * that group, so getDisplayables must run first, as updateDisplay does before any getNext.
     * Subclasses supply only the labels, enabled state and default selection.
     */
    private abstract class AbstractUserSelectionHanlder implements IDisplayAction
    {
        protected JRadioButton prepareBoth = null;
        protected JRadioButton prepareFile = null;
        protected JRadioButton prepareBlock = null;
        private ButtonGroup _buttonGroup = null;

        private static final String PREPARE_BOTH = "PREPARE_BOTH";
        private static final String PREPARE_FILE = "PREPARE_FILE";
        private static final String PREPARE_BLOCK = "PREPARE_BLOCK";

        public void action()
        {
            // Each subclass selects one button and a ButtonGroup cannot be cleared by the user, so
            // a selection exists here.
            String command = _buttonGroup.getSelection().getActionCommand();
            if(PREPARE_BLOCK.equalsIgnoreCase(command))
            {
                BlockUpgradeToolParam param = 
                    BlockUpgradeToolParam.createParamForBlockOnlyPreparation(
                        _culhamScope,
                        _culhamScope.getSystemName());
                _startBlockPreparation(param, new BlockPrepareCallBack());
            }
            // The three command strings differ, so only one branch runs even though the block test
            // is a separate if; for example, "PREPARE_BLOCK" fails both later tests.
            if(PREPARE_FILE.equalsIgnoreCase(command))
            {
                _startFilePreparation(getWizardPanel(), null /*no selected blockpackage for file only health check*/);
            }
            else if(PREPARE_BOTH.equalsIgnoreCase(command))
            {
                BlockUpgradeToolParam param = 
                    BlockUpgradeToolParam.createParamForBlockAndFilePreparation(
                        _culhamScope,
                        _culhamScope.getSystemName());
                // Block and file are prepared in sequence: block runs first and its callback
                // starts file preparation with the packages selected during block preparation.
                _startBlockPreparation(param, new BlockPrepareCallBack());
            }
        }
        
        public JComponent[] getDisplayables()
        {
            // Each button's action command is the string action() compares against. The left empty
            // border of LEFT_ALIGNMENT, 20 pixels, indents it under the "select" label.
            prepareBoth = new JRadioButton();
            prepareBoth.setVerticalTextPosition(SwingConstants.TOP);
            prepareBoth.setActionCommand(PREPARE_BOTH);
            prepareBoth.setBorder(BorderFactory.createEmptyBorder(0, LEFT_ALIGNMENT, 0, 0));
            prepareFile = new JRadioButton();
            prepareFile.setVerticalTextPosition(SwingConstants.TOP);
            prepareFile.setBorder(BorderFactory.createEmptyBorder(0, LEFT_ALIGNMENT, 0, 0));
            prepareFile.setActionCommand(PREPARE_FILE);
            prepareBlock = new JRadioButton();
            prepareBlock.setVerticalTextPosition(SwingConstants.TOP);
            prepareBlock.setBorder(BorderFactory.createEmptyBorder(0, LEFT_ALIGNMENT, 0, 0));
            prepareBlock.setActionCommand(PREPARE_BLOCK);

            // Called after all three buttons exist, because subclasses set their text and state
            // directly.
            setRadioButtonsTextAndState();
            
            _buttonGroup = new ButtonGroup();
            _buttonGroup.add(prepareBoth);
            _buttonGroup.add(prepareBlock);
            _buttonGroup.add(prepareFile);

            Box radioButtonPanel = new VerticalComponentsContainer();

            radioButtonPanel.add(new JLabel(_rscMgr.getString("SELECT_TEXT")));
            radioButtonPanel.add(prepareBoth);
            radioButtonPanel.add(prepareFile);
            radioButtonPanel.add(prepareBlock);
            
            return new JComponent[] { radioButtonPanel, new JLabel(_rscMgr.getString("CLICK_NEXT_TEXT"))};
        }
        
        protected abstract void setRadioButtonsTextAndState();

    }

    /**
     * Callback from a block prepare operation which will in turn cause a 
     * file prepare operation to start after the block side finishes itself.
     *
     */
    private class BlockPrepareCallBack extends NaviToolCallBackAdapter
    {
        /**
         * Acts only on a successful exit that returns completion info; any other result starts
         * nothing. The window in the info becomes the parent that file preparation closes once its
         * command starts.
         */
        public void notifyComplete(boolean bExitOk, Object obj)
        {
            if(bExitOk && obj instanceof ICulhamBlockPrepareCompletionInfo)
            {
                ICulhamBlockPrepareCompletionInfo info = (ICulhamBlockPrepareCompletionInfo)obj;
                _startFilePreparation(
                        info.getCulhamBlockPrepareWindow(),
                        info.getSelectedBlockPackages());
            }
        }
    }

    /**
     * Block is logged in and file is not, so only "block only" is enabled and preselected.
     */
    private class DegradedFileMissingUserSelectionHandler extends AbstractUserSelectionHanlder
    {
        protected void setRadioButtonsTextAndState()
        {
            prepareBoth.setText(_rscMgr.getString("PREPARE_BOTH_LABEL_FILE_MISSING"));
            prepareFile.setText(_rscMgr.getString("PREPARE_FILE_ONLY_LABEL_FILE_MISSING"));
            prepareBlock.setText(_rscMgr.getString("PREPARE_BLOCK_ONLY_LABEL"));

            prepareBoth.setEnabled(false);
            prepareFile.setEnabled(false);
            prepareBlock.setEnabled(true);
            prepareBlock.setSelected(true);
        }
        
    }

    /**
     * File is logged in and block is not, so only "file only" is enabled and preselected.
     */
    private class DegradedBlockMissingUserSelectionHandler extends AbstractUserSelectionHanlder
    {
        protected void setRadioButtonsTextAndState()
        {
            prepareBoth.setText(_rscMgr.getString("PREPARE_BOTH_LABEL_BLOCK_MISSING"));
            prepareFile.setText(_rscMgr.getString("PREPARE_FILE_ONLY_LABEL"));
            prepareBlock.setText(_rscMgr.getString("PREPARE_BLOCK_ONLY_LABEL_BLOCK_MISSING"));

            prepareBoth.setEnabled(false);
            prepareBlock.setEnabled(false);
            prepareFile.setEnabled(true);
            prepareFile.setSelected(true);
        }
        
    }

    /**
     * All three buttons stay enabled and "both" is preselected.
     */
    private class NormalModeUserSelectionHanlder extends AbstractUserSelectionHanlder
    {
        protected void setRadioButtonsTextAndState()
        {
            prepareBoth.setText(_rscMgr.getString("PREPARE_BOTH_LABEL"));
            prepareFile.setText(_rscMgr.getString("PREPARE_FILE_ONLY_LABEL"));
            prepareBlock.setText(_rscMgr.getString("PREPARE_BLOCK_ONLY_LABEL"));

            prepareBoth.setSelected(true);
        }
        
    }
    
}
