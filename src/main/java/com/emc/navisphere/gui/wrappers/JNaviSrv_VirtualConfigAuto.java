/*
 * Wraps a remote virtual-configuration object for the GUI. It offers two typed property reads,
 * calls that add, remove, modify and test poll targets, calls that list the hypervisors behind a
 * hypervisor center, a certificate-check switch and two association walks. Each remote call builds
 * named Param objects and runs executeMethod by name on the inherited _naviObject. A non-null
 * return value is turned into a JNavi_Error, and a null one means no error object. Methods with
 * array arguments hand an output back in slot 0 of that array, and any conversion failure is
 * logged through JNfxLog and rethrown.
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
 * Extends JEV_BASE rather than JEV_Feature; the four constructors only forward their arguments, as
 * the subclass JNaviSrv_VirtualConfig does too.
 */
public class JNaviSrv_VirtualConfigAuto extends JEV_BASE {

	public JNaviSrv_VirtualConfigAuto(INaviObject wrappedObject) {

		super(wrappedObject);
	}

	public JNaviSrv_VirtualConfigAuto(INaviObject wrappedObject, boolean instanceName) {

		super(wrappedObject, instanceName);
	}

	public JNaviSrv_VirtualConfigAuto(INaviObject wrappedObject, String [] properties) {

		super(wrappedObject, properties);
	}

	public JNaviSrv_VirtualConfigAuto(INaviObject wrappedObject, boolean instanceName, String [] properties) {

		super(wrappedObject, instanceName, properties);
	}

	/**
	 * Reads Vendor through getAsUInt into a long; a missing or unreadable property is logged under
	 * NaviSrv_VirtualConfig and rethrown.
	 */
	public long Vendor() throws Exception {

		long Vendor = 0;
		testProperty("Vendor");
		try {
			Vendor = _naviObject.getPropertyByName("Vendor").getValue().getAsUInt();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property Vendor in class NaviSrv_VirtualConfig", "NaviSrv_VirtualConfig");
			throw e;
		}
		return Vendor;
	}

	/**
	 * Reads the flag as a boolean with the same log-and-rethrow handling as Vendor; the remote
	 * method SetVerifyServerSSLCertificate below takes a value of the same name.
	 */
	public boolean VerifyServerSSLCertificate() throws Exception {

		boolean VerifyServerSSLCertificate = 0 == 1;
		testProperty("VerifyServerSSLCertificate");
		try {
			VerifyServerSSLCertificate = _naviObject.getPropertyByName("VerifyServerSSLCertificate").getValue().getAsBool();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property VerifyServerSSLCertificate in class NaviSrv_VirtualConfig", "NaviSrv_VirtualConfig");
			throw e;
		}
		return VerifyServerSSLCertificate;
	}

	/**
	 * Registers a poll target from a numeric type, a server string, a description and credentials.
	 * The five values are sent in that fixed order, and none is checked here.
	 */
	public JNavi_Error AddPollTarget(long type, String server, String description, String username, String password) throws Exception {

		JNavi_Error error = null;

		Param paramtype = new Param("type", type);
		Param paramserver = new Param("server", server);
		Param paramdescription = new Param("description", description);
		Param paramusername = new Param("username", username);
		Param parampassword = new Param("password", password);

		INaviActualParameter[] parameters = {
			paramtype,
			paramserver,
			paramdescription,
			paramusername,
			parampassword
		};

		ParamArrayList returnParameters = new ParamArrayList();
		// A non-null return value is copied as a Navi_Error object and wrapped. error is assigned
		// only after Create succeeds, so a failure is logged and rethrown and no half-built error
		// is returned.
		INaviValue returnValue = _naviObject.executeMethod("AddPollTarget", parameters, returnParameters);

		if (returnValue != null) {
			try {
				INaviObject error_naviObject = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
				error = JNavi_ErrorFactory.Create(error_naviObject, true);
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method AddPollTarget obtaining return result", "AddPollTarget");
				throw e;
			}
		}

		return error;
	}

