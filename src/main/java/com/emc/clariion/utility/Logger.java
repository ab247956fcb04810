/*
 * Central logging for the utility package. Static report methods hand messages and throwables to
 * the session logger, which defaults to one lazily created Logger. That Logger's log methods fan
 * each entry out to its StatusPanes, its console stream and an optional PrintWriter, and print to
 * System.out only when none of these took it. Named Loggers can be kept in a static map for
 * report(log, s). saveErrToFile swaps System.err for a SuperPrintStream built on the original
 * System.err and a log file, and cleanUp restores System.err and clears the static state.
 */
package com.emc.clariion.utility;

import com.emc.navisphere.service.svcframework.utility.StatusFrame;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.UIManager;

/**
 *This class provides debugging routines to aid in exception reporting and debugging to Status Panes etc
 * it will write output to all registered panes by default, to the console, and also to a
 * PrintWriter if one is assigned using setPrintStream. If nothing else is available, the logger
 * defaults to System.out.println
 */

public class Logger implements ILogger
{

	private final static int MAX_LOG_SIZE = 1024;
	private final static int KB = 1024 * 1024;
	/**
	 * Set by saveErrToFile. Besides standing in for System.err, it receives stack traces directly
	 * from the exception and throwable log methods.
	 */
	private static SuperPrintStream _errLogSaverStream = null;
	/**
	 * System.err as it was before the first saveErrToFile call. It is kept across later calls so
	 * cleanUp can restore it and each new saver stream is built on it rather than on the previous
	 * saver.
	 */
	private static PrintStream _originalErr = null;

	/**
	 * System.err is restored only if it still points at the saver stream, so a stream installed
	 * elsewhere afterwards is left alone. Afterwards getInstance builds a fresh Logger, but the
	 * named-logger map stays null, so registerLogger, unRegisterLogger and report(log, s) skip
	 * named loggers from then on.
	 */
	public static void cleanUp()
	{
		if (_errLogSaverStream != null)
		{
			if (System.err == _errLogSaverStream)
				System.setErr(_originalErr);
			_errLogSaverStream.close();
		}
		_errLogSaverStream = null;

		_registeredLoggers = null;
		_standard = null;
		_logger = null;
	}

