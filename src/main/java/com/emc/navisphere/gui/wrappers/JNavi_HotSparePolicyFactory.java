/*
 * Builds JNavi_HotSparePolicy wrappers from raw management objects. The shorter Create overloads
 * fill in defaults (false with no list, the given flag with no list, or true with the given list)
 * and delegate to the four-argument form.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_HotSparePolicyFactory
{
  public static JNavi_HotSparePolicy Create(INaviObject naviObject)
  {
    return JNavi_HotSparePolicyFactory.Create(naviObject, false, null);
  }

  public static JNavi_HotSparePolicy Create(INaviObject naviObject, boolean prefetchAll)
  {
    return JNavi_HotSparePolicyFactory.Create(naviObject, prefetchAll, null);
  }

  public static JNavi_HotSparePolicy Create(INaviObject naviObject, String[] prefetchedlist)
  {
    return JNavi_HotSparePolicyFactory.Create(naviObject, true, prefetchedlist);
  }

  public static JNavi_HotSparePolicy Create(INaviObject naviObject, boolean prefetchAll, String[] prefetchedList)
  {
    JNavi_HotSparePolicy wrapperObject = null;
    // Only an exact class-name match yields a wrapper; any other class gives null, and a null
    // naviObject throws NullPointerException here.
    if (naviObject.getInstanceName().getClassName().equals("Navi_HotSparePolicy"))
      wrapperObject = new JNavi_HotSparePolicy(naviObject, prefetchAll, prefetchedList);
    return wrapperObject;
  }
}
