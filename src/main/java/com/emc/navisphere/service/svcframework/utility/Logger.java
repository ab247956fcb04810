package com.emc.navisphere.service.svcframework.utility;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.UIManager;

/**
 Title:        Logger Class
 Description:  Utility class which provides simple logging to the
               console, registered status panes and a stream (File).
               <p>Loggers can also be registered by name and reported
               to through the static report methods.
*/

public class Logger implements ILogger {

    /** Quicky for 1 megabyte in bytes */
    private final static int KB = 1024 * 1024;

    /** Maximum log size */
    private final static int MAX_LOG_SIZE = 1024;
    
    /** Reference to the "console" */
    private PrintStream _console = System.out;

    /** Reference to instance of PrintWriter */
    private PrintWriter _stream = null;

    /** Reference to status listeners */
    private Vector _status = new Vector();

    /** Format used for the timestamp of logged messages */
    private SimpleDateFormat dateFormat =
            new SimpleDateFormat ("MM/dd/yyyy_HH:mm:ss z");

    /** Reference to a PrintStream object used to capture the stderr */
    private static SuperPrintStream _errLogSaverStream = null;
    private static PrintStream _originalErr = null;

    /** HashMap with values of Loggers with string keys - registered Loggers delow  */
    private static HashMap _registeredLoggers = new HashMap();

    /** Reference to the real Logger */
    private static ILogger _logger = null;

    /** Reference to the singleton */
    private static Logger _standard = null;
    
    /**
     Add a StatusPane (status interface) to output to
     @param pane StatusPane
     */
    public void addStatusPane(StatusPane pane) {
      // Vector allows duplicates, which is why registerStatusPane removes a pane before adding it.
      _status.add(pane);
    }

    /**
     Close standard error print stream in order to cleanly shutdown
     */
    public static void cleanUp () {
        // After cleanUp the named-logger map is null, so registerLogger and the named report
        // methods do nothing, while getInstance and getLogger build a new standard Logger.
        if (_errLogSaverStream != null ) {
            if (System.err == _errLogSaverStream)
                System.setErr(_originalErr);
            _errLogSaverStream.close();
        }
        _errLogSaverStream = null ;
        _registeredLoggers = null;
        if (_standard != null) {
            _standard.closeStream();
        }
        _standard = null;
        _logger = null;
    }

    /**
     Create a status window (StatusPane)
     @param title A String representing the title of the StatusFrame
     @return A implementation of StatusFrame (non UI logger)
     */
    public static StatusFrame createStatusWindow(String title) {
        StatusFrame frame = null;
        try {
            // This changes the look and feel for the whole application. On any failure the trace
            // is printed and null is returned.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            frame = new StatusFrame(title);
            Logger.getInstance().registerStatusPane(frame.getStatusPanel());
        } catch (Exception e) {
          e.printStackTrace();
        }
        return frame;
    }

    /**
     Enable console status messages
     */
    public static void enableConsoleLog() {
      // Uses whatever System.out is at the moment of the call.
      Logger.getInstance()._console = System.out;
    }

    /**
     Get the status panes registered
     @return Vector of Status objects
     */
    public Vector getStatus() {
        // Returns the live Vector, not a copy, so changes through it affect which panes receive
        // messages.
        return _status;
    }

    /**
     Get the singleton
     @return Logger reference
     */
    public static Logger getInstance() {
        if (_standard == null){
            _standard = new Logger();
        }
        return _standard;
    }

    /**
     Get the Logger referenceLogger reference
     @return ILogger reference
     */
    public static ILogger getLogger() {
        if (_logger == null) {
            _logger = Logger.getInstance();
        }
        return _logger;
    }

    /**
     Print out to a Stream, status pane, or console (System.out)
     @param msg A String representing an output message
     */
    public void log(String msg) {
      Date date = new Date();
      // The timestamp is added once, so every target receives identical text.
      msg = dateFormat.format(date) + ": " + msg;
    
      boolean delivered = false;

      // Try and update status frames.
      int size = _status.size();
      for (int i=0; i < size; i++) {
        StatusPane pane = (StatusPane) _status.get(i);
        // Null entries in the pane list are skipped for string messages.
        if (pane != null){
            pane.report(msg);
            delivered = true;
        }
      }

      // Try and update console
      if (_console != null){
        _console.println(msg);
        delivered = true;
      }

      if (_stream != null){
        _stream.write(msg);
        _stream.println();
        _stream.flush();
        delivered = true;
      }

      // Try and update with default
      if (!delivered){
        System.out.println(msg);
      }
    }

