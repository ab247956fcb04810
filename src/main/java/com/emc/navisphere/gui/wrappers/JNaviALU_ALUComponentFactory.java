/*
 * Creates JNaviALU_ALUComponent wrappers only when the instance class name equals
 * NaviALU_ALUComponent exactly, and returns null otherwise. The shorter overloads pass a null
 * property list with fetchPropertiesFlag false unless it is given; passing a property list sets
 * the flag to true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviALU_ALUComponentFactory
{
  static public JNaviALU_ALUComponent Create(INaviObject naviObject)
  {
    return Create(naviObject,false,null);
  }

  static public JNaviALU_ALUComponent Create(INaviObject naviObject, boolean fetchPropertiesFlag)
  {
    return Create(naviObject,fetchPropertiesFlag,null);
  }

  static public JNaviALU_ALUComponent Create(INaviObject naviObject, String[] propList)
  {
    return Create(naviObject,true,propList);
  }

  static public JNaviALU_ALUComponent Create(INaviObject naviObject, boolean fetchPropertiesFlag, String[] propList)
  {
    JNaviALU_ALUComponent rval = null;
    // The comparison is case-sensitive, and naviObject must be non-null.
    if(naviObject.getInstanceName().getClassName().equals("NaviALU_ALUComponent"))
    {
      rval = new JNaviALU_ALUComponent(naviObject,fetchPropertiesFlag,propList);
    }
    return rval;
  }

}
