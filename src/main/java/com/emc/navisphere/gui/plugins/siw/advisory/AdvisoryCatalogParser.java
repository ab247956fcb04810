/*
 * Turns an advisory catalog DOM document into an AdvisoryModel, all during construction. The
 * constructor finds the root catalog element and walks its element children: ApplicationArea
 * becomes the header, Advisories becomes a list of advisory entries, and Config is handed to
 * ConstraintXMLParser for presentation patterns. Each advisory is built from its attributes, its
 * Property children and its Storage System and System Version filter properties. Results are held
 * in fields and then bundled into the model the getters return. A null document, a missing root,
 * an incomplete ApplicationArea or an advisory without an id raises CatalogException with code 2.
 */
package com.emc.navisphere.gui.plugins.siw.advisory;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.plugins.siw.advisory.constraint.ConstraintXMLParser;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryElement;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryEntry;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryHeaderInfo;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryModel;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryStatus;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AffectedScopeType;
import com.emc.navisphere.gui.plugins.siw.advisory.model.FilterCase;
import com.emc.navisphere.gui.plugins.siw.advisory.model.FilterProperty;
import com.emc.navisphere.gui.plugins.siw.advisory.model.PresentationPattern;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.CatalogException;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * AdvisoryCatalogParser parses Advisory catalog data in xml format into an AdvisoryModel.
 */
public class AdvisoryCatalogParser {

    /**
     * Catalog document, read only by the root search during construction.
     */
    private Document _doc;

    //mandatory XML nodes
    public static final String NN_ADVISORIES_CATALOG = "AdvisoriesCatalog";
    /**
     * AdvisoryCatalogWriter uses these same names, so renaming one changes both the files read and
     * the files written.
     */
    public static final String NN_APPLICATION_AREA = "ApplicationArea";
    public static final String NN_VERSION_IDENTIFIER = "VersionIdentifier";
    public static final String NN_LANGUAGE_CODE = "LanguageCode";
    public static final String NN_MODIFICATION_DATE = "ModificationDate";
    public static final String NN_ENVIRONMENT_CODE = "EnvironmentCode";

    public static final String NN_ADVISORIES = "Advisories";
    public static final String NN_ADVISORY = "Advisory";

    //attributes in Advisory node
    public static final String NN_ADVISORY_STATUS = "status";
    /**
     * The actionKey and NSTVersions attributes hold comma-separated lists that _splitAndTrim turns
     * into arrays.
     */
    public static final String NN_ADVISORY_ACTIONKEY = "actionKey";
    public static final String NN_ADVISORY_NSTVERSIONS = "NSTVersions";
    public static final String NN_ADVISORY_AFFECTEDSYSTEM = "affectedSystem";
    public static final String NN_ADVISORY_ID = "id";

    public static final String NN_ADVISORY_PROPERTY = "Property";
    public static final String NN_ADVISORY_PROPERTY_NAME = "Name";
    public static final String NN_ADVISORY_PROPERTY_VALUE = "Value";

    // Filter Property
    public static final String NN_ADVISORY_FILTERPROPERTY = "FilterProperty";
    /**
     * The filter property's name is a lowercase attribute, unlike the Name child element of a
     * Property, and filter elements are matched with case-sensitive equals.
     */
    public static final String NN_ADVISORY_FILTERPROPERTY_NAME = "name";
    public static final String NN_ADVISORY_FILTERPROPERTY_CASE = "Case";
    public static final String NN_ADVISORY_FILTERPROPERTY_INCLUDE = "Include";
    public static final String NN_ADVISORY_FILTERPROPERTY_EXCLUDE = "Exclude";

    /**
     * The Config element's content is parsed entirely by ConstraintXMLParser.
     */
    public static final String NN_CONFIG = "Config";


    /**
     * Set in the constructor before parsing, because the version check and skipped-node logging
     * both use it.
     */
    private IFxCoreLogger _logger = null;
    /**
     * Built once, at the end of the constructor, from the three parse results below.
     */
    private AdvisoryModel _advisoryModel;

    /**
     * Each parse result stays null when its element is absent from the root, and a second element
     * of the same name replaces the first one's result.
     */
    private PresentationPattern _presentationPattern = null;

