package com.emc.clariion.utility;

/**
 * This interface is meant to be used by any class which is required to log
 * data to stderr. Typically the default implementation would invoke
 * System.err.println(...) to log data.
 * <p>
 * Classes that implement this interface should try to be as efficient as
 * possible in processing the strings that are sent to the log.
 */
public interface ILogger {

    /**
     * This method logs data to a log.
     * 
     * @param ex is an exception to be logged
     */
    public void log(Exception ex);

    /**
     * This method logs data to a log.
     * 
     * @param s is a string to be logged
     */
    public void log(String s);

    /**
     * This method logs data to a log.
     * 
     * @param t is an throwable to be logged
     */
    public void log(Throwable t);
}
