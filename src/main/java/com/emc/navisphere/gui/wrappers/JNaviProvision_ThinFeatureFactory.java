/*
 * Builds a JNaviProvision_ThinFeature wrapper around a remote object only when the object's class
 * name matches exactly.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviProvision_ThinFeatureFactory {

    public static JNaviProvision_ThinFeature Create(INaviObject naviObject) {
        // With no keys given, reload defaults to false and keys to null.
        return Create(naviObject, false, null);
    }

    public static JNaviProvision_ThinFeature Create(INaviObject naviObject, boolean reload) {
        return Create(naviObject, reload, null);
    }

    public static JNaviProvision_ThinFeature Create(INaviObject naviObject, String[] keys) {
        // Supplying a key list always implies reload true.
        return Create(naviObject, true, keys);
    }

    public static JNaviProvision_ThinFeature Create(INaviObject naviObject, boolean reload, String[] keys) {
        JNaviProvision_ThinFeature ret = null;
        // Any other class name gives null, and a null naviObject throws here.
        if (naviObject.getInstanceName().getClassName().equals("NaviProvision_ThinFeature")) {
            ret = new JNaviProvision_ThinFeature(naviObject, reload, keys);
        }
        return ret;
    }
}
