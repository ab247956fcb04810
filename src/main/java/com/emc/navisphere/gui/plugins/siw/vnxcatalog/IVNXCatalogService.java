/*
 * Declares syncing catalog data online, obtaining a local or online query API, and reporting
 * status.
 */
package com.emc.navisphere.gui.plugins.siw.vnxcatalog;

public interface IVNXCatalogService {
    
    public enum Status {
        LOCAL, ONLINE, UNAVAILABLE
    }
    
    public void syncWithOnline() throws VNXCatalogFormatException;
    
    public IQueryAPI getQueryAPI(boolean onlineQuery);
    
    public Status getStatus();
}
