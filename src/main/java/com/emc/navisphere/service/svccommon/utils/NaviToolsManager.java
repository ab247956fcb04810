package com.emc.navisphere.service.svccommon.utils;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxService;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.core.utilities.FxURLClassLoader;
import com.emc.core.xml.FxExternalXMLLoader;
import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.gui.interfaces.INaviTool;
import com.emc.navisphere.logging.JNfxLog;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This is the startup implementation of the NaviToolService SVC component. See svc_common NaviTools definitions file
 * defining the startup and resume components. 
 */
public class NaviToolsManager implements IFxService 
{
	private static String SERVICE_ID = "NaviToolService";
	private static String NAVI_TOOLS_PATH  = "navitools_def";
	private IFxCoreLogger _logger = null;

	//key => plugin name, value=> startup class name
	private Map<String,String> _pluginsInfoMap=null; 

	/**
	 * Get an instance of the SVC NaviToolService service component 
	 * @return NaviToolsManager object
	 */
	public static NaviToolsManager getInstance() {
		return (NaviToolsManager)FxServiceFactory.getService(SERVICE_ID);
	}

	public String getName() {
		return SERVICE_ID;
	}

	/**
	 *  Shut down the NaviToolService component
	 */
	public void shutDown() {
		_pluginsInfoMap=null;
		_logger = null;
	}

	/**
	 *  Start up the NaviToolService component. Delegate to _startNaviToolsManager() on the thread service
	 *  @param manager SVCManager object
	 *  @param startupParams data passed at startup, ignored for this service
	 */
	public void startup(IFxServiceManager manager, Map<String, String> startupParams) {
		// The map is built later on the thread service. getNaviTool must not be called before that
		// run has created the map.
		final FxURLClassLoader loader = manager.getServiceClassLoader();
		final IFxThreadService threadService = (IFxThreadService) FxServiceFactory.getService("ThreadService");
		// Without a ThreadService nothing is loaded and the plugin map stays null.
		if (threadService != null) 
			threadService.execute(new FxCoreNamedRunnable("NaviToolsManager::startup ") {
				public void run() {
					_startNaviToolsManager(loader);
				}
			});
	}

	/**
	 *  Return a new instance of the startup class registered for the given plugin name, or null
	 */
	public INaviTool getNaviTool(String pluginName) 
	{
    INaviTool startupObj = null;
    String startupClass=null;

    //find the startupClass for the plugin name
    for (final Object ele : _pluginsInfoMap.keySet()) {
      final String name = (String) ele;
      if (name.equalsIgnoreCase(pluginName)) 
      {
    	  startupClass = _pluginsInfoMap.get(name);  
    	  if(_logger.isLoggable(FxCoreLevel.INFO))
          _logger.log(FxCoreLevel.INFO, "INaviTool: " + name + " class is " + startupClass);
          break;
      }
    }
    //if not found bail out
    if(null ==startupClass)
    	return null;
    
		try {
			// Class.forName(String) resolves through this class's own loader, not the service
			// loader passed to startup.
			final Class<?> storedProcedureClass = Class.forName(startupClass);
			try {
				// Needs an accessible no-arg constructor. Each call returns a new instance; any
				// failure is logged and null is returned.
				startupObj = (INaviTool) storedProcedureClass.newInstance();
			} catch (final IllegalAccessException e) {
			  e.printStackTrace();
              JNfxLog.ERROR("IllegalAccessException" + e.toString(),"NaviToolsManager:getNaviTool()");
			} catch (final InstantiationException e) {
			  e.printStackTrace();
              JNfxLog.ERROR("InstantiationException" + e.toString(),"NaviToolsManager:getNaviTool()");
			}
		} catch (final ClassNotFoundException e) {
		              e.printStackTrace();
		              JNfxLog.ERROR("InstantiationException" + e.toString(),"NaviToolsManager:getNaviTool()");
		}
		return startupObj;
	}

  /**
   * Recurses into nested Plugins elements and skips non-element nodes. A later Plugin with the
   * same Name replaces an earlier one.
   */
  private void _populatePlugins(final Node plugin) {
    if (null == plugin)
      return;
    final NodeList pluginsChildren = plugin.getChildNodes();
    for (int i = 0; i < pluginsChildren.getLength(); ++i) {
      final Node item = pluginsChildren.item(i);
      if (item == null || item.getNodeType() != Node.ELEMENT_NODE)
        continue;
      final String eleName = item.getNodeName();
      if (eleName.equals("Plugins")) {
        _populatePlugins(item);
      } else if (eleName.equals("Plugin")) {
        final NamedNodeMap nodeMap = item.getAttributes();
        // A Plugin without Name or StartupClass makes getNamedItem return null and throws
        // NullPointerException here.
        final String pluginName = nodeMap.getNamedItem("Name").getNodeValue();
        final String pluginStartupClass = nodeMap.getNamedItem("StartupClass")
                                                 .getNodeValue();
        _pluginsInfoMap.put(pluginName,pluginStartupClass);
      }
    }
  }

    private void _startNaviToolsManager(final FxURLClassLoader loader) {
      _logger = FxCoreLogManager.getCoreLogger(this);
      // A fresh map on each start replaces whatever an earlier start loaded.
      _pluginsInfoMap = new HashMap<String,String>();
      try {
          // Every file in the navitools_def directory is read as a definition file.
          final InputStream[] definitions = loader
                  .getDirListAsStream(NAVI_TOOLS_PATH);
          if (definitions != null && definitions.length > 0) {
              FxXMLLoader.readXML(definitions, new FxExternalXMLLoader() {
                  public void loadXML(final Element plugin) {
                      _populatePlugins(plugin);
                  }
              });
          } else {
              _logger.error("No NaviTools files in Dir: "
                      + NAVI_TOOLS_PATH);
          }
      } catch (final Exception e) {
          // for bullet proofing, we need to make sure we catch everything and
          // log it
          _logger.error("Error parsing NaviTools definition files");
          _logger.exception(e);
      }
  }
    
}
