package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 *
 * <p>
 * Title: JEV_FileDirectory
 *
 * </p>
 *
 * <p>
 * Description: The "JEV_FileDirectory" wrapper.
 *
 * </p>
 *
 */
public class JEV_FileDirectoryAuto extends JEV_Object {
	/**
	 * Instantiate a wrapper for class EV_FileDirectory
	 *
	 */
	public JEV_FileDirectoryAuto(INaviObject naviObject) {
		super(naviObject);
	}

	/**
	 * Instantiate a wrapper for class EV_FileDirectory
	 *
	 */
	public JEV_FileDirectoryAuto(INaviObject naviObject, boolean populate) {
		super(naviObject,populate);
	}

	/**
	 * Instantiate a wrapper for class EV_FileDirectory
	 *
	 */
	public JEV_FileDirectoryAuto(INaviObject naviObject, String[] properties) {
		super(naviObject,properties);
	}

	/**
	 * Instantiate a wrapper for class EV_FileDirectory
	 *
	 */
	public JEV_FileDirectoryAuto(INaviObject naviObject, boolean populate,
			String[] properties) {
		super(naviObject,populate,properties);
	}

	/**
	 * Retrieves the value of property NumberFiles
	 *
	 */
	public long NumberFiles() throws Exception {
		// Zero is a placeholder only; a failed read is logged and rethrown, never returned as
		// zero.
		long result = 0;
		// testProperty runs outside the try, so its exceptions skip the log entry below.
		testProperty("NumberFiles");
		try {
			result = _naviObject.getPropertyByName("NumberFiles").getValue()
					.getAsUInt();
		} catch (Exception x) {
			// JNfxLog exception
			JNfxLog.ERROR(
					"Exception detected obtaining property NumberFiles in class EV_FileDirectory",
					"EV_FileDirectory");
			throw x;
		}
		return result;
	}
	/**
	 * Retrieves the value of property WhichDirectory
	 *
	 */
	public long WhichDirectory() throws Exception {
		long result = 0;
		testProperty("WhichDirectory");
		try {
			result = _naviObject.getPropertyByName("WhichDirectory")
					.getValue().getAsUInt();
		} catch (Exception x) {
			// JNfxLog exception
			JNfxLog
					.ERROR(
							"Exception detected obtaining property WhichDirectory in class EV_FileDirectory",
							"EV_FileDirectory");
			throw x;
		}
		return result;
	}

	/**
	 * The filename goes over as a plain string value, whereas object arguments here go by instance
	 * name. A null return value from the remote method yields false.
	 */
	public boolean ContainsFile(String filename) throws Exception {
		// Default return result
		boolean result = false;
		// Input parameters
		INaviActualParameter inputParam = null;
		INaviActualParameter[] inputParams = new INaviActualParameter[1];
		// Output parameters
		ParamArrayList outputParams = new ParamArrayList();
		// Create INaviValue parameter
		inputParam = new Param("filename", filename);
		inputParams[0] = inputParam;
		// Execute the method
		INaviValue retValue = _naviObject.executeMethod("ContainsFile",
				inputParams, outputParams);
		// Only converting the return value is logged; an exception from executeMethod reaches the
		// caller unlogged.
		if (retValue != null) {
			try {
				result = retValue.getAsBool();
			} catch (Exception x) {
				// JNfxLog exception
				JNfxLog.ERROR("Exception generated in method ContainsFile"
						+ "obtaining return result", "ContainsFile");
				throw x;
			}
		}
		return result;
	}

	/**
	 * A null updateSource throws NullPointerException before the remote call. The source is sent
	 * by instance name, and a null return value yields false.
	 */
	public boolean UpdateFileDirectory(JEV_FileDirectory updateSource)
			throws Exception {
		// Default return result
		boolean result = false;
		// Input parameters
		INaviActualParameter inputParam = null;
		INaviActualParameter[] inputParams = new INaviActualParameter[1];
		// Output parameters
		ParamArrayList outputParams = new ParamArrayList();
		// Input parameter
		INaviObject updateSourceNaviObject = updateSource.getNaviObject();
		// Call specific parameter constructor, supply input parameters
		inputParam = new Param("updateSource", updateSourceNaviObject
				.getInstanceName());
		inputParams[0] = inputParam;
		// Execute the method
		INaviValue retValue = _naviObject.executeMethod(
				"UpdateFileDirectory", inputParams, outputParams);
		if (retValue != null) {
			try {
				result = retValue.getAsBool();
			} catch (Exception x) {
				// JNfxLog exception
				JNfxLog.ERROR("Exception generated in method UpdateFileDirectory"
						+ "obtaining return result", "UpdateFileDirectory");
				throw x;
			}
		}
		return result;
	}

