package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.navisphere.commapi.http.JNfxHTTPResponse;
import com.emc.navisphere.commapi.http.client.JNfxHTTPClient;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.interfaces.INaviToolCallback;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.FileProcessException.FileProcessExceptionReason;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.StorageFileListAccessor;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.filetransferhistory.FileTransferHistoryManager;
import com.emc.navisphere.gui.plugins.siw.common.DataSizeConverter;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.gui.plugins.siw.common.TwoTuple;
import com.emc.navisphere.gui.plugins.siw.common.retry.IRetryable;
import com.emc.navisphere.gui.plugins.siw.common.retry.RetryExecutor;
import com.emc.navisphere.gui.plugins.utilities.IProgressMonitor;
import com.emc.navisphere.gui.plugins.utilities.NDUHelper;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.HttpURLConnection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Timer;

/**
 * Task for the transferring files to the array.  This is a synchronous action.
 */
public class TransferTask {
    
	public enum FileTransferHistoryPolicy {
        /**
         * The transferred files information is recorded and the files will always be taken as transferred before.
         */
        ALWAYS,
        
        /**
         * The transferred files information is not recorded.
         */
        NEVER,
        
        /**
         * The transferred files information is recorded.  Before a file is transferred,
         * if the file is taken as the "transferred" before, an option dialog will appear
         * to ask the user to make a choice.
         */
        USER_DECIDE;
    }
    
    private static final String URL_SEPARATOR = "/";

    /**
     * Compared case-insensitively with the exception message so it can be replaced by a localized
     * connection-reset text.
     */
    private static final String SWINSTALL_STR_SOCKET_WRITE_ERROR = "Connection reset by peer: socket write error";
    
    /**
     * The local nduHelper.
     */
    private NDUHelper _nduHelper = new NDUHelper();
    
    /**
     * The destination information.
     */
    private DestinationInfo _destInfo = null;

    /**
     * The folder on the array where the files are transferred to.
     */
    private String _folderOnArray = null;

    
    private INaviToolCallback _callBack = null;
    
    
    /**
     * The HTTP client.
     */
    private JNfxHTTPClient _httpClient = new JNfxHTTPClient(600);

    /**
     * The resource manager.
     */
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("SIWCommon");

    /**
     * The  total number of the bytes of the files to be transferred.
     */
    private long _totalBytes = 0;

    /**
     * The number of bytes sent so far.
     */
    private volatile long _bytesSent = 0;
    
    /**
     * The total bytes with the unit for converting the raw bytes to the appropriate text message.
     */
    private TwoTuple<String, DataSizeConverter.UNIT> _totalBytesWithUnit = null;

    /**
     * The progress monitor to monitor the progress.
     */
    private IProgressMonitor _progMonitor = null;

    /**
     * Guards _bytesSent together with the HTTP client's byte counter, shared between the transfer
     * loop and the timer callback.
     */
    private Object _lock = new Object();

    private Timer _timer = null;
    /**
     * Converted to milliseconds when the timer is created, so progress refreshes every 2000 ms.
     */
    private static final int TIMER_INTERVAL_IN_SECONDS = 2;

    private volatile boolean _cancelRequest = false;
    

    /**
     * The files have been transferred.
     */
    private List<String> _filesTransferred = new ArrayList<String>();
    
    /**
     * The id of the target system and the target SP, used for the file transfer history.
     */
    private String _targetSysId = null;
    private SIWUtility.SP _targetSp = null;

    private FileTransferHistoryPolicy _policy = FileTransferHistoryPolicy.NEVER;
    
    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
    
    public TransferTask(DestinationInfo  destInfo) {
        this(destInfo, FileTransferHistoryPolicy.NEVER, new NaviToolCallBackAdapter());
    }

    public TransferTask(DestinationInfo  destInfo, INaviToolCallback callback) {
        this(destInfo, FileTransferHistoryPolicy.NEVER, callback);
    }
    
    /**
     * An invalid folder throws IllegalArgumentException before any field is set. If the history
     * setup fails, it is only logged, and with no system id or SP the history stays unused.
     */
    public TransferTask(DestinationInfo  destInfo, FileTransferHistoryPolicy policy, INaviToolCallback callback) {
        _folderOnArray = destInfo.getFolderOnArray();
        _validateFolderOnArray(_folderOnArray);

        _destInfo = destInfo;
        
        _policy = policy;
        
        _callBack = callback;
        
        _initForFileTransferHistoryManagement();
    }

