package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

/*
 * Wrapper for a storage processor device. Holds the constructors and the property
 * getters for storage processor device statistics, cache and firmware values.
 */
public class JEV_SPDeviceAuto extends JEV_Device {

    /**
     * Each constructor passes its arguments to JEV_Device unchanged and adds no state of its own.
     * Every property read below goes through the _naviObject held by that superclass.
     */
    public JEV_SPDeviceAuto(INaviObject naviObject) {
        super(naviObject);
    }
    /**
     * The testProperties flag is handed to JEV_Device as given; this class never reads it itself.
     */
    public JEV_SPDeviceAuto(INaviObject naviObject,
                               boolean testProperties) {
        super(naviObject, testProperties);
    }

    /**
     * The names array is passed through without checking here, so an empty or null array reaches
     * JEV_Device exactly as the caller supplied it.
     */
    public JEV_SPDeviceAuto(INaviObject naviObject,
                               String[] names) {
        super(naviObject, names);
    }
    /**
     * Combines both options; the argument order matches the two-argument forms above.
     */
    public JEV_SPDeviceAuto(INaviObject naviObject,
                               boolean testProperties, String[] names) {
        super(naviObject, testProperties, names);
    }


    // public properties...

    public long AutoTrespass() throws Exception {
        // This starting value is never returned. Either the read below assigns rc, or the method
        // exits by exception. It exists only so that rc is definitely assigned before the try
        // block.
        long rc = 0;
        // testProperty runs before the try, so anything it throws leaves the method without the
        // log entry written in the catch below. The property name passed here must match the one
        // given to getPropertyByName and the one in the log text. All three are plain strings, so
        // a rename has to change them together in every getter.
        testProperty("AutoTrespass");
        try {
            // Each getter looks the property up by name again on every call. This class keeps no
            // copy between calls, so two getters called one after the other make two separate
            // reads.
            rc = _naviObject.getPropertyByName("AutoTrespass").getValue().getAsUInt();
        } catch (Exception e) {
            // Every getter in this class writes its log entries under the tag EV_SPDevice, not
            // under this class's name. Search the log by that tag.
            JNfxLog.ERROR("Exception detected obtaining property AutoTrespass in class EV_SPDevice", "EV_SPDevice");
            // After logging, the caught exception is rethrown unchanged, so callers see the same
            // type and message. That is also why every getter keeps its throws Exception clause.
            throw e;
        }
        return rc;
    }


