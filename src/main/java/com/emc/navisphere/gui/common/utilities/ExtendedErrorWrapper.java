/*
 * Adds two string accessors on top of ErrorWrapper, each reading one named property from the
 * wrapped CIM object. Each returns an empty string in four cases: the parent recorded a failure,
 * there is no CIM object, the property is absent, or reading its value as a string throws.
 */
package com.emc.navisphere.gui.common.utilities;

import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;

public class ExtendedErrorWrapper extends ErrorWrapper
{

    public ExtendedErrorWrapper(INaviValue in)
    {
        super(in);
    }

    public String getExtendedErrorCodeAsString()
    {
        // Both checks are needed: when the value was an error array, the parent records no failure
        // but leaves _cimObject null.
        if (false == getExceptionThrownOrObjectBad() && null != _cimObject)
        {
            INaviProperty extendedError = _cimObject.getPropertyByName("ExtendedErrorString");
            if (null != extendedError)
            {
                try
                {
                    return extendedError.getValue().getAsString();
                }
                catch (Exception e)
                {
                    return "";
                }
            }
        }
        return "";
    }
    
    public String getOperationalDetails()
    {
        if (false == getExceptionThrownOrObjectBad() && null != _cimObject)
        {
            INaviProperty extendedError = _cimObject.getPropertyByName("OperationalDetails");
            if (null != extendedError)
            {
                try
                {
                    return extendedError.getValue().getAsString();
                }
                catch (Exception e)
                {
                    return "";
                }
            }
        }
        return "";        
    }
}
