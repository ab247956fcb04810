/*
 * Wraps one remote management object that describes a snap session and exposes its stored
 * properties, its remotely executed operations and two association lookups as typed Java calls.
 * Every member works on the `_naviObject` handle that the constructors pass to `JEV_Object`.
 * Property getters read a named property and convert it to the Java type they return. Operation
 * wrappers build a named parameter array, run `executeMethod` and convert the returned value,
 * while the association methods turn linked objects into wrapper instances through factories. In
 * each case a conversion failure is logged through `JNfxLog` and then rethrown to the caller.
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
 * No fields are declared here, so every call reads or acts on the remote object held by
 * `JEV_Object`, and nothing is cached between calls; two reads of the same getter each go back to
 * the handle.
 */
public class JEV_SnapSessionAuto extends JEV_Object
{


    /**
     * Each of the four constructors forwards its arguments unchanged to the matching `JEV_Object`
     * constructor and does nothing more, so any checks on a null `anyObject` happen there.
     */
    public JEV_SnapSessionAuto(INaviObject anyObject)
    {
        super(anyObject);
    }
    /**
     * `lazyRate` is not read in this class; it only picks the `JEV_Object` overload that receives
     * it.
     */
    public JEV_SnapSessionAuto(INaviObject anyObject, boolean lazyRate)
    {
        super(anyObject, lazyRate);
    }
    /**
     * `keyNames` is handed to the superclass as given; the association methods further down take
     * their own `keyNames` argument rather than reusing this one.
     */
    public JEV_SnapSessionAuto(INaviObject anyObject, String[] keyNames)
    {
        super(anyObject, keyNames);
    }
    /**
     * Combines the two optional arguments; calling it with `lazyRate` and `keyNames` is equivalent
     * to what the two-argument overloads pass separately.
     */
    public JEV_SnapSessionAuto(INaviObject anyObject, boolean lazyRate,
                                 String[] keyNames)
    {
        super(anyObject, lazyRate, keyNames);
    }

    /**
     * Template for every property getter below: check the name with `testProperty`, fetch the
     * property, take its value and convert it to the return type inside a try block, and on any
     * exception log a fixed message and rethrow it unchanged.
     */
    public String SessionName()
    throws Exception
    {
        String myAuto;

        // The placeholder text is never returned: the return statement is reached only after the
        // assignment in the try block succeeds, and every other path ends in an exception.
        myAuto = "unavailable";
        // Runs outside the try block, so an exception from `testProperty` reaches the caller
        // without the `JNfxLog` entry written by the catch block.
        testProperty("SessionName");
        try {
            // The whole chain is inside the try, so a failure in the lookup, in `getValue` or in
            // `getAsString` is logged the same way; a null at any link shows up as a
            // `NullPointerException`, which the catch also handles.
            myAuto = _naviObject.getPropertyByName("SessionName").getValue().getAsString();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property SessionName in class EV_SnapSession", "EV_SnapSession");
            // Rethrowing keeps the original exception type and stack for the caller; the log call
            // only adds a record and does not replace the exception.
            throw ex;
        }
        return myAuto;
    }

    /**
     * Follows the `SessionName` pattern with `getAsBool`; the initial `false` is a placeholder for
     * definite assignment, so a `false` result always comes from the property itself.
     */
    public boolean IsSimulated()
    throws Exception
    {
        boolean myAuto;

        myAuto = false;
        testProperty("IsSimulated");
        try {
            myAuto = _naviObject.getPropertyByName("IsSimulated").getValue().getAsBool();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsSimulated in class EV_SnapSession", "EV_SnapSession");
            throw ex;
        }
        return myAuto;
    }

    /**
     * Same boolean pattern as `IsSimulated`, reading the `IsPersistent` property.
     */
    public boolean IsPersistent()
    throws Exception
    {
        boolean myAuto;

        myAuto = false;
        testProperty("IsPersistent");
        try {
            myAuto = _naviObject.getPropertyByName("IsPersistent").getValue().getAsBool();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsPersistent in class EV_SnapSession", "EV_SnapSession");
            throw ex;
        }
        return myAuto;
    }

    /**
     * Same boolean pattern, reading `IsTransitioning`; each call fetches the current remote value
     * again instead of reusing an earlier one.
     */
    public boolean IsTransitioning()
    throws Exception
    {
        boolean myAuto;

        myAuto = false;
        testProperty("IsTransitioning");
        try {
            myAuto = _naviObject.getPropertyByName("IsTransitioning").getValue().getAsBool();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsTransitioning in class EV_SnapSession", "EV_SnapSession");
            throw ex;
        }
        return myAuto;
    }

    /**
     * Numeric getters read through `getAsUInt` into a `long`; the initial 0 is never returned, so
     * a result of 0 is a real property value and not a sign of failure.
     */
    public long NumberOfLUNRegions()
    throws Exception
    {
        long myAuto;

        myAuto = 0;
        testProperty("NumberOfLUNRegions");
        try {
            myAuto = _naviObject.getPropertyByName("NumberOfLUNRegions").getValue().getAsUInt();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfLUNRegions in class EV_SnapSession", "EV_SnapSession");
            throw ex;
        }
        return myAuto;
    }

    /**
     * Template for the array getters. The property value is read as an `INaviValue` array and each
     * element is converted with `getAsUInt` at the same index, so the result always has the same
     * length as the remote array.
     */
    public long[] ReadsOnCacheValues()
    throws Exception
    {
        long myAuto[];
        INaviValue[] autoElements;

        // `null` is only a placeholder; a successful read assigns a new array, and an empty remote
        // array gives a zero-length result rather than `null`.
        myAuto = null;
        testProperty("ReadsOnCacheValues");
        try {
            // If `getAsArray` returned null, reading `length` on the next line would throw a
            // `NullPointerException` inside the try, so it is logged and rethrown like any other
            // failure.
            autoElements = _naviObject.getPropertyByName("ReadsOnCacheValues").getValue().getAsArray();
            myAuto = new long[autoElements.length];
            // Worked case: a property with three elements gives `long[3]`, where result[0] comes
            // from element 0, and so on. If element 1 fails to convert, the exception leaves the
            // loop, and the partly filled array is dropped because nothing returns it.
            for (int i = 0; i < autoElements.length; i++)
            {
                myAuto[i] = autoElements[i].getAsUInt();
            }
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property ReadsOnCacheValues in class EV_SnapSession", "EV_SnapSession");
            throw ex;
        }
        return myAuto;
    }

