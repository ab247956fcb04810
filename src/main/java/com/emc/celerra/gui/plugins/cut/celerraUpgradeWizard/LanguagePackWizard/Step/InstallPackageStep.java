/*
 * Runs the language package installation and shows its progress. The first display creates an
 * InstallController from the task list stored by the confirmation step and the CUT host, then
 * starts it. Each display builds new progress and failure panels and registers them, with a
 * completion listener, as update listeners on that controller. The controller reports through
 * UpdateGUIEvent, which drives the bars, the failure panel and the completion handling. While it
 * runs, every navigation button is disabled, and completion enables Next and Cancel again. On a
 * dual CS host, the heartbeat on the Celerra scope is paused before the start and resumed at
 * completion.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.LanguagePackWizard.Step;

import com.emc.celerra.commapi.events.IUpdateGUIListener;
import com.emc.celerra.commapi.events.UpdateGUIEvent;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.LanguagePackWizard.LanguagePackageWizardData;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.LanguagePackWizard.job.InstallController;
import com.emc.celerra.util.CutServiceUtils;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.mergedScope.scope.FileMergedChildScope;
import com.emc.mergedScope.util.HeartBeatUtil;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.logging.LoggerFactory;
import com.emc.services.scopeservice.IFxScope;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;

public class InstallPackageStep  extends JNfxWizardStep {
    private LanguagePackageWizardData  _data = null;
    private JNfxResourceManager        _rscMgr = null;
    private IFxCoreLogger        _logger = LoggerFactory.getCoreLogger(this);
    
    private InstallProgressPanel       _progressPanel;
    private FailureInformationPanel    _errorPanel;
    private JLabel                     _nextLabel;

    // The install controller execute the install task.
    private InstallController          _installController;
    /**
     * Guards the one-time controller creation and install start; it is set true just before the
     * start and never reset in this step.
     */
    private boolean                    _hasInit = false;


    protected void jbInit() throws Exception {
        this.setLayout(new BorderLayout());
        
        // Holds the key itself as text until updateDisplay sets the localized message; it stays
        // hidden until the completion listener shows it.
        _nextLabel = new JLabel("INSTALLATION_SUCCESS_NEXT_MESSAGE");
        _nextLabel.setVisible(false);
        this.add(_nextLabel, BorderLayout.SOUTH);
    }



    public void updateDisplay() {
        this.removeAll();
        // All four buttons, Cancel included, stay off until the completion listener enables Next
        // and Cancel.
        _disableButtons();
        // The panels are rebuilt on every display, the controller
        // is created only once.
        

        if (!_hasInit){
            _installController = new InstallController(_data.getTaskList(), _data.getCutHost());
        }

        // The new panels read the shared task list, so on a later display the bars show progress
        // already made.
        _progressPanel = new InstallProgressPanel(
             _data.getTaskList(), _rscMgr);
        _errorPanel = new FailureInformationPanel(
             _rscMgr.getString("RERUN_BUTTON_TEXT"), new RetryAction());  

        _installController.addUpdateGUIListener(_progressPanel);
        _installController.addUpdateGUIListener(_errorPanel);
        _installController.addUpdateGUIListener(new CompleteListener());

        // Creates the two bars that the panel's updateGUI refreshes, so this must come before any
        // event the panel handles.
        _progressPanel.populateGUI();
   
        this.add(_progressPanel, BorderLayout.NORTH);
        this.add(_errorPanel, BorderLayout.CENTER);
        _nextLabel.setText(_rscMgr.getString("INSTALLATION_SUCCESS_NEXT_MESSAGE"));
        this.add(_nextLabel, BorderLayout.SOUTH);



        // Start the installation only the first time the step is displayed.
        if (_hasInit){
            return;
        }
        _hasInit = true;

        // The heartbeat is paused only for dual CS hosts and only when the Celerra scope is a
        // FileMergedChildScope; otherwise a warning is logged and the install starts anyway.
        if (_data.getCutHost().isDualCS()){
            IFxScope scope = 
               CutServiceUtils.getCelerraScope(_data.getScope());
            if (scope instanceof FileMergedChildScope) {
                HeartBeatUtil.stopHeartBeatOn(
                        (FileMergedChildScope) scope);
            } else {
                _logger.warning("Could not stop the heart beat when begin " +
                                "the language package installation. " +
                                "A connection loss dialog would be prompted " +
                                "during the CS failover.");
            }
        }
        // Set just before the start; the completion listener clears it and records success.
        _data.setInstallInProgress(true);
        _installController.startInstall();         
    }
    
    public void updateDataModel(boolean bDirectForward) {
    }
    
    @Override
    public JNfxWizardData getDataModel() {
        return _data;
    }
    
    @Override
    public void setDataModel(JNfxWizardData model) {
        _data = (LanguagePackageWizardData)model;
    }
    
    public void setResources(JNfxResourceManager resources) {
        _rscMgr = resources;
    }
    
    @Override
    public void onDestroy(){
        // The controller is null when the step was never displayed, so there is nothing to stop.
        if(_installController != null){
            _installController.stop();
        }
        super.onDestroy();
    }

    private void _disableButtons() {
        getWizardPanel().getWizardNavigator().setBackEnabled(false); 
        getWizardPanel().getWizardNavigator().setNextEnabled(false);
        getWizardPanel().getWizardNavigator().setFinishEnabled(false);
        getWizardPanel().getWizardNavigator().setCancelEnabled(false);
    }

    /**
     * Reacts only to finish events (type 2) raised by this step's own controller; other types and
     * sources are ignored.
     */
    private class CompleteListener implements IUpdateGUIListener {
        // IUpdateGUIListener
        @Override
        public void updateGUI(UpdateGUIEvent e) {
            // event type 2: the installation has finished
            if (2 == e.getEventType() &&
                _installController == e.getSource()) {

                _data.setInstallInProgress(false);
                _data.setInstallSuccess(true);
                // Mirrors the pause in updateDisplay, with the same dual CS and scope checks.
                if(_data.getCutHost().isDualCS()){
                    IFxScope scope = CutServiceUtils.getCelerraScope(_data.getScope());
                    if(scope instanceof FileMergedChildScope){
                        HeartBeatUtil.startHeartBeatOn(
                            (FileMergedChildScope) scope);
                    } else {
                        _logger.warning("Could not resume the heart beat " + 
                                        "after the language package installation.");
                    }
                }

                // Back stays disabled, so after success the user can only move on or cancel.
                _nextLabel.setVisible(true);
                getWizardPanel().getWizardNavigator().setNextEnabled(true);
                getWizardPanel().getWizardNavigator().requestNextFocus();
                getWizardPanel().getWizardNavigator().setCancelEnabled(true);
            }
        }
    }

    /**
     *  The actions of pressing the re-run button.
     */
    private class RetryAction implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            // The failure panel puts this action on its retry button, and the controller does the
            // re-run.
            _installController.retry();
        }
    }
}
