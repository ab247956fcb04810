/*
 * Status-bar event for the state where reminders are off; the panel shows the same view as the
 * reminder state.
 */
package com.emc.navisphere.service.svccommon.appupdate.appUpdate;

public class ShouldNotRemindEvent extends NSTAppUpdateEvent
{

    public ShouldNotRemindEvent(AppUpdateResources resources, int days)
    {
        super(resources.getAppUpdateIconDownloadComplete16(), "", resources.getAppUpdatePopUpTitle());
        // A negative day count keeps the empty tooltip passed to super. For example, -1 leaves it
        // blank, while 0 gives the reminder-off text for zero days.
        if(days >= 0)
            _setToolTipText(resources.getAppUpdateNotReminderEventStatusbarTooltip(days));
    }

    public boolean isCheckEnabled()
    {
        return true;
    }

    public boolean isPopupToolTipEnabled()
    {
        return false;
    }

    public void updateDisplayPanel(NSTUpdatePanel panel)
    {
        panel.showShouldNotRemind();
    }
}
