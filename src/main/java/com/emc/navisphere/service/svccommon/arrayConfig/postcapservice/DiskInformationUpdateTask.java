/*
 * Post-capture step that passes a captured CXML file to the service registered as
 * "CxmlDiskRefereceService" so it can update the file. isTaskApplicable needs a non-null path, an
 * existing file and the service's approval of that file. execute needs a non-null path and an
 * existing, writable file, looks the service up again, and turns its boolean result into a capture
 * status.
 */
package com.emc.navisphere.service.svccommon.arrayConfig.postcapservice;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.service.svccommon.arrayConfig.ConfigCaptureHelper;

import java.io.File;

/**
 * Updates the disk reference information on the captured CXML file
 *
 */
public class DiskInformationUpdateTask implements IPostCaptureTask
{
	private IFxCoreLogger _coreLogger = FxCoreLogManager.getCoreLogger(this);
	/**
	 * Looked up once, when the task is created. isTaskApplicable uses only this instance and
	 * answers false when it is null, while execute does its own lookup.
	 */
	private IPostCaptureTaskService _diskReferService = (IPostCaptureTaskService) FxServiceFactory.getService("CxmlDiskRefereceService");

	@Override
	public ConfigCaptureHelper.ConfigCaptureStatus execute(String toProcessThisFilePath, boolean isAutoMode)
	{
		if (toProcessThisFilePath == null)
		{
			_coreLogger.log(FxCoreLevel.ERROR, "Empty paramter passed in");
			return ConfigCaptureHelper.ConfigCaptureStatus.CaputureFailed;
		}

		File fileSourceHere = new File(toProcessThisFilePath);
		// execute requires writability, which is stricter than isTaskApplicable, where existence
		// alone is enough.
		if (!fileSourceHere.exists() || !fileSourceHere.canWrite())
		{
			_coreLogger.log(FxCoreLevel.ERROR, "File " + toProcessThisFilePath + " doesn't exist or cannot be written");
			return ConfigCaptureHelper.ConfigCaptureStatus.CaputureFailed;
		}

		// Let the disk reference service update the captured file
		IPostCaptureTaskService processor = (IPostCaptureTaskService) FxServiceFactory.getService("CxmlDiskRefereceService");
		if (processor == null)
		{
			_coreLogger.log(FxCoreLevel.ERROR, "Cannot find service CxmlDiskRefereceService");
			return ConfigCaptureHelper.ConfigCaptureStatus.CaputureFailed;
		}

		// In case of a failure, just return that
		return processor.updateCapturedFile(fileSourceHere.getAbsolutePath(), isAutoMode) ?
			ConfigCaptureHelper.ConfigCaptureStatus.CaptureSuccess : ConfigCaptureHelper.ConfigCaptureStatus.CaputureFailed;
	}

	@Override
	public boolean isTaskApplicable(String toValidateThisFilePath)
	{
		if (toValidateThisFilePath == null || _diskReferService == null)
			return false;

		File toCheckThisFile = new File(toValidateThisFilePath);
		if (!toCheckThisFile.exists())
			return false;

		// The task leaves the final decision on the file type to the service.
		return _diskReferService.isCXMLFileSupported(toValidateThisFilePath);
	}
}
