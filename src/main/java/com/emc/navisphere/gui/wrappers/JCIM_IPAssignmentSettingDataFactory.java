/*
 * Chooses the wrapper for a CIM_IPAssignmentSettingData object in the same way as the other
 * factories here. The shorter overloads supply defaults, with a property list alone turning on
 * forced refresh, and the four-argument Create builds the base wrapper on an exact, case-sensitive
 * class-name match. naviObject must not be null, since getInstanceName is called on it directly.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

//
// Java Wrapper Factory for CIM_IPAssignmentSettingData
//
public class JCIM_IPAssignmentSettingDataFactory {

	public static JCIM_IPAssignmentSettingData Create(INaviObject naviObject) {
		return Create(naviObject,false, null);
	}

	public static JCIM_IPAssignmentSettingData Create(INaviObject naviObject, boolean forceRefresh) { 
		return Create(naviObject,forceRefresh, null);
	}

	public static JCIM_IPAssignmentSettingData Create(INaviObject naviObject, String[] propList) { 
		return Create(naviObject,true,propList);
	}

	public static JCIM_IPAssignmentSettingData Create(INaviObject naviObject, boolean forceRefresh, String[] propList) { 
		JCIM_IPAssignmentSettingData jCIM_IPAssignmentSettingData = null;
		if (naviObject.getInstanceName().getClassName().equals("CIM_IPAssignmentSettingData")) {
    		jCIM_IPAssignmentSettingData = new JCIM_IPAssignmentSettingData(naviObject, forceRefresh, propList);
    	} else {

    		// Any other class is passed to JClar_IPAssignmentFactory, and Create returns null when
    		// that factory yields no wrapper.
    		if (jCIM_IPAssignmentSettingData == null) jCIM_IPAssignmentSettingData = JClar_IPAssignmentFactory.Create(naviObject, forceRefresh, propList);
    		if (jCIM_IPAssignmentSettingData == null) jCIM_IPAssignmentSettingData = JClar_IPAssignmentFactory.Create(naviObject, forceRefresh, propList);
    	}
		return jCIM_IPAssignmentSettingData;
	}
}
