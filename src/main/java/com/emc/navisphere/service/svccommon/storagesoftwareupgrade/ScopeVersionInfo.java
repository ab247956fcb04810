/*
 * Plain holder for one scope's version details: software, block and file version strings plus a
 * set of firmware revision entries. Setters store the given references without any checks, so null
 * values pass straight through to the getters.
 */
package com.emc.navisphere.service.svccommon.storagesoftwareupgrade;

import com.emc.navisphere.gui.plugins.siw.download.DataManager.CatalogFile;

import java.util.Set;

public class ScopeVersionInfo {
    private String                                  softwareVersion;
    private String                                  blockVersion;
    private String                                  fileVersion;
    /**
     * Null until setFwInfoSet is called; the getter returns the stored set itself, so changes made
     * through it affect this object.
     */
    private Set<CatalogFile.FirmwareRevInfo>        fwInfoSet;

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public String getBlockVersion() {
        return blockVersion;
    }

    public void setBlockVersion(String blockVersion) {
        this.blockVersion = blockVersion;
    }

    public String getFileVersion() {
        return fileVersion;
    }

    public void setFileVersion(String fileVersion) {
        this.fileVersion = fileVersion;
    }

    public Set<CatalogFile.FirmwareRevInfo> getFwInfoSet() {
        return fwInfoSet;
    }

    public void setFwInfoSet(Set<CatalogFile.FirmwareRevInfo> fwInfoSet) {
        this.fwInfoSet = fwInfoSet;
    }
    
}
