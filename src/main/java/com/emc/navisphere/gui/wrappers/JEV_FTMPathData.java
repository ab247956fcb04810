/*
 * A concrete path-data wrapper that adds nothing to JEV_FTMPathDataAuto, whose getters supply
 * PathName and PathType. Each of its four constructors forwards its arguments unchanged.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_FTMPathData extends JEV_FTMPathDataAuto {
    public JEV_FTMPathData(INaviObject naviObject) {
        super(naviObject);
    }

    public JEV_FTMPathData(INaviObject naviObject, boolean boForce) {
        super(naviObject, boForce);
    }

    public JEV_FTMPathData(INaviObject naviObject, String[] specificAttributes) {
        super(naviObject, specificAttributes);
    }

    public JEV_FTMPathData(INaviObject naviObject,
                           boolean boForce, String[] specificAttributes) {
        super(naviObject, boForce, specificAttributes);
    }

}
