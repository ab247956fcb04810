/*
 * Concrete LUN migration feature wrapper; each of its four constructors forwards unchanged to
 * JNavi_LUNMigrationFeatureAuto, which holds the property getters, migration actions and
 * association queries.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_LUNMigrationFeature extends JNavi_LUNMigrationFeatureAuto {



    public JNavi_LUNMigrationFeature(INaviObject naviObject) {
	super(naviObject);
    }

    public JNavi_LUNMigrationFeature(INaviObject naviObject, boolean initializeFlag) {
	super(naviObject, initializeFlag);
    }

    public JNavi_LUNMigrationFeature(INaviObject naviObject, String[] properties) {
	super(naviObject, properties);
    }

    public JNavi_LUNMigrationFeature(INaviObject naviObject, boolean initializeFlag, String[] properties) {
	super(naviObject, initializeFlag, properties);
    }

}
