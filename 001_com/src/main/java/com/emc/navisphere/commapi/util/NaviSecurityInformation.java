/*
 * Holds the login state shared across the client: credentials, message digest, roles, scope,
 * credentials value, and which kind of login or connection is active. Logins go through the
 * security authentication object fetched from the CIM server. Scopes other than 2 call its LogIn
 * method with a digest; scope 2 calls CSOLogIn with the raw password. On success, roles, scope and
 * credentials are filled from the reply and from the matching account instance. Registered
 * listeners hear of login changes in weight order and of role changes in stored order. Password
 * and user changes keep a pending digest until the server confirms, and rlogin can fall back to
 * it.
 */
package com.emc.navisphere.commapi.util;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviRole;
import com.emc.navisphere.commapi.interfaces.INaviSecurityListener;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.CimomClusterManager;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Roles are kept as a list of Integer values, and every role query hands that list to
 * NaviSecurityInfoUtil.
 */
public class NaviSecurityInformation implements INaviRole
{
	/**
	 * Login type codes passed to listeners through loginChanged and returned by getLoginType;
	 * LOGIN_TYPE_NONE is returned only when no login flag is set.
	 */
	public static final int LOGIN_TYPE_NONE = -1;
	public static final int LOGIN_TYPE_NETWORK = 1;
	public static final int LOGIN_TYPE_SERIAL = 2;	
	public static final int LOGIN_TYPE_SECURITY_UNINITIALIZED = 3;
	public static final int LOGIN_TYPE_RSC = 4;
	private String username;
	private String password;

	/**
	 * Digest sent as uniqueIdentifier in the LogIn call; built from user name, password and scope
	 * by updateMsgDigest, or set directly by the CLI methods.
	 */
	private String msgDigest;
	/**
	 * Digest for a password or user change that the server has not yet confirmed; cimRlogin logs
	 * in with it, and rlogin promotes it to msgDigest after that succeeds. Empty means nothing is
	 * pending.
	 */
	private String pendingDigest = "";
	/**
	 * Null until the first setRoles, which matters because setRoles only notifies listeners when
	 * both the old and new lists are non-null.
	 */
	private ArrayList roles;
	private int scope;
	private int credentials;
	/**
	 * Account matched to username and scope by getUserAccount; cleared by clearSession so the next
	 * lookup queries the server again.
	 */
	private INaviObject cachedUserAccount = null;
	private boolean securityInitialized = false;
	/**
	 * True once a server query found security initialized; a negative or failed answer resets it
	 * so the next call asks again.
	 */
	private boolean securityInitializedChecked = false;
	/**
	 * Set to null by unInitialize, which also clears _instance so getInstance builds a fresh
	 * object with a new list.
	 */
	private ArrayList listeners = null;
	private boolean loggedIn = false;
	/**
	 * Set by the server login success paths only when rscLogin is false; getLoginType checks these
	 * flags in a fixed order.
	 */
	private boolean networkLogin = false;
	private boolean serialLogin = false;
	private boolean uninitializedLogin = false;
	private boolean rscLogin = false;
	/**
	 * Describes the connection rather than the login; logout resets rscConnection but leaves this
	 * flag as it is.
	 */
	private boolean serialConnection = false;

	private final int valueA = 0x4900;
	private final int valueB = 0x490F;
	private final int valueC = 0x4904;

	/**
	 * Created lazily under the class lock in getInstance.
	 */
	private static NaviSecurityInformation _instance = null;
	private boolean loginDialogUp = false;

	// Stored to be able to tell what type of connection exists.
	private boolean rscConnection = false;

	/**
	 * Weight given to listeners added without explicit weights; lower weights are notified
	 * earlier.
	 */
	public static final int DEFAULT_WEIGHT = 50;

	/**
	 * Private so getInstance is the only way to create an instance; the listener list must exist
	 * before getInstance registers NaviUserInformation on it.
	 */
	private NaviSecurityInformation()
	{
		listeners = new ArrayList();
		clearSession();
	}

    /**
     * Resets every login flag and the session data, drops the listener list and clears _instance,
     * so the next getInstance creates a new object and registers NaviUserInformation again.
     * Listeners are not told of this reset.
     */
    public synchronized void unInitialize()
    {
	clearSession();
	pendingDigest = "";
	securityInitialized = false;
	securityInitializedChecked = false;
	listeners = null;
	loggedIn = false;
	networkLogin = false;
	serialLogin = false;
	uninitializedLogin = false;
	rscLogin = false;
	serialConnection = false;
	rscConnection = false;
	_instance = null;

    }

    /**
         * @return the shared security information instance
         */
        public synchronized static NaviSecurityInformation getInstance()
        {

	    // The check, the creation and the registration all run while holding the class lock, so
	    // two threads cannot each create an instance.
	    if (_instance == null)
	    {
		JNfxLog.DEBUG("creating new instance", "NaviSecurityInformation");
	 	_instance = new NaviSecurityInformation();
		/*
		 * Register NaviUserInformation as a listener with the highest
		 * priority (lowest weight) after the instance has been created.
		 */
		NaviUserInformation ui = NaviUserInformation.getInstance();
		// Weights 0 and 0 put NaviUserInformation ahead of any default-weight listener: comparing
		// it with a weight-50 entry gives 0 - 50 = -50, so the sort places it first whether or not
		// the user is logged in.
		_instance.addListener(ui, 0, 0);
	    }
		
            return _instance;
        }

