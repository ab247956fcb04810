/*
 * Exposes the properties and server-side methods of a battery device object held in _naviObject,
 * through constructors that only forward to JEV_Device. Each property getter calls testProperty
 * with the property name, reads the value through getPropertyByName and converts it to a Java
 * type, logging and rethrowing any failure inside its try block. Each method wrapper packs its
 * arguments as named Param objects, calls executeMethod on the same object and converts the
 * returned value. When that call returns null, the wrapper returns the type's default: null, 0 or
 * false.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_BatteryDeviceAuto extends JEV_Device
{
public JEV_BatteryDeviceAuto(INaviObject naviObject) {
super(naviObject);
}

public JEV_BatteryDeviceAuto(INaviObject naviObject, boolean bDeepCopy) {
super(naviObject, bDeepCopy);
}

public JEV_BatteryDeviceAuto(INaviObject naviObject, String[] propertyList) {
super(naviObject, propertyList);
}

public JEV_BatteryDeviceAuto(INaviObject naviObject, boolean bDeepCopy, String[] propertyList) {
super(naviObject, bDeepCopy, propertyList);
}


/**
 * Returns the unsigned TestDay value widened into a long. testProperty runs before the try, so
 * anything it throws reaches the caller without being logged here. Failures inside the try are
 * logged and rethrown, so the initial 0 is always replaced before the method returns.
 */
public long TestDay()throws Exception {
long uint = 0;
testProperty("TestDay");
try {
INaviProperty prop = _naviObject.getPropertyByName("TestDay");
INaviValue v = prop.getValue();
uint = v.getAsUInt();
} catch (Exception e) {
JNfxLog.ERROR("Exception detected obtaining property TestDay in class EV_BatteryDevice","EV_BatteryDevice");
throw e;
}
return uint;
}


public long TestHour()throws Exception {
long uint = 0;
testProperty("TestHour");
try {
INaviProperty prop = _naviObject.getPropertyByName("TestHour");
INaviValue v = prop.getValue();
uint = v.getAsUInt();
} catch (Exception e) {
JNfxLog.ERROR("Exception detected obtaining property TestHour in class EV_BatteryDevice","EV_BatteryDevice");
throw e;
}
return uint;
}


public long TestMinute()throws Exception {
long uint = 0;
testProperty("TestMinute");
try {
INaviProperty prop = _naviObject.getPropertyByName("TestMinute");
INaviValue v = prop.getValue();
uint = v.getAsUInt();
} catch (Exception e) {
JNfxLog.ERROR("Exception detected obtaining property TestMinute in class EV_BatteryDevice","EV_BatteryDevice");
throw e;
}
return uint;
}


/**
 * Reads TestDayGMT as a separate property from TestDay, with the same conversion and the same
 * log-and-rethrow handling.
 */
public long TestDayGMT()throws Exception {
long uint = 0;
testProperty("TestDayGMT");
try {
INaviProperty prop = _naviObject.getPropertyByName("TestDayGMT");
INaviValue v = prop.getValue();
uint = v.getAsUInt();
} catch (Exception e) {
JNfxLog.ERROR("Exception detected obtaining property TestDayGMT in class EV_BatteryDevice","EV_BatteryDevice");
throw e;
}
return uint;
}


public long TestHourGMT()throws Exception {
long uint = 0;
testProperty("TestHourGMT");
try {
INaviProperty prop = _naviObject.getPropertyByName("TestHourGMT");
INaviValue v = prop.getValue();
uint = v.getAsUInt();
} catch (Exception e) {
JNfxLog.ERROR("Exception detected obtaining property TestHourGMT in class EV_BatteryDevice","EV_BatteryDevice");
throw e;
}
return uint;
}


/**
 * The false default is never returned on failure; the caller gets either the converted property or
 * the rethrown exception.
 */
public boolean IsCablingStatusOkay()throws Exception {
boolean bool = false;
testProperty("IsCablingStatusOkay");
try {
INaviProperty prop = _naviObject.getPropertyByName("IsCablingStatusOkay");
INaviValue v = prop.getValue();
bool = v.getAsBool();
} catch (Exception e) {
JNfxLog.ERROR("Exception detected obtaining property IsCablingStatusOkay in class EV_BatteryDevice","EV_BatteryDevice");
throw e;
}
return bool;
}


