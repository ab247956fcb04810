/*
 * Concrete wrapper class for analysis-schedule objects. JNaviAutoTiering_AnalysisScheduleFactory
 * builds this type once an object's class name matches.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Declares only constructors. Each of the four forms passes its arguments unchanged to the parent,
 * so all behaviour comes from the inheritance chain.
 */
public class JNaviAutoTiering_AnalysisSchedule extends JNaviAutoTiering_AnalysisScheduleAuto {
    public JNaviAutoTiering_AnalysisSchedule(INaviObject naviObject) {
        super(naviObject);
    }

    public JNaviAutoTiering_AnalysisSchedule(INaviObject naviObject, boolean present) {
        super(naviObject, present);
    }

    public JNaviAutoTiering_AnalysisSchedule(INaviObject naviObject, String[] percentileRequestNdx) {
        super(naviObject, percentileRequestNdx);
    }

    public JNaviAutoTiering_AnalysisSchedule(INaviObject naviObject, boolean present, String[] percentileRequestNdx) {
        super(naviObject, present, percentileRequestNdx);
    }
}
