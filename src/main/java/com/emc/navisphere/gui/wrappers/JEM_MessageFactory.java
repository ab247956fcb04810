/*
 * Builds a JEM_Message for an object whose class name equals EM_Message and returns null for any
 * other class. Every overload ends in the four-argument Create, and supplying assocClassNames
 * implies prefetch true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEM_MessageFactory {

    public static JEM_Message Create(INaviObject naviObject) {
        return JEM_MessageFactory.Create(naviObject, false, null);
    }

    public static JEM_Message Create(INaviObject naviObject, boolean prefetch) {
        return JEM_MessageFactory.Create(naviObject, prefetch, null);
    }

    public static JEM_Message Create(INaviObject naviObject, String[] assocClassNames) {
        return JEM_MessageFactory.Create(naviObject, true, assocClassNames);
    }

    public static JEM_Message Create(INaviObject naviObject, boolean prefetch, String[] assocClassNames) {
        JEM_Message result = null;
        String className = (naviObject.getInstanceName()).getClassName();

        // For example, an object of class EM_NTEvent gives null here rather than an exception.
        if (className.equals("EM_Message")) {
           result = new JEM_Message(naviObject, prefetch, assocClassNames);
        }

        return result;
    }
}
