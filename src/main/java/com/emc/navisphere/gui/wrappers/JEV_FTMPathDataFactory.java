/*
 * Wraps a raw INaviObject in a JEV_FTMPathData only when its instance class name is exactly
 * "EV_FTMPathData"; the shorter overloads supply default verify and required-set values and all
 * end in the four-argument Create.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_FTMPathDataFactory {

    public static JEV_FTMPathData Create(INaviObject pNaviObject) {
        return Create(pNaviObject, false, null);
    }
    public static JEV_FTMPathData Create(INaviObject pNaviObject, boolean bVerify) {
        return Create(pNaviObject, bVerify, null);
    }

    /**
     * Supplying a required set always turns verification on.
     */
    public static JEV_FTMPathData Create(INaviObject pNaviObject, String[] sReqSet) {
        return Create(pNaviObject, true, sReqSet);
    }
    
    public static JEV_FTMPathData Create(INaviObject pNaviObject, 
                                        boolean bVerify, String[] sReqSet) {
        JEV_FTMPathData jObj = null;
		// Any other class name returns null, so callers must null-check; a null pNaviObject throws
		// NullPointerException here.
		if (pNaviObject.getInstanceName().getClassName().equals("EV_FTMPathData")) {
            jObj = new JEV_FTMPathData(pNaviObject, bVerify, sReqSet);
        }
        return jObj;
    }
}
