/*
 * Presents one disk-device object, held in the inherited _naviObject, as typed Java calls.
 * Property accessors pass the property name to testProperty, fetch the named property, and convert
 * its value to long, int, double, boolean, String or long[]. If a fetch or conversion fails, they
 * log through JNfxLog.ERROR and rethrow the same exception. Method wrappers pack their arguments
 * into named Param objects, call executeMethod, convert any non-null return value, and then copy
 * named out parameters back into one-element arrays the caller supplied. Association methods ask
 * _naviObject for related instances and wrap each one with the matching factory, returning null
 * when there are none.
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
 * Auto-generated class derived from CIM class EV_DiskDevice.
 *
 **/

public class JEV_DiskDeviceAuto extends JEV_Device {
    
    /**
     * Constructor
     * DO NOT USE - FOR INTERNAL USE ONLY
     *
     * @param theNaviObject A INaviObject instance.
     */
    public JEV_DiskDeviceAuto(INaviObject theNaviObject) {
        // Passes the object straight to JEV_Device and stores nothing of its own here. Every
        // accessor and wrapper below works through the inherited _naviObject.
        super(theNaviObject);
    }

    /**
     * Constructor
     * DO NOT USE - FOR INTERNAL USE ONLY
     *
     * @param theNaviObject A INaviObject instance.
     * @param forImplementationUseOnly used to enforce separation from public constructor
     */
    public JEV_DiskDeviceAuto(INaviObject theNaviObject, boolean forImplementationUseOnly) {
        // The boolean only selects the matching superclass overload. This constructor adds no
        // logic of its own.
        super(theNaviObject, forImplementationUseOnly);
    }

    /**
     * Constructor
     *
     * @param theNaviObject A INaviObject instance.
     * @param attributes    The desired CIM attribues of the instance.
     */
    public JEV_DiskDeviceAuto(INaviObject theNaviObject, String attributes[]) {
        // Hands the attributes array to the superclass unchanged, together with the object.
        super(theNaviObject, attributes);
    }

    /**
     * Constructor
     * DO NOT USE - FOR INTERNAL USE ONLY
     *
     * @param theNaviObject      A INaviObject instance.
     * @param forImplementationUseOnly used to enforce separation from public constructor
     * @param attributes         The desired CIM attribues of the instance.
     */
    public JEV_DiskDeviceAuto(INaviObject theNaviObject, boolean forImplementationUseOnly, String attributes[]) {
        // Combines the two previous overloads and forwards all three arguments, in the same order,
        // to the superclass.
        super(theNaviObject, forImplementationUseOnly, attributes);
    }

