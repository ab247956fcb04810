/*
 * Status-bar event for the remind-to-check state; its tooltip depends on whether a check time has
 * ever been stored in the preference settings.
 */
package com.emc.navisphere.service.svccommon.appupdate.appUpdate;

import com.emc.navisphere.service.svccommon.settings.NSTPrefSettings;

public class ShouldRemindEvent extends NSTAppUpdateEvent
{

    public ShouldRemindEvent(AppUpdateResources resources, int days)
    {
        super(resources.getAppUpdateIconDownloadWarning16(), "", resources.getAppUpdatePopUpTitle());
        String tooltip = "";
        NSTPrefSettings nstprefsettings = NSTPrefSettings.getInstance();
        // A stored last-check time of 0 or less selects the never-checked text, and days is then
        // unused. Any positive time selects the text built from the day count.
        if(nstprefsettings.getUpdateLastCheckedTime() > 0L)
            tooltip = resources.getAppUpdateReminderEventStatusbarTooltip(days);
        else
            tooltip = resources.getAppUpdateReminderEventStatusbarNeverCheckedTooltip();
        _setToolTipText(tooltip);
    }

    public boolean isCheckEnabled()
    {
        return true;
    }

    public void updateDisplayPanel(NSTUpdatePanel panel)
    {
        panel.showShouldRemind();
    }
}
