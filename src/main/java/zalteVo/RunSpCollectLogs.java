/*
 * Collects log events in memory per log name and path in a single shared instance, keeps an
 * optional master log, and later writes these out as text files and an HTML index. Callers get the
 * instance through getInstance, record messages with addLogEvent or addToMasterLog, and at the end
 * call generateLogFile, generateMasterLog or generateHtml. Each Log keeps its own event list, and
 * a LogEvent marks itself as written once it has gone to a writer, so generateLogFile can append
 * only new events on repeated calls. Each message passed to addLogEvent is also copied to the
 * master log when one has been set.
 */
package zalteVo;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.TimeZone;

public class RunSpCollectLogs {

	/**
	 * Created lazily by getInstance; because that method is synchronized, two threads cannot each
	 * build an instance.
	 */
	private static RunSpCollectLogs _instance = null;
	protected Log _masterLog = null;
	
	/**
	 * Raw list of Log objects, searched linearly by getLog; entries are only ever added.
	 */
	protected ArrayList logs = new ArrayList();
	
	private RunSpCollectLogs() { }
	
	public static synchronized RunSpCollectLogs getInstance() {

		if( _instance == null ) {
			_instance = new RunSpCollectLogs();
		}
		return _instance;
	}

	/**
	 * Truncates the file and writes an HTML table with one row per non-null Log: its name, a link
	 * to its report, a link to its log file and a link to its directory, each href built as name +
	 * "/" + file name. A null report or log file gives an empty link text. On a write error the
	 * writer is closed and the stack trace printed, so no exception reaches the caller.
	 */
	public void generateHtml( File file ) {
		
		BufferedWriter buffer = null;
		try {
			buffer = new BufferedWriter( new FileWriter( file, false ) );
			
			Iterator i = logs.iterator();
			buffer.write( 
					"<html>" + "\n" +
					"<head>" + "\n" +
					"<title>SPCollectCLI Generated Files</title>" + "\n" +
					"</head>" + "\n" +
					"<body>" + "\n" +
					"<table border=\"0\" cellpadding=\"4\">" + "\n" +
					"<tr><td colspan=\"6\"><h3>SPCollectCLI Generated Files</h3></td></tr>" + "\n" +
					"<tr>" + "\n" +
					"<td>Array</td>" + "\n" +
					"<td>CAP Report</td>" + "\n" +
					"<td>&#160;</td>" + "\n" +
					"<td>&#160;</td>" + "\n"
				);
			 while( i.hasNext() ) {
				 Log l = (Log) i.next();
				 if( l != null ) {
					 File logFile = l.getLogFile();
					 File reportFile = l.getReport();
					 String directory = l.getName();
					 String reportName = ( reportFile != null ? reportFile.getName() : "" );
					 String logName = ( logFile != null ? logFile.getName() : "" );
					 buffer.write(
					 "<tr>" + "\n" +
							 "<td>" + directory + "</td>" + "\n" +
					 "<td><a href=\"" + directory + "/" + reportName + "\">" + reportName + "</a></td>" + "\n" +
					 "<td>(<a href=\"" + directory + "/" + logName + "\"> Log </a>)</td>" + "\n" +
					 "<td>(<a href=\"" + directory + "/\"> Dir </a>)</td>" + "\n" +
					 "</tr>" + "\n"
					 );
				 }
			 }
			 buffer.write(
					 "</table>" + "\n" +
					 "</body>" + "\n" +
					 "</html>"
					 );
			 
			 buffer.close();		
		} catch (IOException ex) {
			if( buffer != null ) try { buffer.close(); } catch( IOException e ) { }
			ex.printStackTrace();
		}
		
	}
	
	/**
	 * Does nothing until setMasterLog has run. writeTo(Writer) passes checkIsWriten as false, so
	 * every master-log event is written, including those already flushed by generateLogFile.
	 */
	public void generateMasterLog( File file ) {
		
		if( _masterLog != null ) {
			
			BufferedWriter buffer = null;
			try {
				buffer = new BufferedWriter( new FileWriter( file, false ) );
				Iterator i = logs.iterator();
				_masterLog.writeTo( buffer );
				buffer.close();
				 
			} catch (IOException ex) {
				if( buffer != null ) try { buffer.close(); } catch( IOException e ) { }
				ex.printStackTrace();
			}
			
		}
		
	}
	
	/**
	 * The target file comes from Log.getLogFile, so log must not be null here, unlike the
	 * two-argument form.
	 */
	public void generateLogFile( Log log ) {
		generateLogFile( log, log.getLogFile() );
	}
	
	public void generateLogFile( Log log, File file ) {
		if( log == null )
			return;
		BufferedWriter logBuffer = null;
		try {
			// Opens in append mode and passes checkIsWriten as true, so a second call adds only
			// the events logged since the first; LogEvent.writeTo flags each one as it goes out.
			logBuffer = new BufferedWriter( new FileWriter( file, true ) );
			log.writeTo( logBuffer, true );
			logBuffer.close();
		} catch( IOException ex ) {
			if( logBuffer != null ) try { logBuffer.close(); } catch( IOException e ) { }
			ex.printStackTrace();		
		}
	}
		
	
	/**
	 * Finds or creates the Log keyed by logName and path, appends the message, and copies it into
	 * the master log without printing it.
	 */
	public void addLogEvent( String logName, String path, String msg ) {
		
		Log l = getLog( logName, path );
		LogEvent le = new LogEvent( msg );
		if( l != null ) {
			l.addLogEvent( le );
		}
		else {
			System.err.println( "Error! (l == null)" );
		}
		addToMasterLog( msg, false );
		}

	
	/**
	 * Returns the Log whose log name and path both equal the arguments, or creates and registers
	 * one when none matches. If several match, the loop keeps the last one.
	 */
	public Log getLog( String logName, String path ) {
		Log log = null;
		
		for( int x = 0; x < logs.size(); x++ ) {
			Log l = (Log) logs.get( x );
			
			if( l != null ) {
				if( l.getLog().equals( logName ) && l.getPath().equals( path ) ) {
					log = l;
				}
			}
		}
		
		if( log == null ) {
			log = new Log( logName, path );
			logs.add( log );
		}
		
		return log;
	}

