package com.emc.navisphere.gui.jnfx.framework.builders;

import com.emc.navisphere.commapi.interfaces.INfxFile;
import com.emc.navisphere.commapi.util.file.JNfxDirectoryList;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.jnfx.framework.JNfxDomNode;
import com.emc.navisphere.logging.JNfxDOMParser;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * JNfxUIBuilder class provides methods to obtain framework
 * files needed on the extendee side.  The list of file objects
 * returned are obtained from the config  path.
 *
 */
public class JNfxUIBuilder {

    // a handle to the resource bundle manager
    private JNfxResourceManager _rscMgr = null;
    /**
     * Single shared builder, created lazily by getInstance. unInitialize clears it, so the next
     * getInstance call builds a new one.
     */
    private static JNfxUIBuilder _instance = null;

    // the list of files we build at initialization time
    private Hashtable _nodesFolderTable = new Hashtable();
    /**
     * Keyed by tab path in the form "/explorer/<folder>", with the tab directory's INfxFile
     * listing as the value. _nodesFolderTable uses the same keys for each tab's "nodes"
     * subdirectory.
     */
    private Hashtable _tabsFolderTable = new Hashtable();
    
    /**
     * Tab path to the parsed DOM of that tab's config xml. Each parsed file replaces the earlier
     * entry, so one Document per tab remains.
     */
    private Hashtable _tabConfigDomTable = new Hashtable();
    /**
     * Tab path to a single Document holding all of that tab's node xml files merged by nodeId.
     */
    private Hashtable _tabMergedFilesDomTable = new Hashtable();

    private String _fullConfigPath = null;
    /**
     * Config locations that every directory listing searches. It stays null if init could not
     * obtain them.
     */
    private ArrayList _configPath = null;


    private INfxFile[] _uiConfigFiles = null;
    private INfxFile[] _helpSetFiles = null;
    private INfxFile[] _tabConfigFolders = null;
    private INfxFile[] _tabConfigFiles = null;
    private JNfxDirectoryList _dirList = null;

    /////////////////////////////////////////////////////////////////////////
    //  P R I V A T E ///////  M E T H O D S //////////////////////////////////
    ////////////////////////////////////////////////////////////////////////

    /**
     * Constructor
     */
    private JNfxUIBuilder() {
        _dirList = new JNfxDirectoryList();
    }

    /**
     * Method unInitialize release resouces held.
     */
    public synchronized void unInitialize() {
        _rscMgr = null;
        // Clears the static handle so the next getInstance call creates a new builder. The rest of
        // this object's state is emptied below.
        _instance = null;
        _nodesFolderTable = new Hashtable();
        _tabsFolderTable = new Hashtable();
        _tabConfigDomTable = new Hashtable();
        _tabMergedFilesDomTable = new Hashtable();

        _fullConfigPath = null;
        _configPath = null; 

        _uiConfigFiles = null;
        _helpSetFiles = null;
        _tabConfigFolders = null;
        _tabConfigFiles = null;
        _dirList = null;
        _instance = null;
    }

    /////////////////////////////////////////////////////////////////////////
    //  P U B L I C ///////  M E T H O D S //////////////////////////////////
    ////////////////////////////////////////////////////////////////////////

    ////////////////////////////////////////////////////////////////////
    // Standard Supporting  I n t e r f a c e    M e t h o d s ///////
    ////////////////////////////////////////////////////////////////////

    /**
     * getInstance() Gets the singleton instance.
     *
     * @return JNfxUIBuilder - the singleton instance
     */
    static public JNfxUIBuilder getInstance() {
        // The first caller creates the instance. Later calls return the same one until
        // unInitialize clears it.
        if (_instance == null) {
            // this is the only place we log ctor 
            JNfxLog.DEBUG("creating new instance", "JNfxUIBuilder");
            _instance = new JNfxUIBuilder();
        }
        return _instance;
    }

