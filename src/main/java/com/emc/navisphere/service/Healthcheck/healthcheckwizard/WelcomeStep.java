/*
 * Builds the first page of the Healthcheck wizard and records on the shared wizard data which
 * collections to run: SPCollect, log collect or both. jbInit loads the resources and the data
 * model, then builds the page once. An action id of "Healthcheck" shows the generic welcome text
 * and keeps SPCollect only. Any other id shows diagnostic data capture text, and unless the scope
 * is block-only, the degraded state of the block or file component picks the collection. When both
 * components are healthy, both collections are requested and engineering mode reveals a combo box.
 * actionPerformed and onEngineeringModeChanged rewrite the same flags and description text later,
 * but only for the "spCollect" action outside block-only scope.
 */
package com.emc.navisphere.service.Healthcheck.healthcheckwizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.service.Healthcheck.utils.HCKResources;
import com.emc.navisphere.service.Healthcheck.utils.utils;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * Welcome step for Healthcheck wizard.
 */


public class WelcomeStep extends JNfxWizardStep implements  ActionListener
{
    //----------------------------------------------------
    // Private members
    //----------------------------------------------------

    private HealthcheckWizardData _data = null;
    private JNfxResourceManager _rscMgr = null;
    JPanel welcomeTextPanel = null;
    JPanel labelComboBoxPanel = null;	
    JLabel jDescriptionLabel = null;
    JPanel comboBoxPanel = null;
    JComboBox comboBox= null;
    JLabel comboBoxlabel = null;

    //----------------------------------------------------
    // Public Welcome methods
    //----------------------------------------------------

    protected void jbInit() throws Exception 
    {
        // Both the resource manager and the data model must be set before _setupWelcomePage, which
        // takes every label from _rscMgr and reads the scope and the SVC helper from _data.
        _rscMgr = HCKResources.getResources();
        _data =  _getWizardData();
        _setupWelcomePage();

    }


    //----------------------------------------------------
    // Private Welcome methods
    //----------------------------------------------------
    private void _setupWelcomePage()
    {
        welcomeTextPanel = new JPanel();
        this.setLayout(new BorderLayout());
        welcomeTextPanel.setLayout(new GridBagLayout());
      
        labelComboBoxPanel = new JPanel();
        labelComboBoxPanel.setLayout(new BorderLayout(0, 10));
        
        comboBoxPanel = new JPanel();
        comboBoxPanel.setLayout(new BorderLayout());
        
	comboBoxlabel = new JLabel(_rscMgr.getString("WIZARD_WELCOME_STEP_SELECTION_MODE"));
	
	comboBox = new JComboBox();
	// The items go in as both, SPCollect, LogCollect, so the first one, "both", starts out
	// selected.
	comboBox.addItem(_rscMgr.getString("WIZARD_WELCOME_STEP_MODE_BOTH"));
	comboBox.addItem(_rscMgr.getString("WIZARD_WELCOME_STEP_MODE_SPCOLLECT"));
	comboBox.addItem(_rscMgr.getString("WIZARD_WELCOME_STEP_MODE_LOGCOLLECT"));	
	// The listener is registered after the items, so the first item becoming selected as it is
	// added never reaches actionPerformed during setup.
	comboBox.addActionListener(this);
	
	comboBoxPanel.add(comboBoxlabel, BorderLayout.WEST);
	comboBoxPanel.add(comboBox, BorderLayout.CENTER);
	// The selector stays hidden unless both components are healthy and engineering mode is on,
	// here or through onEngineeringModeChanged.
	comboBoxPanel.setVisible(false);
        jDescriptionLabel = new JLabel();
    	boolean blockComponentOnly = ScopeUtility.isBlockComponentOnly(_data.getScope());
	// These defaults are what the "Healthcheck" action and block-only scopes keep, because neither
	// path below overwrites them.
	_data.setSPCollectRequested(true);
	_data.setLogCollectRequested(false);
	_data.setBlockComponentDegraded(false);

        if(utils.getActionId().equals("Healthcheck"))
        {
            welcomeTextPanel.setBorder(new TitledBorder(_rscMgr.getString("WIZARD_WELCOME_STEP_TITLE")));
            jDescriptionLabel.setText(_rscMgr.getString("WIZARD_WELCOME_DIALOG_TEXT"));
        
        }
	    else
	    {
            welcomeTextPanel.setBorder(new TitledBorder(_rscMgr.getString("WIZARD_DIAGNOSTIC_DATA_CAPTURE_WELCOME_STEP_TITLE")));        
            setStepTitle(_rscMgr.getString("WIZARD_DIAGNOSTIC_DATA_CAPTURE_WELCOME_TITLE"));
        	jDescriptionLabel.setText(_rscMgr.getString("WIZARD_DIAGNOSTIC_DATA_CAPTURE_SPCOLLECT_WELCOME_DIALOG_TEXT"));
		
		// In block-only scope the degradation checks are skipped, leaving the SPCollect text and
		// flags set above.
		if(!blockComponentOnly)
		{
			// The block check runs first, so when both block and file are degraded the
			// log-collect-only path wins.
			if(_data.getSVCHelper().isBlockComponentDegraded() ) // block side degraded, log collect only
			{
				jDescriptionLabel.setText(_rscMgr.getString("WIZARD_DIAGNOSTIC_DATA_CAPTURE_LOGCOLLECT_WELCOME_DIALOG_TEXT"));
				_data.setSPCollectRequested(false);
				_data.setLogCollectRequested(true);
				_data.setBlockComponentDegraded(true);
				
			}
			else if (_data.getSVCHelper().isFileComponentDegraded())// file side degraded, SPCollect only
			{
				jDescriptionLabel.setText(_rscMgr.getString("WIZARD_DIAGNOSTIC_DATA_CAPTURE_SPCOLLECT_WELCOME_DIALOG_TEXT"));
				_data.setSPCollectRequested(true);
				_data.setLogCollectRequested(false);
			}
			else// the sources are healthy, go to both flow
			{
				jDescriptionLabel.setText(_rscMgr.getString("WIZARD_DIAGNOSTIC_DATA_CAPTURE_BOTH_WELCOME_DIALOG_TEXT"));
				_data.setSPCollectRequested(true);
				_data.setLogCollectRequested(true);
				
				if(this.getEngineeringMode())
				{
					comboBoxPanel.setVisible(true);
				}
			}  
		}
	}

    // The description sits above the selector panel, and the pair is placed in NORTH so it stays
    // at the top of the step.
    jDescriptionLabel.setBorder( new EmptyBorder(20, 5, 0, 5) );
    jDescriptionLabel.setOpaque( false );
    labelComboBoxPanel.add(jDescriptionLabel, BorderLayout.NORTH);
    labelComboBoxPanel.add(comboBoxPanel, BorderLayout.SOUTH);
    this.add(labelComboBoxPanel,BorderLayout.NORTH);
       
    }

