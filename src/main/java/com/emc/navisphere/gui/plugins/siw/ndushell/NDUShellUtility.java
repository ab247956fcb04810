/*
 * Moves files between this client and an array's storage processors over HTTP, and starts and
 * watches NDU package installs. Uploads all go through upload(), which sends a PUT to a URL built
 * from a server URL, a directory and the local file name. The multi-processor variants walk CIMOM
 * secure URL maps and call upload() per URL, stopping at the first success overall or per
 * processor. Downloads GET a file either into a string, decoded by its leading byte-order mark, or
 * into a randomly named temp file, trying each server address in turn. Install and completion
 * checks share a static per-subsystem cache of NDU feature objects, filled on first use by
 * _getNDUFeature.
 */
package com.emc.navisphere.gui.plugins.siw.ndushell;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.http.JNfxHTTPHeaderGroup;
import com.emc.navisphere.commapi.http.JNfxHTTPResponse;
import com.emc.navisphere.commapi.http.client.JNfxHTTPClient;
import com.emc.navisphere.commapi.http.stream.JNfxHTTPIStream;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleHelper;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SwInstallUtility;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.gui.plugins.utilities.NDUHelper;
import com.emc.navisphere.gui.plugins.utilities.StringUtility;
import com.emc.navisphere.gui.wrappers.JEV_NDUFeature;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.security.AccessControlException;
import java.security.SecureRandom;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * <P><B>Description</B> </P>
 * This class contains utility for manipulate file on array.
 * This class is only for general usage. 
 */
public class NDUShellUtility {
	
// Interval for timeout to HTTP communication.
    private static final int DEFAULT_HTTP_TIMEOUT = 120;
    
// Successful HTTP return code for GET.
    private static final int SUCCESS_GET_RESPONSE_CODE_OK      = 200;
    /**
     * Uploads and downloadFileToClient accept 201 as well as 200, but _downloadFileToRawMessage
     * accepts only 200.
     */
    private static final int SUCCESS_GET_RESPONSE_CODE_CREATED = 201;

    /**
     * Value that read() returns at end of stream; both copy loops stop when they see it.
     */
    private static int EOF_FILE = -1;
// Interval for polling operation status.
    private static final long POLL_INTERVAL = 50000L;
    