	/**
	 * Sends only the type and server pair, the same pair that the add and modify calls lead with.
	 */
	public JNavi_Error RemovePollTarget(long type, String server) throws Exception {

		JNavi_Error error = null;

		Param paramtype = new Param("type", type);
		Param paramserver = new Param("server", server);

		INaviActualParameter[] parameters = {
			paramtype,
			paramserver
		};

		ParamArrayList returnParameters = new ParamArrayList();
		INaviValue returnValue = _naviObject.executeMethod("RemovePollTarget", parameters, returnParameters);

		if (returnValue != null) {
			try {
				INaviObject error_naviObject = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
				error = JNavi_ErrorFactory.Create(error_naviObject, true);
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method RemovePollTarget obtaining return result", "RemovePollTarget");
				throw e;
			}
		}

		return error;
	}

	/**
	 * Sends the same five values as AddPollTarget, under the method name ModifyPollTarget. The two
	 * methods below send only the description, or only the username and password, alongside type
	 * and server.
	 */
	public JNavi_Error ModifyPollTarget(long type, String server, String description, String username, String password) throws Exception {

		JNavi_Error error = null;

		Param paramtype = new Param("type", type);
		Param paramserver = new Param("server", server);
		Param paramdescription = new Param("description", description);
		Param paramusername = new Param("username", username);
		Param parampassword = new Param("password", password);

		INaviActualParameter[] parameters = {
			paramtype,
			paramserver,
			paramdescription,
			paramusername,
			parampassword
		};

		ParamArrayList returnParameters = new ParamArrayList();
		INaviValue returnValue = _naviObject.executeMethod("ModifyPollTarget", parameters, returnParameters);

		if (returnValue != null) {
			try {
				INaviObject error_naviObject = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
				error = JNavi_ErrorFactory.Create(error_naviObject, true);
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method ModifyPollTarget obtaining return result", "ModifyPollTarget");
				throw e;
			}
		}

		return error;
	}

	/**
	 * Sends type, server and description, with no username or password.
	 */
	public JNavi_Error ModifyPollTargetDescription(long type, String server, String description) throws Exception {

		JNavi_Error error = null;

		Param paramtype = new Param("type", type);
		Param paramserver = new Param("server", server);
		Param paramdescription = new Param("description", description);

		INaviActualParameter[] parameters = {
			paramtype,
			paramserver,
			paramdescription
		};

		ParamArrayList returnParameters = new ParamArrayList();
		INaviValue returnValue = _naviObject.executeMethod("ModifyPollTargetDescription", parameters, returnParameters);

		if (returnValue != null) {
			try {
				INaviObject error_naviObject = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
				error = JNavi_ErrorFactory.Create(error_naviObject, true);
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method ModifyPollTargetDescription obtaining return result", "ModifyPollTargetDescription");
				throw e;
			}
		}

		return error;
	}

	/**
	 * Sends type, server, username and password, with no description.
	 */
	public JNavi_Error ModifyPollTargetCredentials(long type, String server, String username, String password) throws Exception {

		JNavi_Error error = null;

		Param paramtype = new Param("type", type);
		Param paramserver = new Param("server", server);
		Param paramusername = new Param("username", username);
		Param parampassword = new Param("password", password);

		INaviActualParameter[] parameters = {
			paramtype,
			paramserver,
			paramusername,
			parampassword
		};

		ParamArrayList returnParameters = new ParamArrayList();
		INaviValue returnValue = _naviObject.executeMethod("ModifyPollTargetCredentials", parameters, returnParameters);

		if (returnValue != null) {
			try {
				INaviObject error_naviObject = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
				error = JNavi_ErrorFactory.Create(error_naviObject, true);
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method ModifyPollTargetCredentials obtaining return result", "ModifyPollTargetCredentials");
				throw e;
			}
		}

		return error;
	}

