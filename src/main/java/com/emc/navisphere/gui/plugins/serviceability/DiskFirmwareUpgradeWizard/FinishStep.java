package com.emc.navisphere.gui.plugins.serviceability.DiskFirmwareUpgradeWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;

import java.awt.BorderLayout;

import javax.swing.JTextArea;

/**
 * 
 * Final wizard step.  This step displays the error message from the
 * data model, if any, or the completion text.
 * 
 */
public class FinishStep extends JNfxWizardStep
{
	private JNfxResourceManager _rscMgr = null;
	private DiskFirmwareUpgradeWizardData _data = null;
	private DiskFWHelper _helper = null;
	JTextArea resultsText = new JTextArea();
	BorderLayout borderLayout1 = new BorderLayout();

	/**
	 * Initialize the GUI layout and widgets in this step.
	 */
	protected void jbInit()
	{
		_data = (DiskFirmwareUpgradeWizardData)getDataModel();
		_helper = _data.getHelper();
		_rscMgr = _data.getResources();

		resultsText.setText(_rscMgr.getString("WIZARD_FINISH_STEP_TEXT"));
		_helper.setTextAreaAsStep(this,resultsText,true);
		this.setLayout(borderLayout1);
		this.add(resultsText, BorderLayout.CENTER);
	}
	
	/**
	 * Required by JNfxWizardStep; this step has nothing to store.
	 */
	public void updateDataModel(boolean success)
	{
	}

	/**
	 * Display the error message, if any, or the completion text
	 */
	public void updateDisplay()
	{
		String strErrorMsg = null;

		// With an error, only Cancel is disabled and Back stays as it was. On success, Back is
		// disabled as well.
		if((strErrorMsg = _data.getErrorMessage()) != null)
		{
			resultsText.setText(strErrorMsg);
			_data.getWizardNavigator().setCancelEnabled(false);		
		}
		else
		{
			resultsText.setText(_rscMgr.getString("WIZARD_FINISH_STEP_TEXT"));
			_data.getWizardNavigator().setCancelEnabled(false);
			_data.getWizardNavigator().setBackEnabled(false);
		}
		// In both cases Finish is the only way out, because Next is always disabled here.
		_data.getWizardNavigator().setNextEnabled(false);
		_data.getWizardNavigator().setFinishEnabled(true);
	}

}
