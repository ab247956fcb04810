/*
 * Rule that enables an action only when a service is registered as "DomainService" and its root
 * domain is a NaviDomain.
 */
package com.emc.navisphere.common;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.IFxRule;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxDomainService;

public class NaviDomainRuleValidator implements IFxRule {

	public boolean validateRules()
	{
		boolean arrayDomainExist = false;
		
		// A missing service, a missing root domain or any other domain type yields false.
		IFxDomainService domainService = (IFxDomainService) FxServiceFactory.getService("DomainService");
		
		if(domainService != null)
		{
			IFxDomainScope rootDomain = domainService.getRootDomain();
			if(rootDomain != null)
				arrayDomainExist = rootDomain instanceof NaviDomain;
		}
		
		
		return arrayDomainExist;
	}

}
