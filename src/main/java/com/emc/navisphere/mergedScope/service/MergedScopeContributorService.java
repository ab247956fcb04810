package com.emc.navisphere.mergedScope.service;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxService;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.navisphere.mergedScope.login.MergedScopeLoginCandidate;
import com.emc.services.loginservice.IFxLoginService;

import java.util.Map;

/**
 * 
 * <code>MergedScopeContributorService</code> models a FxService which contributes the following
 * <p>
 * MergedScope Specific Login Candidate to Generic LoginService
 * 
 * 
 */
public class MergedScopeContributorService implements IFxService {

	/**
	 * Returned by getName as this service's registered name.
	 */
	private static String SERVICE_ID = "MergedScopeContributorService";

	@Override
	public String getName() {
		return SERVICE_ID;
	}

	/**
	 * Does nothing, so the login candidate registered at startup stays registered.
	 */
	@Override
	public void shutDown() {
	}

	@Override
	public void startup(IFxServiceManager serviceMgr, Map<String, String> contexts) {
		// register the merged scope login candidate with login Service
		
		IFxLoginService loginService = (IFxLoginService) FxServiceFactory
				.getService("LoginService");
		// If LoginService is absent at startup, the merged scope login candidate is never
		// registered. Nothing retries later.
		if (loginService != null) {
			loginService.registerLoginCandidate(new MergedScopeLoginCandidate());
		}

	}

}