    /**
     * Accessor for the CIM property Writes
     *
     * @return Returns an java.lang.long
     */
    public long Writes() throws Exception {

        long __fxResult = 0L;

        // testProperty gets the same name before the try block opens, so anything it throws
        // bypasses the error log below and reaches the caller directly. If this property is ever
        // renamed, keep this string and the one passed to getPropertyByName identical.
        testProperty("Writes");

        try
        {
            // If getPropertyByName yields null, the getValue call throws NullPointerException. The
            // catch below logs that exception and rethrows it, so a missing property never turns
            // into a quiet 0 for the caller.
            __fxResult = _naviObject.getPropertyByName("Writes").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            // The class name is used as the log category. The same exception object is rethrown,
            // so callers see the original type and stack trace unchanged.
            JNfxLog.ERROR("Exception detected obtaining property Writes in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property Reads
     *
     * @return Returns an java.lang.long
     */
    public long Reads() throws Exception {

        long __fxResult = 0L;

        // Follows the same check-then-fetch order as Writes. The check sits outside the try, so
        // only failures from the fetch and the conversion are logged here.
        testProperty("Reads");

        try
        {
            // Reads the counter through getAsUInt, the conversion most numeric accessors here use.
            // The eight 64-bit accessors (HighSumOfSeeks, Capacity, CapacityInBlocks,
            // NumberOfUserSectors, LBAStartUserSpace, ZeroMark, ActualCapacity,
            // ActualCapacityInBlocks) call getAsUInt64 instead.
            __fxResult = _naviObject.getPropertyByName("Reads").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property Reads in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property BlocksRead
     *
     * @return Returns an java.lang.long
     */
    public long BlocksRead() throws Exception {

        long __fxResult = 0L;

        testProperty("BlocksRead");

        try
        {
            // Nothing is cached in this class, so each call repeats the name lookup and conversion
            // on _naviObject. A caller that needs one consistent snapshot across several counters
            // must read them itself.
            __fxResult = _naviObject.getPropertyByName("BlocksRead").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property BlocksRead in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property BlocksWritten
     *
     * @return Returns an java.lang.long
     */
    public long BlocksWritten() throws Exception {

        long __fxResult = 0L;

        testProperty("BlocksWritten");

        try
        {
            // Reads through getAsUInt like BlocksRead, not through the getAsUInt64 conversion the
            // capacity accessors use.
            __fxResult = _naviObject.getPropertyByName("BlocksWritten").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            // The message text names the property literally. When editing, keep it in step with
            // the names passed to testProperty and getPropertyByName so the logs point at the
            // right property.
            JNfxLog.ERROR("Exception detected obtaining property BlocksWritten in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property RemappedSectors
     *
     * @return Returns an java.lang.long
     */
    public long RemappedSectors() throws Exception {

        long __fxResult = 0L;

        // The check comes before the try, so a rejected property name is not logged by this
        // method.
        testProperty("RemappedSectors");

        try
        {
            // Converts through getAsUInt and returns the result as is. This class performs no
            // range or sign check on the value.
            __fxResult = _naviObject.getPropertyByName("RemappedSectors").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property RemappedSectors in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property WriteRetries
     *
     * @return Returns an java.lang.long
     */
    public long WriteRetries() throws Exception {

        long __fxResult = 0L;

        // The same three-step pattern: check the name, fetch and convert inside the try, and log
        // then rethrow on failure.
        testProperty("WriteRetries");

        try
        {
            // WriteRetries and ReadRetries are read with the same getAsUInt conversion, so their
            // values are directly comparable in type.
            __fxResult = _naviObject.getPropertyByName("WriteRetries").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property WriteRetries in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property ReadRetries
     *
     * @return Returns an java.lang.long
     */
    public long ReadRetries() throws Exception {

        long __fxResult = 0L;

        testProperty("ReadRetries");

        try
        {
            // The return happens inside the try, so the only way out of this method without a
            // value is the rethrow below.
            __fxResult = _naviObject.getPropertyByName("ReadRetries").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            // The category argument is the class name rather than the method name, which the
            // method wrappers further down use instead.
            JNfxLog.ERROR("Exception detected obtaining property ReadRetries in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property HardReadErrors
     *
     * @return Returns an java.lang.long
     */
    public long HardReadErrors() throws Exception {

        long __fxResult = 0L;

        testProperty("HardReadErrors");

        try
        {
            // HardReadErrors and HardWriteErrors are two separate property names, each with its
            // own lookup; reading both costs two fetches.
            __fxResult = _naviObject.getPropertyByName("HardReadErrors").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property HardReadErrors in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property HardWriteErrors
     *
     * @return Returns an java.lang.long
     */
    public long HardWriteErrors() throws Exception {

        long __fxResult = 0L;

        testProperty("HardWriteErrors");

        try
        {
            // Converts the hard write error count through getAsUInt, matching its read
            // counterpart.
            __fxResult = _naviObject.getPropertyByName("HardWriteErrors").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property HardWriteErrors in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property SoftReadErrors
     *
     * @return Returns an java.lang.long
     */
    public long SoftReadErrors() throws Exception {

        long __fxResult = 0L;

        testProperty("SoftReadErrors");

        try
        {
            // SoftReadErrors is read the same way as the hard error counts, through getAsUInt.
            __fxResult = _naviObject.getPropertyByName("SoftReadErrors").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property SoftReadErrors in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property SoftWriteErrors
     *
     * @return Returns an java.lang.long
     */
    public long SoftWriteErrors() throws Exception {

        long __fxResult = 0L;

        testProperty("SoftWriteErrors");

        try
        {
            // A failed conversion here produces a log entry naming SoftWriteErrors and then
            // propagates; no fallback value is used.
            __fxResult = _naviObject.getPropertyByName("SoftWriteErrors").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property SoftWriteErrors in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property AverageRequestTime
     *
     * @return Returns an java.lang.long
     */
    public long AverageRequestTime() throws Exception {

        long __fxResult = 0L;

        testProperty("AverageRequestTime");

        try
        {
            // Although the name suggests an average, the value is read through the integer
            // conversion getAsUInt. No averaging or scaling happens in this class.
            __fxResult = _naviObject.getPropertyByName("AverageRequestTime").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property AverageRequestTime in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property AverageAddressDifference
     *
     * @return Returns an java.lang.long
     */
    public long AverageAddressDifference() throws Exception {

        long __fxResult = 0L;

        testProperty("AverageAddressDifference");

        try
        {
            // Returned exactly as getAsUInt produces it, with no arithmetic applied here.
            __fxResult = _naviObject.getPropertyByName("AverageAddressDifference").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property AverageAddressDifference in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property MaximumQueuedRequests
     *
     * @return Returns an java.lang.long
     */
    public long MaximumQueuedRequests() throws Exception {

        long __fxResult = 0L;

        testProperty("MaximumQueuedRequests");

        try
        {
            // MaximumQueuedRequests is fetched independently of AverageQueuedRequests; both use
            // getAsUInt.
            __fxResult = _naviObject.getPropertyByName("MaximumQueuedRequests").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property MaximumQueuedRequests in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property AverageQueuedRequests
     *
     * @return Returns an java.lang.long
     */
    public long AverageQueuedRequests() throws Exception {

        long __fxResult = 0L;

        testProperty("AverageQueuedRequests");

        try
        {
            // Like the other queue figures, this is a plain getAsUInt read with no local
            // computation.
            __fxResult = _naviObject.getPropertyByName("AverageQueuedRequests").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property AverageQueuedRequests in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property HighSumOfSeeks
     *
     * @return Returns an java.lang.long
     */
    public long HighSumOfSeeks() throws Exception {

        long __fxResult = 0L;

        testProperty("HighSumOfSeeks");

        try
        {
            // One of the eight accessors that read through getAsUInt64, unlike its companion
            // LowSumOfSeeks, which uses getAsUInt.
            __fxResult = _naviObject.getPropertyByName("HighSumOfSeeks").getValue().getAsUInt64();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property HighSumOfSeeks in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property LowSumOfSeeks
     *
     * @return Returns an java.lang.long
     */
    public long LowSumOfSeeks() throws Exception {

        long __fxResult = 0L;

        testProperty("LowSumOfSeeks");

        try
        {
            // Read through getAsUInt, while HighSumOfSeeks above uses getAsUInt64. Any caller
            // combining the two must handle them as two separate properties fetched by two
            // separate calls.
            __fxResult = _naviObject.getPropertyByName("LowSumOfSeeks").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property LowSumOfSeeks in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property QueueLengthsSum
     *
     * @return Returns an java.lang.long
     */
    public long QueueLengthsSum() throws Exception {

        long __fxResult = 0L;

        testProperty("QueueLengthsSum");

        try
        {
            // The sum is read as delivered through getAsUInt; this class does not add anything up
            // itself.
            __fxResult = _naviObject.getPropertyByName("QueueLengthsSum").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property QueueLengthsSum in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property ArrivalsWithNonzeroQueue
     *
     * @return Returns an java.lang.long
     */
    public long ArrivalsWithNonzeroQueue() throws Exception {

        long __fxResult = 0L;

        testProperty("ArrivalsWithNonzeroQueue");

        try
        {
            // A getAsUInt read of the named counter, logged and rethrown on failure like the rest.
            __fxResult = _naviObject.getPropertyByName("ArrivalsWithNonzeroQueue").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property ArrivalsWithNonzeroQueue in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property IdleTicks
     *
     * @return Returns an java.lang.long
     */
    public long IdleTicks() throws Exception {

        long __fxResult = 0L;

        testProperty("IdleTicks");

        try
        {
            // IdleTicks and BusyTicks are read by separate calls, so each is an independent fetch
            // from _naviObject.
            __fxResult = _naviObject.getPropertyByName("IdleTicks").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property IdleTicks in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property BusyTicks
     *
     * @return Returns an java.lang.long
     */
    public long BusyTicks() throws Exception {

        long __fxResult = 0L;

        testProperty("BusyTicks");

        try
        {
            // A getAsUInt read; the value is returned without adjustment.
            __fxResult = _naviObject.getPropertyByName("BusyTicks").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property BusyTicks in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property IdleTicksForSPA
     *
     * @return Returns an java.lang.long
     */
    public long IdleTicksForSPA() throws Exception {

        long __fxResult = 0L;

        testProperty("IdleTicksForSPA");

        try
        {
            // The per-SPA figure is a distinct property name from IdleTicks. This accessor does
            // not derive it from the total.
            __fxResult = _naviObject.getPropertyByName("IdleTicksForSPA").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property IdleTicksForSPA in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property IdleTicksForSPB
     *
     * @return Returns an java.lang.long
     */
    public long IdleTicksForSPB() throws Exception {

        long __fxResult = 0L;

        testProperty("IdleTicksForSPB");

        try
        {
            // The SPB counterpart of IdleTicksForSPA, read the same way through getAsUInt.
            __fxResult = _naviObject.getPropertyByName("IdleTicksForSPB").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property IdleTicksForSPB in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property BusyTicksForSPA
     *
     * @return Returns an java.lang.long
     */
    public long BusyTicksForSPA() throws Exception {

        long __fxResult = 0L;

        testProperty("BusyTicksForSPA");

        try
        {
            // Fetched by its own property name and converted with getAsUInt.
            __fxResult = _naviObject.getPropertyByName("BusyTicksForSPA").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property BusyTicksForSPA in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property BusyTicksForSPB
     *
     * @return Returns an java.lang.long
     */
    public long BusyTicksForSPB() throws Exception {

        long __fxResult = 0L;

        testProperty("BusyTicksForSPB");

        try
        {
            // The SPB busy figure, read independently of BusyTicksForSPA.
            __fxResult = _naviObject.getPropertyByName("BusyTicksForSPB").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property BusyTicksForSPB in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property PerformanceTime
     *
     * @return Returns an java.lang.double
     */
    public double PerformanceTime() throws Exception {

        double __fxResult = 0.0;

        testProperty("PerformanceTime");

        try
        {
            // PerformanceTime is the only accessor here that returns double, read through
            // getAsDouble.
            __fxResult = _naviObject.getPropertyByName("PerformanceTime").getValue().getAsDouble();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property PerformanceTime in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property PowerSavingsSpinningTicks
     *
     * @return Returns an java.lang.long
     */
    public long PowerSavingsSpinningTicks() throws Exception {

        long __fxResult = 0L;

        testProperty("PowerSavingsSpinningTicks");

        try
        {
            // Read through getAsUInt and returned unchanged.
            __fxResult = _naviObject.getPropertyByName("PowerSavingsSpinningTicks").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property PowerSavingsSpinningTicks in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property PowerSavingsStandbyTicks
     *
     * @return Returns an java.lang.long
     */
    public long PowerSavingsStandbyTicks() throws Exception {

        long __fxResult = 0L;

        testProperty("PowerSavingsStandbyTicks");

        try
        {
            // A sibling of PowerSavingsSpinningTicks, fetched by its own name with the same
            // conversion.
            __fxResult = _naviObject.getPropertyByName("PowerSavingsStandbyTicks").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property PowerSavingsStandbyTicks in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property PowerSavingsSpinups
     *
     * @return Returns an java.lang.long
     */
    public long PowerSavingsSpinups() throws Exception {

        long __fxResult = 0L;

        testProperty("PowerSavingsSpinups");

        try
        {
            // The count is read through getAsUInt; a failure is logged under this property name
            // and rethrown.
            __fxResult = _naviObject.getPropertyByName("PowerSavingsSpinups").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property PowerSavingsSpinups in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property NumberOfPublicPartitions
     *
     * @return Returns an java.lang.long
     */
    public long NumberOfPublicPartitions() throws Exception {

        long __fxResult = 0L;

        testProperty("NumberOfPublicPartitions");

        try
        {
            // The value comes from the property itself. This class does not count partitions from
            // EV_HasPartition below, which is a separate association lookup.
            __fxResult = _naviObject.getPropertyByName("NumberOfPublicPartitions").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property NumberOfPublicPartitions in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property Capacity
     *
     * @return Returns an java.lang.long
     */
    public long Capacity() throws Exception {

        long __fxResult = 0L;

        testProperty("Capacity");

        try
        {
            // Read through getAsUInt64, one of the eight 64-bit accessors.
            __fxResult = _naviObject.getPropertyByName("Capacity").getValue().getAsUInt64();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property Capacity in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property CapacityInBlocks
     *
     * @return Returns an java.lang.long
     */
    public long CapacityInBlocks() throws Exception {

        long __fxResult = 0L;

        testProperty("CapacityInBlocks");

        try
        {
            // Uses getAsUInt64 like Capacity. The two are separate property reads, and this class
            // does not convert one into the other.
            __fxResult = _naviObject.getPropertyByName("CapacityInBlocks").getValue().getAsUInt64();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property CapacityInBlocks in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property NumberOfUserSectors
     *
     * @return Returns an java.lang.long
     */
    public long NumberOfUserSectors() throws Exception {

        long __fxResult = 0L;

        testProperty("NumberOfUserSectors");

        try
        {
            // Read through getAsUInt64.
            __fxResult = _naviObject.getPropertyByName("NumberOfUserSectors").getValue().getAsUInt64();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property NumberOfUserSectors in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property Vendor
     *
     * @return Returns an java.lang.String
     */
    public String Vendor() throws Exception {

        String __fxResult = "unavailable";

        testProperty("Vendor");

        try
        {
            // Reads through getAsString and returns whatever that conversion yields. On any
            // failure the exception is rethrown, so no placeholder text reaches the caller from
            // this path.
            __fxResult = _naviObject.getPropertyByName("Vendor").getValue().getAsString();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property Vendor in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property Product
     *
     * @return Returns an java.lang.String
     */
    public String Product() throws Exception {

        String __fxResult = "unavailable";

        testProperty("Product");

        try
        {
            // The same String pattern as Vendor: check the name, fetch the value, convert it
            // through getAsString.
            __fxResult = _naviObject.getPropertyByName("Product").getValue().getAsString();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property Product in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property ProductRevision
     *
     * @return Returns an java.lang.String
     */
    public String ProductRevision() throws Exception {

        String __fxResult = "unavailable";

        testProperty("ProductRevision");

        try
        {
            // Returned exactly as getAsString yields it, with no trimming or formatting here.
            __fxResult = _naviObject.getPropertyByName("ProductRevision").getValue().getAsString();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property ProductRevision in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property SerialNumber
     *
     * @return Returns an java.lang.String
     */
    public String SerialNumber() throws Exception {

        String __fxResult = "unavailable";

        testProperty("SerialNumber");

        try
        {
            // Read through getAsString. A null property lookup shows up as a logged
            // NullPointerException, not as an empty string.
            __fxResult = _naviObject.getPropertyByName("SerialNumber").getValue().getAsString();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property SerialNumber in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property TLANumber
     *
     * @return Returns an java.lang.String
     */
    public String TLANumber() throws Exception {

        String __fxResult = "unavailable";

        testProperty("TLANumber");

        try
        {
            // The property name TLANumber is used as it stands for the check, the lookup and the
            // log text.
            __fxResult = _naviObject.getPropertyByName("TLANumber").getValue().getAsString();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property TLANumber in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property DriveType
     *
     * @return Returns an DiskDriveType coded integer
     */
    public long DriveType() throws Exception {

        long __fxResult = 0L;

        testProperty("DriveType");

        try
        {
            // Returns the raw coded number through getAsUInt. DiskDriveTypeConvert below is a
            // separate call that takes such a number as its DriveType input.
            __fxResult = _naviObject.getPropertyByName("DriveType").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property DriveType in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property DiskState
     *
     * @return Returns an DiskWorkingState coded integer
     */
    public long DiskState() throws Exception {

        long __fxResult = 0L;

        testProperty("DiskState");

        try
        {
            // Returns the raw coded state through getAsUInt. DiskStateConvert below is a separate
            // call that accepts a number under the input name diskState.
            __fxResult = _naviObject.getPropertyByName("DiskState").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property DiskState in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property CurrentSpeed
     *
     * @return Returns an java.lang.long
     */
    public long CurrentSpeed() throws Exception {

        long __fxResult = 0L;

        testProperty("CurrentSpeed");

        try
        {
            // CurrentSpeed and MaximumSpeed are two independent getAsUInt reads.
            __fxResult = _naviObject.getPropertyByName("CurrentSpeed").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property CurrentSpeed in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property MaximumSpeed
     *
     * @return Returns an java.lang.long
     */
    public long MaximumSpeed() throws Exception {

        long __fxResult = 0L;

        testProperty("MaximumSpeed");

        try
        {
            // Fetched by its own name and returned unchanged.
            __fxResult = _naviObject.getPropertyByName("MaximumSpeed").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property MaximumSpeed in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property LBAStartUserSpace
     *
     * @return Returns an java.lang.long
     */
    public long LBAStartUserSpace() throws Exception {

        long __fxResult = 0L;

        testProperty("LBAStartUserSpace");

        try
        {
            // One of the 64-bit reads, through getAsUInt64.
            __fxResult = _naviObject.getPropertyByName("LBAStartUserSpace").getValue().getAsUInt64();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property LBAStartUserSpace in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property IsBound
     *
     * @return Returns an boolean value
     */
    public boolean IsBound() throws Exception {

        boolean __fxResult = false;

        testProperty("IsBound");

        try
        {
            // Reads through getAsBool. The method declares a primitive boolean, so there is no
            // null case for callers; a failure comes only as an exception.
            __fxResult = _naviObject.getPropertyByName("IsBound").getValue().getAsBool();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property IsBound in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property PrefixAsInteger
     *
     * @return Returns an java.lang.long
     */
    public long PrefixAsInteger() throws Exception {

        long __fxResult = 0L;

        testProperty("PrefixAsInteger");

        try
        {
            // Read through getAsUInt as its own property, not parsed from any string in this
            // class.
            __fxResult = _naviObject.getPropertyByName("PrefixAsInteger").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property PrefixAsInteger in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property SuffixAsInteger
     *
     * @return Returns an java.lang.long
     */
    public long SuffixAsInteger() throws Exception {

        long __fxResult = 0L;

        testProperty("SuffixAsInteger");

        try
        {
            // The same pattern as PrefixAsInteger, under the property name SuffixAsInteger.
            __fxResult = _naviObject.getPropertyByName("SuffixAsInteger").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property SuffixAsInteger in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property BusAsInteger
     *
     * @return Returns an java.lang.long
     */
    public long BusAsInteger() throws Exception {

        long __fxResult = 0L;

        testProperty("BusAsInteger");

        try
        {
            // A getAsUInt read of BusAsInteger, logged and rethrown on failure.
            __fxResult = _naviObject.getPropertyByName("BusAsInteger").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property BusAsInteger in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property BindSignature
     *
     * @return Returns an java.lang.long
     */
    public long BindSignature() throws Exception {

        long __fxResult = 0L;

        testProperty("BindSignature");

        try
        {
            // Returned as a plain number through getAsUInt. This class does not compare or check
            // it.
            __fxResult = _naviObject.getPropertyByName("BindSignature").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property BindSignature in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property BindTimeSCSIBus
     *
     * @return Returns an java.lang.int
     */
    public int BindTimeSCSIBus() throws Exception {

        int __fxResult = 0;

        testProperty("BindTimeSCSIBus");

        try
        {
            // BindTimeSCSIBus and BindTimeSCSIId are the only accessors returning int; they read
            // through getAsInt rather than getAsUInt.
            __fxResult = _naviObject.getPropertyByName("BindTimeSCSIBus").getValue().getAsInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property BindTimeSCSIBus in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property BindTimeSCSIId
     *
     * @return Returns an java.lang.int
     */
    public int BindTimeSCSIId() throws Exception {

        int __fxResult = 0;

        testProperty("BindTimeSCSIId");

        try
        {
            // The int-typed companion of BindTimeSCSIBus, read with getAsInt.
            __fxResult = _naviObject.getPropertyByName("BindTimeSCSIId").getValue().getAsInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property BindTimeSCSIId in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property NeedsFormat
     *
     * @return Returns an boolean value
     */
    public boolean NeedsFormat() throws Exception {

        boolean __fxResult = false;

        testProperty("NeedsFormat");

        try
        {
            // A getAsBool read; callers get true or false, or an exception.
            __fxResult = _naviObject.getPropertyByName("NeedsFormat").getValue().getAsBool();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property NeedsFormat in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property IsHotSpareActive
     *
     * @return Returns an boolean value
     */
    public boolean IsHotSpareActive() throws Exception {

        boolean __fxResult = false;

        testProperty("IsHotSpareActive");

        try
        {
            // This reads the IsHotSpareActive property. The IsHotSpareActiveA, B and C wrappers
            // below are separate method calls that also exchange out parameters.
            __fxResult = _naviObject.getPropertyByName("IsHotSpareActive").getValue().getAsBool();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property IsHotSpareActive in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property AveragePercentRebuilt
     *
     * @return Returns an java.lang.long
     */
    public long AveragePercentRebuilt() throws Exception {

        long __fxResult = 0L;

        testProperty("AveragePercentRebuilt");

        try
        {
            // Read through getAsUInt with no clamping, so whatever number the property holds is
            // passed to the caller.
            __fxResult = _naviObject.getPropertyByName("AveragePercentRebuilt").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property AveragePercentRebuilt in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property IsVaultDrive
     *
     * @return Returns an boolean value
     */
    public boolean IsVaultDrive() throws Exception {

        boolean __fxResult = false;

        testProperty("IsVaultDrive");

        try
        {
            // A getAsBool read, logged and rethrown on failure.
            __fxResult = _naviObject.getPropertyByName("IsVaultDrive").getValue().getAsBool();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property IsVaultDrive in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property IsDatabaseDrive
     *
     * @return Returns an boolean value
     */
    public boolean IsDatabaseDrive() throws Exception {

        boolean __fxResult = false;

        testProperty("IsDatabaseDrive");

        try
        {
            // Fetched by its own name and converted with getAsBool.
            __fxResult = _naviObject.getPropertyByName("IsDatabaseDrive").getValue().getAsBool();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property IsDatabaseDrive in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property RAIDGroupID
     *
     * @return Returns an java.lang.long
     */
    public long RAIDGroupID() throws Exception {

        long __fxResult = 0L;

        testProperty("RAIDGroupID");

        try
        {
            // Returns only a number through getAsUInt. GetRAIDGroup returns a wrapped group
            // object, and EV_HasRAIDGroup returns an array of wrappers from an association query.
            __fxResult = _naviObject.getPropertyByName("RAIDGroupID").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property RAIDGroupID in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property DiskStateBitmap
     *
     * @return Returns an java.lang.long
     */
    public long DiskStateBitmap() throws Exception {

        long __fxResult = 0L;

        testProperty("DiskStateBitmap");

        try
        {
            // Returned as one number through getAsUInt. No bits are split out or interpreted in
            // this class.
            __fxResult = _naviObject.getPropertyByName("DiskStateBitmap").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property DiskStateBitmap in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property IsZeroing
     *
     * @return Returns an boolean value
     */
    public boolean IsZeroing() throws Exception {

        boolean __fxResult = false;

        testProperty("IsZeroing");

        try
        {
            // IsZeroing and IsZeroingSupported are independent getAsBool reads; neither is derived
            // from the other here.
            __fxResult = _naviObject.getPropertyByName("IsZeroing").getValue().getAsBool();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property IsZeroing in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property IsZeroingSupported
     *
     * @return Returns an boolean value
     */
    public boolean IsZeroingSupported() throws Exception {

        boolean __fxResult = false;

        testProperty("IsZeroingSupported");

        try
        {
            // Read through getAsBool like IsZeroing.
            __fxResult = _naviObject.getPropertyByName("IsZeroingSupported").getValue().getAsBool();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property IsZeroingSupported in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property PercentZeroed
     *
     * @return Returns an java.lang.long
     */
    public long PercentZeroed() throws Exception {

        long __fxResult = 0L;

        testProperty("PercentZeroed");

        try
        {
            // A getAsUInt read with no range check, so a caller drawing a percentage must do its
            // own bounds handling.
            __fxResult = _naviObject.getPropertyByName("PercentZeroed").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property PercentZeroed in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property ZeroMark
     *
     * @return Returns an java.lang.long
     */
    public long ZeroMark() throws Exception {

        long __fxResult = 0L;

        testProperty("ZeroMark");

        try
        {
            // Read through getAsUInt64, one of the eight 64-bit accessors.
            __fxResult = _naviObject.getPropertyByName("ZeroMark").getValue().getAsUInt64();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property ZeroMark in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property DGPartNumber
     *
     * @return Returns an java.lang.String
     */
    public String DGPartNumber() throws Exception {

        String __fxResult = "unavailable";

        testProperty("DGPartNumber");

        try
        {
            // Read through getAsString and returned as is.
            __fxResult = _naviObject.getPropertyByName("DGPartNumber").getValue().getAsString();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property DGPartNumber in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property IsExpanding
     *
     * @return Returns an boolean value
     */
    public boolean IsExpanding() throws Exception {

        boolean __fxResult = false;

        testProperty("IsExpanding");

        try
        {
            // A getAsBool read of IsExpanding.
            __fxResult = _naviObject.getPropertyByName("IsExpanding").getValue().getAsBool();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property IsExpanding in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property AllLUNIDs
     *
     * @return Returns an java.lang.long array
     */
    public long[] AllLUNIDs() throws Exception {

        long[] __fxActualResult = null;

        // The check runs before the try, so a rejected name here is not logged by this method.
        testProperty("AllLUNIDs");

        try
        {
            INaviValue __tempVal = _naviObject.getPropertyByName("AllLUNIDs").getValue();
            // If getAsArray yields null, reading its length throws NullPointerException, which the
            // catch below logs and rethrows.
            INaviValue[] __valArray = __tempVal.getAsArray();
            int lth = __valArray.length;
            // An empty array value produces an empty long[], never null. This differs from
            // GetAllLUNIDs, which returns null when executeMethod returns null.
            __fxActualResult = new long[lth];

            for (int i = 0; i < lth; i++)
            {
                // Example: an array value of three elements gives a long[3], with each element
                // read through getAsUInt. If the second element fails to convert, the whole call
                // throws and no partial array is returned.
                __fxActualResult[i] = __valArray[i].getAsUInt();
            }

            return __fxActualResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property AllLUNIDs in class EV_DiskDevice", "EV_DiskDevice");
            // One failure in any element aborts the entire read; the array built so far is
            // discarded.
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property AllInternalLUNIDs
     *
     * @return Returns an java.lang.long array
     */
    public long[] AllInternalLUNIDs() throws Exception {

        long[] __fxActualResult = null;

        testProperty("AllInternalLUNIDs");

        try
        {
            // The same element-by-element copy as AllLUNIDs, under the property name
            // AllInternalLUNIDs.
            INaviValue __tempVal = _naviObject.getPropertyByName("AllInternalLUNIDs").getValue();
            INaviValue[] __valArray = __tempVal.getAsArray();
            int lth = __valArray.length;
            __fxActualResult = new long[lth];

            for (int i = 0; i < lth; i++)
            {
                // Each element goes through getAsUInt; a conversion failure on any index ends the
                // method through the catch below.
                __fxActualResult[i] = __valArray[i].getAsUInt();
            }

            return __fxActualResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property AllInternalLUNIDs in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property ActualCapacity
     *
     * @return Returns an java.lang.long
     */
    public long ActualCapacity() throws Exception {

        long __fxResult = 0L;

        testProperty("ActualCapacity");

        try
        {
            // A 64-bit read through getAsUInt64. It is independent of Capacity; this class does
            // not compare the two.
            __fxResult = _naviObject.getPropertyByName("ActualCapacity").getValue().getAsUInt64();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property ActualCapacity in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property ActualCapacityInBlocks
     *
     * @return Returns an java.lang.long
     */
    public long ActualCapacityInBlocks() throws Exception {

        long __fxResult = 0L;

        testProperty("ActualCapacityInBlocks");

        try
        {
            // Read through getAsUInt64, like CapacityInBlocks.
            __fxResult = _naviObject.getPropertyByName("ActualCapacityInBlocks").getValue().getAsUInt64();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property ActualCapacityInBlocks in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property IsSystemDrive
     *
     * @return Returns an boolean value
     */
    public boolean IsSystemDrive() throws Exception {

        boolean __fxResult = false;

        testProperty("IsSystemDrive");

        try
        {
            // A getAsBool read; failures are logged under IsSystemDrive and rethrown.
            __fxResult = _naviObject.getPropertyByName("IsSystemDrive").getValue().getAsBool();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property IsSystemDrive in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property IsForeign
     *
     * @return Returns an boolean value
     */
    public boolean IsForeign() throws Exception {

        boolean __fxResult = false;

        testProperty("IsForeign");

        try
        {
            // Fetched and converted with getAsBool, with no caching between calls.
            __fxResult = _naviObject.getPropertyByName("IsForeign").getValue().getAsBool();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property IsForeign in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property NativeDiskSerialNumber
     *
     * @return Returns an java.lang.String
     */
    public String NativeDiskSerialNumber() throws Exception {

        String __fxResult = "unavailable";

        testProperty("NativeDiskSerialNumber");

        try
        {
            // Read through getAsString. It is a separate property from SerialNumber, with its own
            // lookup.
            __fxResult = _naviObject.getPropertyByName("NativeDiskSerialNumber").getValue().getAsString();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property NativeDiskSerialNumber in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property IsCritical
     *
     * @return Returns an boolean value
     */
    public boolean IsCritical() throws Exception {

        boolean __fxResult = false;

        testProperty("IsCritical");

        try
        {
            // A getAsBool read of IsCritical.
            __fxResult = _naviObject.getPropertyByName("IsCritical").getValue().getAsBool();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property IsCritical in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property IsMissing
     *
     * @return Returns an boolean value
     */
    public boolean IsMissing() throws Exception {

        boolean __fxResult = false;

        testProperty("IsMissing");

        try
        {
            // A getAsBool read of IsMissing.
            __fxResult = _naviObject.getPropertyByName("IsMissing").getValue().getAsBool();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property IsMissing in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property IsNeedsRebuild
     *
     * @return Returns an boolean value
     */
    public boolean IsNeedsRebuild() throws Exception {

        boolean __fxResult = false;

        testProperty("IsNeedsRebuild");

        try
        {
            // A getAsBool read; the property name IsNeedsRebuild is used as it stands.
            __fxResult = _naviObject.getPropertyByName("IsNeedsRebuild").getValue().getAsBool();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property IsNeedsRebuild in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property IsDisplaced
     *
     * @return Returns an boolean value
     */
    public boolean IsDisplaced() throws Exception {

        boolean __fxResult = false;

        testProperty("IsDisplaced");

        try
        {
            // A getAsBool read of IsDisplaced.
            __fxResult = _naviObject.getPropertyByName("IsDisplaced").getValue().getAsBool();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property IsDisplaced in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property IsDiskProactiveSparing
     *
     * @return Returns an boolean value
     */
    public boolean IsDiskProactiveSparing() throws Exception {

        boolean __fxResult = false;

        testProperty("IsDiskProactiveSparing");

        try
        {
            // A getAsBool read of IsDiskProactiveSparing. InitiateProactiveSpare below is a
            // separate call.
            __fxResult = _naviObject.getPropertyByName("IsDiskProactiveSparing").getValue().getAsBool();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property IsDiskProactiveSparing in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property ProactivePercentComplete
     *
     * @return Returns an java.lang.long
     */
    public long ProactivePercentComplete() throws Exception {

        long __fxResult = 0L;

        testProperty("ProactivePercentComplete");

        try
        {
            // Read through getAsUInt with no bounds applied.
            __fxResult = _naviObject.getPropertyByName("ProactivePercentComplete").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property ProactivePercentComplete in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property IsHWSpinDownQualified
     *
     * @return Returns an boolean value
     */
    public boolean IsHWSpinDownQualified() throws Exception {

        boolean __fxResult = false;

        testProperty("IsHWSpinDownQualified");

        try
        {
            // IsHWSpinDownQualified and IsHWSpinDownCapable are two separate getAsBool reads.
            __fxResult = _naviObject.getPropertyByName("IsHWSpinDownQualified").getValue().getAsBool();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property IsHWSpinDownQualified in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property IsHWSpinDownCapable
     *
     * @return Returns an boolean value
     */
    public boolean IsHWSpinDownCapable() throws Exception {

        boolean __fxResult = false;

        testProperty("IsHWSpinDownCapable");

        try
        {
            // Read through getAsBool, independently of IsHWSpinDownQualified.
            __fxResult = _naviObject.getPropertyByName("IsHWSpinDownCapable").getValue().getAsBool();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property IsHWSpinDownCapable in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property PowerSavingState
     *
     * @return Returns an PowerSavingState coded integer
     */
    public long PowerSavingState() throws Exception {

        long __fxResult = 0L;

        testProperty("PowerSavingState");

        try
        {
            // Returns the coded number through getAsUInt; nothing here maps it to names.
            __fxResult = _naviObject.getPropertyByName("PowerSavingState").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property PowerSavingState in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property Bank
     *
     * @return Returns an java.lang.long
     */
    public long Bank() throws Exception {

        long __fxResult = 0L;

        testProperty("Bank");

        try
        {
            // Bank and BankAsInteger are distinct property names, and both are read through
            // getAsUInt.
            __fxResult = _naviObject.getPropertyByName("Bank").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property Bank in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property BankAsInteger
     *
     * @return Returns an java.lang.long
     */
    public long BankAsInteger() throws Exception {

        long __fxResult = 0L;

        testProperty("BankAsInteger");

        try
        {
            // Fetched separately from Bank with the same conversion.
            __fxResult = _naviObject.getPropertyByName("BankAsInteger").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property BankAsInteger in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property BankSlotString
     *
     * @return Returns an java.lang.String
     */
    public String BankSlotString() throws Exception {

        String __fxResult = "unavailable";

        testProperty("BankSlotString");

        try
        {
            // Read through getAsString. This class does not build it from Bank or any slot value.
            __fxResult = _naviObject.getPropertyByName("BankSlotString").getValue().getAsString();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property BankSlotString in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property DiskDriveCategory
     *
     * @return Returns an DiskDriveCategory coded integer
     */
    public long DiskDriveCategory() throws Exception {

        long __fxResult = 0L;

        testProperty("DiskDriveCategory");

        try
        {
            // The coded number is returned through getAsUInt. ExtractDiskDriveCategory below
            // fetches a category through an out parameter instead.
            __fxResult = _naviObject.getPropertyByName("DiskDriveCategory").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property DiskDriveCategory in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property IsVisibleToHotSparePolicy
     *
     * @return Returns an boolean value
     */
    public boolean IsVisibleToHotSparePolicy() throws Exception {

        boolean __fxResult = false;

        testProperty("IsVisibleToHotSparePolicy");

        try
        {
            // A getAsBool read of IsVisibleToHotSparePolicy.
            __fxResult = _naviObject.getPropertyByName("IsVisibleToHotSparePolicy").getValue().getAsBool();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property IsVisibleToHotSparePolicy in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property IsUnusedForHotSpare
     *
     * @return Returns an boolean value
     */
    public boolean IsUnusedForHotSpare() throws Exception {

        boolean __fxResult = false;

        testProperty("IsUnusedForHotSpare");

        try
        {
            // This no-argument accessor reads the property. The overload taking JEV_Cabinet[]
            // further down makes a method call; Java picks between them by arguments.
            __fxResult = _naviObject.getPropertyByName("IsUnusedForHotSpare").getValue().getAsBool();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property IsUnusedForHotSpare in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Accessor for the CIM property PercentCopied
     *
     * @return Returns an java.lang.long
     */
    public long PercentCopied() throws Exception {

        long __fxResult = 0L;

        testProperty("PercentCopied");

        try
        {
            // A getAsUInt read with no range check.
            __fxResult = _naviObject.getPropertyByName("PercentCopied").getValue().getAsUInt();
            return __fxResult;
        }

        catch (Exception fxException) {

            JNfxLog.ERROR("Exception detected obtaining property PercentCopied in class EV_DiskDevice", "EV_DiskDevice");
            throw (fxException);
        }

    }

    /**
     * Sends the four values as the named inputs devicePrefix, deviceSuffix, busID and bank. No
     * result or out parameter is read back, so callers learn of failure only through an exception
     * from executeMethod, which this method does not log.
     */
    public void InitializeLocation(long kwPrefix, long kwSuffix, long kwBusId, long kwBank) throws Exception {

        Param inParam0 = new Param ("devicePrefix", kwPrefix);
        Param inParam1 = new Param ("deviceSuffix", kwSuffix);
        Param inParam2 = new Param ("busID", kwBusId);
        Param inParam3 = new Param ("bank", kwBank);
        INaviActualParameter[] inParameters = {inParam0,inParam1,inParam2,inParam3, };

        ParamArrayList outParameters = new ParamArrayList();

        _naviObject.executeMethod("InitializeLocation", inParameters , outParameters);

    }

    /**
     * Auto-generated method wrapper for CIM function DiskStateConvert in class EV_DiskDevice.
     *
     * @return Returns an DWORD.
     */
    public long DiskStateConvert(long kwDiskState) throws Exception {

        // Starts at 0 and stays 0 when executeMethod returns null, so a 0 result cannot be told
        // apart from no result.
        long fxResult = 0L;
        Param inParam0 = new Param ("diskState", kwDiskState);
        INaviActualParameter[] inParameters = {inParam0, };

        ParamArrayList outParameters = new ParamArrayList();

        INaviValue naviVal = null;


        // The call sits outside any try. Exceptions from executeMethod reach the caller without
        // the log entry that conversion failures get.
        naviVal = _naviObject.executeMethod("DiskStateConvert", inParameters , outParameters);

        if (naviVal != null)
        {
            try
            {
                // If getAsUInt throws, the exception is logged with the method name as category
                // and rethrown; otherwise its value becomes the result.
                fxResult = naviVal.getAsUInt();
            }

            catch (Exception fxException) {

                JNfxLog.ERROR("Exception generated in method DiskStateConvert obtaining return result", "DiskStateConvert");
                throw (fxException);
            }

        }

        return fxResult;

    }

    /**
     * Sends only the instance name of the other disk, under the name RightHandSide, and returns
     * the boolean result. A null return from executeMethod becomes false, indistinguishable from
     * an explicit false.
     */
    public boolean UpdateDiskDevice(JEV_DiskDevice kwDiskDevice) throws Exception {

        boolean fxResult = false;
        // kwDiskDevice and its navi object must both be non-null, or this line throws
        // NullPointerException before anything is sent.
        Param inParam0 = new Param ("RightHandSide", kwDiskDevice.getNaviObject().getInstanceName());
        INaviActualParameter[] inParameters = {inParam0, };

        ParamArrayList outParameters = new ParamArrayList();

        INaviValue naviVal = null;


        naviVal = _naviObject.executeMethod("UpdateDiskDevice", inParameters , outParameters);

        if (naviVal != null)
        {
            try
            {
                fxResult = naviVal.getAsBool();
            }

            catch (Exception fxException) {

                JNfxLog.ERROR("Exception generated in method UpdateDiskDevice obtaining return result", "UpdateDiskDevice");
                throw (fxException);
            }

        }

        return fxResult;

    }

    /**
     * A variant of UpdateDiskDevice that takes a JEV_Media and adds bFireObserver as a second
     * input. The result defaults to false on a null return, as above.
     */
    public boolean UpdateDiskDeviceA(JEV_Media kwMedia, boolean kwBFireObserver) throws Exception {

        boolean fxResult = false;
        // kwMedia must be non-null, or this dereference throws before the call is made.
        Param inParam0 = new Param ("RightHandSide", kwMedia.getNaviObject().getInstanceName());
        Param inParam1 = new Param ("bFireObserver", kwBFireObserver);
        INaviActualParameter[] inParameters = {inParam0,inParam1, };

        ParamArrayList outParameters = new ParamArrayList();

        INaviValue naviVal = null;


        naviVal = _naviObject.executeMethod("UpdateDiskDeviceA", inParameters , outParameters);

        if (naviVal != null)
        {
            try
            {
                fxResult = naviVal.getAsBool();
            }

            catch (Exception fxException) {

                JNfxLog.ERROR("Exception generated in method UpdateDiskDeviceA obtaining return result", "UpdateDiskDeviceA");
                throw (fxException);
            }

        }

        return fxResult;

    }

    public JEV_ERROR Format() throws Exception {

        // Starts null; the result stays null when executeMethod returns null, so callers must
        // null-check before using it.
        JEV_ERROR returnObject = null;
        INaviActualParameter[] inParameters = {};

        ParamArrayList outParameters = new ParamArrayList();

        INaviValue naviVal = null;
        INaviObject naviObj = null;


        // Takes no inputs and discards the out-parameter list; only the return value matters here.
        naviVal = _naviObject.executeMethod("Format", inParameters , outParameters);

        if (naviVal != null) //Non-standard method return type, naturally a java wrapper
        {
            try
            {
                // The raw value is first passed to WrapperUtility.CopyObjectFromValue with class
                // name EV_ERROR, then wrapped by JEV_ERRORFactory.Create with true. Zero,
                // InitiateProactiveSpare, ExtractDiskDriveCategory and SetPretendedFault use the
                // same pairing.
                naviObj = WrapperUtility.CopyObjectFromValue (naviVal, "EV_ERROR");
                returnObject = JEV_ERRORFactory.Create(naviObj, true);
            }

            catch (Exception fxException) {

                JNfxLog.ERROR("Exception generated in method Format obtaining return result", "Format");
                // The log category here is the method name, and the exception is rethrown
                // unchanged.
                throw (fxException);
            }

        }

        return returnObject;

    }

    /**
     * Each one-element array is an in/out holder: element 0 is sent as the input of the same name
     * and is overwritten afterward if a matching out parameter comes back. Arrays of length 0
     * throw ArrayIndexOutOfBoundsException before anything is sent.
     */
    public boolean IsHotSpareActiveA(long[] kwFaultedLunNumber, long[] kwFaultedDiskPrefix, long[] kwFaultedDiskSuffix) throws Exception {

        boolean fxResult = false;
        Param inParam0 = new Param ("FaultedLunNumber", kwFaultedLunNumber[0]);
        Param inParam1 = new Param ("FaultedDiskPrefix", kwFaultedDiskPrefix[0]);
        Param inParam2 = new Param ("FaultedDiskSuffix", kwFaultedDiskSuffix[0]);
        INaviActualParameter[] inParameters = {inParam0,inParam1,inParam2, };

        ParamArrayList outParameters = new ParamArrayList();

        INaviValue naviVal = null;


        naviVal = _naviObject.executeMethod("IsHotSpareActiveA", inParameters , outParameters);

        if (naviVal != null)
        {
            try
            {
                // The boolean result is converted before any out parameter is read. If this
                // conversion throws, all three holders still contain the values the caller passed
                // in.
                fxResult = naviVal.getAsBool();
            }

            catch (Exception fxException) {

                JNfxLog.ERROR("Exception generated in method IsHotSpareActiveA obtaining return result", "IsHotSpareActiveA");
                throw (fxException);
            }

        }

        // Process the OUT parameters
        INaviActualParameter[] naviParms_out = (INaviActualParameter[]) (outParameters.toArray(new INaviActualParameter[outParameters.size()]));
        // Out parameters are matched by name, not by position, so their order in the list does not
        // matter. Names that match none of the three are skipped.
        int nNumParms_out = naviParms_out.length;

        for (int i = 0; i < nNumParms_out; i++)
        {
            // Null entries in the out list are skipped without error.
            if (naviParms_out[i] != null)
            {
                // Example: the caller passes {5}. If FaultedLunNumber comes back as an array [7,
                // 9], the holder becomes 7; as a scalar 7 it also becomes 7; if it never comes
                // back, the holder keeps 5.
                if (naviParms_out[i].getName().compareTo("FaultedLunNumber") == 0)
                {
                    try
                    {
                        if (naviParms_out[i].getValue().getType().isArray())
                            kwFaultedLunNumber[0] = naviParms_out[i].getValue().getAsArray()[0].getAsUInt();
                        else
                            kwFaultedLunNumber[0] = naviParms_out[i].getValue().getAsUInt();
                    }

                    catch (Exception fxException) {

                        JNfxLog.ERROR("Exception retrieving output parameter FaultedLunNumber in method IsHotSpareActiveA", "IsHotSpareActiveA");
                        // On failure the holder is set to 0 before rethrowing, so a caller that
                        // catches sees 0 here. Holders already filled earlier in the loop keep
                        // their new values.
                        kwFaultedLunNumber[0] = 0L;
                        throw (fxException);
                    }

                }

                // A separate if, not an else-if. Each entry is tested against every name, and
                // because the names differ, at most one branch acts on it.
                if (naviParms_out[i].getName().compareTo("FaultedDiskPrefix") == 0)
                {
                    try
                    {
                        if (naviParms_out[i].getValue().getType().isArray())
                            kwFaultedDiskPrefix[0] = naviParms_out[i].getValue().getAsArray()[0].getAsUInt();
                        else
                            kwFaultedDiskPrefix[0] = naviParms_out[i].getValue().getAsUInt();
                    }

                    catch (Exception fxException) {

                        JNfxLog.ERROR("Exception retrieving output parameter FaultedDiskPrefix in method IsHotSpareActiveA", "IsHotSpareActiveA");
                        kwFaultedDiskPrefix[0] = 0L;
                        throw (fxException);
                    }

                }

                // Handled the same way as the two earlier holders: first element for an array
                // value, direct conversion otherwise.
                if (naviParms_out[i].getName().compareTo("FaultedDiskSuffix") == 0)
                {
                    try
                    {
                        if (naviParms_out[i].getValue().getType().isArray())
                            kwFaultedDiskSuffix[0] = naviParms_out[i].getValue().getAsArray()[0].getAsUInt();
                        else
                            kwFaultedDiskSuffix[0] = naviParms_out[i].getValue().getAsUInt();
                    }

                    catch (Exception fxException) {

                        JNfxLog.ERROR("Exception retrieving output parameter FaultedDiskSuffix in method IsHotSpareActiveA", "IsHotSpareActiveA");
                        kwFaultedDiskSuffix[0] = 0L;
                        throw (fxException);
                    }

                }

            }

        }

        // Returns the result read before the loop; copying out parameters never changes it.
        return fxResult;

    }

    /**
     * Follows the same protocol as IsHotSpareActiveA with a fourth holder, kwFaultedDiskBusID,
     * sent and copied back under FaultedDiskBusID. All four arrays need at least one element.
     */
    public boolean IsHotSpareActiveB(long[] kwFaultedLunNumber, long[] kwFaultedDiskPrefix, long[] kwFaultedDiskSuffix, long[] kwFaultedDiskBusID) throws Exception {

        boolean fxResult = false;
        Param inParam0 = new Param ("FaultedLunNumber", kwFaultedLunNumber[0]);
        Param inParam1 = new Param ("FaultedDiskPrefix", kwFaultedDiskPrefix[0]);
        Param inParam2 = new Param ("FaultedDiskSuffix", kwFaultedDiskSuffix[0]);
        Param inParam3 = new Param ("FaultedDiskBusID", kwFaultedDiskBusID[0]);
        INaviActualParameter[] inParameters = {inParam0,inParam1,inParam2,inParam3, };

        ParamArrayList outParameters = new ParamArrayList();

        INaviValue naviVal = null;


        // This wrapper treats the method named IsHotSpareActiveB exactly like the A variant, apart
        // from the name and the extra input.
        naviVal = _naviObject.executeMethod("IsHotSpareActiveB", inParameters , outParameters);

        if (naviVal != null)
        {
            try
            {
                // A null return leaves the result false while still letting the out-parameter loop
                // below run.
                fxResult = naviVal.getAsBool();
            }

            catch (Exception fxException) {

                JNfxLog.ERROR("Exception generated in method IsHotSpareActiveB obtaining return result", "IsHotSpareActiveB");
                throw (fxException);
            }

        }

        // Process the OUT parameters
        INaviActualParameter[] naviParms_out = (INaviActualParameter[]) (outParameters.toArray(new INaviActualParameter[outParameters.size()]));
        int nNumParms_out = naviParms_out.length;

        for (int i = 0; i < nNumParms_out; i++)
        {
            if (naviParms_out[i] != null)
            {
                // The matching runs per entry. If the list held FaultedLunNumber twice, the later
                // entry would overwrite element 0.
                if (naviParms_out[i].getName().compareTo("FaultedLunNumber") == 0)
                {
                    try
                    {
                        if (naviParms_out[i].getValue().getType().isArray())
                            kwFaultedLunNumber[0] = naviParms_out[i].getValue().getAsArray()[0].getAsUInt();
                        else
                            kwFaultedLunNumber[0] = naviParms_out[i].getValue().getAsUInt();
                    }

                    catch (Exception fxException) {

                        JNfxLog.ERROR("Exception retrieving output parameter FaultedLunNumber in method IsHotSpareActiveB", "IsHotSpareActiveB");
                        kwFaultedLunNumber[0] = 0L;
                        throw (fxException);
                    }

                }

                if (naviParms_out[i].getName().compareTo("FaultedDiskPrefix") == 0)
                {
                    try
                    {
                        if (naviParms_out[i].getValue().getType().isArray())
                            kwFaultedDiskPrefix[0] = naviParms_out[i].getValue().getAsArray()[0].getAsUInt();
                        else
                            kwFaultedDiskPrefix[0] = naviParms_out[i].getValue().getAsUInt();
                    }

                    catch (Exception fxException) {

                        JNfxLog.ERROR("Exception retrieving output parameter FaultedDiskPrefix in method IsHotSpareActiveB", "IsHotSpareActiveB");
                        kwFaultedDiskPrefix[0] = 0L;
                        throw (fxException);
                    }

                }

                if (naviParms_out[i].getName().compareTo("FaultedDiskSuffix") == 0)
                {
                    try
                    {
                        if (naviParms_out[i].getValue().getType().isArray())
                            kwFaultedDiskSuffix[0] = naviParms_out[i].getValue().getAsArray()[0].getAsUInt();
                        else
                            kwFaultedDiskSuffix[0] = naviParms_out[i].getValue().getAsUInt();
                    }

                    catch (Exception fxException) {

                        JNfxLog.ERROR("Exception retrieving output parameter FaultedDiskSuffix in method IsHotSpareActiveB", "IsHotSpareActiveB");
                        kwFaultedDiskSuffix[0] = 0L;
                        throw (fxException);
                    }

                }

                // The extra holder follows the same rules: element 0 of an array value, or the
                // scalar, through getAsUInt.
                if (naviParms_out[i].getName().compareTo("FaultedDiskBusID") == 0)
                {
                    try
                    {
                        if (naviParms_out[i].getValue().getType().isArray())
                            kwFaultedDiskBusID[0] = naviParms_out[i].getValue().getAsArray()[0].getAsUInt();
                        else
                            kwFaultedDiskBusID[0] = naviParms_out[i].getValue().getAsUInt();
                    }

                    catch (Exception fxException) {

                        JNfxLog.ERROR("Exception retrieving output parameter FaultedDiskBusID in method IsHotSpareActiveB", "IsHotSpareActiveB");
                        // Reset to 0 on failure before rethrowing, like the other numeric holders.
                        kwFaultedDiskBusID[0] = 0L;
                        throw (fxException);
                    }

                }

            }

        }

        return fxResult;

    }

    /**
     * The five-holder form adds kwFaultedBank under FaultedBank to the B variant's four. The same
     * rules apply on array length, name matching and reset-to-0 on a failed copy.
     */
    public boolean IsHotSpareActiveC(long[] kwFaultedLunNumber, long[] kwFaultedDiskPrefix, long[] kwFaultedDiskSuffix, long[] kwFaultedDiskBusID, long[] kwFaultedBank) throws Exception {

        boolean fxResult = false;
        Param inParam0 = new Param ("FaultedLunNumber", kwFaultedLunNumber[0]);
        Param inParam1 = new Param ("FaultedDiskPrefix", kwFaultedDiskPrefix[0]);
        Param inParam2 = new Param ("FaultedDiskSuffix", kwFaultedDiskSuffix[0]);
        Param inParam3 = new Param ("FaultedDiskBusID", kwFaultedDiskBusID[0]);
        Param inParam4 = new Param ("FaultedBank", kwFaultedBank[0]);
        INaviActualParameter[] inParameters = {inParam0,inParam1,inParam2,inParam3,inParam4, };

        ParamArrayList outParameters = new ParamArrayList();

        INaviValue naviVal = null;


        // Dispatches by the method name IsHotSpareActiveC; all five inputs go in one array in
        // declaration order.
        naviVal = _naviObject.executeMethod("IsHotSpareActiveC", inParameters , outParameters);

        if (naviVal != null)
        {
            try
            {
                fxResult = naviVal.getAsBool();
            }

            catch (Exception fxException) {

                JNfxLog.ERROR("Exception generated in method IsHotSpareActiveC obtaining return result", "IsHotSpareActiveC");
                throw (fxException);
            }

        }

        // Process the OUT parameters
        INaviActualParameter[] naviParms_out = (INaviActualParameter[]) (outParameters.toArray(new INaviActualParameter[outParameters.size()]));
        int nNumParms_out = naviParms_out.length;

        for (int i = 0; i < nNumParms_out; i++)
        {
            if (naviParms_out[i] != null)
            {
                if (naviParms_out[i].getName().compareTo("FaultedLunNumber") == 0)
                {
                    try
                    {
                        if (naviParms_out[i].getValue().getType().isArray())
                            kwFaultedLunNumber[0] = naviParms_out[i].getValue().getAsArray()[0].getAsUInt();
                        else
                            kwFaultedLunNumber[0] = naviParms_out[i].getValue().getAsUInt();
                    }

                    catch (Exception fxException) {

                        JNfxLog.ERROR("Exception retrieving output parameter FaultedLunNumber in method IsHotSpareActiveC", "IsHotSpareActiveC");
                        kwFaultedLunNumber[0] = 0L;
                        throw (fxException);
                    }

                }

                if (naviParms_out[i].getName().compareTo("FaultedDiskPrefix") == 0)
                {
                    try
                    {
                        if (naviParms_out[i].getValue().getType().isArray())
                            kwFaultedDiskPrefix[0] = naviParms_out[i].getValue().getAsArray()[0].getAsUInt();
                        else
                            kwFaultedDiskPrefix[0] = naviParms_out[i].getValue().getAsUInt();
                    }

                    catch (Exception fxException) {

                        JNfxLog.ERROR("Exception retrieving output parameter FaultedDiskPrefix in method IsHotSpareActiveC", "IsHotSpareActiveC");
                        kwFaultedDiskPrefix[0] = 0L;
                        throw (fxException);
                    }

                }

                if (naviParms_out[i].getName().compareTo("FaultedDiskSuffix") == 0)
                {
                    try
                    {
                        if (naviParms_out[i].getValue().getType().isArray())
                            kwFaultedDiskSuffix[0] = naviParms_out[i].getValue().getAsArray()[0].getAsUInt();
                        else
                            kwFaultedDiskSuffix[0] = naviParms_out[i].getValue().getAsUInt();
                    }

                    catch (Exception fxException) {

                        JNfxLog.ERROR("Exception retrieving output parameter FaultedDiskSuffix in method IsHotSpareActiveC", "IsHotSpareActiveC");
                        kwFaultedDiskSuffix[0] = 0L;
                        throw (fxException);
                    }

                }

                if (naviParms_out[i].getName().compareTo("FaultedDiskBusID") == 0)
                {
                    try
                    {
                        if (naviParms_out[i].getValue().getType().isArray())
                            kwFaultedDiskBusID[0] = naviParms_out[i].getValue().getAsArray()[0].getAsUInt();
                        else
                            kwFaultedDiskBusID[0] = naviParms_out[i].getValue().getAsUInt();
                    }

                    catch (Exception fxException) {

                        JNfxLog.ERROR("Exception retrieving output parameter FaultedDiskBusID in method IsHotSpareActiveC", "IsHotSpareActiveC");
                        kwFaultedDiskBusID[0] = 0L;
                        throw (fxException);
                    }

                }

                // The fifth holder is copied back like the others. Example: {0} in, FaultedBank =
                // 2 out, holder becomes {2}.
                if (naviParms_out[i].getName().compareTo("FaultedBank") == 0)
                {
                    try
                    {
                        if (naviParms_out[i].getValue().getType().isArray())
                            kwFaultedBank[0] = naviParms_out[i].getValue().getAsArray()[0].getAsUInt();
                        else
                            kwFaultedBank[0] = naviParms_out[i].getValue().getAsUInt();
                    }

                    catch (Exception fxException) {

                        JNfxLog.ERROR("Exception retrieving output parameter FaultedBank in method IsHotSpareActiveC", "IsHotSpareActiveC");
                        // On a failed copy the bank holder becomes 0 and the exception propagates.
                        // Later entries in the list are then not processed.
                        kwFaultedBank[0] = 0L;
                        throw (fxException);
                    }

                }

            }

        }

        return fxResult;

    }

    /**
     * Sends the instance name of kwParentDAE[0] as parentDAE, so the array must hold a non-null
     * cabinet at index 0. Afterward the holder may be replaced by a new JEV_Cabinet built from the
     * returned parentDAE out parameter.
     */
    public boolean CheckVaultDrivePotential(JEV_Cabinet[] kwParentDAE) throws Exception {

        boolean fxResult = false;
        Param inParam0 = new Param ("parentDAE", kwParentDAE[0].getNaviObject().getInstanceName());
        INaviActualParameter[] inParameters = {inParam0, };

        ParamArrayList outParameters = new ParamArrayList();

        INaviValue naviVal = null;
        INaviObject naviObj = null;


        naviVal = _naviObject.executeMethod("CheckVaultDrivePotential", inParameters , outParameters);

        if (naviVal != null)
        {
            try
            {
                // The boolean result is read first. If reading it throws, the holder keeps the
                // caller's cabinet.
                fxResult = naviVal.getAsBool();
            }

            catch (Exception fxException) {

                JNfxLog.ERROR("Exception generated in method CheckVaultDrivePotential obtaining return result", "CheckVaultDrivePotential");
                throw (fxException);
            }

        }

        // Process the OUT parameters
        INaviActualParameter[] naviParms_out = (INaviActualParameter[]) (outParameters.toArray(new INaviActualParameter[outParameters.size()]));
        int nNumParms_out = naviParms_out.length;

        for (int i = 0; i < nNumParms_out; i++)
        {
            if (naviParms_out[i] != null)
            {
                if (naviParms_out[i].getName().compareTo("parentDAE") == 0)
                {
                    try
                    {
                        // An array-typed out value is guarded for null and empty. With zero
                        // elements, the holder keeps the cabinet the caller passed in; otherwise
                        // element 0 is wrapped.
                        if (naviParms_out[i].getValue().getType().isArray())
                        {
                            INaviValue[] v = naviParms_out[i].getValue().getAsArray();

                            if ((v != null) && (v.length > 0))
                            {
                                // getAsArray is called again here instead of reusing v, on the
                                // same out parameter's value. Element 0 is converted with
                                // getAsObject and wrapped by JEV_CabinetFactory with true.
                                naviObj = naviParms_out[i].getValue().getAsArray()[0].getAsObject();
                                kwParentDAE[0] = JEV_CabinetFactory.Create(naviObj, true);
                            }

                        }

                        else
                        {
                            // A scalar out value is converted directly with getAsObject and
                            // wrapped the same way.
                            naviObj = naviParms_out[i].getValue().getAsObject();
                            kwParentDAE[0] = JEV_CabinetFactory.Create(naviObj, true);
                        }

                    }

                    catch (Exception fxException) {

                        JNfxLog.ERROR("Exception retrieving output parameter parentDAE in method CheckVaultDrivePotential", "CheckVaultDrivePotential");
                        // Unlike the numeric holders, a failed copy leaves null here, so a caller
                        // that catches must null-check element 0 before using it.
                        kwParentDAE[0] = null;
                        throw (fxException);
                    }

                }

            }

        }

        return fxResult;

    }

    public JEV_ERROR Zero(boolean kwTrueZeroFalseAbort) throws Exception {

        // Starts null and is returned as null when executeMethod returns null.
        JEV_ERROR returnObject = null;
        // The flag is sent under the name trueZeroFalseAbort; this wrapper passes it through
        // without interpreting it.
        Param inParam0 = new Param ("trueZeroFalseAbort", kwTrueZeroFalseAbort);
        INaviActualParameter[] inParameters = {inParam0, };

        ParamArrayList outParameters = new ParamArrayList();

        INaviValue naviVal = null;
        INaviObject naviObj = null;


        naviVal = _naviObject.executeMethod("Zero", inParameters , outParameters);

        if (naviVal != null) //Non-standard method return type, naturally a java wrapper
        {
            try
            {
                naviObj = WrapperUtility.CopyObjectFromValue (naviVal, "EV_ERROR");
                // The result is built through the same CopyObjectFromValue and factory pairing as
                // Format.
                returnObject = JEV_ERRORFactory.Create(naviObj, true);
            }

            catch (Exception fxException) {

                JNfxLog.ERROR("Exception generated in method Zero obtaining return result", "Zero");
                throw (fxException);
            }

        }

        return returnObject;

    }

    /**
     * Auto-generated method wrapper for CIM function IsDiskInRAIDGroup in class EV_DiskDevice.
     *
     * @param  kwRgNumber java.lang.long, a modifying long where the RaidGroupNumber is populated
     * @return Returns an boolean value.
     */
    public boolean IsDiskInRAIDGroup(long[] kwRgNumber) throws Exception {

        // kwRgNumber must have at least one element. Its element 0 goes in as rgNumber, and the
        // matching out parameter, if present, overwrites it after the boolean result is read.
        boolean fxResult = false;
        Param inParam0 = new Param ("rgNumber", kwRgNumber[0]);
        INaviActualParameter[] inParameters = {inParam0, };

        ParamArrayList outParameters = new ParamArrayList();

        INaviValue naviVal = null;


        naviVal = _naviObject.executeMethod("IsDiskInRAIDGroup", inParameters , outParameters);

        if (naviVal != null)
        {
            try
            {
                fxResult = naviVal.getAsBool();
            }

            catch (Exception fxException) {

                JNfxLog.ERROR("Exception generated in method IsDiskInRAIDGroup obtaining return result", "IsDiskInRAIDGroup");
                throw (fxException);
            }

        }

        // Process the OUT parameters
        INaviActualParameter[] naviParms_out = (INaviActualParameter[]) (outParameters.toArray(new INaviActualParameter[outParameters.size()]));
        int nNumParms_out = naviParms_out.length;

        for (int i = 0; i < nNumParms_out; i++)
        {
            if (naviParms_out[i] != null)
            {
                // Example: holder {0} in, rgNumber = 4 back, result true gives true with holder
                // {4}. Result false with no rgNumber out parameter leaves the holder at {0}.
                if (naviParms_out[i].getName().compareTo("rgNumber") == 0)
                {
                    try
                    {
                        if (naviParms_out[i].getValue().getType().isArray())
                            kwRgNumber[0] = naviParms_out[i].getValue().getAsArray()[0].getAsUInt();
                        else
                            kwRgNumber[0] = naviParms_out[i].getValue().getAsUInt();
                    }

                    catch (Exception fxException) {

                        JNfxLog.ERROR("Exception retrieving output parameter rgNumber in method IsDiskInRAIDGroup", "IsDiskInRAIDGroup");
                        // Reset to 0 before rethrowing, so a caller that catches cannot mistake
                        // the input value for a returned group number.
                        kwRgNumber[0] = 0L;
                        throw (fxException);
                    }

                }

            }

        }

        return fxResult;

    }

    /**
     * Auto-generated method wrapper for CIM function GetRAIDGroup in class EV_DiskDevice.
     * @return Returns an JEV_RAIDGroup.
     */
    public JEV_RAIDGroup GetRAIDGroup() throws Exception {

        // Starts null and stays null when executeMethod returns null.
        JEV_RAIDGroup returnObject = null;
        INaviActualParameter[] inParameters = {};

        ParamArrayList outParameters = new ParamArrayList();

        INaviValue naviVal = null;
        INaviObject naviObj = null;


        naviVal = _naviObject.executeMethod("GetRAIDGroup", inParameters , outParameters);

        if (naviVal != null)
        {
            try
            {
                // Converts the returned value with getAsObject directly, not through
                // WrapperUtility as the JEV_ERROR-returning methods do, then wraps it with
                // JEV_RAIDGroupFactory using true.
                naviObj = naviVal.getAsObject();
                returnObject = JEV_RAIDGroupFactory.Create(naviObj, true);
            }

            catch (Exception fxException) {

                JNfxLog.ERROR("Exception generated in method GetRAIDGroup obtaining return result", "GetRAIDGroup");
                throw (fxException);
            }

        }

        return returnObject;

    }

    /**
     * Auto-generated method wrapper for CIM function GetAllLUNIDs in class EV_DiskDevice.
     * @return Returns an java.lang.long.array.
     */
    public long[] GetAllLUNIDs() throws Exception {

        // Three outcomes: null when executeMethod returns null, an empty array for an empty array
        // value, otherwise one long per element through getAsUInt. Compare AllLUNIDs, which reads
        // the property and never returns null without throwing.
        long[] fxActualResult = null;
        INaviActualParameter[] inParameters = {};

        ParamArrayList outParameters = new ParamArrayList();

        INaviValue naviVal = null;


        naviVal = _naviObject.executeMethod("GetAllLUNIDs", inParameters , outParameters);

        if (naviVal != null)
        {
            try
            {
                    // A null from getAsArray makes the length read throw, which is logged and
                    // rethrown below.
                    INaviValue[] __valArray = naviVal.getAsArray();
                    int lth = __valArray.length;
                    fxActualResult = new long[lth];

                    for (int i = 0; i < lth; i++)
                    {
                        // Any element that fails to convert aborts the whole method; no partial
                        // array is returned.
                        fxActualResult[i] = __valArray[i].getAsUInt();
                    }


            }

            catch (Exception fxException) {

                JNfxLog.ERROR("Exception generated in method GetAllLUNIDs obtaining return result", "GetAllLUNIDs");
                throw (fxException);
            }

        }

        return fxActualResult;

    }

    /**
     * Auto-generated method wrapper for CIM function GetAllInternalLUNIDs in class EV_DiskDevice.
     * @return Returns an java.lang.long.array.
     */
    public long[] GetAllInternalLUNIDs() throws Exception {

        // Starts null and is returned unchanged when executeMethod returns null.
        long[] fxActualResult = null;
        INaviActualParameter[] inParameters = {};

        ParamArrayList outParameters = new ParamArrayList();

        INaviValue naviVal = null;


        naviVal = _naviObject.executeMethod("GetAllInternalLUNIDs", inParameters , outParameters);

        if (naviVal != null)
        {
            try
            {
                    INaviValue[] __valArray = naviVal.getAsArray();
                    int lth = __valArray.length;
                    fxActualResult = new long[lth];

                    for (int i = 0; i < lth; i++)
                    {
                        // Each element is copied through getAsUInt in the order the array value
                        // holds them.
                        fxActualResult[i] = __valArray[i].getAsUInt();
                    }


            }

            catch (Exception fxException) {

                JNfxLog.ERROR("Exception generated in method GetAllInternalLUNIDs obtaining return result", "GetAllInternalLUNIDs");
                throw (fxException);
            }

        }

        return fxActualResult;

    }

    /**
     * Auto-generated method wrapper for CIM function OnObserverFire in class EV_DiskDevice.
     * @return Returns void
     */
    @Override
    public void OnObserverFire(JEV_Object kwUpdateSource) throws Exception {

        // Overrides the superclass method and sends only the instance name of kwUpdateSource as
        // updateSource. kwUpdateSource and its navi object must be non-null, or this line throws
        // before the call.
        Param inParam0 = new Param ("updateSource", kwUpdateSource.getNaviObject().getInstanceName());
        INaviActualParameter[] inParameters = {inParam0, };

        ParamArrayList outParameters = new ParamArrayList();

        // No result is read. Failures surface only as exceptions from executeMethod, without a log
        // entry from this class.
        _naviObject.executeMethod("OnObserverFire", inParameters , outParameters);

    }

    /**
     * Auto-generated method wrapper for CIM function SetAAOKey in class EV_DiskDevice.
     * @return Returns void
     */
    @Override
    public void SetAAOKey(java.lang.String kwAaoKey) throws Exception {

        // The String is sent as given under aaoKey; this class does no null or format check on it.
        Param inParam0 = new Param ("aaoKey", kwAaoKey);
        INaviActualParameter[] inParameters = {inParam0, };

        ParamArrayList outParameters = new ParamArrayList();

        // The return value is discarded, so nothing here confirms that the key was accepted.
        _naviObject.executeMethod("SetAAOKey", inParameters , outParameters);

    }

    /**
     * Auto-generated method wrapper for CIM function SetSource in class EV_DiskDevice.
     * @return Returns void
     */
    public void SetSource(long kwSource) throws Exception {

        // kwSource is sent as source, and the value returned by executeMethod is ignored.
        Param inParam0 = new Param ("source", kwSource);
        INaviActualParameter[] inParameters = {inParam0, };

        ParamArrayList outParameters = new ParamArrayList();

        _naviObject.executeMethod("SetSource", inParameters , outParameters);

    }

    /**
     * Auto-generated method wrapper for CIM function DiskDriveTypeConvert in class EV_DiskDevice.
     *
     * @return Returns an java.lang.long.
     */
    public long DiskDriveTypeConvert(long kwDriveType) throws Exception {

        // Starts at 0 and stays 0 when executeMethod returns null.
        long fxResult = 0L;
        // The input name DriveType matches the property name read by DriveType(), but this is a
        // separate call on _naviObject.
        Param inParam0 = new Param ("DriveType", kwDriveType);
        INaviActualParameter[] inParameters = {inParam0, };

        ParamArrayList outParameters = new ParamArrayList();

        INaviValue naviVal = null;


        naviVal = _naviObject.executeMethod("DiskDriveTypeConvert", inParameters , outParameters);

        if (naviVal != null)
        {
            try
            {
                // A conversion failure is logged with the method name as category and rethrown.
                fxResult = naviVal.getAsUInt();
            }

            catch (Exception fxException) {

                JNfxLog.ERROR("Exception generated in method DiskDriveTypeConvert obtaining return result", "DiskDriveTypeConvert");
                throw (fxException);
            }

        }

        return fxResult;

    }

    /**
     * Auto-generated method wrapper for CIM function InitiateProactiveSpare in class EV_DiskDevice.
     * @return Returns an JEV_ERROR.
     */
    public JEV_ERROR InitiateProactiveSpare() throws Exception {

        // Takes no inputs and returns null when executeMethod returns null.
        JEV_ERROR returnObject = null;
        INaviActualParameter[] inParameters = {};

        ParamArrayList outParameters = new ParamArrayList();

        INaviValue naviVal = null;
        INaviObject naviObj = null;


        naviVal = _naviObject.executeMethod("InitiateProactiveSpare", inParameters , outParameters);

        if (naviVal != null) //Non-standard method return type, naturally a java wrapper
        {
            try
            {
                // Built through the same WrapperUtility and JEV_ERRORFactory pairing as Format.
                naviObj = WrapperUtility.CopyObjectFromValue (naviVal, "EV_ERROR");
                returnObject = JEV_ERRORFactory.Create(naviObj, true);
            }

            catch (Exception fxException) {

                JNfxLog.ERROR("Exception generated in method InitiateProactiveSpare obtaining return result", "InitiateProactiveSpare");
                throw (fxException);
            }

        }

        return returnObject;

    }

    /**
     * Auto-generated method wrapper for CIM function IsDiskODFUStatus in class EV_DiskDevice.
     *
     * @return Returns an boolean value.
     */
    public boolean IsDiskODFUStatus(long[] kwODFUDiskStatus, long[] kwCompletionStatus, java.lang.String[] kwPriorFirmwareVersion) throws Exception {

        // Uses three holders, two numeric and one String. Each element 0 is sent as input, then
        // replaced by the out parameter of the same name if one arrives.
        boolean fxResult = false;
        Param inParam0 = new Param ("ODFUDiskStatus", kwODFUDiskStatus[0]);
        Param inParam1 = new Param ("completionStatus", kwCompletionStatus[0]);
        // kwPriorFirmwareVersion[0] is sent as given; this class does not check it for null.
        Param inParam2 = new Param ("priorFirmwareVersion", kwPriorFirmwareVersion[0]);
        INaviActualParameter[] inParameters = {inParam0,inParam1,inParam2, };

        ParamArrayList outParameters = new ParamArrayList();

        INaviValue naviVal = null;


        naviVal = _naviObject.executeMethod("IsDiskODFUStatus", inParameters , outParameters);

        if (naviVal != null)
        {
            try
            {
                fxResult = naviVal.getAsBool();
            }

            catch (Exception fxException) {

                JNfxLog.ERROR("Exception generated in method IsDiskODFUStatus obtaining return result", "IsDiskODFUStatus");
                throw (fxException);
            }

        }

        // Process the OUT parameters
        INaviActualParameter[] naviParms_out = (INaviActualParameter[]) (outParameters.toArray(new INaviActualParameter[outParameters.size()]));
        int nNumParms_out = naviParms_out.length;

        for (int i = 0; i < nNumParms_out; i++)
        {
            if (naviParms_out[i] != null)
            {
                // Example: ODFUDiskStatus {0} in and 3 back gives {3}. A missing completionStatus
                // out parameter leaves that holder at the caller's value.
                if (naviParms_out[i].getName().compareTo("ODFUDiskStatus") == 0)
                {
                    try
                    {
                        if (naviParms_out[i].getValue().getType().isArray())
                            kwODFUDiskStatus[0] = naviParms_out[i].getValue().getAsArray()[0].getAsUInt();
                        else
                            kwODFUDiskStatus[0] = naviParms_out[i].getValue().getAsUInt();
                    }

                    catch (Exception fxException) {

                        JNfxLog.ERROR("Exception retrieving output parameter ODFUDiskStatus in method IsDiskODFUStatus", "IsDiskODFUStatus");
                        kwODFUDiskStatus[0] = 0L;
                        throw (fxException);
                    }

                }

                if (naviParms_out[i].getName().compareTo("completionStatus") == 0)
                {
                    try
                    {
                        if (naviParms_out[i].getValue().getType().isArray())
                            kwCompletionStatus[0] = naviParms_out[i].getValue().getAsArray()[0].getAsUInt();
                        else
                            kwCompletionStatus[0] = naviParms_out[i].getValue().getAsUInt();
                    }

                    catch (Exception fxException) {

                        JNfxLog.ERROR("Exception retrieving output parameter completionStatus in method IsDiskODFUStatus", "IsDiskODFUStatus");
                        kwCompletionStatus[0] = 0L;
                        throw (fxException);
                    }

                }

                if (naviParms_out[i].getName().compareTo("priorFirmwareVersion") == 0)
                {
                    try
                    {
                        // The string holder is filled with getAsString, from element 0 when the
                        // out value is an array.
                        if (naviParms_out[i].getValue().getType().isArray())
                            kwPriorFirmwareVersion[0] = naviParms_out[i].getValue().getAsArray()[0].getAsString();
                        else
                            kwPriorFirmwareVersion[0] = naviParms_out[i].getValue().getAsString();
                    }

                    catch (Exception fxException) {

                        JNfxLog.ERROR("Exception retrieving output parameter priorFirmwareVersion in method IsDiskODFUStatus", "IsDiskODFUStatus");
                        // On failure the string holder becomes "unavailable" rather than 0, then
                        // the exception is rethrown.
                        kwPriorFirmwareVersion[0] = "unavailable";
                        throw (fxException);
                    }

                }

            }

        }

        return fxResult;

    }

    /**
     * Returns a JEV_ERROR wrapper and also fills kwCategory[0] from the category out parameter.
     * The wrapper is built first, so if building it throws, the holder keeps its input value.
     */
    public JEV_ERROR ExtractDiskDriveCategory(long[] kwCategory) throws Exception {

        JEV_ERROR returnObject = null;
        Param inParam0 = new Param ("category", kwCategory[0]);
        INaviActualParameter[] inParameters = {inParam0, };

        ParamArrayList outParameters = new ParamArrayList();

        INaviValue naviVal = null;
        INaviObject naviObj = null;


        naviVal = _naviObject.executeMethod("ExtractDiskDriveCategory", inParameters , outParameters);

        if (naviVal != null) //Non-standard method return type, naturally a java wrapper
        {
            try
            {
                // The same EV_ERROR conversion as Format, done before any out parameter is
                // examined.
                naviObj = WrapperUtility.CopyObjectFromValue (naviVal, "EV_ERROR");
                returnObject = JEV_ERRORFactory.Create(naviObj, true);
            }

            catch (Exception fxException) {

                JNfxLog.ERROR("Exception generated in method ExtractDiskDriveCategory obtaining return result", "ExtractDiskDriveCategory");
                throw (fxException);
            }

        }

        // Process the OUT parameters
        INaviActualParameter[] naviParms_out = (INaviActualParameter[]) (outParameters.toArray(new INaviActualParameter[outParameters.size()]));
        int nNumParms_out = naviParms_out.length;

        for (int i = 0; i < nNumParms_out; i++)
        {
            if (naviParms_out[i] != null)
            {
                // Example: {0} in and category = 2 back gives {2}, while the returned wrapper
                // comes from the method's return value.
                if (naviParms_out[i].getName().compareTo("category") == 0)
                {
                    try
                    {
                        if (naviParms_out[i].getValue().getType().isArray())
                            kwCategory[0] = naviParms_out[i].getValue().getAsArray()[0].getAsUInt();
                        else
                            kwCategory[0] = naviParms_out[i].getValue().getAsUInt();
                    }

                    catch (Exception fxException) {

                        JNfxLog.ERROR("Exception retrieving output parameter category in method ExtractDiskDriveCategory", "ExtractDiskDriveCategory");
                        // Reset to 0 before rethrowing; the returned wrapper is lost because the
                        // method exits by exception.
                        kwCategory[0] = 0L;
                        throw (fxException);
                    }

                }

            }

        }

        return returnObject;

    }

    /**
     * An overload of the no-argument IsUnusedForHotSpare accessor. It calls the method of that
     * name with a cabinet holder, using the same in/out handling as CheckVaultDrivePotential.
     */
    public boolean IsUnusedForHotSpare(JEV_Cabinet[] kwParentDAE) throws Exception {

        boolean fxResult = false;
        // Requires a non-null cabinet at index 0, whose instance name is sent as parentDAE.
        Param inParam0 = new Param ("parentDAE", kwParentDAE[0].getNaviObject().getInstanceName());
        INaviActualParameter[] inParameters = {inParam0, };

        ParamArrayList outParameters = new ParamArrayList();

        INaviValue naviVal = null;
        INaviObject naviObj = null;


        naviVal = _naviObject.executeMethod("IsUnusedForHotSpare", inParameters , outParameters);

        if (naviVal != null)
        {
            try
            {
                fxResult = naviVal.getAsBool();
            }

            catch (Exception fxException) {

                JNfxLog.ERROR("Exception generated in method IsUnusedForHotSpare obtaining return result", "IsUnusedForHotSpare");
                throw (fxException);
            }

        }

        // Process the OUT parameters
        INaviActualParameter[] naviParms_out = (INaviActualParameter[]) (outParameters.toArray(new INaviActualParameter[outParameters.size()]));
        int nNumParms_out = naviParms_out.length;

        for (int i = 0; i < nNumParms_out; i++)
        {
            if (naviParms_out[i] != null)
            {
                if (naviParms_out[i].getName().compareTo("parentDAE") == 0)
                {
                    try
                    {
                        if (naviParms_out[i].getValue().getType().isArray())
                        {
                            INaviValue[] v = naviParms_out[i].getValue().getAsArray();

                            // An empty or null array value leaves the holder at the caller's
                            // cabinet; a non-empty one replaces it with a wrapper of element 0.
                            if ((v != null) && (v.length > 0))
                            {
                                naviObj = naviParms_out[i].getValue().getAsArray()[0].getAsObject();
                                kwParentDAE[0] = JEV_CabinetFactory.Create(naviObj, true);
                            }

                        }

                        else
                        {
                            naviObj = naviParms_out[i].getValue().getAsObject();
                            kwParentDAE[0] = JEV_CabinetFactory.Create(naviObj, true);
                        }

                    }

                    catch (Exception fxException) {

                        JNfxLog.ERROR("Exception retrieving output parameter parentDAE in method IsUnusedForHotSpare", "IsUnusedForHotSpare");
                        // Set to null on a failed copy, then rethrown.
                        kwParentDAE[0] = null;
                        throw (fxException);
                    }

                }

            }

        }

        return fxResult;

    }

    /**
     * Auto-generated method wrapper for CIM function SetPretendedFault in class EV_DiskDevice.
     * @return Returns an JEV_ERROR.
     */
    public JEV_ERROR SetPretendedFault(boolean kwToPretend) throws Exception {

        // Starts null, and stays null when executeMethod returns null.
        JEV_ERROR returnObject = null;
        // The flag is sent as toPretend and passed through unchanged.
        Param inParam0 = new Param ("toPretend", kwToPretend);
        INaviActualParameter[] inParameters = {inParam0, };

        ParamArrayList outParameters = new ParamArrayList();

        INaviValue naviVal = null;
        INaviObject naviObj = null;


        naviVal = _naviObject.executeMethod("SetPretendedFault", inParameters , outParameters);

        if (naviVal != null) //Non-standard method return type, naturally a java wrapper
        {
            try
            {
                naviObj = WrapperUtility.CopyObjectFromValue (naviVal, "EV_ERROR");
                // Uses the same EV_ERROR conversion and factory call as Format.
                returnObject = JEV_ERRORFactory.Create(naviObj, true);
            }

            catch (Exception fxException) {

                JNfxLog.ERROR("Exception generated in method SetPretendedFault obtaining return result", "SetPretendedFault");
                throw (fxException);
            }

        }

        return returnObject;

    }

    /**
     * Sends the other disk's instance name as disk and returns the boolean result, which is false
     * when executeMethod returns null.
     */
    public boolean IsLocationDiff(JEV_DiskDevice kwDisk) throws Exception {

        boolean fxResult = false;
        // kwDisk and its navi object must be non-null, or this line throws NullPointerException
        // before anything is sent.
        Param inParam0 = new Param ("disk", kwDisk.getNaviObject().getInstanceName());
        INaviActualParameter[] inParameters = {inParam0, };

        ParamArrayList outParameters = new ParamArrayList();

        INaviValue naviVal = null;


        naviVal = _naviObject.executeMethod("IsLocationDiff", inParameters , outParameters);

        if (naviVal != null)
        {
            try
            {
                fxResult = naviVal.getAsBool();
            }

            catch (Exception fxException) {

                JNfxLog.ERROR("Exception generated in method IsLocationDiff obtaining return result", "IsLocationDiff");
                throw (fxException);
            }

        }

        return fxResult;

    }


    /**
     * Retrieves the JEV_DiskPartition instances associated through EV_HasPartition.
     *
     * @param attributes The desired CIM attribues of the instance.
     *
     * @return Returns JEV_DiskPartition [], or null if there are none
     */
    public JEV_DiskPartition [] EV_HasPartition(String[] attributes)
    {
        JEV_DiskPartition[] returnObjects = null;
        INaviObject[] obj = null;
        INaviValue[] naviVal = null;

        // Asks _naviObject for instances related through the association EV_HasPartition whose
        // class is EV_DiskPartition. The same attributes list goes to both the query and each
        // wrapper. This method declares no checked exception and logs nothing.
        naviVal = _naviObject.associators("EV_HasPartition","EV_DiskPartition",attributes);
        obj = CIMAPI.NaviValuesToNaviObjects(naviVal);

        // Null and empty results both become null, never an empty array, so callers must
        // null-check. The accessors AllLUNIDs and AllInternalLUNIDs return empty arrays instead.
        if ((obj == null) || (obj.length == 0))
        {
            return null;
        }

        int lth = obj.length;

        returnObjects = new JEV_DiskPartition[lth];

        for (int i = 0; i < lth; i++)
        {
            // Example: two related objects give a two-element array in the order
            // NaviValuesToNaviObjects produced them, each built by the factory with the same
            // attributes.
            returnObjects[i] =  JEV_DiskPartitionFactory.Create(obj[i], attributes);
        }

        return returnObjects;

    }


    /**
     * Retrieves the JEV_RAIDGroup instances associated through EV_HasRAIDGroup.
     *
     * @param attributes The desired CIM attribues of the instance.
     *
     * @return Returns JEV_RAIDGroup [], or null if there are none
     */
    public JEV_RAIDGroup [] EV_HasRAIDGroup(String[] attributes)
    {
        JEV_RAIDGroup[] returnObjects = null;
        INaviObject[] obj = null;
        INaviValue[] naviVal = null;

        // Queries the association EV_HasRAIDGroup for EV_RAIDGroup instances, returning several
        // wrappers where GetRAIDGroup returns one.
        naviVal = _naviObject.associators("EV_HasRAIDGroup","EV_RAIDGroup",attributes);
        obj = CIMAPI.NaviValuesToNaviObjects(naviVal);

        // No related groups means null, not an empty array.
        if ((obj == null) || (obj.length == 0))
        {
            return null;
        }

        int lth = obj.length;

        returnObjects = new JEV_RAIDGroup[lth];

        for (int i = 0; i < lth; i++)
        {
            // Each wrapper is built through the attributes form of the factory, not the boolean
            // form GetRAIDGroup uses.
            returnObjects[i] =  JEV_RAIDGroupFactory.Create(obj[i], attributes);
        }

        return returnObjects;

    }


    /**
     * Retrieves the JEV_LUN instances associated through EV_HasProactiveHotSpare.
     *
     * @param attributes The desired CIM attribues of the instance.
     *
     * @return Returns JEV_LUN [], or null if there are none
     */
    public JEV_LUN [] EV_HasProactiveHotSpare(String[] attributes)
    {
        JEV_LUN[] returnObjects = null;
        INaviObject[] obj = null;
        INaviValue[] naviVal = null;

        // Queries EV_HasProactiveHotSpare for EV_LUN instances with the caller's attributes.
        naviVal = _naviObject.associators("EV_HasProactiveHotSpare","EV_LUN",attributes);
        obj = CIMAPI.NaviValuesToNaviObjects(naviVal);

        // An empty result collapses to null, like the other association methods.
        if ((obj == null) || (obj.length == 0))
        {
            return null;
        }

        int lth = obj.length;

        returnObjects = new JEV_LUN[lth];

        for (int i = 0; i < lth; i++)
        {
            // Wraps each object with JEV_LUNFactory, keeping the query order.
            returnObjects[i] =  JEV_LUNFactory.Create(obj[i], attributes);
        }

        return returnObjects;

    }


    /**
     * Retrieves the JNaviProvision_DiskPool instances associated through NaviProvision_DiskPoolHasDisks.
     *
     * @param attributes The desired CIM attribues of the instance.
     *
     * @return Returns JNaviProvision_DiskPool [], or null if there are none
     */
    public JNaviProvision_DiskPool [] NaviProvision_DiskPoolHasDisks(String[] attributes)
    {
        JNaviProvision_DiskPool[] returnObjects = null;
        INaviObject[] obj = null;
        INaviValue[] naviVal = null;

        // Queries NaviProvision_DiskPoolHasDisks for NaviProvision_DiskPool instances.
        naviVal = _naviObject.associators("NaviProvision_DiskPoolHasDisks","NaviProvision_DiskPool",attributes);
        obj = CIMAPI.NaviValuesToNaviObjects(naviVal);

        // Null when there is no pool, so a caller iterating the result must check first.
        if ((obj == null) || (obj.length == 0))
        {
            return null;
        }

        int lth = obj.length;

        returnObjects = new JNaviProvision_DiskPool[lth];

        for (int i = 0; i < lth; i++)
        {
            // One wrapper per returned object, each built with the same attributes.
            returnObjects[i] =  JNaviProvision_DiskPoolFactory.Create(obj[i], attributes);
        }

        return returnObjects;

    }


    /**
     * Retrieves the JNaviProvision_ThinPool instances associated through NaviProvision_ThinPoolHasDisks.
     *
     * @param attributes The desired CIM attribues of the instance.
     *
     * @return Returns JNaviProvision_ThinPool [], or null if there are none
     */
    public JNaviProvision_ThinPool [] NaviProvision_ThinPoolHasDisks(String[] attributes)
    {
        JNaviProvision_ThinPool[] returnObjects = null;
        INaviObject[] obj = null;
        INaviValue[] naviVal = null;

        // Queries NaviProvision_ThinPoolHasDisks for NaviProvision_ThinPool instances.
        naviVal = _naviObject.associators("NaviProvision_ThinPoolHasDisks","NaviProvision_ThinPool",attributes);
        obj = CIMAPI.NaviValuesToNaviObjects(naviVal);

        // Returns null rather than an empty array when nothing is related.
        if ((obj == null) || (obj.length == 0))
        {
            return null;
        }

        int lth = obj.length;

        returnObjects = new JNaviProvision_ThinPool[lth];

        for (int i = 0; i < lth; i++)
        {
            // Wrapped through JNaviProvision_ThinPoolFactory with the attributes list.
            returnObjects[i] =  JNaviProvision_ThinPoolFactory.Create(obj[i], attributes);
        }

        return returnObjects;

    }


    /**
     * Retrieves the JNavi_MetricSummary instances associated through Navi_DiskHasMetricSummary.
     *
     * @param attributes The desired CIM attribues of the instance.
     *
     * @return Returns JNavi_MetricSummary [], or null if there are none
     */
    public JNavi_MetricSummary [] Navi_DiskHasMetricSummary(String[] attributes)
    {
        JNavi_MetricSummary[] returnObjects = null;
        INaviObject[] obj = null;
        INaviValue[] naviVal = null;

        // Queries Navi_DiskHasMetricSummary for Navi_MetricSummary instances, passing attributes
        // through.
        naviVal = _naviObject.associators("Navi_DiskHasMetricSummary","Navi_MetricSummary",attributes);
        obj = CIMAPI.NaviValuesToNaviObjects(naviVal);

        // A null or zero-length conversion result ends the method with null.
        if ((obj == null) || (obj.length == 0))
        {
            return null;
        }

        int lth = obj.length;

        returnObjects = new JNavi_MetricSummary[lth];

        for (int i = 0; i < lth; i++)
        {
            // Each summary is wrapped with its factory in the order received.
            returnObjects[i] =  JNavi_MetricSummaryFactory.Create(obj[i], attributes);
        }

        return returnObjects;

    }


    /**
     * Retrieves the JNaviCache_EFDCache instances associated through NaviCache_EFDCacheHasDisks.
     *
     * @param attributes The desired CIM attribues of the instance.
     *
     * @return Returns JNaviCache_EFDCache [], or null if there are none
     */
    public JNaviCache_EFDCache [] NaviCache_EFDCacheHasDisks(String[] attributes)
    {
        JNaviCache_EFDCache[] returnObjects = null;
        INaviObject[] obj = null;
        INaviValue[] naviVal = null;

        // Queries NaviCache_EFDCacheHasDisks for NaviCache_EFDCache instances with the given
        // attributes.
        naviVal = _naviObject.associators("NaviCache_EFDCacheHasDisks","NaviCache_EFDCache",attributes);
        obj = CIMAPI.NaviValuesToNaviObjects(naviVal);

        // Returns null when no related instance exists, matching the other association methods.
        if ((obj == null) || (obj.length == 0))
        {
            return null;
        }

        int lth = obj.length;

        returnObjects = new JNaviCache_EFDCache[lth];

        for (int i = 0; i < lth; i++)
        {
            // Builds one JNaviCache_EFDCache wrapper per object in query order.
            returnObjects[i] =  JNaviCache_EFDCacheFactory.Create(obj[i], attributes);
        }

        return returnObjects;

    }


}
