/*
 * Builds JNavi_FolderConfigFeature wrappers, but only when the object's class name is exactly
 * Navi_FolderConfigFeature; otherwise it returns null without error. The shorter overloads call
 * the four-argument form: no arguments beyond the object mean initializeFlag false and properties
 * null, and a properties list alone means initializeFlag true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_FolderConfigFeatureFactory  {

    public static JNavi_FolderConfigFeature Create(INaviObject naviObject) {
	return Create(naviObject, false, null);
    }

    public static JNavi_FolderConfigFeature Create(INaviObject naviObject, boolean initializeFlag ) {
	return Create(naviObject, initializeFlag, null);
    }

    public static JNavi_FolderConfigFeature Create(INaviObject naviObject, String[] properties ) {
	return Create(naviObject, true, properties);
    }

    public static JNavi_FolderConfigFeature Create(INaviObject naviObject, boolean initializeFlag, String[] properties ) {
	JNavi_FolderConfigFeature returnObj = null;
	if (naviObject.getInstanceName().getClassName().equals("Navi_FolderConfigFeature")) {
	    returnObj = new JNavi_FolderConfigFeature(naviObject, initializeFlag, properties);
	    }
    	return returnObj;
    }    

}
