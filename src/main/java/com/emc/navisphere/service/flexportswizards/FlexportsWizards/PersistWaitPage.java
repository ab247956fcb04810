/*
 * After the wizard moves forward onto this step, it shows a waiting label and starts a background
 * worker that polls the array until the data model reports active NDU processing. If NDU starts,
 * the worker builds an SMS object tied to this page and, on the event thread, swaps the SMS panel
 * into the page; otherwise it marks the input invalid, shows an error and re-enables Next and
 * Cancel. getNext turns that invalid flag into an "invalid" occurrence for the state machine,
 * while updateDataModel and onFinishTask record or display the persist results and restore
 * responses when quiet mode is on.
 */
package com.emc.navisphere.service.flexportswizards.FlexportsWizards;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.view.IFxViewContainer;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardResultsDocument;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SMSStep;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SoftwareMaintenanceStatus.SMS;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystem;
import com.emc.navisphere.service.flexportswizards.FlexportsArrayHelper;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * This class waits for NDU processing to become active on the array and then shows the
 * SMS persisting screen.
 */
public class PersistWaitPage extends SMSStep
{
    /**
     * Resource Manager Instance <code>JNfxResourceManager</code> instance.
     */
    private JNfxResourceManager     _rscMgr           = null;
    private IFxCoreLogger           _coreLogger       = null;
    /**
     * Set by the background worker when NDU never becomes active, SMS creation fails or the worker
     * throws; getNext reads it.
     */
    private boolean                 _isInvalidInput   = false;

    private WizardNavigator         wizardNavigator = null;
    
    /**
     * Points at this page so the anonymous worker and Runnable classes can reach the page;
     * assigned in jbInit.
     */
    private PersistWaitPage         _present = null;
    
    private JInternalFrame          jIF;
    
    /**
     * Holds the model given to setDataModel; getDataModel returns it, so setDataModel must run
     * before jbInit and updateDisplay.
     */
    public FlexportsWizardsData     _data         = null;
    
    /**
     * Taken from the model in jbInit; setTitleOfStep and the internal frame adapter retitle this
     * dialog.
     */
    private JNfxWizard              _wizardDlg = null;
    
    private JEV_ExpandableSubsystem _subsystem      = null;
    
    private String                  _wizardTitle = null;
    
    /**
     * May be null; the poll and the quiet-mode checks test it before use.
     */
    private FlexportsArrayHelper    _arrayHelper = null;
    
    /**
     * Needs the data model already set, because the helper, dialog and navigator all come from it;
     * the window listener is registered only when the container is an IFxViewContainer.
     */
    public void jbInit()
    {
        _rscMgr = new JNfxResourceManager("FlexportsInstallationWizard");
        FxCoreLogManager.getInstance();
        _coreLogger = FxCoreLogManager.getCoreLogger(getClass().getName());
        _arrayHelper = 
                        ((FlexportsWizardsData) getDataModel()).getFlexportsArrayHelper();
        
        _present = this;
        FlexportsWizardsData wizData = (FlexportsWizardsData)getDataModel();
        _wizardDlg = wizData.getJNfxWizard();
        wizardNavigator = wizData.getWizardNavigator();
        
        _wizardTitle = _rscMgr.getString("WIZARD_TITLE");
        
        this.setLayout(new BorderLayout());
        Container container = getContainer();
        if (container instanceof IFxViewContainer) 
        {
            ((IFxViewContainer)container).addWindowListener(
                         this.new SMSStepWindowListener());
        }
    }
    
    /**
     * Casts the model, so a model of any other type fails here with ClassCastException.
     */
    public void setDataModel(JNfxWizardData model) {
        _data = (FlexportsWizardsData)model;
    }
    
    public JNfxWizardData getDataModel() {
        return _data;
    }
    
