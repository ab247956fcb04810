/*
 * Wraps one remote managed object, held in the inherited _naviObject, and exposes it as typed Java
 * calls. Property getters call testProperty, fetch the value by name with getPropertyByName and
 * convert it to a String, boolean, long, double or long array. Remote operations put their
 * arguments into Param arrays, call executeMethod by operation name, and turn the returned value
 * into a primitive, a long array or a wrapper built by a factory. Association walks call
 * associators and wrap each returned object with a factory. A conversion failure is written to
 * JNfxLog and the same exception is rethrown.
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

/**
 * Declares no fields of its own; every member works through the _naviObject and testProperty
 * inherited from JEV_Object, so any state lives in the superclass and the remote object behind it.
 */
public class JEV_SnapSessionAuto extends com.emc.navisphere.gui.wrappers.JEV_Object
{

    /**
     * Passes the object straight to the matching JEV_Object constructor; the four constructors
     * differ only in which superclass overload they reach.
     */
    public JEV_SnapSessionAuto(final INaviObject naviObject)
    { super(naviObject);   }

    /**
     * Forwards bRefresh unchanged; what the flag does is decided in JEV_Object, not in this class.
     */
    public JEV_SnapSessionAuto(final INaviObject naviObject,
			       final boolean bRefresh)
    { super(naviObject,bRefresh);    }

    /**
     * Forwards classProperties unchanged to the superclass overload that takes a property-name
     * list.
     */
    public JEV_SnapSessionAuto(final INaviObject naviObject,
			       final String[] classProperties)
    {   super(naviObject, classProperties);    }

    /**
     * Forwards both the flag and the property list to the three-argument superclass constructor,
     * in the same order.
     */
    public JEV_SnapSessionAuto(final INaviObject naviObject,
			       final boolean bRefresh,
			       final String[] classProperties)
    { super(naviObject,bRefresh, classProperties); }


        /**
         * Returns the SessionName property as text. Lookup and conversion share one try block, so
         * a failure in either is logged under the tag EV_SnapSession and the same exception object
         * is rethrown, keeping its type and stack trace for the caller.
         */
        public String SessionName() throws Exception    {
        final String badValue = "unavailable";

        // testProperty runs outside the try block, so anything it throws reaches the caller
        // without the log entry below; every property getter in this class places the call the
        // same way, before its lookup.
        this.testProperty("SessionName");
        String SessionName =  badValue;

        try 	{
            INaviProperty TheValue =
                _naviObject.getPropertyByName("SessionName");
            // If getPropertyByName or getValue returned null, the chained call would throw
            // NullPointerException inside the try, which then takes the same log-and-rethrow path
            // as any other failure.
            SessionName =  TheValue.getValue().getAsString();
        }
        catch (Exception e) 	{
            JNfxLog.ERROR(
                "Exception detected obtaining property SessionName in class EV_SnapSession",
                "EV_SnapSession");
            // Rethrowing e instead of returning the initial value means a failed lookup or
            // conversion reaches the caller as an exception, never as the text "unavailable".
            throw e;
        }       
        return (SessionName);
    }

    /**
     * Returns the IsSimulated property converted with getAsBool; follows the same check, fetch,
     * convert, log-and-rethrow sequence as SessionName.
     */
    public boolean IsSimulated() throws Exception    {
        final boolean badValue = false;

        this.testProperty("IsSimulated");
        boolean IsSimulated =  badValue;

        try 	{
            INaviProperty TheValue =
                _naviObject.getPropertyByName("IsSimulated");
            // Any exception raised by getAsBool is caught below, logged and rethrown, so the
            // method has no path that hands back false after a failure.
            IsSimulated =  TheValue.getValue().getAsBool();
        }
        catch (Exception e) 	{
            JNfxLog.ERROR(
                "Exception detected obtaining property IsSimulated in class EV_SnapSession",
                "EV_SnapSession");
            throw e;
        }       
        return (IsSimulated);
    }

    /**
     * Returns the IsPersistent property as a boolean, using the same sequence as the other boolean
     * getters.
     */
    public boolean IsPersistent() throws Exception    {
        final boolean badValue = false;

        this.testProperty("IsPersistent");
        boolean IsPersistent =  badValue;

        try 	{
            INaviProperty TheValue =
                _naviObject.getPropertyByName("IsPersistent");
            IsPersistent =  TheValue.getValue().getAsBool();
        }
        catch (Exception e) 	{
            JNfxLog.ERROR(
                "Exception detected obtaining property IsPersistent in class EV_SnapSession",
                "EV_SnapSession");
            throw e;
        }       
        return (IsPersistent);
    }

    /**
     * Returns the IsTransitioning property as a boolean; each call reads the property again
     * through _naviObject, so two calls can differ if the underlying object changes in between.
     */
    public boolean IsTransitioning() throws Exception    {
        final boolean badValue = false;

        this.testProperty("IsTransitioning");
        boolean IsTransitioning =  badValue;

        try 	{
            INaviProperty TheValue =
                _naviObject.getPropertyByName("IsTransitioning");
            IsTransitioning =  TheValue.getValue().getAsBool();
        }
        catch (Exception e) 	{
            JNfxLog.ERROR(
                "Exception detected obtaining property IsTransitioning in class EV_SnapSession",
                "EV_SnapSession");
            throw e;
        }       
        return (IsTransitioning);
    }

    /**
     * Returns the NumberOfLUNRegions property read through getAsUInt and stored in a long; the
     * initial 0 is overwritten on success and never returned after a failure, because the catch
     * rethrows.
     */
    public long NumberOfLUNRegions() throws Exception    {
        final long badValue = 0;

        this.testProperty("NumberOfLUNRegions");
        long NumberOfLUNRegions =  badValue;

        try 	{
            INaviProperty TheValue =
                _naviObject.getPropertyByName("NumberOfLUNRegions");
            NumberOfLUNRegions =  TheValue.getValue().getAsUInt();
        }
        catch (Exception e) 	{
            JNfxLog.ERROR(
                "Exception detected obtaining property NumberOfLUNRegions in class EV_SnapSession",
                "EV_SnapSession");
            throw e;
        }       
        return (NumberOfLUNRegions);
    }

    /**
     * Reads an array-valued property and copies it element by element into a new long array of the
     * same length, converting each element with getAsUInt. Example: a source array of three values
     * gives a long[3] holding them in the same order; an empty source gives long[0], not null.
     */
    public long[] ReadsOnCacheValues() throws Exception    {
        final long[] badValue = null;

        this.testProperty("ReadsOnCacheValues");
        long[] ReadsOnCacheValues =  badValue;

        try 	{
            INaviProperty TheValue =
                _naviObject.getPropertyByName("ReadsOnCacheValues");
            INaviValue[] ValueArray = TheValue.getValue().getAsArray();
            // The result is sized from the source before the loop, so index i stays inside both
            // arrays; if one element's conversion throws, the partly filled array is never
            // returned and only the exception leaves the method.
            ReadsOnCacheValues = new long[ValueArray.length];
            for(int i=0;i < ReadsOnCacheValues.length;i++) 	{
                ReadsOnCacheValues[i] = ValueArray[i].getAsUInt();
            }
        }
        catch (Exception e) 	{
            JNfxLog.ERROR(
                "Exception detected obtaining property ReadsOnCacheValues in class EV_SnapSession",
                "EV_SnapSession");
            throw e;
        }       
        return (ReadsOnCacheValues);
    }

    /**
     * Same element-by-element copy as ReadsOnCacheValues, for the property named ReadsOnSLUValues;
     * result length always equals the source array length.
     */
    public long[] ReadsOnSLUValues() throws Exception    {
        final long[] badValue = null;

        this.testProperty("ReadsOnSLUValues");
        long[] ReadsOnSLUValues =  badValue;

        try 	{
            INaviProperty TheValue =
                _naviObject.getPropertyByName("ReadsOnSLUValues");
            INaviValue[] ValueArray = TheValue.getValue().getAsArray();
            ReadsOnSLUValues = new long[ValueArray.length];
            for(int i=0;i < ReadsOnSLUValues.length;i++) 	{
                ReadsOnSLUValues[i] = ValueArray[i].getAsUInt();
            }
        }
        catch (Exception e) 	{
            JNfxLog.ERROR(
                "Exception detected obtaining property ReadsOnSLUValues in class EV_SnapSession",
                "EV_SnapSession");
            throw e;
        }       
        return (ReadsOnSLUValues);
    }

