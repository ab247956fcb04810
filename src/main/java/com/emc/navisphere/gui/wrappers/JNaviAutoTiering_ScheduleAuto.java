/*
 * Wraps a schedule object from the management API so callers can read its fields as typed Java
 * values and invoke its server-side operations. Each getter first calls testProperty. It then
 * looks the property up by name on the inherited _naviObject and converts it. If conversion fails,
 * the getter logs through JNfxLog and rethrows. Each operation builds an ordered array of named
 * Param objects and runs executeMethod under the operation's name. A non-null result is turned
 * into a JNavi_Error through WrapperUtility and JNavi_ErrorFactory. Two association methods follow
 * links from the schedule to feature objects and to storage objects, wrapping each result with a
 * factory.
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
 * The four constructors pass the object, the brief flag and the property list unchanged to
 * JEV_BASE; none of them reads a property itself.
 */
public class JNaviAutoTiering_ScheduleAuto extends JEV_BASE {

    public JNaviAutoTiering_ScheduleAuto(INaviObject naviObject) {
        super(naviObject);
    }

    public JNaviAutoTiering_ScheduleAuto(INaviObject naviObject, boolean brief) {
        super(naviObject, brief);
    }

    public JNaviAutoTiering_ScheduleAuto(INaviObject naviObject, String[] propList) {
        super(naviObject, propList);
    }

    public JNaviAutoTiering_ScheduleAuto(INaviObject naviObject, boolean brief, String[] propList) {
        super(naviObject, brief, propList);
    }

    public String key()
            throws Exception {
        String fcnResult = "unavailable";
        // testProperty runs outside the try block, so anything it throws reaches the caller
        // without the error log below; every getter in this class follows that order.
        testProperty("key");
        try {
            fcnResult = _naviObject.getPropertyByName("key").getValue().getAsString();
        } catch (Exception exception) {
            // Logs under the schema class name rather than this Java class name, then rethrows the
            // same exception, so the "unavailable" default is only ever replaced or abandoned,
            // never returned from a failed read.
            JNfxLog.ERROR(
                    "Exception detected obtaining property key in class NaviAutoTiering_Schedule",
                    "NaviAutoTiering_Schedule");
            throw exception;
        }
        return fcnResult;
    }

    public String niceName()
            throws Exception {
        String fcnResult = "unavailable";
        testProperty("niceName");
        try {
            fcnResult = _naviObject.getPropertyByName("niceName").getValue().getAsString();
        } catch (Exception exception) {
            JNfxLog.ERROR(
                    "Exception detected obtaining property niceName in class NaviAutoTiering_Schedule",
                    "NaviAutoTiering_Schedule");
            throw exception;
        }
        return fcnResult;
    }

    public boolean isPersisted()
            throws Exception {
        boolean fcnResult = false;
        testProperty("isPersisted");
        try {
            // Flags are read with getAsBool; the false default likewise never survives a failed
            // read, because the catch always rethrows.
            fcnResult = _naviObject.getPropertyByName("isPersisted").getValue().getAsBool();
        } catch (Exception exception) {
            JNfxLog.ERROR(
                    "Exception detected obtaining property isPersisted in class NaviAutoTiering_Schedule",
                    "NaviAutoTiering_Schedule");
            throw exception;
        }
        return fcnResult;
    }

    public boolean isEnabled()
            throws Exception {
        boolean fcnResult = false;
        testProperty("isEnabled");
        try {
            fcnResult = _naviObject.getPropertyByName("isEnabled").getValue().getAsBool();
        } catch (Exception exception) {
            JNfxLog.ERROR(
                    "Exception detected obtaining property isEnabled in class NaviAutoTiering_Schedule",
                    "NaviAutoTiering_Schedule");
            throw exception;
        }
        return fcnResult;
    }

    public int[] runDaysOfWeek()
            throws Exception {
        int[] fcnResult = null;
        testProperty("runDaysOfWeek");
        try {
            // If getAsArray returns null, values.length throws inside the try and is logged and
            // rethrown like any other conversion failure.
            INaviValue values[] = _naviObject.getPropertyByName("runDaysOfWeek").getValue().getAsArray();
            int count = values.length;
            // Copies element by element into a new int array in the stored order; for example
            // three stored values 1, 3, 5 give int[]{1, 3, 5}, and an empty stored array gives
            // int[0] rather than null.
            fcnResult = new int[count];
            for (int i = 0; i < count; ++i)
                fcnResult[i] = values[i].getAsInt();

        } catch (Exception exception) {
            JNfxLog.ERROR(
                    "Exception detected obtaining property runDaysOfWeek in class NaviAutoTiering_Schedule",
                    "NaviAutoTiering_Schedule");
            throw exception;
        }
        return fcnResult;
    }

