/*
 * Wraps one remote virtual-array object and exposes its properties, its remote methods and its
 * associations as typed Java calls. Property getters call testProperty with the property name,
 * read that property from _naviObject and convert it to a bool, string, unsigned integer or string
 * array. Method wrappers pack their arguments into Param objects and call executeMethod with a
 * fresh ParamArrayList that collects output parameters. Object arguments are sent as their
 * instance names and lists are sent as "array" params. A non-null result is wrapped through the
 * matching factory, and several wrappers then copy a returned object back into element 0 of the
 * caller's array. Association methods call associators with an association name and a result class
 * name, and wrap each object found using the caller's required list.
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
 * Keeps no fields of its own, so every getter and method goes through the _naviObject and
 * testProperty inherited from JEV_Object, and two wrappers around the same object see the same
 * remote state.
 */
public class JEV_VirtualArrayAuto extends JEV_Object {

	/**
	 * All four constructors hand their arguments to the matching JEV_Object constructor unchanged.
	 * Any copying or required-property handling is decided there, not in this class.
	 */
	public JEV_VirtualArrayAuto(INaviObject object) {
		super(object);
	}

	/**
	 * The copy flag is passed through as given. Factories in this class pass true for it when they
	 * wrap results.
	 */
	public JEV_VirtualArrayAuto(INaviObject object, boolean copy) {
		super(object, copy);
	}

	/**
	 * The required array is forwarded as is. Association methods below pass the same kind of array
	 * to associators and to the factories.
	 */
	public JEV_VirtualArrayAuto(INaviObject object, String[] required) {
		super(object, required);
	}

	/**
	 * Combines the copy flag and the required list in a single call to JEV_Object.
	 */
	public JEV_VirtualArrayAuto(INaviObject object, boolean copy, String[] required) {
		super(object, copy, required);
	}

	/**
	 * testProperty runs before the try block, so anything it throws reaches the caller without the
	 * error log written below. Only the read and the getAsBool conversion are logged and rethrown.
	 */
	public boolean IsSharingDedicated() throws Exception {
		boolean returnVal = false;
		testProperty("IsSharingDedicated");
		try {
			INaviValue value = ((INaviValue) _naviObject.getPropertyByName("IsSharingDedicated").getValue());
			returnVal = value.getAsBool();
		} catch (Exception e) {
			// The log text and tag name EV_VirtualArray rather than this class name. Keep them as
			// they are if log searches depend on that tag.
			JNfxLog.ERROR("Exception detected obtaining property IsSharingDedicated in class EV_VirtualArray", "EV_VirtualArray");
			throw e;
		}
		return returnVal;
	}

	/**
	 * Follows the same read, convert, log and rethrow sequence as IsSharingDedicated, reading the
	 * IsFaulted property as a boolean.
	 */
	public boolean IsFaulted() throws Exception {
		boolean returnVal = false;
		testProperty("IsFaulted");
		try {
			INaviValue value = ((INaviValue) _naviObject.getPropertyByName("IsFaulted").getValue());
			returnVal = value.getAsBool();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property IsFaulted in class EV_VirtualArray", "EV_VirtualArray");
			throw e;
		}
		return returnVal;
	}

	/**
	 * Converts the array-valued Status property element by element, keeping the same order and
	 * length. For example, three status values give a length-3 String array, and an empty property
	 * array gives a zero-length array rather than null.
	 */
	public String[] Status() throws Exception {
		String[] returnVal = null;
		testProperty("Status");
		try {
			INaviValue value = ((INaviValue) _naviObject.getPropertyByName("Status").getValue());
			// getAsArray is called with no null check on the result. Any exception from it or from
			// the string conversion goes to the catch below and is logged and rethrown.
			INaviValue[] values = value.getAsArray();
			returnVal = new String[values.length];
			for (int i = 0; i < values.length; i++) {
				returnVal[i] = values[i].getAsString();
			}
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property Status in class EV_VirtualArray", "EV_VirtualArray");
			throw e;
		}
		return returnVal;
	}

	/**
	 * Reads the cached IsTransitioning property. IsTransitioningA, further down, instead invokes a
	 * remote method with a disk-state flag.
	 */
	public boolean IsTransitioning() throws Exception {
		boolean returnVal = false;
		testProperty("IsTransitioning");
		try {
			INaviValue value = ((INaviValue) _naviObject.getPropertyByName("IsTransitioning").getValue());
			returnVal = value.getAsBool();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property IsTransitioning in class EV_VirtualArray", "EV_VirtualArray");
			throw e;
		}
		return returnVal;
	}

	/**
	 * Returns the raw getAsUInt value held in a long. No mapping to named types happens here, so
	 * callers compare the number directly.
	 */
	public long VAType() throws Exception {
		long returnVal = 0;
		testProperty("VAType");
		try {
			INaviValue value = ((INaviValue) _naviObject.getPropertyByName("VAType").getValue());
			returnVal = value.getAsUInt();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property VAType in class EV_VirtualArray", "EV_VirtualArray");
			throw e;
		}
		return returnVal;
	}

	/**
	 * The count comes from the NumberOfVLUs property as held on the wrapped object, not from the
	 * length of GetVLUList or EV_HasVLUList, so the two can be read independently.
	 */
	public long NumberOfVLUs() throws Exception {
		long returnVal = 0;
		testProperty("NumberOfVLUs");
		try {
			INaviValue value = ((INaviValue) _naviObject.getPropertyByName("NumberOfVLUs").getValue());
			returnVal = value.getAsUInt();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfVLUs in class EV_VirtualArray", "EV_VirtualArray");
			throw e;
		}
		return returnVal;
	}

	/**
	 * Reads NumberOfFLUs through the same unsigned-integer path as the other counters.
	 */
	public long NumberOfFLUs() throws Exception {
		long returnVal = 0;
		testProperty("NumberOfFLUs");
		try {
			INaviValue value = ((INaviValue) _naviObject.getPropertyByName("NumberOfFLUs").getValue());
			returnVal = value.getAsUInt();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfFLUs in class EV_VirtualArray", "EV_VirtualArray");
			throw e;
		}
		return returnVal;
	}

	/**
	 * Reads NumberOfLUs as an unsigned integer. It has the same failure handling as the counters
	 * above.
	 */
	public long NumberOfLUs() throws Exception {
		long returnVal = 0;
		testProperty("NumberOfLUs");
		try {
			INaviValue value = ((INaviValue) _naviObject.getPropertyByName("NumberOfLUs").getValue());
			returnVal = value.getAsUInt();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfLUs in class EV_VirtualArray", "EV_VirtualArray");
			throw e;
		}
		return returnVal;
	}

	/**
	 * On success the string from getAsString replaces the "unavailable" starting value. A failed
	 * read is logged and rethrown rather than returned.
	 */
	public String Name() throws Exception {
		String returnVal = "unavailable";
		testProperty("Name");
		try {
			INaviValue value = ((INaviValue) _naviObject.getPropertyByName("Name").getValue());
			returnVal = value.getAsString();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property Name in class EV_VirtualArray", "EV_VirtualArray");
			throw e;
		}
		return returnVal;
	}

	/**
	 * Reads the WWName property as a string, with the same testProperty call first and the same
	 * log-and-rethrow on failure.
	 */
	public String WWName() throws Exception {
		String returnVal = "unavailable";
		testProperty("WWName");
		try {
			INaviValue value = ((INaviValue) _naviObject.getPropertyByName("WWName").getValue());
			returnVal = value.getAsString();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property WWName in class EV_VirtualArray", "EV_VirtualArray");
			throw e;
		}
		return returnVal;
	}

