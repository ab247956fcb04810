package com.emc.clariion.utility;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Class presenting a dialog panel allowing the user
 * to enter a username/password 
 */
public class UserAuthenticatorDialog extends JDialog
{
	/**
	 * Define types of scoping
	 */
	public static final String LOCAL_SCOPE = "Local";
	/**
	 * Used only as choices in the scope combo box, which appears only when scope is enabled.
	 */
	public static final String GLOBAL_SCOPE = "Global";
	
	/**
	 * UserAuthenticationScope 
	 */
	private static final String[] SCOPE_LIST = {GLOBAL_SCOPE, LOCAL_SCOPE};
	
	private JLabel _messageLabel=
		new JLabel("Please enter a username and password.");	
  private JLabelledTextField _usernameTF=
      new JLabelledTextField("Username:",10);
  private JLabelledPasswordField _passwordTF=new JLabelledPasswordField
  (
      "Password:",
      10
  ) ;
  private JLabelledComboBox _scopeCombo = 
	  new JLabelledComboBox("Scope", SCOPE_LIST);
  
  private JButton _okButton=new JButton("OK");
  private JButton _cancelButton=new JButton("Cancel");

  /**
   * Null when built from a Dialog parent or without an authenticator; cancel and close then leave
   * any call count untouched.
   */
  private UserAuthenticator _userAuth=null;
 
  private boolean _cancelled=false;
  
  /**
   * Determines if scope is displayed
   */
  private boolean _scopeEnable = false;  
  
  /**
   * UserAuthenticatorDialog
   * @param parent
   */
  public UserAuthenticatorDialog(Frame parent)
  {
      this(parent,null);
  }
  
  /**
   * UserAuthenticatorDialog
   * @param parent
   */
	public UserAuthenticatorDialog(Dialog parent)
	{
		// This constructor never links an authenticator.
		super(parent);
		setTitle("Please login");
		_userAuth=null;
	}
	  
  /**
   * UserAuthenticatorDialog
   * @param parent
   * @param userAuth
   */
  public UserAuthenticatorDialog
  (
      Frame parent,
      UserAuthenticator userAuth
  )
  {
    super(parent);
    setTitle("Please login");
    _userAuth=userAuth;
  }

  public boolean getScopeEnable()
  {
  	return _scopeEnable;
  }
  
  
  /**
   * Method assigning _scopeEnable
   * 
   * @param scopeEnable
   */
  public void setScopeEnable(boolean scopeEnable)
  {
  	// Must be set before makePanel or raise, because the combo is added only while the panel is
  	// built.
  	_scopeEnable = scopeEnable;
  }

  
  /**
   * Creates the <code>JPanel</code> layout for the container
   * JFrame.
   */
  public void makePanel()
  {
  	// Adds the components on every call; raise calls it just before showing the dialog.
  	setResizable(false);
//panel to add message and password fields to
    Container contentPane = getContentPane();
    contentPane.setLayout( 
    new BoxLayout( contentPane, BoxLayout.Y_AXIS ) );
//add message label
    contentPane.add(_messageLabel);
// add  data fields for name/value
    JPanel fields=new JPanel();
    // Zero rows lets the grid grow by one row for each added component.
    fields.setLayout(new GridLayout(0,1,5,5));
    fields.add(_usernameTF);
    fields.add(_passwordTF);
    if(_scopeEnable)
    {
    	fields.add(_scopeCombo);
    }
    
// add the buttons for Ok etc
    JPanel buttonPanel=new JPanel();
    buttonPanel.setLayout(new GridLayout(0,2,5,5));
    buttonPanel.add(_okButton);
    buttonPanel.add(_cancelButton);
    // The button row sits inside the same grid as the fields, below them.
    fields.add(buttonPanel);
    contentPane.add(fields);
// hidden data shown as asterisks
    _passwordTF.setEchoChar('*');
// button behavior
    _okButton.addActionListener
	(
	 	new ActionListener()
	  	{
          public void actionPerformed(ActionEvent e)
          {
        	  //if valid credentials are entered.
	        	  if(isValidCredentials())
            {
        		  // OK closes the dialog only when both fields pass. Otherwise the label turns red
        		  // and the dialog stays open.
        		  closeDialog();
            }
            }
	  	}
	);
// cancel closes dialog
    _cancelButton.addActionListener
	(
	  	new ActionListener()
      {
          public void actionPerformed(ActionEvent e)
          {
              performCancel();
          }
      }
	);
// dont auto-dispose
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    // With DO_NOTHING_ON_CLOSE, the window close box goes through performCancel, so it counts as a
    // cancel.
    addWindowListener
	(
	 	new WindowAdapter()
	  	{
           public void windowClosing(WindowEvent e)
           {
        	   performCancel();
           }
	  	}
	);
  }
  
