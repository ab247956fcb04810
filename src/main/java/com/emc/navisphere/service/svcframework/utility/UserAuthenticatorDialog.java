/*
 * A login dialog that collects a username, a password and, optionally, a scope, and reports the
 * outcome to a UserAuthenticator when one is supplied. raise() builds the layout through
 * makePanel() on the Swing event thread, packs the dialog and shows it. OK closes the dialog only
 * after isValidCredentials() passes. Cancel and the window's close box both go through
 * performCancel(). Every close path ends in closeDialog(), which marks the authenticator done
 * before hiding and disposing the dialog. Callers then read the entered values and getCancelled()
 * from the dialog.
 */
package com.emc.navisphere.service.svcframework.utility;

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

public class UserAuthenticatorDialog extends JDialog
{

    private JLabel _messageLabel = new JLabel("Please enter a username and password.");
    private JLabelledTextField _usernameTF = new JLabelledTextField("Username:", 10);
    private JLabelledPasswordField _passwordTF = new JLabelledPasswordField("Password:", 10);
    public static final String LOCAL_SCOPE="Local";
    public static final String GLOBAL_SCOPE="Global";
    private static final String SCOPE_LIST[] = {GLOBAL_SCOPE, LOCAL_SCOPE};
    private JLabelledComboBox _scopeCombo = new JLabelledComboBox("Scope", SCOPE_LIST);
    private JButton _okButton = new JButton("OK");
    private JButton _cancelButton = new JButton("Cancel");
    private UserAuthenticator _userAuth = null;
    private boolean _cancelled = false;
    private boolean _scopeEnable = false;

    public UserAuthenticatorDialog(Frame parent) {
        // Delegates with a null authenticator, so closing the dialog notifies no one and only
        // getCancelled() records how it ended.
        this(parent, null);
    }

    public UserAuthenticatorDialog(Dialog parent) {
        super(parent);
        setTitle("Please login");
        _userAuth = null;
    }


    public UserAuthenticatorDialog(Frame parent, UserAuthenticator userAuth) {
        super(parent);
        setTitle("Please login");
        _userAuth = userAuth;
    }

    /**
     * To choose whether to add Scope to the Login Dialog
     */
    public boolean getScopeEnable()
    {
        return _scopeEnable;
    }
   /**
    * Set the Scope to true if Scope
    * needs to be added to the Dialog
    */
    public void setScopeEnable(boolean scopeEnable)
    {
        // Takes effect only if called before raise(), because makePanel() reads the flag once when
        // it lays out the fields.
        _scopeEnable = scopeEnable;
    }

    public void makePanel() {
        setResizable(false);
        Container contentPanel = getContentPane();
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
        contentPanel.add(_messageLabel);
        JPanel fieldsPanel = new JPanel();
        fieldsPanel.setLayout(new GridLayout(0, 1, 5, 5));
        fieldsPanel.add(_usernameTF);
        fieldsPanel.add(_passwordTF);
        // When scope is disabled the combo is never added, yet getScope() still returns its text,
        // which is the combo's initial selection unless setScope() was called.
        if (_scopeEnable) {
            fieldsPanel.add(_scopeCombo);
        }
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new GridLayout(0, 2, 5, 5));
        buttonPanel.add(_okButton);
        buttonPanel.add(_cancelButton);
        fieldsPanel.add(buttonPanel);
        contentPanel.add(fieldsPanel);
        _passwordTF.setEchoChar('*');

