package com.emc.navisphere.gui.core.utilities.logger;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Wraps a java.util.logging.Logger. Overloads that take no source class or method name the frame
 * at stack index 3 as the source, and the others pass the given names through unchanged.
 */
public class CoreLogger implements ICoreLogger {

    protected Logger _logger = null;

    /**
     * Every method dereferences the wrapped logger, so it must not be null.
     */
    protected CoreLogger(Logger logger) {
        this._logger = logger;
    }

    /**Check if a message should be logged at a specified level.
     */
    public boolean isLoggable(CoreLevel level) {
        // CoreLevel is passed straight to Logger.isLoggable, so the result follows the wrapped
        // logger's level and filters.
        return _logger.isLoggable(level);
    }

    /**Print a message with the level.
     *The message will print iff the level is loggable.
     */
      public void log(CoreLevel level, String message)
      {
          // The level check comes first so the stack walk below runs only for records that will be
          // kept.
          if ( _logger.isLoggable(level) )
          {
              // Index 0 is getStackTrace and index 1 is this method, so index 3 is two frames
              // above this one. Adding or removing a call between user code and this capture
              // shifts which frame is reported.
              StackTraceElement st[] = (Thread.currentThread().getStackTrace());
              _logger.logp(level, st[3].getClassName(),
                           st[3].getMethodName(),
                           message );
          }
      }

    /**
     * Print a message with the level.
     * The message will print iff the level is loggable.
     * An additional parameter will be filled into the message.
     */
    public void log(CoreLevel level, String message, Object param) {
        if (_logger.isLoggable(level)) {
            StackTraceElement st[] = (Thread.currentThread().getStackTrace());
            _logger.logp(level, st[3].getClassName(),
                         st[3].getMethodName(),
                         message, param);
        }
    }

    /**
     * Print a message with the level.
     * The message will print iff the level is loggable.
     * Additional parameters will be filled into the message.
     */
    public void log(CoreLevel level, String message, Object[] params) {
        if (_logger.isLoggable(level)) {
            StackTraceElement st[] = (Thread.currentThread().getStackTrace());
            _logger.logp(level, st[3].getClassName(),
                         st[3].getMethodName(),
                         message, params);
        }
    }

    /**
     * Print a message with the level.
     * The message will print iff the level is loggable.
     * An additional Throwable will be printed.
     */
    public void log(CoreLevel level, String message, Throwable thrown) {
        if (_logger.isLoggable(level)) {
            StackTraceElement st[] = (Thread.currentThread().getStackTrace());
            _logger.logp(level, st[3].getClassName(),
                         st[3].getMethodName(),
                         message, thrown);
        }
    }

    /**
     * Log FINER entry to a method
     * The class and method names of the routine being entered must be
     * specified as String parameters.
     */
    public void entering(String sourceClass, String sourceMethod) {
        // No guard is needed here because Logger.entering does its own FINER check.
        _logger.entering(sourceClass, sourceMethod);
    }

    /**
     * Log FINER entry to a method
     */
    public void entering() {
        // Guarded because the stack walk costs more than the FINER check it would otherwise
        // precede.
        if (_logger.isLoggable(CoreLevel.FINER)) {
            StackTraceElement st[] = (Thread.currentThread().getStackTrace());
            _logger.entering(st[3].getClassName(),
                             st[3].getMethodName());
        }
    }

    /**
     * Log FINER return from a method
     * The class and method names of the routine exiting must be
     * specified as String parameters.
     */
    public void exiting(String sourceClass, String sourceMethod) {
        _logger.exiting(sourceClass, sourceMethod);
    }

    /**
     * Log FINER return from a method
     */
    public void exiting() {
        if (_logger.isLoggable(CoreLevel.FINER)) {
            StackTraceElement st[] = (Thread.currentThread().getStackTrace());
            _logger.exiting(st[3].getClassName(),
                            st[3].getMethodName());
        }
    }

    /**
     * Log FINER throwing an exception
     */
    public void throwing(Throwable thrown) {
        if (_logger.isLoggable(CoreLevel.FINER)) {
            StackTraceElement st[] = (Thread.currentThread().getStackTrace());
            _logger.throwing(st[3].getClassName(),
                             st[3].getMethodName(), thrown);
        }
    }

    /**
     * Log FINER throwing an exception
     * The class and method names of the routine throwing the exception must be
     * specified as String parameters.
     */
    public void throwing(String sourceClass, String sourceMethod,
                         Throwable thrown) {
        _logger.throwing(sourceClass, sourceMethod, thrown);
    }

