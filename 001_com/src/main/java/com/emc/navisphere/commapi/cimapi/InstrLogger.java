/*
 * Gathers measurements for one CIM request into instance fields through the instr* setters: method
 * and target class names parsed from the request XML, caller stack frames, response length,
 * network and parsing durations, object count, URL and a timestamp. collectData then hands them as
 * one row to the shared JNfxInstrumentation singleton. Apart from responseSize, fields keep their
 * values between rows, so a value not set again repeats in the next row.
 */
package com.emc.navisphere.commapi.cimapi;

import com.emc.navisphere.gui.core.utilities.logger.CoreLogManager;
import com.emc.navisphere.gui.core.utilities.logger.ICoreLogger;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * This class is used for Instrumentation.
 */
public class InstrLogger
{

	private String className = "";

	private String methodName = "";

	private StringBuffer stackTrace = new StringBuffer();

	/**
	 * Held per InstrLogger instance. collectData resets it to 0 after each row.
	 */
	private long responseSize = 0;

	private long networkTime = 0;

	private long instrParsingTime = 0;

	private int objectCount = 0;

	private String urlString = "";

	private String timestamp = "";

	/* Define a reference to the logger instance */
	private ICoreLogger _logger = null;

	public InstrLogger()
	{
		// --- Lookup logger
		_logger = CoreLogManager.getInstance().getCoreLogger(getClass().getName());
	}

	public void instrLogRequest(String cimRequestMethod, String request)
	{
		// Set before the heartbeat check, so a skipped heartbeat still changes the method name of
		// a later row.
		this.methodName = cimRequestMethod;
		// Heartbeat requests are not logged, which avoids unneeded lines in
		// the csv
		if ((cimRequestMethod.equalsIgnoreCase("heartbeat")))
		{
			className = "";
			return;
		}
		String target = "";
		StringBuffer classPath = new StringBuffer();
		// The regex matches any run of '<' followed by '>', so the XML is cut at each '>' and each
		// piece keeps its opening-tag text, e.g. <CLASSNAME NAME="Foo".
		String[] req = request.split("<*>");
		int size = req.length;
		for (int i = 0; i < size; i++)
		{
			target = req[i];
			if (target.startsWith("\n<IMETHODCALL")
					&& cimRequestMethod.equalsIgnoreCase("BatchRequest"))
			{
				StringBuffer methodName = new StringBuffer();
				// Takes the text between the first and last double quote, so <IMETHODCALL
				// NAME="GetInstance" turns "BatchRequest" into "BatchRequest-GetInstance"; the
				// break ends the scan, so class names after it are not read.
				target = target.substring(target.indexOf("\"") + 1, target
						.lastIndexOf("\""));
				methodName.append(this.methodName);
				methodName.append("-");
				methodName.append(target);
				this.methodName = methodName.toString();
				break;
			}

			if (target.startsWith("<CLASSNAME")
					|| target.startsWith("<CLASSNAME NAME")
					|| target.startsWith("<INSTANCENAME CLASSNAME"))
			{
				target = target.substring(target.indexOf("\"") + 1, target
						.lastIndexOf("\""));
				className = target;
				if (classPath.length() != 0)
					classPath.append("-->");

				// Class names are chained in request order, e.g. "A-->B".
				classPath.append(className);
			}
		}

		// With no class tag found, className keeps the previous request's value.
		if (classPath.length() > 0)
		{
			this.className = classPath.toString();
		}
	}

	public void instrStacktrace(StackTraceElement[] steArray)
	{
		StringBuffer stack = new StringBuffer();
		try
		{
			// Record frames 4 to 13, leaving out the CIMAPI frames
			for (int i = 4; i < 14; i++)
			{
				String methodData = steArray[i].toString();
				if (!methodData.startsWith("com.emc.navisphere.commapi.cimapi.CIMAPI"))
				{
					stack.append(steArray[i].toString());
					stack.append("->");
				}
			}
		}
		catch (Exception e)
		{
			// We have just logged error and ignore it.
			_logger.exception(e);
		}

		// A stack shorter than 14 frames throws inside the loop; the exception is logged and the
		// frames gathered before it are still stored.
		stackTrace = stack;
	}

	public void instrResponsesize(String respond)
	{
		// Counts characters of the response string.
		responseSize = respond.toCharArray().length;
	}

	public void instrNetworktime(long start, long end)
	{
		networkTime = end - start;
	}

	public void instrParsingTime(long start, long end)
	{
		instrParsingTime = end - start;
	}

	public void instrCountINaviobjects(int count)
	{
		objectCount = count;
	}

	public void instrGetUrlString(String urlString)
	{
		this.urlString = urlString;
	}

	public void instrGetTimestamp()
	{
		this.timestamp = currentTimestamp();
	}

	private String currentTimestamp()
	{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		String currentTime = sdf.format(new Date());
		return currentTime;
	}

	/**
	 * Store the data in the output csv file
	 */
	public void collectData()
	{
		// putInCsv writes through the singleton's writer, so JNfxInstrumentation.setFile must have
		// opened a file first.
		JNfxInstrumentation.getInstance().putInCsv(stackTrace, methodName,
				className, urlString, timestamp, networkTime, instrParsingTime,
				responseSize, objectCount);
		responseSize = 0;
	}

}
