/*
 * Builds a JNaviAutoTiering_TierRelocationEstimate only when the object's instance class name is
 * exactly NaviAutoTiering_TierRelocationEstimate and returns null otherwise; the three shorter
 * overloads fill in defaults and call the four-argument form.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviAutoTiering_TierRelocationEstimateFactory {

    public static JNaviAutoTiering_TierRelocationEstimate Create(
            INaviObject obj) {
        // With no options, caching is off and no property list is passed: Create(obj) is
        // Create(obj, false, null).
        return JNaviAutoTiering_TierRelocationEstimateFactory.Create(obj,
                false, null);
    }

    public static JNaviAutoTiering_TierRelocationEstimate Create(
            INaviObject obj, boolean useCache) {
        return JNaviAutoTiering_TierRelocationEstimateFactory.Create(obj,
                useCache, null);
    }

    public static JNaviAutoTiering_TierRelocationEstimate Create(
            INaviObject obj, String props[]) {
        // Supplying props turns caching on, so Create(obj, props) is Create(obj, true, props).
        return JNaviAutoTiering_TierRelocationEstimateFactory.Create(obj, true,
                props);
    }

    public static JNaviAutoTiering_TierRelocationEstimate Create(
            INaviObject obj, boolean useCache, String props[]) {
        JNaviAutoTiering_TierRelocationEstimate tmp = null;

        // The match is exact and case-sensitive, so any other class name, including a related one,
        // gives null.
        if (obj.getInstanceName().getClassName().equals(
                "NaviAutoTiering_TierRelocationEstimate") == true) {
            tmp = new JNaviAutoTiering_TierRelocationEstimate(obj, useCache,
                    props);
        }

        return tmp;
    }
}