    /**
     * Joins URL parts in upload() and is added at both ends of the path in downloadFileToMessage
     * when missing.
     */
    private static final char URI_SEPERATOR_CHAR = '/'; 
    private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(NDUShellUtility.class.getName());
    
// Cache for NDUFeature objects to avoid construction object.
    private static HashMap<JEV_Subsystem,JEV_NDUFeature> _nduFeatureCache = new HashMap<JEV_Subsystem,JEV_NDUFeature>();
    
/**
 * Upload a file to given path on a processor.
 * @param localFilePath - file to be uploaded
 * @param serverUrl - URL of one of the processors
 * @param remoteDir - work direction on array available for NDUShell
 * @throws NDUShellException
 */
    public static void upload(String localFilePath, String serverUrl, String remoteDir) throws NDUShellException {
        
        // Null or empty arguments are rejected before any file or network access, with an
        // IllegalArgumentException attached as the cause.
        if (localFilePath == null || serverUrl == null || remoteDir == null || localFilePath.isEmpty() || serverUrl.isEmpty() || remoteDir.isEmpty()) {
            throw new NDUShellException(NDUShellException.ErrorCode.UNINITALIZED_OBJECT, "One of the parameter is empty.", new IllegalArgumentException("NDUShellUtility.upload()"));
        }

        String encoding = "";
        File localFile =new File(localFilePath);

        // A missing local file and an unreadable one both give UPLOAD_GET_LOCAL_FILE, so callers
        // cannot tell them apart by error code.
        if(!localFile.exists()) {
            String messages = "File " + localFilePath + " not exists.";
            _logger.warning(messages);
            throw new NDUShellException(NDUShellException.ErrorCode.UPLOAD_GET_LOCAL_FILE, messages);
        }
        String localFileName = localFile.getName(); 
        
        StringBuilder remoteFilePath = new StringBuilder();
        // The trimmed server URL and the trimmed directory are joined by a single '/' to form the
        // directory URL, and the local file's own name is appended after another '/'. For a local
        // file /tmp/a.bin the target is that directory URL followed by "/a.bin".
        remoteFilePath.append(StringUtility.trim(serverUrl, URI_SEPERATOR_CHAR)).append(URI_SEPERATOR_CHAR).append(StringUtility.trim(remoteDir, URI_SEPERATOR_CHAR));
        // Taken before the file name is appended, so it holds the directory URL only; it goes to
        // sendPut as the second argument.
        String remoteDiracityAsURL = remoteFilePath.toString();
        remoteFilePath.append(URI_SEPERATOR_CHAR).append(localFileName);

        try {
            // Send the file to the processor.
            JNfxHTTPClient httpClient = new JNfxHTTPClient(DEFAULT_HTTP_TIMEOUT);
            
            if (localFile.canRead() != true) {
                String messages = "Cannot access file " + localFilePath;
                _logger.warning(messages);
                throw new NDUShellException(NDUShellException.ErrorCode.UPLOAD_GET_LOCAL_FILE, messages);
            }
            JNfxHTTPResponse httpResponse = null;
            
            httpResponse = httpClient.sendPut(remoteFilePath.toString(), remoteDiracityAsURL, localFile, null);
            
            // A non-numeric status makes parseInt throw NumberFormatException, which the generic
            // catch below reports as UPLOAD_POST_FILE.
            int statuntil = Integer.parseInt(httpResponse.getStatus());
            // Only 200 or 201 counts as success; any other status, e.g. 403, throws with the
            // server's reason phrase in the message.
            if (SUCCESS_GET_RESPONSE_CODE_OK != statuntil && SUCCESS_GET_RESPONSE_CODE_CREATED != statuntil) {
                String message = "Failed to updload file " + " because " + httpResponse.getReasonPhrase();
                _logger.warning(message);
                throw new NDUShellException(NDUShellException.ErrorCode.UPLOAD_POST_FILE, message);
            }

        } catch (NDUShellException e) {
            // Rethrows this method's own exceptions unchanged, so their error codes are not
            // rewrapped by the generic handler below.
            throw e;
        } catch (Exception e) {
            e.getMessage();
            _logger.warning("Exception when reading " + localFilePath);
            // Any other failure, such as an I/O error inside the HTTP client, becomes
            // UPLOAD_POST_FILE with the original exception kept as the cause.
            throw new NDUShellException(NDUShellException.ErrorCode.UPLOAD_POST_FILE, "Failed to upload file " + localFilePath, e);
        }
        
        return;
    }

/**
 * Upload a file to the first processor on array that accepts it. The file will be put on directory /temp/sa/
 * @param subsystem - an array subsystem object.
 * @param localFilePath - file to be uploaded
 * @param selectedUrlunitul - the first processor has file successfuly uploaded
 * @param selectedIdResunital - id of the processor has file successfuly uploaded
 * @throws NDUShellException
 */
    public static void uploadFileToAnySP(JEV_Subsystem subsystem, String localFilePath, String[] selectedUrlunitul, int[] selectedIdResunital) throws NDUShellException {
        // Holds the last upload failure so it can be rethrown once every URL has been tried.
        NDUShellException cachedException = null;

        if (subsystem == null || localFilePath == null || localFilePath.isEmpty()) {
            throw new NDUShellException(NDUShellException.ErrorCode.UNINITALIZED_OBJECT, "One of the parameter is empty.");
        }
        
        // The one-element arrays are out-parameters for the winning URL and processor id. A null
        // or empty array is replaced by a local one so the method can still run, but the caller
        // then cannot see those values.
        if (selectedUrlunitul == null || selectedUrlunitul.length == 0) {
            selectedUrlunitul = new String[1];
        }
        
        if (selectedIdResunital == null || selectedIdResunital.length == 0) {
            selectedIdResunital = new int[1];
        }
        
        // Maps each processor id to its list of secure CIMOM URLs.
        Map<Integer, List<String>> result1 = NaviDomainMember.getCimomSecureURLsMap(subsystem.getNaviObject());
        
        if (result1.isEmpty()) {
            throw new NDUShellException(NDUShellException.ErrorCode.CIMOM_OPERATIONS, "Cannot get CIMOM url for the storage system");
        }
        
        // Processors are tried in the map's key order and URLs in list order; the first upload
        // that succeeds fills the out-parameters and returns, so the file lands on exactly one
        // processor, always under "/temp/sa/".
        for (int id : result1.keySet()) {
            
            List<String> urlunitul = result1.get(id);
            
            for (String SPUrl : urlunitul) {
                try {
                    upload(localFilePath, SPUrl, "/temp/sa/");
                    selectedUrlunitul[0] = SPUrl;
                    selectedIdResunital[0] = id;
                    return;
                } catch (NDUShellException ex) {
                    cachedException = ex;
                }                
            }
        }

        // Reached only when no upload succeeded; the exception from the last URL tried is the one
        // reported.
        throw cachedException;
    }
    
/**
 * Upload a file to every processor on array.
 * @param subsystem - an array subsystem object.
 * @param localFilePath - file to be uploaded
 * @param destinationPath - directory on the processors to put the file in
 * @throws NDUShellException
 */
    public static void uploadFileToEverySP(JEV_Subsystem subsystem, String localFilePath, String destinationPath) throws NDUShellException {
        NDUShellException cachedException = null;
        
        if (subsystem == null || localFilePath == null || localFilePath.isEmpty()) {
            throw new NDUShellException(NDUShellException.ErrorCode.UNINITALIZED_OBJECT, "One of the parameter is empty.");
        }
        
        // Uses SIWUtility's map keyed by SIWUtility.SP, not the NaviDomainMember map used by
        // uploadFileToAnySP.
        Map<SIWUtility.SP, List<String>> result3 = SIWUtility.getCimonSecureURLsMap(subsystem.getNaviObject());
        
        if (result3.isEmpty()) {
            throw new NDUShellException(NDUShellException.ErrorCode.CIMOM_OPERATIONS, "Cannot get CIMOM url for the storage system");
        }
        
        // Every processor must receive the file; for each one, its URLs are tried in order until
        // one succeeds.
        Iterator<SIWUtility.SP> myIterSPs = result3.keySet().iterator();
        while (myIterSPs.hasNext()) {
            
            SIWUtility.SP SPScanning = myIterSPs.next();
            List<String> urlunitul = result3.get(SPScanning);
            
            
            int numberOfUrlScanning = 0;
            boolean uploadeAson = false;
            
            // Reset for each processor, so a failure recorded for an earlier processor is never
            // reported against this one.
            cachedException = null;
            // Ends at the first success; e.g. with URLs [u1, u2], u1 fails and u2 succeeds, so the
            // flag turns true after two attempts and u2's success clears the way to the next
            // processor.
            while (numberOfUrlScanning < urlunitul.size() && !uploadeAson ) {
                String SPUrl = urlunitul.get(numberOfUrlScanning);
                try {
                    upload(localFilePath, SPUrl, destinationPath);
                    uploadeAson = true;
                } catch (NDUShellException ex) {
                    cachedException = ex;
                }
                numberOfUrlScanning++;
            }
            // One processor with no working URL aborts the whole call; copies already placed on
            // earlier processors are left in place.
            if (!uploadeAson) throw cachedException;
        }
        return;
    }

/**
 * @param subsystem an array subsystem object.
 * @param localFilePath - file to be uploaded
 * @throws NDUShellException
 */
    public static void uploadFileToEverySP(JEV_Subsystem subsystem, String localFilePath) throws NDUShellException {
        // Uses the same default directory "/temp/sa/" that uploadFileToAnySP always uses.
        NDUShellUtility.uploadFileToEverySP(subsystem, localFilePath, "/temp/sa/");
    }
    
/**
 * Start a package installation. If expectReturn is set, waits until the NDU is done.
 * This method throws NDUShellException if failed.
 * @param subsystem
 * @param pkgNames
 * @param pkgDirectory
 * @param softwareParamID
 * @param expectReturn
 * @param nduFlags
 * @return the reason reported by the array if the installation did not start, otherwise an empty string
 * @throws NDUShellException
 */
    public static String installOnArrayPackage(JEV_Subsystem subsystem, Collection<String> pkgNames, String pkgDirectory, int softwareParamID, boolean expectReturn, int nduFlags) throws NDUShellException {

        if (subsystem == null || pkgNames == null || pkgDirectory == null) {
            throw new NDUShellException(NDUShellException.ErrorCode.UNINITALIZED_OBJECT, "Empty subsystem or url", new IllegalArgumentException("NDUShellUtility.startInstall()"));
        }

        JEV_NDUFeature feature = _getNDUFeature(subsystem);

        if (feature == null) {
            _logger.error("Failed to get NDUFeature object.");
            throw new NDUShellException(NDUShellException.ErrorCode.UNINITALIZED_OBJECT, "Cannot get to NDUFeature");
        }

// Log installation start
        try {
            // Writes a start entry to the array's event log; a failure here is only logged, so
            // auditing problems never block the install.
            RuleHelper ruleEngine = RuleHelper.getInstance(subsystem.getNaviObject());
            ruleEngine.addToEventLog("A PUMA rebootless NDU has been started from NST.", 1L, 2L, 17920L);
        } catch (Exception ex) {
// For tolerating audilog failure, it will not abort here. 
            _logger.error("Exception when audit log to EventLog - " + ex.getMessage());
        }

        String status = "";
        INaviValue pollingResult = null;

        NDUHelper helper = new NDUHelper();

        try {
            // Copies the names into a Vector, the collection type installSoftwarePackage takes.
            Vector<String> vectorPkgs = new Vector<String>();
            vectorPkgs.addAll(pkgNames);
            
            pollingResult = helper.installSoftwarePackage(false, false, softwareParamID, pkgDirectory, false, nduFlags, vectorPkgs, feature.getNaviObject(), subsystem.getNaviObject());
            if (pollingResult != null) {
                INaviObject status1 = pollingResult.getAsObject();    
                // When the array reports Success false, its "why" text is returned at once, which
                // skips both the completion wait and the end-of-NDU log entry. A null result or
                // null object is treated as a started install.
                if (status1 != null && !status1.getPropertyByName("Success").getValue().getAsBool()) {
                    status = status1.getPropertyByName("why").getValue().getAsString();
                    return status;
                }
            }
            
        } catch (Exception ex) {
            // Any exception from the start call or from reading the result properties becomes
            // NDU_INSTALL with the original cause.
            _logger.error("Failed to start installation.");

            throw new NDUShellException(NDUShellException.ErrorCode.NDU_INSTALL, "Failed to start install or get starting result", ex);
        }

// Wait for the NDU to finish.
        if (expectReturn == true) {
            SwInstallUtility.forcePoll(subsystem.getNaviObject());
            // The loop has no upper bound and ends only when isNDUDone returns true; since
            // isNDUDone also returns false when the status query throws, an array that cannot be
            // queried keeps it waiting.
            while (true) {
                if (isNDUDone(subsystem)) {
                    break;
                }
                try {
                    // Waits 50,000 ms (50 seconds) between checks, the same value as
                    // POLL_INTERVAL.
                    Thread.sleep(50000L);
                } catch (InterruptedException ex1) {
                    // Restores the interrupt flag so code higher up still sees the interruption,
                    // then aborts with NDU_INSTALL.
                    Thread.currentThread().interrupt();
                    throw new NDUShellException(NDUShellException.ErrorCode.NDU_INSTALL, "Interrupted while waiting for NDU to finish", ex1);
                }
            }
            
            try {
                // The end entry is written only after the wait, so it appears only when
                // expectReturn is true and the install started.
                RuleHelper ruleEngine = RuleHelper.getInstance(subsystem.getNaviObject());
                ruleEngine.addToEventLog("A PUMA rebootless NDU ended.", 1L, 2L, 17920L);
            } catch (Exception ex) {
// For tolerating audilog failure, it will not abort here. 
                _logger.error("Exception when audit log to EventLog - " + ex.getMessage());
            }
        }
        
        return status;
    }

/**
 * Check wether NDU is complete on the array.
 * @param subsystem
 * @return
 * @throws NDUShellException 
 * @see com.emc.navisphere.gui.wrappers.JEV_NDUFeature
 */
    public static boolean isNDUDone(JEV_Subsystem subsystem) throws NDUShellException {
        
        JEV_NDUFeature feature = _getNDUFeature(subsystem);

        if (feature == null) {
            _logger.error("Failed to get NDUFeature object.");
            throw new NDUShellException(NDUShellException.ErrorCode.UNINITALIZED_OBJECT, "Cannot get to NDUFeature");
        }        
        
        boolean res = true;
        // One-element arrays act as out-parameters that IsNDUOperationStatus fills with a flag, a
        // status text and an operation code.
        boolean flags[] = new boolean[1];
        String status[] = new String[1];
        long operation[] = new long[1];

        try {
            // An exception or a false return from the query means "not done" rather than an error,
            // so the polling loop in installOnArrayPackage keeps going.
            res = feature.IsNDUOperationStatus(flags, status, operation);
        } catch (Exception exp) {
            return false;
        }
        
        if (res == false) {
            return false;
        }
        
        _logger.debug("Status " + status[0] + " operation " + operation[0]);
        // Reports done exactly when the returned flag is false.
        return flags[0] == false;
    }
    
