/*
 * Creates JEV_ThinLU wrappers, but only for objects whose class name is exactly "EV_ThinLU"; for
 * any other class it returns null. The shorter overloads fill in defaults: no priming and no
 * property list, or priming turned on when a property list is given.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Creates JEV_ThinLU wrappers for EV_ThinLU objects.
 */
public class JEV_ThinLUFactory {

    public static JEV_ThinLU Create(INaviObject inaviObject) {
        return Create(inaviObject, false, null);
    }

    public static JEV_ThinLU Create(INaviObject inaviObject, boolean aPrime) {
        return Create(inaviObject, aPrime, null);
    }

    public static JEV_ThinLU Create(INaviObject inaviObject,
            String[] aProperties) {
        // Passing a property list turns priming on.
        return Create(inaviObject, true, aProperties);
    }

    public static JEV_ThinLU Create(INaviObject inaviObject, boolean aPrime,
            String[] aProperties) {
        JEV_ThinLU retVal = null;

        // The comparison is exact and case-sensitive. Every other class name yields null, so
        // callers must check the result.
        if (inaviObject.getInstanceName().getClassName().equals("EV_ThinLU"))
            retVal = new JEV_ThinLU(inaviObject, aPrime, aProperties);

        return retVal;
    }

}
