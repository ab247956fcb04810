/*
 * Event for a check that found no update; its tooltip is the same text the panel shows as status,
 * and the panel binds a fresh check action to the button.
 */
package com.emc.navisphere.service.svccommon.appupdate.appUpdate;

public class UpdateNotAvailEvent extends NSTAppUpdateEvent
{

    public UpdateNotAvailEvent(AppUpdateResources resources)
    {
        super(resources.getAppUpdateIconDownloadComplete16(), resources.getAppUpdateNoUpdateAvailableStatusText(), resources.getAppUpdatePopUpTitle());
    }

    public void updateDisplayPanel(NSTUpdatePanel panel)
    {
        panel.showUpdateNotAvailable();
    }

    public boolean isCheckEnabled()
    {
        return true;
    }
}
