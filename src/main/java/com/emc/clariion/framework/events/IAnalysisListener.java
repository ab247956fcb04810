package com.emc.clariion.framework.events;

import java.util.EventListener;

/**
 *  This is the listener interface for notification of
 *  objects getting analyzed.
 */
public interface IAnalysisListener extends EventListener {
	/**
	 * Called by EventProcessing.fireAnalysis, newest listener first.
	 */
	public void objectAnalysis( AnalysisEvent event);
}
