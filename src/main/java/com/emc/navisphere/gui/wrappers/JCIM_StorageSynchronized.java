/*
 * Concrete storage-synchronized wrapper that adds nothing to JCIM_StorageSynchronizedAuto; its
 * four constructors forward their arguments unchanged, and it is the type
 * JCIM_StorageSynchronizedFactory instantiates.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JCIM_StorageSynchronized extends JCIM_StorageSynchronizedAuto
{
  public JCIM_StorageSynchronized(INaviObject naviObject)
  {
    super(naviObject);
  }

  public JCIM_StorageSynchronized(INaviObject naviObject, boolean clear)
  {
    super(naviObject, clear);
  }

  public JCIM_StorageSynchronized(INaviObject naviObject, String[] watchedProperties)
  {
    super(naviObject, watchedProperties);
  }

  public JCIM_StorageSynchronized(INaviObject naviObject, boolean clear, String[] watchedProperties)
  {
    super(naviObject, clear, watchedProperties);
  }

}
