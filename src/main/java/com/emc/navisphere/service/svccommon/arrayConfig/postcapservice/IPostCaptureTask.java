package com.emc.navisphere.service.svccommon.arrayConfig.postcapservice;

import com.emc.navisphere.service.svccommon.arrayConfig.ConfigCaptureHelper;

public interface IPostCaptureTask
{
	/**
	 * Will perform the exact post capture task coded into it
	 * 
	 * @param aFileSourceHere	The file that was generated during the capture step
	 * @param isAutoMode		Whether this is being run in unattended mode
	 * @return
	 */
	public ConfigCaptureHelper.ConfigCaptureStatus execute(String aFileSourceHere, boolean isAutoMode);

	/**
	 * Checks whether this task is valid for the given arguments
	 * 
	 * @param aFileSourceHere
	 * @return
	 */
	public boolean isTaskApplicable(String aFileSourceHere);
}
