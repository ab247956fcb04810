/*
 * Builds a JEV_ExpandableSubsystem wrapper only when the remote object's class name is exactly
 * EV_ExpandableSubsystem, and returns null otherwise. The three shorter Create overloads fill in
 * defaults: no sub-objects, then a null list. A given list switches sub-objects on. All of them
 * end in the four-argument form.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_ExpandableSubsystemFactory {
    public static JEV_ExpandableSubsystem Create(
            INaviObject naviObject)
    {
        return (Create(naviObject, false));
    }
    public static JEV_ExpandableSubsystem Create(
            INaviObject naviObject,
            boolean boSubObjects)
    {
        return (Create(naviObject, boSubObjects, null));
    }

    public static JEV_ExpandableSubsystem Create(
            INaviObject naviObject, String[] subObjects)
    {
        return (Create(naviObject, true, subObjects));
    }

    public static JEV_ExpandableSubsystem Create(
            INaviObject naviObject,
            boolean boSubObjects, String[] subObjects)
    {
        JEV_ExpandableSubsystem evcfDerived = null;
        // No other factory is tried, so any other class name gives null; boSubObjects goes into
        // the constructor's boForce position.
        if(naviObject.getInstanceName().getClassName().equals("EV_ExpandableSubsystem"))
            evcfDerived = new JEV_ExpandableSubsystem(naviObject, boSubObjects, subObjects);

        return (evcfDerived);
    }
}
