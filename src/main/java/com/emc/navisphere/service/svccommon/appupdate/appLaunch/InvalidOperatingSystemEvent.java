/*
 * Launch event for an unsupported operating system: it shows the invalid-OS panel view with the
 * unsuccessful icon, keeps checking enabled and reports an error.
 */
package com.emc.navisphere.service.svccommon.appupdate.appLaunch;

public class InvalidOperatingSystemEvent extends NSTAppLaunchEvent
{
    public InvalidOperatingSystemEvent( AppLaunchResources launchResources )
    {
        super(launchResources.getAppLaunchIconDownloadUnsucsessful16(),
                launchResources.getAppLaunchNotReminderEventStatusbarTooltip(),
                launchResources.getAppUpdatePopUpTitle());
    }

    @Override
    public boolean isCheckEnabled()
    {
        return true;
    }
    
    @Override
    public boolean isPopupToolTipEnabled()
    {
        // Overrides the base setting so this event shows no pop-up tooltip.
        return false;
    }
    
    @Override
    public void updateDisplayPanel( NSTLaunchPanel display )
    {
        display.showInvalidOperatingSystem();
    }

    @Override
    public boolean isError()
    {
        return true;
    }
}
