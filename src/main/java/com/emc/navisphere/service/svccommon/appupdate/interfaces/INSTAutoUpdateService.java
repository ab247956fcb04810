package com.emc.navisphere.service.svccommon.appupdate.interfaces;

import com.emc.core.servicemgr.IFxService;
import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;
import com.emc.navisphere.service.svccommon.appupdate.NSTUpdateEvent;
import com.emc.navisphere.service.svccommon.appupdate.OnlineUpdate;

import java.io.File;

/**
 * To perform the below tasks, we need a NST Update service that
 * can be used by the menu items and the Container.
 *
 * - Initiate the check for update operation on the available NST external
 * provides and give hooks for the container.
 * - Orchestrate the NSTUpdateEvents and pass it on to the Container.
 * The Container will perform the GUI update based on the events received.
 * - Perform the NST updating operation based on the Use requests.
 */
public interface INSTAutoUpdateService extends IFxService
{

	/**
	 * Service ID used for lookup. The value is used exactly as written, even though it differs
	 * from the constant's name.
	 */
	public static final String NST_AUTO_UPDATE_SERVICE = "WebservicesCatalogService";

	public void performUpdate();

    public void performDownloadAndInstallInEDT( final String tag);

	public void performDownloadInEDT( final String tag);
    
	public void performInstall( File urlDistributionToBeInstalled);

	public void performCheckInEDT( final boolean forceCheck);

	public void addEventListener(ISVCEventListener listener);

	public void removeEventListener(ISVCEventListener listener);

	/**
	 * Resets the service state. The caller passes the event type it is resetting from.
	 */
	public void reset(INSTUpdateEventFactory.NSTUpdateEventType sourceEventType);

	public OnlineUpdate getCatalogInfo();

	public NSTUpdateEvent getCurrentEvent();

	public boolean isDialogLaunched();

	public boolean isBusy();

	public INSTUpdateEventFactory getEventFactory();

	public void setEventFactory(INSTUpdateEventFactory factory);

	public void setDialogLaunched( boolean isDialogLaunched);
	
	/**
	 * Starts the automatic checks. The events they produce come from the given factory.
	 */
	public void startNSTAutoUpdateChecks(INSTUpdateEventFactory factory);

	public void setBackgroundRunning();

}
