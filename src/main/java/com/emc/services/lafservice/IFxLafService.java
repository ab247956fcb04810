package com.emc.services.lafservice;

import com.emc.core.servicemgr.IFxService;

/**
* This interface specifies the LaF service.
* It will be used to provide Lookandfeel service using ecue LAF
*
*/
public interface IFxLafService extends IFxService {
    /**
     * The service name.
     */
    public static final String LAF_SERVICE_NAME = "LafService";

    /**
     * Will set the look and feel using the incoming string as the laf
     * class name.
     *
     * @param incomingClassName
     */
    void setupLookAndFeel(String incomingClassName);
}
