/*
 * Launches an installed external application through the IPC service, or shows a launch dialog
 * when no launchable copy is found. Settings come from a ProxyLaunchParams that wraps the given
 * parameters together with the launcher they belong to. The install location and the
 * engineering-mode launch command are read from the system preferences tree under a
 * per-application node. launch checks the operating system, resolves the location, starts the
 * process and, for IPC-capable applications, sends them the login URL, initial credentials and
 * context values.
 */
package com.emc.navisphere.service.svccommon.appupdate;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.navisphere.service.svccommon.appupdate.appLaunch.NSTLaunchDialog;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.IAppLauncher;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.IProxyLaunchParams;
import com.emc.services.ipcservice.FxIPCPayload;
import com.emc.services.ipcservice.IFxIPCService;
import com.emc.services.loginservice.IFxCredential;
import com.emc.services.loginservice.IFxLoginService;
import com.emc.services.modeservice.IFxModeService;
import com.emc.services.scopeservice.IFxScope;

import java.io.File;
import java.util.prefs.Preferences;

/**
 * 
 * <tt>AppLaunchAdapter</tt> class represents the adapter for launching the application.
 * 
 */


public class AppLaunchAdapter implements IAppLauncher
{

    /**
     * Base of the preference node path; _getPreference appends the launch parameters' user-prefs
     * key to it and reads the named keys below from that node.
     */
    private static final String USERPREFS_PATH = "/com/emc/installed_apps/";
    private static final String KEY_NAME_INSTALLED_LOCATION = "installed_location";
    private static final String KEY_NAME_LAUNCH_CMD = "launch_cmd";
    private static final String KEY_NAME_INSTALLED_VERSION = "installed_version";
    private IProxyLaunchParams _launchParams = null;
    /**
     * Preference lookups start at the system root, not at a per-user root.
     */
    private Preferences _systemRoot = null;
    private IFxCoreLogger _logger = null;

    /**
     * Creates an AppLaunchAdapter.
     * 
     * @param params The launch parameters
     * @param launcher The launcher the parameters are proxied for
     */
   
    public AppLaunchAdapter(IAppLaunchParams params, IAppLauncher launcher)
    {
       _launchParams = new ProxyLaunchParams(launcher, params);
        _logger = FxCoreLogManager.getCoreLogger(this);
        _systemRoot = Preferences.systemRoot();
    }
  
	
	
  /**
     * Checks whether the application is valid.
     * 
     * @return true if the application is valid.
     * @see IAppLauncher
     */
    
    public boolean isOsValid()
    {
        return NSTUpdateUtil.isOsSupported(_launchParams.getOsSupported());
    }
   
  /**
     * Checks whether the application is installable/installed.
     * 
     * @return true if the application is installabe.
     * @see IAppLauncher
     */

    
    public boolean isInstallable()
    {
        // An existing launchable install counts as installable without any network check;
        // otherwise the answer depends on whether NSTUpdateUtil reports connectivity.
        if(_getAppInstalledLocation() != null)
        {
            return true;
        }
        return NSTUpdateUtil.hasConnectivity();
    }
   
