package com.emc.navisphere.clariionservices.domainMgmt;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.core.services.runtimepropertiesservice.IFxRuntimePropertiesService;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.guitoolkit.component.FxOptionPane;
import com.emc.guitoolkit.displaybuilders.FxDefaultDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.guitoolkit.login.FxLoginDialog;
import com.emc.guitoolkit.login.IFxConnection;
import com.emc.guitoolkit.login.IFxLoginActionHandler;
import com.emc.navisphere.clariionservices.naviLegacyService.NaviLegacySystemService;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.UnRegisterObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NaviSecurityInfoUtil;
import com.emc.navisphere.commapi.util.NaviUserCredential;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.plugins.directory.MultiDomain.DomainActions;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.LoggerFactory;
import com.emc.navisphere.mergedScope.login.IMergedChildScopeLoginCandidate;
import com.emc.navisphere.mergedScope.service.IMergedScopeService;
import com.emc.services.domainservice.FxDomainScope;
import com.emc.services.domainservice.IFxClusterMember;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxDomainService;
import com.emc.services.domainservice.IFxSystemConnection;
import com.emc.services.loginservice.IFxCredential;
import com.emc.services.loginservice.IFxLoginCandidate;
import com.emc.services.loginservice.IFxPasswordCredential;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.utilities.i18n.FxCoreMessageFormat;
import com.emc.utilities.i18n.FxResourceBundle;

import java.net.InetAddress;
import java.util.ArrayList;

import javax.swing.Icon;

/**
 * Handles all interfacing in respects to domain management of Navisphere
 * systems.
 * 
 */
