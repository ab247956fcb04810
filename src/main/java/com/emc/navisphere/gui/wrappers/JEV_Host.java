/*
 * Subclass of JEV_HostAuto that adds no members; each of the four constructors passes its
 * arguments straight to the matching JEV_HostAuto constructor.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_Host extends JEV_HostAuto {
  public JEV_Host(INaviObject naviObject) {
    super(naviObject);
  }

  public JEV_Host(INaviObject naviObject, boolean clone) {
    super(naviObject, clone);
  }

  public JEV_Host(INaviObject naviObject, String[] propNames) {
    super(naviObject, propNames);
  }

  public JEV_Host(INaviObject naviObject, boolean clone, String[] propNames) {
    super(naviObject, clone, propNames);
  }
}
