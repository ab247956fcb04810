/*
 * Wraps an object as JEM_ResponseClariiPhone only when its class name equals
 * EM_ResponseClariiPhone and returns null otherwise, so an EM_Response object passed here gives
 * null. The one- and two-argument overloads pass no association class names. The overload that
 * takes names always sets prefetch to true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEM_ResponseClariiPhoneFactory {

    public static JEM_ResponseClariiPhone Create(INaviObject naviObject) {
        return JEM_ResponseClariiPhoneFactory.Create(naviObject, false, null);
    }

    public static JEM_ResponseClariiPhone Create(INaviObject naviObject, boolean prefetch) {
        return JEM_ResponseClariiPhoneFactory.Create(naviObject, prefetch, null);
    }

    public static JEM_ResponseClariiPhone Create(INaviObject naviObject, String[] assocClassNames) {
        return JEM_ResponseClariiPhoneFactory.Create(naviObject, true, assocClassNames);
    }

    public static JEM_ResponseClariiPhone Create(INaviObject naviObject, boolean prefetch, String[] assocClassNames) {
        JEM_ResponseClariiPhone result = null;
        String className = (naviObject.getInstanceName()).getClassName();

        if (className.equals("EM_ResponseClariiPhone")) {
           result = new JEM_ResponseClariiPhone(naviObject, prefetch, assocClassNames);
        }

        return result;
    }
}
