/*
 * Builds a JNaviSnap_CachePool wrapper only for an object whose class name is NaviSnap_CachePool
 * or EV_SnapCache, returning null for any other class. The shorter overloads fill in defaults:
 * copy false with no labels, or copy true when only labels are given.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviSnap_CachePoolFactory {

  public static JNaviSnap_CachePool Create(INaviObject naviObject) {
    return Create(naviObject, false, null);
  }

  public static JNaviSnap_CachePool Create(INaviObject naviObject, boolean copy) {
    return Create(naviObject, copy, null);
  }

  public static JNaviSnap_CachePool Create(INaviObject naviObject, String[] labels) {
    return Create(naviObject, true, labels);
  }

  public static JNaviSnap_CachePool Create(INaviObject naviObject, boolean copy,
      String[] labels) {
    JNaviSnap_CachePool wrapper = null;
    // A null naviObject fails here with a NullPointerException.
    String className = naviObject.getInstanceName().getClassName();
    if (className.equals("NaviSnap_CachePool") || className.equals("EV_SnapCache"))
      wrapper = new JNaviSnap_CachePool(naviObject, copy, labels);
    return wrapper;
  }
}
