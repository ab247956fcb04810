/*
 * Adds the isDefaultSchedule boolean property to the JNaviAutoTiering_Schedule wrapper, and its
 * constructors only forward their arguments.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviAutoTiering_RelocationScheduleAuto extends com.emc.navisphere.gui.wrappers.JNaviAutoTiering_Schedule {
  public JNaviAutoTiering_RelocationScheduleAuto(INaviObject naviObject) {
    super(naviObject);
  }

  public JNaviAutoTiering_RelocationScheduleAuto(INaviObject naviObject, boolean getAssociatedObjects) {
    super(naviObject,getAssociatedObjects);
  }

  public JNaviAutoTiering_RelocationScheduleAuto(INaviObject naviObject, String[] propertyNames) {
    super(naviObject,propertyNames);
  }

  public JNaviAutoTiering_RelocationScheduleAuto(INaviObject naviObject, boolean getAssociatedObjects, String[] propertyNames) {
    super(naviObject,getAssociatedObjects,propertyNames);
  }

  /**
   * The initial false is replaced when the read succeeds, and any failure ends in an exception
   * rather than in that default.
   */
  public boolean isDefaultSchedule() throws Exception {
    boolean returnValue=false;
    // testProperty is called outside the try, so its failures skip the ERROR log. A failure from
    // getPropertyByName or getAsBool is logged under NaviAutoTiering_RelocationSchedule and then
    // rethrown unchanged.
    testProperty("isDefaultSchedule");
    try {
      returnValue=_naviObject.getPropertyByName("isDefaultSchedule").getValue().getAsBool();
    } catch (Exception x) {
      JNfxLog.ERROR("Exception detected obtaining property isDefaultSchedule in class NaviAutoTiering_RelocationSchedule","NaviAutoTiering_RelocationSchedule");
      throw x;
    }
    return returnValue;
  }

}
