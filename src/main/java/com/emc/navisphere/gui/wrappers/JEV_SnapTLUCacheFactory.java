/*
 * Turns a raw managed object into a JEV_SnapTLUCache wrapper, but only when the class name of its
 * instance is exactly EV_SnapTLUCache; any other class yields null. The shorter overloads fill in
 * defaults and delegate to the four-argument form.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * This Factory wraps and INaviObject with an appropriate wrapper class
 * based upon it's instance name.
 */
public class JEV_SnapTLUCacheFactory {

    public static JEV_SnapTLUCache Create(INaviObject naviObject) {
        return Create(naviObject, false, (String[])null);
    }
    
    public static JEV_SnapTLUCache Create(INaviObject naviObject, boolean isPolling) {
        return Create(naviObject, isPolling, (String[])null);
    }
    
    public static JEV_SnapTLUCache Create(INaviObject naviObject, String[] ignoredProperties) {
        // Passing ignoredProperties alone implies isPolling true, whereas the one-argument form
        // uses false with a null list.
        return Create(naviObject, true, ignoredProperties);
    }
    
    public static JEV_SnapTLUCache Create(INaviObject naviObject, boolean isPolling, String[] ignoredProperties) {
        JEV_SnapTLUCache wrapObject = null;
        
        if (naviObject.getInstanceName().getClassName().equals("EV_SnapTLUCache")) {
            wrapObject = new JEV_SnapTLUCache(naviObject, isPolling, ignoredProperties);
        }
        
        return wrapObject;
    }
    
}
