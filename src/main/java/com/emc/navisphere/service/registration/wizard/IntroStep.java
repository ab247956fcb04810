/*
 * Shows a read-only welcome page whose text is chosen by the wizard's launch type and has the
 * service provider name filled in. It has no user input, so updateDataModel is empty.
 * updateDisplay only sets the navigation buttons, with Back disabled. The constructor logs the
 * start of the send-registration run as soon as the step is created.
 */
package com.emc.navisphere.service.registration.wizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.service.registration.RegUtilActions;
import com.emc.navisphere.service.registration.utils.RegUtilityResource;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.navisphere.service.svccommon.utils.SVCLogger;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.text.MessageFormat;

import javax.swing.JScrollPane;
import javax.swing.JTextPane;

public class IntroStep extends JNfxWizardStep
{
    private RegUtilityWizardData _data = null;
    private JNfxResourceManager     _rscMgr        = null;
    
 public IntroStep() {
        SVCLogger.addLogEntry(
                0,
                0,
                "ARU send registration",
                "Successfully started");
        _rscMgr = RegUtilityResource.getResources();
    }
    
 
    public void updateDataModel(boolean bFinishButtonPressed) 
    {
    }

    public void updateDisplay() 
    {
        // Fetched before the button helpers because each of them dereferences _data.
        _data                               = getWizardData();
        _enableFinishButton  (false);
        // Back is disabled, leaving Cancel and Next as the only ways off this page.
        _enablePreviousButton(false);
        _enableCancelButton  (true);
        _enableNextButton    (true);
        _data.getWizardNavigator().requestNextFocus(); 
    }

    protected void jbInit() throws Exception 
    {
  
         JScrollPane scrollPane = new JScrollPane();
         JTextPane   welcomePane = new JTextPane();
         String welcomeText ;
         this.setLayout(new GridBagLayout());
         // Only these two launch types set any text; for any other launch type the pane stays
         // empty. Each pattern gets the service provider name as its argument 0.
         if (getWizardData().getLaunchType() == RegUtilActions.LaunchType.SEND) {
             welcomeText = _rscMgr.getString("WIZARD_SEND_REG_WECLOME_TEXT");
             MessageFormat mf = new MessageFormat(welcomeText);
             welcomePane.setText( mf.format(new Object[] {RegCustomdata.getInstance().getServiceProviderName()}));
         }
         else if (getWizardData().getLaunchType() == RegUtilActions.LaunchType.WELCOME_PERFORMEDBYINPUT_CAPTURE_SEND) {
             welcomeText = _rscMgr.getString("AUDIT_WIZARD_WECLOME_TEXT");
             MessageFormat mf = new MessageFormat(welcomeText);
             welcomePane.setText( mf.format(new Object[] {RegCustomdata.getInstance().getServiceProviderName()}));            
         }
         // No border and no horizontal scroll bar, and the pane is read-only and transparent so
         // the panel background shows through.
         scrollPane.setBorder(null);
         scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
         welcomePane.setEditable(false);
         welcomePane.setOpaque(false);
         scrollPane.setViewportView(welcomePane);
         
         // A single cell with both weights at 1.0 and BOTH fill, so the scroll pane takes all the
         // step's space.
         GridBagConstraints gridBagConstraints   = new GridBagConstraints();
         gridBagConstraints.gridx   = 0; 
         gridBagConstraints.gridy   = 0; 
         gridBagConstraints.fill    = GridBagConstraints.BOTH;
         gridBagConstraints.anchor  = GridBagConstraints.FIRST_LINE_START;
         gridBagConstraints.weightx = 1.0;
         gridBagConstraints.weighty = 1.0;
         this.add(scrollPane, gridBagConstraints);
    }

    private void _enableNextButton(boolean value)
    {    
        _data.getWizardNavigator().setNextEnabled(value);
    }

    private void _enableCancelButton(boolean value)
    {    
        _data.getWizardNavigator().setCancelEnabled(value);
    }

    private void _enableFinishButton(boolean value)
    {    
        _data.getWizardNavigator().setFinishEnabled(value);
    }

    private void _enablePreviousButton(boolean value)
    {    
        _data.getWizardNavigator().setBackEnabled(value);
    }

    /**
     * Casts and caches the data model on the first call; jbInit can call it before updateDisplay
     * does.
     */
    private RegUtilityWizardData getWizardData()
    {
        if (_data == null) {
            _data = (RegUtilityWizardData)this.getDataModel();
        }
        return _data;
    }    
}
