/*
 * Keeps the five support files in ARRAY_CONFIG_FILES present at a repository location, and makes
 * sure the catalog XSL there holds a text section for the running locale. Both verify and
 * displayCatalog reach the XSL through _verifyXslFile. It first reads the file with
 * _loadXSLSettings, which records each xml:lang already present and collects the heading and
 * component keys of the en_US section into instance lists. Only if the current locale is absent
 * does _updateXslfile append a new nst:smsText section with the same keys and texts from the
 * SmsRepository bundle. Because the update relies on lists filled by the load, the two must run in
 * that order on the same instance.
 */
package com.emc.navisphere.service.svccommon.smsRepository;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.utilities.FxBrowserLauncher;
import com.emc.navisphere.gui.common.utilities.JNfxJarLoader;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxDOMParser;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.navisphere.service.svccommon.utils.ServiceUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SMSLocalizedCatalog {
	
	// XSL file used to render the catalog in browser
	public static final String SMS_REPOSITORY_XSL = "SmsRepositoryCatalog.xsl";
	private static final String NST_SMSTEXT = "nst:smsText";
	private static final String XML_LANG = "xml:lang";
	private static final String COMPONENTS = "Components";
	private static final String HEADINGS = "Headings";
	private static final String L10NTEXT = "L10NText";
	private static final String KEY = "key";
	private static final String LANGUAGE_CODE = "LanguageCode";
	private static final String RESOURCE_BUNDLE = "SmsRepository";	
	/**
	 * Windows-style separators; the install base path is put before it and the locale after it,
	 * giving for the default locale the base path plus \nst\resources\en_US.
	 */
	private static final String LANGUAGES = "\\nst\\resources\\";
	private static final String DEFAULT_LOCALE = "en_US";
	
	// Array of arrayConfig files that maintain repository
	private static final String[] ARRAY_CONFIG_FILES = new String[] {"ArrayConfig.html",
																	 "ArrayConfig.xsl",
																	 "ArrayConfigToXLS.js",
																	 "diskReference.xml",
																	 SMS_REPOSITORY_XSL};

	private JNfxResourceManager _rscMgr = null;
	/**
	 * Stays en_US when the service factory yields no base locale; it selects the source folder for
	 * copies and becomes the xml:lang of any section added to the XSL.
	 */
	private String 				_locale = DEFAULT_LOCALE;

	/**
	 * Keys of the L10NText entries in the en_US section, refilled on each XSL load and written out
	 * in file order when a section for another locale is added.
	 */
	private ArrayList<String>   _headingsList = new ArrayList<String>();
	private ArrayList<String>   _componentsList = new ArrayList<String>();
	/**
	 * Every non-empty xml:lang seen in the XSL; never cleared, so languages read by earlier loads
	 * on this instance stay listed.
	 */
	private ArrayList<String>   _existingLanguages = new ArrayList<String>();
	
	/**
	 * Constructor for the class
	 */
	public SMSLocalizedCatalog() {
		_rscMgr = new JNfxResourceManager(RESOURCE_BUNDLE);
		String instanceLocale = FxServiceFactory.getInstance().getLocale().getBaseLocale().toString();
		if( instanceLocale != null) {
			_locale = instanceLocale;
		}
	}
	
	/**
	 * Copy to repository base any config files from the selected source
	 * location
	 * 
	 * @param navisphereFilesLocation
	 *            : Location to use as source when provided. When null, the
	 *            installed resources for the current locale are used as the
	 *            source.
	 * @param repositoryLocation
	 *            : Repository location to receive the files.
	 */
	public void copyToRepositoryCXFFiles(String navisphereFilesLocation, String repositoryLocation) {
		
		// Without a target there is nothing to copy into, whereas a null source only switches to
		// the installed resources below.
		if(repositoryLocation == null) {
			return;
		}
		
		String baseLocation = navisphereFilesLocation;
		if ( navisphereFilesLocation == null ){
			String basePathString = JNfxRunEnvironment.getBasePathString();
			baseLocation = basePathString + LANGUAGES + _locale;
		}
				
		// Each file is handled on its own: a failure is logged in the catch below and the loop
		// goes on, so one unreadable file does not stop the rest. A file found neither at the
		// source nor on the class path is skipped without a message.
		for (String fileName: ARRAY_CONFIG_FILES) {
			try {
				File file = new File(baseLocation, fileName);
				
				// Check if file exists
				if (file.exists()) {
					ServiceUtils.copyFile(file, new File(repositoryLocation, fileName));
				}
				else {
					// Not installed beside the program: the copy shipped on the class path
					// (nst/resources/<locale>/) is used, when there is one.
					InputStream in = getClass().getClassLoader().getResourceAsStream("nst/resources/" + _locale + "/" + fileName);
					if (in != null) {
						try {
							// REPLACE_EXISTING overwrites a copy already in the repository instead
							// of failing because the target exists.
							java.nio.file.Files.copy(in, new File(repositoryLocation, fileName).toPath(),
									java.nio.file.StandardCopyOption.REPLACE_EXISTING);
						} finally {
							in.close();
						}
					}
				}
			} catch (Exception e) {
				FxCoreLogManager.getCoreLogger(this).error("Error copying " + fileName + " to repository base: "
						+ e.getMessage());
			}
		}
	}

	/**
	 * Launches the {@code SmsRepositoryCatalog.xsl} generated XML page in a
	 * browser window.
	 */
	public void displayCatalog() {
		try {
	
			// Get the base path to the repository
			String baseLocation = SMSRepositoryLocation.getRepositoryBaseLocation();
	
			// Get the relative URL as per the .properties file
			String urlFileName = _rscMgr.getString("SMS_REPOSITORY_CATALOG_NAME");
			
			//Form final url
			String repositoryCatalogFileURL = "file:///" + baseLocation + File.separator + urlFileName;
	        
			_verifyXslFile(baseLocation);
	        FxBrowserLauncher.openURL(repositoryCatalogFileURL);
		} catch (IOException e) {
			String title = _rscMgr.getString("SMS_REPOSITORY_BAD_TITLE");
			JNfxMessageBox.showErrorMessage(_rscMgr.getString("SMS_REPOSITORY_CATALOG_ERROR_MESSAGE"), title);
		}
    }
	
	public void verify(String navisphereFilesLocation, String repositoryLocation) {
		try {
			if(repositoryLocation == null) {
				return;
			}

			// Find ArrayConfigs IN Repository base
			for (String fileName: ARRAY_CONFIG_FILES) {
				// Check if file exists, or required files missing
				File file = new File(repositoryLocation, fileName);
				// The first missing file triggers a copy of every listed file that has a source,
				// including ones already present. The method then returns without the XSL check,
				// which runs on a later call once all files exist.
				if (!(file.exists())) {
					copyToRepositoryCXFFiles( navisphereFilesLocation, repositoryLocation);
					return;
				}
			}

			// All files are present.
			// Verify if xsl generated at runtime for catalog is updated
			_verifyXslFile(repositoryLocation);
		} catch (Exception e) {
			FxCoreLogManager.getCoreLogger(this).error("Error in locating files in repository: " + e.getMessage());
		}
	}	
		
	/**
	 * The load must come first: it fills _headingsList and _componentsList, which _updateXslfile
	 * writes out, and adds the file's languages to _existingLanguages. For example, a file holding
	 * only an en_US section, with locale de_DE, gains a de_DE section carrying the en_US keys.
	 */
	private void _verifyXslFile(String repositoryLocation) throws IOException {
	
		String xslFilePath = repositoryLocation + File.separator + SMS_REPOSITORY_XSL;
		File xslFile = new File(xslFilePath);
		
		_loadXSLSettings(xslFile);
		// If not available as of now, then create a new node in 
		// the catalog XSL file for that language
		if (!_existingLanguages.contains(_locale)) {
			// This comparison is exact, while the en_US match in _loadXSLSettings ignores case.
			_updateXslfile(xslFile);
		}
	}
	
	private void _updateXslfile(File xslFile) {
		
		if (xslFile == null || !xslFile.exists())
			return;
		
		Document doc = null;
		try {
			DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
			// Do not resolve external entities or DTDs
			docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			docBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			docBuilderFactory.setExpandEntityReferences(false);
			DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
			doc = docBuilder.parse(xslFile);
			
			// Locate templates node and create a sibling node where we can add the content we need
			Element templates = (Element) doc.getElementsByTagName(NST_SMSTEXT).item(0);
			Element smsText = doc.createElement(NST_SMSTEXT);
			smsText.setAttribute(XML_LANG, _locale);

			// Add the new Headings & components section to the sibling node.
			smsText.appendChild(_createHeadingsSection(doc));
			smsText.appendChild(_createComponentsSection(doc));

			// Now add the updated node to the parent node
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			DOMSource source = new DOMSource(doc);
			StreamResult streamResult = new StreamResult(xslFile);
			// The append must come before transform, which serializes the document as it stands
			// and writes it over the same file it was read from.
			templates.getParentNode().appendChild(smsText);
			transformer.transform(source, streamResult);
		} 
		catch (Exception e) {
			FxCoreLogManager.getCoreLogger(this).error("Failed to load/parse XSLT file : " +
					                                    SMS_REPOSITORY_XSL + "  - " + e.getMessage());
		}
	}
	
	private Element _createComponentsSection(Document doc){
		
		// Entries keep the order of the keys read from the en_US section, each with the bundle
		// string for that key; a key listed twice yields two entries.
		Element componentsElem =  doc.createElement(COMPONENTS);
		for (String compKey: _componentsList) {
			Element l10nElem = doc.createElement(L10NTEXT);
			l10nElem.setAttribute(KEY, compKey);
			l10nElem.appendChild(doc.createTextNode(_rscMgr.getString(compKey)));
			componentsElem.appendChild(l10nElem);
		}
		return componentsElem;
	}
	
	private Element _createHeadingsSection(Document doc) {
	
		// Built like the components section, from _headingsList.
		Element hdngElem =  doc.createElement(HEADINGS);
		for (String hdngKey: _headingsList) {
			Element l10nElem = doc.createElement(L10NTEXT);
			l10nElem.setAttribute(KEY, hdngKey);
			l10nElem.appendChild(doc.createTextNode(_rscMgr.getString(hdngKey)));
			hdngElem.appendChild(l10nElem);
		}
		return hdngElem;
	}

	/**
	 * Uses no instance state: the XSL's resource path is read from the bundle under
	 * SMS_REPOSITORY_XSL and opened through the jar loader. Returns null when that key has no
	 * value or there is no loader; a returned stream is left open for the caller to close.
	 */
	public static InputStream getRepositoryXsl() {

		InputStream stream = null;
		JNfxJarLoader loader = JNfxJarLoader.getInstance();
		JNfxResourceManager rscMgr = new JNfxResourceManager(RESOURCE_BUNDLE);
		String resourcePath = rscMgr.getString("SMS_REPOSITORY_XSL");		

		if(resourcePath != null && loader != null) {
			stream = loader.getResourceAsStream(resourcePath);
		}
		return stream;
	}
	
	private void _handleSubNodes(Node node){
	
		// Children named Headings or Components, matched without case, are dispatched and anything
		// else, such as whitespace text nodes, is ignored. Repeated sections are all processed, so
		// their keys are appended together.
		NodeList nodeList = node.getChildNodes();
		for (int i = 0; i < nodeList.getLength(); i++) {
			Node subNode = nodeList.item(i);
			String nodeName = subNode.getNodeName();
			if (nodeName.equalsIgnoreCase(HEADINGS))
				_handleHeadings(subNode);
			else if(nodeName.equalsIgnoreCase(COMPONENTS))
				_handleComponents(subNode);
		}		
	}
	
	private void _handleComponents(Node node){
		
		// Each L10NText child adds its key attribute to _componentsList; a node that throws is
		// logged and skipped so later ones still load.
		NodeList nodeList = node.getChildNodes();
		for (int i = 0; i < nodeList.getLength(); i++) {
			try	{
				Node subNode = nodeList.item(i);
				if(subNode.getNodeName().equalsIgnoreCase(L10NTEXT)) {
					String keyFetchd =  FxXMLLoader.getAttributeValue(subNode, KEY);
					_componentsList.add(keyFetchd);					
				}						
			}
			catch (Exception e) {
				FxCoreLogManager.getCoreLogger(this).error(e.getMessage());
			}
		}
	}
	
	private void _handleHeadings(Node node){
		
		// Works like _handleComponents, but fills _headingsList.
		NodeList nodeList = node.getChildNodes();
		for (int i = 0; i < nodeList.getLength(); i++) {
			try	{
				Node subNode = nodeList.item(i);
				if(subNode.getNodeName().equalsIgnoreCase(L10NTEXT)) {
					String keyFetchd =  FxXMLLoader.getAttributeValue(subNode, KEY);
					_headingsList.add(keyFetchd);					
				}						
			}
			catch (Exception e) {
				FxCoreLogManager.getCoreLogger(this).error(e.getMessage());
			}
		}
	}
	
	/**
	 * Returns the text of the first LanguageCode element, or en_US. It expects the element holding
	 * LanguageCode to be the document's second top-level node, after for example a comment. A
	 * parse error, a missing node, or a LanguageCode with no child throws before reqdLocale is
	 * reassigned, so the default is returned.
	 */
	private String _loadSettings(String configFileName) {
		
		String reqdLocale = DEFAULT_LOCALE;
		InputStream stream = null;
		try {
			stream = new FileInputStream(configFileName);
			JNfxDOMParser domParser = new JNfxDOMParser(stream);
			Document doc = domParser.getDocument();
			Node rootNode = doc.getFirstChild();
			NodeList nodeList = rootNode.getNextSibling().getChildNodes();
	
			for (int i = 0; i < nodeList.getLength(); i++) {
				Node node = nodeList.item(i);
				String nodeName = node.getNodeName();
				if (!nodeName.equalsIgnoreCase(LANGUAGE_CODE)) 
					continue;
				
				NodeList subNodes = node.getChildNodes();
				Node subNode = subNodes.item(0);
				reqdLocale = subNode.getNodeValue();
				return reqdLocale;
			}
		} 
		catch (Exception e) {
			FxCoreLogManager.getCoreLogger(this).error("Failed to load/parse XSLT file : " +
                                                       SMS_REPOSITORY_XSL + "  - " + e.getMessage());
		} 
		finally {
			try {
				if (stream != null) {
					stream.close();
				}
			}catch(Exception e){
				// ignored	
			}
		}
		return reqdLocale;
	}
	
	private void _loadXSLSettings(File xslFile) {
				
		String existingLangName = null;
		FileInputStream stream = null;
		// Key lists are reset so they reflect only this file, but _existingLanguages is not, so
		// languages accumulate across calls.
		_headingsList.clear();
		_componentsList.clear();
		try {
			stream = new FileInputStream(xslFile);
			JNfxDOMParser domParser = new JNfxDOMParser(stream);
			Document doc = domParser.getDocument();
			// Only children of the document's first node are scanned, so sections are found only
			// as direct children of a root element that comes first in the file.
			Node rootNode = doc.getFirstChild();
			NodeList nodeList = rootNode.getChildNodes();
			for (int i = 0; i < nodeList.getLength(); i++) {
				Node node = nodeList.item(i);
				String nodeName = node.getNodeName();
				if (!nodeName.equalsIgnoreCase(NST_SMSTEXT))
					continue;
   				
				existingLangName = FxXMLLoader.getAttributeValue(node, XML_LANG);
				// A section with no xml:lang, or an empty one, is skipped: it neither counts as a
				// language nor supplies keys.
				if ((existingLangName == null) || (existingLangName.length() <= 0))
					continue;
				
				if (!_existingLanguages.contains(existingLangName))
					_existingLanguages.add(existingLangName);
				
				// Only en_US sections, in any case, supply keys; if several match, their keys are
				// appended one after another.
				if (!existingLangName.equalsIgnoreCase(DEFAULT_LOCALE)) continue;
				_handleSubNodes(node);
			}
		} 
		catch (Exception e) {
			// A read or parse error is logged and leaves whatever was gathered before it, so
			// _verifyXslFile may go on to build a section from partial or empty key lists.
			FxCoreLogManager.getCoreLogger(this).error("Failed to load/parse XSLT file : " +
                                                       SMS_REPOSITORY_XSL + "  - " + e.getMessage());
		} 
		finally {
			try {
				if (stream != null) {
					stream.close();
				}
			} catch (Exception e) {
				FxCoreLogManager.getCoreLogger(this).error("Failed to close stream -" + e.getMessage());
			}
		}
	}
}
