package com.emc.navisphere.gui.plugins.siw.common;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.xpath.XPathException;

/**
 * Singleton class to load the Common config file (ColuCommonConfig.xml)
 */
public class ColuConfigManager {
	// Logger
	private IFxCoreLogger _logger;
	
	/**
	 * Built during class initialization. This works only because the file-name constants below are
	 * compile-time constants and get inlined. A non-constant initializer would still be null when
	 * this constructor runs.
	 */
	private static ColuConfigManager _commonConfiginstance = new ColuConfigManager(
			ColuConfigManager.COMMON_CONFIG_FILE_NAME, ColuConfigManager.COMMON_CONFIG_PATH_IN_JAR);

	// xpath for the common config
	private static final String COLU_CONFIG_ROOT_NAME = "/coluConfig/";

	// xml file name for the common config
	private static final String COMMON_CONFIG_FILE_NAME = "ColuCommonConfig.xml";

	// file path inside the jar for the common file
	private static final String COMMON_CONFIG_PATH_IN_JAR = "config/ColuCommonConfig.xml";

	// xpath factory
	private XPathFactory _xpfactory;

	// xml doc object for the config file in jar file
	private Document _configInJarFile = null;

	// xml doc object for the config file in local file
	private Document _configInLocalFile = null;

	// xml file path for the local loaded config file
	private String _xmlFilePathInLocalFile = null;

	// xml file path for the jar loaded config file
	private String _xmlFilePathInJar = null;

	/**
	 * Private constructor.
	 * 
	 * @param xmlFilePathInLocalFile
	 *            xml file path for the locally loaded config file
	 * @param xmlFilePathInjar
	 *            xml file path for the jar loaded config file
	 */
	private ColuConfigManager(String xmlFilePathInLocalFile,
			String xmlFilePathInjar) {
		// logger
		_logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());

		// xpath factory
		_xpfactory = XPathFactory.newInstance();

		// assigne the xml file path
		_xmlFilePathInLocalFile = xmlFilePathInLocalFile;
		// Both paths must be assigned before _loadXmlFile, which reads them.
		_xmlFilePathInJar = xmlFilePathInjar;

		_loadXmlFile();
		
