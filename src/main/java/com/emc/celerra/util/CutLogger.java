/*
 * Builds, caches and closes per-host log4j loggers, and attaches or detaches per-wizard file
 * appenders. createScopeLogger returns a pooled logger, or creates one writing DEBUG to FATAL
 * messages to the console and to a new timestamped file under getLogPath(). A per-name lock map
 * makes concurrent callers for the same host share one creation. Names pass through encodeForIpv6
 * first, so IPv6 punctuation never reaches logger or file names.
 */
package com.emc.celerra.util;

import java.io.File;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Appender;
import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.FileAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.varia.LevelRangeFilter;

public class CutLogger {
	/**
	 * Both maps are keyed by the encoded name; a locks entry lives only while a logger for that
	 * name is being created.
	 */
	private static final ConcurrentHashMap<String,Logger> loggerPool = new ConcurrentHashMap<String,Logger>();
	private static final ConcurrentHashMap<String,Object> locks = new ConcurrentHashMap<String,Object>();
	
	/**
	 * Lookup is double-checked: first a lock-free pool read, then putIfAbsent, so concurrent
	 * callers share one lock object. The first caller to enter builds the logger, and later ones
	 * find it in the pool. For example, two threads asking for "fe80::1" both use key "fe80__1".
	 */
	public static Logger createScopeLogger(String hostName) {
		hostName = encodeForIpv6(hostName);
		Logger logger = loggerPool.get(hostName);
		if (logger != null) return logger;
		Object o = new Object();
		Object lock = locks.putIfAbsent(hostName, o);
		if (lock == null) {
			lock = o;
		}
		synchronized(lock) {
			logger = loggerPool.get(hostName);
			if (logger != null) {
				locks.remove(hostName);
				return logger;
			} else {
				// log4j returns the one shared logger registered under this name, so the appenders
				// attach to that global instance.
				Logger cutLogger = Logger.getLogger(hostName);
				// This filter instance is shared by the console and file appenders.
				LevelRangeFilter filter = new LevelRangeFilter();
				filter.setAcceptOnMatch(true);
				filter.setLevelMin(Level.DEBUG);
				filter.setLevelMax(Level.FATAL);

				ConsoleAppender cAppender = new ConsoleAppender();
				PatternLayout clayout = new PatternLayout();
				clayout.setConversionPattern("%d{yyyy-MM-dd HH:mm:ss} [%t] %-5p (%F:%L) - %m%n");
				cAppender.setLayout(clayout);
				cAppender.addFilter(filter);
				cAppender.setTarget("System.out");
				cAppender.activateOptions();
				
				cutLogger.addAppender(cAppender);		

				String path = getLogPath()+ "cut_" + hostName  + "_" + String.valueOf((new GregorianCalendar()).getTimeInMillis()) + "_log.txt";
	        	FileAppender fAppender = new FileAppender();
	        	fAppender.setName(hostName);
	        	fAppender.setFile(path);
	        	PatternLayout layout = new PatternLayout();
	            layout.setConversionPattern("%d{yyyy-MM-dd HH:mm:ss} %x - %m%n");
	            fAppender.setLayout(layout);
	            fAppender.addFilter(filter);
	            fAppender.setAppend(true);
	            
	        	cutLogger.addAppender(fAppender);
	        	fAppender.activateOptions();
				loggerPool.put(hostName, cutLogger);
				locks.remove(hostName);//cleanup
				return cutLogger;
			}
		}
	}
	
	/**
	 * The appender is named after the encoded wizard name, which closeWizardLogger uses to find it
	 * again; it accepts INFO to FATAL only, and the returned value is the file path.
	 */
	public static String addWizardAppender(Logger logger,String wizardName) {
		wizardName = encodeForIpv6(wizardName);
		String path = getLogPath() +wizardName + "_" + String.valueOf((new GregorianCalendar()).getTimeInMillis()) + "_log.txt";
		FileAppender fAppender = new FileAppender();
    	fAppender.setName(wizardName);
    	fAppender.setFile(path);
    	PatternLayout layout = new PatternLayout();
        layout.setConversionPattern("%d{yyyy-MM-dd HH:mm:ss} %x - %m%n");
        fAppender.setLayout(layout);
        LevelRangeFilter filter = new LevelRangeFilter();
		filter.setAcceptOnMatch(true);
		filter.setLevelMin(Level.INFO);
		filter.setLevelMax(Level.FATAL);
        fAppender.addFilter(filter);
        fAppender.setAppend(true);
        fAppender.activateOptions();
    	logger.addAppender(fAppender);
    	return path;
	}
	
	public static void closeWizardLogger(Logger logger,String wizardName) {
		wizardName = encodeForIpv6(wizardName);
		FileAppender fAppender = (FileAppender)logger.getAppender(wizardName);
		// Nothing to close if no appender with that name is attached.
		if (fAppender == null) return;
		fAppender.setImmediateFlush(true);
		fAppender.close();
		logger.removeAppender(fAppender);
		
	}
	
	public static void closeScopeLogger(Logger logger) {
		// Only pooled loggers are closed. Removing the pool entry afterwards means the next
		// createScopeLogger for this name builds a fresh logger with a new file.
		if (!loggerPool.containsKey(logger.getName())) return;//not known
		synchronized(logger) {
			@SuppressWarnings("unchecked")
			Enumeration<Appender> appenders = logger.getAllAppenders();
			while (appenders.hasMoreElements()) {
				Appender appender = appenders.nextElement();
				if (appender instanceof FileAppender) {
					FileAppender fAppender = (FileAppender)appender;
					fAppender.setImmediateFlush(true);
					fAppender.close();
				}
			}
			// Removes the console appender too, not only the file appenders closed above.
			logger.removeAllAppenders();
		}
		loggerPool.remove(logger.getName());
	}
	
	/**
	 * For example, base "/opt/repo" yields "/opt/repo/celerra/logs/"; when the repository lookup
	 * throws or returns null, the result is the relative path "celerra/logs/".
	 */
	public static String getLogPath() {
		String path = null;
		try {
			path = CelerraFileHandler.getRepositoryBaseLocation();
		} catch (CelerraException e) {
			//no repository?
		}
		if (path != null) {
			if (!path.endsWith(File.separator)) {
				path += File.separator;
			}
		} else {
			path = "";
		}
		path += "celerra" + File.separator + "logs" + File.separator;
		return path;
	}
	
	/**
	 * Replaces ':', '%', '[' and ']' with '_', so "[fe80::1%eth0]" becomes "_fe80__1_eth0_"; a
	 * null argument throws NullPointerException.
	 */
	public static String encodeForIpv6(String s) {
		return s.replaceAll("[:%\\[\\]]", "_");
	}
}
