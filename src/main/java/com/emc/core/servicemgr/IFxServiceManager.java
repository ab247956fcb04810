/*
 * Contract of the manager that FxServiceFactory creates and hands out. It covers registering and
 * removing services, lookup by identifier or group, loading configuration files, locale and OEM
 * queries, and shutdown. FxServiceConfiguration reads getLocale and isOEMSupported through it when
 * expanding resource jar names.
 */
package com.emc.core.servicemgr;

import com.emc.core.main.IFxApplicationRoot;
import com.emc.core.utilities.FxLocale;
import com.emc.core.utilities.FxURLClassLoader;

public interface IFxServiceManager {
	public boolean addService(IFxService service);
	
	public boolean addService(IFxService service, String[] groups, int priority, boolean lazyLoad);
	
	public IFxApplicationRoot getApplicationRoot();
	
	public boolean removeService(IFxService service);
	
	public boolean removeService(String identifier);
	
	public IFxService getService(String identifier);
	
	public IFxService[] getServices(String identifier);

    public String[] getServiceNames(String identifer);
	
	public String[] getServiceNames();
	    
	public String[] getGroupNames();
	
	/**
	 * FxServiceFactory.getService(Class) loads service interfaces through this loader to read
	 * their SERVICE_ID field.
	 */
	public FxURLClassLoader getServiceClassLoader();
	
	public void loadConfigurationFiles(String path);
	
	public void loadConfigurationFiles();
	
	public void loadConfigurationFiles(String[] paths);
	
	public void shutDown();
	
	public FxLocale getLocale();
	
	public void setLocale(FxLocale locale);
	
	public IFxServiceConfiguration getServiceConfiguration(String id);
	
	public IFxServiceConfiguration[] getServiceConfigurationFiles();
	
	public boolean isServiceLoadingDone();
	
	public boolean isServiceStarted(String id);
	
	public boolean isCoreServiceLoadingDone();
	
	public FxLocale[] getSupportedLocales();
	
	public boolean isLocaleInstalled(FxLocale locale);
	
	public FxLocale[] getInstalledLocales();
	
	public boolean isOEMSupported();
	
	public void stopStartupLoadingScreen();
}
