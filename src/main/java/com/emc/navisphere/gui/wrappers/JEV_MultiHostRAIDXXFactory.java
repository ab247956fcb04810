/*
 * Wraps an object as a JEV_MultiHostRAIDXX only when its class name is exactly EV_MultiHostRAIDXX,
 * and returns null for any other class. The one- and two-argument overloads default to no derived
 * properties and no property list, while the list overload turns derived properties on.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_MultiHostRAIDXXFactory {
    public static JEV_MultiHostRAIDXX Create(INaviObject naviObject) {
        return Create(naviObject, false, null);
    }

    public static JEV_MultiHostRAIDXX Create(INaviObject naviObject,
                                          boolean populateDerivedProps) {
        return Create(naviObject, populateDerivedProps, null);
    }

    public static JEV_MultiHostRAIDXX Create(INaviObject naviObject,
                                          String[] enumeratedProperties) {
        return Create(naviObject, true, enumeratedProperties);
    }

    public static JEV_MultiHostRAIDXX Create(INaviObject naviObject,
                                          boolean populateDerivedProps,
                                          String[] enumeratedProperties) {
        JEV_MultiHostRAIDXX jObject = null;
        String className = null;
        className = naviObject.getInstanceName().getClassName();
        if (className.equals("EV_MultiHostRAIDXX")) {
            jObject = new JEV_MultiHostRAIDXX(naviObject, populateDerivedProps, enumeratedProperties);
        }

        return jObject;
    }



}
