/*
 * Builds a JNaviAutoTiering_TierRelocationInfo only when the object's instance class name is
 * exactly NaviAutoTiering_TierRelocationInfo and returns null otherwise; the shorter overloads
 * fill in defaults and call the four-argument form.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviAutoTiering_TierRelocationInfoFactory {

    public static JNaviAutoTiering_TierRelocationInfo Create(INaviObject obj) {
        // With no options, caching is off and no property list is passed: Create(obj) is
        // Create(obj, false, null).
        return JNaviAutoTiering_TierRelocationInfoFactory.Create(obj, false,
                null);
    }

    public static JNaviAutoTiering_TierRelocationInfo Create(
            INaviObject obj, boolean useCache) {
        return JNaviAutoTiering_TierRelocationInfoFactory.Create(obj, useCache,
                null);
    }

    public static JNaviAutoTiering_TierRelocationInfo Create(
            INaviObject obj, String props[]) {
        // Supplying props turns caching on, so Create(obj, props) is Create(obj, true, props).
        return JNaviAutoTiering_TierRelocationInfoFactory
                .Create(obj, true, props);
    }

    public static JNaviAutoTiering_TierRelocationInfo Create(
            INaviObject obj, boolean useCache, String props[]) {
        JNaviAutoTiering_TierRelocationInfo tmp = null;

        // The match is exact and case-sensitive, so any other class name gives null.
        if (obj.getInstanceName().getClassName().equals(
                "NaviAutoTiering_TierRelocationInfo") == true) {
            tmp = new JNaviAutoTiering_TierRelocationInfo(obj, useCache, props);
        }

        return tmp;
    }
}
