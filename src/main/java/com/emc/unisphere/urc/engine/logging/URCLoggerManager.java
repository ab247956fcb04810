package com.emc.unisphere.urc.engine.logging;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one logger per name; the logger class is configurable and loaded by reflection.
 */
public class URCLoggerManager
{
	private String _loggerClassName;

	private static URCLoggerManager _instance;

	private static final String URC_DEFAULT_LOGGER_NAME = "com.emc.unisphere.urc.engine";

	private Map<String, IURCLogger> _loggerMap;
	private Class<?> _loggerClassObj;

	private URCLoggerManager()
	{
		_loggerClassName = URCDefaultLogger.class.getName();
		_loggerMap = new HashMap<String, IURCLogger>();
		_loggerClassObj = null;
	}

	public static URCLoggerManager getInstance()
	{
		return _instance;
	}

	public static IURCLogger getUrcLogger(Object refObj)
	{
		return getUrcLogger(refObj.getClass().getName());
	}

	/**
	 * Returns the specified URC Logger associated with the given log name. The
	 * URC Logger class name set by calling 'setLoggerClassName' method. By
	 * default the URC Logger class name is
	 * com.emc.unisphere.urc.engine.logging.URCDefaultLogger.
	 * 
	 * @param loggerName
	 *            Log name; if null, the default URC logger name is used
	 * 
	 * @return The URC Logger
	 */
	public static synchronized IURCLogger getUrcLogger(String loggerName)
	{
		// Null maps to the engine-wide name, so all such callers share one cached logger.
		if (loggerName == null)
			loggerName = URC_DEFAULT_LOGGER_NAME;

		URCLoggerManager _instance = getInstance();

		// Loggers are cached by name for the life of the process, so repeated calls return the
		// same object.
		IURCLogger logger = _instance._loggerMap.get(loggerName);

		if (logger != null)
			return logger;

		try
		{

			// Resolved once, so setLoggerClassName after the first new logger has no effect.
			if (_instance._loggerClassObj == null)
				_instance._loggerClassObj = Class.forName(_instance
						.getLoggerClassName());

			// Derived classes must have default constructor
			Object obj = _instance._loggerClassObj.newInstance();

			if (obj instanceof IURCLogger)
			{
				logger = (IURCLogger) obj;

				logger.initialize(loggerName);
			}
		}
		catch (Exception e)
		{
			// Printed to standard error, since no logger exists yet to report it.
			e.printStackTrace();
		}

		// Use Default Logger on error
		if (logger == null)
		{
			logger = new URCDefaultLogger();

			logger.initialize(loggerName);
		}

		_instance._loggerMap.put(loggerName, logger);

		return logger;
	}

	/**
	 * Get the logger class name
	 * 
	 * @return logger class name
	 */
	public String getLoggerClassName()
	{
		return _loggerClassName;
	}

	/**
	 * Set the URC Logger class; by default is
	 * com.emc.unisphere.urc.engine.logging.URCDefaultLogger.
	 * 
	 * @param loggerClassName
	 *            URC Logger class name.
	 */
	public void setLoggerClassName(String loggerClassName)
	{
		_loggerClassName = loggerClassName;
	}

	/**
	 * Runs when the class loads, so getInstance never returns null.
	 */
	static
	{
		_instance = new URCLoggerManager();
	}
}
