package com.emc.navisphere.mergedScope.alerts;

import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.services.alertservice.FxAbstractAlert;
import com.emc.services.alertservice.IFxAlert;
import com.emc.services.scopeservice.IFxScope;

/**
 * A merged scope alert, so it is associated with a merged scope and not a child scope
 */
public class MergedScopeAlert extends FxAbstractAlert {

    /**
     * degraded events are currently stored as -7 in the alert
     */
    public static final int DEGRADED_EVENT_TYPE = -7;

    //
    // Constructors
    //

    public MergedScopeAlert( IMergedScope scope ) {
        // The merged scope is set as both the alert's scope and its source, so getKey and equals
        // resolve to the merged scope's id, not a child scope's.
        setAlertScope( scope );
        setSource( scope );
    }

    //
    // Class methods
    //

    /**
     * compare mergedscope alert using the id of the alert's scope
     */
    public boolean equals( IFxAlert alert ) {
        // Equal only when both alerts are MergedScopeAlerts with the same non-null scope id; an
        // alert without a scope never matches, even itself.
        if ( alert instanceof MergedScopeAlert ) {
            String key = getKey();
            if ( key != null )
                return key.equals( ((MergedScopeAlert) alert).getKey() );
        }
        return false;
    }

    /**
     * Get the owning merged scope id
     * 
     * @return key - merged scope id
     */
    public String getKey() {
        // Null when no alert scope is set.
        String key = null;
        IFxScope scope = getAlertScope();
        if ( scope != null )
            key = scope.getScopeUniqueID();
        return key;
    }

}
