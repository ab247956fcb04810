/*
 * Picks the wrapper class for an object by trying its own class name first and then a fixed
 * sequence of more specific factories. The first non-null result is returned, or null if every
 * step returns null.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_ExtendedInfoFactory {
	public static JEV_ExtendedInfo Create(INaviObject naviObj) {
		// The two overloads without a property list pass false for the never-display flag.
		return Create(naviObj, false, null);
	}
	public static JEV_ExtendedInfo Create(INaviObject naviObj, boolean excludeNeverDisplay) {
		return Create(naviObj, excludeNeverDisplay, null);
	}
	public static JEV_ExtendedInfo Create(INaviObject naviObj, String aryProps[]) {
		// This overload passes true for the never-display flag, unlike the two above.
		return Create(naviObj, true, aryProps);
	}
	public static JEV_ExtendedInfo Create(INaviObject naviObj, boolean excludeNeverDisplay, String[] aryProps) {
		JEV_ExtendedInfo result = null;
		// The class name must match exactly. A null naviObj fails here with an exception rather
		// than returning null.
		if (naviObj.getInstanceName().getClassName().equals("EV_ExtendedInfo")) {
			result = new JEV_ExtendedInfo(naviObj, excludeNeverDisplay, aryProps);
		}
		if (result == null) {
			// Each later factory is tried only while result is still null, so the order of these
			// checks decides which wrapper wins.
			result = JEV_CloneExtendedInfoFactory.Create(naviObj, excludeNeverDisplay, aryProps);
		}
		if (result == null) {
			result = JEV_MappedRAIDExtendedInfoFactory.Create(naviObj, excludeNeverDisplay, aryProps);
		}
		if (result == null) {
			result = JEV_PMExtendedInfoFactory.Create(naviObj, excludeNeverDisplay, aryProps);
		}
		if (result == null) {
			result = JEV_SynchronousExtendedInfoFactory.Create(naviObj, excludeNeverDisplay, aryProps);
		}
		if (result == null) {
			result = JEV_LUNMigrationExtendedInfoFactory.Create(naviObj, excludeNeverDisplay, aryProps);
		}
		if (result == null) {
			result = JEV_SnapViewLUExtendedInfoFactory.Create(naviObj, excludeNeverDisplay, aryProps);
		}
		if (result == null) {
			result = JNavi_LUNCompressionSessionFactory.Create(naviObj, excludeNeverDisplay, aryProps);
		}
		return result;
	}
}
