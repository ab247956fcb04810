package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * The class that defines the service elements of the base (automated) class of the EV_LCCDevice object.  This 
 *    class defines the properties, methods and associators available for the object.
 *
 */

public class JEV_LCCDeviceAuto extends JEV_Device
{
	/**
	 * Wraps the given INaviObject
	 *
	 * @param obj
     */
	public JEV_LCCDeviceAuto( INaviObject obj )
	{
	    // Constructors only forward to JEV_Device, which handles debug and includeFields.
	    super( obj );
	}
	/**
	 * Alternate constructor 
	 *
	 * @param obj
	 */
	public JEV_LCCDeviceAuto( INaviObject obj, boolean debug )
	{
	    super( obj, debug );
	}
	/**
	 * Alternate constructor 
	 *
	 * @param obj
	 */
	public JEV_LCCDeviceAuto( INaviObject obj, String[] includeFields )
	{
	    // includeFields is passed up unchanged. The associators below pass their own
	    // includedProperties to the wrappers they create.
	    super( obj, includeFields );
	}
	/**
	 * Alternate constructor
	 *
	 * @param obj
	 */
	public JEV_LCCDeviceAuto( INaviObject obj, boolean debug, String[] includeFields )
	{
	    super( obj, debug, includeFields );
	}

		/**
	 * Flag indicating if the port is open
	 * 
	 */
	public boolean IsPortOpen() throws Exception
	{
			// The initial false never reaches the caller. Either the read below assigns a value or
			// the exception is rethrown. The initial value only satisfies definite assignment.
			boolean returnValue = false;
			// testProperty runs before the try block, so any exception it raises reaches the
			// caller without the error log below. Every property getter in this class follows this
			// same order: check, read, then log and rethrow on failure.
			testProperty("IsPortOpen");
			try {
				returnValue = _naviObject.getPropertyByName("IsPortOpen").getValue().getAsBool();
			} catch (Exception ex) {
				// Property getters log under the category "EV_LCCDevice". The method wrappers
				// below log under their own method name instead.
				JNfxLog.ERROR("Exception detected obtaining property IsPortOpen in class EV_LCCDevice", "EV_LCCDevice");
				throw ex;
			}
			return returnValue;
	}
	
	/**
	 * Indicates whether the shunt is closed at the device.
	 * 
	 */
	public boolean IsShuntClosed() throws Exception
	{
			boolean returnValue = false;
			testProperty("IsShuntClosed");
			try {
				returnValue = _naviObject.getPropertyByName("IsShuntClosed").getValue().getAsBool();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception detected obtaining property IsShuntClosed in class EV_LCCDevice", "EV_LCCDevice");
				throw ex;
			}
			return returnValue;
	}
	
	/**
	 * Flag indicating if the EMC for this device was faulted
	 * 
	 */
	public boolean IsEMCFaulted() throws Exception
	{
			boolean returnValue = false;
			testProperty("IsEMCFaulted");
			try {
				returnValue = _naviObject.getPropertyByName("IsEMCFaulted").getValue().getAsBool();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception detected obtaining property IsEMCFaulted in class EV_LCCDevice", "EV_LCCDevice");
				throw ex;
			}
			return returnValue;
	}
	
	/**
	 * Flag indicating if the PMC for this device was faulted
	 * 
	 */
	public boolean IsPMCFaulted() throws Exception
	{
			boolean returnValue = false;
			testProperty("IsPMCFaulted");
			try {
				returnValue = _naviObject.getPropertyByName("IsPMCFaulted").getValue().getAsBool();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception detected obtaining property IsPMCFaulted in class EV_LCCDevice", "EV_LCCDevice");
				throw ex;
			}
			return returnValue;
	}
	
	/**
	 * Serial Number
	 * 
	 */
	public String SerialNumber() throws Exception
	{
			// "unavailable" is never returned. A failed read is logged and rethrown, so callers
			// get an exception rather than this text.
			String returnValue = "unavailable";
			testProperty("SerialNumber");
			try {
				returnValue = _naviObject.getPropertyByName("SerialNumber").getValue().getAsString();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception detected obtaining property SerialNumber in class EV_LCCDevice", "EV_LCCDevice");
				throw ex;
			}
			return returnValue;
	}
	
