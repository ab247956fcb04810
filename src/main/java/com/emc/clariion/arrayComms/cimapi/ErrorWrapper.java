/*
 * Reads the outcome of a CIMAPI call from the CIMObject inside a returned value. If unwrapping
 * fails, the constructor records the exception instead of throwing, so getSuccess reports false
 * and Why reports the exception text. The other getters read named properties such as Success,
 * ErrorCode, Why, When and DebugValue1 to DebugValue4 straight from the object.
 */
package com.emc.clariion.arrayComms.cimapi;

import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;

public class ErrorWrapper implements IError, IErrorNumbers
    {
    CIMObject _cimObject=null;
    int nExceptionCode = -1; // Captures the Exception Code, most often from a nav api exception.
    String strExceptionMessage = ""; // Captures the Exceptions error message
    boolean bExceptionThrown = false; // Flag for any exceptions
    private final int CIMOM_ERROR_ACCESS_DENIED = 2;

    public ErrorWrapper(INaviValue naviValue)
        { 
        try {
            // A failed getAsObject leaves _cimObject null; a NaviAPIException also keeps its code,
            // so Why can map access denied.
            _cimObject = (CIMObject) naviValue.getAsObject();
        }
        catch (NaviAPIException e) 
        { 
            bExceptionThrown = true;
            nExceptionCode = e.getCode();
            strExceptionMessage = e.getMessage();
        } 
        catch (Exception e) 
        {
            bExceptionThrown = true;
            strExceptionMessage = e.getMessage();
        }
        }

    public boolean getSuccess() throws NaviAPIException, Exception
        {
        if(bExceptionThrown) return false; // If an exception was thrown, return false.
        return _cimObject.getBooleanProperty("Success");
        }

    public int getErrorCode()
    {
        INaviProperty prop = null;
        // 51 is returned whenever no ErrorCode can be read: no object, no property, no value, or a
        // failed conversion.
        int retVal = 51;
        if (_cimObject != null)
        {
            prop = _cimObject.getPropertyByName("ErrorCode");
            if (prop != null)
            {
            INaviValue val = prop.getValue();
            if (val != null)
            {
                try {
                retVal = val.getAsInt();
                }
                catch (NaviAPIException exe)
                {
                // ignore.
                }
            }                  
            }
        }
        return retVal;
    }

    public String Why() throws NaviAPIException, Exception
        {
        if(bExceptionThrown) { 
            // If an exception was thrown, set return string appropriately

            // The error code 2 indicates that the user account is not privileged
            if(nExceptionCode == CIMOM_ERROR_ACCESS_DENIED)
                return "Caller not privileged."; 
            else
                return strExceptionMessage;
            } 
        return _cimObject.getStringProperty("Why");
        }

    public String When() throws NaviAPIException, Exception
        { return _cimObject.getStringProperty("When"); }

    public String Where() throws NaviAPIException, Exception
        { return _cimObject.getStringProperty("Where"); }

    public String Who() throws NaviAPIException, Exception
        { return _cimObject.getStringProperty("Who"); }

    /**
     * Only indexes 1 to 4 map to properties; any other index gives -1 without touching the object.
     */
    public int getDebugValue(int index) throws NaviAPIException, Exception
        {
        int value = -1;
        switch(index) {
            case 1:
                value = _cimObject.getIntProperty("DebugValue1");
                break;
            case 2:
                value = _cimObject.getIntProperty("DebugValue2");
                break;
            case 3:
                value = _cimObject.getIntProperty("DebugValue3");
                break;
            case 4:
                value = _cimObject.getIntProperty("DebugValue4");
                break;
        }
        return value;
        }
    
    public CIMObject getCIMObject()
    {
        return _cimObject;
    }

    public String getErrorString()
    {
        // Any exception from Why, including one from a null object, yields an empty string instead
        // of propagating.
        try {
            return Why();
        }
        catch (Exception e) {       
        }
        return "";
    }

    }
