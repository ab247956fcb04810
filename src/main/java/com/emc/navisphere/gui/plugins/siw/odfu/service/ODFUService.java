/*
 * Drives online disk firmware upgrades on a storage subsystem through its NDU feature object,
 * reached over the secure management URLs of SPA and SPB. The constructor resolves the subsystem,
 * the feature and the URLs, then loads the disk list, and every later call goes through the
 * feature with SPA as its target SP. Listing firmware files fills a name-to-revision cache that
 * the overall-status update reads. The disk update then uses the trial-run flag and revision that
 * the status update stored. Failures from the array, whether a false or unsuccessful result or an
 * exception, are logged and surface as ODFUException with a Reason.
 */
package com.emc.navisphere.gui.plugins.siw.odfu.service;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SwInstallUtility;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility.SP;
import com.emc.navisphere.gui.plugins.siw.odfu.ODFUUtility;
import com.emc.navisphere.gui.plugins.siw.odfu.service.ODFUException.Reason;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_DiskFirmwareFile;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_ERRORFactory;
import com.emc.navisphere.gui.wrappers.JEV_NDUFeature;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.WrapperUtility;
import com.emc.services.scopeservice.IFxScope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p/>
 * This class perform odfu operations. It can start, cancel, get status and so
 * on.
 */
public class ODFUService extends AbstractService {
    /**
     * Wrapper over the first subsystem found in the scope; used for the disk query, the version
     * check and polling.
     */
    JEV_Subsystem _jevSubSystem = null;
    /**
     * Feature object obtained by ID from the subsystem and targeted at SPA's URL; every firmware
     * call except the per-SP delete goes through it.
     */
    JEV_NDUFeature _nduFeature = null;
    /**
     * Maps firmware file name to revision; rebuilt by getAvailableFirmwareFilesInfo and read by
     * _getFirmwareRevisionByName.
     */
    private Map<String, String> _fwNameRevMap = new HashMap<String, String>();
    /**
     * Required: the constructor throws when no SPA URL is found.
     */
    private String _spaSecUrl = null;
    /**
     * Optional: stays null when SPB has no URL, and deletes then go to SPA only.
     */
    private String _spbSecUrl = null;

    private IFxCoreLogger _logger = null;

    /**
     * Throws GET_SUBSYSTME_FAILED when the scope yields no subsystem, GET_SPA_SECURE_URL_FAILED
     * when SPA has no secure URL, and GET_NDUFEATURE_FAILED for any other failure while reading
     * the feature or the URLs.
     */
    public ODFUService(IFxScope scope) throws ODFUException {
        _logger = FxCoreLogManager.getCoreLogger(this);
        INaviObject subSystem = null;

        INaviObject[] naviObjs = SwInstallUtility.getSubSystem(scope);
        if (naviObjs != null && naviObjs.length > 0) {
            // Only the first subsystem is used when the scope returns several.
            subSystem = naviObjs[0];
            _jevSubSystem = new JEV_Subsystem(subSystem);
            if (_jevSubSystem == null) {
                _logger.error("Unable to create wrapper JEV_Subsystem.");
                throw new ODFUException(Reason.GET_SUBSYSTME_FAILED);
            }
            try {
                // 8 is the id of the NDU feature
                _nduFeature = (JEV_NDUFeature) _jevSubSystem.GetFeatureByID(8L);
                Map<SP, List<String>> map = SIWUtility
                        .getCimonSecureURLsMap(subSystem);

                List<String> spaSecureList = map.get(SP.SPA);
                if ((spaSecureList != null) && (spaSecureList.size() != 0)) {
                    // The first URL in each SP's list is the one used.
                    _spaSecUrl = spaSecureList.get(0);
                    // Directs the feature's commands to SPA, so status, start and cancel calls are
                    // all served by SPA.
                    _nduFeature.setTargetSP(_spaSecUrl);
                    _logger.info("Using the following URL for ODFU related commands, securl url for SPA:"
                            + _spaSecUrl);

                    // SPB is looked up only once SPA succeeded; a missing SPB URL is logged but
                    // does not fail construction.
                    List<String> spbSecureList = map.get(SP.SPB);
                    if ((spbSecureList == null) || (spbSecureList.size() == 0)) {
                        _logger.error("Unable to get a valid URL for SPB.");
                    } else {
                        _spbSecUrl = spbSecureList.get(0);
                    }
                } else {
                    _logger.error("Unable to get a valid URL for SPA.");
                    throw new ODFUException(Reason.GET_SPA_SECURE_URL_FAILED);
                }
            } catch (ODFUException oe) {
                // Rethrown as is so the generic handler below does not rewrap it as
                // GET_NDUFEATURE_FAILED.
                throw oe;
            } catch (Exception e) {
                _logger.exception(
                        "Cannot get ndu feature object from JEV_SubSystem.", e);
                throw new ODFUException(Reason.GET_NDUFEATURE_FAILED, e);
            }
            // Runs last because getAllDisks needs _jevSubSystem; a failure there propagates as
            // GET_ALL_DISK_DEVICES_FAILED.
            _dfuDisks.setAllDisks(getAllDisks());
        } else {
            _logger.log(FxCoreLevel.ERROR, "Cannot get the subSystem");
            throw new ODFUException(Reason.GET_SUBSYSTME_FAILED);
        }
    }