    /**
     * Init method  initializes the class.
     */
    public void init() {

        // Order matters. The config path must be read first because every listing uses it, and
        // _buildTabFolderList must fill the tab tables before _buildXmlDomNodes walks them.
        _rscMgr = JNfxResourceManager.getInstance();
        // A failure here is only logged. The builds below still run, possibly with a null
        // _configPath.
        try {

            JNfxRunEnvironment.getInstance(); // ensure ctor has run
            _configPath = JNfxRunEnvironment.getConfigPathStrings(); // our config locations

        } catch (Exception e) {
            JNfxLog.ERROR("Unable to get Config URL Path. exception:" + e.getMessage(), "JNfxUIBuilder.init");
        }

        // Build UI config folder file objects
        _buildUIFolderList();

        // Build the tabs folder list
        _buildTabFolderList();
        
        // Build xml doc nodes for all the xml files we found
        _buildXmlDomNodes();
    }

    /**
     * Get the list of ui folder files.
     * @return INfxFile[].
     */
    public INfxFile[] getUIXmlFiles() {
        // Built on demand when init has not run or the earlier listing failed.
        if (_uiConfigFiles == null)
            _buildUIFolderList();
        return _uiConfigFiles;
    }

    /**
     * Get the list of tab folders.
     * @return An array of INfxFile objects for the tabs.
     */
    public INfxFile[] getUITabs() {
        if (_tabConfigFolders == null)
            _buildTabFolderList();
        return _tabConfigFolders;
    }

    
  
	/**
     * Get the list of config xml files located in a particular config tabs directory.
     * @param tabPath Path to the tab to retrieve files for.
     */
    public INfxFile[] getTabXmlFile(String tabPath) {
        INfxFile[] files = null;
        try {	
			// The listing cached by _buildTabFolderList is preferred. A tab that is not in the
			// table is listed again on every call and never cached.
			files = (INfxFile[]) _tabsFolderTable.get(tabPath);
            if (null == files)            	
            	files =  _dirList.getDirectoryList(_configPath, tabPath);
        } catch (Exception e) {
            System.out.println("Unable to get framework files");
        }
        return files;
    }
    
    
    
    
    /**
     * Get the list of config xml files located in a particular node directory.
     * @param tabPath Path to the tab to retrieve files for.
     */
    public INfxFile[] getNodeXmlFiles(String tabPath) {
        INfxFile[] files = null;
        try {	
			// Same lookup as getTabXmlFile, against the table of "nodes" listings.
			files = (INfxFile[]) _nodesFolderTable.get(tabPath);
            if (null == files)            	
            	files =  _getNodeXmlFiles(tabPath);   
        } catch (NullPointerException e) {
			System.out.println("Unable to get framework files");
		}
        return files;
    }
    
    /**
	 * Getter method for _tabConfigDomTable.
	 *
	 * @param tabPath - path for the tab whose combined config file we want
	 * @return Document - the dom document containing the contents of all config xml file for the given tab path
	 */
	public Document getTabConfigXmlDoc(String tabPath) {
		// Returns null for a tab with no successfully parsed config xml.
		return (Document) _tabConfigDomTable.get(tabPath);
	}
    
	/**
	 * Getter method for _tabMergedFilesDomTable.
	 *
	 * @param tabPath - path for the tab whose combined node file we want
	 * @return Document - the dom document containing the contents of all node xml files for the given tab path
	 */
	public Document getTabMergedNodeFilesXmlDoc(String tabPath) {
		return (Document) _tabMergedFilesDomTable.get(tabPath);
	}
   
	
    ////////////////////////////////////////////////////////////////////
    // P R I V A T E     A C C E S S O R /////////// M E T H O D S  //
    ////////////////////////////////////////////////////////////////////

