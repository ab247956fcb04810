package com.emc.navisphere.clariionservices.domainMgmt;

import com.emc.services.scopeservice.IFxScope;

/**
 * Scope representing a candidate domain for navisphere.
 *
 */
public interface INaviScope extends IFxScope{

}
