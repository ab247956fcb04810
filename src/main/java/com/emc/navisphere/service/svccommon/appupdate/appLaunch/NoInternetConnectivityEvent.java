/*
 * Event for lost internet connectivity. It reports itself as an error and makes the panel show its
 * no-connectivity state with the failure icon.
 */
package com.emc.navisphere.service.svccommon.appupdate.appLaunch;

public class NoInternetConnectivityEvent extends NSTAppLaunchEvent
{

    public NoInternetConnectivityEvent(AppLaunchResources appRes)
    {
        super(appRes.getAppLaunchIconDownloadUnsucsessful16(), 
        		appRes.getAppLaunchNoUpdateAvailableStatusText(),
        		appRes.getAppUpdatePopUpTitle());
    }

    public void updateDisplayPanel(NSTLaunchPanel panel)
    {
        panel.showNoInternetConnectivity();
    }
    
    public boolean isError()
    {
    	return true;
    }
}
