/*
 * Middle layer between the concrete analysis-schedule wrapper and JNaviAutoTiering_Schedule.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Adds no properties or methods of its own. Its four constructors mirror the parent's and pass
 * every argument straight through, so an analysis schedule has only the schedule base's members.
 */
public class JNaviAutoTiering_AnalysisScheduleAuto extends JNaviAutoTiering_Schedule {
    public JNaviAutoTiering_AnalysisScheduleAuto(INaviObject naviObject) {
        super(naviObject);
    }

    public JNaviAutoTiering_AnalysisScheduleAuto(INaviObject naviObject, boolean present) {
        super(naviObject, present);
    }

    public JNaviAutoTiering_AnalysisScheduleAuto(INaviObject naviObject, String[] percentileRequestNdx) {
        super(naviObject, percentileRequestNdx);
    }

    public JNaviAutoTiering_AnalysisScheduleAuto(INaviObject naviObject, boolean present, String[] percentileRequestNdx) {
        super(naviObject, present, percentileRequestNdx);
    }
}
