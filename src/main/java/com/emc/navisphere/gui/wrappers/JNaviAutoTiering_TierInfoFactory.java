/*
 * Builds a JNaviAutoTiering_TierInfo wrapper only for objects whose instance class name is exactly
 * NaviAutoTiering_TierInfo and returns null for any other class; the shorter overloads fill in
 * defaults and call the four-argument form.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviAutoTiering_TierInfoFactory {

    public static JNaviAutoTiering_TierInfo Create(INaviObject obj) {
        return JNaviAutoTiering_TierInfoFactory.Create(obj, false, null);
    }

    public static JNaviAutoTiering_TierInfo Create(INaviObject obj,
            boolean useCache) {
        return JNaviAutoTiering_TierInfoFactory.Create(obj, useCache, null);
    }

    public static JNaviAutoTiering_TierInfo Create(INaviObject obj,
            String props[]) {
        // Supplying props turns caching on: Create(obj, props) is the same as Create(obj, true,
        // props).
        return JNaviAutoTiering_TierInfoFactory.Create(obj, true, props);
    }

    public static JNaviAutoTiering_TierInfo Create(INaviObject obj,
            boolean useCache, String props[]) {
        JNaviAutoTiering_TierInfo tmp = null;

        if (obj.getInstanceName().getClassName().equals("NaviAutoTiering_TierInfo") == true) {
            tmp = new JNaviAutoTiering_TierInfo(obj, useCache, props);
        }

        return tmp;
    }
}
