package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.logging.JNfxLog;

/*
 * Property getters that read firmware revisions, hardware options, memory, cache, LUN and
 * performance values from the storage processor device.
 */
public class JEV_SPDeviceAuto extends com.emc.navisphere.gui.wrappers.JEV_Device
{
    // FirmwareBuildRevision unsigned int
    public long FirmwareBuildRevision( ) throws Exception
    {
        // The initial 0L is never returned. Either the read below assigns result, or the catch
        // rethrows. So a caller never gets 0 in place of a failed read; a 0 from here is a value
        // the device reported.
        long result = 0L;
        // testProperty runs before the try block. Anything it throws reaches the caller without
        // the log entry below. Only failures in the property lookup or the value conversion are
        // logged.
        this.testProperty ("FirmwareBuildRevision");
        try
        {
                // The unsigned 32-bit value is kept in a long so the whole range up to 4294967295
                // stays non-negative. Held in an int, 3000000000 would read as -1294967296.
                result = _naviObject.getPropertyByName ("FirmwareBuildRevision").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property FirmwareBuildRevision in class EV_SPDevice", "EV_SPDevice" );
            // Rethrowing e keeps the original exception type and stack trace for the caller. The
            // log line carries only the property name, not e, so the cause has to come from the
            // rethrown exception. A caller that also logs will record the same failure twice. The
            // log text says EV_SPDevice, not this class's name, so search the log by that name.
            throw e;
        }

        // Reached only after a successful read.
        return result;
    } // FirmwareBuildRevision

