/*
 * Implements IURCLogger over java.util.logging. initialize loads a shared configuration file from
 * the classpath once, then binds a named Logger. Each logging method maps its severity to a
 * java.util.logging Level and records the calling class and method taken from the current stack.
 * Before initialize runs, every logging call does nothing.
 */
package com.emc.unisphere.urc.engine.logging;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

public class URCDefaultLogger implements IURCLogger
{
	/**
	 * Shared by all instances and set only after a configuration is actually read, so a missing or
	 * unreadable file leaves it false and later initialize calls try again.
	 */
	private static boolean _loggerSettingLoaded = false;
	private static final String LOGGER_CONFIG_NAME = "config/urc/urclogger.properties";

	private Logger _logger = null;

	public void debug(String message)
	{
		if (_logger != null)
		{
			// Index 2 skips the getStackTrace frame and this method's own frame, so the record
			// names the code that called debug.
			StackTraceElement[] elements = Thread.currentThread()
					.getStackTrace();

			_logger.logp(Level.FINE, elements[2].getClassName(), elements[2]
					.getMethodName(), message);
		}
	}

	public void error(String message)
	{
		if (_logger != null)
		{
			StackTraceElement[] elements = Thread.currentThread()
					.getStackTrace();

			_logger.logp(Level.SEVERE, elements[2].getClassName(), elements[2]
					.getMethodName(), message);
		}
	}

	public void exception(Throwable ex)
	{
		if (_logger != null)
		{
			StackTraceElement[] elements = Thread.currentThread()
					.getStackTrace();

			// The exception's own message, which may be null, becomes the log text.
			_logger.logp(Level.SEVERE, elements[2].getClassName(), elements[2]
					.getMethodName(), ex.getMessage(), ex);
		}
	}

	public void exception(String message, Throwable ex)
	{
		if (_logger != null)
		{
			StackTraceElement[] elements = Thread.currentThread()
					.getStackTrace();

			_logger.logp(Level.SEVERE, elements[2].getClassName(), elements[2]
					.getMethodName(), message, ex);
		}
	}

	public void info(String message)
	{
		if (_logger != null)
		{
			StackTraceElement[] elements = Thread.currentThread()
					.getStackTrace();

			_logger.logp(Level.INFO, elements[2].getClassName(), elements[2]
					.getMethodName(), message);
		}
	}

	public void warning(String message)
	{
		if (_logger != null)
		{
			StackTraceElement[] elements = Thread.currentThread()
					.getStackTrace();

			_logger.logp(Level.WARNING, elements[2].getClassName(), elements[2]
					.getMethodName(), message);
		}
	}

	public synchronized void initialize(String loggerName)
	{
		if (!_loggerSettingLoaded)
			_loadLoggerConfig();

		_logger = Logger.getLogger(loggerName);
	}

	private synchronized void _loadLoggerConfig()
	{
		if (_loggerSettingLoaded)
			return;

		InputStream is = this.getClass().getClassLoader()
				.getResourceAsStream(URCDefaultLogger.LOGGER_CONFIG_NAME);

		try
		{
			if (is != null)
			{
				// readConfiguration resets the logging configuration of the whole JVM from the
				// properties stream, not just this logger's.
				LogManager.getLogManager().readConfiguration(is);
				_loggerSettingLoaded = true;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (is != null)
				try
				{
					is.close();
				}
				catch (IOException e)
				{
					// Do nothing
				}
		}
	}
}
