/*
 * Read-only contract for a service's configured identity, settings, groups and start state,
 * implemented by FxServiceConfiguration without setters.
 */
package com.emc.core.servicemgr;

import java.util.Map;

public interface IFxServiceConfiguration {
	
	public String getServiceID();
	
	public Map<String, String> getPropertyMap();
		
	public Map<String, String> getApplicationProperyMap();
	
	public String[] getGroups();
		
	public String getClassName();
	
	public int getPriority();
	
	public boolean isLazyLoad();
	
	public boolean isStarted();
	
	public String getResourceBundle();

}
