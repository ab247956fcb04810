package com.emc.navisphere.commapi.util;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviUserCredential;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Static helpers for NaviSec authentication: digest generation, login through the
 * NaviSec_Authentication object, and per management server caches of credentials,
 * authentication objects and the security initialized state.
 */
public class NaviSecurityInfoUtil 
{
	private static boolean initFlag       = false;

	private static boolean loginFlag      = false;
	

	/**
	 * list of security credentials by ip address.
	 */
	private static Hashtable   credentialsByIp   = new Hashtable(10);
	
	/**
	 * list of security Init's by ip address.
	 */
	private static Hashtable   securityInitByIp   = new Hashtable(10);
	
	/**
	 * list of security objects by ip address.
	 */
	private static Hashtable   securityObjectByIp = new Hashtable(10);
	

	/**
	 * Cached NaviSec_Authentication object of the default server
	*/
	private static INaviObject securityAuthenticationObject = null;
	
	/**
	 * Has default digest
	 */
	private static String defaultDigest  = null;
	
	/**
	 * Has default user name
	 */
	private static String defaultUserName = null;


	/**
	 * Generates a message digest.
	 * 
	 * @param username The username
	 * @param password The password
	 * @param scope    The scope
	 * @return String - the digest
	 */
	public static String generateDigest(String username, String password, String scope)
	{
		NaviMsgDigest nDigest = new NaviMsgDigest(username,password,scope); 
			
		return nDigest.getDigest();
	}
    
	/**
	 * Get the actual security roles in string format.
	 * 
	 * @param role_code
	 * @return String of security roles
	 */
    public static String getRoleAsString ( int role_code ) 
    {
    	String str_role = "";
    	if ( -1 != role_code )
    	{
    		switch ( role_code )
    		{
    		case 0: // User.ROLE_ADMINISTRATOR 
    			str_role = "administrator";
    			break;
    		case 2: // User.ROLE_MONITOR
    			str_role = "monitor";
    			break;
    		case 1: // User.ROLE_MANAGER
    			str_role = "manager";
    			break;
    		case 4: // User.ROLE_SECURITY_ADMINISTRATOR
    			str_role = "securityadministrator";
    			break;
            case 8: //User.ROLE_REPLICATION
                str_role = "replication";
                break;
            case 16: //User.ROLE_LOCALREPLICATIONONLY
                str_role = "localreplicationonly";
                break;
            case 32: //User.ROLE_REPLICATIONANDRECOVERY
                str_role = "replicationandrecovery";
                break;
    		}
    	}
    	return str_role;
    }
    
    /** 
     * Gets the roles of the list as a comma separated string.
     */
    public static String getRolesAsString ( java.util.ArrayList roleList ) 
    {
    	StringBuffer buffer = new StringBuffer();
    	int roleCode = -1;
    	if ( null != roleList && roleList.size() >0 )
    	{
    		for ( int i=0; i<roleList.size(); i++ )
    		{
    			roleCode = ((Integer)roleList.get(i)).intValue();
    			
    			switch ( roleCode )
        		{
        		case 0: // User.ROLE_ADMINISTRATOR 
        			buffer.append("administrator");
        			break;
        		case 2: // User.ROLE_MONITOR
        		    buffer.append("monitor");
        			break;
        		case 1: // User.ROLE_MANAGER
        			buffer.append("manager");
        			break;
        		case 4: // User.ROLE_SECURITY_ADMINISTRATOR
        			buffer.append("securityadministrator");
        			break;
                case 8: //User.ROLE_REPLICATION
                    buffer.append("replication");
                    break;
                case 16: //User.ROLE_LOCALREPLICATIONONLY
                    buffer.append("localreplicationonly");
                    break;
                case 32: //User.ROLE_REPLICATIONANDRECOVERY
                    buffer.append("replicationandrecovery");
                    break;
        		}
    			if ( i+1<roleList.size() )
    				buffer.append(", ");
    		}
    	}
    	return buffer.toString();
    }
    
