/*
 * Logs a user into a storage system reached through an IFxConnection and builds the domain scope
 * for it. isScopeSupported filters to legacy systems, normalises the URL to carry a port, probes
 * it with a heartbeat, runs a plugin login and records the gateway URL path. createScope then
 * either builds the root domain through _createFirstSystem (version check, login, action
 * restrictions, NAT set-up, discovery) or adds the system to the existing root domain through
 * _addToLocalDomain. Each instance registers itself as a security listener, so loginChanged
 * refreshes the status bar and restarts the startup plugins once per new root system, tracked in a
 * static reference shared by all instances.
 */
package com.emc.navisphere.gui.plugins.security;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.main.IFxApplicationRoot;
import com.emc.core.main.IFxSwingRoot;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxService;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.runtimepropertiesservice.IFxRuntimePropertiesService;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.guitoolkit.component.FxOptionPane;
import com.emc.guitoolkit.displaybuilders.FxDefaultDisplayBuilder;
import com.emc.guitoolkit.login.FxLoginDialog;
import com.emc.guitoolkit.login.IFxConnection;
import com.emc.guitoolkit.login.IFxLoginActionHandler;
import com.emc.guitoolkit.statusbar.IFxStatusBar;
import com.emc.guitoolkit.statusbar.widgets.FxRoleWidget;
import com.emc.guitoolkit.statusbar.widgets.FxUserWidget;
import com.emc.navisphere.clariionservices.domainMgmt.INaviDomainService;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.clariionservices.domainMgmt.NaviSystemConnection;
import com.emc.navisphere.clariionservices.naviLegacyService.NaviLegacySystemService;
import com.emc.navisphere.clariionservices.systemObjService.EVSubsystemService;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviRole;
import com.emc.navisphere.commapi.interfaces.INaviSecurityListener;
import com.emc.navisphere.commapi.interfaces.INaviUserCredential;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.commapi.util.NaviSecurityInfoUtil;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.commapi.util.NaviUserCredential;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.commapi.util.RolesHelperUtil;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.directory.MasterConfigurationDialog;
import com.emc.navisphere.gui.jnfx.framework.JNfxPluginManager;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.navisphere.mergedScope.scope.IMergedChildScope;
import com.emc.services.applayout.IFxDefaultLayoutService;
import com.emc.services.domainservice.IFxClusterMember;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.domainservice.IFxDomainMemberCandidate;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxDomainService;
import com.emc.services.domainservice.IFxSystemConnection;
import com.emc.services.loginservice.IFxCredential;
import com.emc.services.loginservice.IFxLoginService;
import com.emc.services.loginservice.IFxPasswordCredential;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.services.versionservice.FxPluginVersion;
import com.emc.services.versionservice.IFxVersionService;
import com.emc.utilities.FxURLUtilities;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Container;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

/** Class handles adding/resolving of the domain
 * This class is responsible for:
 *  1) logging into the array using the passed in IFxConnection
 *  2) Creating the IFxDomainScope corresponding to the logged in array
 */
public class NaviLoginCandidate implements IFxDomainMemberCandidate, INaviSecurityListener 
{
	protected IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(getClass());
	/**
	 * Codes passed to _showErrorMessage, whose switch maps each one to a resource string; any
	 * other value only logs.
	 */
	private final int CALLER_NOT_PRIVILEGE 		= 0;
	private final int LOG_OUT					= 1;
	private final int NON_NAVI_DOMAIN			= 2;
	/**
	 * Shared by every instance: the last root system for which the startup plugins were restarted.
	 * loginChanged swaps it with getAndSet, so only one callback observes a given change of root
	 * system.
	 */
	private static final AtomicReference<IFxClusterScope> _startupPluginsRoot = new AtomicReference<IFxClusterScope>();
	/*
	 * register for security changes
	 */
	public NaviLoginCandidate()
	{
		// Registering here means every constructed candidate receives loginChanged and roleChanged
		// callbacks; this class never removes the listener.
		NaviSecurityInformation.getInstance().addListener(this);
	}

	/* (non-Javadoc)
	 * @see com.emc.services.domainservice.IFxDomainMemberCandidate#isScopeSupported(com.emc.guitoolkit.login.IFxConnection)
	 */
	public boolean isScopeSupported(IFxConnection connection)
	{
		// Only legacy systems go further; a non-legacy connection returns false at once.
		// isLegacySystem answers true when the connection is null or its service is missing.
		boolean ret = isLegacySystem(connection);
		if( ret)
		{
			ret = false;
			try
			{
				// If the URL cannot be rebuilt this is null, and isIpAddressReachable returns
				// false for null, so ret stays false.
				URL cimUrl = getIPv6ComplientURL(connection.getConnectionURL());
				ret = isIpAddressReachable(cimUrl);
				if( ret)
				{
					
					// The plugin login runs only after the heartbeat succeeded, and its result
					// becomes the return value.
					ret = _naviPluginLogin(connection);
					//Check if the SP IP address is already set, i.e. it has logged into
					//a Gateway already.  SP IP has precedence over logging into Gateway IP if existing.
					if (JNfxRunEnvironment.getGatewayURLPath()==null) {
						// The first reachable URL becomes the gateway path even when the plugin
						// login failed; later calls leave an existing path alone.
						JNfxRunEnvironment.setGatewayURLPath(cimUrl);
					} 
					if( !ret)
					{
						_logger.log(FxCoreLevel.ERROR, "Unable to log into clariion IP");
					}
				}
			}
			catch(Exception e)
			{
				// The exception is only logged; ret keeps whatever value it held when the failure
				// happened.
				_logger.log(FxCoreLevel.ERROR, "Error connecting to the specified system", e);
			}		
		}

		return ret;
	}

