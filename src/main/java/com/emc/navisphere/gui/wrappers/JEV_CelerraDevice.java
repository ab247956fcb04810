/*
 * Concrete wrapper for EV_CelerraDevice objects that forwards all four constructor forms to
 * JEV_CelerraDeviceAuto and adds no behavior of its own.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_CelerraDevice extends JEV_CelerraDeviceAuto
{
  public JEV_CelerraDevice(INaviObject obj)
  {
    super(obj);
  }
    public JEV_CelerraDevice(INaviObject obj, boolean isCompleteObj)
    {
        super(obj, isCompleteObj);
    }
  public JEV_CelerraDevice(INaviObject obj, String[] propertyList)
  {
    super(obj, propertyList);
  }
    public JEV_CelerraDevice(INaviObject obj, boolean isCompleteObj, String[] propertyList)
    {
        super(obj, isCompleteObj, propertyList);
    }
}
