package com.emc.navisphere.service.svccommon.appupdate.appLaunch;

/**
 * Event that represents download is available and
 * download and install can be performed.
 */
public class DownloadAndInstallEvent extends NSTAppLaunchEvent
{
    /**
     * Constructor which creates a Download and Install
     * specific application launch event object.
     * 
     * @param launchResources
     *            utility to get resources specific to
     *            the application.
     */
    public DownloadAndInstallEvent( AppLaunchResources launchResources )
    {
        // Uses the download-warning icon and the "available for download" tooltip.
        super(launchResources.getAppLaunchIconDownloadWarning16(),
                launchResources.getAppLaunchUpdateAvailableForDownloadEventStatusbarTooltip(),
                launchResources.getAppUpdatePopUpTitle());
    }

    /**
     * Both checking and downloading are allowed in this state.
     */
    @Override
    public boolean isCheckEnabled()
    {
        return true;
    }

    @Override
    public boolean isDownloadEnabled()
    {
        return true;
    }

    @Override
    public void updateDisplayPanel( NSTLaunchPanel display )
    {
        display.showDownloadAndInstall();
    }
}
