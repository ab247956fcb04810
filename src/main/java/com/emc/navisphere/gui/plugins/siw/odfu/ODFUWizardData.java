package com.emc.navisphere.gui.plugins.siw.odfu;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.plugins.siw.PlanningWizard.PlanningWizardData;
import com.emc.navisphere.gui.plugins.siw.download.DownloadDialog.Downloadable;
import com.emc.navisphere.gui.plugins.siw.odfu.fwRevisions.FDFMatrixManager;
import com.emc.navisphere.gui.plugins.siw.odfu.service.AbstractService;
import com.emc.navisphere.gui.plugins.siw.odfu.service.DFUConstant;
import com.emc.navisphere.gui.plugins.siw.odfu.service.DiskInfo;
import com.emc.navisphere.gui.plugins.siw.odfu.service.FirmwareDryRunResult;
import com.emc.navisphere.gui.plugins.siw.odfu.service.FirmwareFileInfo;
import com.emc.navisphere.gui.plugins.siw.odfu.service.ODFUServiceFactory;
import com.emc.navisphere.gui.plugins.siw.odfu.task.IOdfuDryRunTaskContext;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.services.scopeservice.IFxScope;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Data model of the online disk firmware upgrade (ODFU) wizards: the ODFU service of the array,
 * the firmware revision matrix, the dry-run result per applicable firmware file, the user's
 * choices and the counts of the last upgrade run.
 */
public class ODFUWizardData extends PlanningWizardData implements IOdfuDryRunTaskContext {
	/**
	 * Where the firmware to install comes from.
	 */
	public enum UpgradeType {
		INSTALL_FROM_LOCAL, INSTALL_FROM_POWERLINK, INSTALL_FROM_ARRAY
	}

	/**
	 * Cleared by ODFUWizard.onClose once the service is stopped.
	 */
	AbstractService _ODFUService = null;
	protected IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());

	private boolean _protectFirmware = false;
	private UpgradeType _upgradeType = UpgradeType.INSTALL_FROM_LOCAL;
	private FDFMatrixManager _fdfMatrixManager = null;
	private FirmwareFileInfo _selectedFirmwareFile = null;
	private int _numberConcurrentDisks = 1;
	private boolean _isODFUInProgress = false;
	private List<Downloadable> _downloadUpfFiles = new ArrayList<Downloadable>();
	private String _configRestoreMsg = "";
	private DFUConstant.DFUOverallStatusType _odfuStatus = null;
	private int _numOfCompletedDisks = 0;
	private int _numOfFailedDisks = 0;
	private int _numOfRemainingDisks = 0;
	private int _numOfNonQualifiedDisks = 0;
	/**
	 * Applicable firmware file to its dry-run result, in the order the dry run qualified them.
	 */
	private Map<FirmwareFileInfo, FirmwareDryRunResult> _applicableFws = new LinkedHashMap<FirmwareFileInfo, FirmwareDryRunResult>();

	/**
	 * @param protectFirmware true when firmware files the wizard put on the array are removed
	 *                        again after the upgrade (disk conversion)
	 */
	public ODFUWizardData(IFxScope scope, int type, String xmlFile, String rscFile, boolean protectFirmware) {
		super(scope, type, xmlFile, rscFile, null);
		_protectFirmware = protectFirmware;
	}

	public boolean needProtectFirmware() {
		return _protectFirmware;
	}

	/**
	 * Creates the ODFU service of the scope and builds the revision matrix from the firmware
	 * files on the array.
	 */
	public void initODFUService() throws Exception {
		_ODFUService = ODFUServiceFactory.getService(getScope());
		_fdfMatrixManager = new FDFMatrixManager(JEV_SubsystemFactory.Create(getSubsystem()), true);
	}

	public AbstractService getODFUService() {
		return _ODFUService;
	}

	public FDFMatrixManager getFdfMatrixManager() {
		return _fdfMatrixManager;
	}

	/**
	 * The concurrent disk options are offered once the ODFU service is up; the selection steps
	 * ask it for the maximum concurrent number.
	 */
	public boolean isCcDiskOptionSupported() {
		return _ODFUService != null;
	}

	public UpgradeType getUpgradeType() {
		return _upgradeType;
	}

	public void setUpgradeType(UpgradeType type) {
		_upgradeType = type;
	}

	public FirmwareFileInfo getSelectedFirmwareFile() {
		return _selectedFirmwareFile;
	}

	public void setSelectedFirmwareFile(FirmwareFileInfo file) {
		_selectedFirmwareFile = file;
	}

	public int getNumberConcurrentDisks() {
		return _numberConcurrentDisks;
	}

	public void setNumberConcurrentDisks(int number) {
		_numberConcurrentDisks = number;
	}

	public boolean getIsODFUInProgress() {
		return _isODFUInProgress;
	}

	public void setIsODFUInProgress(boolean inProgress) {
		_isODFUInProgress = inProgress;
	}

	public List<Downloadable> getDownloadUpfFiles() {
		return _downloadUpfFiles;
	}

	public void setDownloadUpfFiles(List<Downloadable> files) {
		_downloadUpfFiles = files;
	}

	public String getConfigRestoreMsg() {
		return _configRestoreMsg;
	}

	public void setConfigRestoreMsg(String msg) {
		_configRestoreMsg = msg;
	}

	public DFUConstant.DFUOverallStatusType getODFUStatus() {
		return _odfuStatus;
	}

	public void setODFUStatus(DFUConstant.DFUOverallStatusType status) {
		_odfuStatus = status;
	}

	public int getNumOfCompletedDisks() {
		return _numOfCompletedDisks;
	}

	public void setNumOfCompletedDisks(int num) {
		_numOfCompletedDisks = num;
	}

	public int getNumOfFailedDisks() {
		return _numOfFailedDisks;
	}

	public void setNumOfFailedDisks(int num) {
		_numOfFailedDisks = num;
	}

	public int getNumOfRemainingDisks() {
		return _numOfRemainingDisks;
	}

	public void setNumOfRemainingDisks(int num) {
		_numOfRemainingDisks = num;
	}

	public int getNumOfNonQualifiedDisks() {
		return _numOfNonQualifiedDisks;
	}

	public void setNumOfNonQualifiedDisks(int num) {
		_numOfNonQualifiedDisks = num;
	}

	public void clearAllApplicableFw() {
		_applicableFws.clear();
	}

	public void addApplicableFw(FirmwareFileInfo fwFileInfo, List<DiskInfo> qualifiedDiskInfoList,
			List<DiskInfo> nonQualifiedDiskInfoList) {
		_applicableFws.put(fwFileInfo, new FirmwareDryRunResult(fwFileInfo, qualifiedDiskInfoList, nonQualifiedDiskInfoList));
	}

	public List<DiskInfo> getQualifiedDisksByFw(FirmwareFileInfo fwToApply) {
		FirmwareDryRunResult result = _applicableFws.get(fwToApply);
		return result == null ? new ArrayList<DiskInfo>() : result.getQualifiedDisks();
	}

	public List<DiskInfo> getNonQualifiedDisksByFw(FirmwareFileInfo fwToApply) {
		FirmwareDryRunResult result = _applicableFws.get(fwToApply);
		return result == null ? new ArrayList<DiskInfo>() : result.getNonQualifiedDisks();
	}

	public List<FirmwareFileInfo> getAllApplicableFwFiles() {
		return new ArrayList<FirmwareFileInfo>(_applicableFws.keySet());
	}

	public List<FirmwareDryRunResult> getDryRunResults() {
		return new ArrayList<FirmwareDryRunResult>(_applicableFws.values());
	}
}
