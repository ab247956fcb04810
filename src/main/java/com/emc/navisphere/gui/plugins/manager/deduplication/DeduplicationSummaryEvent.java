/*
 * Carries a single DeduplicationSummaryEventType that tells listeners of the summary model what
 * changed: a pool or feature pause or resume, a refresh, or a selection change.
 */
package com.emc.navisphere.gui.plugins.manager.deduplication;

/**
 * Events for the deduplication summary dialog
 */
public class DeduplicationSummaryEvent {
    public enum DeduplicationSummaryEventType {
        PAUSE_ON_POOL,
        RESUME_ON_POOL,
        REFRESH,
        CHANGE_SELECTION,
        PAUSE_ON_FEATURE,
        RESUME_ON_FEATURE
    }
    private DeduplicationSummaryEventType _type;
    public DeduplicationSummaryEvent(DeduplicationSummaryEventType type) {
        this._type = type;
    }
    public DeduplicationSummaryEventType getEventType() {
        return _type;
    }
}
