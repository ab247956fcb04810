package com.emc.navisphere.gui.jnfx.framework;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxTokenizer;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Hashtable;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Static helpers for reading and editing the DOM nodes used by fx
 * 
 * 
 */
public class JNfxDomNode
    {
        /**
         * Caches one resource manager per PropertiesFile value, so each bundle is created only
         * once until clearPropertiesFileToResMgrTable runs.
         */
        private static Hashtable _propertiesFileToResMgrTable = new Hashtable();

        /**
         * Returns an attribute of a named DOM Node
         * 
         * @param node
         *                the DOM node
         * @param attributeName
         *                the name of the attribute
         * @return the attribute of interest
         */
        public static Node getAttribute(Node node, String attributeName)
            {

                if (null == node)
                    {
                        return null;
                    }
                if (true == node.hasAttributes())
                    {
                        NamedNodeMap nodeMap = node.getAttributes();
                        return nodeMap.getNamedItem(attributeName);
                    }
                return null;
            }

        /**
         * Returns the next sibling attribute to the one with the name provided
         * 
         * @param node
         *                the DOM node
         * @param attributeName
         *                the name of the attribute
         * @return the attribute of interest
         */
        public static Node getNextAttribute(Node node, String attributeName)
            {

                if (null == node)
                    {
                        return null;
                    }
                if (true == node.hasAttributes())
                    {
                        NamedNodeMap nodeMap = node.getAttributes();
                        for (int indx = 0; indx < nodeMap.getLength(); indx++)
                            {
                                Node previousNode = nodeMap.item(indx);
                                if (previousNode != null)
                                    {
                                        if (previousNode.getNodeName().equals(attributeName))
                                            {
                                                return nodeMap.item(indx + 1);
                                            }
                                    }
                            }
                    }
                return null;
            }

        /**
         * Get the value of a specified attribute for a DOM Node
         * 
         * @param node
         *                The parent node
         * @param attributeName
         *                The name of the attribute name we are getting value for
         * @return The value for the specified named attribute
         */
        public static String getAttributeValue(Node node, String attributeName)
            {
                return JNfxDomNode.getAttributeValue(node, attributeName, null);
            }

        /**
         * Try to get an attributes value based on the locale argument.
         * 
         * The value of the named attribute is returned. If a locale is given and the attribute that follows it is named
         * attributeName + "_" + suffix, with a suffix that compares less than or equal to the locale (ignoring case), the
         * value of that following attribute is returned instead.
         * 
         * @param node
         *                the DOM node
         * @param attributeName
         *                the name of the attribute
         * @param locale
         *                the current locale
         * @return the attribute of interest
         */
        public static String getAttributeValue(Node node, String attributeName, String locale)
            {
                String value = null;
                Node attribute = JNfxDomNode.getAttribute(node, attributeName);
                if ((null != attribute) && (0 == attributeName.compareToIgnoreCase(attribute.getNodeName())))
                    {
                        value = _getAttributeValueFromResource(node, attribute);
                        // With no locale, the base attribute's resolved value is returned and no
                        // localized attribute is looked at.
                        if (locale == null)
                            return value;

                        attribute = JNfxDomNode.getNextAttribute(node, attributeName);

                        if ((attribute != null) && (attribute.getNodeType() == Node.ATTRIBUTE_NODE))
                            {
                                String nodeName = attribute.getNodeName();
                                String startName = attributeName + "_";

                                if (nodeName.startsWith(startName))
                                    {

                                        String loc_name = nodeName.substring(startName.length());

                                        if (loc_name.compareToIgnoreCase(locale) <= 0)
                                            {
                                                value = _getAttributeValueFromResource(node, attribute);
                                            }
                                    }
                            }
                    }
                return value;
            }

        /**
         * A value beginning with '$' is a resource key. For example, "$title" is looked up as
         * "title" in the bundle named by the node's PropertiesFile attribute. Any other value,
         * including an empty one, is returned unchanged.
         */
        private static String _getAttributeValueFromResource(Node node, Node attribute)
            {
                String value = attribute.getNodeValue();

                // Return here if the value is not a resource reference
                if (null != value)
                    {
                        if ((value.length() < 1) || (value.charAt(0) != '$'))
                            {
                                return value;
                            }
                        else
                            {
                                // Strip off leader and continue with code processing to follow
                                value = value.substring(1);
                            }
                    }

                // Without a PropertiesFile attribute, the key is returned with its '$' removed.
                Node propertiesFileNode = JNfxDomNode.getAttribute(node, "PropertiesFile");
                if (null == propertiesFileNode)
                    {
                        return value;
                    }
                String propertiesFile = propertiesFileNode.getNodeValue();

                // See if a resource manager has already been retrieved from this
                // properties file
                JNfxResourceManager rscMgr =
                    (JNfxResourceManager)JNfxDomNode._propertiesFileToResMgrTable.get(propertiesFile);
                if (null == rscMgr)
                    {
                        try
                            {
                                rscMgr = new JNfxResourceManager(propertiesFile);
                            }
                        catch (Exception e)
                            {
                                // A bundle that fails to load is not cached, so creating it is
                                // tried again on the next lookup.
                                System.out.println("Could not find resource file " + propertiesFile + " for attribute " + value);
                                rscMgr = null;
                            }
                        if (null == rscMgr)
                            {
                                return value;
                            }
                    }
                // Cache properties Resource Manager
                _propertiesFileToResMgrTable.put(propertiesFile, rscMgr);

                // Look up the resource string for the attribute value
                String newValue = rscMgr.getString(value);
                // A key missing from the bundle falls back to the bare key text.
                if (null == newValue)
                    {
                        return value;
                    }

                return newValue;
            }

        /**
         * Get the value of a specified attribute for a DOM Node as an integer
         * 
         * @param node
         *                The parent node
         * @param attributeName
         *                The name of the attribute name we are getting value for
         * @return The value for the specified named attribute (-1 if we fail to be obtained)
         */
        public static int getAttributeValueAsInt(Node node, String attributeName)
            {
                int numericValue = -1;
                String value = JNfxDomNode.getAttributeValue(node, attributeName);
                if (null != value)
                    {
                        try
                            {
                                numericValue = Integer.parseInt(value);
                            }
                        catch (NumberFormatException e)
                            {
                                numericValue = -1;
                            }
                    }

                return numericValue;
            }

        /**
         * Get the value of a specified attribute for a DOM Node as an boolean, where true is returned if attribute exists with value equal to
         * "true" (ignoring case), false is returned in all other cases.
         * 
         * @param node
         *                The parent node
         * @param attributeName
         *                The name of the attribute name we are getting value for
         * @return true or false, as described above
         */
        public static boolean getAttributeValueAsBoolean(Node node, String attributeName)
            {
                String value = JNfxDomNode.getAttributeValue(node, attributeName);
                if (null != value)
                    {
                        if (0 == value.compareToIgnoreCase("true"))
                            {
                                return true;
                            }
                        else if (0 == value.compareToIgnoreCase("false"))
                            {
                                return false;
                            }
                    }

                return false;
            }

        /**
         * Returns the first child element of the specified parent Node that matches the specified element tag name
         * 
         * @param node
         *                the parent node
         * @param name
         *                the tag name to match
         * @return the matching child, or null if none
         */
        public static Node getFirstChildElementWithName(Node node, String name)
            {
                if (null == node)
                    {
                        return null;
                    }
                for (Node xmlIncludeNode = node.getFirstChild(); (null != xmlIncludeNode); xmlIncludeNode = xmlIncludeNode.getNextSibling())
                    {
                        if (0 == xmlIncludeNode.getNodeName().compareToIgnoreCase(name))
                            {
                                return xmlIncludeNode;
                            }
                    }
                return null;

            }

        /**
         * Builds an array list of elements that match the passed name
         * 
         * @param node
         *                the starting node
         * @param name
         *                the name we are interested in
         * @return the array list of matching elements
         */
        public static ArrayList getChildElementsWithName(Node node, String name)
            {
                if (null == node)
                    {
                        return null;
                    }

                ArrayList elements = null;

                for (Node childNode = node.getFirstChild(); (null != childNode); childNode = childNode.getNextSibling())
                    {
                        if (0 == childNode.getNodeName().compareToIgnoreCase(name))
                            {
                                if (null == elements)
                                    { // lazy initialization, non-empty case only
                                        elements = new ArrayList();
                                    }
                                elements.add(childNode);
                            }
                    }
                return elements;

            }

        /**
         * Returns the first child element of the specified parent Node that matches the specified element tag name and attribute name and has
         * a value equal to the specified expected value
         * 
         * @param node
         *                the parent node
         * @param elementName
         *                the tag name to match
         * @param attributeName
         *                the attribute name
         * @param expectedValue
         *                the expected attribute value
         * @return the matching child, or null if none
         */
        public static Node getChildElementWithAttributeValue(Node node, String elementName, String attributeName, String expectedValue)
            {
                if (null == node)
                    {
                        return null;
                    }

                for (Node childNode = node.getFirstChild(); (null != childNode); childNode = childNode.getNextSibling())
                    {
                        if (0 == elementName.compareToIgnoreCase(childNode.getNodeName()))
                            {
                                String attributeValue = JNfxDomNode.getAttributeValue(childNode, attributeName);
                                if (null != attributeValue)
                                    {
                                        if (0 == expectedValue.compareToIgnoreCase(attributeValue))
                                            {
                                                return childNode;
                                            }
                                    }
                            }
                    }
                return null;
            }

        /**
         * Returns the first child element of the specified parent Node that matches the specified element tag name, where one of the
         * tokens of the attribute value equals the expected value (ignoring case).
         * 
         * @param node
         *                the parent node
         * @param elementName
         *                the tag name to match
         * @param attributeName
         *                the attribute name
         * @param expectedValue
         *                the expected token
         * @return the matching child, or null if none
         */
        public static Node getChildElementWithAttributeValueSubstr(Node node, String elementName, String attributeName, String expectedValue)
            {
                if (null == node)
                    {
                        return null;
                    }

                for (Node childNode = node.getFirstChild(); (null != childNode); childNode = childNode.getNextSibling())
                    {
                        if (0 == elementName.compareToIgnoreCase(childNode.getNodeName()))
                            {
                                String attributeValue = JNfxDomNode.getAttributeValue(childNode, attributeName);
                                if (null != attributeValue)
                                    {
                                        String[] pieces = JNfxTokenizer.tokenizer(attributeValue);
                                        if (null != pieces)
                                            {
                                                for (int i = 0; i < pieces.length; i++)
                                                    {
                                                        String attributeSubValue = pieces[i].trim();
                                                        if (0 == attributeSubValue.compareToIgnoreCase(expectedValue))
                                                            {
                                                                return childNode;
                                                            }
                                                    }
                                            }
                                    }
                            }
                    }
                return null;
            }

        /**
         * Returns the first child element of the specified parent Node that matches the specified element tag name, where the attribute
         * value is contained in the expected value.
         * 
         * @param node
         *                the parent node
         * @param elementName
         *                the tag name to match
         * @param attributeName
         *                the attribute name
         * @param expectedValue
         *                the text that must contain the attribute value
         * @return the matching child, or null if none
         */

        public static Node getChildElementWithAttributeValueSubstr2(Node node, String elementName, String attributeName, String expectedValue)
            {
                if (null == node)
                    {
                        return null;
                    }

                for (Node childNode = node.getFirstChild(); (null != childNode); childNode = childNode.getNextSibling())
                    {
                        if (0 == elementName.compareToIgnoreCase(childNode.getNodeName()))
                            {
                                String attributeValue = JNfxDomNode.getAttributeValue(childNode, attributeName);
                                if (null != attributeValue)
                                    {
                                        if (-1 != expectedValue.indexOf(attributeValue))
                                            {
                                                return childNode;
                                            }
                                    }
                            }
                    }
                return null;
            }

        /**
         * replace node attributes of Target node with attributes of Source node
         * 
         * @param target
         *                the target DOM node
         * @param source
         *                the source DOM node
         */

        public static void replaceNodeAttrs(Node target, Node source)
            {
                NamedNodeMap targetMap = target.getAttributes();
                int len = targetMap.getLength();
                String[] attNames = new String[len];

                // clear target's attributes

                for (int index = 0; index < len; index++)
                    {
                        Array.set(attNames, index, (targetMap.item(index)).getNodeName());
                    }

                for (int index = 0; index < len; index++)
                    {
                        targetMap.removeNamedItem((String)Array.get(attNames, index));
                    }

                NamedNodeMap sourceMap = source.getAttributes();
                len = sourceMap.getLength();
                for (int index = 0; index < len; index++)
                    {
                        Node currNode = sourceMap.item(index);
                        Document document = null;
                        if (target instanceof Document)
                            {
                                document = (Document)target;
                            }
                        else
                            {
                                document = target.getOwnerDocument();
                            }
                        targetMap.setNamedItem(document.importNode(currNode, true));
                    }
                return;
            }

        /**
         * adds an attribute to the node and all of its descendants
         * 
         * @param context
         *                the context
         * @param newAttr
         *                the new attribute
         * @param overWrite
         *                whether we overwrite or not
         */

        public static void addAttrToAllNodes(Node context, Node newAttr, boolean overWrite)
            {

                if ((null == context) || (null == newAttr))
                    {
                        return;
                    }
                Document document = null;

                if (context instanceof Document)
                    {
                        document = (Document)context;
                    }
                else
                    {
                        document = context.getOwnerDocument();
                    }

                NamedNodeMap currentAttrMap = context.getAttributes();
                if (null != currentAttrMap)
                    {
                        if ((null == currentAttrMap.getNamedItem(newAttr.getNodeName()) || overWrite))
                            {
                                currentAttrMap.setNamedItem(document.importNode(newAttr, true));
                            }
                    }

                NodeList childNodes = context.getChildNodes();
                if (null == childNodes)
                    {
                        return;
                    }

                int childCnt = childNodes.getLength();
                for (int childIndx = 0; childIndx < childCnt; childIndx++)
                    {
                        Node childNode = childNodes.item(childIndx);

                        addAttrToAllNodes(childNode, newAttr, overWrite);
                    }

                return;
            }

        /**
         * Resets the table tracking the resource managers for the properties files used to find resource strings for attribute values
         */
        public static void clearPropertiesFileToResMgrTable()
            {
                JNfxDomNode._propertiesFileToResMgrTable.clear();
            }

    }
