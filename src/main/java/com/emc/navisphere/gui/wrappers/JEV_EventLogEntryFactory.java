/*
 * Builds JEV_EventLogEntry wrappers from navi objects; shorter overloads fill in defaults and
 * delegate to the four-argument form, which returns null unless the instance's class name is
 * exactly EV_EventLogEntry.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_EventLogEntryFactory {

	public static JEV_EventLogEntry Create(INaviObject naviObj) {
		return Create(	naviObj,
						false,
						null);
	}

	public static JEV_EventLogEntry Create(
		INaviObject naviObj,
		boolean refresh) {
		return Create(	naviObj,
						refresh,
						null);
	}

	/**
	 * Supplying a property list forces refresh to true.
	 */
	public static JEV_EventLogEntry Create(
		INaviObject naviObj,
		String[] properties) {
		return Create(	naviObj,
						true,
						properties);
	}

	public static JEV_EventLogEntry Create(
		INaviObject naviObj,
		boolean refresh,
		String[] properties) {

		JEV_EventLogEntry obj = null;
		if (naviObj.
			getInstanceName().
			getClassName().
			equals("EV_EventLogEntry")) {
			obj = new JEV_EventLogEntry(naviObj, refresh, properties);
		}
		return obj;
	}
}
