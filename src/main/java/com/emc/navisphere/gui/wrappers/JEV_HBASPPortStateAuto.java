/*
 * Typed view over an EV_HBASPPortState object from the Navisphere communication API. Each getter
 * checks a named property with testProperty, reads it through getPropertyByName and converts it
 * with getAsUInt, getAsUInt64, getAsBool or getAsString. The remaining methods build Param arrays
 * and call executeMethod on the same object. Every call goes through the _naviObject inherited
 * from JEV_Object, which is the only state these methods share. The parent-port lookup turns
 * association results into JEV_HBAPort wrappers through JEV_HBAPortFactory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Holds no fields of its own, so every method works on the inherited _naviObject. Each method
 * declares Exception and passes on what the communication layer raises, apart from the association
 * lookup at the end, which declares no checked exception.
 */
public class JEV_HBASPPortStateAuto extends JEV_Object {

  /**
   * The four constructors pass their arguments unchanged to JEV_Object, which decides what clone
   * and propNames do.
   */
  public JEV_HBASPPortStateAuto(INaviObject naviObject) {
    super(naviObject);
  }

  public JEV_HBASPPortStateAuto(INaviObject naviObject, boolean clone) {
    super(naviObject, clone);
  }

  public JEV_HBASPPortStateAuto(INaviObject naviObject, String[] propNames) {
    super(naviObject, propNames);
  }

  public JEV_HBASPPortStateAuto(INaviObject naviObject, boolean clone, String[] propNames) {
    super(naviObject, clone, propNames);
  }

  /**
   * The getters share one pattern. The local starts at a type default (0, false or "unavailable"),
   * testProperty runs, and then the property is read and converted. On any exception the message
   * is logged and the exception rethrown, so a caller gets either the converted property value or
   * an exception, never the starting default.
   */
  public long SPID() throws Exception {
    long value = 0;
    // Called outside the try, so an exception from testProperty reaches the caller without the log
    // entry written in the catch below.
    testProperty("SPID");
    try {
      value = _naviObject.getPropertyByName("SPID").getValue().getAsUInt();
    }
    catch(Exception e) {
      // Logs under the tag EV_HBASPPortState and rethrows the same exception object, so the caller
      // still sees its type and stack trace.
      JNfxLog.ERROR("Exception detected obtaining property SPID in class EV_HBASPPortState","EV_HBASPPortState");
      throw(e);
    }
    return value;
  }

  /**
   * SessionID is the only getter in this class that converts with getAsUInt64; the result is
   * returned in a Java long.
   */
  public long SessionID() throws Exception {
    long value = 0;
    testProperty("SessionID");
    try {
      value = _naviObject.getPropertyByName("SessionID").getValue().getAsUInt64();
    }
    catch(Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property SessionID in class EV_HBASPPortState","EV_HBASPPortState");
      throw(e);
    }
    return value;
  }

  public long SourceID() throws Exception {
    long value = 0;
    testProperty("SourceID");
    try {
      value = _naviObject.getPropertyByName("SourceID").getValue().getAsUInt();
    }
    catch(Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property SourceID in class EV_HBASPPortState","EV_HBASPPortState");
      throw(e);
    }
    return value;
  }

  public boolean IsPortDefined() throws Exception {
    boolean value = false;
    testProperty("IsPortDefined");
    try {
      value = _naviObject.getPropertyByName("IsPortDefined").getValue().getAsBool();
    }
    catch(Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property IsPortDefined in class EV_HBASPPortState","EV_HBASPPortState");
      throw(e);
    }
    return value;
  }

  public boolean IsPortFibreLoggedIn() throws Exception {
    boolean value = false;
    testProperty("IsPortFibreLoggedIn");
    try {
      value = _naviObject.getPropertyByName("IsPortFibreLoggedIn").getValue().getAsBool();
    }
    catch(Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property IsPortFibreLoggedIn in class EV_HBASPPortState","EV_HBASPPortState");
      throw(e);
    }
    return value;
  }

  public boolean IsPortManagementEnabled() throws Exception {
    boolean value = false;
    testProperty("IsPortManagementEnabled");
    try {
      value = _naviObject.getPropertyByName("IsPortManagementEnabled").getValue().getAsBool();
    }
    catch(Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property IsPortManagementEnabled in class EV_HBASPPortState","EV_HBASPPortState");
      throw(e);
    }
    return value;
  }

