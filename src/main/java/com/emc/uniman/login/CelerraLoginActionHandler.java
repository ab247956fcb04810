/*
 * Authenticates a user against one Celerra host and, on success, registers that host in a domain
 * through the domain services. performLoginAction picks XML API login when mode is null and SSH
 * terminal login otherwise, then hands off to commonLoginScopeCreationTasks. That method chooses
 * among a local Celerra-only list, member discovery, adding to an existing Celerra-only list, or
 * adding to a Navisphere domain. performLoginAction sets the shared cutHost field that later error
 * logging uses, so it must run before the helper methods. It returns null on success and the
 * authentication-failed message otherwise.
 */
package com.emc.uniman.login;

import com.emc.celerra.commapi.celerraapi.CelerraAPIHelper;
import com.emc.celerra.commapi.sshapi.SSHConnection;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CutHost;
import com.emc.celerra.util.CutServiceUtils;
import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.guitoolkit.displaybuilders.FxDefaultDisplayBuilder;
import com.emc.guitoolkit.login.FxLoginDialog;
import com.emc.guitoolkit.login.IFxConnection;
import com.emc.guitoolkit.login.IFxLoginActionHandler;
import com.emc.navisphere.clariionservices.domainMgmt.INaviDomainService;
import com.emc.navisphere.clariionservices.domainMgmt.NaviRootDomain;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxDomainService;
import com.emc.services.loginservice.IFxCredential;
import com.emc.services.loginservice.IFxPasswordCredential;
import com.emc.uniman.CelerraDomainScope;
import com.emc.uniman.CelerraScope;
import com.emc.uniman.CelerraScopeBase;
import com.emc.uniman.util.CelerraConstants;
import com.emc.uniman.util.CelerraUnimanUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Login Action Handler class which does all the Login and domain discovery stuff.
 *
 */
public class CelerraLoginActionHandler implements IFxLoginActionHandler {

    /**
     * Source of the host name and URL used by login, scope naming and every connection built here.
     */
    IFxConnection hostObject;

    /**
     * Null selects XML API login and member discovery; any non-null value selects SSH terminal
     * login and skips discovery.
     */
    String mode = null;
    String version = null;
    /**
     * Assigned in performLoginAction; the helpers' catch blocks log through it, so they rely on it
     * being set first.
     */
    CutHost cutHost = null;
    LoginUtil loginUtil = new LoginUtil();
    /**
     * Shared singleton keeping the list of remembered hosts, read and extended when building
     * Celerra-only lists.
     */
    CelerraOnlyListCookieManager colcm = CelerraOnlyListCookieManager.getInstance();
    JNfxResourceManager rscMgr = new JNfxResourceManager("CUTMessages");
    /**
     * Used both as the unique scope ID and as the domain name of every Celerra domain scope
     * created here.
     */
    final String CELERRADOMAINSCOPE_NAME = "Local";

    public CelerraLoginActionHandler(IFxConnection hostObject, String mode, String version) {
        this.hostObject = hostObject;
        this.mode = mode;
        this.version = version;
        }

    /* (non-Javadoc)
     * @see com.emc.guitoolkit.services.loginservice.IFxLoginActionHandler#performCancelAction()
     */
    public void performCancelAction() {

    }

    /* (non-Javadoc)
     * @see com.emc.guitoolkit.services.loginservice.IFxLoginActionHandler#performHelpAction()
     */
    public void performHelpAction() {

    }

