/*
 * Checks whether the system behind a login connection can be managed, and turns a passed check
 * into a scope. isScopeSupported or isDMScopeSupported reads the version string through LoginUtil
 * and, via getVersionAndSetMode, keeps its version and mode parts in fields that createScope and
 * createDMScope read afterwards, so a support check must run first on the same instance.
 * createScope either opens a login dialog or runs the login action with given credentials.
 * createDMScope logs in over HTTPS or SSH depending on mode, then hands off to addDMScope, which
 * builds the scope, registers it, announces it and records global-login hosts in the shared host
 * list.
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
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.services.domainservice.IFxDomainMemberCandidate;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxDomainService;
import com.emc.services.domainservice.IFxSystemConnection;
import com.emc.services.loginservice.IFxCredential;
import com.emc.services.loginservice.IFxPasswordCredential;
import com.emc.uniman.CelerraDomainScope;
import com.emc.uniman.CelerraScope;
import com.emc.uniman.CelerraScopeBase;
import com.emc.uniman.util.CelerraConstants;

import java.net.MalformedURLException;
import java.net.URL;

public class CelerraPluginLoginCandidate implements IFxDomainMemberCandidate {

	
    /**
     * Its presence picks SSH login in createDMScope and a different dialog setup in createScope.
     */
    protected String mode = null; //mode part of the version string, null if absent
    /**
     * Version part from the most recent getVersionAndSetMode call; createScope may set it back to
     * null after configuring the dialog.
     */
    protected String version = null;
    
    /**
     * Shared singleton host list, kept in memory and written to a file, that addDMScope appends
     * to.
     */
    protected CelerraOnlyListCookieManager colcm = CelerraOnlyListCookieManager.getInstance();

    protected LoginUtil loginUtil = new LoginUtil();   
    protected JNfxResourceManager rscMgr = new JNfxResourceManager("CUTMessages");
    
	public CelerraPluginLoginCandidate() {
		super();
	}


	
	/**
	 * Returns false with no side effects when a scope for the host already exists or
	 * CutServiceUtils reports a version below 5.6; otherwise returns true once the dialog is
	 * started or the login action has run, whatever the login outcome.
	 */
	public boolean createScope(IFxConnection hostObject, IFxCredential credentials) {


        final String host = hostObject.getConnectionURL().getHost();

        if (CutServiceUtils.doesScopeExist(host)) {
            return false;
        }

        if (CutServiceUtils.isVersionLessThan56(version,host)) {        	
            return false;
        }

        final CelerraLoginActionHandler loginActionHandler = new CelerraLoginActionHandler(hostObject, mode, version);
        
        //1st login flow, through the scope panel launches the login dialog
        if(credentials == null) {
        	// This path reads version, so it must be non-null here, as set by an earlier
        	// isScopeSupported call.
        	FxLoginDialog dialog = new FxLoginDialog(loginActionHandler);
        	
        	//below logic of customizing username, userscope and dialog features is used
        	//for backward compatibility for 5.6 systems
        	 if (version.startsWith("5.6"))
             	{
               	// 5.6 systems get a preset root user, local scope and a fixed feature value, and
               	// version is cleared afterwards.
               	dialog.setUserName("root");
                 dialog.setUserScope(IFxCredential.UserScope.LOCAL);
                
                 dialog.setDialogFeatures(44L);
                 version = null;
             	}
             	else
             	{   
             	 	//systems with a mode in the version string
             	 	if (mode != null)
             	 	{
             	 	// Systems reporting a mode get local scope and their own feature value, with
             	 	// no preset user name.
             	 	dialog.setUserScope(IFxCredential.UserScope.LOCAL);   
             	 	dialog.setDialogFeatures(40L);
             	 	version = null;
             	 	}
             	}
       
            	dialog.initialize();
        } else {
        	//2nd login flow. Through the unisphere Launch link
        	loginActionHandler.performLoginAction((IFxPasswordCredential)credentials);
        	
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.INFO, "CelerraPluginLoginCandidate:createScope credentials are not null, called from unisphere launch usm link." +
    				credentials.getUserName() + ":" + credentials.getUserRole() + ":" + credentials.getUserScope());
        	
        }
			
		return true;
	}


	/*
     * Checks whether the system behind the connection has a supported version and model
     */
    public boolean isScopeSupported(IFxConnection iFXconn) {

        // LoginUtil.getCelerraVersion takes an array, so the single connection is wrapped.
        IFxConnection[] iFXconns = {iFXconn};
        String celerraVersion = loginUtil.getCelerraVersion(iFXconns);
        
        // Side effect: refreshes both the version and the mode field for a later createScope.
        version = getVersionAndSetMode(celerraVersion);
        
        if(version == null) {
        	return false;
        } else if (version.equalsIgnoreCase("error_version_check")) {
        	return false;
        } else if (version.startsWith("5.6")) {
            // 5.6 systems are accepted without the model and full-version checks below.
            return true;
        } else {            
	        String host = iFXconns[0].getConnectionURL().getHost();
	        CutHost cutHost = loginUtil.getCutHost(host);
	        // Full version and model come from a separate system-properties query on the host, not
	        // from the version string parsed above.
	        CelerraSystemInfo systemInfo = loginUtil.getSystemPropertiesAndName6(cutHost);
	        if (systemInfo == null) {
	            return false;
	        }
	        final String fullversion = systemInfo.getVersion();
	        final String model = systemInfo.getModel();
	
	        if (fullversion != null && model != null)   {
	        	if (!loginUtil.isModelSupported(model))                    
	        		return false;
	        	
	            boolean isVersionSupported = loginUtil.isVersionSupported(fullversion);
	
	            if (isVersionSupported)	{
	                // Proxy bypass for the host is set only when both model and version pass;
	                // isDMScopeSupported never does this.
	                loginUtil.setByPassProxyForCSAddress(host);
	            }
	            return isVersionSupported;
	        } else {
	            return false;
	        }
        }

    }


    /**
     * Same decision as isScopeSupported, applied to the first connection of a system connection
     * and mapped to SupportState; it also rewrites version and mode.
     */
    public SupportState isDMScopeSupported(IFxSystemConnection iFXconn) {

        String celerraVersion = loginUtil.getCelerraVersion(iFXconn.getConnectionURLs());
        version = getVersionAndSetMode(celerraVersion);
        if (version == null) {
            return SupportState.SCOPE_NOT_SUPPORTED;
        } else if (version.equalsIgnoreCase("error_version_check")) {
            return SupportState.SCOPE_NOT_SUPPORTED;
        } else if (version.startsWith("5.6")) {
        	return SupportState.SCOPE_SUPPORTED;
        } else {
	        String host = iFXconn.getConnectionURLs()[0].getConnectionURL().getHost();
	        CutHost cutHost = loginUtil.getCutHost(host);
	        CelerraSystemInfo systemInfo = loginUtil.getSystemPropertiesAndName6(cutHost);
	
	        if (systemInfo == null) {
	            return SupportState.SCOPE_NOT_SUPPORTED;
	        }
	        final String fullversion = systemInfo.getVersion();
	        final String model = systemInfo.getModel();
	
	        if (fullversion != null && model != null) {
	        	if (!loginUtil.isModelSupported(model))            
	                return SupportState.SCOPE_NOT_SUPPORTED;
	            return loginUtil.isVersionSupported(fullversion) ? SupportState.SCOPE_SUPPORTED : SupportState.SCOPE_NOT_SUPPORTED;
	
	        } else {
	            return SupportState.SCOPE_NOT_SUPPORTED;
	        }
        }
    }

    public boolean createDomainScope(IFxSystemConnection name) {
        // Always declines; scopes are made through createScope or createDMScope.
        return false;
    }

    /**
     * Splits on semicolons, keeping trailing empty parts: "6.0;x" gives version 6.0 and mode x,
     * "6.0;" gives an empty but non-null mode, and in "6.0;x;y" the y is ignored. Without a
     * semicolon mode becomes null. Null input returns null and leaves both fields as they were.
     */
    public String getVersionAndSetMode(String versionInfo) {
    	
    	if(versionInfo == null)
    		return null;
    	
    	if (!versionInfo.contains(";")) {
    		//case where the version string has no mode part
    		mode = null;
    		version = versionInfo; 
    	} else {    		
	    	String[] parts  = versionInfo.split(";", -1);
	    	mode = parts[1];
	    	version = parts[0];
    	}    
    	return version;
    }

    /**
     * Builds and registers a scope after a login attempt; loggedin only sets the scope's logged-in
     * flag, so a failed login still yields a scope. Returns false if the host is null or any step
     * throws, and logs the error to the host's logger.
     */
    protected boolean addDMScope(IFxConnection hostObject, IFxDomainScope DomainScope,
            CutHost cutHost, boolean loggedin) {
        final String host = hostObject.getConnectionURL().getHost();

        if (host == null)
            return false;

        IFxPasswordCredential securityInfo = (IFxPasswordCredential)DomainScope.getUserCredentials();
        String baseUrl = hostObject.getConnectionURL().toString();

        try {
            FxDefaultDisplayBuilder celeraBuilderObj = new FxDefaultDisplayBuilder(host, CelerraConstants.CELERRA_ICON);
            CelerraScopeBase baseObject = new CelerraScopeBase(host, baseUrl);
            
            // The domain name comes from the domain scope's name property when it is a
            // CelerraDomainScope, and is empty otherwise.
            if(DomainScope instanceof CelerraDomainScope) {
            	baseObject.setDomainName((String)((CelerraDomainScope)DomainScope).getPropertyValue("name"));
            } else {
            	baseObject.setDomainName("");
            }
            
            CelerraScope celerraScopeObj = new CelerraScope(baseObject, celeraBuilderObj);

            celerraScopeObj.setScopeLoginSupported(true);
            celerraScopeObj.setScopeSelectable(true);
            celerraScopeObj.setLoggedIn(loggedin);
            // The host string serves as the scope's unique ID.
            celerraScopeObj.setScopeUniqueID(host);
            celerraScopeObj.setUserCredentials(securityInfo);
            String celerra = rscMgr.getString("celerra");
            celerraScopeObj.putPropertyValue("SCOPE_TYPE", celerra);
            
            // A null system info only leaves out the display type; the scope is still added.
            CelerraSystemInfo systemInfo = loginUtil.getSystemPropertiesAndName6(cutHost);
            
            if(systemInfo != null){
	            String displayType = CelerraAPIHelper.constructDisplayType(systemInfo.getModel(), systemInfo.getVersion());
	            celerraScopeObj.putPropertyValue("DISPLAY_SCOPE_TYPE", displayType);
            }
            
            URL url = null;
            try {
            	url = new URL(baseUrl);
            } catch (MalformedURLException e) {
            	// the scope URL stays null
            }
            
            celerraScopeObj.putPropertyValue("SCOPE_URL", url);
            
            //add CUTHost object for easier access in wizards/properties
            celerraScopeObj.putPropertyValue("cutHost", cutHost);

            IFxDomainService dService = (IFxDomainService) FxServiceFactory.getService("DomainService");
            // Registration comes before the messages below, so the scope is already a domain
            // member when they are published.
            dService.addDomainMember(celerraScopeObj, DomainScope);

            IFxMessageService msgService = (IFxMessageService) FxServiceFactory.getInstance().getService("MessageService");

            // Publish a login scope map message.
            msgService.publishMessage(new FxMessage("LoginServiceMap", (long) 1, Boolean.TRUE));

            msgService.publishMessage(new FxMessage("ScopeService", (long)16, celerraScopeObj));

            // Save the host to the host cookie.
            if (!colcm.listContainsHost(host)) {
                // Only hosts reached with global user scope are remembered, and the check above
                // matches whole, case-sensitive list entries, so a listed host is not appended
                // twice.
                if (securityInfo.getUserScope().equals(IFxCredential.UserScope.GLOBAL))
                	colcm.addHostToListCookie(host);
            }

            return true;

        }
        catch (Exception e) {
        	cutHost.getLogger().error("CelerraPluginLoginCandidate:addDMScope Could not add scope",e);
        }
        return false;

    }

    /**
     * Returns false for a null argument, an existing scope or a pre-5.6 version; otherwise returns
     * addDMScope's result even when login failed. Reads version and mode as left by an earlier
     * isDMScopeSupported call.
     */
    public boolean createDMScope(IFxSystemConnection conn, IFxDomainScope domainScope) {
        
        if(domainScope == null) {
        	return false;
        }
        
        if(conn == null) {
        	return false;
        }
        
        final String host = conn.getConnectionURLs()[0].getConnectionURL().getHost();
        if (CutServiceUtils.doesScopeExist(host)) {
            return false;
        }
        
        if (CutServiceUtils.isVersionLessThan56(version,host)) {        	
            return false;
        }

        IFxPasswordCredential securityInfo = (IFxPasswordCredential)domainScope.getUserCredentials();
        boolean loggedin = false;

        // The host object carries the credentials used by both login paths.
        CutHost cutHost = loginUtil.getCutHost(host, securityInfo);

        // Without a mode, login goes through LoginUtil over HTTPS; with a mode, including an empty
        // one, it opens an SSH connection and takes the connected state of the primary login.
        if (mode == null) {
        	loggedin = loginUtil.login(securityInfo, "https://" + host, version, cutHost);
        } else {
        	try {
                SSHConnection.connect(cutHost);
                loggedin = cutHost.getPrimaryLogin().isConnected();
            } catch (CelerraException e) {
            	// A failed SSH connect leaves loggedin false and is only logged.
            	cutHost.getLogger().error("CelerraPluginLoginCandidate:createDMScope SSHConnection.connect failed",e);
            }
        }

        if (!loggedin) {
        	cutHost.getLogger().debug("CelerraPluginLoginCandidate:createDMScope login failed: " + securityInfo.getUserName() + " " + securityInfo.getUserScope() + " " + host );
        }

        return addDMScope(conn.getConnectionURLs()[0], domainScope, cutHost, loggedin);
    }

}
