package com.emc.navisphere.commapi.interfaces;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;

/**
 * Observer delegate that the user can attach to notify failure to connect
 * successfully with Cimom Server
 */
public interface INaviObserver {
    /**
     * Receives two objects, oi and ni, together with the matching CIMObserverProperty.
     */
    public void update(INaviObject oi, INaviObject ni, CIMObserverProperty obsProp);

    @Override
    public String toString();
}