    /**
     * Same array conversion as `ReadsOnCacheValues`, applied to the `ReadsOnSLUValues` property.
     */
    public long[] ReadsOnSLUValues()
    throws Exception
    {
        long myAuto[];
        INaviValue[] autoElements;

        myAuto = null;
        testProperty("ReadsOnSLUValues");
        try {
            autoElements = _naviObject.getPropertyByName("ReadsOnSLUValues").getValue().getAsArray();
            myAuto = new long[autoElements.length];
            for (int i = 0; i < autoElements.length; i++)
            {
                myAuto[i] = autoElements[i].getAsUInt();
            }
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property ReadsOnSLUValues in class EV_SnapSession", "EV_SnapSession");
            throw ex;
        }
        return myAuto;
    }

    /**
     * Same array conversion, applied to `WritesLargerThanChunkSizeValues`; element order is kept
     * exactly as the remote array gives it.
     */
    public long[] WritesLargerThanChunkSizeValues()
    throws Exception
    {
        long myAuto[];
        INaviValue[] autoElements;

        myAuto = null;
        testProperty("WritesLargerThanChunkSizeValues");
        try {
            autoElements = _naviObject.getPropertyByName("WritesLargerThanChunkSizeValues").getValue().getAsArray();
            myAuto = new long[autoElements.length];
            for (int i = 0; i < autoElements.length; i++)
            {
                myAuto[i] = autoElements[i].getAsUInt();
            }
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property WritesLargerThanChunkSizeValues in class EV_SnapSession", "EV_SnapSession");
            throw ex;
        }
        return myAuto;
    }

    /**
     * Same array conversion, applied to `WritesTriggeringCOWValues`.
     */
    public long[] WritesTriggeringCOWValues()
    throws Exception
    {
        long myAuto[];
        INaviValue[] autoElements;

        myAuto = null;
        testProperty("WritesTriggeringCOWValues");
        try {
            autoElements = _naviObject.getPropertyByName("WritesTriggeringCOWValues").getValue().getAsArray();
            myAuto = new long[autoElements.length];
            for (int i = 0; i < autoElements.length; i++)
            {
                myAuto[i] = autoElements[i].getAsUInt();
            }
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property WritesTriggeringCOWValues in class EV_SnapSession", "EV_SnapSession");
            throw ex;
        }
        return myAuto;
    }

    /**
     * Same array conversion, applied to `WritesOnTLUValues`.
     */
    public long[] WritesOnTLUValues()
    throws Exception
    {
        long myAuto[];
        INaviValue[] autoElements;

        myAuto = null;
        testProperty("WritesOnTLUValues");
        try {
            autoElements = _naviObject.getPropertyByName("WritesOnTLUValues").getValue().getAsArray();
            myAuto = new long[autoElements.length];
            for (int i = 0; i < autoElements.length; i++)
            {
                myAuto[i] = autoElements[i].getAsUInt();
            }
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property WritesOnTLUValues in class EV_SnapSession", "EV_SnapSession");
            throw ex;
        }
        return myAuto;
    }

    /**
     * Same array conversion, applied to `ChunksUsedValues`.
     */
    public long[] ChunksUsedValues()
    throws Exception
    {
        long myAuto[];
        INaviValue[] autoElements;

        myAuto = null;
        testProperty("ChunksUsedValues");
        try {
            autoElements = _naviObject.getPropertyByName("ChunksUsedValues").getValue().getAsArray();
            myAuto = new long[autoElements.length];
            for (int i = 0; i < autoElements.length; i++)
            {
                myAuto[i] = autoElements[i].getAsUInt();
            }
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property ChunksUsedValues in class EV_SnapSession", "EV_SnapSession");
            throw ex;
        }
        return myAuto;
    }

    /**
     * Unlike the boolean `IsPerformanceValid(long)` operation, this property is read element by
     * element with `getAsUInt` and returned as `long[]`, so callers get numbers, not booleans.
     */
    public long[] IsPerformanceValidValues()
    throws Exception
    {
        long myAuto[];
        INaviValue[] autoElements;

        myAuto = null;
        testProperty("IsPerformanceValidValues");
        try {
            autoElements = _naviObject.getPropertyByName("IsPerformanceValidValues").getValue().getAsArray();
            myAuto = new long[autoElements.length];
            for (int i = 0; i < autoElements.length; i++)
            {
                myAuto[i] = autoElements[i].getAsUInt();
            }
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsPerformanceValidValues in class EV_SnapSession", "EV_SnapSession");
            throw ex;
        }
        return myAuto;
    }

    /**
     * Same boolean pattern, reading `IsRollBackSupported`.
     */
    public boolean IsRollBackSupported()
    throws Exception
    {
        boolean myAuto;

        myAuto = false;
        testProperty("IsRollBackSupported");
        try {
            myAuto = _naviObject.getPropertyByName("IsRollBackSupported").getValue().getAsBool();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsRollBackSupported in class EV_SnapSession", "EV_SnapSession");
            throw ex;
        }
        return myAuto;
    }

    /**
     * Only getter here that converts with `getAsDouble`; the result is returned as the property
     * reports it, with no rounding or range check applied.
     */
    public double SPPercentComplete()
    throws Exception
    {
        double myAuto;

        myAuto = 0;
        testProperty("SPPercentComplete");
        try {
            myAuto = _naviObject.getPropertyByName("SPPercentComplete").getValue().getAsDouble();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property SPPercentComplete in class EV_SnapSession", "EV_SnapSession");
            throw ex;
        }
        return myAuto;
    }

    /**
     * Same boolean pattern, reading `IsRollBackInProgress`.
     */
    public boolean IsRollBackInProgress()
    throws Exception
    {
        boolean myAuto;

        myAuto = false;
        testProperty("IsRollBackInProgress");
        try {
            myAuto = _naviObject.getPropertyByName("IsRollBackInProgress").getValue().getAsBool();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsRollBackInProgress in class EV_SnapSession", "EV_SnapSession");
            throw ex;
        }
        return myAuto;
    }

