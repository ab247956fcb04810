/*
 * Wraps a java.util.logging Logger and forwards every call to it, adding level-named shortcuts, a
 * timer helper and exception helpers. Each convenience method comes in two forms. One takes the
 * class and method names as arguments and passes them straight to logp. The other finds them by
 * reading the current thread's stack and taking the direct caller's frame. The stack-reading forms
 * check isLoggable first, so the costly stack capture only happens when the record will pass the
 * level check. FxCoreLevel values are handed to the Logger as Level instances, so level filtering
 * and handlers are those of the wrapped Logger.
 */
package com.emc.core.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is the main class for logger functionality, inherits all features from jdk-logger. <br>
 * 
 */
public final class FxCoreLogger implements IFxCoreLogger {

    /**
     * The single delegate for all calls; it is set by the constructor and never replaced within
     * this class.
     */
    private Logger _logger = null;

    protected FxCoreLogger(final Logger logger) {
        this._logger = logger;
    }

    @Override
    public boolean isLoggable(final FxCoreLevel level) {
        return _logger.isLoggable(level);
    }

    @Override
    public void log(final FxCoreLevel level, final String msg) {
        // Skipping the stack walk when the level is disabled matters because getStackTrace copies
        // the whole call stack on every call.
        if (_logger.isLoggable(level)) {
            // element 2 of the stack trace is the caller of this method
            final StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            // Index 2 names the caller only while this method calls getStackTrace directly;
            // routing this call through another method of this class would make that helper the
            // logged source instead.
            _logger.logp(level, stackTraceElements[2].getClassName(),
                    stackTraceElements[2].getMethodName(), msg);
        }

    }

    @Override
    public void log(final FxCoreLevel level, final String msg, final Object param) {
        if (_logger.isLoggable(level)) {
            final StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            _logger.logp(level, stackTraceElements[2].getClassName(),
                    stackTraceElements[2].getMethodName(), msg, param);
        }
    }

    @Override
    public void log(final FxCoreLevel level, final String msg, final Object[] params) {
        if (_logger.isLoggable(level)) {
            final StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            _logger.logp(level, stackTraceElements[2].getClassName(),
                    stackTraceElements[2].getMethodName(), msg, params);
        }
    }

    @Override
    public void log(final FxCoreLevel level, final String msg, final Throwable thrown) {
        if (_logger.isLoggable(level)) {
            final StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            _logger.logp(level, stackTraceElements[2].getClassName(),
                    stackTraceElements[2].getMethodName(), msg, thrown);
        }
    }

    @Override
    public void entering(final String classname, final String methodname) {
        // No stack lookup happens here, so no guard is needed; Logger.entering itself drops the
        // record when FINER is not loggable.
        _logger.entering(classname, methodname);
    }

    @Override
    public void entering() {
        // Logger.entering logs at FINER, so the same level gates the stack capture.
        if (_logger.isLoggable(FxCoreLevel.FINER)) {
            final StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            _logger.entering(stackTraceElements[2].getClassName(),
                    stackTraceElements[2].getMethodName());
        }
    }

    @Override
    public void exiting(final String classname, final String methodname) {
        _logger.exiting(classname, methodname);
    }

    @Override
    public void exiting() {
        if (_logger.isLoggable(FxCoreLevel.FINER)) {
            final StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            _logger.exiting(stackTraceElements[2].getClassName(),
                    stackTraceElements[2].getMethodName());
        }
    }

    @Override
    public void throwing(final Throwable thrown) {
        // Uses the same FINER gate as entering and exiting, since Logger.throwing also records at
        // FINER.
        if (_logger.isLoggable(FxCoreLevel.FINER)) {
            final StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            _logger.throwing(stackTraceElements[2].getClassName(),
                    stackTraceElements[2].getMethodName(), thrown);
        }

    }

    @Override
    public void throwing(final String classname, final String methodname, final Throwable thrown) {
        _logger.throwing(classname, methodname, thrown);

    }

    @Override
    public void logp(final FxCoreLevel level, final String msg, final String classname,
            final String methodname, final Throwable thrown) {
        // The parameter order differs from Logger.logp: here the message comes before the class
        // and method names, and this call puts them back in the JDK order.
        _logger.logp(level, classname, methodname, msg, thrown);
    }

    @Override
    public void logp(final FxCoreLevel level, final String msg, final String classname,
            final String methodname) {
        _logger.logp(level, classname, methodname, msg);
    }

    @Override
    public void logp(final FxCoreLevel level, final String msg, final String classname,
            final String methodname, final Object param) {
        _logger.logp(level, classname, methodname, msg, param);
    }

    @Override
    public void logp(final FxCoreLevel level, final String msg, final String classname,
            final String methodname, final Object[] params) {
        _logger.logp(level, classname, methodname, msg, params);
    }

    @Override
    public void debug(final String msg, final String classname, final String methodname) {
        // The explicit-name forms call logp without an isLoggable check, since they do no stack
        // walk and logp filters by level itself.
        _logger.logp(FxCoreLevel.DEBUG, classname, methodname, msg);
    }

    @Override
    public void debug(final String msg) {
        if (_logger.isLoggable(FxCoreLevel.DEBUG)) {
            final StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            _logger.logp(FxCoreLevel.DEBUG, stackTraceElements[2].getClassName(),
                    stackTraceElements[2].getMethodName(), msg);
        }
    }

