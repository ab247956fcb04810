/*
 * Builds JNaviNPO_NPOPolicy wrappers only for objects whose class name is exactly
 * NaviNPO_NPOPolicy, returning null otherwise. The short forms default caching to false, or to
 * true when an attribute list is given.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviNPO_NPOPolicyFactory
{
  public static JNaviNPO_NPOPolicy Create(INaviObject obj)
  {
    return Create(obj, false, null);
  }

  public static JNaviNPO_NPOPolicy Create(INaviObject obj, boolean caching) {
    return Create(obj, caching, null);
  }

  public static JNaviNPO_NPOPolicy Create(INaviObject obj, String[] attrArray)
  {
    return Create(obj, true, attrArray);
  }

  public static JNaviNPO_NPOPolicy Create(INaviObject obj, boolean caching, String[] attrArray)
  {
    JNaviNPO_NPOPolicy jobj = null;
    if (obj.getInstanceName().getClassName().equals("NaviNPO_NPOPolicy")) {
      jobj = new JNaviNPO_NPOPolicy(obj, caching, attrArray);
    }
    return jobj;
  }

}
