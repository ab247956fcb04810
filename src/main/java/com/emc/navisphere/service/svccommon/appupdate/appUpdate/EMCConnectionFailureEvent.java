/*
 * Status event for a failed connection to the update source. It shows the unsuccessful-download
 * icon with the 16 suffix, the connection-failure tooltip and the shared pop-up title, reports
 * itself as an error, and still allows a new check.
 */
package com.emc.navisphere.service.svccommon.appupdate.appUpdate;

public class EMCConnectionFailureEvent
extends NSTAppUpdateEvent
{
	//========================================================
	// method: EMCConnectionFailureEvent
	//--------------------------------------------------------
	public EMCConnectionFailureEvent(AppUpdateResources appUpdateResources)
	{
		// The resources are read once here, and the base class keeps the resulting icon and
		// strings.
		super(appUpdateResources.getAppUpdateIconDownloadUnsuccessful16(),
		      appUpdateResources.getAppUpdateEmcCntFailureEventStatusbarTooltip(),
		      appUpdateResources.getAppUpdatePopUpTitle());
	}
	
	//========================================================
	// method: isCheckEnabled
	//--------------------------------------------------------
	@Override
	public boolean isCheckEnabled()
	{
		// Overrides the base value of false so that the check action stays available, letting the
		// user retry after a failure.
		return true;
	}
	
	//========================================================
	// method: isError
	//--------------------------------------------------------
	@Override
	public boolean isError()
	{
		return true;
	}
	
	//========================================================
	// method: updateDisplayPanel
	//--------------------------------------------------------
	@Override
	public void updateDisplayPanel(NSTUpdatePanel updatePanel)
	{
		// The factory also returns this event for unhandled types and for unsupported OSes, so the
		// panel shows this view in those cases too.
		updatePanel.showEMCConnectionFailure();
	}
}
