/*
 * Event with no icon or text that, when applied, closes the dialog through the panel's
 * performTidyUp.
 */
package com.emc.navisphere.service.svccommon.appupdate.appLaunch;

public class PerformTidyupEvent extends NSTAppLaunchEvent 
{
	
	public PerformTidyupEvent(AppLaunchResources appRes)
	{
		super(null, 
				"",
				appRes.getAppUpdatePopUpTitle());

	}

	public void updateDisplayPanel(NSTLaunchPanel panel)
    {
        panel.performTidyUp();
    }
}