    /**
     * print a log message, specifying source class and method,
     * and a Throwable
     * @param sourceClass the class name
     * @param sourceMethod the method name
     * @param thrown a Throwable
     * @param message a custom message
     */
    public void logp(CoreLevel level, String message,
                     String sourceClass, String sourceMethod, Throwable thrown) {
        _logger.logp(level, sourceClass, sourceMethod, message, thrown);
    }

    /**
     * print a log message, specifying sourceClass and sourceMethod
     * @param sourceClass the class name
     * @param sourceMethod the method name
     * @param message a custom message
     */
    public void logp(CoreLevel level, String message,
                     String sourceClass, String sourceMethod) {
        _logger.logp(level, sourceClass, sourceMethod, message);
    }

    /**
     * print a log message, specifying, sourceClass, sourceMethod and
     * an object.
     * @param sourceClass the class name
     * @param sourceMethod the method name
     * @param param an object
     * @param message a custom message
     */
    public void logp(CoreLevel level, String message,
                     String sourceClass, String sourceMethod,
                     Object param) {
        _logger.logp(level, sourceClass, sourceMethod, message, param);
    }

    /**
     * print a log message, specifying, sourceClass, sourceMethod and
     * an object or more.
     * @param sourceClass the class name
     * @param sourceMethod the method name
     * @param params the objects
     * @param message a custom message
     */
    public void logp(CoreLevel level, String message,
                     String sourceClass, String sourceMethod,
                     Object[] params) {
        _logger.logp(level, sourceClass, sourceMethod, message, params);
    }

    /**
     * print a log message, specifying a source class, and a source method
     * The extra parameter specifies the location where the debug
     * method was called.
     */
    public void debug(String message,
                      String sourceClass, String sourceMethod) {
        // Unlike debug(String), this does no level check of its own; logp does the filtering.
        _logger.logp(CoreLevel.DEBUG,
                     sourceClass, sourceMethod, message);
    }

    /**
     * print a DEBUG log message
     * @param message a custom message
     */
    public void debug(String message) {
        if (_logger.isLoggable(CoreLevel.DEBUG)) {
            StackTraceElement st[] = (Thread.currentThread().getStackTrace());
            _logger.logp(CoreLevel.DEBUG, st[3].getClassName(),
                         st[3].getMethodName(),
                         message);
        }
    }

    /**
     * print an ERROR log message, specifying a source class, and a source method
     * The extra parameter specifies the location where the error
     * method was called.
     * @param sourceClass the class name
     * @param sourceMethod the method name
     * @param message a custom message
     */
    public void error(String message,
                      String sourceClass, String sourceMethod) {
        _logger.logp(CoreLevel.ERROR,
                     sourceClass, sourceMethod, message);
    }

    /**
     * print an ERROR log message, specifying a source class
     */
    public void error(String message) {
        if (_logger.isLoggable(CoreLevel.ERROR)) {
            StackTraceElement st[] = (Thread.currentThread().getStackTrace());
            _logger.logp(CoreLevel.ERROR, st[3].getClassName(),
                         st[3].getMethodName(),
                         message);
        }
    }

    /**
     * print a WARNING log message, specifying a source class, and a source method
     * The extra parameter specifies the location where the warning
     * method was called.
     */
    public void warning(String message,
                        String sourceClass, String sourceMethod) {
        _logger.logp(CoreLevel.WARNING,
                     sourceClass, sourceMethod, message);
    }

    /**
     * print a WARNING log message, specifying a source class
     */
    public void warning(String message) {
        if (_logger.isLoggable(CoreLevel.WARNING)) {
            StackTraceElement st[] = (Thread.currentThread().getStackTrace());
            _logger.logp(CoreLevel.WARNING, st[3].getClassName(),
                         st[3].getMethodName(),
                         message);
        }
    }

    /**
     * print a SEVERE log message, specifying a source class
     */
    public void severe(String message) {
        if (_logger.isLoggable(CoreLevel.SEVERE)) {
            StackTraceElement st[] = (Thread.currentThread().getStackTrace());
            _logger.logp(CoreLevel.SEVERE, st[3].getClassName(),
                         st[3].getMethodName(),
                         message);
        }
    }

    /**
     * print a SEVERE log message
     */
    public void severe(String message, String sourceClass, String sourceMethod) {
        _logger.logp(CoreLevel.SEVERE, sourceClass, sourceMethod, message);
    }

