/*
 * Concrete wrapper for CIM_Error objects that adds nothing to JCIM_ErrorAuto; each constructor
 * forwards its arguments unchanged, and all property getters come from the parent.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

//
// Java Wrapper for CIM_Error
//
public class JCIM_Error extends JCIM_ErrorAuto {

	public JCIM_Error(INaviObject naviObject) {
		super(naviObject);
	}

	public JCIM_Error(INaviObject naviObject, boolean forceRefresh) { 
		super(naviObject,forceRefresh);
	}

	public JCIM_Error(INaviObject naviObject, String[] propList) { 
		super(naviObject,propList);
	}

	public JCIM_Error(INaviObject naviObject, boolean forceRefresh, String[] propList) { 
		super(naviObject,forceRefresh,propList);
	}

}
