/*
 * Static security helper for a storage-management client. It turns numeric role codes into
 * localized labels, caches per-address authentication objects and security-initialized flags, runs
 * logins over CIM, and keeps a table from host to user credential. All state lives in static
 * fields and Hashtables shared by every caller. A login goes through login, then _cimLogin.
 * _cimLogin fetches the cached authentication object for the address and registers the credential
 * for the URL's host through generateAddDigestForIP. It then calls either the digest-based LogIn
 * method or, for LDAP credentials, the CSOLogIn method, and writes the returned role and scope
 * back into the credential. The ByIP lookups normalize the address with CIMAPI.decodeIPv6Host so
 * their keys match those written by addIPToCredentialMapping, while clear resets the default
 * fields and the current object but leaves the Hashtables intact.
 */
package com.emc.navisphere.commapi.util;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviUserCredential;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.services.loginservice.IFxCredential.AuthenticationType;
import com.emc.utilities.i18n.FxResourceBundle;

import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Utility class for security driver. Invokes CIM calls and returns appropriate
 * data to <code>NaviSecurityInformation</code>
 * 
 */
public class NaviSecurityInfoUtil
{
    private static boolean _securityInitialized = false;
    private static boolean _cimSecurityIntializedInvoked = false;
    /**
     * Keys are host strings after CIMAPI.decodeIPv6Host and values are NaviUserCredential objects;
     * every add, get and remove applies that decoding so the key forms match.
     */
    private static Hashtable _IPToCredentialMap = new Hashtable(10); 
    /**
     * Cached IsSecurityInitialized result per address, stored as a Boolean; the key is the address
     * exactly as the caller passed it, not decoded.
     */
    private static Hashtable _securityInitializedMap = new Hashtable(10); 
    /**
     * Cached NaviSec_Authentication object per address as passed. It is filled by
     * getSecurityAuthenticationObject(String) and dropped by removeIPFromSecurityObjMapping or by
     * a refresh in isSecurityInitialized; a failed lookup stores nothing, so it is retried on the
     * next call.
     */
    private static Hashtable _securityObjectsMap = new Hashtable(10);

    /**
     * Filled by the address-less enumeration in getSecurityAuthenticationObject() and reused until
     * clear sets it back to null or _needGetSecurityObject forces a refetch.
     */
    private static INaviObject _currentSecObject = null; // most current
    // security object
    // from network
    private static String _defaultCredentials = null;
    /**
     * Together with _defaultCredentials (the digest) and _defaultUserCredential, set only when
     * generateAddDigestForIP runs with isAdmin true; setDefaultDigest changes the digest alone.
     */
    private static String _defaultUserName = null;

    /**
     * While true, every getSecurityAuthenticationObject() call goes back to the network; it stays
     * true until setGetSecurityObjectFlag(false) is called, and clear does not reset it.
     */
    private static boolean _needGetSecurityObject = false;
    
    /**
     * Both singletons are captured once at class load; _info supplies the security admin object
     * whose CIMOM version decides which role labels are used.
     */
    private static JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    private static NaviSecurityInformation _info = NaviSecurityInformation.getInstance();

    /**
     * The credential last registered with isAdmin true, returned by getDefaultUserCredentials.
     */
    private static NaviUserCredential _defaultUserCredential = null;

    /**
     * Delegates to NaviMsgDigest; callers pass the scope as its decimal string (for example
     * String.valueOf(userScope)), so LogIn and modifyUser build their digests from the same three
     * inputs.
     */
    public static String generateDigest(String username, String password,
                                        String scope)
    {
        NaviMsgDigest digest = new NaviMsgDigest(username, password, scope);

        return digest.getDigest();
    }

