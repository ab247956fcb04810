/*
 * Plain holder for one Celerra model: an internal name, a display name and its StorageSystemModel
 * list, which leads through StorageSystemVersion and NasRelease down to NasVersion entries that
 * list CelerraModel objects again.
 */
package com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model;

import java.util.ArrayList;

public class CelerraModel
{
    private String celerraModelName;
    
    private String displayName;
    
    /**
     * Null until set; the getter returns this very list, not a copy.
     */
    private ArrayList<StorageSystemModel> storageSystemModels;
    
    public String getCelerraModelName()
    {
        return celerraModelName;
    }

    public void setCelerraModelName(String celerraModelName)
    {
        this.celerraModelName = celerraModelName;
    }

    public String getCelerraModelDisplayName()
    {
        return displayName;
    }

    public void setCelerraModelDisplayName(String displayName)
    {
        this.displayName = displayName;
    }

    public ArrayList<StorageSystemModel> getStorageSystemModels()
    {
        return storageSystemModels;
    }

    public void setStorageSystemModels(
                                    ArrayList<StorageSystemModel> storageSystemModels)
    {
        this.storageSystemModels = storageSystemModels;
    }
}
