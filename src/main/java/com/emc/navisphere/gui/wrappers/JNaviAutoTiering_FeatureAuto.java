/*
 * Exposes the auto-tiering feature object held in the inherited _naviObject as typed Java calls.
 * Getters each read one named property and convert it through INaviValue. Action methods invoke
 * the server method of the same name with named parameters and wrap any returned value as a
 * Navi_Error object. One method follows an association to the feature's schedules. Getters and
 * actions log a conversion failure through JNfxLog and then rethrow the original exception, so
 * callers still see the real cause.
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
 * Auto-tiering-specific members layered on JEV_Feature. They all work only through _naviObject and
 * keep no fields of their own.
 */
public class JNaviAutoTiering_FeatureAuto extends JEV_Feature {
    public JNaviAutoTiering_FeatureAuto(INaviObject naviObject) {
        super(naviObject);
    }

    public JNaviAutoTiering_FeatureAuto(INaviObject naviObject, boolean present) {
        super(naviObject, present);
    }

    public JNaviAutoTiering_FeatureAuto(INaviObject naviObject, String[] percentileRequestNdx) {
        super(naviObject, percentileRequestNdx);
    }

    public JNaviAutoTiering_FeatureAuto(INaviObject naviObject, boolean present, String[] percentileRequestNdx) {
        super(naviObject, present, percentileRequestNdx);
    }

    /**
     * Every getter below follows this pattern. testProperty runs first with the property name,
     * then the value is fetched by that name and converted. Any exception while fetching or
     * converting is logged with the property and class name and rethrown unchanged, so a default
     * value is never returned. testProperty sits outside the try, so anything it throws reaches
     * the caller without the log entry.
     */
    public String featureKey() throws Exception {
        testProperty("featureKey");
        try {
            INaviValue value = this._naviObject.getPropertyByName("featureKey").getValue();
            return value.getAsString();
        } catch (Exception exception) {
            JNfxLog.ERROR("Exception detected obtaining property featureKey in class NaviAutoTiering_Feature", "NaviAutoTiering_Feature");
            throw exception;
        }
    }

    /**
     * Boolean flag read through getAsBool. Nothing is cached in this class, so each call reads the
     * property from the wrapped object again.
     */
    public boolean isRelocationActivityAllowed() throws Exception {
        boolean result = false;
        testProperty("isRelocationActivityAllowed");
        try {
            INaviValue value = this._naviObject.getPropertyByName("isRelocationActivityAllowed").getValue();
            result = value.getAsBool();
            return result;
        } catch (Exception exception) {
            JNfxLog.ERROR("Exception detected obtaining property isRelocationActivityAllowed in class NaviAutoTiering_Feature", "NaviAutoTiering_Feature");
            throw exception;
        }
    }

    /**
     * Same boolean read. On failure the placeholder false is never returned, because the catch
     * always rethrows.
     */
    public boolean isPEDegraded() throws Exception {
        boolean result = false;
        testProperty("isPEDegraded");
        try {
            INaviValue value = this._naviObject.getPropertyByName("isPEDegraded").getValue();
            result = value.getAsBool();
            return result;
        } catch (Exception exception) {
            JNfxLog.ERROR("Exception detected obtaining property isPEDegraded in class NaviAutoTiering_Feature", "NaviAutoTiering_Feature");
            throw exception;
        }
    }

    /**
     * Boolean support flag. Reading it also repeats the testProperty step for this name on every
     * call.
     */
    public boolean isAutoTieringSupported() throws Exception {
        boolean result = false;
        testProperty("isAutoTieringSupported");
        try {
            INaviValue value = this._naviObject.getPropertyByName("isAutoTieringSupported").getValue();
            result = value.getAsBool();
            return result;
        } catch (Exception exception) {
            JNfxLog.ERROR("Exception detected obtaining property isAutoTieringSupported in class NaviAutoTiering_Feature", "NaviAutoTiering_Feature");
            throw exception;
        }
    }

    /**
     * Unsigned count read with getAsUInt into a long. No bounds check is applied here.
     */
    public long maxNumOfSchedules() throws Exception {
        long result = 0;
        testProperty("maxNumOfSchedules");
        try {
            INaviValue value = this._naviObject.getPropertyByName("maxNumOfSchedules").getValue();
            result = value.getAsUInt();
            return result;
        } catch (Exception exception) {
            JNfxLog.ERROR("Exception detected obtaining property maxNumOfSchedules in class NaviAutoTiering_Feature", "NaviAutoTiering_Feature");
            throw exception;
        }
    }

