/*
 * Chooses which Java wrapper to build for a tier object by its schema class name, with every
 * overload ending in the four-argument Create. An exact NaviAutoTiering_Tier match builds
 * JNaviAutoTiering_Tier. Otherwise three subclass factories are tried in a fixed order, and the
 * first non-null result is returned.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviAutoTiering_TierFactory {

    public static JNaviAutoTiering_Tier Create(INaviObject naviObject) {
        return Create(naviObject, false, null);
    }

    public static JNaviAutoTiering_Tier Create(INaviObject naviObject, boolean brief) {
        return Create(naviObject, brief, null);
    }

    public static JNaviAutoTiering_Tier Create(INaviObject naviObject, String[] propList) {
        // Giving a property list forces brief to true.
        return Create(naviObject, true, propList);
    }

    public static JNaviAutoTiering_Tier Create(INaviObject naviObject, boolean brief, String[] propList) {
        JNaviAutoTiering_Tier returnValue = null;
        // The comparison is exact and case-sensitive; a null object or class name throws
        // NullPointerException.
        if (naviObject.getInstanceName().getClassName().equals(
                "NaviAutoTiering_Tier"))          // concrete class?
        {
            returnValue = new JNaviAutoTiering_Tier(naviObject, brief, propList);
        }
        else {                          // Try subclasses
            if (returnValue == null)
                returnValue = JNaviAutoTiering_TierInfoFactory.Create(naviObject, brief, propList);
            if (returnValue == null)
                returnValue = JNaviAutoTiering_TierRelocationEstimateFactory.Create(naviObject, brief, propList);
            // Tried last, and only when both earlier factories returned null; if it also returns
            // null, Create returns null.
            if (returnValue == null)
                returnValue = JNaviAutoTiering_TierRelocationInfoFactory.Create(naviObject, brief, propList);

        }
        return returnValue;
    }

}
