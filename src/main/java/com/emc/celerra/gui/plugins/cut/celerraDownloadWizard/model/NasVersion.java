/*
 * One NAS version with its goto flag, supported Celerra models and download links; createRespin
 * makes a shallow clone renamed to a respin version, which NasRelease uses when rebuilding its
 * version list.
 */
package com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model;

import java.util.ArrayList;

public class NasVersion implements Cloneable
{
    private String nasVersion;
    
    private boolean isGotoVersion;
    
    private ArrayList<CelerraModel> supportedCelerraModels;
    
    private GotoVersionInfo gotoVersionInfo;

    public String getNasVersion()
    {
        return nasVersion;
    }

    public void setNasVersion(String nasVersion)
    {
        this.nasVersion = nasVersion;
    }

    public boolean isGotoVersion()
    {
        return isGotoVersion;
    }

    public void setGotoVersion(boolean isGotoVersion)
    {
        this.isGotoVersion = isGotoVersion;
    }

    public GotoVersionInfo getGotoVersionInfo()
    {
        return gotoVersionInfo;
    }

    public void setGotoVersionInfo(GotoVersionInfo gotoVersionInfo)
    {
        this.gotoVersionInfo = gotoVersionInfo;
    }

    public ArrayList<CelerraModel> getSupportedCelerraModels()
    {
        return supportedCelerraModels;
    }

    public void setSupportedCelerraModels(
                                    ArrayList<CelerraModel> supportedCelerraModels)
    {
        this.supportedCelerraModels = supportedCelerraModels;
    }

    /**
     * Object.clone copies fields only, so the respin shares supportedCelerraModels and
     * gotoVersionInfo with this entry and differs just in its version string. The try block is
     * needed because this class inherits the checked-exception signature of Object.clone.
     */
    public NasVersion createRespin(String respinVersion)
    {
        NasVersion nasVersion=null;
        try {
            nasVersion = (NasVersion) clone();
            nasVersion.setNasVersion(respinVersion);
        }
        catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return nasVersion;
    }
}