public long CablingState()throws Exception {
long uint = 0;
testProperty("CablingState");
try {
INaviProperty prop = _naviObject.getPropertyByName("CablingState");
INaviValue v = prop.getValue();
uint = v.getAsUInt();
} catch (Exception e) {
JNfxLog.ERROR("Exception detected obtaining property CablingState in class EV_BatteryDevice","EV_BatteryDevice");
throw e;
}
return uint;
}


/**
 * The "unavailable" default never reaches the caller when reading fails; it is replaced by
 * getAsString's result or the exception propagates after logging.
 */
public String CablingStateAsString()throws Exception {
String str = "unavailable";
testProperty("CablingStateAsString");
try {
INaviProperty prop = _naviObject.getPropertyByName("CablingStateAsString");
INaviValue v = prop.getValue();
str = v.getAsString();
} catch (Exception e) {
JNfxLog.ERROR("Exception detected obtaining property CablingStateAsString in class EV_BatteryDevice","EV_BatteryDevice");
throw e;
}
return str;
}


/**
 * Returns the raw double from getAsDouble; no conversion to a date or time type is done here.
 */
public double EITimeStamp()throws Exception {
double datetime = 0.0;
testProperty("EITimeStamp");
try {
INaviProperty prop = _naviObject.getPropertyByName("EITimeStamp");
INaviValue v = prop.getValue();
datetime = v.getAsDouble();
} catch (Exception e) {
JNfxLog.ERROR("Exception detected obtaining property EITimeStamp in class EV_BatteryDevice","EV_BatteryDevice");
throw e;
}
return datetime;
}


public long EIInputPowerStatus()throws Exception {
long uint = 0;
testProperty("EIInputPowerStatus");
try {
INaviProperty prop = _naviObject.getPropertyByName("EIInputPowerStatus");
INaviValue v = prop.getValue();
uint = v.getAsUInt();
} catch (Exception e) {
JNfxLog.ERROR("Exception detected obtaining property EIInputPowerStatus in class EV_BatteryDevice","EV_BatteryDevice");
throw e;
}
return uint;
}


/**
 * Builds a long[] with one entry per array element, each converted with getAsUInt. A zero-length
 * property value gives a zero-length result. If any element fails to convert, the exception is
 * logged and rethrown and no partial array is returned.
 */
public long[] EIInputPowerValues()throws Exception {
long[] uint = null;
testProperty("EIInputPowerValues");
try {
INaviProperty prop = _naviObject.getPropertyByName("EIInputPowerValues");
INaviValue v = prop.getValue();
INaviValue[] myArray = v.getAsArray();
int count = myArray.length;
uint = new long[count];
for (int i=0;i<count;++i) uint[i] = myArray[i].getAsUInt();
} catch (Exception e) {
JNfxLog.ERROR("Exception detected obtaining property EIInputPowerValues in class EV_BatteryDevice","EV_BatteryDevice");
throw e;
}
return uint;
}


public long BatteryType()throws Exception {
long uint = 0;
testProperty("BatteryType");
try {
INaviProperty prop = _naviObject.getPropertyByName("BatteryType");
INaviValue v = prop.getValue();
uint = v.getAsUInt();
} catch (Exception e) {
JNfxLog.ERROR("Exception detected obtaining property BatteryType in class EV_BatteryDevice","EV_BatteryDevice");
throw e;
}
return uint;
}




//Method invocations