    /**
     * Copies the WritesLargerThanChunkSizeValues array property into a new long array, converting
     * each entry with getAsUInt; a failure on any entry is logged and rethrown.
     */
    public long[] WritesLargerThanChunkSizeValues() throws Exception    {
        final long[] badValue = null;

        this.testProperty("WritesLargerThanChunkSizeValues");
        long[] WritesLargerThanChunkSizeValues =  badValue;

        try 	{
            INaviProperty TheValue =
                _naviObject.getPropertyByName("WritesLargerThanChunkSizeValues");
            INaviValue[] ValueArray = TheValue.getValue().getAsArray();
            WritesLargerThanChunkSizeValues = new long[ValueArray.length];
            for(int i=0;i < WritesLargerThanChunkSizeValues.length;i++) 	{
                WritesLargerThanChunkSizeValues[i] = ValueArray[i].getAsUInt();
            }
        }
        catch (Exception e) 	{
            JNfxLog.ERROR(
                "Exception detected obtaining property WritesLargerThanChunkSizeValues in class EV_SnapSession",
                "EV_SnapSession");
            throw e;
        }       
        return (WritesLargerThanChunkSizeValues);
    }

    /**
     * Copies the WritesTriggeringCOWValues array property into a new long array of equal length
     * and order.
     */
    public long[] WritesTriggeringCOWValues() throws Exception    {
        final long[] badValue = null;

        this.testProperty("WritesTriggeringCOWValues");
        long[] WritesTriggeringCOWValues =  badValue;

        try 	{
            INaviProperty TheValue =
                _naviObject.getPropertyByName("WritesTriggeringCOWValues");
            INaviValue[] ValueArray = TheValue.getValue().getAsArray();
            WritesTriggeringCOWValues = new long[ValueArray.length];
            for(int i=0;i < WritesTriggeringCOWValues.length;i++) 	{
                WritesTriggeringCOWValues[i] = ValueArray[i].getAsUInt();
            }
        }
        catch (Exception e) 	{
            JNfxLog.ERROR(
                "Exception detected obtaining property WritesTriggeringCOWValues in class EV_SnapSession",
                "EV_SnapSession");
            throw e;
        }       
        return (WritesTriggeringCOWValues);
    }

    /**
     * Copies the WritesOnTLUValues array property into a new long array, one getAsUInt conversion
     * per element.
     */
    public long[] WritesOnTLUValues() throws Exception    {
        final long[] badValue = null;

        this.testProperty("WritesOnTLUValues");
        long[] WritesOnTLUValues =  badValue;

        try 	{
            INaviProperty TheValue =
                _naviObject.getPropertyByName("WritesOnTLUValues");
            INaviValue[] ValueArray = TheValue.getValue().getAsArray();
            WritesOnTLUValues = new long[ValueArray.length];
            for(int i=0;i < WritesOnTLUValues.length;i++) 	{
                WritesOnTLUValues[i] = ValueArray[i].getAsUInt();
            }
        }
        catch (Exception e) 	{
            JNfxLog.ERROR(
                "Exception detected obtaining property WritesOnTLUValues in class EV_SnapSession",
                "EV_SnapSession");
            throw e;
        }       
        return (WritesOnTLUValues);
    }

    /**
     * Copies the ChunksUsedValues array property into a new long array; an empty property array
     * gives an empty result.
     */
    public long[] ChunksUsedValues() throws Exception    {
        final long[] badValue = null;

        this.testProperty("ChunksUsedValues");
        long[] ChunksUsedValues =  badValue;

        try 	{
            INaviProperty TheValue =
                _naviObject.getPropertyByName("ChunksUsedValues");
            INaviValue[] ValueArray = TheValue.getValue().getAsArray();
            ChunksUsedValues = new long[ValueArray.length];
            for(int i=0;i < ChunksUsedValues.length;i++) 	{
                ChunksUsedValues[i] = ValueArray[i].getAsUInt();
            }
        }
        catch (Exception e) 	{
            JNfxLog.ERROR(
                "Exception detected obtaining property ChunksUsedValues in class EV_SnapSession",
                "EV_SnapSession");
            throw e;
        }       
        return (ChunksUsedValues);
    }

    /**
     * Despite the Is prefix, each element is read with getAsUInt and returned as a long, so
     * callers receive numbers, one per entry of the source array, not booleans.
     */
    public long[] IsPerformanceValidValues() throws Exception    {
        final long[] badValue = null;

        this.testProperty("IsPerformanceValidValues");
        long[] IsPerformanceValidValues =  badValue;

        try 	{
            INaviProperty TheValue =
                _naviObject.getPropertyByName("IsPerformanceValidValues");
            INaviValue[] ValueArray = TheValue.getValue().getAsArray();
            IsPerformanceValidValues = new long[ValueArray.length];
            for(int i=0;i < IsPerformanceValidValues.length;i++) 	{
                IsPerformanceValidValues[i] = ValueArray[i].getAsUInt();
            }
        }
        catch (Exception e) 	{
            JNfxLog.ERROR(
                "Exception detected obtaining property IsPerformanceValidValues in class EV_SnapSession",
                "EV_SnapSession");
            throw e;
        }       
        return (IsPerformanceValidValues);
    }

    /**
     * Returns the IsRollBackSupported property as a boolean via getAsBool.
     */
    public boolean IsRollBackSupported() throws Exception    {
        final boolean badValue = false;

        this.testProperty("IsRollBackSupported");
        boolean IsRollBackSupported =  badValue;

        try 	{
            INaviProperty TheValue =
                _naviObject.getPropertyByName("IsRollBackSupported");
            IsRollBackSupported =  TheValue.getValue().getAsBool();
        }
        catch (Exception e) 	{
            JNfxLog.ERROR(
                "Exception detected obtaining property IsRollBackSupported in class EV_SnapSession",
                "EV_SnapSession");
            throw e;
        }       
        return (IsRollBackSupported);
    }

    /**
     * The only property getter that converts with getAsDouble; the value is returned as read, with
     * no scaling or clamping done here.
     */
    public double SPPercentComplete() throws Exception    {
        final double badValue = 0;

        this.testProperty("SPPercentComplete");
        double SPPercentComplete =  badValue;

        try 	{
            INaviProperty TheValue =
                _naviObject.getPropertyByName("SPPercentComplete");
            SPPercentComplete =  TheValue.getValue().getAsDouble();
        }
        catch (Exception e) 	{
            JNfxLog.ERROR(
                "Exception detected obtaining property SPPercentComplete in class EV_SnapSession",
                "EV_SnapSession");
            throw e;
        }       
        return (SPPercentComplete);
    }

    /**
     * Returns the IsRollBackInProgress property as a boolean; it is read fresh on every call.
     */
    public boolean IsRollBackInProgress() throws Exception    {
        final boolean badValue = false;

        this.testProperty("IsRollBackInProgress");
        boolean IsRollBackInProgress =  badValue;

        try 	{
            INaviProperty TheValue =
                _naviObject.getPropertyByName("IsRollBackInProgress");
            IsRollBackInProgress =  TheValue.getValue().getAsBool();
        }
        catch (Exception e) 	{
            JNfxLog.ERROR(
                "Exception detected obtaining property IsRollBackInProgress in class EV_SnapSession",
                "EV_SnapSession");
            throw e;
        }       
        return (IsRollBackInProgress);
    }

    /**
     * Reads the delay as text via getAsString; the setters further down accept the delay either as
     * a String or as a long and send each to a differently named remote operation.
     */
    public String RollBackFlushDelay() throws Exception    {
        final String badValue = "unavailable";

        this.testProperty("RollBackFlushDelay");
        String RollBackFlushDelay =  badValue;

        try 	{
            INaviProperty TheValue =
                _naviObject.getPropertyByName("RollBackFlushDelay");
            RollBackFlushDelay =  TheValue.getValue().getAsString();
        }
        catch (Exception e) 	{
            JNfxLog.ERROR(
                "Exception detected obtaining property RollBackFlushDelay in class EV_SnapSession",
                "EV_SnapSession");
            throw e;
        }       
        return (RollBackFlushDelay);
    }

