/*
 * Runs an array configuration capture as a job and leaves the resulting XML path in _outputFile.
 * The constructor picks the capturer for the scope: a provider-based CIMOMArrayCapturer, a
 * reflectively loaded unified capturer, or JNIArrayCapturer driven by IP and port. _runModule asks
 * the chosen capturer to write the file, then rewrites it through the post-capture tasks and a
 * checksum update; abortConfigCapture can stop the capturer while the job status is 1. The static
 * getFileName builds the output path that JNIArrayCapturer uses, and the native entry points
 * declared here are called from that class.
 */
package com.emc.navisphere.service.svccommon.arrayConfig;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.stateManagement.JobAdapter;
import com.emc.navisphere.commapi.stateManagement.events.JobEndEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobRequestCancelEvent;
import com.emc.navisphere.commapi.util.CulhamScopeUtility;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SwInstallUtility;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.connection.IMergedScopeSystemConnection;
import com.emc.navisphere.mergedScope.scope.MergedScope;
import com.emc.navisphere.service.svccommon.arrayConfig.cxmlchecksum.CxmlCheckSumGenerator;
import com.emc.navisphere.service.svccommon.arrayConfig.postcapservice.IPostCaptureTask;
import com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryUtility;
import com.emc.navisphere.service.svccommon.utils.SVCUtil;
import com.emc.services.scopeservice.IFxScope;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The master class of configuration capture module.
 */
public class ConfigCaptureHelper extends JobAdapter {
	// ****************** DATA MEMBERS ******************
	private static final String THIS_CLASS = "com.emc.navisphere.service.svccommon.arrayConfig." + "ConfigCaptureHelper";
	/**
	 * Passed as the first argument of startCapture on every run; JNIArrayCapturer does not use it.
	 */
	private static String FULL_LAYOUT_FILE_NAME = "configlayout.xml";
	
