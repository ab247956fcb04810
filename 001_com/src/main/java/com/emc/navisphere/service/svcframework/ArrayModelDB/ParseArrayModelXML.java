/*
 * Loads array model limits from ModelInfo.xml into a list of ArrayModel objects and a DefaultModel
 * built from that list, all held by a lazily created singleton. Construction reads the file from
 * the config directory under the run environment's base path, and falls back to the classpath
 * resource config/ModelInfo.xml. The DOM is walked MODELS → MODEL → ENABLERS → ENABLER, reading
 * attributes through _getValue and warning about unexpected child elements. A missing attribute or
 * a non-numeric value throws and ends that load attempt. Callers check isValid, look a model up by
 * name, or read the aggregate bounds through static getters that go through getInstance.
 */
package com.emc.navisphere.service.svcframework.ArrayModelDB;

import com.emc.clariion.svcframework.ObjectBroker.Debuggable;
import com.emc.navisphere.logging.JNfxDOMParser;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads the ModelInfo.xml file and loads the model
 * database
 */


public class ParseArrayModelXML
{
    private static final Debuggable _debug = new Debuggable(ParseArrayModelXML.class.getName(), false);
    /**
     * Element names are compared with equalsIgnoreCase, but attribute names go through
     * NamedNodeMap.getNamedItem, which matches case-sensitively, so attribute spelling in the XML
     * must be exact.
     */
    private final static String MODELS_TAG                       = "MODELS";
    private final static String MODEL_TAG                        = "MODEL";
    private final static String NAME_TAG                         = "name";
    private final static String MAX_BUSES_TAG                    = "maxBuses";
    private final static String MAX_ENCL_PER_BUS_TAG             = "maxEnclosuresPerBus";
    private final static String DFLT_MAX_ENCL_TAG                = "dfltMaxEnclosures";
    private final static String ENABLERS_TAG                     = "ENABLERS";
    private final static String ENABLER_TAG                      = "ENABLER";
    private final static String ENABLER_NAME_TAG                 = "name";
    private final static String ENABLER_NUM_ENCLOSURES_TAG       = "numEnclosures";
    private final static String ENABLER_MAX_BUSES_TAG            = "enablerMaxBuses";
    private final static String ENABLER_MAX_ENCL_PER_BUS_TAG     = "enablerMaxEnclosuresPerBus";

    /**
     * Set only when a _loadStream call returns normally; it stays false if both the file and the
     * resource attempts throw or are skipped.
     */
    private boolean                         _isValid            = false;           // overall validity

    /**
     * Used both as the file name under the base path's config directory and in the classpath
     * resource path "config/" + name.
     */
    private static String                   _fileName                   = "ModelInfo.xml";                    // name of XML file for the model database

    /**
     * Created in the constructor and appended to by _handleModelNode in document order.
     */
    private ArrayList<ArrayModel>           _arrayModels                = null;
    private DefaultModel                    _defaultModel               = null;


    /**
     * Order matters: the list must exist before _loadSettings adds to it, and DefaultModel is
     * built afterwards so it sees every parsed model; after a failed load it gets whatever the
     * list holds, possibly nothing, leaving its bounds at 0.
     */
    private ParseArrayModelXML()
    {
        if ( _arrayModels == null )
        {
            _arrayModels = new ArrayList<ArrayModel>();
            this._loadSettings();
            _defaultModel = new DefaultModel(_arrayModels);
        }
    }


    /**
     * The JVM initializes this nested class on the first getInstance call, so parsing happens
     * lazily and class initialization runs it once even with concurrent callers.
     */
    private static class ParseArrayModelXMLHolder
    {
        private final static ParseArrayModelXML  instance = new ParseArrayModelXML();
    }

    public static ParseArrayModelXML getInstance()
    {
        return ParseArrayModelXMLHolder.instance;
    }

