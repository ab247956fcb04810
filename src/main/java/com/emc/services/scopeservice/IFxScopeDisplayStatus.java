package com.emc.services.scopeservice;

import com.emc.guitoolkit.displaybuilders.IFxDisplayable;

/**
 * The status of a scope as shown to the user: a display builder whose text and icon follow the
 * scope state and its most severe alert.
 *
 * @see com.emc.services.scopeservice.FxDefaultScopeDisplayStatus
 */
public interface IFxScopeDisplayStatus extends IFxDisplayable
{
    /**
     * Stops following the scope and its alerts.
     */
    void cleanup();
}
