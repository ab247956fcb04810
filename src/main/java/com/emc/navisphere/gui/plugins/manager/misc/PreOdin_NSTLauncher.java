/*
 * Launches a Windows executable whose folder is read from the registry's InstalledLocation value
 * when the object is constructed. The folder is kept only if the executable exists in it, and
 * isInstallable reports whether a folder was found. launch starts the program through the IPC
 * service when the OS name contains "windows" and the folder is known; otherwise it shows a
 * localized message box.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.utilities.RegUtil;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.service.svccommon.appupdate.interfaces.IAppLauncher;
import com.emc.services.ipcservice.IFxIPCService;
import com.emc.services.scopeservice.IFxScope;
import com.emc.utilities.i18n.FxResourceBundle;

import java.io.File;

/**
 * Implementation for launching pre ODIN NST for ODIN system.
 */
public class PreOdin_NSTLauncher implements IAppLauncher {
    /**
     * Registry key whose InstalledLocation value names the folder that holds NST_EXE.
     */
    private static final String REG_KEY = "SOFTWARE\\emc\\NST";
    private static final String NST_EXE = "Navisphere Service Taskbar.exe";
    /**
     * Tag passed with the launch request to the IPC service.
     */
    private static final String NST_TLA = "OLD_NST";
    /**
     * Folder found once in the constructor; null when the registry value is missing or the
     * executable is not in it.
     */
    private String _exeFile = null;
    private IFxCoreLogger _logger = null;

    public PreOdin_NSTLauncher() {
        _logger = FxCoreLogManager.getCoreLogger(this);
        _exeFile = _getAppInstalledLocation();
    }

    public boolean isInstallable() {
        // Treats an empty string the same as null, so both report not installable.
        return (_exeFile != null && _exeFile.length() > 0);
    }

    @Override
    public boolean isOsValid() {
        // Case-insensitive substring test, so any os.name containing "windows", such as "Windows
        // 10", passes.
        return System.getProperty("os.name").toLowerCase().indexOf("windows") != -1;
    }

    @Override
    public void launch(IFxScope scope, String exeFile) {
        // Both the OS check and a located folder are needed; if either fails, the user sees the
        // message box instead.
        if (isOsValid() && _exeFile != null) {
            if(_logger.isLoggable(FxCoreLevel.INFO)) {
                _logger.log(FxCoreLevel.INFO, "Launching OLD_NST from manager");
            }
            _launchApp(_exeFile);
        }
        else {
            FxResourceBundle resources = FxResourceBundle.getBundle("com.emc.navisphere.sections.system.resources.system");
            JNfxMessageBox.showMessage(resources.getString("JNFX_NST_MESSAGE"), resources.getString("JNFX_NST_MESSAGEBOX_TITLE"));
        }
    }

    /**
     * Gets the location where the app is installed.
     */
    protected String _getAppInstalledLocation()   {
        // get the install location from registry (HKEY_LOCAL_MACHINE)
        String installedLocation = RegUtil.queryValue(-2147483646, REG_KEY, "InstalledLocation");

        // check if the exe file exist.
        if (installedLocation != null) {
            // Joins the folder and the executable name; if no file exists there, the location
            // becomes null, so isInstallable returns false and launch shows the message.
            File f = new File(installedLocation, NST_EXE);
            if (!f.exists()) {
                installedLocation = null;
            }
        }

        return installedLocation;
    }

    /**
     * Launches the app.
     *
     * @param exeFolder Location of the app executable file.
     */
    private void _launchApp(String exeFolder) {
        // launch through the system service
        String[] cmd = {exeFolder + File.separator + NST_EXE};
        // The command array holds only the full executable path, and the same folder is passed as
        // the working directory.
        IFxIPCService service = (IFxIPCService) FxServiceFactory.getService("IPCService");
        service.launchApplication(cmd, exeFolder, NST_TLA, false);
    }
}