    public boolean areUserConfigurableTierNamesSupported() throws Exception {
        boolean result = false;
        testProperty("areUserConfigurableTierNamesSupported");
        try {
            INaviValue value = this._naviObject.getPropertyByName("areUserConfigurableTierNamesSupported").getValue();
            result = value.getAsBool();
            return result;
        } catch (Exception exception) {
            JNfxLog.ERROR("Exception detected obtaining property areUserConfigurableTierNamesSupported in class NaviAutoTiering_Feature", "NaviAutoTiering_Feature");
            throw exception;
        }
    }

    public boolean areUserConfigurableTiersSupported() throws Exception {
        boolean result = false;
        testProperty("areUserConfigurableTiersSupported");
        try {
            INaviValue value = this._naviObject.getPropertyByName("areUserConfigurableTiersSupported").getValue();
            result = value.getAsBool();
            return result;
        } catch (Exception exception) {
            JNfxLog.ERROR("Exception detected obtaining property areUserConfigurableTiersSupported in class NaviAutoTiering_Feature", "NaviAutoTiering_Feature");
            throw exception;
        }
    }

    public boolean areUserConfigurableScheduleNamesSupported() throws Exception {
        boolean result = false;
        testProperty("areUserConfigurableScheduleNamesSupported");
        try {
            INaviValue value = this._naviObject.getPropertyByName("areUserConfigurableScheduleNamesSupported").getValue();
            result = value.getAsBool();
            return result;
        } catch (Exception exception) {
            JNfxLog.ERROR("Exception detected obtaining property areUserConfigurableScheduleNamesSupported in class NaviAutoTiering_Feature", "NaviAutoTiering_Feature");
            throw exception;
        }
    }

    /**
     * Unsigned count read into a long, as with maxNumOfSchedules.
     */
    public long maxNumOfTiersPerPool() throws Exception {
        long result = 0;
        testProperty("maxNumOfTiersPerPool");
        try {
            INaviValue value = this._naviObject.getPropertyByName("maxNumOfTiersPerPool").getValue();
            result = value.getAsUInt();
            return result;
        } catch (Exception exception) {
            JNfxLog.ERROR("Exception detected obtaining property maxNumOfTiersPerPool in class NaviAutoTiering_Feature", "NaviAutoTiering_Feature");
            throw exception;
        }
    }

    /**
     * Array property. The value is split with getAsArray, and each element is converted with
     * getAsUInt into a new long[] of the same length; three elements give a long[3]. An empty
     * property gives a zero-length array, not null. If any element fails, the partly filled array
     * is dropped and the exception is rethrown.
     */
    public long[] supportedTaskTypes() throws Exception {
        long[] result = null;
        testProperty("supportedTaskTypes");
        try {
            INaviValue value = this._naviObject.getPropertyByName("supportedTaskTypes").getValue();
            INaviValue[] values = value.getAsArray();
            int size = values.length;
            result = new long[size];
            for (int i = 0; i < size; i++) {
                result[i] = values[i].getAsUInt();
            }
            return result;
        } catch (Exception exception) {
            JNfxLog.ERROR("Exception detected obtaining property supportedTaskTypes in class NaviAutoTiering_Feature", "NaviAutoTiering_Feature");
            throw exception;
        }
    }

    /**
     * Boolean read. It reports support only and changes nothing on the object.
     */
    public boolean isPauseResumeTaskSupported() throws Exception {
        boolean result = false;
        testProperty("isPauseResumeTaskSupported");
        try {
            INaviValue value = this._naviObject.getPropertyByName("isPauseResumeTaskSupported").getValue();
            result = value.getAsBool();
            return result;
        } catch (Exception exception) {
            JNfxLog.ERROR("Exception detected obtaining property isPauseResumeTaskSupported in class NaviAutoTiering_Feature", "NaviAutoTiering_Feature");
            throw exception;
        }
    }

    /**
     * Default throttle read as an unsigned value into a long, the same Java type that
     * SetSystemThrottle takes.
     */
    public long defaultRelocationThrottle() throws Exception {
        long result = 0;
        testProperty("defaultRelocationThrottle");
        try {
            INaviValue value = this._naviObject.getPropertyByName("defaultRelocationThrottle").getValue();
            result = value.getAsUInt();
            return result;
        } catch (Exception exception) {
            JNfxLog.ERROR("Exception detected obtaining property defaultRelocationThrottle in class NaviAutoTiering_Feature", "NaviAutoTiering_Feature");
            throw exception;
        }
    }

