/*
 * Wraps navi objects as JEV_FileData: each shorter Create overload fills in defaults and hands off
 * to the four-argument Create.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_FileDataFactory {
	public static JEV_FileData Create(INaviObject naviObject) {
		return Create(naviObject, false, null);
	}

	// Overloaded methods
	public static JEV_FileData Create(INaviObject naviObject, boolean populate) {
		return Create(naviObject, populate, null);
	}

	// Overloaded methods
	public static JEV_FileData Create(INaviObject naviObject,
			String[] properties) {
		// Supplying a property list always sets populate to true.
		return Create(naviObject, true, properties);
	}

	// Overloaded methods
	public static JEV_FileData Create(INaviObject naviObject, boolean populate,
			String[] properties) {
		JEV_FileData jObj = null;
		String className = naviObject.getInstanceName().getClassName();
		// Only an exact EV_FileData class name is wrapped; any other name leaves jObj null, and
		// that null is returned instead of an exception.
		if (className.equals("EV_FileData")) {
			jObj = new JEV_FileData(naviObject, populate, properties);
		}
		return jObj;
	}
}
