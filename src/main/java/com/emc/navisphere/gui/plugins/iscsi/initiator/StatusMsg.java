package com.emc.navisphere.gui.plugins.iscsi.initiator;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;

/**
 * <p>Title: StatusMsg</p>
 * <p>Description: Encapsulates status message that indicates success/failure of an operation.
 * </p>
*/
class StatusMsg
{
    //
    // Instance data
    //

    // Success/fail.
    private boolean             _success    = true;
    
    // User-friendly message and error code.
    private String              _message    = "";
    /**
     * Stays 0 when only the boolean and message constructor or setter is used.
     */
    private long                _errorCode  = 0;
    
    // Server error message resource.
    private JNfxResourceManager _svrRes       = new JNfxResourceManager("ServerErrorMessages");

    /**
     * Initializes this object with the given success flag and message.
     */
    public StatusMsg(boolean toSet, String message)
    {
        set(toSet, message);
    }

    /**
     * Initializes this object from the given Navisphere error.
     */
    public StatusMsg(JNavi_Error error) throws Exception
    {
        set(error);
    }

    /**
     * Sets status
     *
     * @param error operation status
     */
    public void set(JNavi_Error error) throws Exception
    {
        String method = "StatusMsg.set";
        
        if (error == null)
        {
            String msg = "Navisphere error: null JNavi_Error argument";
            JNfxLog.ERROR(msg, method);
            // Logged and then thrown, so the StatusMsg(JNavi_Error) constructor fails on a null
            // error.
            throw new Exception(msg);
        }
            
        _success   = error.success();
        _errorCode = error.errorCode();

        if (_success)
        {
            // The error code is still copied from the error when the operation succeeds.
            _message = "";
        }
        else
        {
            try
            {
                // Lowercase hex, padded to at least four digits. For example, 419 becomes "0x01a3"
                // and 70000 becomes "0x11170".
                String resourceKey = String.format("0x%1$04x", _errorCode);
                String msg = _svrRes.getString(resourceKey);
                // A missing, empty or echoed-back resource string falls back to the server's own
                // text.
                if ((msg == null) || msg.isEmpty() || (msg.equals(resourceKey)))
                {
                    msg = error.why();
                }
                _message = msg;
            }
            catch(Exception e)
            {
                // Any failure during lookup also falls back to the server's text.
                _message = error.why();
            }
        }
    }
    /**
     * This leaves _errorCode as it was.
     */
    public void set(boolean toSet, String message)
    {
        _success   = toSet;
        _message = message;
    }
    public void set(long errorCode)
    {
        _success   = false;
        _errorCode = errorCode;
        String resourceKey = String.format("0x%1$04x", _errorCode);
        // There is no fallback to other text here; the message is whatever the lookup returns.
        _message = _svrRes.getString(resourceKey);
    }

    /**
     * Does the operation succeed
     *
     * @return operation status
     */
    public boolean success()
    {
        return _success;
    }
    
    /**
     * Gets user-friendly message regarding operation status [in the case of failure].
     * 
     * @return message String indicating why the operation failed, or empty string
     * if it succeeded
     */
    public String getMsg()
    {
        return _message;
    }
    
    /**
     * Gets error code for operation status [in the case of failure].
     *
     * @return errorCode long indicating the failure, or 0 if operation succeeded
     */
    public long getErrorCode()
    {
        return _errorCode;
    }
}
