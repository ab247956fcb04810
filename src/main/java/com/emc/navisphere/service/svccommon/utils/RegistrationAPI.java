package com.emc.navisphere.service.svccommon.utils;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.stateManagement.JobProcessor;
import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;
import com.emc.navisphere.commapi.stateManagement.events.JobEndEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.SwingWorker;
import com.emc.navisphere.service.svccommon.arrayConfig.ConfigCaptureData;
import com.emc.navisphere.service.svccommon.arrayConfig.ConfigCaptureHelper;
import com.emc.navisphere.service.svccommon.registrationDatas.ActivityComponentData;
import com.emc.navisphere.service.svccommon.registrationDatas.ArrayRegistrationData;
import com.emc.navisphere.service.svccommon.settings.NSTWebServiceSettings;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.navisphere.service.svccommon.utils.cipher.RegistrationEncryption;
import com.emc.navisphere.service.svccommon.utils.connection.SOAPCntErrorManger;
import com.emc.navisphere.service.svccommon.utils.connection.SOAPCntResult;
import com.emc.navisphere.service.svccommon.utils.connection.SOAPCntSuccess;
import com.emc.services.scopeservice.IFxScope;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*****************************************************************************
 * This class is an implementation Registration through API
 ******************************************************************************/

public class RegistrationAPI implements ISVCEventListener {
    /**
     * Stays null when no SP address was available. hasValidIp reports this, and the capture helper
     * is then never created.
     */
    private String _ipAddress = null;
    private int _port = -1;
    private String _arrayID = null;
    private IFxScope _scope = null;
    private RegistrationAPIHelper _regAPIhelperObj = null;
    private SOAPCntResult _soapCntResult = null;
    private String _outputFileName = "";
    private ArrayRegistrationData _regInputDatas = null;
    private boolean _registrationDataBuilt = false;
    private ConfigCaptureHelper _configCaptureHelper = null;
    /** The helper whose capture has ended, kept so startArrayCapture can report its result. */
    private ConfigCaptureHelper _finishedCaptureHelper = null;
    private IRegistrationCallback _callBack = null;

    /**
     * Shared by all instances, so capture jobs from every RegistrationAPI go through one
     * processor.
     */
    private static JobProcessor _ccJobProcessor = null;
    private static final String CC_PROCESSOR_NAME = "ConfigCaptureJobProcessor";
    /**
     * RegistrationAPI constructor
     * 
     * @param arrRegInput
     *            ArrayRegistrationData
     * @param svcHelper
     *            SVCHelper
     */
    public RegistrationAPI(final ArrayRegistrationData arrRegInput, final SVCHelper svcHelper) {
        
        // The check-and-create must be atomic, or two threads could each start a processor. The
        // lock is the interned string literal, so any other code locking the same literal shares
        // it.
        synchronized(CC_PROCESSOR_NAME) {
            if (_ccJobProcessor == null) {
                _ccJobProcessor = new JobProcessor(CC_PROCESSOR_NAME, 1, true);
                _ccJobProcessor.start();
            }
        }
        
        ArrayList spIpAddresses = null;
        if (svcHelper != null) {
            spIpAddresses = svcHelper.getSpIpAddresses();
        }
        // Only the first SP address is used. With no addresses or no svcHelper, the scope, array
        // ID and input data stay null too.
        if ((spIpAddresses != null) && (spIpAddresses.size() > 0)) {
            _ipAddress = (String)spIpAddresses.get(0);
            _port = svcHelper.getPort();
            _arrayID = svcHelper.getArrayID();
            _scope = svcHelper.getCurrentScope();
            _regInputDatas = arrRegInput;
            _configCaptureHelper = new ConfigCaptureHelper(_scope, _ipAddress, _port);
            // This registration is what delivers the capture's JobEndEvent to eventOccurred.
            _configCaptureHelper.addEventListener(this);
        }
    }

    /**
     * Event notification when a job is aborted
     */
    public void onAbort() {
        if (_configCaptureHelper != null) {
            _configCaptureHelper.terminate("Terminated by external event");
        }
    }

