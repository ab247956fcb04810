package com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices;

/**
 * <pre>
 * This interface provides abstract methods to be implemented to
 * export methods required to login and logout from external 
 * Web site such as PowerLink and the vendor web site
 * 
 */
public interface IAuthenticationServices {

	/**
	 * Sends userName and password to power link to be authenticated.
	 * @throws Exception	Throws java.lang.Exception
	 * @return int			Returns status of this method. 0 is returned in success case
	 */
	public int login(String userName, String password) throws Exception;
	
/**
 * Notifies power link to log off and informs the class to send necessary signals to powerlink
 * @throws Exception	Throws java.lang.Exception;
 * @return int			Returns status of this method. 0 is returned in success case
 */
	public int logoff() throws Exception;
	
	/**
	 * Returns the current login status. Returns true if the current user is authenticated otherwise false.
	 * @return boolean	Returns the login status of an already logged in user
	 */
	public boolean getLoginStatus();

	/**
	 * Sends login credentials to the vendor web site to be authenticated.
	 * @param username	vendor web site userName
	 * @param productKey vendor web site productKey
	 * @param licenseKey vendor web site licenseKey
	 */
	public int loginEmcDotCom( String username, String productKey, 
		String licenseKey) throws Exception ;
	
	/**
	 * Checks if the given user name if already logged into the vendor web site and is authenticated
	 * @param username	String	Username that needs to be checked if it is already logged in to the vendor web site
	 * @return boolean	Returns true if the user is already logged in otherwise false 
	 */
	public boolean getEmcDotComLoginStatus( String username );
		

	 /**
	  * Returns the HostName of the URL to get the vendor web site content
	 * @return	String	Returns the HostName of the URL to get the vendor web site content
	 */
	public String getEmcDotComLoginHostName();
}
