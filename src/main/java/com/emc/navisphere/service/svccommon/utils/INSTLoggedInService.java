package com.emc.navisphere.service.svccommon.utils;

import com.emc.core.servicemgr.IFxService;

//Defines the service for invoking SVC jar using the NST connection
public interface INSTLoggedInService extends IFxService
{
	public static final String SERVICE_ID = "NSTLoggedInService";
	
	/**
	 * Returns the helper for the NST-connected SVC invocation.
	 */
	public SVCHelper getSVCHelper();
}