    /**
     * Launches the application
     *
     * @param scope
     * @param contextNames
     * @see IAppLauncher
     */
    public void launch(IFxScope scope, String contextNames)
    {
        // If the OS is unsupported or no launchable file is found, control falls through to the
        // dialog below instead of launching.
        if(isOsValid())
        {
            String location = _getAppInstalledLocation();
            if(location != null)
            {
                // launch the application
                if(_logger.isLoggable(FxCoreLevel.INFO))
                {
                    _logger.log(FxCoreLevel.INFO, "Launching " + _launchParams.getLaunchAcronym() + " from manager");
                }
                String[] launchCmd = _getAppLaunchCommand();
                IFxIPCService ipcService = (IFxIPCService)
                        FxServiceFactory.getService("IPCService");
                // The last argument tells the IPC service whether the application accepts IPC
                // messages, matching the check that follows.
                ipcService.launchApplication(launchCmd, location, _launchParams.getLaunchAcronym(),
                        _launchParams.hasIpcSupport());

                //send the message to the application if it needs to be navigated to a context
                if(_launchParams.hasIpcSupport())
                {
                    IFxLoginService loginService = (IFxLoginService) FxServiceFactory
                            .getService("LoginService");
                    // Navigation uses the URL of the initial login, so the launched application is
                    // pointed at the same login as this one.
                    _navigateApp(ipcService, loginService.getInitialLoginURL().toString(),contextNames, scope);
                }
                // Returning here keeps a successful launch from also opening the dialog.
                return;
            }
        }

        // no version of app available, inform user of options
        if(_logger.isLoggable(FxCoreLevel.INFO))
        {
            _logger.log(FxCoreLevel.INFO, "No version of " +
                    _launchParams.getLaunchAcronym() +
                    " to launch. Presenting user with dialog.");
        }

        NSTLaunchDialog dlg = new NSTLaunchDialog(_launchParams);
        try
        {
            // Errors from showing the dialog are logged and not rethrown, so they do not reach the
            // caller of launch.
            dlg.showModalContainer("");
        }
        catch(Exception e)
        {
            _logger.error(e.getMessage());
        }
    }
	  /**
     * Navigates the application
     * 
     * @param ipcService, url, contextList, scope
     */

    private void _navigateApp(IFxIPCService ipcService, String url, String contextList, IFxScope scope)
    {
        IFxLoginService loginService = (IFxLoginService) FxServiceFactory.getService("LoginService");
        IFxCredential cred = loginService.getInitialUserCredentials();
        
        // contextList must not be null because split is called on it directly. The scope's unique
        // ID goes first, followed by each comma-separated value, trimmed. For example, "a, b"
        // gives [scopeId, "a", "b"], and an empty contextList gives [scopeId, ""].
        String[] contextVariables = contextList.split(",");
        Object[] contextVariablesToSend = null;
        if (contextVariables != null && contextVariables.length > 0) {
            contextVariablesToSend = new Object[contextVariables.length + 1];
            contextVariablesToSend[0] = scope.getScopeUniqueID();
            for (int i = 0; i < contextVariables.length;++i) {
              contextVariablesToSend[i+1] = contextVariables[i].trim();
            }
        }
        else {
            contextVariablesToSend = new Object[1];
            contextVariablesToSend[0] = scope.getScopeUniqueID();
        }
        
        if (contextVariablesToSend == null) {
          _logger.log(FxCoreLevel.INFO, "context var dump: null");
        }
        else {
          // Logs the array size, then each entry by index, writing null for missing entries.
          _logger.log(FxCoreLevel.INFO, "context var dump, size" + contextVariablesToSend.length);
          for (int i = 0; i < contextVariablesToSend.length;++i) {
            String printMsg = "context var dump, index:" + i + " toString():";
            if (contextVariablesToSend[i] == null) {
              printMsg += "null";
            }
            else {
              printMsg += contextVariablesToSend[i].toString();
            }
            _logger.log(FxCoreLevel.INFO, printMsg);
          }
        }
        
        // The payload bundles the login URL, the initial user credentials and the context array.
        // It is wrapped in an IPCMessageMap message with the value 4L and written to the channel
        // named by the launch acronym.
        FxIPCPayload payload = new FxIPCPayload(url,cred, contextVariablesToSend);
        FxMessage msg = new FxMessage("IPCMessageMap", 4L, payload);
        ipcService.writeData(msg, _launchParams.getLaunchAcronym());
    }
	
	
 /**
     * Gets the installed locaton of the application to be launched
     * 
     * @return the Location of the installed Application
     */

    		
    protected String _getAppInstalledLocation()
    {
        // The stored preference wins if it is not empty; _getPreference returns an empty string
        // when the node or key is missing, which falls back to the default install path.
        String location = _getPreference(KEY_NAME_INSTALLED_LOCATION);

        // check for absence/invalid Launch preference

        if (location == null || location.length() == 0) {
            location = _launchParams.getDefaultInstallPath();
        }

        // A location counts only if the launchable file exists inside it. With default path D and
        // launchable file F, D is returned only when D/F exists; otherwise the result is null and
        // launch shows the dialog.
        File locFile = new File(location, _launchParams.getLaunchableFile());
        if(!locFile.exists())
        {
            location = null;
        }
        if(_logger.isLoggable(FxCoreLevel.INFO))
        {
            _logger.log(FxCoreLevel.INFO, _launchParams.getLaunchAcronym() + " install location:" + location);
        }
        return location;
    }
	
		
    /**
     * Outside engineering mode the command is always the one from the launch parameters. In
     * engineering mode, a launch_cmd preference overrides it.
     */
    private String[] _getAppLaunchCommand()
    {
        String[] launchCmd = _launchParams.getLaunchCmd();

        IFxModeService modeService = (IFxModeService) FxServiceFactory.getService("ModeService");
        if(modeService.getMode("ENG_MODE").isModeActive())
        {
           
        	String command = _getPreference(KEY_NAME_LAUNCH_CMD);
            if(command != null)
            {
                // The preference is split on single spaces. An empty preference splits to a single
                // empty string, and the check below then restores the parameter command.
                launchCmd = command.split(" ");
            }
            if(launchCmd == null || launchCmd.length == 0 || launchCmd[0] == null ||
                    launchCmd[0].length() == 0)
            {
                launchCmd = _launchParams.getLaunchCmd();
            }
        }

        if(_logger.isLoggable(FxCoreLevel.INFO))
        {
            _logger.log(FxCoreLevel.INFO, _launchParams.getLaunchAcronym() + " launch command:" +
                    _cmdsToString(launchCmd));
        }
        return launchCmd;
    }