    /**
     * Maps one role code to a label from the rolesString bundle; -1 and any code not listed give
     * "". For codes 1, 2, 8, 16 and 32 the key depends on whether the security admin object's
     * CIMOM is at least "7.31.0". For example, role 2 yields SECURITY_STR_ROLE_OPERATOR on such a
     * CIMOM and SECURITY_ROLE_MONITOR_STR otherwise.
     */
    public static String getRoleAsString(int role)
    {
        String roleString = "";
        FxResourceBundle rb = FxResourceBundle
                .getBundle("com.emc.navisphere.commapi.resources.rolesString");

        // -1 is tested apart from the switch, but the result is the same empty string that an
        // unmatched code leaves.
        if (-1 == role)
        {
            roleString = "";
        }
        else
        {
            switch (role)
            {
                case 0:
                    roleString = rb.getString("SECURITY_ROLE_ADMINISTRATOR_STR");
                    break;
                case 8:
                    // The version check runs on every call against the admin object current at
                    // that moment, so the label can change if that object changes.
                    if (_versionManager.IsCimomAtLeastVersion(_info.getSecurityAdminObject(), "7.31.0"))
                    {
                        roleString = rb.getString("SECURITY_STR_ROLE_DATA_PROTECTION");
                    }
                    else
                    {
                        roleString = rb.getString("SECURITY_ROLE_REPLICATION_STR");
                    }
                    break;
                case 16:
                    if (_versionManager.IsCimomAtLeastVersion(_info.getSecurityAdminObject(), "7.31.0"))
                    {
                        roleString = rb.getString("SECURITY_STR_ROLE_LOCAL_DATA_PROTECTION");
                    }
                    else
                    {
                        roleString = rb.getString("SECURITY_ROLE_LOCAL_REPLICATION_STR");
                    }
                    break;
                case 4:
                    roleString = rb
                            .getString("SECURITY_ROLE_SECURITY_ADMINISTRATOR_STR");
                    break;
                case 32:
                    if (_versionManager.IsCimomAtLeastVersion(_info.getSecurityAdminObject(), "7.31.0"))
                    {
                        roleString = rb.getString("SECURITY_STR_ROLE_DATA_RECOVERY");
                    }
                    else
                    {
                        roleString = rb.getString("SECURITY_ROLE_REPLICATION_RECOVERY_STR");
                    }
                    break;
                case 1:
                    if (_versionManager.IsCimomAtLeastVersion(_info.getSecurityAdminObject(), "7.31.0"))
                    {
                        roleString = rb.getString("SECURITY_STR_ROLE_STORAGE_ADMINISTRATOR");
                    }
                    else
                    {
                        roleString = rb.getString("SECURITY_ROLE_MANAGER_STR");
                    }
                    break;
                case 2:
                    if (_versionManager.IsCimomAtLeastVersion(_info.getSecurityAdminObject(), "7.31.0"))
                    {
                        roleString = rb.getString("SECURITY_STR_ROLE_OPERATOR");
                    }
                    else
                    {
                        roleString = rb.getString("SECURITY_ROLE_MONITOR_STR");
                    }
                    break;
                case 64:
                    roleString = rb.getString("SECURITY_STR_ROLE_SAN_ADMINISTRATOR");
                    break;
                case 256:    
                    roleString = rb.getString("SECURITY_STR_ROLE_NAS_ADMINISTRATOR");
                    break;
                case 128:    
                    roleString = rb.getString("SECURITY_STR_ROLE_NETWORK_ADMINISTRATOR");
                    break;
            }
        }

        return roleString;
    }
    
    /**
     * Joins labels from the "Security" bundle, which uses different keys from getRoleAsString,
     * separated by ", "; null or empty input gives "". An unknown code appends nothing but still
     * gets a separator, so [0, 999, 4] traces to "<admin label>, , <security admin label>".
     */
    public static String getRolesAsString(ArrayList roles)
    {
        StringBuffer rolesString = new StringBuffer();
        FxResourceBundle rb = FxResourceBundle.getBundle("Security");
        
        if (null != roles && roles.size() > 0)
        {
            for (int i = 0; i < roles.size(); i++)
            {
                // Elements must be Integer; any other element type throws ClassCastException out
                // of this method.
                switch ((((Integer) roles.get(i)).intValue()))
                {
                case 0:
                    rolesString.append(rb.getString("SECURITY_STR_ROLE_ADMINISTRATOR"));
                    break;
                case 1:
                    if (_versionManager.IsCimomAtLeastVersion(_info.getSecurityAdminObject(), "7.31.0"))
                    {
                        rolesString.append(rb.getString("SECURITY_STR_ROLE_STORAGE_ADMINISTRATOR"));
                    }
                    else
                    {
                        rolesString.append(rb.getString("SECURITY_STR_ROLE_MANAGER"));
                    }
                    break;
                case 2:
                    if (_versionManager.IsCimomAtLeastVersion(_info.getSecurityAdminObject(), "7.31.0"))
                    {
                        rolesString.append(rb.getString("SECURITY_STR_ROLE_OPERATOR"));
                    }
                    else
                    {
                        rolesString.append(rb.getString("SECURITY_STR_ROLE_MONITOR"));
                    }
                    break;
                case 4:
                    rolesString.append(rb.getString("SECURITY_STR_ROLE_SEC_ADMINISTRATOR"));
                    break;
                case 16:
                    if (_versionManager.IsCimomAtLeastVersion(_info.getSecurityAdminObject(), "7.31.0"))
                    {
                        rolesString.append(rb.getString("SECURITY_STR_ROLE_LOCAL_DATA_PROTECTION"));
                    }
                    else
                    {
                        rolesString.append(rb.getString("SECURITY_STR_ROLE_LOCAL_REPLICATION"));
                    }
                    break;
                case 8:
                    if (_versionManager.IsCimomAtLeastVersion(_info.getSecurityAdminObject(), "7.31.0"))
                    {
                        rolesString.append(rb.getString("SECURITY_STR_ROLE_DATA_PROTECTION"));
                    }
                    else
                    {
                        rolesString.append(rb.getString("SECURITY_STR_ROLE_REPLICATION"));
                    }
                    break;
                case 32:
                    if (_versionManager.IsCimomAtLeastVersion(_info.getSecurityAdminObject(), "7.31.0"))
                    {
                        rolesString.append(rb.getString("SECURITY_STR_ROLE_DATA_RECOVERY"));
                    }
                    else
                    {
                        rolesString.append(rb.getString("SECURITY_STR_ROLE_REPLICATION_RECOVERY"));
                    }
                    break;
                case 64:
                    rolesString.append(rb.getString("SECURITY_STR_ROLE_SAN_ADMINISTRATOR"));
                    break;
                case 128:    
                    rolesString.append(rb.getString("SECURITY_STR_ROLE_NETWORK_ADMINISTRATOR"));
                    break;
                case 256:    
                    rolesString.append(rb.getString("SECURITY_STR_ROLE_NAS_ADMINISTRATOR"));
                    break;
                }
            
                // The separator goes after every element but the last, whether or not that element
                // produced text.
                if ((i+1) < roles.size())
                {
                    rolesString.append(", ");
                }
            }
        }
        
        return rolesString.toString();
    }

    
    /**
     * Uses the cached value when one exists and only queries the server on the first call for the
     * address.
     */
    public static boolean isSecurityInitialized(String ipAddress) 
    throws NaviAPIException
    {
        return isSecurityInitialized(false, ipAddress);
    }
    