    /* (non-Javadoc)
     * @see com.emc.guitoolkit.services.loginservice.IFxLoginActionHandler#performLoginAction()
     */
    public String performLoginAction(IFxPasswordCredential securityInfo) {
        boolean loggedin = false;
        String host = hostObject.getConnectionURL().getHost();
        // Obtained before either login branch so the SSH branch, the success path and the failure
        // path can all log through it.
        cutHost = LoginUtil.getCutHost(host, securityInfo);
        if (mode == null) { // XML API (default)
                loggedin = loginUtil.login(securityInfo, CelerraUnimanUtil.getURLFromHostObject(hostObject),version,cutHost);
        } else { // terminal mode
           try {
              // A CelerraException here is only logged, leaving loggedin false so the failure path
              // runs.
              SSHConnection.connect(cutHost);
              // Login counts as successful only if the primary SSH login reports connected after
              // connect returns.
              loggedin = cutHost.getPrimaryLogin().isConnected();
            } catch (CelerraException sce) {
               cutHost.getLogger().error("CelerraLoginActionHandler:performLoginAction error on connect ", sce);
            }
        }

        if (loggedin) {
            cutHost.getLogger().debug("CelerraLoginActionHandler:performLoginAction login succeeded "
                                       + securityInfo.getUserName() + " "+ securityInfo.getUserScope() + " " + host);
            // Domain and scope setup happens only after authentication succeeds.
            boolean scopeCreated = commonLoginScopeCreationTasks(securityInfo);
            // if sscli got attached, close the connection, this will be opened when needed.
            if( cutHost.getPrimaryLogin().isConnected())
            try {
               // A failure to close is logged but does not change the login result.
               SSHConnection.closeConnection(cutHost);
            } catch (CelerraException sce) {
               cutHost.getLogger().error("CelerraLoginActionHandler:performLoginAction error on close connection when nas down", sce);
            }
            // Success needs both login and scope creation; if scope creation fails, control falls
            // through to the authentication-failed message.
            if (scopeCreated) {
                return null; // Return null, Success
            }
        } else {
            //if it fails for new host, delete it
            LoginUtil.removeCutHost(host);

            // Logs user name, user scope and host so failed attempts can be traced.
            cutHost.getLogger().debug("CelerraLoginActionHandler:performLoginAction login failed: "
                                     + securityInfo.getUserName() + " "+ securityInfo.getUserScope() + " " + host);
        }

             // Reached after a rejected login and also after a login whose scope creation failed;
             // both return the same message.
             return FxLoginDialog.getLoginMessage(FxLoginDialog.LOGIN_MESSAGE.AUTHENTICATION_FAILED);

    }

    private boolean commonLoginScopeCreationTasks(IFxPasswordCredential securityInfo) {
           String domainType = null;

            // If the scope type is LOCAL, a celerraDomainScope will be
            // created of type celerra only list.
            // Otherwise, if no domain exists yet, a celerra only list or a
            // navi root domain is created; if the first domain is a celerra
            // only list, the new host is added to it; else the host is
            // added as a member of the navi domain.

            if (securityInfo == null)
            {
                // Returning false here makes performLoginAction report an authentication failure
                // even though login succeeded.
                String errorMsg = "CelerraLoginActionHandler:commonLoginScopeCreationTasks securityInfo is null";
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, errorMsg);
                return false;
            }

