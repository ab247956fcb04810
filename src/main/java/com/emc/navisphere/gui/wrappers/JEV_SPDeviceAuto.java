/*
 * Wraps one remote device object as typed Java calls; the class declares no fields and works only
 * through the inherited _naviObject. Each property getter first calls testProperty with the
 * property name. It then reads that property with getPropertyByName and converts it with
 * getAsUInt, getAsInt, getAsUInt64, getAsBool, getAsDouble or getAsString, logging through
 * JNfxLog.ERROR and rethrowing if the read fails. Method wrappers put their arguments into named
 * Param objects and call executeMethod with a fresh ParamArrayList for outputs. They convert a
 * non-null reply and otherwise return 0, false, "unavailable" or null. The Change...Value methods
 * use one-element long arrays as in/out slots, and the association methods wrap each linked object
 * through a factory class.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.logging.JNfxLog;

/*
 * Wrapper for a storage processor device. Holds the constructors and the property
 * getters for storage processor device statistics, cache and firmware values.
 */
public class JEV_SPDeviceAuto extends JEV_Device {

    /**
     * Hands the remote object straight to JEV_Device; this class declares no fields of its own, so
     * every method below works only through the inherited _naviObject.
     */
    public JEV_SPDeviceAuto(INaviObject naviObject) {
        super(naviObject);
    }
    /**
     * Forwards testProperties unchanged along with the object; nothing in this class reads the
     * flag, so whatever it changes is decided in JEV_Device.
     */
    public JEV_SPDeviceAuto(INaviObject naviObject,
                               boolean testProperties) {
        super(naviObject, testProperties);
    }

    /**
     * Forwards the names array to JEV_Device exactly as given; no copy, null check or length check
     * is made here.
     */
    public JEV_SPDeviceAuto(INaviObject naviObject,
                               String[] names) {
        super(naviObject, names);
    }
    /**
     * Combines the two previous forms, passing the flag and the names array on together in the
     * order the super call lists them.
     */
    public JEV_SPDeviceAuto(INaviObject naviObject,
                               boolean testProperties, String[] names) {
        super(naviObject, testProperties, names);
    }


    // public properties...

    public long AutoTrespass() throws Exception {
        // AutoTrespass sets the pattern for every getter in this class: check the name, read the
        // named property, convert it, and on any failure log once and rethrow.
        long rc = 0;
        // testProperty runs before the try block, so anything it throws reaches the caller
        // directly, without the JNfxLog entry written in the catch below.
        testProperty("AutoTrespass");
        try {
            // Looks the property up by its exact name on _naviObject, takes its value and converts
            // it with getAsUInt into a long; a missing property and a failed conversion both end
            // in the catch.
            rc = _naviObject.getPropertyByName("AutoTrespass").getValue().getAsUInt();
        } catch (Exception e) {
            // Every getter logs with the text and tag EV_SPDevice rather than this Java class
            // name, so log searches for these failures must use that tag.
            JNfxLog.ERROR("Exception detected obtaining property AutoTrespass in class EV_SPDevice", "EV_SPDevice");
            // The caught exception is rethrown as is, so the caller sees the same type and message
            // the lookup or conversion produced, after it has been logged once here.
            throw e;
        }
        // Reached only when the read succeeded, so the value returned is always the one just
        // converted.
        return rc;
    }


    /**
     * Same check, read, log and rethrow sequence as AutoTrespass, applied to NumberOfEventsInLog;
     * the count is returned as the device reports it, with no adjustment here.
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
     * Reads the PageSize property with no argument; GetPageSize further down reaches a value of
     * the same name through executeMethod with an index, so the two take different paths to the
     * device.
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


    /**
     * Boolean property read with getAsBool; the overload IsWriteCacheMirrored(long index) below
     * asks through executeMethod instead and, unlike this getter, returns false when the reply is
     * null.
     */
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
     * HighWaterMark as a property; GetHighWaterMark(index) is the method-call form, which returns
     * 0 on a null reply instead of throwing.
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
     * LowWaterMark is read on its own; nothing here checks it against HighWaterMark, so any
     * ordering between the two marks is left to the device.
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
     * Property form of IsVaultFaultOverrideSupported; any failure here becomes a logged exception,
     * whereas the indexed overload below can return false when no reply arrives.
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
     * Reads IsVaultFaultOverrideEnabled as a boolean without consulting
     * IsVaultFaultOverrideSupported, so callers that need both flags must read both.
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
     * IsGWCASupported, read with getAsBool in the usual check, read, log and rethrow order.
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


    /**
     * IsGWCAEnabled is read independently of IsGWCASupported; the two flags are never combined in
     * this class.
     */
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
     * The ratio is passed through as the integer the device stores; no division, rounding or
     * percentage scaling happens in this wrapper.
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
     * Handled exactly like ReadCacheHitRatio, for the WriteCacheHitRatio property.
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


    /**
     * NumberOfWritePages via getAsUInt; GetNumberOfWritePages(index) further down is the
     * executeMethod variant.
     */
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


    /**
     * Returns the peer page count stored on this device object; no peer object is looked up by
     * this getter.
     */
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


    /**
     * NumberOfUnassignedPages, converted with getAsUInt into a long.
     */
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
     * PercentDirtyPages is returned as reported, without clamping to the range 0 to 100.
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
     * PercentPagesOwned, likewise returned unscaled and unclamped.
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


    /**
     * HighWaterMarkFlushOnCount counter; this wrapper keeps no copy, so how current the value is
     * depends entirely on _naviObject.
     */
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


    /**
     * IdleFlushOnCount counter read with getAsUInt into a long.
     */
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


    /**
     * LowWaterMarkFlushOffCount counter; the name says Flush Off, unlike the two Flush On counters
     * above, and the lookup string must match it exactly.
     */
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


    /**
     * WriteCacheFlushCount counter read into a long.
     */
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


    /**
     * WriteCacheBlocksFlushes with no index; GetWriteCacheBlocksFlushes(index) further down is the
     * method-call form.
     */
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
     * WriteCacheMaxSize as reported; no unit conversion is applied anywhere in this getter.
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


    /**
     * WriteCacheMaxSizeBase is a separate property from WriteCacheMaxSize, and neither getter
     * derives one value from the other.
     */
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


    /**
     * MaxRequests read with getAsUInt.
     */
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


    /**
     * AverageRequests is converted with getAsUInt, so only a whole number ever reaches the caller.
     */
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


    /**
     * HardErrors count read with getAsUInt.
     */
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


    /**
     * ReadCacheSize property; the methods here that send a new read cache size are
     * ChangeReadCacheValue, ChangeK10ReadCacheValue and SetReadCacheSizeInMB.
     */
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


    /**
     * WriteCacheSize property; new sizes go out through ChangeWriteCacheValue,
     * ChangeK10WriteCacheValue or SetWriteCacheSizeInMB instead.
     */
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


    /**
     * Raid3Size read with getAsUInt; ChangeRAID3Value and SetRAID3SizeInMB are the methods that
     * send new values.
     */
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


    /**
     * ExtendedSize read with getAsUInt; ChangeExtendedMemoryValue and SetExtendedSizeInMB send new
     * values.
     */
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


    /**
     * Hi5CacheSize read with getAsUInt; ChangeK10Hi5CacheValue and SetHi5CacheSizeInMB send new
     * values.
     */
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


    /**
     * Hi5CacheNeeded is a separate property; no comparison with Hi5CacheSize is made here.
     */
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


    /**
     * ReadCacheEnable flag read with getAsBool.
     */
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
     * Numeric read cache state; the text form comes from its own property through
     * ReadCacheStateAsString, not from this number.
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


    /**
     * ReadCacheMaxSize converted with getAsUInt.
     */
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


    /**
     * ReadCacheMinSize; nothing checks it against ReadCacheMaxSize.
     */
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


    /**
     * WriteCacheEnable flag read with getAsBool.
     */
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
     * Numeric write cache state; WriteCacheStateAsString reads the text form from a different
     * property.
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
     * String getter using getAsString; on failure the caller receives the rethrown exception, not
     * a placeholder string.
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
     * Text form of the write cache state, handled like ReadCacheStateAsString.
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


    /**
     * Numeric ModelNumber; ModelNumberString is the text property, read separately.
     */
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
     * ModelNumberString read with getAsString; SetModelNumberString further down sends a
     * replacement through a remote method.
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
     * Signature read with getAsUInt.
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


    /**
     * PeerSignature read with getAsUInt; nothing here compares it with Signature.
     */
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


    /**
     * IsStatisticsLoggingEnabled flag read with getAsBool.
     */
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
     * IsSPUnsafeToRemove flag, passed through with no interpretation.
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
     * FirmwareMajorRevision; the matching SetFirmwareMajorRevision further down sends its value
     * under the parameter name rev.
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


    /**
     * FirmwareMinorRevision, read the same way as the major revision.
     */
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


    /**
     * FirmwareHardwareRevision read with getAsUInt.
     */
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


    /**
     * FirmwareSoftwareRevision read with getAsUInt.
     */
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


    /**
     * FirmwareDistributionRevision; the revision getters return separate numbers and never join
     * them into one version string.
     */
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

/*
 * Property getters that read firmware revisions, hardware options, memory, cache, LUN and
 * performance values from the storage processor device.
 */
    // FirmwareBuildRevision unsigned int
    public long FirmwareBuildRevision( ) throws Exception
    {
        long result = 0L;
        // Same sequence as the getters above, written with an explicit this; FirmwareBuildRevision
        // pairs with SetFirmwareBuildRevision further down.
        this.testProperty ("FirmwareBuildRevision");
        try
        {
                result = _naviObject.getPropertyByName ("FirmwareBuildRevision").getValue().getAsUInt ();
        }
        catch (Exception e)
        {
        // put exception out to log
        JNfxLog.ERROR( "Exception detected obtaining property FirmwareBuildRevision in class EV_SPDevice", "EV_SPDevice" );
            throw e;
        }

        return result;
    } // FirmwareBuildRevision

    // PromMajorRevision unsigned int
    public long PromMajorRevision( ) throws Exception
    {
        long result = 0L;
        // PromMajorRevision read with getAsUInt; unlike the firmware revisions, the Prom revisions
        // have no setter in this class.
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
        // PromMinorRevision, same handling as the major Prom revision.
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
        // PromBuildRevision, the third and last Prom revision getter here.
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
        int result = 0;
        // Unlike most getters, HostInterfaceOptions uses getAsInt and returns a Java int, so its
        // range is signed 32-bit rather than the long used for the unsigned reads.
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
        int result = 0;
        // SystemType also uses getAsInt into an int.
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
        int result = 0;
        // HostInterfaceSetting, the third int-valued property, also read with getAsInt.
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
        String result = "unavailable";
        // SpSerialNumber read as text with getAsString.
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
        String result = "unavailable";
        // SpPartNumber read as text, handled like SpSerialNumber.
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
        long result = 0L;
        // NumberOfFrontEndChips read with getAsUInt; none of the indexed getters check an index
        // against it.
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
        // FrontEndID property with no index; GetFrontEndID(index) further down takes an index
        // argument.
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
        long result = 0L;
        // FrontEndIdleTicks is read on its own; pairing it with FrontEndBusyTicks is left to
        // callers.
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
        // FrontEndBusyTicks counter; GetFrontEndBusyTicks(index) is the indexed variant.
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
        long result = 0L;
        // NumberOfBackEndChips read with getAsUInt.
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
        long result = 0L;
        // Bus idle ticks come from five fixed property names, Bus0 to Bus4; there is no indexed
        // getter for them, so another bus would need another method.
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
        // Idle ticks for Bus1, read like Bus0.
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
        // Idle ticks for Bus2.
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
        // Idle ticks for Bus3.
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
        // Idle ticks for Bus4, the last of the fixed idle properties.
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
        long result = 0L;
        // Busy tick counterparts, one property per bus from Bus0 to Bus4, read with getAsUInt like
        // the idle ones.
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
        // Busy ticks for Bus1.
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
        // Busy ticks for Bus2.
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
        // Busy ticks for Bus3.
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
        // Busy ticks for Bus4, the last of the fixed busy properties.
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
        long result = 0L;
        // SPIdleTicks for the whole device, read with getAsUInt.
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
        // SPBusyTicks, the busy counterpart of SPIdleTicks.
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
        long result = 0L;
        // FrontEndReadCount read with getAsUInt.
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
        // FrontEndWriteCount read with getAsUInt.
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
                // FrontEndBlocksRead is converted with getAsUInt64 rather than getAsUInt, the only
                // difference from the count getters above; the result goes straight into a Java
                // long.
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
                // FrontEndBlocksWritten also uses getAsUInt64.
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
        long result = 0L;
        // SumQueueLengths read with getAsUInt.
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
        // ArrivalsToNonZeroQueue read with getAsUInt; this class forms no average from it and
        // SumQueueLengths.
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
        double result = 0L;
        this.testProperty ("PerformanceTime");
        try
        {
                // The only getter that converts with getAsDouble, so PerformanceTime keeps any
                // fractional part.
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
        long result = 0L;
        // NumberOfBanks read with getAsUInt.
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
        long result = 0L;
        // TotalMemory read with getAsUInt.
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
        // CommittedMemory; CommittedMemoryInMB is a separate property, so no unit conversion links
        // the two in this class.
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
        long result = 0L;
        // CommittedMemoryInMB read as reported.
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
        // FreeMemory read with getAsUInt.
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
        // TotalUserMemory read with getAsUInt.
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
        long result = 0L;
        // IOSizeInPercent returned unscaled.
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
        long result = 0L;
        // SystemTime read with getAsUInt; SetSystemTime further down sends a new value through a
        // remote method.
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
        long result = 0L;
        // NumberOfWriteCaches read with getAsUInt.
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
        // NumberOfReadCaches read with getAsUInt.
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
        // NumberOfR3Partitions counts them; EV_HasR3Partition further down returns the partition
        // objects themselves.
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
        // NumberOfExtendedPartitions; EV_HasExtendedPartition returns the matching objects.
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
        // NumberOfHi5Caches read with getAsUInt.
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
        // NumberOfFlarePartitions; EV_HasFlarePartition returns the matching objects.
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
        boolean result = false;
        // IsManaged flag read with getAsBool.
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
        boolean result = false;
        // IsDegradedMode flag; IsFlareInDegradedMode below is a separate property and is not
        // consulted here.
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
        long result = 0L;
        // NumberOfLUNsAsDefaultOwner read with getAsUInt.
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
        // NumberOfLUNs counts them; GetCurrentlyOwnedLUNs further down returns wrapper objects
        // instead.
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
        long result = 0L;
        // NumberOfConcreteLUs read with getAsUInt.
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
        long result = 0L;
        // NumberOfMLUs read with getAsUInt.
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

//***********************************************************************
// EV_SPDevice Definitions


	public boolean IsFlareInDegradedMode() throws Exception {
		// The value is assigned and returned inside the try, so no default is needed; every
		// failure leaves through the catch.
		boolean sVal;
		// The property name is held once in prop, so testProperty, the lookup and the log text
		// cannot drift apart if the name is edited.
		final String prop = "IsFlareInDegradedMode";
		testProperty(prop);

		try {
			sVal = (_naviObject.getPropertyByName(prop).getValue()).getAsBool();
			return sVal;
		} catch (Exception ex) {
			// The log text is built from prop, giving the same message the getters above spell out
			// literally.
			JNfxLog.ERROR("Exception detected obtaining property "
					+ prop + " in class EV_SPDevice",
					"EV_SPDevice");
			throw ex;
		}
	}


	/**
	 * IsPeerSPNotBootable read with getAsBool in the prop-based style.
	 */
	public boolean IsPeerSPNotBootable() throws Exception {
		boolean sVal;
		final String prop = "IsPeerSPNotBootable";
		testProperty(prop);

		try {
			sVal = (_naviObject.getPropertyByName(prop).getValue()).getAsBool();
			return sVal;
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property "
					+ prop + " in class EV_SPDevice",
					"EV_SPDevice");
			throw ex;
		}
	}


	/**
	 * PeerSPBootFaultCode read with getAsUInt; the code is returned raw, with no lookup of what it
	 * means.
	 */
	public long PeerSPBootFaultCode() throws Exception {
		long sVal;
		final String prop = "PeerSPBootFaultCode";
		testProperty(prop);

		try {
			sVal = (_naviObject.getPropertyByName(prop).getValue()).getAsUInt();
			return sVal;
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property "
					+ prop + " in class EV_SPDevice",
					"EV_SPDevice");
			throw ex;
		}
	}