    /**
     * Returns the RollBackChunksNotRolled counter read through getAsUInt into a long.
     */
    public long RollBackChunksNotRolled() throws Exception    {
        final long badValue = 0;

        this.testProperty("RollBackChunksNotRolled");
        long RollBackChunksNotRolled =  badValue;

        try 	{
            INaviProperty TheValue =
                _naviObject.getPropertyByName("RollBackChunksNotRolled");
            RollBackChunksNotRolled =  TheValue.getValue().getAsUInt();
        }
        catch (Exception e) 	{
            JNfxLog.ERROR(
                "Exception detected obtaining property RollBackChunksNotRolled in class EV_SnapSession",
                "EV_SnapSession");
            throw e;
        }       
        return (RollBackChunksNotRolled);
    }

    /**
     * Returns the RollBackChunksRolled counter; each counter getter reads its own property
     * independently, so values fetched by separate calls need not come from one moment.
     */
    public long RollBackChunksRolled() throws Exception    {
        final long badValue = 0;

        this.testProperty("RollBackChunksRolled");
        long RollBackChunksRolled =  badValue;

        try 	{
            INaviProperty TheValue =
                _naviObject.getPropertyByName("RollBackChunksRolled");
            RollBackChunksRolled =  TheValue.getValue().getAsUInt();
        }
        catch (Exception e) 	{
            JNfxLog.ERROR(
                "Exception detected obtaining property RollBackChunksRolled in class EV_SnapSession",
                "EV_SnapSession");
            throw e;
        }       
        return (RollBackChunksRolled);
    }

    /**
     * Returns the RollBackSessionReads counter as a long.
     */
    public long RollBackSessionReads() throws Exception    {
        final long badValue = 0;

        this.testProperty("RollBackSessionReads");
        long RollBackSessionReads =  badValue;

        try 	{
            INaviProperty TheValue =
                _naviObject.getPropertyByName("RollBackSessionReads");
            RollBackSessionReads =  TheValue.getValue().getAsUInt();
        }
        catch (Exception e) 	{
            JNfxLog.ERROR(
                "Exception detected obtaining property RollBackSessionReads in class EV_SnapSession",
                "EV_SnapSession");
            throw e;
        }       
        return (RollBackSessionReads);
    }

    /**
     * Returns the RollBackSessionWrites counter as a long.
     */
    public long RollBackSessionWrites() throws Exception    {
        final long badValue = 0;

        this.testProperty("RollBackSessionWrites");
        long RollBackSessionWrites =  badValue;

        try 	{
            INaviProperty TheValue =
                _naviObject.getPropertyByName("RollBackSessionWrites");
            RollBackSessionWrites =  TheValue.getValue().getAsUInt();
        }
        catch (Exception e) 	{
            JNfxLog.ERROR(
                "Exception detected obtaining property RollBackSessionWrites in class EV_SnapSession",
                "EV_SnapSession");
            throw e;
        }       
        return (RollBackSessionWrites);
    }

    /**
     * Returns the RollBackSpanningReads counter as a long.
     */
    public long RollBackSpanningReads() throws Exception    {
        final long badValue = 0;

        this.testProperty("RollBackSpanningReads");
        long RollBackSpanningReads =  badValue;

        try 	{
            INaviProperty TheValue =
                _naviObject.getPropertyByName("RollBackSpanningReads");
            RollBackSpanningReads =  TheValue.getValue().getAsUInt();
        }
        catch (Exception e) 	{
            JNfxLog.ERROR(
                "Exception detected obtaining property RollBackSpanningReads in class EV_SnapSession",
                "EV_SnapSession");
            throw e;
        }       
        return (RollBackSpanningReads);
    }

    /**
     * Returns the RollBackSpanningWrites counter as a long.
     */
    public long RollBackSpanningWrites() throws Exception    {
        final long badValue = 0;

        this.testProperty("RollBackSpanningWrites");
        long RollBackSpanningWrites =  badValue;

        try 	{
            INaviProperty TheValue =
                _naviObject.getPropertyByName("RollBackSpanningWrites");
            RollBackSpanningWrites =  TheValue.getValue().getAsUInt();
        }
        catch (Exception e) 	{
            JNfxLog.ERROR(
                "Exception detected obtaining property RollBackSpanningWrites in class EV_SnapSession",
                "EV_SnapSession");
            throw e;
        }       
        return (RollBackSpanningWrites);
    }

    /**
     * Returns the RollBackBlocksRead counter as a long.
     */
    public long RollBackBlocksRead() throws Exception    {
        final long badValue = 0;

        this.testProperty("RollBackBlocksRead");
        long RollBackBlocksRead =  badValue;

        try 	{
            INaviProperty TheValue =
                _naviObject.getPropertyByName("RollBackBlocksRead");
            RollBackBlocksRead =  TheValue.getValue().getAsUInt();
        }
        catch (Exception e) 	{
            JNfxLog.ERROR(
                "Exception detected obtaining property RollBackBlocksRead in class EV_SnapSession",
                "EV_SnapSession");
            throw e;
        }       
        return (RollBackBlocksRead);
    }

    /**
     * Returns the RollBackBlocksWritten counter as a long.
     */
    public long RollBackBlocksWritten() throws Exception    {
        final long badValue = 0;

        this.testProperty("RollBackBlocksWritten");
        long RollBackBlocksWritten =  badValue;

        try 	{
            INaviProperty TheValue =
                _naviObject.getPropertyByName("RollBackBlocksWritten");
            RollBackBlocksWritten =  TheValue.getValue().getAsUInt();
        }
        catch (Exception e) 	{
            JNfxLog.ERROR(
                "Exception detected obtaining property RollBackBlocksWritten in class EV_SnapSession",
                "EV_SnapSession");
            throw e;
        }       
        return (RollBackBlocksWritten);
    }

    /**
     * Returns the RollBackChunksFlushed counter as a long.
     */
    public long RollBackChunksFlushed() throws Exception    {
        final long badValue = 0;

        this.testProperty("RollBackChunksFlushed");
        long RollBackChunksFlushed =  badValue;

        try 	{
            INaviProperty TheValue =
                _naviObject.getPropertyByName("RollBackChunksFlushed");
            RollBackChunksFlushed =  TheValue.getValue().getAsUInt();
        }
        catch (Exception e) 	{
            JNfxLog.ERROR(
                "Exception detected obtaining property RollBackChunksFlushed in class EV_SnapSession",
                "EV_SnapSession");
            throw e;
        }       
        return (RollBackChunksFlushed);
    }

    /**
     * Returns the RollBackChunksInvalidated counter as a long.
     */
    public long RollBackChunksInvalidated() throws Exception    {
        final long badValue = 0;

        this.testProperty("RollBackChunksInvalidated");
        long RollBackChunksInvalidated =  badValue;

        try 	{
            INaviProperty TheValue =
                _naviObject.getPropertyByName("RollBackChunksInvalidated");
            RollBackChunksInvalidated =  TheValue.getValue().getAsUInt();
        }
        catch (Exception e) 	{
            JNfxLog.ERROR(
                "Exception detected obtaining property RollBackChunksInvalidated in class EV_SnapSession",
                "EV_SnapSession");
            throw e;
        }       
        return (RollBackChunksInvalidated);
    }

    /**
     * Returns the IsIncremental property as a boolean.
     */
    public boolean IsIncremental() throws Exception    {
        final boolean badValue = false;

        this.testProperty("IsIncremental");
        boolean IsIncremental =  badValue;

        try 	{
            INaviProperty TheValue =
                _naviObject.getPropertyByName("IsIncremental");
            IsIncremental =  TheValue.getValue().getAsBool();
        }
        catch (Exception e) 	{
            JNfxLog.ERROR(
                "Exception detected obtaining property IsIncremental in class EV_SnapSession",
                "EV_SnapSession");
            throw e;
        }       
        return (IsIncremental);
    }

    /**
     * Returns the IsISCMarked property as a boolean.
     */
    public boolean IsISCMarked() throws Exception    {
        final boolean badValue = false;

        this.testProperty("IsISCMarked");
        boolean IsISCMarked =  badValue;

        try 	{
            INaviProperty TheValue =
                _naviObject.getPropertyByName("IsISCMarked");
            IsISCMarked =  TheValue.getValue().getAsBool();
        }
        catch (Exception e) 	{
            JNfxLog.ERROR(
                "Exception detected obtaining property IsISCMarked in class EV_SnapSession",
                "EV_SnapSession");
            throw e;
        }       
        return (IsISCMarked);
    }