    private List<AdvisoryEntry> _parsedAdvisories = null;
    private AdvisoryHeaderInfo _parsedHeader = null;

    /**
     * Shared with the writer, so a list joined on save splits back into the same items on load.
     */
    public static final String SPLIT_STRING = ",";

    /**
     * AdvisoryCatalogParser Constructor
     * Initializes Advisory catalog parser with incoming catalog document
     *
     * @param document Document object
     */
    public AdvisoryCatalogParser(Document document) throws CatalogException {

        // Rejected before any field is set, so no parser exists without a document.
        if (document == null) {
        	CatalogException parsingError = new CatalogException("Advisory Catalog parsing error", 2);
        	throw parsingError;	
        }

        this._doc = document;

        // Must come before parsing, since the header version check and _skippedNode log through
        // it.
        _logger = FxCoreLogManager.getCoreLogger(this);      

        // Any CatalogException thrown here leaves the constructor, so callers never receive a
        // half-parsed parser.
        this._parseAdvisoriesCatalog();
        
        // Built from whatever the parse set; a catalog without Advisories or Config elements
        // passes null for those parts.
        this._advisoryModel = new AdvisoryModel(_parsedAdvisories, _parsedHeader, _presentationPattern);

    }

    public PresentationPattern getPresentationPattern() {
        return this._presentationPattern;
    }
    
    public AdvisoryModel getAdvisoryModel() {
        return this._advisoryModel;
    }

    /**
     * <b>_parseAdvisoriesCatalog</b> method parses the document object
     *
     * @throws CatalogException
     */
    private void  _parseAdvisoriesCatalog() throws CatalogException {

        // Searches only the document's direct children; if several match, the last one wins, and
        // the match ignores case.
        NodeList docNodes = _doc.getChildNodes();
        Node oneDocNode = null;
        Node rootNode = null;

        for (int i = 0; i < docNodes.getLength(); i++) {
            oneDocNode = docNodes.item(i);

            if (oneDocNode.getNodeName().equalsIgnoreCase(NN_ADVISORIES_CATALOG))
                rootNode = oneDocNode;

        }

        // The root must exist before any child can be read; without it the catalog is rejected
        // outright.
        if (rootNode == null) {
        	CatalogException parsingError = new CatalogException("Advisories parsing error, root is null", 2);
        	throw parsingError;	
        }

        NodeList childNodes = rootNode.getChildNodes();
        int numChilds = childNodes.getLength();

        for (int i = 0; i < numChilds; i++) {
            Node childNode = childNodes.item(i);

            // Whitespace text and comments between elements are skipped here so only elements are
            // dispatched.
            if (childNode.getNodeType() != Node.ELEMENT_NODE)
                continue;

            String currNodeName = childNode.getNodeName();

            // An ApplicationArea missing any of its four values yields null and aborts the whole
            // parse.
            if (currNodeName.equalsIgnoreCase(NN_APPLICATION_AREA)) {
                _parsedHeader = _parseApplicationArea(childNode);

                if (_parsedHeader == null) {
                	CatalogException parsingError = new CatalogException("ApplicationArea parsing error", 2);
                	throw parsingError;	                  
                }
            } else if (currNodeName.equalsIgnoreCase(NN_ADVISORIES)) {
                // A second Advisories element replaces the list from the first rather than adding
                // to it.
                _parsedAdvisories = _parseAdvisories(childNode);
            } else if (currNodeName.equalsIgnoreCase(NN_CONFIG)) {
                _presentationPattern = new ConstraintXMLParser(childNode).getAllPatterns();
            } else {
                // Unknown elements do not fail the parse; they are only logged at DEBUG level.
                this._skippedNode(childNode);
            }

        }

    }