  public boolean IsDefaultSystemType() throws Exception {
    boolean value = false;
    testProperty("IsDefaultSystemType");
    try {
      value = _naviObject.getPropertyByName("IsDefaultSystemType").getValue().getAsBool();
    }
    catch(Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property IsDefaultSystemType in class EV_HBASPPortState","EV_HBASPPortState");
      throw(e);
    }
    return value;
  }

  public long InitiatorType() throws Exception {
    long value = 0;
    testProperty("InitiatorType");
    try {
      value = _naviObject.getPropertyByName("InitiatorType").getValue().getAsUInt();
    }
    catch(Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property InitiatorType in class EV_HBASPPortState","EV_HBASPPortState");
      throw(e);
    }
    return value;
  }

  /**
   * String getters start from the text unavailable; a successful read replaces it with whatever
   * getAsString returns.
   */
  public String HBAPortWWN() throws Exception {
    String value = "unavailable";
    testProperty("HBAPortWWN");
    try {
      value = _naviObject.getPropertyByName("HBAPortWWN").getValue().getAsString();
    }
    catch(Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property HBAPortWWN in class EV_HBASPPortState","EV_HBASPPortState");
      throw(e);
    }
    return value;
  }

  public String DeviceName() throws Exception {
    String value = "unavailable";
    testProperty("DeviceName");
    try {
      value = _naviObject.getPropertyByName("DeviceName").getValue().getAsString();
    }
    catch(Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property DeviceName in class EV_HBASPPortState","EV_HBASPPortState");
      throw(e);
    }
    return value;
  }

  public long EnablingStatus() throws Exception {
    long value = 0;
    testProperty("EnablingStatus");
    try {
      value = _naviObject.getPropertyByName("EnablingStatus").getValue().getAsUInt();
    }
    catch(Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property EnablingStatus in class EV_HBASPPortState","EV_HBASPPortState");
      throw(e);
    }
    return value;
  }

  public String AAOKey() throws Exception {
    String value = "unavailable";
    testProperty("AAOKey");
    try {
      value = _naviObject.getPropertyByName("AAOKey").getValue().getAsString();
    }
    catch(Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property AAOKey in class EV_HBASPPortState","EV_HBASPPortState");
      throw(e);
    }
    return value;
  }

  public long LocalHBAPortID() throws Exception {
    long value = 0;
    testProperty("LocalHBAPortID");
    try {
      value = _naviObject.getPropertyByName("LocalHBAPortID").getValue().getAsUInt();
    }
    catch(Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property LocalHBAPortID in class EV_HBASPPortState","EV_HBASPPortState");
      throw(e);
    }
    return value;
  }

  public String HostName() throws Exception {
    String value = "unavailable";
    testProperty("HostName");
    try {
      value = _naviObject.getPropertyByName("HostName").getValue().getAsString();
    }
    catch(Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property HostName in class EV_HBASPPortState","EV_HBASPPortState");
      throw(e);
    }
    return value;
  }

  public String HostID() throws Exception {
    String value = "unavailable";
    testProperty("HostID");
    try {
      value = _naviObject.getPropertyByName("HostID").getValue().getAsString();
    }
    catch(Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property HostID in class EV_HBASPPortState","EV_HBASPPortState");
      throw(e);
    }
    return value;
  }

  public String IPAddress() throws Exception {
    String value = "unavailable";
    testProperty("IPAddress");
    try {
      value = _naviObject.getPropertyByName("IPAddress").getValue().getAsString();
    }
    catch(Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property IPAddress in class EV_HBASPPortState","EV_HBASPPortState");
      throw(e);
    }
    return value;
  }

  public String DeviceDriverName() throws Exception {
    String value = "unavailable";
    testProperty("DeviceDriverName");
    try {
      value = _naviObject.getPropertyByName("DeviceDriverName").getValue().getAsString();
    }
    catch(Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property DeviceDriverName in class EV_HBASPPortState","EV_HBASPPortState");
      throw(e);
    }
    return value;
  }

  public String HBAModelDescription() throws Exception {
    String value = "unavailable";
    testProperty("HBAModelDescription");
    try {
      value = _naviObject.getPropertyByName("HBAModelDescription").getValue().getAsString();
    }
    catch(Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property HBAModelDescription in class EV_HBASPPortState","EV_HBASPPortState");
      throw(e);
    }
    return value;
  }