		// Only the jar document is required. A missing local override file is the normal case and
		// is not reported here.
		if (_configInJarFile == null){
			_logger.error("Failed to initialize the xml document object. Filepath in jar = " + xmlFilePathInjar);
		}
	}

	/**
	 * Get the singleton instance.
	 * 
	 * @return the singleton instance
	 */
	public static ColuConfigManager getInstance() {
		return _commonConfiginstance;
	}

	/**
	 * Retrieve the attribute value of the given nodeName, and
	 * attributeName. Assuming the attribute value is a token list, which
	 * is seperated by ',', return an array by split the token list.
	 *  
	 * @param nodeName
	 * 				the node name
	 * @param attributeName
	 * 				the attribute name
	 * 
	 * @return an array with each token as an element of the array. The return
	 * 			array will be null if the value cannot be found.
	 */
	public String[] getAttributeByNameAsTokenList(
			String nodeName, String attributeName) {

		// XPath string evaluation yields "" for an absent attribute, so null here only comes from
		// both documents failing. Either way an empty or missing value gives null, not an empty
		// array.
		String values = getAttributeByName(nodeName, attributeName);
		if ((values == null) || (values.length() == 0)) {
			return null;
		}
		
		// split drops trailing empty tokens but keeps inner ones: "a, b," gives ["a", "b"], while
		// "a,,b" gives ["a", "", "b"].
		String tokens[] = values.split(",");
		// remove the leading/trailing spaces for each token
		for (int i = 0; i < tokens.length; i++)
		{
			tokens[i] = tokens[i].trim();
		}
		return tokens;
	}
	
	/**
	 * Function to retrieve an int value integer for the given nodeName and 
	 * attributeName. 
	 * 
	 * @param nodeName
	 * 				the node name
	 * @param attributeName
	 * 				the attribute name
	 * @param error
	 * 				the default value of the int value to be returned,
	 * 				when the attribute value cannot be found or it cannot
	 * 				be parsed as an int value
	 * 
	 * @return the int value of the integer attribute value. 
	 * 		Or the error value 
	 */
	public int getAttributeByNameAsInt(
			String nodeName, String attributeName, int error) {

		// The value is not trimmed before parsing, so " 12" fails and yields the error value.
		String strInt = getAttributeByName(nodeName, attributeName);
		if ((strInt == null) || (strInt.isEmpty())) {
			return error;
		}
		
		try {
			int intValue = Integer.parseInt(strInt);
			return intValue;
		}
		catch (NumberFormatException nfex) {
			_logger.error("Failed to parse the int value, value = " + strInt);
		}
		return error;
	}

	/**
	 * Function to retrieve an long value integer for the given nodeName and 
	 * attributeName. 
	 * 
	 * @param nodeName
	 * 				the node name
	 * @param attributeName
	 * 				the attribute name
	 * @param error
	 * 				the default value of the long value to be returned,
	 * 				when the attribute value cannot be found or it cannot
	 * 				be parsed as a long value
	 * 
	 * @return the long value of the integer attribute value. 
	 * 		Or the error value 
	 */
	public long getAttributeByNameAsLong(
			String nodeName, String attributeName, long error) {

		// Same rules as the int getter: missing, empty or untrimmed numeric text yields the error
		// value.
		String strInt = getAttributeByName(nodeName, attributeName);
		if ((strInt == null) || (strInt.isEmpty())) {
			return error;
		}
		
		try {
			long longValue = Long.parseLong(strInt);
			return longValue;
		}
		catch (NumberFormatException nfex) {
			_logger.error("Failed to parse the long value, value = " + strInt);
		}
		return error;
	}
	
	/**
	 * Function to retrieve a boolean value for the given node name, attribute name
	 * and error value. This function will return the error value when the attribute
	 * is not found.
	 * 
	 * @param nodeName
	 * 				the node name
	 * @param attributeName
	 * 				the attribute name
	 * @param error
	 * 				the error value to be returned when the attribute value cannot be found
	 * @return true or false for the required attribute value. Or the error value if
	 * 			the value cannot be found
	 */
	public boolean getAttributeByNameAsBoolean(String nodeName, String attributeName,
			boolean error) 
	{
		String value = getAttributeByName(nodeName, attributeName);
		if (value == null) {
			return error;
		}
		
		// Matching ignores case and surrounding spaces. Anything other than yes/no/true/false,
		// including "", returns the error value.
		value = value.trim();
		
		if (value.equalsIgnoreCase("yes")
				|| value.equalsIgnoreCase("true")) {
			return true;
		}
		if (value.equalsIgnoreCase("no")
				|| value.equalsIgnoreCase("false")) {
			return false;
		}
		
		return error;
	}
	
	/**
	 * Function to retrieve attribute value, for the attribute of the highest 
	 * priority using the given node name and attribute name. 
	 * 
	 * @param nodeName
	 * 			the node name
	 * @param attributeName
	 * 			the attribute name
	 * 
	 * @return the required attribute value. It will be null, if the attribute
	 * 			value cannot be found from any of the loaded configuration files.
	 */
	public String getAttributeByName(String nodeName, String attributeName) {

		// For ("bgzCheck", "flareRev") this builds "/coluConfig/bgzCheck/@flareRev".
		StringBuilder nodePath = new StringBuilder(COLU_CONFIG_ROOT_NAME);
		nodePath.append(nodeName);
		nodePath.append("/@");
		nodePath.append(attributeName);

		return getAttributeByXPath(nodePath.toString());
	}

	/**
	 * Get an arraylist of map object. Each element of the arraylist contains all the
	 * attributes and corespinding values for a unique node. The map will be empty
	 * if the node has no attribute.
	 * 
	 * @return an arraylist. It will be null if an exception occurs.
	 */
	public ArrayList<HashMap<String, Object>> getNodeAttributeHashMapListByXPath(String xlstPath) {
		XPath xpath = _xpfactory.newXPath();
		ArrayList<HashMap<String, Object>> nodeToAttributeListHashmap = new ArrayList<HashMap<String, Object>>();
		
		Document xmlDoc;
		NodeList nodeList;

		// Try the properties loaded from local file first
		if (_configInLocalFile != null) {
			xmlDoc = _configInLocalFile;
		} else {
			// Then load the config file from jar
			xmlDoc = _configInJarFile;
		}

		// Get the node (or attribute) list, which macth the xslt expression
		try {
			nodeList = (NodeList)xpath.compile(xlstPath).evaluate(xmlDoc,
					XPathConstants.NODESET);
		} catch (XPathExpressionException e) {
			_logger.exception(
					"XPathExpressionException while load property from "
							+ "local configuratioin file, xlstPath = "
							+ xlstPath, e);
			return null;
		} catch (XPathException e) {
			_logger.exception("XPathException while load property from "
					+ "local configuratioin file, xlstPath = " + xlstPath, e);
			return null;
		}

		// collect the attributes of each matched node
		for (int i = 0; i < nodeList.getLength(); i++) {
			HashMap<String, Object> attributeHashmap = new HashMap<String, Object>();

			// The expression must select element nodes. DOM returns null attributes for other node
			// types, such as attribute nodes.
			NamedNodeMap attributes = nodeList.item(i).getAttributes();

			for (int j = 0; j < attributes.getLength(); j++) {
				Node attr = attributes.item(j);
				// Every value stored is the attribute's String value, even though the map is typed
				// to Object.
				attributeHashmap.put(attr.getNodeName(), attr.getNodeValue());
			}
			nodeToAttributeListHashmap.add(attributeHashmap);
		}

		return nodeToAttributeListHashmap;
	}

	/**
	 * Load the property of the highest priority. The local configuration
	 * loaded from local properties file takes the priority.
	 * 
	 * @return property value if the property can
	 *         be found from the loaded configuration files. Or null if the
	 *         property cannot be found in any of the loaded configuration
	 *         file.
	 */
	public String getAttributeByXPath(String xlstPath) {
		XPath xpath = _xpfactory.newXPath();
		String value = null;

		// Try the properties loaded from local file first
		if (_configInLocalFile != null) {
			try {
				value = xpath.evaluate(xlstPath, _configInLocalFile);
			} catch (XPathExpressionException e) {
				_logger.exception(
						"Exception while load property from "
								+ "local configuratioin file, xlstPath = "
								+ xlstPath, e);
				value = null;
			}
			// A blank or whitespace-only local value counts as missing and falls through to the
			// jar document.
			if (value != null && (!value.trim().isEmpty())) {
				_logger.warning("loaded the property from "
						+ "local configuratioin file, xlstPath = " + xlstPath
						+ ", property value = " + value);
				return value;
			}
		}
		
		// Then load the config file from jar
		if (_configInJarFile != null) {
			try {
				// The jar value is returned as is, so a missing attribute yields "" here rather
				// than null.
				value = xpath.evaluate(xlstPath, _configInJarFile);
			} catch (Exception e) {
				_logger.exception("Exception while load property from "
						+ "the configuratioin file with NST, xlstPath = "
						+ xlstPath, e);
			}
		}

		// Null only when no document produced a value, for example when the jar document is absent
		// and the local lookup failed.
		return value;
	}
	
	/**
	 * Get the BGZ flare revision pattern array.
	 * 
	 * @return the flare revision pattern array
	 */

	public String[] getBgzFlareRevPattern() {
		// Null when the attribute is missing or empty; otherwise trimmed comma-separated tokens.
		return getAttributeByNameAsTokenList("bgzCheck", "flareRev");
	}

	/**
	 * Load the config file 
	 */
	private void _loadXmlFile() {
		// load the config file from the local path first. Since it will have
		// the highest priority among all the loaded configuraion files
		XmlDocLoader xmlDocLoader = null;

		// The local override is read from the user home directory and wins over the jar copy when
		// present.
		String filePath = _getLocalConfigFilePath();
		File f = new File(filePath);
		if (f.exists()) {
			_logger.warning("Found local common config file, file path = "
					+ filePath);
			// create a xml loader from the file path
			try {
				xmlDocLoader = XmlDocLoader.createXmlDocLoaderByLocalFile(filePath);
				if (xmlDocLoader != null) {
					 _configInLocalFile = xmlDocLoader.getXmlDoc();
				}
			} catch (Exception ex) {
				_logger.exception("Exception while loading xml doc from "
								+ "file: " + filePath, ex);
			}
		}

		// load the config file from the application jar file
		try {
			// The jar copy is loaded even when a local file was found, so lookups can fall back to
			// it per attribute.
			xmlDocLoader = XmlDocLoader.createXmlDocLoaderFromFileInJar(_xmlFilePathInJar);
			if (xmlDocLoader != null) {
				 _configInJarFile = xmlDocLoader.getXmlDoc();
			}
		} catch (Exception ex) {
			_logger.exception("Exception while loading xml doc from "
					+ "file in jar, path = " + _xmlFilePathInJar, ex);
		}
	}

	/**
	 * Function to get the file path of the local config file. It is the
	 * local config file name under the user home directory
	 * System.getProperty("user.home").
	 * 
	 * @return the file path of the local config file.
	 */
	private String _getLocalConfigFilePath() {
		// Gives <user.home><separator>ColuCommonConfig.xml.
		StringBuffer sbFilePath = new StringBuffer();
		// the user home directory
		sbFilePath.append(System.getProperty("user.home"));
		sbFilePath.append(File.separator);
		sbFilePath.append(_xmlFilePathInLocalFile);

		return sbFilePath.toString();
	}
}
