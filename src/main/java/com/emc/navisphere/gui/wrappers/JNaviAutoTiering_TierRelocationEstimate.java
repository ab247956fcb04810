/*
 * Concrete relocation-estimate wrapper built by its factory; it adds nothing of its own.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviAutoTiering_TierRelocationEstimate extends
        JNaviAutoTiering_TierRelocationEstimateAuto {

    public JNaviAutoTiering_TierRelocationEstimate(INaviObject sd) {
        super(sd);
    }

    public JNaviAutoTiering_TierRelocationEstimate(INaviObject sd,
            boolean useCache) {
        super(sd, useCache);

    }

    public JNaviAutoTiering_TierRelocationEstimate(INaviObject sd,
            String props[]) {
        super(sd, props);
    }

    public JNaviAutoTiering_TierRelocationEstimate(INaviObject sd,
            boolean useCache, String props[]) {
        // Each constructor matches a superclass overload, so the factory's four-argument call
        // reaches the Auto class unchanged.
        super(sd, useCache, props);
    }
}