    /**
     * Check if the security has been initialized for the target. The security
     * property is read from the server the first time this method is called
     * for the target, or when a refresh is requested. Otherwise the cached
     * value is returned.
     * 
     * @return boolean
     * @exception NaviAPIException
     */
    public static boolean isSecurityInitialized(boolean refresh, String ipAddress) 
    throws NaviAPIException
    {
        boolean securityIsInitialized = false;
        boolean mapContainsAddress = false;
        // Hashtable.get throws NullPointerException on a null key, so ipAddress must not be null.
        Boolean boolVal = (Boolean) _securityInitializedMap.get(ipAddress);
        
        if (null != boolVal)
        {
            mapContainsAddress = true;
        }
        
        // Cache hit: no network call is made.
        if (!refresh && mapContainsAddress)
        {
            securityIsInitialized = boolVal.booleanValue();
        }
        // Otherwise get the information from the server
        else
        {
            if (refresh)
            {
                // Dropping the cached authentication object makes the next call fetch a fresh one
                // from the server instead of reading a stale property.
                removeIPFromSecurityObjMapping(ipAddress);
            }
            
            // Returns null when enumeration fails, returns nothing, or conversion fails.
            INaviObject secObj = getSecurityAuthenticationObject(ipAddress);
            
            if (null != secObj)
            {
                INaviProperty property = secObj.getPropertyByName("IsSecurityInitialized");
    
                // Get the property and pick out the value
                try
                {
                    // If the property is absent, the method returns false without caching, and any
                    // earlier cached value stays in the map.
                    if (null != property)
                    {
                        securityIsInitialized = property.getValue().getAsBool();
                        _securityInitializedMap.put(ipAddress, new Boolean(securityIsInitialized));
                    }
                }
                catch (NaviAPIException e)
                {
                    // A read failure removes the cached entry so the next call re-reads it; the
                    // method still returns false rather than throwing.
                    if (null != boolVal) 
                    {
                        // Something might be wrong. Clear it out (will get it next time we try).
                        _securityInitializedMap.remove(ipAddress);
                    }
                    
                    JNfxLog.ERROR(e.getMessage(),
                            "NaviSecurityInfoUtil::isSecurityInitialized");
                }
            }
            else
            {
                // Without an authentication object the target is treated as unreachable: the stale
                // cache entry is dropped and an exception with code 1 is thrown.
                if (null != boolVal) 
                {
                    // Something might be wrong. Clear it out (will get it next time we try).
                    _securityInitializedMap.remove(ipAddress);
                }
                
                throw new NaviAPIException("Can not connect to target management server.", 1);
            }
        }

        return securityIsInitialized;
    }

    
    /**
     * Not tied to any address: it uses CIMAPI's default enumeration. It refetches when the cached
     * object is null, including after a failed earlier fetch, or while the refetch flag is set.
     */
    public static INaviObject getSecurityAuthenticationObject()
    {
        if (_currentSecObject == null)
            _currentSecObject = getSecurityObjectbyNetworkCall();
        else if (_needGetSecurityObject == true)
            _currentSecObject = getSecurityObjectbyNetworkCall();

        return _currentSecObject;
    }

