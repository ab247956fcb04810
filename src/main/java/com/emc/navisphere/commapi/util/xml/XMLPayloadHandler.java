package com.emc.navisphere.commapi.util.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * A class for exracting the XML of a specific tag and its subelements.
 * This class will also remove the top level tag and return just the payload of <br>
 * this tag as a payload.
 * 
 */
public class XMLPayloadHandler extends DefaultHandler
{
  private StringBuffer _payload;

  private NavXMLData _xmlData;

  private String _payLoadTag;

  private StringBuffer _namespaceStr;

  /**
   * Depth of open elements whose local name matches the payload tag, ignoring case. The handler is
   * done when this returns to zero.
   */
  private long _nestCount;

  private boolean _removeRoot;

  IXMLPayload _callbackInterface;

  /**
   * Constructor for building the payload handler. This handler must be passed
   * in a valid NavXMLData object.
   * 
   * @param xmlData
   *          NavXMLData the data to process.
   * @param namespaceURI
   *          String optional namespace specification
   * @param localName
   *          String the tag name to extract the payload of.
   * @param qName
   *          String the qualified name of the tag
   * @param atts
   *          Attributes any attribute parameters that may be needed to
   *          reconstruct the XML payload of this tag.
   * @param removeRoot
   *          boolean whether or not to keep this tag in the XML payload
   *          returned
   * @param cbInterface
   *          IXMLPayload used to return the payload data back to the caller
   * @throws SAXException
   */
  public XMLPayloadHandler(NavXMLData xmlData,
                           String namespaceURI,
                           String localName,
                           String qName,
                           Attributes atts,
                           boolean removeRoot,
                           IXMLPayload cbInterface) throws SAXException
  {
    _payload = new StringBuffer(50);
    _namespaceStr = new StringBuffer();
    _xmlData = null;
    _payLoadTag = null;
    _nestCount = 0;
    _removeRoot = false;
    _callbackInterface = null;
    
    _xmlData = xmlData;
    // Registering before replaying the start tag means the handler is already active for the next
    // parser event.
    _xmlData.RegisterNewHandler(this);

    // Force the compare for the termination tag
    _payLoadTag = localName;
    _removeRoot = removeRoot;
    _callbackInterface = cbInterface;

    // The parser already delivered this start tag to the previous handler, so it is replayed here.
    // That sets the depth to 1 and, unless the root is removed, writes the opening tag.
    startElement(namespaceURI, localName, qName, atts);
  }

  /**
   * Constructor for parsing a nested XML element. This handler must be created
   * when the XML element and attributes are discovered.
   * 
   * @param xmlData
   *          NavXMLData the data to process.
   * @param removeRoot
   *          boolean whether or not to keep this tag in the XML payload
   *          returned
   * @throws SAXException
   */
  public XMLPayloadHandler(NavXMLData xmlData, boolean removeRoot)
    throws SAXException
  {
    _payload = new StringBuffer(50);
    _namespaceStr = new StringBuffer();
    _xmlData = null;
    _payLoadTag = null;
    _nestCount = 0;
    _removeRoot = false;
    _callbackInterface = null;
    
    _xmlData = xmlData;
    _removeRoot = removeRoot;

    // No callback is set here. The tag is taken from the first startElement received, which must
    // come before any endElement. The result is read with GetPayload.
    _xmlData.RegisterNewHandler(this);
  }

  /**
   * This method is used by handlers to ask for the payload back once it has
   * been encountered.
   * 
   * @return String the parsed XML payload
   */
  public String GetPayload()
  {
    return (_payload.toString());
  }

  /*
   * @see org.xml.sax.ContentHandler#characters(char[], int, int)
   */
  public void characters(char[] ch, int start, int end)
    throws SAXException
  {
    // Per SAX, the third argument is a character count, not an end index. Rebuilt XML gets the
    // parser's unescaping undone; with the root removed the payload is the element's text, which
    // callers read as a value.
    String text = new String(ch, start, end);
    _payload.append(_removeRoot ? text : escape(text));
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.xml.sax.ContentHandler#startElement(java.lang.String,
   * java.lang.String, java.lang.String, org.xml.sax.Attributes)
   */
  public void startElement(String namespaceURI, String localName,
    String qName, Attributes atts) throws SAXException
  {
    String lName = qName;
    if (_payLoadTag == null)
    {
      _payLoadTag = localName;
    }

    // For nested same-name elements such as <a><a></a></a>, the depth goes 1, 2, 1, 0, so only the
    // outer close ends the payload.
    if (_payLoadTag.equalsIgnoreCase(localName))
    {
      _nestCount++;
      if (_nestCount == 1)
      {
        if (_removeRoot)
        {
          // _namespaceStr is not cleared here, so prefixes declared on a removed root are written
          // onto the next element.
          return;
        }
      }
    }

    // Example: element p:x with prefix p mapped to u and attribute a=1 gives <p:x  xmlns:p="u"
    // a="1" >.
    _payload.append("<");
    _payload.append(qName);
    _payload.append(" ");
    _payload.append(_namespaceStr);
    // SAX reports prefix mappings before the element's startElement. Clearing keeps them on that
    // element only.
    _namespaceStr.delete(0, _namespaceStr.length());

    for (int idx = 0; idx < atts.getLength(); idx++)
    {
      lName = atts.getQName(idx);
      String atVal = atts.getValue(idx);
      _payload.append(" ");
      _payload.append(lName);
      _payload.append("=\"");
      _payload.append(escape(atVal));
      _payload.append("\" ");
    }

    _payload.append(">");
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.xml.sax.ContentHandler#endElement(java.lang.String,
   * java.lang.String, java.lang.String)
   */
  public void endElement(String namespaceURI, String localName,
    String qName) throws SAXException
  {
    if (_payLoadTag.equalsIgnoreCase(localName))
    {
      _nestCount--;
      if (_nestCount == 0)
      {
        // Control returns to the previous handler for the next event, and this event still
        // finishes below.
        _xmlData.DeregisterHandler(this);
      }
    }

    // With the root removed, the outer closing tag is left out and the payload is delivered as is.
    if (_nestCount == 0 && _removeRoot)
    {
      if (_callbackInterface != null)
      {
        _callbackInterface.Payload(localName,_payload.toString());
      }
      return;
    }

    _payload.append("</");
    _payload.append(qName);
    _payload.append(">");

    // The closing tag is appended first, so the callback gets the complete element.
    if (_nestCount == 0)
    {
      if (_callbackInterface != null)
      {
        _callbackInterface.Payload(localName,_payload.toString());
      }
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.xml.sax.ContentHandler#startPrefixMapping(java.lang.String,
   * java.lang.String)
   */
  public void startPrefixMapping(String prefix, String uri)
    throws SAXException
  {
    // Several mappings on one element accumulate as a run of declarations.
    _namespaceStr.append(" ");
    _namespaceStr.append("xmlns");
    if (prefix.length() > 0)
    {
      _namespaceStr.append(":");
      _namespaceStr.append(prefix);
    }
    _namespaceStr.append("=\"");
    _namespaceStr.append(uri);
    _namespaceStr.append("\" ");
  }

  private static String escape(String text)
  {
    StringBuffer buf = new StringBuffer(text.length());
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      switch (c)
      {
        case '&': buf.append("&amp;"); break;
        case '<': buf.append("&lt;"); break;
        case '>': buf.append("&gt;"); break;
        case '"': buf.append("&quot;"); break;
        default: buf.append(c);
      }
    }
    return buf.toString();
  }
}
