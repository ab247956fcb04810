package com.emc.navisphere.commapi.soapapi;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviProperty;

/**
 * Every encode call appends to the same buffer and nothing clears it, so one instance builds one
 * request.
 */
public class SoapEncoder
{   
    /**
     * 50 is only the starting capacity; the buffer grows as the envelope is appended.
     */
    StringBuffer _soapRequest = new StringBuffer(50);
    
    /**
     * This creates a method call in soap.  Parameters are strongly typed.
     * This should be used for method calls that follow strict schemas.
     * @param methodName
     * @param params
     * @throws Exception
     */
    public void encodeMethod(String methodName, INaviActualParameter[]params, String namespace) throws Exception
    {
        //add the envelope open tag
        this._encodeSOAPHeader(namespace, false);
        //encode the method
        this._encodeMethodXML(methodName, params, namespace);
        //add the envelope-close-body close tag
        this._encodeSOAPTrailer();
    }

    /**
     * Sends a message without parameters or a typed schema 
     *  
     * @param xmlData
     * @param namespace
     */
    public void encodeMessage(String xmlData, String namespace)
    {
        //add the envelope-body open tag
        this._encodeSOAPHeader(namespace, true);
        //encode the data 
        this._encodeXMLMessage(xmlData);
        //adds the close envelope-body tag 
        this._encodeSOAPTrailer();
    }

    /**
     * Returns the request that was built by encodeMethod or encodeMessage
     * @return
     */
    public StringBuffer getData()
    {
        // Returns the live buffer, not a copy, so a later encode on this instance changes what the
        // caller holds.
        return _soapRequest;
    }
    
