/*
 * Read-only holder for the four parts of a SOAP fault (code, description, actor and details), as
 * filled in by SOAPFaultHandler.GetFault; no setters exist.
 */
package com.emc.navisphere.commapi.soapapi;

public class SOAPError
{
    private String _code = null;
    private String _desc = null;
    private String _actor = null;
    private String _details = null;

    public SOAPError(String code, String description, String actor, String details)
    {
        _code = code;
        _desc = description;
        _actor = actor;
        _details = details;
    }

    public String getCode()
    {
        return _code;
    }

    public String getDescription()
    {
        return _desc;
    }

    public String getActor()
    {
        return _actor;
    }

    public String getDetails()
    {
        return _details;
    }

    /**
     * Check to see if the SOAPError object indicates success.
     */
    public boolean success()
    {
        // True only when the code equals "200" ignoring case; a fault read from a response without
        // a faultcode element has code "" and so reports false.
        return _code.equalsIgnoreCase(SOAPConstants.SOAP_SUCCESS);
    }
}
