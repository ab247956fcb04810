package com.emc.clariion.utility1;

import com.emc.clariion.arrayComms.ICommsAuthenticator;
import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.SimpleLock;
import com.emc.clariion.utility.UserAuthenticatorDialog;

import java.awt.Color;
import java.awt.Component;
import java.security.InvalidParameterException;
import java.util.Vector;

/**
 * Hands out iterators that share one attempt count, up to _iteratorMax per round. Credentials
 * start from SpCollectParams and can be replaced through a modal dialog.
 */
public class CliAuthenticator implements ICommsAuthenticator 
{

	private static final int MAX_RETRY_COUNT = 3;
	
	/**
	 * Static, so every instance shares one dialog lock. An iterator takes it before it may prompt.
	 */
	private static SimpleLock dialogLock = new SimpleLock();
	
	private SpCollectParams _params;
	private AuthParams _authParams;
	/**
	 * Attempt count shared by all iterators of this instance, compared with _iteratorMax in
	 * hasNext(Object).
	 */
	private int _iterator = 0;
	private int _iteratorMax = MAX_RETRY_COUNT;
	private Vector iterators = new Vector();
	
	public CliAuthenticator(SpCollectParams params){
	
		_params = params;
		_authParams = new AuthParams();
	}
	
	public void cancel(){
		// Raising the count to the maximum makes the next hasNext(Object) false for every
		// iterator.
		_iterator = _iteratorMax;
	}
	
	/**
	 * Creating an iterator resets the shared count to zero. Each iterator handed out must be
	 * passed back to release().
	 */
	public Object getIterator(){
		authIterator iterator = new authIterator();
		synchronized(iterators){
			iterators.add(iterator);
		}
		return iterator;
	}
	
	public String getCredentials(Object iter, Component parentComponent, String title) throws InvalidParameterException {
		
		authIterator iterator = (authIterator)iter;
		iterator.checkStoredSecurity();
		
		if(iterator.hasNext()){
		
			// if security settings have been updated by another thread in current iteration, return value of params
			// else prompt for new values
			if(_authParams.showDialog(parentComponent, title)){
				return _authParams.getCredentialsAsString();			
			}
		}
		// Reached both when the iterator's own check fails and when the dialog is cancelled.
		throw (new InvalidParameterException());
	}

	public boolean isCredentialsValid(Object iter, Component parentComponent, String title) throws InvalidParameterException {
	
		return false;
	}

	public boolean hasNext(Object iter) throws InvalidParameterException {
		
		authIterator iterator = (authIterator)iter;
		iterator.checkStoredSecurity();
		// Short-circuit: the count only increments when the iterator's check passes. With a
		// maximum of 3 this is true at counts 0, 1 and 2, so three attempts are allowed.
		return (iterator.hasNext() && _iterator++ < _iteratorMax);
	}
	
	public void release(Object iter){
		
		synchronized(iterators){
			iterators.remove(iter);			
			if(dialogLock.get() == iter)
				dialogLock.clear();
			// The count and maximum are restored only once the last outstanding iterator is
			// released.
			if(iterators.isEmpty()){
				_iterator = 0;
				_iteratorMax = MAX_RETRY_COUNT;
			}
		}
	}

	
	public synchronized void resetCredentials(){
		
		_authParams.resetCredentials();
	}
	
	public synchronized void setCredentials(){
		
		_authParams.setCredentials();
	}
	
	private class authIterator
	{
		private int __iterValue = 0;
		
		public authIterator(){
			// each iterator object reset's the count
			_iterator = 0;
		}
		
		public boolean hasNext(){
			// true unless the shared count has dropped below the value last seen by this iterator
			boolean forcePrompt = (__iterValue <= _iterator);
			__iterValue = _iterator;
			return forcePrompt;
		}
		
