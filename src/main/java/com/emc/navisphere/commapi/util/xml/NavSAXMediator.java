package com.emc.navisphere.commapi.util.xml;

import java.io.StringReader;
import java.util.Vector;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This class handles notifications from the SAX parser. It maintains a stack of
 * registered ContentHandler's so that it can hand off control of the parsing to
 * another handler as the documents follows its own nested structure.
 * 
 */
public class NavSAXMediator extends DefaultHandler
{
  /**
   * Stack of handlers. The last element is the active handler, and every SAX event is forwarded
   * only to it.
   */
  private Vector _handlerStack = new Vector();

  /**
   * This method kicks off the SAX parsing
   * 
   * @param xmlData: the XML document stored in a stream-like structure.
   */
  public void Parse(InputSource xmlData)
  {
    // Parse always returns normally. Any failure is printed as a stack trace and is not rethrown,
    // so callers cannot tell a failed parse from a finished one.
    try
    {
      SAXParserFactory factory = SAXParserFactory.newInstance();
      factory.setNamespaceAware(true);
      // With validation on, validity errors go to error(). DefaultHandler's error() does nothing,
      // so they do not stop the parse.
      factory.setValidating(true);
      // Do not resolve external entities (XXE)
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      // The features must be set before this call, because the parser takes the factory's settings
      // when it is created.
      SAXParser parser = factory.newSAXParser();
      // This mediator receives every event and forwards it to the current top of the stack.
      parser.parse(xmlData, this);
    }
    catch (Throwable t)
    {
      t.printStackTrace();
    }
  }

  /*
   * @see org.xml.sax.EntityResolver#resolveEntity(java.lang.String,
   * java.lang.String)
   */
  public InputSource resolveEntity(String publicId, String systemId)
    throws SAXException
  {
    // External DTDs and entities are not loaded; an empty source is supplied instead.
    return new InputSource(new StringReader(""));
  }

  /**
   * This method returns the active ContentHandler which is next from the stack
   * of ContentHandler's.
   * 
   * @return DefaultHandler active ContentHandler
   */
  public DefaultHandler ActiveHandler()
  {
    // An empty stack yields null, and the callbacks below then drop the event.
    DefaultHandler activeHandler = null;
    if (_handlerStack.size() > 0)
    {
      activeHandler = (DefaultHandler)_handlerStack.lastElement();
    }
    return (activeHandler);
  }

  /**
   * This method is used by ContentHandler's to register themselves on the stack
   * of ContentHandler's.
   * 
   * @param handler: the new ContentHandler that has taken control of the
   *          parsing.
   */
  public void RegisterNewHandler(DefaultHandler handler)
  {
    // The handler becomes active at once and receives the next event. The same handler may be
    // pushed more than once.
    _handlerStack.add(handler);
  }

  /**
   * This method is used to remove a ContentHandler that it no longer needed.
   * This returns control to the previously registered handler. This method will
   * assume that the stack of ContentHandler's is used in an orderly manner. If
   * not, the method will ignore the request.
   * 
   * @param handler: the handler to deregister.
   */
  public void DeregisterHandler(DefaultHandler handler)
  {
    // Order Check
    if (handler.equals(_handlerStack.lastElement()))
    {
      // Only the top of the stack is ever removed. The stack must not be empty, because
      // lastElement() throws NoSuchElementException on an empty Vector.
      _handlerStack.removeElementAt(_handlerStack.lastIndexOf(handler));
    }
  }

  /*
   * @see org.xml.sax.ContentHandler#characters(char[], int, int)
   */
  public void characters(char[] ch, int start, int length)
    throws SAXException
  {
    if (ActiveHandler() != null)
    {
      ActiveHandler().characters(ch, start, length);
    }
  }

  /*
   * @see org.xml.sax.ContentHandler#endDocument()
   */
  public void endDocument() throws SAXException
  {
    if (ActiveHandler() != null)
    {
      ActiveHandler().endDocument();
    }
  }

  /*
   * @see org.xml.sax.ContentHandler#endElement(java.lang.String,
   * java.lang.String, java.lang.String)
   */
  public void endElement(String namespaceURI, String localName, String qName)
    throws SAXException
  {
    if (ActiveHandler() != null)
    {
      // A handler may deregister itself inside this call, so later events go to the handler below
      // it.
      ActiveHandler().endElement(namespaceURI, localName, qName);
    }
  }

  /*
   * @see org.xml.sax.ContentHandler#endPrefixMapping(java.lang.String)
   */
  public void endPrefixMapping(String prefix) throws SAXException
  {
    if (ActiveHandler() != null)
    {
      ActiveHandler().endPrefixMapping(prefix);
    }

  }

  /*
   * @see org.xml.sax.ContentHandler#ignorableWhitespace(char[], int, int)
   */
  public void ignorableWhitespace(char[] ch, int start, int length)
    throws SAXException
  {
    if (ActiveHandler() != null)
    {
      ActiveHandler().ignorableWhitespace(ch, start, length);
    }
  }

  /*
   * @see
   * org.xml.sax.ContentHandler#processingInstruction(java.lang.String,
   * java.lang.String)
   */
  public void processingInstruction(String target, String data)
    throws SAXException
  {
    if (ActiveHandler() != null)
    {
      ActiveHandler().processingInstruction(target, data);
    }
  }

  /*
   * @see org.xml.sax.ContentHandler#setDocumentLocator(
   * org.xml.sax.Locator)
   */
  public void setDocumentLocator(Locator locator)
  {
    // SAX calls this before startDocument, so only handlers registered before Parse receive the
    // locator.
    if (ActiveHandler() != null)
    {
      ActiveHandler().setDocumentLocator(locator);
    }

  }

  /*
   * @see org.xml.sax.ContentHandler#skippedEntity(java.lang.String)
   */
  public void skippedEntity(String name) throws SAXException
  {
    if (ActiveHandler() != null)
    {
      ActiveHandler().skippedEntity(name);
    }
  }

  /*
   * @see org.xml.sax.ContentHandler#startDocument()
   */
  public void startDocument() throws SAXException
  {
    if (ActiveHandler() != null)
    {
      // Only handlers registered before Parse see startDocument.
      ActiveHandler().startDocument();
    }
  }

  /*
   * @see org.xml.sax.ContentHandler#startElement(java.lang.String,
   * java.lang.String, java.lang.String, org.xml.sax.Attributes)
   */
  public void startElement(String namespaceURI, String localName,
    String qName, Attributes atts) throws SAXException
  {
    if (ActiveHandler() != null)
    {
      ActiveHandler().startElement(namespaceURI, localName, qName, atts);
    }
  }

  /*
   * @see org.xml.sax.ContentHandler#startPrefixMapping(java.lang.String,
   * java.lang.String)
   */
  public void startPrefixMapping(String prefix, String uri)
    throws SAXException
  {
    if (ActiveHandler() != null)
    {
      ActiveHandler().startPrefixMapping(prefix, uri);
    }
  }
}
