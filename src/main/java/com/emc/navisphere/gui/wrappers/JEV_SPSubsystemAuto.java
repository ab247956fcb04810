/*
 * Wraps one remote storage-processor subsystem object, held in the inherited _naviObject, and
 * exposes its properties, remote operations and associations as typed Java calls. Property getters
 * call testProperty, read the named property, and convert it with getAsUInt, getAsBool,
 * getAsString or getAsArray. Operation wrappers pack their arguments into named Param objects and
 * call executeMethod with an empty ParamArrayList to collect outputs. They then turn the return
 * value into a wrapper through a factory, and where an argument is a one-element array they may
 * replace slot 0 from the output parameter of the same name. Association getters run an
 * associators query and wrap each resulting object. Exceptions caught inside these wrappers are
 * logged through JNfxLog and rethrown unchanged.
 */
package com.emc.navisphere.gui.wrappers;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.logging.JNfxLog;

/** Property accessors for storage processor subsystem settings, LUN and LU counts,
 * cache and watermark values, and feature flags.
 * Each accessor tests the property, reads it from the underlying naviObject, and logs
 * and rethrows any failure. */
public class  JEV_SPSubsystemAuto extends JEV_Subsystem {

	/**
	 * Builds the wrapper around an existing remote object by passing it to the JEV_Subsystem
	 * constructor. This class declares no fields of its own, so every getter and operation below
	 * works through the inherited _naviObject.
	 */
	public  JEV_SPSubsystemAuto(INaviObject naviObject) {
		super(naviObject);
	}

	/**
	 * Same as the one-argument form, but it also forwards the force flag, which the superclass
	 * constructor handles.
	 */
	public  JEV_SPSubsystemAuto(INaviObject naviObject, 
						 boolean force) {
		super(naviObject, force);
	}

	/**
	 * Passes a list of property names, together with the remote object, to the superclass
	 * constructor, which decides how that list is used.
	 */
	public  JEV_SPSubsystemAuto(INaviObject naviObject, 
						 String[] propertyNames) {
		super(naviObject, propertyNames);
	}

	/**
	 * Combines the force flag and the property-name list; all three arguments go to the superclass
	 * unchanged.
	 */
	public  JEV_SPSubsystemAuto(INaviObject naviObject, 
						boolean force,
						 String[] propertyNames) {
		super(naviObject, force, propertyNames);
	}

	/**
	 * Returns the NumberOfSPs property as a long read through getAsUInt. The starting 0L is never
	 * handed back on failure, because any read error is logged and rethrown; a returned value
	 * always comes from the property.
	 */
	public  long      NumberOfSPs()
					throws Exception {
	    long       value = 0L;
		// testProperty runs before the try, so an exception it raises reaches the caller without
		// the JNfxLog line below. Every property getter in this class keeps this same split.
		testProperty("NumberOfSPs");
		try {
		    // The chain looks up the property by name, takes its value and converts it. A null at
		    // any link throws inside the try and is therefore logged before it is rethrown.
		    value = _naviObject.getPropertyByName("NumberOfSPs").getValue().getAsUInt();
		}
		catch(Exception e) {
			// The message is logged under the category EV_SPSubsystem rather than this class's
			// name, so log searches for these getters should use that string.
			JNfxLog.ERROR("Exception detected obtaining property NumberOfSPs in class EV_SPSubsystem","EV_SPSubsystem");
			// The caught exception itself is rethrown, so callers see its type and stack trace
			// unchanged.
			throw e;
		}
		return value;
	}

