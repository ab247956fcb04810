/*
 * Turns typed Java calls into named method invocations on the INaviObject held in the inherited
 * _naviObject field. Each method packs its arguments into named Param entries and calls
 * executeMethod with its own method name. It then converts the returned INaviValue to a boolean or
 * long, leaving false or 0 when nothing comes back. The four Change...Value methods also copy
 * three named output parameters into caller-supplied one-element arrays, after first sending those
 * arrays' current contents as inputs. Any failure to convert a result is logged through JNfxLog
 * and then rethrown to the caller.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Overrides the location and memory-sizing methods of JEV_SPDPEDevice, and every executeMethod
 * call below goes through the inherited _naviObject.
 */
public class JEV_K5SPDeviceAuto extends JEV_SPDPEDevice
{
    /**
     * Each of the four constructors only forwards its arguments to the matching JEV_SPDPEDevice
     * constructor; this class does not read cp or pl itself.
     */
    public JEV_K5SPDeviceAuto (INaviObject ao)
    {
	super(ao);
    };

    public JEV_K5SPDeviceAuto (INaviObject ao, boolean cp)
    {
	super(ao, cp);
    };

    public JEV_K5SPDeviceAuto (INaviObject ao, String[] pl)
    {
	super(ao, pl);
    };

    public JEV_K5SPDeviceAuto (INaviObject ao, boolean cp, String[] pl)
    {
	super(ao, cp, pl);
    };


    /**
     * Sends the three location values as named parameters and ignores both the returned value and
     * the output list, so a caller gets nothing back except any exception executeMethod throws.
     */
    @Override
    public void InitializeLocation (long devicePrefix, //IN
				    long deviceSuffix, //IN
				    long deviceBusID) //IN
	throws Exception
    {
	Param devicePrefixparam = new Param("devicePrefix", devicePrefix);
	Param deviceSuffixparam = new Param("deviceSuffix", deviceSuffix);
	Param deviceBusIDparam = new Param("deviceBusID", deviceBusID);

	// The order here matches the order of the method's parameters, and each entry also carries its
	// own name.
	INaviActualParameter[] paramArray = new  INaviActualParameter[]  {
	    devicePrefixparam,
	    deviceSuffixparam,
	    deviceBusIDparam};

	ParamArrayList outputParamList = new  ParamArrayList();

	_naviObject.executeMethod(
	    "InitializeLocation", 
	    paramArray, 
	    outputParamList);

    };


