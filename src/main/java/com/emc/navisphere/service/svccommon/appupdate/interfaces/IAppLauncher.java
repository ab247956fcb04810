package com.emc.navisphere.service.svccommon.appupdate.interfaces;

import com.emc.services.scopeservice.IFxScope;

/**
 * This interface defines the contract used by AppUpdate dialog
 * to find application's readiness and launch applications.
 */

public interface IAppLauncher
{
	/**
	 * This interface provides the parameters required to launch an application.
	 */
	public interface  IAppLaunchParams
	{
		/**
		 * Parameters describing one launchable application. Launchers and
		 * ILaunchFromManager.createLauncher consume them.
		 */
		public String getLaunchableFile();
		public String getDefaultInstallPath();
		public String[] getInstallerParams();
		public String[] getLaunchCmd();
		public String getLaunchAcronym();
		public String[] getCatalogIdentifiers();
		public String getLaunchName();
		public String getLaunchGroupId();
		public String[] getOsSupported();
		public String getUserPrefsKey();
		/**
		 * Reports whether the application supports inter-process communication. This is part of
		 * the launch contract, alongside the values above.
		 */
		public boolean hasIpcSupport();
	}

	/**
	 * Indicates whether the launcher is in installable state or not
	 * @return returns true if the launcher is in installable state (launcher is installed and not currently in use)
	 */
	public boolean isInstallable();

	/**
	 * Indicates whether the OS Version is valid
	 */
	public boolean isOsValid();

	/**
	 * Launches the actual application/service
	 * @param scope The scope instance
	 * @param appUpdateServiceID The Id of the AppUPdate service to use.
	 */
	public void launch(IFxScope scope, String appUpdateServiceID);
}
