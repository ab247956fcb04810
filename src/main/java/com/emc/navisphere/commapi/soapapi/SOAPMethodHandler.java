package com.emc.navisphere.commapi.soapapi;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This class represents the child of the SOAPBodyHandler. As such, it can handle only one SOAPMethod.
 * It gets the SAX events originating from the method's XML response. It will obtain relevant data and
 * create appropriate objects as necessary.
 *
 */
public class SOAPMethodHandler extends DefaultHandler
{
    private SOAPMethodData _xmlData = null;
    private SOAPParamHandler _lastParamHandler = null;

    /**
     * Built for the first body child. If that child's name is not the method name plus "Response",
     * parsing stops with UNEXPECTED_METHOD.
     */
    public SOAPMethodHandler(SOAPMethodData data, String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        _xmlData = data;

        // Ensure that the method response is the same as the next element
        if (!_xmlData.getMethodResponse().equalsIgnoreCase(localName.trim()))
            throw new SAXException(SOAPConstants.UNEXPECTED_METHOD);

        _xmlData.RegisterNewHandler(this);
    }

    /**
     * Standard SAX implementation for creating element/Xml data handlers.
     */
    public void startElement(String namespaceURI, String localName, String rawName, Attributes attributes) throws SAXException
    {
        // A new child means the previous parameter is complete, so it is flushed first. Out
        // parameters keep document order.
        if (_lastParamHandler != null) {
            _xmlData.getOutParameters().add(_lastParamHandler.getParam());
            _lastParamHandler = null;
        }

        _lastParamHandler = new SOAPParamHandler(_xmlData, namespaceURI, localName, rawName, attributes);
    }

    /**
     * Overriding base class method from DefaultHandler. When the method response element ends, this
     * handler is deregistered. Any pending parameter is added to the output parameters.
     */
    public void endElement(String namespaceURI, String localName, String rawName) throws SAXException
    {
        if (_xmlData.getMethodResponse().equalsIgnoreCase(localName.trim()))
            _xmlData.DeregisterHandler(this);

        // The last parameter has no following sibling to trigger the flush in startElement, so it
        // is added here. getOutParameters must be non-null.
        if (_lastParamHandler != null) {
            _xmlData.getOutParameters().add(_lastParamHandler.getParam());
            _lastParamHandler = null;
        }
    }
}