    /**
     * Builds the path "/path/filename" and GETs it from each server address in order, returning
     * the first body decoded to a string, or null if every address fails. Empty arguments raise
     * NullPointerException, not NDUShellException.
     */
    public static String downloadFileToMessage(String filename, String path, int[] selecterDownloadResult, String... serverAddresses) {

        if (filename == null || filename.isEmpty() ||
            path == null || path.isEmpty() ||
            serverAddresses == null || serverAddresses.length == 0) {
            throw new NullPointerException("Empty paramter is specified");
        }
        
        StringBuilder inputFile = new StringBuilder(path);
        // The path is given a leading and a trailing '/' only when it lacks them, e.g. "temp/sa"
        // plus "x.txt" becomes "/temp/sa/x.txt". The server address is prefixed as is, so one
        // ending in '/' yields a double slash.
        if (inputFile.charAt(0) != URI_SEPERATOR_CHAR) {
            inputFile.insert(0, URI_SEPERATOR_CHAR);
        }

        if(inputFile.charAt(inputFile.length() - 1) != URI_SEPERATOR_CHAR) {
            inputFile.insert(inputFile.length(), URI_SEPERATOR_CHAR);
        }

        inputFile.append(filename);
        
        String downloadFilesUrl = inputFile.toString();
        String result = null;
        
        for (int i = 0; i < serverAddresses.length; ++i) {
            String url = serverAddresses[i] + downloadFilesUrl;
            try {
                result = _downloadFileToRawMessage(url);
                return result;
            } catch (NDUShellException ex) {
                _logger.debug("Failed to download from " + url);
            }
        }
        return result;
    }

/**
 * download file to String.
 * @param filename
 * @param path
 * @param serverAddress
 * @return
 */
    public static String downloadFileToMessage(String filename, String path, String serverAddress) {

        // Throwaway result array, so callers of this single-address form need not supply one.
        int[] unused = new int[1];
        return NDUShellUtility.downloadFileToMessage(filename, path, unused, serverAddress);
    }

/**
 * Download file to a string from Arrray. Each SP address of the array is tried in turn.
 * @param filename
 * @param path
 * @param subsystem
 * @return
 */
    public static String downloadArrayFileToMessage(String filename, String path, JEV_Subsystem subsystem) {

        List<String> serverAddresses = NaviDomainMember.getCimomSecureURLs(subsystem.getNaviObject());
        
        // An array with no secure URLs gives null, the same result as when every download fails.
        if (serverAddresses.isEmpty()) {
            return null;
        }

        return downloadFileToMessage(filename, path, new int[1], serverAddresses.toArray(new String[0]));
    }

/**
 * Download a file from array into a string
 * @param ipAddressWithPhpUrl
 * @return
 */
    private static String _downloadFileToRawMessage(String ipAddressWithPhpUrl) throws NDUShellException {
    
        String encoding = "";

        JNfxHTTPClient httpClient = new JNfxHTTPClient(DEFAULT_HTTP_TIMEOUT);
        JNfxHTTPResponse httpResponse = null;
        JNfxHTTPHeaderGroup hdrRequest = null;

        String stringToBeSent = new String();
        Object phpResultBodyStream = null;

        try {
            // Plain GET with an empty body and no extra headers.
            httpResponse = httpClient.sendGet(ipAddressWithPhpUrl, stringToBeSent, hdrRequest);
        } catch (Exception ex) {

            _logger.debug("Failed to download file because " + ex.toString());
            throw new NDUShellException(NDUShellException.ErrorCode.DOWNLOAD_GET_FILE, "Failed to transfer file " + ipAddressWithPhpUrl + " from array.", ex);
        }
                            
        int statuntil = Integer.parseInt(httpResponse.getStatus());
        
        // Only 200 is accepted here, unlike upload and downloadFileToClient, which also accept
        // 201.
        if (statuntil != SUCCESS_GET_RESPONSE_CODE_OK) {
            
            String message = "Error HTTP response " + statuntil + " getting " + ipAddressWithPhpUrl;
            _logger.warning(message);
            throw new NDUShellException(NDUShellException.ErrorCode.DOWNLOAD_GET_FILE, message);
        }
    
        ByteArrayOutputStream outputByteStream = new ByteArrayOutputStream();
        JNfxHTTPIStream inputStreamFromArray = httpResponse.getInputStream();

        // The whole body is buffered in memory, 4 KB at a time, until read returns -1.
        byte[] buffer = new byte[4096];
    
        int writtenDatacapacity = 0;
        int bytesRead = 0;

        try {
// Copy resource content to a output stream
            do {
                bytesRead = inputStreamFromArray.read(buffer);
                if (EOF_FILE == bytesRead) {
                    break;
                }
                outputByteStream.write(buffer, 0, bytesRead);
                writtenDatacapacity += bytesRead;
                
            } while (true);

            // Decodes with the encoding chosen from the first bytes. An unsupported name would
            // raise UnsupportedEncodingException, an IOException, and so be reported as
            // DOWNLOAD_WRITE_LOCAL_FILE.
            return outputByteStream.toString(_getEncodingForBytes(outputByteStream.toByteArray()));
        } catch (IOException ex) {
            
            _logger.warning("Exception when reading on array file " + ipAddressWithPhpUrl);
            throw new NDUShellException(NDUShellException.ErrorCode.DOWNLOAD_WRITE_LOCAL_FILE, "Exception when raeding on array file " + ipAddressWithPhpUrl, ex);
        } finally {
            // A close failure throws from inside finally, which replaces any result or exception
            // already on its way out.
            if (inputStreamFromArray != null) {
                try {
                    inputStreamFromArray.close();
                } catch (IOException ex) {
                    _logger.warning("Failed to close the download socket");
                    throw new NDUShellException(NDUShellException.ErrorCode.DOWNLOAD_WRITE_LOCAL_FILE, "Failed to close ByteArrayOutputStream", ex);
                }
            }
            
            if (outputByteStream != null) {
                try {
                    outputByteStream.close();
                } catch(IOException ex) {
                    _logger.debug("Failed to close output steam");
                    throw new NDUShellException(NDUShellException.ErrorCode.DOWNLOAD_WRITE_LOCAL_FILE, "Failed to close output steam", ex);
                }
            }
        }
    }
    