	/* (non-Javadoc)
	 * @see com.emc.services.domainservice.IFxDomainMemberCandidate#createScope(com.emc.guitoolkit.login.IFxConnection, com.emc.services.loginservice.IFxCredential)
	 */
	public boolean createScope(IFxConnection connection, IFxCredential credential) 
	{
		URL cimUrl = getIPv6ComplientURL(connection.getConnectionURL());
		IFxDomainService domainService = (IFxDomainService)FxServiceFactory.getService("DomainService");
		// A null or empty domain list selects the first-system path; any existing domain means the
		// system is added to it.
		IFxDomainScope[] domains = domainService.getAllDomains();
		boolean ret = false;
		try
		{
			//No domains found so create the first domain
			if( domains == null || domains.length == 0 )
				{
				ret = _createFirstSystem(connection, cimUrl, credential);
				// The master prompt only appears when the "NSToptions" service is absent, the
				// security singleton reports role 0 and scope 0, and the root domain has no master
				// IP yet.
				IFxService serv = FxServiceFactory.getService("NSToptions");
				if ((NaviSecurityInformation.getInstance().hasRole(0))
					&& (NaviSecurityInformation.getInstance().getScope() == 0)
					&& (serv == null)) {
					NaviDomain domainobj = (NaviDomain)NaviDomain.getRootDomain();
					if (domainobj != null && (domainobj.getDomainMasterIP() == null))
						_configureDomainMaster();
				}
				}
			else
			{	
				// Otherwise attempt to add the domain to the existing domain
				ret = _addToLocalDomain(connection, cimUrl);
			}
			
		}
		catch(Exception e)
		{
			_logger.log(FxCoreLevel.ERROR, "Error logging into to the specified system", e);
			ret = false;
		}

		return ret;
	}
	
	//Determines the IP address of the MASTER member in a FX domain, and prompt user for
	//configuring the MASTER member IP address if it is not available.
	private boolean _determineMasterIP(ICimomCluster cluster) {
		boolean ret = false;
		String masterIP = null;
		
		// Get master IP address from the Naviplugin.
		// If no master exist or the IP address is not reachable, prompt user for an IP
		try {
			String[] properties = new String[]{"IPAddress"};
			INaviValue [] value = CIMAPI.getInstance().enumerateInstances("NaviDir_MasterDirectoryInfo",
					properties, cluster);
			if ( (null!=value) && (value.length>0) ) {
				
				// Only the first returned instance is used; if none comes back masterIP stays null
				// and is formatted into the prompt as is.
				masterIP = value[0].getAsObject().getPropertyValueByName("IPAddress");
				URL masterURL = FxURLUtilities.getConnURL(masterIP);
				if (masterURL!= null) {
					INaviValue nvalue = CIMAPI.getInstance().heartBeat( masterURL.toString(), 
							true, 4, null);
					if (nvalue!=null)
						return true;
				}
			}
		} catch (Exception e) {
			_logger.exception(e);
		}
		
		//Prompt dialog for configuring MASTER member if one does not exist
		Container comp = null;
		// The dialog gets a parent only when the application root is Swing based; otherwise it is
		// shown with a null parent.
		IFxApplicationRoot appRoot = FxServiceFactory.getInstance().getApplicationRoot();
		if (appRoot instanceof IFxSwingRoot)
			comp = ((IFxSwingRoot)appRoot).getContainer();
		FxResourceBundle resBundle =
			FxResourceBundle.getBundle("com.emc.navisphere.gui.plugins.security.resources.LoginCandidate");
		Object[] options = { resBundle.getString("SELECT_MASTER_BUTTON_TEXT"), 
				resBundle.getString("SHUT_DOWN_BUTTON_TEXT") }; 
		int ans = FxOptionPane.showOptionDialog(comp, resBundle.getFormattedString("REQUIRE_MASTER_SELECTION_TEXT", masterIP),
				resBundle.getString("REQUIRE_MASTER_SELECTION_TITLE"), 0,
				2, null, options, null);
		
		// Index 0 is the first option, configuring a master; the shutdown option or closing the
		// dialog yields false.
		if (ans == 0) { // launch master configuration dialog
			Vector connVector = new Vector();
			String[] targets = new String[]{ masterIP };
			// connVector is an out-parameter: the dialog is expected to put a Boolean outcome at
			// index 0.
			MasterConfigurationDialog naviMasterConfig = new MasterConfigurationDialog(targets, connVector);
			try {
				naviMasterConfig.showModalWindow(null);
			} catch (Exception e) {
				_logger.exception(e);
			} finally {
				// Runs in finally so the dialog's outcome is read even when showModalWindow threw;
				// an empty vector leaves ret false.
				if (connVector!=null && connVector.size()>0) {
					ret = (Boolean) connVector.get(0);
					if (ret==true)
						ret = _determineMasterIP(cluster);
				}
			}
		} else
			ret = false;

		return ret;
	}
	