    /**
     * Event notification
     * 
     * @param event SVCEvent
     */
    public void eventOccurred(final SVCEvent event) {
        // Only end events from a ConfigCaptureHelper are handled. All other events are ignored.
        if ((event instanceof JobEndEvent) && (event.getSource() instanceof ConfigCaptureHelper)) {
            // After this, onAbort and stopArrayCapture do nothing, and ConfigCaptureWait stops
            // checking for termination.
            _configCaptureHelper = null;
            final ConfigCaptureHelper job = (ConfigCaptureHelper)event.getSource();
            _finishedCaptureHelper = job;
            final String outputFile = job.getOutputFile();
            // The output file name is later used as capture input by _createRegEncryptionObj and
            // is deleted by destroyTemporaryFiles.
            setOutputFileName(outputFile);
            // setRegistrationAPIHelper must have been called before the capture ends.
            getRegistrationAPIHelper().setCaptureUtilityStatus(job.getConfigCaptureResult());
            
            ConfigCaptureData captureData = new ConfigCaptureData();
            captureData.setConfigCaptureStatus(job.getConfigCaptureResult());
            captureData.setConfigCaptureDataLocation(outputFile);

            // The callback is notified at most once and then cleared, so startArrayCapture can
            // register another.
            if (_callBack != null) {
                _callBack.notifyCaptureComplete(captureData);
                _callBack = null;
            }
        }
    }

    /**
     * Gives the status of Array IP Address Validation
     * 
     * @return boolean
     */
    public boolean hasValidIp() {
        return _ipAddress != null;
    }

    /**
     * Returns the outputFileName
     * 
     * @return outputFileName String
     */
    public String getOutputFileName() {
        return _outputFileName;
    }

    /**
     * Sets the outputFileName
     * 
     * @param fileName
     *            String
     */
    public void setOutputFileName(final String fileName) {
        _outputFileName = fileName;
    }

    public void setArrayRegistrationData(final ArrayRegistrationData arrRegInput) {
        _regInputDatas = arrRegInput;
    }

    /**
     * Waits for array capture thread to complete
     */
    public void waitForArrayCapture() {
        ConfigCaptureWait ccw = new ConfigCaptureWait();
        startArrayCapture(ccw);
        // Blocks the calling thread, polling every 2 seconds, until notified or until the helper
        // reports termination.
        ccw.waitForComplete();
    }

    private void initArrayRegistration() {
        // The flag is set inside _createRegEncryptionObj, which both steps call, so the data is
        // built at most once per instance.
        if (!_registrationDataBuilt) {
            processRegistrationData();
            packRegistrationData();
        }
    }
    
    /**
     * Starts the array capture thread
     * 
     * @param callBack
     *            Array data capture callback method
     */
    public void startArrayCapture(final IRegistrationCallback callBack) {
        //get the current status of the config capture utility, and callback
        //on ourselves if the job is already complete (i.e. don't start a new one)
        final ConfigCaptureHelper helper = (_configCaptureHelper != null) ? _configCaptureHelper : _finishedCaptureHelper;
        if (helper.getStatus() == 0) {
            // _configCaptureHelper must exist, which requires hasValidIp() to be true.
            _callBack = callBack;
            _ccJobProcessor.add(helper);
        } else if (helper.getStatus() == 2) {
             // A callback is only stored and notified if none is pending. This immediate notice
             // carries the output location but no capture status.
             if (_callBack == null) {
                _callBack = callBack;
                ConfigCaptureData captureData = new ConfigCaptureData();
                captureData.setConfigCaptureDataLocation(helper.getOutputFile());
                _callBack.notifyCaptureComplete(captureData);                                       
            }
        } else if (helper.getStatus() == 1) {
            // The queued job will notify the stored callback. A second caller while one is pending
            // is not stored.
            if (_callBack == null) {
                _callBack = callBack;
            }                        
        }
    }

    /**
     * Stops the array capture
     */
    public void stopArrayCapture() {
        if (_configCaptureHelper != null) {
            _configCaptureHelper.abortConfigCapture("Aborting Config Capture");
        }
    }

