/*
 * Contract that CoreLogger fulfils over a java.util.logging Logger. Most levelled calls come in
 * two forms: one takes the caller's class and method as strings, and the short form leaves them
 * out. In CoreLogger the short form reads the caller from the current thread's stack, and only
 * after checking isLoggable. Generic log and logp take any CoreLevel, and entering, exiting and
 * throwing record FINER tracing.
 */
package com.emc.navisphere.gui.core.utilities.logger;

public interface ICoreLogger {

    public void severe(String message);

    public void debug(String message);

    public void error(String message);

    public void warning(String message);

    /**
     * startMs is a System.currentTimeMillis value taken earlier. CoreLogger adds the elapsed time
     * in seconds, so 1500 ms gives " 1.5 secs".
     */
    public void timer(String message, long startMs);

    public void exception(Throwable e);

    /**
     * Although the parameter is named pattern, CoreLogger passes it as the message and logs it at
     * ERROR with the throwable.
     */
    public void exception(final String pattern, final Throwable e);

    public void severe(String message, String sourceClass,
                       String sourceMethod);

    public void debug(String message, String sourceClass,
                      String sourceMethod);

    public void error(String message, String sourceClass,
                      String sourceMethod);

    public void warning(String message, String sourceClass,
                        String sourceMethod);

    public void timer(String message,
                      String sourceClass, String sourceMethod,
                      long startMs);

    public void exception(Throwable e, String sourceclass,
                          String sourcemethod);

    public void exception(final String pattern, final Throwable e,
                          String sourceClass, String sourceMethod);

    public void log(CoreLevel level, String message);

    public void log(CoreLevel level, String message, Object param);

    public void log(CoreLevel level, String message, Object[] params);

    public void log(CoreLevel level, String message, Throwable thrown);

    public void logp(CoreLevel level, String message,
                     String sourceClass, String sourceMethod);

    public void logp(CoreLevel level, String message,
                     String sourceClass, String sourceMethod,
                     Object param);

    public void logp(CoreLevel level, String message,
                     String sourceClass, String sourceMethod,
                     Object[] params);

    public void logp(CoreLevel level, String message,
                     String sourceClass, String sourceMethod,
                     Throwable thrown);

    public void entering();

    public void exiting();

    public void throwing(Throwable thrown);

    public void throwing(String sourceClass, String sourceMethod,
                         Throwable thrown);

    public void entering(String sourceClass, String sourceMethod);

    public void exiting(String sourceClass, String sourceMethod);

    /**
     * Callers can test this before building a costly message.
     */
    public boolean isLoggable(CoreLevel level);

    public void logalways(String message,
                          String sourceClass, String sourceMethod);

    public void logalways(String message);

    public String getName();

    /**
     * open and close are empty in CoreLogger.
     */
    public void open();

    public void close();

    /**
     * CoreLogger returns null when the underlying Logger has no level set on itself.
     */
    public CoreLevel getLogLevel();

}
