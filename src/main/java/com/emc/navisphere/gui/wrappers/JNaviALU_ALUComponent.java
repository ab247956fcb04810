/*
 * Adds no behaviour to JNaviALU_ALUComponentAuto: each constructor forwards its arguments
 * unchanged, and JNaviALU_ALUComponentFactory creates instances through the three-argument form.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviALU_ALUComponent extends JNaviALU_ALUComponentAuto
{
  public JNaviALU_ALUComponent(INaviObject naviObject)
  {
    super(naviObject);
  }

  public JNaviALU_ALUComponent(INaviObject naviObject, boolean fetchPropertiesFlag)
  {
    super(naviObject, fetchPropertiesFlag);
  }

  public JNaviALU_ALUComponent(INaviObject naviObject, String[] propList)
  {
    super(naviObject, propList);
  }

  public JNaviALU_ALUComponent(INaviObject naviObject, boolean fetchPropertiesFlag, String[] propList)
  {
    super(naviObject, fetchPropertiesFlag, propList);
  }
}