    /**
     * Build folder list of ui config files.
     */
    private  void _buildUIFolderList() {
        // Service mode reads "service/ui", otherwise "/ui". Both are resolved against each config
        // location.
        String fullPath = (JNfxRunEnvironment.isSVC() ? "service/ui" : "/ui");
        try {
            _uiConfigFiles = _dirList.getDirectoryList(_configPath, fullPath);
        } catch (Exception e) {
            JNfxLog.ERROR("Exception getting directory of config/" + fullPath + " Exception: " + e.getMessage(), "JNfxUIBuilder._buildUIFolderList()");

        }
    }

    /**
	 * @return - all the subdirs under the explorer top level dir
	 */
	public String[] getExplorerSubdirs() {
		// Returns null, not an empty array, when no tab folders were found.
		if (null == _tabsFolderTable || _tabsFolderTable.isEmpty()) {
			JNfxLog.ERROR("No subdirs found under explorer dir.", "JNfxUIBuilder");
			return null;
		}		
		
		// The array is sized from the table, so the keys fill it exactly. The order follows
		// Hashtable enumeration, not folder order.
		String[] subdirs = new String[_tabsFolderTable.size()];
		
		int index = 0;
		Enumeration tabPaths = _tabsFolderTable.keys();
		while(tabPaths.hasMoreElements()) {
			String tabPath = (String) tabPaths.nextElement();
			subdirs[index] = tabPath;
			index++;
		}
		
		return subdirs;
	}

	/**
     * Build folder list of tab folders.
     */
    private void _buildTabFolderList() {
        String[] fullPath = new String[10];
        INfxFile[] files = null;
        try {
            // The tables are cleared only after this listing succeeds. If it throws, the previous
            // tables are kept.
            _tabConfigFolders = _dirList.getDirectoryList(_configPath, "/explorer");
            
            // clear the existing tables
            _tabsFolderTable.clear();
            _nodesFolderTable.clear();

            // A null listing makes Array.getLength throw. That lands in the catch below and leaves
            // both tables empty.
            int totalFolders = Array.getLength(_tabConfigFolders);
           
            for (int i = 0; i < totalFolders; i++) {
            	
                // Keys are built exactly as "/explorer/" plus the folder name. Lookups by tabPath
                // must use the same form.
                String tab = "/explorer/" + _tabConfigFolders[i].getFileName();
                
                // build the xml files table for this tab
                INfxFile[] tmpTabFiles = _dirList.getDirectoryList(_configPath, tab);
                _tabsFolderTable.put(tab, tmpTabFiles);
               
                // build the nodes xml files table for this tab
                files = _getNodeXmlFiles(tab);
                // Put the list in a hash table
                if (null != files)
                    _nodesFolderTable.put(tab, files);
            }
            
        } catch (Exception e) {
        	StringBuffer sb = new StringBuffer("Unable to build tab folder framework files. ");
            System.out.println(sb.append(e.toString()));
        }
    }
    
    
  