    private static String _getEncodingForBytes(byte[] bytes) {     
        // Falls back to windows-1252 when there is no recognised byte-order mark, including for
        // bodies shorter than two bytes.
        String encoding = "windows-1252";
        
        if (bytes == null || bytes.length < 2) {
            return encoding;
        }
        
        if (bytes.length >= 2) {
            // Masking with 0xFF turns a signed byte such as -1 into 255, so the comparisons with
            // 0xff and similar values can match.
            char byte1 = (char) (bytes[0] & 0xFF);
            char byte2 = (char) (bytes[1] & 0xFF);
          
            // A body starting with bytes 0xFF 0xFE is decoded as "UTF-16", and one starting with
            // 0xFE 0xFF as "UnicodeBig".
            if (byte1 == 0xff && byte2 == 0xfe) {
                encoding = "UTF-16";
            } else if (byte1 == 0xfe && byte2 == 0xff) {
                encoding = "UnicodeBig";
            }
    
            // The three-byte check runs last, so a body starting 0xEF 0xBB 0xBF gets "UTF8".
            if (bytes.length >= 3) {
                char c3 = (char) (bytes[2] & 0xFF);
    
                if (byte1 == 0xef && byte2 == 0xbb && c3 == 0xbf) {
                    encoding = "UTF8";
                }
            }
        }
        
        return encoding;
    }
    
