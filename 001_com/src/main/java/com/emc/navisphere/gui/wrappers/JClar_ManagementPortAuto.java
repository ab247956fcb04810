/*
 * Reads the properties of a management port object and invokes its methods through the wrapped
 * _naviObject inherited from JClar_SPEndpoint. Each property getter calls testProperty with the
 * property name, then fetches the named property and converts it to the Java return type. If the
 * fetch or conversion throws, the getter logs the failure under "Clar_ManagementPort" and rethrows
 * it. RemovePort and ModifySettings run a named remote method and turn a non-null result into a
 * JNavi_Error. The four constructors only forward to the superclass.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JClar_ManagementPortAuto extends JClar_SPEndpoint
{
  public String NiceName()throws Exception
  {
    String ret = "unavailable";

    // testProperty runs before the try block, so an exception from it reaches the caller without
    // the error log entry that the fetch below gets.
    testProperty("NiceName");
    try{
      INaviValue val = _naviObject.getPropertyByName("NiceName").getValue();
      return val.getAsString();
    } catch (Exception exc){
      JNfxLog.ERROR("Exception detected obtaining property NiceName in class Clar_ManagementPort", "Clar_ManagementPort");
      throw exc;
    }
  }
  public long SecurePort()throws Exception
  {
    long ret = 0;

    testProperty("SecurePort");
    try{
      INaviValue val = _naviObject.getPropertyByName("SecurePort").getValue();
      // The value read with getAsUInt is handed back as a Java long.
      return val.getAsUInt();
    } catch (Exception exc){
      JNfxLog.ERROR("Exception detected obtaining property SecurePort in class Clar_ManagementPort", "Clar_ManagementPort");
      throw exc;
    }
  }
  public long UnsecurePort()throws Exception
  {
    long ret = 0;

    testProperty("UnsecurePort");
    try{
      INaviValue val = _naviObject.getPropertyByName("UnsecurePort").getValue();
      return val.getAsUInt();
    } catch (Exception exc){
      JNfxLog.ERROR("Exception detected obtaining property UnsecurePort in class Clar_ManagementPort", "Clar_ManagementPort");
      throw exc;
    }
  }

  public JNavi_Error RemovePort()throws Exception
  {
    JNavi_Error res = null;
    INaviActualParameter[] in_args = new INaviActualParameter[0];
    ParamArrayList out_args = new ParamArrayList();
    // This call takes no input parameters. An exception thrown here propagates without being
    // logged, because only the conversion of the result sits inside the try.
    INaviValue ret = _naviObject.executeMethod("RemovePort", in_args, out_args);
    // A null result makes the method return null rather than a JNavi_Error, so callers must handle
    // both outcomes.
    if (ret != null) 
    {
      try 
      {
        res = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(ret, "Navi_Error"), true);
      }
      catch (Exception exc)
      {
        JNfxLog.ERROR("Exception generated in method RemovePortobtaining return result", "RemovePort");
        throw exc;
      }
    }
    return res;
  }
  public JNavi_Error ModifySettings(String inSettingsAsXML)throws Exception
  {
    JNavi_Error res = null;
    // The XML text goes out as a single named parameter; "Clar_ManagementPortSettingsAsXML" is the
    // name the remote ModifySettings method receives it under.
    Param in_args_0 = new Param("Clar_ManagementPortSettingsAsXML", inSettingsAsXML);
    INaviActualParameter[] in_args = new INaviActualParameter[1];
    in_args[0] = in_args_0;

    ParamArrayList out_args = new ParamArrayList();
    INaviValue ret = _naviObject.executeMethod("ModifySettings", in_args, out_args);
    if (ret != null) 
    {
      try 
      {
        res = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(ret, "Navi_Error"), true);
      }
      catch (Exception exc)
      {
        JNfxLog.ERROR("Exception generated in method ModifySettingsobtaining return result", "ModifySettings");
        throw exc;
      }
    }
    return res;
  }
  /**
   * All constructors pass the object, the bGetAll flag and the property list to JClar_SPEndpoint
   * unchanged.
   */
  public JClar_ManagementPortAuto(INaviObject obj) {
    super(obj);
  }
  public JClar_ManagementPortAuto(INaviObject obj, boolean bGetAll) {
    super(obj, bGetAll);
  }
  public JClar_ManagementPortAuto(INaviObject obj, String[] _props) {
    super(obj, _props);
  }
  public JClar_ManagementPortAuto(INaviObject obj, boolean bGetAll, String[] _props) {
    super(obj, bGetAll, _props);
  }
}
