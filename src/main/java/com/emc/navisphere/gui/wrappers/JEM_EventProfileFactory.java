/*
 * Creates a JEM_EventProfile only when the object's class name is exactly EM_EventProfile and
 * returns null otherwise. The shorter overloads default prefetch to false, but passing association
 * class names forces it to true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEM_EventProfileFactory {

    public static JEM_EventProfile Create(INaviObject naviObject) {
        return JEM_EventProfileFactory.Create(naviObject, false, null);
    }

    public static JEM_EventProfile Create(INaviObject naviObject, boolean prefetch) {
        return JEM_EventProfileFactory.Create(naviObject, prefetch, null);
    }

    public static JEM_EventProfile Create(INaviObject naviObject, String[] assocClassNames) {
        return JEM_EventProfileFactory.Create(naviObject, true, assocClassNames);
    }

    public static JEM_EventProfile Create(INaviObject naviObject, boolean prefetch, String[] assocClassNames) {
        JEM_EventProfile result = null;
        // A null naviObject fails here with a NullPointerException. The comparison below is
        // case-sensitive.
        String className = (naviObject.getInstanceName()).getClassName();

        if (className.equals("EM_EventProfile")) {
           result = new JEM_EventProfile(naviObject, prefetch, assocClassNames);
        }

        return result;
    }
}