    /**
     * Creates a digest from an int scope
     */
    public static String  CLICreateDigest(String userName, String password, int scope)
    {
        NaviMsgDigest msgDigest = new NaviMsgDigest(userName, password, Integer.toString(scope));
        return msgDigest.getDigest();
    }
    
    
	/**
	 * Determines if navi security is initialized.
	 * Checks the IsSecurityInitialized property of the authentication object.
	 * 
	 * @return the IsSecurityInitialized value
	 * @throws NaviAPIException 
	 */
	public static boolean isSecurityInitialized(String ip_address) throws NaviAPIException
	{
		return isSecurityInitialized(false, ip_address);
	}

	/**
	 * Determines if navi security is initialized.
	 * Checks the IsSecurityInitialized property of the authentication object.
     * 
     * Control is provided to bypass the cache.
	 * 
	 * @param ignoreCache bypass the cache and check directly
	 * @param ip_address the ip_address of the management server
	 * 
	 * @return the IsSecurityInitialized value
	 * @throws NaviAPIException If the authentication object could not be retrieved
	 */
	public static boolean isSecurityInitialized(boolean ignoreCache, String ip_address) throws NaviAPIException
	{
		boolean bResult = false;
        boolean bInCache = false;
		
		Boolean cachedValue = (Boolean)securityInitByIp.get(ip_address);
		if ( null != cachedValue )
        {
            bInCache = true;
        }

        if ( ! ignoreCache && bInCache )
        {
            return cachedValue.booleanValue();
        }
        
        INaviObject security = getSecurityAuthenticationObject(ip_address);
		if(null != security)
		{
		    INaviProperty prop = security.getPropertyByName("IsSecurityInitialized");
			try 
			{
			    if ( null != prop )
			    {
			        bResult = prop.getValue().getAsBool();
			        
			        // cache the results	        
			        securityInitByIp.put(ip_address, new Boolean(bResult));
			    }
			}
			catch (NaviAPIException e) 
			{
			    if ( null != cachedValue )
			    {
			        securityInitByIp.remove(ip_address);
			    }
				JNfxLog.ERROR(e.getMessage(), "NaviSecurityInfoUtil::isSecurityInitialized");
			}
		}
        else
        {
            if ( null != cachedValue )
            {
                securityInitByIp.remove(ip_address);
            }
            throw new NaviAPIException("Can not connect to target management server.", 1); 
        }
		
		return bResult;
	}
	
	/**
	 *  Get a default Security Object which is used to perform Security 
     *  operations with no association to a storage system.
	 * 
	 * @return the authentication object, or null
	 */
	public static INaviObject getSecurityAuthenticationObject()
	{
		if ( null == securityAuthenticationObject )
		{
			INaviValue[] aVals = CIMAPI.getInstance().enumerateInstances("NaviSec_Authentication", null);
				
			if(null != aVals && aVals.length>0)
			{
				try
				{
					securityAuthenticationObject = aVals[0].getAsObject();
				}
				catch (NaviAPIException e) 
				{
					JNfxLog.ERROR(e.getMessage(), "NaviSecurityInformation::getSecurityAuthenticationObject");
				}
			}
		}
		
		return securityAuthenticationObject;
	}

	/** 
	 * Return the hashed mgmt server securityAuthenticationObject, if it exists.
	 * 
	 * @param ip_address 
	 * @return authenticationObject
	 */
	public static INaviObject getSecurityAuthenticationObject(String ip_address)
	{
	    INaviObject retObj = null;
	    if ( securityObjectByIp.containsKey(ip_address) )
        {
	        retObj = (INaviObject)securityObjectByIp.get(ip_address);
        }
        else
        {
            INaviValue[] res = null;
            INaviAPI _theTarget = CIMAPI.getInstance();
            
            String[] targetIPs = new String[1];
            targetIPs[0] = ip_address;
            
            try
            {
                res = _theTarget.enumerateInstances("NaviSec_Authentication", null, targetIPs);
            }
            catch(NaviAPIException e)
            {
                JNfxLog.WARNING(e.getMessage(),"CIMAPI.enumerateInstances");
                res = null;
            }
            if (res != null && res.length > 0)
            {
                try
                {
                    // cache copy for speed
                    retObj = res[0].getAsObject();
                    securityObjectByIp.put( ip_address, retObj );
                }
                catch (NaviAPIException e) 
                {
                    retObj = null;
                    JNfxLog.ERROR(e.getMessage(), "NaviSecurityInfoUtil::getSecurityAuthenticationObject");
                }
            }
        }
		
		return retObj;
	}	
	
