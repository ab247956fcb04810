/*
 * Builds feature wrappers from raw objects, creating one only when the object's class name
 * matches.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviAutoTiering_FeatureFactory {
    /**
     * Defaults present to false and passes no percentile indices.
     */
    public static JNaviAutoTiering_Feature Create(INaviObject naviObject) {
        return Create(naviObject, false, null);
    }

    public static JNaviAutoTiering_Feature Create(INaviObject naviObject, boolean present) {
        return Create(naviObject, present, null);
    }

    /**
     * Passing indices always sets present to true.
     */
    public static JNaviAutoTiering_Feature Create(INaviObject naviObject, String[] percentileRequestNdx) {
        return Create(naviObject, true, percentileRequestNdx);
    }

    /**
     * The class name must equal NaviAutoTiering_Feature exactly, case included; any other name
     * returns null, so callers must check. A null naviObject throws NullPointerException first.
     */
    public static JNaviAutoTiering_Feature Create(INaviObject naviObject, boolean present, String[] percentileRequestNdx) {
        JNaviAutoTiering_Feature object = null;
        String className = naviObject.getInstanceName().getClassName();
        if (className.equals("NaviAutoTiering_Feature")) {
            object = new JNaviAutoTiering_Feature(naviObject, present, percentileRequestNdx);
        }
        return object;
    }
}