    /**
     * Register the array online; return true if successful
     * 
     * @return true if registered, false otherwise
     */
    public boolean registerArrayOnline() {
        final RegOnlineWorker onlineWorker = new RegOnlineWorker();
        onlineWorker.start();
        Object result = onlineWorker.get();
        boolean regSuccess = false;
        // A null result returns false and leaves any earlier _soapCntResult unchanged.
        if (result != null)
        {
            regSuccess = ((Boolean)result).booleanValue();
            if (regSuccess == false) {
                final String arurl = NSTWebServiceSettings.getInstance().getCompleteARUHostURL();
                String host = arurl;
                final Pattern pattern = Pattern.compile("([^:]+:)//(.+)");
                final Matcher matcher = pattern.matcher(arurl);
                if (matcher.find()) {
                    host = matcher.group(2);
                }
                _soapCntResult = new SOAPCntErrorManger(host).discoverSOAPCntError();
            } else {
                _soapCntResult = new SOAPCntSuccess();
            }
        }
        return regSuccess;
    }

    /**
     * Send the registration file in to the mail box
     * 
     * @return always true
     */
    public boolean emailRegistration() {
        String regFilepath = _regAPIhelperObj.getRegFileName();
        // A null reg file name means nothing was selected, so the data is built here. Temporary
        // files are removed only in that case.
        if (regFilepath == null) {
            initArrayRegistration();
        }
        regMailer();// falls back to the local mail client on failure
        if (regFilepath == null) {
            destroyTemporaryFiles();
        }
        return true;
    }

    /**
     * Send the registration file to a location
     * @param destinationFilePath String
     * @return boolean
     */
    public boolean saveRegistration(final String destinationFilePath) {
        boolean saveStatus = false;
        String regFilepath = _regAPIhelperObj.getRegFileName();
        if (regFilepath == null) {
            initArrayRegistration();
        }
        // Moves the file rather than copying it. An existing destination is deleted first.
        copyFile(destinationFilePath);
        saveStatus = new File(destinationFilePath).exists();
        if (regFilepath == null) {
            destroyTemporaryFiles();
        }
        // saveStatus is true when the file is now at the destination.
        return saveStatus;
    }

    /**
     * Process the Registration Data
     * @return true if the writing was successful, false otherwise
     */
    public boolean processRegistrationData() {
        final RegistrationEncryption regEncryptionObj = _createRegEncryptionObj();
        if (regEncryptionObj.writeArrayRegdata(_scope, _arrayID)) {
            _regAPIhelperObj.setRegXmlFileName(regEncryptionObj.getRegXmlFileName());
            return true;
        } else {
            return false;
        }
    }

    /**
     * Pack Registration Data - Encrypt the registration file to reg extension
     */
    public void packRegistrationData() {
        encryptRemovedSecurityRegFile(); 
    }

    /**
     * Create a RegistrationEncryption object
     * @return a RegistrationEncryption object
     */
    private RegistrationEncryption _createRegEncryptionObj() {
        final String regWorkingDirectoryPath = _regAPIhelperObj.getWorkingDirectory();
        final String activityType = _regAPIhelperObj.getActivityType();
        final String regXmlFileName = _regAPIhelperObj.getRegXmlFileName();
        final String regZipFileName = _regAPIhelperObj.getRegZipFileName();
        final ActivityComponentData compActivityData = new ActivityComponentData(activityType,
                                                                                 _regAPIhelperObj.getActivityStatus(),
                                                                                 _regAPIhelperObj.getComponentType(),
                                                                                 _regAPIhelperObj.getComponentSN(),
                                                                                 _regAPIhelperObj.getComponentTLANumber(),
                                                                                 _regAPIhelperObj.getActivityDetail());
        // _outputFileName is the config capture output file set in eventOccurred
        final RegistrationEncryption regEncryption = new RegistrationEncryption(_regInputDatas, _outputFileName,
                                                                                regWorkingDirectoryPath, compActivityData,
                                                                                regXmlFileName, regZipFileName);
        // Set as soon as the object is created, whether or not the later write succeeds.
        _registrationDataBuilt = true;
        return regEncryption;

    }

