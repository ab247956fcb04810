/*
 * Prompts for and checks array login credentials, with a bounded number of attempts per command. A
 * caller gets an iterator from getIterator, loops on hasNext and isCredentialsValid, calls
 * setCredentials after a success, and calls release in every case. Each attempt may show a modal
 * dialog, then logs in to the array through NaviSystem. All iterators of one authenticator share
 * the stored AuthParams credentials and the attempt counter, while a static lock lets only one
 * iterator at a time own the dialog across all authenticators.
 */
package com.emc.clariion.arrayComms.cimapi;

import com.emc.clariion.arrayComms.ICommsAuthenticator;
import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.SimpleLock;
import com.emc.clariion.utility.UserAuthenticatorDialog;
import com.emc.navisphere.commapi.http.JNfxNetworkBuilder;
import com.emc.navisphere.commapi.services.cimomManager.NaviSystem;
import com.emc.navisphere.commapi.util.NaviUserCredential;

import java.awt.Color;
import java.util.Vector;

public class CIMOMAuthenticator implements ICommsAuthenticator
{
  private static final int MAX_RETRY_COUNT = 3;
  /**
   * Static, so a single iterator owns the dialog across every authenticator instance; it is
   * cleared by release or once credentials are stored.
   */
  private static SimpleLock dialogLock = new SimpleLock();
  private SpCollectParams _params;
  private AuthParams _authParams;
  /**
   * Shared attempt counter: each successful hasNext bumps it, and each new iterator resets it to
   * 0.
   */
  private int _iterator = 0;
  private int _iteratorMax = MAX_RETRY_COUNT;
  private Vector iterators = new Vector();
  private JNfxNetworkBuilder  _networkBuilder = null;

  public CIMOMAuthenticator(SpCollectParams params)
  {
    _params = params;
    _authParams = new AuthParams(); 
  }
  
  /**
   * Pushing the counter to the limit makes the next hasNext return false for every iterator of
   * this authenticator.
   */
  public void cancel()
  {
    _iterator = _iteratorMax;
  }

  public Object getIterator()
  {
    authIterator iterator = new authIterator();
    synchronized(iterators)
    {
      iterators.add(iterator);
    }
    return iterator;  
  }
  
  public String getCredentials(Object iter, java.awt.Component parentComponent, String title)
    throws java.security.InvalidParameterException
  {
    return null;
  }
  
  /**
   * Returns the login result, or throws when the dialog is cancelled or this iterator's view of
   * the counter has gone stale.
   */
  public boolean isCredentialsValid(Object iter, java.awt.Component parentComponent, String title)
    throws java.security.InvalidParameterException
  {
    authIterator iterator = (authIterator)iter;
    // Blocks until this iterator owns the static dialog lock, unless it already does.
    iterator.checkStoredSecurity();
    if (!iterator.hasNext())
      throw new java.security.InvalidParameterException();
    
    if(_authParams.showDialog(parentComponent, title))
      return _authParams.checkforValidAccess(title);
    
    throw new java.security.InvalidParameterException();
  }
  
  public boolean hasNext(Object iter)
    throws java.security.InvalidParameterException
  {
    authIterator iterator = (authIterator)iter;
    // With MAX_RETRY_COUNT 3 and one iterator, the first three calls see the counter at 0, 1 and 2
    // and pass, and the fourth sees 3 and fails, giving three login attempts; the counter only
    // moves when the iterator check passes.
    return iterator.hasNext()
      && _iterator++ < _iteratorMax;
  }

  public void release(Object iter)
  {
    synchronized(iterators)
    {
      iterators.remove(iter);
      if(dialogLock.get() == iter)
        dialogLock.clear();
      if(iterators.isEmpty())
      {
        _iterator = 0;
        _iteratorMax = MAX_RETRY_COUNT;
      }
    }
  }

  public synchronized void resetCredentials()
  {
    _authParams.resetCredentials();
  }

  public synchronized void setCredentials()
  {
    _authParams.setCredentials();
  }

  private class authIterator
  {
    private int __iterValue = 0;
    
    public authIterator()
    {
      // Restarting the shared count makes older iterators fail their stale check in
      // isCredentialsValid.
      CIMOMAuthenticator.this._iterator = 0;
    }
    
    /**
     * True while the shared counter has not fallen below the value this iterator last saw; for
     * example, after seeing 2, a reset to 0 by a new iterator gives false.
     */
    public boolean hasNext()
    {
      boolean forcePrompt = __iterValue <= CIMOMAuthenticator.this._iterator;
      __iterValue = CIMOMAuthenticator.this._iterator;
      return forcePrompt;
    }
    
    public void checkStoredSecurity()
    {
      if(dialogLock.get() != this)
      {
        try
        {
          dialogLock.set(this);
        }
        catch(InterruptedException e)
        {
          // An interrupted wait exhausts the retry count, so the caller's loop stops after this
          // attempt.
          CIMOMAuthenticator.this.cancel();
        }
      }
    }
  }
  