	/**
	 * Revision 
	 * 
	 */
	public int UCodeRevision() throws Exception
	{
			int returnValue = 0;
			testProperty("UCodeRevision");
			try {
				returnValue = _naviObject.getPropertyByName("UCodeRevision").getValue().getAsInt();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception detected obtaining property UCodeRevision in class EV_LCCDevice", "EV_LCCDevice");
				throw ex;
			}
			return returnValue;
	}
	
	/**
	 * Minor Revision
	 * 
	 */
	public int UCodeRevisionMinor() throws Exception
	{
			int returnValue = 0;
			testProperty("UCodeRevisionMinor");
			try {
				returnValue = _naviObject.getPropertyByName("UCodeRevisionMinor").getValue().getAsInt();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception detected obtaining property UCodeRevisionMinor in class EV_LCCDevice", "EV_LCCDevice");
				throw ex;
			}
			return returnValue;
	}
	
	/**
	 * Number of data elements contained in the 
        PortBypassStatusList array.
	 * 
	 */
	public long PortBypassStatusLength() throws Exception
	{
			long returnValue = 0;
			testProperty("PortBypassStatusLength");
			try {
				// The value is read as unsigned and kept in a long. The other unsigned readers in
				// this class (speeds, counts, types, LED states) do the same.
				returnValue = _naviObject.getPropertyByName("PortBypassStatusLength").getValue().getAsUInt();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception detected obtaining property PortBypassStatusLength in class EV_LCCDevice", "EV_LCCDevice");
				throw ex;
			}
			return returnValue;
	}
	
	/**
	 * The bypass status of the ports on the Loop Card.
	 * 
	 */
	public boolean[] PortBypassStatusList() throws Exception
	{
			boolean returnValue[] = (boolean[]) null;
			testProperty("PortBypassStatusList");
			try {
				INaviValue[] values = _naviObject.getPropertyByName("PortBypassStatusList").getValue().getAsArray();
				// The array size comes from the returned values, not from PortBypassStatusLength.
				// That is a separate property read and is never compared with this length.
				int numVals = values.length;
				returnValue = new boolean[numVals];
				for ( int i=0; i<numVals; i++ ) {
					// A null element would raise a NullPointerException here, which the catch logs
					// and rethrows. A partially filled array is never returned.
					returnValue[i] = values[i].getAsBool();
				} 
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception detected obtaining property PortBypassStatusList in class EV_LCCDevice", "EV_LCCDevice");
				throw ex;
			}
			return returnValue;
	}
	
	/**
	 * The current speed of the device.
	 * 
	 */
	public long CurrentSpeed() throws Exception
	{
			long returnValue = 0;
			testProperty("CurrentSpeed");
			try {
				returnValue = _naviObject.getPropertyByName("CurrentSpeed").getValue().getAsUInt();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception detected obtaining property CurrentSpeed in class EV_LCCDevice", "EV_LCCDevice");
				throw ex;
			}
			return returnValue;
	}
	
	/**
	 * The maximum speed to which the LCC can be set.
	 * 
	 */
	public long MaximumSpeed() throws Exception
	{
			long returnValue = 0;
			testProperty("MaximumSpeed");
			try {
				returnValue = _naviObject.getPropertyByName("MaximumSpeed").getValue().getAsUInt();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception detected obtaining property MaximumSpeed in class EV_LCCDevice", "EV_LCCDevice");
				throw ex;
			}
			return returnValue;
	}
	
	/**
	 * Number of data elements contained in the 
        DiskReqBypassStatusList array.
	 * 
	 */
	public long DiskReqBypassStatusLength() throws Exception
	{
			long returnValue = 0;
			testProperty("DiskReqBypassStatusLength");
			try {
				returnValue = _naviObject.getPropertyByName("DiskReqBypassStatusLength").getValue().getAsUInt();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception detected obtaining property DiskReqBypassStatusLength in class EV_LCCDevice", "EV_LCCDevice");
				throw ex;
			}
			return returnValue;
	}
	
