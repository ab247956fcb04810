/*
 * Builds a JEV_K5SPDevice only when the object's instance class name is exactly "EV_K5SPDevice",
 * and returns null otherwise; the shorter overloads fill in defaults.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_K5SPDeviceFactory {
    
    public static JEV_K5SPDevice Create(INaviObject ao) {
	return(Create(ao, false, null));
    }
    
    public static JEV_K5SPDevice Create(INaviObject ao, boolean cp) {
	return(Create(ao, cp, null));
    }
    
    /**
     * Passing a property list forces cp to true.
     */
    public static JEV_K5SPDevice Create(INaviObject ao, String[] pl) {
	return(Create(ao, true, pl));
    }
    

    public static JEV_K5SPDevice Create(INaviObject ao, boolean cp, String[] pl) {
	JEV_K5SPDevice ca = null;
        if (ao.getInstanceName().getClassName().equals("EV_K5SPDevice")) {
	   ca = new JEV_K5SPDevice(ao, cp, pl);
	}
	return(ca);
    }
    
}
