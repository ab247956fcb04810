/*
 * Wraps a network port object, extending JCIM_NetworkPort, and reads its scalar and array
 * properties, runs its methods and follows its associations. Property getters first call
 * testProperty and then read the named property from _naviObject. If that read or its conversion
 * throws, the getter logs under "Clar_NetworkPort" and rethrows. Method calls go through
 * executeMethod, and a non-null result is converted to a JNavi_Error through WrapperUtility and
 * JNavi_ErrorFactory. Association lookups call associators, turn the returned values into
 * INaviObjects and wrap each one with the matching factory. They pass on the same _props list that
 * selected the properties.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JClar_NetworkPortAuto extends JCIM_NetworkPort
{
  public int SPID()throws Exception
  {
    int ret = 0;

    // testProperty sits outside the try, so an exception it raises skips the log call below.
    testProperty("SPID");
    try{
      INaviValue val = _naviObject.getPropertyByName("SPID").getValue();
      // SPID is read as a signed int, unlike the port numbers, which are read as unsigned values
      // into longs.
      return val.getAsInt();
    } catch (Exception exc){
      JNfxLog.ERROR("Exception detected obtaining property SPID in class Clar_NetworkPort", "Clar_NetworkPort");
      throw exc;
    }
  }
  public String MACAddress()throws Exception
  {
    String ret = "unavailable";

    testProperty("MACAddress");
    try{
      INaviValue val = _naviObject.getPropertyByName("MACAddress").getValue();
      return val.getAsString();
    } catch (Exception exc){
      JNfxLog.ERROR("Exception detected obtaining property MACAddress in class Clar_NetworkPort", "Clar_NetworkPort");
      throw exc;
    }
  }
  public long PortSpeedDuplex()throws Exception
  {
    long ret = 0;

    testProperty("PortSpeedDuplex");
    try{
      INaviValue val = _naviObject.getPropertyByName("PortSpeedDuplex").getValue();
      // getAsUInt is used here, so PortSpeedDuplex comes back as a long even though the source
      // value is read as an unsigned int.
      return val.getAsUInt();
    } catch (Exception exc){
      JNfxLog.ERROR("Exception detected obtaining property PortSpeedDuplex in class Clar_NetworkPort", "Clar_NetworkPort");
      throw exc;
    }
  }
  public long MaxNumVirtualPorts()throws Exception
  {
    long ret = 0;

    testProperty("MaxNumVirtualPorts");
    try{
      INaviValue val = _naviObject.getPropertyByName("MaxNumVirtualPorts").getValue();
      return val.getAsUInt();
    } catch (Exception exc){
      JNfxLog.ERROR("Exception detected obtaining property MaxNumVirtualPorts in class Clar_NetworkPort", "Clar_NetworkPort");
      throw exc;
    }
  }
  public int[] SupportedPortTypes()throws Exception
  {
    int[] ret = null;

    testProperty("SupportedPortTypes");
    try{
      INaviValue val = _naviObject.getPropertyByName("SupportedPortTypes").getValue();
      // The property must hold an array value. Each element is converted one by one; for example,
      // three elements yield an int[3] filled in the same order. An empty array yields a
      // zero-length result.
      INaviValue[] ret_values = val.getAsArray();
      ret = new int[ret_values.length];
      for (int i = 0; i < ret_values.length; i++)
      {
        ret[i] = ret_values[i].getAsInt();
      }
    } catch (Exception exc){
      JNfxLog.ERROR("Exception detected obtaining property SupportedPortTypes in class Clar_NetworkPort", "Clar_NetworkPort");
      throw exc;
    }
    return ret;
   }
  public String[] OtherSupportedPortTypes()throws Exception
  {
    String[] ret = null;

    testProperty("OtherSupportedPortTypes");
    try{
      INaviValue val = _naviObject.getPropertyByName("OtherSupportedPortTypes").getValue();
      INaviValue[] ret_values = val.getAsArray();
      ret = new String[ret_values.length];
      for (int i = 0; i < ret_values.length; i++)
      {
        // Each string element is converted the same way as SupportedPortTypes converts its ints,
        // keeping array order.
        ret[i] = ret_values[i].getAsString();
      }
    } catch (Exception exc){
      JNfxLog.ERROR("Exception detected obtaining property OtherSupportedPortTypes in class Clar_NetworkPort", "Clar_NetworkPort");
      throw exc;
    }
    return ret;
   }
  public boolean TeamingSupported()throws Exception
  {
    int ret = 0;

    testProperty("TeamingSupported");
    try{
      INaviValue val = _naviObject.getPropertyByName("TeamingSupported").getValue();
      // The property is returned directly as a boolean through getAsBool.
      return val.getAsBool();
    } catch (Exception exc){
      JNfxLog.ERROR("Exception detected obtaining property TeamingSupported in class Clar_NetworkPort", "Clar_NetworkPort");
      throw exc;
    }
  }
  public boolean MSFTChimneyStack()throws Exception
  {
    int ret = 0;

    testProperty("MSFTChimneyStack");
    try{
      INaviValue val = _naviObject.getPropertyByName("MSFTChimneyStack").getValue();
      return val.getAsBool();
    } catch (Exception exc){
      JNfxLog.ERROR("Exception detected obtaining property MSFTChimneyStack in class Clar_NetworkPort", "Clar_NetworkPort");
      throw exc;
    }
  }
  public long[] PortSpeedsAllowed()throws Exception
  {
    long[] ret = null;

    testProperty("PortSpeedsAllowed");
    try{
      INaviValue val = _naviObject.getPropertyByName("PortSpeedsAllowed").getValue();
      INaviValue[] ret_values = val.getAsArray();
      ret = new long[ret_values.length];
      for (int i = 0; i < ret_values.length; i++)
      {
        // Elements are read with getAsUInt64 into a long[] of the same length as the source array.
        ret[i] = ret_values[i].getAsUInt64();
      }
    } catch (Exception exc){
      JNfxLog.ERROR("Exception detected obtaining property PortSpeedsAllowed in class Clar_NetworkPort", "Clar_NetworkPort");
      throw exc;
    }
    return ret;
   }
  public long[] MaximumTransmissionUnitAllowed()throws Exception
  {
    long[] ret = null;

    testProperty("MaximumTransmissionUnitAllowed");
    try{
      INaviValue val = _naviObject.getPropertyByName("MaximumTransmissionUnitAllowed").getValue();
      INaviValue[] ret_values = val.getAsArray();
      ret = new long[ret_values.length];
      for (int i = 0; i < ret_values.length; i++)
      {
        // The allowed MTU values use the same 64-bit unsigned read as PortSpeedsAllowed.
        ret[i] = ret_values[i].getAsUInt64();
      }
    } catch (Exception exc){
      JNfxLog.ERROR("Exception detected obtaining property MaximumTransmissionUnitAllowed in class Clar_NetworkPort", "Clar_NetworkPort");
      throw exc;
    }
    return ret;
   }
  public boolean RequestedPortSpeedAutoSense()throws Exception
  {
    int ret = 0;

    testProperty("RequestedPortSpeedAutoSense");
    try{
      INaviValue val = _naviObject.getPropertyByName("RequestedPortSpeedAutoSense").getValue();
      return val.getAsBool();
    } catch (Exception exc){
      JNfxLog.ERROR("Exception detected obtaining property RequestedPortSpeedAutoSense in class Clar_NetworkPort", "Clar_NetworkPort");
      throw exc;
    }
  }
  public long RequestedPortSpeedDuplex()throws Exception
  {
    long ret = 0;

    testProperty("RequestedPortSpeedDuplex");
    try{
      INaviValue val = _naviObject.getPropertyByName("RequestedPortSpeedDuplex").getValue();
      // The requested speed/duplex is read with getAsUInt, the same as PortSpeedDuplex, so the two
      // values can be compared as longs.
      return val.getAsUInt();
    } catch (Exception exc){
      JNfxLog.ERROR("Exception detected obtaining property RequestedPortSpeedDuplex in class Clar_NetworkPort", "Clar_NetworkPort");
      throw exc;
    }
  }
  public long RequestedMaximumTransmissionUnit()throws Exception
  {
    long ret = 0;

    testProperty("RequestedMaximumTransmissionUnit");
    try{
      INaviValue val = _naviObject.getPropertyByName("RequestedMaximumTransmissionUnit").getValue();
      // Unlike RequestedPortSpeedDuplex, this scalar is read with getAsUInt64.
      return val.getAsUInt64();
    } catch (Exception exc){
      JNfxLog.ERROR("Exception detected obtaining property RequestedMaximumTransmissionUnit in class Clar_NetworkPort", "Clar_NetworkPort");
      throw exc;
    }
  }

  public JNavi_Error Enable()throws Exception
  {
    JNavi_Error res = null;
    INaviActualParameter[] in_args = new INaviActualParameter[0];
    ParamArrayList out_args = new ParamArrayList();
    // Enable takes no input parameters. An exception from executeMethod propagates without being
    // logged, and a null result leads to a null return.
    INaviValue ret = _naviObject.executeMethod("Enable", in_args, out_args);
    if (ret != null) 
    {
      try 
      {
        // The raw result is copied into a "Navi_Error" object and wrapped, with the flag set to
        // true, by JNavi_ErrorFactory.
        res = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(ret, "Navi_Error"), true);
      }
      catch (Exception exc)
      {
        JNfxLog.ERROR("Exception generated in method Enableobtaining return result", "Enable");
        throw exc;
      }
    }
    return res;
  }
  public JNavi_Error Disable()throws Exception
  {
    JNavi_Error res = null;
    INaviActualParameter[] in_args = new INaviActualParameter[0];
    ParamArrayList out_args = new ParamArrayList();
    // Disable follows exactly the same call-and-convert path as Enable.
    INaviValue ret = _naviObject.executeMethod("Disable", in_args, out_args);
    if (ret != null) 
    {
      try 
      {
        res = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(ret, "Navi_Error"), true);
      }
      catch (Exception exc)
      {
        JNfxLog.ERROR("Exception generated in method Disableobtaining return result", "Disable");
        throw exc;
      }
    }
    return res;
  }
  public JNavi_Error ModifySettings(String inSettingsAsXML)throws Exception
  {
    JNavi_Error res = null;
    // The settings are sent under the parameter name "Clar_NetworkPortSettingsAsXML", which
    // differs from the name ModifySettings uses for management ports.
    Param in_args_0 = new Param("Clar_NetworkPortSettingsAsXML", inSettingsAsXML);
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
  public JNavi_Error AddVirtualPort(JClar_VirtualPort inVirtualPort)throws Exception
  {
    JNavi_Error res = null;
    // The virtual port is passed by its instance name, not as a wrapper. A null inVirtualPort
    // therefore throws NullPointerException before any remote call is made.
    Param in_args_0 = new Param("VirtualPort", inVirtualPort.getNaviObject().getInstanceName());
    INaviActualParameter[] in_args = new INaviActualParameter[1];
    in_args[0] = in_args_0;

    ParamArrayList out_args = new ParamArrayList();
    INaviValue ret = _naviObject.executeMethod("AddVirtualPort", in_args, out_args);
    if (ret != null) 
    {
      try 
      {
        res = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(ret, "Navi_Error"), true);
      }
      catch (Exception exc)
      {
        JNfxLog.ERROR("Exception generated in method AddVirtualPortobtaining return result", "AddVirtualPort");
        throw exc;
      }
    }
    return res;
  }
  public JNavi_Error RemoveVirtualPort(JClar_VirtualPort inVirtualPort)throws Exception
  {
    JNavi_Error res = null;
    // The port to remove is identified the same way as in AddVirtualPort, by the instance name of
    // its wrapped object.
    Param in_args_0 = new Param("VirtualPort", inVirtualPort.getNaviObject().getInstanceName());
    INaviActualParameter[] in_args = new INaviActualParameter[1];
    in_args[0] = in_args_0;

    ParamArrayList out_args = new ParamArrayList();
    INaviValue ret = _naviObject.executeMethod("RemoveVirtualPort", in_args, out_args);
    if (ret != null) 
    {
      try 
      {
        res = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(ret, "Navi_Error"), true);
      }
      catch (Exception exc)
      {
        JNfxLog.ERROR("Exception generated in method RemoveVirtualPortobtaining return result", "RemoveVirtualPort");
        throw exc;
      }
    }
    return res;
  }

  public JClar_SPEndpointCapabilities[] Clar_NetworkPortHas_SPEndpointCapabilities(String[] _props)
  {
    JClar_SPEndpointCapabilities[] ret = null;
    // associators is given the association name, the expected result class and _props. The
    // returned values are then converted into INaviObjects before wrapping.
    INaviObject[] res_objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Clar_NetworkPortHas_SPEndpointCapabilities", "Clar_SPEndpointCapabilities", _props));
    // When there are no associated objects, the result is null rather than an empty array, so
    // callers must null-check before iterating.
    if (res_objs != null && res_objs.length != 0)
    {
      int res_len = res_objs.length;
      ret = new JClar_SPEndpointCapabilities[res_len];
      for (int i = 0; i < res_len; i++)
      {
          // Each associated object is wrapped with the same _props, so the wrappers hold the
          // property set that was requested.
          ret[i] = com.emc.navisphere.gui.wrappers.JClar_SPEndpointCapabilitiesFactory.Create(res_objs[i], _props);
      }
    }
    return ret;
  }
  public JClar_iSCSINode[] Clar_iSCSINodeHas_NetworkPort(String[] _props)
  {
    JClar_iSCSINode[] ret = null;
    // Follows the iSCSI node association and returns null when nothing is associated.
    INaviObject[] res_objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Clar_iSCSINodeHas_NetworkPort", "Clar_iSCSINode", _props));
    if (res_objs != null && res_objs.length != 0)
    {
      int res_len = res_objs.length;
      ret = new JClar_iSCSINode[res_len];
      for (int i = 0; i < res_len; i++)
      {
          ret[i] = com.emc.navisphere.gui.wrappers.JClar_iSCSINodeFactory.Create(res_objs[i], _props);
      }
    }
    return ret;
  }
  public JNaviNetwork_SPNetAdmin[] NaviNetwork_SPNetAdminHas_NetworkPort(String[] _props)
  {
    JNaviNetwork_SPNetAdmin[] ret = null;
    // Follows the SP network admin association and returns null when no admin objects come back.
    INaviObject[] res_objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviNetwork_SPNetAdminHas_NetworkPort", "NaviNetwork_SPNetAdmin", _props));
    if (res_objs != null && res_objs.length != 0)
    {
      int res_len = res_objs.length;
      ret = new JNaviNetwork_SPNetAdmin[res_len];
      for (int i = 0; i < res_len; i++)
      {
          ret[i] = com.emc.navisphere.gui.wrappers.JNaviNetwork_SPNetAdminFactory.Create(res_objs[i], _props);
      }
    }
    return ret;
  }
  public JClar_VirtualPort[] Clar_NetworkPortHas_VirtualPort(String[] _props)
  {
    JClar_VirtualPort[] ret = null;
    // Follows the virtual port association, the same set that AddVirtualPort and RemoveVirtualPort
    // change on the remote side.
    INaviObject[] res_objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Clar_NetworkPortHas_VirtualPort", "Clar_VirtualPort", _props));
    if (res_objs != null && res_objs.length != 0)
    {
      int res_len = res_objs.length;
      ret = new JClar_VirtualPort[res_len];
      for (int i = 0; i < res_len; i++)
      {
          ret[i] = com.emc.navisphere.gui.wrappers.JClar_VirtualPortFactory.Create(res_objs[i], _props);
      }
    }
    return ret;
  }
  public JClar_VirtualPortCapabilities[] Clar_NetworkPortHas_VirtualPortCapabilities(String[] _props)
  {
    JClar_VirtualPortCapabilities[] ret = null;
    INaviObject[] res_objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Clar_NetworkPortHas_VirtualPortCapabilities", "Clar_VirtualPortCapabilities", _props));
    if (res_objs != null && res_objs.length != 0)
    {
      int res_len = res_objs.length;
      ret = new JClar_VirtualPortCapabilities[res_len];
      for (int i = 0; i < res_len; i++)
      {
          ret[i] = com.emc.navisphere.gui.wrappers.JClar_VirtualPortCapabilitiesFactory.Create(res_objs[i], _props);
      }
    }
    return ret;
  }
  public JEV_SPPort[] Clar_NetworkPortHas_iSCSIFEPort(String[] _props)
  {
    JEV_SPPort[] ret = null;
    // The iSCSI front-end ports associated with this network port come back as EV_SPPort wrappers.
    INaviObject[] res_objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Clar_NetworkPortHas_iSCSIFEPort", "EV_SPPort", _props));
    if (res_objs != null && res_objs.length != 0)
    {
      int res_len = res_objs.length;
      ret = new JEV_SPPort[res_len];
      for (int i = 0; i < res_len; i++)
      {
          ret[i] = com.emc.navisphere.gui.wrappers.JEV_SPPortFactory.Create(res_objs[i], _props);
      }
    }
    return ret;
  }
  /**
   * The constructors pass every argument unchanged to JCIM_NetworkPort.
   */
  public JClar_NetworkPortAuto(INaviObject obj) {
    super(obj);
  }
  public JClar_NetworkPortAuto(INaviObject obj, boolean bGetAll) {
    super(obj, bGetAll);
  }
  public JClar_NetworkPortAuto(INaviObject obj, String[] _props) {
    super(obj, _props);
  }
  public JClar_NetworkPortAuto(INaviObject obj, boolean bGetAll, String[] _props) {
    super(obj, bGetAll, _props);
  }
}
