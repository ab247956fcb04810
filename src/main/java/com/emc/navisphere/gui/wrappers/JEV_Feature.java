/*
 * A concrete feature wrapper with no members of its own, and the parent of
 * JEV_FairnessFeatureAuto. Its four constructors forward unchanged to JEV_FeatureAuto.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_Feature extends JEV_FeatureAuto {
    public JEV_Feature(INaviObject naviObject) {
        super(naviObject);
    }

    public JEV_Feature(INaviObject naviObject, boolean boForce) {
        super(naviObject, boForce);
    }

    public JEV_Feature(INaviObject naviObject, String[] specificAttributes) {
        super(naviObject, specificAttributes);
    }

    public JEV_Feature(INaviObject naviObject,
                       boolean boForce, String[] specificAttributes) {
        super(naviObject, boForce, specificAttributes);
    }


}
