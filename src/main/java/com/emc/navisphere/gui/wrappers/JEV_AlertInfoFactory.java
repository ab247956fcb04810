/*
 * Builds JEV_AlertInfo wrappers; the shorter Create overloads fill in defaults and delegate to the
 * four-argument one.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_AlertInfoFactory { 
	public static JEV_AlertInfo Create (INaviObject no) {
		return Create(no, false, null);
	}
	public static JEV_AlertInfo Create (INaviObject no, boolean full) {
		return Create(no, full, null);
	}
	public static JEV_AlertInfo Create (INaviObject no, String[] keys) {
		// Supplying keys forces full to true.
		return Create(no, true, keys);
	}
	public static JEV_AlertInfo Create (INaviObject no, boolean full, String[] keys) {
		JEV_AlertInfo aie = null;
		// Only the exact class name EV_AlertInfo yields a wrapper; any other name returns null.
		if (no.getInstanceName().getClassName().equals("EV_AlertInfo")) {
			aie = new JEV_AlertInfo(no, full, keys); 
		}	
		return aie;
   }
}
