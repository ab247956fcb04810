/*
 * Picks the wrapper for a mirror-group object by its instance class name: an exact
 * Navi_MirrorGroup match is wrapped directly, while other classes go to the PM group factory and,
 * if that yields null, to the sync group factory. The shorter overloads supply false with no list,
 * or true when only a property list is given.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_MirrorGroupFactory
{

  public JNavi_MirrorGroupFactory()
  {
  }

  public static JNavi_MirrorGroup Create(INaviObject naviObject)
  {
    return Create(naviObject, false, null);
  }

  public static JNavi_MirrorGroup Create(INaviObject naviObject, boolean objHasProperties)
  {
    return Create(naviObject, objHasProperties, null);
  }

  public static JNavi_MirrorGroup Create(INaviObject naviObject, String properties[])
  {
    return Create(naviObject, true, properties);
  }

  public static JNavi_MirrorGroup Create(INaviObject naviObject, boolean objHasProperties, String properties[])
  {
    JNavi_MirrorGroup retObj = null;
    // A null naviObject fails here with an exception, and the inner null check in the else branch
    // always holds because nothing has been assigned yet.
    if(naviObject.getInstanceName().getClassName().equals("Navi_MirrorGroup"))
      retObj = new JNavi_MirrorGroup(naviObject, objHasProperties, properties);
    else
    if(retObj == null)
      retObj = JNavi_PMGroupFactory.Create(naviObject, objHasProperties, properties);
    // Reached with null only after the PM factory declines, so a direct match never reaches the
    // sync factory; null is returned when neither delegate produces an object.
    if(retObj == null)
      retObj = JNavi_SyncGroupFactory.Create(naviObject, objHasProperties, properties);
    return retObj;
  }
}
