package com.emc.unisphere.urc.engine.catalogapi;

/**
 * This creates single instance of VNXCatalogManager class.
 *
 */
public class VNXCatalogManager {
    /**
     * Created eagerly when the class loads, so getInstance never returns null; the API it holds
     * stays null until setIURCVNXCatalogAPI is called.
     */
    private static VNXCatalogManager _instance = new VNXCatalogManager();

    private IURCVNXCatalogAPI _urcVNXCatalogAPI;

    private VNXCatalogManager() {
    }

    /**
     * @return Get VNX CatalogManager singleton instance.
     */
    public static VNXCatalogManager getInstance() {
        return _instance;
    }

    /**
     * Set IURCVNXCatalogAPI instance.
     *
     * @param urcVNXCatalogAPI
     *            IURCVNXCatalogAPI instance.
     */
    public synchronized void setIURCVNXCatalogAPI(IURCVNXCatalogAPI urcVNXCatalogAPI) {
        // Synchronized together with the getter so that other threads see the most recently set
        // API.
        this._urcVNXCatalogAPI = urcVNXCatalogAPI;
    }

    /**
     * @return Get IURCVNXCatalogAPI instance.
     */
    public synchronized IURCVNXCatalogAPI getVNXCatalogAPI() {
        return this._urcVNXCatalogAPI;
    }
}