    /**
     * Queries the feature for the firmware files on the array and wraps each in a
     * FirmwareFileInfo; a null answer yields an empty list and leaves the revision cache
     * untouched.
     */
    @Override
    public List<FirmwareFileInfo> getAvailableFirmwareFilesInfo()
            throws ODFUException {
        List<FirmwareFileInfo> firmwareInfos = new ArrayList<FirmwareFileInfo>();
        JEV_DiskFirmwareFile[] files = null;
        try {
            files = _nduFeature.FindDiskFirmwareFiles();
            if (files == null) {
                return firmwareInfos;
            }
        } catch (Exception e) {
            _logger.log(FxCoreLevel.ERROR,
                    "Cannot GetDiskFirmwareFiles from NDU feature", e);
            throw new ODFUException(Reason.GET_AVAILABLE_FIRMWARES_FAILED, e);
        }
        // The cache is cleared only after the query succeeded, so a failed query keeps the old
        // entries; if a file later fails to wrap, the cache holds only the files before it.
        _fwNameRevMap.clear();
        for (JEV_DiskFirmwareFile fwFile : files) {
            try {
                FirmwareFileInfo fwInfo = new FirmwareFileInfo(
                        fwFile.DiskFirmwareFileName(), fwFile.VendorID(),
                        fwFile.ProductID(), fwFile.ProductRevision(),
                        fwFile.TLANumber(), fwFile.ClarPartNumber(), fwFile);
                firmwareInfos.add(fwInfo);
                // For a duplicate name, the revision of the last file seen wins.
                _fwNameRevMap.put(fwInfo.getName(), fwInfo.getRevision());
            } catch (Exception e) {
                _logger.exception(
                        "Cannot GetDiskFirmwareFiles from NDU feature", e);
                throw new ODFUException(Reason.GET_AVAILABLE_FIRMWARES_FAILED,
                        e);
            }
        }

        return firmwareInfos;
    }

    /**
     * The feature writes the maximum into the one-element array, which serves as an out-parameter;
     * the zero start value is never returned, because a null or unsuccessful result throws.
     */
    @Override
    public long getMaxConcurrentUpgradingNum() throws ODFUException {
        long[] max = new long[1];
        max[0] = 0;

        JEV_ERROR result = null;
        try {
            result = _nduFeature.GetMaxRebuildLogs(max);
            if (result == null || (!result.Success())) {
                _logger.error("Cannot GetMaxRebuildLogs from NDU feature");
                // This exception is caught by the generic handler just below, so it is logged and
                // rethrown with the same Reason and itself as cause.
                throw new ODFUException(Reason.GET_MAX_CONCURRENT_NUM_FAILED);
            }
        } catch (Exception e) {
            _logger.exception("Cannot GetMaxRebuildLogs from NDU feature", e);
            throw new ODFUException(Reason.GET_MAX_CONCURRENT_NUM_FAILED, e);
        }
        return max[0];
    }

