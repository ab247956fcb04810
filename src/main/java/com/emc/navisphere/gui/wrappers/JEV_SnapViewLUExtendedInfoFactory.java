/*
 * Wraps a raw managed object as JEV_SnapViewLUExtendedInfo only when the class name of its
 * instance equals EV_SnapViewLUExtendedInfo exactly. Otherwise it returns null, so callers must
 * check for null. The three shorter overloads supply defaults and delegate to the four-argument
 * version.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * This Factory wraps and INaviObject with an appropriate wrapper class
 * based upon it's instance name.
 */
public class JEV_SnapViewLUExtendedInfoFactory {

    public static JEV_SnapViewLUExtendedInfo Create(INaviObject naviObject) {
        return Create(naviObject, false, (String[])null);
    }
    
    public static JEV_SnapViewLUExtendedInfo Create(INaviObject naviObject, boolean isPolling) {
        return Create(naviObject, isPolling, (String[])null);
    }
    
    /**
     * With only ignoredProperties given, isPolling defaults to true; the one-argument form passes
     * false and a null list.
     */
    public static JEV_SnapViewLUExtendedInfo Create(INaviObject naviObject, String[] ignoredProperties) {
        return Create(naviObject, true, ignoredProperties);
    }
    
    public static JEV_SnapViewLUExtendedInfo Create(INaviObject naviObject, boolean isPolling, String[] ignoredProperties) {
        JEV_SnapViewLUExtendedInfo wrapObject = null;
        
        if (naviObject.getInstanceName().getClassName().equals("EV_SnapViewLUExtendedInfo")) {
            wrapObject = new JEV_SnapViewLUExtendedInfo(naviObject, isPolling, ignoredProperties);
        }
        
        return wrapObject;
    }
    
}
