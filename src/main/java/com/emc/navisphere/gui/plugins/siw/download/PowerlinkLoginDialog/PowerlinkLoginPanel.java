package com.emc.navisphere.gui.plugins.siw.download.PowerlinkLoginDialog;

import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/*
 * Center panel of the PowerlinkLoginDialog: user name and password fields. The login itself is
 * done by the IPowerlinkLoginService given to the constructor.
 */
public class PowerlinkLoginPanel extends FxPanel
{
    private JNfxResourceManager    _rscMgr       = null;
    private IPowerlinkLoginService _loginService = null;
    private JTextField             _userNameTextField = new JTextField(20);
    private JPasswordField         _passwordField     = new JPasswordField(20);

    /**
     * Set by performLogin when the service throws; shown by displayErrorWhenLoginFails.
     */
    private Exception              _loginException = null;

    public PowerlinkLoginPanel(IPowerlinkLoginService loginService)
    {
        _loginService = loginService;
        _rscMgr = new JNfxResourceManager("PowerlinkLogin");

        JLabel descLabel = new JLabel(MessageFormat.format(_rscMgr.getString("POWERLINK_LOGIN_DESC"),
                                                           loginService.getHostName()));
        // Labels in the left column, fields in the right one, row by row.
        JPanel leftPanel = new JPanel(new GridLayout(0, 1, 0, 10));
        JPanel rightPanel = new JPanel(new GridLayout(0, 1, 0, 10));
        leftPanel.add(new JLabel(_rscMgr.getString("POWERLINK_LOGIN_USERNAME")));
        leftPanel.add(new JLabel(_rscMgr.getString("POWERLINK_LOGIN_PASSWORD")));
        rightPanel.add(_userNameTextField);
        rightPanel.add(_passwordField);

        JPanel gridPanel = new JPanel(new BorderLayout(5, 0));
        gridPanel.setBorder(BorderFactory.createEmptyBorder(15, 0, 15, 0));
        gridPanel.add(leftPanel, BorderLayout.WEST);
        gridPanel.add(rightPanel, BorderLayout.CENTER);

        setLayout(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(15, 10, 10, 10));
        add(descLabel, BorderLayout.NORTH);
        add(gridPanel, BorderLayout.CENTER);
    }

    public void enableInputFields(boolean enable)
    {
        _userNameTextField.setEnabled(enable);
        _passwordField.setEnabled(enable);
    }

    /**
     * Both fields must be filled in; otherwise the error is shown, the first empty field gets the
     * focus and false is returned.
     */
    public boolean validateInputFields()
    {
        JTextField emptyField = null;
        if (_userNameTextField.getText().trim().length() == 0) {
            emptyField = _userNameTextField;
        } else if (_passwordField.getPassword().length == 0) {
            emptyField = _passwordField;
        }
        if (emptyField == null) {
            return true;
        }
        JNfxMessageBox.showErrorMessage(_rscMgr.getString("POWERLINK_LOGIN_EMPTY_FIELDS"),
                                        _rscMgr.getString("POWERLINK_LOGIN_ERROR_TITLE"));
        emptyField.requestFocus();
        return false;
    }

    /**
     * Runs the service login; false when it refuses the credentials or throws.
     */
    public boolean performLogin()
    {
        _loginException = null;
        try {
            return _loginService.login(_userNameTextField.getText().trim(),
                                       new String(_passwordField.getPassword()));
        } catch (Exception e) {
            _loginException = e;
            return false;
        }
    }

    public void displayErrorWhenLoginFails()
    {
        String msg = _rscMgr.getString("POWERLINK_LOGIN_FAILED");
        if (_loginException != null && _loginException.getMessage() != null) {
            msg = msg + "\n" + _loginException.getMessage();
        }
        JNfxMessageBox.showErrorMessage(msg, _rscMgr.getString("POWERLINK_LOGIN_ERROR_TITLE"));
        _passwordField.setText("");
        enableInputFields(true);
        _passwordField.requestFocus();
    }
}
