/*
 * Launch event for a failed download: the panel shows the unsuccessful view with the matching icon
 * and tooltip, checking stays enabled, and isError reports true.
 */
package com.emc.navisphere.service.svccommon.appupdate.appLaunch;

public class DownloadUnsuccessfulEvent extends NSTAppLaunchEvent
{
    public DownloadUnsuccessfulEvent( AppLaunchResources launchResources )
    {
        super(launchResources.getAppLaunchIconDownloadUnsucsessful16(),
                launchResources.getAppLaunchDownloadFailedEventStatusbarTooltip(),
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
        display.showDownloadUnsuccessful();
    }

    @Override
    public boolean isError()
    {
        return true;
    }
}
