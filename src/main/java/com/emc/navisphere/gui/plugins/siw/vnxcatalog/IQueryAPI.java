package com.emc.navisphere.gui.plugins.siw.vnxcatalog;

import java.util.List;

/**
 * In QueryAPIImpl these lookups return null or false when a revision doesn't parse or no release
 * matches.
 */
public interface IQueryAPI {
    
    /**
     * It returns true if and only if the block revision and file revision
     * are compatible.
     */
    public boolean isCompatible(String blockRev, String fileRev);
    
    /**
     * Return the maximum compatible file revision of the block revision.
     */
    public String getMaxCompatibleFileRev(String blockRev);
    
    /**
     * Return the maximum compatible block revision of the file revision.
     */
    public String getMaxCompatibleBlockRev(String fileRev);
    
    /**
     * Return the latest compatible revisions in the list index 0 for bundle
     * release block version and index 1 for bundle release file version.
     */
    public List<String> getLatestCompatible();
    
    /**
     * Return the latest compatible revisions supported by the hardware model
     * in the list index 0 for bundle release block version and index 1 for
     * bundle release file version.
     */
    public List<String> getLatestCompatible(String hwModel);
}