	/**
	 * The request bypass status of the drive slots on the 
        Loop Card. The value of each element determines 
        whether the drive should be bypassed.
	 * 
	 */
	public boolean[] DiskReqBypassStatusList() throws Exception
	{
			boolean returnValue[] = (boolean[]) null;
			testProperty("DiskReqBypassStatusList");
			try {
				INaviValue[] values = _naviObject.getPropertyByName("DiskReqBypassStatusList").getValue().getAsArray();
				int numVals = values.length;
				returnValue = new boolean[numVals];
				for ( int i=0; i<numVals; i++ ) {
					// As in PortBypassStatusList, the size follows the returned values, not
					// DiskReqBypassStatusLength.
					returnValue[i] = values[i].getAsBool();
				} 
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception detected obtaining property DiskReqBypassStatusList in class EV_LCCDevice", "EV_LCCDevice");
				throw ex;
			}
			return returnValue;
	}
	
	/**
	 * The type of the LCC.
	 * 
	 */
	public long LCCType() throws Exception
	{
			long returnValue = 0;
			testProperty("LCCType");
			try {
				returnValue = _naviObject.getPropertyByName("LCCType").getValue().getAsUInt();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception detected obtaining property LCCType in class EV_LCCDevice", "EV_LCCDevice");
				throw ex;
			}
			return returnValue;
	}
	
	/**
	 * Indicates the state of the 'Connection' LED for the 
        in port connection at the device.
	 * 
	 */
	public long InConnectionLEDState() throws Exception
	{
			long returnValue = 0;
			testProperty("InConnectionLEDState");
			try {
				returnValue = _naviObject.getPropertyByName("InConnectionLEDState").getValue().getAsUInt();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception detected obtaining property InConnectionLEDState in class EV_LCCDevice", "EV_LCCDevice");
				throw ex;
			}
			return returnValue;
	}
	
	/**
	 * Indicates the state of the 'Fault' LED for the 
        in port connection at the device.
	 * 
	 */
	public long InFaultLEDState() throws Exception
	{
			long returnValue = 0;
			testProperty("InFaultLEDState");
			try {
				returnValue = _naviObject.getPropertyByName("InFaultLEDState").getValue().getAsUInt();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception detected obtaining property InFaultLEDState in class EV_LCCDevice", "EV_LCCDevice");
				throw ex;
			}
			return returnValue;
	}
	
	/**
	 * Indicates the state of the 'Connection' LED for the 
        out port connection at the device.
	 * 
	 */
	public long OutConnectionLEDState() throws Exception
	{
			long returnValue = 0;
			testProperty("OutConnectionLEDState");
			try {
				returnValue = _naviObject.getPropertyByName("OutConnectionLEDState").getValue().getAsUInt();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception detected obtaining property OutConnectionLEDState in class EV_LCCDevice", "EV_LCCDevice");
				throw ex;
			}
			return returnValue;
	}
	
	/**
	 * Indicates the state of the 'Fault' LED for the 
        out port connection at the device.
	 * 
	 */
	public long OutFaultLEDState() throws Exception
	{
			long returnValue = 0;
			testProperty("OutFaultLEDState");
			try {
				returnValue = _naviObject.getPropertyByName("OutFaultLEDState").getValue().getAsUInt();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception detected obtaining property OutFaultLEDState in class EV_LCCDevice", "EV_LCCDevice");
				throw ex;
			}
			return returnValue;
	}
	
	/**
	 * True indicates a cabling loop has been detected.
	 * 
	 */
	public boolean CablingLoopDetected() throws Exception
	{
			boolean returnValue = false;
			testProperty("CablingLoopDetected");
			try {
				returnValue = _naviObject.getPropertyByName("CablingLoopDetected").getValue().getAsBool();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception detected obtaining property CablingLoopDetected in class EV_LCCDevice", "EV_LCCDevice");
				throw ex;
			}
			return returnValue;
	}
	
