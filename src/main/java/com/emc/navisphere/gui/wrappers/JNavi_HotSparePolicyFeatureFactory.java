/*
 * Creates JNavi_HotSparePolicyFeature wrappers. The shorter overloads use false with no list, keep
 * the given flag with no list, or force true when a list is given, and then delegate to the
 * four-argument form.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_HotSparePolicyFeatureFactory
{
  public static JNavi_HotSparePolicyFeature Create(INaviObject naviObject)
  {
    return JNavi_HotSparePolicyFeatureFactory.Create(naviObject, false, null);
  }

  public static JNavi_HotSparePolicyFeature Create(INaviObject naviObject, boolean prefetchAll)
  {
    return JNavi_HotSparePolicyFeatureFactory.Create(naviObject, prefetchAll, null);
  }

  public static JNavi_HotSparePolicyFeature Create(INaviObject naviObject, String[] prefetchedlist)
  {
    return JNavi_HotSparePolicyFeatureFactory.Create(naviObject, true, prefetchedlist);
  }

  public static JNavi_HotSparePolicyFeature Create(INaviObject naviObject, boolean prefetchAll, String[] prefetchedList)
  {
    JNavi_HotSparePolicyFeature wrapperObject = null;
    // An exact class-name match is required; any other class returns null rather than throwing.
    if (naviObject.getInstanceName().getClassName().equals("Navi_HotSparePolicyFeature"))
      wrapperObject = new JNavi_HotSparePolicyFeature(naviObject, prefetchAll, prefetchedList);
    return wrapperObject;
  }
}
