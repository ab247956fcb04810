package com.emc.navisphere.service.svccommon.arrayConfig;

/**
 * Interface for all Configuration capture classes.
 */
public interface ICaptureConfig {
	/**
	 * Start the capture process.
	 * @param outputFile: layout file name
	 * @param outputFileName: output parameter, receives the name of the file the captured xml was written to
	 * @param cmdlineArgs: command line arguments
	 * @param captureWorkLoadBuff: Workload stats
	 * @return ConfigCaptureStatus
	 */
	ConfigCaptureHelper.ConfigCaptureStatus startCapture(String outputFile, String[] outputFileName, String[] cmdlineArgs, String[] captureWorkLoadBuff);
	
	/**
	 * Stops the capture process.
	 */
	void stopCapture();
}
