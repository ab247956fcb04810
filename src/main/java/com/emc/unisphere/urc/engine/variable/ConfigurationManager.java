package com.emc.unisphere.urc.engine.variable;

import com.emc.unisphere.urc.engine.URCException;
import com.emc.unisphere.urc.engine.logging.IURCLogger;
import com.emc.unisphere.urc.engine.logging.URCLoggerManager;
import com.emc.unisphere.urc.engine.variable.item.CXMLArrayItem;
import com.emc.unisphere.urc.engine.variable.item.CXMLItem;
import com.emc.unisphere.urc.engine.variable.item.CXMLObjectItem;
import com.emc.unisphere.urc.engine.variable.item.CXMLPrimitiveItem;
import com.emc.unisphere.urc.engine.variable.item.ConfigurationItem;
import com.emc.unisphere.urc.engine.variable.item.ConstantItem;
import com.emc.unisphere.urc.engine.variable.item.ContextSensitiveItem;
import com.emc.unisphere.urc.engine.variable.item.FunctionItem;
import com.emc.unisphere.urc.engine.variable.item.IConfigurationItem;
import com.emc.unisphere.urc.engine.xml.URCXMLLoader;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Holds the variable definitions the expressions of paths and rules refer to. Definitions are read
 * from variable definition XML files (the built-in {@link #DEFAULT_VAR_DEF} resource, then those
 * of the feature extensions), whose root holds one element per variable:
 * <pre>
 * &lt;constant name="$x" type="string|long|integer|boolean" value="..."/&gt;
 * &lt;cxmlPrimitive name="$arrayName" path="Physical/Name"/&gt;
 * &lt;cxmlObject name="$sp" path="..."&gt;&lt;attribute name="Name"/&gt;...&lt;/cxmlObject&gt;
 * &lt;cxmlArray name="$disks" path="..."&gt;&lt;cxmlObject name="Disk"&gt;&lt;attribute name="Slot"/&gt;&lt;/cxmlObject&gt;&lt;/cxmlArray&gt;
 * &lt;function name="isX" className="..."/&gt;
 * </pre>
 * A later definition of a name replaces an earlier one.
 */
public class ConfigurationManager {
	/** Class path resource with the engine's own variable definitions. */
	public static final String DEFAULT_VAR_DEF = "/config/urc/var_def/urc_var_def.xml";

	private static ConfigurationManager _instance = null;

	private final Map<String, ConstantItem> _constants = new HashMap<String, ConstantItem>();
	private final Map<String, FunctionItem> _functions = new HashMap<String, FunctionItem>();
	private final Map<String, CXMLItem> _cxmlItems = new HashMap<String, CXMLItem>();

	private IURCLogger _logger = URCLoggerManager.getUrcLogger(this.getClass().getName());

	private ConfigurationManager() {
		InputStream is = ConfigurationManager.class.getResourceAsStream(DEFAULT_VAR_DEF);
		if (is != null) {
			try {
				_load(is);
			} catch (Exception e) {
				_logger.error("Failed to load " + DEFAULT_VAR_DEF + ": " + e.getMessage());
			}
		}
	}

	public static synchronized ConfigurationManager getInstance() {
		if (_instance == null) {
			_instance = new ConfigurationManager();
		}
		return _instance;
	}

	/**
	 * Adds the definitions of each stream; the streams are closed.
	 * @throws URCException if a stream is not a valid definition file
	 */
	public synchronized void loadConfig(List<InputStream> streams) throws URCException {
		if (streams == null) {
			return;
		}
		for (InputStream is : streams) {
			try {
				_load(is);
			} catch (URCException e) {
				throw e;
			} catch (Exception e) {
				throw new URCException("Failed to load variable definitions", e);
			} finally {
				try {
					is.close();
				} catch (Exception e) {
					// nothing more to do
				}
			}
		}
	}

	/**
	 * @return the function variable of that name, or null
	 */
	public synchronized FunctionItem getFunctionItem(String name) {
		return _functions.get(name);
	}

	/**
	 * @return the constant of that name, or null
	 */
	public synchronized IConfigurationItem getConstantItem(String name) {
		return _constants.get(name);
	}

	/**
	 * @return the variable of that name that reads from a context of the given context's type, or
	 *         null
	 */
	public synchronized ContextSensitiveItem getItem(String name, IContext context) {
		if (context != null && context.getType() == ContextType.CXML) {
			return _cxmlItems.get(name);
		}
		return null;
	}

	private void _load(InputStream is) throws Exception {
		Element root = URCXMLLoader.readXML(is);
		for (Node node : _elements(root)) {
			String kind = node.getNodeName();
			String name = URCXMLLoader.getAttributeValue(node, "name");
			if (name == null) {
				throw new URCException("Variable definition without name: " + kind);
			}
			if ("constant".equals(kind)) {
				ConstantItem item = _fill(new ConstantItem(), node);
				item.value = URCXMLLoader.getAttributeValue(node, "value");
				_constants.put(name, item);
			} else if ("function".equals(kind)) {
				FunctionItem item = _fill(new FunctionItem(), node);
				item.className = URCXMLLoader.getAttributeValue(node, "className");
				_functions.put(name, item);
			} else if ("cxmlPrimitive".equals(kind)) {
				_cxmlItems.put(name, _fillPath(new CXMLPrimitiveItem(), node));
			} else if ("cxmlObject".equals(kind)) {
				_cxmlItems.put(name, _objectItem(node));
			} else if ("cxmlArray".equals(kind)) {
				CXMLArrayItem item = _fillPath(new CXMLArrayItem(), node);
				Node objectNode = URCXMLLoader.getFirstChildNodeByName(node, "cxmlObject");
				if (objectNode == null) {
					throw new URCException("Array variable " + name + " has no cxmlObject element");
				}
				item.objectItem = _objectItem(objectNode);
				_cxmlItems.put(name, item);
			} else {
				throw new URCException("Unknown variable kind " + kind + " for " + name);
			}
		}
	}

	private CXMLObjectItem _objectItem(Node node) {
		CXMLObjectItem item = _fillPath(new CXMLObjectItem(), node);
		item.attributesNames = new ArrayList<String>();
		for (Node attr : URCXMLLoader.getChildNodesByName(node, "attribute")) {
			item.attributesNames.add(URCXMLLoader.getAttributeValue(attr, "name"));
		}
		return item;
	}

	private static <T extends CXMLItem> T _fillPath(T item, Node node) {
		_fill(item, node);
		item.path = URCXMLLoader.getAttributeValue(node, "path");
		return item;
	}

	private static <T extends ConfigurationItem> T _fill(T item, Node node) {
		item.name = URCXMLLoader.getAttributeValue(node, "name");
		item.type = URCXMLLoader.getAttributeValue(node, "type");
		return item;
	}

	private static List<Node> _elements(Element root) {
		List<Node> result = new ArrayList<Node>();
		for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				result.add(n);
			}
		}
		return result;
	}
}