    /**
     * Second stage of init. Each tab gets one document from its own xml files and one merged from
     * its "nodes" files.
     */
    private void _buildXmlDomNodes() {
        
    	
        // build tab dom table
    	Enumeration tabPaths = _tabsFolderTable.keys();
    	while (tabPaths.hasMoreElements()) {
    		
    		JNfxDOMParser domParser = null;
    		String tabPath = (String) tabPaths.nextElement();
    		INfxFile[] xmlFiles = (INfxFile[]) _tabsFolderTable.get(tabPath);
    		if (null == xmlFiles)
    			continue;
    		
    	    int totalFiles = Array.getLength(xmlFiles);
    	    for (int i = 0; i < totalFiles; i++) {
    	    	
                INfxFile xmlFile = xmlFiles[i];
                // Subdirectories such as "nodes" appear in the tab listing and are skipped here.
                // The second loop handles node files.
                if ( xmlFile.isDirectory())
                    continue;
                
                String fileName = xmlFile.getFileName();
                String path = tabPath + "/" + fileName;
                // Only names ending in ".xml" are parsed. Others are logged and skipped.
                if (!path.endsWith(".xml")) {
                	JNfxLog.ERROR(new StringBuffer("Not processing ").append(path).toString(), "JNfxUIBuilder");
                	continue;
                }
                
            	try {
					domParser = new JNfxDOMParser(path);
					// The put replaces any earlier file's document for this tab, so the last file
					// that parses is the one kept.
					_tabConfigDomTable.put(tabPath, domParser.getDocument());
				} catch (Exception e) {
					JNfxLog.ERROR(new StringBuffer("Could not parse ").append(path).append(" exception: ").append(e.getMessage()).toString(), "JNfxUIBuilder");
				}
            	
            }
     	}
    	
    	// build  combined dom node files table 
    	tabPaths = _nodesFolderTable.keys();
    	while (tabPaths.hasMoreElements()) {

    		Node parentNode = null;
    		Document combinedDoc = null;
    		JNfxDOMParser domParser = null;
    		
    		String tabPath = (String) tabPaths.nextElement();
    		INfxFile[] xmlFiles = (INfxFile[]) _nodesFolderTable.get(tabPath);
    		
    	    int totalFiles = xmlFiles.length;
            for (int i = 0; i < totalFiles; i++) {
            	
                INfxFile xmlFile = xmlFiles[i];
            	                
                // Node files are read from the tab's "nodes" subdirectory, which matches the
                // listing made by _getNodeXmlFiles.
                String path = tabPath + "/nodes/" + xmlFile.getFileName();
                if (!path.endsWith(".xml")) {
                	JNfxLog.ERROR("Not processing " + path, "JNfxUIBuilder");
                	continue;
                }
                
                try {
					domParser = new JNfxDOMParser(path);
				} catch (Exception e) {
					JNfxLog.ERROR("Could not parse " + path + " exception: " + e.getMessage(), "JNfxUIBuilder");
					// A file that fails to parse is skipped, and the merge continues with the
					// remaining files.
					continue;							
				}
                
                parentNode = domParser.getDocument();
                // The root's PropertiesFile value is applied to its nodes before merging, while
                // each node still sits in the file it came from.
                Node rootNode = parentNode.getFirstChild();
                
                Node nodePropertiesFileName = JNfxDomNode.getAttribute(rootNode, "PropertiesFile");
                JNfxDomNode.addAttrToAllNodes(rootNode, nodePropertiesFileName, false);
                
                // the first parsed file becomes the document the others are merged into
                if (null == combinedDoc) {
                	combinedDoc = (Document) parentNode;	                		
                } else {
                	_mergeNodesXmlFiles(combinedDoc.getDocumentElement(), ((Document) parentNode).getDocumentElement());
                }	                		  
            }
            
			if (null == combinedDoc)
				continue;

			_removeEmptyNodes(combinedDoc);
          
			_tabMergedFilesDomTable.put(tabPath, combinedDoc);
            
		
        }		
    }
    
    private void _removeEmptyNodes(Node node) {
     
    	ArrayList nodeList = JNfxDomNode.getChildElementsWithName(node, "node");
    	if (null == nodeList)  
    		return;
    	
    	for (int i = 0; i < nodeList.size(); i++) {

    		Node tmpNode = (Node) nodeList.get(i);
    		NamedNodeMap attributes =  tmpNode.getAttributes();  
    		if (null == attributes)
    			continue;
    		
    		int totalAttributes = attributes.getLength();

    		// check for PropertiesFile and subtract 1 if found
    		if (null != attributes.getNamedItem("PropertiesFile"))
    			--totalAttributes;
    		
    		// if a node has only the nodeId attribute then its an empty node
    		if (null != attributes.getNamedItem("nodeId")) {
    			if (1 == totalAttributes)
    				continue;
    		} 
    		    		
    	}
    	
    }
    
