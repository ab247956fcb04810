/*
 * Captures array configuration through the native CaptureAPI library. The library is loaded once
 * when the class initializes. startCapture gathers the inputs for the native call: the base path,
 * the config and metadata files for the array's CIMOM version, the message digest for the IP, and
 * a legacy flag from the FLARE revision. It then calls CaptureArrayConfig, which is declared on
 * ConfigCaptureHelper, and maps the native return code to a ConfigCaptureStatus, always reporting
 * the generated file name. stopCapture calls the matching native AbortCapture.
 */
package com.emc.navisphere.service.svccommon.arrayConfig;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.util.NaviSecurityInfoUtil;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.navisphere.service.svccommon.utils.ConfigSettings;
import com.emc.navisphere.service.svccommon.utils.FxJniLoader;
import com.emc.navisphere.service.svccommon.utils.ReleaseModel;
import com.emc.navisphere.service.svccommon.utils.SVCHelper;
import com.emc.services.scopeservice.IFxScope;

import java.io.File;

/**
 * The class is responsible to capture Xml configuration from arrays using JNI
 * Capture code.
 */

public class JNIArrayCapturer implements ICaptureConfig {
	// ****************** DATA MEMBERS ******************
	private static final String LIBRARY_NAME = "CaptureAPI";

	/**
	 * Set only after the constructor has validated the address, port and scope.
	 */
	private String _ipAddress = "";
	private int _port = -1;
	
	private IFxScope _scope;
	private IFxCoreLogger _logger = null;
	
	// The native library is loaded once, when the class is initialized.
	private static boolean _loadLibrary = true, _isLibraryLoaded = false;
	static 	{
	    // Runs once per class load; the result is recorded in _isLibraryLoaded.
	    _loadLibrary();
	}
	
	static void _loadLibrary() {
		// Locks on the LIBRARY_NAME string constant so that concurrent calls cannot load the
		// library twice.
		synchronized (LIBRARY_NAME) {
			IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(JNIArrayCapturer.class);
			try {
				// _loadLibrary is true only for the first call. After a failed load,
				// _isLibraryLoaded is still false, so a later call tries again.
				if (_loadLibrary || !_isLibraryLoaded) {
					_loadLibrary = false; // not muliple loads
					FxJniLoader loader = new FxJniLoader();
					loader.loadLibrary(LIBRARY_NAME);
					_isLibraryLoaded = true;
					if (logger.isLoggable(FxCoreLevel.INFO)) {
						logger.log(FxCoreLevel.INFO, "loaded " + System.mapLibraryName(LIBRARY_NAME));
					}
		        }
			} catch (UnsatisfiedLinkError e) {
				// The error is logged and _isLibraryLoaded stays false, so every startCapture then
				// returns CaputureFailed without calling native code.
				String error_msg = "Unable to load " + System.mapLibraryName(LIBRARY_NAME) + ": " + e.getMessage();
				logger.log(FxCoreLevel.ERROR,  error_msg);
			}

		}
	}

     	
	// ****************** PUBLIC INTERFACE ******************
	/**
	 * Default Constructor
	 * @param scope: scope of target device.
	 * @param ipAddress: device ipAddress.
	 * @param port: device port.
	 */
	public JNIArrayCapturer(String ipAddress, int port, IFxScope scope) {
		
		_logger = FxCoreLogManager.getCoreLogger(this.getClass());
		
		if (scope != null) {
			_scope = scope;
		}
		else {
			// Each argument is checked in turn: a null scope, a null or empty address, or a port
			// of zero or less throws IllegalArgumentException.
			throw new IllegalArgumentException("ConfigCaptureHelper constructor: invalid scope");
		}

		if (ipAddress != null && ipAddress.length() > 0) {
			_ipAddress = ipAddress;
		} else {
			throw new IllegalArgumentException("ConfigCaptureHelper constructor: invalid ipAddress");
		}

		if (port > 0) {
			_port = port;
		} else {
			throw new IllegalArgumentException("ConfigCaptureHelper constructor: invalid port");
		}
	}