    /**
     * Returns the first NaviSec_Authentication instance, or null when none is returned or
     * conversion fails; it caches nothing itself.
     */
    public static INaviObject getSecurityObjectbyNetworkCall()
    {
        INaviObject returnedObject = null;

        INaviAPI cimapi = CIMAPI.getInstance();
        INaviValue values[] = cimapi.enumerateInstances(
                "NaviSec_Authentication", null);

        if (null != values && values.length > 0)
        {
            try
            {
                returnedObject = values[0].getAsObject();
            }
            catch (NaviAPIException e)
            {
                JNfxLog.ERROR(e.getMessage(),
                        "NaviSecurityInformation::getSecurityAuthenticationObject");
            }
        }

        return returnedObject;
    }

    public static void setGetSecurityObjectFlag(boolean bSet)
    {
        _needGetSecurityObject = bSet;
    }

    public static boolean getNeedSecurityObjectFlag()
    {
        return _needGetSecurityObject;
    }

    /**
     * Per-address variant backed by _securityObjectsMap. An enumeration failure is logged as a
     * warning and gives null, and nothing is cached on any failure, so later calls retry.
     */
    public static INaviObject getSecurityAuthenticationObject(String ipAddress)
    {
        INaviObject returnedObject = null;

        if (_securityObjectsMap.containsKey(ipAddress))
        {
            // already called so return from the table
            return (INaviObject) _securityObjectsMap.get(ipAddress);
        }

        INaviAPI cimapi = CIMAPI.getInstance();
        INaviValue values[] = null;

        // The single-element array restricts the enumeration to this one target.
        String IPToUse[] = new String[1];
        IPToUse[0] = ipAddress;

        try
        {
            values = cimapi.enumerateInstances("NaviSec_Authentication", null,
                                IPToUse);
        }
        catch (NaviAPIException exep)
        {
            JNfxLog.WARNING(exep.getMessage(),
                    "CIMAPI.enumerateInstances");
            return returnedObject;
        }

        if (null != values && values.length > 0)
        {
            try
            {
                // The object is stored only after getAsObject returns without an exception.
                returnedObject = values[0].getAsObject();
                // add the security Object for the ipAddress
                _securityObjectsMap.put(ipAddress, returnedObject);
            }
            catch (NaviAPIException e)
            {
                JNfxLog.ERROR(e.getMessage(),
                        "NaviSecurityInfoUtil::getSecurityAuthenticationObject");
            }
        }

        return returnedObject;
    }

    /**
     * Perform a login against the target.
     * 
     * @param credential
     *            The credential used to login
     * @param address
     *            The target address to check credential.
     * @return True if successful, False on failure
     */
    public static boolean login(NaviUserCredential credential, String address)
    {
        // The roles checked below are the ones _cimLogin wrote into the credential from the server
        // reply.
        boolean bLogin = false;

        // Make the Login().
        bLogin = _cimLogin(credential, address);

        // In SIW mode only administrator, manager or SAN administrator roles
        // may login.
        if (JNfxRunEnvironment.isSIW())
        {
            // In SIW mode, a credential lacking roles 0, 1 and 64 fails even when the server
            // accepted it. The error text is replaced only when the server accepted, so a
            // server-side failure message is kept.
            if (!credential.hasRole(0) &&
                !credential.hasRole(1) &&
                !credential.hasRole(64))
            {
                if (bLogin)
                {
                    credential.setErrorString("Login unsuccessful: user role is not permitted to log in");
                }
                bLogin = false;
            }
        }
            
        return bLogin;

    }

    /**
     * The boolean result of login is discarded, so callers must inspect the returned credential's
     * roles and error string. A null password throws NullPointerException at toCharArray.
     */
    public static INaviUserCredential login(String username, String password,
                                            int scope, String address, AuthenticationType authType)
    {
        NaviUserCredential credential = new NaviUserCredential(username,
                                            password.toCharArray(), scope, authType);

        // Make the Login().
        login(credential, address);

        return credential;
    }

    /**
     * Perform a logout. Currently always succeeds.
     * 
     * @param credential
     */
    public static boolean logout(NaviUserCredential credential)
    {
        // Ignores the credential and makes no server call.
        return true;
    }

