/*
 * Saves and restores the software install wizard's planning state as an XML file in the repository
 * directory from user preferences, named from a SAN IP address. writeInfoToFile replaces the held
 * SWInstallPlanningInfo, builds a DOM with a template root holding five step elements, inserts
 * indentation text nodes, and serializes it through a Transformer. readInfoFromFile parses the
 * same file when it exists, fills the held info object step by step by dispatching on each step's
 * id attribute, and returns it. Missing elements fall back to per-field defaults. Reads and writes
 * on one handler share a single _info instance. Static helpers check a file's age and delete it
 * without an instance.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.logging.JNfxDOMParser;
import com.emc.navisphere.logging.JNfxLog;

import java.io.File;
import java.io.FileOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * This class is responsible for reading/writing the information from/to a XML
 * file when Launch Software Installation Wizard
 */
public class SWInstallPlanningFileHandler
{

    // File Name Definitions
    private static String _xmlConfigurationFilenamePrefix = "SWInstallPlanning_";

    private static String _xmlConfigurationFilenameSuffix = ".xml";

    /**
     * Written as the template's version attribute; the reader never checks it.
     */
    private String _xmlConfigurationFileVersion;

    /**
     * Fixed at construction, so every read and write through one handler uses the same repository
     * file; the static helpers rebuild the name from their own argument.
     */
    private String _xmlConfigurationFilename;

    // String IDs
    private static final String ID_STORAGE_SYS_INFO = "StorageSysInfo";

    /**
     * Step id attribute values: the reader compares them ignoring case, and the writer emits them
     * exactly as spelled here.
     */
    private static final String ID_FILE_SELECTION = "FileSelection";

    private static final String ID_SERVER_READINESS = "ServerReadiness";

    private static final String ID_NDU_DELAY = "NDUDelay";

    private static final String ID_PLANNING_RULES = "PlanningRules";

    // XML Tag Names
    private static final String ATTR_ID = "id";

    private static final String ATTR_FILE_NAME = "FileName";

    private static final String ATTR_VERSION = "version";

    private static final String TAG_TEMPLATE = "template";

    private static final String TAG_STEP = "step";

    private static final String TAG_SYS_NAME = "SysName";

    private static final String TAG_SP_NETWORK_NAME = "SpNetworkName";

    private static final String TAG_SERIAL_NUM = "SerialNum";

    private static final String TAG_IP_ADDRESS = "IpAddress";

    private static final String TAG_HW_MODEL = "HwModel";

    private static final String TAG_SW_RELEASE = "SwRelease";

    private static final String TAG_REQUIRES_SP_REBOOT = "RequiresSPReboot";

    private static final String TAG_REQUIRES_MULTI_PART_NDU = "RequiresMultiPartNDU";

    private static final String TAG_TOTAL_NUM_OF_PKGS = "TotalNumOfPkgs";

    private static final String TAG_FILES_SELECTED = "FilesSelected";

    private static final String TAG_PATH = "Path";

    private static final String TAG_FILE = "File";

    private static final String TAG_IS_COMPLETED = "IsCompleted";

    private static final String TAG_TOTAL_COUNT = "TotalCount";

    private static final String TAG_SERVERS_OVERRIDDEN = "ServersOverridden";

    private static final String TAG_SERVER = "Server";

    /**
     * TAG_SERVER_NAME and TAG_RULE_NAME share the text Name, and TAG_DETAILS appears in both
     * Server and Rule; lookups stay apart because each is searched only among one element's direct
     * children.
     */
    private static final String TAG_SERVER_NAME = "Name";

    private static final String TAG_DETAILS = "Details";

    private static final String TAG_ERROR_CODE = "ErrorCode";

    private static final String TAG_TIME = "Time";

    private static final String TAG_NDU_DELAY_VALUE = "NDUDelayValue";

    private static final String TAG_RULE_WARNINGS = "RuleWarnings";

    private static final String TAG_RULE = "Rule";

    /**
     * Element names are matched ignoring case, but the step id attribute is fetched through
     * getNamedItem by its exact name.
     */
    private static final String TAG_RULE_ID = "Id";

    private static final String TAG_RULE_NAME = "Name";

    // Others
    private SWInstallPlanningInfo _info;

