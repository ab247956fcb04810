/*
 * Runs the login and logout lifecycle of a Swing application. `startup` subscribes to login and
 * IPC message topics, may start an `FxLoginController`, and arms an inactivity timer whose action
 * prompts the user and then forces a logout. Login candidates are polled in parallel on the thread
 * service, and the first one that supports a connection is handed back. `logout` lets registered
 * handlers veto it, asks the user to confirm unless forced, runs every handler, logs out scopes
 * and shuts the application down. The candidate and handler lists are created in `startup`, so the
 * register methods need `startup` to have run first.
 */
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

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class FxLoginService
implements IFxLoginService
{
  private static final int DEFAULT_SCOPE_SUPPORTED_TIMEOUT = 30000;
  private ArrayList<IFxLoginCandidate> _loginCandidates = null;
  private ArrayList<IFxLogoutHandler> _logoutHandlers = null;
  private IFxCredential _defaultSecInfo = null;
  private URL _initialLoginURL = null;
  private HashMap<String, IFxCredential> _credMap = null;
  private boolean _isLoggedIn = false;
  private LoginSubscriber _loginSubscriber = null;
  private IPCSubscriber _ipcSubscriber = null;
  private FxStartingScreen _startingScreen = null;
  private boolean _startingScreenRequired = true;
  /**
   * Upper bound for `INACTIVITY_LOGOUT_TIMER` in minutes: 20160 is 14 days. Values above it, or
   * below zero, fall back to the 60-minute default.
   */
  private static final int MAX_INACTIVITY_LOGOUT_TIMEOUT_MINUTES = 20160;
  private static final int DEFAULT_INACTIVITY_LOGOUT_TIMEOUT_MINUTES = 60;
  /**
   * Grace period after the inactivity prompt appears: 10 * 60 * 1000 = 600000 ms before the forced
   * logout.
   */
  private static final int INACTIVITY_LOGOUT_TIMEOUT_AFTER_PROMPT_MINUTES = 10;
  private InactivityListener _listener;
  /**
   * Static, so it is shared by every instance. It is set when the grace timer fires and tells the
   * code after the modal prompt that the logout has already happened.
   */
  private static boolean _SessionInactivityPromptTimeoutHit = false;
  /**
   * Action given to `InactivityListener`. It runs once the configured idle time has passed, stops
   * the listener, starts a grace timer and shows a modal OK/Cancel warning.
   */
  Action InactivityCausedLogout = new AbstractAction() {
    public void actionPerformed(ActionEvent a) {
      FxLoginService.this._listener.stop();
      
      FxCoreLogManager.getCoreLogger(this).warning("Inactivity timeout has been reached.  Starting a second timer so the application will be closed if the user does not Cancel within " + 10 + " more minutes.");
      


      // Second timer: shuts the application down if the prompt is not cancelled in time
      Timer timer = new Timer(INACTIVITY_LOGOUT_TIMEOUT_AFTER_PROMPT_MINUTES * 60 * 1000, new ActionListener() {

        public void actionPerformed(ActionEvent a) {
          FxLoginService._SessionInactivityPromptTimeoutHit = true;
          

          FxCoreLogManager.getCoreLogger(this).error("Shutting down the application because the user did not click Cancel within " + FxLoginService.INACTIVITY_LOGOUT_TIMEOUT_AFTER_PROMPT_MINUTES + " minutes after displaying the User Inactivity message.");
          

          // Disposing the shared root frame closes the parentless confirm dialog, so the blocked
          // `showConfirmDialog` call returns. The flag set just above then makes that caller skip
          // its OK/Cancel handling.
          JOptionPane.getRootFrame().dispose();
          FxLoginService.this.logout(true, null, null);
        }
      });
      // If a previous grace timer already forced a logout, no new prompt or timer is started.
      if (!FxLoginService._SessionInactivityPromptTimeoutHit) {
        timer.start();
        FxCoreLogManager.getCoreLogger(this).warning("Prompting the user for OK or Cancel.  Unless the user clicks Cancel, the application will terminate after " + 10 + " more minutes.");
        
        FxResourceBundle res = FxResourceBundle.getBundle("com.emc.services.loginservice.resources.loginService");
        // Standard Swing constants: option type 2 is `OK_CANCEL_OPTION` and message type 2 is
        // `WARNING_MESSAGE`. The result is 0 for OK, 2 for Cancel and -1 when the dialog is
        // closed.
        int userResponse = JOptionPane.showConfirmDialog(null, res.getFormattedString("INACTIVITY_TEXT", new Object[] { Integer.valueOf(10) }), res.getString("INACTIVITY_TITLE_TEXT"), 2, 2);
        // False here means the user answered before the grace timer fired. True means the dialog
        // was closed by that timer, which has already logged out.
        if (!FxLoginService._SessionInactivityPromptTimeoutHit)
        {


          if (userResponse == 0) {
            FxCoreLogManager.getCoreLogger(this).error("The user clicked OK.  Due to user Inactivity, the application will now shut down.");
            
            FxLoginService.this.logout(true, null, null);
          }
          // Closing the dialog counts as Cancel: the grace timer is stopped and idle tracking
          // starts again from zero.
          if ((userResponse == 2) || (userResponse == -1))
          {
            FxCoreLogManager.getCoreLogger(this).warning("The user clicked Cancel at the Inactivity prompt.  Restart inactivity timeout.");
            FxLoginService._SessionInactivityPromptTimeoutHit = false;
            timer.stop();
            FxLoginService.this._listener.start();
          }
        }
      }
    }
  };
  
  public String getName()
  {
    return "LoginService";
  }
  



  /**
   * Clears lists, credentials and the credential map, unsubscribes both message subscribers and
   * stops the inactivity listener. It assumes the message service is available.
   */
  public void shutDown()
  {
    if (_loginCandidates != null) {
      _loginCandidates.clear();
    }
    if (_logoutHandlers != null) {
      _logoutHandlers.clear();
    }
    _defaultSecInfo = null;
    _initialLoginURL = null;
    if (_credMap != null) {
      _credMap.clear();
      _credMap = null;
    }
    IFxMessageService msgSvc = (IFxMessageService)FxServiceFactory.getInstance().getService("MessageService");
    
    msgSvc.unSubscribe("LoginServiceMap", _loginSubscriber);
    _loginSubscriber = null;
    if (_ipcSubscriber != null) {
      msgSvc.unSubscribe("IPCMessageMap", _ipcSubscriber);
      _ipcSubscriber = null;
    }
    if (_listener != null) {
      _listener.stop();
    }
  }
  




  /**
   * Call order matters: the lists must exist before candidates or handlers register, and the login
   * subscriber must be in place before login messages arrive.
   */
  public void startup(IFxServiceManager fxServiceManager, Map<String, String> params)
  {
    IFxRuntimePropertiesService ifx = (IFxRuntimePropertiesService)FxServiceFactory.getService("RuntimePropertiesService");
    boolean connectionRequired = ifx.getRuntimeProperty("connectionRequired", true);
    
    _loginCandidates = new ArrayList();
    _logoutHandlers = new ArrayList();
    IFxMessageService msgSvc = (IFxMessageService)FxServiceFactory.getInstance().getService("MessageService");
    
    _loginSubscriber = new LoginSubscriber();
    msgSvc.subscribe("LoginServiceMap", _loginSubscriber);
    
    boolean azNeeded = false;
    IFxIPCService ipc = (IFxIPCService)FxServiceFactory.getService("IPCService");
    if (ipc != null) {
      // A stand-alone application never reads IPC input, whatever the `readInput` property says.
      azNeeded = ipc.isStandAloneApplication();
    }
    boolean readInput = ifx.getRuntimeProperty("readInput", false);
    if (azNeeded) {
      readInput = false;
    }
    if (readInput) {
      _ipcSubscriber = new IPCSubscriber();
      msgSvc.subscribe("IPCMessageMap", _ipcSubscriber);
    }
    if (connectionRequired) {
      URL gwURL = FxLoginController.getGatewayURL();
      // A non-null `connectionURLOverride` replaces the gateway URL before the controller is
      // built.
      String url = ifx.getRuntimeProperty("connectionURLOverride", null);
      if (url != null) {
        gwURL = FxURLUtilities.getConnURL(url);
      }
      new FxLoginController(gwURL);
    }
    // With no connection and no IPC input there is nothing to wait for, so the application is
    // shown at once and the starting screen is suppressed for good.
    if ((connectionRequired == false) && (readInput == false)) {
      _startingScreenRequired = false;
      FxLoginController.showApplication();
    }
    int inactivityTimeoutMinutes = 0;
    String inactivityTimeoutPropertyString = "";
    try {
      inactivityTimeoutPropertyString = ifx.getRuntimeProperty("INACTIVITY_LOGOUT_TIMER", "0");
      inactivityTimeoutMinutes = Integer.parseInt(inactivityTimeoutPropertyString);
    } catch (Exception e) {
      // A non-numeric value becomes -1, so it takes the invalid branch below. For example "abc"
      // gives 60 minutes, "0" disables the timer, "90" gives 90 and "30000" gives 60.
      inactivityTimeoutMinutes = -1;
      FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Exception thrown getting INACTIVITY_LOGOUT_TIMER runtime property.", e);
    }
    
    if (inactivityTimeoutMinutes == 0) {
      FxCoreLogManager.getCoreLogger(this).warning("Inactivity Timeout Timer is disabled.");
    }
    else {
      if ((inactivityTimeoutMinutes <= 0) || (inactivityTimeoutMinutes > 20160))
      {

        FxCoreLogManager.getCoreLogger(this).warning("Inactivity Timeout Timer is invalid.  Maximum value is 20160 minutes (2 weeks). A value of 0 means disabled.  Using a default value of 60 minutes.");
        
        inactivityTimeoutMinutes = 60;
      }
      else {
        FxCoreLogManager.getCoreLogger(this).warning("Inactivity Timeout Timer configured to " + inactivityTimeoutMinutes + " minutes.");
      }
      

      _listener = new InactivityListener(InactivityCausedLogout, inactivityTimeoutMinutes);
      
      _listener.start();
    }
  }
  

  public void registerLoginCandidate(IFxLoginCandidate loginCandidate)
  {
    if (loginCandidate != null) {
      _loginCandidates.add(loginCandidate);
    }
  }
  

  /**
   * Returns the first candidate that reports support for the connection within the timeout, or
   * null. It blocks the caller for up to `scopeSupportedTimeOut` ms (default 30000) and shows the
   * wait cursor meanwhile.
   */
  public IFxLoginCandidate getLoginCandidate(final IFxConnection hostConnectionInfo)
  {
    // A `SynchronousQueue` holds nothing: an `offer` succeeds only while `poll` below is waiting.
    // The first supporting candidate is handed over, and later ones wait up to the timeout and are
    // dropped.
    final BlockingQueue<IFxLoginCandidate> validCandidateQueue = new SynchronousQueue();
    IFxLoginCandidate validCandidate = null;
    if (SwingUtilities.isEventDispatchThread()) {
      FxCoreLogManager.getCoreLogger(this).warning("EDT call here may cause a GUI Lockup.");
    }
    FxHourGlassService.setWaitCursor(true);
    IFxRuntimePropertiesService ifx = (IFxRuntimePropertiesService)FxServiceFactory.getService("RuntimePropertiesService");
    final int timeoutMillis = ifx.getRuntimeProperty("scopeSupportedTimeOut", 30000);
    IFxThreadService tSvc = (IFxThreadService)FxServiceFactory.getService("ThreadService");
    
    // Each candidate is checked on its own thread-service task. Which supporting candidate wins
    // depends on which answers first, not on registration order.
    for (final IFxLoginCandidate loginCandidate : _loginCandidates) {
      tSvc.execute(new FxCoreNamedRunnable() {
        public void run() {
          try {
            if (loginCandidate.isScopeSupported(hostConnectionInfo)) {
              validCandidateQueue.offer(loginCandidate, timeoutMillis, TimeUnit.MILLISECONDS);
            }
          }
          catch (Exception e) {
            // A failing candidate is only logged. It never offers, so it cannot be chosen.
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Exception thrown by the login candidate", e);
          }
        }
      });
    }
    try
    {
      validCandidate = (IFxLoginCandidate)validCandidateQueue.poll(timeoutMillis, TimeUnit.MILLISECONDS);
    }
    catch (InterruptedException e) {
      FxCoreLogManager.getCoreLogger(this).warning("Polling for login candidate interrupted");
    }
    FxHourGlassService.setWaitCursor(false);
    if (validCandidate != null) {
      FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.DEBUG, "Login Candidate class: " + validCandidate.getClass().toString());
    }
    else
    {
      FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "No valid login candidate found");
    }
    
    return validCandidate;
  }
  

  public void launchConnectionSequence()
  {
    new FxLoginController();
  }
  

  public IFxCredential getInitialUserCredentials()
  {
    return _defaultSecInfo;
  }
  

  public void setInitialUserCredentials(IFxCredential credentials)
  {
    _defaultSecInfo = credentials;
  }
  

  public URL getInitialLoginURL()
  {
    return _initialLoginURL;
  }
  

  public void setInitialLoginURL(URL loginURL)
  {
    _initialLoginURL = loginURL;
  }
  

  /**
   * Returns null when nothing was ever stored, or when no entry exists for `resService`.
   */
  public IFxCredential getCredentials(String resService)
  {
    IFxCredential credential = null;
    if (_credMap != null) {
      credential = (IFxCredential)_credMap.get(resService);
    }
    return credential;
  }
  

  /**
   * Creates the map on first use. A later call with the same `resService` replaces the earlier
   * credential.
   */
  public void setCredentials(String resService, IFxCredential credentials)
  {
    if (_credMap == null) {
      _credMap = new HashMap();
    }
    _credMap.put(resService, credentials);
  }
  
  /**
   * Logs out every scope returned for the given feature arguments. If one scope throws, the
   * remaining scopes are skipped, but `finally` still removes all window containers and shuts the
   * application down.
   */
  private void initiateLogoutProcess() {
    IFxScopeService scopeSvc = (IFxScopeService)FxServiceFactory.getInstance().getService("ScopeService");
    


    IFxScope[] evName = scopeSvc.getScopesWithFeatures(2L, -1L);
    try {
      if (evName != null) {
        for (IFxScope scope : evName) {
          if (scope != null) {
            scope.logout();
          }
        }
      }
    }
    catch (Exception e) {
      FxCoreLogManager.getCoreLogger(this).exception(e);
    }
    finally {
      IFxWindowService windowSvc = (IFxWindowService)FxServiceFactory.getService("WindowService");
      
      if (windowSvc != null) {
        windowSvc.removeAllContainers();
      }
      FxServiceFactory.getInstance().getApplicationRoot().applicationShutdown();
    }
  }
  

  /**
   * Returns a snapshot array in registration order, or null before `startup` has created the list.
   */
  public IFxLoginCandidate[] getLoginCandidates()
  {
    IFxLoginCandidate[] array = null;
    if (_loginCandidates != null) {
      array = new IFxLoginCandidate[_loginCandidates.size()];
      _loginCandidates.toArray(array);
    }
    return array;
  }
  

  /**
   * Returns true only when the logout went ahead. With `force`, vetoes and the prompt are skipped.
   * Otherwise the first handler whose `allowLogout` is false cancels it, and then the confirm
   * dialog decides. Null `title` or `text` fall back to bundle strings.
   */
  public boolean logout(boolean force, String title, String text)
  {
    String dialogText = null;
    String dialogTitle = null;
    boolean doLogout = true;
    if (!force) {
      IFxLogoutHandler handler = null;
      if ((_logoutHandlers != null) && (!_logoutHandlers.isEmpty())) {
        for (int count = 0; count < _logoutHandlers.size(); count++) {
          handler = (IFxLogoutHandler)_logoutHandlers.get(count);
          if (!handler.allowLogout()) {
            doLogout = false;
            break;
          }
        }
      }
      if (doLogout) {
        FxResourceBundle resBundle = FxResourceBundle.getBundle("com.emc.services.loginservice.resources.loginService");
        
        dialogText = text;
        dialogTitle = title;
        if (dialogText == null) {
          dialogText = resBundle.getString("LOGOUT_TEXT");
        }
        if (dialogTitle == null) {
          dialogTitle = resBundle.getString("LOGOUT_TITLE_TEXT");
        }
        int selOption = FxOptionPane.showConfirmDialog(dialogText, dialogTitle, 0, 1);
        


        // Only a dialog result of 0 confirms. Any other choice, including closing the dialog,
        // cancels.
        doLogout = selOption == 0;
      }
    }
    // Every handler's `performLogoutAction` runs in registration order before the logged-in flag
    // is cleared and the application shuts down.
    if (doLogout) {
      IFxLogoutHandler handler = null;
      if ((_logoutHandlers != null) && (!_logoutHandlers.isEmpty())) {
        int count = 0;
        for (count = 0; count < _logoutHandlers.size(); count++) {
          handler = (IFxLogoutHandler)_logoutHandlers.get(count);
          handler.performLogoutAction();
        }
      }
      _isLoggedIn = false;
      initiateLogoutProcess();
    }
    return doLogout;
  }
  

  public boolean isApplicationLoggedIn()
  {
    return _isLoggedIn;
  }
  

  public void registerLogoutHandler(IFxLogoutHandler logoutHandler)
  {
    if (logoutHandler != null) {
      _logoutHandlers.add(logoutHandler);
    }
  }
  

  /**
   * `ArrayList.remove` drops only the first matching entry, so a handler registered twice stays
   * once.
   */
  public void deregisterLogoutHandler(IFxLogoutHandler logoutHandler)
  {
    if (logoutHandler != null) {
      _logoutHandlers.remove(logoutHandler);
    }
  }
  

  public IFxLogoutHandler[] getLogoutHandlers()
  {
    IFxLogoutHandler[] array = null;
    if (_logoutHandlers != null) {
      array = new IFxLogoutHandler[_logoutHandlers.size()];
      _logoutHandlers.toArray(array);
    }
    return array;
  }
  

  /**
   * Shows the starting screen at most once. The flag is cleared on the first call, and `startup`
   * may already have cleared it, in which case nothing is shown.
   */
  public void showStartingScreen()
  {
    if (_startingScreenRequired) {
      _startingScreenRequired = false;
      _startingScreen = new FxStartingScreen();
    }
  }
  

  /**
   * Hides and disposes the screen, then drops the reference, so repeated calls do nothing.
   */
  public void stopStartingScreen()
  {
    if (_startingScreen != null) {
      _startingScreen.setVisible(false);
      _startingScreen.dispose();
      _startingScreen = null;
    }
  }
  
  /**
   * Receives IPC messages on the EDT while `readInput` is active.
   */
  private class IPCSubscriber extends FxMessageSubscriber
  {
    public IPCSubscriber() {
      super(3L, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT);
    }
    
    public void onProcessMessage(IFxMessage message) {
      // Message 1 carries credentials and an address: they become the initial credentials before a
      // new login controller connects to that address. Message 2 shuts down through the scope
      // logout directly, with no handlers, no prompt and no change to `_isLoggedIn`.
      if (message != null)
        if (1L == message.getId()) {
          Object payload = message.getPayload();
          if ((payload != null) && ((payload instanceof FxIPCPayload))) {
            IFxCredential credential = ((FxIPCPayload)payload).getCredentials();
            setInitialUserCredentials(credential);
            URL addr = ((FxIPCPayload)payload).getAddressURL();
            new FxLoginController(addr);
          }
          
        }
        else if (2L == message.getId()) {
          FxLoginService.this.initiateLogoutProcess();
        }
    }
  }
  
  /**
   * Receives login-status messages on the EDT and keeps `_isLoggedIn` in step with them.
   */
  private class LoginSubscriber extends FxMessageSubscriber {
    public LoginSubscriber() {
      super(-1L, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT);
    }
    
    public void onProcessMessage(IFxMessage message) {
      if (message != null)
        if (1L == message.getId()) {
          Object payload = message.getPayload();
          if ((payload != null) && ((payload instanceof Boolean))) {
            boolean logStatus = ((Boolean)payload).booleanValue();
            
            // Only the first `true` after a logged-out state shows the application. A repeated
            // `true` returns early, so the application is not shown twice.
            if (logStatus) {
              if (_isLoggedIn) {
                return;
              }
              _isLoggedIn = true;
              FxLoginController.showApplication();
            }
            else {
              _isLoggedIn = false;
            }
          }
        }
        else if (2L == message.getId()) {
          // A logout request from a message is not forced, so handlers can veto it and the user is
          // asked to confirm.
          FxLoginService.this.logout(false, null, null);
        }
    }
  }
}