    /**
     * Asks the feature to cancel the running upgrade; a null or unsuccessful result ends as
     * CANCEL_ODFU_FAILED, wrapped once more by the generic handler.
     */
    @Override
    protected void doCancelDFU() throws ODFUException {
        JEV_ERROR result = null;
        try {
            result = _nduFeature.CancelOnlineDiskFirmwareUpgrade();
            if (result == null || (!result.Success())) {
                throw new ODFUException(Reason.CANCEL_ODFU_FAILED);
            }
        } catch (Exception e) {
            _logger.exception(
                    "Cannot CancelOnlineDiskFirmwareUpgrade to array", e);
            throw new ODFUException(Reason.CANCEL_ODFU_FAILED, e);
        }
    }

    /**
     * Passes the file names and the disks' CIMOM objects to the feature in one start call;
     * fileIdx, the ordinary-disk flag, trialRun and ignoreFlush go through unchanged.
     */
    @Override
    protected void doStartDFU(List<FirmwareFileInfo> files,
            boolean ordinaryDisksFlag, List<DiskInfo> dfuDisks, int fileIdx,
            boolean trialRun, boolean ignoreFlush) throws ODFUException {
        String[] fwFileNames = new String[files.size()];
        for (int i = 0; i < files.size(); i++) {
            fwFileNames[i] = files.get(i).getName();
        }

        JEV_DiskDevice[] disks = new JEV_DiskDevice[dfuDisks.size()];
        for (int i = 0; i < dfuDisks.size(); i++) {
            // Every disk must be a NativeCimomDisk, as getAllDisks produces; this cast sits
            // outside the try, so another DiskInfo type escapes as a ClassCastException rather
            // than an ODFUException.
            disks[i] = ((NativeCimomDisk) dfuDisks.get(i)).getCimomObject();
        }

        JEV_ERROR result = null;

        try {
            result = _nduFeature.StartDiskFirmwareUpgrade(fwFileNames,
                    trialRun, disks, ordinaryDisksFlag, fileIdx, ignoreFlush);
            if (result == null || (!result.Success())) {
                // The failure carries the first file name and the array's JEV_ERROR; a trial run
                // picks START_TIRAL_ODFU_FAILED instead of START_ODFU_FAILED.
                if (trialRun) {
                    throw new ODFUException(Reason.START_TIRAL_ODFU_FAILED,
                            fwFileNames[0], result);
                } else {
                    throw new ODFUException(Reason.START_ODFU_FAILED,
                            fwFileNames[0], result);
                }
            }
        } catch (ODFUException oe) {
            // Rethrown untouched so the Reason and JEV_ERROR set above are not replaced by the
            // generic START_ODFU_FAILED.
            throw oe;
        } catch (Exception e) {
            _logger.exception(
                    "Cannot StartDiskFirmwareUpgrade from NDU Feature", e);
            throw new ODFUException(Reason.START_ODFU_FAILED, e);
        }
    }