    /***********************************************************************************************
     * Private Methods *****************************************************************************
     **********************************************************************************************/
    /**
     * This begins encoding of the request and sets up the soap envelope and related directives.
     * @param namespace
     */
    private void _encodeSOAPHeader(String namespace, boolean isMessageData)
    {
        // Header opens Envelope and Body, and the trailer closes both; the payload must be
        // appended between them.
        _soapRequest.append("<SOAP-ENV:Envelope ");
        _soapRequest.append("xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" ");
        //
        _soapRequest.append("xmlns:SOAP-ENC=\"http://schemas.xmlsoap.org/soap/encoding/\" ");
        //
        _soapRequest.append("xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" ");
        //
        _soapRequest.append("xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" ");
        //
        if((namespace != null)&&(namespace.length()>0))
        {
            // For message data the namespace text goes into the Envelope tag as-is, so the caller
            // must pass complete attribute text.
            if(isMessageData)
            {
                _soapRequest.append(namespace);
            }
            else
            {
                // Binds the tns prefix on the Envelope; the method element declares the same
                // binding again.
                _soapRequest.append("xmlns:");
                _soapRequest.append("tns");
                _soapRequest.append("=\"");
                _soapRequest.append(namespace);
                _soapRequest.append("\"");
            }
        }
        _soapRequest.append(" >");
        //
        _soapRequest.append("<SOAP-ENV:Body> ");
    }
    
    /**
     * Creates the request XML. Uses the parameters to construct 
     * the SOAP Envelope for the request.
     * 
     * This should be used for ws calls that use strict XML schemas
     * 
     * @param methodName
     * @param params
     */
    private void _encodeMethodXML(String methodName, INaviActualParameter [] params, String nameSpace) throws Exception
    {
        //START method tag
        _soapRequest.append("<");
        // Open and close tags must use the same test so the names match; methodName "c2f" with
        // namespace N gives <tns:c2f xmlns:tns="N" >...</tns:c2f>.
        if((nameSpace != null)&&(nameSpace.length()>0))
            _soapRequest.append("tns:");  //add namespace reference
        _soapRequest.append(methodName);
        _soapRequest.append(" ");
        if((nameSpace != null)&&(nameSpace.length()>0))
        {
            _soapRequest.append("xmlns:tns");
            _soapRequest.append("=\"");
            _soapRequest.append(nameSpace);
            _soapRequest.append("\"");
        }
        _soapRequest.append(" >");
        //END method tag
        //
        //ADD PARAMS NOW
        for(int i=0; i<params.length; i++)
            this._encodeParam(params[i]);
        //
        //generate method trailer
        _soapRequest.append("</");
        if((nameSpace != null)&&(nameSpace.length()>0))
            _soapRequest.append("tns:");  //add namespace reference
        _soapRequest.append(methodName);
        _soapRequest.append(">");
    }
    
    /**
     * This just drops an XML message into the SOAP Envelope.  
     * THE XML MESSAGE MUST BE WELL FORMED AND REPRESENT A WELL KNOWN SCHEMA FOR THE 
     * TARGET WEB SERVICE
     * 
     * @param xmlData
     */
    private void _encodeXMLMessage(String xmlData)
    {
        // Unlike parameter values, the message is not escaped and goes into the Body unchanged.
        _soapRequest.append(xmlData);
    }
    
    /**
     * Encodes a parameter.
     *  
     * @param param
     * @throws Exception
     */
    private void _encodeParam(INaviActualParameter param) throws Exception
    {
        //START parameter open tag
        _soapRequest.append("<");
        // Names are not escaped, so each parameter name must already be a valid XML element name.
        _soapRequest.append(param.getName());
        //
        //special handling for simple types
        if(param.getValue().getType().isAtomic())
        {
            //strong typed simple
            _soapRequest.append(" xsi:type=\"");
            _soapRequest.append("xsd:");
            _soapRequest.append(param.getValue().getType().getName());
            _soapRequest.append("\"");
        }
        //
        _soapRequest.append(" >");
        // END parameter open tag
        //
        //decide what to add
        if(!param.getValue().getType().isAtomic())
        {
            INaviProperty[]props = param.getValue().getAsComplexData().getProperties();
            for(int i=0; i<props.length; i++)
                this._encodeProperty(props[i]);
        }
        else
            _soapRequest.append(_escapeXmlText(param.getValue().toString()));
        //
        //add parameter close tag
        _soapRequest.append("</");
        _soapRequest.append(param.getName());
        _soapRequest.append(" >");
    }
    
    /**
     * Encodes a property
     * 
     * @param prop
     * @throws Exception
     */
    private void _encodeProperty(INaviProperty prop) throws Exception
    {
        //START property open tag
        _soapRequest.append("<");
        _soapRequest.append(prop.getName());
        //
        //special handling for simple types
        if(prop.getValue().getType().isAtomic())
        {
            //strong typed simple
            _soapRequest.append(" xsi:type=\"");
            _soapRequest.append("xsd:");
            _soapRequest.append(prop.getValue().getType().getName());
            _soapRequest.append("\"");
        }
        //
        _soapRequest.append(" >");
        // END property open tag
        //
        //decide what to add
        if(!prop.getValue().getType().isAtomic())
        {
            INaviProperty[]props = prop.getValue().getAsComplexData().getProperties();
            for(int i=0; i<props.length; i++)
                this._encodeProperty(props[i]);
        }
        else
            _soapRequest.append(_escapeXmlText(prop.getValue().toString()));
        //
        //add property close tag
        _soapRequest.append("</");
        _soapRequest.append(prop.getName());
        _soapRequest.append(" >");
    }
    
    
    /**
     * Replaces XML special characters in a simple value with entity references.
     * 
     * @param text
     * @return
     */
    private static String _escapeXmlText(String text)
    {
        // Null passes through unchanged.
        if(text == null)
            return null;
        // The length is only a starting capacity; each entity adds characters, so "a<b" becomes
        // "a&lt;b".
        StringBuffer out = new StringBuffer(text.length());
        for(int i=0; i<text.length(); i++)
        {
            char c = text.charAt(i);
            switch(c)
            {
                // Every ampersand is escaped, so text that is already escaped is escaped again,
                // and "&amp;" becomes "&amp;amp;".
                case '&':  out.append("&amp;");  break;
                case '<':  out.append("&lt;");   break;
                case '>':  out.append("&gt;");   break;
                case '"':  out.append("&quot;"); break;
                case '\'': out.append("&apos;"); break;
                default:   out.append(c);
            }
        }
        return out.toString();
    }
    
    /**
     * This ends the SOAP request.
     *
     */
    private void _encodeSOAPTrailer()
    {
        //close body
        _soapRequest.append("</SOAP-ENV:Body> ");
        //
        //close envelope
        _soapRequest.append("</SOAP-ENV:Envelope>");
    }
}
