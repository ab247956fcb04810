package com.emc.services.loginservice;

/**
 * Interface providing utility methods to get the credentials from the user.
 * Credentials could be as follows:
 * <ul>
 * <li>{@link IFxPasswordCredential}
 * <li>{@link IFxTokenCredential}
 * <li> etc.
 * </ul> 
 * 
 *
 */
public interface IFxCredential
{
	/**
	 * Method to get the user name for this credentials
	 * @return User name
	 */
	public String getUserName();
	
	/**
	 * Method to get the user scope
	 * @return User scope
	 */
	public UserScope getUserScope();
	
    /**
     * Method to get the authentication type. 
     * @return Authentication type. Will be a {@link AuthenticationType} value
     */
    public AuthenticationType getAuthenticationType();

    /**
     * Method to get user role
     * @return user role in the form of string
     */
    public String getUserRole();
    /**
     * Possible user scope values
     */
    public enum UserScope
    {
    	/**
    	 * Indicates a global scope
    	 */
    	GLOBAL(0),
    	
    	/**
    	 * Indicates a local scope
    	 */
    	LOCAL(1);
    	
    	/**
    	 * Scope value
    	 */
    	private int scopeValue;
    	
    	/**
    	 * Constructor.
    	 * @param value User Scope value
    	 */
    	private UserScope(int value)
    	{
    		// The value is fixed per constant, 0 for GLOBAL and 1 for LOCAL. It does not change if
    		// the constants are reordered.
    		scopeValue = value;
    	}
    	
    	/**
    	 * Use this rather than ordinal() where a stable number is needed.
    	 */
    	public int getValue()
    	{
    		return (scopeValue);
    	}
    }
    
    /**
     * Authentication type
     */
    public enum AuthenticationType
    {
        /**
         * Indicates local authentication
         */
        LOCAL_AUTHENTICATION,
        
        /**
         * Indicates LDAP authentication
         */
        LDAP_AUTHENTICATION,
        
        /**
         * Indicates unknown type of authentication.
         */
        AUTHENTICATION_TYPE_UNKNOWN
    }
}