public class NaviDomain extends FxDomainScope<Object> implements INaviScope,
		IFxDomainScope, IFxDisplayable, INaviObserver, IFxDisplayBuilder {

	/**
	 * Indicates whether the domain is unreachable
	 */
	private boolean _isUnreachable = false;

	/**
	 * Indicates whether security is initialized on the domain or not.<br>
	 * <br>
	 * Default value is <b>true<b>. It is set to <b>false</b> when the gateway
	 * reports that security is not initialized.
	 */
	private boolean _isSecurityInitialized = true; /* Default this to true */

	/**
	 * Connection to the root system of this domain
	 */
	private IFxSystemConnection _sysCon = null;

	/**
	 * Contains list of member systems of this domain
	 */
	private IFxSystemConnection[] _memberConnections = null;

	/**
	 * Icon representing this domain
	 */
	private Icon _domainIcon = null;

	/**
	 * Localized string of label
	 */
	private String _domainLabel = null;

	/**
	 * Store the actual gateway object here so we can use this to update the
	 * domain name.
	 */
	private INaviObject _gatewayObject = null;

	/**
	 * Contains the domain name of the domain.
	 */
	private String _domainName = null;

	/**
	 * Contains the domain master IP address of this domain
	 */
	private String _domainMasterIP = null;

	/**
	 * If this system is a clariion or not.
	 */
	private boolean _bIsTargetClariion = false;

	/**
	 * Holds the observer properties registered in initialize; deregisterChangeObserver unregisters
	 * exactly these.
	 */
	private ArrayList<CIMObserverProperty> _observerList = null;

	/**
	 * Constructor.
	 * 
	 * @param naviSystemConnection
	 *            connection details to system in the domain.
	 * @throws Exception
	 */
	public NaviDomain(IFxConnection naviSystemConnection) throws Exception {
		super(naviSystemConnection);

		// The first constructor names the domain with the localized local-domain text. loadLabel
		// and loadName read that property in initialize.
		_sysCon = new NaviSystemConnection();
		((NaviSystemConnection) _sysCon).addConnection(naviSystemConnection);

		String domainName = getResourceBundle()
				.getString("LOCAL_DOMAIN_TEXT");
		((NaviSystemConnection) _sysCon).putProperty(
				"DomainName", domainName);

	}

	/**
	 * Constructor.
	 * 
	 * @param naviSystemConnection
	 *            connection details to system in the domain.
	 * @param domainName
	 *            - name of the domain.
	 * @throws Exception
	 */
	public NaviDomain(IFxConnection naviSystemConnection, String domainName)
			throws Exception {
		super(naviSystemConnection);

		_sysCon = new NaviSystemConnection();
		((NaviSystemConnection) _sysCon).addConnection(naviSystemConnection);

		((NaviSystemConnection) _sysCon).putProperty(
				"DomainName", domainName);

	}

	/**
	 * Constructor allowing user to instantiate with a System Connection
	 * 
	 * @param systemConn
	 */
	public NaviDomain(IFxSystemConnection systemConn) throws Exception {
		super(systemConn);
		// The given connection is used as is, so its own DomainName property supplies the name.
		this._sysCon = systemConn;
	}

	/**
	 * Initializes more details of this domain object.<br>
	 * <br>
	 * This is a post creation initialization call where class variables'
	 * information can be initialized.
	 */
	public void initialize() {

		// The icon depends on the logged-in state. Label and name are filled only while still
		// null, so a name set earlier is kept.
		loadIcon();
		loadLabel();
		loadName();

		// This is needed to bridge IFxDisplayBuilder to IFxDisplayable model
		setDisplayBuilder(this);

		String baseText = getResourceBundle().getString(
				"SUBSYSTEM_LOADING_FORMAT");

		// The loading text uses the host of the first root connection. This runs outside the try,
		// so a connection list without entries fails initialize itself.
		String localizedLoading = new FxCoreMessageFormat(baseText)
				.format(new Object[] { _sysCon.getConnectionURLs()[0]
						.getConnectionURL().getHost() });

		FxDefaultDisplayBuilder builder = new FxDefaultDisplayBuilder(
				localizedLoading);

		// Failures from here on are only logged. The domain may then lack a root system, observers
		// or the properties action handler.
		try {
			NaviDomainMember clusterMember = new NaviDomainMember(_sysCon,
					builder, this);
			setRootSystem(clusterMember);

			// Cache the gateway object corresponding to this clusterMember
			// for future use
			_gatewayObject = NaviRootDomain.getGatewaySystemNaviObject(clusterMember);

			setScopeLoginSupported(true);

			{
				_observerList =  new ArrayList<CIMObserverProperty>();
				// The subscriber is created before any observer is registered, and cleanup
				// unsubscribes the same instance.
				_domainSubscriber = new DomainSubscriber();
				((IFxMessageService) FxServiceFactory.getService("MessageService"))
    				.subscribe("DomainServiceMap", _domainSubscriber);
				
				BatchObserverRequest bor = new BatchObserverRequest();
				
				registerChangeObserver(bor);
				
				bor.sendInBackground();
				
				// The requests are read back after sending so their observer properties can be
				// kept for deregisterChangeObserver.
				IRequest[] reqArray = bor.getRequests();
				for (IRequest req : reqArray) {
					if (req instanceof ObserverRequest)
						_observerList.add(((ObserverRequest) req).getObserverProperty());
				}
			}
			
			putPropertyValue("SCOPE_PROPERTIES_BUTTON_ACTIONHANDLER", new DomainActions());
			
		} catch (Exception e) {

			FxCoreLevel level = FxCoreLevel.ERROR;
			FxCoreLogManager.getCoreLogger(this).log(level,"Domain initialization Error", e);
		}

	} // initialize

	/**
	 * Gets the ResourceBundle that is used for getting the values in
	 * properties.
	 */
	protected FxResourceBundle getResourceBundle() {
		return FxResourceBundle.getBundle("com.emc.navisphere.clariionservices.domainMgmt.resources.domainManagement");

	}

	/**
	 * Returns the root system connection for this domain
	 * 
	 * @return
	 */
	public IFxSystemConnection getRootSystemConnection() {
		return _sysCon;
	}

	@Override
	public void cleanup() {

		IFxMessageService ms = (IFxMessageService) FxServiceFactory.getService("MessageService");
		// Removes the subscription made in initialize before the base class cleans up.
		ms.unSubscribe(_domainSubscriber );

		super.cleanup();
	}

	/**
	 * Retrieves the icon used by this Domain based on whether or not the domain
	 * is logged-in to or not
	 * 
	 * @return
	 */
	public Icon constructDomainIcon() {

		String iconKey = isLoggedIn() ? "JNFX_ICON_DOMAIN_16" : "JNFX_ICON_DOMAIN_LOGOUT_16";

		FxResourceBundle bundle = FxResourceBundle.getBundle("com.emc.navisphere.gui.common.resources.common");
		return bundle.getIconFromKey(iconKey);
	}

	/**
	 * Builds a system connection for each directory entry of the gateway. If
	 * this domain is reached through a loopback address, the entry matching
	 * the local host address is replaced by the root system connection.
	 */
	private IFxSystemConnection[] getSystemConnections() {
		ArrayList<IFxSystemConnection> finalListResult = new ArrayList<IFxSystemConnection>();

		INaviObject[] connectionObjs = null;

		// check to see if this system IP is a loop back address
		String lbAddress = null;
		if (_sysCon != null) {
			IFxConnection[] conArray = _sysCon.getConnectionURLs();

			// Only a single connection is handled here
			if (conArray != null && conArray.length == 1) {

				try {
					// A failed lookup is only logged; lbAddress stays null and no entry is
					// replaced.
					InetAddress addr = InetAddress.getByName(conArray[0].getConnectionURL().getHost());
					boolean isLoopBackAddy = addr.isLoopbackAddress();
					if (isLoopBackAddy) {
						lbAddress = InetAddress.getLocalHost().getHostAddress();
					} // end if it is a lb address
				} catch (Exception e) {
					FxCoreLogManager //
							.getCoreLogger(this) //
							.exception(e); //
				} // end try

			} // end if conArray exists

		} // end if we have a valid _sysCon

		connectionObjs = _fetchDirectoryEntryNaviObjs();

		// Wrap each directory entry in a system connection
		if (connectionObjs != null) {
			for (INaviObject connectionObj : connectionObjs) {
				NaviSystemConnection con = new NaviSystemConnection(
						connectionObj);
				finalListResult.add(con);
			}// end looping
		} // end if we have some list

		IFxSystemConnection[] retArray = new IFxSystemConnection[finalListResult.size()];
		// toArray fills the exactly sized array, so clArray is never null. It is empty when the
		// directory fetch failed.
		IFxSystemConnection[] clArray = finalListResult.toArray(retArray);

		// Now, we will exercise the lb address
		boolean isLBModeForThisFX = (lbAddress != null) && //
				(clArray != null) && //
				(clArray.length > 0);
		if (isLBModeForThisFX) {

			// GET the local peer from here
			for (int li = 0; li < clArray.length; li++) {

				if (clArray[li] != null) {

					IFxConnection[] conArray = clArray[li].getConnectionURLs();

					// The entry whose single host matches the local address
					// is replaced by the loop back root connection.
					if ((conArray != null)

					&& (conArray.length == 1) && conArray[0]
							.getConnectionURL().getHost().equals(lbAddress)) {

						if (_sysCon != null) {
							clArray[li] = _sysCon;
						}

						// Only the first matching entry is replaced.
						break; // beak out
					}

				} // end if clArray[li] != null

			} // end for looping through the clArray

		} // end if isLBModeForThisFX

		return clArray;

	}

	public boolean login(IFxCredential credentials) {
		// before we login, determine whether security is initialized on the
		// gateway

		if (!isLoggedIn()) {// if not already logged in
			// When the gateway reports no security, this marks the domain logged in with an empty
			// local credential and clears the security flag. The else branch below then runs
			// instead of a credential login.
			_determineSecurityInitialized();
			// check if the domain is security initialized
			if (isSecurityInitialized()) {

				// log in with the provided credentials, otherwise show the
				// login dialog

				if (credentials != null) {
					// The credential must be an IFxPasswordCredential; any other IFxCredential
					// fails the cast.
					setLoggedIn(_processLogin((IFxPasswordCredential) credentials));
				}
				// The dialog appears only when no credentials were given. A failed login with
				// explicit credentials just returns false.
				if (!isLoggedIn() && credentials == null) {
					FxLoginDialog loginDialog = null;
					// A runtime property restricts the login dialog features
					// for domain of 1 arrays
					IFxRuntimePropertiesService rtProperties = (IFxRuntimePropertiesService) FxServiceFactory
							.getService("RuntimePropertiesService");

					if (rtProperties != null) {
						String bEnforce = rtProperties
								.getRuntimeProperty(
										"bDomainOf1Enforced_NaviDomainService",
										"false");

						// The property is matched case-insensitively against "true" and defaults
						// to "false" when unset.
						if (bEnforce.compareToIgnoreCase("true") == 0) {

							loginDialog = new FxLoginDialog(
									new LoginActionHandler(),
									com.emc.guitoolkit.login.FxLoginDialog.LDAP_TYPE.LDAP_WITH_CHECKBOX,
									getRootSystem().getActiveClusterMember().getURL());
							loginDialog
									.setDialogFeatures(8L);

						} // end if rtProperties set to disable
					}

					// The dialog is built here unless the enforced-mode branch already built one.
					if (loginDialog == null)
						loginDialog = new FxLoginDialog(
								new LoginActionHandler(),
								com.emc.guitoolkit.login.FxLoginDialog.LDAP_TYPE.LDAP_WITH_CHECKBOX,
								getRootSystem().getActiveClusterMember().getURL());
					// The outcome reaches this domain through
					// LoginActionHandler.performLoginAction, which sets the logged-in state that
					// the code below reads.
					loginDialog.initialize();
				}

			} else {
				/*
				 * Without a NaviDir hardware object the system is treated as
				 * logged in; otherwise the login attempt is reported as an
				 * error and the system stays logged out.
				 */
				NaviLegacySystemService nlss = (NaviLegacySystemService) FxServiceFactory
						.getService("NaviLegacySystemService");
				if (nlss != null) {
					Object dirHws = nlss.getNaviDirHWObject(getRootSystem().getActiveClusterMember().getURL());

					// No NaviDir hardware object means the system is treated as logged in without
					// credentials. If the legacy service is missing, the logged-in state is left
					// unchanged.
					if (dirHws == null) {
						setLoggedIn(true);
					} else {
						FxOptionPane
								.showMessageDialog(
										getResourceBundle()
												.getString(
														"UNINITIALIZED_VNX_LOGIN_ATTEMPT_MESSAGE"),
										getResourceBundle()
												.getString(
														"UNINITIALIZED_VNX_LOGIN_ATTEMPT_TITLE"),
										0);
						setLoggedIn(false);
					}

				}

			} // end setting not logged in

			// once logged in, update the root system's scope unique ID with
			// its system ID
			if (isLoggedIn()) {
				_updateRootSystem();

				// Discovery runs only once per login, while no member connections are known.
				// logout clears them so the next login discovers again. A gateway already found in
				// another domain is never discovered here.
				if ((_memberConnections == null)
						&& !isThisGatewayInAnotherDomain()) {
					discoverDomainNodes();
				}

				// Existing credentials are kept. On the dialog path credentials is null, so this
				// only stores null when _processLogin stored none.
				if (this.getUserCredentials() == null)
					setUserCredentials(credentials);

			} // end if logged in

		} // end if not logged in

		// An already logged-in domain skips every step above and returns true.
		return isLoggedIn();
	}

	/**
	 * Find out a domain member by looping through each of the member hosts.
	 */
	public static NaviDomainMember getNaviDomainMemberByIP(String IP) {
		ICimomCluster[] cluster = getNaviDomainMembers();
		if (cluster != null && cluster.length > 0) {

			for (int ci = 0; ci < cluster.length; ci++) {
				// Returns the first member with a Cimom for the given host, or null when none
				// matches.
				NaviDomainMember clusterItem = (NaviDomainMember) cluster[ci];
				ICimom cimom = clusterItem.getCimomByHost(IP);
				if (cimom != null)
					return clusterItem;
			}
		}
		return null;
	}

	/**
	 * Discovers the domain node members. The login candidates of the merged
	 * scope service are consulted first; if none of them provides the system
	 * connections of this domain, the legacy discovery is used.
	 * 
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public boolean discoverDomainNodes() {
		boolean bSuccess = false; // Result of the discovery
		boolean discoveredSuccessfully = false;

		// _sysCon contains our system; a login candidate supporting it
		// provides the system connections of the domain.
		if (_sysCon != null) {
			IFxConnection[] connections = _sysCon.getConnectionURLs();

			if (connections != null && connections.length > 0) {
				IMergedScopeService mss = (IMergedScopeService) FxServiceFactory
						.getService("MergedScopeService");

				IMergedChildScopeLoginCandidate[] candidates = mss
						.getAllLoginCandidates();
				if (candidates != null) {

					LOOP_THROUGH_CANDIDATES: for (IMergedChildScopeLoginCandidate loginCandidate : candidates) {

						// get the current user's credentials
						IFxCredential credential = null;

						// Null candidates are skipped before the type check.
						NullCheck: {
							if (loginCandidate == null)
								continue LOOP_THROUGH_CANDIDATES;
						} // end null check

						if (loginCandidate instanceof IFxLoginCandidate
								&& ((IFxLoginCandidate) loginCandidate).isScopeSupported(connections[0])) {
							IFxSystemConnection connection = null;
							IFxSystemConnection[] systemConnections = null;

							credential = getUserCredentials();
							// Global-scope users get every system connection of the domain;
							// everyone else gets just the local system connection.
							if (credential != null
									&& credential.getUserScope() == IFxCredential.UserScope.GLOBAL) {
								/*
								 * for global scoped login candidates. get the
								 * domains associated with the chosen candidate.
								 */
								systemConnections = loginCandidate
										.getDomainSystemConnections(connections[0]);

							} else {
								connection = loginCandidate
										.getLocalSystemConnections(connections[0]);
								systemConnections = new IFxSystemConnection[] { connection };
							}

							// process the system connections.
							if (systemConnections != null
									&& systemConnections.length > 0) {

								// lets ask the domain service to create domain
								// members from this scope.
								IFxDomainService service = (IFxDomainService) FxServiceFactory
										.getService("DomainService");

								service.processDomainMembers(systemConnections,
										NaviDomain.this);

								// we were successful with this domain
								// discovery, so break out.
								discoveredSuccessfully = true;
								// The first candidate that yields connections wins; later
								// candidates are ignored.
								break;
							}
						}
					}

				}
			}

		}
		if (discoveredSuccessfully) {
			bSuccess = true;
		} else {
			// this domain was not discovered based on the candidate list,
			// so fall back to the legacy discovery
			bSuccess = _discoverLegacyDomain();
		}
		return bSuccess;
	}

	/**
	 * @see com.emc.services.domainservice.FxDomainScope#logout()
	 */
	@Override
	public boolean logout() {
		// Clearing the members makes the next login rerun discovery.
		_memberConnections = null;
		// Resetting to the default makes the next login ask the gateway again whether security is
		// initialized.
		_isSecurityInitialized = true; // Reset this to the default value

		// set gateway state to unknown
		IFxClusterScope rootNode = getRootSystem();
		if (rootNode != null && rootNode instanceof NaviDomainMember)
			((NaviDomainMember) rootNode)
					.setClusterState(IFxClusterScope.ClusterState.UNKNOWN);

		return super.logout();
	}

	@Override
	public void setLoggedIn(boolean loggedIn) {
		super.setLoggedIn(loggedIn);
		// Every state change refreshes the icon. The label reloads only while it is still null.
		loadIcon();
		loadLabel();
	}

	/**
	 * Domain cannot be removed from the UI Only addable
	 */
	public boolean requestRemovalofScope() {
		return false;
	}

	/**
	 * This will retrieve all Navi Directory Entry objects from the Gateway
	 * into an array by doing the following:
	 * 
	 * 1) Call enumerateInstances for the NaviDir_ReadService on the root
	 * system 2) Get the NaviDir_ReadService Naviobject from that 3) Call
	 * getAllDirectoryEntries() 4) Get the Directory Entry objects
	 * 
	 * 
	 */
	private INaviObject[] _fetchDirectoryEntryNaviObjs() {

		INaviObject[] directoryEntryObjs = null;
		INaviObject dirReadServObj = null;
		ParamArrayList exceptions = null;
		INaviValue retVal = null;
		CIMAPI api = CIMAPI.getInstance();

		try {

			// Only the first NaviDir_ReadService instance is used. An empty result fails inside
			// the try and is handled like any other failure.
			INaviValue[] retC = api.enumerateInstances(
					"NaviDir_ReadService", null,
					(ICimomCluster) getRootSystem());

			if (null != retC) {
				dirReadServObj = retC[0].getAsObject();
			}

			exceptions = null;
		} catch (Exception e) {
			// couldn't get object name to execute intrinsic method .
			JNfxLog.ERROR("Could not get NaviDir_ReadService from gateway: "
					+ getRootSystem().getActiveClusterMember().getURL().toString()
					+ " :" + e.getMessage(), NaviDomain.class.getSimpleName());
			// Every failure path returns null rather than an empty array, and callers test for
			// null.
			return null;

		}

		try {

			if (null != dirReadServObj) {

				exceptions = null;
				INaviActualParameter[] args = new INaviActualParameter[0];

				exceptions = new ParamArrayList();

				retVal = api.executeMethod(getRootSystem()
						.getActiveClusterMember().getURL().toString(),
						dirReadServObj.getInstanceName(),
						"getAllDirectoryEntries",
						args, exceptions);

				exceptions = null;

				// A null return value fails inside the try and also yields null.
				INaviObject[] data = CIMAPI.NaviValuesToNaviObjects(retVal
						.getAsArray());
				if (null == data || data.length == 0) {
					JNfxLog.ERROR(
							"No entries returned by getAllDirectoryEntries() from "
									+ getRootSystem().getActiveClusterMember().getURL()
											.toString(), "Domain");
					return null;
				}

				directoryEntryObjs = data;

			} else {
				JNfxLog.ERROR("Could not get NaviDir_ReadService from "
						+ getRootSystem().getActiveClusterMember().getURL().toString(),
						"Domain");
				return null;
			}

		} catch (Exception e) {
			// couldn't get object name to execute intrinsic method .
			JNfxLog.ERROR(
					"Could not get execute getAllDirectroyEntries() from gateway: "
							+ getRootSystem().getActiveClusterMember().getURL()
									.toString() + " :" + e.getMessage(),
					"Domain");
			return null;
		}

		return directoryEntryObjs;

	}

	/**
	 * process the provided credential
	 * 
	 * @param credential
	 *            credential used to perform login action
	 * 
	 * @return
	 */
	private boolean _processLogin(IFxPasswordCredential credential) {
		if (isLoggedIn())
			return true;

		// A BAD cluster state marks the domain unreachable without trying to log in.
		IFxClusterScope.ClusterState state = getRootSystem().getClusterState();
		NaviUserCredential vnxCredential = new NaviUserCredential(
				credential.getUserName(), credential.getPassword(),
				credential.getUserScope(), credential.getAuthenticationType());

		if (IFxClusterScope.ClusterState.BAD != state) {
			try {
				boolean logonSuccess = false;
				// With security not initialized, no login is attempted and the current logged-in
				// state is returned.
				if (_isSecurityInitialized) {
					logonSuccess = NaviSecurityInfoUtil.login(vnxCredential,
							getRootSystem().getActiveClusterMember().getURL().toString());

					if (logonSuccess) {
						setUserCredentials(vnxCredential);
						setLoggedIn(true);
					} else {
						setLoggedIn(false);
					} // end else
				}
			} catch (Exception e) {
				// Oops domain is unreachable mark it so, login will fail
				_isUnreachable = true;
				JNfxLog.ERROR(e.getMessage(), "NaviDomain::_processLogin");
			}

		} else {
			// System is unreachable
			_isUnreachable = true;
		}

		return isLoggedIn();
	}

	/**
	 * Checks if the NaviDomain domain is security initialized or not
	 * 
	 * @return
	 */
	public boolean isSecurityInitialized() {
		return _isSecurityInitialized;
	}

	/**
	 * Sets the flag of whether domain is security initialized or not<br>
	 * 
	 * @param flag
	 */
	public void setSecurityInitialized(boolean flag) {
		_isSecurityInitialized = flag;
	}

	/**
	 * Checks if the NaviDomain domain is reachable or not
	 * 
	 * @return
	 */
	public boolean isDomainReachable() {
		return !_isUnreachable;
	}

	/**
	 * Sets the reachability of the domain
	 * 
	 * @param flag
	 */
	public void setDomainReachable(boolean flag) {
		// TODO: See why this is specified as it is.
		_isUnreachable = !flag;
	}

	private boolean _determineSecurityInitialized() {

		boolean initialized = true;
		String host = null;
		try {
			// If there is no active cluster member, host stays null and is still passed to the
			// query.
			if (getRootSystem().getActiveClusterMember() != null)
				host = getRootSystem().getActiveClusterMember().getURL().toString();
			if (!NaviSecurityInfoUtil.isSecurityInitialized(true, host)) {
				// A failure to query the gateway leaves the flag true, so login proceeds with
				// normal credentials.
				_isSecurityInitialized = false;
				initialized = false;
				setLoggedIn(true); // Since not security is required don't
									// require a login.
				char[] pw = new char[0];
				setUserCredentials(new NaviUserCredential("", pw,
						IFxCredential.UserScope.LOCAL,
						IFxCredential.AuthenticationType.LOCAL_AUTHENTICATION));
			}
		} catch (Exception e) {
			JNfxLog.ERROR(
					"Unable to determine whether security is initialized for "
							+ host + " " + e.toString(), "NaviDomain");
		}
		return initialized;
	}

	/**
	 * This denotes the list of direct node connections for this domain
	 * 
	 * @return
	 */
	@Override
	public IFxSystemConnection[] getMembersSystemConnections() {
		return _memberConnections;
	}

	/**
	 * Sets the member system connections.
	 * 
	 * @param fxCons
	 *            list of connections to member systems.
	 */
	public void setMembersSystemConnections(IFxSystemConnection[] fxCons) {
		_memberConnections = fxCons;
	}

	/**
	 * Sets the domain IP address
	 */
	public void setDomainMasterIP(String domainIP) {
		_domainMasterIP = domainIP;
	}

	/**
	 * Gets the domain IP address
	 */
	public String getDomainMasterIP() {
		return _domainMasterIP;
	}

	/**
	 * Obtain if this domain is clariion or not.
	 */
	public boolean isTargetSystemClariion() {
		return _bIsTargetClariion;
	}

	/**
	 * Set if this domain is based on a clariion system or not.
	 */
	public void setTargetSystemIsClariion(boolean bClariion) {
		_bIsTargetClariion = bClariion;
	}

	/**
	 * Set this domain's name, modifying the gateway object when requested.
	 * 
	 * ModifyGateway is called with the domain name, the IP address and the
	 * unsecure and secure ports of this node's connection, a blank peer IP
	 * address and the same ports for the peer.
	 * 
	 * @param sDomainName
	 *            - name of the domain
	 * @param updateGW
	 *            - whether the gateway object should be modified
	 * 
	 * @returns INaviValue of the modify gateway call
	 */
	public INaviValue setDomainName(String sDomainName, boolean updateGW) {
		INaviValue returnValue = null;
		boolean domainNameUpdated = false;

		if (sDomainName != null && sDomainName.length() > 0) {

			// The gateway object can only be looked up from a NaviDomainMember root, so any other
			// root ends the call with null.
			if (getRootSystem() instanceof NaviDomainMember == false) {
				FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
						"Error setting domain name " + " domainName");
				return null;
			}

			if (null == _gatewayObject) {
				_gatewayObject = NaviRootDomain
						.getGatewaySystemNaviObject((NaviDomainMember) getRootSystem());
			}
			if (updateGW) {
				if (_gatewayObject != null) {

					// Prepare array of params
					ParamArrayList params = new ParamArrayList();

					// Both ports come from the port of the first root connection. The peer gets
					// the same pair, for example port 80 giving "port" and "peerPort" the unsecure
					// value and "securePort" and "peerSecurePort" the SSL value.
					int sslPort = CIMAPI.getInstance().getSSLPort(
							_sysCon.getConnectionURLs()[0].getConnectionURL().getPort());
					int port = CIMAPI
							.getInstance()
							.getUnSecurePort(
									_sysCon.getConnectionURLs()[0].getConnectionURL().getPort());

					// The peer IP address is sent as a blank string
					Param p1 = new Param(
							"domainName",
							sDomainName);
					Param p2 = new Param(
							"ipAddress",
							_sysCon.getConnectionURLs()[0].getConnectionURL().getHost());
					Param p3 = new Param(
							"port",
							port);
					Param p4 = new Param(
							"securePort",
							sslPort);
					Param p5 = new Param(
							"peerIPAddress",
							"");
					Param p6 = new Param(
							"peerPort",
							port);
					Param p7 = new Param(
							"peerSecurePort",
							sslPort);

					INaviActualParameter[] arrayparams = { p1, p2, p3, p4, p5,
							p6, p7 };

					returnValue = _gatewayObject
							.executeMethod(
									"ModifyGateway",
									arrayparams, params);
					if (returnValue != null) {
						// Read the Success flag of the result.
						try {
							CIMObject resultEntity = (CIMObject) returnValue.getAsObject();
							domainNameUpdated = resultEntity.getPropertyByName("Success")
									.getValue().getAsBool();

						} catch (NaviAPIException e) {
							FxCoreLogManager.getCoreLogger(this).log(
									FxCoreLevel.ERROR,
									"Error Setting the domain name", e);
						}
					}
				} // end if _gatewayObject != null
			} else { // end if (updateGW)
				// Without a gateway update the new name is taken as accepted, as when update()
				// passes on a name reported by the gateway.
				domainNameUpdated = true;
			}

			if (domainNameUpdated) {
				// The name, label and ScopeService notification change only when a previous name
				// exists and differs. While _domainName is null, a successful update changes
				// nothing locally, although the gateway call has already been sent.
				if (null != _domainName && !_domainName.equals(sDomainName)) {
					_domainLabel = sDomainName;
					_domainName = sDomainName;
					((IFxScopeService) FxServiceFactory
							.getService("ScopeService"))
							.fireScopePropertyChanged(this);
				}

			}
		}
		// Returns the raw ModifyGateway result, or null when no call was sent (empty name, no
		// gateway object, or updateGW false).
		return returnValue;
	}

	/**
	 * Assumes the update gateway is set to true
	 * 
	 * @param sDomainName
	 * @return
	 */
	public INaviValue setDomainName(String sDomainName) {
		return setDomainName(sDomainName, true);
	}

	/**
	 * This returns the icon for this domain
	 * 
	 * @return components' icon
	 */
	public Icon getIcon() {
		return _domainIcon;
	}

	/**
	 * This returns the name of the domain
	 * 
	 * @return - name of the domain
	 */
	public String getLocalizedName() {
		return _domainName;
	}

	/**
	 * This returns the displayed name for the domain
	 * 
	 * @return - displayed name of the domain
	 */
	@Override
	public String getLocalizedText() {
		return _domainLabel;
	}

	public Object getObject() {
		return this;
	}

	/*
	 * We don't use this.
	 */
	public String getToolTip() {
		return null;
	}

	public void loadIcon() {
		_domainIcon = constructDomainIcon();
	}

	public void loadLabel() {
		// Loaded only once. Later names arrive through setDomainName.
		if (_domainLabel == null) {
			_domainLabel = (String) _sysCon
					.getPropertyByValue("DomainName");
		}
	}

	public void loadName() {
		if (_domainName == null) {
			_domainName = (String) _sysCon
					.getPropertyByValue("DomainName");
		}
	}

	/**
	 * Called from Domain Discovery before logging into a Domain to check if
	 * this system is in another Domain. For each domain, if the domain is
	 * logged in, its member system connections are checked; otherwise the
	 * Cimoms of its root system are checked. Returns true if this gateway is
	 * found in another domain.
	 */
	public boolean isThisGatewayInAnotherDomain() {
		boolean bFoundDuplicateGateway = false;

		/*
		 * Get this domains gateway.
		 */
		NaviDomainMember thisRootNode = (NaviDomainMember) this
				.getRootSystem();

		/*
		 * Get all the domains
		 */
		IFxDomainService dService = (IFxDomainService) FxServiceFactory
				.getService("DomainService");

		IFxDomainScope[] domainScopes = dService.getAllDomains();
		if (domainScopes != null && domainScopes.length > 0) {

			// Loop through all the domains
			DOMAIN_CHECK: for (IFxDomainScope domainScope : domainScopes) {
				// The domain being checked is skipped so it never matches itself.
				if (this.equals(domainScope)) {
					// never include yourself
					continue DOMAIN_CHECK;
				}

				/*
				 * If the domain is logged in, check its member connections;
				 * if any of them match a Cimom of my current gateway we are
				 * in a domain
				 */
				if (isScopeLoggedIn(domainScope)) {

					IFxSystemConnection[] fxCons = domainScope
							.getMembersSystemConnections();
					if (fxCons != null && fxCons.length > 0) {
						for (IFxSystemConnection fxCon : fxCons) {

							IFxConnection[] cons = fxCon.getConnectionURLs();
							if (cons != null && cons.length > 0) {
								for (IFxConnection con : cons) {

									ICimom foundCimom = thisRootNode
											.getCimomByHost(con.getConnectionURL()
													.getHost());
									if (foundCimom != null) {
										bFoundDuplicateGateway = true;
										// This leaves only the inner loop; the flag stays true
										// while the remaining domains are still scanned.
										break;
									}
								}
							} // end if cons exists

						}
					} // end if-else fxCons exists

				} else { // begin-else domain is not logged in

					// Get the data from the domain scope's root system
					NaviDomainMember domainRootNode = (NaviDomainMember) domainScope
							.getRootSystem();

					if (domainRootNode != null) {
						ICimom[] foundObjs = domainRootNode.getAllCimoms();
						if (foundObjs != null && foundObjs.length > 0) {

							for (ICimom foundObj : foundObjs) {
								/**
								 * If any of the NaviCimoms match the host name
								 * of my current gateway return true we are in a
								 * domain
								 */
								ICimom cimom = thisRootNode
										.getCimomByHost(((IFxClusterMember) foundObj).getURL()
												.getHost());
								if (cimom != null) {
									bFoundDuplicateGateway = true;
									break;
								}
							} // end looping through
						}
					} else { // null domainRootNode
						FxCoreLogManager
								.getCoreLogger(this)
								.log(FxCoreLevel.WARNING,
										"The root system of the domain is null, this will cause the duplicate gateway check to fail");
					} // end check for null domainRootNode

				} // end are we logged in or not
			}
		}

		return bFoundDuplicateGateway;
	}

	/**
	 * Discover and Create Domain only when login is successful. If Login fails,
	 * then the domain does not exist in the System.
	 * 
	 * Discovers the domain using the legacy service instead of Navi Dir.
	 * 
	 * @return false for a local user login, true otherwise.
	 */
	@SuppressWarnings("deprecation")
	private boolean _discoverLegacyDomain() {

		int localUserFlag = 0; // For UI display of Local user or not
		boolean bNATModeFound = false;
		boolean bEPICMode = false;
		bEPICMode = NetUtil.isClientIPv6OnlySupported();

		IFxSystemConnection workingPeer = null;

		if (this.isLoggedIn()) {

			IFxCredential credential = this.getUserCredentials();

			if (credential != null && credential.getUserScope() != null) {
				// Check if we have a Local user scoped login.
				if (credential.getUserScope().equals(
						IFxCredential.UserScope.LOCAL)) {
					localUserFlag = 1; // Set Local User Flag
				}
			}
			IFxSystemConnection[] systemConnections = null;

			IFxDomainService dService = (IFxDomainService) FxServiceFactory
					.getService("DomainService");

			IFxClusterScope rootNode = getRootSystem();
			if (rootNode != null && rootNode instanceof NaviDomainMember) {

				// initialize the IPv6 and NAT handling of the root node
				((NaviDomainMember) rootNode).initForIPv6AndNAT();

				systemConnections = getSystemConnections();

				// A local user gets a single member: the directory entry whose host matches the
				// root host case-insensitively, or _sysCon itself when none matches.
				if (localUserFlag == 1) { // Local user: only the connection
											// matching the root host is used
					IFxSystemConnection localRootCon = null;

					// The matching is done via Host Name
					for (IFxSystemConnection systemCon : systemConnections) {

						String baseHost = _sysCon.getConnectionURLs()[0].getConnectionURL().getHost();
						IFxConnection[] connectionList = systemCon.getConnectionURLs();

						for (IFxConnection connection : connectionList) {
							String conHost = connection.getConnectionURL().getHost();
							int matchResult = baseHost.compareToIgnoreCase(conHost);
							if (0 == matchResult) {
								localRootCon = systemCon;
								break;
							}
						}

						if (localRootCon != null)
							break;

					}

					if (localRootCon != null) {
						_memberConnections = new IFxSystemConnection[] { localRootCon };
					} else {
						_memberConnections = new IFxSystemConnection[] { _sysCon };
					}

					((NaviDomainMember) rootNode).initialize();

				} else {
					if (rootNode instanceof NaviDomainMember) {
						// In NAT mode _memberConnections stays null, so addresses can still change
						// before members are set.
						bNATModeFound = ((NaviDomainMember) rootNode).isNATMode();

						// NOTE - if we are in NAT mode, we can't set the domain
						// to contain a list of systems. It must be left empty
						// until that point
						// so we can change addresses
						if (!bNATModeFound) {

							// Associate all the domain systems with the domain
							_memberConnections = systemConnections;

							// Take the first connection that is found to be
							// within the valid list of NaviCimoms.

							boolean foundND = false;
							for (IFxSystemConnection con : _memberConnections) {

								if (con != null) {

									IFxConnection[] cons = con
											.getConnectionURLs();

									for (IFxConnection con2 : cons) {

										if (con2 != null
												&& con2.getConnectionURL() != null) {

											// Hosts are decoded before lookup so IPv6 forms match
											// the Cimom host names.
											String host = CIMAPI
													.decodeIPv6Host(con2.getConnectionURL()
															.getHost());
											ICimom naviCimom = ((NaviDomainMember) rootNode)
													.getCimomByHost(host);
											if (naviCimom != null) {
												foundND = true;
												// we set the correct system
												// connection here
												((NaviDomainMember) rootNode)
														.setDirectoryEntry(con);
												workingPeer = con;
												break;
											}
										}
									} // end looping through each con of a
										// system connection

								} // end if con is not null

								if (foundND) {
									break;
								}

							} // end big list looping
						} // end if NAT mode found
					}
				}

				// The root node is added to the domain service only when a root domain exists.
				if (getRootDomain() != null) {
					dService.addDomainMember(rootNode, this);

					((NaviDomainMember) rootNode).initialize();

				} // end if getRootDomain is not null

			}// end if rootNode exists
			else if (null == rootNode) {
				FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.WARNING,"root system is null");
			} else if (!(rootNode instanceof NaviDomainMember)) {
				FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.WARNING,"root system is not a NaviDomainMember but should be");

			}

			// in NAT or IPv6 only mode the member connections are not
			// processed as a whole
			if (bNATModeFound || bEPICMode) {

				// in IPv6 only mode only the working peer is processed
				if (bEPICMode && null != workingPeer) {

					// we set the correct monitorable object content here
					dService.processDomainMembers(
							new IFxSystemConnection[] { workingPeer },
							this);

				}

				IFxScopeService sService = (IFxScopeService) FxServiceFactory
						.getService("ScopeService");

				// the user cannot add/remove domains in this mode
				if (sService != null) {
					// Domain add and remove are withdrawn for the whole session whenever NAT or
					// IPv6-only mode is found.
					sService.setAllowedActions(FxGUIConstants.removeEffects(1L,
							sService.getAllowedActions()));

					String logEntry = (credential == null) ? ""
							: " "
									+ "User:"
									+ credential.getUserName()
									+ ". Role:"
									+ credential.getUserRole();
					LoggerFactory
							.getCoreLogger(this)
							.log(
									FxCoreLevel.DEBUG,
									"Disallow domain add/remove operation: NaviDomain._discoverLegacyDomain(): NAT is true."
											+ logEntry);
				}

			} else {
				dService.processDomainMembers(_memberConnections, this);
			}

		}

		// Local-user logins return false, so discoverDomainNodes reports failure even though a
		// member was set.
		boolean bDoDiscoverLegacyDomain = !(localUserFlag == 1);

		return bDoDiscoverLegacyDomain;
	}

	private void deregisterChangeObserver(IFxDomainScope domain) {
		// Every NaviDomain subscribes to "DomainServiceMap", so each instance receives every
		// message. The identity check makes only the domain named in the payload unregister its
		// own observers.
		if (domain != null && (domain == this)) {
			if (_observerList != null && _observerList.size() > 0) {

				BatchObserverRequest bor = new BatchObserverRequest(true);
				
				for (CIMObserverProperty cop : _observerList) {
					
					UnRegisterObserverRequest unReq = new UnRegisterObserverRequest(cop);
					bor.addRequest(unReq);
					
				}
				bor.sendInBackground();
			}
		}		
	}

	public void update(INaviObject base, INaviObject update,
			CIMObserverProperty prop) {
		// Update the domain name from the indication
		try {
			// Only indications whose observer property has type 1 are handled, which is the type
			// passed to ObserverRequest in registerChangeObserver. The domain to rename is looked
			// up from the Address property of the changed object, so it need not be this instance.
			if (base != null && prop.getType() == 1) {
				String name = base.getPropertyValueByName("DomainName");
				ICimomCluster obj = NaviDomainMember
						.getNaviDomainMember(base.getPropertyValueByName("Address"));
				if (null != obj) {
					IFxDomainService domainService = (IFxDomainService) FxServiceFactory
							.getService("DomainService");
					IFxDomainScope domain = domainService.getDomainforScope(obj);

					if (null != domain && domain instanceof NaviDomain) {
						((NaviDomain) domain).setDomainName(name, false);
					}
				}
			}
		} catch (Exception e) {
			FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Domain name updating Error", e);
		}
	}

	/**
	 * Get an array of existing domain scope. The array will be in no specific
	 * order.
	 * 
	 * @return domain scope array.
	 */
	public static IFxDomainScope[] getAllDomains() {

		IFxDomainService domainService = (IFxDomainService) FxServiceFactory
				.getService("DomainService");

		return domainService.getAllDomains();
	}

	/**
	 * get the domain with the speicified INaviInstance name.
	 * 
	 * @param instanceNameEntry
	 *            instance name.
	 * @return the associated domain scope object.
	 */
	public static IFxDomainScope getDomainWithSystem(
			INaviInstanceName instanceNameEntry) {
		IFxDomainScope domainScope = null;
		if (instanceNameEntry != null) {
			ICimomCluster cimom = instanceNameEntry.getCimomCluster();
			IFxDomainService domainService = (IFxDomainService) FxServiceFactory
					.getService("DomainService");
			domainScope = domainService.getDomainforScope(cimom);
		}
		return domainScope;
	}

	/**
	 * get the system object for the root system of the current root domain.
	 * 
	 * @return the system object.
	 */
	public static INaviObject getRootSystemOfRootDomain() {
		INaviObject arraySystemObject = null;
		IFxDomainScope rootDomain = getRootDomain();
		if (rootDomain != null) {
			arraySystemObject = ScopeUtility
					.getRootSystemSubsystemObject(rootDomain);
		}
		return arraySystemObject;
	}

	/**
	 * get the list of subsystem objects in the domain.
	 * 
	 * @param domainScope
	 *            domain scope
	 * @return system object array.
	 */
	public static INaviObject[] getSubSystemsInDomain(IFxDomainScope domainScope) {
		INaviObject[] arraySystemObjects = null;
		if (domainScope != null) {
			IFxClusterScope scopeArray[] = domainScope.getDomainMembers();
			if (scopeArray != null) {
				ArrayList<INaviObject> arraySystems = new ArrayList<INaviObject>();
				for (IFxClusterScope clusterScope : scopeArray) {
					if (clusterScope instanceof NaviDomainMember) {
						Object scopeBaseObj = ((NaviDomainMember) clusterScope).getBaseObject();
						if (scopeBaseObj instanceof INaviObject) {
							arraySystems.add((INaviObject) scopeBaseObj);
						}
					}
				}

				arraySystemObjects = new INaviObject[arraySystems.size()];
				arraySystems.toArray(arraySystemObjects);
			}
		}
		return arraySystemObjects;
	}

	/**
	 * get the root domain scope.
	 * 
	 * @return the domain scope.
	 */
	public static IFxDomainScope getRootDomain() {

		IFxDomainScope rootDomain = null;

		IFxDomainService domainService = (IFxDomainService) FxServiceFactory
				.getService("DomainService");

		if (domainService != null) {
			rootDomain = domainService.getRootDomain();
		}
		return rootDomain;
	}

	/**
	 * get the list of current known Navi Domain Members, may be empty.
	 * 
	 * @return list of navi domain members.
	 */
	public static ICimomCluster[] getNaviDomainMembers() {

		ArrayList<ICimomCluster> cimomclusterList = new ArrayList<ICimomCluster>();

		IFxScopeService scopeService = (IFxScopeService) FxServiceFactory
				.getService("ScopeService");

		if (scopeService != null) {
			IFxScope scope[] = scopeService.getAllScopes();

			for (IFxScope currentScope : scope) {
				if (currentScope != null
						&& currentScope instanceof ICimomCluster) {
					cimomclusterList.add((ICimomCluster) currentScope);
				}
			}
		} else {
			FxCoreLogManager
					.getCoreLogger(NaviDomain.class.getName())
					.log(
							FxCoreLevel.DEBUG,
							"Scope Service object was null");
		}

		// Never null; the result is empty when the scope service is missing.
		return cimomclusterList.toArray(new ICimomCluster[0]);
	}

	/**
	 * Check to see if the specified scope is logged on or not.
	 * 
	 * @param scope
	 *            - scope to check.
	 * @return true - the scope is logged in, false - the scope is not logged on
	 */
	public static boolean isScopeLoggedIn(IFxScope scope) {
		boolean bLoggedIn = false;

		if (FxGUIConstants.containsEffect(1L, scope.getScopeState())) {
			bLoggedIn = true;
		}

		return bLoggedIn;
	}

	public static NaviDomain createRootDomain(IFxConnection firstConnection) {
		INaviDomainService domainService = null;
		NaviRootDomain rootDomain = null;

		domainService = (INaviDomainService) FxServiceFactory
				.getService("NaviDomainService");

		if (domainService != null) {
			rootDomain = (NaviRootDomain) domainService
					.createNaviRootDomain(firstConnection);
		}

		// if rootDomain is NULL then domain was not created correctly
		if (rootDomain != null) {

			// A root domain is always marked as a CLARiiON target.
			rootDomain.setTargetSystemIsClariion(true);

			IFxSystemConnection rootSysCon = rootDomain
					.getRootSystemConnection();
			if (rootSysCon != null) {

				FxResourceBundle domainBundle = FxResourceBundle
						.getBundle("com.emc.navisphere.clariionservices.domainMgmt.resources.domainManagement");
				String baseText = domainBundle.getString(
						"SUBSYSTEM_LOADING_FORMAT");

				String localizedLoading = new FxCoreMessageFormat(baseText)
						.format(new Object[] { firstConnection
								.getConnectionURL().getHost() });

				FxDefaultDisplayBuilder builder = new FxDefaultDisplayBuilder(
						localizedLoading);

				// explicitly add the root node to the root domain
				try {
					NaviDomainMember rootNode = new NaviDomainMember(
							rootSysCon, builder, rootDomain);
					// A failure is only logged, and the root domain is returned without a root
					// system.
					rootDomain.setRootSystem(rootNode);

				} catch (Exception e) {
					FxCoreLogManager
							.getCoreLogger(NaviDomain.class.getName())
							.exception(e);
				}// end try-else for creating a root node when the root domain
					// is constructed

			} // end if rootSysCon is not null
		}

		return rootDomain;
	}

	public static NaviDomain createDomain(IFxSystemConnection domainSystem) {

		NaviDomain domain = null;

		try {
			IFxDomainService domainService = (IFxDomainService) FxServiceFactory
					.getService("DomainService");

			String domainName = (String) domainSystem
					.getPropertyByValue("DomainName");
			if (domainName == null || domainName.length() <= 0) {
				// A missing or empty name falls back to "RemoteDomain".
				domainName = "RemoteDomain";
			}

			IFxConnection[] connectionArray = domainSystem.getConnectionURLs();
			if (connectionArray != null && connectionArray.length > 0) {
				// Only the first connection of the domain system is used.
				domain = new NaviDomain(connectionArray[0], domainName);

				domain.setTargetSystemIsClariion(true);

				// initialize runs before the properties are set. It registers the name observer
				// because a different root domain already exists.
				domain.initialize();

				// Set domain action handler for properties dialog.
				domain.putPropertyValue(
						"DOMAIN_PROPERTIES_BUTTON_ACTIONHANDLER",
						new DomainActions());

				domain.putPropertyValue(
						"SCOPE_URL",
						domainSystem.getConnectionURLs()[0].getConnectionURL());


				// The unique ID is the first connection URL as a string.
				domain.setScopeUniqueID(domainSystem.getConnectionURLs()[0]
						.getConnectionURL().toString());

				// The remote domain is only added if a root domain exists
				IFxDomainScope rootDom = NaviDomain.getRootDomain();
				// Without a root domain, the new domain is still returned but never added to the
				// domain service.
				if (null != rootDom) {
					domainService.addDomain(domain);
				} else {
					FxCoreLogManager
							.getCoreLogger(
									NaviDomain.class.getName())
							.log(
									FxCoreLevel.DEBUG,
									"Root domain is null cannot add the remote domain");
				} // end if we have a root domain or not

			} // connection array is not null

		} catch (Exception e) {
			FxCoreLogManager.getCoreLogger(NaviDomain.class.getName()).log(
					FxCoreLevel.ERROR, "Create domain error", e);
		}

		// null when the system has no connections or construction failed.
		return domain;
	}

	/**
	 * Updates the root node's scope unique ID with the system ID reported by
	 * its active cluster member.
	 */
	private void _updateRootSystem() {

		// Assume that the rootnode is a NaviNode and not something else
		IFxClusterScope rootNode = getRootSystem();
		if (rootNode != null && rootNode instanceof NaviDomainMember
				&& isLoggedIn()) {
			// First update the logged-in status for us
			((NaviDomainMember) rootNode).setLoggedIn(true);

			// first get the active ipport for the backend node
			IFxClusterMember memberNode = rootNode.getActiveClusterMember();
			if (memberNode != null) {

				String targetSystemIP = memberNode.getURL().toString();

				String[] targeSystemList = { targetSystemIP };

				try {
					// Asks the active member for NaviDir_LocalSystemInfo.systemID. Only the first
					// instance is used, and no result leaves the ID unchanged.
					INaviValue naviVal[] = CIMAPI
							.getInstance()
							.enumerateInstances(
									"NaviDir_LocalSystemInfo",
									new String[] { "systemID" },
									targeSystemList);

					if (naviVal != null && naviVal.length > 0) {
						INaviObject naviObject = naviVal[0].getAsObject();
						if (naviObject != null) {
							String scopeID = naviObject
									.getPropertyValueByName("systemID");
							((NaviDomainMember) rootNode)
									.setScopeUniqueID(scopeID);
						}
					}
				} catch (NaviAPIException cimE) {
					FxCoreLogManager.getCoreLogger(this).exception(cimE);
				}

			} // end if memberNode
		} // end if root system exists
	}// end _updateRootSystem

	/**
	 * Inner class designed to perform the logic for the perform login action
	 * logic.
	 */
	private class LoginActionHandler implements IFxLoginActionHandler {

		/**
		 * process the provided credential
		 * 
		 * @param credential
		 *            credential used to perform login action
		 * 
		 * @return
		 */
		public String performLoginAction(IFxPasswordCredential credential) {

			// _processLogin does not set the state on every path, for example when the cluster
			// state is BAD. Setting it here makes the state and icon match the result every time.
			boolean bProcessLoginSuccess = _processLogin(credential);
			setLoggedIn(bProcessLoginSuccess);

			String loginFailedMsg = null;
			if (!bProcessLoginSuccess) {
				loginFailedMsg = FxLoginDialog
						.getLoginMessage(FxLoginDialog.LOGIN_MESSAGE.AUTHENTICATION_FAILED);
			}
			// null signals success to the dialog; otherwise it shows the authentication-failed
			// message.
			return loginFailedMsg;
		}

		public void performCancelAction() {

		}

		@Override
		public void performHelpAction() {

		}
	}

	private DomainSubscriber _domainSubscriber = null;
	
	private class DomainSubscriber extends FxMessageSubscriber {

		public DomainSubscriber() {
			super(
					8L,
					IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.ACTIVE_OBJECT);
		}

		public void onProcessMessage(IFxMessage msg) {
			if (msg != null) {

				NaviDomain domain = null;
				// Messages whose payload is not a NaviDomain are ignored.
				if (msg.getPayload() instanceof NaviDomain)
					domain = (NaviDomain) msg.getPayload();

				if (domain != null) {
					deregisterChangeObserver(domain);
				}
			}
		}

	}

	private void registerChangeObserver(BatchObserverRequest bor) {
								
		IFxDomainScope domain = getRootDomain();
		// An observer is registered only when a root domain exists, is a NaviDomain other than
		// this one, and the gateway object is cached. Otherwise the batch stays empty and
		// _observerList stays empty, so deregistration has nothing to send.
		if (domain instanceof NaviDomain && _gatewayObject != null
				&& !(domain.equals(this))) {
			
			ObserverRequest or = new ObserverRequest(_gatewayObject.getInstanceName(),
								ObserverRequest.getProperties(
										new String[] { "DomainName" }), this,
								1);
			if (or != null)
				bor.addRequest(or);		
		}
	}
}