	/**
	 * Expander count.
	 * 
	 */
	public long ExpanderCount() throws Exception
	{
			long returnValue = 0;
			testProperty("ExpanderCount");
			try {
				returnValue = _naviObject.getPropertyByName("ExpanderCount").getValue().getAsUInt();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception detected obtaining property ExpanderCount in class EV_LCCDevice", "EV_LCCDevice");
				throw ex;
			}
			return returnValue;
	}
	
	/**
	 * Original μcode revisions.
	 * 
	 */
	public String[] OriginalRevision() throws Exception
	{
			String returnValue[] = (String[]) null;
			testProperty("OriginalRevision");
			try {
				INaviValue[] values = _naviObject.getPropertyByName("OriginalRevision").getValue().getAsArray();
				// A zero-length value gives a zero-length String array. Each element is converted
				// with getAsString.
				int numVals = values.length;
				returnValue = new String[numVals];
				for ( int i=0; i<numVals; i++ ) {
					returnValue[i] = values[i].getAsString();
				} 
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception detected obtaining property OriginalRevision in class EV_LCCDevice", "EV_LCCDevice");
				throw ex;
			}
			return returnValue;
	}
	
	/**
	 * The revisions being upgraded to.
	 * 
	 */
	public String[] UpgradingToRevision() throws Exception
	{
			String returnValue[] = (String[]) null;
			testProperty("UpgradingToRevision");
			try {
				// Same conversion as OriginalRevision. The two arrays come from separate reads,
				// and their positions are not matched against each other.
				INaviValue[] values = _naviObject.getPropertyByName("UpgradingToRevision").getValue().getAsArray();
				int numVals = values.length;
				returnValue = new String[numVals];
				for ( int i=0; i<numVals; i++ ) {
					returnValue[i] = values[i].getAsString();
				} 
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception detected obtaining property UpgradingToRevision in class EV_LCCDevice", "EV_LCCDevice");
				throw ex;
			}
			return returnValue;
	}
	
	/**
	 * Current μcode revisions.
	 * 
	 */
	public String[] CurrentFwRevision() throws Exception
	{
			String returnValue[] = (String[]) null;
			testProperty("CurrentFwRevision");
			try {
				// Same conversion as OriginalRevision. An empty value yields a zero-length array,
				// not null.
				INaviValue[] values = _naviObject.getPropertyByName("CurrentFwRevision").getValue().getAsArray();
				int numVals = values.length;
				returnValue = new String[numVals];
				for ( int i=0; i<numVals; i++ ) {
					returnValue[i] = values[i].getAsString();
				} 
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception detected obtaining property CurrentFwRevision in class EV_LCCDevice", "EV_LCCDevice");
				throw ex;
			}
			return returnValue;
	}
	
	/**
	 * The completion status of the LCC code upgrade operation.
	 * 
	 */
	public long[] UpgradeCompletionStatus() throws Exception
	{
			long returnValue[] = (long[]) null;
			testProperty("UpgradeCompletionStatus");
			try {
				INaviValue[] values = _naviObject.getPropertyByName("UpgradeCompletionStatus").getValue().getAsArray();
				int numVals = values.length;
				returnValue = new long[numVals];
				for ( int i=0; i<numVals; i++ ) {
					// Each status element is read as unsigned into a long slot. An empty property
					// value gives a zero-length array.
					returnValue[i] = values[i].getAsUInt();
				} 
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception detected obtaining property UpgradeCompletionStatus in class EV_LCCDevice", "EV_LCCDevice");
				throw ex;
			}
			return returnValue;
	}
	