    /**
     * The property is read as a string; the two setters further down accept the same name either
     * as a `String` (`SetRollBackFlushDelay`) or as a `long` (`SetRollBackFlushDelayA`).
     */
    public String RollBackFlushDelay()
    throws Exception
    {
        String myAuto;

        myAuto = "unavailable";
        testProperty("RollBackFlushDelay");
        try {
            myAuto = _naviObject.getPropertyByName("RollBackFlushDelay").getValue().getAsString();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property RollBackFlushDelay in class EV_SnapSession", "EV_SnapSession");
            throw ex;
        }
        return myAuto;
    }

    /**
     * The rollback counters from here to `RollBackChunksInvalidated` all use the numeric pattern:
     * `getAsUInt` into a `long`, with failures logged and rethrown.
     */
    public long RollBackChunksNotRolled()
    throws Exception
    {
        long myAuto;

        myAuto = 0;
        testProperty("RollBackChunksNotRolled");
        try {
            myAuto = _naviObject.getPropertyByName("RollBackChunksNotRolled").getValue().getAsUInt();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property RollBackChunksNotRolled in class EV_SnapSession", "EV_SnapSession");
            throw ex;
        }
        return myAuto;
    }

    /**
     * Read separately from `RollBackChunksNotRolled`; the two values come from two remote reads,
     * so they may reflect different moments.
     */
    public long RollBackChunksRolled()
    throws Exception
    {
        long myAuto;

        myAuto = 0;
        testProperty("RollBackChunksRolled");
        try {
            myAuto = _naviObject.getPropertyByName("RollBackChunksRolled").getValue().getAsUInt();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property RollBackChunksRolled in class EV_SnapSession", "EV_SnapSession");
            throw ex;
        }
        return myAuto;
    }

    /**
     * Numeric pattern, reading `RollBackSessionReads`.
     */
    public long RollBackSessionReads()
    throws Exception
    {
        long myAuto;

        myAuto = 0;
        testProperty("RollBackSessionReads");
        try {
            myAuto = _naviObject.getPropertyByName("RollBackSessionReads").getValue().getAsUInt();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property RollBackSessionReads in class EV_SnapSession", "EV_SnapSession");
            throw ex;
        }
        return myAuto;
    }

    /**
     * Numeric pattern, reading `RollBackSessionWrites`.
     */
    public long RollBackSessionWrites()
    throws Exception
    {
        long myAuto;

        myAuto = 0;
        testProperty("RollBackSessionWrites");
        try {
            myAuto = _naviObject.getPropertyByName("RollBackSessionWrites").getValue().getAsUInt();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property RollBackSessionWrites in class EV_SnapSession", "EV_SnapSession");
            throw ex;
        }
        return myAuto;
    }

    /**
     * Numeric pattern, reading `RollBackSpanningReads`.
     */
    public long RollBackSpanningReads()
    throws Exception
    {
        long myAuto;

        myAuto = 0;
        testProperty("RollBackSpanningReads");
        try {
            myAuto = _naviObject.getPropertyByName("RollBackSpanningReads").getValue().getAsUInt();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property RollBackSpanningReads in class EV_SnapSession", "EV_SnapSession");
            throw ex;
        }
        return myAuto;
    }

    /**
     * Numeric pattern, reading `RollBackSpanningWrites`.
     */
    public long RollBackSpanningWrites()
    throws Exception
    {
        long myAuto;

        myAuto = 0;
        testProperty("RollBackSpanningWrites");
        try {
            myAuto = _naviObject.getPropertyByName("RollBackSpanningWrites").getValue().getAsUInt();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property RollBackSpanningWrites in class EV_SnapSession", "EV_SnapSession");
            throw ex;
        }
        return myAuto;
    }

    /**
     * Numeric pattern, reading `RollBackBlocksRead`.
     */
    public long RollBackBlocksRead()
    throws Exception
    {
        long myAuto;

        myAuto = 0;
        testProperty("RollBackBlocksRead");
        try {
            myAuto = _naviObject.getPropertyByName("RollBackBlocksRead").getValue().getAsUInt();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property RollBackBlocksRead in class EV_SnapSession", "EV_SnapSession");
            throw ex;
        }
        return myAuto;
    }

    /**
     * Numeric pattern, reading `RollBackBlocksWritten`.
     */
    public long RollBackBlocksWritten()
    throws Exception
    {
        long myAuto;

        myAuto = 0;
        testProperty("RollBackBlocksWritten");
        try {
            myAuto = _naviObject.getPropertyByName("RollBackBlocksWritten").getValue().getAsUInt();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property RollBackBlocksWritten in class EV_SnapSession", "EV_SnapSession");
            throw ex;
        }
        return myAuto;
    }

    /**
     * Numeric pattern, reading `RollBackChunksFlushed`.
     */
    public long RollBackChunksFlushed()
    throws Exception
    {
        long myAuto;

        myAuto = 0;
        testProperty("RollBackChunksFlushed");
        try {
            myAuto = _naviObject.getPropertyByName("RollBackChunksFlushed").getValue().getAsUInt();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property RollBackChunksFlushed in class EV_SnapSession", "EV_SnapSession");
            throw ex;
        }
        return myAuto;
    }

    /**
     * Numeric pattern, reading `RollBackChunksInvalidated`.
     */
    public long RollBackChunksInvalidated()
    throws Exception
    {
        long myAuto;

        myAuto = 0;
        testProperty("RollBackChunksInvalidated");
        try {
            myAuto = _naviObject.getPropertyByName("RollBackChunksInvalidated").getValue().getAsUInt();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property RollBackChunksInvalidated in class EV_SnapSession", "EV_SnapSession");
            throw ex;
        }
        return myAuto;
    }

    /**
     * Same boolean pattern, reading `IsIncremental`.
     */
    public boolean IsIncremental()
    throws Exception
    {
        boolean myAuto;

        myAuto = false;
        testProperty("IsIncremental");
        try {
            myAuto = _naviObject.getPropertyByName("IsIncremental").getValue().getAsBool();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsIncremental in class EV_SnapSession", "EV_SnapSession");
            throw ex;
        }
        return myAuto;
    }

    /**
     * Same boolean pattern, reading `IsISCMarked`; the `ISC*` getters that follow are numeric.
     */
    public boolean IsISCMarked()
    throws Exception
    {
        boolean myAuto;

        myAuto = false;
        testProperty("IsISCMarked");
        try {
            myAuto = _naviObject.getPropertyByName("IsISCMarked").getValue().getAsBool();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsISCMarked in class EV_SnapSession", "EV_SnapSession");
            throw ex;
        }
        return myAuto;
    }