	/**
	 * Logs in to the management server and caches the login credentials
	 * by host.
	 * 
	 * @param credential  the user credential to login with.  Must be valid.
	 * @param ip_address  the ip of the storage system to log into
     * @return boolean - true if the login was successful and the credential is now valid
	 */
	public static boolean login(NaviUserCredential credential, String ip_address)
	{
		String host = null;
		try
		{
			host = CIMAPI.decodeIPv6Host(new URL(ip_address).getHost());
		}
		catch (Exception e)
		{
			JNfxLog.DEBUG(e.getMessage(), "NaviSecurityInfoUtil.login");
		}
		Object previous = (null == host) ? null : credentialsByIp.get(host);
		boolean success = doLogin(credential, ip_address);
        
        // on SIW only administrator (0) and manager (1) roles are allowed
        if ( JNfxRunEnvironment.isSIW() )
        {
            if ( ! credential.hasRole(0)
                 &&  ! credential.hasRole(1) )
            {
                credential.setValid(false);
                success = false;
            }
        }
        
        // a rejected login leaves the credentials cached for the host as they were
        if ( ! success && null != host )
        {
            if (null != previous)
                credentialsByIp.put(host, previous);
            else
                credentialsByIp.remove(host);
        }
		return success;
	}
	
	/**
	 * Convenience method to login and create the 
     * user credential in a single step
     * 
     * Warning: Call NaviUserCredential.isValid() to determine if the login was successful.
     * 
	 * @param uname  the username
	 * @param pword  the password
     * @param scope the scope of the credential 
	 * @param ip_address the management server to log into
	 */
	public static INaviUserCredential login(String uname, String pword, int scope, String ip_address)
	{
        NaviUserCredential c = new NaviUserCredential(uname, pword, scope);
        login(c, ip_address);
        return c;
	}

	
    public static boolean logout(NaviUserCredential credential)
    {
        boolean success = true;
        return success;
    }
    
	//
	// -------------------------------------------------------------------------------
	//
	
