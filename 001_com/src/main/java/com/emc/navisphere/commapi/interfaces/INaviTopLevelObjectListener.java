/*
 * Callbacks for objects appearing in or leaving a domain, each giving the object, its IDomain, and
 * the event time as a plain String.
 */
package com.emc.navisphere.commapi.interfaces;

public interface INaviTopLevelObjectListener
{
    public abstract void notifyObjectAdded( INaviObject naviObject,
                                            String eventTimeStamp,
                                            IDomain domain );

    public abstract void notifyObjectRemoved( INaviObject naviObject,
                                              String eventTimeStamp,
                                              IDomain domain );
}
