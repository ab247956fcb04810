package com.emc.navisphere.gui.common.utilities;

import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.core.utilities.logger.CoreLogManager;
import com.emc.navisphere.gui.core.utilities.logger.ICoreLogger;

/**
 * Interprets an INaviValue result as one of three things: collected "error" entries, an exception
 * failure, or a single CIM object.
 */
public class ErrorWrapper
{
    protected CIMObject _cimObject = null;
    /**
     * -1 means no NaviAPIException code was recorded.
     */
    private int exceptionCode = -1;
    private String errorMessage = "";
    private boolean failed = false;
    private StringBuffer errorText = new StringBuffer("");
    private ICoreLogger _logger = null;

    public int getExceptionCode()
    {
        return exceptionCode;
    }

    public ErrorWrapper(INaviValue inValue)
    {
        // Must run before collectErrors, whose NullPointerException handler uses _logger directly.
        logger();

        // If the object is an array, examine it for returned errors
        if (false == collectErrors(inValue))
        {

            // Otherwise the value holds a single CIM object
            try
            {
                _cimObject = (CIMObject) inValue.getAsObject();
            }
            catch (NaviAPIException naviex)
            {
                // Only a NaviAPIException supplies a code; other exceptions keep exceptionCode at
                // -1. A null message is replaced later by errorDescription.
                failed = true;
                exceptionCode = naviex.getCode();
                errorMessage = naviex.getMessage();
            }
            catch (Exception ex)
            {
                failed = true;
                errorMessage = ex.getMessage();
            }
        }
    }

    private ICoreLogger logger()
    {
        if (_logger == null)
        {
            _logger = CoreLogManager.getInstance().getCoreLogger(this.getClass().getName());
        }

        return _logger;
    }

    /**
     * Returns true when the array holds an error entry, on access denied, or when a non-array
     * value is itself an error. An array with no error entries, including an empty one, returns
     * false, and the constructor then reads the value as a CIM object.
     */
    private boolean collectErrors(INaviValue inValue)
    {
        boolean retVal = false;
        try
        {
            INaviValue[] naviValues = inValue.getAsArray();
            String newline = System.getProperty("line.separator");

            for (int i = 0; i < naviValues.length; i++)
            {
                // The type name must equal "error" exactly, case included.
                if (0 == naviValues[i].getType().getName().compareTo("error"))
                {
                    errorText.append(naviValues[i].toString());
                    errorText.append(newline);
                    retVal = true;
                }
            }

        }
        catch (NullPointerException npe)
        {
            // Sets the message and failed and returns true, so the constructor does not try
            // getAsObject.
            failed = true;
            retVal = true;
            errorMessage = JNfxResourceManager.getInstance().getString("EW_STR_SP_DOWN_ERR");
            _logger.error("NullPointerException occurred: " + errorMessage, "ErrorWrapper", "_getCIMOMError()");
        }
        catch (NaviAPIException naviex)
        {
            // access denied
            if (2 == naviex.getCode())
            {
                failed = true;
                exceptionCode = naviex.getCode();
                errorMessage = naviex.getMessage();
                retVal = true;
            }
            // not an array case;
            else if (0 == inValue.getType().getName().compareTo("error"))
            {
                errorText.append(inValue.toString());
                retVal = true;
            }
        }
        return retVal;
    }

    /**
     * Returns the value of the Success property of the _cimObject
     */
    public boolean getSuccess()
    {
        // False when a failure was recorded, there is no object, or the property read throws.
        if (true == failed)
        {
            return false;
        }
        if (null != _cimObject)
        {
            try
            {
                return _cimObject.getBooleanProperty("Success");
            }
            catch (Exception naviex)
            {
                return false;
            }
        }
        return false;
    }

    /**
     * Returns the value of the Debug property of the _cimObject <br>
     * if aDebugCode is a valid integer value, between 1 and 4, returns the
     * value of the corresponding integer property DebugValueX <br>
     * Otherwise return -1
     */
    public int getDebugValue(int aDebugCode)
    {
        if (null != _cimObject)
        {
            try
            {
                // Only codes 1 to 4 map to DebugValue properties; any other code gives -1.
                switch (aDebugCode) {
                case 1:
                    return _cimObject.getIntProperty("DebugValue1");
                case 2:
                    return _cimObject.getIntProperty("DebugValue2");
                case 3:
                    return _cimObject.getIntProperty("DebugValue3");
                case 4:
                    return _cimObject.getIntProperty("DebugValue4");
                default:
                    return -1;
                }

            }
            catch (Exception naviex)
            {
                return -1;
            }
        }
        return -1;
    }

