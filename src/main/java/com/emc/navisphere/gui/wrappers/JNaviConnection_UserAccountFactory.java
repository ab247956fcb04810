/*
 * Builds JNaviConnection_UserAccount wrappers from provider objects. Three overloads supply
 * defaults and delegate to the four-argument form, which constructs the wrapper only when the
 * class name matches.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviConnection_UserAccountFactory {

    public static JNaviConnection_UserAccount Create(INaviObject obj) {
        return JNaviConnection_UserAccountFactory.Create(obj, false, null);
    }

    public static JNaviConnection_UserAccount Create(INaviObject obj,
            boolean validateParms) {
        return JNaviConnection_UserAccountFactory.Create(obj, validateParms,
            null);
    }

    public static JNaviConnection_UserAccount Create(INaviObject obj,
            String[] requestedProperties) {
        // Passing requestedProperties turns validation on: Create(obj, props) calls Create(obj,
        // true, props), while Create(obj) calls Create(obj, false, null).
        return JNaviConnection_UserAccountFactory.Create(obj, true,
            requestedProperties);
    }

    public static JNaviConnection_UserAccount Create(INaviObject obj,
            boolean validateParms, String[] requestedProperties) {
        JNaviConnection_UserAccount retValue = null;
        // Any other class name yields null rather than an exception; a null obj throws
        // NullPointerException here.
        if (obj.getInstanceName().getClassName().equals(
            "NaviConnection_UserAccount")) {

            retValue = new JNaviConnection_UserAccount(obj, validateParms,
                    requestedProperties);
        }
        return retValue;
    }
}
