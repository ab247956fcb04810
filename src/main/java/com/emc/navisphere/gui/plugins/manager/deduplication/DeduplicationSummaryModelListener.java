/*
 * Receives each event the summary model sends after selection changes or pause/resume actions.
 */
package com.emc.navisphere.gui.plugins.manager.deduplication;

public interface DeduplicationSummaryModelListener {
	public void stateChanged(DeduplicationSummaryEvent event);
}
