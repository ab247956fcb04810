package com.emc.navisphere.service.svccommon.arrayConfig.postcapservice;

import com.emc.core.servicemgr.IFxService;

public interface IPostCaptureTaskService extends IFxService
{
	/**
	 * This is the method responsible for actually updating the captured file 
	 * 	
	 * @param aFileSourceHere	The file that was generated during the capture step
	 * @param isAutoMode		Whether this is being run in unattended mode
	 * @return		Whether the process returned valid data (success or failure)
	 */
	public boolean updateCapturedFile(String aFileSourceHere, boolean isAutoMode);

	/**
	 * Returns whether this service supports processing this type of CXML file
	 * 	
	 * @param aFileSourceHere	The file that was generated during the capture step
	 * @return		Whether this CXML file is supported
	 */
	public boolean isCXMLFileSupported(String aFileSourceHere);
}
