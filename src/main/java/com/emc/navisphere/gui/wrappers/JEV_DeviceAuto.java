/*
 * Exposes a remote device object, held in the inherited _naviObject field, as typed Java getters
 * and method calls. Each getter calls testProperty with its property name, looks the property up
 * by name and converts the value to long, boolean or String. Any failure in the lookup or
 * conversion is logged and the same exception is rethrown. Each method wrapper packs its arguments
 * into named Param objects, calls executeMethod with them and an empty output list, and converts
 * the returned value, falling back to 0 or null when the call returns null. The two association
 * methods fetch related cabinet or subsystem objects and wrap each one through its factory; the
 * class declares no fields of its own.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_DeviceAuto extends JEV_Object
{
  /**
   * The four constructors only forward to JEV_Object, passing fromCache and propertiesToInit
   * through unchanged, so the defaults used by the shorter forms are whatever the superclass
   * chooses.
   */
  public JEV_DeviceAuto(INaviObject naviObject)
  {
    super(naviObject);
  }

  public JEV_DeviceAuto(INaviObject naviObject, boolean fromCache)
  {
    super(naviObject, fromCache);
  }

  public JEV_DeviceAuto(INaviObject naviObject, String[] propertiesToInit)
  {
    super(naviObject, propertiesToInit);
  }

  public JEV_DeviceAuto(INaviObject naviObject, boolean fromCache, String[] propertiesToInit)
  {
    super(naviObject, fromCache, propertiesToInit);
  }

  /**
   * testProperty runs before the try, so anything it throws reaches the caller without the log
   * entry written here. Only lookup and conversion failures reach the catch, which logs under the
   * source tag "EV_Device" and rethrows the same exception. The caller therefore gets either the
   * converted value or an exception, never the 0L initial value.
   */
  public long DeviceState()
    throws Exception
  {
    long propertyValue = 0L;

    testProperty("DeviceState");

    try
    {
      // If getPropertyByName or getValue returns null, the chained call throws a
      // NullPointerException, which is caught, logged and rethrown like any other failure.
      propertyValue = _naviObject.getPropertyByName("DeviceState").getValue().getAsUInt();
    }
    catch (Exception exc)
    {
      JNfxLog.ERROR("Exception detected obtaining property DeviceState in class EV_Device", "EV_Device");
      throw exc;
    }

    return propertyValue;
  }

  /**
   * The raw number is returned as read; passing it through DevicePrefixConvert is a separate
   * remote call that the caller must make.
   */
  public long DevicePrefix()
    throws Exception
  {
    long propertyValue = 0L;

    testProperty("DevicePrefix");

    try
    {
      propertyValue = _naviObject.getPropertyByName("DevicePrefix").getValue().getAsUInt();
    }
    catch (Exception exc)
    {
      JNfxLog.ERROR("Exception detected obtaining property DevicePrefix in class EV_Device", "EV_Device");
      throw exc;
    }

    return propertyValue;
  }

  public long DeviceSuffix()
    throws Exception
  {
    long propertyValue = 0L;

    testProperty("DeviceSuffix");

    try
    {
      propertyValue = _naviObject.getPropertyByName("DeviceSuffix").getValue().getAsUInt();
    }
    catch (Exception exc)
    {
      JNfxLog.ERROR("Exception detected obtaining property DeviceSuffix in class EV_Device", "EV_Device");
      throw exc;
    }

    return propertyValue;
  }

  /**
   * Read the same way as DeviceState; the prefix, suffix and bus ID getters match by name the
   * three arguments that InitializeLocation sends.
   */
  public long BusID()
    throws Exception
  {
    long propertyValue = 0L;

    testProperty("BusID");

    try
    {
      propertyValue = _naviObject.getPropertyByName("BusID").getValue().getAsUInt();
    }
    catch (Exception exc)
    {
      JNfxLog.ERROR("Exception detected obtaining property BusID in class EV_Device", "EV_Device");
      throw exc;
    }

    return propertyValue;
  }

  /**
   * The "unavailable" initial value is replaced by a successful read, and a failed read rethrows,
   * so the string returned is always the one getAsString produced.
   */
  public String PrefixAsString()
    throws Exception
  {
    String propertyValue = "unavailable";

    testProperty("PrefixAsString");

    try
    {
      propertyValue = _naviObject.getPropertyByName("PrefixAsString").getValue().getAsString();
    }
    catch (Exception exc)
    {
      JNfxLog.ERROR("Exception detected obtaining property PrefixAsString in class EV_Device", "EV_Device");
      throw exc;
    }

    return propertyValue;
  }

  public String SuffixAsString()
    throws Exception
  {
    String propertyValue = "unavailable";

    testProperty("SuffixAsString");

    try
    {
      propertyValue = _naviObject.getPropertyByName("SuffixAsString").getValue().getAsString();
    }
    catch (Exception exc)
    {
      JNfxLog.ERROR("Exception detected obtaining property SuffixAsString in class EV_Device", "EV_Device");
      throw exc;
    }

    return propertyValue;
  }

  /**
   * Boolean flags follow the same pattern through getAsBool, so an unreadable flag raises an
   * exception instead of reading as false.
   */
  public boolean IsFaulted()
    throws Exception
  {
    boolean propertyValue = false;

    testProperty("IsFaulted");

    try
    {
      propertyValue = _naviObject.getPropertyByName("IsFaulted").getValue().getAsBool();
    }
    catch (Exception exc)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsFaulted in class EV_Device", "EV_Device");
      throw exc;
    }

    return propertyValue;
  }

  public boolean IsTransitioning()
    throws Exception
  {
    boolean propertyValue = false;

    testProperty("IsTransitioning");

    try
    {
      propertyValue = _naviObject.getPropertyByName("IsTransitioning").getValue().getAsBool();
    }
    catch (Exception exc)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsTransitioning in class EV_Device", "EV_Device");
      throw exc;
    }

    return propertyValue;
  }

  /**
   * Each flag reads its own property independently and none are checked against one another, so a
   * combination such as IsEmpty and IsPresent both true is passed on exactly as reported.
   */
  public boolean IsEmpty()
    throws Exception
  {
    boolean propertyValue = false;

    testProperty("IsEmpty");

    try
    {
      propertyValue = _naviObject.getPropertyByName("IsEmpty").getValue().getAsBool();
    }
    catch (Exception exc)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsEmpty in class EV_Device", "EV_Device");
      throw exc;
    }

    return propertyValue;
  }

  public boolean IsRemoved()
    throws Exception
  {
    boolean propertyValue = false;

    testProperty("IsRemoved");

    try
    {
      propertyValue = _naviObject.getPropertyByName("IsRemoved").getValue().getAsBool();
    }
    catch (Exception exc)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsRemoved in class EV_Device", "EV_Device");
      throw exc;
    }

    return propertyValue;
  }

  public boolean IsPresent()
    throws Exception
  {
    boolean propertyValue = false;

    testProperty("IsPresent");

    try
    {
      propertyValue = _naviObject.getPropertyByName("IsPresent").getValue().getAsBool();
    }
    catch (Exception exc)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsPresent in class EV_Device", "EV_Device");
      throw exc;
    }

    return propertyValue;
  }

  public boolean IsCharging()
    throws Exception
  {
    boolean propertyValue = false;

    testProperty("IsCharging");

    try
    {
      propertyValue = _naviObject.getPropertyByName("IsCharging").getValue().getAsBool();
    }
    catch (Exception exc)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsCharging in class EV_Device", "EV_Device");
      throw exc;
    }

    return propertyValue;
  }

  public boolean IsPoweringUp()
    throws Exception
  {
    boolean propertyValue = false;

    testProperty("IsPoweringUp");

    try
    {
      propertyValue = _naviObject.getPropertyByName("IsPoweringUp").getValue().getAsBool();
    }
    catch (Exception exc)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsPoweringUp in class EV_Device", "EV_Device");
      throw exc;
    }

    return propertyValue;
  }

  public boolean IsFormatting()
    throws Exception
  {
    boolean propertyValue = false;

    testProperty("IsFormatting");

    try
    {
      propertyValue = _naviObject.getPropertyByName("IsFormatting").getValue().getAsBool();
    }
    catch (Exception exc)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsFormatting in class EV_Device", "EV_Device");
      throw exc;
    }

    return propertyValue;
  }

  public boolean IsTesting()
    throws Exception
  {
    boolean propertyValue = false;

    testProperty("IsTesting");

    try
    {
      propertyValue = _naviObject.getPropertyByName("IsTesting").getValue().getAsBool();
    }
    catch (Exception exc)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsTesting in class EV_Device", "EV_Device");
      throw exc;
    }

    return propertyValue;
  }

  public boolean IsNotReady()
    throws Exception
  {
    boolean propertyValue = false;

    testProperty("IsNotReady");

    try
    {
      propertyValue = _naviObject.getPropertyByName("IsNotReady").getValue().getAsBool();
    }
    catch (Exception exc)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsNotReady in class EV_Device", "EV_Device");
      throw exc;
    }

    return propertyValue;
  }

  public boolean IsNotSupported()
    throws Exception
  {
    boolean propertyValue = false;

    testProperty("IsNotSupported");

    try
    {
      propertyValue = _naviObject.getPropertyByName("IsNotSupported").getValue().getAsBool();
    }
    catch (Exception exc)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsNotSupported in class EV_Device", "EV_Device");
      throw exc;
    }

    return propertyValue;
  }

  public boolean IsNotFullySeated()
    throws Exception
  {
    boolean propertyValue = false;

    testProperty("IsNotFullySeated");

    try
    {
      propertyValue = _naviObject.getPropertyByName("IsNotFullySeated").getValue().getAsBool();
    }
    catch (Exception exc)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsNotFullySeated in class EV_Device", "EV_Device");
      throw exc;
    }

    return propertyValue;
  }

  public boolean IsRequestedBypass()
    throws Exception
  {
    boolean propertyValue = false;

    testProperty("IsRequestedBypass");

    try
    {
      propertyValue = _naviObject.getPropertyByName("IsRequestedBypass").getValue().getAsBool();
    }
    catch (Exception exc)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsRequestedBypass in class EV_Device", "EV_Device");
      throw exc;
    }

    return propertyValue;
  }

  /**
   * Returns the raw number; DeviceTypeConvert sends such a value to the remote method of the same
   * name and does no local mapping.
   */
  public long DeviceType()
    throws Exception
  {
    long propertyValue = 0L;

    testProperty("DeviceType");

    try
    {
      propertyValue = _naviObject.getPropertyByName("DeviceType").getValue().getAsUInt();
    }
    catch (Exception exc)
    {
      JNfxLog.ERROR("Exception detected obtaining property DeviceType in class EV_Device", "EV_Device");
      throw exc;
    }

    return propertyValue;
  }

  public String Name()
    throws Exception
  {
    String propertyValue = "unavailable";

    testProperty("Name");

    try
    {
      propertyValue = _naviObject.getPropertyByName("Name").getValue().getAsString();
    }
    catch (Exception exc)
    {
      JNfxLog.ERROR("Exception detected obtaining property Name in class EV_Device", "EV_Device");
      throw exc;
    }

    return propertyValue;
  }

  /**
   * Read directly from its own property; this class does not derive it from DeviceState.
   */
  public String StateString()
    throws Exception
  {
    String propertyValue = "unavailable";

    testProperty("StateString");

    try
    {
      propertyValue = _naviObject.getPropertyByName("StateString").getValue().getAsString();
    }
    catch (Exception exc)
    {
      JNfxLog.ERROR("Exception detected obtaining property StateString in class EV_Device", "EV_Device");
      throw exc;
    }

    return propertyValue;
  }

  /**
   * Read as a property, while SetAAOKey changes it only by invoking a remote method, so this
   * getter shows whatever the wrapped object reports.
   */
  public String AAOKey()
    throws Exception
  {
    String propertyValue = "unavailable";

    testProperty("AAOKey");

    try
    {
      propertyValue = _naviObject.getPropertyByName("AAOKey").getValue().getAsString();
    }
    catch (Exception exc)
    {
      JNfxLog.ERROR("Exception detected obtaining property AAOKey in class EV_Device", "EV_Device");
      throw exc;
    }

    return propertyValue;
  }

  public long FaultCode()
    throws Exception
  {
    long propertyValue = 0L;

    testProperty("FaultCode");

    try
    {
      propertyValue = _naviObject.getPropertyByName("FaultCode").getValue().getAsUInt();
    }
    catch (Exception exc)
    {
      JNfxLog.ERROR("Exception detected obtaining property FaultCode in class EV_Device", "EV_Device");
      throw exc;
    }

    return propertyValue;
  }

  public boolean IsAmbiguousFault()
    throws Exception
  {
    boolean propertyValue = false;

    testProperty("IsAmbiguousFault");

    try
    {
      propertyValue = _naviObject.getPropertyByName("IsAmbiguousFault").getValue().getAsBool();
    }
    catch (Exception exc)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsAmbiguousFault in class EV_Device", "EV_Device");
      throw exc;
    }

    return propertyValue;
  }

  /**
   * The property string keeps the lowercase initial of the method name. Each getter repeats its
   * own literal in testProperty, getPropertyByName and the log message, so all three must change
   * together.
   */
  public boolean isSMBusAccessFault()
    throws Exception
  {
    boolean propertyValue = false;

    testProperty("isSMBusAccessFault");

    try
    {
      propertyValue = _naviObject.getPropertyByName("isSMBusAccessFault").getValue().getAsBool();
    }
    catch (Exception exc)
    {
      JNfxLog.ERROR("Exception detected obtaining property isSMBusAccessFault in class EV_Device", "EV_Device");
      throw exc;
    }

    return propertyValue;
  }

  public boolean IsDefinitiveFault()
    throws Exception
  {
    boolean propertyValue = false;

    testProperty("IsDefinitiveFault");

    try
    {
      propertyValue = _naviObject.getPropertyByName("IsDefinitiveFault").getValue().getAsBool();
    }
    catch (Exception exc)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsDefinitiveFault in class EV_Device", "EV_Device");
      throw exc;
    }

    return propertyValue;
  }

  public boolean IsFlashable()
    throws Exception
  {
    boolean propertyValue = false;

    testProperty("IsFlashable");

    try
    {
      propertyValue = _naviObject.getPropertyByName("IsFlashable").getValue().getAsBool();
    }
    catch (Exception exc)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsFlashable in class EV_Device", "EV_Device");
      throw exc;
    }

    return propertyValue;
  }

  /**
   * Builds the array in the fixed order prefix, suffix, busID, each Param carrying its name and
   * value. The return value of executeMethod and the output list are both ignored, so success is
   * signalled only by the absence of an exception.
   */
  public void InitializeLocation(long uPrefix, long uSuffix, long uBusID)
    throws Exception
  {
    Param Param1 = new Param("prefix", uPrefix);
    Param Param2 = new Param("suffix", uSuffix);
    Param Param3 = new Param("busID", uBusID);

    INaviActualParameter[] params = new INaviActualParameter[3];
    params[0] = Param1;
    params[1] = Param2;
    params[2] = Param3;

    ParamArrayList outParams = new ParamArrayList();

    _naviObject.executeMethod("InitializeLocation", params, outParams);
  }

  /**
   * Sends an empty parameter array. A null result returns null without logging; otherwise the
   * value is turned into an object and wrapped by JEV_SubsystemFactory with fromCache set to true.
   * A failure in that conversion or wrap is logged under "GetSubsystem" and rethrown, while a
   * failure inside executeMethod propagates without a log entry.
   */
  public JEV_Subsystem GetSubsystem()
    throws Exception
  {
    JEV_Subsystem retValue = null;
    INaviObject naviObjectValue = null;

    INaviActualParameter[] params = new INaviActualParameter[0];

    ParamArrayList outParams = new ParamArrayList();

    INaviValue value = _naviObject.executeMethod("GetSubsystem", params, outParams);

    if (value != null)
    {
      try
      {
        naviObjectValue = value.getAsObject();
        retValue = JEV_SubsystemFactory.Create(naviObjectValue, true);
      }
      catch (Exception exc)
      {
        JNfxLog.ERROR("Exception generated in method GetSubsystem obtaining return result", "GetSubsystem");
        throw exc;
      }
    }

    return retValue;
  }

  /**
   * Sends enumValue and returns the result of getAsUInt on the reply. When executeMethod returns
   * null the result is 0L, which a caller cannot tell apart from a real 0 reply. Exceptions from
   * executeMethod itself propagate without the log entry that conversion failures get.
   */
  public long ConvertSFPStateType(long enumValue)
    throws Exception
  {
    long retValue = 0L;

    Param Param1 = new Param("enumValue", enumValue);

    INaviActualParameter[] params = new INaviActualParameter[1];
    params[0] = Param1;

    ParamArrayList outParams = new ParamArrayList();

    INaviValue value = _naviObject.executeMethod("ConvertSFPStateType", params, outParams);

    if (value != null)
    {
      try
      {
        retValue = value.getAsUInt();
      }
      catch (Exception exc)
      {
        JNfxLog.ERROR("Exception generated in method ConvertSFPStateType obtaining return result", "ConvertSFPStateType");
        throw exc;
      }
    }

    return retValue;
  }

  /**
   * Same shape as ConvertSFPStateType; the Param name, the remote method name and the log tag are
   * separate literals and must stay in step.
   */
  public long DeviceTypeConvert(long deviceType)
    throws Exception
  {
    long retValue = 0L;

    Param Param1 = new Param("deviceType", deviceType);

    INaviActualParameter[] params = new INaviActualParameter[1];
    params[0] = Param1;

    ParamArrayList outParams = new ParamArrayList();

    INaviValue value = _naviObject.executeMethod("DeviceTypeConvert", params, outParams);

    if (value != null)
    {
      try
      {
        retValue = value.getAsUInt();
      }
      catch (Exception exc)
      {
        JNfxLog.ERROR("Exception generated in method DeviceTypeConvert obtaining return result", "DeviceTypeConvert");
        throw exc;
      }
    }

    return retValue;
  }

  public long DevicePrefixConvert(long devicePrefix)
    throws Exception
  {
    long retValue = 0L;

    Param Param1 = new Param("devicePrefix", devicePrefix);

    INaviActualParameter[] params = new INaviActualParameter[1];
    params[0] = Param1;

    ParamArrayList outParams = new ParamArrayList();

    INaviValue value = _naviObject.executeMethod("DevicePrefixConvert", params, outParams);

    if (value != null)
    {
      try
      {
        retValue = value.getAsUInt();
      }
      catch (Exception exc)
      {
        JNfxLog.ERROR("Exception generated in method DevicePrefixConvert obtaining return result", "DevicePrefixConvert");
        throw exc;
      }
    }

    return retValue;
  }

  public long DeviceSuffixConvert(long deviceSuffix)
    throws Exception
  {
    long retValue = 0L;

    Param Param1 = new Param("deviceSuffix", deviceSuffix);

    INaviActualParameter[] params = new INaviActualParameter[1];
    params[0] = Param1;

    ParamArrayList outParams = new ParamArrayList();

    INaviValue value = _naviObject.executeMethod("DeviceSuffixConvert", params, outParams);

    if (value != null)
    {
      try
      {
        retValue = value.getAsUInt();
      }
      catch (Exception exc)
      {
        JNfxLog.ERROR("Exception generated in method DeviceSuffixConvert obtaining return result", "DeviceSuffixConvert");
        throw exc;
      }
    }

    return retValue;
  }

  /**
   * Uses the parameter name deviceState, the same name SetDeviceState sends; a null reply gives
   * 0L.
   */
  public long DeviceStateConvert(long deviceState)
    throws Exception
  {
    long retValue = 0L;

    Param Param1 = new Param("deviceState", deviceState);

    INaviActualParameter[] params = new INaviActualParameter[1];
    params[0] = Param1;

    ParamArrayList outParams = new ParamArrayList();

    INaviValue value = _naviObject.executeMethod("DeviceStateConvert", params, outParams);

    if (value != null)
    {
      try
      {
        retValue = value.getAsUInt();
      }
      catch (Exception exc)
      {
        JNfxLog.ERROR("Exception generated in method DeviceStateConvert obtaining return result", "DeviceStateConvert");
        throw exc;
      }
    }

    return retValue;
  }

  public long DeviceBusIDConvert(long deviceBusID)
    throws Exception
  {
    long retValue = 0L;

    Param Param1 = new Param("deviceBusID", deviceBusID);

    INaviActualParameter[] params = new INaviActualParameter[1];
    params[0] = Param1;

    ParamArrayList outParams = new ParamArrayList();

    INaviValue value = _naviObject.executeMethod("DeviceBusIDConvert", params, outParams);

    if (value != null)
    {
      try
      {
        retValue = value.getAsUInt();
      }
      catch (Exception exc)
      {
        JNfxLog.ERROR("Exception generated in method DeviceBusIDConvert obtaining return result", "DeviceBusIDConvert");
        throw exc;
      }
    }

    return retValue;
  }

  /**
   * Converts a value such as one read from FaultCode through the remote method; a null reply gives
   * 0L.
   */
  public long DeviceFaultCodeConvert(long faultCode)
    throws Exception
  {
    long retValue = 0L;

    Param Param1 = new Param("faultCode", faultCode);

    INaviActualParameter[] params = new INaviActualParameter[1];
    params[0] = Param1;

    ParamArrayList outParams = new ParamArrayList();

    INaviValue value = _naviObject.executeMethod("DeviceFaultCodeConvert", params, outParams);

    if (value != null)
    {
      try
      {
        retValue = value.getAsUInt();
      }
      catch (Exception exc)
      {
        JNfxLog.ERROR("Exception generated in method DeviceFaultCodeConvert obtaining return result", "DeviceFaultCodeConvert");
        throw exc;
      }
    }

    return retValue;
  }

  public long DeviceDiskBankConvert(long deviceBank)
    throws Exception
  {
    long retValue = 0L;

    Param Param1 = new Param("deviceBank", deviceBank);

    INaviActualParameter[] params = new INaviActualParameter[1];
    params[0] = Param1;

    ParamArrayList outParams = new ParamArrayList();

    INaviValue value = _naviObject.executeMethod("DeviceDiskBankConvert", params, outParams);

    if (value != null)
    {
      try
      {
        retValue = value.getAsUInt();
      }
      catch (Exception exc)
      {
        JNfxLog.ERROR("Exception generated in method DeviceDiskBankConvert obtaining return result", "DeviceDiskBankConvert");
        throw exc;
      }
    }

    return retValue;
  }

  public long DeviceSPConvert(long deviceSP)
    throws Exception
  {
    long retValue = 0L;

    Param Param1 = new Param("deviceSP", deviceSP);

    INaviActualParameter[] params = new INaviActualParameter[1];
    params[0] = Param1;

    ParamArrayList outParams = new ParamArrayList();

    INaviValue value = _naviObject.executeMethod("DeviceSPConvert", params, outParams);

    if (value != null)
    {
      try
      {
        retValue = value.getAsUInt();
      }
      catch (Exception exc)
      {
        JNfxLog.ERROR("Exception generated in method DeviceSPConvert obtaining return result", "DeviceSPConvert");
        throw exc;
      }
    }

    return retValue;
  }

  /**
   * Like each of the ten single-argument converters, a conversion failure is logged with the
   * method name as its source tag before being rethrown.
   */
  public long DeviceBatteryConvert(long deviceBattery)
    throws Exception
  {
    long retValue = 0L;

    Param Param1 = new Param("deviceBattery", deviceBattery);

    INaviActualParameter[] params = new INaviActualParameter[1];
    params[0] = Param1;

    ParamArrayList outParams = new ParamArrayList();

    INaviValue value = _naviObject.executeMethod("DeviceBatteryConvert", params, outParams);

    if (value != null)
    {
      try
      {
        retValue = value.getAsUInt();
      }
      catch (Exception exc)
      {
        JNfxLog.ERROR("Exception generated in method DeviceBatteryConvert obtaining return result", "DeviceBatteryConvert");
        throw exc;
      }
    }

    return retValue;
  }

  /**
   * Sends the key under the parameter name aaoKey; a null key goes to the Param constructor as is,
   * and whatever executeMethod returns is discarded.
   */
  public void SetAAOKey(String key)
    throws Exception
  {
    Param Param1 = new Param("aaoKey", key);

    INaviActualParameter[] params = new INaviActualParameter[1];
    params[0] = Param1;

    ParamArrayList outParams = new ParamArrayList();

    _naviObject.executeMethod("SetAAOKey", params, outParams);
  }

  /**
   * Sends the state under the name deviceState and ignores the reply; AAOKey-style reads through
   * DeviceState afterwards report whatever the wrapped object then holds.
   */
  public void SetDeviceState(long state)
    throws Exception
  {
    Param Param1 = new Param("deviceState", state);

    INaviActualParameter[] params = new INaviActualParameter[1];
    params[0] = Param1;

    ParamArrayList outParams = new ParamArrayList();

    _naviObject.executeMethod("SetDeviceState", params, outParams);
  }

  /**
   * Requests associators through EV_HasCabinet with result class EV_Cabinet, passing
   * propertiesList, and converts the values with CIMAPI.NaviValuesToNaviObjects. Unlike the other
   * methods it declares no checked exception, so only unchecked ones can escape.
   */
  public JEV_Cabinet[] EV_HasCabinet(String[] propertiesList)
  {
    JEV_Cabinet[] newObjectList = null;

    INaviValue[] associators = _naviObject.associators("EV_HasCabinet", "EV_Cabinet", propertiesList);

    INaviObject[] objectList = CIMAPI.NaviValuesToNaviObjects(associators);

    // A null list and an empty one both return null rather than an empty array, so callers must
    // null-check.
    if (objectList == null || objectList.length == 0)
      return null;

    int count = objectList.length;
    newObjectList = new JEV_Cabinet[count];

    // The result keeps the association order, and whatever the factory returns for an element,
    // including null, is stored at the same index.
    for (int index = 0; index < count; index++)
    {
      JEV_Cabinet newObj = JEV_CabinetFactory.Create(objectList[index], propertiesList);

      newObjectList[index] = newObj;
    }

    return newObjectList;
  }

  /**
   * Same flow as EV_HasCabinet for EV_HasSubsystem; each subsystem is wrapped with propertiesList,
   * unlike GetSubsystem, which wraps with fromCache set to true.
   */
  public JEV_Subsystem[] EV_HasSubsystem(String[] propertiesList)
  {
    JEV_Subsystem[] newObjectList = null;

    INaviValue[] associators = _naviObject.associators("EV_HasSubsystem", "EV_Subsystem", propertiesList);

    INaviObject[] objectList = CIMAPI.NaviValuesToNaviObjects(associators);

    if (objectList == null || objectList.length == 0)
      return null;

    int count = objectList.length;
    newObjectList = new JEV_Subsystem[count];

    for (int index = 0; index < count; index++)
    {
      JEV_Subsystem newObj = JEV_SubsystemFactory.Create(objectList[index], propertiesList);

      newObjectList[index] = newObj;
    }

    return newObjectList;
  }
}
