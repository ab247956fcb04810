/*
 * Concrete relocation-estimate wrapper built on JNaviAutoTiering_RelocationEstimateAuto.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Declares only constructors. All four pass their arguments through unchanged, so every member
 * comes from the parent chain.
 */
public class JNaviAutoTiering_RelocationEstimate extends JNaviAutoTiering_RelocationEstimateAuto {
    public JNaviAutoTiering_RelocationEstimate(INaviObject naviObject) {
        super(naviObject);
    }

    public JNaviAutoTiering_RelocationEstimate(INaviObject naviObject, boolean present) {
        super(naviObject, present);
    }

    public JNaviAutoTiering_RelocationEstimate(INaviObject naviObject, String[] percentileRequestNdx) {
        super(naviObject, percentileRequestNdx);
    }

    public JNaviAutoTiering_RelocationEstimate(INaviObject naviObject, boolean present, String[] percentileRequestNdx) {
        super(naviObject, present, percentileRequestNdx);
    }
}
