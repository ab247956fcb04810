/*
 * Concrete HAV feature wrapper built by JNavi_HAVFeatureFactory; its constructors forward
 * unchanged to JNavi_HAVFeatureAuto, where FeatureKey and GetArrayAlertInfoEntries are defined.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_HAVFeature extends JNavi_HAVFeatureAuto {



    public JNavi_HAVFeature(INaviObject naviObject) {
	super(naviObject);
    }

    public JNavi_HAVFeature(INaviObject naviObject, boolean initializeFlag) {
	super(naviObject, initializeFlag);
    }

    public JNavi_HAVFeature(INaviObject naviObject, String[] properties) {
	super(naviObject, properties);
    }

    public JNavi_HAVFeature(INaviObject naviObject, boolean initializeFlag, String[] properties) {
	super(naviObject, initializeFlag, properties);
    }

}
