/*
 * Keeps a small XML cache file that maps each host address to the upgrade package path last
 * recorded for it. A write goes through createOrModifyCacheXML: if the file is absent it is first
 * written as an empty skeleton (a comment, then a CustomerUpgradeable root holding an empty Hosts
 * element), and then setHostDetails parses the file, updates or appends the Host entry, and
 * saveFile rewrites the whole file. A read parses the same file and scans its Host entries. Both
 * paths turn the given ip into a textual address through InetAddress, so a host name and its
 * address reach the same entry. Failures in the public methods are logged and rethrown as
 * CelerraException wrapping a warning message.
 */
package com.emc.celerra.util;

import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.cut.status.common.MessageFactory;

import java.io.File;
import java.net.InetAddress;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.log4j.Logger;
import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CelerraRepositoryXMLHandler {
	public static final String xmlFileName = "cut_host_info.xml";
	
	/**
	 * Evaluated when each handler is constructed, so the repository location is fixed for the life
	 * of the instance.
	 */
	private String xmlFilePath = CelerraFileHandler.getCelerraRepositoryLocation() + File.separatorChar + xmlFileName;
    public static final String HOSTS = "Hosts";	
    public static final String HOST = "Host";
    public static final String CUSTOMER_UPGRADEABLE_NODE = "CustomerUpgradeable";
    public static final String UPGRADE_PACKAGE_NODE = "UpgradePackage";    
    public static final String IP_ADDRESS = "IpAddress";
	
	private Logger logger;
	
	/**
	 * Only the logger is taken from cutHost, so it must already be set there; a null logger makes
	 * the first log call throw NullPointerException.
	 */
	public CelerraRepositoryXMLHandler(CutHost cutHost) throws CelerraException{
		logger = cutHost.getLogger();
	}
	
	/**
	 * Returns true or throws; the false branch is never reached, because createOrModifyCacheXML
	 * only returns true.
	 */
	public boolean writeUpgradePathToRepositoryXml(String ip, String value) throws CelerraException{
		boolean done;
		done = createOrModifyCacheXML(ip,value);
		
		return done;
	}
	
	
	/**	  
	  * Store the upgrade package path for the given host in the cache file
	  */
	
	private boolean createOrModifyCacheXML(String ip, String value) throws CelerraException{
		
		// Create the file if needed, then record the value for this host
		try {
			File xmlFile = new File(xmlFilePath);
			
    		// The skeleton must exist before setHostDetails runs, since setHostDetails parses the
    		// file without checking that it exists.
    		if (!xmlFile.exists()){
    			createCacheXMLfile(xmlFile);
    			logger.info("Creating a new xml file for storing hosts details.");
    		}
			
			//Modify the cache file for this host
    		setHostDetails(ip,value);
       
		} catch (Exception e) {
			logger.error("Error while add/Modify the xml file for " +ip+ "  value ="+value+e.getMessage());
			MessageInstanceInterface ccmdMessage = MessageFactory.makeWarningXmlCreateError();
	    	DisplayMessage message = new DisplayMessage(ccmdMessage);
			throw new CelerraException(message);
		}
		logger.debug("done createOrModifyCacheXML for "+ip+ " with value ="+value);
		return true;
	}

	
	/** Create the file
	 * 
	 */
	private Document createCacheXMLfile(File xmlFile) throws CelerraException{
		Document document = null;    		
		try {
			
			// The empty file is overwritten straight away by saveFile, which serializes the
			// default document to the same path.
			xmlFile.createNewFile();
			document = createDefaultXMLWithAllNodes();
			saveFile(document);
		} catch (Exception e) {
			logger.error("Could not create the xml file for storing hosts details."+ e.getMessage());
			MessageInstanceInterface ccmdMessage = MessageFactory.makeWarningXmlCreateError();
	    	DisplayMessage message = new DisplayMessage(ccmdMessage);
			throw new CelerraException(message);
		}
		return document;
	}
		
	/**
	 * Builds the document in memory only and does no file I/O; the comment node is a sibling
	 * placed before the single root element.
	 */
	private Document createDefaultXMLWithAllNodes() throws CelerraException{
		DocumentBuilderFactory docFactory;
		DocumentBuilder docBuilder;
		Document document = null;
		try {
			docFactory = DocumentBuilderFactory.newInstance();
			docBuilder = docFactory.newDocumentBuilder();
			
			// root elements
			document = docBuilder.newDocument();
			Comment comment = document.createComment("CUT Stores the host details & last accessed upgrade package information per host");
			document.appendChild(comment);
			
			Element root = document.createElement(CUSTOMER_UPGRADEABLE_NODE);
			document.appendChild(root);

			Element hostsNode = document.createElement(HOSTS);			
			root.appendChild(hostsNode);
			
		} catch (ParserConfigurationException e) {
			MessageInstanceInterface ccmdMessage = MessageFactory.makeWarningXmlCreateError();
	    	DisplayMessage message = new DisplayMessage(ccmdMessage);
			throw new CelerraException(message);
		}
		return document;
	}
	

	/**
	 * The value goes in as a text node, so characters such as & or < are escaped when the document
	 * is serialized.
	 */
	private void createChildNode(Document document, Element rootElement, String tagName, String nodeValue){
		Node childNode = document.createElement(tagName);
		rootElement.appendChild(childNode);

		Node childNodeValue = document.createTextNode(nodeValue);
		childNode.appendChild(childNodeValue);		
	}
	
	/** Looks up the upgrade package path stored for this host.
	 * Returns an empty string if the file or the host entry does not exist.
	 */
	public String getUpgradePathFromRepositoryXml(String ip) throws CelerraException{
            Document doc = null;
            String value = "";
        try {		
            InetAddress address;
            address = InetAddress.getByName(ip);
            ip = address.getHostAddress();

            DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
            // no DOCTYPE or external entities in the cache file
            docFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            DocumentBuilder docBuilder = docFactory.newDocumentBuilder();

            // A missing file is not an error: the lookup returns "" before any parsing.
            if (!new File(xmlFilePath).exists()){
                return "";
            }
            doc = docBuilder.parse(new File(xmlFilePath));

            NodeList hostList = doc.getElementsByTagName(HOST);

            // The loop does not stop at a match, so if several Host entries carry the same address
            // the last one's value is returned.
            for (int i = 0; i < hostList.getLength(); i++) {
                Element hostElement = (Element) hostList.item(i);
                NodeList ipAdressNodes = hostElement.getElementsByTagName(IP_ADDRESS);
                // Reads the first text child of the first IpAddress element, trimmed, and compares
                // it case-insensitively, so IPv6 hex digits match in either case.
                String ipAdress = ((Element) ipAdressNodes.item(0)).getFirstChild().getNodeValue().trim();
                if (ipAdress.equalsIgnoreCase(ip)) {   
                   // Unlike the address, the package text is returned untrimmed.
                   value = hostElement.getElementsByTagName(UPGRADE_PACKAGE_NODE).item(0).getTextContent();
                    logger.debug("UpgradePath for IP - " + ip + " is " + value);
                }
            }
         }

         catch (Exception e) {
                    logger.error("Error while getting the UpgradePath from Repository Xml "+e.getMessage());
                    MessageInstanceInterface ccmdMessage = MessageFactory.makeWarningXmlReadError();
                    DisplayMessage message = new DisplayMessage(ccmdMessage);
                    throw new CelerraException(message);
			}
            return value;				
		}
	
		/**
		 * Every save replaces the whole file with the serialized DOM; there is no partial update.
		 */
		private void saveFile(Document doc) throws CelerraException{
			Transformer transformer;
			try {
				transformer = TransformerFactory.newInstance().newTransformer();
				
				//For getting child elements indent properly
				transformer.setOutputProperty(OutputKeys.INDENT, "yes");
				
				StreamResult result = new StreamResult(new File(xmlFilePath));
				DOMSource source = new DOMSource(doc);
				transformer.transform(source, result);
			} catch (Exception e) {
				logger.error("Error in saving the xml file"+ e.getMessage());
				MessageInstanceInterface ccmdMessage = MessageFactory.makeWarningXmlCreateError();
				DisplayMessage message = new DisplayMessage(ccmdMessage);
				throw new CelerraException(message);
			}
			
			logger.debug("Saved the xml file.");
		}

public void setHostDetails(String ip, String replaceVal) throws CelerraException{

        Document doc = null;
        boolean isHostPresent = false;
   try {
        InetAddress address;
        address = InetAddress.getByName(ip);
        ip = address.getHostAddress();
       
        DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
        // no DOCTYPE or external entities in the cache file
        docFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        DocumentBuilder docBuilder = docFactory.newDocumentBuilder();

        // Requires the file to exist; when this public method is called directly on a missing
        // file, parse throws and the caller gets the create-error CelerraException.
        doc = docBuilder.parse(new File(xmlFilePath));

        NodeList hostList = doc.getElementsByTagName(HOST);
        
        for (int i = 0; i < hostList.getLength(); i++) {
            Element hostElement = (Element)hostList.item(i);
            NodeList ipAdressNodes = hostElement.getElementsByTagName(IP_ADDRESS);
            String ipAdress = ((Element) ipAdressNodes.item(0)).getFirstChild().getNodeValue().trim();
        
            // Every matching entry is updated, not just the first.
            if (ipAdress.equalsIgnoreCase(ip)) {
                isHostPresent = true;
                // Replaces the text of the first UpgradePackage element; an entry
                // whose IpAddress has no text throws here.
                hostElement.getElementsByTagName(UPGRADE_PACKAGE_NODE).item(0).setTextContent(replaceVal);                
                logger.debug(" set the upgrade path for IP =" + ip);
            }
        }
        if (!isHostPresent) {
            Node hostsNode = doc.getElementsByTagName(HOSTS).item(0);
            Element hostNode = doc.createElement(HOST);
            hostsNode.appendChild(hostNode);
            
            createChildNode(doc, hostNode, IP_ADDRESS, ip);
            createChildNode(doc, hostNode, UPGRADE_PACKAGE_NODE, replaceVal);
            logger.debug("Added upgrade path for IP = " + ip);                
        }
        
        // Written once, after the update or the append.
        saveFile(doc);
        
    } catch (Exception e) {
        logger.error("Error in setting host details in the xml file"+ e.getMessage());
        MessageInstanceInterface ccmdMessage = MessageFactory.makeWarningXmlCreateError();
        DisplayMessage message = new DisplayMessage(ccmdMessage);
        throw new CelerraException(message);
    }
  }

}