    public int runStartOffsetInMinutes()
            throws Exception {
        int fcnResult = 0;
        testProperty("runStartOffsetInMinutes");
        try {
            // The offset is read with getAsInt; durationMinutes below is read the same way, and
            // neither value is checked or scaled here.
            fcnResult = _naviObject.getPropertyByName("runStartOffsetInMinutes").getValue().getAsInt();
        } catch (Exception exception) {
            JNfxLog.ERROR(
                    "Exception detected obtaining property runStartOffsetInMinutes in class NaviAutoTiering_Schedule",
                    "NaviAutoTiering_Schedule");
            throw exception;
        }
        return fcnResult;
    }

    public int durationMinutes()
            throws Exception {
        int fcnResult = 0;
        testProperty("durationMinutes");
        try {
            fcnResult = _naviObject.getPropertyByName("durationMinutes").getValue().getAsInt();
        } catch (Exception exception) {
            JNfxLog.ERROR(
                    "Exception detected obtaining property durationMinutes in class NaviAutoTiering_Schedule",
                    "NaviAutoTiering_Schedule");
            throw exception;
        }
        return fcnResult;
    }

    /**
     * Sends all five schedule settings in one UpdateSchedule call, so a caller changing one
     * setting must still supply the others. Day values are taken as long, while runDaysOfWeek()
     * returns int, so writing back what was read needs an element-by-element copy into a long
     * array.
     */
    public JNavi_Error UpdateSchedule(long runDaysOfWeek[], long runStartOffsetInMinutes, long durationMinutes, boolean markAsDefault, String niceName)
            throws Exception {
        JNavi_Error fcnResult = null;
        // A null runDaysOfWeek throws NullPointerException here, before anything is sent; an empty
        // array is accepted and sent as an empty array parameter. Example: {1, 5} becomes two
        // Value objects in the same order.
        Value value0[] = new Value[runDaysOfWeek.length];
        for (int i = 0; i < runDaysOfWeek.length; i++)
            value0[i] = new Value(runDaysOfWeek[i]);

        // The day list is the only parameter marked with the "array" type; the other four are
        // built from single values.
        Param param0 = new Param("RunDaysOfWeek", value0, "array");
        Param param1 = new Param("RunStartOffsetInMinutes", runStartOffsetInMinutes);
        Param param2 = new Param("DurationMinutes", durationMinutes);
        Param param3 = new Param("MarkAsDefault", markAsDefault);
        Param param4 = new Param("NiceName", niceName);
        // Each Param carries its own name, and acpar holds the five of them in the order they were
        // built above.
        INaviActualParameter acpar[] = new INaviActualParameter[5];
        acpar[0] = param0;
        acpar[1] = param1;
        acpar[2] = param2;
        acpar[3] = param3;
        acpar[4] = param4;

        ParamArrayList outParams = new ParamArrayList();
        // Exceptions thrown by executeMethod itself reach the caller without logging; only
        // failures while converting its result are logged below.
        INaviValue methodResult = _naviObject.executeMethod("UpdateSchedule", acpar, outParams);
        // When the server returns no value the method returns a null JNavi_Error, so callers must
        // check for null before using the result.
        if (methodResult != null)
            try {
                // The returned value is copied as a Navi_Error object and wrapped through
                // JNavi_ErrorFactory with true as the second argument; every operation in this
                // class handles its result this way.
                fcnResult = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(
                        methodResult, "Navi_Error"), true);
            } catch (Exception exception1) {
                JNfxLog.ERROR(
                        "Exception generated in method UpdateSchedule obtaining return result",
                        "UpdateSchedule");
                throw exception1;
            }
        return fcnResult;
    }

    public JNavi_Error Enable(boolean enableTrue)
            throws Exception {
        JNavi_Error fcnResult = null;
        // The boolean is sent as the only parameter, named EnableTrue; result handling is the same
        // as in UpdateSchedule.
        Param param0 = new Param("EnableTrue", enableTrue);
        INaviActualParameter acpar[] = new INaviActualParameter[1];
        acpar[0] = param0;

        ParamArrayList outParams = new ParamArrayList();
        INaviValue methodResult = _naviObject.executeMethod("Enable", acpar, outParams);
        if (methodResult != null)
            try {
                fcnResult = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(
                        methodResult, "Navi_Error"), true);
            } catch (Exception exception1) {
                JNfxLog.ERROR(
                        "Exception generated in method Enable obtaining return result",
                        "Enable");
                throw exception1;
            }
        return fcnResult;
    }

    public JNavi_Error AddStorageComponent(JEV_Object storageInstance)
            throws Exception {
        JNavi_Error fcnResult = null;
        // The server receives the storage object's instance name taken from its wrapped
        // INaviObject, not the wrapper itself; a null storageInstance throws NullPointerException
        // before any call.
        Param param0 = new Param("storageInstance", storageInstance.getNaviObject().getInstanceName());
        INaviActualParameter acpar[] = new INaviActualParameter[1];
        acpar[0] = param0;

        ParamArrayList outParams = new ParamArrayList();
        INaviValue methodResult = _naviObject.executeMethod("AddStorageComponent", acpar, outParams);
        if (methodResult != null)
            try {
                fcnResult = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(
                        methodResult, "Navi_Error"), true);
            } catch (Exception exception1) {
                JNfxLog.ERROR(
                        "Exception generated in method AddStorageComponent obtaining return result",
                        "AddStorageComponent");
                throw exception1;
            }
        return fcnResult;
    }

    public JNavi_Error RemoveStorageComponent(JEV_Object storageInstance)
            throws Exception {
        JNavi_Error fcnResult = null;
        // Identical to AddStorageComponent except for the operation name, including the parameter
        // name storageInstance.
        Param param0 = new Param("storageInstance", storageInstance.getNaviObject().getInstanceName());
        INaviActualParameter acpar[] = new INaviActualParameter[1];
        acpar[0] = param0;

        ParamArrayList outParams = new ParamArrayList();
        INaviValue methodResult = _naviObject.executeMethod("RemoveStorageComponent", acpar, outParams);
        if (methodResult != null)
            try {
                fcnResult = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(
                        methodResult, "Navi_Error"), true);
            } catch (Exception exception1) {
                JNfxLog.ERROR(
                        "Exception generated in method RemoveStorageComponent obtaining return result",
                        "RemoveStorageComponent");
                throw exception1;
            }
        return fcnResult;
    }

    public JNavi_Error Delete()
            throws Exception {
        JNavi_Error fcnResult = null;
        // Delete and Notify send an empty parameter array rather than null.
        INaviActualParameter acpar[] = new INaviActualParameter[0];

        ParamArrayList outParams = new ParamArrayList();
        INaviValue methodResult = _naviObject.executeMethod("Delete", acpar, outParams);
        if (methodResult != null)
            try {
                fcnResult = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(
                        methodResult, "Navi_Error"), true);
            } catch (Exception exception1) {
                JNfxLog.ERROR(
                        "Exception generated in method Delete obtaining return result",
                        "Delete");
                throw exception1;
            }
        return fcnResult;
    }

    public JNavi_Error Notify()
            throws Exception {
        JNavi_Error fcnResult = null;
        INaviActualParameter acpar[] = new INaviActualParameter[0];

        ParamArrayList outParams = new ParamArrayList();
        INaviValue methodResult = _naviObject.executeMethod("Notify", acpar, outParams);
        if (methodResult != null)
            try {
                fcnResult = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(
                        methodResult, "Navi_Error"), true);
            } catch (Exception exception1) {
                JNfxLog.ERROR(
                        "Exception generated in method Notify obtaining return result",
                        "Notify");
                throw exception1;
            }
        return fcnResult;
    }

    public JNaviAutoTiering_Feature[] NaviAutoTiering_FeatureHasSchedules(String associationPropertyList[]) {
        JNaviAutoTiering_Feature[] fcnResult = null;
        // Queries objects of class NaviAutoTiering_Feature linked through the named association
        // and passes associationPropertyList both to the query and to each factory call.
        INaviObject values[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviAutoTiering_FeatureHasSchedules", "NaviAutoTiering_Feature", associationPropertyList));
        // When no linked objects are found, or the conversion yields null, the method returns null
        // rather than an empty array, so callers must null-check.
        if (values != null && values.length != 0) {
            int i;
            int count = values.length;
            fcnResult = new JNaviAutoTiering_Feature[count];
            for (i = 0; i < count; ++i)
                fcnResult[i] = JNaviAutoTiering_FeatureFactory.Create(values[i], associationPropertyList);

        }
        return fcnResult;
    }

    public JEV_Object[] NaviStorage_HasSchedule(String associationPropertyList[]) {
        JEV_Object[] fcnResult = null;
        // Uses the generic EV_Object result class and JEV_ObjectFactory, so callers get JEV_Object
        // references whatever the concrete storage class is; empty results again give null.
        INaviObject values[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviStorage_HasSchedule", "EV_Object", associationPropertyList));
        if (values != null && values.length != 0) {
            int i;
            int count = values.length;
            fcnResult = new JEV_Object[count];
            for (i = 0; i < count; ++i)
                fcnResult[i] = JEV_ObjectFactory.Create(values[i], associationPropertyList);

        }
        return fcnResult;
    }

}
