/*
 * Wraps a NaviAutoTiering_RelocationEstimate object held in _naviObject and exposes its properties
 * as typed getters and its associations as arrays of wrapper objects. Each getter calls
 * testProperty with the property name, reads the value through getPropertyByName and converts it
 * to String or long. A failure in that read is logged and then rethrown unchanged. The two
 * association methods query _naviObject for associators by association and result class name,
 * convert the results to INaviObject, and wrap each one through a factory with the same property
 * list. The constructors only pass their arguments to JEV_BASE.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviAutoTiering_RelocationEstimateAuto extends JEV_BASE {
  /**
   * The four constructors only forward to JEV_BASE, so what getAssociatedObjects and propertyNames
   * change is decided there.
   */
  public JNaviAutoTiering_RelocationEstimateAuto(INaviObject naviObject) {
    super(naviObject);
  }

  public JNaviAutoTiering_RelocationEstimateAuto(INaviObject naviObject, boolean getAssociatedObjects) {
    super(naviObject, getAssociatedObjects);
  }

  public JNaviAutoTiering_RelocationEstimateAuto(INaviObject naviObject, String[] propertyNames) {
    super(naviObject, propertyNames);
  }

  public JNaviAutoTiering_RelocationEstimateAuto(INaviObject naviObject, boolean getAssociatedObjects, String[] propertyNames) {
    super(naviObject, getAssociatedObjects, propertyNames);
  }

  public String key() throws Exception {
    String returnValue="unavailable";
    // testProperty runs outside the try block, so anything it throws reaches the caller without
    // the ERROR log below.
    testProperty("key");
    try {
      returnValue=_naviObject.getPropertyByName("key").getValue().getAsString();
    } catch (Exception x) {
      // Logging happens before the rethrow, so each failed read leaves one ERROR entry and the
      // caller still gets the original exception.
      JNfxLog.ERROR("Exception detected obtaining property key in class NaviAutoTiering_RelocationEstimate","NaviAutoTiering_RelocationEstimate");
      throw x;
    }
    return returnValue;
  }

  public String updateTime() throws Exception {
    String returnValue="unavailable";
    testProperty("updateTime");
    try {
      returnValue=_naviObject.getPropertyByName("updateTime").getValue().getAsString();
    } catch (Exception x) {
      JNfxLog.ERROR("Exception detected obtaining property updateTime in class NaviAutoTiering_RelocationEstimate","NaviAutoTiering_RelocationEstimate");
      throw x;
    }
    return returnValue;
  }

  public String estTimeToComplete() throws Exception {
    String returnValue="unavailable";
    testProperty("estTimeToComplete");
    try {
      returnValue=_naviObject.getPropertyByName("estTimeToComplete").getValue().getAsString();
    } catch (Exception x) {
      JNfxLog.ERROR("Exception detected obtaining property estTimeToComplete in class NaviAutoTiering_RelocationEstimate","NaviAutoTiering_RelocationEstimate");
      throw x;
    }
    return returnValue;
  }

  public long dataToBeMovedUp() throws Exception {
    long returnValue=0;
    testProperty("dataToBeMovedUp");
    try {
      // The getAsUInt64 result is stored in a Java long, and dataToBeMovedDown and
      // dataToBeMovedWithin below read their properties the same way.
      returnValue=_naviObject.getPropertyByName("dataToBeMovedUp").getValue().getAsUInt64();
    } catch (Exception x) {
      JNfxLog.ERROR("Exception detected obtaining property dataToBeMovedUp in class NaviAutoTiering_RelocationEstimate","NaviAutoTiering_RelocationEstimate");
      throw x;
    }
    return returnValue;
  }

  public long dataToBeMovedDown() throws Exception {
    long returnValue=0;
    testProperty("dataToBeMovedDown");
    try {
      returnValue=_naviObject.getPropertyByName("dataToBeMovedDown").getValue().getAsUInt64();
    } catch (Exception x) {
      JNfxLog.ERROR("Exception detected obtaining property dataToBeMovedDown in class NaviAutoTiering_RelocationEstimate","NaviAutoTiering_RelocationEstimate");
      throw x;
    }
    return returnValue;
  }

  public long dataToBeMovedWithin() throws Exception {
    long returnValue=0;
    testProperty("dataToBeMovedWithin");
    try {
      returnValue=_naviObject.getPropertyByName("dataToBeMovedWithin").getValue().getAsUInt64();
    } catch (Exception x) {
      JNfxLog.ERROR("Exception detected obtaining property dataToBeMovedWithin in class NaviAutoTiering_RelocationEstimate","NaviAutoTiering_RelocationEstimate");
      throw x;
    }
    return returnValue;
  }

  public JEV_Object[] NaviStorage_HasRelocationEstimate(String[] requiredProperties) {
    JEV_Object[] returnValue=null;
// requiredProperties goes both to the associator query and to each factory call, so the wrappers
// are built with the same property list that was fetched.
INaviObject[] associations=CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviStorage_HasRelocationEstimate","EV_Object",requiredProperties));
    // Both a null result and a zero-length result give null, never an empty array, so callers must
    // check for null before reading length.
    if (associations != null) {
      if (associations.length != 0) {
        int associationCount=associations.length;
        returnValue = new JEV_Object[associationCount];
        for (int i=0; i < associationCount;i++) {
          returnValue[i] = JEV_ObjectFactory.Create(associations[i],requiredProperties);
        }
      }
    }
    return returnValue;
  }

  public JNaviAutoTiering_TierRelocationEstimate[] NaviAutoTiering_RelocationEstimateHasTiers(String[] requiredProperties) {
    JNaviAutoTiering_TierRelocationEstimate[] returnValue=null;
// Same pattern as above, for the tier estimates linked by
// NaviAutoTiering_RelocationEstimateHasTiers, with each element made by
// JNaviAutoTiering_TierRelocationEstimateFactory.
INaviObject[] associations=CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviAutoTiering_RelocationEstimateHasTiers","NaviAutoTiering_TierRelocationEstimate",requiredProperties));
    if (associations != null) {
      if (associations.length != 0) {
        int associationCount=associations.length;
        returnValue = new JNaviAutoTiering_TierRelocationEstimate[associationCount];
        for (int i=0; i < associationCount;i++) {
          returnValue[i] = JNaviAutoTiering_TierRelocationEstimateFactory.Create(associations[i],requiredProperties);
        }
      }
    }
    return returnValue;
  }

}
