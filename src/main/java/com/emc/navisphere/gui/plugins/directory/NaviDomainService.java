/*
 * Builds domain scopes and adds or removes storage systems from the local directory domain,
 * calling the NaviDir_WriteService methods modifyDirectory and modifyDirectoryEx through CIMAPI. A
 * removal first runs a chain of checks and a user confirmation before the directory call, then
 * updates the Domain and Scope services to match. startup() must run first: it sets the shared
 * logger, resource bundle and dialog title that most methods use, and it subscribes a listener
 * that removes systems named in DomainServiceMap messages. shutDown() undoes both.
 */
package com.emc.navisphere.gui.plugins.directory;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.guitoolkit.component.FxOptionPane;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.guitoolkit.login.IFxConnection;
import com.emc.navisphere.clariionservices.domainMgmt.INaviDomainService;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.clariionservices.domainMgmt.NaviMergedChildScope;
import com.emc.navisphere.clariionservices.domainMgmt.NaviRootDomain;
import com.emc.navisphere.clariionservices.domainMgmt.NaviSystemConnection;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NaviMsgDigest;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.RolesHelperUtil;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.plugins.directory.MultiDomain.DomainActions;
import com.emc.navisphere.gui.wrappers.JEV_ERRORFactory;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.scope.IMergedChildScope;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.services.domainservice.IFxClusterMember;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxDomainService;
import com.emc.services.domainservice.IFxSystemConnection;
import com.emc.services.hourglassservice.FxHourGlassService;
import com.emc.services.loginservice.IFxCredential;
import com.emc.services.loginservice.IFxLoginService;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.net.URL;
import java.util.Map;

