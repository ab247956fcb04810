/*
 * Keeps a map from storage system model names to flare version lists, the selected model and flare
 * values, a system name and a separate flare list. The model list and per-model flare lists both
 * come from the map, so it must be set before either is read.
 */
package com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model;

import java.util.ArrayList;
import java.util.Map;

public class VersionTableData
{
    private String storageSystemName;
    
    private Map<String, ArrayList<String>> ssmFlareMap;
    
    private ArrayList<String> flareList;
    
    private String flareValue;
    
    private String ssmValue;
    
    public VersionTableData()
    {
        
    }
     
    public VersionTableData(Map<String, ArrayList<String>> ssmFlareMap)
    {
        this.ssmFlareMap = ssmFlareMap;
        setSsmFlareMap(ssmFlareMap);
    }

    public String getStorageSystemName()
    {
        return storageSystemName;
    }

    public void setStorageSystemName(String storageSystemName)
    {
        this.storageSystemName = storageSystemName;
    }

    public Map<String, ArrayList<String>> getSsmFlareMap()
    {
        return ssmFlareMap;
    }

    public void setSsmFlareMap(Map<String, ArrayList<String>> ssmFlareMap)
    {
        this.ssmFlareMap = ssmFlareMap;
    }

    /**
     * Returns the list stored in the map for that model, or null for an unknown model; with no map
     * set this throws NullPointerException.
     */
    public ArrayList<String> getFlareList(String ssModel)
    {
        return ssmFlareMap.get(ssModel);
    }
    
    /**
     * Separate from the map: returns whatever setFlareList stored.
     */
    public ArrayList<String> getFlareList()
    {
        return flareList;
    }

    public void setFlareList(ArrayList<String> flareList)
    {
        this.flareList = flareList;
    }

    public ArrayList<String> getSsModels()
    {
        // Copies the keys into a new list on every call, in the map's iteration order, so editing
        // the result leaves the map unchanged; a null map throws NullPointerException.
        ArrayList<String> list = new ArrayList<String>(ssmFlareMap.keySet());
        return list;
    }
    
    public void setSsModels(ArrayList<String> ssModels)
    {
        // Models are derived from ssmFlareMap
    }

    public String getFlareValue()
    {
        return flareValue;
    }

    public void setFlareValue(String flareValue)
    {
        this.flareValue = flareValue;
    }   
    
    public String getSsmValue()
    {
        return ssmValue;
    }

    public void setSsmValue(String ssmValue)
    {
        this.ssmValue = ssmValue;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("Storage System Name="+storageSystemName);
        builder.append(" ,Storage System Model= "+ssmValue);
        builder.append(" , Flare Version = "+flareValue);
        return builder.toString();
    }
    
}
