/*
 * Builds an inaccessible-subsystem wrapper only when the object's instance class name is exactly
 * EV_InaccessibleSubsys, and returns null for any other class. The shorter overloads set lazyLoad
 * to false when no names are given, and to true when a property-name list is given.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_InaccessibleSubsysFactory {

	public static JEV_InaccessibleSubsys Create(INaviObject naviObject) {
		return Create(naviObject, false, null);
	}

	public static JEV_InaccessibleSubsys Create(INaviObject naviObject,
			boolean lazyLoad) {
		return Create(naviObject, lazyLoad, null);
	}

	public static JEV_InaccessibleSubsys Create(INaviObject naviObject,
			String[] availablePropertyNames) {
		return Create(naviObject, true, availablePropertyNames);
	}

	public static JEV_InaccessibleSubsys Create(INaviObject naviObject, boolean lazyLoad,
			String[] availablePropertyNames) {
		JEV_InaccessibleSubsys result = null;
		String className = naviObject.getInstanceName().getClassName();
		if (className.equals("EV_InaccessibleSubsys")) {
			result = new JEV_InaccessibleSubsys(naviObject, lazyLoad,
					availablePropertyNames);
		}
		return result;
	}

}