    /**
     Print out a stack trace to the stream, status preane, or console
     @param exception Exception reference
     */
    public void log(Exception exception) {
      boolean delivered = false;
      //write stack trace to either status or console
      // Try and update status frames.
      int size = _status.size();
      for (int i=0; i < size; i++) {
        StatusPane pane = (StatusPane) _status.get(i);
        pane.report(exception);
        delivered = true;
      }

      // Try and update console
      if (_console != null){
        exception.printStackTrace(_console);
        delivered = true;
      }

      if (_stream != null){
        exception.printStackTrace(_stream);
        delivered = true;
      }

      // Stack traces also go to the captured stderr file; plain string messages do not.
      if (_errLogSaverStream != null) {
        exception.printStackTrace(_errLogSaverStream);
        delivered = true;
      }
      
      // Try and update with default
      if (!delivered){
        exception.printStackTrace(System.out);
      }
    }

    /**
     Print out a stack trace to the stream, status preane, or console
     @param throwable Throwable reference
     */
    public void log(Throwable throwable) {
      boolean delivered = false;
      //write stack trace to either status or console
      // Try and update status frames.
      int size = _status.size();
      for (int i=0; i < size; i++) {
        StatusPane pane = (StatusPane) _status.get(i);
        pane.report(throwable);
        delivered = true;
      }

      // Try and update console
      if (_console != null){
        throwable.printStackTrace(_console);
        delivered = true;
      }

      if (_stream != null){
        throwable.printStackTrace(_stream);
        delivered = true;
      }

      if (_errLogSaverStream != null) {
        throwable.printStackTrace(_errLogSaverStream);
        delivered = true;
      }

      // Try and update with default
      if (!delivered){
        throwable.printStackTrace(System.out);
      }
    }

    /**
     Register a logger with a string - can be retrieved by logger name.
     */
    public static void registerLogger(String loggerName, Logger logger) {
        // Null or empty names are ignored, and registering an existing name replaces the earlier
        // logger.
        if( (null != _registeredLoggers) &&
            (null != loggerName) &&
            (loggerName.length() > 0) ) {
            _registeredLoggers.put(loggerName, logger);
        }
    }

    /**
     Register a status pane (StatusPane interface)
     @param pane A StatusPane reference
     */
    public static void registerStatusPane(StatusPane pane) {
        Logger instance = Logger.getInstance();
            // Removing before adding keeps a single entry per pane and moves it to the end of the
            // list.
            instance.removeStatusPane (pane);
            instance.addStatusPane(pane);
    }

    /**
     Remove the status pane specified (by reference)
     @param pane StatusPane reference
     */
    public void removeStatusPane(StatusPane pane) {
        _status.remove (pane);
    }

    /**
     This method can be used to report exceptions without printing them
     to any other output.
     @param exception Throwable reference
     */
    public static void report(Throwable exception) {
      // Goes through getLogger, so a logger installed with setLogger receives it instead of the
      // standard one.
      Logger.getLogger().log (exception);
    }

    /**
     This method can be used to report exceptions without printing them
     to any other output.  Note: If the Exception is a InvocationTargetException,
     the InvocationExceptions targetException will also be reported.
     @param exception Exception reference
     */
    public static void report(Exception exception) {
        // Test to see if the Exception is an InvocationTargetException
        if( (exception instanceof InvocationTargetException) &&
            (null != (((InvocationTargetException)exception).getCause()))
            ) {
            // Print the heading
            Logger.report("Cause: ");
            // Print the "cause"
            Logger.report( ((InvocationTargetException)exception).getCause() );
        }

        // Print the original exception.
        Logger.getLogger().log (exception);

    }

    /**
     Provides a way to straight printout a message
     @param msg A String representing a message
     */
    public static void report(String msg) {
        Logger.getLogger().log(msg);
    }

    /**
     Provides a way to straight printout a message
     @param loggerName A String representing the logger to report to
     @param msg A String representing a message
     */
    public static void report(String loggerName, String msg) {
      // Sends only to the named logger, not to the default one.
      Logger.report(loggerName,msg,false);
    }
    
    /**
     Provides a way to straight printout a message
     @param loggerName A String representing the logger to report to
     @param msg A String representing a message
     @param b Send the report to both default logger and registered logger
     */
    public static void report(String loggerName, String msg, boolean b) {
        // For example, report("disk","full",true) sends "full" to the logger named disk and "disk
        // Collect:full" to the default logger.
        if( (null != loggerName) && (loggerName.length()!= 0) ) {
            if (_registeredLoggers != null) {
                // Try to report to the specified logger
                Logger obj = (Logger)_registeredLoggers.get(loggerName);
                // An unknown name drops the message unless b also sends it to the default logger.
                if (obj != null) {
                    obj.log(msg);
                }
            }
            // If we are supposed to report to default also, do it.
            if (b) {
                Logger.report(loggerName + " Collect:" + msg);
            }
        } else {
            Logger.report("Collect:" + msg);
        }
    }
    
    /**
     Save a log to a file
     @param file File reference
     */
    public static void save(File file) {
      Logger logger = Logger.getInstance();
      // With no status panes registered, nothing is written and an existing file is left in place.
      if (!logger.getStatus().isEmpty()) {
        if (file.isFile()) {
          file.delete();
        }
        Vector statusPanes = logger.getStatus();
        int size = statusPanes.size();
        for (int i=0; i < size; i++) {
          StatusPane pane = (StatusPane) statusPanes.get(i);
          pane.save(file);
        }
      }
    }