	/**
	 * The current activity state of the LCC firmware upgrade.
	 * 
	 */
	public long[] UpgradeWorkingState() throws Exception
	{
			long returnValue[] = (long[]) null;
			testProperty("UpgradeWorkingState");
			try {
				INaviValue[] values = _naviObject.getPropertyByName("UpgradeWorkingState").getValue().getAsArray();
				int numVals = values.length;
				returnValue = new long[numVals];
				for ( int i=0; i<numVals; i++ ) {
					// Same conversion as UpgradeCompletionStatus. The two arrays come from
					// separate reads, and their lengths are not checked against each other.
					returnValue[i] = values[i].getAsUInt();
				} 
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception detected obtaining property UpgradeWorkingState in class EV_LCCDevice", "EV_LCCDevice");
				throw ex;
			}
			return returnValue;
	}
	
	
		/**
	 * Get the Port Bypass state boolean value for a given index
	 *
	 * @param index The index value of the port bypass status list
	 * @return boolean that indicates whether bypass is enabled
	 * 
	 */
	public boolean GetPortBypassStatusValue(long index) throws Exception
	{
		boolean retbool = false;
		// The index is forwarded as given, with no range check here, so any bounds rule is left to
		// the called method.
		INaviActualParameter[] methodParameterList = { new Param("index", index) };
		ParamArrayList returnParams = new ParamArrayList();
		// executeMethod is outside the try block, so its exceptions propagate without a log entry
		// from this method. Only the conversion of the result is logged. If no value comes back,
		// false is returned, which looks the same as a real false answer.
		INaviValue returnedValue = _naviObject.executeMethod("GetPortBypassStatusValue", methodParameterList, returnParams);
		if ( returnedValue != null ) {
			try {
				retbool = returnedValue.getAsBool();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method GetPortBypassStatusValue obtaining return result", "GetPortBypassStatusValue");
				throw ex;
			}
		}
		return retbool;
	}
	
	/**
	 * Returns an array for each port on the LCC.  Boolean value
        returned indicates whether the port is bypassed.
     * @return boolean array (*) that is the returned port bypass status
	 * 
	 */
	public boolean[] GetPortBypassStatusList() throws Exception
	{
		boolean retbool[] = (boolean[]) null;
		//	prepare method parameter list
		INaviActualParameter[] methodParameterList = {	};
		ParamArrayList returnParams = new ParamArrayList();
		INaviValue returnedValue = _naviObject.executeMethod("GetPortBypassStatusList", methodParameterList, returnParams);
		// When no value comes back, retbool stays null. Callers must handle null as well as a
		// zero-length array. An empty result array gives a zero-length boolean array, not null.
		if ( returnedValue != null ) {
			try {
				INaviValue[] values = returnedValue.getAsArray();
				int numVals = values.length;
				retbool = new boolean[numVals];
				for ( int i=0; i<numVals; i++ ) {
					retbool[i] = values[i].getAsBool();
				} 
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method GetPortBypassStatusList obtaining return result", "GetPortBypassStatusList");
				throw ex;
			}
		} 
		return retbool;
	}
	
	/**
	 * Get the Disk Request Bypass state boolean value for a given index
	 *
	 * @param index The index value of the disk request bypass status list
	 * @return boolean that indicates whether bypass is requested
	 * 
	 */
	public boolean GetDiskReqBypassStatusValue(long index) throws Exception
	{
		boolean retbool = false;
		// The index is forwarded unchecked, and a missing return value yields false, the same as
		// "bypass not requested".
		INaviActualParameter[] methodParameterList = { new Param("index", index) };
		ParamArrayList returnParams = new ParamArrayList();
		INaviValue returnedValue = _naviObject.executeMethod("GetDiskReqBypassStatusValue", methodParameterList, returnParams);
		if ( returnedValue != null ) {
			try {
				// A conversion failure is logged under the method name and rethrown, so the
				// default false is only returned when no value comes back.
				retbool = returnedValue.getAsBool();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method GetDiskReqBypassStatusValue obtaining return result", "GetDiskReqBypassStatusValue");
				throw ex;
			}
		}
		return retbool;
	}
	
