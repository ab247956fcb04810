package com.emc.navisphere.gui.plugins.siw.common;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxDOMParser;
import com.emc.navisphere.logging.JNfxLog;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Maps internal strings to resource tags read from an XML map file, then maps tags to localized
 * text.
 */
public class InternalStringLocalizer 
{
	/** The underlying resource manager. */
	private JNfxResourceManager _resourceManager = null;
	
	/**
	 * Key is the trimmed "value" attribute and value is the trimmed "tag" attribute. A duplicate
	 * value keeps the last tag read.
	 */
	private Map<String, String> _stringKeyMap;
	
	/**
	 * Constructs the string localizer using the given map file.
	 * @param mapFilePath The relative path to a map file that is used for localization.
	 * @exception Exception Thrown if there is an error reading the map file.
	 */	
	public InternalStringLocalizer(String mapFilePath) throws Exception
	{
		this(mapFilePath, null);
	}
	 
	/**
	 * Constructs the string localizer using the given map and properties files.
	 * @param xmlFilePath The map file.
	 * @param propertyFile The property file name.
	 */	
	public InternalStringLocalizer(String xmlFilePath, String propertyFile) throws Exception
	{
		// Get the resource manager.
		if(propertyFile != null)
		{
			_resourceManager = new JNfxResourceManager(propertyFile);
		}

		_stringKeyMap = new HashMap<String, String>();
		
		try
		{
			// The path is resolved by the class loader, relative to the classpath root. Any load
			// or parse failure is logged and rethrown from the constructor.
			InputStream is = InternalStringLocalizer.class.getClassLoader().getResourceAsStream(xmlFilePath);
			JNfxDOMParser mapParser = new JNfxDOMParser(is);
			// Only direct children of the document's first node are read. Nodes not named
			// InternalString, such as whitespace text, are skipped.
			Node rootNode = mapParser.getDocument().getFirstChild();
			NodeList list = rootNode.getChildNodes();
			
			for(int i = 0; i < list.getLength(); i++)
			{
				Node currentNode = list.item(i);
				String currentNodeName = currentNode.getNodeName();

				if(!currentNodeName.equals("InternalString"))
				{
					continue;
				}
				
				// A missing attribute becomes "", so the entry is stored under an empty key or
				// with an empty tag.
				String value = _getValue(currentNode, "value").trim();
				String tag = _getValue(currentNode, "tag").trim();
				
				_stringKeyMap.put(value, tag);
			}
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception creating : _mapParser" + e.toString(), "InternalStringLocalizer:InternalStringLocalizer");
			throw e;
		}
	}
	 
	
	/**
	 * Gets the localized string.
	 * @param resKey The resource key.
	 * @return the localized string.
	 */	
	public String getLocalizedString(String resKey) 
	{
		// Null and unmapped keys come back unchanged, so the raw internal string is shown.
		if(resKey == null)
			return resKey;

		String resourceTag = _stringKeyMap.get(resKey);
		if(resourceTag == null || _resourceManager == null)
		{
			return resKey;
		}
	
		// get the value for that resource tag
		return _resourceManager.getString(resourceTag);
	} 
	
	/**
	 * Returns the tag mapped to the string, or null when there is none.
	 */
	public String getMappedTag(String string)
	{
		return _stringKeyMap.get(string);
	}
	
	// Gets the value associate with the specified attibute.
	private String _getValue(Node node, String name) 
	{
		String result = "";
		
		if (node.hasAttributes()) 
		{
			// get attributes names and values
			NamedNodeMap nodeMap = node.getAttributes();

			try 
			{
				// getNamedItem returns null for an absent attribute, and the resulting
				// NullPointerException is caught so the result stays "".
				Node valueNode = nodeMap.getNamedItem(name);
				result = valueNode.getNodeValue();
			} 
			catch (NullPointerException e) 
			{
				// No value in the xml node
			}
		}

		return result;
	}
}
