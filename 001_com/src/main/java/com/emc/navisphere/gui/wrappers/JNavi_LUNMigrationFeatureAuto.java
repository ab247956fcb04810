package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Wraps a Navi_LUNMigrationFeature object. It covers session control and the lookup of sessions
 * and candidate LUs through CIM associations.
 */
public class JNavi_LUNMigrationFeatureAuto extends JEV_Feature {

    public JNavi_LUNMigrationFeatureAuto(INaviObject naviObject) {
	super(naviObject);
    }

    public JNavi_LUNMigrationFeatureAuto(INaviObject naviObject, boolean initializeFlag) {
	super(naviObject, initializeFlag);
    }

    public JNavi_LUNMigrationFeatureAuto(INaviObject naviObject, String[] properties) {
	super(naviObject, properties);
    }

    public JNavi_LUNMigrationFeatureAuto(INaviObject naviObject, boolean initializeFlag, String[] properties) {
	super(naviObject, initializeFlag, properties);
    }

    /**
     * Unique identifier for the feature on the array.
       @return String
    */
    public String FeatureKey() throws Exception {
	String value = "unavailable";
		// Outside the try, so a failure here propagates without the log entry below.
		testProperty("FeatureKey");
		try {
			value = _naviObject.getPropertyByName("FeatureKey").getValue().getAsString();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property FeatureKey in class Navi_LUNMigrationFeature", "Navi_LUNMigrationFeature");
			throw e;
		}
	return value;
    }

    /**
     * The number of migration sessions.
    */
    public long NumberOfMigrationSessions()
	throws Exception
    {
	long value = 0;
		testProperty("NumberOfMigrationSessions");
		try {
			// Read with getAsInt and widened, so the count never exceeds the int range.
			value = _naviObject.getPropertyByName("NumberOfMigrationSessions").getValue().getAsInt();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfMigrationSessions in class Navi_LUNMigrationFeature", "Navi_LUNMigrationFeature");
			throw e;
		}
	return value;
    }

    /**
     * The starting of migration for the source and destination LU
     * @param   sourceWWN String
     * @param   destinationWWN String
     * @param   priority long
    */
    public JNavi_Error StartMigration(String sourceWWN, String destinationWWN, long priority)
	throws Exception
    {
	// Null when the array returns no value. Otherwise it holds the Navi_Error built from that
	// value.
	JNavi_Error returnResult = null;
			// Create parameters
			Param parm_sourceWWN = new Param("sourceWWN", sourceWWN);
			Param parm_destinationWWN = new Param("destinationWWN", destinationWWN);
			// The priority is sent unchanged. No range check is made here.
			Param parm_priority = new Param("priority", priority);

			INaviActualParameter[] inputParams = {
			parm_sourceWWN
			, parm_destinationWWN
			, parm_priority
			};
			ParamArrayList outputParams = new ParamArrayList();
			INaviValue naviReturnResult = _naviObject.executeMethod("StartMigration", inputParams, outputParams);
			// process return result -- 
			if (naviReturnResult != null) {
				try {
					returnResult = 
			JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(naviReturnResult,"Navi_Error"),true);
				} catch (Exception e) {
					JNfxLog.ERROR("Exception generated in method StartMigration" + "obtaining return result", "StartMigration");
					throw e;
				}
			}

	return returnResult;
    }

    /**
     * Polls the array for changes to the migration sessions.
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
			// The flag is passed through unchanged. Any blocking is decided by the array side.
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
     * Disable sending LUN Migration Session Finish command back to array
     * @param   sendFinishValue boolean
    */
    public void DoNotSendFinishCommand(boolean sendFinishValue) throws Exception {
			// Create parameters
			Param parm_sendFinishValue = new Param("sendFinishValue", sendFinishValue);

			INaviActualParameter[] inputParams = {
			parm_sendFinishValue
			};
			ParamArrayList outputParams = new ParamArrayList();
			// The return value is discarded, so only an exception from executeMethod reports a
			// failure.
			_naviObject.executeMethod("DoNotSendFinishCommand", inputParams, outputParams);
	}

    /**
     * This method will be used to return the associated JNavi_LUNMigrationSession
       for the feature based on the specified propertiesList
     * @param   propertiesList java.lang.String[]
     * @return  com.emc.navisphere.gui.wrappers.JNavi_LUNMigrationSession[]
    */
    public JNavi_LUNMigrationSession[] Navi_LUNMigrationFeatureHasSessions(String[] propertiesList) {
		// Returns null, not an empty array, when no sessions are associated.
		JNavi_LUNMigrationSession[] wrappers = null;
		INaviObject[] naviObjects = com.emc.navisphere.commapi.cimapi.CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Navi_LUNMigrationFeatureHasSessions", "Navi_LUNMigrationSession", propertiesList));
		if ((naviObjects != null) && (naviObjects.length != 0)) {
			int numberOfWrappers = naviObjects.length;
			wrappers = new JNavi_LUNMigrationSession[numberOfWrappers];
			for (int i=0; i < numberOfWrappers; i++) {
				// The factory may return null for objects of another class, so entries can be
				// null.
				wrappers[i] = JNavi_LUNMigrationSessionFactory.Create(naviObjects[i], propertiesList);
			}
		}
		return wrappers;
    }

    /**
     * This method will be used to return the associated JEV_LUs for the feature
       based on the specified propertiesList
     * @param   propertiesList java.lang.String[]
     * @return  com.emc.navisphere.gui.wrappers.JEV_LU[]
    */
    public JEV_LU[] Navi_LUNMigrationFeatureHasAvailableLUs(String[] propertiesList) {
		JEV_LU[] wrappers = null;
		// The association targets class EV_LU, and each result is wrapped by JEV_LUFactory with
		// the same property list.
		INaviObject[] naviObjects = com.emc.navisphere.commapi.cimapi.CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Navi_LUNMigrationFeatureHasAvailableLUs", "EV_LU", propertiesList));
		if ((naviObjects != null) && (naviObjects.length != 0)) {
			int numberOfWrappers = naviObjects.length;
			wrappers = new JEV_LU[numberOfWrappers];
			for (int i=0; i < numberOfWrappers; i++) {
				wrappers[i] = JEV_LUFactory.Create(naviObjects[i], propertiesList);
			}
		}
		// Null when no LUs are associated. Callers must check before iterating.
		return wrappers;
    }

}