    /**
     * Requests a new read cache size. WriteCacheSize, R3Size and ExtendedSize must each be
     * non-null and hold at least one element, because element 0 is sent as an input and then
     * overwritten with the returned value. Returns false when executeMethod yields null.
     */
    @Override
    public boolean ChangeReadCacheValue (long NewReadCacheSize, //IN
					long[] WriteCacheSize, //OUT
					long[] R3Size, //OUT
					long[] ExtendedSize) //OUT
	throws Exception
    {
	boolean ret = false;

	Param NewReadCacheSizeparam = new Param("NewReadCacheSize", NewReadCacheSize);
	// Reading element 0 here means a null or empty array throws before anything is sent.
	Param WriteCacheSizeparam = new Param("WriteCacheSize", WriteCacheSize[0]);
	Param R3Sizeparam = new Param("R3Size", R3Size[0]);
	Param ExtendedSizeparam = new Param("ExtendedSize", ExtendedSize[0]);

	INaviActualParameter[] paramArray = new  INaviActualParameter[]  {
	    NewReadCacheSizeparam,
	    WriteCacheSizeparam,
	    R3Sizeparam,
	    ExtendedSizeparam};

	// Starts empty; executeMethod is expected to fill it with the named outputs that the loop
	// below reads.
	ParamArrayList outputParamList = new  ParamArrayList();

	INaviValue retValue = _naviObject.executeMethod(
	    "ChangeReadCacheValue",
	    paramArray, 
	    outputParamList);

	// A null result is not an error: ret simply stays false and the output parameters are still
	// processed.
	if (retValue != null) {
	    try {
		ret = retValue.getAsBool();
	    }
	    catch (Exception e) {
		JNfxLog.ERROR ("Exception generated in method " +
			   "ChangeReadCacheValue" +
			   "obtaining return result",
			   "ChangeReadCacheValue");
		// The original exception is rethrown after logging, so the output loop below never runs in
		// this case and the arrays keep their input values.
		throw (e);
	    }
	};

	// Output entries are matched by exact, case-sensitive name, and entries with any other name
	// are skipped. An output the list lacks leaves the caller's value as it was sent. If a name
	// appears twice, the later entry wins.
	INaviActualParameter[] outputParamArray = (INaviActualParameter[]) outputParamList.toArray(new INaviActualParameter[outputParamList.size()]);
	
	for (int outi=0; outi< outputParamArray.length; outi++) {
	    if (outputParamArray[outi] != null) {
		if (outputParamArray[outi].getName().compareTo("WriteCacheSize") == 0){
		    try {
			// for scalar return value parameters
			if (outputParamArray[outi].getValue().getType().isArray()) {
			    // An array-typed value contributes only its first element; for example, a returned
			    // array [512, 1024] sets WriteCacheSize[0] to 512, and an empty array throws into
			    // the catch below.
			    WriteCacheSize[0] = outputParamArray[outi].getValue().getAsArray()[0].getAsUInt();
			} else {
			    WriteCacheSize[0] = outputParamArray[outi].getValue().getAsUInt();
			};
		    }
		    catch (Exception e) {
			JNfxLog.ERROR ("Exception retrieving output parameter " +
				   "WriteCacheSize" +
				   " in method " + "ChangeReadCacheValue",
				   "ChangeReadCacheValue");
			// Zeroing before the rethrow means a caller that catches the exception sees 0 here,
			// not the stale input, while outputs already copied from earlier entries keep their
			// new values.
			WriteCacheSize[0] = 0;
			throw (e);
		    }
		}
		// These checks are separate ifs, not else-ifs, so every entry is tested against all three
		// names.
		if (outputParamArray[outi].getName().compareTo("R3Size") == 0){
		    try {
			// for scalar return value parameters
			if (outputParamArray[outi].getValue().getType().isArray()) {
			    R3Size[0] = outputParamArray[outi].getValue().getAsArray()[0].getAsUInt();
			} else {
			    R3Size[0] = outputParamArray[outi].getValue().getAsUInt();
			};
		    }
		    catch (Exception e) {
			JNfxLog.ERROR ("Exception retrieving output parameter " +
				   "R3Size" +
				   " in method " + "ChangeReadCacheValue",
				   "ChangeReadCacheValue");
			R3Size[0] = 0;
			throw (e);
		    }
		}
		if (outputParamArray[outi].getName().compareTo("ExtendedSize") == 0){
		    try {
			// for scalar return value parameters
			if (outputParamArray[outi].getValue().getType().isArray()) {
			    ExtendedSize[0] = outputParamArray[outi].getValue().getAsArray()[0].getAsUInt();
			} else {
			    ExtendedSize[0] = outputParamArray[outi].getValue().getAsUInt();
			};
		    }
		    catch (Exception e) {
			JNfxLog.ERROR ("Exception retrieving output parameter " +
				   "ExtendedSize" +
				   " in method " + "ChangeReadCacheValue",
				   "ChangeReadCacheValue");
			ExtendedSize[0] = 0;
			throw (e);
		    }
		}
	    };
	};
	return ret;

    };


