/*
 * Event for an update that was found but not yet downloaded; it allows download and check, and it
 * makes the panel bind the download action to its button.
 */
package com.emc.navisphere.service.svccommon.appupdate.appUpdate;

public class UpdateAvailForDownloadEvent extends NSTAppUpdateEvent
{

    public UpdateAvailForDownloadEvent(AppUpdateResources resources)
    {
        super(resources.getAppUpdateIconDownloadWarning16(), resources.getAppUpdateUpdateAvailableForDownloadEventStatusbarTooltip(), resources.getAppUpdatePopUpTitle());
    }

    public boolean isDownloadEnabled()
    {
        return true;
    }

    public boolean isCheckEnabled()
    {
        return true;
    }

    public void updateDisplayPanel(NSTUpdatePanel panel)
    {
        panel.showUpdateAvailForDownload();
    }
}
