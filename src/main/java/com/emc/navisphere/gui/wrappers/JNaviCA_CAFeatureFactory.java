/*
 * Chooses the wrapper for a feature object by instance class name: exactly NaviCA_CAFeature gives
 * a JNaviCA_CAFeature, and any other name is passed to JNaviCA_LDAPFeatureFactory, whose result is
 * returned as is.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviCA_CAFeatureFactory {

    public static JNaviCA_CAFeature Create(INaviObject obj) {
        return JNaviCA_CAFeatureFactory.Create(obj, false, null);
    }

    public static JNaviCA_CAFeature Create(INaviObject obj, boolean useCache) {
        return JNaviCA_CAFeatureFactory.Create(obj, useCache, null);
    }

    public static JNaviCA_CAFeature Create(INaviObject obj, String props[]) {
        // Supplying props turns caching on: Create(obj, props) is Create(obj, true, props).
        return JNaviCA_CAFeatureFactory.Create(obj, true, props);
    }

    public static JNaviCA_CAFeature Create(INaviObject obj,
            boolean useCache, String props[]) {
        JNaviCA_CAFeature tmp = null;

        if (obj.getInstanceName().getClassName().equals("NaviCA_CAFeature") == true) {
            tmp = new JNaviCA_CAFeature(obj, useCache, props);
        } else if (tmp == null) {
            // Reached for every name other than NaviCA_CAFeature, so the LDAP feature factory
            // decides what a non-matching object yields.
            tmp = JNaviCA_LDAPFeatureFactory.Create(obj, useCache, props);
        }

        return tmp;
    }
}
