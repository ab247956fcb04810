package com.emc.services.splashservice;

import com.emc.core.servicemgr.IFxService;

/**
 * The splash service ends the start-up splash window once the first real window shows.
 */
public interface IFxSplashService extends IFxService
{
    /**
     * Name under which the service is registered.
     */
    public static final String SPLASH_SERVICE_NAME = "SplashService";

    /**
     * Hides the splash window now instead of waiting for the start-up to finish.
     */
    void stopSplashOnTimeOut();
}
