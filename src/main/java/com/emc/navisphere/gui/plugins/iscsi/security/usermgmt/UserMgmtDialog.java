package com.emc.navisphere.gui.plugins.iscsi.security.usermgmt;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.iscsi.IscsiHelper;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Cursor;
import java.awt.Dimension;

import javax.swing.JButton;

public class UserMgmtDialog extends JNfxDialog
{
 /**
  * ADD, MODIFY and DELETE index the button array handed to addButtons and the panel; each must
  * stay below NUM_DIALOG_SPECIFIC_BUTTONS.
  */
 public static final int   NUM_DIALOG_SPECIFIC_BUTTONS = 3;
 public static final int   ADD_BUTTON      = 0;
 public static final int   MODIFY_BUTTON   = 1;
 public static final int   DELETE_BUTTON   = 2;

 private static final int  PREFERRED_DIALOG_WIDTH  = 400;
 private static final int  PREFERRED_DIALOG_HEIGHT = 250;

 private JNfxResourceManager      _rscMgr = null;
 private UserMgmtPanel     _userMgmtPanel = null;
 private INaviObject       _obj = null;
 private String  _arrayName = null;

 private void jbInit()
   {
    onInit();
   }


 public void onInit() 
 {
  // This wait cursor stays until onReceivedData resets it.
  setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
  if (_naviObjects != null && _naviObjects.length > 0)
    _obj = _naviObjects[0];
  _rscMgr = new JNfxResourceManager("UserMgmtRsc");

  // Place the iSCSI icon in the top left corner of the dialog.
  setTitleIcon(_rscMgr.getIcon("USER_MGMT_ICON_KEY"));

  setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH, PREFERRED_DIALOG_HEIGHT));

  JButton buttons[] = new JButton[NUM_DIALOG_SPECIFIC_BUTTONS];

  JButton addButton = new JButton();
  addButton.setText(_rscMgr.getString("USER_MGMT_STR_ADD_BUTTON_TEXT"));
  // The mnemonic is the first character of the resource string; an empty string throws
  // StringIndexOutOfBoundsException.
  addButton.setMnemonic(_rscMgr.getString("USER_MGMT_STR_ADD_BUTTON_MNEMONIC").charAt(0));
  buttons[ADD_BUTTON] = addButton;

  JButton modifyButton = new JButton();
  modifyButton.setText(_rscMgr.getString("USER_MGMT_STR_MODIFY_BUTTON_TEXT"));
  modifyButton.setMnemonic(_rscMgr.getString("USER_MGMT_STR_MODIFY_BUTTON_MNEMONIC").charAt(0));
  buttons[MODIFY_BUTTON] = modifyButton;

  JButton deleteButton = new JButton();
  deleteButton.setText(_rscMgr.getString("USER_MGMT_STR_DELETE_BUTTON_TEXT"));
  deleteButton.setMnemonic(_rscMgr.getString("USER_MGMT_STR_DELETE_BUTTON_MNEMONIC").charAt(0));
  buttons[DELETE_BUTTON] = deleteButton;

  addButtons(buttons);

  showButtons(9);

    // The panel gets the same button instances that were added to the dialog, before it is added
    // itself.
    _userMgmtPanel  = new UserMgmtPanel(this);
   _userMgmtPanel.setUserButtons(buttons);
  addPanel(_userMgmtPanel);

  String helpTopic = _rscMgr.getString("USER_MGMT_STR_HELP_TOPIC");
  // A missing help topic is only logged; the dialog still opens without F1 help.
  if (helpTopic.length() > 0)
   setF1HelpLink(helpTopic);
  else
    JNfxLog.ERROR("Could not initialize help", "UserMgmtDialog::onInit()");
 }

 /**
  * Queries the User Accounts and passes the returned information to the
  * User Management panel.
  * <P>
  * @see #onReceivedData()
  */
 public void onRequestData()
 {
  // Update the dialog title for the current array.
  _arrayName = IscsiHelper.getArrayName(_obj);
  _userMgmtPanel.init(_obj);
 }


 /**
  * Update the User Management Dialog with the received information.
  * <P>
  * SIDE EFFECT: The cursor is reset to the default cursor.<P>
  * @see #onRequestData()
  */
 public void onReceivedData()
 {
  // Unlike the account dialogs, the title is reread from resources, so repeated calls do not stack
  // the array name.
  String title = _rscMgr.getString("USER_MGMT_STR_TITLE");
  setTitle(  _arrayName + " - " + title );
  _userMgmtPanel.updatePanel();
  setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
 }

 public void onEngineeringMode()
 {
  _userMgmtPanel.setEngineeringMode(_engMode);
 }

 /**
  * Called when OK button is selected.  Close the dialog box.
  * <P>
  * @see JNfxDialog#setChangeEventFlag
  * @see #onClose()
  */
 public boolean onOk()
 {
  // OK applies nothing itself; it clears the change-event flag and closes the panel.
  setChangeEventFlag(false);
  _userMgmtPanel.onClose();
  return true;
 }


 /**
 * Calls the panels onClose().  Once this call is made, the dialog should
 * not call any more methods on this panel.
 */
 public boolean onClose()
 {
  // The array reference is dropped before the panel is closed.
  _obj = null;
  _userMgmtPanel.onClose();
  return true;
 }




 /**
  * Called when Help is pushed on the Dialog.
  * Pass control to JNfxHelp.
  * <P>
  * @see JNfxHelp
  * @see JNfxHelp#showHelpForComponent
  */
 public void onHelp()
 {
  // Without a help manager the request is only logged.
  JNfxHelp h = JNfxHelp.getInstance();
  if (h != null)
    h.showHelpForComponent(this);
  else
    JNfxLog.ERROR("No Help Manager", "UserMgmtDialog::onHelp()");
 }
}