	/*
	 * Logs into the root domain through the plugin when the target is not a clariion
	 * and the domain is not logged in yet, and makes sure a domain master is known.
	 */
	private synchronized boolean _naviPluginLogin(IFxConnection connection)
	{
		
		// Defaults to true, so a missing or non-NaviDomain root, a target that
		// isTargetSystemClariion, or an already logged-in domain returns true without any work.
		boolean ret = true;
		IFxDomainScope rootDomain = NaviDomain.getRootDomain();
		if (rootDomain != null && rootDomain instanceof NaviDomain)
		{
			NaviDomain domain = ((NaviDomain)rootDomain);
			if(!(domain.isTargetSystemClariion()) && !((NaviDomain)rootDomain).isLoggedIn())
			{
				NaviSystemConnection sysConn = new NaviSystemConnection();
				sysConn.addConnection(connection);
				FxDefaultDisplayBuilder builder = new FxDefaultDisplayBuilder(sysConn.getSystemID());
				try
				{
					// A temporary member built from this connection, attached as root system only
					// for the login and master check below.
					NaviDomainMember rootsys = new NaviDomainMember(sysConn, builder, rootDomain);
					if(rootsys != null)
					{
						// If security is not initialised for this URL the login is skipped and ret
						// becomes false, which also skips the master check.
						if (NaviSecurityInfoUtil.isSecurityInitialized(true, connection.getConnectionURL().toString()) == false)
							ret = false;
						else {
							rootDomain.setRootSystem(rootsys);
							// Logs in with the credentials the root domain already holds, not with
							// any credential passed to createScope.
							ret = rootDomain.login(rootDomain.getUserCredentials());
						}
						// A failed master lookup after a successful login shows the shutdown
						// message and logs out through LoginService; the return value still
						// reflects the login result.
						if (ret && !_determineMasterIP(rootsys)) {
							FxResourceBundle resBundle = FxResourceBundle.getBundle("com.emc.navisphere.gui.plugins.security.resources.LoginCandidate");
							FxOptionPane.showMessageDialog(resBundle.getString("SYSTEM_SHUTTING_DOWN_TEXT"),
									resBundle.getString("SYSTEM_SHUTTING_DOWN_TITLE"), 0);
							IFxLoginService loginService = (IFxLoginService)FxServiceFactory.getService("LoginService");
							if (loginService != null)
								loginService.logout(true, null, null);
						}
						// The temporary root system is detached after both outcomes, leaving the
						// domain as it was before this method.
						rootDomain.setRootSystem(null);
					}
				}
				catch(Exception e)
				{
					// Exceptions are logged; ret keeps its last value, which is still true if the
					// failure came before the login.
					_logger.exception(e);
				}
			}
		}
		return ret;
	}

