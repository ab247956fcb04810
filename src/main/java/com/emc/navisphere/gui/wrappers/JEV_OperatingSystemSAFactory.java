/*
 * Creates JEV_OperatingSystemSA wrappers; the one- and two-argument overloads pass null for
 * neededProps and forward to the four-argument Create, where the class check happens.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_OperatingSystemSAFactory {

	public static JEV_OperatingSystemSA Create(INaviObject instName) {
		// With no flag given, lazyLoad is false.
		return Create(instName, false, null);
	}

    public static JEV_OperatingSystemSA Create(INaviObject instName,
                                               boolean lazyLoad) {
		return Create(instName, lazyLoad, null);
	}

    public static JEV_OperatingSystemSA Create(INaviObject instName,
                                               String[] neededProps) {
		return Create(instName, true, neededProps);
	}

    public static JEV_OperatingSystemSA Create(INaviObject instName,
                                               boolean lazyLoad, String[] neededProps) {
		JEV_OperatingSystemSA retObj = null;
		// The name must equal EV_OperatingSystemSA exactly; a mismatch returns null rather than
		// throwing.
		if (instName.getInstanceName().getClassName().equals(
                "EV_OperatingSystemSA")) {
			retObj = new JEV_OperatingSystemSA(instName, lazyLoad,
					neededProps);
		}
		return retObj;
	}
}
