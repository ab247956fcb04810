package com.emc.navisphere.commapi.soapapi;

import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.xml.NavXMLData;

import org.xml.sax.InputSource;

/**
 * Holds the payload and fault of the latest decode; each decode overwrites both, and both are null
 * before the first one.
 */
public class SoapDecoder
{
    private NavXMLData _result = null;
    private SOAPError _fault = null;
    
    /**
     * This method handles parsing returned data and storing it
     * in the class data members for examination after parsing
     * is done.
     * 
     * @param source
     * @param returnName
     * @param params
     */
    public void decodeMethod(InputSource source, String returnName, ParamArrayList params)
    {
        //
        NavXMLData parser = new SOAPMethodData(source, returnName, params);
        // The handler gets the parser before Parse runs, and its payload and fault are read only
        // after parsing ends.
        SOAPXMLHandler handler = new SOAPXMLHandler(parser);
        parser.Parse();
        //
        _result = handler.GetPayload();
        _fault = handler.getFault();
        // A missing fault becomes a success object, so GetFault never returns null once a decode
        // has run.
        if(_fault == null)
            _fault = new SOAPError(SOAPConstants.SOAP_SUCCESS, SOAPConstants.SOAP_SUCCESS_PHRASE,"","");
        //
        parser = null;
        handler = null;
    }
    

    /**
     * This method handles parsing returned data and storing it
     * in the class data members for examination after parsing
     * is done.
     * 
     * @param source
     */
    public void decodeMessage(InputSource source)
    {
        //
        NavXMLData parser = new NavXMLData(source);
        SOAPXMLHandler handler = new SOAPXMLHandler(parser);
        parser.Parse();
        //
        _result = handler.GetPayload();
        _fault = handler.getFault();
        if(_fault == null)
            _fault = new SOAPError(SOAPConstants.SOAP_SUCCESS, SOAPConstants.SOAP_SUCCESS_PHRASE,"","");

        parser = null;
        handler = null;
    }

    /**
     * Provides access to a parsed result.
     * 
     * This will provide access to any complex data structures for
     * non primitive strongly typed responses
     * 
     * @return
     */
    public NavXMLData GetResult()
    {
        return _result;
    }
    
    /**
     * This should be checked immediately after decoding and 
     * handled correctly because a code other than SOAP_SUCCESS 
     * means an error occurred.
     * 
     * @return
     */
    public SOAPError GetFault()
    {
        return _fault;
    }
}
