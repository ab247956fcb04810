package com.emc.navisphere.service.svccommon.appupdate.interfaces;

/**
 * Interface which defines the resources required by
 * AppUpdate dailog
 */

public interface IAppResources
{


	public String getAppUpdatePopUpTitle();
	public String getAppUpdateValueNaShort();
	public String getAppUpdateFileSizeUom();
	public String getAppPowerlinkLoginDialogMessage();
	public String getCloseButtonText();
	/**
	 * Parameters for a proxy launch, which also carry the launcher to launch.
	 */
	public IProxyLaunchParams getLaunchParams();

}
