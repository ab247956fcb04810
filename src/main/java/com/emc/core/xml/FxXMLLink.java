/*
 * Describes a link to external XML, either one file or a directory of files, and loads it as a DOM
 * node. A link is built directly from a location and type, or from a DOM node carrying exactly one
 * of the dir and file attributes plus a reference map. getNode resolves the location through the
 * service class loader. Several directory files are merged into one tree. The reference map is
 * then attached to the root node as user data under REFERENCE_MAP.
 */
package com.emc.core.xml;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Node;

public class FxXMLLink
{
    public enum LINK_TYPE
    {
        FILE,
        DIRECTORY
    };
    
    private String                  _strLocation = null;
    private LINK_TYPE               _linkType = LINK_TYPE.FILE;
    /**
     * Stays null for links built with the two-argument constructor until getNode creates an empty
     * map.
     */
    private Map<String, Object>     _referenceMap = null;
    
    public FxXMLLink(String strFile, LINK_TYPE type)
    {
        _linkType = type;
        _strLocation = strFile;
    }
    
    /**
     * Returns null both when the map is absent and when refName has no entry.
     */
    public Object getObjectReference(String refName)
    {
        Object obj = null;
        if(_referenceMap != null)
        {
            obj = _referenceMap.get(refName);
        }
        return obj;
    }
    
    public String getLocation()
    {
        return _strLocation;
    }

    public LINK_TYPE getLinkType()
    {
        return _linkType;
    }

    /**
     * Exactly one of dir and file must be present: both present, or both absent, throws
     * IllegalArgumentException before any state is set.
     */
    public FxXMLLink(Node node) throws Exception
    {
        String strDir = FxXMLLoader.getAttributeValue(node, "dir");
        String strFile = FxXMLLoader.getAttributeValue(node, "file");
        
        if(strDir != null && strFile != null)
        {
            throw new IllegalArgumentException("Cannot have links to both external files and directory. Dir: "+strDir+"  File: "+strFile);
        }
        
        if(strDir == null && strFile == null)
        {
            throw new IllegalArgumentException("file and dir attributes can't both exists.");
        }

        if(strFile != null)
        {
            _linkType = LINK_TYPE.FILE;
            _strLocation = strFile;
        }
        else
        {
            _linkType = LINK_TYPE.DIRECTORY;
            _strLocation = strDir;
        }
        
        _referenceMap = FxXMLLoader.getReferenceMap(node);
    }
    
    public static FxXMLLink getXMLLink(Node node) throws Exception
    {
        return FxXMLLoader.getObject(node, "xmllink", FxXMLLink.class, FxXMLLink.class);
    }

    public Node getNode() throws Exception
    {
        Node       retNode = null;
        
        if(_linkType == LINK_TYPE.FILE)
        {
            retNode = getFileNode();
        }
        else
        {
            retNode = getDirNode();
        }
        
        // Creating the map here means the loaded root always carries a non-null map, even for
        // links built without a node.
        if(_referenceMap == null)
        {
            _referenceMap = new HashMap<String, Object>();
        }

        if(retNode != null)
        {
            Node rootNode = FxXMLLoader.getRoot(retNode);
            // With a null handler, no callback runs when the root node is cloned, imported or
            // deleted.
            rootNode.setUserData("REFERENCE_MAP", _referenceMap, null);
        }
        
        return retNode;
    }

    private Node getFileNode() throws Exception
    {
        Node       retNode = null;
        // The file is resolved through the service class loader, not directly on the filesystem,
        // and a null stream is logged and yields a null node.
        InputStream fis = FxServiceFactory.getInstance().getServiceClassLoader().getFileAsStream(_strLocation);
        if(fis != null)
        {
            retNode = FxXMLLoader.readXML(fis);
        }
        else
        {
            FxCoreLogManager.getCoreLogger(this).error("Invalid File: "+_strLocation);
        }
        return retNode;
    }
    
    private Node getDirNode() throws Exception
    {
        Node       retNode = null;
        // Only entries ending in .xml are returned, and their streams are merged into a single
        // tree.
        InputStream fis[] = FxServiceFactory.getInstance().getServiceClassLoader().getDirListAsStream(_strLocation, ".xml");
        if(fis != null)
        {
            retNode = FxXMLLoader.readAndMergeXML(fis);
        }
        else
        {
            FxCoreLogManager.getCoreLogger(this).error("Invalid File path: "+_strLocation);
        }
        return retNode;
    }
}