	/**
	 * Re-authenticates with the stored user name, password and scope without notifying listeners,
	 * and returns true when either attempt succeeds. Only the first attempt writes a failure
	 * reason into sb.
	 */
	public boolean rlogin(StringBuffer sb)
	{
	    boolean bVal = false;

	    // Try the current digest first.
	    if (performLogin(username, 
			 password, 
			 scope, 
			 sb,
			 false) == true)
	    {
		bVal = true;
	    }
	    else
	    // Otherwise retry with the pending digest.
	    if (cimRlogin() == true) 
	    {
		bVal = true;
		// Only a non-empty pending digest replaces msgDigest, so a successful retry does not blank
		// the current digest.
		if (pendingDigest.length() > 0)
		{
		    this.msgDigest = pendingDigest;
		    pendingDigest = "";
		}
	    }

	    return bVal;
	}

	/**
	 * Returns the full NaviSecReturn from cimLogin, so callers see the server reply and whether
	 * role or scope could be read. On success, listeners get LOGIN_TYPE_RSC if loginRsc was called
	 * beforehand, otherwise LOGIN_TYPE_NETWORK. On failure, the stored credentials and digest are
	 * blanked.
	 */
	public NaviSecReturn login(String username, String password, int scope)
	{
		String t = Integer.toString(scope);
		// No digest is built for scope 2, because cimLogin then uses CSOLogIn with the raw
		// password.
		if (scope != 2)
		{
			updateMsgDigest(username, password, t);
		}

		// The user name must be stored before cimLogin, because getUserAccount, called on success,
		// matches accounts against this.username.
		this.username = username;
		this.password = password;
		this.scope = scope;
		
		// Store the digest for every known CIMOM host
		ICimom ArrayOfCIMOM[] = CimomClusterManager.getInstance().getGateway().getAllCimoms();

		// The gateway may return null, in which case no per-host digests are stored.
		if (null != ArrayOfCIMOM)
		{
		    for (int k = 0; k < ArrayOfCIMOM.length; k++)
		    {
		        NaviSecurityInfoUtil.generateAddDigestForIP(ArrayOfCIMOM[k].getHost(), username, password, scope, true);
		    }

		}

		//perform the login
		NaviSecReturn naviReturn = cimLogin(username, password, scope);
		// In the SIW environment the login fails for users holding only role 2
		if (JNfxRunEnvironment.isSIW())
		{
			// Runs after cimLogin has set the roles, so it sees the roles just returned. Clearing
			// loggedIn and networkLogin makes isLoggedIn false for listeners, and getLoginType
			// returns LOGIN_TYPE_NONE unless another flag is set.
			boolean check = NaviSecurityInfoUtil.listContainsOnlyRole(roles, 2);
			if (check)
			{
				naviReturn.bSuccess = false; 
				loggedIn = false;
				networkLogin = false;
			}		
		}//end siw


		// The flags are settled first because _fireLoginListeners reads isLoggedIn. A failed login
		// notifies no listener.
		if (naviReturn.bSuccess)
		{
			if (rscLogin)
			{
				_fireLoginListeners(LOGIN_TYPE_RSC);
			}
			else
			{
				_fireLoginListeners(LOGIN_TYPE_NETWORK);
			}
		}
		else
		{
			this.username = "";
			this.password = "";
			this.msgDigest = "";
		}

		return naviReturn;
	}

	/**
	 * Same steps as the NaviSecReturn variant but through performLogin, which writes a failure
	 * reason into sb, and without the SIW role check.
	 */
	public boolean login(String username, String password, int scope, StringBuffer sb)
	{
		boolean bVal = false;

		String t = Integer.toString(scope);
		if (scope != 2)
		{
			updateMsgDigest(username, password, t);
		}

		this.username = username;
		this.password = password;
		this.scope = scope;

		// Store the digest for every known CIMOM host
		ICimom ArrayOfCIMOM[] = CimomClusterManager.getInstance().getGateway().getAllCimoms();

		if (null != ArrayOfCIMOM)
		{
		    for (int k = 0; k < ArrayOfCIMOM.length; k++)
		    {
		        NaviSecurityInfoUtil.generateAddDigestForIP(ArrayOfCIMOM[k].getHost(), username, password, scope, true);
		    }
		}

		//perform the login
		if (performLogin(username, password, scope, sb, false))
		{
			bVal = true;
			if (rscLogin)
			{
				_fireLoginListeners(LOGIN_TYPE_RSC);
			}
			else
			{
				_fireLoginListeners(LOGIN_TYPE_NETWORK);
			}
		}
		else
		{
			this.username = "";
			this.password = "";
			this.msgDigest = "";
		}

		return bVal;
	}

	/**
	 * Always returns true and never writes to error.
	 */
	public boolean logout(StringBuffer error)
	{
		// The session is cleared and loggedIn dropped before firing, so listeners already see
		// empty credentials and roles and a logged-out state.
		clearSession();
		loggedIn = false;
		networkLogin = false;
		// rscLogin is read before it is reset below, so an RSC session reports LOGIN_TYPE_RSC to
		// listeners on logout.
		if (rscLogin)
		{
			_fireLoginListeners(LOGIN_TYPE_RSC);
		}
		else
		{
			_fireLoginListeners(LOGIN_TYPE_NETWORK);
		}

		rscLogin = false;
		rscConnection = false;
		serialLogin = false;
		uninitializedLogin = false;

		setLoginDialogUp(false);

		// The object pool is reset last, after listeners have reacted.
		ObjectPool.getInstance().unInitialize();

		return true;
	}