    /**
     * Runs the transferring synchronously.
     * @throws FileProcessException
     */
    public void execute(List<String> filesToTransfer, IProgressMonitor progMonitor) throws FileProcessException {
        // A null or empty list is rejected before notifyStart, so the callback sees neither a
        // start nor an error for it. The IllegalArgumentException is wrapped so callers only have
        // to handle FileProcessException.
        if (filesToTransfer == null || filesToTransfer.isEmpty()) {
            IllegalArgumentException exc = new IllegalArgumentException(
            "The files to transfer list cannot be null or empty.");
            throw new FileProcessException(FileProcessException.FileProcessExceptionReason.FILE_TRANSFER_FAILED, exc);
        }
        
        // notifyStart comes before any check, so a failed check below still reaches notifyError.
        // Only FileProcessException triggers notifyError; runtime exceptions leave the callback
        // without an end notification.
        _callBack.notifyStart(null);

        try {
            // Check if all the files specified by the user are available
            // for transferring.
            _checkFileExistence(filesToTransfer);
            
            _initMaxProgressInfo(filesToTransfer, progMonitor);
            
            List<String> files = _determineFilesNeedToTransfer(filesToTransfer);
            
            _doTransfer(files);
            
            _callBack.notifyComplete(true, null);
            
        } catch (FileProcessException e) {
            _callBack.notifyError(null);
            throw e;
        } finally {
            // The Swing timer keeps firing until stopped, so it is stopped on success and on
            // failure. Clearing it lets a later execute start a new one.
            if (_timer != null && _timer.isRunning()) {
                _timer.stop();
                _timer = null;
            }
            _cancelRequest = false;
        }
    }
    
    /**
     * Only sets a flag. It takes effect before the next file or the next retry.
     */
    public void cancel() {
        _cancelRequest = true;
    }
    
    private void _initForFileTransferHistoryManagement() {
        try {
            // The system id and SP together are the key under which the transfer history is
            // stored.
            _targetSysId = JEV_SubsystemFactory.Create(_destInfo.getObjSubsys(), new String[] {"Id"}).Id();
            
            int serialNumber = _destInfo.getDeviceSuffix();
            _targetSp = SIWUtility.SP.parse(serialNumber);
            
        } catch (Exception e) {
            _logger.exception(e);
        }
    }
    
    /**
     * Validate that the folder on the array is correctly formulated.
     * @param folderOnArray - The folder on the array.
     */
    private void _validateFolderOnArray(String folderOnArray) {
        if (folderOnArray == null || folderOnArray.trim().length() == 0) {
            throw new IllegalArgumentException("The folder on array cannot be null or empty.");
        } else if (!folderOnArray.startsWith(URL_SEPARATOR) || !folderOnArray.endsWith(URL_SEPARATOR)) {
            throw new IllegalArgumentException("The folder on array must start and end with '" + URL_SEPARATOR + "'");
        }
    }
    
    /**
     * Init total number of bytes of all files to be transferred, and the progress message.
     * 
     * @param files
     * @param progMonitor
     * @throws FileProcessException
     */
    private void _initMaxProgressInfo(List<String> files, IProgressMonitor progMonitor) throws FileProcessException {
        if (progMonitor == null) {
            _progMonitor = new com.emc.navisphere.gui.plugins.utilities.NullProgressMonitor();
        } else {
            _progMonitor = progMonitor;
        }
        
        _totalBytes = _calculateFileSize(files);

        _progMonitor.setMaxProgress(_totalBytes);

        _totalBytesWithUnit = DataSizeConverter.convertToAppropriateUnit(_totalBytes);
    }
    
    /**
     * Only the first execute on this instance consults the history from previous sessions. Later
     * calls rely on _filesTransferred, which this method and _doTransfer fill.
     */
    private boolean _firstTime = true;
    