	/**
	 * Returns the NumberOfLUNs property with the same test, read and rethrow steps as NumberOfSPs.
	 * NumberOfLUs and the per-kind counts further down each read their own property; none of them
	 * is computed from the others.
	 */
	public  long      NumberOfLUNs()
					throws Exception {
	    long       value = 0L;
		testProperty("NumberOfLUNs");
		try {
		    value = _naviObject.getPropertyByName("NumberOfLUNs").getValue().getAsUInt();
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfLUNs in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
		return value;
	}

	/**
	 * Returns MaxRaidGroupNumber as a long through getAsUInt. The name passed to testProperty and
	 * to getPropertyByName must stay identical, or the test and the read would target different
	 * properties.
	 */
	public  long      MaxRaidGroupNumber()
					throws Exception {
	    long       value = 0L;
		testProperty("MaxRaidGroupNumber");
		try {
		    value = _naviObject.getPropertyByName("MaxRaidGroupNumber").getValue().getAsUInt();
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property MaxRaidGroupNumber in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
		return value;
	}

	/**
	 * Returns RetrieveSourceSnapLuWWNList as a String array. Unlike the scalar getters, the result
	 * is built and returned inside the try, so a failed conversion of any single element aborts
	 * the whole call.
	 */
	public  String[]     RetrieveSourceSnapLuWWNList()
					throws Exception {
		INaviValue[] values  = null;
		testProperty("RetrieveSourceSnapLuWWNList");
		try {
		    // getAsArray must yield an array here. A null would make values.length throw inside
		    // the try, and that exception is logged and rethrown rather than turned into a null
		    // result.
		    values  = _naviObject.getPropertyByName("RetrieveSourceSnapLuWWNList").getValue().getAsArray();
		    int nv  = values.length;
		    String[]     vals = new String[nv];
		    // Elements are converted in order: a remote array of three values gives a String[3] in
		    // the same order, and an empty remote array gives String[0], not null.
		    for (int i = 0; i < nv; i++)
			    vals[i] = values[i].getAsString();
			return vals;
		}
		catch(Exception e) {
			// Reached when any element cannot be read as a string; the partly filled vals array is
			// dropped.
			JNfxLog.ERROR("Exception detected obtaining property RetrieveSourceSnapLuWWNList in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
	}

	/**
	 * Returns RetrieveBaseLuWWNList as a String array, converted element by element under the same
	 * rules as RetrieveSourceSnapLuWWNList.
	 */
	public  String[]     RetrieveBaseLuWWNList()
					throws Exception {
		INaviValue[] values  = null;
		testProperty("RetrieveBaseLuWWNList");
		try {
		    values  = _naviObject.getPropertyByName("RetrieveBaseLuWWNList").getValue().getAsArray();
		    int nv  = values.length;
		    String[]     vals = new String[nv];
		    for (int i = 0; i < nv; i++)
			    vals[i] = values[i].getAsString();
			return vals;
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property RetrieveBaseLuWWNList in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
	}

	/**
	 * Returns IsRAID3Supported through getAsBool. The false start value is either overwritten or
	 * abandoned by a throw, so a returned false always comes from the property itself.
	 */
	public  boolean      IsRAID3Supported()
					throws Exception {
	    boolean      value = false;
		testProperty("IsRAID3Supported");
		try {
		    value = _naviObject.getPropertyByName("IsRAID3Supported").getValue().getAsBool();
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property IsRAID3Supported in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
		return value;
	}

	/**
	 * Returns IsRAID3WriteBufferingSupported through getAsBool; read errors throw, so false here
	 * is a real reading.
	 */
	public  boolean      IsRAID3WriteBufferingSupported()
					throws Exception {
	    boolean      value = false;
		testProperty("IsRAID3WriteBufferingSupported");
		try {
		    value = _naviObject.getPropertyByName("IsRAID3WriteBufferingSupported").getValue().getAsBool();
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property IsRAID3WriteBufferingSupported in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
		return value;
	}

	/**
	 * Returns the HighWatermark property as a long. SetHighWatermark, SetWatermarks and
	 * SetMultipleCacheParameters further down send a value under the same parameter name through
	 * executeMethod, not through this property.
	 */
	public  long      HighWatermark()
					throws Exception {
	    long       value = 0L;
		testProperty("HighWatermark");
		try {
		    value = _naviObject.getPropertyByName("HighWatermark").getValue().getAsUInt();
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property HighWatermark in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
		return value;
	}

	/**
	 * Returns LowWatermark as a long through getAsUInt, with the same test, read and
	 * log-and-rethrow sequence as HighWatermark.
	 */
	public  long      LowWatermark()
					throws Exception {
	    long       value = 0L;
		testProperty("LowWatermark");
		try {
		    value = _naviObject.getPropertyByName("LowWatermark").getValue().getAsUInt();
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property LowWatermark in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
		return value;
	}

	/**
	 * Returns the PageSize property as a long. SetPageSize, SetMultipleCacheParameters and
	 * SetMemoryPartitions each pass a value named PageSize to their remote operations.
	 */
	public  long      PageSize()
					throws Exception {
	    long       value = 0L;
		testProperty("PageSize");
		try {
		    value = _naviObject.getPropertyByName("PageSize").getValue().getAsUInt();
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property PageSize in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
		return value;
	}

	/**
	 * Returns IsWriteCacheMirrored through getAsBool. SetWriteCacheMirroring is the operation that
	 * sends an EnableBoolean for mirroring.
	 */
	public  boolean      IsWriteCacheMirrored()
					throws Exception {
	    boolean      value = false;
		testProperty("IsWriteCacheMirrored");
		try {
		    value = _naviObject.getPropertyByName("IsWriteCacheMirrored").getValue().getAsBool();
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property IsWriteCacheMirrored in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
		return value;
	}

	/**
	 * Returns the WriteCacheEnable property as a boolean. WriteCacheState reads a separate numeric
	 * property and WriteCacheStateAsString a third, textual one.
	 */
	public  boolean      WriteCacheEnable()
					throws Exception {
	    boolean      value = false;
		testProperty("WriteCacheEnable");
		try {
		    value = _naviObject.getPropertyByName("WriteCacheEnable").getValue().getAsBool();
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property WriteCacheEnable in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
		return value;
	}

	/**
	 * Returns WriteCacheState as a long through getAsUInt. The numbers are passed through
	 * unchanged; this class attaches no meaning to them.
	 */
	public  long      WriteCacheState()
					throws Exception {
	    long       value = 0L;
		testProperty("WriteCacheState");
		try {
		    value = _naviObject.getPropertyByName("WriteCacheState").getValue().getAsUInt();
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property WriteCacheState in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
		return value;
	}

	/**
	 * Returns WriteCacheStateAsString through getAsString. The "unavailable" start value is not a
	 * fallback: failures rethrow, so a caller only sees that text if the property itself holds it.
	 */
	public  String     WriteCacheStateAsString()
					throws Exception {
		String     value = "unavailable";
		testProperty("WriteCacheStateAsString");
		try {
			value = _naviObject.getPropertyByName("WriteCacheStateAsString").getValue().getAsString();
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property WriteCacheStateAsString in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
		return value;
	}

	/**
	 * Returns AvailableRAID3Memory as a long through getAsUInt. No scaling is applied, so the unit
	 * is whatever the remote property uses.
	 */
	public  long      AvailableRAID3Memory()
					throws Exception {
	    long       value = 0L;
		testProperty("AvailableRAID3Memory");
		try {
		    value = _naviObject.getPropertyByName("AvailableRAID3Memory").getValue().getAsUInt();
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property AvailableRAID3Memory in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
		return value;
	}

	/**
	 * Returns the IsElmo property as a boolean, using the shared test, read and rethrow steps.
	 */
	public  boolean      IsElmo()
					throws Exception {
	    boolean      value = false;
		testProperty("IsElmo");
		try {
		    value = _naviObject.getPropertyByName("IsElmo").getValue().getAsBool();
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property IsElmo in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
		return value;
	}

	/**
	 * Returns IsDiskZeroingSupported through getAsBool. ZeroDisk, ZeroUnboundDisks and
	 * ZeroDiskList further down are the operations that start or stop zeroing.
	 */
	public  boolean      IsDiskZeroingSupported()
					throws Exception {
	    boolean      value = false;
		testProperty("IsDiskZeroingSupported");
		try {
		    value = _naviObject.getPropertyByName("IsDiskZeroingSupported").getValue().getAsBool();
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property IsDiskZeroingSupported in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
		return value;
	}

	/**
	 * Returns NumberOfLUs as a long. This is a separate property from NumberOfLUNs and from the
	 * per-kind counts that follow; no sum of them is computed here.
	 */
	public  long      NumberOfLUs()
					throws Exception {
	    long       value = 0L;
		testProperty("NumberOfLUs");
		try {
		    value = _naviObject.getPropertyByName("NumberOfLUs").getValue().getAsUInt();
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfLUs in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
		return value;
	}

	/**
	 * Returns this device-count property as a long through getAsUInt, with testProperty and
	 * getPropertyByName using the same name string.
	 */
	public  long      NumberOfCelerraDevices()
					throws Exception {
	    long       value = 0L;
		testProperty("NumberOfCelerraDevices");
		try {
		    value = _naviObject.getPropertyByName("NumberOfCelerraDevices").getValue().getAsUInt();
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfCelerraDevices in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
		return value;
	}

	/**
	 * Returns NumberOfConcreteLUs as a long. The matching objects come from EV_HasConcreteLU
	 * further down, and nothing ties this count to that array's length.
	 */
	public  long      NumberOfConcreteLUs()
					throws Exception {
	    long       value = 0L;
		testProperty("NumberOfConcreteLUs");
		try {
		    value = _naviObject.getPropertyByName("NumberOfConcreteLUs").getValue().getAsUInt();
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfConcreteLUs in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
		return value;
	}

	/**
	 * Returns NumberOfMLUs as a long. GetMLUList and EV_HasMLUList return the objects themselves,
	 * and no check here compares this count with their length.
	 */
	public  long      NumberOfMLUs()
					throws Exception {
	    long       value = 0L;
		testProperty("NumberOfMLUs");
		try {
		    value = _naviObject.getPropertyByName("NumberOfMLUs").getValue().getAsUInt();
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfMLUs in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
		return value;
	}

	/**
	 * Returns NumberOfThinLUs as a long through getAsUInt; it is read independently of
	 * GetThinLUList.
	 */
	public  long      NumberOfThinLUs()
					throws Exception {
	    long       value = 0L;
		testProperty("NumberOfThinLUs");
		try {
		    value = _naviObject.getPropertyByName("NumberOfThinLUs").getValue().getAsUInt();
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfThinLUs in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
		return value;
	}

	/**
	 * Returns NumberOfDLUs as a long through getAsUInt.
	 */
	public  long      NumberOfDLUs()
					throws Exception {
	    long       value = 0L;
		testProperty("NumberOfDLUs");
		try {
		    value = _naviObject.getPropertyByName("NumberOfDLUs").getValue().getAsUInt();
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfDLUs in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
		return value;
	}

	/**
	 * Returns NumberOfInternalLUNs as a long. The objects themselves come from
	 * EV_HasInternalLUList or from the GetInternalLUNBy lookups.
	 */
	public  long      NumberOfInternalLUNs()
					throws Exception {
	    long       value = 0L;
		testProperty("NumberOfInternalLUNs");
		try {
		    value = _naviObject.getPropertyByName("NumberOfInternalLUNs").getValue().getAsUInt();
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfInternalLUNs in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
		return value;
	}

	/**
	 * Returns AreSLUsInSubsystem as a boolean. It is read from its own property, so it is not
	 * derived from NumberOfSLUs being above zero.
	 */
	public  boolean      AreSLUsInSubsystem()
					throws Exception {
	    boolean      value = false;
		testProperty("AreSLUsInSubsystem");
		try {
		    value = _naviObject.getPropertyByName("AreSLUsInSubsystem").getValue().getAsBool();
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property AreSLUsInSubsystem in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
		return value;
	}

	/**
	 * Returns NumberOfSLUs as a long through getAsUInt.
	 */
	public  long      NumberOfSLUs()
					throws Exception {
	    long       value = 0L;
		testProperty("NumberOfSLUs");
		try {
		    value = _naviObject.getPropertyByName("NumberOfSLUs").getValue().getAsUInt();
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfSLUs in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
		return value;
	}

	/**
	 * Returns MaxLuns as a long. MaxLunNumbers below is a different property with its own name.
	 */
	public  long      MaxLuns()
					throws Exception {
	    long       value = 0L;
		testProperty("MaxLuns");
		try {
		    value = _naviObject.getPropertyByName("MaxLuns").getValue().getAsUInt();
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property MaxLuns in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
		return value;
	}

	/**
	 * Returns IsVaultFaultOverrideSupported through getAsBool. SetVaultFaultOverride changes the
	 * override, and IsVaultFaultOverrideEnabled reads whether it is on.
	 */
	public  boolean      IsVaultFaultOverrideSupported()
					throws Exception {
	    boolean      value = false;
		testProperty("IsVaultFaultOverrideSupported");
		try {
		    value = _naviObject.getPropertyByName("IsVaultFaultOverrideSupported").getValue().getAsBool();
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property IsVaultFaultOverrideSupported in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
		return value;
	}

	/**
	 * Returns IsVaultFaultOverrideEnabled through getAsBool. This class keeps no cache, so each
	 * call reads the property through _naviObject again.
	 */
	public  boolean      IsVaultFaultOverrideEnabled()
					throws Exception {
	    boolean      value = false;
		testProperty("IsVaultFaultOverrideEnabled");
		try {
		    value = _naviObject.getPropertyByName("IsVaultFaultOverrideEnabled").getValue().getAsBool();
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property IsVaultFaultOverrideEnabled in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
		return value;
	}

	/**
	 * Returns IsGWCASupported through getAsBool; the name is used exactly as the remote property
	 * name.
	 */
	public  boolean      IsGWCASupported()
					throws Exception {
	    boolean      value = false;
		testProperty("IsGWCASupported");
		try {
		    value = _naviObject.getPropertyByName("IsGWCASupported").getValue().getAsBool();
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property IsGWCASupported in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
		return value;
	}

	/**
	 * Returns IsGWCAEnabled through getAsBool; SetGWCAEnabled is the matching operation further
	 * down.
	 */
	public  boolean      IsGWCAEnabled()
					throws Exception {
	    boolean      value = false;
		testProperty("IsGWCAEnabled");
		try {
		    value = _naviObject.getPropertyByName("IsGWCAEnabled").getValue().getAsBool();
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property IsGWCAEnabled in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
		return value;
	}

	/**
	 * Returns MaxLunNumbers as a long through getAsUInt.
	 */
	public  long      MaxLunNumbers()
					throws Exception {
	    long       value = 0L;
		testProperty("MaxLunNumbers");
		try {
		    value = _naviObject.getPropertyByName("MaxLunNumbers").getValue().getAsUInt();
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property MaxLunNumbers in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
		return value;
	}

	/**
	 * Returns MaxStorageGroups as a long through getAsUInt.
	 */
	public  long      MaxStorageGroups()
					throws Exception {
	    long       value = 0L;
		testProperty("MaxStorageGroups");
		try {
		    value = _naviObject.getPropertyByName("MaxStorageGroups").getValue().getAsUInt();
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property MaxStorageGroups in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
		return value;
	}

	/**
	 * Returns MaxHBAs as a long through getAsUInt.
	 */
	public  long      MaxHBAs()
					throws Exception {
	    long       value = 0L;
		testProperty("MaxHBAs");
		try {
		    value = _naviObject.getPropertyByName("MaxHBAs").getValue().getAsUInt();
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property MaxHBAs in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
		return value;
	}

	/**
	 * Returns IsLUNShrinkSupported through getAsBool.
	 */
	public  boolean      IsLUNShrinkSupported()
					throws Exception {
	    boolean      value = false;
		testProperty("IsLUNShrinkSupported");
		try {
		    value = _naviObject.getPropertyByName("IsLUNShrinkSupported").getValue().getAsBool();
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property IsLUNShrinkSupported in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
		return value;
	}

	/**
	 * Returns the MigratedMLUList property as a String array, converted element by element as the
	 * other list getters do. GetMigratedMLUList further down gets a list through a remote method
	 * call instead, and ClearMigratedMLUList sends a clear request.
	 */
	public  String[]     MigratedMLUList()
					throws Exception {
		INaviValue[] values  = null;
		testProperty("MigratedMLUList");
		try {
		    values  = _naviObject.getPropertyByName("MigratedMLUList").getValue().getAsArray();
		    int nv  = values.length;
		    String[]     vals = new String[nv];
		    for (int i = 0; i < nv; i++)
			    vals[i] = values[i].getAsString();
			return vals;
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property MigratedMLUList in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
	}

	/**
	 * Returns the IsArgonaut property as a boolean, with the usual test, read and rethrow steps.
	 */
	public  boolean      IsArgonaut()
					throws Exception {
	    boolean      value = false;
		testProperty("IsArgonaut");
		try {
		    value = _naviObject.getPropertyByName("IsArgonaut").getValue().getAsBool();
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property IsArgonaut in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
		return value;
	}

	/**
	 * Returns the IsSentry property as a boolean.
	 */
	public  boolean      IsSentry()
					throws Exception {
	    boolean      value = false;
		testProperty("IsSentry");
		try {
		    value = _naviObject.getPropertyByName("IsSentry").getValue().getAsBool();
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property IsSentry in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
		return value;
	}

	/**
	 * Returns the IsMegatron property as a boolean.
	 */
	public  boolean      IsMegatron()
					throws Exception {
	    boolean      value = false;
		testProperty("IsMegatron");
		try {
		    value = _naviObject.getPropertyByName("IsMegatron").getValue().getAsBool();
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property IsMegatron in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
		return value;
	}

	/**
	 * Returns the IsJetfire property as a boolean.
	 */
	public  boolean      IsJetfire()
					throws Exception {
	    boolean      value = false;
		testProperty("IsJetfire");
		try {
		    value = _naviObject.getPropertyByName("IsJetfire").getValue().getAsBool();
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property IsJetfire in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
		return value;
	}

	/**
	 * Returns IsSPCacheFeaturePresent through getAsBool.
	 */
	public  boolean      IsSPCacheFeaturePresent()
					throws Exception {
	    boolean      value = false;
		testProperty("IsSPCacheFeaturePresent");
		try {
		    value = _naviObject.getPropertyByName("IsSPCacheFeaturePresent").getValue().getAsBool();
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property IsSPCacheFeaturePresent in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
		return value;
	}

	/**
	 * Returns NumberOfDiskAssignments as a long. GetDiskAssignmentList and the
	 * EV_HasDiskAssignment associations return the assignment objects themselves.
	 */
	public  long      NumberOfDiskAssignments()
					throws Exception {
	    long       value = 0L;
		testProperty("NumberOfDiskAssignments");
		try {
		    value = _naviObject.getPropertyByName("NumberOfDiskAssignments").getValue().getAsUInt();
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfDiskAssignments in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
		return value;
	}

	
	/**
	 * Asks the remote object whether it equals another subsystem, identified by the instance name
	 * of compareTo[0], and returns the boolean reply. compareTo is a one-slot in/out holder. It
	 * needs at least one element holding a non-null wrapper, and on return slot 0 may hold a new
	 * wrapper built from the output parameter of the same name.
	 */
	public boolean IsEqual (JEV_SPSubsystem[] compareTo )   throws Exception
	{
		// Stays false when executeMethod returns null, so false means either "not equal" or "no
		// answer".
		boolean result = false;
		// Only the instance name string is sent, not the wrapper. An empty array or a null slot
		// throws here, before any remote call.
		Param param_compareTo = new Param ("compareTo", compareTo[0].getNaviObject().getInstanceName());
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param_compareTo
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "IsEqual";
		// executeMethod sits outside any try, so its failures propagate without the log line used
		// below. The output list is read afterwards for returned parameters.
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	result = navRes.getAsBool();
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "IsEqual");
	            throw x;
	        }
		}
		
				
		// Copies the output list into an array so it can be scanned by name; an empty list gives a
		// zero-length array and the loop does nothing.
		INaviActualParameter [] outparams = (INaviActualParameter []) outParams.toArray(new INaviActualParameter[outParams.size()]);
		INaviValue[] varray;
		for ( int i=0; i<outparams.length; i++ )
		{
			// Null entries are skipped before the name check, which would otherwise throw.
			if ( outparams[i] != null ) {
				// copy the returned object back into the output parameter
				if (outparams[i].getName().compareTo ("compareTo")==0) {
					try {
					  	// The returned value may arrive as an array or as a single object. Both
					  	// shapes are accepted, and for an array only element 0 is used.
					  	if (outparams[i].getValue().getType().isArray()) 
					  	{
							varray = outparams[i].getValue().getAsArray();
							// A null or empty array leaves compareTo[0] as the caller passed it.
							if ( (varray != null) && (varray.length > 0 ) ) 
							{
								compareTo[0] = JEV_SPSubsystemFactory.Create (outparams[i].getValue().getAsArray()[0].getAsObject(), true);
							}
					  	} 
					  	else 
					  	{
							compareTo[0] = JEV_SPSubsystemFactory.Create (outparams[i].getValue().getAsObject(), true);
					  	}
					} catch (Exception x) {
						JNfxLog.ERROR( "Exception retrieving output parameter compareTo in method " + operation, operation);
						// The slot is cleared to null before the rethrow, so a caller catching the
						// exception should not reuse compareTo[0].
						compareTo[0] = null;
			    		throw x;
					}
				}
			}
		}	
  	  	  			
  		// Returned even when no output parameter named compareTo came back; in that case
  		// compareTo[0] is untouched.
  		return result;
	}
	
	
	/**
	 * Calls IsSPHostConnAvailable with spSuffix and returns the boolean reply, or false when
	 * executeMethod returns nothing. The suffix is passed through unchanged; its valid values are
	 * set by the remote side.
	 */
	public boolean IsSPHostConnAvailable (long spSuffix )   throws Exception
	{
		boolean result = false;
		Param param_spSuffix = new Param ("spSuffix", spSuffix);
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param_spSuffix
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "IsSPHostConnAvailable";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	// getAsBool on a non-boolean reply throws inside the try and is logged with the
	        	// operation name before the rethrow.
	        	result = navRes.getAsBool();
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "IsSPHostConnAvailable");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	/**
	 * Calls IsStatisticsLoggingEnabled for one SP index and returns the boolean reply, or false if
	 * no value comes back. The Java argument _spIndex goes out under the name SPIndex, the same
	 * name SetStatisticsLoggingState and ResetStatisticsLogging use.
	 */
	public boolean IsStatisticsLoggingEnabled (long _spIndex )   throws Exception
	{
		boolean result = false;
		Param param__spIndex = new Param ("SPIndex", _spIndex);
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param__spIndex
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "IsStatisticsLoggingEnabled";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	result = navRes.getAsBool();
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "IsStatisticsLoggingEnabled");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	/**
	 * Calls SetStatisticsLoggingState with EnableBoolean and SPIndex, in that order, and wraps the
	 * reply as a JEV_ERROR. Null is returned when the call yields no value, so callers must handle
	 * both null and a JEV_ERROR whose contents report the outcome.
	 */
	public JEV_ERROR SetStatisticsLoggingState (boolean _enableBoolean
                                               ,long _spIndex )   throws Exception
	{
		JEV_ERROR result = null;
		Param param__enableBoolean = new Param ("EnableBoolean", _enableBoolean);
		Param param__spIndex = new Param ("SPIndex", _spIndex);
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param__enableBoolean
          , param__spIndex
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "SetStatisticsLoggingState";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	// The reply is first converted by WrapperUtility.CopyObjectFromValue with the type
	        	// name EV_ERROR and then wrapped by JEV_ERRORFactory; a failure in either step is
	        	// logged and rethrown.
	        	result = JEV_ERRORFactory.Create (WrapperUtility.CopyObjectFromValue (navRes , "EV_ERROR"), true);  
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "SetStatisticsLoggingState");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	/**
	 * Calls ResetStatisticsLogging for one SP index and returns the JEV_ERROR reply, or null when
	 * nothing comes back.
	 */
	public JEV_ERROR ResetStatisticsLogging (long _spIndex )   throws Exception
	{
		JEV_ERROR result = null;
		Param param__spIndex = new Param ("SPIndex", _spIndex);
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param__spIndex
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "ResetStatisticsLogging";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	result = JEV_ERRORFactory.Create (WrapperUtility.CopyObjectFromValue (navRes , "EV_ERROR"), true);  
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "ResetStatisticsLogging");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	/**
	 * Calls DownloadFirmware with the file name and three flags, each sent under its own name in
	 * the same order as the Java arguments. The reply is wrapped as a JEV_ERROR, or null is
	 * returned when there is none.
	 */
	public JEV_ERROR DownloadFirmware (String _filename
                                      ,boolean _coldRebootAfter
                                      ,boolean _fileIsOnClient
                                      ,boolean _warmRebootAfter )   throws Exception
	{
		JEV_ERROR result = null;
		Param param__filename = new Param ("Filename", _filename);
		Param param__coldRebootAfter = new Param ("ColdRebootAfter", _coldRebootAfter);
		Param param__fileIsOnClient = new Param ("FileIsOnClient", _fileIsOnClient);
		Param param__warmRebootAfter = new Param ("WarmRebootAfter", _warmRebootAfter);
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param__filename
          , param__coldRebootAfter
          , param__fileIsOnClient
          , param__warmRebootAfter
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "DownloadFirmware";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	result = JEV_ERRORFactory.Create (WrapperUtility.CopyObjectFromValue (navRes , "EV_ERROR"), true);  
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "DownloadFirmware");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	/**
	 * Calls DownloadFirmwareA with six named parameters in Java argument order: AbsoluteFilename,
	 * HostnameWhereFileResides, FileIsOnClient, ColdRebootAfter, IsDiskFirmware and
	 * WarmRebootAfter. Compared with DownloadFirmware it adds the host name and the disk-firmware
	 * flag.
	 */
	public JEV_ERROR DownloadFirmwareA (String _absoluteFilename
                                       ,String _hostnameWhereFileResides
                                       ,boolean _fileIsOnClient
                                       ,boolean _coldRebootAfter
                                       ,boolean _isDiskFirmware
                                       ,boolean _warmRebootAfter )   throws Exception
	{
		JEV_ERROR result = null;
		Param param__absoluteFilename = new Param ("AbsoluteFilename", _absoluteFilename);
		Param param__hostnameWhereFileResides = new Param ("HostnameWhereFileResides", _hostnameWhereFileResides);
		Param param__fileIsOnClient = new Param ("FileIsOnClient", _fileIsOnClient);
		Param param__coldRebootAfter = new Param ("ColdRebootAfter", _coldRebootAfter);
		Param param__isDiskFirmware = new Param ("IsDiskFirmware", _isDiskFirmware);
		Param param__warmRebootAfter = new Param ("WarmRebootAfter", _warmRebootAfter);
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param__absoluteFilename
          , param__hostnameWhereFileResides
          , param__fileIsOnClient
          , param__coldRebootAfter
          , param__isDiskFirmware
          , param__warmRebootAfter
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "DownloadFirmwareA";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	result = JEV_ERRORFactory.Create (WrapperUtility.CopyObjectFromValue (navRes , "EV_ERROR"), true);  
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "DownloadFirmwareA");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	/**
	 * Calls UploadDump with the directory, the directory's host, the device name, the host name,
	 * and the disk and select values; each Java argument becomes one named Param in the same
	 * position. The reply is wrapped as a JEV_ERROR, or null when absent.
	 */
	public JEV_ERROR UploadDump (String _absoluteDirectoryName
                                ,String _hostnameWhereDirectoryResides
                                ,String _deviceName
                                ,String _hostName
                                ,long _disk
                                ,long _select )   throws Exception
	{
		JEV_ERROR result = null;
		Param param__absoluteDirectoryName = new Param ("AbsoluteDirectoryName", _absoluteDirectoryName);
		Param param__hostnameWhereDirectoryResides = new Param ("HostnameWhereDirectoryResides", _hostnameWhereDirectoryResides);
		Param param__deviceName = new Param ("DeviceName", _deviceName);
		Param param__hostName = new Param ("HostName", _hostName);
		Param param__disk = new Param ("Disk", _disk);
		Param param__select = new Param ("Select", _select);
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param__absoluteDirectoryName
          , param__hostnameWhereDirectoryResides
          , param__deviceName
          , param__hostName
          , param__disk
          , param__select
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "UploadDump";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	result = JEV_ERRORFactory.Create (WrapperUtility.CopyObjectFromValue (navRes , "EV_ERROR"), true);  
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "UploadDump");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	/**
	 * Calls CruBlockRead with the host, the device, the target file and its host, then three
	 * longs: cruNumber, startlogicalAddress and numberOfBlocksToRead. The wire names of the last
	 * three are lower-case at the start, and they are sent exactly as written.
	 */
	public JEV_ERROR CruBlockRead (String _hostName
                                  ,String _deviceName
                                  ,String _absoluteFileName
                                  ,String _hostnameWhereFileResides
                                  ,long _cruNumber
                                  ,long _startlogicalAddress
                                  ,long _numberOfBlocksToRead )   throws Exception
	{
		JEV_ERROR result = null;
		Param param__hostName = new Param ("HostName", _hostName);
		Param param__deviceName = new Param ("DeviceName", _deviceName);
		Param param__absoluteFileName = new Param ("AbsoluteFileName", _absoluteFileName);
		Param param__hostnameWhereFileResides = new Param ("HostnameWhereFileResides", _hostnameWhereFileResides);
		Param param__cruNumber = new Param ("cruNumber", _cruNumber);
		Param param__startlogicalAddress = new Param ("startlogicalAddress", _startlogicalAddress);
		Param param__numberOfBlocksToRead = new Param ("numberOfBlocksToRead", _numberOfBlocksToRead);
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param__hostName
          , param__deviceName
          , param__absoluteFileName
          , param__hostnameWhereFileResides
          , param__cruNumber
          , param__startlogicalAddress
          , param__numberOfBlocksToRead
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "CruBlockRead";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	result = JEV_ERRORFactory.Create (WrapperUtility.CopyObjectFromValue (navRes , "EV_ERROR"), true);  
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "CruBlockRead");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	/**
	 * Calls Reboot with SPToReboot and the RebootPeerSP flag. RebootPeerSP below is a separate
	 * remote operation taking targetSP; here the peer choice travels only as a parameter.
	 */
	public JEV_ERROR Reboot (long _spToReboot
                            ,boolean _rebootPeerSp )   throws Exception
	{
		JEV_ERROR result = null;
		Param param__spToReboot = new Param ("SPToReboot", _spToReboot);
		Param param__rebootPeerSp = new Param ("RebootPeerSP", _rebootPeerSp);
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param__spToReboot
          , param__rebootPeerSp
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "Reboot";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	result = JEV_ERRORFactory.Create (WrapperUtility.CopyObjectFromValue (navRes , "EV_ERROR"), true);  
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "Reboot");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	/**
	 * Calls the RebootPeerSP operation with a single targetSP value and returns the JEV_ERROR
	 * reply or null.
	 */
	public JEV_ERROR RebootPeerSP (long _targetSP )   throws Exception
	{
		JEV_ERROR result = null;
		Param param__targetSP = new Param ("targetSP", _targetSP);
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param__targetSP
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "RebootPeerSP";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	result = JEV_ERRORFactory.Create (WrapperUtility.CopyObjectFromValue (navRes , "EV_ERROR"), true);  
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "RebootPeerSP");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	/**
	 * Calls ResetAndHoldSP with targetSP and whichSP; both are plain longs sent as given.
	 */
	public JEV_ERROR ResetAndHoldSP (long _targetSP
                                    ,long _whichSP )   throws Exception
	{
		JEV_ERROR result = null;
		Param param__targetSP = new Param ("targetSP", _targetSP);
		Param param__whichSP = new Param ("whichSP", _whichSP);
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param__targetSP
          , param__whichSP
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "ResetAndHoldSP";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	result = JEV_ERRORFactory.Create (WrapperUtility.CopyObjectFromValue (navRes , "EV_ERROR"), true);  
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "ResetAndHoldSP");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	/**
	 * Calls ShutdownAndPowerOff with no arguments at all. ShutdownAndPowerOffToSP is the variant
	 * that names an SP value.
	 */
	public JEV_ERROR ShutdownAndPowerOff ()   throws Exception
	{
		JEV_ERROR result = null;
		
		// A zero-length array, not null, is passed as the input list.
		INaviActualParameter[] params = new INaviActualParameter [] {};
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "ShutdownAndPowerOff";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	result = JEV_ERRORFactory.Create (WrapperUtility.CopyObjectFromValue (navRes , "EV_ERROR"), true);  
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "ShutdownAndPowerOff");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	/**
	 * Calls ShutdownAndPowerOffToSP with the SP given in SPToSendShutdown and returns the
	 * JEV_ERROR reply or null.
	 */
	public JEV_ERROR ShutdownAndPowerOffToSP (long _spToSendShutdown )   throws Exception
	{
		JEV_ERROR result = null;
		Param param__spToSendShutdown = new Param ("SPToSendShutdown", _spToSendShutdown);
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param__spToSendShutdown
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "ShutdownAndPowerOffToSP";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	result = JEV_ERRORFactory.Create (WrapperUtility.CopyObjectFromValue (navRes , "EV_ERROR"), true);  
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "ShutdownAndPowerOffToSP");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	/**
	 * Calls GetNumberOfLUNsAsDefaultOwner for one SP suffix and returns the count through
	 * getAsUInt. It returns 0 both when the count is zero and when no value comes back.
	 */
	public long GetNumberOfLUNsAsDefaultOwner (long _suffix )   throws Exception
	{
		long result = 0;
		Param param__suffix = new Param ("suffix", _suffix);
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param__suffix
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "GetNumberOfLUNsAsDefaultOwner";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	result = navRes.getAsUInt();
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "GetNumberOfLUNsAsDefaultOwner");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	/**
	 * Calls GetNumberOfLunsInSP with the same suffix parameter, and returns 0 when no value comes
	 * back, as GetNumberOfLUNsAsDefaultOwner does.
	 */
	public long GetNumberOfLunsInSP (long _suffix )   throws Exception
	{
		long result = 0;
		Param param__suffix = new Param ("suffix", _suffix);
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param__suffix
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "GetNumberOfLunsInSP";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	result = navRes.getAsUInt();
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "GetNumberOfLunsInSP");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	/**
	 * Calls GetAvailableLUNIDs with no inputs and converts the reply array to long[] element by
	 * element. Null is returned when no value comes back, while an empty reply array gives
	 * long[0], so callers must tell the two apart.
	 */
	public long[] GetAvailableLUNIDs ()   throws Exception
	{
		long[] result = null;
		
		INaviActualParameter[] params = new INaviActualParameter [] {};
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "GetAvailableLUNIDs";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {
	      	    INaviValue[] array = navRes.getAsArray(); 
		        int len_navRes = array.length;
		        result = new long[len_navRes];
		        for (int i=0; i<len_navRes; i++ ) 
		        {       	
		        	// Each element goes through getAsUInt; one bad element aborts the whole
		        	// conversion and the partial array is dropped.
		        	result[i] = array[i].getAsUInt();
		        	
        	  	}// for (int i=0; i<len_navRes; i++ ) 
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "GetAvailableLUNIDs");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	/**
	 * Calls GetAvailableLUNIDsByNumInOrder with numLunIds and the order flag, then converts the
	 * reply as GetAvailableLUNIDs does. The result length comes from the reply, not from
	 * numLunIds: asking for 4 IDs returns however many values the remote side sends.
	 */
	public long[] GetAvailableLUNIDsByNumInOrder (long _numLunIds 
                                                 ,boolean _order )   throws Exception
	{
		long[] result = null;
		Param param__numLunIds = new Param ("numLunIds", _numLunIds);
		Param param__order = new Param ("order", _order);
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param__numLunIds
          , param__order
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "GetAvailableLUNIDsByNumInOrder";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {
	      	    INaviValue[] array = navRes.getAsArray(); 
		        int len_navRes = array.length;
		        result = new long[len_navRes];
		        for (int i=0; i<len_navRes; i++ ) 
		        {       	
		        	result[i] = array[i].getAsUInt();
		        	
        	  	}// for (int i=0; i<len_navRes; i++ ) 
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "GetAvailableLUNIDsByNumInOrder");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	/**
	 * Calls GetLunUsingLUNNumber and wraps the returned object with JEV_LUNFactory, or returns
	 * null when nothing comes back. The reply is read with getAsObject rather than passed through
	 * WrapperUtility as the JEV_ERROR replies are.
	 */
	public JEV_LUN GetLunUsingLUNNumber (long _lunNumber )   throws Exception
	{
		JEV_LUN result = null;
		Param param__lunNumber = new Param ("LunNumber", _lunNumber);
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param__lunNumber
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "GetLunUsingLUNNumber";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	result = JEV_LUNFactory.Create (navRes.getAsObject(), true);
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "GetLunUsingLUNNumber");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	/**
	 * Same request and conversion as GetLunUsingLUNNumber, but it calls the remote operation
	 * GetLunUsingLUNNumberA; the two differ only in the operation name sent.
	 */
	public JEV_LUN GetLunUsingLUNNumberA (long _lunNumber )   throws Exception
	{
		JEV_LUN result = null;
		Param param__lunNumber = new Param ("LunNumber", _lunNumber);
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param__lunNumber
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "GetLunUsingLUNNumberA";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	result = JEV_LUNFactory.Create (navRes.getAsObject(), true);
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "GetLunUsingLUNNumberA");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	/**
	 * Calls GetLunByWWN with lunWWN and wraps the reply as a JEV_LUN, or returns null when nothing
	 * comes back.
	 */
	public JEV_LUN GetLunByWWN (String _lunWWN )   throws Exception
	{
		JEV_LUN result = null;
		Param param__lunWWN = new Param ("lunWWN", _lunWWN);
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param__lunWWN
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "GetLunByWWN";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	result = JEV_LUNFactory.Create (navRes.getAsObject(), true);
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "GetLunByWWN");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	/**
	 * Calls GetLUByWWNAndFilter with the same lunWWN parameter name as GetLunByWWN, but wraps the
	 * reply through JEV_LUFactory, giving a JEV_LU.
	 */
	public JEV_LU GetLUByWWNAndFilter (String _lunWWN )   throws Exception
	{
		JEV_LU result = null;
		Param param__lunWWN = new Param ("lunWWN", _lunWWN);
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param__lunWWN
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "GetLUByWWNAndFilter";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	result = JEV_LUFactory.Create (navRes.getAsObject(), true);
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "GetLUByWWNAndFilter");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	/**
	 * Calls GetLUByWWN with the parameter named luWWN and returns a JEV_LU, or null.
	 */
	public JEV_LU GetLUByWWN (String _luWWN )   throws Exception
	{
		JEV_LU result = null;
		Param param__luWWN = new Param ("luWWN", _luWWN);
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param__luWWN
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "GetLUByWWN";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	result = JEV_LUFactory.Create (navRes.getAsObject(), true);
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "GetLUByWWN");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	/**
	 * Calls RetrievelunNamesFromLunWWNs with the WWNs packed as one array parameter and returns
	 * the names as strings. A null _wwnList throws at its length before any remote call; an empty
	 * list sends an empty array.
	 */
	public String[] RetrievelunNamesFromLunWWNs (String[] _wwnList )   throws Exception
	{
		String[] result = null;
		Param param__wwnList = null;
		// Each WWN is wrapped in its own Value, and the Param is built with the "array" argument,
		// the form every list input in this class uses.
		Value[] varray_wwnList = new Value[_wwnList.length];
		for (int i=0; i<_wwnList.length; i++) 
			varray_wwnList[i] = new Value (_wwnList[i]);
		
		param__wwnList = new Param ("wwnList", varray_wwnList, "array");
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param__wwnList
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "RetrievelunNamesFromLunWWNs";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {
	      	    // The result length follows the reply. Nothing here pairs names with the WWNs
	      	    // sent, so the order of the result is the order the remote side returns.
	      	    INaviValue[] array = navRes.getAsArray(); 
		        int len_navRes = array.length;
		        result = new String[len_navRes];
		        for (int i=0; i<len_navRes; i++ ) 
		        {       	
		        	result[i] = array[i].getAsString();
		        	
        	  	}// for (int i=0; i<len_navRes; i++ ) 
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "RetrievelunNamesFromLunWWNs");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}

    
    /**
     * Calls RetrievelunCapacityFromLunWWNs with the WWN list and returns one long per reply
     * element, each read with getAsUInt64 as the other capacity reads in this class are.
     */
    public long[] RetrievelunCapacityFromLunWWNs( java.lang.String[] wwnList ) throws java.lang.Exception
    {
        long[] lunCapacity = null;
		Value valueArray1[] = new Value[wwnList.length];
		for ( int indexArray1 = 0; indexArray1 < wwnList.length; indexArray1++ )
		{
			valueArray1[indexArray1] = new Value( wwnList[indexArray1] );
		}
		Param param1 = new Param( "wwnList", valueArray1, "array" );
    	
        INaviActualParameter[] tempParam1 = { param1 };
        
        ParamArrayList tempOutParam1 = new ParamArrayList();
        
        INaviValue aspValue = _naviObject.executeMethod( "RetrievelunCapacityFromLunWWNs", tempParam1, tempOutParam1 );
        
        // An absent reply returns null early, before the try; an empty reply array returns
        // long[0].
        if( aspValue == null )
        {
            return lunCapacity;
        }

        try
        {
            INaviValue[] resultValueArray0 = aspValue.getAsArray();

            lunCapacity = new long[resultValueArray0.length];

            for( int indexArray0 = 0; indexArray0 < resultValueArray0.length; indexArray0++ )
            {
                lunCapacity[indexArray0] = resultValueArray0[indexArray0].getAsUInt64();
            }

            return lunCapacity;
        }
        catch( Exception ex )
        {
            JNfxLog.ERROR( "Exception generated in method RetrievelunCapacityFromLunWWNs obtaining return result", "RetrievelunCapacityFromLunWWNs" );
            throw ex;
        }
    }
    
    /**
     * Calls RetrieveLunNumberFromLunWWNs and converts each reply element into a long through
     * getAsUInt; returns null when nothing comes back.
     */
    public long[] RetrieveLunNumberFromLunWWNs( java.lang.String[] wwnList ) throws java.lang.Exception
    {
        long[] lunNumber = null;
		Value valueArray1[] = new Value[wwnList.length];
		for ( int indexArray1 = 0; indexArray1 < wwnList.length; indexArray1++ )
		{
			valueArray1[indexArray1] = new Value( wwnList[indexArray1] );
		}
		Param param1 = new Param( "wwnList", valueArray1, "array" );
    	
        INaviActualParameter[] tempParam1 = { param1 };
        
        ParamArrayList tempOutParam1 = new ParamArrayList();
        
        INaviValue aspValue = _naviObject.executeMethod( "RetrieveLunNumberFromLunWWNs", tempParam1, tempOutParam1 );
        
        if( aspValue == null )
        {
            return lunNumber;
        }

        try
        {
            INaviValue[] resultValueArray0 = aspValue.getAsArray();

            lunNumber = new long[resultValueArray0.length];

            for( int indexArray0 = 0; indexArray0 < resultValueArray0.length; indexArray0++ )
            {
                lunNumber[indexArray0] = resultValueArray0[indexArray0].getAsUInt();
            }

            return lunNumber;
        }
        catch( Exception ex )
        {
            JNfxLog.ERROR( "Exception generated in method RetrieveLunNumberFromLunWWNs obtaining return result", "RetrieveLunNumberFromLunWWNs" );
            throw ex;
        }
    }
    
    /**
     * Calls RetrievelunTimeStampFromLunWWNs and reads each element with getAsUInt64. The values
     * are passed on without any unit conversion.
     */
    public long[] RetrievelunTimeStampFromLunWWNs( java.lang.String[] wwnList ) throws java.lang.Exception
    {
        long[] timestamp = null;
		Value valueArray1[] = new Value[wwnList.length];
		for ( int indexArray1 = 0; indexArray1 < wwnList.length; indexArray1++ )
		{
			valueArray1[indexArray1] = new Value( wwnList[indexArray1] );
		}
		Param param1 = new Param( "wwnList", valueArray1, "array" );
    	
        INaviActualParameter[] tempParam1 = { param1 };
        
        ParamArrayList tempOutParam1 = new ParamArrayList();
        
        INaviValue aspValue = _naviObject.executeMethod( "RetrievelunTimeStampFromLunWWNs", tempParam1, tempOutParam1 );
        
        if( aspValue == null )
        {
            return timestamp;
        }

        try
        {
            INaviValue[] resultValueArray0 = aspValue.getAsArray();

            timestamp = new long[resultValueArray0.length];

            for( int indexArray0 = 0; indexArray0 < resultValueArray0.length; indexArray0++ )
            {
                timestamp[indexArray0] = resultValueArray0[indexArray0].getAsUInt64();
            }

            return timestamp;
        }
        catch( Exception ex )
        {
            JNfxLog.ERROR( "Exception generated in method RetrievelunTimeStampFromLunWWNs obtaining return result", "RetrievelunTimeStampFromLunWWNs" );
            throw ex;
        }
    }
    
    /**
     * Calls RetrievelunCurrentStateFromLunWWNs. The Java list lunWwnList is sent under the name
     * wwnList, and each state comes back as a long through getAsUInt.
     */
    public long[] RetrievelunCurrentStateFromLunWWNs( java.lang.String[] lunWwnList ) throws java.lang.Exception
    {
        long[] timestamp = null;
		Value valueArray1[] = new Value[lunWwnList.length];
		for ( int indexArray1 = 0; indexArray1 < lunWwnList.length; indexArray1++ )
		{
			valueArray1[indexArray1] = new Value( lunWwnList[indexArray1] );
		}
		Param param1 = new Param( "wwnList", valueArray1, "array" );
    	
        INaviActualParameter[] tempParam1 = { param1 };
        
        ParamArrayList tempOutParam1 = new ParamArrayList();
        
        INaviValue aspValue = _naviObject.executeMethod( "RetrievelunCurrentStateFromLunWWNs", tempParam1, tempOutParam1 );
        
        if( aspValue == null )
        {
            return timestamp;
        }

        try
        {
            INaviValue[] resultValueArray0 = aspValue.getAsArray();

            timestamp = new long[resultValueArray0.length];

            for( int indexArray0 = 0; indexArray0 < resultValueArray0.length; indexArray0++ )
            {
                timestamp[indexArray0] = resultValueArray0[indexArray0].getAsUInt();
            }

            return timestamp;
        }
        catch( Exception ex )
        {
            JNfxLog.ERROR( "Exception generated in method RetrievelunCurrentStateFromLunWWNs obtaining return result", "RetrievelunCurrentStateFromLunWWNs" );
            throw ex;
        }
    }
    
    /**
     * Calls RetrieveSnapLunWWNListFromBaseLunWWN with one base WWN and returns the reply as a
     * String array, or null when no value comes back.
     */
    public java.lang.String[] RetrieveSnapLunWWNListFromBaseLunWWN( java.lang.String baseWWN ) throws java.lang.Exception
    {
        java.lang.String[] lunWWNList = null;
        Param param1 = new Param( "baswWWN", baseWWN );
    	
        INaviActualParameter[] tempParam1 = { param1 };
        
        ParamArrayList tempOutParam1 = new ParamArrayList();
        
        INaviValue aspValue = _naviObject.executeMethod( "RetrieveSnapLunWWNListFromBaseLunWWN", tempParam1, tempOutParam1 );
        
        if( aspValue == null )
        {
            return lunWWNList;
        }

        try
        {
            INaviValue[] resultValueArray0 = aspValue.getAsArray();

            lunWWNList = new java.lang.String[resultValueArray0.length];

            for( int indexArray0 = 0; indexArray0 < resultValueArray0.length; indexArray0++ )
            {
                lunWWNList[indexArray0] = resultValueArray0[indexArray0].getAsString();
            }

            return lunWWNList;
        }
        catch( Exception ex )
        {
            JNfxLog.ERROR( "Exception generated in method RetrieveSnapLunWWNListFromBaseLunWWN obtaining return result", "RetrieveSnapLunWWNListFromBaseLunWWN" );
            throw ex;
        }
    }
    
    /**
     * Calls RetrieveListOfMLUsFromWWNList with the WWN list and wraps each reply element through
     * JEV_MLUFactory; one failing element aborts the whole call.
     */
    public JEV_MLU[] RetrieveListOfMLUsFromWWNList( java.lang.String[] wwnList ) throws java.lang.Exception
    {
        JEV_MLU[] mluList = null;
		Value valueArray1[] = new Value[wwnList.length];
		for ( int indexArray1 = 0; indexArray1 < wwnList.length; indexArray1++ )
		{
			valueArray1[indexArray1] = new Value( wwnList[indexArray1] );
		}
		Param param1 = new Param( "wwnList", valueArray1, "array" );
    	
        INaviActualParameter[] tempParam1 = { param1 };
        
        ParamArrayList tempOutParam1 = new ParamArrayList();
        
        INaviValue aspValue = _naviObject.executeMethod( "RetrieveListOfMLUsFromWWNList", tempParam1, tempOutParam1 );
        
        if( aspValue == null )
        {
            return mluList;
        }

        try
        {
            INaviValue[] resultValueArray0 = aspValue.getAsArray();

            mluList = new JEV_MLU[resultValueArray0.length];

            for( int indexArray0 = 0; indexArray0 < resultValueArray0.length; indexArray0++ )
            {
                mluList[indexArray0] = JEV_MLUFactory.Create( resultValueArray0[indexArray0].getAsObject(), true );
            }

            return mluList;
        }
        catch( Exception ex )
        {
            JNfxLog.ERROR( "Exception generated in method RetrieveListOfMLUsFromWWNList obtaining return result", "RetrieveListOfMLUsFromWWNList" );
            throw ex;
        }
    }
    
    /**
     * Calls GetLUByLUNumber with luNumber and wraps the reply as a JEV_LU, or returns null when
     * nothing comes back.
     */
    public JEV_LU GetLUByLUNumber( long luNumber ) throws java.lang.Exception
    {
        JEV_LU mluList = null;
        Param param1 = new Param( "luNumber", luNumber );
    	
        INaviActualParameter[] tempParam1 = { param1 };
        
        ParamArrayList tempOutParam1 = new ParamArrayList();
        
        INaviValue aspValue = _naviObject.executeMethod( "GetLUByLUNumber", tempParam1, tempOutParam1 );
        
        if( aspValue == null )
        {
            return mluList;
        }

        try
        {
            mluList = JEV_LUFactory.Create( aspValue.getAsObject(), true );

            return mluList;
        }
        catch( Exception ex )
        {
            JNfxLog.ERROR( "Exception generated in method GetLUByLUNumber obtaining return result", "GetLUByLUNumber" );
            throw ex;
        }
    }
    
    /**
     * Variant of GetLUByLUNumber that calls the remote operation GetLUByLUNumberA with the same
     * parameter.
     */
    public JEV_LU GetLUByLUNumberA( long luNumber ) throws java.lang.Exception
    {
        JEV_LU mluList = null;
        Param param1 = new Param( "luNumber", luNumber );
    	
        INaviActualParameter[] tempParam1 = { param1 };
        
        ParamArrayList tempOutParam1 = new ParamArrayList();
        
        INaviValue aspValue = _naviObject.executeMethod( "GetLUByLUNumberA", tempParam1, tempOutParam1 );
        
        if( aspValue == null )
        {
            return mluList;
        }

        try
        {
            mluList = JEV_LUFactory.Create( aspValue.getAsObject(), true );

            return mluList;
        }
        catch( Exception ex )
        {
            JNfxLog.ERROR( "Exception generated in method GetLUByLUNumberA obtaining return result", "GetLUByLUNumberA" );
            throw ex;
        }
    }
    
    
    /**
     * Looks up a device by luWWN through its own remote operation and wraps the reply as a JEV_LU,
     * or returns null when nothing comes back.
     */
    public JEV_LU GetCelerraDeviceByWWN( java.lang.String luWWN ) throws java.lang.Exception
    {
        JEV_LU mluList = null;
        Param param1 = new Param( "luWWN", luWWN );
    	
        INaviActualParameter[] tempParam1 = { param1 };
        
        ParamArrayList tempOutParam1 = new ParamArrayList();
        
        INaviValue aspValue = _naviObject.executeMethod( "GetCelerraDeviceByWWN", tempParam1, tempOutParam1 );
        
        if( aspValue == null )
        {
            return mluList;
        }

        try
        {
            mluList = JEV_LUFactory.Create( aspValue.getAsObject(), true );

            return mluList;
        }
        catch( Exception ex )
        {
            JNfxLog.ERROR( "Exception generated in method GetCelerraDeviceByWWN obtaining return result", "GetCelerraDeviceByWWN" );
            throw ex;
        }
    }
    
    /**
     * Looks up the same kind of device by number, sending luNumber and wrapping the reply as a
     * JEV_LU, or returning null.
     */
    public JEV_LU GetCelerraDeviceByLUNumber( long luNumber ) throws java.lang.Exception
    {
        JEV_LU mluList = null;
        Param param1 = new Param( "luNumber", luNumber );
    	
        INaviActualParameter[] tempParam1 = { param1 };
        
        ParamArrayList tempOutParam1 = new ParamArrayList();
        
        INaviValue aspValue = _naviObject.executeMethod( "GetCelerraDeviceByLUNumber", tempParam1, tempOutParam1 );
        
        if( aspValue == null )
        {
            return mluList;
        }

        try
        {
            mluList = JEV_LUFactory.Create( aspValue.getAsObject(), true );

            return mluList;
        }
        catch( Exception ex )
        {
            JNfxLog.ERROR( "Exception generated in method GetCelerraDeviceByLUNumber obtaining return result", "GetCelerraDeviceByLUNumber" );
            throw ex;
        }
    }
    
    
    /**
     * Calls BindDiskLUN with one disk, named by the instance name in diskToUse[0], plus nine
     * settings, and returns the JEV_ERROR reply or null. diskToUse is a one-slot in/out holder:
     * after the call, slot 0 may be replaced by a wrapper built from the returned Disk parameter.
     */
    public JEV_ERROR BindDiskLUN( JEV_DiskDevice[] diskToUse, long lunNumber, boolean readCacheEnabled, boolean writeCacheEnabled, boolean autoAssignEnabled, long SPDefaultOwner, long rgStripeCount, long rgStripeSize, long ndbPassword, boolean isNoInitVerify ) throws java.lang.Exception
    {
        JEV_ERROR evError = null;
        
        // Only slot 0 is read; an empty array or a null entry throws here, before the remote call.
        Param param1 = new Param( "Disk", diskToUse[0].getNaviObject().getInstanceName() );
        
        Param param2 = new Param( "LunNumber", lunNumber );
    	
        Param param3 = new Param( "ReadCacheEnabled", readCacheEnabled );

        Param param4 = new Param( "WriteCacheEnabled", writeCacheEnabled );

        Param param5 = new Param( "AutoAssignEnabled", autoAssignEnabled );

        Param param6 = new Param( "SPDefaultOwner", SPDefaultOwner );
    	
        // StripeCount uses the three-argument Param constructor, as every StripeCount in this
        // class does; keep that form when adding bind variants.
        Param param7 = new Param( "StripeCount", rgStripeCount, true );
    	
        // rgStripeSize goes out under the name ElementSize.
        Param param8 = new Param( "ElementSize", rgStripeSize );
    	
        Param param9 = new Param( "ndbPassword", ndbPassword );
        
        Param param10 = new Param( "isNoInitVerify", isNoInitVerify );

    	
        // Each value carries its name as well as its position; this call sends Disk first and
        // isNoInitVerify last.
        INaviActualParameter[] tempParam1 = { param1, param2, param3, param4, param5, param6, param7, param8, param9, param10 };
        
        ParamArrayList tempOutParam1 = new ParamArrayList();
        
        INaviValue aspValue = _naviObject.executeMethod( "BindDiskLUN", tempParam1, tempOutParam1 );
        
        if( aspValue != null )
        {
            try
            {
                evError = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( aspValue, "EV_ERROR" ), true );
            }
            catch( Exception ex )
            {
                JNfxLog.ERROR( "Exception generated in method BindDiskLUN obtaining return result", "BindDiskLUN" );
                throw ex;
            }
        }
        
        // Copy the returned "Disk" output parameter back into the caller's array
        INaviActualParameter[] outParam1 = ( INaviActualParameter[] )tempOutParam1.toArray( new INaviActualParameter[tempOutParam1.size()] );
    	
        // Returned parameters are matched by name; any output other than Disk is ignored.
        for( int parameterIndex1 = 0; parameterIndex1 < outParam1.length; parameterIndex1++ )
        {
            if( outParam1[parameterIndex1] != null && outParam1[parameterIndex1].getName().compareTo( "Disk" )== 0 )
            {
                try
                {
                    // The Disk output may come back as an array or as a single object. For an
                    // array only element 0 is used, and an empty array leaves the caller's slot
                    // unchanged.
                    if( outParam1[parameterIndex1].getValue().getType().isArray() )
                    {
                        INaviValue[] outArray0 = outParam1[parameterIndex1].getValue().getAsArray();
                        if( outArray0 != null && outArray0.length > 0 )
                        {
                            diskToUse[0] = JEV_DiskDeviceFactory.Create( outParam1[parameterIndex1].getValue().getAsArray()[0].getAsObject(), true );
                        }
                    }
                    else
                    {
                        diskToUse[0] = JEV_DiskDeviceFactory.Create( outParam1[parameterIndex1].getValue().getAsObject(), true );
                    }
                }
                catch( Exception ex )
                {
                    JNfxLog.ERROR( "Exception retrieving output parameter Disk in method BindDiskLUN", "BindDiskLUN" );
                    // Clearing the slot before the rethrow means the caller sees null rather than
                    // the disk it passed in.
                    diskToUse[0] = null;
                    throw ex;
                }
            }
        }
        return evError;
    }
        
    /**
     * Calls BindHotSpareLUN with one disk from diskToUse[0], the LUN number, the owner SP,
     * ndbPassword and isNoInitVerify; no cache or stripe settings are sent. The Disk output is
     * handled as in BindDiskLUN.
     */
    public JEV_ERROR BindHotSpareLUN( JEV_DiskDevice[] diskToUse, long lunNumber, long sp_owner, long ndbPassword, boolean isNoInitVerify ) throws java.lang.Exception
    {
        JEV_ERROR evError = null;
        
        Param param1 = new Param( "Disk", diskToUse[0].getNaviObject().getInstanceName() );
        
        Param param2 = new Param( "LunNumber", lunNumber );
    	
        // sp_owner goes out as SPOwner rather than the SPDefaultOwner name the other bind calls
        // use.
        Param param3 = new Param( "SPOwner", sp_owner );

        Param param4 = new Param( "ndbPassword", ndbPassword );
        
        Param param5 = new Param( "isNoInitVerify", isNoInitVerify );
    	
        INaviActualParameter[] tempParam1 = { param1, param2, param3, param4, param5 };
        
        ParamArrayList tempOutParam1 = new ParamArrayList();
        
        INaviValue aspValue = _naviObject.executeMethod( "BindHotSpareLUN", tempParam1, tempOutParam1 );
        
        if( aspValue != null )
        {
            try
            {
                evError = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( aspValue, "EV_ERROR" ), true );
            }
            catch( Exception ex )
            {
                JNfxLog.ERROR( "Exception generated in method BindHotSpareLUN obtaining return result", "BindHotSpareLUN" );
                throw ex;
            }
        }
        
        // Copy the returned "Disk" output parameter back into the caller's array
        INaviActualParameter[] outParam1 = ( INaviActualParameter[] )tempOutParam1.toArray( new INaviActualParameter[tempOutParam1.size()] );
    	
        for( int parameterIndex1 = 0; parameterIndex1 < outParam1.length; parameterIndex1++ )
        {
            if( outParam1[parameterIndex1] != null && outParam1[parameterIndex1].getName().compareTo( "Disk" )== 0 )
            {
                try
                {
                    if( outParam1[parameterIndex1].getValue().getType().isArray() )
                    {
                        INaviValue[] outArray0 = outParam1[parameterIndex1].getValue().getAsArray();
                        if( outArray0 != null && outArray0.length > 0 )
                        {
                            diskToUse[0] = JEV_DiskDeviceFactory.Create( outParam1[parameterIndex1].getValue().getAsArray()[0].getAsObject(), true );
                        }
                    }
                    else
                    {
                        diskToUse[0] = JEV_DiskDeviceFactory.Create( outParam1[parameterIndex1].getValue().getAsObject(), true );
                    }
                }
                catch( Exception ex )
                {
                    JNfxLog.ERROR( "Exception retrieving output parameter Disk in method BindHotSpareLUN", "BindHotSpareLUN" );
                    diskToUse[0] = null;
                    throw ex;
                }
            }
        }
        return evError;
    }
    
    /**
     * Calls BindRAID0LUN with every disk in disksToUse, sent by instance name as one DiskList
     * array, plus ten settings. No output parameters are read back, so the wrappers in disksToUse
     * are left untouched.
     */
    public JEV_ERROR BindRAID0LUN( JEV_DiskDevice [] disksToUse, long lunNumber, long rgStripeSize, boolean readCacheEnabled, boolean writeCacheEnabled, boolean autoAssignEnabled, long SPDefaultOwner, long rgStripeCount, long ndbPassword, long bindAlignOffset, boolean isNoInitVerify ) throws java.lang.Exception
    {
        JEV_ERROR evError = null;
        
        Value[] valueArray1 = new Value[disksToUse.length];

        for ( int indexArray1 = 0; indexArray1 < disksToUse.length; indexArray1++ )
        {
            // Each entry must be non-null, since a null disk throws here and nothing is sent; an
            // empty array sends an empty DiskList.
            valueArray1[indexArray1] = new Value( disksToUse[indexArray1].getNaviObject().getInstanceName() );
        }
        Param param1 = new Param( "DiskList", valueArray1, "array" );
    	
        Param param2 = new Param( "LunNumber", lunNumber );
    	
        Param param3 = new Param( "ElementSize", rgStripeSize );
    	
        Param param4 = new Param( "ReadCacheEnabled", readCacheEnabled );
    	
        Param param5 = new Param( "WriteCacheEnabled", writeCacheEnabled );
    	
        Param param6 = new Param( "AutoAssignEnabled", autoAssignEnabled );
    	
        Param param7 = new Param( "SPDefaultOwner", SPDefaultOwner );
    	
        Param param8 = new Param( "StripeCount", rgStripeCount, true );
    	
        Param param9 = new Param( "ndbPassword", ndbPassword );
    	
        Param param10 = new Param( "bindAlignOffset", bindAlignOffset );
        
        Param param11 = new Param( "isNoInitVerify", isNoInitVerify );

    	
        INaviActualParameter[] tempParam1 = { param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11 };
        
        ParamArrayList tempOutParam1 = new ParamArrayList();
        
        INaviValue aspValue = _naviObject.executeMethod( "BindRAID0LUN", tempParam1, tempOutParam1 );
        
        if( aspValue != null )
        {
            try
            {
                evError = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( aspValue, "EV_ERROR" ), true );
            }
            catch( Exception ex )
            {
                JNfxLog.ERROR( "Exception generated in method BindRAID0LUN obtaining return result", "BindRAID0LUN" );
                throw ex;
            }
        }
        
        return evError;
    }
    
    /**
     * Calls BindRAID1LUN with the mirror halves taken from disk1[0] and disk2[0], plus eleven
     * settings. Both arrays are one-slot in/out holders: a returned PrimaryHalf replaces disk1[0]
     * and a returned SecondaryHalf replaces disk2[0].
     */
    public JEV_ERROR BindRAID1LUN( JEV_DiskDevice [] disk1, JEV_DiskDevice [] disk2, long lunNumber, int LUNRebuildTime, int LUNVerificationTime, boolean readCacheEnabled, boolean writeCacheEnabled, boolean autoAssignEnabled, long SPDefaultOwner, long rgStripeCount, long rgStripeSize, long ndbPassword, boolean isNoInitVerify ) throws java.lang.Exception
    {
        JEV_ERROR evError = null;
        
        Param param1 = new Param( "PrimaryHalf", disk1[0].getNaviObject().getInstanceName() );
    	
        Param param2 = new Param( "SecondaryHalf", disk2[0].getNaviObject().getInstanceName() );
    	
        Param param3 = new Param( "LunNumber", lunNumber );
    	
        // The int rebuild and verify times are sent as RebuildTimeInHours and VerifyTimeInHours.
        Param param4 = new Param( "RebuildTimeInHours", LUNRebuildTime );
    	
        Param param5 = new Param( "VerifyTimeInHours", LUNVerificationTime );
    	
        Param param6 = new Param( "ReadCacheEnabled", readCacheEnabled );
    	
        Param param7 = new Param( "WriteCacheEnabled", writeCacheEnabled );
    	
        Param param8 = new Param( "AutoAssignEnabled", autoAssignEnabled );
    	
        Param param9 = new Param( "SPDefaultOwner", SPDefaultOwner );
    	
        Param param10 = new Param( "StripeCount", rgStripeCount, true );
    	
        Param param11 = new Param( "ElementSize", rgStripeSize );
    	
        Param param12 = new Param( "ndbPassword", ndbPassword );

        Param param13 = new Param( "isNoInitVerify", isNoInitVerify );
    	
        INaviActualParameter[] tempParam1 = { param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11, param12, param13 };
        
        ParamArrayList tempOutParam1 = new ParamArrayList();
        
        INaviValue aspValue = _naviObject.executeMethod( "BindRAID1LUN", tempParam1, tempOutParam1 );
        
        if( aspValue != null )
        {
            try
            {
                evError = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( aspValue, "EV_ERROR" ), true );
            }
            catch( Exception ex )
            {
                JNfxLog.ERROR( "Exception generated in method BindRAID1LUN obtaining return result", "BindRAID1LUN" );
                throw ex;
            }
        }
        
        // Copy the returned mirror halves back into the caller's arrays
        INaviActualParameter[] outParam1 = ( INaviActualParameter[] )tempOutParam1.toArray( new INaviActualParameter[tempOutParam1.size()] );
    	
        for( int parameterIndex1 = 0; parameterIndex1 < outParam1.length; parameterIndex1++ )
        {
            if( outParam1[parameterIndex1] != null )
            {
                // Both name checks run for each entry, so one pass over the outputs handles the
                // two halves in whatever order they arrive.
                if( outParam1[parameterIndex1].getName().compareTo( "PrimaryHalf" )== 0 )
                {
                    try
                    {
                        if( outParam1[parameterIndex1].getValue().getType().isArray() )
                        {
                            INaviValue[] outArray0 = outParam1[parameterIndex1].getValue().getAsArray();
                            if( outArray0 != null && outArray0.length > 0 )
                            {
                                disk1[0] = JEV_DiskDeviceFactory.Create( outParam1[parameterIndex1].getValue().getAsArray()[0].getAsObject(), true );
                            }
                        }
                        else
                        {
                            disk1[0] = JEV_DiskDeviceFactory.Create( outParam1[parameterIndex1].getValue().getAsObject(), true );
                        }
                    }
                    catch( Exception ex )
                    {
                        JNfxLog.ERROR( "Exception retrieving output parameter PrimaryHalf in method BindRAID1LUN", "BindRAID1LUN" );
                        // A failure on the primary half clears disk1[0] and rethrows before later
                        // entries are examined, so disk2[0] may still hold the caller's disk or an
                        // earlier update.
                        disk1[0] = null;
                        throw ex;
                    }
                }
                if( outParam1[parameterIndex1].getName().compareTo( "SecondaryHalf" )== 0 )
                {
                    try
                    {
                        if( outParam1[parameterIndex1].getValue().getType().isArray() )
                        {
                            INaviValue[] outArray0 = outParam1[parameterIndex1].getValue().getAsArray();
                            if( outArray0 != null && outArray0.length > 0 )
                            {
                                disk2[0] = JEV_DiskDeviceFactory.Create( outParam1[parameterIndex1].getValue().getAsArray()[0].getAsObject(), true );
                            }
                        }
                        else
                        {
                            disk2[0] = JEV_DiskDeviceFactory.Create( outParam1[parameterIndex1].getValue().getAsObject(), true );
                        }
                    }
                    catch( Exception ex )
                    {
                        JNfxLog.ERROR( "Exception retrieving output parameter SecondaryHalf in method BindRAID1LUN", "BindRAID1LUN" );
                        disk2[0] = null;
                        throw ex;
                    }
                }
            }
        }
        return evError;
    }

/**
 * Storage processor subsystem wrapper. Among its methods are those that
 * bind LUNs with each RAID type, unbind and trespass LUNs, and get and set
 * the cache and watermark settings on the storage processor.
 */

/*--------------------------------------------------------------------*/
/* BindRAID3LUN - Creates a RAID 3 LUN from the given list of disks and */
/* specified parameters.                             */
/*--------------------------------------------------------------------*/
	public JEV_ERROR BindRAID3LUN( JEV_DiskDevice DiskList[], long LunNumber, int RebuildTimeInHours, int VerifyTimeInHours, boolean ReadCacheEnabled, boolean WriteCacheEnabled, boolean AutoAssignEnabled, long SPDefaultOwner, boolean IsNMinusOneGoEnabled, long StripeCount, long BindAlignOffset, long elementsize, long ndbPassword, boolean isNoInitVerify ) throws Exception{
	
		// Calls BindRAID3LUN with the disks of DiskList, sent as one DiskList array, plus thirteen
		// further settings, including IsNMinusOneGoEnabled and an element size. No outputs are
		// read back; a null reply leaves the result null.
		JEV_ERROR RetObject = null;
		
		
		int lengthDiskList = DiskList.length;
		Value valDiskList[] = new Value[lengthDiskList];

		for ( int i = 0; i < lengthDiskList; i++ ) {
			// A null entry in DiskList throws here, before any remote call.
			valDiskList[i] =  new Value( DiskList[i].getNaviObject().getInstanceName() );
		}

		Param DiskListParam = new Param( "DiskList", valDiskList, "array" );
		Param LunNumberParam = new Param( "LunNumber", LunNumber );
		Param RebuildTimeParam = new Param( "RebuildTimeInHours", RebuildTimeInHours );
		Param VerifyTimeParam = new Param( "VerifyTimeInHours", VerifyTimeInHours );
		Param ReadCacheParam = new Param( "ReadCacheEnabled", ReadCacheEnabled );
		Param WriteCacheParam = new Param( "WriteCacheEnabled", WriteCacheEnabled );
		Param AutoAssignParam = new Param( "AutoAssignEnabled", AutoAssignEnabled );
		Param SPDefaultOwnerParam = new Param( "SPDefaultOwner", SPDefaultOwner );
		Param IsNMinusOneGoEnabledParam = new Param( "IsNMinusOneGoEnabled", IsNMinusOneGoEnabled );
		Param StripeCountParam = new Param( "StripeCount", StripeCount, true );
		Param BindAlignOffsetParam = new Param( "BindAlignOffset", BindAlignOffset );

		Param elementsizeParam = new Param("elementsize", elementsize);
		Param ndbPasswordParam = new Param("ndbPassword", ndbPassword);
		Param isNoInitVerifyParam = new Param("isNoInitVerify", isNoInitVerify);		

		// The array order follows the declaration of the Param locals, ending with the element
		// size, ndbPassword and isNoInitVerify.
		INaviActualParameter Params[] = {
			DiskListParam,
			LunNumberParam,
			RebuildTimeParam,
			VerifyTimeParam,
			ReadCacheParam,
			WriteCacheParam,
			AutoAssignParam,
			SPDefaultOwnerParam,
			IsNMinusOneGoEnabledParam,
			StripeCountParam,
			BindAlignOffsetParam,
			elementsizeParam,
			ndbPasswordParam,
			isNoInitVerifyParam};

		ParamArrayList OutputParams =  new ParamArrayList();
		INaviValue Object = _naviObject.executeMethod( "BindRAID3LUN", Params, OutputParams );

		if ( Object != null ) {
		try {
			RetObject = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( Object, "EV_ERROR" ), true);
		}
		catch ( Exception Ex ) {
			JNfxLog.ERROR( "Exception generated in method BindRAID3LUN obtaining return result", "BindRAID3LUN" );
			throw Ex;
		}

		}

		return RetObject;

	}

/*--------------------------------------------------------------------*/
/* BindRAID5LUN - Creates a RAID 5 LUN from the given list of disks and */
/* specified parameters.                             */
/*--------------------------------------------------------------------*/
	public JEV_ERROR BindRAID5LUN( JEV_DiskDevice DiskList[], long LunNumber, int RebuildTimeInHours, int VerifyTimeInHours, long ElementSize, boolean ReadCacheEnabled, boolean WriteCacheEnabled, boolean AutoAssignEnabled, long SPDefaultOwner, long StripeCount, long BindAlignOffset, long ndbPassword, boolean isNoInitVerify ) throws Exception{
	
		// Calls BindRAID5LUN with DiskList plus twelve settings, ElementSize among them; unlike
		// BindRAID3LUN it sends no IsNMinusOneGoEnabled flag. Only the return value is read.
		JEV_ERROR RetObject = null;
		
		
		int lengthDiskList = DiskList.length;
		Value valDiskList[] = new Value[lengthDiskList];

		for ( int i = 0; i < lengthDiskList; i++ ) {
			valDiskList[i] =  new Value( DiskList[i].getNaviObject().getInstanceName() );
		}

		Param DiskListParam = new Param( "DiskList", valDiskList, "array" );
		Param LunNumberParam = new Param( "LunNumber", LunNumber );
		Param RebuildTimeParam = new Param( "RebuildTimeInHours", RebuildTimeInHours );
		Param VerifyTimeParam = new Param( "VerifyTimeinHours", VerifyTimeInHours );
			Param ElementSizeParam = new Param( "ElementSize", ElementSize );
		Param ReadCacheParam = new Param( "ReadCacheEnabled", ReadCacheEnabled );
		Param WriteCacheParam = new Param( "WriteCacheEnabled", WriteCacheEnabled );
		Param AutoAssignParam = new Param( "AutoAssignEnabled", AutoAssignEnabled );
		Param SPDefaultOwnerParam = new Param( "SPDefaultOwner", SPDefaultOwner );
		Param StripeCountParam = new Param( "StripeCount", StripeCount, true );
		Param BindAlignOffsetParam = new Param( "BindAlignOffset", BindAlignOffset );

		Param ndbPasswordParam = new Param("ndbPassword", ndbPassword);
		Param isNoInitVerifyParam = new Param("isNoInitVerify", isNoInitVerify);

		INaviActualParameter Params[] = {
			DiskListParam,
			LunNumberParam,
			RebuildTimeParam,
			VerifyTimeParam,
			ElementSizeParam,
			ReadCacheParam,
			WriteCacheParam,
			AutoAssignParam,
			SPDefaultOwnerParam,
			StripeCountParam,
			BindAlignOffsetParam,

			ndbPasswordParam,
			isNoInitVerifyParam};

		ParamArrayList OutputParams =  new ParamArrayList();
		INaviValue Object = _naviObject.executeMethod( "BindRAID5LUN", Params, OutputParams );
		if ( Object != null ) {
		try {
			RetObject = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( Object, "EV_ERROR" ), true);
		}
		catch ( Exception Ex ) {
			JNfxLog.ERROR( "Exception generated in method BindRAID5LUN obtaining return result", "BindRAID5LUN" );
			throw Ex;
		}
		}

		return RetObject;

	}

/*--------------------------------------------------------------------*/
/* BindRAIDHi5LUN - Creates a RAID Hi5 LUN from the given list of disks */
/* and specified parameters.                         */
/*--------------------------------------------------------------------*/
	public JEV_ERROR BindRAIDHi5LUN( JEV_DiskDevice DiskList[], long LunNumber, int RebuildTimeInHours, int VerifyTimeInHours, long ElementSize, boolean ReadCacheEnabled, boolean WriteCacheEnabled, boolean AutoAssignEnabled, long SPDefaultOwner, long StripeCount, long BindAlignOffset, long ndbPassword, boolean isNoInitVerify ) throws Exception{
	
		// Calls BindRAIDHi5LUN with exactly the parameter names and order BindRAID5LUN sends; only
		// the operation name differs.
		JEV_ERROR RetObject = null;
		
		
		int lengthDiskList = DiskList.length;
		Value valDiskList[] = new Value[lengthDiskList];

		for ( int i = 0; i < lengthDiskList; i++ ) {
			valDiskList[i] =  new Value( DiskList[i].getNaviObject().getInstanceName() );
		}

		Param DiskListParam = new Param( "DiskList", valDiskList, "array" );
		Param LunNumberParam = new Param( "LunNumber", LunNumber );
		Param RebuildTimeParam = new Param( "RebuildTimeInHours", RebuildTimeInHours );
		Param VerifyTimeParam = new Param( "VerifyTimeinHours", VerifyTimeInHours );
			Param ElementSizeParam = new Param( "ElementSize", ElementSize );
		Param ReadCacheParam = new Param( "ReadCacheEnabled", ReadCacheEnabled );
		Param WriteCacheParam = new Param( "WriteCacheEnabled", WriteCacheEnabled );
		Param AutoAssignParam = new Param( "AutoAssignEnabled", AutoAssignEnabled );
		Param SPDefaultOwnerParam = new Param( "SPDefaultOwner", SPDefaultOwner );
		Param StripeCountParam = new Param( "StripeCount", StripeCount, true );
		Param BindAlignOffsetParam = new Param( "BindAlignOffset", BindAlignOffset );

		Param ndbPasswordParam = new Param("ndbPassword", ndbPassword);
		Param isNoInitVerifyParam = new Param("isNoInitVerify", isNoInitVerify);

		INaviActualParameter Params[] = {
			DiskListParam,
			LunNumberParam,
			RebuildTimeParam,
			VerifyTimeParam,
			ElementSizeParam,
			ReadCacheParam,
			WriteCacheParam,
			AutoAssignParam,
			SPDefaultOwnerParam,
			StripeCountParam,
			BindAlignOffsetParam,

			ndbPasswordParam,
			isNoInitVerifyParam};

		ParamArrayList OutputParams =  new ParamArrayList();
		INaviValue Object = _naviObject.executeMethod( "BindRAIDHi5LUN", Params, OutputParams );

		if ( Object != null ) {
		try {
			RetObject = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( Object, "EV_ERROR" ), true);
		}
		catch ( Exception Ex ) {
			JNfxLog.ERROR( "Exception generated in method BindRAIDHi5LUN obtaining return result", "BindRAIDHi5LUN" );
			throw Ex;
		}

		}

		return RetObject;

	}

/*--------------------------------------------------------------------*/
/* BindRAID1_0LUN - Creates a RAID 1_0 LUN from the given list of */
/* disks and specified parameters.                   */
/*--------------------------------------------------------------------*/
	public JEV_ERROR BindRAID1_0LUN( JEV_DiskDevice DiskList[], long LunNumber, int RebuildTimeInHours, int VerifyTimeInHours, long ElementSize, boolean ReadCacheEnabled, boolean WriteCacheEnabled, boolean AutoAssignEnabled, long SPDefaultOwner, long StripeCount, long ndbPassword, long bindAlignOffset, boolean isNoInitVerify ) throws Exception{
	
		// Calls BindRAID1_0LUN with DiskList plus twelve settings. Here ndbPassword comes before
		// bindAlignOffset in the parameter array, the reverse of the RAID 5 order.
		JEV_ERROR RetObject = null;
		
		
		int lengthDiskList = DiskList.length;
		Value valDiskList[] = new Value[lengthDiskList];

		for ( int i = 0; i < lengthDiskList; i++ ) {
			valDiskList[i] =  new Value( DiskList[i].getNaviObject().getInstanceName() );
		}

		Param DiskListParam = new Param( "DiskList", valDiskList, "array" );
		Param LunNumberParam = new Param( "LunNumber", LunNumber );
		Param RebuildTimeParam = new Param( "RebuildTimeInHours", RebuildTimeInHours );
		Param VerifyTimeParam = new Param( "VerifyTimeInHours", VerifyTimeInHours );
			Param ElementSizeParam = new Param( "ElementSize", ElementSize );
		Param ReadCacheParam = new Param( "ReadCacheEnabled", ReadCacheEnabled );
		Param WriteCacheParam = new Param( "WriteCacheEnabled", WriteCacheEnabled );
		Param AutoAssignParam = new Param( "AutoAssignEnabled", AutoAssignEnabled );
		Param SPDefaultOwnerParam = new Param( "SPDefaultOwner", SPDefaultOwner );
		Param StripeCountParam = new Param( "StripeCount", StripeCount, true );

		Param ndbPasswordParam = new Param("ndbPassword", ndbPassword);
		Param bindAlignOffsetParam = new Param("bindAlignOffset", bindAlignOffset);
		Param isNoInitVerifyParam = new Param("isNoInitVerify", isNoInitVerify);

		INaviActualParameter Params[] = {
			DiskListParam,
			LunNumberParam,
			RebuildTimeParam,
			VerifyTimeParam,
			ElementSizeParam,
			ReadCacheParam,
			WriteCacheParam,
			AutoAssignParam,
			SPDefaultOwnerParam,
			StripeCountParam,

			ndbPasswordParam,
			bindAlignOffsetParam,
			isNoInitVerifyParam
		};

		ParamArrayList OutputParams =  new ParamArrayList();
		INaviValue Object = _naviObject.executeMethod( "BindRAID1_0LUN", Params, OutputParams );
		if ( Object != null ) {
		try {
			RetObject = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( Object, "EV_ERROR" ), true);
		}
		catch ( Exception Ex ) {
			JNfxLog.ERROR( "Exception generated in method BindRAID1_0LUN obtaining return result", "BindRAID1_0LUN" );
			throw Ex;
		}

		}

		return RetObject;

	}

/*--------------------------------------------------------------------*/
/* BindRAID6LUN - Creates a RAID 6 LUN from the given list of disks and */
/* specified parameters. */
/*--------------------------------------------------------------------*/
	public JEV_ERROR BindRAID6LUN( JEV_DiskDevice DiskList[], long LunNumber, int RebuildTimeInHours, int VerifyTimeInHours, boolean ReadCacheEnabled, boolean WriteCacheEnabled, boolean AutoAssignEnabled, long SPDefaultOwner, long StripeCount, long BindAlignOffset, long ndbPassword, boolean isNoInitVerify ) throws Exception{
	
		// Calls BindRAID6LUN with DiskList plus eleven settings; no element size is sent for this
		// call. Only the JEV_ERROR reply is read.
		JEV_ERROR RetObject = null;
		
		
		int lengthDiskList = DiskList.length;
		Value valDiskList[] = new Value[lengthDiskList];

		for ( int i = 0; i < lengthDiskList; i++ ) {
			valDiskList[i] =  new Value( DiskList[i].getNaviObject().getInstanceName() );
		}

		Param DiskListParam = new Param( "DiskList", valDiskList, "array" );
		Param LunNumberParam = new Param( "LunNumber", LunNumber );
		Param RebuildTimeParam = new Param( "RebuildTimeInHours", RebuildTimeInHours );
		Param VerifyTimeParam = new Param( "VerifyTimeInHours", VerifyTimeInHours );
		Param ReadCacheParam = new Param( "ReadCacheEnabled", ReadCacheEnabled );
		Param WriteCacheParam = new Param( "WriteCacheEnabled", WriteCacheEnabled );
		Param AutoAssignParam = new Param( "AutoAssignEnabled", AutoAssignEnabled );
		Param SPDefaultOwnerParam = new Param( "SPDefaultOwner", SPDefaultOwner );
		Param StripeCountParam = new Param( "StripeCount", StripeCount, true );
		Param BindAlignOffsetParam = new Param( "BindAlignOffset", BindAlignOffset );

		Param ndbPasswordParam = new Param("ndbPassword", ndbPassword);
		Param isNoInitVerifyParam = new Param("isNoInitVerify", isNoInitVerify);		

		INaviActualParameter Params[] = {
			DiskListParam,
			LunNumberParam,
			RebuildTimeParam,
			VerifyTimeParam,
			ReadCacheParam,
			WriteCacheParam,
			AutoAssignParam,
			SPDefaultOwnerParam,
			StripeCountParam,
			BindAlignOffsetParam,
			ndbPasswordParam,
			isNoInitVerifyParam};

		ParamArrayList OutputParams =  new ParamArrayList();
		INaviValue Object = _naviObject.executeMethod( "BindRAID6LUN", Params, OutputParams );

		if ( Object != null ) {
		try {
			RetObject = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( Object, "EV_ERROR" ), true);
		}
		catch ( Exception Ex ) {
			JNfxLog.ERROR( "Exception generated in method BindRAID6LUN obtaining return result", "BindRAID6LUN" );
			throw Ex;
		}

		}

		return RetObject;

	}

/*--------------------------------------------------------------------*/
/* UnbindNumberedLun - Unbinds the LUN with the given number.   */
/*--------------------------------------------------------------------*/
	public JEV_ERROR UnbindNumberedLun( long LunNumber ) throws Exception{
	
		// Sends only the LUN number to UnbindNumberedLun; the reply is wrapped as a JEV_ERROR, or
		// null when nothing comes back. AddOrRemoveLUN further down is the variant that takes a
		// LUN wrapper and a bind flag.
		JEV_ERROR RetObject = null;
		
		Param LunNumberParam = new Param( "LunNumber", LunNumber );

		INaviActualParameter Params[] = {
			LunNumberParam};

		ParamArrayList OutputParams =  new ParamArrayList();
		INaviValue Object = _naviObject.executeMethod( "UnbindNumberedLun", Params, OutputParams );
		if ( Object != null ) {
		try {
			RetObject = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( Object, "EV_ERROR" ), true);
		}
		catch ( Exception Ex ) {
			JNfxLog.ERROR( "Exception generated in method UnbindNumberedLun obtaining return result", "UnbindNumberedLun" );
			throw Ex;
		}

		}

		return RetObject;

	}

/*--------------------------------------------------------------------*/
/* JEV_ERROR Trespass( long TrespassCode, long SPToUse, long LunNumber )*/
/* This operation will trespass the specified lun or luns */
/* on this subsystem. */
/*--------------------------------------------------------------------*/
	public JEV_ERROR Trespass( long TrespassCode, long SPToUse, long LunNumber ) throws Exception {
	
		// Sends TrespassCode, SPToUse and LunNumber in that order; the codes are passed through as
		// given, and the reply becomes a JEV_ERROR or null.
		JEV_ERROR RetObject = null;
		
		
		Param TrespassCodeParam = new Param( "TrespassCode", TrespassCode );
		Param SPToUseParam = new Param( "SPToUse", SPToUse );
		Param LunNumberParam = new Param( "LunNumber", LunNumber );

		INaviActualParameter Params[] = {
			TrespassCodeParam,
			SPToUseParam,
			LunNumberParam};

		ParamArrayList OutputParams =  new ParamArrayList();
		INaviValue Object = _naviObject.executeMethod( "Trespass", Params, OutputParams );
		if ( Object != null ) {
		try {
			RetObject = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( Object, "EV_ERROR" ), true);
		}
		catch ( Exception Ex ) {
			JNfxLog.ERROR( "Exception generated in method Trespass obtaining return result", "Trespass" );
			throw Ex;
		}

		}

		return RetObject;

	}

/*--------------------------------------------------------------------*/
/* JEV_ERROR SetHighWatermark( long HighWatermark) */
/* This operation sets up a high watermark for the */
/* subsystem's cache. */
/*--------------------------------------------------------------------*/
	public JEV_ERROR SetHighWatermark( long HighWatermark ) throws Exception {
	
		// Sends only HighWatermark. SetWatermarks sends both watermarks in one call, and
		// SetMultipleCacheParameters also reads values back.
		JEV_ERROR RetObject = null;
		
		
		Param HighWatermarkParam = new Param( "HighWatermark", HighWatermark );

		INaviActualParameter Params[] = {
			HighWatermarkParam};

		ParamArrayList OutputParams =  new ParamArrayList();
		INaviValue Object = _naviObject.executeMethod( "SetHighWatermark", Params, OutputParams );
		if ( Object != null ) {
		try {
			RetObject = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( Object, "EV_ERROR" ), true);
		}
		catch ( Exception Ex ) {
			JNfxLog.ERROR( "Exception generated in method SetHighWatermark obtaining return result", "SetHighWatermark" );
			throw Ex;
		}

		}

		return RetObject;

	}

/*--------------------------------------------------------------------*/
/* JEV_ERROR SetLowWatermark( long LowWatermark) */
/* This operation sets up a low watermark for the */
/* subsystem's cache. */
/*--------------------------------------------------------------------*/
	public JEV_ERROR SetLowWatermark( long LowWatermark ) throws Exception {
	
		// Sends only LowWatermark to SetLowWatermark; the value is passed as given, with no
		// comparison against the high watermark in this method.
		JEV_ERROR RetObject = null;
		
		
		Param LowWatermarkParam = new Param( "LowWatermark", LowWatermark );

		INaviActualParameter Params[] = {
			LowWatermarkParam};

		ParamArrayList OutputParams =  new ParamArrayList();
		INaviValue Object = _naviObject.executeMethod( "SetLowWatermark", Params, OutputParams );
		if ( Object != null ) {
		try {
			RetObject = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( Object, "EV_ERROR" ), true);
		}
		catch ( Exception Ex ) {
			JNfxLog.ERROR( "Exception generated in method SetLowWatermark obtaining return result", "SetLowWatermark" );
			throw Ex;
		}

		}

		return RetObject;

	}

/*--------------------------------------------------------------------*/
/* JEV_ERROR SetWatermarks( long HighWatermark, */
/* long LowWatermark) */
/* This operation sets up high and low watermarks for the */
/* subsystem's cache. */
/*--------------------------------------------------------------------*/
	public JEV_ERROR SetWatermarks( long HighWatermark, long LowWatermark ) throws Exception {
	
		// Sends HighWatermark and then LowWatermark in a single remote request, instead of
		// separate calls to SetHighWatermark and SetLowWatermark.
		JEV_ERROR RetObject = null;
		
		
		Param HighWatermarkParam = new Param( "HighWatermark", HighWatermark );
		Param LowWatermarkParam = new Param( "LowWatermark", LowWatermark );

		INaviActualParameter Params[] = {
			HighWatermarkParam,
			LowWatermarkParam};

		ParamArrayList OutputParams =  new ParamArrayList();
		INaviValue Object = _naviObject.executeMethod( "SetWatermarks", Params, OutputParams );
		if ( Object != null ) {
		try {
			RetObject = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( Object, "EV_ERROR" ), true);
		}
		catch ( Exception Ex ) {
			JNfxLog.ERROR( "Exception generated in method SetWatermarks obtaining return result", "SetWatermarks" );
			throw Ex;
		}

		}

		return RetObject;

	}

/*--------------------------------------------------------------------*/
/* JEV_ERROR SetPageSize( long PageSize ) */
/* This operation sets the page size for the subsystem's */
/* cache. */
/*--------------------------------------------------------------------*/
	public JEV_ERROR SetPageSize( long PageSize ) throws Exception {
	
		// Sends PageSize alone, as given, and returns the JEV_ERROR reply or null.
		JEV_ERROR RetObject = null;
		
		
		Param PageSizeParam = new Param( "PageSize", PageSize );

		INaviActualParameter Params[] = {
			PageSizeParam};

		ParamArrayList OutputParams =  new ParamArrayList();
		INaviValue Object = _naviObject.executeMethod( "SetPageSize", Params, OutputParams );
		if ( Object != null ) {
		try {
			RetObject = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( Object, "EV_ERROR" ), true);
		}
		catch ( Exception Ex ) {
			JNfxLog.ERROR( "Exception generated in method SetPageSize obtaining return result", "SetPageSize" );
			throw Ex;
		}

		}

		return RetObject;

	}

/*--------------------------------------------------------------------*/
/* JEV_ERROR SetWriteCacheMirroring( boolean EnableBoolean ) */
/* This operation sets Write Cache Mirroring on or off */
/*--------------------------------------------------------------------*/
	public JEV_ERROR SetWriteCacheMirroring( boolean EnableBoolean ) throws Exception {
	
		// Sends EnableBoolean to SetWriteCacheMirroring and returns the JEV_ERROR reply or null.
		JEV_ERROR RetObject = null;
		
		
		Param EnableBooleanParam = new Param( "EnableBoolean", EnableBoolean );

		INaviActualParameter Params[] = {
			EnableBooleanParam};

		ParamArrayList OutputParams =  new ParamArrayList();
		INaviValue Object = _naviObject.executeMethod( "SetWriteCacheMirroring", Params, OutputParams );
		if ( Object != null ) {
		try {
			RetObject = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( Object, "EV_ERROR" ), true);
		}
		catch ( Exception Ex ) {
			JNfxLog.ERROR( "Exception generated in method SetWriteCacheMirroring obtaining return result", "SetWriteCacheMirroring" );
			throw Ex;
		}

		}

		return RetObject;

	}

/*--------------------------------------------------------------------*/
/* JEV_ERROR SetMultipleCacheParameters( out long HighWatermark, out long */
/* LowWatermark, out long PageSize, out boolean EnableMirroring); */
/* This operation gets and sets multiple cache parameters all in one */
/* method call. */
/*--------------------------------------------------------------------*/
	public JEV_ERROR SetMultipleCacheParameters( long HighWatermark[], long LowWatermark[], long PageSize[], boolean EnableMirroring[] ) throws Exception {
	
		// Each of the four arrays is a one-slot in/out holder: slot 0 is sent as input and may be
		// overwritten with the value returned under the same name. For example, if
		// HighWatermark[0] = 80 is sent and an output HighWatermark of 75 comes back,
		// HighWatermark[0] reads 75 after the call.
		JEV_ERROR RetObject = null;
		
		
		// Slot 0 of every array is read here, so each array needs at least one element or an
		// exception is thrown before the call.
		Param HighWatermarkParam = new Param( "HighWatermark", HighWatermark[0] );
		Param LowWatermarkParam = new Param( "LowWatermark", LowWatermark[0] );
		Param PageSizeParam = new Param( "PageSize", PageSize[0] );
		Param EnableMirroringParam = new Param( "EnableMirroring", EnableMirroring[0] );

		INaviActualParameter Params[] = {
			HighWatermarkParam,
			LowWatermarkParam,
			PageSizeParam,
			EnableMirroringParam};

		ParamArrayList OutputParams =  new ParamArrayList();
		INaviValue Object = _naviObject.executeMethod( "SetMultipleCacheParameters", Params, OutputParams );
		if ( Object != null ) {
		try {
			RetObject = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( Object, "EV_ERROR" ), true);
		}
		catch ( Exception Ex ) {
			JNfxLog.ERROR( "Exception generated in method SetMultipleCacheParameters obtaining return result", "SetMultipleCacheParameters" );
			throw Ex;
		}

		}

		INaviActualParameter OutputParamArray [] =  (INaviActualParameter[])OutputParams.toArray( new INaviActualParameter[OutputParams.size()] );
		for ( int i = 0; i < OutputParamArray.length; i++ ) {
			// Null entries are skipped, and each remaining entry is checked against all four
			// names.
			if ( OutputParamArray[i] == null ) continue;
			if ( OutputParamArray[i].getName().compareTo( "HighWatermark" ) == 0 ) {
				try {
					// An array-shaped value uses its element 0, and a scalar is read directly. An
					// empty array throws on index 0, and the catch below handles it.
					if ( OutputParamArray[i].getValue().getType().isArray() ) 
						HighWatermark[0] =  (OutputParamArray[i].getValue().getAsArray()[0].getAsUInt());
					else
						HighWatermark[0] =  (OutputParamArray[i].getValue().getAsUInt());
				}
				catch ( Exception Ex ) {
					JNfxLog.ERROR( "Exception retrieving output parameter HighWatermark in method SetMultipleCacheParameters", "SetMultipleCacheParameters" );
					// On failure the slot is reset to 0 before the rethrow; slots already updated
					// from earlier output entries keep their new values.
					HighWatermark[0] = 0;
					throw Ex; 
				}
			}
			if ( OutputParamArray[i].getName().compareTo( "LowWatermark" ) == 0 ) {
				try {
					if ( OutputParamArray[i].getValue().getType().isArray() ) 
						LowWatermark[0] =  (OutputParamArray[i].getValue().getAsArray()[0].getAsUInt());
					else
						LowWatermark[0] =  (OutputParamArray[i].getValue().getAsUInt());
				}
				catch ( Exception Ex ) {
					JNfxLog.ERROR( "Exception retrieving output parameter LowWatermark in method SetMultipleCacheParameters", "SetMultipleCacheParameters" );
					LowWatermark[0] = 0;
					throw Ex; 
				}
			}
			if ( OutputParamArray[i].getName().compareTo( "PageSize" ) == 0 ) {
				try {
					if ( OutputParamArray[i].getValue().getType().isArray() ) 
						PageSize[0] =  (OutputParamArray[i].getValue().getAsArray()[0].getAsUInt());
					else
						PageSize[0] =  (OutputParamArray[i].getValue().getAsUInt());
				}
				catch ( Exception Ex ) {
					JNfxLog.ERROR( "Exception retrieving output parameter PageSize in method SetMultipleCacheParameters", "SetMultipleCacheParameters" );
					PageSize[0] = 0;
					throw Ex; 
				}
			}
			if ( OutputParamArray[i].getName().compareTo( "EnableMirroring" ) == 0 ) {
				try {
					if ( OutputParamArray[i].getValue().getType().isArray() ) 
						EnableMirroring[0] =  (OutputParamArray[i].getValue().getAsArray()[0].getAsBool());
					else
						EnableMirroring[0] =  (OutputParamArray[i].getValue().getAsBool());
				}
				catch ( Exception Ex ) {
					JNfxLog.ERROR( "Exception retrieving output parameter EnableMirroring in method SetMultipleCacheParameters", "SetMultipleCacheParameters" );
					// A failed EnableMirroring read resets the slot to false, matching the zero
					// reset used for the numeric slots.
					EnableMirroring[0] = false;
					throw Ex; 
				}
			}
		}

		return RetObject;

	}

/*--------------------------------------------------------------------*/
/* JEV_ERROR SetReadCacheState( boolean EnableBoolean, long SPIndex ) */
/* This operation sets Read Cache on or off for the given SP */
/*--------------------------------------------------------------------*/
	public JEV_ERROR SetReadCacheState( boolean EnableBoolean, long SPIndex ) throws Exception {
	
		// Sends EnableBoolean and SPIndex to SetReadCacheState. The read cache is set per SP here,
		// while SetWriteCacheState takes no SP index.
		JEV_ERROR RetObject = null;
		
		
		Param EnableBooleanParam = new Param( "EnableBoolean", EnableBoolean );
		Param SPIndexParam = new Param( "SPIndex", SPIndex );

		INaviActualParameter Params[] = {
			EnableBooleanParam,
			SPIndexParam};

		ParamArrayList OutputParams =  new ParamArrayList();
		INaviValue Object = _naviObject.executeMethod( "SetReadCacheState", Params, OutputParams );
		if ( Object != null ) {
		try {
			RetObject = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( Object, "EV_ERROR" ), true);
		}
		catch ( Exception Ex ) {
			JNfxLog.ERROR( "Exception generated in method SetReadCacheState obtaining return result", "SetReadCacheState" );
			throw Ex;
		}

		}

		return RetObject;

	}

/*--------------------------------------------------------------------*/
/* long GetReadCacheState( long SPIndex ) */
/* This operation returns the state of Read Cache for the */
/* given SP. */
/*--------------------------------------------------------------------*/
	public long GetReadCacheState( long SPIndex ) throws Exception {
	
		// Calls GetReadCacheState for one SPIndex and returns the reply as a long through
		// getAsUInt. It returns 0 when no value comes back, so 0 can be either a state code or no
		// answer.
		long RetObject = 0;
		
		Param SPIndexParam = new Param( "SPIndex", SPIndex );

		INaviActualParameter Params[] = {
			SPIndexParam};

		ParamArrayList OutputParams =  new ParamArrayList();
		INaviValue Object = _naviObject.executeMethod( "GetReadCacheState", Params, OutputParams );
		if ( Object != null ) {
		try {
			RetObject = Object.getAsUInt();
		}
		catch ( Exception Ex ) {
			JNfxLog.ERROR( "Exception generated in method GetReadCacheState obtaining return result", "GetReadCacheState" );
			throw Ex;
		}

		}

		return RetObject;

	}

/*--------------------------------------------------------------------*/
/* JEV_ERROR SetWriteCacheState( boolean EnableBoolean ) */
/* This operation sets Write cache on or off */
/*--------------------------------------------------------------------*/
	public JEV_ERROR SetWriteCacheState( boolean EnableBoolean ) throws Exception {
	
		// Sends only EnableBoolean to SetWriteCacheState and returns the JEV_ERROR reply or null.
		JEV_ERROR RetObject = null;
		
		
		Param EnableBooleanParam = new Param( "EnableBoolean", EnableBoolean );

		INaviActualParameter Params[] = {
			EnableBooleanParam};

		ParamArrayList OutputParams =  new ParamArrayList();
		INaviValue Object = _naviObject.executeMethod( "SetWriteCacheState", Params, OutputParams );
		if ( Object != null ) {
		try {
			RetObject = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( Object, "EV_ERROR" ), true);
		}
		catch ( Exception Ex ) {
			JNfxLog.ERROR( "Exception generated in method SetWriteCacheState obtaining return result", "SetWriteCacheState" );
			throw Ex;
		}

		}

		return RetObject;

	}


    /**
     * Calls AddOrRemoveLUN with the instance name of Lun[0], the bind-or-unbind flag, ndbPassword
     * and isNoInitVerify. Lun is a one-slot in/out holder: a returned Lun parameter replaces
     * Lun[0] with a new JEV_LUN wrapper, and a conversion failure clears it to null before the
     * rethrow.
     */
    public JEV_ERROR AddOrRemoveLUN(JEV_LUN[] Lun,
        boolean BindTrueUnbindFalse, long ndbPassword, boolean isNoInitVerify)
        throws Exception {
        JEV_ERROR ReturnValue = null;
        Param param0 = new Param("Lun", Lun[0].getNaviObject()
            .getInstanceName());
        Param param1 = new Param("BindTrueUnbindFalse", BindTrueUnbindFalse);
        Param param2 = new Param("ndbPassword", ndbPassword);
        Param param3 = new Param("isNoInitVerify", isNoInitVerify);
        // The four inputs are placed by index, so the array size of 4 has to grow with any added
        // parameter.
        INaviActualParameter[] _params = new INaviActualParameter[4];
        _params[0] = param0;
        _params[1] = param1;
        _params[2] = param2;
        _params[3] = param3;
        ParamArrayList returnedParams = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("AddOrRemoveLUN",
            _params, returnedParams);
        if (_returnValue != null) {
            try {
                ReturnValue = JEV_ERRORFactory.Create(
                    WrapperUtility.CopyObjectFromValue(_returnValue,
                    "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method"
                           + " AddOrRemoveLUN obtaining return result",
                        "AddOrRemoveLUN");
                throw e;
            }
        }
        INaviActualParameter[] outputParams = (INaviActualParameter[])returnedParams
            .toArray(new INaviActualParameter[returnedParams.size()]);
        for (int i=0; i<outputParams.length; i++) {
            if ((outputParams[i] != null) &&
                (outputParams[i].getName()
                 .compareTo("Lun") == 0)) {
                try {
                    if (outputParams[i].getValue().getType().isArray()) {
                        INaviValue[] _tempNaviObjects =
                            outputParams[i].getValue().getAsArray();
                        // A null or empty returned array leaves Lun[0] as the caller passed it.
                        if (_tempNaviObjects != null
                            && _tempNaviObjects.length > 0) {
                            Lun[0] = JEV_LUNFactory.Create(
                              outputParams[i].getValue().getAsArray()[0]
                              .getAsObject(), true);
                        }
                    } else
                        Lun[0] = JEV_LUNFactory.Create(
                            outputParams[i].getValue().getAsObject(), true);
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output "
                             + "parameter Lun in method AddOrRemoveLUN",
                             "AddOrRemoveLUN");
                    Lun[0] = null;
                    throw e;
                }
            }
        }
        return ReturnValue;
    }

    /**
     * Calls ChangeLun with the instance name of ChangedLun[0] and the UseDefaultPrefetchSettings
     * flag. Afterwards a ChangedLun output replaces slot 0, so callers should read the wrapper
     * back from the array rather than keep their own reference.
     */
    public JEV_ERROR ChangeLun(JEV_LUN[] ChangedLun,
                                boolean UseDefaultPrefetchSettings)
        throws Exception {
        JEV_ERROR ReturnValue = null;
        Param param0 = new Param("ChangedLun", ChangedLun[0].getNaviObject()
            .getInstanceName());
        Param param1 = new Param("UseDefaultPrefetchSettings",
                                 UseDefaultPrefetchSettings);
        INaviActualParameter[] _params = new INaviActualParameter[2];
        _params[0] = param0;
        _params[1] = param1;
        ParamArrayList returnedParams = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("ChangeLun",
            _params, returnedParams);
        if (_returnValue != null) {
            try {
                ReturnValue = JEV_ERRORFactory.Create(
                    WrapperUtility.CopyObjectFromValue(_returnValue,
                    "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method"
                           + " ChangeLun obtaining return result",
                        "ChangeLun");
                throw e;
            }
        }
        INaviActualParameter[] outputParams = (INaviActualParameter[])returnedParams
            .toArray(new INaviActualParameter[returnedParams.size()]);
        for (int i=0; i<outputParams.length; i++) {
            if ((outputParams[i] != null) &&
                (outputParams[i].getName()
                 .compareTo("ChangedLun") == 0)) {
                try {
                    if (outputParams[i].getValue().getType().isArray()) {
                        INaviValue[] _tempNaviObjects =
                            outputParams[i].getValue().getAsArray();
                        if (_tempNaviObjects != null
                            && _tempNaviObjects.length > 0) {
                            ChangedLun[0] = JEV_LUNFactory.Create(
                              outputParams[i].getValue().getAsArray()[0]
                              .getAsObject(), true);
                        }
                    } else
                        ChangedLun[0] = JEV_LUNFactory.Create(
                            outputParams[i].getValue().getAsObject(), true);
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output "
                             + "parameter ChangedLun in method ChangeLun",
                             "ChangeLun");
                    ChangedLun[0] = null;
                    throw e;
                }
            }
        }
        return ReturnValue;
    }

    /**
     * Sends lunNumber and the enable flag to EnableBackgroundVerify. There are no in/out
     * arguments, so only the JEV_ERROR reply, or null, comes back.
     */
    public JEV_ERROR EnableBackgroundVerify(long lunNumber,
                                             boolean trueEnableFalseDisable)
    throws Exception {
        JEV_ERROR ReturnValue = null;
        Param param0 = new Param("lunNumber", lunNumber);
        Param param1 = new Param("trueEnableFalseDisable", trueEnableFalseDisable);
        INaviActualParameter[] _params = new INaviActualParameter[2];
        _params[0] = param0;
        _params[1] = param1;
        ParamArrayList returnedParams = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod(
            "EnableBackgroundVerify",
            _params, returnedParams);
        if (_returnValue != null) {
            try {
                ReturnValue = JEV_ERRORFactory.Create(
                    WrapperUtility.CopyObjectFromValue(_returnValue,
                    "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method"
                           + " EnableBackgroundVerify obtaining return result",
                        "EnableBackgroundVerify");
                throw e;
            }
        }

        return ReturnValue;
    }

    /**
     * Sends the instance name of NewWriteCache[0] with a requestType code. After the call, a
     * NewWriteCache output replaces slot 0 with a wrapper from JEV_WriteCacheFactory.
     */
    public JEV_ERROR ChangeWriteCache(JEV_WriteCache[] NewWriteCache,
                                       long requestType)
    throws Exception {
        JEV_ERROR ReturnValue = null;
        Param param0 = new Param("NewWriteCache", NewWriteCache[0].getNaviObject()
            .getInstanceName());
        Param param1 = new Param("requestType", requestType);
        INaviActualParameter[] _params = new INaviActualParameter[2];
        _params[0] = param0;
        _params[1] = param1;
        ParamArrayList returnedParams = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("ChangeWriteCache",
            _params, returnedParams);
        if (_returnValue != null) {
            try {
                ReturnValue = JEV_ERRORFactory.Create(
                    WrapperUtility.CopyObjectFromValue(_returnValue,
                    "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method"
                           + " ChangeWriteCache obtaining return result",
                        "ChangeWriteCache");
                throw e;
            }
        }
        INaviActualParameter[] outputParams = (INaviActualParameter[])returnedParams
            .toArray(new INaviActualParameter[returnedParams.size()]);
        for (int i=0; i<outputParams.length; i++) {
            if ((outputParams[i] != null) &&
                (outputParams[i].getName().compareTo("NewWriteCache") == 0)) {
                try {
                    if (outputParams[i].getValue().getType().isArray()) {
                        INaviValue[] _tempNaviObjects =
                            outputParams[i].getValue().getAsArray();
                        if (_tempNaviObjects != null
                            && _tempNaviObjects.length > 0) {
                            NewWriteCache[0] = JEV_WriteCacheFactory.Create(
                                outputParams[i].getValue().getAsArray()[0]
                                .getAsObject(), true);
                        }
                    } else
                        NewWriteCache[0] = JEV_WriteCacheFactory.Create(
                            outputParams[i].getValue().getAsObject(), true);
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output "
                             + "parameter NewWriteCache in method"
                             + " ChangeWriteCache",
                             "ChangeWriteCache");
                    NewWriteCache[0] = null;
                    throw e;
                }
            }
        }
        return ReturnValue;
    }

    /**
     * Sends nine longs describing memory sizes in a fixed order, WhichSP first and Hi5CacheSize
     * last. The read cache and extended memory values for both SPs go out in every call, whatever
     * WhichSP holds.
     */
    public JEV_ERROR SetMemoryPartitions(long WhichSP,
            long PageSize,
            long WriteCacheSize,
            long ReadCacheSizeSPA,
            long ReadCacheSizeSPB,
            long Raid3Size,
            long ExtendedMemorySPA,
            long ExtendedMemorySPB,
            long Hi5CacheSize)
    throws Exception {
        JEV_ERROR ReturnValue = null;
        Param param0 = new Param("WhichSP", WhichSP);
        Param param1 = new Param("PageSize", PageSize);
        Param param2 = new Param("WriteCacheSize", WriteCacheSize);
        Param param3 = new Param("ReadCacheSizeSPA", ReadCacheSizeSPA);
        Param param4 = new Param("ReadCacheSizeSPB", ReadCacheSizeSPB);
        Param param5 = new Param("Raid3Size", Raid3Size);
        Param param6 = new Param("ExtendedMemorySPA", ExtendedMemorySPA);
        Param param7 = new Param("ExtendedMemorySPB", ExtendedMemorySPB);
        Param param8 = new Param("Hi5CacheSize", Hi5CacheSize);
        // The array is sized for nine entries and filled by index, so adding a parameter means
        // resizing it.
        INaviActualParameter[] _params = new INaviActualParameter[9];
        _params[0] = param0;
        _params[1] = param1;
        _params[2] = param2;
        _params[3] = param3;
        _params[4] = param4;
        _params[5] = param5;
        _params[6] = param6;
        _params[7] = param7;
        _params[8] = param8;
        ParamArrayList returnedParams = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("SetMemoryPartitions",
            _params, returnedParams);
        if (_returnValue != null) {
            try {
                ReturnValue = JEV_ERRORFactory.Create(
                    WrapperUtility.CopyObjectFromValue(_returnValue,
                    "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method"
                           + " SetMemoryPartitions obtaining return result",
                        "SetMemoryPartitions");
                throw e;
            }
        }

        return ReturnValue;
    }

    /**
     * Downloads the specified firmware to all the disks.
     * @param AbsoluteFilename -> the full path with filename of the image to download.
     * @param HostnameWhereFileResides -> the server where the image resides.
     * @param IsOnManagementHost -> true if on the management host; false if on the storage processor.
     * @return JEV_ERROR -> the returned error, or null if nothing was returned
     */
    @Override
    public JEV_ERROR DownloadToAllDisks(String AbsoluteFilename,
                                             String HostnameWhereFileResides,
                                             boolean IsOnManagementHost)
    throws Exception {
        // Builds three named parameters and wraps the reply as a JEV_ERROR, or returns null when
        // nothing comes back.
        JEV_ERROR ReturnValue = null;
        Param param0 = new Param("AbsoluteFilename", AbsoluteFilename);
        Param param1 = new Param("HostnameWhereFileResides", HostnameWhereFileResides);
        // The Java argument IsOnManagementHost is sent under the remote name IsOnClient.
        Param param2 = new Param("IsOnClient", IsOnManagementHost);
        INaviActualParameter[] _params = new INaviActualParameter[3];
        _params[0] = param0;
        _params[1] = param1;
        _params[2] = param2;
        ParamArrayList returnedParams = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("DownloadToAllDisks",
            _params, returnedParams);
        if (_returnValue != null) {
            try {
                ReturnValue = JEV_ERRORFactory.Create(
                    WrapperUtility.CopyObjectFromValue(_returnValue,
                    "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method"
                           + " DownloadToAllDisks obtaining return result",
                        "DownloadToAllDisks");
                throw e;
            }
        }

        return ReturnValue;
    }

    /**
     * Starts or stops zeroing of the disk in diskToZero[0], as trueStartFalseStop selects.
     * Afterwards diskToZero[0] is replaced from a returned diskToZero output, if one arrives.
     */
    public JEV_ERROR ZeroDisk(JEV_DiskDevice[] diskToZero,
                               boolean trueStartFalseStop)
    throws Exception {
        JEV_ERROR ReturnValue = null;
        Param param0 = new Param("diskToZero", diskToZero[0].getNaviObject()
            .getInstanceName());
        Param param1 = new Param("trueStartFalseStop", trueStartFalseStop);
        INaviActualParameter[] _params = new INaviActualParameter[2];
        _params[0] = param0;
        _params[1] = param1;
        ParamArrayList returnedParams = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("ZeroDisk",
            _params, returnedParams);
        if (_returnValue != null) {
            try {
                ReturnValue = JEV_ERRORFactory.Create(
                    WrapperUtility.CopyObjectFromValue(_returnValue,
                    "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method"
                           + " ZeroDisk obtaining return result",
                        "ZeroDisk");
                throw e;
            }
        }
        INaviActualParameter[] outputParams = (INaviActualParameter[])returnedParams
            .toArray(new INaviActualParameter[returnedParams.size()]);
        for (int i=0; i<outputParams.length; i++) {
            if ((outputParams[i] != null) &&
                (outputParams[i].getName().compareTo("diskToZero") == 0)) {
                try {
                    if (outputParams[i].getValue().getType().isArray()) {
                        INaviValue[] _tempNaviObjects =
                            outputParams[i].getValue().getAsArray();
                        if (_tempNaviObjects != null
                            && _tempNaviObjects.length > 0) {
                            diskToZero[0] = JEV_DiskDeviceFactory.Create(
                                outputParams[i].getValue().getAsArray()[0]
                                .getAsObject(), true);
                        }
                    } else
                        diskToZero[0] = JEV_DiskDeviceFactory.Create(
                            outputParams[i].getValue().getAsObject(), true);
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output "
                             + "parameter diskToZero in method ZeroDisk",
                             "ZeroDisk");
                    diskToZero[0] = null;
                    throw e;
                }
            }
        }
        return ReturnValue;
    }

    /**
     * Sends only the start/stop flag; no disk list is passed, so the remote operation picks the
     * disks.
     */
    public JEV_ERROR ZeroUnboundDisks(
        boolean trueStartFalseStop)
        throws Exception {
        JEV_ERROR ReturnValue = null;
        Param param0 = new Param("trueStartFalseStop", trueStartFalseStop);
        INaviActualParameter[] _params = new INaviActualParameter[1];
        _params[0] = param0;
        ParamArrayList returnedParams = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("ZeroUnboundDisks",
            _params, returnedParams);
        if (_returnValue != null) {
            try {
                ReturnValue = JEV_ERRORFactory.Create(
                    WrapperUtility.CopyObjectFromValue(_returnValue,
                    "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method"
                           + " ZeroUnboundDisks obtaining return result",
                    "ZeroUnboundDisks");
                throw e;
            }
        }

        return ReturnValue;
    }

    /**
     * Sends every disk in diskList by instance name as one array, together with the start/stop
     * flag. No outputs are read back, so the wrappers in diskList are not refreshed.
     */
    public JEV_ERROR ZeroDiskList(JEV_DiskDevice[] diskList,
                                   boolean trueStartFalseStop)
        throws Exception {
        JEV_ERROR ReturnValue = null;
            // A null diskList throws at its length, and a null entry throws inside the loop, both
            // before the remote call.
            Value [] diskListVals = new Value[diskList.length];
        for (int i=0; i<diskList.length; i++) {
            diskListVals[i] = new Value(diskList[i].getNaviObject().
                           getInstanceName());
        }
        Param param0 = new Param("diskList", diskListVals, "array");
        Param param1 = new Param("trueStartFalseStop", trueStartFalseStop);
        INaviActualParameter[] _params = new INaviActualParameter[2];
        _params[0] = param0;
        _params[1] = param1;
        ParamArrayList returnedParams = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("ZeroDiskList",
            _params, returnedParams);
        if (_returnValue != null) {
            try {
                ReturnValue = JEV_ERRORFactory.Create(
                    WrapperUtility.CopyObjectFromValue(_returnValue,
                    "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method"
                           + " ZeroDiskList obtaining return result",
                        "ZeroDiskList");
                throw e;
            }
        }

        return ReturnValue;
    }

    /**
     * Calls GetLUList with no inputs and wraps each reply element through JEV_LUFactory. Null
     * means no reply at all, and an empty reply gives a zero-length array. EV_HasLUList further
     * down reaches related objects through an association query instead.
     */
    public JEV_LU[] GetLUList()
    throws Exception {
        JEV_LU[] ReturnValue = null;
        INaviActualParameter[] _params = new INaviActualParameter[0];
        ParamArrayList returnedParams = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetLUList",
            _params, returnedParams);
        if (_returnValue != null) {
            try {
                INaviValue[] _tempApiObjects = _returnValue.getAsArray();
                ReturnValue = new JEV_LU[_tempApiObjects.length];
                for (int i = 0; i < _tempApiObjects.length; i++) {
                    ReturnValue[i] = JEV_LUFactory.Create
                                  (_tempApiObjects[i].getAsObject(), true);
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method"
                           + " GetLUList obtaining return result",
                        "GetLUList");
                throw e;
            }
        }
        return ReturnValue;
    }

    /**
     * Follows the same steps as GetLUList for its own device-list operation: every reply element
     * becomes a JEV_LU, and null is returned when nothing comes back.
     */
    public JEV_LU[] GetCelerraDeviceList()
    throws Exception {
        JEV_LU[] ReturnValue = null;
        INaviActualParameter[] _params = new INaviActualParameter[0];
        ParamArrayList returnedParams = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetCelerraDeviceList",
            _params, returnedParams);
        if (_returnValue != null) {
            try {
                INaviValue[] _tempApiObjects = _returnValue.getAsArray();
                ReturnValue = new JEV_LU[_tempApiObjects.length];
                for (int i = 0; i < _tempApiObjects.length; i++) {
                    ReturnValue[i] = JEV_LUFactory.Create
                                  (_tempApiObjects[i].getAsObject(), true);
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method"
                           + " GetCelerraDeviceList obtaining return result",
                        "GetCelerraDeviceList");
                throw e;
            }
        }

        return ReturnValue;
    }

    /**
     * Calls GetLUNList and wraps each element as a JEV_LUN; one element that is not an object
     * aborts the whole conversion.
     */
    public JEV_LUN[] GetLUNList()
    throws Exception {
        JEV_LUN[] ReturnValue = null;
        INaviActualParameter[] _params = new INaviActualParameter[0];
        ParamArrayList returnedParams = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetLUNList",
            _params, returnedParams);
        if (_returnValue != null) {
            try {
                INaviValue[] _tempApiObjects = _returnValue.getAsArray();
                ReturnValue = new JEV_LUN[_tempApiObjects.length];
                for (int i = 0; i < _tempApiObjects.length; i++) {
                    ReturnValue[i] = JEV_LUNFactory.Create
                                   (_tempApiObjects[i].getAsObject(), true);
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method"
                           + " GetLUNList obtaining return result",
                        "GetLUNList");
                throw e;
            }
        }

        return ReturnValue;
    }

    /**
     * Calls GetMLUList and wraps each element through JEV_MLUFactory, returning null when no value
     * comes back.
     */
    public JEV_MLU[] GetMLUList()
    throws Exception {
        JEV_MLU[] ReturnValue = null;
        INaviActualParameter[] _params = new INaviActualParameter[0];
        ParamArrayList returnedParams = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetMLUList",
            _params, returnedParams);
        if (_returnValue != null) {
            try {
                INaviValue[] _tempApiObjects = _returnValue.getAsArray();
                ReturnValue = new JEV_MLU[_tempApiObjects.length];
                for (int i = 0; i < _tempApiObjects.length; i++) {
                    ReturnValue[i] = JEV_MLUFactory.Create
                                  (_tempApiObjects[i].getAsObject(), true);
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method"
                           + " GetMLUList obtaining return result",
                        "GetMLUList");
                throw e;
            }
        }
        return ReturnValue;
    }

    /**
     * Like GetMLUList, but it sends a filter value under the name luType to GetMLUListA; the codes
     * are passed through as given.
     */
    public JEV_MLU[] GetMLUListA(long luType)
    throws Exception {
        JEV_MLU[] ReturnValue = null;
        Param param0 = new Param("luType", luType);
        INaviActualParameter[] _params = new INaviActualParameter[1];
        _params[0] = param0;
        ParamArrayList returnedParams = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetMLUListA",
            _params, returnedParams);
        if (_returnValue != null) {
            try {
                INaviValue[] _tempApiObjects = _returnValue.getAsArray();
                ReturnValue = new JEV_MLU[_tempApiObjects.length];
                for (int i = 0; i < _tempApiObjects.length; i++) {
                    ReturnValue[i] = JEV_MLUFactory.Create
                                   (_tempApiObjects[i].getAsObject(), true);
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method"
                           + " GetMLUListA obtaining return result",
                        "GetMLUListA");
                throw e;
            }
        }

        return ReturnValue;
    }

    /**
     * Calls GetThinLUList and wraps each element as a JEV_ThinLU, or returns null when no value
     * comes back.
     */
    public JEV_ThinLU[] GetThinLUList()
    throws Exception {
        JEV_ThinLU[] ReturnValue = null;
        INaviActualParameter[] _params = new INaviActualParameter[0];
        ParamArrayList returnedParams = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetThinLUList",
            _params, returnedParams);
        if (_returnValue != null) {
            try {
                INaviValue[] _tempApiObjects = _returnValue.getAsArray();
                ReturnValue = new JEV_ThinLU[_tempApiObjects.length];
                for (int i = 0; i < _tempApiObjects.length; i++) {
                    ReturnValue[i] = JEV_ThinLUFactory.Create
                                  (_tempApiObjects[i].getAsObject(), true);
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method"
                           + " GetThinLUList obtaining return result",
                        "GetThinLUList");
                throw e;
            }
        }

        return ReturnValue;
    }

    /**
     * Calls GetSnapLUList and wraps each element through JEV_SnapLUFactory.
     */
    public JEV_SnapLU[] GetSnapLUList()
    throws Exception {
        JEV_SnapLU[] ReturnValue = null;
        INaviActualParameter[] _params = new INaviActualParameter[0];
        ParamArrayList returnedParams = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetSnapLUList",
            _params, returnedParams);
        if (_returnValue != null) {
            try {
                INaviValue[] _tempApiObjects = _returnValue.getAsArray();
                ReturnValue = new JEV_SnapLU[_tempApiObjects.length];
                for (int i = 0; i < _tempApiObjects.length; i++) {
                    ReturnValue[i] = JEV_SnapLUFactory.Create
                                  (_tempApiObjects[i].getAsObject(), true);
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method"
                           + " GetSnapLUList obtaining return result",
                        "GetSnapLUList");
                throw e;
            }
        }

        return ReturnValue;
    }

    /**
     * Calls GetAlertableMLUList and wraps each element as a JEV_MLU. EV_HasAlertableMLUList
     * reaches objects of the same type through an association.
     */
    public JEV_MLU[] GetAlertableMLUList()
    throws Exception {
        JEV_MLU[] ReturnValue = null;
        INaviActualParameter[] _params = new INaviActualParameter[0];
        ParamArrayList returnedParams = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetAlertableMLUList",
            _params, returnedParams);
        if (_returnValue != null) {
            try {
                INaviValue[] _tempApiObjects = _returnValue.getAsArray();
                ReturnValue = new JEV_MLU[_tempApiObjects.length];
                for (int i = 0; i < _tempApiObjects.length; i++) {
                    ReturnValue[i] = JEV_MLUFactory.Create
                                  (_tempApiObjects[i].getAsObject(), true);
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method"
                           + " GetAlertableMLUList obtaining return result",
                        "GetAlertableMLUList");
                throw e;
            }
        }

        return ReturnValue;
    }

    /**
     * Sends luNumber to GetConcreteLUByNumber and wraps the reply through JEV_ConcreteLUFactory,
     * returning null when nothing comes back.
     */
    public JEV_ConcreteLU GetConcreteLUByNumber(long luNumber)
    throws Exception {
        JEV_ConcreteLU ReturnValue = null;
        Param param0 = new Param("luNumber", luNumber);
        INaviActualParameter[] _params = new INaviActualParameter[1];
        _params[0] = param0;
        ParamArrayList returnedParams = new ParamArrayList();
        INaviValue _returnValue = _naviObject.executeMethod("GetConcreteLUByNumber",
            _params, returnedParams);
        if (_returnValue != null) {
            try {
                ReturnValue = JEV_ConcreteLUFactory.Create(
                    _returnValue.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method"
                           + " GetConcreteLUByNumber obtaining return result",
                        "GetConcreteLUByNumber");
                throw e;
            }
        }
        return ReturnValue;
    }

/**
 * Wrapper methods that call the storage processor's remote methods to look up
 * LUs, LUNs and SLUs, to set LU visibility and related flags, and to read
 * cache and capacity values.
 */

    public JEV_ConcreteLU GetConcreteLUByNumberA(long luNumber)
            throws Exception {
        // The array named outParams here carries the input luNumber, while actualParameters
        // receives whatever the call returns; the lookups that follow use the same two names in
        // the same roles.
        JEV_ConcreteLU jRet = null;
        Param param0 = new Param("luNumber", luNumber);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        // Calls the A variant of the concrete LU lookup; the request differs from
        // GetConcreteLUByNumber only in the operation name.
        INaviValue retVal =
                _naviObject.executeMethod("GetConcreteLUByNumberA", outParams, actualParameters);
        if (retVal != null) {
            try {
                jRet = JEV_ConcreteLUFactory.Create(retVal.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetConcreteLUByNumberA" +
                        " obtaining return result", "GetConcreteLUByNumberA");
                throw e;
            }
        }

        return jRet;
    }


    /**
     * Sends luNumber to GetMLUByNumber and wraps the reply as a JEV_MLU, or returns null.
     */
    public JEV_MLU GetMLUByNumber(long luNumber)
            throws Exception {
        JEV_MLU jRet = null;
        Param param0 = new Param("luNumber", luNumber);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetMLUByNumber", outParams, actualParameters);
        if (retVal != null) {
            try {
                jRet = JEV_MLUFactory.Create(retVal.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetMLUByNumber" +
                        " obtaining return result", "GetMLUByNumber");
                throw e;
            }
        }

        return jRet;
    }


    /**
     * Variant that calls GetMLUByNumberA with the same luNumber parameter and conversion.
     */
    public JEV_MLU GetMLUByNumberA(long luNumber)
            throws Exception {
        JEV_MLU jRet = null;
        Param param0 = new Param("luNumber", luNumber);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetMLUByNumberA", outParams, actualParameters);
        if (retVal != null) {
            try {
                jRet = JEV_MLUFactory.Create(retVal.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetMLUByNumberA" +
                        " obtaining return result", "GetMLUByNumberA");
                throw e;
            }
        }

        return jRet;
    }


    /**
     * Sends luNumber to GetThinLUByNumber and returns a JEV_ThinLU, or null.
     */
    public JEV_ThinLU GetThinLUByNumber(long luNumber)
            throws Exception {
        JEV_ThinLU jRet = null;
        Param param0 = new Param("luNumber", luNumber);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetThinLUByNumber", outParams, actualParameters);
        if (retVal != null) {
            try {
                jRet = JEV_ThinLUFactory.Create(retVal.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetThinLUByNumber" +
                        " obtaining return result", "GetThinLUByNumber");
                throw e;
            }
        }

        return jRet;
    }


    /**
     * Calls GetThinLUByNumberA with the same single parameter and conversion.
     */
    public JEV_ThinLU GetThinLUByNumberA(long luNumber)
            throws Exception {
        JEV_ThinLU jRet = null;
        Param param0 = new Param("luNumber", luNumber);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetThinLUByNumberA", outParams, actualParameters);
        if (retVal != null) {
            try {
                jRet = JEV_ThinLUFactory.Create(retVal.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetThinLUByNumberA" +
                        " obtaining return result", "GetThinLUByNumberA");
                throw e;
            }
        }

        return jRet;
    }


    /**
     * Sends luNumber to GetDLUByNumber and wraps the reply with JEV_DLUFactory.
     */
    public JEV_DLU GetDLUByNumber(long luNumber)
            throws Exception {
        JEV_DLU jRet = null;
        Param param0 = new Param("luNumber", luNumber);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetDLUByNumber", outParams, actualParameters);
        if (retVal != null) {
            try {
                jRet = JEV_DLUFactory.Create(retVal.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetDLUByNumber" +
                        " obtaining return result", "GetDLUByNumber");
                throw e;
            }
        }

        return jRet;
    }


    /**
     * Calls GetDLUByNumberA; only the operation name differs from GetDLUByNumber.
     */
    public JEV_DLU GetDLUByNumberA(long luNumber)
            throws Exception {
        JEV_DLU jRet = null;
        Param param0 = new Param("luNumber", luNumber);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetDLUByNumberA", outParams, actualParameters);
        if (retVal != null) {
            try {
                jRet = JEV_DLUFactory.Create(retVal.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetDLUByNumberA" +
                        " obtaining return result", "GetDLUByNumberA");
                throw e;
            }
        }

        return jRet;
    }


    /**
     * Looks up an MLU by luName and returns a JEV_MLU, or null when no value comes back.
     */
    public JEV_MLU GetMLUByName(String luName)
            throws Exception {
        JEV_MLU jRet = null;
        Param param0 = new Param("luName", luName);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetMLUByName", outParams, actualParameters);
        if (retVal != null) {
            try {
                jRet = JEV_MLUFactory.Create(retVal.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetMLUByName" +
                        " obtaining return result", "GetMLUByName");
                throw e;
            }
        }

        return jRet;
    }


    /**
     * Looks up a thin LU by luName through GetThinLUByName and returns it, or null.
     */
    public JEV_ThinLU GetThinLUByName(String luName)
            throws Exception {
        JEV_ThinLU jRet = null;
        Param param0 = new Param("luName", luName);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetThinLUByName", outParams, actualParameters);
        if (retVal != null) {
            try {
                jRet = JEV_ThinLUFactory.Create(retVal.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetThinLUByName" +
                        " obtaining return result", "GetThinLUByName");
                throw e;
            }
        }

        return jRet;
    }


    /**
     * Looks up a DLU by luName through GetDLUByName and returns it, or null.
     */
    public JEV_DLU GetDLUByName(String luName)
            throws Exception {
        JEV_DLU jRet = null;
        Param param0 = new Param("luName", luName);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetDLUByName", outParams, actualParameters);
        if (retVal != null) {
            try {
                jRet = JEV_DLUFactory.Create(retVal.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetDLUByName" +
                        " obtaining return result", "GetDLUByName");
                throw e;
            }
        }

        return jRet;
    }


    /**
     * Sends luNumber to GetInternalLUNByNumber and wraps the reply with JEV_InternalLUNFactory.
     */
    public JEV_InternalLUN GetInternalLUNByNumber(long luNumber)
            throws Exception {
        JEV_InternalLUN jRet = null;
        Param param0 = new Param("luNumber", luNumber);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetInternalLUNByNumber", outParams,
                        actualParameters);
        if (retVal != null) {
            try {
                jRet = JEV_InternalLUNFactory.Create(retVal.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetInternalLUNByNumber" +
                        " obtaining return result", "GetInternalLUNByNumber");
                throw e;
            }
        }

        return jRet;
    }


    /**
     * Calls GetInternalLUNByNumberA with the same luNumber parameter.
     */
    public JEV_InternalLUN GetInternalLUNByNumberA(long luNumber)
            throws Exception {
        JEV_InternalLUN jRet = null;
        Param param0 = new Param("luNumber", luNumber);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetInternalLUNByNumberA", outParams,
                        actualParameters);
        if (retVal != null) {
            try {
                jRet = JEV_InternalLUNFactory.Create(retVal.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetInternalLUNByNumberA" +
                        " obtaining return result", "GetInternalLUNByNumberA");
                throw e;
            }
        }

        return jRet;
    }


    /**
     * Looks up an internal LUN by the WWN sent as internalLUNWWN and returns it, or null.
     */
    public JEV_InternalLUN GetInternalLUNByWWN(String internalLUNWWN)
            throws Exception {
        JEV_InternalLUN jRet = null;
        Param param0 = new Param("internalLUNWWN", internalLUNWWN);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetInternalLUNByWWN", outParams,
                        actualParameters);
        if (retVal != null) {
            try {
                jRet = JEV_InternalLUNFactory.Create(retVal.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetInternalLUNByWWN" +
                        " obtaining return result", "GetInternalLUNByWWN");
                throw e;
            }
        }

        return jRet;
    }


    /**
     * Sends userName to GetSLUByName and wraps the reply with JEV_SLUFactory, returning null when
     * nothing comes back.
     */
    public JEV_SLU GetSLUByName
            (
                    String userName
            )
            throws Exception {
        JEV_SLU jRet = null;
        Param param0 = new Param("userName", userName);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetSLUByName", outParams, actualParameters);
        if (retVal != null) {
            try {
                jRet = JEV_SLUFactory.Create(retVal.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetSLUByName" +
                        " obtaining return result", "GetSLUByName");
                throw e;
            }
        }

        return jRet;
    }


    /**
     * Looks up an SLU by the WWN sent as sluWWN.
     */
    public JEV_SLU GetSLUByWWN
            (
                    String sluWWN
            )
            throws Exception {
        JEV_SLU jRet = null;
        Param param0 = new Param("sluWWN", sluWWN);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetSLUByWWN", outParams, actualParameters);
        if (retVal != null) {
            try {
                jRet = JEV_SLUFactory.Create(retVal.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetSLUByWWN" +
                        " obtaining return result", "GetSLUByWWN");
                throw e;
            }
        }

        return jRet;
    }


    /**
     * Looks up an SLU by sluNumber through GetSLUBySLUNumber.
     */
    public JEV_SLU GetSLUBySLUNumber
            (
                    long sluNumber
            )
            throws Exception {
        JEV_SLU jRet = null;
        Param param0 = new Param("sluNumber", sluNumber);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetSLUBySLUNumber", outParams,
                        actualParameters);
        if (retVal != null) {
            try {
                jRet = JEV_SLUFactory.Create(retVal.getAsObject(), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetSLUBySLUNumber" +
                        " obtaining return result", "GetSLUBySLUNumber");
                throw e;
            }
        }

        return jRet;
    }


    /**
     * Asks GetNextAvailableSLUName for a name, given a source WWN and a count, and returns the
     * string reply. sourceLUWWNs is a one-slot in/out holder: only slot 0 is sent, and a returned
     * sourceLUWWN value overwrites it.
     */
    public String GetNextAvailableSLUName
            (
                    String[] sourceLUWWNs,
                    long numSLUs
            )
            throws Exception {
        // The "unavailable" start value is what callers get when the call yields no value;
        // conversion failures throw instead.
        String jRet = "unavailable";
        // Only element 0 of sourceLUWWNs is sent, under the singular name sourceLUWWN; an empty
        // array throws here.
        Param param0 = new Param("sourceLUWWN", sourceLUWWNs[0]);
        Param param1 = new Param("numSLUs", numSLUs);
        INaviActualParameter outParams[] = {param0, param1};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetNextAvailableSLUName", outParams,
                        actualParameters);
        if (retVal != null) {
            try {
                jRet = retVal.getAsString();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetNextAvailableSLUName" +
                        " obtaining return result", "GetNextAvailableSLUName");
                throw e;
            }
        }
        INaviActualParameter paramHolder[] =
                (INaviActualParameter[]) actualParameters.toArray(new INaviActualParameter[actualParameters.size()]);

        for (int i = 0; i < paramHolder.length; i++) {
            if (paramHolder[i] != null &&
                    paramHolder[i].getName().compareTo("sourceLUWWN") ==
                            0) {
                try {
                    // An array-shaped output is read at index 0, so an empty array throws and is
                    // handled by the catch below.
                    if (paramHolder[i].getValue().getType().isArray()) {
                        sourceLUWWNs[0] =
                                paramHolder[i].getValue().getAsArray()[0].getAsString();
                    } else {
                        sourceLUWWNs[0] = paramHolder[i].getValue().getAsString();
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter sourceLUWWN in method GetNextAvailableSLUName",
                            "GetNextAvailableSLUName");
                    // On failure the slot is set to "unavailable" rather than null before the
                    // exception is rethrown.
                    sourceLUWWNs[0] = "unavailable";
                    throw e;
                }
            }
        }

        return jRet;
    }


    /**
     * List only the LUs restricted to this status
     */
    public JEV_LU[] GetLUsByVisibility
            (
                    boolean wantPublic
            )
            throws Exception {
        // Sends wantPublic and wraps each element of the reply as a JEV_LU. Returns null when
        // nothing comes back, and an empty array when the reply has no elements.
        JEV_LU array[] = null;
        Param param0 = new Param("wantPublic", wantPublic);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetLUsByVisibility", outParams,
                        actualParameters);
        if (retVal != null) {
            try {
                INaviValue[] objsA = retVal.getAsArray();
                int length = objsA.length;
                array = new JEV_LU[length];
                for (int i = 0; i < length; i++) {
                    array[i] = JEV_LUFactory.Create(objsA[i].getAsObject(), true);
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetLUsByVisibility" +
                        " obtaining return result", "GetLUsByVisibility");
                throw e;
            }
        }

        return array;
    }


    /**
     * List only the LUs restricted to this status
     */
    public JEV_LU[] GetLUsByExtendibility
            (
                    boolean wantExtendable
            )
            throws Exception {
        // Same steps as GetLUsByVisibility, with wantExtendable sent in place of wantPublic.
        JEV_LU array[] = null;
        Param param0 = new Param("wantExtendable", wantExtendable);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetLUsByExtendibility", outParams,
                        actualParameters);
        if (retVal != null) {
            try {
                INaviValue[] objsA = retVal.getAsArray();
                int length = objsA.length;
                array = new JEV_LU[length];
                for (int i = 0; i < length; i++) {
                    array[i] = JEV_LUFactory.Create(objsA[i].getAsObject(), true);
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetLUsByExtendibility" +
                        " obtaining return result", "GetLUsByExtendibility");
                throw e;
            }
        }

        return array;
    }


    /**
     * Lists the LUs that contain the named driver.
     */
    public JEV_LU[] GetLUsContainingDriver
            (
                    String driverName
            )
            throws Exception {
        // Sends driverName and wraps each returned element as a JEV_LU, or returns null when there
        // is no reply.
        JEV_LU array[] = null;
        Param param0 = new Param("driverName", driverName);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetLUsContainingDriver", outParams,
                        actualParameters);
        if (retVal != null) {
            try {
                INaviValue[] objsA = retVal.getAsArray();
                int length = objsA.length;
                array = new JEV_LU[length];
                for (int i = 0; i < length; i++) {
                    array[i] = JEV_LUFactory.Create(objsA[i].getAsObject(), true);
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetLUsContainingDriver" +
                        " obtaining return result", "GetLUsContainingDriver");
                throw e;
            }
        }

        return array;
    }


    /**
     * Sets the host visibility of each LU in the list.
     */
    public JEV_MultiError SetLUHostVisibility
            (
                    JEV_LU[] luList,
                    boolean truePublicFalsePrivate
            )
            throws Exception {
        // Sends every LU in luList by instance name, plus the public/private flag, and returns a
        // JEV_MultiError or null. Only slot 0 of luList is written back from the returned luList
        // parameter, using element 0 when that value is an array.
        JEV_MultiError jRet = null;
        Value luValList[] = new Value[luList.length];
        for (int i = 0; i < luList.length; i++) {
            luValList[i] = new Value(luList[i].getNaviObject().getInstanceName());
        }
        Param param0 = new Param("luList", luValList, "array");
        Param param1 = new Param("truePublicFalsePrivate", truePublicFalsePrivate);
        INaviActualParameter outParams[] = {param0, param1};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("SetLUHostVisibility", outParams,
                        actualParameters);
        if (retVal != null) {
            try {
                // The reply is converted with the type name EV_MultiError rather than EV_ERROR,
                // and is wrapped by JEV_MultiErrorFactory.
                jRet = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retVal, "EV_MultiError"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetLUHostVisibility" +
                        " obtaining return result", "SetLUHostVisibility");
                throw e;
            }
        }
        INaviActualParameter paramHolder[] =
                (INaviActualParameter[]) actualParameters.toArray(new INaviActualParameter[actualParameters.size()]);

        for (int i = 0; i < paramHolder.length; i++) {
            if (paramHolder[i] != null &&
                    paramHolder[i].getName().compareTo("luList") == 0) {
                try {
                    if (paramHolder[i].getValue().getType().isArray()) {
                        INaviValue arrayInValue[] =
                                paramHolder[i].getValue().getAsArray();
                        if ((arrayInValue != null) &&
                                (arrayInValue.length > 0)) {
                            luList[0] =
                                    JEV_LUFactory.Create(paramHolder[i].getValue().getAsArray()[0].getAsObject(), true);
                        }
                    } else {
                        luList[0] =
                                JEV_LUFactory.Create(paramHolder[i].getValue().getAsObject(), true);
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter luList in method SetLUHostVisibility",
                            "SetLUHostVisibility");
                    // A failed output conversion clears luList[0] only; the other entries keep the
                    // wrappers the caller passed.
                    luList[0] = null;
                    throw e;
                }
            }
        }

        return jRet;
    }


    /**
     * Sets or clears the vault fault override.
     */
    public JEV_ERROR SetVaultFaultOverride
            (
                    boolean enableBoolean
            )
            throws Exception {
        // Sends the flag under the name EnableBoolean and returns the JEV_ERROR reply or null;
        // IsVaultFaultOverrideEnabled is the getter that reads the matching property.
        JEV_ERROR jRet = null;
        Param param0 = new Param("EnableBoolean", enableBoolean);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("SetVaultFaultOverride", outParams,
                        actualParameters);
        if (retVal != null) {
            try {
                jRet = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetVaultFaultOverride" +
                        " obtaining return result", "SetVaultFaultOverride");
                throw e;
            }
        }

        return jRet;
    }


    /**
     * Sends enableTrueDisableFalse to SetGWCAEnabled and returns the JEV_ERROR reply or null.
     */
    public JEV_ERROR SetGWCAEnabled
            (
                    boolean enableTrueDisableFalse
            )
            throws Exception {
        JEV_ERROR jRet = null;
        Param param0 = new Param("enableTrueDisableFalse", enableTrueDisableFalse);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("SetGWCAEnabled", outParams,
                        actualParameters);
        if (retVal != null) {
            try {
                jRet = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR"), true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method SetGWCAEnabled" +
                        " obtaining return result", "SetGWCAEnabled");
                throw e;
            }
        }

        return jRet;
    }


    /**
     * Calls GetCacheDirtyLuns with an empty input list and wraps each element as a JEV_LUN.
     * EV_HasCacheDirtyLuns reaches the same type through an association.
     */
    public JEV_LUN[] GetCacheDirtyLuns()
            throws Exception {
        JEV_LUN array[] = null;
        INaviActualParameter outParams[] = {};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetCacheDirtyLuns", outParams,
                        actualParameters);
        if (retVal != null) {
            try {
                INaviValue[] objsA = retVal.getAsArray();
                int length = objsA.length;
                array = new JEV_LUN[length];
                for (int i = 0; i < length; i++) {
                    array[i] = JEV_LUNFactory.Create(objsA[i].getAsObject(), true);
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetCacheDirtyLuns" +
                        " obtaining return result", "GetCacheDirtyLuns");
                throw e;
            }
        }

        return array;
    }


    /**
     * Sends the ignore flag and reads the reply with getAsUInt64, returning 0 when no value comes
     * back.
     */
    public long GetIntegratedCelerraCapacity
            (
                    boolean ignore
            )
            throws Exception {
        long jRet = 0l;
        Param param0 = new Param("ignore", ignore);
        INaviActualParameter outParams[] = {param0};
        ParamArrayList actualParameters = new ParamArrayList();

        INaviValue retVal =
                _naviObject.executeMethod("GetIntegratedCelerraCapacity", outParams,
                        actualParameters);
        if (retVal != null) {
            try {
                jRet = retVal.getAsUInt64();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetIntegratedCelerraCapacity" +
                        " obtaining return result", "GetIntegratedCelerraCapacity");
                throw e;
            }
        }

        return jRet;
    }

/* 
 * BindLUNwithWWN( WWN, raidType, DiskList, Disk, PrimaryHalf,
 *    SecondaryHalf, LunNumber, RebuildTimeInHours, VerifyTimeinHours,
 *    ElementSize, ReadCacheEnabled, WriteCacheEnabled, AutoAssignEnabled,
 *    SPDefaultOwner, IsNMinusOneGoEnabled, StripeCount, BindAlignOffset,
 *    ndbPassword, isNoInitVerify, parityElements ):EV_ERROR
 */
public JEV_ERROR BindLUNwithWWN(String wwn, long raidType, JEV_DiskDevice[] DiskList, JEV_DiskDevice[] Disk, JEV_DiskDevice[] PrimaryHalf, JEV_DiskDevice[] SecondaryHalf, long lunNumber, int rebuildTime, int verifyTime, long elementSize, boolean readCache, boolean writeCache, boolean autoAssign, long spDefaultOwner, boolean nMinusOneGoEnabled, long stripeCount, long bindAlignOffset, long ndbPassword, boolean isNoInitVerify, long parityElements) throws Exception 
{
   // Binds a LUN of any RAID type in one call, sending the WWN, a raidType code and every input
   // the typed bind calls use, twenty in all. Disk[0], PrimaryHalf[0] and SecondaryHalf[0] are
   // each dereferenced before the call, so all three need non-null wrappers whatever raidType
   // holds. Afterwards each of those slots may be replaced from the returned output of the same
   // name.
   JEV_ERROR result = null;

   // NUMPARAMS must equal the number of indexed assignments below. A larger value would leave null
   // entries in the array sent, and a smaller one fails at the last index.
   final int NUMPARAMS = 20;
   Param[] paramList = new Param[NUMPARAMS];

   paramList[0] = new Param ("WWN", wwn);
   paramList[1] = new Param ("raidType", raidType);

   // DiskList is sent in full as an array of instance names; an empty DiskList sends an empty
   // array.
   Value[] JEV_DiskValues = new Value[DiskList.length];
   for(int i=0; i<JEV_DiskValues.length; i++)
   {
      JEV_DiskValues[i] = new Value(DiskList[i].getNaviObject().getInstanceName());
   }

   Param pDiskList = new Param ("DiskList", JEV_DiskValues, "array");
   paramList[2] = pDiskList;

   paramList[3] = new Param ("Disk", Disk[0].getNaviObject().getInstanceName());
   paramList[4] = new Param ("PrimaryHalf", PrimaryHalf[0].getNaviObject().getInstanceName());
   paramList[5] = new Param ("SecondaryHalf", SecondaryHalf[0].getNaviObject().getInstanceName());
   paramList[6] = new Param ("LunNumber", lunNumber);
   paramList[7] = new Param ("RebuildTimeInHours", rebuildTime);
   paramList[8] = new Param ("VerifyTimeinHours", verifyTime);
   paramList[9] = new Param ("ElementSize", elementSize);
   paramList[10] = new Param ("ReadCacheEnabled", readCache);
   paramList[11] = new Param ("WriteCacheEnabled", writeCache);
   paramList[12] = new Param ("AutoAssignEnabled", autoAssign);
   paramList[13] = new Param ("SPDefaultOwner", spDefaultOwner);
   paramList[14] = new Param ("IsNMinusOneGoEnabled", nMinusOneGoEnabled);
   paramList[15] = new Param ("StripeCount", stripeCount, true);
   paramList[16] = new Param ("BindAlignOffset", bindAlignOffset);
   paramList[17] = new Param ("ndbPassword", ndbPassword);
   paramList[18] = new Param ("isNoInitVerify", isNoInitVerify);
   // parityElements is the last input; BindRAID5LUNwithWWN is the only other call in this class
   // that sends it.
   paramList[19] = new Param ("parityElements", parityElements);

   ParamArrayList optionalList = new ParamArrayList(); 
   INaviValue ev = _naviObject.executeMethod("BindLUNwithWWN", paramList, optionalList); 
   if (ev != null)
   {
      try 
      { 
         result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(ev, "EV_ERROR"), true);
      }
      catch (Exception pmex) 
      {
         JNfxLog.ERROR("Exception generated in method BindLUNwithWWN obtaining return result", "BindLUNwithWWN"); 
         throw pmex; 
      }

   }
    
   // Outputs are scanned only after the return value is converted, so a failure converting the
   // JEV_ERROR stops the method before any disk holder is updated.
   final INaviActualParameter[] outParms = (INaviActualParameter[])optionalList.toArray(new INaviActualParameter[optionalList.size()]);
  
   for (int r=0; r< outParms.length; r++)
   {
      if (outParms[r] == null)
         continue;
   
      // Now if the command returns any Output parameters, 
      // they will be handled here

      if (outParms[r].getName().compareTo("Disk") == 0)
      {
         try
         {
            if (outParms[r].getValue().getType().isArray())
            {
              INaviValue localNaviValue[] = outParms[r].getValue().getAsArray();
              // A null or empty array leaves Disk[0] as passed in.
              if ((localNaviValue != null) && (localNaviValue.length > 0))
                Disk[0] = JEV_DiskDeviceFactory.Create(outParms[r].getValue().getAsArray()[0].getAsObject(), true);
            }
            else
              Disk[0] = JEV_DiskDeviceFactory.Create(outParms[r].getValue().getAsObject(), true);
         }
         catch (Exception e)
         {
            JNfxLog.ERROR("Exception retrieving output parameter Disk in method BindLUNwithWWN", "BindLUNwithWWN");
            // Disk[0] is cleared before the rethrow, while PrimaryHalf[0] and SecondaryHalf[0]
            // keep whatever values earlier entries gave them.
            Disk[0] = null;
            throw e;
         }
      }

      if (outParms[r].getName().compareTo("PrimaryHalf") == 0)
      {
         try
         {
            if (outParms[r].getValue().getType().isArray())
            {
              INaviValue localNaviValue[] = outParms[r].getValue().getAsArray();
              if ((localNaviValue != null) && (localNaviValue.length > 0))
                PrimaryHalf[0] = JEV_DiskDeviceFactory.Create(outParms[r].getValue().getAsArray()[0].getAsObject(), true);
            }
            else
              PrimaryHalf[0] = JEV_DiskDeviceFactory.Create(outParms[r].getValue().getAsObject(), true);
         }
         catch (Exception e)
         {
            JNfxLog.ERROR("Exception retrieving output parameter PrimaryHalf in method BindLUNwithWWN", "BindLUNwithWWN");
            PrimaryHalf[0] = null;
            throw e;
         }
      }

      if (outParms[r].getName().compareTo("SecondaryHalf") == 0)
      {
         try
         {
            if (outParms[r].getValue().getType().isArray())
            {
              INaviValue localNaviValue[] = outParms[r].getValue().getAsArray();
              if ((localNaviValue != null) && (localNaviValue.length > 0))
                SecondaryHalf[0] = JEV_DiskDeviceFactory.Create(outParms[r].getValue().getAsArray()[0].getAsObject(), true);
            }
            else
              SecondaryHalf[0] = JEV_DiskDeviceFactory.Create(outParms[r].getValue().getAsObject(), true);
         }
         catch (Exception e)
         {
            JNfxLog.ERROR("Exception retrieving output parameter SecondaryHalf in method BindLUNwithWWN", "BindLUNwithWWN");
            SecondaryHalf[0] = null;
            throw e;
         }
      }
   }

   return result; 
}

/* 
 * BindDiskLUNwithWWN( Disk, LunNumber, ReadCacheEnabled, WriteCacheEnabled, 
 *    AutoAssignEnabled, SPDefaultOwner, StripeCount, ElementSize, ndbPassword,
 *    isNoInitVerify, WWN ):EV_ERROR
 */
public JEV_ERROR BindDiskLUNwithWWN(JEV_DiskDevice[] Disk, long lunNumber, boolean readCache, boolean writeCache, boolean autoAssign, long spDefaultOwner, long stripeCount, long elementSize, long ndbPassword, boolean isNoInitVerify, String wwn) throws Exception 
{
   // Single-disk bind like BindDiskLUN, with the WWN appended as the eleventh parameter; the
   // returned Disk output replaces Disk[0].
   JEV_ERROR result = null;

   // Eleven slots for eleven assignments, indexes 0 to 10.
   final int NUMPARAMS = 11;
   Param[] paramList = new Param[NUMPARAMS];

   paramList[0] = new Param ("Disk", Disk[0].getNaviObject().getInstanceName());
   paramList[1] = new Param ("LunNumber", lunNumber);
   paramList[2] = new Param ("ReadCacheEnabled", readCache);
   paramList[3] = new Param ("WriteCacheEnabled", writeCache);
   paramList[4] = new Param ("AutoAssignEnabled", autoAssign);
   paramList[5] = new Param ("SPDefaultOwner", spDefaultOwner);
   paramList[6] = new Param ("StripeCount", stripeCount, true);
   paramList[7] = new Param ("ElementSize", elementSize);
   paramList[8] = new Param ("ndbPassword", ndbPassword);
   paramList[9] = new Param ("isNoInitVerify", isNoInitVerify);
   paramList[10] = new Param ("WWN", wwn);

   ParamArrayList optionalList = new ParamArrayList(); 
   INaviValue ev = _naviObject.executeMethod("BindDiskLUNwithWWN", paramList, optionalList); 
   if (ev != null)
   {
      try 
      { 
         result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(ev, "EV_ERROR"), true);
      }
      catch (Exception pmex) 
      {
         JNfxLog.ERROR("Exception generated in method BindDiskLUNwithWWN obtaining return result", "BindDiskLUNwithWWN"); 
         throw pmex; 
      }

   }
    
   final INaviActualParameter[] outParms = (INaviActualParameter[])optionalList.toArray(new INaviActualParameter[optionalList.size()]);
  
   for (int r=0; r< outParms.length; r++)
   {
      if (outParms[r] == null)
         continue;
   
      // Now if the command returns any Output parameters, 
      // they will be handled here

      if (outParms[r].getName().compareTo("Disk") == 0)
      {
         try
         {
            if (outParms[r].getValue().getType().isArray())
            {
              INaviValue localNaviValue[] = outParms[r].getValue().getAsArray();
              if ((localNaviValue != null) && (localNaviValue.length > 0))
                Disk[0] = JEV_DiskDeviceFactory.Create(outParms[r].getValue().getAsArray()[0].getAsObject(), true);
            }
            else
              Disk[0] = JEV_DiskDeviceFactory.Create(outParms[r].getValue().getAsObject(), true);
         }
         catch (Exception e)
         {
            JNfxLog.ERROR("Exception retrieving output parameter Disk in method BindDiskLUNwithWWN", "BindDiskLUNwithWWN");
            Disk[0] = null;
            throw e;
         }
      }
   }

   return result; 
}

/* 
 * BindHotSpareLUNwithWWN( Disk, LunNumber, SPOwner, ndbPassword, isNoInitVerify, WWN ):EV_ERROR
 */
public JEV_ERROR BindHotSpareLUNwithWWN(JEV_DiskDevice[] Disk, long lunNumber, long spDefaultOwner, long ndbPassword, boolean isNoInitVerify, String wwn) throws Exception 
{
   // Hot-spare bind with a chosen WWN. The Java name spDefaultOwner is sent as SPOwner, as in
   // BindHotSpareLUN, and a returned Disk output replaces Disk[0].
   JEV_ERROR result = null;

   final int NUMPARAMS = 6;
   Param[] paramList = new Param[NUMPARAMS];

   paramList[0] = new Param ("Disk", Disk[0].getNaviObject().getInstanceName());
   paramList[1] = new Param ("LunNumber", lunNumber);
   paramList[2] = new Param ("SPOwner", spDefaultOwner);
   paramList[3] = new Param ("ndbPassword", ndbPassword);
   paramList[4] = new Param ("isNoInitVerify", isNoInitVerify);
   paramList[5] = new Param ("WWN", wwn);

   ParamArrayList optionalList = new ParamArrayList(); 
   INaviValue ev = _naviObject.executeMethod("BindHotSpareLUNwithWWN", paramList, optionalList); 
   if (ev != null)
   {
      try 
      { 
         result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(ev, "EV_ERROR"), true);
      }
      catch (Exception pmex) 
      {
         JNfxLog.ERROR("Exception generated in method BindHotSpareLUNwithWWN obtaining return result", "BindHotSpareLUNwithWWN"); 
         throw pmex; 
      }

   }
    
   final INaviActualParameter[] outParms = (INaviActualParameter[])optionalList.toArray(new INaviActualParameter[optionalList.size()]);
  
   for (int r=0; r< outParms.length; r++)
   {
      if (outParms[r] == null)
         continue;
   
      // Now if the command returns any Output parameters, 
      // they will be handled here

      if (outParms[r].getName().compareTo("Disk") == 0)
      {
         try
         {
            if (outParms[r].getValue().getType().isArray())
            {
              INaviValue localNaviValue[] = outParms[r].getValue().getAsArray();
              if ((localNaviValue != null) && (localNaviValue.length > 0))
                Disk[0] = JEV_DiskDeviceFactory.Create(outParms[r].getValue().getAsArray()[0].getAsObject(), true);
            }
            else
              Disk[0] = JEV_DiskDeviceFactory.Create(outParms[r].getValue().getAsObject(), true);
         }
         catch (Exception e)
         {
            JNfxLog.ERROR("Exception retrieving output parameter Disk in method BindHotSpareLUNwithWWN", "BindHotSpareLUNwithWWN");
            Disk[0] = null;
            throw e;
         }
      }
   }

   return result; 
}

/* 
 * BindRAID0LUNwithWWN( DiskList, LunNumber, ElementSize, ReadCacheEnabled,
 *    WriteCacheEnabled, AutoAssignEnabled, SPDefaultOwner, StripeCount,
 *    ndbPassword, bindAlignOffset, isNoInitVerify, WWN ):EV_ERROR
 */
public JEV_ERROR BindRAID0LUNwithWWN(JEV_DiskDevice[] DiskList, long lunNumber, long elementSize, boolean readCache, boolean writeCache, boolean autoAssign, long spDefaultOwner, long stripeCount, long ndbPassword, long bindAlignOffset, boolean isNoInitVerify, String wwn) throws Exception 
{
   // RAID 0 bind with the WWN as the twelfth parameter. Like BindRAID0LUN it reads no outputs, so
   // the DiskList wrappers are not refreshed.
   JEV_ERROR result = null;

   final int NUMPARAMS = 12;
   Param[] paramList = new Param[NUMPARAMS];

   Value[] JEV_DiskValues = new Value[DiskList.length];
   for(int i=0; i<JEV_DiskValues.length; i++)
   {
      JEV_DiskValues[i] = new Value(DiskList[i].getNaviObject().getInstanceName());
   }

   Param pDiskList = new Param ("DiskList", JEV_DiskValues, "array");
   paramList[0] = pDiskList;

   paramList[1] = new Param ("LunNumber", lunNumber);
   paramList[2] = new Param ("ElementSize", elementSize);
   paramList[3] = new Param ("ReadCacheEnabled", readCache);
   paramList[4] = new Param ("WriteCacheEnabled", writeCache);
   paramList[5] = new Param ("AutoAssignEnabled", autoAssign);
   paramList[6] = new Param ("SPDefaultOwner", spDefaultOwner);
   paramList[7] = new Param ("StripeCount", stripeCount, true);
   paramList[8] = new Param ("ndbPassword", ndbPassword);
   paramList[9] = new Param ("bindAlignOffset", bindAlignOffset);
   paramList[10] = new Param ("isNoInitVerify", isNoInitVerify);
   paramList[11] = new Param ("WWN", wwn);

   ParamArrayList optionalList = new ParamArrayList(); 
   INaviValue ev = _naviObject.executeMethod("BindRAID0LUNwithWWN", paramList, optionalList); 
   if (ev != null)
   {
      try 
      { 
         result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(ev, "EV_ERROR"), true);
      }
      catch (Exception pmex) 
      {
         JNfxLog.ERROR("Exception generated in method BindRAID0LUNwithWWN obtaining return result", "BindRAID0LUNwithWWN"); 
         throw pmex; 
      }

   }

   return result; 
}

/* 
 * BindRAID1LUNwithWWN( PrimaryHalf, SecondaryHalf, LunNumber, RebuildTimeInHours,
 *    VerifyTimeInHours, ReadCacheEnabled, WriteCacheEnabled, AutoAssignEnabled,
 *    SPDefaultOwner, StripeCount, ElementSize, ndbPassword, isNoInitVerify, WWN ):EV_ERROR
 */
public JEV_ERROR BindRAID1LUNwithWWN(JEV_DiskDevice[] PrimaryHalf, JEV_DiskDevice[] SecondaryHalf, long lunNumber, int rebuildTime, int verifyTime, boolean readCache, boolean writeCache, boolean autoAssign, long spDefaultOwner, long stripeCount, long elementSize, long ndbPassword, boolean isNoInitVerify, String wwn) throws Exception 
{
   // Mirrored bind with a WWN. The two halves are sent by instance name from slot 0 of their
   // arrays, and each may be replaced by the returned output of the same name.
   JEV_ERROR result = null;

   final int NUMPARAMS = 14;
   Param[] paramList = new Param[NUMPARAMS];

   paramList[0] = new Param ("PrimaryHalf", PrimaryHalf[0].getNaviObject().getInstanceName());
   paramList[1] = new Param ("SecondaryHalf", SecondaryHalf[0].getNaviObject().getInstanceName());
   paramList[2] = new Param ("LunNumber", lunNumber);
   paramList[3] = new Param ("RebuildTimeInHours", rebuildTime);
   paramList[4] = new Param ("VerifyTimeInHours", verifyTime);
   paramList[5] = new Param ("ReadCacheEnabled", readCache);
   paramList[6] = new Param ("WriteCacheEnabled", writeCache);
   paramList[7] = new Param ("AutoAssignEnabled", autoAssign);
   paramList[8] = new Param ("SPDefaultOwner", spDefaultOwner);
   paramList[9] = new Param ("StripeCount", stripeCount, true);
   paramList[10] = new Param ("ElementSize", elementSize);
   paramList[11] = new Param ("ndbPassword", ndbPassword);
   paramList[12] = new Param ("isNoInitVerify", isNoInitVerify);
   paramList[13] = new Param ("WWN", wwn);

   ParamArrayList optionalList = new ParamArrayList(); 
   INaviValue ev = _naviObject.executeMethod("BindRAID1LUNwithWWN", paramList, optionalList); 
   if (ev != null)
   {
      try 
      { 
         result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(ev, "EV_ERROR"), true);
      }
      catch (Exception pmex) 
      {
         JNfxLog.ERROR("Exception generated in method BindRAID1LUNwithWWN obtaining return result", "BindRAID1LUNwithWWN"); 
         throw pmex; 
      }

   }
    
   final INaviActualParameter[] outParms = (INaviActualParameter[])optionalList.toArray(new INaviActualParameter[optionalList.size()]);
  
   for (int r=0; r< outParms.length; r++)
   {
      if (outParms[r] == null)
         continue;
   
      // Now if the command returns any Output parameters, 
      // they will be handled here

      if (outParms[r].getName().compareTo("PrimaryHalf") == 0)
      {
         try
         {
            if (outParms[r].getValue().getType().isArray())
            {
              INaviValue localNaviValue[] = outParms[r].getValue().getAsArray();
              if ((localNaviValue != null) && (localNaviValue.length > 0))
                PrimaryHalf[0] = JEV_DiskDeviceFactory.Create(outParms[r].getValue().getAsArray()[0].getAsObject(), true);
            }
            else
              PrimaryHalf[0] = JEV_DiskDeviceFactory.Create(outParms[r].getValue().getAsObject(), true);
         }
         catch (Exception e)
         {
            JNfxLog.ERROR("Exception retrieving output parameter PrimaryHalf in method BindRAID1LUNwithWWN", "BindRAID1LUNwithWWN");
            PrimaryHalf[0] = null;
            throw e;
         }
      }

      // Checked separately from PrimaryHalf, so a single pass handles both outputs in any order.
      if (outParms[r].getName().compareTo("SecondaryHalf") == 0)
      {
         try
         {
            if (outParms[r].getValue().getType().isArray())
            {
              INaviValue localNaviValue[] = outParms[r].getValue().getAsArray();
              if ((localNaviValue != null) && (localNaviValue.length > 0))
                SecondaryHalf[0] = JEV_DiskDeviceFactory.Create(outParms[r].getValue().getAsArray()[0].getAsObject(), true);
            }
            else
              SecondaryHalf[0] = JEV_DiskDeviceFactory.Create(outParms[r].getValue().getAsObject(), true);
         }
         catch (Exception e)
         {
            JNfxLog.ERROR("Exception retrieving output parameter SecondaryHalf in method BindRAID1LUNwithWWN", "BindRAID1LUNwithWWN");
            SecondaryHalf[0] = null;
            throw e;
         }
      }
   }

   return result; 
}

/* 
 * BindRAID3LUNwithWWN( DiskList, LunNumber, RebuildTimeInHours, VerifyTimeInHours,
 *    ReadCacheEnabled, WriteCacheEnabled, AutoAssignEnabled, SPDefaultOwner,
 *    IsNMinusOneGoEnabled, StripeCount, BindAlignOffset, ElementSize, ndbPassword,
 *    isNoInitVerify, WWN ):EV_ERROR
 */
public JEV_ERROR BindRAID3LUNwithWWN(JEV_DiskDevice[] DiskList, long lunNumber, int rebuildTime, int verifyTime, boolean readCache, boolean writeCache, boolean autoAssign, long spDefaultOwner, boolean nMinusOneGoEnabled, long stripeCount, long bindAlignOffset, long elementSize, long ndbPassword, boolean isNoInitVerify, String wwn) throws Exception 
{
   // RAID 3 bind with a WWN: fifteen inputs including IsNMinusOneGoEnabled, and no outputs read
   // back.
   JEV_ERROR result = null;

   final int NUMPARAMS = 15;
   Param[] paramList = new Param[NUMPARAMS];

   Value[] JEV_DiskValues = new Value[DiskList.length];
   for(int i=0; i<JEV_DiskValues.length; i++)
   {
      JEV_DiskValues[i] = new Value(DiskList[i].getNaviObject().getInstanceName());
   }

   Param pDiskList = new Param ("DiskList", JEV_DiskValues, "array");
   paramList[0] = pDiskList;

   paramList[1] = new Param ("LunNumber", lunNumber);
   paramList[2] = new Param ("RebuildTimeInHours", rebuildTime);
   paramList[3] = new Param ("VerifyTimeInHours", verifyTime);
   paramList[4] = new Param ("ReadCacheEnabled", readCache);
   paramList[5] = new Param ("WriteCacheEnabled", writeCache);
   paramList[6] = new Param ("AutoAssignEnabled", autoAssign);
   paramList[7] = new Param ("SPDefaultOwner", spDefaultOwner);
   paramList[8] = new Param ("IsNMinusOneGoEnabled", nMinusOneGoEnabled);
   paramList[9] = new Param ("StripeCount", stripeCount, true);
   paramList[10] = new Param ("BindAlignOffset", bindAlignOffset);
   paramList[11] = new Param ("ElementSize", elementSize);
   paramList[12] = new Param ("ndbPassword", ndbPassword);
   paramList[13] = new Param ("isNoInitVerify", isNoInitVerify);
   paramList[14] = new Param ("WWN", wwn);

   ParamArrayList optionalList = new ParamArrayList(); 
   INaviValue ev = _naviObject.executeMethod("BindRAID3LUNwithWWN", paramList, optionalList); 
   if (ev != null)
   {
      try 
      { 
         result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(ev, "EV_ERROR"), true);
      }
      catch (Exception pmex) 
      {
         JNfxLog.ERROR("Exception generated in method BindRAID3LUNwithWWN obtaining return result", "BindRAID3LUNwithWWN"); 
         throw pmex; 
      }

   }

