/*
 * Wraps an object as an interposer device only when its instance class name is exactly
 * EV_InterposerDevice, and returns null otherwise, so callers must check the result. The
 * one-argument form passes lazyLoad as false, and the property-name form passes it as true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_InterposerDeviceFactory {

	public static JEV_InterposerDevice Create(INaviObject naviObject) {
		return Create(naviObject, false, null);
	}

	public static JEV_InterposerDevice Create(INaviObject naviObject,
			boolean lazyLoad) {
		return Create(naviObject, lazyLoad, null);
	}

	public static JEV_InterposerDevice Create(INaviObject naviObject,
			String[] availablePropertyNames) {
		return Create(naviObject, true, availablePropertyNames);
	}

	public static JEV_InterposerDevice Create(INaviObject naviObject, boolean lazyLoad,
			String[] availablePropertyNames) {
		JEV_InterposerDevice result = null;
		String className = naviObject.getInstanceName().getClassName();
		if (className.equals("EV_InterposerDevice")) {
			result = new JEV_InterposerDevice(naviObject, lazyLoad,
					availablePropertyNames);
		}
		return result;
	}

}
