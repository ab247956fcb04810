/*
 * A concrete fairness-feature wrapper with no members of its own. EnableDisableFairness comes from
 * JEV_FairnessFeatureAuto, and the four constructors forward unchanged.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_FairnessFeature  extends JEV_FairnessFeatureAuto {
    public JEV_FairnessFeature(INaviObject naviObject) {
        super(naviObject);
    }

    public JEV_FairnessFeature(INaviObject naviObject, boolean boForce) {
        super(naviObject, boForce);
    }

    public JEV_FairnessFeature(INaviObject naviObject, String[] specificAttributes) {
        super(naviObject, specificAttributes);
    }

    public JEV_FairnessFeature(INaviObject naviObject,
            boolean boForce, String[] specificAttributes) {
        super(naviObject, boForce, specificAttributes);
    }

}
