/*
 * Event sent while a check runs; it shows the in-progress icon and makes the panel disable its
 * button until the next state arrives.
 */
package com.emc.navisphere.service.svccommon.appupdate.appUpdate;

public class UpdateCheckingEvent extends NSTAppUpdateEvent
{

    public UpdateCheckingEvent(AppUpdateResources resources)
    {
        super(resources.getAppUpdateIconDownloadInProgress16(), resources.getAppUpdateCheckingEventStatusbarTooltip(), resources.getAppUpdatePopUpTitle());
    }

    public void updateDisplayPanel(NSTUpdatePanel panel)
    {
        panel.showUpdateChecking();
    }
}
