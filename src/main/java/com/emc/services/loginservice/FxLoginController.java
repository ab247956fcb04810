/*
 * Connects the client to a remote system, either straight to a given URL or through a connection
 * dialog, once the core services have finished loading. A supplied URL is tried on the EDT as soon
 * as loading is done; if loading is still running, a message subscriber makes that attempt when
 * notified. performConnectAction checks the server certificate, stores the connection in
 * _stConInfo and calls connectAction, which runs connect under a lock. connect gets a login
 * candidate from LoginService. On failure the dialog is reshown with an error; on success a scope
 * is created and _connected latches so later attempts do nothing.
 */
package com.emc.services.loginservice;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.main.IFxAppletRoot;
import com.emc.core.main.IFxApplicationRoot;
import com.emc.core.main.IFxSwingRoot;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.FxCoreThreadPool;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.guitoolkit.login.FxConnectionDialog;
import com.emc.guitoolkit.login.IFxConnectActionHandler;
import com.emc.guitoolkit.login.IFxConnection;
import com.emc.services.certificatevalidationservice.FxCertificate;
import com.emc.services.certificatevalidationservice.FxCertificateUtilities;
import com.emc.services.certificatevalidationservice.FxCertificateValidationService;
import com.emc.services.certificatevalidationservice.IFxCertificateValidationService;
import com.emc.services.helpservice.IFxHelpService;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.services.splashservice.IFxSplashService;
import com.emc.utilities.FxURLUtilities;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Cursor;
import java.net.InetAddress;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

/**
 * Class FxLoginController controls the actions within the connection dialog.<br>
 * The primary functionality is the connect and cancel methods.
 * If a connection URL is given, the connection is attempted directly once the
 * core services are loaded; otherwise the connection dialog is shown.
 */


public final class FxLoginController implements IFxConnectActionHandler {


    private FxConnectionDialog _connectionDialog = null;
    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(getClass());
    /**
     * Set by connect on success and used afterwards by the createScope runnable in connectAction.
     */
    private IFxLoginCandidate _loginCandidate = null;
    /**
     * Latches true after the first successful connect; from then on connectAction skips connecting
     * and returns null.
     */
    private boolean _connected = false;
    private Object _performConnectLock = new Object();
    /**
     * Pending connection stored by performConnectAction and consumed by connectAction, which
     * clears it after each attempt. If core services are not loaded yet, it waits here for the
     * subscriber.
     */
    private IFxConnection _stConInfo = null;
    private URL _connectionURL = null;
    /**
     * Ensures the automatic attempt happens at most once, whether the constructor or the
     * subscriber callback gets there first.
     */
    private boolean _connectionAttempted = false;
    private IFxMessageSubscriber _coreServicesLoadedSubscriber = null;

    protected FxLoginController() {
        this(null);
    }

    protected FxLoginController(URL url) {

        IFxServiceManager serviceMgr = FxServiceFactory.getInstance();
        IFxMessageService msgService = (IFxMessageService) serviceMgr.getService("MessageService");
        _coreServicesLoadedSubscriber = new CoreServicesLoadedSubscriber();
        // Subscribing before checking isCoreServiceLoadingDone means a direct URL is attempted
        // either here or by the later notification.
        msgService.subscribe("ServiceManager",
                _coreServicesLoadedSubscriber);

        _connectionURL = url;

        try {
            // With no URL the dialog is shown at once. With a URL and loading unfinished, nothing
            // happens here and the subscriber makes the attempt.
            if (_connectionURL == null) {
                showConnectionDialog(null);
            } else if (serviceMgr.isCoreServiceLoadingDone()) {
                if (!_connectionAttempted) {
                    _connectionAttempted = true;
                    IFxThreadService threadService = (IFxThreadService) FxServiceFactory.getService("ThreadService");
                    threadService.runInEDT(new FxCoreNamedRunnable() {
                        public void run() {
                            performConnectAction(getConnectionObject(_connectionURL));
                        }
                    });
                }
            }
        } catch (Exception e) {
            _logger.log(FxCoreLevel.ERROR, "Error initializing Login Controller", e);
        }
    }

