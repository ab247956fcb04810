package com.emc.navisphere.commapi.interfaces;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;

/**
 * A map between a property and an observer
 * <br><br>
 */
public interface INaviObserver
{
    /**
     * Update upon receiving a network indication on a given property
     * <br><br>
     */
    public abstract void update( INaviObject obj_Old,
                                 INaviObject obj_New,
                                 CIMObserverProperty property );

    /**
     * Get item debug Info
     */
    public String toString();
}