    /**
     * Reads the array's overall upgrade state through eight one-element out-arrays and copies it
     * into the inherited _currentOverallStatus, which doUpdateDFUDisks reads afterwards.
     */
    @Override
    protected void doUpdateDFUOverallStatus() throws ODFUException {
        boolean[] bInProgresses = new boolean[1];
        long[] overallStatuses = new long[1];
        String[] firmwareFileNames = new String[1];
        boolean[] isTrialRuns = new boolean[1];
        long[] failureCodes = new long[1];
        long[] startTimes = new long[1];
        long[] endTimes = new long[1];
        long[] currentArrayTimes = new long[1];

        try {
            // A false return means the feature could not get the status, and nothing in
            // _currentOverallStatus is changed then.
            if (!_nduFeature.IsOverallODFUStatus(bInProgresses,
                    overallStatuses, firmwareFileNames, isTrialRuns,
                    failureCodes, startTimes, endTimes, currentArrayTimes)) {
                _logger.error("Failed to get the ODFU status, possible reason is the management server on SPA is down or network issues. ");
                throw new ODFUException(Reason.GET_OVERALL_STATUS_FAILED);
            } else {
                _currentOverallStatus.setIsInProgress(bInProgresses[0]);
                _currentOverallStatus.setFirmwareFileName(firmwareFileNames[0]);
                // The revision comes from the name cache and may trigger a fresh firmware file
                // query; a failure there only leaves the revision null.
                _currentOverallStatus
                        .setFirmwareFileRevision(_getFirmwareRevisionByName(firmwareFileNames[0]));
                _currentOverallStatus
                        .setCurrentArrayTime(currentArrayTimes[0]);
                _currentOverallStatus
                        .setStartTime(startTimes[0]);
                _currentOverallStatus
                        .setEndTime(endTimes[0]);
                // While the upgrade runs, elapsed time is computed from the start time and the
                // array's current time; once it has finished, from the start and end times.
                if (bInProgresses[0]) {
                    _currentOverallStatus.setElapsedTime(ODFUUtility
                            .processStartElapsedTime(currentArrayTimes[0],
                                    startTimes[0]));
                } else {
                    _currentOverallStatus.setElapsedTime(ODFUUtility
                            .processEndElapsedTime(endTimes[0],
                                    startTimes[0]));
                }
                _currentOverallStatus.setOveralStatus(overallStatuses[0]);
                _currentOverallStatus.setFailureCode(failureCodes[0]);
                _currentOverallStatus.setIsTrialRun(isTrialRuns[0]);
                // The report is built only when DEBUG is enabled, which saves the string work on
                // every status poll.
                if (_logger.isLoggable(FxCoreLevel.DEBUG)) {
                    StringBuffer sb = new StringBuffer(
                            "\nThe following time information are returned from CIMOM call IsOverallODFUStatus:\n");
                    sb.append("Firmware File Name:" + firmwareFileNames[0]
                            + "\n");
                    sb.append("Is Trial Run:" + isTrialRuns[0] + "\n");
                    sb.append("Is In Progress:" + bInProgresses[0] + "\n");
                    sb.append("Overall Status:"
                            + DFUConstant
                                    .getOverallStatusTypeByCode(overallStatuses[0])
                            + "\n");
                    sb.append("Failure Code (Overall Status Completion Type): "
                            + DFUConstant
                                    .getOverallCompletionStatusByCode(failureCodes[0])
                            + "\n");
                    sb.append("Operation Start time:" + startTimes[0] + "\n");
                    sb.append("Operation End time:" + endTimes[0] + "\n");
                    sb.append("Current Array Time:" + currentArrayTimes[0]
                            + "\n");

                    _logger.debug(sb.toString());
                }
            }
        } catch (ODFUException oe) {
            throw oe;
        } catch (Exception e) {
            _logger.exception(
                    "Cannot get the IsOverallODFUStatus from NDU Feature", e);
            throw new ODFUException(Reason.GET_OVERALL_STATUS_FAILED, e);
        }
    }

    /**
     * Must follow doUpdateDFUOverallStatus, since it passes on that call's trial-run flag and
     * firmware revision; disk statuses are read from SPA's URL.
     */
    @Override
    protected void doUpdateDFUDisks() throws ODFUException {
        try {
            _logger.info("Updating the ODFU disk status from SPA, url = "
                    + _spaSecUrl);
            _dfuDisks.updateDFUDiskStatus(_spaSecUrl, _currentOverallStatus.isTrialRun(), _currentOverallStatus.getFirmwareFileRevision());
            // Disk details are printed only for real upgrades, not for trial runs.
            if (!_currentOverallStatus.isTrialRun()) {
                _dfuDisks.printDiskInfo();
            }
        } catch (ODFUException oe) {
        	_logger.exception("Fail to update disk status : AbstractService.updateDFUDisks()", oe );
            throw oe;           
        }

    }

