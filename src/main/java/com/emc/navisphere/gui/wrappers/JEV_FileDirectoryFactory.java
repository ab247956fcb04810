/*
 * Wraps navi objects as JEV_FileDirectory, which JEV_FileDataAuto uses for its parent-directory
 * results; each shorter Create overload fills in defaults and hands off to the four-argument
 * Create.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_FileDirectoryFactory {
	public static JEV_FileDirectory Create(INaviObject naviObject) {
		// With only the object given, populate defaults to false and properties to null.
		return Create(naviObject, false, null);
	}

	// Overloaded methods
	public static JEV_FileDirectory Create(INaviObject naviObject,
			boolean populate) {
		return Create(naviObject, populate, null);
	}

	// Overloaded methods
	public static JEV_FileDirectory Create(INaviObject naviObject,
			String[] properties) {
		return Create(naviObject, true, properties);
	}

	// Overloaded methods
	public static JEV_FileDirectory Create(INaviObject naviObject,
			boolean populate, String[] properties) {
		JEV_FileDirectory jObj = null;
		String className = naviObject.getInstanceName().getClassName();
		// Any class name other than exactly EV_FileDirectory returns null rather than throwing, so
		// callers must check the result.
		if (className.equals("EV_FileDirectory")) {
			jObj = new JEV_FileDirectory(naviObject, populate, properties);
		}
		return jObj;
	}
}
