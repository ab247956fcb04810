/*
 * Declares a single callback through which an implementer receives a DOM element to load from.
 */
package com.emc.core.xml;

import org.w3c.dom.Element;

public interface FxExternalXMLLoader
{

    public void loadXML(Element e);
}
