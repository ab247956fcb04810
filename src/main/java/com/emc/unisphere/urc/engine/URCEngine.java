/*
 * Singleton entry point for the engine: a host first passes environment settings to the logger,
 * resource bundle and catalog managers, then starts the engine, which pulls every feature
 * extension's variable-definition streams from URCAppConfig into ConfigurationManager, and then
 * opens sessions from common XML files. Extension discovery itself runs on the first URCAppConfig
 * access, which here is either start or getAllFeatureExtensions.
 */
package com.emc.unisphere.urc.engine;

import com.emc.unisphere.urc.engine.catalogapi.VNXCatalogManager;
import com.emc.unisphere.urc.engine.extmgmt.FeatureExtension;
import com.emc.unisphere.urc.engine.extmgmt.IFeatureExtensionLoader;
import com.emc.unisphere.urc.engine.i18n.URCRscBundleManager;
import com.emc.unisphere.urc.engine.logging.IURCLogger;
import com.emc.unisphere.urc.engine.logging.URCLoggerManager;
import com.emc.unisphere.urc.engine.variable.ConfigurationManager;

import java.io.InputStream;
import java.util.List;

public class URCEngine 
{

    private static URCEngine _instance = null;
    private IURCLogger _logger = null;

    private URCEngine()
    {
    }
    
    public synchronized static URCEngine getInstance()
    {
        if (_instance == null)
        {
            _instance = new URCEngine();
            // The logger is fetched once, when the instance is first made, using whatever logger
            // setup URCLoggerManager has at that moment.
            _instance._logger = URCLoggerManager.getUrcLogger(URCEngine.class.getName());
        }
        
        return _instance;
    }

	/**
	 * Static, so it can run before any instance exists; each call overwrites the three manager
	 * settings.
	 */
	public static void setUrcEngineEnvConfig(URCEngineEnvConfig config)
	{
	    URCLoggerManager.getInstance().setLoggerClassName(config.getLoggerClassName());
        URCRscBundleManager.getInstance().setRscBundleClass(config.getRscBundleClassName());
        VNXCatalogManager.getInstance().setIURCVNXCatalogAPI(config.getIURCVNXCatalogAPI());
	}
	
	/**
	 * Get all of the current Feature Extensions
	 */
	public List<FeatureExtension> getAllFeatureExtensions()  
	{
		return URCAppConfig.getInstance().getAllFeatureExtensions();
	}
	
    public IURCSession createUrcSessionWithXml(String commonXml) throws URCException
    {
        _logger.info("Creating URC session with common xml file, file = " + commonXml );
        // Each call builds a fresh session; none are cached or tracked here.
        return new URCSession(commonXml);
    }

	/**
	 * Starts URC engine by loading the variable definitions of the feature extensions.
	 */
	public void start() throws URCException
	{
	    this._loadExtensionVarDef();
	}
	
    /**
     * Load additional variable definitions added by feature extensions.
     *
     */
    private void _loadExtensionVarDef() throws URCException
    {
        List<InputStream> variableFileInput = URCAppConfig.getInstance().getFeatureExtensionDefinitionInputStreams(
                IFeatureExtensionLoader.FeatureExtensionDefinition.URC_VAR_DEF);
        ConfigurationManager.getInstance().loadConfig(variableFileInput);
    }
    

}
