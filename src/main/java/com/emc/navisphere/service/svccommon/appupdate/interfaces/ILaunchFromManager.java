package com.emc.navisphere.service.svccommon.appupdate.interfaces;

import com.emc.core.servicemgr.IFxService;

/**
 * Service which creates app launchers from launch parameters, so that
 * AppUpdate can proxy launch calls to the launch services of the manager.
 */

public interface  ILaunchFromManager extends IFxService
{
	/**
	 * Key for looking up this service. Callers resolve the service by this exact string, so
	 * changing it breaks the lookup.
	 */
	public static final String SERVICE_ID = "LaunchFromManager";

	/**
	 * Creates an app launcher for the launch params
	 * @param params the launch parameters
	 * @param previousApp the previous launcher
	 * @return the created launcher
	 */
	public IAppLauncher createLauncher(IAppLauncher.IAppLaunchParams params, IAppLauncher previousApp);

}
