/*
 * Concrete auto-tiering feature wrapper returned by JNaviAutoTiering_FeatureFactory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Only constructors are declared. Each forwards unchanged, so every feature getter and action
 * comes from JNaviAutoTiering_FeatureAuto.
 */
public class JNaviAutoTiering_Feature extends JNaviAutoTiering_FeatureAuto {
    public JNaviAutoTiering_Feature(INaviObject naviObject) {
        super(naviObject);
    }

    public JNaviAutoTiering_Feature(INaviObject naviObject, boolean present) {
        super(naviObject, present);
    }

    public JNaviAutoTiering_Feature(INaviObject naviObject, String[] percentileRequestNdx) {
        super(naviObject, percentileRequestNdx);
    }

    public JNaviAutoTiering_Feature(INaviObject naviObject, boolean present, String[] percentileRequestNdx) {
        super(naviObject, present, percentileRequestNdx);
    }
}
