/*
 * Produces a JNaviAutoTiering_RelocationTask for objects whose instance class name is exactly
 * NaviAutoTiering_RelocationTask, and null for any other name. The short overloads supply defaults
 * to the four-argument Create.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviAutoTiering_RelocationTaskFactory {
  public static JNaviAutoTiering_RelocationTask Create(INaviObject naviObject) {
    return Create(naviObject,false,null);
  }

  public static JNaviAutoTiering_RelocationTask Create(INaviObject naviObject, boolean getAssociatedObjects) {
    return Create(naviObject,getAssociatedObjects,null);
  }

  public static JNaviAutoTiering_RelocationTask Create(INaviObject naviObject, String[] propertyNames) {
    // Supplying property names turns getAssociatedObjects on, while the other short forms leave
    // the list null.
    return Create(naviObject,true,propertyNames);
  }

  public static JNaviAutoTiering_RelocationTask Create(INaviObject naviObject, boolean getAssociatedObjects,String[] propertyNames){
    JNaviAutoTiering_RelocationTask returnValue=null;
    String className=naviObject.getInstanceName().getClassName();
    if (className.equals("NaviAutoTiering_RelocationTask")) {
      returnValue = new JNaviAutoTiering_RelocationTask(naviObject,getAssociatedObjects,propertyNames);
    }
    return returnValue;
  }
}
