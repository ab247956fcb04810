/*
 * Final page of the software install wizard. It shows a summary of the result and can pass the
 * user on to the registration tool through SVCUtil.chainToARU. setResources and setDataModel must
 * run before jbInit, because jbInit uses both _rscMgr and _data. jbInit builds the summary area
 * and a hidden checkbox, then registers FinalWizardListener on the wizard dialog. updateDisplay
 * sets the navigation buttons, decides whether the checkbox is shown and ticked, and writes the
 * success or failure text. On Finish the listener closes the window, chains onward if the checkbox
 * is visible and ticked, and publishes a scope message through the message service.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.navisphere.service.svccommon.utils.SVCUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class FinalStep extends JNfxWizardStep 
{
    /**
     * finished() compares the step ID with this value, ignoring case, to report the activity as a
     * hot-fix upgrade.
     */
    private static final String ID_HOT_FIX_FINAL_STEP = "HotFixFinalStep";

    JNfxWizard _wizardDlg = null;    
    private JNfxResourceManager _rscMgr = null;
    private SwInstallWizardData _data = null;
    private String _title = "";
    private WizardNavigator _wizardNavigator = null;
    BorderLayout thisBorderLayout = new BorderLayout();
    JTextArea installSummaryText = new JTextArea();
    JScrollPane jScrollPane1 = new JScrollPane();
    JCheckBox runArrayRegistrationWizard = null;
        
    protected void jbInit()
    {
        // getDataModel returns _data, so the data model must already be set at this point.
        _wizardNavigator = getDataModel().getWizardNavigator();

        // Any exception while building the page is only logged, and the page may be left partly
        // built.
        try
        {
            this.setLayout(thisBorderLayout);
            installSummaryText.setMinimumSize(new Dimension(70, 50));
            installSummaryText.setFont(this.getFont());
            installSummaryText.setLineWrap(true);
            installSummaryText.setWrapStyleWord(true);
            installSummaryText.setEditable(false);
            installSummaryText.setOpaque(false);
            installSummaryText.setBorder(new EmptyBorder(0, 2, 0, 2));
            // Giving the viewport the panel's background, together with a non-opaque text area,
            // makes the summary text sit on the page's own background.
            jScrollPane1.getViewport().setBackground(this.getBackground());
            jScrollPane1.setBorder(BorderFactory.createLoweredBevelBorder());
            jScrollPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
            // Horizontal scrolling is turned off, so long lines wrap at word boundaries instead.
            jScrollPane1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            jScrollPane1.getViewport().add(installSummaryText, null);
            this.add(jScrollPane1, BorderLayout.CENTER);
            
            String spName = RegCustomdata.getInstance().getServiceProviderName();
            // MessageFormat fills the {0} placeholder of the checkbox text with the service
            // provider name.
            String checkBoxText = MessageFormat.format(_rscMgr.getString("WIZARD_FINAL_CHECKBOX"), spName);
            runArrayRegistrationWizard = new JCheckBox(checkBoxText);
            runArrayRegistrationWizard.setVerticalTextPosition(SwingConstants.TOP);
            this.add(runArrayRegistrationWizard, BorderLayout.SOUTH);
            // Kept hidden until updateDisplay decides, from the install result, whether to show
            // it.
            runArrayRegistrationWizard.setVisible(false);
            
            _wizardDlg = _data.getJNfxWizard();
            _wizardDlg.addWizardListener(new FinalWizardListener());
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception occurred: " + ex.toString(), "FinalStep.jbInit()");
        }
    }
        
    public void updateDisplay()
    {
        // Only Back and Finish stay active on this last page; Cancel and Next are turned off.
        _wizardNavigator.setFinishEnabled(true);
        _wizardNavigator.setBackEnabled(true);
        _wizardNavigator.setCancelEnabled(false);
        _wizardNavigator.setNextEnabled(false);
        
        if(_data.getInstallSuccess() == true)
        {
            // After a successful single-part install, the checkbox is shown and pre-ticked. For a
            // multi-part NDU it is hidden and unticked, so finished() only closes the window.
            if(!_data.bIsMultiPartNDU)
            {
                runArrayRegistrationWizard.setVisible(true);
                runArrayRegistrationWizard.setSelected(true);
            }
            else
            {
                runArrayRegistrationWizard.setVisible(false);
                runArrayRegistrationWizard.setSelected(false);
            }
            _setTextForSuccessfulInstallation();
        }
        else
        {
            // After a failure the checkbox is shown, but its ticked state is left as it was.
            runArrayRegistrationWizard.setVisible(true);
            _setTextForUnsuccessfulInstallation();
        }
        
    }
    
    public String getStepTitle()
    {
        return _title;
    }

    public void setStepTitle(String stepTitle)
    {
        _title = stepTitle;
    }

    public JNfxWizardData getDataModel()
    {
        return _data;
    }

    public void setDataModel(JNfxWizardData data)
    {
        _data = (SwInstallWizardData)data;
    }

     public void setResources(JNfxResourceManager rscMgr)
    {
        _rscMgr = rscMgr;
    }

    private void _setTextForSuccessfulInstallation() 
    {
        String successMsg = _rscMgr.getString("WIZARD_FINAL_STEP_SUCCESSFUL_MESSAGE");
        MessageFormat formatter = new MessageFormat(successMsg);
        // {0} is the system name and {1} is the package list, with each package on its own
        // tab-indented line.
        Object[] args = {_data.getSysName(), _returnPackagesInstalled()};
        String toSend = formatter.format(args);
        
        // Post-install test counts are added only for a normal install: not express, not a
        // multi-part NDU and not an uninstall.
        if (!this._data.isInExpressInstall() && !this._data.bIsMultiPartNDU && !_inUninstallMode()) 
        {
            int postinstallSuccess = this._data.getNumPostInstallSuccesses();
            int postinstallFailure = this._data.getNumPostInstallFailures();
            int postinstallNotRun = this._data.getNumPostInstallNotRun();
            // For example, 3 successes, 1 failure and 0 not run give a total of 4, and the
            // arguments become "4", "3", "1", "0". A total of 0 appends the NO_PIT text instead.
            int totalPostinstall = postinstallSuccess + postinstallFailure + postinstallNotRun;
            if (totalPostinstall == 0) 
            {
                toSend = toSend +  _rscMgr.getString("WIZARD_FINAL_STEP_NO_PIT");
            } 
            else 
            {
                formatter = new MessageFormat(_rscMgr.getString("WIZARD_FINAL_STEP_PIT_MESSAGE"));
                // Passing the counts as strings stops MessageFormat from applying locale number
                // formatting, such as grouping separators, to them.
                args = new Object[]{String.valueOf(totalPostinstall), String.valueOf(postinstallSuccess), String.valueOf(postinstallFailure), String.valueOf(postinstallNotRun)};
                toSend = toSend + formatter.format(args);
            }
        }
           
        // A multi-part NDU gets neither the provider update message nor the uncommitted-package
        // note.
        if (!_data.bIsMultiPartNDU) 
        {
            String companyName = RegCustomdata.getInstance().getServiceProviderName();
            String updateMsg = MessageFormat.format(_rscMgr.getString("WIZARD_FINAL_STEP_UPDATE_EMC_MESSAGE"), companyName);
            toSend = toSend + updateMsg;
            
            // Add a note when there are uncommitted packages
            if (!_inUninstallMode() && _data.hasUncommittedPkgs()) 
            {
                // Which version of the uncommitted-package note is shown depends on
                // isFrumonInProcess.
                if(_data.isFrumonInProcess() == true)
                {
                    toSend = toSend + _rscMgr.getString("WIZARD_FINAL_STEP_UNCOMMITTED_PACKAGES_NOTE_FRUMON");	
                }
                else
                {
                    toSend = toSend + _rscMgr.getString("WIZARD_FINAL_STEP_UNCOMMITTED_PACKAGES_NOTE");		
                }
            }            
        }
        
        installSummaryText.setText(toSend);
    }

    private void _setTextForUnsuccessfulInstallation() {

        String unsuccessMsg =_rscMgr.getString("WIZARD_FINAL_STEP_UNSUCCESSFUL_MESSAGE");
        MessageFormat formatter = new MessageFormat(unsuccessMsg);
        Object[] args = {_data.getSysName(), _returnPackagesInstalled()};
        String toSend = formatter.format(args);
        installSummaryText.setText(toSend);
    }
    
    public void updateDataModel(boolean bNext)
    {
        // Records in the pump info whether the user is moving forward (true) or back.
        _data.getPumpInfo().setPumpForward(bNext);
    }

    private String _returnPackagesInstalled()
    {          
        // The elements are cast to String package names. For ["A", "B"] the result is
        // "\n\tA\n\tB". A null or empty list logs an error and returns "".
        Vector vectorOfSysPkgs = _data.getSelectedPkgs();
        StringBuilder sb = new StringBuilder(260);
        if(vectorOfSysPkgs != null && (!vectorOfSysPkgs.isEmpty()))
        {
            for(int i=0; i < vectorOfSysPkgs.size(); i++)
            {
                String name = (String)vectorOfSysPkgs.get(i);
               sb.append("\n\t");
               sb.append(name);
            }
        }
        else
        {
            JNfxLog.ERROR("Selected package list is null or empty.", "FinalStep._returnPackagesInstalled()");
        }
        
        return sb.toString();
    }

    // Operation mode 5 is uninstall
    private boolean _inUninstallMode() {
        return _data.opMode == 5;
    }

    /**
     * Reacts to the wizard finishing. Cancelling does nothing.
     */
    private class FinalWizardListener implements WizardListener
    {
        public void finished(Object data)
        {
            // The checkbox must be both visible and ticked to chain onward; otherwise the window
            // is simply closed.
            if(runArrayRegistrationWizard.isVisible() && runArrayRegistrationWizard.isSelected())
            {
                String activityType = null;

                // Choosing the activity type: a hot-fix step ID comes first, then uninstall mode,
                // and anything else counts as a normal upgrade.
                if(getID().equalsIgnoreCase(ID_HOT_FIX_FINAL_STEP)==true)
                {
                    activityType = "HOT_FIX_SW_UPGRADE";
                }
                else if(_inUninstallMode())
                {
                    activityType = "SW_UNINSTALL";
                }
                else
                {
                    activityType = "SW_UPGRADE";
                }

                String activityStatus = null;

                if(_data.getInstallSuccess())
                {
                    activityStatus = "Success";
                }
                else
                {
                    activityStatus = "Failure";
                }

              // Start the ARU.
              String arrayName = _data.getScope().getScopeUniqueID();
                // The key and value arrays match by position: activity type, success or failure
                // status, and the scope's unique ID.
                String[] keys = {"activityType", "activityStatus", "SCOPE"};
                String[] values = {activityType, activityStatus, arrayName};

                try
                {
                    // The window closes before chaining. If chainToARU throws, the error is logged
                    // and the window stays closed.
                    _wizardDlg.closeWindow();
                    SVCUtil.chainToARU(keys, values);
                }
                catch(Exception ex)
                {
                    JNfxLog.ERROR("Exception occurred: " + ex.toString(), "FinalStep.finished()");
                }
            }
            else{
                _wizardDlg.closeWindow();
            }
            
            // Runs in both branches after the window has closed. If the message service is
            // missing, an error is logged and no message is sent.
            IFxMessageService messageService = (IFxMessageService) FxServiceFactory.getService("MessageService");
            if (null == messageService) 
            {
                JNfxLog.ERROR("Failed to get message service", "com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FinalStep.finished()");
                return;
            }
            // Publishes the finished scope to the ScopeService topic with message code 16L, then
            // logs that the message was sent.
            messageService.publishMessage(new FxMessage("ScopeService", 16L, _data.getScope()));
            JNfxLog.WARNING("The target scope finished software upgrade, scope change message is sent.", "com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FinalStep.finished()");
        }

        public void canceled() {}
    }

}
