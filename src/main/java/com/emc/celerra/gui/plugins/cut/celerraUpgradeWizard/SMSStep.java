/*
 * Runs the wizard step that shows the software maintenance status (SMS) panel while the upgrade
 * proceeds, and controls how the user may leave that step. setDataModel and setResources must come
 * before updateDisplay, which lazily runs onInit once and then builds a fresh SMS object on every
 * call. getNext releases the host's lock on the upgrade version and passes the user's input to the
 * wizard's state machine. Cancel requests go through handleCancelRequest, which shows a
 * confirmation dialog and may send a pause request to the Control Station. onDestroy marks the
 * upgrade controller as aborted by window close.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard;

import com.emc.celerra.commapi.celerraapi.CelerraAPI;
import com.emc.celerra.gui.plugins.cut.DialogHelper;
import com.emc.celerra.gui.plugins.cut.ICancelHandler;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.SoftwareMaintenanceStatus.SMS;
import com.emc.celerra.gui.plugins.cut.common.ICelerraWizard;
import com.emc.celerra.jaxb.PauseUpgradeRequest;
import com.emc.celerra.util.CelerraAction;
import com.emc.celerra.util.CutServiceUtils;
import com.emc.celerra.util.LearnMoreLabel;
import com.emc.guitoolkit.view.IFxViewContainer;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;

import java.awt.BorderLayout;
import java.awt.Container;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

public class SMSStep extends JNfxWizardStep implements ICancelHandler
{
    UpgradeWizard _wizardDlg = null;
    private JNfxResourceManager _rscMgr = null;
    private UpgradeWizardData _data = null;
    private String _title = "";
    private SMS _sms;
    public WizardNavigator wizardNavigator = null;
    private String _wizardTitle = null;
    private JInternalFrame jIF;
    /**
     * Set after the first updateDisplay so that onInit, which reads the wizard and navigator from
     * _data, runs only once however often the step is redisplayed.
     */
    private boolean _bInit = false;

    protected void jbInit() {
    }

    /**
     * Needs _data already set through setDataModel, because every line here reads from it. All
     * three navigation buttons start disabled. The wizard title is cached so the deiconify handler
     * can put it back after the iconify handler has swapped in the percent-complete text.
     */
    public void onInit() 
    {
        _wizardDlg = (UpgradeWizard)_data.getJNfxWizard();
        wizardNavigator = _data.getWizardNavigator();
        wizardNavigator.setNextEnabled(false);
        wizardNavigator.setBackEnabled(false);
        wizardNavigator.setFinishEnabled(false);
        setLayout(new BorderLayout());
        
        _wizardTitle = _wizardDlg.getTitle();

        Container container = getContainer();
        if (container instanceof IFxViewContainer) {
            IFxViewContainer window = (IFxViewContainer)container;
            window.setName("UG_SMS_MainPanel_IFR_InternalFrame");
        }
    }

    public String getStepTitle() {
        return _title;
    }

    public void setStepTitle(String title) {
        _title = title;
    }

    public String getPrevious(boolean setStep) {
        // user is disallowed to press back.
        // so return null.
        return null;
    }
    
    /**
     * When setStep is false, nothing is unlocked or logged and only the state machine is queried.
     * When an SMS panel exists, the state machine receives a one-element input list holding "OK";
     * otherwise it receives null.
     */
    public String getNext(boolean setStep) {
        // when moving on, the upgrade package transfer is done and 
        // host is not supposed to be locked for that upgrade package any more
        if ( setStep ) {
            String hostIp = _data.getCutHost().getPrimaryLogin().getHost();
            
            if ( _data.getCutHost().getLockedVersion() != null && hostIp != null ){
                boolean remove = CutServiceUtils.removeVersionUsedByUpgradeTask( _data.getCutHost().getLockedVersion(), hostIp );
                _data.log("Upgrade package transfer is completed and hence removing the locking for upgrade version " +
                        _data.getCutHost().getLockedVersion() + " by the host " + hostIp + " . Lock removed? " + remove);
                // The lock is cleared locally whatever removeVersionUsedByUpgradeTask returned, so
                // a later forward move does not try the removal again.
                _data.getCutHost().setLockedVersion(null);
            }
        }
        
        if( _sms != null ){
            ArrayList userInputForNextStep = new ArrayList();
            userInputForNextStep.add("OK");
            return _data.getStateMachine().getNext(setStep, userInputForNextStep);
        }
        
        return _data.getStateMachine().getNext(setStep, null);
    }
    
    public JNfxWizardData getDataModel() {
        return _data;
    }
    
    public void setDataModel(JNfxWizardData model) {
        _data = (UpgradeWizardData)model;
    }
    
    public void setResources(JNfxResourceManager resources) {
        _rscMgr = resources;
    }    

    /**
     * If the SMS constructor throws, the method returns before removeAll, so the previous content
     * stays on screen and _sms keeps its earlier value (null on the first display). The error box
     * is posted with invokeLater so it appears after the current event finishes.
     */
    public void updateDisplay() 
    {
        if( !_bInit ){
            onInit();
            _bInit = true;
        }
        // Next starts disabled on every display; setButtonsEnabled is the method in this class
        // that turns it back on.
        wizardNavigator.setNextEnabled(false);
        setWaitCursor( true );
        
        try{ _sms = new SMS( this ); }
        catch(Exception e){
            _data.log("SMSStep:SMSStep Exception occurred creating SMS object", e);
            setWaitCursor( false );
            SwingUtilities.invokeLater(new Runnable() 
                {
                    public void run() {
                        JNfxMessageBox.showInternalErrorMessage("Software Maintenance Status");
                    }
        } );
            return;
        }
        
        // Clears the previous log link and SMS panel so that repeated displays do not stack
        // components.
        removeAll();
        
        // Add log panel
        JPanel logLabelPanel = getLogLinkPanel();
        add( logLabelPanel, BorderLayout.NORTH );
        
        add(_sms.getPanel(), BorderLayout.CENTER);
	_sms.updateSMSPanel();
    }
    
    /**
     * Records the installation result only on a direct forward move and only when an SMS panel
     * exists; otherwise the data model's install flag is left untouched.
     */
    public void updateDataModel(boolean bDirectForward) {
        
        if( bDirectForward ){
            boolean result = false;
            if (_sms != null ){
                result = _sms.getInstallationStatus();
                _data.setInstallSuccess( result );
            }
        }
    }
    
    public boolean getCancelState() {
        return true;
    }
    
    public void setTitleOfStep( String percentComplete ){
        
    }
  
    /**
     * While the wizard frame is iconified, its title shows the SMS percent-complete text;
     * deiconifying restores the title cached in onInit. Both handlers do nothing until an SMS
     * panel exists.
     */
    private class SMSStepInternalFrameAdapter extends InternalFrameAdapter  
    {
        public void internalFrameDeiconified(InternalFrameEvent e) 
        {
            if( _sms != null ){
                _wizardDlg.setTitle(_wizardTitle);
            }
        }
        public void internalFrameIconified(InternalFrameEvent e) 
        {
            if( _sms != null ){
                _wizardDlg.setTitle( _sms.getpercentCompleted() );
            }
        }
    }
    
    /**
     * Builds the top strip with a link label that points at the upgrade log path from the data
     * model; an empty panel fills the south slot below the link.
     */
    private JPanel getLogLinkPanel(){
        String upgradelogfilepath = _data.getLogPath();

        JPanel logLabelPanel = new JPanel(new BorderLayout());
        JLabel logLink = LearnMoreLabel.create(_rscMgr.getString("UPGRADE_LOG_LINK"), upgradelogfilepath);
        logLabelPanel.add(logLink, BorderLayout.WEST);
        logLabelPanel.add(new JPanel(), BorderLayout.SOUTH);
        
        return logLabelPanel;
    }
    
    public boolean isExpressProgressRunning() {
        return false;
    }
    
    /**
     * Finish and Next always take opposite states: true enables Next and disables Finish, and
     * false does the reverse.
     */
    public void setButtonsEnabled(boolean enable) {
        wizardNavigator.setFinishEnabled(!enable);
        wizardNavigator.setNextEnabled(enable);
    }
    
    public void handleCancelRequest() {
        showUpgradeDialog(_wizardDlg, _sms);
    }
    
    /**
     * The parameter shadows the field of the same name. With no SMS panel the status is null, so
     * the pause confirmation branch is taken.
     */
    private void showUpgradeDialog(UpgradeWizard wizard, SMS _sms){
        String upgradeStatus = (_sms != null) ? _sms.getUpgradeController().getUpgradeStatus() : null;
        if (upgradeStatus == "status_successful"){
            String msgDesc = _rscMgr.getString("PRE_PAHC_CANCEL_DIALOG_DESC");
            String title = _rscMgr.getString("PRE_PAHC_CANCEL_DIALOG_TITLE");            
            DialogHelper.showBasicCancelDialog(getWizardPanel(),
                                               msgDesc,
                                               title);
        } else {
            String message = _rscMgr.getString("PAUSE_DIALOG_MSG");
            String title = _rscMgr.getString("PAUSE_DIALOG_TITLE");
            
            int returnType = JNfxMessageBox.showConfirmationMessage2(message, title);
            // A result of 16 takes the exit path; any other result only logs that the upgrade
            // continues.
            if (returnType == 16) {
                _data.log("User chose to exit the upgrade wizard.");
                
                // A pause request is sent only when the current task failed; other non-successful
                // statuses close the wizard without contacting the Control Station.
                if (upgradeStatus == "status_abort_task_fail") {
                    // the current upgrade task failed, so send a pause request to the Control Station
                    _data.log("The current upgrade task failed, to send upgrade pause request.");
                    String actionValue = "pauseUpgrade";    

                    PauseUpgradeRequest request = new PauseUpgradeRequest();
                    request.setAction(actionValue);

                    CelerraAction action = new CelerraAction(); 
                    action.setAction(actionValue);
                    action.setRequest(request);

                    // A failed pause request is only logged; the wizard still records the cancel
                    // source and closes.
                    try {
                        CelerraAPI.executeAction(_data.getCutHost(), action);
                        _data.log("The upgrade pause request is handled successfully.");
                    } catch (Exception e) {
                        _data.log("Failed to pause upgrade on Control Station.", e);
                    }
                }                
                
                ((ICelerraWizard)wizard).setCancelSource(2);
                wizard.closeWindow();
            } else {
                _data.log("User chose to continue the upgrade.");
            }
        }
    }
    
    /**
     * Marks the status as aborted by window close before calling abort, so code that reads the
     * status afterwards can tell why the controller stopped.
     */
    public void onDestroy() {
      if (_sms != null && _sms.getUpgradeController() != null){
          _sms.getUpgradeController().setUpgradeStatus("status_abort_window_close");
          _sms.getUpgradeController().abort();
      }
    }

}
