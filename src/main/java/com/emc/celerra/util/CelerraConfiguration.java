package com.emc.celerra.util;

import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model.GotoVersionInfo;

import java.util.HashMap;

/**
 * Singleton class to store a single, universal configuration.
 * 
 */
public final class CelerraConfiguration
{
    // Poll interval for SMS (in milliseconds)
    private static long                 smsPollInterval       = 1000;

    // Poll interval for Reboot Blade (in milliseconds)
    private static long                 rebootPollInterval    = 10000;

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no lazy
     * check or null test.
     */
    private static CelerraConfiguration celerraConfiguration  = new CelerraConfiguration();

    /**
     * Null until setDynamicCatalogMap is called. The getter hands back this same map object, so
     * every caller of getInstance sees changes made through it.
     */
    private HashMap<String, GotoVersionInfo> dynamicCatalogMap = null; 

    
    
    // Marked as private so cannot be instantiated directly
    private CelerraConfiguration()
    {
    }

    // Returns synchronized instance of singleton class
    public static synchronized CelerraConfiguration getInstance()
    {
        return celerraConfiguration;
    }

    // Preventing cloning
    public Object clone() throws CloneNotSupportedException
    {
        throw new CloneNotSupportedException();
    }

    /**
     * The poll intervals are static, so a setter changes the value for every user of the class,
     * not for one instance.
     */
    public static long getSmsPollInterval()
    {
        return smsPollInterval;
    }

    public static void setSmsPollInterval(long smsPollInterval)
    {
        CelerraConfiguration.smsPollInterval = smsPollInterval;
    }

    /**
     * @return the rebootPollInterval
     */
    public static long getRebootPollInterval()
    {
        return rebootPollInterval;
    }

    /**
     * @param rebootPollInterval the rebootPollInterval to set
     */
    public static void setRebootPollInterval(long rebootPollInterval)
    {
        CelerraConfiguration.rebootPollInterval = rebootPollInterval;
    }

    public HashMap<String, GotoVersionInfo> getDynamicCatalogMap()
    {
        return dynamicCatalogMap;
    }

    public void setDynamicCatalogMap(HashMap<String, GotoVersionInfo> dynamicCatalogMap)
    {
        this.dynamicCatalogMap = dynamicCatalogMap;
    }

   
}
