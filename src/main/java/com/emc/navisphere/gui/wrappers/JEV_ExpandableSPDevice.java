/*
 * Concrete EV_ExpandableSPDevice wrapper that adds nothing to JEV_ExpandableSPDeviceAuto: its four
 * constructors forward their arguments unchanged, and all behaviour is inherited.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

///////////////////////////////////////////
// JEV_ExpandableSPDevice
///////////////////////////////////////////
public class JEV_ExpandableSPDevice extends JEV_ExpandableSPDeviceAuto
{

  public JEV_ExpandableSPDevice(INaviObject naviObject)
  {
    super(naviObject);
  }

  public JEV_ExpandableSPDevice(INaviObject naviObject, boolean bLoad)
  {
    super(naviObject, bLoad);
  }

  public JEV_ExpandableSPDevice(INaviObject naviObject, String[] propertyList)
  {
    super(naviObject, propertyList);
  }

  public JEV_ExpandableSPDevice(INaviObject naviObject, boolean bLoad, String[] propertyList)
  {
    super(naviObject, bLoad, propertyList);
  }

}
