package com.emc.navisphere.commapi.interfaces;

/**
 * Listens for the creation/deletion of Cimom objects
 */
public interface INaviCimomListener {
    /**
     * Receives the Cimom object that was created.
     */
    public void cimomAdded(INaviObject object);

    public void cimomRemoved(INaviObject object);
}
