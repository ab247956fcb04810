package com.emc.core.xml;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;

import java.io.File;
import java.io.FilenameFilter;
import java.io.InputStream;
import java.io.StringReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Utility class for XML parsing and loading of objects from a loaded XML
 * document.
 * 
 * 
 */
public final class FxXMLLoader {

	private static XMLFileFilter _filter = new XMLFileFilter();
	private static IFxCoreLogger _logger = FxCoreLogManager
			.getCoreLogger("com.emc.core.xml.XMLLoader");

	/**
	 * Reads the contents of the XML file and informs the XML Loader with the
	 * actual data.
	 * 
	 * @param xmlString
	 *            The XML string
	 * @param loader
	 *            the XML loader
	 * @throws Exception
	 */
	public static void readXML(String xmlString, FxExternalXMLLoader loader)
			throws Exception {
		if (xmlString == null || loader == null) {
			return;
		}

		DocumentBuilder builder = getDocumentBuilderFactory();

		if (builder != null) {
			try {
				StringReader sr = new StringReader(xmlString);
				Document doc = builder.parse(new InputSource(sr));
				informLoader(doc, loader);
				sr.close();
			} catch (Exception ioex) {
				_logger.log(FxCoreLevel.ERROR, "XML parse error", ioex);
			}
		}
	}

	public static Element readXML(String xmlString) throws Exception {
		if (xmlString == null) {
			return null;
		}
		Element doc = null;
		DocumentBuilder builder = getDocumentBuilderFactory();

		if (builder != null) {
			StringReader sr = null;
			try {
				sr = new StringReader(xmlString);
				Document xmlDoc = builder.parse(new InputSource(sr));
				doc = xmlDoc.getDocumentElement();
				sr.close();
			} catch (Exception ioex) {
				_logger.log(FxCoreLevel.ERROR, "XML parse error", ioex);
			}
		}
		return doc;
	}

	/**
	 * Read a number of InputStreams containing XML data and merge the data into
	 * a single XML data document.
	 * 
	 * @param isArray
	 *            Multiple input stream XML data
	 * @return The single merged XML Element.
	 * @throws Exception
	 */
	public static Element readAndMergeXML(InputStream isArray[])
			throws Exception {
		if (isArray == null) {
			return null;
		}

		Element doc = null;
		DocumentBuilder builder = getDocumentBuilderFactory();

		if (builder != null) {

			// Build a document list from all the input streams in isArray
			Document docList[] = new Document[isArray.length];
			for (int i = 0; i < isArray.length; i++) {
				InputStream is = isArray[i];
				if (is == null) {
					continue;
				}
				Document xmlDoc = null;
				try {
					xmlDoc = builder.parse(is);
					is.close();
					docList[i] = xmlDoc;
				} catch (Exception ioex) {
					_logger.log(FxCoreLevel.ERROR, "XML parse error", ioex);
					closeQuietly(is);
				}
			}

			// Sort the documents so each document is injected in the order
			// requested
			sortDocuments(docList);

			// The first non-null document after sorting becomes the destination, and every later
			// one is merged into it.
			Document xmlDoc = null;
			for (int i = 0; i < docList.length; i++) {
				Document xmlDocSource = docList[i];
				if (xmlDocSource == null) {
					continue;
				}
				if (xmlDoc == null) {
					xmlDoc = xmlDocSource;
				} else {
					// Only the children of the later roots are merged. Attributes on the later
					// root elements themselves are not carried over.
					merge(xmlDocSource.getDocumentElement(),
							xmlDoc.getDocumentElement());
				}
			}

			if (xmlDoc != null) {
				doc = xmlDoc.getDocumentElement();
			}
		}
		return doc;
	}

