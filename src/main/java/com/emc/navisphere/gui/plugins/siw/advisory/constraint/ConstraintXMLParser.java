/*
 * Reads a DOM node of advisory presentation rules into a PresentationPattern. Column elements
 * inside Columns become lists of regex and display-text pairs keyed by column name. A Mapping
 * element becomes version-specific relations. The constructor parses at once and getAllPatterns
 * returns the filled result. Any exception during parsing, such as a missing required attribute,
 * is rethrown as a CatalogException with code 2.
 */
package com.emc.navisphere.gui.plugins.siw.advisory.constraint;

import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryPattern;
import com.emc.navisphere.gui.plugins.siw.advisory.model.Mapping;
import com.emc.navisphere.gui.plugins.siw.advisory.model.PresentationPattern;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.CatalogException;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class ConstraintXMLParser {

    // Tag
    public final static String TAG_VERSION     = "Version";
    public final static String TAG_MAPPING     = "Mapping";
    public final static String TAG_PATTERNS    = "Patterns";
    public final static String TAG_COLUMN      = "Column";
    public final static String TAG_RELATION    = "relation";
    public final static String TAG_CONFIG      = "Config";
    public final static String TAG_COLUMNS     = "Columns";
    public final static String TAG_PATTERN     = "pattern";
    public final static String TAG_TEXT        = "text";
    public final static String TAG_NAME        = "name";
    public final static String TAG_KEY         = "key";
    public final static String TAG_POSITION    = "position";

    /**
     * The result object is created before parsing so the column and mapping helpers can add to it.
     */
    private PresentationPattern  patterns;
    private Document doc;

    public ConstraintXMLParser(Node node) throws CatalogException{
        patterns = new PresentationPattern();
        // Every exception is caught, so a null attribute lookup in the helpers reaches the caller
        // as a CatalogException rather than a NullPointerException.
        try {
            parse(node);
        }
        catch (Exception ex){
            throw new CatalogException("Advisories parsing error", 2);
        }
    }

    public PresentationPattern getAllPatterns() {
        return patterns;
    }

    /**
     * Only direct children are examined, and element names are compared ignoring case, so
     * whitespace text nodes never match. Each Mapping element found is passed to setMapping in
     * document order.
     */
    public void parse(Node materialsNode) {

        NodeList children = materialsNode.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node node = children.item(i);
            if (node.getNodeName().equalsIgnoreCase(TAG_COLUMNS)) {
                NodeList columnNodes = node.getChildNodes();
                for (int j = 0; j < columnNodes.getLength(); j++) {
                    Node columnNode = columnNodes.item(j);
                    if (columnNode.getNodeName().equalsIgnoreCase(TAG_COLUMN)) {
                        _parseColumn(columnNode);
                    }
                }
            }
            else if (node.getNodeName().equalsIgnoreCase(TAG_MAPPING)){
                Mapping mapping = _parseMapping(node);
                patterns.setMapping(mapping);
            }
        }
    }

    /**
     * The name attribute is required; without it getNamedItem returns null and the call throws.
     * Each Patterns child yields one AdvisoryPattern in document order, and the list is stored
     * under the column name even when it is empty.
     */
    private void _parseColumn(Node node) {
        NodeList children = node.getChildNodes();
        String columnName = node.getAttributes().getNamedItem(TAG_NAME).getNodeValue();
        List<AdvisoryPattern> patternList = new ArrayList<AdvisoryPattern>();
        for (int i = 0; i < children.getLength(); i++) {
            Node n = children.item(i);
            if (n.getNodeName().equalsIgnoreCase(TAG_PATTERNS)) {
                AdvisoryPattern pattern =  new AdvisoryPattern();
                _fillColumnPattern(pattern, n);
                patternList.add(pattern);
            }
        }
        patterns.addPattern(columnName,patternList);
    }

    private Mapping _parseMapping(Node parent) {

        Mapping mapping = new Mapping();
        NodeList children = parent.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node node = children.item(i);
            if (node.getNodeName().equalsIgnoreCase(TAG_VERSION)){
                // The position attribute gives the version for every relation inside this Version
                // element, and a missing position throws.
                String version = node.getAttributes().getNamedItem(TAG_POSITION).getNodeValue();

                NodeList  relationNodes = node.getChildNodes();
                for (int j = 0; j < relationNodes.getLength(); j++) {
                    Node child= relationNodes.item(j);
                    if (child.getNodeName().equalsIgnoreCase(TAG_RELATION)){
                        // For a relation with key "a" and text "b" under position "1", the call is
                        // mapping.add("1", "a", "b"): the attribute comes second and the text
                        // third.
                        String value = child.getAttributes().getNamedItem(TAG_KEY).getNodeValue();
                        String key = _getElementNodeContent(child);
                        mapping.add(version, value, key);
                    }
                }
            }
        }
        return mapping;
    }

    /**
     * Returns only the first child's node value, which is its text for a text child. A non-element
     * node or an empty element gives null.
     */
    private String _getElementNodeContent(Node node){
        if (node.getNodeType() == Node.ELEMENT_NODE && ((Element)node).getFirstChild() != null){
            return ((Element)node).getFirstChild().getNodeValue();
        }
        return null;
    }

    private void _fillColumnPattern(AdvisoryPattern pattern, Node node){

        NodeList relationNodes = node.getChildNodes();
        for (int j = 0; j < relationNodes.getLength(); j++){
            Node n= relationNodes.item(j);
            // These comparisons are case-sensitive, unlike the other tag checks, so only lowercase
            // pattern and text children are read. A repeated child overwrites the earlier value.
            if (n.getNodeName().equals(TAG_PATTERN)){
                pattern.setPattern(n.getTextContent());
            }
            else if (n.getNodeName().equals(TAG_TEXT)) {
                pattern.setText(n.getTextContent());
            }
        }
    }
}