	/*
	 * create the root availability domain by logging into the first system
	 */
	private boolean _createFirstSystem(IFxConnection connection, URL cimUrl,IFxCredential credential)
	{
		// isIncompatibleVersion has already shown its message and restarted the framework when it
		// returns true.
		if( isIncompatibleVersion( connection ) )
		{
			return false;
		}
		boolean login = false;
		boolean ans = false;

		
		// create new security session if the user has logged out of the domain
		NaviSecurityInfoUtil.clear();
		// Create the root system 
		NaviDomain timeOutDomainScope = NaviDomain.createRootDomain(connection);
		// The domain is registered before login so the login step has a domain to act on; it is
		// removed again if the login does not succeed.
		IFxDomainService domainService = (IFxDomainService)FxServiceFactory.getService("DomainService");
		domainService.addDomain(timeOutDomainScope);

		// Login to the system
		NaviLoginActionHandler naviLoginActionHandler = new NaviLoginActionHandler(timeOutDomainScope);
		if (credential != null && (credential instanceof IFxPasswordCredential))
		{
			// Only password credentials are tried directly; the handler returns null or an empty
			// string on success.
			String status = naviLoginActionHandler.performLoginAction(IFxPasswordCredential.class.cast(credential));
			login = (status == null || (status != null && status.length()==0)); //Valid login status is null or empty
		}

		/* Fall back to the login helper when the passed in credential did not log in. */
		if (login == false)
		{
			// Fallback when the credential is null, not a password credential, or was rejected.
			LoginHelper initializer = new LoginHelper(naviLoginActionHandler, timeOutDomainScope );
			initializer.init(null, true);
		}
		
		// Discover the domain System
		if(timeOutDomainScope.isLoggedIn())
		{
			// Success depends only on the domain's own logged-in flag, which the action handler or
			// the helper sets.
			ans = true;
			IFxScopeService scopeService = (IFxScopeService) FxServiceFactory.getService("ScopeService");

			// The refreshed credential is used only in the debug messages below.
			if (credential == null)
			{
				_logger.debug("Null from loginService.getInitialUserCredentials() is passed in, and trying to refreshing it");
				IFxLoginService loginService = (IFxLoginService) FxServiceFactory.getInstance().getService("LoginService");
				if (loginService != null)
					credential = loginService.getInitialUserCredentials();
				if (credential == null)
					_logger.warning("Null from loginService.getInitialUserCredentials() is passed in and it cannot be refreshed");
			}

			IFxRuntimePropertiesService serv = 
					(IFxRuntimePropertiesService)FxServiceFactory.getService("RuntimePropertiesService");
			if (serv != null)
			{
				String onlyDomainsOf1 = serv.getRuntimeProperty("bDomainOf1Enforced_NaviDomainService", "false");
				// The property defaults to "false" and is compared case-insensitively, so "TRUE"
				// also enforces single-system domains.
				if ((onlyDomainsOf1.compareToIgnoreCase("true") == 0)
					&& (scopeService != null))
				{
					scopeService.setAllowedActions((FxGUIConstants.removeEffects(
								3L,
								scopeService
									.getAllowedActions())));
					if (credential != null)
						_logger.log(FxCoreLevel.DEBUG, "Disallow domain add/remove operation: " +
								"NaviLoginCandidate._createFirstSystem(): onlyDomainsOf1.compareToIgnoreCase('true') == 0. " +
										"User:" + credential.getUserName() + ", Role:" + credential.getUserRole());
					else
						_logger.log(FxCoreLevel.DEBUG, "Disallow domain add/remove operation: " +
								"NaviLoginCandidate._createFirstSystem(): onlyDomainsOf1.compareToIgnoreCase('true') == 0.");
				}
			}

			/*
			 * domain add/remove operations are not allowed when connected
			 * through the loopback address.
			 */
			URL connAddress = connection.getConnectionURL();
			if(connAddress != null)
			{
				try
				{
					// Resolving the host may perform a name lookup; an UnknownHostException is
					// logged and leaves the allowed actions unchanged.
					if(InetAddress.getByName(connAddress.getHost()).isLoopbackAddress() && scopeService != null)
					{
						scopeService.setAllowedActions((FxGUIConstants.removeEffects(
								3L,
								scopeService.getAllowedActions())));
						if (credential != null)
							_logger.log(FxCoreLevel.DEBUG, "Disallow domain add/remove operation: " +
									"NaviLoginCandidate._createFirstSystem(): connAddress.isLoopbackAddress() is true. " +
											"User:" + credential.getUserName() + ", Role:" + credential.getUserRole());
						else
							_logger.log(FxCoreLevel.DEBUG, "Disallow domain add/remove operation: " +
									"NaviLoginCandidate._createFirstSystem(): connAddress.isLoopbackAddress() is true.");
					}
				}
				catch(UnknownHostException ex)
				{
					_logger.exception(ex);
				}
			}
			
			/* Disable the domain add/remove operations when the domain credential
			 * lacks the roles required for them.
			 */
			IFxCredential credFromDomain = timeOutDomainScope.getUserCredentials();
			// The same effects are removed when the domain credential has neither role 0 nor role
			// 4; a credential of another type is left alone.
			if ((credFromDomain instanceof INaviUserCredential) 
					&& !((INaviUserCredential) credFromDomain).hasRole(0)
					&& !((INaviUserCredential) credFromDomain).hasRole(4)
					&& (scopeService != null))
			{
				scopeService.setAllowedActions((FxGUIConstants.removeEffects(
						3L,
						scopeService.getAllowedActions())));
				_logger.log(FxCoreLevel.DEBUG, "Disallow domain add/remove operation: " +
						"NaviLoginCandidate._createFirstSystem(): domainCreds instanceof INaviUserCredential. " +
								"User:" + credFromDomain.getUserName() + ", Role:" + credFromDomain.getUserRole());
			}

			
			/* Save the cim url as the gateway path. */
			JNfxRunEnvironment.setGatewayURLPath(cimUrl);
			
			// Warns on the Swing event thread when the connection is not local and the client
			// supports IPv6 only.
			if ((NetUtil.isLocal(connAddress.getHost()) == false) && NetUtil.isClientIPv6OnlySupported()) {
				IFxThreadService threadService = (IFxThreadService)FxServiceFactory.getService("ThreadService");
				threadService.runInEDT(new FxCoreNamedRunnable() {

					public void run() {
						FxResourceBundle resBundle =
							FxResourceBundle.getBundle(
							"com.emc.navisphere.gui.plugins.security.resources.LoginCandidate");
						String title = resBundle.getString("IPV6_ONLY_MESSAGE_TITLE");
						FxOptionPane.showMessageDialog(resBundle.getString("IPV6_ONLY_MESSAGE_TEXT"),
								title, 1);
						return;
					}
				});
			}

			// Discovery runs after the credentials, allowed actions and gateway path have been
			// set.
			timeOutDomainScope.discoverDomainNodes();
			
			// In NAT mode the gateway settings map each SP's NAT URL host to its translated
			// net-admin address.
			if ((timeOutDomainScope.getRootSystem() instanceof NaviDomainMember) 
					&& ((NaviDomainMember)timeOutDomainScope.getRootSystem()).isNATMode()) {
				try {
					String[][] netAdminAddresses = 
						((NaviDomainMember)timeOutDomainScope.getRootSystem()).getNetAdminAddresses();
					if (netAdminAddresses!=null && netAdminAddresses.length>0) {
						// SP A's NAT host pairs with netAdminAddresses[0][0] and SP B's with
						// [1][0]; when both URLs exist, the B values are applied last.
						URL spAcntUrl = JNfxRunEnvironment.getSPANatURL();
						if (spAcntUrl!=null) {
							JNfxRunEnvironment.setGatewayIpAddress(spAcntUrl.getHost());
							JNfxRunEnvironment.setGatewayTranslatedIpAddress(netAdminAddresses[0][0]);
						}
						spAcntUrl = JNfxRunEnvironment.getSPBNatURL();
						if (spAcntUrl!=null) {
							JNfxRunEnvironment.setGatewayIpAddress(spAcntUrl.getHost());
							JNfxRunEnvironment.setGatewayTranslatedIpAddress(netAdminAddresses[1][0]);
						}
						// Marks the gateway address valid and clears the RSC addresses, so the
						// gateway pair is the one in use.
						JNfxRunEnvironment.setIsGatewayIPValid(true);
						JNfxRunEnvironment.setIsRscIPValid(false);
						JNfxRunEnvironment.setRscIpAddress(null);
						JNfxRunEnvironment.setRscTranslatedIpAddress(null);
					}
					// Final locals so the anonymous runnable can use them; the peer-SP container
					// opens modeless on the event thread.
					final FxResourceBundle resBundleSP = FxResourceBundle.getBundle("com.emc.navisphere.gui.plugins.security.resources.PeerNATSP");
					final String title = resBundleSP.getString("NAT_MODE_ADD_PEER_SP_TITLE");
					IFxThreadService threadService = (IFxThreadService)FxServiceFactory.getService("ThreadService");
					threadService.runInEDT(new FxCoreNamedRunnable() {
						public void run() {
							AddPeerNATSP addPeerSP = new AddPeerNATSP(
									(NaviDomainMember)((IFxDomainScope)timeOutDomainScope).getRootSystem());
							addPeerSP.showModelessContainer(title);
						}
					});
					
				} catch (Exception e) {
					// NAT errors are logged only; ans stays true because the login itself
					// succeeded.
					FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Error in NAT mode", e);
				}
			}

		}
		else {
			// Removing the failed domain keeps the domain list empty, so the next createScope
			// takes the first-system path again.
			domainService.removeDomain((IFxDomainScope)timeOutDomainScope);
		}
		return ans;
	}

