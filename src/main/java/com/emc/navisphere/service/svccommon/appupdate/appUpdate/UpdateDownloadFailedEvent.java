/*
 * Event for a failed download; it marks itself as an error, allows a new download or check, and
 * makes the panel re-enable its button under the download label.
 */
package com.emc.navisphere.service.svccommon.appupdate.appUpdate;

public class UpdateDownloadFailedEvent extends NSTAppUpdateEvent
{

    public UpdateDownloadFailedEvent(AppUpdateResources resources)
    {
        super(resources.getAppUpdateIconDownloadUnsuccessful16(), resources.getAppUpdateDownloadFailedEventStatusbarTooltip(), resources.getAppUpdatePopUpTitle());
    }

    public boolean isDownloadEnabled()
    {
        return true;
    }

    public boolean isCheckEnabled()
    {
        return true;
    }

    public boolean isError()
    {
        return true;
    }

    public void updateDisplayPanel(NSTUpdatePanel panel)
    {
        panel.showUpdateDownloadFailed();
    }
}
