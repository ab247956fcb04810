/*
 * Declares the scope-properties service contract and the name constant its getName returns.
 */
package com.emc.celerra.service.CelerraScopePropertiesService;

import com.emc.core.servicemgr.IFxService;

public interface ICelerraScopePropertiesService extends IFxService  {
	/* service name */
	public static final String SCOPE_PROPERTIES_SERVICE = "CelerraScopePropertiesService";

}
