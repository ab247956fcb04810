package com.emc.navisphere.service.svccommon.networkclient;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.utils.ContextSensitiveHelp;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.net.PasswordAuthentication;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Dialog that asks for proxy credentials. The framework calls onInit, onRequestData and
 * onReceivedData, then onOkPreTask, onOkTask and onOkTaskFinished when OK is pressed. _passwdAuth
 * is set only in onOkTask.
 */
public class JNfxProxyAuthDialog extends JNfxDialog
{
    private BorderLayout borderLayout2 = new BorderLayout();
    private BorderLayout borderLayout5 = new BorderLayout();
    GridLayout gridLayout1 = new GridLayout();
    GridLayout gridLayout2 = new GridLayout();
    private JLabel usageLabel = new JLabel();
    private JLabel usernameLabel = new JLabel();
    private JTextField usernameTextField = new JTextField();
    private JLabel passwordLabel = new JLabel();
    private JPasswordField passwordTextField = new JPasswordField();
    private JPanel leftPanel = new JPanel();
    private JPanel rightPanel = new JPanel();
    JPanel jPanel1 = new JPanel();
    private JPanel gridPanel = new JPanel();
    private JPanel mainPanel =  new JPanel();
    private JLabel authScheme = new JLabel();
    private JLabel authSchemeValue = new JLabel();

    // the Resource Manager
    private static JNfxResourceManager _rscMgr =
                        new JNfxResourceManager("ProxyDialog");

    // the user name required for the proxy
    public String  user = null;

    // the dialog connection information
    private String _connectionInformation = null;

    private JNfxNetworkClient _networkClient = null;

    private JNfxProxyProperties _proxyProp = null;

    // the object encapsulating the authentication credentials
    private PasswordAuthentication _passwdAuth = null;

    private String _authenticationScheme = null;

    /**
     * Creates a new instance of <code>JNfxProxyAuthDialog</code>
     *
     * @param scheme    the Authentication scheme to be used.
     * @param host      host which requires authentication
     * @param port      port on the host where authentication is required
     * @param connection Connection information (optional)
     */
    public JNfxProxyAuthDialog(String scheme, String host, String port, String connection)
    {
        // host becomes argument {0} and port argument {1} of the bundle pattern.
        Object[] objectAry = {host,port};

        // check to see if the client has passed the connection information message
        // it can be null or blank
        if (connection == null || (connection != null && connection.length() == 0)) {
            // The default text is used for both null and empty connection strings.
            _connectionInformation =  _rscMgr.getString("PROXY_AUTHENTICATION_DIALOG_CONNECTION_INFORMATION");
            _connectionInformation = MessageFormat.format(_connectionInformation, objectAry);
        }
        else
            _connectionInformation = connection;

        // wrap the connection information in HTML so the label wraps long text
        _connectionInformation = "<HTML>" + _connectionInformation + "</HTML>";

        // set the Authentication Scheme
        String bundleKey = null;
        // scheme must be non-null. Matching ignores case, so "Basic" and "BASIC" both select the
        // basic key.
        if (scheme.equalsIgnoreCase("basic"))
            bundleKey = "PROXY_DIALOG_AUTH_SCHEME_VALUE_BASIC";
        else if (scheme.equalsIgnoreCase("digest"))
            bundleKey = "PROXY_DIALOG_AUTH_SCHEME_VALUE_DIGEST";
        else if (scheme.equalsIgnoreCase("ntlm"))
            bundleKey = "PROXY_DIALOG_AUTH_SCHEME_VALUE_NTLM";

        // get the string value from the ResourceBundle
        _authenticationScheme = _rscMgr.getString(bundleKey);
    }

    public void init() throws Exception
    {
        usernameLabel.setText(_rscMgr.getString("PROXY_DIALOG_USER_NAME"));

        passwordLabel.setText(_rscMgr.getString("PROXY_DIALOG_PASSWORD"));

        usageLabel.setText(_connectionInformation);
        usageLabel.setHorizontalAlignment(JLabel.LEFT);
       
        authScheme.setText(_rscMgr.getString("PROXY_DIALOG_AUTH_SCHEME"));
        authSchemeValue.setText(_authenticationScheme);
     
        // clear the password
        passwordTextField.setText("");

        // Rows of 0 with one column lets the grid add a row per component. Both grids hold three
        // items in the same order with the same gap, so each label lines up with its field.
        gridLayout1.setColumns(1);
        gridLayout1.setRows(0);
        gridLayout1.setVgap(10);
        leftPanel.setLayout(gridLayout1);
        leftPanel.add(usernameLabel, null);
        leftPanel.add(passwordLabel, null);
        leftPanel.add(authScheme, null);

        gridLayout2.setColumns(1);
        gridLayout2.setRows(0);
        gridLayout2.setVgap(10);
        rightPanel.setLayout(gridLayout2);
        rightPanel.add(usernameTextField, null);
        rightPanel.add(passwordTextField, null);
        rightPanel.add(authSchemeValue, null);

        borderLayout2.setHgap(5);
        jPanel1.setLayout(borderLayout2);
        // WEST gives the labels their preferred width; CENTER gives the fields the rest.
        jPanel1.add(leftPanel, BorderLayout.WEST);
        jPanel1.add(rightPanel, BorderLayout.CENTER);

        borderLayout5.setHgap(5);
        gridPanel.setLayout(borderLayout5);
        // add spacing above the grid
        gridPanel.setBorder(BorderFactory.createEmptyBorder(15, 0, 0, 0));
        // NORTH keeps the rows at preferred height instead of stretching them to fill the panel.
        gridPanel.add(jPanel1, BorderLayout.NORTH);

        mainPanel.setLayout(new BorderLayout());
        // this creates an empty border for the main panel
        mainPanel.setBorder(BorderFactory.createEmptyBorder(15,10,10,10));

        // The HTML-wrapped usage text sits above the credential rows.
        mainPanel.add(usageLabel, BorderLayout.NORTH);
        mainPanel.add(gridPanel, BorderLayout.CENTER);

        addPanel(mainPanel);

        // set the size of the dialog
        setPreferredSize(new Dimension(300, 175));

        // set the title for the dialog
        setTitle(_rscMgr.getString("PROXY_AUTHENTICATION_DIALOG_TITLE"));
    }

