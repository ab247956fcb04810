/*
 * Concrete clone wrapper that adds no behavior. Each constructor passes its arguments unchanged to
 * JNaviClone_CloneAuto.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviClone_Clone extends JNaviClone_CloneAuto
{
  public JNaviClone_Clone(INaviObject _no)
  {
    super(_no);
  }
  
  public JNaviClone_Clone(INaviObject _no, boolean lp)
  {
    super(_no, lp);
  }
  
  public JNaviClone_Clone(INaviObject _no, String[] lsa1)
  {
    super(_no, lsa1);
  }
  
  public JNaviClone_Clone(INaviObject _no, boolean lp, String[] lsa1)
  {
    super(_no, lp, lsa1);
  }
}