    /**
     * Constructor
     */
    public SWInstallPlanningFileHandler(String sanIpAddress)
    {
        // Only ever emitted into the version attribute of written files.
        _xmlConfigurationFileVersion = "1.0"; // version string
        // A fresh object, so reading when no file exists hands back these initial values.
        _info = new SWInstallPlanningInfo();
        _xmlConfigurationFilename = "";

        // With a null address the name becomes the prefix followed directly by the suffix.
        if (sanIpAddress == null)
        {
            sanIpAddress = "";
        }
        try
        {
            // For an address A the name is SWInstallPlanning_A.xml, resolved later against the
            // repository directory on each read or write.
            _xmlConfigurationFilename = _xmlConfigurationFilenamePrefix
                + sanIpAddress + _xmlConfigurationFilenameSuffix;

        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception occurred: " + e,
                "SWInstallPlanningFileHandler.constructor()");
        }
    }

    /**
     * Validate the xml file
     */
    public static boolean isXMLFileValid(String sanIpAddress)
    {
        // The repository folder is looked up on every call, so a changed preference points this
        // check at a different directory.
        String repositoryName = SIWUtility.getRepositoryUserPref();
        // Unlike the constructor, a null address is not replaced here; string concatenation puts
        // the text null into the name.
        String xmlFileName = _xmlConfigurationFilenamePrefix + sanIpAddress
            + _xmlConfigurationFilenameSuffix;

        {
            File xmlFile = new File(repositoryName, xmlFileName);

            // A missing file counts as not valid.
            if (!xmlFile.exists())
            {
                return false;
            }

            // Return false if the file is older than one week
            if (System.currentTimeMillis()
                - 604800000L < xmlFile.lastModified())
            {
                // 604800000 ms is 7 × 24 × 3600 × 1000, one week. A file modified three days ago
                // gives now minus a week < lastModified, so true. A file exactly one week old
                // fails the strict comparison, so false.
                return true;
            }
            return false;
        }
    }

    /**
     * Delete the XML file
     */
    public static boolean deletePlanningInfoFile(String sanIpAddress)
    {
        String repositoryName = SIWUtility.getRepositoryUserPref();
        String xmlFileName = _xmlConfigurationFilenamePrefix + sanIpAddress
            + _xmlConfigurationFilenameSuffix;

        File xmlFile = new File(repositoryName, xmlFileName);
        // When no file exists, the result is true, so callers see success when nothing needed
        // deleting; otherwise it is File.delete's result, false if the file could not be removed.
        if (xmlFile.exists())
        {
            return xmlFile.delete();
        }
        return true;
    }

    /**
     * Read Info from a XML file
     */
    public SWInstallPlanningInfo readInfoFromFile()
        throws Exception
    {
        // If the file is absent, _info is returned untouched: the constructor's object or the one
        // last passed to writeInfoToFile.
        _readSWInstallPlanningFile(_xmlConfigurationFilename);
        return _info;
    }

    /**
     * Write Info to a XML file
     */
    public void writeInfoToFile(SWInstallPlanningInfo info)
        throws Exception
    {
        // Keeps the caller's object itself, so a later read on this handler appends into that
        // object's lists.
        _info = info;
        _writeXMLFile();
    }

    /**
     * read an SW Install Planning file from repository and populate it into
     * local data
     */
    private void _readSWInstallPlanningFile(String fileName)
        throws Exception
    {
        JNfxDOMParser domParser = null;
        Document doc = null;
        String repositoryName = SIWUtility.getRepositoryUserPref();

        try
        {
            File xmlFile = new File(repositoryName, fileName);

            // A missing file is not an error; the read simply changes nothing.
            if (!xmlFile.exists())
            {
                return;
            }

            // Parse the XML file
            domParser = new JNfxDOMParser(xmlFile.getAbsolutePath(), false);
            doc = domParser.getDocument();

            // A null document is skipped without logging, leaving _info as it was.
            if (doc != null)
            {
                _parseDocument(doc);
            }
        }
        catch (Exception e)
        {
            // Any failure is logged and rethrown unchanged, including NumberFormatException from
            // the integer fields. Steps parsed before the failure stay applied to _info.
            JNfxLog.ERROR("Exception occurred: " + e,
                "SWInstallPlanningFileHandler._readSWInstallPlanningFile()");
            throw e;
        }
    }

    /**
     * Parse all XML elements.
     */
    private void _parseDocument(Document doc)
        throws Exception
    {
        Node node = null;

        // Parse the top template element - no data to parse here except
        // child nodes
        NodeList childList = doc.getDocumentElement().getChildNodes();
        // Only children of the document's root element are examined, and among them only step
        // elements; everything else, including whitespace text, is skipped.
        for (int i = 0; i < childList.getLength(); i++)
        {
            node = childList.item(i);

            // Only step elements are parsed
            if (node.getNodeName().equalsIgnoreCase(TAG_STEP))
            {
                // A step without an id attribute yields null and is ignored.
                String stepId = _getAttributeValue(node, ATTR_ID);

                if (null != stepId)
                {
                    // Unknown ids fall through silently. A repeated step id is parsed again:
                    // storage info is replaced, and list entries are appended.
                    if (stepId.equalsIgnoreCase(ID_STORAGE_SYS_INFO))
                    {
                        _parseStorageSysInfo(node);
                    }
                    else if (stepId.equalsIgnoreCase(ID_FILE_SELECTION))
                    {
                        _parseFileSelection(node);
                    }
                    else if (stepId.equalsIgnoreCase(ID_SERVER_READINESS))
                    {
                        _parseServerReadiness(node);
                    }
                    else if (stepId.equalsIgnoreCase(ID_NDU_DELAY))
                    {
                        _parseNDUDelay(node);
                    }
                    else if (stepId.equalsIgnoreCase(ID_PLANNING_RULES))
                    {
                        _parsePlanningRules(node);
                    }
                }
            }
        }
    }

    /**
     * Parse the element StorageSysInfo
     */
    private void _parseStorageSysInfo(Node node)
        throws Exception
    {
        // Get the values under this element
        SWInstallPlanningInfo.StorageSysInfo sysInfo = new SWInstallPlanningInfo.StorageSysInfo();

        // Each field becomes "" when its element is missing or empty.
        sysInfo.sysName = _getNodeValueFromList(node.getChildNodes(),
            TAG_SYS_NAME, "");
        sysInfo.spNetworkName = _getNodeValueFromList(node.getChildNodes(),
            TAG_SP_NETWORK_NAME, "");
        sysInfo.serialNum = _getNodeValueFromList(node.getChildNodes(),
            TAG_SERIAL_NUM, "");
        sysInfo.ipAddress = _getNodeValueFromList(node.getChildNodes(),
            TAG_IP_ADDRESS, "");
        sysInfo.hwModel = _getNodeValueFromList(node.getChildNodes(),
            TAG_HW_MODEL, "");
        sysInfo.swRelease = _getNodeValueFromList(node.getChildNodes(),
            TAG_SW_RELEASE, "");

        // Replaces the whole storage object, whereas the other steps update fields of sub-objects
        // already held in _info.
        _info.storageSysInfo = sysInfo;
    }

    /**
     * Parse the element FileSelection
     */
    private void _parseFileSelection(Node node)
        throws Exception
    {
        Node stepNode = null;
        NodeList childList = node.getChildNodes();
        String boolValue = "";
        String intValue = "";
        String defaultBoolValue = "true";
        String defaultIntValue = "1";

        // An absent RequiresSPReboot defaults to true. Boolean.valueOf yields true only for the
        // text true in any case; any other text gives false.
        boolValue = _getNodeValueFromList(childList, TAG_REQUIRES_SP_REBOOT,
            defaultBoolValue);
        _info.fileSelectionInfo.requiresSPReboot = Boolean.valueOf(boolValue);

        // The shared default is switched before reuse, so a missing RequiresMultiPartNDU reads as
        // false.
        defaultBoolValue = "false";
        boolValue = _getNodeValueFromList(childList,
            TAG_REQUIRES_MULTI_PART_NDU, defaultBoolValue);
        _info.fileSelectionInfo.requiresMultiPartNDU = Boolean
            .valueOf(boolValue);

        intValue = _getNodeValueFromList(childList, TAG_TOTAL_NUM_OF_PKGS,
            defaultIntValue);
        // trim tolerates whitespace around the number. Non-numeric text throws
        // NumberFormatException and aborts the read; a missing element gives 1.
        _info.fileSelectionInfo.totalNumOfPkgs = Integer.parseInt(intValue
            .trim());

        // Parse the files selected
        stepNode = _getNodeFromList(childList, TAG_FILES_SELECTED);

        // Without a FilesSelected element the file list is left as it was.
        if (null != stepNode)
        {
            // childList is reused for the nested children; the scalar fields were already read
            // from the step's own children.
            childList = stepNode.getChildNodes();
            for (int i = 0; i < childList.getLength(); i++)
            {
                Node file = childList.item(i);

                // Only File elements are taken; whitespace text and other children are skipped.
                if (file.getNodeName().equalsIgnoreCase(TAG_FILE))
                {
                    _parseFileInfo(file);
                }
            }
        }
    }

    /**
     * Parse the element FileInfo
     */
    private void _parseFileInfo(Node node)
        throws Exception
    {
        String path = _getNodeValueFromList(node.getChildNodes(), TAG_PATH, "");

        // Appended, not replaced, so reading the file twice into the same info object lists every
        // file twice.
        _info.fileSelectionInfo.fileSelections.add(new SWInstallPlanningInfo.FileInfo(
            path));
    }

    /**
     * Parse the element ServerReadiness
     */
    private void _parseServerReadiness(Node node)
        throws Exception
    {
        Node stepNode = null;
        NodeList childList = node.getChildNodes();
        String boolValue = "";
        String intValue = "";
        String defaultBoolValue = "false";
        String defaultIntValue = "0";

        // Defaults here are false for completion and 0 for the count.
        boolValue = _getNodeValueFromList(childList, TAG_IS_COMPLETED,
            defaultBoolValue);
        _info.serverReadinessInfo.serverReadinessCompleted = Boolean
            .valueOf(boolValue);

        intValue = _getNodeValueFromList(childList, TAG_TOTAL_COUNT,
            defaultIntValue);
        _info.serverReadinessInfo.serverTotalCount = Integer.parseInt(intValue
            .trim());

        // Parse the servers overridden
        stepNode = _getNodeFromList(childList, TAG_SERVERS_OVERRIDDEN);

        // An absent ServersOverridden element leaves the server list unchanged.
        if (null != stepNode)
        {
            childList = stepNode.getChildNodes();
            for (int i = 0; i < childList.getLength(); i++)
            {
                Node server = childList.item(i);

                if (server.getNodeName().equalsIgnoreCase(TAG_SERVER))
                {
                    _parseServerInfo(server);
                }
            }
        }
    }

    /**
     * Parse the element ServerInfo
     */
    private void _parseServerInfo(Node node)
        throws Exception
    {
        NodeList childList = node.getChildNodes();
        // Name, Details and ErrorCode are searched only within this Server element, so each
        // missing value becomes "".
        String name = _getNodeValueFromList(childList, TAG_SERVER_NAME, "");
        String details = _getNodeValueFromList(childList, TAG_DETAILS, "");
        String errorCode = _getNodeValueFromList(childList, TAG_ERROR_CODE, "");

        // Appended to the existing list, like file selections.
        _info.serverReadinessInfo.serversOverridden.add(new SWInstallPlanningInfo.ServerInfo(
            name, details, errorCode));
    }

    /**
     * Parse the element NDUDelay
     */
    private void _parseNDUDelay(Node node)
        throws Exception
    {
        String intValue = null;
        int delay = 0;

        NodeList childList = node.getChildNodes();
        // A null default marks an absent value. An NDUDelayValue element with no content also
        // yields null, because it has no first child.
        intValue = _getNodeValueFromList(childList, TAG_NDU_DELAY_VALUE, null);

        if (null == intValue)
        {
            // The default already equals the minimum below, so it passes through unchanged.
            delay = 360;
            // Default delay.
        }
        else
        {
            delay = Integer.parseInt(intValue.trim());
        }

        // enforce minimum delay value unless the delay is zero
        if (delay != 0)
        {

            // Zero is kept as is; any other value below the minimum is raised. Examples: 100 →
            // 360, -5 → 360, 0 → 0, 500 → 500.
            int minDelay = 360;
            if (delay < minDelay)
                delay = minDelay;
        }

        _info.nduDelayInfo.nduDelay = delay;
    }

    /**
     * Parse the element PlanningRules
     */
    private void _parsePlanningRules(Node node)
        throws Exception
    {
        Node childNode = null;
        NodeList childList = node.getChildNodes();

        if (null != childList)
        {
            String boolValue = _getNodeValueFromList(childList,
                TAG_IS_COMPLETED, "false");

            // The completion flag is stored before RuleWarnings is looked up, so it survives the
            // early return below.
            _info.planningRulesInfo.rulesCompleted = Boolean
                .valueOf(boolValue);

            childNode = _getNodeFromList(childList, TAG_RULE_WARNINGS);

            if (null == childNode)
            {
                JNfxLog
                    .WARNING(
                        "Can't find the specified childNode, warning rule.",
                        "SWInstallPlanningFileHandler._parsePlanningRules()");

                // The existing rule warning list is left untouched.
                return;
            }

            // Parse the rule warnings
            childList = childNode.getChildNodes();

            for (int i = 0; i < childList.getLength(); i++)
            {
                Node rule = childList.item(i);

                if (rule.getNodeName().equalsIgnoreCase(TAG_RULE))
                {
                    NodeList ruleList = rule.getChildNodes();

                    // Id, Name and Details are read from this Rule's own children, each defaulting
                    // to "".
                    String id = _getNodeValueFromList(ruleList, TAG_RULE_ID, "");
                    String name = _getNodeValueFromList(ruleList,
                        TAG_RULE_NAME, "");
                    String details = _getNodeValueFromList(ruleList,
                        TAG_DETAILS, "");

                    SWInstallPlanningInfo.RuleInfo ruleInfo = new SWInstallPlanningInfo.RuleInfo(
                        id, name, details);
                    _info.planningRulesInfo.ruleWarnings.add(ruleInfo);
                }
            }
        }
    }

    /**
     * Helper function to get the value of an attibute from a node.
     */
    private String _getAttributeValue(Node xmlNode, String attrName)
    {
        String value = null;

        // A node without attributes returns null directly.
        if (xmlNode.hasAttributes())
        {
            NamedNodeMap attributes = xmlNode.getAttributes();

            try
            {
                // getNamedItem returns null for an absent attribute, so getNodeValue throws
                // NullPointerException, which is caught below; value stays null and callers treat
                // that as no id.
                value = attributes.getNamedItem(attrName).getNodeValue();

            }
            catch (NullPointerException npe)
            {
                // Ignore.
            }
        }
        return value;
    }

    /**
     * Return the content of the first child of an element node as a String.
     */
    protected String _getElementNodeContent(Node node)
    {
        String content = null;

        // Non-element nodes and elements with no children give null.
        if (node.getNodeType() == Node.ELEMENT_NODE)
        {
            if (((Element) node).getFirstChild() != null)
            {
                // Only the first child is read; if that child is itself an element, DOM's
                // getNodeValue returns null.
                content = ((Element) node).getFirstChild().getNodeValue();
            }
        }
        return content;
    }

    /**
     * Return the node for the specified element node.
     */
    private Node _getNodeFromList(NodeList childList, String elName)
        throws Exception
    {
        Node childNode = null;
        // Only the wanted name is trimmed, not the node names; the comparison ignores case.
        String nodeName = elName.trim();

        // The first direct child with a matching name wins; deeper descendants are never searched.
        for (int j = 0; j < childList.getLength(); j++)
        {
            childNode = childList.item(j);

            if (childNode.getNodeName().equalsIgnoreCase(nodeName))
            {
                return childNode;
            }
        }
        return null;
    }

    /**
     * Return the value of the specified element node.
     */
    private String _getNodeValueFromList(NodeList childList, String elName,
        String defaultValue)
        throws Exception
    {
        String nodeValue = defaultValue;

        Node childNode = _getNodeFromList(childList, elName);

        if (null != childNode)
        {
            // An element with no children keeps the default. If its text is interrupted, for
            // example by a comment, only the piece before it is returned.
            Node firstChild = childNode.getFirstChild();

            if (null != firstChild)
            {
                // String values come back untrimmed; numeric callers trim before parsing.
                nodeValue = firstChild.getNodeValue();
            }
        }
        return nodeValue;
    }

    /**
     * Return the value of the specified element name in the child node
     */
    private NodeList _getChildNodesFromList(NodeList childList, String elName)
        throws Exception
    {
        // Returns null rather than an empty list when the element is absent.
        Node childNode = _getNodeFromList(childList, elName);

        if (null != childNode)
        {
            return childNode.getChildNodes();
        }
        return null;
    }

    /**
     * Writes SW Install info to an XML file.
     */
    private void _writeXMLFile()
        throws Exception
    {
        FileOutputStream fileStream = null;

        try
        {
            String fileName = _xmlConfigurationFilename;

            String repositoryName = SIWUtility.getRepositoryUserPref();
            File file = new File(repositoryName, fileName);
            // Opening the stream creates or empties the file before any content is built.
            fileStream = new FileOutputStream(file);

            // Create the Document representing the XML file.
            Document document = _buildDom();

            // Create a transformer with indented output
            Transformer transformer = TransformerFactory.newInstance()
                .newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            DOMSource domSource = new DOMSource(document);

            // Render the DOM into the file
            StreamResult result = new StreamResult(fileStream);
            // Output carries both the transformer's indentation and the whitespace text nodes
            // inserted by _buildIndent.
            transformer.transform(domSource, result);

        }
        catch (TransformerConfigurationException e)
        {
            // This catch must precede the TransformerException one because it is a subclass; in
            // the other order the compiler rejects it as unreachable. getException supplies any
            // wrapped cause for the log, while the original exception is rethrown.
            Throwable t = e;
            if (e.getException() != null)
            {
                t = e.getException();
            }
            JNfxLog.ERROR("Transformer Factory error, Exception: " + t,
                "SWInstallPlanningFileHandler._writeXMLFile()");
            throw e;
        }
        catch (TransformerException e)
        {
            Throwable t = e;
            if (e.getException() != null)
            {
                t = e.getException();
            }
            JNfxLog.ERROR("Transformation error, Exception: " + t,
                "SWInstallPlanningFileHandler._writeXMLFile()");
            throw e;
        }
        catch (Exception e)
        {
            // Covers failures outside the transformer, such as the stream failing to open.
            JNfxLog.ERROR("Exception occurred: " + e,
                "SWInstallPlanningFileHandler._writeXMLFile()");
            throw e;
        }
        finally
        {
            try
            {
                if (fileStream != null)
                {
                    // Close errors are swallowed so they never replace an exception already thrown
                    // from the try block.
                    fileStream.close();
                    fileStream = null;
                }
            }
            catch (Exception ex)
            {
                // ignore
            }
        }
    }

    /**
     * Builds a Document representing the root XML element for a Configuration
     * object.
     */
    private Document _buildDom()
    {
        Document document = null;

        try
        {
            // Get a document object
            DocumentBuilderFactory factory = DocumentBuilderFactory
                .newInstance();
            document = factory.newDocumentBuilder().newDocument();
            // Two comments precede the root element, so they appear before the template in the
            // written file.
            document.appendChild(document
                .createComment("Software Installation Planning Info File"));
            document
                .appendChild(document.createComment("This file is created by "
                    + "NST Clarrion Software Assistant wizards and should not be modified by hand."));
            NodeList nl = null;
            document.appendChild(_buildTemplateNode(document));
            nl = document.getChildNodes();

            // add indentations
            for (int j = 0; j < nl.getLength(); j++)
            {
                Node node = nl.item(j);
                // Starts at depth 0 with no parent. A Document may not hold text children, so no
                // indentation is inserted at document level.
                _buildIndent(document, null, node, 0);
            }
        }
        catch (ParserConfigurationException ex)
        {
            // On this failure the error is only logged and null is returned.
            JNfxLog.ERROR("Exception occurred: " + ex,
                "SWInstallPlanningFileHandler._buildDom()");
        }
        return document;
    }

    /**
     * populates the document with indents so output file is indented
     */
    void _buildIndent(Document doc, Node parentNode, Node currNode, int iTabs)
    {
        if (currNode == null)
        {
            return;
        }
        short nodeType = currNode.getNodeType();

        // Only elements get a leading indent; text and comment nodes are descended into but get
        // none themselves.
        if (nodeType == Node.ELEMENT_NODE)
        {
            _buildIndentTextBegin(doc, parentNode, currNode, iTabs);
        }
        Node childNode = currNode.getFirstChild();
        boolean bContainsNode = false;
        // Indent text is inserted before the current child, so walking with getNextSibling never
        // revisits an inserted node.
        while (childNode != null)
        {
            if (childNode.getNodeType() == Node.ELEMENT_NODE)
            {
                bContainsNode = true;
            }
            // Each level of nesting adds one to the depth, and with it two spaces of indent.
            _buildIndent(doc, currNode, childNode, iTabs + 1);
            childNode = childNode.getNextSibling();
        }

        // A closing indent is added only to elements with element children, so leaf elements such
        // as SysName keep just their value and read back unchanged.
        if (nodeType == Node.ELEMENT_NODE && bContainsNode)
        {
            _buildIndentTextEnd(doc, parentNode, currNode, iTabs);
        }
    }

    /**
     * Creates indents for the output file
     */
    String _createIndentStart(int iTabs)
    {
        // Example: iTabs 2 gives a newline followed by four spaces.
        StringBuffer sb = new StringBuffer("\n");
        for (int iCounter = 0; iCounter < iTabs; iCounter++)
        {
            sb.append("  ");
        }
        return sb.toString();
    }

    /**
     * Create indentation end for the output file
     */
    String _createIndentEnd(int iTabs)
    {
        // Produces exactly the same text as _createIndentStart for the same depth.
        StringBuffer sb = new StringBuffer("\n");
        for (int iCounter = 0; iCounter < iTabs; iCounter++)
        {
            sb.append("  ");
        }
        return sb.toString();
    }

    /**
     * Create beginning of the indentations for the output file
     */
    void _buildIndentTextBegin(Document doc, Node parentNode, Node currNode,
        int iTabs)
    {
        // Nothing is inserted for nodes without a parent or at depth 0, which covers the template
        // root.
        if (parentNode == null || iTabs <= 0)
        {
            return;
        }
        // if necessary: will insert a new text node with indentation
        String indent = _createIndentStart(iTabs);
        Text text = doc.createTextNode(indent);
        // Placed in the parent just before the element, which puts the element on a new indented
        // line.
        parentNode.insertBefore(text, currNode);
    }

    /**
     * Create end of the indentations for the output file
     */
    void _buildIndentTextEnd(Document doc, Node parentNode, Node currNode,
        int iTabs)
    {
        if (parentNode == null || iTabs <= 0)
        {
            return;
        }
        // if necessary: will append a new text node with indentation
        String indent = _createIndentEnd(iTabs);
        Text text = doc.createTextNode(indent);
        // Appended as the element's last child, so its closing tag starts on its own indented
        // line.
        currNode.appendChild(text);

    }

    /**
     * Builds a DOM Element representing a XML template.
     */
    Element _buildTemplateNode(Document doc)
    {
        Element template = doc.createElement(TAG_TEMPLATE);
        // The reader ignores both template attributes.
        template.setAttribute(ATTR_FILE_NAME, _xmlConfigurationFilename);
        template.setAttribute(ATTR_VERSION, _xmlConfigurationFileVersion);

        // Storage System information step
        template.appendChild(doc.createTextNode("\n\n"));
        // Steps are written in fixed order, but the reader dispatches by id, so order does not
        // matter when reading.
        template.appendChild(_buildStorageSysNode(doc));

        // File Selection step
        template.appendChild(doc.createTextNode("\n\n"));
        template.appendChild(_buildFileSelectionNode(doc));

        // Server Readiness step
        template.appendChild(doc.createTextNode("\n\n"));
        template.appendChild(_buildServerReadinessNode(doc));

        // NDU Delay step
        template.appendChild(doc.createTextNode("\n\n"));
        template.appendChild(_buildNDUDelayNode(doc));

        // Planning Rules step
        template.appendChild(doc.createTextNode("\n\n"));
        template.appendChild(_buildPlanningRulesNode(doc));

        // Trailing blank lines before the template's closing tag; the root itself gets no closing
        // indent.
        template.appendChild(doc.createTextNode("\n\n"));
        return template;
    }

    /**
     * Builds a DOM Element representing the storage system information node
     */
    Element _buildStorageSysNode(Document doc)
    {
        Element parentNode = doc.createElement(TAG_STEP);
        parentNode.setAttribute(ATTR_ID, ID_STORAGE_SYS_INFO);
        // Reads fields from the held storage object; null strings are written as empty elements by
        // _buildStringNode.
        SWInstallPlanningInfo.StorageSysInfo sysInfo = _info.storageSysInfo;

        parentNode.appendChild(_buildStringNode(doc, TAG_SYS_NAME,
            sysInfo.sysName));
        parentNode.appendChild(_buildStringNode(doc, TAG_SP_NETWORK_NAME,
            sysInfo.spNetworkName));
        parentNode.appendChild(_buildStringNode(doc, TAG_SERIAL_NUM,
            sysInfo.serialNum));
        parentNode.appendChild(_buildStringNode(doc, TAG_IP_ADDRESS,
            sysInfo.ipAddress));
        parentNode.appendChild(_buildStringNode(doc, TAG_HW_MODEL,
            sysInfo.hwModel));
        parentNode.appendChild(_buildStringNode(doc, TAG_SW_RELEASE,
            sysInfo.swRelease));

        return parentNode;
    }

    /**
     * Builds a DOM Element representing the file selection node
     */
    Element _buildFileSelectionNode(Document doc)
    {
        // Add the files selected
        Element filesSelected = doc.createElement(TAG_FILES_SELECTED);
        // The file list is a raw list, hence the cast on each entry.
        int size = _info.fileSelectionInfo.fileSelections.size();

        for (int i = 0; i < size; i++)
        {
            SWInstallPlanningInfo.FileInfo file = (SWInstallPlanningInfo.FileInfo) _info.fileSelectionInfo.fileSelections
                .get(i);
            // Each File holds a single Path child, the tag the reader looks up.
            Element path = doc.createElement(TAG_PATH);

            path.appendChild(doc.createTextNode(file.path));

            Element fileEl = doc.createElement(TAG_FILE);
            fileEl.appendChild(path);
            filesSelected.appendChild(fileEl);
        }

        // Build the FileSelection element section
        Element parentNode = doc.createElement(TAG_STEP);
        parentNode.setAttribute(ATTR_ID, ID_FILE_SELECTION);
        parentNode.appendChild(_buildBooleanNode(doc, TAG_REQUIRES_SP_REBOOT,
            _info.fileSelectionInfo.requiresSPReboot));
        parentNode.appendChild(_buildBooleanNode(doc,
            TAG_REQUIRES_MULTI_PART_NDU,
            _info.fileSelectionInfo.requiresMultiPartNDU));
        parentNode.appendChild(_buildIntegerNode(doc, TAG_TOTAL_NUM_OF_PKGS,
            _info.fileSelectionInfo.totalNumOfPkgs));

        // FilesSelected is built first but appended last, so the scalar elements precede it in the
        // file.
        parentNode.appendChild(filesSelected);

        return parentNode;
    }

    /**
     * Builds a DOM Element representing the server readiness node
     */
    Element _buildServerReadinessNode(Document doc)
    {
        // Build this element section of server readiness
        Element parentNode = doc.createElement(TAG_STEP);
        // Element names here mirror those read back in _parseServerReadiness.
        parentNode.setAttribute(ATTR_ID, ID_SERVER_READINESS);

        SWInstallPlanningInfo.ServerReadinessInfo readinessInfo = _info.serverReadinessInfo;

        parentNode.appendChild(_buildBooleanNode(doc, TAG_IS_COMPLETED,
            readinessInfo.serverReadinessCompleted));
        parentNode.appendChild(_buildIntegerNode(doc, TAG_TOTAL_COUNT,
            readinessInfo.serverTotalCount));

        // Add the servers overridden
        Element serversOverridden = doc.createElement(TAG_SERVERS_OVERRIDDEN);
        // ServersOverridden is always written, even when empty.
        int size = readinessInfo.serversOverridden.size();

        for (int i = 0; i < size; i++)
        {
            SWInstallPlanningInfo.ServerInfo server = (SWInstallPlanningInfo.ServerInfo) readinessInfo.serversOverridden
                .get(i);
            Element name = _buildStringNode(doc, TAG_SERVER_NAME, server.name);
            Element details = _buildStringNode(doc, TAG_DETAILS,
                server.details);
            Element errorCode = _buildStringNode(doc, TAG_ERROR_CODE,
                server.errorCode);

            Element serverEl = doc.createElement(TAG_SERVER);
            serverEl.appendChild(name);
            serverEl.appendChild(details);
            serverEl.appendChild(errorCode);
            serversOverridden.appendChild(serverEl);
        }

        parentNode.appendChild(serversOverridden);
        return parentNode;
    }

    /**
     * Builds a DOM Element representing the NDU Delay node
     */
    Element _buildNDUDelayNode(Document doc)
    {
        Element parentNode = doc.createElement(TAG_STEP);
        parentNode.setAttribute(ATTR_ID, ID_NDU_DELAY);
        // The value is written as held; the 360 minimum is applied only on reading, so a stored
        // 100 reads back as 360.
        parentNode.appendChild(_buildIntegerNode(doc, TAG_NDU_DELAY_VALUE,
            _info.nduDelayInfo.nduDelay));
        return parentNode;
    }

    /**
     * Builds a DOM Element representing the planning rules node
     */
    Element _buildPlanningRulesNode(Document doc)
    {
        Element parentNode = doc.createElement(TAG_STEP);
        parentNode.setAttribute(ATTR_ID, ID_PLANNING_RULES);

        SWInstallPlanningInfo.PlanningRulesInfo ruleInfo = _info.planningRulesInfo;

        // The completion flag is written before the warnings, matching what the reader expects.
        parentNode.appendChild(_buildBooleanNode(doc, TAG_IS_COMPLETED,
            ruleInfo.rulesCompleted));

        // Add the planning rules warnings
        Element ruleWarnings = doc.createElement(TAG_RULE_WARNINGS);
        int size = ruleInfo.ruleWarnings.size();

        for (int i = 0; i < size; i++)
        {
            SWInstallPlanningInfo.RuleInfo rule = (SWInstallPlanningInfo.RuleInfo) ruleInfo.ruleWarnings
                .get(i);
            Element ruleId = _buildStringNode(doc, TAG_RULE_ID, rule.id);
            Element ruleName = _buildStringNode(doc, TAG_RULE_NAME, rule.name);
            Element details = _buildStringNode(doc, TAG_DETAILS, rule.details);

            Element ruleEl = doc.createElement(TAG_RULE);
            ruleEl.appendChild(ruleId);
            ruleEl.appendChild(ruleName);
            ruleEl.appendChild(details);
            ruleWarnings.appendChild(ruleEl);
        }

        // RuleWarnings is always written, so files produced here never reach the reader's warning
        // branch.
        parentNode.appendChild(ruleWarnings);
        return parentNode;
    }

    /**
     * create an element string with the proper tags from the value passed in.
     */
    Element _buildBooleanNode(Document doc, String elementName, boolean value)
    {
        Element el = doc.createElement(elementName);
        // Written as true or false, which Boolean.valueOf reads back to the same value.
        String valueAsString = value ? "true" : "false";

        el.appendChild(doc.createTextNode(valueAsString));
        return el;
    }

    /**
     * create an element string with the proper tags from the value passed in.
     */
    Element _buildIntegerNode(Document doc, String elementName, int value)
    {
        Element el = doc.createElement(elementName);
        // Negative values keep their minus sign, which Integer.parseInt accepts on reading.
        String valueAsString = Integer.toString(value);

        el.appendChild(doc.createTextNode(valueAsString));
        return el;
    }

    /**
     * create an element string with the proper tags from the value passed in.
     */
    Element _buildStringNode(Document doc, String elementName, String value)
    {
        // Null becomes "", and the reader also returns "" for an empty element, so null and ""
        // both read back as "".
        if (null == value)
        {
            value = "";
        }
        Element el = doc.createElement(elementName);
        el.appendChild(doc.createTextNode(value));
        return el;
    }

}// End of class
