package com.emc.navisphere.commapi.soapapi;

import com.emc.navisphere.commapi.util.xml.NavXMLData;
import com.emc.navisphere.commapi.util.xml.XMLPayloadHandler;

import java.io.StringReader;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Handles the SOAP body. It sends a fault to SOAPFaultHandler, a method response to
 * SOAPMethodHandler, and any other payload to a generic XMLPayloadHandler.
 */
public class SOAPBodyHandler extends DefaultHandler
{
    private NavXMLData            _xmlData        = null;
    private String                _payload        = "";
    private XMLPayloadHandler     _messageHandler = null;
    private SOAPFaultHandler      _faultHandler   = null;

    public SOAPBodyHandler(NavXMLData data)
    {
        _xmlData = data;
        // Registering makes this handler receive SAX events until the body end tag deregisters it.
        _xmlData.RegisterNewHandler(this);
    }

    public NavXMLData GetPayload()
    {
        // Wraps the collected body payload in a new NavXMLData object, or
        // returns null when no payload was collected.

        if ((_payload != null) && (_payload.length() > 0))
            return new NavXMLData(new InputSource(new StringReader(_payload)));

        return null;
    }

    /**
     * Null unless a fault element appeared inside the body.
     */
    public SOAPError getFault()
    {
        if (_faultHandler != null)
            return _faultHandler.GetFault();
        else
            return null;
    }

    public void startElement(String namespaceURI, String localName, String rawName, Attributes atts)
        throws SAXException
    {
        // A fault element gets its own handler.

        if (localName.equalsIgnoreCase(SOAPConstants.FAULT))
            _faultHandler = new SOAPFaultHandler(_xmlData);
        else
        {
            // Method responses go to the method handler; any other payload
            // goes to the catch all payload handler.
            if (_xmlData instanceof SOAPMethodData)
            {
                // No reference is kept, so for a method response _payload stays empty and
                // GetPayload returns null. The results end up in the SOAPMethodData out
                // parameters.
                new SOAPMethodHandler((SOAPMethodData) _xmlData, namespaceURI, localName, rawName, atts);
            }
            else
            {
                _messageHandler = new XMLPayloadHandler(_xmlData, namespaceURI, localName, rawName, atts, false, null);
            }
        }
    }

    public void endElement(String uri, String localName, String rawName) throws SAXException
    {
        // Matched ignoring case, so "Body" and "body" both close this handler.
        if (localName.equalsIgnoreCase(SOAPConstants.BODY))
        {
            _xmlData.DeregisterHandler(this);

            // At this point, there will either be a fault or a payload.
            if (_messageHandler != null)
                _payload = _messageHandler.GetPayload();
        }
    }
}
