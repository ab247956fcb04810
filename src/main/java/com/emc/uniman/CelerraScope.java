/*
 * Represents one Celerra host as a scope, taking its host and base URL from a CelerraScopeBase
 * base object when there is one and from its own fields otherwise. login works out the version and
 * mode and resolves credentials. It then logs in through LoginUtil with the scope's "cutHost"
 * property and fills extra scope properties after the first success, opening a login dialog when
 * the scope is still not logged in. logout ends the session, drops the host from cookie and
 * logged-in host tracking and publishes a scope message; requestRemovalofScope removes the scope
 * only after logout succeeds. The cluster view is a single member that is always active.
 */
package com.emc.uniman;

import com.emc.celerra.service.CelerraScopePropertiesService.CelerraScopePropertiesService;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CutHost;
import com.emc.celerra.util.CutServiceUtils;
import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.guitoolkit.login.FxLoginDialog;
import com.emc.mergedScope.scope.FileMergedChildScope;
import com.emc.services.domainservice.IFxClusterMember;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.loginservice.IFxCredential;
import com.emc.services.loginservice.IFxPasswordCredential;
import com.emc.services.scopeservice.FxScope;
import com.emc.uniman.login.CelerraConnection;
import com.emc.uniman.login.CelerraLoginActionHandler;
import com.emc.uniman.login.LoginUtil;
import com.emc.uniman.login.UserCredential;

import java.net.MalformedURLException;
import java.net.URL;

public class CelerraScope extends FxScope<Object> implements IFxClusterScope {
	private String baseUrl;
	private String baseHost;

	public CelerraScope(IFxDisplayBuilder displayBuilder) throws Exception {
		super(displayBuilder);
	}

	/**
	 * The base object must be a CelerraScopeBase or the casts throw ClassCastException; its host
	 * and URL are copied into fields that serve as the fallback when no base object is set.
	 */
	public CelerraScope(Object baseObject, IFxDisplayBuilder displayBuilder)
			throws Exception {
		super(baseObject, displayBuilder);
		baseUrl = ((CelerraScopeBase) baseObject).getBaseUrl();
		baseHost = ((CelerraScopeBase) baseObject).getHost();
	}
	
	public boolean logout() {
		boolean isLoggedOut = false;
		// Only CelerraException is caught: if logoutScope or the cookie removal throws it, the
		// logged-in flag, selectability and host list are left unchanged and false is returned.
		try {
			FxCoreLogManager.getCoreLogger(this).debug("CelerraScope:logout " +baseHost);
			CutServiceUtils.logoutScope(this);
			CutServiceUtils.removeHostFromCookieManager(getBaseObjectHost());
			isLoggedOut = true;
			
			// Set loggedIn flag to false
			setLoggedIn(false);
			
			// Set scopeSelectable flag to true for non-MC scopes after successful logout
			if(!(this instanceof FileMergedChildScope)) {
				setScopeSelectable(true);
			}
			
			// Remove the host from logged-in hosts
			LoginUtil.removeCutHost(getBaseObjectHost());
			
			// Publish scope change message
			IFxMessageService msgService =  (IFxMessageService)FxServiceFactory.getInstance().getService("MessageService");
			// Listeners are told of the change only after all local state has been reset.
			msgService.publishMessage(new FxMessage("ScopeService", 32L, this));
		} catch (CelerraException e) {
			FxCoreLogManager.getCoreLogger(this).exception("CelerraScope.logout Failure in logout",e);
			isLoggedOut = false;
		}
		return isLoggedOut;
	}
	
