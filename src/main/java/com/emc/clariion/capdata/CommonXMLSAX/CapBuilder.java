/*
 * Parses a capacity XML stream with SAX and fills the Cap given to build, handing each element to
 * a Handler chosen by its parent's handler. A stack keeps the handler that was current before each
 * element so endElement can restore it, and element text goes to whichever handler is current.
 * Handlers that need the whole document run once parsing ends.
 */
package com.emc.clariion.capdata.CommonXMLSAX;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.svcframework.ObjectBroker.Debuggable;
import com.emc.clariion.utility.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

public class CapBuilder extends DefaultHandler
{		
	protected static final Debuggable DEBUG = new Debuggable( CapBuilder.class, false );

	/**
	 * Holds, for each open element, the handler that was current before it started; the bottom
	 * entry is the root factory pushed at document start.
	 */
	private Stack<Handler> 	_handlerStack;
	private Handler 		_handler;		
	/**
	 * Name of the most recently started element, not necessarily the one ending; text is reported
	 * under this name.
	 */
	private String 			_context;
	private StringBuffer	_value = new StringBuffer();
    private Cap				_cap;	
	
	public CapBuilder() 
	{
	}

	@Override
	public void startDocument()
	throws SAXException 
	{
        _handler = new HandlerFactory();
        _handler.setCap( _cap );
		_handlerStack = new Stack<Handler>();

        _handlerStack.push( _handler );
	}

    public void startElement( String namespaceURI, String localName, String qName, Attributes atts ) throws SAXException
    {
        _handlerStack.push(_handler);

        String type = atts.getValue( "type" );
        // Only elements typed Property keep the current handler, so their value reaches the
        // parent's handler; an element with no type attribute still asks for a next handler, with
        // a null type.
        if (!Handler.TYPE_PROPERTY.equals(type))
        {
        	Handler next = _handler.nextHandler(null, qName, type);
            if (DEBUG.getDebug())
            	DEBUG.debugMessage(qName + " (" + type + ")\t->\t" + _handler.getClass().getSimpleName() + " maps to " + next.getClass().getSimpleName());
            _handler = next;
        }

        _context = qName;
        // Text is reset at each start, so a parent's closing tag reports the text gathered since
        // its last child started, under that child's name.
        _value.setLength(0);
    }

    @Override
    public void characters (char ch[], int start, int length) throws SAXException
    {
    	_value.append(ch, start, length);
    }

    @Override
    public void endElement (String uri, String localName, String qName) throws SAXException
    {
    	String value = _value.toString();
        _handler.handleProperty( null, _context, value.trim() );
        
        // Only an element that switched to a different handler instance gets handleElementEnd;
        // wrappers whose handler returned this skip it.
        if( _handlerStack.peek() != _handler )
        {
        	_handler.handleElementEnd();
        }
        
        _handler = _handlerStack.pop();	// back to previous handler
    }

	@Override
	public void endDocument() 
	throws SAXException 
	{
	    // process all handlers queued for final processing
		Handler.processEndOfDocumentQueue();
	}



	@Override
    public void fatalError(SAXParseException exception) throws SAXException {
		DEBUG.debugMessage( exception );
		Logger.report( exception );
    }

    @Override
    public void error(SAXParseException exception) throws SAXException {
		// Returning without throwing lets the parser go on after validation errors and warnings.
		DEBUG.debugMessage( exception );
    }

    @Override
    public void warning(SAXParseException exception) throws SAXException {
		DEBUG.debugMessage( exception );
    }

    @Override
    public InputSource resolveEntity(String publicId, String systemId) throws SAXException {
        // external DTDs and entities are never fetched; they resolve to empty content
        return new InputSource(new StringReader(""));
    }

    public void build( InputStream is, Cap cap )
	throws SAXException, IOException
	{
		// Set before parsing because startDocument passes it to the root handler.
		_cap = cap;
		XMLReader xmlReader = XMLReaderFactory.createXMLReader();
		xmlReader.setContentHandler(this);
        xmlReader.setErrorHandler(this);
        xmlReader.setEntityResolver(this);
        xmlReader.setFeature("http://xml.org/sax/features/validation",true);
        // do not resolve external general or parameter entities
        xmlReader.setFeature("http://xml.org/sax/features/external-general-entities",false);
        xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities",false);

        // The parser takes the charset from the document's own encoding declaration.
		InputSource isrc = new InputSource(is);
		xmlReader.parse(isrc);
	}
}
