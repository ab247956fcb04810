package com.emc.navisphere.commapi.util;

import com.emc.navisphere.commapi.interfaces.INaviUserCredential;
import com.emc.services.loginservice.FxSecureUserCredentials;
import com.emc.services.loginservice.IFxCredential;

import java.util.ArrayList;

/**
 * The user credential for the current user. Extends the FxSecureUserCredential
 * class to allow for storing hashed data (currently digest).
 * <p>
 * 
 * 
 */

public class NaviUserCredential extends FxSecureUserCredentials implements
		INaviUserCredential {

	/**
	 * Role ids from 2 up are powers of two. Roles are held as a list of Integer values, not as a
	 * combined mask.
	 */
	public static final int USER_ROLE_UNDEFINED = -1;
	public static final int USER_ROLE_ADMINISTRATOR = 0;
	public static final int USER_ROLE_STORAGE_ADMINISTRATOR = 1;
	public static final int USER_ROLE_OPERATOR = 2;
	public static final int USER_ROLE_SECURITY_ADMINISTRATOR = 4;
	public static final int USER_ROLE_DATA_PROTECTION = 8;
	public static final int USER_ROLE_LOCAL_DATA_PROTECTION = 16;
	public static final int USER_ROLE_DATA_RECOVERY = 32;
	public static final int USER_ROLE_SAN_ADMINISTRATOR = 64;
	public static final int USER_ROLE_NETWORK_ADMINISTRATOR = 128;
	public static final int USER_ROLE_NAS_ADMINISTRATOR = 256;
	public static final int USER_ROLE_VM_ADMINISTRATOR = 512;

	public static final int USER_SCOPE_UNDEFINED = -1;
	public static final int USER_SCOPE_GLOBAL = 0;
	public static final int USER_SCOPE_LOCAL = 1;
	/**
	 * Scope 2 has no UserScope value; the int constructor maps it to LDAP authentication with
	 * global scope.
	 */
	private final int USER_SCOPE_CSO = 2;

	/* private instance data */
	private String _digest = null;

	private java.util.ArrayList _roles = new java.util.ArrayList();

	/**
	 * Stays true unless setSecurityInitialized says otherwise; reset does not touch it.
	 */
	private boolean _isSecurityInitialized = true;

	private String _errorString = null;

	/**
	 * Default constructor.
	 */
	public NaviUserCredential() {
		super();
	}

	/**
	 * User credential constructor.
	 * <p>
	 * 
	 * @param userName
	 *            the user name for this user.
	 * @param password
	 *            the password for this user.
	 * @param userScope
	 *            the scope for this user. Must either be local or global.
	 * @deprecated
	 */
	@Deprecated
	@SuppressWarnings("deprecation")
	public NaviUserCredential(String userName, char[] password, int userScope) {
		// getScope returns null for any value other than 0 or 1.
		IFxCredential.UserScope iUserScope = getScope(userScope);
			 if(iUserScope == null && userScope == USER_SCOPE_CSO)  {		
				 setAuthenticationType(IFxCredential.AuthenticationType.LDAP_AUTHENTICATION);
				 setUserScope(IFxCredential.UserScope.GLOBAL);
			 }else  {
				 setAuthenticationType(IFxCredential.AuthenticationType.LOCAL_AUTHENTICATION);
				 // Any scope other than 0, 1 or 2 falls back to global scope with local
				 // authentication.
				 setUserScope((iUserScope != null) ? iUserScope : IFxCredential.UserScope.GLOBAL);
			 } 
		setUserName(userName);
		setPassword(password);
		// LDAP users get no digest; for everyone else the digest covers the name, the password and
		// the numeric scope value.
		if (getAuthenticationType() != IFxCredential.AuthenticationType.LDAP_AUTHENTICATION) {
			_digest = NaviSecurityInfoUtil.generateDigest(userName, String
				.valueOf(password), Integer.toString(getUserScope().getValue()));
		}

	}

	/**
	 * User credential constructor.
	 * <p>
	 * 
	 * @param userName
	 *            the user name for this user.
	 * @param password
	 *            the password for this user.
	 * @param userScope
	 *            the scope for this user. Must either be local or global.
	 * @param authType
	 *            Authentication type for this user .
	 * @deprecated
	 */
	@Deprecated
	@SuppressWarnings("deprecation")
	public NaviUserCredential(String userName, char[] password, int userScope, IFxCredential.AuthenticationType authType) {
		// userScope must be 0 or 1 unless authType is LDAP, since any other value yields a null
		// scope.
		this(userName, password, getScope(userScope), authType);
	}
	
	/**
	 * User credential constructor. 
     *
     * @param userName the user name for this user.
     * @param password the password for this user.
     * @param iUserScope the scope for this user. Must either be local or global.
     * @param authType Authentication type for this user .
	 */
    public NaviUserCredential(String userName, char[] password, IFxCredential.UserScope iUserScope, IFxCredential.AuthenticationType authType) {
        super(userName, password, iUserScope, authType);      
        // For non-LDAP authentication iUserScope must not be null, because its value goes into the
        // digest.
        if (authType != IFxCredential.AuthenticationType.LDAP_AUTHENTICATION)
        _digest = NaviSecurityInfoUtil.generateDigest(userName, String
        		.valueOf(password), Integer.toString(iUserScope.getValue()));
    }

	/**
	 * User credential constructor. This constructor is used with the digest.
	 * <p>
	 * 
	 * @param userName
	 *            the user name for this user.
	 * @param digest
	 *            the digest for this user.
	 */
	public NaviUserCredential(String userName, String digest) {
		super();
		setUserName(userName);
		_digest = digest;
	}

	/**
	 * Set the digest for this user.
	 * <p>
	 * 
	 * @param digest
	 *            the digest for this user.
	 */
	public void setDigest(String digest) {
		_digest = digest;
	}

	/**
	 * Set a single role for the user instead of passing in a list.
	 * <p>
	 * 
	 * @param role
	 *            the role for this user.
	 */
	public void setSingleRole(int role) {
		java.util.ArrayList roles = new java.util.ArrayList();

		// Roles are stored as Integer objects; callers such as getFirstRole cast the elements back
		// to Integer.
		roles.add(new Integer(role));
		setRoles(roles);
	}

	/**
	 * Set the roles for this user.
	 * <p>
	 * 
	 * @param roles
	 *            the roles for this user.
	 */
	public void setRoles(java.util.ArrayList roles) {
		_roles = roles;
		// A null or empty list does not update the user role string, so the previous string stays
		// in place.
		if (_roles != null && _roles.size() > 0) {
			this.setUserRole(NaviSecurityInfoUtil.getRolesAsString(_roles));
		}
	}

	/**
	 * Set whether or not the subsystem is initialized.
	 * <p>
	 * 
	 * @param isSecurityInitialized
	 *            whether or not the subsystem is initialized.
	 */
	public void setSecurityInitialized(boolean isSecurityInitialized) {
		_isSecurityInitialized = isSecurityInitialized;
	}

	/**
	 * Get the digest for this user.
	 * <p>
	 * 
	 * @return the digest.
	 */
	public String getDigest() {
		return _digest;
	}

	/**
	 * Get the list containing the roles for this user.
	 * <p>
	 * 
	 * @return the list containing the roles.
	 */
	public ArrayList getRoles() {
		return _roles;
	}

	/**
	 * This checks list of roles and returns true if the argument role is in the
	 * list. This allows a user with more than 1 role to act in each of them.
	 * 
	 * @param role
	 *            role to check if it is implied by this object's roles.
	 * 
	 * @return true if the input role is included in the users current roles.
	 */
	public boolean hasRole(int role) {
		return NaviSecurityInfoUtil.listContainsRole(_roles, role);
	}

	/**
	 * This checks list of roles and returns true if the argument role is the
	 * only role in the list.
	 * 
	 * @param role
	 *            role to check if it is the only role for this object.
	 * 
	 * @return true if the input role is the only one in the users current roles.
	 */
	public boolean hasOnlyRole(int role) {
		// True only when the role is present and it is the single entry.
		if (NaviSecurityInfoUtil.listContainsRole(_roles, role)
				&& null != _roles && _roles.size() == 1) {
			return true;
		}
		return false;
	}

	/**
	 * Method to get the error string.
	 * <p>
	 * 
	 * @return the error string.
	 */
	public String getErrorString() {
		return _errorString;
	}

	/**
	 * Method to set the error string.
	 * <p>
	 * 
	 * @param errorString
	 *            the error string.
	 */
	public void setErrorString(String errorString) {
		_errorString = errorString;
	}

	/**
	 * Method to determine if the subsystem has been intialized.
	 * <p>
	 * 
	 * @return whether the subsystem has been initialized.
	 */
	public boolean isSecurityInitialized() {
		return _isSecurityInitialized;
	}

	/**
	 * reset this object
	 * 
	 */
	public void reset() {
		this.setUserName(null);
		this.setUserScope(null);
		this.setPassword(null);

		// The error string and the security-initialized flag are kept across a reset.
		if (null != _roles) {
			_roles.clear();
		}

		this._digest = null;

	}

	
	public static IFxCredential.UserScope getScope(int userScope)  {
		IFxCredential.UserScope iUserScope = null;
		// Only 0 and 1 map to a UserScope; every other value, including 2, returns null.
		switch (userScope) {
			case USER_SCOPE_GLOBAL:
				iUserScope = IFxCredential.UserScope.GLOBAL; 
				break;
			case USER_SCOPE_LOCAL:
				iUserScope = IFxCredential.UserScope.LOCAL;	
				break;			
		} 
		
		return iUserScope;
	}
}
