/*
 * Builds JNaviCA_LDAPFeature wrappers around INaviObject instances. Each shorter overload fills in
 * defaults (no download and no property list, or download on when a property list is given) and
 * hands off to the four-argument version.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviCA_LDAPFeatureFactory {
    public static JNaviCA_LDAPFeature Create(INaviObject object){
        return Create(object, false);
    }
    
    public static JNaviCA_LDAPFeature Create(INaviObject object, boolean downLoad){
        return Create(object, downLoad, null);
    }
    
    public static JNaviCA_LDAPFeature Create(INaviObject object, String[] props){
        return Create(object, true, props);
    }

    public static JNaviCA_LDAPFeature Create(INaviObject object, boolean downLoad, String[] props){
        JNaviCA_LDAPFeature recordFound = null;
    
        // The class name must match exactly; any other object yields null, so callers must check
        // the result.
        if (object.getInstanceName().getClassName().equals("NaviCA_LDAPFeature")) {
            recordFound = 
                new JNaviCA_LDAPFeature(object, downLoad, props);
        }            
        return recordFound;                    
    }
}