	private static boolean doLogin(NaviUserCredential credential, String ip_address)
	{
        String  uname = credential.getUsername();
        String  pword = credential.getPassword();
        int     scope = credential.getScope();
        
        boolean bResult = false;
        INaviObject security_obj = getSecurityAuthenticationObject(ip_address);
        try
        {
            URL url = new URL(ip_address);
            if ( null == url )
            {
                credential.setValid(false);
                return bResult;
            }
            
            generateAddDigestForIP(new URL(ip_address).getHost(),
                     uname, pword, scope, false);
            
            // scope 2 uses the CSO login
            if ( scope != 2 )
            {            
                String digest = NaviSecurityInfoUtil.generateDigest(uname, pword, String.valueOf(scope));
                credential.setDigest(digest);
                
                if (security_obj == null)
                {
                    credential.setErrorString("_cimlogin: can't get authentication object");
                    credential.setValid(false);
                    return bResult;
                }
                
                Param param1 = new Param("uniqueIdentifier", digest);
                Param param2 = new Param("scope", (long) scope);
                
                INaviActualParameter[] paramArray = {param1, param2};
                ParamArrayList returnParams = new ParamArrayList();
                
                INaviValue resultVal = CIMAPI.getInstance().executeMethod(ip_address, security_obj.getInstanceName(),
                                    "LogIn", paramArray, returnParams);
                
                if (resultVal != null)
                {
                    if(resultVal.getAsObject().getPropertyByName("success").getValue().getAsBool())
                    {
                        INaviActualParameter param;

						param = (INaviActualParameter)returnParams.get(0);

						INaviActualParameter p2 = (INaviActualParameter)returnParams.get(1);
						if (param == null || p2 == null)
                        {
							return bResult;
                        }
                        
						credential.setSingleRole( param.getValue().getAsInt() );
						credential.setScope( p2.getValue().getAsInt() );
						credential.setValid(true);
						bResult = true;
                    }
                    else 
                    {
                        credential.setErrorString("_cimlogin: \"Login\" failed");
                        credential.setValid(false);
                    }
                }
            }
            else
            {
                StringBuffer buffer = new StringBuffer();
                NaviSecReturn logret = csoLogIn(uname, pword, 
                                                        security_obj, ip_address, credential, buffer);
                bResult = logret.bSuccess;
                
                if ( ! bResult )
                {
                    credential.setValid(false);
                    String errorString = buffer.toString();
                    if (null != errorString && errorString.length() > 0)
                    {
                        credential.setErrorString("Login unsuccessful: " + errorString);
                    }
                }
            }
        }
        catch (Exception e)
        {
            credential.setValid(false);
            credential.setErrorString("_cimlogin: Exception occured");
        }

        return bResult;
	}
	
	
	private static NaviSecReturn csoLogIn(String username, String password, INaviObject secObject, String ip_address,
	        NaviUserCredential credential, StringBuffer errorString)
    {
        CIMAPI cmapi = CIMAPI.getInstance();
        NaviSecReturn nret = new NaviSecReturn();
        nret.bSuccess = false;
        
        INaviValue  theVal = null;
        
        if (null == errorString)
        {
            errorString = new StringBuffer();
        }
        
        if (null != secObject)
        {
            //----- Setup params
            Param userParam = new Param("username", username);
            Param passParam = new Param("uniqueIdentifier", password);
            INaviActualParameter[] paramArray = {userParam, passParam};
            
            ParamArrayList returnParams = new ParamArrayList();
            
            //----- Execute Command
            theVal = cmapi.executeMethod(ip_address, secObject.getInstanceName(), 
                    "CSOLogIn", paramArray, returnParams);
            
            try 
            {
                if ( null != theVal )
                {
                    INaviObject nObj = theVal.getAsObject();
                    INaviProperty nProp = nObj.getPropertyByName("success");
                	INaviValue nVal = nProp.getValue();
                    boolean rv = nVal.getAsBool();
                    if ( rv )
                    {                
                        // retrieve the roles from the return params and place them into the credential
                		INaviActualParameter param;
    					
                		param = (INaviActualParameter)returnParams.get(0);
                    			if (param == null)
                    			{
        							nret.bRoleScopeError = true;
                                    errorString.append("Could not retrieve role");
        							return nret;
                    			}   

                    			try
                    			{
        				        INaviValue[] roles = param.getValue().getAsArray();
        					    	ArrayList roleList = new ArrayList();
        					    	long l = -1;
        					    	for ( int i=0; i<roles.length; i++ ) 
        					    	{
        					    		l = roles[i].getAsUInt();
        					    		roleList.add(new Integer((int)l));
        				    		}
        					    	credential.setRoles(roleList);

                                    // (this is the cso login)- thus the scope is ALWAYS 2.
    						    	credential.setScope(2);
    						    	credential.setValid(true);

                                    nret.bSuccess = true;
                    				nret.bRoleScopeError = false;
                    			    nret.iVal = theVal;
                    				return nret;
        				    }
        				    catch ( Exception e )
        				    {
        				        JNfxLog.handleException(e, "NaviSecurityInformation::_handleCSOLogIn roles.getValue()");         
        				        nret.bSuccess = false;
            				}
                        }
                        else
                        {
                            errorString.append("\nThe logon credentials supplied were incorrect. Make sure your Username, Password and Scope were entered correctly.");
                        }
                    }
                }
                catch(Exception e)
                {
                    // success status not cast able- error!
                    JNfxLog.handleException(e, "NaviSecurityInformation::_handleCSOLogIn()");         
                }
                
        }

        return nret;
    }
	
	
	/**
	 * retrieve the NaviSec_SecurityAdmin object
	 * 
	 * @return security admin object
	 */
	public static INaviObject getSecurityAdminObject()
	{
		INaviObject retObj = null;
		INaviValue[] allVals = CIMAPI.getInstance().enumerateInstances("NaviSec_SecurityAdmin", null);
			
		if(null != allVals && allVals.length>0)
		{
			try
			{
				retObj = allVals[0].getAsObject();
			}
			catch (NaviAPIException e) 
			{
				retObj = null; 
				JNfxLog.ERROR(e.getMessage(), "NaviSecurityInfoUtil");
			}
		}
		return retObj;
		
	}
	
