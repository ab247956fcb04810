package com.emc.navisphere.gui.plugins.siw.odfu;

import com.emc.navisphere.gui.plugins.siw.odfu.service.FirmwareFileInfo;
import com.emc.services.scopeservice.IFxScope;

import java.util.ArrayList;
import java.util.List;

/**
 * ODFU wizard data for upgrading several firmware files in one run: the selected files are
 * upgraded one after another, and the disk counts of each file are kept in lists, in file order.
 */
public class ODFUWizardMultipleData extends ODFUWizardData {
	private List<FirmwareFileInfo> _selectedFirmwareFiles = new ArrayList<FirmwareFileInfo>();
	private int _currentFirmwareFileIndex = 0;
	private List<Integer> _numOfCompletedDisksList = new ArrayList<Integer>();
	private List<Integer> _numOfFailedDisksList = new ArrayList<Integer>();
	private List<Integer> _numOfRemainingDisksList = new ArrayList<Integer>();
	private List<Integer> _numOfNonQualifiedDisksList = new ArrayList<Integer>();

	public ODFUWizardMultipleData(IFxScope scope) {
		super(scope, DFU_WIZARD, "/wizards/serviceability/ODFUWizard.xml", "ODFUWizard", false);
	}

	/**
	 * Clears the choices and results of an earlier run so the data can serve a new wizard.
	 */
	public void resetODFUWizardMultipleData() {
		clearSelectedFirmwareFile();
		_numOfCompletedDisksList.clear();
		_numOfFailedDisksList.clear();
		_numOfRemainingDisksList.clear();
		_numOfNonQualifiedDisksList.clear();
		setNumOfCompletedDisks(0);
		setNumOfFailedDisks(0);
		setNumOfRemainingDisks(0);
		setNumOfNonQualifiedDisks(0);
		setODFUStatus(null);
		setIsODFUInProgress(false);
	}

	public void addSelectedFirmwareFile(FirmwareFileInfo file) {
		_selectedFirmwareFiles.add(file);
	}

	public void clearSelectedFirmwareFile() {
		_selectedFirmwareFiles.clear();
		_currentFirmwareFileIndex = 0;
	}

	public List<FirmwareFileInfo> getSelectedFirmwareFiles() {
		return _selectedFirmwareFiles;
	}

	public int getSelectedFirmwareFilesSize() {
		return _selectedFirmwareFiles.size();
	}

	public int getCurrentFirmwareFileIndex() {
		return _currentFirmwareFileIndex;
	}

	public void bumpCurrentFirmwareFileIndex() {
		_currentFirmwareFileIndex++;
	}

	/**
	 * The add methods record the count of one firmware file and keep the running total.
	 */
	public void addNumOfCompletedDisks(int num) {
		_numOfCompletedDisksList.add(num);
		setNumOfCompletedDisks(getNumOfCompletedDisks() + num);
	}

	public void addNumOfFailedDisks(int num) {
		_numOfFailedDisksList.add(num);
		setNumOfFailedDisks(getNumOfFailedDisks() + num);
	}

	public void addNumOfRemainingDisks(int num) {
		_numOfRemainingDisksList.add(num);
		setNumOfRemainingDisks(getNumOfRemainingDisks() + num);
	}

	public void addNumOfNonQualifiedDisks(int num) {
		_numOfNonQualifiedDisksList.add(num);
		setNumOfNonQualifiedDisks(getNumOfNonQualifiedDisks() + num);
	}

	public List<Integer> getNumOfCompletedDisksList() {
		return _numOfCompletedDisksList;
	}

	public List<Integer> getNumOfFailedDisksList() {
		return _numOfFailedDisksList;
	}

	public List<Integer> getNumOfRemainingDisksList() {
		return _numOfRemainingDisksList;
	}

	public List<Integer> getNumOfNonQualifiedDisksList() {
		return _numOfNonQualifiedDisksList;
	}
}
