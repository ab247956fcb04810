package com.emc.navisphere.commapi.soapapi;

import com.emc.navisphere.commapi.util.xml.NavXMLData;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Skips the SOAP header. Only endElement is overridden, so all header content is ignored until the
 * header closes.
 */
public class SOAPHeaderHandler extends DefaultHandler
{
    private NavXMLData _xmlData = null;

    public SOAPHeaderHandler(NavXMLData data)
    {
        // This keeps a copy of the NavXMLData and registers this class as the primary
        // SAXHandler class.

        _xmlData = data;
        _xmlData.RegisterNewHandler(this);
    }

    /**
     * Overriding base class method from DefaultHandler. When the header element ends, this
     * handler is deregistered and control is returned to the handler installed previous to this one.
     */
    public void endElement(String uri, String localName, String rawName) throws SAXException
    {
        if (localName.equalsIgnoreCase(SOAPConstants.HEADER))
            _xmlData.DeregisterHandler(this);
    }
}