    /**
     * Returned as a raw `long` from `getAsUInt`; no mapping to named constants is done here.
     */
    public long ISCCopyType()
    throws Exception
    {
        long myAuto;

        myAuto = 0;
        testProperty("ISCCopyType");
        try {
            myAuto = _naviObject.getPropertyByName("ISCCopyType").getValue().getAsUInt();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property ISCCopyType in class EV_SnapSession", "EV_SnapSession");
            throw ex;
        }
        return myAuto;
    }

    /**
     * Numeric pattern, reading `ISCBlocksToBeCopiedNext`.
     */
    public long ISCBlocksToBeCopiedNext()
    throws Exception
    {
        long myAuto;

        myAuto = 0;
        testProperty("ISCBlocksToBeCopiedNext");
        try {
            myAuto = _naviObject.getPropertyByName("ISCBlocksToBeCopiedNext").getValue().getAsUInt();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property ISCBlocksToBeCopiedNext in class EV_SnapSession", "EV_SnapSession");
            throw ex;
        }
        return myAuto;
    }

    /**
     * Returned as the raw `long` from the property; no conversion to a date or time type is done
     * here.
     */
    public long ISCTimeLastMarked()
    throws Exception
    {
        long myAuto;

        myAuto = 0;
        testProperty("ISCTimeLastMarked");
        try {
            myAuto = _naviObject.getPropertyByName("ISCTimeLastMarked").getValue().getAsUInt();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property ISCTimeLastMarked in class EV_SnapSession", "EV_SnapSession");
            throw ex;
        }
        return myAuto;
    }

    /**
     * Numeric pattern, reading `ISCChunksModified`.
     */
    public long ISCChunksModified()
    throws Exception
    {
        long myAuto;

        myAuto = 0;
        testProperty("ISCChunksModified");
        try {
            myAuto = _naviObject.getPropertyByName("ISCChunksModified").getValue().getAsUInt();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property ISCChunksModified in class EV_SnapSession", "EV_SnapSession");
            throw ex;
        }
        return myAuto;
    }

    /**
     * Numeric pattern, reading `ISCGranularity`.
     */
    public long ISCGranularity()
    throws Exception
    {
        long myAuto;

        myAuto = 0;
        testProperty("ISCGranularity");
        try {
            myAuto = _naviObject.getPropertyByName("ISCGranularity").getValue().getAsUInt();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property ISCGranularity in class EV_SnapSession", "EV_SnapSession");
            throw ex;
        }
        return myAuto;
    }

    /**
     * Read independently of `ISCBlocksToBeCopiedNext`; the two values come from separate remote
     * reads.
     */
    public long ISCBlocksToBeCopiedNow()
    throws Exception
    {
        long myAuto;

        myAuto = 0;
        testProperty("ISCBlocksToBeCopiedNow");
        try {
            myAuto = _naviObject.getPropertyByName("ISCBlocksToBeCopiedNow").getValue().getAsUInt();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property ISCBlocksToBeCopiedNow in class EV_SnapSession", "EV_SnapSession");
            throw ex;
        }
        return myAuto;
    }

    /**
     * Same boolean pattern, reading `IsUserCreated`.
     */
    public boolean IsUserCreated()
    throws Exception
    {
        boolean myAuto;

        myAuto = false;
        testProperty("IsUserCreated");
        try {
            myAuto = _naviObject.getPropertyByName("IsUserCreated").getValue().getAsBool();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsUserCreated in class EV_SnapSession", "EV_SnapSession");
            throw ex;
        }
        return myAuto;
    }

    /**
     * Same boolean pattern, reading `IsConsistentlyStarted`.
     */
    public boolean IsConsistentlyStarted()
    throws Exception
    {
        boolean myAuto;

        myAuto = false;
        testProperty("IsConsistentlyStarted");
        try {
            myAuto = _naviObject.getPropertyByName("IsConsistentlyStarted").getValue().getAsBool();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsConsistentlyStarted in class EV_SnapSession", "EV_SnapSession");
            throw ex;
        }
        return myAuto;
    }

