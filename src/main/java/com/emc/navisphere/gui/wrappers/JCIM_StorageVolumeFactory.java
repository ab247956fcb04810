/*
 * Second link in the wrapper factory chain: an exact CIM_StorageVolume class name gives a
 * JCIM_StorageVolume, and any other name goes on to JEMC_StorageVolumeFactory with the same clear
 * and watchedProperties. Its overloads default clear the same way as the other factories.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JCIM_StorageVolumeFactory
{
  public static JCIM_StorageVolume Create(INaviObject naviObject)
  {
    return (Create(naviObject, false, null));
  }

  public static JCIM_StorageVolume Create(INaviObject naviObject, boolean clear)
  {
    return (Create(naviObject, clear, null));
  }

  public static JCIM_StorageVolume Create(INaviObject naviObject, String[] watchedProperties)
  {
    // clear defaults to true here, and to false in the two overloads above.
    return (Create(naviObject, true, watchedProperties));
  }

  public static JCIM_StorageVolume Create(INaviObject naviObject, boolean clear, String[] watchedProperties)
  {
    JCIM_StorageVolume obj = null;

    if (naviObject.getInstanceName().getClassName().equals("CIM_StorageVolume"))
      obj = new JCIM_StorageVolume(naviObject, clear, watchedProperties);
    else
    {
      if (obj == null)
        obj = JEMC_StorageVolumeFactory.Create(naviObject, clear, watchedProperties);
    }

    return (obj);
  }
}
