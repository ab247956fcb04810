/*
 * Downloads keystore backup files over HTTP into a local directory on a background worker. The
 * caller sets the destination with setDesDirName, then calls _getFile with parallel lists of file
 * names and directory codes plus a base URL. doInBackground normalises the directory, fetches each
 * file through _fileTransferWire and collects comma-separated success and failure lists. done
 * shows the last recorded error and publishes a CBEKeystoreBackupStatus message. Status getters
 * such as isFileTransferSucceeded read lists that the worker builds, so they belong after done has
 * run.
 */
package com.emc.navisphere.gui.plugins.security.cbe;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.http.JNfxHTTPHeaderGroup;
import com.emc.navisphere.commapi.http.JNfxHTTPResponse;
import com.emc.navisphere.commapi.http.client.JNfxHTTPClient;
import com.emc.navisphere.commapi.http.stream.JNfxHTTPIStream;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.security.cbe.event.ICBEFileRetrievalEventListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.UIManager;

public class CBEBackupKeystoreTransfer { 
	
	private IFxCoreLogger            _coreLogger  = null;
	/**
	 * A new client is created for every file in _fileTransferWire.
	 */
	private JNfxHTTPClient          _httpclient = null;
	private JNfxResourceManager 	_rscMgr = null;
	private Vector _fileList = new Vector();
	private Vector _dirTypeList = new Vector();
	/**
	 * Checked before each file, so the loop stops once this is true.
	 */
	private boolean _isAbort = false;
	private boolean _duringFileTransfer = false;			// Whether there is another file transferring	
	
	 private volatile Thread         _FTMThread;
	
	 
	 private String _desDirName = "";
	 private String _strURL = "";
	 /**
	  * Last error text and title set by _fileTransferWire; a later failure overwrites an earlier
	  * one, and done shows only what remains.
	  */
	 private String _strFileTransferErr = null;
	 private String _strFileTransferErrTitle = null;
	 private boolean _blegacy = false;
	 /**
	  * Timeout passed to each new HTTP client.
	  */
	 private final static int DEFAULT_WRITE_TIMEOUT = 60;
	 
	
	 private String[]     _fileTableHeaders = null;
	 /**
	  * Value returned by read at the end of the stream.
	  */
	 private final int EOF_FILE = -1;
	 
	 /**
	  * Lists of file names joined with ", "; _getFile sets both to null and the worker rebuilds
	  * them.
	  */
	 private StringBuffer _sbFilesTrnSuccess;
	 private StringBuffer _sbFilesTrnFailed;
	 
	 /**
     * Listeners interested in file retrieving state
     */
    private ArrayList<ICBEFileRetrievalEventListener> _listeners = new ArrayList<ICBEFileRetrievalEventListener>();
    
	/**
	 * The core log manager is obtained before the named logger is requested and the
	 * FileTransferManager strings are loaded.
	 */
	public CBEBackupKeystoreTransfer()
		{
		        FxCoreLogManager.getInstance();
		    	_coreLogger  = FxCoreLogManager.getCoreLogger(getClass().getName());
		    	_rscMgr = new JNfxResourceManager("FileTransferManager");
		}
	
	/**
     * Add listener on Resource Events.
     * 
     * @param listener
     */
    public void addFileRetrievingStateListener(
            ICBEFileRetrievalEventListener listener) {
        _listeners.add(listener);
    }
    
    
    
    /**
     * Getting destination directory
     * 
     * @return destination directory
     */

    public String getDesDirName() {
		return _desDirName;
	}

    /**
     * Setting destination directory
     *
     * @param desDirName - destination directory
     */
	public void setDesDirName(String desDirName) {
		// The worker later trims and normalises this value in place, so reads after a transfer
		// return the normalised form.
		_desDirName = desDirName;
	}

	
	
     /**
     * initialize before get file
     * 
     */
    private void initBeforeGettingFile() {
    	// Until the worker creates fresh buffers, the status getters below have no lists to read.
    	_sbFilesTrnFailed = null;
    	_sbFilesTrnSuccess = null;
    }
    
