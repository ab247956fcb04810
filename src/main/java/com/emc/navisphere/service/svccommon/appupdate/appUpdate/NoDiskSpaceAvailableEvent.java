/*
 * Tells the update panel to show the no-disk-space failure, with the
 * getAppUpdateIconDownloadUnsuccessful16 icon and a tooltip taken from
 * getAppUpdateEmcCntFailureEventStatusbarTooltip.
 */
package com.emc.navisphere.service.svccommon.appupdate.appUpdate;

public class NoDiskSpaceAvailableEvent extends NSTAppUpdateEvent
{

    public NoDiskSpaceAvailableEvent(AppUpdateResources appupdateresources)
    {
        super(appupdateresources.getAppUpdateIconDownloadUnsuccessful16(), appupdateresources.getAppUpdateEmcCntFailureEventStatusbarTooltip(), appupdateresources.getAppUpdatePopUpTitle());
    }

    public void updateDisplayPanel(NSTUpdatePanel nstupdatepanel)
    {
        nstupdatepanel.showNoDiskSpaceAvailable();
    }
}