    /**
     * Returns early unless the action id is "spCollect", the scope is not block-only and the SVC
     * helper reports no degradation. Turning engineering mode off resets everything to "both" and
     * hides the selector again.
     */
    public void onEngineeringModeChanged()
    {
    	boolean blockComponentOnly = ScopeUtility.isBlockComponentOnly(_data.getScope());
        if(!utils.getActionId().equals("spCollect") || blockComponentOnly || _data.getSVCHelper().isDegraded() )
			return;
        if(this.getEngineeringMode())
        {
			comboBoxPanel.setVisible(true);
        }
        else
        {
        	// The hidden combo is put back on "both" so it matches the restored flags if it is
        	// shown again.
        	comboBox.setSelectedItem(_rscMgr.getString("WIZARD_WELCOME_STEP_MODE_BOTH"));
        	jDescriptionLabel.setText(_rscMgr.getString("WIZARD_DIAGNOSTIC_DATA_CAPTURE_BOTH_WELCOME_DIALOG_TEXT"));
    		_data.setSPCollectRequested(true);
    		_data.setLogCollectRequested(true);
        	comboBoxPanel.setVisible(false);
        }
    }
    
    /**
     * Called for this first page of the wizard, so back and finish stay disabled and only cancel
     * is offered.
     */
    public void updateDisplay()
    {
        // Disable finish and back button
        _enableFinishButton(false);
        _enablePreviousButton(false);
        _enableCancelButton(true);
    }

    /**
     * There is nothing to copy on leaving, because the collection flags are written as soon as the
     * choice changes.
     */
    public void updateDataModel(boolean nextPressed)
    {
        // Nothing to do here.
    }

    private void _enableCancelButton(boolean enable) 
    {
        _data.getWizardNavigator().setCancelEnabled(enable);    
    }

    private void _enableFinishButton(boolean enable) 
    {
        _data.getWizardNavigator().setFinishEnabled(enable);    
    }

    private void _enablePreviousButton(boolean enable) 
    {
        _data.getWizardNavigator().setBackEnabled(enable);    
    }

    /**
     * 
     * @return wizard data model
     */
    private HealthcheckWizardData  _getWizardData()
    {
        if(_data == null)
        {
            // The data model is cast once and then cached; a data model of any other type fails
            // here with a ClassCastException.
            _data = (HealthcheckWizardData) this.getDataModel();
        }
        return _data;
    }
    
	@Override
	public void actionPerformed(ActionEvent e) {
    	boolean blockComponentOnly = ScopeUtility.isBlockComponentOnly(_data.getScope());
        // This is the same action id and scope guard as onEngineeringModeChanged, without its
        // degradation check.
        if(!utils.getActionId().equals("spCollect") || blockComponentOnly )
			return;
		if(e.getSource() == comboBox)
		 {
					
			String item = (String)comboBox.getSelectedItem();
			// Items are matched by their localized text, ignoring case. Any item other than "both"
			// or SPCollect falls through to log collect only.
			if(item.equalsIgnoreCase(_rscMgr.getString("WIZARD_WELCOME_STEP_MODE_BOTH")))
			{
				jDescriptionLabel.setText(_rscMgr.getString("WIZARD_DIAGNOSTIC_DATA_CAPTURE_BOTH_WELCOME_DIALOG_TEXT"));
				_data.setSPCollectRequested(true);
				_data.setLogCollectRequested(true);
			}
			else if(item.equalsIgnoreCase(_rscMgr.getString("WIZARD_WELCOME_STEP_MODE_SPCOLLECT")))
			{
				jDescriptionLabel.setText(_rscMgr.getString("WIZARD_DIAGNOSTIC_DATA_CAPTURE_SPCOLLECT_WELCOME_DIALOG_TEXT"));
				_data.setSPCollectRequested(true);
				_data.setLogCollectRequested(false);
			}
			else
			{
				jDescriptionLabel.setText(_rscMgr.getString("WIZARD_DIAGNOSTIC_DATA_CAPTURE_LOGCOLLECT_WELCOME_DIALOG_TEXT"));
				_data.setSPCollectRequested(false);
				_data.setLogCollectRequested(true);

			}
		 }

    }
    
}
