package com.emc.clariion.framework.events;

import java.util.EventListener;

/**
 * This is the listener interface for notification of 
 * objects being monitored.
 */
public interface IMonitorListener extends EventListener {
	/**
	 * The event's object may be any type, including a String.
	 */
	public void objectMonitored( MonitorEvent event);
}
