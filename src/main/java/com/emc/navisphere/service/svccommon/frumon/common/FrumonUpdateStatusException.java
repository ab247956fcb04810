/*
 * Wraps an integer error code, turned by getErrorMessage into a localized message from the FRUMON
 * resource bundle, with the service provider name filled in. It also carries an optional key/value
 * map of extra attributes that callers attach with addAttribute and read back with getAttribute.
 */
package com.emc.navisphere.service.svccommon.frumon.common;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Exceptions for FRUMON update status
 * 
 */
public class FrumonUpdateStatusException extends Exception {
    
    public static final int EXCEPTION_CODE_FETCH_STORAGE_INFO = 1;
    
    public static final int EXCEPTION_CODE_READ_LOG_ERROR = 2;
    
    public static final int EXCEPTION_CODE_BAD_EVENT_LOG = 3;
    
    public static final int EXCEPTION_CODE_INVALID_CONFIG = 4;
    
    public static final int EXCEPTION_CODE_UNKNOWN_UPDATE_STATUS = 5;
    
    public static final int EXCEPTION_CODE_ARRAY_NOT_CONNECTED = 6;
    
    public static final int EXCEPTION_CODE_NO_DAE_IN_ARRAY = 7;
    
    public static final int EXCEPTION_CODE_FRUMON_STATUS_NOT_SUPPORTED = 8;

    public static final int EXCEPTION_CODE_CHECKING_STATUS_TIME_OUT = 9;
    
    public static final int EXCEPTION_CODE_UNDEFINED = -1;
    
    private static final String PREFIX = "ErrorCode_";
    /**
     * The -9999 start value is always replaced, since the only constructor assigns the code passed
     * in.
     */
    private int _exceptionCode = -9999;
    private JNfxResourceManager _rscMgr = FrumonUpdateConstant.FRUMON_RSC_MGR;
    
    public FrumonUpdateStatusException(int exceptionCode) {
        this._exceptionCode = exceptionCode;
    }

    /**
     * @return the exceptionCode
     */
    public int getExceptionCode() {
        return _exceptionCode;
    }
    
    /**
     * @return the error message based on exception code
     */
    public String getErrorMessage() {
        // Bundle keys are the prefix plus the code, so code 6 looks up "ErrorCode_6".
        String errorName = PREFIX + this._exceptionCode;
        String errorMessage = _rscMgr.getString(errorName);
        
        String result = null;
        
        // A lookup that comes back equal to its own key, ignoring case, counts as a miss, and the
        // UNDEFINED_ERROR text is used instead.
        if (errorMessage.equalsIgnoreCase(errorName)) {
            //cannot find this error code
            errorName = "UNDEFINED_ERROR";
            errorMessage = _rscMgr.getString(errorName);
        }
        
        //find provider here
        String blockName = RegCustomdata.getInstance().getServiceProviderName();
        
        // The provider name fills placeholder {0} of whichever message was chosen.
        result = MessageFormat.format(errorMessage, blockName);
        
        return result;
    }
    
    //extra attributes attached with the exception code
    private Map attributes = null;
    
    /**
     * The map is created on first use, so getAttribute returns null both for an absent key and
     * before any attribute is added; adding a duplicate key replaces its earlier value.
     */
    public void addAttribute(Object key, Object value) {
        if (attributes == null) {
            attributes = new HashMap();
        }
        attributes.put(key, value);
    }
    
    public Object getAttribute(Object key) {
        if (this.attributes != null) {
            return attributes.get(key);
        } else {
            return null;
        }
    }

}
