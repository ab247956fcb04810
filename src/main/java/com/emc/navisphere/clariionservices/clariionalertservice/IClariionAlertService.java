package com.emc.navisphere.clariionservices.clariionalertservice;

import com.emc.core.servicemgr.IFxService;

/**
 * Fixes the name under which this alert service is identified.
 */
public interface IClariionAlertService extends IFxService
{
    /*
     * This interface declares the name of the ClariionAlertService.
    */
    
    /**
     * normal service name with "Service" append to end.
    */
    
    public static final String CLARIION_ALERT_SERVICE_NAME = "ClariionAlertService";
}
