/*
 * Presents one storage object, reached through the inherited _naviObject handle, as typed Java
 * getters, remote operation calls and association queries. Each getter passes the property name to
 * testProperty, reads that property's value and converts it with the matching getAs call; a failed
 * read is logged under the label NaviALU_ALU and rethrown. The three operation methods pack their
 * arguments into Param objects, call executeMethod by name and wrap any returned value as a
 * JNavi_Error. The four association methods fetch related instances with associators and wrap each
 * through that class's factory, returning null rather than an empty array when nothing matches.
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
 * Declares no fields of its own; the wrapped object is inherited, so every getter, operation and
 * association here acts on whatever object the chosen constructor handed to JEV_BASE.
 */
public class JNaviALU_ALUAuto extends JEV_BASE
{
    /**
     * Wraps tmpObject with the superclass defaults; the three overloads below differ only in which
     * extra arguments reach JEV_BASE, and this class adds no handling of its own for any of them.
     */
    public JNaviALU_ALUAuto(INaviObject tmpObject)
    {
        super(tmpObject);
    }

    /**
     * Forwards bookMark unchanged to JEV_BASE; its effect is decided there, not by any getter or
     * method in this class.
     */
    public JNaviALU_ALUAuto(INaviObject tmpObject, boolean bookMark)
    {
        super(tmpObject, bookMark);
    }

    /**
     * onProperties is handed to JEV_BASE as given; nothing here copies it, filters it or checks it
     * for null first.
     */
    public JNaviALU_ALUAuto(INaviObject tmpObject, String[] onProperties)
    {
        super(tmpObject, onProperties);
    }

    /**
     * Passes both optional arguments in one call, so the superclass receives the flag and the
     * property list together.
     */
    public JNaviALU_ALUAuto(INaviObject tmpObject, boolean bookMark, String[] onProperties)
    {
        super(tmpObject, bookMark, onProperties);
    }

    //
    // Properties
    //

    public String ALUID() throws Exception
    {
        // Every path out of this method either returns the string read below or throws, so a
        // failed read never hands this placeholder to the caller.
        String returnObj = "unavailable";
        // Called before the try, so an exception from testProperty reaches the caller directly and
        // is not logged by the catch below; every getter in this class keeps this order.
        testProperty("ALUID");
        try
        {
            // If getPropertyByName or getValue returns null, the next call in the chain raises
            // NullPointerException, which the catch handles like any other failure.
            returnObj = (_naviObject.getPropertyByName("ALUID").getValue()).getAsString();
        }
        catch (Exception e)
        {
            // Logs under the label NaviALU_ALU rather than this Java class's name, so searches for
            // getter failures should use that label; only the property name changes between
            // getters.
            JNfxLog.ERROR("Exception detected obtaining property ALUID in class NaviALU_ALU", 
                            "NaviALU_ALU");
            // Rethrows the original exception object, so the caller sees the underlying type and
            // stack trace rather than a wrapped one.
            throw e;
        }
        return returnObj;
    }