	/**
	 * parentSA is an in-out holder: it needs at least one non-null element, and parentSA[0] may be
	 * replaced by the wrapper returned in the output parameter of the same name.
	 */
	public void SetParentFileTransferSA(JEV_FileTransferSA[] parentSA)
			throws Exception {
		// Input parameters
		INaviActualParameter inputParam = null;
		INaviActualParameter[] inputParams = new INaviActualParameter[1];
		// Output parameters
		ParamArrayList outputParams = new ParamArrayList();
		INaviActualParameter[] outputParamArray = null;
		INaviActualParameter outputParam = null;
		// Call specific parameter constructor
		// Use the first object in the array
		INaviObject parentSANaviObject = parentSA[0].getNaviObject();
		inputParam = new Param("parentSA", parentSANaviObject
				.getInstanceName());
		inputParams[0] = inputParam;
		// Execute the method
		_naviObject.executeMethod(
				"SetParentFileTransferSA", inputParams, outputParams);
		// Retrieve output parameters
		outputParamArray = (INaviActualParameter[]) outputParams
				.toArray(new INaviActualParameter[outputParams.size()]);
		// Outputs are matched by exact name; when several are named "parentSA", the last one
		// processed decides parentSA[0].
		for (int paramNumber = 0; paramNumber < outputParamArray.length; paramNumber++) {
			outputParam = outputParamArray[paramNumber];
			if ((outputParam != null)
					&& (outputParam.getName().compareTo("parentSA") == 0)) {
				try {
					if (outputParam.getValue().getType().isArray()) {
						INaviValue[] array = outputParam.getValue()
								.getAsArray();
						// An empty array output leaves parentSA[0] as passed in; otherwise only
						// the first element is used.
						if ((array != null) && (array.length > 0))
							parentSA[0] = JEV_FileTransferSAFactory.Create(
									outputParam.getValue().getAsArray()[0]
											.getAsObject(), true);
					} else
						parentSA[0] = JEV_FileTransferSAFactory.Create(
								outputParam.getValue().getAsObject(), true);
				} catch (Exception x) {
					// JNfxLog exception
					JNfxLog
							.ERROR(
									"Exception retrieving output parameter parentSA"
											+ " in method SetParentFileTransferSA",
									"SetParentFileTransferSA");
					// Clearing the holder stops a caller that catches the exception from mistaking
					// its own input for the returned parent.
					parentSA[0] = null;
					throw x;
				}
			}
		}
	}
	/**
	 * Call associator
	 *
	 * @param properties
	 *            An array of properties to be populated
	 * @return array of JEV_FileData objects
	 */
	public JEV_FileData[] EV_HasFile(String[] properties) {
		// 1) Get the CIM associator names
		INaviValue[] nameVal = _naviObject.associators("EV_HasFile",
				"EV_FileData", properties);
		// 2) Get the associated objects
		INaviObject[] oArray = CIMAPI
				.NaviValuesToNaviObjects(nameVal);
		// 3) Convert to appropriate objects
		JEV_FileData[] jArray = null;
		// No associators yields null rather than an empty array. Elements can be null too, since
		// the factory returns null for any class other than EV_FileData.
		if ((oArray != null) && (oArray.length != 0)) {
			int sz = oArray.length;
			jArray = new JEV_FileData[sz];
			for (int objCnt = 0; objCnt < sz; objCnt++)
				jArray[objCnt] = JEV_FileDataFactory.Create(oArray[objCnt],
						properties);
		}
		return jArray;
	}
	/**
	 * Call associator
	 *
	 * @param properties
	 *            An array of properties to be populated
	 * @return array of JEV_FileTransferSA objects
	 */
	public JEV_FileTransferSA[] EV_HasParentFileTransferSA(String[] properties) {
		// 1) Get the CIM associator names
		INaviValue[] nameVal = _naviObject.associators(
				"EV_HasParentFileTransferSA", "EV_FileTransferSA", properties);
		// 2) Get the associated objects
		INaviObject[] oArray = CIMAPI
				.NaviValuesToNaviObjects(nameVal);
		// 3) Convert to appropriate objects
		JEV_FileTransferSA[] jArray = null;
		// Same contract: null when nothing is associated, otherwise one factory result per
		// associated object, in the order returned.
		if ((oArray != null) && (oArray.length != 0)) {
			int sz = oArray.length;
			jArray = new JEV_FileTransferSA[sz];
			for (int objCnt = 0; objCnt < sz; objCnt++)
				jArray[objCnt] = JEV_FileTransferSAFactory.Create(oArray[objCnt],
						properties);
		}
		return jArray;
	}

}