    /**
     * Tries the file under the base path first, then the classpath resource config/ModelInfo.xml.
     * If both fail, _isValid stays false. If the file fails partway through parsing, the models it
     * already added are discarded before the resource load.
     */
    private void _loadSettings()
    {
        InputStream inStream = null;

        String basePath = JNfxRunEnvironment.getBaseURLPathAsFilePath();
        // With a base path of /opt/app on a Unix system this yields /opt/app/config/ModelInfo.xml.
        String settingsFile = basePath + File.separator + "config" + File.separator + _fileName;

        // first load the settings file as a pathname
        try
        {
            inStream = new FileInputStream(settingsFile);
            this._isValid = _loadStream(inStream);
            // The return still runs the finally block, so the stream is closed on success as well.
            return;
        }
        catch (Exception ex1)
        {
            // fall through to the resource lookup below
            _arrayModels.clear();
            // The warning is logged only when the file exists, so an absent file falls through
            // silently to the resource lookup.
            if (new File(settingsFile).exists())
                JNfxLog.WARNING("Failed to load/parse settings file: " + ex1, "ParseArrayModelXML._loadSettings()");
        }
        finally
        {
            _close(inStream);
        }


        // if the 1st load attempt from a path fails, try to load as a resource
        ClassLoader classLoader = this.getClass().getClassLoader();
        // getClassLoader can return null for classes loaded by the bootstrap loader, in which case
        // the resource lookup is skipped.
        if (classLoader != null)
        {
            URL url = classLoader.getResource("config/" + _fileName);
            if (url != null)
            {
                try
                {
                    inStream = url.openStream();
                    this._isValid = _loadStream(inStream);
                    return;
                }
                catch (Exception ex2)
                {
                    JNfxLog.ERROR("Failed to load/parse settings file: " + ex2, "ParseArrayModelXML._loadSettings()");
                }
                finally
                {
                    _close(inStream);
                }
            }
        }
        // Reached on every path that did not return: no class loader, no resource URL, or a
        // resource load that threw and was already logged above.
        JNfxLog.ERROR("Failed to load/parse settings file: ", "ParseArrayModelXML._loadSettings()");
    }

    private static void _close(InputStream inStream)
    {
        if (inStream != null)
        {
            // Close failures are swallowed so they cannot replace the load result or stop the
            // fallback.
            try { inStream.close(); } catch (Exception ex) { }
        }
    }

    // Load the model database
    private boolean _loadStream(InputStream inStream) throws Exception {
        JNfxDOMParser   arrayModelParser;
        Node            root;

        arrayModelParser = new JNfxDOMParser( inStream );
        // The first element child of the document is examined; comments and other leading
        // nodes are skipped.
        root = arrayModelParser.getDocument().getFirstChild();
        // If the document has no element child, root ends as null and _handleRoot throws a
        // NullPointerException, which _loadSettings treats like any other failed load.
        while (root != null && root.getNodeType() != Node.ELEMENT_NODE)
            root = root.getNextSibling();

        _handleRoot(root);

        // True only when the whole traversal finishes; every failure surfaces as an exception
        // rather than false.
        return true;
    }

    // Handle the <MODELS> section of the XML file
    private void _handleRoot (Node root) throws Exception
    {
        String nodeName = root.getNodeName();
        // A root element other than MODELS is only warned about, so the load still counts as valid
        // while no models are added.
        if (MODELS_TAG.equalsIgnoreCase(nodeName))
        {
            _handleModelsNode(root);
        }
        else if (!"#text".equalsIgnoreCase(nodeName))
        {
            JNfxLog.WARNING("Unhandled node: '" + nodeName + "'", "ParseArrayModelXML._handleRoot()");
        }
    }