    /**
     * Follows the same check, read, log and rethrow pattern as AutoTrespass.
     */
    public long NumberOfEventsInLog() throws Exception {
        long rc = 0;
        testProperty("NumberOfEventsInLog");
        try {
            rc = _naviObject.getPropertyByName("NumberOfEventsInLog").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfEventsInLog in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    /**
     * Returned exactly as read; no unit conversion is applied here.
     */
    public long PageSize() throws Exception {
        long rc = 0;
        testProperty("PageSize");
        try {
            rc = _naviObject.getPropertyByName("PageSize").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property PageSize in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    public boolean IsWriteCacheMirrored() throws Exception {
        boolean rc = false;
        testProperty("IsWriteCacheMirrored");
        try {
            rc = _naviObject.getPropertyByName("IsWriteCacheMirrored").getValue().getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsWriteCacheMirrored in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    /**
     * HighWaterMark and LowWaterMark are read independently and never compared here. A caller that
     * needs the low mark to be below the high mark must check that itself.
     */
    public long HighWaterMark() throws Exception {
        long rc = 0;
        testProperty("HighWaterMark");
        try {
            rc = _naviObject.getPropertyByName("HighWaterMark").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property HighWaterMark in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    /**
     * Returned as read, with no check against HighWaterMark.
     */
    public long LowWaterMark() throws Exception {
        long rc = 0;
        testProperty("LowWaterMark");
        try {
            rc = _naviObject.getPropertyByName("LowWaterMark").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property LowWaterMark in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    /**
     * Support and enablement of vault fault override are two separate properties. This getter does
     * not consult IsVaultFaultOverrideEnabled.
     */
    public boolean IsVaultFaultOverrideSupported() throws Exception {
        boolean rc = false;
        testProperty("IsVaultFaultOverrideSupported");
        try {
            rc = _naviObject.getPropertyByName("IsVaultFaultOverrideSupported").getValue().getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsVaultFaultOverrideSupported in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    /**
     * Read on its own; whether an enabled value means anything when support is false is not
     * decided here.
     */
    public boolean IsVaultFaultOverrideEnabled() throws Exception {
        boolean rc = false;
        testProperty("IsVaultFaultOverrideEnabled");
        try {
            rc = _naviObject.getPropertyByName("IsVaultFaultOverrideEnabled").getValue().getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsVaultFaultOverrideEnabled in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    /**
     * IsGWCASupported and IsGWCAEnabled are separate reads, and neither getter depends on the
     * other.
     */
    public boolean IsGWCASupported() throws Exception {
        boolean rc = false;
        testProperty("IsGWCASupported");
        try {
            rc = _naviObject.getPropertyByName("IsGWCASupported").getValue().getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsGWCASupported in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    public boolean IsGWCAEnabled() throws Exception {
        boolean rc = false;
        testProperty("IsGWCAEnabled");
        try {
            rc = _naviObject.getPropertyByName("IsGWCAEnabled").getValue().getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsGWCAEnabled in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    /**
     * The ratio comes back as the whole number held in the property; no division or rounding is
     * done in this class.
     */
    public long ReadCacheHitRatio() throws Exception {
        long rc = 0;
        testProperty("ReadCacheHitRatio");
        try {
            rc = _naviObject.getPropertyByName("ReadCacheHitRatio").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property ReadCacheHitRatio in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    /**
     * Same as ReadCacheHitRatio: the stored value, with no computation here.
     */
    public long WriteCacheHitRatio() throws Exception {
        long rc = 0;
        testProperty("WriteCacheHitRatio");
        try {
            rc = _naviObject.getPropertyByName("WriteCacheHitRatio").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property WriteCacheHitRatio in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    public long NumberOfWritePages() throws Exception {
        long rc = 0;
        testProperty("NumberOfWritePages");
        try {
            rc = _naviObject.getPropertyByName("NumberOfWritePages").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfWritePages in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    public long NumberOfPeerWritePages() throws Exception {
        long rc = 0;
        testProperty("NumberOfPeerWritePages");
        try {
            rc = _naviObject.getPropertyByName("NumberOfPeerWritePages").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfPeerWritePages in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    public long NumberOfUnassignedPages() throws Exception {
        long rc = 0;
        testProperty("NumberOfUnassignedPages");
        try {
            rc = _naviObject.getPropertyByName("NumberOfUnassignedPages").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfUnassignedPages in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    /**
     * A stored percentage, returned as is. It is not computed here from NumberOfWritePages or any
     * other page count.
     */
    public long PercentDirtyPages() throws Exception {
        long rc = 0;
        testProperty("PercentDirtyPages");
        try {
            rc = _naviObject.getPropertyByName("PercentDirtyPages").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property PercentDirtyPages in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    /**
     * Returned as stored; no arithmetic on the page counts happens in this class.
     */
    public long PercentPagesOwned() throws Exception {
        long rc = 0;
        testProperty("PercentPagesOwned");
        try {
            rc = _naviObject.getPropertyByName("PercentPagesOwned").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property PercentPagesOwned in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    public long HighWaterMarkFlushOnCount() throws Exception {
        long rc = 0;
        testProperty("HighWaterMarkFlushOnCount");
        try {
            rc = _naviObject.getPropertyByName("HighWaterMarkFlushOnCount").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property HighWaterMarkFlushOnCount in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    public long IdleFlushOnCount() throws Exception {
        long rc = 0;
        testProperty("IdleFlushOnCount");
        try {
            rc = _naviObject.getPropertyByName("IdleFlushOnCount").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IdleFlushOnCount in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    public long LowWaterMarkFlushOffCount() throws Exception {
        long rc = 0;
        testProperty("LowWaterMarkFlushOffCount");
        try {
            rc = _naviObject.getPropertyByName("LowWaterMarkFlushOffCount").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property LowWaterMarkFlushOffCount in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    public long WriteCacheFlushCount() throws Exception {
        long rc = 0;
        testProperty("WriteCacheFlushCount");
        try {
            rc = _naviObject.getPropertyByName("WriteCacheFlushCount").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property WriteCacheFlushCount in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    public long WriteCacheBlocksFlushes() throws Exception {
        long rc = 0;
        testProperty("WriteCacheBlocksFlushes");
        try {
            rc = _naviObject.getPropertyByName("WriteCacheBlocksFlushes").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property WriteCacheBlocksFlushes in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    /**
     * WriteCacheMaxSize and WriteCacheMaxSizeBase are returned separately. This class never
     * combines them, so any relation between them belongs to the caller.
     */
    public long WriteCacheMaxSize() throws Exception {
        long rc = 0;
        testProperty("WriteCacheMaxSize");
        try {
            rc = _naviObject.getPropertyByName("WriteCacheMaxSize").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property WriteCacheMaxSize in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    public long WriteCacheMaxSizeBase() throws Exception {
        long rc = 0;
        testProperty("WriteCacheMaxSizeBase");
        try {
            rc = _naviObject.getPropertyByName("WriteCacheMaxSizeBase").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property WriteCacheMaxSizeBase in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    public long MaxRequests() throws Exception {
        long rc = 0;
        testProperty("MaxRequests");
        try {
            rc = _naviObject.getPropertyByName("MaxRequests").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property MaxRequests in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    public long AverageRequests() throws Exception {
        long rc = 0;
        testProperty("AverageRequests");
        try {
            rc = _naviObject.getPropertyByName("AverageRequests").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property AverageRequests in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    public long HardErrors() throws Exception {
        long rc = 0;
        testProperty("HardErrors");
        try {
            rc = _naviObject.getPropertyByName("HardErrors").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property HardErrors in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    public long ReadCacheSize() throws Exception {
        long rc = 0;
        testProperty("ReadCacheSize");
        try {
            rc = _naviObject.getPropertyByName("ReadCacheSize").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property ReadCacheSize in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    public long WriteCacheSize() throws Exception {
        long rc = 0;
        testProperty("WriteCacheSize");
        try {
            rc = _naviObject.getPropertyByName("WriteCacheSize").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property WriteCacheSize in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    public long Raid3Size() throws Exception {
        long rc = 0;
        testProperty("Raid3Size");
        try {
            rc = _naviObject.getPropertyByName("Raid3Size").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property Raid3Size in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    public long ExtendedSize() throws Exception {
        long rc = 0;
        testProperty("ExtendedSize");
        try {
            rc = _naviObject.getPropertyByName("ExtendedSize").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property ExtendedSize in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    public long Hi5CacheSize() throws Exception {
        long rc = 0;
        testProperty("Hi5CacheSize");
        try {
            rc = _naviObject.getPropertyByName("Hi5CacheSize").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property Hi5CacheSize in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    public long Hi5CacheNeeded() throws Exception {
        long rc = 0;
        testProperty("Hi5CacheNeeded");
        try {
            rc = _naviObject.getPropertyByName("Hi5CacheNeeded").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property Hi5CacheNeeded in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    public boolean ReadCacheEnable() throws Exception {
        boolean rc = false;
        testProperty("ReadCacheEnable");
        try {
            rc = _naviObject.getPropertyByName("ReadCacheEnable").getValue().getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property ReadCacheEnable in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    /**
     * The numeric state is returned unmapped. ReadCacheStateAsString reads its text from a
     * different property.
     */
    public long ReadCacheState() throws Exception {
        long rc = 0;
        testProperty("ReadCacheState");
        try {
            rc = _naviObject.getPropertyByName("ReadCacheState").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property ReadCacheState in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    public long ReadCacheMaxSize() throws Exception {
        long rc = 0;
        testProperty("ReadCacheMaxSize");
        try {
            rc = _naviObject.getPropertyByName("ReadCacheMaxSize").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property ReadCacheMaxSize in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    public long ReadCacheMinSize() throws Exception {
        long rc = 0;
        testProperty("ReadCacheMinSize");
        try {
            rc = _naviObject.getPropertyByName("ReadCacheMinSize").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property ReadCacheMinSize in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    public boolean WriteCacheEnable() throws Exception {
        boolean rc = false;
        testProperty("WriteCacheEnable");
        try {
            rc = _naviObject.getPropertyByName("WriteCacheEnable").getValue().getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property WriteCacheEnable in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    /**
     * Numeric write cache state, unmapped; its text form comes from WriteCacheStateAsString.
     */
    public long WriteCacheState() throws Exception {
        long rc = 0;
        testProperty("WriteCacheState");
        try {
            rc = _naviObject.getPropertyByName("WriteCacheState").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property WriteCacheState in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    /**
     * The text form is a property of its own and is not built from ReadCacheState, so the two
     * getters make separate reads. If the read fails the method throws, so the "unavailable"
     * default never reaches a caller.
     */
    public String ReadCacheStateAsString() throws Exception {
        String rc = "unavailable";
        testProperty("ReadCacheStateAsString");
        try {
            rc = _naviObject.getPropertyByName("ReadCacheStateAsString").getValue().getAsString();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property ReadCacheStateAsString in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    /**
     * Same rule as ReadCacheStateAsString: this is a separate read from WriteCacheState, and the
     * "unavailable" default is never returned.
     */
    public String WriteCacheStateAsString() throws Exception {
        String rc = "unavailable";
        testProperty("WriteCacheStateAsString");
        try {
            rc = _naviObject.getPropertyByName("WriteCacheStateAsString").getValue().getAsString();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property WriteCacheStateAsString in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    public long ModelNumber() throws Exception {
        long rc = 0;
        testProperty("ModelNumber");
        try {
            rc = _naviObject.getPropertyByName("ModelNumber").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property ModelNumber in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    /**
     * A separate property from ModelNumber, not a formatting of it. The "unavailable" default is
     * only the initial assignment and is never returned.
     */
    public String ModelNumberString() throws Exception {
        String rc = "unavailable";
        testProperty("ModelNumberString");
        try {
            rc = _naviObject.getPropertyByName("ModelNumberString").getValue().getAsString();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property ModelNumberString in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    /**
     * Signature and PeerSignature are read independently, so comparing the two is left to the
     * caller.
     */
    public long Signature() throws Exception {
        long rc = 0;
        testProperty("Signature");
        try {
            rc = _naviObject.getPropertyByName("Signature").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property Signature in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    public long PeerSignature() throws Exception {
        long rc = 0;
        testProperty("PeerSignature");
        try {
            rc = _naviObject.getPropertyByName("PeerSignature").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property PeerSignature in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    public boolean IsStatisticsLoggingEnabled() throws Exception {
        boolean rc = false;
        testProperty("IsStatisticsLoggingEnabled");
        try {
            rc = _naviObject.getPropertyByName("IsStatisticsLoggingEnabled").getValue().getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsStatisticsLoggingEnabled in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    /**
     * Returned as read. No other property is checked before the answer is given.
     */
    public boolean IsSPUnsafeToRemove() throws Exception {
        boolean rc = false;
        testProperty("IsSPUnsafeToRemove");
        try {
            rc = _naviObject.getPropertyByName("IsSPUnsafeToRemove").getValue().getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsSPUnsafeToRemove in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    /**
     * Major, minor, hardware, software and distribution revisions are five independent reads.
     * Building a combined revision string is left to the caller.
     */
    public long FirmwareMajorRevision() throws Exception {
        long rc = 0;
        testProperty("FirmwareMajorRevision");
        try {
            rc = _naviObject.getPropertyByName("FirmwareMajorRevision").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property FirmwareMajorRevision in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    public long FirmwareMinorRevision() throws Exception {
        long rc = 0;
        testProperty("FirmwareMinorRevision");
        try {
            rc = _naviObject.getPropertyByName("FirmwareMinorRevision").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property FirmwareMinorRevision in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    public long FirmwareHardwareRevision() throws Exception {
        long rc = 0;
        testProperty("FirmwareHardwareRevision");
        try {
            rc = _naviObject.getPropertyByName("FirmwareHardwareRevision").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property FirmwareHardwareRevision in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    public long FirmwareSoftwareRevision() throws Exception {
        long rc = 0;
        testProperty("FirmwareSoftwareRevision");
        try {
            rc = _naviObject.getPropertyByName("FirmwareSoftwareRevision").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property FirmwareSoftwareRevision in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


    public long FirmwareDistributionRevision() throws Exception {
        long rc = 0;
        testProperty("FirmwareDistributionRevision");
        try {
            rc = _naviObject.getPropertyByName("FirmwareDistributionRevision").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property FirmwareDistributionRevision in class EV_SPDevice", "EV_SPDevice");
            throw e;
        }
        return rc;
    }


}