    /**
     * Get files which download successfully
     * 
     * @return Files which download successfully
     */

    private String getFilesSucceeded() {
    	return _sbFilesTrnSuccess.toString();
	}

	/**
	 * Get files which download failed
	 * 
	 * @return Files which download failed
	 */
	private String getFilesFailed() {
		return _sbFilesTrnFailed.toString();
	}

	/**
	 * Get download file full name
	 * 
	 * @return return the full name of download file
	 */
	public String getDownloadedFileFullPath() {
		// Yields a usable path only when exactly one file succeeded: /tmp/keys with ks.bak gives
		// /tmp/keys/ks.bak, but several successes are joined with ", " into one name.
		return _desDirName + File.separator + getFilesSucceeded();
	}

	/**
	 * decide whether file transfer succeed
	 * 
	 * @return Whether file transfer succeeds.
	 */
	public boolean isFileTransferSucceeded() {
		// True when at least one file downloaded, even if others failed.
		return _sbFilesTrnSuccess.length() > 0;
	}
    
	/**
	 * Setting name of download file
	 * 
	 * @param desFileName
	 */	
	public void setDesFileName(String desFileName) {
		// Stored for callers only; local files are named after the requested file names.
		_desFileName = desFileName;
	}

	/**
	 * Get name of download file
	 * 
	 * @return name of download file
	 */	
	public String getDesFileName() {
		return _desFileName;
	}
	
	private String _desFileName;
	