	/**
	 * Returns an array for each disk slot on the LCC.  Boolean value
        returned indicates whether the disk slot should be bypassed.
     * @return boolean array(*) that is the returned list of disk bypass values
	 * 
	 */
	public boolean[] GetDiskReqBypassStatusList() throws Exception
	{
		boolean retbool[] = (boolean[]) null;
		//	prepare method parameter list
		INaviActualParameter[] methodParameterList = {	};
		ParamArrayList returnParams = new ParamArrayList();
		// A null result gives null rather than an empty array, the same as
		// GetPortBypassStatusList.
		INaviValue returnedValue = _naviObject.executeMethod("GetDiskReqBypassStatusList", methodParameterList, returnParams);
		if ( returnedValue != null ) {
			try {
				INaviValue[] values = returnedValue.getAsArray();
				int numVals = values.length;
				retbool = new boolean[numVals];
				for ( int i=0; i<numVals; i++ ) {
					retbool[i] = values[i].getAsBool();
				} 
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method GetDiskReqBypassStatusList obtaining return result", "GetDiskReqBypassStatusList");
				throw ex;
			}
		} 
		return retbool;
	}
	
	/**
	 * Converts an integer value to an LCC type
	 *
	 * @param intVal
	 * @return long that is the LCC type
	 * 
	 */
	public long LCCTypeConvert(long intVal) throws Exception
	{
		long retbool = 0;
		// intVal is sent under the parameter name "intVal"; the conversion itself is done by the
		// called method, not here.
		INaviActualParameter[] methodParameterList = { new Param("intVal", intVal) };
		ParamArrayList returnParams = new ParamArrayList();
		INaviValue returnedValue = _naviObject.executeMethod("LCCTypeConvert", methodParameterList, returnParams);
		if ( returnedValue != null ) {
			try {
				// With no returned value the result is 0, so 0 also means "no answer" as well as a
				// converted type of zero.
				retbool = returnedValue.getAsUInt();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method LCCTypeConvert obtaining return result", "LCCTypeConvert");
				throw ex;
			}
		}
		return retbool;
	}
	
	/**
	 * Returns the original revision strings
	 *
     * @return String array (*) that is the original revision
	 * 
	 */
	public String[] GetOriginalRevision() throws Exception
	{
		String retbool[] = (String[]) null;
		//	prepare method parameter list
		INaviActualParameter[] methodParameterList = {	};
		ParamArrayList returnParams = new ParamArrayList();
		// The same null-or-array contract as the other list methods: null when no value comes
		// back, otherwise one string per element.
		INaviValue returnedValue = _naviObject.executeMethod("GetOriginalRevision", methodParameterList, returnParams);
		if ( returnedValue != null ) {
			try {
				INaviValue[] values = returnedValue.getAsArray();
				int numVals = values.length;
				retbool = new String[numVals];
				for ( int i=0; i<numVals; i++ ) {
					retbool[i] = values[i].getAsString();
				} 
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method GetOriginalRevision obtaining return result", "GetOriginalRevision");
				throw ex;
			}
		} 
		return retbool;
	}
	
	/**
	 * Returns the upgrading to revision strings
	 *
     * @return String array - The upgrading to revision
	 * 
	 */
	public String[] GetUpgradingToRevision() throws Exception
	{
		String retbool[] = (String[]) null;
		//	prepare method parameter list
		INaviActualParameter[] methodParameterList = {	};
		ParamArrayList returnParams = new ParamArrayList();
		// Null means no value came back; a zero-length array means the method returned an empty
		// list.
		INaviValue returnedValue = _naviObject.executeMethod("GetUpgradingToRevision", methodParameterList, returnParams);
		if ( returnedValue != null ) {
			try {
				INaviValue[] values = returnedValue.getAsArray();
				int numVals = values.length;
				retbool = new String[numVals];
				for ( int i=0; i<numVals; i++ ) {
					retbool[i] = values[i].getAsString();
				} 
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method GetUpgradingToRevision obtaining return result", "GetUpgradingToRevision");
				throw ex;
			}
		} 
		return retbool;
	}
	
