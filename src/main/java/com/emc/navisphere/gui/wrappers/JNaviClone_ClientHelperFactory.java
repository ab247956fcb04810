/*
 * Builds a JNaviClone_ClientHelper only when the object's class name is exactly
 * "NaviClone_ClientHelper". Every other class gives null.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviClone_ClientHelperFactory
{
  public static JNaviClone_ClientHelper Create(INaviObject lno0)
  {
    return Create(lno0, false, null);
  }
  
  public static JNaviClone_ClientHelper Create(INaviObject lno0, boolean lp)
  {
    return Create(lno0, lp, null);
  }
  
  /**
   * Supplying a String[] always sets lp to true, while the two shorter forms pass a null array.
   */
  public static JNaviClone_ClientHelper Create(INaviObject lno0, final String[] lsa1)
  {
    return Create(lno0, true, lsa1);
  }
  
  public static JNaviClone_ClientHelper Create(INaviObject lno0, boolean lp, final String[] lsa1)
  {
    JNaviClone_ClientHelper lnccha2 = null;
    // lno0 must not be null; the comparison is case-sensitive.
    if (lno0.getInstanceName().getClassName().equals("NaviClone_ClientHelper"))
      lnccha2 = new JNaviClone_ClientHelper(lno0, lp, lsa1);
    return lnccha2;
  }
}
