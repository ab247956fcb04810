package com.emc.navisphere.gui.common.utilities;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Static helpers that format DOM attributes as text for log output.
 */
public final class JNfxXMLLoaderHelper
{   
    private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger("com.emc.core.xml.XMLLoader");
    
    // A variable for adding a new line to the formatted attributes string.
    private static final String NEW_LINE = System.getProperty("line.separator");
   
    /**
     * Returns a string formatted for logging which include the formatted list for attributes of
     * the current node and all of its child attributes.
     * 
     * For example:
     * <p>
     * ** USM_User **
     * <br>
     * USMUserName: ngui
     * <br>
     * USMDomain: localhost
     * <br>
     * USMRole: Administrator
     * </p>
     * 
     * @param node		Node for write out attributes and child's attributes.
     * @return				The formatted string of current node's attribute and child's attributes.
     */
    public static String formatNodeAttributesAndChildren(Node node)
    {
        StringBuffer sb = new StringBuffer();

        if (node != null)
        {
            sb.append(formatNodeAttributes(node));
            // Only direct children are formatted, one level deep. Text and comment children have
            // no attribute map and add nothing.
            NodeList list = node.getChildNodes();
            if (list != null)
            {
                Node childNode = null;
                for (int i = 0; i < list.getLength(); i++)
                {
                    childNode = list.item(i);
                    if (childNode != null)
                    {
                        sb.append(formatNodeAttributes(childNode));
                    }
                }
            }
        }
        
        return sb.toString();
    }

    /**
     * Returns a string formatted for logging which include the formatted list for attributes of
     * the current node.
     * 
     * For example:
     * <p>
     * ** USM_User **
     * <br>
     * USMUserName: ngui
     * <br>
     * USMDomain: localhost
     * <br>
     * USMRole: Administrator
     * </p>
     * 
     * @param node		Node for write out attributes.
     * @return				The formatted string of current node's attributes.
     */
    public static String formatNodeAttributes(Node node)
    {
        StringBuffer attribBuf = new StringBuffer();

        if (node != null)
        {

            NamedNodeMap attributeList = node.getAttributes();

            // An element with no attributes still gets its header line. Nodes with no attribute
            // map return an empty string.
            if (attributeList != null)
            {
                Node attribNode = null;

                attribBuf.append("** ");
                attribBuf.append(node.getNodeName());
                attribBuf.append(" **");
                attribBuf.append(NEW_LINE);

                String attribName = null;
                String attribValue = null;
                for (int i = 0; i < attributeList.getLength(); i++)
                {
                    attribNode = attributeList.item(i);
                    attribName = attribNode.getNodeName();
                    attribValue = attribNode.getNodeValue();

                    attribBuf.append(attribName);
                    // Two spaces follow the colon.
                    attribBuf.append(":  ");
                    attribBuf.append(attribValue);
                    attribBuf.append(NEW_LINE);
                }
            }
        }
        return attribBuf.toString();
    }

}