	/**
	 * IsSPNotBootable, the local counterpart of IsPeerSPNotBootable.
	 */
	public boolean IsSPNotBootable() throws Exception {
		boolean sVal;
		final String prop = "IsSPNotBootable";
		testProperty(prop);

		try {
			sVal = (_naviObject.getPropertyByName(prop).getValue()).getAsBool();
			return sVal;
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property "
					+ prop + " in class EV_SPDevice",
					"EV_SPDevice");
			throw ex;
		}
	}


	/**
	 * SPBootFaultCode, returned raw like PeerSPBootFaultCode.
	 */
	public long SPBootFaultCode() throws Exception {
		long sVal;
		final String prop = "SPBootFaultCode";
		testProperty(prop);

		try {
			sVal = (_naviObject.getPropertyByName(prop).getValue()).getAsUInt();
			return sVal;
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property "
					+ prop + " in class EV_SPDevice",
					"EV_SPDevice");
			throw ex;
		}
	}


	public long TotalNumberofCPUs() throws Exception {
		long sVal;
		// The lowercase "of" in TotalNumberofCPUs is part of the looked-up name, so it must stay
		// as written for the lookup to find the property.
		final String prop = "TotalNumberofCPUs";
		testProperty(prop);

		try {
			sVal = (_naviObject.getPropertyByName(prop).getValue()).getAsUInt();
			return sVal;
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property "
					+ prop + " in class EV_SPDevice",
					"EV_SPDevice");
			throw ex;
		}
	}


	/**
	 * BusyTicksPerCPU takes no CPU argument; GetBusyTicksPerCPU(cpuid) further down asks about one
	 * CPU through executeMethod.
	 */
	public long BusyTicksPerCPU() throws Exception {
		long sVal;
		final String prop = "BusyTicksPerCPU";
		testProperty(prop);

		try {
			sVal = (_naviObject.getPropertyByName(prop).getValue()).getAsUInt();
			return sVal;
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property "
					+ prop + " in class EV_SPDevice",
					"EV_SPDevice");
			throw ex;
		}
	}


	/**
	 * IdleTicksPerCPU, paired with GetIdleTicksPerCPU(cpuid) in the same way.
	 */
	public long IdleTicksPerCPU() throws Exception {
		long sVal;
		final String prop = "IdleTicksPerCPU";
		testProperty(prop);

		try {
			sVal = (_naviObject.getPropertyByName(prop).getValue()).getAsUInt();
			return sVal;
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property "
					+ prop + " in class EV_SPDevice",
					"EV_SPDevice");
			throw ex;
		}
	}


	/**
	 * NonZeroReqCntArrivals read with getAsUInt; the SPA and SPB variants below are separate
	 * properties, not splits computed here.
	 */
	public long NonZeroReqCntArrivals() throws Exception {
		long sVal;
		final String prop = "NonZeroReqCntArrivals";
		testProperty(prop);

		try {
			sVal = (_naviObject.getPropertyByName(prop).getValue()).getAsUInt();
			return sVal;
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property "
					+ prop + " in class EV_SPDevice",
					"EV_SPDevice");
			throw ex;
		}
	}


	/**
	 * SPA variant, read independently of the total.
	 */
	public long NonZeroReqCntArrivalsSPA() throws Exception {
		long sVal;
		final String prop = "NonZeroReqCntArrivalsSPA";
		testProperty(prop);

		try {
			sVal = (_naviObject.getPropertyByName(prop).getValue()).getAsUInt();
			return sVal;
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property "
					+ prop + " in class EV_SPDevice",
					"EV_SPDevice");
			throw ex;
		}
	}


	/**
	 * SPB variant; nothing here checks that SPA plus SPB equals the total.
	 */
	public long NonZeroReqCntArrivalsSPB() throws Exception {
		long sVal;
		final String prop = "NonZeroReqCntArrivalsSPB";
		testProperty(prop);

		try {
			sVal = (_naviObject.getPropertyByName(prop).getValue()).getAsUInt();
			return sVal;
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property "
					+ prop + " in class EV_SPDevice",
					"EV_SPDevice");
			throw ex;
		}
	}


	public long SumOutstandingReqs() throws Exception {
		long sVal;
		final String prop = "SumOutstandingReqs";
		testProperty(prop);

		try {
			// SumOutstandingReqs uses getAsUInt64, like its SPA and SPB variants below.
			sVal = (_naviObject.getPropertyByName(prop).getValue()).getAsUInt64();
			return sVal;
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property "
					+ prop + " in class EV_SPDevice",
					"EV_SPDevice");
			throw ex;
		}
	}


	public long SumOutstandingReqsSPA() throws Exception {
		long sVal;
		final String prop = "SumOutstandingReqsSPA";
		testProperty(prop);

		try {
			// SPA variant, also read with getAsUInt64.
			sVal = (_naviObject.getPropertyByName(prop).getValue()).getAsUInt64();
			return sVal;
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property "
					+ prop + " in class EV_SPDevice",
					"EV_SPDevice");
			throw ex;
		}
	}


	public long SumOutstandingReqsSPB() throws Exception {
		long sVal;
		final String prop = "SumOutstandingReqsSPB";
		testProperty(prop);

		try {
			// SPB variant, also read with getAsUInt64.
			sVal = (_naviObject.getPropertyByName(prop).getValue()).getAsUInt64();
			return sVal;
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property "
					+ prop + " in class EV_SPDevice",
					"EV_SPDevice");
			throw ex;
		}
	}


	/**
	 * Self and Peer temperature and shutdown flags are all read from this same object; no peer
	 * object is looked up.
	 */
	public boolean IsSelfTempSensorFaulted() throws Exception {
		boolean sVal;
		final String prop = "IsSelfTempSensorFaulted";
		testProperty(prop);

		try {
			sVal = (_naviObject.getPropertyByName(prop).getValue()).getAsBool();
			return sVal;
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property "
					+ prop + " in class EV_SPDevice",
					"EV_SPDevice");
			throw ex;
		}
	}


	/**
	 * IsSelfAmbientOverTemp flag read with getAsBool.
	 */
	public boolean IsSelfAmbientOverTemp() throws Exception {
		boolean sVal;
		final String prop = "IsSelfAmbientOverTemp";
		testProperty(prop);

		try {
			sVal = (_naviObject.getPropertyByName(prop).getValue()).getAsBool();
			return sVal;
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property "
					+ prop + " in class EV_SPDevice",
					"EV_SPDevice");
			throw ex;
		}
	}


	/**
	 * IsSelfShuttingDown flag read with getAsBool.
	 */
	public boolean IsSelfShuttingDown() throws Exception {
		boolean sVal;
		final String prop = "IsSelfShuttingDown";
		testProperty(prop);

		try {
			sVal = (_naviObject.getPropertyByName(prop).getValue()).getAsBool();
			return sVal;
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property "
					+ prop + " in class EV_SPDevice",
					"EV_SPDevice");
			throw ex;
		}
	}


	/**
	 * IsPeerTempSensorFaulted, read from this object like the Self flags.
	 */
	public boolean IsPeerTempSensorFaulted() throws Exception {
		boolean sVal;
		final String prop = "IsPeerTempSensorFaulted";
		testProperty(prop);

		try {
			sVal = (_naviObject.getPropertyByName(prop).getValue()).getAsBool();
			return sVal;
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property "
					+ prop + " in class EV_SPDevice",
					"EV_SPDevice");
			throw ex;
		}
	}


	/**
	 * IsPeerAmbientOverTemp flag read with getAsBool.
	 */
	public boolean IsPeerAmbientOverTemp() throws Exception {
		boolean sVal;
		final String prop = "IsPeerAmbientOverTemp";
		testProperty(prop);

		try {
			sVal = (_naviObject.getPropertyByName(prop).getValue()).getAsBool();
			return sVal;
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property "
					+ prop + " in class EV_SPDevice",
					"EV_SPDevice");
			throw ex;
		}
	}


	/**
	 * IsPeerShuttingDown flag read with getAsBool.
	 */
	public boolean IsPeerShuttingDown() throws Exception {
		boolean sVal;
		final String prop = "IsPeerShuttingDown";
		testProperty(prop);

		try {
			sVal = (_naviObject.getPropertyByName(prop).getValue()).getAsBool();
			return sVal;
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property "
					+ prop + " in class EV_SPDevice",
					"EV_SPDevice");
			throw ex;
		}
	}


	/**
	 * SPUsageInMB read with getAsUInt.
	 */
	public long SPUsageInMB() throws Exception {
		long sVal;
		final String prop = "SPUsageInMB";
		testProperty(prop);

		try {
			sVal = (_naviObject.getPropertyByName(prop).getValue()).getAsUInt();
			return sVal;
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property "
					+ prop + " in class EV_SPDevice",
					"EV_SPDevice");
			throw ex;
		}
	}


	/**
	 * NameString read with getAsString; an error is rethrown rather than replaced by the initial
	 * text.
	 */
	public String NameString() throws Exception {
		String sVal = "unavailable";
		final String prop = "NameString";
		testProperty(prop);

		try {
			sVal = (_naviObject.getPropertyByName(prop).getValue()).getAsString();
			return sVal;
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property "
					+ prop + " in class EV_SPDevice",
					"EV_SPDevice");
			throw ex;
		}
	}


	/**
	 * DirtyCachePageAmount uses getAsUInt64; GetDirtyCachePageAmount(index) further down uses the
	 * same conversion.
	 */
	public long DirtyCachePageAmount() throws Exception {
		long sVal;
		final String prop = "DirtyCachePageAmount";
		testProperty(prop);

		try {
			sVal = (_naviObject.getPropertyByName(prop).getValue()).getAsUInt64();
			return sVal;
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property "
					+ prop + " in class EV_SPDevice",
					"EV_SPDevice");
			throw ex;
		}
	}

	/**
	 * Overrides the JEV_Device method by running InitializeLocation remotely with devicePrefix,
	 * deviceSuffix and busID as named parameters; the reply and output list are never read, so
	 * only an exception from executeMethod signals failure.
	 */
	@Override
	public void InitializeLocation( long devicePrefix, long deviceSuffix, long busID)
	throws Exception
	{
		Param _param_devicePrefix =
			new Param("devicePrefix", devicePrefix);
		Param _param_deviceSuffix =
			new Param("deviceSuffix", deviceSuffix);
		Param _param_busID =
			new Param("busID", busID);

		// Parameters are listed in the order they were built, each carrying the name given to its
		// Param.
		INaviActualParameter [] __param_array =
		{
			_param_devicePrefix,
			_param_deviceSuffix,
			_param_busID
		};

		// The output list is handed to executeMethod but never inspected afterwards.
		ParamArrayList __outParams = new ParamArrayList();
		_naviObject.executeMethod("InitializeLocation", __param_array, __outParams );

	}

	/**
	 * Runs the remote GetPageSize with one parameter named index and converts the reply with
	 * getAsUInt; if executeMethod itself throws, the exception passes through without the log line
	 * below.
	 */
	public long GetPageSize( long index)
	throws Exception
	{
		// Returned when the reply is null: a null reply yields 0, which a caller cannot tell from
		// a real size of 0.
		long _result_GetPageSize = 0;
		Param _param_index =
			new Param("index", index);

		INaviActualParameter [] __param_array =
		{
			_param_index
		};

		ParamArrayList __outParams = new ParamArrayList();
		INaviValue __retval =
			_naviObject.executeMethod("GetPageSize", __param_array, __outParams );
		// Only a non-null reply is converted; a conversion failure is logged with the method name
		// as tag and rethrown.
		if (__retval != null) {
			try {
				_result_GetPageSize = __retval.getAsUInt();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method GetPageSize obtaining return result", "GetPageSize");
				throw ex; }
		}
		return _result_GetPageSize;
	}

	/**
	 * Indexed form of IsWriteCacheMirrored: sends index, converts with getAsBool, and returns
	 * false on a null reply, the same as a real false.
	 */
	public boolean IsWriteCacheMirrored( long index)
	throws Exception
	{
		boolean _result_IsWriteCacheMirrored = false;
		Param _param_index =
			new Param("index", index);

		INaviActualParameter [] __param_array =
		{
			_param_index
		};

		ParamArrayList __outParams = new ParamArrayList();
		INaviValue __retval =
			_naviObject.executeMethod("IsWriteCacheMirrored", __param_array, __outParams );
		if (__retval != null) {
			try {
				_result_IsWriteCacheMirrored = __retval.getAsBool();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method IsWriteCacheMirrored obtaining return result", "IsWriteCacheMirrored");
				throw ex; }
		}
		return _result_IsWriteCacheMirrored;
	}

	/**
	 * GetHighWaterMark(index) converts the reply with getAsUInt and returns 0 if the reply is
	 * null.
	 */
	public long GetHighWaterMark( long index)
	throws Exception
	{
		long _result_GetHighWaterMark = 0;
		Param _param_index =
			new Param("index", index);

		INaviActualParameter [] __param_array =
		{
			_param_index
		};

		ParamArrayList __outParams = new ParamArrayList();
		INaviValue __retval =
			_naviObject.executeMethod("GetHighWaterMark", __param_array, __outParams );
		if (__retval != null) {
			try {
				_result_GetHighWaterMark = __retval.getAsUInt();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method GetHighWaterMark obtaining return result", "GetHighWaterMark");
				throw ex; }
		}
		return _result_GetHighWaterMark;
	}

	/**
	 * GetLowWaterMark(index), same shape as GetHighWaterMark.
	 */
	public long GetLowWaterMark( long index)
	throws Exception
	{
		long _result_GetLowWaterMark = 0;
		Param _param_index =
			new Param("index", index);

		INaviActualParameter [] __param_array =
		{
			_param_index
		};

		ParamArrayList __outParams = new ParamArrayList();
		INaviValue __retval =
			_naviObject.executeMethod("GetLowWaterMark", __param_array, __outParams );
		if (__retval != null) {
			try {
				_result_GetLowWaterMark = __retval.getAsUInt();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method GetLowWaterMark obtaining return result", "GetLowWaterMark");
				throw ex; }
		}
		return _result_GetLowWaterMark;
	}

	/**
	 * Indexed IsVaultFaultOverrideSupported; a null reply gives false.
	 */
	public boolean IsVaultFaultOverrideSupported( long index)
	throws Exception
	{
		boolean _result_IsVaultFaultOverrideSupported = false;
		Param _param_index =
			new Param("index", index);

		INaviActualParameter [] __param_array =
		{
			_param_index
		};

		ParamArrayList __outParams = new ParamArrayList();
		INaviValue __retval =
			_naviObject.executeMethod("IsVaultFaultOverrideSupported", __param_array, __outParams );
		if (__retval != null) {
			try {
				_result_IsVaultFaultOverrideSupported = __retval.getAsBool();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method IsVaultFaultOverrideSupported obtaining return result", "IsVaultFaultOverrideSupported");
				throw ex; }
		}
		return _result_IsVaultFaultOverrideSupported;
	}

	/**
	 * Indexed IsVaultFaultOverrideEnabled; false on a null reply.
	 */
	public boolean IsVaultFaultOverrideEnabled( long index)
	throws Exception
	{
		boolean _result_IsVaultFaultOverrideEnabled = false;
		Param _param_index =
			new Param("index", index);

		INaviActualParameter [] __param_array =
		{
			_param_index
		};

		ParamArrayList __outParams = new ParamArrayList();
		INaviValue __retval =
			_naviObject.executeMethod("IsVaultFaultOverrideEnabled", __param_array, __outParams );
		if (__retval != null) {
			try {
				_result_IsVaultFaultOverrideEnabled = __retval.getAsBool();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method IsVaultFaultOverrideEnabled obtaining return result", "IsVaultFaultOverrideEnabled");
				throw ex; }
		}
		return _result_IsVaultFaultOverrideEnabled;
	}

	/**
	 * Indexed IsGWCASupported; false on a null reply.
	 */
	public boolean IsGWCASupported( long index)
	throws Exception
	{
		boolean _result_IsGWCASupported = false;
		Param _param_index =
			new Param("index", index);

		INaviActualParameter [] __param_array =
		{
			_param_index
		};

		ParamArrayList __outParams = new ParamArrayList();
		INaviValue __retval =
			_naviObject.executeMethod("IsGWCASupported", __param_array, __outParams );
		if (__retval != null) {
			try {
				_result_IsGWCASupported = __retval.getAsBool();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method IsGWCASupported obtaining return result", "IsGWCASupported");
				throw ex; }
		}
		return _result_IsGWCASupported;
	}

	/**
	 * Indexed IsGWCAEnabled; false on a null reply.
	 */
	public boolean IsGWCAEnabled( long index)
	throws Exception
	{
		boolean _result_IsGWCAEnabled = false;
		Param _param_index =
			new Param("index", index);

		INaviActualParameter [] __param_array =
		{
			_param_index
		};

		ParamArrayList __outParams = new ParamArrayList();
		INaviValue __retval =
			_naviObject.executeMethod("IsGWCAEnabled", __param_array, __outParams );
		if (__retval != null) {
			try {
				_result_IsGWCAEnabled = __retval.getAsBool();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method IsGWCAEnabled obtaining return result", "IsGWCAEnabled");
				throw ex; }
		}
		return _result_IsGWCAEnabled;
	}

	/**
	 * GetReadCacheHitRatio(index) returns the raw integer ratio, or 0 when nothing comes back.
	 */
	public long GetReadCacheHitRatio( long index)
	throws Exception
	{
		long _result_GetReadCacheHitRatio = 0;
		Param _param_index =
			new Param("index", index);

		INaviActualParameter [] __param_array =
		{
			_param_index
		};

		ParamArrayList __outParams = new ParamArrayList();
		INaviValue __retval =
			_naviObject.executeMethod("GetReadCacheHitRatio", __param_array, __outParams );
		if (__retval != null) {
			try {
				_result_GetReadCacheHitRatio = __retval.getAsUInt();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method GetReadCacheHitRatio obtaining return result", "GetReadCacheHitRatio");
				throw ex; }
		}
		return _result_GetReadCacheHitRatio;
	}

	/**
	 * GetWriteCacheHitRatio(index), handled like the read ratio.
	 */
	public long GetWriteCacheHitRatio( long index)
	throws Exception
	{
		long _result_GetWriteCacheHitRatio = 0;
		Param _param_index =
			new Param("index", index);

		INaviActualParameter [] __param_array =
		{
			_param_index
		};

		ParamArrayList __outParams = new ParamArrayList();
		INaviValue __retval =
			_naviObject.executeMethod("GetWriteCacheHitRatio", __param_array, __outParams );
		if (__retval != null) {
			try {
				_result_GetWriteCacheHitRatio = __retval.getAsUInt();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method GetWriteCacheHitRatio obtaining return result", "GetWriteCacheHitRatio");
				throw ex; }
		}
		return _result_GetWriteCacheHitRatio;
	}

	/**
	 * GetNumberOfWritePages(index); 0 on a null reply.
	 */
	public long GetNumberOfWritePages( long index)
	throws Exception
	{
		long _result_GetNumberOfWritePages = 0;
		Param _param_index =
			new Param("index", index);

		INaviActualParameter [] __param_array =
		{
			_param_index
		};

		ParamArrayList __outParams = new ParamArrayList();
		INaviValue __retval =
			_naviObject.executeMethod("GetNumberOfWritePages", __param_array, __outParams );
		if (__retval != null) {
			try {
				_result_GetNumberOfWritePages = __retval.getAsUInt();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method GetNumberOfWritePages obtaining return result", "GetNumberOfWritePages");
				throw ex; }
		}
		return _result_GetNumberOfWritePages;
	}

	/**
	 * GetNumberOfPeerWritePages(index); 0 on a null reply.
	 */
	public long GetNumberOfPeerWritePages( long index)
	throws Exception
	{
		long _result_GetNumberOfPeerWritePages = 0;
		Param _param_index =
			new Param("index", index);

		INaviActualParameter [] __param_array =
		{
			_param_index
		};

		ParamArrayList __outParams = new ParamArrayList();
		INaviValue __retval =
			_naviObject.executeMethod("GetNumberOfPeerWritePages", __param_array, __outParams );
		if (__retval != null) {
			try {
				_result_GetNumberOfPeerWritePages = __retval.getAsUInt();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method GetNumberOfPeerWritePages obtaining return result", "GetNumberOfPeerWritePages");
				throw ex; }
		}
		return _result_GetNumberOfPeerWritePages;
	}

	/**
	 * GetNumberOfUnassignedPages(index); 0 on a null reply.
	 */
	public long GetNumberOfUnassignedPages( long index)
	throws Exception
	{
		long _result_GetNumberOfUnassignedPages = 0;
		Param _param_index =
			new Param("index", index);

		INaviActualParameter [] __param_array =
		{
			_param_index
		};

		ParamArrayList __outParams = new ParamArrayList();
		INaviValue __retval =
			_naviObject.executeMethod("GetNumberOfUnassignedPages", __param_array, __outParams );
		if (__retval != null) {
			try {
				_result_GetNumberOfUnassignedPages = __retval.getAsUInt();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method GetNumberOfUnassignedPages obtaining return result", "GetNumberOfUnassignedPages");
				throw ex; }
		}
		return _result_GetNumberOfUnassignedPages;
	}

	/**
	 * GetPercentDirtyPages(index), returned unscaled.
	 */
	public long GetPercentDirtyPages( long index)
	throws Exception
	{
		long _result_GetPercentDirtyPages = 0;
		Param _param_index =
			new Param("index", index);

		INaviActualParameter [] __param_array =
		{
			_param_index
		};

		ParamArrayList __outParams = new ParamArrayList();
		INaviValue __retval =
			_naviObject.executeMethod("GetPercentDirtyPages", __param_array, __outParams );
		if (__retval != null) {
			try {
				_result_GetPercentDirtyPages = __retval.getAsUInt();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method GetPercentDirtyPages obtaining return result", "GetPercentDirtyPages");
				throw ex; }
		}
		return _result_GetPercentDirtyPages;
	}

	/**
	 * GetPercentPagesOwned(index), returned unscaled.
	 */
	public long GetPercentPagesOwned( long index)
	throws Exception
	{
		long _result_GetPercentPagesOwned = 0;
		Param _param_index =
			new Param("index", index);

		INaviActualParameter [] __param_array =
		{
			_param_index
		};

		ParamArrayList __outParams = new ParamArrayList();
		INaviValue __retval =
			_naviObject.executeMethod("GetPercentPagesOwned", __param_array, __outParams );
		if (__retval != null) {
			try {
				_result_GetPercentPagesOwned = __retval.getAsUInt();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method GetPercentPagesOwned obtaining return result", "GetPercentPagesOwned");
				throw ex; }
		}
		return _result_GetPercentPagesOwned;
	}

	/**
	 * GetHighWaterMarkFlushOnCount(index); 0 on a null reply.
	 */
	public long GetHighWaterMarkFlushOnCount( long index)
	throws Exception
	{
		long _result_GetHighWaterMarkFlushOnCount = 0;
		Param _param_index =
			new Param("index", index);

		INaviActualParameter [] __param_array =
		{
			_param_index
		};

		ParamArrayList __outParams = new ParamArrayList();
		INaviValue __retval =
			_naviObject.executeMethod("GetHighWaterMarkFlushOnCount", __param_array, __outParams );
		if (__retval != null) {
			try {
				_result_GetHighWaterMarkFlushOnCount = __retval.getAsUInt();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method GetHighWaterMarkFlushOnCount obtaining return result", "GetHighWaterMarkFlushOnCount");
				throw ex; }
		}
		return _result_GetHighWaterMarkFlushOnCount;
	}

	/**
	 * GetIdleFlushOnCount(index); 0 on a null reply.
	 */
	public long GetIdleFlushOnCount( long index)
	throws Exception
	{
		long _result_GetIdleFlushOnCount = 0;
		Param _param_index =
			new Param("index", index);

		INaviActualParameter [] __param_array =
		{
			_param_index
		};

		ParamArrayList __outParams = new ParamArrayList();
		INaviValue __retval =
			_naviObject.executeMethod("GetIdleFlushOnCount", __param_array, __outParams );
		if (__retval != null) {
			try {
				_result_GetIdleFlushOnCount = __retval.getAsUInt();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method GetIdleFlushOnCount obtaining return result", "GetIdleFlushOnCount");
				throw ex; }
		}
		return _result_GetIdleFlushOnCount;
	}

	/**
	 * GetLowWaterMarkFlushOffCount(index); 0 on a null reply.
	 */
	public long GetLowWaterMarkFlushOffCount( long index)
	throws Exception
	{
		long _result_GetLowWaterMarkFlushOffCount = 0;
		Param _param_index =
			new Param("index", index);

		INaviActualParameter [] __param_array =
		{
			_param_index
		};

		ParamArrayList __outParams = new ParamArrayList();
		INaviValue __retval =
			_naviObject.executeMethod("GetLowWaterMarkFlushOffCount", __param_array, __outParams );
		if (__retval != null) {
			try {
				_result_GetLowWaterMarkFlushOffCount = __retval.getAsUInt();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method GetLowWaterMarkFlushOffCount obtaining return result", "GetLowWaterMarkFlushOffCount");
				throw ex; }
		}
		return _result_GetLowWaterMarkFlushOffCount;
	}

	/**
	 * GetWriteCacheFlushCount(index); every indexed getter builds its own Param and output list,
	 * so no state is shared between calls.
	 */
	public long GetWriteCacheFlushCount( long index)
	throws Exception
	{
		long _result_GetWriteCacheFlushCount = 0;
		Param _param_index =
			new Param("index", index);

		INaviActualParameter [] __param_array =
		{
			_param_index
		};

		ParamArrayList __outParams = new ParamArrayList();
		INaviValue __retval =
			_naviObject.executeMethod("GetWriteCacheFlushCount", __param_array, __outParams );
		if (__retval != null) {
			try {
				_result_GetWriteCacheFlushCount = __retval.getAsUInt();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method GetWriteCacheFlushCount obtaining return result", "GetWriteCacheFlushCount");
				throw ex; }
		}
		return _result_GetWriteCacheFlushCount;
	}


	/**
	 * @param p1
	 *            value sent as the "index" parameter
	 * @return long Number of write cache block flushes.
	 * @exception Exception
	 */
	public long GetWriteCacheBlocksFlushes(long p1) throws Exception {
		// Starts at 0, which is what comes back when the remote call returns no value.
		long _rVal = 0;

		// Build the parameters of the method

		Param p1Param = new Param("index", p1);

		INaviActualParameter[] pArray = { p1Param };

		// Create the return parameter list
		ParamArrayList _retParamList = new ParamArrayList();

		// Execute the method

		INaviValue _retVal = _naviObject.executeMethod("GetWriteCacheBlocksFlushes", pArray, _retParamList);

		// Same null guard as the other indexed getters: only a present reply is converted with
		// getAsUInt.
		if (_retVal != null) {
			try {
				_rVal = _retVal.getAsUInt();
			} catch (Exception ex) {
				// Failed to assign the return value
				JNfxLog.ERROR("Exception generated in method GetWriteCacheBlocksFlushes obtaining return result",
						"GetWriteCacheBlocksFlushes");
				throw (ex);
			}
		}

		return _rVal;
	}

	/**
	 * @param p1
	 *            value sent as the "index" parameter
	 * @return long Maximum write cache size.
	 * @exception Exception
	 */
	public long GetWriteCacheMaxSize(long p1) throws Exception {
		// GetWriteCacheMaxSize(index) follows the GetWriteCacheBlocksFlushes pattern exactly,
		// differing only in the remote method name.
		long _rVal = 0;

		// Build the parameters of the method

		Param p1Param = new Param("index", p1);

		INaviActualParameter[] pArray = { p1Param };

		// Create the return parameter list
		ParamArrayList _retParamList = new ParamArrayList();

		// Execute the method

		INaviValue _retVal = _naviObject.executeMethod("GetWriteCacheMaxSize", pArray, _retParamList);

		if (_retVal != null) {
			try {
				_rVal = _retVal.getAsUInt();
			} catch (Exception ex) {
				// Failed to assign the return value
				JNfxLog.ERROR("Exception generated in method GetWriteCacheMaxSize obtaining return result",
						"GetWriteCacheMaxSize");
				throw (ex);
			}
		}

		return _rVal;
	}

	/**
	 * @param p1
	 *            value sent as the "index" parameter
	 * @return long Base maximum write cache size.
	 * @exception Exception
	 */
	public long GetWriteCacheMaxSizeBase(long p1) throws Exception {
		// GetWriteCacheMaxSizeBase(index); 0 on a null reply.
		long _rVal = 0;

		// Build the parameters of the method

		Param p1Param = new Param("index", p1);

		INaviActualParameter[] pArray = { p1Param };

		// Create the return parameter list
		ParamArrayList _retParamList = new ParamArrayList();

		// Execute the method

		INaviValue _retVal = _naviObject.executeMethod("GetWriteCacheMaxSizeBase", pArray, _retParamList);

		if (_retVal != null) {
			try {
				_rVal = _retVal.getAsUInt();
			} catch (Exception ex) {
				// Failed to assign the return value
				JNfxLog.ERROR("Exception generated in method GetWriteCacheMaxSizeBase obtaining return result",
						"GetWriteCacheMaxSizeBase");
				throw (ex);
			}
		}

		return _rVal;
	}

	/**
	 * @param p1
	 *            value sent as the "index" parameter
	 * @return long Read cache size.
	 * @exception Exception
	 */
	public long GetReadCacheSize(long p1) throws Exception {
		// GetReadCacheSize(index) converts with getAsUInt; 0 on a null reply.
		long _rVal = 0;

		// Build the parameters of the method

		Param p1Param = new Param("index", p1);

		INaviActualParameter[] pArray = { p1Param };

		// Create the return parameter list
		ParamArrayList _retParamList = new ParamArrayList();

		// Execute the method

		INaviValue _retVal = _naviObject.executeMethod("GetReadCacheSize", pArray, _retParamList);

		if (_retVal != null) {
			try {
				_rVal = _retVal.getAsUInt();
			} catch (Exception ex) {
				// Failed to assign the return value
				JNfxLog.ERROR("Exception generated in method GetReadCacheSize obtaining return result",
						"GetReadCacheSize");
				throw (ex);
			}
		}

		return _rVal;
	}

	/**
	 * @param p1
	 *            value sent as the "index" parameter
	 * @return long Write cache size.
	 * @exception Exception
	 */
	public long GetWriteCacheSize(long p1) throws Exception {
		// GetWriteCacheSize(index); 0 on a null reply.
		long _rVal = 0;

		// Build the parameters of the method

		Param p1Param = new Param("index", p1);

		INaviActualParameter[] pArray = { p1Param };

		// Create the return parameter list
		ParamArrayList _retParamList = new ParamArrayList();

		// Execute the method

		INaviValue _retVal = _naviObject.executeMethod("GetWriteCacheSize", pArray, _retParamList);

		if (_retVal != null) {
			try {
				_rVal = _retVal.getAsUInt();
			} catch (Exception ex) {
				// Failed to assign the return value
				JNfxLog.ERROR("Exception generated in method GetWriteCacheSize obtaining return result",
						"GetWriteCacheSize");
				throw (ex);
			}
		}

		return _rVal;
	}

	/**
	 * @param p1
	 *            value sent as the "index" parameter
	 * @return long RAID-3 size.
	 * @exception Exception
	 */
	public long GetRaid3Size(long p1) throws Exception {
		// GetRaid3Size(index); 0 on a null reply.
		long _rVal = 0;

		// Build the parameters of the method

		Param p1Param = new Param("index", p1);

		INaviActualParameter[] pArray = { p1Param };

		// Create the return parameter list
		ParamArrayList _retParamList = new ParamArrayList();

		// Execute the method

		INaviValue _retVal = _naviObject.executeMethod("GetRaid3Size", pArray, _retParamList);

		if (_retVal != null) {
			try {
				_rVal = _retVal.getAsUInt();
			} catch (Exception ex) {
				// Failed to assign the return value
				JNfxLog.ERROR("Exception generated in method GetRaid3Size obtaining return result", "GetRaid3Size");
				throw (ex);
			}
		}

		return _rVal;
	}

	/**
	 * @param p1
	 *            value sent as the "index" parameter
	 * @return long Extended cache size.
	 * @exception Exception
	 */
	public long GetExtendedSize(long p1) throws Exception {
		// GetExtendedSize(index); 0 on a null reply.
		long _rVal = 0;

		// Build the parameters of the method

		Param p1Param = new Param("index", p1);

		INaviActualParameter[] pArray = { p1Param };

		// Create the return parameter list
		ParamArrayList _retParamList = new ParamArrayList();

		// Execute the method

		INaviValue _retVal = _naviObject.executeMethod("GetExtendedSize", pArray, _retParamList);

		if (_retVal != null) {
			try {
				_rVal = _retVal.getAsUInt();
			} catch (Exception ex) {
				// Failed to assign the return value
				JNfxLog.ERROR("Exception generated in method GetExtendedSize obtaining return result", "GetExtendedSize");
				throw (ex);
			}
		}

		return _rVal;
	}

	/**
	 * @param p1
	 *            value sent as the "index" parameter
	 * @return long Hi5 cache size.
	 * @exception Exception
	 */
	public long GetHi5CacheSize(long p1) throws Exception {
		// GetHi5CacheSize(index); 0 on a null reply.
		long _rVal = 0;

		// Build the parameters of the method

		Param p1Param = new Param("index", p1);

		INaviActualParameter[] pArray = { p1Param };

		// Create the return parameter list
		ParamArrayList _retParamList = new ParamArrayList();

		// Execute the method

		INaviValue _retVal = _naviObject.executeMethod("GetHi5CacheSize", pArray, _retParamList);

		if (_retVal != null) {
			try {
				_rVal = _retVal.getAsUInt();
			} catch (Exception ex) {
				// Failed to assign the return value
				JNfxLog.ERROR("Exception generated in method GetHi5CacheSize obtaining return result",
						"GetHi5CacheSize");
				throw (ex);
			}
		}

		return _rVal;
	}

	/**
	 * @param p1
	 *            value sent as the "index" parameter
	 * @return long Hi5 cache needed.
	 * @exception Exception
	 */
	public long GetHi5CacheNeeded(long p1) throws Exception {
		// GetHi5CacheNeeded(index); 0 on a null reply.
		long _rVal = 0;

		// Build the parameters of the method

		Param p1Param = new Param("index", p1);

		INaviActualParameter[] pArray = { p1Param };

		// Create the return parameter list
		ParamArrayList _retParamList = new ParamArrayList();

		// Execute the method

		INaviValue _retVal = _naviObject.executeMethod("GetHi5CacheNeeded", pArray, _retParamList);

		if (_retVal != null) {
			try {
				_rVal = _retVal.getAsUInt();
			} catch (Exception ex) {
				// Failed to assign the return value
				JNfxLog.ERROR("Exception generated in method GetHi5CacheNeeded obtaining return result",
						"GetHi5CacheNeeded");
				throw (ex);
			}
		}

		return _rVal;
	}

	/**
	 * @param p1
	 *            value sent as the "index" parameter
	 * @return boolean True if read cache is enabled.
	 * @exception Exception
	 */
	public boolean GetReadCacheEnable(long p1) throws Exception {
		// Boolean reply; false is returned both for a real false and for no reply at all.
		boolean _rVal = false;

		// Build the parameters of the method

		Param p1Param = new Param("index", p1);

		INaviActualParameter[] pArray = { p1Param };

		// Create the return parameter list
		ParamArrayList _retParamList = new ParamArrayList();

		// Execute the method

		INaviValue _retVal = _naviObject.executeMethod("GetReadCacheEnable", pArray, _retParamList);

		if (_retVal != null) {
			try {
				_rVal = _retVal.getAsBool();
			} catch (Exception ex) {
				// Failed to assign the return value
				JNfxLog.ERROR("Exception generated in method GetReadCacheEnable obtaining return result",
						"GetReadCacheEnable");
				throw (ex);
			}
		}

		return _rVal;
	}

	/**
	 * @param p1
	 *            value sent as the "index" parameter
	 * @return long Current state of the read cache.
	 * @exception Exception
	 */
	public long GetReadCacheState(long p1) throws Exception {
		// GetReadCacheState(index) returns the raw numeric state.
		long _rVal = 0;

		// Build the parameters of the method

		Param p1Param = new Param("index", p1);

		INaviActualParameter[] pArray = { p1Param };

		// Create the return parameter list
		ParamArrayList _retParamList = new ParamArrayList();

		// Execute the method

		INaviValue _retVal = _naviObject.executeMethod("GetReadCacheState", pArray, _retParamList);

		if (_retVal != null) {
			try {
				_rVal = _retVal.getAsUInt();
			} catch (Exception ex) {
				// Failed to assign the return value
				JNfxLog.ERROR("Exception generated in method GetReadCacheState obtaining return result",
						"GetReadCacheState");
				throw (ex);
			}
		}

		return _rVal;
	}

	/**
	 * @param p1
	 *            value sent as the "index" parameter
	 * @return long Maximum read cache size.
	 * @exception Exception
	 */
	public long GetReadCacheMaxSize(long p1) throws Exception {
		// GetReadCacheMaxSize(index); 0 on a null reply.
		long _rVal = 0;

		// Build the parameters of the method

		Param p1Param = new Param("index", p1);

		INaviActualParameter[] pArray = { p1Param };

		// Create the return parameter list
		ParamArrayList _retParamList = new ParamArrayList();

		// Execute the method

		INaviValue _retVal = _naviObject.executeMethod("GetReadCacheMaxSize", pArray, _retParamList);

		if (_retVal != null) {
			try {
				_rVal = _retVal.getAsUInt();
			} catch (Exception ex) {
				// Failed to assign the return value
				JNfxLog.ERROR("Exception generated in method GetReadCacheMaxSize obtaining return result",
						"GetReadCacheMaxSize");
				throw (ex);
			}
		}

		return _rVal;
	}

	/**
	 * @param p1
	 *            value sent as the "index" parameter
	 * @return long Minimum read cache size.
	 * @exception Exception
	 */
	public long GetReadCacheMinSize(long p1) throws Exception {
		// GetReadCacheMinSize(index); 0 on a null reply.
		long _rVal = 0;

		// Build the parameters of the method

		Param p1Param = new Param("index", p1);

		INaviActualParameter[] pArray = { p1Param };

		// Create the return parameter list
		ParamArrayList _retParamList = new ParamArrayList();

		// Execute the method

		INaviValue _retVal = _naviObject.executeMethod("GetReadCacheMinSize", pArray, _retParamList);

		if (_retVal != null) {
			try {
				_rVal = _retVal.getAsUInt();
			} catch (Exception ex) {
				// Failed to assign the return value
				JNfxLog.ERROR("Exception generated in method GetReadCacheMinSize obtaining return result",
						"GetReadCacheMinSize");
				throw (ex);
			}
		}

		return _rVal;
	}

	/**
	 * @param p1
	 *            value sent as the "index" parameter
	 * @return boolean True if write cache is enabled.
	 * @exception Exception
	 */
	public boolean GetWriteCacheEnable(long p1) throws Exception {
		// GetWriteCacheEnable(index); false both for a real false and for no reply.
		boolean _rVal = false;

		// Build the parameters of the method

		Param p1Param = new Param("index", p1);

		INaviActualParameter[] pArray = { p1Param };

		// Create the return parameter list
		ParamArrayList _retParamList = new ParamArrayList();

		// Execute the method

		INaviValue _retVal = _naviObject.executeMethod("GetWriteCacheEnable", pArray, _retParamList);

		if (_retVal != null) {
			try {
				_rVal = _retVal.getAsBool();
			} catch (Exception ex) {
				// Failed to assign the return value
				JNfxLog.ERROR("Exception generated in method GetWriteCacheEnable obtaining return result",
						"GetWriteCacheEnable");
				throw (ex);
			}
		}

		return _rVal;
	}

	/**
	 * @param p1
	 *            value sent as the "index" parameter
	 * @return long Current state of the write cache.
	 * @exception Exception
	 */
	public long GetWriteCacheState(long p1) throws Exception {
		// GetWriteCacheState(index) returns the raw numeric state.
		long _rVal = 0;

		// Build the parameters of the method

		Param p1Param = new Param("index", p1);

		INaviActualParameter[] pArray = { p1Param };

		// Create the return parameter list
		ParamArrayList _retParamList = new ParamArrayList();

		// Execute the method

		INaviValue _retVal = _naviObject.executeMethod("GetWriteCacheState", pArray, _retParamList);

		if (_retVal != null) {
			try {
				_rVal = _retVal.getAsUInt();
			} catch (Exception ex) {
				// Failed to assign the return value
				JNfxLog.ERROR("Exception generated in method GetWriteCacheState obtaining return result",
						"GetWriteCacheState");
				throw (ex);
			}
		}

		return _rVal;
	}

	/**
	 * @param p1
	 *            value sent as the "index" parameter
	 * @return String The read cache state string
	 * @exception Exception
	 */
	public String GetReadCacheStateAsString(long p1) throws Exception {
		// String reply via getAsString; "unavailable" is what a caller gets when the remote call
		// returns no value at all.
		String _rVal = "unavailable";

		// Build the parameters of the method

		Param p1Param = new Param("index", p1);

		INaviActualParameter[] pArray = { p1Param };

		// Create the return parameter list
		ParamArrayList _retParamList = new ParamArrayList();

		// Execute the method

		INaviValue _retVal = _naviObject.executeMethod("GetReadCacheStateAsString", pArray, _retParamList);

		if (_retVal != null) {
			try {
				_rVal = _retVal.getAsString();
			} catch (Exception ex) {
				// Failed to assign the return value
				JNfxLog.ERROR("Exception generated in method GetReadCacheStateAsString obtaining return result",
						"GetReadCacheStateAsString");
				throw (ex);
			}
		}

		return _rVal;
	}

	/**
	 * @param p1
	 *            value sent as the "index" parameter
	 * @return String String representation of the write cache state.
	 * @exception Exception
	 */
	public String GetWriteCacheStateAsString(long p1) throws Exception {
		// Same string handling as GetReadCacheStateAsString; "unavailable" on a null reply.
		String _rVal = "unavailable";

		// Build the parameters of the method

		Param p1Param = new Param("index", p1);

		INaviActualParameter[] pArray = { p1Param };

		// Create the return parameter list
		ParamArrayList _retParamList = new ParamArrayList();

		// Execute the method

		INaviValue _retVal = _naviObject.executeMethod("GetWriteCacheStateAsString", pArray, _retParamList);

		if (_retVal != null) {
			try {
				_rVal = _retVal.getAsString();
			} catch (Exception ex) {
				// Failed to assign the return value
				JNfxLog.ERROR("Exception generated in method GetWriteCacheStateAsString obtaining return result",
						"GetWriteCacheStateAsString");
				throw (ex);
			}
		}

		return _rVal;
	}

	/**
	 * Set the model number string.
	 *
	 * @param p1
	 *            new Model Number String
	 * @exception Exception
	 */
	public void SetModelNumberString(String p1) throws Exception {
		// The new string goes out under the parameter name modelNumString; the reply and outputs
		// are ignored, so only an exception from executeMethod reports failure.
		Param p1Param = new Param("modelNumString", p1);

		INaviActualParameter[] pArray = { p1Param };

		// Create the return parameter list
		ParamArrayList _retParamList = new ParamArrayList();

		// Execute the method

		_naviObject.executeMethod("SetModelNumberString", pArray, _retParamList);
	}

	/**
	 * Set the Major Firmware Revision Number
	 *
	 * @param p1
	 *            new Major Firmware Revision number
	 * @exception Exception
	 */
	public void SetFirmwareMajorRevision(long p1) throws Exception {
		// Every firmware setter sends its number under the same parameter name rev; only the
		// remote method name says which revision changes.
		Param p1Param = new Param("rev", p1);

		INaviActualParameter[] pArray = { p1Param };

		// Create the return parameter list
		ParamArrayList _retParamList = new ParamArrayList();

		// Execute the method

		_naviObject.executeMethod("SetFirmwareMajorRevision", pArray, _retParamList);
	}

	/**
	 * Set the Minor Firmware Revision Number
	 *
	 * @param p1
	 *            new Minor Firmware Revision number
	 * @exception Exception
	 */
	public void SetFirmwareMinorRevision(long p1) throws Exception {
		// Minor revision setter; same rev parameter and ignored reply.
		Param p1Param = new Param("rev", p1);

		INaviActualParameter[] pArray = { p1Param };

		// Create the return parameter list
		ParamArrayList _retParamList = new ParamArrayList();

		// Execute the method

		_naviObject.executeMethod("SetFirmwareMinorRevision", pArray, _retParamList);
	}

	/**
	 * Set the Hardware Firmware Revision Number
	 *
	 * @param p1
	 *            new Hardware Firmware Revision number
	 * @exception Exception
	 */
	public void SetFirmwareHardwareRevision(long p1) throws Exception {
		// Hardware revision setter; same rev parameter and ignored reply.
		Param p1Param = new Param("rev", p1);

		INaviActualParameter[] pArray = { p1Param };

		// Create the return parameter list
		ParamArrayList _retParamList = new ParamArrayList();

		// Execute the method

		_naviObject.executeMethod("SetFirmwareHardwareRevision", pArray, _retParamList);
	}

	/**
	 * Set the Software Firmware Revision Number
	 *
	 * @param p1
	 *            new Software Firmware Revision number
	 * @exception Exception
	 */
	public void SetFirmwareSoftwareRevision(long p1) throws Exception {
		// Software revision setter; same rev parameter and ignored reply.
		Param p1Param = new Param("rev", p1);

		INaviActualParameter[] pArray = { p1Param };

		// Create the return parameter list
		ParamArrayList _retParamList = new ParamArrayList();

		// Execute the method

		_naviObject.executeMethod("SetFirmwareSoftwareRevision", pArray, _retParamList);
	}

	/**
	 * Set the Distribution Firmware Revision Number
	 *
	 * @param p1
	 *            new Distribution Firmware Revision number
	 * @exception Exception
	 */
	public void SetFirmwareDistributionRevision(long p1) throws Exception {
		// Distribution revision setter; same rev parameter and ignored reply.
		Param p1Param = new Param("rev", p1);

		INaviActualParameter[] pArray = { p1Param };

		// Create the return parameter list
		ParamArrayList _retParamList = new ParamArrayList();

		// Execute the method

		_naviObject.executeMethod("SetFirmwareDistributionRevision", pArray, _retParamList);
	}

	/**
	 * Set the Build Firmware Revision Number
	 *
	 * @param p1
	 *            new Build Firmware Revision number
	 * @exception Exception
	 */
	public void SetFirmwareBuildRevision(long p1) throws Exception {
		// Build revision setter; there is no Prom revision setter to match it.
		Param p1Param = new Param("rev", p1);

		INaviActualParameter[] pArray = { p1Param };

		// Create the return parameter list
		ParamArrayList _retParamList = new ParamArrayList();

		// Execute the method

		_naviObject.executeMethod("SetFirmwareBuildRevision", pArray, _retParamList);
	}

	/**
	 * @param p1
	 *            value sent as the "index" parameter
	 * @return long Front end identifier.
	 * @exception Exception
	 */
	public long GetFrontEndID(long p1) throws Exception {
		// GetFrontEndID(index) converts with getAsUInt; 0 on a null reply.
		long _rVal = 0;

		// Build the parameters of the method

		Param p1Param = new Param("index", p1);

		INaviActualParameter[] pArray = { p1Param };

		// Create the return parameter list
		ParamArrayList _retParamList = new ParamArrayList();

		// Execute the method

		INaviValue _retVal = _naviObject.executeMethod("GetFrontEndID", pArray, _retParamList);

		if (_retVal != null) {
			try {
				_rVal = _retVal.getAsUInt();
			} catch (Exception ex) {
				// Failed to assign the return value
				JNfxLog.ERROR("Exception generated in method GetFrontEndID obtaining return result", "GetFrontEndID");
				throw (ex);
			}
		}

		return _rVal;
	}

	/**
	 * @param p1
	 *            value sent as the "index" parameter
	 * @return long Front end idle ticks.
	 * @exception Exception
	 */
	public long GetFrontEndIdleTicks(long p1) throws Exception {
		// GetFrontEndIdleTicks(index); 0 on a null reply.
		long _rVal = 0;

		// Build the parameters of the method

		Param p1Param = new Param("index", p1);

		INaviActualParameter[] pArray = { p1Param };

		// Create the return parameter list
		ParamArrayList _retParamList = new ParamArrayList();

		// Execute the method

		INaviValue _retVal = _naviObject.executeMethod("GetFrontEndIdleTicks", pArray, _retParamList);

		if (_retVal != null) {
			try {
				_rVal = _retVal.getAsUInt();
			} catch (Exception ex) {
				// Failed to assign the return value
				JNfxLog.ERROR("Exception generated in method GetFrontEndIdleTicks obtaining return result",
						"GetFrontEndIdleTicks");
				throw (ex);
			}
		}

		return _rVal;
	}

	/**
	 * @param p1
	 *            value sent as the "index" parameter
	 * @return long Front end busy ticks.
	 * @exception Exception
	 */
	public long GetFrontEndBusyTicks(long p1) throws Exception {
		// GetFrontEndBusyTicks(index); 0 on a null reply.
		long _rVal = 0;

		// Build the parameters of the method

		Param p1Param = new Param("index", p1);

		INaviActualParameter[] pArray = { p1Param };

		// Create the return parameter list
		ParamArrayList _retParamList = new ParamArrayList();

		// Execute the method

		INaviValue _retVal = _naviObject.executeMethod("GetFrontEndBusyTicks", pArray, _retParamList);

		if (_retVal != null) {
			try {
				_rVal = _retVal.getAsUInt();
			} catch (Exception ex) {
				// Failed to assign the return value
				JNfxLog.ERROR("Exception generated in method GetFrontEndBusyTicks obtaining return result",
						"GetFrontEndBusyTicks");
				throw (ex);
			}
		}

		return _rVal;
	}

	/**
	 * @param p1
	 *            value sent as the "ForAllSPs" parameter
	 * @return long maximum read cache size
	 * @exception Exception
	 */
	public long GetMaximumReadCacheSize(boolean p1) throws Exception {
		// The boolean is sent as ForAllSPs rather than index; the reply is converted with
		// getAsUInt and 0 returned if none arrives.
		long _rVal = 0;

		// Build the parameters of the method

		Param p1Param = new Param("ForAllSPs", p1);

		INaviActualParameter[] pArray = { p1Param };

		// Create the return parameter list
		ParamArrayList _retParamList = new ParamArrayList();

		// Execute the method

		INaviValue _retVal = _naviObject.executeMethod("GetMaximumReadCacheSize", pArray, _retParamList);

		if (_retVal != null) {
			try {
				_rVal = _retVal.getAsUInt();
			} catch (Exception ex) {
				// Failed to assign the return value
				JNfxLog.ERROR("Exception generated in method GetMaximumReadCacheSize obtaining return result",
						"GetMaximumReadCacheSize");
				throw (ex);
			}
		}

		return _rVal;
	}

	/**
	 * @param p1
	 *            value sent as the "ForAllSPs" parameter
	 * @return long maximum write cache size
	 * @exception Exception
	 */
	public long GetMaximumWriteCacheSize(boolean p1) throws Exception {
		// Write cache maximum, same ForAllSPs scheme.
		long _rVal = 0;

		// Build the parameters of the method

		Param p1Param = new Param("ForAllSPs", p1);

		INaviActualParameter[] pArray = { p1Param };

		// Create the return parameter list
		ParamArrayList _retParamList = new ParamArrayList();

		// Execute the method

		INaviValue _retVal = _naviObject.executeMethod("GetMaximumWriteCacheSize", pArray, _retParamList);

		if (_retVal != null) {
			try {
				_rVal = _retVal.getAsUInt();
			} catch (Exception ex) {
				// Failed to assign the return value
				JNfxLog.ERROR("Exception generated in method GetMaximumWriteCacheSize obtaining return result",
						"GetMaximumWriteCacheSize");
				throw (ex);
			}
		}

		return _rVal;
	}

	/**
	 * @param p1
	 *            value sent as the "ForAllSPs" parameter
	 * @return long maximum RAID3 size
	 * @exception Exception
	 */
	public long GetMaximumRAID3Size(boolean p1) throws Exception {
		// RAID3 maximum, same ForAllSPs scheme.
		long _rVal = 0;

		// Build the parameters of the method

		Param p1Param = new Param("ForAllSPs", p1);

		INaviActualParameter[] pArray = { p1Param };

		// Create the return parameter list
		ParamArrayList _retParamList = new ParamArrayList();

		// Execute the method

		INaviValue _retVal = _naviObject.executeMethod("GetMaximumRAID3Size", pArray, _retParamList);

		if (_retVal != null) {
			try {
				_rVal = _retVal.getAsUInt();
			} catch (Exception ex) {
				// Failed to assign the return value
				JNfxLog.ERROR("Exception generated in method GetMaximumRAID3Size obtaining return result",
						"GetMaximumRAID3Size");
				throw (ex);
			}
		}

		return _rVal;
	}

	/**
	 * @param p1
	 *            value sent as the "ForAllSPs" parameter
	 * @return long maximum flare extended size
	 * @exception Exception
	 */
	public long GetMaximumFlareExtendedSize(boolean p1) throws Exception {
		// Flare extended maximum, same ForAllSPs scheme.
		long _rVal = 0;

		// Build the parameters of the method

		Param p1Param = new Param("ForAllSPs", p1);

		INaviActualParameter[] pArray = { p1Param };

		// Create the return parameter list
		ParamArrayList _retParamList = new ParamArrayList();

		// Execute the method

		INaviValue _retVal = _naviObject.executeMethod("GetMaximumFlareExtendedSize", pArray, _retParamList);

		if (_retVal != null) {
			try {
				_rVal = _retVal.getAsUInt();
			} catch (Exception ex) {
				// Failed to assign the return value
				JNfxLog.ERROR("Exception generated in method GetMaximumFlareExtendedSize obtaining return result",
						"GetMaximumFlareExtendedSize");
				throw (ex);
			}
		}

		return _rVal;
	}

	/**
	 * @param p1
	 *            - read cache size
	 * @param p2
	 *            - write cache size, updated from the output parameters
	 * @param p3
	 *            - RAID 3 size, updated from the output parameters
	 * @param p4
	 *            - extended size, updated from the output parameters
	 * @return - returns boolean result
	 * @exception Exception
	 */
	public boolean ChangeReadCacheValue(long p1, long[] p2, long[] p3, long[] p4) throws Exception {
		// Starts false, so a call that returns no value still copies outputs below and then
		// returns false.
		boolean _rVal = false;

		// Build the parameters of the method

		Param p1Param = new Param("NewReadCacheSize", p1);
		// Only element 0 of each array is read, so each array must be non-null with at least one
		// element, or Java throws before executeMethod runs.
		Param p2Param = new Param("WriteCacheSize", p2[0]);
		Param p3Param = new Param("R3Size", p3[0]);
		Param p4Param = new Param("ExtendedSize", p4[0]);

		// Inputs are sent as NewReadCacheSize, WriteCacheSize, R3Size and ExtendedSize; the last
		// three names are the ones matched again among the outputs.
		INaviActualParameter[] pArray = { p1Param, p2Param, p3Param, p4Param };

		// Create the return parameter list
		ParamArrayList _retParamList = new ParamArrayList();

		// Execute the method

		INaviValue _retVal = _naviObject.executeMethod("ChangeReadCacheValue", pArray, _retParamList);

		// The boolean reply is converted before any outputs are copied, so if that conversion
		// throws, the arrays still hold the values the caller sent.
		if (_retVal != null) {
			try {
				_rVal = _retVal.getAsBool();
			} catch (Exception ex) {
				// Failed to assign the return value
				JNfxLog.ERROR("Exception generated in method ChangeReadCacheValue obtaining return result",
						"ChangeReadCacheValue");
				throw (ex);
			}
		}

		// Get the output parameter list
		INaviActualParameter _outParams[] = (INaviActualParameter[]) _retParamList
				.toArray(new INaviActualParameter[_retParamList.size()]);

		// Iterate over the list to pick up output parameters

		for (int _iterator = 0; _iterator < _outParams.length; _iterator++) {
			// Null entries in the output list are skipped.
			if (_outParams[_iterator] != null) {
				// Each entry is tested against all three names with separate ifs; compareTo makes
				// the match exact and case sensitive, and if a name appears twice the later entry
				// wins.
				if (_outParams[_iterator].getName().compareTo("WriteCacheSize") == 0) {
					try {
						// An array-typed value contributes only its first element: an output
						// WriteCacheSize holding [256, 512] sets p2[0] to 256.
						if (_outParams[_iterator].getValue().getType().isArray()) {
							p2[0] = _outParams[_iterator].getValue().getAsArray()[0].getAsUInt();
						} else {
							p2[0] = _outParams[_iterator].getValue().getAsUInt();
						}
					} catch (Exception ex) {
						// Failed to assign the value from the output parameter
						JNfxLog.ERROR(
								"Exception retrieving output parameter WriteCacheSize in method ChangeReadCacheValue",
								"ChangeReadCacheValue");
						// Zeroing before the rethrow means a caller that catches the exception
						// sees 0 in this slot, not the value it sent.
						p2[0] = 0;
						throw (ex);
					}
				}
				// R3Size is matched by that exact name; ChangeExtendedMemoryValue uses RAID3Size
				// for its parameter of the same role.
				if (_outParams[_iterator].getName().compareTo("R3Size") == 0) {
					try {
						if (_outParams[_iterator].getValue().getType().isArray()) {
							p3[0] = _outParams[_iterator].getValue().getAsArray()[0].getAsUInt();
						} else {
							p3[0] = _outParams[_iterator].getValue().getAsUInt();
						}
					} catch (Exception ex) {
						// Failed to assign the value from the output parameter
						JNfxLog.ERROR("Exception retrieving output parameter R3Size in method ChangeReadCacheValue",
								"ChangeReadCacheValue");
						p3[0] = 0;
						throw (ex);
					}
				}
				// The ExtendedSize output refreshes p4 the same way.
				if (_outParams[_iterator].getName().compareTo("ExtendedSize") == 0) {
					try {
						if (_outParams[_iterator].getValue().getType().isArray()) {
							p4[0] = _outParams[_iterator].getValue().getAsArray()[0].getAsUInt();
						} else {
							p4[0] = _outParams[_iterator].getValue().getAsUInt();
						}
					} catch (Exception ex) {
						// Failed to assign the value from the output parameter
						JNfxLog.ERROR("Exception retrieving output parameter ExtendedSize in method ChangeReadCacheValue",
								"ChangeReadCacheValue");
						p4[0] = 0;
						throw (ex);
					}
				}
			}
		}

		// Example: sending 1024 with p2 = {512}, p3 = {0}, p4 = {128} and getting back only
		// WriteCacheSize 448 leaves p2 = {448}, p3 = {0}, p4 = {128}, and returns the boolean
		// reply.
		return _rVal;
	}

    /**
     * Same in/out scheme as ChangeReadCacheValue with a fifth slot, Hi5CacheSize, sent and
     * refreshed the same way.
     */
    public boolean ChangeK10ReadCacheValue(long NewReadCacheSize, long[] WriteCacheSize, long[] R3Size, long[] ExtendedSize, long[] Hi5CacheSize) throws Exception
    {
        // The method name is held once in method, so the remote call and every log line use the
        // same text.
        final String method = "ChangeK10ReadCacheValue";
        boolean result = false;
        // Four of the five inputs come from element 0 of the arrays, so each of those arrays needs
        // at least one element.
        Param p0 = new Param("NewReadCacheSize", NewReadCacheSize);
        Param p1 = new Param("WriteCacheSize", (WriteCacheSize[0]));
        Param p2 = new Param("R3Size", (R3Size[0]));
        Param p3 = new Param("ExtendedSize", (ExtendedSize[0]));
        Param p4 = new Param("Hi5CacheSize", (Hi5CacheSize[0]));

        INaviActualParameter parameters[] =
            { p0, p1, p2, p3, p4};
        ParamArrayList outputParams = new ParamArrayList();

        // The output list is filled by executeMethod and read back in the loop below.
        INaviValue returnValue = _naviObject.executeMethod(method, parameters, outputParams);
        if (returnValue != null)
        {
            try
            {
                // Conversion of the reply happens before any output is copied; a failure here
                // leaves all four arrays untouched.
                result = returnValue.getAsBool();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR(
                    "Exception generated in method " + method + " obtaining return result", method);
                throw e;
            }
        }
        // The list is copied to an array so the loop can index each entry directly.
        INaviActualParameter outParams[] = (INaviActualParameter[]) outputParams.toArray(
            new INaviActualParameter[outputParams.size()]);
        for (int i = 0; i < outParams.length; i++)
        {
            if (outParams[i] != null)
            {
                // Name matches are exact and tested one by one, not with else-if; an unmatched
                // name is ignored.
                if (outParams[i].getName().compareTo("WriteCacheSize") == 0)
                {
                    try
                    {
                        // An array-typed output gives only its first element, as in
                        // ChangeReadCacheValue.
                        if (outParams[i].getValue().getType().isArray())
                        {
                            WriteCacheSize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            WriteCacheSize[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter WriteCacheSize in method " +
                            method, method);
                        // On failure the slot is zeroed and the exception rethrown, so later
                        // outputs in the list are not copied.
                        WriteCacheSize[0] = 0;
                        throw e;
                    }
                }
                if (outParams[i].getName().compareTo("R3Size") == 0)
                {
                    try
                    {
                        if (outParams[i].getValue().getType().isArray())
                        {
                            R3Size[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            R3Size[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter R3Size in method " +
                            method, method);
                        R3Size[0] = 0;
                        throw e;
                    }
                }
                if (outParams[i].getName().compareTo("ExtendedSize") == 0)
                {
                    try
                    {
                        if (outParams[i].getValue().getType().isArray())
                        {
                            ExtendedSize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            ExtendedSize[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter ExtendedSize in method " +
                            method, method);
                        ExtendedSize[0] = 0;
                        throw e;
                    }
                }
                // Hi5CacheSize is the slot ChangeReadCacheValue lacks; it is refreshed with the
                // same array-or-scalar rule.
                if (outParams[i].getName().compareTo("Hi5CacheSize") == 0)
                {
                    try
                    {
                        if (outParams[i].getValue().getType().isArray())
                        {
                            Hi5CacheSize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            Hi5CacheSize[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter Hi5CacheSize in method " +
                            method, method);
                        Hi5CacheSize[0] = 0;
                        throw e;
                    }
                }
            }
        }
        // If no Hi5CacheSize output comes back, that array keeps what was sent; for example {64}
        // stays {64}.
        return result;
    }

    /**
     * Mirror of ChangeReadCacheValue with roles swapped: NewWriteCacheSize is the only plain
     * input, and ReadCacheSize, R3Size and ExtendedSize are the one-element in/out arrays.
     */
    public boolean ChangeWriteCacheValue(long NewWriteCacheSize, long[] ReadCacheSize, long[] R3Size, long[] ExtendedSize) throws Exception
    {
        final String method = "ChangeWriteCacheValue";
        boolean result = false;
        Param p0 = new Param("NewWriteCacheSize", NewWriteCacheSize);
        Param p1 = new Param("ReadCacheSize", (ReadCacheSize[0]));
        Param p2 = new Param("R3Size", (R3Size[0]));
        Param p3 = new Param("ExtendedSize", (ExtendedSize[0]));

        INaviActualParameter parameters[] =
            { p0, p1, p2, p3};
        ParamArrayList outputParams = new ParamArrayList();

        // The reply and outputs are handled exactly as in ChangeK10ReadCacheValue, using the names
        // held by method and the three array names.
        INaviValue returnValue = _naviObject.executeMethod(method, parameters, outputParams);
        if (returnValue != null)
        {
            try
            {
                result = returnValue.getAsBool();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR(
                    "Exception generated in method " + method + " obtaining return result", method);
                throw e;
            }
        }
        INaviActualParameter outParams[] = (INaviActualParameter[]) outputParams.toArray(
            new INaviActualParameter[outputParams.size()]);
        for (int i = 0; i < outParams.length; i++)
        {
            if (outParams[i] != null)
            {
                // The ReadCacheSize output refreshes ReadCacheSize[0], taking the first element if
                // the value is an array.
                if (outParams[i].getName().compareTo("ReadCacheSize") == 0)
                {
                    try
                    {
                        if (outParams[i].getValue().getType().isArray())
                        {
                            ReadCacheSize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            ReadCacheSize[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter ReadCacheSize in method " +
                            method, method);
                        // Zeroed before the rethrow so a caught failure leaves 0 in the slot.
                        ReadCacheSize[0] = 0;
                        throw e;
                    }
                }
                if (outParams[i].getName().compareTo("R3Size") == 0)
                {
                    try
                    {
                        if (outParams[i].getValue().getType().isArray())
                        {
                            R3Size[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            R3Size[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter R3Size in method " +
                            method, method);
                        R3Size[0] = 0;
                        throw e;
                    }
                }
                if (outParams[i].getName().compareTo("ExtendedSize") == 0)
                {
                    try
                    {
                        if (outParams[i].getValue().getType().isArray())
                        {
                            ExtendedSize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            ExtendedSize[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter ExtendedSize in method " +
                            method, method);
                        ExtendedSize[0] = 0;
                        throw e;
                    }
                }
            }
        }
        // Example: ReadCacheSize {300} and an output ReadCacheSize of 250 give {250}; R3Size and
        // ExtendedSize keep their inputs unless outputs of those names arrive.
        return result;
    }

    /**
     * Write cache change with the extra Hi5CacheSize slot; five inputs, four in/out arrays.
     */
    public boolean ChangeK10WriteCacheValue(long NewWriteCacheSize, long[] ReadCacheSize, long[] R3Size, long[] ExtendedSize, long[] Hi5CacheSize) throws Exception
    {
        final String method = "ChangeK10WriteCacheValue";
        boolean result = false;
        Param p0 = new Param("NewWriteCacheSize", NewWriteCacheSize);
        Param p1 = new Param("ReadCacheSize", (ReadCacheSize[0]));
        Param p2 = new Param("R3Size", (R3Size[0]));
        Param p3 = new Param("ExtendedSize", (ExtendedSize[0]));
        Param p4 = new Param("Hi5CacheSize", (Hi5CacheSize[0]));

        INaviActualParameter parameters[] =
            { p0, p1, p2, p3, p4};
        ParamArrayList outputParams = new ParamArrayList();

        // Reply conversion comes first, then the four names are matched among the outputs.
        INaviValue returnValue = _naviObject.executeMethod(method, parameters, outputParams);
        if (returnValue != null)
        {
            try
            {
                result = returnValue.getAsBool();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR(
                    "Exception generated in method " + method + " obtaining return result", method);
                throw e;
            }
        }
        INaviActualParameter outParams[] = (INaviActualParameter[]) outputParams.toArray(
            new INaviActualParameter[outputParams.size()]);
        for (int i = 0; i < outParams.length; i++)
        {
            if (outParams[i] != null)
            {
                // Outputs are matched against ReadCacheSize, R3Size, ExtendedSize and Hi5CacheSize
                // by exact name.
                if (outParams[i].getName().compareTo("ReadCacheSize") == 0)
                {
                    try
                    {
                        if (outParams[i].getValue().getType().isArray())
                        {
                            ReadCacheSize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            ReadCacheSize[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter ReadCacheSize in method " +
                            method, method);
                        ReadCacheSize[0] = 0;
                        throw e;
                    }
                }
                if (outParams[i].getName().compareTo("R3Size") == 0)
                {
                    try
                    {
                        if (outParams[i].getValue().getType().isArray())
                        {
                            R3Size[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            R3Size[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter R3Size in method " +
                            method, method);
                        R3Size[0] = 0;
                        throw e;
                    }
                }
                if (outParams[i].getName().compareTo("ExtendedSize") == 0)
                {
                    try
                    {
                        if (outParams[i].getValue().getType().isArray())
                        {
                            ExtendedSize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            ExtendedSize[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter ExtendedSize in method " +
                            method, method);
                        ExtendedSize[0] = 0;
                        throw e;
                    }
                }
                // Hi5CacheSize output refreshes the fourth array with the same array-or-scalar
                // rule.
                if (outParams[i].getName().compareTo("Hi5CacheSize") == 0)
                {
                    try
                    {
                        if (outParams[i].getValue().getType().isArray())
                        {
                            Hi5CacheSize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            Hi5CacheSize[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter Hi5CacheSize in method " +
                            method, method);
                        Hi5CacheSize[0] = 0;
                        throw e;
                    }
                }
            }
        }
        // Arrays whose names did not appear among the outputs keep the values sent.
        return result;
    }

    /**
     * The new RAID3 size goes out as NewRAID3Size, and ReadCacheSize, WriteCacheSize and
     * ExtendedSize are the one-element in/out arrays.
     */
    public boolean ChangeRAID3Value(long NewRAID3Size, long[] ReadCacheSize, long[] WriteCacheSize, long[] ExtendedSize) throws Exception
    {
        final String method = "ChangeRAID3Value";
        boolean result = false;
        Param p0 = new Param("NewRAID3Size", NewRAID3Size);
        Param p1 = new Param("ReadCacheSize", (ReadCacheSize[0]));
        Param p2 = new Param("WriteCacheSize", (WriteCacheSize[0]));
        Param p3 = new Param("ExtendedSize", (ExtendedSize[0]));

        INaviActualParameter parameters[] =
            { p0, p1, p2, p3};
        ParamArrayList outputParams = new ParamArrayList();

        // Same reply-then-outputs order as the other Change methods.
        INaviValue returnValue = _naviObject.executeMethod(method, parameters, outputParams);
        if (returnValue != null)
        {
            try
            {
                result = returnValue.getAsBool();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR(
                    "Exception generated in method " + method + " obtaining return result", method);
                throw e;
            }
        }
        INaviActualParameter outParams[] = (INaviActualParameter[]) outputParams.toArray(
            new INaviActualParameter[outputParams.size()]);
        for (int i = 0; i < outParams.length; i++)
        {
            if (outParams[i] != null)
            {
                // Each of the three names is checked separately for every output entry.
                if (outParams[i].getName().compareTo("ReadCacheSize") == 0)
                {
                    try
                    {
                        if (outParams[i].getValue().getType().isArray())
                        {
                            ReadCacheSize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            ReadCacheSize[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter ReadCacheSize in method " +
                            method, method);
                        ReadCacheSize[0] = 0;
                        throw e;
                    }
                }
                // The WriteCacheSize output refreshes WriteCacheSize[0]; an array value gives its
                // first element.
                if (outParams[i].getName().compareTo("WriteCacheSize") == 0)
                {
                    try
                    {
                        if (outParams[i].getValue().getType().isArray())
                        {
                            WriteCacheSize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            WriteCacheSize[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter WriteCacheSize in method " +
                            method, method);
                        WriteCacheSize[0] = 0;
                        throw e;
                    }
                }
                if (outParams[i].getName().compareTo("ExtendedSize") == 0)
                {
                    try
                    {
                        if (outParams[i].getValue().getType().isArray())
                        {
                            ExtendedSize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            ExtendedSize[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter ExtendedSize in method " +
                            method, method);
                        ExtendedSize[0] = 0;
                        throw e;
                    }
                }
            }
        }
        // A false or missing reply still leaves any returned sizes copied into the arrays.
        return result;
    }

    /**
     * The new extended size goes out as NewExtendedSize; the RAID3 slot is sent and matched under
     * the name RAID3Size, not R3Size as in the read and write cache methods.
     */
    public boolean ChangeExtendedMemoryValue(long NewExtendedSize, long[] ReadCacheSize, long[] WriteCacheSize, long[] RAID3Size) throws Exception
    {
        final String method = "ChangeExtendedMemoryValue";
        boolean result = false;
        Param p0 = new Param("NewExtendedSize", NewExtendedSize);
        Param p1 = new Param("ReadCacheSize", (ReadCacheSize[0]));
        Param p2 = new Param("WriteCacheSize", (WriteCacheSize[0]));
        Param p3 = new Param("RAID3Size", (RAID3Size[0]));

        INaviActualParameter parameters[] =
            { p0, p1, p2, p3};
        ParamArrayList outputParams = new ParamArrayList();

        // Same reply-then-outputs order as the other Change methods.
        INaviValue returnValue = _naviObject.executeMethod(method, parameters, outputParams);
        if (returnValue != null)
        {
            try
            {
                result = returnValue.getAsBool();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR(
                    "Exception generated in method " + method + " obtaining return result", method);
                throw e;
            }
        }
        INaviActualParameter outParams[] = (INaviActualParameter[]) outputParams.toArray(
            new INaviActualParameter[outputParams.size()]);
        for (int i = 0; i < outParams.length; i++)
        {
            if (outParams[i] != null)
            {
                if (outParams[i].getName().compareTo("ReadCacheSize") == 0)
                {
                    try
                    {
                        if (outParams[i].getValue().getType().isArray())
                        {
                            ReadCacheSize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            ReadCacheSize[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter ReadCacheSize in method " +
                            method, method);
                        ReadCacheSize[0] = 0;
                        throw e;
                    }
                }
                if (outParams[i].getName().compareTo("WriteCacheSize") == 0)
                {
                    try
                    {
                        if (outParams[i].getValue().getType().isArray())
                        {
                            WriteCacheSize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            WriteCacheSize[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter WriteCacheSize in method " +
                            method, method);
                        WriteCacheSize[0] = 0;
                        throw e;
                    }
                }
                // RAID3Size must match the output name exactly; an output named R3Size would be
                // ignored here.
                if (outParams[i].getName().compareTo("RAID3Size") == 0)
                {
                    try
                    {
                        if (outParams[i].getValue().getType().isArray())
                        {
                            RAID3Size[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            RAID3Size[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter RAID3Size in method " +
                            method, method);
                        RAID3Size[0] = 0;
                        throw e;
                    }
                }
            }
        }
        // Arrays keep the values sent unless an output with their exact name arrives.
        return result;
    }

    /**
     * Extended memory change with the extra Hi5CacheSize slot, using RAID3Size naming like
     * ChangeExtendedMemoryValue.
     */
    public boolean ChangeK10ExtendedMemoryValue(long NewExtendedSize, long[] ReadCacheSize, long[] WriteCacheSize, long[] RAID3Size, long[] Hi5CacheSize) throws Exception
    {
        final String method = "ChangeK10ExtendedMemoryValue";
        boolean result = false;
        Param p0 = new Param("NewExtendedSize", NewExtendedSize);
        Param p1 = new Param("ReadCacheSize", (ReadCacheSize[0]));
        Param p2 = new Param("WriteCacheSize", (WriteCacheSize[0]));
        Param p3 = new Param("RAID3Size", (RAID3Size[0]));
        Param p4 = new Param("Hi5CacheSize", (Hi5CacheSize[0]));

        INaviActualParameter parameters[] =
            { p0, p1, p2, p3, p4};
        ParamArrayList outputParams = new ParamArrayList();

        // Same reply-then-outputs order as the other Change methods.
        INaviValue returnValue = _naviObject.executeMethod(method, parameters, outputParams);
        if (returnValue != null)
        {
            try
            {
                result = returnValue.getAsBool();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR(
                    "Exception generated in method " + method + " obtaining return result", method);
                throw e;
            }
        }
        INaviActualParameter outParams[] = (INaviActualParameter[]) outputParams.toArray(
            new INaviActualParameter[outputParams.size()]);
        for (int i = 0; i < outParams.length; i++)
        {
            if (outParams[i] != null)
            {
                if (outParams[i].getName().compareTo("ReadCacheSize") == 0)
                {
                    try
                    {
                        if (outParams[i].getValue().getType().isArray())
                        {
                            ReadCacheSize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            ReadCacheSize[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter ReadCacheSize in method " +
                            method, method);
                        ReadCacheSize[0] = 0;
                        throw e;
                    }
                }
                if (outParams[i].getName().compareTo("WriteCacheSize") == 0)
                {
                    try
                    {
                        if (outParams[i].getValue().getType().isArray())
                        {
                            WriteCacheSize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            WriteCacheSize[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter WriteCacheSize in method " +
                            method, method);
                        WriteCacheSize[0] = 0;
                        throw e;
                    }
                }
                if (outParams[i].getName().compareTo("RAID3Size") == 0)
                {
                    try
                    {
                        if (outParams[i].getValue().getType().isArray())
                        {
                            RAID3Size[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            RAID3Size[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter RAID3Size in method " +
                            method, method);
                        RAID3Size[0] = 0;
                        throw e;
                    }
                }
                // Hi5CacheSize output refreshes the fourth array by the same rule.
                if (outParams[i].getName().compareTo("Hi5CacheSize") == 0)
                {
                    try
                    {
                        if (outParams[i].getValue().getType().isArray())
                        {
                            Hi5CacheSize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
                        }
                        else
                        {
                            Hi5CacheSize[0] = outParams[i].getValue().getAsUInt();
                        }
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter Hi5CacheSize in method " +
                            method, method);
                        Hi5CacheSize[0] = 0;
                        throw e;
                    }
                }
            }
        }
        // Example: RAID3Size {0} with an output RAID3Size of 32 becomes {32}; Hi5CacheSize keeps
        // its input if no output of that name returns.
        return result;
    }

/*
 * Wrapper methods that call remote methods on the storage processor device: cache and memory
 * sizing, system time, LUN trespass and ownership queries, reboot and reset, and device update calls.
 */
    public boolean ChangeK10Hi5CacheValue(long NewHi5CacheSize, long[] ReadCacheSize, long[] WriteCacheSize, long[] ExtendedSize) throws Exception
    {
        // Hi5 cache change: NewHi5CacheSize is the plain input, and ReadCacheSize, WriteCacheSize
        // and ExtendedSize are in/out arrays; no Hi5 slot is refreshed.
        boolean returnResult = false;

        Param param0 = new Param("NewHi5CacheSize", NewHi5CacheSize);
        // Element 0 of each array is read here, so each must be non-null with at least one
        // element.
        Param param1 = new Param("ReadCacheSize", ReadCacheSize[0]);
        Param param2 = new Param("WriteCacheSize", WriteCacheSize[0]);
        Param param3 = new Param("ExtendedSize", ExtendedSize[0]);

        // A fixed-size array of four, filled in the same order as the Params.
        INaviActualParameter[] params = new INaviActualParameter[4];

        params[0] = param0;
        params[1] = param1;
        params[2] = param2;
        params[3] = param3;


        INaviActualParameter[] outputParms = null;

        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        // The remote method name is written out here and in each log line instead of being held in
        // a variable.
        returnVal = _naviObject.executeMethod("ChangeK10Hi5CacheValue", params, outputList);

        if (returnVal != null)
        {
            // A null reply leaves returnResult false; the outputs are still copied below.
            try { returnResult = returnVal.getAsBool(); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method ChangeK10Hi5CacheValue obtaining return result", "ChangeK10Hi5CacheValue");
                throw e;
            }
        }

        // The output list is copied to an array of its own size before scanning.
        outputParms = (INaviActualParameter[])outputList.toArray(new INaviActualParameter[outputList.size()]);

        // Copy the returned output parameters back into the caller's arrays
        for (int i = 0; i < outputParms.length; i++)
        {
            // Null entries are skipped with continue rather than an enclosing if.
            if (outputParms[i] == null)
                continue;
            // Exact, case sensitive match on ReadCacheSize; an array value gives only its first
            // element.
            if (outputParms[i].getName().compareTo("ReadCacheSize") == 0)
            {
                try
                {
                    if (outputParms[i].getValue().getType().isArray())
                        ReadCacheSize[0] = outputParms[i].getValue().getAsArray()[0].getAsUInt();
                    else
                        ReadCacheSize[0] = outputParms[i].getValue().getAsUInt();
                }
                catch(Exception e)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter ReadCacheSize in method ChangeK10Hi5CacheValue","ChangeK10Hi5CacheValue");
                    // Zeroed before the rethrow so a caught failure leaves 0 in this slot.
                    ReadCacheSize[0] = 0;
                    throw e;
                }
            }
            // WriteCacheSize output, same rule.
            if (outputParms[i].getName().compareTo("WriteCacheSize") == 0)
            {
                try
                {
                    if (outputParms[i].getValue().getType().isArray())
                        WriteCacheSize[0] = outputParms[i].getValue().getAsArray()[0].getAsUInt();
                    else
                        WriteCacheSize[0] = outputParms[i].getValue().getAsUInt();
                }
                catch(Exception e)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter WriteCacheSize in method ChangeK10Hi5CacheValue","ChangeK10Hi5CacheValue");
                    WriteCacheSize[0] = 0;
                    throw e;
                }
            }
            // ExtendedSize output, same rule; if a name appears twice, the later entry wins.
            if (outputParms[i].getName().compareTo("ExtendedSize") == 0)
            {
                try
                {
                    if (outputParms[i].getValue().getType().isArray())
                        ExtendedSize[0] = outputParms[i].getValue().getAsArray()[0].getAsUInt();
                    else
                        ExtendedSize[0] = outputParms[i].getValue().getAsUInt();
                }
                catch(Exception e)
                {
                    JNfxLog.ERROR("Exception retrieving output parameter ExtendedSize in method ChangeK10Hi5CacheValue","ChangeK10Hi5CacheValue");
                    ExtendedSize[0] = 0;
                    throw e;
                }
            }
        }
        // Returns the converted reply, or false when there was none.
        return returnResult;
    }

    /**
     * Sends SizeInMB, then copies a non-null reply as an EV_ERROR object through
     * WrapperUtility.CopyObjectFromValue and hands it to JEV_ERRORFactory.Create; a null reply
     * returns null, so callers must check for null before using the result.
     */
    public JEV_ERROR SetRAID3SizeInMB(long SizeInMB) throws Exception
    {
        JEV_ERROR returnResult = null;

        Param param0 = new Param("SizeInMB", SizeInMB);

        INaviActualParameter[] params = new INaviActualParameter[1];

        params[0] = param0;


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        // The output list is passed but never read by this method.
        returnVal = _naviObject.executeMethod("SetRAID3SizeInMB", params, outputList);

        if (returnVal != null)
        {
            // Copying and wrapping happen in one step; a failure in either is logged under the
            // method name and rethrown.
            try { returnResult = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(returnVal, "EV_ERROR"), true); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetRAID3SizeInMB obtaining return result", "SetRAID3SizeInMB");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * Write cache counterpart of SetRAID3SizeInMB, with the same SizeInMB parameter and JEV_ERROR
     * result, null on a null reply.
     */
    public JEV_ERROR SetWriteCacheSizeInMB(long SizeInMB) throws Exception
    {
        JEV_ERROR returnResult = null;

        Param param0 = new Param("SizeInMB", SizeInMB);

        INaviActualParameter[] params = new INaviActualParameter[1];

        params[0] = param0;


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("SetWriteCacheSizeInMB", params, outputList);

        if (returnVal != null)
        {
            try { returnResult = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(returnVal, "EV_ERROR"), true); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetWriteCacheSizeInMB obtaining return result", "SetWriteCacheSizeInMB");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * Read cache counterpart; same SizeInMB parameter and JEV_ERROR result.
     */
    public JEV_ERROR SetReadCacheSizeInMB(long SizeInMB) throws Exception
    {
        JEV_ERROR returnResult = null;

        Param param0 = new Param("SizeInMB", SizeInMB);

        INaviActualParameter[] params = new INaviActualParameter[1];

        params[0] = param0;


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("SetReadCacheSizeInMB", params, outputList);

        if (returnVal != null)
        {
            try { returnResult = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(returnVal, "EV_ERROR"), true); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetReadCacheSizeInMB obtaining return result", "SetReadCacheSizeInMB");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * Extended memory counterpart; same SizeInMB parameter and JEV_ERROR result.
     */
    public JEV_ERROR SetExtendedSizeInMB(long SizeInMB) throws Exception
    {
        JEV_ERROR returnResult = null;

        Param param0 = new Param("SizeInMB", SizeInMB);

        INaviActualParameter[] params = new INaviActualParameter[1];

        params[0] = param0;


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("SetExtendedSizeInMB", params, outputList);

        if (returnVal != null)
        {
            try { returnResult = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(returnVal, "EV_ERROR"), true); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetExtendedSizeInMB obtaining return result", "SetExtendedSizeInMB");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * Hi5 cache counterpart; same SizeInMB parameter and JEV_ERROR result.
     */
    public JEV_ERROR SetHi5CacheSizeInMB(long SizeInMB) throws Exception
    {
        JEV_ERROR returnResult = null;

        Param param0 = new Param("SizeInMB", SizeInMB);

        INaviActualParameter[] params = new INaviActualParameter[1];

        params[0] = param0;


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("SetHi5CacheSizeInMB", params, outputList);

        if (returnVal != null)
        {
            try { returnResult = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(returnVal, "EV_ERROR"), true); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetHi5CacheSizeInMB obtaining return result", "SetHi5CacheSizeInMB");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * Sends all sizes in one call: PgSize, Raid3MBSize, WriteCacheMBSize, then SPA and SPB values
     * for read cache and for extended memory, then Hi5CacheMBSize.
     */
    public JEV_ERROR SetMemoryPartitions(long PgSize, long Raid3MBSize, long WriteCacheMBSize, long ReadCacheMBSizeSPA, long ReadCacheMBSizeSPB, long ExtendedMBSizeSPA, long ExtendedMBSizeSPB, long Hi5CacheMBSize) throws Exception
    {
        JEV_ERROR returnResult = null;

        Param param0 = new Param("PgSize", PgSize);
        Param param1 = new Param("Raid3MBSize", Raid3MBSize);
        Param param2 = new Param("WriteCacheMBSize", WriteCacheMBSize);
        Param param3 = new Param("ReadCacheMBSizeSPA", ReadCacheMBSizeSPA);
        Param param4 = new Param("ReadCacheMBSizeSPB", ReadCacheMBSizeSPB);
        Param param5 = new Param("ExtendedMBSizeSPA", ExtendedMBSizeSPA);
        Param param6 = new Param("ExtendedMBSizeSPB", ExtendedMBSizeSPB);
        Param param7 = new Param("Hi5CacheMBSize", Hi5CacheMBSize);

        // Eight slots, filled in the same order as the Params above; changing the signature means
        // changing both lists.
        INaviActualParameter[] params = new INaviActualParameter[8];

        params[0] = param0;
        params[1] = param1;
        params[2] = param2;
        params[3] = param3;
        params[4] = param4;
        params[5] = param5;
        params[6] = param6;
        params[7] = param7;


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("SetMemoryPartitions", params, outputList);

        if (returnVal != null)
        {
            // The reply becomes a JEV_ERROR as in the single-size setters; null if none.
            try { returnResult = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(returnVal, "EV_ERROR"), true); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetMemoryPartitions obtaining return result", "SetMemoryPartitions");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * NewTime goes out exactly as given; no conversion from any Java time type is done here, and
     * SystemTime reads the device value back.
     */
    public JEV_ERROR SetSystemTime(long NewTime) throws Exception
    {
        JEV_ERROR returnResult = null;

        Param param0 = new Param("NewTime", NewTime);

        INaviActualParameter[] params = new INaviActualParameter[1];

        params[0] = param0;


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        // The reply, if any, is wrapped as a JEV_ERROR; null otherwise.
        returnVal = _naviObject.executeMethod("SetSystemTime", params, outputList);

        if (returnVal != null)
        {
            try { returnResult = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(returnVal, "EV_ERROR"), true); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetSystemTime obtaining return result", "SetSystemTime");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * No arguments: a zero-length parameter array is sent, and the reply is wrapped as a JEV_ERROR
     * or left null.
     */
    public JEV_ERROR TrespassDefaultLuns() throws Exception
    {
        JEV_ERROR returnResult = null;



        INaviActualParameter[] params = new INaviActualParameter[0];


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("TrespassDefaultLuns", params, outputList);

        if (returnVal != null)
        {
            try { returnResult = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(returnVal, "EV_ERROR"), true); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method TrespassDefaultLuns obtaining return result", "TrespassDefaultLuns");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * Same shape as TrespassDefaultLuns, naming the remote method TrespassAllLuns.
     */
    public JEV_ERROR TrespassAllLuns() throws Exception
    {
        JEV_ERROR returnResult = null;



        INaviActualParameter[] params = new INaviActualParameter[0];


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("TrespassAllLuns", params, outputList);

        if (returnVal != null)
        {
            try { returnResult = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(returnVal, "EV_ERROR"), true); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method TrespassAllLuns obtaining return result", "TrespassAllLuns");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * The flag goes out as RebootPeerSP; RebootPeerSP() below is a separate remote method taking
     * no argument.
     */
    public JEV_ERROR RebootSP(boolean RebootPeerSP) throws Exception
    {
        JEV_ERROR returnResult = null;

        Param param0 = new Param("RebootPeerSP", RebootPeerSP);

        INaviActualParameter[] params = new INaviActualParameter[1];

        params[0] = param0;


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        // The reply is wrapped as a JEV_ERROR when present; a null reply returns null.
        returnVal = _naviObject.executeMethod("RebootSP", params, outputList);

        if (returnVal != null)
        {
            try { returnResult = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(returnVal, "EV_ERROR"), true); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method RebootSP obtaining return result", "RebootSP");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * No arguments; the result is a JEV_ERROR or null.
     */
    public JEV_ERROR RebootPeerSP() throws Exception
    {
        JEV_ERROR returnResult = null;



        INaviActualParameter[] params = new INaviActualParameter[0];


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("RebootPeerSP", params, outputList);

        if (returnVal != null)
        {
            try { returnResult = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(returnVal, "EV_ERROR"), true); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method RebootPeerSP obtaining return result", "RebootPeerSP");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * whichSP is sent as given with no range check here.
     */
    public JEV_ERROR ResetAndHoldSP(long whichSP) throws Exception
    {
        JEV_ERROR returnResult = null;

        Param param0 = new Param("whichSP", whichSP);

        INaviActualParameter[] params = new INaviActualParameter[1];

        params[0] = param0;


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("ResetAndHoldSP", params, outputList);

        if (returnVal != null)
        {
            try { returnResult = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(returnVal, "EV_ERROR"), true); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method ResetAndHoldSP obtaining return result", "ResetAndHoldSP");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * The other wrapper is sent by the instance name taken from its navi object, not as an object;
     * a null argument throws NullPointerException before the remote call.
     */
    public boolean UpdateSPDevice(JEV_SPDevice RightHandSide) throws Exception
    {
        boolean returnResult = false;

        Param param0 = new Param("RightHandSide", RightHandSide.getNaviObject().getInstanceName());

        INaviActualParameter[] params = new INaviActualParameter[1];

        params[0] = param0;


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("UpdateSPDevice", params, outputList);

        if (returnVal != null)
        {
            // A null reply leaves the result false, the same as a false reply.
            try { returnResult = returnVal.getAsBool(); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method UpdateSPDevice obtaining return result", "UpdateSPDevice");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * Same instance-name scheme, for a JEV_EventLog argument.
     */
    public boolean UpdateSPDeviceA(JEV_EventLog RightHandSide) throws Exception
    {
        boolean returnResult = false;

        Param param0 = new Param("RightHandSide", RightHandSide.getNaviObject().getInstanceName());

        INaviActualParameter[] params = new INaviActualParameter[1];

        params[0] = param0;


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("UpdateSPDeviceA", params, outputList);

        if (returnVal != null)
        {
            try { returnResult = returnVal.getAsBool(); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method UpdateSPDeviceA obtaining return result", "UpdateSPDeviceA");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * Same instance-name scheme, for a JEV_WriteCache argument.
     */
    public boolean UpdateSPDeviceB(JEV_WriteCache RightHandSide) throws Exception
    {
        boolean returnResult = false;

        Param param0 = new Param("RightHandSide", RightHandSide.getNaviObject().getInstanceName());

        INaviActualParameter[] params = new INaviActualParameter[1];

        params[0] = param0;


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("UpdateSPDeviceB", params, outputList);

        if (returnVal != null)
        {
            try { returnResult = returnVal.getAsBool(); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method UpdateSPDeviceB obtaining return result", "UpdateSPDeviceB");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * Same instance-name scheme, for a JEV_ReadCache argument.
     */
    public boolean UpdateSPDeviceC(JEV_ReadCache RightHandSide) throws Exception
    {
        boolean returnResult = false;

        Param param0 = new Param("RightHandSide", RightHandSide.getNaviObject().getInstanceName());

        INaviActualParameter[] params = new INaviActualParameter[1];

        params[0] = param0;


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("UpdateSPDeviceC", params, outputList);

        if (returnVal != null)
        {
            try { returnResult = returnVal.getAsBool(); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method UpdateSPDeviceC obtaining return result", "UpdateSPDeviceC");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * Same instance-name scheme, for a JEV_R3Partition argument.
     */
    public boolean UpdateSPDeviceD(JEV_R3Partition RightHandSide) throws Exception
    {
        boolean returnResult = false;

        Param param0 = new Param("RightHandSide", RightHandSide.getNaviObject().getInstanceName());

        INaviActualParameter[] params = new INaviActualParameter[1];

        params[0] = param0;


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("UpdateSPDeviceD", params, outputList);

        if (returnVal != null)
        {
            try { returnResult = returnVal.getAsBool(); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method UpdateSPDeviceD obtaining return result", "UpdateSPDeviceD");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * Same instance-name scheme, for a JEV_MemoryPartition argument.
     */
    public boolean UpdateSPDeviceE(JEV_MemoryPartition RightHandSide) throws Exception
    {
        boolean returnResult = false;

        Param param0 = new Param("RightHandSide", RightHandSide.getNaviObject().getInstanceName());

        INaviActualParameter[] params = new INaviActualParameter[1];

        params[0] = param0;


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("UpdateSPDeviceE", params, outputList);

        if (returnVal != null)
        {
            try { returnResult = returnVal.getAsBool(); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method UpdateSPDeviceE obtaining return result", "UpdateSPDeviceE");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * No arguments; the reply is taken with getAsObject and wrapped by JEV_SPSubsystemFactory,
     * unlike the error results, which go through CopyObjectFromValue.
     */
    public JEV_SPSubsystem GetSPSubsystem() throws Exception
    {
        JEV_SPSubsystem returnResult = null;



        INaviActualParameter[] params = new INaviActualParameter[0];


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("GetSPSubsystem", params, outputList);

        if (returnVal != null)
        {
            try { returnResult = JEV_SPSubsystemFactory.Create(returnVal.getAsObject(), true); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetSPSubsystem obtaining return result", "GetSPSubsystem");
                throw e;
            }
        }


        // Null when the remote call returns no value.
        return returnResult;
    }

    /**
     * The percentage is converted on the remote side; this wrapper only sends Percent and returns
     * the getAsUInt reply, or 0 on a null reply.
     */
    public long ConvertPercentageToPageSize(long Percent) throws Exception
    {
        long returnResult = 0;

        Param param0 = new Param("Percent", Percent);

        INaviActualParameter[] params = new INaviActualParameter[1];

        params[0] = param0;


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("ConvertPercentageToPageSize", params, outputList);

        if (returnVal != null)
        {
            try { returnResult = returnVal.getAsUInt(); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method ConvertPercentageToPageSize obtaining return result", "ConvertPercentageToPageSize");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * Sends MaximumEvents and returns the boolean reply, or false if none arrives.
     */
    public boolean SetMaximumNumberOfEventsStorable(long MaximumEvents) throws Exception
    {
        boolean returnResult = false;

        Param param0 = new Param("MaximumEvents", MaximumEvents);

        INaviActualParameter[] params = new INaviActualParameter[1];

        params[0] = param0;


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("SetMaximumNumberOfEventsStorable", params, outputList);

        if (returnVal != null)
        {
            try { returnResult = returnVal.getAsBool(); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetMaximumNumberOfEventsStorable obtaining return result", "SetMaximumNumberOfEventsStorable");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * Sends NumberOfEvents and returns the boolean reply, or false if none arrives.
     */
    public boolean SetNumberOfEventsToSendOverNet(long NumberOfEvents) throws Exception
    {
        boolean returnResult = false;

        Param param0 = new Param("NumberOfEvents", NumberOfEvents);

        INaviActualParameter[] params = new INaviActualParameter[1];

        params[0] = param0;


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("SetNumberOfEventsToSendOverNet", params, outputList);

        if (returnVal != null)
        {
            try { returnResult = returnVal.getAsBool(); }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetNumberOfEventsToSendOverNet obtaining return result", "SetNumberOfEventsToSendOverNet");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * Converts an array reply into JEV_LUN wrappers in the same order: three values give three
     * wrappers, a zero-length array gives an empty array, and a null reply gives null.
     */
    public JEV_LUN[] GetCurrentlyOwnedLUNs() throws Exception
    {
        JEV_LUN[] returnResult = null;



        INaviActualParameter[] params = new INaviActualParameter[0];


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("GetCurrentlyOwnedLUNs", params, outputList);

        if (returnVal != null)
        {
            try
            {
                // getAsArray is inside the try, so a reply that is not an array is logged and
                // rethrown like any element failure.
                INaviValue [] workVals = returnVal.getAsArray();

                int numVals = workVals.length;
                int j = 0;

                returnResult = new JEV_LUN[numVals];
            
                // If any element fails getAsObject or the factory, the partly filled array is
                // dropped and the exception rethrown.
                for (j = 0; j < numVals; j++)
                    returnResult[j] = JEV_LUNFactory.Create(workVals[j].getAsObject(), true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetCurrentlyOwnedLUNs obtaining return result", "GetCurrentlyOwnedLUNs");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * Public-only variant, same conversion and null rules as GetCurrentlyOwnedLUNs.
     */
    public JEV_LUN[] GetCurrentlyOwnedPublicLUNs() throws Exception
    {
        JEV_LUN[] returnResult = null;



        INaviActualParameter[] params = new INaviActualParameter[0];


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("GetCurrentlyOwnedPublicLUNs", params, outputList);

        if (returnVal != null)
        {
            try
            {
                INaviValue [] workVals = returnVal.getAsArray();

                int numVals = workVals.length;
                int j = 0;

                returnResult = new JEV_LUN[numVals];
            
                for (j = 0; j < numVals; j++)
                    returnResult[j] = JEV_LUNFactory.Create(workVals[j].getAsObject(), true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetCurrentlyOwnedPublicLUNs obtaining return result", "GetCurrentlyOwnedPublicLUNs");
                throw e;
            }
        }


        return returnResult;
    }

    /**
     * Private-only variant, same conversion and null rules.
     */
    public JEV_LUN[] GetCurrentlyOwnedPrivateLUNs() throws Exception
    {
        JEV_LUN[] returnResult = null;



        INaviActualParameter[] params = new INaviActualParameter[0];


        INaviValue returnVal = null;

        ParamArrayList outputList = new ParamArrayList();

        returnVal = _naviObject.executeMethod("GetCurrentlyOwnedPrivateLUNs", params, outputList);

        if (returnVal != null)
        {
            try
            {
                INaviValue [] workVals = returnVal.getAsArray();

                int numVals = workVals.length;
                int j = 0;

                returnResult = new JEV_LUN[numVals];
            
                for (j = 0; j < numVals; j++)
                    returnResult[j] = JEV_LUNFactory.Create(workVals[j].getAsObject(), true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetCurrentlyOwnedPrivateLUNs obtaining return result", "GetCurrentlyOwnedPrivateLUNs");
                throw e;
            }
        }


        return returnResult;
    }

/**
 * Wraps remote calls on the storage processor device: fetching the LUs it
 * currently owns, shutting down SPs, reading performance counters, and looking
 * up associated objects.
 */
    public JEV_ConcreteLU[] GetCurrentlyOwnedConcreteLUs() throws Exception
    {
        // Each element of the reply becomes a JEV_ConcreteLU through getAsObject and the factory;
        // null when no reply arrives, empty when the array is empty.
        JEV_ConcreteLU [] ar = null;

        INaviActualParameter [] inParams = new INaviActualParameter[0];
        ParamArrayList outParams = new ParamArrayList();
        
        INaviValue value = _naviObject.executeMethod("GetCurrentlyOwnedConcreteLUs", inParams, outParams);

        if(value != null)
        {
            try
            {
                INaviValue [] nVal = value.getAsArray();
                int length = nVal.length;
                ar = new JEV_ConcreteLU[length];
                for(int i=0;i<length;i++)
                {
                    INaviObject obj = nVal[i].getAsObject();
                    // A failure on any element abandons the whole array; nothing partial is
                    // returned.
                    ar[i] = JEV_ConcreteLUFactory.Create(obj, true);
                }
            }
            catch(Exception exception)
            {
                JNfxLog.ERROR("Exception generated in method " + "GetCurrentlyOwnedConcreteLUs" + " obtaining return result", "GetCurrentlyOwnedConcreteLUs");
                throw exception;
            }
        }

        return ar;
    }

    /**
     * Same conversion for JEV_MLU wrappers.
     */
    public JEV_MLU[] GetCurrentlyOwnedMLUs() throws Exception
    {
        JEV_MLU [] ar = null;

        INaviActualParameter [] inParams = new INaviActualParameter[0];
        ParamArrayList outParams = new ParamArrayList();
        
        INaviValue value = _naviObject.executeMethod("GetCurrentlyOwnedMLUs", inParams, outParams);

        if(value != null)
        {
            try
            {
                INaviValue [] nVal = value.getAsArray();
                int length = nVal.length;
                ar = new JEV_MLU[length];
                for(int i=0;i<length;i++)
                {
                    INaviObject obj = nVal[i].getAsObject();
                    ar[i] = JEV_MLUFactory.Create(obj, true);
                }
            }
            catch(Exception exception)
            {
                JNfxLog.ERROR("Exception generated in method " + "GetCurrentlyOwnedMLUs" + " obtaining return result", "GetCurrentlyOwnedMLUs");
                throw exception;
            }
        }

        return ar;
    }

    /**
     * Same conversion for JEV_ThinLU wrappers.
     */
    public JEV_ThinLU[] GetCurrentlyOwnedThinLUs() throws Exception
    {
        JEV_ThinLU [] ar = null;

        INaviActualParameter [] inParams = new INaviActualParameter[0];
        ParamArrayList outParams = new ParamArrayList();
        
        INaviValue value = _naviObject.executeMethod("GetCurrentlyOwnedThinLUs", inParams, outParams);

        if(value != null)
        {
            try
            {
                INaviValue [] nVal = value.getAsArray();
                int length = nVal.length;
                ar = new JEV_ThinLU[length];
                for(int i=0;i<length;i++)
                {
                    INaviObject obj = nVal[i].getAsObject();
                    ar[i] = JEV_ThinLUFactory.Create(obj, true);
                }
            }
            catch(Exception exception)
            {
                JNfxLog.ERROR("Exception generated in method " + "GetCurrentlyOwnedThinLUs" + " obtaining return result", "GetCurrentlyOwnedThinLUs");
                throw exception;
            }
        }

        return ar;
    }

    /**
     * Overrides the JEV_Device method; the key goes out as aaoKey and the reply is ignored, so
     * only an exception from executeMethod reports failure.
     */
    @Override
    public void SetAAOKey(String arg1) throws Exception
    {
        Param param1 = new Param("aaoKey", arg1);

        INaviActualParameter [] inParams = { param1, };
        ParamArrayList outParams = new ParamArrayList();
        
        _naviObject.executeMethod("SetAAOKey", inParams, outParams);

    }

    /**
     * No arguments; the reply is copied as EV_ERROR and wrapped, or null is returned if none
     * arrives.
     */
    public JEV_ERROR ShutdownSP() throws Exception
    {
        JEV_ERROR ar = null;

        INaviActualParameter [] inParams = new INaviActualParameter[0];
        ParamArrayList outParams = new ParamArrayList();
        
        INaviValue value = _naviObject.executeMethod("ShutdownSP", inParams, outParams);

        if(value != null)
        {
            try
            {
                String valString = "EV_ERROR";
                ar = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value, valString), true);
            }
            catch(Exception exception)
            {
                JNfxLog.ERROR("Exception generated in method " + "ShutdownSP" + " obtaining return result", "ShutdownSP");
                throw exception;
            }
        }

        return ar;
    }

    /**
     * Peer counterpart of ShutdownSP with the same JEV_ERROR handling.
     */
    public JEV_ERROR ShutdownPeerSP() throws Exception
    {
        JEV_ERROR ar = null;

        INaviActualParameter [] inParams = new INaviActualParameter[0];
        ParamArrayList outParams = new ParamArrayList();
        
        INaviValue value = _naviObject.executeMethod("ShutdownPeerSP", inParams, outParams);

        if(value != null)
        {
            try
            {
                String valString = "EV_ERROR";
                ar = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value, valString), true);
            }
            catch(Exception exception)
            {
                JNfxLog.ERROR("Exception generated in method " + "ShutdownPeerSP" + " obtaining return result", "ShutdownPeerSP");
                throw exception;
            }
        }

        return ar;
    }

    /**
     * A single object reply is wrapped by JEV_CMISPPerformanceFactory; null if none arrives.
     */
    public JEV_CMISPPerformance GetCmiLocalSpPerformanceAt() throws Exception
    {
        JEV_CMISPPerformance ar = null;

        INaviActualParameter [] inParams = new INaviActualParameter[0];
        ParamArrayList outParams = new ParamArrayList();
        
        INaviValue value = _naviObject.executeMethod("GetCmiLocalSpPerformanceAt", inParams, outParams);

        if(value != null)
        {
            try
            {
                INaviObject obj = value.getAsObject();
                ar = JEV_CMISPPerformanceFactory.Create(obj, true);
            }
            catch(Exception exception)
            {
                JNfxLog.ERROR("Exception generated in method " + "GetCmiLocalSpPerformanceAt" + " obtaining return result", "GetCmiLocalSpPerformanceAt");
                throw exception;
            }
        }

        return ar;
    }

    /**
     * Array form: each element becomes a JEV_CMISPPerformance, in reply order.
     */
    public JEV_CMISPPerformance[] GetCmiSpPerformanceList() throws Exception
    {
        JEV_CMISPPerformance [] ar = null;

        INaviActualParameter [] inParams = new INaviActualParameter[0];
        ParamArrayList outParams = new ParamArrayList();
        
        INaviValue value = _naviObject.executeMethod("GetCmiSpPerformanceList", inParams, outParams);

        if(value != null)
        {
            try
            {
                INaviValue [] nVal = value.getAsArray();
                int length = nVal.length;
                ar = new JEV_CMISPPerformance[length];
                for(int i=0;i<length;i++)
                {
                    INaviObject obj = nVal[i].getAsObject();
                    ar[i] = JEV_CMISPPerformanceFactory.Create(obj, true);
                }
            }
            catch(Exception exception)
            {
                JNfxLog.ERROR("Exception generated in method " + "GetCmiSpPerformanceList" + " obtaining return result", "GetCmiSpPerformanceList");
                throw exception;
            }
        }

        return ar;
    }

    /**
     * The CPU number is sent as cpuid; the reply is converted with getAsUInt, 0 on a null reply.
     */
    public long GetBusyTicksPerCPU(long arg1) throws Exception
    {
        long ar = 0;

        Param param1 = new Param("cpuid", arg1);

        INaviActualParameter [] inParams = { param1, };
        ParamArrayList outParams = new ParamArrayList();
        
        INaviValue value = _naviObject.executeMethod("GetBusyTicksPerCPU", inParams, outParams);

        if(value != null)
        {
            try
            {
                ar = value.getAsUInt();
            }
            catch(Exception exception)
            {
                JNfxLog.ERROR("Exception generated in method " + "GetBusyTicksPerCPU" + " obtaining return result", "GetBusyTicksPerCPU");
                throw exception;
            }
        }

        return ar;
    }

    /**
     * Idle counterpart, also keyed by cpuid.
     */
    public long GetIdleTicksPerCPU(long arg1) throws Exception
    {
        long ar = 0;

        Param param1 = new Param("cpuid", arg1);

        INaviActualParameter [] inParams = { param1, };
        ParamArrayList outParams = new ParamArrayList();
        
        INaviValue value = _naviObject.executeMethod("GetIdleTicksPerCPU", inParams, outParams);

        if(value != null)
        {
            try
            {
                ar = value.getAsUInt();
            }
            catch(Exception exception)
            {
                JNfxLog.ERROR("Exception generated in method " + "GetIdleTicksPerCPU" + " obtaining return result", "GetIdleTicksPerCPU");
                throw exception;
            }
        }

        return ar;
    }

    /**
     * Sends index like the other indexed getters but converts with getAsUInt64, matching the
     * DirtyCachePageAmount property.
     */
    public long GetDirtyCachePageAmount(long arg1) throws Exception
    {
        long ar = 0;

        Param param1 = new Param("index", arg1);

        INaviActualParameter [] inParams = { param1, };
        ParamArrayList outParams = new ParamArrayList();
        
        INaviValue value = _naviObject.executeMethod("GetDirtyCachePageAmount", inParams, outParams);

        if(value != null)
        {
            try
            {
                ar = value.getAsUInt64();
            }
            catch(Exception exception)
            {
                JNfxLog.ERROR("Exception generated in method " + "GetDirtyCachePageAmount" + " obtaining return result", "GetDirtyCachePageAmount");
                throw exception;
            }
        }

        return ar;
    }

    /**
     * Follows the EV_HasEventLog association to EV_EventLog objects; relevantProperties goes both
     * to associators and to each factory call. None of the association methods declares a checked
     * exception.
     */
    public JEV_EventLog [] EV_HasEventLog (String[] relevantProperties)
    {
        JEV_EventLog [] ar = null;
        INaviValue [] values = _naviObject.associators("EV_HasEventLog", "EV_EventLog", relevantProperties);
        // The raw values are turned into objects by CIMAPI.NaviValuesToNaviObjects before
        // wrapping.
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        // A null or empty object array gives null, never an empty wrapper array, so callers must
        // check for null.
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JEV_EventLog[length];
            for(int i=0;i<length;i++)
            {
                // Wrappers keep the order of the objects returned; two linked objects give a
                // two-element array.
                ar[i] = JEV_EventLogFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    /**
     * EV_HasSPSubsystem to EV_SPSubsystem, same null-for-none rule.
     */
    public JEV_SPSubsystem [] EV_HasSPSubsystem (String[] relevantProperties)
    {
        JEV_SPSubsystem [] ar = null;
        INaviValue [] values = _naviObject.associators("EV_HasSPSubsystem", "EV_SPSubsystem", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JEV_SPSubsystem[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JEV_SPSubsystemFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    /**
     * EV_HasWriteCache to EV_WriteCache, same rule.
     */
    public JEV_WriteCache [] EV_HasWriteCache (String[] relevantProperties)
    {
        JEV_WriteCache [] ar = null;
        INaviValue [] values = _naviObject.associators("EV_HasWriteCache", "EV_WriteCache", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JEV_WriteCache[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JEV_WriteCacheFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    /**
     * EV_HasReadCache to EV_ReadCache, same rule.
     */
    public JEV_ReadCache [] EV_HasReadCache (String[] relevantProperties)
    {
        JEV_ReadCache [] ar = null;
        INaviValue [] values = _naviObject.associators("EV_HasReadCache", "EV_ReadCache", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JEV_ReadCache[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JEV_ReadCacheFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    /**
     * EV_HasR3Partition to EV_R3Partition, same rule.
     */
    public JEV_R3Partition [] EV_HasR3Partition (String[] relevantProperties)
    {
        JEV_R3Partition [] ar = null;
        INaviValue [] values = _naviObject.associators("EV_HasR3Partition", "EV_R3Partition", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JEV_R3Partition[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JEV_R3PartitionFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    /**
     * EV_HasExtendedPartition yields EV_MemoryPartition objects, the same wrapper type as the
     * Flare association below.
     */
    public JEV_MemoryPartition [] EV_HasExtendedPartition (String[] relevantProperties)
    {
        JEV_MemoryPartition [] ar = null;
        INaviValue [] values = _naviObject.associators("EV_HasExtendedPartition", "EV_MemoryPartition", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JEV_MemoryPartition[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JEV_MemoryPartitionFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    /**
     * EV_HasFlarePartition also yields EV_MemoryPartition; only the association name separates it
     * from the extended list.
     */
    public JEV_MemoryPartition [] EV_HasFlarePartition (String[] relevantProperties)
    {
        JEV_MemoryPartition [] ar = null;
        INaviValue [] values = _naviObject.associators("EV_HasFlarePartition", "EV_MemoryPartition", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JEV_MemoryPartition[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JEV_MemoryPartitionFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    /**
     * EV_HasPeerSP returns JEV_SPDevice wrappers built by JEV_SPDeviceFactory; null if none.
     */
    public JEV_SPDevice [] EV_HasPeerSP (String[] relevantProperties)
    {
        JEV_SPDevice [] ar = null;
        INaviValue [] values = _naviObject.associators("EV_HasPeerSP", "EV_SPDevice", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JEV_SPDevice[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JEV_SPDeviceFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    /**
     * Association form of the owned LUN list; unlike GetCurrentlyOwnedLUNs it returns null rather
     * than an empty array when nothing is linked.
     */
    public JEV_LUN [] EV_HasCurrentlyOwnedLUNs (String[] relevantProperties)
    {
        JEV_LUN [] ar = null;
        INaviValue [] values = _naviObject.associators("EV_HasCurrentlyOwnedLUNs", "EV_LUN", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JEV_LUN[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JEV_LUNFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    /**
     * Public LUNs through the association; null when none.
     */
    public JEV_LUN [] EV_HasCurrentlyOwnedPublicLUNs (String[] relevantProperties)
    {
        JEV_LUN [] ar = null;
        INaviValue [] values = _naviObject.associators("EV_HasCurrentlyOwnedPublicLUNs", "EV_LUN", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JEV_LUN[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JEV_LUNFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    /**
     * Private LUNs through the association; null when none.
     */
    public JEV_LUN [] EV_HasCurrentlyOwnedPrivateLUNs (String[] relevantProperties)
    {
        JEV_LUN [] ar = null;
        INaviValue [] values = _naviObject.associators("EV_HasCurrentlyOwnedPrivateLUNs", "EV_LUN", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JEV_LUN[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JEV_LUNFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    /**
     * EV_HasCurrentlyOwnedConcreteLUs to EV_ConcreteLU, null when none.
     */
    public JEV_ConcreteLU [] EV_HasCurrentlyOwnedConcreteLUs (String[] relevantProperties)
    {
        JEV_ConcreteLU [] ar = null;
        INaviValue [] values = _naviObject.associators("EV_HasCurrentlyOwnedConcreteLUs", "EV_ConcreteLU", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JEV_ConcreteLU[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JEV_ConcreteLUFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    /**
     * EV_HasCurrentlyOwnedMLUs to EV_MLU, null when none.
     */
    public JEV_MLU [] EV_HasCurrentlyOwnedMLUs (String[] relevantProperties)
    {
        JEV_MLU [] ar = null;
        INaviValue [] values = _naviObject.associators("EV_HasCurrentlyOwnedMLUs", "EV_MLU", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JEV_MLU[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JEV_MLUFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    /**
     * EV_HasCurrentlyOwnedThinLUs to EV_ThinLU, null when none.
     */
    public JEV_ThinLU [] EV_HasCurrentlyOwnedThinLUs (String[] relevantProperties)
    {
        JEV_ThinLU [] ar = null;
        INaviValue [] values = _naviObject.associators("EV_HasCurrentlyOwnedThinLUs", "EV_ThinLU", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JEV_ThinLU[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JEV_ThinLUFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    /**
     * EV_HasCurrentlyOwnedDLUs to EV_DLU; there is no GetCurrentlyOwned method for this type in
     * the class.
     */
    public JEV_DLU [] EV_HasCurrentlyOwnedDLUs (String[] relevantProperties)
    {
        JEV_DLU [] ar = null;
        INaviValue [] values = _naviObject.associators("EV_HasCurrentlyOwnedDLUs", "EV_DLU", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JEV_DLU[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JEV_DLUFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    /**
     * EV_HasSPPorts to EV_SPPort, null when none.
     */
    public JEV_SPPort [] EV_HasSPPorts (String[] relevantProperties)
    {
        JEV_SPPort [] ar = null;
        INaviValue [] values = _naviObject.associators("EV_HasSPPorts", "EV_SPPort", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JEV_SPPort[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JEV_SPPortFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    /**
     * EV_HasSPNetAdmin to EV_SPNetAdmin, null when none.
     */
    public JEV_SPNetAdmin [] EV_HasSPNetAdmin (String[] relevantProperties)
    {
        JEV_SPNetAdmin [] ar = null;
        INaviValue [] values = _naviObject.associators("EV_HasSPNetAdmin", "EV_SPNetAdmin", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JEV_SPNetAdmin[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JEV_SPNetAdminFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    /**
     * Association form of GetCmiLocalSpPerformanceAt, returned as an array even though the method
     * form returns one object.
     */
    public JEV_CMISPPerformance [] EV_HasCmiLocalSpPerformance (String[] relevantProperties)
    {
        JEV_CMISPPerformance [] ar = null;
        INaviValue [] values = _naviObject.associators("EV_HasCmiLocalSpPerformance", "EV_CMISPPerformance", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JEV_CMISPPerformance[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JEV_CMISPPerformanceFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    /**
     * Association form of GetCmiSpPerformanceList; null when none.
     */
    public JEV_CMISPPerformance [] EV_HasCmiSpPerformanceList (String[] relevantProperties)
    {
        JEV_CMISPPerformance [] ar = null;
        INaviValue [] values = _naviObject.associators("EV_HasCmiSpPerformanceList", "EV_CMISPPerformance", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JEV_CMISPPerformance[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JEV_CMISPPerformanceFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    /**
     * The NaviConnection_SPiSCSIAdminHas_EV_SPDevice association leads to
     * NaviConnection_SPiSCSIAdmin objects, wrapped by their factory.
     */
    public JNaviConnection_SPiSCSIAdmin [] NaviConnection_SPiSCSIAdminHas_EV_SPDevice (String[] relevantProperties)
    {
        JNaviConnection_SPiSCSIAdmin [] ar = null;
        INaviValue [] values = _naviObject.associators("NaviConnection_SPiSCSIAdminHas_EV_SPDevice", "NaviConnection_SPiSCSIAdmin", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JNaviConnection_SPiSCSIAdmin[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JNaviConnection_SPiSCSIAdminFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    /**
     * NaviSC_SPDeviceHasCopyDescriptor to NaviSC_SCCopyDescriptor, null when none.
     */
    public JNaviSC_SCCopyDescriptor [] NaviSC_SPDeviceHasCopyDescriptor (String[] relevantProperties)
    {
        JNaviSC_SCCopyDescriptor [] ar = null;
        INaviValue [] values = _naviObject.associators("NaviSC_SPDeviceHasCopyDescriptor", "NaviSC_SCCopyDescriptor", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JNaviSC_SCCopyDescriptor[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JNaviSC_SCCopyDescriptorFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    /**
     * NaviNetwork_SPNetAdminHas_EV_SPDevice to NaviNetwork_SPNetAdmin, null when none.
     */
    public JNaviNetwork_SPNetAdmin [] NaviNetwork_SPNetAdminHas_EV_SPDevice (String[] relevantProperties)
    {
        JNaviNetwork_SPNetAdmin [] ar = null;
        INaviValue [] values = _naviObject.associators("NaviNetwork_SPNetAdminHas_EV_SPDevice", "NaviNetwork_SPNetAdmin", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JNaviNetwork_SPNetAdmin[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JNaviNetwork_SPNetAdminFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }

    /**
     * Navi_SPHasMetricSummary to Navi_MetricSummary, the last association here, with the same
     * null-for-none rule.
     */
    public JNavi_MetricSummary [] Navi_SPHasMetricSummary (String[] relevantProperties)
    {
        JNavi_MetricSummary [] ar = null;
        INaviValue [] values = _naviObject.associators("Navi_SPHasMetricSummary", "Navi_MetricSummary", relevantProperties);
        INaviObject [] objs = CIMAPI.NaviValuesToNaviObjects(values);
        
        if(objs != null && objs.length != 0)
        {
            int length = objs.length;
            ar = new JNavi_MetricSummary[length];
            for(int i=0;i<length;i++)
            {
                ar[i] = JNavi_MetricSummaryFactory.Create(objs[i], relevantProperties);
            }
        }

        return ar;
    }


}