        _okButton.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    // On failure isValidCredentials() has already shown a red hint, and the dialog
                    // stays open so the user can correct the input.
                    if(isValidCredentials())  {
            	    closeDialog();
                    }
                }
        });
        _cancelButton.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    performCancel();
                }
        });
        // disable the DEFAULT close operation and use our own window listener instead
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
          public void windowClosing(WindowEvent event) {
            performCancel();
          }
        });
    }
    /**
     * The username is checked first, so with both fields empty the user sees only the username
     * hint. A username of "  " trims to length 0 and fails. The password is not trimmed, so a
     * single space counts as entered. The red colour is set only on failure and is not reset
     * later.
     */
    public boolean isValidCredentials()
    {
        if( _usernameTF.getText().trim().length()>0 )
        {
           if(_passwordTF.getPassword().length>0)
           {
                    return true;
           }
           else
           {
                   setForeGroundColour(Color.red);
                   setMessage("Please enter the Password");
           }
        }
        else
        {
                setForeGroundColour(Color.red);
                setMessage("Please enter the Username");
        }
        return false;

    }

    private void performCancel() {
        if (_userAuth != null) {
            // tell the authenticator the login was cancelled
            _userAuth.setCallCount(6);
        }
        // Set before closeDialog() so that, once the authenticator is marked done, getCancelled()
        // already reads true. The OK path never sets this flag.
        _cancelled = true;
        closeDialog();
    }
    private void closeDialog() {
        if (_userAuth != null) {
            // The authenticator is told it is done before the dialog is hidden and disposed.
            _userAuth.setDone(true);
        }
        setVisible(false);
        dispose();
    }
    public void raise( ){
        // Builds and shows the dialog directly when already on the event thread. Otherwise
        // invokeAndWait runs the same steps there and returns only after they finish.
        if (SwingUtilities.isEventDispatchThread()) {
         makePanel();
            pack();
            setLocationRelativeTo(super.getParent());
          setVisible(true);

        } else {
          try {
            // The parent is read on the calling thread and handed to the Runnable through this
            // final variable.
            final Container c = this.getParent();
            SwingUtilities.invokeAndWait(
              new Runnable() {
              public void run() {
                makePanel();
                pack();
                setLocationRelativeTo(c);
                setVisible(true);
              }
            });
          } catch (InterruptedException e) {
            // Interruption and any failure in the Runnable are logged and not rethrown, so the
            // caller cannot tell that the dialog failed to appear.
            Logger.report(e);
          } catch (Exception e) {
            Logger.report(e);
          }
        }

    }
    public void setMessage(String msg) {
        _messageLabel.setText(msg);
    }

    public String getMessage() {
        return _messageLabel.getText();
    }

    public void setForeGroundColour(Color c){

            _messageLabel.setForeground(c);

    }

    public void setUsername(String username) {
        _usernameTF.setText(username);
    }

    public String getUsername() {
        return _usernameTF.getText();
    }

    public void setPassword(String password) {
        _passwordTF.setText(password);
    }

    public char[] getPassword() {
        return _passwordTF.getPassword();
    }

    public void setScope(String scope) {
        _scopeCombo.setText(scope);
    }

    public String getScope() {
        return _scopeCombo.getText();
    }

    public boolean getCancelled() {
        return _cancelled;
    }

    public static UserAuthenticatorDialog getDialog(Component parent) {
      Window window = getWindowForComponent(parent);
      // The constructor is chosen by window type. The Dialog-parent path has no authenticator
      // attached.
      return (window instanceof Frame)
                ? new UserAuthenticatorDialog((Frame)window)
                : new UserAuthenticatorDialog((Dialog)window);
    }

   /**
     * Returns the enclosing <code>Frame</code> or <code>Dialog</code> of the given
     * <code>parentComponent</code>.
     *
     * @param parentComponent the <code>Component</code> to check for a
     *                        <code>Frame</code> or <code>Dialog</code>
     * @return the <code>Frame</code> or <code>Dialog</code> that contains the component, or
     *          <code>JOptionPane.getRootFrame()</code> if the component is <code>null</code>,
     *          or has no such parent
     */
    private static Window getWindowForComponent(Component parentComponent) {
        if (parentComponent == null) {
            // A null component, or a component tree with no Frame or Dialog ancestor, ends here
            // with the shared root frame. That is a Frame, so getDialog takes the Frame
            // constructor.
            return JOptionPane.getRootFrame();
        }
        if (parentComponent instanceof Frame || parentComponent instanceof Dialog) {
            return (Window)parentComponent;
        }
        // Walks up the parent chain one level per call until it reaches a Frame, a Dialog or null.
        return getWindowForComponent(parentComponent.getParent());
    }
}