    /**
     * Perform a CIMLogin against the target.
     * 
     * @param address
     *            -- The target address to check credential.
     * @param credential
     *            -- credential used to login
     * 
     * @return True if successful, False on failure. Role, scope, digest and
     *         error text are stored in <code>credential</code>.
     */
    private static boolean _cimLogin(NaviUserCredential credential,
                                     String address)
    {
        // The password is copied into a String because generateDigest and CSOLogIn take String
        // arguments.
        String userName = credential.getUserName();
        String password = new String(credential.getPassword());
        int userScope = credential.getUserScope().getValue();

        // Fetched, or taken from the per-address cache, before the URL is parsed, and fetched for
        // both the digest and LDAP paths.
        INaviObject secObj = getSecurityAuthenticationObject(address);
        try
        {
            // validate address is valid URL
            URL url = new URL(address);

            if (url == null)
                return false;

            // address must be a full URL; a malformed one throws, and the catch below returns
            // false with a generic error. The credential is mapped under the host before the login
            // result is known, so a failed login still leaves the mapping, and isAdmin false
            // leaves the defaults untouched.
            generateAddDigestForIP(url.getHost(), credential, false);
            
            // Non-LDAP credentials log in with a digest and scope; LDAP credentials send the
            // username and raw password through CSOLogIn.
            if (credential.getAuthenticationType() != AuthenticationType.LDAP_AUTHENTICATION)
            {
                String digest = generateDigest(userName, password, String.valueOf(userScope));
                // The digest is stored on the credential even when the authentication object turns
                // out to be missing.
                credential.setDigest(digest);
    
                if (secObj == null)
                {
                    credential
                            .setErrorString("_cimlogin: can't get authentication object");
                    return false;
                }
    
                // Scope is sent as a long, as the CIM method parameters are built elsewhere in
                // this file.
                Param p1 = new Param("uniqueIdentifier", digest); // digest
                Param p2 = new Param("scope", (long) userScope); // scope
                INaviActualParameter[] params = { p1, p2 };
                // executeMethod fills outputs; this code reads index 0 as the role and index 1 as
                // the scope.
                ParamArrayList outputs = new ParamArrayList();
    
                INaviValue loginResult;
                INaviAPI cimapi = CIMAPI.getInstance();
                loginResult = cimapi.executeMethod(address, secObj
                        .getInstanceName(), "LogIn", params, outputs);
    
                // A null reply fails without setting an error string.
                if (loginResult != null)
                {
                    INaviObject resultObj = loginResult.getAsObject();
                    INaviProperty success = resultObj
                            .getPropertyByName("success");
                    // A missing success property raises NullPointerException, which the outer
                    // catch turns into the generic exception message.
                    if (success.getValue().getAsBool() == true)
                    {
                        INaviActualParameter roleParam = (INaviActualParameter) outputs
                                .get(0);
                        INaviActualParameter scopeParam = (INaviActualParameter) outputs
                                .get(1);
    
                        // Missing output parameters fail without an error string.
                        if (roleParam == null || scopeParam == null)
                            return false;
                        
                        // The server-reported role replaces any roles on the credential, and the
                        // server's scope replaces the requested one.
                        credential.setSingleRole(roleParam.getValue().getAsInt());
                        
                        credential.setUserScope(NaviUserCredential.getScope(scopeParam.getValue().getAsInt()));
                        
                        return true;
                    }
                    else
                    {
                        credential.setErrorString("_cimlogin: \"Login\" failed");
                        return false;
                    }
                }
    
                return false;
            }
            else
            {   
                // Collects the messages from _handleCSOLogIn; they are prefixed with "Login
                // unsuccessful: " only when non-empty.
                StringBuffer err = new StringBuffer();
    
                NaviSecReturn iret = _handleCSOLogIn(userName, password, secObj, address, credential, err);
                
                if (!iret.bSuccess)
                {
                    String errStr = err.toString();
                    // An empty buffer, such as when the authentication object or the reply was
                    // null, leaves the credential's error string unchanged.
                    if (null != errStr && errStr.length() > 0)
                    {
                        credential.setErrorString("Login unsuccessful: " + err.toString());
                    }
                    
                    return false;
                }
                
                return true;
            }
            
        }
        catch (Exception e)
        {
            // Any exception, from URL parsing through reading the reply, ends in this single
            // generic message.
            credential.setErrorString("_cimlogin: Exception occured");
            return false;
        }

    }

