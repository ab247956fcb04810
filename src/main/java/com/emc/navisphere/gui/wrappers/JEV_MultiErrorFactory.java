/*
 * Builds a JEV_MultiError from a generic object after checking its class name. The shorter
 * overloads fill in defaults and delegate to the three-argument version, and passing a property
 * list forces derived properties on.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_MultiErrorFactory {
    public static JEV_MultiError Create(INaviObject naviObject) {
        return Create(naviObject, false, null);
    }

    public static JEV_MultiError Create(INaviObject naviObject,
                                         boolean populateDerivedProps) {
        return Create(naviObject, populateDerivedProps, null);
    }

    public static JEV_MultiError Create(INaviObject naviObject,
                                         String[] enumeratedProperties) {
        return Create(naviObject, true, enumeratedProperties);
    }

    public static JEV_MultiError Create(INaviObject naviObject,
                                             boolean populateDerivedProps,
                                             String[] enumeratedProperties) {
        JEV_MultiError jObject = null;
        String className = null;
        className = naviObject.getInstanceName().getClassName();
        // The match is exact and case-sensitive. EV_MultiError and Navi_Error get the same
        // wrapper, and any other class yields null, which callers must check.
        if (className.equals("EV_MultiError")) {
            jObject = new JEV_MultiError(naviObject, populateDerivedProps, enumeratedProperties);
        } else if (className.equals("Navi_Error")) {
            jObject = new JEV_MultiError(naviObject, populateDerivedProps, enumeratedProperties);

        }

        return jObject;
    }



}
