/*
 * Exposes the VNX catalog service to the URC engine through the engine's catalog interface, as a
 * single instance created when the class loads. Each query fetches the query API from the catalog
 * service on every call and forwards to it, returning null or false when none is available.
 * syncWithOnline and getStatus translate the catalog service's exception and status types into the
 * URC ones.
 */
package com.emc.navisphere.service.urc.gui.utils;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.gui.plugins.siw.vnxcatalog.IQueryAPI;
import com.emc.navisphere.gui.plugins.siw.vnxcatalog.IVNXCatalogService;
import com.emc.navisphere.gui.plugins.siw.vnxcatalog.VNXCatalogFormatException;
import com.emc.navisphere.gui.plugins.siw.vnxcatalog.VNXCatalogService;
import com.emc.unisphere.urc.engine.catalogapi.IURCVNXCatalogAPI;
import com.emc.unisphere.urc.engine.catalogapi.URCCatalogFormatException;
import com.emc.unisphere.urc.engine.logging.URCLoggerManager;

import java.util.List;

/**
 * Implementation of the VNX Catalog bridge used by the URC engine to get the catalog related
 * information
 * 
 */
public class URCVNXCatalogAPIBridge implements IURCVNXCatalogAPI {
    /**
     * Instance of this singleton object
     */
    private static URCVNXCatalogAPIBridge _instance = new URCVNXCatalogAPIBridge();
    
    /**
     * Reference to the VNX Catalog API
     */
    private static VNXCatalogService _catalogService;
    
    /**
     * Private constructor
     */
    private URCVNXCatalogAPIBridge() {
        // This runs during the static initialization of _instance. Because _catalogService is
        // declared with no initializer, the value stored here is kept, and the service lookup
        // happens once, when the class first loads.
        _catalogService = (VNXCatalogService)FxServiceFactory.getService(VNXCatalogService.SERVICE_ID);
    }
    
    /**
     * Get the singleton object of this class
     * 
     * @return singleton object of this class
     */
    public static URCVNXCatalogAPIBridge getInstance() {
        // Returns the instance built at class load; there is no lazy creation or locking.
        return _instance;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.unisphere.urc.engine.catalogapi.IURCVNXCatalogAPI#getLatestCompatible()
     */
    @Override
    public List<String> getLatestCompatible() {
        // The true argument is passed on every query. When no query API comes back, this method
        // returns null without logging, unlike the overload that takes a revision.
        IQueryAPI queryAPI = _catalogService.getQueryAPI(true);
        
        if (queryAPI == null) {
            return null;
        }
        
        return queryAPI.getLatestCompatible();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.unisphere.urc.engine.catalogapi.IURCVNXCatalogAPI#getLatestCompatible(java.lang.String)
     */
    @Override
    public List<String> getLatestCompatible(String rev) {
        IQueryAPI queryAPI = _catalogService.getQueryAPI(true);
        
        // Here a missing query API is logged as an error before null is returned.
        if (queryAPI == null) {
            URCLoggerManager.getUrcLogger(URCVNXCatalogAPIBridge.class).error("Cannot get IQueryAPI from VNXCatalog Service");
            return null;
        }
        
        return queryAPI.getLatestCompatible(rev);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.unisphere.urc.engine.catalogapi.IURCVNXCatalogAPI#getMaxCompatibleBlockRev(java.lang.String)
     */
    @Override
    public String getMaxCompatibleBlockRev(String rev) {
        // Same lookup as above; a null result is logged and gives null rather than a revision.
        IQueryAPI queryAPI = _catalogService.getQueryAPI(true);
        
        if (queryAPI == null) {
            URCLoggerManager.getUrcLogger(URCVNXCatalogAPIBridge.class).error("Cannot get IQueryAPI from VNXCatalog Service");
            return null;
        }
        
        return queryAPI.getMaxCompatibleBlockRev(rev);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.unisphere.urc.engine.catalogapi.IURCVNXCatalogAPI#getMaxCompatibleFileRev(java.lang.String)
     */
    @Override
    public String getMaxCompatibleFileRev(String rev) {
        IQueryAPI queryAPI = _catalogService.getQueryAPI(true);
        
        // A missing query API yields null with no log entry.
        if (queryAPI == null) {
            return null;
        }
        
        return queryAPI.getMaxCompatibleFileRev(rev);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.unisphere.urc.engine.catalogapi.IURCVNXCatalogAPI#isCompatible(java.lang.String, java.lang.String)
     */
    @Override
    public boolean isCompatible(String rev1, String rev2) {
        IQueryAPI queryAPI = _catalogService.getQueryAPI(true);
        
        // With no query API, the revisions are reported as not compatible.
        if (queryAPI == null) {
            return false;
        }
        
        return queryAPI.isCompatible(rev1, rev2);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.unisphere.urc.engine.catalogapi.IURCVNXCatalogAPI#syncWithOnline()
     */
    @Override
    public IURCVNXCatalogAPI.Status syncWithOnline() throws URCCatalogFormatException {
        // A catalog format failure is rethrown wrapped in URCCatalogFormatException; on success,
        // the status after the sync is returned through getStatus.
        try {
            _catalogService.syncWithOnline();
        } catch (VNXCatalogFormatException e) {
            throw new URCCatalogFormatException(e);
        }
        
        return getStatus();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.unisphere.urc.engine.catalogapi.IURCVNXCatalogAPI#getStatus()
     */
    @Override
    public IURCVNXCatalogAPI.Status getStatus() {
        // Maps each catalog service status one-to-one to the URC status of the same name.
        IVNXCatalogService.Status status = _catalogService.getStatus();
        
        if (status == IVNXCatalogService.Status.ONLINE) {
            return IURCVNXCatalogAPI.Status.ONLINE;
        } else if (status == IVNXCatalogService.Status.LOCAL) {
            return IURCVNXCatalogAPI.Status.LOCAL;
        } else if (status == IVNXCatalogService.Status.UNAVAILABLE) {
            return IURCVNXCatalogAPI.Status.UNAVAILABLE;
        }
          
        // If return value is not expected as above,
        // we will treat it as UNAVAILABLE status.   
        return IURCVNXCatalogAPI.Status.UNAVAILABLE;  
    }
}
