/*
 * Builds a JCIM_StorageSynchronized only when the object's class name equals
 * CIM_StorageSynchronized exactly; for any other name it returns null with no fallback factory, so
 * callers must check the result. Overloads default clear to false, or to true when watched
 * properties are passed.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JCIM_StorageSynchronizedFactory
{
  public static JCIM_StorageSynchronized Create(INaviObject naviObject)
  {
    return (Create(naviObject, false, null));
  }

  public static JCIM_StorageSynchronized Create(INaviObject naviObject, boolean clear)
  {
    return (Create(naviObject, clear, null));
  }

  public static JCIM_StorageSynchronized Create(INaviObject naviObject, String[] watchedProperties)
  {
    return (Create(naviObject, true, watchedProperties));
  }

  public static JCIM_StorageSynchronized Create(INaviObject naviObject, boolean clear, String[] watchedProperties)
  {
    JCIM_StorageSynchronized obj = null;

    // A null naviObject, or a null returned by getInstanceName or getClassName, ends in a
    // NullPointerException here.
    if (naviObject.getInstanceName().getClassName().equals("CIM_StorageSynchronized"))
      obj = new JCIM_StorageSynchronized(naviObject, clear, watchedProperties);

    return (obj);
  }
}