public JEV_ERROR SetTestTime(long DayOfWeek, long TestHour, long TestMinute)throws Exception {
// Stays null when executeMethod returns no value, so callers must null-check the JEV_ERROR result
// before using it.
JEV_ERROR obj = null;
Param  DayOfWeek_param  = new Param("DayOfWeek", DayOfWeek);
Param  TestHour_param  = new Param("TestHour", TestHour);
Param  TestMinute_param  = new Param("TestMinute", TestMinute);
// Parameters are passed in the order DayOfWeek, TestHour, TestMinute, each under the name given to
// its Param.
INaviActualParameter[] mParams = new INaviActualParameter[] {
DayOfWeek_param,
TestHour_param,
TestMinute_param
};

ParamArrayList outparams = new ParamArrayList();
INaviValue retval = _naviObject.executeMethod("SetTestTime", mParams, outparams);
if(null != retval)
{
try
{
// The return value is first copied into an INaviObject of class EV_ERROR by WrapperUtility and
// only then wrapped by JEV_ERRORFactory. A failure in either step is logged and rethrown.
INaviObject retval_copy =  WrapperUtility.CopyObjectFromValue(retval,"EV_ERROR");
obj = JEV_ERRORFactory.Create(retval_copy, true);
}
catch (Exception e)
{
JNfxLog.ERROR("Exception generated in method SetTestTime obtaining return result","SetTestTime");
throw e;
}
}
return obj;
}


public JEV_ERROR SetTestTimeGMT(long DayOfWeekGMT, long TestHourGMT, long TestMinuteGMT)throws Exception {
JEV_ERROR obj = null;
// These arguments are sent under the same parameter names SetTestTime uses: DayOfWeek, TestHour
// and TestMinute. Only the method name passed to executeMethod, SetTestTimeGMT, differs.
Param  DayOfWeekGMT_param  = new Param("DayOfWeek", DayOfWeekGMT);
Param  TestHourGMT_param  = new Param("TestHour", TestHourGMT);
Param  TestMinuteGMT_param  = new Param("TestMinute", TestMinuteGMT);
INaviActualParameter[] mParams = new INaviActualParameter[] {
DayOfWeekGMT_param,
TestHourGMT_param,
TestMinuteGMT_param
};

ParamArrayList outparams = new ParamArrayList();
INaviValue retval = _naviObject.executeMethod("SetTestTimeGMT", mParams, outparams);
if(null != retval)
{
try
{
INaviObject retval_copy =  WrapperUtility.CopyObjectFromValue(retval,"EV_ERROR");
obj = JEV_ERRORFactory.Create(retval_copy, true);
}
catch (Exception e)
{
JNfxLog.ERROR("Exception generated in method SetTestTimeGMT obtaining return result","SetTestTimeGMT");
throw e;
}
}
return obj;
}


public long ConvertDayToEVDay(long currentWeekday)throws Exception {
// Returns 0 when the server gives no value, which a caller cannot tell apart from a converted
// result of 0.
long obj = 0;
Param  currentWeekday_param  = new Param("currentWeekday", currentWeekday);
INaviActualParameter[] mParams = new INaviActualParameter[] {
currentWeekday_param
};

ParamArrayList outparams = new ParamArrayList();
INaviValue retval = _naviObject.executeMethod("ConvertDayToEVDay", mParams, outparams);
if(null != retval)
{
try
{
obj = retval.getAsUInt();
}
catch (Exception e)
{
JNfxLog.ERROR("Exception generated in method ConvertDayToEVDay obtaining return result","ConvertDayToEVDay");
throw e;
}
}
return obj;
}


public boolean UpdateBatteryDevice(JEV_BatteryDevice updateSource)throws Exception {
boolean obj = false;
// Only the instance name of updateSource is sent, under the parameter name RightHandSide. A null
// updateSource throws NullPointerException before executeMethod runs.
Param  updateSource_param  = new Param("RightHandSide", updateSource.getNaviObject().getInstanceName());
INaviActualParameter[] mParams = new INaviActualParameter[] {
updateSource_param
};

ParamArrayList outparams = new ParamArrayList();
INaviValue retval = _naviObject.executeMethod("UpdateBatteryDevice", mParams, outparams);
if(null != retval)
{
try
{
// The result is false both when the server reports false and when it returns no value at all.
obj = retval.getAsBool();
}
catch (Exception e)
{
JNfxLog.ERROR("Exception generated in method UpdateBatteryDevice obtaining return result","UpdateBatteryDevice");
throw e;
}
}
return obj;
}


