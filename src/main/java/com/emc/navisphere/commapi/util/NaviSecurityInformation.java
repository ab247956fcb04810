package com.emc.navisphere.commapi.util;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxService;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviSecurityListener;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxDomainService;
import com.emc.services.loginservice.IFxCredential;
import com.emc.services.loginservice.IFxPasswordCredential;
import com.emc.services.scopeservice.FxScope;
import com.emc.services.scopeservice.IFxScope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 
 * The NaviSecurityInformation class
 * 
 * 
 */
public class NaviSecurityInformation implements IFxService {
	// --------------------------------------------------------------------------
	// Public (static) member variables and constants
	// --------------------------------------------------------------------------
	/**
	 * Login Type NONE (-1).
	 */
	public static final int LOGIN_TYPE_NONE = -1;

	/**
	 * Network Login Type (1).
	 */
	public static final int LOGIN_TYPE_NETWORK = 1;

	/**
	 * Serial Login Type (2).
	 */
	public static final int LOGIN_TYPE_SERIAL = 2;

	/**
	 * Security Uninitialized Login Type (3).
	 */
	public static final int LOGIN_TYPE_SECURITY_UNINITIALIZED = 3;
	
	/**
	 * Defines the human readable name of the Service
	 */
	public static final String NAV_SEC_INFO_SERVICE_NAME = "NaviSecurityInformationService";

	// --------------------------------------------------------------------------
	// Private (static) member variables and constants
	// --------------------------------------------------------------------------

	private boolean _securityInitialized = false;

	/**
	 * True only while a positive isSecurityInitialized result is cached; every failure path and
	 * every false result clear it again.
	 */
	private boolean _cimSecurityIntializedInvoked = false;

	/**
	 * Created in _init and set to null in _unInitialize, so adding, removing and firing listeners
	 * need the service to be started.
	 */
	private ArrayList _listeners = null;

	private boolean _networkLoggedIn = false;

	private boolean _serialLoggedIn = false;

	private boolean _securityUninitializedLoggedIn = false;

	private ScopeSubscriber _scopeSubscriber = null;

	private boolean _serialConnection = false;

	@SuppressWarnings("unused")
	private boolean _isLoginDlgUp = false;

	/**
	 * Defines the weight of this listener in relation to other listeners.
	 */
	public static final int DEFAULT_WEIGHT = 50;

	// --------------------------------------------------------------------------
	// Public interface
	// --------------------------------------------------------------------------

	@Override
	public void startup(IFxServiceManager serviceManager,
			@SuppressWarnings("rawtypes") Map serviceMap){
		// Service manager entry point; the listener list and the scope subscription exist only
		// after this runs.
		FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.DEBUG,
				"Starting the NaviSecurityInformation and creating a new instance");
		
