package com.emc.navisphere.gui.plugins.directory;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.guitoolkit.component.FxOptionPane;
import com.emc.guitoolkit.login.FxLoginDialog;
import com.emc.guitoolkit.login.IFxLoginActionHandler;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.clariionservices.systemObjService.EVSubsystemService;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviUserCredential;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.domainManager.DomainUtilities;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.security.SecurityHelper;
import com.emc.navisphere.gui.plugins.utilities.PortalUtils;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.mergedScope.scope.IMergedChildScope;
import com.emc.services.domainservice.IFxClusterMember;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.loginservice.IFxCredential;
import com.emc.services.loginservice.IFxPasswordCredential;
import com.emc.utilities.i18n.FxResourceBundle;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;

/**
 * Helper that validates a system and removes it from its current domain so
 * that it can be added as a member of the root domain.
 */
public class NaviAddMemberHelper implements IFxLoginActionHandler {
	// Fields
	private static IFxCoreLogger _logger = null;
	private boolean _bLoggedIn = false;
	private String _cookie = null;
	private URL _hostURL = null;
	private URL _peerURL = null;
	private final String _DISALLOWED_IPS[] = { "192.168.1.1", "127.0.0.1" };
	private final String _UNSUPPORTED_MODEL = "AX100SEi";
	private final int _MAX_RETRIES = 10;

	/**
	 * Constructor.
	 * 
	 * @param hostURL
	 */
	public NaviAddMemberHelper(URL hostURL) {
		// Preload the logger
		_logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());