   return result; 
}

/* 
 * BindRAID5LUNwithWWN( DiskList, LunNumber, RebuildTimeInHours, VerifyTimeinHours,
 *    ElementSize, ReadCacheEnabled, WriteCacheEnabled, AutoAssignEnabled,
 *    SPDefaultOwner, StripeCount, BindAlignOffset, ndbPassword, isNoInitVerify,
 *    WWN, parityElements ):EV_ERROR
 */
public JEV_ERROR BindRAID5LUNwithWWN(JEV_DiskDevice[] DiskList, long lunNumber, int rebuildTime, int verifyTime, long elementSize, boolean readCache, boolean writeCache, boolean autoAssign, long spDefaultOwner, long stripeCount, long bindAlignOffset, long ndbPassword, boolean isNoInitVerify, String wwn, long parityElements) throws Exception 
{
   // RAID 5 bind with the WWN and parityElements as the final two inputs, fifteen in all; no
   // outputs are read back.
   JEV_ERROR result = null;

   final int NUMPARAMS = 15;
   Param[] paramList = new Param[NUMPARAMS];

   Value[] JEV_DiskValues = new Value[DiskList.length];
   for(int i=0; i<JEV_DiskValues.length; i++)
   {
      JEV_DiskValues[i] = new Value(DiskList[i].getNaviObject().getInstanceName());
   }

   Param pDiskList = new Param ("DiskList", JEV_DiskValues, "array");
   paramList[0] = pDiskList;

   paramList[1] = new Param ("LunNumber", lunNumber);
   paramList[2] = new Param ("RebuildTimeInHours", rebuildTime);
   paramList[3] = new Param ("VerifyTimeinHours", verifyTime);
   paramList[4] = new Param ("ElementSize", elementSize);
   paramList[5] = new Param ("ReadCacheEnabled", readCache);
   paramList[6] = new Param ("WriteCacheEnabled", writeCache);
   paramList[7] = new Param ("AutoAssignEnabled", autoAssign);
   paramList[8] = new Param ("SPDefaultOwner", spDefaultOwner);
   paramList[9] = new Param ("StripeCount", stripeCount, true);
   paramList[10] = new Param ("BindAlignOffset", bindAlignOffset);
   paramList[11] = new Param ("ndbPassword", ndbPassword);
   paramList[12] = new Param ("isNoInitVerify", isNoInitVerify);
   paramList[13] = new Param ("WWN", wwn);
   paramList[14] = new Param ("parityElements", parityElements);

   ParamArrayList optionalList = new ParamArrayList(); 
   INaviValue ev = _naviObject.executeMethod("BindRAID5LUNwithWWN", paramList, optionalList); 
   if (ev != null)
   {
      try 
      { 
         result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(ev, "EV_ERROR"), true);
      }
      catch (Exception pmex) 
      {
         JNfxLog.ERROR("Exception generated in method BindRAID5LUNwithWWN obtaining return result", "BindRAID5LUNwithWWN"); 
         throw pmex; 
      }

   }

   return result; 
}

