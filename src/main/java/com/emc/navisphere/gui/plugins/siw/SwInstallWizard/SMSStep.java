/*
 * Drives a software-install wizard step that builds a status object from the wizard data, shows
 * its panel and reports its progress both in the normal wizard and in an express-install progress
 * view. The data model and resources must be set and jbInit run before updateDisplay, which lazily
 * runs onInit once and then creates a fresh SMS object for each display. updateDataModel reads the
 * finished install's outcome into the shared wizard data, records multi-part state through a
 * RecoveryProcessor, and starts background work to refresh or re-enable alert responses. getNext
 * turns the resulting flags into rule names for the wizard state machine, and the close paths
 * release the SMS object and may raise a resume dialog.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.view.IFxViewContainer;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.common.utilities.NaviToolException;
import com.emc.navisphere.gui.plugins.siw.PlanningWizard.DiagInfoCol;
import com.emc.navisphere.gui.plugins.siw.PlanningWizard.SPCollectParam;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.IRuleMgr;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleHelper;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SoftwareMaintenanceStatus.SMS;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.recovery.InstallInfo;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.recovery.PartInstall;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.recovery.RecoveryProcessor;
import com.emc.navisphere.gui.plugins.siw.common.CLARAlert;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.gui.plugins.siw.culham.installwizard.WizardResumeMonitor;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.Format;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class SMSStep extends JNfxWizardStep {

    /**
     * Wizard dialog taken from the data model in onInit; its title is changed and restored by
     * setTitleOfStep and the window listener.
     */
    JNfxWizard _wizardDlg = null;
    private JNfxResourceManager _rscMgr = null;

    private SwInstallWizardData _data = null;
    private String _title = "";
    /**
     * Status object for the current install; recreated on every updateDisplay and set to null by
     * _clearUpSMS, so every reader checks it for null first.
     */
    protected SMS _sms;
    public WizardNavigator wizardNavigator = null;
    private String _originalTitle = null;
    /**
     * Set to this in onInit and passed to the SMS constructor; it is also the panel whose content
     * updateDisplay replaces.
     */
    private SMSStep _present = null;
    /**
     * Set once from the post-install task manager in updateDataModel and read by getNext to add
     * the ShowPostInstallTasks rule.
     */
    private boolean _showPostInstallTasks = false;
    /**
     * Keeps the post-install task check to the first updateDataModel pass that has an SMS object,
     * even though the express handler can call updateDataModel again.
     */
    private boolean _isFirstTime = true;
    /**
     * Guards onInit so that repeated updateDisplay calls initialise the navigator, layout and
     * window listener only once.
     */
    private boolean _bInit = false;
    /**
     * Set only after DiagInfoCol starts without a NaviToolException, so a failed collection is
     * tried again on the next updateDataModel.
     */
    private boolean _hasDoneSPCollect = false;
    /**
     * Created in jbInit and registered with the data model; onInit and updateDisplay dereference
     * it, so jbInit has to run first.
     */
    MyExpressInstallHandler _expressInstallHandler = null;

    private IFxCoreLogger _logger = null;
    private RecoveryProcessor _rProcessor = null;

    public SMSStep() {
        super();
        _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
    }

    /**
     * The handler's constructor reads a string from _rscMgr, so setResources must be called before
     * this method, and setDataModel before it too.
     */
    protected void jbInit() {
        _expressInstallHandler = new MyExpressInstallHandler();
        _data.addExpressInstallHandler("SMSStep",
                _expressInstallHandler);

    }

    public void onInit() {
        _present = this;

        _wizardDlg = _data.getJNfxWizard();
        wizardNavigator = _data.getWizardNavigator();
        // While the express progress view is running, navigation buttons are left as they are
        // instead of being turned off.
        if (!_expressInstallHandler.isExpressProgressRunning()) {
            wizardNavigator.setNextEnabled(false);
            wizardNavigator.setBackEnabled(false);
            wizardNavigator.setFinishEnabled(false);
        }
        setLayout(new BorderLayout());

        // Saved so that windowDeiconified can put back the title that windowIconified replaced
        // with a percentage.
        _originalTitle = _wizardDlg.getTitle();

        Container container = this.getContainer();
        if (container instanceof IFxViewContainer) {
            IFxViewContainer fxContainer = (IFxViewContainer) container;
            fxContainer.addWindowListener(new SMSStepWindowListener());
        }

        // Recovery setup runs off the event thread; a failure is only logged, and _rProcessor
        // stays null if getInstance threw.
        FxCoreSwingWorker worker = new FxCoreSwingWorker() {
            public Object doInBackground() {
                if (_data.bIsMultiPartNDU) {
                    try {
                        // _updateMultiPart can also create the processor, so this check keeps one
                        // instance per step.
                        if (null == _rProcessor) {
                            _rProcessor = RecoveryProcessor
                                    .getInstance(_data.getSubsystems());
                            _rProcessor.loadRecoveryConfig();
                        }
                        // Resets the processor for this run: stores the package count, drops any
                        // incomplete earlier install and marks a multi-part install as ongoing.
                        _rProcessor.setTotalCurrentInstall(_data.totalNumOfPkgs);
                        _rProcessor.removeLastIncompleteInstall();
                        _rProcessor.setIsMultipartOngoing(true);
                    } catch (Exception e) {
                        _logger.error("SMSStep::onInit - "
                                + "Failed to get instance of RecoveryProcessor: "
                                + e.getMessage());
                    }
                }
                return null;
            }

            public void done() {
            }
        };
        worker.execute();
    }

    public String getStepTitle() {
        return _title;
    }

    public void setStepTitle(String title) {
        _title = title;
    }

    /**
     * This method is here for implementation purposes, all cases are taken care
     * by getNext()
     * 
     * @return null
     */
    public String getPrevious(boolean forward) {
        return null;
    }

    /**
     * True only when the wizard is in install mode, the selection is CustomInstall and the install
     * is multi-part.
     */
    private boolean _isMultiPartNduInCustomInstall() {
        boolean customInstall = false;
        if (_data.isInInstallWizardMode()
                && "CustomInstall".equals(_data.getInstallSelection()))
            customInstall = true;

        if (customInstall && _data.bIsMultiPartNDU)
            return true;
        return false;
    }

    /**
     * Picks rule names for the state machine. An NDU init error adds only repeat and returns
     * early. Express or multi-part custom installs add ContinueExpressInstall. When reboot is
     * skipped no rules are passed. Otherwise the post-install and pump rules are added; for
     * example, with post-install tasks present and auto-fixed pump tasks the list is
     * ShowPostInstallTasks, PumpAutoRestore. Without an SMS object no rules are passed.
     */
    public String getNext(boolean forward) {
        if (_sms != null) {

            ArrayList<String> ruleList = new ArrayList<String>();

            if (_sms.hasNduInitError()) {
                ruleList.add("repeat");
                return _data.getStateMachine().getNext(forward, ruleList);
                }

            if (_data.isInExpressInstall() || _isMultiPartNduInCustomInstall()) {
                ruleList.add("ContinueExpressInstall");
            } else if (_data.getSkipReboot()) {
                return _data.getStateMachine().getNext(forward, null);
            } else {
                if (_showPostInstallTasks)
                    ruleList.add("ShowPostInstallTasks");
                // Auto-fixed pump tasks take priority, so NextPumpManualRestore is added only when
                // there are no auto-fixed ones.
                if (_data.getPumpInfo().hasAutoFixedTasks())
                    ruleList.add("PumpAutoRestore");
                else if (_data.getPumpInfo().hasManualFixedTasks())
                    ruleList.add("NextPumpManualRestore");
            }
            return _data.getStateMachine().getNext(forward, ruleList);

        }
        return _data.getStateMachine().getNext(forward, null);
    }

    public JNfxWizardData getDataModel() {
        return _data;
    }

    public void setDataModel(JNfxWizardData data) {
        _data = (SwInstallWizardData) data;
    }

    public void setResources(JNfxResourceManager resourceManager) {
        _rscMgr = resourceManager;
    }

    /**
     * Called both by the wizard and by startExpressStep; each call replaces _sms with a new
     * object, which begins tracking the install.
     */
    public void updateDisplay() {

        WizardResumeMonitor.getInstance().setData(_data);
        _logger.warning("Displaying SMSStep");

        if (!_bInit) {
            onInit();
            _bInit = true;
        }
        // In express mode the progress view owns the buttons and cursor, so they are changed only
        // outside it.
        if (!_expressInstallHandler.isExpressProgressRunning()) {
            wizardNavigator.setNextEnabled(false);
            setWaitCursor(true);
        }
        INaviObject subs = _data.getSubsystems();

        // If the SMS object cannot be built, the cursor is reset, an error box is queued on the
        // event thread and the previous panel stays in place.
        try {
            _sms = new SMS(subs, _present);
        } catch (Exception e) {
            JNfxLog.ERROR(
                    "Exception occurred creating SMS object: " + e, "SMSStep:SMSStep");
            if (!_expressInstallHandler.isExpressProgressRunning()) {
                setWaitCursor(false);
            }
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    JNfxMessageBox.showInternalErrorMessage("Software "
                            + "Maintenance Status");
                }
            });
            return;
        }
        // The old content is removed first so that only the new status panel fills the centre of
        // the layout.
        _present.removeAll();
        _present.add(_sms.getPanel(), BorderLayout.CENTER);

        _sms.updateSMSPanel();

        // Outside uninstall mode, a disabled CLARalert setting triggers an informational message
        // box, queued on the event thread.
        if ((_inUninstallMode() == false) && (_data.isCLARalertDisabled() == true)) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    String dialogTitle = _rscMgr
                            .getString("CLARALERT_MSGBOX_TITLE");
                    String strMessage = _rscMgr.getString("WIZARD_SMS_STEP_CLARALERT_NOTE");
                    JNfxMessageBox.showMessage(strMessage, dialogTitle);
                }
            });
        }
    }

    /**
     * Does nothing unless isInstallWizardMode is true. It waits for CIMOM, collects SP data for
     * single-part installs, starts background alert work, then copies the SMS result into the data
     * model.
     */
    public void updateDataModel(boolean isInstallWizardMode) {
        if (isInstallWizardMode) {
            // The call's result only chooses which message is logged; the rest of the method goes
            // on either way.
            if (CIMAPI.waitUtilCimomIsUp(_data.getSubsystems(), 60))
                _logger.info("Another CIMOM is back online within one minute.");
            else
                _logger.info("Another CIMOM is not back after one minute wait.");

            // Multi-part installs skip the SP collection here; only single-part installs call
            // _doSPCollect.
            if (_data.bIsMultiPartNDU) {
            } else {
                _doSPCollect();
            }

            FxCoreSwingWorker worker = new FxCoreSwingWorker() {
                public Object doInBackground() {
                    // Runs in the worker so that the CLARalert calls and any error dialog they
                    // raise do not hold up this method.
                    _refreshHostAgentCache();
                    //for quiet mode only
                    if (_inUninstallMode() == false) {
                        if (_data.isQuietModeOn()) {
                            _enableResponse();
                        }
                    }
                    // Only CulhamBlockUpgradeWizardData carries the file call-home flag; it is
                    // turned back on outside uninstall mode when the data says disabling was
                    // required.
                    if (_data instanceof CulhamBlockUpgradeWizardData) {
                        CulhamBlockUpgradeWizardData cbData = (CulhamBlockUpgradeWizardData) _data;
                        boolean isDisableFileCallHomeRequired = cbData.isDisableFileCallHomeRequired();
                        boolean isUnisphereMode = _inUninstallMode();
                        if (!isUnisphereMode && isDisableFileCallHomeRequired) {
                            SwInstallUtility.enableFileCallHome(cbData.getMergedScope());
                        }
                    }
                    return null;
                }
                public void done() {
                }
            };
            worker.execute();

            if (_sms != null) {
                boolean installationStatus = _sms.getInstallationStatus();
                _data.setInstallSuccess(installationStatus);
                // an operation that has ended is no longer left unwatched when the wizard closes
                _data.setInstallInProgress(!_sms.getInstallCompleted());
                // The planning file is deleted after a successful single-part install, or after
                // the last part of a multi-part install, when indexMultiPartInstall equals
                // totalNumOfPkgs (for example part 3 of 3).
                if (installationStatus && (!_data.bIsMultiPartNDU
                        || _data.indexMultiPartInstall == _data.totalNumOfPkgs)) {
                    SWInstallPlanningFileHandler.deletePlanningInfoFile(_data.getSysId());
                }

                _updateMultiPart(installationStatus ,_data.bIsMultiPartNDU);

                IRuleMgr postInstallTaskMgr = _data.getPostInstallTaskMgr();
                // The engineering mode and auto-commit setting are passed to the task manager
                // before it is asked whether post-install tasks exist.
                postInstallTaskMgr.setEngMode(_data.getEngineeringMode());
                postInstallTaskMgr.getRuleHelper().setAutoCommit(_data.getAutoCommitPkgs());
                if (_inUninstallMode() == false) {
                    if (_isFirstTime == true) {
                        _showPostInstallTasks = postInstallTaskMgr.arePostInstallTasksPresent(installationStatus);
                        _isFirstTime = false;
                    }
                }
            }
        }
    }

    /**
     * Records a successful part of a multi-part install in the recovery processor and does nothing
     * otherwise. Any exception, including one from an empty modified-file list, is caught and
     * logged.
     */
    private void _updateMultiPart(boolean installOk ,boolean multiPartNdu){

        try {
            if(multiPartNdu && installOk) {
                // Synchronised because onInit's background worker may be creating the processor at
                // the same time.
                synchronized (this){
                    if( null == _rProcessor) _rProcessor = RecoveryProcessor.getInstance(_data.getSubsystems());
                }

                // The first part reloads the recovery config and starts a new record with the
                // bundle name, current time and total number of parts.
                if(_data.indexMultiPartInstall == 1){
                    _rProcessor.loadRecoveryConfig();
                    Date now = new Date(System.currentTimeMillis());
                    InstallInfo iInfo = new InstallInfo();
                    iInfo.setBundleName(_sms.getInstallBundleName());
                    iInfo.setLastModifyTime(now);
                    iInfo.setNumOfParts(_data.totalNumOfPkgs);
                    _rProcessor.createNewRecoveryConfig(iInfo);
                }
                // For example, with part 3 of 3 this is true, so the ongoing flag is cleared and
                // the notified flag is set; with part 1 of 3 it is false.
                boolean hasNotified = (_data.indexMultiPartInstall == _data.totalNumOfPkgs);
                if(hasNotified){
                    _rProcessor.setIsMultipartOngoing(false);
                }
                _rProcessor.setHasNotified(hasNotified);
                List fPathList = _data.getModifiedFilePathList();
                String firstPackPath = (String) fPathList.get(0);
                // Keeps the text after the last platform file separator, so a path such as
                // /pkgs/first.pkg gives first.pkg; with no separator, lastIndexOf returns -1 and
                // the whole path is kept.
                String firstPackName = firstPackPath.substring(firstPackPath.lastIndexOf(System.getProperty("file.separator")) + 1);
                Format formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date now = new Date(System.currentTimeMillis());
                // Each completed part is recorded under the first modified package's file name,
                // with a timestamp formatted to the second and the flag true.
                PartInstall pInstall = new PartInstall(firstPackName, formatter.format(now), true);
                _rProcessor.updatePartInstall(pInstall);
            }
        } catch (Exception e){
            _logger.error("Failed to update MultiPart NDU information");
        }
    }

    /**
     * Starts diagnostic collection on the array at most once for each step instance, using the
     * current engineering mode and scope.
     */
    private void _doSPCollect() {
        if (_hasDoneSPCollect)
            return;

        try {
            SPCollectParam cparam = SPCollectParam.createCollectOnArrayParam();
            new DiagInfoCol(cparam, null).start(_data.getEngineeringMode(),
                    _data.getScope());
            _hasDoneSPCollect = true;
        } catch (NaviToolException e) {
            JNfxLog.handleException(e, "_doSPCollect");
        }
    }

    /**
     * Refreshes the centralized host agent by turning alert responses off and then on for the
     * subsystem's host names. It stops early when CLARalert is disabled, not set up, or has no
     * centralized monitoring.
     */
    private void _refreshHostAgentCache() {
        if (_data.isCLARalertDisabled() == true) {
            JNfxLog.DEBUG("CLARalert has been disabled.", "SMSStep._refreshHostAgentCache");
            return;
        }
        CLARAlert.CLARalertSetup claRalertSetup = _data.getCLARalertSetup();
        if ((claRalertSetup == null) || (claRalertSetup.hasCentralizedMonitoring() == false)){
            JNfxLog.DEBUG("Centralized monitor has not been configured.", "SMSStep._refreshHostAgentCache");
            return;
        }

        INaviObject scope = _data.getSubsystems();
        JEV_Subsystem subsys = JEV_SubsystemFactory.Create(scope, null);
        String[] hostNames = CLARAlert.getHostNames(subsys);
        boolean result = CLARAlert.disableResponse(hostNames, claRalertSetup);
        // If disabling fails, the method returns without trying to enable again and without
        // showing any dialog.
        if (result != true) {
            JNfxLog.ERROR("Failed to disable ESRS IP Client(CLARalert) notifications", "SMSStep._refreshHostAgentCache");
            return;
        }
        JNfxLog.DEBUG("Successfully disable ESRS IP Client(CLARalert) notifications", "SMSStep._refreshHostAgentCache");
   
        result = CLARAlert.enableResponse(hostNames, claRalertSetup);
        if (result == true) {
            JNfxLog.DEBUG("Successfully enable ESRS IP Client(CLARalert) notifications", "SMSStep._refreshHostAgentCache");
            return;
        }
        // Only a failed re-enable is written to the array event log and shown to the user, with
        // the service provider name filled into the message.
        JNfxLog.ERROR("Failed to enable ESRS IP Client(CLARalert) notifications", "SMSStep._refreshHostAgentCache");
        String logString = "Failed to add the system to centralized host agent.";
        RuleHelper.getInstance(scope).addToEventLog(logString, 1L, 2L, (long) 0x00002009);
        
        // Error dialog for centralized monitoring setup failure
        String msg = _rscMgr.getString("WIZARD_SMS_STEP_CLARALERT_ERR");
        String serviceProvider = SIWUtility.formatWithServiceProvider(msg);
        JNfxMessageBox.showErrorMessage(serviceProvider, "");
        
    }

    /**
     * Ends quiet mode after an install. If CLARalert was disabled, it clears that flag and
     * re-enables responses on the SP host names; otherwise it enables responses for all EM SA
     * entries of the subsystem. Any exception is only logged.
     */
    private void _enableResponse() {
        try {
            INaviObject scope = _data.getSubsystems();
            JEV_Subsystem subsystem = JEV_SubsystemFactory.Create(scope, null);
            RuleHelper ruleHelper = RuleHelper.getInstance(scope);
            boolean success = true;
            if (_data.isCLARalertDisabled() == true) {
                CLARAlert.CLARalertSetup csetup = _data.getCLARalertSetup();
                // The disabled flag is cleared before the enable call, so it stays cleared even
                // when that call fails.
                _data.setCLARalertDisabled(false);
                success = CLARAlert.enableResponse(_data.getSPHostNames(), csetup);
                if (success) {
                    _logger.logalways("[Non-Quiet Mode] Enable CLARalert successfully.");
                } else {
                    String logString = "Failed to re-enable CLARalert responses";
                    ruleHelper.addToEventLog(logString,
                            1L,
                            2L,
                            (long) 0x00002009);
                    _logger.error("[Non-Quiet Mode] Failed to reenable CLARalert.");
                    String msg = _rscMgr.getString("WIZARD_SMS_STEP_CLARALERT_ERR"); 
                    RegCustomdata regCustomData;

                    regCustomData = RegCustomdata.getInstance();

                    String serviceProvider = regCustomData.getServiceProviderName();
                    msg = MessageFormat.format(msg, serviceProvider);
                    JNfxMessageBox.showErrorMessage(msg, "");
                    // On this failure the method returns before clearing quiet-mode status and
                    // before logging the summary event.
                    return;
                }
            } else {
                success = CLARAlert.enableResponse(RuleHelper.getAllEmSaForSubsystem(subsystem));
                if (success) {
                    _logger.logalways("[Quiet Mode] Enable CLARalert successfully.");
                } else {
                    _logger.error("[Quiet Mode] Failed to enable "
                            + "CLARalert, it will be enable back automatically.");
                }
            }
            // Quiet mode is cleared in both branches here, including the quiet-mode branch when
            // enabling failed.
            _data.setQuietModeStatus(false);
            String result = null;
            String logString = null;
            if (success) {
                result = "successfully";
            } else {
                result = "with failure";
            }

            logString = "CLARalert responses were re-enabled " + result;
            ruleHelper.addToEventLog(logString,
                    1L,
                    2L,
                    (long) 0x00002008);
        } catch (Exception e) {
            JNfxLog.ERROR(
                    "Exception occurred: " + e, "SMSStep._enableResponse()");
        }
    }

    /**
     * Always allows cancelling from this step.
     */
    public boolean getCancelState() {
        return true;
    }

    /**
     * The main title is changed only in single-part, non-express runs, where the step owns the
     * dialog title.
     */
    public void setTitleOfStep(String mainTitle) {

        if (!_data.isInExpressInstall() && !_data.bIsMultiPartNDU) {
            _wizardDlg.setTitle(mainTitle);
        }
    }

    public boolean isOfflineInstall() {
        return _data.getDisruptive();
    }

    private boolean _inUninstallMode() {
        // Uninstall mode is identified only by opMode equal to 5.
        if (_data.opMode == 5)
            return true;
        return false;
    }

    /**
     * Closing and destroying share the same cleanup, so the SMS object is released and the resume
     * check runs on either path.
     */
    public boolean onClose() {
        _clearUpSMS();
        return true;
    }

    public void onDestroy() {
        _clearUpSMS();
    }

    public boolean isExpressProgressRunning() {
        if (_expressInstallHandler != null)
            return _expressInstallHandler.isExpressProgressRunning();
        return false;
    }

    public boolean isInExpressInstall() {
        return _data.isInExpressInstall();
    }

    /**
     * The Finish button can only be enabled in an express install; buttons are left alone while
     * the express progress view runs.
     */
    public void setButtonsEnabled(boolean enabled) {
        if (!isExpressProgressRunning()) {
            wizardNavigator.setFinishEnabled(enabled && _data.isInExpressInstall());
            wizardNavigator.setNextEnabled(enabled);
        }
    }

    /**
     * Releases the SMS object so later null checks treat it as gone. If resume is needed and the
     * install did not succeed, the resume dialog is installed and the flag cleared, so the dialog
     * is raised once.
     */
    protected void _clearUpSMS() {
        if (_sms != null) {
            _sms.cleanUp();
            _sms = null;
        }

        if(_data.getIsNeedResume() && !_data.getInstallSuccess()) {
            WizardResumeMonitor.getInstance().installResumeDialog();
            _data.setIsNeedResume(false);
        }
    }

    /**
     * Reports this step's progress to the express-install view by polling _sms. runningStatus 1
     * means running, 2 finished with success (progress 100) and 3 an error.
     */
    class MyExpressInstallHandler extends ExpressInstallHandler {
        private JScrollPane _expandedProgressPanel = null;

        // for debugging purposes //
        boolean DEBUG_SIMULATION = false;
        String[] subStepsLater = { "Initiating Install", "step2", "step3",
                "step4" };
        private int debugSimulationStatusFlip = 0;
        private int debugSimulationSubStepsFlip = 0;
        private int debugSimulationKaplop = 0;

        public MyExpressInstallHandler() {
            super(_rscMgr.getString("WIZARD_SMS_STEP_EXPRESS_NAME"));

            // For simulation ...
            if (DEBUG_SIMULATION)
                subSteps = new String[] { "Initiating Install", "step2" };
        }

        public boolean hasExpressStep() {
            return true;
        }

        /**
         * Returns the last panel fetched while _sms existed, so the view still has a component
         * after _sms is cleared.
         */
        public Component getExpressStepExpandedComponent() {
            if (_sms != null) {
                _expandedProgressPanel = _sms.getNormalModeExpressComponent();
            }
            return _expandedProgressPanel;
        }

        /**
         * The first start marks the step running and calls updateDisplay to build the SMS object;
         * a repeated start during a multi-part install resets the handler's status instead.
         */
        public void startExpressStep() {
            if (runningStatus != 1) {
                runningStatus = 1;
                updateDisplay(); // start installation
            } else if(_data.bIsMultiPartNDU) {
                this.resetStatus();
            }
        }

        /**
         * Progress comes from _sms only while running; a finished step reports 100 and any other
         * state reports 0.
         */
        public int getExpressStepProgress() {
            if ((runningStatus == 1) && _sms != null) {
                return _sms.getExpressStepProgress(); // progress value
            } else if (runningStatus == 2) {
                return 100;
            } else
                return 0;
        }

        /**
         * While running, each poll checks _sms. On completion it calls updateDataModel(true) and
         * sets 2 or 3 from the install result. An NDU init error forces 3, even after a completion
         * check.
         */
        public int getExpressStepStatus() {
            if (runningStatus == 1) {
                if (DEBUG_SIMULATION) {
                    // Simulation for debug purposes //
                    if ((++debugSimulationStatusFlip) > 8)
                        runningStatus = 3;

                    return runningStatus;
                }

                if (_sms != null) {
                    if (_sms.getInstallCompleted()) { // complete!
                        updateDataModel(true);
                        boolean success = _sms.getInstallationStatus();
                        if (success)
                            runningStatus = 2;
                        else
                            runningStatus = 3; // error!
                    }
                    if(_sms.hasNduInitError()) {
                        runningStatus = 3; // error!
                    }
                } else
                    runningStatus = 3; // no SMS object, set to error
            }

            return runningStatus;
        }

        /**
         * Replaces the sub-step names with the SMS object's list whenever that list is not null;
         * otherwise the last list is kept.
         */
        public String[] getExpressSubSteps() {
            if (DEBUG_SIMULATION) {
                // Simulation for Debug purposes //
                if (++debugSimulationSubStepsFlip == 4)
                    subSteps = subStepsLater;
                else if (debugSimulationSubStepsFlip == 6) {
                    if (_sms != null) {
                        String[] newSubSteps = _sms.getSteps();
                        if (newSubSteps != null)
                            subSteps = newSubSteps; // update
                    }
                }
            } else {
                if (_sms != null) {
                    String[] newSubSteps = _sms.getSteps();
                    if (newSubSteps != null)
                        subSteps = newSubSteps; // update
                }
            }

            return subSteps;
        }

        /**
         * Returns -1 past the end, 2 for done steps, 1 or 3 for the current step and 0 for later
         * ones. For example, with 4 sub-steps and 2 completed, indices 0 and 1 give 2, index 2
         * gives 1, index 3 gives 0 and index 4 gives -1.
         */
        public int getExpressSubStepStatus(int index) {
            if (index >= subSteps.length)
                return -1;

            if (DEBUG_SIMULATION) {
                return 3;
            }

            if (_sms != null) {
                // Before the SMS object has its _dS state, every sub-step is reported as in
                // progress.
                if (_sms._dS == null)
                    return 1; // if we haven't initialized yet

                int stepsCompleted = -1;
                boolean installCompleted = false;
                boolean error = false;

                // The three values are read under the lock on _dS so that they describe the same
                // moment of the install.
                synchronized (_sms._dS) {
                    stepsCompleted = _sms.getStepsCompleted();
                    installCompleted = _sms.getInstallCompleted();
                    error = _sms.getErrorStatus();
                }

                _sms.paintNormalModeExpress();
                if (index < stepsCompleted) {
                    return 2;
                } else if (index == stepsCompleted && index < subSteps.length) {
                    boolean buggyInstall = false;
                    // A completed install that finished fewer steps than listed is treated like an
                    // error, so the current step reports 3 instead of 1.
                    if (installCompleted && stepsCompleted != subSteps.length)
                        buggyInstall = true;

                    if (!error && !buggyInstall)
                        return 1;
                    return 3;
                } else {
                    return 0;
                }
            }
            return 0;
        }

        /**
         * Sub-steps before the completed count report 100; the rest use the SMS object's value,
         * and 0 is returned without one.
         */
        public int getExpressSubStepProgress(int index) {
            if (_sms != null) {
                if (index < _sms.getStepsCompleted())
                    return 100;
                return _sms.getExpressSubStepProgress(index);
            } else
                return 0;
        }

        public String getExpressSubStepEstimatedTimeRemainingString(int index) {
            if (_sms != null) {
                return _sms.getTimeRemainingInSubStep();
            } else
                return "";
        }
    }

    /**
     * Attached to the wizard window in onInit so that closing the window releases the SMS object,
     * and minimising shows the completion percentage in the title.
     */
    public class SMSStepWindowListener extends WindowAdapter {

        public void windowClosing(WindowEvent e) {
            _clearUpSMS();
        }

        public void windowIconified(WindowEvent e) {

            // The title is only swapped in single-part, non-express runs, the same cases where
            // setTitleOfStep sets it.
            if (_sms != null && !_data.isInExpressInstall()
                    && !_data.bIsMultiPartNDU)
                _wizardDlg.setTitle(_sms.getpercentCompleted());
        }

        public void windowDeiconified(WindowEvent e) {

            if (_sms != null && !_data.isInExpressInstall()
                    && !_data.bIsMultiPartNDU)
                _wizardDlg.setTitle(_originalTitle);

        }
    }

}