    /**
     * Sends CSOLogIn with the raw password as uniqueIdentifier. On success it turns the returned
     * role array into a list of Integers, stores it on the credential and marks the credential as
     * LDAP. NaviSecReturn.bSuccess stays false unless that whole path completes, and a null secObj
     * returns at once with err left empty.
     */
    private static NaviSecReturn _handleCSOLogIn(String username, String password, INaviObject secObj,
            String address, NaviUserCredential credential, StringBuffer err)
    {
        CIMAPI cimapi = CIMAPI.getInstance();

        NaviSecReturn ret = new NaviSecReturn();
        ret.bSuccess = false;
        INaviValue IVal = null;

        // With a null buffer, the messages go into a local buffer that the caller never sees.
        if (null == err)
        {
            err = new StringBuffer();
        }
        
        if (null != secObj)
        {
            Param p1 = new Param("username", username);
            Param p2 = new Param("uniqueIdentifier", password);

            INaviActualParameter[] params =
            {p1, p2};
            ParamArrayList outputs = new ParamArrayList();

            IVal = cimapi.executeMethod(address, secObj.getInstanceName(),
                    "CSOLogIn", params, outputs);

            try
            {

                // A null reply is a failure with no message appended.
                if (IVal == null)
                    return ret;

                INaviObject obj = IVal.getAsObject();
                INaviProperty val = obj.getPropertyByName("success");

                if (val.getValue().getAsBool() == true)
                {
                    INaviActualParameter roles = (INaviActualParameter) outputs
                            .get(0);

                    // Output index 0 must hold the roles; without it bRoleScopeError is set and
                    // the login fails.
                    if (roles == null)
                    {
                        // roles error
                        ret.bRoleScopeError = true;
                        err.append("Could not retrieve role");
                        return ret;
                    }

                    try
                    {
                        INaviValue[] rolesAry;

                        rolesAry = roles.getValue().getAsArray();

                        ArrayList rolesList = new ArrayList();

                        for (int i = 0; i < rolesAry.length; i++)
                        {
                            INaviValue iValRole = rolesAry[i];
                            long ilong = -1;
                            
                            // getAsUInt returns a long that is narrowed to int, so values above
                            // Integer.MAX_VALUE wrap to negative; for example, 4294967295 becomes
                            // -1.
                            ilong = iValRole.getAsUInt();
                            rolesList.add(new Integer((int) ilong) );
                        }

                        credential.setRoles(rolesList);
                        // Marks the credential as LDAP so later ByIP lookups report that type.
                        credential.setAuthenticationType(AuthenticationType.LDAP_AUTHENTICATION);
                        
                        ret.bSuccess = true;
                        ret.bRoleScopeError = false;
                        ret.iVal = IVal;
                        return ret;
                    }
                    catch (Exception eX)
                    {
                        JNfxLog
                                .handleException(
                                        eX,
                                        "NaviSecurityInformation::_handleCSOLogIn roles.getValue()");
                        ret.bSuccess = false;
                        return ret;
                    }
                } // login success
                else
                {
                    // The message starts with a newline and is appended after any earlier text in
                    // err.
                    err
                            .append("\nThe logon credentials supplied were incorrect. Make sure your Username, Password and Scope were entered correctly.");
                }
            }
            catch (Exception e)
            {
                JNfxLog
                        .handleException(e,
                                "NaviSecurityInformation::_handleCSOLogIn()");
                err.append("Could not read the login reply from the server");
            }

        }

        return ret;
    }

    /**
     * Calls ChangeUserInformation on the security admin object and returns the raw result, or null
     * when there is no admin object. The local credential changes only when the server reports
     * success and isModifyOwnCredential is true; its digest is then recomputed from the new
     * password and scope so later digest-based calls use matching values.
     */
    public static INaviValue modifyUser(NaviUserCredential credential,
                                        String newPassword, int newScope, int newRole,
                                        boolean isModifyOwnCredential)
    {
        NaviSecurityInformation instance = NaviSecurityInformation
                .getInstance();
        INaviObject secinstance = instance.getSecurityAdminObject();
        INaviValue result = null;

        if (secinstance == null)
        {
            return null;
        }

        Param p1 = new Param("username", credential.getUserName());
        Param p2 = new Param("newRole", (long) newRole);
        Param p3 = new Param("newPassword", newPassword);
        Param p4 = new Param("scope", (long) newScope);

        INaviActualParameter[] params =
        {p1, p2, p3, p4};

        ParamArrayList outputs = new ParamArrayList();

        result = secinstance.executeMethod("ChangeUserInformation", params,
                                outputs);
        
        try
        {
            // Short-circuit order matters: a null result is never dereferenced, and an
            // unsuccessful change leaves the credential untouched.
            if (((result != null) && (result.getAsObject()
                    .getPropertyByName("success").getValue().getAsBool()) == true)
                    && (isModifyOwnCredential == true))
            {
                credential.setDigest(generateDigest(credential.getUserName(),
                                         newPassword, String.valueOf(newScope)));
                credential.setUserScope(NaviUserCredential.getScope(newScope));
                credential.setPassword(newPassword.toCharArray());
                credential.setSingleRole(newRole);
            }
        }
        catch (NaviAPIException e)
        {
            JNfxLog.ERROR(e.getMessage(), "NaviSecurityUtil.modifyUser()");
        }

        return result;
    }

