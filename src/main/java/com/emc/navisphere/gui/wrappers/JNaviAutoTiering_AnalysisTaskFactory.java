/*
 * Builds analysis-task wrappers from raw objects, creating one only when the object's class name
 * matches.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviAutoTiering_AnalysisTaskFactory {
    /**
     * Defaults present to false and passes no percentile indices.
     */
    public static JNaviAutoTiering_AnalysisTask Create(INaviObject naviObject) {
        return Create(naviObject, false, null);
    }

    public static JNaviAutoTiering_AnalysisTask Create(INaviObject naviObject, boolean present) {
        return Create(naviObject, present, null);
    }

    /**
     * Passing indices always sets present to true.
     */
    public static JNaviAutoTiering_AnalysisTask Create(INaviObject naviObject, String[] percentileRequestNdx) {
        return Create(naviObject, true, percentileRequestNdx);
    }

    /**
     * The class name must equal NaviAutoTiering_AnalysisTask exactly, case included; otherwise
     * null is returned and callers must check. A null naviObject throws NullPointerException
     * before the comparison.
     */
    public static JNaviAutoTiering_AnalysisTask Create(INaviObject naviObject, boolean present, String[] percentileRequestNdx) {
        JNaviAutoTiering_AnalysisTask object = null;
        String className = naviObject.getInstanceName().getClassName();
        if (className.equals("NaviAutoTiering_AnalysisTask")) {
            object = new JNaviAutoTiering_AnalysisTask(naviObject, present, percentileRequestNdx);
        }
        return object;
    }
}
