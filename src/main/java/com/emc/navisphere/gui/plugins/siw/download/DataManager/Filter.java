package com.emc.navisphere.gui.plugins.siw.download.DataManager;

/**
 * Selection criteria passed to the ICatalog download-list methods. The minor version can be "" to
 * match every minor release.
 */
public class Filter implements Cloneable{

    HwModel hwModelFilter;
    String releaseMinorFilter;
    String buildFilter;
    boolean claralertConfiguredFilter;
    /**
     * Stays 0 when Claralert is not configured.
     */
    int claralertVersionFilter = 0;
    boolean withinReleaseUpdate;
    boolean isToolsOnly;
    
    /**
     * This form leaves withinReleaseUpdate and isToolsOnly false.
     */
    public Filter(HwModel hwModel, String minor, String build, boolean claralertConfigured, int claralertVersion)
    {
        this(hwModel, minor, build, claralertConfigured, claralertVersion, false, false);
    }

    /**
     * 
     * @param hwModel selected hardware model
     * @param minor minor version to includes in the filter (format mm.nn) <br>
     * minor version can be 01.00, 02.01 or "" (for all minor version)
     * @param build build version to include in the filter (format mm.nn.MMMMM)
     * @param claralertConfigured claralert is configured
     * @param claralertVersion claralert version set to 0 if claralert is not configured
     * @param withinReleaseUpdate within release update type filter
     * @param isToolsOnly tools only filter
     */
    public Filter(HwModel hwModel, String minor, String build, boolean claralertConfigured, int claralertVersion,
    		boolean withinReleaseUpdate, boolean isToolsOnly)
    {
        hwModelFilter = hwModel;
        releaseMinorFilter = minor;
        buildFilter = build;
        claralertConfiguredFilter = claralertConfigured;
        claralertVersionFilter = claralertVersion;
        this.withinReleaseUpdate = withinReleaseUpdate;
        this.isToolsOnly = isToolsOnly;
    }

    public HwModel getHwModel() {
        return hwModelFilter;
    }

    public String getMinor() {
        return releaseMinorFilter;
    }

    public void setMinor(String minor)
    {
        releaseMinorFilter = minor;        
    }

    public String getBuild() {
        return buildFilter;
    }

    public void setBuild(String build)
    {
        buildFilter = build;        
    }
    public boolean getClaralertConfigured() {
        return claralertConfiguredFilter;
    }

    public int getClaralertVersion() {
        return claralertVersionFilter;
    }
    
    public boolean getWithinReleaseUpdate() {
        return withinReleaseUpdate;
    }
    
    public boolean isToolsOnly() {
        return isToolsOnly;
    }
    
    /**
     * The hardware model is cloned so the copy gets its own HwModel; Strings and primitives are
     * shared or copied as they are. hwModelFilter must be non-null here.
     */
    public Filter clone() throws CloneNotSupportedException
    {
        Filter clone = (Filter)super.clone();
        clone.hwModelFilter = hwModelFilter.clone();
        return clone;
    }
}
