/*
 * Creates JEV_UnsupportedSubsys wrappers only for objects whose class name is exactly
 * "EV_UnsupportedSubsys", and returns null for any other class. The one-argument and two-argument
 * overloads default to no property list. The one-argument and property-list overloads set priming
 * to false and true respectively.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Creates JEV_UnsupportedSubsys wrappers for EV_UnsupportedSubsys objects.
 */
public class JEV_UnsupportedSubsysFactory {

    public static JEV_UnsupportedSubsys Create(INaviObject inaviObject) {
        return Create(inaviObject, false, null);
    }

    public static JEV_UnsupportedSubsys Create(INaviObject inaviObject, boolean aPrime) {
        return Create(inaviObject, aPrime, null);
    }

    public static JEV_UnsupportedSubsys Create(INaviObject inaviObject,
                                               String[] aProperties) {
        // Supplying a property list always turns priming on.
        return Create(inaviObject, true, aProperties);
    }

    public static JEV_UnsupportedSubsys Create(INaviObject inaviObject, boolean aPrime,
                                               String[] aProperties) {
        JEV_UnsupportedSubsys retVal = null;

        // The check is an exact, case-sensitive match on the class name. Every other class name
        // yields null, which callers must handle.
        if (inaviObject.getInstanceName().getClassName().equals("EV_UnsupportedSubsys"))
            retVal = new JEV_UnsupportedSubsys(inaviObject, aPrime, aProperties);

        return retVal;
    }

}
