/*
 * Picks the most specific wrapper for a navisphere object whose class is CIM_EnabledLogicalElement
 * or one that another factory recognises. The three shorter Create overloads fill in defaults and
 * delegate to the four-argument version. That version compares the object's class name and either
 * builds the base wrapper directly or asks other factories in turn.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

//
// Java Wrapper Factory for CIM_EnabledLogicalElement
//
public class JCIM_EnabledLogicalElementFactory {

	public static JCIM_EnabledLogicalElement Create(INaviObject naviObject) {
		// Default path: no forced refresh and no property list.
		return Create(naviObject,false, null);
	}

	public static JCIM_EnabledLogicalElement Create(INaviObject naviObject, boolean forceRefresh) { 
		return Create(naviObject,forceRefresh, null);
	}

	public static JCIM_EnabledLogicalElement Create(INaviObject naviObject, String[] propList) { 
		// Supplying a property list alone turns forceRefresh on, unlike the one-argument form,
		// which leaves it off.
		return Create(naviObject,true,propList);
	}

	public static JCIM_EnabledLogicalElement Create(INaviObject naviObject, boolean forceRefresh, String[] propList) { 
		JCIM_EnabledLogicalElement jCIM_EnabledLogicalElement = null;
		// naviObject must not be null, because getInstanceName is called on it directly;
		// String.equals makes the class-name test exact and case-sensitive.
		if (naviObject.getInstanceName().getClassName().equals("CIM_EnabledLogicalElement")) {
    		jCIM_EnabledLogicalElement = new JCIM_EnabledLogicalElement(naviObject, forceRefresh, propList);
    	} else {

    		// Each factory is asked only while the result is still null, so the first non-null
    		// answer wins and no later factory is called; for example, if
    		// JCIM_LogicalDeviceFactory returns a wrapper here, every following line is skipped.
    		// If every factory returns null, Create returns null.
    		if (jCIM_EnabledLogicalElement == null) jCIM_EnabledLogicalElement = JCIM_LogicalDeviceFactory.Create(naviObject, forceRefresh, propList);
    		if (jCIM_EnabledLogicalElement == null) jCIM_EnabledLogicalElement = JCIM_ServiceAccessPointFactory.Create(naviObject, forceRefresh, propList);
    		if (jCIM_EnabledLogicalElement == null) jCIM_EnabledLogicalElement = JCIM_ServiceFactory.Create(naviObject, forceRefresh, propList);
    		if (jCIM_EnabledLogicalElement == null) jCIM_EnabledLogicalElement = JCIM_ServiceAccessPointFactory.Create(naviObject, forceRefresh, propList);
    		if (jCIM_EnabledLogicalElement == null) jCIM_EnabledLogicalElement = JCIM_ServiceAccessPointFactory.Create(naviObject, forceRefresh, propList);
    		if (jCIM_EnabledLogicalElement == null) jCIM_EnabledLogicalElement = JCIM_ServiceAccessPointFactory.Create(naviObject, forceRefresh, propList);
    		if (jCIM_EnabledLogicalElement == null) jCIM_EnabledLogicalElement = JCIM_LogicalDeviceFactory.Create(naviObject, forceRefresh, propList);
    		if (jCIM_EnabledLogicalElement == null) jCIM_EnabledLogicalElement = JCIM_ServiceAccessPointFactory.Create(naviObject, forceRefresh, propList);
    		if (jCIM_EnabledLogicalElement == null) jCIM_EnabledLogicalElement = JCIM_ServiceAccessPointFactory.Create(naviObject, forceRefresh, propList);
    		if (jCIM_EnabledLogicalElement == null) jCIM_EnabledLogicalElement = JCIM_LogicalDeviceFactory.Create(naviObject, forceRefresh, propList);
    		if (jCIM_EnabledLogicalElement == null) jCIM_EnabledLogicalElement = JCIM_ServiceAccessPointFactory.Create(naviObject, forceRefresh, propList);
    		if (jCIM_EnabledLogicalElement == null) jCIM_EnabledLogicalElement = JCIM_ServiceAccessPointFactory.Create(naviObject, forceRefresh, propList);
    		if (jCIM_EnabledLogicalElement == null) jCIM_EnabledLogicalElement = JCIM_LogicalDeviceFactory.Create(naviObject, forceRefresh, propList);
    		if (jCIM_EnabledLogicalElement == null) jCIM_EnabledLogicalElement = JCIM_ServiceAccessPointFactory.Create(naviObject, forceRefresh, propList);
    		if (jCIM_EnabledLogicalElement == null) jCIM_EnabledLogicalElement = JCIM_ServiceAccessPointFactory.Create(naviObject, forceRefresh, propList);
    	}
		return jCIM_EnabledLogicalElement;
	}
}
