/*
 * Wraps a remote server-feature object so GUI code can read its FeatureKey property, call its
 * polling, debug and VM lookup methods, and follow two associations. Each method packs its Java
 * arguments into named Param objects and calls executeMethod by name on the inherited _naviObject.
 * A non-null return value becomes a JNavi_Error, and a null one yields a null error. An output
 * parameter comes back through a ParamArrayList and is copied into slot 0 of the caller's array.
 * Failures are logged through JNfxLog and then rethrown.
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

public class JNaviSrv_ServerFeatureAuto extends JEV_Feature {

	public JNaviSrv_ServerFeatureAuto(INaviObject wrappedObject) {

		super(wrappedObject);
	}

	public JNaviSrv_ServerFeatureAuto(INaviObject wrappedObject, boolean instanceName) {

		super(wrappedObject, instanceName);
	}

	public JNaviSrv_ServerFeatureAuto(INaviObject wrappedObject, String [] properties) {

		super(wrappedObject, properties);
	}

	public JNaviSrv_ServerFeatureAuto(INaviObject wrappedObject, boolean instanceName, String [] properties) {

		super(wrappedObject, instanceName, properties);
	}

	/**
	 * Returns FeatureKey as a string; a missing property or a conversion failure is logged under
	 * the NaviSrv_ServerFeature class name and rethrown rather than swallowed.
	 */
	public String FeatureKey() throws Exception {

		String FeatureKey = "unavailable";
		testProperty("FeatureKey");
		try {
			FeatureKey = _naviObject.getPropertyByName("FeatureKey").getValue().getAsString();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property FeatureKey in class NaviSrv_ServerFeature", "NaviSrv_ServerFeature");
			throw e;
		}
		return FeatureKey;
	}

	/**
	 * Requests a poll of one server. The server is sent as its instance name, so server and its
	 * wrapped object must be non-null, and the two flags are passed through with no local checks.
	 */
	public JNavi_Error PollServer(JEV_Server server, boolean forceHardwarePoll, boolean pollStorageOnly) throws Exception {

		JNavi_Error error = null;

		Param paramserver = new Param("server", server.getNaviObject().getInstanceName());
		Param paramforceHardwarePoll = new Param("forceHardwarePoll", forceHardwarePoll);
		Param parampollStorageOnly = new Param("pollStorageOnly", pollStorageOnly);

		INaviActualParameter[] parameters = {
			paramserver,
			paramforceHardwarePoll,
			parampollStorageOnly
		};

		ParamArrayList returnParameters = new ParamArrayList();
		// The return value is the only error channel: a non-null value is copied as a Navi_Error
		// object and wrapped, and if that fails the exception is logged and rethrown instead of a
		// partial error being returned.
		INaviValue returnValue = _naviObject.executeMethod("PollServer", parameters, returnParameters);

		if (returnValue != null) {
			try {
				INaviObject error_naviObject = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
				error = JNavi_ErrorFactory.Create(error_naviObject, true);
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method PollServer obtaining return result", "PollServer");
				throw e;
			}
		}

		return error;
	}

	/**
	 * Same shape as PollServer, but with no target server and only the forceHardwarePoll flag.
	 */
	public JNavi_Error PollServers(boolean forceHardwarePoll) throws Exception {

		JNavi_Error error = null;

		Param paramforceHardwarePoll = new Param("forceHardwarePoll", forceHardwarePoll);

		INaviActualParameter[] parameters = {
			paramforceHardwarePoll
		};

		ParamArrayList returnParameters = new ParamArrayList();
		INaviValue returnValue = _naviObject.executeMethod("PollServers", parameters, returnParameters);

		if (returnValue != null) {
			try {
				INaviObject error_naviObject = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
				error = JNavi_ErrorFactory.Create(error_naviObject, true);
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method PollServers obtaining return result", "PollServers");
				throw e;
			}
		}

		return error;
	}

	/**
	 * Sends a name and a value as two string parameters; neither is checked here before it is
	 * wrapped in a Param.
	 */
	public JNavi_Error SetDebugParameter(String paramName, String paramValue) throws Exception {

		JNavi_Error error = null;

		Param paramparamName = new Param("paramName", paramName);
		Param paramparamValue = new Param("paramValue", paramValue);

		INaviActualParameter[] parameters = {
			paramparamName,
			paramparamValue
		};

		ParamArrayList returnParameters = new ParamArrayList();
		INaviValue returnValue = _naviObject.executeMethod("SetDebugParameter", parameters, returnParameters);

		if (returnValue != null) {
			try {
				INaviObject error_naviObject = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
				error = JNavi_ErrorFactory.Create(error_naviObject, true);
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method SetDebugParameter obtaining return result", "SetDebugParameter");
				throw e;
			}
		}

		return error;
	}

	/**
	 * vmList is both input and output. The instance name of each element is sent as an array
	 * parameter, so the array and every element must be non-null. Afterwards only vmList[0] may be
	 * replaced, with a VM built from the returned vmList parameter.
	 */
	public JNavi_Error GetVMsInHypervisorUsesLun(String server, String lunWWN, JNaviSrv_VMComputerSystem[] vmList) throws Exception {

		JNavi_Error error = null;

		Param paramserver = new Param("server", server);
		Param paramlunWWN = new Param("lunWWN", lunWWN);
		Value [] vmList_naviValueArray_pre = new Value[vmList.length];
		for (int i=0; i < vmList.length; i++) {
			vmList_naviValueArray_pre[i] = new Value(vmList[i].getNaviObject().getInstanceName());
		}

		Param paramvmList = new Param("vmList", vmList_naviValueArray_pre, "array");

		INaviActualParameter[] parameters = {
			paramserver,
			paramlunWWN,
			paramvmList
		};

		ParamArrayList returnParameters = new ParamArrayList();

		INaviValue returnValue = _naviObject.executeMethod("GetVMsInHypervisorUsesLun", parameters, returnParameters);

		if (returnValue != null) {
			try {
				INaviObject error_naviObject = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
				error = JNavi_ErrorFactory.Create(error_naviObject, true);
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method GetVMsInHypervisorUsesLun obtaining return result", "GetVMsInHypervisorUsesLun");
				throw e;
			}
		}

		INaviActualParameter[] naviParameterArray = new INaviActualParameter[0];
		naviParameterArray = (INaviActualParameter[])returnParameters.toArray(new INaviActualParameter[returnParameters.size()]);

		for (int i=0; i<naviParameterArray.length; i++) {
			// compareTo == 0 is an exact, case-sensitive name match. Null entries are skipped, and
			// if several entries are named vmList, each later one overwrites vmList[0] again.
			if (naviParameterArray[i] != null && naviParameterArray[i].getName().compareTo("vmList") == 0) {
				try {
					if (naviParameterArray[i].getValue().getType().isArray()) {
						INaviValue[]vmList_naviValueArray_post = naviParameterArray[i].getValue().getAsArray();
						// An empty or null returned array leaves vmList[0] as sent. Example:
						// sending three VMs and getting back an array of two sets vmList[0] to the
						// first returned VM and keeps vmList[1] and vmList[2] as passed in.
						if (vmList_naviValueArray_post != null && vmList_naviValueArray_post.length > 0) {
							vmList[0] = JNaviSrv_VMComputerSystemFactory.Create(naviParameterArray[i].getValue().getAsArray()[0].getAsObject(), true);
						}
					} else {
						vmList[0] = JNaviSrv_VMComputerSystemFactory.Create(naviParameterArray[i].getValue().getAsObject(), true);
					}
				} catch (Exception e) {
					JNfxLog.ERROR("Exception retrieving output parameter vmList in method GetVMsInHypervisorUsesLun", "GetVMsInHypervisorUsesLun");
					// On a failed read vmList[0] is cleared to null before rethrowing, so the slot
					// does not keep the VM that was sent in it.
					vmList[0] = null;
					throw e;
				}
			}
		}

		return error;
	}

	/**
	 * Follows the NaviSrv_FeatureHasVirtualConfig association to NaviSrv_VirtualConfig objects.
	 * properties goes both to the query and to each factory call, so the wrappers carry the same
	 * property list.
	 */
	public JNaviSrv_VirtualConfig[] NaviSrv_FeatureHasVirtualConfig (String[] properties) {

		JNaviSrv_VirtualConfig [] targetObjects = null;

		INaviObject [] assocObjects = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators("NaviSrv_FeatureHasVirtualConfig", "NaviSrv_VirtualConfig", properties) );

		// No associated objects gives null, not an empty array, so callers must check for null
		// before reading length.
		if (assocObjects == null || assocObjects.length == 0)
			targetObjects = null;
		else
		{
			int numObjects = assocObjects.length;
			targetObjects = new JNaviSrv_VirtualConfig[numObjects];
			for (int i=0; i<numObjects; i++)
			{
				targetObjects[i] = JNaviSrv_VirtualConfigFactory.Create( assocObjects[i], properties );
			}
		}
		return targetObjects;
	}

	/**
	 * Same traversal over NaviSrv_FeatureHasPollServersStatus, producing NaviSrv_CommandStatus
	 * wrappers; it likewise returns null when nothing is associated.
	 */
	public JNaviSrv_CommandStatus[] NaviSrv_FeatureHasPollServersStatus (String[] properties) {

		JNaviSrv_CommandStatus [] targetObjects = null;

		INaviObject [] assocObjects = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators("NaviSrv_FeatureHasPollServersStatus", "NaviSrv_CommandStatus", properties) );

		if (assocObjects == null || assocObjects.length == 0)
			targetObjects = null;
		else
		{
			int numObjects = assocObjects.length;
			targetObjects = new JNaviSrv_CommandStatus[numObjects];
			for (int i=0; i<numObjects; i++)
			{
				targetObjects[i] = JNaviSrv_CommandStatusFactory.Create( assocObjects[i], properties );
			}
		}
		return targetObjects;
	}

}