    /**
     Allows the caller of this method to specify a file that can
     capture the output being sent to the application's standard error
     stream; the file is overwritten instead of appended once it exceeds 1 GB.
     * @param fileToLogto
     */
    public static void saveErrToFile(String fileToLogto){
        File errFile = new File(fileToLogto);
	FileOutputStream  logStream = null;

	boolean appendToLog = true;

	// The limit is KB * 1024 = 1024 * 1024 * 1024 = 1,073,741,824 bytes. It is checked only once,
	// when capture starts; a missing file has length 0 and is created in append mode.
	if (errFile.length() > (KB * 1024)){
	    appendToLog = false;
	}

		
        try {
            logStream = new FileOutputStream(errFile,appendToLog);
	} catch (FileNotFoundException e) {
	    e.printStackTrace();
	    return;
	}        		  
        BufferedOutputStream bos = new BufferedOutputStream (logStream);
        // System.err is read here before setErr replaces it, so the capture stream is given the
        // previous error stream.
        if (_errLogSaverStream == null)
            _originalErr = System.err;
        else
            _errLogSaverStream.close();
        _errLogSaverStream = new SuperPrintStream (_originalErr,bos,false);

        SimpleDateFormat dateFormat =
                new SimpleDateFormat ("MM/dd/yyyy_HH:mm:ss z");
        Date date = new Date();

        // The session header goes only to the capture stream, before it becomes System.err.
        _errLogSaverStream.println ("****************************************************");
        _errLogSaverStream.println ("Session started:" + dateFormat.format (date));
        _errLogSaverStream.println ("----------------------------------------------------");
        // From here on, anything printed to System.err goes through the capture stream.
        System.setErr (_errLogSaverStream);
	    
    }

    /**
     Set a Logger to be used in static methods
     @param logger A ILogger reference
     */
    public static void setLogger (ILogger logger) {
        // Passing null makes the next getLogger fall back to the standard instance.
        _logger = logger;
    }

    /**
     Establish a place to write output
     @param stream A PrintWriter the messages are written to
     */
    public static void setPrintStream(PrintWriter stream) {
      Logger logger = Logger.getInstance();
      logger._stream = stream;
    }

    /**
     Set the file to log all the Logger messages to.
     */
    public void setLogFile(File logFile) {
        try {
            if (!logFile.exists()) {
                logFile.createNewFile();
            }
            // FileOutputStream without append truncates an existing file, and the autoflush flag
            // makes each println reach the file at once.
            PrintWriter previous = _stream;
            _stream = new PrintWriter(new FileOutputStream(logFile),true);
            if (previous != null) {
                previous.close();
            }
        } catch (Exception e) {
            report(e);
        }
    }
    
    /**
     * Release resources held by this object.
     */
    public void closeStream() {
        try {
            if (null != _stream) {
                _stream.close();
            }
        } catch (Exception e) {
            report(e);
        }        
    }

    /**
     Report an exception to the named logger, and optionally to the default logger.
     */
    public static void report(String loggerName, Exception exception, boolean b) {
        // Same routing as the string version, but the exception is passed on with no prefix added.
        if( (null != loggerName) && (loggerName.length()!= 0) ) {
            if (_registeredLoggers != null) {
                // Try to report to the specified logger
                Logger obj = (Logger)_registeredLoggers.get(loggerName);
                if (obj != null) {
                    obj.log(exception);
                }
            }
            // If we are supposed to report to default also, do it.
            if (b) {
                Logger.report(exception);
            }
        } else {
            Logger.report(exception);
        }
    }

    /**
     Establish a file connected via a PrintStream which messages can
     be writen
     @param file File used to write to
     */
    public static void setPrintStream(File file){
        // The file is truncated when opened. On failure the method returns and the previous stream
        // is kept.
        if (!file.exists()){
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }
        try{
            Logger logger = Logger.getInstance();
            PrintWriter previous = logger._stream;
            logger._stream = new PrintWriter(new FileOutputStream(file),true);
            if (previous != null) {
                previous.close();
            }
        }catch (FileNotFoundException e){
            e.printStackTrace();
            return;
        }


    }
    /**
     * Unregister a logger name from an instance of a Logger.
     */
    public static void unRegisterLogger(String loggerName) {
        if( (null != _registeredLoggers) &&
            (loggerName != null) &&  (loggerName.length() > 0) ) {
            _registeredLoggers.remove(loggerName);
        }
    }
    /**
     Unregister a status pane (StatusPane interface)
     @param pane A StatusPane reference
     */
    public static void unRegisterStatusPane(StatusPane pane) {
        Logger instance = Logger.getInstance();
            instance.removeStatusPane (pane);
    }
}
