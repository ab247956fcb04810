/*
 * Creates JEV_VirtualArray wrappers only when the object's class name is exactly
 * "EV_VirtualArray", and returns null for any other class. The shorter overloads use defaults: no
 * priming without a property list, or priming on when a property list is given.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Creates JEV_VirtualArray wrappers for EV_VirtualArray objects.
 */
public class JEV_VirtualArrayFactory {

    public static JEV_VirtualArray Create(INaviObject inaviObject) {
        return Create(inaviObject, false, null);
    }

    public static JEV_VirtualArray Create(INaviObject inaviObject, boolean aPrime) {
        return Create(inaviObject, aPrime, null);
    }

    public static JEV_VirtualArray Create(INaviObject inaviObject,
                                          String[] aProperties) {
        // Giving a property list turns priming on.
        return Create(inaviObject, true, aProperties);
    }

    public static JEV_VirtualArray Create(INaviObject inaviObject, boolean aPrime,
                                          String[] aProperties) {
        JEV_VirtualArray retVal = null;

        // The class name must match exactly. Any other name yields null, so callers must check
        // before use.
        if (inaviObject.getInstanceName().getClassName().equals("EV_VirtualArray"))
            retVal = new JEV_VirtualArray(inaviObject, aPrime, aProperties);

        return retVal;
    }

}
