/*
 * Event for a downloaded file that failed validation. It shows the unsuccessful icon with the 24
 * suffix and switches the panel to its invalid-checksum view.
 */
package com.emc.navisphere.service.svccommon.appupdate.appUpdate;

public class InvalidChecksumEvent
extends NSTAppUpdateEvent
{
	//========================================================
	// method: InvalidChecksumEvent
	//--------------------------------------------------------
	public InvalidChecksumEvent(AppUpdateResources appUpdateResources)
	{
		super(appUpdateResources.getAppUpdateIconDownloadUnsuccessful24(),
		      appUpdateResources.getAppUpdateEmcCntFailureEventStatusbarTooltip(),
		      appUpdateResources.getAppUpdatePopUpTitle());
	}
	
	//========================================================
	// method: updateDisplayPanel
	//--------------------------------------------------------
	@Override
	public void updateDisplayPanel(NSTUpdatePanel updatePanel)
	{
		// isCheckEnabled is not overridden, so it stays false in this state, unlike in the
		// connection-failure event.
		updatePanel.showInvalidChecksum();
	}
}
