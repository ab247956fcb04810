/*
 * Builds a JNaviArrayReg_Feature only for objects whose class name is exactly
 * "NaviArrayReg_Feature". Other objects give null, so callers must check the result.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviArrayReg_FeatureFactory
{
  public static JNaviArrayReg_Feature Create(INaviObject lno0)
  {
    return Create(lno0, false, null);
  }
  
  public static JNaviArrayReg_Feature Create(INaviObject lno0, boolean lp)
  {
    return Create(lno0, lp, null);
  }
  
  public static JNaviArrayReg_Feature Create(INaviObject lno0, final String[] lsa1)
  {
    // The String[] form always passes lp as true.
    return Create(lno0, true, lsa1);
  }
  
  public static JNaviArrayReg_Feature Create(INaviObject lno0, boolean lp, final String[] lsa1)
  {
    JNaviArrayReg_Feature lnai2 = null;
    // A null lno0 throws here; there is no null guard.
    if (lno0.getInstanceName().getClassName().equals("NaviArrayReg_Feature"))
      lnai2 = new JNaviArrayReg_Feature(lno0, lp, lsa1);
    return lnai2;
  }
}
