package com.emc.unisphere.urc.engine.xml;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * A simple extension of DefaultHandler whose purpose is to dispatch different SAX events to
 * other objects based on the name of a start tag.  Generally useful for handling very complex XML
 * structures in which the standard logic doesn't easily cut out.
 */
public class SAXDispatcher extends DefaultHandler {

    /**
     * Keys are exact, case-sensitive element names.
     */
    private Map<String, DefaultHandler> _namedHandlers = new HashMap<String, DefaultHandler>();
    /**
     * Active handler; while set, it receives every event, including nested elements.
     */
    private DefaultHandler _currentHandler = null;
    
    /**
     * Constructor.
     * @param startElementName Start element name that will cause handling to be delegated to <code>handler</code>.
     * @param handler Handler to which events will be dispatched.
     */
    public SAXDispatcher(String startElementName, DefaultHandler handler)
    {
        // Only one name and handler pair can be registered.
        _namedHandlers.put(startElementName, handler);
    }
    
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException
    {
        // Outside a registered element all text is dropped.
        if (_currentHandler != null)
        {
            _currentHandler.characters(ch, start, length);
        }
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {

        if (_currentHandler != null)
        {
            _currentHandler.endElement(uri, localName, qName);
        }

        // The handler stays active until an end tag whose name maps to it; when no handler is
        // active the test is null == null, which is harmless.
        if (_namedHandlers.get(qName) == _currentHandler)
        {
            _currentHandler = null;
        }
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		
        // A handler is picked only when none is active, so nested registered names do not switch
        // handlers.
        if (_currentHandler == null) // Not there, look up a handler registered for this element.
        {
            _currentHandler = _namedHandlers.get(qName);
        }

        if (_currentHandler != null)
        {
            // The registered start tag itself is also passed to the handler.
            _currentHandler.startElement(uri, localName, qName, attributes);
        }
	}
}