	/**
	 * Authenticates with the current digest and also sends the digest the new password will
	 * produce. Returns the server reply on success, or null when there is no authentication
	 * object, the reply is missing, it reports failure, or reading it throws.
	 */
	public INaviValue changePassword(String newPassword)
	{
		INaviValue ret = null;
		INaviObject obj = getSecurityAuthenticationObject();
		if (null != obj)
		{
			// Generate the new message digest from newPassword.
			NaviMsgDigest newMsgDigest = new NaviMsgDigest(getUsername(), newPassword, Integer.toString(getScope()));
			// remember message digest until password has been changed
			pendingDigest = newMsgDigest.getDigest();

			Param param1 = new Param("uniqueIdentifier", getMsgDigest());
			Param param2 = new Param("newUniqueIdentifier", newMsgDigest.getDigest());
			Param param3 = new Param("newPassword", newPassword);

			INaviActualParameter[] params = { param1, param2, param3 };
			ParamArrayList refParams = new ParamArrayList();
			ret = obj.executeMethod("ChangePassword", params, refParams);

			try
			{
				// Only a reply whose success property is true updates the stored password and
				// digest; the digest is rebuilt from the new password with the current user name
				// and scope.
				if (null != ret && ret.getAsObject().getPropertyByName("success").getValue().getAsBool())
				{
					// update this class with the new password
					this.password = newPassword;
					updateMsgDigest(getUsername(), newPassword, Integer.toString(getScope()));
				}
				else
				{
					ret = null;
				}
			}
			catch (NaviAPIException e)
			{
				JNfxLog.ERROR(e.getMessage(), "NaviSecurityInformation::changePassword");
				ret = null;
			}
		}

		return ret;
	}

/*
Used to set password in security dialog
otherwise use the logged account
*/
	private void setDigestForPassword(String pwd)
	{
		// Uses the stored user name and scope, so only the password part of the digest changes.
		updateMsgDigest(getUsername(), pwd, Integer.toString(getScope()));

	}  //************* setDigestForPassword()  **************

	/**
	 * Returns the ChangeUserInformation reply, or null when no admin object exists. With
	 * changeDigest true, the stored password and digest change only on reported success. The
	 * pending digest is cleared whenever a reply arrives, but it stays set if the reply is null or
	 * reading it throws.
	 */
	public INaviValue modifyUser(String userName, int role, String password, int scope, boolean changeDigest)
	{
		INaviValue ret = null;
		INaviObject obj = getSecurityAdminObject();
		if (null != obj)
		{
			Param param1 = new Param("username", userName);
			// Role and scope are sent as long values.
			Param param2 = new Param("newRole", (long) role);
			Param param3 = new Param("newPassword", password);
			Param param4 = new Param("scope", (long) scope);
			INaviActualParameter[] params = { param1, param2, param3, param4 };

			ParamArrayList refParams = new ParamArrayList();
			if ((changeDigest == true))
			{
				scopeName(this.scope);
				// The pending digest is built from the target userName and the current scope, not
				// the scope argument.
				NaviMsgDigest msgDigest = new NaviMsgDigest(userName, password, Integer.toString(getScope()));
				pendingDigest = msgDigest.getDigest();
			}

			ret = obj.executeMethod("ChangeUserInformation", params, refParams);
			try
			{
				if(null != ret)
				{
					INaviObject success = ret.getAsObject();
					if (true == success.getPropertyByName("success").getValue().getAsBool())
					{
						// on a successful change, store the new digest for further logins
			                        if ((changeDigest == true))
						{
						    // setDigestForPassword builds the digest with getUsername(), the
						    // logged-in user, not userName.
						    setDigestForPassword(password);
						    this.password = password;
						    pendingDigest = "";
						}

					}
					else
					{
					    if ((changeDigest == true))
						{
						    pendingDigest = "";
						}
					}
				}
			}
			catch (NaviAPIException e1)
			{
				JNfxLog.ERROR(e1.getMessage(), "NaviSecurityInformation::modifyUser");
			}
		}

		return ret;
	}

	public String getMsgDigest()
	{
		return msgDigest;
	}

    public boolean isLoggedIn()
    {
    	return this.loggedIn;
    }

	/**
	 * The first set flag wins. After loginRsc and a successful server login, networkLogin stays
	 * false, so the result is LOGIN_TYPE_RSC. After loginSerial alone, the result is
	 * LOGIN_TYPE_SERIAL.
	 */
	public int getLoginType()
	{
		if (networkLogin)
		{
			return LOGIN_TYPE_NETWORK;
		}
		else if (serialLogin)
		{
			return LOGIN_TYPE_SERIAL;
		}
		else if (uninitializedLogin)
		{
			return LOGIN_TYPE_SECURITY_UNINITIALIZED;
		}
		else if (rscLogin)
		{
			return LOGIN_TYPE_RSC;
		}
		
		return LOGIN_TYPE_NONE;
	}

	/**
	 * A "Why" property in the reply is appended to error. When the authentication object or the
	 * reply is missing, the method returns false without writing to error.
	 */
	public boolean initializeSecurity(String username, String password, StringBuffer error)
	{
		INaviObject obj = getSecurityAuthenticationObject();
		if (null == obj)
		{
			securityInitialized = false;
			return securityInitialized;
		}

		Param param1 = new Param("username", username);
		Param param2 = new Param("password", password);
		INaviActualParameter[] params = { param1, param2 };
		ParamArrayList refParams = new ParamArrayList();

		INaviValue ret = obj.executeMethod("InitializeSecurity", params, refParams);
		if (null != ret)
		{
			try
			{
				INaviObject _ret = ret.getAsObject();
				securityInitialized = _ret.getPropertyByName("success").getValue().getAsBool();
				INaviProperty why = _ret.getPropertyByName("Why");
				if (null != why)
				{
					error.append(why.getValue().getAsString());
				}
			}
			catch (NaviAPIException e)
			{
				securityInitialized = false;
				error.append("Unexepected error in InitializeSecurity(): " + e.getMessage());
			}
		}
		else
		{
			securityInitialized = false;
		}

		return securityInitialized;
	}

	public boolean isSecurityInitialized() throws NaviAPIException
	{
		return isSecurityInitialized(false);
	}

