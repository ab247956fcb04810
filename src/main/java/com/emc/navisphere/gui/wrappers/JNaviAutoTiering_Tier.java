/*
 * Concrete wrapper type for auto-tiering tier objects, the type the tier factory builds; it adds
 * no members to JNaviAutoTiering_TierAuto, and each constructor forwards its arguments unchanged.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviAutoTiering_Tier extends JNaviAutoTiering_TierAuto {

    public JNaviAutoTiering_Tier(INaviObject naviObject) {
        super(naviObject);
    }

    public JNaviAutoTiering_Tier(INaviObject naviObject, boolean brief) {
        super(naviObject, brief);
    }

    public JNaviAutoTiering_Tier(INaviObject naviObject, String[] propList) {
        super(naviObject, propList);
    }

    public JNaviAutoTiering_Tier(INaviObject naviObject, boolean brief, String[] propList) {
        super(naviObject, brief, propList);
    }

}