    /**
     * Same shape as ChangeReadCacheValue with the roles swapped: NewWriteCacheSize is the request,
     * and ReadCacheSize, R3Size and ExtendedSize must be one-element arrays that are both sent and
     * overwritten. Returns false on a null result.
     */
    @Override
    public boolean ChangeWriteCacheValue (long NewWriteCacheSize, //IN
					 long[] ReadCacheSize, //OUT
					 long[] R3Size, //OUT
					 long[] ExtendedSize) //OUT
	throws Exception
    {
	boolean ret = false;

	Param NewWriteCacheSizeparam = new Param("NewWriteCacheSize", NewWriteCacheSize);
	Param ReadCacheSizeparam = new Param("ReadCacheSize", ReadCacheSize[0]);
	Param R3Sizeparam = new Param("R3Size", R3Size[0]);
	Param ExtendedSizeparam = new Param("ExtendedSize", ExtendedSize[0]);

	INaviActualParameter[] paramArray = new  INaviActualParameter[]  {
	    NewWriteCacheSizeparam,
	    ReadCacheSizeparam,
	    R3Sizeparam,
	    ExtendedSizeparam};

	ParamArrayList outputParamList = new  ParamArrayList();

	INaviValue retValue = _naviObject.executeMethod(
	    "ChangeWriteCacheValue",
	    paramArray, 
	    outputParamList);

	if (retValue != null) {
	    try {
		ret = retValue.getAsBool();
	    }
	    catch (Exception e) {
		JNfxLog.ERROR ("Exception generated in method " +
			   "ChangeWriteCacheValue" +
			   "obtaining return result",
			   "ChangeWriteCacheValue");
		throw (e);
	    }
	};

	// The same matching rules apply: exact names, skipped unknown entries, later duplicates
	// winning, and untouched arrays for missing outputs.
	INaviActualParameter[] outputParamArray = (INaviActualParameter[]) outputParamList.toArray(new INaviActualParameter[outputParamList.size()]);
	
	for (int outi=0; outi< outputParamArray.length; outi++) {
	    if (outputParamArray[outi] != null) {
		if (outputParamArray[outi].getName().compareTo("ReadCacheSize") == 0){
		    try {
			// for scalar return value parameters
			if (outputParamArray[outi].getValue().getType().isArray()) {
			    ReadCacheSize[0] = outputParamArray[outi].getValue().getAsArray()[0].getAsUInt();
			} else {
			    ReadCacheSize[0] = outputParamArray[outi].getValue().getAsUInt();
			};
		    }
		    catch (Exception e) {
			JNfxLog.ERROR ("Exception retrieving output parameter " +
				   "ReadCacheSize" +
				   " in method " + "ChangeWriteCacheValue",
				   "ChangeWriteCacheValue");
			// Reset to 0 before the rethrow, as in the other Change methods.
			ReadCacheSize[0] = 0;
			throw (e);
		    }
		}
		if (outputParamArray[outi].getName().compareTo("R3Size") == 0){
		    try {
			// for scalar return value parameters
			if (outputParamArray[outi].getValue().getType().isArray()) {
			    R3Size[0] = outputParamArray[outi].getValue().getAsArray()[0].getAsUInt();
			} else {
			    R3Size[0] = outputParamArray[outi].getValue().getAsUInt();
			};
		    }
		    catch (Exception e) {
			JNfxLog.ERROR ("Exception retrieving output parameter " +
				   "R3Size" +
				   " in method " + "ChangeWriteCacheValue",
				   "ChangeWriteCacheValue");
			R3Size[0] = 0;
			throw (e);
		    }
		}
		if (outputParamArray[outi].getName().compareTo("ExtendedSize") == 0){
		    try {
			// for scalar return value parameters
			if (outputParamArray[outi].getValue().getType().isArray()) {
			    ExtendedSize[0] = outputParamArray[outi].getValue().getAsArray()[0].getAsUInt();
			} else {
			    ExtendedSize[0] = outputParamArray[outi].getValue().getAsUInt();
			};
		    }
		    catch (Exception e) {
			JNfxLog.ERROR ("Exception retrieving output parameter " +
				   "ExtendedSize" +
				   " in method " + "ChangeWriteCacheValue",
				   "ChangeWriteCacheValue");
			ExtendedSize[0] = 0;
			throw (e);
		    }
		}
	    };
	};
	return ret;

    };


