/*
 * Exposes a remote mirror feature object as typed Java calls, using the _naviObject it inherits.
 * Property getters first call testProperty with the property name, then read the value through
 * getPropertyByName and convert it to a String, long or boolean. Method wrappers pack their
 * arguments into named Param objects, call executeMethod by the remote method's name and decode
 * the returned value, keeping a preset default when the call returns null. Association methods ask
 * associators for related objects and wrap each one through a factory. Any decoding failure is
 * logged with JNfxLog and then rethrown unchanged, so callers still receive it.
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
 * Adds no fields of its own; _naviObject and testProperty come from JEV_Feature, so every call
 * here goes to the object given to the constructor.
 */
public class JNavi_MirrorFeatureAuto extends JEV_Feature {
	/**
	 * Each constructor only passes its arguments to the matching JEV_Feature constructor; whatever
	 * permanentIn and skipListIn control is handled there, not in this class.
	 */
	public JNavi_MirrorFeatureAuto(INaviObject naviObjectIn) {
		super(naviObjectIn);
	}

	public JNavi_MirrorFeatureAuto(INaviObject naviObjectIn, boolean permanentIn) {
		super(naviObjectIn, permanentIn);
	}

	public JNavi_MirrorFeatureAuto(INaviObject naviObjectIn, String[] skipListIn) {
		super(naviObjectIn, skipListIn);
	}

	public JNavi_MirrorFeatureAuto(INaviObject naviObjectIn, boolean permanentIn, String[] skipListIn) {
		super(naviObjectIn, permanentIn, skipListIn);
	}

	/**
	 * Reads the FeatureKey property as a string, following the same steps as every property getter
	 * below: check the property, fetch it by name, convert it, and on failure log and rethrow.
	 */
	public String FeatureKey() throws Exception {
		String returnValue = "unavailable";
		// testProperty runs before the try block, so anything it throws reaches the caller without
		// the JNfxLog entry that the catch block writes.
		testProperty("FeatureKey");
		try {
			returnValue = _naviObject.getPropertyByName("FeatureKey").getValue().getAsString();
		} catch (Exception logException) {
			// Logging is only a side record; the same exception object is rethrown, so a caller
			// cannot tell whether the failure came from the lookup or from the conversion.
			JNfxLog.ERROR("Exception detected obtaining property FeatureKey in class Navi_MirrorFeature", "Navi_MirrorFeature");
			throw logException;
		}
		return returnValue;
	}

