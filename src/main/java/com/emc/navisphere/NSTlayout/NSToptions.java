/*
 * Service that defers its setup to the ThreadService. startup queues a named runnable, and that
 * runnable loads the NSTbase bundle, creates the settings singletons and sets the application name
 * on the VersionService's application version. It also sets the vendor when an OEM name exists.
 */
package com.emc.navisphere.NSTlayout;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxService;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.navisphere.service.svccommon.settings.NSTPrefSettings;
import com.emc.navisphere.service.svccommon.settings.NSTWebServiceSettings;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.services.versionservice.FxApplicationVersion;
import com.emc.services.versionservice.IFxVersionService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.Map;

public	class NSToptions implements IFxService
{
	private static String SERVICE_ID="NSToptions";
	private static String PROPERTIES_BUNDLE="com.emc.navisphere.NSTlayout.resources.NSTbase";
	/**
	 * Static, so every instance shares one bundle; it is only set once the background runnable has
	 * run.
	 */
	private static FxResourceBundle _bundle = null;

	public	void	startup(IFxServiceManager fxServiceManager, Map<String, String> properties)
	{
		IFxThreadService threadService = (IFxThreadService)FxServiceFactory.getService( "ThreadService");
		// Without a ThreadService, startup does nothing, and the application name and vendor are
		// left unchanged.
		if (threadService != null)
		{
			threadService.execute(new FxCoreNamedRunnable("NSToptions::startup ")
			{
				public	void	run()
				{
					_startNSToptions();
				}
			});
		}
	}

	public	void	shutDown()
	{
	}

	public	String	getName() 
	{
		return(SERVICE_ID);
	}

	private	void	_startNSToptions()
	{
		_bundle = FxResourceBundle.getBundle(PROPERTIES_BUNDLE);
	
		// Return values are discarded; these calls run only for whatever setup getInstance
		// performs.
		NSTPrefSettings.getInstance();
		NSTWebServiceSettings.getInstance();
		RegCustomdata registrationCustomData = RegCustomdata.getInstance();
		
		IFxVersionService versionService=(IFxVersionService)FxServiceFactory.getService("VersionService");
		FxApplicationVersion applicationVersion=versionService.getApplicationVersion();
		String OEMName=registrationCustomData.getOEMName();
		// A null or empty OEM name leaves the existing vendor in place, while the application name
		// is set either way.
		if (OEMName != null && OEMName.length() > 0)
			applicationVersion.setLocalizedApplicationVendor(OEMName);
		applicationVersion.setLocalizedApplicationName(_bundle.getString("NST_TITLE_TEXT"));
	}
}
