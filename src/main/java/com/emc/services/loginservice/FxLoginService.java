package com.emc.services.loginservice;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.core.services.runtimepropertiesservice.IFxRuntimePropertiesService;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.guitoolkit.component.FxOptionPane;
import com.emc.guitoolkit.login.IFxConnection;
import com.emc.services.hourglassservice.FxHourGlassService;
import com.emc.services.ipcservice.FxIPCPayload;
import com.emc.services.ipcservice.IFxIPCService;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.services.windowservice.IFxWindowService;
import com.emc.utilities.FxURLUtilities;
import com.emc.utilities.i18n.FxResourceBundle;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Fx Login Service implementation.
 * <P>
 * Following are the services provided by the {@link IFxLoginService}
 * <ul>
 * <li>To enable the login canditates to register with login service
 * <li>Fetching default login service scope candidate that can create a login
 * scope if the registered scope candidates do not create a valid scope.
 * <li>Default security information to be used in case the login candidates
 * support security authentication
 * <li>Storing security credentials information specific to a login scope type.
 * <li>Utility to perform log out gracefully
 * <li>Get the login candidates supported by login service
 * </ul>
 */
public class FxLoginService implements IFxLoginService
{
    /** Maximum time for login candidates to support the connection */
    private static final int DEFAULT_SCOPE_SUPPORTED_TIMEOUT = 30000;
    
    /** List of registered login candidates */
    private ArrayList<IFxLoginCandidate> _loginCandidates = null;

    /** List of registered logout handlers */
    private ArrayList<IFxLogoutHandler> _logoutHandlers = null;
    
    /** Default login credential information */
    private IFxCredential _defaultSecInfo = null;
    
    /** Initial Login URL */
    private URL _initialLoginURL = null;
    
    /** Credentials associated to a scope type/type */
    private HashMap<String, IFxCredential> _credMap = null;
    
    /** Whether the application is currently logged in */
    private boolean _isLoggedIn = false;
    
    /** Subscriber for the login/logout messages */
    private LoginSubscriber _loginSubscriber = null;
    
    /** Subscriber for the IPC messages */
    private IPCSubscriber _ipcSubscriber = null;
    
    /** Starting screen currently shown, if any */
    private FxStartingScreen _startingScreen = null;
    
    /** Whether the starting screen still has to be shown */
    private boolean _startingScreenRequired = true;
    
