/*
 * Concrete interposer device wrapper with no members of its own. Its four constructors pass the
 * object, the initialization flag and the property names unchanged to JEV_InterposerDeviceAuto,
 * which holds all the remote calls.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_InterposerDevice  extends JEV_InterposerDeviceAuto{
	public JEV_InterposerDevice(INaviObject naviObject) {
		super(naviObject);
	}

	public JEV_InterposerDevice(INaviObject naviObject, boolean initializeNow) {
		super(naviObject,initializeNow);
	}
	
	public JEV_InterposerDevice(INaviObject naviObject, String[] propertyNames) {
		super(naviObject,propertyNames);
	}

	public JEV_InterposerDevice(INaviObject naviObject, boolean initializeNow,
			String[] propertyNames) {
		super(naviObject,initializeNow,propertyNames);
	}

}
