/*
 * Adds no getters or fields, so a storage volume exposes only what it inherits from
 * JCIM_StorageExtent; the four constructors pass the INaviObject, clear flag and watched
 * properties up that chain unchanged.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JCIM_StorageVolumeAuto extends JCIM_StorageExtent
{

  public JCIM_StorageVolumeAuto(INaviObject naviObject)
  {
    super(naviObject);
  }

  public JCIM_StorageVolumeAuto(INaviObject naviObject, boolean clear)
  {
    super(naviObject, clear);
  }

  public JCIM_StorageVolumeAuto(INaviObject naviObject, String[] watchedProperties)
  {
    super(naviObject, watchedProperties);
  }

  public JCIM_StorageVolumeAuto(INaviObject naviObject, boolean clear, String[] watchedProperties)
  {
    super(naviObject, clear, watchedProperties);
  }

}