    /**
     * Returns ISCCopyType as a raw long read through getAsUInt; no mapping to named values happens
     * here.
     */
    public long ISCCopyType() throws Exception    {
        final long badValue = 0;

        this.testProperty("ISCCopyType");
        long ISCCopyType =  badValue;

        try 	{
            INaviProperty TheValue =
                _naviObject.getPropertyByName("ISCCopyType");
            ISCCopyType =  TheValue.getValue().getAsUInt();
        }
        catch (Exception e) 	{
            JNfxLog.ERROR(
                "Exception detected obtaining property ISCCopyType in class EV_SnapSession",
                "EV_SnapSession");
            throw e;
        }       
        return (ISCCopyType);
    }

    /**
     * Returns ISCBlocksToBeCopiedNext as a long; a separate getter reads ISCBlocksToBeCopiedNow.
     */
    public long ISCBlocksToBeCopiedNext() throws Exception    {
        final long badValue = 0;

        this.testProperty("ISCBlocksToBeCopiedNext");
        long ISCBlocksToBeCopiedNext =  badValue;

        try 	{
            INaviProperty TheValue =
                _naviObject.getPropertyByName("ISCBlocksToBeCopiedNext");
            ISCBlocksToBeCopiedNext =  TheValue.getValue().getAsUInt();
        }
        catch (Exception e) 	{
            JNfxLog.ERROR(
                "Exception detected obtaining property ISCBlocksToBeCopiedNext in class EV_SnapSession",
                "EV_SnapSession");
            throw e;
        }       
        return (ISCBlocksToBeCopiedNext);
    }

    /**
     * Returns ISCTimeLastMarked as the raw long from getAsUInt; no unit or calendar conversion is
     * applied.
     */
    public long ISCTimeLastMarked() throws Exception    {
        final long badValue = 0;

        this.testProperty("ISCTimeLastMarked");
        long ISCTimeLastMarked =  badValue;

        try 	{
            INaviProperty TheValue =
                _naviObject.getPropertyByName("ISCTimeLastMarked");
            ISCTimeLastMarked =  TheValue.getValue().getAsUInt();
        }
        catch (Exception e) 	{
            JNfxLog.ERROR(
                "Exception detected obtaining property ISCTimeLastMarked in class EV_SnapSession",
                "EV_SnapSession");
            throw e;
        }       
        return (ISCTimeLastMarked);
    }

    /**
     * Returns the ISCChunksModified count as a long.
     */
    public long ISCChunksModified() throws Exception    {
        final long badValue = 0;

        this.testProperty("ISCChunksModified");
        long ISCChunksModified =  badValue;

        try 	{
            INaviProperty TheValue =
                _naviObject.getPropertyByName("ISCChunksModified");
            ISCChunksModified =  TheValue.getValue().getAsUInt();
        }
        catch (Exception e) 	{
            JNfxLog.ERROR(
                "Exception detected obtaining property ISCChunksModified in class EV_SnapSession",
                "EV_SnapSession");
            throw e;
        }       
        return (ISCChunksModified);
    }

    /**
     * Returns ISCGranularity as a raw long.
     */
    public long ISCGranularity() throws Exception    {
        final long badValue = 0;

        this.testProperty("ISCGranularity");
        long ISCGranularity =  badValue;

        try 	{
            INaviProperty TheValue =
                _naviObject.getPropertyByName("ISCGranularity");
            ISCGranularity =  TheValue.getValue().getAsUInt();
        }
        catch (Exception e) 	{
            JNfxLog.ERROR(
                "Exception detected obtaining property ISCGranularity in class EV_SnapSession",
                "EV_SnapSession");
            throw e;
        }       
        return (ISCGranularity);
    }

    /**
     * Returns ISCBlocksToBeCopiedNow as a long.
     */
    public long ISCBlocksToBeCopiedNow() throws Exception    {
        final long badValue = 0;

        this.testProperty("ISCBlocksToBeCopiedNow");
        long ISCBlocksToBeCopiedNow =  badValue;

        try 	{
            INaviProperty TheValue =
                _naviObject.getPropertyByName("ISCBlocksToBeCopiedNow");
            ISCBlocksToBeCopiedNow =  TheValue.getValue().getAsUInt();
        }
        catch (Exception e) 	{
            JNfxLog.ERROR(
                "Exception detected obtaining property ISCBlocksToBeCopiedNow in class EV_SnapSession",
                "EV_SnapSession");
            throw e;
        }       
        return (ISCBlocksToBeCopiedNow);
    }

    /**
     * Returns the IsUserCreated property as a boolean.
     */
    public boolean IsUserCreated() throws Exception    {
        final boolean badValue = false;

        this.testProperty("IsUserCreated");
        boolean IsUserCreated =  badValue;

        try 	{
            INaviProperty TheValue =
                _naviObject.getPropertyByName("IsUserCreated");
            IsUserCreated =  TheValue.getValue().getAsBool();
        }
        catch (Exception e) 	{
            JNfxLog.ERROR(
                "Exception detected obtaining property IsUserCreated in class EV_SnapSession",
                "EV_SnapSession");
            throw e;
        }       
        return (IsUserCreated);
    }

