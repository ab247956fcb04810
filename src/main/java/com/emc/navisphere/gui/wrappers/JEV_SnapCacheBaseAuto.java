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
 * This JEV_SnapCacheBaseAuto object defines state and methods for a JNaviObject
 * object of class EV_SnapCacheBase.
 */

public class JEV_SnapCacheBaseAuto extends JEV_Object {

    /**
     * Construct object
     * 
     * @param obj
     *            The naviObject that defines this object
     */
    public JEV_SnapCacheBaseAuto(INaviObject obj) {
	// All four constructors only delegate to JEV_Object; the fetch flag and the propertiesToFetch
	// list are handled there.
	super(obj);
    }

    /**
     * Construct object
     * 
     * @param obj
     *            The naviObject that defines this object
     * @param fetch
     *            Should properties be fetched
     */
    public JEV_SnapCacheBaseAuto(INaviObject obj, boolean fetch) {
	super(obj, fetch);
    }

    /**
     * Construct object
     * 
     * @param obj
     *            The naviObject that defines this object
     * @param propertiesToFetch
     *            List of properties to fetch
     */
    public JEV_SnapCacheBaseAuto(INaviObject obj, String propertiesToFetch[]) {
	super(obj, propertiesToFetch);
    }

    /**
     * Construct object
     * 
     * @param obj
     *            The naviObject that defines this object
     * @param fetch
     *            Should properties be fetched
     * @param propertiesToFetch
     *            List of properties to fetch
     */
    public JEV_SnapCacheBaseAuto(INaviObject obj, boolean fetch,
	    String propertiesToFetch[]) {
	super(obj, fetch, propertiesToFetch);
    }

