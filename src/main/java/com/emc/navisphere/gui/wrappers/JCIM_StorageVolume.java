/*
 * Concrete storage-volume wrapper that adds nothing to JCIM_StorageVolumeAuto; its four
 * constructors forward their arguments, and JCIM_StorageVolumeFactory creates it for
 * CIM_StorageVolume objects.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JCIM_StorageVolume extends JCIM_StorageVolumeAuto
{
  public JCIM_StorageVolume(INaviObject naviObject)
  {
    super(naviObject);
  }

  public JCIM_StorageVolume(INaviObject naviObject, boolean clear)
  {
    super(naviObject, clear);
  }

  public JCIM_StorageVolume(INaviObject naviObject, String[] watchedProperties)
  {
    super(naviObject, watchedProperties);
  }

  public JCIM_StorageVolume(INaviObject naviObject, boolean clear, String[] watchedProperties)
  {
    super(naviObject, clear, watchedProperties);
  }

}
