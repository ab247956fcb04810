package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Each method forwards one call to the inherited _naviObject, naming the remote method and its
 * parameters by string, and converts the single result. Nothing is cached, so every getter makes a
 * fresh call.
 */
public class JEV_SPDeviceAuto extends JEV_Device {

	/**
	 * @param p1
	 *            value sent as the "index" parameter
	 * @return long Number of write cache block flushes.
	 * @exception Exception
	 */
	public long GetWriteCacheBlocksFlushes(long p1) throws Exception {
		// Returns 0 when the call yields no value. A real 0 and a missing reply therefore look the
		// same to the caller.
		long _rVal = 0;

		// Build the parameters of the method

		Param p1Param = new Param("index", p1);

		// The parameter name "index" and the method name passed below are strings that must match
		// the remote side exactly. Renaming the Java method does not change which remote method is
		// called.
		INaviActualParameter[] pArray = { p1Param };

		// Create the return parameter list
		ParamArrayList _retParamList = new ParamArrayList();

		// Execute the method

		INaviValue _retVal = _naviObject.executeMethod("GetWriteCacheBlocksFlushes", pArray, _retParamList);

		if (_retVal != null) {
			try {
				// A failed conversion is logged under this method's name and then rethrown
				// unchanged. The default 0 is never returned in that case.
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
		// Same pattern as GetWriteCacheBlocksFlushes: 0 on no value, and conversion failures are
		// logged and rethrown.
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
		// Same pattern as GetWriteCacheBlocksFlushes: 0 on no value, and conversion failures are
		// logged and rethrown.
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
		// Same pattern as GetWriteCacheBlocksFlushes: 0 on no value, and conversion failures are
		// logged and rethrown.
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
		// Same pattern as GetWriteCacheBlocksFlushes: 0 on no value, and conversion failures are
		// logged and rethrown.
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
		// Same pattern as GetWriteCacheBlocksFlushes: 0 on no value, and conversion failures are
		// logged and rethrown.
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
		// Same pattern as GetWriteCacheBlocksFlushes: 0 on no value, and conversion failures are
		// logged and rethrown.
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
		// Same pattern as GetWriteCacheBlocksFlushes: 0 on no value, and conversion failures are
		// logged and rethrown.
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
		// Same pattern as GetWriteCacheBlocksFlushes: 0 on no value, and conversion failures are
		// logged and rethrown.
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
		// Returns false when the call yields no value. False here does not prove that the read
		// cache is disabled.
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
		// A numeric state. GetReadCacheStateAsString makes a separate call for the text form.
		// Returns 0 when the call yields no value.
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
		// Same pattern as GetWriteCacheBlocksFlushes: 0 on no value, and conversion failures are
		// logged and rethrown.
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
		// Same pattern as GetWriteCacheBlocksFlushes: 0 on no value, and conversion failures are
		// logged and rethrown.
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
		// Returns false when the call yields no value. False here does not prove that the write
		// cache is disabled.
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
		// A numeric state. GetWriteCacheStateAsString makes a separate call for the text form.
		// Returns 0 when the call yields no value.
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
		// "unavailable" is returned only when the call yields no value. A conversion failure still
		// throws and never falls back to this text.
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
		// "unavailable" is returned only when the call yields no value. A conversion failure still
		// throws and never falls back to this text.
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
		// The result of executeMethod is discarded and no output parameters are read. Success can
		// only be inferred from the absence of an exception.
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
		// All six firmware setters send their value under the same name "rev". Only the remote
		// method name decides which revision is set.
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
		// Same "rev" parameter as the other firmware setters. The result is discarded.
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
		// Same "rev" parameter as the other firmware setters. The result is discarded.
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
		// Same "rev" parameter as the other firmware setters. The result is discarded.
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
		// Same "rev" parameter as the other firmware setters. The result is discarded.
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
		// Same "rev" parameter as the other firmware setters. The result is discarded.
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
		// Same pattern as GetWriteCacheBlocksFlushes: 0 on no value, and conversion failures are
		// logged and rethrown.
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
		// Same pattern as GetWriteCacheBlocksFlushes: 0 on no value, and conversion failures are
		// logged and rethrown.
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
		// Same pattern as GetWriteCacheBlocksFlushes: 0 on no value, and conversion failures are
		// logged and rethrown.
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
		// This group sends a boolean "ForAllSPs" instead of an index. Returns 0 when the call
		// yields no value.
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
		// Boolean "ForAllSPs" instead of an index. Returns 0 when the call yields no value.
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
		// Boolean "ForAllSPs" instead of an index. Returns 0 when the call yields no value.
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
		// Boolean "ForAllSPs" instead of an index. Returns 0 when the call yields no value.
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
		// p1 is input only. p2, p3 and p4 are one-element in/out holders: element 0 is sent, then
		// overwritten from the output parameter of the same name.
		boolean _rVal = false;

		// Build the parameters of the method

		Param p1Param = new Param("NewReadCacheSize", p1);
		// p2, p3 and p4 must each be non-null with at least one element. Element 0 is read here,
		// before the remote call, so a null or empty array throws before anything is sent.
		Param p2Param = new Param("WriteCacheSize", p2[0]);
		Param p3Param = new Param("R3Size", p3[0]);
		Param p4Param = new Param("ExtendedSize", p4[0]);

		INaviActualParameter[] pArray = { p1Param, p2Param, p3Param, p4Param };

		// Create the return parameter list
		ParamArrayList _retParamList = new ParamArrayList();

		// Execute the method

		INaviValue _retVal = _naviObject.executeMethod("ChangeReadCacheValue", pArray, _retParamList);

		// The return value is converted before any output parameter is read. If this conversion
		// throws, p2, p3 and p4 still hold the values the caller passed in.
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
			// Null entries are skipped. Names are matched exactly and case-sensitively. If an
			// output is absent, its slot keeps the caller's input value. If a name appears more
			// than once, each entry is applied in turn, so the last one wins.
			if (_outParams[_iterator] != null) {
				if (_outParams[_iterator].getName().compareTo("WriteCacheSize") == 0) {
					try {
						// When the output comes back as an array, only its first element is used.
						// An empty array throws inside this try, so it takes the same
						// reset-and-rethrow path as a failed conversion.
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
						// The failed slot is set to 0 before rethrowing, so the caller does not
						// see its own input as if it were a result. Slots filled earlier in the
						// loop keep their new values, which leaves a partial update.
						p2[0] = 0;
						throw (ex);
					}
				}
				// Same rules as WriteCacheSize: only the first element of an array is used, and
				// the slot is reset to 0 and the exception rethrown on failure.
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
				// Same rules as WriteCacheSize: only the first element of an array is used, and
				// the slot is reset to 0 and the exception rethrown on failure.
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

		// False is returned when the call yields no value, yet the output slots may still have
		// been updated above. A false result does not mean p2, p3 and p4 are unchanged.
		return _rVal;
	}
}