	/**
	 * Only a positive answer is cached. The first call queries IsSecurityInitialized; if it is
	 * true, later calls return it without a server round trip until checkAgain is true. A false
	 * answer or a read error resets the checked flag, so the next call queries again.
	 */
	public boolean isSecurityInitialized(boolean checkAgain) throws NaviAPIException
	{
		if (true == checkAgain || false == securityInitializedChecked)
		{
			securityInitializedChecked = true;
			INaviObject obj = getSecurityAuthenticationObject();
			if (null != obj)
			{
				INaviProperty initialized = obj.getPropertyByName("IsSecurityInitialized");
				try
				{
					// A missing property leaves securityInitialized at its previous value.
					if (null != initialized)
					{
						securityInitialized = initialized.getValue().getAsBool();
					}
				}
				catch (NaviAPIException e)
				{
					securityInitializedChecked = false;
					securityInitialized = false;
					JNfxLog.ERROR(e.getMessage(), "NaviSecurityInformation::isSecurityInitialized");
				}
				if (!securityInitialized)
				{
					securityInitializedChecked = false;
				}

			}
			else
			{
				// With no authentication object, the cached state is reset and an exception is
				// thrown instead of returning false, so callers can tell an unreachable server
				// from an uninitialized one.
				securityInitializedChecked = false;
				securityInitialized = false;
				throw new NaviAPIException("Can not connect to target management server.", 1);
			}
		}
		return securityInitialized;
	}

	/**
	 * Returns false only when the shared instance holds neither role 0 nor role 1.
	 */
	public static boolean isUserPrivileged()
	{
		boolean valid = true;
		if (!getInstance().hasRole(0) && !getInstance().hasRole(1))
		{
			JNfxLog.DEBUG("User is not an admin or manager.", "NaviSecurityInformation::isUserPrivileged()");
			valid = false;
		}
		return valid;
	}

	public INaviObject getSecurityAuthenticationObject()
	{
		return NaviSecurityInfoUtil.getSecurityAuthenticationObject();
	}
	