    public void updateDisplay()
    {   
        // Fetches the navigator lazily when jbInit did not set it.
        if (wizardNavigator == null)
        {
            wizardNavigator = _data.getWizardNavigator();
        }
        
        // The waiting flow runs only when moving forward; going back leaves the page untouched.
        if(isDirectionForward())
        {
            // A repeated visit starts with the input marked valid again.
            _isInvalidInput = false;
            // tell the user to wait for NDU to start.
            _rscMgr.getString("FLEXPORT_WAITING_NDU_START");
            JLabel label = new JLabel(_rscMgr.getString("FLEXPORT_WAITING_NDU_START"));
            label.setHorizontalAlignment(SwingConstants.CENTER);
            // wait a little bit for the State of the NDU to kick in.
            _present.removeAll();
            _present.add(label);
            try
            {
                // doInBackground runs off the event thread, so every change to Swing components
                // below is posted with invokeLater.
                FxCoreSwingWorker panelUpdater = new FxCoreSwingWorker("VerifySFPHardwarePage::" +
                            "PersistPortConfiguration in getNext()")
                {
                    boolean nduActive = false;
                    public Object doInBackground()
                    {
                        try
                        {
                            // Each of the at most 5 passes sleeps 10000 ms before polling, so the
                            // worker gives up after about 50 seconds plus poll time; the loop ends
                            // early once NDU is active.
                            int tries = 5;
                            for(int retries = 0; retries < tries && nduActive == false; retries++)
                            {
                                FlexportsWizardsData data = (FlexportsWizardsData) getDataModel();
                                Thread.sleep(10000);
                                // A failed poll is only logged; the NDU check below still reads
                                // whatever state the model holds.
                                if(_arrayHelper != null && 
                                        _arrayHelper.doSubsystemPoll(true, null) == false)
                                {                    
                                    _coreLogger.log(FxCoreLevel.ERROR, "Failed to complete the Subsystem Poll.");
                                }
                                
                                nduActive = data.isAnyActiveNDUProcessing();
                            }
                            
                            // Only an active NDU leads to the SMS screen; five inactive passes
                            // fall to the else branch.
                            if(nduActive == true)
                            {
                                _subsystem = (JEV_ExpandableSubsystem) 
                                        _data.getWizardData("Subsystem Wrapper");
                                
                                try
                                {
                                    // If SMS creation fails, the input is marked invalid, an error
                                    // box is queued on the event thread and the method returns.
                                    _sms = new SMS(_subsystem.getNaviObject(), _present);
                                }
                                catch(Exception ex) 
                                {
                                    _coreLogger.log( FxCoreLevel.ERROR, "Exception occurred creating " +
                                                        "SMS object: " + ex, "PersistWaitPage" );
                                    _isInvalidInput = true;
                                        
                                    // Error box and buttons are handled on the event thread;
                                    // returning null skips the panel swap below.
                                    SwingUtilities.invokeLater(new Runnable()
                                    {
                                        public void run()
                                        {
                                            JNfxMessageBox.showInternalErrorMessage("Software Maintenance Status");
                                            enableExitButtons();
                                        }
                                    });
                                    return null;    
                                }
                                // Replaces the waiting label with the SMS panel at a preferred
                                // size of 400 by 400, then asks SMS to refresh it.
                                SwingUtilities.invokeLater(new Runnable()
                                {
                                    public void run()
                                    {
                                        _present.removeAll();
                                        // Size of standard Dialog out-of-the-box
                                        JPanel uiPanel = _sms.getPanel();
                                        uiPanel.setPreferredSize(new Dimension(400, 400));
                                        _present.add(uiPanel, BorderLayout.CENTER);
                                        
                                        _sms.updateSMSPanel();
                                    }
                                });
                            }
                            else
                            {
                                _isInvalidInput = true;
                                // Copied into final locals so the anonymous Runnable can use them.
                                final String wizardTitle = _wizardTitle;
                                final String errorMsg = _rscMgr.getString(
                                    "FLEXPORT_NDU_INITIALIZATION_NOT_START");
                                SwingUtilities.invokeLater(new Runnable()
                                {
                                    public void run()
                                    {
                                        JNfxMessageBox.showErrorMessage(errorMsg, wizardTitle);
                                        enableExitButtons();
                                    }
                                });
                            }
                        }
                        catch (Exception e)
                        {
                            // Any exception, including an interrupted sleep, marks the input
                            // invalid and re-enables Next and Cancel so the user can leave the
                            // page.
                            _coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to " +
                                            "instigate the reboot.", e);
                            _isInvalidInput = true;
                            SwingUtilities.invokeLater(new Runnable()
                            {
                                public void run()
                                {
                                    enableExitButtons();
                                }
                            });
                        }
                        return null;
                    }
                    public void done()
                    {
                    }
                };
                
                panelUpdater.execute();
            }
            catch (Exception e)
            {
                _coreLogger.log(FxCoreLevel.ERROR, "Caught exception while waiting " +
                                        "for NDU activating.", e);
            }
            // These run right after execute returns, before the worker finishes, so all four
            // buttons stay off until the worker's Runnables or setButtonsEnabled turn some back
            // on.
            wizardNavigator.setFinishEnabled(false);
            wizardNavigator.setBackEnabled(false);
            wizardNavigator.setNextEnabled(false);
            wizardNavigator.setCancelEnabled(false);
        }
    }
    
    public void updateDataModel(boolean direction)
    {
        // Only a forward move with an SMS object stores its installation status under
        // "RebootResult"; in quiet mode responses are re-enabled as well.
        if (direction && _sms != null)
        {
            boolean status = _sms.getInstallationStatus();
            _coreLogger.log(FxCoreLevel.INFO, "The Installation Status for the port persist operation: "+status);
            _data.putWizardData("RebootResult", status);
            
            if (_arrayHelper != null && _data.isQuietModeOn())
            {
                _arrayHelper.enableResponse(_data);
            }
        }
    }
    
    /**
     * With the invalid flag set, the state machine receives the "invalid" occurrence; a
     * NullPointerException, such as from a missing model or state machine, falls back to the
     * superclass answer.
     */
    public String getNext(boolean direction)
    {
        String nextStep;
        try
        {
            ArrayList occurances = new ArrayList(1);
            if(true == _isInvalidInput)
            {
                occurances.add("invalid");
            }
            nextStep = getDataModel().getStateMachine().getNext(direction, occurances);
        }
        catch (NullPointerException e)
        {
            this._coreLogger.log(FxCoreLevel.ERROR, "Exception caught while getting the next page.", e);
            nextStep = super.getNext(direction);
        }
        
        return nextStep;
    }
    
    /**
     * getPrevious(true) serves only as a check that the state machine answers; when it does, the
     * whole results document is cleared before the persist results are displayed, so earlier text
     * is not kept.
     */
    public void onFinishTask()
    {
        
        String nextStep = null;
        
        nextStep = this.getPrevious(true);

        if(nextStep != null)
        {
            FlexportsWizardsData model = (FlexportsWizardsData) this.getDataModel();
            JNfxWizardResultsDocument resultsDocument = model.getResultsDocument();
            try
            {
                resultsDocument.remove(0, resultsDocument.getLength());
            }
            catch (Exception e)
            {
                _coreLogger.log(FxCoreLevel.ERROR, "Exception caught while " +
                                "clearing out the wizard document.", e);
            }
            
            int index = 2;
            model.displayPortPersistResults();
            // Same quiet-mode restore as in updateDataModel.
            if (_arrayHelper != null && _data.isQuietModeOn())
            {
                _arrayHelper.enableResponse(_data);
            }
        }
        else
        {
            
            _coreLogger
                    .log(
                            FxCoreLevel.ERROR,
                            "Error while getting getPrevious id in PersistWaitPage::onFinishTask()");

        }
        return;
    }
  
    /**
     * Cancel is always allowed for this step.
     */
    public boolean getCancelState()
    {
        return true;
    }
    
    /**
     * While an SMS object exists, iconifying shows its percent-complete text as the dialog title
     * and restoring the frame puts the wizard title back; without one, the title is left alone.
     */
    public class SMSStepInternalFrameAdapter extends InternalFrameAdapter {
        /** Invoked when a jIF comes back from the "iconified" state. */
        public void internalFrameDeiconified(InternalFrameEvent evt)
        {
            if (_sms != null)
            {
                _wizardDlg.setTitle(_wizardTitle);
            }
        }
        
        /** Invoked when a jIF is iconified. */
        public void internalFrameIconified(InternalFrameEvent evt)
        {
            if (_sms != null)
            {
                String titlePrefix = _sms.getpercentCompleted();
                _wizardDlg.setTitle(titlePrefix);
            }
        }
    }
    
    public void setTitleOfStep(String title)
    {
        _wizardDlg.setTitle(title);
    }
    
    /**
     * Fixed false answers for these SMSStep hooks: this step is never offline, uninstall or
     * express install.
     */
    public boolean isOfflineInstall()
    {
        return false;
    }
    
    public boolean _inUninstallMode()
    {
        return false;
    }
    
    public boolean isInExpressInstall()
    {
        return false;
    }
    
    /**
     * Finish needs both the given status and, when an SMS object exists, its installation status;
     * for example status true with a failed installation leaves Finish off, while Cancel is turned
     * on in every case.
     */
    public void setButtonsEnabled(boolean status)
    {
        boolean finish = status;
        if (_sms != null)
        {

            finish = finish && _sms.getInstallationStatus();

        }
        wizardNavigator.setFinishEnabled(finish);
        
        wizardNavigator.setCancelEnabled(true);
    }
    
    /**
     * Gives the user a way out after a failure; Finish and Back stay off as updateDisplay left
     * them.
     */
    private void enableExitButtons()
    {
        wizardNavigator.setNextEnabled(true);
        wizardNavigator.setCancelEnabled(true);
    }
    
    /**
     * Delegates to the state machine; no fallback here, unlike getNext.
     */
    public String getPrevious(boolean direction)
    {
        return getDataModel().getStateMachine().getPrevious(direction);
    }
	
    /**
     * Releases the SMS state and always allows the close.
     */
    public boolean onClose()
    {
        _clearUpSMS();
        return true;
    }
  }
