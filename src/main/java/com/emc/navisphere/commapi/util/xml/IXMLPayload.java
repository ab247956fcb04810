package com.emc.navisphere.commapi.util.xml;

/**
 * The XMLPayloadHandler uses this interface to return the paylaod of a specific
 * tag back to the owner when it finds the matching end tag.
 * 
 */
public interface IXMLPayload
{

  /**
   * Method to receive the XML payload from the handler
   * 
   * @param tag: the name of the tag
   * @param xmlPayload: the xml text in the tag
   */
  public void Payload(String tag, String xmlPayload);
}
