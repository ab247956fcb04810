package com.emc.navisphere.service.svccommon.registrationxml;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * DOM helpers shared by the registration XML handlers.
 */
public class XMLHandlerUtil {

    /**
     * Returns the first element child of parent whose qualified name equals name (for example
     * "ARRAY_REG:Phone"), or null when parent is null or no child matches. Lookups can be chained.
     */
    public static Node getChildNodeByName(Node parent, String name) {
        if (parent == null) {
            return null;
        }
        NodeList children = parent.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child.getNodeType() == Node.ELEMENT_NODE && child.getNodeName().equals(name)) {
                return child;
            }
        }
        return null;
    }

    /**
     * Returns the value of the node's first child (the text of a simple element), or null.
     */
    public static String getValueFromFirstChild(Node node) {
        if (node == null || node.getFirstChild() == null) {
            return null;
        }
        return node.getFirstChild().getNodeValue();
    }
}
