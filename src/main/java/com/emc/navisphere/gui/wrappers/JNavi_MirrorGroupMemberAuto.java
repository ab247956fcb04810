/*
 * Wraps a mirror-group member from the management API, giving string getters for its group ID and
 * its mirror, LU, image and subsystem WWNs, plus navigation back to owning groups. Every getter
 * calls testProperty first, then reads the named property as a string, logging and rethrowing any
 * read failure. Navigation queries Navi_MirrorGroupHasMembers toward Navi_MirrorGroup and wraps
 * results through JNavi_MirrorGroupFactory, so instances of other classes are routed to the PM and
 * sync group factories.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JNavi_MirrorGroupMemberAuto extends JEV_BASE
{

  public JNavi_MirrorGroupMemberAuto(INaviObject obj)
  {
    super(obj);
  }

  public JNavi_MirrorGroupMemberAuto(INaviObject obj, boolean objHasProperties)
  {
    super(obj, objHasProperties);
  }

  public JNavi_MirrorGroupMemberAuto(INaviObject obj, String ApplyFor[])
  {
    super(obj, ApplyFor);
  }

  public JNavi_MirrorGroupMemberAuto(INaviObject obj, boolean objHasProperties, String ApplyFor[])
  {
    super(obj, objHasProperties, ApplyFor);
  }

  public String GroupID()
    throws Exception
  {
    // The placeholder is overwritten on every normal return; a failed read throws instead of
    // returning it.
    String strTemp = "unavailable";
    // testProperty is called outside the try, so its exceptions skip the log entry below.
    testProperty("GroupID");
    try
    {
      strTemp = _naviObject.getPropertyByName("GroupID").getValue().getAsString();
    }
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property GroupID in class Navi_MirrorGroupMember", "Navi_MirrorGroupMember");
      throw e;
    }
    return strTemp;
  }

  public String MirrorWWN()
    throws Exception
  {
    String strTemp = "unavailable";
    testProperty("MirrorWWN");
    try
    {
      strTemp = _naviObject.getPropertyByName("MirrorWWN").getValue().getAsString();
    }
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property MirrorWWN in class Navi_MirrorGroupMember", "Navi_MirrorGroupMember");
      throw e;
    }
    return strTemp;
  }

  public String luWWN()
    throws Exception
  {
    String strTemp = "unavailable";
    testProperty("luWWN");
    try
    {
      // The property is looked up as lower-case luWWN, the same spelling AddMember and
      // RemoveMember use for their parameter name.
      strTemp = _naviObject.getPropertyByName("luWWN").getValue().getAsString();
    }
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property luWWN in class Navi_MirrorGroupMember", "Navi_MirrorGroupMember");
      throw e;
    }
    return strTemp;
  }

  public String ImageWWN()
    throws Exception
  {
    String strTemp = "unavailable";
    testProperty("ImageWWN");
    try
    {
      strTemp = _naviObject.getPropertyByName("ImageWWN").getValue().getAsString();
    }
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property ImageWWN in class Navi_MirrorGroupMember", "Navi_MirrorGroupMember");
      throw e;
    }
    return strTemp;
  }

  public String SubsystemWWN()
    throws Exception
  {
    String strTemp = "unavailable";
    testProperty("SubsystemWWN");
    try
    {
      strTemp = _naviObject.getPropertyByName("SubsystemWWN").getValue().getAsString();
    }
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property SubsystemWWN in class Navi_MirrorGroupMember", "Navi_MirrorGroupMember");
      throw e;
    }
    return strTemp;
  }

  /**
   * Walks Navi_MirrorGroupHasMembers from the member side and returns null, not an empty array,
   * when no group is found; Apply goes to both associators and the factory's property-list
   * overload.
   */
  public JNavi_MirrorGroup[] Navi_MirrorGroupHasMembers(String Apply[])
  {
    JNavi_MirrorGroup objRet[] = null;
    INaviObject objNaviRef[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Navi_MirrorGroupHasMembers", "Navi_MirrorGroup", Apply));
    if(objNaviRef != null && objNaviRef.length != 0)
    {
      int count = objNaviRef.length;
      objRet = new JNavi_MirrorGroup[count];
      for(int i = 0; i < count; i++)
        objRet[i] = JNavi_MirrorGroupFactory.Create(objNaviRef[i], Apply);

    }
    return objRet;
  }
}
