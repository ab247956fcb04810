package com.emc.navisphere.gui.plugins.siw.DiskConvert;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleHelper;
import com.emc.navisphere.gui.plugins.siw.common.IWizardResetListener;
import com.emc.navisphere.gui.plugins.siw.common.PowerSavingHelper;
import com.emc.navisphere.gui.plugins.siw.odfu.ODFUStatusGUI;
import com.emc.navisphere.gui.plugins.siw.odfu.ODFUStatusStep;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Status step of the disk conversion wizard. It shows the running conversion and decides whether
 * to go back to firmware selection or on to the summary.
 */
public class DiskConvertStatusStep extends ODFUStatusStep {
	private JNfxResourceManager _rscMgr = null;
	private DiskConvertWizardData _data = null;
	private ODFUStatusGUI _dfuGui;
	private JPanel _centerPanel = null;
	private JCheckBox _skipFirmwareFile = null;
	private JLabel _naviInfo = null;
	private boolean _hasMoreUnconvertedDisks = false;
	private boolean _hasOtherFirmwareFiles = false;
	private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this);

	/**
	 * Needs setResources and setDataModel called first, since both _rscMgr and _data are read
	 * here.
	 */
	protected void jbInit() {
		this.setLayout(new BorderLayout());
		_centerPanel = new JPanel();
		_centerPanel.setLayout(new BorderLayout());
		_centerPanel.setPreferredSize(new Dimension(600, 550));
		this.add(_centerPanel, BorderLayout.CENTER);

		JPanel checkPanel = new JPanel();
		checkPanel.setLayout(new BorderLayout());
		checkPanel.setPreferredSize(new Dimension(610, 40));
		_skipFirmwareFile = new JCheckBox(
				_rscMgr.getString("CHECKBOX_SKIP_FIRMWARE_FILE"));
		_skipFirmwareFile.setVisible(false);
		_skipFirmwareFile.setPreferredSize(new Dimension(600, 30));
		checkPanel.add(_skipFirmwareFile, BorderLayout.NORTH);
		
		_naviInfo = new JLabel(_rscMgr.getString("WIZARD_ODFU_STATUS_STEP_GET_NEXT"));
		_naviInfo.setVisible(false);
		_naviInfo.setPreferredSize(new Dimension(600, 10));
		checkPanel.add(_naviInfo, BorderLayout.SOUTH);
		
		this.add(checkPanel, BorderLayout.SOUTH);
		
		// Dropping the panel makes the next updateDisplay build a fresh one. -1 marks the counts
		// as unknown: the > 0 tests read it as none, and the != 0 test in setNextButtonState reads
		// it as still in progress.
		_data.addResetWizardListener(new IWizardResetListener(){
			public void resetWizardState(){
				_centerPanel.remove(_dfuGui);
				_dfuGui = null;
				_data.setNumOfCompletedDisks(-1);
				_data.setNumOfFailedDisks(-1);
				_data.setNumOfRemainingDisks(-1);
				_data.setNumOfNonQualifiedDisks(-1);
			}
		});
	}

	public void updateDataModel(final boolean toSave) {
		if (!toSave)
			return;

		// One dry-run entry is taken as the current file. For example, 3 results leave 2 other
		// files, so this is true.
		_hasOtherFirmwareFiles = (_data.getDryRunResults().size() - 1) > 0;
		_logger.warning("There are " + (_data.getDryRunResults().size() - 1) + " fw left. Set _hasOtherFirmwareFiles to" + _hasOtherFirmwareFiles);

		_hasMoreUnconvertedDisks = ((_data.getNumOfFailedDisks() > 0)
				|| (_data.getNumOfNonQualifiedDisks() > 0) || (_data
				.getNumOfRemainingDisks() > 0));
		_logger.warning("NumOfFailedDisks:" + _data.getNumOfFailedDisks()
				+ ", NumOfNonQualifiedDisks:"
				+ _data.getNumOfNonQualifiedDisks()
				+ ", NumOfRemainingDisks:" + _data.getNumOfRemainingDisks()
				+ ", set _hasMoreUnconvertedDisks to " + _hasMoreUnconvertedDisks);
		
		// The checkbox only becomes visible after a finished run that left failed or non-qualified
		// disks. A selected but hidden box skips nothing.
		if ((_skipFirmwareFile.isVisible()) && (_skipFirmwareFile.isSelected())) {
			_data.addSkippedFirmwareFile(_data.getSelectedFirmwareFile());
			_logger.warning("Firmware File " + _data.getSelectedFirmwareFile().getName() + " is skipped.");
		}
		
		// This also runs this step's own listener, which clears the counts and the panel. It has
		// to come after the flags and the skip above, which read those counts.
		for(IWizardResetListener listener : _data.getResetWizardListeners()){
			listener.resetWizardState();
		}
		
	}

	/**
	 * Back is always disabled on this step. A panel that already exists is kept, so coming back to
	 * the step does not restart the run.
	 */
	public void updateDisplay() {
		_data.getWizardNavigator().setBackEnabled(false);
		if (_dfuGui == null) {
			_hasOtherFirmwareFiles = false;
			_hasMoreUnconvertedDisks = false;
			_skipFirmwareFile.setSelected(false);
			_skipFirmwareFile.setVisible(false);
			_naviInfo.setVisible(false);
			// Each pass converts only the single selected firmware file.
			List firmwareFiles = new ArrayList();
			firmwareFiles.add(_data.getSelectedFirmwareFile());
			boolean highParallel = false;
			if (_data.isEnableHighParallel()) {
				highParallel = true;
			}
			_dfuGui = new ODFUStatusGUI(this, _data.getODFUService(),
					firmwareFiles, _data.getNumberConcurrentDisks(),
					highParallel);
			_dfuGui.setPreferredSize(new Dimension(600, 560));
			_data.setIsODFUInProgress(true);
			_centerPanel.add(_dfuGui, BorderLayout.CENTER);
		}
	}

	public void setResources(JNfxResourceManager resourceManager) {
		_rscMgr = resourceManager;
	}

	public void setDataModel(JNfxWizardData data) {
		_data = (DiskConvertWizardData) data;
	}

	public JNfxWizardData getDataModel() {
		return _data;
	}

	public void setNextButtonState(final boolean complete) {
		_data.getWizardNavigator().setNextEnabled(complete);
		if (_naviInfo != null ) {
			_naviInfo.setVisible(complete);
		}
		_logger.warning("NumOfFailedDisks:" + _data.getNumOfFailedDisks() + ", NumOfNonQualifiedDisks:" + _data.getNumOfNonQualifiedDisks() + ", NumOfRemainingDisks:" + _data.getNumOfRemainingDisks());
		if ((_skipFirmwareFile != null) && complete) {
			// The reset value -1 is non-zero, so it counts as in progress and the checkbox stays
			// hidden.
			boolean isInProgress = _data.getNumOfRemainingDisks() != 0;
			boolean hasUnconvertedDisks = (_data.getNumOfFailedDisks() > 0) || (_data
					.getNumOfNonQualifiedDisks() > 0);
			
			if (!isInProgress && hasUnconvertedDisks) {
				_logger.warning("Set _skipFirmwareFile visible");
				_skipFirmwareFile.setVisible(true);
			}
		}
	}

	public void setFinishButtonState(boolean complete) {
		_data.getWizardNavigator().setFinishEnabled(complete);
	}

	/**
	 * Going forward reaches the summary only when no other firmware file remains and either every
	 * disk is converted or this file is skipped. Otherwise "rollbacktofwselection" loops back.
	 * Going back passes an empty list.
	 */
	public String getNext(boolean navForward) {
		ArrayList resultList = new ArrayList();
		if (navForward) {
			// Still valid after updateDataModel, because the reset listener leaves the checkbox
			// alone; only updateDisplay clears it.
			boolean fwSkipped = _skipFirmwareFile.isVisible() && _skipFirmwareFile.isSelected();
			if (!_hasOtherFirmwareFiles && (!_hasMoreUnconvertedDisks || fwSkipped)) {
				_logger.warning("_hasOtherFirmwareFiles="+_hasOtherFirmwareFiles+", _hasMoreUnconvertedDisks="+_hasMoreUnconvertedDisks+", and fwSkipped="+fwSkipped+", directly go to Summary Step.");
				_restorePowerSaving();
			} else {
				resultList.add("rollbacktofwselection");
				_logger.warning("_hasOtherFirmwareFiles="+_hasOtherFirmwareFiles+", _hasMoreUnconvertedDisks="+_hasMoreUnconvertedDisks+", and fwSkipped="+fwSkipped+", go back to Prepare Step.");
			}
		}
		return _data.getStateMachine().getNext(navForward, resultList);
	}
	
	/**
	 * Power saving is re-enabled only when the rule fix disabled it and it is off now. In every
	 * other case, including any exception, the message is cleared.
	 */
	private void _restorePowerSaving(){
		try {
			PowerSavingHelper helper = new PowerSavingHelper(JEV_SubsystemFactory.Create(_data.getSubsystems()), false);
			if(RuleHelper.getInstance(_data.getSubsystems(), true).isDisablePowerSavingFixRun() && !helper.isPowerSavingEnabled()){
				if(helper.enablePowerSaving()){
					_data.setConfigRestoreMsg( _rscMgr.getString("CONVERSION_REPORT_POWER_SAVING_RESTORE_SUCCESS") );
				} else {
					_data.setConfigRestoreMsg( _rscMgr.getString("CONVERSION_REPORT_POWER_SAVING_RESTORE_FAILURE"));
				}
			} else {
				_data.setConfigRestoreMsg("");
			}
		} catch (Exception e){
			FxCoreLogManager.getCoreLogger(this).error("Failed to check and restore power saving because " + e.getMessage());
			_data.setConfigRestoreMsg("");
		}
	}
}