    /* _getFile is the point where we get file from server. */
    public void _getFile(Vector fileList, Vector dirType, String strURL) { 
    	// Runs on the caller's thread; all transfer work is handed to the worker.
    	initBeforeGettingFile();   	
    	final Vector _fileName = fileList;
    	final Vector _dirName = dirType;
    	final String _strURL = strURL;
    	// The copy is taken now because the worker empties the caller's list before done publishes
    	// it.
    	final Vector fileListForPublish = (Vector) fileList.clone();
    	FxCoreSwingWorker worker = new FxCoreSwingWorker(){
    		public Object doInBackground(){    			
    			_strFileTransferErr = null;
    			_strFileTransferErrTitle = null;
    			// Trims and then drops one trailing separator: "C:\keys\" becomes "C:\keys", while
    			// "/tmp/keys//" loses only one slash and becomes "/tmp/keys/".
    			_desDirName = _desDirName.trim();
    			if(_desDirName.endsWith("\\") || _desDirName.endsWith("//"))
    			{
    				String _strNewDir = _desDirName.substring(0,_desDirName.length() - 1);
    				_desDirName = _strNewDir;
    			}
    			// Every \ and / becomes the platform separator, so on Linux "C:\keys" turns into
    			// "C:/keys".
    			_desDirName = _makeDirPortable(_desDirName);
    			   final File file = new File(_desDirName);
				   // A missing directory skips all downloads and returns false, which done reports
				   // as an error.
				   boolean existsDir=file.exists();
				   _sbFilesTrnSuccess=  new StringBuffer();
				   _sbFilesTrnFailed=  new StringBuffer();
    				if(existsDir){
    				     // Stops at the first pass where _isAbort is true; dirType needs an entry
    				     // for every file index.
    				     for (int i=0; (i<_fileName.size()) && (false==_isAbort);i++)
    	    		     {		
    				    	 int index = i;
    				    	 int files = _fileName.size();
    				    	 
            		    		final String fileName = (String) _fileName.get(i);
         		        	   final String dirName = (String) _dirName.get(i);
         		        	   boolean _matchedFile = true;
         		        	   int index_exist = 0;
         		        	   String strRemDir="";
         		        	   // Only the KEYSTORE_BACKUP_DIRECTORY_NUM code maps to a remote
         		        	   // folder; any other code fetches the file right after the base URL.
         		        	   if(0 == dirName.compareTo(CBEUtilities.getResourceBundle().getString("KEYSTORE_BACKUP_DIRECTORY_NUM")))
         		        		   strRemDir = CBEUtilities.getResourceBundle().getString("KEYSTORE_BACKUP_DIRECTORY");
         		        
         		        		      		        	   
         		        	   if(_matchedFile){		        		    
         		        		    if (false == _fileTransferWire(fileName,dirName,strRemDir,_strURL,index,files))
       		        			   {
         		        		    	// A separator precedes every entry except the first.
         		        		    	// For files a, b, c where b fails, success becomes "a, c"
         		        		    	// and failed becomes "b".
         		        		    	if (_sbFilesTrnFailed.length() > 0)
         		        		    		_sbFilesTrnFailed.append(", ");
         		        		    	_sbFilesTrnFailed.append(fileName);
       		        			   }
       		        			   else
       		        			   {
       		        					if (_sbFilesTrnSuccess.length() > 0)
       		        						_sbFilesTrnSuccess.append(", ");
       		        					_sbFilesTrnSuccess.append(fileName);
       		        			   }
         		        	   }
    	    		     }
    				     
    				     // The caller's lists are emptied on both outcomes, so they cannot be
    				     // reused for another run.
    				     _fileName.removeAllElements();
    				     _dirName.removeAllElements();
    				     
    				     return Boolean.TRUE;
            		    		  
    	    		 }//if dirExist
    			else 
    				{
    					_fileName.removeAllElements();
    				    _dirName.removeAllElements();
    					return Boolean.FALSE;
    				}
    		}
    		// Runs after doInBackground: shows the stored error or the missing-directory error,
    		// clears _duringFileTransfer, then publishes the copied file list with value 2L when a
    		// message service exists.
    		public void done(){
        		Boolean bDirExists = (Boolean) getObject();
        		if(bDirExists){	        			
        			// Only the last recorded error is shown; a failure that stored no message
        			// shows nothing.
        			if(null != _strFileTransferErr)
            		{
            			JNfxMessageBox.showErrorMessage(_strFileTransferErr,_strFileTransferErrTitle);
            		}
        			
        			_duringFileTransfer = false;
        		}else{
        			JNfxMessageBox.showErrorMessage(_rscMgr.getString("FTM_STR_PANEL_MESSAGE_BOX_ERROR_MESSAGE"),
        					_rscMgr.getString("FTM_STR_PANEL_MESSAGE_BOX_TITLE_ERROR"));
        			_duringFileTransfer = false;
        		}  
        		IFxMessageService service = (IFxMessageService) FxServiceFactory.getService( "MessageService");
        		if( null != service)
        			service.publishMessage(new FxMessage("CBEKeystoreBackupStatus",2L,fileListForPublish));
        	}
        };
        worker.execute();
    }
    
