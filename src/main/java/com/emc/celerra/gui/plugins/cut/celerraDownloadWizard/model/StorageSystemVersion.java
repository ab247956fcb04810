/*
 * Pairs one flare version string with the NasRelease entries available for it; both stay null
 * until set, and the getter returns the stored list itself.
 */
package com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model;

import java.util.ArrayList;

public class StorageSystemVersion
{
    private String flareVersion;
    
    private ArrayList<NasRelease> nasReleases;

    public String getFlareVersion()
    {
        return flareVersion;
    }

    public void setFlareVersion(String flareVersion)
    {
        this.flareVersion = flareVersion;
    }

    public ArrayList<NasRelease> getNasReleases()
    {
        return nasReleases;
    }

    public void setNasReleases(ArrayList<NasRelease> nasReleases)
    {
        this.nasReleases = nasReleases;
    }

}
