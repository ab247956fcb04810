/*
 * Builds JEV_NetworkAdminFeature wrappers; each shorter overload fills in defaults and calls the
 * four-argument Create, which alone decides whether one is made.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_NetworkAdminFeatureFactory {

	public static JEV_NetworkAdminFeature Create(INaviObject instName) {
		return Create(instName, false, null);
	}

    public static JEV_NetworkAdminFeature Create(INaviObject instName,
                                                 boolean lazyLoad) {
		return Create(instName, lazyLoad, null);
	}

    public static JEV_NetworkAdminFeature Create(INaviObject instName,
                                                 String[] neededProps) {
		// Supplying neededProps forces lazyLoad to true.
		return Create(instName, true, neededProps);
	}

    public static JEV_NetworkAdminFeature Create(INaviObject instName,
                                                 boolean lazyLoad, String[] neededProps) {
		JEV_NetworkAdminFeature retObj = null;
		// Only an exact class-name match yields a wrapper; otherwise null is returned, so callers
		// must check for it.
		if (instName.getInstanceName().getClassName().equals(
                "EV_NetworkAdminFeature")) {
			retObj = new JEV_NetworkAdminFeature(instName, lazyLoad,
					neededProps);
		}
		return retObj;
	}
}