	/**
	 * Fetches one file from strURL + strRemDir + fileName and streams it into the destination
	 * directory. It returns false on an empty URL, on the not-success status, on a local write
	 * failure or on any other exception.
	 */
	private boolean _fileTransferWire(String fileName, String dirName,String strRemDir, String strURL, int index, int files)
	{
		int response;
		_httpclient = new JNfxHTTPClient(DEFAULT_WRITE_TIMEOUT);
		
		JNfxHTTPHeaderGroup headerGroup = null;
		int streamCount = 0;
		String postBuffer = new String();
		String resultColumn = null;
		
		// An empty base URL fails before any request is made.
		if(strURL.length() <= 0)
		{
			_strFileTransferErr = _rscMgr.getString("FTM_STR_CANT_GET_CIMOM");
			_strFileTransferErrTitle = _rscMgr.getString("FTM_STR_PANEL_MESSAGE_BOX_TITLE_ERROR");
			return false;
		}
		
		// The remote address is plain concatenation: base B, folder "kb/" and file "ks.bak" give
		// "Bkb/ks.bak", so each part must carry its own slashes.
		StringBuffer strBuf = new StringBuffer(strURL);
		strBuf.append(strRemDir);
		
		strBuf.append(fileName);
		String strUrl = strBuf.toString();
		try
		{
			JNfxHTTPResponse httpResponse = _httpclient.sendGet(strUrl,postBuffer,headerGroup);						
			// Only a status equal to the FTM_STR_PANEL_NOT_SUCCESS_TRANSFER string counts as
			// failure; any other status is treated as success and the body is saved.
			if(0 != httpResponse.getStatus().compareTo(_rscMgr.getString("FTM_STR_PANEL_NOT_SUCCESS_TRANSFER")))
			{	
				JNfxHTTPIStream inStream = httpResponse.getInputStream();			   
				
				byte b[] = new byte[4096];
				long totalCount = 0;
				
				String strFileName = "";
				// Build the local file path with the separator matching the look and feel.
				if("Windows".equals(UIManager.getLookAndFeel().getID()))
				{
					strBuf = new StringBuffer(_desDirName);
					strBuf.append("\\");
					strBuf.append(fileName);					
					strFileName = strBuf.toString();
				}
				else
					{
						strBuf = new StringBuffer(_desDirName);
						// For example, /tmp/keys and ks.bak give /tmp/keys//ks.bak.
						strBuf.append("//");
						strBuf.append(fileName);
						strFileName = strBuf.toString();
					}
				
				File file = new File(strFileName);
				BufferedOutputStream bos = null;
				try 
				{ 
					// Creates or overwrites the local file.
					bos = new BufferedOutputStream(new FileOutputStream(file));
					// Copies in 4096-byte chunks until read returns EOF_FILE, skipping zero-length
					// reads, while totalCount keeps the running byte total.
					while(EOF_FILE != (response = inStream.read(b)))
					{
						if(response > 0)
						{
							bos.write(b,0,response);
							totalCount = totalCount + response;
						}
					}
				} 	
				catch(FileNotFoundException fileNotfound)
				{		
					// A file that cannot be opened fails this file without recording an error
					// message.
					_coreLogger.exception(fileNotfound);
					return false;
				}
				catch(IOException ioe)
				{
					_coreLogger.exception(ioe);		
					// Any write error is reported as lack of disk space.
					_strFileTransferErr = _rscMgr.getString("FTM_STR_NO_ENOUGH_SPACE");
					_strFileTransferErrTitle = _rscMgr.getString("FTM_STR_DIALOG_TITLE");
					return false;
				}
				finally
				{
					// Runs on success and failure alike; the client reference is dropped only
					// after the output stream closes without error.
					if(null != bos)
					{
						try
						{
							bos.close();
							_httpclient = null;
						}
						catch(IOException ioe)
						{
							_coreLogger.exception(ioe);	
						}
					}
					try
					{
						inStream.close();
					}
					catch(Exception e)
					{
						_coreLogger.exception(e);
					}
				}
			}
			else
			{	     	 
				String strFormatNotFound = _rscMgr.getString("FTM_STR_NOT_FOUND");
				 MessageFormat mf = new MessageFormat(strFormatNotFound);
				 String[] values = {fileName};
				 _strFileTransferErr = mf.format(values);
				_strFileTransferErrTitle = _rscMgr.getString("FTM_STR_PANEL_MESSAGE_BOX_TITLE_ERROR");
				return false;
			}
		}
		catch(Exception exc)
		{
			_coreLogger.exception(exc);
			// Any other failure, including a failed request, is shown with the exception's own
			// message.
			_strFileTransferErr = exc.getMessage();
			_strFileTransferErrTitle = _rscMgr.getString("FTM_STR_PANEL_MESSAGE_BOX_TITLE_ERROR");
			return false;
		}

		return true;
	}

	/**
	 * Replaces both slash kinds with File.separatorChar.
	 */
	private String _makeDirPortable( String strDir)
    {
    	String strReturn = strDir.replace('\\', File.separatorChar);
    	strReturn = strReturn.replace('/', File.separatorChar);
    	return strReturn;
    	
    } 
}