    /**
     * <b>_parseAdvisories</b> method parses an Advisories element and returns its advisories
     *
     * @param curNode Node, Advisories node
     *
     * @return list of advisories
     *
     * @throws CatalogException
     */
    private List<AdvisoryEntry> _parseAdvisories(Node curNode) throws CatalogException {

        Node item = null;
        List<AdvisoryEntry> advisories = new ArrayList<AdvisoryEntry>();

        // The caller passes only Advisories nodes, so the else branch only logs and returns an
        // empty list.
        if (curNode.getNodeName().equalsIgnoreCase(NN_ADVISORIES)) {
            NodeList itemList = curNode.getChildNodes();
            int numItems = itemList.getLength();

            for (int i = 0; i < numItems; i++) {
                item = itemList.item(i);

                if (item.getNodeType() != Node.ELEMENT_NODE)
                    continue;

                if (item.getNodeName().equalsIgnoreCase(NN_ADVISORY)) {
                    AdvisoryEntry advisory = this._parseAdvisory(item);

                    // A null comes back when the Advisory element has no id, and one such advisory
                    // rejects the entire catalog.
                    if (advisory == null) {
                    	CatalogException parsingError = new CatalogException("Advisories parsing error", 2);
                    	throw parsingError;	
                    }

                    // Entries keep the order they have in the document.
                    advisories.add(advisory);
                } else {
                    this._skippedNode(item);
                }
            }
        } else {

            this._skippedNode(curNode);
        }

        return advisories;
    }

    /**
     * <b>_parseAdvisory</b> method constructs a single advisory based on the incoming element node
     *
     * @param curNode Node, Advisory node
     *
     * @return AdvisoryEntry
     *
     */
    private AdvisoryEntry _parseAdvisory(Node curNode) {

        AdvisoryEntry advisory = null;
        String currNodeName = curNode.getNodeName();
        // The cast requires an element node; the caller filters out non-element children first.
        Element curElement = (Element) curNode;

        if (currNodeName.equalsIgnoreCase(NN_ADVISORY)) {
            String id = curElement.getAttribute(NN_ADVISORY_ID);

            // DOM getAttribute returns an empty string for an absent attribute, so this one test
            // covers both a missing and an empty id.
            if (id.length() == 0)
                return null;

            advisory = new AdvisoryEntry(id);

            // The raw attribute text, empty when the attribute is absent, goes straight to the
            // status lookup.
            AdvisoryStatus advisoryStatus = AdvisoryStatus.getAdvisoryStatus(curElement.getAttribute(NN_ADVISORY_STATUS));

            advisory.setStatus(advisoryStatus);

            AffectedScopeType nstType = AffectedScopeType.getAffectedScopeType(curElement.getAttribute(NN_ADVISORY_AFFECTEDSYSTEM));

            advisory.setAffectedScope(nstType);

            String actionKeys = curElement.getAttribute(NN_ADVISORY_ACTIONKEY);

            // Example: actionKey "A, B ,C" becomes {"A","B","C"}.
            advisory.setActionKeys(_splitAndTrim(actionKeys));

            String nstVersions = curElement.getAttribute(NN_ADVISORY_NSTVERSIONS);

            advisory.setNSTVersions(_splitAndTrim(nstVersions));

            NodeList itemList = curNode.getChildNodes();
            int numItems = itemList.getLength();

            for (int i = 0; i < numItems; i++) {
                Node item = itemList.item(i);

                if (item.getNodeType() != Node.ELEMENT_NODE)
                    continue;

                // A fresh element is created for every element child but added to the advisory
                // only for Property children.
                AdvisoryElement oneAdvisoryElement = new AdvisoryElement();

                if (item.getNodeName().equalsIgnoreCase(NN_ADVISORY_PROPERTY)) {
                    _parseProperty(oneAdvisoryElement, item);
                    // The element is added even when its Name or Value is missing, so such
                    // properties keep their document position with unset parts.
                    advisory.addAdvisoryElement(oneAdvisoryElement);
                } else if (item.getNodeName().equalsIgnoreCase(NN_ADVISORY_FILTERPROPERTY)) {
                    FilterProperty prop = _parseFilterProperty(item);
                    // Only these two filter names are stored on the advisory; a FilterProperty
                    // with any other name is parsed and then dropped.
                    if (prop.getName().equals("Storage System")) {
                        advisory.setStorageSystemFilterProperty(prop);
                    }
                    else if (prop.getName().equals("System Version")) {
                        advisory.setSystemVersionFilterProperty(prop);
                    }
                }
            }
        }

        return advisory;

    }

