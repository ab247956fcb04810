package com.emc.navisphere.service.svccommon.appupdate.appLaunch;

import com.emc.navisphere.service.svccommon.appupdate.NSTUpdateEvent;

/**
 * Event which represents an update is being downloaded.
 */
public class DownloadingUpdateEvent extends NSTAppLaunchEvent
{
    /**
     * Stored as given, with no clamping to 0..100.
     */
    private float _percentageDownloaded = 0;

    /**
     * Constructor which creates a Downloading Update
     * specific application launch event object.
     * 
     * @param   launchResources
     *          utility to get resources specific to the
     *          application.
     */
    public DownloadingUpdateEvent( AppLaunchResources launchResources )
    {
        super(launchResources.getAppLaunchIconDownloadProgress16(),
                launchResources.getAppLaunchDownloadingEventStatusbarTooltip(),
                launchResources.getAppUpdatePopUpTitle());
    }

    @Override
    public boolean isDownloadEnabled()
    {
        return true;
    }

    @Override
    public void setPercentageDownloaded( float percentageDownloaded )
    {
        _percentageDownloaded = percentageDownloaded;
    }

    @Override
    public float getPercentageDownloaded()
    {
        return _percentageDownloaded;
    }

    @Override
    public void updateDisplayPanel( NSTLaunchPanel display )
    {
        // Rounded to the nearest whole percent. For example, 49.5 shows 50 and 33.4 shows 33.
        display.showDownloadingUpdate( Math.round( _percentageDownloaded ) );
    }

    /**
     * Returns false even for another downloading event, so each progress update compares as a
     * different event.
     */
    @Override
    public boolean isSameEvent( NSTUpdateEvent rhs )
    {
        return false;
    }
}
