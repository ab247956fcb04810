/*
 * Keeps the service manager given at startup and, on request, asks it to stop its start-up loading
 * screen.
 */
package com.emc.services.splashservice;

import com.emc.core.servicemgr.IFxServiceManager;

import java.util.Map;

/**
 * Splash service implementation: the splash is the start-up window of the service manager.
 */
public class FxSplashService implements IFxSplashService
{
    private IFxServiceManager _manager = null;

    public FxSplashService()
    {
    }

    @Override
    public String getName()
    {
        return SPLASH_SERVICE_NAME;
    }

    @Override
    public void startup(IFxServiceManager manager, Map<String, String> propertyMap)
    {
        _manager = manager;
    }

    @Override
    public void shutDown()
    {
        _manager = null;
    }

    @Override
    public void stopSplashOnTimeOut()
    {
        // Before startup or after shutDown there is no manager, and the call does nothing.
        if (_manager != null)
        {
            _manager.stopStartupLoadingScreen();
        }
    }
}
