package com.emc.navisphere.commapi.cimapi;

import com.emc.navisphere.gui.core.utilities.logger.CoreLogManager;
import com.emc.navisphere.gui.core.utilities.logger.ICoreLogger;
import com.emc.navisphere.logging.JNfxException;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * This class is used for Instrumentation.
 *
 */
public class JNfxInstrumentation
{
     /*
       * Unique instance of singleton
       */ 
	private static JNfxInstrumentation _instance = null;

	private File file = null;
	private File backupFile = null;
	private OutputStream outputStream = null;

    /*
     * Log writer
     */
	public static PrintWriter _writer = null;

    // Define a reference to the logger instance
	private ICoreLogger _logger = null;

	
    /**
     * The private constructor
     */
    private JNfxInstrumentation() {
    	//--- Lookup logger
    	try{
    		_logger = CoreLogManager.getInstance().getCoreLogger(getClass().getName());
    	}catch(Exception e){
			e.printStackTrace();
    	}
    }
    
    /**
     * Get the instance
     *
     * @return the single instance of the JNfxInstrumentation
     */
    public static synchronized JNfxInstrumentation getInstance()
    {
        // Only creation is synchronized; the other methods are not.
        if (_instance == null)
            _instance = new JNfxInstrumentation();
        return _instance;
    }

    private String timestamp() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd-HHmmss");
        String currentTime = sdf.format(new Date());
        return currentTime;
    }

    /**
     * Builds user dir + separator + base name + a yyyyMMdd-HHmmss stamp + ".csv". A null or empty
     * base becomes "Instrumentation".
     */
    private String buildFileName(String baseFile) {
        String fileName = "";
        if (baseFile != null && baseFile.length() > 0) {
            fileName = JNfxRunEnvironment.getUserDir() +
                    System.getProperty("file.separator") + baseFile;
        } else
            fileName = JNfxRunEnvironment.getUserDir() + System.getProperty("file.separator") + "Instrumentation";
        fileName += timestamp() + ".csv";
        return fileName;
    }

    public void setFile(String fileName) throws JNfxException
    {
        String openFileName = buildFileName(fileName);
		try
		{     
			this.file = new File(openFileName);
			// If the stamped file exists, it is renamed to the stamped name plus ".bak", and
			// writing then goes to a new file with the stamped name.
			if (file.exists())
			{
                try {
                	String suffix = ".bak";
                	String bakFileName = openFileName;
					backupFile = new File(bakFileName + suffix);
					if (backupFile.exists())
						backupFile.delete();
					// Try to rename the old file to new name
					file.renameTo(backupFile);
				} catch (Exception e) {
					_logger.exception(e);
				} 
                this.file = new File(openFileName);
            
            }
			// The file is opened for append, and the header is written on every open.
			setOutputStream(new FileOutputStream(this.file.toString(), true));
		    setHeader();
		}
		catch (Exception e)
		{
			// Any failure is printed to stdout and rethrown as JNfxException naming the raw
			// fileName.
			StringBuffer msg = new StringBuffer(fileName);
            msg.append(" open file failed.");
			System.out.println(msg.toString());
			StringBuffer msg1 = new StringBuffer("Unable to open Instrumentation file: ");
			msg1.append(fileName);
			throw new JNfxException(msg1.toString(), 0);
		}
	}

    /**
     * Set the Header to the CSV file
     */
	public void setHeader()
    {
		// Nine columns, in the same order putInCsv writes them.
		_writer.println(" Calling Class, Requesting CIM Method " +
                ", Target Class Name " + ", Host IP Address, Time Stamp(yyyy/MM/dd HH:mm:ss), " +
                " Network Time (Milli Seconds), Parsing Time(Milli Seconds), Number of Bytes Received, INaviObject Count");
		_writer.flush();
    }

	private void setOutputStream(OutputStream o)
	{
		outputStream = o;
	    // A null stream clears the writer, so later writes need setFile again.
	    if (outputStream != null)
	    	_writer = new PrintWriter(new OutputStreamWriter(outputStream));
	    else
	    	_writer = null;
	}

	public void close()
	{
		if (_writer != null)
		{
			_writer.flush();
		    _writer.close();
		}
	    // If no file was ever opened, outputStream is null; that exception is caught and logged.
	    try
		{
	        outputStream.close();
		}
	    catch (Exception e)
		{
	    	_logger.exception(e);
	    }
	}

    /**
     * Store the data in the csv file.
     *
     * @param stackTrace the stacktrace
     * @param methodName the Method name
     * @param className the Class name
     * @param urlString the Url string
     * @param timestamp the Timestamp for current request
     * @param networkTime the Network Time(response return time)
     * @param instrParsingTime the Parsing time
     * @param responseSize the Response size
     * @param objectCount the Object count
     */
	public void putInCsv(StringBuffer stackTrace, String methodName,String className,
			String urlString, String timestamp,
			long networkTime, long instrParsingTime, long responseSize, int objectCount)
	{
			// Fields are joined with bare commas, and the stack column already uses "->" between
			// frames.
			_writer.println(stackTrace + "," +methodName + "," + className + ","
							+ urlString + "," + timestamp + "," + networkTime + ","
							+ instrParsingTime + "," + responseSize + ","
							+ objectCount);
			_writer.flush();
			
			// Switch to a new file once the current one reaches 10 MB
			if (file.length() >= 10*1024*1024)
	    	{
				if (_writer != null){
					_writer.flush();
				}
				_writer.close();
				 try
				 {
				        outputStream.close();
				 }catch (Exception e)
				 {
					_logger.exception(e);
				 }
				
				try
				{
					// The stamp and ".csv" are stripped from the file name, so buildFileName adds
					// the user dir and one fresh stamp.
					setLargeFile(file.getName().substring(0, file.getName().length() - timestamp().length() - ".csv".length()));
				}catch(JNfxException e)
				{
					_logger.exception(e);
				}
	    	}

	}

	/**
	 * Opens a new instrumentation file after the current one has grown too large
	 * @param fileName
	 * @throws JNfxException
	 */
	 public void setLargeFile(String fileName) throws JNfxException
	    {
        String openFileName = buildFileName(fileName);
		try
		{     
			this.file = new File(openFileName);
			// The name has a stamp down to the second, so it only exists already when two
			// rollovers fall in the same second.
			if (file.exists())
			{
                try {
	
					File fileTemp = new File(openFileName+".bak");
					
					// Try to rename the old file to new name
					this.file.renameTo(fileTemp);
				} catch (Exception e) {
				
					_logger.exception(e);
				} 
                this.file = new File(openFileName);
            
            }
			setOutputStream(new FileOutputStream(this.file.toString(), true));
		    setHeader();
		}
		catch (Exception e)
		{
			StringBuffer msg = new StringBuffer(fileName);
            msg.append(" open file failed.");
			System.out.println(msg.toString());
			StringBuffer msg1 = new StringBuffer("Unable to open Instrumentation file: ");
			msg1.append(fileName);
			throw new JNfxException(msg1.toString(), 0);
		}
	}


    /**
     * Clears the singleton, so the next getInstance builds a fresh instance with no file open.
     */
    public void uninitialize()
    {
        close();
        outputStream = null;
        _writer = null;
        _instance = null;
    }

}
