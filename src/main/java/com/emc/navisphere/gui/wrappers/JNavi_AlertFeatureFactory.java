/*
 * Builds JNavi_AlertFeature wrappers; the overloads fill in defaults, with cached false when no
 * names are given and true when initPropertyNames is given.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_AlertFeatureFactory {
    static public JNavi_AlertFeature Create(INaviObject naviObject) {
        return Create(naviObject, false, null);
    }
    static public JNavi_AlertFeature Create(INaviObject naviObject, boolean cached) {
        return Create(naviObject, cached, null);
    }
    static public JNavi_AlertFeature Create(INaviObject naviObject, String[] initPropertyNames) {
        return Create(naviObject, true, initPropertyNames);
    }
    static public JNavi_AlertFeature Create(INaviObject naviObject, boolean cached, String[] initPropertyNames) {
        JNavi_AlertFeature returnObject = null;
        // Returns null, not an exception, when the object's class name is anything but
        // "Navi_AlertFeature".
        if (naviObject.getInstanceName().getClassName().equals("Navi_AlertFeature")){
                returnObject = new JNavi_AlertFeature(naviObject, cached, initPropertyNames);
        }
        return returnObject;
    }
}
