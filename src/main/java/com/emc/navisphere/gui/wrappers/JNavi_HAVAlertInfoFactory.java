/*
 * Builds JNavi_HAVAlertInfo wrappers only for objects of class Navi_HAVAlertInfo and returns null
 * otherwise. GetArrayAlertInfoEntries uses the two-argument form with true, which becomes
 * initializeFlag true with a null properties list.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_HAVAlertInfoFactory  {

    public static JNavi_HAVAlertInfo Create(INaviObject naviObject) {
	return Create(naviObject, false, null);
    }

    public static JNavi_HAVAlertInfo Create(INaviObject naviObject, boolean initializeFlag ) {
	return Create(naviObject, initializeFlag, null);
    }

    public static JNavi_HAVAlertInfo Create(INaviObject naviObject, String[] properties ) {
	return Create(naviObject, true, properties);
    }

    public static JNavi_HAVAlertInfo Create(INaviObject naviObject, boolean initializeFlag, String[] properties ) {
	JNavi_HAVAlertInfo returnObj = null;
	if (naviObject.getInstanceName().getClassName().equals("Navi_HAVAlertInfo")) {
	    returnObj = new JNavi_HAVAlertInfo(naviObject, initializeFlag, properties);
	    }
    	return returnObj;
    }    

}
