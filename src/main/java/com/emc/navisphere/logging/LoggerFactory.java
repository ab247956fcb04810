package com.emc.navisphere.logging;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;

/**
 * The factory for using logger classes.
 */
public class LoggerFactory
{
    //////////////////////////////////////////////////////////////////////////
    // Public Static Methods
    //////////////////////////////////////////////////////////////////////////
    /**
     * Returns the logger object. This is the API that should be called to
     * get a logger object from the Core Framework.
     * 
     * @param className Caller's class
     * 
     * @return Logger instance
     */
    public static IFxCoreLogger getCoreLogger(String className)
    {
        // 
        // If the unit test logger object is set use it as the return value
        // otherwise call the logger factory.
        //
        if (_logger != null)
        {
            // While a test logger is set, every caller gets this one instance, whatever class name
            // it passes.
            return _logger;
        }
        else
        {
            return FxCoreLogManager.getCoreLogger(className);
        }
    }

    /**
     * Returns the logger object. This is the API that should be called to
     * get a logger object from the Core Framework.
     * 
     * @param obj Caller object whose class name is used
     * 
     * @return Logger instance
     */
    public static IFxCoreLogger getCoreLogger(Object obj)
    {
        // A null obj throws NullPointerException here.
        return getCoreLogger(obj.getClass().getName());
    }

    /**
     * Sets the argument logger object as a singular object instance.
     * Logical result is that all calls to get logger instances will
     * return this static instance. This is used only in unit test
     * development to test logging.
     * 
     * @param logger The logger instance.
     */
    public static void setTestLogger(IFxCoreLogger logger)
    {
        // Passing null makes later calls go back to FxCoreLogManager for a logger per class name.
        _logger = logger;
    }
    private static IFxCoreLogger _logger = null;
}
