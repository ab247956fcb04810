/*
 * Wraps one remote object of the CIM class named by CIMNAME and turns its properties and
 * operations into typed Java calls. Every call goes through the inherited _naviObject: getters
 * check the name with testProperty, read it with getPropertyByName and convert the value.
 * Operations build a named Param array, run executeMethod and turn a non-null return into a
 * String, boolean, String array or a JEV_MultiError or JEV_ERROR wrapper. Two operations also
 * write an output parameter back into the caller's array. The association methods fetch related
 * objects through associators and wrap each one through a factory.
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
 * Adds no fields of its own, so all state is the remote object held by JEV_ServerAttribute, and
 * every call here reads or acts on that object.
 */
public class JEV_RemoteAgentConfigSAAuto extends JEV_ServerAttribute {
	/**
	 * get a new JEV_RemoteAgentConfigSAAuto object initialized with the contents of the INaviObject object.
	 * @param naviObject instance of EVPI object used to initialize the JEV_RemoteAgentConfigSAAuto.
	 */
	public JEV_RemoteAgentConfigSAAuto(INaviObject naviObject) {
		// Each of the four constructors hands its arguments to the matching JEV_ServerAttribute
		// constructor unchanged and does nothing else.
		super(naviObject);
	}

	/**
	 * get a new JEV_RemoteAgentConfigSAAuto object initialized with the contents of the INaviObject object.
	 * @param naviObject instance of EVPI object used to initialize the JEV_RemoteAgentConfigSAAuto.
	 * @param addKeys boolean indicating whether all properties of the remote object should be synchronized or the keys only
	 */
	public JEV_RemoteAgentConfigSAAuto(INaviObject naviObject, boolean addKeys) {
		super(naviObject, addKeys);
	}

	/**
	 * get a new JEV_RemoteAgentConfigSAAuto object initialized with the contents of the INaviObject object.
	 * this constructor will only initialize the properties listed in the propertyFilter array
	 * @param naviObject instance of EVPI object used to initialize the JEV_RemoteAgentConfigSAAuto.
	 * @param propertyFilter array of properties that should be syncronized to the object
	 */
	public JEV_RemoteAgentConfigSAAuto(INaviObject naviObject, String[] propertyFilter) {
		super(naviObject, propertyFilter);
	}

	/**
	 * get a new JEV_RemoteAgentConfigSAAuto object initialized with the contents of the INaviObject object.
	 * this constructor will only initialize the properties listed in the propertyFilter array
	 * @param naviObject instance of EVPI object used to initialize the JEV_RemoteAgentConfigSAAuto.
	 * @param addKeys boolean indicating whether all properties of the remote object should be synchronized or the keys only
	 * @param propertyFilter array of properties that should be syncronized to the object
	 */
	public JEV_RemoteAgentConfigSAAuto(INaviObject naviObject, boolean addKeys, String[] propertyFilter) {
		super(naviObject, addKeys, propertyFilter);
	}

	/**
	 * Name of the CIM class.
	 */
	public static final String CIMNAME = "EV_RemoteAgentConfigSA";

	/**
	 * Property methods
	 */
	public long BaudRate() throws Exception {
		// The 0 is never returned: the try either assigns the read value or rethrows, so a failed
		// read reaches the caller as an exception, not as a zero.
		long value = 0;
		// testProperty runs before the try, so anything it throws propagates without the log line
		// written in the catch below.
		this.testProperty("BaudRate");
		// methodName is used only to build the log message; it must match the property name by
		// hand, because nothing checks it against the string passed to getPropertyByName.
		String methodName = "BaudRate";
		try {
			// getPropertyByName, getValue and getAsUInt are chained, so a failure at any of the
			// three steps lands in the same catch.
			value = _naviObject.getPropertyByName("BaudRate").getValue().getAsUInt();
		} catch (Exception ex) {
			// Logs with CIMNAME as the second argument and then rethrows the same exception
			// object, so callers see the original cause and type.
			JNfxLog.ERROR("Exception detected obtaining property " +
				methodName + " in class " + CIMNAME, CIMNAME);
			throw ex;
		}
		return value;
	}

