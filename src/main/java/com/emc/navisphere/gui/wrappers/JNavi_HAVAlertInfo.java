/*
 * Concrete alert-info wrapper that JNavi_HAVAlertInfoFactory instantiates; each constructor passes
 * its arguments unchanged to JNavi_HAVAlertInfoAuto, which supplies the property getters.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_HAVAlertInfo extends JNavi_HAVAlertInfoAuto {



    public JNavi_HAVAlertInfo(INaviObject naviObject) {
	super(naviObject);
    }

    public JNavi_HAVAlertInfo(INaviObject naviObject, boolean initializeFlag) {
	super(naviObject, initializeFlag);
    }

    public JNavi_HAVAlertInfo(INaviObject naviObject, String[] properties) {
	super(naviObject, properties);
    }

    public JNavi_HAVAlertInfo(INaviObject naviObject, boolean initializeFlag, String[] properties) {
	super(naviObject, initializeFlag, properties);
    }

}