	/**
	 * Read all files from within a directory. Parses all the files into XML and
	 * merges them into one single XML Object.
	 * 
	 * @param path
	 *            The directory path.
	 * @return The List of files merged into a single XML Element.
	 */
	public static Element readAndMergeXML(String path) {
		if (path == null) {
			return null;
		}

		Element doc = null;

		try {
			// The directory is listed through the service class loader, filtered by the ".xml"
			// suffix. Any failure is logged and yields null.
			InputStream isArray[] = FxServiceFactory.getInstance().getServiceClassLoader().getDirListAsStream(path, ".xml");
			if (isArray == null) {
				return null;
			}

			doc = readAndMergeXML(isArray);

		} catch (Exception ioex) {
			_logger.exception(ioex);
		}

		return doc;
	}

	/**
	 * Reads the contents of each XML file and informs the XML Loader with the
	 * actual data.
	 * 
	 * @param isArray
	 *            Multiple input stream XML data
	 * @param loader
	 *            the XML loader
	 * @throws Exception
	 */
	public static void readXML(InputStream isArray[], FxExternalXMLLoader loader)
			throws Exception {
		if (isArray == null || loader == null) {
			return;
		}

		DocumentBuilder builder = getDocumentBuilderFactory();

		if (builder != null) {
			// Each stream is handled on its own. A failure is logged with its index and the
			// remaining streams are still read.
			for (int i = 0; i < isArray.length; i++) {
				Document xmlDoc = null;
				try {
					if (isArray[i] != null) {
						xmlDoc = builder.parse(isArray[i]);
						informLoader(xmlDoc, loader);
						isArray[i].close();
					}
				} catch (Exception ioex) {
					_logger.log(FxCoreLevel.ERROR,
							"Error parsing file number: " + i);
					_logger.log(FxCoreLevel.ERROR, "XML parse error", ioex);
					closeQuietly(isArray[i]);
				}
			}
		}
	}

