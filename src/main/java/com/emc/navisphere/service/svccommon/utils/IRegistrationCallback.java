package com.emc.navisphere.service.svccommon.utils;

import com.emc.navisphere.service.svccommon.arrayConfig.ConfigCaptureData;

//The interface for the callback that notifies the registration module about the completion of sub-SPs capture.
//The callback need to be registered before the capture.
//The caller will be notified when the capture is complete.
public interface IRegistrationCallback 
{
	/**
	 * Called when the sub-SP capture finishes, passing that capture's data.
	 */
	public void notifyCaptureComplete(ConfigCaptureData subSPCaptureData);
}