    /** print a TIMER log message
     * @param sourceClass the actual execution class name
     * @param sourceMethod the actual execution method name
     * @param startMs the start time in milliseconds
     * @param message a custom message
     */
    public void timer(String message,
                      String sourceClass, String sourceMethod,
                      long startMs) {
        // Elapsed wall-clock milliseconds, e.g. a start 1500 ms ago gives " 1.5 secs".
        double i = System.currentTimeMillis() - startMs;
        // No level check happens before this point, so the string is built even when TIMER is
        // disabled.
        String timerMsg = " " + (i / (double) 1000) + " secs";
        _logger.logp(CoreLevel.TIMER,
                     sourceClass, sourceMethod, message + timerMsg);
    }

    /** print a TIMER log message
     * @param startMs the start time in milliseconds
     * @param message a custom messages
     */
    public void timer(String message, long startMs) {
        if (_logger.isLoggable(CoreLevel.TIMER)) {
            StackTraceElement st[] = (Thread.currentThread().getStackTrace());
            // The stack is captured here, before delegating, so index 3 still refers to this
            // method's caller's caller and not the extra timer frame.
            timer(message, st[3].getClassName(),
                  st[3].getMethodName(),
                  startMs);
        }
    }

    /** Write an exception out to a log file followed by a top level stack trace.
     *  @param e  the exception to write
     */
    public void exception(Throwable e, String sourceclass, String sourcemethod) {
        // Uses a fixed message; the Throwable carries the detail.
        _logger.logp(CoreLevel.ERROR, sourceclass, sourcemethod, "caught exception:", e);
    }

    /** Write an exception out to a log file followed by a stack trace.
    *  @param e  the exception to write
    *  @param message a custom message
    */
    public void exception(final String message, final Throwable e,
                          String sourceClass, String sourceMethod) {
        _logger.logp(CoreLevel.ERROR, sourceClass, sourceMethod, message, e);
    }

    /** Write an exception out to a log file followed by a stack trace.
     *  @param e  the exception to write
     *  @param message a custom message
     */
    public void exception(final String message, final Throwable e) {
        if (_logger.isLoggable(CoreLevel.ERROR)) {
            StackTraceElement st[] = (Thread.currentThread().getStackTrace());
            // Captured before delegating for the same reason as in timer, so the added frame of
            // the four-argument exception is not counted.
            exception(message, e, st[3].getClassName(),
                      st[3].getMethodName()
                      );
        }
    }

    /** Write an exception out to a log file followed by a stack trace.
     *  @param e  the exception to write
     */
    public void exception(final Throwable e) {
        if (_logger.isLoggable(CoreLevel.ERROR)) {
            StackTraceElement st[] = (Thread.currentThread().getStackTrace());
            exception(e, st[3].getClassName(),
                      st[3].getMethodName());
        }
    }

    /**
     * print a Always log message, specifying a source class, and a source method
     * The extra parameter specifies the location where the printed message
     * method was called.
     */
    public void logalways(String message,
                          String sourceClass, String sourceMethod) {
        _logger.logp(CoreLevel.ALWAYS,
                     sourceClass, sourceMethod, message);
    }

    /**
     * print a Always log message, specifying a source class
     */
    public void logalways(String message) {
        if (_logger.isLoggable(CoreLevel.ALWAYS)) {
            StackTraceElement st[] = (Thread.currentThread().getStackTrace());
            _logger.logp(CoreLevel.ALWAYS, st[3].getClassName(),
                         st[3].getMethodName(),
                         message);
        }
    }

    /** Open a logging session, this may be a no-op on some Logger implementations
     */
    public void open() {
    }

    /** Close a logging session, this may be a no-op on some Logger implementations.
     */
    public void close() {
    }

    /**
     * Return the name of this logger
     */
    public String getName() {
        return _logger.getName();
    }

    /**
     * Get the log level specifying which messages will be logged
     */
    public CoreLevel getLogLevel() {
        // Returns null when this logger has no level of its own, which happens when the effective
        // level is inherited from a parent.
        CoreLevel returnLevel = null;
        if (null != _logger.getLevel()) {
            Level logLevel = _logger.getLevel();
            // Converts by name so a plain Level set on the logger comes back as the matching
            // CoreLevel.
            returnLevel = CoreLevel.parse(logLevel.getName());
        }
        return returnLevel;
    }

}
