/*
 * Carries the logger class name, resource bundle class name and catalog API that
 * setUrcEngineEnvConfig hands to their managers; values are fixed at construction and stored
 * without checks, so nulls pass through as given.
 */
package com.emc.unisphere.urc.engine;

import com.emc.unisphere.urc.engine.catalogapi.IURCVNXCatalogAPI;

public class URCEngineEnvConfig
{
    private String loggerClassName = null;
    private String rscBundleClassName = null;
    private IURCVNXCatalogAPI _urcVNXCatalogAPI = null;
    
    public URCEngineEnvConfig(String loggerClassName,
                              String rscBundleClassName, IURCVNXCatalogAPI urcVNXCatalogAPI)
    {
        this.loggerClassName = loggerClassName;
        this.rscBundleClassName = rscBundleClassName;
        this._urcVNXCatalogAPI = urcVNXCatalogAPI;
    }

    public String getLoggerClassName() { return this.loggerClassName; }
    
    public String getRscBundleClassName() { return this.rscBundleClassName; }
    
    public IURCVNXCatalogAPI getIURCVNXCatalogAPI() { return this._urcVNXCatalogAPI; }

}
