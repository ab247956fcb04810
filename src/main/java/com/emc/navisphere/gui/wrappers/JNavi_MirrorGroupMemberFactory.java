/*
 * Picks the wrapper for a mirror-group member by instance class name: an exact
 * Navi_MirrorGroupMember match is wrapped directly, and any other class is offered to the PM group
 * member factory and then, if that returns null, to the sync group member factory. The overloads
 * default objHasProperties to false with no list, or to true when a list is given.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_MirrorGroupMemberFactory
{

  public JNavi_MirrorGroupMemberFactory()
  {
  }

  public static JNavi_MirrorGroupMember Create(INaviObject naviObject)
  {
    return Create(naviObject, false, null);
  }

  public static JNavi_MirrorGroupMember Create(INaviObject naviObject, boolean objHasProperties)
  {
    return Create(naviObject, objHasProperties, null);
  }

  public static JNavi_MirrorGroupMember Create(INaviObject naviObject, String properties[])
  {
    return Create(naviObject, true, properties);
  }

  public static JNavi_MirrorGroupMember Create(INaviObject naviObject, boolean objHasProperties, String properties[])
  {
    JNavi_MirrorGroupMember retObj = null;
    // A null naviObject fails here, and a direct match skips both delegates because retObj is
    // already set. The result is null when neither delegate returns an object.
    if(naviObject.getInstanceName().getClassName().equals("Navi_MirrorGroupMember"))
      retObj = new JNavi_MirrorGroupMember(naviObject, objHasProperties, properties);
    else
    if(retObj == null)
      retObj = JNavi_PMGroupMemberFactory.Create(naviObject, objHasProperties, properties);
    if(retObj == null)
      retObj = JNavi_SyncGroupMemberFactory.Create(naviObject, objHasProperties, properties);
    return retObj;
  }
}