    private static JEV_NDUFeature _getNDUFeature(JEV_Subsystem subsystem) throws NDUShellException {

        // Looks up the cache by the subsystem's equals/hashCode; on a miss it fetches the feature
        // by ID and stores it. It never returns null, and entries are never removed, so a
        // subsystem keeps the first feature object it got.
        JEV_NDUFeature feature = _nduFeatureCache.get(subsystem);
    
        if (feature == null) {
            try {
                feature = (JEV_NDUFeature)subsystem.GetFeatureByID(8L);
            } catch (Exception ex) {
                throw new NDUShellException(NDUShellException.ErrorCode.CIMOM_OPERATIONS, "Failed to get NDUFeature Object", ex);
            }
            
            if (feature == null) {
                throw new NDUShellException(NDUShellException.ErrorCode.CIMOM_OPERATIONS, "Got a null NDUFeature Object");
            }
            
            _nduFeatureCache.put(subsystem, feature);
        }
        
        return feature;
    }
    
    public static File downloadArrayFileToClient(String fileName, String targetPath, INaviObject naviObject) throws NDUShellException {
    
        if (fileName == null || fileName.isEmpty() ||
            targetPath == null || targetPath.isEmpty() || 
            naviObject == null) {
            throw new NDUShellException(NDUShellException.ErrorCode.UNINITALIZED_OBJECT, "Empty paramter is specified");
        }
        
        List<String> serverAddresses = NaviDomainMember.getCimomSecureURLs(naviObject);
        
        if (serverAddresses == null || serverAddresses.isEmpty()) {
            return null;
        }
        
        File localFile = null;

        for (String url : serverAddresses) {
            try {
                localFile = downloadFileToClient(url, fileName);
                return localFile;
            } catch (NDUShellException ex) {
// Ignored, try the next address.
                _logger.debug("Failed to download from " + url);
            }
        }
        
        return localFile;
    }
    
