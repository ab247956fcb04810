/*
 * Represents a scope whose login, logout and removal requests return false without doing anything,
 * and whose user credentials come from other services. The four constructors pass their arguments
 * straight to FxScope. getUserCredentials asks the DomainService for the root domain's credentials
 * first. When that yields nothing, it asks the LoginService for the initial user credentials.
 */
package com.emc.services.allscopesscopeservice;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.services.domainservice.IFxDomainService;
import com.emc.services.loginservice.IFxCredential;
import com.emc.services.loginservice.IFxLoginService;
import com.emc.services.scopeservice.FxScope;
import com.emc.services.scopeservice.IFxScope;

import javax.swing.Icon;

public class FxAllScopesScope<T> extends FxScope<T> implements IFxAllScopesScope {
	public FxAllScopesScope(IFxDisplayBuilder displayBuilder) throws Exception {
		super(displayBuilder);
	}

	public FxAllScopesScope(T scopeObject)  throws Exception {
		super(scopeObject);
	}

	public FxAllScopesScope(T scopeObject, String scopeDisplayName)  throws Exception {
		super(scopeObject, scopeDisplayName);
	}

	public FxAllScopesScope(T scopeObject, String scopeDisplayName,	Icon scopeDisplayIcon)  throws Exception {
		super(scopeObject, scopeDisplayName, scopeDisplayIcon);
	}

	/**
	 * Returns false in every case; the credentials passed in are not read.
	 */
	@Override
	public boolean login(final IFxCredential loginCredentials) {
		return false;
	}

	@Override
	public boolean logout() {
		return false;
	}

	@Override
	public boolean requestRemovalofScope() {
		return false;
	}

	/**
	 * Returns null when neither service is registered or neither yields a credential. A missing
	 * service or root domain is skipped rather than raising an error.
	 */
	@Override
	public IFxCredential getUserCredentials() {
		IFxCredential credential = null;
		// first try the credential of the root domain from the domain service
		IFxDomainService domainService = (IFxDomainService) FxServiceFactory.getService("DomainService");
		if (domainService != null) {
			IFxScope rootDomain = domainService.getRootDomain();
			if(null != rootDomain) {
				credential = rootDomain.getUserCredentials();
			}
		}

		// The login service is consulted only when the domain path left credential null, so a
		// root-domain credential always wins.
		if(credential == null) { // fall back to the login service
			IFxLoginService loginService = (IFxLoginService) FxServiceFactory.getService("LoginService");
			if(null != loginService) {
				// get user logged credential
				credential = loginService.getInitialUserCredentials();
			}
		}
		
		return credential;
	}
}