    /**
     * Get the value of property SPSuffix
     * 
     * @return Return value of property SPSuffix
     */
    public long SPSuffix() throws Exception {
	// The initial 0 never reaches a caller. Every failure in the try is rethrown, so the method
	// returns only after getAsUInt has assigned rc.
	long rc = (long) 0;
	String sPropertyName = "SPSuffix";
	// testProperty runs before the try, so if it throws, nothing is logged here and the exception
	// goes straight to the caller. The name it checks must match the one looked up below, since
	// both use sPropertyName.
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    // The result of getAsUInt is kept in a long, and every getter here that calls getAsUInt
	    // returns long.
	    rc = val.getAsUInt();
	} catch (Exception e) {
	    // Logging and then rethrowing leaves the caller with the original exception. All property
	    // getters log under the one tag EV_SnapCacheBase, with the property name only in the
	    // message text.
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property ChunksUsedByDriver
     * 
     * @return Return value of property ChunksUsedByDriver
     */
    public double ChunksUsedByDriver() throws Exception {
	// Unlike the other chunk counts in this class, this one is read with getAsDouble and returned
	// as a double. Callers must not assume it is a whole number.
	double rc = (double) 0;
	String sPropertyName = "ChunksUsedByDriver";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsDouble();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property SPSuffixAsString
     * 
     * @return Return value of property SPSuffixAsString
     */
    public String SPSuffixAsString() throws Exception {
	// "unavailable" is never returned from this getter, since every failed read rethrows. Only
	// GetLUWWNAt can hand that text to a caller.
	String rc = "unavailable";
	String sPropertyName = "SPSuffixAsString";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsString();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property IsValid
     * 
     * @return Return value of property IsValid
     */
    public boolean IsValid() throws Exception {
	// False is not a fallback for a failed read; such a read throws instead. A returned false came
	// from getAsBool.
	boolean rc = false;
	String sPropertyName = "IsValid";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsBool();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property SizeInChunks
     * 
     * @return Return value of property SizeInChunks
     */
    public long SizeInChunks() throws Exception {
	long rc = (long) 0;
	String sPropertyName = "SizeInChunks";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsUInt();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property SizeInBlocks
     * 
     * @return Return value of property SizeInBlocks
     */
    public long SizeInBlocks() throws Exception {
	long rc = (long) 0;
	String sPropertyName = "SizeInBlocks";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsUInt();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property SizeInKB
     * 
     * @return Return value of property SizeInKB
     */
    public long SizeInKB() throws Exception {
	long rc = (long) 0;
	String sPropertyName = "SizeInKB";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsUInt();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property SizeInMB
     * 
     * @return Return value of property SizeInMB
     */
    public long SizeInMB() throws Exception {
	long rc = (long) 0;
	String sPropertyName = "SizeInMB";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsUInt();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property SizeInGB
     * 
     * @return Return value of property SizeInGB
     */
    public long SizeInGB() throws Exception {
	long rc = (long) 0;
	String sPropertyName = "SizeInGB";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsUInt();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property SizeAsString
     * 
     * @return Return value of property SizeAsString
     */
    public String SizeAsString() throws Exception {
	// As in SPSuffixAsString, the "unavailable" start value is overwritten on success and never
	// returned on failure.
	String rc = "unavailable";
	String sPropertyName = "SizeAsString";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsString();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property SizeInTB
     * 
     * @return Return value of property SizeInTB
     */
    public long SizeInTB() throws Exception {
	long rc = (long) 0;
	String sPropertyName = "SizeInTB";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsUInt();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property FreeSpaceInChunks
     * 
     * @return Return value of property FreeSpaceInChunks
     */
    public long FreeSpaceInChunks() throws Exception {
	long rc = (long) 0;
	String sPropertyName = "FreeSpaceInChunks";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsUInt();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property FreeSpaceInBlocks
     * 
     * @return Return value of property FreeSpaceInBlocks
     */
    public long FreeSpaceInBlocks() throws Exception {
	long rc = (long) 0;
	String sPropertyName = "FreeSpaceInBlocks";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsUInt();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property FreeSpaceInKB
     * 
     * @return Return value of property FreeSpaceInKB
     */
    public long FreeSpaceInKB() throws Exception {
	long rc = (long) 0;
	String sPropertyName = "FreeSpaceInKB";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsUInt();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property FreeSpaceInMB
     * 
     * @return Return value of property FreeSpaceInMB
     */
    public long FreeSpaceInMB() throws Exception {
	long rc = (long) 0;
	String sPropertyName = "FreeSpaceInMB";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsUInt();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property FreeSpaceInGB
     * 
     * @return Return value of property FreeSpaceInGB
     */
    public long FreeSpaceInGB() throws Exception {
	long rc = (long) 0;
	String sPropertyName = "FreeSpaceInGB";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsUInt();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property FreeSpaceInTB
     * 
     * @return Return value of property FreeSpaceInTB
     */
    public long FreeSpaceInTB() throws Exception {
	long rc = (long) 0;
	String sPropertyName = "FreeSpaceInTB";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsUInt();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property DoubleSizeInKB
     * 
     * @return Return value of property DoubleSizeInKB
     */
    public double DoubleSizeInKB() throws Exception {
	// The Double* getters read their own properties with getAsDouble; nothing here derives them
	// from the long SizeIn* getters. A double and its long counterpart can therefore differ if the
	// two properties differ.
	double rc = (double) 0;
	String sPropertyName = "DoubleSizeInKB";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsDouble();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property DoubleSizeInMB
     * 
     * @return Return value of property DoubleSizeInMB
     */
    public double DoubleSizeInMB() throws Exception {
	double rc = (double) 0;
	String sPropertyName = "DoubleSizeInMB";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsDouble();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property DoubleSizeInGB
     * 
     * @return Return value of property DoubleSizeInGB
     */
    public double DoubleSizeInGB() throws Exception {
	double rc = (double) 0;
	String sPropertyName = "DoubleSizeInGB";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsDouble();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property DoubleSizeInTB
     * 
     * @return Return value of property DoubleSizeInTB
     */
    public double DoubleSizeInTB() throws Exception {
	double rc = (double) 0;
	String sPropertyName = "DoubleSizeInTB";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsDouble();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property DoubleFreeSpaceInKB
     * 
     * @return Return value of property DoubleFreeSpaceInKB
     */
    public double DoubleFreeSpaceInKB() throws Exception {
	double rc = (double) 0;
	String sPropertyName = "DoubleFreeSpaceInKB";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsDouble();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property DoubleFreeSpaceInMB
     * 
     * @return Return value of property DoubleFreeSpaceInMB
     */
    public double DoubleFreeSpaceInMB() throws Exception {
	double rc = (double) 0;
	String sPropertyName = "DoubleFreeSpaceInMB";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsDouble();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property DoubleFreeSpaceInGB
     * 
     * @return Return value of property DoubleFreeSpaceInGB
     */
    public double DoubleFreeSpaceInGB() throws Exception {
	double rc = (double) 0;
	String sPropertyName = "DoubleFreeSpaceInGB";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsDouble();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property DoubleFreeSpaceInTB
     * 
     * @return Return value of property DoubleFreeSpaceInTB
     */
    public double DoubleFreeSpaceInTB() throws Exception {
	double rc = (double) 0;
	String sPropertyName = "DoubleFreeSpaceInTB";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsDouble();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property PercentUsed
     * 
     * @return Return value of property PercentUsed
     */
    public long PercentUsed() throws Exception {
	// PercentUsed is read as a whole number, while AdjustedPercentUsed below is read as a double;
	// the two come from separate properties.
	long rc = (long) 0;
	String sPropertyName = "PercentUsed";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsUInt();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property AdjustedPercentUsed
     * 
     * @return Return value of property AdjustedPercentUsed
     */
    public double AdjustedPercentUsed() throws Exception {
	// Read as a double from its own property; nothing here computes it from PercentUsed.
	double rc = (double) 0;
	String sPropertyName = "AdjustedPercentUsed";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsDouble();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property NumberOfActiveSessions
     * 
     * @return Return value of property NumberOfActiveSessions
     */
    public long NumberOfActiveSessions() throws Exception {
	long rc = (long) 0;
	String sPropertyName = "NumberOfActiveSessions";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsUInt();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property SimulatedCacheUsageInChunks
     * 
     * @return Return value of property SimulatedCacheUsageInChunks
     */
    public long SimulatedCacheUsageInChunks() throws Exception {
	// The SimulatedCacheUsage* getters are separate properties, read as long, just like the
	// live-usage getters above.
	long rc = (long) 0;
	String sPropertyName = "SimulatedCacheUsageInChunks";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsUInt();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property SimulatedCacheUsageInBlocks
     * 
     * @return Return value of property SimulatedCacheUsageInBlocks
     */
    public long SimulatedCacheUsageInBlocks() throws Exception {
	long rc = (long) 0;
	String sPropertyName = "SimulatedCacheUsageInBlocks";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsUInt();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property SimulatedCacheUsageInKB
     * 
     * @return Return value of property SimulatedCacheUsageInKB
     */
    public long SimulatedCacheUsageInKB() throws Exception {
	long rc = (long) 0;
	String sPropertyName = "SimulatedCacheUsageInKB";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsUInt();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property SimulatedCacheUsageInMB
     * 
     * @return Return value of property SimulatedCacheUsageInMB
     */
    public long SimulatedCacheUsageInMB() throws Exception {
	long rc = (long) 0;
	String sPropertyName = "SimulatedCacheUsageInMB";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsUInt();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property SimulatedCacheUsageInGB
     * 
     * @return Return value of property SimulatedCacheUsageInGB
     */
    public long SimulatedCacheUsageInGB() throws Exception {
	long rc = (long) 0;
	String sPropertyName = "SimulatedCacheUsageInGB";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsUInt();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property SimulatedCacheUsageInTB
     * 
     * @return Return value of property SimulatedCacheUsageInTB
     */
    public long SimulatedCacheUsageInTB() throws Exception {
	long rc = (long) 0;
	String sPropertyName = "SimulatedCacheUsageInTB";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsUInt();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property DoubleSimulatedCacheUsageInKB
     * 
     * @return Return value of property DoubleSimulatedCacheUsageInKB
     */
    public double DoubleSimulatedCacheUsageInKB() throws Exception {
	// Double form of simulated usage, read from its own property with getAsDouble.
	double rc = (double) 0;
	String sPropertyName = "DoubleSimulatedCacheUsageInKB";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsDouble();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property DoubleSimulatedCacheUsageInMB
     * 
     * @return Return value of property DoubleSimulatedCacheUsageInMB
     */
    public double DoubleSimulatedCacheUsageInMB() throws Exception {
	double rc = (double) 0;
	String sPropertyName = "DoubleSimulatedCacheUsageInMB";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsDouble();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property DoubleSimulatedCacheUsageInGB
     * 
     * @return Return value of property DoubleSimulatedCacheUsageInGB
     */
    public double DoubleSimulatedCacheUsageInGB() throws Exception {
	double rc = (double) 0;
	String sPropertyName = "DoubleSimulatedCacheUsageInGB";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsDouble();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property DoubleSimulatedCacheUsageInTB
     * 
     * @return Return value of property DoubleSimulatedCacheUsageInTB
     */
    public double DoubleSimulatedCacheUsageInTB() throws Exception {
	double rc = (double) 0;
	String sPropertyName = "DoubleSimulatedCacheUsageInTB";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsDouble();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property SimulatedPercentUsed
     * 
     * @return Return value of property SimulatedPercentUsed
     */
    public long SimulatedPercentUsed() throws Exception {
	// Whole-number reading, kept apart from AdjustedSimulatedPercentUsed, which is a separate
	// double property.
	long rc = (long) 0;
	String sPropertyName = "SimulatedPercentUsed";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsUInt();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property AdjustedSimulatedPercentUsed
     * 
     * @return Return value of property AdjustedSimulatedPercentUsed
     */
    public double AdjustedSimulatedPercentUsed() throws Exception {
	// Read as a double from its own property, not derived from SimulatedPercentUsed here.
	double rc = (double) 0;
	String sPropertyName = "AdjustedSimulatedPercentUsed";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsDouble();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property NumberOfLUs
     * 
     * @return Return value of property NumberOfLUs
     */
    public long NumberOfLUs() throws Exception {
	// NumberOfLUs is read independently of LUWWNList; nothing here makes the count match that
	// list's length.
	long rc = (long) 0;
	String sPropertyName = "NumberOfLUs";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsUInt();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property LUWWNList
     * 
     * @return Return value of property LUWWNList
     */
    public String[] LUWWNList() throws Exception {
	// On success this is never null; an empty property value gives a zero-length array. The null
	// start value cannot escape, because every failure rethrows.
	String rc[] = null;
	String sPropertyName = "LUWWNList";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    // If getAsArray yields null, av.length throws NullPointerException; the catch logs that
	    // and rethrows it like any other read failure.
	    INaviValue av[] = val.getAsArray();
	    int avl = av.length;
	    rc = new String[avl];
	    // A failure on any element abandons the partly filled array. Callers get either every
	    // element or an exception, never a short or partly null array.
	    for (int i = 0; i < avl; i++)
		rc[i] = av[i].getAsString();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property IsFaulted
     * 
     * @return Return value of property IsFaulted
     */
    public boolean IsFaulted() throws Exception {
	// False here comes from the property value only; a failed read throws rather than reporting
	// "not faulted".
	boolean rc = false;
	String sPropertyName = "IsFaulted";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsBool();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property IsTransitioning
     * 
     * @return Return value of property IsTransitioning
     */
    public boolean IsTransitioning() throws Exception {
	// A failed read throws rather than returning false, so false always comes from the property
	// value.
	boolean rc = false;
	String sPropertyName = "IsTransitioning";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    rc = val.getAsBool();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Get the value of property Status
     * 
     * @return Return value of property Status
     */
    public String[] Status() throws Exception {
	// Same all-or-nothing rule as LUWWNList: a full array, possibly of length zero, or an
	// exception.
	String rc[] = null;
	String sPropertyName = "Status";
	testProperty(sPropertyName);
	try {
	    INaviProperty prop = _naviObject.getPropertyByName(sPropertyName);
	    INaviValue val = prop.getValue();
	    INaviValue av[] = val.getAsArray();
	    int avl = av.length;
	    rc = new String[avl];
	    for (int i = 0; i < avl; i++)
		rc[i] = av[i].getAsString();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property "
		    + sPropertyName + " in class EV_SnapCacheBase",
		    "EV_SnapCacheBase");
	    throw e;
	}
	return (rc);
    }

    /**
     * Invoke method GetActiveSessions()
     * 
     * @return Return value from method call
     */
    public JEV_SnapSession[] GetActiveSessions() throws Exception {
	// The result stays null when executeMethod returns null. Callers must tell null (no return
	// value) apart from a zero-length array, which comes back when the call returns an empty
	// array.
	JEV_SnapSession JEV_SnapSession_array[] = null;

	String sMethodName = "GetActiveSessions";
	// A zero-length parameter array is passed because this method takes no inputs; the call still
	// needs a non-null array.
	INaviActualParameter aParams[] = new INaviActualParameter[0];
	ParamArrayList oParamArrayList = new ParamArrayList();
	// executeMethod sits outside the try block, so a failure of the remote call itself is neither
	// logged here nor caught; only converting the returned value into Java objects is wrapped. The
	// same split holds for every Get*, GetLU* and Update method in this class.
	INaviValue rv = _naviObject.executeMethod(sMethodName, aParams,
		oParamArrayList);

	// Obtain return value from method call
	if (rv != null) {
	    try {
		INaviValue av[] = rv.getAsArray();
		int avl = av.length;
		JEV_SnapSession_array = new JEV_SnapSession[avl];
		// One element that fails to convert discards the whole result, because the exception
		// leaves the loop and is rethrown.
		for (int i = 0; i < avl; i++)
		    JEV_SnapSession_array[i] = JEV_SnapSessionFactory.Create(av[i]
			    .getAsObject(), true);
	    } catch (Exception e) {
		// Unlike the property getters, failures here are logged under the method name as the tag.
		JNfxLog.ERROR("Exception generated in method " + sMethodName
			+ "obtaining return result", sMethodName);
		throw e;
	    }
	}
	return JEV_SnapSession_array;
    }

    /**
     * Invoke method GetSimulatedSessions()
     * 
     * @return Return value from method call
     */
    public JEV_SnapSession[] GetSimulatedSessions() throws Exception {
	// Same contract as GetActiveSessions: null when the call returns nothing, otherwise a complete
	// array.
	JEV_SnapSession JEV_SnapSession_array[] = null;

	String sMethodName = "GetSimulatedSessions";
	INaviActualParameter aParams[] = new INaviActualParameter[0];
	ParamArrayList oParamArrayList = new ParamArrayList();
	INaviValue rv = _naviObject.executeMethod(sMethodName, aParams,
		oParamArrayList);

	// Obtain return value from method call
	if (rv != null) {
	    try {
		INaviValue av[] = rv.getAsArray();
		int avl = av.length;
		JEV_SnapSession_array = new JEV_SnapSession[avl];
		// All-or-nothing, as in GetActiveSessions; a null executeMethod result leaves the array
		// null.
		for (int i = 0; i < avl; i++)
		    JEV_SnapSession_array[i] = JEV_SnapSessionFactory.Create(av[i]
			    .getAsObject(), true);
	    } catch (Exception e) {
		JNfxLog.ERROR("Exception generated in method " + sMethodName
			+ "obtaining return result", sMethodName);
		throw e;
	    }
	}
	return JEV_SnapSession_array;
    }

    /**
     * Invoke method GetPersistentSessions()
     * 
     * @return Return value from method call
     */
    public JEV_SnapSession[] GetPersistentSessions() throws Exception {
	// Same contract as GetActiveSessions: null when the call returns nothing, otherwise a complete
	// array.
	JEV_SnapSession JEV_SnapSession_array[] = null;

	String sMethodName = "GetPersistentSessions";
	INaviActualParameter aParams[] = new INaviActualParameter[0];
	ParamArrayList oParamArrayList = new ParamArrayList();
	INaviValue rv = _naviObject.executeMethod(sMethodName, aParams,
		oParamArrayList);

	// Obtain return value from method call
	if (rv != null) {
	    try {
		INaviValue av[] = rv.getAsArray();
		int avl = av.length;
		JEV_SnapSession_array = new JEV_SnapSession[avl];
		// All-or-nothing, as in GetActiveSessions; a null executeMethod result leaves the array
		// null.
		for (int i = 0; i < avl; i++)
		    JEV_SnapSession_array[i] = JEV_SnapSessionFactory.Create(av[i]
			    .getAsObject(), true);
	    } catch (Exception e) {
		JNfxLog.ERROR("Exception generated in method " + sMethodName
			+ "obtaining return result", sMethodName);
		throw e;
	    }
	}
	return JEV_SnapSession_array;
    }

    /**
     * Invoke method GetLUAt() with input parameters
     * 
     * @param whichLU
     *            Input parameter
     * 
     * @return Return value from method call
     */
    public JEV_LU GetLUAt(long whichLU) throws Exception {
	// Null is returned when executeMethod gives back null, so callers must check it before use.
	JEV_LU rc = null;
	// whichLU is forwarded as given, with no range check here. Any bound on the index is enforced
	// only by the callee.
	INaviActualParameter aParams = new Param("whichLU",
		whichLU);
	String sMethodName = "GetLUAt";
	INaviActualParameter aParams2[] = { aParams };
	ParamArrayList oParamArrayList = new ParamArrayList();
	INaviValue rv = _naviObject.executeMethod(sMethodName, aParams2,
		oParamArrayList);

	// Obtain return value from method call
	if (rv != null) {
	    try {
		// A conversion failure is logged and rethrown, so a caller never gets a half-built LU.
		rc = JEV_LUFactory.Create(rv.getAsObject(), true);
	    } catch (Exception e) {
		JNfxLog.ERROR("Exception generated in method " + sMethodName
			+ "obtaining return result", sMethodName);
		throw e;
	    }
	}
	return (rc);
    }

    /**
     * Invoke method GetLUWWNAt() with input parameters
     * 
     * @param whichLU
     *            Input parameter
     * 
     * @return Return value from method call
     */
    public String GetLUWWNAt(long whichLU) throws Exception {
	// "unavailable" is returned only when executeMethod gives back null. Callers that need to know
	// whether the lookup succeeded must compare against this text.
	String rc = "unavailable";
	INaviActualParameter aParams = new Param("whichLU",
		whichLU);
	String sMethodName = "GetLUWWNAt";
	// The single Param is wrapped in a one-element array because executeMethod takes an array of
	// parameters.
	INaviActualParameter aParams2[] = { aParams };
	ParamArrayList oParamArrayList = new ParamArrayList();
	INaviValue rv = _naviObject.executeMethod(sMethodName, aParams2,
		oParamArrayList);

	// Obtain return value from method call
	if (rv != null) {
	    try {
		// getAsString runs only for a non-null result; its failures are logged and rethrown.
		rc = rv.getAsString();
	    } catch (Exception e) {
		JNfxLog.ERROR("Exception generated in method " + sMethodName
			+ "obtaining return result", sMethodName);
		throw e;
	    }
	}
	return (rc);
    }

    /**
     * Invoke method GetLUList()
     * 
     * @return Return value from method call
     */
    public JEV_LU[] GetLUList() throws Exception {
	// Returns null when executeMethod gives back null; compare EV_HasLU, which also returns null
	// for an empty result.
	JEV_LU JEV_LU_array[] = null;

	String sMethodName = "GetLUList";
	INaviActualParameter aParams[] = new INaviActualParameter[0];
	ParamArrayList oParamArrayList = new ParamArrayList();
	INaviValue rv = _naviObject.executeMethod(sMethodName, aParams,
		oParamArrayList);

	// Obtain return value from method call
	if (rv != null) {
	    try {
		INaviValue av[] = rv.getAsArray();
		int avl = av.length;
		JEV_LU_array = new JEV_LU[avl];
		// A failing element discards the whole array. An empty result gives a zero-length array,
		// whereas EV_HasLU returns null for the same case.
		for (int i = 0; i < avl; i++)
		    JEV_LU_array[i] = JEV_LUFactory.Create(av[i].getAsObject(),
			    true);
	    } catch (Exception e) {
		JNfxLog.ERROR("Exception generated in method " + sMethodName
			+ "obtaining return result", sMethodName);
		throw e;
	    }
	}
	return JEV_LU_array;
    }

    /**
     * Invoke method GetLUWWNList()
     * 
     * @return Return value from method call
     */
    public String[] GetLUWWNList() throws Exception {
	String String_array[] = null;

	String sMethodName = "GetLUWWNList";
	INaviActualParameter aParams[] = new INaviActualParameter[0];
	ParamArrayList oParamArrayList = new ParamArrayList();
	INaviValue rv = _naviObject.executeMethod(sMethodName, aParams,
		oParamArrayList);

	// Obtain return value from method call
	if (rv != null) {
	    try {
		INaviValue av[] = rv.getAsArray();
		int avl = av.length;
		String_array = new String[avl];
		// All-or-nothing; an empty result gives a zero-length array, while a null executeMethod
		// result leaves the array null.
		for (int i = 0; i < avl; i++)
		    String_array[i] = av[i].getAsString();
	    } catch (Exception e) {
		JNfxLog.ERROR("Exception generated in method " + sMethodName
			+ "obtaining return result", sMethodName);
		throw e;
	    }
	}
	return String_array;
    }

    /**
     * Invoke method GetStatus()
     * 
     * @return Return value from method call
     */
    public String[] GetStatus() throws Exception {
	String String_array[] = null;

	String sMethodName = "GetStatus";
	INaviActualParameter aParams[] = new INaviActualParameter[0];
	ParamArrayList oParamArrayList = new ParamArrayList();
	INaviValue rv = _naviObject.executeMethod(sMethodName, aParams,
		oParamArrayList);

	// Obtain return value from method call
	if (rv != null) {
	    try {
		INaviValue av[] = rv.getAsArray();
		int avl = av.length;
		String_array = new String[avl];
		// Same rule as GetLUWWNList: null only when executeMethod returns null, otherwise a
		// complete array or an exception.
		for (int i = 0; i < avl; i++)
		    String_array[i] = av[i].getAsString();
	    } catch (Exception e) {
		JNfxLog.ERROR("Exception generated in method " + sMethodName
			+ "obtaining return result", sMethodName);
		throw e;
	    }
	}
	return String_array;
    }

    /**
     * Invoke method UpdateSnapCacheBase() with input parameters
     * 
     * @param updateSource
     *            Input parameter
     * 
     * @return Return value from method call
     */
    public boolean UpdateSnapCacheBase(JEV_SnapCacheBase updateSource)
	    throws Exception {
	// False is returned both when executeMethod gives back null and when the returned value is
	// false. A false result therefore does not by itself show that the callee refused the update.
	boolean rc = false;
	// updateSource must not be null, or this line throws before any remote call is made. Only its
	// instance name is sent, not its property values, so the callee has to resolve the source
	// object from that name.
	INaviActualParameter aParams = new Param("updateSource",
		updateSource.getNaviObject().getInstanceName());
	String sMethodName = "UpdateSnapCacheBase";
	INaviActualParameter aParams2[] = { aParams };
	ParamArrayList oParamArrayList = new ParamArrayList();
	INaviValue rv = _naviObject.executeMethod(sMethodName, aParams2,
		oParamArrayList);

	// Obtain return value from method call
	if (rv != null) {
	    try {
		// A failure to read the result as boolean is rethrown, not turned into false.
		rc = rv.getAsBool();
	    } catch (Exception e) {
		JNfxLog.ERROR("Exception generated in method " + sMethodName
			+ "obtaining return result", sMethodName);
		throw e;
	    }
	}
	return (rc);
    }

    /**
     * Obtain the EV_SnapSession instance(s) associated with this JEV_SnapCacheBase
     * instance through the EV_HasActiveSessions association.
     * 
     * @param propertiesToFetch
     *            List of properties to fetch for EV_SnapSession instances.
     * 
     * @return An array of JEV_SnapSession objects with the requested properties
     *         or null.
     */
    public JEV_SnapSession[] EV_HasActiveSessions(String propertiesToFetch[]) {
	// Association lookups return null both when the associators result is null and when it is
	// empty, never a zero-length array. This differs from GetActiveSessions, which can return an
	// empty array, so callers switching between the two must change their empty checks.
	JEV_SnapSession anAssocArray[] = null;

	// The same propertiesToFetch list is passed to associators and again to the factory for each
	// instance. Changing one call without the other would let the wrapper and the fetched instance
	// disagree on which properties are present.
	INaviObject p1[] = CIMAPI.NaviValuesToNaviObjects(_naviObject
		.associators("EV_HasActiveSessions", "EV_SnapSession", propertiesToFetch));
	// The null test must come before the length test; reversing them would throw
	// NullPointerException on a null result.
	if (p1 == null || p1.length == 0)
	    return anAssocArray;

	int p1l = p1.length;
	anAssocArray = new JEV_SnapSession[p1l];
	for (int i = 0; i < p1l; i++) {
	    anAssocArray[i] = JEV_SnapSessionFactory.Create(p1[i],
		    propertiesToFetch);
	}

	return anAssocArray;
    }
    /**
     * Obtain the EV_SnapSession instance(s) associated with this JEV_SnapCacheBase
     * instance through the EV_HasSimulatedSessions association.
     * 
     * @param propertiesToFetch
     *            List of properties to fetch for EV_SnapSession instances.
     * 
     * @return An array of JEV_SnapSession objects with the requested properties
     *         or null.
     */
    public JEV_SnapSession[] EV_HasSimulatedSessions(String propertiesToFetch[]) {
	// Same null-for-empty rule as EV_HasActiveSessions, and no checked exceptions are declared.
	JEV_SnapSession anAssocArray[] = null;

	INaviObject p1[] = CIMAPI.NaviValuesToNaviObjects(_naviObject
		.associators("EV_HasSimulatedSessions", "EV_SnapSession", propertiesToFetch));
	if (p1 == null || p1.length == 0)
	    return anAssocArray;

	int p1l = p1.length;
	anAssocArray = new JEV_SnapSession[p1l];
	for (int i = 0; i < p1l; i++) {
	    anAssocArray[i] = JEV_SnapSessionFactory.Create(p1[i],
		    propertiesToFetch);
	}

	return anAssocArray;
    }
    /**
     * Obtain the EV_SnapSession instance(s) associated with this JEV_SnapCacheBase
     * instance through the EV_HasPersistentSessions association.
     * 
     * @param propertiesToFetch
     *            List of properties to fetch for EV_SnapSession instances.
     * 
     * @return An array of JEV_SnapSession objects with the requested properties
     *         or null.
     */
    public JEV_SnapSession[] EV_HasPersistentSessions(String propertiesToFetch[]) {
	// Same null-for-empty rule as EV_HasActiveSessions.
	JEV_SnapSession anAssocArray[] = null;

	INaviObject p1[] = CIMAPI.NaviValuesToNaviObjects(_naviObject
		.associators("EV_HasPersistentSessions", "EV_SnapSession", propertiesToFetch));
	if (p1 == null || p1.length == 0)
	    return anAssocArray;

	int p1l = p1.length;
	anAssocArray = new JEV_SnapSession[p1l];
	for (int i = 0; i < p1l; i++) {
	    anAssocArray[i] = JEV_SnapSessionFactory.Create(p1[i],
		    propertiesToFetch);
	}

	return anAssocArray;
    }
    /**
     * Obtain the EV_LU instance(s) associated with this JEV_SnapCacheBase
     * instance through the EV_HasLU association.
     * 
     * @param propertiesToFetch
     *            List of properties to fetch for EV_LU instances.
     * 
     * @return An array of JEV_LU objects with the requested properties
     *         or null.
     */
    public JEV_LU[] EV_HasLU(String propertiesToFetch[]) {
	// Returns null rather than a zero-length array when no LU is associated, unlike GetLUList.
	JEV_LU anAssocArray[] = null;

	INaviObject p1[] = CIMAPI.NaviValuesToNaviObjects(_naviObject
		.associators("EV_HasLU", "EV_LU", propertiesToFetch));
	if (p1 == null || p1.length == 0)
	    return anAssocArray;

	int p1l = p1.length;
	anAssocArray = new JEV_LU[p1l];
	for (int i = 0; i < p1l; i++) {
	    anAssocArray[i] = JEV_LUFactory.Create(p1[i],
		    propertiesToFetch);
	}

	return anAssocArray;
    }
    /**
     * Obtain the EV_LU instance(s) associated with this JEV_SnapCacheBase
     * instance through the EV_HasLUList association.
     * 
     * @param propertiesToFetch
     *            List of properties to fetch for EV_LU instances.
     * 
     * @return An array of JEV_LU objects with the requested properties
     *         or null.
     */
    public JEV_LU[] EV_HasLUList(String propertiesToFetch[]) {
	// Same null-for-empty rule as EV_HasLU.
	JEV_LU anAssocArray[] = null;

	INaviObject p1[] = CIMAPI.NaviValuesToNaviObjects(_naviObject
		.associators("EV_HasLUList", "EV_LU", propertiesToFetch));
	if (p1 == null || p1.length == 0)
	    return anAssocArray;

	int p1l = p1.length;
	anAssocArray = new JEV_LU[p1l];
	for (int i = 0; i < p1l; i++) {
	    anAssocArray[i] = JEV_LUFactory.Create(p1[i],
		    propertiesToFetch);
	}

	return anAssocArray;
    }
    /**
     * Obtain the EV_SnapCopyFeature instance(s) associated with this JEV_SnapCacheBase
     * instance through the EV_HasParentFeature association.
     * 
     * @param propertiesToFetch
     *            List of properties to fetch for EV_SnapCopyFeature instances.
     * 
     * @return An array of JEV_SnapCopyFeature objects with the requested properties
     *         or null.
     */
    public JEV_SnapCopyFeature[] EV_HasParentFeature(String propertiesToFetch[]) {
	// Returns an array even though the association name suggests one parent. Callers must handle
	// null and any length.
	JEV_SnapCopyFeature anAssocArray[] = null;

	INaviObject p1[] = CIMAPI.NaviValuesToNaviObjects(_naviObject
		.associators("EV_HasParentFeature", "EV_SnapCopyFeature", propertiesToFetch));
	if (p1 == null || p1.length == 0)
	    return anAssocArray;

	int p1l = p1.length;
	anAssocArray = new JEV_SnapCopyFeature[p1l];
	for (int i = 0; i < p1l; i++) {
	    anAssocArray[i] = JEV_SnapCopyFeatureFactory.Create(p1[i],
		    propertiesToFetch);
	}

	return anAssocArray;
    }
}
