package com.emc.services.scopeservice;

import com.emc.core.services.messageservice.FxAbstractMessageMap;

/**
 * @see FxAbstractMessageMap
 */
public class FxScopeMessageMap extends FxAbstractMessageMap {
    public static final String CATEGORY           = "ScopeService";

    /**
     * The ids are distinct single bits, so one mask can select any set of them. The scope combo
     * box subscribes to all seven with 254.
     */
    public  static final long SCOPE_REMOVED            = 0x2;
    public  static final long CURRENT_SCOPE_CHANGED    = 0x4;
    public  static final long SCOPE_ADDED              = 0x8;

    public  static final long SCOPE_PROPERTY_CHANGED   = 0x10;   // msg sent when dynamic properties change

    public static final long SCOPE_STATE_CHANGED   = 0x20; 
    public static final long SCOPE_STATUS_CHANGED  = 0x40;
    
    /** Fired when scope hierarchy changes - Parent, child or both.
     *  Payload is an FxScopeRelationship.
     **/
    public static final long SCOPE_HIERARCHY_CHANGED = 0x80;
    
    public String getCategory() {
        return CATEGORY;
    }
}
