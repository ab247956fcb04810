package com.emc.navisphere.gui.plugins.siw.common;

import com.emc.navisphere.logging.JNfxDOMParser;
import com.emc.navisphere.logging.JNfxLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * Reads and writes one XML file per bundle, named after the bundle plus .xml inside an
 * Associations folder. Each file holds a Template element with a Filename child.
 */
public class AssociationFile {
	
	private static final String ASSOCIATIONS = "Associations";
	
	private static final String TEMPLATE = "Template";
	
	private static final String FILENAME = "Filename";
	
	// private constructor to prevent instantiation.
	private AssociationFile() {		
	}
	
	/**
	 * Creates an association file and updates the xml file
	 * @param bundleName The bundle name. This is used to generate the xml filename
	 * @param templatePath The full path name to the associated template. Pass empty string or null to
	 * create xml file with no template association
	 * @return false if failure, otherwise true
	 */
	public static synchronized boolean addEMTemplateAssoc(String bundleName, 
							String templatePath) {
		// The method is synchronized on the class, so concurrent calls in this JVM do not write
		// association files at the same time.
		boolean retval = false;
		OutputStream out = null;			
		try {			
			if (bundleName == null || bundleName.equals("")){
				JNfxLog.ERROR("Invalid bundle name", "AssoicationFile.addEMTemplateAssoc()");
				return false;
			}
			// A null path is written as an empty Filename element, which getTemplateName reports
			// as no template rather than as a missing association.
			if (templatePath == null) {
				templatePath = "";
			}
			String userPref = SIWUtility.getRepositoryUserPref();
			String xmlfilename = bundleName + ".xml";
			File associationFolder = new File(userPref + File.separator + ASSOCIATIONS);				
			// mkdirs also creates missing parent folders, and an existing folder is reused as is.
			if (!associationFolder.isDirectory()) {				
				if (!associationFolder.mkdirs()){
					JNfxLog.ERROR("Failed to create association folder.", 
							"AssoicationFile.addEMTemplateAssoc()");
					return false;
				}				
			}									
			File filename  = new File(associationFolder,xmlfilename);
			// Any existing association file for this bundle is overwritten, not merged.
			out = new FileOutputStream(filename);
			// create the DOM document to write the xml
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			DOMImplementation impl = builder.getDOMImplementation();			
			// The document has no namespace and is laid out as Associations, Template, Filename,
			// which is what getAssociation and getTemplateName search for.
			Document doc = impl.createDocument(null, ASSOCIATIONS, null);
			//get the top level element
			Element rootelement = doc.getDocumentElement();
			// Create a template node
			Element template = doc.createElementNS(null, TEMPLATE);
			Element fileName = doc.createElementNS(null, FILENAME);
			fileName.appendChild(doc.createTextNode(templatePath));
			template.appendChild(fileName);
			rootelement.appendChild(template);
			// write the template association to XML file			
			Source source = new DOMSource(doc);
			Result result = new StreamResult(out);
			Transformer xformer = TransformerFactory.newInstance().newTransformer();
			xformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			xformer.setOutputProperty(OutputKeys.INDENT, "yes");
			xformer.transform(source, result);
			// Only reached after the transform completes. Every exception leaves the result false.
			retval = true;		
			JNfxLog.DEBUG("Association file create successfully",
					"AssoicationFile.addEMTemplateAssoc()");
		} catch (Exception e) {
			JNfxLog.ERROR("Exception occured " + e, 
					"AssoicationFile.addEMTemplateAssoc()");
		} finally{
			//Close the xml file
			if (out != null) {
				// Close errors are ignored so they cannot change the returned result.
				try {
					out.close();
					out = null;
				} catch (Exception e) {
				}
			}
		}		
		return retval;
	}

	/**
	 * Get the specified name  association
	 * @param bundle The bundle
	 * @param association association name
	 * @return	The specified Node within the association file
	 */
	public static Node getAssociation(File bundle, String association){
		
		if(bundle==null){
			JNfxLog.ERROR("Bundle is null ","AssociationFile.getAssociation()");
			return null;
		}
		if(association==null){
			JNfxLog.ERROR("Association name is null ","AssociationFile.getAssociation()");
			return null;
		}
		String file = bundle.getName();
		String xmlfile = file+".xml";
		// The file is looked up next to the bundle. Example: bundle /x/B resolves to
		// /x/Associations/B.xml.
		String associationFolder = bundle.getParent()+File.separator+ASSOCIATIONS;
		File f = new File(associationFolder, xmlfile);
		if (!f.exists() || !f.canRead()) {
			JNfxLog.ERROR("Unable to read association file: " + associationFolder,
					"AssociationFile.getAssociation()");
			return null;
		}
		InputStream in = null;
		Node node = null;
		try {
			in = new FileInputStream(f);
			JNfxDOMParser parser = new JNfxDOMParser(in);
			Document doc = parser.getDocument();			
			// Search is by tag name across the whole document. When several elements match, only
			// the first is returned.
			NodeList nl = doc.getElementsByTagName(association);
			if (nl.getLength() == 0) {
				JNfxLog.ERROR("Unable to get association: " + association +
						" from association file: " + associationFolder, 
						"AssociationFile.getAssociation()");
				return null;
			}
			node = nl.item(0);			
		} catch (Exception e) {
			JNfxLog.ERROR("Exception in reading association file: " + associationFolder +
					" Exception info: " + e,
					"AssociationFile.getAssociation()");
			// Read or parse errors give null, the same result callers see for a missing file.
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					// do nothing
				}
			}
		}		
		return node;
	}
	
	/**
	 * Get currently associated Template with Bundle.
	 * @return The TemplateName or null if the association is not present
	 */
	public static String getTemplateName(File bundle) {
	
		// Null here covers a missing file, a parse error and a file without a Template element.
		Node templateNode = getAssociation(bundle,TEMPLATE);
		if(templateNode==null){
			JNfxLog.ERROR("Template association missing for bundle", "AssociationFile.getTemplateName()");
			return null;
		}
		String TName=null;
		NodeList nodeList = templateNode.getChildNodes();		
		for(int i = 0; i < nodeList.getLength(); i++) { 
			Node node = nodeList.item(i);
			if(node.getNodeName().equals(FILENAME)){
				// The first child of Filename is taken as its text. No child means an empty path
				// was stored.
				Text template = (Text)node.getFirstChild();
				if(template==null){
					JNfxLog.DEBUG("There is no template for the bundle :"+bundle.getName(),
									"AssociationFile.getTemplateName()");
					// An empty string means the bundle is associated with no template. Null,
					// below, means the association itself is missing or has no Filename.
					return "";
				} else {					
					TName = template.getNodeValue();
					JNfxLog.DEBUG("Bundle: "+bundle.getName()+" Template: " + TName,
								"AssociationFile.getTemplateName()");
					return TName;
				}
			}			
		}		
		JNfxLog.ERROR("FileName not found in template Node", 
						"AssociationFile.getTemplateName()");
		return null;
	}
}