	public boolean login(IFxCredential creds) {
		if (getBaseObjectHost() == null)
			return false;		
		LoginUtil loginUtil = new LoginUtil();
		URL hostURL = null;
		try {
			hostURL = new URL("https",getBaseObjectHost(),"");
		} catch (MalformedURLException e) {
			FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "addCelerraOnlyListOrDomainScope: Malformed url", e);
			return false;
		}
		CelerraConnection[] celerraConn = new CelerraConnection[] {new CelerraConnection(hostURL)};
		// The queried string is split by setVersionAndMode; index 0 is the version, index 1 the
		// mode, and either may be null.
		String[] versionAndMode =setVersionAndMode(LoginUtil.getCelerraVersion(celerraConn));
		String version = versionAndMode[0];
		String mode = versionAndMode[1];
		// With no credential passed, the stored one is used: a UserCredential is unwrapped to its
		// password credential, and any other stored value is cast to IFxPasswordCredential,
		// throwing ClassCastException if it is of another type.
		if (creds == null) {
			if (getUserCredentials() instanceof UserCredential) {
				creds = ((UserCredential) getUserCredentials()).getPasswordCredential();	
			} else {
				creds = (IFxPasswordCredential) getUserCredentials();
			}
		}
		CutHost cutHost;
		if(creds!=null && creds instanceof IFxCredential){
			IFxPasswordCredential pcreds = (IFxPasswordCredential) creds;
			String urlBase = getBaseObjectBaseURL();
			// cutHost comes from the scope properties and is used for logging below, so it must be
			// present whenever a credential is found.
			cutHost =(CutHost) getPropertyValue("cutHost");
			boolean isLoggedIn = loginUtil.login(pcreds, urlBase, version, cutHost);			
			if (isLoggedIn)	{
				setScopeSelectable(true);
				// Extra properties are loaded only while SCOPE_MODEL is absent or empty, so later
				// logins skip them; a failure here is only logged and the login still counts as
				// successful.
				if (getPropertyValue("SCOPE_MODEL") == null || ((String)getPropertyValue("SCOPE_MODEL")).length() == 0) {
					try {						
						CelerraScopePropertiesService spService =  (CelerraScopePropertiesService)FxServiceFactory.getService("CelerraScopePropertiesService");
						spService.putAdditionalScopePropertyValues(this);
					} catch ( Exception e) {
						cutHost.getLogger().debug("Exception while Adding Additional properties to Celerra scope in CelerraScope: login",e);
					}
				}
				cutHost.getLogger().debug("CelerraScope:login login succeeded: " +creds.getUserName() +" " +creds.getUserScope() +" " +getBaseObjectHost());
			} else {
				cutHost.getLogger().debug("CelerraScope:login  login failed: " +creds.getUserName() +" " +creds.getUserScope() +" " +getBaseObjectHost());
			}
			// When no credential is found, this is skipped and the logged-in flag keeps its
			// earlier value.
			setLoggedIn(isLoggedIn);
		}
		// A login dialog is built from the base URL with the same version and mode; a malformed
		// URL returns false without a dialog, and otherwise the result is still the flag as it
		// stands here.
		if (!isLoggedIn()) {
			String baseURL = getBaseObjectBaseURL();
			CelerraConnection iFXconn;
			try {
				iFXconn = new CelerraConnection(new URL(baseURL));
			} catch (MalformedURLException e) {
				return false;
			}
			new FxLoginDialog(
					new CelerraLoginActionHandler(iFXconn,version,mode));
		}
		return isLoggedIn();
	}
	
	/**
	 * Splits at ";" into {version, mode}: "a;b" gives version "a", mode "b"; "a" gives mode null;
	 * null gives both null. With -1, "a;" keeps an empty mode, and any parts after the second are
	 * ignored.
	 */
	public String[] setVersionAndMode(String versionAndMode) {
		String version = null, mode = null;
		if(versionAndMode!=null) {
			if(versionAndMode.contains(";")) {
				String[] parts =  versionAndMode.split(";", -1);
				mode = parts[1];
				version = parts[0];
			}else {
				version = versionAndMode;
			}
		}
		return new String[] {version,mode};
	}
	
	/**
	 * Returns false without removing anything when logout fails.
	 */
	public boolean requestRemovalofScope() {
		boolean isLoggedOut = logout();
		if (isLoggedOut) {
			return CutServiceUtils.removeScope(this);
		}
		return isLoggedOut;
	}

	/**
	 * A set base object takes priority over the baseUrl field, so setBaseUrl has no effect on
	 * login while a base object exists.
	 */
	private String getBaseObjectBaseURL() {
		String bUrl = null;
		if (getBaseObject() != null) {
			bUrl = ((CelerraScopeBase) getBaseObject()).getBaseUrl();
		} else {
			bUrl = getBaseUrl();
		}
		return bUrl;
	}

	private String getBaseObjectHost() {
		String bHost = null;
		if (getBaseObject() != null) {
			bHost = ((CelerraScopeBase) getBaseObject()).getHost();
		} else {
			bHost = getBaseHost();
		}
		return bHost;
	}

	/**
	 * Each call builds a new one-element array and returns its only member.
	 */
	public IFxClusterMember getActiveClusterMember() {
		// the single member is always the active one
		return getAllClusterMembers()[0];
	}

	public IFxClusterMember[] getAllClusterMembers() {
		//should create a cluster set with single Member
		return new IFxClusterMember[] {new IFxClusterMember() {

			@Override
			public URL getURL() {
				try {
					// The URL is rebuilt from the current base URL on every call, and null is
					// returned when it is malformed.
					return  new URL(getBaseObjectBaseURL());
				} catch (MalformedURLException me) {
					return null;
				}
			}

			public boolean isActive() {
				return true;
			}
			
		}};
	}

	public ClusterState getClusterState() {
		return ClusterState.GOOD;
	}

	public String getBaseUrl() {
		return baseUrl;
	}

	public String getBaseHost() {
		return baseHost;
	}

	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public void setBaseHost(String baseHost) {
		this.baseHost = baseHost;
	}

}
