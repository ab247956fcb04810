package com.emc.navisphere.service.registration.utils;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

/**
 * Wrapper class for resources related to the Array Registration Utility Plug-in
 * Calls the static getResources method to retrieve the resource file
 */
public class RegUtilityResource {

    static JNfxResourceManager _rscMgr = null;

    /**
     * Return an instance of Registration Utility Resource Manager
     * if its null then create a Resource Manager with ArrayRegistrationUtilityRsc as the Bundle.
     */
    public static JNfxResourceManager getResources() {
        // Created on the first call and cached; every later caller shares the same manager for
        // this bundle.
        if (_rscMgr == null) {
            _rscMgr = new JNfxResourceManager("ArrayRegistrationUtilityRsc");
        }
        return _rscMgr;
    }
}
