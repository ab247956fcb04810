package com.emc.navisphere.logging;

import com.emc.navisphere.gui.core.utilities.logger.CoreLevel;
import com.emc.navisphere.gui.core.utilities.logger.CoreLogManager;
import com.emc.navisphere.gui.core.utilities.logger.ICoreLogger;

/**
 * Logging facade that forwards to the "NavisphereLog" core logger.
 *
 *
 */
public final class JNfxLog
{
	/**
	 * Fetched once when the class loads. The static logging methods use it directly, so they need
	 * no getInstance call first.
	 */
	private static ICoreLogger logger = CoreLogManager.getInstance().getCoreLogger("NavisphereLog");
	private static JNfxLog instance = null;
/**
 * Constructor.
 */
private JNfxLog()
{
	/* Do nothing */
}

/**
 * Get the singleton instance.
 */
public static JNfxLog getInstance()
{
	// The instance holds no state of its own; every instance method reads the shared static
	// logger.
	if (instance == null)
	{
		instance = new JNfxLog();
	}
	return instance;
}

public CoreLevel getLogLevel()
{
	return logger.getLogLevel();
}

/**
 * Log debugging information to the log file.
 *
 * @param str The string to add to the log file.
 * @param strGroup The name of the log group
 */
public static void DEBUG (String str, String strGroup)
{
	logger.debug(str, strGroup, "");
}


/**
 * Log error information to the log file.
 *
 * @param str The string to add to the log file.
 * @param strGroup The name of the log group
 */
public static void ERROR (String str, String strGroup)
{
	logger.error(str, strGroup, "");
}


/**
 * Log warning information to the log file.
 *
 * @param str The string to add to the log file.
 * @param strGroup The name of the log group
 */
public static void WARNING (String str, String strGroup)
{
	logger.warning(str, strGroup, "");
}


/**
 * Log information that is written whatever the log level.
 *
 * @param str The string to add to the log file.
 * @param strGroup The name of the log group
 */
public static void LOGALWAYS (String str, String strGroup)
{
	logger.logalways(str, strGroup, "");
}


/**
 * Log a timer to the log file.
 *
 * @param str the string to add to the log file
 * @param strGroup the name of the log group
 * @param milliseconds the number of milliseconds that passed
 */
public static void TIMER(String str, String strGroup, long milliseconds)
{
	logger.timer(str, strGroup, "", milliseconds);
}


/**
 * Handle an exception thrown from the client side.
 *
 * Note: This function should be called in the catch block of a try block.
 *
 * @param e the exception thrown
 * @param strGroup the name of the log group
 */
public static void handleException (Throwable e, String strGroup)
{
	// Pass the caught throwable; strGroup becomes the log group of the entry.
	logger.exception(e, strGroup, "");
}

/**
 * Uninitialize the log.
 */
public synchronized void unInitialize ()
{
	close();
}

/**
 * close and open do nothing. The shared logger stays in use, so unInitialize does not stop
 * logging.
 */
public void close()
{

}

public void open()
{

}
/**
 * Get the name of the log.
 *
 * @return the name of the log
 */
public String getName()
{
	return logger.getName();
}
}	// Log class
