package com.emc.navisphere.gui.core.model;

import org.w3c.dom.Node;

/**
 * IXMLCoreIDTreeModel is an interface that models can implement to get the XML Node for that model
 */
public interface IXMLCoreIDTreeModel extends ICoreIDTreeModel
{
   /**
    * The given node will be the XML element that describes this model.
    * @param node the node for this model
    */
   public void configure(Node node);
}
// end of interface IXMLCoreIDTreeModel
