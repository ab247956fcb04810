package com.emc.navisphere.service.urc.gui.utils;

import com.emc.core.servicemgr.IFxService;
import com.emc.unisphere.urc.engine.URCEngine;

/**
 * URC engine service
 * 
 */
public interface IURCEngineService extends IFxService {
    /**
     * Service ID
     */
    public static final String SERVICE_ID = "URCEngineService";
    
    /**
     * Get the reference to URC engine object
     * 
     * @return URC engine object
     */
    public URCEngine getURCEngine();
}