	/**
	 * Public method which provides a wrapper for capture routines. It allows changing
	 * capture implementations easily. 
	 * @param outputFile: Not used.
	 * @param outputFileName: Output parameter. Name of file to which captured xml was written to.
	 * @param cmdlineArgs: Not used.
	 * @param captureWorkLoadBuff: Not used.
	 * @return ConfigCaptureStatus
	 * @see com.emc.navisphere.service.svccommon.arrayConfig.ICaptureConfig#startCapture(java.lang.String, java.lang.String[], java.lang.String[], java.lang.String[])
	 */
	@Override
	public ConfigCaptureHelper.ConfigCaptureStatus startCapture(String outputFile, String[] outputFileName, String[] cmdlineArgs, String[] captureWorkLoadBuff) {
		
		// A null or empty array is replaced by a local one so that the final write succeeds; the
		// caller then does not receive the name.
		if (outputFileName == null || outputFileName.length == 0){
			outputFileName = new String[1];
		}
		
		if (!_isLibraryLoaded) {
			 _logger.log(FxCoreLevel.ERROR, "The capture libray cannot be loaded. Capture task directly fails.");
			 return ConfigCaptureHelper.ConfigCaptureStatus.CaputureFailed;
		}
		
		// Stays -1 if any step before the native call fails or the native call throws, which maps
		// to CaputureFailed.
		int ret = -1;
		String filename = null;
		ConfigCaptureHelper.ConfigCaptureStatus result = ConfigCaptureHelper.ConfigCaptureStatus.CaptureUnknown;
		
		try {
			// The name comes from ConfigCaptureHelper.getFileName and can be null when the
			// repository lookup fails.
			filename = ConfigCaptureHelper.getFileName(_scope);
			String basePath = JNfxRunEnvironment.getBasePathString();
			_logger.logalways("base path is " + basePath);
			// The path is joined with File.separator here, as are the metadata paths below.
			basePath += File.separator + "config" + File.separator + "aru";
			
			SVCHelper svcHelper = new SVCHelper(_scope);
			
			ConfigSettings settings = ConfigSettings.getInstance();
			
			// The release model is chosen by the CIMOM version of the SP subsystem; it supplies
			// the config file and both metadata file names.
			ReleaseModel releaseModelInfo = settings.getReleaseModelInfo(svcHelper.getSPSubsystem().getNaviObject().getCIMOMVersion());
			
			String configFile = releaseModelInfo.getConfigFile();
			String metadataFile = releaseModelInfo.getMetaDataFile();				
			String sanMetadataFile = releaseModelInfo.getMetaDataSANFile();
			
			boolean bLegacyFlare = false;
			
			// A FLARE major revision below 30 sets the legacy flag passed to the native capture.
			if(svcHelper.getFlareMajorRevision() < 30){ // FLARE_30=30
				bLegacyFlare = true;
			}
			
			// A metadata file name is passed only if the file exists under the base path; a
			// missing, blank or null name becomes the empty string.
			if (metadataFile != null && metadataFile.trim().length() > 0) {
				String metadataFileLocation = basePath + File.separator + metadataFile;
				File meta = new File(metadataFileLocation);
				if(!meta.exists()){
					metadataFile = "";
				}
			} else {
				metadataFile = "";
			}
			if (sanMetadataFile != null && sanMetadataFile.trim().length() > 0) {
				String metadataSanFileLocation = basePath + File.separator + sanMetadataFile;
				File metaSan = new File(metadataSanFileLocation);
				if (!metaSan.exists()) {
					sanMetadataFile = "";
				}
			} else {
				sanMetadataFile = "";
			}
			
			int mdType = 0;
			
			// The digest is looked up by IP address; null is replaced with an empty string before
			// the native call.
			String msgDigest = NaviSecurityInfoUtil.getMsgDigestByIP(_ipAddress);
			if( msgDigest == null )
				msgDigest = "";
			
			try {
				// Link errors and other exceptions are logged and leave ret at -1.
				ret = ConfigCaptureHelper.CaptureArrayConfig(basePath, configFile, filename, mdType, msgDigest, _ipAddress, _port, metadataFile, sanMetadataFile, bLegacyFlare);
			} catch (UnsatisfiedLinkError e) {
				_logger.log(FxCoreLevel.ERROR, "UnsatisfiedLinkError occurred: " + e.getMessage());
			} catch (Exception e) {
				_logger.log(FxCoreLevel.ERROR, "Exception occurred: " + e.getMessage());
			}
			
		} catch (NullPointerException e) {
			// A NullPointerException from any lookup above skips the native call, so ret stays -1.
			_logger.log(FxCoreLevel.ERROR, "IOException occurred: " + e.getMessage());
		}
		
		_logger.logalways("JNI call is " + ret);
		
		// A native return of 0 means success; any other value, including the -1 default, means
		// CaputureFailed.
		if (ret == 0) {
			if (result != ConfigCaptureHelper.ConfigCaptureStatus.CaptureAborted) {
				result = ConfigCaptureHelper.ConfigCaptureStatus.CaptureSuccess;
			}
		} else {
			result = ConfigCaptureHelper.ConfigCaptureStatus.CaputureFailed;
		}
			
		// The file name is reported whether the capture succeeded or failed.
		outputFileName[0] = filename;	
		return result;
	}
	
	/**
	 * Stop the ongoing capture process.
	 */
	@Override
	public void stopCapture() {
		ConfigCaptureHelper.AbortCapture();
	}	
}
