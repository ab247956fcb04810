/*
 * Builds the wizard's final page: a description, a read-only text area of plain text tables, a
 * Save button and a finishing note. updateDisplay leaves only Finish enabled and picks the
 * description from isResetAllowed, the data model's errors and hasSystemChanged. It then joins the
 * errors table, the bus speed table and, unless the system changed, the cabinet and disk tables,
 * each made by BackendBusWizardHelper.getTableText. When a reset was allowed and no errors were
 * recorded, _busInformation is replaced by a new BackendBusInformation for the selected subsystem,
 * and the later tables read that new object. Save hands the results text area to ExportHelper.
 */
package com.emc.navisphere.gui.plugins.manager.misc.BeBusResetWizard;

import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.wrappers.JEV_Cabinet;
import com.emc.navisphere.gui.wrappers.JEV_DAECabinet;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class BackendBusResultsStep extends BackEndBusBaseStep implements
		ActionListener {
	private JTextArea _jResultsText = null;

	private JTextArea _jDescription = null;

	private JButton _saveButton = null;

	private JScrollPane _jScrollPane = null;

	/**
	 * The object every table reads; it is set on each updateDisplay and may be replaced by a
	 * freshly built one there.
	 */
	private BackendBusInformation _busInformation = null;

	protected void jbInit() throws Exception {
		super.jbInit();

		_jDescription = new JTextArea();
		_jDescription.setBorder(null);
		setDefaultProperties(_jDescription);

		_jDescription.setText(getDescription());

		_jResultsText = new JTextArea();
		_jResultsText.setEditable(false);
		_jResultsText.setOpaque(false);
		// With wrapping off, each table line stays on one line and the scroll pane scrolls
		// sideways instead.
		_jResultsText.setLineWrap(false);
		_jResultsText.setWrapStyleWord(false);

		JPanel jCenterPanel = new JPanel(new BorderLayout());

		_jScrollPane = new JScrollPane();
		_jScrollPane.getViewport().add(_jResultsText);
		_jScrollPane.getViewport().setBackground(Color.WHITE);

		JPanel jSavePanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		_saveButton = new JButton();
		_saveButton.setText(getResources().getString("SAVE_BUTTON"));
		jSavePanel.add(_saveButton);
		// This registration is removed again in onDestroy.
		_saveButton.addActionListener(this);

		jCenterPanel.add(_jScrollPane, BorderLayout.CENTER);
		jCenterPanel.add(jSavePanel, BorderLayout.SOUTH);

		// create the panel for the finish text
		JTextArea jFinish = new JTextArea();
		jFinish.setBorder(null);
		setDefaultProperties(jFinish);

		jFinish.setText(getResources().getString("TO_FINISH_MESSAGE"));

		BorderLayout borderLayout = new BorderLayout();
		borderLayout.setVgap(10);
		this.setLayout(borderLayout);

		this.add(_jDescription, BorderLayout.NORTH);
		this.add(jCenterPanel, BorderLayout.CENTER);
		this.add(jFinish, BorderLayout.SOUTH);
	}

	public void onDestroy() {
		super.onDestroy();

		if (null != _saveButton) {
			_saveButton.removeActionListener(this);
		}
	}

	public void actionPerformed(ActionEvent event) {
		// Events from any other source are ignored.
		if ((event != null) && (event.getSource() == _saveButton)) {
			_handleSaveButton();
		}
	}

	private void _handleSaveButton() {
		JEV_SPSubsystem aSPSubsystem = _dataModel.getSelectedSubSystem();
		ExportHelper helper = new ExportHelper(aSPSubsystem);

		// Any exception from saving is only logged; the user sees no message.
		try {
			Object[] obj = new Object[1];
			obj[0] = _jResultsText;

			helper.save(obj, this);

		} catch (Exception ExSave) {
			JNfxLog.ERROR(ExSave.toString(),
					"BackendBusDetailSpeedStep::handleSaveButton");
		}
	}

	public void updateDisplay() {
		// Finish is the only way out unless Back is turned on again in the rule failure or
		// not-needed branches below.
		_dataModel.getWizardNavigator().setNextEnabled(false);

		_dataModel.getWizardNavigator().setFinishEnabled(true);

		_dataModel.getWizardNavigator().setCancelEnabled(false);

		_dataModel.getWizardNavigator().setBackEnabled(false);

		_busInformation = _dataModel.getBusInformation();

		StringBuffer content = new StringBuffer();

		// Three outcomes follow: reset allowed with errors, reset allowed without errors, and
		// reset not allowed, split further by whether the system changed.
		if (_busInformation.isResetAllowed()) {
			// if it is allowed than we need to examine further.
			// first look at the error
			String[] errors = _dataModel.getErrors();

			if ((errors != null) && (errors.length > 0)) {
				// display the error and set back enabled
				content.append(_getErrorTable());

				_jDescription
						.setText(getResources().getString(
								"COMPLETION_DESCRIPTION_RULE_FAILURE"));

				_dataModel.getWizardNavigator().setBackEnabled(true);
			} else {
				// The bus speed, cabinet and disk tables below read this new object, not the one
				// the reset used.
				_busInformation = new BackendBusInformation(_dataModel
						.getSelectedSubSystem(), false);

				_jDescription.setText(getDescription());
			}
		} else {
			if (_busInformation.hasSystemChanged()) {
				_jDescription
						.setText(getResources().getString(
								"COMPLETION_DESCRIPTION_SYSTEM_CHANGE"));
			} else {
				_jDescription.setText(getResources().getString(
						"COMPLETION_DESCRIPTION_NOT_NEEDED"));

				_dataModel.getWizardNavigator().setBackEnabled(true);
			}
		}

		// The bus speed table is always appended, after the error table when there is one.
		content.append(_getUpdatedBusSpeedTable());

		// Checked on the current _busInformation, which may be the object created above.
		if (! _busInformation.hasSystemChanged()) {
			content.append(getCabinetText());

			content.append(getDiskText());
		}

		_jResultsText.setText(content.toString());
		// Moves the caret and the scroll bar to the top, so each visit starts at the first line.
		_jResultsText.setCaretPosition(0);
		_jScrollPane.getVerticalScrollBar().setValue(0);
	}

	private String _getErrorTable() {
		String errorText = "";

		String[] errors = _dataModel.getErrors();

		if ((errors != null) && (errors.length > 0)) {
			// One column and one row per error; each preallocated row is replaced by a
			// single-element array.
			String[] header = new String[] { "COMPLETION_HEADER_FAULT" };
			String[][] rowSets = new String[errors.length][header.length];
			for (int i = 0; i < errors.length; i++) {
				rowSets[i] = new String[] { errors[i] };
			}

			errorText = BackendBusWizardHelper.getTableText(header, rowSets);
		}

		return errorText;
	}

	private String _getUpdatedBusSpeedTable() {
		String updateText = "";
		BackendBusInformation.Bus[] buses = _busInformation.getBuses();

		// A null or empty bus list gives an empty string, so no table is added.
		if ((buses != null) && (buses.length > 0)) {
			String[] header = new String[] { "WIZARD_BUS_ID",
					"WIZARD_CURRENT_SPEED" };

			String[][] rowSets = new String[buses.length][header.length];

			for (int i = 0; i < buses.length; i++) {
				BackendBusInformation.Bus aBus = buses[i];

				String busID = Long.toString(aBus.getBusID());
				String currentBusSpeed = BackendBusWizardHelper
						.getSpeedDisplayString(aBus.getCurrentBusSpeed());

				rowSets[i] = new String[] { busID, currentBusSpeed };
			}

			updateText = BackendBusWizardHelper.getTableText(header, rowSets);
		}

		return updateText;
	}

	private String getCabinetText() {
		String resultText = "";

		// Five columns; each cabinet fills one row in the same order.
		final String[] headers = { "ENCLOSURE_TYPE", "ENCLOSURE_ID", "BUS_ID",
				"CURRENT_ENCLOSURE_SPEED", "MAXIMUM_ENCLOSURE_SPEED" };

		JEV_DAECabinet[] cabinets = _busInformation.getCabinetsOnSystem();

		if ((cabinets != null) && (cabinets.length > 0)) {
			final String[][] rowData = new String[cabinets.length][headers.length];

			for (int i = 0; i < cabinets.length; i++) {
				JEV_Cabinet aCabinet = cabinets[i];
				String enclosureType = BackendBusWizardHelper
						._getDAECabinetType(aCabinet);

				try {
					long busID = aCabinet.BusID();
					// A bus ID of -1 is displayed as 0.
					if (busID == -1) {
						busID = 0;
					}
					String enclosureBusID = Long.toString(busID);
					String currentEnclosureSpeed = BackendBusWizardHelper
							.getSpeedDisplayString(aCabinet.CurrentSpeed());

					String maxEnclosureSpeed = BackendBusWizardHelper
							.getSpeedDisplayString(aCabinet.MaximumSpeed());

					// the enclosure ID returned from the cabinet is offset
					// from the way we want to display it, so we subtract 7.
					String enclosureID = Long.toString(aCabinet.EnclosureID()
							- 7L);

					rowData[i] = new String[] { enclosureType, enclosureID,
							enclosureBusID, currentEnclosureSpeed,
							maxEnclosureSpeed };
				} catch (Exception e) {
					JNfxLog.ERROR(e.toString(),
							"BackendBusDetailSpeedStep::getCabinetText");

					// if there is any error abandon the cabinet text
					return "";
				}
			}

			resultText = BackendBusWizardHelper.getTableText(headers, rowData);
		}

		return resultText;
	}

	private String getDiskText() {
		String resultText = "";

		// Six columns; each disk fills one row in the same order.
		final String[] headers = { "DISK_TYPE", "DISK", "BUS_ID",
				"ENCLOSURE_ID", "CURRENT_DISK_SPEED", "MAXIMUM_DISK_SPEED" };

		JEV_DiskDevice[] disks = _busInformation.getDisksOnSystem();

		if ((disks != null) && (disks.length > 0)) {
			final String[][] rowData = new String[disks.length][headers.length];

			for (int i = 0; i < disks.length; i++) {
				try {
					JEV_DiskDevice aDisk = disks[i];

					String diskType = DiskUtils.getDriveTypesAsString(aDisk
							.getNaviObject());
					String diskID = aDisk.SuffixAsString();

					long busIDLong = aDisk.BusAsInteger();
					// As with cabinets, a bus value of -1 is displayed as 0.
					if (busIDLong == -1) {
						busIDLong = 0;
					}

					String busID = Long.toString(busIDLong);

					String enclosureID = aDisk.PrefixAsString();
					String currentDiskSpeed = BackendBusWizardHelper
							.getSpeedDisplayString(aDisk.CurrentSpeed());
					String maxDiskSpeed = BackendBusWizardHelper
							.getSpeedDisplayString(aDisk.MaximumSpeed());

					rowData[i] = new String[] { diskType, diskID, busID,
							enclosureID, currentDiskSpeed, maxDiskSpeed };
				} catch (Exception e) {
					JNfxLog.ERROR(e.toString(),
							"BackendBusDetailSpeedStep::getDiskText");

					// if there is any error abandon the disk text
					return "";
				}
			}

			resultText = BackendBusWizardHelper.getTableText(headers, rowData);
		}

		return resultText;
	}
}