public long GetEIInputPower(long statisticsType)throws Exception {
long obj = 0;
// statisticsType is passed through as given; no range check is made before the call.
Param  statisticsType_param  = new Param("statisticsType", statisticsType);
INaviActualParameter[] mParams = new INaviActualParameter[] {
statisticsType_param
};

ParamArrayList outparams = new ParamArrayList();
INaviValue retval = _naviObject.executeMethod("GetEIInputPower", mParams, outparams);
if(null != retval)
{
try
{
obj = retval.getAsUInt();
}
catch (Exception e)
{
JNfxLog.ERROR("Exception generated in method GetEIInputPower obtaining return result","GetEIInputPower");
throw e;
}
}
return obj;
}


/**
 * Uses the same element-by-element getAsUInt conversion as EIInputPowerValues. Here the array
 * comes from invoking GetEIInputPowerValues with no arguments rather than from reading the
 * property. Returns null if the call yields no value.
 */
public long[] GetEIInputPowerValues()throws Exception {
long[] obj = null;
INaviActualParameter[] mParams = new INaviActualParameter[] {
};

ParamArrayList outparams = new ParamArrayList();
INaviValue retval = _naviObject.executeMethod("GetEIInputPowerValues", mParams, outparams);
if(null != retval)
{
try
{
INaviValue[] myArray = retval.getAsArray();
int count = myArray.length;
obj = new long[count];
for (int i=0;i<count;++i) obj[i] = myArray[i].getAsUInt();
}
catch (Exception e)
{
JNfxLog.ERROR("Exception generated in method GetEIInputPowerValues obtaining return result","GetEIInputPowerValues");
throw e;
}
}
return obj;
}


public boolean UpdateEIData(JEV_EIData updateSource)throws Exception {
boolean obj = false;
// Sends the instance name under the parameter name updateSource, not RightHandSide as
// UpdateBatteryDevice does.
Param  updateSource_param  = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
INaviActualParameter[] mParams = new INaviActualParameter[] {
updateSource_param
};

ParamArrayList outparams = new ParamArrayList();
INaviValue retval = _naviObject.executeMethod("UpdateEIData", mParams, outparams);
if(null != retval)
{
try
{
obj = retval.getAsBool();
}
catch (Exception e)
{
JNfxLog.ERROR("Exception generated in method UpdateEIData obtaining return result","UpdateEIData");
throw e;
}
}
return obj;
}


public JEV_EIData GetEIData()throws Exception {
JEV_EIData obj = null;
INaviActualParameter[] mParams = new INaviActualParameter[] {
};

ParamArrayList outparams = new ParamArrayList();
INaviValue retval = _naviObject.executeMethod("GetEIData", mParams, outparams);
if(null != retval)
{
try
{
// Unlike SetTestTime, the result is wrapped straight from getAsObject, with no WrapperUtility
// copy.
obj = JEV_EIDataFactory.Create(retval.getAsObject(), true);
}
catch (Exception e)
{
JNfxLog.ERROR("Exception generated in method GetEIData obtaining return result","GetEIData");
throw e;
}
}
return obj;
}


/**
 * Declares no checked exception, unlike the other wrappers. Returns null rather than an empty
 * array when the association gives no results.
 */
public JEV_EIData[] EV_HasEIData(String[] propertylist) {
JEV_EIData[] objs = null;
String resultrole = "EV_EIData";
  // Queries objects linked through the EV_HasEIData association with result role EV_EIData,
  // restricted to propertylist, and turns the returned values into INaviObjects.
  INaviObject[] objs_copy = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasEIData", resultrole,  propertylist));
  if(null != objs_copy && objs_copy.length != 0)
  {
    int count = objs_copy.length;
    objs = new JEV_EIData[count];
    for (int i=0;i<count;++i)
    {
      INaviObject objs_i_copy = objs_copy[i];
      // Each wrapper is given the same propertylist that restricted the association query.
      objs[i] = JEV_EIDataFactory.Create(objs_i_copy, propertylist);
    }
  }
  return objs;
}

}
