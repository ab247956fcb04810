package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

/**
 * dialog checks the password by comparing the two different values for password
 * provided by the user. value should not be blank
 */
public class SetPasswordDialog extends JNfxDialog {

  /**
   * Constants that represent the set or change password dialog types.
   */
  public static final int SET_PASSWORD = 0;

  public static final int CHANGE_PASSWORD = 1;
  private JNfxResourceManager _rscMgr = null;

  JPanel jPanel4 = new JPanel();

  JPanel jPanel1 = new JPanel();

  JLabel newPasswordVerifyLabel = new JLabel();

  JPasswordField newPasswordVerifyField = new JPasswordField();

  JPasswordField newPasswordField = new JPasswordField();

  JPasswordField currentPasswordField = new JPasswordField();

  JLabel newPasswordLabel = new JLabel();

  JPanel jPanel2 = new JPanel();

  JLabel currPasswordLabel = new JLabel();

  BorderLayout borderLayout4 = new BorderLayout();

  BorderLayout borderLayout1 = new BorderLayout();

  GridLayout gridLayout1 = new GridLayout();

  GridLayout gridLayout2 = new GridLayout();

  private IFxCoreLogger _logger = null;
  private INaviObject _subsystemObject = null;
  private int _mode = SET_PASSWORD;

  /**
   * Constructor for an SetPasswordDialog dialog class with the client object and
   * the dialog type.
   */
  public SetPasswordDialog(INaviObject subsystemObject, int mode) {
    // _getLogger() runs here so that _logger is set before onInit, onHelp and _registerHelp use
    // the field directly.
    super();
    _getLogger();
    _subsystemObject = subsystemObject;
    _mode = mode;
  }

  private IFxCoreLogger _getLogger() {
    if (_logger == null) {
      FxCoreLogManager.getInstance();
      _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
    }

    return _logger;
  }

  private void jbInit() throws Exception {

    // _rscMgr exists only after onInit has run, so _setDisplay, onOk and _registerHelp must not be
    // reached before that.
    _rscMgr = new JNfxResourceManager("StorageSystemProperties");

    this.setLayout(borderLayout1);
    jPanel1.setLayout(gridLayout1);
    newPasswordVerifyLabel.setText(_rscMgr.getString("JNFX_STR_PSWD_VERIFY"));
    newPasswordField.setMaximumSize(new Dimension(200, 21));
    newPasswordLabel.setText(_rscMgr.getString("JNFX_STR_NEW_PSWD"));
    jPanel2.setLayout(gridLayout2);
    currPasswordLabel.setText(_rscMgr.getString("JNFX_STR_CUR_PSWD"));
    jPanel4.setLayout(borderLayout4);
    borderLayout4.setHgap(10);
    // Both grids are 3 rows by 1 column, so each label in jPanel1 lines up with the field in the
    // same row of jPanel2.
    gridLayout1.setRows(3);
    gridLayout1.setColumns(1);
    gridLayout2.setRows(3);
    gridLayout2.setColumns(1);
    borderLayout1.setHgap(10);
    this.add(jPanel4, BorderLayout.NORTH);
    jPanel4.add(jPanel1, BorderLayout.WEST);
    // Labels are added in the same order as the fields below (current, new, verify). Changing one
    // order without the other mislabels the fields.
    jPanel1.add(currPasswordLabel, null);
    jPanel1.add(newPasswordLabel, null);
    jPanel1.add(newPasswordVerifyLabel, null);
    jPanel4.add(jPanel2, BorderLayout.CENTER);
    jPanel2.add(currentPasswordField, null);
    jPanel2.add(newPasswordField, null);
    jPanel2.add(newPasswordVerifyField, null);

    // This call needs _rscMgr for the title, so it must stay after the resource manager is
    // created.
    _setDisplay();

    showButtons(11);

  }

  public void onInit() {
    try {
      jbInit();
    } catch (Exception e) {
      _logger.debug("Exception occurred", "SetPasswordDialog", "onInit()");
    }
  }

  /**
   * method sets the properties for the dialog - the headings and the labels for
   * the same depending on the value of type passwd
   */
  private void _setDisplay() {

    // A mode other than the two constants sets no title and leaves the current-password field
    // enabled.
    if (_mode == SET_PASSWORD) {
      setTitle(_rscMgr.getString("JNFX_STR_SET_PASSWORD"));
      // In set mode the current password is greyed out, so getCurrentPassword returns the empty
      // text set below.
      currentPasswordField.setEnabled(false);
      currPasswordLabel.setEnabled(false);
    } else if (_mode == CHANGE_PASSWORD) {
      setTitle(_rscMgr.getString("JNFX_STR_CHANGE_PASSWORD"));
    }
    // All three fields are cleared on every init, so no earlier entry carries over.
    currentPasswordField.setText("");
    newPasswordField.setText("");
    newPasswordVerifyField.setText("");

  }

  /**
   * Default onRequestData method is sublclassed because we do not want to get
   * any data from the client object
   */
  public void onRequestData() {
    // overide default onRequestData method so nothing is done
  }

  /**
   * Default onReceivedData method is sublclassed because we do not want to load
   * the dialog after getting data from the client object
   */
  public void onReceivedData() {
    // The help link is registered only once data is received, not at construction.
    _registerHelp();

  }

  /**
   * onOk check the values for the password and the password verify values if
   * empty or not equal returns false, otherwise returns true
   */
  @Override
  public boolean onOk() {
    // Only the new password is checked. The current-password field is never validated here.
    String sPassd = new String(newPasswordField.getPassword());
    // checks for empty password
    if (sPassd.length() < 1) {

      JNfxMessageBox.showConfirmationMessage(_rscMgr
          .getString("JNFX_STR_PASSWORD_TOO_SHORT"), _rscMgr
          .getString("JNFX_STR_PASSWORD_TITLE"));

      // Returning false rejects the input. The result of the message box is ignored.
      return false;
    }

    // compareTo is exact and case-sensitive, and spaces count, so "abc " and "abc" do not match.
    String sNewPassdVerify = new String(newPasswordVerifyField.getPassword());

    // verifies the password entered by the user

    if (sNewPassdVerify.compareTo(sPassd) != 0) {

      JNfxMessageBox.showConfirmationMessage(_rscMgr
          .getString("JNFX_STR_PASSWORD_NOT_MATCH"), _rscMgr
          .getString("JNFX_STR_PASSWORD_TITLE"));

      return false;
    }

    return true;
  }

  /**
   * return the currentPassword value
   */
  public String getCurrentPassword() {

    // A new String is built from the field's char array on each call.
    return new String(currentPasswordField.getPassword());

  }

  /**
   * returns the new password string
   */
  public String getNewPassword() {
    return new String(newPasswordField.getPassword());
  }

  public void onHelp() {
    JNfxHelp hlpMgr = JNfxHelp.getInstance();
    // A missing help manager is only logged; no help is shown.
    if (null == hlpMgr) {
      _logger.error("No Help Manager", "SetPasswordDialog",
          "Error in onHelp()");
    } else {
      hlpMgr.showHelpForComponent(this);
    }
  }

  /**
   * Register the help file for the dialog
   */
  private void _registerHelp() {

    String helpUrl = _rscMgr.getString("JNFX_STR_SET_PASSWORD_HELP");
    // An empty resource string leaves the dialog without an F1 help link.
    if (helpUrl.length() > 0) {
      setF1HelpLink(helpUrl);
    } else {
      _logger.error("Could not initialize help", "SetPasswordDialog",
          "_registerHelp()");
    }
  }

} // -- End SetPasswordDialog class
