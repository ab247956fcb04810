/*
 * Reads every File element under a caller-named root of an XML catalog DOM into a list of
 * FileObjects, using only seven plain attributes. It reads no CatalogInfo, checksum or release
 * data, so the resulting objects get no file type, flags or save prefix. Parsing happens entirely
 * in the constructor, and getParsedFiles returns the list built there.
 */
package com.emc.navisphere.gui.plugins.siw.culham.catalog;

import com.emc.navisphere.gui.plugins.siw.download.DataManager.CatalogException;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GenericCatalogParser {
	public static final String UnifiedUpgradeToolsCatalog = "UnifiedUpgradeToolsCatalog";
	
	public static final String TAG_FILE = "File";

	public static final String TAG_FILE_NAME = "Name";
	public static final String TAG_FILE_TITLE = "Title";
	public static final String TAG_FILE_VERSION = "Version";
	public static final String TAG_FILE_URL = "URL";
	public static final String TAG_FILE_CATALOG_INFO = "CatalogInfo";
	public static final String TAG_FILE_SIZE = "Size";
	public static final String TAG_FILE_ABSTRACT = "Abstract";
	public static final String TAG_FILE_LANGUAGE = "Language";

	private List<FileObject> _files;

	/**
	 * rootTagName is compared ignoring case with top-level node names; if none matches,
	 * construction fails with CatalogException code 2.
	 */
	public GenericCatalogParser(final Document doc, final String rootTagName)
			throws CatalogException {
		_files = new ArrayList<FileObject>();

		_parseCulhamCatalog(doc, rootTagName);
	}

	private void _parseCulhamCatalog(final Document doc, final String rootTagName)
			throws CatalogException {
		// check root
		NodeList childList = doc.getChildNodes();
		Node rootNode = null;

		for (int i = 0; i < childList.getLength(); i++) {
			Node oneNode = childList.item(i);
			
			// Compare the root tag for this catalog with the root node in the
			// nodeList 
			if (oneNode.getNodeName().equalsIgnoreCase(rootTagName)) {
				rootNode = oneNode;
			}
		}

		if (rootNode == null) {
			String errMsg = "Culham catalog parsing error, root elemement for generic catalog is null";
			throw new CatalogException(errMsg, 2);
		}

		childList = rootNode.getChildNodes();		
		
		for (int i = 0; i < childList.getLength(); i++) {
			Node oneChild = childList.item(i);
			if (oneChild.getNodeName().equalsIgnoreCase(TAG_FILE)) {
				FileObject oneFile = _parseOneFile(oneChild);
				_files.add(oneFile);
			}
		}
	}

	/**
	 * Each attribute is required: a missing one makes getNamedItem return null and getNodeValue
	 * throws NullPointerException. Version is kept untrimmed here.
	 */
	private FileObject _parseOneFile(final Node fileNode) {
		FileObject oneFile = new FileObject();
		NamedNodeMap attrs = fileNode.getAttributes();

		oneFile.setName(attrs.getNamedItem(TAG_FILE_NAME).getNodeValue());
		oneFile.setTitle(attrs.getNamedItem(TAG_FILE_TITLE).getNodeValue());
		oneFile.setVersion(attrs.getNamedItem(TAG_FILE_VERSION).getNodeValue());
		oneFile.setUrl(attrs.getNamedItem(TAG_FILE_URL).getNodeValue());
		oneFile.setSizeString(attrs.getNamedItem(TAG_FILE_SIZE).getNodeValue());
		oneFile.setAbstract(attrs.getNamedItem(TAG_FILE_ABSTRACT)
				.getNodeValue());
		oneFile.setLang(attrs.getNamedItem(TAG_FILE_LANGUAGE).getNodeValue());

		return oneFile;
	}

	/**
	 * Returns the internal list itself in document order, so changes by callers affect this
	 * parser's list.
	 */
	public List<FileObject> getParsedFiles() {
		return _files;
	}
}
