/*
 * Returns a JEV_HardwareSA only when the object's class name equals EV_HardwareSA, and null
 * otherwise. A null naviObject raises NullPointerException at the class-name check. The shorter
 * overloads set clone to false, or to true when propNames is given.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_HardwareSAFactory {
  public static JEV_HardwareSA Create(INaviObject naviObject) {
    return JEV_HardwareSAFactory.Create(naviObject,false,null);
  }

  public static JEV_HardwareSA Create(INaviObject naviObject, boolean clone) {
    return JEV_HardwareSAFactory.Create(naviObject,clone,null);
  }

  public static JEV_HardwareSA Create(INaviObject naviObject, String[] propNames) {
    return  JEV_HardwareSAFactory.Create(naviObject,true,propNames);
  }

  public static JEV_HardwareSA Create(INaviObject naviObject, boolean clone, String[] propNames) {
    JEV_HardwareSA ret = null;
    if (naviObject.getInstanceName().getClassName().equals("EV_HardwareSA")) {
      ret =  new JEV_HardwareSA(naviObject,clone,propNames);
    }
    return ret;
  }
}
