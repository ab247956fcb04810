/*
 * A concrete relocation schedule wrapper with no members of its own. Each of its four constructors
 * forwards its arguments unchanged to JNaviAutoTiering_RelocationScheduleAuto, which adds
 * isDefaultSchedule on top of JNaviAutoTiering_Schedule.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviAutoTiering_RelocationSchedule extends com.emc.navisphere.gui.wrappers.JNaviAutoTiering_RelocationScheduleAuto {
  public JNaviAutoTiering_RelocationSchedule(INaviObject naviObject) {
    super(naviObject);
  }

  public JNaviAutoTiering_RelocationSchedule(INaviObject naviObject, boolean getAssociatedObjects) {
    super(naviObject,getAssociatedObjects);
  }

  public JNaviAutoTiering_RelocationSchedule(INaviObject naviObject, String[] propertyNames) {
    super(naviObject,propertyNames);
  }

  public JNaviAutoTiering_RelocationSchedule(INaviObject naviObject, boolean getAssociatedObjects, String[] propertyNames) {
    super(naviObject, getAssociatedObjects, propertyNames);
  }

}