    public CIMObject getCIMObject()
    {
        return _cimObject;
    }

    /**
     * Returns true if the InstanceName of the _cimObject is EV_ERROR or
     * EV_MultiError.
     * 
     */
    public boolean isEV_ERRORObject()
    {
        try
        {
            String className = null;
            if (null != _cimObject)
            {
                className = _cimObject.getInstanceName().getClassName();
                // Class names are compared ignoring case. A null object or a failing lookup gives
                // false.
                if (true == className.equalsIgnoreCase("EV_ERROR")
                        || true == className.equalsIgnoreCase("EV_MultiError"))
                {
                    return true;
                }
            }
            else
            {
                return false;
            }
        }
        catch (Exception e)
        {
            // If getInstanceName or getClassName fails return false
            return false;
        }
        return false;
    }

    /**
     * Returns true if the InstanceName of the _cimObject is EV_MultiError.
     * 
     */
    public boolean isEV_MultiERRORObject()
    {
        try
        {
            String className = null;
            if (null != _cimObject)
            {
                className = _cimObject.getInstanceName().getClassName();
                if (true == className.equalsIgnoreCase("EV_MultiError"))
                {
                    return true;
                }
            }
            else
            {
                return false;
            }
        }
        catch (Exception e)
        {
            // If getInstanceName or getClassName fails return false
            return false;
        }
        return false;
    }

    /**
     * Returns the value of Why property, in String format, from the _cimObject
     * if it exists; otherwise returns an error description
     */
    public String Why()
    {
        return lookup("Why");
    }

    /**
     * Returns the value of When property, in String format, from the _cimObject
     * if it exists; otherwise returns an error description
     */
    public String When()
    {
        return lookup("When");
    }

    /**
     * Returns the value of Where property, in String format, from the
     * _cimObject if it exists; otherwise returns an error description
     */
    public String Where()
    {
        return lookup("Where");
    }

    /**
     * Returns the value of Who property, in String format, from the _cimObject
     * if it exists; otherwise returns an error description.
     * 
     */
    public String Who()
    {
        return lookup("Who");
    }

    /**
     * Returns the value of errorCode property, in String format, from the
     * _cimObject if it exists; otherwise returns an error description.
     */
    public String ErrorCode()
    {
        return lookup("errorCode");
    }

    /**
     * Retrieves the value of the named property (as String) of _cimObject if it
     * exists; otherwise returns the failure description, an unknown error
     * message, or the collected error text
     * 
     * This method is for internal use. Use the public API.
     */
    private String lookup(String propName)
    {
        // Precedence: a recorded failure first, then the CIM object, then the collected error
        // text. Each collected array entry ends with the line separator.
        if (true == failed)
        {
            // error message is from the NaviAPIException or Exception
            return errorDescription();
        }
        if (null != _cimObject)
        {
            String nameValue = _cimObject.getPropertyValueByName(propName);

            if (nameValue == null)
            {
                return JNfxResourceManager.getInstance().getString("EW_STR_UNKNOWN_ERR");
            }
            else
            {
                return nameValue;
            }
        }
        else
        {
            return errorText.toString();
        }
    }

    /**
     * Return the description message corresponding to the exception error code,
     * if error message from the CIMOM is empty.
     * 
     */
    private String errorDescription()
    {
        // Code 2 always gives the access-denied text, whatever the message. An empty or null
        // message is replaced, and the replacement is kept in errorMessage.
        if (2 == exceptionCode)
        {
            return JNfxResourceManager.getInstance().getString("JNFX_STR_ACCESS_DENIED");
        }

        if (null == errorMessage || 0 == errorMessage.length())
        {
            errorMessage = JNfxResourceManager.getInstance().getString("EW_STR_NULL_OBJECT");
        }

        return errorMessage;
    }

    public boolean getExceptionThrownOrObjectBad()
    {
        return failed;
    }
}
