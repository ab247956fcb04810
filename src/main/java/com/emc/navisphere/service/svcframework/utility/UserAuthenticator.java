/*
 * Supplies credentials to java.net.Authenticator requests through a modal dialog filled in with
 * the stored user name and password. Each request raises callCount. The first three requests show
 * the dialog, and later ones return empty credentials without asking. setCallCount lets callers
 * reset that limit. A cancelled dialog also yields empty credentials.
 */
package com.emc.navisphere.service.svcframework.utility;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

import javax.swing.JFrame;

public class UserAuthenticator extends Authenticator
{

	private String userName="";
	private String password="";
	private int    callCount=0;
	/**
	 * Static, so setFrame and the frame-taking constructors replace the dialog parent for every
	 * instance.
	 */
	private static JFrame frame = new JFrame("SYR");

	/**
	*  Sets the frame used as parent of the password dialog
	*/
	public void setFrame(JFrame frame)
	{

 
		this.frame = frame;
		 
	}
	 
	//Doing this for synchronization of variable
	boolean done = false;
	boolean haveResults = false;
	 static Boolean wait = true;

	/**
	 * userName and password are declared earlier and already hold "", so this builds empty
	 * credentials; the constructors that take credentials replace it.
	 */
	private PasswordAuthentication _passwordAuthentication = new PasswordAuthentication(userName,password.toCharArray());
	// Default constructor
	public UserAuthenticator()
	{

	 
		_passwordAuthentication = new PasswordAuthentication(userName,password.toCharArray());
		 
	}

	// Constructor with frame, username and password
	public UserAuthenticator(JFrame frame, String userName, String password )
	{

	 
			this.frame = frame;
			this.userName    = userName;
			this.password	 = password;
	
			// password must be non-null, since toCharArray on null throws NullPointerException.
			_passwordAuthentication = new PasswordAuthentication(userName,password.toCharArray());
	 
	}
 
	// Constructor with frame
	public UserAuthenticator(JFrame frame )
	{

	 
			this.frame = frame;
	 
	}

	// Constructor with username/password
	public UserAuthenticator(String userName, String password )
	{

	 
			this.userName    = userName;
			this.password	 = password;
	
			_passwordAuthentication = new PasswordAuthentication(userName,password.toCharArray());
	 
	}

	protected PasswordAuthentication getPasswordAuthentication()
	{

		++callCount;

		// limit number of auth calls to prevent infinite loops.
		if (callCount  < 4)
		{
			return getPasswordAuthentication(true);
		}
		else
		{
			return getPasswordAuthentication(false);
		}
	}

	/**
	 *  Returns a JFrame
	 */
	public JFrame getFrame()
	{
		 
		return frame;
		 
	}

	protected synchronized PasswordAuthentication getPasswordAuthentication(boolean displayDialog)
	{

		// wait is static, so this block serializes the dialog across all instances as well as per
		// instance.
		synchronized (wait)
		{
			if (displayDialog)
			{
				done = false;
				UserAuthenticatorDialog dialog = new UserAuthenticatorDialog(frame, this);

				dialog.setModal(true);
	
				dialog.setTitle("Enter Password-Attempt " + callCount);
	
				// getRequestingPrompt can be null, so an empty message is used instead.
				dialog.setMessage(getRequestingPrompt() == null ? "" : getRequestingPrompt().trim());
				dialog.setUsername(_passwordAuthentication.getUserName());
				// The prefill comes from _passwordAuthentication, which the dialog results below
				// do not update, so every attempt starts with the constructor's credentials.
				dialog.setPassword(new String(_passwordAuthentication.getPassword()));
	
				dialog.raise();
	
				if (!dialog.getCancelled())
				{
					userName = dialog.getUsername() ;
					password = new String(dialog.getPassword());		
	
					haveResults = true;
	
					// The entered values are also kept in userName and password.
					return new PasswordAuthentication(userName,password.toCharArray());

				}
			}

			// Returned on cancel and whenever the dialog is skipped.
			return  new PasswordAuthentication("","".toCharArray());
		}
	}

	public void setDone(boolean val)
	{
		this.done = val;
	 
	}

	public void setCallCount(int val)
	{
		 
		this.callCount = val;
		 
	}

}
