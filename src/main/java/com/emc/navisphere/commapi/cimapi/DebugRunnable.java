package com.emc.navisphere.commapi.cimapi;

import com.emc.navisphere.logging.JNfxLog;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

/**
 * This class is responsible for dumping debugging data to the CIM debug dialog
 * and, if a CIM-XML log path is set, appending it to that file.
 *
 */

public class DebugRunnable implements Runnable
{

	public static final int REQUEST = 0;
	public static final int RESPONSE = 1;

	private String _urlString = null;
	private String _data = null;
	private int _type = REQUEST;

	/**
	 * Creates the runnable; the data is prefixed with the current date
	 * and the stack trace of the calling thread.
	 */
	
	public DebugRunnable(String urlString, String data, int type)
	{
		_urlString = urlString;
		_data = data;
		_type = type;
		Date date = new java.util.Date();

	    // The stack trace is taken in the constructor, so it shows the thread that created the
	    // entry rather than the one that later runs print.
	    StringBuilder sb = new StringBuilder(date.toString() + "\nStack trace:");
	    StackTraceElement trace[] = Thread.currentThread().getStackTrace();
	    for( StackTraceElement stackElem : trace ) {
	        sb.append("\n    ").append(stackElem);
	    }
	    sb.append("\n").append(_data);
	    _data = sb.toString();
	}
	
	public void print()
	{
		//Display as line separator
		CIMDebugDialog.getInstance().addSeparator();
		
		StringBuffer strBuffer = new StringBuffer(500);
		
		//Label the entry as a request or a response
		if(REQUEST == _type)
		{
			strBuffer.append("Request to: ");
		}
		else
		{
			strBuffer.append("Response from: ");
		}
		
		strBuffer.append(_urlString);
		strBuffer.append("\n");
		strBuffer.append(_data);
		strBuffer.append("\n");
		CIMDebugDialog.getInstance().addData(strBuffer.toString());			
		String cimxmlFileName = CIMDebugDialog.getInstance().getCIMXMLLogPath();
		// An empty log path disables file output. The file is opened in append mode on every call,
		// so entries accumulate across runs.
		if(cimxmlFileName.length()>0) {
			try (BufferedWriter out = new BufferedWriter(new FileWriter(cimxmlFileName, true))) {
				out.write(strBuffer.toString());
			} catch (IOException e) {
				JNfxLog.ERROR("Caught exception while writing to file.", "DebugRunnable.print()");
			}
		}
		
		strBuffer = null;
	}
	
    public void run ()
    {
		print();
    }
}
