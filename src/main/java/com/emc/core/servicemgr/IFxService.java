package com.emc.core.servicemgr;

import java.util.Map;

public interface IFxService {
	/**
	 * Starting point of a service, called with a reference to the Service Manager
	 * and the service's property map.
	 * 
	 * @param manager
	 * @param propertyMap
	 */
	public void startup(IFxServiceManager manager, Map<String, String> propertyMap);
		
	
	public void shutDown();
	
	/**
	 * Must not be null. It becomes the service ID when a configuration is built from this
	 * instance.
	 */
	public String getName();
}
