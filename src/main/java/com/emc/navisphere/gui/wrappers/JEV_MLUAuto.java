/*
 * Gives Java code a typed view of one remote managed object held in the inherited _naviObject.
 * Property getters each read one named property and convert it to a Java type. Operation wrappers
 * build named Param arrays, call executeMethod and convert the returned INaviValue; two of them
 * copy output parameters back into arrays the caller supplied. Association methods follow a named
 * association to related objects and wrap each one through a factory. The class keeps no state of
 * its own, so every call goes straight to _naviObject, and conversion failures are logged through
 * JNfxLog and rethrown.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Subclass of JEV_LU that adds the MLU-specific properties and operations, and overrides
 * CanUnbindAndWhy, OnObserverFire and GetStatus so those calls go to the remote method of the same
 * name.
 */
public class JEV_MLUAuto extends JEV_LU {
    /**
     * Wraps naviObject by passing it unchanged to the JEV_LU constructor; this class adds no setup
     * of its own.
     */
    public JEV_MLUAuto(INaviObject naviObject) {
        super(naviObject);
    }

    /**
     * Forwards the subscribe flag to JEV_LU unchanged; how it is used is decided there.
     */
    public JEV_MLUAuto(INaviObject naviObject, boolean subscribe) {
        super(naviObject, subscribe);
    }

    /**
     * Forwards propertyNames to JEV_LU along with the object; any limit on which properties are
     * present is handled by the superclass, not here.
     */
    public JEV_MLUAuto(INaviObject naviObject, String[] propertyNames) {
        super(naviObject, propertyNames);
    }

    /**
     * Combines the subscribe flag and the property-name list in one super call; all four
     * constructors differ only in which arguments reach JEV_LU.
     */
    public JEV_MLUAuto(INaviObject naviObject, boolean subscribe, String[] propertyNames) {
        super(naviObject, subscribe, propertyNames);
    }

    /**
     * Every property getter below follows this pattern: call the inherited testProperty with the
     * property name, then fetch the property from _naviObject and convert it. The "unavailable"
     * seed is replaced on every normal return, because a failed read logs and rethrows instead of
     * falling back to it.
     */
    public String ObjectID() throws Exception {
        String value = "unavailable";
        // testProperty sits outside the try, so anything it throws reaches the caller without the
        // JNfxLog line below.
        testProperty("ObjectID");
        try {
            value = _naviObject.getPropertyByName("ObjectID").getValue().getAsString();
        } catch (Exception e) {
            // Log entries from every getter here name EV_MLU as the class and source tag, not the
            // Java class name, so log searches must use that name.
            JNfxLog.ERROR("Exception detected obtaining property ObjectID in class EV_MLU", "EV_MLU");
            // Rethrowing the caught exception itself keeps its original type and stack trace for
            // the caller.
            throw e;
        }
        return value;
    }