	/**
	 * Returns the current firmware revision strings
	 *
     * @return String array - The current firmware revision
	 * 
	 */
	public String[] GetCurrentFwRevision() throws Exception
	{
		String retbool[] = (String[]) null;
		//	prepare method parameter list
		INaviActualParameter[] methodParameterList = {	};
		ParamArrayList returnParams = new ParamArrayList();
		// Null means no value came back; a zero-length array means the method returned an empty
		// list.
		INaviValue returnedValue = _naviObject.executeMethod("GetCurrentFwRevision", methodParameterList, returnParams);
		if ( returnedValue != null ) {
			try {
				INaviValue[] values = returnedValue.getAsArray();
				int numVals = values.length;
				retbool = new String[numVals];
				for ( int i=0; i<numVals; i++ ) {
					retbool[i] = values[i].getAsString();
				} 
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method GetCurrentFwRevision obtaining return result", "GetCurrentFwRevision");
				throw ex;
			}
		} 
		return retbool;
	}
	
	/**
	 * Returns the upgrade completion status values
	 *
     * @return long array - The computed completion status
	 * 
	 */
	public long[] GetUpgradeCompletionStatus() throws Exception
	{
		long retbool[] = (long[]) null;
		//	prepare method parameter list
		INaviActualParameter[] methodParameterList = {	};
		ParamArrayList returnParams = new ParamArrayList();
		// Elements are read as unsigned into long. Null means no value came back.
		INaviValue returnedValue = _naviObject.executeMethod("GetUpgradeCompletionStatus", methodParameterList, returnParams);
		if ( returnedValue != null ) {
			try {
				INaviValue[] values = returnedValue.getAsArray();
				int numVals = values.length;
				retbool = new long[numVals];
				for ( int i=0; i<numVals; i++ ) {
					retbool[i] = values[i].getAsUInt();
				} 
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method GetUpgradeCompletionStatus obtaining return result", "GetUpgradeCompletionStatus");
				throw ex;
			}
		} 
		return retbool;
	}
	
	/**
	 * Returns the upgrade working state values
	 *
     * @return long array that is the working state
	 * 
	 */
	public long[] GetUpgradeWorkingState() throws Exception
	{
		long retbool[] = (long[]) null;
		//	prepare method parameter list
		INaviActualParameter[] methodParameterList = {	};
		ParamArrayList returnParams = new ParamArrayList();
		// Elements are read as unsigned into long. Null means no value came back.
		INaviValue returnedValue = _naviObject.executeMethod("GetUpgradeWorkingState", methodParameterList, returnParams);
		if ( returnedValue != null ) {
			try {
				INaviValue[] values = returnedValue.getAsArray();
				int numVals = values.length;
				retbool = new long[numVals];
				for ( int i=0; i<numVals; i++ ) {
					retbool[i] = values[i].getAsUInt();
				} 
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method GetUpgradeWorkingState obtaining return result", "GetUpgradeWorkingState");
				throw ex;
			}
		} 
		return retbool;
	}
	
	
		// ================================================================================================================
		//  Class Methods
		// ================================================================================================================
		/**
		 * UpdateLCCDevice -
		 * Updates this device from the given device, passed by instance name
		 *
		 */
		public boolean UpdateLCCDevice( JEV_LCCDevice rightHandSide ) throws Exception
		{
			boolean retbool = false;
			// The other device is passed by its instance name, not as an object. A null
			// rightHandSide, or one whose getNaviObject() returns null, throws a
			// NullPointerException before executeMethod is called.
			INaviActualParameter[] methodParameterList = { new Param("rightHandSide", rightHandSide.getNaviObject().getInstanceName()) };
	    	ParamArrayList returnParams = new ParamArrayList();
	    	INaviValue returnedValue = _naviObject.executeMethod("UpdateLCCDevice", methodParameterList, returnParams);
	    	// As in the other method wrappers, false is also the result when no value comes back,
	    	// so false does not prove the update was refused.
	    	if ( returnedValue != null ) {
	    		try {
	    			// A conversion failure is logged and rethrown. Otherwise the returned boolean
	    			// is passed through unchanged.
	    			retbool = returnedValue.getAsBool();
	    		} catch (Exception ex) {
	    			JNfxLog.ERROR("Exception generated in method UpdateLCCDevice obtaining return result", "UpdateLCCDevice");
	    			throw ex;
	    		}
	    	}
			return retbool;
		}
		// ==================================================================================================================
		/**
		 * UpdateBPStatus - Changes the bypass state of a slot on this device.
		 *
		 */
		public void UpdateBPStatus( long slotNum, boolean bypassEnabled, boolean bypassRequested ) throws Exception
		{
			// The three arguments go under fixed parameter names "slotNum", "bypassEnabled" and
			// "bypassRequested"; slotNum is not range-checked here.
			INaviActualParameter[] methodParameterList = { new Param("slotNum", slotNum), new Param("bypassEnabled", bypassEnabled), new Param("bypassRequested", bypassRequested) };
	    	ParamArrayList returnParams = new ParamArrayList();
	    	// The returned value is not read, so this method reports failure only through an
	    	// exception from executeMethod.
	    	_naviObject.executeMethod("UpdateBPStatus", methodParameterList, returnParams);
		}
		// ==================================================================================================================
		// Class Associators to the JEV_LCCDeviceAuto
		// ==================================================================================================================
		
