/*
 * SVCHelper subclass built from a scope that adds the minimum FLARE revision the registration
 * action requires.
 */
package com.emc.navisphere.service.registration.utils;

import com.emc.navisphere.service.svccommon.utils.SVCHelper;
import com.emc.services.scopeservice.IFxScope;

public class ARUHelper extends SVCHelper {
    //minimum FLARE major revision supported
    public static int SUPPORTEDMINIMUMREV = 22;
    public ARUHelper(IFxScope scope) {
        super(scope);
    }

    public void cleanup() {
       super.cleanup();
    }
}
