/*
 * Launch event for a download that is under way: it shows the in-progress panel view with the
 * progress icon, keeps checking enabled and reports itself as an error.
 */
package com.emc.navisphere.service.svccommon.appupdate.appLaunch;

public class DownloadInProgressEvent extends NSTAppLaunchEvent
{
    public DownloadInProgressEvent( AppLaunchResources launchResources )
    {
        // Icon, tooltip and pop-up title are fetched once, at construction.
        super(launchResources.getAppLaunchIconDownloadProgress16(),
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
        display.showDownloadInProgress();
    }

    @Override
    public boolean isError()
    {
        return true;
    }
}
