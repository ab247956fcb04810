/*
 * Marker type for the all-scopes scope; it declares nothing beyond IFxScope.
 */
package com.emc.services.allscopesscopeservice;

import com.emc.services.scopeservice.IFxScope;

public interface IFxAllScopesScope extends IFxScope {

}
