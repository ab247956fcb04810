package com.emc.services.debugservice;

import com.emc.core.servicemgr.IFxService;

/**
* Represents a service used to display runtime debug information about
* the application.  The service exposes a debug dialog showing all
* installed debug panel information.
*/
public interface IFxDebugService extends IFxService
{
	/** The name of the service used to locate the service */
	public static final String DEBUG_SERVICE_NAME = "DebugService";

	/**
	 * Add an external debug panel to the debug dialog window
	 * 
	 * @return <code>true</code> if success
	 */
	boolean addDebugPanel(IFxDebugPanel panel);

	/** 
	 * Remove an external debug panel from the debug dialog window
	 */
	boolean removeDebugPanel(IFxDebugPanel panel);

}