    public static File downloadFileToClient(String ipAddress, String fileName) throws NDUShellException {
        // GETs ipAddress plus fileName and copies the body into a new file in the system temp
        // directory, returning that file. The caller owns the file; it is not marked for deletion.
        if (ipAddress == null || ipAddress.isEmpty() ||
            fileName == null || fileName.isEmpty()) {
            throw new NDUShellException(NDUShellException.ErrorCode.UNINITALIZED_OBJECT, "Empty paramter is specified");
        }
        
        File unzippedFile = null;
        String tempDir = null;

        try {
            // Under a security manager, reading the property can throw AccessControlException,
            // which becomes DOWNLOAD_WRITE_LOCAL_FILE.
            tempDir = System.getProperty("java.io.tmpdir");
        } catch (AccessControlException ex) {
            _logger.error("Cannot open temp dir");
            throw new NDUShellException(NDUShellException.ErrorCode.DOWNLOAD_WRITE_LOCAL_FILE, "Can not open temp dir", ex);
        }        

        String inputFile = ipAddress;
        
        if (ipAddress.endsWith("/") == false && fileName.startsWith("/") == false) {
            inputFile += "/" + fileName;
        } else if (ipAddress.endsWith("/") == true && fileName.startsWith("/") == true) {
            inputFile += fileName.substring(1);
        } else {
            inputFile += fileName;
        }

        String stringToBeSent = new String();
        JNfxHTTPResponse httpResponse = null;

        Object phpResultBodyStream = null;
        JNfxHTTPClient httpClient = new JNfxHTTPClient(DEFAULT_HTTP_TIMEOUT);
        JNfxHTTPHeaderGroup hdrRequest = null;

        try {
            httpResponse = httpClient.sendGet(inputFile, stringToBeSent, hdrRequest);
        } catch (Exception ex) {
            _logger.error("Failed to transfer file from Storage system." + ex.toString());
            throw new NDUShellException(NDUShellException.ErrorCode.DOWNLOAD_GET_FILE, "Failed to transfer file " + inputFile + " from array.", ex);
        }

        int statuntil = Integer.parseInt(httpResponse.getStatus());

        // 200 or 201 counts as success; any other status throws before any local file is created.
        if (statuntil != SUCCESS_GET_RESPONSE_CODE_OK && statuntil != SUCCESS_GET_RESPONSE_CODE_CREATED) {
            String message = "Error from HTTP response for getting " + inputFile;
            _logger.error(message);

            throw new NDUShellException(NDUShellException.ErrorCode.DOWNLOAD_GET_FILE, "Failed to transfer file " + inputFile + " from array.");
        }

        BufferedOutputStream outputStreamToCopy = null;
        JNfxHTTPIStream inputStreamFromArray = null;
        byte[] buffer = new byte[4096];
    
        int writtenDatacapacity = 0;
        int bytesRead = 0;

// Build a random local file name in the temp directory.
        StringBuffer fileNameForCopy = new StringBuffer(tempDir);
        if (tempDir.endsWith(File.separator) == false) {
            fileNameForCopy.append(File.separator);
        }
        fileNameForCopy.append(new BigInteger(130, new SecureRandom()).toString());
        fileNameForCopy.append(_urlToFileName(ipAddress));
        
        String localFileName = fileNameForCopy.toString();
        
        try {
            unzippedFile = new File(localFileName);
            inputStreamFromArray = httpResponse.getInputStream();
            // FileOutputStream throws FileNotFoundException when the temp file cannot be created;
            // that case is reported separately from write errors.
            outputStreamToCopy = new BufferedOutputStream(new FileOutputStream(unzippedFile));

            do {
                bytesRead = inputStreamFromArray.read(buffer);

                if (EOF_FILE == bytesRead) {
                    break;
                }

                outputStreamToCopy.write(buffer, 0, bytesRead);
                writtenDatacapacity += bytesRead;
            } while (true);
        } catch (FileNotFoundException ex) {
            _logger.error("Failed to find target file " + localFileName);
            throw new NDUShellException(NDUShellException.ErrorCode.DOWNLOAD_WRITE_LOCAL_FILE, "Cannot find target file" + localFileName, ex);
        } catch (IOException ex) {
            _logger.error("Exception when writting file " + localFileName);
            throw new NDUShellException(NDUShellException.ErrorCode.DOWNLOAD_WRITE_LOCAL_FILE, "Exception when writting file" + localFileName, ex);
        } finally {
            // The output is closed before the HTTP stream; a file left partly written by a failure
            // is not deleted here.
            if (outputStreamToCopy != null) {
                try {
                    outputStreamToCopy.close();
                } catch (IOException ex) {
                    _logger.error("Failed to close " + localFileName);
                    throw new NDUShellException(NDUShellException.ErrorCode.DOWNLOAD_WRITE_LOCAL_FILE, "Failed to close " + localFileName, ex);
                }
            }
            
            if (inputStreamFromArray != null) {
                try {
                    inputStreamFromArray.close();
                } catch (IOException ex) {
                    _logger.error("Failed to HTTP cnnection");
                    throw new NDUShellException(NDUShellException.ErrorCode.DOWNLOAD_WRITE_LOCAL_FILE, "Failed to close " + localFileName, ex);
                }
            }
        }
    
        return unzippedFile;
    }
    
    
/**
 * Turns a url into a string usable in a file name.
 * @param url
 * @return
 */
    private static String _urlToFileName (String url) {
        StringBuffer encoded = new StringBuffer();
        // Only '/' and ':' are replaced with '_'; every other character passes through unchanged.
        return url.replace('/', '_').replace(':', '_');
    }

