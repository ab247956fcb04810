/*
 * Wraps one remote subsystem object, reached through the inherited _naviObject, so GUI code can
 * read its properties, call its named methods and follow its associations as typed Java calls.
 * Property getters call testProperty, fetch the named property, convert its value, and log then
 * rethrow on failure. Command methods pack arguments into named Param objects and call
 * executeMethod. They convert any return value through a factory, then copy matching output
 * parameters back into slot 0 of the caller's array arguments. Association methods call
 * associators, turn the results into INaviObjects with CIMAPI and wrap each one, returning null
 * rather than an empty array when nothing comes back.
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
 * Declares no fields of its own. Every getter, command and association call goes through
 * _naviObject each time it runs, so nothing is cached at this level. Array arguments such as
 * Disk[] or Lun[] work as one-slot in-out holders: element 0 is sent by instance name and may be
 * replaced when the call returns.
 */
public class JEV_SPSubsystemAuto extends JEV_Subsystem {

    /**
     * Hands the wrapped object to the superclass unchanged. None of the four constructors adds
     * logic of its own, so connect and bindProperties mean whatever JEV_Subsystem does with them.
     */
    public JEV_SPSubsystemAuto(INaviObject obj) {
        super(obj);
    }

    public JEV_SPSubsystemAuto(INaviObject obj, boolean connect) {
        super(obj, connect);
    }

    public JEV_SPSubsystemAuto(INaviObject obj, String[] bindProperties) {
        super(obj, bindProperties);
    }

    public JEV_SPSubsystemAuto(INaviObject obj, boolean connect, String[] bindProperties) {
        super(obj, connect, bindProperties);
    }

    /**
     * Reads NumberOfSPs with getAsUInt and returns it as a long. Every scalar getter in this class
     * has this shape: testProperty, then getPropertyByName(name).getValue(), then one conversion
     * call inside a try that logs and rethrows.
     */
    public long NumberOfSPs() throws Exception {
        // This is only a placeholder. A successful read always overwrites it and a failed read
        // throws, so this method never returns the 0.
        long propertyValue = 0;
        // This call sits outside the try, so anything testProperty throws skips the log line
        // below. It uses the same name string as the lookup, so keep the two in step if a property
        // is renamed.
        testProperty("NumberOfSPs");

        try {
            // If getPropertyByName yields null, getValue raises a NullPointerException here, and
            // the catch treats it like any other failure.
            INaviValue vals = _naviObject.getPropertyByName("NumberOfSPs").getValue();
            propertyValue = vals.getAsUInt();
        } catch (Exception e) {
            // Logs a fixed message naming the property. It then rethrows the same exception
            // object, so callers still see the original type and stack trace.
            JNfxLog.ERROR("Exception detected obtaining property NumberOfSPs"
                                   + " in class EV_SPSubsystem", "EV_SPSubsystem");
            throw e;
        }
        return propertyValue;
    }