    public boolean isUserConfigurablePEPrimarySupported() throws Exception {
        boolean result = false;
        testProperty("isUserConfigurablePEPrimarySupported");
        try {
            INaviValue value = this._naviObject.getPropertyByName("isUserConfigurablePEPrimarySupported").getValue();
            result = value.getAsBool();
            return result;
        } catch (Exception exception) {
            JNfxLog.ERROR("Exception detected obtaining property isUserConfigurablePEPrimarySupported in class NaviAutoTiering_Feature", "NaviAutoTiering_Feature");
            throw exception;
        }
    }

    public boolean isPEPrimaryFailoverSupported() throws Exception {
        boolean result = false;
        testProperty("isPEPrimaryFailoverSupported");
        try {
            INaviValue value = this._naviObject.getPropertyByName("isPEPrimaryFailoverSupported").getValue();
            result = value.getAsBool();
            return result;
        } catch (Exception exception) {
            JNfxLog.ERROR("Exception detected obtaining property isPEPrimaryFailoverSupported in class NaviAutoTiering_Feature", "NaviAutoTiering_Feature");
            throw exception;
        }
    }

    /**
     * Unlike the unsigned counts above, this duration is read with getAsInt and returned as a
     * signed int.
     */
    public int defaultTaskDurationMinutes() throws Exception {
        int result = 0;
        testProperty("defaultTaskDurationMinutes");
        try {
            INaviValue value = this._naviObject.getPropertyByName("defaultTaskDurationMinutes").getValue();
            result = value.getAsInt();
            return result;
        } catch (Exception exception) {
            JNfxLog.ERROR("Exception detected obtaining property defaultTaskDurationMinutes in class NaviAutoTiering_Feature", "NaviAutoTiering_Feature");
            throw exception;
        }
    }

    /**
     * Read as a signed int like defaultTaskDurationMinutes. The two values are fetched separately,
     * so any comparison between them is up to the caller.
     */
    public int maxTaskDurationMinutes() throws Exception {
        int result = 0;
        testProperty("maxTaskDurationMinutes");
        try {
            INaviValue value = this._naviObject.getPropertyByName("maxTaskDurationMinutes").getValue();
            result = value.getAsInt();
            return result;
        } catch (Exception exception) {
            JNfxLog.ERROR("Exception detected obtaining property maxTaskDurationMinutes in class NaviAutoTiering_Feature", "NaviAutoTiering_Feature");
            throw exception;
        }
    }

    /**
     * Boolean read through the same fetch-convert-log-rethrow path.
     */
    public boolean isSubTieringSupported() throws Exception {
        boolean result = false;
        testProperty("isSubTieringSupported");
        try {
            INaviValue value = this._naviObject.getPropertyByName("isSubTieringSupported").getValue();
            result = value.getAsBool();
            return result;
        } catch (Exception exception) {
            JNfxLog.ERROR("Exception detected obtaining property isSubTieringSupported in class NaviAutoTiering_Feature", "NaviAutoTiering_Feature");
            throw exception;
        }
    }

    /**
     * String counterpart of supportedTaskTypes. Each array element goes through getAsString,
     * keeping the order that getAsArray returns. An empty property yields a zero-length array.
     */
    public String[] supportedClassesForScheduling() throws Exception {
        String[] result = null;
        testProperty("supportedClassesForScheduling");
        try {
            INaviValue value = this._naviObject.getPropertyByName("supportedClassesForScheduling").getValue();
            INaviValue[] values = value.getAsArray();
            int size = values.length;
            result = new String[size];
            for (int i = 0; i < size; i++) {
                result[i] = values[i].getAsString();
            }
            return result;
        } catch (Exception exception) {
            JNfxLog.ERROR("Exception detected obtaining property supportedClassesForScheduling in class NaviAutoTiering_Feature", "NaviAutoTiering_Feature");
            throw exception;
        }
    }

    /**
     * Boolean read. The value comes from the wrapped object on each call.
     */
    public boolean isAnalysisEnabled() throws Exception {
        boolean result = false;
        testProperty("isAnalysisEnabled");
        try {
            INaviValue value = this._naviObject.getPropertyByName("isAnalysisEnabled").getValue();
            result = value.getAsBool();
            return result;
        } catch (Exception exception) {
            JNfxLog.ERROR("Exception detected obtaining property isAnalysisEnabled in class NaviAutoTiering_Feature", "NaviAutoTiering_Feature");
            throw exception;
        }
    }