    /**
     * Reads the whole file into a string in 16K-char chunks, using the encoding chosen by
     * _getEncoding. The reader is closed even on failure, and I/O errors propagate to the caller.
     */
    private static String _readFile(File file) throws IOException {
        String encoding = _getEncoding(file);
        BufferedReader reader = null;
        StringBuffer buf = new StringBuffer();

        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), encoding));
    
            char[] chars = new char[16 * 1024];
            int readCount = -1;
    
            while ( (readCount = reader.read(chars)) != -1) {
                buf.append(chars, 0, readCount);
            }
        }
        finally {
            if (reader != null) {
                reader.close();
            }
        }

        return buf.toString();
    }

    private static String _getEncoding(File file) {
        // Starts from the platform default encoding and changes it only when the first characters
        // read match a byte-order mark.
        String encoding = System.getProperty("file.encoding");
        BufferedReader reader = null;

        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            char[] bom = new char[3];
            int read = reader.read(bom);

            if ( (read >= 2) && ( ( (bom[0] == (char) 0xFF) && (bom[1] == (char) 0xFE)) || ( (bom[0] == (char) 0xFE) && (bom[1] == (char) 0xFF)))) {
                encoding = "UTF16";
            }
            // Checked after the UTF16 case, so a three-character UTF-8 mark always ends as "UTF8".
            if ( (read >= 3) && (bom[0] == (char) 0xEF) && (bom[1] == (char) 0xBB) && (bom[2] == (char) 0xBF)) {
                encoding = "UTF8";
            }
        } catch (IOException ex) {
            
            // On a read failure the platform default chosen above is kept, and the error is only
            // logged.
            _logger.exception("Exception when parsing encode", ex);
            // The encoding has been initialized.
        } finally {
            if (reader != null) {
                try {
                  reader.close();
                } catch (IOException ex1) {
                }
            }
        }
        return encoding;
    }
}
