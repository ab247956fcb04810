package com.emc.navisphere.service.svccommon.appupdate;

import com.emc.navisphere.service.svccommon.appupdate.interfaces.IAppLauncher;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.IProxyLaunchParams;

/**  
* Launch parameters that stand in for an application launcher.
* All values are taken from the wrapped launch parameters; the
* previous application is only kept when it is installable.
*/
public class ProxyLaunchParams implements IProxyLaunchParams {

    private IAppLauncher _previousVersionApp = null;

    /**
     * Contructor. Note that if the specified previousApp is not
     * installable, we revert to the null app.
     */
    public ProxyLaunchParams(IAppLauncher previousApp, 
    		IAppLauncher.IAppLaunchParams launchParams) {
        
       _previousVersionApp = null;
       if (previousApp != null && previousApp.isInstallable()) {
           _previousVersionApp = previousApp;
       }
       
       _launchParams = launchParams;
    }
  
    private IAppLauncher.IAppLaunchParams _launchParams = null;

    /*
     * Abstract inherited methods...
     */
    public String[] getCatalogIdentifiers() {
        return _launchParams.getCatalogIdentifiers();
    }

    public String getDefaultInstallPath() {
        return _launchParams.getDefaultInstallPath();

    }

    public  String[] getInstallerParams() {
        return _launchParams.getInstallerParams();
    }


    public  String getLaunchAcronym() {
        return _launchParams.getLaunchAcronym();
    }


    public  String[] getLaunchCmd() {
        return _launchParams.getLaunchCmd();
    }

    public  String getLaunchGroupId() {
        return _launchParams.getLaunchGroupId();
    }

    public  String getLaunchName() {
        return _launchParams.getLaunchName();

    }

    public  String getLaunchableFile() {
        return _launchParams.getLaunchableFile();
    }

    public  String[] getOsSupported() {
        return _launchParams.getOsSupported();

    }

    public  String getUserPrefsKey() {
        return _launchParams.getUserPrefsKey();
    }

    public final boolean hasIpcSupport() {
        return _launchParams.hasIpcSupport();
    }

    public IAppLauncher getPreviousApp() {
        return _previousVersionApp;
    }

}
