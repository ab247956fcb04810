/*
 * Writes instrumentation rows to a CSV file in the user directory while the instrumentation mode
 * is on. As a service, startup subscribes a listener to "ModeService" messages, and shutDown
 * removes it and closes the file. For the "INSTR_MODE" mode, the listener either shows a dialog
 * that can switch CIMAPI instrumentation on, or switches it off and closes the file. setFile or
 * setLargeFile must have opened a file before putInCsv runs, since putInCsv uses _writer and
 * _instruFile directly. When the file reaches 10 MB, putInCsv closes it and continues in a newly
 * stamped file.
 */
package com.emc.navisphere.commapi.cimapi;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxService;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.navisphere.gui.common.utilities.JNfxInstrumentationModeDialog;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.logging.JNfxException;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.services.modeservice.FxMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * 
 * 
 * This class is responsible for saving a local file in CSV format.
 * It gets the data in the CSV format  
 *
 */
public  class JNfxInstrumentation implements IFxService {

	private File _instruFile = null;
	
	private File _instruFileBak = null;
	
	private OutputStream _instrStream = null;
	
	/**
	 * Static, so one writer is shared by every instance; _initWriter replaces it, and setHeader,
	 * putInCsv and close all write through it.
	 */
	public static PrintWriter _writer = null;
	
	private IFxCoreLogger _logger = null;
	
	private String _serviceName = "NaviInstrumentationService";
	
