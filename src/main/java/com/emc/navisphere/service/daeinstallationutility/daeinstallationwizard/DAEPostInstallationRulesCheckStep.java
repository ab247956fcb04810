/*
 * Runs the post-installation rule check for the selected disk enclosure and shows its progress in
 * a SubsystemAnalysisPanel. jbInit needs the data model to be available already, because it builds
 * an SVCRulesEngine from that data and its post-install check settings. updateDisplay locks
 * navigation except Cancel, aims the array helper at the selected enclosure, fills the panel's
 * rule list and starts the engine. propertyChange takes an integer status: two values show advice
 * text at the bottom of the panel, and any other value enables Next.
 */
package com.emc.navisphere.service.daeinstallationutility.daeinstallationwizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.service.daeinstallationutility.DAEInstArrayHelper;
import com.emc.navisphere.service.daeinstallationutility.DAEInstallationUtility;
import com.emc.navisphere.service.daeinstallationutility.utils.SubsystemAnalysisPanel;
import com.emc.navisphere.service.svccommon.backend.SVCRulesEngine;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.MessageFormat;

public class DAEPostInstallationRulesCheckStep extends JNfxWizardStep implements PropertyChangeListener {
    private DAEInstallationWizardData _data = null;
    private JNfxResourceManager _rscMgr;
    private DAEInstArrayHelper _helper;
    private SubsystemAnalysisPanel _analysisPanel;
    private SVCRulesEngine _analyzer = null;
    
	protected void jbInit() throws Exception {
		// The data and helper are fetched first because both the rules engine and updateDisplay
		// depend on them.
		_data = _getWizardData();
		_helper = _data.getDAEArrayHelper();
		_rscMgr = DAEInstallationUtility.getResources();
		
		this._analyzer = new SVCRulesEngine("System Analyzer",_data,_data.getPostInstallCheckSettings());
        // The panel receives this step and the engine, plus the intro text that it displays.
        this._analysisPanel = new SubsystemAnalysisPanel(this,_analyzer,_rscMgr.getString("DAE_INSTALLATION_WIZARD_COMPLETION_ANALYSIS_INTRO"));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        setLayout(new GridBagLayout());
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.weightx = 0.3;
		gridBagConstraints.weighty = 0.1;
		this.add(_analysisPanel, gridBagConstraints);
	}

	public DAEPostInstallationRulesCheckStep() {
		super();
	}
	
	/* (non-Javadoc)
	 * @see com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep#updateDataModel(boolean)
	 */
	public void updateDataModel(boolean isNext) {
		// This step does not change the data model
	}

	/* (non-Javadoc)
	 * @see com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep#updateDisplay()
	 */
	public void updateDisplay() {
        // Back, Next and Finish are disabled before the check starts, which leaves Cancel as the
        // only exit until a status arrives.
        _enableNextButton(false);
        _enableCancelButton(true);
        _enableFinishButton(false);
        _enablePreviousButton(false);
        
        // The helper's working address is set to the selected enclosure before the engine starts,
        // so the check runs against that enclosure.
        _helper.setDAEAddress(_helper.getSelectedDAEAddress());
        _analysisPanel.fillRuleListPanel();
        _analyzer.start();
	}

	private void _enableNextButton(boolean enable) {
		_data.getWizardNavigator().setNextEnabled(enable);
	}
	
	private void _enableCancelButton(boolean enable){
        _data.getWizardNavigator().setCancelEnabled(enable);                                    
    }
	
	private void _enableFinishButton(boolean enable) {
		_data.getWizardNavigator().setFinishEnabled(enable);
	}

	private void _enablePreviousButton(boolean enable) {
		_data.getWizardNavigator().setBackEnabled(enable);
	}

	public void propertyChange(PropertyChangeEvent event) {
        int status  ;      
        // The event's new value must be an Integer; a null value or any other type throws here.
        status = ((Integer) event.getNewValue()).intValue();
        // 9: no event monitor available; 27: failed disks detected
        if (status == 9){ 
            _analysisPanel.setBottomText(_rscMgr.getString("DAE_DAE_INSTALLATION_WIZARD_NO_EVENT_MONITOR"));
        }
        else if (status == 27){ 
            // The advice pattern is filled with the helper's error-disk list as its first
            // argument.
            MessageFormat formater = new MessageFormat(_rscMgr.getString("DAE_INSTALLATION_WIZARD_COMPLETION_ERROR_ADVICE"));
            _analysisPanel.setBottomText(formater.format(new Object[] {_helper.getErrorDisks()}));
        }  
        else {
        	// Only a status other than 9 or 27 enables Next; after either of those, Next stays
        	// disabled and the user can only cancel.
        	_enableNextButton(true);
        }
        
    }
	
	/**
	 * This casts the data model to the DAE wizard's data type on first use and caches it.
	 */
	private DAEInstallationWizardData _getWizardData(){
    	if(_data == null){
    		_data = (DAEInstallationWizardData)getDataModel();
    	}
    	return _data;
    }
}