    /**
     * Register by mail; opens the local mail client if sending the mail fails
     */
    private void regMailer() {
        boolean saveStatus = false;
        String regEmailSubject;
        String regEmailBody;
        String emailTo = "";
        String regFilepath = _regAPIhelperObj.getRegFileName();

        // The packed cfg file is the fallback when no reg file was chosen.
        if (regFilepath == null) {
            regFilepath = _regAPIhelperObj.getRegCfgFileName();
        }

        saveStatus = SendRegMail.invokeMail(regFilepath, _regAPIhelperObj.getRegCfgFileName());

        // When sending fails, the local mail client is opened. The file path is appended to the
        // body, and the user attaches it.
        if (!saveStatus) {
            final JNfxResourceManager jnfxResourceManager = new JNfxResourceManager("ArrayRegistrationUtilityRsc");
            emailTo = RegCustomdata.getInstance().getRegEmailId();
            regEmailSubject = jnfxResourceManager.getString("WIZARD_SELECT_TRANSPORT_EMAIL_SUBJECT");
            regEmailBody = jnfxResourceManager.getString("WIZARD_SELECT_TRANSPORT_EMAIL_BODY") + regFilepath;
            startMailer(emailTo, regEmailSubject, regEmailBody);
        }
    }

    /**
     * Go ahead and launch the users email client
     * @param recipient
     * @param subject
     * @param body
     */
    public void startMailer(final String recipient, final String subject, final String body) {
        // these fixups have to be done before putting the values on the cmd line
        final String encBody = encodeMailtoComponent(body.replaceAll("\r?\n", "\r\n"));
        final String encSubj = encodeMailtoComponent(subject);
        final String encRecipient = encodeMailtoComponent(recipient);

        // Every value is percent-encoded, so only the literal "?subject=" and "&body=" separators
        // reach cmd unencoded. For example, "&" inside a value becomes "%26".
        String emailCmd = "cmd /c start mailto:\"" + encRecipient + "?subject=" +
            encSubj + "&" + "body=" + encBody;
        try {
            Runtime rt = Runtime.getRuntime();
            rt.exec(emailCmd);
        } catch (Exception e) {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, 
                    "Exception thrown launching email client: " + e.getMessage());
        }
    }

    /**
     * Percent-encodes a value for use in a mailto URI
     * @param value
     * @return the encoded value
     */
    private static String encodeMailtoComponent(final String value) {
        // A null value gives an empty string.
        final String hexDigits = "0123456789ABCDEF";
        final StringBuffer encoded = new StringBuffer();
        if (value == null) {
            return "";
        }
        byte[] bytes;
        try {
            bytes = value.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            bytes = value.getBytes();
        }
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xff treats the byte as unsigned. Otherwise a byte such as 0xC3 would
            // be negative and give a negative index into hexDigits.
            final int b = bytes[i] & 0xff;
            if ((b >= 'a' && b <= 'z') || (b >= 'A' && b <= 'Z') || (b >= '0' && b <= '9')
                    || b == '-' || b == '.' || b == '_' || b == '~' || b == '@') {
                // Unreserved characters and '@' pass through. For example, space becomes "%20",
                // "é" becomes "%C3%A9", and CRLF becomes "%0D%0A".
                encoded.append((char)b);
            } else {
                encoded.append('%').append(hexDigits.charAt(b >> 4)).append(hexDigits.charAt(b & 0xf));
            }
        }
        return encoded.toString();
    }

    /**
     * Moves the registration file to the given location
     * @param destinationFilePath
     */
    private void copyFile(final String destinationFilePath) {

        String regFilepath = _regAPIhelperObj.getRegFileName();
        if (regFilepath == null) {
            regFilepath = _regAPIhelperObj.getRegCfgFileName();
        }
        final File sourceFile = new File(regFilepath);
        final File destFile = new File(destinationFilePath);
        if (destFile.exists()) {
            destFile.delete();
        }
        sourceFile.renameTo(new File(destFile.getPath()));
    }

    /**
     * Encrypt the security information removed file into a .reg file
     */
    public void encryptRemovedSecurityRegFile() {
        // removeSecurityInfo runs before the zip and the encrypted file are built, so both are
        // made from its result.
        _regAPIhelperObj.removeSecurityInfo();
        final RegistrationEncryption zipRegfile = _createRegEncryptionObj();
        zipRegfile.createZipFile();
        zipRegfile.writeEncArrayRegdata();
    }

    /**
     * Delete whatever temporary files have been built
     */
    public void destroyTemporaryFiles() {
        // An empty name means no capture output was recorded, so nothing is deleted.
        if ((_outputFileName != null) && (_outputFileName.length() > 0)) {
            File outFile = new File(_outputFileName);
            if (outFile.exists()) {
                outFile.delete();
            }
        }
        _regAPIhelperObj.destroyTemporaryFiles();
    }

    /**
     * Returns the SOAPCntResult Object
     * 
     * @return SOAPCntResult object
     */
    public SOAPCntResult getSoapConnectionResult() {
        return _soapCntResult;
    }

    /**
     * Retrieves the regAPIhelperObj Object
     * 
     * @return RegistrationAPIHelper object
     */
    public RegistrationAPIHelper getRegistrationAPIHelper() {
        return _regAPIhelperObj;
    }

    /**
     * @param regAPIhelperObj
     *            RegistrationAPIHelper object
     */
    public void setRegistrationAPIHelper(final RegistrationAPIHelper regAPIhelperObj) {
        _regAPIhelperObj = regAPIhelperObj;
    }

    /**
     * 
     * This SwingWorker uploads the registration in a background thread
     * 
     * 
     */
    class RegOnlineWorker extends SwingWorker {
        private boolean _copyFailed = false;

        /**
         * Upload the reg file
         * 
         * @return results in an object
         */
        public Object construct() {
            boolean statusFlag = false;
            final SVCFileReader fileReader = new SVCFileReader();
            String regFileName = _regAPIhelperObj.getRegFileName();
            final boolean regFileChosen = (regFileName != null);
            // With no reg file chosen, the data is built and the packed cfg file is uploaded.
            if (regFileName == null) {
                initArrayRegistration();
                regFileName = _regAPIhelperObj.getRegCfgFileName();
            }
            // A chosen .xml file is copied and re-packed first. The cfg file name is then stored
            // as the reg file so later calls reuse it.
            if (regFileName.endsWith(".xml")) {
                _encryptSelectedXMLFile(regFileName);
                if (_copyFailed) {
                    return Boolean.valueOf(false);
                }
                regFileName = _regAPIhelperObj.getRegCfgFileName();
                _regAPIhelperObj.setRegFileName(regFileName);
            }
            String xmlString = fileReader.getParsedDataXML(regFileName, false);
            // When the web service is disabled, nothing is uploaded and false is returned.
            if (NSTWebServiceSettings.getInstance().isARUWebServiceEnabled()) {
                statusFlag = _regAPIhelperObj.UploadRegistration(xmlString);
                if (!statusFlag) {
                    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.WARNING, 
                    "Registration through SYR is failed");
                }
            }

            if (!regFileChosen) {
                destroyTemporaryFiles();
            }
            return Boolean.valueOf(statusFlag);
        }

        private void _encryptSelectedXMLFile(final String xmlFile) {
            final File sourceFile = new File(xmlFile);
            final File destFile = new File(_regAPIhelperObj.getRegFilePath());
            try {
                // A failed copy is logged, and nothing is then encrypted or uploaded.
                ServiceUtils.copyFile(sourceFile, destFile);
            } catch (IOException e) {
                    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, 
                "Copy Error" + e.getMessage());
                _copyFailed = true;
                return;
            }
            encryptRemovedSecurityRegFile();

        }
    }
    
    /**
     * This class is used to support blocking calls to the config capture
     * utility
     * 
     *
     */
    private class ConfigCaptureWait implements IRegistrationCallback {
        /**
         * Set by the capture callback and read by the polling thread in waitForComplete.
         */
        private volatile boolean __isComplete = false;

        /**
         * Implementation of the IRegistrationCallback interface method
         * @param captureData ConfigCaptureData
         */
        public void notifyCaptureComplete(ConfigCaptureData captureData) {
            __isComplete = true;
        }
        
        /**
         * This is the blocking method that waits for config capture 
         * to complete
         *
         */
        public void waitForComplete() {
            try {
                while (!__isComplete) {
                    // An interrupt or any other exception ends the wait early without a message; an
                    // interrupt keeps the thread's interrupt status.
                    Thread.sleep(2000);
                    // Termination of the helper ends the wait even though no completion callback
                    // came.
                    if ((_configCaptureHelper != null) && _configCaptureHelper.isTerminated())   {
                        __isComplete = true;
                    }
                }
            } catch (Exception e) {
                if (e instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
                
            }
        }
    }

}
