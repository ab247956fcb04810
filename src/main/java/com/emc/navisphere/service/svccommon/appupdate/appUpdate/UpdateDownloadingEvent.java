/*
 * Event that carries download progress as a float percentage, starting at 0, which the panel shows
 * on its progress bar.
 */
package com.emc.navisphere.service.svccommon.appupdate.appUpdate;

import com.emc.navisphere.service.svccommon.appupdate.NSTUpdateEvent;

public class UpdateDownloadingEvent extends NSTAppUpdateEvent
{

    public UpdateDownloadingEvent(AppUpdateResources resources)
    {
        super(resources.getAppUpdateIconDownloadInProgress16(), resources.getAppUpdateDownloadingEventStatusbarTooltip(), resources.getAppUpdatePopUpTitle());
        _percentageDownloaded = 0.0F;
    }

    public boolean isDownloadEnabled()
    {
        return true;
    }

    public void setPercentageDownloaded(float percentage)
    {
        _percentageDownloaded = percentage;
    }

    public float getPercentageDownloaded()
    {
        return _percentageDownloaded;
    }

    /**
     * Never reports a match, not even against itself, so no two progress events are ever treated
     * as the same event.
     */
    public boolean isSameEvent(NSTUpdateEvent event)
    {
        return false;
    }

    public void updateDisplayPanel(NSTUpdatePanel panel)
    {
        // Rounds to the nearest int; for example, 42.5 becomes 43 and 42.4 becomes 42.
        panel.showUpdateDownloading(Math.round(_percentageDownloaded));
    }

    private float _percentageDownloaded;
}
