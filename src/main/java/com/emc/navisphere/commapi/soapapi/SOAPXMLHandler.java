/*
 * Root handler for a SOAP response: it requires the first element to be an envelope, then starts a
 * SOAPHeaderHandler for a header and a SOAPBodyHandler for a body, each registering itself with
 * the shared NavXMLData. After parsing, GetPayload and getFault read the payload or fault through
 * the body handler and return null if no body was seen.
 */
package com.emc.navisphere.commapi.soapapi;

import com.emc.navisphere.commapi.util.xml.NavXMLData;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SOAPXMLHandler extends DefaultHandler
{
    private NavXMLData          _xmlData = null;
    private SOAPBodyHandler     _body = null;

    private boolean _valid = false;

    public SOAPXMLHandler(NavXMLData data)
    {
        _xmlData = data;
        _xmlData.RegisterNewHandler(this);
    }

    public NavXMLData GetPayload()
    {
        if (_body != null)
            return _body.GetPayload();

        return null;
    }

    public SOAPError getFault()
    {
        if (_body != null)
            return _body.getFault();
        else
            return null;
    }


    public void startElement(String namespaceURI, String localName, String rawName, Attributes atts)
        throws SAXException
    {
        // Any element before the envelope raises a SAXException; after it, elements other than
        // header and body are skipped.
        if (localName.equalsIgnoreCase(SOAPConstants.ENVELOPE))
            _valid = true;
        else if (_valid == true)
        {
            if (localName.equalsIgnoreCase(SOAPConstants.HEADER))
                new SOAPHeaderHandler(_xmlData);
            else if (localName.equalsIgnoreCase(SOAPConstants.BODY))
                _body = new SOAPBodyHandler(_xmlData);
        }
        else if (_valid == false)
            throw new SAXException(SOAPConstants.UNKNOWN_ELEMENT_ENVELOPE);
    }

    public void endElement(String uri, String localName, String rawName) throws SAXException
    {
        if (localName.equalsIgnoreCase(SOAPConstants.ENVELOPE))
            _xmlData.DeregisterHandler(this);
    }
}
