/*
 * Message map for the ServiceManager category, defining three numeric message codes.
 */
package com.emc.core.servicemgr;

import com.emc.core.services.messageservice.FxAbstractMessageMap;

public class FxServiceManagerMessageMap extends FxAbstractMessageMap {

	public static final String CATEGORY = "ServiceManager";
	
	public static final long SERVICES_LOADED = 1;
	public static final long LOCALE_CHANGED = 2;
	public static final long CORE_SERVICES_LOADED = 4;
	
	public String getCategory() {
		return (CATEGORY);
	}

}
