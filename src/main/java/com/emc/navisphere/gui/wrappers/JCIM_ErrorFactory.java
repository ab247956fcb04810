/*
 * Builds the wrapper for a CIM_Error object. An exact class-name match gets a plain JCIM_Error,
 * and any other class is handed to JEMC_ErrorFactory, whose result is returned as is, null
 * included. The shorter overloads fill in defaults; a property list alone implies a forced
 * refresh.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

//
// Java Wrapper Factory for CIM_Error
//
public class JCIM_ErrorFactory {

	public static JCIM_Error Create(INaviObject naviObject) {
		return Create(naviObject,false, null);
	}

	public static JCIM_Error Create(INaviObject naviObject, boolean forceRefresh) { 
		return Create(naviObject,forceRefresh, null);
	}

	public static JCIM_Error Create(INaviObject naviObject, String[] propList) { 
		return Create(naviObject,true,propList);
	}

	public static JCIM_Error Create(INaviObject naviObject, boolean forceRefresh, String[] propList) { 
		JCIM_Error jCIM_Error = null;
		if (naviObject.getInstanceName().getClassName().equals("CIM_Error")) {
    		jCIM_Error = new JCIM_Error(naviObject, forceRefresh, propList);
    	} else {

    		if (jCIM_Error == null) jCIM_Error = JEMC_ErrorFactory.Create(naviObject, forceRefresh, propList);
    	}
		return jCIM_Error;
	}
}
