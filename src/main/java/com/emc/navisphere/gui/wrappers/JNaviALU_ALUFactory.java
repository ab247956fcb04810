/*
 * Creates JNaviALU_ALU wrappers when the instance class name is exactly NaviALU_ALU and returns
 * null for any other class. This is how NaviALU_ALUHasComponents can end up with null entries.
 * Overloads without a property list default fetchPropertiesFlag to false.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviALU_ALUFactory
{
  static public JNaviALU_ALU Create(INaviObject naviObject)
  {
    return Create(naviObject,false,null);
  }

  static public JNaviALU_ALU Create(INaviObject naviObject, boolean fetchPropertiesFlag)
  {
    return Create(naviObject,fetchPropertiesFlag,null);
  }

  static public JNaviALU_ALU Create(INaviObject naviObject, String[] propList)
  {
    return Create(naviObject,true,propList);
  }

  static public JNaviALU_ALU Create(INaviObject naviObject, boolean fetchPropertiesFlag, String[] propList)
  {
    JNaviALU_ALU rval = null;
    if(naviObject.getInstanceName().getClassName().equals("NaviALU_ALU"))
    {
      rval = new JNaviALU_ALU(naviObject,fetchPropertiesFlag,propList);
    }
    return rval;
  }

}
