/*
 * Builds JNaviConnection_SPiSCSIAdmin wrappers from provider objects. Three short overloads fill
 * in defaults and delegate to the four-argument form, which checks the object's class name before
 * constructing anything.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviConnection_SPiSCSIAdminFactory {

    public static JNaviConnection_SPiSCSIAdmin Create(INaviObject obj) {
        return JNaviConnection_SPiSCSIAdminFactory.Create(obj, false, null);
    }

    public static JNaviConnection_SPiSCSIAdmin Create(INaviObject obj,
            boolean validateParms) {
        return JNaviConnection_SPiSCSIAdminFactory.Create(obj, validateParms,
            null);
    }

    public static JNaviConnection_SPiSCSIAdmin Create(INaviObject obj,
            String[] requestedProperties) {
        // Supplying requestedProperties turns validation on, so Create(obj, props) becomes
        // Create(obj, true, props), while Create(obj) becomes Create(obj, false, null).
        return JNaviConnection_SPiSCSIAdminFactory.Create(obj, true,
            requestedProperties);
    }

    public static JNaviConnection_SPiSCSIAdmin Create(INaviObject obj,
            boolean validateParms, String[] requestedProperties) {
        JNaviConnection_SPiSCSIAdmin retValue = null;
        // An object of any other class yields null rather than an exception; a null obj throws
        // NullPointerException here.
        if (obj.getInstanceName().getClassName().equals(
            "NaviConnection_SPiSCSIAdmin")) {
            retValue = new JNaviConnection_SPiSCSIAdmin(obj, validateParms,
                    requestedProperties);
        }
        return retValue;
    }
}
