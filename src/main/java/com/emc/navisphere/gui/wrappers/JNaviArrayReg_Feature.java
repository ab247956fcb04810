/*
 * Concrete feature wrapper that adds nothing of its own. All four constructors pass their
 * arguments unchanged to JNaviArrayReg_FeatureAuto, which supplies the property and method calls.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviArrayReg_Feature extends JNaviArrayReg_FeatureAuto
{
  
  public JNaviArrayReg_Feature(INaviObject _no)
  {
    super(_no);
  }
  
  public JNaviArrayReg_Feature(INaviObject _no, boolean lp)
  {
    super(_no, lp);
  }
  
  public JNaviArrayReg_Feature(INaviObject _no, String[] lsa1)
  {
    super(_no, lsa1);
  }
  
  public JNaviArrayReg_Feature(INaviObject _no, boolean lp, String[] lsa1)
  {
    super(_no, lp, lsa1);
  }
}