	/**
	 * Returns false without checks when SubsystemService is missing. A compareCimomVersions result
	 * of exactly -1 against the minimum revision counts as too old; otherwise the system counts as
	 * incompatible when it compares above the version of the plugin named "manager". An
	 * incompatible result shows a message and restarts the framework before returning true.
	 */
	protected boolean isIncompatibleVersion( IFxConnection connection )
	{
		boolean ans = false;
		EVSubsystemService subSystem = (EVSubsystemService)FxServiceFactory.getService("SubsystemService");
		IFxVersionService vService =
			(IFxVersionService)FxServiceFactory.getService( "VersionService" );
		if( subSystem != null )
		{
			String minRev = subSystem.getMinimumRevision();
			String cimomVer = NaviDomainMember.getCimomVersion( connection.getConnectionURL().toString() );
			if( JNfxVersionManager.compareCimomVersions(cimomVer, minRev) == -1 )
			{
				ans = true;
			}
			else if( vService != null )
			{
				FxPluginVersion[] pVers =
					vService.getApplicationVersion().getPluginVersions();
				String version = null;
				if( pVers != null )
				{
					// The first non-null plugin named "manager" supplies the version; without it
					// the second check is skipped.
					for( int i = 0; i < pVers.length; ++i )
					{
						if( pVers[ i ] != null &&
							pVers[ i ].getName().compareTo( "manager" ) == 0 )	
						{
							version = pVers[i].getVersion();
							break;
						}
					}
					if( version != null && JNfxVersionManager.compareCimomVersions(cimomVer, version) > 0 )
					{
						ans = true;
					}
				}
			}
			if( ans )
			{
				FxResourceBundle resBundle =
					FxResourceBundle.getBundle("com.emc.navisphere.gui.plugins.security.resources.LoginCandidate");
				String[] args = new String[1];
				
				args[0] = cimomVer;
				String msg = resBundle.getFormattedString("SYSTEM_NOT_COMPATIBLE_REVISION", args);
				String msgTitle = resBundle.getString("SYSTEM_NOT_COMPATIBLE_REVISION_TITLE");
				FxOptionPane.showMessageDialog( msg, msgTitle, 0);
				IFxApplicationRoot approot = FxServiceFactory.getInstance().getApplicationRoot();
				// Restarting the framework here means callers only need to abandon the login on a
				// true result.
				approot.restartFramework();				
			}
		}	
		
		return ans;
	}
	