    /**
     * Returns the IsConsistentlyStarted property as a boolean; this is the last of the property
     * getters, and the members after it call remote operations instead of reading properties.
     */
    public boolean IsConsistentlyStarted() throws Exception    {
        final boolean badValue = false;

        this.testProperty("IsConsistentlyStarted");
        boolean IsConsistentlyStarted =  badValue;

        try 	{
            INaviProperty TheValue =
                _naviObject.getPropertyByName("IsConsistentlyStarted");
            IsConsistentlyStarted =  TheValue.getValue().getAsBool();
        }
        catch (Exception e) 	{
            JNfxLog.ERROR(
                "Exception detected obtaining property IsConsistentlyStarted in class EV_SnapSession",
                "EV_SnapSession");
            throw e;
        }       
        return (IsConsistentlyStarted);
    }
    /**
     * Calls the remote StopSession operation with no arguments and wraps the returned value as a
     * JEV_MultiError. A null result gives null; a non-null result is copied into an object of
     * class EV_MultiError and passed to the factory. Unlike the property getters, testProperty is
     * not called.
     */
    public  JEV_MultiError StopSession() throws Exception   {
        final  JEV_MultiError badValue = null;
        JEV_MultiError StopSession =  badValue;

 
        // An empty argument array is sent because the operation takes no inputs; a fresh
        // ParamArrayList is created on each call and is not read again here.
        final INaviActualParameter[] emptyMvarParams = {};
        final ParamArrayList  mvar_params = new ParamArrayList();
        // executeMethod sits outside the try block, so an exception from the remote call itself
        // reaches the caller without the log entry below.
        final INaviValue result = _naviObject.executeMethod(
                "StopSession", emptyMvarParams ,mvar_params);
    
        // Only a non-null result is converted; when the call returns null the method returns null,
        // so callers must check before use.
        if(result != null)      	{
            try 	{
                INaviObject Obj;
		// Copies the returned value into an INaviObject under the class name EV_MultiError; this
		// must happen before Create, which takes the object, not the raw value.
		Obj = WrapperUtility.CopyObjectFromValue(result, "EV_MultiError");
                StopSession = JEV_MultiErrorFactory.Create(Obj,true);
            }
            catch (Exception e) 	{
                JNfxLog.ERROR(
                    "Exception generated in method StopSession" +
                    "obtaining return result",
                    "StopSession");
            // Rethrows the same exception after logging, so a conversion failure is never reported
            // as a null result.
            throw e;
            }
        }    	
        return(StopSession);
    }   
    /**
     * Calls the remote DestroySession operation with no arguments and wraps its result exactly as
     * StopSession does: null stays null, otherwise a JEV_MultiError is built from an EV_MultiError
     * copy.
     */
    public  JEV_MultiError DestroySession() throws Exception   {
        final  JEV_MultiError badValue = null;
        JEV_MultiError DestroySession =  badValue;

 
        final INaviActualParameter[] emptyMvarParams = {};
        final ParamArrayList  mvar_params = new ParamArrayList();
        // The remote call runs first and unguarded; only the conversion of its result is inside
        // the try block below.
        final INaviValue result = _naviObject.executeMethod(
                "DestroySession", emptyMvarParams ,mvar_params);
    
        if(result != null)      	{
            try 	{
                INaviObject Obj;
		Obj = WrapperUtility.CopyObjectFromValue(result, "EV_MultiError");
                DestroySession = JEV_MultiErrorFactory.Create(Obj,true);
            }
            catch (Exception e) 	{
                JNfxLog.ERROR(
                    "Exception generated in method DestroySession" +
                    "obtaining return result",
                    "DestroySession");
            throw e;
            }
        }    	
        return(DestroySession);
    }   
    /**
     * Calls DoesSessionUseSP with the given value paired to the name whichSP and returns the
     * result through getAsBool. A null result returns false, the same as a real false answer.
     */
    public boolean  DoesSessionUseSP(long ArgwhichSP)
            throws Exception   {
        final boolean badValue = false;
        boolean DoesSessionUseSP =  badValue;

 

        // Pairs the argument with the name whichSP; the value is passed through as given, with no
        // range check in this method.
        final Param paramwhichSP = new Param("whichSP",
                      ArgwhichSP);
	final Param[] methodParams = {paramwhichSP};      
 
        // Param[] is assigned to INaviActualParameter[] through array covariance, so Param must
        // implement that interface; storing any other implementation into ParamArray would throw
        // ArrayStoreException.
        final INaviActualParameter[] ParamArray = methodParams;    
        final ParamArrayList  mvar_params = new ParamArrayList();
        final INaviValue result = _naviObject.executeMethod(
                "DoesSessionUseSP",ParamArray ,mvar_params);
    
        // A null result falls through to return the initial false, so callers cannot tell an empty
        // reply from a negative one.
        if(result != null)      	{
            try 	{
                DoesSessionUseSP = result.getAsBool();

            }
            catch (Exception e) 	{
                JNfxLog.ERROR(
                    "Exception generated in method DoesSessionUseSP" +
                    "obtaining return result",
                    "DoesSessionUseSP");
            throw e;
            }
        }    	
        return(DoesSessionUseSP);
    }   
    /**
     * Calls GetReadsOnCache for the single value passed as whichSP and returns the result through
     * getAsUInt; a null result gives 0.
     */
    public long  GetReadsOnCache(long ArgwhichSP)
            throws Exception   {
        final long badValue = 0;
        long GetReadsOnCache =  badValue;

 

        final Param paramwhichSP = new Param("whichSP",
                      ArgwhichSP);
	final Param[] methodParams = {paramwhichSP};      
 
        final INaviActualParameter[] ParamArray = methodParams;    
        final ParamArrayList  mvar_params = new ParamArrayList();
        final INaviValue result = _naviObject.executeMethod(
                "GetReadsOnCache",ParamArray ,mvar_params);
    
        if(result != null)      	{
            try 	{
                // The conversion is the only guarded step; a failing getAsUInt is logged and
                // rethrown instead of returning 0.
                GetReadsOnCache = result.getAsUInt();

            }
            catch (Exception e) 	{
                JNfxLog.ERROR(
                    "Exception generated in method GetReadsOnCache" +
                    "obtaining return result",
                    "GetReadsOnCache");
            throw e;
            }
        }    	
        return(GetReadsOnCache);
    }   
    /**
     * Calls GetReadsOnCacheValues with no arguments and copies the returned array into a new long
     * array. A null result gives null; an empty returned array gives long[0]. Example: a returned
     * array of two values gives long[2] in the same order.
     */
    public long []  GetReadsOnCacheValues()
            throws Exception   {
        final long [] badValue = null;
        long [] GetReadsOnCacheValues =  badValue;

 
        final INaviActualParameter[] emptyMvarParams = {};
        final ParamArrayList  mvar_params = new ParamArrayList();
        final INaviValue result = _naviObject.executeMethod(
                "GetReadsOnCacheValues", emptyMvarParams ,mvar_params);
    
        if(result != null)      	{
            try 	{
                // getAsArray inside the try means a result that cannot be read as an array is
                // logged and rethrown rather than returned as null.
                INaviValue [] ValueArray = result.getAsArray();
                // The result is sized from ValueArray, and the loop is bounded by the same length,
                // so every slot is filled before return unless a conversion throws.
                GetReadsOnCacheValues = new long[ValueArray.length];
                for(int inew=0; inew < ValueArray.length ;inew++)
                {
                    GetReadsOnCacheValues[inew] = ValueArray[inew].getAsUInt();
                }
            }
            catch (Exception e) 	{
                JNfxLog.ERROR(
                    "Exception generated in method GetReadsOnCacheValues" +
                    "obtaining return result",
                    "GetReadsOnCacheValues");
            throw e;
            }
        }    	
        return(GetReadsOnCacheValues);
    }   
    /**
     * Calls GetReadsOnSLU with the value passed as whichSP; a null result gives 0, otherwise
     * getAsUInt's value is returned.
     */
    public long  GetReadsOnSLU(long ArgwhichSP)
            throws Exception   {
        final long badValue = 0;
        long GetReadsOnSLU =  badValue;

 

        final Param paramwhichSP = new Param("whichSP",
                      ArgwhichSP);
	final Param[] methodParams = {paramwhichSP};      
 
        final INaviActualParameter[] ParamArray = methodParams;    
        final ParamArrayList  mvar_params = new ParamArrayList();
        final INaviValue result = _naviObject.executeMethod(
                "GetReadsOnSLU",ParamArray ,mvar_params);
    
        if(result != null)      	{
            try 	{
                GetReadsOnSLU = result.getAsUInt();

            }
            catch (Exception e) 	{
                JNfxLog.ERROR(
                    "Exception generated in method GetReadsOnSLU" +
                    "obtaining return result",
                    "GetReadsOnSLU");
            throw e;
            }
        }    	
        return(GetReadsOnSLU);
    }   
    /**
     * Calls GetReadsOnSLUValues with no arguments; null result gives null, otherwise each element
     * is converted with getAsUInt into a new long array.
     */
    public long []  GetReadsOnSLUValues()
            throws Exception   {
        final long [] badValue = null;
        long [] GetReadsOnSLUValues =  badValue;

 
        final INaviActualParameter[] emptyMvarParams = {};
        final ParamArrayList  mvar_params = new ParamArrayList();
        final INaviValue result = _naviObject.executeMethod(
                "GetReadsOnSLUValues", emptyMvarParams ,mvar_params);
    
        if(result != null)      	{
            try 	{
                INaviValue [] ValueArray = result.getAsArray();
                GetReadsOnSLUValues = new long[ValueArray.length];
                for(int inew=0; inew < ValueArray.length ;inew++)
                {
                    GetReadsOnSLUValues[inew] = ValueArray[inew].getAsUInt();
                }
            }
            catch (Exception e) 	{
                JNfxLog.ERROR(
                    "Exception generated in method GetReadsOnSLUValues" +
                    "obtaining return result",
                    "GetReadsOnSLUValues");
            throw e;
            }
        }    	
        return(GetReadsOnSLUValues);
    }   
    /**
     * Calls GetWritesLargerThanChunkSize for the given whichSP value and returns its getAsUInt
     * result, or 0 when the call returns null.
     */
    public long  GetWritesLargerThanChunkSize(long ArgwhichSP)
            throws Exception   {
        final long badValue = 0;
        long GetWritesLargerThanChunkSize =  badValue;

 

        final Param paramwhichSP = new Param("whichSP",
                      ArgwhichSP);
	final Param[] methodParams = {paramwhichSP};      
 
        final INaviActualParameter[] ParamArray = methodParams;    
        final ParamArrayList  mvar_params = new ParamArrayList();
        final INaviValue result = _naviObject.executeMethod(
                "GetWritesLargerThanChunkSize",ParamArray ,mvar_params);
    
        if(result != null)      	{
            try 	{
                GetWritesLargerThanChunkSize = result.getAsUInt();

            }
            catch (Exception e) 	{
                JNfxLog.ERROR(
                    "Exception generated in method GetWritesLargerThanChunkSize" +
                    "obtaining return result",
                    "GetWritesLargerThanChunkSize");
            throw e;
            }
        }    	
        return(GetWritesLargerThanChunkSize);
    }   
    /**
     * Calls GetWritesLargerThanChunkSizeValues and copies the returned array into longs; null in
     * gives null out.
     */
    public long []  GetWritesLargerThanChunkSizeValues()
            throws Exception   {
        final long [] badValue = null;
        long [] GetWritesLargerThanChunkSizeValues =  badValue;

 
        final INaviActualParameter[] emptyMvarParams = {};
        final ParamArrayList  mvar_params = new ParamArrayList();
        final INaviValue result = _naviObject.executeMethod(
                "GetWritesLargerThanChunkSizeValues", emptyMvarParams ,mvar_params);
    
        if(result != null)      	{
            try 	{
                INaviValue [] ValueArray = result.getAsArray();
                GetWritesLargerThanChunkSizeValues = new long[ValueArray.length];
                for(int inew=0; inew < ValueArray.length ;inew++)
                {
                    GetWritesLargerThanChunkSizeValues[inew] = ValueArray[inew].getAsUInt();
                }
            }
            catch (Exception e) 	{
                JNfxLog.ERROR(
                    "Exception generated in method GetWritesLargerThanChunkSizeValues" +
                    "obtaining return result",
                    "GetWritesLargerThanChunkSizeValues");
            throw e;
            }
        }    	
        return(GetWritesLargerThanChunkSizeValues);
    }   
    /**
     * Calls GetWritesTriggeringCOW for the given whichSP value; a null result gives 0.
     */
    public long  GetWritesTriggeringCOW(long ArgwhichSP)
            throws Exception   {
        final long badValue = 0;
        long GetWritesTriggeringCOW =  badValue;

 

        final Param paramwhichSP = new Param("whichSP",
                      ArgwhichSP);
	final Param[] methodParams = {paramwhichSP};      
 
        final INaviActualParameter[] ParamArray = methodParams;    
        final ParamArrayList  mvar_params = new ParamArrayList();
        final INaviValue result = _naviObject.executeMethod(
                "GetWritesTriggeringCOW",ParamArray ,mvar_params);
    
        if(result != null)      	{
            try 	{
                GetWritesTriggeringCOW = result.getAsUInt();

            }
            catch (Exception e) 	{
                JNfxLog.ERROR(
                    "Exception generated in method GetWritesTriggeringCOW" +
                    "obtaining return result",
                    "GetWritesTriggeringCOW");
            throw e;
            }
        }    	
        return(GetWritesTriggeringCOW);
    }   
    /**
     * Calls GetWritesTriggeringCOWValues and copies the returned array element by element into a
     * new long array.
     */
    public long []  GetWritesTriggeringCOWValues()
            throws Exception   {
        final long [] badValue = null;
        long [] GetWritesTriggeringCOWValues =  badValue;

 
        final INaviActualParameter[] emptyMvarParams = {};
        final ParamArrayList  mvar_params = new ParamArrayList();
        final INaviValue result = _naviObject.executeMethod(
                "GetWritesTriggeringCOWValues", emptyMvarParams ,mvar_params);
    
        if(result != null)      	{
            try 	{
                INaviValue [] ValueArray = result.getAsArray();
                GetWritesTriggeringCOWValues = new long[ValueArray.length];
                for(int inew=0; inew < ValueArray.length ;inew++)
                {
                    GetWritesTriggeringCOWValues[inew] = ValueArray[inew].getAsUInt();
                }
            }
            catch (Exception e) 	{
                JNfxLog.ERROR(
                    "Exception generated in method GetWritesTriggeringCOWValues" +
                    "obtaining return result",
                    "GetWritesTriggeringCOWValues");
            throw e;
            }
        }    	
        return(GetWritesTriggeringCOWValues);
    }   
    /**
     * Calls GetWritesOnTLU for the given whichSP value; a null result gives 0.
     */
    public long  GetWritesOnTLU(long ArgwhichSP)
            throws Exception   {
        final long badValue = 0;
        long GetWritesOnTLU =  badValue;

 

        final Param paramwhichSP = new Param("whichSP",
                      ArgwhichSP);
	final Param[] methodParams = {paramwhichSP};      
 
        final INaviActualParameter[] ParamArray = methodParams;    
        final ParamArrayList  mvar_params = new ParamArrayList();
        final INaviValue result = _naviObject.executeMethod(
                "GetWritesOnTLU",ParamArray ,mvar_params);
    
        if(result != null)      	{
            try 	{
                GetWritesOnTLU = result.getAsUInt();

            }
            catch (Exception e) 	{
                JNfxLog.ERROR(
                    "Exception generated in method GetWritesOnTLU" +
                    "obtaining return result",
                    "GetWritesOnTLU");
            throw e;
            }
        }    	
        return(GetWritesOnTLU);
    }   
    /**
     * Calls GetWritesOnTLUValues; a null result gives null and an empty array gives long[0].
     */
    public long []  GetWritesOnTLUValues()
            throws Exception   {
        final long [] badValue = null;
        long [] GetWritesOnTLUValues =  badValue;

 
        final INaviActualParameter[] emptyMvarParams = {};
        final ParamArrayList  mvar_params = new ParamArrayList();
        final INaviValue result = _naviObject.executeMethod(
                "GetWritesOnTLUValues", emptyMvarParams ,mvar_params);
    
        if(result != null)      	{
            try 	{
                INaviValue [] ValueArray = result.getAsArray();
                GetWritesOnTLUValues = new long[ValueArray.length];
                for(int inew=0; inew < ValueArray.length ;inew++)
                {
                    GetWritesOnTLUValues[inew] = ValueArray[inew].getAsUInt();
                }
            }
            catch (Exception e) 	{
                JNfxLog.ERROR(
                    "Exception generated in method GetWritesOnTLUValues" +
                    "obtaining return result",
                    "GetWritesOnTLUValues");
            throw e;
            }
        }    	
        return(GetWritesOnTLUValues);
    }   
    /**
     * Calls GetChunksUsed for the given whichSP value; a null result gives 0.
     */
    public long  GetChunksUsed(long ArgwhichSP)
            throws Exception   {
        final long badValue = 0;
        long GetChunksUsed =  badValue;

 

        final Param paramwhichSP = new Param("whichSP",
                      ArgwhichSP);
	final Param[] methodParams = {paramwhichSP};      
 
        final INaviActualParameter[] ParamArray = methodParams;    
        final ParamArrayList  mvar_params = new ParamArrayList();
        final INaviValue result = _naviObject.executeMethod(
                "GetChunksUsed",ParamArray ,mvar_params);
    
        if(result != null)      	{
            try 	{
                GetChunksUsed = result.getAsUInt();

            }
            catch (Exception e) 	{
                JNfxLog.ERROR(
                    "Exception generated in method GetChunksUsed" +
                    "obtaining return result",
                    "GetChunksUsed");
            throw e;
            }
        }    	
        return(GetChunksUsed);
    }   
    /**
     * Calls GetChunksUsedValues and copies the returned array into a new long array of equal
     * length.
     */
    public long []  GetChunksUsedValues()
            throws Exception   {
        final long [] badValue = null;
        long [] GetChunksUsedValues =  badValue;

 
        final INaviActualParameter[] emptyMvarParams = {};
        final ParamArrayList  mvar_params = new ParamArrayList();
        final INaviValue result = _naviObject.executeMethod(
                "GetChunksUsedValues", emptyMvarParams ,mvar_params);
    
        if(result != null)      	{
            try 	{
                INaviValue [] ValueArray = result.getAsArray();
                GetChunksUsedValues = new long[ValueArray.length];
                for(int inew=0; inew < ValueArray.length ;inew++)
                {
                    GetChunksUsedValues[inew] = ValueArray[inew].getAsUInt();
                }
            }
            catch (Exception e) 	{
                JNfxLog.ERROR(
                    "Exception generated in method GetChunksUsedValues" +
                    "obtaining return result",
                    "GetChunksUsedValues");
            throw e;
            }
        }    	
        return(GetChunksUsedValues);
    }   
    /**
     * Calls GetCacheSize for the given whichSP value; a null result gives 0, which matches a real
     * size of zero.
     */
    public long  GetCacheSize(long ArgwhichSP)
            throws Exception   {
        final long badValue = 0;
        long GetCacheSize =  badValue;

 

        final Param paramwhichSP = new Param("whichSP",
                      ArgwhichSP);
	final Param[] methodParams = {paramwhichSP};      
 
        final INaviActualParameter[] ParamArray = methodParams;    
        final ParamArrayList  mvar_params = new ParamArrayList();
        final INaviValue result = _naviObject.executeMethod(
                "GetCacheSize",ParamArray ,mvar_params);
    
        if(result != null)      	{
            try 	{
                GetCacheSize = result.getAsUInt();

            }
            catch (Exception e) 	{
                JNfxLog.ERROR(
                    "Exception generated in method GetCacheSize" +
                    "obtaining return result",
                    "GetCacheSize");
            throw e;
            }
        }    	
        return(GetCacheSize);
    }   
    /**
     * Calls GetFreeCacheSize for the given whichSP value; no relation to GetCacheSize is checked
     * here, each value is returned as received.
     */
    public long  GetFreeCacheSize(long ArgwhichSP)
            throws Exception   {
        final long badValue = 0;
        long GetFreeCacheSize =  badValue;

 

        final Param paramwhichSP = new Param("whichSP",
                      ArgwhichSP);
	final Param[] methodParams = {paramwhichSP};      
 
        final INaviActualParameter[] ParamArray = methodParams;    
        final ParamArrayList  mvar_params = new ParamArrayList();
        final INaviValue result = _naviObject.executeMethod(
                "GetFreeCacheSize",ParamArray ,mvar_params);
    
        if(result != null)      	{
            try 	{
                GetFreeCacheSize = result.getAsUInt();

            }
            catch (Exception e) 	{
                JNfxLog.ERROR(
                    "Exception generated in method GetFreeCacheSize" +
                    "obtaining return result",
                    "GetFreeCacheSize");
            throw e;
            }
        }    	
        return(GetFreeCacheSize);
    }   
    /**
     * Calls IsPerformanceValid for the given whichSP value and returns a boolean, while
     * GetIsPerformanceValidValues below returns the whole set as longs.
     */
    public boolean  IsPerformanceValid(long ArgwhichSP)
            throws Exception   {
        final boolean badValue = false;
        boolean IsPerformanceValid =  badValue;

 

        final Param paramwhichSP = new Param("whichSP",
                      ArgwhichSP);
	final Param[] methodParams = {paramwhichSP};      
 
        final INaviActualParameter[] ParamArray = methodParams;    
        final ParamArrayList  mvar_params = new ParamArrayList();
        final INaviValue result = _naviObject.executeMethod(
                "IsPerformanceValid",ParamArray ,mvar_params);
    
        if(result != null)      	{
            try 	{
                IsPerformanceValid = result.getAsBool();

            }
            catch (Exception e) 	{
                JNfxLog.ERROR(
                    "Exception generated in method IsPerformanceValid" +
                    "obtaining return result",
                    "IsPerformanceValid");
            throw e;
            }
        }    	
        return(IsPerformanceValid);
    }   
    /**
     * Calls GetIsPerformanceValidValues and reads each element with getAsUInt, so the result holds
     * numbers rather than booleans; null result gives null.
     */
    public long []  GetIsPerformanceValidValues()
            throws Exception   {
        final long [] badValue = null;
        long [] GetIsPerformanceValidValues =  badValue;

 
        final INaviActualParameter[] emptyMvarParams = {};
        final ParamArrayList  mvar_params = new ParamArrayList();
        final INaviValue result = _naviObject.executeMethod(
                "GetIsPerformanceValidValues", emptyMvarParams ,mvar_params);
    
        if(result != null)      	{
            try 	{
                INaviValue [] ValueArray = result.getAsArray();
                GetIsPerformanceValidValues = new long[ValueArray.length];
                for(int inew=0; inew < ValueArray.length ;inew++)
                {
                    GetIsPerformanceValidValues[inew] = ValueArray[inew].getAsUInt();
                }
            }
            catch (Exception e) 	{
                JNfxLog.ERROR(
                    "Exception generated in method GetIsPerformanceValidValues" +
                    "obtaining return result",
                    "GetIsPerformanceValidValues");
            throw e;
            }
        }    	
        return(GetIsPerformanceValidValues);
    }   
    /**
     * Sends the instance name of the argument's navi object, not the object itself, as the single
     * updateSource parameter to UpdateSnapSession, and returns the result as a boolean or false
     * when the result is null.
     */
    public boolean  UpdateSnapSession(JEV_SnapSession Argupdate)
            throws Exception   {
        final boolean badValue = false;
        boolean UpdateSnapSession =  badValue;

 

        // The argument is dereferenced before any try block, so a null Argupdate throws
        // NullPointerException before the remote call is made and without a log entry.
        final Param paramupdateSource = new Param("updateSource",
                      Argupdate.getNaviObject().getInstanceName());
	final Param[] methodParams = {paramupdateSource};      
 
        final INaviActualParameter[] ParamArray = methodParams;    
        final ParamArrayList  mvar_params = new ParamArrayList();
        final INaviValue result = _naviObject.executeMethod(
                "UpdateSnapSession",ParamArray ,mvar_params);
    
        if(result != null)      	{
            try 	{
                UpdateSnapSession = result.getAsBool();

            }
            catch (Exception e) 	{
                JNfxLog.ERROR(
                    "Exception generated in method UpdateSnapSession" +
                    "obtaining return result",
                    "UpdateSnapSession");
            throw e;
            }
        }    	
        return(UpdateSnapSession);
    }   
    /**
     * Same as UpdateSnapSession but takes a JEV_SnapSessionPerformance and calls the remote
     * operation UpdateSnapSessionA; the parameter name updateSource is the same.
     */
    public boolean  UpdateSnapSessionA(JEV_SnapSessionPerformance Argupdate)
            throws Exception   {
        final boolean badValue = false;
        boolean UpdateSnapSessionA =  badValue;

 

        final Param paramupdateSource = new Param("updateSource",
                      Argupdate.getNaviObject().getInstanceName());
	final Param[] methodParams = {paramupdateSource};      
 
        final INaviActualParameter[] ParamArray = methodParams;    
        final ParamArrayList  mvar_params = new ParamArrayList();
        final INaviValue result = _naviObject.executeMethod(
                "UpdateSnapSessionA",ParamArray ,mvar_params);
    
        if(result != null)      	{
            try 	{
                UpdateSnapSessionA = result.getAsBool();

            }
            catch (Exception e) 	{
                JNfxLog.ERROR(
                    "Exception generated in method UpdateSnapSessionA" +
                    "obtaining return result",
                    "UpdateSnapSessionA");
            throw e;
            }
        }    	
        return(UpdateSnapSessionA);
    }   
    /**
     * Same as UpdateSnapSession but takes a JEV_SnapSessionMedia and calls UpdateSnapSessionB,
     * sending that object's instance name as updateSource.
     */
    public boolean  UpdateSnapSessionB(JEV_SnapSessionMedia Argupdate)
            throws Exception   {
        final boolean badValue = false;
        boolean UpdateSnapSessionB =  badValue;

 

        final Param paramupdateSource = new Param("updateSource",
                      Argupdate.getNaviObject().getInstanceName());
	final Param[] methodParams = {paramupdateSource};      
 
        final INaviActualParameter[] ParamArray = methodParams;    
        final ParamArrayList  mvar_params = new ParamArrayList();
        final INaviValue result = _naviObject.executeMethod(
                "UpdateSnapSessionB",ParamArray ,mvar_params);
    
        if(result != null)      	{
            try 	{
                UpdateSnapSessionB = result.getAsBool();

            }
            catch (Exception e) 	{
                JNfxLog.ERROR(
                    "Exception generated in method UpdateSnapSessionB" +
                    "obtaining return result",
                    "UpdateSnapSessionB");
            throw e;
            }
        }    	
        return(UpdateSnapSessionB);
    }   
    /**
     * Sends the instance names of both arguments to FactoryUpdate as updateMedia and updatePerf,
     * in that order, and returns nothing. Both arguments are dereferenced before the call, so
     * either one being null throws before anything is sent.
     */
    public void  FactoryUpdate(JEV_SnapSessionMedia ArgupdateMedia,
               JEV_SnapSessionPerformance ArgupdatePerf)
            throws Exception   {
        final Param paramupdateMedia = new Param("updateMedia",
                      ArgupdateMedia.getNaviObject().getInstanceName());
        final Param paramupdatePerf = new Param("updatePerf",
                      ArgupdatePerf.getNaviObject().getInstanceName());
	final Param[] methodParams = {paramupdateMedia,
              paramupdatePerf};      
 
        final INaviActualParameter[] ParamArray = methodParams;    
        final ParamArrayList  mvar_params = new ParamArrayList();
        // The result of executeMethod is discarded, so a failure shows up only if executeMethod
        // throws.
        _naviObject.executeMethod(
                "FactoryUpdate",ParamArray ,mvar_params);      	
    }   
    /**
     * Calls IsRollBackOK with no arguments and, for a non-null result, copies it as an EV_ERROR
     * object and wraps it with JEV_ERRORFactory; a null result gives null.
     */
    public  JEV_ERROR IsRollBackOK() throws Exception   {
        final  JEV_ERROR badValue = null;
        JEV_ERROR IsRollBackOK =  badValue;

 
        final INaviActualParameter[] emptyMvarParams = {};
        final ParamArrayList  mvar_params = new ParamArrayList();
        final INaviValue result = _naviObject.executeMethod(
                "IsRollBackOK", emptyMvarParams ,mvar_params);
    
        if(result != null)      	{
            try 	{
                INaviObject Obj;
		// The class name EV_ERROR passed here must agree with the factory used on the next line,
		// as EV_MultiError does for StopSession and DestroySession.
		Obj = WrapperUtility.CopyObjectFromValue(result, "EV_ERROR");
                IsRollBackOK = JEV_ERRORFactory.Create(Obj,true);
            }
            catch (Exception e) 	{
                JNfxLog.ERROR(
                    "Exception generated in method IsRollBackOK" +
                    "obtaining return result",
                    "IsRollBackOK");
            throw e;
            }
        }    	
        return(IsRollBackOK);
    }   
    /**
     * Sends flushDelay as text to StartRollBack and wraps a non-null result as JEV_ERROR; the
     * string is passed as given, without parsing in this method.
     */
    public  JEV_ERROR StartRollBack(String ArgflushDelay)
            throws Exception   {
        final  JEV_ERROR badValue = null;
        JEV_ERROR StartRollBack =  badValue;

 

        final Param paramflushDelay = new Param("flushDelay",
                      ArgflushDelay);
	final Param[] methodParams = {paramflushDelay};      
 
        final INaviActualParameter[] ParamArray = methodParams;    
        final ParamArrayList  mvar_params = new ParamArrayList();
        final INaviValue result = _naviObject.executeMethod(
                "StartRollBack",ParamArray ,mvar_params);
    
        if(result != null)      	{
            try 	{
                INaviObject Obj;
		Obj = WrapperUtility.CopyObjectFromValue(result, "EV_ERROR");
                StartRollBack = JEV_ERRORFactory.Create(Obj,true);
            }
            catch (Exception e) 	{
                JNfxLog.ERROR(
                    "Exception generated in method StartRollBack" +
                    "obtaining return result",
                    "StartRollBack");
            throw e;
            }
        }    	
        return(StartRollBack);
    }   
    /**
     * Sends the delay as a String to SetRollBackFlushDelay and wraps the reply as JEV_ERROR, or
     * returns null when the reply is null.
     */
    public  JEV_ERROR SetRollBackFlushDelay(String ArgflushDelay)
            throws Exception   {
        final  JEV_ERROR badValue = null;
        JEV_ERROR SetRollBackFlushDelay =  badValue;

 

        final Param paramflushDelay = new Param("flushDelay",
                      ArgflushDelay);
	final Param[] methodParams = {paramflushDelay};      
 
        final INaviActualParameter[] ParamArray = methodParams;    
        final ParamArrayList  mvar_params = new ParamArrayList();
        final INaviValue result = _naviObject.executeMethod(
                "SetRollBackFlushDelay",ParamArray ,mvar_params);
    
        if(result != null)      	{
            try 	{
                INaviObject Obj;
		Obj = WrapperUtility.CopyObjectFromValue(result, "EV_ERROR");
                SetRollBackFlushDelay = JEV_ERRORFactory.Create(Obj,true);
            }
            catch (Exception e) 	{
                JNfxLog.ERROR(
                    "Exception generated in method SetRollBackFlushDelay" +
                    "obtaining return result",
                    "SetRollBackFlushDelay");
            throw e;
            }
        }    	
        return(SetRollBackFlushDelay);
    }   
    /**
     * Takes the delay as a long and calls a separately named remote operation,
     * SetRollBackFlushDelayA, under the same parameter name flushDelay; the reply handling matches
     * the String form.
     */
    public  JEV_ERROR SetRollBackFlushDelayA(long ArgflushDelay)
            throws Exception   {
        final  JEV_ERROR badValue = null;
        JEV_ERROR SetRollBackFlushDelayA =  badValue;

 

        final Param paramflushDelay = new Param("flushDelay",
                      ArgflushDelay);
	final Param[] methodParams = {paramflushDelay};      
 
        final INaviActualParameter[] ParamArray = methodParams;    
        final ParamArrayList  mvar_params = new ParamArrayList();
        final INaviValue result = _naviObject.executeMethod(
                "SetRollBackFlushDelayA",ParamArray ,mvar_params);
    
        if(result != null)      	{
            try 	{
                INaviObject Obj;
		Obj = WrapperUtility.CopyObjectFromValue(result, "EV_ERROR");
                SetRollBackFlushDelayA = JEV_ERRORFactory.Create(Obj,true);
            }
            catch (Exception e) 	{
                JNfxLog.ERROR(
                    "Exception generated in method SetRollBackFlushDelayA" +
                    "obtaining return result",
                    "SetRollBackFlushDelayA");
            throw e;
            }
        }    	
        return(SetRollBackFlushDelayA);
    }   
    /**
     * Follows the EV_HasLUNRegion association to objects of class EV_SnapLUNRegion and wraps each
     * with its factory, passing the same property list through. Returns null, not an empty array,
     * when nothing is found. Example: two associated objects give an array of length 2 in the
     * order returned. Declares no checked exceptions.
     */
    public JEV_SnapLUNRegion[]  EV_HasLUNRegion(String[] properties) {
                JEV_SnapLUNRegion[] RetArray  = null;
        // The associators result is converted with CIMAPI.NaviValuesToNaviObjects before any
        // wrapping; properties is passed both to the query and to each factory call.
        INaviObject[] rgObjects =
            CIMAPI.NaviValuesToNaviObjects(_naviObject.associators
                                           ("EV_HasLUNRegion",
                                            "EV_SnapLUNRegion",properties));
        // Both a null and an empty result leave RetArray null, so callers must check for null
        // rather than length zero.
        if(rgObjects != null && rgObjects.length != 0)      	{
            RetArray = new JEV_SnapLUNRegion
                [rgObjects.length];
            for(int i=0;i < RetArray.length;i++)
    	    {
                // Each wrapper is built from the object at the same index, so the output order
                // follows the order of rgObjects.
                RetArray[i] =
                    JEV_SnapLUNRegionFactory.Create
                    (rgObjects[i],properties);
    	    }
        }
        return(RetArray);
    }                

    /**
     * Follows the EV_HasParentFeature association to EV_SnapCopyFeature objects and wraps each
     * with its factory; as with EV_HasLUNRegion, null is returned when nothing is found.
     */
    public JEV_SnapCopyFeature[]  EV_HasParentFeature(String[] properties) {
                JEV_SnapCopyFeature[] RetArray  = null;
        INaviObject[] rgObjects =
            CIMAPI.NaviValuesToNaviObjects(_naviObject.associators
                                           ("EV_HasParentFeature",
                                            "EV_SnapCopyFeature",properties));
        if(rgObjects != null && rgObjects.length != 0)      	{
            RetArray = new JEV_SnapCopyFeature
                [rgObjects.length];
            for(int i=0;i < RetArray.length;i++)
    	    {
                RetArray[i] =
                    JEV_SnapCopyFeatureFactory.Create
                    (rgObjects[i],properties);
    	    }
        }
        return(RetArray);
    }                
}
