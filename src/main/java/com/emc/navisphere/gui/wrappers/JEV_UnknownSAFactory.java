/*
 * Creates JEV_UnknownSA wrappers only when the object's class name is exactly "EV_UnknownSA", and
 * returns null otherwise. The shorter overloads default to no priming with no property list, or to
 * priming on when a property list is given.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Creates JEV_UnknownSA wrappers for EV_UnknownSA objects.
 */
public class JEV_UnknownSAFactory {

    public static JEV_UnknownSA Create(INaviObject inaviObject) {
        return Create(inaviObject, false, null);
    }

    public static JEV_UnknownSA Create(INaviObject inaviObject, boolean aPrime) {
        return Create(inaviObject, aPrime, null);
    }

    public static JEV_UnknownSA Create(INaviObject inaviObject,
                                       String[] aProperties) {
        // Giving a property list turns priming on.
        return Create(inaviObject, true, aProperties);
    }

    public static JEV_UnknownSA Create(INaviObject inaviObject, boolean aPrime,
                                       String[] aProperties) {
        JEV_UnknownSA retVal = null;

        // Any other class name leaves retVal null, so callers must check the result before using
        // it.
        if (inaviObject.getInstanceName().getClassName().equals("EV_UnknownSA"))
            retVal = new JEV_UnknownSA(inaviObject, aPrime, aProperties);

        return retVal;
    }

}