    /**
     * Requests a new RAID3 size and returns the read cache, write cache and extended sizes through
     * their one-element arrays, using the same send-then-overwrite rules as the other Change
     * methods.
     */
    @Override
    public boolean ChangeRAID3Value (long NewRAID3Size, //IN
				    long[] ReadCacheSize, //OUT
				    long[] WriteCacheSize, //OUT
				    long[] ExtendedSize) //OUT
	throws Exception
    {
	boolean ret = false;

	Param NewRAID3Sizeparam = new Param("NewRAID3Size", NewRAID3Size);
	Param ReadCacheSizeparam = new Param("ReadCacheSize", ReadCacheSize[0]);
	Param WriteCacheSizeparam = new Param("WriteCacheSize", WriteCacheSize[0]);
	Param ExtendedSizeparam = new Param("ExtendedSize", ExtendedSize[0]);

	INaviActualParameter[] paramArray = new  INaviActualParameter[]  {
	    NewRAID3Sizeparam,
	    ReadCacheSizeparam,
	    WriteCacheSizeparam,
	    ExtendedSizeparam};

	ParamArrayList outputParamList = new  ParamArrayList();

	INaviValue retValue = _naviObject.executeMethod(
	    "ChangeRAID3Value",
	    paramArray, 
	    outputParamList);

	if (retValue != null) {
	    try {
		ret = retValue.getAsBool();
	    }
	    catch (Exception e) {
		JNfxLog.ERROR ("Exception generated in method " +
			   "ChangeRAID3Value" +
			   "obtaining return result",
			   "ChangeRAID3Value");
		throw (e);
	    }
	};

	// If an output's value is array-typed, only its first element is used, as in the other Change
	// methods.
	INaviActualParameter[] outputParamArray = (INaviActualParameter[]) outputParamList.toArray(new INaviActualParameter[outputParamList.size()]);
	
	for (int outi=0; outi< outputParamArray.length; outi++) {
	    if (outputParamArray[outi] != null) {
		if (outputParamArray[outi].getName().compareTo("ReadCacheSize") == 0){
		    try {
			// for scalar return value parameters
			if (outputParamArray[outi].getValue().getType().isArray()) {
			    ReadCacheSize[0] = outputParamArray[outi].getValue().getAsArray()[0].getAsUInt();
			} else {
			    ReadCacheSize[0] = outputParamArray[outi].getValue().getAsUInt();
			};
		    }
		    catch (Exception e) {
			JNfxLog.ERROR ("Exception retrieving output parameter " +
				   "ReadCacheSize" +
				   " in method " + "ChangeRAID3Value",
				   "ChangeRAID3Value");
			ReadCacheSize[0] = 0;
			throw (e);
		    }
		}
		if (outputParamArray[outi].getName().compareTo("WriteCacheSize") == 0){
		    try {
			// for scalar return value parameters
			if (outputParamArray[outi].getValue().getType().isArray()) {
			    WriteCacheSize[0] = outputParamArray[outi].getValue().getAsArray()[0].getAsUInt();
			} else {
			    WriteCacheSize[0] = outputParamArray[outi].getValue().getAsUInt();
			};
		    }
		    catch (Exception e) {
			JNfxLog.ERROR ("Exception retrieving output parameter " +
				   "WriteCacheSize" +
				   " in method " + "ChangeRAID3Value",
				   "ChangeRAID3Value");
			WriteCacheSize[0] = 0;
			throw (e);
		    }
		}
		if (outputParamArray[outi].getName().compareTo("ExtendedSize") == 0){
		    try {
			// for scalar return value parameters
			if (outputParamArray[outi].getValue().getType().isArray()) {
			    ExtendedSize[0] = outputParamArray[outi].getValue().getAsArray()[0].getAsUInt();
			} else {
			    ExtendedSize[0] = outputParamArray[outi].getValue().getAsUInt();
			};
		    }
		    catch (Exception e) {
			JNfxLog.ERROR ("Exception retrieving output parameter " +
				   "ExtendedSize" +
				   " in method " + "ChangeRAID3Value",
				   "ChangeRAID3Value");
			ExtendedSize[0] = 0;
			throw (e);
		    }
		}
	    };
	};
	return ret;

    };


