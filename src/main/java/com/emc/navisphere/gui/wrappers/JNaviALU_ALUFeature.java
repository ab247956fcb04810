/*
 * Adds nothing to JNaviALU_ALUFeatureAuto; its four constructors forward fetchPropertiesFlag and
 * propList unchanged, so all behaviour lives in that superclass.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviALU_ALUFeature extends JNaviALU_ALUFeatureAuto
{
  public JNaviALU_ALUFeature(INaviObject naviObject)
  {
    super(naviObject);
  }

  public JNaviALU_ALUFeature(INaviObject naviObject, boolean fetchPropertiesFlag)
  {
    super(naviObject, fetchPropertiesFlag);
  }

  public JNaviALU_ALUFeature(INaviObject naviObject, String[] propList)
  {
    super(naviObject, propList);
  }

  public JNaviALU_ALUFeature(INaviObject naviObject, boolean fetchPropertiesFlag, String[] propList)
  {
    super(naviObject, fetchPropertiesFlag, propList);
  }

}