    /**
     * Fetches every disk with the properties NativeCimomDisk needs and wraps each one; the
     * exception from the null check is caught by the generic handler and rethrown with the same
     * Reason.
     */
    @Override
    public List<DiskInfo> getAllDisks() throws ODFUException {
        try {
            JEV_DiskDevice[] disks = _jevSubSystem
                    .EV_HasAllDisks(NativeCimomDisk.REQUIRED_DISK_PROPS);

            if (disks == null) {
                throw new ODFUException(
                        Reason.GET_ALL_DISK_DEVICES_FAILED);
            }
            List<DiskInfo> diskList = new ArrayList<DiskInfo>();
            for (int i = 0; i < disks.length; i++) {
                diskList.add(new NativeCimomDisk(disks[i]));
            }

            return diskList;
        } catch (Exception e) {
            _logger.exception("Cannot get all JEV_DiskDevice from JEV_SubSystem.", e);
            throw new ODFUException(Reason.GET_ALL_DISK_DEVICES_FAILED, e);
        }
    }

    /**
     * Get firmware file revision by its name
     * @param firmwareFileFileName
     * @return firmware file revision
     * null if there is no such firmware file
     */
    private String _getFirmwareRevisionByName(String firmwareFileFileName) {
        // A null or empty name returns null without touching the cache.
        if (firmwareFileFileName == null || firmwareFileFileName.isEmpty()) {
            return null;
        }
        String rev = _fwNameRevMap.get(firmwareFileFileName);
        // On a cache miss the file list is fetched again, which rebuilds the map, so a file added
        // to the array since the last listing is found on the second lookup; a failed fetch is
        // only logged, so this method never throws.
        if (_fwNameRevMap.isEmpty() || rev == null) {
            //revision not cached, probably need to refresh the map
            try {
                getAvailableFirmwareFilesInfo();
                rev = _fwNameRevMap.get(firmwareFileFileName);
            } catch (ODFUException e) {
                _logger.exception("Failed to fetch firmware information:", e);
            }
        }
        if (rev == null) {
            _logger.warning("No revision got for firmware file " + firmwareFileFileName);
        }
        return rev;
    }

    /**
     * Deletes the named files on SPA and then, if its URL is known, on SPB, sending one array
     * parameter named files; a null or empty list makes no call and returns true.
     */
    @Override
    public boolean deleteFirmwareFile(List<FirmwareFileInfo> fileInfos)
            throws ODFUException {
        boolean result = true;
        if (fileInfos != null && fileInfos.size() > 0) {
            // build the parameter for DeleteDiskFirmwareFiles method
            Value[] fileArray = new Value[fileInfos.size()];
            for (int i = 0; i < fileInfos.size(); i++) {
                fileArray[i] = new Value(fileInfos.get(i).getName());
            }
            Param param = new Param("files", fileArray, "array");
            INaviActualParameter[] params = new INaviActualParameter[1];
            params[0] = param;
            try {
                // If SPA succeeds and SPB fails, the files stay deleted on SPA; any failure
                // throws, so a normal return is always true.
                _deleteFirmwareFile(_spaSecUrl, params);
                if (_spbSecUrl != null) {
                    _deleteFirmwareFile(_spbSecUrl, params);
                }
            } catch (Exception e) {
                result = false;
                _logger.exception("Cannot delete the firmwares from the array:",
                        e);
                throw new ODFUException(Reason.DELETE_FIRMWARE_FILE_FAILED, e);
            }
        }

        return result;
    }

    /**
     * Same flow as doStartDFU, but through the parallel start call, which takes no file index and
     * receives the startUpgrade flag.
     */
    @Override
    protected void doStartParallelDFU(List<FirmwareFileInfo> files,
            boolean ordinaryDisksFlag, List<DiskInfo> dfuDisks,
            boolean isTrialRun, boolean ignoreFlush, boolean startUpgrade) throws ODFUException {
        String[] fwFileNames = new String[files.size()];
        for (int i = 0; i < files.size(); i++) {
            fwFileNames[i] = files.get(i).getName();
        }

        JEV_DiskDevice[] disks = new JEV_DiskDevice[dfuDisks.size()];
        for (int i = 0; i < dfuDisks.size(); i++) {
            // Same NativeCimomDisk requirement as in doStartDFU.
            disks[i] = ((NativeCimomDisk) dfuDisks.get(i)).getCimomObject();
        }

        JEV_ERROR result = null;

        try {
            result = _nduFeature.StartDiskFirmwareUpgradeInParallel(fwFileNames,
                    isTrialRun, disks, ignoreFlush, startUpgrade);
            if (result == null || (!result.Success())) {
                if (isTrialRun) {
                    throw new ODFUException(Reason.START_TIRAL_ODFU_FAILED,
                            fwFileNames[0], result);
                } else {
                    throw new ODFUException(Reason.START_ODFU_FAILED,
                            fwFileNames[0], result);
                }
            }
        } catch (ODFUException oe) {
            throw oe;
        } catch (Exception e) {
            _logger.exception(
                    "Cannot StartDiskFirmwareUpgradeInParallel from NDU Feature", e);
            throw new ODFUException(Reason.START_ODFU_FAILED, e);
        }

    }

