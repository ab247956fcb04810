/*
 * Returns a JEM_NTEvent only for an object whose class name is exactly EM_NTEvent, and null for
 * any other, including EM_Event. The shorter overloads default prefetch to false, or to true when
 * association class names are given.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEM_NTEventFactory {

    public static JEM_NTEvent Create(INaviObject naviObject) {
        return JEM_NTEventFactory.Create(naviObject, false, null);
    }

    public static JEM_NTEvent Create(INaviObject naviObject, boolean prefetch) {
        return JEM_NTEventFactory.Create(naviObject, prefetch, null);
    }

    public static JEM_NTEvent Create(INaviObject naviObject, String[] assocClassNames) {
        return JEM_NTEventFactory.Create(naviObject, true, assocClassNames);
    }

    public static JEM_NTEvent Create(INaviObject naviObject, boolean prefetch, String[] assocClassNames) {
        JEM_NTEvent result = null;
        String className = (naviObject.getInstanceName()).getClassName();

        if (className.equals("EM_NTEvent")) {
           result = new JEM_NTEvent(naviObject, prefetch, assocClassNames);
        }

        return result;
    }
}