/**
 * Wrapper methods that invoke automated LUN binding, disk copy, service and query
 * operations on a storage processor through its remote method interface, and
 * convert the results back into wrapper objects.
 */

	public com.emc.navisphere.gui.wrappers.JEV_ERROR BindRAIDHi5LUNwithWWN(JEV_DiskDevice DiskList[], long LunNumber, int RebuildTimeInHours, int VerifyTimeinHours, long ElementSize, boolean ReadCacheEnabled, boolean WriteCacheEnabled, boolean AutoAssignEnabled, long SPDefaultOwner, long StripeCount, long BindAlignOffset, long ndbPassword, boolean isNoInitVerify, String WWN )
		throws Exception
	{
        // Sends the BindRAIDHi5LUN parameter set with the WWN added as the fourteenth entry and
        // returns the JEV_ERROR reply or null; the disk wrappers are not refreshed.
        JEV_ERROR retval = null; 
	    //Begin Input Parameters:
		Value Ar0[] = new Value[DiskList.length];
		for(int i=0; i < DiskList.length; i++)
		{
			Ar0[i] = new Value(DiskList[i].getNaviObject().getInstanceName() );
		}
		Param par0 = new Param("DiskList", Ar0, "array");
		Param par1 = new Param("LunNumber", LunNumber);
		Param par2 = new Param("RebuildTimeInHours", RebuildTimeInHours);
		Param par3 = new Param("VerifyTimeinHours", VerifyTimeinHours);
		Param par4 = new Param("ElementSize", ElementSize);
		Param par5 = new Param("ReadCacheEnabled", ReadCacheEnabled);
		Param par6 = new Param("WriteCacheEnabled", WriteCacheEnabled);
		Param par7 = new Param("AutoAssignEnabled", AutoAssignEnabled);
		Param par8 = new Param("SPDefaultOwner", SPDefaultOwner);
		Param par9 = new Param("StripeCount", StripeCount,true);
		Param par10 = new Param("BindAlignOffset", BindAlignOffset);
		Param par11 = new Param("ndbPassword", ndbPassword);
		Param par12 = new Param("isNoInitVerify", isNoInitVerify);
		Param par13 = new Param("WWN", WWN);
		// Fourteen slots filled by index, par0 through par13.
		INaviActualParameter parlist[] = new INaviActualParameter[14];
		parlist[0] = par0;
  		parlist[1] = par1;
  		parlist[2] = par2;
  		parlist[3] = par3;
  		parlist[4] = par4;
  		parlist[5] = par5;
  		parlist[6] = par6;
  		parlist[7] = par7;
  		parlist[8] = par8;
  		parlist[9] = par9;
 		parlist[10] = par10;
 		parlist[11] = par11;
		parlist[12] = par12;
		parlist[13] = par13;
 		//End Input Parameters

		
		ParamArrayList outArguments = new ParamArrayList( );
		INaviValue retVal = _naviObject.executeMethod("BindRAIDHi5LUNwithWWN", parlist, outArguments);
		
		if ( retVal != null )
		{
			try
			{ 
				// The reply is converted to a plain Object first and then passed to the factory,
				// the same two steps every JEV_ERROR reply in this class goes through.
				Object easyObj = WrapperUtility.CopyObjectFromValue( retVal, "EV_ERROR");
				retval = com.emc.navisphere.gui.wrappers.JEV_ERRORFactory.Create( easyObj , true );
		
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR ("Exception generated in method BindRAIDHi5LUNwithWWN obtaining return result", "BindRAIDHi5LUNwithWWN");
				throw ex;
			}		
		}
 		return retval;
	}
 	
	/**
	 * Sends the BindRAID1_0LUN parameter set, ndbPassword before bindAlignOffset, with the WWN
	 * appended as entry 13; the reply becomes a JEV_ERROR or null.
	 */
	public com.emc.navisphere.gui.wrappers.JEV_ERROR BindRAID1_0LUNwithWWN( JEV_DiskDevice DiskList[], long LunNumber, int RebuildTimeInHours, int VerifyTimeInHours, long ElementSize, boolean ReadCacheEnabled, boolean WriteCacheEnabled, boolean AutoAssignEnabled, long SPDefaultOwner, long StripeCount, long ndbPassword, long bindAlignOffset, boolean isNoInitVerify, String WWN )
		throws Exception
	{
		JEV_ERROR retval = null;
	
		//Begin Input Parameters:
 		Value Ar0[] = new Value[DiskList.length];
		for(int i=0; i < DiskList.length; i++)
		{
			Ar0[i] = new Value(DiskList[i].getNaviObject().getInstanceName() );
		}
		Param par0 = new Param("DiskList", Ar0, "array");
		Param par1 = new Param("LunNumber", LunNumber);
		Param par2 = new Param("RebuildTimeInHours", RebuildTimeInHours);
		Param par3 = new Param("VerifyTimeInHours", VerifyTimeInHours);
		Param par4 = new Param("ElementSize", ElementSize);
		Param par5 = new Param("ReadCacheEnabled", ReadCacheEnabled);
		Param par6 = new Param("WriteCacheEnabled", WriteCacheEnabled);
		Param par7 = new Param("AutoAssignEnabled", AutoAssignEnabled);
		Param par8 = new Param("SPDefaultOwner", SPDefaultOwner);
		Param par9 = new Param("StripeCount", StripeCount,true);
		Param par10 = new Param("ndbPassword", ndbPassword);
		Param par11 = new Param("bindAlignOffset", bindAlignOffset);
		Param par12 = new Param("isNoInitVerify", isNoInitVerify);
		Param par13 = new Param("WWN", WWN);
		INaviActualParameter parlist[] = new INaviActualParameter[14];
		parlist[0] = par0;
		parlist[1] = par1;
		parlist[2] = par2;
		parlist[3] = par3;
		parlist[4] = par4;
		parlist[5] = par5;
		parlist[6] = par6;
		parlist[7] = par7;
		parlist[8] = par8;
		parlist[9] = par9;
		parlist[10] = par10;
		parlist[11] = par11;
		parlist[12] = par12; 
		parlist[13] = par13;
		//End Input Parameters
 
		ParamArrayList outArguments = new ParamArrayList( );
		//Execute Method
		INaviValue retVal = _naviObject.executeMethod("BindRAID1_0LUNwithWWN", parlist, outArguments);
		//Parse Return Value
		if ( retVal != null )
		{
			try
			{ 
				Object easyObj = WrapperUtility.CopyObjectFromValue( retVal, "EV_ERROR");
				retval = com.emc.navisphere.gui.wrappers.JEV_ERRORFactory.Create( easyObj , true );
		
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR ("Exception generated in method BindRAID1_0LUNwithWWN obtaining return result", "BindRAID1_0LUNwithWWN");
				throw ex;
			}		
		}
		
		return retval;
	}
 	
	/**
	 * Sends the BindRAID6LUN parameter set, still without an element size, with the WWN appended
	 * as entry 12, thirteen in all.
	 */
	public com.emc.navisphere.gui.wrappers.JEV_ERROR BindRAID6LUNwithWWN(	JEV_DiskDevice DiskList[], long LunNumber, int RebuildTimeInHours, int VerifyTimeinHours, boolean ReadCacheEnabled, boolean WriteCacheEnabled, boolean AutoAssignEnabled, long SPDefaultOwner, long StripeCount, long BindAlignOffset, long ndbPassword, boolean isNoInitVerify, String WWN)
		throws Exception
	{
		JEV_ERROR retval = null;		
	
		//Begin Input Parameters:
 		Value Ar0[] = new Value[DiskList.length];
		for(int i=0; i < DiskList.length; i++)
		{
			Ar0[i] = new Value(DiskList[i].getNaviObject().getInstanceName() );
		}
	 	Param par0 = new Param("DiskList", Ar0, "array");
	 	Param par1 = new Param("LunNumber", LunNumber);
	 	Param par2 = new Param("RebuildTimeInHours", RebuildTimeInHours);
	 	Param par3 = new Param("VerifyTimeInHours", VerifyTimeinHours);
	 	Param par4 = new Param("ReadCacheEnabled", ReadCacheEnabled);
	 	Param par5 = new Param("WriteCacheEnabled", WriteCacheEnabled);
	 	Param par6 = new Param("AutoAssignEnabled", AutoAssignEnabled);
	 	Param par7 = new Param("SPDefaultOwner", SPDefaultOwner);
	 	Param par8 = new Param("StripeCount", StripeCount, true);
	 	Param par9 = new Param("BindAlignOffset", BindAlignOffset);
	 	Param par10 = new Param("ndbPassword", ndbPassword);
	 	Param par11 = new Param("isNoInitVerify", isNoInitVerify);
	 	Param par12 = new Param("WWN", WWN);
   		INaviActualParameter parlist[] = new INaviActualParameter[13];
  		parlist[0] = par0;
    	parlist[1] = par1;
    	parlist[2] = par2;
    	parlist[3] = par3;
    	parlist[4] = par4;
    	parlist[5] = par5;
    	parlist[6] = par6;
    	parlist[7] = par7;
    	parlist[8] = par8;
    	parlist[9] = par9;
    	parlist[10] = par10;
    	parlist[11] = par11;
    	parlist[12] = par12;
		//End Input Parameters

		ParamArrayList outArguments = new ParamArrayList( );
		//Execute Method
		INaviValue retVal = _naviObject.executeMethod("BindRAID6LUNwithWWN", parlist, outArguments);
		//Parse Return Value
		if ( retVal != null )
		{
			try
			{ 
				Object easyObj = WrapperUtility.CopyObjectFromValue( retVal, "EV_ERROR");
				retval = com.emc.navisphere.gui.wrappers.JEV_ERRORFactory.Create( easyObj , true );
		
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR ("Exception generated in method BindRAID6LUNwithWWN obtaining return result", "BindRAID6LUNwithWWN");
				throw ex;
			}		
		}		

		return retval;
	}
 			 	
	/**
	 * Sends the instance name of one disk wrapper that is passed directly rather than in a holder
	 * array, so nothing is written back to the caller. A null DiskToCopy throws before the call.
	 */
	public com.emc.navisphere.gui.wrappers.JEV_ERROR StartProactiveDiskCopy( JEV_DiskDevice DiskToCopy)
		throws Exception
	{
		JEV_ERROR retval = null;	 

		//Begin Input Parameters:
	 	Param par0 = new Param("DiskToCopy", DiskToCopy.getNaviObject().getInstanceName());
  		INaviActualParameter parlist[] = new INaviActualParameter[1];
    	parlist[0] = par0;
  		//End Input Parameters

   		ParamArrayList outArguments = new ParamArrayList( );
   		
   		//Execute Method
   		INaviValue retVal = _naviObject.executeMethod("StartProactiveDiskCopy", parlist, outArguments);
   		//Parse Return Value
  		if ( retVal != null )
  		{
 			try
 			{ 
 				Object easyObj = WrapperUtility.CopyObjectFromValue( retVal, "EV_ERROR");
 				retval = com.emc.navisphere.gui.wrappers.JEV_ERRORFactory.Create( easyObj , true );
 		
 			}
			catch (Exception ex)
			{
				JNfxLog.ERROR ("Exception generated in method StartProactiveDiskCopy obtaining return result", "StartProactiveDiskCopy");
				throw ex;
			}		
 		}
		
		return retval;
	}

	/**
	 * Sends the source and destination disks by instance name from slot 0 of each array.
	 * Afterwards srcDisk[0] and destDisk[0] may each be replaced from the returned output of the
	 * same name.
	 */
	public com.emc.navisphere.gui.wrappers.JEV_ERROR StartDiskCopy(	JEV_DiskDevice srcDisk[], JEV_DiskDevice destDisk[])
			throws Exception
	{
		JEV_ERROR retval = null; 

		//Begin Input Parameters:
		Param par0 = new Param("srcDisk", srcDisk[0].getNaviObject().getInstanceName());
		Param par1 = new Param("destDisk", destDisk[0].getNaviObject().getInstanceName());
		INaviActualParameter parlist[] = new INaviActualParameter[2];
		parlist[0] = par0;
		parlist[1] = par1;
		//End Input Parameters

		ParamArrayList outArguments = new ParamArrayList( );
		//Execute Method
		INaviValue retVal = _naviObject.executeMethod("StartDiskCopy", parlist, outArguments);
		//Parse Return Value
		if ( retVal != null )
		{
			try
			{ 
				Object easyObj = WrapperUtility.CopyObjectFromValue( retVal, "EV_ERROR");
				retval = com.emc.navisphere.gui.wrappers.JEV_ERRORFactory.Create( easyObj , true );
		
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR ("Exception generated in method StartDiskCopy obtaining return result", "StartDiskCopy");
				throw ex;
			}		
		}
		
		//Now handle output arguments, if present
		// Get parameter srcDisk 
		// Get parameter destDisk 

		INaviActualParameter localOutputParam[] = (INaviActualParameter[]) outArguments.toArray( new INaviActualParameter[outArguments.size() ]  );
		// Each output entry is compared against both names, so a single pass updates either holder
		// or both.
		for ( int index=0;index < localOutputParam.length;index++ )
		{
			if (  localOutputParam[index] != null )
			{
				if ( localOutputParam[index].getName().compareTo( "srcDisk" ) == 0)
				{
					try
					{
						if (localOutputParam[index].getValue().getType().isArray() )
				        {
				           INaviValue valArray[] = localOutputParam[index].getValue().getAsArray();
				           if (valArray != null )
				           {
				        	   if( valArray.length > 0 )
				        	   {
						           srcDisk[0] = JEV_DiskDeviceFactory.Create( localOutputParam[index].getValue().getAsArray()[0].getAsObject() , true);
				        	   }
				           }
				        }
				        else
				        {
				           srcDisk[0] = JEV_DiskDeviceFactory.Create( localOutputParam[index].getValue().getAsObject(), true );
				        }
					}
			   		catch (Exception ex)
					{
						JNfxLog.ERROR ("Exception retrieving output parameter srcDisk in method StartDiskCopy", "StartDiskCopy");
						//Must set output argument to null if exception occurred
						srcDisk[0] = null;
						throw ex;
					}
				
				}
				if ( localOutputParam[index].getName().compareTo( "destDisk" ) == 0)
				{
					try
					{
						if (localOutputParam[index].getValue().getType().isArray() )
				        {
				           INaviValue valArray[] = localOutputParam[index].getValue().getAsArray();
				           if (valArray != null )
				           {
				        	   if( valArray.length > 0 )
				        	   {
						           destDisk[0] = JEV_DiskDeviceFactory.Create( localOutputParam[index].getValue().getAsArray()[0].getAsObject() , true );
				        	   }
				           }
				        }
				        else
				        {
				           destDisk[0] = JEV_DiskDeviceFactory.Create( localOutputParam[index].getValue().getAsObject(), true );
				        }
					}
			   		catch (Exception ex)
					{
						JNfxLog.ERROR ("Exception retrieving output parameter destDisk in method StartDiskCopy", "StartDiskCopy");
						//Must set output argument to null if exception occurred
						destDisk[0] = null;
						throw ex;
					}
				
				}
			}
		}
  		return retval;
	}
	
	/**
	 * Starts a disk copy identified by two key strings, sent as srcAAOKey and destAAOKey; unlike
	 * StartDiskCopy it has no wrapper holders to refresh.
	 */
	public com.emc.navisphere.gui.wrappers.JEV_ERROR StartDiskCopyByAAOKey(	String srcAAOKey, String destAAOKey)
			throws Exception
	{
		JEV_ERROR retval = null; 

		//Begin Input Parameters:
 		Param par0 = new Param("srcAAOKey", srcAAOKey);
    	Param par1 = new Param("destAAOKey", destAAOKey);
    	INaviActualParameter parlist[] = new INaviActualParameter[2];
   		parlist[0] = par0;
    	parlist[1] = par1;
  		//End Input Parameters

		ParamArrayList outArguments = new ParamArrayList( );
		//Execute Method
		INaviValue retVal = _naviObject.executeMethod("StartDiskCopyByAAOKey", parlist, outArguments);
		//Parse Return Value
		if ( retVal != null )
		{
			try
			{ 
				Object easyObj = WrapperUtility.CopyObjectFromValue( retVal, "EV_ERROR");
				retval = com.emc.navisphere.gui.wrappers.JEV_ERRORFactory.Create( easyObj , true );
		
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR ("Exception generated in method StartDiskCopyByAAOKey obtaining return result", "StartDiskCopyByAAOKey");
				throw ex;
			}		
		}
		 
  		return retval;
	}
	
	/**
	 * Sends expectedType and returns the JEV_ERROR reply or null.
	 */
	public com.emc.navisphere.gui.wrappers.JEV_ERROR StartPowerSupplyReq(long expectedType)
			throws Exception
	{
		JEV_ERROR retval = null; 

		//Begin Input Parameters:
 		Param par0 = new Param("expectedType", expectedType);
    	INaviActualParameter parlist[] = new INaviActualParameter[1];
   		parlist[0] = par0;
  		//End Input Parameters

		ParamArrayList outArguments = new ParamArrayList( );
		//Execute Method
		INaviValue retVal = _naviObject.executeMethod("StartPowerSupplyReq", parlist, outArguments);
		//Parse Return Value
		if ( retVal != null )
		{
			try
			{ 
				Object easyObj = WrapperUtility.CopyObjectFromValue( retVal, "EV_ERROR");
				retval = com.emc.navisphere.gui.wrappers.JEV_ERRORFactory.Create( easyObj , true );
		
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR ("Exception generated in method StartPowerSupplyReq obtaining return result", "StartPowerSupplyReq");
				throw ex;
			}		
		}
		 
  		return retval;
	}

	/**
	 * Calls ShutdownSP with no inputs; ShutdownPeerSP below is the separate operation for the
	 * peer.
	 */
	public com.emc.navisphere.gui.wrappers.JEV_ERROR ShutdownSP( )
			throws Exception
	{
		JEV_ERROR retval = null; 

		//Begin Input Parameters:
    	INaviActualParameter parlist[] = new INaviActualParameter[0];
  		//End Input Parameters

		ParamArrayList outArguments = new ParamArrayList( );
		//Execute Method
		INaviValue retVal = _naviObject.executeMethod("ShutdownSP", parlist, outArguments);
		//Parse Return Value
		if ( retVal != null )
		{
			try
			{ 
				Object easyObj = WrapperUtility.CopyObjectFromValue( retVal, "EV_ERROR");
				retval = com.emc.navisphere.gui.wrappers.JEV_ERRORFactory.Create( easyObj , true );
		
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR ("Exception generated in method ShutdownSP obtaining return result", "ShutdownSP");
				throw ex;
			}		
		}
		 
  		return retval;
	}

	/**
	 * Calls ShutdownPeerSP with no inputs and returns the JEV_ERROR reply or null.
	 */
	public com.emc.navisphere.gui.wrappers.JEV_ERROR ShutdownPeerSP( )
			throws Exception
	{
		JEV_ERROR retval = null; 

		//Begin Input Parameters:
    	INaviActualParameter parlist[] = new INaviActualParameter[0];
  		//End Input Parameters

		ParamArrayList outArguments = new ParamArrayList( );
		//Execute Method
		INaviValue retVal = _naviObject.executeMethod("ShutdownPeerSP", parlist, outArguments);
		//Parse Return Value
		if ( retVal != null )
		{
			try
			{ 
				Object easyObj = WrapperUtility.CopyObjectFromValue( retVal, "EV_ERROR");
				retval = com.emc.navisphere.gui.wrappers.JEV_ERRORFactory.Create( easyObj , true );
		
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR ("Exception generated in method ShutdownPeerSP obtaining return result", "ShutdownPeerSP");
				throw ex;
			}		
		}
		 
  		return retval;
	}
	
	/**
	 * Sends the LUN number under the name LunNumber, together with ndbPassword, and returns the
	 * JEV_ERROR reply or null.
	 */
	public com.emc.navisphere.gui.wrappers.JEV_ERROR FixFlareLUN(long lunNumber, long ndbPassword )
			throws Exception
	{
		JEV_ERROR retval = null; 

		//Begin Input Parameters:
 		Param par0 = new Param("LunNumber", lunNumber);
    	Param par1 = new Param("ndbPassword", ndbPassword);
    	INaviActualParameter parlist[] = new INaviActualParameter[2];
   		parlist[0] = par0;
    	parlist[1] = par1;
  		//End Input Parameters

		ParamArrayList outArguments = new ParamArrayList( );
		//Execute Method
		INaviValue retVal = _naviObject.executeMethod("FixFlareLUN", parlist, outArguments);
		//Parse Return Value
		if ( retVal != null )
		{
			try
			{ 
				Object easyObj = WrapperUtility.CopyObjectFromValue( retVal, "EV_ERROR");
				retval = com.emc.navisphere.gui.wrappers.JEV_ERRORFactory.Create( easyObj , true );
		
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR ("Exception generated in method FixFlareLUN obtaining return result", "FixFlareLUN");
				throw ex;
			}		
		}
		 
  		return retval;
	}

	/**
	 * Calls GetAlertableDiskList and wraps each element through JEV_DiskDeviceFactory. Null means
	 * no reply, and an empty array means the reply had no elements.
	 */
	public com.emc.navisphere.gui.wrappers.JEV_DiskDevice[] GetAlertableDiskList( )
			throws Exception
	{
		JEV_DiskDevice[] retval = null; 

		//Begin Input Parameters:
    	INaviActualParameter parlist[] = new INaviActualParameter[0];
  		//End Input Parameters

		ParamArrayList outArguments = new ParamArrayList( );
		//Execute Method
		INaviValue retVal = _naviObject.executeMethod("GetAlertableDiskList", parlist, outArguments);
		//Parse Return Value
		if ( retVal != null )
		{
			try
			{ 
				INaviValue[] easyObjArray = retVal.getAsArray();
		  		int arraySize = easyObjArray.length;
		  		retval = new JEV_DiskDevice[arraySize];
		  		for (int i=0;i < arraySize; i++)
		  		{
					INaviObject easyObj = easyObjArray[i].getAsObject();
					retval[i] = JEV_DiskDeviceFactory.Create(easyObj, true);

		  		}
		
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR ("Exception generated in method GetAlertableDiskList obtaining return result", "GetAlertableDiskList");
				throw ex;
			}		
		}
		 
  		return retval;
	}
	
	/**
	 * Calls GetFRMUpgrade and wraps the single returned object through JEV_FRMUpgradeFactory.
	 * EV_HasFRMUpgrade reaches the same type as an array through an association.
	 */
	public com.emc.navisphere.gui.wrappers.JEV_FRMUpgrade GetFRMUpgrade( )
			throws Exception
	{
		JEV_FRMUpgrade retval = null; 

		//Begin Input Parameters:
    	INaviActualParameter parlist[] = new INaviActualParameter[0];
  		//End Input Parameters

		ParamArrayList outArguments = new ParamArrayList( );
		//Execute Method
		INaviValue retVal = _naviObject.executeMethod("GetFRMUpgrade", parlist, outArguments);
		//Parse Return Value
		if ( retVal != null )
		{
			try
			{ 
				INaviObject easyObj = retVal.getAsObject();
				retval = JEV_FRMUpgradeFactory.Create( easyObj , true );
		
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR ("Exception generated in method GetFRMUpgrade obtaining return result", "GetFRMUpgrade");
				throw ex;
			}		
		}
		 
  		return retval;
	}

	/**
	 * Sends poolKey and reads the reply with getAsUInt64. It returns 0 when nothing comes back, so
	 * a 0 alone does not show whether a value was returned.
	 */
	public long GetSubscribedCapacityForPool(String poolKey)
			throws Exception 
	{
		long retval = 0; 

		//Begin Input Parameters:
 		Param par0 = new Param("poolKey", poolKey);
    	INaviActualParameter parlist[] = new INaviActualParameter[1];
   		parlist[0] = par0;
  		//End Input Parameters

		ParamArrayList outArguments = new ParamArrayList( );
		//Execute Method
		INaviValue retVal = _naviObject.executeMethod("GetSubscribedCapacityForPool", parlist, outArguments);
		//Parse Return Value
		if ( retVal != null )
		{
			try
			{ 
				retval = retVal.getAsUInt64();
		
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR ("Exception generated in method GetSubscribedCapacityForPool obtaining return result", "GetSubscribedCapacityForPool");
				throw ex;
			}		
		}
		 
  		return retval;
	}

	/**
	 * Sends poolKey and wwn to ClearMigratedMLUList and returns the JEV_ERROR reply or null; the
	 * MigratedMLUList property and GetMigratedMLUList are the read side.
	 */
	public com.emc.navisphere.gui.wrappers.JEV_ERROR ClearMigratedMLUList(	String poolKey, String wwn)
    		throws Exception
    {
    	JEV_ERROR retval = null; 

    	//Begin Input Parameters:
     	Param par0 = new Param("poolKey", poolKey);
    	Param par1 = new Param("wwn", wwn);
    	INaviActualParameter parlist[] = new INaviActualParameter[2];
   		parlist[0] = par0;
       	parlist[1] = par1;
  		//End Input Parameters

    	ParamArrayList outArguments = new ParamArrayList( );
    	//Execute Method
    	INaviValue retVal = _naviObject.executeMethod("ClearMigratedMLUList", parlist, outArguments);
    	//Parse Return Value
    	if ( retVal != null )
    	{
 			try
 			{ 
 				Object easyObj = WrapperUtility.CopyObjectFromValue( retVal, "EV_ERROR");
 				retval = com.emc.navisphere.gui.wrappers.JEV_ERRORFactory.Create( easyObj , true );
 		
 			}
 			catch (Exception ex)
			{
				JNfxLog.ERROR ("Exception generated in method ClearMigratedMLUList obtaining return result", "ClearMigratedMLUList");
				throw ex;
			}		
 		}
 		
    	return retval;
    }
    
    /**
     * Calls GetMigratedMLUList with no inputs and converts each element with getAsString. This is
     * a remote method call, separate from the MigratedMLUList property getter near the top.
     */
    public String[] GetMigratedMLUList()
                throws Exception {

        String retval[] = null;
		
        //Begin Input Parameters:
        INaviActualParameter parlist[] = new INaviActualParameter[0];
        // End Input Parameters
		
        ParamArrayList outArguments = new ParamArrayList();

        //Execute Method
        INaviValue retVal = _naviObject.executeMethod("GetMigratedMLUList", parlist, outArguments);

        //Parse Return Value
        if (retVal != null) {
            try {
                INaviValue[] easyObjArray = retVal.getAsArray();
                int arraySize = easyObjArray.length;
                retval = new String[arraySize];
                for (int i = 0; i < arraySize; i++) {
                    retval[i] = easyObjArray[i].getAsString();
                }
            } catch (Exception ex) {
				JNfxLog.ERROR ("Exception generated in method GetMigratedMLUList obtaining return result", "GetMigratedMLUList");
				throw ex;
			}		
        }

        return retval;
    }
    
    /**
     * Sends poolKey and three dedup settings, and returns the reply as a long through getAsUInt,
     * or 0 when no value comes back. The wire names differ from the Java names: isDedupEnabled
     * goes as dedupEnabled, dedupMLUSpacePercentThreshold as dedupPercentageThreshold and
     * dedupMLUFileLimit as dedupCountThreshold.
     */
    public long GetLighterMLUOwner(	String poolKey, boolean isDedupEnabled, long dedupMLUSpacePercentThreshold, long dedupMLUFileLimit)
    		throws Exception
    {
    	long retval = 0; 

    	//Begin Input Parameters:
     	Param par0 = new Param("poolKey", poolKey);
    	Param par1 = new Param("dedupEnabled", isDedupEnabled);
    	Param par2 = new Param("dedupPercentageThreshold", dedupMLUSpacePercentThreshold);
    	Param par3 = new Param("dedupCountThreshold", dedupMLUFileLimit);
    	INaviActualParameter parlist[] = new INaviActualParameter[4];
   		parlist[0] = par0;
    	parlist[1] = par1;
    	parlist[2] = par2;
    	parlist[3] = par3;
   	//End Input Parameters

    	ParamArrayList outArguments = new ParamArrayList( );
    	//Execute Method
    	INaviValue retVal = _naviObject.executeMethod("GetLighterMLUOwner", parlist, outArguments);
    	//Parse Return Value
    	if ( retVal != null )
    	{
 			try
 			{ 
 		       retval = retVal.getAsUInt();
 		
 			}
 			catch (Exception ex)
			{
				JNfxLog.ERROR ("Exception generated in method GetLighterMLUOwner obtaining return result", "GetLighterMLUOwner");
				throw ex;
			}		
 		}
   		 
    	return retval;
    }

	/**
	 * Sends the number under the name luNumber, not internalFSLNumber, and wraps the reply through
	 * JEV_InternalFSLFactory.
	 */
	public com.emc.navisphere.gui.wrappers.JEV_InternalFSL GetInternalFSLByNumber( long internalFSLNumber )
			throws Exception
	{
    	JEV_InternalFSL retval = null; 

    	//Begin Input Parameters:
	 	Param par0 = new Param("luNumber", internalFSLNumber);
    	INaviActualParameter parlist[] = new INaviActualParameter[1];
    	parlist[0] = par0;
  		//End Input Parameters

    	ParamArrayList outArguments = new ParamArrayList( );
    	//Execute Method
    	INaviValue retVal = _naviObject.executeMethod("GetInternalFSLByNumber", parlist, outArguments);
    	//Parse Return Value
    	if ( retVal != null )
    	{
 			try
 			{ 
 				INaviObject easyObj = retVal.getAsObject();
 				retval = JEV_InternalFSLFactory.Create( easyObj , true );
 		
 			}
 			catch (Exception ex)
			{
				JNfxLog.ERROR ("Exception generated in method GetInternalFSLByNumber obtaining return result", "GetInternalFSLByNumber");
				throw ex;
			}		
 		}
 		
    	return retval;
	}
	
	/**
	 * Calls GetInternalFSLByNumberA with the same luNumber parameter and conversion.
	 */
	public com.emc.navisphere.gui.wrappers.JEV_InternalFSL GetInternalFSLByNumberA( long internalFSLNumber )
			throws Exception
    {
    	JEV_InternalFSL retval = null; 

	   	//Begin Input Parameters:
	 	Param par0 = new Param("luNumber", internalFSLNumber);
    	INaviActualParameter parlist[] = new INaviActualParameter[1];
    	parlist[0] = par0;
  		//End Input Parameters

    	ParamArrayList outArguments = new ParamArrayList( );
    	//Execute Method
    	INaviValue retVal = _naviObject.executeMethod("GetInternalFSLByNumberA", parlist, outArguments);
    	//Parse Return Value
    	if ( retVal != null )
    	{
 			try
 			{ 
 				INaviObject easyObj = retVal.getAsObject();
 				retval = JEV_InternalFSLFactory.Create( easyObj , true );
 		
 			}
 			catch (Exception ex)
			{
				JNfxLog.ERROR ("Exception generated in method GetInternalFSLByNumberA obtaining return result", "GetInternalFSLByNumberA");
				throw ex;
			}		
 		}
    	return retval;
    }
    
    
    /**
     * Sends internalFSLWWN and returns a JEV_InternalFSL, or null.
     */
    public com.emc.navisphere.gui.wrappers.JEV_InternalFSL GetInternalFSLByWWN( String internalFSLWWN )
            throws Exception
    {
    	JEV_InternalFSL retval = null; 

	   	//Begin Input Parameters:
    	Param par0 = new Param("internalFSLWWN", internalFSLWWN);
    	INaviActualParameter parlist[] = new INaviActualParameter[1];
    	parlist[0] = par0;
  		//End Input Parameters

    	ParamArrayList outArguments = new ParamArrayList( );
    	//Execute Method
    	INaviValue retVal = _naviObject.executeMethod("GetInternalFSLByWWN", parlist, outArguments);
    	//Parse Return Value
    	if ( retVal != null )
    	{
 			try
 			{ 
 				INaviObject easyObj = retVal.getAsObject();
 				retval = JEV_InternalFSLFactory.Create( easyObj , true );
 		
 			}
 			catch (Exception ex)
			{
				JNfxLog.ERROR ("Exception generated in method GetInternalFSLByWWN obtaining return result", "GetInternalFSLByWWN");
				throw ex;
			}		
 		}
        
    	return retval;
    }

