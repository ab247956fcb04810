package com.emc.navisphere.commapi.util.xml;

import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This class represents the XML data being parsed. It uses the SAX methodology
 * of handled nested registered handlers. This class also, uses the
 * NavSAXMediator class to successfully parse the XML data.
 * 
 */
public class NavXMLData
{
  private InputSource _xmlData;

  /**
   * Each instance owns its own mediator, so handler stacks are never shared between documents.
   */
  private NavSAXMediator _saxHelper;

  /**
   * The constructor that takes XML data.
   * 
   * @param xmlData: the InputSource. This can wrap a StreamString or a File.
   */
  public NavXMLData(InputSource xmlData)
  {
    _saxHelper = new NavSAXMediator();
    _xmlData = xmlData;
  }

  /**
   * This method will kick off parsing the XML Data.
   */
  public void Parse()
  {
    // Blocks until parsing ends. Parse errors do not reach the caller.
    _saxHelper.Parse(_xmlData);
  }

  /**
   * This method will register a new handler with the SAXMediator object.
   * 
   * @param handler: the new handler to register.
   */
  public void RegisterNewHandler(DefaultHandler handler)
  {
    _saxHelper.RegisterNewHandler(handler);
  }

  /**
   * This method will deregister a handler with the SAXHelper class.
   * 
   * @param handler: the new handler to deregister.
   */
  public void DeregisterHandler(DefaultHandler handler)
  {
    _saxHelper.DeregisterHandler(handler);
  }

}
