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
 * Title: JEV_FileData
 *
 * </p>
 *
 * <p>
 * Description: The "JEV_FileData" wrapper.
 *
 * </p>
 *
 */
public class JEV_FileDataAuto extends JEV_Object {
	/**
	 * Instantiate a wrapper for class EV_FileData
	 *
	 */
	public JEV_FileDataAuto(INaviObject naviObject) {
		// Each constructor forwards unchanged to JEV_Object, so construction and population behave
		// exactly as they do there.
		super(naviObject);
	}

	/**
	 * Instantiate a wrapper for class EV_FileData
	 *
	 */
	public JEV_FileDataAuto(INaviObject naviObject, boolean populate) {
		super(naviObject,populate);
	}

	/**
	 * Instantiate a wrapper for class EV_FileData
	 *
	 */
	public JEV_FileDataAuto(INaviObject naviObject, String[] properties) {
		super(naviObject,properties);
	}

	/**
	 * Instantiate a wrapper for class EV_FileData
	 *
	 */
	public JEV_FileDataAuto(INaviObject naviObject, boolean populate,
			String[] properties) {
		super(naviObject,populate,properties);
	}

	/**
	 * Retrieves the value of property Filename
	 *
	 */
	public String Filename() throws Exception {
		// The "unavailable" default is never returned: a successful read replaces it, and a failed
		// read is logged and rethrown.
		String result = "unavailable";
		// testProperty runs outside the try, so anything it throws reaches the caller without the
		// log entry below.
		testProperty("Filename");
		try {
			result = _naviObject.getPropertyByName("Filename").getValue()
					.getAsString();
		} catch (Exception x) {
			// JNfxLog exception
			JNfxLog.ERROR(
					"Exception detected obtaining property Filename in class EV_FileData",
					"EV_FileData");
			throw x;
		}
		return result;
	}
	/**
	 * Retrieves the value of property LowerSize
	 *
	 */
	public long LowerSize() throws Exception {
		// Zero is a placeholder only; a failed read is logged and rethrown, never returned as
		// zero.
		long result = 0;
		testProperty("LowerSize");
		try {
			result = _naviObject.getPropertyByName("LowerSize").getValue()
					.getAsUInt();
		} catch (Exception x) {
			// JNfxLog exception
			JNfxLog.ERROR(
					"Exception detected obtaining property LowerSize in class EV_FileData",
					"EV_FileData");
			throw x;
		}
		return result;
	}
	/**
	 * Retrieves the value of property UpperSize
	 *
	 */
	public long UpperSize() throws Exception {
		long result = 0;
		testProperty("UpperSize");
		try {
			result = _naviObject.getPropertyByName("UpperSize").getValue()
					.getAsUInt();
		} catch (Exception x) {
			// JNfxLog exception
			JNfxLog.ERROR(
					"Exception detected obtaining property UpperSize in class EV_FileData",
					"EV_FileData");
			throw x;
		}
		return result;
	}
	/**
	 * Retrieves the value of property LastModifiedTime
	 *
	 */
	public long LastModifiedTime() throws Exception {
		long result = 0;
		testProperty("LastModifiedTime");
		try {
			result = _naviObject.getPropertyByName("LastModifiedTime")
					.getValue().getAsUInt();
		} catch (Exception x) {
			// JNfxLog exception
			JNfxLog.ERROR(
					"Exception detected obtaining property LastModifiedTime in class EV_FileData",
					"EV_FileData");
			throw x;
		}
		return result;
	}

	/**
	 * The source is sent by its instance name, not as an object. A null updateSource throws
	 * NullPointerException before the remote call, and a null return value yields false.
	 */
	public boolean UpdateFileData(JEV_FileData updateSource) throws Exception {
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
				"UpdateFileData", inputParams, outputParams);
		// Only converting the return value is logged here; an exception from executeMethod reaches
		// the caller unlogged.
		if (retValue != null) {
			try {
				result = retValue.getAsBool();
			} catch (Exception x) {
				// JNfxLog exception
				JNfxLog
						.ERROR(
								"Exception generated in method UpdateFileData"
										+ "obtaining return result",
								"UpdateFileData");
				throw x;
			}
		}
		return result;
	}

	/**
	 * directory is an in-out holder: it needs at least one non-null element, and directory[0] may
	 * be replaced by the wrapper returned in the output parameter of the same name.
	 */
	public void SetParentFileDirectory(JEV_FileDirectory[] directory)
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
		INaviObject directoryNaviObject = directory[0].getNaviObject();
		inputParam = new Param("directory", directoryNaviObject
				.getInstanceName());
		inputParams[0] = inputParam;
		// Execute the method
		_naviObject.executeMethod(
				"SetParentFileDirectory", inputParams, outputParams);
		// Retrieve output parameters
		outputParamArray = (INaviActualParameter[]) outputParams
				.toArray(new INaviActualParameter[outputParams.size()]);
		// Outputs are matched by exact, case-sensitive name; when several are named "directory",
		// the last one processed decides directory[0].
		for (int paramNumber = 0; paramNumber < outputParamArray.length; paramNumber++) {
			outputParam = outputParamArray[paramNumber];
			if ((outputParam != null)
					&& (outputParam.getName().compareTo("directory") == 0)) {
				try {
					if (outputParam.getValue().getType().isArray()) {
						INaviValue[] array = outputParam.getValue()
								.getAsArray();
						// An empty array output leaves directory[0] as passed in. The factory
						// returns null unless the class is EV_FileDirectory, so directory[0] can
						// become null.
						if ((array != null) && (array.length > 0))
							directory[0] = JEV_FileDirectoryFactory.Create(
									outputParam.getValue().getAsArray()[0]
											.getAsObject(), true);
					} else
						directory[0] = JEV_FileDirectoryFactory.Create(
								outputParam.getValue().getAsObject(), true);
				} catch (Exception x) {
					// JNfxLog exception
					JNfxLog
							.ERROR(
									"Exception retrieving output parameter directory"
											+ " in method SetParentFileDirectory",
									"SetParentFileDirectory");
					// Clearing the holder stops a caller that catches the exception from mistaking
					// its own input for the returned directory.
					directory[0] = null;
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
	 * @return array of JEV_FileDirectory objects
	 */
	public JEV_FileDirectory[] EV_HasParentFileDirectory(String[] properties) {
		// 1) Get the CIM associator names
		INaviValue[] nameVal = _naviObject.associators(
				"EV_HasParentFileDirectory", "EV_FileDirectory", properties);
		// 2) Get the associated objects
		INaviObject[] oArray = CIMAPI
				.NaviValuesToNaviObjects(nameVal);
		// 3) Convert to appropriate objects
		JEV_FileDirectory[] jArray = null;
		// No associators yields null rather than an empty array, and an entry is null wherever the
		// factory rejects an object's class.
		if ((oArray != null) && (oArray.length != 0)) {
			int sz = oArray.length;
			jArray = new JEV_FileDirectory[sz];
			for (int objCnt = 0; objCnt < sz; objCnt++)
				jArray[objCnt] = JEV_FileDirectoryFactory.Create(oArray[objCnt],
						properties);
		}
		return jArray;
	}

}
