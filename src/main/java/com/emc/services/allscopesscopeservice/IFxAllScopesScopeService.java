/*
 * Service contract for adding, removing and fetching the all-scopes scope, registered under
 * ALL_SCOPES_SCOPE_SERVICE_NAME.
 */
package com.emc.services.allscopesscopeservice;

import com.emc.core.servicemgr.IFxService;

public interface IFxAllScopesScopeService extends IFxService {

	static String ALL_SCOPES_SCOPE_SERVICE_NAME = "AllScopesScopeService";

	public void addAllScopesScope();

	public void removeAllScopesScope();

	public IFxAllScopesScope getAllScopesScope();

}
