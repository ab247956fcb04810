/*
 * Concrete class between JCIM_SynchronizedAuto and JCIM_StorageSynchronizedAuto; it adds no
 * members, and each of its four constructors forwards its arguments unchanged to the matching
 * superclass constructor.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JCIM_Synchronized extends JCIM_SynchronizedAuto
{
  public JCIM_Synchronized(INaviObject naviObject)
  {
    super(naviObject);
  }

  public JCIM_Synchronized(INaviObject naviObject, boolean clear)
  {
    super(naviObject, clear);
  }

  public JCIM_Synchronized(INaviObject naviObject, String[] watchedProperties)
  {
    super(naviObject, watchedProperties);
  }

  public JCIM_Synchronized(INaviObject naviObject, boolean clear, String[] watchedProperties)
  {
    super(naviObject, clear, watchedProperties);
  }

}
