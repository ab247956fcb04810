/*
 * Creates a JNaviAutoTiering_RelocationSchedule only for objects whose instance class name equals
 * NaviAutoTiering_RelocationSchedule exactly, and returns null otherwise. Every overload funnels
 * into the four-argument Create.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviAutoTiering_RelocationScheduleFactory {
  public static JNaviAutoTiering_RelocationSchedule Create(INaviObject naviObject) {
    return Create(naviObject,false,null);
  }

  public static JNaviAutoTiering_RelocationSchedule Create(INaviObject naviObject, boolean getAssociatedObjects) {
    return Create(naviObject,getAssociatedObjects,null);
  }

  public static JNaviAutoTiering_RelocationSchedule Create(INaviObject naviObject, String[] propertyNames) {
    // A property list implies getAssociatedObjects true, while the one- and two-argument forms
    // pass a null list.
    return Create(naviObject,true,propertyNames);
  }

  public static JNaviAutoTiering_RelocationSchedule Create(INaviObject naviObject, boolean getAssociatedObjects,String[] propertyNames){
    JNaviAutoTiering_RelocationSchedule returnValue=null;
    // A null naviObject fails here with NullPointerException.
    String className=naviObject.getInstanceName().getClassName();
    if (className.equals("NaviAutoTiering_RelocationSchedule")) {
      returnValue = new JNaviAutoTiering_RelocationSchedule(naviObject,getAssociatedObjects,propertyNames);
    }
    return returnValue;
  }
}
