/*
 * Builds JNavi_Folder wrappers only for objects whose class name equals Navi_Folder and returns
 * null otherwise. The shorter overloads fill in defaults: initializeFlag false without properties,
 * or true when only a properties list is given.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_FolderFactory  {

    public static JNavi_Folder Create(INaviObject naviObject) {
	return Create(naviObject, false, null);
    }

    public static JNavi_Folder Create(INaviObject naviObject, boolean initializeFlag ) {
	return Create(naviObject, initializeFlag, null);
    }

    public static JNavi_Folder Create(INaviObject naviObject, String[] properties ) {
	return Create(naviObject, true, properties);
    }

    public static JNavi_Folder Create(INaviObject naviObject, boolean initializeFlag, String[] properties ) {
	JNavi_Folder returnObj = null;
	// The comparison is case-sensitive, and a null naviObject throws NullPointerException at this
	// call.
	if (naviObject.getInstanceName().getClassName().equals("Navi_Folder")) {
	    returnObj = new JNavi_Folder(naviObject, initializeFlag, properties);
	    }
    	return returnObj;
    }    

}