	/**
	 * Reads CreationTag as a string. IsLUInVAByTag below takes a tag string as its argument.
	 */
	public String CreationTag() throws Exception {
		String returnVal = "unavailable";
		testProperty("CreationTag");
		try {
			INaviValue value = ((INaviValue) _naviObject.getPropertyByName("CreationTag").getValue());
			returnVal = value.getAsString();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property CreationTag in class EV_VirtualArray", "EV_VirtualArray");
			throw e;
		}
		return returnVal;
	}

	/**
	 * Reads the NumberOfMapEntries counter. EV_HasMapEntryList and EV_HasMapList return the
	 * associated entries themselves.
	 */
	public long NumberOfMapEntries() throws Exception {
		long returnVal = 0;
		testProperty("NumberOfMapEntries");
		try {
			INaviValue value = ((INaviValue) _naviObject.getPropertyByName("NumberOfMapEntries").getValue());
			returnVal = value.getAsUInt();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfMapEntries in class EV_VirtualArray", "EV_VirtualArray");
			throw e;
		}
		return returnVal;
	}

	/**
	 * Reads NumberOfAttachedArrayMapEntries as an unsigned integer.
	 */
	public long NumberOfAttachedArrayMapEntries() throws Exception {
		long returnVal = 0;
		testProperty("NumberOfAttachedArrayMapEntries");
		try {
			INaviValue value = ((INaviValue) _naviObject.getPropertyByName("NumberOfAttachedArrayMapEntries").getValue());
			returnVal = value.getAsUInt();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfAttachedArrayMapEntries in class EV_VirtualArray", "EV_VirtualArray");
			throw e;
		}
		return returnVal;
	}

	/**
	 * Reads NumberOfEVServers. EV_HasEVServerList and EV_HasEVServer fetch the associated server
	 * objects.
	 */
	public long NumberOfEVServers() throws Exception {
		long returnVal = 0;
		testProperty("NumberOfEVServers");
		try {
			INaviValue value = ((INaviValue) _naviObject.getPropertyByName("NumberOfEVServers").getValue());
			returnVal = value.getAsUInt();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfEVServers in class EV_VirtualArray", "EV_VirtualArray");
			throw e;
		}
		return returnVal;
	}