    /**
     * Returns the files that must be transferred in this session.
     * 
     * @param filesToTransfer - Files to transfer.
     * 
     * @return Files whose transferring has been cancelled or failed due to unexpected exception.
     *         These files must be transferred in this session.
     */
    private List<String> _determineFilesNeedToTransfer(List<String> filesToTransfer) throws FileProcessException {
        List<String> files = new ArrayList<String>();
        List<String> transferedFilesThisSession = new ArrayList<String>();
        
        List<String> transferedFilesInThisSession;
        
        // At the first time to determine which files need to transfer, the files transferred
        // in the previous sessions are checked.
        if (_firstTime) {
            transferedFilesInThisSession = _getTransferredFilesInPreviousSessions(filesToTransfer);
            _firstTime = false;
            // Files accepted from history count as transferred in this session, so later executes
            // skip them too.
            _filesTransferred.addAll(transferedFilesInThisSession);
            
        } else {
            // The files transferred previously in this session are checked.
            transferedFilesInThisSession = _getTransferredFilesInThisSession(filesToTransfer);
        }
        
        // If nothing was sent before, progress restarts from zero and every file is sent.
        if (transferedFilesInThisSession.isEmpty()) {
            _bytesSent = 0;
            files.addAll(filesToTransfer);
            return files;
        }
        
        transferedFilesThisSession.addAll(transferedFilesInThisSession);

        // Calculate the bytes sent so far.
        _bytesSent = _calculateFileSize(transferedFilesThisSession);
        
        files.addAll(filesToTransfer);
        
        // Remove files that already transferred.
        files.removeAll(transferedFilesThisSession);
        
        return files;
    }
    
