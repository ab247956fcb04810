/*
 * Event for a download that failed for lack of disk space. The panel shows it through
 * showNoDiskSpaceAvailable, with the failure icon and popup title.
 */
package com.emc.navisphere.service.svccommon.appupdate.appLaunch;

public class NoDiskSpaceAvailableEvent extends NSTAppLaunchEvent 
{
	
	public NoDiskSpaceAvailableEvent(AppLaunchResources appRes)
	{
		super(appRes.getAppLaunchIconDownloadUnsucsessful16(), 
				appRes.getAppLaunchEmcCntFailureEventStatusbarTooltip(),
				appRes.getAppUpdatePopUpTitle());

	}

	public void updateDisplayPanel(NSTLaunchPanel panel)
    {
        panel.showNoDiskSpaceAvailable();
    }
}
