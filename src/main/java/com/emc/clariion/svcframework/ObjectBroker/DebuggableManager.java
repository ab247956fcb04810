/*
 * Keeps the debug on/off state of every registered IDebuggable in an XML DOM. The DOM is loaded
 * from debuggable.xml in the working directory when the singleton is first created, and a JVM
 * shutdown hook writes it back to the same file. register adds an object to an in-memory list,
 * copies its stored state onto it only when the root element's state attribute is enabled, and
 * then notifies Observers. addObserver first replays every object registered so far. saveState and
 * getState find a Debuggable element by its class attribute, compared ignoring case.
 */
package com.emc.clariion.svcframework.ObjectBroker;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class DebuggableManager extends Observable
{
    /**
     * Always resolved against ".", the process's current working directory, both on load and on
     * save.
     */
    public static final String XML_DOCUMENT    = "debuggable.xml";
    public static final String XML_ROOT        = "DebuggableManager";
    public static final String XML_ROOT_ATTR_STATE  = "state";
    public static final String XML_DEBUG       = "Debuggable";
    public static final String XML_DEBUG_ATTR_CP     = "class";
    public static final String XML_DEBUG_ATTR_STATE = "state";
    public static final String XML_DEBUG_ATTR_LEVEL = "level";
    public static final String XML_ENABLED = "enabled";
    public static final String XML_DISABLED = "disabled";

    /**
     * Created lazily by getInstance, whose lock ensures one instance and so one shutdown hook.
     */
    private static DebuggableManager _instance = null;

    /**
     * Set by load to the parsed file, or to a document holding only the root element, before any
     * register call can read it.
     */
    private Document _document         = null;
    

    /**
     * Registered objects in registration order, kept so addObserver can replay them to late
     * observers.
     */
    protected Vector _debuggables = new Vector();

    private DebuggableManager()
    {
        // Loading first means getSaveState and getState see the saved file from the very first
        // register.
        load(new File( ".", XML_DOCUMENT) );

        // Setup a shutdown hook to save the state
        Runtime.getRuntime().addShutdownHook(new Thread()
        {
            // Runs at JVM shutdown and overwrites the file with the current DOM, including every
            // setSaveState and saveState change made during the run.
            public void run()
            {
                File file = new File( ".", XML_DOCUMENT );
                save( file );
            }
        }
        );
    }

    public static synchronized DebuggableManager getInstance()
    {
        if (_instance == null)
        {
            _instance = new DebuggableManager();
        }

        return _instance;
    }

    /**
     * Sets the root switch that decides whether register applies stored states. The attribute is
     * created on first use.
     */
    public void setSaveState(boolean bool)
    {
        // Values for enabled/disabled must be lower case.

        Element element = _document.getDocumentElement();
        Attr attr = element.getAttributeNode(XML_ROOT_ATTR_STATE);
        if (attr == null)
        {
            attr = _document.createAttribute(XML_ROOT_ATTR_STATE);
            element.setAttributeNode(attr);
        }
        attr.setNodeValue((bool)?XML_ENABLED:XML_DISABLED);
    }

    public boolean getSaveState()
    {
        // A root without the attribute, as in a freshly created document, means false. Stored
        // states are then ignored until setSaveState(true).
        boolean state = false;

        Element element = _document.getDocumentElement();
        Attr attr = element.getAttributeNode(XML_ROOT_ATTR_STATE);
        if (attr != null)
        {
            String nodeValue = attr.getNodeValue();

            // Enabled/disabled values should always be lower case
            state = nodeValue.equalsIgnoreCase(XML_ENABLED);
        }

        return state;
    }

    /**
     * Appends one Debuggable element. For example, ("a.B", true, 3) yields class="a.B"
     * state="enabled" level="3".
     */
    protected void createNode(String classPath, boolean bool, int level, Element parentElement)
    {
        // Create the Class attribute for the Debuggable
        Attr attrClass = _document.createAttribute(XML_DEBUG_ATTR_CP);
        attrClass.setNodeValue(classPath);

        // Create the State attribute and set the value
        Attr attrState = _document.createAttribute(XML_DEBUG_ATTR_STATE);
        attrState.setNodeValue((bool)?XML_ENABLED:XML_DISABLED);

        Attr attrLevel = _document.createAttribute(XML_DEBUG_ATTR_LEVEL);
        // Concatenating with "" gives the decimal text, so the default level is stored as "-1".
        attrLevel.setNodeValue("" + level);

        // Create the Node with the class, state and level attributes
        Node node = _document.createElement(XML_DEBUG);
        node.getAttributes().setNamedItem(attrClass);
        node.getAttributes().setNamedItem(attrState);
        node.getAttributes().setNamedItem(attrLevel);

        // Add node to root element
        parentElement.appendChild(node);
    }

    /**
     * Changes only an attribute that already exists. If attributeName is absent, nothing is
     * created.
     */
    protected void setNodeAttribute(Node parentNode, String attributeName, String attributeValue)
    {
        Node node = parentNode.getAttributes().getNamedItem(attributeName);
        if (node != null)
        {
            node.setNodeValue(attributeValue);
        }
    }

    /**
     * Updates the first element whose class matches ignoring case, creating its state attribute if
     * needed. Only the state is rewritten there, so the level stays as first stored. With no
     * match, a new element is appended.
     */
    public void saveState(String classPath, boolean bool, int debugLevel)
    {
        // Find the element if it exists
        Element rootElement = _document.getDocumentElement();
        // getElementsByTagName searches all descendants in document order, not only direct
        // children.
        NodeList nodes = rootElement.getElementsByTagName(XML_DEBUG);
        for (int i = 0; i < nodes.getLength(); i++)
        {
            Node node = nodes.item(i);
            NamedNodeMap attributes = node.getAttributes();
            Node classNode = attributes.getNamedItem(XML_DEBUG_ATTR_CP);
            if (classNode != null)
            {
                String checkClassPath = classNode.getNodeValue();
                if (checkClassPath.equalsIgnoreCase(classPath))
                {
                    // It is the element we are looking for.
                    // Set the enabled/disabled state.
                    Node stateNode = attributes.getNamedItem(XML_DEBUG_ATTR_STATE);
                    if (stateNode == null)
                    {
                        stateNode = _document.createAttribute(XML_DEBUG_ATTR_STATE);
                        node.getAttributes().setNamedItem(stateNode);
                    }
                    stateNode.setNodeValue((bool)?XML_ENABLED:XML_DISABLED);

                    // The node with this class path was found.
                    // Return and skip creation of a new node.
                    return;
                }
            }
        }

        // No node with the class path was found.
        // Must be a newly registered Debuggable.
        createNode(classPath, bool, debugLevel, rootElement);
    }

    public void saveState(IDebuggable instance)
    {
        saveState(instance.getClassPath(), instance.getDebug(), instance.getDebugLevel());
    }

    /**
     * Returns the enabled flag of the first element whose class matches ignoring case. A matching
     * element without a state attribute, or no match at all, gives false.
     */
    public boolean getState(IDebuggable instance)
    {
        Element rootElement = _document.getDocumentElement();
        NodeList nodes = rootElement.getElementsByTagName(XML_DEBUG);
        for ( int i = 0; i < nodes.getLength(); i++)
        {
            Node node = nodes.item(i);
            NamedNodeMap attributes = node.getAttributes();
            Node classNode = attributes.getNamedItem(XML_DEBUG_ATTR_CP);
            if (classNode != null)
            {
                String classPath = instance.getClassPath();
                String checkClassPath = classNode.getNodeValue();
                if (checkClassPath.equalsIgnoreCase(classPath))
                {
                    Node stateNode = attributes.getNamedItem(XML_DEBUG_ATTR_STATE);
                    if (stateNode != null)
                    {
                        return stateNode.getNodeValue().equalsIgnoreCase(XML_ENABLED);
                    }
                    else
                    {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    public void register(IDebuggable instance)
    {
        _debuggables.add(instance);

        // Stored state is applied only when the root switch is on. Otherwise the flag passed to
        // the Debuggable constructor stays.
        if (getSaveState() == true)
        {
            instance.setDebug(getState(instance));
        }
        // Observable.notifyObservers does nothing unless setChanged ran first. The registered
        // object is passed as the update argument.
        setChanged();
        notifyObservers(instance);
    }

    /**
     * Serializes the whole DOM with indentation. Errors are printed to standard error and not
     * rethrown, so a failed save at shutdown does not stop the JVM exit.
     */
    public void save(File file)
    {
        DOMSource source = new DOMSource(_document);
        StreamResult result = null;
        FileOutputStream out = null;
        try
        {
            out = new FileOutputStream(file);
            result = new StreamResult(out);
            
            Transformer xformer = TransformerFactory.newInstance().newTransformer();
            // This key sets the indent width to two spaces. OutputKeys.INDENT on the next line
            // switches indentation on.
            xformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            xformer.setOutputProperty(OutputKeys.INDENT, "yes");
            xformer.transform(source, result);
        }
        catch (FileNotFoundException fnfe)
        {
            fnfe.printStackTrace();
        }
        catch (TransformerConfigurationException tce)
        {
            tce.printStackTrace();
        }
        catch (TransformerException te)
        {
            te.printStackTrace();
        }
        finally
        {
            // Closing in finally releases the file handle even when the transform throws.
            if (out != null)
            {
                try
                {
                    out.close();
                }
                catch (IOException ioe)
                {
                    ioe.printStackTrace();
                }
            }
        }
    }

    /**
     * Parses the file into _document. A missing, unreadable or malformed file is silently ignored
     * and replaced by an empty document with just the DebuggableManager root, so later methods can
     * assume a root element.
     */
    public void load(File file)
    {
        DocumentBuilder documentBuilder = null;
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        try
        {
            // The state file never needs a DOCTYPE; refusing it blocks external entities
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        }
        catch (ParserConfigurationException pce) {}
        try
        {
            documentBuilder = dbf.newDocumentBuilder();
            _document = documentBuilder.parse(file);
        }
        catch (ParserConfigurationException pce) {}
        catch (IOException ioe) {}
        catch (SAXException saxe) {}

        // Still null here only when parsing failed.
        if (_document == null)
        {
            // Create an empty document
            _document = documentBuilder.newDocument();
            
            // Create the Root Document Element
            Element rootElement = _document.createElement(XML_ROOT);
            _document.appendChild(rootElement);
        }
    }


    /**
     * Allows an Observer to register for changes.  For every Debuggable registered
     * so far, allow the observer to get an update for it.
     */
    public void addObserver(Observer o)
    {
        // Loop through each instance of Debuggable
        // and notify the new observer.
        for (int i = 0; i < _debuggables.size(); i++)
        {
            // Update the Observer with the Debuggable
            o.update(this, _debuggables.get(i));
        }

        // Finally, add the Observer to be notified of future changes
        super.addObserver(o);
    }
}
