/*
 * Wraps a raw INaviObject in a JEV_FRMUpgrade only when its instance class name is exactly
 * "EV_FRMUpgrade"; the shorter overloads supply default verify and required-set values and all end
 * in the four-argument Create.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_FRMUpgradeFactory {

    public static JEV_FRMUpgrade Create(INaviObject pNaviObject) {
        return Create(pNaviObject, false, null);
    }
    public static JEV_FRMUpgrade Create(INaviObject pNaviObject, boolean bVerify) {
        return Create(pNaviObject, bVerify, null);
    }

    /**
     * Supplying a required set always turns verification on.
     */
    public static JEV_FRMUpgrade Create(INaviObject pNaviObject, String[] sReqSet) {
        return Create(pNaviObject, true, sReqSet);
    }
    
    public static JEV_FRMUpgrade Create(INaviObject pNaviObject, 
                                        boolean bVerify, String[] sReqSet) {
        JEV_FRMUpgrade jObj = null;
		// Any other class name returns null, so callers must null-check; a null pNaviObject throws
		// NullPointerException here.
		if (pNaviObject.getInstanceName().getClassName().equals("EV_FRMUpgrade")) {
            jObj = new JEV_FRMUpgrade(pNaviObject, bVerify, sReqSet);
        }
        return jObj;
    }
}