	/**
	 * serverList is both input and output. The instance name of each element is sent as an array
	 * parameter, and afterwards slot 0 may be replaced by a server built from the returned
	 * serverList parameter. The array and each element must be non-null, since getNaviObject is
	 * called on every one.
	 */
	public JNavi_Error GetHypervisorsInHypervisorCenterWithCredentials(String server, String username, String password, JEV_Server[] serverList) throws Exception {

		JNavi_Error error = null;

		Param paramserver = new Param("server", server);
		Param paramusername = new Param("username", username);
		Param parampassword = new Param("password", password);
		Value [] serverList_naviValueArray_pre = new Value[serverList.length];
		for (int i=0; i < serverList.length; i++) {
			serverList_naviValueArray_pre[i] = new Value(serverList[i].getNaviObject().getInstanceName());
		}

		Param paramserverList = new Param("serverList", serverList_naviValueArray_pre, "array");

		INaviActualParameter[] parameters = {
			paramserver,
			paramusername,
			parampassword,
			paramserverList
		};

		ParamArrayList returnParameters = new ParamArrayList();

		INaviValue returnValue = _naviObject.executeMethod("GetHypervisorsInHypervisorCenterWithCredentials", parameters, returnParameters);

		if (returnValue != null) {
			try {
				INaviObject error_naviObject = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
				error = JNavi_ErrorFactory.Create(error_naviObject, true);
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method GetHypervisorsInHypervisorCenterWithCredentials obtaining return result", "GetHypervisorsInHypervisorCenterWithCredentials");
				throw e;
			}
		}

		INaviActualParameter[] naviParameterArray = new INaviActualParameter[0];
		naviParameterArray = (INaviActualParameter[])returnParameters.toArray(new INaviActualParameter[returnParameters.size()]);

		for (int i=0; i<naviParameterArray.length; i++) {
			// Only an entry named exactly serverList, compared case-sensitively with compareTo, is
			// used. Null entries are skipped, and a later duplicate overwrites slot 0 again.
			if (naviParameterArray[i] != null && naviParameterArray[i].getName().compareTo("serverList") == 0) {
				try {
					if (naviParameterArray[i].getValue().getType().isArray()) {
						INaviValue[]serverList_naviValueArray_post = naviParameterArray[i].getValue().getAsArray();
						// Only the first returned server is kept, and an empty or null array
						// leaves serverList[0] as sent. Example: passing two servers and getting
						// back an array of four stores the first of the four in serverList[0] and
						// leaves serverList[1] as passed in.
						if (serverList_naviValueArray_post != null && serverList_naviValueArray_post.length > 0) {
							serverList[0] = JEV_ServerFactory.Create(naviParameterArray[i].getValue().getAsArray()[0].getAsObject(), true);
						}
					} else {
						serverList[0] = JEV_ServerFactory.Create(naviParameterArray[i].getValue().getAsObject(), true);
					}
				} catch (Exception e) {
					JNfxLog.ERROR("Exception retrieving output parameter serverList in method GetHypervisorsInHypervisorCenterWithCredentials", "GetHypervisorsInHypervisorCenterWithCredentials");
					// On a failed read slot 0 is set to null before rethrowing, so it does not
					// keep the server that was sent. With a zero-length serverList, both this
					// write and the one above throw ArrayIndexOutOfBoundsException, so at least
					// one slot is needed whenever a serverList output comes back.
					serverList[0] = null;
					throw e;
				}
			}
		}

		return error;
	}