    public long LUNNumber() throws Exception
    {
        // Numeric getters start from zero just as the string getters start from a placeholder; on
        // success the fetched value replaces it, and on failure the method throws.
        long returnObj = 0L;
        testProperty("LUNNumber");
        try
        {
            // Read with getAsUInt, the conversion most counters in this class use; the result is
            // returned as a long.
            returnObj = (_naviObject.getPropertyByName("LUNNumber").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property LUNNumber in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public String NiceName() throws Exception
    {
        String returnObj = "unavailable";
        testProperty("NiceName");
        try
        {
            // SetProperties below sends a value under this same property name; this getter reads
            // only what the wrapped object currently holds.
            returnObj = (_naviObject.getPropertyByName("NiceName").getValue()).getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NiceName in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public String GangID() throws Exception
    {
        String returnObj = "unavailable";
        testProperty("GangID");
        try
        {
            // Returned as text exactly as getAsString yields it; no parsing or trimming happens
            // here.
            returnObj = (_naviObject.getPropertyByName("GangID").getValue()).getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property GangID in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long DefaultOwner() throws Exception
    {
        long returnObj = 0L;
        testProperty("DefaultOwner");
        try
        {
            // Unsigned read; SetProperties sends DefaultOwner with the two-argument Param form,
            // unlike the three-argument form it uses for ConfiguredUser.
            returnObj = (_naviObject.getPropertyByName("DefaultOwner").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property DefaultOwner in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long CurrentOwner() throws Exception
    {
        long returnObj = 0L;
        testProperty("CurrentOwner");
        try
        {
            // Fetched independently of DefaultOwner, so comparing the two takes two calls, and
            // either call may throw on its own.
            returnObj = (_naviObject.getPropertyByName("CurrentOwner").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property CurrentOwner in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long CurrentState() throws Exception
    {
        long returnObj = 0L;
        testProperty("CurrentState");
        try
        {
            // Uses getAsInt, the signed conversion, where most neighbouring counters use
            // getAsUInt; the value is stored into the long return.
            returnObj = (_naviObject.getPropertyByName("CurrentState").getValue()).getAsInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property CurrentState in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long PercentExpanded() throws Exception
    {
        long returnObj = 0L;
        testProperty("PercentExpanded");
        try
        {
            // Returned as fetched; no clamping to a zero-to-hundred range is applied here.
            returnObj = (_naviObject.getPropertyByName("PercentExpanded").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property PercentExpanded in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long Physical() throws Exception
    {
        long returnObj = 0L;
        testProperty("Physical");
        try
        {
            // Uses getAsUInt64, the conversion shared by the four capacity getters in this group
            // and the three queue-length High getters further down.
            returnObj = (_naviObject.getPropertyByName("Physical").getValue()).getAsUInt64();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property Physical in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long TotalUser() throws Exception
    {
        long returnObj = 0L;
        testProperty("TotalUser");
        try
        {
            // Fetched separately from AvailableUser and ConfiguredUser; nothing here derives one
            // of these values from the others.
            returnObj = (_naviObject.getPropertyByName("TotalUser").getValue()).getAsUInt64();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property TotalUser in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long AvailableUser() throws Exception
    {
        long returnObj = 0L;
        testProperty("AvailableUser");
        try
        {
            // Independent 64-bit fetch; no relation to TotalUser is computed or checked in this
            // class.
            returnObj = (_naviObject.getPropertyByName("AvailableUser").getValue()).getAsUInt64();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property AvailableUser in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long ConfiguredUser() throws Exception
    {
        long returnObj = 0L;
        testProperty("ConfiguredUser");
        try
        {
            // SetProperties sends this property name with the three-argument Param constructor,
            // the same form used for ChangeCapacity in ExpandALUComponents.
            returnObj = (_naviObject.getPropertyByName("ConfiguredUser").getValue()).getAsUInt64();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property ConfiguredUser in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long AlignmentOffset() throws Exception
    {
        long returnObj = 0L;
        testProperty("AlignmentOffset");
        try
        {
            // Plain unsigned read with no unit conversion; the raw value is passed back as stored.
            returnObj = (_naviObject.getPropertyByName("AlignmentOffset").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property AlignmentOffset in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long ElementSize() throws Exception
    {
        long returnObj = 0L;
        testProperty("ElementSize");
        try
        {
            // Read with getAsUInt and returned untouched; no alignment or sizing arithmetic
            // happens in this wrapper.
            returnObj = (_naviObject.getPropertyByName("ElementSize").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property ElementSize in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public boolean AutoAssign() throws Exception
    {
        boolean returnObj = false;
        testProperty("AutoAssign");
        try
        {
            // Boolean getters use getAsBool; SetProperties below also takes an AutoAssign
            // argument.
            returnObj = (_naviObject.getPropertyByName("AutoAssign").getValue()).getAsBool();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property AutoAssign in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public boolean AutoTrespass() throws Exception
    {
        boolean returnObj = false;
        testProperty("AutoTrespass");
        try
        {
            // Only read here: none of the three operation methods takes an AutoTrespass argument.
            returnObj = (_naviObject.getPropertyByName("AutoTrespass").getValue()).getAsBool();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property AutoTrespass in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long NumberOfComponentLUNs() throws Exception
    {
        long returnObj = 0L;
        testProperty("NumberOfComponentLUNs");
        try
        {
            // The count is fetched, not computed; it is not compared with the length of the array
            // that NaviALU_ALUHasComponents returns.
            returnObj = (_naviObject.getPropertyByName("NumberOfComponentLUNs").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfComponentLUNs in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long[] ReadHistogramValues() throws Exception
    {
        // Starts as null; on success it becomes a new array sized to the fetched value list.
        long[] returnObj = null;
        testProperty("ReadHistogramValues");
        try
        {
            // getAsArray yields one INaviValue per element; a null array would throw
            // NullPointerException at value.length below, which the catch logs and rethrows.
            INaviValue[] value = (_naviObject.getPropertyByName("ReadHistogramValues").getValue()).getAsArray();
            int length = value.length;
            // A new long array is built on each call; an empty property gives a zero-length array,
            // not null.
            returnObj = new long[length];
            // Converts element by element with getAsUInt; if any element fails, the partly filled
            // array is discarded and the exception propagates after logging.
            for (int i = 0; i < length; i++)
                returnObj[i] = value[i].getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property ReadHistogramValues in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long[] WriteHistogramValues() throws Exception
    {
        long[] returnObj = null;
        testProperty("WriteHistogramValues");
        try
        {
            // Same conversion as ReadHistogramValues applied to its own property; the two arrays
            // come from separate fetches, so nothing here makes their lengths match.
            INaviValue[] value = (_naviObject.getPropertyByName("WriteHistogramValues").getValue()).getAsArray();
            int length = value.length;
            returnObj = new long[length];
            for (int i = 0; i < length; i++)
                returnObj[i] = value[i].getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property WriteHistogramValues in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long NumberOfComponents() throws Exception
    {
        long returnObj = 0L;
        testProperty("NumberOfComponents");
        try
        {
            // Uses signed getAsInt, unlike NumberOfComponentLUNs, which uses getAsUInt.
            returnObj = (_naviObject.getPropertyByName("NumberOfComponents").getValue()).getAsInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfComponents in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long BlocksRead() throws Exception
    {
        long returnObj = 0L;
        testProperty("BlocksRead");
        try
        {
            // Returns the raw counter value; no difference from an earlier sample is taken here.
            returnObj = (_naviObject.getPropertyByName("BlocksRead").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property BlocksRead in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long BlocksWritten() throws Exception
    {
        long returnObj = 0L;
        testProperty("BlocksWritten");
        try
        {
            // Write-side counterpart of BlocksRead, fetched by its own property lookup.
            returnObj = (_naviObject.getPropertyByName("BlocksWritten").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property BlocksWritten in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long NumberOfReads() throws Exception
    {
        long returnObj = 0L;
        testProperty("NumberOfReads");
        try
        {
            // Unsigned read; like every getter it makes its own property lookup rather than
            // sharing one with BlocksRead.
            returnObj = (_naviObject.getPropertyByName("NumberOfReads").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfReads in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long NumberOfWrites() throws Exception
    {
        long returnObj = 0L;
        testProperty("NumberOfWrites");
        try
        {
            // Write-side partner of NumberOfReads, with the same conversion and error path.
            returnObj = (_naviObject.getPropertyByName("NumberOfWrites").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfWrites in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long BusyTicks() throws Exception
    {
        long returnObj = 0L;
        testProperty("BusyTicks");
        try
        {
            // Whole-object tick counter; BusyTicksSPA and BusyTicksSPB further down are separate
            // properties.
            returnObj = (_naviObject.getPropertyByName("BusyTicks").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property BusyTicks in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long IdleTicks() throws Exception
    {
        long returnObj = 0L;
        testProperty("IdleTicks");
        try
        {
            // Plain unsigned read like BusyTicks; no busy-to-idle ratio is computed in this class.
            returnObj = (_naviObject.getPropertyByName("IdleTicks").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IdleTicks in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public double TimeStamp() throws Exception
    {
        double returnObj = 0.0;
        testProperty("TimeStamp");
        try
        {
            // Read with getAsDouble, as are the StatsLogging and PerformanceTimeStamp getters near
            // the end, which is why the starting value is 0.0.
            returnObj = (_naviObject.getPropertyByName("TimeStamp").getValue()).getAsDouble();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property TimeStamp in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long FLUReadCrossings() throws Exception
    {
        long returnObj = 0L;
        testProperty("FLUReadCrossings");
        try
        {
            // Unsigned counter; the string is used as the property key exactly as written, so its
            // spelling must match the wrapped object's property.
            returnObj = (_naviObject.getPropertyByName("FLUReadCrossings").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property FLUReadCrossings in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long FLUWriteCrossings() throws Exception
    {
        long returnObj = 0L;
        testProperty("FLUWriteCrossings");
        try
        {
            // Write-side counterpart of FLUReadCrossings, read the same way.
            returnObj = (_naviObject.getPropertyByName("FLUWriteCrossings").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property FLUWriteCrossings in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long ArrivalsToNonZeroQueue() throws Exception
    {
        long returnObj = 0L;
        testProperty("ArrivalsToNonZeroQueue");
        try
        {
            // Whole-object counter; the HS and per-SP NumberArrivalsWithNonZeroQueue getters below
            // read differently named properties and are not combined with this one.
            returnObj = (_naviObject.getPropertyByName("ArrivalsToNonZeroQueue").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property ArrivalsToNonZeroQueue in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long SumQueueLengthsOnArrival() throws Exception
    {
        long returnObj = 0L;
        testProperty("SumQueueLengthsOnArrival");
        try
        {
            // Read with getAsUInt, whereas the three High variants further down use getAsUInt64.
            returnObj = (_naviObject.getPropertyByName("SumQueueLengthsOnArrival").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property SumQueueLengthsOnArrival in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public boolean IsFaulted() throws Exception
    {
        boolean returnObj = false;
        testProperty("IsFaulted");
        try
        {
            // False is only the starting value; a failed read throws instead of reporting false.
            returnObj = (_naviObject.getPropertyByName("IsFaulted").getValue()).getAsBool();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsFaulted in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public boolean IsTransitioning() throws Exception
    {
        boolean returnObj = false;
        testProperty("IsTransitioning");
        try
        {
            // Same boolean pattern as IsFaulted; the two flags come from separate lookups.
            returnObj = (_naviObject.getPropertyByName("IsTransitioning").getValue()).getAsBool();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsTransitioning in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long ExpansionRate() throws Exception
    {
        long returnObj = 0L;
        testProperty("ExpansionRate");
        try
        {
            // Signed getAsInt read; SetProperties sends ExpansionRate with the two-argument Param
            // form.
            returnObj = (_naviObject.getPropertyByName("ExpansionRate").getValue()).getAsInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property ExpansionRate in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public boolean IsRedundant() throws Exception
    {
        boolean returnObj = false;
        testProperty("IsRedundant");
        try
        {
            // Boolean flag read with getAsBool and returned unchanged.
            returnObj = (_naviObject.getPropertyByName("IsRedundant").getValue()).getAsBool();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsRedundant in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long DriveType() throws Exception
    {
        long returnObj = 0L;
        testProperty("DriveType");
        try
        {
            // Signed getAsInt read of a single value; DriveTypeList below returns several values
            // from a separate array property.
            returnObj = (_naviObject.getPropertyByName("DriveType").getValue()).getAsInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property DriveType in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long[] DriveTypeList() throws Exception
    {
        long[] returnObj = null;
        testProperty("DriveTypeList");
        try
        {
            // Elements are converted with getAsUInt, while the single DriveType getter uses
            // getAsInt.
            INaviValue[] value = (_naviObject.getPropertyByName("DriveTypeList").getValue()).getAsArray();
            int length = value.length;
            // As in the histogram getters, an empty property yields a zero-length array, and a
            // failing element discards the whole result.
            returnObj = new long[length];
            for (int i = 0; i < length; i++)
                returnObj[i] = value[i].getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property DriveTypeList in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long HostBlocksReadSPA() throws Exception
    {
        long returnObj = 0L;
        testProperty("HostBlocksReadSPA");
        try
        {
            // First of eight per-SP host counters; each SPA getter has an SPB partner reading the
            // property with the same stem, and no total is formed from them here.
            returnObj = (_naviObject.getPropertyByName("HostBlocksReadSPA").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property HostBlocksReadSPA in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long HostBlocksReadSPB() throws Exception
    {
        long returnObj = 0L;
        testProperty("HostBlocksReadSPB");
        try
        {
            // SPB partner of HostBlocksReadSPA, read by a separate lookup.
            returnObj = (_naviObject.getPropertyByName("HostBlocksReadSPB").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property HostBlocksReadSPB in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long HostBlocksWrittenSPA() throws Exception
    {
        long returnObj = 0L;
        testProperty("HostBlocksWrittenSPA");
        try
        {
            // Write-side SPA counter; its SPB partner follows.
            returnObj = (_naviObject.getPropertyByName("HostBlocksWrittenSPA").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property HostBlocksWrittenSPA in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long HostBlocksWrittenSPB() throws Exception
    {
        long returnObj = 0L;
        testProperty("HostBlocksWrittenSPB");
        try
        {
            // SPB partner of HostBlocksWrittenSPA.
            returnObj = (_naviObject.getPropertyByName("HostBlocksWrittenSPB").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property HostBlocksWrittenSPB in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long HostReadRequestsSPA() throws Exception
    {
        long returnObj = 0L;
        testProperty("HostReadRequestsSPA");
        try
        {
            // Per-SP read-request counter; unsigned read, returned raw.
            returnObj = (_naviObject.getPropertyByName("HostReadRequestsSPA").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property HostReadRequestsSPA in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long HostReadRequestsSPB() throws Exception
    {
        long returnObj = 0L;
        testProperty("HostReadRequestsSPB");
        try
        {
            // SPB partner of HostReadRequestsSPA.
            returnObj = (_naviObject.getPropertyByName("HostReadRequestsSPB").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property HostReadRequestsSPB in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long HostWriteRequestsSPA() throws Exception
    {
        long returnObj = 0L;
        testProperty("HostWriteRequestsSPA");
        try
        {
            // Per-SP write-request counter with the same conversion.
            returnObj = (_naviObject.getPropertyByName("HostWriteRequestsSPA").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property HostWriteRequestsSPA in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long HostWriteRequestsSPB() throws Exception
    {
        long returnObj = 0L;
        testProperty("HostWriteRequestsSPB");
        try
        {
            // SPB partner of HostWriteRequestsSPA; the last of the eight host counters.
            returnObj = (_naviObject.getPropertyByName("HostWriteRequestsSPB").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property HostWriteRequestsSPB in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long BusyTicksSPA() throws Exception
    {
        long returnObj = 0L;
        testProperty("BusyTicksSPA");
        try
        {
            // Per-SP version of BusyTicks; the whole-object BusyTicks value is not recomputed from
            // these two.
            returnObj = (_naviObject.getPropertyByName("BusyTicksSPA").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property BusyTicksSPA in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long BusyTicksSPB() throws Exception
    {
        long returnObj = 0L;
        testProperty("BusyTicksSPB");
        try
        {
            // SPB partner of BusyTicksSPA.
            returnObj = (_naviObject.getPropertyByName("BusyTicksSPB").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property BusyTicksSPB in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long IdleTicksSPA() throws Exception
    {
        long returnObj = 0L;
        testProperty("IdleTicksSPA");
        try
        {
            // Per-SP version of IdleTicks, read independently.
            returnObj = (_naviObject.getPropertyByName("IdleTicksSPA").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IdleTicksSPA in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long IdleTicksSPB() throws Exception
    {
        long returnObj = 0L;
        testProperty("IdleTicksSPB");
        try
        {
            // SPB partner of IdleTicksSPA.
            returnObj = (_naviObject.getPropertyByName("IdleTicksSPB").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IdleTicksSPB in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long HSNumberArrivalsWithNonZeroQueue() throws Exception
    {
        long returnObj = 0L;
        testProperty("HSNumberArrivalsWithNonZeroQueue");
        try
        {
            // The HS-prefixed name is looked up exactly as written; its SPA and SPB companions
            // follow.
            returnObj = (_naviObject.getPropertyByName("HSNumberArrivalsWithNonZeroQueue").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property HSNumberArrivalsWithNonZeroQueue in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long NumberArrivalsWithNonZeroQueueSPA() throws Exception
    {
        long returnObj = 0L;
        testProperty("NumberArrivalsWithNonZeroQueueSPA");
        try
        {
            // SPA companion of HSNumberArrivalsWithNonZeroQueue, with no underscore before the SP
            // suffix.
            returnObj = (_naviObject.getPropertyByName("NumberArrivalsWithNonZeroQueueSPA").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NumberArrivalsWithNonZeroQueueSPA in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long NumberArrivalsWithNonZeroQueueSPB() throws Exception
    {
        long returnObj = 0L;
        testProperty("NumberArrivalsWithNonZeroQueueSPB");
        try
        {
            // SPB companion; same unsigned conversion.
            returnObj = (_naviObject.getPropertyByName("NumberArrivalsWithNonZeroQueueSPB").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NumberArrivalsWithNonZeroQueueSPB in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long HSSumQueueLengthsOnArrivalHigh() throws Exception
    {
        long returnObj = 0L;
        testProperty("HSSumQueueLengthsOnArrivalHigh");
        try
        {
            // 64-bit read, unlike SumQueueLengthsOnArrival; the SPA and SPB variants below use the
            // same conversion.
            returnObj = (_naviObject.getPropertyByName("HSSumQueueLengthsOnArrivalHigh").getValue()).getAsUInt64();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property HSSumQueueLengthsOnArrivalHigh in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long SumQueueLengthsOnArrivalHighSPA() throws Exception
    {
        long returnObj = 0L;
        testProperty("SumQueueLengthsOnArrivalHighSPA");
        try
        {
            // SPA variant, also read with getAsUInt64.
            returnObj = (_naviObject.getPropertyByName("SumQueueLengthsOnArrivalHighSPA").getValue()).getAsUInt64();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property SumQueueLengthsOnArrivalHighSPA in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long SumQueueLengthsOnArrivalHighSPB() throws Exception
    {
        long returnObj = 0L;
        testProperty("SumQueueLengthsOnArrivalHighSPB");
        try
        {
            // SPB variant, also read with getAsUInt64.
            returnObj = (_naviObject.getPropertyByName("SumQueueLengthsOnArrivalHighSPB").getValue()).getAsUInt64();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property SumQueueLengthsOnArrivalHighSPB in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long ExplicitTrespasses_SPA() throws Exception
    {
        long returnObj = 0L;
        testProperty("ExplicitTrespasses_SPA");
        try
        {
            // These trespass names put an underscore before SPA or SPB, unlike the host counters;
            // the key must match exactly, so changing either spelling breaks the lookup.
            returnObj = (_naviObject.getPropertyByName("ExplicitTrespasses_SPA").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property ExplicitTrespasses_SPA in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long ExplicitTrespasses_SPB() throws Exception
    {
        long returnObj = 0L;
        testProperty("ExplicitTrespasses_SPB");
        try
        {
            // SPB partner of ExplicitTrespasses_SPA.
            returnObj = (_naviObject.getPropertyByName("ExplicitTrespasses_SPB").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property ExplicitTrespasses_SPB in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long ExplicitTrespasses() throws Exception
    {
        long returnObj = 0L;
        testProperty("ExplicitTrespasses");
        try
        {
            // The whole-object count is fetched as its own property, not summed from the two
            // per-SP values above.
            returnObj = (_naviObject.getPropertyByName("ExplicitTrespasses").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property ExplicitTrespasses in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long ImplicitTrespasses_SPA() throws Exception
    {
        long returnObj = 0L;
        testProperty("ImplicitTrespasses_SPA");
        try
        {
            // Per-SP implicit count, same underscore naming as the explicit ones.
            returnObj = (_naviObject.getPropertyByName("ImplicitTrespasses_SPA").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property ImplicitTrespasses_SPA in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long ImplicitTrespasses_SPB() throws Exception
    {
        long returnObj = 0L;
        testProperty("ImplicitTrespasses_SPB");
        try
        {
            // SPB partner of ImplicitTrespasses_SPA.
            returnObj = (_naviObject.getPropertyByName("ImplicitTrespasses_SPB").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property ImplicitTrespasses_SPB in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long ImplicitTrespasses() throws Exception
    {
        long returnObj = 0L;
        testProperty("ImplicitTrespasses");
        try
        {
            // Fetched as its own property, not added up from the per-SP values.
            returnObj = (_naviObject.getPropertyByName("ImplicitTrespasses").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property ImplicitTrespasses in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long NonZeroReqCntArrivals() throws Exception
    {
        long returnObj = 0L;
        testProperty("NonZeroReqCntArrivals");
        try
        {
            // Whole-object counter; the per-SP values below are separate lookups.
            returnObj = (_naviObject.getPropertyByName("NonZeroReqCntArrivals").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NonZeroReqCntArrivals in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long NonZeroReqCntArrivals_SPA() throws Exception
    {
        long returnObj = 0L;
        testProperty("NonZeroReqCntArrivals_SPA");
        try
        {
            // SPA value, with underscore naming.
            returnObj = (_naviObject.getPropertyByName("NonZeroReqCntArrivals_SPA").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NonZeroReqCntArrivals_SPA in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long NonZeroReqCntArrivals_SPB() throws Exception
    {
        long returnObj = 0L;
        testProperty("NonZeroReqCntArrivals_SPB");
        try
        {
            // SPB value, with underscore naming.
            returnObj = (_naviObject.getPropertyByName("NonZeroReqCntArrivals_SPB").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property NonZeroReqCntArrivals_SPB in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long SumOutstandingReqs() throws Exception
    {
        long returnObj = 0L;
        testProperty("SumOutstandingReqs");
        try
        {
            // Whole-object sum read as an unsigned integer and returned raw.
            returnObj = (_naviObject.getPropertyByName("SumOutstandingReqs").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property SumOutstandingReqs in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long SumOutstandingReqs_SPA() throws Exception
    {
        long returnObj = 0L;
        testProperty("SumOutstandingReqs_SPA");
        try
        {
            // SPA value; not combined with the whole-object sum here.
            returnObj = (_naviObject.getPropertyByName("SumOutstandingReqs_SPA").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property SumOutstandingReqs_SPA in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public long SumOutstandingReqs_SPB() throws Exception
    {
        long returnObj = 0L;
        testProperty("SumOutstandingReqs_SPB");
        try
        {
            // SPB value; not combined with the whole-object sum here.
            returnObj = (_naviObject.getPropertyByName("SumOutstandingReqs_SPB").getValue()).getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property SumOutstandingReqs_SPB in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public double StatsLoggingStartTime() throws Exception
    {
        double returnObj = 0.0;
        testProperty("StatsLoggingStartTime");
        try
        {
            // Double read like TimeStamp; returned as fetched, with no conversion to a date type.
            returnObj = (_naviObject.getPropertyByName("StatsLoggingStartTime").getValue()).getAsDouble();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property StatsLoggingStartTime in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public double StatsLoggingCurrentTime() throws Exception
    {
        double returnObj = 0.0;
        testProperty("StatsLoggingCurrentTime");
        try
        {
            // Read separately from StatsLoggingStartTime; no elapsed time is computed here.
            returnObj = (_naviObject.getPropertyByName("StatsLoggingCurrentTime").getValue()).getAsDouble();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property StatsLoggingCurrentTime in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public double PerformanceTimeStampSPA() throws Exception
    {
        double returnObj = 0.0;
        testProperty("PerformanceTimeStampSPA");
        try
        {
            // Per-SP time value read with getAsDouble.
            returnObj = (_naviObject.getPropertyByName("PerformanceTimeStampSPA").getValue()).getAsDouble();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property PerformanceTimeStampSPA in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }

    public double PerformanceTimeStampSPB() throws Exception
    {
        double returnObj = 0.0;
        testProperty("PerformanceTimeStampSPB");
        try
        {
            // SPB partner of PerformanceTimeStampSPA.
            returnObj = (_naviObject.getPropertyByName("PerformanceTimeStampSPB").getValue()).getAsDouble();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property PerformanceTimeStampSPB in class NaviALU_ALU", 
                            "NaviALU_ALU");
            throw e;
        }
        return returnObj;
    }


    //
    // Methods
    //

    public JNavi_Error ExpandALUComponents(String[] p_LUList, 
                        boolean p_ComponentExpansion, long p_ChangeCapacity, 
                        boolean p_PollAfterOperation)
        throws Exception
    {
            // Stays null when executeMethod returns null, so callers must check for null before
            // using the result.
            JNavi_Error returnObj = null;

            // A null p_LUList throws NullPointerException here, before any remote call; an empty
            // list produces a zero-length array that is still sent.
            Value[] v0 = new Value[p_LUList.length];
            // Each name gets its own Value and keeps its position: a two-name list fills v0[0] and
            // v0[1] in that order.
            for (int i=0; i < p_LUList.length; i++)
                v0[i] = new Value(p_LUList[i]);
            // Built with the overload that takes a Value array and the string "array", unlike the
            // scalar parameters below.
            INaviActualParameter P0 = new Param("LUList",v0,"array"); 
            INaviActualParameter P1 = new Param("ComponentExpansion",p_ComponentExpansion); 
            // Uses the three-argument Param form with true, the same form SetProperties uses for
            // ConfiguredUser; the other scalar arguments use the two-argument form.
            INaviActualParameter P2 = new Param("ChangeCapacity",p_ChangeCapacity,true); 
            INaviActualParameter P3 = new Param("PollAfterOperation",p_PollAfterOperation); 

            // Parameters are passed in the order built above, each carrying its own name.
            INaviActualParameter[] parameters = { P0, P1, P2, P3 };
            // Passed empty to executeMethod for any output parameters; this method reads nothing
            // back from it.
            ParamArrayList outParams = new ParamArrayList();
            // Exceptions from executeMethod are not caught here, so they reach the caller without
            // the log entry that conversion failures get.
            INaviValue returnValue = _naviObject.executeMethod("ExpandALUComponents", parameters, outParams);
            if (returnValue != null)
            {
                try
                {
                    // Copies the returned value into an object of class Navi_Error, then the
                    // factory wraps it with true as its second argument.
                    INaviObject tmp = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
                    returnObj = JNavi_ErrorFactory.Create(tmp, true);
                }
                catch (Exception e)
                {
                    // Covers only the conversion of the return value, not the remote call itself.
                    JNfxLog.ERROR("Exception generated in method ExpandALUComponents" + 
                                    "obtaining return result", "ExpandALUComponents");
                    throw e;
                }
            }
        return returnObj;
    }


    public JNavi_Error DestroyALUComponents(boolean p_PollAfterOperation)
        throws Exception
    {
            // Same convention as ExpandALUComponents: null means no value came back from the call.
            JNavi_Error returnObj = null;

            // The only argument is the polling flag, sent under the same name ExpandALUComponents
            // uses.
            INaviActualParameter P0 = new Param("PollAfterOperation",p_PollAfterOperation); 

            INaviActualParameter[] parameters = { P0 };
            ParamArrayList outParams = new ParamArrayList();
            // The operation name string must match the remote operation exactly; a mismatch
            // surfaces as whatever executeMethod throws, unlogged here.
            INaviValue returnValue = _naviObject.executeMethod("DestroyALUComponents", parameters, outParams);
            if (returnValue != null)
            {
                try
                {
                    // Same two-step conversion as ExpandALUComponents; an exception in either step
                    // is logged and rethrown.
                    INaviObject tmp = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
                    returnObj = JNavi_ErrorFactory.Create(tmp, true);
                }
                catch (Exception e)
                {
                    JNfxLog.ERROR("Exception generated in method DestroyALUComponents" + 
                                    "obtaining return result", "DestroyALUComponents");
                    throw e;
                }
            }
        return returnObj;
    }


    public JNavi_Error SetProperties(String p_NiceName, 
                        long p_DefaultOwner, boolean p_AutoAssign, 
                        long p_ConfiguredUser, long p_ExpansionRate)
        throws Exception
    {
            // Null unless executeMethod returns a value.
            JNavi_Error returnObj = null;

            // p_NiceName is passed as given; a null string is not checked here.
            INaviActualParameter P0 = new Param("NiceName",p_NiceName); 
            INaviActualParameter P1 = new Param("DefaultOwner",p_DefaultOwner); 
            INaviActualParameter P2 = new Param("AutoAssign",p_AutoAssign); 
            // Three-argument form with true, matching ChangeCapacity in ExpandALUComponents.
            INaviActualParameter P3 = new Param("ConfiguredUser",p_ConfiguredUser,true); 
            // Uses the two-argument form although, like ConfiguredUser, it is a long.
            INaviActualParameter P4 = new Param("ExpansionRate",p_ExpansionRate); 

            // All five values are sent together in one call; there is no way here to change only
            // one of them.
            INaviActualParameter[] parameters = { P0, P1, P2, P3, P4 };
            ParamArrayList outParams = new ParamArrayList();
            // Unlogged on failure; only the conversion of the result is inside the try below.
            INaviValue returnValue = _naviObject.executeMethod("SetProperties", parameters, outParams);
            if (returnValue != null)
            {
                try
                {
                    // Same Navi_Error conversion used by the other two operation methods.
                    INaviObject tmp = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
                    returnObj = JNavi_ErrorFactory.Create(tmp, true);
                }
                catch (Exception e)
                {
                    JNfxLog.ERROR("Exception generated in method SetProperties" + 
                                    "obtaining return result", "SetProperties");
                    throw e;
                }
            }
        return returnObj;
    }




    //
    // Associators
    //

    public JNaviALU_ALUFeature[] NaviALU_FeatureHasALUs(String[] propList)
    {
            // Returned as null when the query finds nothing or the conversion yields null, so
            // callers must null-check rather than test for length zero.
            JNaviALU_ALUFeature[] returnObj = null;
            // Asks for instances of NaviALU_ALUFeature linked through NaviALU_FeatureHasALUs;
            // propList goes both to this query and to each factory call below.
            INaviValue[] tmpValue = _naviObject.associators("NaviALU_FeatureHasALUs", "NaviALU_ALUFeature", propList);
            // Turns the raw values into objects; the result is tested for null and zero length
            // right below.
            INaviObject[] tmpObject = CIMAPI.NaviValuesToNaviObjects(tmpValue);
            if (tmpObject != null && tmpObject.length != 0)
            {
                int length = tmpObject.length;
                // Sized to the converted list: three related objects give a three-element array,
                // filled in the same order.
                returnObj = new JNaviALU_ALUFeature[length];
                for (int i=0; i < length; i++)
                    returnObj[i] = JNaviALU_ALUFeatureFactory.Create(tmpObject[i], propList); 
            }
        return returnObj;
    }


    public JNaviALU_ALUComponent[] NaviALU_ALUHasComponents(String[] propList)
    {
            JNaviALU_ALUComponent[] returnObj = null;
            // Same pattern as NaviALU_FeatureHasALUs, for components reached through
            // NaviALU_ALUHasComponents.
            INaviValue[] tmpValue = _naviObject.associators("NaviALU_ALUHasComponents", "NaviALU_ALUComponent", propList);
            INaviObject[] tmpObject = CIMAPI.NaviValuesToNaviObjects(tmpValue);
            if (tmpObject != null && tmpObject.length != 0)
            {
                int length = tmpObject.length;
                // One wrapper per component object, each built with the same propList.
                returnObj = new JNaviALU_ALUComponent[length];
                for (int i=0; i < length; i++)
                    returnObj[i] = JNaviALU_ALUComponentFactory.Create(tmpObject[i], propList); 
            }
        return returnObj;
    }


    public JEV_ConcreteLU[] NaviALU_ALUHasConcreteLU(String[] propList)
    {
            JEV_ConcreteLU[] returnObj = null;
            // Result class here is EV_ConcreteLU, wrapped through JEV_ConcreteLUFactory.
            INaviValue[] tmpValue = _naviObject.associators("NaviALU_ALUHasConcreteLU", "EV_ConcreteLU", propList);
            INaviObject[] tmpObject = CIMAPI.NaviValuesToNaviObjects(tmpValue);
            // Declares no exceptions, so only unchecked ones can escape this method.
            if (tmpObject != null && tmpObject.length != 0)
            {
                int length = tmpObject.length;
                returnObj = new JEV_ConcreteLU[length];
                for (int i=0; i < length; i++)
                    returnObj[i] = JEV_ConcreteLUFactory.Create(tmpObject[i], propList); 
            }
        return returnObj;
    }


    public JNaviALU_ALUFeature[] NaviALU_FeatureHasCurrentlyOwnedALUs(String[] propList)
    {
            JNaviALU_ALUFeature[] returnObj = null;
            // Same result class as NaviALU_FeatureHasALUs; only the association name differs, so
            // the two may return different subsets.
            INaviValue[] tmpValue = _naviObject.associators("NaviALU_FeatureHasCurrentlyOwnedALUs", "NaviALU_ALUFeature", propList);
            INaviObject[] tmpObject = CIMAPI.NaviValuesToNaviObjects(tmpValue);
            if (tmpObject != null && tmpObject.length != 0)
            {
                int length = tmpObject.length;
                // Built and filled exactly like the other association results, keeping the query's
                // order.
                returnObj = new JNaviALU_ALUFeature[length];
                for (int i=0; i < length; i++)
                    returnObj[i] = JNaviALU_ALUFeatureFactory.Create(tmpObject[i], propList); 
            }
        return returnObj;
    }

}