	/**
	 * The first call stores name as the log name along with path. Later calls only set the Log's
	 * name field, which getLogFile uses as a prefix, and keep the existing path and events.
	 */
	public void setMasterLog( String name, String path ) {
		if( _masterLog == null ) {
			_masterLog = new Log( name, path );
		}
		else {
			_masterLog.setName( name );
		}
	}
	
	public Log getMasterLog() {
		return _masterLog;
	}
	
	public void addToMasterLog( Exception e, boolean toSystemOut ) {
		addToMasterLog( "Exception encountered:\n" + e.getMessage(), toSystemOut	);
	}
	
	/**
	 * When no master log has been set, the message is printed if requested and otherwise dropped.
	 */
	public void addToMasterLog( String msg, boolean toSystemOut ) {
		
		if( _masterLog != null ) {
			_masterLog.addLogEvent( new LogEvent( msg ), toSystemOut );
		}
		else if( toSystemOut ) {
			System.out.println( msg );
		}
		
	}
	
	public class Log {
		
		protected ArrayList _logEvents = new ArrayList();
		
		protected String _log = "";
		protected String _path = "";
		protected Calendar _timeStamp = null;
		protected String _name = "";
		/**
		 * Defaults to the current directory, so generateHtml shows "." as the report link unless
		 * setReport is called.
		 */
		protected File _report = new File( "." );
		
		public Log( String log, String path ) {
			_log = log;
			_path = path;
			// Fixed at construction, so getLogFile keeps returning the same file name for this
			// Log.
			_timeStamp = new GregorianCalendar( TimeZone.getTimeZone( "GMT" ) );
		}
				
		public void setLog( String log ) {
			_log = log;
		}
		
		public String getLog() {
			return _log;
		}
		
		public void setPath( String path ) {
			_path = path;
		}
		
		public String getPath() {
			return _path;
		}
		
		public void setName( String name ) {
			_name = name;	
		}
		
		public String getName() {
			return _name;
		}
		
		public void setReport( File report ) {
			_report = report;
		}
		
		public File getReport() {
			return _report;
		}

		/**
		 * Builds name_timestamp_log inside the path; for example, name "a" and log "log.txt" give
		 * a_<yyyy-MM-dd_HH-mm-ss>_log.txt. The formatter uses the JVM default time zone, so the
		 * GMT calendar only fixes the instant.
		 */
		public File getLogFile() {
			
			SimpleDateFormat dateFormater = new SimpleDateFormat ( "yyyy-MM-dd_HH-mm-ss" );
			
			String logFile = _name + "_" +  dateFormater.format( _timeStamp.getTime() ) + "_" + _log;
			File path = new File( _path );

			return new File( path, logFile );
		}
		
		public void addLogEvent( LogEvent event ) {
			_logEvents.add( event );
		}
		
		public void addLogEvent( LogEvent event, boolean toSystemOut ) {
			addLogEvent( event );
			if( toSystemOut ) {
				System.out.println( event.toString() );
			}
		}
		
		public void writeTo( Writer buffer ) throws IOException {
			writeTo( buffer, false );
		}
		
		/**
		 * With checkIsWriten true, events already flagged as written are skipped; with false,
		 * every non-null event is written again.
		 */
		public void writeTo( Writer buffer, boolean checkIsWriten ) throws IOException {
			Iterator i = _logEvents.iterator();
			
			while( i.hasNext() ) {
				LogEvent event = (LogEvent) i.next();
				if( event != null && 
					( !event.isWritenToFile() || !checkIsWriten ) ) {
					event.writeTo( buffer );
				}
			}
			
		}
		
		public String toString() {
			// Joins path and log name with a backslash, whatever the platform separator is.
			return _path + "\\" + _log;
		}
	}
	
	public class LogEvent {
		protected Calendar _timeStamp;
		protected String _message;
		protected boolean _writenToFile = false;
		
		public LogEvent( String msg ) {
			_timeStamp  = new GregorianCalendar( TimeZone.getTimeZone( "GMT" ) );
			_message = msg;
		}
		
		public boolean isWritenToFile() {
			return _writenToFile;
		}
		
		
		/**
		 * The flag is set only after the write returns, so an event whose write throws stays
		 * pending for the next append.
		 */
		public void writeTo( Writer logStream ) throws IOException {
			logStream.write( toString() + System.getProperty("line.separator") );
			_writenToFile = true;
		}
		
		public String toString() {
			
			SimpleDateFormat dateFormater = new SimpleDateFormat ( "yyyy/MM/dd HH:mm:ss" );		

			String logEntry = "[" + dateFormater.format( _timeStamp.getTime() ) + "]  " + _message;
			
			return logEntry;
		}
		
	}
	
}
