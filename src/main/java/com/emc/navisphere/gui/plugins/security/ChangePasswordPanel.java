package com.emc.navisphere.gui.plugins.security;

import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * Customized panel for change password dialog
 * @see ChangePasswordDialog
 */


public class ChangePasswordPanel extends JPanel
{
    BorderLayout borderLayout1 = new BorderLayout();

    JLabel usageLabel = new JLabel();

    JPanel mainPanel = new JPanel();

    JPanel leftPanel = new JPanel();

    JPanel rightPanel = new JPanel();

    JLabel usernameValue = new JLabel();

    JLabel usernameLabel = new JLabel();

    JLabel oldPasswordLabel = new JLabel();

    JPasswordField oldPasswordField = new JPasswordField();

    JLabel newPasswordLabel = new JLabel();

    JPasswordField newPasswordField = new JPasswordField();

    JLabel confirmPasswordLabel = new JLabel();

    JPasswordField confirmPasswordField = new JPasswordField();

    Border border1;

    JNfxResourceManager _rscMgr = null;            // language handler

    SecurityHelper securityHelper = null;

    NaviSecurityInformation info = null;

    private JNfxDialog _parentDialog = null;     // parent dialog

    BorderLayout borderLayout4 = new BorderLayout();

    GridLayout gridLayout1 = new GridLayout();

    GridLayout gridLayout2 = new GridLayout();

    JPanel jPanel1 = new JPanel();

    BorderLayout borderLayout2 = new BorderLayout();

    /**
     * Construct the panel for change password dialog
     */
    public ChangePasswordPanel(JNfxDialog dialog) throws Exception
    {
        // jbInit runs before the parent dialog is stored, so it must not use _parentDialog.
        jbInit();
        _parentDialog = dialog;
    }

    /**
    * Component initialization
    */
    void jbInit() throws Exception
    {

        // instanciate resource bundle
        _rscMgr = new JNfxResourceManager("Security");

        // Border for the main panel, top, left, bottom, right
        border1 = BorderFactory.createEmptyBorder(0, 10, 0, 10);

        usageLabel.setHorizontalAlignment(SwingConstants.CENTER);
       
        usageLabel.setText(_rscMgr.getString("SECURITY_STR_CHANGEPASSWORD_USAGE"));
        this.setLayout(borderLayout1);
        mainPanel.setLayout(borderLayout4);
        leftPanel.setLayout(gridLayout1);
        rightPanel.setLayout(gridLayout2);
        usernameLabel.setText(_rscMgr.getString("SECURITY_STR_CHANGEPASSWORD_USERNAME"));
        oldPasswordLabel.setText(_rscMgr.getString("SECURITY_STR_CHANGEPASSWORD_OLD_PASSWORD"));
        newPasswordLabel.setText(_rscMgr.getString("SECURITY_STR_CHANGEPASSWORD_NEW_PASSWORD"));
        confirmPasswordLabel.setText(_rscMgr.getString("SECURITY_STR_CHANGEPASSWORD_CONFIRM_NEW_PASSWORD"));

        mainPanel.setBorder(border1);
        gridLayout1.setColumns(1);
        // Zero rows with one column lets GridLayout add a row per component; both columns get four
        // entries, so rows line up.
        gridLayout1.setRows(0);
        gridLayout2.setColumns(1);
        gridLayout2.setRows(0);
        jPanel1.setLayout(borderLayout2);
        borderLayout2.setHgap(5);
        this.add(usageLabel, BorderLayout.NORTH);
        this.add(mainPanel, BorderLayout.CENTER);
        jPanel1.add(leftPanel, BorderLayout.WEST);
        jPanel1.add(rightPanel, BorderLayout.CENTER);
        // The order here must match the right panel: the caption in row i labels the field in row
        // i.
        leftPanel.add(usernameLabel, null);
        leftPanel.add(oldPasswordLabel, null);
        leftPanel.add(newPasswordLabel, null);
        leftPanel.add(confirmPasswordLabel, null);
        rightPanel.add(usernameValue, null);
        rightPanel.add(oldPasswordField, null);
        rightPanel.add(newPasswordField, null);
        rightPanel.add(confirmPasswordField, null);
        mainPanel.add(jPanel1, BorderLayout.NORTH);

        // Get ahold of the information for the user logged in
        info = NaviSecurityInformation.getInstance();

        // Shows the user held by the security singleton when the panel is built.
        usernameValue.setText(info.getUsername());
    }
    /** returns the old password that the user typed in
     * @return String
     */
    public String getOldPassword()
    {
        // getPassword returns a char array; a new String is built from it on every call.
        return new String(oldPasswordField.getPassword());
    }

    /** returns the new password that the user typed in
     * @return String
     */
    public String getNewPassword()
    {
        return new String(newPasswordField.getPassword());
    }

    /** returns the confirm password that the user typed in
     * @return String
     */
    public String getConfirmPassword()
    {
        return new String(confirmPasswordField.getPassword());
    }

