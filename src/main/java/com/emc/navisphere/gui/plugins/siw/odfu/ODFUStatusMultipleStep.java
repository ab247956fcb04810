/*
 * Status step for the multi-firmware wizard. On its first display it builds a status panel for all
 * selected firmware files and marks the upgrade as in progress; later calls only disable Back
 * again.
 */
package com.emc.navisphere.gui.plugins.siw.odfu;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

/**
 * ODFU update status step for the odfu multiple wizard.
 */
public class ODFUStatusMultipleStep extends ODFUStatusStep {

	/**
	 * Update the display; builds the status GUI on first call
	 */
	public void updateDisplay() {
		_data.getWizardNavigator().setBackEnabled(false);
		if ( _dfuGui == null ) {

			List firmwareFiles = new ArrayList();
			// If the data model is not multiple-file data, the panel gets an empty file list.
			if (_data instanceof ODFUWizardMultipleData){
				firmwareFiles = ((ODFUWizardMultipleData)_data).getSelectedFirmwareFiles();
			}
			_dfuGui = new ODFUStatusMultipleGUI(this, 
										_data.getODFUService(),
										firmwareFiles,
										_data.getNumberConcurrentDisks(),
										false);

			_data.setIsODFUInProgress(true);
			removeAll();

			add(_dfuGui, BorderLayout.CENTER);

			_naviInfo = new JLabel(
					_rscMgr.getString("WIZARD_ODFU_STATUS_STEP_GET_NEXT"));
			// This hint stays hidden until setNextButtonState turns on the Next button.
			_naviInfo.setVisible(false);
			add(_naviInfo, BorderLayout.SOUTH);

		}
	}

}
