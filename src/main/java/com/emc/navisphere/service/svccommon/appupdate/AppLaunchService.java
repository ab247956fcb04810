package com.emc.navisphere.service.svccommon.appupdate;

import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.IAppLauncher;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.ILaunchFromManager;

import java.util.Map;

/**
 * 
 * <tt>AppLaunchService</tt> implementation of the launch from manager service
 * 
 */
public class AppLaunchService implements ILaunchFromManager
{
    /**
     * Creates an application launcher
     * @param params
     * @param appLauncher
     * @see IAppLauncher
     */
 
    
    public IAppLauncher createLauncher(IAppLauncher.IAppLaunchParams params, IAppLauncher appLauncher)
    {
        return new AppLaunchAdapter(params, appLauncher);
    }

    

    public String getName()
    {
        return "LaunchFromManager";
    }

    /**
     * Stop the AppLaunchService intance
     * 
     * @see IAppLauncher
     */
    
    public void shutDown()
    {
    }

    /**
     * Starts an instance of Services
     * @param iFxServiceManager A FxServiceManager instance
     * @param stringStringMap A map of startup parameters
     * @see IAppLauncher
     */
    public void startup(IFxServiceManager iFxServiceManager, Map<String, String> stringStringMap)
    {
    }
}
