/*
 * Chooses a wrapper class for an INaviObject by its exact, case-sensitive CIM class name:
 * CIM_StorageExtent gets a JCIM_StorageExtent, and any other name is handed to
 * JCIM_StorageVolumeFactory, whose JCIM_StorageVolume result is a subclass and so fits the return
 * type. The three shorter overloads fill in defaults and all end in the four-argument form.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JCIM_StorageExtentFactory
{
  public static JCIM_StorageExtent Create(INaviObject naviObject)
  {
    return (Create(naviObject, false, null));
  }

  public static JCIM_StorageExtent Create(INaviObject naviObject, boolean clear)
  {
    return (Create(naviObject, clear, null));
  }

  /**
   * Unlike the other short overloads, this one sets clear to true whenever watched properties are
   * given.
   */
  public static JCIM_StorageExtent Create(INaviObject naviObject, String[] watchedProperties)
  {
    return (Create(naviObject, true, watchedProperties));
  }

  public static JCIM_StorageExtent Create(INaviObject naviObject, boolean clear, String[] watchedProperties)
  {
    JCIM_StorageExtent obj = null;

    if (naviObject.getInstanceName().getClassName().equals("CIM_StorageExtent"))
      obj = new JCIM_StorageExtent(naviObject, clear, watchedProperties);
    else
    {
      if (obj == null)
        obj = JCIM_StorageVolumeFactory.Create(naviObject, clear, watchedProperties);
    }

    return (obj);
  }
}
