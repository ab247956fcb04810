/*
 * Builds analysis-schedule wrappers from raw objects, checking the object's class name first so
 * that a wrapper is made only for a matching object.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviAutoTiering_AnalysisScheduleFactory {
    /**
     * Defaults present to false and percentileRequestNdx to null.
     */
    public static JNaviAutoTiering_AnalysisSchedule Create(INaviObject naviObject) {
        return Create(naviObject, false, null);
    }

    public static JNaviAutoTiering_AnalysisSchedule Create(INaviObject naviObject, boolean present) {
        return Create(naviObject, present, null);
    }

    /**
     * Supplying indices always sets present to true.
     */
    public static JNaviAutoTiering_AnalysisSchedule Create(INaviObject naviObject, String[] percentileRequestNdx) {
        return Create(naviObject, true, percentileRequestNdx);
    }

    /**
     * Compares the instance's class name exactly and case-sensitively with
     * NaviAutoTiering_AnalysisSchedule. Any other name yields null, so callers must check the
     * result. A null naviObject throws NullPointerException before the check.
     */
    public static JNaviAutoTiering_AnalysisSchedule Create(INaviObject naviObject, boolean present, String[] percentileRequestNdx) {
        JNaviAutoTiering_AnalysisSchedule object = null;
        String className = naviObject.getInstanceName().getClassName();
        if (className.equals("NaviAutoTiering_AnalysisSchedule")) {
            object = new JNaviAutoTiering_AnalysisSchedule(naviObject, present, percentileRequestNdx);
        }
        return object;
    }
}