    /**
     * Requests a new extended memory size. Unlike the other three Change methods, this one sends
     * and matches its RAID3 value under the name "RAID3Size" rather than "R3Size", so both strings
     * in this method must stay the same.
     */
    @Override
    public boolean ChangeExtendedMemoryValue (long NewExtendedSize, //IN
					      long[] ReadCacheSize, //OUT
					      long[] WriteCacheSize, //OUT
					      long[] RAID3Size) //OUT
	throws Exception
    {
	boolean ret = false;

	Param NewExtendedSizeparam = new Param("NewExtendedSize", NewExtendedSize);
	Param ReadCacheSizeparam = new Param("ReadCacheSize", ReadCacheSize[0]);
	Param WriteCacheSizeparam = new Param("WriteCacheSize", WriteCacheSize[0]);
	Param RAID3Sizeparam = new Param("RAID3Size", RAID3Size[0]);

	INaviActualParameter[] paramArray = new  INaviActualParameter[]  {
	    NewExtendedSizeparam,
	    ReadCacheSizeparam,
	    WriteCacheSizeparam,
	    RAID3Sizeparam};

	ParamArrayList outputParamList = new  ParamArrayList();

	INaviValue retValue = _naviObject.executeMethod(
	    "ChangeExtendedMemoryValue",
	    paramArray, 
	    outputParamList);

	if (retValue != null) {
	    try {
		ret = retValue.getAsBool();
	    }
	    catch (Exception e) {
		JNfxLog.ERROR ("Exception generated in method " +
			   "ChangeExtendedMemoryValue" +
			   "obtaining return result",
			   "ChangeExtendedMemoryValue");
		throw (e);
	    }
	};

	// An output returned under the name "R3Size" would not match any check here and would be
	// skipped.
	INaviActualParameter[] outputParamArray = (INaviActualParameter[]) outputParamList.toArray(new INaviActualParameter[outputParamList.size()]);
	
	for (int outi=0; outi< outputParamArray.length; outi++) {
	    if (outputParamArray[outi] != null) {
		if (outputParamArray[outi].getName().compareTo("ReadCacheSize") == 0){
		    try {
			// for scalar return value parameters
			if (outputParamArray[outi].getValue().getType().isArray()) {
			    ReadCacheSize[0] = outputParamArray[outi].getValue().getAsArray()[0].getAsUInt();
			} else {
			    ReadCacheSize[0] = outputParamArray[outi].getValue().getAsUInt();
			};
		    }
		    catch (Exception e) {
			JNfxLog.ERROR ("Exception retrieving output parameter " +
				   "ReadCacheSize" +
				   " in method " + "ChangeExtendedMemoryValue",
				   "ChangeExtendedMemoryValue");
			ReadCacheSize[0] = 0;
			throw (e);
		    }
		}
		if (outputParamArray[outi].getName().compareTo("WriteCacheSize") == 0){
		    try {
			// for scalar return value parameters
			if (outputParamArray[outi].getValue().getType().isArray()) {
			    WriteCacheSize[0] = outputParamArray[outi].getValue().getAsArray()[0].getAsUInt();
			} else {
			    WriteCacheSize[0] = outputParamArray[outi].getValue().getAsUInt();
			};
		    }
		    catch (Exception e) {
			JNfxLog.ERROR ("Exception retrieving output parameter " +
				   "WriteCacheSize" +
				   " in method " + "ChangeExtendedMemoryValue",
				   "ChangeExtendedMemoryValue");
			WriteCacheSize[0] = 0;
			throw (e);
		    }
		}
		// Matches the "RAID3Size" name used when sending, so any rename must change both places.
		if (outputParamArray[outi].getName().compareTo("RAID3Size") == 0){
		    try {
			// for scalar return value parameters
			if (outputParamArray[outi].getValue().getType().isArray()) {
			    RAID3Size[0] = outputParamArray[outi].getValue().getAsArray()[0].getAsUInt();
			} else {
			    RAID3Size[0] = outputParamArray[outi].getValue().getAsUInt();
			};
		    }
		    catch (Exception e) {
			JNfxLog.ERROR ("Exception retrieving output parameter " +
				   "RAID3Size" +
				   " in method " + "ChangeExtendedMemoryValue",
				   "ChangeExtendedMemoryValue");
			// As with the other outputs, the value is reset to 0 and the exception is passed on.
			RAID3Size[0] = 0;
			throw (e);
		    }
		}
	    };
	};
	return ret;

    };


    /**
     * Sends ForAllSPs as the only named input and returns the result read with getAsUInt, or 0
     * when executeMethod returns null; the output list is never read.
     */
    @Override
    public long GetMaximumReadCacheSize (boolean ForAllSPs) //IN
	throws Exception
    {
	long ret = 0;

	Param ForAllSPsparam = new Param("ForAllSPs", ForAllSPs);

	INaviActualParameter[] paramArray = new  INaviActualParameter[]  {
	    ForAllSPsparam};

	ParamArrayList outputParamList = new  ParamArrayList();

	INaviValue retValue = _naviObject.executeMethod(
	    "GetMaximumReadCacheSize",
	    paramArray, 
	    outputParamList);

	if (retValue != null) {
	    try {
		// getAsUInt is stored in a long, so a value of 4096 is returned as 4096 with no narrowing.
		ret = retValue.getAsUInt();
	    }
	    catch (Exception e) {
		JNfxLog.ERROR ("Exception generated in method " +
			   "GetMaximumReadCacheSize" +
			   "obtaining return result",
			   "GetMaximumReadCacheSize");
		throw (e);
	    }
	};

	return ret;

    };