    /**
     * Method _mergeNodesXmlFiles merges  xml files.
     */
    private void _mergeNodesXmlFiles(Node dest, Node src) {

    	Node tmpNode = null;
    	
    	// ensure we have the right document
    	Document doc  = null;
    	// importNode must be called on the document that owns dest. At the top level dest is that
    	// document's root element, and in recursive calls it is a nested element.
    	if (dest instanceof Document)
    		doc = (Document) dest;
    	else
    		doc = dest.getOwnerDocument();
    	
    	
    	ArrayList nodeTags = JNfxDomNode.getChildElementsWithName(src, "node");
    	ArrayList destChildren = JNfxDomNode.getChildElementsWithName(dest, "node");
       
    	// take care of extendee property file extended label properties
    	ArrayList extPropFiles = JNfxDomNode.getChildElementsWithName(src, "extendedLabelProperties");
    	if (null != extPropFiles) {    		
    		for (int i = 0; i < extPropFiles.size(); i++) {
    			// add each ext label to dest file
    			tmpNode = (Node) extPropFiles.get(i);
    			// Appended without a duplicate check, so the same label entry supplied by two
    			// files appears twice.
    			dest.appendChild(doc.importNode(tmpNode, true));
    		}	    		
    	}

    	// Checked after the label properties, so a file with no nodes still contributes them.
    	if (null == nodeTags)
    		return;
    	
    	for (int i = 0; i < nodeTags.size(); i++) {
    		
    		Node tmpNodeTag = (Node) nodeTags.get(i);
    		
    		// get value of nodeId attribute 
    		String nodeId = JNfxDomNode.getAttributeValue(tmpNodeTag, "nodeId", null);
    	
    		Node tmp = JNfxDomNode.getChildElementWithAttributeValue(dest, "node", "nodeId", nodeId);
    		if (null == tmp) {
    			dest.appendChild(doc.importNode(tmpNodeTag, true));
    		} else {
    			
    			NamedNodeMap newNodeAttributes = tmp.getAttributes();
    			NamedNodeMap currNodeAttributes = tmpNodeTag.getAttributes();
    			
    			// if the current node attributes are > than the newNodeAttributes
    			// then this node was already here so in that case we need to 
    			// replace the attributes with the more detailed attrs
    			
        		int tmpNewNodeAttrLen = newNodeAttributes.getLength();
        		// PropertiesFile is excluded from both counts because every node was stamped with
        		// it. A count of 1 then means the node carries only its nodeId. For example, a
        		// dest node with nodeId and PropertiesFile gives 2-1=1, and a src node with
        		// nodeId, a label and PropertiesFile gives 3-1=2, so the attributes are replaced.
        		int tmpCurrNodeAttrLen = currNodeAttributes.getLength();
        		
        		if (null != newNodeAttributes.getNamedItem("PropertiesFile")) {
        			--tmpNewNodeAttrLen;
        		}
        		
        		if (null != currNodeAttributes.getNamedItem("PropertiesFile")) {
        			--tmpCurrNodeAttrLen;
        		}
        		 	
        		// replace attrs only if this node is empty of sort
    			if (tmpNewNodeAttrLen == 1 && tmpCurrNodeAttrLen > 1) {
    				JNfxDomNode.replaceNodeAttrs(tmp, tmpNodeTag);
    				
    				_mergeNodesXmlFiles(tmp, tmpNodeTag);
    				
    			} else {
    				_mergeNodesXmlFiles(tmp, tmpNodeTag);
    			}
    		}	
    	}
    }
    

    /**
     * Method _getNodeXmlFiles.
     * @return INfxFile[]
     */
    private INfxFile[] _getNodeXmlFiles(String tabPath) {
        INfxFile[] files = null;
        try {
				// Lists "<tab>/nodes" under each config location.
				files = _dirList.getDirectoryList(_configPath, tabPath + "/nodes");
           
            if (null == files) {
                StringBuffer sb = new StringBuffer("Could not obtain listing of: ");
                System.out.println(sb.append(_fullConfigPath).append(tabPath).append("/nodes"));
            }
        } catch (Exception e) {
            System.out.println("Unable to get framework files");
        }
        return files;
    }

    

}
