/*
 * Shows a message beside an information icon, above an embedded password panel, and on OK stores a
 * confirmed new password on the domain helper. The panel reads the details flag held here to
 * decide whether to build its entry fields. OK compares both entries and runs the strength check
 * only on a non-empty password. It then passes the string to the helper and closes. A mismatch
 * shows an error and keeps the dialog open.
 */
package com.emc.navisphere.gui.plugins.directory;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxTextArea;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.security.SecurityHelper;

import java.awt.BorderLayout;
import java.util.Arrays;

import javax.swing.BorderFactory;

public class ChangeDefaultPasswordDialog extends FxDialogView {

    private String _message = null;
    private FxTextArea finalMsg = null;
    private ChangeDefaultPasswordPanel pwdPanel = null;
    private NaviMergedScopeDomainHelper _naviMergedScopeDomainHelper = null;
    /**
     * Starts false, so the password panel is first built collapsed, with no entry fields.
     */
    private Boolean _detailsVisible = false;
    private JNfxResourceManager _rscMgr = null;

    public ChangeDefaultPasswordDialog(String msg, NaviMergedScopeDomainHelper snapDomainHelper) {
        _message = msg;
        _naviMergedScopeDomainHelper = snapDomainHelper;
        // OK button only
        this.getButtonPanel().setButtonMask(1);
    }

    @Override
    public void initialize() {
        _rscMgr = new JNfxResourceManager("Directory");
        FxPanel messagePanel = new FxPanel();
        messagePanel.setLayout(new BorderLayout());
        FxLabel jIcon = new FxLabel("");
        jIcon.setIcon(_rscMgr.getIcon("MESSAGEINFORMATION_32_ICON"));
        FxPanel northPanel = new FxPanel(new BorderLayout());
        northPanel.add(jIcon, BorderLayout.NORTH);
        FxPanel centerPanel = new FxPanel(new BorderLayout());
        // Zero rows lets the wrapped text area size its height to the message, while 50 columns
        // sets its width.
        this.finalMsg = new FxTextArea(0, 50);
        finalMsg.setLineWrap(true);
        finalMsg.setWrapStyleWord(true);
        finalMsg.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));
        finalMsg.setText(_message);
        centerPanel.add(finalMsg, BorderLayout.CENTER);
        // Built and initialized right away because its initialize reads isDetailsVisible from this
        // dialog to choose collapsed or expanded layout.
        pwdPanel = new ChangeDefaultPasswordPanel(this);
        pwdPanel.initialize();
        messagePanel.add(centerPanel, BorderLayout.CENTER);
        messagePanel.add(northPanel, BorderLayout.WEST);
        messagePanel.add(pwdPanel, BorderLayout.SOUTH);
        addPanel((javax.swing.JComponent) messagePanel);
        super.initialize();
    }

    public boolean isDetailsVisible() {
        return _detailsVisible;
    }

    public void setDetailsVisible(boolean _detailsVisible) {
        this._detailsVisible = _detailsVisible;
    }

    public void onOkButton() {
        char[] newPwd = pwdPanel.getPasswordText();
        char[] reEnterPwd = pwdPanel.getReEnterPasswordText();
        try {
            // Arrays.equals treats two empty arrays as equal, so collapsed fields, which yield
            // empty arrays, pass here and store an empty string.
            if (Arrays.equals(newPwd, reEnterPwd)) {
                boolean validParams = true;
                // An empty password skips the strength check and is accepted as is.
                if (newPwd.length > 0) {
                    SecurityHelper sh = new SecurityHelper();
                    validParams = sh.validPassword(String.valueOf(newPwd));
                }
                // If the strength check fails, nothing is stored and the dialog stays open.
                if (validParams) {
                    _naviMergedScopeDomainHelper.setChangeDefaultPasswordStr(String.valueOf(newPwd));
                    super.close();
                }
            } else {
                JNfxResourceManager rm = new JNfxResourceManager("Security");
                JNfxMessageBox.showErrorMessage(rm.getString("SECURITY_STR_CHANGEPASSWORD_INVALID_CONFIRM_PASSWORD"),
                        rm.getString("SECURTIY_STR_MESSAGE_BOX_TITLE_INVALID_PASSWORD_ERROR"));
            }
        } catch (Exception ex) {
            // Any exception is logged and the dialog closes without storing a password.
            FxCoreLogManager.getCoreLogger(this).exception(ex);
            super.close();
        }
    }

}
