/*
 * Concrete wrapper type for tier information objects, which the tier factory can return; it adds
 * no members to JNaviAutoTiering_TierInfoAuto, and each constructor forwards its arguments
 * unchanged.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviAutoTiering_TierInfo extends JNaviAutoTiering_TierInfoAuto {

    public JNaviAutoTiering_TierInfo(INaviObject naviObject) {
        super(naviObject);
    }

    public JNaviAutoTiering_TierInfo(INaviObject naviObject, boolean brief) {
        super(naviObject, brief);
    }

    public JNaviAutoTiering_TierInfo(INaviObject naviObject, String[] propList) {
        super(naviObject, propList);
    }

    public JNaviAutoTiering_TierInfo(INaviObject naviObject, boolean brief, String[] propList) {
        super(naviObject, brief, propList);
    }

}
