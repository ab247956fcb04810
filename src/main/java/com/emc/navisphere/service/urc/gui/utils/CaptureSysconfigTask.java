/*
 * Runs a system configuration capture as a job and reports its outcome as a CaptureResultEvent.
 * _runModule reads the first SP address, the port and the subsystem from the wizard's SVCHelper.
 * It then starts a ConfigCaptureHelper with this object as its listener and blocks on its own
 * monitor until eventOccurred or terminate sets _captureComplete and calls notifyAll. Those two
 * methods record the output file and the cancel flags, which the worker reads only after it sees
 * the completion flag set. When a file was captured, the worker appends registration data and
 * inserts issues built from SRWIssuesDefinition.xml into that CXML file before it fires success.
 */
package com.emc.navisphere.service.urc.gui.utils;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.stateManagement.JobAdapter;
import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;
import com.emc.navisphere.commapi.stateManagement.events.JobEndEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;
import com.emc.navisphere.cxml.CXMLParserException;
import com.emc.navisphere.cxml.CXMLParserFactory;
import com.emc.navisphere.cxml.ICXMLParser;
import com.emc.navisphere.cxml.ifx.DefaultIssueResource;
import com.emc.navisphere.cxml.ifx.IExceptionHandler;
import com.emc.navisphere.cxml.ifx.IIssueResource;
import com.emc.navisphere.cxml.ifx.IssueBuilderException;
import com.emc.navisphere.cxml.ifx.IssueProcessor;
import com.emc.navisphere.cxml.ifx.util.ILocalizedString;
import com.emc.navisphere.cxml.ifx.util.LocalizedIssueBuilder;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SwInstallUtility;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.navisphere.service.SystemReports.tasks.GenerateConfigurationTask;
import com.emc.navisphere.service.SystemReports.util.IssuesToCXML;
import com.emc.navisphere.service.svccommon.SVCWizardData;
import com.emc.navisphere.service.svccommon.arrayConfig.ConfigCaptureHelper;
import com.emc.navisphere.service.svccommon.utils.SVCHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class CaptureSysconfigTask extends JobAdapter implements ISVCEventListener {
    public static final String SVC_HELPER_KEY = "KEY_SVC_HELPER";
    public static final String CONFIG_OUTPUT_FILE = "KEY_CONFIG_OUTPUT_FILE";
    
    // The worker thread wakes up every 30s to check whether the capture has completed
    private static final int DEFAULT_WAIT_TIMEOUT = 30 * 1000;
    
    private SVCWizardData _data;
    /**
     * Set to true by eventOccurred or terminate. Because it is atomic, setting it also publishes
     * to the waiting worker thread the plain fields written before the set.
     */
    private AtomicBoolean _captureComplete = new AtomicBoolean(false);;
    private ConfigCaptureHelper captureHelper = null;
    /**
     * True for an aborted capture, whether the helper reported it or terminate requested it; it
     * makes _runModule abort the helper and return -1.
     */
    private boolean _isUserCancelled = false;
    /**
     * Set only by terminate. It suppresses the failure event, so a wizard-side cancel ends the job
     * with no CaptureResultEvent.
     */
    private boolean _isWizdCancelled = false;
    /**
     * Holds the path reported by a successful capture, later replaced by the path returned from
     * appendRegData; it is null after a failed or aborted capture.
     */
    private String _outputFile = null;
    private String _arraySerialNumber = null;
    private IFxCoreLogger _logger = null;
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("SystemReportsWizard");
    
    public CaptureSysconfigTask(SVCWizardData data) {
        super();
        this._data = data;
        this._logger = FxCoreLogManager.getCoreLogger(this.getClass());
    }

    /**
     * Returns 2 on success and -1 otherwise. Each return path except a cancel through terminate
     * fires exactly one CaptureResultEvent, and its status tells listeners which case occurred.
     */
    @Override
    protected int _runModule() throws Exception {
        
        if (this._data == null) {
            _fireFailureEvent();
            return -1;
        }
        
        String arrayIP = null;
        int arrayPort = -1;
        SVCHelper svcHelper = this._data.getSVCHelper();
        JEV_Subsystem subsystem = null;
        
        if (svcHelper != null) {
            // Only the first SP address is used. An empty list leaves arrayIP null, which falls
            // into the invalid-address branch below.
            if (!svcHelper.getSpIpAddresses().isEmpty()) {
                arrayIP = svcHelper.getSpIpAddresses().get(0);
            }
            arrayPort = svcHelper.getPort();
            subsystem = svcHelper.getSubsystem();
            this._arraySerialNumber = svcHelper.getArrayID();
        }
        
        // -1 is the port's initial value, so this test also catches a missing SVCHelper.
        if ((arrayIP == null) || (arrayPort == -1) ||
                (subsystem == null)) {
            this._logger.error("Invalid port or IP address");
            
            _fireEvent(CaptureResultEvent.CaptureResultStatus.STATUS_INVALID_IP_PORT);
            return -1;
        }
        
        INaviObject[] subSystems = SwInstallUtility.getSubSystem(this._data.getScope());
    
        // Create the capture helper only if the scope has a subsystem
        if ((subSystems != null) && (subSystems.length > 0)) {
            this.captureHelper = new ConfigCaptureHelper(this._data.getScope(), arrayIP, arrayPort);
        } else {
            this._logger.error("No subsystem in scope");
            _fireFailureEvent();
            return -1;
        }
        
        // Add listener and start capture
        this.captureHelper.addEventListener(this);
        // The listener is added before start so the helper's end event cannot arrive before this
        // task is registered.
        this.captureHelper.start();
        
        // wait for capture done
        while (!this._captureComplete.get()) {
            try {
                synchronized(this) {
                    this.wait(DEFAULT_WAIT_TIMEOUT);
                }
            } catch (InterruptedException e) {
                // Ignore this exception; keep waiting for the capture to complete
            }
        }
        
        // Remove listener
        this.captureHelper.removeEventListener(this);
        
        // check if user cancelled
        if (this._isUserCancelled) {
            this.captureHelper.abortConfigCapture("system configuration capture cancelled.");
            this.captureHelper = null;
            
            // A cancel through terminate also sets _isWizdCancelled, so no failure event is fired
            // for it.
            if (!(this._isWizdCancelled)) {
                _fireFailureEvent();
            }
            
            return -1;
        }
        
        this.captureHelper = null;
        
        if (this._outputFile == null) {
            this._logger.error("Failed to capture system configuration");
            _fireFailureEvent();
            return -1;
        }
        
        // appendRegData returns the path to continue with, or null, which the check below treats
        // as failure.
        this._outputFile = GenerateConfigurationTask.appendRegData(this._data.getScope(), this._outputFile, this._arraySerialNumber);
        
        if (this._outputFile == null) {
            this._logger.error("Failed to append registration data");
            _fireFailureEvent();
            return -1;
        }
        
        // _addIssues follows the same 2/-1 convention, so any value other than 2 is a failure.
        if (_addIssues() != 2) {
            this._logger.error("Failed to add issues");
            _fireFailureEvent();
            return -1;
        }
        
        _fireEvent(CaptureResultEvent.CaptureResultStatus.STATUS_SUCCEEDED);
        return 2;
    }
    
    /**
     * Parses the captured CXML file and builds issue definitions from the bundled
     * SRWIssuesDefinition.xml, using strings from the SystemReportsWizard resources. It evaluates
     * those definitions against the file and writes the resulting issues back into it. It returns
     * 2 only if the final insert succeeds; each earlier failure is logged and returns -1.
     */
    private int _addIssues() {
        int status = -1;
        File cxmlFile = new File(this._outputFile);
        ICXMLParser parser = null;
        
        try {
            // A parser exception is only logged; the null check below turns it into a -1 return.
            parser = new CXMLParserFactory().getParser(cxmlFile.getAbsolutePath());
        } catch (CXMLParserException e1) {
            this._logger.exception(e1);
        }
        
        if (parser == null) {
            this._logger.error("Failed to get CXML parser");
            return status;
        }
        
        IIssueResource resource = new DefaultIssueResource(parser);

        LocalizedIssueBuilder issueBuilder = 
                    new LocalizedIssueBuilder(new ILocalizedString() { 
                        public String getString(String key) { 
                            return CaptureSysconfigTask.this._rscMgr.getString(key); 
                        } 
                    });
        
        InputStream inXML = JNfxRunEnvironment.getFileAsStream("SRWIssuesDefinition.xml", true);
        
        // A missing definitions stream ends the method with -1 before anything is read.
        if (inXML == null) {
            this._logger.error("issues definition XML file could not be parsed");
            return status;
        }
        
        try {
            issueBuilder.add(inXML);
        } catch (Exception e) {
            this._logger.exception(e);
            return status;
        } finally {
            // The stream is closed whether add succeeded or threw; a close error is only logged
            // and does not change the result.
            try {
                inXML.close();
            } catch (IOException e) {
                this._logger.exception(e);
            }
        }
        
        List issueDefinitions = null;
        
        try {
            issueDefinitions = issueBuilder.buildIssueDefinitionList();
        } catch (IssueBuilderException e) {
            this._logger.exception("issues definition XML file could not be parsed", e);
            return -1;
        }
        
        // The handler given to the processor only logs the exceptions it receives.
        IssueProcessor processor = 
            new IssueProcessor(new IExceptionHandler() {
                public void exception(Exception e) {
                    CaptureSysconfigTask.this._logger.exception(e);
                }
            });
            
        List results = processor.generateIssues(resource, issueBuilder, issueDefinitions);
        
        IssuesToCXML issueUtil = new IssuesToCXML();
        
        try {
            // Source and destination are the same file, so the capture output is rewritten in
            // place with the issues added.
            issueUtil.insertIssues(results, cxmlFile, cxmlFile);
            status = 2;
        } catch (IOException e) {
            this._logger.exception("Failed to insert issues", e);
            status = -1;
        }
        
        return status;
    }

    /**
     * Reacts only to a JobEndEvent whose source is a ConfigCaptureHelper and ignores any other
     * event. Success keeps the helper's output path, an abort marks the capture as user-cancelled,
     * and any other status counts as a failure with no output file.
     */
    @Override
    public void eventOccurred(SVCEvent event) {
        if ((event instanceof JobEndEvent) && (event.getSource() instanceof ConfigCaptureHelper)) {
            ConfigCaptureHelper helper = (ConfigCaptureHelper) event.getSource();
            ConfigCaptureHelper.ConfigCaptureStatus status = helper.getConfigCaptureResult();
            
            if (status == ConfigCaptureHelper.ConfigCaptureStatus.CaptureSuccess) {
                this._outputFile = helper.getOutputFile();
            } else if (status == ConfigCaptureHelper.ConfigCaptureStatus.CaptureAborted) {
                _isUserCancelled = true;
                this._outputFile = null;
                this._logger.error("system configuration capture cancelled.");
            } else {
                this._outputFile = null;
                this._logger.error("Failed to capture system configuration");
            }
            
            // The flag is set after _outputFile and _isUserCancelled so the worker sees them once
            // it reads true. notifyAll needs this monitor held, and it wakes the waiting
            // _runModule.
            this._captureComplete.set(true);
            synchronized(this) {
                this.notifyAll();
            }
        }
    }
    
    /**
     * Cancels from outside the worker: it marks both cancel flags and releases the wait, so
     * _runModule aborts the helper and returns -1 without firing an event.
     */
    public void terminate(String reason) {
        this._isUserCancelled = true;
        this._isWizdCancelled = true;
        this._captureComplete.set(true);
        synchronized(this) {
            this.notifyAll();
        }
        this._logger.error("system configuration capture cancelled.");
    }
    
    /**
     * A failure event carries whatever _outputFile holds at that moment, which may be null or a
     * path that was already captured.
     */
    private void _fireFailureEvent() {
        _fireEvent(new CaptureResultEvent(this, CaptureResultEvent.CaptureResultStatus.STATUS_FAILED, this._outputFile));
    }
    
    private void _fireEvent(CaptureResultEvent.CaptureResultStatus status) {
        _fireEvent(new CaptureResultEvent(this, status, this._outputFile));
    }
}
