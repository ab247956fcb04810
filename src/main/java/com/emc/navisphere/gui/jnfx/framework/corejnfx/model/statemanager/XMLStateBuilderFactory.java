/*
 * Reads DisplayStateBuilder entries from XML into a map from object key to builder class, then
 * makes and configures a state builder for a given object when asked. The constructors pass the
 * XML to FxXMLLoader with this factory as the external loader. loadXML fills the map from a parsed
 * element. getBuilder looks up an object's key, creates the registered class by reflection, hands
 * it the entry's XML node, and ties it to the state manager given at construction. Objects with no
 * entry get a DefaultNaviStateBuilder.
 */
package com.emc.navisphere.gui.jnfx.framework.corejnfx.model.statemanager;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.xml.FxExternalXMLLoader;
import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.gui.core.model.ICoreBaseTreeNode;
import com.emc.navisphere.gui.core.model.ICoreIDTreeNode;
import com.emc.navisphere.gui.core.utilities.ExtendedUserObject;

import java.io.InputStream;
import java.util.HashMap;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMLStateBuilderFactory implements FxExternalXMLLoader {
	
	/**
	 * Maps each trimmed key to its BuilderInformation, and several keys may share one entry. A
	 * later XML entry with the same key replaces the earlier one.
	 */
	private HashMap _map = new HashMap();
	
	private INaviStateManager _stateManagerObj = null;
	
	/**
	 * Nodes that report engModeDisplayOnly are built from this class whatever the map holds.
	 */
	protected final static String GOOD_STATE_BUILDER = 
			"com.emc.navisphere.gui.jnfx.framework.corejnfx.model.statemanager.DefaultToGoodStateBuilder";

	protected static IFxCoreLogger _logger;

	static {
		FxCoreLogManager.getInstance();
		_logger = 
			FxCoreLogManager.getCoreLogger("com.emc.navisphere.gui.jnfx.framework.corejnfx.model.statemanager.XMLStateBuilderFactory");
	}

	protected final static String NODE_NAME = "DisplayStateBuilder";
	protected final static String OBJECT_KEY = "OBJECT_KEY";
	protected final static String BUILDER_CLASS_NAME = "STATE_BUILDER_NAME";

	/**
	 * Pairs the builder class with the XML node whose attributes are later passed to
	 * loadProperties.
	 */
	protected class BuilderInformation {
		protected Class 	_strBuilderClass = null;
		protected Node		_attributes = null;
	}
		
	public XMLStateBuilderFactory(String filename, INaviStateManager stateManagerObj) throws Exception {
		_stateManagerObj = stateManagerObj;
		FxXMLLoader.readFile(filename, this);
	}
	
	public XMLStateBuilderFactory(
		InputStream [] fileList,
		INaviStateManager stateManagerObj)
		throws Exception
	{	
		_stateManagerObj = stateManagerObj;
		FxXMLLoader.readXML(fileList, this);
	}
	
	/*
	 Returns a builder for the input object, based on the information
	 loaded from the XML files. Falls back to the default builder when
	 no information is registered for the object.
	 */
	public INaviStateBuilder getBuilder(Object obj) throws Exception {
		INaviStateBuilder stateBuilder = null;
		BuilderInformation info = null;

		if (null != obj)
		{
			String key = null;
	
			if (obj instanceof ICoreIDTreeNode) {
				ICoreIDTreeNode fcObj = (ICoreIDTreeNode)obj;

				// Nodes displayed only in engineering mode always use the good-state builder.

				if (fcObj.engModeDisplayOnly()) {
					info = new BuilderInformation();
					// _attributes stays null here, so loadProperties gets null for these nodes.
					info._strBuilderClass = Class.forName(GOOD_STATE_BUILDER);
				}
				else
				{
					// If the user object is not an ExtendedUserObject, info stays null and the
					// node gets the default builder.
					if (fcObj.getUserObject() instanceof ExtendedUserObject)
					{
						ExtendedUserObject exuo = (ExtendedUserObject)fcObj.getUserObject();
						key = exuo.getKey();

						info = (BuilderInformation)_map.get(key);
					}
				}
			}
			else
			{	
				// For objects that are not ICoreIDTreeNode, the fully qualified class name is the
				// lookup key.
				key = obj.getClass().getName();
				info = (BuilderInformation)_map.get(key);
			}						
			
			if (null == info)
			{
				//no builder registered for this object, use the default one
				stateBuilder = new DefaultNaviStateBuilder();
				stateBuilder.configure((ICoreBaseTreeNode)obj, _stateManagerObj);
			}
			else
			{
				// newInstance needs a public no-argument constructor, and any failure here goes to
				// the caller, since the method throws Exception.
				stateBuilder = (INaviStateBuilder)info._strBuilderClass.newInstance();
				stateBuilder.loadProperties(info._attributes);

				//setup this objects link to the parent through the gui object
				stateBuilder.configure((ICoreBaseTreeNode)obj, _stateManagerObj);
			}
		}
		return stateBuilder;
	}
	
	public void loadXML(Element displayStateBuilders) {
		NodeList builderInfo = displayStateBuilders.getElementsByTagName(NODE_NAME);

		String key = null; 
		for (int j = 0; j < builderInfo.getLength(); j++) {
			Node builderNode = builderInfo.item(j);
			key = FxXMLLoader.getAttributeValue(builderNode, OBJECT_KEY);
			String modelClass = FxXMLLoader.getAttributeValue(builderNode, BUILDER_CLASS_NAME);
			BuilderInformation info = new BuilderInformation();

			try
			{				
				// The class is loaded before the key check, so an unloadable class goes to the
				// catch and is logged, and only that element is skipped.
				info._strBuilderClass = Class.forName(modelClass);
				info._attributes = builderNode;
				if (key != null && modelClass != null)
				{
					// one builder may be registered for several comma-separated keys
					String classStringArray[] = key.split(",");
					for (int k = 0; k < classStringArray.length; k++)
					{
						_map.put (classStringArray[k].trim(), info);
					}
				}
			}
			catch (Exception ex)
			{
				_logger.log (FxCoreLevel.ERROR, "Exception in loadXML", ex);
			}
		}
	}
}