    /** 
     * Validates the user name and password when OK is clicked.
     * @return true if successful
     */
    public boolean onOkPreTask()
    {
        // set the wait cursor
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // Each failure path restores the cursor and returns false, which keeps the dialog open. On
        // success the wait cursor stays until onOkTaskFinished.
        String username = getUserName();
        // check if valid username has been supplied
        if (username == null || (username != null && username.length() == 0))
        {
               JNfxMessageBox.showErrorMessage(_rscMgr.getString("PROXY_DIALOG_MESSAGE_BOX_ENTER_USERNAME"),
                                _rscMgr.getString("PROXY_DIALOG_MESSAGE_BOX_TITLE_INVALID_USERNAME_ERROR"));
                // restore the cursor
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
               return false;
        }
        
        // An empty field yields a zero-length array, which is rejected below.
        char[] password = getPassword();

        // valid password has not been supplied
        if (password == null || (password != null && password.length == 0))
       {
               JNfxMessageBox.showErrorMessage(_rscMgr.getString("PROXY_DIALOG_MESSAGE_BOX_ENTER_PASSWORD"),
                                _rscMgr.getString("PROXY_DIALOG_MESSAGE_BOX_TITLE_INVALID_PASSWORD_ERROR"));
               // restore the cursor
               setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
               return false;
          }

        return true;
    }

    /**
     * Called when the ok button is clicked.
     * Stores the credentials entered by the user.
     *
     */
    public void onOkTask()
    {
        // create the Password Authentication object
        _passwdAuth = new PasswordAuthentication(getUserName(), getPassword());
    }

    /**
     * Restores the wait cursor set in onOkPreTask before closing.
     */
    public boolean onOkTaskFinished()
    {
        // restore the cursor
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        // call the parent's class method to close the window
        closeWindow();

        return true;
    }

    /**
     * Called when the cancel button is clicked
     */
    public void onCancel()
    {
        // set the default cursor
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        // _passwdAuth is not touched, so getPasswordAuthentication returns whatever was set
        // before, or null.
        super.closeWindow();
    }

    /**
     * called when the dialog is closed
     */
    @Override
    public boolean onClose()
    {
        // set the default cursor
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
 
        return super.onClose();
    }

    /**
     * initialize the data and display of the dialog
     */ 
    public void onInit()
    {
        // Buttons are placed before init builds the panel.
        setButtonLocation("South");
        // OK, Cancel and Help buttons
        showButtons(11);
        setDefaultButton(getOKButton());

        try
        {
            init();
        }
        catch(Exception ex)
        {
            // Any layout error is reported with a generic message keyed by the dialog name.
            JNfxMessageBox.showInternalErrorMessage("ProxyDialog");
        }
    }

    /**
     * Get data to be displayed on the dialog
     */
    public void onRequestData()
    {
        try
        {
            // get the network client instance
            _networkClient = JNfxNetworkClient.getInstance();
        }
        catch(Exception ex)
        {
            // Only logged. The proxy properties are read right after this.
            JNfxLog.ERROR("Exception: " + ex,
                                "JNfxProxyAuthDialog.onRequestData()");
        }

        // now get the proxy properties
        _proxyProp = _networkClient.getProxyProperties();
    }

    /**
     * Set the proxy properties on the screen
     */
    public void onReceivedData()
    {
        // set the data
        this.setUserName(_proxyProp.proxyUserName);
    }

    public void onHelp()
    {
        // call the context sensitive help
        ContextSensitiveHelp.getInstance().launchContextSensitiveHelp(
                       "PROXY_SETTINGS_AUTHENTICATION_DIALOG_HELP");
    }

    /**
     * Static, so callers can report rejected credentials without an open dialog. It uses the
     * shared resource manager.
     */
    public static void showProxyAuthErrorMessage()
    {
        JNfxMessageBox.showErrorMessage(_rscMgr.getString("BAD_AUTH_CREDENTIALS_TO_PROXY"),
                                _rscMgr.getString("BAD_AUTH_CREDENTIALS_TITLE"));
    }

    /**
     * authScheme fills argument {0} of the bundle pattern.
     */
    public static void showProxyAuthSchemeNotSupported(String authScheme)
    {
        String msg = MessageFormat.format(
                            _rscMgr.getString("PROXY_DIALOG_AUTHENTICATION_SCHEME_NOT_SUPPORTED"),
                            authScheme);

        JNfxMessageBox.showErrorMessage(msg, _rscMgr.getString("PROXY_DIALOG_PROXY_SETTINGS"));
    }

    /**
     * Null until OK has been accepted at least once.
     */
    public PasswordAuthentication getPasswordAuthentication()
    {
        return this._passwdAuth;
    }

    /**
     * An empty field returns "", not null.
     */
    public String getUserName()
    {
        return usernameTextField.getText();
    }

    // sets the username on the dialog
    public void setUserName(String username)
    {
        usernameTextField.setText(username);
    }

    // returns the password
    public char[] getPassword()
    {
        return passwordTextField.getPassword();
    }
}
