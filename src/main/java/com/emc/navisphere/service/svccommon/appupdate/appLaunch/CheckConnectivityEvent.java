package com.emc.navisphere.service.svccommon.appupdate.appLaunch;

/**
 * Event that represents checking the connectivity of application
 * and web services.
 */
public class CheckConnectivityEvent extends NSTAppLaunchEvent
{
    /**
     * Constructor which creates a Check Connectivity specific
     * application launch event object.
     * 
     * @param   launchResources
     *          utility to get resources specific to the application.
     */
    public CheckConnectivityEvent( AppLaunchResources launchResources )
    {
        // Shows the in-progress icon with the "checking" tooltip while connectivity is tested.
        super(launchResources.getAppLaunchIconDownloadProgress16(),
                launchResources.getAppLaunchCheckingEventStatusbarTooltip(),
                launchResources.getAppUpdatePopUpTitle());
    }

    /**
     * Selects the panel view that this state displays.
     */
    @Override
    public void updateDisplayPanel( NSTLaunchPanel display )
    {
        display.showCheckConnectivity();
    }
}