    /**
     * Calls DeleteDiskFirmwareFiles directly against the given SP's URL on the feature's instance,
     * bypassing the feature's SPA target so SPB can be reached too; an unsuccessful result is
     * logged with its reason and thrown as a plain Exception for the caller to wrap.
     */
    private void _deleteFirmwareFile(String secureUrl,
            INaviActualParameter[] params) throws Exception {
        ParamArrayList outParams = new ParamArrayList();
        INaviValue value = CIMAPI.getInstance().executeMethod(secureUrl,
                _nduFeature.getInstanceName(), "DeleteDiskFirmwareFiles",
                params, outParams);

        JEV_ERROR returnValue = null;
        try {
            // Converts the returned value into an EV_ERROR wrapper; a conversion failure is logged
            // and rethrown unchanged.
            returnValue = JEV_ERRORFactory
                    .Create(WrapperUtility.CopyObjectFromValue(value,
                            "EV_ERROR"), true);
        } catch (Exception e) {
            _logger.error("Exception while obtaining return DeleteDiskFirmwareFiles result :"
                            + e.getMessage());
            throw e;
        }

        if (!returnValue.Success()) {
            _logger.error("Failed to delete the firmware files from SP: "
                    + secureUrl);
            _logger.error("Reason: " + returnValue.Why());
            throw new Exception("The delete operation returns fail");
        }
    }
    @Override
    public void refreshBackendData() {
        // Forces a poll of the subsystem only when IsCimomAtLeastRockiesVersion is false;
        // otherwise nothing is done.
        if(!JNfxVersionManager.getInstance().IsCimomAtLeastRockiesVersion(_jevSubSystem.getNaviObject())){
            SwInstallUtility.forcePoll(_jevSubSystem.getNaviObject());
        }
    }
    
    /**
     * Lists the array's firmware files the same way getAvailableFirmwareFilesInfo does, but
     * without touching the revision cache, then deletes every one of them on both SPs; a null list
     * returns without deleting.
     */
    @Override
    public void cleanExpiredFirmwareFiles() throws ODFUException {
        List<FirmwareFileInfo> firmwareInfos = new ArrayList<FirmwareFileInfo>();
        JEV_DiskFirmwareFile[] files = null;
        try {
            files = _nduFeature.FindDiskFirmwareFiles();
            if (files == null) {
                return;
            }
        } catch (Exception e) {
            _logger.log(FxCoreLevel.ERROR,
                    "Cannot GetDiskFirmwareFiles from NDU feature", e);
            throw new ODFUException(Reason.GET_AVAILABLE_FIRMWARES_FAILED, e);
        }

        for (JEV_DiskFirmwareFile fwFile : files) {
            try {
                FirmwareFileInfo fwInfo = new FirmwareFileInfo(
                        fwFile.DiskFirmwareFileName(), fwFile.VendorID(),
                        fwFile.ProductID(), fwFile.ProductRevision(),
                        fwFile.TLANumber(), fwFile.ClarPartNumber(), fwFile);
                firmwareInfos.add(fwInfo);
            } catch (Exception e) {
                _logger.exception(
                        "Cannot GetDiskFirmwareFiles from NDU feature", e);
                throw new ODFUException(Reason.GET_AVAILABLE_FIRMWARES_FAILED,
                        e);
            }
        }
        // An empty array gives an empty list, which deleteFirmwareFile treats as nothing to do.
        deleteFirmwareFile(firmwareInfos);
    }
}
