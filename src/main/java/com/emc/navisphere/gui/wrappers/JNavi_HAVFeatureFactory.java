/*
 * Builds JNavi_HAVFeature wrappers, but only when the object's class name is exactly
 * Navi_HAVFeature, returning null otherwise. The one-argument form uses initializeFlag false, and
 * the properties-only form uses true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_HAVFeatureFactory  {

    public static JNavi_HAVFeature Create(INaviObject naviObject) {
	return Create(naviObject, false, null);
    }

    public static JNavi_HAVFeature Create(INaviObject naviObject, boolean initializeFlag ) {
	return Create(naviObject, initializeFlag, null);
    }

    public static JNavi_HAVFeature Create(INaviObject naviObject, String[] properties ) {
	return Create(naviObject, true, properties);
    }

    public static JNavi_HAVFeature Create(INaviObject naviObject, boolean initializeFlag, String[] properties ) {
	JNavi_HAVFeature returnObj = null;
	if (naviObject.getInstanceName().getClassName().equals("Navi_HAVFeature")) {
	    returnObj = new JNavi_HAVFeature(naviObject, initializeFlag, properties);
	    }
    	return returnObj;
    }    

}
