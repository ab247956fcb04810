/*
 * Creates JEV_VirtualArrayFeature wrappers only for objects whose class name is exactly
 * "EV_VirtualArrayFeature", and returns null otherwise. The shorter overloads fill in defaults:
 * priming off with no property list, or priming on whenever a property list is supplied. All of
 * them end in the four-argument overload.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Creates JEV_VirtualArrayFeature wrappers for EV_VirtualArrayFeature objects.
 */
public class JEV_VirtualArrayFeatureFactory {

    public static JEV_VirtualArrayFeature Create(INaviObject inaviObject) {
        return Create(inaviObject, false, null);
    }

    public static JEV_VirtualArrayFeature Create(INaviObject inaviObject, boolean aPrime) {
        return Create(inaviObject, aPrime, null);
    }

    public static JEV_VirtualArrayFeature Create(INaviObject inaviObject,
                                                 String[] aProperties) {
        // A property list always turns priming on.
        return Create(inaviObject, true, aProperties);
    }

    public static JEV_VirtualArrayFeature Create(INaviObject inaviObject, boolean aPrime,
                                                 String[] aProperties) {
        JEV_VirtualArrayFeature retVal = null;

        // The check is an exact, case-sensitive match on the class name. Every other class name
        // gives null, which callers must test for.
        if (inaviObject.getInstanceName().getClassName().equals("EV_VirtualArrayFeature"))
            retVal = new JEV_VirtualArrayFeature(inaviObject, aPrime, aProperties);

        return retVal;
    }

}
