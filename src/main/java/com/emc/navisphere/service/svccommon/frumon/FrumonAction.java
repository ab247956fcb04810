/*
 * Menu action that opens the LCC and power supply firmware status dialog for a storage subsystem
 * and decides how that action is displayed. performAction uses the selected objects or, if there
 * are none, enumerates EV_SubSystem instances in the current block scope. It then wraps the first
 * object as a JEV_Subsystem and shows FirmwareStatusDialog titled with that object's Name
 * property. getDisplayEffect returns a code based on the array connection, the selection and the
 * DAE count reported by FrumonUpdateStatusUtil. Only the FRUMON action key is acted on; any other
 * key does nothing or gets 0.
 */
package com.emc.navisphere.service.svccommon.frumon;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.interfaces.INfxRole;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.frumon.client.FirmwareStatusDialog;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateStatusException;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateStatusUtil;

import org.w3c.dom.Node;

public class FrumonAction extends JNfxAction {

  private static final String FRUMON_ID = "FRUMON";

  /**
   * Creates the action from its XML node.
   */
  public FrumonAction(Node node) throws Exception {
    super(node);
  }

  /**
   * Opens the firmware status dialog for the selected (or first enumerated) subsystem.
   */
  public void performAction(IFxActionSource[] selectedUiElementArray) {

    String key = getKey();
    INaviObject[] naviObjects = getNaviObjects(selectedUiElementArray);
    // Keys other than FRUMON do nothing here, and the match ignores letter case.
    if (key.equalsIgnoreCase(FRUMON_ID)) {
      try {
        String retMsg = "";

        // Fallback when no UI element yields objects; a null result from the enumeration is
        // handled by the check just below.
        if (naviObjects == null) {
          naviObjects = _getNaviObj();
        }

        // An empty result is turned into an exception so that it takes the same log-and-message
        // path as any other failure below.
        if (null == naviObjects || naviObjects.length < 1) {
          throw new java.lang.NullPointerException(
              "Couldn't get naviObjects");
        }

        // Only the first object is used, even when several subsystems are selected or enumerated.
        String Name =
            naviObjects[0].getPropertyByName("Name").getValue().
                getAsString();
        JEV_Subsystem controllerObject =
            JEV_SubsystemFactory.Create(naviObjects[0]);
        FirmwareStatusDialog dlg =
            new FirmwareStatusDialog(controllerObject);
        dlg.showContainer(Name);
      } catch (Exception e) {
        // Any exception from the lookup or the dialog is logged and reported to the user as an
        // internal error instead of propagating.
        JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
            "FrumonAction.actionPerformed()");
        JNfxMessageBox.showInternalErrorMessage(
            "LCC and Power Supply Firmware Status Dialog");
      }
    }
  }

  public int getDisplayEffect(String cimomId, String actionId,
                              int actionScope, INfxRole currentRole, boolean isReachable,
                              INaviObject[] selectedNaviObjects) {

    // Determine the display effect for the specified action.
    if (actionId.equalsIgnoreCase(FRUMON_ID)) {
      if (FrumonUpdateStatusUtil.isArrayConnected()) {
        try {
          // Returns 3 only when the array is connected, at least one object is selected and the
          // DAE count for the first one is zero or more. For example, a count of 0 gives 3 and a
          // count of -1 gives 2.
          if (selectedNaviObjects == null ||
              selectedNaviObjects.length <= 0 ||
              FrumonUpdateStatusUtil.getNumberOfDAEInArray(
                  JEV_SubsystemFactory.Create(
                      selectedNaviObjects[0])) < 0) {
            return 2;
          }
          return 3;
        } catch (FrumonUpdateStatusException e) {
          // A failure while getting the count is logged and handled the same way as an unusable
          // selection.
          JNfxLog.ERROR(e.getMessage(),
              "FrumonAction::getDisplayEffect()");
          return 2;
        }
      }
      else {
        return 2;
      }
    }

    return 0;
  }

  /**
   * Enumerates the EV_SubSystem instances of the current block scope.
   *
   * @return the subsystem objects, or null if none could be obtained
   */
  private INaviObject[] _getNaviObj() {
    try {
      INaviValue naviVal[] = null;
      // The block scope is cast to ICimomCluster; a failed cast or any other unexpected error
      // lands in the outer catch, which returns null.
      ICimomCluster Cluster =
          (ICimomCluster) ScopeUtility.getCurrentBlockScope();
      CIMAPI cimapi = CIMAPI.getInstance();
      try {
        naviVal = cimapi.enumerateInstances("EV_SubSystem", null,
            Cluster);
        if (null == naviVal || naviVal.length == 0) {
          JNfxLog.ERROR(
              "Enumerating EV_SubSystem returned 0 objects",
              "FrumonAction._getNaviObj()");
          return null;
        }
        return CIMAPI.NaviValuesToNaviObjects(naviVal);

      } catch (NaviAPIException nae) {
        JNfxLog.ERROR(
            "Got exception attempting cimapi.enumerateInstances() " +
                nae.toString(), "FrumonAction._getNaviObj()");
        return null;
      }
    } catch (Exception e) {
      JNfxLog.ERROR("Got exception " + e.getMessage(),
          "FrumonAction._getNaviObj()");
      return null;
    }
  }

}