    // Handle the <MODEL> nodes within the <MODELS> section
    private void _handleModelsNode (Node root) throws Exception
    {
        NodeList childList = root.getChildNodes();

        for (int i=0; i<childList.getLength(); i++)
        {
            Node node = childList.item(i);
            String nodeName = node.getNodeName();

            // Whitespace between elements appears as "#text" children and is ignored; other node
            // kinds, such as "#comment", reach the warning.
            if (MODEL_TAG.equalsIgnoreCase(nodeName))
            {
                _handleModelNode(node);
            }
            else if (!"#text".equalsIgnoreCase(nodeName))
            {
                // Text nodes are skipped; anything else is reported
                JNfxLog.WARNING("Unhandled node: '" + nodeName + "'", "ParseArrayModelXML._handleAnalysisSettings()");
            }
        }
    }

    // Handle <MODEL> section of XML file
    private void _handleModelNode (Node node) throws Exception
    {
        // All four attributes are required, because _getValue throws when one is absent; an empty
        // value keeps the ArrayModel default, and a non-numeric one makes Integer.parseInt throw
        // NumberFormatException, which ends the load.
        ArrayModel thisModel = new ArrayModel();

        String name = _getValue(node, NAME_TAG);
        if ( (name != null) && (name.length() > 0) )
        {
            thisModel.setName(name);
            _debug.debugMessage("  " + thisModel.getName());
        }

        String maxBuses = _getValue(node, MAX_BUSES_TAG);
        if ( (maxBuses != null) && (maxBuses.length() > 0) )
        {
            thisModel.setMaxBuses(Integer.parseInt(maxBuses));
            _debug.debugMessage("  " + thisModel.getMaxBuses() );
        }

        String maxEnclPerBus = _getValue(node, MAX_ENCL_PER_BUS_TAG);
        if ( (maxEnclPerBus != null) && (maxEnclPerBus.length() > 0) )
        {
            thisModel.setMaxEnclosuresPerBus(Integer.parseInt(maxEnclPerBus));
            _debug.debugMessage("  " + thisModel.getMaxEnclosuresPerBus());
        }

        String dfltMaxEncl = _getValue(node, DFLT_MAX_ENCL_TAG);
        if ( (dfltMaxEncl != null) && (dfltMaxEncl.length() > 0) )
        {
            thisModel.setDfltMaxEnclosures(Integer.parseInt(dfltMaxEncl));
            _debug.debugMessage("  " + thisModel.getMaxEnclosure());
        }

        NodeList childList = node.getChildNodes();

        for (int i=0; i<childList.getLength(); i++)
        {
            Node nodeChld = childList.item(i);
            String nodeName = nodeChld.getNodeName();

            if ( ENABLERS_TAG.equalsIgnoreCase(nodeName) )
            {
                _handleEnablersNode(nodeChld,thisModel);
            }
            else if (!"#text".equalsIgnoreCase(nodeName))
            {
                // Text nodes are skipped; anything else is reported
                JNfxLog.WARNING("Unhandled node: '" + nodeName + "'", "ParseArrayModelXML._handleRoot()");
            }
        }

        // The model is added only after its enablers are parsed, so a failure inside it leaves it
        // out while earlier models stay in the list.
        _arrayModels.add(thisModel);
    }

    /**
     * Each ENABLERS section appends to the same model, so several sections together give one
     * combined enabler list.
     */
    private void _handleEnablersNode (Node node,ArrayModel model) throws Exception
    {
        NodeList childList = node.getChildNodes();

        for (int i=0; i<childList.getLength(); i++)
        {
            Node nodeChld = childList.item(i);
            String nodeName = nodeChld.getNodeName();

            if (ENABLER_TAG.equalsIgnoreCase(nodeName))
            {
                _handleEnablerNode(nodeChld,model);
            }
            else if (!"#text".equalsIgnoreCase(nodeName))
            {
                // Text nodes are skipped; anything else is reported
                JNfxLog.WARNING("Unhandled node: '" + nodeName + "'", "ParseArrayModelXML._handleAnalysisSettings()");
            }
        }
    }


