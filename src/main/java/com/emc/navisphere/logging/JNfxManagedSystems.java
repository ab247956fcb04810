/*
 * Reads an XML settings file through JNfxDOMParser and turns the attributes of each child of its
 * root into two lists: host names from the cimom attribute, and JNfxTargetStruct records holding
 * host, username, password and scope. Callers get one shared instance from getInstance and must
 * call init before the getters, because construction leaves both lists empty.
 * isXmlSettingsFilePresent reports whether the parser could be built from the file. After
 * unInitialize, getCIMOMList returns null.
 */
package com.emc.navisphere.logging;

import java.util.ArrayList;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class JNfxManagedSystems {
    /**
     * Created lazily on the first getInstance call.
     */
    private static JNfxManagedSystems _instance = null;
    private JNfxDOMParser _myDomParser = null;    
    /**
     * Host names in document order, one for each element that has a cimom attribute; cleared and
     * rebuilt on each parse.
     */
    private ArrayList _serverList = new ArrayList(2);
    /**
     * One JNfxTargetStruct for each host, added after its name goes into _serverList.
     */
    private ArrayList _targetList = new ArrayList(5);

    private String _xmlFilename = "ManagedSystems.xml";    
    private boolean _xmlFileExists = false;    
    
    public static JNfxManagedSystems getInstance() {
        if (_instance == null) {
            JNfxLog.DEBUG("creating new instance", "JNfxManagedSystems");
            _instance = new JNfxManagedSystems();
        }
        return _instance;
    }
    
    public synchronized void unInitialize()  {
        _myDomParser = null;
        _serverList.clear();
        _serverList = null;
        _xmlFilename = null;
    }
    
    public void init()      {
         // Reading must come first because parsing uses the parser it creates. If reading fails,
         // _myDomParser keeps its earlier value (null on the first call).
         _readXmlSettingsFile();
         _parseXmlSettingsFile();
    }
    
    private void _readXmlSettingsFile() {
        try {
            _myDomParser = new JNfxDOMParser( _xmlFilename );
        }
        catch (Exception e )  {
            _xmlFileExists = false;
            System.out.println("Error reading ManagedSystems.xml");
            return;
        }
        
        System.out.println("Using ManagedSystems.xml file...");
        _xmlFileExists = true;
    }
    
    private void _parseXmlSettingsFile() {
        try {
            // Walks the children of the document's first node. Text and comment children have no
            // attributes, so the check below skips them.
            NodeList myNodeList = _myDomParser.getDocument().getFirstChild().getChildNodes();
            
            // The server list and the target list are both reset here.
            _serverList.clear();
            _targetList.clear();
            Node attrNode=null;
            for (int i = 0; i < myNodeList.getLength(); i++){
                Node currNode = myNodeList.item(i);
                if (currNode.hasAttributes()) {
                    NamedNodeMap attrMap =  currNode.getAttributes();                    
                    try {
                        String attrName = "cimom";
                        // If cimom is missing, getNamedItem returns null and getNodeValue throws
                        // NullPointerException. The catch below then skips the whole element.
                        attrNode = attrMap.getNamedItem(attrName);
                        String cimom = attrNode.getNodeValue();
                        JNfxLog.DEBUG("Found:"+cimom, "JNfxManagedSystems::parse()");
                        _serverList.add(cimom);
                        String username=null, password=null, scope=null;
                        // The three attributes are read in order inside one try, so the first one
                        // missing stops the reads. For example, with no username, password and
                        // scope stay null even when they are present.
                        try {                            
                            attrNode = attrMap.getNamedItem("username");
                            username = attrNode.getNodeValue();
                            attrNode = attrMap.getNamedItem("password");
                            password = attrNode.getNodeValue();
                            attrNode = attrMap.getNamedItem("scope");
                            scope = attrNode.getNodeValue();
                        }
                        catch (Exception e) { /* do nothing */ }
                        
                        JNfxTargetStruct Target = new JNfxTargetStruct(cimom, username, password, scope);
                        _targetList.add(Target);
                    }
                    catch (NullPointerException n ) { /* Do nothing  */ }
                }
            }            
            
            _serverList.trimToSize();
        }
        catch (Exception e) {
            // Also reached when init's read failed and no parser exists.
            JNfxLog.ERROR("Error parsing ManagedSystems.xml file:", "JNfxManagedSystems::parse()");
        }
    }
   
    public boolean isXmlSettingsFilePresent() {
        return _xmlFileExists;
    }
    
    public ArrayList getCIMOMList() {
        return _serverList;
    }
    
    public ArrayList getTargetList() {
        return _targetList;
    }    
}