    /**
	 * Displays the connection dialog.
	 * 
     * @param errorMsg Error message
     * @throws Exception 
	 */
    private void showConnectionDialog(final String errorMsg) throws Exception { 
		
		IFxThreadService threadService = (IFxThreadService) FxServiceFactory.getService("ThreadService");
		// The dialog is only created when the thread service is an FxCoreThreadPool; with any
		// other implementation this method shows nothing.
		if (threadService instanceof FxCoreThreadPool) {
			
			FxCoreThreadPool coreThreadPool = (FxCoreThreadPool) threadService;
			coreThreadPool.runInEDT(new FxCoreNamedRunnable() {
				public void run() {
					// First call: stop the splash and build the dialog. Later calls only act when
					// there is an error to show.
					if (_connectionDialog == null) {
						
						IFxSplashService splashService = (IFxSplashService) FxServiceFactory
								.getService("SplashService");
						if (null != splashService) {
							splashService.stopSplashOnTimeOut();
						}

						_connectionDialog = new FxConnectionDialog(FxLoginController.this);
						_connectionDialog.initialize();
						if (errorMsg != null && errorMsg.length() > 0) {
							_connectionDialog.showErrorMessage(errorMsg);
						}

					} else {

						if (errorMsg != null && errorMsg.length() > 0) {
							// Undoes the wait cursor and the disabled Connect button that
							// performConnectAction set, so the user can try again.
							_connectionDialog.getRootPane().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));		
							JButton connectBtn = _connectionDialog.getButton(FxConnectionDialog.ConDialogButton.CONNECT_BUTTON);
							if (connectBtn != null) {
								connectBtn.setEnabled(true);
							}
							_connectionDialog.showErrorMessage(errorMsg);
						}
					}
				}
			});			
		}
    }

    /**
     * Initiates the connection to the remote system by obtaining a login
     * candidate from the login service. It returns a localized error message
     * if no connection could be established.
     * @param connectionInfo
     * @return resultMessage - An error message
     */
    private String connect(IFxConnection connectionInfo) {
        boolean success = false;
        String resultMessage = null;
        try {
            // A connection object with a null URL skips the lookup and falls through to the
            // warning message, just like a missing candidate or an exception.
            if (connectionInfo.getConnectionURL() != null) {
                IFxLoginService loginService = (IFxLoginService) FxServiceFactory.getInstance().getService("LoginService");
                _loginCandidate = loginService.getLoginCandidate(connectionInfo);
                if (_loginCandidate != null) {
                    // The dialog is disposed as soon as a candidate is found, before the initial
                    // login URL is recorded.
                    closeConnectionDialog();
                    success = true;
                    loginService.setInitialLoginURL(connectionInfo.getConnectionURL());
                } else {
                    _logger.log(FxCoreLevel.ERROR, "Login Candidate not found or the connection to the system failed");
                }
            }
        } catch (Exception e) {
            _logger.log(FxCoreLevel.ERROR, "Error establishing a connection", e);
        }
        if (success == false) {
            FxResourceBundle bundle = FxResourceBundle.getBundle("com.emc.guitoolkit.login.resources.login");
            String msg1 = bundle.getString("FX_CONNECTION_WARNING_MESSAGE1");
            String msg2 = bundle.getString("FX_CONNECTION_WARNING_MESSAGE2");
            // The two localized lines are joined as HTML with a break between them. Any non-null
            // return means failure.
            resultMessage = "<html>" + msg1 + "<br></br>" + msg2 + "</html>";
        }
        return resultMessage;
    }

    protected void closeConnectionDialog() {
        if (_connectionDialog != null) {
            _connectionDialog.dispose();
            _connectionDialog = null;
        }
    }

    /**
     * Closes the connection dialog if opened and, if there are no
     * authenticated scopes, logs out the user.
     */
    public void cancel() {
        closeConnectionDialog();
        // Logout happens when there is no scope service or it returns no scopes for these
        // arguments. If any scope comes back, the session is kept.
        boolean requestLogout = true;
        IFxScopeService scopeService = (IFxScopeService) FxServiceFactory.getService("ScopeService");
        if (scopeService != null) {
            IFxScope[] scopes = scopeService.getScopesWithState(1L, -1L);
            if ((scopes != null) && (scopes.length > 0)) {
                requestLogout = false;
            }
        }
        if (requestLogout == true) {
            IFxLoginService loginservice = (IFxLoginService) FxServiceFactory.getService("LoginService");
            if (loginservice != null) {
                loginservice.logout(true, null, null);
            }
        }
    }

    /**
     * Stops the splash and starting screens and makes the application visible.
     */
    public static void showApplication() {

        IFxSplashService splashService = (IFxSplashService) FxServiceFactory.getService("SplashService");
        if (null != splashService) {
            splashService.stopSplashOnTimeOut();
        }
        
        IFxLoginService loginService = (IFxLoginService)FxServiceFactory.getService("LoginService");
        if (null != loginService)
        {
            loginService.stopStartingScreen();
        }		

        // See if the swing root is available
        IFxApplicationRoot root = FxServiceFactory.getInstance().getApplicationRoot();
        // Making the application visible is queued on the EDT, since Swing components should be
        // changed there. Non-Swing roots are left as they are.
        if (root instanceof IFxSwingRoot) {
            try {
                SwingUtilities.invokeLater((new Runnable() {
                    public void run() {
                        ((IFxSwingRoot) root).setApplicationVisible(true);
                    }
                }));
            } catch (Exception e) {
                FxCoreLogManager.getCoreLogger("com.emc.services.loginservice.FxLoginController").log(FxCoreLevel.SEVERE, "Appliation Startup Error", e);
            }
        }
    }

    /**
     * Returns the http(s) connection URL derived from the applet code base,
     * or null if there is none or it points to the local host address.
     * 
     * @return URL 
     */
    public static URL getGatewayURL() {
        URL retVal = null;
        // See if the applet root is available
        IFxApplicationRoot root = FxServiceFactory.getInstance().getApplicationRoot();
        if (root instanceof IFxAppletRoot) {
            URL codeBase = root.getCodeBase();
            if (codeBase != null) {
                // Only an applet root has a code base to derive the URL from; for any other root
                // the result is null.
                URL tmpURL = FxURLUtilities.getConnURL(codeBase.toExternalForm());
                if (tmpURL != null) {
                    // Only http or https are accepted, in any letter case; other protocols leave
                    // retVal null.
                    if (tmpURL.getProtocol().compareToIgnoreCase("https") == 0 || tmpURL.getProtocol().compareToIgnoreCase("http") == 0) {
                        retVal = tmpURL;
                    }
                    // No URL if the applet is served from the client's own address
                    if (retVal != null) {
                        try {
                            InetAddress gwBox = InetAddress.getLocalHost();
                            String clientIP = gwBox.getHostAddress();
                            if (clientIP.compareToIgnoreCase(retVal.getHost()) == 0) {
                                retVal = null;
                            }
                        } catch (Exception e) {
                            FxCoreLogManager.getCoreLogger("com.emc.guitoolkit.loginservice.FxLoginController").log(FxCoreLevel.ERROR, "Error getting the localhost address",
                                    e);
                        }
                    }

                }
            }
        }
        return retVal;
    }

    /**
     * Defines the action to be taken when the user clicks on the
     * "Connect" button of the login screen.
     * @return resultMessage - An error message
     */
    protected synchronized String connectAction() {
        if (_connectionDialog != null) {
            _connectionDialog.clear();
        }

        IFxSplashService splashService = (IFxSplashService) FxServiceFactory.getService("SplashService");
        
        if (null != splashService) {
            splashService.stopSplashOnTimeOut();
        }
        
        String resultMessage = null;
        // The lock, together with _connected, lets only one caller connect. A second call after
        // success returns null without trying again.
        synchronized (_performConnectLock) {
            if (!_connected) {
                final IFxConnection connectObj = _stConInfo;
                resultMessage = connect(connectObj);
                // On failure the dialog is reshown with the message, and the same message is
                // returned to the caller.
                if (resultMessage != null && resultMessage.length() > 0) {
                    try {
                        showConnectionDialog(resultMessage);
                    } catch (Exception e) {
                        _logger.log(FxCoreLevel.ERROR, "Error getting the localhost address", e);
                    }
                } else {
                    final IFxLoginService loginService = (IFxLoginService) FxServiceFactory.getInstance().getService("LoginService");
                    // createScope uses the candidate stored by connect and the initial credentials
                    // from LoginService. Its failures are only logged, so _connected is set
                    // regardless of the outcome.
                    FxCoreNamedRunnable createScopeThread = new FxCoreNamedRunnable("FxMenuItem:action") {
                        public void run() {
                            try {
                                _loginCandidate.createScope(connectObj, loginService.getInitialUserCredentials());
                            } catch (Exception e) {
                                _logger.log(FxCoreLevel.ERROR, "createScope Error", e);
                            }
                        }
                    };
                    createScopeThread.execute();
                    
                    _connected = true;
                }
                // Cleared after success and after failure alike, so a later connectAction cannot
                // reuse this connection object.
                _stConInfo = null;
            }
        }
        return resultMessage;
    }

    /**
     * Defines the action that the Login screen or dialog should take when the
     * user performs a connect action.<br>
     * 
     * @param connInfo the connection info object containing the connection URL
     * @return an error message, or null
     */
    public synchronized String performConnectAction(IFxConnection connInfo) {
        IFxCertificateValidationService certValidationService = FxCertificateUtilities.getCertificateValidationService();
        // Stays true unless scopes already exist and an initial certificate was saved. In that
        // case validate is used instead of validateInitialSystem.
        boolean initialConnection = true;

        if (null != certValidationService) {
            URL connectionURL = connInfo.getConnectionURL();
            // getInitialURLCertificate is only reachable on the concrete class, so the service
            // must be an FxCertificateValidationService or the cast throws.
            FxCertificateValidationService certService = (FxCertificateValidationService) certValidationService;
            FxCertificate savedCertificate = certService.getInitialURLCertificate();
            FxResourceBundle bundle = FxResourceBundle.getBundle("com.emc.services.loginservice.resources.loginService");
            IFxScope[] authedScopes = null;

            IFxScopeService scopeService = (IFxScopeService) FxServiceFactory.getService("ScopeService");
            authedScopes = scopeService.getScopesWithState(1L, -1L);

            if (authedScopes != null && authedScopes.length > 0) {
                if (null == savedCertificate) {
                    initialConnection = true;
                } else {
                    initialConnection = false;
                }
            }

            FxCertificate cert = initialConnection ? certService.validateInitialSystem(connectionURL, true) : certService.validate(connectionURL, true);

            // A rejected certificate returns the error before the dialog is touched or a
            // connection is stored. A null certificate lets the connection go ahead.
            if (null != cert && !cert.isAccepted()) {
                return bundle.getString("CERTIFICATE_VALIDATION_ERROR");
            }
        }

        // The wait cursor and disabled button stay until showConnectionDialog restores them on
        // failure; on success the dialog is disposed.
        if (_connectionDialog != null) {
            _connectionDialog.getRootPane().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            JButton connectBtn = _connectionDialog.getButton(FxConnectionDialog.ConDialogButton.CONNECT_BUTTON);
            if (connectBtn != null) {
                connectBtn.setEnabled(false);
            }
        }

        String message = null;
        // Stored even when core services are not loaded yet, so the subscriber can call
        // connectAction once loading finishes. In that case this method returns null.
        _stConInfo = connInfo;

        IFxServiceManager serviceMgr = FxServiceFactory.getInstance();
        if (serviceMgr.isCoreServiceLoadingDone()) {
            message = connectAction();
            // If it is the initial connection and login is unsuccessful, clear the initial certificate
            if (null != message && initialConnection && (null != certValidationService)) {
                certValidationService.setInitialURLCertificate(null);
            }
        }

        return message;
    }

    /**
     * Performs a cancel operation from the Connection Dialog
     */
    public void performCancelAction() {
        cancel();
    }

    /**
     * Defines the action to be taken when the user clicks on the
     * "Help" button of the login screen.
     */
    public void performHelpAction() {
        FxResourceBundle res = FxResourceBundle.getBundle("com.emc.guitoolkit.login.resources.login");
        String helpTopic = res.getString("HELP_TOPIC_FX_CONNECT");
        ((IFxHelpService) FxServiceFactory.getService("HelpService")).showHelp(IFxHelpService.HELP_CONTEXT_TARGET, helpTopic);

    }


    /**
     * Wraps the URL in a minimal IFxConnection; a null URL gives an object that connect treats as
     * a failed connection.
     */
    protected IFxConnection getConnectionObject(URL connectionURL) {
        final URL hostName = connectionURL;
        return new IFxConnection() {
            public URL getConnectionURL() {
                return hostName;
            }
        };
    }

    /**
     * Runs at most one automatic attempt when the ServiceManager notifies: either the given URL,
     * or a connection the user submitted before loading finished.
     */
    private final class CoreServicesLoadedSubscriber extends FxMessageSubscriber {
        public CoreServicesLoadedSubscriber() {
            // Asks for its callbacks in the EDT thread context, the same thread the constructor
            // uses for a direct-URL attempt.
            super(4L, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT);
        }

        @Override
        public void onProcessMessage(IFxMessage message) {

            if (!_connectionAttempted) {
                _connectionAttempted = true;
                if (_connectionURL != null) {
                    performConnectAction(getConnectionObject(_connectionURL));
                } else if (_stConInfo != null) {
                    connectAction();
                }
            }
        }
    }
}
