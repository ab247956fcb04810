package com.emc.services.loginservice;

import com.emc.core.servicemgr.IFxService;
import com.emc.guitoolkit.login.IFxConnection;

import java.net.URL;

/**
 * Interface to the login service. Following are the services provided by the
 * login service
 * <ul>
 * <li>To enable the login canditates supported by an application to 
 * register with login service
 * <li>Fetching default login service scope candidate that can create a login
 * scope if the registered scope candidates do not create a valid scope.
 * <li>Default security information to be used in case the login candidates
 * support security authentication
 * <li>Storing security credentials information specific to a login scope type.
 * <li>Utility to perform log out gracefully
 * <li>Get the login candidates supported by login service
 * </ul>
 */
public interface IFxLoginService extends IFxService
{
	/** 
	 * The name used to get to the login service from the service factory. 
	 */
	public static final String LOGIN_SERVICE_NAME = "LoginService";

	/**
	 * Method to register a login candidate supported by an application.
	 * @param loginCandidate The login candidate that is required to be registered
	 */
	public void registerLoginCandidate(IFxLoginCandidate loginCandidate);
	
	/**
	 * Fetch the login candidate. If more than one candidate is registered, it would
	 * return the 1st valid candidate fetched.
	 * @param hostConnectionInfo Agent connection information from which the information
	 * service would be connected
	 * @return One of the login candidate registered supports the current connection
	 * information. Null if no login candidate supports the connection requested. 
	 */
	public IFxLoginCandidate getLoginCandidate(IFxConnection
	        hostConnectionInfo);
	
	/**
	 * Launches connection sequence. This will be invoked by any application that does not
	 * have a directly host connection.
	 */
	public void launchConnectionSequence();
	
    /**
     * If prior application connection exists then the credentials are fetched
     * from that and stored in the login service. This would be fetched by the
     * login candidates to wean the process of connecting to the storage array
     * of interest
     * @return The initial set of credentials
     */
    public IFxCredential getInitialUserCredentials();

    /**
     * If prior application connection exists then the credentials are fetched
     * from that and stored in the login service. This would be fetched by the
     * login candidates to wean the process of connecting to the storage array
     * of interest
     * @param userCredentials The user credential to be stored
     */
    public void setInitialUserCredentials(IFxCredential userCredentials);
    
    /**
     * If prior application connection exists then the initial login URL
     * is fetched from that and stored in the login service. This would be 
     * fetched by the Login candidates to launch the login process.
     * @return Initial Login URL
     */
    public URL getInitialLoginURL();
    
    /**
     * If prior application connection exists then the initial login URL
     * is fetched from that and stored in the login service. This would be 
     * fetched by the Login candidates to launch the login process.
     * @param initialLoginURL Initial Login URL
     */
    public void setInitialLoginURL(URL initialLoginURL);
    
	/**
	 * Fetch the credential information associated with a credential type
	 * @param CredentialType Credential type
	 * @return The credentials associated with the credential type
	 */
	public IFxCredential getCredentials(String CredentialType);
	
	/**
	 * Set the credential information associated with a credential type
	 * @param CredentialType Credential type
	 * @param CredentialInfo The credentials associated with the credential type
	 */
	public void setCredentials(String CredentialType, IFxCredential CredentialInfo);
	
	/**
	 * Provides the list of login candidates registered by the client
	 * application in services and components layer.
	 * @return List of login candidates registered
	 */
	public IFxLoginCandidate[] getLoginCandidates();
	
	/**
	 * Utility provided to logout of the application.
	 * <p>
	 * 
	 * @param bLogoutPrompt Indicates if silent logout is to be performed or not
	 * 
	 * @param dialogTitle Title for the dialog in case the message needs to be
	 * shown before logging out
	 * 
	 * @param dialogText Message description the dialog in case the message needs to be
	 * shown before logging out
	 * 
	 * @return True if logout has been successful. False otherwise
	 */
	public boolean logout (boolean bLogoutPrompt,
			String dialogTitle, String dialogText );
	
	 /**
     * 
     * Determine whether or not the Application is logged in yet.
     * @return True if the application is logged in. False otherwise
     */
    public boolean isApplicationLoggedIn();
    
    /**
     * Registers a logout handler to the logout service. 
     * @param logoutHandler The logout handler to be registered.
     */
    public void    registerLogoutHandler(IFxLogoutHandler logoutHandler);
    
    /**
     * Deregisters a logout handler from the logout service. 
     * @param logoutHandler The logout handler to be deregistered.
     */
    public void    deregisterLogoutHandler(IFxLogoutHandler logoutHandler);
    
    /**
	 * Get the explicitly registered log out handlers
	 * @return Array of Logout handler/listeners
	 */
    public IFxLogoutHandler[] getLogoutHandlers();
    
    /**
     * Shows the starting screen, if it is still required.
     */
    public void showStartingScreen();

    /**
     * Hides and disposes the starting screen, if shown.
     */
    public void stopStartingScreen();
}
