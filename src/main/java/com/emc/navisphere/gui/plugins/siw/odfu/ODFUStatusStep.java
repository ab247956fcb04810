package com.emc.navisphere.gui.plugins.siw.odfu;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleHelper;
import com.emc.navisphere.gui.plugins.siw.common.PowerSavingHelper;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

/**
 * ODFU update status step for the dfu wizard.
 */
public class ODFUStatusStep extends JNfxWizardStep {

	protected ODFUStatusGUI _dfuGui;
	protected ODFUWizardData _data;
	protected JNfxResourceManager _rscMgr = null;
	protected JLabel _naviInfo = null;

	/*
	 * Set up the layout
	 */
	protected void jbInit() {
		setLayout(new BorderLayout());
	}

	/*
	 * Restore power saving when leaving the step
	 */
	public void updateDataModel(boolean forward) {
		// Runs whenever the step is left, in either direction, so power saving is restored
		// whatever the navigation.
		_restorePowerSaving();
	}

	/**
	 * Update the display; builds the status GUI on first call
	 */
	public void updateDisplay() {
		_data.getWizardNavigator().setBackEnabled(false);
		// Built only once, so revisits keep the existing status GUI and its progress.
		if (_dfuGui == null) {

			List firmwareFiles = new ArrayList();

			// The single-file wizard wraps its one selected file in a list for the shared GUI
			// constructor.
			firmwareFiles.add(_data.getSelectedFirmwareFile());

			_dfuGui = new ODFUStatusGUI(this, _data.getODFUService(),
					firmwareFiles, _data.getNumberConcurrentDisks(),
					false);

			// This flag makes the wizard ask for confirmation before it closes.
			_data.setIsODFUInProgress(true);
			// Existing children are removed so that only the status GUI and the hint label remain.
			removeAll();

			add(_dfuGui, BorderLayout.CENTER);

			_naviInfo = new JLabel(_rscMgr.getString("WIZARD_ODFU_STATUS_STEP_GET_NEXT"));

			// The hint stays hidden until setNextButtonState enables Next.
			_naviInfo.setVisible(false);
			add(_naviInfo, BorderLayout.SOUTH);

		}
	}

	/*
	 * Set the resource manager
	 */
	public void setResources(JNfxResourceManager resourceManager) {
		this._rscMgr = resourceManager;
	}

	/*
	 * Set the wizard data model
	 */
	public void setDataModel(JNfxWizardData dataModel) {
		this._data = (ODFUWizardData) dataModel;
	}

	/*
	 * Get the wizard data model
	 */
	public JNfxWizardData getDataModel() {
		return (JNfxWizardData) _data;
	}

	/*
	 * Enable or disable the Next button and its hint label
	 */
	public void setNextButtonState(boolean state) {
		// The label is null until updateDisplay has built the GUI.
		if (_naviInfo != null) {
			_naviInfo.setVisible(state);
		}
		_data.getWizardNavigator().setNextEnabled(state);
	}

	/*
	 * Enable or disable the Finish button
	 */
	public void setFinishButtonState(boolean state) {
		_data.getWizardNavigator().setFinishEnabled(state);
	}

	// -- Private methods --------------------------------------------------

	/*
	 * Re-enable power saving after upgrade
	 */
	private void _restorePowerSaving() {

		try {

			// Create PowerSavingHelper for the subsystems
			PowerSavingHelper peServer = new PowerSavingHelper(
					JEV_SubsystemFactory.Create(_data.getSubsystems()), false);

			// Re-enable power saving if we disabled it
			if (RuleHelper
					.getInstance(_data.getSubsystems(), true)
					.isDisablePowerSavingFixRun()
					&& !peServer.isPowerSavingEnabled()) {

				// Power saving is re-enabled only when the disable-power-saving fix ran and power
				// saving is currently off. The message records whether enabling succeeded.
				if (peServer.enablePowerSaving()) {
					_data
							.setConfigRestoreMsg(_rscMgr
									.getString("WIZARD_FINISH_STEP_POWER_SAVING_RESTORE_SUCCESS"));
				} else {
					_data
							.setConfigRestoreMsg(_rscMgr
									.getString("WIZARD_FINISH_STEP_POWER_SAVING_RESTORE_FAILURE"));
				}

			}
			
			else {
				// Otherwise the restore message is cleared, so no earlier text is reported.
				_data.setConfigRestoreMsg("");
			}

		} catch (Exception e) {
			FxCoreLogManager.getCoreLogger(this).error(
					"Failed to check and restore power saving because "
							+ e.getMessage());
			// Exceptions are logged and the message cleared instead of being thrown, so leaving
			// the step is not stopped by them.
			_data.setConfigRestoreMsg("");
		}
	}
}
