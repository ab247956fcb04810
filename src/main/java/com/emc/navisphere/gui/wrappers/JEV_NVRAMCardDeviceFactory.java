/*
 * Builds JEV_NVRAMCardDevice wrappers, and builds one only when the object's CIM class name is
 * exactly EV_NVRAMCardDevice. The shorter overloads fill in defaults and delegate to the
 * four-argument Create.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_NVRAMCardDeviceFactory {
public JEV_NVRAMCardDeviceFactory() {
	super();
}
	/**
	 * @param naviObject com.emc.navisphere.commapi.interfaces.INaviObject
	 */
public static JEV_NVRAMCardDevice Create(INaviObject naviObject){
	// Defaults to not building properties and to no property list.
	return Create(naviObject,false,null);
}
	/**
	 * @param naviObject com.emc.navisphere.commapi.interfaces.INaviObject
	 * @param buildProperties boolean
	 */
public static JEV_NVRAMCardDevice Create(INaviObject naviObject, boolean buildProperties){
	return Create(naviObject,buildProperties,null);
}
	/**
	 * @param naviObject com.emc.navisphere.commapi.interfaces.INaviObject
	 * @param requestedProperties java.lang.String[]
	 */
public static JEV_NVRAMCardDevice Create(INaviObject naviObject, String[] requestedProperties){
	// Giving a property list forces buildProperties to true.
	return Create(naviObject,true,requestedProperties);
}
	/**
	 * @param naviObject com.emc.navisphere.commapi.interfaces.INaviObject
	 * @param buildProperties boolean
	 * @param requestedProperties java.lang.String[]
	 */
public static JEV_NVRAMCardDevice Create(INaviObject naviObject, boolean buildProperties, String[] requestedProperties){
	JEV_NVRAMCardDevice rc=null;
	// The class name is compared exactly and case-sensitively; for any other class the method
	// returns null. A null naviObject throws NullPointerException here.
	if(naviObject.getInstanceName().getClassName().equals("EV_NVRAMCardDevice")){
		rc=new JEV_NVRAMCardDevice(naviObject,buildProperties,requestedProperties);
	}
	return rc;
}
}