	/**
	 * modify an existing user
	 * 
	 * @param credential
	 * @param newPassword
	 * @param newScope
	 * @param newRole
	 * @param updateExistingCredential
	 * @return INaviVal
	 */
	public static INaviValue modifyUser(NaviUserCredential credential, String newPassword, int newScope, int newRole, boolean updateExistingCredential)
	{
		INaviValue      returnVal = null;
		
		INaviObject security_obj = getSecurityAdminObject();
		if (security_obj == null)
		{
			return null;
		}
		
		Param param1 = new Param("username", credential.getUsername());
		Param param2 = new Param("newRole", (long) newRole);
		Param param3 = new Param("newPassword", newPassword);
		Param param4 = new Param("scope", (long) newScope);
		
		INaviActualParameter[] paramArray = {param1, param2, param3, param4};
		ParamArrayList returnParams = new ParamArrayList();		

		returnVal = security_obj.executeMethod("ChangeUserInformation" , paramArray, returnParams);
		try
		{
			if (returnVal != null && true == returnVal.getAsObject().getPropertyByName("success").getValue().getAsBool())
		
				//if you use this method to change scope, role, or password of an existing username, then you are recreating the credential!
				if (true == updateExistingCredential)
				{
					credential.setDigest(NaviSecurityInfoUtil.generateDigest(credential.getUsername(), newPassword, String.valueOf(newScope)));
					credential.setScope(newScope);
					credential.setPassword(newPassword);
					credential.setSingleRole(newRole);
				}
		}
		catch(NaviAPIException e)
		{
			JNfxLog.ERROR(e.getMessage(), "NaviSecurityUtil.modifyUser()");
		}
	
		return returnVal;
	}


    /**
     * @param ip_address
     * @return digest
     */
    public static String getMsgDigestByIP(String ip_address)
    {
        // normalize string for ipv6 support
        ip_address = CIMAPI.decodeIPv6Host(ip_address);
        
        NaviUserCredential credential = ((NaviUserCredential)(credentialsByIp.get(ip_address)));
        
        return (credential == null) ? null : credential.getDigest();
    }
    
    /**
     * @param ip_address
     * @return username
     */
    public static String getUsernameByIP(String ip_address)
    {
        // normalize string for ipv6 support
        ip_address = CIMAPI.decodeIPv6Host(ip_address);
        
        NaviUserCredential credential = ((NaviUserCredential)(credentialsByIp.get(ip_address)));
    
        return (credential == null) ? null : credential.getUsername();
    }
    
    /**
     * @param ip_address
     * @return password
     */
    public static String getPasswordByIP(String ip_address)
    {
        // normalize string for ipv6 support
        ip_address = CIMAPI.decodeIPv6Host(ip_address);
        
        NaviUserCredential credential = ((NaviUserCredential)(credentialsByIp.get(ip_address)));
        
        return (credential == null) ? null : credential.getPassword();
    }
    
    /**
     * @param ip_address
     * @return scope
     */
    public static int getUserScopeByIP(String ip_address)
    {
        // normalize string for ipv6 support
        ip_address = CIMAPI.decodeIPv6Host(ip_address);
    
        NaviUserCredential credential = ((NaviUserCredential)(credentialsByIp.get(ip_address)));
    
        return (credential == null) ? -1 : credential.getScope();
    }
	
    public static void addIPToDigestUserNameMapping(String ip_address,
	        String uPassword,
	        String uName)
	{
	    addIPToCredentialMapping(ip_address, new NaviUserCredential(uName, uPassword));
	}
	
	
	    
    /**
     * @param ip_address
     */
    public static void removeIPFromCredentialMapping(String ip_address)
    {
        // normalize string for ipv6 support
        ip_address = CIMAPI.decodeIPv6Host(ip_address);
        credentialsByIp.remove(ip_address);
    }
	

