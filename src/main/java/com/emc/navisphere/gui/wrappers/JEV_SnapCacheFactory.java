/*
 * Builds JEV_SnapCache wrappers; the three shorter Create overloads fill in defaults and delegate
 * to the four-argument one, which alone checks the class name.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_SnapCacheFactory {

    public static JEV_SnapCache Create(INaviObject naviObject) {
        return JEV_SnapCacheFactory.Create(naviObject, false, null);
    }

    public static JEV_SnapCache Create(INaviObject naviObject, boolean all) {
        return JEV_SnapCacheFactory.Create(naviObject, all, null);
    }

    /**
     * Passing extra properties implies all=true; the one-argument overload uses false.
     */
    public static JEV_SnapCache Create(INaviObject naviObject,
                                       String[] additionalProperties) {
        return JEV_SnapCacheFactory.Create(naviObject, true, additionalProperties);
    }

    public static JEV_SnapCache Create(INaviObject naviObject, boolean all,
                                       String[] additionalProperties) {
        JEV_SnapCache Object = null;
        // Any other class name yields null, not an exception, so callers must check.
        if (naviObject.getInstanceName().getClassName().equals(
                "EV_SnapCache"))
            Object = new JEV_SnapCache(naviObject, all, additionalProperties);
        return Object;
    }

}
