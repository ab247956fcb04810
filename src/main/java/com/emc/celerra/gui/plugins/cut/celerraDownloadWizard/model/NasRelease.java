/*
 * Describes one NAS release under a StorageSystemVersion: its name, version strings, NasVersion
 * entries and download links. replaceWithNasVersionFromDynCat returns a shallow copy whose
 * NasVersion list is rebuilt from respin strings through NasVersion.createRespin.
 */
package com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model;

import java.util.ArrayList;

public class NasRelease implements Cloneable
{
    private String nasRelease;
    
    private ArrayList<String> nasVersions;
    
    private GotoVersionInfo gotoVersionInfo;

    private ArrayList<NasVersion> nasVersion;
    
    public String getNasRelease()
    {
        return nasRelease;
    }

    public void setNasRelease(String nasRelease)
    {
        this.nasRelease = nasRelease;
    }

    public ArrayList<String> getNasVersions()
    {
        return nasVersions;
    }

    public void setNasVersions(ArrayList<String> nasVersions)
    {
        this.nasVersions = nasVersions;
    }

    public GotoVersionInfo getGotoVersionInfo()
    {
        return gotoVersionInfo;
    }

    public void setGotoVersionInfo(GotoVersionInfo gotoVersionInfo)
    {
        this.gotoVersionInfo = gotoVersionInfo;
    }
    
    public ArrayList<NasVersion> getNasVersion()
    {
        return nasVersion;
    }

    public void setNasVersion(ArrayList<NasVersion> nasVersion)
    {
        this.nasVersion = nasVersion;
    }

    public NasRelease replaceWithNasVersionFromDynCat(String[] respins)
    {
        // Shallow copy: nasVersions and gotoVersionInfo stay shared with this release, and only
        // the nasVersion list is replaced below.
        NasRelease ret = (NasRelease) clone();
        ArrayList<NasVersion> newVersionList = new ArrayList<NasVersion>();
        if(this.nasVersion!=null && !nasVersion.isEmpty()){
            for(NasVersion nv : nasVersion)
            {
                if(respins!=null && respins.length>0){
                    for(String respin : respins)
                    {
                        if(respin.startsWith(nv.getNasVersion()))
                        {
                            newVersionList.add(nv.createRespin(respin));
                        }
                    }
                }
            }
        }
        ret.setNasVersion(newVersionList);
        return ret;
    }
    
    @Override
    public Object clone()
    {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        
        return null;
    }    
}
