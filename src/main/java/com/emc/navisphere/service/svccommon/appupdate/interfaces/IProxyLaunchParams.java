package com.emc.navisphere.service.svccommon.appupdate.interfaces;

/**
 * This interface provides the parameters required by proxy launchers.
 */
public interface IProxyLaunchParams extends IAppLauncher.IAppLaunchParams
{
   /**
    * This is the launcher to be launched.
    * @return the launcher.
    */
   public IAppLauncher getPreviousApp();
}
