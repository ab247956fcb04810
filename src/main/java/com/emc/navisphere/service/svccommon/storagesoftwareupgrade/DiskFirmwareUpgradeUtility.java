/*
 * Reads each disk's TLA and firmware revision from a scope's storage subsystem and compares them
 * with recorded or recommended firmware. getAllDisks wraps every JEV_DiskDevice in a trimmed
 * TLA/revision pair. updateDiskFirmwareScopeVersionInfo stores the distinct pairs in a
 * ScopeVersionInfo, and isDifferentDiskFirmwareVersion later checks live disks against that set. A
 * separate path keeps installed pairs in _installedFwInfoList. initExisitingFwInfos must run
 * before getRecommendFwInfo and hasDiskFirmwareUpgrade, which otherwise see an empty list.
 */
package com.emc.navisphere.service.svccommon.storagesoftwareupgrade;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SwInstallUtility;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.CatalogFile.FirmwareRevInfo;
import com.emc.navisphere.gui.plugins.siw.odfu.fwRevisions.DiskFirmwareFileHelper;
import com.emc.navisphere.gui.plugins.siw.odfu.fwRevisions.FDFMatrixManager;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.services.scopeservice.IFxScope;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

public class DiskFirmwareUpgradeUtility {

    private IFxCoreLogger _coreLogger = FxCoreLogManager.getCoreLogger(this);

    // required JEV_DiskDevice properties List for getting the revision and TLA
    public final static String[] REQUIRED_DISK_PROPS = {"ProductRevision", "TLANumber"};

    /**
     * Replaced as a whole, never appended to, by each initExisitingFwInfos call.
     */
    private List<FirmwareRevInfo> _installedFwInfoList = new ArrayList<FirmwareRevInfo>();

    /**
     * Holds one disk's TLA and revision, each trimmed and with null turned into "", so later
     * comparisons never meet null.
     */
    class DiskFirmwareUpgradeDiskInfo {

        private String _TLA;
        private String _revision;

        public DiskFirmwareUpgradeDiskInfo(JEV_DiskDevice diskDevice) throws Exception {
            this._revision = getTrimmedMessage(diskDevice.ProductRevision());
            this._TLA = getTrimmedMessage(diskDevice.TLANumber());
        }

        private String getTrimmedMessage(String message) {
            return (message != null) ? message.trim() : "";
        }

        public String getTLA() {
            return _TLA;
        }

        /**
         * @return the revision
         */
        public String getRevision() {
            return _revision;
        }

    }

    /**
     * Returns null, not an empty list, when the subsystem is missing or the device query throws,
     * because the list is created only after the query succeeds. If building one disk's info fails
     * partway, the disks read so far are returned.
     */
    public List<DiskFirmwareUpgradeDiskInfo> getAllDisks(IFxScope scope) {
        JEV_Subsystem ev = getEVSubsystem(scope);
        List<DiskFirmwareUpgradeDiskInfo> disks = null;
        JEV_DiskDevice[] diskDevices = null;
        try {
            diskDevices = ev.EV_HasAllDisks(REQUIRED_DISK_PROPS);
            disks = new ArrayList<DiskFirmwareUpgradeDiskInfo>();
            for (int i = 0; i < diskDevices.length; i++) {
                disks.add(new DiskFirmwareUpgradeDiskInfo(diskDevices[i]));
            }
        } catch (Exception e) {
            _coreLogger.exception("Cannot get all JEV_DiskDevice from JEV_SubSystem.", e);
        }
        return disks;
    }

    /**
     * Only the first subsystem object for the scope is used; with none, the result is null.
     */
    public static JEV_Subsystem getEVSubsystem(IFxScope scope) {
        JEV_Subsystem ev_Subsystem = null;
        INaviObject object;
        INaviObject[] subSystem = SwInstallUtility.getSubSystem(scope);
        if (subSystem != null && subSystem.length > 0) {
            object = subSystem[0];
            ev_Subsystem = new JEV_Subsystem(object);
        }
        return ev_Subsystem;
    }

    /**
     * A null list from getAllDisks makes the loop throw, and the catch logs it, leaving an empty
     * set. The set is stored in versionInfo even when empty.
     */
    public void updateDiskFirmwareScopeVersionInfo(IFxScope scope, ScopeVersionInfo versionInfo) {
        Set<FirmwareRevInfo> fwInfoSet = new HashSet<FirmwareRevInfo>();
        try {
            for (DiskFirmwareUpgradeDiskInfo diskInfo : getAllDisks(scope)) {
                FirmwareRevInfo revInfo = new FirmwareRevInfo(diskInfo.getTLA(), diskInfo.getRevision());
                fwInfoSet.add(revInfo);
            }
        } catch (Exception ex) {
            _coreLogger.error("Exception while getting disk TLA/Rev:" + ex.getMessage());
        }

        // Removes only the pair whose TLA and revision are both empty, relying on FirmwareRevInfo
        // equality; a pair with just one empty field stays.
        fwInfoSet.remove(new FirmwareRevInfo("",""));

        if (fwInfoSet.isEmpty()) {
            _coreLogger.error("No valid TLA/Revision is found for the disks");
        }
        versionInfo.setFwInfoSet(fwInfoSet);
    }

