/*
 * Builds JEV_WriteCache wrappers only for objects whose instance class name is exactly
 * EV_WriteCache, returning null for any other class. Overloads without a property list default
 * fetchPropertiesFlag to false, while passing a list alone sets it to true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_WriteCacheFactory
{
  static public JEV_WriteCache Create(INaviObject naviObject)
  {
    return Create(naviObject,false,null);
  }

  static public JEV_WriteCache Create(INaviObject naviObject, boolean fetchPropertiesFlag)
  {
    return Create(naviObject,fetchPropertiesFlag,null);
  }

  static public JEV_WriteCache Create(INaviObject naviObject, String[] propList)
  {
    return Create(naviObject,true,propList);
  }

  static public JEV_WriteCache Create(INaviObject naviObject, boolean fetchPropertiesFlag, String[] propList)
  {
    JEV_WriteCache rval = null;
    // naviObject must be non-null, because its instance name is read before any check.
    if(naviObject.getInstanceName().getClassName().equals("EV_WriteCache"))
    {
      rval = new JEV_WriteCache(naviObject,fetchPropertiesFlag,propList);
    }
    return rval;
  }

}