    /**
     * Starts the timer to monitor how many bytes have been transferred in the current file.
     */
    private void _startTimer() {
        if (_timer != null && _timer.isRunning()) {
            return;
        }
        
        // javax.swing.Timer calls back on the EDT, and _timerTask posts its update there again.
        _timer = new Timer(TIMER_INTERVAL_IN_SECONDS * 1000, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                TransferTask.this._timerTask();
            }
        });

        _timer.start();
    }
    
    /**
     * Transfers files.
     * @param files
     * @throws FileProcessException
     */
    private void _doTransfer(List<String> files) throws FileProcessException {
        // The timer is stopped by execute's finally block, not here.
        _startTimer();
        
        for (String file : files) {
            // Cancellation is seen only between files and in requireRetry. A file that is already
            // being sent is not interrupted.
            if (_cancelRequest) {
                _logger.warning("The transferring is cancelled by user, when it is about to transfer file: " + file);
                break;
            }
            _logger.info("Begins to transfer file, filepath = " + file);
            
            // A failure here throws and ends the loop. The file is then neither recorded nor added
            // to the history, and later files are not attempted.
            _transferSingleFile(file);
            
            _filesTransferred.add(file);
            
            // Add the transferred file into file transfer history.
            _addFileToFileTransferHistory(file);
            
            // Update the number of bytes sent so far and update the progress.
            File localFile = new File(file);
            // Adding the file length and resetting the HTTP client's counter happen under the same
            // lock the timer uses. This keeps the timer from counting a finished file twice: once
            // in _bytesSent and again in the client's count.
            synchronized (_lock) {
                _bytesSent += localFile.length();
                _httpClient._resetBytesSent();
            }
            _fireProgressChanged(_bytesSent);
        }
    }
    

    /**
     * Returns the files from the given list that have been transferred in the current session.
     * 
     * @param filesToTransfer - The file list to transfer.
     * 
     * @return - The files transferred.
     */
    private List<String> _getTransferredFilesInThisSession(List<String> filesToTransfer) 
    throws FileProcessException {
        List<String> files = new ArrayList<String>();
        
        if (_filesTransferred.isEmpty()) {
            return files;
        }
        
        for (String filepath : filesToTransfer) {
            if (_filesTransferred.contains(filepath)) {
                files.add(filepath);
            }
        }
        
        // Check if the files transferred earlier in this session are still on the array.
        if (files.size() > 0) {
            _progMonitor.updateProgressMessage(
                    _rscMgr.getString("SELECTED_FILE_STATUS_RESUME"), true);
            // The check is all or nothing. If any one file is missing, every matched file is
            // dropped from the history and from this session and is sent again.
            boolean existed = _checkFileExistenceOnArray(files);
            if (!existed) {
                _logger.warning("One or more files transferred previously are missing.");
                
                // Remove the missing files from the history list.
                _removeFilesFromHistory(files);
                
                // Remove the missing files from this session.
                _filesTransferred.removeAll(files);
                
                files.clear();
            }
        }
        
        return files;
    }

    /**
     * Returns the files from the given list that have been transferred in previous sessions.
     * 
     * @param files - The file list to transfer.
     * 
     * @return - The files transferred.
     */
    private List<String> _getTransferredFilesInPreviousSessions(List<String> files) {
        List<String> ret = new ArrayList<String>();

        if (_policy == FileTransferHistoryPolicy.NEVER) {
            return ret;
        }

        if (_targetSp == null || _targetSysId == null) {
            _logger.error("The file transfer history is not available due to the target system id or SP is not avaialble.");
            return ret;
        }
        
        FileTransferHistoryManager historyMgr = FileTransferHistoryManager.getInstance();
        
        List<String> filenamesTransferred = 
            historyMgr.getTransferredFiles(_targetSysId, _targetSp);
        
        if (filenamesTransferred == null || filenamesTransferred.isEmpty()) {
            return ret;
        }
        
        List<String> transferedFiles = new ArrayList<String>();
        
        for (String filepath : files) {
            File file = new File(filepath);
            // History entries hold bare file names, so a local file from any folder with a
            // matching name counts as transferred.
            if (filenamesTransferred.contains(file.getName())) {
                transferedFiles.add(filepath);
            }
        }

        if (transferedFiles.size() > 0) {
            try {
                boolean existed = _checkFileExistenceOnArray(transferedFiles);
                if (existed) {
                    // The policy is always trusting those files transferred before.
                    if (_policy == FileTransferHistoryPolicy.ALWAYS) {
                        ret.addAll(transferedFiles);

                        // The policy is let the user decide.
                    } else if (_policy == FileTransferHistoryPolicy.USER_DECIDE) {
                        // Prompt "Skip" or "Resume" dialog.
                        String confirmationMsg = null;
                        // The resume message is used when some files still need sending. The skip
                        // message is used when every file in the list is found in the history.
                        if (transferedFiles.size() < files.size()) {
                            confirmationMsg = _rscMgr.getString(
                                    "FILE_TRANSFER_RESUME_CONFIRMATION_MESSAGE");
                            
                        } else {
                            confirmationMsg = _rscMgr.getString(
                                    "FILE_TRANSFER_SKIP_CONFIRMATION_MESSAGE");
                        }

                        int confirmation = JNfxMessageBox.showConfirmationMessageWithConfString(
                                confirmationMsg, "", "");

                        // Only this dialog result skips the files found in history. Any other
                        // answer leaves ret empty, so every file is sent again.
                        if (confirmation == 16) {
                            // Confirmed to skip transferring those files that have been
                            // transferred.
                            ret.addAll(transferedFiles);
                        }
                    }
                } else {
                    // When any matched file is missing on the array, all matched names are removed
                    // from the history.
                    _removeFilesFromHistory(transferedFiles);
                }
            } catch (FileProcessException e) {
                // If the array listing fails, the history is ignored and all files are
                // transferred.
                _logger.exception("Unable to determine if the files in history are still on the array.", e);
            }
        }

        return ret;
    }
    
    /**
     * Add the given file into file transfer history.
     * 
     * @param file
     */
    private void _addFileToFileTransferHistory(String file) {
        if (_policy == FileTransferHistoryPolicy.NEVER) {
            return;
        }

        if (_targetSp == null || _targetSysId == null) {
            _logger.error("The file transfer history is not available due to the target system id or SP is not avaialble.");
            return;
        }
        
        List<String> files = new ArrayList<String>();
        File theFile = new File(file);
        files.add(theFile.getName());
        
        FileTransferHistoryManager historyMgr = FileTransferHistoryManager.getInstance();
        historyMgr.addTransferredFiles(_targetSysId, _targetSp, files);
    }
    
    /**
     * Removes all the given files from file transfer history.
     * 
     * @param files
     */
    private void _removeFilesFromHistory(List<String> files) {
        if (_policy == FileTransferHistoryPolicy.NEVER) {
            return;
        }

        if (_targetSp == null || _targetSysId == null) {
            _logger.error("The file transfer history is not available due to the target system id or SP is not avaialble.");
            return;
        }
        
        List<String> filenames = new ArrayList<String>();
        
        for (String file : files) {
            File theFile = new File(file);
            filenames.add(theFile.getName());
        }
        
        FileTransferHistoryManager historyMgr = FileTransferHistoryManager.getInstance();
        historyMgr.removeTransferredFiles(_targetSysId, _targetSp, filenames);
    }
    
    /**
     * Transfers a single file to the array.
     * 
     * @param localFilePath
     * @throws FileProcessException
     */
    private void _transferSingleFile(final String localFilePath) throws FileProcessException {
    	// requireRetry asks for another attempt only while _strErrorReturn is non-empty and no
    	// cancel has been requested. _postFileToArray itself returns an empty string or throws.
    	IRetryable<String> retriable = new IRetryable<String>() {
    	    private String _strErrorReturn;

    	    @Override
            public String call() throws Exception {
                String fileName = NDUHelper.getFileName(localFilePath);

                String fullUrl = TransferTask.this._destInfo.getCimomURL() +
                    TransferTask.this._folderOnArray +
                    fileName;

                String baseUrl = TransferTask.this._destInfo.getCimomURL() +
                    TransferTask.this._folderOnArray;
                
                _strErrorReturn =  _postFileToArray(localFilePath, fullUrl, baseUrl);

                // Legacy arrays need a second transfer step after the HTTP PUT, and it runs only
                // when the PUT returned no error. A non-empty result from this step is thrown as a
                // FileProcessException.
                if (_destInfo.isLegacyArray() && _strErrorReturn.length() <= 0) {
                    _strErrorReturn = 
                        _nduHelper._transferFileToLegacy(TransferTask.this._destInfo.getObjSubsys(),
                                fileName,
                                TransferTask.this._folderOnArray,
                                localFilePath,
                                _destInfo.getDeviceSuffix());

                                if (_strErrorReturn.length() > 0) {
                                    throw (new FileProcessException(new FileProcessExceptionReason(_strErrorReturn, null,
                                    "WIZARD_TRANSFER_FILE_FAILED")));
                                }
                }
                return _strErrorReturn;
            }

        	@Override
            public boolean requireRetry() {
                if (_cancelRequest) {
                    return false;
                } else if (_strErrorReturn != null && _strErrorReturn.length() > 0) {
                    return true;
                }
                
                return false;
            }
        };
        
        // FileProcessException passes through unchanged. Anything else is wrapped as
        // FILE_TRANSFER_FAILED.
        try {
            RetryExecutor<String> executor = new RetryExecutor<String>(retriable);
            executor.execute();
            
        } catch (FileProcessException e) {
            _logger.error("Failed to transfer file to the array.  Filename:" + localFilePath);
            throw e;
        } catch (Exception e) {
            _logger.error("Failed to transfer file to the array.  Filename:" + localFilePath);
            throw new FileProcessException(FileProcessException.FileProcessExceptionReason.FILE_TRANSFER_FAILED, e);
        }
    }
    
    /**
     * Reported progress equals the bytes of completed files plus the HTTP client's count for the
     * current file. Both are read under _lock, so the two values match.
     */
    private void _timerTask() {
        synchronized (_lock) {
            long bytesSentFromHTTP = _httpClient.getBytesSent();
            _logger.debug("JNfxHTTPClient.getBytesSent: " + bytesSentFromHTTP +
            		                 ", TransferTask._bytesSent: " + _bytesSent);
            _fireProgressChanged(_bytesSent + bytesSentFromHTTP);
        }
    }
    
    /**
     * Progress and message updates run on the EDT through the thread service. The byte count is
     * captured as a final value for the runnable.
     */
    private void _fireProgressChanged(final long bytesSent) {
        IFxThreadService threadService = 
            (IFxThreadService)FxServiceFactory.getService("ThreadService");
        threadService.runInEDT(new Runnable() {
            @Override
            public void run() {
                _progMonitor.updateProgress(bytesSent);

                TwoTuple<String, DataSizeConverter.UNIT> tuple =
                    DataSizeConverter.convertToAppropriateUnit(bytesSent);

                String progMsg = MessageFormat.format(
                        _rscMgr.getString("FILE_TRANSFER_PROGRESS_MESSAGE"),
                        new Object[] {
                                tuple.first, tuple.second.toString(),
                                _totalBytesWithUnit.first, _totalBytesWithUnit.second.toString() });
                _progMonitor.updateProgressMessage(progMsg, false);
            }
        });
    }


    /**
     * Checks the existence of the given files and all of them are readable.
     * 
     * @param files  The files to check.
     * 
     * @throws FileProcessException
     */
    private void _checkFileExistence(List<String> files) throws FileProcessException {
        for (String file : files) {
            File theFile = new File(file);
            // canRead is false for files that are missing or unreadable. The first such file
            // aborts with its absolute path.
            if (!theFile.canRead()) {
                throw new FileProcessException(FileProcessExceptionReason.FILE_NOT_FOUND, theFile.getAbsoluteFile());
            }
        }
    }

    /**
     * Checks the existence of the files on the array.
     * 
     * @param files - The full path of the files.
     * @return boolean, true if all files are on the array.
     */
    private boolean _checkFileExistenceOnArray(List<String> files) throws FileProcessException {
        boolean existed = true;
        
        // An empty list, or an empty listing from the array, counts as "not all present". Listing
        // errors are rethrown as FileProcessException with the cause attached.
        if (files == null || files.isEmpty()) {
            return false;
        }

        List<String> filesOnArray;

        // Get files from host connected array in local src area.
        try {
            filesOnArray = StorageFileListAccessor.getFileListFromArray(_destInfo.getCimomURL(),
                    _folderOnArray);

        } catch (Exception e) {
            // Throw a checked exception rather a runtime exception.
            FileProcessException fpe = new FileProcessException(
                    new FileProcessExceptionReason(
                            _formatFileTransferringError(e.getMessage()), null, "WIZARD_TRANSFER_FILE_FAILED"),
                    Boolean.valueOf(true),
                    new Object[] { e });

            throw fpe;
        }

        if (filesOnArray == null || filesOnArray.isEmpty()) {
            return false;
        }
        
        for (String file : files) {
             // Get the filename from the full path of the file.
            String filename = file.substring(file.lastIndexOf(File.separator) + 1);
            if (!filesOnArray.contains(filename)) {
                existed = false;
                _logger.warning("The file transferred to the array was missing, filename = " + filename);
                break;
            }
        }
        return existed;
    }

    /**
     * Returns the total file size of all files in the given list of file names.
     * 
     * @param outputFiles List of file names. 
     * @return The total file size.
     */
    private long _calculateFileSize(List<String> outputFiles) {
        // File.length gives 0 for a missing file, so missing files add nothing.
        long totalBytes = 0;

        for (String fileName : outputFiles) {
            File file = new File(fileName);
            totalBytes += file.length();
        }
        return totalBytes;
    }
    
   /**
    * Actually does the post to the array.  Returns an error string if any.
    * 
    * @param localFilePath - Local file path
    * @param fullUrl - File path name on array
    * @param cimomUrl - file path without the file name.
    * @return Error string
    */
   private String _postFileToArray(String localFilePath, 
           String fullUrl, 
           String cimomUrl )
   throws FileProcessException{ 
        String strErrorReturn ="";
        
        JNfxResourceManager swInstallRscMgr = new JNfxResourceManager("SWInstall");
        
        File file = new File(localFilePath);

        // Checked again on every attempt, because the file may change between retries.
        if (!file.canRead()) {
            throw new FileProcessException(
                    FileProcessExceptionReason.FILE_NOT_FOUND, localFilePath);
        }

        JNfxHTTPResponse response;
        try {
            response = _httpClient.sendPut(fullUrl, cimomUrl, file, null);

            // A non-numeric status throws NumberFormatException, which the generic handler below
            // turns into a FileProcessException.
            int respCode = Integer.parseInt(response.getStatus());

            // Both 200 OK and 201 Created count as success.
            if (HttpURLConnection.HTTP_OK != respCode && HttpURLConnection.HTTP_CREATED != respCode) {
                String errMsg = response.getReasonPhrase();
                throw new FileProcessException(
                        new FileProcessExceptionReason(
                                _formatFileTransferringError(errMsg), null,
                                "WIZARD_TRANSFER_FILE_FAILED"), Boolean.valueOf(true));
            }

        } catch (FileProcessException e) {
            // Rethrown as is, so the generic handler does not wrap it a second time.
            throw e;
        } catch (Exception e) {
            String errMsg = e.getMessage();
            // A null or empty message is replaced by a localized "unknown" text, so the formatted
            // error is never blank.
            if (errMsg == null || errMsg.length() <= 0) {
                errMsg = swInstallRscMgr.getString(
                        "SWINSTALL_STR_UNKNOWN");
            } else if  (SWINSTALL_STR_SOCKET_WRITE_ERROR.equalsIgnoreCase(errMsg)) {
                errMsg = swInstallRscMgr.getString(
                        "SWINSTALL_STR_CONNECTION_RESET");
            }
            throw new FileProcessException(
                    new FileProcessExceptionReason(
                            _formatFileTransferringError(errMsg), null,
                            "WIZARD_TRANSFER_FILE_FAILED"), Boolean.valueOf(true),
                            new Object[] { e });
        }
            
        return strErrorReturn;
    }

   private String _formatFileTransferringError(String errMsg) {
       return MessageFormat.format(_rscMgr.getString("FILE_TRANSFER_ERROR_MESSAGE_PATTERN"), errMsg);
   }

}
