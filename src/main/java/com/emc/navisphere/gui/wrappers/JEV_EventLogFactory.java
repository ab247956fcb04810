/*
 * Creates JEV_EventLog wrappers the same way: overloads without a property list pass null, the
 * property-list overload forces refresh, and the full form returns null unless the instance's
 * class name equals EV_EventLog exactly.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_EventLogFactory {

	public static JEV_EventLog Create(INaviObject naviObj) {
		return Create(	naviObj,
						false,
						null);
	}

	public static JEV_EventLog Create(
		INaviObject naviObj,
		boolean refresh) {
		return Create(	naviObj,
						refresh,
						null);
	}

	public static JEV_EventLog Create(
		INaviObject naviObj,
		String[] properties) {
		return Create(	naviObj,
						true,
						properties);
	}

	public static JEV_EventLog Create(
		INaviObject naviObj,
		boolean refresh,
		String[] properties) {

		JEV_EventLog obj = null;
		if (naviObj.
			getInstanceName().
			getClassName().
			equals("EV_EventLog")) {
			obj = new JEV_EventLog(naviObj, refresh, properties);
		}
		return obj;
	}
}