    /**
     * Get the message digest for the given IPAddress
     * 
     * Return the digest of the credential mapped to the address.
     * 
     * @param ipAddress --
     *            ip address of the target
     * 
     * @return The digest
     * 
     */
    public static String getMsgDigestByIP(String ipAddress)
    {

        // Decoding puts the address into the same form used as a key by addIPToCredentialMapping;
        // returns null when no credential is mapped.
        String convertedIP = CIMAPI.decodeIPv6Host(ipAddress);
        
        NaviUserCredential credential = (NaviUserCredential) _IPToCredentialMap.get(convertedIP);

        if (credential == null)
            return null;
        else
            return credential.getDigest();
    }
    
    /**
     * Get the credential for the ip address
     * @param ipAddress
     * @return the NaviUserCredential associate with the ip address
     */
    public static NaviUserCredential getUserCredentialByIP(String ipAddress) 
    {
        // Returns null when the decoded address has no mapping.
        NaviUserCredential credential = (NaviUserCredential)_IPToCredentialMap.get(CIMAPI.decodeIPv6Host(ipAddress));
       
        return credential;
       
    }

    /**
     * Get the username used previously to generate a digest
     * 
     * @param ipAddress --
     *            ip address of the target
     * 
     * @return user name who logged in target server.
     * 
     */
    public static String getUsernameByIP(String ipAddress)
    {
        String convertedIP = CIMAPI.decodeIPv6Host(ipAddress);
        NaviUserCredential credential = (NaviUserCredential) _IPToCredentialMap.get(convertedIP);

        if (credential == null)
            return null;
        else
            return credential.getUserName();
    }

    /**
     * Get the password to logged at the ipAddress target.
     * 
     * @param ipAddress --
     *            ip address of the target
     * 
     * @return password of the username logged in target.
     * 
     */
    public static String getPasswordByIP(String ipAddress)
    {
        String convertedIP = CIMAPI.decodeIPv6Host(ipAddress);
        NaviUserCredential credential = (NaviUserCredential) _IPToCredentialMap.get(convertedIP);

        // Builds a new String from the credential's char array on each call.
        if (credential == null)
            return null;
        else
            return String.valueOf(credential.getPassword());
    }
    
    public static int getUserScopeByIP(String ipAddress)
    {
        String convertedIP = CIMAPI.decodeIPv6Host(ipAddress);
        NaviUserCredential credential = (NaviUserCredential) _IPToCredentialMap.get(convertedIP);

        // -1 signals that no credential is mapped for the address.
        if (credential == null)
            return -1;
        else
            return credential.getUserScope().getValue();
    }
    
    public static AuthenticationType getAuthenticationTypeByIP(String ipAddress)
    {
        String convertedIP = CIMAPI.decodeIPv6Host(ipAddress);
        // Stays null when no credential is mapped.
        AuthenticationType authType = null;
        
        NaviUserCredential credential = (NaviUserCredential) _IPToCredentialMap.get(convertedIP);

        if (credential != null)
            authType = credential.getAuthenticationType();
        
        return authType;
    }


    /**
     * Map the ip address to a credential built from the user name and password.
     * 
     * @param ip
     * @param password
     * @param userName
     */
    public static void addIPToDigestUserNameMapping(String ip, String password,
            String userName)
    {
        // Uses the two-argument NaviUserCredential constructor, so scope and authentication type
        // are whatever that constructor sets.
        NaviUserCredential credential = new NaviUserCredential(userName,
                                            password);

        addIPToCredentialMapping(ip, credential);
    }

    /**
     * Remove IP to credential mapping for given ip address For removing mapping
     * when target is deleted
     * 
     * @param ipAddress --
     *            Ip address of the target
     */
    public static void removeIPFromCredentialMapping(String ipAddress)
    {
        // Decodes first so the key matches the one addIPToCredentialMapping stored.
        String convertedIP = CIMAPI.decodeIPv6Host(ipAddress);
        _IPToCredentialMap.remove(convertedIP);
    }

    public static void removeIPFromSecurityObjMapping(String ipAddress)
    {
        // Uses the raw address, not the decoded one, matching how
        // getSecurityAuthenticationObject(String) stores entries.
        _securityObjectsMap.remove(ipAddress);
    }
    
    public static void removeIPFromSecurityInitMapping(String ipAddress)
    {
        // Raw address key, matching the puts in isSecurityInitialized; the next
        // isSecurityInitialized call for this address then goes to the server.
        _securityInitializedMap.remove(ipAddress);
    }
    
    /**
     * 
     * Add IP to credential mapping for given ip address
     * 
     * @param ip --
     *            Ip address of the target
     */
    public static void addIPToCredentialMapping(String ip,
            NaviUserCredential credential)
    {
        // A later mapping for the same decoded host replaces the earlier credential.
        String convertedIP = CIMAPI.decodeIPv6Host(ip);
        _IPToCredentialMap.put(convertedIP, credential);
    }