	/**
	 * Uses the array as an in/out holder. Only arrayLU[0] is sent, and only arrayLU[0] can be
	 * replaced afterwards. The array must have at least one element and element 0 must be
	 * non-null, because it is dereferenced before the remote call.
	 */
	public JEV_ERROR CreateAndAddVLU(JEV_LU[] arrayLU) throws Exception {
		JEV_ERROR returnVal = null;
		// The LU travels as its instance-name string, not as the wrapper object, so the remote
		// side resolves it by name.
		Param f_arrayLU = new Param("arrayLU", arrayLU[0].getNaviObject().getInstanceName());
		INaviActualParameter[] parameters = new INaviActualParameter[] { f_arrayLU };
		// A new list for each call collects whatever output parameters executeMethod supplies.
		// Results from an earlier call cannot leak into this one.
		ParamArrayList alterList = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod("CreateAndAddVLU", parameters, alterList);
		// A null result skips wrapping, and the method returns null. Output parameters are still
		// processed after this block.
		if (value != null) {
			try {
				// The result value is copied as an "EV_ERROR" object and then wrapped by the
				// factory. The caller receives a JEV_ERROR to inspect instead of an exception for
				// a remote error.
				returnVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value, "EV_ERROR"), true);
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method " + "CreateAndAddVLU" + "obtaining return result", "CreateAndAddVLU");
				throw e;
			}
		}
		// get output parameters if any
		INaviActualParameter[] out_parameters = (INaviActualParameter[]) alterList.toArray(new INaviActualParameter[alterList.size()]);
		// Scans every output parameter, skipping null entries. Names are matched exactly and
		// case-sensitively through compareTo equal to zero, so "arrayLU" must match the name sent
		// above.
		for (int i = 0; i < out_parameters.length; i++) {
			if ((out_parameters[i] != null)) {
				if ((out_parameters[i].getName().compareTo("arrayLU") == 0)) {
					try {
						// Handles two shapes. For an array value, only its first element is
						// wrapped, and only when the array is non-empty. For a scalar, the object
						// is wrapped directly. For example, two returned LU objects leave
						// arrayLU[0] wrapping the first and drop the second, and an empty array
						// leaves the caller's wrapper in place.
						if (out_parameters[i].getValue().getType().isArray()) {
							INaviValue[] values = out_parameters[i].getValue().getAsArray();
							if ((values != null) && (values.length > 0)) {
								arrayLU[0] = JEV_LUFactory.Create(out_parameters[i].getValue().getAsArray()[0].getAsObject(), true);
							}
						} else {
							arrayLU[0] = JEV_LUFactory.Create(out_parameters[i].getValue().getAsObject(), true);
						}
					} catch (Exception e) {
						JNfxLog.ERROR("Exception retrieving output parameter " + "arrayLU" + " in method " + "CreateAndAddVLU", "CreateAndAddVLU");
						// Clearing the slot before rethrowing means a failed conversion leaves
						// null in arrayLU[0], not the wrapper the caller passed in.
						arrayLU[0] = null;
						throw e;
					}
				}
			}
		}
		return returnVal;
	}

	/**
	 * Same flow as CreateAndAddVLU, plus a VirtualLUNNumber argument. The parameters array keeps
	 * the LU first and the number second, matching the order the remote method receives.
	 */
	public JEV_ERROR CreateAndAddVLUA(JEV_LU[] arrayLU, long VirtualLUNNumber) throws Exception {
		JEV_ERROR returnVal = null;
		Param f_arrayLU = new Param("arrayLU", arrayLU[0].getNaviObject().getInstanceName());
		// The long is passed through unchanged. Nothing here checks its range or whether that
		// number is already in use.
		Param f_VirtualLUNNumber = new Param("VirtualLUNNumber", VirtualLUNNumber);
		INaviActualParameter[] parameters = new INaviActualParameter[] { f_arrayLU, f_VirtualLUNNumber };
		ParamArrayList alterList = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod("CreateAndAddVLUA", parameters, alterList);
		if (value != null) {
			try {
				returnVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value, "EV_ERROR"), true);
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method " + "CreateAndAddVLUA" + "obtaining return result", "CreateAndAddVLUA");
				throw e;
			}
		}
		// get output parameters if any
		INaviActualParameter[] out_parameters = (INaviActualParameter[]) alterList.toArray(new INaviActualParameter[alterList.size()]);
		for (int i = 0; i < out_parameters.length; i++) {
			if ((out_parameters[i] != null)) {
				if ((out_parameters[i].getName().compareTo("arrayLU") == 0)) {
					try {
						if (out_parameters[i].getValue().getType().isArray()) {
							INaviValue[] values = out_parameters[i].getValue().getAsArray();
							if ((values != null) && (values.length > 0)) {
								arrayLU[0] = JEV_LUFactory.Create(out_parameters[i].getValue().getAsArray()[0].getAsObject(), true);
							}
						} else {
							arrayLU[0] = JEV_LUFactory.Create(out_parameters[i].getValue().getAsObject(), true);
						}
					} catch (Exception e) {
						JNfxLog.ERROR("Exception retrieving output parameter " + "arrayLU" + " in method " + "CreateAndAddVLUA", "CreateAndAddVLUA");
						arrayLU[0] = null;
						throw e;
					}
				}
			}
		}
		return returnVal;
	}

	/**
	 * Adds a third argument, noShared, sent as a boolean after the LU and the number. The
	 * write-back of arrayLU[0] works as in the other CreateAndAddVLU variants.
	 */
	public JEV_ERROR CreateAndAddVLUB(JEV_LU[] arrayLU, long VirtualLUNNumber, boolean noShared) throws Exception {
		JEV_ERROR returnVal = null;
		Param f_arrayLU = new Param("arrayLU", arrayLU[0].getNaviObject().getInstanceName());
		Param f_VirtualLUNNumber = new Param("VirtualLUNNumber", VirtualLUNNumber);
		// The boolean is sent under the name noShared as given.
		Param f_noShared = new Param("noShared", noShared);
		INaviActualParameter[] parameters = new INaviActualParameter[] { f_arrayLU, f_VirtualLUNNumber, f_noShared };
		ParamArrayList alterList = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod("CreateAndAddVLUB", parameters, alterList);
		if (value != null) {
			try {
				returnVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value, "EV_ERROR"), true);
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method " + "CreateAndAddVLUB" + "obtaining return result", "CreateAndAddVLUB");
				throw e;
			}
		}
		// get output parameters if any
		INaviActualParameter[] out_parameters = (INaviActualParameter[]) alterList.toArray(new INaviActualParameter[alterList.size()]);
		for (int i = 0; i < out_parameters.length; i++) {
			if ((out_parameters[i] != null)) {
				if ((out_parameters[i].getName().compareTo("arrayLU") == 0)) {
					try {
						if (out_parameters[i].getValue().getType().isArray()) {
							INaviValue[] values = out_parameters[i].getValue().getAsArray();
							if ((values != null) && (values.length > 0)) {
								arrayLU[0] = JEV_LUFactory.Create(out_parameters[i].getValue().getAsArray()[0].getAsObject(), true);
							}
						} else {
							arrayLU[0] = JEV_LUFactory.Create(out_parameters[i].getValue().getAsObject(), true);
						}
					} catch (Exception e) {
						JNfxLog.ERROR("Exception retrieving output parameter " + "arrayLU" + " in method " + "CreateAndAddVLUB", "CreateAndAddVLUB");
						arrayLU[0] = null;
						throw e;
					}
				}
			}
		}
		return returnVal;
	}

	/**
	 * Sends every list element, not just the first, as an "array" parameter of instance names. For
	 * example, three virtual LUNs become a three-element Value array. Each element must be
	 * non-null, because its navi object is read while building the array.
	 */
	public JEV_ERROR AddVLUs(JEV_VirtualLUN[] LUNList) throws Exception {
		JEV_ERROR returnVal = null;
		Value[] f_LUNList_array = new Value[LUNList.length];
		for (int i = 0; i < LUNList.length; i++) {
			f_LUNList_array[i] = new Value(LUNList[i].getNaviObject().getInstanceName());
		}
		// The third argument, "array", marks the Param as array-typed so the Value array is sent
		// as one list argument.
		Param f_LUNList = new Param("LUNList", f_LUNList_array, "array");
		INaviActualParameter[] parameters = new INaviActualParameter[] { f_LUNList };
		ParamArrayList alterList = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod("AddVLUs", parameters, alterList);
		if (value != null) {
			try {
				returnVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value, "EV_ERROR"), true);
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method " + "AddVLUs" + "obtaining return result", "AddVLUs");
				throw e;
			}
		}
		// get output parameters if any
		INaviActualParameter[] out_parameters = (INaviActualParameter[]) alterList.toArray(new INaviActualParameter[alterList.size()]);
		for (int i = 0; i < out_parameters.length; i++) {
			if ((out_parameters[i] != null)) {
				// Even though the whole list was sent, only LUNList[0] can be overwritten from the
				// output. Elements 1 and up keep the wrappers the caller supplied.
				if ((out_parameters[i].getName().compareTo("LUNList") == 0)) {
					try {
						if (out_parameters[i].getValue().getType().isArray()) {
							INaviValue[] values = out_parameters[i].getValue().getAsArray();
							if ((values != null) && (values.length > 0)) {
								LUNList[0] = JEV_VirtualLUNFactory.Create(out_parameters[i].getValue().getAsArray()[0].getAsObject(), true);
							}
						} else {
							LUNList[0] = JEV_VirtualLUNFactory.Create(out_parameters[i].getValue().getAsObject(), true);
						}
					} catch (Exception e) {
						JNfxLog.ERROR("Exception retrieving output parameter " + "LUNList" + " in method " + "AddVLUs", "AddVLUs");
						LUNList[0] = null;
						throw e;
					}
				}
			}
		}
		return returnVal;
	}

	/**
	 * Builds the lunList argument the same way AddVLUs builds its list, one instance-name Value
	 * per JEV_LUN, and sends it as an "array" Param.
	 */
	public JEV_ERROR AddLUNs(JEV_LUN[] lunList) throws Exception {
		JEV_ERROR returnVal = null;
		Value[] f_lunList_array = new Value[lunList.length];
		for (int i = 0; i < lunList.length; i++) {
			f_lunList_array[i] = new Value(lunList[i].getNaviObject().getInstanceName());
		}
		Param f_lunList = new Param("lunList", f_lunList_array, "array");
		INaviActualParameter[] parameters = new INaviActualParameter[] { f_lunList };
		ParamArrayList alterList = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod("AddLUNs", parameters, alterList);
		if (value != null) {
			try {
				returnVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value, "EV_ERROR"), true);
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method " + "AddLUNs" + "obtaining return result", "AddLUNs");
				throw e;
			}
		}
		// get output parameters if any
		INaviActualParameter[] out_parameters = (INaviActualParameter[]) alterList.toArray(new INaviActualParameter[alterList.size()]);
		for (int i = 0; i < out_parameters.length; i++) {
			if ((out_parameters[i] != null)) {
				// Matches the output parameter named "lunList" exactly. A returned array updates
				// only lunList[0], from its first element.
				if ((out_parameters[i].getName().compareTo("lunList") == 0)) {
					try {
						if (out_parameters[i].getValue().getType().isArray()) {
							INaviValue[] values = out_parameters[i].getValue().getAsArray();
							if ((values != null) && (values.length > 0)) {
								lunList[0] = JEV_LUNFactory.Create(out_parameters[i].getValue().getAsArray()[0].getAsObject(), true);
							}
						} else {
							lunList[0] = JEV_LUNFactory.Create(out_parameters[i].getValue().getAsObject(), true);
						}
					} catch (Exception e) {
						JNfxLog.ERROR("Exception retrieving output parameter " + "lunList" + " in method " + "AddLUNs", "AddLUNs");
						lunList[0] = null;
						throw e;
					}
				}
			}
		}
		return returnVal;
	}

	/**
	 * Sends all LUs by instance name, and afterwards can replace only luList[0] from an output
	 * parameter named "luList".
	 */
	public JEV_ERROR AddLUs(JEV_LU[] luList) throws Exception {
		JEV_ERROR returnVal = null;
		Value[] f_luList_array = new Value[luList.length];
		for (int i = 0; i < luList.length; i++) {
			f_luList_array[i] = new Value(luList[i].getNaviObject().getInstanceName());
		}
		Param f_luList = new Param("luList", f_luList_array, "array");
		INaviActualParameter[] parameters = new INaviActualParameter[] { f_luList };
		ParamArrayList alterList = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod("AddLUs", parameters, alterList);
		if (value != null) {
			try {
				returnVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value, "EV_ERROR"), true);
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method " + "AddLUs" + "obtaining return result", "AddLUs");
				throw e;
			}
		}
		// get output parameters if any
		INaviActualParameter[] out_parameters = (INaviActualParameter[]) alterList.toArray(new INaviActualParameter[alterList.size()]);
		for (int i = 0; i < out_parameters.length; i++) {
			if ((out_parameters[i] != null)) {
				if ((out_parameters[i].getName().compareTo("luList") == 0)) {
					try {
						if (out_parameters[i].getValue().getType().isArray()) {
							INaviValue[] values = out_parameters[i].getValue().getAsArray();
							if ((values != null) && (values.length > 0)) {
								luList[0] = JEV_LUFactory.Create(out_parameters[i].getValue().getAsArray()[0].getAsObject(), true);
							}
						} else {
							luList[0] = JEV_LUFactory.Create(out_parameters[i].getValue().getAsObject(), true);
						}
					} catch (Exception e) {
						JNfxLog.ERROR("Exception retrieving output parameter " + "luList" + " in method " + "AddLUs", "AddLUs");
						luList[0] = null;
						throw e;
					}
				}
			}
		}
		return returnVal;
	}

	/**
	 * Sends two parallel lists: LUs by instance name, and VLU numbers as Values. Their lengths are
	 * not compared here, so pairing is left to the remote side. For example, two LUs with numbers
	 * {5, 7} go out as two two-element arrays.
	 */
	public JEV_ERROR AddLUsA(JEV_LU[] luList, long[] vluNumberList) throws Exception {
		JEV_ERROR returnVal = null;
		Value[] f_luList_array = new Value[luList.length];
		for (int i = 0; i < luList.length; i++) {
			f_luList_array[i] = new Value(luList[i].getNaviObject().getInstanceName());
		}
		Param f_luList = new Param("luList", f_luList_array, "array");
		// Each long is wrapped in a Value in the same order as given, so index i of vluNumberList
		// lines up with index i of luList in the request.
		Value[] f_vluNumberList_array = new Value[vluNumberList.length];
		for (int i = 0; i < vluNumberList.length; i++) {
			f_vluNumberList_array[i] = new Value(vluNumberList[i]);
		}
		Param f_vluNumberList = new Param("vluNumberList", f_vluNumberList_array, "array");
		INaviActualParameter[] parameters = new INaviActualParameter[] { f_luList, f_vluNumberList };
		ParamArrayList alterList = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod("AddLUsA", parameters, alterList);
		if (value != null) {
			try {
				returnVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value, "EV_ERROR"), true);
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method " + "AddLUsA" + "obtaining return result", "AddLUsA");
				throw e;
			}
		}
		// get output parameters if any
		INaviActualParameter[] out_parameters = (INaviActualParameter[]) alterList.toArray(new INaviActualParameter[alterList.size()]);
		for (int i = 0; i < out_parameters.length; i++) {
			if ((out_parameters[i] != null)) {
				// The two name checks are independent if statements, not else-if, so a single call
				// can update both luList[0] and vluNumberList[0].
				if ((out_parameters[i].getName().compareTo("luList") == 0)) {
					try {
						if (out_parameters[i].getValue().getType().isArray()) {
							INaviValue[] values = out_parameters[i].getValue().getAsArray();
							if ((values != null) && (values.length > 0)) {
								luList[0] = JEV_LUFactory.Create(out_parameters[i].getValue().getAsArray()[0].getAsObject(), true);
							}
						} else {
							luList[0] = JEV_LUFactory.Create(out_parameters[i].getValue().getAsObject(), true);
						}
					} catch (Exception e) {
						JNfxLog.ERROR("Exception retrieving output parameter " + "luList" + " in method " + "AddLUsA", "AddLUsA");
						luList[0] = null;
						throw e;
					}
				}
				if ((out_parameters[i].getName().compareTo("vluNumberList") == 0)) {
					try {
						// In the array branch, the first element is read without a length check,
						// unlike the object branch above. The number returned by getAsUInt
						// replaces vluNumberList[0].
						if (out_parameters[i].getValue().getType().isArray()) {
							vluNumberList[0] = out_parameters[i].getValue().getAsArray()[0].getAsUInt();
						} else {
							vluNumberList[0] = out_parameters[i].getValue().getAsUInt();
						}
					} catch (Exception e) {
						JNfxLog.ERROR("Exception retrieving output parameter " + "vluNumberList" + " in method " + "AddLUsA", "AddLUsA");
						// A failed conversion resets the slot to 0 before rethrowing, so the
						// caller does not keep the number it sent.
						vluNumberList[0] = 0;
						throw e;
					}
				}
			}
		}
		return returnVal;
	}

	/**
	 * Removes by virtual LU number. No output parameters are read here, so the alterList filled by
	 * executeMethod is discarded.
	 */
	public JEV_ERROR RemoveLUN(long VLUNumber) throws Exception {
		JEV_ERROR returnVal = null;
		Param f_VLUNumber = new Param("VLUNumber", VLUNumber);
		INaviActualParameter[] parameters = new INaviActualParameter[] { f_VLUNumber };
		ParamArrayList alterList = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod("RemoveLUN", parameters, alterList);
		if (value != null) {
			try {
				returnVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value, "EV_ERROR"), true);
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method " + "RemoveLUN" + "obtaining return result", "RemoveLUN");
				throw e;
			}
		}
		return returnVal;
	}

	/**
	 * Removes by an LU world-wide-name string, sent as is. As with RemoveLUN, only the returned
	 * error object is used.
	 */
	public JEV_ERROR RemoveLUNA(String LUWWN) throws Exception {
		JEV_ERROR returnVal = null;
		Param f_LUWWN = new Param("LUWWN", LUWWN);
		INaviActualParameter[] parameters = new INaviActualParameter[] { f_LUWWN };
		ParamArrayList alterList = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod("RemoveLUNA", parameters, alterList);
		if (value != null) {
			try {
				returnVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value, "EV_ERROR"), true);
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method " + "RemoveLUNA" + "obtaining return result", "RemoveLUNA");
				throw e;
			}
		}
		return returnVal;
	}

	/**
	 * Sends the list of LUNs by instance name. Unlike RemoveLUs, no output parameters are read
	 * back, so lunList is left unchanged.
	 */
	public JEV_ERROR RemoveLUNs(JEV_LUN[] lunList) throws Exception {
		JEV_ERROR returnVal = null;
		Value[] f_lunList_array = new Value[lunList.length];
		for (int i = 0; i < lunList.length; i++) {
			f_lunList_array[i] = new Value(lunList[i].getNaviObject().getInstanceName());
		}
		Param f_lunList = new Param("lunList", f_lunList_array, "array");
		INaviActualParameter[] parameters = new INaviActualParameter[] { f_lunList };
		ParamArrayList alterList = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod("RemoveLUNs", parameters, alterList);
		if (value != null) {
			try {
				returnVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value, "EV_ERROR"), true);
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method " + "RemoveLUNs" + "obtaining return result", "RemoveLUNs");
				throw e;
			}
		}
		return returnVal;
	}

	/**
	 * Sends every LU by instance name. An output parameter named "luList" can then replace
	 * luList[0], or clear it to null if conversion fails.
	 */
	public JEV_ERROR RemoveLUs(JEV_LU[] luList) throws Exception {
		JEV_ERROR returnVal = null;
		Value[] f_luList_array = new Value[luList.length];
		for (int i = 0; i < luList.length; i++) {
			f_luList_array[i] = new Value(luList[i].getNaviObject().getInstanceName());
		}
		Param f_luList = new Param("luList", f_luList_array, "array");
		INaviActualParameter[] parameters = new INaviActualParameter[] { f_luList };
		ParamArrayList alterList = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod("RemoveLUs", parameters, alterList);
		if (value != null) {
			try {
				returnVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value, "EV_ERROR"), true);
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method " + "RemoveLUs" + "obtaining return result", "RemoveLUs");
				throw e;
			}
		}
		// get output parameters if any
		INaviActualParameter[] out_parameters = (INaviActualParameter[]) alterList.toArray(new INaviActualParameter[alterList.size()]);
		for (int i = 0; i < out_parameters.length; i++) {
			if ((out_parameters[i] != null)) {
				if ((out_parameters[i].getName().compareTo("luList") == 0)) {
					try {
						if (out_parameters[i].getValue().getType().isArray()) {
							INaviValue[] values = out_parameters[i].getValue().getAsArray();
							if ((values != null) && (values.length > 0)) {
								luList[0] = JEV_LUFactory.Create(out_parameters[i].getValue().getAsArray()[0].getAsObject(), true);
							}
						} else {
							luList[0] = JEV_LUFactory.Create(out_parameters[i].getValue().getAsObject(), true);
						}
					} catch (Exception e) {
						JNfxLog.ERROR("Exception retrieving output parameter " + "luList" + " in method " + "RemoveLUs", "RemoveLUs");
						luList[0] = null;
						throw e;
					}
				}
			}
		}
		return returnVal;
	}

	/**
	 * Removes virtual LUNs passed as JEV_VirtualLUN wrappers, sent by instance name. vluList[0]
	 * may be replaced from an output parameter with the same name.
	 */
	public JEV_ERROR RemoveLUNsA(JEV_VirtualLUN[] vluList) throws Exception {
		JEV_ERROR returnVal = null;
		Value[] f_vluList_array = new Value[vluList.length];
		for (int i = 0; i < vluList.length; i++) {
			f_vluList_array[i] = new Value(vluList[i].getNaviObject().getInstanceName());
		}
		Param f_vluList = new Param("vluList", f_vluList_array, "array");
		INaviActualParameter[] parameters = new INaviActualParameter[] { f_vluList };
		ParamArrayList alterList = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod("RemoveLUNsA", parameters, alterList);
		if (value != null) {
			try {
				returnVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value, "EV_ERROR"), true);
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method " + "RemoveLUNsA" + "obtaining return result", "RemoveLUNsA");
				throw e;
			}
		}
		// get output parameters if any
		INaviActualParameter[] out_parameters = (INaviActualParameter[]) alterList.toArray(new INaviActualParameter[alterList.size()]);
		for (int i = 0; i < out_parameters.length; i++) {
			if ((out_parameters[i] != null)) {
				if ((out_parameters[i].getName().compareTo("vluList") == 0)) {
					try {
						if (out_parameters[i].getValue().getType().isArray()) {
							INaviValue[] values = out_parameters[i].getValue().getAsArray();
							if ((values != null) && (values.length > 0)) {
								vluList[0] = JEV_VirtualLUNFactory.Create(out_parameters[i].getValue().getAsArray()[0].getAsObject(), true);
							}
						} else {
							vluList[0] = JEV_VirtualLUNFactory.Create(out_parameters[i].getValue().getAsObject(), true);
						}
					} catch (Exception e) {
						JNfxLog.ERROR("Exception retrieving output parameter " + "vluList" + " in method " + "RemoveLUNsA", "RemoveLUNsA");
						vluList[0] = null;
						throw e;
					}
				}
			}
		}
		return returnVal;
	}

	/**
	 * Sends the new name string under newName without checking it locally. The caller learns the
	 * outcome only from the returned JEV_ERROR.
	 */
	public JEV_ERROR RenameVirtualArray(String newName) throws Exception {
		JEV_ERROR returnVal = null;
		Param f_newName = new Param("newName", newName);
		INaviActualParameter[] parameters = new INaviActualParameter[] { f_newName };
		ParamArrayList alterList = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod("RenameVirtualArray", parameters, alterList);
		if (value != null) {
			try {
				returnVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value, "EV_ERROR"), true);
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method " + "RenameVirtualArray" + "obtaining return result", "RenameVirtualArray");
				throw e;
			}
		}
		return returnVal;
	}

	/**
	 * Returns a JEV_MultiError built from an "EV_MultiError" copy, not a single error. Only
	 * attachedHost[0] is sent, and only that slot can be replaced from the output.
	 */
	public JEV_MultiError ConnectHost(JEV_HBAPortList[] attachedHost) throws Exception {
		JEV_MultiError returnVal = null;
		// The attachedHost array must be non-empty with a non-null element 0, or this line throws
		// before any remote call.
		Param f_attachedHost = new Param("attachedHost", attachedHost[0].getNaviObject().getInstanceName());
		INaviActualParameter[] parameters = new INaviActualParameter[] { f_attachedHost };
		ParamArrayList alterList = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod("ConnectHost", parameters, alterList);
		if (value != null) {
			try {
				returnVal = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value, "EV_MultiError"), true);
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method " + "ConnectHost" + "obtaining return result", "ConnectHost");
				throw e;
			}
		}
		// get output parameters if any
		INaviActualParameter[] out_parameters = (INaviActualParameter[]) alterList.toArray(new INaviActualParameter[alterList.size()]);
		for (int i = 0; i < out_parameters.length; i++) {
			if ((out_parameters[i] != null)) {
				if ((out_parameters[i].getName().compareTo("attachedHost") == 0)) {
					try {
						if (out_parameters[i].getValue().getType().isArray()) {
							INaviValue[] values = out_parameters[i].getValue().getAsArray();
							if ((values != null) && (values.length > 0)) {
								attachedHost[0] = JEV_HBAPortListFactory
										.Create(out_parameters[i].getValue().getAsArray()[0].getAsObject(), true);
							}
						} else {
							attachedHost[0] = JEV_HBAPortListFactory.Create(out_parameters[i].getValue().getAsObject(), true);
						}
					} catch (Exception e) {
						JNfxLog.ERROR("Exception retrieving output parameter " + "attachedHost" + " in method " + "ConnectHost", "ConnectHost");
						attachedHost[0] = null;
						throw e;
					}
				}
			}
		}
		return returnVal;
	}

	/**
	 * Connects every HBA port list in hostList in one call, sent as an "array" of instance names.
	 * No output parameters are read, so hostList is not modified.
	 */
	public JEV_MultiError ConnectHosts(JEV_HBAPortList[] hostList) throws Exception {
		JEV_MultiError returnVal = null;
		Value[] f_hostList_array = new Value[hostList.length];
		for (int i = 0; i < hostList.length; i++) {
			f_hostList_array[i] = new Value(hostList[i].getNaviObject().getInstanceName());
		}
		Param f_hostList = new Param("hostList", f_hostList_array, "array");
		INaviActualParameter[] parameters = new INaviActualParameter[] { f_hostList };
		ParamArrayList alterList = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod("ConnectHosts", parameters, alterList);
		if (value != null) {
			try {
				returnVal = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value, "EV_MultiError"), true);
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method " + "ConnectHosts" + "obtaining return result", "ConnectHosts");
				throw e;
			}
		}
		return returnVal;
	}

	/**
	 * Mirrors ConnectHost: the single host in attachedHost[0] is sent, a JEV_MultiError is
	 * returned, and attachedHost[0] may be replaced or set to null from the output parameter.
	 */
	public JEV_MultiError DisconnectHost(JEV_HBAPortList[] attachedHost) throws Exception {
		JEV_MultiError returnVal = null;
		Param f_attachedHost = new Param("attachedHost", attachedHost[0].getNaviObject().getInstanceName());
		INaviActualParameter[] parameters = new INaviActualParameter[] { f_attachedHost };
		ParamArrayList alterList = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod("DisconnectHost", parameters, alterList);
		if (value != null) {
			try {
				returnVal = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value, "EV_MultiError"), true);
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method " + "DisconnectHost" + "obtaining return result", "DisconnectHost");
				throw e;
			}
		}
		// get output parameters if any
		INaviActualParameter[] out_parameters = (INaviActualParameter[]) alterList.toArray(new INaviActualParameter[alterList.size()]);
		for (int i = 0; i < out_parameters.length; i++) {
			if ((out_parameters[i] != null)) {
				if ((out_parameters[i].getName().compareTo("attachedHost") == 0)) {
					try {
						if (out_parameters[i].getValue().getType().isArray()) {
							INaviValue[] values = out_parameters[i].getValue().getAsArray();
							if ((values != null) && (values.length > 0)) {
								attachedHost[0] = JEV_HBAPortListFactory
										.Create(out_parameters[i].getValue().getAsArray()[0].getAsObject(), true);
							}
						} else {
							attachedHost[0] = JEV_HBAPortListFactory.Create(out_parameters[i].getValue().getAsObject(), true);
						}
					} catch (Exception e) {
						JNfxLog.ERROR("Exception retrieving output parameter " + "attachedHost" + " in method " + "DisconnectHost",
								"DisconnectHost");
						attachedHost[0] = null;
						throw e;
					}
				}
			}
		}
		return returnVal;
	}

	/**
	 * Mirrors ConnectHosts for disconnection. The whole list is sent and none of its elements are
	 * written back.
	 */
	public JEV_MultiError DisconnectHosts(JEV_HBAPortList[] hostList) throws Exception {
		JEV_MultiError returnVal = null;
		Value[] f_hostList_array = new Value[hostList.length];
		for (int i = 0; i < hostList.length; i++) {
			f_hostList_array[i] = new Value(hostList[i].getNaviObject().getInstanceName());
		}
		Param f_hostList = new Param("hostList", f_hostList_array, "array");
		INaviActualParameter[] parameters = new INaviActualParameter[] { f_hostList };
		ParamArrayList alterList = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod("DisconnectHosts", parameters, alterList);
		if (value != null) {
			try {
				returnVal = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value, "EV_MultiError"), true);
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method " + "DisconnectHosts" + "obtaining return result", "DisconnectHosts");
				throw e;
			}
		}
		return returnVal;
	}

	/**
	 * Passes an empty parameter array, not null, so executeMethod always receives a parameter
	 * list.
	 */
	public JEV_ERROR MakeDefault() throws Exception {
		JEV_ERROR returnVal = null;
		INaviActualParameter[] parameters = new INaviActualParameter[] {};
		ParamArrayList alterList = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod("MakeDefault", parameters, alterList);
		if (value != null) {
			try {
				returnVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value, "EV_ERROR"), true);
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method " + "MakeDefault" + "obtaining return result", "MakeDefault");
				throw e;
			}
		}
		return returnVal;
	}

	/**
	 * Sends the flag under the parameter name trueDedicatedFalseShared. The new setting is
	 * reported only through the returned error object.
	 */
	public JEV_ERROR SetSharingDedicated(boolean trueDedicatedFalseShared) throws Exception {
		JEV_ERROR returnVal = null;
		Param f_trueDedicatedFalseShared = new Param("trueDedicatedFalseShared", trueDedicatedFalseShared);
		INaviActualParameter[] parameters = new INaviActualParameter[] { f_trueDedicatedFalseShared };
		ParamArrayList alterList = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod("SetSharingDedicated", parameters, alterList);
		if (value != null) {
			try {
				returnVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(value, "EV_ERROR"), true);
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method " + "SetSharingDedicated" + "obtaining return result",
						"SetSharingDedicated");
				throw e;
			}
		}
		return returnVal;
	}

	/**
	 * Calls the remote GetStatus method rather than reading the Status property. A null result
	 * gives a null array here, while a returned empty array gives a zero-length array.
	 */
	public String[] GetStatus() throws Exception {
		String[] returnVal = null;
		INaviActualParameter[] parameters = new INaviActualParameter[] {};
		ParamArrayList alterList = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod("GetStatus", parameters, alterList);
		if (value != null) {
			try {
				INaviValue[] values = value.getAsArray();
				returnVal = new String[values.length];
				for (int i = 0; i < values.length; i++) {
					returnVal[i] = values[i].getAsString();
				}
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method " + "GetStatus" + "obtaining return result", "GetStatus");
				throw e;
			}
		}
		return returnVal;
	}

	/**
	 * Sends bCheckDiskState to the remote method and returns its boolean result. When the call
	 * yields no value, false is returned, so false can mean either "not transitioning" or "no
	 * result".
	 */
	public boolean IsTransitioningA(boolean bCheckDiskState) throws Exception {
		boolean returnVal = false;
		Param f_bCheckDiskState = new Param("bCheckDiskState", bCheckDiskState);
		INaviActualParameter[] parameters = new INaviActualParameter[] { f_bCheckDiskState };
		ParamArrayList alterList = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod("IsTransitioningA", parameters, alterList);
		if (value != null) {
			try {
				returnVal = value.getAsBool();
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method " + "IsTransitioningA" + "obtaining return result", "IsTransitioningA");
				throw e;
			}
		}
		return returnVal;
	}

	/**
	 * Wraps each returned object with JEV_VirtualLUNFactory in the same order. If wrapping fails
	 * partway, the exception is logged and rethrown, and no partly filled array is returned.
	 */
	public JEV_VirtualLUN[] GetVLUList() throws Exception {
		JEV_VirtualLUN[] returnVal = null;
		INaviActualParameter[] parameters = new INaviActualParameter[] {};
		ParamArrayList alterList = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod("GetVLUList", parameters, alterList);
		if (value != null) {
			try {
				INaviValue[] values = value.getAsArray();
				returnVal = new JEV_VirtualLUN[values.length];
				for (int i = 0; i < values.length; i++) {
					returnVal[i] = JEV_VirtualLUNFactory.Create(values[i].getAsObject(), true);
				}
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method " + "GetVLUList" + "obtaining return result", "GetVLUList");
				throw e;
			}
		}
		return returnVal;
	}

	/**
	 * Looks up one virtual LUN by number and returns null when the remote call yields no value.
	 */
	public JEV_VirtualLUN GetVirtualLUNByVLUNum(long vluNum) throws Exception {
		JEV_VirtualLUN returnVal = null;
		Param f_vluNum = new Param("vluNum", vluNum);
		INaviActualParameter[] parameters = new INaviActualParameter[] { f_vluNum };
		ParamArrayList alterList = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod("GetVirtualLUNByVLUNum", parameters, alterList);
		if (value != null) {
			try {
				returnVal = JEV_VirtualLUNFactory.Create(value.getAsObject(), true);
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method " + "GetVirtualLUNByVLUNum" + "obtaining return result",
						"GetVirtualLUNByVLUNum");
				throw e;
			}
		}
		return returnVal;
	}

	/**
	 * Looks up a virtual LUN by the world-wide name of its underlying LU. A null remote result
	 * gives null.
	 */
	public JEV_VirtualLUN GetVirtualLUNByFLUWWN(String fluWWN) throws Exception {
		JEV_VirtualLUN returnVal = null;
		Param f_fluWWN = new Param("fluWWN", fluWWN);
		INaviActualParameter[] parameters = new INaviActualParameter[] { f_fluWWN };
		ParamArrayList alterList = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod("GetVirtualLUNByFLUWWN", parameters, alterList);
		if (value != null) {
			try {
				returnVal = JEV_VirtualLUNFactory.Create(value.getAsObject(), true);
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method " + "GetVirtualLUNByFLUWWN" + "obtaining return result",
						"GetVirtualLUNByFLUWWN");
				throw e;
			}
		}
		return returnVal;
	}

	/**
	 * Converts the returned array into JEV_LUN wrappers one element at a time. An empty result
	 * array gives a zero-length array, and no value gives null.
	 */
	public JEV_LUN[] GetFLUList() throws Exception {
		JEV_LUN[] returnVal = null;
		INaviActualParameter[] parameters = new INaviActualParameter[] {};
		ParamArrayList alterList = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod("GetFLUList", parameters, alterList);
		if (value != null) {
			try {
				INaviValue[] values = value.getAsArray();
				returnVal = new JEV_LUN[values.length];
				for (int i = 0; i < values.length; i++) {
					returnVal[i] = JEV_LUNFactory.Create(values[i].getAsObject(), true);
				}
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method " + "GetFLUList" + "obtaining return result", "GetFLUList");
				throw e;
			}
		}
		return returnVal;
	}

	/**
	 * Builds JEV_LU wrappers from the remote GetLUList result in the same way as GetFLUList.
	 */
	public JEV_LU[] GetLUList() throws Exception {
		JEV_LU[] returnVal = null;
		INaviActualParameter[] parameters = new INaviActualParameter[] {};
		ParamArrayList alterList = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod("GetLUList", parameters, alterList);
		if (value != null) {
			try {
				INaviValue[] values = value.getAsArray();
				returnVal = new JEV_LU[values.length];
				for (int i = 0; i < values.length; i++) {
					returnVal[i] = JEV_LUFactory.Create(values[i].getAsObject(), true);
				}
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method " + "GetLUList" + "obtaining return result", "GetLUList");
				throw e;
			}
		}
		return returnVal;
	}

	/**
	 * Returns the remote boolean for the given LU world-wide name. As with the other boolean
	 * calls, no result gives false.
	 */
	public boolean IsLUInVA(String luWWN) throws Exception {
		boolean returnVal = false;
		Param f_luWWN = new Param("luWWN", luWWN);
		INaviActualParameter[] parameters = new INaviActualParameter[] { f_luWWN };
		ParamArrayList alterList = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod("IsLUInVA", parameters, alterList);
		if (value != null) {
			try {
				returnVal = value.getAsBool();
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method " + "IsLUInVA" + "obtaining return result", "IsLUInVA");
				throw e;
			}
		}
		return returnVal;
	}

	/**
	 * Checks membership by LU tag string instead of WWN. The result follows the same
	 * false-on-no-value rule.
	 */
	public boolean IsLUInVAByTag(String luTag) throws Exception {
		boolean returnVal = false;
		Param f_luTag = new Param("luTag", luTag);
		INaviActualParameter[] parameters = new INaviActualParameter[] { f_luTag };
		ParamArrayList alterList = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod("IsLUInVAByTag", parameters, alterList);
		if (value != null) {
			try {
				returnVal = value.getAsBool();
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method " + "IsLUInVAByTag" + "obtaining return result", "IsLUInVAByTag");
				throw e;
			}
		}
		return returnVal;
	}

	/**
	 * Asks the remote side whether a host with this name belongs to the array. The name is passed
	 * as given.
	 */
	public boolean IsHostInVA(String hostName) throws Exception {
		boolean returnVal = false;
		Param f_hostName = new Param("hostName", hostName);
		INaviActualParameter[] parameters = new INaviActualParameter[] { f_hostName };
		ParamArrayList alterList = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod("IsHostInVA", parameters, alterList);
		if (value != null) {
			try {
				returnVal = value.getAsBool();
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method " + "IsHostInVA" + "obtaining return result", "IsHostInVA");
				throw e;
			}
		}
		return returnVal;
	}

	/**
	 * Same check as IsHostInVA, but keyed by host ID.
	 */
	public boolean IsHostInVAByID(String hostID) throws Exception {
		boolean returnVal = false;
		Param f_hostID = new Param("hostID", hostID);
		INaviActualParameter[] parameters = new INaviActualParameter[] { f_hostID };
		ParamArrayList alterList = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod("IsHostInVAByID", parameters, alterList);
		if (value != null) {
			try {
				returnVal = value.getAsBool();
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method " + "IsHostInVAByID" + "obtaining return result", "IsHostInVAByID");
				throw e;
			}
		}
		return returnVal;
	}

	/**
	 * Wraps the remote result as a JEV_SPSubsystem. EV_HasParentSubsystem reaches the subsystem
	 * through an association and returns an array instead.
	 */
	public JEV_SPSubsystem GetParentSubsystem() throws Exception {
		JEV_SPSubsystem returnVal = null;
		INaviActualParameter[] parameters = new INaviActualParameter[] {};
		ParamArrayList alterList = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod("GetParentSubsystem", parameters, alterList);
		if (value != null) {
			try {
				returnVal = JEV_SPSubsystemFactory.Create(value.getAsObject(), true);
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method " + "GetParentSubsystem" + "obtaining return result", "GetParentSubsystem");
				throw e;
			}
		}
		return returnVal;
	}

	/**
	 * Sends another JEV_VirtualArray by instance name as the update source. updateSource must be
	 * non-null, because its navi object is read before the call.
	 */
	public boolean UpdateVirtualArray(JEV_VirtualArray updateSource) throws Exception {
		boolean returnVal = false;
		Param f_updateSource = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
		INaviActualParameter[] parameters = new INaviActualParameter[] { f_updateSource };
		ParamArrayList alterList = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod("UpdateVirtualArray", parameters, alterList);
		if (value != null) {
			try {
				returnVal = value.getAsBool();
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method " + "UpdateVirtualArray" + "obtaining return result", "UpdateVirtualArray");
				throw e;
			}
		}
		return returnVal;
	}

	/**
	 * Same as UpdateVirtualArray, but the source is a JEV_VirtualArrayState wrapper, sent by its
	 * instance name.
	 */
	public boolean UpdateVirtualArrayA(JEV_VirtualArrayState updateSource) throws Exception {
		boolean returnVal = false;
		Param f_updateSource = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
		INaviActualParameter[] parameters = new INaviActualParameter[] { f_updateSource };
		ParamArrayList alterList = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod("UpdateVirtualArrayA", parameters, alterList);
		if (value != null) {
			try {
				returnVal = value.getAsBool();
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method " + "UpdateVirtualArrayA" + "obtaining return result", "UpdateVirtualArrayA");
				throw e;
			}
		}
		return returnVal;
	}

	/**
	 * Returns null both when associators gives nothing and when it gives an empty array, so
	 * callers must test for null rather than for length zero. These association methods do not
	 * declare exceptions and write nothing to the log.
	 */
	public JEV_HBAPortList[] EV_HasAttachedHosts(String[] _required) {
		JEV_HBAPortList[] returnVal = null;
		int i;
		// associators receives the association name, the result class name and the required list.
		// NaviValuesToNaviObjects turns the returned values into objects for the factory.
		INaviObject[] association = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasAttachedHosts", "EV_HBAPortList", _required));
		if (association == null)
			return returnVal;
		if (association.length == 0)
			return returnVal;
		returnVal = new JEV_HBAPortList[association.length];
		for (i = 0; i < association.length; i++) {
			// Unlike the method wrappers, which pass true, the factory here receives the caller's
			// required list, so each wrapper is built with the same required properties as the
			// query.
			returnVal[i] = JEV_HBAPortListFactory.Create(association[i], _required);
		}
		return returnVal;
	}

	/**
	 * Fetches virtual LUNs through the EV_HasVLUList association. The null-for-empty rule is the
	 * same as in EV_HasAttachedHosts.
	 */
	public JEV_VirtualLUN[] EV_HasVLUList(String[] _required) {
		JEV_VirtualLUN[] returnVal = null;
		int i;
		INaviObject[] association = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasVLUList", "EV_VirtualLUN", _required));
		if (association == null)
			return returnVal;
		if (association.length == 0)
			return returnVal;
		returnVal = new JEV_VirtualLUN[association.length];
		for (i = 0; i < association.length; i++) {
			returnVal[i] = JEV_VirtualLUNFactory.Create(association[i], _required);
		}
		return returnVal;
	}

	/**
	 * Fetches EV_LUN objects through EV_HasFLUList and wraps each with the required list.
	 */
	public JEV_LUN[] EV_HasFLUList(String[] _required) {
		JEV_LUN[] returnVal = null;
		int i;
		INaviObject[] association = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasFLUList", "EV_LUN", _required));
		if (association == null)
			return returnVal;
		if (association.length == 0)
			return returnVal;
		returnVal = new JEV_LUN[association.length];
		for (i = 0; i < association.length; i++) {
			returnVal[i] = JEV_LUNFactory.Create(association[i], _required);
		}
		return returnVal;
	}

	/**
	 * Uses the EV_HasLUList association. EV_HasLU below returns the same wrapper type through a
	 * different association name.
	 */
	public JEV_LU[] EV_HasLUList(String[] _required) {
		JEV_LU[] returnVal = null;
		int i;
		INaviObject[] association = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasLUList", "EV_LU", _required));
		if (association == null)
			return returnVal;
		if (association.length == 0)
			return returnVal;
		returnVal = new JEV_LU[association.length];
		for (i = 0; i < association.length; i++) {
			returnVal[i] = JEV_LUFactory.Create(association[i], _required);
		}
		return returnVal;
	}

	/**
	 * Same flow as EV_HasLUList, but queries the EV_HasLU association.
	 */
	public JEV_LU[] EV_HasLU(String[] _required) {
		JEV_LU[] returnVal = null;
		int i;
		INaviObject[] association = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasLU", "EV_LU", _required));
		if (association == null)
			return returnVal;
		if (association.length == 0)
			return returnVal;
		returnVal = new JEV_LU[association.length];
		for (i = 0; i < association.length; i++) {
			returnVal[i] = JEV_LUFactory.Create(association[i], _required);
		}
		return returnVal;
	}

	/**
	 * Returns EV_TargetMapEntry objects reached through EV_HasMapList, or null when there are
	 * none.
	 */
	public JEV_TargetMapEntry[] EV_HasMapList(String[] _required) {
		JEV_TargetMapEntry[] returnVal = null;
		int i;
		INaviObject[] association = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasMapList", "EV_TargetMapEntry", _required));
		if (association == null)
			return returnVal;
		if (association.length == 0)
			return returnVal;
		returnVal = new JEV_TargetMapEntry[association.length];
		for (i = 0; i < association.length; i++) {
			returnVal[i] = JEV_TargetMapEntryFactory.Create(association[i], _required);
		}
		return returnVal;
	}

	/**
	 * Queries EV_HasMapEntryList for target map entries. This and the other three map-entry
	 * association methods differ only in the association name passed.
	 */
	public JEV_TargetMapEntry[] EV_HasMapEntryList(String[] _required) {
		JEV_TargetMapEntry[] returnVal = null;
		int i;
		INaviObject[] association = CIMAPI.NaviValuesToNaviObjects(_naviObject
				.associators("EV_HasMapEntryList", "EV_TargetMapEntry", _required));
		if (association == null)
			return returnVal;
		if (association.length == 0)
			return returnVal;
		returnVal = new JEV_TargetMapEntry[association.length];
		for (i = 0; i < association.length; i++) {
			returnVal[i] = JEV_TargetMapEntryFactory.Create(association[i], _required);
		}
		return returnVal;
	}

	/**
	 * Fetches map entries through EV_HasAttachedArrayMapList, with the same null-for-empty result.
	 */
	public JEV_TargetMapEntry[] EV_HasAttachedArrayMapList(String[] _required) {
		JEV_TargetMapEntry[] returnVal = null;
		int i;
		INaviObject[] association = CIMAPI.NaviValuesToNaviObjects(_naviObject
				.associators("EV_HasAttachedArrayMapList", "EV_TargetMapEntry", _required));
		if (association == null)
			return returnVal;
		if (association.length == 0)
			return returnVal;
		returnVal = new JEV_TargetMapEntry[association.length];
		for (i = 0; i < association.length; i++) {
			returnVal[i] = JEV_TargetMapEntryFactory.Create(association[i], _required);
		}
		return returnVal;
	}

	/**
	 * Queries the EV_HasMapEntry association for target map entries.
	 */
	public JEV_TargetMapEntry[] EV_HasMapEntry(String[] _required) {
		JEV_TargetMapEntry[] returnVal = null;
		int i;
		INaviObject[] association = CIMAPI.NaviValuesToNaviObjects(_naviObject
				.associators("EV_HasMapEntry", "EV_TargetMapEntry", _required));
		if (association == null)
			return returnVal;
		if (association.length == 0)
			return returnVal;
		returnVal = new JEV_TargetMapEntry[association.length];
		for (i = 0; i < association.length; i++) {
			returnVal[i] = JEV_TargetMapEntryFactory.Create(association[i], _required);
		}
		return returnVal;
	}

	/**
	 * Queries EV_HasAttachedArrayMapEntry and wraps each entry with the required list.
	 */
	public JEV_TargetMapEntry[] EV_HasAttachedArrayMapEntry(String[] _required) {
		JEV_TargetMapEntry[] returnVal = null;
		int i;
		INaviObject[] association = CIMAPI.NaviValuesToNaviObjects(_naviObject
				.associators("EV_HasAttachedArrayMapEntry", "EV_TargetMapEntry", _required));
		if (association == null)
			return returnVal;
		if (association.length == 0)
			return returnVal;
		returnVal = new JEV_TargetMapEntry[association.length];
		for (i = 0; i < association.length; i++) {
			returnVal[i] = JEV_TargetMapEntryFactory.Create(association[i], _required);
		}
		return returnVal;
	}

	/**
	 * Returns the parent subsystem as an array from the association, in contrast to
	 * GetParentSubsystem, which returns a single wrapper from a remote method.
	 */
	public JEV_SPSubsystem[] EV_HasParentSubsystem(String[] _required) {
		JEV_SPSubsystem[] returnVal = null;
		int i;
		INaviObject[] association = CIMAPI
				.NaviValuesToNaviObjects(_naviObject.associators("EV_HasParentSubsystem", "EV_SPSubsystem", _required));
		if (association == null)
			return returnVal;
		if (association.length == 0)
			return returnVal;
		returnVal = new JEV_SPSubsystem[association.length];
		for (i = 0; i < association.length; i++) {
			returnVal[i] = JEV_SPSubsystemFactory.Create(association[i], _required);
		}
		return returnVal;
	}

	/**
	 * Fetches EV_Server objects through EV_HasEVServerList. The count can be compared with the
	 * NumberOfEVServers property.
	 */
	public JEV_Server[] EV_HasEVServerList(String[] _required) {
		JEV_Server[] returnVal = null;
		int i;
		INaviObject[] association = CIMAPI
				.NaviValuesToNaviObjects(_naviObject.associators("EV_HasEVServerList", "EV_Server", _required));
		if (association == null)
			return returnVal;
		if (association.length == 0)
			return returnVal;
		returnVal = new JEV_Server[association.length];
		for (i = 0; i < association.length; i++) {
			returnVal[i] = JEV_ServerFactory.Create(association[i], _required);
		}
		return returnVal;
	}

	/**
	 * Same as EV_HasEVServerList, but uses the EV_HasEVServer association name.
	 */
	public JEV_Server[] EV_HasEVServer(String[] _required) {
		JEV_Server[] returnVal = null;
		int i;
		INaviObject[] association = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasEVServer", "EV_Server", _required));
		if (association == null)
			return returnVal;
		if (association.length == 0)
			return returnVal;
		returnVal = new JEV_Server[association.length];
		for (i = 0; i < association.length; i++) {
			returnVal[i] = JEV_ServerFactory.Create(association[i], _required);
		}
		return returnVal;
	}

	/**
	 * Queries the NaviNPO_ClassHasStorageGroup association for NaviNPO_NPOClass objects and wraps
	 * each with JNaviNPO_NPOClassFactory. The null-for-empty rule is the same as in the other
	 * association methods.
	 */
	public JNaviNPO_NPOClass[] NaviNPO_ClassHasStorageGroup(String[] _required) {
		JNaviNPO_NPOClass[] returnVal = null;
		int i;
		INaviObject[] association = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviNPO_ClassHasStorageGroup",
				"NaviNPO_NPOClass", _required));
		if (association == null)
			return returnVal;
		if (association.length == 0)
			return returnVal;
		returnVal = new JNaviNPO_NPOClass[association.length];
		for (i = 0; i < association.length; i++) {
			returnVal[i] = JNaviNPO_NPOClassFactory.Create(association[i], _required);
		}
		return returnVal;
	}

}
