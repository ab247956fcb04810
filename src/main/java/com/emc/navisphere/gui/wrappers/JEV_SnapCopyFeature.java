/*
 * Adds no behaviour of its own over JEV_SnapCopyFeatureAuto: each of its four constructors passes
 * its arguments unchanged to the matching superclass constructor, so how the all and
 * additionalProperties options act is decided there.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_SnapCopyFeature extends JEV_SnapCopyFeatureAuto {
    public JEV_SnapCopyFeature(INaviObject naviObject) {
        super(naviObject);
    }

    public JEV_SnapCopyFeature(INaviObject naviObject, boolean all) {
        super(naviObject, all);
    }

    public JEV_SnapCopyFeature(INaviObject naviObject,
                               String[] propertiesToRetrieve) {
        super(naviObject, propertiesToRetrieve);
    }

    public JEV_SnapCopyFeature(INaviObject naviObject, boolean all,
                               String[] additionalProperties) {
        super(naviObject, all, additionalProperties);
    }

}