		public void checkStoredSecurity(){
			
			// An iterator that already holds the lock does not set it again. set() declares
			// InterruptedException, which ends all attempts through cancel().
			if(dialogLock.get() != this){
				try {
						// should be able to acquire always
						dialogLock.set(this);
				} catch (InterruptedException e) {
					cancel();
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
		
		public AuthParams(){
		
			__domainPassword = _params.getDomainPassword();
			__domainUsername = _params.getDomainUsername();
			__scope = _params.getScope();
			// Stored values that are not valid at construction make the first showDialog prompt.
			__updateSecurity = !isValid();
		}
		
		public synchronized String getCredentialsAsString(){
		
			// Check scope is global/local
			String credentials = new String();
			
			if(isValid()){
				credentials += "-user "+__domainUsername+" ";
				credentials += "-password "+__domainPassword+" ";
				// Example: "-user u -password p -scope 0 ", with a trailing space. "Global" in any
				// case gives 0, "Local" gives 1.
				if(__scope != null)
					credentials += "-scope "+(__scope.equalsIgnoreCase("Global") ? "0 " : "1 ");
			}
			return credentials;
		
		}
		
		//Check Valid  if DomainUsername/Password/Scope is not null or Unknown
		
		public synchronized boolean isValid(){
			
			// Username and password must be non-empty and not "Unknown" in any case. Scope must be
			// null, "Global" or "Local".
			if((__domainPassword != null && __domainPassword.length() != 0) && !__domainPassword.equalsIgnoreCase("Unknown")
					&& (__domainUsername != null && __domainUsername.length() != 0) && !__domainUsername.equalsIgnoreCase("Unknown")
					&& (_isValidScope(__scope))){
				return true;
			}
			return false;
		}
		
		public synchronized void resetCredentials(){
			__updateSecurity = true;
		}
		
		public synchronized void setCredentials(){
			
			// Writes back only after a prompt was requested. Clearing the flag lets later
			// showDialog calls reuse these values without prompting.
			if(__updateSecurity){
			
				if(isValid()){
					// if params are valid from GUI etc, just update and return
					__updateSecurity = false;
					_params.setDomainUsername(__domainUsername);
					_params.setDomainPassword(__domainPassword);
					_params.setScope(__scope);
					// unlock dialog so next pending can prompt
					dialogLock.clear();
				}
				else{
				// reset if invalid - may need value when prompting 
				resetCredentials();
				}
			}
		}
	
		public boolean showDialog(Component parentComponent, String title){
		  
		   // With no update pending, this returns true without any UI, so the cached credentials
		   // are used.
		   if(__updateSecurity){
		   
			   // replaces the stored credentials with the values entered in the dialog
			   UserAuthenticatorDialog dialog = UserAuthenticatorDialog.getDialog(parentComponent);

			   dialog.setModal(true);

			   // When a username and password are already present, they have failed, so the dialog
			   // is shown as a login error in red.
			   if(__domainUsername != null && __domainUsername.length() > 0
					   && __domainPassword != null && __domainPassword.length() > 0){
				   dialog.setTitle("Login Error for array"+title);
				   dialog.setForeGroundColour(Color.red);
				   dialog.setMessage("Please provide valid login credentials");
			   }
			   dialog.setUsername(__domainUsername);
			   dialog.setPassword(__domainPassword);
			   dialog.setScope(__scope);
			   dialog.setScopeEnable(true);
			   dialog.raise();

			   if(dialog.getCancelled()){
				   // Cancel clears the shared params and returns false, so getCredentials throws.
				   _params.clean();
				   return false;
			   }
			   else{

			   // Replaces all three fields under the AuthParams monitor, so the synchronized
			   // readers never see a mixed set.
			   synchronized(this){
				   __domainUsername = dialog.getUsername();
				   __domainPassword = new String(dialog.getPassword());
				   __scope = dialog.getScope();
			   }
		 }
		   }
		   return true;
		}

	}
	/**
	 * A full-string, case-sensitive match: "global" fails here.
	 */
	private static boolean _isValidScope(String scope){
		
		// Scope can be Global or Local or it can be null also.
		return (scope == null || scope.matches("Global|Local"));
	}
		
}