	private ModeMessageListener _listener = null;
	
    
    public JNfxInstrumentation() 
    {
    }
	
	
	public void startup(IFxServiceManager serviceManager, Map serviceProperties) {
		try {
			_logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		//Handle mode events
		subscribeModeMsg(true);
	}
	
	public String getName() {
		return _serviceName;
	}
	
	public void shutDown() {

		subscribeModeMsg(false);
		uninitialize();
	}	
    /**
     * subscribeModeMsg
     */	
	private void subscribeModeMsg(boolean isSubscribe) {
		
		IFxMessageService msgService = (IFxMessageService)FxServiceFactory.getInstance().getService("MessageService");
		// Subscribe and unsubscribe go through the same _listener field, so shutDown removes
		// exactly the listener that startup added, then clears the field.
		if (null != msgService && !isSubscribe) {
			msgService.unSubscribe("ModeService", _listener);
			_listener = null;
		}
		else if (null != msgService && isSubscribe) {
			_listener = new ModeMessageListener(4L);
			msgService.subscribe("ModeService", _listener);
		}
	}

	/**
     * ModeMessageListener
     * 
     * Listens to Mode messages
     */
    private class ModeMessageListener extends FxMessageSubscriber {

    	/**
    	 * ModeMessageListener
    	 * 
    	 * @param matchTag
    	 */
    	public ModeMessageListener(long matchTag) {
    		// Messages arrive on the EDT, so the modal dialog that init shows runs on the Swing
    		// thread.
    		super(matchTag, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT);
    	}

    	/**
    	 * onProcessMessage
    	 */
    	public void onProcessMessage(IFxMessage message) 
    	{
    		if (null == message) {
    			return;
    		}
    		// The payload is cast to FxMode; messages about any mode other than "INSTR_MODE" are
    		// ignored.
    		FxMode fxMode = (FxMode)(message.getPayload());
    		if (fxMode.getModeName().equals("INSTR_MODE") == false) {
    			return;
    		}
    		//start instr mode
    		if (fxMode.isModeActive()) {
    			//Logging is turned on
    			init();
    		}
    		//end instr mode
    		else {
    			//Logging is turned off
    			CIMAPI.getInstance().setInstrumentation(false);
    			// CIMAPI's instrumentation flag is cleared first; only then is the writer closed
    			// and its fields nulled.
    			uninitialize();
    		} 
    		
    	}
    }  // end ModeMessageListener
    
  
    
	/*
    * Function to pop up the InstrumentationModeDialog and store the ok response
    */
   public void init(){
	   
	   try{   
		
		    JNfxInstrumentationModeDialog jNfxInstrDialog = new JNfxInstrumentationModeDialog();
		   
		    // show the dialog without a caller
		    jNfxInstrDialog.showModalWindow(null);
		    int returnVal = jNfxInstrDialog.getReturnValue();
		    		    
		    // Only a return value of 1 turns instrumentation on; any other value leaves CIMAPI's
		    // setting unchanged.
		    if(1==returnVal){
		    	
		    	//set the instrumentation status true
		    	CIMAPI.getInstance().setInstrumentation(true);
		    }
	   }
	   catch(Exception e){
		   
		   	 // A failure while showing the dialog is reported as an internal error, and
		   	 // instrumentation is not enabled.
		   	 JNfxMessageBox.showInternalErrorMessage("Instrumentation Mode Dialog");
	   }
	   
   } // end init()
   
	
	
	/**
     * getFileDateFormat
     * 
     * @return - the string.
     */
    private String getFileDateFormat() {
		// The pattern always yields 15 characters, a length that putInCsv relies on when it strips
		// the stamp from a file name.
		SimpleDateFormat fileDate = new SimpleDateFormat("yyyyMMdd-HHmmss");
		Date date = new Date();
		return fileDate.format(date);
    }
    
    /**
     * getInstrumentationFileName
     * 
     * @param fileName - the files name.
     * @return - the string.
     */
	private String getInstrumentationFileName(String fileName) {
		
		String instrFileName = "";
        
        // The name is used as a prefix with no separator before the stamp: "Trace" becomes
        // <userDir><sep>Trace<stamp>.csv, and a null or empty name falls back to the
        // "Instrumentation" prefix.
        if (fileName != null && fileName.length() > 0) {
            instrFileName = JNfxRunEnvironment.getUserDir() + System.getProperty ("file.separator")
             + fileName;
        } else {
			instrFileName = JNfxRunEnvironment.getUserDir() + System.getProperty ("file.separator")
					 + "Instrumentation";
        }
		
		StringBuffer instrFileBuffer = new StringBuffer();
		instrFileBuffer.append(instrFileName);
		instrFileBuffer.append(getFileDateFormat());
		instrFileBuffer.append(".csv");

		return instrFileBuffer.toString();
		
	}
    /**
     * setFile
     * 
     * @param fileName
     * @throws JNfxException
     */
    public void setFile(String fileName) throws JNfxException {
		String instrFileName1 = getInstrumentationFileName(fileName);
		
        try
        {
			_instruFile = new File (instrFileName1);
			// A file with the same stamp is rotated to "<name>.bak" after any older .bak is
			// deleted; a failure here is only logged, and the original name is opened again.
			if (_instruFile.exists()) {
				try {
					String instrFileBakName = instrFileName1 + ".bak";
					_instruFileBak = new File(instrFileBakName);
					//remove the old bak file
					if (_instruFileBak.exists()) {
						_instruFileBak.delete();
					}
					_instruFile.renameTo(_instruFileBak);
				}catch(Exception e) {
				
					_logger.exception(e);
				}
				_instruFile = new File(instrFileName1);
			}
			 // The stream is opened in append mode, and the column header is written right after
			 // the writer is created.
			 _initWriter(new FileOutputStream (_instruFile.toString (), true));
            setHeader();
        }
        catch (Exception e)
        {
        	StringBuffer instrFileBuffer1 = new StringBuffer(fileName);
			instrFileBuffer1.append(" open file failed.");
        	System.out.println(instrFileBuffer1.toString());
			StringBuffer instrFileBuffer2 = new StringBuffer();
			instrFileBuffer2.append("Unable to open Instrumentation file: ");
			instrFileBuffer2.append(fileName);
            JNfxException ex = null;
            // Any failure to open is rethrown as a JNfxException whose message names the requested
            // fileName, not the stamped path.
            throw new JNfxException (instrFileBuffer2.toString(), 0);
        }

    } // setFile
   

    
    // method to get headers for file
    
    public void setHeader() {
		
    	StringBuffer headerPutBufferCsv = new StringBuffer();
    	
    	// Nine columns, in the same order that putInCsv writes its values.
    	headerPutBufferCsv.append(" Calling Class, Requesting CIM Method , Target Class Name , Host IP Address, Time Stamp(yyyy/MM/dd HH:mm:ss),  Network Time (Milli Seconds), Parsing Time(Milli Seconds), Number of Bytes Received, INaviObject Count");
    	
    	// Runs for each newly opened file, including the one opened on rollover, so every CSV
    	// starts with a header.
    	_writer.println(headerPutBufferCsv);
		_writer.flush();	
		return;
	}
	
	private void _initWriter(OutputStream stream) 
	{
		this._instrStream = stream;
		if (stream != null)
		{
			// An OutputStreamWriter built without a charset argument encodes with the platform
			// default charset.
			_writer = new PrintWriter(new OutputStreamWriter(stream));
		}
		else
		{
			_writer = null;
		}
	}
	
	/**
     * Flushes and closes the writer and the stream
     */
    public void close() {
    	
    	if (_writer != null) {
		    _writer.flush();
			_writer.close();
		}
		
		try 
		{
			if (_instrStream != null) 
				_instrStream.close();
		}
		catch (Exception e) 
		{
			_logger.exception(e);
		}
	}
       
		/**
	     * putInCsv
	     * 
	     * @param callMethod2
	     * @param CallingClass
	     * @param ReqCimClass
	     * @param URL_String
	     * @param TimeStamp
	     * @param ReqResponseTime
	     * @param ParseTime
	     * @param ResponseLength
	     * @param NaviObjCount
	     */
    	
		public void putInCsv(StringBuffer callMethod2, String CallingClass, String ReqCimClass, String URL_String, String TimeStamp, 
				long ReqResponseTime, long ParseTime, long ResponseLength, int NaviObjCount) 
		{

			// Fields are joined with plain commas and no quoting; each row is flushed at once so
			// that _instruFile.length() reflects it.
			_writer.println(callMethod2+","+CallingClass+","+ReqCimClass+","+URL_String+","+TimeStamp+","+ ReqResponseTime+","+ParseTime+","+ResponseLength+","+NaviObjCount);
			
			_writer.flush();
			//once the file reaches 10MB, continue in a new file
			if (_instruFile.length() >=  (10 * 1024 * 1024L)) {
				if (_writer != null) {
				    _writer.flush();
				}
				_writer.close();
				try {
					_instrStream.close();
				}
				catch (Exception e){
					_logger.exception(e);
				}
				
				// For "Instrumentation<15-char stamp>.csv", the stamp length (15) and ".csv" (4)
				// are cut from the end, which leaves "Instrumentation" to pass to setLargeFile.
				try {
					// The stamp and ".csv" are stripped, so the new name gets one fresh stamp.
					setLargeFile(_instruFile.getName().substring(0, _instruFile.getName().length() - getFileDateFormat().length() - ".csv".length()));
				}
				catch (JNfxException e){
					_logger.exception(e);
				}
			}
			ResponseLength = 0;
			ParseTime = 0;
			ReqResponseTime = 0;
			
		} // putInCsv ends
		
		/**
		 * Works like setFile, but an existing .bak is not deleted first; it is used for rollover,
		 * so the name passed in has already had its stamp removed.
		 */
		public void setLargeFile(String fileName) throws JNfxException {
			String instrFileName1 = getInstrumentationFileName(fileName);

			try {
				_instruFile = new File(instrFileName1);
				if (_instruFile.exists()) {
					try {
						File instrFileBak = new File(instrFileName1 + ".bak");
						_instruFile.renameTo(instrFileBak);
					} catch (Exception e) {
						_logger.exception(e);
					}
					_instruFile = new File(instrFileName1);
				}
				_initWriter(new FileOutputStream(_instruFile.toString(), true));
				setHeader();

			} catch (Exception e) {
				StringBuffer instrFileBuffer1 = new StringBuffer(fileName);
				instrFileBuffer1.append(" open file failed.");
				System.out.println(instrFileBuffer1.toString());
				StringBuffer instrFileBuffer2 = new StringBuffer();
				instrFileBuffer2.append("Unable to open Instrumentation file: ");
				instrFileBuffer2.append(fileName);
				JNfxException ex = null;
				throw new JNfxException(instrFileBuffer2.toString(), 0);
			}

		}
		
		/**
	     * uninitialize
	     */
	    public void uninitialize() 
	    {
	    	// close flushes and closes both the writer and the stream; the fields are then nulled
	    	// so that a later close does nothing to them.
	    	close();
	    	_instrStream = null;
	    	_writer = null;
	    }

}// end JNfxInstrumentation
