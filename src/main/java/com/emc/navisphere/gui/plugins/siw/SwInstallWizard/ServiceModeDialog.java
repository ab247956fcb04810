package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

/**
 * This is the password authentication dialog which is used to enter the passphrase
 * of Service mode
 */

public class ServiceModeDialog extends JNfxDialog {

    /** panel to consist the password field */
    private JPanel _servModePanel = new JPanel();

    /** flow layout for panel */
    private FlowLayout _layout = new FlowLayout();

    /** label to enter the passphrase */
    private JLabel _servModeLabel = new JLabel();

    /** password field to enter passphrase */
    private JPasswordField _servModeField = new JPasswordField();

    /** validity of the password. */
    private boolean _isPasswordValid = false;

    /** If initial button focus done */
    private boolean done = false;

    /** resource manager */
    private JNfxResourceManager _rscManager = null;

    /** Default constructor */
    public ServiceModeDialog() {

        _rscManager = new JNfxResourceManager("SWInstallationWizard");

        _servModeLabel.setText(_rscManager.getString("SERVICE_MODE_DLG_ENTER_KEY_LABEL"));
        _servModeField.setPreferredSize(new Dimension(100, 21));
        _servModePanel.setLayout(_layout);
        _servModePanel.add(_servModeLabel, null);
        _servModePanel.add(_servModeField, null);

        addPanel(_servModePanel);
        showButtons(3);
    }

    /**
     * @return Validity of the password.
     */
    public boolean isPasswordValid() {
        return _isPasswordValid;
    }

    /**
     * @see JNfxDialog#onInit()
     */
    public void onInit() {
        setTitle(_rscManager.getString("SERVICE_MODE_DLG_DIALOG_TITLE"));
        setTitleIcon(_rscManager.getIcon("SERVICE_MODE_DLG_ICON"));
    }


    /**
     * Verify that the key entered is correct service mode key
     * 
     * @see JNfxDialog#onOk()
     */
    public boolean onOk() {
        boolean returnValue = false;
        // The key arrives as a char array and is turned into a String for
        // SIWUtility.isServiceModeKeyValid.
        char[] passWord = _servModeField.getPassword();

        String enteredPassword = new String(passWord);
        // Only a matching key sets _isPasswordValid and returns true. A wrong key clears the field
        // and puts focus back in it so the user can retype.
        if (SIWUtility.isServiceModeKeyValid(enteredPassword)) {
            _isPasswordValid = true;
            returnValue = true;
        } else {
            _servModeField.setText("");
            _servModeField.grabFocus();
        }
        return returnValue;
    }

    /**
     * Sets the default button and initial focus on the first paint.
     */
    public void paint(Graphics g) {
        // The done flag limits this to the first paint, so later repaints do not pull focus back
        // to the field.
        if (!done) { // Limits to only first
            done = true; // time the frame is painted

            setDefaultButton(getOKButton());
            requestButtonFocus(1);
            // The password field takes focus last, after the button focus request above.
            _servModeField.grabFocus();
        }
        super.paint(g);
    }
}
