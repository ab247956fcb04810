/*
 * Builds JEV_HBASPPortState wrappers only for objects whose class name is exactly
 * EV_HBASPPortState and returns null for any other class. The three shorter overloads fill in
 * defaults and delegate to the four-argument form.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_HBASPPortStateFactory {
  public static JEV_HBASPPortState Create(INaviObject naviObject) {
    return JEV_HBASPPortStateFactory.Create(naviObject,false,null);
  }

  public static JEV_HBASPPortState Create(INaviObject naviObject, boolean clone) {
    return JEV_HBASPPortStateFactory.Create(naviObject,clone,null);
  }

  /**
   * Supplying propNames sets clone to true, while the one-argument form uses false.
   */
  public static JEV_HBASPPortState Create(INaviObject naviObject, String[] propNames) {
    return  JEV_HBASPPortStateFactory.Create(naviObject,true,propNames);
  }

  public static JEV_HBASPPortState Create(INaviObject naviObject, boolean clone, String[] propNames) {
    JEV_HBASPPortState ret = null;
    if (naviObject.getInstanceName().getClassName().equals("EV_HBASPPortState")) {
      ret =  new JEV_HBASPPortState(naviObject,clone,propNames);
    }
    return ret;
  }
}
