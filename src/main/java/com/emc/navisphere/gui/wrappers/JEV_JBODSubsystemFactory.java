/*
 * Returns a JBOD subsystem wrapper only for objects whose instance class name equals
 * EV_JBODSubsystem, and null for any other class. The overloads fill in missing arguments: no flag
 * means false, a property-name list means true, and no names means null.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_JBODSubsystemFactory {
	public static JEV_JBODSubsystem Create(INaviObject naviObject) {
		return Create(naviObject, false, null);
	}

	public static JEV_JBODSubsystem Create(INaviObject naviObject, boolean lazyLoad) {
		return Create(naviObject, lazyLoad, null);
	}

	public static JEV_JBODSubsystem Create(INaviObject naviObject,
			String[] availablePropertyNames) {
		return Create(naviObject, true, availablePropertyNames);
	}

	public static JEV_JBODSubsystem Create(INaviObject naviObject, boolean lazyLoad,
			String[] availablePropertyNames) {
		JEV_JBODSubsystem result = null;
		String className = naviObject.getInstanceName().getClassName();
		if (className.equals("EV_JBODSubsystem")) {
			result = new JEV_JBODSubsystem(naviObject, lazyLoad, availablePropertyNames);
		}
		return result;
	}

}
