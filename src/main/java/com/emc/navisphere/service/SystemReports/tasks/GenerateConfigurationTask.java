/*
 * Captures an array's configuration as an XML file and appends registration data to it. process()
 * takes the first SP address, the port and the subsystem from the wizard's helper. It starts a
 * ConfigCaptureHelper with this task as listener and blocks in a wait loop until eventOccurred()
 * marks the capture complete. The event handler records an output path, a cancellation or a
 * failure in fields shared with the waiting thread. appendRegData() then writes a registration XML
 * whose name becomes the wizard's selected file. Each run resets the completion and cancel flags
 * before starting the capture.
 */
package com.emc.navisphere.service.SystemReports.tasks;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.stateManagement.JobProcessor;
import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;
import com.emc.navisphere.commapi.stateManagement.events.JobAbortEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobEndEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.service.SystemReports.util.progressItems.ProgressItemTask;
import com.emc.navisphere.service.SystemReports.wizard.SystemReportsWizardData;
import com.emc.navisphere.service.svccommon.arrayConfig.ConfigCaptureHelper;
import com.emc.navisphere.service.svccommon.registrationDatas.ActivityComponentData;
import com.emc.navisphere.service.svccommon.registrationDatas.ArrayRegistrationData;
import com.emc.navisphere.service.svccommon.registrationDatas.CustomerData;
import com.emc.navisphere.service.svccommon.registrationDatas.PerformedByData;
import com.emc.navisphere.service.svccommon.registrationDatas.ServiceParameters;
import com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryUtility;
import com.emc.navisphere.service.svccommon.utils.RegistrationAPIHelper;
import com.emc.navisphere.service.svccommon.utils.SVCHelper;
import com.emc.navisphere.service.svccommon.utils.cipher.RegistrationEncryption;
import com.emc.services.scopeservice.IFxScope;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class GenerateConfigurationTask extends ProgressItemTask implements ISVCEventListener {

    /**
     * Bounds a single wait only; the loop re-checks captureComplete after each wakeup or timeout,
     * so the total wait has no limit.
     */
    private static final int DEFAULT_WAIT_TIMEOUT = 30000; // 30 sec timeout for wait

    public interface GenerateConfigurationTaskErrors extends IProgressTaskBaseErrors {
        String getNoIPOrPort();
        String getCaptureProcessFailed();

        String  getUserCancel();
        String  getCaptureLongTime();
    }

    private GenerateConfigurationTaskErrors errors;
    private WeakReference<SystemReportsWizardData> dataReference;

    /**
     * Set by eventOccurred on whichever thread delivers the event and read by the wait loop; being
     * atomic makes the change visible outside the monitor.
     */
    private AtomicBoolean captureComplete = new AtomicBoolean(false);
    private ConfigCaptureHelper captureHelper = null;
    /**
     * Holds the captured XML path after a successful capture, then is replaced by the path of the
     * registration output.
     */
    private String outputFile = null;
    private String _arraySerialNumber = null;
    /**
     * The scope belongs to each task; the logger is static and shared by every instance.
     */
    private IFxScope _scope = null;
    private static IFxCoreLogger _logger = null;
    /**
     * Constructor
     * 
     * @param scope -scope used for the configuration capture
     * @param name -instance name of the object to get the label
     * @param data -the fully loaded data set given by the client
     * @param errors - the error messages shown on failure.
     */
    public GenerateConfigurationTask(IFxScope scope, String name, SystemReportsWizardData data,
            GenerateConfigurationTaskErrors errors) { 
    	super(name);
    	this._scope = scope;
    	
    	_logger = FxCoreLogManager.getCoreLogger(this.getClass());
    	// The constructor dereferences data and its SVCHelper at once, so both must be non-null
    	// when the task is built.
    	_arraySerialNumber = data.getSVCHelper().getArrayID();
        
        dataReference = new WeakReference<SystemReportsWizardData>(data);
        this.errors = errors;
    }

    @Override
    public boolean process() {
        SystemReportsWizardData data = dataReference.get();
        
        if (data == null) {
            setErrorMessage(errors.getQuickError(), errors.getNoWizardData());
            _logger.error("Null is got for SystemReportsWizardData");
            return false;
        }

        String spIP = null;
        int port = -1;
        JEV_Subsystem subsystem = null;
        
        SVCHelper helper = data.getSVCHelper();
        
        if (helper != null) {
			// Only the first SP address is used; an empty list leaves spIP null and leads to the
			// no-IP-or-port error.
			if (!helper.getSpIpAddresses().isEmpty()) {
				spIP = helper.getSpIpAddresses().get(0);
			}
			port = helper.getPort();
			subsystem = helper.getSubsystem();            
        }
            
        if (spIP != null && port != -1 && subsystem != null) {
        	// Resetting both flags before start() keeps a previous run's result from ending this
        	// wait immediately.
        	_isUserCancel = false;
        	captureComplete.set(false);
        	
            captureHelper = new ConfigCaptureHelper(_scope, spIP, port);
            // The listener is attached before start() so an end event raised quickly is not
            // missed.
            captureHelper.addEventListener(this);
            captureHelper.start();

            // wait for capture result
            while (!captureComplete.get()) {
                try {
                    synchronized(this) {
                        wait(DEFAULT_WAIT_TIMEOUT);
                    }
                } catch (InterruptedException e) {
                    // ignore this exception, completion will be signaled in any case
                }
            }
            captureHelper.removeEventListener(this);

            // Checked before outputFile because the abort paths do not set outputFile.
            if (_isUserCancel){
        		captureHelper.abortConfigCapture("configuration report generation has been cancelled");
        		captureHelper = null;
        		_logger.error("cancel capturing configuration XML file");
        		setErrorMessage(errors.getUserCancel(), errors.getCaptureLongTime());
        		return false;
        	}
            
            captureHelper = null;
            
            if (outputFile == null) {
            	_logger.error("Failed to capture configuration XML file");
        		setErrorMessage(errors.getQuickError(), errors.getCaptureProcessFailed());
        		return false;
            }
            //append registration data into the XML file
            outputFile = appendRegData(_scope, outputFile, _arraySerialNumber);
            if( null == outputFile ) {
            	_logger.error("Failed to append activity into the configuration XML file");
                setErrorMessage(errors.getQuickError(), errors.getCaptureProcessFailed());
                return false;
            }
            
            data.setSelectedFile(new File(outputFile));
            
        } else {
        	_logger.error("Cannot get IP,port or subsystem");
            setErrorMessage(errors.getQuickError(), errors.getNoIPOrPort());
            return false;
        }
        return true;
    }

    /**
     * Set by both abort paths in eventOccurred and read by process() after the wait loop ends.
     */
    private Boolean _isUserCancel = false;
    
    @Override
    public void eventOccurred(SVCEvent event) {
        // Handles end events from a ConfigCaptureHelper and abort events from a JobProcessor; all
        // other events are ignored.
        if (event instanceof JobEndEvent && event.getSource() instanceof ConfigCaptureHelper) {

            ConfigCaptureHelper helper = (ConfigCaptureHelper) event.getSource();
            ConfigCaptureHelper.ConfigCaptureStatus status = helper.getConfigCaptureResult();
            if( ConfigCaptureHelper.ConfigCaptureStatus.CaptureSuccess == status )
            {
            	outputFile = helper.getOutputFile();
            }
            else if (ConfigCaptureHelper.ConfigCaptureStatus.CaptureAborted == status){
            	_isUserCancel = true;
            }
            else
            {
            	outputFile = null;
            }
            // The flag is set before notifyAll so the woken thread's loop check sees true.
            captureComplete.set(true);
            synchronized(this) {
                notifyAll();
            }
        }
        
    	else if( event instanceof JobAbortEvent && event.getSource() instanceof JobProcessor) {
    		_isUserCancel = true;
    		captureComplete.set(true);
    	}
    }
    
    
    /**
     * Recorded as the performer of the activity in the registration data.
     */
    public static final String AUDIT = "Audit";
    //utility name recorded in the registration data
    public static final String SYSTEM_CONFIG_REPORT = "System Report Wizard";
    
    /**
     * Returns the registration XML name when writeArrayRegdata succeeds, otherwise null.
     */
    public static String appendRegData(IFxScope scope, String actFileName, String arraySN) {
    	
    	//append registration data into the XML file
    	RegistrationAPIHelper reghelper = new RegistrationAPIHelper();
		reghelper.setActivityType("AUDIT");
		try {
			reghelper.setWorkingDirectory(SMSRepositoryUtility.getWorkingLocation("CXF"));
		} catch (IOException e) {
        	// A working-directory failure is only logged; registration continues with whatever
        	// directory the helper already holds.
        	FxCoreLogManager.getCoreLogger(GenerateConfigurationTask.class).log(FxCoreLevel.ERROR, "repository.getWorkingLocation failed: " + e.getMessage());
			//report an error for registration data
			//continue
		}

		String outputFile = null;
		RegistrationEncryption regData = _createRegEncryptionObj(actFileName, reghelper);
		if( regData.writeArrayRegdata(scope, arraySN) ) {
			outputFile = regData.getRegXmlFileName();
		}
		
		return outputFile;
    }
    
    // constructs a registration encription obj based on given parameters
	private static RegistrationEncryption _createRegEncryptionObj(
			String actFileName, RegistrationAPIHelper reghelper) {
		
        // Every activity field is read back from the helper, so each carries the helper's default
        // apart from the activity type and working directory set in appendRegData.
        String outputDirectory = reghelper.getWorkingDirectory();
        String actName = reghelper.getActivityType() ;
        String regXmlFileName = reghelper.getRegXmlFileName();
        String regZipFileName = reghelper.getRegZipFileName();
        String actStatus = reghelper.getActivityStatus();
        String partName = reghelper.getComponentType();
        String compSerialNo = reghelper.getComponentSN();
        String compTALANo = reghelper.getComponentTLANumber();
        
        ActivityComponentData activityData = new ActivityComponentData(actName, actStatus, partName, 
        		compSerialNo, compTALANo);

	    // set parameters that are already  included in the XML file
	    CustomerData corpCustData = new CustomerData();
	    CustomerData endCustData = new CustomerData();
	    
	    PerformedByData performByData = new PerformedByData();
	    // Only the performed-by data is filled in, with utility name SYSTEM_CONFIG_REPORT and
	    // performer AUDIT; the service parameters stay at their defaults.
	    performByData.setUtilName(SYSTEM_CONFIG_REPORT);
	    performByData.setActivityPerformedBy(AUDIT); 

	    ServiceParameters svcParams = new ServiceParameters();
	    ArrayRegistrationData arraydata = new ArrayRegistrationData(
	    													corpCustData,
	                                                        endCustData,
	                                                        performByData,
	                                                        svcParams
	                                                        );
	    
	    // The captured file name is passed as the activity file, together with the output
	    // directory and the target XML and zip names.
	    return  new RegistrationEncryption(arraydata, actFileName, outputDirectory,
	    	    									activityData, regXmlFileName, regZipFileName);
	}
}
