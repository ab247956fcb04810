/*
 * Adds nothing to JEV_HardwareSAAuto: its four constructors forward their arguments unchanged,
 * giving JEV_HardwareSAFactory a concrete type to build and return.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_HardwareSA extends JEV_HardwareSAAuto {
  public JEV_HardwareSA(INaviObject naviObject) {
    super(naviObject);
  }

  public JEV_HardwareSA(INaviObject naviObject, boolean clone) {
    super(naviObject, clone);
  }

  public JEV_HardwareSA(INaviObject naviObject, String[] propNames) {
    super(naviObject, propNames);
  }

  public JEV_HardwareSA(INaviObject naviObject, boolean clone, String[] propNames) {
    super(naviObject, clone, propNames);
  }
}
