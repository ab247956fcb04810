/*
 * Builds a JEV_NDUFeature only when the object's class name is exactly EV_NDUFeature, and returns
 * null for any other class. The one- and two-argument overloads default to no derived properties
 * and no property list, while passing a property list turns derived properties on.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_NDUFeatureFactory {
    public static JEV_NDUFeature Create(INaviObject naviObject) {
        return Create(naviObject, false, null);
    }

    public static JEV_NDUFeature Create(INaviObject naviObject,
                                          boolean populateDerivedProps) {
        return Create(naviObject, populateDerivedProps, null);
    }

    public static JEV_NDUFeature Create(INaviObject naviObject,
                                          String[] enumeratedProperties) {
        return Create(naviObject, true, enumeratedProperties);
    }

    public static JEV_NDUFeature Create(INaviObject naviObject,
                                          boolean populateDerivedProps,
                                          String[] enumeratedProperties) {
        JEV_NDUFeature jObject = null;
        String className = null;
        className = naviObject.getInstanceName().getClassName();
        if (className.equals("EV_NDUFeature")) {
            jObject = new JEV_NDUFeature(naviObject, populateDerivedProps, enumeratedProperties);
        }

        return jObject;
    }



}