  public String VendorDescription() throws Exception {
    String value = "unavailable";
    testProperty("VendorDescription");
    try {
      value = _naviObject.getPropertyByName("VendorDescription").getValue().getAsString();
    }
    catch(Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property VendorDescription in class EV_HBASPPortState","EV_HBASPPortState");
      throw(e);
    }
    return value;
  }

  public long ServerUpdateIndication() throws Exception {
    long value = 0;
    testProperty("ServerUpdateIndication");
    try {
      value = _naviObject.getPropertyByName("ServerUpdateIndication").getValue().getAsUInt();
    }
    catch(Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property ServerUpdateIndication in class EV_HBASPPortState","EV_HBASPPortState");
      throw(e);
    }
    return value;
  }

  public boolean ServerUpdateTagExists() throws Exception {
    boolean value = false;
    testProperty("ServerUpdateTagExists");
    try {
      value = _naviObject.getPropertyByName("ServerUpdateTagExists").getValue().getAsBool();
    }
    catch(Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property ServerUpdateTagExists in class EV_HBASPPortState","EV_HBASPPortState");
      throw(e);
    }
    return value;
  }

  /**
   * Asks the server to update this object from another EV_HBASPPortState instance and returns the
   * server's boolean answer. When executeMethod returns null the method returns false without
   * error, so false can mean either a false reply or no result at all.
   */
  public boolean UpdateHBASPPortState(JEV_HBASPPortState myUpdateSource) throws Exception {
    boolean ret = false;

    // Only the source's instance name is sent, a reference rather than its property values. A null
    // myUpdateSource fails here with NullPointerException before any remote call is made.
    Param  param_updateSource = new Param("updateSource",myUpdateSource.getNaviObject().getInstanceName());
    INaviValue result = null;
    INaviActualParameter[] inparms = {param_updateSource};
    ParamArrayList outputParams = new ParamArrayList();
    result = _naviObject.executeMethod("UpdateHBASPPortState",inparms,outputParams);
    if (result != null ) {
      try {
        ret = result.getAsBool();
      }
      catch(Exception e) {
        JNfxLog.ERROR("Exception generated in method UpdateHBASPPortState" + "obtaining return result","UpdateHBASPPortState");
        throw(e);
      }
    }
    return ret;
  }

  /**
   * The return value of executeMethod and any output parameters are discarded, so success shows
   * only as the absence of an exception.
   */
  public void SetInitiatorType(long newType) throws Exception {

    Param  param_newType = new Param("newType",newType);
    INaviActualParameter[] inparms = {param_newType};
    ParamArrayList outputParams = new ParamArrayList();
    _naviObject.executeMethod("SetInitiatorType",inparms,outputParams);
  }

  /**
   * Same shape as SetInitiatorType, with the string sent under the parameter name aaoKey and
   * nothing read back.
   */
  public void SetAAOKey(String aaoKey) throws Exception {

    Param  param_aaoKey = new Param("aaoKey",aaoKey);
    INaviActualParameter[] inparms = {param_aaoKey};
    ParamArrayList outputParams = new ParamArrayList();
    _naviObject.executeMethod("SetAAOKey",inparms,outputParams);
  }


  /**
   * Follows the EV_HasParentHBAPort association to EV_HBAPort objects, passing propNames both to
   * the lookup and to every wrapper it builds. Unlike the other methods, it declares no checked
   * exception.
   */
  public JEV_HBAPort[] EV_HasParentHBAPort(String[] propNames) {
    JEV_HBAPort[] associators = null;
    INaviObject[] objTargets = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasParentHBAPort","EV_HBAPort",propNames));
    // No associated objects gives null rather than an empty array, so callers must null-check.
    // With three targets, the loop fills indexes 0 to 2 in the order the lookup returned them.
    if(objTargets != null && objTargets.length != 0){
      int arraySize = objTargets.length;
      associators = new JEV_HBAPort[arraySize];
      for(int i = 0; i < arraySize; i++){
        associators[i] = JEV_HBAPortFactory.Create(objTargets[i],propNames);
      }
    }
    return associators;
  }

}