	/**
	 * True only when getDomainObject returns an object, which requires a logged-in session and a
	 * readable NaviDir_MasterDirectoryInfo instance.
	 */
	public boolean isDomainInitialized() throws NaviAPIException
	{
		//Attempt to get domain object
		INaviObject domain = getDomainObject();
		if (null != domain)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Queries the CIM Server to see if this domain is the master
	 * @return true if this domain is the master
	 * @throws NaviAPIException
	 */
	public boolean isDomainMaster() throws NaviAPIException
	{
		boolean masterDomain = false;
		INaviObject obj = null;
		
		// Only the first NaviDir_MetaDataService instance is used.
		INaviObject [] enumResult = (CIMAPI.NaviValuesToNaviObjects(CIMAPI.getInstance().enumerateInstances("NaviDir_MetaDataService", null)));
		
		if (enumResult.length > 0 )
		{
			obj = enumResult[0];
		}
		else
		{
			return masterDomain;
		}
		
		if (null != obj)
		{
			Param param1 = new Param("onlyIfConfigured", true);
			INaviActualParameter[] params = { param1 };
			ParamArrayList refParams = new ParamArrayList();
			INaviValue result = obj.executeMethod("getMasterDirectory", params, refParams);
			
			// A missing or atomic result means no master directory object was returned, so the
			// answer stays false.
			if( ( result != null ) && ( !result.getType().isAtomic() ))
			{
				INaviObject type = result.getAsObject();
				if( type != null )
				{
					// The domain is the master only when the returned object's self property
					// equals "1", compared without case.
					if( type.getPropertyValueByName( "self" ).equalsIgnoreCase("1") )
					{
						masterDomain = true;
					}
				}
			}
		}
		return masterDomain;
	}

	/**
	 * get the domain object
	 * @return the master directory object, or null
	 */
	private INaviObject getDomainObject()
	{
	    // Only query the server when logged in.
		if (!loggedIn)
		{
		    return null;
		}

		INaviValue[] instances = CIMAPI.getInstance().enumerateInstances("NaviDir_MasterDirectoryInfo", null);
		if (null != instances && instances.length > 0)
		{
			try
			{
				return instances[0].getAsObject();
			}
			catch (NaviAPIException e)
			{
				JNfxLog.ERROR(e.getMessage(), "NaviSecurityInformation::getDomainObject");
			}
		}
		return null;
	}
	
	/**
	 * Returns the first NaviSec_SecurityAdmin instance as an object, or null when none exists or
	 * it cannot be read; the error is logged, not thrown.
	 */
	public INaviObject getSecurityAdminObject()
	{
		INaviValue[] instances = CIMAPI.getInstance().enumerateInstances("NaviSec_SecurityAdmin", null);
		
		if (null != instances && instances.length > 0)
		{
			try
			{
				return instances[0].getAsObject();
			}
			catch (NaviAPIException e)
			{
				JNfxLog.ERROR(e.getMessage(), "NaviSecurityInformation::getSecurityAdminObject");
			}
		}

		return null;
	}

	public INaviObject getUserAccount()
	{
		return getUserAccount(false);
	}
	
	/**
	 * Returns the cached account unless forceRefresh is set. Otherwise it scans
	 * NaviSec_SecurityAccount instances for the first whose userName equals the stored name
	 * exactly and whose scope equals the stored scope, skipping instances that fail to read. A
	 * miss returns null and leaves any older cached account in place.
	 */
	public INaviObject getUserAccount(boolean forceRefresh)
	{
		if (false == forceRefresh && null != cachedUserAccount)
		{
			return cachedUserAccount;
		}
	
		INaviValue[] instances = CIMAPI.getInstance().enumerateInstances("NaviSec_SecurityAccount", null);
		if (null != instances && instances.length > 0)
		{		
			for (int i=0; i<instances.length; i++)
			{
				try
				{
					INaviObject account = instances[i].getAsObject();
					String user = account.getPropertyByName("userName").getValue().getAsString();
					int scopeFromAccount = account.getPropertyByName("scope").getValue().getAsInt();					
					if (null != this.username && 0 == this.username.compareTo(user) && this.scope == scopeFromAccount)
					{
						cachedUserAccount = account;
						return account;
					}
				}
				catch (NaviAPIException e)
				{
				}				
			}
		}

		return null;
	}

    public String getUsername()
    {
    	return username;
    }

    public String getPassword()
    {
    	return password;
    }

    /**
     * Always returns null; the current roles are available from getRoles.
     */
    public ArrayList getCurrentRoles()
    {
    	return null;
    }

    /**
     * A null listener, or one already present by equals, is ignored. The two weights order it
     * separately for logged-in and logged-out notification.
     */
    public void addListener(INaviSecurityListener listener, int loggedInWeight, int loggedOutWeight)
    {
	if (null != listener && (getWeightedListener(listener) == null))
	{
	    WeightedListener securityListener = new WeightedListener(listener,
						loggedInWeight, loggedOutWeight);
	    listeners.add(securityListener);
	}
    }

    /**
	 * Adds a listener to the list.
	 * Note:  The lower the weight number, the faster listener "rings".
	 */
	public void addListener(INaviSecurityListener listener)
	{
		if (null != listener && (getWeightedListener(listener) == null))
		{
			WeightedListener securityListener = new WeightedListener(listener);
			listeners.add(securityListener); 
		}
	}
	
    /**
     * Returns the entry whose listener equals the given one, or null; every caller in this class
     * checks the listener for null first.
     */
    protected WeightedListener getWeightedListener(INaviSecurityListener listener)
    {
	Iterator iterator = listeners.iterator();
	WeightedListener weightedListener;

        while (iterator.hasNext())
        {
            if (listener != null)
            {
		weightedListener = (WeightedListener)iterator.next();
		if (weightedListener.getSecurityListener() != null)
		{
		    if (listener.equals(weightedListener.getSecurityListener()))
                     return weightedListener;
			 
		}
	    }
	}
	return null;
    }

	/**
	 * Removes a listener from the list
	 */
	public void removeListener(INaviSecurityListener listener)
	{
		if (null != listener)
		{
			WeightedListener weightedListener = getWeightedListener(listener);
			if (weightedListener != null)
			{
				listeners.remove(weightedListener); 
			}
		}
	}

	/**
	 * Loops through the listeners and informs those that their status has changed
	 */
    protected void _fireLoginListeners(int loginType)
    {
        // isLoggedIn is read once, so every listener gets the same value even if one of them
        // changes the state.
        boolean bLoggedIn = isLoggedIn();
        WeightedListener weightedListener;
        INaviSecurityListener l;

        // The list is copied before sorting, so the stored order is untouched and entries with a
        // null listener can be removed from the original during the loop. The sort uses logged-in
        // weights when logged in, otherwise logged-out weights.
        List sortedWeightedListeners = (List)listeners.clone();

        // Sort from lowest number (highest priority) to highest number (lowest priority)
        Collections.sort(sortedWeightedListeners);

        for (Iterator iter = sortedWeightedListeners.iterator(); iter.hasNext();)
        {
            weightedListener = (WeightedListener)iter.next();
            if (weightedListener != null)
            {
                l = weightedListener.getSecurityListener();
                if (l != null)
		{
                    l.loginChanged(bLoggedIn, loginType);
		}
		else
		{
                    listeners.remove(weightedListener);
		}
	    }
	}
    }

	/**
	 * Notifies listeners in stored order, not by weight, and passes null as the new role; called
	 * from setRoles.
	 */
	private void notifyRoleChanged()
	{
		WeightedListener l;
		Iterator iterator  = listeners.iterator();
		while (iterator.hasNext())
		{
			l = (WeightedListener)iterator.next();
			if (null != l)
			{
				INaviSecurityListener listener = l.getSecurityListener();
				if (listener != null)
				{
					listener.roleChanged(null);
				}
				else
				{
                                	listeners.remove(l);
				}
			}
		}
	}

	/**
	 * For scopes other than 2, calls LogIn with the current digest and scope, then on success
	 * marks the session logged in and loads credentials from the matching account. Scope 2 goes to
	 * csoLogin with the raw password. The server reply is kept in the result even on failure.
	 */
	private NaviSecReturn cimLogin(String username, String password, int scope)
	{
	    INaviObject obj = getSecurityAuthenticationObject();
	    NaviSecReturn nsr = new NaviSecReturn();

	    if (scope != 2)
	    {
		if (null != obj)
		{
		    Param param1 = new Param("uniqueIdentifier", getMsgDigest());
		    Param param2 = new Param("scope", (long) scope);
		    INaviActualParameter[] params = { param1, param2 };
		    ParamArrayList refParams = new ParamArrayList();
		    INaviValue iVal = obj.executeMethod("LogIn", params, refParams);

		    // Hang on to this here so method has access to it.
		    nsr.iVal = iVal;
		    try
		    {
			if (null != iVal)
			{
			    boolean bSuccess = false;

			    INaviObject success = iVal.getAsObject();
			    if (success.getPropertyByName("success").getValue().getAsBool())
			    {
				try
				{
				    // Role and scope come back through the first two reference parameters, in that
				    // order; if either is null, bRoleScopeError is set and the login fails.
				    INaviActualParameter role = (INaviActualParameter)refParams.get(0);
				    INaviActualParameter roleScope = (INaviActualParameter)refParams.get(1);
				    if (null != role && null != roleScope)
				    {
					//set the role and scope here, the notify role changed will start to update the domain
					this.setRole(role.getValue().getAsInt());
					// The scope from the server replaces the requested one before getUserAccount
					// matches on it.
					this.setScope(roleScope.getValue().getAsInt());
					bSuccess = true;
				    }
				    else
				    {
					nsr.bRoleScopeError = true;
				    }
				}	
				catch (NaviAPIException e)
				{
				    JNfxLog.ERROR(e.getMessage(), "NaviSecurityInformation::_cimLogin");
				}	
			    }

			    if (bSuccess)
			    {
				loggedIn = true;
				// An RSC login sets only rscLogin, so getLoginType reports RSC.
				if (!rscLogin)
				{
					networkLogin = true;
				}
			
				//Start initialization of new domain
				INaviObject userAccount = getUserAccount(true);
				if (null != userAccount)
				{
					// If no account matches, credentials keeps its previous value.
					this.credentials = userAccount.getPropertyByName("credentials").getValue().getAsInt();
				}
				nsr.bSuccess = true;
				nsr.bRoleScopeError = false;
				return nsr;
			    }
			}
	    	    }
		    catch (NaviAPIException e)
 		    {
			JNfxLog.ERROR(e.getMessage(), "NaviSecurityInformation::_cimLogin");
		    }	
		}

		nsr.bSuccess = false;
		return nsr;
	    }
	    else
	    {
	       return csoLogin(username, password, obj, new StringBuffer());	    
	    }
	}

	/**
	 * Reports failure as text instead of a NaviSecReturn: every reason is appended to sb with the
	 * prefix "Login unsuccessful: ". In offline mode, only loggedIn is set; roles, scope and
	 * credentials stay untouched.
	 */
	private boolean performLogin(String username, String password, int scope, StringBuffer sb, boolean offlineMode)
	{
		String error = null;
		INaviObject obj = getSecurityAuthenticationObject();

		if (offlineMode)
		{
			// Offline mode skips the server login.
			loggedIn = true;
			return true;
		}

		if (scope != 2)
		{
			if (null != obj)
			{
				Param param1 = new Param("uniqueIdentifier", getMsgDigest());
				Param param2 = new Param("scope", (long) scope);
				INaviActualParameter[] params = { param1, param2 };
				ParamArrayList refParams = new ParamArrayList();
				INaviValue iVal = obj.executeMethod("LogIn", params, refParams);

				try
				{
					// A null reply leaves error null, so false is returned with nothing appended
					// to sb.
					if (null != iVal)
					{
						INaviObject success = iVal.getAsObject();
						if (!success.getPropertyByName("success").getValue().getAsBool())
						{
							error = "\nThe logon credentials supplied were incorrect. Make sure your Username, Password and Scope were entered correctly.";
						}
						else
						{
							try
							{
								INaviActualParameter role = (INaviActualParameter)refParams.get(0);
								INaviActualParameter roleScope = (INaviActualParameter)refParams.get(1);
								if (null != role && null != roleScope)
								{
									//set the role and scope here, the notify role changed will start to update the domain
									this.setRole(role.getValue().getAsInt());
									this.setScope(roleScope.getValue().getAsInt());
									loggedIn = true;
									if (!rscLogin)
									{
										networkLogin = true;
									}
									
									//Start initialization of new domain
									INaviObject userAccount = getUserAccount(true);
									if (null != userAccount)
									{
										this.credentials = userAccount.getPropertyByName("credentials").getValue().getAsInt();
									}										
									return true;
								}
								else
								{
									error = "Could not retrieve role or scope";
								}
							}
							catch (NaviAPIException e)
							{
								error = e.getMessage();
							}
						}
					}
				}
				catch (NaviAPIException e)
				{
					error = e.getMessage();
				}
			}
			else
			{
				error = "Can not connect to target management server";
			}
	    }
	    else
	    {
		// For scope 2, the CSOLogIn failure text is collected in buff and then appended to sb with
		// the same prefix.
		StringBuffer buff = new StringBuffer();
		if (csoLogin(username, password, obj, buff).bSuccess)
		    return true;
		else
		    error = buff.toString();
	    }

	    if (null != error && error.length() > 0)
	    {
		sb.append("Login unsuccessful: " + error);
	    }

	    return false;
	}

	/**
	 * Handle the actual csoLogin
	 * 
	 * @param uName
	 * @param pw
	 * @param sb
	 * @return success or failure
	 */
    	private NaviSecReturn csoLogin(String uName, String pw, INaviObject obj, StringBuffer sb)
	{
		INaviObject success = null;
		INaviActualParameter roles;
		NaviSecReturn nsr = new NaviSecReturn();

		// Every early return below reports failure unless the success path is reached.
		nsr.bSuccess = false;

		if (null == sb)
		{
			sb = new StringBuffer();
		}

		if (null != obj)
	    	{
		    // build param list
		    Param param1 = new Param("username", uName);
		    // The raw password is sent as uniqueIdentifier here, not a digest.
		    Param param2 = new Param("uniqueIdentifier", pw);
		    INaviActualParameter[] params = { param1, param2 };
		    ParamArrayList refParams = new ParamArrayList();
		    INaviValue iVal = obj.executeMethod( "CSOLogIn", params, refParams);

		    try
		    {
			// Handle return.
			if (null != iVal)
			{  
			    success = iVal.getAsObject();
			    nsr.iVal = iVal;
			    if (!success.getPropertyByName("success").getValue().getAsBool())
			    {
 				sb.append("\nThe logon credentials supplied were incorrect. Make sure your Username, Password and Scope were entered correctly.");
			    }
			    else
			    {
				// Roles arrive as an array in the first reference parameter; each unsigned value
				// is cast to int and stored as an Integer.
				roles = (INaviActualParameter)refParams.get(0);
				if (roles == null)
				{
				    nsr.bRoleScopeError = true;
 				    sb.append("Could not retrieve role");
				    return nsr;
				}

				try 
				{
				    INaviValue rval[] = roles.getValue().getAsArray();
				    ArrayList roleArray = new ArrayList();

				    //iterate over role values for roles.
					for (int i=0; i<rval.length; i++)
					{
					    long userRole = -1; 
					    userRole = rval[i].getAsUInt();

					    roleArray.add(new Integer((int)userRole));	  
			       		}

						this.setRoles(roleArray);
						// Scope is set to 2 rather than read from the reply, so getUserAccount
						// matches accounts with scope 2.
						this.setScope(2);
						loggedIn = true;
						if (!rscLogin)
						{
							networkLogin = true;
						}
						
						//Start initialization of new domain
						INaviObject userAccount = getUserAccount(true);
						if (null != userAccount)
						{
							this.credentials = userAccount.getPropertyByName("credentials").getValue().getAsInt();
						}															

						nsr.bSuccess = true;
						nsr.bRoleScopeError = false;
						return nsr;
				}
				catch (Exception e3)
 				{
					JNfxLog.handleException(e3, "NaviSecurityInformation::_handleCSOLogIn roles.getValue()");
					nsr.bSuccess = false;
					return nsr;
				}
			    }
			}
		    }
		    catch (Exception e2)
		    {
			JNfxLog.handleException(e2, "NaviSecurityInformation::_handleCSOLogIn()");
			return nsr;
		    }
		}
		return nsr;
	}

	/**
	 * Retries LogIn with the pending digest and the stored scope, setting role, scope and login
	 * flags on success. Unlike the other login paths, it does not load the user account or
	 * credentials. Returns false when the object or reply is missing, the login fails, or role or
	 * scope is absent.
	 */
	private boolean cimRlogin()
	{
            INaviObject success = null;

	    INaviObject obj = getSecurityAuthenticationObject();
	    if (null != obj)
	    {
		Param param1 = new Param("uniqueIdentifier", pendingDigest);
		Param param2 = new Param("scope", (long) scope);
		INaviActualParameter[] params = { param1, param2 };
		ParamArrayList refParams = new ParamArrayList();
		INaviValue iVal = obj.executeMethod("LogIn", params, refParams);

		try
		{		    
		    if (null != iVal)
		    {
		   	success = iVal.getAsObject();
			if (!success.getPropertyByName("success").getValue().getAsBool())
			{
			    return false;
			}
			else
			{
			    try
			    {
				INaviActualParameter role = (INaviActualParameter)refParams.get(0);
				INaviActualParameter roleScope = (INaviActualParameter)refParams.get(1);
				if (null != role && null != roleScope)
				{
				    // Set the role and scope here, the notify role changed will start to update the domain.
				    this.setRole(role.getValue().getAsInt());
				    this.setScope(roleScope.getValue().getAsInt());
				    loggedIn = true;
				    if (!rscLogin)
				    {
					networkLogin = true;
				    }

				}
				else
				{
				    return false;
				}
		            }	
		            catch (NaviAPIException e1)
 		            {
				JNfxLog.handleException(e1, "NaviSecurityInformation::_cimRlogin()");
				return false;
			    }	
			}
		    }
		    else
		    {
			return false;
		    }

		}
		catch (NaviAPIException e)
		{	
		    JNfxLog.handleException(e, "NaviSecurityInformation::_cimRlogin()");
		    return false;
		}
	    }
	    else
	    {
		return false;
	    }
		
	    return true;
	}

	public void setRole(int i)
	{
		// Role changes are reported only through setRoles. With roles [1], setRole(1) gives the
		// same size and content, so no listener hears of it; setRole(0) notifies them.
		Integer role = new Integer(i);
		ArrayList roles = new ArrayList();
		roles.add(role);
		//always call set roles. That will notify the listeners.
		setRoles(roles);

	}

	/**
	 * @param roles The roles to set.
	 */
	public void setRoles(ArrayList newRoles)
	{
		// Notifies only when both lists are non-null and the new one differs in size or lacks an
		// old element. Old [1] with new [0, 1] notifies; old [1] with new [1] does not. The first
		// assignment, while roles is still null, never notifies.
		ArrayList oldRoles = roles;
		this.roles = newRoles;	
		
		if (null != roles && null != oldRoles)
		{
			if( roles.size() != oldRoles.size() || !roles.containsAll( oldRoles ) )
			{
				notifyRoleChanged();
			}
			else
			{
				return;
			}
		}
	}

	/**
	 * @return Returns the current roles.
	 */
	public ArrayList getRoles()
	{
		return roles;
	}

	public int getFirstRole()
	{
		// Returns -1 when roles is null or empty.
		if (null != roles && roles.size() >= 1)
			return ((Integer)roles.get(0)).intValue();
		else
			return -1;
	}
	
	/**
	 * Returns true if that particular role exists in 
	 * the array. Otherwise false.
	 * @param role
	 * @return
	 */
	public boolean hasRole(int role)
	{
		return  NaviSecurityInfoUtil.listContainsRole(roles, role);
	}
	
	/**
	 * Checks if the user only has 1 role and that
	 * role is the same as the one passed as a param.
	 * @param role
	 * @return
	 */
	public boolean hasOnlyRole(int role)
	{
		return  NaviSecurityInfoUtil.listContainsOnlyRole(roles, role);
	}
	
	/**
	 * Converts the roles into a string
	 * @return
	 */
	public String getRolesAsString()
	{
		return NaviSecurityInfoUtil.getRolesAsString(roles);
	}
	
	/**
	 * @param scope The scope to set.
	 */
	public void setScope(int scope)
	{
		this.scope = scope;
	}

	/**
	 * @return Returns the scope.
	 */
	public int getScope()
	{
		return scope;
	}
	
	public int getCredentials()
	{
		return credentials;
	}
	
	/**
	 * Empties the current role list in place and sets scope and credentials to -1; login flags and
	 * pendingDigest are left as they are.
	 */
	private void clearSession()
	{
		username = "";
		password = "";
		msgDigest = "";
		
		if (null != roles)
		{
			roles.clear();
		}
		scope = -1;
		credentials = -1;
		cachedUserAccount = null;
	}

	private void updateMsgDigest(String uName, String pw, String s)
	{
		// Scope arrives as its decimal string, so scope 0 is passed as "0".
		NaviMsgDigest msgDigest = new NaviMsgDigest(uName, pw, s);
		this.msgDigest = null;
		this.msgDigest = msgDigest.getDigest();
	}

	/**
	 * Marks the session logged in without any server call; roles and scope are not set.
	 */
	public void loginSecurityUninitialized()
	{
		loggedIn = true;
		uninitializedLogin = true;
		_fireLoginListeners(LOGIN_TYPE_SECURITY_UNINITIALIZED);
	}

	public void loginSerial()
	{
		loggedIn = true;
		serialLogin = true;
		serialConnection = true;
		_fireLoginListeners(LOGIN_TYPE_SERIAL);
	}

	/**
	 * Only sets the flags, fires no listeners and leaves loggedIn unchanged, so it must come
	 * before a login for that login to be reported as RSC.
	 */
	public void loginRsc()
	{
		rscLogin = true;
		rscConnection = true;
	}
	
	public void setSerialConnection(boolean b)
	{
		serialConnection = b;
	}
	
	public void setRscConnection(boolean b)
	{
		rscConnection = b;
	}
	
	public boolean isConnectionAsSerial()
	{
		return serialConnection;
	}
	
	public boolean isConnectionAsRSC()
	{
		return rscConnection;
	}

	private String scopeName(int i)
	{
		String s;
		// Maps scope codes 0, 1 and 2 to display names and any other value to an empty string.
		switch(i) 
		{
			case 0:
			s = "Global";
			break;
			case 1:
			s = "Local";
			break;
			case 2:
			s = "LDAP/AD";
			break;
			default:
			s = "";
		}
		return s;
	}
	public boolean isLoginDialogUp()
	{
		return loginDialogUp;
	}

	public void setLoginDialogUp(boolean loginDialogUp)
	{
		this.loginDialogUp = loginDialogUp;
	}
	/**
	 * The digest is stored before performLogin, because performLogin sends getMsgDigest(). On
	 * success, the user name and scope are stored, the stored password becomes empty, and
	 * listeners get LOGIN_TYPE_NETWORK. On failure, the supplied digest stays stored.
	 */
	public boolean CLIlogin(String userName, String msgDigest, int scope, StringBuffer sb, boolean offlineMode)
	{
		boolean bVal = false;
		this.msgDigest = msgDigest;
		//password is not used in this login process. msgDigest is used.
		String password = "";
		if (performLogin(userName, password, scope, sb, offlineMode))
		{
			bVal = true;
			this.username = userName;
			this.password = password;
			this.scope = scope;
			_fireLoginListeners(LOGIN_TYPE_NETWORK);
		}

		return bVal;
	}

	public String CLICreateDigest(String userName, String password, int scope)
	{
		// Builds a digest without changing any stored state, so a CLI can later pass it to
		// CLIlogin.
		NaviMsgDigest md = new NaviMsgDigest(userName, password, Integer.toString(scope));
		return md.getDigest();
	}
	/**
	 * Stores the digest (or builds it when empty) and the user name, for use from a CLI.
	 */
	public void setDigestAndUsername(String msgDigest, String userName, String password, String scope)
	{
		// When a digest is built from the arguments, the password itself is not stored.
		if (msgDigest.length() == 0)
			updateMsgDigest(userName, password, scope);
		else
			this.msgDigest = msgDigest;
		this.username = userName;
	}

        // Inner class to support listeners with weights.
        public class WeightedListener implements Comparable
        {
                /**
                 * An entry whose listener is null is removed from the list the next time login
                 * listeners fire.
                 */
                private INaviSecurityListener securityListener = null;
                private int loggedInWeight = DEFAULT_WEIGHT;
                private int loggedOutWeight = DEFAULT_WEIGHT;

                // Equal weight of DEFAULT_WEIGHT for both
                // logged in and logged out.
                public WeightedListener(INaviSecurityListener listener)
                {
                    securityListener = listener;
                }

                public WeightedListener(INaviSecurityListener listener,
                                                int inWeight, int outWeight)
                {
                    securityListener = listener;
                    loggedInWeight = inWeight;
                    loggedOutWeight = outWeight;
                }

                public INaviSecurityListener getSecurityListener()
                {
                    return securityListener;
                }

                /**
                 * Orders by whichever weight matches the outer instance's current login state:
                 * logged-in weights 10 and 50 give 10 - 50 = -40, placing the first ahead. A
                 * non-WeightedListener compares as equal.
                 */
                public int compareTo(Object o)
                {
                    int compareResult = 0;
                    if (o instanceof WeightedListener)
                    {
                        WeightedListener rhSide = (WeightedListener)o;

                        if (isLoggedIn())
                        {
                            compareResult =
                                 this.loggedInWeight - rhSide.loggedInWeight;
                        }
                        else
                        {
                        compareResult =
                                this.loggedOutWeight - rhSide.loggedOutWeight;
                        }
                    }

                    return compareResult;
                }

        }

}
