package com.emc.unisphere.urc.engine.xml;

import com.emc.unisphere.urc.engine.logging.URCLoggerManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * DOM helpers for the URC definition files (paths, rules, feature extensions). Documents are
 * read without namespace processing, so prefixed names such as "condition:isModel" are the node
 * names.
 */
public class URCXMLLoader {

    private URCXMLLoader() {
    }

    /**
     * Reads the stream into a DOM document.
     * @return the root element
     * @throws Exception if the stream is not well formed XML
     */
    public static Element readXML(InputStream is) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(false);
        Document doc = factory.newDocumentBuilder().parse(is);
        return doc.getDocumentElement();
    }

    /**
     * Reads the stream and hands its root element to the loader.
     */
    public static void readXML(InputStream is, IExternalXMLLoader loader) throws Exception {
        loader.loadXML(readXML(is));
    }

    /**
     * Validates an XML stream against an XSD stream.
     * @return true if the XML is valid, false otherwise (the reason is logged)
     */
    public static boolean validate(InputStream xsd, InputStream xml) {
        try {
            SchemaFactory factory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
            factory.newSchema(new StreamSource(xsd)).newValidator().validate(new StreamSource(xml));
            return true;
        } catch (Exception e) {
            URCLoggerManager.getUrcLogger(URCXMLLoader.class.getName()).error("XML validation failed: " + e.getMessage());
            return false;
        }
    }

    /**
     * @return the attribute's value, or null if the node has no such attribute
     */
    public static String getAttributeValue(Node node, String name) {
        NamedNodeMap attrs = (node == null) ? null : node.getAttributes();
        if (attrs == null) {
            return null;
        }
        Node attr = attrs.getNamedItem(name);
        return (attr == null) ? null : attr.getNodeValue();
    }

    /**
     * @return the attribute's value, or defaultValue if the node has no such attribute
     */
    public static String getAttributeValueAsString(Node node, String name, String defaultValue) {
        String value = getAttributeValue(node, name);
        return (value == null) ? defaultValue : value;
    }

    /**
     * @return true for "true" (any case), false for any other value, defaultValue if absent
     */
    public static boolean getAttributeValueAsBoolean(Node node, String name, boolean defaultValue) {
        String value = getAttributeValue(node, name);
        return (value == null) ? defaultValue : Boolean.parseBoolean(value.trim());
    }

    /**
     * @return the element children named name, in document order (never null)
     */
    public static List<Node> getChildNodesByName(Node node, String name) {
        List<Node> result = new ArrayList<Node>();
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child.getNodeType() == Node.ELEMENT_NODE && name.equals(child.getNodeName())) {
                result.add(child);
            }
        }
        return result;
    }

    /**
     * @return the element children whose whole name matches the regular expression
     */
    public static List<Node> getChildNodesByNamePattern(Node node, String pattern) {
        Pattern p = Pattern.compile(pattern);
        List<Node> result = new ArrayList<Node>();
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child.getNodeType() == Node.ELEMENT_NODE && p.matcher(child.getNodeName()).matches()) {
                result.add(child);
            }
        }
        return result;
    }

    /**
     * @return the first element child named name, or null
     */
    public static Node getFirstChildNodeByName(Node node, String name) {
        List<Node> nodes = getChildNodesByName(node, name);
        return nodes.isEmpty() ? null : nodes.get(0);
    }
}