    /**
     * Reads NumberOfLUNs with the same steps as NumberOfSPs. A failed fetch or conversion is
     * logged and rethrown, never turned into 0.
     */
    public long NumberOfLUNs() throws Exception {
        long propertyValue = 0;
        testProperty("NumberOfLUNs");

        try {
            INaviValue vals = _naviObject.getPropertyByName("NumberOfLUNs").getValue();
            propertyValue = vals.getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfLUNs"
                                   + " in class EV_SPSubsystem", "EV_SPSubsystem");
            throw e;
        }
        return propertyValue;
    }

    /**
     * Reads MaxRaidGroupNumber through getAsUInt. A value the converter rejects is logged and
     * rethrown rather than clamped or replaced.
     */
    public long MaxRaidGroupNumber() throws Exception {
        long propertyValue = 0;
        testProperty("MaxRaidGroupNumber");

        try {
            INaviValue vals = _naviObject.getPropertyByName("MaxRaidGroupNumber").getValue();
            propertyValue = vals.getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property MaxRaidGroupNumber"
                                   + " in class EV_SPSubsystem", "EV_SPSubsystem");
            throw e;
        }
        return propertyValue;
    }

    /**
     * Boolean form of the property read, using getAsBool. The false default is never returned,
     * because a failed read throws instead.
     */
    public boolean IsRAID3Supported() throws Exception {
        boolean propertyValue = false;
        testProperty("IsRAID3Supported");

        try {
            INaviValue vals = _naviObject.getPropertyByName("IsRAID3Supported").getValue();
            propertyValue = vals.getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsRAID3Supported"
                                   + " in class EV_SPSubsystem", "EV_SPSubsystem");
            throw e;
        }
        return propertyValue;
    }

    /**
     * Reads IsRAID3WriteBufferingSupported as a boolean. The lookup is split over two lines but is
     * the same getPropertyByName(...).getValue() chain as in the other getters.
     */
    public boolean IsRAID3WriteBufferingSupported() throws Exception {
        boolean propertyValue = false;
        testProperty("IsRAID3WriteBufferingSupported");

        try {
            INaviValue vals = _naviObject.getPropertyByName("IsRAID3WriteBufferingSupported")
                    .getValue();
            propertyValue = vals.getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsRAID3WriteBufferingSupported"
                                   + " in class EV_SPSubsystem", "EV_SPSubsystem");
            throw e;
        }
        return propertyValue;
    }

    /**
     * Reads HighWatermark as a number. SetHighWatermark, SetWatermarks and
     * SetMultipleCacheParameters below send a HighWatermark argument through executeMethod; this
     * getter only reads.
     */
    public long HighWatermark() throws Exception {
        long propertyValue = 0;
        testProperty("HighWatermark");

        try {
            INaviValue vals = _naviObject.getPropertyByName("HighWatermark").getValue();
            propertyValue = vals.getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property HighWatermark"
                                   + " in class EV_SPSubsystem", "EV_SPSubsystem");
            throw e;
        }
        return propertyValue;
    }

    /**
     * Reads LowWatermark. SetWatermarks sends it together with HighWatermark in one call, and
     * SetLowWatermark sends it alone.
     */
    public long LowWatermark() throws Exception {
        long propertyValue = 0;
        testProperty("LowWatermark");

        try {
            INaviValue vals = _naviObject.getPropertyByName("LowWatermark").getValue();
            propertyValue = vals.getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property LowWatermark"
                                   + " in class EV_SPSubsystem", "EV_SPSubsystem");
            throw e;
        }
        return propertyValue;
    }

    /**
     * Reads PageSize as a number. SetPageSize, SetMultipleCacheParameters and SetMemoryPartitions
     * each pass a PageSize argument of their own through executeMethod.
     */
    public long PageSize() throws Exception {
        long propertyValue = 0;
        testProperty("PageSize");

        try {
            INaviValue vals = _naviObject.getPropertyByName("PageSize").getValue();
            propertyValue = vals.getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property PageSize"
                                   + " in class EV_SPSubsystem", "EV_SPSubsystem");
            throw e;
        }
        return propertyValue;
    }

    /**
     * Reads IsWriteCacheMirrored as a boolean. SetWriteCacheMirroring and the EnableMirroring slot
     * of SetMultipleCacheParameters send the matching flag.
     */
    public boolean IsWriteCacheMirrored() throws Exception {
        boolean propertyValue = false;
        testProperty("IsWriteCacheMirrored");

        try {
            INaviValue vals = _naviObject.getPropertyByName("IsWriteCacheMirrored").getValue();
            propertyValue = vals.getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsWriteCacheMirrored"
                                   + " in class EV_SPSubsystem", "EV_SPSubsystem");
            throw e;
        }
        return propertyValue;
    }

    /**
     * Reads WriteCacheEnable as a boolean. It is fetched by its own name, apart from
     * WriteCacheState and WriteCacheStateAsString, which have their own getters.
     */
    public boolean WriteCacheEnable() throws Exception {
        boolean propertyValue = false;
        testProperty("WriteCacheEnable");

        try {
            INaviValue vals = _naviObject.getPropertyByName("WriteCacheEnable").getValue();
            propertyValue = vals.getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property WriteCacheEnable"
                                   + " in class EV_SPSubsystem", "EV_SPSubsystem");
            throw e;
        }
        return propertyValue;
    }

    /**
     * Reads WriteCacheState as a number. This class attaches no meaning to the number, and the
     * text form comes from WriteCacheStateAsString as a separate property.
     */
    public long WriteCacheState() throws Exception {
        long propertyValue = 0;
        testProperty("WriteCacheState");

        try {
            INaviValue vals = _naviObject.getPropertyByName("WriteCacheState").getValue();
            propertyValue = vals.getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property WriteCacheState"
                                   + " in class EV_SPSubsystem", "EV_SPSubsystem");
            throw e;
        }
        return propertyValue;
    }

    /**
     * String form of the property read, using getAsString. The "unavailable" default is never
     * returned, because a failed read throws rather than falling back to it.
     */
    public String WriteCacheStateAsString() throws Exception {
        String propertyValue = "unavailable";
        testProperty("WriteCacheStateAsString");

        try {
            INaviValue vals = _naviObject.getPropertyByName("WriteCacheStateAsString").getValue();
            propertyValue = vals.getAsString();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property WriteCacheStateAsString"
                                   + " in class EV_SPSubsystem", "EV_SPSubsystem");
            throw e;
        }
        return propertyValue;
    }

    /**
     * Reads AvailableRAID3Memory as a number, with the same test, fetch, convert and rethrow steps
     * as the other numeric getters.
     */
    public long AvailableRAID3Memory() throws Exception {
        long propertyValue = 0;
        testProperty("AvailableRAID3Memory");

        try {
            INaviValue vals = _naviObject.getPropertyByName("AvailableRAID3Memory").getValue();
            propertyValue = vals.getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property AvailableRAID3Memory"
                                   + " in class EV_SPSubsystem", "EV_SPSubsystem");
            throw e;
        }
        return propertyValue;
    }

    /**
     * Reads the IsElmo property as a boolean. Failures are logged under that property name and
     * rethrown.
     */
    public boolean IsElmo() throws Exception {
        boolean propertyValue = false;
        testProperty("IsElmo");

        try {
            INaviValue vals = _naviObject.getPropertyByName("IsElmo").getValue();
            propertyValue = vals.getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsElmo"
                                   + " in class EV_SPSubsystem", "EV_SPSubsystem");
            throw e;
        }
        return propertyValue;
    }

    /**
     * Reads IsDiskZeroingSupported as a boolean. ZeroDisk, ZeroUnboundDisks and ZeroDiskList below
     * do not call it, so a caller that wants the check must make it first.
     */
    public boolean IsDiskZeroingSupported() throws Exception {
        boolean propertyValue = false;
        testProperty("IsDiskZeroingSupported");

        try {
            INaviValue vals = _naviObject.getPropertyByName("IsDiskZeroingSupported").getValue();
            propertyValue = vals.getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsDiskZeroingSupported"
                                   + " in class EV_SPSubsystem", "EV_SPSubsystem");
            throw e;
        }
        return propertyValue;
    }

    /**
     * Reads NumberOfLUs, which is fetched by its own name, separately from NumberOfLUNs.
     */
    public long NumberOfLUs() throws Exception {
        long propertyValue = 0;
        testProperty("NumberOfLUs");

        try {
            INaviValue vals = _naviObject.getPropertyByName("NumberOfLUs").getValue();
            propertyValue = vals.getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfLUs"
                                   + " in class EV_SPSubsystem", "EV_SPSubsystem");
            throw e;
        }
        return propertyValue;
    }

    /**
     * Reads NumberOfConcreteLUs as a number. GetConcreteLUByNumber and EV_HasConcreteLU return the
     * objects themselves.
     */
    public long NumberOfConcreteLUs() throws Exception {
        long propertyValue = 0;
        testProperty("NumberOfConcreteLUs");

        try {
            INaviValue vals = _naviObject.getPropertyByName("NumberOfConcreteLUs").getValue();
            propertyValue = vals.getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfConcreteLUs"
                                   + " in class EV_SPSubsystem", "EV_SPSubsystem");
            throw e;
        }
        return propertyValue;
    }

    /**
     * Reads NumberOfThinLUs as a number. GetThinLUList and EV_HasThinLU return the matching
     * objects rather than a count.
     */
    public long NumberOfThinLUs() throws Exception {
        long propertyValue = 0;
        testProperty("NumberOfThinLUs");

        try {
            INaviValue vals = _naviObject.getPropertyByName("NumberOfThinLUs").getValue();
            propertyValue = vals.getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfThinLUs"
                                   + " in class EV_SPSubsystem", "EV_SPSubsystem");
            throw e;
        }
        return propertyValue;
    }

    /**
     * Reads NumberOfInternalLUNs as a number. The internal LUN lookups and associations further
     * down return the objects.
     */
    public long NumberOfInternalLUNs() throws Exception {
        long propertyValue = 0;
        testProperty("NumberOfInternalLUNs");

        try {
            INaviValue vals = _naviObject.getPropertyByName("NumberOfInternalLUNs").getValue();
            propertyValue = vals.getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfInternalLUNs"
                                   + " in class EV_SPSubsystem", "EV_SPSubsystem");
            throw e;
        }
        return propertyValue;
    }

    /**
     * Reads AreSLUsInSubsystem as a boolean flag, fetched separately from the NumberOfSLUs count.
     */
    public boolean AreSLUsInSubsystem() throws Exception {
        boolean propertyValue = false;
        testProperty("AreSLUsInSubsystem");

        try {
            INaviValue vals = _naviObject.getPropertyByName("AreSLUsInSubsystem").getValue();
            propertyValue = vals.getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property AreSLUsInSubsystem"
                                   + " in class EV_SPSubsystem", "EV_SPSubsystem");
            throw e;
        }
        return propertyValue;
    }

    /**
     * Reads NumberOfSLUs as a number. GetSLUByName, GetSLUByWWN, GetSLUBySLUNumber and EV_HasSLU
     * fetch the objects themselves.
     */
    public long NumberOfSLUs() throws Exception {
        long propertyValue = 0;
        testProperty("NumberOfSLUs");

        try {
            INaviValue vals = _naviObject.getPropertyByName("NumberOfSLUs").getValue();
            propertyValue = vals.getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfSLUs"
                                   + " in class EV_SPSubsystem", "EV_SPSubsystem");
            throw e;
        }
        return propertyValue;
    }

    /**
     * Reads MaxLuns as a number through getAsUInt. It is a property distinct from MaxLunNumbers
     * below.
     */
    public long MaxLuns() throws Exception {
        long propertyValue = 0;
        testProperty("MaxLuns");

        try {
            INaviValue vals = _naviObject.getPropertyByName("MaxLuns").getValue();
            propertyValue = vals.getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property MaxLuns"
                                   + " in class EV_SPSubsystem", "EV_SPSubsystem");
            throw e;
        }
        return propertyValue;
    }

    /**
     * Reads IsVaultFaultOverrideSupported as a boolean. The lookup chain is wrapped over two
     * lines, but the steps are the same as in the other getters.
     */
    public boolean IsVaultFaultOverrideSupported() throws Exception {
        boolean propertyValue = false;
        testProperty("IsVaultFaultOverrideSupported");

        try {
            INaviValue vals = _naviObject.getPropertyByName("IsVaultFaultOverrideSupported")
                    .getValue();
            propertyValue = vals.getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsVaultFaultOverrideSupported"
                                   + " in class EV_SPSubsystem", "EV_SPSubsystem");
            throw e;
        }
        return propertyValue;
    }

    /**
     * Reads IsVaultFaultOverrideEnabled as a boolean. SetVaultFaultOverride sends the matching
     * EnableBoolean flag.
     */
    public boolean IsVaultFaultOverrideEnabled() throws Exception {
        boolean propertyValue = false;
        testProperty("IsVaultFaultOverrideEnabled");

        try {
            INaviValue vals = _naviObject.getPropertyByName("IsVaultFaultOverrideEnabled")
                    .getValue();
            propertyValue = vals.getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsVaultFaultOverrideEnabled"
                                   + " in class EV_SPSubsystem", "EV_SPSubsystem");
            throw e;
        }
        return propertyValue;
    }

    /**
     * Reads IsGWCASupported as a boolean. SetGWCAEnabled does not call it before sending its flag.
     */
    public boolean IsGWCASupported() throws Exception {
        boolean propertyValue = false;
        testProperty("IsGWCASupported");

        try {
            INaviValue vals = _naviObject.getPropertyByName("IsGWCASupported").getValue();
            propertyValue = vals.getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsGWCASupported"
                                   + " in class EV_SPSubsystem", "EV_SPSubsystem");
            throw e;
        }
        return propertyValue;
    }

    /**
     * Reads IsGWCAEnabled as a boolean. It is read back from the property, so after SetGWCAEnabled
     * a fresh call is needed to see any change.
     */
    public boolean IsGWCAEnabled() throws Exception {
        boolean propertyValue = false;
        testProperty("IsGWCAEnabled");

        try {
            INaviValue vals = _naviObject.getPropertyByName("IsGWCAEnabled").getValue();
            propertyValue = vals.getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsGWCAEnabled"
                                   + " in class EV_SPSubsystem", "EV_SPSubsystem");
            throw e;
        }
        return propertyValue;
    }

    /**
     * Reads MaxLunNumbers, fetched by its own name, separately from MaxLuns.
     */
    public long MaxLunNumbers() throws Exception {
        long propertyValue = 0;
        testProperty("MaxLunNumbers");

        try {
            INaviValue vals = _naviObject.getPropertyByName("MaxLunNumbers").getValue();
            propertyValue = vals.getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property MaxLunNumbers"
                                   + " in class EV_SPSubsystem", "EV_SPSubsystem");
            throw e;
        }
        return propertyValue;
    }

    /**
     * Reads MaxStorageGroups as a number through getAsUInt, logging and rethrowing on failure.
     */
    public long MaxStorageGroups() throws Exception {
        long propertyValue = 0;
        testProperty("MaxStorageGroups");

        try {
            INaviValue vals = _naviObject.getPropertyByName("MaxStorageGroups").getValue();
            propertyValue = vals.getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property MaxStorageGroups"
                                   + " in class EV_SPSubsystem", "EV_SPSubsystem");
            throw e;
        }
        return propertyValue;
    }

    /**
     * Reads MaxHBAs as a number with the same steps as the other numeric getters.
     */
    public long MaxHBAs() throws Exception {
        long propertyValue = 0;
        testProperty("MaxHBAs");

        try {
            INaviValue vals = _naviObject.getPropertyByName("MaxHBAs").getValue();
            propertyValue = vals.getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property MaxHBAs"
                                   + " in class EV_SPSubsystem", "EV_SPSubsystem");
            throw e;
        }
        return propertyValue;
    }

    /**
     * Reads IsLUNShrinkSupported as a boolean. A failed conversion is logged under that property
     * name and rethrown.
     */
    public boolean IsLUNShrinkSupported() throws Exception {
        boolean propertyValue = false;
        testProperty("IsLUNShrinkSupported");

        try {
            INaviValue vals = _naviObject.getPropertyByName("IsLUNShrinkSupported").getValue();
            propertyValue = vals.getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property IsLUNShrinkSupported"
                                   + " in class EV_SPSubsystem", "EV_SPSubsystem");
            throw e;
        }
        return propertyValue;
    }

    /**
     * Asks the remote object whether it equals compareTo[0], sent by instance name, and returns
     * the boolean result. The result is false when executeMethod returns null. compareTo is an
     * in-out slot: if the reply carries an output parameter named compareTo, element 0 is replaced
     * by a new JEV_SPSubsystem built from it.
     */
    public boolean IsEqual(JEV_SPSubsystem[] compareTo) throws Exception {
        boolean returnValue = false;
        // Only element 0 is read. An empty array throws ArrayIndexOutOfBoundsException, and a null
        // element throws NullPointerException, before anything is sent.
        Param p1 = new Param("compareTo", compareTo[0].getNaviObject().getInstanceName());
        INaviActualParameter[] in_parms = {
                p1
        };

        // Starts empty and is handed to executeMethod, so output parameters can be read back from
        // it once the return value has been handled.
        ParamArrayList out_parms = new ParamArrayList();

        // Exceptions raised by executeMethod itself are not caught in this method; they reach the
        // caller with no log line from here.
        INaviValue tmp = _naviObject.executeMethod("IsEqual", in_parms, out_parms);

        // A null return leaves returnValue false. The output loop below still runs, so
        // compareTo[0] can change even when there is no result value.
        if (null != tmp) {
            try {
                returnValue = tmp.getAsBool();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method IsEqual"
                                       + "obtaining return result", "IsEqual");
                throw e;
            }
        }

        // Makes a typed array of the output list so its entries can be scanned by index.
        INaviActualParameter[] out_array = (INaviActualParameter[]) (out_parms
                .toArray(new INaviActualParameter[out_parms.size()]));

        for (int i = 0; i < out_array.length; i++) {
            // Null entries are skipped and entries with other names are ignored. If several
            // entries are named compareTo, each one overwrites the slot in turn and the last one
            // wins.
            if (null != out_array[i]) {
                if (0 == out_array[i].getName().compareTo("compareTo")) {
                    try {
                        // The output can come back as one object or wrapped in an array. For an
                        // array only element 0 is used. For example, two objects give a wrapper of
                        // the first, and an empty or null array leaves compareTo[0] as it was.
                        if (out_array[i].getValue().getType().isArray()) {
                            INaviValue[] dummy = out_array[i].getValue().getAsArray();
                            if (null != dummy) {
                                if (dummy.length > 0) {
                                    // The true argument is passed to the factory the same way for
                                    // every wrapper this class builds from an output or return
                                    // value.
                                    compareTo[0] = (JEV_SPSubsystem) JEV_SPSubsystemFactory
                                            .Create(dummy[0].getAsObject(), true);
                                }
                            }
                        } else {
                            compareTo[0] = (JEV_SPSubsystem) JEV_SPSubsystemFactory
                                    .Create(out_array[i].getValue().getAsObject(), true);
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception retrieving output parameter"
                                + " compareTo in method IsEqual", "IsEqual");
                        // On a conversion failure the slot is cleared before rethrowing, so the
                        // caller's array no longer holds the object it passed in.
                        compareTo[0] = null;
                        throw e;
                    }
                }
            }
        }
        return (returnValue);
    }

    /**
     * Sends spSuffix as the only input and returns the boolean result. A null return from
     * executeMethod also gives false, the same value as a real negative answer. No output
     * parameters are read, so out_parms is passed only because executeMethod takes one.
     */
    public boolean IsSPHostConnAvailable(long spSuffix) throws Exception {
        boolean returnValue = false;
        Param p1 = new Param("spSuffix", spSuffix);
        INaviActualParameter[] in_parms = {
                p1
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("IsSPHostConnAvailable", in_parms, out_parms);

        if (null != tmp) {
            try {
                // A value that cannot be read as a boolean is logged and rethrown, never turned
                // into false.
                returnValue = tmp.getAsBool();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method IsSPHostConnAvailable"
                                       + "obtaining return result", "IsSPHostConnAvailable");
                throw e;
            }
        }
        return (returnValue);
    }

    /**
     * Asks about statistics logging for the SP chosen by SPIndex. A null return yields false, just
     * as in IsSPHostConnAvailable.
     */
    public boolean IsStatisticsLoggingEnabled(long SPIndex) throws Exception {
        boolean returnValue = false;
        Param p1 = new Param("SPIndex", SPIndex);
        INaviActualParameter[] in_parms = {
                p1
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("IsStatisticsLoggingEnabled", in_parms, out_parms);

        if (null != tmp) {
            try {
                returnValue = tmp.getAsBool();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method IsStatisticsLoggingEnabled"
                                       + "obtaining return result", "IsStatisticsLoggingEnabled");
                throw e;
            }
        }
        return (returnValue);
    }

    /**
     * Sends EnableBoolean then SPIndex and returns the outcome as a JEV_ERROR. The raw return is
     * first copied into an EV_ERROR object by WrapperUtility.CopyObjectFromValue, then wrapped by
     * JEV_ERRORFactory. A null return gives a null JEV_ERROR, so callers must check for null
     * before reading it.
     */
    public JEV_ERROR SetStatisticsLoggingState(boolean EnableBoolean, long SPIndex) throws Exception {
        JEV_ERROR rv = null;
        Param p1 = new Param("EnableBoolean", EnableBoolean);
        Param p2 = new Param("SPIndex", SPIndex);
        INaviActualParameter[] in_parms = {
                p1, p2
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("SetStatisticsLoggingState", in_parms, out_parms);

        // Only a non-null return is converted. If the copy or the factory fails, the failure is
        // logged and rethrown, and the caller gets no JEV_ERROR.
        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                                                                  .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetStatisticsLoggingState"
                                       + "obtaining return result", "SetStatisticsLoggingState");
                throw e;
            }
        }
        return (rv);
    }

    /**
     * Sends SPIndex alone and returns the wrapped EV_ERROR, or null when executeMethod returns
     * nothing. There are no output parameters to copy back.
     */
    public JEV_ERROR ResetStatisticsLogging(long SPIndex) throws Exception {
        JEV_ERROR rv = null;
        Param p1 = new Param("SPIndex", SPIndex);
        INaviActualParameter[] in_parms = {
                p1
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("ResetStatisticsLogging", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                                                                  .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method ResetStatisticsLogging"
                                       + "obtaining return result", "ResetStatisticsLogging");
                throw e;
            }
        }
        return (rv);
    }

    /**
     * Sends the file name and the three flags, each under its own Param name, in the order the
     * signature lists them. Returns the wrapped EV_ERROR, or null when the call returns nothing.
     * No argument is written back.
     */
    public JEV_ERROR DownloadFirmware(String Filename, boolean ColdRebootAfter, boolean FileIsOnClient,
                                      boolean WarmRebootAfter) throws Exception {
        JEV_ERROR rv = null;
        Param p1 = new Param("Filename", Filename);
        Param p2 = new Param("ColdRebootAfter", ColdRebootAfter);
        Param p3 = new Param("FileIsOnClient", FileIsOnClient);
        Param p4 = new Param("WarmRebootAfter", WarmRebootAfter);
        INaviActualParameter[] in_parms = {
                p1, p2, p3, p4
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("DownloadFirmware", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                                                                  .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method DownloadFirmware"
                                       + "obtaining return result", "DownloadFirmware");
                throw e;
            }
        }
        return (rv);
    }

    /**
     * Six-argument form of the firmware download. It adds the host where the file lives and an
     * IsDiskFirmware flag, and lists the reboot flags in a different order from DownloadFirmware.
     * Each value is still sent under its own Param name.
     */
    public JEV_ERROR DownloadFirmwareA(String AbsoluteFilename, String HostnameWhereFileResides,
                                       boolean FileIsOnClient, boolean ColdRebootAfter, boolean IsDiskFirmware,
                                       boolean WarmRebootAfter) throws Exception {
        JEV_ERROR rv = null;
        Param p1 = new Param("AbsoluteFilename", AbsoluteFilename);
        Param p2 = new Param("HostnameWhereFileResides", HostnameWhereFileResides);
        Param p3 = new Param("FileIsOnClient", FileIsOnClient);
        Param p4 = new Param("ColdRebootAfter", ColdRebootAfter);
        Param p5 = new Param("IsDiskFirmware", IsDiskFirmware);
        Param p6 = new Param("WarmRebootAfter", WarmRebootAfter);
        INaviActualParameter[] in_parms = {
                p1, p2, p3, p4, p5, p6
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("DownloadFirmwareA", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                                                                  .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method DownloadFirmwareA"
                                       + "obtaining return result", "DownloadFirmwareA");
                throw e;
            }
        }
        return (rv);
    }

    /**
     * Sends the target directory, its host, a device name, a host name and two numbers named Disk
     * and Select. Returns the wrapped EV_ERROR or null. Nothing is copied back to the caller.
     */
    public JEV_ERROR UploadDump(
            String AbsoluteDirectoryName,
            String HostnameWhereDirectoryResides,
            String DeviceName,
            String HostName,
            long Disk,
            long Select) throws Exception {
        JEV_ERROR rv = null;
        Param p1 = new Param("AbsoluteDirectoryName", AbsoluteDirectoryName);
        Param p2 = new Param("HostnameWhereDirectoryResides", HostnameWhereDirectoryResides);
        Param p3 = new Param("DeviceName", DeviceName);
        Param p4 = new Param("HostName", HostName);
        Param p5 = new Param("Disk", Disk);
        Param p6 = new Param("Select", Select);

        // All six inputs go in one array, in the order p1 to p6, with no output parameters
        // expected.
        INaviActualParameter[] in_parms = {p1, p2, p3, p4, p5, p6};
        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("UploadDump", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                                                                  .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method UploadDump"
                                       + "obtaining return result", "UploadDump");
                throw e;
            }
        }

        return (rv);
    }

    /**
     * Sends seven values: the first four under the capitalised names HostName, DeviceName,
     * AbsoluteFileName and HostnameWhereFileResides, and the last three under their Java spelling.
     * Those strings, not the Java parameter names, are what the call carries.
     */
    public JEV_ERROR CruBlockRead(
            String hostName,
            String deviceName,
            String absoluteFileName,
            String hostnameWhereFIleResides,
            long cruNumber,
            long startlogicalAddress,
            long numberOfBlocksToRead) throws Exception {
        JEV_ERROR rv = null;
        Param p1 = new Param("HostName", hostName);
        Param p2 = new Param("DeviceName", deviceName);
        Param p3 = new Param("AbsoluteFileName", absoluteFileName);
        Param p4 = new Param("HostnameWhereFileResides", hostnameWhereFIleResides);
        Param p5 = new Param("cruNumber", cruNumber);
        Param p6 = new Param("startlogicalAddress", startlogicalAddress);
        Param p7 = new Param("numberOfBlocksToRead", numberOfBlocksToRead);
        
        INaviActualParameter[] in_parms = {p1, p2, p3, p4, p5, p6, p7};
        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("CruBlockRead", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                                                                  .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method CruBlockRead"
                                       + "obtaining return result", "CruBlockRead");
                throw e;
            }
        }

        return (rv);
    }

    
    /**
     * Sends spToReboot and rebootPeerSP under the names SPToReboot and RebootPeerSP. Returns the
     * wrapped EV_ERROR, or null when the call gives back no value.
     */
    public JEV_ERROR Reboot(long spToReboot, boolean rebootPeerSP) throws Exception {
        JEV_ERROR rv = null;
        Param p1 = new Param("SPToReboot", spToReboot);
        Param p2 = new Param("RebootPeerSP", rebootPeerSP);
        INaviActualParameter[] in_parms = {p1, p2};
        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("Reboot", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                                                                  .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method Reboot"
                                       + "obtaining return result", "Reboot");
                throw e;
            }
        }

        return (rv);
    }

    /**
     * Sends targetSP as its only input and returns the wrapped EV_ERROR or null. This is a
     * separate remote method from Reboot with its RebootPeerSP flag.
     */
    public JEV_ERROR RebootPeerSP(long targetSP) throws Exception {
        JEV_ERROR rv = null;
        Param p1 = new Param("targetSP", targetSP);
        INaviActualParameter[] in_parms = {p1};
        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("RebootPeerSP", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                                                                  .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method RebootPeerSP"
                                       + "obtaining return result", "RebootPeerSP");
                throw e;
            }
        }
        return (rv);
    }

    /**
     * Sends targetSP and whichSP in that order and returns the wrapped EV_ERROR or null. This
     * class does not check either number before sending it.
     */
    public JEV_ERROR ResetAndHoldSP(long targetSP, long whichSP) throws Exception {
        JEV_ERROR rv = null;
        Param p1 = new Param("targetSP", targetSP);
        Param p2 = new Param("whichSP", whichSP);
        INaviActualParameter[] in_parms = {
                p1, p2
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("ResetAndHoldSP", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                                                                  .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method ResetAndHoldSP"
                                       + "obtaining return result", "ResetAndHoldSP");
                throw e;
            }
        }
        return (rv);
    }

    /**
     * Takes no inputs, so an empty parameter array is sent. Returns the wrapped EV_ERROR or null.
     */
    public JEV_ERROR ShutdownAndPowerOff() throws Exception {
        JEV_ERROR rv = null;
        INaviActualParameter[] in_parms = {};
        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("ShutdownAndPowerOff", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                                                                  .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method ShutdownAndPowerOff"
                                       + "obtaining return result", "ShutdownAndPowerOff");
                throw e;
            }
        }
        return (rv);
    }

    /**
     * The Java argument whichSP travels under the name SPToSendShutdown. Keep that string if the
     * method is reworked.
     */
    public JEV_ERROR ShutdownAndPowerOffToSP(long whichSP) throws Exception {
        JEV_ERROR rv = null;
        Param p1 = new Param("SPToSendShutdown", whichSP);
        INaviActualParameter[] in_parms = {p1};
        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("ShutdownAndPowerOffToSP", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                                                                  .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method ShutdownAndPowerOffToSP"
                                       + "obtaining return result", "ShutdownAndPowerOffToSP");
                throw e;
            }
        }
        return (rv);
    }

    /**
     * Sends suffix and returns the result read with getAsUInt. When executeMethod returns null the
     * method returns 0, which cannot be told apart from a real count of zero.
     */
    public long GetNumberOfLUNsAsDefaultOwner(long suffix) throws Exception {
        long returnValue = 0;
        Param p1 = new Param("suffix", suffix);
        INaviActualParameter[] in_parms = {
                p1
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject
                .executeMethod("GetNumberOfLUNsAsDefaultOwner", in_parms, out_parms);

        if (null != tmp) {
            try {
                returnValue = tmp.getAsUInt();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetNumberOfLUNsAsDefaultOwner"
                                       + "obtaining return result", "GetNumberOfLUNsAsDefaultOwner");
                throw e;
            }
        }
        return (returnValue);
    }

    /**
     * Same shape as GetNumberOfLUNsAsDefaultOwner: suffix goes in, a number comes back, and 0 is
     * returned when the call yields nothing.
     */
    public long GetNumberOfLunsInSP(long suffix) throws Exception {
        long returnValue = 0;
        Param p1 = new Param("suffix", suffix);
        INaviActualParameter[] in_parms = {
                p1
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("GetNumberOfLunsInSP", in_parms, out_parms);

        if (null != tmp) {
            try {
                returnValue = tmp.getAsUInt();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetNumberOfLunsInSP"
                                       + "obtaining return result", "GetNumberOfLunsInSP");
                throw e;
            }
        }
        return (returnValue);
    }

    /**
     * Returns the IDs as a long array built element by element. It returns null when executeMethod
     * gives back nothing, and an empty array when it gives an empty one. For example, a returned
     * array of three values 5, 6 and 7 becomes {5, 6, 7}.
     */
    public long[] GetAvailableLUNIDs() throws Exception {
        long[] returnValue = null;
        INaviActualParameter[] in_parms = {};
        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("GetAvailableLUNIDs", in_parms, out_parms);

        if (null != tmp) {
            try {
                // Assumes the return is an array. If getAsArray fails, or any single element fails
                // getAsUInt, the whole call is logged and rethrown, and no partial array reaches
                // the caller.
                INaviValue[] tmp2 = tmp.getAsArray();
                int x = tmp2.length;
                returnValue = new long[x];
                for (int i = 0; i < x; i++) {
                    returnValue[i] = tmp2[i].getAsUInt();
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetAvailableLUNIDs"
                                       + "obtaining return result", "GetAvailableLUNIDs");
                throw e;
            }
        }
        return (returnValue);
    }

    /**
     * Sends numLunIds and order, then converts the returned array exactly as GetAvailableLUNIDs
     * does. The length of the result comes from the reply, not from numLunIds.
     */
    public long[] GetAvailableLUNIDsByNumInOrder(long numLunIds, boolean order) throws Exception {
        long[] returnValue = null;
        Param p1 = new Param("numLunIds", numLunIds);
        Param p2 = new Param("order", order);
        INaviActualParameter[] in_parms = {
                p1, p2
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("GetAvailableLUNIDsByNumInOrder", in_parms, out_parms);

        if (null != tmp) {
            try {
                INaviValue[] tmp2 = tmp.getAsArray();
                int x = tmp2.length;
                returnValue = new long[x];
                for (int i = 0; i < x; i++) {
                    returnValue[i] = tmp2[i].getAsUInt();
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetAvailableLUNIDsByNumInOrder"
                                       + "obtaining return result", "GetAvailableLUNIDsByNumInOrder");
                throw e;
            }
        }
        return (returnValue);
    }

    /**
     * Sends LunNumber and wraps the returned object with JEV_LUNFactory, using getAsObject
     * directly with no CopyObjectFromValue step, unlike the EV_ERROR returns. Returns null when
     * the call yields nothing.
     */
    public JEV_LUN GetLunUsingLUNNumber(long LunNumber) throws Exception {
        JEV_LUN returnValue = null;
        Param p1 = new Param("LunNumber", LunNumber);
        INaviActualParameter[] in_parms = {
                p1
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("GetLunUsingLUNNumber", in_parms, out_parms);

        if (null != tmp) {
            try {
                returnValue = (JEV_LUN) JEV_LUNFactory.Create(tmp.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetLunUsingLUNNumber"
                                       + "obtaining return result", "GetLunUsingLUNNumber");
                throw e;
            }
        }
        return (returnValue);
    }

    /**
     * Same as GetLunUsingLUNNumber but calls the remote method GetLunUsingLUNNumberA. The two
     * differ only in the method name sent.
     */
    public JEV_LUN GetLunUsingLUNNumberA(long LunNumber) throws Exception {
        JEV_LUN returnValue = null;
        Param p1 = new Param("LunNumber", LunNumber);
        INaviActualParameter[] in_parms = {
                p1
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("GetLunUsingLUNNumberA", in_parms, out_parms);

        if (null != tmp) {
            try {
                returnValue = (JEV_LUN) JEV_LUNFactory.Create(tmp.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetLunUsingLUNNumberA"
                                       + "obtaining return result", "GetLunUsingLUNNumberA");
                throw e;
            }
        }
        return (returnValue);
    }

    /**
     * Sends the WWN string under the name lunWWN and wraps the returned object as a JEV_LUN.
     * Returns null when executeMethod returns null.
     */
    public JEV_LUN GetLunByWWN(String lunWWN) throws Exception {
        JEV_LUN returnValue = null;
        Param p1 = new Param("lunWWN", lunWWN);
        INaviActualParameter[] in_parms = {
                p1
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("GetLunByWWN", in_parms, out_parms);

        if (null != tmp) {
            try {
                returnValue = (JEV_LUN) JEV_LUNFactory.Create(tmp.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetLunByWWN"
                                       + "obtaining return result", "GetLunByWWN");
                throw e;
            }
        }
        return (returnValue);
    }

    /**
     * Sends lunWWN and wraps the reply as a JEV_LU rather than a JEV_LUN, using JEV_LUFactory.
     * Returns null on a null reply.
     */
    public JEV_LU GetLUByWWNAndFilter(String lunWWN) throws Exception {
        JEV_LU returnValue = null;
        Param p1 = new Param("lunWWN", lunWWN);
        INaviActualParameter[] in_parms = {
                p1
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("GetLUByWWNAndFilter", in_parms, out_parms);

        if (null != tmp) {
            try {
                returnValue = (JEV_LU) JEV_LUFactory.Create(tmp.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetLUByWWNAndFilter"
                                       + "obtaining return result", "GetLUByWWNAndFilter");
                throw e;
            }
        }
        return (returnValue);
    }

    /**
     * Sends luWWN and wraps the reply as a JEV_LU. The input name luWWN differs from the lunWWN
     * used by GetLUByWWNAndFilter.
     */
    public JEV_LU GetLUByWWN(String luWWN) throws Exception {
        JEV_LU returnValue = null;
        Param p1 = new Param("luWWN", luWWN);
        INaviActualParameter[] in_parms = {
                p1
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("GetLUByWWN", in_parms, out_parms);

        if (null != tmp) {
            try {
                returnValue = (JEV_LU) JEV_LUFactory.Create(tmp.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetLUByWWN"
                                       + "obtaining return result", "GetLUByWWN");
                throw e;
            }
        }
        return (returnValue);
    }

    /**
     * Sends luNumber and wraps the reply as a JEV_LU, or returns null when there is none.
     */
    public JEV_LU GetLUByLUNumber(long luNumber) throws Exception {
        JEV_LU returnValue = null;
        Param p1 = new Param("luNumber", luNumber);
        INaviActualParameter[] in_parms = {
                p1
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("GetLUByLUNumber", in_parms, out_parms);

        if (null != tmp) {
            try {
                returnValue = (JEV_LU) JEV_LUFactory.Create(tmp.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetLUByLUNumber"
                                       + "obtaining return result", "GetLUByLUNumber");
                throw e;
            }
        }
        return (returnValue);
    }

    /**
     * Same as GetLUByLUNumber but calls GetLUByLUNumberA.
     */
    public JEV_LU GetLUByLUNumberA(long luNumber) throws Exception {
        JEV_LU returnValue = null;
        Param p1 = new Param("luNumber", luNumber);
        INaviActualParameter[] in_parms = {
                p1
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("GetLUByLUNumberA", in_parms, out_parms);

        if (null != tmp) {
            try {
                returnValue = (JEV_LU) JEV_LUFactory.Create(tmp.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetLUByLUNumberA"
                                       + "obtaining return result", "GetLUByLUNumberA");
                throw e;
            }
        }
        return (returnValue);
    }

    /**
     * Sends ten inputs to BindDiskLUN and returns the wrapped EV_ERROR or null. Disk is an in-out
     * slot: element 0 is sent by instance name and may be replaced by the output parameter named
     * Disk.
     */
    public JEV_ERROR BindDiskLUN(JEV_DiskDevice[] Disk, long LunNumber, boolean ReadCacheEnabled,
                                 boolean WriteCacheEnabled, boolean AutoAssignEnabled, long SPDefaultOwner, long StripeCount,
                                 long ElementSize, long ndbPassword, boolean isNoInitVerify) throws Exception {
        JEV_ERROR rv = null;
        // Only Disk[0] is used. An empty array or a null element throws before the call, and any
        // further elements are ignored.
        Param p1 = new Param("Disk", Disk[0].getNaviObject().getInstanceName());
        Param p2 = new Param("LunNumber", LunNumber);
        Param p3 = new Param("ReadCacheEnabled", ReadCacheEnabled);
        Param p4 = new Param("WriteCacheEnabled", WriteCacheEnabled);
        Param p5 = new Param("AutoAssignEnabled", AutoAssignEnabled);
        Param p6 = new Param("SPDefaultOwner", SPDefaultOwner);
        // StripeCount alone is built with the three-argument Param constructor and true, the same
        // way in every bind method here. Keep that form when copying or reordering parameters.
        Param p7 = new Param("StripeCount", StripeCount, true);
        Param p8 = new Param("ElementSize", ElementSize);
        Param p9 = new Param("ndbPassword", ndbPassword);
        Param p10 = new Param("isNoInitVerify", isNoInitVerify);
        INaviActualParameter[] in_parms = {
                p1, p2, p3, p4, p5, p6, p7, p8, p9, p10
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("BindDiskLUN", in_parms, out_parms);

        // The return value is handled before the outputs. If it fails to convert, the method
        // throws before Disk[0] is touched.
        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                                                                  .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method BindDiskLUN"
                                       + "obtaining return result", "BindDiskLUN");
                throw e;
            }
        }

        // The output scan runs whether or not a return value came back, so Disk[0] can be
        // refreshed even when rv stays null.
        INaviActualParameter[] out_array = (INaviActualParameter[]) (out_parms
                .toArray(new INaviActualParameter[out_parms.size()]));
        for (int i = 0; i < out_array.length; i++) {
            if (null != out_array[i]) {
                if (0 == out_array[i].getName().compareTo("Disk")) {
                    try {
                        // A Disk output wrapped in an array uses element 0 only. An empty or null
                        // array leaves Disk[0] as the caller passed it.
                        if (out_array[i].getValue().getType().isArray()) {
                            INaviValue[] dummy = out_array[i].getValue().getAsArray();
                            if (null != dummy) {
                                if (dummy.length > 0) {
                                    Disk[0] = (JEV_DiskDevice) JEV_DiskDeviceFactory
                                            .Create(dummy[0].getAsObject(), true);
                                }
                            }
                        } else {
                            Disk[0] = (JEV_DiskDevice) JEV_DiskDeviceFactory.Create(out_array[i]
                                                                                            .getValue().getAsObject(), true);
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception retrieving output parameter"
                                + " Disk in method BindDiskLUN", "BindDiskLUN");
                        // Clearing the slot before rethrowing means a failed conversion leaves
                        // Disk[0] null rather than holding the original device.
                        Disk[0] = null;
                        throw e;
                    }
                }
            }
        }
        return (rv);
    }

    /**
     * Binds a hot spare from Disk[0] with LunNumber, SPOwner, ndbPassword and isNoInitVerify, five
     * inputs in all. Like BindDiskLUN, it writes a Disk output back into Disk[0] and clears that
     * slot if the conversion fails.
     */
    public JEV_ERROR BindHotSpareLUN(JEV_DiskDevice[] Disk, long LunNumber, long SPOwner, long ndbPassword
            , boolean isNoInitVerify) throws Exception {
        JEV_ERROR rv = null;
        // Disk must hold a non-null element 0; nothing guards against an empty array here.
        Param p1 = new Param("Disk", Disk[0].getNaviObject().getInstanceName());
        Param p2 = new Param("LunNumber", LunNumber);
        Param p3 = new Param("SPOwner", SPOwner);
        Param p4 = new Param("ndbPassword", ndbPassword);
        Param p5 = new Param("isNoInitVerify", isNoInitVerify);
        INaviActualParameter[] in_parms = {
                p1, p2, p3, p4, p5
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("BindHotSpareLUN", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                                                                  .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method BindHotSpareLUN"
                                       + "obtaining return result", "BindHotSpareLUN");
                throw e;
            }
        }

        INaviActualParameter[] out_array = (INaviActualParameter[]) (out_parms
                .toArray(new INaviActualParameter[out_parms.size()]));
        for (int i = 0; i < out_array.length; i++) {
            if (null != out_array[i]) {
                if (0 == out_array[i].getName().compareTo("Disk")) {
                    try {
                        if (out_array[i].getValue().getType().isArray()) {
                            INaviValue[] dummy = out_array[i].getValue().getAsArray();
                            if (null != dummy) {
                                if (dummy.length > 0) {
                                    Disk[0] = (JEV_DiskDevice) JEV_DiskDeviceFactory
                                            .Create(dummy[0].getAsObject(), true);
                                }
                            }
                        } else {
                            Disk[0] = (JEV_DiskDevice) JEV_DiskDeviceFactory.Create(out_array[i]
                                                                                            .getValue().getAsObject(), true);
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception retrieving output parameter"
                                + " Disk in method BindHotSpareLUN", "BindHotSpareLUN");
                        Disk[0] = null;
                        throw e;
                    }
                }
            }
        }
        return (rv);
    }

    /**
     * Sends every device in DiskList, not just element 0, plus ten scalar inputs, and returns the
     * wrapped EV_ERROR or null. There is no output scan, so DiskList is never changed by this
     * call.
     */
    public JEV_ERROR BindRAID0LUN(JEV_DiskDevice[] DiskList, long LunNumber, long ElementSize,
                                  boolean ReadCacheEnabled, boolean WriteCacheEnabled, boolean AutoAssignEnabled,
                                  long SPDefaultOwner, long StripeCount, long ndbPassword, long bindAlignOffset,
                                  boolean isNoInitVerify) throws Exception {
        JEV_ERROR rv = null;
        // Builds one Value per device holding its instance name, in list order. For example, three
        // devices give a three-element array under the name DiskList. An empty list sends an empty
        // array, and a null element throws NullPointerException before the call.
        Value[] disklist = new Value[DiskList.length];
        for (int i = 0; i < DiskList.length; i++) {
            disklist[i] = new Value(DiskList[i].getNaviObject().getInstanceName());
        }
        // The "array" argument marks the parameter as a list of values rather than a single one.
        Param p1 = new Param("DiskList", disklist, "array");
        Param p2 = new Param("LunNumber", LunNumber);
        Param p3 = new Param("ElementSize", ElementSize);
        Param p4 = new Param("ReadCacheEnabled", ReadCacheEnabled);
        Param p5 = new Param("WriteCacheEnabled", WriteCacheEnabled);
        Param p6 = new Param("AutoAssignEnabled", AutoAssignEnabled);
        Param p7 = new Param("SPDefaultOwner", SPDefaultOwner);
        Param p8 = new Param("StripeCount", StripeCount, true);
        Param p9 = new Param("ndbPassword", ndbPassword);
        Param p10 = new Param("bindAlignOffset", bindAlignOffset);
        Param p11 = new Param("isNoInitVerify", isNoInitVerify);
        INaviActualParameter[] in_parms = {
                p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("BindRAID0LUN", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                                                                  .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method BindRAID0LUN"
                                       + "obtaining return result", "BindRAID0LUN");
                throw e;
            }
        }
        return (rv);
    }

    /**
     * Binds a mirrored pair from PrimaryHalf[0] and SecondaryHalf[0] plus eleven more inputs. Each
     * half is an in-out slot updated from the output parameter of the same name. Both arrays must
     * have a non-null element 0, or the call fails before anything is sent.
     */
    public JEV_ERROR BindRAID1LUN(JEV_DiskDevice[] PrimaryHalf, JEV_DiskDevice[] SecondaryHalf, long LunNumber
            , int RebuildTimeInHours, int VerifyTimeInHours, boolean ReadCacheEnabled, boolean WriteCacheEnabled
            , boolean AutoAssignEnabled, long SPDefaultOwner, long StripeCount, long ElementSize
            , long ndbPassword, boolean isNoInitVerify) throws Exception {
        JEV_ERROR rv = null;
        Param p1 = new Param("PrimaryHalf", PrimaryHalf[0].getNaviObject().getInstanceName());
        Param p2 = new Param("SecondaryHalf", SecondaryHalf[0].getNaviObject().getInstanceName());
        Param p3 = new Param("LunNumber", LunNumber);
        // RebuildTimeInHours and VerifyTimeInHours are int values, unlike the long values around
        // them, and are passed to Param as int.
        Param p4 = new Param("RebuildTimeInHours", RebuildTimeInHours);
        Param p5 = new Param("VerifyTimeInHours", VerifyTimeInHours);
        Param p6 = new Param("ReadCacheEnabled", ReadCacheEnabled);
        Param p7 = new Param("WriteCacheEnabled", WriteCacheEnabled);
        Param p8 = new Param("AutoAssignEnabled", AutoAssignEnabled);
        Param p9 = new Param("SPDefaultOwner", SPDefaultOwner);
        Param p10 = new Param("StripeCount", StripeCount, true);
        Param p11 = new Param("ElementSize", ElementSize);
        Param p12 = new Param("ndbPassword", ndbPassword);
        Param p13 = new Param("isNoInitVerify", isNoInitVerify);
        INaviActualParameter[] in_parms = {
                p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("BindRAID1LUN", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                                                                  .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method BindRAID1LUN"
                                       + "obtaining return result", "BindRAID1LUN");
                throw e;
            }
        }

        INaviActualParameter[] out_array = (INaviActualParameter[]) (out_parms
                .toArray(new INaviActualParameter[out_parms.size()]));
        for (int i = 0; i < out_array.length; i++) {
            if (null != out_array[i]) {
                // Each output entry is tested against both names. An entry can match at most one
                // of them, so it updates at most one slot.
                if (0 == out_array[i].getName().compareTo("PrimaryHalf")) {
                    try {
                        if (out_array[i].getValue().getType().isArray()) {
                            INaviValue[] dummy = out_array[i].getValue().getAsArray();
                            if (null != dummy) {
                                if (dummy.length > 0) {
                                    PrimaryHalf[0] = (JEV_DiskDevice) JEV_DiskDeviceFactory
                                            .Create(dummy[0].getAsObject(), true);
                                }
                            }
                        } else {
                            PrimaryHalf[0] = (JEV_DiskDevice) JEV_DiskDeviceFactory.Create(out_array[i]
                                                                                                   .getValue().getAsObject(), true);
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception retrieving output parameter"
                                + " PrimaryHalf in method BindRAID1LUN", "BindRAID1LUN");
                        // Only the slot being converted is cleared. If PrimaryHalf has already
                        // been written and SecondaryHalf then fails, PrimaryHalf[0] keeps its new
                        // value when the exception leaves.
                        PrimaryHalf[0] = null;
                        throw e;
                    }
                }
                // This is a separate if rather than else-if. That changes nothing, because one
                // entry cannot carry both names.
                if (0 == out_array[i].getName().compareTo("SecondaryHalf")) {
                    try {
                        if (out_array[i].getValue().getType().isArray()) {
                            INaviValue[] dummy = out_array[i].getValue().getAsArray();
                            if (null != dummy) {
                                if (dummy.length > 0) {
                                    SecondaryHalf[0] = (JEV_DiskDevice) JEV_DiskDeviceFactory
                                            .Create(dummy[0].getAsObject(), true);
                                }
                            }
                        } else {
                            SecondaryHalf[0] = (JEV_DiskDevice) JEV_DiskDeviceFactory.Create(out_array[i]
                                                                                                     .getValue().getAsObject(), true);
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception retrieving output parameter"
                                + " SecondaryHalf in method BindRAID1LUN", "BindRAID1LUN");
                        SecondaryHalf[0] = null;
                        throw e;
                    }
                }
            }
        }
        return (rv);
    }

    /**
     * Sends all of DiskList plus thirteen more inputs, including the IsNMinusOneGoEnabled flag and
     * a BindAlignOffset. Returns the wrapped EV_ERROR or null. No output parameters are read back,
     * so DiskList stays as passed.
     */
    public JEV_ERROR BindRAID3LUN(JEV_DiskDevice[] DiskList, long LunNumber, int RebuildTimeInHours,
                                  int VerifyTimeInHours, boolean ReadCacheEnabled, boolean WriteCacheEnabled,
                                  boolean AutoAssignEnabled, long SPDefaultOwner, boolean IsNMinusOneGoEnabled,
                                  long StripeCount, long BindAlignOffset, long elementsize, long ndbPassword,
                                  boolean isNoInitVerify) throws Exception {
        JEV_ERROR rv = null;
        // Turns each device into a Value holding its instance name. The count of values equals the
        // count of devices, and a null element stops the call with NullPointerException.
        Value[] disklist = new Value[DiskList.length];
        for (int i = 0; i < DiskList.length; i++) {
            disklist[i] = new Value(DiskList[i].getNaviObject().getInstanceName());
        }
        Param p1 = new Param("DiskList", disklist, "array");
        Param p2 = new Param("LunNumber", LunNumber);
        Param p3 = new Param("RebuildTimeInHours", RebuildTimeInHours);
        Param p4 = new Param("VerifyTimeInHours", VerifyTimeInHours);
        Param p5 = new Param("ReadCacheEnabled", ReadCacheEnabled);
        Param p6 = new Param("WriteCacheEnabled", WriteCacheEnabled);
        Param p7 = new Param("AutoAssignEnabled", AutoAssignEnabled);
        Param p8 = new Param("SPDefaultOwner", SPDefaultOwner);
        Param p9 = new Param("IsNMinusOneGoEnabled", IsNMinusOneGoEnabled);
        Param p10 = new Param("StripeCount", StripeCount, true);
        Param p11 = new Param("BindAlignOffset", BindAlignOffset);
        // The element size travels under the lower-case name elementsize in this method.
        Param p12 = new Param("elementsize", elementsize);
        Param p13 = new Param("ndbPassword", ndbPassword);
        Param p14 = new Param("isNoInitVerify", isNoInitVerify);
        INaviActualParameter[] in_parms = {
                p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("BindRAID3LUN", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                                                                  .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method BindRAID3LUN"
                                       + "obtaining return result", "BindRAID3LUN");
                throw e;
            }
        }
        return (rv);
    }

    /**
     * Sends all of DiskList with twelve more inputs, including ElementSize and BindAlignOffset,
     * and returns the wrapped EV_ERROR or null. Nothing is written back to DiskList.
     */
    public JEV_ERROR BindRAID5LUN(JEV_DiskDevice[] DiskList, long LunNumber, int RebuildTimeInHours,
                                  int VerifyTimeInHours, long ElementSize, boolean ReadCacheEnabled,
                                  boolean WriteCacheEnabled, boolean AutoAssignEnabled, long SPDefaultOwner, long StripeCount,
                                  long BindAlignOffset, long ndbPassword, boolean isNoInitVerify) throws Exception {
        JEV_ERROR rv = null;

        Value[] disklist = new Value[DiskList.length];
        for (int i = 0; i < DiskList.length; i++) {
            disklist[i] = new Value(DiskList[i].getNaviObject().getInstanceName());
        }
        Param p1 = new Param("DiskList", disklist, "array");
        Param p2 = new Param("LunNumber", LunNumber);
        Param p3 = new Param("RebuildTimeInHours", RebuildTimeInHours);
        // The verify time is sent under the name VerifyTimeinHours in this method.
        Param p4 = new Param("VerifyTimeinHours", VerifyTimeInHours);
        Param p5 = new Param("ElementSize", ElementSize);
        Param p6 = new Param("ReadCacheEnabled", ReadCacheEnabled);
        Param p7 = new Param("WriteCacheEnabled", WriteCacheEnabled);
        Param p8 = new Param("AutoAssignEnabled", AutoAssignEnabled);
        Param p9 = new Param("SPDefaultOwner", SPDefaultOwner);
        Param p10 = new Param("StripeCount", StripeCount, true);
        Param p11 = new Param("BindAlignOffset", BindAlignOffset);
        Param p12 = new Param("ndbPassword", ndbPassword);
        Param p13 = new Param("isNoInitVerify", isNoInitVerify);
        INaviActualParameter[] in_parms = {
                p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("BindRAID5LUN", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                                                                  .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method BindRAID5LUN"
                                       + "obtaining return result", "BindRAID5LUN");
                throw e;
            }
        }
        return (rv);
    }

    /**
     * Same inputs as BindRAID5LUN in the same order, but calls BindRAIDHi5LUN. Returns the wrapped
     * EV_ERROR or null, with no write-back to DiskList.
     */
    public JEV_ERROR BindRAIDHi5LUN(JEV_DiskDevice[] DiskList, long LunNumber, int RebuildTimeInHours,
                                    int VerifyTimeInHours, long ElementSize, boolean ReadCacheEnabled,
                                    boolean WriteCacheEnabled, boolean AutoAssignEnabled, long SPDefaultOwner, long StripeCount,
                                    long BindAlignOffset, long ndbPassword, boolean isNoInitVerify) throws Exception {
        JEV_ERROR rv = null;
        Value[] disklist = new Value[DiskList.length];
        for (int i = 0; i < DiskList.length; i++) {
            disklist[i] = new Value(DiskList[i].getNaviObject().getInstanceName());
        }
        Param p1 = new Param("DiskList", disklist, "array");
        Param p2 = new Param("LunNumber", LunNumber);
        Param p3 = new Param("RebuildTimeInHours", RebuildTimeInHours);
        Param p4 = new Param("VerifyTimeinHours", VerifyTimeInHours);
        Param p5 = new Param("ElementSize", ElementSize);
        Param p6 = new Param("ReadCacheEnabled", ReadCacheEnabled);
        Param p7 = new Param("WriteCacheEnabled", WriteCacheEnabled);
        Param p8 = new Param("AutoAssignEnabled", AutoAssignEnabled);
        Param p9 = new Param("SPDefaultOwner", SPDefaultOwner);
        Param p10 = new Param("StripeCount", StripeCount, true);
        Param p11 = new Param("BindAlignOffset", BindAlignOffset);
        Param p12 = new Param("ndbPassword", ndbPassword);
        Param p13 = new Param("isNoInitVerify", isNoInitVerify);
        INaviActualParameter[] in_parms = {
                p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("BindRAIDHi5LUN", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                                                                  .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method BindRAIDHi5LUN"
                                       + "obtaining return result", "BindRAIDHi5LUN");
                throw e;
            }
        }
        return (rv);
    }

    /**
     * Sends all of DiskList with twelve more inputs. Here ndbPassword comes before bindAlignOffset
     * in both the signature and the parameter array, the reverse of the RAID3, RAID5 and RAID6
     * methods. Returns the wrapped EV_ERROR or null.
     */
    public JEV_ERROR BindRAID1_0LUN(JEV_DiskDevice[] DiskList, long LunNumber, int RebuildTimeInHours,
                                    int VerifyTimeInHours, long ElementSize, boolean ReadCacheEnabled,
                                    boolean WriteCacheEnabled, boolean AutoAssignEnabled, long SPDefaultOwner, long StripeCount,
                                    long ndbPassword, long bindAlignOffset, boolean isNoInitVerify) throws Exception {
        JEV_ERROR rv = null;
        Value[] disklist = new Value[DiskList.length];
        for (int i = 0; i < DiskList.length; i++) {
            disklist[i] = new Value(DiskList[i].getNaviObject().getInstanceName());
        }

        Param p1 = new Param("DiskList", disklist, "array");
        Param p2 = new Param("LunNumber", LunNumber);
        Param p3 = new Param("RebuildTimeInHours", RebuildTimeInHours);
        Param p4 = new Param("VerifyTimeInHours", VerifyTimeInHours);
        Param p5 = new Param("ElementSize", ElementSize);
        Param p6 = new Param("ReadCacheEnabled", ReadCacheEnabled);
        Param p7 = new Param("WriteCacheEnabled", WriteCacheEnabled);
        Param p8 = new Param("AutoAssignEnabled", AutoAssignEnabled);
        Param p9 = new Param("SPDefaultOwner", SPDefaultOwner);
        Param p10 = new Param("StripeCount", StripeCount, true);
        Param p11 = new Param("ndbPassword", ndbPassword);
        Param p12 = new Param("bindAlignOffset", bindAlignOffset);
        Param p13 = new Param("isNoInitVerify", isNoInitVerify);
        INaviActualParameter[] in_parms = {
                p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("BindRAID1_0LUN", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                                                                  .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method BindRAID1_0LUN"
                                       + "obtaining return result", "BindRAID1_0LUN");
                throw e;
            }
        }
        return (rv);
    }

    /**
     * Sends all of DiskList with eleven more inputs. It has no ElementSize argument, unlike the
     * other multi-disk binds. Returns the wrapped EV_ERROR or null, and does not change DiskList.
     */
    public JEV_ERROR BindRAID6LUN(JEV_DiskDevice[] DiskList, long LunNumber, int RebuildTimeInHours,
                                  int VerifyTimeInHours, boolean ReadCacheEnabled, boolean WriteCacheEnabled,
                                  boolean AutoAssignEnabled, long SPDefaultOwner, long StripeCount, long BindAlignOffset,
                                  long ndbPassword, boolean isNoInitVerify) throws Exception {
        JEV_ERROR rv = null;
        Value[] disklist = new Value[DiskList.length];
        for (int i = 0; i < DiskList.length; i++) {
            disklist[i] = new Value(DiskList[i].getNaviObject().getInstanceName());
        }

        Param p1 = new Param("DiskList", disklist, "array");
        Param p2 = new Param("LunNumber", LunNumber);
        Param p3 = new Param("RebuildTimeInHours", RebuildTimeInHours);
        Param p4 = new Param("VerifyTimeInHours", VerifyTimeInHours);
        Param p5 = new Param("ReadCacheEnabled", ReadCacheEnabled);
        Param p6 = new Param("WriteCacheEnabled", WriteCacheEnabled);
        Param p7 = new Param("AutoAssignEnabled", AutoAssignEnabled);
        Param p8 = new Param("SPDefaultOwner", SPDefaultOwner);
        Param p9 = new Param("StripeCount", StripeCount, true);
        Param p10 = new Param("BindAlignOffset", BindAlignOffset);
        Param p11 = new Param("ndbPassword", ndbPassword);
        Param p12 = new Param("isNoInitVerify", isNoInitVerify);
        INaviActualParameter[] in_parms = {
                p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("BindRAID6LUN", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                                                                  .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method BindRAID6LUN"
                                       + "obtaining return result", "BindRAID6LUN");
                throw e;
            }
        }
        return (rv);
    }

    /**
     * Sends only LunNumber and returns the wrapped EV_ERROR, or null when the call returns
     * nothing.
     */
    public JEV_ERROR UnbindNumberedLun(long LunNumber) throws Exception {
        JEV_ERROR rv = null;
        Param p1 = new Param("LunNumber", LunNumber);
        INaviActualParameter[] in_parms = {
                p1
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("UnbindNumberedLun", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                                                                  .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method UnbindNumberedLun"
                                       + "obtaining return result", "UnbindNumberedLun");
                throw e;
            }
        }
        return (rv);
    }

    /**
     * Sends TrespassCode, SPToUse and LunNumber in that order. This class checks none of the
     * codes, and the wrapped EV_ERROR or null is returned.
     */
    public JEV_ERROR Trespass(long TrespassCode, long SPToUse, long LunNumber) throws Exception {
        JEV_ERROR rv = null;
        Param p1 = new Param("TrespassCode", TrespassCode);
        Param p2 = new Param("SPToUse", SPToUse);
        Param p3 = new Param("LunNumber", LunNumber);
        INaviActualParameter[] in_parms = {
                p1, p2, p3
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("Trespass", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                                                                  .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method Trespass"
                                       + "obtaining return result", "Trespass");
                throw e;
            }
        }
        return (rv);
    }

    /**
     * Sends the new high watermark alone. Reading the HighWatermark property afterwards is a
     * separate getter call.
     */
    public JEV_ERROR SetHighWatermark(long HighWatermark) throws Exception {
        JEV_ERROR rv = null;
        Param p1 = new Param("HighWatermark", HighWatermark);
        INaviActualParameter[] in_parms = {p1};
        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("SetHighWatermark", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                                                                  .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetHighWatermark"
                                       + "obtaining return result", "SetHighWatermark");
                throw e;
            }
        }

        return (rv);
    } 

    /**
     * Sends the new low watermark alone, mirroring SetHighWatermark.
     */
    public JEV_ERROR SetLowWatermark(long LowWatermark) throws Exception {
        JEV_ERROR rv = null;
        Param p1 = new Param("LowWatermark", LowWatermark);
        INaviActualParameter[] in_parms = {p1};
        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("SetLowWatermark", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                                                                  .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetLowWatermark"
                                       + "obtaining return result", "SetLowWatermark");
                throw e;
            }
        }

        return (rv);
    } 

    /**
     * Sends both watermarks in one call, high first. Use it in place of two single setters when
     * both values are to change together.
     */
    public JEV_ERROR SetWatermarks(long HighWatermark, long LowWatermark) throws Exception {
        JEV_ERROR rv = null;
        Param p1 = new Param("HighWatermark", HighWatermark);
        Param p2 = new Param("LowWatermark", LowWatermark);
        INaviActualParameter[] in_parms = {p1, p2};
        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("SetWatermarks", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                                                                  .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetWatermarks"
                                       + "obtaining return result", "SetWatermarks");
                throw e;
            }
        }

        return (rv);
    }

    /**
     * Sends PageSize alone and returns the wrapped EV_ERROR or null.
     */
    public JEV_ERROR SetPageSize(long PageSize) throws Exception {
        JEV_ERROR rv = null;
        Param p1 = new Param("PageSize", PageSize);
        INaviActualParameter[] in_parms = {p1};
        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("SetPageSize", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                                                                  .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetPageSize"
                                       + "obtaining return result", "SetPageSize");
                throw e;
            }
        }

        return (rv);
    } 

    /**
     * Sends a single EnableBoolean flag and returns the wrapped EV_ERROR or null.
     */
    public JEV_ERROR SetWriteCacheMirroring(boolean EnableBoolean) throws Exception {
        JEV_ERROR rv = null;
        Param p1 = new Param("EnableBoolean", EnableBoolean);
        INaviActualParameter[] in_parms = {
                p1
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("SetWriteCacheMirroring", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                                                                  .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetWriteCacheMirroring"
                                       + "obtaining return result", "SetWriteCacheMirroring");
                throw e;
            }
        }
        return (rv);
    } 

    /**
     * Sends four cache settings, each taken from element 0 of its array, and may write each one
     * back from an output parameter of the same name. The arrays act as in-out slots. Each must
     * have at least one element, or the read before the call throws.
     */
    public JEV_ERROR SetMultipleCacheParameters(long[] HighWatermark, long[] LowWatermark,
                                                long[] PageSize, boolean[] EnableMirroring) throws Exception {
        JEV_ERROR rv = null;
        // Only element 0 of each array is sent; any further elements are ignored on the way in and
        // on the way back.
        Param p1 = new Param("HighWatermark", HighWatermark[0]);
        Param p2 = new Param("LowWatermark", LowWatermark[0]);
        Param p3 = new Param("PageSize", PageSize[0]);
        Param p4 = new Param("EnableMirroring", EnableMirroring[0]);
        INaviActualParameter[] in_parms = {p1, p2, p3, p4};
        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("SetMultipleCacheParameters", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                                                                  .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetMultipleCacheParameters"
                                       + "obtaining return result", "SetMultipleCacheParameters");
                throw e;
            }
        }

        INaviActualParameter[] out_array = (INaviActualParameter[]) (out_parms
                .toArray(new INaviActualParameter[out_parms.size()]));
        for (int i = 0; i < out_array.length; i++) {
            if (null != out_array[i]) {
                if (0 == out_array[i].getName().compareTo("HighWatermark")) {
                    try {
                        // For an array-wrapped output, element 0 is read with no length check. An
                        // empty array therefore throws here, and the catch zeroes the slot and
                        // rethrows.
                        if (out_array[i].getValue().getType().isArray()) {
                            HighWatermark[0] = out_array[i].getValue().getAsArray()[0].getAsUInt();
                        } else {
                            HighWatermark[0] = out_array[i].getValue().getAsUInt();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception retrieving output parameter HighWatermark"
                                + " in method SetMultipleCacheParameters",
                                      "SetMultipleCacheParameters");
                        // The zero marks this slot as reset before the exception leaves. Slots
                        // filled earlier in the loop keep their new values.
                        HighWatermark[0] = 0;
                        throw e;
                    }
                }
                if (0 == out_array[i].getName().compareTo("LowWatermark")) {
                    try {
                        if (out_array[i].getValue().getType().isArray()) {
                            LowWatermark[0] = out_array[i].getValue().getAsArray()[0].getAsUInt();
                        } else {
                            LowWatermark[0] = out_array[i].getValue().getAsUInt();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception retrieving output parameter LowWatermark"
                                + " in method SetMultipleCacheParameters",
                                      "SetMultipleCacheParameters");
                        LowWatermark[0] = 0;
                        throw e;
                    }
                }
                if (0 == out_array[i].getName().compareTo("PageSize")) {
                    try {
                        if (out_array[i].getValue().getType().isArray()) {
                            PageSize[0] = out_array[i].getValue().getAsArray()[0].getAsUInt();
                        } else {
                            PageSize[0] = out_array[i].getValue().getAsUInt();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception retrieving output parameter PageSize"
                                + " in method SetMultipleCacheParameters",
                                      "SetMultipleCacheParameters");
                        PageSize[0] = 0;
                        throw e;
                    }
                }
                // The boolean slot follows the same steps, using getAsBool and false as the reset
                // value.
                if (0 == out_array[i].getName().compareTo("EnableMirroring")) {
                    try {
                        if (out_array[i].getValue().getType().isArray()) {
                            EnableMirroring[0] = out_array[i].getValue().getAsArray()[0].getAsBool();
                        } else {
                            EnableMirroring[0] = out_array[i].getValue().getAsBool();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception retrieving output parameter EnableMirroring"
                                + " in method SetMultipleCacheParameters",
                                      "SetMultipleCacheParameters");
                        EnableMirroring[0] = false;
                        throw e;
                    }
                }
            }
        }
        return (rv);
    }

    /**
     * Sends EnableBoolean and SPIndex, so read caching is set per SP. The wrapped EV_ERROR or null
     * is returned.
     */
    public JEV_ERROR SetReadCacheState(boolean EnableBoolean, long SPIndex) throws Exception {
        JEV_ERROR rv = null;
        Param p1 = new Param("EnableBoolean", EnableBoolean);
        Param p2 = new Param("SPIndex", SPIndex);
        INaviActualParameter[] in_parms = {
                p1, p2
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("SetReadCacheState", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                                                                  .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetReadCacheState"
                                       + "obtaining return result", "SetReadCacheState");
                throw e;
            }
        }

        return (rv);
    }

    /**
     * Returns the read cache state for SPIndex as a number. It returns 0 when executeMethod gives
     * nothing back, and a conversion failure is logged and rethrown.
     */
    public long GetReadCacheState(long SPIndex) throws Exception {
        long returnValue = 0;
        Param p1 = new Param("SPIndex", SPIndex);
        INaviActualParameter[] in_parms = {
                p1
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("GetReadCacheState", in_parms, out_parms);

        if (null != tmp) {
            try {
                returnValue = tmp.getAsUInt();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetReadCacheState"
                                       + "obtaining return result", "GetReadCacheState");
                throw e;
            }
        }
        return (returnValue);
    }

    /**
     * Sends only EnableBoolean, with no SP index, unlike SetReadCacheState. Returns the wrapped
     * EV_ERROR or null.
     */
    public JEV_ERROR SetWriteCacheState(boolean EnableBoolean) throws Exception {
        JEV_ERROR rv = null;
        Param p1 = new Param("EnableBoolean", EnableBoolean);
        INaviActualParameter[] in_parms = {
                p1
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("SetWriteCacheState", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                                                                  .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetWriteCacheState"
                                       + "obtaining return result", "SetWriteCacheState");
                throw e;
            }
        }

        return (rv);
    }

    /**
     * Sends Lun[0] by instance name, with a flag where true means bind and false means unbind,
     * plus ndbPassword and isNoInitVerify. An output named Lun replaces Lun[0], and a failed
     * conversion clears it before rethrowing.
     */
    public JEV_ERROR AddOrRemoveLUN(JEV_LUN[] Lun, boolean BindTrueUnbindFalse, long ndbPassword,
                                    boolean isNoInitVerify) throws Exception {
        JEV_ERROR rv = null;
        // Lun needs a non-null element 0; the rest of the array is unused.
        Param p1 = new Param("Lun", Lun[0].getNaviObject().getInstanceName());
        Param p2 = new Param("BindTrueUnbindFalse", BindTrueUnbindFalse);
        Param p3 = new Param("ndbPassword", ndbPassword);
        Param p4 = new Param("isNoInitVerify", isNoInitVerify);
        INaviActualParameter[] in_parms = {
                p1, p2, p3, p4
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("AddOrRemoveLUN", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                                                                  .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method AddOrRemoveLUN"
                                       + "obtaining return result", "AddOrRemoveLUN");
                throw e;
            }
        }

        INaviActualParameter[] out_array = (INaviActualParameter[]) (out_parms
                .toArray(new INaviActualParameter[out_parms.size()]));
        for (int i = 0; i < out_array.length; i++) {
            if (null != out_array[i]) {
                if (0 == out_array[i].getName().compareTo("Lun")) {
                    try {
                        if (out_array[i].getValue().getType().isArray()) {
                            INaviValue[] dummy = out_array[i].getValue().getAsArray();
                            if (null != dummy) {
                                if (dummy.length > 0) {
                                    Lun[0] = (JEV_LUN) JEV_LUNFactory.Create(dummy[0].getAsObject(), true);
                                }
                            }
                        } else {
                            Lun[0] = (JEV_LUN) JEV_LUNFactory.Create(out_array[i].getValue()
                                                                             .getAsObject(), true);
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception retrieving output parameter Lun"
                                + " in method AddOrRemoveLUN", "AddOrRemoveLUN");
                        Lun[0] = null;
                        throw e;
                    }
                }
            }
        }
        return (rv);
    }

    /**
     * Sends ChangedLun[0] by instance name with the UseDefaultPrefetchSettings flag. ChangedLun[0]
     * may be replaced by a fresh JEV_LUN from the output of the same name. An empty output array
     * leaves the slot unchanged, and a conversion failure clears it.
     */
    public JEV_ERROR ChangeLun(JEV_LUN[] ChangedLun, boolean UseDefaultPrefetchSettings) throws Exception {
        JEV_ERROR rv = null;
        Param p1 = new Param("ChangedLun", ChangedLun[0].getNaviObject().getInstanceName());
        Param p2 = new Param("UseDefaultPrefetchSettings", UseDefaultPrefetchSettings);
        INaviActualParameter[] in_parms = {
                p1, p2
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("ChangeLun", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                                                                  .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method ChangeLun"
                                       + "obtaining return result", "ChangeLun");
                throw e;
            }
        }

        INaviActualParameter[] out_array = (INaviActualParameter[]) (out_parms
                .toArray(new INaviActualParameter[out_parms.size()]));
        for (int i = 0; i < out_array.length; i++) {
            if (null != out_array[i]) {
                if (0 == out_array[i].getName().compareTo("ChangedLun")) {
                    try {
                        if (out_array[i].getValue().getType().isArray()) {
                            INaviValue[] dummy = out_array[i].getValue().getAsArray();
                            if (null != dummy) {
                                if (dummy.length > 0) {
                                    ChangedLun[0] = (JEV_LUN) JEV_LUNFactory.Create(dummy[0].getAsObject(), true);
                                }
                            }
                        } else {
                            ChangedLun[0] = (JEV_LUN) JEV_LUNFactory.Create(out_array[i].getValue()
                                                                                    .getAsObject(), true);
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception retrieving output parameter ChangedLun"
                                + " in method ChangeLun", "ChangeLun");
                        ChangedLun[0] = null;
                        throw e;
                    }
                }
            }
        }
        return (rv);
    }

    /**
     * Sends lunNumber and a flag where true enables and false disables. Returns the wrapped
     * EV_ERROR or null, with nothing written back.
     */
    public JEV_ERROR EnableBackgroundVerify(long lunNumber, boolean trueEnableFalseDisable) throws Exception {
        JEV_ERROR rv = null;
        Param p1 = new Param("lunNumber", lunNumber);
        Param p2 = new Param("trueEnableFalseDisable", trueEnableFalseDisable);
        INaviActualParameter[] in_parms = {
                p1, p2
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("EnableBackgroundVerify", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                                                                  .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method EnableBackgroundVerify"
                                       + "obtaining return result", "EnableBackgroundVerify");
                throw e;
            }
        }

        return (rv);
    }

    /**
     * Sends NewWriteCache[0] by instance name together with requestType. NewWriteCache[0] may be
     * replaced by a JEV_WriteCache built from the output of the same name, or cleared if that
     * conversion fails.
     */
    public JEV_ERROR ChangeWriteCache(JEV_WriteCache[] NewWriteCache, long requestType) throws Exception {
        JEV_ERROR rv = null;
        Param p1 = new Param("NewWriteCache", NewWriteCache[0].getNaviObject().getInstanceName());
        Param p2 = new Param("requestType", requestType);
        INaviActualParameter[] in_parms = {
                p1, p2
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("ChangeWriteCache", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                                                                  .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method ChangeWriteCache"
                                       + "obtaining return result", "ChangeWriteCache");
                throw e;
            }
        }

        INaviActualParameter[] out_array = (INaviActualParameter[]) (out_parms
                .toArray(new INaviActualParameter[out_parms.size()]));
        for (int i = 0; i < out_array.length; i++) {
            if (null != out_array[i]) {
                if (0 == out_array[i].getName().compareTo("NewWriteCache")) {
                    try {
                        if (out_array[i].getValue().getType().isArray()) {
                            INaviValue[] dummy = out_array[i].getValue().getAsArray();
                            if (null != dummy) {
                                if (dummy.length > 0) {
                                    NewWriteCache[0] = (JEV_WriteCache) JEV_WriteCacheFactory.Create(dummy[0]
                                                                                                             .getAsObject(), true);
                                }
                            }
                        } else {
                            NewWriteCache[0] = (JEV_WriteCache) JEV_WriteCacheFactory.Create(out_array[i]
                                                                                                     .getValue().getAsObject(), true);
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception retrieving output parameter NewWriteCache"
                                + " in method ChangeWriteCache", "ChangeWriteCache");
                        NewWriteCache[0] = null;
                        throw e;
                    }
                }
            }
        }
        return (rv);
    }

    /**
     * Sends nine sizing values in one call, WhichSP first and Hi5CacheSize last. This class checks
     * none of them for range or consistency. Returns the wrapped EV_ERROR or null.
     */
    public JEV_ERROR SetMemoryPartitions(long WhichSP, long PageSize, long WriteCacheSize,
                                         long ReadCacheSizeSPA, long ReadCacheSizeSPB, long Raid3Size, long ExtendedMemorySPA,
                                         long ExtendedMemorySPB, long Hi5CacheSize) throws Exception {
        JEV_ERROR rv = null;
        Param p1 = new Param("WhichSP", WhichSP);
        Param p2 = new Param("PageSize", PageSize);
        Param p3 = new Param("WriteCacheSize", WriteCacheSize);
        Param p4 = new Param("ReadCacheSizeSPA", ReadCacheSizeSPA);
        Param p5 = new Param("ReadCacheSizeSPB", ReadCacheSizeSPB);
        Param p6 = new Param("Raid3Size", Raid3Size);
        Param p7 = new Param("ExtendedMemorySPA", ExtendedMemorySPA);
        Param p8 = new Param("ExtendedMemorySPB", ExtendedMemorySPB);
        Param p9 = new Param("Hi5CacheSize", Hi5CacheSize);
        INaviActualParameter[] in_parms = {
                p1, p2, p3, p4, p5, p6, p7, p8, p9
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("SetMemoryPartitions", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                                                                  .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetMemoryPartitions"
                                       + "obtaining return result", "SetMemoryPartitions");
                throw e;
            }
        }

        return (rv);
    }

    /**
     * Replaces a DownloadToAllDisks method that JEV_Subsystem inherits or declares, so calls made
     * through a JEV_Subsystem reference to this object run this version. It sends the file, its
     * host and IsOnClient, and returns the wrapped EV_ERROR or null.
     */
    @Override
    public JEV_ERROR DownloadToAllDisks(String AbsoluteFilename, String HostnameWhereFileResides,
                                        boolean IsOnClient) throws Exception {
        JEV_ERROR rv = null;
        Param p1 = new Param("AbsoluteFilename", AbsoluteFilename);
        Param p2 = new Param("HostnameWhereFileResides", HostnameWhereFileResides);
        Param p3 = new Param("IsOnClient", IsOnClient);
        INaviActualParameter[] in_parms = {
                p1, p2, p3
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("DownloadToAllDisks", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                                                                  .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method DownloadToAllDisks"
                                       + "obtaining return result", "DownloadToAllDisks");
                throw e;
            }
        }

        return (rv);
    }

    /**
     * Sends diskToZero[0] by instance name with a flag where true starts and false stops. The slot
     * may be replaced from the output named diskToZero, or cleared if that conversion fails.
     */
    public JEV_ERROR ZeroDisk(JEV_DiskDevice[] diskToZero, boolean trueStartFalseStop) throws Exception {
        JEV_ERROR rv = null;
        Param p1 = new Param("diskToZero", diskToZero[0].getNaviObject().getInstanceName());
        Param p2 = new Param("trueStartFalseStop", trueStartFalseStop);
        INaviActualParameter[] in_parms = {
                p1, p2
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("ZeroDisk", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                                                                  .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method ZeroDisk"
                                       + "obtaining return result", "ZeroDisk");
                throw e;
            }
        }

        INaviActualParameter[] out_array = (INaviActualParameter[]) (out_parms
                .toArray(new INaviActualParameter[out_parms.size()]));
        for (int i = 0; i < out_array.length; i++) {
            if (null != out_array[i]) {
                if (0 == out_array[i].getName().compareTo("diskToZero")) {
                    try {
                        if (out_array[i].getValue().getType().isArray()) {
                            INaviValue[] dummy = out_array[i].getValue().getAsArray();
                            if (null != dummy) {
                                if (dummy.length > 0) {
                                    diskToZero[0] = (JEV_DiskDevice) JEV_DiskDeviceFactory.Create(dummy[0]
                                                                                                          .getAsObject(), true);
                                }
                            }
                        } else {
                            diskToZero[0] = (JEV_DiskDevice) JEV_DiskDeviceFactory.Create(out_array[i]
                                                                                                  .getValue().getAsObject(), true);
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception retrieving output parameter diskToZero"
                                + " in method ZeroDisk", "ZeroDisk");
                        diskToZero[0] = null;
                        throw e;
                    }
                }
            }
        }
        return (rv);
    }

    /**
     * Sends only the start or stop flag; no disk is named. Returns the wrapped EV_ERROR or null.
     */
    public JEV_ERROR ZeroUnboundDisks(boolean trueStartFalseStop) throws Exception {
        JEV_ERROR rv = null;
        Param p1 = new Param("trueStartFalseStop", trueStartFalseStop);
        INaviActualParameter[] in_parms = {
                p1
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("ZeroUnboundDisks", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                                                                  .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method ZeroUnboundDisks"
                                       + "obtaining return result", "ZeroUnboundDisks");
                throw e;
            }
        }

        return (rv);
    }

    /**
     * Sends every device in diskList by instance name as one array, with the start or stop flag.
     * For example, two disks give a two-element diskList. There is no output scan, so the array is
     * left as passed.
     */
    public JEV_ERROR ZeroDiskList(JEV_DiskDevice[] diskList, boolean trueStartFalseStop) throws Exception {
        JEV_ERROR rv = null;
        Value[] temp_array0 = new Value[diskList.length];
        for (int F = 0; F < diskList.length; F++) {
            temp_array0[F] = new Value(diskList[F].getNaviObject().getInstanceName());
        }
        Param p1 = new Param("diskList", temp_array0, "array");
        Param p2 = new Param("trueStartFalseStop", trueStartFalseStop);
        INaviActualParameter[] in_parms = {
                p1, p2
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("ZeroDiskList", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                                                                  .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method ZeroDiskList"
                                       + "obtaining return result", "ZeroDiskList");
                throw e;
            }
        }
        return (rv);
    }

    /**
     * Returns every returned element wrapped as a JEV_LU, in the order received. It returns null
     * if the call gives nothing back. If one element fails to wrap, the whole call is logged and
     * rethrown and no partial array is returned.
     */
    public JEV_LU[] GetLUList() throws Exception {
        JEV_LU[] returnValue = null;
        INaviActualParameter[] in_parms = {};

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("GetLUList", in_parms, out_parms);

        if (null != tmp) {
            try {
                INaviValue[] tmp2 = tmp.getAsArray();
                int x = tmp2.length;
                returnValue = new JEV_LU[x];
                for (int i = 0; i < x; i++) {
                    returnValue[i] = (JEV_LU) JEV_LUFactory.Create(tmp2[i].getAsObject(), true);
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetLUList"
                                       + "obtaining return result", "GetLUList");
                throw e;
            }
        }
        return (returnValue);
    }

    /**
     * Same list conversion as GetLUList, but wraps each element as a JEV_LUN.
     */
    public JEV_LUN[] GetLUNList() throws Exception {
        JEV_LUN[] returnValue = null;
        INaviActualParameter[] in_parms = {};

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("GetLUNList", in_parms, out_parms);

        if (null != tmp) {
            try {
                INaviValue[] tmp2 = tmp.getAsArray();
                int x = tmp2.length;
                returnValue = new JEV_LUN[x];
                for (int i = 0; i < x; i++) {
                    returnValue[i] = (JEV_LUN) JEV_LUNFactory.Create(tmp2[i].getAsObject(), true);
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetLUNList"
                                       + "obtaining return result", "GetLUNList");
                throw e;
            }
        }
        return (returnValue);
    }

    /**
     * Same list conversion as GetLUList, but wraps each element with JEV_ThinLUFactory.
     */
    public JEV_ThinLU[] GetThinLUList() throws Exception {
        JEV_ThinLU[] returnValue = null;
        INaviActualParameter[] in_parms = {};

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("GetThinLUList", in_parms, out_parms);

        if (null != tmp) {
            try {
                INaviValue[] tmp2 = tmp.getAsArray();
                int x = tmp2.length;
                returnValue = new JEV_ThinLU[x];
                for (int i = 0; i < x; i++) {
                    returnValue[i] = (JEV_ThinLU) JEV_ThinLUFactory.Create(tmp2[i].getAsObject(), true);
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetThinLUList"
                                       + "obtaining return result", "GetThinLUList");
                throw e;
            }
        }
        return (returnValue);
    }

    /**
     * Calls GetAlertableThinLUList and wraps each returned element as a JEV_ThinLU. It returns
     * null for no reply and an empty array for an empty one.
     */
    public JEV_ThinLU[] GetAlertableThinLUList() throws Exception {
        JEV_ThinLU[] returnValue = null;
        INaviActualParameter[] in_parms = {};

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("GetAlertableThinLUList", in_parms, out_parms);

        if (null != tmp) {
            try {
                INaviValue[] tmp2 = tmp.getAsArray();
                int x = tmp2.length;
                returnValue = new JEV_ThinLU[x];
                for (int i = 0; i < x; i++) {
                    returnValue[i] = (JEV_ThinLU) JEV_ThinLUFactory.Create(tmp2[i].getAsObject(), true);
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetAlertableThinLUList"
                                       + "obtaining return result", "GetAlertableThinLUList");
                throw e;
            }
        }
        return (returnValue);
    }

    /**
     * Sends luNumber and wraps the reply with JEV_ConcreteLUFactory, or returns null when there is
     * none.
     */
    public JEV_ConcreteLU GetConcreteLUByNumber(long luNumber) throws Exception {
        JEV_ConcreteLU returnValue = null;
        Param p1 = new Param("luNumber", luNumber);
        INaviActualParameter[] in_parms = {
                p1
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("GetConcreteLUByNumber", in_parms, out_parms);

        if (null != tmp) {
            try {
                returnValue = (JEV_ConcreteLU) JEV_ConcreteLUFactory.Create(tmp.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetConcreteLUByNumber"
                                       + "obtaining return result", "GetConcreteLUByNumber");
                throw e;
            }
        }
        return (returnValue);
    }

    /**
     * Same as GetConcreteLUByNumber but calls GetConcreteLUByNumberA.
     */
    public JEV_ConcreteLU GetConcreteLUByNumberA(long luNumber) throws Exception {
        JEV_ConcreteLU returnValue = null;
        Param p1 = new Param("luNumber", luNumber);
        INaviActualParameter[] in_parms = {
                p1
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("GetConcreteLUByNumberA", in_parms, out_parms);

        if (null != tmp) {
            try {
                returnValue = (JEV_ConcreteLU) JEV_ConcreteLUFactory.Create(tmp.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetConcreteLUByNumberA"
                                       + "obtaining return result", "GetConcreteLUByNumberA");
                throw e;
            }
        }
        return (returnValue);
    }

    /**
     * Sends luNumber and wraps the reply as a JEV_ThinLU, returning null when the call yields
     * nothing.
     */
    public JEV_ThinLU GetThinLUByNumber(long luNumber) throws Exception {
        JEV_ThinLU returnValue = null;
        Param p1 = new Param("luNumber", luNumber);
        INaviActualParameter[] in_parms = {
                p1
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("GetThinLUByNumber", in_parms, out_parms);

        if (null != tmp) {
            try {
                returnValue = (JEV_ThinLU) JEV_ThinLUFactory.Create(tmp.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetThinLUByNumber"
                                       + "obtaining return result", "GetThinLUByNumber");
                throw e;
            }
        }
        return (returnValue);
    }

    /**
     * Same as GetThinLUByNumber but calls GetThinLUByNumberA.
     */
    public JEV_ThinLU GetThinLUByNumberA(long luNumber) throws Exception {
        JEV_ThinLU returnValue = null;
        Param p1 = new Param("luNumber", luNumber);
        INaviActualParameter[] in_parms = {
                p1
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("GetThinLUByNumberA", in_parms, out_parms);

        if (null != tmp) {
            try {
                returnValue = (JEV_ThinLU) JEV_ThinLUFactory.Create(tmp.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetThinLUByNumberA"
                                       + "obtaining return result", "GetThinLUByNumberA");
                throw e;
            }
        }
        return (returnValue);
    }

    /**
     * Looks a thin LU up by the string luName instead of by number, and wraps the reply as a
     * JEV_ThinLU or returns null.
     */
    public JEV_ThinLU GetThinLUByName(String luName) throws Exception {
        JEV_ThinLU returnValue = null;
        Param p1 = new Param("luName", luName);
        INaviActualParameter[] in_parms = {
                p1
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("GetThinLUByName", in_parms, out_parms);

        if (null != tmp) {
            try {
                returnValue = (JEV_ThinLU) JEV_ThinLUFactory.Create(tmp.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetThinLUByName"
                                       + "obtaining return result", "GetThinLUByName");
                throw e;
            }
        }
        return (returnValue);
    }

    /**
     * Sends luNumber and wraps the reply with JEV_InternalLUNFactory, returning null on a null
     * reply.
     */
    public JEV_InternalLUN GetInternalLUNByNumber(long luNumber) throws Exception {
        JEV_InternalLUN returnValue = null;
        Param p1 = new Param("luNumber", luNumber);
        INaviActualParameter[] in_parms = {
                p1
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("GetInternalLUNByNumber", in_parms, out_parms);

        if (null != tmp) {
            try {
                returnValue = (JEV_InternalLUN) JEV_InternalLUNFactory.Create(tmp.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetInternalLUNByNumber"
                                       + "obtaining return result", "GetInternalLUNByNumber");
                throw e;
            }
        }
        return (returnValue);
    }

    /**
     * Same as GetInternalLUNByNumber but calls GetInternalLUNByNumberA.
     */
    public JEV_InternalLUN GetInternalLUNByNumberA(long luNumber) throws Exception {
        JEV_InternalLUN returnValue = null;
        Param p1 = new Param("luNumber", luNumber);
        INaviActualParameter[] in_parms = {
                p1
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("GetInternalLUNByNumberA", in_parms, out_parms);

        if (null != tmp) {
            try {
                returnValue = (JEV_InternalLUN) JEV_InternalLUNFactory.Create(tmp.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetInternalLUNByNumberA"
                                       + "obtaining return result", "GetInternalLUNByNumberA");
                throw e;
            }
        }
        return (returnValue);
    }

    /**
     * Looks an internal LUN up by the internalLUNWWN string and wraps the reply, or returns null.
     */
    public JEV_InternalLUN GetInternalLUNByWWN(String internalLUNWWN) throws Exception {
        JEV_InternalLUN returnValue = null;
        Param p1 = new Param("internalLUNWWN", internalLUNWWN);
        INaviActualParameter[] in_parms = {
                p1
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("GetInternalLUNByWWN", in_parms, out_parms);

        if (null != tmp) {
            try {
                returnValue = (JEV_InternalLUN) JEV_InternalLUNFactory.Create(tmp.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetInternalLUNByWWN"
                                       + "obtaining return result", "GetInternalLUNByWWN");
                throw e;
            }
        }
        return (returnValue);
    }

    /**
     * Sends userName and wraps the reply as a JEV_SLU, or returns null when there is none.
     */
    public JEV_SLU GetSLUByName(String userName) throws Exception {
        JEV_SLU returnValue = null;
        Param p1 = new Param("userName", userName);
        INaviActualParameter[] in_parms = {
                p1
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("GetSLUByName", in_parms, out_parms);

        if (null != tmp) {
            try {
                returnValue = (JEV_SLU) JEV_SLUFactory.Create(tmp.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetSLUByName"
                                       + "obtaining return result", "GetSLUByName");
                throw e;
            }
        }
        return (returnValue);
    }

    /**
     * Sends sluWWN and wraps the reply as a JEV_SLU, returning null on a null reply.
     */
    public JEV_SLU GetSLUByWWN(String sluWWN) throws Exception {
        JEV_SLU returnValue = null;
        Param p1 = new Param("sluWWN", sluWWN);
        INaviActualParameter[] in_parms = {
                p1
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("GetSLUByWWN", in_parms, out_parms);

        if (null != tmp) {
            try {
                returnValue = (JEV_SLU) JEV_SLUFactory.Create(tmp.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetSLUByWWN"
                                       + "obtaining return result", "GetSLUByWWN");
                throw e;
            }
        }
        return (returnValue);
    }

    /**
     * Sends sluNumber and wraps the reply as a JEV_SLU, returning null on a null reply.
     */
    public JEV_SLU GetSLUBySLUNumber(long sluNumber) throws Exception {
        JEV_SLU returnValue = null;
        Param p1 = new Param("sluNumber", sluNumber);
        INaviActualParameter[] in_parms = {
                p1
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("GetSLUBySLUNumber", in_parms, out_parms);

        if (null != tmp) {
            try {
                returnValue = (JEV_SLU) JEV_SLUFactory.Create(tmp.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetSLUBySLUNumber"
                                       + "obtaining return result", "GetSLUBySLUNumber");
                throw e;
            }
        }
        return (returnValue);
    }

    /**
     * Sends sourceLUWWN[0] and numSLUs and returns the reply as a string. If the call returns
     * nothing, the method returns "unavailable". sourceLUWWN is an in-out slot that may be
     * overwritten by the output of the same name.
     */
    public String GetNextAvailableSLUName(String[] sourceLUWWN, long numSLUs) throws Exception {
        String returnValue = "unavailable";
        // Only element 0 is sent, so the array needs at least one element; a null string is passed
        // to Param as it is.
        Param p1 = new Param("sourceLUWWN", sourceLUWWN[0]);
        Param p2 = new Param("numSLUs", numSLUs);
        INaviActualParameter[] in_parms = {
                p1, p2
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("GetNextAvailableSLUName", in_parms, out_parms);

        if (null != tmp) {
            try {
                returnValue = tmp.getAsString();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetNextAvailableSLUName"
                                       + "obtaining return result", "GetNextAvailableSLUName");
                throw e;
            }
        }

        INaviActualParameter[] out_array = (INaviActualParameter[]) (out_parms
                .toArray(new INaviActualParameter[out_parms.size()]));
        for (int i = 0; i < out_array.length; i++) {
            if (null != out_array[i]) {
                if (0 == out_array[i].getName().compareTo("sourceLUWWN")) {
                    try {
                        if (out_array[i].getValue().getType().isArray()) {
                            // For an array-wrapped output, element 0 is read with no length check.
                            // An empty array throws, and the catch resets the slot.
                            sourceLUWWN[0] = out_array[i].getValue().getAsArray()[0].getAsString();
                        } else {
                            sourceLUWWN[0] = out_array[i].getValue().getAsString();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception retrieving output parameter sourceLUWWN"
                                + " in method GetNextAvailableSLUName",
                                      "GetNextAvailableSLUName");
                        // On failure the slot holds the text "unavailable", the same marker used
                        // for a missing return value, and the exception is rethrown.
                        sourceLUWWN[0] = "unavailable";
                        throw e;
                    }
                }
            }
        }
        return (returnValue);
    }

    /**
     * Sends wantPublic and wraps each returned element as a JEV_LU. Returns null when there is no
     * reply and an empty array for an empty one.
     */
    public JEV_LU[] GetLUsByVisibility(boolean wantPublic) throws Exception {
        JEV_LU[] returnValue = null;
        Param p1 = new Param("wantPublic", wantPublic);
        INaviActualParameter[] in_parms = {
                p1
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("GetLUsByVisibility", in_parms, out_parms);

        if (null != tmp) {
            try {
                INaviValue[] tmp2 = tmp.getAsArray();
                int x = tmp2.length;
                returnValue = new JEV_LU[x];
                for (int i = 0; i < x; i++) {
                    returnValue[i] = (JEV_LU) JEV_LUFactory.Create(tmp2[i].getAsObject(), true);
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetLUsByVisibility"
                                       + "obtaining return result", "GetLUsByVisibility");
                throw e;
            }
        }
        return (returnValue);
    }

    /**
     * Sends wantExtendable and converts the returned list as GetLUsByVisibility does.
     */
    public JEV_LU[] GetLUsByExtendibility(boolean wantExtendable) throws Exception {
        JEV_LU[] returnValue = null;
        Param p1 = new Param("wantExtendable", wantExtendable);
        INaviActualParameter[] in_parms = {
                p1
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("GetLUsByExtendibility", in_parms, out_parms);

        if (null != tmp) {
            try {
                INaviValue[] tmp2 = tmp.getAsArray();
                int x = tmp2.length;
                returnValue = new JEV_LU[x];
                for (int i = 0; i < x; i++) {
                    returnValue[i] = (JEV_LU) JEV_LUFactory.Create(tmp2[i].getAsObject(), true);
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetLUsByExtendibility"
                                       + "obtaining return result", "GetLUsByExtendibility");
                throw e;
            }
        }
        return (returnValue);
    }

    /**
     * Sends driverName and converts the returned list to JEV_LU wrappers. A failure on any one
     * element aborts the whole call.
     */
    public JEV_LU[] GetLUsContainingDriver(String driverName) throws Exception {
        JEV_LU[] returnValue = null;
        Param p1 = new Param("driverName", driverName);
        INaviActualParameter[] in_parms = {
                p1
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("GetLUsContainingDriver", in_parms, out_parms);

        if (null != tmp) {
            try {
                INaviValue[] tmp2 = tmp.getAsArray();
                int x = tmp2.length;
                returnValue = new JEV_LU[x];
                for (int i = 0; i < x; i++) {
                    returnValue[i] = (JEV_LU) JEV_LUFactory.Create(tmp2[i].getAsObject(), true);
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetLUsContainingDriver"
                                       + "obtaining return result", "GetLUsContainingDriver");
                throw e;
            }
        }
        return (returnValue);
    }

    /**
     * Sends every LU in luList as one array, with the flag under the name truePublicFalsePrivate.
     * Returns a JEV_MultiError built from an EV_MultiError copy, or null. Only luList[0] can be
     * rewritten from the output named luList; other elements stay as passed.
     */
    public JEV_MultiError SetLUHostVisibility(JEV_LU[] luList, boolean isPublic)
                                                                                throws Exception {
        JEV_MultiError rv = null;
        // For example, three LUs give three Values of instance names. An empty luList sends an
        // empty array, and nothing here rejects it.
        Value[] temp_array0 = new Value[luList.length];
        for (int F = 0; F < luList.length; F++) {
            temp_array0[F] = new Value(luList[F].getNaviObject().getInstanceName());
        }
        Param p1 = new Param("luList", temp_array0, "array");
        Param p2 = new Param("truePublicFalsePrivate", isPublic);
        INaviActualParameter[] in_parms = {
                p1, p2
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("SetLUHostVisibility", in_parms, out_parms);

        if (null != tmp) {
            try {
                // The copy target here is EV_MultiError, not EV_ERROR, and the matching factory
                // wraps it.
                rv = (JEV_MultiError) JEV_MultiErrorFactory.Create(
                                                                           WrapperUtility.CopyObjectFromValue(tmp, "EV_MultiError"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetLUHostVisibility"
                                       + "obtaining return result", "SetLUHostVisibility");
                throw e;
            }
        }

        INaviActualParameter[] out_array = (INaviActualParameter[]) (out_parms
                .toArray(new INaviActualParameter[out_parms.size()]));
        for (int i = 0; i < out_array.length; i++) {
            if (null != out_array[i]) {
                if (0 == out_array[i].getName().compareTo("luList")) {
                    try {
                        if (out_array[i].getValue().getType().isArray()) {
                            INaviValue[] dummy = out_array[i].getValue().getAsArray();
                            if (null != dummy) {
                                if (dummy.length > 0) {
                                    // Even when several objects come back, only the first is
                                    // stored, and only into luList[0].
                                    luList[0] = (JEV_LU) JEV_LUFactory.Create(dummy[0].getAsObject(), true);
                                }
                            }
                        } else {
                            luList[0] = (JEV_LU) JEV_LUFactory.Create(out_array[i].getValue()
                                                                              .getAsObject(), true);
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception retrieving output parameter luList"
                                + " in method SetLUHostVisibility", "SetLUHostVisibility");
                        luList[0] = null;
                        throw e;
                    }
                }
            }
        }
        return (rv);
    }

    /**
     * Sends a single EnableBoolean flag. Returns the wrapped EV_ERROR, or null when the call gives
     * nothing back.
     */
    public JEV_ERROR SetVaultFaultOverride(boolean EnableBoolean) throws Exception {
        JEV_ERROR rv = null;
        Param p1 = new Param("EnableBoolean", EnableBoolean);
        INaviActualParameter[] in_parms = {p1};
        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("SetVaultFaultOverride", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                                                                  .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetVaultFaultOverride"
                                       + "obtaining return result", "SetVaultFaultOverride");
                throw e;
            }
        }

        return (rv);
    } 

    /**
     * Sends enableTrueDisableFalse alone and returns the wrapped EV_ERROR or null. IsGWCAEnabled
     * reads the state back.
     */
    public JEV_ERROR SetGWCAEnabled(boolean enableTrueDisableFalse)
                                                                   throws Exception {
        JEV_ERROR rv = null;

        Param p1 = new Param("enableTrueDisableFalse", enableTrueDisableFalse);

        INaviActualParameter[] in_parms = {p1};
        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("SetGWCAEnabled", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(
                                                                  WrapperUtility.CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetGWCAEnabled"
                                       + "obtaining return result", "SetGWCAEnabled");
                throw e;
            }
        }

        return (rv);
    }

    /**
     * Takes no inputs and wraps each returned element as a JEV_LUN, returning null for no reply.
     * EV_HasCacheDirtyLuns reaches the same kind of objects through an association.
     */
    public JEV_LUN[] GetCacheDirtyLuns() throws Exception {
        JEV_LUN[] returnValue = null;
        INaviActualParameter[] in_parms = {};

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("GetCacheDirtyLuns", in_parms, out_parms);

        if (null != tmp) {
            try {
                INaviValue[] tmp2 = tmp.getAsArray();
                int x = tmp2.length;
                returnValue = new JEV_LUN[x];
                for (int i = 0; i < x; i++) {
                    returnValue[i] = (JEV_LUN) JEV_LUNFactory.Create(tmp2[i].getAsObject(), true);
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetCacheDirtyLuns"
                                       + "obtaining return result", "GetCacheDirtyLuns");
                throw e;
            }
        }
        return (returnValue);
    }

    /**
     * General bind that sends twenty inputs covering every RAID shape at once: a DiskList, a
     * single Disk and a mirrored pair, plus the scalar settings and a WWN. Element 0 of devices is
     * never read, but diskDevices, primaryDevices and secondaryDevices must each have a non-null
     * element 0 whatever raidType is. Those three slots may be replaced from outputs named Disk,
     * PrimaryHalf and SecondaryHalf.
     */
    public JEV_ERROR BindLUNwithWWN(
        String wwn,
        long raidType, 
        JEV_DiskDevice[] devices,
        JEV_DiskDevice[] diskDevices,
        JEV_DiskDevice[] primaryDevices,
        JEV_DiskDevice[] secondaryDevices,
        long lunNumber, 
        int rebuildTimeInHours,
        int verifyTimeInHours,
        long elementSize,
        boolean readCacheEnabled, 
        boolean writeCacheEnabled,
        boolean autoAssignEnabled,
        long spDefaultOwner,
        boolean IsNMinusOneGoEnabled,
        long stripeCount, 
        long bindAlignOffset, 
        long ndbPassword,
        boolean isNoInitVerify,
        long primeParityElements) throws Exception {

        JEV_ERROR rv = null;
        Param p0 = new Param("WWN", wwn);
        Param p1 = new Param("raidType", raidType);
        // All of devices is sent, and only this array is sent as a list.
        Value[] temp_array0 = new Value[devices.length];
        for (int F = 0; F < devices.length; F++) {
            temp_array0[F] = new Value(devices[F].getNaviObject().getInstanceName());
        }
        Param p2 = new Param("DiskList", temp_array0, "array");
        // Each single-device slot is dereferenced here, so an empty array or null element throws
        // before the call even if raidType never uses it.
        Param p3 = new Param(
            "Disk", diskDevices[0].getNaviObject().getInstanceName());
        Param p4 = new Param("PrimaryHalf", 
                             primaryDevices[0].getNaviObject().getInstanceName());
        Param p5 = new Param("SecondaryHalf", 
                             secondaryDevices[0].getNaviObject().getInstanceName());
        Param p6 = new Param("LunNumber", lunNumber);
        Param p7 = new Param("RebuildTimeInHours", rebuildTimeInHours);
        Param p8 = new Param("VerifyTimeinHours", verifyTimeInHours);
        
        Param p9 = new Param("ElementSize", elementSize);
        
        Param p10 = new Param("ReadCacheEnabled", readCacheEnabled);
        Param p11 = new Param("WriteCacheEnabled", writeCacheEnabled);
        Param p12 = new Param("AutoAssignEnabled", autoAssignEnabled);
        Param p13 = new Param("SPDefaultOwner", spDefaultOwner);
        Param p14 = new Param("IsNMinusOneGoEnabled", IsNMinusOneGoEnabled);
        Param p15 = new Param("StripeCount", stripeCount, true);
        Param p16 = new Param("BindAlignOffset", bindAlignOffset);
        Param p17 = new Param("ndbPassword", ndbPassword);
        Param p18 = new Param("isNoInitVerify", isNoInitVerify);
        // primeParityElements is sent under the name parityElements.
        Param p19 = new Param("parityElements", primeParityElements);

        INaviActualParameter[] in_parms = {
            p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, 
            p13, p14, p15, p16, p17, p18, p19
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject
                .executeMethod("BindLUNwithWWN", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                        .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method BindLUNwithWWN"
                        + "obtaining return result", "BindLUNwithWWN");
                throw e;
            }
        }

        INaviActualParameter[] out_array = (INaviActualParameter[]) (out_parms
                .toArray(new INaviActualParameter[out_parms.size()]));


        // Each entry is tested against all three names in turn. An entry matches at most one, so
        // each updates at most one of the three slots.
        for (int I = 0; I < out_array.length; I++) {
            if (null != out_array[I]) {
                if (0 == out_array[I].getName().compareTo("Disk")) {
                    try {
                        if (out_array[I].getValue().getType().isArray()) {
                            INaviValue[] dummy = out_array[I].getValue()
                                    .getAsArray();
                            if (null != dummy) {
                                if (dummy.length > 0) {
                                    diskDevices[0] = (JEV_DiskDevice) JEV_DiskDeviceFactory
                                            .Create(dummy[0].getAsObject(),
                                                    true);
                                }
                            }
                        } else {
                            diskDevices[0] = (JEV_DiskDevice) JEV_DiskDeviceFactory
                                    .Create(
                                            out_array[I].getValue().getAsObject(),
                                            true);
                        }
                    } catch (Exception e) {
                        JNfxLog
                                .ERROR(
                                        "Exception retrieving output parameter"
                                                + " Disk in method BindLUNwithWWN", "BindLUNwithWWN");
                        // Only the failing slot is cleared. Slots already updated by earlier
                        // entries keep their new wrappers when the exception propagates.
                        diskDevices[0] = null;
                        throw e;
                    }
                }
                if (0 == out_array[I].getName().compareTo("PrimaryHalf")) {
                    try {
                        if (out_array[I].getValue().getType().isArray()) {
                            INaviValue[] dummy = out_array[I].getValue()
                                    .getAsArray();
                            if (null != dummy) {
                                if (dummy.length > 0) {
                                    primaryDevices[0] = (JEV_DiskDevice) JEV_DiskDeviceFactory
                                            .Create(dummy[0].getAsObject(),
                                                    true);
                                }
                            }
                        } else {
                            primaryDevices[0] = (JEV_DiskDevice) JEV_DiskDeviceFactory
                                    .Create(
                                            out_array[I].getValue().getAsObject(),
                                            true);
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR(
                                "Exception retrieving output parameter"
                                        + " PrimaryHalf in method BindLUNwithWWN", "BindLUNwithWWN");
                        primaryDevices[0] = null;
                        throw e;
                    }
                }
                if (0 == out_array[I].getName().compareTo("SecondaryHalf")) {
                    try {
                        if (out_array[I].getValue().getType().isArray()) {
                            INaviValue[] dummy = out_array[I].getValue()
                                    .getAsArray();
                            if (null != dummy) {
                                if (dummy.length > 0) {
                                    secondaryDevices[0] = (JEV_DiskDevice) JEV_DiskDeviceFactory
                                            .Create(dummy[0].getAsObject(),
                                                    true);
                                }
                            }
                        } else {
                            secondaryDevices[0] = (JEV_DiskDevice) JEV_DiskDeviceFactory
                                    .Create(
                                            out_array[I].getValue().getAsObject(),
                                            true);
                        }
                    } catch (Exception e) {
                        JNfxLog
                                .ERROR(
                                        "Exception retrieving output parameter"
                                                + " SecondaryHalf in method BindLUNwithWWN", "BindLUNwithWWN");
                        secondaryDevices[0] = null;
                        throw e;
                    }
                }
            }
        }
        
        return (rv);
    }

    /**
     * WWN form of BindDiskLUN. It sends devices[0] under the name Disk, the same settings, and the
     * WWN last, eleven inputs in all. devices[0] may be replaced from the Disk output, or cleared
     * if that conversion fails.
     */
    public JEV_ERROR BindDiskLUNwithWWN(
        JEV_DiskDevice[] devices,
        long LunNumber,
        boolean ReadCacheEnabled, 
        boolean WriteCacheEnabled,
        boolean AutoAssignEnabled, 
        long SPDefaultOwner,
        long StripeCount, 
        long ElementSize,
        long ndbPassword,
        boolean isNoInitVerify, 
        String WWN) throws Exception {
        JEV_ERROR rv = null;
        // Only devices[0] is used, so the array must hold a non-null first element.
        Param p0 = new Param("Disk", devices[0].getNaviObject().getInstanceName());
        Param p1 = new Param("LunNumber", LunNumber);
        Param p2 = new Param("ReadCacheEnabled", ReadCacheEnabled);
        Param p3 = new Param("WriteCacheEnabled", WriteCacheEnabled);
        Param p4 = new Param("AutoAssignEnabled", AutoAssignEnabled);
        Param p5 = new Param("SPDefaultOwner", SPDefaultOwner);
        Param p6 = new Param("StripeCount", StripeCount, true);
        Param p7 = new Param("ElementSize", ElementSize);
        Param p8 = new Param("ndbPassword", ndbPassword);
        Param p9 = new Param("isNoInitVerify", isNoInitVerify);
        Param p10 = new Param("WWN", WWN);

        INaviActualParameter[] in_parms = {
            p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10 
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject
                .executeMethod("BindDiskLUNwithWWN", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                        .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method BindDiskLUNwithWWN"
                        + "obtaining return result", "BindDiskLUNwithWWN");
                throw e;
            }
        }

        INaviActualParameter[] out_array = (INaviActualParameter[]) (out_parms
                .toArray(new INaviActualParameter[out_parms.size()]));


        for (int I = 0; I < out_array.length; I++) {
            if (null != out_array[I]) {
                if (0 == out_array[I].getName().compareTo("Disk")) {
                    try {
                        if (out_array[I].getValue().getType().isArray()) {
                            INaviValue[] dummy = out_array[I].getValue()
                                    .getAsArray();
                            if (null != dummy) {
                                if (dummy.length > 0) {
                                    devices[0] = (JEV_DiskDevice) JEV_DiskDeviceFactory
                                            .Create(dummy[0].getAsObject(),
                                                    true);
                                }
                            }
                        } else {
                            devices[0] = (JEV_DiskDevice) JEV_DiskDeviceFactory
                                    .Create(
                                            out_array[I].getValue().getAsObject(),
                                            true);
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception retrieving output parameter"
                                + " Disk in method BindDiskLUNwithWWN", "BindDiskLUNwithWWN");
                        devices[0] = null;
                        throw e;
                    }
                }
            }
        }

        return (rv);
    }

    /**
     * WWN form of BindHotSpareLUN. It sends devices[0] under the name Disk plus four scalars and
     * the WWN. The same Disk output write-back and clear-on-failure rules apply.
     */
    public JEV_ERROR BindHotSpareLUNwithWWN(
        JEV_DiskDevice[] devices,
        long LunNumber,
        long SPOwner, 
        long ndbPassword, 
        boolean isNoInitVerify, 
        String WWN) throws Exception {
        JEV_ERROR rv = null;
        Param p0 = new Param("Disk", devices[0].getNaviObject().getInstanceName());
        Param p1 = new Param("LunNumber", LunNumber);
        Param p2 = new Param("SPOwner", SPOwner);
        Param p3 = new Param("ndbPassword", ndbPassword);
        Param p4 = new Param("isNoInitVerify", isNoInitVerify);
        Param p5 = new Param("WWN", WWN);

        INaviActualParameter[] in_parms = {p0, p1, p2, p3, p4, p5};

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject
                .executeMethod("BindHotSpareLUNwithWWN", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                        .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method BindHotSpareLUNwithWWN"
                        + "obtaining return result", "BindHotSpareLUNwithWWN");
                throw e;
            }
        }

        INaviActualParameter[] out_array = (INaviActualParameter[]) (out_parms
                .toArray(new INaviActualParameter[out_parms.size()]));

        for (int I = 0; I < out_array.length; I++) {
            if (null != out_array[I]) {
                if (0 == out_array[I].getName().compareTo("Disk")) {
                    try {
                        if (out_array[I].getValue().getType().isArray()) {
                            INaviValue[] dummy = out_array[I].getValue()
                                                             .getAsArray();
                            if (null != dummy) {
                                if (dummy.length > 0) {
                                    devices[0] = (JEV_DiskDevice) JEV_DiskDeviceFactory
                                        .Create(dummy[0].getAsObject(), true);
                                }
                            }
                        } else {
                            devices[0] = (JEV_DiskDevice) JEV_DiskDeviceFactory.Create(out_array[I]
                                                                              .getValue().getAsObject(), true);
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception retrieving output parameter"
                                + " Disk in method BindHotSpareLUNwithWWN", "BindHotSpareLUNwithWWN");
                        devices[0] = null;
                        throw e;
                    }
                }
            }
        }
        return (rv);
    }


    /**
     * WWN form of BindRAID0LUN. It sends every device in DiskList plus ten more inputs ending in
     * WWN, twelve in all. There is no output scan, so DiskList is left as passed.
     */
    public JEV_ERROR BindRAID0LUNwithWWN(
        JEV_DiskDevice[] DiskList,
        long LunNumber, 
        long ElementSize,
        boolean ReadCacheEnabled, 
        boolean WriteCacheEnabled,
        boolean AutoAssignEnabled,
        long SPDefaultOwner,
        long StripeCount, 
        long ndbPassword, 
        long bindAlignOffset, 
        boolean isNoInitVerify, 
        String WWN) throws Exception {
        JEV_ERROR rv = null;
        // Builds one instance-name Value per device; a null element stops the method before any
        // call.
        Value[] temp_array0 = new Value[DiskList.length];
        for (int F = 0; F < DiskList.length; F++) {
            temp_array0[F] = new Value(DiskList[F].getNaviObject().getInstanceName());
        }
        Param p0 = new Param("DiskList", temp_array0, "array");
        Param p1 = new Param("LunNumber", LunNumber);
        Param p2 = new Param("ElementSize", ElementSize);
        Param p3 = new Param("ReadCacheEnabled", ReadCacheEnabled);
        Param p4 = new Param("WriteCacheEnabled", WriteCacheEnabled);
        Param p5 = new Param("AutoAssignEnabled", AutoAssignEnabled);
        Param p6 = new Param("SPDefaultOwner", SPDefaultOwner);
        Param p7 = new Param("StripeCount", StripeCount, true);
        Param p8 = new Param("ndbPassword", ndbPassword);
        Param p9 = new Param("bindAlignOffset", bindAlignOffset);
        Param p10 = new Param("isNoInitVerify", isNoInitVerify);
        Param p11 = new Param("WWN", WWN);

        INaviActualParameter[] in_parms = {
            p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject
                .executeMethod("BindRAID0LUNwithWWN", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                        .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method BindRAID0LUNwithWWN"
                        + "obtaining return result", "BindRAID0LUNwithWWN");
                throw e;
            }
        }
        return (rv);
    }

    /**
     * WWN form of BindRAID1LUN, fourteen inputs in all. primaryDevices[0] and secondaryDevices[0]
     * are sent by instance name and may each be replaced from the PrimaryHalf and SecondaryHalf
     * outputs. Both arrays need a non-null element 0.
     */
    public JEV_ERROR BindRAID1LUNwithWWN(
        JEV_DiskDevice[] primaryDevices,
        JEV_DiskDevice[] secondaryDevices,
        long LunNumber, 
        int rebuildTimeInHours,
        int verifyTimeInHours,
        boolean readCacheEnabled,
        boolean writeCacheEnabled, 
        boolean autoAssignEnable, 
        long spDefaultOwner,
        long stripeCount,  
        long elementSize,
        long ndbPassword, 
        boolean isNoInitVerify, 
        String WWN) throws Exception {
        JEV_ERROR rv = null;
        Param p0 = new Param("PrimaryHalf", primaryDevices[0].getNaviObject().getInstanceName());
        Param p1 = new Param("SecondaryHalf", secondaryDevices[0].getNaviObject().getInstanceName());
        Param p2 = new Param("LunNumber", LunNumber);
        Param p3 = new Param("RebuildTimeInHours", rebuildTimeInHours);
        Param p4 = new Param("VerifyTimeInHours", verifyTimeInHours);
        Param p5 = new Param("ReadCacheEnabled", readCacheEnabled);
        Param p6 = new Param("WriteCacheEnabled", writeCacheEnabled);
        // The Java argument autoAssignEnable is sent under the name AutoAssignEnabled.
        Param p7 = new Param("AutoAssignEnabled", autoAssignEnable);
        Param p8 = new Param("SPDefaultOwner", spDefaultOwner);
        Param p9 = new Param("StripeCount", stripeCount, true);
        Param p10 = new Param("ElementSize", elementSize);
        Param p11 = new Param("ndbPassword", ndbPassword);
        Param p12 = new Param("isNoInitVerify", isNoInitVerify);
        Param p13 = new Param("WWN", WWN);

        INaviActualParameter[] in_parms = {
            p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject
                .executeMethod("BindRAID1LUNwithWWN", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                        .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method BindRAID1LUNwithWWN"
                        + "obtaining return result", "BindRAID1LUNwithWWN");
                throw e;
            }
        }

        INaviActualParameter[] out_array = (INaviActualParameter[]) (out_parms
                .toArray(new INaviActualParameter[out_parms.size()]));

        for (int I = 0; I < out_array.length; I++) {
            if (null != out_array[I]) {
                if (0 == out_array[I].getName().compareTo("PrimaryHalf")) {
                    try {
                        if (out_array[I].getValue().getType().isArray()) {
                            INaviValue[] dummy = out_array[I].getValue()
                                                             .getAsArray();
                            if (null != dummy) {
                                if (dummy.length > 0) {
                                    primaryDevices[0] = (JEV_DiskDevice) JEV_DiskDeviceFactory.Create(
                                        dummy[0].getAsObject(), true);
                                }
                            }
                        } else {
                            primaryDevices[0] = (JEV_DiskDevice) JEV_DiskDeviceFactory.Create(out_array[I].
                                                                     getValue().getAsObject(), true);
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception retrieving output parameter"
                                + " PrimaryHalf in method BindRAID1LUNwithWWN", "BindRAID1LUNwithWWN");
                        // A failed conversion clears only primaryDevices[0]; secondaryDevices[0]
                        // keeps whatever an earlier entry put there.
                        primaryDevices[0] = null;
                        throw e;
                    }
                }
                if (0 == out_array[I].getName().compareTo("SecondaryHalf")) {
                    try {
                        if (out_array[I].getValue().getType().isArray()) {
                            INaviValue[] dummy = out_array[I].getValue().getAsArray();
                            if (null != dummy) {
                                if (dummy.length > 0) {
                                    secondaryDevices[0] = (JEV_DiskDevice) JEV_DiskDeviceFactory.Create(
                                        dummy[0].getAsObject(), true);
                                }
                            }
                        } else {
                            secondaryDevices[0] = (JEV_DiskDevice) JEV_DiskDeviceFactory.
                                            Create(out_array[I].getValue().getAsObject(), true);
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR(
                                "Exception retrieving output parameter"
                                        + " SecondaryHalf in method BindRAID1LUNwithWWN", "BindRAID1LUNwithWWN");
                        secondaryDevices[0] = null;
                        throw e;
                    }
                }
            }
        }
        return (rv);
    }

    /**
     * WWN form of BindRAID3LUN, fifteen inputs in all. Here the element size goes out as
     * ElementSize. There is no output scan, so DiskList is unchanged by the call.
     */
    public JEV_ERROR BindRAID3LUNwithWWN(
        JEV_DiskDevice[] DiskList,
        long LunNumber, 
        int rebuildTimeInHours,
        int verifyTimeInHours,
        boolean readCacheEnabled,
        boolean writeCacheEnabled,
        boolean autoAssignEnable,
        long spDefaultOwner,
        boolean IsNMinusOneGoEnabled,
        long stripeCount,
        long bindAlignOffset,
        long elementSize,
        long ndbPassword,
        boolean isNoInitVerify, 
        String WWN) throws Exception {
        JEV_ERROR rv = null;
        // One Value per device in DiskList, in order. An empty list sends an empty array, which
        // this method does not reject.
        Value[] temp_array0 = new Value[DiskList.length];
        for (int F = 0; F < DiskList.length; F++) {
            temp_array0[F] = new Value(DiskList[F].getNaviObject().getInstanceName());
        }

        Param p0 = new Param("DiskList", temp_array0, "array");
        Param p1 = new Param("LunNumber", LunNumber);
        Param p2 = new Param("RebuildTimeInHours", rebuildTimeInHours);
        Param p3 = new Param("VerifyTimeInHours", verifyTimeInHours);
        Param p4 = new Param("ReadCacheEnabled", readCacheEnabled);
        Param p5 = new Param("WriteCacheEnabled", writeCacheEnabled);
        Param p6 = new Param("AutoAssignEnabled", autoAssignEnable);
        Param p7 = new Param("SPDefaultOwner", spDefaultOwner);
        Param p8 = new Param("IsNMinusOneGoEnabled", IsNMinusOneGoEnabled);
        Param p9 = new Param("StripeCount", stripeCount, true);
        Param p10 = new Param("BindAlignOffset", bindAlignOffset);
        Param p11 = new Param("ElementSize", elementSize);
        Param p12 = new Param("ndbPassword", ndbPassword);
        Param p13 = new Param("isNoInitVerify", isNoInitVerify);
        Param p14 = new Param("WWN", WWN);
        INaviActualParameter[] in_parms = {
            p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject
                .executeMethod("BindRAID3LUNwithWWN", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                        .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method BindRAID3LUNwithWWN"
                        + "obtaining return result", "BindRAID3LUNwithWWN");
                throw e;
            }
        }

        return (rv);
    }


    /**
     * WWN form of BindRAID5LUN. It adds WWN and primeParityElements, sent as parityElements, for
     * fifteen inputs. Returns the wrapped EV_ERROR or null, with no write-back.
     */
    public JEV_ERROR BindRAID5LUNwithWWN(
        JEV_DiskDevice[] DiskList,
        long lunNumber, 
        int rebuildTimeInHours,
        int verifyTimeInHours,
        long elementSize,
        boolean readCacheEnabled,
        boolean writeCacheEnabled,
        boolean autoAssignEnable,
        long spDefaultOwner,
        long stripeCount,
        long bindAlignOffset,
        long ndbPassword,
        boolean isNoInitVerify,
        String WWN,
        long primeParityElements) throws Exception {
        JEV_ERROR rv = null;
        // Builds the instance-name list from all of DiskList, as the other multi-disk binds do.
        Value[] temp_array0 = new Value[DiskList.length];
        for (int F = 0; F < DiskList.length; F++) {
            temp_array0[F] = new Value(DiskList[F].getNaviObject().getInstanceName());
        }

        Param p0 = new Param("DiskList", temp_array0, "array");
        Param p1 = new Param("LunNumber", lunNumber);
        Param p2 = new Param("RebuildTimeInHours", rebuildTimeInHours);
        Param p3 = new Param("VerifyTimeinHours", verifyTimeInHours);
        Param p4 = new Param("ElementSize", elementSize);
        Param p5 = new Param("ReadCacheEnabled", readCacheEnabled);
        Param p6 = new Param("WriteCacheEnabled", writeCacheEnabled);
        Param p7 = new Param("AutoAssignEnabled", autoAssignEnable);
        Param p8 = new Param("SPDefaultOwner", spDefaultOwner);
        Param p9 = new Param("StripeCount", stripeCount, true);
        Param p10 = new Param("BindAlignOffset", bindAlignOffset);
        Param p11 = new Param("ndbPassword", ndbPassword);
        Param p12 = new Param("isNoInitVerify", isNoInitVerify);
        Param p13 = new Param("WWN", WWN);
        Param p14 = new Param("parityElements", primeParityElements);

        INaviActualParameter[] in_parms = {p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14};

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("BindRAID5LUNwithWWN", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method BindRAID5LUNwithWWNobtaining return result",
                        "BindRAID5LUNwithWWN");
                throw e;
            }
        }

        return (rv);
    } 


    /**
     * WWN form of BindRAIDHi5LUN, fourteen inputs, with no parity count unlike
     * BindRAID5LUNwithWWN. Returns the wrapped EV_ERROR or null.
     */
    public JEV_ERROR BindRAIDHi5LUNwithWWN(
        JEV_DiskDevice[] DiskList,
        long LunNumber, 
        int rebuildTimeInHours,
        int verifyTimeInHours,
        long elementSize,
        boolean readCacheEnabled,
        boolean writeCacheEnabled,
        boolean autoAssignEnable,
        long spDefaultOwner,
        long stripeCount,
        long bindAlignOffset,
        long ndbPassword,
        boolean isNoInitVerify,
        String WWN) throws Exception {
        JEV_ERROR rv = null;
        // Converts every device in DiskList to an instance-name Value before anything is sent.
        Value[] temp_array0 = new Value[DiskList.length];
        for (int F = 0; F < DiskList.length; F++) {
            temp_array0[F] = new Value(DiskList[F].getNaviObject().getInstanceName());
        }
        Param p0 = new Param("DiskList", temp_array0, "array");
        Param p1 = new Param("LunNumber", LunNumber);
        Param p2 = new Param("RebuildTimeInHours", rebuildTimeInHours);
        Param p3 = new Param("VerifyTimeinHours", verifyTimeInHours);
        Param p4 = new Param("ElementSize", elementSize);
        Param p5 = new Param("ReadCacheEnabled", readCacheEnabled);
        Param p6 = new Param("WriteCacheEnabled", writeCacheEnabled);
        Param p7 = new Param("AutoAssignEnabled", autoAssignEnable);
        Param p8 = new Param("SPDefaultOwner", spDefaultOwner);
        Param p9 = new Param("StripeCount", stripeCount, true);
        Param p10 = new Param("BindAlignOffset", bindAlignOffset);
        Param p11 = new Param("ndbPassword", ndbPassword);
        Param p12 = new Param("isNoInitVerify", isNoInitVerify);
        Param p13 = new Param("WWN", WWN);

        INaviActualParameter[] in_parms = {p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13};

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("BindRAIDHi5LUNwithWWN", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method BindRAIDHi5LUNwithWWNobtaining return result",
                        "BindRAIDHi5LUNwithWWN");
                throw e;
            }
        }

        return (rv);
    } 


    /**
     * WWN form of BindRAID1_0LUN, fourteen inputs. As in the plain version, ndbPassword precedes
     * bindAlignOffset. Returns the wrapped EV_ERROR or null without touching DiskList.
     */
    public JEV_ERROR BindRAID1_0LUNwithWWN(
        JEV_DiskDevice[] DiskList,
        long LunNumber, 
        int rebuildTimeInHours,
        int verifyTimeInHours,
        long elementSize,
        boolean readCacheEnabled,
        boolean writeCacheEnabled,
        boolean autoAssignEnable,
        long spDefaultOwner,
        long stripeCount,
        long ndbPassword,
        long bindAlignOffset,
        boolean isNoInitVerify,
        String WWN) throws Exception {
        JEV_ERROR rv = null;
        // One Value per device; a null element throws NullPointerException before executeMethod is
        // reached.
        Value[] temp_array0 = new Value[DiskList.length];
        for (int F = 0; F < DiskList.length; F++) {
            temp_array0[F] = new Value(DiskList[F].getNaviObject().getInstanceName());
        }

        Param p0 = new Param("DiskList", temp_array0, "array");
        Param p1 = new Param("LunNumber", LunNumber);
        Param p2 = new Param("RebuildTimeInHours", rebuildTimeInHours);
        Param p3 = new Param("VerifyTimeInHours", verifyTimeInHours);
        Param p4 = new Param("ElementSize", elementSize);
        Param p5 = new Param("ReadCacheEnabled", readCacheEnabled);
        Param p6 = new Param("WriteCacheEnabled", writeCacheEnabled);
        Param p7 = new Param("AutoAssignEnabled", autoAssignEnable);
        Param p8 = new Param("SPDefaultOwner", spDefaultOwner);
        Param p9 = new Param("StripeCount", stripeCount, true);
        Param p10 = new Param("ndbPassword", ndbPassword);
        Param p11 = new Param("bindAlignOffset", bindAlignOffset);
        Param p12 = new Param("isNoInitVerify", isNoInitVerify);
        Param p13 = new Param("WWN", WWN);

        INaviActualParameter[] in_parms = {
            p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject
                .executeMethod("BindRAID1_0LUNwithWWN", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                        .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method BindRAID1_0LUNwithWWN"
                        + "obtaining return result", "BindRAID1_0LUNwithWWN");
                throw e;
            }
        }

        return (rv);
    }

    /**
     * WWN form of BindRAID6LUN, thirteen inputs and no ElementSize. Returns the wrapped EV_ERROR
     * or null, and DiskList stays as passed.
     */
    public JEV_ERROR BindRAID6LUNwithWWN(
        JEV_DiskDevice[] DiskList,
        long LunNumber, 
        int rebuildTimeInHours,
        int verifyTimeInHours,
        boolean readCacheEnabled,
        boolean writeCacheEnabled,
        boolean autoAssignEnable,
        long spDefaultOwner,
        long stripeCount,
        long bindAlignOffset,
        long ndbPassword,
        boolean isNoInitVerify,
        String WWN) throws Exception {
        JEV_ERROR rv = null;
        // Collects the instance name of each device in DiskList into the list parameter sent
        // below.
        Value[] temp_array0 = new Value[DiskList.length];
        for (int F = 0; F < DiskList.length; F++) {
            temp_array0[F] = new Value(DiskList[F].getNaviObject().getInstanceName());
        }

        Param p0 = new Param("DiskList", temp_array0, "array");
        Param p1 = new Param("LunNumber", LunNumber);
        Param p2 = new Param("RebuildTimeInHours", rebuildTimeInHours);
        Param p3 = new Param("VerifyTimeInHours", verifyTimeInHours);
        Param p4 = new Param("ReadCacheEnabled", readCacheEnabled);
        Param p5 = new Param("WriteCacheEnabled", writeCacheEnabled);
        Param p6 = new Param("AutoAssignEnabled", autoAssignEnable);
        Param p7 = new Param("SPDefaultOwner", spDefaultOwner);
        Param p8 = new Param("StripeCount", stripeCount, true);
        Param p9 = new Param("BindAlignOffset", bindAlignOffset);
        Param p10 = new Param("ndbPassword", ndbPassword);
        Param p11 = new Param("isNoInitVerify", isNoInitVerify);
        Param p12 = new Param("WWN", WWN);

        INaviActualParameter[] in_parms = {
            p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject
                .executeMethod("BindRAID6LUNwithWWN", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                        .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method BindRAID6LUNwithWWN"
                        + "obtaining return result", "BindRAID6LUNwithWWN");
                throw e;
            }
        }

        return (rv);
    }


    /**
     * Takes one device object rather than a one-slot array, so there is no slot to write back into
     * and no output scan. DiskToCopy must not be null, since its instance name is read before the
     * call.
     */
    public JEV_ERROR StartProactiveDiskCopy(JEV_DiskDevice DiskToCopy)
                                                                      throws Exception {
        JEV_ERROR rv = null;
        Param p1 = new Param(
            "DiskToCopy", DiskToCopy.getNaviObject().getInstanceName());
        INaviActualParameter[] in_parms = {
            p1
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod(
            "StartProactiveDiskCopy", in_parms, out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(
                        WrapperUtility.CopyObjectFromValue(tmp, "EV_ERROR"),
                        true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method StartProactiveDiskCopy"
                        + "obtaining return result", "StartProactiveDiskCopy");
                throw e;
            }
        }
        return (rv);
    }

    /**
     * Takes no inputs and sends an empty parameter array. Returns the wrapped EV_ERROR or null.
     */
    public JEV_ERROR ShutdownSP() throws Exception {
        JEV_ERROR rv = null;

        INaviActualParameter[] in_parms = {};
        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("ShutdownSP", in_parms,
                out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility.
                        CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method ShutdownSP"
                        + "obtaining return result", "ShutdownSP");
                throw e;
            }
        }
        return (rv);
    }

    /**
     * Same no-argument call as ShutdownSP, but to the remote method ShutdownPeerSP.
     */
    public JEV_ERROR ShutdownPeerSP() throws Exception {
        JEV_ERROR rv = null;

        INaviActualParameter[] in_parms = {};
        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("ShutdownPeerSP", in_parms,
                out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility.
                        CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method ShutdownPeerSP"
                        + "obtaining return result", "ShutdownPeerSP");
                throw e;
            }
        }
        return (rv);
    }

    /**
     * Sends LunNumber and ndbPassword and returns the wrapped EV_ERROR or null. Nothing is written
     * back.
     */
    public JEV_ERROR FixFlareLUN(long LunNumber, long ndbPassword)
                                                                  throws Exception {
        JEV_ERROR rv = null;
        Param p1 = new Param("LunNumber", LunNumber);
        Param p2 = new Param("ndbPassword", ndbPassword);
        INaviActualParameter[] in_parms = {
            p1, p2
        };

        ParamArrayList out_parms = new ParamArrayList();

        INaviValue tmp = _naviObject.executeMethod("FixFlareLUN", in_parms,
                out_parms);

        if (null != tmp) {
            try {
                rv = (JEV_ERROR) JEV_ERRORFactory.Create(WrapperUtility
                        .CopyObjectFromValue(tmp, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method FixFlareLUN"
                        + "obtaining return result", "FixFlareLUN");
                throw e;
            }
        }
        return (rv);
    }


    /**
     * Follows the EV_HasSP association to EV_SPDevice objects and wraps each one. properties is
     * passed both to associators and to every factory call. It returns null, not an empty array,
     * when CIMAPI yields null or nothing. Declares no checked exception, unlike the getters and
     * commands above.
     */
    public JEV_SPDevice[] EV_HasSP(String[] properties) {
        JEV_SPDevice[] returnValue = null;
        // CIMAPI.NaviValuesToNaviObjects turns the raw association result into INaviObjects before
        // any wrapping.
        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(
            _naviObject.associators("EV_HasSP", "EV_SPDevice", properties));
        // The null check and the empty check both lead to the same null return, so callers see one
        // "nothing found" value.
        if ((null != naviObjects) && (naviObjects.length != 0)) {
            int numObjects = naviObjects.length;
            returnValue = new JEV_SPDevice[numObjects];
            // For example, three associated objects give a three-element array, each built by the
            // factory in result order with the same properties.
            for (int objNum = 0; objNum < numObjects;objNum++) {
                returnValue[objNum] = (JEV_SPDevice) JEV_SPDeviceFactory.Create(
                                            naviObjects[objNum], properties);
            }
        }
        return (returnValue);
    }


    /**
     * Follows EV_HasLUN to EV_LUN objects and wraps each one with JEV_LUNFactory. It returns null
     * when nothing is associated.
     */
    public JEV_LUN[] EV_HasLUN(String[] properties) {
        JEV_LUN[] returnValue = null;
        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(
            _naviObject.associators("EV_HasLUN", "EV_LUN", properties));
        if ((null != naviObjects) && (naviObjects.length != 0)) {
            int numObjects = naviObjects.length;
            returnValue = new JEV_LUN[numObjects];
            for (int objNum = 0; objNum < numObjects;objNum++) {
                returnValue[objNum] = (JEV_LUN) JEV_LUNFactory.Create(
                                                naviObjects[objNum], properties);
            }
        }
        return (returnValue);
    }

    /**
     * Follows EV_HasLU to EV_LU objects. This is a different association name from EV_HasLUList
     * below, though both yield JEV_LU wrappers.
     */
    public JEV_LU[] EV_HasLU(String[] properties) {
        JEV_LU[] returnValue = null;
        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(
            _naviObject.associators("EV_HasLU", "EV_LU", properties));
        if ((null != naviObjects) && (naviObjects.length != 0)) {
            int numObjects = naviObjects.length;
            returnValue = new JEV_LU[numObjects];
            for (int objNum = 0; objNum < numObjects;objNum++) {
                returnValue[objNum] = (JEV_LU) JEV_LUFactory.Create(
                                                naviObjects[objNum], properties);
            }
        }
        return (returnValue);
    }


    /**
     * Follows EV_HasLUList to EV_LU objects and wraps them in result order, returning null when
     * the list is empty.
     */
    public JEV_LU[] EV_HasLUList(String[] properties) {
        JEV_LU[] returnValue = null;
        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(
            _naviObject.associators("EV_HasLUList", "EV_LU", properties));
        if ((null != naviObjects) && (naviObjects.length != 0)) {
            int numObjects = naviObjects.length;
            returnValue = new JEV_LU[numObjects];
            for (int objNum = 0; objNum < numObjects;objNum++) {
                returnValue[objNum] = (JEV_LU) JEV_LUFactory.Create(
                                                naviObjects[objNum], properties);
            }
        }
        return (returnValue);
    }

    /**
     * Follows EV_HasLUNList to EV_LUN objects, a separate association from EV_HasLUN, with the
     * same null-on-empty rule.
     */
    public JEV_LUN[] EV_HasLUNList(String[] properties) {
        JEV_LUN[] returnValue = null;
        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(
            _naviObject.associators("EV_HasLUNList", "EV_LUN", properties));
        if ((null != naviObjects) && (naviObjects.length != 0)) {
            int numObjects = naviObjects.length;
            returnValue = new JEV_LUN[numObjects];
            for (int objNum = 0; objNum < numObjects;objNum++) {
                returnValue[objNum] = (JEV_LUN) JEV_LUNFactory.Create(
                                                naviObjects[objNum], properties);
            }
        }
        return (returnValue);
    }

    /**
     * Follows EV_HasThinLUList to EV_ThinLU objects and wraps each one with JEV_ThinLUFactory and
     * the given properties.
     */
    public JEV_ThinLU[] EV_HasThinLUList(String[] properties) {
        JEV_ThinLU[] returnValue = null;
        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(
            _naviObject.associators("EV_HasThinLUList", "EV_ThinLU", 
                                    properties));
        if ((null != naviObjects) && (naviObjects.length != 0)) {
            int numObjects = naviObjects.length;
            returnValue = new JEV_ThinLU[numObjects];
            for (int objNum = 0; objNum < numObjects;objNum++) {
                returnValue[objNum] = (JEV_ThinLU) JEV_ThinLUFactory.
                            Create(naviObjects[objNum], properties);
            }
        }
        return (returnValue);
    }


    /**
     * Follows EV_HasAlertableThinLUList to EV_ThinLU objects. It is the association form of
     * GetAlertableThinLUList and returns null when nothing is found.
     */
    public JEV_ThinLU[] EV_HasAlertableThinLUList(String[] properties) {
        JEV_ThinLU[] returnValue = null;
        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(
            _naviObject.associators("EV_HasAlertableThinLUList", "EV_ThinLU", 
                                    properties));
        if ((null != naviObjects) && (naviObjects.length != 0)) {
            int numObjects = naviObjects.length;
            returnValue = new JEV_ThinLU[numObjects];
            for (int objNum = 0; objNum < numObjects;objNum++) {
                returnValue[objNum] = (JEV_ThinLU) JEV_ThinLUFactory.
                            Create(naviObjects[objNum], properties);
            }
        }
        return (returnValue);
    }

    /**
     * Follows EV_HasInternalLUList to EV_InternalLUN objects, wrapping each one with
     * JEV_InternalLUNFactory.
     */
    public JEV_InternalLUN[] EV_HasInternalLUList(String[] properties) {
        JEV_InternalLUN[] returnValue = null;
        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(
            _naviObject.associators("EV_HasInternalLUList", "EV_InternalLUN", 
                                    properties));
        if ((null != naviObjects) && (naviObjects.length != 0)) {
            int numObjects = naviObjects.length;
            returnValue = new JEV_InternalLUN[numObjects];
            for (int objNum = 0; objNum < numObjects;objNum++) {
                returnValue[objNum] = (JEV_InternalLUN) JEV_InternalLUNFactory.
                            Create(naviObjects[objNum], properties);
            }
        }
        return (returnValue);
    }

    /**
     * Follows EV_HasConcreteLU to EV_ConcreteLU objects and wraps each one, returning null when
     * the association is empty.
     */
    public JEV_ConcreteLU[] EV_HasConcreteLU(String[] properties) {
        JEV_ConcreteLU[] returnValue = null;
        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(
            _naviObject.associators("EV_HasConcreteLU", "EV_ConcreteLU", 
                                    properties));
        if ((null != naviObjects) && (naviObjects.length != 0)) {
            int numObjects = naviObjects.length;
            returnValue = new JEV_ConcreteLU[numObjects];
            for (int objNum = 0; objNum < numObjects;objNum++) {
                returnValue[objNum] = (JEV_ConcreteLU) 
                            JEV_ConcreteLUFactory.Create(naviObjects[objNum], 
                                                         properties);
            }
        }
        return (returnValue);
    }

    /**
     * Follows EV_HasThinLU to EV_ThinLU objects. It is a separate association from
     * EV_HasThinLUList, with the same wrapping and null-on-empty rule.
     */
    public JEV_ThinLU[] EV_HasThinLU(String[] properties) {
        JEV_ThinLU[] returnValue = null;
        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(
            _naviObject.associators("EV_HasThinLU", "EV_ThinLU", properties));
        if ((null != naviObjects) && (naviObjects.length != 0)) {
            int numObjects = naviObjects.length;
            returnValue = new JEV_ThinLU[numObjects];
            for (int objNum = 0; objNum < numObjects;objNum++) {
                returnValue[objNum] = (JEV_ThinLU) JEV_ThinLUFactory.
                            Create(naviObjects[objNum], properties);
            }
        }
        return (returnValue);
    }

    /**
     * Follows EV_HasInternalLUN to EV_InternalLUN objects, a separate association from
     * EV_HasInternalLUList.
     */
    public JEV_InternalLUN[] EV_HasInternalLUN(String[] properties) {
        JEV_InternalLUN[] returnValue = null;
        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(
            _naviObject.associators("EV_HasInternalLUN", "EV_InternalLUN", 
                                    properties));
        if ((null != naviObjects) && (naviObjects.length != 0)) {
            int numObjects = naviObjects.length;
            returnValue = new JEV_InternalLUN[numObjects];
            for (int objNum = 0; objNum < numObjects;objNum++) {
                returnValue[objNum] = (JEV_InternalLUN) JEV_InternalLUNFactory.
                            Create(naviObjects[objNum], properties);
            }
        }
        return (returnValue);
    }

    /**
     * Follows EV_HasSLU to EV_SLU objects and wraps each one with JEV_SLUFactory, returning null
     * when none are associated.
     */
    public JEV_SLU[] EV_HasSLU(String[] properties) {
        JEV_SLU[] returnValue = null;
        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(
            _naviObject.associators("EV_HasSLU", "EV_SLU", properties));
        if ((null != naviObjects) && (naviObjects.length != 0)) {
            int numObjects = naviObjects.length;
            returnValue = new JEV_SLU[numObjects];
            for (int objNum = 0; objNum < numObjects;objNum++) {
                returnValue[objNum] = (JEV_SLU) JEV_SLUFactory.Create(
                                                naviObjects[objNum], properties);
            }
        }
        return (returnValue);
    }

    /**
     * Follows EV_HasCacheDirtyLuns to EV_LUN objects. It is the association form of
     * GetCacheDirtyLuns and returns null rather than an empty array.
     */
    public JEV_LUN[] EV_HasCacheDirtyLuns(String[] properties) {
        JEV_LUN[] returnValue = null;
        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(
            _naviObject.associators("EV_HasCacheDirtyLuns", "EV_LUN", 
                                    properties));
        if ((null != naviObjects) && (naviObjects.length != 0)) {
            int numObjects = naviObjects.length;
            returnValue = new JEV_LUN[numObjects];
            for (int objNum = 0; objNum < numObjects;objNum++) {
                returnValue[objNum] = (JEV_LUN) JEV_LUNFactory.Create(
                                                naviObjects[objNum], properties);
            }
        }
        return (returnValue);
    }

    /**
     * Follows EV_HasRAIDXX to EV_RAIDXX objects and wraps each one with JEV_RAIDXXFactory and the
     * given properties, returning null when none come back.
     */
    public JEV_RAIDXX[] EV_HasRAIDXX(String[] properties) {
        JEV_RAIDXX[] returnValue = null;
        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(
            _naviObject.associators("EV_HasRAIDXX", "EV_RAIDXX", properties));
        if ((null != naviObjects) && (naviObjects.length != 0)) {
            int numObjects = naviObjects.length;
            returnValue = new JEV_RAIDXX[numObjects];
            for (int objNum = 0; objNum < numObjects;objNum++) {
                returnValue[objNum] = (JEV_RAIDXX) JEV_RAIDXXFactory.Create(
                                                naviObjects[objNum], properties);
            }
        }
        return (returnValue);
    }

  }