	/**
	 * Same serverList handling as the credentials variant, but it sends a boolean
	 * pollHypervisorCenter instead of a username and password. The output loop and its slot-0
	 * rules are the same.
	 */
	public JNavi_Error GetHypervisorsInHypervisorCenter(String server, boolean pollHypervisorCenter, JEV_Server[] serverList) throws Exception {

		JNavi_Error error = null;

		Param paramserver = new Param("server", server);
		Param parampollHypervisorCenter = new Param("pollHypervisorCenter", pollHypervisorCenter);
		Value [] serverList_naviValueArray_pre = new Value[serverList.length];
		for (int i=0; i < serverList.length; i++) {
			serverList_naviValueArray_pre[i] = new Value(serverList[i].getNaviObject().getInstanceName());
		}

		Param paramserverList = new Param("serverList", serverList_naviValueArray_pre, "array");

		INaviActualParameter[] parameters = {
			paramserver,
			parampollHypervisorCenter,
			paramserverList
		};

		ParamArrayList returnParameters = new ParamArrayList();

		INaviValue returnValue = _naviObject.executeMethod("GetHypervisorsInHypervisorCenter", parameters, returnParameters);

		if (returnValue != null) {
			try {
				INaviObject error_naviObject = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
				error = JNavi_ErrorFactory.Create(error_naviObject, true);
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method GetHypervisorsInHypervisorCenter obtaining return result", "GetHypervisorsInHypervisorCenter");
				throw e;
			}
		}

		INaviActualParameter[] naviParameterArray = new INaviActualParameter[0];
		naviParameterArray = (INaviActualParameter[])returnParameters.toArray(new INaviActualParameter[returnParameters.size()]);

		for (int i=0; i<naviParameterArray.length; i++) {
			if (naviParameterArray[i] != null && naviParameterArray[i].getName().compareTo("serverList") == 0) {
				try {
					if (naviParameterArray[i].getValue().getType().isArray()) {
						INaviValue[]serverList_naviValueArray_post = naviParameterArray[i].getValue().getAsArray();
						if (serverList_naviValueArray_post != null && serverList_naviValueArray_post.length > 0) {
							serverList[0] = JEV_ServerFactory.Create(naviParameterArray[i].getValue().getAsArray()[0].getAsObject(), true);
						}
					} else {
						serverList[0] = JEV_ServerFactory.Create(naviParameterArray[i].getValue().getAsObject(), true);
					}
				} catch (Exception e) {
					JNfxLog.ERROR("Exception retrieving output parameter serverList in method GetHypervisorsInHypervisorCenter", "GetHypervisorsInHypervisorCenter");
					serverList[0] = null;
					throw e;
				}
			}
		}

		return error;
	}

	/**
	 * certificateString is a one-element holder. Slot 0 is sent as a plain string, not an array,
	 * and is overwritten by a returned certificateString output. A zero-length array throws at the
	 * Param construction, before any remote call is made.
	 */
	public JNavi_Error TestConnection(long type, String server, String username, String password, String[] certificateString) throws Exception {

		JNavi_Error error = null;

		Param paramtype = new Param("type", type);
		Param paramserver = new Param("server", server);
		Param paramusername = new Param("username", username);
		Param parampassword = new Param("password", password);
		Param paramcertificateString = new Param("certificateString", certificateString[0]);

		INaviActualParameter[] parameters = {
			paramtype,
			paramserver,
			paramusername,
			parampassword,
			paramcertificateString
		};

		ParamArrayList returnParameters = new ParamArrayList();

		INaviValue returnValue = _naviObject.executeMethod("TestConnection", parameters, returnParameters);

		if (returnValue != null) {
			try {
				INaviObject error_naviObject = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
				error = JNavi_ErrorFactory.Create(error_naviObject, true);
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method TestConnection obtaining return result", "TestConnection");
				throw e;
			}
		}

		INaviActualParameter[] naviParameterArray = new INaviActualParameter[0];
		naviParameterArray = (INaviActualParameter[])returnParameters.toArray(new INaviActualParameter[returnParameters.size()]);

		for (int i=0; i<naviParameterArray.length; i++) {
			if (naviParameterArray[i] != null && naviParameterArray[i].getName().compareTo("certificateString") == 0) {
				try {
					// For an array result only element 0 is read, with no length check, so an
					// empty array throws here and goes to the catch below. A scalar result is read
					// as a string directly.
					if (naviParameterArray[i].getValue().getType().isArray()) {
						certificateString[0] = naviParameterArray[i].getValue().getAsArray()[0].getAsString();
					} else {
						certificateString[0] = naviParameterArray[i].getValue().getAsString();
					}
				} catch (Exception e) {
					JNfxLog.ERROR("Exception retrieving output parameter certificateString in method TestConnection", "TestConnection");
					// After a failed read, slot 0 is set to the string unavailable rather than
					// null, unlike the object outputs elsewhere, and the exception is still
					// rethrown.
					certificateString[0] = "unavailable";
					throw e;
				}
			}
		}

		return error;
	}