    /**
     * @param ip_address
     */
    public static void removeIPFromSecurityObjMapping(String ip_address)
    {
        securityObjectByIp.remove(ip_address);
    }
	

    /**
     * @param ip_address
     */
    public static void removeIPFromSecurityInitMapping(String ip_address)
    {
        securityInitByIp.remove(ip_address);
    }

	public static void addIPToCredentialMapping(String ip_address,
	        							 NaviUserCredential credential)
	{
	    // normalize the input string
	    ip_address = CIMAPI.decodeIPv6Host(ip_address);
	    credentialsByIp.put( ip_address, credential);
	}


	/**
	 * Adds the digest By ip.
	 * 
	 * @param ip_address the ip_address
	 * @param username the username
	 * @param password the password
	 * @param scope the scope
	 * @param setDefault boolean - Sets the default digest
	 */
	public static void generateAddDigestForIP(String ip_address, String username, String password, int scope, boolean setDefault)
	{
		//creates a credential for the username, password and scope and stores it
		//keyed by the normalized host of ip_address
		
        NaviMsgDigest nDigest = new NaviMsgDigest(username, password, Integer.toString(scope));
        String strDigest = nDigest.getDigest();		

        String normalizedHost = null;
        try 
        {
            String endcodedIp = CIMAPI.encodeIPv6Host(ip_address);
            endcodedIp = "http://" + endcodedIp;
            normalizedHost = CIMAPI.decodeIPv6Host(new URL(endcodedIp).getHost());
        } 
        catch (Exception e) 
        {
            // Invalid target name, just log and bail then...
            JNfxLog.DEBUG("Error converting IP address for string: " + ip_address + " " +
                            "Exception: " + e.getMessage(),
                            "NaviSecurityInfoUtil.generateAddDigestForIP");
            return;
        }

        if (normalizedHost == null)
        {
            return;
        }

        NaviUserCredential provDigest =
            new NaviUserCredential(username, password, scope);

        addIPToCredentialMapping(normalizedHost, provDigest);
		
		//
		// Optionally set the default digest for non-server contextual operation.
		//
		if(setDefault)
		{
			defaultDigest   = strDigest;
			defaultUserName = username;
		}
	}
	
	/**
	 * Gets the defaultDigest
	 *  
	 * @return String - the defaultDigest
	 */
	public static String getDefaultDigest()
	{
		return defaultDigest;
	}
    
    /**
     * Gets the defaultUserName
     *  
     * @return String - the defaultUserName
     */
    public static String getDefaultUserName()
    {
        return defaultUserName;
    }
	
	
	/**
	 * sets the defaultDigest
	 * 
	 * @param defaultDigest sets the defaultDigest
	 */
	public static void setDefaultDigest(String defaultDigest)
	{
		NaviSecurityInfoUtil.defaultDigest = defaultDigest;
	}
    
 
 	/**
 	 * 
 	 * @param list the list of role integer codes
 	 * @param role the role code
 	 * @return true if the role was found
 	 */
 	public static boolean listContainsRole(java.util.ArrayList list, int role)
 	{
 		boolean bRV = false;
        
 		if ( null != list && list.size() > 0 )
 		{
 			for ( int i=0; i < list.size(); i++ )
 			{
 			    if ( list.get(i).equals(new Integer(role)) )
 				{
 					bRV = true;
 					break;
 				}
 			}
 		}

 		return bRV;
 	}
 	
    /**
     * @param list  a list of role integer codes
     * @param role_code  the role code to check
     * @return true if the role_code was the single element in the list
     */
    public static boolean listContainsOnlyRole(java.util.ArrayList list, int role_code)
    {
        boolean bRV = false;
        if ( null != list && list.size() > 1 )
        {
            bRV = false;
        }
        else
        {
            bRV = listContainsRole(list,role_code);
        }
        return bRV;
    }
 	
 	
 	/**
 	 * Clears this NaviSecurityInfoUtil
 	 */
	public static void clear()
	{
		securityAuthenticationObject = null;
		initFlag                   = false;
		loginFlag                  = false;
		defaultDigest              = null;
        defaultUserName            = null;
	}
}
