/*
 * Extends the JNaviAutoTiering_Task wrapper with the relocation task's throttle rate, the amounts
 * of data moved up, down and within, and the tier records linked to the task. Each getter checks
 * the name with testProperty, reads the value from _naviObject and converts it, logging and
 * rethrowing any failure in the read. The association method returns wrappers built by
 * JNaviAutoTiering_TierRelocationInfoFactory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviAutoTiering_RelocationTaskAuto extends com.emc.navisphere.gui.wrappers.JNaviAutoTiering_Task {
  public JNaviAutoTiering_RelocationTaskAuto(INaviObject naviObject) {
    super(naviObject);
  }

  public JNaviAutoTiering_RelocationTaskAuto(INaviObject naviObject, boolean getAssociatedObjects) {
    super(naviObject,getAssociatedObjects);
  }

  public JNaviAutoTiering_RelocationTaskAuto(INaviObject naviObject, String[] propertyNames) {
    super(naviObject,propertyNames);
  }

  public JNaviAutoTiering_RelocationTaskAuto(INaviObject naviObject, boolean getAssociatedObjects, String[] propertyNames) {
    super(naviObject,getAssociatedObjects,propertyNames);
  }

  public long throttleRate() throws Exception {
    long returnValue=0;
    testProperty("throttleRate");
    try {
      // throttleRate is read with getAsUInt, unlike the three data counters below, which use
      // getAsUInt64, and all of them are returned as long.
      returnValue=_naviObject.getPropertyByName("throttleRate").getValue().getAsUInt();
    } catch (Exception x) {
      // The exception is logged first and then rethrown as is, so callers see the original type
      // and message. Errors from testProperty above bypass this log.
      JNfxLog.ERROR("Exception detected obtaining property throttleRate in class NaviAutoTiering_RelocationTask","NaviAutoTiering_RelocationTask");
      throw x;
    }
    return returnValue;
  }

  public long dataMovedUp() throws Exception {
    long returnValue=0;
    testProperty("dataMovedUp");
    try {
      returnValue=_naviObject.getPropertyByName("dataMovedUp").getValue().getAsUInt64();
    } catch (Exception x) {
      JNfxLog.ERROR("Exception detected obtaining property dataMovedUp in class NaviAutoTiering_RelocationTask","NaviAutoTiering_RelocationTask");
      throw x;
    }
    return returnValue;
  }

  public long dataMovedDown() throws Exception {
    long returnValue=0;
    testProperty("dataMovedDown");
    try {
      returnValue=_naviObject.getPropertyByName("dataMovedDown").getValue().getAsUInt64();
    } catch (Exception x) {
      JNfxLog.ERROR("Exception detected obtaining property dataMovedDown in class NaviAutoTiering_RelocationTask","NaviAutoTiering_RelocationTask");
      throw x;
    }
    return returnValue;
  }

  public long dataMovedWithin() throws Exception {
    long returnValue=0;
    testProperty("dataMovedWithin");
    try {
      returnValue=_naviObject.getPropertyByName("dataMovedWithin").getValue().getAsUInt64();
    } catch (Exception x) {
      JNfxLog.ERROR("Exception detected obtaining property dataMovedWithin in class NaviAutoTiering_RelocationTask","NaviAutoTiering_RelocationTask");
      throw x;
    }
    return returnValue;
  }

  public JNaviAutoTiering_TierRelocationInfo[] NaviAutoTiering_RelocationTaskHasTiers(String[] requiredProperties) {
    JNaviAutoTiering_TierRelocationInfo[] returnValue=null;
// requiredProperties shapes the associator query and is handed to the factory again for each
// result.
INaviObject[] associations=CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviAutoTiering_RelocationTaskHasTiers","NaviAutoTiering_TierRelocationInfo",requiredProperties));
    if (associations != null) {
      // A null or empty association list yields null rather than an empty array.
      if (associations.length != 0) {
        int associationCount=associations.length;
        returnValue = new JNaviAutoTiering_TierRelocationInfo[associationCount];
        for (int i=0; i < associationCount;i++) {
          returnValue[i] = JNaviAutoTiering_TierRelocationInfoFactory.Create(associations[i],requiredProperties);
        }
      }
    }
    return returnValue;
  }

}
