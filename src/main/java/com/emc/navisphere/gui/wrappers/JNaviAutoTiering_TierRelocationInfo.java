/*
 * Concrete relocation-info wrapper built by its factory; it adds no members of its own.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviAutoTiering_TierRelocationInfo extends
        JNaviAutoTiering_TierRelocationInfoAuto {

    public JNaviAutoTiering_TierRelocationInfo(INaviObject sd) {
        super(sd);
    }

    public JNaviAutoTiering_TierRelocationInfo(INaviObject sd, boolean useCache) {
        super(sd, useCache);

    }

    public JNaviAutoTiering_TierRelocationInfo(INaviObject sd, String props[]) {
        super(sd, props);
    }

    public JNaviAutoTiering_TierRelocationInfo(INaviObject sd,
            boolean useCache, String props[]) {
        // Every argument reaches the Auto superclass unchanged.
        super(sd, useCache, props);
    }
}
