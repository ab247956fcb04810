package com.emc.navisphere.gui.plugins.siw.odfu.task;

import com.emc.navisphere.gui.plugins.siw.odfu.service.AbstractService;
import com.emc.navisphere.gui.plugins.siw.odfu.service.DiskInfo;
import com.emc.navisphere.gui.plugins.siw.odfu.service.FirmwareFileInfo;

import java.util.List;

/**
 * Holds the result of a dry run: for each applicable firmware file, the disks that qualify for it
 * and those that fail its qualification rules. Callers clear the whole map before adding a new set
 * of results.
 */
public interface IOdfuDryRunTaskContext {
    /**
     * Get ODFU Service
     * 
     * @return the ODFUService
     */
    public AbstractService getODFUService();

    /**
     * Reset ApplicableFw Map
     */
    public void clearAllApplicableFw();

    /**
     * Add an applicable firmware with its qualified and non-qualified disks
     */
    public void addApplicableFw(FirmwareFileInfo fwFileInfo,
            List<DiskInfo> qualifiedDiskInfoList,
            List<DiskInfo> nonQualifiedDiskInfoList);

    /**
     * Get Qualified Disks for a Firmware
     * 
     * @return List of Qualified Disks
     */
    public List<DiskInfo> getQualifiedDisksByFw(FirmwareFileInfo fwToApply);

    /**
     * Get Disks that have failed their ODFU Qualification Rules
     * 
     * @return List of Disks that do not pass qualification rules for the fw
     *         being requested
     */
    public List<DiskInfo> getNonQualifiedDisksByFw(FirmwareFileInfo fwToApply);

}