	/**
	 * Sends one boolean to the remote method of the same name. It reports only through the
	 * returned error and reads no output parameters back.
	 */
	public JNavi_Error SetVerifyServerSSLCertificate(boolean verifyServerSSLCertificate) throws Exception {

		JNavi_Error error = null;

		Param paramverifyServerSSLCertificate = new Param("verifyServerSSLCertificate", verifyServerSSLCertificate);

		INaviActualParameter[] parameters = {
			paramverifyServerSSLCertificate
		};

		ParamArrayList returnParameters = new ParamArrayList();
		INaviValue returnValue = _naviObject.executeMethod("SetVerifyServerSSLCertificate", parameters, returnParameters);

		if (returnValue != null) {
			try {
				INaviObject error_naviObject = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
				error = JNavi_ErrorFactory.Create(error_naviObject, true);
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method SetVerifyServerSSLCertificate obtaining return result", "SetVerifyServerSSLCertificate");
				throw e;
			}
		}

		return error;
	}

	/**
	 * Lists the NaviSrv_PollTarget objects reached through NaviSrv_VirtualConfigHasPollTarget,
	 * wrapping each with the same properties used for the query.
	 */
	public JNaviSrv_PollTarget[] NaviSrv_VirtualConfigHasPollTarget (String[] properties) {

		JNaviSrv_PollTarget [] targetObjects = null;

		INaviObject [] assocObjects = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators("NaviSrv_VirtualConfigHasPollTarget", "NaviSrv_PollTarget", properties) );

		// An empty or null result gives null rather than an empty array.
		if (assocObjects == null || assocObjects.length == 0)
			targetObjects = null;
		else
		{
			int numObjects = assocObjects.length;
			targetObjects = new JNaviSrv_PollTarget[numObjects];
			for (int i=0; i<numObjects; i++)
			{
				targetObjects[i] = JNaviSrv_PollTargetFactory.Create( assocObjects[i], properties );
			}
		}
		return targetObjects;
	}

	/**
	 * Walks NaviSrv_FeatureHasVirtualConfig in the other direction by asking for the
	 * NaviSrv_ServerFeature end. JNaviSrv_ServerFeatureAuto follows that association toward
	 * NaviSrv_VirtualConfig. This method also returns null when nothing is associated.
	 */
	public JNaviSrv_ServerFeature[] NaviSrv_FeatureHasVirtualConfig (String[] properties) {

		JNaviSrv_ServerFeature [] targetObjects = null;

		INaviObject [] assocObjects = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators("NaviSrv_FeatureHasVirtualConfig", "NaviSrv_ServerFeature", properties) );

		if (assocObjects == null || assocObjects.length == 0)
			targetObjects = null;
		else
		{
			int numObjects = assocObjects.length;
			targetObjects = new JNaviSrv_ServerFeature[numObjects];
			for (int i=0; i<numObjects; i++)
			{
				targetObjects[i] = JNaviSrv_ServerFeatureFactory.Create( assocObjects[i], properties );
			}
		}
		return targetObjects;
	}

}