    /**
     * Invokes the server method CreateSchedule with eight named parameters. Scalars are wrapped
     * directly. The two arrays are copied element by element into Value arrays tagged "array". A
     * null runDaysOfWeek or storageInstances throws NullPointerException before anything is sent,
     * while an empty one sends an empty array.
     */
    public JNavi_Error CreateSchedule(long taskType, long[] runDaysOfWeek, long runStartOffsetInMinutes, long durationMinutes, boolean markAsDefault, String niceName, boolean enableTrue, JEV_Object[] storageInstances) throws Exception {
        JNavi_Error returnResult = null;
        Param emped_taskType = new Param("TaskType", taskType);
        // Example: runDaysOfWeek {1, 3, 5} becomes three Values, in the same order, under
        // RunDaysOfWeek.
        Value[] runDaysValues = new Value[runDaysOfWeek.length];
        for (int i = 0; i < runDaysOfWeek.length; i++) {
            runDaysValues[i] = new Value(runDaysOfWeek[i]);
        }
        Param emped_runDaysOfWeek = new Param("RunDaysOfWeek", runDaysValues, "array");
        Param emped_runStartOffsetInMinutes = new Param("RunStartOffsetInMinutes", runStartOffsetInMinutes);
        Param emped_durationMinutes = new Param("DurationMinutes", durationMinutes);
        Param emped_markAsDefault = new Param("MarkAsDefault", markAsDefault);
        Param emped_niceName = new Param("NiceName", niceName);
        Param emped_enableTrue = new Param("EnableTrue", enableTrue);
        Value[] storageValues = new Value[storageInstances.length];
        for (int i2 = 0; i2 < storageInstances.length; i2++) {
            // Each storage instance is sent as its instance name rather than as the wrapper. A
            // null element throws NullPointerException here.
            storageValues[i2] = new Value(storageInstances[i2].getNaviObject().getInstanceName());
        }
        Param emped_storageInstances = new Param("StorageInstances", storageValues, "array");
        // The array lists the parameters in the same order as the Java signature, each tagged with
        // its server-side name.
        INaviActualParameter[] actParams = {emped_taskType, emped_runDaysOfWeek, emped_runStartOffsetInMinutes, emped_durationMinutes, emped_markAsDefault, emped_niceName, emped_enableTrue, emped_storageInstances};
        ParamArrayList outParams = new ParamArrayList();
        // Exceptions from executeMethod itself are not caught, so they propagate without the
        // JNfxLog entry that conversion failures get.
        INaviValue retVal = this._naviObject.executeMethod("CreateSchedule", actParams, outParams);
        // A null return value makes the method return null. Otherwise the value is copied into a
        // Navi_Error object and wrapped by JNavi_ErrorFactory with present set to true.
        if (retVal != null) {
            INaviObject returnENaviObject = null;
            try {
                returnENaviObject = WrapperUtility.CopyObjectFromValue(retVal, "Navi_Error");
                returnResult = JNavi_ErrorFactory.Create(returnENaviObject, true);
            } catch (Exception exception) {
                JNfxLog.ERROR("Exception generated in method CreateSchedule obtaining return result", "CreateSchedule");
                throw exception;
            }
        }
        return returnResult;
    }

    /**
     * Sends the chosen schedule as its instance name under the Schedule parameter. A null schedule
     * throws NullPointerException before the call, and the result is handled as in CreateSchedule.
     */
    public JNavi_Error SetDefaultRelocationSchedule(JNaviAutoTiering_RelocationSchedule schedule) throws Exception {
        JNavi_Error returnResult = null;
        Param emped_schedule = new Param("Schedule", schedule.getNaviObject().getInstanceName());
        INaviActualParameter[] actParams = {emped_schedule};
        ParamArrayList outParams = new ParamArrayList();
        INaviValue retVal = this._naviObject.executeMethod("SetDefaultRelocationSchedule", actParams, outParams);
        if (retVal != null) {
            INaviObject returnENaviObject = null;
            try {
                returnENaviObject = WrapperUtility.CopyObjectFromValue(retVal, "Navi_Error");
                returnResult = JNavi_ErrorFactory.Create(returnENaviObject, true);
            } catch (Exception exception) {
                JNfxLog.ERROR("Exception generated in method SetDefaultRelocationSchedule obtaining return result", "SetDefaultRelocationSchedule");
                throw exception;
            }
        }
        return returnResult;
    }

