package com.emc.navisphere.gui.wrappers;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

/** Property accessors for storage processor subsystem settings, LUN and LU counts,
 * cache and watermark values, and feature flags.
 * Each accessor tests the property, reads it from the underlying naviObject, and logs
 * and rethrows any failure. */
public class  JEV_SPSubsystemAuto extends JEV_Subsystem {

	/**
	 * The four constructors only pass their arguments to JEV_Subsystem, so whatever force and
	 * propertyNames do is decided there.
	 */
	public  JEV_SPSubsystemAuto(INaviObject naviObject) {
		super(naviObject);
	}

	public  JEV_SPSubsystemAuto(INaviObject naviObject, 
						 boolean force) {
		super(naviObject, force);
	}

	public  JEV_SPSubsystemAuto(INaviObject naviObject, 
						 String[] propertyNames) {
		super(naviObject, propertyNames);
	}

	public  JEV_SPSubsystemAuto(INaviObject naviObject, 
						boolean force,
						 String[] propertyNames) {
		super(naviObject, force, propertyNames);
	}

	/**
	 * Every numeric accessor in this class follows the same pattern: testProperty first, then a
	 * getAsUInt read inside a try block that logs and rethrows any failure.
	 */
	public  long      NumberOfSPs()
					throws Exception {
	    // The 0L is never returned. The read either overwrites it or throws. The false and
	    // "unavailable" initial values in the other accessors work the same way.
	    long       value = 0L;
		// testProperty is called outside the try block. An exception it throws reaches the caller
		// without the ERROR log line below.
		testProperty("NumberOfSPs");
		try {
		    value = _naviObject.getPropertyByName("NumberOfSPs").getValue().getAsUInt();
		}
		catch(Exception e) {
			// The message and the second argument name EV_SPSubsystem, not this class. Log
			// searches for failures from this class must use that string. The same text appears in
			// every accessor here.
			JNfxLog.ERROR("Exception detected obtaining property NumberOfSPs in class EV_SPSubsystem","EV_SPSubsystem");
			// The original exception is rethrown unchanged, so callers see the same type as the
			// navi layer raised. Nothing is wrapped or swallowed.
			throw e;
		}
		return value;
	}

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
	 * This method turns an array property into a String array with one entry per element, in the
	 * same order. An empty array gives a zero-length result, not null.
	 */
	public  String[]     RetrieveSourceSnapLuWWNList()
					throws Exception {
		INaviValue[] values  = null;
		testProperty("RetrieveSourceSnapLuWWNList");
		try {
		    // If getAsArray returns null, values.length throws a NullPointerException. That
		    // exception is caught, logged and rethrown like any other read failure.
		    values  = _naviObject.getPropertyByName("RetrieveSourceSnapLuWWNList").getValue().getAsArray();
		    int nv  = values.length;
		    String[]     vals = new String[nv];
		    // If any element's getAsString fails, the partly filled array is dropped and the
		    // exception propagates. Callers never get a partial list.
		    for (int i = 0; i < nv; i++)
			    vals[i] = values[i].getAsString();
			// The return sits inside the try, so there is no fallback value after the catch. Every
			// path either returns the converted array or throws.
			return vals;
		}
		catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property RetrieveSourceSnapLuWWNList in class EV_SPSubsystem","EV_SPSubsystem");
			throw e;
		}
	}

	/**
	 * This uses the same array-to-String conversion as RetrieveSourceSnapLuWWNList. Empty input
	 * gives an empty array, and a null array or a failing element is logged and rethrown.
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
	 * This reads the state as a number. WriteCacheStateAsString reads a separate property, so the
	 * two are fetched independently and may come from different reads.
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

	public  String     WriteCacheStateAsString()
					throws Exception {
		// The "unavailable" default only covers a read that returns normally. When the read fails,
		// the exception propagates and this value is not returned.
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
	 * This is the third array property read with the identical element-by-element getAsString
	 * conversion. A change to the conversion rule has to be made in all three places.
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

}
