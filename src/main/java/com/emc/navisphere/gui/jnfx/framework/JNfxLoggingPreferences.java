package com.emc.navisphere.gui.jnfx.framework;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;

import org.w3c.dom.Node;

/**
 * 
 * This class defines logging preferences for the UI.
 *
 */
public class JNfxLoggingPreferences {
    private Node _loggingNode = null;
    
    /**
     * Used as the log name when the node has no Filename attribute.
     */
    private String _logFilename = "NavisphereLog";
    private FxCoreLevel _logLevel = FxCoreLevel.NONE;
    
    private IFxCoreLogger _log = null;
    private boolean _isLogOpen = false;

    /**
     * Reads the log filename and level from the logging node and opens the log.
     */
    public JNfxLoggingPreferences(Node node) {    
        _loggingNode = node;
        String logFilename = null;
        String logLevel = null;
        
        //
        // Log filename.
        //
        logFilename = JNfxDomNode.getAttributeValue(_loggingNode, "Filename");
        if (null != logFilename)
            _logFilename = logFilename;
        
        String logFilePath = null;
        System.getProperty("file.separator");
        // The log path is the bare filename, with no directory prepended.
        logFilePath = _logFilename;
        System.out.println("UI logging is copied to " + logFilePath);
        
        //
        // Log Level
        //
        logLevel = JNfxDomNode.getAttributeValue(_loggingNode, "Level");
        
        // The level stays NONE when the node has no Level attribute.
        _logLevel = FxCoreLevel.NONE;
        if (null != logLevel)
            _logLevel = FxCoreLevel.parse(logLevel);

        
        //
        // Create the log object.
        //
        _log = FxCoreLogManager.getInstance().getCoreLogger(logFilePath);

        //
        // Always start the log here.
        //
        this.openLog();
    }
    
    
    /**
     * Get the log object.
     */
    public IFxCoreLogger getLog() {
        return (_log);
    }
    

    /**
     * Open the log.
     */
    public void openLog() {
        // Guarded so repeated calls write the start message only once; nothing happens while no
        // logger exists.
        if (!_isLogOpen) {
            if (null != _log) {
                _isLogOpen = true;
                _log.debug("JNfx staring...", this.getClass().toString(), "openLog");
            }
        }
    }
    
    
    /**
     * Close the log.
     */
    public void closeLog() {
        // Clearing the flag lets a later openLog write the start message again.
        _isLogOpen = false;
        if (null != _log) {
            _log.debug("JNfx stopping...", this.getClass().toString(), "closeLog");
        }
    }
    
    
    /**
     * Get the log filename.
     */
    public String getLogFilename() {
        return (_logFilename);
    }
    
    
    /**
     * Set the log filename.
     */
    public void setLogFilename(String filename) {
        // Only changes the reported name; the logger created in the constructor keeps its original
        // path.
        _logFilename = filename;
    }
    
    
    /**
     * Get the log level.
     */
    public FxCoreLevel getLogLevel() {
        return (_logLevel);
    }
}