    /**
     * <b>_parseProperty</b> method will parse a Property node of a single advisory
     *
     * @param oneElement AdvisoryElement, advisory element
     * @param curNode Node, Property node
     */
    private void _parseProperty(AdvisoryElement oneElement, Node curNode) {

        String currNodeName = curNode.getNodeName();

        // The name check repeats the caller's test, so a node of another name leaves the element
        // untouched.
        if (currNodeName.equalsIgnoreCase(NN_ADVISORY_PROPERTY)) {
            NodeList itemList = curNode.getChildNodes();
            int numItems = itemList.getLength();

            for (int i = 0; i < numItems; i++) {
                Node item = itemList.item(i);

                if (item.getNodeType() != Node.ELEMENT_NODE)
                    continue;

                if (item.getNodeName().equalsIgnoreCase(NN_ADVISORY_PROPERTY_NAME)) {
                    // Name text may be a CDATA section or plain text; null, as for an empty Name
                    // element, leaves the name unset.
                    String name = this._getElementNodeCDATAContent(item);

                    if (name != null)
                        oneElement.setName(name);
                } else if (item.getNodeName().equalsIgnoreCase(NN_ADVISORY_PROPERTY_VALUE)) {
                    String value = this._getElementNodeCDATAContent(item);

                    if (value != null) {
                        // Newlines are converted to the platform separator, so on a platform using
                        // "\r\n" a value "a\nb" is stored as "a\r\nb".
                        value = value.replace("\n", System.getProperty("line.separator"));
                        oneElement.setValue(value);

                    }
                }
            }
        }
    }

    /**
     * <b>_parseApplicationArea</b> method will parse an ApplicationArea node
     *
     * @param curNode Node, ApplicationArea node
     *
     * @return AdvisoryHeaderInfo
     */
    private AdvisoryHeaderInfo _parseApplicationArea(Node curNode) {

        // Children are not filtered by node type: whitespace text nodes fall into _skippedNode,
        // which logs nothing for them because they yield no content.
        NodeList itemList = curNode.getChildNodes();
        int numItems = itemList.getLength();

        String versionID = null;
        String languageCode = null;
        String modificationDate = null;
        String environmentCode = null;

        for (int i = 0; i < numItems; i++) {
            Node item = itemList.item(i);
            String currNodeName = item.getNodeName();

            if (currNodeName.equalsIgnoreCase(NN_VERSION_IDENTIFIER)) {
                // An empty VersionIdentifier gives null here, and parseDouble then throws an
                // exception that the catch below logs.
                versionID = _getElementNodeContent(item);
                
                //Check the version id format is correct
                try {
                	Double version = Double.parseDouble(versionID);
                	// Example: "4.5" passes silently, while "3.9" or "6.0" is logged as an error;
                	// in both cases parsing continues and the text is kept unchanged.
                	if ( version < 4.0 || version >= 6.0 ) {
                		//this is invalid version id format
                		_logger.error("Got invalid catalog version id: " + versionID);
                	}
                }catch(Exception e) {
                	// Non-numeric version text is only logged; the header is still built from it.
                	_logger.exception(e);
                }             
                
            } else if (currNodeName.equalsIgnoreCase(NN_LANGUAGE_CODE)) {
                languageCode = _getElementNodeContent(item);
            } else if (currNodeName.equalsIgnoreCase(NN_MODIFICATION_DATE)) {
                modificationDate = _getElementNodeContent(item);
            } else if (currNodeName.equalsIgnoreCase(NN_ENVIRONMENT_CODE)) {
                environmentCode = _getElementNodeContent(item);
            } else {
                this._skippedNode(item);
            }
        }

        // All four values are required; an element with no content counts as missing because its
        // content reads as null.
        if (versionID == null || languageCode == null || modificationDate == null || environmentCode == null)
            return null;

        return new AdvisoryHeaderInfo(versionID, languageCode, modificationDate, environmentCode);
    }

    /**
     * <b>_getElementNodeContent</b> method will return string as the first child node value for the incoming Node
     *
     * @param curNode Node, a Node with a value, first child node has to be a Value node
     *
     * @return String
     */
    private String _getElementNodeContent(Node curNode) {

        // Returns the value of the first child only: text for a text or CDATA child, and null by
        // DOM rules when that child is an element.
        if ((curNode.getNodeType() == Node.ELEMENT_NODE) && (((Element) curNode).getFirstChild() != null)) {
            return ((Element) curNode).getFirstChild().getNodeValue();
        }

        return null;
    }

