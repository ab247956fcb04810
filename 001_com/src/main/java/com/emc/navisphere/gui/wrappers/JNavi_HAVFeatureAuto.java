/*
 * Wraps a HAV feature object and forwards alert queries to it. FeatureKey reads one string
 * property. GetArrayAlertInfoEntries sends the caller's alert wrappers and a date/time string as
 * inputs. It then copies the call's out parameters back into the same Vector and String array, so
 * both arguments act as in/out holders. Returned alert objects are wrapped through
 * JNavi_HAVAlertInfoFactory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Vector;

public class JNavi_HAVFeatureAuto extends JEV_Feature {

    public JNavi_HAVFeatureAuto(INaviObject naviObject) {
	super(naviObject);
    }

    public JNavi_HAVFeatureAuto(INaviObject naviObject, boolean initializeFlag) {
	super(naviObject, initializeFlag);
    }

    public JNavi_HAVFeatureAuto(INaviObject naviObject, String[] properties) {
	super(naviObject, properties);
    }

    public JNavi_HAVFeatureAuto(INaviObject naviObject, boolean initializeFlag, String[] properties) {
	super(naviObject, initializeFlag, properties);
    }

    /**
     * Unique identifier for the feature on the array.
       @return String
    */
    public String FeatureKey() throws Exception {
	String value = "unavailable";
		testProperty("FeatureKey");
		try {
			value = _naviObject.getPropertyByName("FeatureKey").getValue().getAsString();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property FeatureKey in class Navi_HAVFeature", "Navi_HAVFeature");
			throw e;
		}
	return value;
    }

    /**
     * This method retrieves all the relevant alert info from the array, the paramters
       are alertInfo and DateandTime.
    */
    public JNavi_Error GetArrayAlertInfoEntries(Vector alertInfo, String[] DateandTime) throws Exception {
	JNavi_Error returnResult = null;
			// Create parameters
			Value[] alertInfoArray = new Value[alertInfo.size()];
			// Every element of alertInfo must be a JEV_BASE or the cast throws ClassCastException;
			// each one is sent by its instance name, not by its properties.
			for (int i=0; i < alertInfo.size(); i++) {
				JEV_BASE itemJEV_BASE = (JEV_BASE) alertInfo.elementAt(i);
				alertInfoArray[i] = new Value(itemJEV_BASE.getNaviObject().getInstanceName()); 
			}
			// The names travel as one parameter tagged "array"; an empty Vector sends a
			// zero-length array.
			Param parm_alertInfo = new Param("alertInfo", alertInfoArray, "array");
			// DateandTime needs at least one element, because index 0 is sent here and overwritten
			// later; an empty array throws ArrayIndexOutOfBoundsException.
			Param parm_DateandTime = new Param("DateandTime", DateandTime[0]);

			INaviActualParameter[] inputParams = {
			parm_alertInfo
			, parm_DateandTime
			};
			ParamArrayList outputParams = new ParamArrayList();
			INaviValue naviReturnResult = _naviObject.executeMethod("GetArrayAlertInfoEntries", inputParams, outputParams);
			// process return result -- 
			if (naviReturnResult != null) {
				// The return value is wrapped before the out parameters are read, so a failure
				// here leaves alertInfo and DateandTime without the call's outputs.
				try {
					returnResult = 
			JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(naviReturnResult,"Navi_Error"),true);
				} catch (Exception e) {
JNfxLog.ERROR("Exception generated in method GetArrayAlertInfoEntries" + "obtaining return result", "GetArrayAlertInfoEntries");
					throw e;
				}
			}

			// Process out parameters
			INaviActualParameter[] outputArray = (INaviActualParameter[]) outputParams.toArray(new INaviActualParameter[outputParams.size()]);
			// Out parameters are matched by name in whatever order they arrive, and null entries
			// are skipped.
			for (int i=0; i < outputArray.length; i++) {
				if (outputArray[i] != null) {
					// alertInfo parameter
					if (outputArray[i].getName().compareTo("alertInfo") == 0) {
						try {
						if (outputArray[i].getValue().getType().isArray()) {
					INaviValue[] _alertInfoArray = outputArray[i].getValue().getAsArray();
						for (int j=0; j<_alertInfoArray.length; j++) {
							// New alerts are appended after the input entries, which stay in the
							// Vector; two inputs and three returned alerts leave five elements.
							// The factory gives null for objects not of class Navi_HAVAlertInfo,
							// and that null is added as well.
							alertInfo.add( 
							JNavi_HAVAlertInfoFactory.Create(outputArray[i].getValue().getAsArray()[j].getAsObject(),true));
							}
						}
						else {
						// A value that is not an array is treated as a single alert object.
						alertInfo.add( 
						JNavi_HAVAlertInfoFactory.Create(outputArray[i].getValue().getAsObject(),true));
							}
						} catch (Exception e) {
JNfxLog.ERROR("Exception retrieving output parameter " + "alertInfo" + " in method GetArrayAlertInfoEntries", "GetArrayAlertInfoEntries");
							throw e;
						}
						}
					// DateandTime parameter
					if (outputArray[i].getName().compareTo("DateandTime") == 0) {
						try {
						// For an array value only its first element is kept.
						if (outputArray[i].getValue().getType().isArray())
						DateandTime[0] = 
							outputArray[i].getValue().getAsArray()[0].getAsString();
						else
						DateandTime[0] = 
							outputArray[i].getValue().getAsString();
							} catch (Exception e) {
JNfxLog.ERROR("Exception retrieving output parameter " + "DateandTime" + " in method GetArrayAlertInfoEntries", "GetArrayAlertInfoEntries");
							// The marker is stored before the rethrow, so the caller's array holds
							// "unavailable" even though the exception propagates.
							DateandTime[0] = "unavailable";
							throw e;
						}
						}
					}
			}

	return returnResult;
    }

}
