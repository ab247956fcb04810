/*
 * Names a storage system model and holds its supported flare version strings plus
 * StorageSystemVersion entries, each leading to NasRelease lists; all three fields are null until
 * set.
 */
package com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model;

import java.util.ArrayList;

public class StorageSystemModel                                                                    
{
    private String StorageSystemModelName;

    private ArrayList<String> supportedFlareVersions;
    
    private ArrayList<StorageSystemVersion> storageSystemVersions;
    
    public String getStorageSystemModelName()
    {
        return StorageSystemModelName;
    }

    public void setStorageSystemModelName(String storageSystemModelName)
    {
        // The field name starts with a capital letter and the parameter does not, so this
        // unqualified assignment reaches the field rather than the parameter.
        StorageSystemModelName = storageSystemModelName;
    }

    public ArrayList<StorageSystemVersion> getStorageSystemVersions()
    {
        return storageSystemVersions;
    }

    public void setStorageSystemVersions(
                                    ArrayList<StorageSystemVersion> storageSystemVersions)
    {
        this.storageSystemVersions = storageSystemVersions;
    }

    public ArrayList<String> getSupportedFlareVersions()
    {
        return supportedFlareVersions;
    }

    public void setSupportedFlareVersions(ArrayList<String> supportedFlareVersions)
    {
        this.supportedFlareVersions = supportedFlareVersions;
    }
    
}
