/*
 * Launch event for a failed connection: the panel shows the connection-failure view with the
 * unsuccessful-download icon and connection-failure tooltip; checking stays enabled and the event
 * reports an error.
 */
package com.emc.navisphere.service.svccommon.appupdate.appLaunch;

public class EMCConnectionFailureEvent extends NSTAppLaunchEvent
{
    public EMCConnectionFailureEvent( AppLaunchResources launchResources )
    {
        super(launchResources.getAppLaunchIconDownloadUnsucsessful16(),
                launchResources.getAppLaunchEmcCntFailureEventStatusbarTooltip(),
                launchResources.getAppUpdatePopUpTitle());
    }

    @Override
    public boolean isCheckEnabled()
    {
        return true;
    }
    
    @Override
    public void updateDisplayPanel( NSTLaunchPanel display )
    {
        display.showEMCConnectionFailure();
    }

    @Override
    public boolean isError()
    {
        return true;
    }
}