    /**
     * Same pattern as GetMaximumReadCacheSize, differing only in the method name passed to
     * executeMethod.
     */
    @Override
    public long GetMaximumWriteCacheSize (boolean ForAllSPs) //IN
	throws Exception
    {
	long ret = 0;

	Param ForAllSPsparam = new Param("ForAllSPs", ForAllSPs);

	INaviActualParameter[] paramArray = new  INaviActualParameter[]  {
	    ForAllSPsparam};

	ParamArrayList outputParamList = new  ParamArrayList();

	INaviValue retValue = _naviObject.executeMethod(
	    "GetMaximumWriteCacheSize",
	    paramArray, 
	    outputParamList);

	if (retValue != null) {
	    try {
		ret = retValue.getAsUInt();
	    }
	    catch (Exception e) {
		JNfxLog.ERROR ("Exception generated in method " +
			   "GetMaximumWriteCacheSize" +
			   "obtaining return result",
			   "GetMaximumWriteCacheSize");
		throw (e);
	    }
	};

	return ret;

    };


    /**
     * Same pattern again; a null result returns 0, so a caller cannot tell it apart from a real
     * maximum of zero.
     */
    @Override
    public long GetMaximumRAID3Size (boolean ForAllSPs) //IN
	throws Exception
    {
	long ret = 0;

	Param ForAllSPsparam = new Param("ForAllSPs", ForAllSPs);

	INaviActualParameter[] paramArray = new  INaviActualParameter[]  {
	    ForAllSPsparam};

	ParamArrayList outputParamList = new  ParamArrayList();

	INaviValue retValue = _naviObject.executeMethod(
	    "GetMaximumRAID3Size",
	    paramArray, 
	    outputParamList);

	if (retValue != null) {
	    try {
		ret = retValue.getAsUInt();
	    }
	    catch (Exception e) {
		JNfxLog.ERROR ("Exception generated in method " +
			   "GetMaximumRAID3Size" +
			   "obtaining return result",
			   "GetMaximumRAID3Size");
		throw (e);
	    }
	};

	return ret;

    };


    /**
     * Same pattern as the other GetMaximum methods, with ForAllSPs as the only input.
     */
    @Override
    public long GetMaximumFlareExtendedSize (boolean ForAllSPs)
	throws Exception
    {
	long ret = 0;

	Param ForAllSPsparam = new Param("ForAllSPs", ForAllSPs);

	INaviActualParameter[] paramArray = new  INaviActualParameter[]  {
	    ForAllSPsparam};

	ParamArrayList outputParamList = new  ParamArrayList();

	INaviValue retValue = _naviObject.executeMethod(
	    "GetMaximumFlareExtendedSize",
	    paramArray, 
	    outputParamList);

	if (retValue != null) {
	    try {
		ret = retValue.getAsUInt();
	    }
	    catch (Exception e) {
		JNfxLog.ERROR ("Exception generated in method " +
			   "GetMaximumFlareExtendedSize" +
			   "obtaining return result",
			   "GetMaximumFlareExtendedSize");
		throw (e);
	    }
	};

	return ret;

    };


    /**
     * Returns the boolean result of UpdateK5SPDevice, or false when executeMethod returns null.
     */
    public boolean UpdateK5SPDevice (JEV_K5SPDevice rhs) //IN
	throws Exception
    {
	boolean ret = false;

	// Only rhs's instance name is sent, under the parameter name "RightHandSide", and not the
	// wrapper itself. A null rhs, or one whose navi object is null, fails here before
	// executeMethod is called.
	Param rhsparam = new Param("RightHandSide", rhs.getNaviObject().getInstanceName());

	INaviActualParameter[] paramArray = new  INaviActualParameter[]  {
	    rhsparam};

	ParamArrayList outputParamList = new  ParamArrayList();

	INaviValue retValue = _naviObject.executeMethod(
	    "UpdateK5SPDevice",
	    paramArray, 
	    outputParamList);

	if (retValue != null) {
	    try {
		ret = retValue.getAsBool();
	    }
	    catch (Exception e) {
		JNfxLog.ERROR ("Exception generated in method " +
			   "UpdateK5SPDevice" +
			   "obtaining return result",
			   "UpdateK5SPDevice");
		throw (e);
	    }
	};

	return ret;

    };


}