    @Override
    public void info(final String msg, final String classname, final String methodname) {
        _logger.logp(FxCoreLevel.INFO, classname, methodname, msg);
    }

    @Override
    public void info(final String msg) {
        if (_logger.isLoggable(FxCoreLevel.INFO)) {
            final StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            _logger.logp(FxCoreLevel.INFO, stackTraceElements[2].getClassName(),
                    stackTraceElements[2].getMethodName(), msg);
        }
    }

    @Override
    public void error(final String msg, final String classname, final String methodname) {
        _logger.logp(FxCoreLevel.ERROR, classname, methodname, msg);
    }

    @Override
    public void error(final String msg) {
        if (_logger.isLoggable(FxCoreLevel.ERROR)) {
            final StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            _logger.logp(FxCoreLevel.ERROR, stackTraceElements[2].getClassName(),
                    stackTraceElements[2].getMethodName(), msg);
        }
    }

    @Override
    public void warning(final String msg, final String classname, final String methodname) {
        _logger.logp(FxCoreLevel.WARNING, classname, methodname, msg);
    }

    @Override
    public void warning(final String msg) {
        if (_logger.isLoggable(FxCoreLevel.WARNING)) {
            final StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            _logger.logp(FxCoreLevel.WARNING, stackTraceElements[2].getClassName(),
                    stackTraceElements[2].getMethodName(), msg);
        }
    }

    @Override
    public void severe(final String msg) {
        if (_logger.isLoggable(FxCoreLevel.SEVERE)) {
            final StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            _logger.logp(FxCoreLevel.SEVERE, stackTraceElements[2].getClassName(),
                    stackTraceElements[2].getMethodName(), msg);
        }
    }

    @Override
    public void severe(final String msg, final String classname, final String methodname) {
        _logger.logp(FxCoreLevel.SEVERE, classname, methodname, msg);
    }

    @Override
    public void timer(final String msg, final String classname, final String methodname,
            final long timerStartMs) {

        // Unlike the other explicit-name forms, this one reads the clock and builds the text even
        // when TIMER is disabled, because it has no level check of its own.
        final long timerStopMs = System.currentTimeMillis();
        // The difference is taken in long milliseconds and then widened, so dividing by 1000.0
        // below keeps the fraction: a start 1500 ms ago appends " 1.5 secs" to msg.
        final double duration = timerStopMs - timerStartMs;
        final String timerMess = " " + (duration / 1000.0) + " secs";
        _logger.logp(FxCoreLevel.TIMER, classname, methodname, msg + timerMess);

    }

    @Override
    public void timer(final String msg, final long timerStartMs) {
        if (_logger.isLoggable(FxCoreLevel.TIMER)) {
            final StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            // The stack is read here, not in the four-argument timer, so index 2 is still the code
            // that called timer(msg, timerStartMs).
            timer(msg, stackTraceElements[2].getClassName(), stackTraceElements[2].getMethodName(),
                    timerStartMs);
        }
    }

    @Override
    public void exception(final Throwable exp, final String classname, final String methodname) {
        // Logs at ERROR with the fixed text "caught exception:" and the throwable attached, so
        // handlers can print its stack trace.
        _logger.logp(FxCoreLevel.ERROR, classname, methodname, "caught exception:", exp);
    }

    @Override
    public void exception(final String msg, final Throwable exp, final String classname,
            final String methodname) {
        _logger.logp(FxCoreLevel.ERROR, classname, methodname, msg, exp);
    }

    @Override
    public void exception(final String msg, final Throwable exp) {
        if (_logger.isLoggable(FxCoreLevel.ERROR)) {
            final StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            // Follows the same pattern as timer: the caller names come from this method's own
            // stack before it delegates.
            exception(msg, exp, stackTraceElements[2].getClassName(),
                    stackTraceElements[2].getMethodName());
        }
    }

    @Override
    public void exception(final Throwable exp) {
        if (_logger.isLoggable(FxCoreLevel.ERROR)) {
            final StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            exception(exp, stackTraceElements[2].getClassName(),
                    stackTraceElements[2].getMethodName());
        }
    }

    @Override
    public void logalways(final String msg, final String classname, final String methodname) {
        _logger.logp(FxCoreLevel.ALWAYS, classname, methodname, msg);
    }

    @Override
    public void logalways(final String msg) {
        // ALWAYS is checked like any other level, so these records are dropped if the logger's
        // level is set above it.
        if (_logger.isLoggable(FxCoreLevel.ALWAYS)) {
            final StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            _logger.logp(FxCoreLevel.ALWAYS, stackTraceElements[2].getClassName(),
                    stackTraceElements[2].getMethodName(), msg);
        }
    }

    @Override
    public String getName() {
        return _logger.getName();
    }

    @Override
    public FxCoreLevel getLogLevel() {
        // Logger.getLevel returns null when no level is set on this logger and it inherits one
        // from a parent; in that case this method also returns null rather than the effective
        // level.
        final Level level = _logger.getLevel();
        if (null != level) {
            // The JDK Level is mapped back to an FxCoreLevel by its name.
            return FxCoreLevel.parse(level.getName());
        }
        return null;
    }

}