	/**
	 * Method used to add a newly logged in domain to the availability domain.
	 */
	private boolean _addToLocalDomain(IFxConnection connection, URL cimUrl)
	{
		// Verify that a root domain already exist
		boolean ans = false;
		try
		{
			IFxDomainScope rootDomain = NaviDomain.getRootDomain();
			if( rootDomain != null && NaviDomain.isScopeLoggedIn(rootDomain))
			{
				if (rootDomain instanceof NaviDomain) {
					if (((NaviDomain)rootDomain).getRootSystem() instanceof NaviDomainMember){
						INaviObject subObject =  ((NaviDomainMember)((NaviDomain)rootDomain).getRootSystem()).getSubSystemObject();
						boolean isMonitorOrAdmin;
						isMonitorOrAdmin = RolesHelperUtil.isRolePresent(new int[]{0, 4}, subObject);

						boolean isUserInGlobalScope = false;
						IFxCredential creds = rootDomain.getUserCredentials();
						if (creds != null)
						{
							if ((creds.getUserScope() != null) && (creds.getUserScope().equals(IFxCredential.UserScope.GLOBAL)))
							{
								isUserInGlobalScope = true;
							}
						}
						
						// Only a global scope user with the required role may add the system
						if(isMonitorOrAdmin && isUserInGlobalScope)
						{
							if(connection != null )
							{
								// Built from host, default port and actual port of the normalised
								// URL, which carries an explicit port whenever it could be built.
								NaviSystemConnection.NaviConnection arrayConn = new NaviSystemConnection.NaviConnection( cimUrl.getHost(),
									cimUrl.getDefaultPort(), cimUrl.getPort() );
								if(arrayConn != null)
								{
									NaviSystemConnection sysConn = new NaviSystemConnection();
									sysConn.addConnection(arrayConn);
									INaviDomainService service = 
										(INaviDomainService)FxServiceFactory.getService("NaviDomainService");
									ans = service.addDomainMember(sysConn, false);
								}
							}
						} //if user is in Global Scope
						else
						{
							_showErrorMessage(CALLER_NOT_PRIVILEGE );
						}
					} //if RootSystem is NaviDomainMember
					else
						_showErrorMessage(NON_NAVI_DOMAIN);
				} //if rootDomain is NaviDomain
				else
					_showErrorMessage(NON_NAVI_DOMAIN);
			}
			else
				_showErrorMessage(LOG_OUT);
		}
		catch(Exception e)
		{
			// Any failure, including one raised by the domain service, is logged and turns into
			// false.
			_logger.log(FxCoreLevel.ERROR, "Error logging into to the specified system", e);
			ans = false;
		}
		return ans;
	}
	
	/**
	 * Shows an informational message from the "Framework" bundle, then opens the master
	 * configuration dialog with no targets; dialog errors are logged only.
	 */
	private void _configureDomainMaster()
	{
		FxResourceBundle resBundle = FxResourceBundle.getBundle("Framework");
		if( resBundle != null )
			FxOptionPane.showMessageDialog( (resBundle.getString("JNFX_SECURITY_STR_ADD_ARRAY_TO_DOMAIN")),
											(resBundle.getString("JNFX_SECURITY")),
											0 );
		MasterConfigurationDialog dialog = new MasterConfigurationDialog();
		try
		{
			dialog.showModalWindow(null);
		}
		catch(Exception e) { _logger.log(FxCoreLevel.ERROR, "Error configuring the domain master", e);}
	}
	
