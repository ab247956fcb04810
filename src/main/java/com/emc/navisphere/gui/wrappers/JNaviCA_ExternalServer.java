/*
 * Concrete external-server wrapper, of the type returned by JNaviCA_CAFeatureAuto's association
 * lookup; it adds no members and passes each constructor's arguments unchanged to
 * JNaviCA_ExternalServerAuto.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviCA_ExternalServer extends JNaviCA_ExternalServerAuto {

    public JNaviCA_ExternalServer(INaviObject sd) {
        super(sd);
    }

    public JNaviCA_ExternalServer(INaviObject sd, boolean useCache) {
        super(sd, useCache);

    }

    public JNaviCA_ExternalServer(INaviObject sd, String props[]) {
        super(sd, props);
    }

    public JNaviCA_ExternalServer(INaviObject sd, boolean useCache,
            String props[]) {
        super(sd, useCache, props);
    }
}
