/*
 * Wraps a thin pool object and turns the raw numeric properties read through the inherited
 * accessors (consumedCapacity, totalCapacity, poolState, operationState, dedup values and others)
 * into derived percentages, capacities and localized display strings. Numeric results use -1 to
 * mean "unknown", and most string mappers return null for a code they do not list. The remaining
 * methods call named methods on the shared _naviObject: each one packs its arguments into named
 * Param objects, calls executeMethod, and wraps any non-null result as a JNavi_Error. Every reader
 * logs an exception with JNfxLog and then rethrows it.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.utilities.i18n.FxResourceBundle;

import java.text.MessageFormat;

public class JNaviProvision_ThinPool extends JNaviProvision_ThinPoolAuto {

  public JNaviProvision_ThinPool(INaviObject naviObject) {
    super(naviObject);
  }

  public JNaviProvision_ThinPool(INaviObject naviObject, boolean doCommitPropertiesLocal) {
    super(naviObject, doCommitPropertiesLocal);
  }

  public JNaviProvision_ThinPool(INaviObject naviObject, String[] excludeProperties_Local) {
    super(naviObject, excludeProperties_Local);
  }

  public JNaviProvision_ThinPool(INaviObject naviObject, boolean doCommitPropertiesLocal, String[] excludeProperties_Local) {
    super(naviObject, doCommitPropertiesLocal, excludeProperties_Local);
  }

  /**
   * Divides consumed capacity by total capacity and scales the result to a percentage, so 250
   * consumed of 1000 total gives 25.0. The result stays -1 when consumed capacity is negative or
   * total capacity is not positive.
   */
  public double getPercentFull() throws Exception {
    double percentCommitted = -1;
    try {
      long consumedPoolCapacity = consumedCapacity();
      long poolCapacity = totalCapacity();

      // Checking that poolCapacity is greater than 0 keeps a zero-capacity pool from producing
      // Infinity or NaN through double division; such a pool reports -1 instead.
      if ((consumedPoolCapacity >= 0) && (poolCapacity > 0)) {
        Long poolCapacityL = new Long(poolCapacity);
        Long consumedPoolCapacityL = new Long(consumedPoolCapacity);
        percentCommitted = (consumedPoolCapacityL.doubleValue() / poolCapacityL.doubleValue()) * 100;
      }
    } catch (Exception e) {
      JNfxLog.ERROR(e.getMessage(), "JNaviProvision_ThinPool::getPercentFull()");
      throw e;
    }

    return percentCommitted;
  }

  /**
   * Works like getPercentFull but uses subscribed capacity, so the result can exceed 100. For
   * example, 1500 subscribed on a pool of 1000 gives 150.0.
   */
  public double getPercentSubscribed() throws Exception {
    double percentSubscribed = -1;

    try {
      long poolCapacity = totalCapacity();
      long totalSubscribedCapacity = getTotalSubscribedCapacity();

      // A value of -1 from getTotalSubscribedCapacity means that its call reported an error, so no
      // percentage is computed and -1 is returned.
      if ((poolCapacity > 0) && (totalSubscribedCapacity != -1)) {
        Long poolCapacityL = new Long(poolCapacity);
        Long totalSubscribedCapacityL = new Long(totalSubscribedCapacity);
        percentSubscribed = (totalSubscribedCapacityL.doubleValue() / poolCapacityL.doubleValue()) * 100;
      }
    } catch (Exception e) {
      JNfxLog.ERROR(e.getMessage(), "JNaviProvision_ThinPool::getPercentSubscribed()");
      throw e;
    }

    return percentSubscribed;
  }

  /**
   * Calls GetTotalSubscribedCapacity with a one-element array as an out-parameter. On success it
   * returns the element that call filled in. On a reported error it logs err.why() and returns -1
   * without throwing; only thrown exceptions propagate.
   */
  public long getTotalSubscribedCapacity() throws Exception {
    long result = -1;
    long[] subscribedCapacity = new long[1];

    try {
      JNavi_Error err = GetTotalSubscribedCapacity(subscribedCapacity);

      if (err.success()) {
        if (subscribedCapacity == null && subscribedCapacity[0] == -1) {
          result = -1;
        } else {
          result = subscribedCapacity[0];
        }
      } else {
        JNfxLog.ERROR(err.why(), "JNaviProvision_ThinPool::getTotalSubscribedCapacity()");
      }
    } catch (Exception e) {
      JNfxLog.ERROR(e.getMessage(), "JNaviProvision_ThinPool::getTotalSubscribedCapacity()");
      throw e;
    }

    return result;
  }

  // amount by which the subscribed LUN capacity exceeds the Total Capacity (0 if it doesn't, -1 if unknown)
  public long getOversubscribedCapacity() throws Exception {
    // The three locals start at -1, so if either input remains unknown the method returns -1 and
    // does no arithmetic.
    long totalPoolCapacity = -1;
    long totalSubscribedCapacity = -1;
    long result = -1;

    try {
      totalPoolCapacity = totalCapacity();
      totalSubscribedCapacity = getTotalSubscribedCapacity();
    } catch (Exception e) {
      JNfxLog.ERROR(e.getMessage(), "JNaviProvision_ThinPool::getOversubscribedCapacity()");
      throw e;
    }

    // Only -1 is treated as unknown, so a total of 0 still takes part in the subtraction. For
    // example, 1500 subscribed minus 1000 total gives 500, and 800 minus 1000 gives -200, which
    // the clamp below turns into 0.
    if (totalPoolCapacity != -1 && totalSubscribedCapacity != -1) {
      try {
        result = totalSubscribedCapacity - totalPoolCapacity;
      } catch (Exception e) {
        JNfxLog.ERROR(e.getMessage(), "JNaviProvision_ThinPool::getOversubscribedCapacity()");
        throw e;
      }
      if (result <= 0) {
        result = 0;
      }
    }

    return result;
  }

  /**
   * Reads the pool state, the active operation and its state before the switch, because state 2
   * needs all three values to choose between "Initializing" and "Ready". Codes 1 to 5 map to fixed
   * keys, and any other code maps to the unavailable string.
   */
  public String getPoolStateAsString() throws Exception {
    String poolStateString = null;
    JNfxResourceManager bundle = new JNfxResourceManager("ThinPoolProperties");
    long poolState = -1;
    long activeOperationState = -1;
    long activeOperation = -1;

    try {
      poolState = poolState();
      activeOperationState = operationState();
      activeOperation = activeOperation();
    } catch (Exception e) {
      JNfxLog.ERROR(e.getMessage(), "JNaviProvision_ThinPool::getPoolStateAsString()");
      throw e;
    }

    // The long is narrowed through its decimal text, so a value outside int range throws
    // NumberFormatException here instead of reaching the default case.
    switch (Integer.parseInt(String.valueOf(poolState))) {
      case 1:
        poolStateString = bundle.getString("THINPOOL_STR_POOL_STATE_INITIALIZING");
        break;
      case 2:
        // a ready pool that is still running its create operation
        // (create op. + op.state==running) is reported as "Initializing..."
        if (activeOperation == 1 && activeOperationState == 4) {
          poolStateString = bundle.getString("THINPOOL_STR_POOL_STATE_INITIALIZING");
        } else {
          poolStateString = bundle.getString("THINPOOL_STR_POOL_STATE_READY");
        }
        break;
      case 3:
        poolStateString = bundle.getString("THINPOOL_STR_POOL_STATE_FAULTED");
        break;
      case 4:
        poolStateString = bundle.getString("THINPOOL_STR_POOL_STATE_OFFLINE");
        break;
      case 5:
        poolStateString = bundle.getString("THINPOOL_STR_POOL_STATE_DESTROYING");
        break;
      default:
        // unsupported code, let's just use "UnAvailable"
        poolStateString = bundle.getString("THINPOOL_STR_UNAVAILABLE");
        break;
    }

    return poolStateString;
  }

  /**
   * A status of -1 means unknown and gives null. Any other value is looked up under "0x" plus its
   * uppercase hex, so 255 becomes the key "0xFF". A negative value is printed as its 16-digit
   * two's-complement form.
   */
  public String getPoolStatusAsString() throws Exception {
    JNfxResourceManager bundle = new JNfxResourceManager("ThinStatusErrorCodes");
    long poolStatus = -1;
    String hexCode = null;

    try {
      poolStatus = poolStatus();
    } catch (Exception e) {
      JNfxLog.ERROR(e.getMessage(), "JNaviProvision_ThinPool::getPoolStatusAsString()");
      throw e;
    }

    if (poolStatus != -1) {
      hexCode = (Long.toHexString(poolStatus)).toUpperCase();
      if (hexCode != null) {
        return bundle.getString("0x" + hexCode);
      }
    }

    return null;
  }

  /**
   * Does the same hex lookup as getPoolStatusAsString, but loads FxResourceBundle directly and
   * treats 0 as "no status". In that case it returns an empty string rather than null.
   */
  public String geDedupStatusAsString() throws Exception {
    FxResourceBundle bundle = FxResourceBundle.getBundle("ThinStatusErrorCodes");
    long dedupOpStatus = 0;
    String hexCode = null;

    try {
      dedupOpStatus = dedupOperationStatus();
    } catch (Exception e) {
      JNfxLog.ERROR(e.getMessage(), "JNaviProvision_ThinPool::geDedupStatusAsString()");
      throw e;
    }

    if (dedupOpStatus != 0) {
      hexCode = (Long.toHexString(dedupOpStatus)).toUpperCase();
      if (hexCode != null) {
        return bundle.getString("0x" + hexCode);
      }
    }

    return "";
  }

  /**
   * Chooses a dedup state string in a fixed order: paused first, then idle when no LUs are
   * deduplicated, then running when the operation state is 3, and pending otherwise. Each outcome
   * has a faulted variant that is used whenever the dedup status is non-zero.
   */
  public String getDedupStateAsString() throws Exception {
    // These reads and the later calls sit outside any try block, so a failure in them propagates
    // without the log entry the other methods write.
    long dedupOpState = dedupOperationState();
    long dedupStatus = dedupOperationStatus();

    FxResourceBundle bundle = FxResourceBundle.getBundle("Dedup");


    // The paused check comes first, so a paused pool reports pause even when it has no
    // deduplicated LUs or the operation state is 3.
    if (isDedupPaused()) {
      if (dedupStatus == 0) {
        return bundle.getString("DEDUPLICATION_POOL_STATE_PAUSE");
      } else {
        return bundle.getString("DEDUPLICATION_POOL_STATE_PAUSE_FAULTED");
      }
    } else {
      if (numberOfDeduplicatedLUs() == 0) {
        if (dedupStatus == 0) {
          return bundle.getString("DEDUPLICATION_POOL_STATE_IDLE");
        } else {
          return bundle.getString("DEDUPLICATION_POOL_STATE_IDLE_FAULTED");
        }
      } else if (dedupOpState == 3) {
        if (dedupStatus == 0) {
          return bundle.getString("DEDUPLICATION_POOL_STATE_RUNNING");
        } else {
          return bundle.getString("DEDUPLICATION_POOL_STATE_RUNNING_FAULTED");
        }
      } else {
        if (dedupStatus == 0) {
          return bundle.getString("DEDUPLICATION_POOL_STATE_PENDING");
        } else {
          return bundle.getString("DEDUPLICATION_POOL_STATE_PENDING_FAULTED");
        }
      }
    }

  }

  /**
   * Maps the active operation code to a localized name. Both 0 and 1000 map to the READY string,
   * while 8 and any other unlisted code return null. The same int narrowing as in
   * getPoolStateAsString applies.
   */
  public String getActiveOperationAsString() throws Exception {
    JNfxResourceManager bundle = new JNfxResourceManager("ThinPoolProperties");
    long activeOperation = -1;

    try {
      activeOperation = activeOperation();
    } catch (Exception e) {
      JNfxLog.ERROR(e.getMessage(), "JNaviProvision_ThinPool::getActiveOperationAsString()");
      throw e;
    }

    switch (Integer.parseInt(String.valueOf(activeOperation))) {
      case 0:
        return bundle.getString("THINPOOL_STR_ACTIVE_OPERATION_READY");
      case 1:
        return bundle.getString("THINPOOL_STR_ACTIVE_OPERATION_CREATE");
      case 2:
        return bundle.getString("THINPOOL_STR_ACTIVE_OPERATION_EXPAND");
      case 3:
        return bundle.getString("THINPOOL_STR_ACTIVE_OPERATION_SHRINK");
      case 4:
        return bundle.getString("THINPOOL_STR_ACTIVE_OPERATION_DESTROY");
      case 5:
        return bundle.getString("THINPOOL_STR_ACTIVE_OPERATION_UNDOEXPANSION");
      case 6:
        return bundle.getString("THINPOOL_STR_ACTIVE_OPERATION_RECOVER");
      case 7:
        return bundle.getString("THINPOOL_STR_ACTIVE_OPERATION_VERIFY");
      case 9:
        return bundle.getString("THINPOOL_STR_ACTIVE_OPERATION_SET_EFDC_USAGE");
      case 1000:
        return bundle.getString("THINPOOL_STR_ACTIVE_OPERATION_READY");
      default:
        return null;
    }
  }

  /**
   * Maps the active operation state to a localized string. State 0 gives an empty string, unlisted
   * states give null, and state 10 also reads the last error code for the message.
   */
  public String getActiveOperationStateAsString() throws Exception {
    JNfxResourceManager bundle = new JNfxResourceManager("ThinPoolProperties");
    long activeOperationState = -1;

    try {
      activeOperationState = operationState();
    } catch (Exception e) {
      JNfxLog.ERROR(e.getMessage(), "JNaviProvision_ThinPool::getActiveOperationStateAsString()");
      throw e;
    }

    switch (Integer.parseInt(String.valueOf(activeOperationState))) {
      case 0:
        return "";
      case 2:
        return bundle.getString("THINPOOL_STR_ACTIVE_OPERATION_STATE_NEW");
      case 3:
        return bundle.getString("THINPOOL_STR_ACTIVE_OPERATION_STATE_STARTING");
      case 4:
        return bundle.getString("THINPOOL_STR_ACTIVE_OPERATION_STATE_RUNNING");
      case 7:
        return bundle.getString("THINPOOL_STR_ACTIVE_OPERATION_STATE_COMPLETED");
      // Reads the last operation error code and formats it as a parenthesized hex suffix, so code
      // 255 becomes "(0xFF)". That suffix is then passed as the only argument to the exception
      // message pattern.
      case 10:
        long exceptionCode = -1;
        String hexCode = null;
        StringBuffer wbuf = new StringBuffer();

        try {
          exceptionCode = lastActiveOpeErrorCode();
          hexCode = (Long.toHexString(exceptionCode)).toUpperCase();
          if (hexCode != null) {
            wbuf.append("(0x");
            wbuf.append(hexCode);
            wbuf.append(")");
          }
        } catch (Exception e) {
          JNfxLog.ERROR(e.getMessage(), "JNaviProvision_ThinPool::getActiveOperationStateAsString()");
          throw e;
        }

        return MessageFormat.format(bundle.getString("THINPOOL_STR_ACTIVE_OPERATION_STATE_EXCEPTION"), new Object[]{wbuf});
      case 13:
        return bundle.getString("THINPOOL_STR_ACTIVE_OPERATION_STATE_ROLLBACK");
      case 14:
        return bundle.getString("THINPOOL_STR_ACTIVE_OPERATION_STATE_ABORTING");
      case 15:
        return bundle.getString("THINPOOL_STR_ACTIVE_OPERATION_STATE_DESTROYING");
      case 16:
        return bundle.getString("THINPOOL_STR_ACTIVE_OPERATION_STATE_ABORTED");
      default:
        return null;
    }
  }

  /**
   * Wraps each disk instance name in a Value and sends them as one "array" Param named DiskList.
   * The returned value is converted into a JNavi_Error through WrapperUtility and
   * JNavi_ErrorFactory, and the method returns null when executeMethod gives no value.
   */
  public JNavi_Error ExpandThinPool(INaviInstanceName[] DiskList) throws Exception {
    JNavi_Error naviError = null;

    int i = 0;
    Value[] DiskList_ArrayValue = new Value[DiskList.length];
    for (i = 0; i < DiskList.length; i++) {
      Value DiskList_Value = new Value(DiskList[i]);
      DiskList_ArrayValue[i] = DiskList_Value;
    }
    Param DiskList_ObjectParam = new Param("DiskList", DiskList_ArrayValue, "array");
    INaviActualParameter[] parms = {DiskList_ObjectParam};

    ParamArrayList returnObjects = new ParamArrayList();
    // Only the conversion of the result is inside a try block here, so an exception from
    // executeMethod, or a NullPointerException from a null DiskList above, propagates unlogged.
    INaviValue resultNaviValue = _naviObject.executeMethod("ExpandThinPool", parms, returnObjects);
    if (resultNaviValue != null) {
      try {
        INaviObject naviObject = WrapperUtility.CopyObjectFromValue(resultNaviValue, "Navi_Error");
        naviError = JNavi_ErrorFactory.Create(naviObject, true);
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method ExpandThinPool obtaining return result", "ExpandThinPool");
        throw e;
      }
    }

    return naviError;
  }

  /**
   * Builds DiskList and RaidTypes as "array" Params, with scalar Params for the verify and
   * rebalance flags, and calls ExpandThinPoolInyo. Unlike ExpandThinPool, the whole body is inside
   * the try block, so a null array or a failed call is logged before it is rethrown.
   */
  public JNavi_Error ExpandThinPoolInyo(INaviInstanceName[] DiskList, boolean InitialVerify, int VerifyTimeInHours, long[] RaidTypes, boolean PerformRebalance) throws Exception {
    JNavi_Error naviError = null;

    try {
      int i = 0;
      Value[] DiskList_ArrayValue = new Value[DiskList.length];
      for (i = 0; i < DiskList.length; i++) {
        Value DiskList_Value = new Value(DiskList[i]);
        DiskList_ArrayValue[i] = DiskList_Value;
      }
      Param DiskList_ObjectParam = new Param("DiskList", DiskList_ArrayValue, "array");

      Param InitialVerify_ObjectParam = new Param("InitialVerify", InitialVerify);
      // VerifyTimeInHours is narrowed to a byte, so only values from -128 to 127 are sent
      // unchanged; for example, 200 would be sent as -56.
      Param VerifyTimeInHours_ObjectParam = new Param("VerifyTimeInHours", (byte) VerifyTimeInHours);

      Value[] RaidTypes_ArrayValue = new Value[RaidTypes.length];
      for (i = 0; i < RaidTypes.length; i++) {
        Value RaidTypes_Value = new Value(RaidTypes[i]);
        RaidTypes_ArrayValue[i] = RaidTypes_Value;
      }
      Param RaidTypes_ObjectParam = new Param("RaidTypes", RaidTypes_ArrayValue, "array");
      Param PerformRebalance_ObjectParam = new Param("PerformRebalance", PerformRebalance);

      INaviActualParameter[] parms = {DiskList_ObjectParam, InitialVerify_ObjectParam, VerifyTimeInHours_ObjectParam, RaidTypes_ObjectParam, PerformRebalance_ObjectParam};

      ParamArrayList returnObjects = new ParamArrayList();
      INaviValue resultNaviValue = _naviObject.executeMethod("ExpandThinPoolInyo", parms, returnObjects);
      if (resultNaviValue != null) {
        INaviObject naviObject = WrapperUtility.CopyObjectFromValue(resultNaviValue, "Navi_Error");
        naviError = JNavi_ErrorFactory.Create(naviObject, true);
      }
    } catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property ExpandThinPoolInyo in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
      throw e;
    }

    return naviError;
  }

  /**
   * Sends the LUN creation arguments as named scalar Params and calls CreateMLUWithNumber. As in
   * ExpandThinPool, only the conversion of the result is logged on failure, and the method returns
   * null when no value comes back.
   */
  public JNavi_Error CreateMLUWithNumber(String Name, long AlignmentOffset, long size, boolean AutoAssign, boolean AutoTrespass, long DefaultOwner, long Number, int MLUType) throws Exception {
    JNavi_Error naviError = null;

    Param Name_ObjectParam = new Param("Name", Name);
    Param AlignmentOffset_ObjectParam = new Param("AlignmentOffset", AlignmentOffset, true);
    Param size_ObjectParam = new Param("size", size, true);
    Param AutoAssign_ObjectParam = new Param("AutoAssign", AutoAssign);
    Param AutoTrespass_ObjectParam = new Param("AutoTrespass", AutoTrespass);
    Param DefaultOwner_ObjectParam = new Param("DefaultOwner", DefaultOwner);
    Param Number_ObjectParam = new Param("Number", Number);
    // MLUType is narrowed to a byte, so it is sent unchanged only when it falls within -128 to
    // 127.
    Param MLUType_ObjectParam = new Param("MLUType", (byte) MLUType);
    INaviActualParameter[] parms = {Name_ObjectParam, AlignmentOffset_ObjectParam, size_ObjectParam, AutoAssign_ObjectParam, AutoTrespass_ObjectParam, DefaultOwner_ObjectParam, Number_ObjectParam, MLUType_ObjectParam};
    ParamArrayList returnObjects = new ParamArrayList();
    INaviValue resultNaviValue = _naviObject.executeMethod("CreateMLUWithNumber", parms, returnObjects);
    if (resultNaviValue != null) {
      try {
        INaviObject naviObject = WrapperUtility.CopyObjectFromValue(resultNaviValue, "Navi_Error");
        naviError = JNavi_ErrorFactory.Create(naviObject, true);
      } catch (Exception e) {
        JNfxLog.ERROR("Exception generated in method CreateMLUWithNumber obtaining return result", "CreateMLUWithNumber");
        throw e;
      }
    }

    return naviError;
  }

  /**
   * Works the same way as ExpandThinPoolInyo, with an extra RaidModulus array Param placed after
   * RaidTypes. A null array throws when its length is read, and that exception is logged and
   * rethrown.
   */
  public JNavi_Error ExpandThinPoolInyo2(INaviInstanceName[] DiskList, boolean InitialVerify, int VerifyTimeInHours, long[] RaidTypes, long[] RaidModulus, boolean PerformRebalance) throws Exception {
    JNavi_Error naviError = null;

    try {
      int i = 0;
      Value[] DiskList_ArrayValue = new Value[DiskList.length];
      for (i = 0; i < DiskList.length; i++) {
        Value DiskList_Value = new Value(DiskList[i]);
        DiskList_ArrayValue[i] = DiskList_Value;
      }
      Param DiskList_ObjectParam = new Param("DiskList", DiskList_ArrayValue, "array");

      Param InitialVerify_ObjectParam = new Param("InitialVerify", InitialVerify);
      Param VerifyTimeInHours_ObjectParam = new Param("VerifyTimeInHours", (byte) VerifyTimeInHours);
      Value[] RaidTypes_ArrayValue = new Value[RaidTypes.length];
      for (i = 0; i < RaidTypes.length; i++) {
        Value RaidTypes_Value = new Value(RaidTypes[i]);
        RaidTypes_ArrayValue[i] = RaidTypes_Value;
      }
      Param RaidTypes_ObjectParam = new Param("RaidTypes", RaidTypes_ArrayValue, "array");

      Value[] RaidModulus_ArrayValue = new Value[RaidModulus.length];
      for (i = 0; i < RaidModulus.length; i++) {
        Value RaidModulus_Value = new Value(RaidModulus[i]);
        RaidModulus_ArrayValue[i] = RaidModulus_Value;
      }
      Param RaidModulus_ObjectParam = new Param("RaidModulus", RaidModulus_ArrayValue, "array");
      Param PerformRebalance_ObjectParam = new Param("PerformRebalance", PerformRebalance);
      INaviActualParameter[] parms = {DiskList_ObjectParam, InitialVerify_ObjectParam, VerifyTimeInHours_ObjectParam, RaidTypes_ObjectParam, RaidModulus_ObjectParam, PerformRebalance_ObjectParam};
      ParamArrayList returnObjects = new ParamArrayList();
      INaviValue resultNaviValue = _naviObject.executeMethod("ExpandThinPoolInyo2", parms, returnObjects);
      if (resultNaviValue != null) {
        INaviObject naviObject = WrapperUtility.CopyObjectFromValue(resultNaviValue, "Navi_Error");
        naviError = JNavi_ErrorFactory.Create(naviObject, true);
      }

    } catch (Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property ExpandThinPoolInyo2 in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
      throw e;
    }

    return naviError;
  }
}
