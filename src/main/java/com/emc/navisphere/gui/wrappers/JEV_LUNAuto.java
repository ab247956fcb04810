/*
 * Exposes one remote managed object, held in the _naviObject field inherited through JEV_LU, as
 * typed Java calls. Property readers look a property up by name, take its INaviValue and convert
 * it to boolean, int, long, double, String or an array. Method wrappers pack their arguments into
 * named Param objects, call executeMethod and turn the returned value into a result wrapper or a
 * primitive. Association queries list related objects and wrap each one through a factory. The
 * class declares no fields, so each call goes straight to _naviObject and no call has to come
 * before another. Failures while converting values are logged through JNfxLog and rethrown
 * unchanged.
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

public class JEV_LUNAuto extends JEV_LU {
    /**
     * Passes the object straight to the matching JEV_LU constructor; nothing else is set up in
     * this class.
     */
    public JEV_LUNAuto(INaviObject obj) {
        super(obj);
    }

    /**
     * Forwards both arguments to JEV_LU unchanged; what doInstantiate controls is decided there,
     * not here.
     */
    public JEV_LUNAuto(INaviObject obj,
                   boolean doInstantiate) {
        super(obj, doInstantiate);
    }

    /**
     * Forwards the property-name list to JEV_LU. The association queries at the end take their own
     * propVector on each call rather than reusing this one.
     */
    public JEV_LUNAuto(INaviObject obj,
                   String[] propVector) {
        super(obj, propVector);
    }

    /**
     * Fullest form, which the three shorter constructors mirror; all three arguments go to JEV_LU
     * as given.
     */
    public JEV_LUNAuto(INaviObject obj,
                   boolean doInstantiate,
                   String[] propVector) {
        super(obj, doInstantiate, propVector);
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public boolean IsBoundDegraded() throws Exception {
        // Every property reader in this class follows the same steps. testProperty is called with
        // the name outside the try, so its failures reach the caller without a log entry. Then the
        // property is fetched and its value converted, and any exception in those steps is logged
        // and rethrown as the same object. Here the value is converted with getAsBool.
        boolean rc = false;  // default return value

        // The same name string appears in this call, in getPropertyByName and in the log text.
        // Renaming a property means changing all three together, in every reader.
        testProperty("IsBoundDegraded");
        try {
            // A null property or value would surface as a NullPointerException on the next line,
            // which the catch below logs and rethrows like any other failure.
            INaviProperty pt = _naviObject.getPropertyByName("IsBoundDegraded");
            INaviValue pv = pt.getValue();
            boolean a_lValue = pv.getAsBool();
            rc = a_lValue;
        }
        catch (Exception e) {
            // For every reader in this class the log names EV_LUN as both the class and the source
            // tag. The exception is rethrown as the same object, so callers keep its original type
            // and stack trace.
            JNfxLog.ERROR("Exception detected obtaining property IsBoundDegraded in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public String StateString() throws Exception {
        // Converted with getAsString. The initial text "unavailable" is replaced by whatever
        // string the property holds, including an empty one, once the read succeeds.
        String rc = "unavailable";  // default return value

        testProperty("StateString");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("StateString");
            INaviValue pv = pt.getValue();
            String a_lValue = pv.getAsString();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property StateString in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long StateEnum() throws Exception {
        // Read through getAsUInt into a long and returned as a plain number. Nothing here maps it
        // to a name; StateString is a separate property read on its own.
        long rc = 0L;  // default return value

        testProperty("StateEnum");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("StateEnum");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property StateEnum in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public String EvLunName() throws Exception {
        // String reader with the same shape as StateString; the value comes from getAsString and
        // is returned without trimming or checks.
        String rc = "unavailable";  // default return value

        testProperty("EvLunName");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("EvLunName");
            INaviValue pv = pt.getValue();
            String a_lValue = pv.getAsString();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property EvLunName in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long LUNNumber() throws Exception {
        // Unsigned-integer reader: getAsUInt is assigned to a long, and the caller gets that long
        // unchanged.
        long rc = 0L;  // default return value

        testProperty("LUNNumber");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("LUNNumber");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property LUNNumber in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long RAIDType() throws Exception {
        // Returns the numeric RAIDType code from getAsUInt. RaidTypeAsString, further down, is a
        // separate property with its own round trip.
        long rc = 0L;  // default return value

        testProperty("RAIDType");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("RAIDType");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property RAIDType in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long BindAlignOffset() throws Exception {
        // Read through getAsUInt like the other numeric properties. No unit conversion or
        // alignment arithmetic is done on the client side.
        long rc = 0L;  // default return value

        testProperty("BindAlignOffset");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("BindAlignOffset");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property BindAlignOffset in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long ElementSize() throws Exception {
        // Passes through the value from getAsUInt. This class does not combine it with
        // ParityElements or any other property.
        long rc = 0L;  // default return value

        testProperty("ElementSize");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("ElementSize");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property ElementSize in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long ParityElements() throws Exception {
        // Numeric property read with getAsUInt. A failure in the lookup or the conversion is
        // logged under EV_LUN and rethrown.
        long rc = 0L;  // default return value

        testProperty("ParityElements");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("ParityElements");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property ParityElements in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long RAID3Memory() throws Exception {
        // Reads RAID3Memory through getAsUInt. The number is not checked against RAIDType here, so
        // it is returned whatever the RAID type.
        long rc = 0L;  // default return value

        testProperty("RAID3Memory");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("RAID3Memory");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property RAID3Memory in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public boolean IsNMinusOneGoSupported() throws Exception {
        // Boolean flag read through getAsBool. It is independent of IsNMinusOneGoEnabled; each is
        // its own remote lookup.
        boolean rc = false;  // default return value

        testProperty("IsNMinusOneGoSupported");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("IsNMinusOneGoSupported");
            INaviValue pv = pt.getValue();
            boolean a_lValue = pv.getAsBool();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsNMinusOneGoSupported in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public boolean IsNMinusOneGoEnabled() throws Exception {
        // Reports the current setting that SetNMinusOneGoEnabled changes. A value read before that
        // call returns is not refreshed automatically, so callers read again after changing it.
        boolean rc = false;  // default return value

        testProperty("IsNMinusOneGoEnabled");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("IsNMinusOneGoEnabled");
            INaviValue pv = pt.getValue();
            boolean a_lValue = pv.getAsBool();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsNMinusOneGoEnabled in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public boolean IsVerifyTimeSupported() throws Exception {
        // Boolean read with getAsBool. Nothing in this class checks it before calling
        // SetMaximumVerifyTimeInHours.
        boolean rc = false;  // default return value

        testProperty("IsVerifyTimeSupported");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("IsVerifyTimeSupported");
            INaviValue pv = pt.getValue();
            boolean a_lValue = pv.getAsBool();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsVerifyTimeSupported in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public boolean IsPSM() throws Exception {
        // Flag read with getAsBool, following the same testProperty, lookup, convert and rethrow
        // steps as the other readers.
        boolean rc = false;  // default return value

        testProperty("IsPSM");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("IsPSM");
            INaviValue pv = pt.getValue();
            boolean a_lValue = pv.getAsBool();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsPSM in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public int MaximumVerifyTimeInHours() throws Exception {
        // One of only two readers here that use getAsInt and return int; the other is RebuildTime.
        // Both match the int parameters of their setters, SetMaximumVerifyTimeInHours and
        // SetRebuildTime.
        int rc = 0;  // default return value

        testProperty("MaximumVerifyTimeInHours");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("MaximumVerifyTimeInHours");
            INaviValue pv = pt.getValue();
            int a_lValue = pv.getAsInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property MaximumVerifyTimeInHours in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long PercentBound() throws Exception {
        // Value taken from getAsUInt and returned as a long. No clamping to 0–100 happens here, so
        // any value the property holds is passed on.
        long rc = 0L;  // default return value

        testProperty("PercentBound");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("PercentBound");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property PercentBound in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long PercentRebuilt() throws Exception {
        // Same unclamped getAsUInt read as PercentBound, against a different property name.
        long rc = 0L;  // default return value

        testProperty("PercentRebuilt");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("PercentRebuilt");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property PercentRebuilt in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public boolean IsDefaultOwnerSupported() throws Exception {
        // Boolean flag from getAsBool. SetDefaultOwner and ChangeBindParameters do not consult it
        // before sending their calls.
        boolean rc = false;  // default return value

        testProperty("IsDefaultOwnerSupported");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("IsDefaultOwnerSupported");
            INaviValue pv = pt.getValue();
            boolean a_lValue = pv.getAsBool();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsDefaultOwnerSupported in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public boolean IsRebuildTimeSupported() throws Exception {
        // Boolean flag from getAsBool. It sits next to the int reader RebuildTime and the setter
        // SetRebuildTime.
        boolean rc = false;  // default return value

        testProperty("IsRebuildTimeSupported");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("IsRebuildTimeSupported");
            INaviValue pv = pt.getValue();
            boolean a_lValue = pv.getAsBool();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsRebuildTimeSupported in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public int RebuildTime() throws Exception {
        // Second of the two int readers, converted with getAsInt. A non-integer value makes the
        // conversion throw, and the exception is logged and rethrown.
        int rc = 0;  // default return value

        testProperty("RebuildTime");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("RebuildTime");
            INaviValue pv = pt.getValue();
            int a_lValue = pv.getAsInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property RebuildTime in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public boolean IsDsaSupported() throws Exception {
        // Flag read with getAsBool. Whether it is true does not stop SetDsaEnabled from being
        // sent.
        boolean rc = false;  // default return value

        testProperty("IsDsaSupported");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("IsDsaSupported");
            INaviValue pv = pt.getValue();
            boolean a_lValue = pv.getAsBool();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsDsaSupported in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public boolean IsDsaEnabled() throws Exception {
        // Reflects the state that SetDsaEnabled changes, read fresh from the object on each call.
        boolean rc = false;  // default return value

        testProperty("IsDsaEnabled");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("IsDsaEnabled");
            INaviValue pv = pt.getValue();
            boolean a_lValue = pv.getAsBool();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsDsaEnabled in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long NumberOfWrites() throws Exception {
        // Counter read through getAsUInt. Each call does a new remote lookup, so two calls can
        // return different values.
        long rc = 0L;  // default return value

        testProperty("NumberOfWrites");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("NumberOfWrites");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfWrites in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long NumberOfReads() throws Exception {
        // Counter read through getAsUInt. It is not combined with NumberOfWrites or the per-SP
        // request counters here.
        long rc = 0L;  // default return value

        testProperty("NumberOfReads");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("NumberOfReads");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfReads in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long NumberOfBlocksWritten() throws Exception {
        // Block counter from getAsUInt. The per-disk breakdown comes separately from
        // DiskBlocksWrittenValues.
        long rc = 0L;  // default return value

        testProperty("NumberOfBlocksWritten");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("NumberOfBlocksWritten");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfBlocksWritten in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long NumberOfBlocksRead() throws Exception {
        // Block counter from getAsUInt. The per-disk breakdown comes from DiskBlocksReadValues or
        // GetDiskBlocksRead.
        long rc = 0L;  // default return value

        testProperty("NumberOfBlocksRead");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("NumberOfBlocksRead");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfBlocksRead in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long NumberOfReadCacheHits() throws Exception {
        // Counter read with getAsUInt. No hit ratio is computed here; ReadHitRatio is a separate
        // property.
        long rc = 0L;  // default return value

        testProperty("NumberOfReadCacheHits");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("NumberOfReadCacheHits");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfReadCacheHits in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long NumberOfReadCacheMisses() throws Exception {
        // Counter read with getAsUInt. It is returned raw, with no pairing to
        // NumberOfReadCacheHits.
        long rc = 0L;  // default return value

        testProperty("NumberOfReadCacheMisses");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("NumberOfReadCacheMisses");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfReadCacheMisses in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long NumberOfBlocksPrefetched() throws Exception {
        // Counter read through getAsUInt and returned as a long.
        long rc = 0L;  // default return value

        testProperty("NumberOfBlocksPrefetched");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("NumberOfBlocksPrefetched");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfBlocksPrefetched in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long NumberOfUnusedPrefetchBlocks() throws Exception {
        // Counter read through getAsUInt. No subtraction from NumberOfBlocksPrefetched is done
        // client-side.
        long rc = 0L;  // default return value

        testProperty("NumberOfUnusedPrefetchBlocks");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("NumberOfUnusedPrefetchBlocks");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfUnusedPrefetchBlocks in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long NumberOfWriteHits() throws Exception {
        // Counter read through getAsUInt. WriteHitRatio is read separately and not derived from
        // this value.
        long rc = 0L;  // default return value

        testProperty("NumberOfWriteHits");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("NumberOfWriteHits");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfWriteHits in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long NumberOfForcedFlushes() throws Exception {
        // Counter read through getAsUInt, with the usual log-and-rethrow on failure.
        long rc = 0L;  // default return value

        testProperty("NumberOfForcedFlushes");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("NumberOfForcedFlushes");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfForcedFlushes in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long ReadHitRatio() throws Exception {
        // The ratio arrives as an unsigned integer through getAsUInt, not as a double. Any scaling
        // is left to the caller.
        long rc = 0L;  // default return value

        testProperty("ReadHitRatio");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("ReadHitRatio");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property ReadHitRatio in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long WriteHitRatio() throws Exception {
        // Integer ratio from getAsUInt, read the same way as ReadHitRatio.
        long rc = 0L;  // default return value

        testProperty("WriteHitRatio");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("WriteHitRatio");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property WriteHitRatio in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long PercentReadFlush() throws Exception {
        // Percentage read through getAsUInt and returned without range checks.
        long rc = 0L;  // default return value

        testProperty("PercentReadFlush");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("PercentReadFlush");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property PercentReadFlush in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long PercentWriteFlush() throws Exception {
        // Percentage read through getAsUInt; it is independent of PercentReadFlush.
        long rc = 0L;  // default return value

        testProperty("PercentWriteFlush");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("PercentWriteFlush");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property PercentWriteFlush in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long StripeCrossing() throws Exception {
        // Counter read through getAsUInt and returned as is.
        long rc = 0L;  // default return value

        testProperty("StripeCrossing");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("StripeCrossing");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property StripeCrossing in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long ReadHistogramOverflow() throws Exception {
        // Single counter from getAsUInt. The histogram buckets come from ReadHistogramValues, and
        // this value is not part of that array.
        long rc = 0L;  // default return value

        testProperty("ReadHistogramOverflow");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("ReadHistogramOverflow");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property ReadHistogramOverflow in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long WriteHistogramOverflow() throws Exception {
        // Single counter from getAsUInt, kept apart from the WriteHistogramValues array.
        long rc = 0L;  // default return value

        testProperty("WriteHistogramOverflow");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("WriteHistogramOverflow");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property WriteHistogramOverflow in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long[] ReadHistogramValues() throws Exception {
        // Array reader: the property value is unpacked with getAsArray and each element converted
        // with getAsUInt into a new long[] of the same length and order. For example, three
        // elements give a long[3]; an empty array value gives long[0]. A null array or a bad
        // element throws, and the exception is logged and rethrown.
        long[] rc = null; // default return value

        testProperty("ReadHistogramValues");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("ReadHistogramValues");
            INaviValue pv = pt.getValue();
            INaviValue[] naviValueArray = null;
            naviValueArray = pv.getAsArray();
            long[] a_lValue = new long[naviValueArray.length];
            // Index order is kept, so element i of the result is bucket i as the property lists
            // it.
            for (int i = 0; i < naviValueArray.length; ++i) {
                a_lValue[i] = naviValueArray[i].getAsUInt();
            }
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property ReadHistogramValues in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long[] WriteHistogramValues() throws Exception {
        // Same unpack-and-convert steps as ReadHistogramValues. GetWriteHistogramValues fetches
        // similar data by running a remote method instead of reading a property.
        long[] rc = null; // default return value

        testProperty("WriteHistogramValues");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("WriteHistogramValues");
            INaviValue pv = pt.getValue();
            INaviValue[] naviValueArray = null;
            naviValueArray = pv.getAsArray();
            long[] a_lValue = new long[naviValueArray.length];
            for (int i = 0; i < naviValueArray.length; ++i) {
                a_lValue[i] = naviValueArray[i].getAsUInt();
            }
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property WriteHistogramValues in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long AverageLUNRequestServiceTime() throws Exception {
        // Read through getAsUInt. No division by RequestsProcessed or any other counter happens
        // here.
        long rc = 0L;  // default return value

        testProperty("AverageLUNRequestServiceTime");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("AverageLUNRequestServiceTime");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property AverageLUNRequestServiceTime in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long MaxRequestCount() throws Exception {
        // Counter or maximum read through getAsUInt and returned unchanged.
        long rc = 0L;  // default return value

        testProperty("MaxRequestCount");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("MaxRequestCount");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property MaxRequestCount in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long RequestsProcessed() throws Exception {
        // Counter read through getAsUInt on each call.
        long rc = 0L;  // default return value

        testProperty("RequestsProcessed");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("RequestsProcessed");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property RequestsProcessed in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long HiSumOfAllRequests() throws Exception {
        // Converted with getAsUInt64, unlike LoSumOfAllRequests, which uses getAsUInt. The two
        // halves are returned separately and never joined into one number here.
        long rc = 0;  // default return value

        testProperty("HiSumOfAllRequests");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("HiSumOfAllRequests");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt64();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property HiSumOfAllRequests in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long LoSumOfAllRequests() throws Exception {
        // Converted with getAsUInt rather than getAsUInt64. Callers that need the full sum must
        // fetch HiSumOfAllRequests themselves.
        long rc = 0L;  // default return value

        testProperty("LoSumOfAllRequests");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("LoSumOfAllRequests");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property LoSumOfAllRequests in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long ArrivalsToBusyQueue() throws Exception {
        // Counter read through getAsUInt.
        long rc = 0L;  // default return value

        testProperty("ArrivalsToBusyQueue");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("ArrivalsToBusyQueue");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property ArrivalsToBusyQueue in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long RequestsRejectedAsBusy() throws Exception {
        // Counter read through getAsUInt, separate from RequestsRejectedAsQFull.
        long rc = 0L;  // default return value

        testProperty("RequestsRejectedAsBusy");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("RequestsRejectedAsBusy");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property RequestsRejectedAsBusy in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long RequestsRejectedAsQFull() throws Exception {
        // Counter read through getAsUInt; the two rejection counts are not summed here.
        long rc = 0L;  // default return value

        testProperty("RequestsRejectedAsQFull");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("RequestsRejectedAsQFull");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property RequestsRejectedAsQFull in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long FastWriteCount() throws Exception {
        // Counter read through getAsUInt.
        long rc = 0L;  // default return value

        testProperty("FastWriteCount");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("FastWriteCount");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property FastWriteCount in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long LUNBusyTicks() throws Exception {
        // Tick counter from getAsUInt. The per-SP tick values come from BusyTicksSPA and
        // BusyTicksSPB instead.
        long rc = 0L;  // default return value

        testProperty("LUNBusyTicks");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("LUNBusyTicks");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property LUNBusyTicks in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long LUNIdleTicks() throws Exception {
        // Tick counter from getAsUInt, paired in name with LUNBusyTicks but read independently.
        long rc = 0L;  // default return value

        testProperty("LUNIdleTicks");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("LUNIdleTicks");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property LUNIdleTicks in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long Raid3StyleWrites() throws Exception {
        // Counter read through getAsUInt.
        long rc = 0L;  // default return value

        testProperty("Raid3StyleWrites");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("Raid3StyleWrites");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property Raid3StyleWrites in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long ReadCacheHitsFromWriteCache() throws Exception {
        // Counter read through getAsUInt and not added to NumberOfReadCacheHits.
        long rc = 0L;  // default return value

        testProperty("ReadCacheHitsFromWriteCache");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("ReadCacheHitsFromWriteCache");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property ReadCacheHitsFromWriteCache in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public String[] DiskObjKeyValues() throws Exception {
        // Array of strings: each element of the getAsArray result goes through getAsString,
        // keeping the order. GetDiskObjKeyValues returns the same kind of list by running a method
        // instead of reading a property.
        String[] rc = null; // default return value

        testProperty("DiskObjKeyValues");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("DiskObjKeyValues");
            INaviValue pv = pt.getValue();
            INaviValue[] naviValueArray = null;
            naviValueArray = pv.getAsArray();
            String[] a_lValue = new String[naviValueArray.length];
            // Element i here lines up with index i of the per-disk count arrays only if the object
            // returns them in the same order; nothing in this class checks that.
            for (int i = 0; i < naviValueArray.length; ++i) {
                a_lValue[i] = naviValueArray[i].getAsString();
            }
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property DiskObjKeyValues in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long[] DiskReadCountValues() throws Exception {
        // Per-disk read counts: getAsArray is unpacked into a new long[] through getAsUInt, for
        // example [4, 0, 9] becomes {4, 0, 9}.
        long[] rc = null; // default return value

        testProperty("DiskReadCountValues");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("DiskReadCountValues");
            INaviValue pv = pt.getValue();
            INaviValue[] naviValueArray = null;
            naviValueArray = pv.getAsArray();
            long[] a_lValue = new long[naviValueArray.length];
            for (int i = 0; i < naviValueArray.length; ++i) {
                a_lValue[i] = naviValueArray[i].getAsUInt();
            }
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property DiskReadCountValues in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long[] DiskWriteCountValues() throws Exception {
        // Per-disk write counts, unpacked exactly like DiskReadCountValues.
        long[] rc = null; // default return value

        testProperty("DiskWriteCountValues");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("DiskWriteCountValues");
            INaviValue pv = pt.getValue();
            INaviValue[] naviValueArray = null;
            naviValueArray = pv.getAsArray();
            long[] a_lValue = new long[naviValueArray.length];
            for (int i = 0; i < naviValueArray.length; ++i) {
                a_lValue[i] = naviValueArray[i].getAsUInt();
            }
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property DiskWriteCountValues in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long[] DiskBlocksReadValues() throws Exception {
        // Per-disk block-read counts, unpacked element by element with getAsUInt into a fresh
        // array.
        long[] rc = null; // default return value

        testProperty("DiskBlocksReadValues");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("DiskBlocksReadValues");
            INaviValue pv = pt.getValue();
            INaviValue[] naviValueArray = null;
            naviValueArray = pv.getAsArray();
            long[] a_lValue = new long[naviValueArray.length];
            for (int i = 0; i < naviValueArray.length; ++i) {
                a_lValue[i] = naviValueArray[i].getAsUInt();
            }
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property DiskBlocksReadValues in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long[] DiskBlocksWrittenValues() throws Exception {
        // Per-disk block-write counts, unpacked the same way as the other disk arrays.
        long[] rc = null; // default return value

        testProperty("DiskBlocksWrittenValues");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("DiskBlocksWrittenValues");
            INaviValue pv = pt.getValue();
            INaviValue[] naviValueArray = null;
            naviValueArray = pv.getAsArray();
            long[] a_lValue = new long[naviValueArray.length];
            for (int i = 0; i < naviValueArray.length; ++i) {
                a_lValue[i] = naviValueArray[i].getAsUInt();
            }
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property DiskBlocksWrittenValues in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public boolean IsReadCacheSupported() throws Exception {
        // Flag read with getAsBool.
        boolean rc = false;  // default return value

        testProperty("IsReadCacheSupported");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("IsReadCacheSupported");
            INaviValue pv = pt.getValue();
            boolean a_lValue = pv.getAsBool();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsReadCacheSupported in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public boolean IsReadCacheEnabled() throws Exception {
        // Reads the setting that SetReadCacheEnabled and the Change*BindParameters calls send.
        boolean rc = false;  // default return value

        testProperty("IsReadCacheEnabled");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("IsReadCacheEnabled");
            INaviValue pv = pt.getValue();
            boolean a_lValue = pv.getAsBool();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsReadCacheEnabled in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public boolean IsWriteCacheSupported() throws Exception {
        // Flag read with getAsBool.
        boolean rc = false;  // default return value

        testProperty("IsWriteCacheSupported");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("IsWriteCacheSupported");
            INaviValue pv = pt.getValue();
            boolean a_lValue = pv.getAsBool();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsWriteCacheSupported in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public boolean IsWriteCacheEnabled() throws Exception {
        // Reads the setting changed by SetWriteCacheEnabled and the Change*BindParameters calls.
        boolean rc = false;  // default return value

        testProperty("IsWriteCacheEnabled");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("IsWriteCacheEnabled");
            INaviValue pv = pt.getValue();
            boolean a_lValue = pv.getAsBool();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsWriteCacheEnabled in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long WriteAsideSize() throws Exception {
        // Read with getAsUInt. The matching setter, SetWriteAsideSize, sends its value under the
        // name WriteASideSize.
        long rc = 0L;  // default return value

        testProperty("WriteAsideSize");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("WriteAsideSize");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property WriteAsideSize in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long IdleThreshold() throws Exception {
        // Read with getAsUInt; it pairs with SetIdleThreshold.
        long rc = 0L;  // default return value

        testProperty("IdleThreshold");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("IdleThreshold");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IdleThreshold in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long IdleDelay() throws Exception {
        // Read with getAsUInt; it pairs with SetIdleDelay.
        long rc = 0L;  // default return value

        testProperty("IdleDelay");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("IdleDelay");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IdleDelay in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public boolean IsPrefetchSupported() throws Exception {
        // Flag read with getAsBool. The prefetch setters below do not check it before sending.
        boolean rc = false;  // default return value

        testProperty("IsPrefetchSupported");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("IsPrefetchSupported");
            INaviValue pv = pt.getValue();
            boolean a_lValue = pv.getAsBool();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsPrefetchSupported in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long PrefetchType() throws Exception {
        // Numeric prefetch type from getAsUInt. Its meaning for the other prefetch properties is
        // decided remotely and is not interpreted here.
        long rc = 0L;  // default return value

        testProperty("PrefetchType");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("PrefetchType");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property PrefetchType in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public boolean IsRetainingPrefetchData() throws Exception {
        // Flag read with getAsBool. It can be set alone or as part of SetPrefetchTypeConstant and
        // SetPrefetchTypeVariable.
        boolean rc = false;  // default return value

        testProperty("IsRetainingPrefetchData");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("IsRetainingPrefetchData");
            INaviValue pv = pt.getValue();
            boolean a_lValue = pv.getAsBool();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsRetainingPrefetchData in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long PrefetchSize() throws Exception {
        // Read with getAsUInt; it pairs with SetPrefetchSize and SetPrefetchSizeAndSegmentSize.
        long rc = 0L;  // default return value

        testProperty("PrefetchSize");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("PrefetchSize");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property PrefetchSize in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long PrefetchMultiplier() throws Exception {
        // Read with getAsUInt; it pairs with SetPrefetchMultiplier.
        long rc = 0L;  // default return value

        testProperty("PrefetchMultiplier");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("PrefetchMultiplier");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property PrefetchMultiplier in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long SegmentSize() throws Exception {
        // Read with getAsUInt. Set alone through SetSegmentSize or together with the prefetch
        // size.
        long rc = 0L;  // default return value

        testProperty("SegmentSize");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("SegmentSize");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property SegmentSize in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long SegmentMultiplier() throws Exception {
        // Read with getAsUInt; it pairs with SetSegmentMultiplier.
        long rc = 0L;  // default return value

        testProperty("SegmentMultiplier");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("SegmentMultiplier");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property SegmentMultiplier in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long MaxPrefetch() throws Exception {
        // Read with getAsUInt; it pairs with SetMaxPrefetch.
        long rc = 0L;  // default return value

        testProperty("MaxPrefetch");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("MaxPrefetch");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property MaxPrefetch in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long PrefetchDisableSize() throws Exception {
        // Read with getAsUInt; it pairs with SetPrefetchDisableSize.
        long rc = 0L;  // default return value

        testProperty("PrefetchDisableSize");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("PrefetchDisableSize");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property PrefetchDisableSize in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long PrefetchIdleCount() throws Exception {
        // Read with getAsUInt; it pairs with SetPrefetchIdleCount.
        long rc = 0L;  // default return value

        testProperty("PrefetchIdleCount");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("PrefetchIdleCount");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property PrefetchIdleCount in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public String RaidTypeAsString() throws Exception {
        // Text form read with getAsString. It is a separate property from the numeric RAIDType and
        // is not derived from it here.
        String rc = "unavailable";  // default return value

        testProperty("RaidTypeAsString");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("RaidTypeAsString");
            INaviValue pv = pt.getValue();
            String a_lValue = pv.getAsString();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property RaidTypeAsString in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long RawCapacity() throws Exception {
        // One of the getAsUInt64 readers, used for values that may exceed the range read by
        // getAsUInt.
        long rc = 0L;  // default return value

        testProperty("RawCapacity");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("RawCapacity");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt64();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property RawCapacity in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long NumberOfDisks() throws Exception {
        // Count read with getAsUInt. It is not compared with the length of DiskObjKeyValues.
        long rc = 0L;  // default return value

        testProperty("NumberOfDisks");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("NumberOfDisks");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfDisks in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long NumberOfPartitions() throws Exception {
        // Count read with getAsUInt.
        long rc = 0L;  // default return value

        testProperty("NumberOfPartitions");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("NumberOfPartitions");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfPartitions in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public double PerformanceTime() throws Exception {
        // Read through getAsDouble into a double. The unit is whatever the property reports;
        // nothing converts it here.
        double rc = 0.0;  // default return value

        testProperty("PerformanceTime");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("PerformanceTime");
            INaviValue pv = pt.getValue();
            double a_lValue = pv.getAsDouble();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property PerformanceTime in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public boolean IsBackgroundVerifyOn() throws Exception {
        // Flag read with getAsBool. EnableBackgroundVerify changes the setting it reflects.
        boolean rc = false;  // default return value

        testProperty("IsBackgroundVerifyOn");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("IsBackgroundVerifyOn");
            INaviValue pv = pt.getValue();
            boolean a_lValue = pv.getAsBool();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsBackgroundVerifyOn in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public boolean IsBackgroundVerifyValid() throws Exception {
        // Separate flag, read with getAsBool, next to IsBackgroundVerifyOn. Neither is checked
        // against the other here.
        boolean rc = false;  // default return value

        testProperty("IsBackgroundVerifyValid");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("IsBackgroundVerifyValid");
            INaviValue pv = pt.getValue();
            boolean a_lValue = pv.getAsBool();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsBackgroundVerifyValid in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public boolean IsHotSpareActive() throws Exception {
        // Plain property reader. IsHotSpareActiveA and IsHotSpareActiveB get a similar answer by
        // calling a method that also fills in fault details.
        boolean rc = false;  // default return value

        testProperty("IsHotSpareActive");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("IsHotSpareActive");
            INaviValue pv = pt.getValue();
            boolean a_lValue = pv.getAsBool();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsHotSpareActive in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public String UniqueLUNID() throws Exception {
        // Identifier read with getAsString and returned as the object reports it.
        String rc = "unavailable";  // default return value

        testProperty("UniqueLUNID");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("UniqueLUNID");
            INaviValue pv = pt.getValue();
            String a_lValue = pv.getAsString();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property UniqueLUNID in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long RAIDGroupID() throws Exception {
        // Numeric group id from getAsUInt. IsRAIDGroupedLUN and GetParentRAIDGroup get related
        // information by calling methods.
        long rc = 0L;  // default return value

        testProperty("RAIDGroupID");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("RAIDGroupID");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property RAIDGroupID in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    @Override
    public boolean IsExpanding() throws Exception {
        // Overrides the JEV_LU version; the body reads the IsExpanding property in the same way as
        // every other boolean reader.
        boolean rc = false;  // default return value

        testProperty("IsExpanding");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("IsExpanding");
            INaviValue pv = pt.getValue();
            boolean a_lValue = pv.getAsBool();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsExpanding in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public boolean IsDefragmenting() throws Exception {
        // Flag read with getAsBool.
        boolean rc = false;  // default return value

        testProperty("IsDefragmenting");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("IsDefragmenting");
            INaviValue pv = pt.getValue();
            boolean a_lValue = pv.getAsBool();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsDefragmenting in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long PercentExpanded() throws Exception {
        // Percentage read through getAsUInt, unclamped.
        long rc = 0L;  // default return value

        testProperty("PercentExpanded");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("PercentExpanded");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property PercentExpanded in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long PercentDefragmented() throws Exception {
        // Percentage read through getAsUInt, unclamped.
        long rc = 0L;  // default return value

        testProperty("PercentDefragmented");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("PercentDefragmented");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property PercentDefragmented in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public boolean IsQueuedBind() throws Exception {
        // Flag read with getAsBool.
        boolean rc = false;  // default return value

        testProperty("IsQueuedBind");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("IsQueuedBind");
            INaviValue pv = pt.getValue();
            boolean a_lValue = pv.getAsBool();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsQueuedBind in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    @Override
    public boolean IsBinding() throws Exception {
        // Overrides JEV_LU, reading the IsBinding property directly from this object.
        boolean rc = false;  // default return value

        testProperty("IsBinding");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("IsBinding");
            INaviValue pv = pt.getValue();
            boolean a_lValue = pv.getAsBool();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsBinding in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public boolean IsClean() throws Exception {
        // Flag read with getAsBool.
        boolean rc = false;  // default return value

        testProperty("IsClean");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("IsClean");
            INaviValue pv = pt.getValue();
            boolean a_lValue = pv.getAsBool();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsClean in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    @Override
    public long DriveType() throws Exception {
        // Overrides JEV_LU; returns the numeric code from getAsUInt. DriveTypeList gives the full
        // list.
        long rc = 0L;  // default return value

        testProperty("DriveType");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("DriveType");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property DriveType in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long[] DriveTypeList() throws Exception {
        // List counterpart of DriveType: the array value is unpacked through getAsUInt into a
        // long[] of equal length. GetDriveTypeList gets the same kind of list by running a method.
        long[] rc = null; // default return value

        testProperty("DriveTypeList");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("DriveTypeList");
            INaviValue pv = pt.getValue();
            INaviValue[] naviValueArray = null;
            naviValueArray = pv.getAsArray();
            long[] a_lValue = new long[naviValueArray.length];
            for (int i = 0; i < naviValueArray.length; ++i) {
                a_lValue[i] = naviValueArray[i].getAsUInt();
            }
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property DriveTypeList in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public boolean IsHighAvailability() throws Exception {
        // Flag read with getAsBool.
        boolean rc = false;  // default return value

        testProperty("IsHighAvailability");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("IsHighAvailability");
            INaviValue pv = pt.getValue();
            boolean a_lValue = pv.getAsBool();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsHighAvailability in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public boolean IsInCacheDirtyState() throws Exception {
        // Flag read with getAsBool. ClearCacheDirtyCondition is the method that acts on this
        // state.
        boolean rc = false;  // default return value

        testProperty("IsInCacheDirtyState");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("IsInCacheDirtyState");
            INaviValue pv = pt.getValue();
            boolean a_lValue = pv.getAsBool();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsInCacheDirtyState in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long StripeCount() throws Exception {
        // Read through getAsUInt64.
        long rc = 0;  // default return value

        testProperty("StripeCount");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("StripeCount");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt64();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property StripeCount in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long PartitionOffset() throws Exception {
        // Read through getAsUInt64, like PartitionSize.
        long rc = 0;  // default return value

        testProperty("PartitionOffset");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("PartitionOffset");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt64();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property PartitionOffset in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long PartitionSize() throws Exception {
        // Read through getAsUInt64.
        long rc = 0;  // default return value

        testProperty("PartitionSize");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("PartitionSize");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt64();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property PartitionSize in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long CfgCapacity() throws Exception {
        // Read through getAsUInt64. SetCfgCapacity writes this value back using the three-argument
        // Param form.
        long rc = 0;  // default return value

        testProperty("CfgCapacity");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("CfgCapacity");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt64();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property CfgCapacity in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long HostBlocksReadSPA() throws Exception {
        // SP A read counter through getAsUInt. Its SP B twin is a separate property; no totals are
        // formed here.
        long rc = 0L;  // default return value

        testProperty("HostBlocksReadSPA");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("HostBlocksReadSPA");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property HostBlocksReadSPA in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long HostBlocksReadSPB() throws Exception {
        // SP B twin of HostBlocksReadSPA.
        long rc = 0L;  // default return value

        testProperty("HostBlocksReadSPB");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("HostBlocksReadSPB");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property HostBlocksReadSPB in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long HostBlocksWrittenSPA() throws Exception {
        // SP A write counter through getAsUInt.
        long rc = 0L;  // default return value

        testProperty("HostBlocksWrittenSPA");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("HostBlocksWrittenSPA");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property HostBlocksWrittenSPA in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long HostBlocksWrittenSPB() throws Exception {
        // SP B twin of HostBlocksWrittenSPA.
        long rc = 0L;  // default return value

        testProperty("HostBlocksWrittenSPB");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("HostBlocksWrittenSPB");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property HostBlocksWrittenSPB in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long HostReadRequestsSPA() throws Exception {
        // SP A request counter through getAsUInt.
        long rc = 0L;  // default return value

        testProperty("HostReadRequestsSPA");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("HostReadRequestsSPA");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property HostReadRequestsSPA in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long HostReadRequestsSPB() throws Exception {
        // SP B twin of HostReadRequestsSPA.
        long rc = 0L;  // default return value

        testProperty("HostReadRequestsSPB");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("HostReadRequestsSPB");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property HostReadRequestsSPB in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long HostWriteRequestsSPA() throws Exception {
        // SP A request counter through getAsUInt.
        long rc = 0L;  // default return value

        testProperty("HostWriteRequestsSPA");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("HostWriteRequestsSPA");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property HostWriteRequestsSPA in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long HostWriteRequestsSPB() throws Exception {
        // SP B twin of HostWriteRequestsSPA.
        long rc = 0L;  // default return value

        testProperty("HostWriteRequestsSPB");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("HostWriteRequestsSPB");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property HostWriteRequestsSPB in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long BusyTicksSPA() throws Exception {
        // SP A busy ticks through getAsUInt. LUNBusyTicks is a separate property and is not the
        // sum of the two.
        long rc = 0L;  // default return value

        testProperty("BusyTicksSPA");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("BusyTicksSPA");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property BusyTicksSPA in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long BusyTicksSPB() throws Exception {
        // SP B twin of BusyTicksSPA.
        long rc = 0L;  // default return value

        testProperty("BusyTicksSPB");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("BusyTicksSPB");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property BusyTicksSPB in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long IdleTicksSPA() throws Exception {
        // SP A idle ticks through getAsUInt.
        long rc = 0L;  // default return value

        testProperty("IdleTicksSPA");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("IdleTicksSPA");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IdleTicksSPA in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long IdleTicksSPB() throws Exception {
        // SP B twin of IdleTicksSPA.
        long rc = 0L;  // default return value

        testProperty("IdleTicksSPB");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("IdleTicksSPB");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IdleTicksSPB in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long NumberArrivalsWithNonZeroQueue() throws Exception {
        // Combined counter through getAsUInt, read as its own property rather than built from the
        // SPA and SPB values below.
        long rc = 0L;  // default return value

        testProperty("NumberArrivalsWithNonZeroQueue");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("NumberArrivalsWithNonZeroQueue");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property NumberArrivalsWithNonZeroQueue in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long NumberArrivalsWithNonZeroQueueSPA() throws Exception {
        // SP A variant read through getAsUInt.
        long rc = 0L;  // default return value

        testProperty("NumberArrivalsWithNonZeroQueueSPA");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("NumberArrivalsWithNonZeroQueueSPA");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property NumberArrivalsWithNonZeroQueueSPA in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long NumberArrivalsWithNonZeroQueueSPB() throws Exception {
        // SP B variant read through getAsUInt.
        long rc = 0L;  // default return value

        testProperty("NumberArrivalsWithNonZeroQueueSPB");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("NumberArrivalsWithNonZeroQueueSPB");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property NumberArrivalsWithNonZeroQueueSPB in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long SumQueueLengthsOnArrivalHigh() throws Exception {
        // Read with getAsUInt64. The matching low half, if there is one, is not read by this
        // class.
        long rc = 0;  // default return value

        testProperty("SumQueueLengthsOnArrivalHigh");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("SumQueueLengthsOnArrivalHigh");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt64();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property SumQueueLengthsOnArrivalHigh in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long SumQueueLengthsOnArrivalHighSPA() throws Exception {
        // SP A variant, also read with getAsUInt64.
        long rc = 0;  // default return value

        testProperty("SumQueueLengthsOnArrivalHighSPA");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("SumQueueLengthsOnArrivalHighSPA");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt64();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property SumQueueLengthsOnArrivalHighSPA in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long SumQueueLengthsOnArrivalHighSPB() throws Exception {
        // SP B variant, also read with getAsUInt64.
        long rc = 0;  // default return value

        testProperty("SumQueueLengthsOnArrivalHighSPB");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("SumQueueLengthsOnArrivalHighSPB");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt64();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property SumQueueLengthsOnArrivalHighSPB in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public double PerformanceTimeStampSPA() throws Exception {
        // Timestamp read through getAsDouble. It is not compared with PerformanceTimeStampSPB
        // here.
        double rc = 0.0;  // default return value

        testProperty("PerformanceTimeStampSPA");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("PerformanceTimeStampSPA");
            INaviValue pv = pt.getValue();
            double a_lValue = pv.getAsDouble();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property PerformanceTimeStampSPA in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public double PerformanceTimeStampSPB() throws Exception {
        // SP B timestamp, read through getAsDouble.
        double rc = 0.0;  // default return value

        testProperty("PerformanceTimeStampSPB");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("PerformanceTimeStampSPB");
            INaviValue pv = pt.getValue();
            double a_lValue = pv.getAsDouble();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property PerformanceTimeStampSPB in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long ExplicitTrespasses_SPA() throws Exception {
        // SP A counter through getAsUInt. Note the underscore in the property name, which differs
        // from the SPA suffix style used above.
        long rc = 0L;  // default return value

        testProperty("ExplicitTrespasses_SPA");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("ExplicitTrespasses_SPA");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property ExplicitTrespasses_SPA in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long ExplicitTrespasses_SPB() throws Exception {
        // SP B counter through getAsUInt.
        long rc = 0L;  // default return value

        testProperty("ExplicitTrespasses_SPB");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("ExplicitTrespasses_SPB");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property ExplicitTrespasses_SPB in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long ExplicitTrespasses() throws Exception {
        // Combined counter read as its own property, not summed from the _SPA and _SPB values.
        long rc = 0L;  // default return value

        testProperty("ExplicitTrespasses");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("ExplicitTrespasses");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property ExplicitTrespasses in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long ImplicitTrespasses_SPA() throws Exception {
        // SP A counter through getAsUInt.
        long rc = 0L;  // default return value

        testProperty("ImplicitTrespasses_SPA");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("ImplicitTrespasses_SPA");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property ImplicitTrespasses_SPA in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long ImplicitTrespasses_SPB() throws Exception {
        // SP B counter through getAsUInt.
        long rc = 0L;  // default return value

        testProperty("ImplicitTrespasses_SPB");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("ImplicitTrespasses_SPB");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property ImplicitTrespasses_SPB in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long ImplicitTrespasses() throws Exception {
        // Combined counter read directly through getAsUInt.
        long rc = 0L;  // default return value

        testProperty("ImplicitTrespasses");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("ImplicitTrespasses");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property ImplicitTrespasses in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long NonZeroReqCntArrivals() throws Exception {
        // Counter read through getAsUInt.
        long rc = 0L;  // default return value

        testProperty("NonZeroReqCntArrivals");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("NonZeroReqCntArrivals");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property NonZeroReqCntArrivals in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long NonZeroReqCntArrivalsSPA() throws Exception {
        // SP A variant read through getAsUInt.
        long rc = 0L;  // default return value

        testProperty("NonZeroReqCntArrivalsSPA");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("NonZeroReqCntArrivalsSPA");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property NonZeroReqCntArrivalsSPA in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long NonZeroReqCntArrivalsSPB() throws Exception {
        // SP B variant read through getAsUInt.
        long rc = 0L;  // default return value

        testProperty("NonZeroReqCntArrivalsSPB");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("NonZeroReqCntArrivalsSPB");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property NonZeroReqCntArrivalsSPB in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long SumOutstandingReqs() throws Exception {
        // Counter read through getAsUInt. No average is formed against NonZeroReqCntArrivals here.
        long rc = 0L;  // default return value

        testProperty("SumOutstandingReqs");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("SumOutstandingReqs");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property SumOutstandingReqs in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long SumOutstandingReqsSPA() throws Exception {
        // SP A variant read through getAsUInt.
        long rc = 0L;  // default return value

        testProperty("SumOutstandingReqsSPA");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("SumOutstandingReqsSPA");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property SumOutstandingReqsSPA in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Property Querying
    // ---------------------------
    public long SumOutstandingReqsSPB() throws Exception {
        // SP B variant; this is the last property reader before the method wrappers.
        long rc = 0L;  // default return value

        testProperty("SumOutstandingReqsSPB");
        try {
            INaviProperty pt = _naviObject.getPropertyByName("SumOutstandingReqsSPB");
            INaviValue pv = pt.getValue();
            long a_lValue = pv.getAsUInt();
            rc = a_lValue;
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property SumOutstandingReqsSPB in class EV_LUN", "EV_LUN");
            throw e;
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public JEV_ERROR Unbind()
            throws Exception
    {
    // Declare return value.
        JEV_ERROR rc = null;

        // Method wrappers that take no arguments send an empty parameter array; passing null
        // instead could change what executeMethod does. Unbind returns null when the call yields
        // no value, so callers must handle a null JEV_ERROR as well as an error object.
        INaviActualParameter[] params = new INaviActualParameter[0];
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        // executeMethod is outside any try, so its exceptions reach the caller without the log
        // entry below; only the result conversion is wrapped. outParams is passed but never read
        // afterwards in this method.
        resultValue = _naviObject.executeMethod("Unbind", params, outParams);

        if (resultValue != null) {
            try {
                // The returned value is copied into a standalone object of class EV_ERROR before
                // wrapping. GetSPSubsystem, by contrast, uses getAsObject directly.
                INaviObject obj = WrapperUtility.CopyObjectFromValue(resultValue, "EV_ERROR");
                // The true flag is passed to the factory for every EV_ERROR result in this class;
                // what it controls lies in JEV_ERRORFactory.
                rc = JEV_ERRORFactory.Create(obj, true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method Unbindobtaining return result", "Unbind");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    @Override
    public String[] GetStatus()
            throws Exception
    {
    // Declare return value.
        String[] rc = null;

        // Overrides JEV_LU. The call takes no arguments and returns null when the method yields no
        // value, otherwise a String[] built from the returned array.
        INaviActualParameter[] params = new INaviActualParameter[0];
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("GetStatus", params, outParams);

        if (resultValue != null) {
            try {
                // Each element of the returned array goes through getAsString in order. An empty
                // array gives String[0], which is different from the null returned when there is
                // no value at all.
                INaviValue[] resultVector = resultValue.getAsArray();

                int resultSize = resultVector.length;
                rc = new String[resultSize];
                for (int i = 0; i < resultSize; ++i) {
                    rc[i] = resultVector[i].getAsString();
                }
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetStatusobtaining return result", "GetStatus");
                    throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    @Override
    public JEV_ERROR SetName(String a_strName)
            throws Exception
    {
    // Declare return value.
        JEV_ERROR rc = null;

            
        // The argument is sent under the parameter name "name". A null string is passed on to
        // Param as is, with no check here. Overrides JEV_LU.
        Param param_a_strName = new Param("name", a_strName);
        INaviActualParameter[] paramsLocal = {param_a_strName};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("SetName", params, outParams);

        if (resultValue != null) {
            try {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(resultValue, "EV_ERROR");
                rc = JEV_ERRORFactory.Create(obj, true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetNameobtaining return result", "SetName");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public boolean IsTransitioningA(boolean a_bCheckDiskState)
            throws Exception
    {
    // Declare return value.
        boolean rc = false;

            
        // Sends the flag as bCheckDiskState and returns the boolean the method yields. The result
        // is false when no value comes back.
        Param param_a_bCheckDiskState = new Param("bCheckDiskState", a_bCheckDiskState);
        INaviActualParameter[] paramsLocal = {param_a_bCheckDiskState};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("IsTransitioningA", params, outParams);

        if (resultValue != null) {
            try {
                // getAsBool is the only conversion; a non-boolean result throws, is logged and is
                // rethrown.
                rc = resultValue.getAsBool();
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method IsTransitioningAobtaining return result", "IsTransitioningA");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public JEV_ERROR SetNMinusOneGoEnabled(boolean a_bEnableTrueDisableFalse)
            throws Exception
    {
    // Declare return value.
        JEV_ERROR rc = null;

            
        // Sends the flag as EnableTrueDisableFalse. Read IsNMinusOneGoEnabled afterwards to see
        // the new setting; this wrapper returns only the error object or null.
        Param param_a_bEnableTrueDisableFalse = new Param("EnableTrueDisableFalse", a_bEnableTrueDisableFalse);
        INaviActualParameter[] paramsLocal = {param_a_bEnableTrueDisableFalse};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("SetNMinusOneGoEnabled", params, outParams);

        if (resultValue != null) {
            try {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(resultValue, "EV_ERROR");
                rc = JEV_ERRORFactory.Create(obj, true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetNMinusOneGoEnabledobtaining return result", "SetNMinusOneGoEnabled");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public JEV_ERROR SetMaximumVerifyTimeInHours(int a_iVerifyTimeInHours)
            throws Exception
    {
    // Declare return value.
        JEV_ERROR rc = null;

            
        // Sends an int as VerifyTimeInHours; no range is checked before the call.
        // MaximumVerifyTimeInHours reads the setting back.
        Param param_a_iVerifyTimeInHours = new Param("VerifyTimeInHours", a_iVerifyTimeInHours);
        INaviActualParameter[] paramsLocal = {param_a_iVerifyTimeInHours};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("SetMaximumVerifyTimeInHours", params, outParams);

        if (resultValue != null) {
            try {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(resultValue, "EV_ERROR");
                rc = JEV_ERRORFactory.Create(obj, true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetMaximumVerifyTimeInHoursobtaining return result", "SetMaximumVerifyTimeInHours");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    @Override
    public JEV_ERROR SetDefaultOwner(long a_lNewOwner)
            throws Exception
    {
    // Declare return value.
        JEV_ERROR rc = null;

            
        // Overrides JEV_LU; sends the new owner as a long under NewOwner. The result follows the
        // same EV_ERROR copy-and-wrap steps as Unbind.
        Param param_a_lNewOwner = new Param("NewOwner", a_lNewOwner);
        INaviActualParameter[] paramsLocal = {param_a_lNewOwner};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("SetDefaultOwner", params, outParams);

        if (resultValue != null) {
            try {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(resultValue, "EV_ERROR");
                rc = JEV_ERRORFactory.Create(obj, true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetDefaultOwnerobtaining return result", "SetDefaultOwner");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public JEV_ERROR SetRebuildTime(int a_iRebuildTimeInHours)
            throws Exception
    {
    // Declare return value.
        JEV_ERROR rc = null;

            
        // Sends RebuildTimeInHours as an int and returns an error wrapper, or null when no value
        // comes back.
        Param param_a_iRebuildTimeInHours = new Param("RebuildTimeInHours", a_iRebuildTimeInHours);
        INaviActualParameter[] paramsLocal = {param_a_iRebuildTimeInHours};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("SetRebuildTime", params, outParams);

        if (resultValue != null) {
            try {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(resultValue, "EV_ERROR");
                rc = JEV_ERRORFactory.Create(obj, true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetRebuildTimeobtaining return result", "SetRebuildTime");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    @Override
    public JEV_ERROR SetAutoTrespassEnabled(boolean a_bAutoTrespassEnabled)
            throws Exception
    {
    // Declare return value.
        JEV_ERROR rc = null;

            
        // Overrides JEV_LU; the flag is sent under AutoTrespassEnabled.
        Param param_a_bAutoTrespassEnabled = new Param("AutoTrespassEnabled", a_bAutoTrespassEnabled);
        INaviActualParameter[] paramsLocal = {param_a_bAutoTrespassEnabled};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("SetAutoTrespassEnabled", params, outParams);

        if (resultValue != null) {
            try {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(resultValue, "EV_ERROR");
                rc = JEV_ERRORFactory.Create(obj, true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetAutoTrespassEnabledobtaining return result", "SetAutoTrespassEnabled");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    @Override
    public JEV_ERROR SetAutoAssignEnabled(boolean a_bAutoAssignEnabled)
            throws Exception
    {
    // Declare return value.
        JEV_ERROR rc = null;

            
        // Overrides JEV_LU; the flag is sent under AutoAssignEnabled. ChangeBindParameters can
        // send the same setting along with others in one call.
        Param param_a_bAutoAssignEnabled = new Param("AutoAssignEnabled", a_bAutoAssignEnabled);
        INaviActualParameter[] paramsLocal = {param_a_bAutoAssignEnabled};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("SetAutoAssignEnabled", params, outParams);

        if (resultValue != null) {
            try {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(resultValue, "EV_ERROR");
                rc = JEV_ERRORFactory.Create(obj, true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetAutoAssignEnabledobtaining return result", "SetAutoAssignEnabled");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public JEV_ERROR SetDsaEnabled(boolean a_bDsaEnabled)
            throws Exception
    {
    // Declare return value.
        JEV_ERROR rc = null;

            
        // Sends DsaEnabled and returns the error wrapper. IsDsaEnabled reads the state back.
        Param param_a_bDsaEnabled = new Param("DsaEnabled", a_bDsaEnabled);
        INaviActualParameter[] paramsLocal = {param_a_bDsaEnabled};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("SetDsaEnabled", params, outParams);

        if (resultValue != null) {
            try {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(resultValue, "EV_ERROR");
                rc = JEV_ERRORFactory.Create(obj, true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetDsaEnabledobtaining return result", "SetDsaEnabled");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public long GetReadHistogramArray(long a_lIndex)
            throws Exception
    {
    // Declare return value.
        long rc = 0L;

            
        // Fetches one bucket by index, sent as the "index" parameter; the result is converted with
        // getAsUInt, or 0 when nothing comes back. So 0 can mean an empty bucket or no reply.
        Param param_a_lIndex = new Param("index", a_lIndex);
        INaviActualParameter[] paramsLocal = {param_a_lIndex};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("GetReadHistogramArray", params, outParams);

        if (resultValue != null) {
            try {
                rc = resultValue.getAsUInt();
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetReadHistogramArrayobtaining return result", "GetReadHistogramArray");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public long GetWriteHistogramArray(long a_lIndex)
            throws Exception
    {
    // Declare return value.
        long rc = 0L;

            
        // Write-side twin of GetReadHistogramArray, with the same index parameter name and the
        // same 0 when no value returns.
        Param param_a_lIndex = new Param("index", a_lIndex);
        INaviActualParameter[] paramsLocal = {param_a_lIndex};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("GetWriteHistogramArray", params, outParams);

        if (resultValue != null) {
            try {
                rc = resultValue.getAsUInt();
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetWriteHistogramArrayobtaining return result", "GetWriteHistogramArray");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public long[] GetReadHistogramValues()
            throws Exception
    {
    // Declare return value.
        long[] rc = null;

        // Method-call counterpart of the ReadHistogramValues property reader: no arguments, and
        // the returned array is unpacked through getAsUInt. The result is null when no value comes
        // back and long[0] for an empty array.
        INaviActualParameter[] params = new INaviActualParameter[0];
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("GetReadHistogramValues", params, outParams);

        if (resultValue != null) {
            try {
                INaviValue[] resultVector = resultValue.getAsArray();

                int resultSize = resultVector.length;
                rc = new long[resultSize];
                for (int i = 0; i < resultSize; ++i) {
                    rc[i] = resultVector[i].getAsUInt();
                }
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetReadHistogramValuesobtaining return result", "GetReadHistogramValues");
                    throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public long[] GetWriteHistogramValues()
            throws Exception
    {
    // Declare return value.
        long[] rc = null;

        // Write-side twin of GetReadHistogramValues, unpacked the same way.
        INaviActualParameter[] params = new INaviActualParameter[0];
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("GetWriteHistogramValues", params, outParams);

        if (resultValue != null) {
            try {
                INaviValue[] resultVector = resultValue.getAsArray();

                int resultSize = resultVector.length;
                rc = new long[resultSize];
                for (int i = 0; i < resultSize; ++i) {
                    rc[i] = resultVector[i].getAsUInt();
                }
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetWriteHistogramValuesobtaining return result", "GetWriteHistogramValues");
                    throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public long GetDiskReadCount(String a_strDiskObjKey)
            throws Exception
    {
    // Declare return value.
        long rc = 0L;

            
        // Sends one disk key under diskObjKey and returns its count through getAsUInt. Keys can be
        // taken from GetDiskObjKeyValues or DiskObjKeyValues.
        Param param_a_strDiskObjKey = new Param("diskObjKey", a_strDiskObjKey);
        INaviActualParameter[] paramsLocal = {param_a_strDiskObjKey};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("GetDiskReadCount", params, outParams);

        if (resultValue != null) {
            try {
                rc = resultValue.getAsUInt();
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetDiskReadCountobtaining return result", "GetDiskReadCount");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public long GetDiskWriteCount(String a_strDiskObjKey)
            throws Exception
    {
    // Declare return value.
        long rc = 0L;

            
        // Same key parameter as GetDiskReadCount, for write counts; 0 when no value comes back.
        Param param_a_strDiskObjKey = new Param("diskObjKey", a_strDiskObjKey);
        INaviActualParameter[] paramsLocal = {param_a_strDiskObjKey};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("GetDiskWriteCount", params, outParams);

        if (resultValue != null) {
            try {
                rc = resultValue.getAsUInt();
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetDiskWriteCountobtaining return result", "GetDiskWriteCount");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public long GetDiskBlocksRead(String a_strDiskObjKey)
            throws Exception
    {
    // Declare return value.
        long rc = 0L;

            
        // Same key parameter, returning the per-disk block-read count.
        Param param_a_strDiskObjKey = new Param("diskObjKey", a_strDiskObjKey);
        INaviActualParameter[] paramsLocal = {param_a_strDiskObjKey};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("GetDiskBlocksRead", params, outParams);

        if (resultValue != null) {
            try {
                rc = resultValue.getAsUInt();
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetDiskBlocksReadobtaining return result", "GetDiskBlocksRead");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public long GetDiskBlocksWritten(String a_strDiskObjKey)
            throws Exception
    {
    // Declare return value.
        long rc = 0L;

            
        // Same key parameter, returning the per-disk block-write count.
        Param param_a_strDiskObjKey = new Param("diskObjKey", a_strDiskObjKey);
        INaviActualParameter[] paramsLocal = {param_a_strDiskObjKey};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("GetDiskBlocksWritten", params, outParams);

        if (resultValue != null) {
            try {
                rc = resultValue.getAsUInt();
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetDiskBlocksWrittenobtaining return result", "GetDiskBlocksWritten");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public String[] GetDiskObjKeyValues()
            throws Exception
    {
    // Declare return value.
        String[] rc = null;

        // No arguments; the returned array is converted element by element with getAsString. The
        // result is null when no value comes back.
        INaviActualParameter[] params = new INaviActualParameter[0];
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("GetDiskObjKeyValues", params, outParams);

        if (resultValue != null) {
            try {
                INaviValue[] resultVector = resultValue.getAsArray();

                int resultSize = resultVector.length;
                rc = new String[resultSize];
                for (int i = 0; i < resultSize; ++i) {
                    rc[i] = resultVector[i].getAsString();
                }
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetDiskObjKeyValuesobtaining return result", "GetDiskObjKeyValues");
                    throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public long[] GetDiskReadCountValues()
            throws Exception
    {
    // Declare return value.
        long[] rc = null;

        // No arguments; returns per-disk read counts as a long[], converted with getAsUInt and
        // kept in returned order.
        INaviActualParameter[] params = new INaviActualParameter[0];
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("GetDiskReadCountValues", params, outParams);

        if (resultValue != null) {
            try {
                INaviValue[] resultVector = resultValue.getAsArray();

                int resultSize = resultVector.length;
                rc = new long[resultSize];
                for (int i = 0; i < resultSize; ++i) {
                    rc[i] = resultVector[i].getAsUInt();
                }
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetDiskReadCountValuesobtaining return result", "GetDiskReadCountValues");
                    throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public long[] GetDiskWriteCountValues()
            throws Exception
    {
    // Declare return value.
        long[] rc = null;

        // No arguments; per-disk write counts, unpacked like GetDiskReadCountValues.
        INaviActualParameter[] params = new INaviActualParameter[0];
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("GetDiskWriteCountValues", params, outParams);

        if (resultValue != null) {
            try {
                INaviValue[] resultVector = resultValue.getAsArray();

                int resultSize = resultVector.length;
                rc = new long[resultSize];
                for (int i = 0; i < resultSize; ++i) {
                    rc[i] = resultVector[i].getAsUInt();
                }
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetDiskWriteCountValuesobtaining return result", "GetDiskWriteCountValues");
                    throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public long[] GetDiskBlocksReadValues()
            throws Exception
    {
    // Declare return value.
        long[] rc = null;

        // No arguments; per-disk block-read counts.
        INaviActualParameter[] params = new INaviActualParameter[0];
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("GetDiskBlocksReadValues", params, outParams);

        if (resultValue != null) {
            try {
                INaviValue[] resultVector = resultValue.getAsArray();

                int resultSize = resultVector.length;
                rc = new long[resultSize];
                for (int i = 0; i < resultSize; ++i) {
                    rc[i] = resultVector[i].getAsUInt();
                }
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetDiskBlocksReadValuesobtaining return result", "GetDiskBlocksReadValues");
                    throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public long[] GetDiskBlocksWrittenValues()
            throws Exception
    {
    // Declare return value.
        long[] rc = null;

        // No arguments; per-disk block-write counts.
        INaviActualParameter[] params = new INaviActualParameter[0];
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("GetDiskBlocksWrittenValues", params, outParams);

        if (resultValue != null) {
            try {
                INaviValue[] resultVector = resultValue.getAsArray();

                int resultSize = resultVector.length;
                rc = new long[resultSize];
                for (int i = 0; i < resultSize; ++i) {
                    rc[i] = resultVector[i].getAsUInt();
                }
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetDiskBlocksWrittenValuesobtaining return result", "GetDiskBlocksWrittenValues");
                    throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public JEV_ERROR SetReadCacheEnabled(boolean a_bReadCacheEnabled)
            throws Exception
    {
    // Declare return value.
        JEV_ERROR rc = null;

            
        // Sends ReadCacheEnabled alone. ChangeBindParameters and ChangeAllBindParameters can send
        // it together with other settings.
        Param param_a_bReadCacheEnabled = new Param("ReadCacheEnabled", a_bReadCacheEnabled);
        INaviActualParameter[] paramsLocal = {param_a_bReadCacheEnabled};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("SetReadCacheEnabled", params, outParams);

        if (resultValue != null) {
            try {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(resultValue, "EV_ERROR");
                rc = JEV_ERRORFactory.Create(obj, true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetReadCacheEnabledobtaining return result", "SetReadCacheEnabled");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public JEV_ERROR SetWriteCacheEnabled(boolean a_bWriteCacheEnabled)
            throws Exception
    {
    // Declare return value.
        JEV_ERROR rc = null;

            
        // Sends WriteCacheEnabled alone and returns the error wrapper.
        Param param_a_bWriteCacheEnabled = new Param("WriteCacheEnabled", a_bWriteCacheEnabled);
        INaviActualParameter[] paramsLocal = {param_a_bWriteCacheEnabled};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("SetWriteCacheEnabled", params, outParams);

        if (resultValue != null) {
            try {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(resultValue, "EV_ERROR");
                rc = JEV_ERRORFactory.Create(obj, true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetWriteCacheEnabledobtaining return result", "SetWriteCacheEnabled");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public JEV_ERROR SetWriteAsideSize(long a_lWriteASideSize)
            throws Exception
    {
    // Declare return value.
        JEV_ERROR rc = null;

            
        // The long is sent under the parameter name WriteASideSize, spelled as written here.
        // ChangeAllBindParameters sends a similar value as CacheWriteAsideSize.
        Param param_a_lWriteASideSize = new Param("WriteASideSize", a_lWriteASideSize);
        INaviActualParameter[] paramsLocal = {param_a_lWriteASideSize};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("SetWriteAsideSize", params, outParams);

        if (resultValue != null) {
            try {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(resultValue, "EV_ERROR");
                rc = JEV_ERRORFactory.Create(obj, true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetWriteAsideSizeobtaining return result", "SetWriteAsideSize");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public JEV_ERROR SetIdleThreshold(long a_lIdleThreshold)
            throws Exception
    {
    // Declare return value.
        JEV_ERROR rc = null;

            
        // Sends IdleThreshold and returns the error wrapper.
        Param param_a_lIdleThreshold = new Param("IdleThreshold", a_lIdleThreshold);
        INaviActualParameter[] paramsLocal = {param_a_lIdleThreshold};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("SetIdleThreshold", params, outParams);

        if (resultValue != null) {
            try {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(resultValue, "EV_ERROR");
                rc = JEV_ERRORFactory.Create(obj, true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetIdleThresholdobtaining return result", "SetIdleThreshold");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public JEV_ERROR SetIdleDelay(long a_lIdleDelay)
            throws Exception
    {
    // Declare return value.
        JEV_ERROR rc = null;

            
        // Sends IdleDelay and returns the error wrapper.
        Param param_a_lIdleDelay = new Param("IdleDelay", a_lIdleDelay);
        INaviActualParameter[] paramsLocal = {param_a_lIdleDelay};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("SetIdleDelay", params, outParams);

        if (resultValue != null) {
            try {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(resultValue, "EV_ERROR");
                rc = JEV_ERRORFactory.Create(obj, true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetIdleDelayobtaining return result", "SetIdleDelay");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public JEV_ERROR SetPrefetchType(long a_lPrefetchType)
            throws Exception
    {
    // Declare return value.
        JEV_ERROR rc = null;

            
        // Sends PrefetchType alone. SetPrefetchTypeConstant and SetPrefetchTypeVariable send their
        // own groups of prefetch settings instead.
        Param param_a_lPrefetchType = new Param("PrefetchType", a_lPrefetchType);
        INaviActualParameter[] paramsLocal = {param_a_lPrefetchType};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("SetPrefetchType", params, outParams);

        if (resultValue != null) {
            try {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(resultValue, "EV_ERROR");
                rc = JEV_ERRORFactory.Create(obj, true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetPrefetchTypeobtaining return result", "SetPrefetchType");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public JEV_ERROR SetRetainingPrefetchData(boolean a_bRetainingPrefetchData)
            throws Exception
    {
    // Declare return value.
        JEV_ERROR rc = null;

            
        // Sends the RetainingPrefetchData flag alone.
        Param param_a_bRetainingPrefetchData = new Param("RetainingPrefetchData", a_bRetainingPrefetchData);
        INaviActualParameter[] paramsLocal = {param_a_bRetainingPrefetchData};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("SetRetainingPrefetchData", params, outParams);

        if (resultValue != null) {
            try {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(resultValue, "EV_ERROR");
                rc = JEV_ERRORFactory.Create(obj, true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetRetainingPrefetchDataobtaining return result", "SetRetainingPrefetchData");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public JEV_ERROR SetPrefetchSize(long a_lPrefetchSize)
            throws Exception
    {
    // Declare return value.
        JEV_ERROR rc = null;

            
        // Sends PrefetchSize alone; SetPrefetchSizeAndSegmentSize sends it together with the
        // segment size.
        Param param_a_lPrefetchSize = new Param("PrefetchSize", a_lPrefetchSize);
        INaviActualParameter[] paramsLocal = {param_a_lPrefetchSize};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("SetPrefetchSize", params, outParams);

        if (resultValue != null) {
            try {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(resultValue, "EV_ERROR");
                rc = JEV_ERRORFactory.Create(obj, true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetPrefetchSizeobtaining return result", "SetPrefetchSize");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public JEV_ERROR SetPrefetchMultiplier(long a_lPrefetchMultiplier)
            throws Exception
    {
    // Declare return value.
        JEV_ERROR rc = null;

            
        // Sends PrefetchMultiplier alone.
        Param param_a_lPrefetchMultiplier = new Param("PrefetchMultiplier", a_lPrefetchMultiplier);
        INaviActualParameter[] paramsLocal = {param_a_lPrefetchMultiplier};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("SetPrefetchMultiplier", params, outParams);

        if (resultValue != null) {
            try {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(resultValue, "EV_ERROR");
                rc = JEV_ERRORFactory.Create(obj, true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetPrefetchMultiplierobtaining return result", "SetPrefetchMultiplier");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public JEV_ERROR SetSegmentSize(long a_lSegmentSize)
            throws Exception
    {
    // Declare return value.
        JEV_ERROR rc = null;

            
        // Sends SegmentSize alone.
        Param param_a_lSegmentSize = new Param("SegmentSize", a_lSegmentSize);
        INaviActualParameter[] paramsLocal = {param_a_lSegmentSize};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("SetSegmentSize", params, outParams);

        if (resultValue != null) {
            try {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(resultValue, "EV_ERROR");
                rc = JEV_ERRORFactory.Create(obj, true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetSegmentSizeobtaining return result", "SetSegmentSize");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public JEV_ERROR SetSegmentMultiplier(long a_lSegmentMultiplier)
            throws Exception
    {
    // Declare return value.
        JEV_ERROR rc = null;

            
        // Sends SegmentMultiplier alone.
        Param param_a_lSegmentMultiplier = new Param("SegmentMultiplier", a_lSegmentMultiplier);
        INaviActualParameter[] paramsLocal = {param_a_lSegmentMultiplier};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("SetSegmentMultiplier", params, outParams);

        if (resultValue != null) {
            try {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(resultValue, "EV_ERROR");
                rc = JEV_ERRORFactory.Create(obj, true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetSegmentMultiplierobtaining return result", "SetSegmentMultiplier");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public JEV_ERROR SetMaxPrefetch(long a_lMaxPrefetch)
            throws Exception
    {
    // Declare return value.
        JEV_ERROR rc = null;

            
        // Sends MaxPrefetch alone.
        Param param_a_lMaxPrefetch = new Param("MaxPrefetch", a_lMaxPrefetch);
        INaviActualParameter[] paramsLocal = {param_a_lMaxPrefetch};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("SetMaxPrefetch", params, outParams);

        if (resultValue != null) {
            try {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(resultValue, "EV_ERROR");
                rc = JEV_ERRORFactory.Create(obj, true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetMaxPrefetchobtaining return result", "SetMaxPrefetch");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public JEV_ERROR SetPrefetchDisableSize(long a_lPrefetchDisableSize)
            throws Exception
    {
    // Declare return value.
        JEV_ERROR rc = null;

            
        // Sends PrefetchDisableSize alone.
        Param param_a_lPrefetchDisableSize = new Param("PrefetchDisableSize", a_lPrefetchDisableSize);
        INaviActualParameter[] paramsLocal = {param_a_lPrefetchDisableSize};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("SetPrefetchDisableSize", params, outParams);

        if (resultValue != null) {
            try {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(resultValue, "EV_ERROR");
                rc = JEV_ERRORFactory.Create(obj, true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetPrefetchDisableSizeobtaining return result", "SetPrefetchDisableSize");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public JEV_ERROR SetPrefetchIdleCount(long a_lPrefetchIdleCount)
            throws Exception
    {
    // Declare return value.
        JEV_ERROR rc = null;

            
        // Sends PrefetchIdleCount alone.
        Param param_a_lPrefetchIdleCount = new Param("PrefetchIdleCount", a_lPrefetchIdleCount);
        INaviActualParameter[] paramsLocal = {param_a_lPrefetchIdleCount};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("SetPrefetchIdleCount", params, outParams);

        if (resultValue != null) {
            try {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(resultValue, "EV_ERROR");
                rc = JEV_ERRORFactory.Create(obj, true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetPrefetchIdleCountobtaining return result", "SetPrefetchIdleCount");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public JEV_ERROR SetPrefetchTypeConstant(long a_lDisableSize, long a_lIdleCount, long a_lPrefetchSize, long a_lSegmentSize, boolean a_bRetainingPrefetchData)
            throws Exception
    {
    // Declare return value.
        JEV_ERROR rc = null;

            
        // Builds five named parameters (DisableSize, IdleCount, PrefetchSize, SegmentSize,
        // RetainingPrefetchData) and sends them in one call. The array keeps the signature's
        // order, and each Param carries its own name.
        Param param_a_lDisableSize = new Param("DisableSize", a_lDisableSize);
            
        Param param_a_lIdleCount = new Param("IdleCount", a_lIdleCount);
            
        Param param_a_lPrefetchSize = new Param("PrefetchSize", a_lPrefetchSize);
            
        Param param_a_lSegmentSize = new Param("SegmentSize", a_lSegmentSize);
            
        Param param_a_bRetainingPrefetchData = new Param("RetainingPrefetchData", a_bRetainingPrefetchData);
        // Order in this array matches the method signature; keep the two in step when adding or
        // removing a parameter.
        INaviActualParameter[] paramsLocal = {param_a_lDisableSize, 
                    param_a_lIdleCount, 
                    param_a_lPrefetchSize, 
                    param_a_lSegmentSize, 
                    param_a_bRetainingPrefetchData};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("SetPrefetchTypeConstant", params, outParams);

        if (resultValue != null) {
            try {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(resultValue, "EV_ERROR");
                rc = JEV_ERRORFactory.Create(obj, true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetPrefetchTypeConstantobtaining return result", "SetPrefetchTypeConstant");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public JEV_ERROR SetPrefetchTypeVariable(long a_lDisableSize, long a_lIdleCountValue, long a_lPrefetchMultiplies, long a_lSegmentMultiplies, long a_lMaximumPrefetch, boolean a_bRetainingPrefetchData)
            throws Exception
    {
    // Declare return value.
        JEV_ERROR rc = null;

            
        // Six named parameters in one call. The names used here (IdleCountValue,
        // PrefetchMultiplies, SegmentMultiplies, MaximumPrefetch) differ from those of the
        // single-value setters, so each wrapper must keep its own spelling.
        Param param_a_lDisableSize = new Param("DisableSize", a_lDisableSize);
            
        Param param_a_lIdleCountValue = new Param("IdleCountValue", a_lIdleCountValue);
            
        Param param_a_lPrefetchMultiplies = new Param("PrefetchMultiplies", a_lPrefetchMultiplies);
            
        Param param_a_lSegmentMultiplies = new Param("SegmentMultiplies", a_lSegmentMultiplies);
            
        Param param_a_lMaximumPrefetch = new Param("MaximumPrefetch", a_lMaximumPrefetch);
            
        Param param_a_bRetainingPrefetchData = new Param("RetainingPrefetchData", a_bRetainingPrefetchData);
        // Array order follows the Java parameter order, with DisableSize first and
        // RetainingPrefetchData last.
        INaviActualParameter[] paramsLocal = {param_a_lDisableSize, 
                    param_a_lIdleCountValue, 
                    param_a_lPrefetchMultiplies, 
                    param_a_lSegmentMultiplies, 
                    param_a_lMaximumPrefetch, 
                    param_a_bRetainingPrefetchData};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("SetPrefetchTypeVariable", params, outParams);

        if (resultValue != null) {
            try {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(resultValue, "EV_ERROR");
                rc = JEV_ERRORFactory.Create(obj, true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetPrefetchTypeVariableobtaining return result", "SetPrefetchTypeVariable");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public JEV_ERROR ChangeBindParameters(boolean a_bReadCacheEnabled, boolean a_bWriteCacheEnabled, boolean a_bAutoAssignEnabled, long a_lDefaultOwner, int a_iRebuildTime, int a_iMaxVerifyTimeInHours, boolean a_bNMinusOneAndGo)
            throws Exception
    {
    // Declare return value.
        JEV_ERROR rc = null;

            
        // Sends seven settings in one call: three flags, the default owner as a long, two ints and
        // the NMinusOneAndGo flag. The result is handled like every other EV_ERROR call: copied,
        // wrapped, or null when no value comes back.
        Param param_a_bReadCacheEnabled = new Param("ReadCacheEnabled", a_bReadCacheEnabled);
            
        Param param_a_bWriteCacheEnabled = new Param("WriteCacheEnabled", a_bWriteCacheEnabled);
            
        Param param_a_bAutoAssignEnabled = new Param("AutoAssignEnabled", a_bAutoAssignEnabled);
            
        Param param_a_lDefaultOwner = new Param("DefaultOwner", a_lDefaultOwner);
            
        Param param_a_iRebuildTime = new Param("RebuildTime", a_iRebuildTime);
            
        Param param_a_iMaxVerifyTimeInHours = new Param("MaxVerifyTimeInHours", a_iMaxVerifyTimeInHours);
            
        Param param_a_bNMinusOneAndGo = new Param("NMinusOneAndGo", a_bNMinusOneAndGo);
        // The seven Params are listed in signature order.
        INaviActualParameter[] paramsLocal = {param_a_bReadCacheEnabled, 
                    param_a_bWriteCacheEnabled, 
                    param_a_bAutoAssignEnabled, 
                    param_a_lDefaultOwner, 
                    param_a_iRebuildTime, 
                    param_a_iMaxVerifyTimeInHours, 
                    param_a_bNMinusOneAndGo};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("ChangeBindParameters", params, outParams);

        if (resultValue != null) {
            try {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(resultValue, "EV_ERROR");
                rc = JEV_ERRORFactory.Create(obj, true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method ChangeBindParametersobtaining return result", "ChangeBindParameters");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public JEV_ERROR ChangeAllBindParameters(boolean a_bReadCacheEnabled, boolean a_bWriteCacheEnabled, boolean a_bAutoAssignEnabled, long a_lDefaultOwner, int a_iRebuildTime, int a_iMaxVerifyTimeInHours, boolean a_bNMinusOneAndGo, long a_lPrefetchType, long a_lPrefetchSize, long a_lSegmentSize, long a_lPrefetchMultiplier, long a_lSegmentMultiplier, long a_lMaximumPrefetch, boolean a_bRetainingPrefetchData, long a_lPrefetchIdleCount, long a_lPrefetchDisableSize, long a_lIdleDelay, long a_lIdleThreshold, long a_lCacheWriteAsideSize, boolean a_bUseDefaultPrefetchValues)
            throws Exception
    {
    // Declare return value.
        JEV_ERROR rc = null;

            
        // Sends twenty named settings in one call: the seven from ChangeBindParameters, followed
        // by the prefetch, idle and write-aside values and UseDefaultPrefetchValues last. This
        // class gives no meaning to that last flag; it is just another named parameter.
        Param param_a_bReadCacheEnabled = new Param("ReadCacheEnabled", a_bReadCacheEnabled);
            
        Param param_a_bWriteCacheEnabled = new Param("WriteCacheEnabled", a_bWriteCacheEnabled);
            
        Param param_a_bAutoAssignEnabled = new Param("AutoAssignEnabled", a_bAutoAssignEnabled);
            
        Param param_a_lDefaultOwner = new Param("DefaultOwner", a_lDefaultOwner);
            
        Param param_a_iRebuildTime = new Param("RebuildTime", a_iRebuildTime);
            
        Param param_a_iMaxVerifyTimeInHours = new Param("MaxVerifyTimeInHours", a_iMaxVerifyTimeInHours);
            
        Param param_a_bNMinusOneAndGo = new Param("NMinusOneAndGo", a_bNMinusOneAndGo);
            
        Param param_a_lPrefetchType = new Param("PrefetchType", a_lPrefetchType);
            
        Param param_a_lPrefetchSize = new Param("PrefetchSize", a_lPrefetchSize);
            
        Param param_a_lSegmentSize = new Param("SegmentSize", a_lSegmentSize);
            
        Param param_a_lPrefetchMultiplier = new Param("PrefetchMultiplier", a_lPrefetchMultiplier);
            
        Param param_a_lSegmentMultiplier = new Param("SegmentMultiplier", a_lSegmentMultiplier);
            
        Param param_a_lMaximumPrefetch = new Param("MaximumPrefetch", a_lMaximumPrefetch);
            
        Param param_a_bRetainingPrefetchData = new Param("RetainingPrefetchData", a_bRetainingPrefetchData);
            
        Param param_a_lPrefetchIdleCount = new Param("PrefetchIdleCount", a_lPrefetchIdleCount);
            
        Param param_a_lPrefetchDisableSize = new Param("PrefetchDisableSize", a_lPrefetchDisableSize);
            
        Param param_a_lIdleDelay = new Param("IdleDelay", a_lIdleDelay);
            
        Param param_a_lIdleThreshold = new Param("IdleThreshold", a_lIdleThreshold);
            
        Param param_a_lCacheWriteAsideSize = new Param("CacheWriteAsideSize", a_lCacheWriteAsideSize);
            
        Param param_a_bUseDefaultPrefetchValues = new Param("UseDefaultPrefetchValues", a_bUseDefaultPrefetchValues);
        // Twenty entries in signature order. A parameter added to the signature but left out of
        // this array would never reach the remote method.
        INaviActualParameter[] paramsLocal = {param_a_bReadCacheEnabled, 
                    param_a_bWriteCacheEnabled, 
                    param_a_bAutoAssignEnabled, 
                    param_a_lDefaultOwner, 
                    param_a_iRebuildTime, 
                    param_a_iMaxVerifyTimeInHours, 
                    param_a_bNMinusOneAndGo, 
                    param_a_lPrefetchType, 
                    param_a_lPrefetchSize, 
                    param_a_lSegmentSize, 
                    param_a_lPrefetchMultiplier, 
                    param_a_lSegmentMultiplier, 
                    param_a_lMaximumPrefetch, 
                    param_a_bRetainingPrefetchData, 
                    param_a_lPrefetchIdleCount, 
                    param_a_lPrefetchDisableSize, 
                    param_a_lIdleDelay, 
                    param_a_lIdleThreshold, 
                    param_a_lCacheWriteAsideSize, 
                    param_a_bUseDefaultPrefetchValues};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("ChangeAllBindParameters", params, outParams);

        if (resultValue != null) {
            try {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(resultValue, "EV_ERROR");
                rc = JEV_ERRORFactory.Create(obj, true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method ChangeAllBindParametersobtaining return result", "ChangeAllBindParameters");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public JEV_ERROR SetPrefetchToDefaults()
            throws Exception
    {
    // Declare return value.
        JEV_ERROR rc = null;

        // No arguments; returns the error wrapper, or null when no value comes back.
        INaviActualParameter[] params = new INaviActualParameter[0];
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("SetPrefetchToDefaults", params, outParams);

        if (resultValue != null) {
            try {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(resultValue, "EV_ERROR");
                rc = JEV_ERRORFactory.Create(obj, true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetPrefetchToDefaultsobtaining return result", "SetPrefetchToDefaults");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public JEV_ERROR EnableBackgroundVerify(boolean a_btrueEnableFalseDisable)
            throws Exception
    {
    // Declare return value.
        JEV_ERROR rc = null;

            
        // Sends the flag as trueEnableFalseDisable. IsBackgroundVerifyOn reads the state back.
        Param param_a_btrueEnableFalseDisable = new Param("trueEnableFalseDisable", a_btrueEnableFalseDisable);
        INaviActualParameter[] paramsLocal = {param_a_btrueEnableFalseDisable};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("EnableBackgroundVerify", params, outParams);

        if (resultValue != null) {
            try {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(resultValue, "EV_ERROR");
                rc = JEV_ERRORFactory.Create(obj, true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method EnableBackgroundVerifyobtaining return result", "EnableBackgroundVerify");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public boolean IsHotSpareActiveA(long[] a_lFaultedLunNumber, long[] a_lFaultedDiskPrefix, long[] a_lFaultedDiskSuffix)
            throws Exception
    {
    // Declare return value.
        boolean rc = false;

            
        // The three long[] arguments are one-element in-out holders. Element 0 of each is sent now
        // and may be overwritten from the output parameters. An empty array throws
        // ArrayIndexOutOfBoundsException here, before the remote call.
        Param param_a_lFaultedLunNumber = new Param("FaultedLunNumber", a_lFaultedLunNumber[0]);
            
        Param param_a_lFaultedDiskPrefix = new Param("FaultedDiskPrefix", a_lFaultedDiskPrefix[0]);
            
        Param param_a_lFaultedDiskSuffix = new Param("FaultedDiskSuffix", a_lFaultedDiskSuffix[0]);
        INaviActualParameter[] paramsLocal = {param_a_lFaultedLunNumber, 
                    param_a_lFaultedDiskPrefix, 
                    param_a_lFaultedDiskSuffix};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        // The boolean result is converted first; output parameters are handled only after that
        // conversion succeeds.
        resultValue = _naviObject.executeMethod("IsHotSpareActiveA", params, outParams);

        if (resultValue != null) {
            try {
                rc = resultValue.getAsBool();
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method IsHotSpareActiveAobtaining return result", "IsHotSpareActiveA");
                throw  e;
            }
        }

        // outParams, filled during executeMethod, is copied into an array so each output can be
        // matched by name. An empty list means every holder keeps the value the caller passed in.
        INaviActualParameter[] resparams = new INaviActualParameter[outParams.size()];
        resparams = (INaviActualParameter[])outParams.toArray(resparams);

        int iLen;
        iLen = resparams.length;
        for (int i = 0; i < iLen; i++) {
            // Null entries are skipped. Each non-null entry is tested against all three names, so
            // an entry only updates the holder whose name it matches exactly.
            if (resparams[i] != null) {// Retrieve and convert output parameters
    
                if (resparams[i].getName().compareTo("FaultedLunNumber") == 0) {
                    try {
                        // An output may come back either as an array or as a scalar. For an array
                        // only element 0 is used: for example [12, 9] sets slot 0 to 12 and drops
                        // the 9.
                        if ((resparams[i].getValue()).getType().isArray()) {
                            INaviValue[] naviValueArray = (resparams[i].getValue()).getAsArray();
    
                            // An empty array here throws ArrayIndexOutOfBoundsException, which the
                            // catch below handles like any other conversion failure.
                            a_lFaultedLunNumber[0] = naviValueArray[0].getAsUInt();
                        }
                        else {
                            a_lFaultedLunNumber[0] = (resparams[i].getValue()).getAsUInt();
                        }
                    }
                    catch (Exception e) {
                        // On failure the holder is zeroed before the rethrow. The caller sees 0 in
                        // that slot alongside the exception, and holders already updated keep
                        // their new values.
                        JNfxLog.ERROR("Exception retrieving output parameter FaultedLunNumber in method IsHotSpareActiveA", "IsHotSpareActiveA");
                        // Set primitive reference type to zero
                        a_lFaultedLunNumber[0] = 0L;
                        throw  e;
                    }
    
                }
                // Same matching and conversion as FaultedLunNumber, applied to the prefix holder.
                if (resparams[i].getName().compareTo("FaultedDiskPrefix") == 0) {
                    try {
                        if ((resparams[i].getValue()).getType().isArray()) {
                            INaviValue[] naviValueArray = (resparams[i].getValue()).getAsArray();
    
                            a_lFaultedDiskPrefix[0] = naviValueArray[0].getAsUInt();
                        }
                        else {
                            a_lFaultedDiskPrefix[0] = (resparams[i].getValue()).getAsUInt();
                        }
                    }
                    catch (Exception e) {
                        JNfxLog.ERROR("Exception retrieving output parameter FaultedDiskPrefix in method IsHotSpareActiveA", "IsHotSpareActiveA");
                        // Set primitive reference type to zero
                        a_lFaultedDiskPrefix[0] = 0L;
                        throw  e;
                    }
    
                }
                // Same steps for the suffix holder. If, say, only FaultedLunNumber=5 comes back,
                // the suffix slot keeps the caller's input value.
                if (resparams[i].getName().compareTo("FaultedDiskSuffix") == 0) {
                    try {
                        if ((resparams[i].getValue()).getType().isArray()) {
                            INaviValue[] naviValueArray = (resparams[i].getValue()).getAsArray();
    
                            a_lFaultedDiskSuffix[0] = naviValueArray[0].getAsUInt();
                        }
                        else {
                            a_lFaultedDiskSuffix[0] = (resparams[i].getValue()).getAsUInt();
                        }
                    }
                    catch (Exception e) {
                        JNfxLog.ERROR("Exception retrieving output parameter FaultedDiskSuffix in method IsHotSpareActiveA", "IsHotSpareActiveA");
                        // Set primitive reference type to zero
                        a_lFaultedDiskSuffix[0] = 0L;
                        throw  e;
                    }
    
                }
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public boolean IsHotSpareActiveB(long[] a_lFaultedLunNumber, long[] a_lFaultedDiskPrefix, long[] a_lFaultedDiskSuffix, long[] a_lFaultedDiskBusID)
            throws Exception
    {
    // Declare return value.
        boolean rc = false;

            
        // Like IsHotSpareActiveA with a fourth in-out holder, FaultedDiskBusID. All four arrays
        // must have at least one element, or element 0 fails before the call is sent.
        Param param_a_lFaultedLunNumber = new Param("FaultedLunNumber", a_lFaultedLunNumber[0]);
            
        Param param_a_lFaultedDiskPrefix = new Param("FaultedDiskPrefix", a_lFaultedDiskPrefix[0]);
            
        Param param_a_lFaultedDiskSuffix = new Param("FaultedDiskSuffix", a_lFaultedDiskSuffix[0]);
            
        Param param_a_lFaultedDiskBusID = new Param("FaultedDiskBusID", a_lFaultedDiskBusID[0]);
        INaviActualParameter[] paramsLocal = {param_a_lFaultedLunNumber, 
                    param_a_lFaultedDiskPrefix, 
                    param_a_lFaultedDiskSuffix, 
                    param_a_lFaultedDiskBusID};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        // The result is converted to boolean before any output parameter is read, so a conversion
        // failure leaves every holder with its input value.
        resultValue = _naviObject.executeMethod("IsHotSpareActiveB", params, outParams);

        if (resultValue != null) {
            try {
                rc = resultValue.getAsBool();
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method IsHotSpareActiveBobtaining return result", "IsHotSpareActiveB");
                throw  e;
            }
        }

        // The outputs are copied into an array and each one is matched by name, as in
        // IsHotSpareActiveA.
        INaviActualParameter[] resparams = new INaviActualParameter[outParams.size()];
        resparams = (INaviActualParameter[])outParams.toArray(resparams);

        int iLen;
        iLen = resparams.length;
        for (int i = 0; i < iLen; i++) {
            if (resparams[i] != null) {// Retrieve and convert output parameters
    
                // Scalar or array, only element 0 is kept; on failure the slot is zeroed and the
                // exception rethrown.
                if (resparams[i].getName().compareTo("FaultedLunNumber") == 0) {
                    try {
                        if ((resparams[i].getValue()).getType().isArray()) {
                            INaviValue[] naviValueArray = (resparams[i].getValue()).getAsArray();
    
                            a_lFaultedLunNumber[0] = naviValueArray[0].getAsUInt();
                        }
                        else {
                            a_lFaultedLunNumber[0] = (resparams[i].getValue()).getAsUInt();
                        }
                    }
                    catch (Exception e) {
                        JNfxLog.ERROR("Exception retrieving output parameter FaultedLunNumber in method IsHotSpareActiveB", "IsHotSpareActiveB");
                        // Set primitive reference type to zero
                        a_lFaultedLunNumber[0] = 0L;
                        throw  e;
                    }
    
                }
                // The prefix holder is handled the same way as the LUN number.
                if (resparams[i].getName().compareTo("FaultedDiskPrefix") == 0) {
                    try {
                        if ((resparams[i].getValue()).getType().isArray()) {
                            INaviValue[] naviValueArray = (resparams[i].getValue()).getAsArray();
    
                            a_lFaultedDiskPrefix[0] = naviValueArray[0].getAsUInt();
                        }
                        else {
                            a_lFaultedDiskPrefix[0] = (resparams[i].getValue()).getAsUInt();
                        }
                    }
                    catch (Exception e) {
                        JNfxLog.ERROR("Exception retrieving output parameter FaultedDiskPrefix in method IsHotSpareActiveB", "IsHotSpareActiveB");
                        // Set primitive reference type to zero
                        a_lFaultedDiskPrefix[0] = 0L;
                        throw  e;
                    }
    
                }
                // The suffix holder is handled the same way.
                if (resparams[i].getName().compareTo("FaultedDiskSuffix") == 0) {
                    try {
                        if ((resparams[i].getValue()).getType().isArray()) {
                            INaviValue[] naviValueArray = (resparams[i].getValue()).getAsArray();
    
                            a_lFaultedDiskSuffix[0] = naviValueArray[0].getAsUInt();
                        }
                        else {
                            a_lFaultedDiskSuffix[0] = (resparams[i].getValue()).getAsUInt();
                        }
                    }
                    catch (Exception e) {
                        JNfxLog.ERROR("Exception retrieving output parameter FaultedDiskSuffix in method IsHotSpareActiveB", "IsHotSpareActiveB");
                        // Set primitive reference type to zero
                        a_lFaultedDiskSuffix[0] = 0L;
                        throw  e;
                    }
    
                }
                // The bus-id holder is the one addition over IsHotSpareActiveA. Matched by exact
                // name, like the other three.
                if (resparams[i].getName().compareTo("FaultedDiskBusID") == 0) {
                    try {
                        if ((resparams[i].getValue()).getType().isArray()) {
                            INaviValue[] naviValueArray = (resparams[i].getValue()).getAsArray();
    
                            a_lFaultedDiskBusID[0] = naviValueArray[0].getAsUInt();
                        }
                        else {
                            a_lFaultedDiskBusID[0] = (resparams[i].getValue()).getAsUInt();
                        }
                    }
                    catch (Exception e) {
                        JNfxLog.ERROR("Exception retrieving output parameter FaultedDiskBusID in method IsHotSpareActiveB", "IsHotSpareActiveB");
                        // Set primitive reference type to zero
                        a_lFaultedDiskBusID[0] = 0L;
                        throw  e;
                    }
    
                }
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public boolean UpdateLUN(JEV_LUN a_RightHandSide)
            throws Exception
    {
    // Declare return value.
        boolean rc = false;

            
        // The other LUN is sent by its instance name, taken from
        // getNaviObject().getInstanceName(), not as an object. A null argument throws
        // NullPointerException here, before any remote call and without a log entry.
        Param param_a_RightHandSide = new Param("RightHandSide", a_RightHandSide.getNaviObject().getInstanceName());
        INaviActualParameter[] paramsLocal = {param_a_RightHandSide};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("UpdateLUN", params, outParams);

        if (resultValue != null) {
            try {
                // The boolean comes straight from getAsBool; false is also the result when no
                // value comes back.
                rc = resultValue.getAsBool();
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method UpdateLUNobtaining return result", "UpdateLUN");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public JEV_SPSubsystem GetSPSubsystem()
            throws Exception
    {
    // Declare return value.
        JEV_SPSubsystem rc = null;

        // No arguments. The result is turned into an object with getAsObject, without the EV_ERROR
        // copy step, and wrapped by JEV_SPSubsystemFactory; the result is null when no value comes
        // back.
        INaviActualParameter[] params = new INaviActualParameter[0];
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("GetSPSubsystem", params, outParams);

        if (resultValue != null) {
            try {
                // getAsObject is used directly here, unlike the CopyObjectFromValue step used for
                // error results.
                INaviObject obj = resultValue.getAsObject();
                rc = JEV_SPSubsystemFactory.Create(obj, true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetSPSubsystemobtaining return result", "GetSPSubsystem");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public JEV_SPSubsystem GetSPSubsystemA()
            throws Exception
    {
    // Declare return value.
        JEV_SPSubsystem rc = null;

        // Same steps as GetSPSubsystem, calling the remote method GetSPSubsystemA instead.
        INaviActualParameter[] params = new INaviActualParameter[0];
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("GetSPSubsystemA", params, outParams);

        if (resultValue != null) {
            try {
                INaviObject obj = resultValue.getAsObject();
                rc = JEV_SPSubsystemFactory.Create(obj, true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetSPSubsystemAobtaining return result", "GetSPSubsystemA");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public boolean CompareInternals(JEV_LUN[] a_compareTo)
            throws Exception
    {
    // Declare return value.
        boolean rc = false;

            
        // a_compareTo is a one-element in-out holder. Element 0 is sent by instance name and may
        // be replaced by a new JEV_LUN built from the output. An empty array or a null element
        // fails here, before the call is sent.
        Param param_a_compareTo = new Param("compareTo", a_compareTo[0].getNaviObject().getInstanceName());
        INaviActualParameter[] paramsLocal = {param_a_compareTo};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        // The boolean result is converted before the compareTo output is examined.
        resultValue = _naviObject.executeMethod("CompareInternals", params, outParams);

        if (resultValue != null) {
            try {
                rc = resultValue.getAsBool();
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method CompareInternalsobtaining return result", "CompareInternals");
                throw  e;
            }
        }

        // Outputs are matched by name; only an entry named compareTo updates the holder.
        INaviActualParameter[] resparams = new INaviActualParameter[outParams.size()];
        resparams = (INaviActualParameter[])outParams.toArray(resparams);

        int iLen;
        iLen = resparams.length;
        for (int i = 0; i < iLen; i++) {
            if (resparams[i] != null) {// Retrieve and convert output parameters
    
                if (resparams[i].getName().compareTo("compareTo") == 0) {
                    try {
                        if ((resparams[i].getValue()).getType().isArray()) {
                            INaviValue[] naviValueArray = (resparams[i].getValue()).getAsArray();
                            // Unlike the numeric in-out wrappers, this branch checks for a null or
                            // empty array first, so an empty array leaves the holder unchanged
                            // instead of throwing.
                            if ((naviValueArray != null) && (naviValueArray.length > 0)) {
                                // getAsArray is called a second time rather than reusing
                                // naviValueArray; element 0 becomes a new JEV_LUN through
                                // JEV_LUNFactory.
                                a_compareTo[0] = JEV_LUNFactory.Create((resparams[i].getValue()).getAsArray()[0].getAsObject(), true);
                            }
                        }
                        else {
                            // A scalar output is wrapped directly, replacing the caller's object
                            // in slot 0.
                            a_compareTo[0] = JEV_LUNFactory.Create((resparams[i].getValue()).getAsObject(), true);
                        }
                    }
                    catch (Exception e) {
                        // On failure the slot is set to null before the rethrow, so the caller's
                        // original LUN reference in the array is lost.
                        JNfxLog.ERROR("Exception retrieving output parameter compareTo in method CompareInternals", "CompareInternals");
                        // Set reference type to zero
                        a_compareTo[0] = null;
                        throw  e;
                    }
    
                }
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    @Override
    public void OnObserverFire(JEV_Object a_updateSource)
            throws Exception
    {
    // No return value since the signature is void.

            
        Param param_a_updateSource = new Param("updateSource", a_updateSource.getNaviObject().getInstanceName());
        // Overrides JEV_LU and forwards the source object's instance name as updateSource. The
        // call has no return value, and a null a_updateSource throws NullPointerException on the
        // line above.
        INaviActualParameter[] paramsLocal = {param_a_updateSource};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        // The value returned by executeMethod is not examined, and outParams is not read, so only
        // exceptions from the call itself reach the caller.
        resultValue = _naviObject.executeMethod("OnObserverFire", params, outParams);

    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public boolean IsRAIDGroupedLUN(long[] a_rgNumber)
            throws Exception
    {
    // Declare return value.
        boolean rc = false;

            
        // a_rgNumber is a one-element in-out holder. Element 0 is sent as rgNumber and overwritten
        // if an rgNumber output comes back, for example {0} becomes {3} when the output is 3.
        Param param_a_rgNumber = new Param("rgNumber", a_rgNumber[0]);
        INaviActualParameter[] paramsLocal = {param_a_rgNumber};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("IsRAIDGroupedLUN", params, outParams);

        if (resultValue != null) {
            try {
                rc = resultValue.getAsBool();
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method IsRAIDGroupedLUNobtaining return result", "IsRAIDGroupedLUN");
                throw  e;
            }
        }

        // As in the other in-out wrappers, the outputs are scanned only after the boolean result
        // has been converted.
        INaviActualParameter[] resparams = new INaviActualParameter[outParams.size()];
        resparams = (INaviActualParameter[])outParams.toArray(resparams);

        int iLen;
        iLen = resparams.length;
        for (int i = 0; i < iLen; i++) {
            if (resparams[i] != null) {// Retrieve and convert output parameters
    
                // Only an output named exactly rgNumber updates the holder; any other name is
                // ignored.
                if (resparams[i].getName().compareTo("rgNumber") == 0) {
                    try {
                        if ((resparams[i].getValue()).getType().isArray()) {
                            INaviValue[] naviValueArray = (resparams[i].getValue()).getAsArray();
    
                            // Array outputs give up only element 0. An empty array throws, the
                            // slot becomes 0 and the exception is rethrown.
                            a_rgNumber[0] = naviValueArray[0].getAsUInt();
                        }
                        else {
                            a_rgNumber[0] = (resparams[i].getValue()).getAsUInt();
                        }
                    }
                    catch (Exception e) {
                        JNfxLog.ERROR("Exception retrieving output parameter rgNumber in method IsRAIDGroupedLUN", "IsRAIDGroupedLUN");
                        // Set primitive reference type to zero
                        a_rgNumber[0] = 0L;
                        throw  e;
                    }
    
                }
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public JEV_RAIDGroup GetParentRAIDGroup()
            throws Exception
    {
    // Declare return value.
        JEV_RAIDGroup rc = null;

        // No arguments. The result goes through getAsObject into JEV_RAIDGroupFactory; null when
        // no value comes back.
        INaviActualParameter[] params = new INaviActualParameter[0];
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("GetParentRAIDGroup", params, outParams);

        if (resultValue != null) {
            try {
                INaviObject obj = resultValue.getAsObject();
                rc = JEV_RAIDGroupFactory.Create(obj, true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetParentRAIDGroupobtaining return result", "GetParentRAIDGroup");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public boolean CanBindRAID5(long a_diskCount)
            throws Exception
    {
    // Declare return value.
        boolean rc = false;

            
        // Sends diskCount and returns the boolean answer. The CanBind* wrappers below differ only
        // in the remote method name; false is also returned when no value comes back.
        Param param_a_diskCount = new Param("diskCount", a_diskCount);
        INaviActualParameter[] paramsLocal = {param_a_diskCount};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("CanBindRAID5", params, outParams);

        if (resultValue != null) {
            try {
                rc = resultValue.getAsBool();
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method CanBindRAID5obtaining return result", "CanBindRAID5");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public boolean CanBindDisk(long a_diskCount)
            throws Exception
    {
    // Declare return value.
        boolean rc = false;

            
        // Same diskCount call, against the CanBindDisk method.
        Param param_a_diskCount = new Param("diskCount", a_diskCount);
        INaviActualParameter[] paramsLocal = {param_a_diskCount};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("CanBindDisk", params, outParams);

        if (resultValue != null) {
            try {
                rc = resultValue.getAsBool();
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method CanBindDiskobtaining return result", "CanBindDisk");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public boolean CanBindRAID1(long a_diskCount)
            throws Exception
    {
    // Declare return value.
        boolean rc = false;

            
        // Same diskCount call, against CanBindRAID1.
        Param param_a_diskCount = new Param("diskCount", a_diskCount);
        INaviActualParameter[] paramsLocal = {param_a_diskCount};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("CanBindRAID1", params, outParams);

        if (resultValue != null) {
            try {
                rc = resultValue.getAsBool();
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method CanBindRAID1obtaining return result", "CanBindRAID1");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public boolean CanBindRAID0(long a_diskCount)
            throws Exception
    {
    // Declare return value.
        boolean rc = false;

            
        // Same diskCount call, against CanBindRAID0.
        Param param_a_diskCount = new Param("diskCount", a_diskCount);
        INaviActualParameter[] paramsLocal = {param_a_diskCount};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("CanBindRAID0", params, outParams);

        if (resultValue != null) {
            try {
                rc = resultValue.getAsBool();
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method CanBindRAID0obtaining return result", "CanBindRAID0");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public boolean CanBindRAID3(long a_diskCount)
            throws Exception
    {
    // Declare return value.
        boolean rc = false;

            
        // Same diskCount call, against CanBindRAID3.
        Param param_a_diskCount = new Param("diskCount", a_diskCount);
        INaviActualParameter[] paramsLocal = {param_a_diskCount};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("CanBindRAID3", params, outParams);

        if (resultValue != null) {
            try {
                rc = resultValue.getAsBool();
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method CanBindRAID3obtaining return result", "CanBindRAID3");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public boolean CanBindHotSpare(long a_diskCount)
            throws Exception
    {
    // Declare return value.
        boolean rc = false;

            
        // Same diskCount call, against CanBindHotSpare.
        Param param_a_diskCount = new Param("diskCount", a_diskCount);
        INaviActualParameter[] paramsLocal = {param_a_diskCount};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("CanBindHotSpare", params, outParams);

        if (resultValue != null) {
            try {
                rc = resultValue.getAsBool();
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method CanBindHotSpareobtaining return result", "CanBindHotSpare");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public boolean CanBindRAID1_0(long a_diskCount)
            throws Exception
    {
    // Declare return value.
        boolean rc = false;

            
        // Same diskCount call, against CanBindRAID1_0.
        Param param_a_diskCount = new Param("diskCount", a_diskCount);
        INaviActualParameter[] paramsLocal = {param_a_diskCount};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("CanBindRAID1_0", params, outParams);

        if (resultValue != null) {
            try {
                rc = resultValue.getAsBool();
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method CanBindRAID1_0obtaining return result", "CanBindRAID1_0");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public boolean CanBindRAIDHi5(long a_diskCount)
            throws Exception
    {
    // Declare return value.
        boolean rc = false;

            
        // Same diskCount call, against CanBindRAIDHi5.
        Param param_a_diskCount = new Param("diskCount", a_diskCount);
        INaviActualParameter[] paramsLocal = {param_a_diskCount};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("CanBindRAIDHi5", params, outParams);

        if (resultValue != null) {
            try {
                rc = resultValue.getAsBool();
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method CanBindRAIDHi5obtaining return result", "CanBindRAIDHi5");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public long GetCapacityAsIfBound(long a_raidType, long a_diskCount, long a_totalCapacity)
            throws Exception
    {
    // Declare return value.
        long rc = 0;

            
        // Sends raidType, diskCount and totalCapacity, and reads the result with getAsUInt64; 0
        // when no value comes back. The capacity is computed remotely, not here.
        Param param_a_raidType = new Param("raidType", a_raidType);
            
        Param param_a_diskCount = new Param("diskCount", a_diskCount);
            
        // totalCapacity uses the three-argument Param constructor with true, as SetCfgCapacity
        // does for its capacity; the other two values use the two-argument form.
        Param param_a_totalCapacity = new Param("totalCapacity", a_totalCapacity, true);
        INaviActualParameter[] paramsLocal = {param_a_raidType, 
                    param_a_diskCount, 
                    param_a_totalCapacity};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("GetCapacityAsIfBound", params, outParams);

        if (resultValue != null) {
            try {
                rc = resultValue.getAsUInt64();
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetCapacityAsIfBoundobtaining return result", "GetCapacityAsIfBound");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public JEV_ERROR SetPrefetchSizeAndSegmentSize(long a_lPrefetchSize, long a_lSegementSize)
            throws Exception
    {
    // Declare return value.
        JEV_ERROR rc = null;

            
        // Sends both sizes in one call. The second parameter name is SegementSize, spelled as
        // written, which is a different name from the SegmentSize used by SetSegmentSize.
        Param param_a_lPrefetchSize = new Param("PrefetchSize", a_lPrefetchSize);
            
        Param param_a_lSegementSize = new Param("SegementSize", a_lSegementSize);
        INaviActualParameter[] paramsLocal = {param_a_lPrefetchSize, 
                    param_a_lSegementSize};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("SetPrefetchSizeAndSegmentSize", params, outParams);

        if (resultValue != null) {
            try {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(resultValue, "EV_ERROR");
                rc = JEV_ERRORFactory.Create(obj, true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetPrefetchSizeAndSegmentSizeobtaining return result", "SetPrefetchSizeAndSegmentSize");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public JEV_ERROR SetPrefetchMultiplierAndSegmentMultiplier(long a_lPrefetchMult, long a_lSegementMult)
            throws Exception
    {
    // Declare return value.
        JEV_ERROR rc = null;

            
        // Sends both multipliers in one call, under the names PrefetchMult and SegementMult as
        // written.
        Param param_a_lPrefetchMult = new Param("PrefetchMult", a_lPrefetchMult);
            
        Param param_a_lSegementMult = new Param("SegementMult", a_lSegementMult);
        INaviActualParameter[] paramsLocal = {param_a_lPrefetchMult, 
                    param_a_lSegementMult};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("SetPrefetchMultiplierAndSegmentMultiplier", params, outParams);

        if (resultValue != null) {
            try {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(resultValue, "EV_ERROR");
                rc = JEV_ERRORFactory.Create(obj, true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetPrefetchMultiplierAndSegmentMultiplierobtaining return result", "SetPrefetchMultiplierAndSegmentMultiplier");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public long[] GetDriveTypeList()
            throws Exception
    {
    // Declare return value.
        long[] rc = null;

        // Method form of the DriveTypeList property: no arguments, and the returned array is
        // unpacked through getAsUInt. Null when no value comes back, long[0] for an empty array.
        INaviActualParameter[] params = new INaviActualParameter[0];
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("GetDriveTypeList", params, outParams);

        if (resultValue != null) {
            try {
                INaviValue[] resultVector = resultValue.getAsArray();

                int resultSize = resultVector.length;
                rc = new long[resultSize];
                for (int i = 0; i < resultSize; ++i) {
                    rc[i] = resultVector[i].getAsUInt();
                }
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetDriveTypeListobtaining return result", "GetDriveTypeList");
                    throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public JEV_ERROR ClearCacheDirtyCondition(long a_password)
            throws Exception
    {
    // Declare return value.
        JEV_ERROR rc = null;

            
        // The long argument is sent as the "password" parameter and is not checked here. The
        // result is wrapped as EV_ERROR like the other setters.
        Param param_a_password = new Param("password", a_password);
        INaviActualParameter[] paramsLocal = {param_a_password};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("ClearCacheDirtyCondition", params, outParams);

        if (resultValue != null) {
            try {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(resultValue, "EV_ERROR");
                rc = JEV_ERRORFactory.Create(obj, true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method ClearCacheDirtyConditionobtaining return result", "ClearCacheDirtyCondition");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Method Execution
    // ---------------------------
    public JEV_ERROR SetCfgCapacity(long a_cfgCapacity)
            throws Exception
    {
    // Declare return value.
        JEV_ERROR rc = null;

            
        // Capacity is sent with the three-argument Param form and true. CfgCapacity reads it back
        // through getAsUInt64.
        Param param_a_cfgCapacity = new Param("cfgCapacity", a_cfgCapacity, true);
        INaviActualParameter[] paramsLocal = {param_a_cfgCapacity};
        INaviActualParameter[] params = paramsLocal;
        // Now invoke the wbem API.
        ParamArrayList outParams = new ParamArrayList();
        INaviValue resultValue = null;

        resultValue = _naviObject.executeMethod("SetCfgCapacity", params, outParams);

        if (resultValue != null) {
            try {
                INaviObject obj = WrapperUtility.CopyObjectFromValue(resultValue, "EV_ERROR");
                rc = JEV_ERRORFactory.Create(obj, true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetCfgCapacityobtaining return result", "SetCfgCapacity");
                throw  e;
            }
        }

        return rc;
    }

    // ---------------------------
    // Association Querying
    // ---------------------------
    public JEV_DiskDevice[] EV_HasDisk(String[] propVector)
    {
        // Association queries declare no checked exceptions. The association name and the result
        // class name are passed together, and the same propVector is used both for the query and
        // for each wrapper.
        JEV_DiskDevice[] rc = null;

        // Execute the association query, get repository handle of related objects.
        INaviValue[] theValue =
                _naviObject.associators("EV_HasDisk", "EV_DiskDevice", propVector);
        // Convert INaviValue array to array of INaviObjects.
        INaviObject[] naviObjectList =
                CIMAPI.NaviValuesToNaviObjects(theValue);

        // If result list 0-length, then return null, indicating no objects.
        if (naviObjectList == null || naviObjectList.length == 0) {
            // A null or empty result gives null rather than an empty array, so callers must test
            // for null before iterating.
            return rc;
        }

        int numObjects = naviObjectList.length;
        // The output array has exactly one wrapper per related object, in the order the query
        // returned them.
        rc = new JEV_DiskDevice[numObjects];
        for (int i = 0; i < numObjects; ++i) {
            // Each wrapper is built with propVector, which the factory receives as given.
            rc[i] =
                    JEV_DiskDeviceFactory.Create(naviObjectList[i], propVector);
        }

        return rc;
    }

    // ---------------------------
    // Association Querying
    // ---------------------------
    public JEV_DiskPartition[] EV_HasPartition(String[] propVector)
    {
        // Same steps as EV_HasDisk, for EV_HasPartition and EV_DiskPartition; null when nothing is
        // related.
        JEV_DiskPartition[] rc = null;

        // Execute the association query, get repository handle of related objects.
        INaviValue[] theValue =
                _naviObject.associators("EV_HasPartition", "EV_DiskPartition", propVector);
        // Convert INaviValue array to array of INaviObjects.
        INaviObject[] naviObjectList =
                CIMAPI.NaviValuesToNaviObjects(theValue);

        // If result list 0-length, then return null, indicating no objects.
        if (naviObjectList == null || naviObjectList.length == 0) {
            return rc;
        }

        // One JEV_DiskPartition per returned object, created through its factory.
        int numObjects = naviObjectList.length;
        rc = new JEV_DiskPartition[numObjects];
        for (int i = 0; i < numObjects; ++i) {
            rc[i] =
                    JEV_DiskPartitionFactory.Create(naviObjectList[i], propVector);
        }

        return rc;
    }

    // ---------------------------
    // Association Querying
    // ---------------------------
    public JEV_SPSubsystem[] EV_HasSPSubsystem(String[] propVector)
    {
        // Same steps, for EV_HasSPSubsystem. GetSPSubsystem fetches a single subsystem by calling
        // a method instead.
        JEV_SPSubsystem[] rc = null;

        // Execute the association query, get repository handle of related objects.
        INaviValue[] theValue =
                _naviObject.associators("EV_HasSPSubsystem", "EV_SPSubsystem", propVector);
        // Convert INaviValue array to array of INaviObjects.
        INaviObject[] naviObjectList =
                CIMAPI.NaviValuesToNaviObjects(theValue);

        // If result list 0-length, then return null, indicating no objects.
        if (naviObjectList == null || naviObjectList.length == 0) {
            return rc;
        }

        // One wrapper per related subsystem, in returned order.
        int numObjects = naviObjectList.length;
        rc = new JEV_SPSubsystem[numObjects];
        for (int i = 0; i < numObjects; ++i) {
            rc[i] =
                    JEV_SPSubsystemFactory.Create(naviObjectList[i], propVector);
        }

        return rc;
    }

    // ---------------------------
    // Association Querying
    // ---------------------------
    public JEV_RAIDGroup[] EV_HasParentRAIDGroup(String[] propVector)
    {
        // Same steps, for EV_HasParentRAIDGroup. GetParentRAIDGroup returns one group through a
        // method call instead.
        JEV_RAIDGroup[] rc = null;

        // Execute the association query, get repository handle of related objects.
        INaviValue[] theValue =
                _naviObject.associators("EV_HasParentRAIDGroup", "EV_RAIDGroup", propVector);
        // Convert INaviValue array to array of INaviObjects.
        INaviObject[] naviObjectList =
                CIMAPI.NaviValuesToNaviObjects(theValue);

        // If result list 0-length, then return null, indicating no objects.
        if (naviObjectList == null || naviObjectList.length == 0) {
            return rc;
        }

        // One JEV_RAIDGroup per related object.
        int numObjects = naviObjectList.length;
        rc = new JEV_RAIDGroup[numObjects];
        for (int i = 0; i < numObjects; ++i) {
            rc[i] =
                    JEV_RAIDGroupFactory.Create(naviObjectList[i], propVector);
        }

        return rc;
    }

    // ---------------------------
    // Association Querying
    // ---------------------------
    public JNaviProvision_ThinPool[] NaviProvision_ThinPoolHasEVLUNs(String[] propVector)
    {
        // Same association steps with NaviProvision_ThinPoolHasEVLUNs and its result class; null
        // when nothing is related.
        JNaviProvision_ThinPool[] rc = null;

        // Execute the association query, get repository handle of related objects.
        INaviValue[] theValue =
                _naviObject.associators("NaviProvision_ThinPoolHasEVLUNs", "NaviProvision_ThinPool", propVector);
        // Convert INaviValue array to array of INaviObjects.
        INaviObject[] naviObjectList =
                CIMAPI.NaviValuesToNaviObjects(theValue);

        // If result list 0-length, then return null, indicating no objects.
        if (naviObjectList == null || naviObjectList.length == 0) {
            return rc;
        }

        // One JNaviProvision_ThinPool wrapper per related object, in returned order.
        int numObjects = naviObjectList.length;
        rc = new JNaviProvision_ThinPool[numObjects];
        for (int i = 0; i < numObjects; ++i) {
            rc[i] =
                    JNaviProvision_ThinPoolFactory.Create(naviObjectList[i], propVector);
        }

        return rc;
    }

    // ---------------------------
    // Association Querying
    // ---------------------------
    public JNaviProvision_ProcessObject[] NaviProvision_FLUHasProcessObject(String[] propVector)
    {
        // Same association steps with NaviProvision_FLUHasProcessObject; the null-or-empty check
        // and per-object wrapping are unchanged.
        JNaviProvision_ProcessObject[] rc = null;

        // Execute the association query, get repository handle of related objects.
        INaviValue[] theValue =
                _naviObject.associators("NaviProvision_FLUHasProcessObject", "NaviProvision_ProcessObject", propVector);
        // Convert INaviValue array to array of INaviObjects.
        INaviObject[] naviObjectList =
                CIMAPI.NaviValuesToNaviObjects(theValue);

        // If result list 0-length, then return null, indicating no objects.
        if (naviObjectList == null || naviObjectList.length == 0) {
            return rc;
        }

        // One JNaviProvision_ProcessObject wrapper per related object, each built with the same
        // propVector.
        int numObjects = naviObjectList.length;
        rc = new JNaviProvision_ProcessObject[numObjects];
        for (int i = 0; i < numObjects; ++i) {
            rc[i] =
                    JNaviProvision_ProcessObjectFactory.Create(naviObjectList[i], propVector);
        }

        return rc;
    }

}