public class NaviDomainService
    implements INaviDomainService
{
    /**
     * Static, so every instance shares it. It is assigned in startup() and set back to null in
     * shutDown(), so any method that logs through it needs startup() to have run.
     */
    private static IFxCoreLogger _logger = null;
    /**
     * Directory resource bundle for dialog text, loaded in startup() and cleared in shutDown().
     */
    private FxResourceBundle _directoryBundle = null;
    /**
     * Title for every popup this class shows, read once in startup() from the scope-selector
     * dialog bundle.
     */
    private String _popupMsgTitle = null;
    /**
     * Listener registered in startup() and unsubscribed in shutDown(); it stays null when no
     * message service was found at startup.
     */
    private UnknownScopeRemovalSubscriber scopeRemovalSubscriber = null;


    /**
     * Builds the local root domain from a login connection's URL. It returns null when the
     * connection or its URL is null or the domain constructor throws. If a later step throws, the
     * exception is logged and the domain already constructed is still returned.
     */
    public IFxDomainScope createNaviRootDomain(IFxConnection connection)
    {
        NaviRootDomain localDomain = null;
        if (connection != null)
        {
            URL url = connection.getConnectionURL();
            if (url != null)
            {
                try
                {
                    // url may be an IPv6 address - strip out brackets if necessary
                    String host                                 = CIMAPI.decodeIPv6Host(connection.getConnectionURL().getHost());

                    int port                                    = connection.getConnectionURL().getPort();
                    // CIMAPI derives the SSL port from the plain port, so both ports come from the
                    // single connection URL.
                    int sslPort                                 = CIMAPI.getInstance().getSSLPort(port);                                                                       
                    NaviSystemConnection.NaviConnection naviCon = new NaviSystemConnection.NaviConnection(host, port, sslPort);
                    localDomain                                 = new NaviRootDomain(naviCon);
                                        
                    // Set the Unique ID of the local domain manually with a fixed unique ID.
                	localDomain.setScopeUniqueID("Local_Domain");
                    
                    localDomain.initialize();
                    // The properties-button handler and the login URL are stored as scope
                    // properties under fixed keys, after initialize() has run.
                    localDomain.putPropertyValue("DOMAIN_PROPERTIES_BUTTON_ACTIONHANDLER", new DomainActions());
                    localDomain.putPropertyValue("SCOPE_URL", url);
                }
                catch (Exception e)
                {
                    // Failures are only logged here; the caller receives null or a partly set-up
                    // domain.
                    FxCoreLogManager.getCoreLogger(this).exception(e);
                }
            }
        }
        return (IFxDomainScope)localDomain;
}

    /**
     * Wraps NaviDomain.createDomain. A null connection returns null, and so does any exception,
     * which is logged.
     */
    public IFxDomainScope createNaviDomain(IFxSystemConnection sysConn)
    {
        NaviDomain domain = null;
        if (sysConn != null)
        {
            try
            {
                domain = NaviDomain.createDomain (sysConn);
            }
            catch (Exception exc)
            {
                FxCoreLogManager.getCoreLogger(this).exception(exc);
            }
        }
      return (IFxDomainScope)domain;
    }


    /**
     * Adds a system to the local domain with the legacy modifyDirectory call. The helper first
     * validates the system and takes it out of any domain it is in, with includeDCDU passed
     * through to that step. Only if that succeeds is the URL host pulled in, using the helper's
     * cookie.
     */
    public boolean addDomainMember(IFxSystemConnection sysConn, boolean includeDCDU)
    {
        boolean success                                     = false;
        URL url                                             = null;

        // only the first connection URL is used
        if (sysConn != null)
        {
            IFxConnection[] conns                           = sysConn.getConnectionURLs();
            if (conns != null && conns.length > 0)
            {
                url                                         = conns[0].getConnectionURL();
            }
        }
        // The helper is built even when url is still null, that is, for a null connection or an
        // empty connection list.
        NaviAddMemberHelper domainHelper                    = new NaviAddMemberHelper (url);
        
        if (domainHelper.validateAndRemoveSystem (includeDCDU))
        {
            // Passing true selects modifyDirectory; the host becomes the single ipAddressToAdd
            // entry.
            success                                         = _pullIntoDomain (url.getHost(), domainHelper.getCookie(false), true);
        }
        return success;
    }
    
    /**
     * Adds a merged-scope system. The helper removes it from its remote domain, then it is pulled
     * in with modifyDirectoryEx. The wait cursor is shown for the whole operation; a null URL
     * returns false without touching the cursor.
     */
    public boolean addMergedScopeDomainMember(URL url)
    {
        boolean success                                     = false;
        if (url != null)
        {
        	FxHourGlassService.setWaitCursor(true);
        	
        	NaviMergedScopeDomainHelper domainHelper            = new NaviMergedScopeDomainHelper(url);
            if (domainHelper.removeFromRemoteDomain())
            {
            	// Passing false selects modifyDirectoryEx, which also sends the host as
            	// remoteNodeIP.
            	success                                         = _pullIntoDomain (url.getHost(), domainHelper.getCookie(false), false);
            }
            
            FxHourGlassService.setWaitCursor(false);
        }
        return success;    	
    }
    
    /**
     * Resolves a merged scope to its first BLOCK-type child scope and removes that child. It
     * returns false when the scope is null or has no block child.
     */
    public boolean removeMergedScopeDomainMember(IMergedScope mergedScope)
    {
    	if (mergedScope != null)
    	{
    		//Search for block scope. Get the first one found, if any.
    		IFxScope[] storSysScopes = mergedScope.getScopesOfType(IMergedScopeConnection.NodeType.BLOCK);
    		if (storSysScopes != null && storSysScopes.length > 0)
    		{
    			return removeMergedScopeDomainMember((IMergedChildScope)storSysScopes[0]);    			
    		}    		    	    		
    	}
    	return false;
    }
    
    /**
     * Removes a merged child scope from the local domain. Only scopes that are also cluster scopes
     * are handled; anything else returns false without a wait cursor. On success, removing the
     * root system or the domain master either logs the user out (when no NSToptions service is
     * registered) or removes its scopes and publishes a domain-service-state message. Any other
     * scope is simply removed.
     */
    public boolean removeMergedScopeDomainMember(IMergedChildScope scope)
    {
        boolean removed            = false;
        if (scope instanceof IFxClusterScope)
        {
        	FxHourGlassService.setWaitCursor(true);        	

        	//Get the local domain root scope( to determine if the scope to be removed is the root system/master).
        	IFxDomainScope domainRootScope = NaviDomain.getRootDomain();

        	// The checks below compare by identity (==), so the scope must be the very object that
        	// the root domain holds as master or root system.
        	IFxClusterScope rootSystem = (domainRootScope != null) ? domainRootScope.getRootSystem() : null;
        	//If the scope being removed is the Root System/Domain Master, then the user
        	//may be logged out of the application.
        	boolean isScopeRootSystemorMaster = (domainRootScope != null) && ( (scope == domainRootScope.getDomainMaster()) || (scope == rootSystem) );
        	
        	//Unregister the Root System observers.
        	if (isScopeRootSystemorMaster && (rootSystem instanceof NaviDomainMember))
        	{
        		NaviDomainMember rootSystemNaviDomainMember = (NaviDomainMember)rootSystem;
        		// Observers are dropped before the removal call, whether or not that call then
        		// succeeds.
        		rootSystemNaviDomainMember.deregisterAllObservers();
        	}        	
        	
            NaviMergedScopeDomainHelper domainHelper = new NaviMergedScopeDomainHelper((IFxClusterScope)scope);
            // The wait cursor is reset right after this call, before any dialog below can appear.
            removed = domainHelper.removeFromLocalDomain();
            
            FxHourGlassService.setWaitCursor(false);        	            

            if (removed)
            {
            	if (isScopeRootSystemorMaster)
            	{
            		// Whether the NSToptions service exists decides between ending the session and
            		// keeping it with the system removed.
            		if (null == FxServiceFactory.getService("NSToptions"))
            		{
	                	String displayBuilderText = null;
	                	// The root system's localized display text names the system in the
	                	// shutdown message; without a display builder, null is formatted in.
	                	IFxDisplayBuilder displayBuilder = rootSystem.getDisplayBuilder();
	                	if (null != displayBuilder)
	                	{
	                		displayBuilderText = displayBuilder.getLocalizedText();
	                	}

	                	//If logged in, show the Application shutdown message and log out
	                    IFxLoginService loginService = (IFxLoginService)FxServiceFactory.getService("LoginService");
	                    // The shutdown message and logout(true, null, null) happen only while the
	                    // application is logged in; otherwise nothing is shown.
	                    if (loginService != null && loginService.isApplicationLoggedIn())
	                    {
		                    FxResourceBundle fxRes = FxResourceBundle.getBundle("com.emc.services.scopeservice.resources.scopeselectordialog");
		                    String loginMessage = fxRes.getFormattedString("APPLICATION_SHUTDOWN_LOGOUT_FORMAT", displayBuilderText);
		                    FxOptionPane.showMessageDialog(loginMessage, fxRes.getString("APPLICATION_SHUTDOWN_TITLE"), 2);
		                    loginService.logout(true, null, null);
	                    }
	            	}
            		else
            		{
            		    //Remove the Root System's scopes from the scope service and the domain service,
            		    //then publish the removed system.
            		    removeSystem(scope);
            		    ((IFxMessageService) FxServiceFactory.getService("MessageService"))
            		        .publishMessage(new FxMessage("domain-service-state", 1L, scope));
            		}
            	}
            	else
            	{
            	    //Just remove the system.
            	    removeSystem(scope);
            	}
            }
        }
    	return removed;
    }

    /**
     * Removes the children scopes of the parent scope from the Scope Service
     * and the parent scope from the Domain Service.
     *  
     * @param scope The scope to remove
     */    
    private void removeSystem(IMergedChildScope scope)
    {
        IFxDomainService domainService = null;
        IFxScopeService scopeService = null;
        IFxScope[] rootScopes = null;
        
        // Confirm whether or not the current scope represents
        // a root system.
        IFxScope rootSystem = ((NaviMergedChildScope) (Object) scope).getParent();
        // Nothing is removed unless the parent is both a merged scope and a cluster scope.
        if ( (rootSystem != null) && (rootSystem instanceof IMergedScope) )
        {
            // Ok to remove both the parent and the
            // the parent's children scopes.
            if (rootSystem instanceof IFxClusterScope)
            {                                    
                scopeService = (IFxScopeService) FxServiceFactory.getService("ScopeService");
                if (scopeService != null)
                {
                    // Children leave the Scope Service first, then the parent leaves the Domain
                    // Service. Null children are skipped, and a missing Scope Service skips only
                    // the first step.
                    rootScopes = ((IMergedScope)rootSystem).getAllChildrenScopes();
                    if (rootScopes != null)
                    {
                        for (IFxScope rootScope : rootScopes)
                        {
                            if (rootScope != null)
                                scopeService.removeScope(rootScope);
                        }
                    }
                }
                                
                domainService = (IFxDomainService)FxServiceFactory.getService("DomainService");
                if (domainService != null)
                {
                    domainService.removeDomainMember((IFxClusterScope)rootSystem);
                }                
            }
        }
    }
       
    /**
     * Convenience overload that passes includeDCDU as true.
     */
    public boolean addDomainMember(IFxSystemConnection sysConn)
    {
        return addDomainMember(sysConn, true);
    }


    /**
     * Fixed name that identifies this service.
     */
    public String getName()
    {
      return "NaviDomainService";
    }
    
    /**
     * Removes a system from the local domain after a series of checks; each failed check shows an
     * error dialog and returns false. The checks require a root domain whose root system is a
     * NaviDomainMember, a scope state containing effect 1, a caller with role 0 or 4 on the
     * subsystem, and the system's first URL belonging to a local domain member. The method then
     * needs the domain ID and the user's confirmation before it removes the host with
     * modifyDirectory. Any exception is logged and gives false.
     */
    public boolean removeDomainMember(IFxSystemConnection systemConnection)
    {
        try
        {
            IFxDomainScope localDomain                          = NaviDomain.getRootDomain();
            if (localDomain == null || !(localDomain.getRootSystem() instanceof NaviDomainMember))
            {
                FxOptionPane.showMessageDialog(_directoryBundle.getString("CONFIGURE_DOMAIN_NOT_LOGGED_IN"),
                    _popupMsgTitle,
                    0);
                return false;
            }
            
            // The root domain's scope state must contain flag 1L; otherwise the user gets the same
            // not-logged-in message as in the check above.
            if (!(FxGUIConstants.containsEffect
                (1L, localDomain.getScopeState())))
            {
                FxOptionPane.showMessageDialog(_directoryBundle.getString("CONFIGURE_DOMAIN_NOT_LOGGED_IN"),
                    _popupMsgTitle,
                    0);
                return false;
            }            
            
            // only callers with one of the required roles may remove systems from a domain
            NaviDomainMember naviSys                            = (NaviDomainMember)localDomain.getRootSystem();
            INaviObject subSys                                  = naviSys.getSubSystemObject();
            if (!RolesHelperUtil.isRolePresent (new int[] {0, 4}, subSys))
            {
                FxOptionPane.showMessageDialog(_directoryBundle.getString("CALLER_NOT_PRIVILETE"),
                    _popupMsgTitle,
                    0);
                return false;
            }
            
            URL url                                             = null;
            
            // only the first connection URL is used
            if (systemConnection != null)
            {
                IFxConnection[] conns                           = systemConnection.getConnectionURLs();
                if (conns != null && conns.length > 0)
                {
                    url                                         = conns[0].getConnectionURL();
                }
            }
            
            // A null URL (null connection or no connection URLs) falls through to the general
            // error dialog at the end, and so does a null domain ID.
            if (url != null)
            {
                if (!_isLocalDomainSystem (url))
                {
                    FxOptionPane.showMessageDialog(_directoryBundle.getString("CONFIGURE_DOMAIN_UNABLE_TO_REMOVE_REMOTE_SYSTEMS"),
                        _popupMsgTitle,
                        0);
                    return false;
                }
                // The domain ID is fetched from the server only after the membership check, and is
                // passed on to _pullOutOfDomain.
                String domainID                                 = _getDomainID();
                if (domainID != null)
                {
                    // If the user declines the confirmation, false is returned without a further
                    // dialog.
                    if (_confirmSystemRemoval (url))
                    {
                        boolean result                          = _pullOutOfDomain (url, domainID);
                        if (result)
                        {
                            // The local domain master and root system are not removed from
                            // the Domain Service here.
                            if (!_isConnectionLocalMasterSystem (url) && !_isConnectionLocalRootSystem (url))
                            {
                                // Only ordinary members are dropped from the Domain Service, keyed
                                // by their first connection. The directory call's result is
                                // returned either way.
                                IFxDomainService domainService  = (IFxDomainService)FxServiceFactory.getService ("DomainService");
                                if (domainService != null)
                                {
                                    IFxConnection[] connections = systemConnection.getConnectionURLs();
                                    if (connections != null && connections.length > 0)
                                    {
                                        domainService.removeDomainMember (connections[0]);
                                    }                                    
                                }
                            }
                        }
                        return result;
                    }
                    else
                    {
                        return false;
                    }
                }
            }
            FxOptionPane.showMessageDialog(_directoryBundle.getString("CONFIGURE_DOMAIN_GENERAL_EXCEPTION"),
                _popupMsgTitle,
                0);
            return false;
        }
        catch (Exception e)
        {
            _logger.exception(e);
            return false;
        }
    }

    /**
     * Unsubscribes the removal listener, if there is one, and clears the bundle and the static
     * logger, so startup() must run again before further use.
     */
    public void shutDown()
    {
        IFxMessageService messageService = (IFxMessageService) FxServiceFactory.getService("MessageService");
        if (messageService != null && scopeRemovalSubscriber != null)
        {
            messageService.unSubscribe(scopeRemovalSubscriber);
            scopeRemovalSubscriber = null;            
        }
        
        _directoryBundle = null;
        _logger = null;
    }


    /**
     * Loads the logger, the Directory bundle and the popup title. It then subscribes the removal
     * listener to DomainServiceMap messages when a message service exists. The options map is not
     * read.
     */
    public void startup(IFxServiceManager mgr, Map<String, String> options)
    {
        _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
        _directoryBundle = FxResourceBundle.getBundle("Directory");
        FxResourceBundle rscBundle  = FxResourceBundle.getBundle("com.emc.services.scopeservice.resources.scopeselectordialog");
        _popupMsgTitle              = rscBundle.getString("DIALOG_TITLE");
        
        IFxMessageService messageService = (IFxMessageService) FxServiceFactory.getService("MessageService");
        if (messageService != null)
        {
            scopeRemovalSubscriber = new UnknownScopeRemovalSubscriber();
            messageService.subscribe("DomainServiceMap", scopeRemovalSubscriber);
        }
    }

    /**
     * Builds a NaviMsgDigest from the user name, the password turned into a String, and the user
     * scope's numeric value as a String; scope must be non-null.
     */
    public String generateDigest(String username, char[] passwd,IFxCredential.UserScope scope)
    {
        return (new NaviMsgDigest(username, String.valueOf(passwd), String.valueOf(scope.getValue()))).getDigest();
    }


    /**
     * Returns true when the URL equals the URL of any cluster member of the local root domain's
     * root system. It returns false when the domain, the root system or the member list is
     * missing.
     */
    private boolean _isConnectionLocalRootSystem (URL systemURL)
    {
        boolean result                                          = false;
        IFxDomainScope domainScope                              = NaviDomain.getRootDomain();
        if (domainScope != null)
        {
            IFxClusterScope rootSystem                          = domainScope.getRootSystem();
            if (rootSystem != null)
            {
                IFxClusterMember[] members                      = rootSystem.getAllClusterMembers();
                if (members != null && members.length > 0)
                {
                    for (IFxClusterMember member : members)
                    {
                        if (member != null && member.getURL().equals (systemURL))
                        {
                            result                              = true;
                            break;
                        }
                        
                    }
                }
            }
        }
        return result;
    }
    
    /**
     * Same check as _isConnectionLocalRootSystem, but against the members of the local domain
     * master.
     */
    private boolean _isConnectionLocalMasterSystem (URL systemURL)
    {
        boolean result                                          = false;
        IFxDomainScope domainScope                              = NaviDomain.getRootDomain();
        if (domainScope != null)
        {
            IFxClusterScope rootSystem                          = domainScope.getDomainMaster();
            if (rootSystem != null)
            {
                IFxClusterMember[] members                      = rootSystem.getAllClusterMembers();
                if (members != null && members.length > 0)
                {
                    for (IFxClusterMember member : members)
                    {
                        if (member != null && member.getURL().equals (systemURL))
                        {
                            result                              = true;
                            break;
                        }
                    }
                }
            }
        }
        return result;
    }
    
    /**
     * Pulls a host into the local domain through NaviDir_WriteService. Both variants send the
     * domain ID, the host as a one-element string array and the cookie as a one-element string
     * array; the Ex variant also names the host as remoteNodeIP. A null cookie, domain ID or write
     * service is logged and gives false.
     */
    private boolean _pullIntoDomain (String sysName, String cookie, boolean legacyModifier)
    {
        // IMPORTANT:  legacyModifier set to true means we should use modifyDirectory as the invoked method,
        // legacyModifier set to false means we should use modifyDirectoryEx
        boolean returnCode                                      = false;
        if (cookie != null)
        {
            String domainID                                     = _getDomainID();
            if (domainID != null)
            {
                INaviObject writeService                        = _getWriteService();
                if (writeService != null)
                {
                    INaviValue result                           = null;
                    if (legacyModifier)
                    {
                        Value[] ipArr   = { new Value(sysName) };
                        Value[] cookieArr = { new Value(cookie) };
                        result          = writeService.executeMethod("modifyDirectory",
                                                                     new Param[] { new Param("domainID",
                                                                                    domainID),
                                                                                    new Param("ipAddressToAdd",
                                                                                    ipArr,
                                                                                    "string"),
                                                                                    new Param("cookies",
                                                                                    cookieArr,
                                                                                    "string") },
                                                                                    new ParamArrayList());
                    }
                    else
                    {
                        Value[] ipArr   = { new Value(sysName) };
                        Value[] cookieArr = { new Value(cookie) };
                        result          = writeService.executeMethod("modifyDirectoryEx",
                                                                     new Param[] { new Param("remoteNodeIP",
                                                                                    sysName),
                                                                                    new Param("domainID",
                                                                                    domainID),
                                                                                    new Param("ipAddressToAdd",
                                                                                    ipArr,
                                                                                    "string"),
                                                                                    new Param("cookies",
                                                                                    cookieArr,
                                                                                    "string") },
                                                                                    new ParamArrayList());
                    }
                    // Only a non-atomic result is read, as an object with success, errorcode and
                    // why properties; a null or atomic result leaves false without any dialog.
                    if (result != null && 
                        !(result.getType().isAtomic()))
                    {
                        try
                        {
                            returnCode                          = result.getAsObject().getPropertyByName("success").getValue().getAsBool();
                            // On failure the error code is logged and the why text is shown to the
                            // user.
                            if (!returnCode)
                            {
                                long errorCode                  = result.getAsObject().getPropertyByName("errorcode").getValue().getAsUInt();
                                FxCoreLogManager.getCoreLogger (this).log (FxCoreLevel.ERROR, "Unable to pull system into domain with error code: " + errorCode);
                                String errMsg               = result.getAsObject().getPropertyByName("why").getValue().getAsString();
                                FxOptionPane.showMessageDialog(errMsg,
                                                               _popupMsgTitle,
                                                               0);
                            }
                        }
                        catch (NaviAPIException nae)
                        {
                            _logger.exception(nae);
                        }
                        catch (Exception e)
                        {
                            _logger.exception(e);
                        }
                    }
                }
                else
                {
                    _logger.log (FxCoreLevel.ERROR, "NaviDir_WriteService object was invalid");
                }
            }
            else
            {
                _logger.log (FxCoreLevel.ERROR, "domainID property was null");
            }
        }
        else
        {
            _logger.log (FxCoreLevel.ERROR, "cookie value was null");
        }
        
        return returnCode;        
    }
    
    /**
     * Removes a host from the domain by calling modifyDirectory with ipAddressToRemove, using the
     * domain ID the caller supplies. On failure the dialog text comes from a JEV_ERROR built from
     * the result object.
     */
    private boolean _pullOutOfDomain (URL url, String domainID)
    {
        boolean returnCode                                      = false;
        
        INaviObject writeService                                = _getWriteService();
        if (writeService != null)
        {
            INaviValue result                                   = null;
            Value[] sysUrl  = { new Value (url.getHost()) };
            result                                              = writeService.executeMethod("modifyDirectory",
                                                                                             new Param[] { new Param("domainID",
                                                                                             domainID),
                                                                                             new Param("ipAddressToRemove",
                                                                                             sysUrl,
                                                                                             "string") },
                                                                                             new ParamArrayList());
            // As in _pullIntoDomain, a null or atomic result returns false without a dialog.
            if (result != null &&
                !(result.getType().isAtomic()))
            {
                try
                {
                    returnCode                                  = result.getAsObject().getPropertyByName("success").getValue().getAsBool();
                    if (!returnCode)
                    {
                        String errMsg                           = JEV_ERRORFactory.Create(result.getAsObject()).Why();
                        FxOptionPane.showMessageDialog(errMsg,
                                                       _popupMsgTitle,
                                                       0);
                    }
                }
                catch (NaviAPIException nae)
                {
                    _logger.exception(nae);
                }
                catch (Exception e)
                {
                    _logger.exception(e);
                }
            }
        }
        
        return returnCode;
    }
    
    /**
     * Takes the first NaviDir_WriteService instance that CIMAPI enumerates with an empty property
     * list; returns null when none is returned.
     */
    private INaviObject _getWriteService()
    {
        INaviObject writeService                                = null;
        INaviObject[] objArray                                  = CIMAPI.NaviValuesToNaviObjects(CIMAPI.getInstance().enumerateInstances("NaviDir_WriteService", new String[0]));
        if (objArray != null && 
            objArray.length > 0)
        {
            writeService                                        = objArray[0];
        }
        
        return writeService;
    }
    
    /**
     * Reads domainID from the first NaviDir_DomainInfo instance, asking only for that property.
     * Returns null when no instance comes back or the property read throws.
     */
    private String _getDomainID()
    {
        String domainID                                         = null;
        
        String[] propertyList                                   = {"domainID"};
        INaviObject[] objArray                                  = CIMAPI.NaviValuesToNaviObjects(CIMAPI.getInstance().enumerateInstances ("NaviDir_DomainInfo", propertyList));
        if (objArray != null && 
            objArray.length > 0)
        {
            try
            {
                domainID                                        = objArray[0].getPropertyByName("domainID").getValue().getAsString();
            }
            catch (NaviAPIException nae)
            {
                _logger.exception(nae);
            }
        }
        else
        {
            _logger.log (FxCoreLevel.ERROR, "Server framework was unable to return a valid NaviDir_DomainInfo object");
        }
        
        return domainID;
    }
    
    /**
     * Asks the user to confirm the removal with a warning chosen by the system's role. A match
     * against any domain master's members gives the domain-destruction warning; otherwise a match
     * against the local root system's members gives the gateway warning; otherwise the general
     * removal warning is shown. A dialog result of 0 counts as confirmation. With no domains at
     * all, no dialog is shown and false is returned.
     */
    private boolean _confirmSystemRemoval(URL url)
    {
        boolean bSystemRemovable                                = false;
        boolean bFoundInDomain                                  = false;
        
        IFxDomainScope[] domains = NaviDomain.getAllDomains();
        if (domains != null && domains.length > 0)
        {
            // The scan does not stop at the first match, so every domain master is checked; the
            // outcome is the same either way.
            for (int i = 0; i < domains.length; i++)
            {
                IFxClusterScope clusterScope                    = domains[i].getDomainMaster();
                if (clusterScope != null)
                {
                    IFxClusterMember[] members                  = clusterScope.getAllClusterMembers();
                    if (members != null && members.length > 0)
                    {
                        for (int j = 0; j < members.length; j++)
                        {
                            // the system is a domain master
                            if (members[j].getURL().equals(url))
                            {
                                bFoundInDomain              = true;
                            }
                        }
                    }
                }
            }
            
            // This starting value is always replaced by the result of one of the three dialogs
            // below.
            int result                                          = 1;
            if (bFoundInDomain)
            {
                result                                          = FxOptionPane.showConfirmDialog(_directoryBundle.getFormattedString("CONFIGURE_DOMAIN_WARNING_DOMAIN_DESTRUCTION1", url.getHost()),
                                                                                                 _popupMsgTitle,
                                                                                                 0,
                                                                                                 2);
            }
            else
            {
                // check if this is a root system in the domain that is being removed
                bFoundInDomain                                  = false;
                IFxClusterMember[] members                      = NaviDomain.getRootDomain().getRootSystem().getAllClusterMembers();
                if (members != null && members.length > 0)
                {
                    for (IFxClusterMember member : members)
                    {
                        if (member.getURL().equals(url))
                        {
                            bFoundInDomain                      = true;
                            break;
                        }
                    }
                }
                
                if (bFoundInDomain)
                {
                    // this is a root node that is being removed
                    result                                      = FxOptionPane.showConfirmDialog(_directoryBundle.getFormattedString("CONFIGURE_DOMAIN_WARNING_REMOVE_GATEWAY", url.getHost()),
                                                                                                 _popupMsgTitle,
                                                                                                 0,
                                                                                                 2);
                }
                else
                {                
                	result                                      = FxOptionPane.showConfirmDialog(_directoryBundle.getString("CONFIGURE_DOMAIN_WARNING_SYSTEM_REMOVAL1"),
                                                                                                 _popupMsgTitle,
                                                                                                 0,
                                                                                                 2);
                }
            }
            if (result == 0)
            {
                bSystemRemovable                                = true;
            }
            else
            {
                bSystemRemovable                                = false;
            }
        }
        
        return bSystemRemovable;
    }

    /**
     * Returns true at the first cluster member, in any member of the local domain, whose URL
     * equals sysURL. Returns false when there is no root domain or no match.
     */
    private boolean _isLocalDomainSystem (URL sysURL)
    {
        IFxDomainScope localDomain  = NaviDomain.getRootDomain();
        if (localDomain != null)
        {
            IFxClusterScope[] domainMembers                     = localDomain.getDomainMembers();
            if (domainMembers != null && domainMembers.length > 0)
            {
                for (int i = 0; i < domainMembers.length; i++)
                {
                    IFxClusterMember[] members                  = domainMembers[i].getAllClusterMembers();
                    if (members != null && members.length > 0)
                    {
                        for (int j = 0; j < members.length; j++)
                        {
                            if (members[j].getURL().equals(sysURL))
                            {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        
        return false;
    }
    
    /**
     * Listener for DomainServiceMap messages. Each system-connection payload is passed to
     * removeDomainMember, which runs the full check and confirmation sequence, dialogs included.
     */
    private class UnknownScopeRemovalSubscriber extends FxMessageSubscriber
    {
        public UnknownScopeRemovalSubscriber()
        {
            // Messages are delivered in the ACTIVE_OBJECT notification thread context.
            super(32L, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.ACTIVE_OBJECT);
        }
        
        @Override
        public void onProcessMessage(IFxMessage message)
        {
            if (message != null)
            {
                Object objConnection = message.getPayload();
                // Null messages, null payloads and payloads of any other type are ignored.
                if ( (objConnection != null) && (objConnection instanceof IFxSystemConnection) )
                {
                    IFxSystemConnection badConnection = (IFxSystemConnection) objConnection;
                    _logger.log(FxCoreLevel.INFO, "Removing unknown scope" + objConnection);
                    removeDomainMember(badConnection);
                }
            }            
        }
        
    }
}