    public boolean onOk()
    {

        // Do Basic Validation for change password

        //  Don't need to validate username because we know it must be valid
        info = NaviSecurityInformation.getInstance();
        // Information is fetched again at OK time; the old password is checked against it.
        String password = info.getPassword();
        String username = info.getUsername();

        boolean valid = false;

        // 1.  Valid Old Password?
        if (0 != getOldPassword().compareTo(password)) {
            // The comparison is exact and case-sensitive; a mismatch keeps the dialog open.
            JNfxMessageBox.showErrorMessage(
                    _rscMgr.getString("SECURITY_STR_CHANGEPASSWORD_INVALID_OLD_PASSWORD"),
                    _rscMgr.getString("SECURITY_STR_CHANGEPASSWORD_TITLE_ERROR"));

            // High Light the incorrect field
            oldPasswordField.requestFocus();
            return false;
        }

        // 2.  Valid New Password?
        try
        {
            // A new helper is created on every OK press.
            securityHelper = new SecurityHelper();
        } catch (Exception ex)
        {
            JNfxMessageBox.showInternalErrorMessage("Change Password Dialog");
        }

        // No message is shown here; the method only focuses the new password field and returns.
        if (!securityHelper.validPassword(getNewPassword())) {
            // High Light the incorrect field
            newPasswordField.requestFocus();
            return false;
        }

        // 3.  Confirm Password matches New Password
        if (0 != getNewPassword().compareTo(getConfirmPassword())) {
            // Confirmation must equal the new password exactly.
            JNfxMessageBox.showErrorMessage(
                    _rscMgr.getString("SECURITY_STR_CHANGEPASSWORD_INVALID_CONFIRM_PASSWORD"),
                    _rscMgr.getString("SECURITY_STR_CHANGEPASSWORD_TITLE_ERROR"));

            // High Light the incorrect field
            confirmPasswordField.requestFocus();
            return false;
        }

        // 4.  Confirm User wants to change password
        String message = " " + _rscMgr.getString("SECURITY_STR_CHANGEPASSWORD_MESSAGE_USAGE");
        // Message is a leading space, the usage text, the user name, a line break, then the
        // warning.
        message += username;
        message += _rscMgr.getString("SECURITY_STR_NEW_LINE");
        message += _rscMgr.getString("SECURITY_CHANGEPASSWORD_MESSAGE_WARNING");

        // Only 16 counts as yes; any other answer returns false and leaves the dialog open.
        int answer = JNfxMessageBox.showConfirmationMessage(message,
                _rscMgr.getString("SECURITY_STR_CHANGEPASSWORD_MESSAGE_TITLE"));
        // 16 is the "yes" answer
        if (answer == 16) 
        {
            // 5.  Change the Password of the User
            try
            {
                _parentDialog.setWaitCursor(true);
                // Button 3 is disabled during the change; failure paths re-enable it.
                _parentDialog.setEnabled(3, false);
                StringBuffer result = new StringBuffer("");
                StringBuffer error = new StringBuffer("");

                // On failure the helper fills either error or result; non-empty error text is
                // shown in preference to result.
                if (!securityHelper.changePasswordHelper(info, getNewPassword(), result,error)) {
                    _parentDialog.setWaitCursor(false);

                    if (null != error.toString() && error.toString().length()>0) 
                    {
                        // Enable ok button
                        _parentDialog.setEnabled(3, true);
                        JNfxMessageBox.showErrorMessage(error.toString(),
                                _rscMgr.getString("SECURITY_STR_CHANGEPASSWORD_TITLE_ERROR"));

                            valid =false;
                    } 
                    else 
                    {
                        // Enable ok button
                        _parentDialog.setEnabled(3, true);
                        // Error - password not changed
                        JNfxMessageBox.showErrorMessage(result.toString(),
                                _rscMgr.getString("SECURITY_STR_CHANGEPASSWORD_TITLE_ERROR"));
                            valid = false;
                    }
                }else 
                {
                    _parentDialog.setWaitCursor(false);
                    // The only path that returns true, letting the dialog close.
                    valid = true;
                }
            } catch (Exception ex)
            {
                // Any exception restores the cursor and button 3 and shows a generic error.
                _parentDialog.setWaitCursor(false);

                // Enable ok button
                _parentDialog.setEnabled(3, true);

                String errorTitle = _rscMgr.getString("SECURITY_STR_CHANGEPASSWORD_MESSAGE_TITLE");
                JNfxMessageBox.showErrorMessage(
                        _rscMgr.getString("SECURITY_STR_SECURITY_UNKNOWN_EXCEPTION"), errorTitle);
                        valid =false;
            }
        }
        else
        {
            // user does not want to change password, leave the dialog open
            valid = false;
        }
        return valid;
    } // end onOK()


    public void setFocus()
    {
        // Set focus to the old password field
        oldPasswordField.requestFocus();
    }

}
