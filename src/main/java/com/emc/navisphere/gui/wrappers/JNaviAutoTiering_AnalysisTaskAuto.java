/*
 * Middle layer between the concrete analysis-task wrapper and JNaviAutoTiering_Task.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Adds no members of its own. Its four constructors mirror the parent's and pass every argument
 * through, so an analysis task has exactly the task base's members.
 */
public class JNaviAutoTiering_AnalysisTaskAuto extends JNaviAutoTiering_Task {
    public JNaviAutoTiering_AnalysisTaskAuto(INaviObject naviObject) {
        super(naviObject);
    }

    public JNaviAutoTiering_AnalysisTaskAuto(INaviObject naviObject, boolean present) {
        super(naviObject, present);
    }

    public JNaviAutoTiering_AnalysisTaskAuto(INaviObject naviObject, String[] percentileRequestNdx) {
        super(naviObject, percentileRequestNdx);
    }

    public JNaviAutoTiering_AnalysisTaskAuto(INaviObject naviObject, boolean present, String[] percentileRequestNdx) {
        super(naviObject, present, percentileRequestNdx);
    }
}
