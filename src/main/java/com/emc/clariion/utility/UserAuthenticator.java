package com.emc.clariion.utility;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

import javax.swing.JFrame;

/**
 * Class enabling Java application to obtain user credentials
 * for connection via http.
 */
public class UserAuthenticator extends Authenticator
{
// header call count
  private int callCount=0;
  /**
   * Static, so every instance shares one parent frame; setFrame and the frame-taking constructors
   * change it for all instances.
   */
  private static JFrame frame=new JFrame("SYR");
  boolean done=false;
  boolean haveResults = false;
// thread lock
  static Boolean wait=true;
  private String userName="";
  private String password="";

  /**
   * Provides the required password authentication information
   * for the <code>HttpURLConnection.setDefaultAuthenticator</code>
   * call in the HttpClient connection.
   */
  private PasswordAuthentication passwordAuthentication=
	  new PasswordAuthentication(userName,password.toCharArray());

  public void setFrame(JFrame frame)
  {
	  UserAuthenticator.frame=frame;
  }
  
  /**
   * Creates an <code>Authenticator</code> used to allow the user
   * access to https internet addresses
   */
  public UserAuthenticator()
  {
	  passwordAuthentication=
		  new PasswordAuthentication(userName,password.toCharArray());
  }
  
  /**
   * Creates an <code>Authenticator</code>, with the username and
   * password pre-set.
   * @param frame JFrame container for dialog
   * @param userName Preset username
   * @param password Preset password
   */
  public UserAuthenticator
  (
	  JFrame frame,
	  String userName,
	  String password
  )
  {
	  UserAuthenticator.frame=frame;
	  this.userName=userName;
	  this.password=password;
	  passwordAuthentication=
		  new PasswordAuthentication(userName,password.toCharArray());
  }
  
  /**
   * Creates an <code>Authenticator</code>.
   * @param frame JFrame container for dialog
   */
  public UserAuthenticator(JFrame frame)
  {
	  UserAuthenticator.frame=frame;
  }
  
  /**
   * Creates an <code>Authenticator</code>, with the username and
   * password pre-set.
   * @param userName Preset username
   * @param password Preset password
   */
  public UserAuthenticator
  (
	  String userName,
	  String password
  )
  {
	  // password must not be null, since its characters are taken here.
	  this.userName=userName;
	  this.password=password;
	  passwordAuthentication=
		  new PasswordAuthentication(userName,password.toCharArray());
  }
  
  /**
   * Returns a <code>PasswordAuthentication</code>. For the first three
   * calls a dialog box is raised to obtain the user information.
   * Later calls return empty credentials.
   */
  @Override
  protected PasswordAuthentication getPasswordAuthentication ()
  {
// one for each [username,password] attempt  
    callCount++;
// only three times run through
    if(callCount<4)
    {
        // Calls one to three raise the dialog. From the fourth call on, empty credentials come
        // back without a prompt.
        return getPasswordAuthentication (true);
    }
// ok now return a dummy
    return getPasswordAuthentication (false);
  }
  
  /**
   * Getter for the JFrame attribute. 
   * 
   * @return JFrame attribute
   */
  public JFrame getFrame()
  {
	  return frame;
  }
  
  /**
   * Returns the password authentication object. When asked to try again
   * a modal dialog is raised to obtain the username and password.
   *
   * @param tryAgain true to raise the dialog; false to return empty credentials
   * @return the entered credentials, or empty credentials if the dialog
   * was cancelled or <code>tryAgain</code> is false
   */
  protected synchronized PasswordAuthentication 
    getPasswordAuthentication (boolean tryAgain)
  {
// lock object for user entry
    synchronized(wait)
    {
      if(tryAgain)
      {
          done=false;
          final UserAuthenticatorDialog dialog=new UserAuthenticatorDialog
          (
              frame,
              this
          );
          dialog.setModal(true);
          // The title shows the attempt number, 1 to 3.
          dialog.setTitle("Enter Password-Attempt "+callCount);
          dialog.setMessage(getRequestingPrompt() == null ? "" : getRequestingPrompt().trim());
          dialog.setUsername(passwordAuthentication.getUserName());
          dialog.setPassword(new String(passwordAuthentication.getPassword()));
          dialog.raise();
          // A cancel leaves the stored name and password unchanged and falls through to empty
          // credentials.
          if(!dialog.getCancelled())
          {
              userName=dialog.getUsername();
              password=new String(dialog.getPassword());
              // Stays true once any attempt is accepted; nothing here resets it.
              haveResults = true;
              PasswordAuthentication pa=
                new PasswordAuthentication(userName,password.toCharArray());              
              return pa;
          }
      }
      // Empty credentials are returned both for a cancel and when tryAgain is false.
      return new PasswordAuthentication("","".toCharArray());
    }
  }
  
  /**
   * Sets the done flag once the dialog has closed
   * @param done
   */
  public void setDone(boolean done)
  {
    this.done=done;
  }

  /**
   * The dialog sets this to 6 on cancel, which is past the limit of three and stops further
   * prompts.
   */
  public void setCallCount(int count)
  {
      callCount=count;
  }
}
