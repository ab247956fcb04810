/*
 * Builds JNaviNetwork_Feature wrappers, as used by the diagnostic wrapper's association lookup.
 * Returns null for any object whose class name is not exactly NaviNetwork_Feature.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviNetwork_FeatureFactory {

    public static JNaviNetwork_Feature Create(INaviObject obj) {
        return JNaviNetwork_FeatureFactory.Create(obj, false, null);
    }

    public static JNaviNetwork_Feature Create(INaviObject obj, boolean actuallyRetrieve) {
        return JNaviNetwork_FeatureFactory.Create(obj, actuallyRetrieve, null);
    }

    /**
     * Qualifiers without a flag imply actuallyRetrieve true. This is the form the association
     * lookups call.
     */
    public static JNaviNetwork_Feature Create(INaviObject obj, String[] qualifiers) {
        return JNaviNetwork_FeatureFactory.Create(obj, true, qualifiers);
    }

    public static JNaviNetwork_Feature Create(INaviObject obj, boolean actuallyRetrieve, String[] qualifiers) {
        JNaviNetwork_Feature retObj = null;
        // A null obj fails here with NullPointerException, and the name comparison is
        // case-sensitive.
        String className = obj.getInstanceName().getClassName();
        if (className.equals("NaviNetwork_Feature")) {
            retObj = new JNaviNetwork_Feature(obj, actuallyRetrieve, qualifiers);
        }
        return retObj;
    }
}