    // PromMajorRevision unsigned int
    public long PromMajorRevision( ) throws Exception
    {
        long result = 0L;
        // The property name appears three times in each getter: in testProperty, in
        // getPropertyByName and in the log text. When copying a getter, change all three. A missed
        // one checks, reads or reports a different property than the method name says.
        this.testProperty ("PromMajorRevision");
        try
        {
                result = _naviObject.getPropertyByName ("PromMajorRevision").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property PromMajorRevision in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // PromMajorRevision

    // PromMinorRevision unsigned int
    public long PromMinorRevision( ) throws Exception
    {
        long result = 0L;
        this.testProperty ("PromMinorRevision");
        try
        {
                result = _naviObject.getPropertyByName ("PromMinorRevision").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property PromMinorRevision in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // PromMinorRevision

    // PromBuildRevision unsigned int
    public long PromBuildRevision( ) throws Exception
    {
        long result = 0L;
        this.testProperty ("PromBuildRevision");
        try
        {
                result = _naviObject.getPropertyByName ("PromBuildRevision").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property PromBuildRevision in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // PromBuildRevision

    // HostInterfaceOptions int
    public int HostInterfaceOptions( ) throws Exception
    {
        // This is a signed int read with getAsInt, unlike the unsigned getters that return long.
        // The value spans -2147483648 to 2147483647, and a negative result can be a real reported
        // value.
        int result = 0;
        this.testProperty ("HostInterfaceOptions");
        try
        {
                result = _naviObject.getPropertyByName ("HostInterfaceOptions").getValue().getAsInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property HostInterfaceOptions in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // HostInterfaceOptions

    // SystemType int
    public int SystemType( ) throws Exception
    {
        // Signed int, read the same way as HostInterfaceOptions. The default 0 is never returned.
        int result = 0;
        this.testProperty ("SystemType");
        try
        {
                result = _naviObject.getPropertyByName ("SystemType").getValue().getAsInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property SystemType in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // SystemType

    // HostInterfaceSetting int
    public int HostInterfaceSetting( ) throws Exception
    {
        // Signed int. A failed read throws rather than yielding 0.
        int result = 0;
        this.testProperty ("HostInterfaceSetting");
        try
        {
                result = _naviObject.getPropertyByName ("HostInterfaceSetting").getValue().getAsInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property HostInterfaceSetting in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // HostInterfaceSetting

    // SpSerialNumber String
    public String SpSerialNumber( ) throws Exception
    {
        // "unavailable" is never returned, because a failed read rethrows before the return. A
        // caller that wants a placeholder string on failure has to catch the exception and supply
        // it.
        String result = "unavailable";
        this.testProperty ("SpSerialNumber");
        try
        {
                result = _naviObject.getPropertyByName ("SpSerialNumber").getValue().getAsString ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property SpSerialNumber in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // SpSerialNumber

    // SpPartNumber String
    public String SpPartNumber( ) throws Exception
    {
        // As with SpSerialNumber, "unavailable" never reaches the caller. Failures surface only as
        // the rethrown exception.
        String result = "unavailable";
        this.testProperty ("SpPartNumber");
        try
        {
                result = _naviObject.getPropertyByName ("SpPartNumber").getValue().getAsString ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property SpPartNumber in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // SpPartNumber

    // NumberOfFrontEndChips unsigned int
    public long NumberOfFrontEndChips( ) throws Exception
    {
        // A chip count of 0 from here is a reported value, not a read failure.
        long result = 0L;
        this.testProperty ("NumberOfFrontEndChips");
        try
        {
                result = _naviObject.getPropertyByName ("NumberOfFrontEndChips").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property NumberOfFrontEndChips in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // NumberOfFrontEndChips

    // FrontEndID unsigned int
    public long FrontEndID( ) throws Exception
    {
        long result = 0L;
        this.testProperty ("FrontEndID");
        try
        {
                result = _naviObject.getPropertyByName ("FrontEndID").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property FrontEndID in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // FrontEndID

    // FrontEndIdleTicks unsigned int
    public long FrontEndIdleTicks( ) throws Exception
    {
        // Idle and busy ticks for the front end come from two separate getter calls. Each call
        // does its own property lookup, and nothing here reads the pair together.
        long result = 0L;
        this.testProperty ("FrontEndIdleTicks");
        try
        {
                result = _naviObject.getPropertyByName ("FrontEndIdleTicks").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property FrontEndIdleTicks in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // FrontEndIdleTicks

    // FrontEndBusyTicks unsigned int
    public long FrontEndBusyTicks( ) throws Exception
    {
        long result = 0L;
        this.testProperty ("FrontEndBusyTicks");
        try
        {
                result = _naviObject.getPropertyByName ("FrontEndBusyTicks").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property FrontEndBusyTicks in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // FrontEndBusyTicks

    // NumberOfBackEndChips unsigned int
    public long NumberOfBackEndChips( ) throws Exception
    {
        // The back-end chip count is its own property. The per-bus getters below do not consult
        // it.
        long result = 0L;
        this.testProperty ("NumberOfBackEndChips");
        try
        {
                result = _naviObject.getPropertyByName ("NumberOfBackEndChips").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property NumberOfBackEndChips in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // NumberOfBackEndChips

    // BackEndIdleTicksBus0 unsigned int
    public long BackEndIdleTicksBus0( ) throws Exception
    {
        // Buses 0 to 4 each have a fixed getter and property name. The bus number is not a
        // parameter, so another bus needs its own getter.
        long result = 0L;
        this.testProperty ("BackEndIdleTicksBus0");
        try
        {
                result = _naviObject.getPropertyByName ("BackEndIdleTicksBus0").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property BackEndIdleTicksBus0 in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // BackEndIdleTicksBus0

    // BackEndIdleTicksBus1 unsigned int
    public long BackEndIdleTicksBus1( ) throws Exception
    {
        long result = 0L;
        this.testProperty ("BackEndIdleTicksBus1");
        try
        {
                result = _naviObject.getPropertyByName ("BackEndIdleTicksBus1").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property BackEndIdleTicksBus1 in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // BackEndIdleTicksBus1

    // BackEndIdleTicksBus2 unsigned int
    public long BackEndIdleTicksBus2( ) throws Exception
    {
        long result = 0L;
        this.testProperty ("BackEndIdleTicksBus2");
        try
        {
                result = _naviObject.getPropertyByName ("BackEndIdleTicksBus2").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property BackEndIdleTicksBus2 in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // BackEndIdleTicksBus2

    // BackEndIdleTicksBus3 unsigned int
    public long BackEndIdleTicksBus3( ) throws Exception
    {
        long result = 0L;
        this.testProperty ("BackEndIdleTicksBus3");
        try
        {
                result = _naviObject.getPropertyByName ("BackEndIdleTicksBus3").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property BackEndIdleTicksBus3 in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // BackEndIdleTicksBus3

    // BackEndIdleTicksBus4 unsigned int
    public long BackEndIdleTicksBus4( ) throws Exception
    {
        long result = 0L;
        this.testProperty ("BackEndIdleTicksBus4");
        try
        {
                result = _naviObject.getPropertyByName ("BackEndIdleTicksBus4").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property BackEndIdleTicksBus4 in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // BackEndIdleTicksBus4

    // BackEndBusyTicksBus0 unsigned int
    public long BackEndBusyTicksBus0( ) throws Exception
    {
        // Busy ticks for bus 0, read separately from BackEndIdleTicksBus0. Any ratio of the two is
        // built by the caller from two calls.
        long result = 0L;
        this.testProperty ("BackEndBusyTicksBus0");
        try
        {
                result = _naviObject.getPropertyByName ("BackEndBusyTicksBus0").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property BackEndBusyTicksBus0 in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // BackEndBusyTicksBus0

    // BackEndBusyTicksBus1 unsigned int
    public long BackEndBusyTicksBus1( ) throws Exception
    {
        long result = 0L;
        this.testProperty ("BackEndBusyTicksBus1");
        try
        {
                result = _naviObject.getPropertyByName ("BackEndBusyTicksBus1").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property BackEndBusyTicksBus1 in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // BackEndBusyTicksBus1

    // BackEndBusyTicksBus2 unsigned int
    public long BackEndBusyTicksBus2( ) throws Exception
    {
        long result = 0L;
        this.testProperty ("BackEndBusyTicksBus2");
        try
        {
                result = _naviObject.getPropertyByName ("BackEndBusyTicksBus2").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property BackEndBusyTicksBus2 in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // BackEndBusyTicksBus2

    // BackEndBusyTicksBus3 unsigned int
    public long BackEndBusyTicksBus3( ) throws Exception
    {
        long result = 0L;
        this.testProperty ("BackEndBusyTicksBus3");
        try
        {
                result = _naviObject.getPropertyByName ("BackEndBusyTicksBus3").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property BackEndBusyTicksBus3 in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // BackEndBusyTicksBus3

    // BackEndBusyTicksBus4 unsigned int
    public long BackEndBusyTicksBus4( ) throws Exception
    {
        long result = 0L;
        this.testProperty ("BackEndBusyTicksBus4");
        try
        {
                result = _naviObject.getPropertyByName ("BackEndBusyTicksBus4").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property BackEndBusyTicksBus4 in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // BackEndBusyTicksBus4

    // SPIdleTicks unsigned int
    public long SPIdleTicks( ) throws Exception
    {
        // SP idle and busy ticks are two separate reads, like the front-end and per-bus pairs.
        long result = 0L;
        this.testProperty ("SPIdleTicks");
        try
        {
                result = _naviObject.getPropertyByName ("SPIdleTicks").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property SPIdleTicks in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // SPIdleTicks

    // SPBusyTicks unsigned int
    public long SPBusyTicks( ) throws Exception
    {
        long result = 0L;
        this.testProperty ("SPBusyTicks");
        try
        {
                result = _naviObject.getPropertyByName ("SPBusyTicks").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property SPBusyTicks in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // SPBusyTicks

    // FrontEndReadCount unsigned int
    public long FrontEndReadCount( ) throws Exception
    {
        // Read and write counts are unsigned 32-bit, while the block totals below are read with
        // getAsUInt64. Do not assume the two groups share a range.
        long result = 0L;
        this.testProperty ("FrontEndReadCount");
        try
        {
                result = _naviObject.getPropertyByName ("FrontEndReadCount").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property FrontEndReadCount in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // FrontEndReadCount

    // FrontEndWriteCount unsigned int
    public long FrontEndWriteCount( ) throws Exception
    {
        long result = 0L;
        this.testProperty ("FrontEndWriteCount");
        try
        {
                result = _naviObject.getPropertyByName ("FrontEndWriteCount").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property FrontEndWriteCount in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // FrontEndWriteCount

    // FrontEndBlocksRead unsigned long
    public long FrontEndBlocksRead( ) throws Exception
    {
        long result = 0L;
        this.testProperty ("FrontEndBlocksRead");
        try
        {
                // The unsigned 64-bit value lands in a signed Java long. A total of 2^63
                // (9223372036854775808) or more comes back negative. Long.toUnsignedString and
                // Long.compareUnsigned treat it as unsigned.
                result = _naviObject.getPropertyByName ("FrontEndBlocksRead").getValue().getAsUInt64 ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property FrontEndBlocksRead in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // FrontEndBlocksRead

    // FrontEndBlocksWritten unsigned long
    public long FrontEndBlocksWritten( ) throws Exception
    {
        long result = 0L;
        this.testProperty ("FrontEndBlocksWritten");
        try
        {
                // Same 64-bit range rule as FrontEndBlocksRead.
                result = _naviObject.getPropertyByName ("FrontEndBlocksWritten").getValue().getAsUInt64 ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property FrontEndBlocksWritten in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // FrontEndBlocksWritten

    // SumQueueLengths unsigned int
    public long SumQueueLengths( ) throws Exception
    {
        // The queue-length sum and ArrivalsToNonZeroQueue are separate unsigned 32-bit reads. No
        // quotient of them is formed here, so a zero divisor is the caller's case to handle.
        long result = 0L;
        this.testProperty ("SumQueueLengths");
        try
        {
                result = _naviObject.getPropertyByName ("SumQueueLengths").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property SumQueueLengths in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // SumQueueLengths

    // ArrivalsToNonZeroQueue unsigned int
    public long ArrivalsToNonZeroQueue( ) throws Exception
    {
        long result = 0L;
        this.testProperty ("ArrivalsToNonZeroQueue");
        try
        {
                result = _naviObject.getPropertyByName ("ArrivalsToNonZeroQueue").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property ArrivalsToNonZeroQueue in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // ArrivalsToNonZeroQueue

    // PerformanceTime double
    public double PerformanceTime( ) throws Exception
    {
        // The long literal 0L is widened to 0.0 here. Like the other defaults, it is never
        // returned.
        double result = 0L;
        this.testProperty ("PerformanceTime");
        try
        {
                result = _naviObject.getPropertyByName ("PerformanceTime").getValue().getAsDouble ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property PerformanceTime in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // PerformanceTime

    // NumberOfBanks unsigned int
    public long NumberOfBanks( ) throws Exception
    {
        // Unsigned 32-bit count in a long. A read failure throws instead of returning 0.
        long result = 0L;
        this.testProperty ("NumberOfBanks");
        try
        {
                result = _naviObject.getPropertyByName ("NumberOfBanks").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property NumberOfBanks in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // NumberOfBanks

    // TotalMemory unsigned int
    public long TotalMemory( ) throws Exception
    {
        // TotalMemory, CommittedMemory, FreeMemory and TotalUserMemory are four independent reads.
        // Nothing here makes them add up or come from one moment.
        long result = 0L;
        this.testProperty ("TotalMemory");
        try
        {
                result = _naviObject.getPropertyByName ("TotalMemory").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property TotalMemory in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // TotalMemory

    // CommittedMemory unsigned int
    public long CommittedMemory( ) throws Exception
    {
        long result = 0L;
        this.testProperty ("CommittedMemory");
        try
        {
                result = _naviObject.getPropertyByName ("CommittedMemory").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property CommittedMemory in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // CommittedMemory

    // CommittedMemoryInMB unsigned int
    public long CommittedMemoryInMB( ) throws Exception
    {
        // A separate property, not computed from CommittedMemory in this class. The two are
        // fetched independently and may be compared only as the device reports them.
        long result = 0L;
        this.testProperty ("CommittedMemoryInMB");
        try
        {
                result = _naviObject.getPropertyByName ("CommittedMemoryInMB").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property CommittedMemoryInMB in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // CommittedMemoryInMB

    // FreeMemory unsigned int
    public long FreeMemory( ) throws Exception
    {
        long result = 0L;
        this.testProperty ("FreeMemory");
        try
        {
                result = _naviObject.getPropertyByName ("FreeMemory").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property FreeMemory in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // FreeMemory

    // TotalUserMemory unsigned int
    public long TotalUserMemory( ) throws Exception
    {
        long result = 0L;
        this.testProperty ("TotalUserMemory");
        try
        {
                result = _naviObject.getPropertyByName ("TotalUserMemory").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property TotalUserMemory in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // TotalUserMemory

    // IOSizeInPercent unsigned int
    public long IOSizeInPercent( ) throws Exception
    {
        // Read as an unsigned 32-bit value. This getter enforces no upper bound of 100.
        long result = 0L;
        this.testProperty ("IOSizeInPercent");
        try
        {
                result = _naviObject.getPropertyByName ("IOSizeInPercent").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property IOSizeInPercent in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // IOSizeInPercent

    // SystemTime unsigned int
    public long SystemTime( ) throws Exception
    {
        // Unsigned 32-bit, returned in a long so values above 2147483647 stay positive.
        long result = 0L;
        this.testProperty ("SystemTime");
        try
        {
                result = _naviObject.getPropertyByName ("SystemTime").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property SystemTime in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // SystemTime

    // NumberOfWriteCaches unsigned int
    public long NumberOfWriteCaches( ) throws Exception
    {
        // The cache and partition counts from here to NumberOfFlarePartitions all follow the same
        // unsigned 32-bit read. A 0 is always a reported count.
        long result = 0L;
        this.testProperty ("NumberOfWriteCaches");
        try
        {
                result = _naviObject.getPropertyByName ("NumberOfWriteCaches").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property NumberOfWriteCaches in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // NumberOfWriteCaches

    // NumberOfReadCaches unsigned int
    public long NumberOfReadCaches( ) throws Exception
    {
        long result = 0L;
        this.testProperty ("NumberOfReadCaches");
        try
        {
                result = _naviObject.getPropertyByName ("NumberOfReadCaches").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property NumberOfReadCaches in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // NumberOfReadCaches

    // NumberOfR3Partitions unsigned int
    public long NumberOfR3Partitions( ) throws Exception
    {
        long result = 0L;
        this.testProperty ("NumberOfR3Partitions");
        try
        {
                result = _naviObject.getPropertyByName ("NumberOfR3Partitions").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property NumberOfR3Partitions in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // NumberOfR3Partitions

    // NumberOfExtendedPartitions unsigned int
    public long NumberOfExtendedPartitions( ) throws Exception
    {
        long result = 0L;
        this.testProperty ("NumberOfExtendedPartitions");
        try
        {
                result = _naviObject.getPropertyByName ("NumberOfExtendedPartitions").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property NumberOfExtendedPartitions in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // NumberOfExtendedPartitions

    // NumberOfHi5Caches unsigned int
    public long NumberOfHi5Caches( ) throws Exception
    {
        long result = 0L;
        this.testProperty ("NumberOfHi5Caches");
        try
        {
                result = _naviObject.getPropertyByName ("NumberOfHi5Caches").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property NumberOfHi5Caches in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // NumberOfHi5Caches

    // NumberOfFlarePartitions unsigned int
    public long NumberOfFlarePartitions( ) throws Exception
    {
        long result = 0L;
        this.testProperty ("NumberOfFlarePartitions");
        try
        {
                result = _naviObject.getPropertyByName ("NumberOfFlarePartitions").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property NumberOfFlarePartitions in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // NumberOfFlarePartitions

    // IsManaged boolean
    public boolean IsManaged( ) throws Exception
    {
        // The false default is never returned. A false result means the device reported false,
        // because a failed read throws instead.
        boolean result = false;
        this.testProperty ("IsManaged");
        try
        {
                result = _naviObject.getPropertyByName ("IsManaged").getValue().getAsBool ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property IsManaged in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // IsManaged

    // IsDegradedMode boolean
    public boolean IsDegradedMode( ) throws Exception
    {
        // As with IsManaged, false means the property was read as false. A read that fails reaches
        // the caller as an exception.
        boolean result = false;
        this.testProperty ("IsDegradedMode");
        try
        {
                result = _naviObject.getPropertyByName ("IsDegradedMode").getValue().getAsBool ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property IsDegradedMode in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // IsDegradedMode

    // NumberOfLUNsAsDefaultOwner unsigned int
    public long NumberOfLUNsAsDefaultOwner( ) throws Exception
    {
        // The default-owner LUN count and the total LUN count are separate reads. Nothing here
        // keeps the first at or below the second.
        long result = 0L;
        this.testProperty ("NumberOfLUNsAsDefaultOwner");
        try
        {
                result = _naviObject.getPropertyByName ("NumberOfLUNsAsDefaultOwner").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property NumberOfLUNsAsDefaultOwner in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // NumberOfLUNsAsDefaultOwner

    // NumberOfLUNs unsigned int
    public long NumberOfLUNs( ) throws Exception
    {
        long result = 0L;
        this.testProperty ("NumberOfLUNs");
        try
        {
                result = _naviObject.getPropertyByName ("NumberOfLUNs").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property NumberOfLUNs in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // NumberOfLUNs

    // NumberOfConcreteLUs unsigned int
    public long NumberOfConcreteLUs( ) throws Exception
    {
        // Unsigned 32-bit count, read on its own lookup like the other LUN counts.
        long result = 0L;
        this.testProperty ("NumberOfConcreteLUs");
        try
        {
                result = _naviObject.getPropertyByName ("NumberOfConcreteLUs").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property NumberOfConcreteLUs in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // NumberOfConcreteLUs

    // NumberOfMLUs unsigned int
    public long NumberOfMLUs( ) throws Exception
    {
        // Same read-or-rethrow pattern. The last count getter follows the same three-place naming
        // rule as the others.
        long result = 0L;
        this.testProperty ("NumberOfMLUs");
        try
        {
                result = _naviObject.getPropertyByName ("NumberOfMLUs").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property NumberOfMLUs in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // NumberOfMLUs

}
