package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Adds nothing to JEV_NVRAMCardStateAuto. This is the type taken by UpdateNVRAMCardA and
 * UpdateNVRAMCardState, and its constructors only forward.
 */
public class JEV_NVRAMCardState extends JEV_NVRAMCardStateAuto {

	/**
	 * @param naviObject com.emc.navisphere.commapi.interfaces.INaviObject
	 */
public JEV_NVRAMCardState(INaviObject naviObject) {
	super(naviObject);
}
	/**
	 * @param naviObject com.emc.navisphere.commapi.interfaces.INaviObject
	 * @param buildProperties boolean
	 */
public JEV_NVRAMCardState(INaviObject naviObject, boolean buildProperties) {
	super(naviObject,buildProperties);
}
	/**
	 * @param naviObject com.emc.navisphere.commapi.interfaces.INaviObject
	 * @param requestedProperties java.lang.String[]
	 */
public JEV_NVRAMCardState(INaviObject naviObject, String[] requestedProperties) {
	super(naviObject,requestedProperties);
}
	/**
	 * @param naviObject com.emc.navisphere.commapi.interfaces.INaviObject
	 * @param buildProperties boolean
	 * @param requestedProperties java.lang.String[]
	 */
public JEV_NVRAMCardState(INaviObject naviObject, boolean buildProperties, String[] requestedProperties) {
	super(naviObject,buildProperties,requestedProperties);
}
}
