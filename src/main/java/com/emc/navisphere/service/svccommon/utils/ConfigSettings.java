package com.emc.navisphere.service.svccommon.utils;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxService;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;

import java.util.ArrayList;
import java.util.Map;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * ConfigSettings a Fx service available to contain system wide and server
 * specific configuration settings that need to be stored in files.
 * 
 */
public class ConfigSettings implements IFxService {
    /**
     * Unique id assigned to the service.
     */
    public static final String SERVICE_ID = "ConfigSettingsService";

    private static final String XML_SETTINGS_FILENAME = "ReleaseConfigFiles.xml";
    private static final String RELEASE_CONFIG_FILES = "ReleaseConfigFiles";
    private static final String RELEASE_CONFIG_FILE = "ReleaseConfigFile";
    private ArrayList<ReleaseModel> _releaseModels = null;

    private IFxCoreLogger _logger = null;

    /**
     * Constructs the service.
     */
    public ConfigSettings() {
        _releaseModels = new ArrayList<ReleaseModel>();
        _logger = FxCoreLogManager.getCoreLogger(this);
        // Loading happens once, at construction. Failures are only logged, leaving the list empty,
        // so getReleaseModelInfo then returns null.
        _loadSettings(XML_SETTINGS_FILENAME);
    }

    /**
     * Accessor method for this singleton.
     * 
     * @return Reference to this singleton.
     */
    public static ConfigSettings getInstance() {
        return (ConfigSettings) FxServiceFactory.getService(SERVICE_ID);
    }

    /**
     * Loads the value settings from an XML file read through the service
     * class loader. The name of the XML file is stored in the constant
     * XML_SETTINGS_FILENAME.
     * 
     * @param settingsFilename
     *            the file to read the setting values from
     * 
     */
    private void _loadSettings(String settingsFilename) {
        try {
            // Load the XML file to read the values.
            IFxServiceManager serviceFactory = FxServiceFactory.getInstance();

            // The file is read through the service class loader, not from a file system path. A
            // root whose name is not ReleaseConfigFiles (ignoring case) yields no models and no
            // error.
            Node xmlSettingsRootNode = FxXMLLoader.readXML(serviceFactory
                    .getServiceClassLoader().getFileAsStream(settingsFilename));

            // Verify the root node is the expected node.
            if (xmlSettingsRootNode.getNodeName().equalsIgnoreCase(
                    RELEASE_CONFIG_FILES)) {
                // Parse the sub nodes to retrieve settings
                _handleConfigsNode(xmlSettingsRootNode);
            }
        } catch (Exception e) {
            _logger.error("Failed to load/parse settings file");
        }
    }

    /**
     * Reads all of the release config entries under the given node.
     * 
     * @param releaseNode
     *            the node to read the configs for
     * 
     * @exception Exception
     *                general exception if there are reading errors
     */
    private void _handleConfigsNode(Node releaseNode) throws Exception {
        // Get a list of the child nodes
        NodeList list = releaseNode.getChildNodes();

        // Child nodes include text and whitespace; only ReleaseConfigFile elements (ignoring case)
        // are kept, in file order, which getReleaseModelInfo relies on.
        for (int loop = 0; loop < list.getLength(); loop++) {
            Node subNode = list.item(loop);

            // loop through all of the release config items
            if (subNode.getNodeName()
                    .equalsIgnoreCase(RELEASE_CONFIG_FILE)) {

                // Parse the node into a Release Model object
                ReleaseModel subNodeModel = FxXMLLoader
                        .createObject(subNode, ReleaseModel.class,
                                ReleaseModel.class);
                
                _releaseModels.add(subNodeModel);
            }
        }
    }

    /**
     * Return the ReleaseModel object corresponding to the specified Flare
     * release.
     * 
     * @param flareRelease
     *            The Flare Release of the array for which we want to
     *            retrieve the corresponding ReleaseModel object.
     * @return the ReleaseModel object, or the last registered one if no
     *         matching or bounding release is found
     */
    public ReleaseModel getReleaseModelInfo(String flareRelease) {
    	//Loop through the model info for all of the registered Flare releases
    	ReleaseModel prevModel = null;
    	// The search assumes releases are listed in ascending order. Starting at 0 means the first
    	// entry can never trigger the bound test below.
    	int prevCompare = 0;
    	int curCompare = 1;
    	for(int loop = 0; loop < _releaseModels.size() && curCompare != 0; loop++){
    		
    		//Get the current model info
    		ReleaseModel curModel = _releaseModels.get(loop);
    		
    		//Compare the Flare releases of the current model to that of the array
    		curCompare = JNfxVersionManager.compareCimomVersions(curModel.getRelease(), flareRelease);
    		
    		//Test to see if the the current model info corresponds to same release of the array
    		if(curCompare == 0){
    			
    			return curModel;
    			
    		//Test to see if the current model info corresponds to the upper bound
    		//release of the array.
    		}else if(prevCompare == -1 && curCompare == 1){
    			
    			return prevModel;
    		}
    		
    		prevCompare = curCompare;
    		prevModel = curModel;
    	}
    	// Null only when no models were loaded. Otherwise this is the last entry, which is also
    	// returned when the array release is below every entry, since no -1 ever precedes a 1.
    	return prevModel;
    }

    /**
     * Retrieves the unique name (or identifier) for the service.
     * 
     * @return a string id name for the service
     */
    public String getName() {
        return SERVICE_ID;
    }

    /**
     * Called when the service is being started.
     * 
     * @param in_manager
     *            a reference to the service manager
     * @param in_initSettings
     *            key / value pairs to intialize the service
     */
    public void startup(IFxServiceManager in_manager,
            Map<String, String> in_initSettings) {
    }

    /**
     * Called when the service is being shut down, clean up any resources held
     * by the service.
     * 
     */
    public void shutDown() {
    }
}