	/**
	 * The stored count is decoded with getAsUInt; if the lookup or conversion throws, the 0 set
	 * above is never returned, because the exception propagates.
	 */
	public long NumberOfMirrors() throws Exception {
		long returnValue = 0;
		testProperty("NumberOfMirrors");
		try {
			returnValue = _naviObject.getPropertyByName("NumberOfMirrors").getValue().getAsUInt();
		} catch (Exception logException) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfMirrors in class Navi_MirrorFeature", "Navi_MirrorFeature");
			throw logException;
		}
		return returnValue;
	}

	/**
	 * Read in the same way as NumberOfMirrors; a caller comparing the two gets the remaining room,
	 * for example 8 allowed minus 3 existing leaves 5.
	 */
	public long MaxNumberOfMirrors() throws Exception {
		long returnValue = 0;
		testProperty("MaxNumberOfMirrors");
		try {
			returnValue = _naviObject.getPropertyByName("MaxNumberOfMirrors").getValue().getAsUInt();
		} catch (Exception logException) {
			JNfxLog.ERROR("Exception detected obtaining property MaxNumberOfMirrors in class Navi_MirrorFeature", "Navi_MirrorFeature");
			throw logException;
		}
		return returnValue;
	}

	/**
	 * Same property-read pattern as the other counters; only the property name string passed to
	 * testProperty and getPropertyByName changes.
	 */
	public long MaxSecondaryImagesPerMirror() throws Exception {
		long returnValue = 0;
		testProperty("MaxSecondaryImagesPerMirror");
		try {
			returnValue = _naviObject.getPropertyByName("MaxSecondaryImagesPerMirror").getValue().getAsUInt();
		} catch (Exception logException) {
			JNfxLog.ERROR("Exception detected obtaining property MaxSecondaryImagesPerMirror in class Navi_MirrorFeature", "Navi_MirrorFeature");
			throw logException;
		}
		return returnValue;
	}

	public long MaxLUsPerImage() throws Exception {
		long returnValue = 0;
		testProperty("MaxLUsPerImage");
		try {
			returnValue = _naviObject.getPropertyByName("MaxLUsPerImage").getValue().getAsUInt();
		} catch (Exception logException) {
			JNfxLog.ERROR("Exception detected obtaining property MaxLUsPerImage in class Navi_MirrorFeature", "Navi_MirrorFeature");
			throw logException;
		}
		return returnValue;
	}

	/**
	 * The group counters follow the mirror counters: NumberOfMirrorGroups, MaxNumberOfMirrorGroups
	 * and MaxNumberOfMirrorsPerGroup are each a separate property read, so each getter is a
	 * separate remote lookup.
	 */
	public long NumberOfMirrorGroups() throws Exception {
		long returnValue = 0;
		testProperty("NumberOfMirrorGroups");
		try {
			returnValue = _naviObject.getPropertyByName("NumberOfMirrorGroups").getValue().getAsUInt();
		} catch (Exception logException) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfMirrorGroups in class Navi_MirrorFeature", "Navi_MirrorFeature");
			throw logException;
		}
		return returnValue;
	}

	public long MaxNumberOfMirrorGroups() throws Exception {
		long returnValue = 0;
		testProperty("MaxNumberOfMirrorGroups");
		try {
			returnValue = _naviObject.getPropertyByName("MaxNumberOfMirrorGroups").getValue().getAsUInt();
		} catch (Exception logException) {
			JNfxLog.ERROR("Exception detected obtaining property MaxNumberOfMirrorGroups in class Navi_MirrorFeature", "Navi_MirrorFeature");
			throw logException;
		}
		return returnValue;
	}

	public long MaxNumberOfMirrorsPerGroup() throws Exception {
		long returnValue = 0;
		testProperty("MaxNumberOfMirrorsPerGroup");
		try {
			returnValue = _naviObject.getPropertyByName("MaxNumberOfMirrorsPerGroup").getValue().getAsUInt();
		} catch (Exception logException) {
			JNfxLog.ERROR("Exception detected obtaining property MaxNumberOfMirrorsPerGroup in class Navi_MirrorFeature", "Navi_MirrorFeature");
			throw logException;
		}
		return returnValue;
	}

	/**
	 * Boolean properties use getAsBool; the false default matters only as the initial value, since
	 * a failed read throws instead of returning it.
	 */
	public boolean IsBackdoorReadSupported() throws Exception {
		boolean returnValue = false;
		testProperty("IsBackdoorReadSupported");
		try {
			returnValue = _naviObject.getPropertyByName("IsBackdoorReadSupported").getValue().getAsBool();
		} catch (Exception logException) {
			JNfxLog.ERROR("Exception detected obtaining property IsBackdoorReadSupported in class Navi_MirrorFeature", "Navi_MirrorFeature");
			throw logException;
		}
		return returnValue;
	}

	public boolean IsThinSupported() throws Exception {
		boolean returnValue = false;
		testProperty("IsThinSupported");
		try {
			returnValue = _naviObject.getPropertyByName("IsThinSupported").getValue().getAsBool();
		} catch (Exception logException) {
			JNfxLog.ERROR("Exception detected obtaining property IsThinSupported in class Navi_MirrorFeature", "Navi_MirrorFeature");
			throw logException;
		}
		return returnValue;
	}

	/**
	 * Decoded with getAsUInt like the other limits; it is returned as a plain number and this
	 * class does not check any names against it.
	 */
	public long MaxMirrorNameLength() throws Exception {
		long returnValue = 0;
		testProperty("MaxMirrorNameLength");
		try {
			returnValue = _naviObject.getPropertyByName("MaxMirrorNameLength").getValue().getAsUInt();
		} catch (Exception logException) {
			JNfxLog.ERROR("Exception detected obtaining property MaxMirrorNameLength in class Navi_MirrorFeature", "Navi_MirrorFeature");
			throw logException;
		}
		return returnValue;
	}

	/**
	 * Calls the remote method with no arguments and turns its array result into strings in the
	 * same order, so a result of two string values gives a two-element array.
	 */
	public String[] GetListOfAllMirrorableArrayWWNs() throws Exception {
		String[] returnValue = null;
		INaviActualParameter[] parameterList = new INaviActualParameter[0];
		ParamArrayList outParameters = new ParamArrayList();
		// A zero-length parameter array is passed for methods that take no arguments; the
		// outParameters list is created fresh for each call.
		INaviValue retval = _naviObject.executeMethod("GetListOfAllMirrorableArrayWWNs", parameterList, outParameters);
		// A null result leaves returnValue null, so callers must handle null separately from a
		// zero-length array, which means the remote side returned an empty list.
		if (retval != null) {
			try {
				INaviValue[] preDecodedArray = retval.getAsArray();
				int arrayExtent = preDecodedArray.length;
				returnValue = new String[arrayExtent];
				for (int index = 0; index < arrayExtent; index++) {
					// If any single element fails getAsString, the whole call throws and no partly
					// filled array is returned.
					returnValue[index] = preDecodedArray[index].getAsString();
				}
			} catch (Exception logException) {
				JNfxLog.ERROR("Exception generated in method GetListOfAllMirrorableArrayWWNs obtaining return result", "GetListOfAllMirrorableArrayWWNs");
				throw logException;
			}
		}
		return returnValue;
	}

	/**
	 * Identical decoding to GetListOfAllMirrorableArrayWWNs; only the remote method name differs.
	 */
	public String[] GetListOfMirrorEnabledArrayWWNs() throws Exception {
		String[] returnValue = null;
		INaviActualParameter[] parameterList = new INaviActualParameter[0];
		ParamArrayList outParameters = new ParamArrayList();
		INaviValue retval = _naviObject.executeMethod("GetListOfMirrorEnabledArrayWWNs", parameterList, outParameters);
		if (retval != null) {
			try {
				INaviValue[] preDecodedArray = retval.getAsArray();
				int arrayExtent = preDecodedArray.length;
				returnValue = new String[arrayExtent];
				for (int index = 0; index < arrayExtent; index++) {
					returnValue[index] = preDecodedArray[index].getAsString();
				}
			} catch (Exception logException) {
				JNfxLog.ERROR("Exception generated in method GetListOfMirrorEnabledArrayWWNs obtaining return result", "GetListOfMirrorEnabledArrayWWNs");
				throw logException;
			}
		}
		return returnValue;
	}

	/**
	 * When executeMethod returns null, the answer falls back to false, so "no result" reads the
	 * same as "cannot create".
	 */
	public boolean CanCreateRemoteMirror() throws Exception {
		boolean returnValue = false;
		INaviActualParameter[] parameterList = new INaviActualParameter[0];
		ParamArrayList outParameters = new ParamArrayList();
		INaviValue retval = _naviObject.executeMethod("CanCreateRemoteMirror", parameterList, outParameters);
		if (retval != null) {
			try {
				returnValue = retval.getAsBool();
			} catch (Exception logException) {
				JNfxLog.ERROR("Exception generated in method CanCreateRemoteMirror obtaining return result", "CanCreateRemoteMirror");
				throw logException;
			}
		}
		return returnValue;
	}

	/**
	 * Same null-to-false fallback as CanCreateRemoteMirror.
	 */
	public boolean CanCreateMirrorGroup() throws Exception {
		boolean returnValue = false;
		INaviActualParameter[] parameterList = new INaviActualParameter[0];
		ParamArrayList outParameters = new ParamArrayList();
		INaviValue retval = _naviObject.executeMethod("CanCreateMirrorGroup", parameterList, outParameters);
		if (retval != null) {
			try {
				returnValue = retval.getAsBool();
			} catch (Exception logException) {
				JNfxLog.ERROR("Exception generated in method CanCreateMirrorGroup obtaining return result", "CanCreateMirrorGroup");
				throw logException;
			}
		}
		return returnValue;
	}

	/**
	 * Sends the remote array WWN and the connection type as two named parameters; a null result
	 * yields 0, the same value a returned 0 would give.
	 */
	public long GetMirroringCMILoggedInState(String remoteArrayWWN, long connectionType) throws Exception {
		long returnValue = 0;
		Param paramObj0 = new Param("remoteArrayWWN", remoteArrayWWN);
		Param paramObj1 = new Param("connectionType", connectionType);
		INaviActualParameter[] parameterList = new INaviActualParameter[] {paramObj0, paramObj1};
		ParamArrayList outParameters = new ParamArrayList();
		INaviValue retval = _naviObject.executeMethod("GetMirroringCMILoggedInState", parameterList, outParameters);
		if (retval != null) {
			try {
				returnValue = retval.getAsUInt();
			} catch (Exception logException) {
				JNfxLog.ERROR("Exception generated in method GetMirroringCMILoggedInState obtaining return result", "GetMirroringCMILoggedInState");
				throw logException;
			}
		}
		return returnValue;
	}

	/**
	 * The one-argument form fixes connectionType at 1 and delegates, so both overloads reach the
	 * remote method through the same code.
	 */
	public long GetMirroringCMILoggedInState(String remoteArrayWWN) throws Exception {
		long connectionType = 1;
		return GetMirroringCMILoggedInState(remoteArrayWWN, connectionType);
	}

	/**
	 * Same argument layout and null-to-0 fallback as GetMirroringCMILoggedInState, but calls the
	 * GetMirroringCMIState method.
	 */
	public long GetMirroringCMIState(String remoteArrayWWN, long connectionType) throws Exception {
		long returnValue = 0;
		Param paramObj0 = new Param("remoteArrayWWN", remoteArrayWWN);
		Param paramObj1 = new Param("connectionType", connectionType);
		INaviActualParameter[] parameterList = new INaviActualParameter[] {paramObj0, paramObj1};
		ParamArrayList outParameters = new ParamArrayList();
		INaviValue retval = _naviObject.executeMethod("GetMirroringCMIState", parameterList, outParameters);
		if (retval != null) {
			try {
				returnValue = retval.getAsUInt();
			} catch (Exception logException) {
				JNfxLog.ERROR("Exception generated in method GetMirroringCMIState obtaining return result", "GetMirroringCMIState");
				throw logException;
			}
		}
		return returnValue;
	}

	/**
	 * Uses the same fixed connectionType of 1 as the other one-argument overloads in this class.
	 */
	public long GetMirroringCMIState(String remoteArrayWWN) throws Exception {
		long connectionType = 1;
		return GetMirroringCMIState(remoteArrayWWN, connectionType);
	}

	/**
	 * Unlike the CMI state and enable calls, this remote method takes only the WWN and has no
	 * connectionType parameter.
	 */
	public boolean CanCMIConnectionBeEnabled (String remoteArrayWWN) throws Exception {
		boolean returnValue = false;
		Param paramObj0 = new Param("remoteArrayWWN", remoteArrayWWN);
		INaviActualParameter[] parameterList = new INaviActualParameter[] {paramObj0};
		ParamArrayList outParameters = new ParamArrayList();
		INaviValue retval = _naviObject.executeMethod("CanCMIConnectionBeEnabled", parameterList, outParameters);
		if (retval != null) {
			try {
				returnValue = retval.getAsBool();
			} catch (Exception logException) {
				JNfxLog.ERROR("Exception generated in method CanCMIConnectionBeEnabled obtaining return result", "CanCMIConnectionBeEnabled");
				throw logException;
			}
		}
		return returnValue;
	}

	/**
	 * The returned value is copied into a Navi_Error object by WrapperUtility.CopyObjectFromValue
	 * and then wrapped by JNavi_ErrorFactory.Create with true; the result is null only when
	 * executeMethod returned null.
	 */
	public JNavi_Error EnableCMIConnection(String remoteArrayWWN, long connectionType) throws Exception {
		JNavi_Error returnValue = null;
		Param paramObj0 = new Param("remoteArrayWWN", remoteArrayWWN);
		Param paramObj1 = new Param("connectionType", connectionType);
		INaviActualParameter[] parameterList = new INaviActualParameter[] {paramObj0, paramObj1};
		ParamArrayList outParameters = new ParamArrayList();
		INaviValue retval = _naviObject.executeMethod("EnableCMIConnection", parameterList, outParameters);
		if (retval != null) {
			try {
				returnValue = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retval, "Navi_Error"), true);
			} catch (Exception logException) {
				JNfxLog.ERROR("Exception generated in method EnableCMIConnection obtaining return result", "EnableCMIConnection");
				throw logException;
			}
		}
		return returnValue;
	}

	/**
	 * Delegates with connectionType 1, matching the default used by the state queries and
	 * DisableCMIConnection.
	 */
	public JNavi_Error EnableCMIConnection(String remoteArrayWWN) throws Exception {
		long connectionType = 1;
		return EnableCMIConnection(remoteArrayWWN, connectionType);
	}

	/**
	 * Mirrors EnableCMIConnection step for step, including how the Navi_Error result is built.
	 */
	public JNavi_Error DisableCMIConnection(String remoteArrayWWN, long connectionType) throws Exception {
		JNavi_Error returnValue = null;
		Param paramObj0 = new Param("remoteArrayWWN", remoteArrayWWN);
		Param paramObj1 = new Param("connectionType", connectionType);
		INaviActualParameter[] parameterList = new INaviActualParameter[] {paramObj0, paramObj1};
		ParamArrayList outParameters = new ParamArrayList();
		INaviValue retval = _naviObject.executeMethod("DisableCMIConnection", parameterList, outParameters);
		if (retval != null) {
			try {
				returnValue = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retval, "Navi_Error"), true);
			} catch (Exception logException) {
				JNfxLog.ERROR("Exception generated in method DisableCMIConnection obtaining return result", "DisableCMIConnection");
				throw logException;
			}
		}
		return returnValue;
	}

	/**
	 * Same fixed connectionType of 1 as the enable overload, so a paired enable and disable
	 * through the short forms target the same connection type.
	 */
	public JNavi_Error DisableCMIConnection(String remoteArrayWWN) throws Exception {
		long connectionType = 1;
		return DisableCMIConnection(remoteArrayWWN, connectionType);
	}

	/**
	 * Sends the LU WWN under the name luWWN and returns the remote result as a JNavi_Error, built
	 * the same way as in the CMI connection calls.
	 */
	public JNavi_Error AddDriverToLUN(String luWWN) throws Exception {
		JNavi_Error returnValue = null;
		Param paramObj0 = new Param("luWWN", luWWN);
		INaviActualParameter[] parameterList = new INaviActualParameter[] {paramObj0};
		ParamArrayList outParameters = new ParamArrayList();
		INaviValue retval = _naviObject.executeMethod("AddDriverToLUN", parameterList, outParameters);
		if (retval != null) {
			try {
				returnValue = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retval, "Navi_Error"), true);
			} catch (Exception logException) {
				JNfxLog.ERROR("Exception generated in method AddDriverToLUN obtaining return result", "AddDriverToLUN");
				throw logException;
			}
		}
		return returnValue;
	}

	/**
	 * Counterpart of AddDriverToLUN with the same parameter name and the same error wrapping.
	 */
	public JNavi_Error RemoveDriverFromLUN(String luWWN) throws Exception {
		JNavi_Error returnValue = null;
		Param paramObj0 = new Param("luWWN", luWWN);
		INaviActualParameter[] parameterList = new INaviActualParameter[] {paramObj0};
		ParamArrayList outParameters = new ParamArrayList();
		INaviValue retval = _naviObject.executeMethod("RemoveDriverFromLUN", parameterList, outParameters);
		if (retval != null) {
			try {
				returnValue = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retval, "Navi_Error"), true);
			} catch (Exception logException) {
				JNfxLog.ERROR("Exception generated in method RemoveDriverFromLUN obtaining return result", "RemoveDriverFromLUN");
				throw logException;
			}
		}
		return returnValue;
	}

	/**
	 * Here the "unavailable" default is reachable: it is returned when executeMethod gives null,
	 * while a decoding failure still throws.
	 */
	public String GetGroupIDByMemberInfo(String mirrorWWN, String imageWWN, String luWWN) throws Exception {
		String returnValue = "unavailable";
		Param paramObj0 = new Param("mirrorWWN", mirrorWWN);
		Param paramObj1 = new Param("imageWWN", imageWWN);
		Param paramObj2 = new Param("luWWN", luWWN);
		// The three WWNs are sent in the order mirror, image, LU, each under its own parameter
		// name.
		INaviActualParameter[] parameterList = new INaviActualParameter[] {paramObj0, paramObj1, paramObj2};
		ParamArrayList outParameters = new ParamArrayList();
		INaviValue retval = _naviObject.executeMethod("GetGroupIDByMemberInfo", parameterList, outParameters);
		if (retval != null) {
			try {
				returnValue = retval.getAsString();
			} catch (Exception logException) {
				JNfxLog.ERROR("Exception generated in method GetGroupIDByMemberInfo obtaining return result", "GetGroupIDByMemberInfo");
				throw logException;
			}
		}
		return returnValue;
	}

	/**
	 * Wraps each driver string in a Value and sends the whole set as one parameter typed "array";
	 * for example {"A", "B"} becomes two Values under luDriverList.
	 */
	public boolean CanInsertFeatureDrivers(String[] luDrivers) throws Exception {
		boolean returnValue = false;
		// A null luDrivers throws NullPointerException here, before any remote call; an empty
		// array sends a zero-length list.
		Value[] carrier0 = new Value[luDrivers.length];
		for (int index = 0; index < luDrivers.length; index++) {
			carrier0[index] = new Value(luDrivers[index]);
		}
		Param paramObj0 = new Param("luDriverList", carrier0, "array");
		INaviActualParameter[] parameterList = new INaviActualParameter[] {paramObj0};
		ParamArrayList outParameters = new ParamArrayList();
		INaviValue retval = _naviObject.executeMethod("CanInsertFeatureDrivers", parameterList, outParameters);
		if (retval != null) {
			try {
				returnValue = retval.getAsBool();
			} catch (Exception logException) {
				JNfxLog.ERROR("Exception generated in method CanInsertFeatureDrivers obtaining return result", "CanInsertFeatureDrivers");
				throw logException;
			}
		}
		return returnValue;
	}

	/**
	 * Decodes the result into strings exactly as the WWN list methods do, including returning null
	 * when executeMethod returns null.
	 */
	public String[] PollForRollbackExceptions() throws Exception {
		String[] returnValue = null;
		INaviActualParameter[] parameterList = new INaviActualParameter[0];
		ParamArrayList outParameters = new ParamArrayList();
		INaviValue retval = _naviObject.executeMethod("PollForRollbackExceptions", parameterList, outParameters);
		if (retval != null) {
			try {
				INaviValue[] preDecodedArray = retval.getAsArray();
				int arrayExtent = preDecodedArray.length;
				returnValue = new String[arrayExtent];
				for (int index = 0; index < arrayExtent; index++) {
					returnValue[index] = preDecodedArray[index].getAsString();
				}
			} catch (Exception logException) {
				JNfxLog.ERROR("Exception generated in method PollForRollbackExceptions obtaining return result", "PollForRollbackExceptions");
				throw logException;
			}
		}
		return returnValue;
	}

	/**
	 * Sends lunType first and mirrorWWN second; a null result falls back to false.
	 */
	public boolean CanAddImage(long lunType, String mirrorWWN) throws Exception {
		boolean returnValue = false;
		Param paramObj0 = new Param("lunType", lunType);
		Param paramObj1 = new Param("mirrorWWN", mirrorWWN);
		INaviActualParameter[] parameterList = new INaviActualParameter[] {paramObj0, paramObj1};
		ParamArrayList outParameters = new ParamArrayList();
		INaviValue retval = _naviObject.executeMethod("CanAddImage", parameterList, outParameters);
		if (retval != null) {
			try {
				returnValue = retval.getAsBool();
			} catch (Exception logException) {
				JNfxLog.ERROR("Exception generated in method CanAddImage obtaining return result", "CanAddImage");
				throw logException;
			}
		}
		return returnValue;
	}

	/**
	 * Same two parameters and the same false fallback as CanAddImage, but calls the CanMigrate
	 * method.
	 */
	public boolean CanMigrate(long lunType, String mirrorWWN) throws Exception {
		boolean returnValue = false;
		Param paramObj0 = new Param("lunType", lunType);
		Param paramObj1 = new Param("mirrorWWN", mirrorWWN);
		INaviActualParameter[] parameterList = new INaviActualParameter[] {paramObj0, paramObj1};
		ParamArrayList outParameters = new ParamArrayList();
		INaviValue retval = _naviObject.executeMethod("CanMigrate", parameterList, outParameters);
		if (retval != null) {
			try {
				returnValue = retval.getAsBool();
			} catch (Exception logException) {
				JNfxLog.ERROR("Exception generated in method CanMigrate obtaining return result", "CanMigrate");
				throw logException;
			}
		}
		return returnValue;
	}

	/**
	 * The argument is sent under the parameter name "LUWWN"; the remote method receives whatever
	 * name string is given here, so that string must stay as it is.
	 */
	public JNavi_Error isLUAvailable(String luWWN) throws Exception {
		JNavi_Error returnValue = null;
		Param paramObj0 = new Param("LUWWN", luWWN);
		INaviActualParameter[] parameterList = new INaviActualParameter[] {paramObj0};
		ParamArrayList outParameters = new ParamArrayList();
		INaviValue retval = _naviObject.executeMethod("isLUAvailable", parameterList, outParameters);
		if (retval != null) {
			try {
				returnValue = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retval, "Navi_Error"), true);
			} catch (Exception logException) {
				JNfxLog.ERROR("Exception generated in method isLUAvailable obtaining return result", "isLUAvailable");
				throw logException;
			}
		}
		return returnValue;
	}

	/**
	 * Asks associators for Navi_MirrorSource objects linked through Navi_MirrorFeatureHasSource
	 * and wraps each one with its factory, keeping the order.
	 */
	public JNavi_MirrorSource[] Navi_MirrorFeatureHasSource(String[] properties) {
		JNavi_MirrorSource[] returnObj = null;
		INaviValue[] rawObjects = _naviObject.associators(
			"Navi_MirrorFeatureHasSource", "Navi_MirrorSource", properties);
		// After conversion, a null or empty array makes the method return null rather than a
		// zero-length array.
		INaviObject[] returnArray = CIMAPI.NaviValuesToNaviObjects(rawObjects);
		if ((returnArray != null) && (returnArray.length != 0)) {
			int len = returnArray.length;
			returnObj = new JNavi_MirrorSource[len];
			for (int index = 0; index < len; index++) {
				// The same properties list passed to associators is also given to each factory
				// call.
				returnObj[index] = JNavi_MirrorSourceFactory.Create(returnArray[index], properties);
			}
		}
		return returnObj;
	}

	/**
	 * Same association pattern for EV_LU objects; it returns null when nothing is associated, and
	 * unlike the wrappers above it declares no checked exception.
	 */
	public JEV_LU[] Navi_MirrorFeatureHasAvailableLUs(String[] properties) {
		JEV_LU[] returnObj = null;
		INaviValue[] rawObjects = _naviObject.associators(
			"Navi_MirrorFeatureHasAvailableLUs", "EV_LU", properties);
		INaviObject[] returnArray = CIMAPI.NaviValuesToNaviObjects(rawObjects);
		if ((returnArray != null) && (returnArray.length != 0)) {
			int len = returnArray.length;
			returnObj = new JEV_LU[len];
			for (int index = 0; index < len; index++) {
				returnObj[index] = JEV_LUFactory.Create(returnArray[index], properties);
			}
		}
		return returnObj;
	}

	/**
	 * Same association pattern for Navi_MirrorGroup objects, again returning null when the
	 * association yields no objects.
	 */
	public JNavi_MirrorGroup[] Navi_MirrorFeatureHasMirrorGroups(String[] properties) {
		JNavi_MirrorGroup[] returnObj = null;
		INaviValue[] rawObjects = _naviObject.associators(
			"Navi_MirrorFeatureHasMirrorGroups", "Navi_MirrorGroup", properties);
		INaviObject[] returnArray = CIMAPI.NaviValuesToNaviObjects(rawObjects);
		if ((returnArray != null) && (returnArray.length != 0)) {
			int len = returnArray.length;
			returnObj = new JNavi_MirrorGroup[len];
			for (int index = 0; index < len; index++) {
				returnObj[index] = JNavi_MirrorGroupFactory.Create(returnArray[index], properties);
			}
		}
		return returnObj;
	}

}