	/**
	 * _ipAddress and _port are set only on the JNI branch of the constructor; _outputFile stays
	 * null until a run gets past startCapture.
	 */
	private String _ipAddress = "", _outputFile = null;
	private int _port = -1;
	private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this.getClass());
	private IFxScope _scope = null;
	private ICaptureConfig _capturer = null;
	/**
	 * Reset at the start of each run, replaced by the capturer's result, then by the
	 * post-processing result, and forced to CaptureAborted by abortConfigCapture.
	 */
	private ConfigCaptureStatus _result = ConfigCaptureStatus.CaptureUnknown;
	private JEV_Subsystem _subSystem = null;

	// Native capture entry points, implemented in the CaptureAPI library.
	static native int CaptureArrayConfig(String basePath, String configFile, String outputFile, int mdType,
			String msgDigest, String ipAddress, int port, String metaDataFile, String metaDataSANFile,
			boolean legacyFlare);

	/**
	 * Called by JNIArrayCapturer.stopCapture to interrupt a CaptureArrayConfig call in progress.
	 */
	static native void AbortCapture();

	// ****************** PUBLIC INTERFACE ******************
	public static enum ConfigCaptureStatus {CaptureUnknown, CaptureSuccess, CaputureFailed, CaptureAborted}
    
	/**
	 * Default Constructor
	 * @param scope: scope of target device.
	 * @param ipAddress: device ipAddress.
	 * @param port: device port.
	 */
	public ConfigCaptureHelper(IFxScope scope, String ipAddress, int port) {
		// A null scope skips everything below and ends in the IllegalArgumentException at the end.
		if (scope != null) {
			_scope = scope;

			// Null when the scope does not yield exactly one subsystem object; the code then takes
			// the IP/port branch below.
			_subSystem = _getSubsystemFromScope(_scope);
			if (_subSystem == null) {
				_logger.error("ConfigCaptureHelper constructor: Cannot get subSystem from scope");
			}
			
			// Provider-based capture needs both a subsystem and a CIMOM at version 7.32.0 or
			// later; otherwise capture falls to the JNI path, which requires a valid address and
			// port.
			if ((_subSystem != null && 
					JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_subSystem.getNaviObject(), "7.32.0"))) {
				
				// Exceptions in this block are only logged, so the constructor still returns
				// normally.
				try {
					if(scope instanceof MergedScope){
						MergedScope mScope = (MergedScope) scope;
						IMergedScopeSystemConnection.SystemType systemType = mScope.getSystemType();
						
						// Only file-only and unified systems look for a file-side capturer;
						// block-only systems reach the fallback at the end of the block.
						if (IMergedScopeSystemConnection.SystemType.FILEONLY.equals(systemType) || IMergedScopeSystemConnection.SystemType.UNIFIED.equals(systemType)) {
							// Critical when the merged scope is degraded and the file node is
							// either not logged in or not managed; the CIMOM capturer is then
							// used.
							boolean bCriticalErrCheck = mScope.isDegraded() && (!mScope.getNodeTypeLoggedInState(IMergedScopeConnection.NodeType.FILE) || !mScope.getNodeTypeManagedState(IMergedScopeConnection.NodeType.FILE));
							if(bCriticalErrCheck){
								_logger.warning("ConfigCaptureHelper constructor: degraded mode in File/Unified System.");
								_capturer = new CIMOMArrayCapturer(_subSystem);	
							}
							else{
								IFxScope[] fileScopes = mScope.getScopesOfType(IMergedScopeConnection.NodeType.FILE);
								IFxScope latestFileScope = null;
								
								String fileVersionString = null;
								
								if(fileScopes != null && fileScopes.length > 0){
									// Only the first file scope's SCOPE_SW_REVISION is consulted;
									// a missing scope or revision leaves legacyFlareVer false.
									latestFileScope = fileScopes[0];
									if(latestFileScope != null){
										fileVersionString = (String) latestFileScope.getPropertyValue("SCOPE_SW_REVISION");
									}
								}
					            
								boolean legacyFlareVer = false;
								if(fileVersionString != null){
									// A comparison result of zero or more against "7.1" selects
									// the unified capturer.
									legacyFlareVer = CulhamScopeUtility.compareFileVersion(fileVersionString, "7.1") >=0;
								}
					            
								if(legacyFlareVer){
									try {
										Object[] parms = {scope};
										// The class is found by name, and its first public
										// constructor is called with the scope as the only
										// argument. A result that is not an ICaptureConfig throws
										// ClassCastException, which the outer catch logs.
										Class<?> unifiedCaptureClass = Class.forName("com.emc.uniman.registration.UnifiedArrayCapture");
										Constructor<?> con = unifiedCaptureClass.getConstructors()[0];
										_capturer = (ICaptureConfig) con.newInstance(parms);
									} catch (Exception e) {
										throw e;
									}
								}
							}
						}
					}
					
					// Fallback for non-merged scopes, block-only systems, and file versions that
					// do not select the unified capturer.
					if (_capturer == null){
						_logger.warning("ConfigCaptureHelper constructor: Block-only system or working in degraded mode.");
						_capturer = new CIMOMArrayCapturer(_subSystem);
					}
					
				} catch (Exception e) {
					_logger.error("Failed to initalize CIMOMArrayCapturer because " + e.getMessage());
				}
			}
			else {
				// A null or empty address is logged and rejected with IllegalArgumentException.
				if (ipAddress != null && ipAddress.length() > 0) {
					_ipAddress = ipAddress;
				} else {
					_logger.error("ConfigCaptureHelper constructor: invalid ipAddress " + ((ipAddress == null) ? "null" : ipAddress));
					throw new IllegalArgumentException("ConfigCaptureHelper constructor: invalid ipAddress");
				}

				// Zero and negative ports are rejected the same way.
				if (port > 0) {
					_port = port;
				} else {
					_logger.error("ConfigCaptureHelper constructor: invalid port " + port);
					throw new IllegalArgumentException("ConfigCaptureHelper constructor: invalid port");
				}

				_capturer = new JNIArrayCapturer(_ipAddress, _port, _scope);
			}
		}
		else {
			throw new IllegalArgumentException("ConfigCaptureHelper constructor: invalid scope");
		}
	}

	/**
	 * Get the result of capture task.
	 * @return: return ConfigCaptureStatus. 
	 */
	public ConfigCaptureStatus getConfigCaptureResult() {
		// Reflects the last run or abort; it is CaptureUnknown before any run.
		return _result;
	}
	
	public String getOutputFile(){
		// Set from slot 0 of the capturer's output array; it is not updated when startCapture
		// throws.
		return _outputFile;
	}
	
	/**
	 * Cancels capture. 
	 * @param reason: reason for aborting the capture job. Not used.
	 */
	public void abortConfigCapture(String reason){
		// The capturer is stopped only if the job status is 1. The result, the status -1 and the
		// JobEndEvent are set or fired regardless.
		_stopCaptureArrayConfiguration();
		_result = ConfigCaptureStatus.CaptureAborted;
		setStatus(-1);
        _fireEvent(new JobEndEvent(this, 1));
		_setIsTerminated();
	}
	
	// ****************** PRIVATE/PROTECTED INTERFACE ******************
	// Main function for starting array configuration capture.
    protected int _runModule() {
        // Cleared so that a result from an earlier run on this object cannot be reported if
        // startCapture throws.
        _result = ConfigCaptureStatus.CaptureUnknown;
        
        try {
            // The one-element array acts as an output parameter; the capturer writes the generated
            // file path into slot 0.
            String[] outputs = new String[1];
            _result = _capturer.startCapture(FULL_LAYOUT_FILE_NAME, outputs, new String[0], new String[0]);
            
            _outputFile = outputs[0];
        }
        catch (Exception e) {
            // On an exception, _result stays CaptureUnknown, no post-processing or cancel event
            // happens, and the job reports -1.
            FxCoreLogManager.getCoreLogger(this).logalways(e.getMessage());	
            return -1;
        }
        
        if (ConfigCaptureStatus.CaptureSuccess == _result) {
        	// Post-processing replaces the result, so a failing task or checksum turns a
        	// successful capture into CaputureFailed.
        	_result = _postCaptureProcessing();
        }
        
        // An abort reported by the capturer or by post-processing raises a cancel request to job
        // listeners.
        if (_result == ConfigCaptureStatus.CaptureAborted) {
        	_fireEvent(new JobRequestCancelEvent(this));
        }
        
        // The job returns 2 for success and -1 for every other status.
        return _result == ConfigCaptureStatus.CaptureSuccess ? 2 : -1;
    }
	
	// Helper method to stop capture module.
	private void _stopCaptureArrayConfiguration() {
		// The thread priority is raised to maximum around stopCapture and a 200 ms pause, then
		// restored to its saved value.
		if (getStatus() == 1) {
			int savePrio = Thread.currentThread().getPriority();
			Thread.currentThread().setPriority(Thread.MAX_PRIORITY);

			_capturer.stopCapture();
			
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				FxCoreLogManager.getCoreLogger(THIS_CLASS).log(FxCoreLevel.ERROR, "Exception occurred: " + e.getMessage());
			}
			
			// Reached even after an interrupt, because InterruptedException is caught and only
			// logged.
			Thread.currentThread().setPriority(savePrio);
		}
	}
	
	// Post Capture operations
	private ConfigCaptureStatus _postCaptureProcessing() {
		// False is passed to the tasks; the checksum is regenerated afterwards by
		// CxmlCheckSumGenerator on the copy.
		boolean updateCheckSum = false;
		IPostCaptureTask postTasks = PostConfigCaptureProcessor.getPostProcessorForCAP();
		
		// With no applicable task, the captured file is left untouched and counted as a success.
		if (!postTasks.isTaskApplicable(_outputFile)) {
			return ConfigCaptureStatus.CaptureSuccess;
		}
				
		// Stays failed unless the processed copy replaces the original.
		ConfigCaptureStatus returnStatus = ConfigCaptureStatus.CaputureFailed;		
		File output = new File(_outputFile);
		try {
			if (!output.canRead() || !output.canWrite()) {
				_logger.warning("Generated common XML cannot be modified");
				return returnStatus;
			}
			
			// Tasks and the checksum work on a temporary copy; the original is replaced only when
			// both succeed, otherwise it stays as the capturer wrote it.
			File fCopy = SVCUtil.createTmpCopy(output);
			if (fCopy != null) {
				CxmlCheckSumGenerator checkSumGenerator = new CxmlCheckSumGenerator();
				// Short-circuit order: the checksum is updated only after all tasks report
				// CaptureSuccess.
				if (ConfigCaptureStatus.CaptureSuccess == postTasks.execute(fCopy.getAbsolutePath(), updateCheckSum) &&
					checkSumGenerator.updateChecksum(fCopy.getAbsolutePath())){
					Files.move(fCopy.toPath(), output.toPath(), StandardCopyOption.REPLACE_EXISTING);
					returnStatus = ConfigCaptureStatus.CaptureSuccess;
				}
			} else {
				_logger.warning("Failed to create a copy of file " + output.getAbsolutePath());
			}
		}
		catch (SecurityException se) {
			// Raised by canRead or canWrite when file access is denied.
			_logger.warning("Cannot check status of file " + output.getAbsolutePath() + " because " + se.getMessage());
		}
		catch (Exception e) {
			_logger.warning("Exception while doing post capture processing " + output.getAbsolutePath() + " because " + e.getMessage());
		}
		return returnStatus;
	}
	
	// Helper method to extract JEV_Subsystem from scope.
	private static JEV_Subsystem _getSubsystemFromScope(IFxScope scope) {
		JEV_Subsystem subSystem = null;
		// Exactly one object is required; zero or several objects give null.
		INaviObject[] naviObj = SwInstallUtility.getSubSystem(scope);
		if (naviObj != null && naviObj.length == 1) {
			subSystem = JEV_SubsystemFactory.Create(naviObj[0]);
		}
		
		return subSystem;
	}

	/**
	 * Generate output file name for config capture task.
	 * @param subSystem: JEV_Subsystem on which capture task will be done.
	 * @return descriptive file name with extension so that it can be written in SWI repository.
	 */
	public static String getFileName(JEV_Subsystem subSystem) {
		// Builds the working location, a separator, the array ID, a yyMMddHHmmssZ timestamp
		// (two-digit year through seconds plus a numeric zone offset) and ".xml".
		String fileName = null;
		String arrayId = null;
		
		try {
			// An IOException from this lookup makes the method return null.
			String fileDir = SMSRepositoryUtility.getWorkingLocation("CONFIG_CAPTURE");
			
			try{
				// A null subsystem, for example from the scope overload, throws
				// NullPointerException here and is caught below like any other failure.
				arrayId = subSystem.Id();
			}
			catch (Exception e) {
				// After logging, the ID becomes a 130-bit random number written in base 13.
				FxCoreLogManager.getCoreLogger(ConfigCaptureHelper.class).error("Cannot get array ID: " + e.getMessage());
				// Fall back to a random ID for the array.
				arrayId = new BigInteger(130, new SecureRandom()).toString(13);
			}
			
			fileName = null;
			if (arrayId != null){
				Date currTime = new Date();
				SimpleDateFormat formatter = new SimpleDateFormat ("yyMMddHHmmssZ");
				fileName = arrayId + formatter.format(currTime) + ".xml";
			}
		    fileName = fileDir + File.separator + fileName;
		}
		catch (IOException e) {
			FxCoreLogManager.getCoreLogger(ConfigCaptureHelper.class).error("Cannot get CONFIG_CAPTURE from SMS repository: " + e.getMessage());
			// Callers get null only when the repository location lookup fails.
			fileName = null;
		}
		
		return fileName;
	}
	
	/**
	 * Generate output file name for config capture task.
	 * @param scope: scope of the array on which capture task will be done.
	 * @return descriptive file name with extension so that it can be written in SWI repository.
	 */
	public static String getFileName(IFxScope scope) {
		// The subsystem may be null; the inner catch then gives a random array ID.
		return getFileName(_getSubsystemFromScope(scope));
	}
}