    /**
     * Passes throttle unchanged, with no range check on this side. defaultRelocationThrottle
     * reports the feature's default value of the same type.
     */
    public JNavi_Error SetSystemThrottle(long throttle) throws Exception {
        JNavi_Error returnResult = null;
        Param emped_throttle = new Param("Throttle", throttle);
        INaviActualParameter[] actParams = {emped_throttle};
        ParamArrayList outParams = new ParamArrayList();
        INaviValue retVal = this._naviObject.executeMethod("SetSystemThrottle", actParams, outParams);
        if (retVal != null) {
            INaviObject returnENaviObject = null;
            try {
                returnENaviObject = WrapperUtility.CopyObjectFromValue(retVal, "Navi_Error");
                returnResult = JNavi_ErrorFactory.Create(returnENaviObject, true);
            } catch (Exception exception) {
                JNfxLog.ERROR("Exception generated in method SetSystemThrottle obtaining return result", "SetSystemThrottle");
                throw exception;
            }
        }
        return returnResult;
    }

    /**
     * Setter counterpart of isRelocationActivityAllowed. It returns only the error result and does
     * not read the flag back.
     */
    public JNavi_Error SetAllowRelocationActivity(boolean allowTrue) throws Exception {
        JNavi_Error returnResult = null;
        Param emped_allowTrue = new Param("AllowTrue", allowTrue);
        INaviActualParameter[] actParams = {emped_allowTrue};
        ParamArrayList outParams = new ParamArrayList();
        INaviValue retVal = this._naviObject.executeMethod("SetAllowRelocationActivity", actParams, outParams);
        if (retVal != null) {
            INaviObject returnENaviObject = null;
            try {
                returnENaviObject = WrapperUtility.CopyObjectFromValue(retVal, "Navi_Error");
                returnResult = JNavi_ErrorFactory.Create(returnENaviObject, true);
            } catch (Exception exception) {
                JNfxLog.ERROR("Exception generated in method SetAllowRelocationActivity obtaining return result", "SetAllowRelocationActivity");
                throw exception;
            }
        }
        return returnResult;
    }

    /**
     * Takes no arguments, so an empty parameter array, not null, goes to executeMethod. The return
     * value is handled as in CreateSchedule.
     */
    public JNavi_Error Poll() throws Exception {
        JNavi_Error returnResult = null;
        INaviActualParameter[] actParams = new INaviActualParameter[0];
        ParamArrayList outParams = new ParamArrayList();
        INaviValue retVal = this._naviObject.executeMethod("Poll", actParams, outParams);
        if (retVal != null) {
            INaviObject returnENaviObject = null;
            try {
                returnENaviObject = WrapperUtility.CopyObjectFromValue(retVal, "Navi_Error");
                returnResult = JNavi_ErrorFactory.Create(returnENaviObject, true);
            } catch (Exception exception) {
                JNfxLog.ERROR("Exception generated in method Poll obtaining return result", "Poll");
                throw exception;
            }
        }
        return returnResult;
    }

    /**
     * Follows the NaviAutoTiering_FeatureHasSchedules association to NaviAutoTiering_Schedule
     * objects, passing percentileRequestNdx to both the query and each wrapper. Returns null, not
     * an empty array, when the conversion yields null or no objects, so callers must null-check.
     * Unlike the other members, it declares no checked exception and logs nothing.
     */
    public JNaviAutoTiering_Schedule[] NaviAutoTiering_FeatureHasSchedules(String[] percentileRequestNdx) {
        JNaviAutoTiering_Schedule[] returnValue = null;
        INaviValue[] naviValues = this._naviObject.associators("NaviAutoTiering_FeatureHasSchedules", "NaviAutoTiering_Schedule", percentileRequestNdx);
        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(naviValues);
        if (naviObjects != null && naviObjects.length != 0) {
            int numObjects = naviObjects.length;
            returnValue = new JNaviAutoTiering_Schedule[numObjects];
            // Each element comes from JNaviAutoTiering_ScheduleFactory, in the order the
            // association returned the objects.
            for (int ndx = 0; ndx < numObjects; ndx++) {
                returnValue[ndx] = JNaviAutoTiering_ScheduleFactory.Create(naviObjects[ndx], percentileRequestNdx);
            }
        }
        return returnValue;
    }
}
