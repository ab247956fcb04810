/*
 * Concrete mirror-group-member wrapper whose four constructors pass the object, the
 * objHasProperties flag and the ApplyFor list straight to JNavi_MirrorGroupMemberAuto, which
 * supplies all getters and navigation.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_MirrorGroupMember extends JNavi_MirrorGroupMemberAuto
{

  public JNavi_MirrorGroupMember(INaviObject obj)
  {
    super(obj);
  }

  public JNavi_MirrorGroupMember(INaviObject obj, boolean objHasProperties)
  {
    super(obj, objHasProperties);
  }

  public JNavi_MirrorGroupMember(INaviObject obj, String ApplyFor[])
  {
    super(obj, ApplyFor);
  }

  public JNavi_MirrorGroupMember(INaviObject obj, boolean objHasProperties, String ApplyFor[])
  {
    super(obj, objHasProperties, ApplyFor);
  }
}
