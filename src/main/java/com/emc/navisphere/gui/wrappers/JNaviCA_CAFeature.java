/*
 * Concrete common-authentication feature wrapper; it adds no members and passes each constructor's
 * arguments unchanged to JNaviCA_CAFeatureAuto.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviCA_CAFeature extends JNaviCA_CAFeatureAuto {

    public JNaviCA_CAFeature(INaviObject sd) {
        super(sd);
    }

    public JNaviCA_CAFeature(INaviObject sd, boolean useCache) {
        super(sd, useCache);

    }

    public JNaviCA_CAFeature(INaviObject sd, String props[]) {
        super(sd, props);
    }

    public JNaviCA_CAFeature(INaviObject sd, boolean useCache, String props[]) {
        super(sd, useCache, props);
    }
}
