/*
 * Event for a downloaded update that is ready to install; which view it picks depends on the
 * install file at display time.
 */
package com.emc.navisphere.service.svccommon.appupdate.appUpdate;

import com.emc.navisphere.service.svccommon.appupdate.NSTUpdateUtil;

import java.io.File;

public class UpdateAvailForInstallEvent extends NSTAppUpdateEvent
{

    public UpdateAvailForInstallEvent(AppUpdateResources resources)
    {
        super(resources.getAppUpdateIconDownloadWarning16(), resources.getAppUpdateUpdateAvailableForInstallEventStatusTooltip(), resources.getAppUpdatePopUpTitle());
    }

    public boolean isInstallEnabled()
    {
        return true;
    }

    public boolean isCheckEnabled()
    {
        return true;
    }

    public void updateDisplayPanel(NSTUpdatePanel panel)
    {
        // The file is looked up again on every redraw. If it is missing or was deleted after
        // download, the panel falls back to the download view instead of offering install.
        File file = NSTUpdateUtil.getInstallFile();
        if(file != null && file.exists())
            panel.showUpdateAvailForInstall();
        else
            panel.showUpdateAvailForDownload();
    }
}
