/*
 * Exposes the power-saving properties and operations of a remote management object as typed Java
 * calls, all going through the inherited _naviObject handle. Each property getter calls
 * testProperty first, then fetches the named property and converts it to long, boolean, double or
 * String. Any failure in the lookup or conversion is logged and rethrown unchanged. Each operation
 * method packs its arguments into a Param array and runs executeMethod by name. It then turns the
 * returned value into a JEV_ERROR or a boolean, falling back to null or false when the call
 * returns no value.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

//
// class JEV_PowerSavingFeatureAuto
//

public class JEV_PowerSavingFeatureAuto extends JEV_Feature {


 /**
  * Each constructor only forwards its arguments to the matching JEV_Feature constructor; the
  * effect of fetchClasses and supportModes is decided there.
  */
 public JEV_PowerSavingFeatureAuto(INaviObject rSource) { super(rSource); }



 public JEV_PowerSavingFeatureAuto(INaviObject rSource, boolean fetchClasses) { super(rSource, fetchClasses); }



 public JEV_PowerSavingFeatureAuto(INaviObject rSource, String[] supportModes) { super(rSource, supportModes); }



 public JEV_PowerSavingFeatureAuto(INaviObject rSource, boolean fetchClasses, String[] supportModes) { super(rSource, fetchClasses, supportModes); }




 /**
  * Reads SysDefaultIdleTime with getAsUInt into a long. testProperty runs before the try block, so
  * anything it throws propagates without this method's log entry.
  */
 public long SysDefaultIdleTime() throws Exception {
  long rc = 0L;
  testProperty("SysDefaultIdleTime");
  try {
   rc = _naviObject.getPropertyByName("SysDefaultIdleTime").
                    getValue().getAsUInt();
  } catch (Exception e ) {
   JNfxLog.ERROR("Exception detected obtaining property SysDefaultIdleTime in class EV_PowerSavingFeature",
                 "EV_PowerSavingFeature");
   throw(e);
  }
  return rc;
 }



 /**
  * Same read, log and rethrow pattern as SysDefaultIdleTime, applied to SysMinLatencyTolerance.
  */
 public long SysMinLatencyTolerance() throws Exception {
  long rc = 0L;
  testProperty("SysMinLatencyTolerance");
  try {
   rc = _naviObject.getPropertyByName("SysMinLatencyTolerance").
                     getValue().getAsUInt();
  } catch (Exception e) {
   JNfxLog.ERROR("Exception detected obtaining property SysMinLatencyTolerance in class EV_PowerSavingFeature",
                 "EV_PowerSavingFeature");
   throw(e);
  }
  return rc;
 }





 /**
  * The false initial value is never returned on failure, because every exception from the lookup
  * or the conversion is rethrown.
  */
 public boolean IsGlobalPowerSavingEnabled() throws Exception {
  boolean rc = false;

  testProperty("IsGlobalPowerSavingEnabled");
  try {
   rc = _naviObject.getPropertyByName("IsGlobalPowerSavingEnabled").
            getValue().getAsBool();
  } catch (Exception e ) {
   JNfxLog.ERROR("Exception detected obtaining property IsGlobalPowerSavingEnabled in class EV_PowerSavingFeature",
                 "EV_PowerSavingFeature");
   throw(e);
  }
  return rc;
 }

 /**
  * Reads the statistics-logging switch, a separate property from the global power-saving switch
  * above.
  */
 public boolean IsPowerSavingStatsLoggingEnabled() throws Exception {
  boolean rc = false;

  testProperty("IsPowerSavingStatsLoggingEnabled");
  try {
   rc = _naviObject.getPropertyByName("IsPowerSavingStatsLoggingEnabled").
            getValue().getAsBool();
  } catch (Exception e ) {
   JNfxLog.ERROR("Exception detected obtaining property IsPowerSavingStatsLoggingEnabled in class EV_PowerSavingFeature",
                 "EV_PowerSavingFeature");
   throw(e);
  }
  return rc;
 }

 /**
  * PowersavingsStartTime is passed through as the server's double, with no unit conversion in this
  * method.
  */
 public double PowersavingsStartTime() throws Exception {
  double rc = 0;

  testProperty("PowersavingsStartTime");
  try {
   rc = _naviObject.getPropertyByName("PowersavingsStartTime").
                    getValue().getAsDouble();
  } catch (Exception e ) {
   JNfxLog.ERROR("Exception detected obtaining property PowersavingsStartTime in class EV_PowerSavingFeature",
                 "EV_PowerSavingFeature");
   throw(e);
  }
  return rc;
 }

 /**
  * Returns the server's string for PowersavingsStartDate, with no parsing or formatting applied
  * here.
  */
 public String PowersavingsStartDate() throws Exception {
  String rc = null;
  
  rc = "unavailable";

  testProperty("PowersavingsStartDate");
  try {
   rc = _naviObject.getPropertyByName("PowersavingsStartDate").
                    getValue().getAsString();
  } catch (Exception e ) {
   JNfxLog.ERROR("Exception detected obtaining property PowersavingsStartDate in class EV_PowerSavingFeature",
                 "EV_PowerSavingFeature");
   throw(e);
  }
  return rc;
 }

 /**
  * Each call does a fresh property lookup, so two calls can return different timestamps.
  */
 public double PowersavingsCurrentTimestamp() throws Exception {
  double rc = 0;

  testProperty("PowersavingsCurrentTimestamp");
  try {
   rc = _naviObject.getPropertyByName("PowersavingsCurrentTimestamp").
                    getValue().getAsDouble();
  } catch (Exception e ) {
   JNfxLog.ERROR("Exception detected obtaining property PowersavingsCurrentTimestamp in class EV_PowerSavingFeature",
                 "EV_PowerSavingFeature");
   throw(e);
  }
  return rc;
 }

 /**
  * The flag is sent under the parameter name enableTrueDisableFalse, so true asks for enabling and
  * false for disabling. outputParams is filled by executeMethod but not read here.
  */
 public JEV_ERROR EnableDisablePowerSaving(boolean enable) throws Exception {
  JEV_ERROR rc = null;

  Param IN_enableTrueDisableFalse = new Param("enableTrueDisableFalse",enable);
  INaviActualParameter[] param = { IN_enableTrueDisableFalse };
  ParamArrayList outputParams = new ParamArrayList();
  INaviValue value = _naviObject.executeMethod("EnableDisablePowerSaving",param,outputParams);
  // With no return value the result stays null; otherwise the value is copied into an EV_ERROR
  // object and wrapped by JEV_ERRORFactory.
  if (value != null) {
    try {
      rc = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value, "EV_ERROR"), true);
    } catch (Exception e) {
      JNfxLog.ERROR("Exception generated in method EnableDisablePowerSaving obtaining return result",
                    "EnableDisablePowerSaving");
      throw(e);
    }
  }
  return rc;
 }

 /**
  * Same call shape as EnableDisablePowerSaving, but it targets the statistics-logging switch
  * through a separate server method.
  */
 public JEV_ERROR EnableDisablePowerSavingStatsLogging(boolean enable) throws Exception {
  JEV_ERROR rc = null;

  Param IN_enableTrueDisableFalse = new Param("enableTrueDisableFalse",enable);
  INaviActualParameter[] param = { IN_enableTrueDisableFalse };
  ParamArrayList outputParams = new ParamArrayList();
  INaviValue value = _naviObject.executeMethod("EnableDisablePowerSavingStatsLogging",param,outputParams);
  if (value != null) {
    try {
      rc = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value, "EV_ERROR"), true);
    } catch (Exception e) {
      JNfxLog.ERROR("Exception generated in method EnableDisablePowerSavingStatsLogging obtaining return result",
                    "EnableDisablePowerSavingStatsLogging");
      throw(e);
    }
  }
  return rc;
 }

 /**
  * Identifies the source to the server by its instance name rather than by the wrapper itself. A
  * null updateSource, or a null from getNaviObject, throws a NullPointerException before any
  * remote call.
  */
 public boolean UpdatePowerSavingFeature(JEV_PowerSavingFeature updateSource) throws Exception {
  boolean rc = false;

  Param IN_updateSource = new Param("updateSource",updateSource.getNaviObject().getInstanceName());
  INaviActualParameter[] param = { IN_updateSource };
  ParamArrayList outputParams = new ParamArrayList();
  INaviValue value = _naviObject.executeMethod("UpdatePowerSavingFeature",param,outputParams);
  // A missing return value leaves the result false, so false can mean either a refused update or
  // no reply value.
  if (value != null) {
    try {
      rc = value.getAsBool();
    } catch (Exception e) {
      JNfxLog.ERROR("Exception generated in method UpdatePowerSavingFeature obtaining return result",
                    "UpdatePowerSavingFeature");
      throw(e);
    }
  }
  return rc;
 }

 /**
  * Overrides the JEV_Feature hook with the same request shape as UpdatePowerSavingFeature, but
  * under the server method name CallUpdate, and it accepts any feature wrapper as the source.
  */
 @Override
 public boolean CallUpdate(JEV_Feature updateSource) throws Exception {
  boolean rc = false;

  Param IN_updateSource = new Param("updateSource",updateSource.getNaviObject().getInstanceName());
  INaviActualParameter[] param = { IN_updateSource };
  ParamArrayList outputParams = new ParamArrayList();
  INaviValue value = _naviObject.executeMethod("CallUpdate",param,outputParams);
  if (value != null) {
    try {
      rc = value.getAsBool();
    } catch (Exception e) {
      JNfxLog.ERROR("Exception generated in method CallUpdate obtaining return result",
                    "CallUpdate");
      throw(e);
    }
  }
  return rc;
 }
}