		// The listener list must exist before any addListener call reaches this instance.
		this._init();
		
	}

	@Override
	public void shutDown() {
		// Drops the subscription and all state so that a later startup begins with no cached login
		// or security result.
		this._unInitialize();
	}
	
	@Override
	public String getName() {
		return NAV_SEC_INFO_SERVICE_NAME;
	}	

	/**
	 * Initializes this instance of the NaviSecurityInformation class.
	 */
	protected void _init() {
		this._listeners = new ArrayList();
		// Without a message service no subscriber is created, so scope messages never arrive and a
		// network login is never recorded.
		IFxMessageService messageService = (IFxMessageService) FxServiceFactory.getService("MessageService");
		if (messageService != null) {
			this._scopeSubscriber = new ScopeSubscriber();
			messageService.subscribe("ScopeService",
					this._scopeSubscriber);

		}		
	}

	/**
	 * Uninitialize the NaviSecurityInformation class.
	 */
	protected synchronized void _unInitialize() {
		IFxMessageService messageService = (IFxMessageService) FxServiceFactory.getService("MessageService");
		if (messageService != null) {
			// Unsubscribe while the reference is still held; once it is set to null below it can
			// no longer be removed.
			messageService.unSubscribe(this._scopeSubscriber);
		}
		this._scopeSubscriber = null;
		this._listeners.clear();
		this._listeners = null;
		// The cached security result and all login flags go back to their defaults, so the next
		// check queries CIMAPI again.
		this._securityInitialized = false;
		this._cimSecurityIntializedInvoked = false;
		this._networkLoggedIn = false;
		this._serialLoggedIn = false;
		this._securityUninitializedLoggedIn = false;
		this._serialConnection = false;
	}
	
	/**
	 * Returns the current instance of NaviSecurityInformation.
	 * 
	 * @return the current instance of NaviSecurityInformation.
	 */
	public synchronized static NaviSecurityInformation getInstance() {
		// Returns null when the service is not registered; the caller's stack is written to
		// standard output to show where the lookup came from.
		NaviSecurityInformation instance = (NaviSecurityInformation) FxServiceFactory.getService(NAV_SEC_INFO_SERVICE_NAME);
		if(instance == null){
			 FxCoreLogManager.getCoreLogger("com.emc.navisphere.commapi.util.NaviSecurityInformation").log(FxCoreLevel.ERROR,
			 "Service manager instance is null, not able to get the NaviSecurityInformation instance in getInstance() method");
			 final StackTraceElement [] stackTraceElements = Thread.currentThread().getStackTrace();
			 System.out.println(Arrays.toString(stackTraceElements));			
		}
		return instance;
	}

	/**
	 * Gets the message digest used for login.
	 * <p>
	 * 
	 * @return the message digest used for login.
	 */
	@SuppressWarnings("deprecation")
	public String getMsgDigest() {
		String retval = null;

		// Null unless a root system exists and its credential is a NaviUserCredential; other
		// credential types carry no digest.
		if (NaviDomain.getRootDomain().getRootSystem() != null
				&& NaviDomain.getRootDomain().getRootSystem().getUserCredentials() instanceof NaviUserCredential) {
			retval = ((NaviUserCredential) NaviDomain.getRootDomain()
					.getRootSystem().getUserCredentials()).getDigest();
		}

		return retval;
	}

	/**
	 * Gets whether the currently logged in connection is initialized.
	 * <p>
	 * 
	 * @return whether the currently logged in connection is initialized.
	 */
	public boolean isLoggedIn() {
		boolean loggedIn = false;

		IFxDomainScope scope = NaviDomain.getRootDomain();

		// Counts as logged in only when the root system is an FxScope; any other implementation
		// reads as logged out.
		if (scope != null && scope.getRootSystem() instanceof FxScope) {
			loggedIn = ((FxScope) scope.getRootSystem()).isLoggedIn();
		}
		return loggedIn;
	}

	/**
	 * Gets the type of login credentials used to log into this session. 1 =
	 * network, 2 = serial.
	 * <p>
	 * 
	 * @return the type of login credentials used to log into this session. 1 =
	 *         network, 2 = serial.
	 */
	public int getLoginType() {
		// Network takes priority over serial, and serial over security-uninitialized, when more
		// than one flag is set.
		int loginType = LOGIN_TYPE_NONE;

		if (this._networkLoggedIn) {
			loginType = LOGIN_TYPE_NETWORK;
		} else if (this._serialLoggedIn) {
			loginType = LOGIN_TYPE_SERIAL;
		} else if (this._securityUninitializedLoggedIn) {
			loginType = LOGIN_TYPE_SECURITY_UNINITIALIZED;
		}
		return loginType;
	}

	/**
	 * Check to see if security is initialized.
	 * <p>
	 * 
	 * @return true (if the CIM Security AuthenticationData has property
	 *         'IsSecurityInitialized'), else return false
	 * @exception NaviAPIException
	 *                thrown when an error occurs.
	 */
	public boolean isSecurityInitialized() throws NaviAPIException {
		return isSecurityInitialized(false);
	}

	/**
	 * Check to see if security is initialized.
	 * <p>
	 * 
	 * @param force
	 *            Forces a recheck of security initialized status. Normally if
	 *            the CIMAPI indicates security is initialized a recall of the
	 *            CIMAPI will not be done (results will be returned by the local
	 *            cache value).
	 * @return true (if the CIM Security AuthenticationData has property
	 *         'IsSecurityInitialized') or force is set to true, else return
	 *         false
	 * 
	 * @exception NaviAPIException
	 *                thrown on API error.
	 */
	public boolean isSecurityInitialized(boolean force)
			throws NaviAPIException {
		
		// short circuit to avoid a CIMAPI call
		if (!force && null != this && this._cimSecurityIntializedInvoked) {
			return this._securityInitialized;
		}

		// Marked before the CIMAPI call; each failure path below clears it so the next call
		// retries.
		this._cimSecurityIntializedInvoked = true;

		INaviObject data = getSecurityAuthenticationObject();

		if (null != data) {
			INaviProperty prop = data
					.getPropertyByName("IsSecurityInitialized");

			try {
				if (null != prop) {
					// If the property is missing, the value from the last check is kept.
					this._securityInitialized = prop.getValue().getAsBool();
				}
			} catch (NaviAPIException e) {
				// A read failure forgets any cached result and reports not initialized instead of
				// throwing.
				this._cimSecurityIntializedInvoked = false;
				this._securityInitialized = false;
				JNfxLog.ERROR(e.getMessage(),
						"NaviSecurityInformation::isSecurityInitialized");
			}

			// an uninitialized result is not cached
			if (!this._securityInitialized) {
				// Only a true result is cached, so an uninitialized system is queried again on
				// every call.
				this._cimSecurityIntializedInvoked = false;
			}

		} else {
			// No authentication object means the server could not be reached; the error is thrown
			// with code 1.
			this._cimSecurityIntializedInvoked = false;
			this._securityInitialized = false;
			throw new NaviAPIException(
					"Can not connect to target management server.",
					1);
		}

		return this._securityInitialized;

	}

	/**
	 * Check to see if user is privileged.
	 * <p>
	 * 
	 * @return true if user has admin, manager or SAN admin role
	 */
	public static boolean isUserPrivileged() {
		// SAN administrators count as privileged only when the CIMOM behind the security admin
		// object is at least 7.31.0.
		if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(
				NaviSecurityInformation.getInstance()
						.getSecurityAdminObject(), "7.31.0")
				&& (NaviSecurityInformation.getInstance().hasRole(
						NaviUserCredential.USER_ROLE_ADMINISTRATOR)
						|| NaviSecurityInformation.getInstance().hasRole(
								NaviUserCredential.USER_ROLE_STORAGE_ADMINISTRATOR) || NaviSecurityInformation
						.getInstance().hasRole(
								NaviUserCredential.USER_ROLE_SAN_ADMINISTRATOR))) {

			return true;
		}

		// otherwise only an admin or manager is privileged
		if (!(NaviSecurityInformation.getInstance()
				.hasRole(NaviUserCredential.USER_ROLE_ADMINISTRATOR))
				&& !(NaviSecurityInformation.getInstance()
						.hasRole(
								NaviUserCredential.USER_ROLE_STORAGE_ADMINISTRATOR))) {
			// Below that version only the administrator and storage administrator roles are
			// privileged.
			JNfxLog.DEBUG("User is not an admin or manager.",
					"NaviSecurityInformation::isUserPrivileged()");
			return false;
		}
		return true;
	}

	/**
	 * Get the security info from the domain and return it as a NaviObject
	 * <p>
	 * 
	 * @return returns the security authentication data
	 */
	public INaviObject getSecurityAuthenticationObject() {
		return NaviSecurityInfoUtil.getSecurityAuthenticationObject();
	}

	/**
	 * get whether the domain has been initialized
	 * 
	 * @return the return value
	 * @exception NaviAPIException
	 *                thrown on API error
	 */
	public boolean isDomainInitialized() throws NaviAPIException {
		// False whenever the user is not logged in, because getDomainObject skips the CIMAPI call
		// then.
		if (getDomainObject() != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Check to see if the target navisphere agent is the domain master.
	 * <p>
	 * 
	 * @return true if the target Agent is the domain master else return false
	 */
	public boolean isDomainMaster() throws NaviAPIException {
		boolean retval = false;
		// Only the first metadata service instance is consulted.
		INaviObject[] directories = CIMAPI
				.NaviValuesToNaviObjects(((INaviAPI) CIMAPI.getInstance())
						.enumerateInstances("NaviDir_MetaDataService", null));
		if (directories.length > 0) {
			INaviObject directory = directories[0];
			if (null != directory) {
				INaviActualParameter[] inParams = new INaviActualParameter[1];
				// Requests the master directory only if one is configured.
				inParams[0] = new Param("onlyIfConfigured", true);
				INaviValue ret = directory.executeMethod(
						"getMasterDirectory", inParams,
						new ParamArrayList());
				if (ret != null) {
					// An atomic return value carries no master object and is treated as "not
					// master".
					if (!ret.getType().isAtomic()) {
						INaviObject master = ret.getAsObject();
						// This agent is the master only when the master's "self" property is "1",
						// compared without regard to case.
						if (null != master
								&& master.getPropertyValueByName("self")
										.equalsIgnoreCase("1")) {
							retval = true;
						}
					}
				}
			}
		}
		return retval;
	}

	/*
	 * get the master directory info of the domain and return it as a NaviObject
	 */
	private INaviObject getDomainObject() throws NaviAPIException {
		// Skips the CIMAPI query entirely while logged out.
		boolean loggedin = isLoggedIn();

		if (!loggedin) {
			return null;
		}

		INaviValue[] data = ((INaviAPI) CIMAPI.getInstance())
				.enumerateInstances("NaviDir_MasterDirectoryInfo", null);
		if (null != data && data.length > 0) {
			try {
				// Only the first master directory instance is used; a conversion failure is logged
				// and reported as null.
				return data[0].getAsObject();
			} catch (NaviAPIException e) {
				JNfxLog.ERROR(e.getMessage(),
						"NaviSecurityInformation::getDomainObject");
				return null;
			}
		}
		return null;
	}

	/**
	 * Gets the security admin instance.
	 * <p>
	 * 
	 * @return the security admin instance.
	 */
	public INaviObject getSecurityAdminObject() {
		// The first security admin instance is used; null when there is none or when it cannot be
		// converted to an object.
		INaviValue[] values = ((INaviAPI) CIMAPI.getInstance())
				.enumerateInstances("NaviSec_SecurityAdmin", null);
		if (null != values && values.length > 0) {
			try {
				return values[0].getAsObject();
			} catch (NaviAPIException e) {
				JNfxLog.ERROR(e.getMessage(),
						"NaviSecurityInformation::getSecurityAdminObject");
				return null;
			}
		}
		return null;
	}

	/**
	 * Gets the user name.
	 * <p>
	 * 
	 * @return the user name.
	 */
	@SuppressWarnings("deprecation")
	public String getUsername() {
		String retval = null;

		if (NaviDomain.getRootDomain() != null) {
			// Reads the credential of the root domain, while getRoles reads the credential of the
			// root system.
			retval = NaviDomain.getRootDomain().getUserCredentials()
					.getUserName();
		}

		return retval;
	}

	/**
	 * Gets the password used to log into the currently selected connection.
	 * <p>
	 * 
	 * @return the password used to log into the currently selected connection.
	 */
	@SuppressWarnings("deprecation")
	public String getPassword() {
		String retval = null;
		if (NaviDomain.getRootDomain() != null) {
			// The credential must be an IFxPasswordCredential; the password characters are copied
			// into a new String.
			retval = String
					.valueOf(((IFxPasswordCredential) NaviDomain
							.getRootDomain().getUserCredentials())
							.getPassword());

		}
		return retval;
	}

	/**
	 * Gets the array of security roles for the current user.
	 * <p>
	 * 
	 * @return always null.
	 */
	public ArrayList getCurrentRoles() {
		return null;
	}

	/**
	 * Adds a listener to this information object.
	 * <p>
	 * 
	 * @param securityListener
	 */
	public synchronized void addListener(final INaviSecurityListener securityListener) {
		// Duplicate registration of the same listener (by equals) is ignored; weights default to
		// DEFAULT_WEIGHT (50).
		if (null != securityListener && null == getWeightedListener(securityListener)) {
			WeightedListener listener = new WeightedListener(securityListener);
			this._listeners.add(listener);
		}
	}

	/**
	 * Adds a listener to this information object.
	 * <p>
	 * 
	 * @param securityListener
	 * @param nLogin
	 *            login weight
	 * @param nLogout
	 *            logout weight
	 */
	public synchronized void addListener(final INaviSecurityListener securityListener,
			int nLogin, int nLogout) {
		if (null != securityListener && null == getWeightedListener(securityListener)) {
			WeightedListener listener = new WeightedListener(securityListener,
					nLogin, nLogout);
			this._listeners.add(listener);
		}
	}

	/**
	 * Gets the weighted listener associated with the input listener
	 * <p>
	 * 
	 * @param listener
	 * 
	 * @return the weighted listener
	 */
	protected synchronized WeightedListener getWeightedListener(
			final INaviSecurityListener listener) {
		Iterator secListIt = this._listeners.iterator();
		while (secListIt.hasNext()) {
			if (listener != null) {
				// Listeners are matched by equals, not by identity.
				WeightedListener weightedListener = (WeightedListener) secListIt
						.next();
				if ((weightedListener.getSecurityListener() != null)
						&& listener.equals(weightedListener
								.getSecurityListener())) {
					return weightedListener;
				}
			}
		}
		return null;
	}

	/**
	 * Removes a listener from this information object.
	 * <p>
	 * 
	 * @param securityListener
	 */
	public synchronized void removeListener(final INaviSecurityListener securityListener) {
		if (null != securityListener) {
			WeightedListener listener = getWeightedListener(securityListener);
			if (listener != null) {
				this._listeners.remove(listener);
			}
		}
	}

	/*
	 * Fire the login events
	 */
	@SuppressWarnings("unused")
	protected void _fireLoginListeners(final int loginType) {
		// Sampled once so every listener is told the same login state.
		boolean loggedIn = isLoggedIn();

		// Iterates over a copy so that listeners may add or remove themselves during the callback,
		// and the removal below does not disturb the loop.
		List clonedListeners;
		synchronized (this) {
			if (this._listeners == null) {
				return;
			}
			clonedListeners = (List) this._listeners.clone();
		}

		// Ascending weight order: a listener with weight 10 is notified before one with weight 50.
		Collections.sort(clonedListeners);

		for (Iterator wListenersIter = clonedListeners.iterator(); wListenersIter
				.hasNext();) {
			WeightedListener wListener = (WeightedListener) wListenersIter
					.next();
			if (wListener != null) {
				INaviSecurityListener l = wListener.getSecurityListener();
				if (l != null) {
					l.loginChanged(loggedIn, loginType);
				} else {
					// A wrapper with no listener is dropped from the live list.
					synchronized (this) {
						if (this._listeners != null) {
							this._listeners.remove(wListener);
						}
					}
				}
			}

		}
	}

	/**
	 * Gets the list of Roles assigned to the the user.
	 * <p>
	 * 
	 * @return a list of user roles.
	 */
	public ArrayList getRoles() {
		ArrayList retval = null;

		IFxDomainScope dscope = NaviDomain.getRootDomain();

		if (dscope != null) {
			IFxClusterScope cscope = dscope.getRootSystem();
			if (cscope != null) {
				@SuppressWarnings("deprecation")
				IFxCredential cred = cscope.getUserCredentials();
				if (cred != null && cred instanceof NaviUserCredential) {
					retval = ((NaviUserCredential) cred).getRoles();
				}
			}
		}

		return retval;
	}

	/**
	 * Gets the first Role assigned to the user.
	 * <p>
	 * 
	 * @return the first user role.
	 */
	public int getFirstRole() {
		// Returns USER_ROLE_UNDEFINED (-1) when there are no roles.
		int retVal = NaviUserCredential.USER_ROLE_UNDEFINED;
		ArrayList roles = getRoles();
		if (null != roles && roles.size() >= 1) {
			Integer value = (Integer) roles.get(0);
			retVal = value.intValue();
		}
		return retVal;
	}

	/**
	 * Checks to see if the user has a specified role.
	 * <p>
	 * 
	 * @param role
	 *            the role to check for.
	 * @return true if the user has the role.
	 */
	public boolean hasRole(final int role) {
		return NaviSecurityInfoUtil.listContainsRole(getRoles(), role);
	}

	/**
	 * Checks to see if the user has only a specified role.
	 * <p>
	 * 
	 * @param role
	 *            the role to check for.
	 * @return true if the user has only the specified role.
	 */
	public boolean hasOnlyRole(final int role) {
		return NaviSecurityInfoUtil.listContainsOnlyRole(getRoles(), role);
	}

	/**
	 * Get a string representation of the roles owned by the user.
	 * <p>
	 * 
	 * @return the string representation of the roles.
	 */
	public String getRolesAsString() {
		return NaviSecurityInfoUtil.getRolesAsString(getRoles());
	}

	/**
	 * Get the user scope for this user.
	 * <p>
	 * 
	 * @return the scope. Possible values are USER_SCOPE_LOCAL,
	 *         USER_SCOPE_GLOBAL, and USER_SCOPE_UNDEFINED.
	 */
	@SuppressWarnings("deprecation")
	public int getScope() {
		// Returns USER_SCOPE_UNDEFINED (-1) when the root system has no credentials.
		int userscope = NaviUserCredential.USER_SCOPE_UNDEFINED;

		if (NaviDomain.getRootDomain().getRootSystem() != null
				&& NaviDomain.getRootDomain().getRootSystem()
						.getUserCredentials() != null) {
			userscope = NaviDomain.getRootDomain().getRootSystem()
					.getUserCredentials().getUserScope().getValue();
		}

		return userscope;
	}

	/**
	 * Get the authentication type for the current user.
	 * <p>
	 * 
	 * @return the authentication type for the current user.
	 * 
	 */
	@SuppressWarnings("deprecation")
	public IFxCredential.AuthenticationType getAuthenticationType() {
		IFxCredential.AuthenticationType userAuthType = null;

		if (NaviDomain.getRootDomain().getRootSystem() != null
				&& NaviDomain.getRootDomain().getRootSystem()
						.getUserCredentials() != null) {
			userAuthType = NaviDomain.getRootDomain().getRootSystem()
					.getUserCredentials().getAuthenticationType();
		}

		return userAuthType;
	}

	/**
	 * Login for a serial user.
	 */
	public void loginSerial() {
		// valid connection
		this._serialLoggedIn = true;
		// Sets only the serial flags; getLoginType still reports network if a network login was
		// seen earlier.
		this._serialConnection = true;
		this._fireLoginListeners(LOGIN_TYPE_SERIAL);
	}
	
	public void setSerialConnection(boolean serial) {
		this._serialConnection = serial;
	}
	
	public boolean isConnectionAsSerial() {
		return this._serialConnection;
	}

	// --------------------------------------------------------------------------
	// Inner classes
	// --------------------------------------------------------------------------

	/**
	 * Inner class that encapsulates subscription to FxScopeService fired
	 * messages.
	 * 
	 * 
	 */
	public class ScopeSubscriber extends FxMessageSubscriber {

		public ScopeSubscriber() {
			// Receives message id 32 on the subscriber's own active-object thread.
			super(32L,
					IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.ACTIVE_OBJECT);
		}

		@SuppressWarnings("deprecation")
		@Override
		public void onProcessMessage(final IFxMessage msg) {
			if ((msg != null)
					&& (msg.getId() == 32L)) {
				Object payloadObj = msg.getPayload();
				if (payloadObj != null && payloadObj instanceof IFxScope) {
					IFxDomainService domainSvc = (IFxDomainService) FxServiceFactory
							.getService("DomainService");
					if (domainSvc != null) {
						IFxDomainScope tmpScope = domainSvc.getRootDomain();
						if (tmpScope != null) {
							IFxClusterScope tmpClusterScope = tmpScope
									.getRootSystem();
							if (tmpClusterScope != null) {
								// Identity check: only a change to the current root system marks a
								// network login, and each matching message fires the listeners
								// again.
								if (tmpClusterScope == payloadObj) {
									NaviSecurityInformation.this._networkLoggedIn = true;
									NaviSecurityInformation.this
											._fireLoginListeners(LOGIN_TYPE_NETWORK);
								}
							}
						}
					}
				}
			}
		}

	}

	/**
	 * A wrapper class for INaviSecurityListener objects. This wrapper adds a
	 * weight value that determines the order of notifications.
	 * 
	 * 
	 */
	public class WeightedListener implements Comparable {

		/**
		 * Storage for the listener object.
		 */
		private INaviSecurityListener _securityListener = null;

		/*
		 * weighting for listener activation and deactivation (mutually
		 * exclusive)
		 */
		private int _nLogin = DEFAULT_WEIGHT;

		/**
		 * Used for ordering instead of the login weight while the user is logged out.
		 */
		private int _nLogout = DEFAULT_WEIGHT;

		// --------------------------------------------------------------------------
		// Public interface
		// --------------------------------------------------------------------------

		/**
		 * Constructor for the <b>WeightedListener</b> class
		 * <p>
		 * 
		 * @param securityListener
		 *            the input INaviSecurityListener
		 */
		public WeightedListener(final INaviSecurityListener securityListener) {
			this._securityListener = securityListener;
		}

		/**
		 * Constructor for the <b>WeightedListener</b> class
		 * <p>
		 * 
		 * @param securityListener
		 *            the input INaviSecurityListener
		 * 
		 * @param nLogin
		 *            login weight
		 * 
		 * @param nLogout
		 *            logout weight
		 */
		public WeightedListener(final INaviSecurityListener securityListener,
				int nLogin, int nLogout) {
			this._securityListener = securityListener;
			this._nLogin = nLogin;
			this._nLogout = nLogout;
		}

		/**
		 * Gets the listener associated with this weighted listener.
		 * <p>
		 * 
		 * @return the input <b>INaviSecurityListener</b>
		 */
		public INaviSecurityListener getSecurityListener() {
			return this._securityListener;
		}

		/**
		 * Compares this object with the specified object for order. Listeners
		 * are ordered by their login weight while logged in and by their
		 * logout weight otherwise. Objects that are not weighted listeners
		 * compare as equal.
		 * <p>
		 * 
		 * @param obj
		 *            the Object to be compared.
		 * 
		 * @return int a negative integer, zero, or a positive integer as this
		 *         object is less than, equal to, or greater than the specified
		 *         object.
		 */
		public int compareTo(Object obj) {
			// Any object that is not a WeightedListener compares as equal.
			int retval = 0;

			if (obj instanceof WeightedListener) {
				WeightedListener secondListener = (WeightedListener) obj;

				// The login state is read on every comparison, so it decides which weight orders
				// the whole sort. With login weights 10 and 50 the result is -40 and the first
				// listener goes first.
				if (NaviSecurityInformation.this.isLoggedIn()) {
					retval = this._nLogin - secondListener._nLogin;
				} else {
					retval = this._nLogout - secondListener._nLogout;
				}
			}

			return retval;
		}
	}
}
