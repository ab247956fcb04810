package com.emc.navisphere.commapi.soapapi;

import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.xml.NavXMLData;

import org.xml.sax.InputSource;

// This class is used to store objects required for the deserialization of
// a SOAP method.
//
// This allows all of the classes responsible for completing a methods
// return event to work properly.

public class SOAPMethodData extends NavXMLData
{
    private String _methodName = "";
    private ParamArrayList _outParams = null;

    public SOAPMethodData(InputSource input, String methodName, ParamArrayList outParams)
    {
        super(input);
        // Trimmed so the expected response name carries no stray whitespace; methodName must be
        // non-null.
        _methodName = methodName.trim();
        _outParams = outParams;
    }

    public String getMethodResponse()
    {
        // Expected response element name, e.g. "foo" gives "fooResponse".
        return _methodName + "Response";
    }

    public ParamArrayList getOutParameters()
    {
        return _outParams;
    }

}
