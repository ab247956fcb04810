/*
 * Wraps a remote RAID group partition object: three getters read unsigned integer properties
 * through the inherited _naviObject, and two methods run server calls by name. IsBound treats its
 * long array as an in/out slot. It sends raidType[0] and replaces it with the raidType output
 * parameter when the server returns one. Every read or conversion failure is logged and rethrown,
 * so callers see the original exception.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

//
// class JEV_RAIDGroupPartitionAuto
//

public class JEV_RAIDGroupPartitionAuto extends JEV_Partition {


 public JEV_RAIDGroupPartitionAuto(INaviObject rSource) { super(rSource); }



 public JEV_RAIDGroupPartitionAuto(INaviObject rSource, boolean fetchClasses) { super(rSource, fetchClasses); }



 public JEV_RAIDGroupPartitionAuto(INaviObject rSource, String[] supportModes) { super(rSource, supportModes); }



 public JEV_RAIDGroupPartitionAuto(INaviObject rSource, boolean fetchClasses, String[] supportModes) { super(rSource, fetchClasses, supportModes); }




 /**
  * Each getter calls testProperty outside the try block before reading, then converts the property
  * to long with getAsUInt.
  */
 public long ParentRAIDGroupNumber() throws Exception {
  long rc = 0L;

  testProperty("ParentRAIDGroupNumber");
  try {
   rc = _naviObject.getPropertyByName("ParentRAIDGroupNumber").
                    getValue().getAsUInt();
  } catch (Exception e ) {
   JNfxLog.ERROR("Exception detected obtaining property ParentRAIDGroupNumber in class EV_RAIDGroupPartition",
                 "EV_RAIDGroupPartition");
   throw(e);
  }
  return rc;
 }

 public long NumberOfDisks() throws Exception {
  long rc = 0L;

  testProperty("NumberOfDisks");
  try {
   rc = _naviObject.getPropertyByName("NumberOfDisks").
                    getValue().getAsUInt();
  } catch (Exception e ) {
   JNfxLog.ERROR("Exception detected obtaining property NumberOfDisks in class EV_RAIDGroupPartition",
                 "EV_RAIDGroupPartition");
   throw(e);
  }
  return rc;
 }

 public long LUNNumber() throws Exception {
  long rc = 0L;

  testProperty("LUNNumber");
  try {
   rc = _naviObject.getPropertyByName("LUNNumber").
                    getValue().getAsUInt();
  } catch (Exception e ) {
   JNfxLog.ERROR("Exception detected obtaining property LUNNumber in class EV_RAIDGroupPartition",
                 "EV_RAIDGroupPartition");
   throw(e);
  }
  return rc;
 }

 /**
  * raidType must hold at least one element. The boolean result and the updated raidType[0] both
  * come from the same executeMethod reply.
  */
 public boolean IsBound(long[] raidType) throws Exception {
  boolean rc = false;

  Param raidTypeParam =  new Param("raidType",raidType[0]);
  INaviActualParameter[] param = { raidTypeParam };
  ParamArrayList outputParams = new ParamArrayList();
  INaviValue value = _naviObject.executeMethod("IsBound",param,outputParams);
  // With no return value the result stays false, but the output loop below still runs and can
  // still update raidType[0].
  if (value != null) {
    try {
      rc = value.getAsBool();
    } catch (Exception e) {
      JNfxLog.ERROR("Exception generated in method IsBound obtaining return result",
                    "IsBound");
      throw(e);
    }
  }
  INaviActualParameter retOutParams[] = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]);
  for (int i = 0; i < retOutParams.length; i++) {
    if (retOutParams[i] != null) {
      if (retOutParams[i].getName().compareTo("raidType") == 0) {
        try {
          // An array-typed reply contributes only its first element. If no raidType output is
          // present, raidType[0] stays unchanged.
          if (retOutParams[i].getValue().getType().isArray()) {
            raidType[0] = retOutParams[i].getValue().getAsArray()[0].getAsUInt();
          } else {
            raidType[0] = retOutParams[i].getValue().getAsUInt();
          }
        } catch (Exception e) {
          JNfxLog.ERROR("Exception retrieving output parameter raidType in method IsBound",
                        "IsBound");
          // The slot is reset to 0 before the rethrow, so after a failed read the caller finds 0
          // rather than the value it sent.
          raidType[0] = 0;
          throw(e);
        }
      }
    }
  }
  return rc;
 }

 /**
  * Sends the source partition by instance name under updateSource. A null source throws before the
  * remote call, and a missing reply yields false.
  */
 public boolean UpdateRAIDGroupPartition(JEV_RAIDGroupPartition updateSource) throws Exception {
  boolean rc = false;

  Param IN_updateSource = new Param("updateSource",updateSource.getNaviObject().getInstanceName());
  INaviActualParameter[] param = { IN_updateSource };
  ParamArrayList outputParams = new ParamArrayList();
  INaviValue value = _naviObject.executeMethod("UpdateRAIDGroupPartition",param,outputParams);
  if (value != null) {
    try {
      rc = value.getAsBool();
    } catch (Exception e) {
      JNfxLog.ERROR("Exception generated in method UpdateRAIDGroupPartition obtaining return result",
                    "UpdateRAIDGroupPartition");
      throw(e);
    }
  }
  return rc;
 }
}
