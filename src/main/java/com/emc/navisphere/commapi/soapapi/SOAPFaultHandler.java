/*
 * Collects the parts of a SOAP fault element, registering itself on the shared NavXMLData when
 * built. Each faultcode, faultstring, faultactor or detail child gets an XMLPayloadHandler with
 * this object as its IXMLPayload callback, and the text passed back to Payload is stored by
 * element name. At the closing fault tag it deregisters, and GetFault wraps the stored parts in a
 * SOAPError.
 */
package com.emc.navisphere.commapi.soapapi;

import com.emc.navisphere.commapi.util.xml.IXMLPayload;
import com.emc.navisphere.commapi.util.xml.NavXMLData;
import com.emc.navisphere.commapi.util.xml.XMLPayloadHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SOAPFaultHandler extends DefaultHandler implements IXMLPayload
{
    private NavXMLData _xmlData = null;

    /**
     * Each part starts empty, so a fault missing an element yields "" for that part, not null.
     */
    private String _faultCode = "";
    private String _faultDesc = "";
    private String _faultActor = "";
    private String _faultDetails = "";

    public SOAPFaultHandler(NavXMLData data)
    {
        // As always, keep the xmlData object for registering the SOAPFaultHandler
        // as well as for deregistering it at the proper time.

        _xmlData = data;
        _xmlData.RegisterNewHandler(this);
    }

    public SOAPError GetFault()
    {
        // Builds a new SOAPError on every call from the parts received so far.
        return new SOAPError(_faultCode, _faultDesc, _faultActor, _faultDetails);
    }

    public void startElement(String namespaceURI, String localName, String rawName, Attributes atts)
        throws SAXException
    {
        // Detail passes false as the flag where the other three pass true; children with any other
        // name are ignored.
        if (localName.equalsIgnoreCase(SOAPConstants.FAULT_CODE))
            new XMLPayloadHandler(_xmlData, namespaceURI, localName, rawName, atts, true, this);
        else if (localName.equalsIgnoreCase(SOAPConstants.FAULT_STRING))
            new XMLPayloadHandler(_xmlData, namespaceURI, localName, rawName, atts, true, this);
        else if (localName.equalsIgnoreCase(SOAPConstants.FAULT_ACTOR))
            new XMLPayloadHandler(_xmlData, namespaceURI, localName, rawName, atts, true, this);
        else if (localName.equalsIgnoreCase(SOAPConstants.FAULT_DETAIL))
            new XMLPayloadHandler(_xmlData, namespaceURI, localName, rawName, atts, false, this);
    }

    public void endElement(String uri, String localName, String rawName) throws SAXException
    {
        if (localName.equalsIgnoreCase(SOAPConstants.FAULT))
            _xmlData.DeregisterHandler(this);
    }

    public void Payload(String name, String payload)
    {
        // A name matching none of the four is dropped, and a repeated element overwrites the
        // earlier value.
        if (name.equalsIgnoreCase(SOAPConstants.FAULT_CODE))
            _faultCode = payload;
        else if (name.equalsIgnoreCase(SOAPConstants.FAULT_STRING))
            _faultDesc = payload;
        else if (name.equalsIgnoreCase(SOAPConstants.FAULT_ACTOR))
            _faultActor = payload;
        else if (name.equalsIgnoreCase(SOAPConstants.FAULT_DETAIL))
            _faultDetails = payload;
    }
}