	public long BaudRateDataState() throws Exception {
		long value = 0;
		this.testProperty("BaudRateDataState");
		String methodName = "BaudRateDataState";
		try {
			// Reads the property named BaudRateDataState as its own property; this getter does not
			// read BaudRate.
			value = _naviObject.getPropertyByName("BaudRateDataState").getValue().getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property " +
				methodName + " in class " + CIMNAME, CIMNAME);
			throw ex;
		}
		return value;
	}

	public long MaxNumberOfLogEntries() throws Exception {
		long value = 0;
		this.testProperty("MaxNumberOfLogEntries");
		String methodName = "MaxNumberOfLogEntries";
		try {
			// MaxNumberOfLogEntries is read here, but the matching setter below sends its value
			// under the parameter name MaxNumLogEntries.
			value = _naviObject.getPropertyByName("MaxNumberOfLogEntries").getValue().getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property " +
				methodName + " in class " + CIMNAME, CIMNAME);
			throw ex;
		}
		return value;
	}

	public long NumberOfLogEntriesDataState() throws Exception {
		long value = 0;
		this.testProperty("NumberOfLogEntriesDataState");
		String methodName = "NumberOfLogEntriesDataState";
		try {
			// The getter is named NumberOfLogEntriesDataState, and it reads the property with
			// exactly that name.
			value = _naviObject.getPropertyByName("NumberOfLogEntriesDataState").getValue().getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property " +
				methodName + " in class " + CIMNAME, CIMNAME);
			throw ex;
		}
		return value;
	}

	public long PollingInterval() throws Exception {
		long value = 0;
		this.testProperty("PollingInterval");
		String methodName = "PollingInterval";
		try {
			// PollingInterval can be changed through SetPollingInterval below; this getter only
			// reads it.
			value = _naviObject.getPropertyByName("PollingInterval").getValue().getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property " +
				methodName + " in class " + CIMNAME, CIMNAME);
			throw ex;
		}
		return value;
	}

	public long PollingIntervalDataState() throws Exception {
		long value = 0;
		this.testProperty("PollingIntervalDataState");
		String methodName = "PollingIntervalDataState";
		try {
			value = _naviObject.getPropertyByName("PollingIntervalDataState").getValue().getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property " +
				methodName + " in class " + CIMNAME, CIMNAME);
			throw ex;
		}
		return value;
	}

	public String HostDescription() throws Exception {
		// Unlike the numeric getters, the default here is the text unavailable, but the try still
		// either overwrites it or rethrows, so that text is never returned.
		String value = "unavailable";
		this.testProperty("HostDescription");
		String methodName = "HostDescription";
		try {
			// getAsString replaces the default, so the returned value is whatever the conversion
			// yields for this property.
			value = _naviObject.getPropertyByName("HostDescription").getValue().getAsString();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property " +
				methodName + " in class " + CIMNAME, CIMNAME);
			throw ex;
		}
		return value;
	}

	public long HostDescriptionDataState() throws Exception {
		long value = 0;
		this.testProperty("HostDescriptionDataState");
		String methodName = "HostDescriptionDataState";
		try {
			value = _naviObject.getPropertyByName("HostDescriptionDataState").getValue().getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property " +
				methodName + " in class " + CIMNAME, CIMNAME);
			throw ex;
		}
		return value;
	}

	public String ContactInfo() throws Exception {
		String value = "unavailable";
		this.testProperty("ContactInfo");
		String methodName = "ContactInfo";
		try {
			// ContactInfo is read here, while the setter that changes it is named
			// SetContactInformation and sends contactInfo.
			value = _naviObject.getPropertyByName("ContactInfo").getValue().getAsString();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property " +
				methodName + " in class " + CIMNAME, CIMNAME);
			throw ex;
		}
		return value;
	}

	public long ContactInfoDataState() throws Exception {
		long value = 0;
		this.testProperty("ContactInfoDataState");
		String methodName = "ContactInfoDataState";
		try {
			value = _naviObject.getPropertyByName("ContactInfoDataState").getValue().getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property " +
				methodName + " in class " + CIMNAME, CIMNAME);
			throw ex;
		}
		return value;
	}

	public long ArrayOptionsListDataState() throws Exception {
		long value = 0;
		this.testProperty("ArrayOptionsListDataState");
		String methodName = "ArrayOptionsListDataState";
		try {
			value = _naviObject.getPropertyByName("ArrayOptionsListDataState").getValue().getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property " +
				methodName + " in class " + CIMNAME, CIMNAME);
			throw ex;
		}
		return value;
	}

	public long NumberOfArrayOptions() throws Exception {
		long value = 0;
		this.testProperty("NumberOfArrayOptions");
		String methodName = "NumberOfArrayOptions";
		try {
			// Gives the count of array options; GetArrayOptionAt and RemoveArrayOptionAt below
			// take an index as a long.
			value = _naviObject.getPropertyByName("NumberOfArrayOptions").getValue().getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property " +
				methodName + " in class " + CIMNAME, CIMNAME);
			throw ex;
		}
		return value;
	}

	public long PrivilegedUsersListDataState() throws Exception {
		long value = 0;
		this.testProperty("PrivilegedUsersListDataState");
		String methodName = "PrivilegedUsersListDataState";
		try {
			value = _naviObject.getPropertyByName("PrivilegedUsersListDataState").getValue().getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property " +
				methodName + " in class " + CIMNAME, CIMNAME);
			throw ex;
		}
		return value;
	}

	public String[] PrivilegedUsersList() throws Exception {
		// Starts as null, but the try either fills it or rethrows, so this method does not return
		// null.
		String[] value = null;
		this.testProperty("PrivilegedUsersList");
		String methodName = "PrivilegedUsersList";
		try {
			// If getAsArray returns null, reading array.length throws a NullPointerException,
			// which the catch logs and rethrows.
			INaviValue[] array = _naviObject.getPropertyByName("PrivilegedUsersList").getValue().getAsArray();
			// The result has the same length as the remote array, so an empty remote list gives a
			// zero-length String array. For example, two remote entries give a String array of
			// length 2, filled in order.
			value = new String[array.length];
			for (int i = 0;	i < array.length; i++) {
				// A conversion failure on any element aborts the whole call; no partial array is
				// returned.
				value[i] = array[i].getAsString();
			}
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property " +
				methodName + " in class " + CIMNAME, CIMNAME);
			throw ex;
		}
		return value;
	}

	public long NumberOfPrivilegedUsers() throws Exception {
		long value = 0;
		this.testProperty("NumberOfPrivilegedUsers");
		String methodName = "NumberOfPrivilegedUsers";
		try {
			// Gives the count of privileged users; GetPrivilegedUserAt and RemovePrivilegedUserAt
			// below take an index as a long.
			value = _naviObject.getPropertyByName("NumberOfPrivilegedUsers").getValue().getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property " +
				methodName + " in class " + CIMNAME, CIMNAME);
			throw ex;
		}
		return value;
	}

	public long AutoConfigStateDataState() throws Exception {
		long value = 0;
		this.testProperty("AutoConfigStateDataState");
		String methodName = "AutoConfigStateDataState";
		try {
			value = _naviObject.getPropertyByName("AutoConfigStateDataState").getValue().getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property " +
				methodName + " in class " + CIMNAME, CIMNAME);
			throw ex;
		}
		return value;
	}

	public boolean IsAutoConfigEnabled() throws Exception {
		boolean value = false;
		this.testProperty("IsAutoConfigEnabled");
		String methodName = "IsAutoConfigEnabled";
		try {
			// Boolean properties use getAsBool; the false set above is never returned when the
			// read fails, because the catch rethrows.
			value = _naviObject.getPropertyByName("IsAutoConfigEnabled").getValue().getAsBool();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property " +
				methodName + " in class " + CIMNAME, CIMNAME);
			throw ex;
		}
		return value;
	}

	public long CommDeviceListDataState() throws Exception {
		long value = 0;
		this.testProperty("CommDeviceListDataState");
		String methodName = "CommDeviceListDataState";
		try {
			value = _naviObject.getPropertyByName("CommDeviceListDataState").getValue().getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property " +
				methodName + " in class " + CIMNAME, CIMNAME);
			throw ex;
		}
		return value;
	}

	public long NumberOfCommDevices() throws Exception {
		long value = 0;
		this.testProperty("NumberOfCommDevices");
		String methodName = "NumberOfCommDevices";
		try {
			value = _naviObject.getPropertyByName("NumberOfCommDevices").getValue().getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property " +
				methodName + " in class " + CIMNAME, CIMNAME);
			throw ex;
		}
		return value;
	}

	public long NumberOfArrays() throws Exception {
		long value = 0;
		this.testProperty("NumberOfArrays");
		String methodName = "NumberOfArrays";
		try {
			value = _naviObject.getPropertyByName("NumberOfArrays").getValue().getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property " +
				methodName + " in class " + CIMNAME, CIMNAME);
			throw ex;
		}
		return value;
	}

	public boolean IsRemoteConfigReal() throws Exception {
		boolean value = false;
		this.testProperty("IsRemoteConfigReal");
		String methodName = "IsRemoteConfigReal";
		try {
			// IsRemoteConfigReal can be set through SetRealRemoteConfig below.
			value = _naviObject.getPropertyByName("IsRemoteConfigReal").getValue().getAsBool();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property " +
				methodName + " in class " + CIMNAME, CIMNAME);
			throw ex;
		}
		return value;
	}

	public boolean ClassicCLIFilterEnabled() throws Exception {
		boolean value = false;
		this.testProperty("ClassicCLIFilterEnabled");
		String methodName = "ClassicCLIFilterEnabled";
		try {
			value = _naviObject.getPropertyByName("ClassicCLIFilterEnabled").getValue().getAsBool();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property " +
				methodName + " in class " + CIMNAME, CIMNAME);
			throw ex;
		}
		return value;
	}

	// Navi Auto JavaOperations

	/** GetStatus */
	@Override
	public String[] GetStatus() throws Exception {
		// Overrides the superclass GetStatus and runs the remote method with this name instead of
		// reading a property.
		String methodName = "GetStatus";
		String[] retVal = null;
		// The empty array still has to be passed, because executeMethod takes the parameter array
		// as an argument.
		INaviActualParameter[] inParams = {
		};
		// outParams is filled by executeMethod but never read here, as in every operation below
		// except ReScanDevices and GetAllSCSIDevices.
		ParamArrayList outParams = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName, inParams, outParams);
		// A null return leaves retVal null, so callers must handle null as well as an empty array.
		if (value != null) {
			try {
				// For example, a returned array of three values becomes a String array of three,
				// in the same order.
				INaviValue[] array = value.getAsArray();
				retVal = new String[array.length];
				for (int i = 0; i < array.length; i++) {
					retVal[i] = array[i].getAsString();
				}
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method " +
					methodName + "obtaining return result", methodName);
				throw ex;
			}
		}
		return retVal;
	}

	/** AddStatusString */
	public void AddStatusString(String newString) throws Exception {
		// Sends one string to the remote method; the return value of executeMethod is ignored, so
		// success shows only as the absence of an exception.
		String methodName = "AddStatusString";
		INaviActualParameter[] inParams = {
			new Param("newString", newString)};
		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod(methodName, inParams, outParams);
	}

	/** SetStatusStringList */
	public void SetStatusStringList(String[] newList) throws Exception {
		String methodName = "SetStatusStringList";
		// A null newList throws a NullPointerException here, before any remote call is made.
		Value values[] = new Value[newList.length];
		for (int i = 0; i < newList.length; i++) {
			// Each String is wrapped in a Value so that the whole list can be sent as one Param.
			// For example, {"a","b"} becomes two Values.
			values[i] = new Value(newList[i]);
		}
		INaviActualParameter[] inParams = {
			new Param("newList", values, "array")
		};
		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod(methodName, inParams, outParams);
	}

	/** SetBaudRate */
	public void SetBaudRate(long BaudRate) throws Exception {
		String methodName = "SetBaudRate";
		INaviActualParameter[] inParams = {
			new Param("BaudRate", BaudRate)};
		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod(methodName, inParams, outParams);
	}

	/** SetMaxNumberOfLogEntries */
	public void SetMaxNumberOfLogEntries(long MaxNumLogEntries) throws Exception {
		String methodName = "SetMaxNumberOfLogEntries";
		INaviActualParameter[] inParams = {
			new Param("MaxNumLogEntries", MaxNumLogEntries)};
		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod(methodName, inParams, outParams);
	}

	/** SetPollingInterval */
	public void SetPollingInterval(long pollingInterval) throws Exception {
		String methodName = "SetPollingInterval";
		INaviActualParameter[] inParams = {
			new Param("pollingInterval", pollingInterval)};
		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod(methodName, inParams, outParams);
	}

	/** SetHostDescription */
	public void SetHostDescription(String hostDescription) throws Exception {
		String methodName = "SetHostDescription";
		INaviActualParameter[] inParams = {
			new Param("hostDescription", hostDescription)};
		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod(methodName, inParams, outParams);
	}

	/** SetContactInformation */
	public void SetContactInformation(String contactInfo) throws Exception {
		String methodName = "SetContactInformation";
		INaviActualParameter[] inParams = {
			new Param("contactInfo", contactInfo)};
		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod(methodName, inParams, outParams);
	}

	/** GetArrayOptionAt */
	public String GetArrayOptionAt(long index) throws Exception {
		String methodName = "GetArrayOptionAt";
		// Unlike the property getters, this default is really returned when executeMethod yields
		// null. For example, a null reply to index 5 gives the text unavailable, not an exception.
		String retVal = "unavailable";
		INaviActualParameter[] inParams = {
			new Param("index", index)};
		ParamArrayList outParams = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName, inParams, outParams);
		if (value != null) {
			try {
				// Only the conversion is inside the try; an exception from executeMethod itself
				// propagates without this log line.
				retVal = value.getAsString();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method " +
					methodName + "obtaining return result", methodName);
				throw ex;
			}
		}
		return retVal;
	}

	/** RemoveArrayOptionAt */
	public void RemoveArrayOptionAt(long index) throws Exception {
		String methodName = "RemoveArrayOptionAt";
		INaviActualParameter[] inParams = {
			new Param("index", index)};
		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod(methodName, inParams, outParams);
	}

	/** RemoveArrayOption */
	public void RemoveArrayOption(String arrayOption) throws Exception {
		String methodName = "RemoveArrayOption";
		INaviActualParameter[] inParams = {
			new Param("arrayOption", arrayOption)};
		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod(methodName, inParams, outParams);
	}

	/** AddArrayOption */
	public void AddArrayOption(String ArrayOption) throws Exception {
		String methodName = "AddArrayOption";
		// The parameter name starts with an upper-case A here, while RemoveArrayOption and
		// IsOptionEnabled send it with a lower-case a.
		INaviActualParameter[] inParams = {
			new Param("ArrayOption", ArrayOption)};
		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod(methodName, inParams, outParams);
	}

	/** IsOptionEnabled */
	public boolean IsOptionEnabled(String arrayOption) throws Exception {
		String methodName = "IsOptionEnabled";
		// A null reply returns false, so a caller cannot tell a missing reply from an option that
		// is disabled.
		boolean retVal = false;
		INaviActualParameter[] inParams = {
			new Param("arrayOption", arrayOption)};
		ParamArrayList outParams = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName, inParams, outParams);
		if (value != null) {
			try {
				retVal = value.getAsBool();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method " +
					methodName + "obtaining return result", methodName);
				throw ex;
			}
		}
		return retVal;
	}

	/** GetPrivilegedUsersList */
	public String[] GetPrivilegedUsersList() throws Exception {
		// Gets the list by running the remote method, whereas PrivilegedUsersList reads the
		// property; here a null reply returns null instead of raising an error.
		String methodName = "GetPrivilegedUsersList";
		String[] retVal = null;
		INaviActualParameter[] inParams = {
		};
		ParamArrayList outParams = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName, inParams, outParams);
		if (value != null) {
			try {
				INaviValue[] array = value.getAsArray();
				retVal = new String[array.length];
				for (int i = 0; i < array.length; i++) {
					retVal[i] = array[i].getAsString();
				}
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method " +
					methodName + "obtaining return result", methodName);
				throw ex;
			}
		}
		return retVal;
	}

	/** GetPrivilegedUserAt */
	public String GetPrivilegedUserAt(long index) throws Exception {
		String methodName = "GetPrivilegedUserAt";
		// As in GetArrayOptionAt, a null reply returns the text unavailable.
		String retVal = "unavailable";
		INaviActualParameter[] inParams = {
			new Param("index", index)};
		ParamArrayList outParams = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName, inParams, outParams);
		if (value != null) {
			try {
				retVal = value.getAsString();
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method " +
					methodName + "obtaining return result", methodName);
				throw ex;
			}
		}
		return retVal;
	}

	/** RemovePrivilegedUserAt */
	public void RemovePrivilegedUserAt(long index) throws Exception {
		String methodName = "RemovePrivilegedUserAt";
		INaviActualParameter[] inParams = {
			new Param("index", index)};
		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod(methodName, inParams, outParams);
	}

	/** RemovePrivilegedUser */
	public void RemovePrivilegedUser(String user, boolean exactTrue) throws Exception {
		String methodName = "RemovePrivilegedUser";
		// Sends two named parameters in order: the user string and the exactTrue flag.
		INaviActualParameter[] inParams = {
			new Param("user", user),
			new Param("exactTrue", exactTrue)};
		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod(methodName, inParams, outParams);
	}

	/** AddPrivilegedUser */
	public void AddPrivilegedUser(String UserName) throws Exception {
		String methodName = "AddPrivilegedUser";
		// The parameter name UserName starts with an upper-case U, unlike user in
		// RemovePrivilegedUser.
		INaviActualParameter[] inParams = {
			new Param("UserName", UserName)};
		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod(methodName, inParams, outParams);
	}

	/** SetAutoConfigEnabled */
	public void SetAutoConfigEnabled(boolean AutoConfigEnableTrue) throws Exception {
		String methodName = "SetAutoConfigEnabled";
		// The flag is sent under the name AutoConfigEnableTrue; IsAutoConfigEnabled reads the
		// matching property.
		INaviActualParameter[] inParams = {
			new Param("AutoConfigEnableTrue", AutoConfigEnableTrue)};
		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod(methodName, inParams, outParams);
	}

	/** RemoveCommDeviceAt */
	public void RemoveCommDeviceAt(long index) throws Exception {
		String methodName = "RemoveCommDeviceAt";
		INaviActualParameter[] inParams = {
			new Param("index", index)};
		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod(methodName, inParams, outParams);
	}

	/** RemoveCommDeviceByName */
	public void RemoveCommDeviceByName(String commDeviceName) throws Exception {
		String methodName = "RemoveCommDeviceByName";
		INaviActualParameter[] inParams = {
			new Param("commDeviceName", commDeviceName)};
		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod(methodName, inParams, outParams);
	}

	/** AddCommDevice */
	public void AddCommDevice(String oSDeviceNameString, String deviceNameString, String descriptionString, long conntype, String ArrayIdentifier, boolean closeDeviceHandle) throws Exception {
		String methodName = "AddCommDevice";
		// The first Param name is OSDeviceNameString with an upper-case O, though the Java
		// parameter is oSDeviceNameString. The six values are sent in this order, and conntype
		// goes as a long.
		INaviActualParameter[] inParams = {
			new Param("OSDeviceNameString", oSDeviceNameString),
			new Param("deviceNameString", deviceNameString),
			new Param("descriptionString", descriptionString),
			new Param("conntype", conntype),
			new Param("ArrayIdentifier", ArrayIdentifier),
			new Param("closeDeviceHandle", closeDeviceHandle)};
		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod(methodName, inParams, outParams);
	}

	/** AddCommDeviceA */
	public void AddCommDeviceA(JEV_AgentConfigDevice device) throws Exception {
		String methodName = "AddCommDeviceA";
		INaviActualParameter[] inParams = {
			new Param("device", device.getNaviObject().getInstanceName())};
		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod(methodName, inParams, outParams);
	}

	/** SetConfiguration */
	public JEV_MultiError SetConfiguration(JEV_RemoteAgentConfigSA cfgSA, boolean fromAgent) throws Exception {
		String methodName = "SetConfiguration";
		JEV_MultiError retVal = null;
		INaviActualParameter[] inParams = {
			new Param("cfgSA", cfgSA.getNaviObject().getInstanceName()),
			new Param("fromAgent", fromAgent)};
		ParamArrayList outParams = new ParamArrayList();
		// A null reply leaves retVal null; callers must check for it before reading errors.
		INaviValue value = _naviObject.executeMethod(methodName, inParams, outParams);
		if (value != null) {
			try {
				// CopyObjectFromValue is given the class name EV_MultiError, and the copy is
				// wrapped through JEV_MultiErrorFactory.
				retVal = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value, "EV_MultiError"), true);
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method " +
					methodName + "obtaining return result", methodName);
				throw ex;
			}
		}
		return retVal;
	}

	/** SetConfigurationA */
	public JEV_MultiError SetConfigurationA(long baudRate, long maxLogEntries, long pollingInterval, String hostDescription, String contactInfo, String[] privilegedUsers, boolean isAutoConfigEnabled, String[] OSDeviceNames, String[] deviceNames, String[] deviceDescriptions, long[] connectionTypes, boolean[] closeDeviceHandles, boolean bRemanageServer) throws Exception {
		String methodName = "SetConfigurationA";
		JEV_MultiError retVal = null;
		// Every array argument is dereferenced, so any null array throws a NullPointerException
		// before the remote call. For example, privilegedUsers {"u1","u2"} becomes two Values.
		Value privilegedUsersValues[] = new Value[privilegedUsers.length];
		for (int i = 0; i < privilegedUsers.length; i++) {
			privilegedUsersValues[i] = new Value(privilegedUsers[i]);
		}
		// The four device arrays are converted one by one, and their lengths are not compared
		// here; each goes out with its own length.
		Value OSDeviceNamesValues[] = new Value[OSDeviceNames.length];
		for (int i = 0; i < OSDeviceNames.length; i++) {
			OSDeviceNamesValues[i] = new Value(OSDeviceNames[i]);
		}
		Value deviceNamesValues[] = new Value[deviceNames.length];
		for (int i = 0; i < deviceNames.length; i++) {
			deviceNamesValues[i] = new Value(deviceNames[i]);
		}
		Value deviceDescriptionsValues[] = new Value[deviceDescriptions.length];
		for (int i = 0; i < deviceDescriptions.length; i++) {
			deviceDescriptionsValues[i] = new Value(deviceDescriptions[i]);
		}
		Value connectionTypesValues[] = new Value[connectionTypes.length];
		for (int i = 0; i < connectionTypes.length; i++) {
			// The long values are boxed into Value one by one; for example, {1, 2} becomes two
			// Values.
			connectionTypesValues[i] = new Value(connectionTypes[i]);
		}
		Value closeDeviceHandlesValues[] = new Value[closeDeviceHandles.length];
		for (int i = 0; i < closeDeviceHandles.length; i++) {
			// The boolean values are wrapped the same way, one Value per element.
			closeDeviceHandlesValues[i] = new Value(closeDeviceHandles[i]);
		}
		// Sends thirteen named parameters in this order. The six arrays carry the array marker,
		// and the rest are single values.
		INaviActualParameter[] inParams = {
			new Param("baudRate", baudRate),
			new Param("maxLogEntries", maxLogEntries),
			new Param("pollingInterval", pollingInterval),
			new Param("hostDescription", hostDescription),
			new Param("contactInfo", contactInfo),
			new Param("privilegedUsers", privilegedUsersValues, "array"),
			new Param("isAutoConfigEnabled", isAutoConfigEnabled),
			new Param("OSDeviceNames", OSDeviceNamesValues, "array"),
			new Param("deviceNames", deviceNamesValues, "array"),
			new Param("deviceDescriptions", deviceDescriptionsValues, "array"),
			new Param("connectionTypes", connectionTypesValues, "array"),
			new Param("closeDeviceHandles", closeDeviceHandlesValues, "array"),
			new Param("bRemanageServer", bRemanageServer)};
		ParamArrayList outParams = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName, inParams, outParams);
		if (value != null) {
			try {
				retVal = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value, "EV_MultiError"), true);
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method " +
					methodName + "obtaining return result", methodName);
				throw ex;
			}
		}
		return retVal;
	}

	/** ReloadConfiguration */
	public JEV_MultiError ReloadConfiguration(boolean bRemanageServer) throws Exception {
		String methodName = "ReloadConfiguration";
		JEV_MultiError retVal = null;
		// bRemanageServer is the only input, and the result is a JEV_MultiError built the same way
		// as in SetConfiguration.
		INaviActualParameter[] inParams = {
			new Param("bRemanageServer", bRemanageServer)};
		ParamArrayList outParams = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName, inParams, outParams);
		if (value != null) {
			try {
				retVal = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value, "EV_MultiError"), true);
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method " +
					methodName + "obtaining return result", methodName);
				throw ex;
			}
		}
		return retVal;
	}

	/** ReScanDevices */
	public JEV_ERROR ReScanDevices(JEV_AgentConfigDevice[] list) throws Exception {
		String methodName = "ReScanDevices";
		JEV_ERROR retVal = null;
		// The devices are sent by instance name, one Value per element; a null list or element
		// fails here, before the remote call.
		Value values[] = new Value[list.length];
		for (int i = 0; i < list.length; i++) {
			values[i] = new Value(list[i].getNaviObject().getInstanceName());
		}
		INaviActualParameter[] inParams = {
			new Param("list", values, "array")
		};
		ParamArrayList outParams = new ParamArrayList();
		// The reply becomes a JEV_ERROR through JEV_ERRORFactory; a null reply leaves retVal null,
		// but the output parameters are still processed below.
		INaviValue value = _naviObject.executeMethod(methodName, inParams, outParams);
		if (value != null) {
			try {
				retVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value, "EV_ERROR"), true);
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method " +
					methodName + "obtaining return result", methodName);
				throw ex;
			}
		}
		// copy output parameters back to inparams
		INaviActualParameter[] myOutParams =
			(INaviActualParameter[])outParams.toArray(new INaviActualParameter[outParams.size()]);
		// Scans the output parameters for one named list; any entries with other names are
		// ignored.
		for (int i = 0; i < myOutParams.length; i++) {
			if ((myOutParams[i] != null) && (myOutParams[i].getName().compareTo("list") == 0)) {
				try {
					// The output may come back as an array or as a single object, and both forms
					// are handled.
					if (myOutParams[i].getValue().getType().isArray()) {
						INaviValue[] naviArray =
							myOutParams[i].getValue().getAsArray();
						// Only the first returned element is used, and only list[0] is replaced;
						// the other entries keep the objects the caller passed in. An empty or
						// null returned array leaves list[0] unchanged.
						if ((naviArray != null) && (naviArray.length > 0)) {
							list[0] =
								JEV_AgentConfigDeviceFactory.Create(
									myOutParams[i].getValue().getAsArray()[0].getAsObject(), true);
						}
					} else {
						list[0] =
							JEV_AgentConfigDeviceFactory.Create(
								myOutParams[i].getValue().getAsObject(), true);
					}}catch (Exception ex) {
					JNfxLog.ERROR("Exception retrieving output parameter list in method " + methodName, methodName);
					// Clears list[0] before rethrowing, so after a failed conversion that slot
					// holds null rather than the device passed in.
					list[0] = null;
					throw ex;
				}
			}
		}
		return retVal;
	}

	/** GetAllSCSIDevices */
	public JEV_ERROR GetAllSCSIDevices(JEV_AgentSCSIDevice[] devList, boolean forceRescan) throws Exception {
		String methodName = "GetAllSCSIDevices";
		JEV_ERROR retVal = null;
		// The devices are sent by instance name, together with the forceRescan flag.
		Value values[] = new Value[devList.length];
		for (int i = 0; i < devList.length; i++) {
			values[i] = new Value(devList[i].getNaviObject().getInstanceName());
		}
		INaviActualParameter[] inParams = {
			new Param("devList", values, "array"),
			new Param("forceRescan", forceRescan)};
		ParamArrayList outParams = new ParamArrayList();
		// As in ReScanDevices, the JEV_ERROR reply and the output parameter are handled
		// separately, and a null reply does not skip the write-back.
		INaviValue value = _naviObject.executeMethod(methodName, inParams, outParams);
		if (value != null) {
			try {
				retVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value, "EV_ERROR"), true);
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method " +
					methodName + "obtaining return result", methodName);
				throw ex;
			}
		}
		// copy output parameters back to inparams
		INaviActualParameter[] myOutParams =
			(INaviActualParameter[])outParams.toArray(new INaviActualParameter[outParams.size()]);
		for (int i = 0; i < myOutParams.length; i++) {
			// Matches the output parameter named devList, the same name used for the input Param.
			if ((myOutParams[i] != null) && (myOutParams[i].getName().compareTo("devList") == 0)) {
				try {
					if (myOutParams[i].getValue().getType().isArray()) {
						INaviValue[] naviArray =
							myOutParams[i].getValue().getAsArray();
						if ((naviArray != null) && (naviArray.length > 0)) {
							// Writes the first returned device into devList[0] only; later slots
							// are left as passed.
							devList[0] =
								JEV_AgentSCSIDeviceFactory.Create(
									myOutParams[i].getValue().getAsArray()[0].getAsObject(), true);
						}
					} else {
						devList[0] =
							JEV_AgentSCSIDeviceFactory.Create(
								myOutParams[i].getValue().getAsObject(), true);
					}}catch (Exception ex) {
					JNfxLog.ERROR("Exception retrieving output parameter devList in method " + methodName, methodName);
					// On a conversion failure devList[0] is set to null and the exception is
					// rethrown.
					devList[0] = null;
					throw ex;
				}
			}
		}
		return retVal;
	}

	/** StopAgentService */
	public JEV_ERROR StopAgentService() throws Exception {
		String methodName = "StopAgentService";
		JEV_ERROR retVal = null;
		// Takes no input. The remote result becomes a JEV_ERROR, or null when there is no reply.
		INaviActualParameter[] inParams = {
		};
		ParamArrayList outParams = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName, inParams, outParams);
		if (value != null) {
			try {
				retVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value, "EV_ERROR"), true);
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method " +
					methodName + "obtaining return result", methodName);
				throw ex;
			}
		}
		return retVal;
	}

	/** EnableTracing */
	public JEV_ERROR EnableTracing(String username, String filename, String[] tracePair) throws Exception {
		String methodName = "EnableTracing";
		JEV_ERROR retVal = null;
		// Each tracePair string becomes one Value in order; a null tracePair throws before the
		// call, and username and filename are sent as single values.
		Value values[] = new Value[tracePair.length];
		for (int i = 0; i < tracePair.length; i++) {
			values[i] = new Value(tracePair[i]);
		}
		INaviActualParameter[] inParams = {
			new Param("username", username),
			new Param("filename", filename),
			new Param("tracePair", values, "array")};
		ParamArrayList outParams = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName, inParams, outParams);
		if (value != null) {
			try {
				retVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value, "EV_ERROR"), true);
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method " +
					methodName + "obtaining return result", methodName);
				throw ex;
			}
		}
		return retVal;
	}

	/** SetRealRemoteConfig */
	public void SetRealRemoteConfig(boolean configFlag) throws Exception {
		// Sets the flag that IsRemoteConfigReal reads; the reply is ignored.
		String methodName = "SetRealRemoteConfig";
		INaviActualParameter[] inParams = {
			new Param("configFlag", configFlag)};
		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod(methodName, inParams, outParams);
	}

	/** EnableClassicCLIFilterMode */
	public JEV_MultiError EnableClassicCLIFilterMode(boolean enable) throws Exception {
		// The reply becomes a JEV_MultiError, or null when there is none; the new state can be
		// read back through ClassicCLIFilterEnabled.
		String methodName = "EnableClassicCLIFilterMode";
		JEV_MultiError retVal = null;
		INaviActualParameter[] inParams = {
			new Param("enable", enable)};
		ParamArrayList outParams = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName, inParams, outParams);
		if (value != null) {
			try {
				retVal = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value, "EV_MultiError"), true);
			} catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method " +
					methodName + "obtaining return result", methodName);
				throw ex;
			}
		}
		return retVal;
	}

	// Association creation methods

	/** EV_HasCommDevice association */
	public JEV_AgentConfigDevice[] EV_HasCommDevice(String[] myProperties) {
		JEV_AgentConfigDevice[] result = null;
		// Asks for objects linked through EV_HasCommDevice that are of class EV_AgentConfigDevice,
		// passing myProperties along as the property list.
		INaviValue[] naviValues = _naviObject.associators("EV_HasCommDevice", "EV_AgentConfigDevice", myProperties);
		INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(naviValues);
		// A null or empty result returns null, not an empty array, so callers must check for null
		// before iterating.
		if ((naviObjects != null) && (naviObjects.length != 0)) {
			result = new JEV_AgentConfigDevice[naviObjects.length];
			for (int i = 0; i < naviObjects.length; i++) {
				// Each related object is wrapped by the factory with the same property list, and
				// the order of associators is kept.
				JEV_AgentConfigDevice target = JEV_AgentConfigDeviceFactory.Create(naviObjects[i], myProperties);
				result[i] = target;
			}
		}
		return result;
	}

	/** EV_HasRemoteConfigSACopy association */
	public JEV_RemoteAgentConfigSA[] EV_HasRemoteConfigSACopy(String[] myProperties) {
		JEV_RemoteAgentConfigSA[] result = null;
		// Works like EV_HasCommDevice, but follows EV_HasRemoteConfigSACopy to
		// EV_RemoteAgentConfigSA objects.
		INaviValue[] naviValues = _naviObject.associators("EV_HasRemoteConfigSACopy", "EV_RemoteAgentConfigSA", myProperties);
		INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(naviValues);
		// As above, no related objects yields null rather than a zero-length array.
		if ((naviObjects != null) && (naviObjects.length != 0)) {
			result = new JEV_RemoteAgentConfigSA[naviObjects.length];
			for (int i = 0; i < naviObjects.length; i++) {
				JEV_RemoteAgentConfigSA target = JEV_RemoteAgentConfigSAFactory.Create(naviObjects[i], myProperties);
				result[i] = target;
			}
		}
		return result;
	}
}
