package com.emc.navisphere.commapi.interfaces;

/**
 * Interface used for content filtering
 */
public interface IFilter {
    /**
     * @param object The object to check for filtering
     * @return Returns true if the object is allowed (that is, not filtered)
     */
    public boolean pass(Object object);
}