		_hostURL = hostURL;
	}

	/**
	 * @param bForceRefresh
	 * @return The string cookie
	 */
	public String getCookie(boolean bForceRefresh) {
		// Forcing a refresh drops the cached cookie so the discovery service is queried again.
		if (bForceRefresh) {
			_cookie = null;
		}

		if (_cookie == null) {
			ParamArrayList outParams = new ParamArrayList();

			if (_findSystemByIPAddress(outParams)) {
				for (Iterator i = outParams.iterator(); i.hasNext();) {

					INaviActualParameter actualParam = (INaviActualParameter) i
							.next();

					// Takes the first output parameter named cookie, ignoring case. The cookie
					// stays null if the lookup fails or returns no such parameter.
					if (actualParam.getName().equalsIgnoreCase("cookie")) {
						try {
							_cookie = actualParam.getValue().getAsString();
						} catch (NaviAPIException ex) {
							_logger.exception(ex);
						}

						break;
					}
				}

			} else {
				_logger.log(FxCoreLevel.ERROR, "Unable to retrieve cookie");
			}
		}

		// Null when no cookie could be obtained. The next call without a forced refresh tries
		// again.
		return _cookie;
	}

	/**
	 * Nothing to do...
	 */
	public void performCancelAction() {

	}

	/**
	 * Nothing to do...
	 */
	public void performHelpAction() {

	}

	/**
	 * Logs into the host with the given credential.
	 * 
	 * @return null on success; the authentication failure message otherwise.
	 */
	public String performLoginAction(IFxPasswordCredential credential) {
		try {
			if (credential != null) {
				StringBuffer auditdata = new StringBuffer("");
				int usertype = 0;

				// Determine if we're logging into a local scope
				if (credential.getUserScope() == IFxCredential.UserScope.LOCAL) {
					// usertype is 1 for a local-scope user and 0 otherwise.
					usertype = 1;
				}

				// A null credential or an exception leaves _bLoggedIn at its previous value. The
				// returned message therefore reflects the last completed login.
				_bLoggedIn = new SecurityHelper().login(credential.getUserName(), new String(
						credential.getPassword()), usertype, auditdata,
						_hostURL.toString(), credential
								.getAuthenticationType());
			}
		} catch (Exception ex) {
			_logger.exception(ex);
		}

		// The login dialog takes null as success; any other value is shown as the failure message.
		return (_bLoggedIn) ? null : FxLoginDialog
				.getLoginMessage(FxLoginDialog.LOGIN_MESSAGE.AUTHENTICATION_FAILED);
	}

	public boolean validateAndRemoveSystem(boolean skipPrompts) {
		final FxResourceBundle directoryResources = FxResourceBundle
				.getBundle("Directory");
		final FxResourceBundle multiDomainResources = FxResourceBundle
				.getBundle("MultiDomain");
		final FxResourceBundle loginCandidateResources = FxResourceBundle
				.getBundle("com.emc.navisphere.gui.plugins.security.resources.LoginCandidate");
		final FxResourceBundle dialogResources = FxResourceBundle
				.getBundle("com.emc.services.scopeservice.resources.scopeselectordialog");
		final String title = dialogResources.getString("DIALOG_TITLE");

		// Ensure that this domain is logged-in
		boolean bLoggedIn = true;
		IFxDomainScope myDomain = NaviDomain.getRootDomain();

		if (myDomain == null) {
			bLoggedIn = false;
		} else if (!FxGUIConstants.containsEffect(1L,
				myDomain.getScopeState())) {
			bLoggedIn = false;
		}

		if (!bLoggedIn) {
			FxOptionPane
					.showMessageDialog(directoryResources
							.getString("CONFIGURE_DOMAIN_NOT_LOGGED_IN"),
							title, 0);
			return false;
		}

		// Make sure domain security is initialized.
		if (myDomain != null && myDomain instanceof NaviDomain
				&& !NaviDomain.class.cast(myDomain)
						.isSecurityInitialized()) {
			FxOptionPane
					.showMessageDialog(directoryResources
							.getString("CONFIGURE_DOMAIN_SECURITY_UNINITIALIZED"),
							title, 0);
			return false;
		}
		
		//Make sure caller's role is either security admin, or system administrator.
		if (myDomain != null) {			
			IFxCredential credential = myDomain.getUserCredentials();
			// A credential that isn't an INaviUserCredential skips the role check entirely. Either
			// of the two roles is enough.
			if ( credential != null && credential instanceof INaviUserCredential){
				boolean isSecurityAdmin = ((INaviUserCredential)credential).hasRole(0);
				boolean isAdmin = ((INaviUserCredential)credential).hasRole(4);
				if (!(isSecurityAdmin  || isAdmin) ){
					FxOptionPane
					.showMessageDialog(
							loginCandidateResources
									.getString("CALLER_NOT_PRIVILEGE_ERROR"),
							title, 0);
					return false;
				}
			}
		}

		// Make sure the system to be added is non-merged.
		IFxClusterScope initialScope = myDomain.getRootSystem();
		if (initialScope != null && initialScope instanceof IMergedChildScope) {
			FxOptionPane
					.showMessageDialog(
							directoryResources
									.getString("DOMAIN_CONFIGURATION_ADDING_NON_MERGED_SCOPE_ERROR"),
							title, 0);
			return false;
		}

		// Make sure we aren't trying to merge an Navi Express system
		INaviObject myNaviObject = (INaviObject) myDomain.getRootSystem()
				.getBaseObject();
		if (myNaviObject != null) {
			JEV_SPSubsystem mySubsystem = JEV_SPSubsystemFactory
					.Create(myNaviObject);
			if (mySubsystem != null && mySubsystem.isNaviExpressEnabled()) {
				FxOptionPane
						.showMessageDialog(
								directoryResources
										.getString("CONFIGURE_DOMAIN_CANNOT_ADD_TO_NAVI_EXPRESS"),
								title, 0);
				return false;
			}
		}

		// Is this system likely to be already added?
		if (_isIPAlreadyAdded()) {
			FxOptionPane.showMessageDialog(directoryResources
					.getString("CONFIGURE_DOMAIN_DUP_IP"), title,
					0);
			return false;
		}

		// Is this IP allowed?
		if (!_isIPAllowed()) {
			FxOptionPane.showMessageDialog(directoryResources
					.getString("CONFIGURE_DOMAIN_INVALID_LOOPBACK_IP"), title,
					0);
			return false;
		}

		// Is this system a gateway?
		if (_isGateway()) {
			FxOptionPane.showMessageDialog(directoryResources
					.getString("CONFIGURE_DOMAIN_NODE_IS_GATEWAY"), title,
					0);
			return false;
		}

		// With skipPrompts only the local checks above run. No remote queries, login or removal
		// from the domain happen.
		if (skipPrompts) {
			return true;
		}

		// Determine if the security is initialized for the current domain
		NaviSecurityInformation naviSecurityInformation = NaviSecurityInformation
				.getInstance();
		if (naviSecurityInformation != null) {
			boolean domainInitialized;

			try {
				domainInitialized = naviSecurityInformation
						.isDomainInitialized();
			} catch (NaviAPIException e) {
				_logger.exception(e);
				domainInitialized = false;
			}

			if (!domainInitialized) {
				FxOptionPane.showMessageDialog(directoryResources
						.getString("CONFIGURE_DOMAIN_DOMAIN_UNINITIALIZED"),
						title, 0);
				return false;
			}
		}

		String addMsg = null;

		// Prompt the user if they want to continue...
		boolean bSecurityIsInitialized = DomainUtilities
				.isSecurityInitialized(_hostURL);

		if (bSecurityIsInitialized) {
			addMsg = directoryResources
					.getFormattedString("CONFIGURE_DOMAIN_ADD_MEMBER_WARNING1",
							_hostURL.getHost());
		} else {
			addMsg = directoryResources
					.getFormattedString("CONFIGURE_DOMAIN_ADD_MEMBER_WARNING2",
							_hostURL.getHost());
		}

		// 0 is the "yes" answer of the confirm dialog
		int iOption = 1;

		if (addMsg != null) {
			iOption = FxOptionPane.showConfirmDialog(addMsg, title,
					0);
		}

		if (iOption == 0) {
			// Determine whether the LDAP support is available or not on the
			// remote node.
			if ((NaviSecurityInformation.getInstance()
					.getAuthenticationType() == IFxCredential.AuthenticationType.LDAP_AUTHENTICATION)
					&& !DomainUtilities.isLDAPSupported(_hostURL)) {

				FxOptionPane.showMessageDialog(directoryResources
						.getString("CONFIGURE_DOMAIN_NODE_IS_LDAP_UNSUPPORTED"),
						title, 0);
				return false;
			}

			// Add system is not allowed on LEO
			if (!DirectoryUtils.isSubsystemAdditionAllowed(_hostURL.getHost())) {
				FxOptionPane.showMessageDialog(
						directoryResources
								.getString("CONFIGURE_DOMAIN_NODE_IS_LEO_UNSUPPORTED"),
						title, 0);

				return false;
			}

			if (bSecurityIsInitialized) {
				FxLoginDialog loginDialog = new FxLoginDialog(
						this,
						FxLoginDialog.LDAP_TYPE.LDAP_WITH_CHECKBOX,
						_hostURL);
				loginDialog.initialize();
			} else {
				_bLoggedIn = true;
			}

			// _bLoggedIn is the only channel from the login dialog back to this method;
			// performLoginAction sets it. Without security on the host it was forced true above.
			if (_bLoggedIn) {
				if (_isMaster()) {
					FxOptionPane
							.showMessageDialog(
									multiDomainResources
											.getString("PULL_SYSTEM_SYSTEM_IS_MASTER"),
									title, 0);
					return false;
				}

				if (_isPortal()) {
					FxOptionPane.showMessageDialog(multiDomainResources
							.getFormattedString(
									"PULL_SYSTEM_CANNOT_PULL_A_PORTAL",
									_hostURL.getHost()), title,
							0);
					return false;
				}

				// Get the subsystem of the host
				INaviObject mySubSystem = null;
				try {
					mySubSystem = DomainUtilities.getSubsystem(_hostURL);
				} catch (Exception ex) {
					_logger.exception(ex);
				}

				// Get the subsystem service, which knows the minimum revision
				EVSubsystemService pservice = (EVSubsystemService) FxServiceFactory
						.getService("SubsystemService");

				// Get the CIMOMVersion of the host
				String sVersionOfHost = NaviDomainMember
						.getCimomVersion(this._hostURL.toString());

				// Revision should not be null
				if (sVersionOfHost != null
						&& JNfxVersionManager.compareCimomVersions(
								pservice.getMinimumRevision(),
								sVersionOfHost) != 1) {
					// A subsystem that could not be fetched skips the model, K10 and Navi Express
					// checks but still goes on to removal.
					if (mySubSystem != null) {
						// The AX100SEi model is not supported as a Node
						if (! _isSupportedSystem(mySubSystem)) {
							FxOptionPane
									.showMessageDialog(
											multiDomainResources
													.getFormattedString(
															"PULL_SYSTEM_UNSUPPORTED_ARRAY_TYPE",
															_UNSUPPORTED_MODEL),
											title,
											0);
							return false;
						}

						// Only allow addition of K10 systems
						if (!JEV_Subsystem.IsK10OrBeyond(mySubSystem)) {
							// Not supported
							FxOptionPane
									.showMessageDialog(
											multiDomainResources
													.getFormattedString(
															"PULL_SYSTEM_CANNOT_PULL_OLDER_ARRAYS",
															_hostURL.getHost()),
											title,
											0);
							return false;
						} else {
							// Also check if it is a Navi Express...
							if (_isNaviExpressEnabled(mySubSystem)) {
								FxOptionPane
										.showMessageDialog(
												directoryResources
														.getFormattedString(
																"CONFIGURE_DOMAIN_CANNOT_PULL_NAVI_EXPRESS",
																_hostURL.getHost()),
												title,
												0);
								return false;
							}
						}
					}

					// A missing domainId is only an error if security is already initialized.
					try {
						DomainUtilities.getDomainID(_hostURL);
					} catch (Exception ex) {
						// Without security on the host, a failing domain ID lookup is accepted and
						// the method succeeds without removing the system.
						if(!bSecurityIsInitialized){
							return true;
						}
						
						FxOptionPane
						.showMessageDialog(
								directoryResources
										.getFormattedString(
												"CONFIGURE_DOMAIN_REMOTE_DOMAIN_UNINITIALIZED",
												_hostURL.getHost()),
								title, 0);
				        return false;													
					}					
					// Runs only after every check has passed. Its result, including the readiness
					// wait, is the method's result.
					return _removeFromDomain(mySubSystem);
				}

				FxOptionPane
						.showMessageDialog(
								directoryResources
										.getFormattedString(
												"CONFIGURE_DOMAIN_MINIMUM_REVISION_NOT_MET",
												pservice
														.getMinimumRevision()),
								title, 0);
				return false;
			}
		}

		return false;
	}

	/**
	 * Helper method to utilize the provider API to get the cookie information.
	 * 
	 * @param outParams
	 * @return true if successful; false otherwise.
	 */
	private boolean _findSystemByIPAddress(ParamArrayList outParams) {
		boolean retval = false;

		// Predefine the discovery service
		INaviObject myDiscoService = _getDiscoveryService();

		// Returns false when there is no discovery service or no output list, or when the call
		// returns no value.
		if (myDiscoService != null && outParams != null) {
			// Setup the ip address parameter
			Param ipAddress = new Param("ipAddress", _hostURL.getHost());
			INaviActualParameter methodParams[] = new INaviActualParameter[] { ipAddress };
			INaviValue myValue;

			myValue = myDiscoService.executeMethod("findSystemByIpAddress",
					methodParams, outParams);

			if (myValue != null) {
				try {
					retval = myValue.getAsBool();
				} catch (Exception ex) {
					_logger.exception(ex);
				}
			}
		}

		return retval;
	}

	/**
	 * Helper method that returns a discovery service node.
	 * 
	 * @return INaviObject representing a discovery service.
	 */
	private INaviObject _getDiscoveryService() {
		INaviObject myObject = null;

		CIMAPI cimapi = CIMAPI.getInstance();
		INaviObject mydiscoveryservices[] = CIMAPI.NaviValuesToNaviObjects(cimapi
				.enumerateInstances("NaviDir_DiscoveryService", new String[] {}));

		// The first discovery service instance is used. When none exists the result is null and
		// callers skip their queries.
		if (mydiscoveryservices != null && mydiscoveryservices.length > 0) {
			myObject = mydiscoveryservices[0];
		} else {
			_logger.log(FxCoreLevel.ERROR,
					"Unable to get NaviDir_DiscoveryService from the server framework");
		}

		return myObject;
	}

	
	/**
	 * Determines if this Node to be added is the Gateway.
	 * 
	 * @return
	 */
	private boolean _isGateway() {
		boolean retVal = false;
		
		IFxDomainScope[] domain = NaviDomain.getAllDomains();
		
		if(domain!=null && domain.length > 0){
			for(int i =0;i<domain.length;i++){
				IFxClusterScope initialScope = domain[i].getRootSystem();
				if(initialScope!=null){
					IFxClusterMember[] clusterMember = initialScope.getAllClusterMembers();
					if(clusterMember!=null && clusterMember.length > 0){
						for(int j=0; j<clusterMember.length; j++){
							// Compares full URLs, including protocol and port, against every
							// member of every domain's root system. java.net.URL.equals may
							// resolve host names.
							if(clusterMember[j].getURL().equals(_hostURL)){
								retVal = true;
							}
						}
					}
				}
			}
		}
		
		return retVal;
	}
	
	/**
	 * Determines if this IP is allowed. Filter out IPs such as loopback or
	 * internal nodes that will never work.
	 * 
	 * @return
	 */
	private boolean _isIPAllowed() {
		boolean retVal = true;
		for (int i = 0; i < _DISALLOWED_IPS.length; i++) {
			// Matches the host text literally, so a host name that resolves to one of these
			// addresses is not filtered here.
			if (_DISALLOWED_IPS[i].equalsIgnoreCase(_hostURL.getHost())) {
				retVal = false;
				break;
			}
		}
		return retVal;
	}

	/**
	 * Look through the root domain's collection of domain members to determine
	 * if this node has already been added.
	 */
	private boolean _isIPAlreadyAdded() {
		boolean retVal = false;

		IFxDomainScope rootDomain = NaviDomain.getRootDomain();
		if (rootDomain != null) {
			IFxClusterScope clusterMembers[] = rootDomain.getDomainMembers();
			if (clusterMembers != null && clusterMembers.length > 0) {
				for (int i = 0; i < clusterMembers.length; i++) {
					IFxClusterMember clusmembers[] = clusterMembers[i]
							.getAllClusterMembers();
					if (clusmembers != null && clusmembers.length > 0) {
						for (int j = 0; j < clusmembers.length; j++) {
							// The break ends only the inner loop. The outer loop keeps scanning,
							// but a true result cannot be undone.
							if (clusmembers[j].getURL().equals(_hostURL)) {
								retVal = true;
								break;
							}
						}
					}
				}
			}
		}
		return retVal;
	}

	/**
	 * Determines if the selected member is the master of a domain with more
	 * than one node.
	 * 
	 * @return True if the selected member is a master.
	 */
	private boolean _isMaster() {
		boolean bMaster = false;

		try {
			// A master counts only when its domain has more than one node. Any exception reports
			// not-master and lets the add proceed.
			if (DomainUtilities.isMaster(_hostURL)
					&& DomainUtilities.getNumberOfNodesInDomain(_hostURL) > 1) {
				bMaster = true;
			}
		} catch (Exception ex) {
			_logger.exception(ex);
		}

		return bMaster;
	}

	/**
	 * Determines if the selected member is a portal.
	 * 
	 * @return True if the selected member is a Portal.
	 */
	private boolean _isPortal() {
		boolean bPortal = false;

		try {
			// Portal information is refreshed before the check so that isPortal does not answer
			// from stale data.
			PortalUtils.updatePortalInfo(_hostURL.toString());
			bPortal = PortalUtils.isPortal(_hostURL.getHost(), false);
		} catch (Exception ex) {
			_logger.exception(ex);
		}

		return bPortal;
	}

	/**
	 * Determines a system is ready for pull.
	 * 
	 * @return True if the system is ready for pull; false otherwise.
	 */
	private boolean _isSystemReadyForPull() {
		String cookie = null;
		boolean bready = false;
		boolean bverify = false;
		INaviObject myDiscoService = null;

		cookie = getCookie(true);

		myDiscoService = _getDiscoveryService();

		if (cookie != null) {
			bready = false;

			// Polls every 4 seconds until _getFindResult returns true, which happens at 100
			// percent, on any non-zero errorID, or when no discovery service was found. Polling
			// stops after _MAX_RETRIES sleeps, and an interrupted sleep reports not ready.
			int findAttempts = 0;
			while (!_getFindResult(cookie, myDiscoService)
					&& findAttempts++ < _MAX_RETRIES) {
				try {
					Thread.sleep(4000);
				} catch (InterruptedException ie) {
					Thread.currentThread().interrupt();
					return false;
				} catch (Exception ex) {

				}
			}
		}

		// Now check to see if all the nodes have been initialized w/security
		// initialized.
		bready = false;

		int verifyLimit = 1;

		// Up to _MAX_RETRIES (10) passes, 3 seconds apart, roughly 30 seconds in all. The wait
		// ends as soon as neither the host nor the peer SP reports security as initialized.
		for (int i = 0; i < _MAX_RETRIES; i++) {
			boolean b1 = DomainUtilities.isSecurityInitialized(_hostURL);
			boolean b2 = false;

			// Without a peer SP only the host is checked, so the wait can end on the host alone.
			if (_peerURL != null) {
				b2 = DomainUtilities.isSecurityInitialized(_peerURL);
			}

			if (b1 || b2) {
				try {
					Thread.sleep(3000);
				} catch (InterruptedException ie) {
					_logger.exception(ie);
					bverify = true;
					verifyLimit = 0;
				} catch (Exception ex) {
					_logger.exception(ex);
					bverify = true;
					verifyLimit = 0;
				}
			} else {
				bverify = true;
				verifyLimit = 0;
			}

			if (verifyLimit == 0) {
				break;
			}
		}

		// Ready only if the loop saw security cleared on both SPs, or a sleep failed. After 10
		// passes with security still initialized this returns false.
		if (bverify) {
			bready = true;
		}

		return bready;
	}

	/**
	 * Determines if a system/node is ready for pulling in the new node.
	 * 
	 * @param cookie
	 * @param myDiscoService
	 * @return true if in ready state; false is not.
	 */
	private boolean _getFindResult(String cookie, INaviObject myDiscoService) {
		if (myDiscoService != null) {
			try {
				Param results = new Param("cookie", cookie);
				Param methodParams[] = { results };
				ParamArrayList outparams = new ParamArrayList();
				// Stays -1 if the output has no errorID, so a missing errorID ends polling the
				// same way a reported error does.
				int errorID = -1;
				String percentage = "";

				myDiscoService
						.executeMethod("getFindResult", methodParams, outparams);

				// Parse out the message and percentage
				for (int i = 0; i < outparams.size(); i++) {
					if (((INaviActualParameter) (outparams.get(i))).getName()
							.compareTo("percentCompleted") == 0) {
						percentage = ((INaviActualParameter) (outparams.get(i)))
								.getValue().getAsString();
					}

					if (((INaviActualParameter) (outparams.get(i))).getName()
							.compareTo("errorID") == 0) {
						errorID = ((INaviActualParameter) (outparams.get(i)))
								.getValue().getAsInt();
					}
				}

				// Check if something has error'd out
				if (errorID != 0) {
					// Returning true. The error will get handled elsewhere.
					// Process will fail.
					return true;
				}

				// percentCompleted must parse as an integer. Any value other than 100 keeps the
				// caller polling.
				int percentageInt = Integer.valueOf(percentage).intValue();

				if (percentageInt != 100) {
					return false;
				}
			} catch (NaviAPIException nae) {
				_logger.exception(nae);
				return false;
			}
		}

		// With no discovery service there is nothing to poll, so this reports done and the wait
		// loop exits at once.
		return true;
	}

	/**
	 * Get the IP address of the peer SP
	 */
	private void _setPeerSPURL(INaviObject myNaviObject) {
		if (myNaviObject != null) {
			JEV_SPSubsystem mySubsystem = JEV_SPSubsystemFactory
					.Create(myNaviObject);

			if (mySubsystem != null) {
				// Getting all SPs and then comparing with the host url
				// clears the code.
				JEV_SPDevice[] myDevices = mySubsystem
						.EV_HasSP(new String[] { "DeviceSuffix" });

				if (myDevices != null && myDevices.length > 0) {
					String lookingForIP = _hostURL.getHost();
					String protocol = _hostURL.getProtocol();
					String file = _hostURL.getFile();
					int port = _hostURL.getPort();

					for (JEV_SPDevice device : myDevices) {
						if (device != null) {
							String ipAddress = device.getSPIPAddress();

							if (!lookingForIP.equals(ipAddress)) {
								try {
									// Found the peer SP
									_peerURL = new URL(protocol, ipAddress,
											port, file);
									break;
								} catch (MalformedURLException e) {
									_logger.exception(e);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Determines if the underlying subsystem is of a supported model type.
	 * 
	 */
	private boolean _isSupportedSystem(INaviObject mySubSystem) {
		boolean bIsSupported = true;

		try {

			if (mySubSystem != null) {
				JEV_Subsystem mySubsystem = JEV_SubsystemFactory
						.Create(mySubSystem);

				// Only the AX100SEi model is rejected. Any exception leaves the system treated as
				// supported.
				if (mySubsystem != null
						&& mySubsystem.ModelNumberString().equalsIgnoreCase(
								_UNSUPPORTED_MODEL))
					bIsSupported = false;
			}
		} catch (Exception exc) {
			_logger.exception(exc);
		}
		return bIsSupported;
	}
	
	/**
	 * Removes the node from the domain.
	 * @param naviObject 
	 * @return True if the destroy operation was successful; false otherwise.
	 */
	private boolean _removeFromDomain(INaviObject naviObject) {
		boolean retVal = false;
		FxResourceBundle directoryResourceBundle = FxResourceBundle
				.getBundle("Directory");
		final FxResourceBundle dialogResources = FxResourceBundle.getBundle("com.emc.services.scopeservice.resources.scopeselectordialog");
		final String title = dialogResources.getString("DIALOG_TITLE");

		try {
			INaviValue naviValue = DomainUtilities
					.destroyDiretoryInformation(_hostURL);

			if (naviValue != null) {
				CIMObject cimObject = CIMObject.class
						.cast(naviValue.getAsObject());
				if (cimObject != null) {
					// Get return value
					INaviValue success = cimObject
							.getPropertyByName("Success").getValue();
					// On failure the server's Why text is shown as is. On success the peer SP is
					// recorded before the readiness wait, which polls it.
					retVal = success.getAsBool();

					// if no success, get error message
					if (!retVal) {
						INaviValue why = cimObject
								.getPropertyByName("Why").getValue();
						FxOptionPane
								.showMessageDialog(why.getAsString(),
										title, 0);
					} else {
						// Set the peer SP URL for later use
						_setPeerSPURL(naviObject);
						
						retVal = _isSystemReadyForPull();
					}
				}
			}
		} catch (Exception ex) {
			// Any exception during removal, including one from the readiness wait, ends in a
			// generic failure dialog and false.
			_logger.exception(ex);
			FxOptionPane.showMessageDialog(directoryResourceBundle
					.getFormattedString("CONFIGURE_DOMAIN_FAILED",
							_hostURL.getHost()), title,
					0);
			retVal = false;
		}

		return retVal;
	}
	
	/**
	 * Determine if the subsystem is an Navi Express.
	 * @param mySubSystem 
	 * @return true for Navi Express; false otherwise.
	 */
	private boolean _isNaviExpressEnabled(INaviObject mySubSystem) {
		boolean bEnabled = false;
		
		try {
			INaviObject myFeature = null;
			
			INaviObject[] associations = CIMAPI.NaviValuesToNaviObjects(mySubSystem.associators(
					"EV_HasFeature",
					"NaviJr_Feature", new String[] { "isNaviExpressEnabled" },
					mySubSystem.getInstanceName().getLocation()));

			if (associations != null && associations.length > 0) {
				// Only the first associated feature is inspected. No feature or an exception means
				// Navi Express is treated as disabled.
				myFeature = associations[0];
			}
			
			if (myFeature != null ) {
				bEnabled = myFeature
						.getPropertyByName("isNaviExpressEnabled").getValue().getAsBool();
			}
		} catch (Exception ex) {
			_logger.exception(ex);
		}
		
		return bEnabled;
	}
}
