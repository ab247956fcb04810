/*
 * Wraps a mirror-group object from the management API, exposing its properties as typed getters,
 * three remote operations, and navigation to associated features and members. Each getter calls
 * testProperty, reads the named property from the wrapped object, and logs and rethrows any read
 * failure. The operations pack their arguments into named Param entries, call executeMethod on the
 * wrapped object, and turn a non-null return value into a JNavi_Error. The association methods
 * query associators by association name and result class name, then wrap each result through the
 * matching factory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JNavi_MirrorGroupAuto extends JEV_BASE
{

  /**
   * The four constructors only forward to JEV_BASE, passing the objHasProperties flag and the
   * ApplyFor list through unchanged.
   */
  public JNavi_MirrorGroupAuto(INaviObject obj)
  {
    super(obj);
  }

  public JNavi_MirrorGroupAuto(INaviObject obj, boolean objHasProperties)
  {
    super(obj, objHasProperties);
  }

  public JNavi_MirrorGroupAuto(INaviObject obj, String ApplyFor[])
  {
    super(obj, ApplyFor);
  }

  public JNavi_MirrorGroupAuto(INaviObject obj, boolean objHasProperties, String ApplyFor[])
  {
    super(obj, objHasProperties, ApplyFor);
  }

  public String Name()
    throws Exception
  {
    // The placeholder is overwritten on every normal return, because a failed read is rethrown
    // rather than swallowed.
    String strTemp = "unavailable";
    // testProperty runs outside the try, so anything it throws reaches the caller without the
    // error log entry below.
    testProperty("Name");
    try
    {
      strTemp = _naviObject.getPropertyByName("Name").getValue().getAsString();
    }
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property Name in class Navi_MirrorGroup", "Navi_MirrorGroup");
      // Rethrowing the caught exception keeps its original type for the caller after the failure
      // is logged.
      throw e;
    }
    return strTemp;
  }

  public String Description()
    throws Exception
  {
    String strTemp = "unavailable";
    testProperty("Description");
    try
    {
      strTemp = _naviObject.getPropertyByName("Description").getValue().getAsString();
    }
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property Description in class Navi_MirrorGroup", "Navi_MirrorGroup");
      throw e;
    }
    return strTemp;
  }

  public String GroupID()
    throws Exception
  {
    String strTemp = "unavailable";
    testProperty("GroupID");
    try
    {
      strTemp = _naviObject.getPropertyByName("GroupID").getValue().getAsString();
    }
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property GroupID in class Navi_MirrorGroup", "Navi_MirrorGroup");
      throw e;
    }
    return strTemp;
  }

  public boolean IsFaulted()
    throws Exception
  {
    // As with the string getters, false is never returned in place of a failed read; the read
    // either assigns a value or throws.
    boolean bRet = false;
    testProperty("IsFaulted");
    try
    {
      bRet = _naviObject.getPropertyByName("IsFaulted").getValue().getAsBool();
    }
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsFaulted in class Navi_MirrorGroup", "Navi_MirrorGroup");
      throw e;
    }
    return bRet;
  }

  public boolean IsTransitioning()
    throws Exception
  {
    boolean bRet = false;
    testProperty("IsTransitioning");
    try
    {
      bRet = _naviObject.getPropertyByName("IsTransitioning").getValue().getAsBool();
    }
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsTransitioning in class Navi_MirrorGroup", "Navi_MirrorGroup");
      throw e;
    }
    return bRet;
  }

  public long GroupCondition()
    throws Exception
  {
    // The value read through getAsInt is stored in a long; GroupState and RecoveryPolicy follow
    // the same pattern.
    long lTemp = 0x0L;
    testProperty("GroupCondition");
    try
    {
      lTemp = _naviObject.getPropertyByName("GroupCondition").getValue().getAsInt();
    }
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property GroupCondition in class Navi_MirrorGroup", "Navi_MirrorGroup");
      throw e;
    }
    return lTemp;
  }

  public long Locality()
    throws Exception
  {
    long lTemp = 0x0L;
    testProperty("Locality");
    try
    {
      // Locality is read through getAsUInt, whereas GroupCondition, GroupState and RecoveryPolicy
      // use getAsInt.
      lTemp = _naviObject.getPropertyByName("Locality").getValue().getAsUInt();
    }
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property Locality in class Navi_MirrorGroup", "Navi_MirrorGroup");
      throw e;
    }
    return lTemp;
  }

  public long GroupState()
    throws Exception
  {
    long lTemp = 0x0L;
    testProperty("GroupState");
    try
    {
      lTemp = _naviObject.getPropertyByName("GroupState").getValue().getAsInt();
    }
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property GroupState in class Navi_MirrorGroup", "Navi_MirrorGroup");
      throw e;
    }
    return lTemp;
  }

  public long RecoveryPolicy()
    throws Exception
  {
    long lTemp = 0x0L;
    testProperty("RecoveryPolicy");
    try
    {
      lTemp = _naviObject.getPropertyByName("RecoveryPolicy").getValue().getAsInt();
    }
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property RecoveryPolicy in class Navi_MirrorGroup", "Navi_MirrorGroup");
      throw e;
    }
    return lTemp;
  }

  public String RemoteGroupID()
    throws Exception
  {
    String strTemp = "unavailable";
    testProperty("RemoteGroupID");
    try
    {
      strTemp = _naviObject.getPropertyByName("RemoteGroupID").getValue().getAsString();
    }
    catch(Exception e)
    {
      JNfxLog.ERROR("Exception detected obtaining property RemoteGroupID in class Navi_MirrorGroup", "Navi_MirrorGroup");
      throw e;
    }
    return strTemp;
  }

  /**
   * Invokes DestroyMirrorGroup with overrideChecks as its only named parameter, then builds a
   * JNavi_Error from the returned Navi_Error object if the call returned a value.
   */
  public JNavi_Error DestroyMirrorGroup(long overrideChecks)
    throws Exception
  {
    JNavi_Error JNErrorRet = null;
    Param param0 = new Param("overrideChecks", overrideChecks);
    INaviActualParameter params[] = {
      param0
    };
    ParamArrayList outParams = new ParamArrayList();
    INaviValue nvalue = _naviObject.executeMethod("DestroyMirrorGroup", params, outParams);
    // A null return leaves JNErrorRet null, so callers must handle a null result as well as an
    // error object.
    if(nvalue != null)
      try
      {
        // Exceptions thrown by executeMethod itself propagate without logging; only the conversion
        // of the return value is caught and logged here.
        JNErrorRet = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(nvalue, "Navi_Error"), true);
      }
      catch(Exception ex)
      {
        JNfxLog.ERROR("Exception generated in method DestroyMirrorGroup" + "obtaining return result", "DestroyMirrorGroup");
        throw ex;
      }
    return JNErrorRet;
  }

  /**
   * Sends the three WWN strings as named parameters mirrorWWN, imageWWN and luWWN, in that order;
   * the return value is handled as in DestroyMirrorGroup.
   */
  public JNavi_Error AddMember(String mirrorWWN, String imageWWN, String luWWN)
    throws Exception
  {
    JNavi_Error JNErrorRet = null;
    Param param0 = new Param("mirrorWWN", mirrorWWN);
    Param param1 = new Param("imageWWN", imageWWN);
    Param param2 = new Param("luWWN", luWWN);
    INaviActualParameter params[] = {
      param0, param1, param2
    };
    ParamArrayList outParams = new ParamArrayList();
    INaviValue nvalue = _naviObject.executeMethod("AddMember", params, outParams);
    if(nvalue != null)
      try
      {
        JNErrorRet = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(nvalue, "Navi_Error"), true);
      }
      catch(Exception ex)
      {
        JNfxLog.ERROR("Exception generated in method AddMember" + "obtaining return result", "AddMember");
        throw ex;
      }
    return JNErrorRet;
  }

  /**
   * Takes the same three WWN parameters as AddMember plus overrideChecks as a fourth; a null
   * return value again yields null.
   */
  public JNavi_Error RemoveMember(String mirrorWWN, String imageWWN, String luWWN, long overrideChecks)
    throws Exception
  {
    JNavi_Error JNErrorRet = null;
    Param param0 = new Param("mirrorWWN", mirrorWWN);
    Param param1 = new Param("imageWWN", imageWWN);
    Param param2 = new Param("luWWN", luWWN);
    Param param3 = new Param("overrideChecks", overrideChecks);
    INaviActualParameter params[] = {
      param0, param1, param2, param3
    };
    ParamArrayList outParams = new ParamArrayList();
    INaviValue nvalue = _naviObject.executeMethod("RemoveMember", params, outParams);
    if(nvalue != null)
      try
      {
        JNErrorRet = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(nvalue, "Navi_Error"), true);
      }
      catch(Exception ex)
      {
        JNfxLog.ERROR("Exception generated in method RemoveMember" + "obtaining return result", "RemoveMember");
        throw ex;
      }
    return JNErrorRet;
  }

  /**
   * Finds Navi_MirrorFeature objects linked to this group through the
   * Navi_MirrorFeatureHasMirrorGroups association; Apply is forwarded both to associators and to
   * each factory call.
   */
  public JNavi_MirrorFeature[] Navi_MirrorFeatureHasMirrorGroups(String Apply[])
  {
    JNavi_MirrorFeature objRet[] = null;
    INaviObject objNaviRef[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Navi_MirrorFeatureHasMirrorGroups", "Navi_MirrorFeature", Apply));
    // A null or empty lookup yields null rather than an empty array, so callers must null-check
    // before iterating.
    if(objNaviRef != null && objNaviRef.length != 0)
    {
      int count = objNaviRef.length;
      objRet = new JNavi_MirrorFeature[count];
      // Each slot holds whatever the factory returns for the object at the same index, preserving
      // the lookup order.
      for(int i = 0; i < count; i++)
        objRet[i] = JNavi_MirrorFeatureFactory.Create(objNaviRef[i], Apply);

    }
    return objRet;
  }

  /**
   * Same pattern over Navi_MirrorGroupHasMembers; the member factory's String[] overload sets
   * objHasProperties to true, and JNavi_MirrorGroupMemberAuto walks this association back to
   * groups.
   */
  public JNavi_MirrorGroupMember[] Navi_MirrorGroupHasMembers(String Apply[])
  {
    JNavi_MirrorGroupMember objRet[] = null;
    INaviObject objNaviRef[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Navi_MirrorGroupHasMembers", "Navi_MirrorGroupMember", Apply));
    if(objNaviRef != null && objNaviRef.length != 0)
    {
      int count = objNaviRef.length;
      objRet = new JNavi_MirrorGroupMember[count];
      for(int i = 0; i < count; i++)
        objRet[i] = JNavi_MirrorGroupMemberFactory.Create(objNaviRef[i], Apply);

    }
    return objRet;
  }
}
