/*
 * A concrete extended-info wrapper that adds nothing to JEV_ExtendedInfoAuto.
 * JEV_ExtendedInfoFactory builds it with the three-argument constructor when the class name
 * matches exactly.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_ExtendedInfo extends JEV_ExtendedInfoAuto {
    public JEV_ExtendedInfo(INaviObject naviObject) {
        super(naviObject);
    }

    public JEV_ExtendedInfo(INaviObject naviObject, boolean boForce) {
        super(naviObject, boForce);
    }

    public JEV_ExtendedInfo(INaviObject naviObject, String[] specificAttributes) {
        super(naviObject, specificAttributes);
    }

    public JEV_ExtendedInfo(INaviObject naviObject,
                            boolean boForce, String[] specificAttributes) {
        super(naviObject, boForce, specificAttributes);
    }

}
