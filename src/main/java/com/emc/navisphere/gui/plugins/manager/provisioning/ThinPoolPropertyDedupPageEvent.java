package com.emc.navisphere.gui.plugins.manager.provisioning;

/**
 * Thin Pool Property Deduplication Page Event
 *
 */
public class ThinPoolPropertyDedupPageEvent {
    
    /**
     * Set once at construction. refresh() passes its caller's type through unchanged.
     */
    private ThinPoolPropertyDedupPageEventType _type;


    /**
     * Constructor
     * 
     * @param type
     */
    public ThinPoolPropertyDedupPageEvent(ThinPoolPropertyDedupPageEventType type) {
        _type = type;
    }
    
    /**
     * Gets event type
     * 
     * @return event type
     */
    public ThinPoolPropertyDedupPageEventType getType() {
        return _type;
    }

    /**
     * Thin Pool Property Dedup Page Event types
     *
     */
    public enum ThinPoolPropertyDedupPageEventType {
        REFRESH, 
        
        PAUSE, 
        
        RESUME, 
        
        CHANGE_RATE, 
        
        CHANGE_TIER_OPTION, 
        
        DEDUP_NOW
    }
}
