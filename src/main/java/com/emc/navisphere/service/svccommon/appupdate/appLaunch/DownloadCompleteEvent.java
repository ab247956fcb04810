package com.emc.navisphere.service.svccommon.appupdate.appLaunch;

/**
 * Event that represents a new version of the application can
 * be installed.
 */
public class DownloadCompleteEvent extends NSTAppLaunchEvent
{
    /**
     * Constructor which creates a Download Complete
     * specific application launch event object.
     * 
     * @param   launchResources
     *          utility to get resources specific to
     *          the application.
     */
    public DownloadCompleteEvent( AppLaunchResources launchResources )
    {
        // Uses the download-complete icon and the "available for install" tooltip.
        super(launchResources.getAppLaunchIconDownloadComplete16(),
                launchResources.getAppLaunchUpdateAvailableForInstallEventStatusTooltip(),
                launchResources.getAppUpdatePopUpTitle());
    }

    /**
     * Both a new check and installation are allowed once the download is complete.
     */
    @Override
    public boolean isCheckEnabled()
    {
        return true;
    }

    @Override
    public boolean isInstallEnabled()
    {
        return true;
    }

    @Override
    public void updateDisplayPanel( NSTLaunchPanel display )
    {
        display.showDownloadComplete();
    }
}