  public boolean isValidCredentials()
  {
  	// The username is trimmed, so blanks alone fail. The password is not trimmed, so a single
  	// space passes.
  	if(_usernameTF.getText().trim().length()>0)
  	{
  		if(_passwordTF.getPassword().length>0)
  		{
  			return true;
  		}
  		else
  		{
        setForeGroundColour(java.awt.Color.RED);
  			setMessage("Please enter the Password");
  		}
  	}
  	else
  	{
      setForeGroundColour(java.awt.Color.RED);
  		setMessage("Please enter the Username");
  	}
  	return false;
  }
  
  /**
   * Handle cancel operation with username/password.
   * Cancel user changes
   * 
   */
  private void performCancel()
  {
	  if(_userAuth!=null)
	  {
		  // 6 is past the authenticator's limit of three prompts, so a cancel stops further
		  // dialogs until the count is reset.
		  _userAuth.setCallCount(6);
	  }
	  _cancelled=true;
	  closeDialog();
  }
  
  /**
   * Permit caller to close dialog
   */
  private void closeDialog()
  {
// in case called if user cancels
      if(_userAuth!=null)
      {
          _userAuth.setDone(true);
      }
	  // Hiding the modal dialog is what lets the blocked setVisible(true) in raise return.
	  setVisible(false);
	  dispose();
  }
  
  /**
   * Raises the full dialog and then returns. If this is called
   * from the swing thread then the dialog is raised on this thread, 
   * otherwise it is called on the swing thread.
   */
  public void raise()
  {
// if on swing thread do the raise and just return
  	if(SwingUtilities.isEventDispatchThread())
  	{
  		// On the event thread the modal setVisible blocks here until the dialog closes, while
  		// events keep being processed.
  		makePanel();
  		pack();
      setLocationRelativeTo(super.getParent());
  		setVisible(true);
  	}
// otherwise raise on swing thread but block this thread
  	else
  	{
  	    try 
  	    {
  	    	final Component parentComponent=getParent();
  	    	// invokeAndWait blocks the calling thread until run() returns, and run() does not
  	    	// return until the modal dialog is hidden.
  	    	SwingUtilities.invokeAndWait
  				(
  					new Runnable()
  					{
  						public void run()
  						{
  							makePanel();
  							pack();
  			      	setLocationRelativeTo(parentComponent);
  							setVisible(true);
  						}
  					}
  				);
  	    } catch(InterruptedException ex)
  	    {
          // An interrupted or failed raise is only logged, and getCancelled still reports false.
          Logger.report(ex);
  	    } catch(Exception ex)
  	    {
          Logger.report(ex);
  	    }
  	}
  }
  
  /**
   * Putting message to label
   * 
   * @param message
   */
  public void setMessage(String message)
  {
	  _messageLabel.setText(message);
  }
  
  public String getMessage()
  {
	  return _messageLabel.getText();
  }
  
  public void setForeGroundColour(java.awt.Color c)
  {
      _messageLabel.setForeground(c);
  }
  
  /**
   * Assigning the userName
   * 
   * @param userName
   */
  public void setUsername(String userName)
  {
	  _usernameTF.setText(userName);
  }
  
  /**
   * Retrieving the userName
   * 
   * @return
   */
  public String getUsername()
  {
	  return _usernameTF.getText();
  }
  
  public void setPassword(String password)
  {
    _passwordTF.setText(password);
  }
  
  public char[] getPassword()
  {
    return _passwordTF.getPassword();
  }
  
  public void setScope(String scope)
  {
  	_scopeCombo.setText(scope) ;
  }
  
  public String getScope()
  {
  	return _scopeCombo.getText();
  }
  
  public boolean getCancelled()
  {
	  return _cancelled;
  }

  
  /**
   * Method that checks and returns UserAuthenticatorDialog
   * instance for Frame and Dialog
   * 
   * @param owner
   * @return UserAuthenticatorDialog instance
   */
  public static UserAuthenticatorDialog getDialog(Component owner)
  {
    Window window = getWindowForComponent(owner);
    
    // getWindowForComponent returns only a Frame or a Dialog, so the cast in the else branch
    // holds.
    if(window instanceof Frame)
    {
      return new UserAuthenticatorDialog((Frame) window);       
    }
    else
    {
      return new UserAuthenticatorDialog((Dialog) window);      
    }
  }
  
  private static Window getWindowForComponent(Component owner)
  {
      // With no owner, the shared root frame from JOptionPane is used.
      if (owner == null) 
      {          
          return JOptionPane.getRootFrame();
      }
      if ((owner instanceof Frame) || (owner instanceof Dialog)) 
      {
          return (Window)owner;
      }
      // Walks up the parent chain to the nearest Frame or Dialog. A chain with neither reaches
      // null and so the root frame.
      return getWindowForComponent(owner.getParent());
  }
}