    /**
     * Reads ThinPoolKey as a string through the same check, fetch, log-and-rethrow steps as
     * ObjectID; the string comes back as the property holds it, with no trimming or checks.
     */
    public String ThinPoolKey() throws Exception {
        String value = "unavailable";
        testProperty("ThinPoolKey");
        try {
            value = _naviObject.getPropertyByName("ThinPoolKey").getValue().getAsString();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property ThinPoolKey in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * Timestamp is read with getAsUInt64 and held in a Java long; the 0 seed is overwritten
     * whenever the method returns normally.
     */
    public long Timestamp() throws Exception {
        long value = 0;
        testProperty("Timestamp");
        try {
            value = _naviObject.getPropertyByName("Timestamp").getValue().getAsUInt64();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property Timestamp in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * Reads with getAsInt and returns int, one of the few getters here whose return type is not
     * long.
     */
    public int InternalState() throws Exception {
        int value = 0;
        testProperty("InternalState");
        try {
            value = _naviObject.getPropertyByName("InternalState").getValue().getAsInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property InternalState in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * InfoStatus is converted with getAsUInt and returned as long, the form most counters and
     * state codes in this class use.
     */
    public long InfoStatus() throws Exception {
        long value = 0;
        testProperty("InfoStatus");
        try {
            value = _naviObject.getPropertyByName("InfoStatus").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property InfoStatus in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * ConsumedSize uses the 64-bit conversion, getAsUInt64, like the other size and capacity
     * getters in this class.
     */
    public long ConsumedSize() throws Exception {
        long value = 0;
        testProperty("ConsumedSize");
        try {
            value = _naviObject.getPropertyByName("ConsumedSize").getValue().getAsUInt64();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property ConsumedSize in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * Reads SubscribedSize with getAsUInt64; callers comparing it with ConsumedSize get both
     * values in the same long form.
     */
    public long SubscribedSize() throws Exception {
        long value = 0;
        testProperty("SubscribedSize");
        try {
            value = _naviObject.getPropertyByName("SubscribedSize").getValue().getAsUInt64();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property SubscribedSize in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * CurrentState comes back as the raw number from getAsUInt; this class does not map it to
     * names, so any meaning is decided by the caller.
     */
    public long CurrentState() throws Exception {
        long value = 0;
        testProperty("CurrentState");
        try {
            value = _naviObject.getPropertyByName("CurrentState").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property CurrentState in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * OpsType is returned as the raw getAsUInt value, like OpsStatus, OpsState and
     * OpsPercentComplete below.
     */
    public long OpsType() throws Exception {
        long value = 0;
        testProperty("OpsType");
        try {
            value = _naviObject.getPropertyByName("OpsType").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property OpsType in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * RAIDType is read here; SetRAIDType further down sends a new value through executeMethod
     * instead of writing the property directly.
     */
    public long RAIDType() throws Exception {
        long value = 0;
        testProperty("RAIDType");
        try {
            value = _naviObject.getPropertyByName("RAIDType").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property RAIDType in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * Returns the raw CurrentDedupState number from getAsUInt; a failed read logs and rethrows
     * like the other getters.
     */
    public long CurrentDedupState() throws Exception {
        long value = 0;
        testProperty("CurrentDedupState");
        try {
            value = _naviObject.getPropertyByName("CurrentDedupState").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property CurrentDedupState in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * OpsStatus follows the same getAsUInt read as OpsType; the two are separate properties
     * fetched in separate calls.
     */
    public long OpsStatus() throws Exception {
        long value = 0;
        testProperty("OpsStatus");
        try {
            value = _naviObject.getPropertyByName("OpsStatus").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property OpsStatus in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * OpsState is fetched fresh on each call, so two calls in a row may return different values if
     * the remote object changed between them.
     */
    public long OpsState() throws Exception {
        long value = 0;
        testProperty("OpsState");
        try {
            value = _naviObject.getPropertyByName("OpsState").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property OpsState in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * OpsPercentComplete is passed through as read; this getter applies no range check or scaling.
     */
    public long OpsPercentComplete() throws Exception {
        long value = 0;
        testProperty("OpsPercentComplete");
        try {
            value = _naviObject.getPropertyByName("OpsPercentComplete").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property OpsPercentComplete in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * AllocationOwner uses getAsInt and returns int, unlike the long-typed AllocationPolicy
     * further down.
     */
    public int AllocationOwner() throws Exception {
        int value = 0;
        testProperty("AllocationOwner");
        try {
            value = _naviObject.getPropertyByName("AllocationOwner").getValue().getAsInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property AllocationOwner in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * AlignmentOffset is read as a 64-bit unsigned value with getAsUInt64 into a Java long.
     */
    public long AlignmentOffset() throws Exception {
        long value = 0;
        testProperty("AlignmentOffset");
        try {
            value = _naviObject.getPropertyByName("AlignmentOffset").getValue().getAsUInt64();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property AlignmentOffset in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * Reads an array property: getAsArray gives one INaviValue per element, and each is converted
     * with getAsUInt into a new long array of the same length and order. For example, a
     * three-element property gives a long[3]. A failure on any element discards the partial array
     * and rethrows, and an empty property gives a zero-length array, not null.
     */
    public long[] DriveTypeList() throws Exception {
        long[] value = null;
        testProperty("DriveTypeList");
        try {
            INaviValue[] naviValues;
            naviValues = _naviObject.getPropertyByName("DriveTypeList").getValue().getAsArray();
            // The length is taken once so the allocation and the loop bound always agree.
            int size = naviValues.length;
            value = new long[size];
            for (int i = 0; i < size; i ++) {
                value[i] = naviValues[i].getAsUInt();
            }
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property DriveTypeList in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * First of a set of paired counters whose property names end in SPA or SPB; each is read
     * separately with getAsUInt, so a pair is not fetched together.
     */
    public long HostBlocksReadSPA() throws Exception {
        long value = 0;
        testProperty("HostBlocksReadSPA");
        try {
            value = _naviObject.getPropertyByName("HostBlocksReadSPA").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property HostBlocksReadSPA in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * The SPB partner of HostBlocksReadSPA; the two values come from separate property reads.
     */
    public long HostBlocksReadSPB() throws Exception {
        long value = 0;
        testProperty("HostBlocksReadSPB");
        try {
            value = _naviObject.getPropertyByName("HostBlocksReadSPB").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property HostBlocksReadSPB in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * HostBlocksWrittenSPA is converted with getAsUInt and returned as long, like its read
     * counterpart.
     */
    public long HostBlocksWrittenSPA() throws Exception {
        long value = 0;
        testProperty("HostBlocksWrittenSPA");
        try {
            value = _naviObject.getPropertyByName("HostBlocksWrittenSPA").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property HostBlocksWrittenSPA in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * Reads HostBlocksWrittenSPB; a failure while reading it does not affect the SPA value already
     * returned to a caller.
     */
    public long HostBlocksWrittenSPB() throws Exception {
        long value = 0;
        testProperty("HostBlocksWrittenSPB");
        try {
            value = _naviObject.getPropertyByName("HostBlocksWrittenSPB").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property HostBlocksWrittenSPB in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * HostReadRequestsSPA is one of four request-count getters that follow the same getAsUInt
     * pattern.
     */
    public long HostReadRequestsSPA() throws Exception {
        long value = 0;
        testProperty("HostReadRequestsSPA");
        try {
            value = _naviObject.getPropertyByName("HostReadRequestsSPA").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property HostReadRequestsSPA in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * The SPB read-request counter; its name differs from the SPA getter only in the suffix, which
     * must match the remote property name exactly.
     */
    public long HostReadRequestsSPB() throws Exception {
        long value = 0;
        testProperty("HostReadRequestsSPB");
        try {
            value = _naviObject.getPropertyByName("HostReadRequestsSPB").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property HostReadRequestsSPB in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * HostWriteRequestsSPA is returned as the raw counter value with no scaling.
     */
    public long HostWriteRequestsSPA() throws Exception {
        long value = 0;
        testProperty("HostWriteRequestsSPA");
        try {
            value = _naviObject.getPropertyByName("HostWriteRequestsSPA").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property HostWriteRequestsSPA in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * Reads HostWriteRequestsSPB through the usual testProperty check followed by the guarded
     * fetch.
     */
    public long HostWriteRequestsSPB() throws Exception {
        long value = 0;
        testProperty("HostWriteRequestsSPB");
        try {
            value = _naviObject.getPropertyByName("HostWriteRequestsSPB").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property HostWriteRequestsSPB in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * BusyTicksSPA is converted with getAsUInt, the same as the idle-tick getters below.
     */
    public long BusyTicksSPA() throws Exception {
        long value = 0;
        testProperty("BusyTicksSPA");
        try {
            value = _naviObject.getPropertyByName("BusyTicksSPA").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property BusyTicksSPA in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * BusyTicksSPB is a separate property read; no totals are computed from the SPA and SPB pair
     * here.
     */
    public long BusyTicksSPB() throws Exception {
        long value = 0;
        testProperty("BusyTicksSPB");
        try {
            value = _naviObject.getPropertyByName("BusyTicksSPB").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property BusyTicksSPB in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * IdleTicksSPA is returned as read; the 0 seed is replaced on every normal return.
     */
    public long IdleTicksSPA() throws Exception {
        long value = 0;
        testProperty("IdleTicksSPA");
        try {
            value = _naviObject.getPropertyByName("IdleTicksSPA").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IdleTicksSPA in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * Reads IdleTicksSPB; each tick getter makes its own remote property lookup.
     */
    public long IdleTicksSPB() throws Exception {
        long value = 0;
        testProperty("IdleTicksSPB");
        try {
            value = _naviObject.getPropertyByName("IdleTicksSPB").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IdleTicksSPB in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * This property name contains an underscore before SPA, unlike the counters above, and the
     * string passed here must keep that exact form.
     */
    public long ExplicitTrespasses_SPA() throws Exception {
        long value = 0;
        testProperty("ExplicitTrespasses_SPA");
        try {
            value = _naviObject.getPropertyByName("ExplicitTrespasses_SPA").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property ExplicitTrespasses_SPA in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * ExplicitTrespasses_SPB uses the same underscored naming and the same getAsUInt conversion.
     */
    public long ExplicitTrespasses_SPB() throws Exception {
        long value = 0;
        testProperty("ExplicitTrespasses_SPB");
        try {
            value = _naviObject.getPropertyByName("ExplicitTrespasses_SPB").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property ExplicitTrespasses_SPB in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * ImplicitTrespasses_SPA is read with getAsUInt, like the explicit counters.
     */
    public long ImplicitTrespasses_SPA() throws Exception {
        long value = 0;
        testProperty("ImplicitTrespasses_SPA");
        try {
            value = _naviObject.getPropertyByName("ImplicitTrespasses_SPA").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property ImplicitTrespasses_SPA in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * Reads ImplicitTrespasses_SPB; all four trespass getters log under EV_MLU on failure.
     */
    public long ImplicitTrespasses_SPB() throws Exception {
        long value = 0;
        testProperty("ImplicitTrespasses_SPB");
        try {
            value = _naviObject.getPropertyByName("ImplicitTrespasses_SPB").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property ImplicitTrespasses_SPB in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * NonZeroReqCntArrivalsSPA is a 32-bit style read via getAsUInt, unlike the SumOutstandingReqs
     * pair, which uses getAsUInt64.
     */
    public long NonZeroReqCntArrivalsSPA() throws Exception {
        long value = 0;
        testProperty("NonZeroReqCntArrivalsSPA");
        try {
            value = _naviObject.getPropertyByName("NonZeroReqCntArrivalsSPA").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property NonZeroReqCntArrivalsSPA in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * The SPB partner of NonZeroReqCntArrivalsSPA, converted the same way.
     */
    public long NonZeroReqCntArrivalsSPB() throws Exception {
        long value = 0;
        testProperty("NonZeroReqCntArrivalsSPB");
        try {
            value = _naviObject.getPropertyByName("NonZeroReqCntArrivalsSPB").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property NonZeroReqCntArrivalsSPB in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * SumOutstandingReqsSPA is read with getAsUInt64, so it uses the wider conversion where the
     * arrival counters use getAsUInt.
     */
    public long SumOutstandingReqsSPA() throws Exception {
        long value = 0;
        testProperty("SumOutstandingReqsSPA");
        try {
            value = _naviObject.getPropertyByName("SumOutstandingReqsSPA").getValue().getAsUInt64();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property SumOutstandingReqsSPA in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * SumOutstandingReqsSPB also uses getAsUInt64; both sums return long.
     */
    public long SumOutstandingReqsSPB() throws Exception {
        long value = 0;
        testProperty("SumOutstandingReqsSPB");
        try {
            value = _naviObject.getPropertyByName("SumOutstandingReqsSPB").getValue().getAsUInt64();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property SumOutstandingReqsSPB in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * Reads with getAsDouble and returns double; the seed is 0 but is replaced on every normal
     * return.
     */
    public double PerformanceTimeStampSPA() throws Exception {
        double value = 0;
        testProperty("PerformanceTimeStampSPA");
        try {
            value = _naviObject.getPropertyByName("PerformanceTimeStampSPA").getValue().getAsDouble();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property PerformanceTimeStampSPA in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * PerformanceTimeStampSPB is the double-typed partner of the SPA timestamp; the two are read
     * independently.
     */
    public double PerformanceTimeStampSPB() throws Exception {
        double value = 0;
        testProperty("PerformanceTimeStampSPB");
        try {
            value = _naviObject.getPropertyByName("PerformanceTimeStampSPB").getValue().getAsDouble();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property PerformanceTimeStampSPB in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * RecoveryState is read as a raw number; Recover and AbortRecovery below act on recovery
     * through executeMethod.
     */
    public long RecoveryState() throws Exception {
        long value = 0;
        testProperty("RecoveryState");
        try {
            value = _naviObject.getPropertyByName("RecoveryState").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property RecoveryState in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * DataState comes back through getAsUInt as a long with no interpretation in this class.
     */
    public long DataState() throws Exception {
        long value = 0;
        testProperty("DataState");
        try {
            value = _naviObject.getPropertyByName("DataState").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property DataState in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * Boolean getters start from false but, like the others, only return a value actually read
     * from the property.
     */
    public boolean IsInitializing() throws Exception {
        boolean value = false;
        testProperty("IsInitializing");
        try {
            value = _naviObject.getPropertyByName("IsInitializing").getValue().getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsInitializing in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * ThinPoolName is a string property paired with ThinPoolKey above; each is fetched on its own.
     */
    public String ThinPoolName() throws Exception {
        String value = "unavailable";
        testProperty("ThinPoolName");
        try {
            value = _naviObject.getPropertyByName("ThinPoolName").getValue().getAsString();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property ThinPoolName in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * ThrottleRate is converted with getAsUInt and returned as long.
     */
    public long ThrottleRate() throws Exception {
        long value = 0;
        testProperty("ThrottleRate");
        try {
            value = _naviObject.getPropertyByName("ThrottleRate").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property ThrottleRate in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * RootID is one of a group of 64-bit identifier, offset and length getters that all use
     * getAsUInt64.
     */
    public long RootID() throws Exception {
        long value = 0;
        testProperty("RootID");
        try {
            value = _naviObject.getPropertyByName("RootID").getValue().getAsUInt64();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property RootID in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * RootOffset is read with getAsUInt64; this class does not check it against RootLength.
     */
    public long RootOffset() throws Exception {
        long value = 0;
        testProperty("RootOffset");
        try {
            value = _naviObject.getPropertyByName("RootOffset").getValue().getAsUInt64();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property RootOffset in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * RootLength is returned as read, with no relation enforced to RootOffset.
     */
    public long RootLength() throws Exception {
        long value = 0;
        testProperty("RootLength");
        try {
            value = _naviObject.getPropertyByName("RootLength").getValue().getAsUInt64();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property RootLength in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * FileSystemID uses the 64-bit conversion like the other identifiers.
     */
    public long FileSystemID() throws Exception {
        long value = 0;
        testProperty("FileSystemID");
        try {
            value = _naviObject.getPropertyByName("FileSystemID").getValue().getAsUInt64();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property FileSystemID in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * FirstID is the first of the First-prefixed group, each read with getAsUInt64.
     */
    public long FirstID() throws Exception {
        long value = 0;
        testProperty("FirstID");
        try {
            value = _naviObject.getPropertyByName("FirstID").getValue().getAsUInt64();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property FirstID in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * FirstOffset is fetched independently of FirstID, so values from separate calls may come from
     * different states of the remote object.
     */
    public long FirstOffset() throws Exception {
        long value = 0;
        testProperty("FirstOffset");
        try {
            value = _naviObject.getPropertyByName("FirstOffset").getValue().getAsUInt64();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property FirstOffset in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * FirstLength is returned as the raw 64-bit value.
     */
    public long FirstLength() throws Exception {
        long value = 0;
        testProperty("FirstLength");
        try {
            value = _naviObject.getPropertyByName("FirstLength").getValue().getAsUInt64();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property FirstLength in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * InodeNumber uses getAsUInt, the narrower conversion, although nearby identifiers use
     * getAsUInt64.
     */
    public long InodeNumber() throws Exception {
        long value = 0;
        testProperty("InodeNumber");
        try {
            value = _naviObject.getPropertyByName("InodeNumber").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property InodeNumber in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * GenerationNumber is also read with getAsUInt and returned as long.
     */
    public long GenerationNumber() throws Exception {
        long value = 0;
        testProperty("GenerationNumber");
        try {
            value = _naviObject.getPropertyByName("GenerationNumber").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property GenerationNumber in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * RootPosition is a 64-bit read, separate from RootOffset.
     */
    public long RootPosition() throws Exception {
        long value = 0;
        testProperty("RootPosition");
        try {
            value = _naviObject.getPropertyByName("RootPosition").getValue().getAsUInt64();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property RootPosition in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * FirstPosition uses getAsUInt64 like RootPosition.
     */
    public long FirstPosition() throws Exception {
        long value = 0;
        testProperty("FirstPosition");
        try {
            value = _naviObject.getPropertyByName("FirstPosition").getValue().getAsUInt64();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property FirstPosition in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * FSObjectID is returned as a 64-bit long value.
     */
    public long FSObjectID() throws Exception {
        long value = 0;
        testProperty("FSObjectID");
        try {
            value = _naviObject.getPropertyByName("FSObjectID").getValue().getAsUInt64();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property FSObjectID in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * MLUObjectID is a numeric 64-bit property, unlike the string ObjectID getter at the top.
     */
    public long MLUObjectID() throws Exception {
        long value = 0;
        testProperty("MLUObjectID");
        try {
            value = _naviObject.getPropertyByName("MLUObjectID").getValue().getAsUInt64();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property MLUObjectID in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * Reads CBFSID with getAsUInt64; the name is used exactly as the remote property name.
     */
    public long CBFSID() throws Exception {
        long value = 0;
        testProperty("CBFSID");
        try {
            value = _naviObject.getPropertyByName("CBFSID").getValue().getAsUInt64();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property CBFSID in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * FileObjectID follows the same 64-bit identifier read.
     */
    public long FileObjectID() throws Exception {
        long value = 0;
        testProperty("FileObjectID");
        try {
            value = _naviObject.getPropertyByName("FileObjectID").getValue().getAsUInt64();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property FileObjectID in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * SecondID opens the Second-prefixed group, which mirrors the First group property for
     * property.
     */
    public long SecondID() throws Exception {
        long value = 0;
        testProperty("SecondID");
        try {
            value = _naviObject.getPropertyByName("SecondID").getValue().getAsUInt64();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property SecondID in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * SecondOffset is read with getAsUInt64.
     */
    public long SecondOffset() throws Exception {
        long value = 0;
        testProperty("SecondOffset");
        try {
            value = _naviObject.getPropertyByName("SecondOffset").getValue().getAsUInt64();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property SecondOffset in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * SecondLength is returned as the raw 64-bit value.
     */
    public long SecondLength() throws Exception {
        long value = 0;
        testProperty("SecondLength");
        try {
            value = _naviObject.getPropertyByName("SecondLength").getValue().getAsUInt64();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property SecondLength in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * SecondPosition matches RootPosition and FirstPosition in type and conversion.
     */
    public long SecondPosition() throws Exception {
        long value = 0;
        testProperty("SecondPosition");
        try {
            value = _naviObject.getPropertyByName("SecondPosition").getValue().getAsUInt64();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property SecondPosition in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * HarvestPriority is read here; SetAdvancedSnapsProperties writes it together with
     * AllocationPolicy and the attach flag.
     */
    public long HarvestPriority() throws Exception {
        long value = 0;
        testProperty("HarvestPriority");
        try {
            value = _naviObject.getPropertyByName("HarvestPriority").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property HarvestPriority in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * AllocationPolicy is a long via getAsUInt; it is set only through SetAdvancedSnapsProperties.
     */
    public long AllocationPolicy() throws Exception {
        long value = 0;
        testProperty("AllocationPolicy");
        try {
            value = _naviObject.getPropertyByName("AllocationPolicy").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property AllocationPolicy in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * SnapCount is returned as read and is not compared with SnapLunCount here.
     */
    public long SnapCount() throws Exception {
        long value = 0;
        testProperty("SnapCount");
        try {
            value = _naviObject.getPropertyByName("SnapCount").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property SnapCount in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * SnapLunCount is a separate getAsUInt read.
     */
    public long SnapLunCount() throws Exception {
        long value = 0;
        testProperty("SnapLunCount");
        try {
            value = _naviObject.getPropertyByName("SnapLunCount").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property SnapLunCount in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * IsAdvsnapAttachedAllowed is the boolean that SetAdvancedSnapsProperties sends as
     * allowAdvsnapAttach.
     */
    public boolean IsAdvsnapAttachedAllowed() throws Exception {
        boolean value = false;
        testProperty("IsAdvsnapAttachedAllowed");
        try {
            value = _naviObject.getPropertyByName("IsAdvsnapAttachedAllowed").getValue().getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsAdvsnapAttachedAllowed in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * PrimaryConsumedCapacity is one of five capacity getters read with getAsUInt64; none are
     * summed or cross-checked here.
     */
    public long PrimaryConsumedCapacity() throws Exception {
        long value = 0;
        testProperty("PrimaryConsumedCapacity");
        try {
            value = _naviObject.getPropertyByName("PrimaryConsumedCapacity").getValue().getAsUInt64();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property PrimaryConsumedCapacity in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * SecondaryConsumedCapacity is read independently of the primary value.
     */
    public long SecondaryConsumedCapacity() throws Exception {
        long value = 0;
        testProperty("SecondaryConsumedCapacity");
        try {
            value = _naviObject.getPropertyByName("SecondaryConsumedCapacity").getValue().getAsUInt64();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property SecondaryConsumedCapacity in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * MetaDataConsumedCapacity uses the same 64-bit conversion.
     */
    public long MetaDataConsumedCapacity() throws Exception {
        long value = 0;
        testProperty("MetaDataConsumedCapacity");
        try {
            value = _naviObject.getPropertyByName("MetaDataConsumedCapacity").getValue().getAsUInt64();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property MetaDataConsumedCapacity in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * SecondarySubscribedCapacity is returned as a raw long.
     */
    public long SecondarySubscribedCapacity() throws Exception {
        long value = 0;
        testProperty("SecondarySubscribedCapacity");
        try {
            value = _naviObject.getPropertyByName("SecondarySubscribedCapacity").getValue().getAsUInt64();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property SecondarySubscribedCapacity in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * MetaDataSubscribedCapacity completes the capacity group; each getter makes its own remote
     * read.
     */
    public long MetaDataSubscribedCapacity() throws Exception {
        long value = 0;
        testProperty("MetaDataSubscribedCapacity");
        try {
            value = _naviObject.getPropertyByName("MetaDataSubscribedCapacity").getValue().getAsUInt64();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property MetaDataSubscribedCapacity in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * UncommittedConsumption is a 64-bit value read with getAsUInt64.
     */
    public long UncommittedConsumption() throws Exception {
        long value = 0;
        testProperty("UncommittedConsumption");
        try {
            value = _naviObject.getPropertyByName("UncommittedConsumption").getValue().getAsUInt64();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property UncommittedConsumption in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * CompressionSavings is returned as read; no ratio or percentage is derived here.
     */
    public long CompressionSavings() throws Exception {
        long value = 0;
        testProperty("CompressionSavings");
        try {
            value = _naviObject.getPropertyByName("CompressionSavings").getValue().getAsUInt64();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property CompressionSavings in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * IODisposition uses getAsUInt and is returned as long.
     */
    public long IODisposition() throws Exception {
        long value = 0;
        testProperty("IODisposition");
        try {
            value = _naviObject.getPropertyByName("IODisposition").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IODisposition in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * FileMode is read with getAsUInt64, the wider conversion, and returned as long.
     */
    public long FileMode() throws Exception {
        long value = 0;
        testProperty("FileMode");
        try {
            value = _naviObject.getPropertyByName("FileMode").getValue().getAsUInt64();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property FileMode in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * CompRevId returns int via getAsInt, like InternalState and AllocationOwner.
     */
    public int CompRevId() throws Exception {
        int value = 0;
        testProperty("CompRevId");
        try {
            value = _naviObject.getPropertyByName("CompRevId").getValue().getAsInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property CompRevId in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * CGKey is a string property; its seed, like every seed here, is replaced on each normal
     * return.
     */
    public String CGKey() throws Exception {
        String value = "unavailable";
        testProperty("CGKey");
        try {
            value = _naviObject.getPropertyByName("CGKey").getValue().getAsString();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property CGKey in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * IsDedupEnabled is the flag that SetDedupProperties and SetDedupPropertiesForFile change
     * through their dedupEnable argument.
     */
    public boolean IsDedupEnabled() throws Exception {
        boolean value = false;
        testProperty("IsDedupEnabled");
        try {
            value = _naviObject.getPropertyByName("IsDedupEnabled").getValue().getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsDedupEnabled in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * IsFSL is a boolean read with getAsBool; the name is used as given.
     */
    public boolean IsFSL() throws Exception {
        boolean value = false;
        testProperty("IsFSL");
        try {
            value = _naviObject.getPropertyByName("IsFSL").getValue().getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsFSL in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * IsDedupDestination is read on its own and does not depend on IsDedupEnabled in this code.
     */
    public boolean IsDedupDestination() throws Exception {
        boolean value = false;
        testProperty("IsDedupDestination");
        try {
            value = _naviObject.getPropertyByName("IsDedupDestination").getValue().getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsDedupDestination in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * IsSpaceReclaimEnabled is the flag that SetSpaceReclaimProperties sends a new value for.
     */
    public boolean IsSpaceReclaimEnabled() throws Exception {
        boolean value = false;
        testProperty("IsSpaceReclaimEnabled");
        try {
            value = _naviObject.getPropertyByName("IsSpaceReclaimEnabled").getValue().getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsSpaceReclaimEnabled in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * TierPlacementPreference is read here and written only through SetTieringForMLU.
     */
    public long TierPlacementPreference() throws Exception {
        long value = 0;
        testProperty("TierPlacementPreference");
        try {
            value = _naviObject.getPropertyByName("TierPlacementPreference").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property TierPlacementPreference in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * AutoTieringPolicy is the second value that SetTieringForMLU sends.
     */
    public long AutoTieringPolicy() throws Exception {
        long value = 0;
        testProperty("AutoTieringPolicy");
        try {
            value = _naviObject.getPropertyByName("AutoTieringPolicy").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property AutoTieringPolicy in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * DedupPercentComplete is passed through from getAsUInt without clamping.
     */
    public long DedupPercentComplete() throws Exception {
        long value = 0;
        testProperty("DedupPercentComplete");
        try {
            value = _naviObject.getPropertyByName("DedupPercentComplete").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property DedupPercentComplete in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * DedupOperationStatus is the last property getter; the methods below call remote operations
     * instead of reading properties.
     */
    public long DedupOperationStatus() throws Exception {
        long value = 0;
        testProperty("DedupOperationStatus");
        try {
            value = _naviObject.getPropertyByName("DedupOperationStatus").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property DedupOperationStatus in class EV_MLU", "EV_MLU");
            throw e;
        }
        return value;
    }

    /**
     * Method counterpart of the DriveTypeList property: it invokes GetDriveTypeList remotely with
     * no arguments and converts the returned array element by element with getAsUInt. Unlike the
     * property getter it skips testProperty, and it returns null when executeMethod returns null,
     * so callers must handle both null and a possibly empty array.
     */
    public long[] GetDriveTypeList() throws Exception {
        long[] value = null;
        INaviActualParameter params[] = null;
        // A zero-length parameter array is passed, not null, for every operation here that takes
        // no inputs.
        params = new INaviActualParameter[0];

        // list receives any output parameters from executeMethod; this method never reads them.
        ParamArrayList list = new ParamArrayList();
        INaviValue ret =  _naviObject.executeMethod("GetDriveTypeList", params, list);
        if (ret != null) {
            try {
                INaviValue[] naviValues;
                naviValues = ret.getAsArray();
                int size = naviValues.length;
                value = new long[size];
                for (int i = 0; i < size; i ++) {
                    value[i] = naviValues[i].getAsUInt();
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetDriveTypeList obtaining return result", "GetDriveTypeList");
                throw e;
            }
        }
        return value;
    }

    /**
     * Invokes Unbind with no arguments. A non-null result is turned into an EV_ERROR object by
     * WrapperUtility.CopyObjectFromValue and wrapped by JEV_ERRORFactory.Create with true. A null
     * result yields null, so callers must check before inspecting the error.
     */
    public JEV_ERROR Unbind() throws Exception {
        JEV_ERROR value = null;
        INaviActualParameter params[] = null;
        params = new INaviActualParameter[0];

        ParamArrayList list = new ParamArrayList();
        INaviValue ret =  _naviObject.executeMethod("Unbind", params, list);
        if (ret != null) {
            try {
                // If the copy or the factory throws, the exception is logged under the method name
                // and rethrown, and no partial JEV_ERROR is returned.
                value = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(ret,"EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method Unbind obtaining return result", "Unbind");
                throw e;
            }
        }
        return value;
    }

    /**
     * Like Unbind, but sends two named boolean inputs, destroySnapshots and forceDetach, and
     * converts the result the same way.
     */
    public JEV_ERROR UnbindInyo(boolean destroySnapshots, boolean forceDetach) throws Exception {
        JEV_ERROR value = null;
        INaviActualParameter params[] = null;
        Param param;
        param = new Param("destroySnapshots", destroySnapshots);
        Param param1;
        param1 = new Param("forceDetach", forceDetach);
        // The array fixes the order executeMethod receives the inputs in, while each Param also
        // carries its name, which must match the remote parameter name exactly.
        params = new INaviActualParameter[2];
        params[0] = param;
        params[1] = param1;

        ParamArrayList list = new ParamArrayList();
        INaviValue ret =  _naviObject.executeMethod("UnbindInyo", params, list);
        if (ret != null) {
            try {
                value = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(ret,"EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method UnbindInyo obtaining return result", "UnbindInyo");
                throw e;
            }
        }
        return value;
    }

    /**
     * Asks the remote object whether it can be unbound and reports a reason through the
     * one-element array whyEnum, which serves as both input and output. The boolean result
     * defaults to false if executeMethod returns null. whyEnum[0] is overwritten only when an
     * output parameter named whyEnum comes back; otherwise it keeps whatever the caller passed in.
     */
    @Override
    public boolean CanUnbindAndWhy(long[] whyEnum) throws Exception {
        boolean value = false;
        INaviActualParameter params[] = null;
        Param param;
        // Reading whyEnum[0] here means whyEnum must be non-null with at least one element, or the
        // call fails before anything is sent.
        param = new Param("whyEnum", whyEnum[0]);
        params = new INaviActualParameter[1];
        params[0] = param;

        ParamArrayList list = new ParamArrayList();
        INaviValue ret =  _naviObject.executeMethod("CanUnbindAndWhy", params, list);
        if (ret != null) {
            try {
                value = ret.getAsBool();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method CanUnbindAndWhy obtaining return result", "CanUnbindAndWhy");
                throw e;
            }
        }
        // Copying the output list to an array lets the loop scan every returned parameter by name.
        INaviActualParameter[] param_array = (INaviActualParameter[])list.toArray(new INaviActualParameter[list.size()]);
        for(int param_found = 0; param_found < param_array.length; ++param_found) {
            // Null entries are skipped, and compareTo equal to zero requires an exact,
            // case-sensitive match of the name whyEnum; if several entries match, the last one
            // processed wins.
            if(param_array[param_found] != null && param_array[param_found].getName().compareTo("whyEnum") == 0) {
                try {
                    // The output may come back as an array or as a scalar. For an array only the
                    // first element is used, so an array holding 4 then 9 sets whyEnum[0] to 4.
                    if (param_array[param_found].getValue().getType().isArray()) 
                        whyEnum[0] = param_array[param_found].getValue().getAsArray()[0].getAsUInt();
                    else
                        whyEnum[0] = param_array[param_found].getValue().getAsUInt();
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter whyEnum in method CanUnbindAndWhy", "CanUnbindAndWhy");
                    // On a conversion failure whyEnum[0] is reset to 0 before rethrowing, so the
                    // caller's input value does not survive an error.
                    whyEnum[0] = 0;
                    throw e;
                }
            }
        }
        return value;
    }

    /**
     * Invokes Recover with no arguments and returns its EV_ERROR result wrapped, or null when the
     * remote call returns nothing.
     */
    public JEV_ERROR Recover() throws Exception {
        JEV_ERROR value = null;
        INaviActualParameter params[] = null;
        params = new INaviActualParameter[0];

        ParamArrayList list = new ParamArrayList();
        INaviValue ret =  _naviObject.executeMethod("Recover", params, list);
        if (ret != null) {
            try {
                value = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(ret,"EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method Recover obtaining return result", "Recover");
                throw e;
            }
        }
        return value;
    }

    /**
     * AbortRecovery follows the same no-argument call and EV_ERROR conversion as Recover.
     */
    public JEV_ERROR AbortRecovery() throws Exception {
        JEV_ERROR value = null;
        INaviActualParameter params[] = null;
        params = new INaviActualParameter[0];

        ParamArrayList list = new ParamArrayList();
        INaviValue ret =  _naviObject.executeMethod("AbortRecovery", params, list);
        if (ret != null) {
            try {
                value = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(ret,"EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method AbortRecovery obtaining return result", "AbortRecovery");
                throw e;
            }
        }
        return value;
    }

    /**
     * BringOnline sends no parameters and converts a non-null return into a JEV_ERROR; any output
     * parameters in list are ignored.
     */
    public JEV_ERROR BringOnline() throws Exception {
        JEV_ERROR value = null;
        INaviActualParameter params[] = null;
        params = new INaviActualParameter[0];

        ParamArrayList list = new ParamArrayList();
        INaviValue ret =  _naviObject.executeMethod("BringOnline", params, list);
        if (ret != null) {
            try {
                value = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(ret,"EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method BringOnline obtaining return result", "BringOnline");
                throw e;
            }
        }
        return value;
    }

    /**
     * Sends the new RAID type as the single named input raidType; the value is passed through as
     * given, with no range check here, and any limits are applied by the remote side.
     */
    public JEV_ERROR SetRAIDType(long raidType) throws Exception {
        JEV_ERROR value = null;
        INaviActualParameter params[] = null;
        Param param;
        param = new Param("raidType", raidType);
        params = new INaviActualParameter[1];
        params[0] = param;

        ParamArrayList list = new ParamArrayList();
        INaviValue ret =  _naviObject.executeMethod("SetRAIDType", params, list);
        if (ret != null) {
            try {
                value = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(ret,"EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetRAIDType obtaining return result", "SetRAIDType");
                throw e;
            }
        }
        return value;
    }

    /**
     * Converts the caller's long array into an array-typed parameter and invokes SetDriveTypeList,
     * returning the wrapped EV_ERROR or null.
     */
    public JEV_ERROR SetDriveTypeList(long[] driveTypeList) throws Exception {
        JEV_ERROR value = null;
        INaviActualParameter params[] = null;
        Param param;
        Value[] rawValues;
        // A null driveTypeList throws here, before any remote call; an empty one produces a
        // zero-element array parameter.
        rawValues = new Value[driveTypeList.length];
        for(int i = 0; i < driveTypeList.length; ++i) {
            // Each long is wrapped in its own Value in the same order, so an input of 1 then 2
            // becomes two Values, 1 then 2.
            rawValues[i] = new Value(driveTypeList[i]);
        }
        // The third argument tags the parameter as an array, unlike the scalar Params used
        // elsewhere.
        param = new Param("driveTypeList", rawValues, "array");
        params = new INaviActualParameter[1];
        params[0] = param;

        ParamArrayList list = new ParamArrayList();
        INaviValue ret =  _naviObject.executeMethod("SetDriveTypeList", params, list);
        if (ret != null) {
            try {
                value = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(ret,"EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetDriveTypeList obtaining return result", "SetDriveTypeList");
                throw e;
            }
        }
        return value;
    }

    /**
     * Forwards an observer notification to the remote object by sending the instance name of
     * updateSource, not the wrapper itself. The return value of executeMethod is discarded, so
     * this method reports failure only by throwing. updateSource and its getNaviObject result must
     * be non-null, or the name lookup throws before the call.
     */
    @Override
    public void OnObserverFire(JEV_Object updateSource) throws Exception {
        INaviActualParameter params[] = null;
        Param param;
        param = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
        params = new INaviActualParameter[1];
        params[0] = param;

        ParamArrayList list = new ParamArrayList();
        _naviObject.executeMethod("OnObserverFire", params, list);
    }

    /**
     * Invokes GetStatus and converts each returned element with getAsString into a String array of
     * the same length and order; a null remote return gives null, not an empty array.
     */
    @Override
    public String[] GetStatus() throws Exception {
        String[] value = null;
        INaviActualParameter params[] = null;
        params = new INaviActualParameter[0];

        ParamArrayList list = new ParamArrayList();
        INaviValue ret =  _naviObject.executeMethod("GetStatus", params, list);
        if (ret != null) {
            try {
                INaviValue[] naviValues;
                naviValues = ret.getAsArray();
                int size = naviValues.length;
                value = new String[size];
                for (int i = 0; i < size; i ++) {
                    value[i] = naviValues[i].getAsString();
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetStatus obtaining return result", "GetStatus");
                throw e;
            }
        }
        return value;
    }

    /**
     * Identifies updateSource to the remote side by its instance name and returns the boolean
     * result, which is false when executeMethod returns null.
     */
    public boolean UpdateMLU(JEV_MLU updateSource) throws Exception {
        boolean value = false;
        INaviActualParameter params[] = null;
        Param param;
        param = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
        params = new INaviActualParameter[1];
        params[0] = param;

        ParamArrayList list = new ParamArrayList();
        INaviValue ret =  _naviObject.executeMethod("UpdateMLU", params, list);
        if (ret != null) {
            try {
                value = ret.getAsBool();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method UpdateMLU obtaining return result", "UpdateMLU");
                throw e;
            }
        }
        return value;
    }

    /**
     * Compares this object with rhs[0] on the remote side, sending only its instance name, then
     * returns the boolean result. After the call the output parameter named rhs, if present,
     * replaces rhs[0] with a freshly created JEV_MLU wrapper. rhs must have at least one non-null
     * element, or the name lookup throws before anything is sent.
     */
    public boolean CompareInternals(JEV_MLU[] rhs) throws Exception {
        boolean value = false;
        INaviActualParameter params[] = null;
        Param param;
        param = new Param("rhs", rhs[0].getNaviObject().getInstanceName());
        params = new INaviActualParameter[1];
        params[0] = param;

        ParamArrayList list = new ParamArrayList();
        INaviValue ret =  _naviObject.executeMethod("CompareInternals", params, list);
        if (ret != null) {
            try {
                value = ret.getAsBool();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method CompareInternals obtaining return result", "CompareInternals");
                throw e;
            }
        }
        // Output parameters are scanned by name exactly as in CanUnbindAndWhy, but here the
        // matched value is an object rather than a number.
        INaviActualParameter[] param_array = (INaviActualParameter[])list.toArray(new INaviActualParameter[list.size()]);
        for(int param_found = 0; param_found < param_array.length; ++param_found) {
            if(param_array[param_found] != null && param_array[param_found].getName().compareTo("rhs") == 0) {
                try {
                    // An array-typed output uses only its first element, and an empty array leaves
                    // rhs[0] as the caller passed it.
                    if (param_array[param_found].getValue().getType().isArray()) {
                        INaviValue[] naviValues = param_array[param_found].getValue().getAsArray();
                        if (naviValues != null && naviValues.length > 0) {
                            rhs[0] = JEV_MLUFactory.Create(param_array[param_found].getValue().getAsArray()[0].getAsObject(), true);
                        }
                    }
                    else
                        rhs[0] = JEV_MLUFactory.Create(param_array[param_found].getValue().getAsObject(), true);
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter rhs in method CompareInternals", "CompareInternals");
                    // On a conversion failure rhs[0] is cleared to null before rethrowing, so the
                    // caller does not keep a half-updated reference.
                    rhs[0] = null;
                    throw e;
                }
            }
        }
        return value;
    }

    /**
     * Gets related snap LUs through a remote method call rather than an association query; each
     * returned element is converted with getAsObject and wrapped by JEV_SnapLUFactory.Create with
     * true. Returns null when executeMethod returns null.
     */
    public JEV_SnapLU[] GetRelatedSnapLU() throws Exception {
        JEV_SnapLU[] value = null;
        INaviActualParameter params[] = null;
        params = new INaviActualParameter[0];

        ParamArrayList list = new ParamArrayList();
        INaviValue ret =  _naviObject.executeMethod("GetRelatedSnapLU", params, list);
        if (ret != null) {
            try {
                INaviValue[] naviValues;
                naviValues = ret.getAsArray();
                int size = naviValues.length;
                value = new JEV_SnapLU[size];
                for (int i = 0; i < size; i ++) {
                    value[i] = JEV_SnapLUFactory.Create(naviValues[i].getAsObject(), true);
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetRelatedSnapLU obtaining return result", "GetRelatedSnapLU");
                throw e;
            }
        }
        return value;
    }

    /**
     * Sends newSize through the three-argument Param form, which ExpandSizeInyo and ShrinkSize
     * also use for newSize, and returns the wrapped EV_ERROR.
     */
    public JEV_ERROR ExpandSize(long newSize) throws Exception {
        JEV_ERROR value = null;
        INaviActualParameter params[] = null;
        Param param;
        param = new Param("newSize", newSize, true);
        params = new INaviActualParameter[1];
        params[0] = param;

        ParamArrayList list = new ParamArrayList();
        INaviValue ret =  _naviObject.executeMethod("ExpandSize", params, list);
        if (ret != null) {
            try {
                value = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(ret,"EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method ExpandSize obtaining return result", "ExpandSize");
                throw e;
            }
        }
        return value;
    }

    /**
     * Extends ExpandSize with two boolean inputs. The three Params are placed at fixed indices 0
     * to 2, and each carries its own name.
     */
    public JEV_ERROR ExpandSizeInyo(long newSize, boolean ignoreThresholds, boolean force) throws Exception {
        JEV_ERROR value = null;
        INaviActualParameter params[] = null;
        Param param;
        param = new Param("newSize", newSize, true);
        Param param1;
        param1 = new Param("ignoreThresholds", ignoreThresholds);
        Param param2;
        param2 = new Param("force", force);
        params = new INaviActualParameter[3];
        params[0] = param;
        params[1] = param1;
        params[2] = param2;

        ParamArrayList list = new ParamArrayList();
        INaviValue ret =  _naviObject.executeMethod("ExpandSizeInyo", params, list);
        if (ret != null) {
            try {
                value = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(ret,"EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method ExpandSizeInyo obtaining return result", "ExpandSizeInyo");
                throw e;
            }
        }
        return value;
    }

    /**
     * Uses the same newSize parameter form as ExpandSize but calls the ShrinkSize method; this
     * code does not check newSize against the current size.
     */
    public JEV_ERROR ShrinkSize(long newSize) throws Exception {
        JEV_ERROR value = null;
        INaviActualParameter params[] = null;
        Param param;
        param = new Param("newSize", newSize, true);
        params = new INaviActualParameter[1];
        params[0] = param;

        ParamArrayList list = new ParamArrayList();
        INaviValue ret =  _naviObject.executeMethod("ShrinkSize", params, list);
        if (ret != null) {
            try {
                value = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(ret,"EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method ShrinkSize obtaining return result", "ShrinkSize");
                throw e;
            }
        }
        return value;
    }

    /**
     * Both inputs keep the capitalised names TierPlacementPreference and AutoTieringPolicy, the
     * same as the properties they affect, and these strings must match the remote parameter names.
     */
    public JEV_ERROR SetTieringForMLU(long TierPlacementPreference, long AutoTieringPolicy) throws Exception {
        JEV_ERROR value = null;
        INaviActualParameter params[] = null;
        Param param;
        param = new Param("TierPlacementPreference", TierPlacementPreference);
        Param param1;
        param1 = new Param("AutoTieringPolicy", AutoTieringPolicy);
        params = new INaviActualParameter[2];
        params[0] = param;
        params[1] = param1;

        ParamArrayList list = new ParamArrayList();
        INaviValue ret =  _naviObject.executeMethod("SetTieringForMLU", params, list);
        if (ret != null) {
            try {
                value = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(ret,"EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetTieringForMLU obtaining return result", "SetTieringForMLU");
                throw e;
            }
        }
        return value;
    }

    /**
     * Sends harvestPriority, allocationPolicy and allowAdvsnapAttach together in one call, so all
     * three are set at once rather than one at a time.
     */
    public JEV_ERROR SetAdvancedSnapsProperties(long harvestPriority, long allocationPolicy, boolean allowAdvsnapAttach) throws Exception {
        JEV_ERROR value = null;
        INaviActualParameter params[] = null;
        Param param;
        param = new Param("harvestPriority", harvestPriority);
        Param param1;
        param1 = new Param("allocationPolicy", allocationPolicy);
        Param param2;
        param2 = new Param("allowAdvsnapAttach", allowAdvsnapAttach);
        params = new INaviActualParameter[3];
        params[0] = param;
        params[1] = param1;
        params[2] = param2;

        ParamArrayList list = new ParamArrayList();
        INaviValue ret =  _naviObject.executeMethod("SetAdvancedSnapsProperties", params, list);
        if (ret != null) {
            try {
                value = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(ret,"EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetAdvancedSnapsProperties obtaining return result", "SetAdvancedSnapsProperties");
                throw e;
            }
        }
        return value;
    }

    /**
     * Sends the two dedup flags to SetDedupProperties; SetDedupPropertiesForFile below takes
     * identical inputs but calls a different remote method.
     */
    public JEV_ERROR SetDedupProperties(boolean dedupEnable, boolean dedupDestroySnap) throws Exception {
        JEV_ERROR value = null;
        INaviActualParameter params[] = null;
        Param param;
        param = new Param("dedupEnable", dedupEnable);
        Param param1;
        param1 = new Param("dedupDestroySnap", dedupDestroySnap);
        params = new INaviActualParameter[2];
        params[0] = param;
        params[1] = param1;

        ParamArrayList list = new ParamArrayList();
        INaviValue ret =  _naviObject.executeMethod("SetDedupProperties", params, list);
        if (ret != null) {
            try {
                value = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(ret,"EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetDedupProperties obtaining return result", "SetDedupProperties");
                throw e;
            }
        }
        return value;
    }

    /**
     * Same parameters and conversion as SetDedupProperties; only the remote method name differs.
     */
    public JEV_ERROR SetDedupPropertiesForFile(boolean dedupEnable, boolean dedupDestroySnap) throws Exception {
        JEV_ERROR value = null;
        INaviActualParameter params[] = null;
        Param param;
        param = new Param("dedupEnable", dedupEnable);
        Param param1;
        param1 = new Param("dedupDestroySnap", dedupDestroySnap);
        params = new INaviActualParameter[2];
        params[0] = param;
        params[1] = param1;

        ParamArrayList list = new ParamArrayList();
        INaviValue ret =  _naviObject.executeMethod("SetDedupPropertiesForFile", params, list);
        if (ret != null) {
            try {
                value = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(ret,"EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetDedupPropertiesForFile obtaining return result", "SetDedupPropertiesForFile");
                throw e;
            }
        }
        return value;
    }

    /**
     * Sends the single flag spaceReclaimEnable and returns the wrapped EV_ERROR, or null when the
     * remote call returns nothing.
     */
    public JEV_ERROR SetSpaceReclaimProperties(boolean spaceReclaimEnable) throws Exception {
        JEV_ERROR value = null;
        INaviActualParameter params[] = null;
        Param param;
        param = new Param("spaceReclaimEnable", spaceReclaimEnable);
        params = new INaviActualParameter[1];
        params[0] = param;

        ParamArrayList list = new ParamArrayList();
        INaviValue ret =  _naviObject.executeMethod("SetSpaceReclaimProperties", params, list);
        if (ret != null) {
            try {
                value = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(ret,"EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetSpaceReclaimProperties obtaining return result", "SetSpaceReclaimProperties");
                throw e;
            }
        }
        return value;
    }

    /**
     * Follows the EV_HasRelatedSnapLU association to EV_SnapLU objects, asking only for the
     * properties in propertyList, and wraps each result with JEV_SnapLUFactory. Unlike
     * GetRelatedSnapLU it uses an association query rather than a method call, and it declares no
     * checked exception.
     */
    public JEV_SnapLU[] EV_HasRelatedSnapLU(String[] propertyList) {
        JEV_SnapLU[] result = null;
        INaviObject[] objects = null;
        objects = CIMAPI.NaviValuesToNaviObjects(this._naviObject.associators("EV_HasRelatedSnapLU", "EV_SnapLU", propertyList));
        // Both a null and an empty association result give null, not an empty array, so callers
        // must test for null before reading the length.
        if(objects != null && objects.length != 0) {
            result = new JEV_SnapLU[objects.length];
            for(int i = 0; i < result.length; ++i)
                result[i] = JEV_SnapLUFactory.Create(objects[i], propertyList);
        }
        return result;
    }

    /**
     * Follows NaviProvision_ThinPoolHasMLUs to NaviProvision_ThinPool objects and wraps each one
     * through its factory, passing propertyList on; it returns null when there are none.
     */
    public JNaviProvision_ThinPool[] NaviProvision_ThinPoolHasMLUs(String[] propertyList) {
        JNaviProvision_ThinPool[] result = null;
        INaviObject[] objects = null;
        objects = CIMAPI.NaviValuesToNaviObjects(this._naviObject.associators("NaviProvision_ThinPoolHasMLUs", "NaviProvision_ThinPool", propertyList));
        if(objects != null && objects.length != 0) {
            result = new JNaviProvision_ThinPool[objects.length];
            for(int i = 0; i < result.length; ++i)
                result[i] = JNaviProvision_ThinPoolFactory.Create(objects[i], propertyList);
        }
        return result;
    }

    /**
     * Follows EMC_UEM_CGToMemberLUAssoc to EMC_UEM_ConsistencyGroup objects; the result array
     * keeps the order of the association results.
     */
    public JEMC_UEM_ConsistencyGroup[] EMC_UEM_CGToMemberLUAssoc(String[] propertyList) {
        JEMC_UEM_ConsistencyGroup[] result = null;
        INaviObject[] objects = null;
        objects = CIMAPI.NaviValuesToNaviObjects(this._naviObject.associators("EMC_UEM_CGToMemberLUAssoc", "EMC_UEM_ConsistencyGroup", propertyList));
        if(objects != null && objects.length != 0) {
            result = new JEMC_UEM_ConsistencyGroup[objects.length];
            for(int i = 0; i < result.length; ++i)
                result[i] = JEMC_UEM_ConsistencyGroupFactory.Create(objects[i], propertyList);
        }
        return result;
    }

    /**
     * Follows EMC_UEM_BaseLUToSnapAssoc to EMC_UEM_Snap objects. It shares its result class with
     * EMC_UEM_SourceLUToSnapAssoc below, and only the association name differs.
     */
    public JEMC_UEM_Snap[] EMC_UEM_BaseLUToSnapAssoc(String[] propertyList) {
        JEMC_UEM_Snap[] result = null;
        INaviObject[] objects = null;
        objects = CIMAPI.NaviValuesToNaviObjects(this._naviObject.associators("EMC_UEM_BaseLUToSnapAssoc", "EMC_UEM_Snap", propertyList));
        if(objects != null && objects.length != 0) {
            result = new JEMC_UEM_Snap[objects.length];
            for(int i = 0; i < result.length; ++i)
                result[i] = JEMC_UEM_SnapFactory.Create(objects[i], propertyList);
        }
        return result;
    }

    /**
     * Same as EMC_UEM_BaseLUToSnapAssoc but follows EMC_UEM_SourceLUToSnapAssoc, so the two can
     * return different sets of snaps for one object.
     */
    public JEMC_UEM_Snap[] EMC_UEM_SourceLUToSnapAssoc(String[] propertyList) {
        JEMC_UEM_Snap[] result = null;
        INaviObject[] objects = null;
        objects = CIMAPI.NaviValuesToNaviObjects(this._naviObject.associators("EMC_UEM_SourceLUToSnapAssoc", "EMC_UEM_Snap", propertyList));
        if(objects != null && objects.length != 0) {
            result = new JEMC_UEM_Snap[objects.length];
            for(int i = 0; i < result.length; ++i)
                result[i] = JEMC_UEM_SnapFactory.Create(objects[i], propertyList);
        }
        return result;
    }
}