    /**
     * Template for operation wrappers. Build the argument array, call `executeMethod` by name, and
     * convert the result only when it is non-null. Unlike the getters, a null result is not an
     * error: the default value set before the call is returned.
     */
    public JEV_MultiError StopSession()
    throws Exception
    {
        INaviActualParameter parameters[];
        ParamArrayList outParams;
        INaviValue resultObject;
        JEV_MultiError actualOut;
        actualOut = null;

        // A zero-length array, not null, is passed for operations that take no arguments.
        parameters = new INaviActualParameter[0];
        outParams = new ParamArrayList();
        // Runs outside the try block, so a failure inside `executeMethod` reaches the caller
        // without a log entry; only conversion of the result is logged.
        resultObject = _naviObject.executeMethod("StopSession", parameters, outParams);
        // When the call yields null, `actualOut` stays `null`, so callers must check before using
        // the returned `JEV_MultiError`.
        if (resultObject != null)
        {
            try
            {
                // Two steps: `CopyObjectFromValue` turns the returned value into an object using
                // the type name "EV_MultiError", then `JEV_MultiErrorFactory.Create` wraps it. An
                // exception from either step is logged and rethrown.
                actualOut = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(resultObject, "EV_MultiError"), true);
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method StopSession obtaining return result", "StopSession");
                throw ex;
            }
        }
        return actualOut;
    }

    /**
     * Same shape as `StopSession`, naming the remote operation "DestroySession"; a null result
     * again returns `null`.
     */
    public JEV_MultiError DestroySession()
    throws Exception
    {
        INaviActualParameter parameters[];
        ParamArrayList outParams;
        INaviValue resultObject;
        JEV_MultiError actualOut;
        actualOut = null;

        parameters = new INaviActualParameter[0];
        outParams = new ParamArrayList();
        resultObject = _naviObject.executeMethod("DestroySession", parameters, outParams);
        if (resultObject != null)
        {
            try
            {
                actualOut = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(resultObject, "EV_MultiError"), true);
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method DestroySession obtaining return result", "DestroySession");
                throw ex;
            }
        }
        return actualOut;
    }

    /**
     * Template for single-argument operations. The Java argument becomes a `Param` whose name
     * string is sent with the value, so the literal "whichSP" must stay exactly as written for the
     * remote side to see it under that name.
     */
    public boolean DoesSessionUseSP(long whichSP)
    throws Exception
    {
        INaviActualParameter parameters[];
        ParamArrayList outParams;
        INaviValue resultObject;
        boolean actualOut;
        Param xparam1;
        // If `executeMethod` returns null, this `false` is returned, so it cannot be told apart
        // from a genuine `false` answer.
        actualOut = false;
        xparam1 = new Param("whichSP", whichSP);
        parameters = new INaviActualParameter[1];
        // The array has exactly one slot, so this assignment fills it; extending the call means
        // growing the array as `FactoryUpdate` does.
        parameters[0] = xparam1;
        outParams = new ParamArrayList();
        resultObject = _naviObject.executeMethod("DoesSessionUseSP", parameters, outParams);
        if (resultObject != null)
        {
            try
            {
                actualOut = resultObject.getAsBool();
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method DoesSessionUseSP obtaining return result", "DoesSessionUseSP");
                throw ex;
            }
        }
        return actualOut;
    }

    /**
     * Same one-argument shape, converting the result with `getAsUInt`; a null result returns 0,
     * which cannot be told apart from a real count of 0.
     */
    public long GetReadsOnCache(long whichSP)
    throws Exception
    {
        INaviActualParameter parameters[];
        ParamArrayList outParams;
        INaviValue resultObject;
        long actualOut;
        Param xparam1;
        actualOut = 0;
        xparam1 = new Param("whichSP", whichSP);
        parameters = new INaviActualParameter[1];
        parameters[0] = xparam1;
        outParams = new ParamArrayList();
        resultObject = _naviObject.executeMethod("GetReadsOnCache", parameters, outParams);
        if (resultObject != null)
        {
            try
            {
                actualOut = resultObject.getAsUInt();
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetReadsOnCache obtaining return result", "GetReadsOnCache");
                throw ex;
            }
        }
        return actualOut;
    }

    /**
     * Unlike the `ReadsOnCacheValues` property getter, this runs a remote operation with no
     * arguments and skips `testProperty`. A null result returns `null` instead of throwing.
     */
    public long[] GetReadsOnCacheValues()
    throws Exception
    {
        INaviActualParameter parameters[];
        ParamArrayList outParams;
        INaviValue resultObject;
        long actualOut[];
        INaviValue[] autoElements;
        actualOut = null;

        parameters = new INaviActualParameter[0];
        outParams = new ParamArrayList();
        resultObject = _naviObject.executeMethod("GetReadsOnCacheValues", parameters, outParams);
        if (resultObject != null)
        {
            try
            {
                // Same per-element conversion as the property arrays: n returned elements give
                // `long[n]`, and the first failing element aborts the whole call through the
                // catch.
                autoElements = resultObject.getAsArray();
                actualOut = new long[autoElements.length];
                for (int i = 0; i < autoElements.length; i++)
                {
                    actualOut[i] = autoElements[i].getAsUInt();
                }
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetReadsOnCacheValues obtaining return result", "GetReadsOnCacheValues");
                throw ex;
            }
        }
        return actualOut;
    }

    /**
     * Same as `GetReadsOnCache`, naming the remote operation "GetReadsOnSLU".
     */
    public long GetReadsOnSLU(long whichSP)
    throws Exception
    {
        INaviActualParameter parameters[];
        ParamArrayList outParams;
        INaviValue resultObject;
        long actualOut;
        Param xparam1;
        actualOut = 0;
        xparam1 = new Param("whichSP", whichSP);
        parameters = new INaviActualParameter[1];
        parameters[0] = xparam1;
        outParams = new ParamArrayList();
        resultObject = _naviObject.executeMethod("GetReadsOnSLU", parameters, outParams);
        if (resultObject != null)
        {
            try
            {
                actualOut = resultObject.getAsUInt();
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetReadsOnSLU obtaining return result", "GetReadsOnSLU");
                throw ex;
            }
        }
        return actualOut;
    }

    /**
     * Operation form of the `ReadsOnSLUValues` property; a null result returns `null`, and an
     * empty array returns a zero-length array.
     */
    public long[] GetReadsOnSLUValues()
    throws Exception
    {
        INaviActualParameter parameters[];
        ParamArrayList outParams;
        INaviValue resultObject;
        long actualOut[];
        INaviValue[] autoElements;
        actualOut = null;

        parameters = new INaviActualParameter[0];
        outParams = new ParamArrayList();
        resultObject = _naviObject.executeMethod("GetReadsOnSLUValues", parameters, outParams);
        if (resultObject != null)
        {
            try
            {
                autoElements = resultObject.getAsArray();
                actualOut = new long[autoElements.length];
                for (int i = 0; i < autoElements.length; i++)
                {
                    actualOut[i] = autoElements[i].getAsUInt();
                }
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetReadsOnSLUValues obtaining return result", "GetReadsOnSLUValues");
                throw ex;
            }
        }
        return actualOut;
    }

    /**
     * Same one-argument numeric shape, naming the operation "GetWritesLargerThanChunkSize".
     */
    public long GetWritesLargerThanChunkSize(long whichSP)
    throws Exception
    {
        INaviActualParameter parameters[];
        ParamArrayList outParams;
        INaviValue resultObject;
        long actualOut;
        Param xparam1;
        actualOut = 0;
        xparam1 = new Param("whichSP", whichSP);
        parameters = new INaviActualParameter[1];
        parameters[0] = xparam1;
        outParams = new ParamArrayList();
        resultObject = _naviObject.executeMethod("GetWritesLargerThanChunkSize", parameters, outParams);
        if (resultObject != null)
        {
            try
            {
                actualOut = resultObject.getAsUInt();
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetWritesLargerThanChunkSize obtaining return result", "GetWritesLargerThanChunkSize");
                throw ex;
            }
        }
        return actualOut;
    }

    /**
     * Operation form of the `WritesLargerThanChunkSizeValues` property, converted element by
     * element.
     */
    public long[] GetWritesLargerThanChunkSizeValues()
    throws Exception
    {
        INaviActualParameter parameters[];
        ParamArrayList outParams;
        INaviValue resultObject;
        long actualOut[];
        INaviValue[] autoElements;
        actualOut = null;

        parameters = new INaviActualParameter[0];
        outParams = new ParamArrayList();
        resultObject = _naviObject.executeMethod("GetWritesLargerThanChunkSizeValues", parameters, outParams);
        if (resultObject != null)
        {
            try
            {
                autoElements = resultObject.getAsArray();
                actualOut = new long[autoElements.length];
                for (int i = 0; i < autoElements.length; i++)
                {
                    actualOut[i] = autoElements[i].getAsUInt();
                }
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetWritesLargerThanChunkSizeValues obtaining return result", "GetWritesLargerThanChunkSizeValues");
                throw ex;
            }
        }
        return actualOut;
    }

    /**
     * Same one-argument numeric shape, naming the operation "GetWritesTriggeringCOW".
     */
    public long GetWritesTriggeringCOW(long whichSP)
    throws Exception
    {
        INaviActualParameter parameters[];
        ParamArrayList outParams;
        INaviValue resultObject;
        long actualOut;
        Param xparam1;
        actualOut = 0;
        xparam1 = new Param("whichSP", whichSP);
        parameters = new INaviActualParameter[1];
        parameters[0] = xparam1;
        outParams = new ParamArrayList();
        resultObject = _naviObject.executeMethod("GetWritesTriggeringCOW", parameters, outParams);
        if (resultObject != null)
        {
            try
            {
                actualOut = resultObject.getAsUInt();
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetWritesTriggeringCOW obtaining return result", "GetWritesTriggeringCOW");
                throw ex;
            }
        }
        return actualOut;
    }

    /**
     * Operation form of the `WritesTriggeringCOWValues` property.
     */
    public long[] GetWritesTriggeringCOWValues()
    throws Exception
    {
        INaviActualParameter parameters[];
        ParamArrayList outParams;
        INaviValue resultObject;
        long actualOut[];
        INaviValue[] autoElements;
        actualOut = null;

        parameters = new INaviActualParameter[0];
        outParams = new ParamArrayList();
        resultObject = _naviObject.executeMethod("GetWritesTriggeringCOWValues", parameters, outParams);
        if (resultObject != null)
        {
            try
            {
                autoElements = resultObject.getAsArray();
                actualOut = new long[autoElements.length];
                for (int i = 0; i < autoElements.length; i++)
                {
                    actualOut[i] = autoElements[i].getAsUInt();
                }
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetWritesTriggeringCOWValues obtaining return result", "GetWritesTriggeringCOWValues");
                throw ex;
            }
        }
        return actualOut;
    }

    /**
     * Same one-argument numeric shape, naming the operation "GetWritesOnTLU".
     */
    public long GetWritesOnTLU(long whichSP)
    throws Exception
    {
        INaviActualParameter parameters[];
        ParamArrayList outParams;
        INaviValue resultObject;
        long actualOut;
        Param xparam1;
        actualOut = 0;
        xparam1 = new Param("whichSP", whichSP);
        parameters = new INaviActualParameter[1];
        parameters[0] = xparam1;
        outParams = new ParamArrayList();
        resultObject = _naviObject.executeMethod("GetWritesOnTLU", parameters, outParams);
        if (resultObject != null)
        {
            try
            {
                actualOut = resultObject.getAsUInt();
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetWritesOnTLU obtaining return result", "GetWritesOnTLU");
                throw ex;
            }
        }
        return actualOut;
    }

    /**
     * Operation form of the `WritesOnTLUValues` property.
     */
    public long[] GetWritesOnTLUValues()
    throws Exception
    {
        INaviActualParameter parameters[];
        ParamArrayList outParams;
        INaviValue resultObject;
        long actualOut[];
        INaviValue[] autoElements;
        actualOut = null;

        parameters = new INaviActualParameter[0];
        outParams = new ParamArrayList();
        resultObject = _naviObject.executeMethod("GetWritesOnTLUValues", parameters, outParams);
        if (resultObject != null)
        {
            try
            {
                autoElements = resultObject.getAsArray();
                actualOut = new long[autoElements.length];
                for (int i = 0; i < autoElements.length; i++)
                {
                    actualOut[i] = autoElements[i].getAsUInt();
                }
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetWritesOnTLUValues obtaining return result", "GetWritesOnTLUValues");
                throw ex;
            }
        }
        return actualOut;
    }

    /**
     * Same one-argument numeric shape, naming the operation "GetChunksUsed".
     */
    public long GetChunksUsed(long whichSP)
    throws Exception
    {
        INaviActualParameter parameters[];
        ParamArrayList outParams;
        INaviValue resultObject;
        long actualOut;
        Param xparam1;
        actualOut = 0;
        xparam1 = new Param("whichSP", whichSP);
        parameters = new INaviActualParameter[1];
        parameters[0] = xparam1;
        outParams = new ParamArrayList();
        resultObject = _naviObject.executeMethod("GetChunksUsed", parameters, outParams);
        if (resultObject != null)
        {
            try
            {
                actualOut = resultObject.getAsUInt();
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetChunksUsed obtaining return result", "GetChunksUsed");
                throw ex;
            }
        }
        return actualOut;
    }

    /**
     * Operation form of the `ChunksUsedValues` property.
     */
    public long[] GetChunksUsedValues()
    throws Exception
    {
        INaviActualParameter parameters[];
        ParamArrayList outParams;
        INaviValue resultObject;
        long actualOut[];
        INaviValue[] autoElements;
        actualOut = null;

        parameters = new INaviActualParameter[0];
        outParams = new ParamArrayList();
        resultObject = _naviObject.executeMethod("GetChunksUsedValues", parameters, outParams);
        if (resultObject != null)
        {
            try
            {
                autoElements = resultObject.getAsArray();
                actualOut = new long[autoElements.length];
                for (int i = 0; i < autoElements.length; i++)
                {
                    actualOut[i] = autoElements[i].getAsUInt();
                }
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetChunksUsedValues obtaining return result", "GetChunksUsedValues");
                throw ex;
            }
        }
        return actualOut;
    }

    /**
     * Has no matching property getter in this class; the value comes only from this operation, and
     * a null result returns 0.
     */
    public long GetCacheSize(long whichSP)
    throws Exception
    {
        INaviActualParameter parameters[];
        ParamArrayList outParams;
        INaviValue resultObject;
        long actualOut;
        Param xparam1;
        actualOut = 0;
        xparam1 = new Param("whichSP", whichSP);
        parameters = new INaviActualParameter[1];
        parameters[0] = xparam1;
        outParams = new ParamArrayList();
        resultObject = _naviObject.executeMethod("GetCacheSize", parameters, outParams);
        if (resultObject != null)
        {
            try
            {
                actualOut = resultObject.getAsUInt();
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetCacheSize obtaining return result", "GetCacheSize");
                throw ex;
            }
        }
        return actualOut;
    }

    /**
     * Fetched in a separate remote call from `GetCacheSize`, so comparing the two results compares
     * values that may come from different moments.
     */
    public long GetFreeCacheSize(long whichSP)
    throws Exception
    {
        INaviActualParameter parameters[];
        ParamArrayList outParams;
        INaviValue resultObject;
        long actualOut;
        Param xparam1;
        actualOut = 0;
        xparam1 = new Param("whichSP", whichSP);
        parameters = new INaviActualParameter[1];
        parameters[0] = xparam1;
        outParams = new ParamArrayList();
        resultObject = _naviObject.executeMethod("GetFreeCacheSize", parameters, outParams);
        if (resultObject != null)
        {
            try
            {
                actualOut = resultObject.getAsUInt();
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetFreeCacheSize obtaining return result", "GetFreeCacheSize");
                throw ex;
            }
        }
        return actualOut;
    }

    /**
     * Returns a boolean through `getAsBool`, whereas `GetIsPerformanceValidValues` and the
     * `IsPerformanceValidValues` property return `long` arrays.
     */
    public boolean IsPerformanceValid(long whichSP)
    throws Exception
    {
        INaviActualParameter parameters[];
        ParamArrayList outParams;
        INaviValue resultObject;
        boolean actualOut;
        Param xparam1;
        actualOut = false;
        xparam1 = new Param("whichSP", whichSP);
        parameters = new INaviActualParameter[1];
        parameters[0] = xparam1;
        outParams = new ParamArrayList();
        resultObject = _naviObject.executeMethod("IsPerformanceValid", parameters, outParams);
        if (resultObject != null)
        {
            try
            {
                actualOut = resultObject.getAsBool();
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method IsPerformanceValid obtaining return result", "IsPerformanceValid");
                throw ex;
            }
        }
        return actualOut;
    }

    /**
     * Operation form of the `IsPerformanceValidValues` property: each element goes through
     * `getAsUInt`, not `getAsBool`.
     */
    public long[] GetIsPerformanceValidValues()
    throws Exception
    {
        INaviActualParameter parameters[];
        ParamArrayList outParams;
        INaviValue resultObject;
        long actualOut[];
        INaviValue[] autoElements;
        actualOut = null;

        parameters = new INaviActualParameter[0];
        outParams = new ParamArrayList();
        resultObject = _naviObject.executeMethod("GetIsPerformanceValidValues", parameters, outParams);
        if (resultObject != null)
        {
            try
            {
                autoElements = resultObject.getAsArray();
                actualOut = new long[autoElements.length];
                for (int i = 0; i < autoElements.length; i++)
                {
                    actualOut[i] = autoElements[i].getAsUInt();
                }
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method GetIsPerformanceValidValues obtaining return result", "GetIsPerformanceValidValues");
                throw ex;
            }
        }
        return actualOut;
    }

    /**
     * The three `UpdateSnapSession*` methods differ only in the wrapper type they accept and in
     * the operation name they call; each sends the source object's instance name rather than the
     * object itself.
     */
    public boolean UpdateSnapSession(JEV_SnapSession updateSource)
    throws Exception
    {
        INaviActualParameter parameters[];
        ParamArrayList outParams;
        INaviValue resultObject;
        boolean actualOut;
        Param xparam1;
        actualOut = false;
        // `updateSource` is dereferenced before any remote call, so a null argument throws a
        // `NullPointerException` here, outside the try block and without a log entry.
        xparam1 = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
        parameters = new INaviActualParameter[1];
        parameters[0] = xparam1;
        outParams = new ParamArrayList();
        resultObject = _naviObject.executeMethod("UpdateSnapSession", parameters, outParams);
        if (resultObject != null)
        {
            try
            {
                actualOut = resultObject.getAsBool();
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method UpdateSnapSession obtaining return result", "UpdateSnapSession");
                throw ex;
            }
        }
        return actualOut;
    }

    /**
     * Same as `UpdateSnapSession`, but it takes a `JEV_SnapSessionPerformance` and calls
     * "UpdateSnapSessionA".
     */
    public boolean UpdateSnapSessionA(JEV_SnapSessionPerformance updateSource)
    throws Exception
    {
        INaviActualParameter parameters[];
        ParamArrayList outParams;
        INaviValue resultObject;
        boolean actualOut;
        Param xparam1;
        actualOut = false;
        xparam1 = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
        parameters = new INaviActualParameter[1];
        parameters[0] = xparam1;
        outParams = new ParamArrayList();
        resultObject = _naviObject.executeMethod("UpdateSnapSessionA", parameters, outParams);
        if (resultObject != null)
        {
            try
            {
                actualOut = resultObject.getAsBool();
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method UpdateSnapSessionA obtaining return result", "UpdateSnapSessionA");
                throw ex;
            }
        }
        return actualOut;
    }

    /**
     * Same as `UpdateSnapSession`, but it takes a `JEV_SnapSessionMedia` and calls
     * "UpdateSnapSessionB".
     */
    public boolean UpdateSnapSessionB(JEV_SnapSessionMedia updateSource)
    throws Exception
    {
        INaviActualParameter parameters[];
        ParamArrayList outParams;
        INaviValue resultObject;
        boolean actualOut;
        Param xparam1;
        actualOut = false;
        xparam1 = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
        parameters = new INaviActualParameter[1];
        parameters[0] = xparam1;
        outParams = new ParamArrayList();
        resultObject = _naviObject.executeMethod("UpdateSnapSessionB", parameters, outParams);
        if (resultObject != null)
        {
            try
            {
                actualOut = resultObject.getAsBool();
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method UpdateSnapSessionB obtaining return result", "UpdateSnapSessionB");
                throw ex;
            }
        }
        return actualOut;
    }

    /**
     * The only wrapper here that sends two arguments and returns nothing. Any result of
     * `executeMethod` is discarded, and none of its exceptions pass through `JNfxLog` before
     * reaching the caller.
     */
    public void FactoryUpdate(JEV_SnapSessionMedia updateMedia, JEV_SnapSessionPerformance updatePerf)
    throws Exception
    {
        INaviActualParameter parameters[];
        ParamArrayList outParams;
        Param xparam1, xparam2;
        xparam1 = new Param("updateMedia", updateMedia.getNaviObject().getInstanceName());
        // The arguments are evaluated in order, so a null `updateMedia` throws before `updatePerf`
        // is checked, and no remote call is made if either one is null.
        xparam2 = new Param("updatePerf", updatePerf.getNaviObject().getInstanceName());
        parameters = new INaviActualParameter[2];
        parameters[0] = xparam1;
        // Slots 0 and 1 hold media, then performance; each `Param` also carries its own name.
        parameters[1] = xparam2;
        outParams = new ParamArrayList();
        // With no try block here, any exception from the call goes straight to the caller without
        // a log entry.
        _naviObject.executeMethod("FactoryUpdate", parameters, outParams);
    }

    /**
     * The error objects returned by the rollback operations follow the `StopSession` conversion,
     * using the type name "EV_ERROR" and `JEV_ERRORFactory`. A null result returns `null`.
     */
    public JEV_ERROR IsRollBackOK()
    throws Exception
    {
        INaviActualParameter parameters[];
        ParamArrayList outParams;
        INaviValue resultObject;
        JEV_ERROR actualOut;
        actualOut = null;

        parameters = new INaviActualParameter[0];
        outParams = new ParamArrayList();
        resultObject = _naviObject.executeMethod("IsRollBackOK", parameters, outParams);
        if (resultObject != null)
        {
            try
            {
                actualOut = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(resultObject, "EV_ERROR"), true);
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method IsRollBackOK obtaining return result", "IsRollBackOK");
                throw ex;
            }
        }
        return actualOut;
    }

    /**
     * `flushDelay` is sent as given, including null, since `Param` is built from it without a
     * check here; the outcome is reported in the returned `JEV_ERROR` or as `null`.
     */
    public JEV_ERROR StartRollBack(String flushDelay)
    throws Exception
    {
        INaviActualParameter parameters[];
        ParamArrayList outParams;
        INaviValue resultObject;
        JEV_ERROR actualOut;
        Param xparam1;
        actualOut = null;
        xparam1 = new Param("flushDelay", flushDelay);
        parameters = new INaviActualParameter[1];
        parameters[0] = xparam1;
        outParams = new ParamArrayList();
        resultObject = _naviObject.executeMethod("StartRollBack", parameters, outParams);
        if (resultObject != null)
        {
            try
            {
                actualOut = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(resultObject, "EV_ERROR"), true);
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method StartRollBack obtaining return result", "StartRollBack");
                throw ex;
            }
        }
        return actualOut;
    }

    /**
     * `String` form of the delay setter; it shares the parameter name "flushDelay" with the `long`
     * form but calls a different operation name.
     */
    public JEV_ERROR SetRollBackFlushDelay(String flushDelay)
    throws Exception
    {
        INaviActualParameter parameters[];
        ParamArrayList outParams;
        INaviValue resultObject;
        JEV_ERROR actualOut;
        Param xparam1;
        actualOut = null;
        xparam1 = new Param("flushDelay", flushDelay);
        parameters = new INaviActualParameter[1];
        parameters[0] = xparam1;
        outParams = new ParamArrayList();
        resultObject = _naviObject.executeMethod("SetRollBackFlushDelay", parameters, outParams);
        if (resultObject != null)
        {
            try
            {
                actualOut = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(resultObject, "EV_ERROR"), true);
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method SetRollBackFlushDelay obtaining return result", "SetRollBackFlushDelay");
                throw ex;
            }
        }
        return actualOut;
    }

    /**
     * `long` form of the delay setter, calling "SetRollBackFlushDelayA"; apart from the argument
     * type it matches the `String` version.
     */
    public JEV_ERROR SetRollBackFlushDelayA(long flushDelay)
    throws Exception
    {
        INaviActualParameter parameters[];
        ParamArrayList outParams;
        INaviValue resultObject;
        JEV_ERROR actualOut;
        Param xparam1;
        actualOut = null;
        xparam1 = new Param("flushDelay", flushDelay);
        parameters = new INaviActualParameter[1];
        parameters[0] = xparam1;
        outParams = new ParamArrayList();
        resultObject = _naviObject.executeMethod("SetRollBackFlushDelayA", parameters, outParams);
        if (resultObject != null)
        {
            try
            {
                actualOut = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(resultObject, "EV_ERROR"), true);
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method SetRollBackFlushDelayA obtaining return result", "SetRollBackFlushDelayA");
                throw ex;
            }
        }
        return actualOut;
    }

    /**
     * Follows the association named "EV_HasLUNRegion" to "EV_SnapLUNRegion" objects and wraps each
     * one. It declares no checked exceptions and has no catch, so any runtime failure passes
     * through unlogged.
     */
    public JEV_SnapLUNRegion[] EV_HasLUNRegion(String keyNames[])
    {
        INaviObject nObjects[];
        JEV_SnapLUNRegion myObjects[];

        myObjects = null;
        // The same `keyNames` go to `associators` and to each factory call, so the lookup and the
        // wrappers share the caller's key list.
        nObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasLUNRegion", "EV_SnapLUNRegion", keyNames));
        if (nObjects != null)
        {
            // A null list and an empty list both leave `myObjects` as `null`, so this method never
            // returns a zero-length array and callers must test for `null`.
            if (nObjects.length != 0)
            {
                myObjects = new JEV_SnapLUNRegion[nObjects.length];
                // Index i of the result wraps index i of the fetched objects, so the order matches
                // `associators` output; with two related objects the result has length 2.
                for (int i = 0; i < nObjects.length; i++)
                    myObjects[i] = JEV_SnapLUNRegionFactory.Create(nObjects[i], keyNames);
            }
        }
        return myObjects;
    }
    /**
     * Same shape as `EV_HasLUNRegion`, following "EV_HasParentFeature" to "EV_SnapCopyFeature"
     * objects. It also returns `null` rather than an empty array when none are found.
     */
    public JEV_SnapCopyFeature[] EV_HasParentFeature(String keyNames[])
    {
        INaviObject nObjects[];
        JEV_SnapCopyFeature myObjects[];

        myObjects = null;
        nObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasParentFeature", "EV_SnapCopyFeature", keyNames));
        if (nObjects != null)
        {
            if (nObjects.length != 0)
            {
                myObjects = new JEV_SnapCopyFeature[nObjects.length];
                for (int i = 0; i < nObjects.length; i++)
                    myObjects[i] = JEV_SnapCopyFeatureFactory.Create(nObjects[i], keyNames);
            }
        }
        return myObjects;
    }
}
