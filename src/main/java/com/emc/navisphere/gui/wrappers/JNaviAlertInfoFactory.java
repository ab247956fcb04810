/*
 * Builds a JNaviAlertInfo wrapper only for objects whose class name is exactly "NaviAlertInfo".
 * Every other object gives null.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviAlertInfoFactory
{
  public static JNaviAlertInfo Create(INaviObject lno0)
  {
    return Create(lno0, false, null);
  }
  
  public static JNaviAlertInfo Create(INaviObject lno0, boolean lp)
  {
    return Create(lno0, lp, null);
  }
  
  /**
   * Passing a String[] forces lp to true; the other short forms pass lp as given or false, with a
   * null array.
   */
  public static JNaviAlertInfo Create(INaviObject lno0, final String[] lsa1)
  {
    return Create(lno0, true, lsa1);
  }
  
  public static JNaviAlertInfo Create(INaviObject lno0, boolean lp, final String[] lsa1)
  {
    JNaviAlertInfo lnai2 = null;
    // lno0 must be non-null; the class-name check is case-sensitive.
    if (lno0.getInstanceName().getClassName().equals("NaviAlertInfo"))
      lnai2 = new JNaviAlertInfo(lno0, lp, lsa1);
    return lnai2;
  }
}
