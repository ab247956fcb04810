/*
 * Wraps a folder-configuration feature object from the communication layer and gives typed access
 * to it. Property getters read one named property from the wrapped INaviObject and return it as a
 * string or long. CreateFolder, DestroyFolder, Update and Poll each send a named remote method
 * call with Param inputs, then turn a non-null return value into a JNavi_Error wrapper. The
 * association query turns related Navi_Folder objects into JNavi_Folder wrappers through
 * JNavi_FolderFactory. The getters, actions and query all work through the inherited _naviObject
 * field.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JNavi_FolderConfigFeatureAuto extends JEV_Feature {

    public JNavi_FolderConfigFeatureAuto(INaviObject naviObject) {
	super(naviObject);
    }

    public JNavi_FolderConfigFeatureAuto(INaviObject naviObject, boolean initializeFlag) {
	super(naviObject, initializeFlag);
    }

    public JNavi_FolderConfigFeatureAuto(INaviObject naviObject, String[] properties) {
	super(naviObject, properties);
    }

    public JNavi_FolderConfigFeatureAuto(INaviObject naviObject, boolean initializeFlag, String[] properties) {
	super(naviObject, initializeFlag, properties);
    }

    /**
     * Unique identifier for the feature on the array.
       @return String
    */
    public String FeatureKey() throws Exception {
	String value = "unavailable";
		// testProperty is called with the property name before the try, so anything it throws
		// reaches the caller without the log entry written in the catch below.
		testProperty("FeatureKey");
		try {
			// On failure the error is logged under the Navi_FolderConfigFeature class name and the
			// same exception is rethrown, so callers still see the original cause.
			value = _naviObject.getPropertyByName("FeatureKey").getValue().getAsString();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property FeatureKey in class Navi_FolderConfigFeature", "Navi_FolderConfigFeature");
			throw e;
		}
	return value;
    }

    /**
     * Number of base folders
    */
    public long numberOfBaseFolders() throws Exception {
	long value = 0;
		testProperty("numberOfBaseFolders");
		try {
			// The result of getAsInt is widened to the long return type, with the same
			// log-and-rethrow handling as FeatureKey.
			value = _naviObject.getPropertyByName("numberOfBaseFolders").getValue().getAsInt();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property numberOfBaseFolders in class Navi_FolderConfigFeature", "Navi_FolderConfigFeature");
			throw e;
		}
	return value;
    }

    /**
     * Max number of user defined folders.
    */
    public long maxNumberOfUserDefinedFolders()
	throws Exception
    {
	long value = 0;
		testProperty("maxNumberOfUserDefinedFolders");
		try {
			value = _naviObject.getPropertyByName("maxNumberOfUserDefinedFolders").getValue().getAsInt();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property maxNumberOfUserDefinedFolders in class Navi_FolderConfigFeature", "Navi_FolderConfigFeature");
			throw e;
		}
	return value;
    }

    /**
     * Max Number of LUNs that can be configured on array
    */
    public long MaxNumberOfLuns() throws Exception {
	long value = 0;
		testProperty("MaxNumberOfLuns");
		try {
			value = _naviObject.getPropertyByName("MaxNumberOfLuns").getValue().getAsInt();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property MaxNumberOfLuns in class Navi_FolderConfigFeature", "Navi_FolderConfigFeature");
			throw e;
		}
	return value;
    }

    /**
     * Creates a folder with the given name.
    */
    public JNavi_Error CreateFolder(String folderName) throws Exception {
	JNavi_Error returnResult = null;
			// Create parameters
			Param parm_folderName = new Param("folderName", folderName);

			// The remote call takes its arguments as an array of named parameters; here the only
			// one, "folderName", carries the caller's string as given.
			INaviActualParameter[] inputParams = {
			parm_folderName
			};
			// executeMethod is handed an empty list to fill with out parameters, while
			// CreateFolder returns only the call's return value.
			ParamArrayList outputParams = new ParamArrayList();
			INaviValue naviReturnResult = _naviObject.executeMethod("CreateFolder", inputParams, outputParams);
			// process return result -- 
			if (naviReturnResult != null) {
				try {
					// The return value is first copied into an object of class Navi_Error and then
					// wrapped by JNavi_ErrorFactory with true as its second argument; a failure in
					// either step is logged and rethrown.
					returnResult = 
			JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(naviReturnResult,"Navi_Error"),true);
				} catch (Exception e) {
JNfxLog.ERROR("Exception generated in method CreateFolder" + "obtaining return result", "CreateFolder");
					throw e;
				}
			}

	return returnResult;
    }

    /**
     * Destroys the folder with the given name.
    */
    public JNavi_Error DestroyFolder(String folderName)
	throws Exception
    {
	JNavi_Error returnResult = null;
			// Create parameters
			Param parm_folderName = new Param("folderName", folderName);

			INaviActualParameter[] inputParams = {
			parm_folderName
			};
			ParamArrayList outputParams = new ParamArrayList();
			// DestroyFolder follows the same call-and-wrap sequence as CreateFolder and differs
			// only in the remote method name.
			INaviValue naviReturnResult = _naviObject.executeMethod("DestroyFolder", inputParams, outputParams);
			// process return result -- 
			if (naviReturnResult != null) {
				try {
					returnResult = 
			JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(naviReturnResult,"Navi_Error"),true);
				} catch (Exception e) {
JNfxLog.ERROR("Exception generated in method DestroyFolder" + "obtaining return result", "DestroyFolder");
					throw e;
				}
			}

	return returnResult;
    }

    /**
     * Updates the current collection of folders from the array.
    */
    public JNavi_Error Update() throws Exception {
	JNavi_Error returnResult = null;
			// Create parameters
			INaviActualParameter[] inputParams = {
			};
			ParamArrayList outputParams = new ParamArrayList();
			INaviValue naviReturnResult = _naviObject.executeMethod("Update", inputParams, outputParams);
			// process return result -- 
			if (naviReturnResult != null) {
				try {
					returnResult = 
			JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(naviReturnResult,"Navi_Error"),true);
				} catch (Exception e) {
JNfxLog.ERROR("Exception generated in method Update" + "obtaining return result", "Update");
					throw e;
				}
			}

	return returnResult;
    }

    /**
     * Polls the array for any new folders.
     * @param   waitTillComplete boolean
    */
    public JNavi_Error Poll(boolean waitTillComplete) throws Exception {
	JNavi_Error returnResult = null;
			// Create parameters
			Param parm_waitTillComplete = new Param("waitTillComplete", waitTillComplete);

			INaviActualParameter[] inputParams = {
			parm_waitTillComplete
			};
			ParamArrayList outputParams = new ParamArrayList();
			INaviValue naviReturnResult = _naviObject.executeMethod("Poll", inputParams, outputParams);
			// process return result -- 
			if (naviReturnResult != null) {
				try {
					returnResult = 
			JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(naviReturnResult,"Navi_Error"),true);
				} catch (Exception e) {
JNfxLog.ERROR("Exception generated in method Poll" + "obtaining return result", "Poll");
					throw e;
				}
			}

	return returnResult;
    }

    /**
     * Returns the folders associated with this feature, or null if there are none.
     * @param   propertiesList java.lang.String[]
     * @return  com.emc.navisphere.gui.wrappers.JNavi_Folder[]
    */
    public JNavi_Folder[] Navi_FolderConfigFeatureHasFolders(String[] propertiesList) {
		JNavi_Folder[] wrappers = null;
		// associators is asked for Navi_Folder objects linked through the
		// Navi_FolderConfigFeatureHasFolders association, fetching only the properties in
		// propertiesList, and the values are converted to INaviObject instances.
		INaviObject[] naviObjects = com.emc.navisphere.commapi.cimapi.CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Navi_FolderConfigFeatureHasFolders", "Navi_Folder", propertiesList));
		// Both a null and an empty result make the method return null rather than an empty array,
		// so callers must check for null.
		if ((naviObjects != null) && (naviObjects.length != 0)) {
			int numberOfWrappers = naviObjects.length;
			wrappers = new JNavi_Folder[numberOfWrappers];
			for (int i=0; i < numberOfWrappers; i++) {
				// JNavi_FolderFactory.Create with a property list sets initializeFlag to true and
				// returns null for any object whose class name is not exactly Navi_Folder, so
				// entries can be null; three associated objects give a three-element array.
				wrappers[i] = JNavi_FolderFactory.Create(naviObjects[i], propertiesList);
			}
		}
		return wrappers;
    }

}
