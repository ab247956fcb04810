/*
 * Concrete wrapper class for analysis-task objects. JNaviAutoTiering_AnalysisTaskFactory builds
 * this type when the class name matches.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Declares only constructors. All four forward their arguments unchanged, so behaviour comes from
 * the parent chain.
 */
public class JNaviAutoTiering_AnalysisTask extends JNaviAutoTiering_AnalysisTaskAuto {
    public JNaviAutoTiering_AnalysisTask(INaviObject naviObject) {
        super(naviObject);
    }

    public JNaviAutoTiering_AnalysisTask(INaviObject naviObject, boolean present) {
        super(naviObject, present);
    }

    public JNaviAutoTiering_AnalysisTask(INaviObject naviObject, String[] percentileRequestNdx) {
        super(naviObject, percentileRequestNdx);
    }

    public JNaviAutoTiering_AnalysisTask(INaviObject naviObject, boolean present, String[] percentileRequestNdx) {
        super(naviObject, present, percentileRequestNdx);
    }
}