	/**
	 * Picks the message for the code; an unknown code logs and shows nothing. The dialog is posted
	 * to the event thread, so this may be called from any thread, and every code shares the same
	 * title.
	 */
	private void _showErrorMessage(int errType )
	{
		 String errorMsg = null;
		 FxResourceBundle resBundle = FxResourceBundle.getBundle
			 ("com.emc.navisphere.gui.plugins.security.resources.LoginCandidate");
		 switch(errType)
		 {
		 	case CALLER_NOT_PRIVILEGE:
		 		errorMsg   = resBundle.getString("CALLER_NOT_PRIVILEGE_ERROR");
		 		break;
			case LOG_OUT :
				errorMsg   = resBundle.getString("ADD_SYS_DOMAIN_LOGOUT_ERROR");
				break;
			case NON_NAVI_DOMAIN :
				errorMsg   = resBundle.getString("NON_NAVI_DOMAIN_ERROR");
				break;
			default:
				_logger.log(FxCoreLevel.ERROR, "no error message displayed");
		 }
		 
		 if(errorMsg != null)
		 {
			 // Final copy so the anonymous runnable can capture the message.
			 final String errorMessage = errorMsg;
			 IFxThreadService threadService = (IFxThreadService)FxServiceFactory.getService("ThreadService");
			 threadService.runInEDT(new FxCoreNamedRunnable("Domain Error Msg") {
				
				public void run() {
					FxResourceBundle resBundle = FxResourceBundle.getBundle
						("com.emc.navisphere.gui.plugins.security.resources.LoginCandidate");	
					FxOptionPane.showMessageDialog(errorMessage,
							(resBundle.getString("ADD_SYS_DOMAIN_LOGOUT_ERROR_TITLE" )),
							0 );				
				}
			 });
		 }
	}

	/*
	 * Modifies the url to be safe to pass to address approved for cim comm.  That is, make sure the url
	 * has a port appended.
	 */
	protected URL getIPv6ComplientURL(URL url)
	{
		URL ipv6URL = null;
		int port = 443; 
		try
		{
			if (url.getPort() != -1)
				port = url.getPort();
			ipv6URL = new URL(url.getProtocol(), url.getHost(), port, "");
			
		}
		catch(Exception urlEx)
		{
			urlEx.printStackTrace();
		}
		return ipv6URL;
	}

	/*
	 * do a heartbeat so that we aren't performing a login when we have a connection problem or wrong ip
	 */
	protected synchronized boolean isIpAddressReachable(URL url)
	{
		INaviValue nav = null;
		if( url != null )
		{
			try
			{
					nav = CIMAPI.getInstance().heartBeat( url.toString(), true, 4, null);
			}
			catch( Exception e )
			{
				_logger.log(FxCoreLevel.DEBUG,"Error contacting " + url.toString() + 
						", the specified system may be a non Clariion system or it may be down");
			}
		}
		return (nav != null && nav.getValue() != null);
	}
	
	protected boolean isLegacySystem( IFxConnection conn )
	{
		// With no connection or no legacy-system service the answer is true, so isScopeSupported
		// goes on to probe the system.
		if( conn != null )
		{
			NaviLegacySystemService sysService = (NaviLegacySystemService)FxServiceFactory.getService("NaviLegacySystemService");
			if( sysService != null )
			{
				return sysService.isLegacySystem( conn );
			}
		}
		return true;
	}