  private class AuthParams
  {
    private String __domainPassword;
    private String __domainUsername;
    private String __scope;
    private boolean __updateSecurity;
    
    public AuthParams()
    {
      __domainPassword = CIMOMAuthenticator.this._params.getDomainPassword();
      __domainUsername = CIMOMAuthenticator.this._params.getDomainUsername();
      __scope = CIMOMAuthenticator.this._params.getScope();
      // A prompt is needed only when the configured credentials are incomplete.
      __updateSecurity = !isValid();
      _networkBuilder = JNfxNetworkBuilder.getInstance();
      // Network builder setup failures are logged rather than thrown, so the authenticator is
      // still built.
      try {
        if(_networkBuilder != null) {
          _networkBuilder.setFile("Network.xml");
          _networkBuilder.init();
        }
      } catch (Exception e) {
        Logger.report(e);
      }
    }
    
    synchronized public boolean isValid()
    {
      // Fails on a null, empty or "Unknown" (in any case) username or password, or on a scope
      // other than Global, Local or null.
      if(__domainPassword == null || __domainPassword.length() == 0 ||
          __domainPassword.equalsIgnoreCase("Unknown") || __domainUsername == null || __domainUsername.length() == 0 || 
          __domainUsername.equalsIgnoreCase("Unknown") || !_isValidScope(__scope))
        return false;
    
      return true;
    }

    synchronized public void resetCredentials()
    {
      __updateSecurity = true;
    }
  
    synchronized public void setCredentials()
    {
      // Writes the entered credentials back to the parameters only once they pass isValid, and
      // frees the dialog lock for other iterators; otherwise the update stays pending.
      if(__updateSecurity)
      {
        if(isValid())
        {
          __updateSecurity = false;
          CIMOMAuthenticator.this._params.setDomainUsername(__domainUsername);
          CIMOMAuthenticator.this._params.setDomainPassword(__domainPassword);
          CIMOMAuthenticator.this._params.setScope(__scope);
          dialogLock.clear();
        }
        else
          resetCredentials();
      }
    }
  
    public boolean showDialog(java.awt.Component parentComponent, String title)
    {
      // With no update pending, the stored credentials are reused without prompting.
      if(__updateSecurity)
      {
        
         UserAuthenticatorDialog dialog = UserAuthenticatorDialog.getDialog(parentComponent);
                 
                 dialog.setModal(true);
                 __updateSecurity = true;

         // Credentials were already given once, so this is a retry after a failed login
         if(__domainUsername != null && __domainUsername.length() > 0
             && __domainPassword != null && __domainPassword.length() > 0)
         {
              dialog.setTitle("Login Error for array "+ title);
              dialog.setForeGroundColour(Color.red);
           dialog.setMessage("Please provide valid login credentials");
         }

         dialog.setUsername(__domainUsername);
         dialog.setPassword(__domainPassword);
         dialog.setScope(__scope);
         dialog.setScopeEnable(true);

         dialog.raise();
         // Cancelling wipes the parameters and makes isCredentialsValid throw.
         if(dialog.getCancelled())
         {
            CIMOMAuthenticator.this._params.clean();
            return false;
         }
         // The fields are written under the AuthParams lock, so isValid and setCredentials see
         // them as one set.
         synchronized(this)
                 {
           __domainUsername = dialog.getUsername();
           __domainPassword = new String(dialog.getPassword());
           __scope          = dialog.getScope();
         }
        
      }
      return true;
    }
    
    public boolean checkforValidAccess(String ipAddress){
      // The address is the dialog title passed into isCredentialsValid; parseInt runs outside the
      // try, so a non-numeric port throws to the caller.
      String securePort = CIMOMAuthenticator.this._params.getPortForIP(ipAddress); 
      // 1 = local scope, 0 = global scope
      int scope = 1;
      if("Global".equals(__scope)) {
        scope = 0;
      }
      // The login maps the credential to this address, so later CIMAPI requests to it use it.
      NaviSystem system = new NaviSystem(ipAddress, Integer.parseInt(securePort));
      boolean loggedIn;
      try {
        loggedIn = system.login(new NaviUserCredential(__domainUsername, __domainPassword.toCharArray(), scope));
      } catch (Exception e) {
        Logger.report(e);
        loggedIn = false;
      }
      // A failed or throwing login forces the dialog on the next attempt.
      if (!loggedIn) {
        __updateSecurity = true;
        return false;
      }
      return true;
    }
  }

  private static boolean _isValidScope(String scope)
  {
    // A null scope counts as valid; otherwise the match must be exact and case-sensitive.
    return scope == null || scope.matches("Global|Local");
  }
}
