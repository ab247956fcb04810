/*
 * Decides whether a host reached through a connection URL can be handled as a file child scope,
 * then creates or refreshes that child scope and logs users in to it. The support checks query the
 * host's system info and accept it only on the default or 443 port, with a listed model number and
 * a supported version. They also store the host's version and mode on this instance. Scope
 * creation, re-login and role lookup later read that mode field to choose between a URL login and
 * an SSH login, so a support check for the same host should run first. A new scope is registered
 * with the merged scope service, announced through the message service and given a heartbeat.
 */
package com.emc.mergedScope.login;

import com.emc.celerra.commapi.sshapi.SSHConnection;
import com.emc.celerra.commapi.sshapi.SSHManager;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CutHost;
import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.guitoolkit.displaybuilders.FxDefaultDisplayBuilder;
import com.emc.guitoolkit.login.FxLoginDialog;
import com.emc.guitoolkit.login.IFxConnection;
import com.emc.mergedScope.scope.FileMergedChildScope;
import com.emc.mergedScope.util.HeartBeatUtil;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.clariionservices.domainMgmt.NaviSystemConnection;
import com.emc.navisphere.commapi.util.NaviUserCredential;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.login.IMergedChildScopeLoginCandidate;
import com.emc.navisphere.mergedScope.service.IMergedScopeService;
import com.emc.services.domainservice.IFxDomainMemberCandidate;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxSystemConnection;
import com.emc.services.loginservice.IFxCredential;
import com.emc.services.loginservice.IFxPasswordCredential;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.uniman.CelerraScopeBase;
import com.emc.uniman.login.AddDualCSPropertiesThread;
import com.emc.uniman.login.CelerraPluginLoginCandidate;
import com.emc.uniman.login.CelerraSystemInfo;
import com.emc.uniman.login.LoginUtil;
import com.emc.uniman.util.CelerraConstants;
import com.emc.uniman.util.CelerraUnimanUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileMergedChildScopeLoginCandidate extends CelerraPluginLoginCandidate implements IMergedChildScopeLoginCandidate
{
    @Override
    public boolean isScopeSupported(final IFxConnection fxConn)
    {
        final IFxConnection[] conns = { fxConn };

	    URL connURL = conns[0].getConnectionURL();

        String connIPorHostname = connURL.getHost();
	    int port = connURL.getPort();
        if (port != -1 && port != 443) {
            return false;
        }

        CutHost cutHost = LoginUtil.getCutHost(connIPorHostname);
        CelerraSystemInfo info = LoginUtil.getSystemPropertiesAndName6(cutHost);
        // A null result means the host's properties could not be read, so the host cannot be
        // judged and is refused.
        if (info == null) {
            return false;
        }

        // Both fields are overwritten before the model check, so a rejected host still replaces
        // any version and mode stored by an earlier call.
        this.version = info.getVersion();
        this.mode = info.getMode();
        String modelNumber = info.getModel();
        if (this.version != null && modelNumber != null) {
            List<String> culhamList =
                Arrays.asList(CelerraConstants.CULHAM_MODEL_NUMBERS);
            if (culhamList.contains(modelNumber)) {
                boolean bool = LoginUtil.isVersionSupported(this.version);
                if (bool)
                {
                    // The proxy bypass for the host is set only when the version is supported, so
                    // rejected hosts leave proxy settings untouched.
                    LoginUtil.setByPassProxyForCSAddress(connURL.getHost());
                }
                return bool;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Wraps the single connection in a new system connection and delegates to createDMScope under
     * the root domain, so both entry points share one creation path.
     */
    @Override
    public boolean createScope(IFxConnection hostObject, IFxCredential credentials)
    {
        NaviSystemConnection sysConn = new NaviSystemConnection();
        sysConn.addConnection(hostObject);
        return createDMScope(sysConn, NaviDomain.getRootDomain());
    }

    /*
     * @see com.emc.services.domainservice.IFxDomainMemberCandidate#isDMScopeSupported(com.emc.services.domainservice.IFxSystemConnection)
     */
    @Override
    public IFxDomainMemberCandidate.SupportState isDMScopeSupported(IFxSystemConnection iFXconn)
    {
        // Applies the same port, model and version checks as isScopeSupported, but maps the result
        // to a support state and sets no proxy bypass. Only the first connection URL is examined.
        URL connURL = iFXconn.getConnectionURLs()[0].getConnectionURL();
        String connIPorHostname = connURL.getHost();
        int port = connURL.getPort();
        if (port != -1 && port != 443) {
            return IFxDomainMemberCandidate.SupportState.SCOPE_NOT_SUPPORTED;
        }

        CutHost cutHost = LoginUtil.getCutHost(connIPorHostname);
        CelerraSystemInfo info = LoginUtil.getSystemPropertiesAndName6(cutHost);
        if (info == null) {
            return IFxDomainMemberCandidate.SupportState.SCOPE_NOT_SUPPORTED;
        }

        this.version = info.getVersion();
        this.mode = info.getMode();
        String modelNumber = info.getModel();
        if (this.version != null && modelNumber != null) {
            List<String> culhamList =
                Arrays.asList(CelerraConstants.CULHAM_MODEL_NUMBERS);
            if (culhamList.contains(modelNumber)) {
                boolean bool = LoginUtil.isVersionSupported(this.version);
                return bool ? IFxDomainMemberCandidate.SupportState.SCOPE_SUPPORTED : IFxDomainMemberCandidate.SupportState.SCOPE_NOT_SUPPORTED;
            }
        }
        return IFxDomainMemberCandidate.SupportState.SCOPE_NOT_SUPPORTED;
    }

    @Override
    public boolean createDMScope(IFxSystemConnection sysConn, IFxDomainScope domainScope)
    {
        // Both arguments are dereferenced below, so either being null ends the call with false
        // before any service lookup.
        if (sysConn == null || domainScope == null) {
            return false;
        }

        IFxScopeService sService = (IFxScopeService) FxServiceFactory.getService("ScopeService");
        IFxScope[] scopes = sService.getAllScopes();

        IFxConnection fxConn = sysConn.getConnectionURLs()[0];

        URL connURL = fxConn.getConnectionURL();
        String host = connURL.getHost();

        // An existing child scope is reused only when its base object's host string equals this
        // host exactly. A scope created with a hostname does not match a later call that uses the
        // IP address.
        for (IFxScope scope : scopes) {
            if (scope instanceof FileMergedChildScope) {
        	    // This message is logged for every file child scope found, before its host is
        	    // compared.
        	    FxCoreLogManager.getCoreLogger(this).debug("FileMergedChildScopeLoginCandidate:createDMScope file child scope already created " + host);
                FileMergedChildScope existingScope = (FileMergedChildScope) scope;
                CelerraScopeBase scopeBase = (CelerraScopeBase) scope.getBaseObject();
                if (scopeBase.getHost().equals(host)) {
                    // The existing scope is logged in again instead of being duplicated, and its
                    // heartbeat starts only when that login succeeds.
                    boolean success = updateScopeFromInitialLogin(existingScope, (IFxPasswordCredential) domainScope.getUserCredentials());
                    if (success)
                        HeartBeatUtil.startHeartBeatOn(existingScope);
                    return success;
                }
            }
        }

        FileMergedChildScope scope = null;
        try {
            FxCoreLogManager.getCoreLogger(this).debug("FileMergedChildScopeLoginCandidate:createDMScope initial file child scope creation " + host);

            // With no credentials on the domain, loggedIn stays false and the scope is still
            // created in a logged-out state.
            boolean loggedIn = false;
            if (domainScope.getUserCredentials() != null) {
                // A null mode selects the URL-based login. Any other mode opens an SSH connection
                // and takes the login result from the primary login's connection state.
                if (mode == null) {
                    loggedIn = LoginUtil.login((IFxPasswordCredential) domainScope.getUserCredentials(), sysConn.getConnectionURLs()[0]
                            .getConnectionURL());
                } else {
                    CutHost cutHost = LoginUtil.getCutHost(host, (IFxPasswordCredential) domainScope.getUserCredentials());
                    try {
                        SSHConnection.connect(cutHost);
                        loggedIn = cutHost.getPrimaryLogin().isConnected();
                    } catch (CelerraException e) {
                        FxCoreLogManager.getCoreLogger(this).log( FxCoreLevel.ERROR, "FileMergedChildScopeLoginCandidate:createDMScope SSHConnection.connect failed", e);
                    }
                }
            }
            FxDefaultDisplayBuilder builder = new FxDefaultDisplayBuilder(sysConn.getSystemID(), CelerraConstants.CELERRA_ICON);
            scope = new FileMergedChildScope(sysConn, builder, domainScope);
            if (scope == null)
                return false;
            // Credentials must be set before the role lookup, because _getUserRoles replaces them
            // with a copy that carries the user's roles.
            scope.setLoggedIn(loggedIn);
            scope.setScopeLoginSupported(true);
            IFxPasswordCredential pwdCreds = (IFxPasswordCredential) domainScope.getUserCredentials();
            scope.setUserCredentials(pwdCreds);
            _getDualCSInfoIfAvailable(scope);
            _getUserRoles(scope, pwdCreds);
            // Either service may be absent; its step is then skipped and creation still succeeds.
            IMergedScopeService mergedScopeService = (IMergedScopeService) FxServiceFactory.getService("MergedScopeService");
            if (mergedScopeService != null) {
                mergedScopeService.addChildScope(scope);
            }
            IFxMessageService msgService = (IFxMessageService) FxServiceFactory.getService("MessageService");
            if (msgService != null)
                msgService.publishMessage(new FxMessage("ScopeService", 16L, scope));

            HeartBeatUtil.startHeartBeatOn(scope);
            return true;
        } catch (Exception e) {
            FxCoreLogManager.getCoreLogger(this).exception(e);
        }
        return false;
    }

    public IFxSystemConnection[] getDomainSystemConnections(IFxConnection connection) {
        return LoginUtil.getDomainSystemConnections(connection);
    }

    /**
     * Returns null rather than an empty array, so callers have to check for null.
     */
    public IFxSystemConnection[] getMultiDomainGatewayConnections() {
        return null;
    }

    public IMergedScopeConnection.NodeType getNodeType()
    {
        return IMergedScopeConnection.NodeType.FILE;
    }

    /**
     * Returns null for a null or non-NaviDomain scope. With no credentials, a dialog collects
     * them, and the result is null on success or an authentication-failed message. With
     * credentials, the handler's result is returned directly.
     */
    public String login(IFxDomainScope domainScope, IFxPasswordCredential credentials)
    {
        if ((domainScope == null))
            return null;

        if ((domainScope instanceof NaviDomain))
        {
            // The handler is built with the current mode field, so the latest support check
            // decides how it logs in.
            FileLoginActionHandler loginActionHandler = new FileLoginActionHandler(domainScope, credentials, mode);
            String ret = null;
            if (credentials == null) // bring up login panel to get credentials
    	        {
                FxLoginDialog dialog = new FxLoginDialog(loginActionHandler);
                dialog.initialize();

    	            // The handler's logged-in state is read once initialize has returned, and a
    	            // false state is reported as an authentication failure.
    	            if (!loginActionHandler.isLoggedin())
                        return FxLoginDialog.getLoginMessage(FxLoginDialog.LOGIN_MESSAGE.AUTHENTICATION_FAILED);

                return null;
    	        } else {
                ret = loginActionHandler.performLoginAction(credentials);
                // Logs the user name, role and scope but not the password.
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.INFO, "FileMergedChildScopeLoginCandidate:login credentials are not null, called from unisphere launch usm link."
                                                                                             + credentials.getUserName() + ":"
                                                                                             + credentials.getUserRole() + ":"
                                                                                             + credentials.getUserScope());
    	            return ret;
    	        }
        }
        else
        {
            return null;
        }
    }

    /**
     * Reads the current user's roles from the host and stores them on the scope in new
     * credentials. It does nothing for a scope that is not logged in, and it logs CelerraException
     * instead of throwing it.
     */
    private void _getUserRoles(FileMergedChildScope childScope, IFxPasswordCredential pwdCreds)
    {
        // Only authenticated user can get user roles
        if (!childScope.isLoggedIn())
            return;

        try {
            // Expects a cutHost property on the scope, and connects over SSH first when its
            // primary login has no connection.
            CutHost cutHost = (CutHost) childScope.getPropertyValue("cutHost");
            if (cutHost.getPrimaryLogin().getConnection() == null)
                SSHConnection.connect(cutHost);

            String rolesStr = null;
            // The mode field selects the role source, the same way it selects the login path.
            if (mode == null) {
                rolesStr = LoginUtil.getUserRolesFromAPL(cutHost);
            } else {
                rolesStr = SSHManager.getCurrentUserRoles(cutHost);
            }
            if (rolesStr != null) {
                // Copies name, password, scope and authentication type, then adds the roles both
                // as integers and as readable text. The scope's existing credentials are replaced.
                NaviUserCredential naviUserCredential =
                    new NaviUserCredential(pwdCreds.getUserName(),
                                           pwdCreds.getPassword(),
                                           pwdCreds.getUserScope(),
                                           pwdCreds.getAuthenticationType());
                ArrayList<Integer> naviRoles = LoginUtil.convertNasRolesToNaviRoleInts(rolesStr);
                naviUserCredential.setRoles(naviRoles);
                String userReadableRoles = LoginUtil.convertNasRolesToUserReadable(rolesStr);
                naviUserCredential.setUserRole(userReadableRoles);
                childScope.setUserCredentials(naviUserCredential);
            } else {
            	// Without a role string, the credentials set earlier stay unchanged.
            	FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.DEBUG, "FileMergedChildScopeLoginCandidate:getUserRoles rolesStr is null");
            }
        } catch (CelerraException e){
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,"FileMergedChildScopeLoginCandidate:getUserRoles error",e);
        }
    }

    private void _getDualCSInfoIfAvailable(FileMergedChildScope childScope) {
        // The revision property must be present, because toString is called on it directly.
        String version = childScope.getPropertyValue("SCOPE_SW_REVISION").toString();

        if (CelerraUnimanUtil.compareVersion(version, "7.0.50.0") < 0)
        {
            return;
        }

        IFxThreadService threadService =
            (IFxThreadService) FxServiceFactory.getService("ThreadService");

        threadService.execute(new AddDualCSPropertiesThread(childScope));
    }

    /**
     * Logs an existing child scope in again with new credentials and refreshes its properties,
     * dual-host info and roles. The return value is the login result.
     */
    public boolean updateScopeFromInitialLogin(FileMergedChildScope childScope, IFxPasswordCredential pwdCreds)
    {
        if ((childScope == null) || (pwdCreds == null)) {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,"FileMergedChildScopeLoginCandidate:updateScopeFromInitialLogin childScope or userCredentials are null");
            return false;
        }

        URL url;
        try {
            // An unparsable base URL returns false and leaves the scope unchanged.
            url = new URL(childScope.getBaseUrl());
        } catch (MalformedURLException e) {
            return false;
        }

        boolean loggedIn = false;
        if (mode == null) {
            loggedIn = LoginUtil.login(pwdCreds, url);
        } else {
            loggedIn = LoginUtil.sshLogin(pwdCreds, url);
        }
        // The credentials and properties are stored even when login fails; only the role lookup is
        // skipped, by its logged-in check.
        childScope.setLoggedIn(loggedIn);
        childScope.setUserCredentials(pwdCreds);
        LoginUtil.setFileMergedChildScopeProperties(childScope, url, pwdCreds);
        _getDualCSInfoIfAvailable(childScope);
        _getUserRoles(childScope, pwdCreds);

        return loggedIn;
    }

    /**
     * No system is ever added to the local domain here; the result is always false.
     */
    public boolean addSystemToLocalDomain(IFxConnection connection) {
        return false;
    }

    public IFxSystemConnection getLocalSystemConnections(IFxConnection connection) {
        return LoginUtil.getLocalSystemConnections(connection);
    }

    /**
     * Delegates to LoginUtil, like the other connection lookups in this class.
     */
    public String getMergedScopeSerialNumber(IFxConnection connection) {
        return LoginUtil.getMergedScopeSerialNumber(connection);
    }
}
