/*
 * Wraps an auto-tiering task object and adds task-specific reads and controls to what it inherits
 * from JCIM_ConcreteJob. Each getter calls testProperty, then reads the property by name from
 * _naviObject. If conversion fails, the getter logs the failure and rethrows it. Pause, Resume and
 * Stop each run a server method with no parameters and wrap any non-null result as a JNavi_Error.
 * One association query returns the storage objects linked to the task.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * All constructors pass their arguments unchanged to JCIM_ConcreteJob.
 */
public class JNaviAutoTiering_TaskAuto extends JCIM_ConcreteJob {

    public JNaviAutoTiering_TaskAuto(INaviObject naviObject) {
        super(naviObject);
    }

    public JNaviAutoTiering_TaskAuto(INaviObject naviObject, boolean brief) {
        super(naviObject, brief);
    }

    public JNaviAutoTiering_TaskAuto(INaviObject naviObject, String[] propList) {
        super(naviObject, propList);
    }

    public JNaviAutoTiering_TaskAuto(INaviObject naviObject, boolean brief, String[] propList) {
        super(naviObject, brief, propList);
    }

    public boolean isInitiatedBySchedule()
            throws Exception {
        boolean fcnResult = false;
        // testProperty is called before the try, so its failures skip the log below and reach the
        // caller directly.
        testProperty("isInitiatedBySchedule");
        try {
            fcnResult = _naviObject.getPropertyByName("isInitiatedBySchedule").getValue().getAsBool();
        } catch (Exception exception) {
            JNfxLog.ERROR(
                    "Exception detected obtaining property isInitiatedBySchedule in class NaviAutoTiering_Task",
                    "NaviAutoTiering_Task");
            throw exception;
        }
        return fcnResult;
    }

    public long type()
            throws Exception {
        long fcnResult = 0L;
        testProperty("type");
        try {
            // The code is read with getAsUInt and returned as a long; this method does not
            // interpret or check the value.
            fcnResult = _naviObject.getPropertyByName("type").getValue().getAsUInt();
        } catch (Exception exception) {
            JNfxLog.ERROR(
                    "Exception detected obtaining property type in class NaviAutoTiering_Task",
                    "NaviAutoTiering_Task");
            throw exception;
        }
        return fcnResult;
    }

    /**
     * Pause, Resume and Stop differ only in the method name sent. Each returns null when the
     * server returns no value.
     */
    public JNavi_Error Pause()
            throws Exception {
        JNavi_Error fcnResult = null;
        INaviActualParameter acpar[] = new INaviActualParameter[0];

        ParamArrayList outParams = new ParamArrayList();
        // Exceptions from executeMethod propagate unlogged; only a failure converting the returned
        // value is logged and rethrown.
        INaviValue methodResult = _naviObject.executeMethod("Pause", acpar, outParams);
        if (methodResult != null)
            try {
                fcnResult = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(
                        methodResult, "Navi_Error"), true);
            } catch (Exception exception1) {
                JNfxLog.ERROR(
                        "Exception generated in method Pause obtaining return result",
                        "Pause");
                throw exception1;
            }
        return fcnResult;
    }

    public JNavi_Error Resume()
            throws Exception {
        JNavi_Error fcnResult = null;
        INaviActualParameter acpar[] = new INaviActualParameter[0];

        ParamArrayList outParams = new ParamArrayList();
        INaviValue methodResult = _naviObject.executeMethod("Resume", acpar, outParams);
        if (methodResult != null)
            try {
                fcnResult = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(
                        methodResult, "Navi_Error"), true);
            } catch (Exception exception1) {
                JNfxLog.ERROR(
                        "Exception generated in method Resume obtaining return result",
                        "Resume");
                throw exception1;
            }
        return fcnResult;
    }

    public JNavi_Error Stop()
            throws Exception {
        JNavi_Error fcnResult = null;
        INaviActualParameter acpar[] = new INaviActualParameter[0];

        ParamArrayList outParams = new ParamArrayList();
        INaviValue methodResult = _naviObject.executeMethod("Stop", acpar, outParams);
        if (methodResult != null)
            try {
                fcnResult = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(
                        methodResult, "Navi_Error"), true);
            } catch (Exception exception1) {
                JNfxLog.ERROR(
                        "Exception generated in method Stop obtaining return result",
                        "Stop");
                throw exception1;
            }
        return fcnResult;
    }

    /**
     * Returns null, not an empty array, when no storage object is linked to the task. Each found
     * object is wrapped by JEV_ObjectFactory with the same property list used for the query.
     */
    public JEV_Object[] NaviStorage_HasAutoTieringTask(String associationPropertyList[]) {
        JEV_Object[] fcnResult = null;
        INaviObject values[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviStorage_HasAutoTieringTask", "EV_Object", associationPropertyList));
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