    /**
     * Constructor
     */
    public FxLoginService()
    {
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.emc.core.servicemgr.IFxService#getName()
     */
    public String getName()
    {
        // Returns the same constant that IFxLoginService publishes for looking this service up in
        // the factory.
        return (IFxLoginService.LOGIN_SERVICE_NAME);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.emc.core.servicemgr.IFxService#shutDown()
     */
    public void shutDown()
    {
        // The lists are emptied rather than nulled, so registering after shutDown still works;
        // startup creates fresh lists anyway.
        if (_loginCandidates != null)
        {
            _loginCandidates.clear();
        }
        
        if (_logoutHandlers != null)
        {
        	_logoutHandlers.clear();
        }
        
        _defaultSecInfo = null;
        _initialLoginURL = null;
        
        if (_credMap != null)
        {
            _credMap.clear();
            _credMap = null;
        }
        
        // Get to unsubscribe from the Login message map
        IFxMessageService msgService =
                (IFxMessageService) FxServiceFactory.getInstance()
                        .getService("MessageService");
        // Uses the same map name and subscriber instance that startup subscribed with.
        msgService.unSubscribe("LoginServiceMap",
                _loginSubscriber);
        _loginSubscriber = null;
        if (_ipcSubscriber != null)
        {
            msgService.unSubscribe("IPCMessageMap",
                    _ipcSubscriber);
            _ipcSubscriber = null;
        }
        
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.emc.core.servicemgr.IFxService#startup(com.emc.core.servicemgr.
     * IFxServiceManager, java.util.Map)
     */
    public void startup(IFxServiceManager serviceMgr,
            Map<String, String> startupParams)
    {
        // Check the value of the connection required flag in the runtime
        // properties. This flag can be used by applications to disable the login
        // screen and login altogether.
        IFxRuntimePropertiesService propService =
            (IFxRuntimePropertiesService) FxServiceFactory.getService
            ("RuntimePropertiesService");
        // Defaults to true, so the login connection is made unless the property turns it off.
        boolean bConnReq = 
                propService.getRuntimeProperty("connectionRequired", true);
        
        // Create the collection of login candidates
        _loginCandidates = new ArrayList<IFxLoginCandidate>();
        // Create the collection of logout handlers
        _logoutHandlers = new ArrayList<IFxLogoutHandler>();
        
        // Subcribe to the Login messages
        IFxMessageService msgService =
                (IFxMessageService) FxServiceFactory.getInstance()
                        .getService("MessageService");
        
        // Register for log in/log out messages
        _loginSubscriber = new LoginSubscriber();
        msgService.subscribe("LoginServiceMap",
                _loginSubscriber);
        
        // Without an IPC service the application is treated as not stand-alone.
        boolean bStandAlone = false;
        IFxIPCService ipcService = (IFxIPCService) FxServiceFactory.getService
        		("IPCService");
        if (ipcService != null)
        	bStandAlone = ipcService.isStandAloneApplication();
        
        boolean bReadInput = propService.getRuntimeProperty("readInput", false);
        // A stand-alone application never takes its login over IPC, whatever readInput says.
        if (bStandAlone == true)
        	bReadInput = false;

        // The IPC subscriber exists only in this case and stays null otherwise.
        if (bReadInput == true)
        {
            // Register for IPC communication
            _ipcSubscriber = new IPCSubscriber();
            msgService.subscribe("IPCMessageMap",
                    _ipcSubscriber);
        }
        
        // Three outcomes. If a connection is required, a login controller starts. If not, and no
        // IPC input is expected, the application shows directly with no starting screen. Otherwise
        // nothing happens until an IPC login message creates the controller.
        if (bConnReq == true)
        {
	        // Connect to the gateway, unless an override URL is configured
	        URL gatewayURL = FxLoginController.getGatewayURL();
	        String urlOverride = propService.getRuntimeProperty("connectionURLOverride", null);
	        // With no override, the controller's own gateway URL is kept.
	        if (urlOverride != null)
	        {
	            gatewayURL = FxURLUtilities.getConnURL(urlOverride);
	        }
	        // The controller is created for its effect; no reference is kept.
	        new FxLoginController(gatewayURL);
        }
        else if (bReadInput == false)
        {
        	// Cleared before the application shows, so a later showStartingScreen does nothing.
        	_startingScreenRequired = false;
        	FxLoginController.showApplication();
        }
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.emc.services.loginservice.IFxLoginService#registerLoginCandidate(
     * com.emc.services.loginservice.IFxLoginCandidate)
     */
    public void registerLoginCandidate(IFxLoginCandidate loginCandidate)
    {
        // Null candidates are ignored. The list only exists once startup has run.
        if (loginCandidate != null)
        {
            _loginCandidates.add(loginCandidate);
        }
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.emc.services.loginservice.IFxLoginService#getLoginCandidate(
     * com.emc.guitoolkit.login.IFxConnection)
     */
    public IFxLoginCandidate getLoginCandidate(final IFxConnection
            hostConnectionInfo)
    {
        // Returned candidate
        IFxLoginCandidate validCandidate = null;
        // Queue of valid login candidates. By default we are only going to
        // make use of 1st entry in this queue
        final BlockingQueue<IFxLoginCandidate> validCandidateQueue =
                new SynchronousQueue<IFxLoginCandidate>();

        if (SwingUtilities.isEventDispatchThread() == true)
        {
            // Log a warning if this method is called of EDT. This would
            // block the GUI screen leading to a lockup
            FxCoreLogManager
                    .getCoreLogger(this)
                    .warning(
                            "EDT call here may cause a GUI Lockup.");
        }
        
        // Set the mouse pointer to hour glass
        FxHourGlassService.setWaitCursor(true);
        
        // Get the runtime property service
        IFxRuntimePropertiesService propertiesService = (IFxRuntimePropertiesService)
            FxServiceFactory.getService("RuntimePropertiesService");       
        
        // Timeout for the scope support detection by login candidate.
        final int timeoutMillis = 
            propertiesService.getRuntimeProperty("scopeSupportedTimeOut", DEFAULT_SCOPE_SUPPORTED_TIMEOUT);
        
        // Each task waits at most this long in offer to hand over its candidate. With the default
        // of 30000 ms, the caller waits up to 30 s. A candidate whose check succeeds after the
        // poll has given up then holds its task up to another 30 s before being dropped, because
        // nobody takes from the queue any more.
        final int timeoutMillisInit = timeoutMillis;
        // Loop to verify if the scope supports the client application by all
        // the registered scope candidates.
        IFxThreadService threadService = 
        	(IFxThreadService) FxServiceFactory.getService("ThreadService");
        // Every candidate is checked in its own thread-service task. The SynchronousQueue has no
        // capacity, so an offer only succeeds while this thread waits in poll. Only the first
        // supporting candidate is handed over; later ones time out in offer.
        for (final IFxLoginCandidate loginCandidate : _loginCandidates)
        {
        	threadService.execute(new FxCoreNamedRunnable()
            {
                public void run()
                {
                    // A candidate that throws is logged and counts as not supporting the
                    // connection.
                    try
                    {
                        if (loginCandidate.isScopeSupported
                                (hostConnectionInfo) == true)
                        {
                            // It supports. Hand it over to the polling thread
                            validCandidateQueue.offer(loginCandidate,
                            		timeoutMillisInit, TimeUnit.MILLISECONDS);
                        }
                    }
                    catch (Exception e)
                    {
                        FxCoreLogManager
                        .getCoreLogger(this)
                        .log(FxCoreLevel.ERROR,
                                "Exception thrown by the login candidate", e);
                    }
                }
            });  
        }
        
        // Returns null on timeout. With no candidates registered, the caller always waits the full
        // timeout.
        try
        {
	        // Poll for the login candidate. Default method poll implementation
	        // would remove the login candidate from the queue and return the same
        	validCandidate = validCandidateQueue.poll(timeoutMillis, TimeUnit.MILLISECONDS);
        }
        catch (InterruptedException e)
        {
            // On interrupt the result stays null and the no-candidate error below is logged.
            FxCoreLogManager
            .getCoreLogger(this).warning("Polling for login candidate interrupted");
        }
        
        // Reached after a result, a timeout or an interrupt alike, so the wait cursor is reset in
        // each case.
        FxHourGlassService.setWaitCursor(false);
        
        if (validCandidate != null)
        {
            FxCoreLogManager
            .getCoreLogger(this)
            .log(FxCoreLevel.DEBUG,
                    "Login Candidate class: " +
                    		validCandidate.getClass().toString());
        }
        else
        {
            FxCoreLogManager
            .getCoreLogger(this)
            .log(FxCoreLevel.ERROR,
                    "No valid login candidate found");
        }
        
        return (validCandidate);
    }
    
    /*
     * (non-Javadoc)
     * @see com.emc.services.loginservice.IFxLoginService#launchConnectionSequence()
     */
    public void launchConnectionSequence()
    {
        // Creating the controller is what starts the sequence; no reference is kept.
        new FxLoginController();
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.emc.services.loginservice.IFxLoginService#
     * getInitialUserCredentials()
     */
    public IFxCredential getInitialUserCredentials()
    {
        return (_defaultSecInfo);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.emc.services.loginservice.IFxLoginService#
     * setInitialUserCredentials(com.emc.services.loginservice.IFxCredential)
     */
    public void setInitialUserCredentials(IFxCredential userCredentials)
    {
        _defaultSecInfo = userCredentials;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.emc.services.loginservice.IFxLoginService#getInitialLoginURL()
     */
    public URL getInitialLoginURL()
    {
        return (_initialLoginURL);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.emc.services.loginservice.IFxLoginService#setInitialLoginURL(java
     * .net.URL)
     */
    public void setInitialLoginURL(URL url)
    {
        _initialLoginURL = url;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.emc.services.loginservice.IFxLoginService#getCredentials(java.lang
     * .String)
     */
    public IFxCredential getCredentials(String CredentialType)
    {
        IFxCredential credentials = null;
        
        // The map is created on the first setCredentials and nulled by shutDown, so lookups
        // outside that span return null.
        if (_credMap != null)
            credentials = _credMap.get(CredentialType);
        
        return (credentials);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.emc.services.loginservice.IFxLoginService#setCredentials(
     * java.lang.String, com.emc.services.loginservice.IFxCredential)
     */
    public void setCredentials(String CredentialType,
            IFxCredential credentials)
    {
        if (_credMap == null)
        {
            _credMap = new HashMap<String, IFxCredential>();
        }
        
        // A later call with the same type replaces the earlier credentials.
        _credMap.put(CredentialType, credentials);
    }
    
    /**
     * Get the features provided by all the scopes and invoke the
     * logout method of the scope
     */
    private void initiateLogoutProcess()
    {
        // Loop through all the scopes and call the logout
        IFxScopeService scopeService =
                (IFxScopeService) FxServiceFactory.getInstance()
                        .getService("ScopeService");
        IFxScope[] scopes =
                scopeService.getScopesWithFeatures(
                        2L, -1L);
        
        // An exception from one scope stops the logout of the remaining scopes. The finally block
        // still removes the containers and shuts the application down.
        try
        {
            // Loop through all the scopes
            if (scopes != null)
            {
                for (IFxScope scope:scopes)
                {
                    if (scope != null)
                    {
                        scope.logout();
                    }
                }
            }
        }
        catch (Exception e)
        {
            FxCoreLogManager.getCoreLogger(this).exception(e);
        }
        finally
        {
		    // Remove the existing containers, the application might be sleeping
	        // for some task (threads) or. this way, an application will be
		    // given a chance to do an orderly shutdown and can react to the
	        // removal of containers.
		    IFxWindowService winService =
	                (IFxWindowService) FxServiceFactory
	                        .getService("WindowService");
	        
		    // Get the service and remove all containers
	        if (winService != null)
	        {
	            winService.removeAllContainers();
	        }

	        // Shutdown the application.
	        FxServiceFactory.getInstance().getApplicationRoot().applicationShutdown();            
        }
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.emc.services.loginservice.IFxLoginService#getLoginCandidates
     * ()
     */
    public IFxLoginCandidate[] getLoginCandidates()
    {
        IFxLoginCandidate[] loginCandidates = null;
        
        // Returns null before startup and an empty array when none are registered. The array is a
        // copy, so changing it does not change the registrations.
        if (_loginCandidates != null)
        {
            loginCandidates =
                    new IFxLoginCandidate[_loginCandidates.size()];
            _loginCandidates.toArray(loginCandidates);
        }
        
        return (loginCandidates);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.emc.services.loginservice.IFxLoginService#logout(boolean,
     * java.lang.String, java.lang.String)
     */
    public boolean logout(final boolean bSilentLogout,
            String dialogTitle, String dialogText)
    {
        // If the silent logout is not enabled, then ask the user if
        // he/she really wants to logout
        boolean bDoLogout = true;
        // If logout is required then check if any of the registered logout
        // handlers allow the logout
        if (bSilentLogout == false)
        {   
            // Look through all the log out the handlers to verify if the
            // underlying application is allowing for the logout
        	if ((_logoutHandlers != null) && (_logoutHandlers.isEmpty() == false))
        	{
        		// The first handler that refuses ends the check; later handlers are not asked.
        		for (int index = 0; index < _logoutHandlers.size(); index++)
        		{
        			if (_logoutHandlers.get(index).allowLogout() == false)
        			{
        			    // Don't allow logout
        			    bDoLogout = false;
        			    break;
        			}
        		}
        	}
            
        	if (bDoLogout == true)
        	{
	            // Set the defaults, if none specified
	            final FxResourceBundle resBundle =  
	                FxResourceBundle.getBundle("com.emc.services.loginservice.resources.loginService");
	            
	            // dialogText_local holds the title and dialogTxt the text.
	            String dialogTxt, dialogText_local;
	            dialogTxt = dialogText;
	            dialogText_local = dialogTitle;
	            if (dialogTxt == null)
	            {
	                dialogTxt = resBundle.getString("LOGOUT_TEXT");
	            }
	            if (dialogText_local == null)
	            {
	                dialogText_local = resBundle.getString("LOGOUT_TITLE_TEXT");
	                
	            }
	            
	            final String titleFinal = dialogText_local;
	            final String textFinal = dialogTxt;
	
	            // Ask if to logout
	            int ans = FxOptionPane.showConfirmDialog(textFinal,
	                    titleFinal, JOptionPane.YES_NO_OPTION,
	                            JOptionPane.INFORMATION_MESSAGE);
	            // Any answer other than Yes cancels the logout.
	            bDoLogout = (ans == JOptionPane.YES_OPTION) ? true:false; 
        	}
        }
        
        // A silent logout skips both the handler vote and the dialog, but handlers still get
        // performLogoutAction.
        if (bDoLogout == true)
        {
            // Bring down the components
        	if (_logoutHandlers != null)
        	{
	            if (_logoutHandlers.size() > 0)
	            {
		    		for (int index = 0; index < _logoutHandlers.size(); index++)
		    		{
		    			_logoutHandlers.get(index).performLogoutAction();
		    		}
	            }
        	}
        	
            // Cleared before the scopes are logged out and the application shut down.
            _isLoggedIn = false;
            initiateLogoutProcess();
        }
		
        // False means a handler refused or the user declined. On true, shutdown of the application
        // has already been requested.
        return (bDoLogout);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.emc.services.loginservice.IFxLoginService#isApplicationLoggedIn()
     */
    public boolean isApplicationLoggedIn()
    {
        return (_isLoggedIn);
    }
    
	/*
	 * (non-Javadoc)
	 * @see com.emc.services.loginservice.IFxLoginService#registerLogoutHandler
	 * (com.emc.services.loginservice.IFxLogoutHandler)
	 */
	public void registerLogoutHandler(IFxLogoutHandler logoutHandler)
	{
		// Register the listener
		if (logoutHandler != null)
		_logoutHandlers.add(logoutHandler);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.emc.services.loginservice.IFxLoginService#deregisterLogoutHandler
	 * (com.emc.services.loginservice.IFxLogoutHandler)
	 */
	public void deregisterLogoutHandler(IFxLogoutHandler logoutHandler)
	{
		// Deregister the listener
		if (logoutHandler != null)
		_logoutHandlers.remove(logoutHandler);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.emc.services.loginservice.IFxLoginService#getLogoutHandlers()
	 */
	public IFxLogoutHandler[] getLogoutHandlers()
	{
        IFxLogoutHandler[] logoutHandlers = null;
        
        // Returns null only if startup never ran; otherwise it returns a copy of the current
        // handlers.
        if (_logoutHandlers != null)
        {
        	logoutHandlers = new IFxLogoutHandler[_logoutHandlers.size()];
        	_logoutHandlers.toArray(logoutHandlers);
        }
        
        return (logoutHandlers);
	}
	
	/**
	 * Internal class for handling the login/logout messages
	 */
	private class LoginSubscriber extends FxMessageSubscriber
	{
	    /**
	     * Constructor
	     */
	    public LoginSubscriber()
	    {
	        // Any message id would do. Means pass on everything
	        super(-1L, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT);
	    }
	    
	    /**
		 * @param message
		 */
		public void onProcessMessage(IFxMessage message)
		{
			// Runs on the EDT, as set in the constructor. The logout branch therefore runs the
			// handler vote and the confirmation dialog there, and a declined logout leaves the
			// application running.
			if (message != null)
			{
				// For login a Boolean value is sent along with the message
				// with a value true (success) or false (failure)
				if (1L == message
						.getId())
				{
					// Login message
					Object payload = message.getPayload();
					if (payload != null 
							&& payload instanceof Boolean)
					{
						if (((((Boolean)payload).booleanValue() == true)) == true)
						{
						    // Only the first success shows the application; repeated success
						    // messages while logged in do nothing.
						    if (_isLoggedIn == false)
						    {
						        // on bootup
						        _isLoggedIn = true;
						        FxLoginController.showApplication();
						    }
						}
						else
						{
						    // A failure message only clears the flag.
						    _isLoggedIn = false;
						}
					}
				}
				else if (2L == message
						.getId())
				{
					// A logout message
					logout (false /*bSilentLogout*/, null, null);
				}
			}
		}
	}
	
    /**
     * Internal class for handling the IPC messages
     */
    private class IPCSubscriber extends FxMessageSubscriber
    {
	    /**
	     * Constuctor
	     */
	    public IPCSubscriber()
	    {
	        // This subscriber exists only when startup reads input.
	        super(3L, 
	                IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT);
	    }
	    
	    public void onProcessMessage(IFxMessage message)
	    {
	        if (message != null)
	        {
		        if (1L == message.getId())
		        {
		            // Login message
		            Object payload = message.getPayload();
		            if (payload != null
		                    && payload instanceof FxIPCPayload)
		            {
		                FxIPCPayload ipcPayload =
		                    (FxIPCPayload) payload;
		                // Get this info and perform login
		                IFxCredential credentials = ipcPayload.getCredentials();
		                // Stored before the controller is created, so the credentials are in place
		                // when the login starts.
		                setInitialUserCredentials(credentials);
		                // Initial location
		                URL addressURL = ipcPayload.getAddressURL();
		                // Just instantiate the controller class
		                new FxLoginController(addressURL);
		            }
		        }
		        else if (2L ==
		            message.getId())
		        {
		            // Unlike the logout from LoginSubscriber, this skips the handlers and the
		            // dialog and leaves the logged-in flag as it is.
		            initiateLogoutProcess();
		        }
	        }
	    }
    }
    
	public void showStartingScreen()
    {
        // Shown at most once, because the flag is cleared on first show. startup also clears it
        // when the application shows without a login.
        if (_startingScreenRequired)
        {
            _startingScreenRequired = false;
            _startingScreen = new FxStartingScreen();
        }
    }

	public void stopStartingScreen()
    {
		// Does nothing when no screen is shown. Nulling the field makes repeat calls do nothing,
		// and showStartingScreen stays disabled.
		if (_startingScreen != null)
		{
		    _startingScreen.setVisible(false);
		    _startingScreen.dispose();
		    _startingScreen = null;
		}
    }
    
}
