/*
 * Adds read-cache properties and an update call to the JEV_MemoryPartition base, using the
 * inherited _naviObject handle for every access. Five getters read unsigned integers as long and
 * one reads a boolean. Each getter calls testProperty first, then logs and rethrows any failure.
 * UpdateReadCache sends another read-cache wrapper's instance name to the server and returns the
 * boolean reply, or false when none comes back.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

//
// class JEV_ReadCacheAuto
//

public class JEV_ReadCacheAuto extends JEV_MemoryPartition {


 public JEV_ReadCacheAuto(INaviObject rSource) { super(rSource); }



 public JEV_ReadCacheAuto(INaviObject rSource, boolean fetchClasses) { super(rSource, fetchClasses); }



 public JEV_ReadCacheAuto(INaviObject rSource, String[] supportModes) { super(rSource, supportModes); }



 public JEV_ReadCacheAuto(INaviObject rSource, boolean fetchClasses, String[] supportModes) { super(rSource, fetchClasses, supportModes); }




 /**
  * PageSize is returned exactly as the server reports it, with no unit conversion in this method.
  */
 public long PageSize() throws Exception {
  long rc = 0L;

  testProperty("PageSize");
  try {
   rc = _naviObject.getPropertyByName("PageSize").
                    getValue().getAsUInt();
  } catch (Exception e ) {
   JNfxLog.ERROR("Exception detected obtaining property PageSize in class EV_ReadCache",
                 "EV_ReadCache");
   throw(e);
  }
  return rc;
 }

 /**
  * HitRatio is read with getAsUInt rather than as a double, so callers receive a whole number.
  */
 public long HitRatio() throws Exception {
  long rc = 0L;

  testProperty("HitRatio");
  try {
   rc = _naviObject.getPropertyByName("HitRatio").
                    getValue().getAsUInt();
  } catch (Exception e ) {
   JNfxLog.ERROR("Exception detected obtaining property HitRatio in class EV_ReadCache",
                 "EV_ReadCache");
   throw(e);
  }
  return rc;
 }

 /**
  * ReadCacheEnable is a boolean property read separately from the numeric ReadCacheState below;
  * neither getter reads the other.
  */
 public boolean ReadCacheEnable() throws Exception {
  boolean rc = false;

  testProperty("ReadCacheEnable");
  try {
   rc = _naviObject.getPropertyByName("ReadCacheEnable").
                    getValue().getAsBool();
  } catch (Exception e ) {
   JNfxLog.ERROR("Exception detected obtaining property ReadCacheEnable in class EV_ReadCache",
                 "EV_ReadCache");
   throw(e);
  }
  return rc;
 }

 public long ReadCacheState() throws Exception {
  long rc = 0L;

  testProperty("ReadCacheState");
  try {
   rc = _naviObject.getPropertyByName("ReadCacheState").
                     getValue().getAsUInt();
  } catch (Exception e) {
   JNfxLog.ERROR("Exception detected obtaining property ReadCacheState in class EV_ReadCache",
                 "EV_ReadCache");
   throw(e);
  }
  return rc;
 }

 /**
  * The maximum and minimum sizes come from separate getters, and each does its own property
  * lookup.
  */
 public long ReadCacheMaxSize() throws Exception {
  long rc = 0L;

  testProperty("ReadCacheMaxSize");
  try {
   rc = _naviObject.getPropertyByName("ReadCacheMaxSize").
                    getValue().getAsUInt();
  } catch (Exception e ) {
   JNfxLog.ERROR("Exception detected obtaining property ReadCacheMaxSize in class EV_ReadCache",
                 "EV_ReadCache");
   throw(e);
  }
  return rc;
 }

 public long ReadCacheMinSize() throws Exception {
  long rc = 0L;

  testProperty("ReadCacheMinSize");
  try {
   rc = _naviObject.getPropertyByName("ReadCacheMinSize").
                    getValue().getAsUInt();
  } catch (Exception e ) {
   JNfxLog.ERROR("Exception detected obtaining property ReadCacheMinSize in class EV_ReadCache",
                 "EV_ReadCache");
   throw(e);
  }
  return rc;
 }

 /**
  * The parameter name is RightHandSide, the same as in the R3 partition update. A null righthand
  * throws before any remote call.
  */
 public boolean UpdateReadCache(JEV_ReadCache righthand) throws Exception {
  boolean rc = false;

  Param IN_righthand = new Param("RightHandSide",righthand.getNaviObject().getInstanceName());
  INaviActualParameter[] param = { IN_righthand };
  ParamArrayList outputParams = new ParamArrayList();
  INaviValue value = _naviObject.executeMethod("UpdateReadCache",param,outputParams);
  if (value != null) {
    try {
      rc = value.getAsBool();
    } catch (Exception e) {
      JNfxLog.ERROR("Exception generated in method UpdateReadCache obtaining return result",
                    "UpdateReadCache");
      throw(e);
    }
  }
  return rc;
 }
}
