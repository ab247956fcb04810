/*
 * Concrete internal LUN wrapper that adds nothing of its own. Each of its four constructors passes
 * the object, the initialization flag and the property names straight to JEV_InternalLUNAuto.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_InternalLUN  extends JEV_InternalLUNAuto{
	public JEV_InternalLUN(INaviObject naviObject) {
		super(naviObject);
	}

	public JEV_InternalLUN(INaviObject naviObject, boolean initializeNow) {
		super(naviObject,initializeNow);
	}
	
	public JEV_InternalLUN(INaviObject naviObject, String[] propertyNames) {
		super(naviObject,propertyNames);
	}

	public JEV_InternalLUN(INaviObject naviObject, boolean initializeNow,
			String[] propertyNames) {
		super(naviObject,initializeNow,propertyNames);
	}

}
