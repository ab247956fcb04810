package com.emc.clariion.framework.events;

import java.util.EventListener;

/**
 *  This is the listener interface for notification of 
 *  <code>DisplayObjects</code> getting loaded and unloaded.
 */
public interface IDisplayObjectListener extends EventListener {
	/**
	 * One listener receives both LOAD and UNLOAD notifications.
	 */
	public void displayObjectLoaded( DisplayEvent event );
	public void displayObjectUnloaded( DisplayEvent event );
}
