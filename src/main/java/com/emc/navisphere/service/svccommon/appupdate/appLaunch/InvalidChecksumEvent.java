package com.emc.navisphere.service.svccommon.appupdate.appLaunch;

/**
 * Event which represents an invalid checksum has occurred.
 */
public class InvalidChecksumEvent extends NSTAppLaunchEvent
{
    /**
     * Constructor which creates an Invalid Checksum specific
     * application launch event object.
     * 
     * @param   launchResources
     *          utility to get resources specific to the
     *          application.
     */
    public InvalidChecksumEvent( AppLaunchResources launchResources )
    {
        // Reuses the connection-failure tooltip. Only the panel view is overridden here.
        super(launchResources.getAppLaunchIconDownloadUnsucsessful16(),
                launchResources.getAppLaunchEmcCntFailureEventStatusbarTooltip(),
                launchResources.getAppUpdatePopUpTitle());
    }

    @Override
    public void updateDisplayPanel( NSTLaunchPanel display )
    {
        display.showInvalidChecksum();
    }
}
