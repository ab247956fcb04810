/*
 * Decides how the iSCSI user management menu action is displayed, and opens the user management
 * dialog when it is chosen. Both methods pick the target the same way: the selected objects, or
 * the current subsystem as a single target when nothing is selected. getDisplayEffectMask hides or
 * disables the action from that target list. performAction opens a UserMgmtDialog for the first
 * target and shows a localized error if opening fails.
 */
package com.emc.navisphere.gui.plugins.iscsi.security;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.interfaces.INfxRole;
import com.emc.navisphere.gui.plugins.iscsi.IscsiHelper;
import com.emc.navisphere.gui.plugins.iscsi.security.usermgmt.UserMgmtDialog;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.logging.JNfxLog;

import org.w3c.dom.Node;

public class SecurityActions extends JNfxAction {
  public SecurityActions() {}

  public SecurityActions(Node n1) throws Exception {
    super(n1);
  }

  public void init(String sLabel, String sMnemonic, int iMenuType, INfxRole iRole, boolean bDialog) {}

  public int getDisplayEffectMask(IFxActionSource[] selectedObjects) {
    String sKey = getKey();
    INaviObject[] naviObjects = getNaviObjects(selectedObjects);
    // With nothing selected, the current subsystem becomes the only target, so the action can
    // still apply.
    if (naviObjects == null) {
      INaviObject obj = super.getSubsystem();
      if (obj != null) {
        naviObjects = new INaviObject[1];
        naviObjects[0] = obj;
      }
    }
    if (naviObjects == null || naviObjects.length == 0)
      return DISPOP_HIDE;
    // Several targets leave the action visible but greyed out; it can be enabled only for a single
    // target.
    if (naviObjects != null && naviObjects.length > 1) {
      return DISPOP_DISABLE;
    }
    // A subsystem with the Express mode enabled hides the action outright, before the key is
    // checked.
    if (naviObjects != null && naviObjects[0].classIsA("EV_Subsystem") && TopLevelObjectManager.isNaviExpressEnabled(naviObjects[0])) {
      return DISPOP_HIDE;
    }
    // Every check must pass to enable the action. For example, key MGR_ISCSI_USER_MGMT on an
    // iSCSI-capable subsystem with iSCSI turned off yields DISPOP_HIDE.
    if (sKey.equalsIgnoreCase("MGR_ISCSI_USER_MGMT")
        && IscsiHelper.isISCSISupported(naviObjects[0])
        && SubsystemInfo.isISCSIEnabled(naviObjects[0]))
      return DISPOP_ENABLE;
    else
      return DISPOP_HIDE;
  }

  public void performAction(IFxActionSource[] selectedObjects) {
    INaviObject[] objs = getNaviObjects(selectedObjects);
    if (objs == null) {
      INaviObject obj = super.getSubsystem();
      if (obj != null) {
        objs = new INaviObject[1];
        objs[0] = obj;
      }
    }
    String sKey = getKey();
    // With no target there is nothing to open, so only the wait cursor is cleared before
    // returning.
    if (objs == null || objs.length == 0) {
      setWaitCursor(false);
      return;
    }
    if (sKey.equalsIgnoreCase("MGR_ISCSI_USER_MGMT")) {
    	final  UserMgmtDialog userMgmtDialog = new UserMgmtDialog();
        try
        {
          // The dialog is shown for the first object, and the whole target array is passed along
          // as well.
          userMgmtDialog.showModelessWindow(objs[0],objs,false);
        }
        catch (Exception e)
        {
          // On failure the exception is logged and an error box is shown, with its text and title
          // taken from the same UserMgmtRsc bundle that the dialogs use.
          setWaitCursor(false);
          JNfxLog.ERROR(e.toString(), "SecurityActions::actionPerformed()");
          JNfxResourceManager  rsc =
              new JNfxResourceManager("UserMgmtRsc");
          String title = rsc.getString("USER_MGMT_STR_TITLE");
          JNfxMessageBox.showErrorMessage(rsc.getString("USER_MGMT_STR_DIALOG_EXCEPTION"), title);
          return;
        }
    }
    setWaitCursor(false);
  }
}
