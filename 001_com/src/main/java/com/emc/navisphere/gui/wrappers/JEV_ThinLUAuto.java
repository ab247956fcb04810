/*
 * Wraps one INaviObject handle, held in the inherited _naviObject field, as a typed view of a thin
 * LU. Most members are getters that each read one named property. A set of command methods invoke
 * same-named server-side methods through executeMethod, and two methods follow associations to
 * related objects. Every getter calls testProperty first, then reads and converts the named
 * property, logging and rethrowing on a conversion failure. Each command that returns a value
 * builds an INaviActualParameter array, passes an empty ParamArrayList for output parameters, and
 * converts the returned INaviValue, yielding null or false when the call gives no value. Only
 * CompareInternals reads the output list back, using it to replace an element of the caller's
 * array.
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

public class JEV_ThinLUAuto extends JEV_LU {
	/**
	 * Each constructor only forwards its arguments to the matching JEV_LU constructor and adds no
	 * state of its own.
	 */
	public JEV_ThinLUAuto( INaviObject obj ) {
		super(obj);
	}
	/**
	 * testOnPropertyGet is passed through unchanged; its effect is decided by JEV_LU.
	 */
	public JEV_ThinLUAuto( INaviObject obj, boolean testOnPropertyGet ) {
		super(obj, testOnPropertyGet);
	}
	/**
	 * association_hintsString is passed through to JEV_LU. The two association methods at the end
	 * take a separate hints argument on each call and do not read this one.
	 */
	public JEV_ThinLUAuto( INaviObject obj, String[] association_hintsString ) {
		super(obj, association_hintsString);
	}
	
	/**
	 * Combines both options; the argument order matches the JEV_LU constructor it calls.
	 */
	public JEV_ThinLUAuto( INaviObject obj, boolean testOnPropertyGet, String[] association_hintsString ) {
		super(obj, testOnPropertyGet, association_hintsString);
	}
	
	
    /**
     * Pattern shared by every getter: testProperty runs before the try, so anything it throws
     * skips the ERROR log and reaches the caller directly. The property is then looked up by its
     * exact name, its value is fetched and converted, and any failure in that chain is logged and
     * rethrown unchanged, so the caller never receives the initial default.
     */
    public String ObjectID() throws Exception {
		// This default is always overwritten or the method throws, so callers see either the
		// property text or an exception.
		String ret = "unavailable";
		testProperty( "ObjectID" );
		try {
			// Any exception from the lookup, from getValue or from getAsString is caught below.
			ret = _naviObject.getPropertyByName("ObjectID").getValue().getAsString();
			return ret;
		} catch (Exception e) {
			// Every getter logs under the tag EV_ThinLU with the property name in the message. It
			// then rethrows the same exception object, so its type and stack trace are preserved
			// for the caller.
			JNfxLog.ERROR("Exception detected obtaining property ObjectID in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    /**
     * ThinPoolKey is read as text, like ObjectID and ThinPoolName, and no parsing is done here.
     */
    public String ThinPoolKey() throws Exception {
		String ret = "unavailable";
		testProperty( "ThinPoolKey" );
		try {
			ret = _naviObject.getPropertyByName("ThinPoolKey").getValue().getAsString();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property ThinPoolKey in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    /**
     * Read with getAsUInt64 into a Java long. The 64-bit counters and identifiers below use the
     * same conversion, while the state values and per-SP statistics use getAsUInt.
     */
    public long Timestamp() throws Exception {
		long ret = 0;
		testProperty( "Timestamp" );
		try {
			ret = _naviObject.getPropertyByName("Timestamp").getValue().getAsUInt64();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property Timestamp in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    /**
     * CurrentState, InfoStatus and the Ops* getters return the raw number from getAsUInt; no
     * mapping to names happens in this class.
     */
    public long CurrentState() throws Exception {
		long ret = 0;
		testProperty( "CurrentState" );
		try {
			ret = _naviObject.getPropertyByName("CurrentState").getValue().getAsUInt();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property CurrentState in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    /**
     * InternalState and AllocationOwner are the only numeric getters read with getAsInt and
     * returned as int rather than long.
     */
    public int InternalState() throws Exception {
		int ret = 0;
		testProperty( "InternalState" );
		try {
			ret = _naviObject.getPropertyByName("InternalState").getValue().getAsInt();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property InternalState in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    public long InfoStatus() throws Exception {
		long ret = 0;
		testProperty( "InfoStatus" );
		try {
			ret = _naviObject.getPropertyByName("InfoStatus").getValue().getAsUInt();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property InfoStatus in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    public long ConsumedSize() throws Exception {
		long ret = 0;
		testProperty( "ConsumedSize" );
		try {
			ret = _naviObject.getPropertyByName("ConsumedSize").getValue().getAsUInt64();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property ConsumedSize in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    public long OpsType() throws Exception {
		long ret = 0;
		testProperty( "OpsType" );
		try {
			ret = _naviObject.getPropertyByName("OpsType").getValue().getAsUInt();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property OpsType in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    public long OpsStatus() throws Exception {
		long ret = 0;
		testProperty( "OpsStatus" );
		try {
			ret = _naviObject.getPropertyByName("OpsStatus").getValue().getAsUInt();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property OpsStatus in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    public long OpsState() throws Exception {
		long ret = 0;
		testProperty( "OpsState" );
		try {
			ret = _naviObject.getPropertyByName("OpsState").getValue().getAsUInt();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property OpsState in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    /**
     * The percentage is returned as read, and this code does not clamp it to 0..100.
     */
    public long OpsPercentComplete() throws Exception {
		long ret = 0;
		testProperty( "OpsPercentComplete" );
		try {
			ret = _naviObject.getPropertyByName("OpsPercentComplete").getValue().getAsUInt();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property OpsPercentComplete in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    public int AllocationOwner() throws Exception {
		int ret = 0;
		testProperty( "AllocationOwner" );
		try {
			ret = _naviObject.getPropertyByName("AllocationOwner").getValue().getAsInt();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property AllocationOwner in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    public long AlignmentOffset() throws Exception {
		long ret = 0;
		testProperty( "AlignmentOffset" );
		try {
			ret = _naviObject.getPropertyByName("AlignmentOffset").getValue().getAsUInt64();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property AlignmentOffset in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    /**
     * RAIDType returns the stored number. SetRAIDType further down sends a new value through a
     * server method, not through a property write.
     */
    public long RAIDType() throws Exception {
		long ret = 0;
		testProperty( "RAIDType" );
		try {
			ret = _naviObject.getPropertyByName("RAIDType").getValue().getAsUInt();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property RAIDType in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    /**
     * Converts an array-valued property element by element: each INaviValue goes through getAsUInt
     * into the same index of a new long array, so order is kept. For example, a two-element value
     * yields a long[2]. An empty property array gives a zero-length result rather than null. A
     * failure on any element discards the partial array and rethrows.
     */
    public long[] DriveTypeList() throws Exception {
		long[] ret = null;
		testProperty( "DriveTypeList" );
		try {
			INaviValue[] vals = _naviObject.getPropertyByName("DriveTypeList").getValue().getAsArray();
			int i, n;
			n = vals.length;
			ret = new long[n];
			// n is taken once from vals.length, and vals and ret have that same length, so the
			// indexes stay in bounds.
			for ( i = 0; i < n; i++) {
				ret[i] = vals[i].getAsUInt();
			}
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property DriveTypeList in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    /**
     * Performance counters come in SPA/SPB pairs, and each is read as its own property. Nothing
     * here sums the two sides or checks that they were sampled together.
     */
    public long HostBlocksReadSPA() throws Exception {
		long ret = 0;
		testProperty( "HostBlocksReadSPA" );
		try {
			ret = _naviObject.getPropertyByName("HostBlocksReadSPA").getValue().getAsUInt();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property HostBlocksReadSPA in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    public long HostBlocksReadSPB() throws Exception {
		long ret = 0;
		testProperty( "HostBlocksReadSPB" );
		try {
			ret = _naviObject.getPropertyByName("HostBlocksReadSPB").getValue().getAsUInt();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property HostBlocksReadSPB in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    public long HostBlocksWrittenSPA() throws Exception {
		long ret = 0;
		testProperty( "HostBlocksWrittenSPA" );
		try {
			ret = _naviObject.getPropertyByName("HostBlocksWrittenSPA").getValue().getAsUInt();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property HostBlocksWrittenSPA in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    public long HostBlocksWrittenSPB() throws Exception {
		long ret = 0;
		testProperty( "HostBlocksWrittenSPB" );
		try {
			ret = _naviObject.getPropertyByName("HostBlocksWrittenSPB").getValue().getAsUInt();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property HostBlocksWrittenSPB in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    public long HostReadRequestsSPA() throws Exception {
		long ret = 0;
		testProperty( "HostReadRequestsSPA" );
		try {
			ret = _naviObject.getPropertyByName("HostReadRequestsSPA").getValue().getAsUInt();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property HostReadRequestsSPA in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    public long HostReadRequestsSPB() throws Exception {
		long ret = 0;
		testProperty( "HostReadRequestsSPB" );
		try {
			ret = _naviObject.getPropertyByName("HostReadRequestsSPB").getValue().getAsUInt();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property HostReadRequestsSPB in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    public long HostWriteRequestsSPA() throws Exception {
		long ret = 0;
		testProperty( "HostWriteRequestsSPA" );
		try {
			ret = _naviObject.getPropertyByName("HostWriteRequestsSPA").getValue().getAsUInt();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property HostWriteRequestsSPA in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    public long HostWriteRequestsSPB() throws Exception {
		long ret = 0;
		testProperty( "HostWriteRequestsSPB" );
		try {
			ret = _naviObject.getPropertyByName("HostWriteRequestsSPB").getValue().getAsUInt();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property HostWriteRequestsSPB in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    /**
     * Busy and idle ticks are separate properties for each side; any ratio between them is left to
     * the caller.
     */
    public long BusyTicksSPA() throws Exception {
		long ret = 0;
		testProperty( "BusyTicksSPA" );
		try {
			ret = _naviObject.getPropertyByName("BusyTicksSPA").getValue().getAsUInt();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property BusyTicksSPA in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    public long BusyTicksSPB() throws Exception {
		long ret = 0;
		testProperty( "BusyTicksSPB" );
		try {
			ret = _naviObject.getPropertyByName("BusyTicksSPB").getValue().getAsUInt();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property BusyTicksSPB in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    public long IdleTicksSPA() throws Exception {
		long ret = 0;
		testProperty( "IdleTicksSPA" );
		try {
			ret = _naviObject.getPropertyByName("IdleTicksSPA").getValue().getAsUInt();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property IdleTicksSPA in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    public long IdleTicksSPB() throws Exception {
		long ret = 0;
		testProperty( "IdleTicksSPB" );
		try {
			ret = _naviObject.getPropertyByName("IdleTicksSPB").getValue().getAsUInt();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property IdleTicksSPB in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    /**
     * Explicit and implicit trespass counts are read independently for each side with the same
     * getAsUInt conversion.
     */
    public long ExplicitTrespasses_SPA() throws Exception {
		long ret = 0;
		testProperty( "ExplicitTrespasses_SPA" );
		try {
			ret = _naviObject.getPropertyByName("ExplicitTrespasses_SPA").getValue().getAsUInt();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property ExplicitTrespasses_SPA in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    public long ExplicitTrespasses_SPB() throws Exception {
		long ret = 0;
		testProperty( "ExplicitTrespasses_SPB" );
		try {
			ret = _naviObject.getPropertyByName("ExplicitTrespasses_SPB").getValue().getAsUInt();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property ExplicitTrespasses_SPB in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    public long ImplicitTrespasses_SPA() throws Exception {
		long ret = 0;
		testProperty( "ImplicitTrespasses_SPA" );
		try {
			ret = _naviObject.getPropertyByName("ImplicitTrespasses_SPA").getValue().getAsUInt();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property ImplicitTrespasses_SPA in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    public long ImplicitTrespasses_SPB() throws Exception {
		long ret = 0;
		testProperty( "ImplicitTrespasses_SPB" );
		try {
			ret = _naviObject.getPropertyByName("ImplicitTrespasses_SPB").getValue().getAsUInt();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property ImplicitTrespasses_SPB in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    /**
     * NonZeroReqCntArrivals and SumOutstandingReqs are returned raw for each side, and no average
     * is derived from them here.
     */
    public long NonZeroReqCntArrivalsSPA() throws Exception {
		long ret = 0;
		testProperty( "NonZeroReqCntArrivalsSPA" );
		try {
			ret = _naviObject.getPropertyByName("NonZeroReqCntArrivalsSPA").getValue().getAsUInt();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property NonZeroReqCntArrivalsSPA in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    public long NonZeroReqCntArrivalsSPB() throws Exception {
		long ret = 0;
		testProperty( "NonZeroReqCntArrivalsSPB" );
		try {
			ret = _naviObject.getPropertyByName("NonZeroReqCntArrivalsSPB").getValue().getAsUInt();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property NonZeroReqCntArrivalsSPB in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    public long SumOutstandingReqsSPA() throws Exception {
		long ret = 0;
		testProperty( "SumOutstandingReqsSPA" );
		try {
			ret = _naviObject.getPropertyByName("SumOutstandingReqsSPA").getValue().getAsUInt();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property SumOutstandingReqsSPA in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    public long SumOutstandingReqsSPB() throws Exception {
		long ret = 0;
		testProperty( "SumOutstandingReqsSPB" );
		try {
			ret = _naviObject.getPropertyByName("SumOutstandingReqsSPB").getValue().getAsUInt();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property SumOutstandingReqsSPB in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    /**
     * These are the only two getters returning double: the timestamp for each side is read with
     * getAsDouble.
     */
    public double PerformanceTimeStampSPA() throws Exception {
		double ret = 0.0;
		testProperty( "PerformanceTimeStampSPA" );
		try {
			ret = _naviObject.getPropertyByName("PerformanceTimeStampSPA").getValue().getAsDouble();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property PerformanceTimeStampSPA in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    public double PerformanceTimeStampSPB() throws Exception {
		double ret = 0.0;
		testProperty( "PerformanceTimeStampSPB" );
		try {
			ret = _naviObject.getPropertyByName("PerformanceTimeStampSPB").getValue().getAsDouble();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property PerformanceTimeStampSPB in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    /**
     * RecoveryState and DataState are numeric states read with getAsUInt. The Recover and
     * AbortRecovery commands below do not read these back.
     */
    public long RecoveryState() throws Exception {
		long ret = 0;
		testProperty( "RecoveryState" );
		try {
			ret = _naviObject.getPropertyByName("RecoveryState").getValue().getAsUInt();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property RecoveryState in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    public long DataState() throws Exception {
		long ret = 0;
		testProperty( "DataState" );
		try {
			ret = _naviObject.getPropertyByName("DataState").getValue().getAsUInt();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property DataState in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    /**
     * Good, suspect and bad extent counts are three separate property reads with getAsUInt64, and
     * no total is kept here.
     */
    public long GoodExtents() throws Exception {
		long ret = 0;
		testProperty( "GoodExtents" );
		try {
			ret = _naviObject.getPropertyByName("GoodExtents").getValue().getAsUInt64();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property GoodExtents in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    public long SuspectExtents() throws Exception {
		long ret = 0;
		testProperty( "SuspectExtents" );
		try {
			ret = _naviObject.getPropertyByName("SuspectExtents").getValue().getAsUInt64();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property SuspectExtents in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    public long BadExtents() throws Exception {
		long ret = 0;
		testProperty( "BadExtents" );
		try {
			ret = _naviObject.getPropertyByName("BadExtents").getValue().getAsUInt64();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property BadExtents in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    /**
     * Overrides the JEV_LU version, but reads the property with the same testProperty-then-lookup
     * steps as the other getters and converts it with getAsBool.
     */
    @Override
    public boolean IsExpanding() throws Exception {
		int ret_int = 0;
		boolean ret = false;
		testProperty( "IsExpanding" );
		try {
			// getAsBool decides how the stored value maps to true or false; this code applies no
			// mapping of its own.
			ret = _naviObject.getPropertyByName("IsExpanding").getValue().getAsBool();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property IsExpanding in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    /**
     * IsInitializing uses the same boolean read as IsExpanding but is not marked as an override.
     */
    public boolean IsInitializing() throws Exception {
		int ret_int = 0;
		boolean ret = false;
		testProperty( "IsInitializing" );
		try {
			ret = _naviObject.getPropertyByName("IsInitializing").getValue().getAsBool();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property IsInitializing in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    /**
     * ThinPoolName is read as text, alongside ThinPoolKey. The pool object itself is reached
     * through NaviProvision_ThinPoolHasThinLUs at the end.
     */
    public String ThinPoolName() throws Exception {
		String ret = "unavailable";
		testProperty( "ThinPoolName" );
		try {
			ret = _naviObject.getPropertyByName("ThinPoolName").getValue().getAsString();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property ThinPoolName in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    /**
     * ThrottleRate is returned as stored, and this class offers no setter for it.
     */
    public long ThrottleRate() throws Exception {
		long ret = 0;
		testProperty( "ThrottleRate" );
		try {
			ret = _naviObject.getPropertyByName("ThrottleRate").getValue().getAsUInt();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property ThrottleRate in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    /**
     * RootID, RootOffset and RootLength, and the matching First* trio, are each read separately
     * with getAsUInt64; the class does not combine them.
     */
    public long RootID() throws Exception {
		long ret = 0;
		testProperty( "RootID" );
		try {
			ret = _naviObject.getPropertyByName("RootID").getValue().getAsUInt64();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property RootID in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    public long RootOffset() throws Exception {
		long ret = 0;
		testProperty( "RootOffset" );
		try {
			ret = _naviObject.getPropertyByName("RootOffset").getValue().getAsUInt64();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property RootOffset in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    public long RootLength() throws Exception {
		long ret = 0;
		testProperty( "RootLength" );
		try {
			ret = _naviObject.getPropertyByName("RootLength").getValue().getAsUInt64();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property RootLength in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    public long FileSystemID() throws Exception {
		long ret = 0;
		testProperty( "FileSystemID" );
		try {
			ret = _naviObject.getPropertyByName("FileSystemID").getValue().getAsUInt64();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property FileSystemID in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    public long FirstID() throws Exception {
		long ret = 0;
		testProperty( "FirstID" );
		try {
			ret = _naviObject.getPropertyByName("FirstID").getValue().getAsUInt64();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property FirstID in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    public long FirstOffset() throws Exception {
		long ret = 0;
		testProperty( "FirstOffset" );
		try {
			ret = _naviObject.getPropertyByName("FirstOffset").getValue().getAsUInt64();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property FirstOffset in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    public long FirstLength() throws Exception {
		long ret = 0;
		testProperty( "FirstLength" );
		try {
			ret = _naviObject.getPropertyByName("FirstLength").getValue().getAsUInt64();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property FirstLength in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    /**
     * InodeNumber and GenerationNumber use getAsUInt, unlike the surrounding identifiers, which
     * use getAsUInt64.
     */
    public long InodeNumber() throws Exception {
		long ret = 0;
		testProperty( "InodeNumber" );
		try {
			ret = _naviObject.getPropertyByName("InodeNumber").getValue().getAsUInt();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property InodeNumber in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    public long GenerationNumber() throws Exception {
		long ret = 0;
		testProperty( "GenerationNumber" );
		try {
			ret = _naviObject.getPropertyByName("GenerationNumber").getValue().getAsUInt();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property GenerationNumber in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    /**
     * RootPosition and FirstPosition are 64-bit reads, like the Root and First offset and length
     * values above.
     */
    public long RootPosition() throws Exception {
		long ret = 0;
		testProperty( "RootPosition" );
		try {
			ret = _naviObject.getPropertyByName("RootPosition").getValue().getAsUInt64();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property RootPosition in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    public long FirstPosition() throws Exception {
		long ret = 0;
		testProperty( "FirstPosition" );
		try {
			ret = _naviObject.getPropertyByName("FirstPosition").getValue().getAsUInt64();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property FirstPosition in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    /**
     * FSObjectID, MLUObjectID and CBFSID are returned as raw 64-bit numbers, and no lookup of the
     * objects they refer to happens here.
     */
    public long FSObjectID() throws Exception {
		long ret = 0;
		testProperty( "FSObjectID" );
		try {
			ret = _naviObject.getPropertyByName("FSObjectID").getValue().getAsUInt64();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property FSObjectID in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    public long MLUObjectID() throws Exception {
		long ret = 0;
		testProperty( "MLUObjectID" );
		try {
			ret = _naviObject.getPropertyByName("MLUObjectID").getValue().getAsUInt64();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property MLUObjectID in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    public long CBFSID() throws Exception {
		long ret = 0;
		testProperty( "CBFSID" );
		try {
			ret = _naviObject.getPropertyByName("CBFSID").getValue().getAsUInt64();
			return ret;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property CBFSID in class EV_ThinLU", "EV_ThinLU");
			throw e;
		}
	}
    /**
     * Gets the drive type list by invoking the server method GetDriveTypeList instead of reading
     * the DriveTypeList property. The element conversion matches DriveTypeList, but when
     * executeMethod returns null this method returns null instead of throwing.
     */
    public long[] GetDriveTypeList() throws Exception {
	long[] ret = null;
	// An empty actual-parameter array, because the method takes no inputs; executeMethod is still
	// given an output list.
	INaviActualParameter[] ap = {};
	String methodName = "GetDriveTypeList";
	ParamArrayList outputParams = new ParamArrayList();
	// executeMethod is called outside the try, so its own exceptions propagate without the ERROR
	// log; only failures while converting the returned value are logged.
	INaviValue retValue = _naviObject.executeMethod( methodName, ap, outputParams );
	if (null != retValue) {
	    try {
		INaviValue[] vals = retValue.getAsArray();
		int i, n;
		n = vals.length;
		ret = new long[n];
		for (i = 0; i < n; i++) {
		    ret[i] = vals[i].getAsUInt();
		}
		return ret;
	    } catch (Exception e) {
		JNfxLog.ERROR("Exception generated in method GetDriveTypeList" +
			"obtaining return result", methodName);
		throw e;
	    }
	}
	// Reached only when executeMethod returned null, so ret is still null here.
	return ret;
    }
    /**
     * Pattern shared by the commands returning JEV_ERROR. The returned INaviValue is copied into
     * an object of class EV_ERROR by WrapperUtility.CopyObjectFromValue, wrapped by
     * JEV_ERRORFactory.Create with true, and then cast. A null return from executeMethod gives
     * null, so callers must check for null before inspecting the error object.
     */
    public JEV_ERROR Unbind() throws Exception {
	JEV_ERROR ret = null;
	INaviActualParameter[] ap = {};
	String methodName = "Unbind";
	ParamArrayList outputParams = new ParamArrayList();
	INaviValue retValue = _naviObject.executeMethod( methodName, ap, outputParams );
	if (null != retValue) {
	    try {
		// The cast expects the factory to build a JEV_ERROR. Any other type fails here with
		// ClassCastException, which is logged and rethrown like any other conversion failure.
		ret = (JEV_ERROR)JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue(retValue, "EV_ERROR"), true);
		return ret;
	    } catch (Exception e) {
		JNfxLog.ERROR("Exception generated in method Unbind" +
			"obtaining return result", methodName);
		throw e;
	    }
	}
	return ret;
    }
    /**
     * newSize is sent as a single Param built with a third argument of true. The value is
     * forwarded as given with no range check here, so zero or negative sizes reach the server
     * unchanged.
     */
    public JEV_ERROR ChangeSize(long newSize) throws Exception {
	JEV_ERROR ret = null;
	Param actP_newSize =  new Param("newSize", newSize, true);
	INaviActualParameter[] ap = {actP_newSize};
	String methodName = "ChangeSize";
	ParamArrayList outputParams = new ParamArrayList();
	INaviValue retValue = _naviObject.executeMethod( methodName, ap, outputParams );
	if (null != retValue) {
	    try {
		ret = (JEV_ERROR)JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue(retValue, "EV_ERROR"), true);
		return ret;
	    } catch (Exception e) {
		JNfxLog.ERROR("Exception generated in method ChangeSize" +
			"obtaining return result", methodName);
		throw e;
	    }
	}
	return ret;
    }
    /**
     * Recover, AbortRecovery and BringOnline each take no inputs and differ only in the method
     * name they send. Their results are converted exactly as in Unbind.
     */
    public JEV_ERROR Recover() throws Exception {
	JEV_ERROR ret = null;
	INaviActualParameter[] ap = {};
	String methodName = "Recover";
	ParamArrayList outputParams = new ParamArrayList();
	INaviValue retValue = _naviObject.executeMethod( methodName, ap, outputParams );
	if (null != retValue) {
	    try {
		ret = (JEV_ERROR)JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue(retValue, "EV_ERROR"), true);
		return ret;
	    } catch (Exception e) {
		JNfxLog.ERROR("Exception generated in method Recover" +
			"obtaining return result", methodName);
		throw e;
	    }
	}
	return ret;
    }
    public JEV_ERROR AbortRecovery() throws Exception {
	JEV_ERROR ret = null;
	INaviActualParameter[] ap = {};
	String methodName = "AbortRecovery";
	ParamArrayList outputParams = new ParamArrayList();
	INaviValue retValue = _naviObject.executeMethod( methodName, ap, outputParams );
	if (null != retValue) {
	    try {
		ret = (JEV_ERROR)JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue(retValue, "EV_ERROR"), true);
		return ret;
	    } catch (Exception e) {
		JNfxLog.ERROR("Exception generated in method AbortRecovery" +
			"obtaining return result", methodName);
		throw e;
	    }
	}
	return ret;
    }
    public JEV_ERROR BringOnline() throws Exception {
	JEV_ERROR ret = null;
	INaviActualParameter[] ap = {};
	String methodName = "BringOnline";
	ParamArrayList outputParams = new ParamArrayList();
	INaviValue retValue = _naviObject.executeMethod( methodName, ap, outputParams );
	if (null != retValue) {
	    try {
		ret = (JEV_ERROR)JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue(retValue, "EV_ERROR"), true);
		return ret;
	    } catch (Exception e) {
		JNfxLog.ERROR("Exception generated in method BringOnline" +
			"obtaining return result", methodName);
		throw e;
	    }
	}
	return ret;
    }
    /**
     * raidType is wrapped with the two-argument Param constructor, unlike newSize in ChangeSize.
     * No check is made that it matches any value RAIDType could report.
     */
    public JEV_ERROR SetRAIDType(long raidType) throws Exception {
	JEV_ERROR ret = null;
	Param actP_raidType =  new Param("raidType", raidType);
	INaviActualParameter[] ap = {actP_raidType};
	String methodName = "SetRAIDType";
	ParamArrayList outputParams = new ParamArrayList();
	INaviValue retValue = _naviObject.executeMethod( methodName, ap, outputParams );
	if (null != retValue) {
	    try {
		ret = (JEV_ERROR)JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue(retValue, "EV_ERROR"), true);
		return ret;
	    } catch (Exception e) {
		JNfxLog.ERROR("Exception generated in method SetRAIDType" +
			"obtaining return result", methodName);
		throw e;
	    }
	}
	return ret;
    }
    /**
     * Each long is wrapped in its own Value, and the whole array is sent as one Param tagged
     * "array". For input {3, 7}, the server receives one parameter holding two Values in that
     * order. A null list throws NullPointerException at the length read before any call is made,
     * and an empty list sends a zero-length array.
     */
    public JEV_ERROR SetDriveTypeList(long[] driveTypeList) throws Exception {
	JEV_ERROR ret = null;
	int i, n;
	n = driveTypeList.length;
	Value[] vals = new Value[n];
	for (i = 0; i < driveTypeList.length; i++) {
	    vals[i] = new Value( driveTypeList[i] );
	}
	Param actP_driveTypeList =  new Param("driveTypeList", vals, "array");
	INaviActualParameter[] ap = {actP_driveTypeList};
	String methodName = "SetDriveTypeList";
	ParamArrayList outputParams = new ParamArrayList();
	INaviValue retValue = _naviObject.executeMethod( methodName, ap, outputParams );
	if (null != retValue) {
	    try {
		ret = (JEV_ERROR)JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue(retValue, "EV_ERROR"), true);
		return ret;
	    } catch (Exception e) {
		JNfxLog.ERROR("Exception generated in method SetDriveTypeList" +
			"obtaining return result", methodName);
		throw e;
	    }
	}
	return ret;
    }
    /**
     * Sends only the instance name of updateSource, taken from its INaviObject, not the object
     * itself. Any return value from executeMethod is ignored, and a null updateSource throws
     * before the call.
     */
    @Override
    public void OnObserverFire( JEV_Object updateSource) throws Exception {
	Param actP_updateSource =  new Param("updateSource",  updateSource.getNaviObject().getInstanceName());
	INaviActualParameter[] ap = {actP_updateSource};
	String methodName = "OnObserverFire";
	ParamArrayList outputParams = new ParamArrayList();
	_naviObject.executeMethod( methodName, ap, outputParams );
    }
    /**
     * Overrides JEV_LU. Each returned element is converted with getAsString into a String array of
     * the same length and order, and null is returned when executeMethod returns nothing.
     */
    @Override
    public String[] GetStatus() throws Exception {
	String[] ret = null;
	INaviActualParameter[] ap = {};
	String methodName = "GetStatus";
	ParamArrayList outputParams = new ParamArrayList();
	INaviValue retValue = _naviObject.executeMethod( methodName, ap, outputParams );
	if (null != retValue) {
	    try {
	    INaviValue[] vals = retValue.getAsArray();
	    int i, n;
	    n = vals.length;
	    ret = new String[n];
	    for ( i = 0; i < n; i++) {
		ret[i] = vals[i].getAsString();
	    }
		return ret;
	    } catch (Exception e) {
		JNfxLog.ERROR("Exception generated in method GetStatus" +
			"obtaining return result", methodName);
		throw e;
	    }
	}
	return ret;
    }
    /**
     * Like OnObserverFire, passes the source by instance name. Returns the server's boolean, or
     * false when executeMethod returns null, so false does not tell a negative answer from no
     * answer.
     */
    public boolean UpdateThinLU(JEV_ThinLU updateSource) throws Exception {
	boolean ret = false;
	Param actP_updateSource =  new Param("updateSource",  updateSource.getNaviObject().getInstanceName());
	INaviActualParameter[] ap = {actP_updateSource};
	String methodName = "UpdateThinLU";
	ParamArrayList outputParams = new ParamArrayList();
	INaviValue retValue = _naviObject.executeMethod( methodName, ap, outputParams );
	if (null != retValue) {
	    try {
		ret = retValue.getAsBool();
		return ret;
	    } catch (Exception e) {
		JNfxLog.ERROR("Exception generated in method UpdateThinLU" +
			"obtaining return result", methodName);
		throw e;
	    }
	}
	return ret;
    }
    /**
     * Treats rhs as an in/out slot: only rhs[0] is sent, by instance name, so rhs must hold at
     * least one non-null element. After the call, an output parameter named rhs replaces rhs[0]
     * with a new JEV_ThinLU built from the returned object. Elements past index 0 are never read
     * or changed, and the boolean result comes from the return value alone.
     */
    public boolean CompareInternals(JEV_ThinLU[] rhs) throws Exception {
	boolean ret = false;
	Param actP_rhs =  new Param("rhs",  rhs[0].getNaviObject().getInstanceName());
	INaviActualParameter[] ap = {actP_rhs};
	String methodName = "CompareInternals";
	ParamArrayList outputParams = new ParamArrayList();
	INaviValue retValue = _naviObject.executeMethod( methodName, ap, outputParams );
	if (null != retValue) {
	    try {
		// Unlike the other commands, there is no return inside this try, so the output parameters
		// below are processed whenever the boolean converts. A conversion failure rethrows before
		// rhs[0] is touched.
		ret = retValue.getAsBool();
	    } catch (Exception e) {
		JNfxLog.ERROR("Exception generated in method CompareInternals" +
			"obtaining return result", methodName);
		throw e;
	    }
	}
	// The output list is copied to an array sized to its current contents. An empty list makes the
	// loop below do nothing and leaves rhs[0] as passed.
	INaviActualParameter[] opa =
	   (INaviActualParameter[])outputParams.toArray( new INaviActualParameter[outputParams.size()]);


				 			 		 
	for (int outputParamIndex = 0; outputParamIndex < opa.length; outputParamIndex++) {
	    // Null entries are skipped instead of failing the whole scan.
	    if (null != opa[outputParamIndex]) {
		// compareTo returning 0 means an exact, case-sensitive name match. If several entries are
		// named rhs, each is applied in order and the last one wins.
		if (0 == opa[outputParamIndex].getName().compareTo("rhs")) {
	    try {
		// An array-valued output uses its first element, and an empty or null array leaves rhs[0]
		// unchanged; a scalar value is used directly.
		if (opa[outputParamIndex].getValue().getType().isArray()) {
		    INaviValue[] nvArray = opa[outputParamIndex].getValue().getAsArray();
		    if ((null != nvArray)  &&  (nvArray.length > 0)) {
			rhs[0] = (JEV_ThinLU)JEV_ThinLUFactory.Create( opa[outputParamIndex].getValue().getAsArray()[0].getAsObject(), true);
		    }
		} else {
		    rhs[0] = (JEV_ThinLU)JEV_ThinLUFactory.Create( opa[outputParamIndex].getValue().getAsObject(), true);
		}
	    } catch (Exception e) {
		JNfxLog.ERROR("Exception retrieving output parameter rhs" +
			" in method CompareInternals", methodName);
		// rhs[0] is cleared before rethrowing, so after any conversion failure the caller's slot
		// no longer refers to the object it sent.
		rhs[0] = null;
		throw e;
	    }
		}
	    }
	}
	// The result does not reflect whether rhs was updated, so callers must inspect rhs[0]
	// separately.
	return ret;
    }
    /**
     * Follows the NaviNPO_ClassHasThinLUN association to objects of class NaviNPO_NPOClass,
     * passing association_hints both to the query and to each wrapper created. Returns null, not
     * an empty array, when nothing is found, so callers must null-check. Found objects are wrapped
     * in the order CIMAPI.NaviValuesToNaviObjects returns them.
     */
    public JNaviNPO_NPOClass[] NaviNPO_ClassHasThinLUN( String[] association_hints ) {
	JNaviNPO_NPOClass[] ret = null;
	INaviObject[] no = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators(
	    "NaviNPO_ClassHasThinLUN",
	    "NaviNPO_NPOClass",
	     association_hints)  );
	if ((null != no) && (no.length !=  0)) {
	    int i, n;
	    n = no.length;
	    ret = new JNaviNPO_NPOClass[n];
	    for (i = 0; i < n; i++) {
		// The cast relies on the factory producing a JNaviNPO_NPOClass for each associator. There
		// is no try/catch here, so a failure propagates without logging.
		ret[i] = (JNaviNPO_NPOClass)JNaviNPO_NPOClassFactory.Create( no[i], association_hints );
	    }
	}
	return ret;
    }
    /**
     * Same flow as NaviNPO_ClassHasThinLUN, but for the NaviProvision_ThinPoolHasThinLUs
     * association with NaviProvision_ThinPool results. The array holds one wrapper for each object
     * the association returns.
     */
    public JNaviProvision_ThinPool[] NaviProvision_ThinPoolHasThinLUs( String[] association_hints ) {
	JNaviProvision_ThinPool[] ret = null;
	INaviObject[] no = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators(
	    "NaviProvision_ThinPoolHasThinLUs",
	    "NaviProvision_ThinPool",
	     association_hints)  );
	// Both a null and a zero-length conversion result lead to a null return.
	if ((null != no) && (no.length !=  0)) {
	    int i, n;
	    n = no.length;
	    ret = new JNaviProvision_ThinPool[n];
	    for (i = 0; i < n; i++) {
		ret[i] = (JNaviProvision_ThinPool)JNaviProvision_ThinPoolFactory.Create( no[i], association_hints );
	    }
	}
	return ret;
    }
}
