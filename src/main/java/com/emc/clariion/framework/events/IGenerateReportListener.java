package com.emc.clariion.framework.events;

import java.util.EventListener;

/**
 * An event listener that is notified when an object has been reported on.
 * An object who cares to listen for 'reported on' notifications should implement this
 */
public interface IGenerateReportListener extends EventListener {
	/**
	 * Fired by EventProcessing.fireDisplayObjectDisplayed with one shared event.
	 */
	public void reportGenerated(GenerateReportEvent event);
}
