package com.emc.unisphere.urc.engine.xml;

import org.w3c.dom.Element;

/**
 * This interface defines the callback that can be passed to the specific xml loading mechanism
 * in order to allow the clients to load the data in an external xml file.  The intention here is
 * that the code loading in that external XML data allows the caller to push back the root of that
 * XML tree as a DOM object.  The caller *should* know how to interpret that given XML chunk and 
 * populate his needed data.  Note that this logic might be applicable to several providers as well as
 * the server itself for external xml data that is located somewhere else than in the URC Server.
 */
public interface IExternalXMLLoader {

    /**
     * This is called by the internal XML loading mechanism in order to pass back to the original caller the
     * DOM object that represents the root of some external xml data.
     * @param root the DOM object.
     */
	public void loadXML(Element root);
}