		public JEV_Cable[] EV_HasCableOnOutPort( String[] includedProperties )
		{
			JEV_Cable[] objs = null;
			INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators( "EV_HasCableOnOutPort", "EV_Cable", includedProperties ));
			// Null is returned, not an empty array, when no cables are associated. Both a null and
			// an empty associator result lead here, so callers must null-check before iterating.
			if ( (objects != null) && (objects.length != 0 )) {
				int numObjs = objects.length;
				objs = new JEV_Cable[numObjs];
				for ( int i=0; i<numObjs; i++ ) {
					// includedProperties goes to both the associator query and the factory. Each
					// wrapper is then built with the same property list that was requested for it.
					objs[i] = JEV_CableFactory.Create( objects[i], includedProperties );
				}
			}
			return objs;
		}
		
		public JEV_Cable[] EV_HasCableOnInPort( String[] includedProperties )
		{
			JEV_Cable[] objs = null;
			// Same contract as EV_HasCableOnOutPort: null when nothing is associated, otherwise
			// one wrapper per associated object.
			INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators( "EV_HasCableOnInPort", "EV_Cable", includedProperties ));
			if ( (objects != null) && (objects.length != 0 )) {
				int numObjs = objects.length;
				objs = new JEV_Cable[numObjs];
				for ( int i=0; i<numObjs; i++ ) {
					objs[i] = JEV_CableFactory.Create( objects[i], includedProperties );
				}
			}
			return objs;
		}
		
		public JEV_LCCDevice[] EV_HasLCCOnOutPort( String[] includedProperties )
		{
			JEV_LCCDevice[] objs = null;
			// LCC wrappers come from JEV_LCCDeviceFactory with the requested property list. Null
			// is returned when nothing is associated.
			INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators( "EV_HasLCCOnOutPort", "EV_LCCDevice", includedProperties ));
			if ( (objects != null) && (objects.length != 0 )) {
				int numObjs = objects.length;
				objs = new JEV_LCCDevice[numObjs];
				for ( int i=0; i<numObjs; i++ ) {
					objs[i] = JEV_LCCDeviceFactory.Create( objects[i], includedProperties );
				}
			}
			return objs;
		}
		
		public JEV_LCCDevice[] EV_HasLCCOnInPort( String[] includedProperties )
		{
			JEV_LCCDevice[] objs = null;
			// Same contract as EV_HasLCCOnOutPort: null when nothing is associated, never an empty
			// array.
			INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators( "EV_HasLCCOnInPort", "EV_LCCDevice", includedProperties ));
			if ( (objects != null) && (objects.length != 0 )) {
				int numObjs = objects.length;
				objs = new JEV_LCCDevice[numObjs];
				for ( int i=0; i<numObjs; i++ ) {
					objs[i] = JEV_LCCDeviceFactory.Create( objects[i], includedProperties );
				}
			}
			return objs;
		}
		
} //	end of class definition
