package com.emc.core.logging;

/**
 * This Interface represents the public methods for logger.<br>
 * 
 */
public interface IFxCoreLogger {

    /* FxCoreLevel SEVERE */
    /* logp */
    void severe(String msg);

    /* FxCoreLevel DEBUG */
    /* logp */
    void debug(String msg);

    /* FxCoreLevel INFO */
    /* logp */
    void info(String msg);

    /* FxCoreLevel ERROR */
    /* logp */
    void error(String msg);

    /* FxCoreLevel WARNING */
    /* logp */
    void warning(String msg);

    /* FxCoreLevel TIMER */
    /* logp */
    /**
     * timing for an method
     * 
     * @param meths2mes
     *            - message for the method
     */
    void timer(String meths2mes, long timerStartMs);

    /* FxCoreLevel ERROR */
    /* logp */
    /**
     * exception
     * 
     * @param exp
     */
    void exception(Throwable exp);

    /* FxCoreLevel ERROR */
    /* logp */
    /**
     * 
     * @param msg
     * @param exp
     *            , exception
     */
    void exception(String msg, Throwable exp);

    /* logp */
    void severe(String msg, String classname, String methodname);

    /**
     * Explicit-name variants record classname and methodname exactly as given and do no stack
     * lookup. Variants without them take the method that calls them directly, so wrapping such a
     * call in a helper names the helper instead.
     */
    void debug(String msg, String classname, String methodname);

    void info(String msg, String classname, String methodname);

    void error(String msg, String classname, String methodname);

    void warning(String msg, String classname, String methodname);

    /* logp */
    void timer(String msg, String classname, String methodname, long timerStartMs);

    /* logp */
    void exception(Throwable exp, String classname, String methodname);

    /* logp */
    void exception(String msg, Throwable exp, String classname, String methodname);

    /**
     * logs msg for Level, with the calling class and method
     * 
     * @param level
     *            - log Levels
     * @param msg
     *            - an message string
     */
    void log(final FxCoreLevel level, final String msg);

    /**
     * logs msg for Level, with the calling class and method
     * 
     * @param level
     *            - log Levels
     * @param msg
     *            - an message string
     * @param param
     *            - an object
     */
    void log(final FxCoreLevel level, final String msg, final Object param);

    /**
     * The entries of params fill the {0}, {1}, ... placeholders of msg in order.
     */
    void log(final FxCoreLevel level, final String msg, final Object[] params);

    /**
     * Logs a message, with an associated Throwable for a given log level
     * 
     * @param level
     *            - log Levels
     * @param msg
     *            - The message to be stored in the log record.
     * @param thrown
     *            - thrown
     */
    void log(final FxCoreLevel level, final String msg, final Throwable thrown);

    /**
     * logs msg for Level , in class classname and in methods methodname
     * 
     * @param level
     *            - log Levels
     * @param msg
     *            - an message string
     * @param classname
     *            - the class name
     * @param methodname
     *            - the method name
     */
    void logp(FxCoreLevel level, String msg, String classname, String methodname);

    /**
     * Here msg comes before classname and methodname, the reverse of Logger.logp.
     */
    void logp(FxCoreLevel level, String msg, String classname, String methodname, Object param);

    void logp(FxCoreLevel level, String msg, String classname, String methodname, Object[] params);

    /**
     * The throwable is attached to the record, not merged into msg.
     */
    void logp(FxCoreLevel level, String msg, String classname, String methodname, Throwable thrown);

    /**
     * Logs the entering entry of the method and classname, is at FxLog Level FINER
     * 
     * @param classname
     * @param methodname
     */
    void entering(String classname, String methodname);

    /* Log level FxCoreLevel.FINER */
    void entering();

    /**
     * Logs the exiting entry of the method and classname, is at FxLog Level FINER
     * 
     * @param classname
     * @param methodname
     */
    void exiting(String classname, String methodname);

    /* Log level FxCoreLevel.FINER */
    void exiting();

    /* Log level FxCoreLevel.FINER */
    void throwing(Throwable t);

    /**
     * Logs the throwing entry of the method and classname, is at FxLog Level FINER
     * 
     * @param classname
     * @param methodname
     *            , throwable
     */
    void throwing(String classname, String methodname, Throwable t);

    /**
     * @return the state, true or false
     * @param level
     *            - FxCoreLevel
     */
    boolean isLoggable(FxCoreLevel level);

    /**
     * Logs to a always level
     * 
     * @param msg
     */
    void logalways(String msg, String classname, String methodname);

    /**
     * Logs to a always level
     * 
     * @param msg
     */
    void logalways(String msg);

    /**
     * @return the name of this logger
     */
    String getName();

    /**
     * Returns null when this logger has no level of its own and inherits one from its parent.
     */
    FxCoreLevel getLogLevel();
}
