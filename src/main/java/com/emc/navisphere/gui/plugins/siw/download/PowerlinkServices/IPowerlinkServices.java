package com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices;

/**
 * <pre>
 * This interface provides abstract methods to be implemented to
 * export methods required to login and logout from PowerLink.
 * 
 */
public interface IPowerlinkServices {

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

}
