package com.emc.navisphere.gui.wrappers;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

//***********************************************************************
// EV_SPDevice Definitions
public class JEV_SPDeviceAuto extends JEV_Device
{


	/**
	 * Each getter reads its named property from _naviObject on every call. This class keeps no
	 * copy, so repeated calls can return different values.
	 */
	public boolean IsFlareInDegradedMode() throws Exception {
		boolean sVal;
		// This string must match the remote property name exactly. It serves both as the lookup
		// key and as the name written to the error log.
		final String prop = "IsFlareInDegradedMode";
		// testProperty runs outside the try, so any exception it throws reaches the caller without
		// the log entry below. Only failures while fetching or converting the value are logged.
		testProperty(prop);

		try {
			sVal = (_naviObject.getPropertyByName(prop).getValue()).getAsBool();
			return sVal;
		} catch (Exception ex) {
			// The log entry names EV_SPDevice rather than this class, so searches for these
			// failures must use that name. The exception is rethrown unchanged, so callers still
			// see it after it is logged.
			JNfxLog.ERROR("Exception detected obtaining property "
					+ prop + " in class EV_SPDevice",
					"EV_SPDevice");
			throw ex;
		}
	}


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
	 * This is returned as read. Nothing here multiplies it by TotalNumberofCPUs or combines it
	 * with IdleTicksPerCPU.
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
	 * The SPA and SPB variants are separate remote properties. This class never derives the plain
	 * NonZeroReqCntArrivals value from them.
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
			// Unlike most numeric getters here, this reads the value with getAsUInt64. Switching
			// it to getAsUInt would change how the property is decoded.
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
	 * Like the arrival counters, the per-SP sums are read independently of SumOutstandingReqs. No
	 * total is computed here.
	 */
	public long SumOutstandingReqsSPA() throws Exception {
		long sVal;
		final String prop = "SumOutstandingReqsSPA";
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


	public long SumOutstandingReqsSPB() throws Exception {
		long sVal;
		final String prop = "SumOutstandingReqsSPB";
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
	 * Read with getAsUInt64, like the SumOutstandingReqs getters, not with getAsUInt.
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
	 * Overrides the JEV_Device version by forwarding the three location values to _naviObject.
	 * This class keeps none of them.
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

		// The name given to each Param and their order in this array make up the call sent to the
		// remote "InitializeLocation" method. Renaming or reordering them changes what the remote
		// side receives.
		INaviActualParameter [] __param_array =
		{
			_param_devicePrefix,
			_param_deviceSuffix,
			_param_busID
		};

		ParamArrayList __outParams = new ParamArrayList();
		// Both the return value and __outParams are ignored. An exception from executeMethod
		// reaches the caller unlogged, because this method has no try block.
		_naviObject.executeMethod("InitializeLocation", __param_array, __outParams );

	}

	/**
	 * The index is passed through without any check. The remote side decides which values are
	 * valid.
	 */
	public long GetPageSize( long index)
	throws Exception
	{
		long _result_GetPageSize = 0;
		Param _param_index =
			new Param("index", index);

		INaviActualParameter [] __param_array =
		{
			_param_index
		};

		// A fresh list is passed on each call and never read afterwards. Only the direct return
		// value is used.
		ParamArrayList __outParams = new ParamArrayList();
		INaviValue __retval =
			_naviObject.executeMethod("GetPageSize", __param_array, __outParams );
		// A null return leaves the result at 0, so callers cannot tell a missing value from a real
		// page size of 0. Only the conversion below is caught; an exception from executeMethod
		// itself reaches the caller without being logged here.
		if (__retval != null) {
			try {
				_result_GetPageSize = __retval.getAsUInt();
			} catch (Exception ex) {
				// Only a failure to convert the returned value reaches this log. The exception is
				// then rethrown.
				JNfxLog.ERROR("Exception generated in method GetPageSize obtaining return result", "GetPageSize");
				throw ex; }
		}
		return _result_GetPageSize;
	}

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
		// A null return yields false, the same result as an explicit false from the remote side.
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
	 * A null return gives 0. Nothing here checks this value against GetLowWaterMark for the same
	 * index.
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
	 * A null return gives 0. Nothing here checks that this stays below GetHighWaterMark.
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
	 * A null return reads as "not supported", so an absent answer and a real false look the same
	 * to callers.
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
	 * As with the Supported check, a null return gives false here.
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
	 * A null return is reported as false, just like an explicit "not supported".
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
	 * The ratio is returned exactly as the remote side reports it. No scaling or range check is
	 * applied here, and a null return gives 0.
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
	 * Returned unscaled and unchecked, like the read ratio. A null return gives 0.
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
	 * A null return gives 0. Nothing here relates this count to GetNumberOfPeerWritePages or
	 * GetNumberOfUnassignedPages.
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
	 * The percentage is passed through as received, so nothing here keeps it within 0 to 100. A
	 * null return gives 0.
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
	 * Passed through unchecked, like GetPercentDirtyPages.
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
	 * The flush counters below each make their own remote call. Reading several of them is not one
	 * consistent snapshot, and any of them returns 0 on a null result.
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
}
