/*
 * Wraps an INaviObject as JNavi_Alert only when its instance class name is exactly "Navi_Alert".
 * Any other class returns null with no fallback factory. The overloads default to no refresh and
 * no keys, and supplying keys turns refresh on.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_AlertFactory {
    static public JNavi_Alert Create(INaviObject naviObject) {
        return Create(naviObject, false, null);
    }

    static public JNavi_Alert Create(INaviObject naviObject, boolean doRefresh) {
        return Create(naviObject, doRefresh, null);
    }

    static public JNavi_Alert Create(INaviObject naviObject, String[] ourKeys) {
        return Create(naviObject, true, ourKeys);
    }

    static public JNavi_Alert Create(INaviObject naviObject,
            boolean doRefresh, String[] ourKeys) {

        JNavi_Alert newObject = null;

        String naviObjectname = naviObject.getInstanceName().getClassName();
        if (naviObjectname.equals("Navi_Alert"))
            newObject = new JNavi_Alert(naviObject, doRefresh, ourKeys);

        return newObject;
    }
}
