package com.emc.navisphere.gui.plugins.serviceability.DiskFirmwareUpgradeWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;

/**
 * 
 * Wizard step for instructing the user to prepare the storage system to take
 * disks offline for upgrade.
 * 
 */
public class PrepareStep extends JNfxWizardStep
{
	private JNfxResourceManager _rscMgr = null;
	private DiskFirmwareUpgradeWizardData _data = null;
	private DiskFWHelper _helper = null;
	
	private JLabel _warningText = new JLabel();
	private JTextArea _confirmWarningText = new JTextArea();
	private JTextArea _summaryText = new JTextArea();
	private JCheckBox _confirmCheckbox = new JCheckBox();
	
	/**
	 * Initialize the GUI layout and widgets in this step.
	 */
	protected void jbInit()
	{
		_data = (DiskFirmwareUpgradeWizardData)getDataModel();
		_helper = _data.getHelper();
		_rscMgr = _data.getResources();
		
		_warningText.setText(_rscMgr.getString("WIZARD_PREPARE_STEP_DESCRIPTION"));
		
		// The "1. " and "2. " numbering is fixed in code, not taken from resources.
		_confirmWarningText.setText("1. " + 
			_rscMgr.getString("WIZARD_PREPARE_STEP_STOP_IO"));
		_helper.setTextAreaAsStep(this,_confirmWarningText,true);
		
		_confirmCheckbox.setText(_rscMgr.getString("WIZARD_PREPARE_STEP_STOP_IO_CONF"));
		
		_summaryText.setText("2. " + 
			_rscMgr.getString("WIZARD_PREPARE_STEP_DISABLE_WRITE_CACHE"));
		_helper.setTextAreaAsStep(this,_summaryText,true);
		
		// Four rows by one column, one row per component, filled top to bottom in add order.
		this.setLayout(new GridLayout(4, 1));

		this.add(_warningText);
		this.add(_confirmWarningText);
		this.add(_confirmCheckbox);
		this.add(_summaryText);
		
		ConfirmCheckboxListener cbListener = new ConfirmCheckboxListener();
		_confirmCheckbox.addActionListener(cbListener);
		
		// updateDisplay() sets Next and Finish again each time, so these values only matter until
		// then.
		_data.getWizardNavigator().setBackEnabled(true);
		_data.getWizardNavigator().setNextEnabled(false);
		_data.getWizardNavigator().setCancelEnabled(true);
		_data.getWizardNavigator().setFinishEnabled(false);
	}
	
	/**
	 * Required by JNfxWizardStep; this step has nothing to store.
	 */
	public void updateDataModel(boolean success)
	{
	}
	
	/**
	 * The main text field may display a message different depending on whether two
	 * passes or one pass will take place.
	 */
	public void updateDisplay()
	{
		String strDescription = 
			_rscMgr.getString("WIZARD_PREPARE_STEP_DESCRIPTION");
		
		MessageFormat fmt = new MessageFormat(strDescription);
		// The description is a pattern whose {0} is the reboot text. The second-pass list decides
		// it: null means reboot once, non-null means reboot twice.
		Object[] args = {_rscMgr.getString("WIZARD_PREPARE_STEP_REBOOT_ONCE")};
		if (_data.getSecondPassDisks() != null)
			args[0] = _rscMgr.getString("WIZARD_PREPARE_STEP_REBOOT_TWICE");
		
		_warningText.setText(fmt.format(args));
		
		_data.getWizardNavigator().setNextEnabled(false);
		// Finish follows the checkbox, so a confirmation the user already gave still counts when
		// the step is shown again.
		_data.getWizardNavigator().setFinishEnabled(_confirmCheckbox.isSelected());
	}
	
	// confirmation checkbox - enable finish button while it is selected
	private void _onConfirmCheckbox()
	{
		_data.getWizardNavigator().setFinishEnabled(_confirmCheckbox.isSelected());
	}
	
	/**
	 * Listener for acknowledgement of preparation for firmware update
	 * 
	 */
	private class ConfirmCheckboxListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			_onConfirmCheckbox();
		}
	}
}
