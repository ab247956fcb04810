/*
 * A concrete schedule wrapper with no members of its own. Its four constructors forward unchanged
 * to JNaviAutoTiering_ScheduleAuto, and JNaviAutoTiering_RelocationScheduleAuto extends it to add
 * isDefaultSchedule.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviAutoTiering_Schedule extends com.emc.navisphere.gui.wrappers.JNaviAutoTiering_ScheduleAuto {
  public JNaviAutoTiering_Schedule(INaviObject naviObject) {
    super(naviObject);
  }

  public JNaviAutoTiering_Schedule(INaviObject naviObject, boolean getAssociatedObjects) {
    super(naviObject,getAssociatedObjects);
  }

  public JNaviAutoTiering_Schedule(INaviObject naviObject, String[] propertyNames) {
    super(naviObject,propertyNames);
  }

  public JNaviAutoTiering_Schedule(INaviObject naviObject, boolean getAssociatedObjects, String[] propertyNames) {
    super(naviObject, getAssociatedObjects, propertyNames);
  }

}