    private void _handleEnablerNode (Node node,ArrayModel model) throws Exception
    {
        String name = _getValue(node, ENABLER_NAME_TAG);
        if ( name == null )
        {
            name = "";
            _debug.debugMessage("Enabler Name: " + name);
        }

        // The enabler's numeric attributes are likewise required but may be empty; for example,
        // numEnclosures="" leaves num_enclosures at 0.
        String maxBusesStr = _getValue(node, ENABLER_MAX_BUSES_TAG);
        int maxBuses = 0;
        if (maxBusesStr != null && maxBusesStr.length() > 0)
        {
            maxBuses = Integer.parseInt(maxBusesStr);
            _debug.debugMessage("Enabler Max Buses:  " + maxBuses);
        }

        String maxEnlsPerBusStr = _getValue(node, ENABLER_MAX_ENCL_PER_BUS_TAG);
        int maxEnclPerBus = 0;
        if (maxEnlsPerBusStr != null && maxEnlsPerBusStr.length() > 0)
        {
            maxEnclPerBus = Integer.parseInt(maxEnlsPerBusStr);
            _debug.debugMessage("Enabler Max Enclosures Per Bus:  " + maxEnclPerBus);
        }

        String numEncl = _getValue(node, ENABLER_NUM_ENCLOSURES_TAG);
        int num_enclosures = 0;
        if (numEncl != null && numEncl.length() > 0)
        {
            num_enclosures = Integer.parseInt(numEncl);
            _debug.debugMessage("Enabler numEncl:  " + num_enclosures);
        }

        // Enablers are appended in document order, which decides the match
        // ArrayModel.getMaxEnclosure(name) returns when names repeat.
        model.addEnabler(  new Enabler(name,maxBuses,maxEnclPerBus,num_enclosures)     );

    }


    // Get the value for the specified attribute name
    protected String _getValue (Node node, String attributeName) throws Exception
    {
        // getAttributes returns null for non-element nodes, which then fall through to the error
        // below.
        NamedNodeMap attributes = node.getAttributes();

        if ( attributes != null )
        {
            Node attrNode = attributes.getNamedItem(attributeName);

            if ( attrNode != null )
                return attrNode.getNodeValue();
        }

        String msg = "Could not find attribute '" + attributeName + "'";
        JNfxLog.ERROR(msg, "ParseArrayModelXML._getValue()");
        // The exception propagates through every handler up to _loadSettings, which abandons the
        // current source.
        throw new Exception(msg);
    }


    // determine if the ParseArrayModelXML was able to succeed in parsing all the required data correctly
    public boolean isValid() { return this._isValid; }

    // find the existence of the requested model; return a reference; return null if DNE
    public ArrayModel getArrayModelInfo (String modelName)
    {
        // Matching is case-insensitive and the first match wins; getName never returns null,
        // because names default to "" and are only set when non-empty.
        for (int i=0; i < _arrayModels.size(); i++ )
        {
            ArrayModel am = _arrayModels.get(i);

            if ( am.getName().equalsIgnoreCase( modelName ) )
            {
                return am;
            }
        }

        String msg = "Could not find model: '" + modelName + "'";
        JNfxLog.ERROR(msg, "ParseArrayModelXML.getArrayModelInfo()");
        return null;
    }

    /**
     * Each static getter calls getInstance, triggering the load on first use. The bus and per-bus
     * values are the largest found across the models. The enclosure value is the largest of every
     * model's dfltMaxEnclosures and every enabler's numEnclosures; for example, a model default of
     * 8 with an enabler of 16 gives 16.
     */
    public static int   getDefaultMaxEnclosure ()   { return getInstance()._defaultModel.getMaxEnclosure(); }
    public static int   getDefaultMaxBEBus ()   { return getInstance()._defaultModel.getMaxBuses(); }
    public static int   getDefaultMaxEnclsourePerBEBus ()   { return getInstance()._defaultModel.getMaxEnclosuresPerBus(); }

}
