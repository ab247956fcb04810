/*
 * Adapts the URC engine's logger interface to the FX core logger. initialize picks the named core
 * logger, and each level method forwards the message with the calling class and method name taken
 * from the current stack. Calls made before initialize are dropped silently.
 */
package com.emc.navisphere.service.urc.gui.utils;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.unisphere.urc.engine.logging.IURCLogger;

/**
 * Implementation of the URC logger interface based on FX logging utility
 * 
 */
public class URCFxLogger implements IURCLogger {
    /**
     * Reference to the core logger
     */
    private IFxCoreLogger _logger = null;

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.unisphere.urc.engine.logging.IURCLogger#debug(java.lang.String)
     */
    @Override
    public void debug(String msg) {
        // The null check drops messages until initialize has run, and the level check skips the
        // stack capture when that level is off.
        if (null != this._logger && this._logger.isLoggable(FxCoreLevel.DEBUG)) {
            // Index 0 is getStackTrace and index 1 is this method, so index 2 is the frame that
            // called debug; its class and method become the logged location.
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            this._logger.debug(msg, stackTrace[2].getClassName(), stackTrace[2].getMethodName());
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.unisphere.urc.engine.logging.IURCLogger#error(java.lang.String)
     */
    @Override
    public void error(String msg) {
        if (null != this._logger && this._logger.isLoggable(FxCoreLevel.ERROR)) {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            this._logger.error(msg, stackTrace[2].getClassName(), stackTrace[2].getMethodName());
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.unisphere.urc.engine.logging.IURCLogger#exception(java.lang.Throwable)
     */
    @Override
    public void exception(Throwable t) {
        // Exceptions are gated on the ERROR level, the same as error.
        if (null != this._logger && this._logger.isLoggable(FxCoreLevel.ERROR)) {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            this._logger.exception(t, stackTrace[2].getClassName(), stackTrace[2].getMethodName());
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.emc.unisphere.urc.engine.logging.IURCLogger#exception(java.lang.String, java.lang.Throwable)
     */
    @Override
    public void exception(String msg, Throwable t) {
        if (null != this._logger && this._logger.isLoggable(FxCoreLevel.ERROR)) {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            this._logger.exception(msg, t, stackTrace[2].getClassName(), stackTrace[2].getMethodName());
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.unisphere.urc.engine.logging.IURCLogger#info(java.lang.String)
     */
    @Override
    public void info(String info) {
        // Each method takes its caller from the same index 2, so calling them through another
        // helper method would log that helper's location instead.
        if (null != this._logger && this._logger.isLoggable(FxCoreLevel.INFO)) {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            this._logger.info(info, stackTrace[2].getClassName(), stackTrace[2].getMethodName());
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.unisphere.urc.engine.logging.IURCLogger#warning(java.lang.String)
     */
    @Override
    public void warning(String warning) {
        if (null != this._logger && this._logger.isLoggable(FxCoreLevel.WARNING)) {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            this._logger.warning(warning, stackTrace[2].getClassName(), stackTrace[2].getMethodName());
        }
    }
    

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.unisphere.urc.engine.logging.IURCLogger#initialize(java.lang.String)
     */
    @Override
    public void initialize(String name) {
        // This must run before any logging call; the name picks which core logger receives the
        // messages.
        this._logger = FxCoreLogManager.getCoreLogger(name);
    }
}