    /**
     * <b>_getElementNodeCDATAContent</b> method will return the CData node's string content
     *
     * @param curNode Node, Node with a CDATA node as children
     *
     * @return String
     */
    private String _getElementNodeCDATAContent(Node curNode) {

        Node cdataNode = null;

        if (curNode.getNodeType() == Node.ELEMENT_NODE) {
            NodeList itemList = curNode.getChildNodes();

            // If several CDATA sections exist, the last one found overwrites the earlier ones.
            for (int j = 0; j < itemList.getLength(); j++) {
                Node oneNode = itemList.item(j);

                if (oneNode.getNodeType() == Node.CDATA_SECTION_NODE) {
                    cdataNode = oneNode;
                }
            }

            if (cdataNode != null) {
                return cdataNode.getNodeValue();
            }

            // Without a CDATA section, plain text content is used, which is how text nodes written
            // by AdvisoryCatalogWriter are read back.
            return this._getElementNodeContent(curNode);
        }

        // Non-element nodes have no content here.
        return null;
    }

    /**
     * <b>_skippedNode</b> method will add the skipped node information to log output based on the log level
     *
     * @param node Node, a Node not selected
     */
    private void _skippedNode(Node node) {

        // Content is read only when DEBUG logging is on, so skipped nodes cost nothing otherwise.
        if (_logger.isLoggable(FxCoreLevel.DEBUG)) {
            String content = this._getElementNodeContent(node);

            // Text nodes and empty elements both give null content, so only elements with a value
            // are reported.
            if (content == null || content.compareTo("#text") == 0) { //ignore text node
                // do nothing
            } else
                _logger.log(FxCoreLevel.DEBUG, "The following node was skipped: " + "PARENT: " +
                        node.getParentNode().getNodeName() + " Node: " + node.getNodeName() + " Content: " +
                        this._getElementNodeContent(node));
        }
    }

    /**
     * <b>_splitAndTrim</b> method will take a delimited string and return a string array
     *
     * @param targetStr String, a delimited string
     *
     * @return String []
     */
    private String[] _splitAndTrim(String targetStr) {

        // String.split drops trailing empty items and keeps inner ones: "A,B," gives {"A","B"},
        // "A,,B" gives {"A","","B"}, and an empty attribute gives {""}.
        String[] strList = targetStr.split(SPLIT_STRING);

        for (int i = 0; i < strList.length; i++) {
            strList[i] = strList[i].trim();
        }

        return strList;
    }

    /**
     * Builds a FilterProperty from its name attribute and its Case children, each holding Include
     * and Exclude values in document order; every child name is matched case-sensitively and
     * non-element children never match.
     */
    private FilterProperty _parseFilterProperty(Node node) {
        Element nodeElement = (Element) node;
        // An absent name attribute yields an empty string, which then matches neither filter kind
        // in _parseAdvisory.
        String prop = nodeElement.getAttribute(NN_ADVISORY_FILTERPROPERTY_NAME);
        FilterProperty fp = new FilterProperty(prop);
        
        NodeList children = nodeElement.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child.getNodeName().equals(NN_ADVISORY_FILTERPROPERTY_CASE)) {
                FilterCase fcase = new FilterCase();
                // The case is attached before it is filled, so each Case element yields exactly
                // one FilterCase even if it is empty.
                fp.addCase(fcase);
                NodeList cchildren = child.getChildNodes();
                for (int j = 0; j < cchildren.getLength(); j++) {
                    Node cchild = cchildren.item(j);
                    if (cchild.getNodeName().equals(NN_ADVISORY_FILTERPROPERTY_INCLUDE)) {
                        String value = _getElementNodeCDATAContent(cchild);
                        // An empty Include is kept as an empty string rather than dropped, so it
                        // still counts as an entry in the case.
                        if (value == null)
                            value = "";
                        fcase.addInclude(value);
                    }
                    else if (cchild.getNodeName().equals(NN_ADVISORY_FILTERPROPERTY_EXCLUDE)) {
                        // Excludes follow the same rule, with an empty element stored as an empty
                        // string.
                        String value = _getElementNodeCDATAContent(cchild);
                        if (value == null)
                            value = "";
                        fcase.addExclude(value);
                    }
                }
            }
        }
        // Cases appear in the same order as the Case elements in the document.
        return fp;
    }

}