    /**
     * Collects pairs the same way as updateDiskFirmwareScopeVersionInfo, but keeps them in
     * _installedFwInfoList. Duplicate pairs are already collapsed by the set.
     */
    public void initExisitingFwInfos(IFxScope scope) {
        final Set<FirmwareRevInfo> fwInfoSet = new HashSet<FirmwareRevInfo>();
        try {
            for (DiskFirmwareUpgradeDiskInfo diskInfo : getAllDisks(scope)) {
                FirmwareRevInfo revInfo = new FirmwareRevInfo(diskInfo.getTLA(), diskInfo.getRevision());
                fwInfoSet.add(revInfo);
            }
        } catch (Exception ex) {
            _coreLogger.error("Exception while getting disk TLA/Rev:" + ex.getMessage());
        }

        fwInfoSet.remove(new FirmwareRevInfo("", ""));

        if (fwInfoSet.isEmpty()) {
            _coreLogger.error("No valid TLA/Revision is found for the disks");
        }

        _installedFwInfoList = new ArrayList<FirmwareRevInfo>(fwInfoSet);
    }

    /**
     * Builds the list of available FW information
     * @param ff the FDF matrix manager providing the recommended revisions
     */
    public List<FirmwareRevInfo> getRecommendFwInfo(FDFMatrixManager ff) {
        // Build a Set of existing (preprocessed) firmware rev/tla info
        Set<String> processedTlaSet = new HashSet<String>();
        // TLAs are normalized by DiskFirmwareFileHelper and gathered in a set, so each normalized
        // TLA is queried once even when many disks share it.
        for (FirmwareRevInfo installedFwInfo : _installedFwInfoList) {
            String processedTla = DiskFirmwareFileHelper.getNormalizedTla(installedFwInfo.getTLA());
            processedTlaSet.add(processedTla);
        }

        // Filter out empty TLAs
        processedTlaSet.remove("");

        // Traverse the computed TLA set to find available FW list
        List<FirmwareRevInfo> recommendedFwInfoList = new ArrayList<FirmwareRevInfo>();
        for (String processedTla : processedTlaSet) {
            // Each recommended revision becomes its own entry under the normalized TLA, so two
            // revisions for one TLA give two entries. A TLA with none is only logged.
            Vector<String> recommendedRevList = ff.getRecommendedRevForTLA(processedTla);
            if (!recommendedRevList.isEmpty()) {
                for (String recommendedRev : recommendedRevList) {
                    recommendedFwInfoList.add(new FirmwareRevInfo(processedTla, recommendedRev));
                }
            } else {
                _coreLogger.info("No recommeded revision found for TLA " + processedTla);
            }
        }
        return recommendedFwInfoList;
    }

    /**
     * Matches by prefix: an installed TLA "AB12" matches an available TLA "AB", and an empty
     * available TLA matches every installed one. Returns true at the first match whose revision
     * differs; an empty list on either side gives false.
     */
    public boolean hasDiskFirmwareUpgrade(List<FirmwareRevInfo> availableUpgradeFwList) {
        //Return true when any installed disk with a matching TLA has a different revision
        for (FirmwareRevInfo availableUpgradeFwInfo : availableUpgradeFwList) {
            for (FirmwareRevInfo installedFwInfo : _installedFwInfoList) {
                if (installedFwInfo.getTLA().startsWith(availableUpgradeFwInfo.getTLA()) &&
                        !installedFwInfo.getRevision().equals(availableUpgradeFwInfo.getRevision())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reports a change when a disk with a non-empty TLA has no pair in fwInfoSet with exactly
     * equal TLA and revision. For example, set {(T1,R1)} against disk (T1,R2) gives true. Pairs in
     * the set with no disk left do not count, and a null disk list counts as unchanged.
     */
    public boolean isDifferentDiskFirmwareVersion(IFxScope scope, Set<FirmwareRevInfo> fwInfoSet) {
        List<DiskFirmwareUpgradeDiskInfo> disks = getAllDisks(scope);
        if (disks == null) {
            return false;
        }
        for (DiskFirmwareUpgradeDiskInfo disk : disks) {
            //skip disks without a TLA
            if (disk.getTLA().equals("")) {
                continue;
            }

            boolean isInSet = false;
            for (FirmwareRevInfo revInfo : fwInfoSet) {
                if (disk.getTLA().equals(revInfo.getTLA()) && disk.getRevision().equals(revInfo.getRevision())) {
                    isInSet = true;
                    break;
                }

            }
            if (!isInSet) {
                return true;
            }
        }
        return false;
    }
}