	/**
	 * Reads the contents of the XML file and turns in into a XML Element.
	 * 
	 * @param fileName
	 *            The file name.
	 */
	public static Element readXMLFromFile(String fileName) {
		try {
			return readXML(FxServiceFactory.getInstance().getServiceClassLoader().getFileAsStream(fileName));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Reads the XML data from the InputStream and converts the data into a XML
	 * Element.
	 * 
	 * @param is
	 *            Input stream of XML data.
	 * @return The XML element.
	 * @throws Exception
	 */
	public static Element readXML(InputStream is) throws Exception {
		if (is == null) {
			return null;
		}

		Element doc = null;
		DocumentBuilder builder = getDocumentBuilderFactory();

		if (builder != null) {
			Document xmlDoc = null;
			try {
				xmlDoc = builder.parse(is);
				doc = xmlDoc.getDocumentElement();
				is.close();
			} catch (Exception ioex) {
				_logger.log(FxCoreLevel.ERROR, "XML parse error", ioex);
				closeQuietly(is);
			}
		}
		return doc;
	}

	/**
	 * Reads the contents of the XML file and informs the XML Loader with the
	 * actual data.
	 * 
	 * @param is
	 *            Input stream of XML data.
	 * @param loader
	 *            the XML Loader.
	 * @throws Exception
	 */
	public static void readXML(InputStream is, FxExternalXMLLoader loader)
			throws Exception {
		if (is == null || loader == null) {
			return;
		}

		DocumentBuilder builder = getDocumentBuilderFactory();

		if (builder != null) {
			Document xmlDoc = null;
			try {
				xmlDoc = builder.parse(is);
				informLoader(xmlDoc, loader);
				is.close();
			} catch (Exception ioex) {
				_logger.log(FxCoreLevel.ERROR, "XML parse error", ioex);
				closeQuietly(is);
			}
		}
	}

	/**
	 * Reads a file or files from a directory and informs the XML loader with
	 * the data from each XML file.
	 * 
	 * @param fileName
	 *            File name or Directory containing files to parse.
	 * @param reader
	 *            the XML reader
	 * @throws Exception
	 */
	public static void readFile(String fileName, FxExternalXMLLoader reader)
			throws Exception {
		if (fileName == null)
			return;

		File f = new File(fileName);
		readFile(f, reader);
	}

	/**
	 * Reads a file or files from a directory and informs the XML loader with
	 * the data from each XML file.
	 * 
	 * @param file
	 *            File object.
	 * @param reader
	 *            the XML Reader.
	 * @throws Exception
	 */
	public static void readFile(File file, FxExternalXMLLoader reader)
			throws Exception {
		if (file == null || reader == null) {
			return;
		}

		DocumentBuilder builder = getDocumentBuilderFactory();

		if (builder != null) {
			Document xmlDoc = null;
			File fileArray[] = null;

			// A directory is read one level deep, only for names ending in ".xml". File.listFiles
			// gives no ordering guarantee. A single file is parsed whatever its extension.
			if (file.isDirectory()) {
				fileArray = file.listFiles(_filter);
			} else {
				fileArray = new File[1];
				fileArray[0] = file;
			}

			for (int i = 0; i < fileArray.length; i++) {
				try {
					xmlDoc = builder.parse(fileArray[i]);
					informLoader(xmlDoc, reader);
				} catch (Exception ioex) {
					_logger.log(FxCoreLevel.ERROR, "XML parse error", ioex);
				}
			}
		}
	}

	/**
	 * Retrieve the child node of a parent node
	 * 
	 * @param parentNode
	 *            The parent Node.
	 * @param id
	 *            The XML id property.
	 * @return The child Node.
	 */
	private static Node getChildNodeById(Node parentNode, String id) {
		if (id == null)
			return null;

		// Only direct children are searched, and the first child with a matching Id is returned.
		NodeList nodeList = parentNode.getChildNodes();
		if (nodeList != null) {
			for (int i = 0; i < nodeList.getLength(); i++) {
				Node node = nodeList.item(i);
				if (node == null) {
					continue;
				} else {
					String nodeId = getAttributeValue(node, "Id");
					if (nodeId != null) {
						if (id.equals(nodeId)) {
							return node;
						}
					}
				}
			}
		}

		return null;
	}

	/**
	 * Sorts the list of documents into ascending order
	 * 
	 * @param docList
	 */
	private static void sortDocuments(Document docList[]) {
		Arrays.sort(docList, new Comparator<Document>() {
			public int compare(Document a, Document b) {
				int aint = 0;
				int bint = 0;
				if (a == null || b == null) {
					return a == null ? (b == null ? 0 : 1) : -1;
				}
				if (a != null && b != null) {
					Element aEl = a.getDocumentElement();
					aint = getAttributeValueAsInt(aEl, "sort", 0);
					Element bEl = b.getDocumentElement();
					bint = getAttributeValueAsInt(bEl, "sort", 0);
				}
				return (Integer.valueOf(aint)).compareTo(Integer.valueOf(bint));
			}
		});
	}

	/**
	 * Closes the stream, ignoring any error.
	 */
	private static void closeQuietly(InputStream is) {
		try {
			is.close();
		} catch (Exception ignore) {
		}
	}

	/**
	 * Informs the XML Loader with the XML Data.
	 * 
	 * @param doc
	 *            The XML document.
	 * @param reader
	 *            The XML Reader.
	 */
	private static void informLoader(Document doc, FxExternalXMLLoader reader) {
		if (doc != null) {
			Element rootEl = doc.getDocumentElement();
			if (rootEl != null) {
				reader.loadXML(rootEl);
			}
		}
	}

	/**
	 * Retrieve the XML builder
	 * 
	 * @return The DocumentBuilder requested.
	 * @throws Exception
	 */
	private static DocumentBuilder getDocumentBuilderFactory() throws Exception {
		DocumentBuilder builder = null;

		DocumentBuilderFactory docBuilderFact = DocumentBuilderFactory
				.newInstance();
		// A new factory is built on every call, so each read gets its own DocumentBuilder.
		docBuilderFact.setValidating(false);
		docBuilderFact.setIgnoringComments(true);
		docBuilderFact.setIgnoringElementContentWhitespace(true);
		docBuilderFact.setCoalescing(false);
		docBuilderFact.setExpandEntityReferences(true);
		// Keep external entities and DTDs out of parsed documents
		setFeatureIfSupported(docBuilderFact,
				"http://xml.org/sax/features/external-general-entities", false);
		setFeatureIfSupported(docBuilderFact,
				"http://xml.org/sax/features/external-parameter-entities", false);
		setFeatureIfSupported(docBuilderFact,
				"http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		builder = docBuilderFact.newDocumentBuilder();

		return builder;
	}

	/**
	 * Sets a parser feature, ignoring parsers that do not support it.
	 */
	private static void setFeatureIfSupported(DocumentBuilderFactory factory,
			String feature, boolean value) {
		try {
			// An unsupported feature is ignored and the factory keeps its default for that
			// feature.
			factory.setFeature(feature, value);
		} catch (Exception ignore) {
		}
	}

	/**
	 * Get attribute value
	 * 
	 * @param nnm
	 *            NamedNodeMap.
	 * @param attributeName
	 *            The attribute name.
	 * @return The attribute value.
	 */
	private static String getAttributeValue(NamedNodeMap nnm,
			String attributeName) {
		String rval = null;

		if (nnm != null && attributeName != null) {
			Node node = nnm.getNamedItem(attributeName);
			if (node != null) {
				rval = node.getNodeValue();
			}
		}

		return rval;
	}

	/**
	 * Get the node list attribute
	 * 
	 * @param node
	 *            The Node object.
	 * @param attributeName
	 *            The attribute name.
	 * @return The attribute value.
	 */
	public static String getAttributeValue(Node node, String attributeName) {
		String rval = null;

		if (node != null && attributeName != null) {
			NamedNodeMap nnm = node.getAttributes();
			rval = getAttributeValue(nnm, attributeName);
		}

		return rval;
	}

	/**
	 * Get attribute as string.
	 * 
	 * @param node
	 *            The Node Element.
	 * @param attributeName
	 *            The Node attribute name.
	 * @param def
	 *            The default string value.
	 * @return The string value.
	 */
	public static String getAttributeValueAsString(Node node,
			String attributeName, String def) {
		String rval = null;
		if (node != null && attributeName != null) {
			// Returns null rather than def when node or attributeName is null.
			rval = getAttributeValue(node.getAttributes(), attributeName);
			if (rval == null) {
				rval = def;
			}
		}
		return rval;
	}

	/**
	 * Get attribute as integer
	 * 
	 * @param node
	 *            The Node Element.
	 * @param attributeName
	 *            The Node attribute name.
	 * @param def
	 *            The default integer value.
	 * @return An Integer value.
	 */
	public static int getAttributeValueAsInt(Node node, String attributeName,
			int def) {
		int val = def;
		// node must not be null. A missing attribute or an unparsable value returns def. For
		// example, "12a" logs the error and returns def.
		String sVal = getAttributeValue(node.getAttributes(), attributeName);
		if (sVal != null) {
			try {
				val = Integer.parseInt(sVal);
			} catch (Exception ex) {
				_logger.exception("Invalid String to Int :" + sVal, ex);
			}
		}
		return val;
	}

	/**
	 * Get attribute as double
	 * 
	 * @param node
	 *            The Node Element.
	 * @param attributeName
	 *            The Node attribute name.
	 * @param def
	 *            The default double value.
	 * @return A Double value.
	 */
	public static double getAttributeValueAsDouble(Node node,
			String attributeName, double def) {
		double val = def;
		String sVal = getAttributeValue(node.getAttributes(), attributeName);
		if (sVal != null) {
			try {
				val = Double.parseDouble(sVal);
			} catch (Exception ex) {
				_logger.exception("Invalid String to Double :" + sVal, ex);
			}
		}
		return val;
	}

	/**
	 * Get attribute as boolean
	 * 
	 * @param node
	 *            The Node Element.
	 * @param attributeName
	 *            The Node attribute name.
	 * @param def
	 *            The default boolean value.
	 * @return A boolean value.
	 */
	public static boolean getAttributeValueAsBoolean(Node node,
			String attributeName, boolean def) {
		boolean val = def;
		String sVal = getAttributeValue(node.getAttributes(), attributeName);
		if (sVal != null) {
			try {
				// parseBoolean never throws. Any value other than "true" in any case gives false,
				// not def, so "yes" yields false.
				val = Boolean.parseBoolean(sVal);
			} catch (Exception ex) {
				_logger.exception("Invalid String to Boolean :" + sVal, ex);
			}
		}
		return val;
	}

	/**
	 * Get attribute as long
	 * 
	 * @param node
	 *            The Node Element.
	 * @param attributeName
	 *            The Node attribute name.
	 * @param def
	 *            The default long value.
	 * @return A long value.
	 */
	public static long getAttributeValueAsLong(Node node,
			String attributeName, long def) {
		long val = def;
		String sVal = getAttributeValue(node.getAttributes(), attributeName);
		if (sVal != null) {
			try {
				val = Long.parseLong(sVal);
			} catch (Exception ex) {
				_logger.exception("Invalid String to Int :" + sVal, ex);
			}
		}
		return val;
	}

	/**
	 * Reads the parent Node for Nodes of the specified type and casts the
	 * objects.
	 * 
	 * @param parentNode
	 *            Parent node containing child Element information.
	 * @param elementName
	 *            child Element name.
	 * @param objectClass
	 *            Class to cast the objects to.
	 * @return List of objects loaded from the child Elements.
	 * @throws Exception
	 */
	public static <T> List<T> getObjects(Node parentNode, String elementName,
			Class<T> objectClass) throws Exception {
		return getObjects(parentNode, elementName, objectClass, null);
	}

	/**
	 * Reads the parent Node for Nodes of the specified type and casts the
	 * objects. Will use the defClazz class as the default if the classname
	 * attribute is not found on a child Node.
	 * 
	 * @param parentNode
	 *            Parent node containing child Element information.
	 * @param elementName
	 *            child Element name.
	 * @param objectClass
	 *            Class to cast the objects to.
	 * @param defClazz
	 *            The default class to instantiate if the classname attribute is
	 *            not found. If defClazz is null as well, no object is created
	 *            for that child.
	 * @return List of objects loaded from the child Elements.
	 * @throws Exception
	 */
	public static <T> List<T> getObjects(Node parentNode, String elementName,
			Class<T> objectClass, Class<? extends T> defClazz) throws Exception {
		ArrayList<T> objectList = new ArrayList<T>();
		List<Node> list = getChildNodesByTagName(parentNode, elementName);
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				Node node = list.get(i);
				// Children that have neither a classname attribute nor a defClazz produce null and
				// are left out of the list.
				T obj = createObject(node, objectClass, defClazz);
				if (obj != null) {
					objectList.add(obj);
				}
			}
		}

		return objectList;
	}

	/**
	 * Create an instance of the element node.
	 * 
	 * @param node
	 *            The Node Element.
	 * @param objectClass
	 *            The Element class.
	 * @param defClazz
	 *            The default class name.
	 * @return An object of the Node Element.
	 * @throws Exception
	 */
	public static <T> T createObject(Node node, Class<T> objectClass,
			Class<? extends T> defClazz) throws Exception {
		T object = null;
		Class<?> clazz = null;

		String className = getAttributeValue(node, "classname");
		// The classname attribute takes precedence over defClazz. When both are absent, null is
		// returned and nothing is created.
		if (className != null || defClazz != null) {
			if (className == null && defClazz != null) {
				className = defClazz.getName();
			}

			// Without a running framework (the command-line tools) this class's loader is used.
			clazz = (FxServiceFactory.getInstance() != null ? FxServiceFactory.getInstance().getServiceClassLoader() : FxXMLLoader.class.getClassLoader()).loadClass(className);
			// A class outside objectClass is rejected with IllegalArgumentException rather than
			// logged. Instantiation failures below are only logged and yield null.
			if (objectClass.isAssignableFrom(clazz)) {
				Constructor<?> ctr = null;
				Object obj = null;
				try {
					// getConstructor finds only a public constructor taking a Node. When there is
					// none, the public no-arg constructor is used instead.
					ctr = clazz.getConstructor(Node.class);
				} catch (Exception ignore) {
				}

				if (ctr != null) {
					try {
						obj = ctr.newInstance(node);
					} catch (Exception ex) {
						_logger.log(FxCoreLevel.ERROR,
								"Unable to load class :" + className, ex);
					}
				} else {
					try {
						obj = clazz.newInstance();
					} catch (Exception ex) {
						_logger.log(FxCoreLevel.ERROR,
								"Unable to instantiate class :" + className, ex);
					}
				}

				// Ids and reference requests are registered only when an instance was actually
				// created.
				if (obj != null) {
					object = objectClass.cast(obj);
					Element rootElement = getRoot(node);
					// Each child insert element with type="ref" and an Id queues a request against
					// the document root. The request is fulfilled later by insertReferences, not
					// here.
					List<Node> tstList = getChildNodesByTagName(node, "insert");
					for (int i = 0; i < tstList.size(); i++) {
						Node tstNode = tstList.get(i);
						String type = getAttributeValue(tstNode, "type");
						if (type != null && type.equals("ref")) {
							String id = getAttributeValue(tstNode, "Id");
							if (id != null) {
								List<ReferenceInformation> requestList = getReferenceRequestList(rootElement);
								requestList
										.add(new ReferenceInformation(id, obj));
							}
						}
					}

					// Ids share one map per document, held on the root element. A later object
					// with the same Id replaces the earlier one for all requests resolved
					// afterwards.
					String id = getAttributeValue(node, "Id");
					if (id != null) {
						Map<String, Object> map = getReferenceMap(rootElement);
						map.put(id, obj);
					}

					// If the parent of this node is the root then it is safe to
					// insert references
					if (node.getParentNode() == rootElement) {
						insertReferences(rootElement);
					}

				}

			} else {
				throw new IllegalArgumentException("XML Error "
						+ objectClass.getName() + " is not assignable from "
						+ clazz.getName());
			}

		}
		return object;
	}

	/**
	 * Retrieve a child Element
	 * 
	 * @param parentNode
	 *            The Parent Node.
	 * @param elementName
	 *            the element name.
	 * @return The Node specified.
	 */
	public static Node getChildNodeByTagName(Node parentNode, String elementName) {
		Node retNode = null;
		if (parentNode != null && elementName != null) {
			NodeList nodelist = parentNode.getChildNodes();
			if (nodelist != null) {
				for (int i = 0; i < nodelist.getLength(); i++) {
					Node node = nodelist.item(i);
					if (node != null) {
						if (node.getNodeName().equals(elementName)) {
							retNode = node;
							break;
						}
					}
				}
			}
		}
		return retNode;
	}

	/**
	 * Get a List of child Elements by Element name.
	 * 
	 * @param parentNode
	 *            The Parent node element.
	 * @param elementName
	 *            The name of the element you wish to retrieve.
	 * @return A List of the child Elements.
	 */
	public static List<Node> getChildNodesByTagName(Node parentNode,
			String elementName) {
		// Returns an empty list rather than null. Only direct children whose node name matches
		// exactly, including any prefix, are collected.
		ArrayList<Node> nodeList = new ArrayList<Node>();
		if (parentNode != null && elementName != null) {
			NodeList list = parentNode.getChildNodes();
			if (list != null) {
				for (int i = 0; i < list.getLength(); i++) {
					Node node = list.item(i);
					if (node != null) {
						if (node.getNodeName().equals(elementName)) {
							nodeList.add(node);
						}
					}
				}
			}
		}
		return nodeList;
	}

	/**
	 * Get a single child Element of the parent node object.
	 * 
	 * @param parentNode
	 *            The Parent node element.
	 * @param elementName
	 *            The name of the element you wish to retrieve.
	 * @param objectClass
	 *            The class that the object will be cast as.
	 * @return An object of the specific casting instance.
	 * @throws Exception
	 */
	public static <T> T getObject(Node parentNode, String elementName,
			Class<T> objectClass) throws Exception {
		return getObject(parentNode, elementName, objectClass, null);
	}

	/**
	 * Get a single child Element of the parent node object.
	 * 
	 * @param parentNode
	 *            The Parent node element.
	 * @param elementName
	 *            The name of the element you wish to retrieve.
	 * @param objectClass
	 *            The class that the object will be cast as.
	 * @param defClazz
	 *            The default class to create if the classname attribute is not
	 *            set.
	 * @return An object of the specific casting instance.
	 * @throws Exception
	 */
	public static <T> T getObject(Node parentNode, String elementName,
			Class<T> objectClass, Class<? extends T> defClazz) throws Exception {

		T obj = null;
		// Only the first matching child is created. Additional matches are reported at debug level
		// and ignored.
		List<Node> list = getChildNodesByTagName(parentNode, elementName);
		if (list != null) {
			if (list.size() > 0) {
				Node node = list.get(0);
				obj = createObject(node, objectClass, defClazz);
			}

			if (list.size() > 1) {
				_logger.debug("More than 1 object returned when searching for tag: "
						+ elementName);
			}
		}

		return obj;
	}

	/**
	 * Supports the merging of 2 XML Nodes
	 * 
	 * @param sourceNode
	 *            the source XML document.
	 * @param destinationNode
	 *            the destination XML document.
	 */
	private static void merge(Node sourceNode, Node destinationNode) {
		// Children are matched by Id only among the destination's direct children. Children
		// without an Id, including text nodes, are always appended, so repeating them across files
		// duplicates them.
		NodeList snl = sourceNode.getChildNodes();
		for (int i = 0; i < snl.getLength(); i++) {
			Node sn = snl.item(i);
			String nodeId = getAttributeValue(sn, "Id");
			if (nodeId != null) {
				Node dn = getChildNodeById(destinationNode, nodeId);
				if (dn == null) {
					destinationNode.appendChild(destinationNode
							.getOwnerDocument().importNode(sn, true));
				} else {
					// Attributes are only added, never overwritten. On conflicts the value from
					// the lower-sorted document wins.
					mergeAttributes(sn, dn);
					merge(sn, dn);
				}
			} else {
				// Does not have an Id
				destinationNode.appendChild(destinationNode.getOwnerDocument()
						.importNode(sn, true));
			}
		}
	}

	/**
	 * Supports the merging of attributes between two Nodes. Attributes of the
	 * source Node that the destination Node lacks get copied into the
	 * destination Node.
	 * 
	 * @param sn
	 *            the source Node.
	 * @param dn
	 *            the destination Node.
	 */
	private static void mergeAttributes(Node sn, Node dn) {
		if (sn != null && dn != null) {
			NamedNodeMap nnm = sn.getAttributes();
			for (int i = 0; i < nnm.getLength(); i++) {
				Node dAttr = null;
				Node sAttr = nnm.item(i);
				NamedNodeMap nnmDest = dn.getAttributes();
				// The destination map is re-read on every pass, so attributes added in earlier
				// iterations are seen by later ones.
				dAttr = nnmDest.getNamedItem(sAttr.getNodeName());
				if (dAttr == null) {
					Document doc = dn.getOwnerDocument();
					Node importedNode = doc.importNode(sAttr, true);
					dn.getAttributes().setNamedItem(importedNode);
				}
			}
		}
	}

	private static class ReferenceInformation {
		private String _strID = null;
		private Object _object = null;

		public ReferenceInformation(String id, Object obj) {
			_strID = id;
			_object = obj;
		}

		public String getID() {
			return _strID;
		}

		public Object getObject() {
			return _object;
		}
	}

	protected static Element getRoot(Node node) {
		return node.getOwnerDocument().getDocumentElement();
	}

	/**
	 * The request list and reference map live as DOM user data on the root element. They last as
	 * long as that document and are shared by every object created from it.
	 */
	protected static List<ReferenceInformation> getReferenceRequestList(Node node) {
		Element root = getRoot(node);
		@SuppressWarnings("unchecked")
		List<ReferenceInformation> requestList = (List<ReferenceInformation>) root
				.getUserData("REFERENCE_REQUEST_MAP");
		if (requestList == null) {
			requestList = new ArrayList<ReferenceInformation>();
			root.setUserData("REFERENCE_REQUEST_MAP", requestList, null);
		}

		return requestList;
	}

	@SuppressWarnings("unchecked")
	protected static Map<String, Object> getReferenceMap(Node node) {
		Element root = getRoot(node);
		Map<String, Object> map = (Map<String, Object>) root
				.getUserData("REFERENCE_MAP");
		if (map == null) {
			map = new HashMap<String, Object>();
			root.setUserData("REFERENCE_MAP", map, null);
		}

		return map;
	}

	private static void insertReferences(Node node) {
		Map<String, Object> map = getReferenceMap(node);
		List<ReferenceInformation> requestList = getReferenceRequestList(node);

		if (requestList == null || map == null) {
			return;
		}

		// Each pending request is resolved by calling a method named "set" plus the Id on the
		// requesting object, with the referenced object as its argument. For example, Id "Pump"
		// calls setPump(Pump) on the requester.
		for (ReferenceInformation refInfo : requestList) {
			Object mObj = map.get(refInfo.getID());
			if (mObj != null) {
				Object obj = refInfo.getObject();
				String methodStr = "set" + refInfo.getID();
				Method method = null;
				try {
					// getDeclaredMethod only sees methods declared on the requester's own class,
					// not inherited ones. The parameter type must equal the referenced object's
					// runtime class exactly, so a setter taking a supertype or interface is not
					// found.
					method = obj.getClass().getDeclaredMethod(methodStr,
							mObj.getClass());
					FxXmlReferenceInsert annotation = method
							.getAnnotation(FxXmlReferenceInsert.class);
					// Only setters carrying FxXmlReferenceInsert are invoked. A matching setter
					// without it is logged and skipped.
					if (annotation != null) {
						method.invoke(obj, mObj);
					} else {
						_logger.error(methodStr
								+ " :Must apply the FxXmlReferenceInsert so the method is not removed during obfuscation");
					}
				} catch (Exception ex) {
					_logger.exception("Request Method does not exists: "
							+ obj.getClass().getName() + "::" + methodStr, ex);
				}
			} else {
				_logger.error("Request Object does not exists: "
						+ refInfo.getID());
			}
		}

		// The list is cleared even when some requests were not resolved. An Id that was not yet
		// registered in the map at this point is logged once and then dropped.
		requestList.clear();
	}

	public static String nodePath(Node node) {
		if (node == null)
			return "";

		String nodeName = node.getNodeName();
		Node pNode = node.getParentNode();
		// The path includes the document node's name. For example, element b under root element a
		// gives "#document/a/b".
		if (pNode != null && nodeName != null) {
			return nodePath(pNode) + "/" + nodeName;
		}

		return nodeName;
	}

	/**
	 * This class provides support for the FilenameFilter used to retrieve a
	 * files within a directory.
	 * 
	 * 
	 */
	private static class XMLFileFilter implements FilenameFilter {
		public boolean accept(File dir, String name) {
			boolean rval = false;
			if (dir != null && name != null) {
				// The match is case-sensitive, so "a.XML" is not accepted.
				if (name.endsWith(".xml")) {
					rval = true;
				}
			}
			return rval;
		}
	}

}