	/**
	 * Any exception, such as a look-and-feel failure, is printed and the frame built so far is
	 * returned. That is null if the failure came before the frame was created.
	 */
	public static StatusFrame createStatusWindow(String name)
	{
		StatusFrame sf = null;

		try
		{
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

			sf = new StatusFrame(name);

			Logger.getInstance();
			// The frame's pane reports for the framework Logger; a pane of this Logger, which
			// registers itself, writes into the same list.
			new StatusPane().setModel(sf.getStatusPanel().getModel());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return sf;

	}

	/**
	 * Points console output at the current System.out, which matters if System.setOut was called
	 * after the shared instance was created.
	 */
	public static void enableConsoleLog()
	{
		Logger.getInstance()._console = System.out;
	}


	/**
	 * Hashmap of previously register loggers for reuse
	 */
	private static HashMap _registeredLoggers = new HashMap();
	/**
	 * Class instance returned by default
	 */
	private static ILogger _logger = null;

	/**
	 * class instance holding pointer to _Standard
	 */
	private static Logger _standard = null;

	private PrintStream _console = System.out;
	private PrintWriter _stream = null;

	/**
	 * Panes that each log call reports to, in registration order. registerStatusPane keeps a pane
	 * from appearing twice; addStatusPane does not.
	 */
	private Vector _status = new Vector();

	public void addStatusPane(StatusPane sp)
	{
		_status.add(sp);
	}


	public Vector getStatus()
	{
		return _status;
	}

	/**
	 * The reference to the updated instance of the class
	 */
	public static Logger getInstance()
	{

		// Created lazily on first use, and again after cleanUp discards it.
		if (_standard == null)
		{
			_standard = new Logger();
		}

		return _standard;
	}


	/**
	 * Returns the pointer to the global logger created for the session.
	 */
	public static ILogger getLogger()
	{
		// Returns whatever setLogger installed and falls back to the shared instance only when
		// nothing is set. So report calls can go to another ILogger while registerStatusPane and
		// setPrintStream still configure the shared instance.
		if (_logger == null)
		{
			_logger = Logger.getInstance();
		}

		return _logger;

	}

	public void log(String s)
	{
		boolean logged = false;

		int size = _status.size();
		for (int i = 0; i < size; i++)
		{
			StatusPane sp = (StatusPane) _status.get(i);

			// Null entries in the pane list are skipped.
			if (sp != null)
			{
				sp.report(s);
				logged = true;
			}
		}

		if (_console != null)
		{
			_console.println(s);
			logged = true;
		}

		if (_stream != null)
		{
			_stream.write(s);
			_stream.println();
			logged = true;
		}

		// Only reached when the console stream is null and no pane or writer took the message.
		if (!logged)
		{
			System.out.println(s);
		}
	}

	public void log(Exception e)
	{

		boolean logged = false;

		int size = _status.size();
		for (int i = 0; i < size; i++)
		{
			StatusPane sp = (StatusPane) _status.get(i);
			sp.report(e);
			logged = true;
		}

		if (_console != null)
		{
			e.printStackTrace(_console);
			logged = true;
		}

		if (_stream != null)
		{
			e.printStackTrace(_stream);
			logged = true;
		}

		// Stack traces also go to the error-log stream while saveErrToFile is active; string
		// messages do not.
		if (_errLogSaverStream != null)
		{
			e.printStackTrace(_errLogSaverStream);
			logged = true;
		}

		if (!logged)
		{
			e.printStackTrace(System.out);
		}
	}

	public void log(Throwable t)
	{

		boolean logged = false;

		int size = _status.size();
		for (int i = 0; i < size; i++)
		{
			StatusPane sp = (StatusPane) _status.get(i);
			sp.report(t);
			logged = true;
		}

		if (_console != null)
		{
			t.printStackTrace(_console);
			logged = true;
		}

		if (_stream != null)
		{
			t.printStackTrace(_stream);
			logged = true;
		}

		if (_errLogSaverStream != null)
		{
			t.printStackTrace(_errLogSaverStream);
			logged = true;
		}

		if (!logged)
		{
			t.printStackTrace(System.out);
		}
	}

	public static void registerLogger(String name, Logger log)
	{
		if (_registeredLoggers != null && name != null && name.length() > 0)
		{
			_registeredLoggers.put(name, log);
		}
	}

	public static void registerStatusPane(StatusPane sp)
	{
		Logger log = Logger.getInstance();

		// Removing before adding keeps a pane from being listed twice and moves a re-registered
		// pane to the end of the report order.
		log.removeStatusPane(sp);
		log.addStatusPane(sp);
	}

	public void removeStatusPane(StatusPane sp)
	{
		_status.remove(sp);
	}

	public static void report(Throwable t)
	{
		Logger.getLogger().log(t);
	}

	public static void report(Exception e)
	{
		//if the exception has a "cause" also report that
		if (e instanceof java.lang.reflect.InvocationTargetException)
		{
			InvocationTargetException ite = (InvocationTargetException) e;
			// The cause is logged before the wrapper, after a "Cause: " line. It goes through
			// report(Throwable), so a nested InvocationTargetException is not unwrapped further.
			if (ite.getCause() != null)
			{
				report("Cause: ");
				report(ite.getCause());
			}
		}

		Logger.getLogger().log(e);
	}

	public static void report(String s)
	{
		Logger.getLogger().log(s);
	}

	public static void report(String log, String s)
	{
		report(log, s, false);
	}

	public static void report(String log, String s, boolean reportToMainLog)
	{
		// Example: report("disk", "ok", true) sends "ok" to the Logger registered as disk, if any,
		// and "disk Collect:ok" to the main log. With a null or empty name, the main log gets
		// "Collect:ok".
		if (log == null || log.length() == 0)
		{
			Logger.report("Collect:" + s);
		}
		else
		{
			if (_registeredLoggers != null)
			{

				Logger logger = (Logger) _registeredLoggers.get(log);
				// A name with no registered Logger is ignored silently.
				if (logger != null)
				{
					logger.log(s);
				}
			}

			if (reportToMainLog)
			{
				report(log + " Collect:" + s);
			}
		}
	}

	public static void save(File p)
	{
		Logger l = Logger.getInstance();

		if (!l.getStatus().isEmpty())
		{
			// The file is deleted once, before any pane saves, and only when panes exist; with no
			// panes an existing file is left untouched.
			if (p.isFile())
				p.delete();

			Vector s = l.getStatus();

			int size = s.size();
			for (int i = 0; i < size; i++)
			{
				((StatusPane) s.get(i)).save(p);
			}
		}
	}

	public static void saveErrToFile(String fileName)
	{
		File errLog = new File(fileName);
		FileOutputStream fileOutputStream = null;
		boolean append = true;


		// An existing log larger than 1024 * KB bytes, that is 1,073,741,824, is overwritten
		// instead of appended to. A missing file reports length 0 and is opened in append mode.
		if (errLog.length() > (1024 * KB))
		{
			append = false;
		}



		try
		{
			fileOutputStream = new FileOutputStream(errLog, append);
			BufferedOutputStream bufferedOutputStream =
				new BufferedOutputStream(fileOutputStream);
			// Only the first call captures System.err; later calls close the previous saver stream
			// instead, since System.err then points at it.
			if (_errLogSaverStream == null)
				_originalErr = System.err;
			else
				_errLogSaverStream.close();
			_errLogSaverStream =
				new SuperPrintStream(_originalErr, bufferedOutputStream, false);

			//write out a separator when starting a new session:
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy_HH:mm:ss z");
			Date date = new Date();
			_errLogSaverStream.println("****************************************************");
			_errLogSaverStream.println("Session started:" + sdf.format(date));
			_errLogSaverStream.println("----------------------------------------------------");



			// System.err is swapped only after the separator is written, and not at all if the
			// file could not be opened.
			System.setErr(_errLogSaverStream);
		}
		catch (FileNotFoundException fnfe)
		{
			fnfe.printStackTrace();
		}
	}

	public static void setLogger(ILogger log)
	{
		_logger = log;
	}

	public static void setPrintStream(PrintWriter pw)
	{
		Logger.getInstance()._stream = pw;
	}

	public static void unRegisterLogger(String name)
	{
		if (_registeredLoggers != null && name != null && name.length() > 0)
		{
			_registeredLoggers.remove(name);
		}
	}

	public static void unRegisterStatusPane(StatusPane sp)
	{
		Logger log = Logger.getInstance();

		log.removeStatusPane(sp);
	}


}
