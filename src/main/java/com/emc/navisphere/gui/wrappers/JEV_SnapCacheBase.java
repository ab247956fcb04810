/*
 * Adds no behaviour of its own between JEV_SnapCacheAuto and JEV_SnapCacheBaseAuto: each of its
 * four constructors hands its arguments, unchanged and in the same order, to the matching
 * JEV_SnapCacheBaseAuto constructor, so construction rules live there.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_SnapCacheBase extends JEV_SnapCacheBaseAuto {
    public JEV_SnapCacheBase(INaviObject naviObject) {
        super(naviObject);
    }

    public JEV_SnapCacheBase(INaviObject naviObject, boolean all) {
        super(naviObject, all);
    }

    public JEV_SnapCacheBase(INaviObject naviObject,
                             String[] propertiesToRetrieve) {
        super(naviObject, propertiesToRetrieve);
    }

    public JEV_SnapCacheBase(INaviObject naviObject, boolean all,
                             String[] additionalProperties) {
        super(naviObject, all, additionalProperties);
    }

}
