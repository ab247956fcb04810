/*
 * Builds JEV_ExpandableCabinet wrappers. Three shorter Create overloads fill in defaults, then
 * pass to the four-argument one, which wraps the object only when its class name is exactly
 * EV_ExpandableCabinet and otherwise returns null.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

///////////////////////////////////////////
// JEV_ExpandableCabinetFactory
// Creates JEV_ExpandableCabinet instances for EV_ExpandableCabinet objects
///////////////////////////////////////////
public class JEV_ExpandableCabinetFactory
{
  public static JEV_ExpandableCabinet Create(INaviObject NaviObject)
  {
    return Create(NaviObject, false, null);
  }
  public static JEV_ExpandableCabinet Create(INaviObject NaviObject, boolean bLoad)
  {
    return Create(NaviObject, bLoad, null);
  }
  public static JEV_ExpandableCabinet Create(INaviObject NaviObject, String[] propertyList)
  {
    // Supplying a property list forces bLoad to true.
    return Create(NaviObject, true, propertyList);
  }
  public static JEV_ExpandableCabinet Create(INaviObject NaviObject, boolean bLoad, String[] propertyList)
  {
    JEV_ExpandableCabinet returnValue = null;
    // NaviObject must be non-null, since its instance name is read at once.
    if ( NaviObject.getInstanceName().getClassName().equals("EV_ExpandableCabinet") ) {

      returnValue = new JEV_ExpandableCabinet(NaviObject, bLoad, propertyList);

    }
    return returnValue;
  }

}