    /**
     * Builds a credential from the raw parts and defers to the credential overload, including its
     * isAdmin handling.
     */
    public static void generateAddDigestForIP(String convertedIP, String userName, String password, 
            int scope, boolean isAdmin, AuthenticationType authType)
    {
        NaviUserCredential credential = new NaviUserCredential(userName,
                password.toCharArray(), scope, authType);
        
        generateAddDigestForIP(convertedIP, credential, isAdmin);
    }
    
    /**
     * Generate the digest for the given IP address and add to mapping
     * 
     * @param convertedIP --
     *            Ip address of the target
     * @param credential --
     *            User credential associated with the mapped IP
     * @param isAdmin
     *            -- True if the credential belongs to the current CIM
     *            Administrator
     */
    public static void generateAddDigestForIP(String convertedIP, NaviUserCredential credential, 
            boolean isAdmin)
    {
        // The digest computed here is used only for the default digest when isAdmin is true; it is
        // not written into the credential.
        String digest = null;

        URL url;
        String urlString = null;
        String host = null;

        try
        {
            NaviMsgDigest calculator = new NaviMsgDigest(credential.getUserName(),
                    String.valueOf(credential.getPassword()), Integer.toString(credential.getUserScope().getValue()));
            digest = calculator.getDigest();

            // Wrapping the address with encodeIPv6Host into an http URL lets java.net.URL extract
            // the host, which is then decoded back so map keys stay in one form. _cimLogin passes
            // url.getHost(), so its host round-trips to the same key.
            urlString = "http://" + CIMAPI.encodeIPv6Host(convertedIP);
            url = new URL(urlString);   
            host = CIMAPI.decodeIPv6Host(url.getHost());
            
            // A null host skips both the mapping and the admin defaults.
            if (host == null)
               return;
            addIPToCredentialMapping(host, credential);

            // if this is current administrator, generate a default credential
            if (isAdmin == true)
            {
                // The three default fields are set together, so after this call they describe the
                // same user.
                _defaultUserCredential = credential;
                
                _defaultCredentials = digest;
                _defaultUserName = credential.getUserName();
            }

        }
        catch (Exception e)
        {
            JNfxLog.DEBUG("Error converting IP address for string: " + convertedIP + " " +
                          "Exception: " + e.getMessage(),
                          "NaviSecurityInfoUtil.generateAddDigestForIP");
            return;
        }

    }
    
    /**
     * Null until a credential is registered with isAdmin true, and null again after clear.
     */
    public static NaviUserCredential getDefaultUserCredentials()
    {
        return _defaultUserCredential;
    }
    
    public static String getDefaultDigest()
    {
        return _defaultCredentials;
    }
    

    public static String getDefaultUserName()
    {
        return _defaultUserName;
    }
    
    

    /**
     * Changes only the digest; the default user name and credential keep their old values, so the
     * three can disagree.
     */
    public static void setDefaultDigest(String digest)
    {
        _defaultCredentials = digest;
    }
    
    /**
     * This method determines if an ArrayList contains a particular role type.
     * 
     * @param roles 
     * @param role
     * @return true if the ArrayList contains the role
     */
    public static boolean listContainsRole(ArrayList roles, int role)
    {
        // Compares each element with Integer.equals, so elements of other numeric types, such as
        // Long, never match; null or empty lists give false.
        boolean bRoleFound = false;
        
        if (null != roles && roles.size() > 0)
        {
            for (int i = 0; i < roles.size(); i++)
            {
                if (roles.get(i).equals(new Integer(role)))
                {
                    bRoleFound = true;
                    break;
                }
            }
        }
        
        return bRoleFound;
    }
    
    /**
     * This method determines if a role type is the only role found in a list
     * @param roles
     * @param role
     * @return true is role is the only one in the list passed in.
     */
    public static boolean listContainsOnlyRole(ArrayList roles, int role)
    {
        // True only when the list has exactly one element and it equals role; lists longer than
        // one return false here, and null or empty lists return false through listContainsRole.
        if (null != roles && roles.size() > 1)
            return false;

        return listContainsRole(roles, role);
    }
    /**
     * Clear static variables to a reset state. This includes: Current security
     * object, security initialized flags, default digest, default username.
     */
    public static void clear()
    {
        // The three Hashtables and _needGetSecurityObject are not touched; with _currentSecObject
        // null, the next getSecurityAuthenticationObject() call fetches again.
        _currentSecObject = null;
        
        _securityInitialized = false;
        _cimSecurityIntializedInvoked = false;
        
        _defaultCredentials = null;
        _defaultUserName = null;
        _defaultUserCredential = null;
    }
}
