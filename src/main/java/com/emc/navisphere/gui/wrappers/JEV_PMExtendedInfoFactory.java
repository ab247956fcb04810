/*
 * Wraps an INaviObject as JEV_PMExtendedInfo, routing the other three Create overloads through the
 * four-argument one, which builds the wrapper only for the matching class.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_PMExtendedInfoFactory {

	public static JEV_PMExtendedInfo Create(INaviObject instName) {
		return Create(instName, false, null);
	}

    public static JEV_PMExtendedInfo Create(INaviObject instName,
                                            boolean lazyLoad) {
		return Create(instName, lazyLoad, null);
	}

    public static JEV_PMExtendedInfo Create(INaviObject instName,
                                            String[] neededProps) {
		// Here lazyLoad is fixed at true whenever a property list is passed.
		return Create(instName, true, neededProps);
	}

    public static JEV_PMExtendedInfo Create(INaviObject instName,
                                            boolean lazyLoad, String[] neededProps) {
		JEV_PMExtendedInfo retObj = null;
		if (instName.getInstanceName().getClassName().equals(
                "EV_PMExtendedInfo")) {
			retObj = new JEV_PMExtendedInfo(instName, lazyLoad,
					neededProps);
		}
		// Still null when the class name was not EV_PMExtendedInfo.
		return retObj;
	}
}
