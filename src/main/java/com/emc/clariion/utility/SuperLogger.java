/*
 * Sends a message to one of two shared Logger instances, chosen by the thread group's name, and
 * optionally also to the main Logger with the group name prefixed.
 */
package com.emc.clariion.utility;

public class SuperLogger
{
	/**
	 * Static, so the constructor and setLoggers replace this array for every instance.
	 */
	private static Logger[] loggers = new Logger[2] ;


	public void setLoggers(Logger[] loggers)
	{
		SuperLogger.loggers = loggers;
	}


	public Logger[] getLoggers() {
		return loggers;
	}


	public static void report(ThreadGroup tg,String s)
	{
		report(tg,s,false);
	}

	public static void report(ThreadGroup tg,String s, boolean reportToMainLog)
	{
		
		String name = tg.getName();
		
		if(loggers != null)
		{
			// These are substring tests: a group named "Collect12" logs to both, and "Collect10"
			// counts as containing 1.
			if(name.indexOf("1") >=0 && loggers[0] != null)
				loggers[0].log(s);
			if(name.indexOf("2") >=0 && loggers[1] != null)
				loggers[1].log(s);
		}
		
		if(reportToMainLog)
			Logger.report(name+" Collect:"+s);
	}

	public SuperLogger(Logger[] loggers) 
	{
		SuperLogger.loggers = loggers;
	}

}