    private String _getAppInstalledVersion()
    {
        String instVersion = _getPreference(KEY_NAME_INSTALLED_VERSION);
        if(_logger.isLoggable(FxCoreLevel.INFO))
        {
            _logger.log(FxCoreLevel.INFO, "Installed " + _launchParams.getLaunchAcronym() +
                    " version:" + instVersion);
        }
        return instVersion;
    }

    /*****************************************************************************
     **   _getPreference - gets a value from the Preferences system
     *****************************************************************************/
    private String _getPreference(String keyName)
    {
        // The node path is USERPREFS_PATH plus the application's prefs key. A missing node, a
        // missing key or any access error all yield an empty string, so callers test for empty,
        // not for null.
        String key = USERPREFS_PATH + _launchParams.getUserPrefsKey();
        try
        {
            if(!_systemRoot.nodeExists(key))
            {
                return "";
            }
            return _systemRoot.node(key).get(keyName, "");

        }
        catch(Exception e)
        {
            _logger.error(key + " access error: " + e.getMessage());
            return "";
        }
    }
  /**
     * Returns a space separated string of the command pieces, quoting
     * pieces that contain spaces.
     * 
     * @param cmdPieces Parameters of the command
     */
    private static String _cmdsToString(String[] cmdPieces)
    {
        // Builds text only for the INFO log line. For example, ["app", "my dir", "-v"] becomes app
        // "my dir" -v with a trailing space, and null or empty input gives an empty string.
        StringBuffer cmdStr = new StringBuffer();
        if(cmdPieces != null && cmdPieces.length > 0)
        {
            for(String cmdPiece : cmdPieces)
            {
                if(cmdPiece.contains(" "))
                {
                    cmdPiece = "\"" + cmdPiece + "\"";
                }
                cmdStr.append(cmdPiece + " ");
            }
        }
        return cmdStr.toString();
    }

}