// Methods that fetch disk assignments and disk devices from the subsystem, and methods that
// look up the objects associated with it, returning them as typed arrays.

    public JEV_DiskAssignment[]
        GetDiskAssignmentList()
        throws Exception
    {
        // Calls GetDiskAssignmentList with no inputs and wraps each element through
        // JEV_DiskAssignmentFactory; null means no reply at all.
        JEV_DiskAssignment ret[] = null;

        INaviActualParameter params[] = null;
        // The null initializer is replaced at once by a zero-length array, so executeMethod
        // receives a non-null input list here.
        params = new INaviActualParameter[0];

        ParamArrayList outParams = new ParamArrayList();
        INaviValue val = _naviObject.executeMethod(
                        "GetDiskAssignmentList", params, outParams);

        if (val != null)
        {
            // Marshall the result
            try 
            {
                INaviValue vals[] = val.getAsArray();
                int len = vals.length;
                ret = new JEV_DiskAssignment[len];
                for (int i = 0; i < len; i++)
                {
                    ret[i] = JEV_DiskAssignmentFactory.Create(vals[i].getAsObject(), true);
                }
            }
            catch (Exception exception)
            {
                JNfxLog.ERROR("Exception generated in method GetDiskAssignmentList obtaining return result", "GetDiskAssignmentList");
                throw exception;
            }

        }

        return ret;
    }

    /**
     * Sends the old disk, the new disk and the parent cabinet by instance name under the names
     * pOld, pNew and parentDAE, and refreshes slot 0 of each array from any returned output of the
     * same name. Each array needs a non-null first element, since all three are dereferenced
     * before the call.
     */
    public void
        DeltaUpdateDiskAssignmentDict(
                        JEV_DiskDevice oldDiskDevice[] /* in, out */, 
                        JEV_DiskDevice newDiskDevice[] /* in, out */, 
                        JEV_Cabinet parentDAE[] /* in, out */
                        )
        throws Exception
    {
        Param oldDiskDeviceParam = new Param("pOld", oldDiskDevice[0].getNaviObject().getInstanceName());
        Param newDiskDeviceParam = new Param("pNew", newDiskDevice[0].getNaviObject().getInstanceName());
        Param parentDAEParam = new Param("parentDAE", parentDAE[0].getNaviObject().getInstanceName());
        INaviActualParameter params[] = { oldDiskDeviceParam, newDiskDeviceParam, parentDAEParam };

        ParamArrayList outParams = new ParamArrayList();
        // The return value is not kept; only the output parameters are used afterwards.
        _naviObject.executeMethod(
                        "DeltaUpdateDiskAssignmentDict", params, outParams);

        INaviActualParameter actualParams[] = new INaviActualParameter[outParams.size()];
        actualParams = (INaviActualParameter[]) outParams.toArray(actualParams);

        int len = actualParams.length;
        for (int i = 0; i < len; i++)
        {
            if (actualParams[i] != null)
            {
                if (actualParams[i].getName().compareTo("pOld") == 0)
                {
                    try
                    {
                        if (actualParams[i].getValue().getType().isArray())
                        {
                            INaviValue tmp[] = actualParams[i].getValue().getAsArray();
                            if (tmp != null && tmp.length > 0)
                                oldDiskDevice[0] = JEV_DiskDeviceFactory.Create(actualParams[i].getValue().getAsArray()[0].getAsObject(), true);
                        }
                        else
                        {
                            oldDiskDevice[0] = JEV_DiskDeviceFactory.Create(actualParams[i].getValue().getAsObject(), true);
                        }
                    }
                    catch (Exception exception)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter pOld in method DeltaUpdateDiskAssignmentDict", "DeltaUpdateDiskAssignmentDict");
                        // oldDiskDevice[0] is cleared before the rethrow, and later entries in the
                        // loop are not processed, so newDiskDevice[0] and parentDAE[0] may still
                        // hold the caller's wrappers.
                        oldDiskDevice[0] = null;
                        throw exception;
                    }
                }
                if (actualParams[i].getName().compareTo("pNew") == 0)
                {
                    try
                    {
                        if (actualParams[i].getValue().getType().isArray())
                        {
                            INaviValue tmp[] = actualParams[i].getValue().getAsArray();
                            if (tmp != null && tmp.length > 0)
                                newDiskDevice[0] = JEV_DiskDeviceFactory.Create(actualParams[i].getValue().getAsArray()[0].getAsObject(), true);
                        }
                        else
                        {
                            newDiskDevice[0] = JEV_DiskDeviceFactory.Create(actualParams[i].getValue().getAsObject(), true);
                        }
                    }
                    catch (Exception exception)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter pNew in method DeltaUpdateDiskAssignmentDict", "DeltaUpdateDiskAssignmentDict");
                        newDiskDevice[0] = null;
                        throw exception;
                    }
                }
                if (actualParams[i].getName().compareTo("parentDAE") == 0)
                {
                    try
                    {
                        if (actualParams[i].getValue().getType().isArray())
                        {
                            INaviValue tmp[] = actualParams[i].getValue().getAsArray();
                            if (tmp != null && tmp.length > 0)
                                parentDAE[0] = JEV_CabinetFactory.Create(actualParams[i].getValue().getAsArray()[0].getAsObject(), true);
                        }
                        else
                        {
                            parentDAE[0] = JEV_CabinetFactory.Create(actualParams[i].getValue().getAsObject(), true);
                        }
                    }
                    catch (Exception exception)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter parentDAE in method DeltaUpdateDiskAssignmentDict", "DeltaUpdateDiskAssignmentDict");
                        parentDAE[0] = null;
                        throw exception;
                    }
                }
            }
        }

    }

    /**
     * Sends driveType, capacity, the MB-or-block flag and physicalSector, and wraps each returned
     * element as a JEV_DiskDevice. capacity uses the three-argument Param constructor, the form
     * the bind calls use for StripeCount.
     */
    public JEV_DiskDevice[]
        GetDisksByTypeCap(
                long driveType, 
                long capacity, 
                boolean trueMBfalseBlock, 
                long physicalSector
                )
        throws Exception
    {
        JEV_DiskDevice ret[] = null;

        Param driveTypeParam = new Param("driveType", driveType);
        Param capacityParam = new Param("capacity", capacity, true);
        Param trueMBfalseBlockParam = new Param("trueMBfalseBlock", trueMBfalseBlock);
        Param physicalSectorParam = new Param("physicalSector", physicalSector);
        INaviActualParameter params[] = { driveTypeParam, capacityParam, trueMBfalseBlockParam, physicalSectorParam };

        ParamArrayList outParams = new ParamArrayList();
        INaviValue val = _naviObject.executeMethod(
                        "GetDisksByTypeCap", params, outParams);

        if (val != null)
        {
            // Marshall the result
            try 
            {
                INaviValue vals[] = val.getAsArray();
                int len = vals.length;
                ret = new JEV_DiskDevice[len];
                for (int i = 0; i < len; i++)
                {
                    ret[i] = JEV_DiskDeviceFactory.Create(vals[i].getAsObject(), true);
                }
            }
            catch (Exception exception)
            {
                JNfxLog.ERROR("Exception generated in method GetDisksByTypeCap obtaining return result", "GetDisksByTypeCap");
                throw exception;
            }

        }

        return ret;
    }

    /**
     * Runs an associators query from this subsystem along EV_HasSP for EV_SPDevice objects, asking
     * for the given properties, and wraps each result with the same property list. Returns null,
     * not an empty array, when nothing is associated; no exception is declared and nothing is
     * logged here.
     */
    public JEV_SPDevice[] EV_HasSP(String properties[])
    {
        JEV_SPDevice ret[] = null;
        INaviObject objs[] = null;
        // CIMAPI.NaviValuesToNaviObjects turns the query result into objects; a null or empty
        // result skips the wrapping below.
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasSP", "EV_SPDevice", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_SPDevice[len];
            for (int i = 0; i < len; i++)
            {
                // Each wrapper is created with the requested properties array instead of the true
                // flag that the method-call lookups pass.
                ret[i] = JEV_SPDeviceFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    /**
     * Same steps as EV_HasSP along EV_HasLUN for EV_LUN objects, wrapped as JEV_LUN; returns null
     * when none are found.
     */
    public JEV_LUN[] EV_HasLUN(String properties[])
    {
        JEV_LUN ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasLUN", "EV_LUN", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_LUN[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_LUNFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    /**
     * Association EV_HasLU for EV_LU objects, wrapped through JEV_LUFactory with the requested
     * properties; returns null when none are found.
     */
    public JEV_LU[] EV_HasLU(String properties[])
    {
        JEV_LU ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasLU", "EV_LU", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_LU[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_LUFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    /**
     * Association query for EV_LU objects along the association named in the call; returns null
     * when nothing is associated.
     */
    public JEV_LU[] EV_HasCelerraDevice(String properties[])
    {
        JEV_LU ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasCelerraDevice", "EV_LU", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_LU[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_LUFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    /**
     * Association EV_HasLUList for EV_LU objects; GetLUList gives a list of the same type through
     * a method call instead.
     */
    public JEV_LU[] EV_HasLUList(String properties[])
    {
        JEV_LU ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasLUList", "EV_LU", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_LU[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_LUFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    /**
     * List form of the device association, returning JEV_LU wrappers, or null when there are none.
     */
    public JEV_LU[] EV_HasCelerraDeviceList(String properties[])
    {
        JEV_LU ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasCelerraDeviceList", "EV_LU", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_LU[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_LUFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    /**
     * Association EV_HasLUNList for EV_LUN objects, or null when empty.
     */
    public JEV_LUN[] EV_HasLUNList(String properties[])
    {
        JEV_LUN ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasLUNList", "EV_LUN", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_LUN[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_LUNFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    /**
     * Association EV_HasMLUList for EV_MLU objects, each wrapped with the requested properties.
     */
    public JEV_MLU[] EV_HasMLUList(String properties[])
    {
        JEV_MLU ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasMLUList", "EV_MLU", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_MLU[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_MLUFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    /**
     * Association EV_HasThinLUList for EV_ThinLU objects; returns null rather than an empty array
     * when none are found.
     */
    public JEV_ThinLU[] EV_HasThinLUList(String properties[])
    {
        JEV_ThinLU ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasThinLUList", "EV_ThinLU", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_ThinLU[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_ThinLUFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    /**
     * Association EV_HasDLUList for EV_DLU objects, wrapped through JEV_DLUFactory.
     */
    public JEV_DLU[] EV_HasDLUList(String properties[])
    {
        JEV_DLU ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasDLUList", "EV_DLU", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_DLU[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_DLUFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    /**
     * Association EV_HasSnapLUList for EV_SnapLU objects; GetSnapLUList reaches the same type
     * through a method call.
     */
    public JEV_SnapLU[] EV_HasSnapLUList(String properties[])
    {
        JEV_SnapLU ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasSnapLUList", "EV_SnapLU", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_SnapLU[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_SnapLUFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    /**
     * Association EV_HasAlertableMLUList for EV_MLU objects.
     */
    public JEV_MLU[] EV_HasAlertableMLUList(String properties[])
    {
        JEV_MLU ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasAlertableMLUList", "EV_MLU", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_MLU[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_MLUFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    /**
     * Association EV_HasInternalLUList for EV_InternalLUN objects; the association name says LU
     * while the result class is EV_InternalLUN.
     */
    public JEV_InternalLUN[] EV_HasInternalLUList(String properties[])
    {
        JEV_InternalLUN ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasInternalLUList", "EV_InternalLUN", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_InternalLUN[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_InternalLUNFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    /**
     * Association EV_HasConcreteLU for EV_ConcreteLU objects.
     */
    public JEV_ConcreteLU[] EV_HasConcreteLU(String properties[])
    {
        JEV_ConcreteLU ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasConcreteLU", "EV_ConcreteLU", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_ConcreteLU[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_ConcreteLUFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    /**
     * Association EV_HasMLU for EV_MLU objects, separate from the EV_HasMLUList association above.
     */
    public JEV_MLU[] EV_HasMLU(String properties[])
    {
        JEV_MLU ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasMLU", "EV_MLU", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_MLU[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_MLUFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    /**
     * Association EV_HasInternalLUN for EV_InternalLUN objects, separate from
     * EV_HasInternalLUList.
     */
    public JEV_InternalLUN[] EV_HasInternalLUN(String properties[])
    {
        JEV_InternalLUN ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasInternalLUN", "EV_InternalLUN", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_InternalLUN[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_InternalLUNFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    /**
     * Association EV_HasSLU for EV_SLU objects, wrapped through JEV_SLUFactory.
     */
    public JEV_SLU[] EV_HasSLU(String properties[])
    {
        JEV_SLU ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasSLU", "EV_SLU", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_SLU[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_SLUFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    /**
     * Association EV_HasCacheDirtyLuns for EV_LUN objects; GetCacheDirtyLuns gives the method-call
     * form.
     */
    public JEV_LUN[] EV_HasCacheDirtyLuns(String properties[])
    {
        JEV_LUN ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasCacheDirtyLuns", "EV_LUN", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_LUN[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_LUNFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    /**
     * Association EV_HasRAIDXX for EV_RAIDXX objects, wrapped through JEV_RAIDXXFactory.
     */
    public JEV_RAIDXX[] EV_HasRAIDXX(String properties[])
    {
        JEV_RAIDXX ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasRAIDXX", "EV_RAIDXX", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_RAIDXX[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_RAIDXXFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    /**
     * Association EV_HasAlertableDiskList for EV_DiskDevice objects; GetAlertableDiskList gives
     * the method-call form.
     */
    public JEV_DiskDevice[] EV_HasAlertableDiskList(String properties[])
    {
        JEV_DiskDevice ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasAlertableDiskList", "EV_DiskDevice", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_DiskDevice[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_DiskDeviceFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    /**
     * Association EV_HasFRMUpgrade for EV_FRMUpgrade objects, returned as an array even though
     * GetFRMUpgrade returns a single wrapper.
     */
    public JEV_FRMUpgrade[] EV_HasFRMUpgrade(String properties[])
    {
        JEV_FRMUpgrade ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasFRMUpgrade", "EV_FRMUpgrade", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_FRMUpgrade[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_FRMUpgradeFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    /**
     * Association EV_HasInternalFSLList for EV_InternalFSL objects.
     */
    public JEV_InternalFSL[] EV_HasInternalFSLList(String properties[])
    {
        JEV_InternalFSL ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasInternalFSLList", "EV_InternalFSL", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_InternalFSL[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_InternalFSLFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    /**
     * Association EV_HasDiskAssignmentList for EV_DiskAssignment objects; GetDiskAssignmentList
     * gives the method-call form.
     */
    public JEV_DiskAssignment[] EV_HasDiskAssignmentList(String properties[])
    {
        JEV_DiskAssignment ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasDiskAssignmentList", "EV_DiskAssignment", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_DiskAssignment[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_DiskAssignmentFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    /**
     * Association EV_HasDiskAssignment for EV_DiskAssignment objects, separate from the list
     * association above; returns null when none are found.
     */
    public JEV_DiskAssignment[] EV_HasDiskAssignment(String properties[])
    {
        JEV_DiskAssignment ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasDiskAssignment", "EV_DiskAssignment", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_DiskAssignment[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_DiskAssignmentFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

}