	/**
	 * Copies the user name and role string from the security singleton into the status bar; a
	 * missing service, bar or widget is skipped individually.
	 */
	protected void _addStatusBarWidgets()
	{
		
        IFxDefaultLayoutService defLayoutService = (IFxDefaultLayoutService)FxServiceFactory.getInstance().getService("DefaultLayoutService"); 
        
		if( defLayoutService != null )
		{
			IFxStatusBar statBar = defLayoutService.getStatusBar();
			if( statBar != null )
			{
				FxUserWidget userWidget = (FxUserWidget)statBar.getWidget( "UserWidget" );
				NaviSecurityInformation info = NaviSecurityInformation.getInstance();
				String username = info.getUsername();
				String role = info.getRolesAsString();
				if( userWidget != null )
				{
					userWidget.setUserName(username);
				}
				FxRoleWidget roleWidget = (FxRoleWidget)statBar.getWidget( "RoleWidget");
				if( roleWidget != null )
				{
					roleWidget.setRole(role);
				}
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see com.emc.navisphere.commapi.interfaces.INaviSecurityListener#loginChanged(boolean, int)
	 */
	public void loginChanged(boolean loggedIn, int otherEvent)
	{
		// Only login events act; a logout and otherEvent are ignored.
		if(loggedIn)
		{
			_addStatusBarWidgets();
			IFxClusterScope naviObj = NaviDomain.getRootDomain().getRootSystem();
			// the startup plugins (startup/*.xml) start anew once per root system that is logged in,
			// after the login itself (they may ask the user)
			if (_startupPluginsRoot.getAndSet(naviObj) != naviObj) {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						JNfxPluginManager.getInstance().unInitialize();
						JNfxPluginManager.getInstance().init();
					}
				});
			}

			// only publish login change message when the root system is not a merged child scope.
			if (!(naviObj instanceof IMergedChildScope)) {				
				IFxMessageService  service =  (IFxMessageService)FxServiceFactory.getInstance().getService("MessageService");
				service.publishMessage(new FxMessage("LoginServiceMap",1L,new Boolean(loggedIn)));
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.emc.navisphere.commapi.interfaces.INaviSecurityListener#roleChanged(com.emc.navisphere.commapi.interfaces.INaviRole)
	 */
	public void roleChanged(INaviRole changedRole)
	{
		
	}

	/**
	 * Creates the member through NaviDomainMember but always reports false.
	 */
	public boolean createDMScope(IFxSystemConnection systemConn, IFxDomainScope parent) 
	{
		NaviDomainMember.createDomainMember(systemConn, parent);
		return false;
	}

	/**
	 * Creates a domain only while the root domain is logged in, then logs it in with the initial
	 * credentials cast to a password credential. The result says whether a domain was created, not
	 * whether its login succeeded.
	 */
	public boolean createDomainScope(IFxSystemConnection systemConn) 
	{
		NaviDomain domain = null;
		 if (NaviDomain.getRootDomain() != null && NaviDomain.isScopeLoggedIn(NaviDomain.getRootDomain()))
		 {
			 domain  = NaviDomain.createDomain(systemConn);
			 IFxLoginService loginService = (IFxLoginService)FxServiceFactory.getService("LoginService");
			 IFxCredential creds = loginService.getInitialUserCredentials();
	        if(domain != null )
	        {
	        	domain.login((IFxPasswordCredential)creds);
	        }
		 }
		 
		return domain != null;
	}

	/**
	 * Tries each connection URL through isScopeSupported, which performs a full plugin login and
	 * may set the gateway path; stops at the first success, and an empty array yields
	 * SCOPE_NOT_SUPPORTED.
	 */
	public SupportState isDMScopeSupported(IFxSystemConnection conn) 
	{
		SupportState state = SupportState.SCOPE_NOT_SUPPORTED;
		boolean supports = false;
		IFxConnection[] urls = conn.getConnectionURLs();
		for (IFxConnection url : urls)
		{
			
			supports = isScopeSupported(url);
			if (supports)
				{
				state = SupportState.SCOPE_SUPPORTED;
				break; //exit after first support
				}
		}
		return state;
	}

	/**
	 * Uses the scope itself when it is a NaviScope, else the first child of the storage type named
	 * in a resource bundle, with a built-in default when the bundle value is missing or empty.
	 * Returns the role of a NaviUserCredential, an empty string for other credentials, and null
	 * when no scope is found.
	 */
	public static String getUserRoles(IFxScope scope){
		NaviScope clariionScope = null;
		if (scope instanceof NaviScope)
		{
			clariionScope = (NaviScope)scope;
		}
		else
		{
			String storageScopeType = null;
	        FxResourceBundle resBundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.sectionServices.resources.clariionScopeProperties");
	        if(resBundle != null)
	        	storageScopeType = resBundle.getString("CLARIION_STRING");
			if (storageScopeType == null || storageScopeType.isEmpty())
				storageScopeType = "clariion";
			NaviScope logScope = (NaviScope)scope.getScopesOfType(storageScopeType)[0];
			clariionScope = logScope;
		}
		
		
		if(clariionScope != null){
			String role = "";
			IFxCredential creds = clariionScope.getUserCredentials();
			if(creds instanceof NaviUserCredential){
				role = ((NaviUserCredential)creds).getUserRole();
			}
			return role;
		}else{
			return null;
		}

	}

	/**
	 * Login handler bound to a single domain; logging in goes through the URL of the domain root
	 * system's active cluster member.
	 */
	protected class NaviLoginActionHandler implements IFxLoginActionHandler
	{
		
		public NaviLoginActionHandler(NaviDomain domainObj) {
            this.domainObj = domainObj;
        }

        private NaviDomain domainObj = null; 

		public void performCancelAction()
		{
			
		}

		public void performHelpAction()
		{
			
		}

		public String performLoginAction(IFxPasswordCredential credential)
		{
			
			boolean isSuccessfulLogin = false;
            // Copies name, password, scope and authentication type into the credential type the
            // security utility accepts.
            NaviUserCredential naviCreds = new NaviUserCredential(credential
                .getUserName(), credential.getPassword(), credential.getUserScope(), credential.getAuthenticationType());
			URL cimURL = null;
			IFxClusterScope clstrScope = domainObj.getRootSystem();
			if (clstrScope != null)
				{
				IFxClusterMember clstrMember = clstrScope.getActiveClusterMember();
				if (clstrMember!=null) {
					cimURL = clstrMember.getURL();
				}
				}
			// Without a root system or an active member no login is attempted and the call reports
			// authentication failure.
			if(cimURL != null)
            {
                isSuccessfulLogin = NaviSecurityInfoUtil.login(naviCreds, cimURL.toString());
            }
            // The wait cursor is cleared whatever the outcome.
            JNfxRunEnvironment.setWaitCursor(false);
          
            if(isSuccessfulLogin)
            {
                // These flags are what _createFirstSystem checks through isLoggedIn after the
                // login attempt.
                domainObj.setUserCredentials(naviCreds);
                domainObj.setLoggedIn(true);
                domainObj.setSecurityInitialized(true);
            }
            
			// Null marks success, matching the null-or-empty check in _createFirstSystem; failure
			// returns the authentication-failed text.
			return (isSuccessfulLogin) ? null : 
            	FxLoginDialog.getLoginMessage(FxLoginDialog.LOGIN_MESSAGE.AUTHENTICATION_FAILED);
		}
		
		
		
	}
}
