/*
 * Each of the four constructors passes its arguments unchanged to the matching JEV_SPDPEDeviceAuto
 * constructor, so this subclass adds no fields or behavior of its own.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_SPDPEDevice extends JEV_SPDPEDeviceAuto {
  public JEV_SPDPEDevice(INaviObject naviObject) {
    super(naviObject);
  }

  public JEV_SPDPEDevice(INaviObject naviObject, boolean refresh) {
    super(naviObject, refresh);
  }

  public JEV_SPDPEDevice(INaviObject naviObject, String[] Props) {
    super(naviObject, Props);
  }

  public JEV_SPDPEDevice(INaviObject naviObject, boolean refresh,
                         String[] Props) {
    super(naviObject, refresh, Props);
  }

}