            //Execute following if LOCAL authentication is specified
            if(securityInfo.getUserScope().equals(IFxCredential.UserScope.LOCAL)) {
                // The local case uses only the host the user connected to; no domain members are
                // discovered.
                List<String> hostList = new ArrayList<String>();
                // Add the entry pointed to at the beginning
                    hostList.add(hostObject.getConnectionURL().getHost());
                domainType = "CELERRA_ONLY_LIST";
                return createCelerraDomainScopeAndAddCelerras(hostList, securityInfo, domainType);
            }
            else {
                IFxDomainService dService = (IFxDomainService) FxServiceFactory.getService("DomainService");
                // Only the first existing domain is examined to decide which branch to take.
                IFxDomainScope[] domainList = dService.getAllDomains();
                // if no domain exists, create a celerra only list or a navi root domain
                if (domainList == null || domainList.length == 0) {
                    return addCelerraOnlyListOrDomainScope(securityInfo);
                } else if( domainList[0] instanceof CelerraDomainScope &&
                	   ((CelerraDomainScope)domainList[0]).getDomainType().equals("CELERRA_ONLY_LIST") ) {
                    return addCelerraToCelerraOnlyListScope(securityInfo,domainList[0]);
                }else {
                    INaviDomainService naviDService = (INaviDomainService)FxServiceFactory.getService("NaviDomainService");
                    // Wraps this single host URL in a system connection; the Navisphere service's
                    // return value becomes the result.
                    CelerraConnection[] celerraConn = {new CelerraConnection(hostObject.getConnectionURL())} ;
                    CelerraSystemConnection celerraSystemConnection = new CelerraSystemConnection(celerraConn);
                    return naviDService.addDomainMember(celerraSystemConnection);                    
                }
            }
    }

    /**
     * Builds the first domain when none exists: a Navisphere root domain when discovery finds
     * members, otherwise a Celerra-only list.
     */
    private boolean addCelerraOnlyListOrDomainScope(IFxPasswordCredential securityInfo) {
        List<String> hostList = new ArrayList<String>();
        String host = hostObject.getConnectionURL().getHost();
        // get the domain members only in xmlapi mode
        if (mode == null) {
            // Discovery runs only in XML API mode; in SSH mode hostList stays empty, so the
            // Celerra-only list branch is taken.
            hostList = loginUtil.getDomainMembers("https://" + host);
            // For example, [b, a, b] becomes [a, b]: duplicates removed and the rest sorted.
            hostList = filterDuplicatesInHostList(hostList);
        }
        // if the list returned contains no ip's, add the host to the cookie if it is not there yet
        // and create a celerraDomainScope from the cookie list.
        // If the hostList is not empty, then add a domainscope of type RootScope/navidomain
        if(hostList.isEmpty()) {
            // Adding this host first makes sure it appears in the cookie list read on the next
            // line.
            if (!colcm.listContainsHost(host)) {
                colcm.addHostToListCookie(host);
            }
            hostList = colcm.getListCookie();
            // A null cookie list aborts with false, which the caller turns into an authentication
            // failure.
            if (hostList == null) {
                return false;
            }

            return createCelerraDomainScopeAndAddCelerras(hostList, securityInfo, "CELERRA_ONLY_LIST");
        } else {
            return createNaviDomainScope(hostObject,securityInfo, hostList);
        }
    }

    /**
     * Creates the "Local" Celerra domain scope, attaches one system connection per host, and
     * registers it; any exception is logged and yields false.
     */
    private boolean createCelerraDomainScopeAndAddCelerras(List<String> hostList,
                                                           IFxPasswordCredential securityInfo, String domainType) {
        try {
            CelerraSystemConnection[] connections = makeSystemConnectionsFromHostList(hostList);
            CelerraDomainScope cdScope;
                cdScope = new CelerraDomainScope(hostObject, "Local", CelerraConstants.CELERRA_ICON,securityInfo,domainType);
            // Marked logged in before registration so the domain service sees an authenticated
            // scope.
            cdScope.setLoggedIn(true);
            cdScope.setMembersSystemConnections(connections);
            cdScope.setScopeUniqueID(CELERRADOMAINSCOPE_NAME);
            cdScope.setDomainName(CELERRADOMAINSCOPE_NAME);
            IFxDomainService dService = (IFxDomainService)FxServiceFactory.getService("DomainService");
            dService.addDomain(cdScope);
            // Members are processed from the connections just stored on the scope, after the
            // domain itself is added.
            dService.processDomainMembers(cdScope.getMembersSystemConnections(),cdScope);
           return true;
        } catch (Exception exc) {
           cutHost.getLogger().error("createCelerraDomainScopeAndAddCelerras", exc);
           return false;
        }
    }

    /**
     * Returns false if the Navisphere service, the root domain or the domain service is
     * unavailable; otherwise registers the root domain and its members.
     */
    private boolean createNaviDomainScope(IFxConnection connection, IFxPasswordCredential securityInfo, List<String> hostList) {

        INaviDomainService naviDomainService = (INaviDomainService)FxServiceFactory.getService("NaviDomainService");
        if (naviDomainService == null){
            return false;
        }
        NaviRootDomain naviRootDomain = (NaviRootDomain) naviDomainService.createNaviRootDomain(hostObject);
        if (naviRootDomain == null)
        {
            return false;
        }
        CelerraSystemConnection[] connections = makeSystemConnectionsFromHostList(hostList);
        // Credentials and members are set before addDomain so the domain is complete when the
        // service processes it.
        naviRootDomain.setUserCredentials(securityInfo);
        naviRootDomain.setMembersSystemConnections(connections);

        IFxDomainService dService = (IFxDomainService)FxServiceFactory.getService("DomainService");
        if (dService == null)
        {
            return false;
        }

        dService.addDomain(naviRootDomain);
        dService.processDomainMembers(connections,naviRootDomain);
       return true;
    }

    /**
     * Makes one system connection per list entry; an entry may hold several hosts separated by
     * "!", each becoming its own connection.
     */
    private CelerraSystemConnection[] makeSystemConnectionsFromHostList(List<String> hostList) {
        CelerraSystemConnection[] connections = new CelerraSystemConnection[hostList.size()];
        int i = 0;
        for (String s : hostList) {
            // For example, "h1!h2" yields one system connection holding https connections to h1
            // and to h2.
            String[] urlStringArray = s.split("!");
            CelerraConnection[] celerraConn =  new CelerraConnection[urlStringArray.length];
            for (int j = 0; j < urlStringArray.length; j++) {
                // Construct the URL
                URL hostURL = null;
                try {
                    // Builds an https URL with the entry as host, the default port and an empty
                    // file part.
                    hostURL = new URL("https",urlStringArray[j],"");
                } catch (MalformedURLException e) {
                    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                            "addCelerraOnlyListOrDomainScope: Malformed url",e);
                }
                celerraConn[j] = new CelerraConnection(hostURL);
            }

            connections[i] = new CelerraSystemConnection(celerraConn);
            i++;
        }
        return connections;
    }
    
    /**
     * Keeps, in original order, only hosts that have no scope yet; hosts with a scope are logged
     * and dropped.
     */
    private List<String> filterHostList(List<String> hostList) {
        // check for scopes of all hosts in list and filter them
        ArrayList<String> filteredHostList = new ArrayList<String>();
        for (String host:hostList) {
            if (CutServiceUtils.doesScopeExist(host)) {
                FxCoreLogManager.getCoreLogger(this).debug(
                        "CelerraLoginActionHandler:filterHostList scope exists for ip:" + host);
            } else {
                filteredHostList.add(host);                
            }
        }
        return filteredHostList;
    }
    
     /**
      * Order of the result follows String sorting, not the order received.
      */
     private List<String> filterDuplicatesInHostList(List<String> hostList) {
      // Removes the duplication of IPs received from the 
      // node / domainFileSystemNodes api 
       Set<String> uniqueHosts = new HashSet<String>(hostList); 
       ArrayList<String> filteredHostList = new ArrayList<String>(uniqueHosts);
       Collections.sort(filteredHostList);
       return filteredHostList;
     }

    /**
     * Creates a scope for the logged-in host, publishes it, remembers the host in the cookie list
     * and adds it to the given Celerra-only list domain.
     */
    private boolean addCelerraToCelerraOnlyListScope(IFxPasswordCredential securityInfo, IFxDomainScope domainScope) {

        if (domainScope == null) return false;

        String host = hostObject.getConnectionURL().getHost();
        String baseUrl = "https://" + host;

        try {
            // Create the scope
            FxDefaultDisplayBuilder celeraBuilderObj = new FxDefaultDisplayBuilder(host, CelerraConstants.CELERRA_ICON);

            CelerraScopeBase baseObject = new CelerraScopeBase(host,baseUrl);
            if (domainScope instanceof CelerraDomainScope)
                baseObject.setDomainName((String)((CelerraDomainScope)domainScope).getPropertyValue("name"));
            else {
            	baseObject.setDomainName("");
            }
            CelerraScope celerraScopeObj = new CelerraScope(baseObject,celeraBuilderObj);
            celerraScopeObj.setScopeLoginSupported(true);
            celerraScopeObj.setScopeSelectable(true);
            celerraScopeObj.setLoggedIn(true);
            // The host string is the unique ID, so one host maps to one scope.
            celerraScopeObj.setScopeUniqueID(host);
            celerraScopeObj.setUserCredentials(securityInfo);
            String celerra = rscMgr.getString("celerra");
            celerraScopeObj.putPropertyValue("SCOPE_TYPE", celerra);
   
            // Add the DISPLAY_SCOPE_TYPE information to the scope
            CutHost cutHost = LoginUtil.getCutHost(host);
            // Uses a CutHost looked up by host alone; DISPLAY_SCOPE_TYPE is set only when system
            // properties come back.
            CelerraSystemInfo systemInfo  = LoginUtil.getSystemPropertiesAndName6(cutHost);
            
            if (systemInfo != null)
            {
	            String displayType = CelerraAPIHelper.constructDisplayType(systemInfo.getModel(), 
	                                                                       systemInfo.getVersion());
	            
	            celerraScopeObj.putPropertyValue("DISPLAY_SCOPE_TYPE", 
	                                             displayType);
            }
            URL url = null;
            try {
                url = new URL(baseUrl);
            } catch (MalformedURLException e) {}
            celerraScopeObj.putPropertyValue("SCOPE_URL", url);

           // publish message to enableServiceMap interface
               IFxMessageService msgService = (IFxMessageService) FxServiceFactory.getInstance().getService("MessageService");
	    	// The service map message is published before the scope message announcing the new
	    	// scope.
	    	msgService.publishMessage(new FxMessage("LoginServiceMap", 1L, Boolean.TRUE));
            msgService.publishMessage(new FxMessage("ScopeService",
                                                    16L,
                                                    celerraScopeObj));

            // Remembering the host lets a later Celerra-only list built from the cookie include
            // it.
            if (!colcm.listContainsHost(host))
                colcm.addHostToListCookie(host);

            IFxDomainService dService = (IFxDomainService) FxServiceFactory.getService("DomainService");
            // The scope is attached as a member of the existing domain passed in by the caller.
            dService.addDomainMember(celerraScopeObj,domainScope);
            return true;
        } catch (Exception exc) {
           // Logs through the cutHost field set during performLoginAction, not the local CutHost
           // declared above.
           this.cutHost.getLogger().error("CelerraLoginActionHandler:addCelerraToCelerraOnlyListScope Could not create scope", exc);
            return false;
        }
    }
}
