package com.emc.navisphere.commapi.services.domainManager;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.IDomain;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviDomain;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviRole;
import com.emc.navisphere.commapi.interfaces.INaviSecurityListener;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.Cimom;
import com.emc.navisphere.commapi.services.cimomManager.CimomCluster;
import com.emc.navisphere.commapi.services.cimomManager.CimomClusterManager;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.cimomManager.ICimomClusterStateChange;
import com.emc.navisphere.commapi.services.naviGatewaySystemManager.NaviGatewaySystem;
import com.emc.navisphere.commapi.services.naviGatewaySystemManager.NaviGatewaySystemManager;
import com.emc.navisphere.commapi.util.JNfxObserverManager;
import com.emc.navisphere.commapi.util.NaviSecurityInfoUtil;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.commapi.util.NaviUserCredential;
import com.emc.navisphere.commapi.util.NaviUserLoginType;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.core.utilities.CoreNamedRunnable;
import com.emc.navisphere.gui.core.utilities.CoreThreadPool;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxTokenizer;

import java.lang.reflect.Array;
import java.net.URL;
import java.util.ArrayList;

/**
 * NaviDomain implements INaviDomain on top of Domain.
 *
 */

public class NaviDomain extends Domain implements INaviSecurityListener, INaviDomain, ICimomClusterStateChange,
		INaviObserver {

	/**
	 * Domain related status flags.
	 */
	public static int LOGIN_STATE_UNKNOWN = -1;
	public static int LOGIN_STATE_LOGIN_IN_PROGRESS = 1;
	public static int LOGIN_STATE_LOGGED_IN = 2;
	public static int LOGIN_STATE_LOGGED_OUT = 3;
	public static int LOGIN_STATE_UNREACHABLE = 4;
	public static int LOGIN_STATE_UNINITIALIZED = 5;
	public static int LOGIN_STATE_ALREADY_MANAGED = 6;

	public static int DISCOVERY_STATUS_UNKNOWN = -1;
	public static int DISCOVERY_STATUS_IN_PROGRESS = 1;
	public static int DISCOVERY_STATUS_UNREACHABLE = 2;
	public static int DISCOVERY_STATUS_SUCCESSFUL = 3;

	private URL secureURL = null;
	private String ipAddress = null;
	private String alternateIp = null;

	private NaviDomainMember gatewayMember = null;
	private NaviUserLoginType loginType = null;
	private NaviGatewaySystem gatewaySystem = null;

	private boolean directManage = false;
	private boolean serial = false;

	private NaviUserCredential userCredential = null;
	private boolean securityInitialized = false;
	private boolean domainInitialized = false;
	private NaviUserCredential securityInitCredential = null;
	private boolean domainDestroyed = false;

	private int loginState = LOGIN_STATE_UNKNOWN;
	private CimomCluster cimomCluster = null;
	private JNfxObserverManager observerManager = null;

	private INaviObject writeServiceObject = null;
	private INaviObject[] directoryEntryNaviObjs = null;
	/**
	 * This is a static String literal, so all instances lock on the same object. It guards
	 * directoryEntryNaviObjs across domains.
	 */
	private static String directoryEntriesLock = "DirectoryEntriesLock";

	/**
	 * The pool is static and shared by every NaviDomain. A deinit() or logout on any domain shuts
	 * it down for all of them, and the next getBatchPoolInstance() creates a new one.
	 */
	protected static CoreThreadPool _batchPool = null;
	/*
	 * Number of threads in the BATCH pool.
	 */
	protected static int BATCH_POOL_SIZE = 10;

	/**
	 * This method initializes this Domain instance.
	 *
	 * @param gatewaySystem Gateway system of the Domain
	 * @param loginType How the Domain is reached (serial, NAT, ...)
	 * @param isLocal true if connecting to a local/embedded Gateway
	 */
	public void init(NaviGatewaySystem gatewaySystem, NaviUserLoginType loginType, boolean isLocal) {
		// loginType must be non-null. Serial implies directManage, and NAT also sets directManage.
		addSecurityListener();
		setGatewaySystemInfo(gatewaySystem);
		this.loginType = loginType;
		_isLocal = isLocal;
		_setManaged(false);

		if (this.loginType.isSerial()) {
			serial = true;
			directManage = true;
		}
		if (this.loginType.isNAT()) {
			directManage = true;
		}

		observerManager = new JNfxObserverManager();
		// initCimomCluster() needs secureURL, which setGatewaySystemInfo() set above.
		initCimomCluster();
	}

	/**
	 * Gets the BATCH CoreThreadPool of this Domain. The CoreThreadPool is
	 * created on demand if it does not already exist.
	 *
	 * @return The BATCH CoreThradPool
	 */
	public static synchronized CoreThreadPool getBatchPoolInstance() {
		if (_batchPool == null) {
			_batchPool = new CoreThreadPool(BATCH_POOL_SIZE, BATCH_POOL_SIZE);
		}

		return _batchPool;
	}

	/**
	 * Initializes this Domain and the ServicesManagers.
	 */
	@Override
	public void init() {
	}

	/**
	 * De-initializes this Domain and the ServicesManagers.
	 */
	@Override
	public void deinit() {
		// Unmanage runs first, while the observers and the cimom cluster it uses still exist. The
		// observers are then removed before observerManager is dropped.
		unmanage();
		removeSecurityListener();
		deregisterDomainObservers();
		deregisterSecurityObservers();
		observerManager = null;
		directoryEntryNaviObjs = null;
		shutdownBatchPool();

		// Once cimomCluster is null, stateChange() ignores all cluster events for this domain.
		if (null != cimomCluster) {
			CimomClusterManager.getInstance().notifyClusterRemoved(cimomCluster);
			cimomCluster = null;
		}

		directManage = false;
		serial = false;

	}

	/**
	 * Manage this Domain. Which will, in turn, manage all the Domain Members of
	 * the Domain. This will also notify the DomainManager that the Domain is
	 * managed. Implements Domain.manage()
	 */
	@Override
	public void manage() {
		try {
			// Managing requires a logged-in domain and does nothing if already managed. If
			// initGatewayMember() throws, the managed flag stays false.
			if (!isLoggedIn() || isManaged()) {
				return;
			}

			initGatewayMember();
			// The gateway member is created before the domain is marked managed and the
			// DomainManager is notified.
			_setManaged(true);
			DomainManager.getInstance().notifyDomainManaged(this);
		} catch (Exception e) {
			JNfxLog.WARNING("Exception managing Domain " + cimomCluster.getActiveCimom().getSecureURLasString() + " :"
					+ e.getMessage(), "NaviDomain.manage()");
		}
	}

	/**
	 * Unmanage this Domain.
	 *
	 * Implements Domain.unmanage()
	 */
	@Override
	public void unmanage() {
		try {
			// Does nothing when not managed, so repeated calls are harmless.
			if (!isManaged()) {
				return;
			}

			unmanageAllMembers();
			_setManaged(false);
			// The gateway member is cleared only after all members, including it, have been
			// unmanaged.
			gatewayMember = null;
			DomainManager.getInstance().notifyDomainUnmanaged(this);
		} catch (Exception e) {
			JNfxLog.WARNING("Exception un-managing Domain " + cimomCluster.getActiveCimom().getSecureURLasString()
					+ " :" + e.getMessage(), "NaviDomain.unmanage()");
		}
	}

	/**
	 * Get the local Domain status of this Domain indicating that we're
	 * connecting to a local/embedded Gateway. Implements Domain.isLocal().
	 *
	 * @return isLocal indicates we're connecting to a local/embedded Gateway.
	 */
	@Override
	public boolean isLocal() {
		return _isLocal;
	}

	/**
	 * isUserCredentialValid relies on the credential itself.
	 */
	public boolean isUserCredentialValid() {
		if (null == userCredential) {
			return false;
		}
		return userCredential.isValid();
	}

	/**
	 * Returns true if security has been initialized on this Domain.
	 *
	 * @return true if security initialized
	 */
	public boolean isSecurityInitialized() {
		return securityInitialized;
	}

	/**
	 * Returns true if the domain has been initialized.
	 *
	 * @return true if domain initialized
	 */
	public boolean isDomainInitialized() {
		return domainInitialized;
	}

	/**
	 * Check the login status of this Domain.
	 *
	 * Implements IDomain.isLoggedIn()
	 *
	 * @return isLoggedIn indicates we've logged into this Domain.
	 */
	public boolean isLoggedIn() {
		// Only LOGGED_IN counts; in-progress and already-managed do not.
		if (LOGIN_STATE_LOGGED_IN == loginState) {
			return true;
		}
		return false;
	}

	/**
	 * Get the login status of this Domain.
	 *
	 * @return loginState indicates the life cycle state of the Domain.
	 */
	public int getLoginState() {

		return loginState;
	}

	/**
	 * Gets the username/password combined to login to this Domain.
	 *
	 * @return username/password contained in a NaviUserCredential instance.
	 */
	public NaviUserCredential getUserCredential() {
		return userCredential;
	}

	/**
	 * Gets the master Domain Member, the Gateway.
	 *
	 * Implements Domain.getGatewayMember()
	 *
	 * @return the Gateway DomainMember
	 */

	public NaviDomainMember getGatewayMember() {
		return gatewayMember;
	}

	/**
	 * Gets the Gateway system of this Domain.
	 *
	 * @return the Gateway system
	 */
	public NaviGatewaySystem getNaviGatewaySystem() {
		return gatewaySystem;
	}

	public INaviObject getGatewaySystemNaviObject() {
		return gatewaySystem.getGatewaySystemNaviObj();
	}

	/**
	 * Collects the node addresses and the discovery status of every Domain
	 * Member of this Domain.
	 *
	 * @param domainMemberAddresses
	 *            receives the node addresses of each member
	 * @param currentDiscoveryStatus
	 *            receives the discovery status of each member
	 */
	public void getDomainMemberDiscoveryStatus(ArrayList domainMemberAddresses, ArrayList currentDiscoveryStatus) {
		// Both lists are appended to, never cleared. Entry i of each list describes the same
		// member.
		Object[] objs = getDomainMembers();
		if (null == objs) {
			return;
		}

		for (int i = 0; i < objs.length; i++) {
			NaviDomainMember naviDomainMember = (NaviDomainMember) objs[i];
			String addressesString = naviDomainMember.getNodeIpAddressesString();
			domainMemberAddresses.add(addressesString);
			currentDiscoveryStatus.add(new Integer(naviDomainMember.getDiscoveryStatus()));
		}
	}

	/**
	 * Returns the NaviDir_DirectoryEntry objects contained in this Domain.
	 *
	 * @return NaviDir_DirectoryEntry objects for all Domains in the Domain.
	 */
	public INaviObject[] getDirectoryEntryNaviObjs() {
		synchronized (directoryEntriesLock) {
			return directoryEntryNaviObjs;
		}
	}

	/**
	 * Set the credential to log in with once security initialization is
	 * reported on this Domain. Registers the security observers if not logged
	 * in yet.
	 *
	 * @param initCredential
	 *            username/password to use if we're initializing the Domain.
	 */
	public void setInitializeSecurityInitiatedLocally(NaviUserCredential initCredential) {
		// Registering here makes onSecurityInitializedChanged() fire and use the stored
		// credential.
		if (!isLoggedIn()) {
			registerSecurityObservers();
		}
		// A copy is stored, so later changes to the caller's object do not affect it.
		securityInitCredential = new NaviUserCredential(initCredential);
	}

	/**
	 * Set the username/password combine used to login to this Domain and its
	 * members.
	 *
	 * @param credential
	 *            username/password
	 */
	public void setUserCredential(NaviUserCredential credential) {
		userCredential = credential;
		// This only ever raises the state to logged in. A credential that is not logged in leaves
		// loginState as it was. The credential must be non-null.
		if (credential.isLoggedIn()) {
			loginState = LOGIN_STATE_LOGGED_IN;
		}
	}

	/**
	 * Log into this Domain. Implements Domain.login().
	 *
	 * @param credential
	 *            username/password to login with.
	 *
	 * @return true if successful
	 */
	public boolean login(NaviUserCredential credential) {
		return processLogin(credential);
	}

	/**
	 * Log into this Domain and manages it once the login is successful.
	 *
	 * @param credential
	 *            username/password to login with.
	 * @param executeSynch
	 *            logs in in the calling thread; otherwise the login runs in
	 *            the batch pool.
	 * @return true if successfully logged in (always false when not executed
	 *         synchronously).
	 */
	public boolean loginAndManage(NaviUserCredential credential, boolean executeSynch) {
		ManageDomain jobTask = new ManageDomain();

		if (executeSynch) {
			if (processLogin(credential)) {
				// Manage only runs after a successful login, and it runs in the pool, not the
				// caller thread. The return value reflects only the login.
				getBatchPoolInstance().execute(jobTask);
			}
			return isLoggedIn();
		} else {

			PutProcessManage processTask = new PutProcessManage(jobTask, credential);

			getBatchPoolInstance().execute(processTask);
		}

		return false;
	}

	/**
	 * Logs out this Domain.
	 *
	 * Implements Domain.logout()
	 */
	public void logout() {
		processLogout();
	}

	/**
	 * Logs out this Domain and unmanages once it is logged out.
	 *
	 * @param executeSynch
	 *            logs out in the calling thread; otherwise the logout runs in
	 *            the batch pool.
	 * @param loginAfterLogout
	 *            indicates whether to login again after logging out.
	 */
	public void logoutAndUnmanage(boolean executeSynch, boolean loginAfterLogout) {
		boolean reloginAfterLogout = loginAfterLogout;
		UnManageDomain jobTask = new UnManageDomain();

		if (executeSynch) {
			processLogout();

			// Unmanage is queued only after the logout has finished in this thread. A relogin
			// queued next runs in the same pool.
			getBatchPoolInstance().execute(jobTask);

			if (reloginAfterLogout) {
				// processLogout() has just cleared userCredential, so this relogin uses the
				// default credential from NaviGatewaySystemManager, if one exists.
				loginAndManage(null, false);
			}

			return;
		}

		PutAndProcessUnmanage processTask = new PutAndProcessUnmanage(jobTask, reloginAfterLogout);
		getBatchPoolInstance().execute(processTask);
	}

	/**
	 * Get array of CimomClusters
	 *
	 * @return Array of CimomClusters in the domain.
	 */
	public ICimomCluster[] getMemberCimomClusters() {
		// With no members this returns null rather than an empty array.
		if (0 == _memberList.size()) {
			return null;
		}

		ArrayList list = new ArrayList(2);
		for (int i = 0; i < _memberList.size(); i++) {
			list.add(((NaviDomainMember) _memberList.get(i)).getCimomCluster());
		}

		return (ICimomCluster[]) (ICimomCluster[]) list.toArray(new ICimomCluster[list.size()]);
	}

	/**
	 * Call prior to login and manage if you want to guarantee all directory
	 * entries are current as of that time. For example the check whether we
	 * are managing this domain already uses them.
	 *
	 * @param domainCredential
	 *            credential used to log in if it is not logged in already.
	 *
	 * @param forceRefresh
	 *            fetches the entries even if cached entries are found.
	 */
	public void prefetchDirectoryEntryNaviObjects(NaviUserCredential domainCredential, boolean forceRefresh) {
		synchronized (directoryEntriesLock) {
			// Cached entries are reused unless forceRefresh is set. Entries are fetched only after
			// the credential is logged in or a login succeeds.
			if (forceRefresh || (null == directoryEntryNaviObjs)) {
				if (domainCredential.isLoggedIn() || NaviSecurityInfoUtil.login(domainCredential,
						cimomCluster.getActiveCimom().getSecureURLasString())) {
					directoryEntryNaviObjs = fetchDirectoryEntries();
				}
			}
		}
	}

	/**
	 * Executes when a global change occurs on any CimomCluster. If it is
	 * this.cimomCluster whose state changes, then do the appropriate. Depending
	 * on the new state of the cluster.
	 *
	 * @param cimomCluster
	 *            The CimomCluster that has changed its state.
	 * @param state
	 *            The new state of the cluster (2 means unreachable).
	 *
	 */
	public void stateChange(ICimomCluster cimomCluster, int state) {
		if (null == this.cimomCluster) {
			return;
		}

		// Events for other clusters are ignored; clusters are compared with equals().
		if (this.cimomCluster.equals(cimomCluster)) {
			if ((2 != state) && (LOGIN_STATE_UNREACHABLE == loginState)) {
				// If we're unreachable, and the connection is now reachable
				// then login.
				loginAndManageIfNotLoggedIn();
			}

			if ((2 == state) && (LOGIN_STATE_UNREACHABLE != loginState)) {
				// If we're not unreachable and the connection is now
				// not reachable then set the state as unreachable.
				setUnreachable();
			}
		}
	}

	// //////////////////////////////////////////////////////////////
	//
	// BEGIN OBSERVER SECTION
	//
	// //////////////////////////////////////////////////////////////

	/**
	 * Handle update events. Implements INaviObserver.update()
	 *
	 * @param userParam
	 *            Reference to instance for which the observer is registered.
	 * @param instance
	 *            Reference to instance generated the observed event.
	 * @param navProperty
	 *            Describes the state change (1: property, 2: addition, 3:
	 *            removal).
	 */
	public void update(INaviObject userParam, INaviObject instance, CIMObserverProperty navProperty) {
		if (null == navProperty) {
			return;
		}

		if (1 == navProperty.getType()) {
			try {
				// For property events the instance of interest is userParam, the object the
				// observer was registered on. It is the NaviSec_Authentication instance from
				// registerSecurityObservers().
				INaviObject thisInstance = userParam;
				String className = thisInstance.getInstanceName().getClassName();
				if (0 == className.compareTo("NaviSec_Authentication")) {
					boolean secInitStatus = thisInstance.getPropertyByName("IsSecurityInitialized").getValue()
							.getAsBool();
					onSecurityInitializedChanged(secInitStatus);
				}
			} catch (Exception miscExc) {
				JNfxLog.ERROR("Could not process update().", "NaviDomain");
			}
			return;
		}

		// Addition and removal events need the instance that triggered them; without it nothing
		// can be matched.
		if (null == instance) {
			return;
		}

		try {
			String className = instance.getInstanceName().getClassName();

			if (0 == className.compareTo("NaviDir_SystemInfo")) {
				if (2 == navProperty.getType()) {
					JNfxLog.DEBUG("Received domain system addition observer.", "NaviDomain");
					onSystemAdded(instance);
				}
				if (3 == navProperty.getType()) {
					JNfxLog.DEBUG("Received domain system removal observer.", "NaviDomain");
					onSystemRemoved(instance);
				}
			}
			if (0 == className.compareTo("NaviDir_MasterDirectoryInfo")) {
				if (3 == navProperty.getType()) {
					JNfxLog.DEBUG("Received domain destruction observer.", "Domain");
					onDomainDestroyed();
				}
				if (2 == navProperty.getType()) {
					JNfxLog.DEBUG("Received domain addition observer.", "Domain");
					onDomainAdded();
				}
			}
		} catch (Exception miscExc) {
			JNfxLog.ERROR("Could not process update().", "NaviDomain");
		}
	}

	// //////////////////////////////////////////////////////////////
	//
	// BEGIN INTERNAL METHODS SECTION
	//
	// //////////////////////////////////////////////////////////////

	/**
	 * Logs into this Domain unless already logged in, and notifies the new
	 * login state.
	 *
	 * @param credential
	 *            the username/password to login with
	 *
	 * @return boolean true => logged in successfully.
	 */
	private boolean processLogin(NaviUserCredential credential) {

		if (isLoggedIn()) {
			return true;
		}

		checkDomainInitialized();
		updateCredential(credential);
		// With neither a given, stored nor default credential, this reports success without
		// changing loginState or notifying anyone.
		if ((null == credential) && (null == userCredential)) {
			return true;
		}

		// This check runs before the state goes to LOGIN_IN_PROGRESS, so an already-managed domain
		// never reports in-progress.
		if (checkAlreadyManaged()) {
			loginState = LOGIN_STATE_ALREADY_MANAGED;
			notifyLoginState(loginState);
			return false;
		}

		boolean isSecurityInitialized = checkSecurityInitialized();

		loginState = LOGIN_STATE_LOGIN_IN_PROGRESS;
		notifyLoginState(loginState);

		// Serial logins, and local logins whose credential already reports logged in, become
		// logged in without contacting the cimom cluster. Every other path announces the cluster
		// to the CimomClusterManager first.
		if (loginType.isSerial() || (isLocal() && userCredential.isLoggedIn())) {
			loginState = LOGIN_STATE_LOGGED_IN;
		} else {
			synchronized (this) {
				CimomClusterManager.getInstance().notifyClusterAdded(cimomCluster);
			}
			if (null == cimomCluster) {
				return false;
			}

			int cimomClusterState = cimomCluster.getCimomClusterState();
			if (0 == cimomClusterState) {
				JNfxLog.WARNING(
						"Cluster state unknown: " + cimomCluster.getActiveCimom().getSecureURLasString(),
						"NaviDomain._processLogin");
			}

			// state 2: cluster not reachable
			if (2 != cimomClusterState) {
				try {
					if (isSecurityInitialized()) {
						String ipAddress = cimomCluster.getActiveCimom().getSecureURLasString();

						if (NaviSecurityInfoUtil.login(userCredential, ipAddress)) {
							loginState = LOGIN_STATE_LOGGED_IN;
						} else {
							loginState = LOGIN_STATE_LOGGED_OUT;
						}
					} else {
						// Reached when security is not initialized on the domain but the check
						// itself succeeded. No authentication is possible, so the credential is
						// marked valid and the domain counts as logged in.
						if (isSecurityInitialized) {
							userCredential.setValid(true);
							loginState = LOGIN_STATE_LOGGED_IN;
						} else {
							loginState = LOGIN_STATE_LOGGED_OUT;
						}
					}
				} catch (Exception e) {
					loginState = LOGIN_STATE_UNREACHABLE;
					JNfxLog.ERROR(e.getMessage(), "NaviDomain::_processLogin");
				}
			} else {
				loginState = LOGIN_STATE_UNREACHABLE;
			}
		}

		boolean logInSuccess = false;
		if (LOGIN_STATE_LOGGED_IN == loginState) {
			logInSuccess = true;
			registerDomainObservers();
		}

		// Security observers are kept on every outcome except unreachable. This way a later change
		// of IsSecurityInitialized is still delivered while logged out or already managed.
		if (LOGIN_STATE_UNREACHABLE != loginState) {
			registerSecurityObservers();
		}

		// clear the user credential information if we couldn't log in here
		if (LOGIN_STATE_LOGGED_OUT == loginState) {
			userCredential = null;
		}

		notifyLoginState(loginState);
		return logInSuccess;
	}

	/**
	 * Logs out of this Domain and clears the security mappings of its cimoms.
	 */
	private void processLogout() {

		// Security observers are dropped even if already logged out. The rest is skipped in that
		// case.
		deregisterSecurityObservers();

		if (LOGIN_STATE_LOGGED_OUT == loginState) {
			return;
		}

		NaviSecurityInfoUtil.clear();
		deregisterDomainObservers();
		loginState = LOGIN_STATE_LOGGED_OUT;
		userCredential = null;

		directoryEntryNaviObjs = null;
		// Every cimom's address is removed from the credential, security object and security init
		// mappings, so a later login starts without cached state.
		ICimom[] cimoms = cimomCluster.getAllCimoms();
		if (cimoms != null) {
			int size = cimoms.length;
			for (int idx = 0; idx < size; idx++) {
				NaviSecurityInfoUtil.removeIPFromCredentialMapping(cimoms[idx].getSecureURL().getHost());
				NaviSecurityInfoUtil.removeIPFromSecurityObjMapping(cimoms[idx].getSecureURLasString());
				NaviSecurityInfoUtil.removeIPFromSecurityInitMapping(cimoms[idx].getSecureURLasString());
			}
		}

		/*
		 * Remove all but the first cimom from the gateway's cimom cluster.
		 */
		if (isLocal() && cimoms != null) {
			int size = cimoms.length;
			// Index 0 is kept. With three cimoms, the second and third are removed from the
			// gateway cluster.
			for (int idx = 1; idx < size; idx++) {
				CimomClusterManager.getInstance().getGateway().removeCimom(cimoms[idx]);
			}
		}

		notifyLoginState(loginState);
	}

	/**
	 * Starts an asynchronous login and manage if this Domain is not logged in.
	 */
	private void loginAndManageIfNotLoggedIn() {
		if (!isLoggedIn()) {
			loginAndManage(null, false);
		}
	}

	private void setUnreachable() {
		clearObservers();
		loginState = LOGIN_STATE_UNREACHABLE;
		notifyLoginState(loginState);
	}

	// //////////////////////////////////////////////////////////////
	//
	// BEGIN OBSERVER CALLBACK SECTION
	//
	// //////////////////////////////////////////////////////////////

	/**
	 * Callback when domain is added. Refreshes the domain initialized state.
	 */
	private void onDomainAdded() {
		checkDomainInitialized();
	}

	/**
	 * Callback when the domain is destroyed
	 */
	private void onDomainDestroyed() {
		domainDestroyed = true;

		checkDomainInitialized();
		DomainManager.getInstance().notifyDomainDestroyed(this);
	}

	/**
	 * Callback when a member is added
	 *
	 * @param naviObject
	 *            representing the member added to the domain.
	 */
	private void onSystemAdded(INaviObject naviObject) {

		// The flag set by onDomainDestroyed() swallows exactly one following system-addition event
		// and is then reset.
		if (domainDestroyed) {
			domainDestroyed = false;
			return;
		}

		/*
		 * New directory entries are only processed while this domain is
		 * logged in.
		 */
		if (this.isLoggedIn()) {
			processDomainMember(naviObject, true);
		}
	}

	/**
	 * Callback when a member is removed from the domain.
	 *
	 * @param naviObject
	 *            representing the member removed from the domain.
	 */
	private void onSystemRemoved(INaviObject naviObject) {
		removeDomainMember(naviObject, true, true);
	}

	/**
	 * Callback when domain's Security initialization state changes.
	 *
	 * @param state
	 *            true => domain has been initialized for security.
	 */
	private void onSecurityInitializedChanged(boolean state) {
		securityInitialized = state;

		if (isLocal()) {
			// A credential stored by setInitializeSecurityInitiatedLocally() is used once to log
			// out and back in. It is then cleared, so later changes take the ApplicationLogout
			// path.
			if (null != securityInitCredential) {
				StringBuffer loginInfo = new StringBuffer();
				NaviSecurityInformation.getInstance().logout(loginInfo);
				NaviSecurityInformation.getInstance().login(securityInitCredential.getUsername(),
						securityInitCredential.getPassword(), securityInitCredential.getScope(), loginInfo);
				securityInitCredential = null;
			} else {
				ApplicationLogout jobTask = new ApplicationLogout();

				getBatchPoolInstance().execute(jobTask);
			}
		} else {
			// For a remote domain this logs out, unmanages in the pool and logs in again. That
			// relogin re-reads the security state.
			logoutAndUnmanage(false, true);
		}
	}

	/**
	 * User credential for the domain has been changed. This can occur if System
	 * account is added, removed or the password is changed.
	 *
	 * @param member
	 *            representing the domain member.
	 */
	public synchronized void onUserAccountChanged(NaviDomainMember member) {
		if (!member.isGateway()) {
			removeDomainMember(member, true, true);
		} else {
			if (isLocal()) {
				StringBuffer loginInfo = new StringBuffer("");
				NaviSecurityInformation.getInstance().logout(loginInfo);
			} else {
				logoutAndUnmanage(false, true);
			}
		}
	}

	/**
	 * Before we actually try any login we need to make sure that we're not
	 * already managing the domain through another managed domain.
	 *
	 * @return boolean true if already managing.
	 */
	private boolean checkAlreadyManaged() {
		// PING_CIMOM always targets the first cimom of the cluster, so the cluster must hold at
		// least one cimom; initCimomCluster() adds it.
		int pingStatus = CimomClusterManager.PING_CIMOM(cimomCluster.getAllCimoms()[0], 5);

		/*
		 * Fall back to the default credential if the user has not provided
		 * one.
		 */

		if (null == userCredential) {
			NaviGatewaySystemManager systemManager = NaviGatewaySystemManager.getInstance();
			NaviUserCredential cred = systemManager.getDefaultUserCredential();
			if (null != cred) {
				userCredential = new NaviUserCredential(cred.getUsername(), cred.getPassword(), cred.getScope());
			}
		}

		// directoryEntriesLock is static, so every NaviDomain shares it. This is what lets this
		// loop read other domains' directoryEntryNaviObjs. prefetchDirectoryEntryNaviObjects()
		// takes the same lock again, which Java monitors allow.
		synchronized (directoryEntriesLock) {
			try {
				NaviDomain naviDomain = null;
				IDomain[] addedDomains = DomainManager.getInstance().getAllDomains();

				if (null != addedDomains) {

					for (int domainCt = 0; domainCt < addedDomains.length; domainCt++) {
						naviDomain = (NaviDomain) addedDomains[domainCt];

						if (isReachableDuplicate(naviDomain)) {
							return true;
						}
					}
					/*
					 * The unreachable duplicate check is only done for ping
					 * status 1.
					 */
					if (1 != pingStatus) {
						return false;
					}

					prefetchDirectoryEntryNaviObjects(new NaviUserCredential(userCredential), false);

					for (int domainCt = 0; domainCt < addedDomains.length; domainCt++) {
						naviDomain = (NaviDomain) addedDomains[domainCt];

						// A match here clears this domain's cached entries, so the next prefetch
						// fetches fresh ones. It still reports "not already managed".
						if (isUnreachableDuplicate(naviDomain)) {
							directoryEntryNaviObjs = null;
							return false;
						}
					}
				}
			} catch (Exception e) {
				return false;
			}
			return false;
		}
	}

	/**
	 * @param thisDomain
	 *            the domain we are comparing against to see if we match
	 * @return true if the unreachable domain appears in this domain's
	 *         directory entries.
	 */
	private boolean isUnreachableDuplicate(NaviDomain thisDomain) {
		if (NetUtil.areIPAddressesEqual(thisDomain.ipAddress, ipAddress)) {
			return false;
		}
		if (null != alternateIp) {
			if (NetUtil.areIPAddressesEqual(thisDomain.ipAddress, alternateIp)) {
				return false;
			}
		}

		// Only a domain that is currently unreachable is looked up, and only in this domain's
		// cached directory entries.
		if (LOGIN_STATE_UNREACHABLE == thisDomain.getLoginState()) {
			if (null != directoryEntryNaviObjs) {
				for (int objCt = 0; objCt < directoryEntryNaviObjs.length; objCt++) {
					INaviObject naviObject = directoryEntryNaviObjs[objCt];
					if (null != naviObject) {
						String nodeInfo = naviObject.getPropertyValueByName("nodeinfo");
						int index = nodeInfo.indexOf(thisDomain.ipAddress);
						if (-1 != index) {
							return true;
						}
					}
				}
			}
		}

		return false;
	}

	/**
	 * @param thisDomain
	 *            the domain we are comparing against to see if we match
	 * @return true if the domain could still be managing this domain via reach
	 *         address.
	 */
	private boolean isReachableDuplicate(NaviDomain thisDomain) {
		String nodeInfo = null;
		String systemIp;

		// Domains with our own address, or our alternate address, are never counted as duplicates
		// of themselves.
		if (NetUtil.areIPAddressesEqual(thisDomain.ipAddress, ipAddress)) {
			return false;
		}
		if (null != alternateIp) {
			if (NetUtil.areIPAddressesEqual(thisDomain.ipAddress, alternateIp)) {
				return false;
			}
		}

		if (null != thisDomain.directoryEntryNaviObjs) {
			for (int objCt = 0; objCt < thisDomain.directoryEntryNaviObjs.length; objCt++) {
				INaviObject naviObject = thisDomain.directoryEntryNaviObjs[objCt];
				if (null != naviObject) {
					nodeInfo = naviObject.getPropertyValueByName("nodeinfo");
					if (null != nodeInfo) {
						String[] nodeList = nodeInfo.split("[;,]");
						if (nodeList != null) {
							int nodeInfoCt;

							for (nodeInfoCt = 0; nodeInfoCt < nodeList.length; nodeInfoCt++) {
								nodeInfo = nodeList[nodeInfoCt];
								int equalIndex = nodeInfo.indexOf("=");
								if (equalIndex > 0) {
									systemIp = nodeInfo.substring(equalIndex + 1, nodeInfo.length());
									if (null != systemIp) {
										if (NetUtil.areIPAddressesEqual(systemIp, ipAddress)) {
											/*
											 * If this matches the IP address we
											 * are attempting to manage, then
											 * return true, means this is
											 * already a managed domain. If the
											 * systemIp matches our alternate
											 * Ip, also return true.
											 */
											return true;
										}
										if (null != alternateIp
												&& NetUtil.areIPAddressesEqual(systemIp, alternateIp)) {
											return true;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Checks whether security has been initialized on this Domain.
	 *
	 * @return true if successful in determining the value of secInit
	 */
	private boolean checkSecurityInitialized() {
		// secureURL is the fallback when there is no cluster. Otherwise the active cimom's URL is
		// used, so the check follows cimom failover.
		String ipAddress = secureURL.toString();
		try {
			// If cimomCluster != null, then use the URL of the active Cimom.
			if (cimomCluster != null) {
				ipAddress = cimomCluster.getActiveCimom().getSecureURLasString();
			}

			if (NaviSecurityInfoUtil.isSecurityInitialized(true, ipAddress)) {
				securityInitialized = true;
			} else {
				securityInitialized = false;
			}

			if (null != userCredential) {
				userCredential.setSecurityInitialized(securityInitialized);
			}

			return true;
		} catch (Exception e) {
			// When the check fails, security is assumed to be initialized. processLogin() then
			// authenticates instead of accepting the credential unchecked. The false return means
			// "undetermined", not "uninitialized".
			securityInitialized = true;
			JNfxLog.ERROR("Unable to determine whether security is initialized for " + ipAddress + " " + e.toString(),
					"NaviDomain");
			return false;
		}
	}

	/**
	 * Checks whether the domain has been initialized.
	 *
	 * @return true if successful in determining the value of domainInitialized
	 */
	private boolean checkDomainInitialized() {
		try {
			if (NaviSecurityInformation.getInstance().isDomainInitialized()) {
				domainInitialized = true;
			} else {
				domainInitialized = false;
			}
			return true;
		} catch (Exception e) {
			// An undetermined state is treated as not initialized.
			domainInitialized = false;
			JNfxLog.ERROR("Unable to determine whether domain is initialized for "
					+ cimomCluster.getActiveCimom().getSecureURLasString(), "NaviDomain");
			return false;
		}
	}

	/**
	 * Unmanages all members in this domain and removes them.
	 */
	private void unmanageAllMembers() {
		// Members are unmanaged without notifying or removing them one at a time. The list is
		// cleared once afterwards, so it is never changed while being indexed.
		for (int i = 0; i < _memberList.size(); i++) {
			removeDomainMember(((NaviDomainMember) _memberList.get(i)), false, false);
		}

		removeAllMembers();
	}

	/**
	 * Removes the Domain member matching the given object and notifies the
	 * DomainManager.
	 *
	 * @param naviObject
	 *            representing the member to remove from the domain
	 * @param notifyManager
	 *            not used; the DomainManager is always notified.
	 * @param removeFromMemberList
	 *            whether to remove the member from the member list.
	 */
	private void removeDomainMember(INaviObject naviObject, boolean notifyManager, boolean removeFromMemberList) {
		if (null == naviObject) {
			return;
		}

		NaviDomainMember member = findMember(naviObject);
		if (null != member) {
			removeDomainMember(member, true, removeFromMemberList);
		}
	}

	/**
	 * Unmanages and de-initializes a Domain member, refreshes the directory
	 * entries and optionally removes the member and notifies the DomainManager.
	 */
	private void removeDomainMember(NaviDomainMember member, boolean notifyManager, boolean removeFromMemberList) {
		if (null == member) {
			return;
		}

		// The member is unmanaged before it is deinitialized.
		member.unmanage();
		member.deinit();

		NaviSecurityInformation securityInfo = NaviSecurityInformation.getInstance();
		// The directory entries are refetched only while logged in, so the cache reflects the
		// removal.
		if (securityInfo != null & securityInfo.isLoggedIn()) {
			directoryEntryNaviObjs = fetchDirectoryEntries();
		}

		if (removeFromMemberList) {
			removeMember(member);
		}

		if (notifyManager) {
			DomainManager.getInstance().notifyDomainMemberRemoved(member, this);
		}
	}

	/**
	 * Finds a Domain member by the systemID of the given object. If the Domain
	 * does not have such a member, then it returns null.
	 *
	 * @param naviObj
	 *            object whose systemID is searched for
	 *
	 * @return the matching Domain Member and null if it is not found.
	 */
	private NaviDomainMember findMember(INaviObject naviObj) {
		try {
			INaviProperty naviProperty = naviObj.getPropertyByName("systemID");
			String systemID = naviProperty.getValue().getAsString();

			for (int i = 0; i < _memberList.size(); i++) {
				NaviDomainMember member = (NaviDomainMember) _memberList.get(i);
				// Members are matched by exact systemID string. A missing systemID property or
				// value ends in the catch and returns null.
				if (0 == systemID.compareTo(member.getSystemID())) {
					return member;
				}
			}

			return null;
		} catch (Exception e) {
			JNfxLog.ERROR("Unable to extract system info ", "NaviDomain");
			return null;
		}
	}

	/**
	 * Initializes the Gateway as Domain Member
	 */
	private void initGatewayMember() {
		// With NAT, the secure URL of the active cimom is what the gateway member is managed
		// through.
		URL natSecureURL = cimomCluster.getActiveCimom().getSecureURL();
		URL subscriberURL = loginType.getNATURL();

		// For an IPv6 gateway the subscriber URL is rebuilt as http on the local system IP, using
		// the gateway's port. That local IP is kept as alternateIp so later address matches accept
		// it. If the lookup fails, the NAT URL from loginType is kept.
		String hostName = CIMAPI.decodeIPv6Host(natSecureURL.getHost());
		if (NetUtil.isIPv6Address(hostName)) {
			try {
				String ipAddressLocal = DomainUtilities.getLocalSystemIP(natSecureURL);
				String url = "http://" + CIMAPI.encodeIPv6Host(ipAddressLocal) + ":" + natSecureURL.getPort();
				subscriberURL = new URL(url);
				alternateIp = ipAddressLocal;
			} catch (Exception e) {
				JNfxLog.ERROR("Unable to get localSystemIP: " + e, "NaviDomain");
			}
		}

		gatewayMember = new NaviDomainMember(this);
		gatewayMember.init(natSecureURL, subscriberURL, true /* isGateway */, _isLocal, serial, cimomCluster,
				userCredential);
		addMember(gatewayMember);

		// Serial and NAT domains manage only the gateway member. Directory entries are not fetched
		// for them.
		if (directManage) {
			gatewayMember.manage();
			return;
		}

		INaviObject[] ojbs = fetchDirectoryEntries();
		if (null == ojbs) {
			JNfxLog.ERROR("Could not retrieve diretory entries from "
					+ cimomCluster.getActiveCimom().getSecureURLasString(), "NaviDomain");
			return;
		}

		/**
		 * Each directory entry is discovered in the batch pool.
		 */
		for (int objCt = 0; objCt < ojbs.length; objCt++) {
			DiscoverDomainMember discoverThread = new DiscoverDomainMember(ojbs[objCt]);
			getBatchPoolInstance().execute(discoverThread);
		}
	}

	/**
	 * Process each of the Domain Member found in this Domain. Called during the
	 * initial discover of members and during addition of a member.
	 *
	 * @param naviObject
	 *            representing the member in the domain
	 * @param isDomainMemberAdded
	 *            indicates the member was just added to the domain.
	 */
	private void processDomainMember(INaviObject naviObject, boolean isDomainMemberAdded) {
		NaviDomainMember member = null;

		// gatewayMember must already exist here. It is set in initGatewayMember() before any
		// discovery job is queued, and cleared again by unmanage().
		if (matchesLocalAddress(naviObject)) {
			/*
			 * if it does match this address we don't create a new one, we
			 * initialize the gateway member with this object.
			 */
			gatewayMember.init(naviObject, userCredential);
			member = gatewayMember;
		} else {
			member = createMember(naviObject, isDomainMemberAdded);
		}

		member.manage();
	}

	/**
	 * Updates this domain credential. If a credential is given, a copy of it
	 * is used. Otherwise, if userCredential is NULL, the default user
	 * credential is used.
	 *
	 * @param credential
	 *            new credential, may be null.
	 *
	 */
	private void updateCredential(NaviUserCredential credential) {
		if (null != credential) {
			// Only username, password and scope are carried into the new credential. A non-null
			// argument always replaces the stored one; null keeps it, or falls back to the
			// default.
			userCredential = new NaviUserCredential(credential.getUsername(), credential.getPassword(), credential
					.getScope());
		} else if (null == userCredential) {
			NaviGatewaySystemManager systemManager = NaviGatewaySystemManager.getInstance();

			NaviUserCredential cred = systemManager.getDefaultUserCredential();
			if (null != cred) {
				userCredential = new NaviUserCredential(cred.getUsername(), cred.getPassword(), cred.getScope());
			}
		}
	}

	/**
	 * Fetches through the NaviDir_ReadService.getAllDirectoryEntries(), all the
	 * Domain members that belong to this domain.
	 *
	 * @return array of NaviObjects for each member that belongs to this domain.
	 */
	private INaviObject[] fetchDirectoryEntries() {
		INaviObject naviObj = null;
		INaviValue arrayVal = null;
		Object rawObj = null;

		CIMAPI cimapi = CIMAPI.getInstance();

		try {
			// Only the first NaviDir_ReadService instance is used.
			INaviValue[] naviValues = cimapi.enumerateInstances("NaviDir_ReadService", null, cimomCluster);
			if (null != naviValues) {
				naviObj = naviValues[0].getAsObject();
			}
			naviValues = null;
		} catch (Exception e) {
			JNfxLog.ERROR("Could not get NaviDir_ReadService from gateway: "
					+ cimomCluster.getActiveCimom().getSecureURLasString() + " :" + e.getMessage(), "NaviDomain");
			return null;
		}

		try {
			if (null != naviObj) {
				rawObj = null;

				INaviActualParameter[] param = new INaviActualParameter[0];
				ParamArrayList pList = new ParamArrayList();
				arrayVal = naviObj.executeMethod("getAllDirectoryEntries", param, pList);

				INaviValue[] naviValues = null;
				naviValues = null;

				INaviObject[] naviObjs = CIMAPI.NaviValuesToNaviObjects(arrayVal.getAsArray());

				// An empty result is reported as null, the same as a failure, so callers cannot
				// tell the two apart.
				if (null == naviObjs || 0 == naviObjs.length) {
					JNfxLog.ERROR("No entries returned by getAllDirectoryEntries() from "
							+ cimomCluster.getActiveCimom().getSecureURLasString(), "Domain");
					return null;
				}

				return naviObjs;
			}
			JNfxLog.ERROR("Could not get NaviDir_ReadService from "
					+ cimomCluster.getActiveCimom().getSecureURLasString(), "Domain");
			return null;
		} catch (Exception e) {
			JNfxLog.ERROR("Could not get execute getAllDirectroyEntries() from gateway: "
					+ cimomCluster.getActiveCimom().getSecureURLasString() + " :" + e.getMessage(), "Domain");
			return null;
		}
	}

	/**
	 * Create a new Domain Member and pushes it into the list of members. The
	 * DomainManager is notified if the member was just added.
	 *
	 * @param naviObject
	 *            representing the member in the domain
	 * @param isDomainMemberAdded
	 *            indicates the member was just added to the domain.
	 *
	 * @return the newly created Domain Member
	 */
	private NaviDomainMember createMember(INaviObject naviObject, boolean isDomainMemberAdded) {
		NaviDomainMember member = new NaviDomainMember(this);
		member.init(naviObject, userCredential);
		addMember(member);
		if (isDomainMemberAdded) {
			DomainManager.getInstance().notifyDomainMemberAdded(member, this);
		}

		return member;
	}

	/**
	 * Returns whether the nodeInfo contained in the system object matches this
	 * local system's IP address.
	 *
	 * @param systemObj
	 *            From which to get the nodeInfo property.
	 *
	 * @return TRUE if the systemObj's nodeInfo matches this system.
	 */
	private boolean matchesLocalAddress(INaviObject systemObj) {
		if (null != systemObj) {
			String nodeInfo = systemObj.getPropertyValueByName("nodeInfo");
			if (null != nodeInfo) {
				String[] addresses = parseNodeInfoAddresses(nodeInfo);
				for (int index = 0; index < addresses.length; index++) {
					if (null != addresses[index]) {
						if (NetUtil.areIPAddressesEqual(ipAddress, addresses[index])) {
							return true;
						}
						if (null != alternateIp && NetUtil.areIPAddressesEqual(alternateIp, addresses[index])) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Break up the nodeInfo into the addresses.
	 *
	 * @param nodeInfo
	 *            Node information as an encoded string
	 *
	 * @return Array of IP addresses associated with all the nodes (SP) in the
	 *         domain member.
	 */
	private String[] parseNodeInfoAddresses(String nodeInfo) {
		String[] tokens = JNfxTokenizer.tokenizer(nodeInfo, ";");
		String[] addresses = new String[tokens.length];
		for (int index = 0; index < tokens.length; index++) {
			String[] portionTokens = JNfxTokenizer.tokenizer(tokens[index], ",");
			int startPos = portionTokens[0].indexOf("=");
			addresses[index] = portionTokens[0].substring(startPos + 1);
		}
		return addresses;
	}

	/**
	 * Sets the domainName, secureURL and the IP address from the GatewaySystem.
	 *
	 * @param gatewaySystem
	 *            from which the secureURL, domainName and the IP address are
	 *            retrieved.
	 */
	private void setGatewaySystemInfo(NaviGatewaySystem gatewaySystem) {
		this.gatewaySystem = gatewaySystem;
		ipAddress = gatewaySystem.getIPAddress();
		secureURL = gatewaySystem.getSecureURL();
		setDomainName(gatewaySystem.getDomainName());
	}

	/**
	 * Sets the login status of this Gateway.
	 *
	 * @param state
	 *            the login status of this Gateway.
	 */
	private void setGatewayLoginState(int state) {
		if (null != gatewaySystem) {
			gatewaySystem.setLoginState(state);
		}
	}

	/**
	 * Always called to notify the listeners and the Domain managers.
	 *
	 * @param state
	 *            indicates the lifecycle changes of this Domain.
	 */
	private void notifyLoginState(int state) {
		// The gateway system's state and the DomainManager always get the same value.
		setGatewayLoginState(state);
		DomainManager.getInstance().notifyDomainLoginStateModified(this, state);
	}

	/**
	 * Registers the notification for security initialized state changes.
	 */
	private void registerSecurityObservers() {
		INaviObject secAuthInstance = getSecurityAuthObject();
		if (null == secAuthInstance) {
			JNfxLog.ERROR("Could not register domain security observers for "
					+ cimomCluster.getActiveCimom().getSecureURLasString(), "NaviDomain");
			return;
		}
		INaviProperty[] naviProps = new INaviProperty[1];
		naviProps[0] = secAuthInstance.getPropertyByName("IsSecurityInitialized");
		// 1: property observer
		CIMObserverProperty navProp = new CIMObserverProperty(1, naviProps, null,
				this);
		// These are internal, not UI, subscriptions.
		navProp.setUISubscriber(false);
		observerManager.registerObserver(secAuthInstance, navProp);
		return;
	}

	/**
	 * Deregister the notification for security initialized state changes.
	 */
	private void deregisterSecurityObservers() {
		INaviObject secAuthInstance = getSecurityAuthObject();

		// observerManager is null after deinit(), so this is then a no-op.
		if ((null != observerManager) && (null != secAuthInstance)) {
			observerManager.deregisterAllObserversForObject(secAuthInstance);
		}

	}

	/**
	 * Registers the notification on system add/remove and domain add/remove.
	 */
	private void registerDomainObservers() {
		// The return value is not needed; this call fills writeServiceObject as a side effect.
		getWriteServiceObject();

		if (null == writeServiceObject) {
			JNfxLog.ERROR("Could not register domain config observers for "
					+ cimomCluster.getActiveCimom().getSecureURLasString(), "NaviDomain");
			return;
		}

		try {
			CIMObserverProperty navProp;

			// 2: addition observer, 3: removal observer
			navProp = new CIMObserverProperty(2, null, "NaviDir_SystemInfo", this);
			navProp.setUISubscriber(false);
			observerManager.registerObserver(writeServiceObject, navProp);

			navProp = new CIMObserverProperty(3, null, "NaviDir_SystemInfo", this);
			navProp.setUISubscriber(false);
			observerManager.registerObserver(writeServiceObject, navProp);

			navProp = new CIMObserverProperty(3, null, "NaviDir_MasterDirectoryInfo",
					this);
			navProp.setUISubscriber(false);
			observerManager.registerObserver(writeServiceObject, navProp);

			navProp = new CIMObserverProperty(2, null, "NaviDir_MasterDirectoryInfo",
					this);
			navProp.setUISubscriber(false);
			observerManager.registerObserver(writeServiceObject, navProp);

		} catch (Exception excp) {
			JNfxLog.ERROR("Exception occurred while attempting to register observers on NaviDir_WriteService for "
					+ cimomCluster.getActiveCimom().getSecureURLasString(), "NaviDomain");
			return;
		}
	}

	/**
	 * Deregisters all previously registered notification on system add/remove
	 * and domain add/remove.
	 */
	private void deregisterDomainObservers() {
		if ((null != observerManager) && (null != writeServiceObject)) {
			observerManager.deregisterAllObserversForObject(writeServiceObject);
			// Clearing the cached object makes the next registerDomainObservers() fetch a fresh
			// NaviDir_WriteService.
			writeServiceObject = null;
		}
	}

	/**
	 * Clears all previously registered notifications.
	 */
	private void clearObservers() {
		if (null != observerManager) {
			observerManager.clear();
		}
	}

	/**
	 * Gets instance of the NaviDir_WriteService on this Gateway. If it is not
	 * already locally cached, then it is loaded from the Gateway and cached.
	 *
	 * @return instance of the NaviDir_WriteService on this Gateway
	 */
	private INaviObject getWriteServiceObject() {
		if (null != writeServiceObject) {
			return writeServiceObject;
		}

		if (null == cimomCluster) {
			JNfxLog.ERROR("Could not obtain NaviDir_WriteService because null cimom cluster", "NaviDomain");
			writeServiceObject = null;
			return null;
		}

		try {
			INaviValue[] naviValues = CIMAPI.getInstance().enumerateInstances("NaviDir_WriteService", null,
					cimomCluster);

			// On failure the cache stays null, so the next call tries the fetch again.
			if ((null != naviValues) && (0 < Array.getLength(naviValues))) {
				writeServiceObject = naviValues[0].getAsObject();
				return writeServiceObject;
			}
			JNfxLog.ERROR("Could not obtain NaviDir_WriteService object from "
					+ cimomCluster.getActiveCimom().getSecureURLasString(), "NaviDomain");
		} catch (Exception excp) {
			JNfxLog.ERROR("Exception occurred trying to fetch NaviDir_WriteService object from "
					+ cimomCluster.getActiveCimom().getSecureURLasString(), "NaviDomain");
		}

		writeServiceObject = null;
		return null;
	}

	/**
	 * Gets the instance of NaviSec_Authentication.
	 *
	 * @return the NaviObject for the NaviSec_Authentication.
	 */
	private INaviObject getSecurityAuthObject() {
		return NaviSecurityInfoUtil.getSecurityAuthenticationObject();
	}

	/**
	 * Initializes the CimomCluster.
	 */
	private void initCimomCluster() {

		cimomCluster = new CimomCluster();

		// The same port is passed for both ports of the cimom.
		Cimom cimom = new Cimom(secureURL.getHost(), secureURL.getPort(), secureURL.getPort());

		cimomCluster.addCimom(cimom, true, false);
		cimomCluster.setGateway(this._isLocal);

		CimomClusterManager.getInstance().registerCimomClusterStateListener(this);

		// A local gateway's cluster is announced at once. A remote cluster is announced only when
		// a login contacts it.
		if (this._isLocal) {
			CimomClusterManager.getInstance().notifyClusterAdded(cimomCluster);
		}

	}

	/**
	 * Adds this Domain as a listener on the NaviSecurityInformation
	 */
	private void addSecurityListener() {
		NaviSecurityInformation naviSecurityInformation = NaviSecurityInformation.getInstance();
		naviSecurityInformation.addListener(this);
	}

	/**
	 * Removes this Domain as a listener on the NaviSecurityInformation
	 */
	private void removeSecurityListener() {
		NaviSecurityInformation naviSecurityInformation = NaviSecurityInformation.getInstance();
		naviSecurityInformation.removeListener(this);
	}

	/**
	 * For debugging purpose, this method appends the hex integer hash code to
	 * the literal string name describing the class.
	 */
	private String describe(Object obj) {
		String name = obj.getClass().getName();

		int lastComma = name.lastIndexOf('.');

		String decoratedName = Integer.toHexString(obj.hashCode());
		decoratedName = decoratedName.substring(decoratedName.length() - 4);

		return name.substring(lastComma + 1, name.length()) + "  " + "@" + decoratedName;
	}

	/**
	 * Shutdown the batch pool.
	 */
	private void shutdownBatchPool() {
		// shutdownNow() is applied to the shared pool. Jobs queued by other domains belong to that
		// same pool.
		synchronized (NaviDomain.class) {
			if (_batchPool != null) {
				_batchPool.shutdownNow();
			}
			_batchPool = null;
		}
	}

	// //////////////////////////////////////////////////////////////
	//
	// JOB THREAD CLASSES - THESE ARE NEEDED TO PERFORM THINGS IN A THREAD
	// EITHER FROM THE CALLER THREAD OR TO DO A CALL blocking ANOTHER.
	//
	// //////////////////////////////////////////////////////////////

	protected class DiscoverDomainMember extends CoreNamedRunnable {
		INaviObject naviObject = null;

		public DiscoverDomainMember(INaviObject naviObj) {
			naviObject = naviObj;
		}

		public void run() {
			processDomainMember(naviObject, false);
		}
	}

	// /////////////////////////////

	protected class ApplicationLogout extends CoreNamedRunnable {
		public void run() {
			try {
				StringBuffer loginErrorInfo = new StringBuffer("");
				NaviSecurityInformation.getInstance().logout(loginErrorInfo);
			} catch (Exception excp) {
				JNfxLog.ERROR("Application logout failed: " + excp.getMessage(), "NaviDomain");
			}
		}
	}

	// /////////////////////////////

	protected class PutAndProcessUnmanage extends CoreNamedRunnable {
		UnManageDomain unmanageDomain = null;
		boolean reloginAfter = false;

		public PutAndProcessUnmanage(UnManageDomain unmanage, boolean reloginAfterLogout) {
			unmanageDomain = unmanage;
			reloginAfter = reloginAfterLogout;
		}

		public void run() {

			// The logout runs here before unmanage is queued, matching the synchronous path of
			// logoutAndUnmanage().
			processLogout();

			getBatchPoolInstance().execute(unmanageDomain);

			if (reloginAfter) {
				loginAndManage(null, false);
			}

		}
	}

	// /////////////////////////////

	protected class UnManageDomain extends CoreNamedRunnable {
		public void run() {
			unmanage();
		}
	}

	// /////////////////////////////

	protected class PutProcessManage extends CoreNamedRunnable {
		ManageDomain manageDomain = null;
		NaviUserCredential userCredential = null;

		public PutProcessManage(ManageDomain manage, NaviUserCredential credential) {
			manageDomain = manage;
			userCredential = credential;
		}

		public void run() {

			// The login blocks this pool thread. The manage step is queued as a separate job only
			// if the login succeeds.
			if (processLogin(userCredential)) {
				getBatchPoolInstance().execute(manageDomain);
			}

		}
	}

	// /////////////////////////////

	protected class ManageDomain extends CoreNamedRunnable {
		public void run() {
			manage();
		}
	}

	/**
	 * Shuts down the batch pool when the user is logged out.
	 */
	public void loginChanged(boolean loggedIn, int oldState) {
		// Any logout reported by NaviSecurityInformation shuts down the shared batch pool. Later
		// jobs get a newly created pool.
		if (loggedIn == false) {
			shutdownBatchPool();
		}
	}

	public void roleChanged(INaviRole newRole) {

	}

}
