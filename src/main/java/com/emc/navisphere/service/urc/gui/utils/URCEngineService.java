package com.emc.navisphere.service.urc.gui.utils;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.unisphere.urc.engine.URCEngine;
import com.emc.unisphere.urc.engine.URCEngineEnvConfig;

import java.util.Map;

/**
 * The implementation of URC engine service
 * 
 */
public class URCEngineService implements IURCEngineService {
    /**
     * Reference to the URC engine
     */
    private URCEngine _engine = null;
    
    /*
     * (non-Javadoc)
     * 
     * @see com.emc.navisphere.service.urc.gui.utils.IURCEngineService#getURCEngine()
     */
    @Override
    public URCEngine getURCEngine() {
        // Null until startup has started the engine. It stays null if starting threw.
        return this._engine;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.core.servicemgr.IFxService#getName()
     */
    @Override
    public String getName() {
        return SERVICE_ID;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.core.servicemgr.IFxService#shutDown()
     */
    @Override
    public void shutDown() {
        // Nothing we do here for now.
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.emc.core.servicemgr.IFxService#startup(com.emc.core.servicemgr.IFxServiceManager,
     * java.util.Map)
     */
    @Override
    public void startup(IFxServiceManager manager, Map<String, String> properties) {
        // Set URC engine environment configuration with
        // the factory classes needed for logging, i18n
        URCEngine.setUrcEngineEnvConfig(new URCEngineEnvConfig(
                URCFxLogger.class.getName(), URCFxRscBundle.class.getName(),
                URCVNXCatalogAPIBridge.getInstance()));

        // Start the URC engine.
        try {
            // Runs after the environment config is set, so the engine starts with the FX logger,
            // resource bundle and catalog bridge given above.
            URCEngine engine = URCEngine.getInstance();
            engine.start();
            // Assigned only after start returns. Errors are logged and not rethrown, so startup
            // itself never fails.
            this._engine = engine;
        } catch (Exception e) {
            FxCoreLogManager.getCoreLogger(this).exception("Error occurred while start URC engine service", e);
        }
    }
}
