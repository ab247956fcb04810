/*
 * Wraps one recovery-info management object, reached through the inherited _naviObject, and
 * exposes its properties, a Destroy call and two association lookups. Each property reader first
 * calls testProperty with the property name, then fetches the value by that name and converts it
 * with the accessor for its type: string, getAsUInt, or getAsUInt64 for the three extent counts.
 * An exception during the fetch is logged under the name NaviProvision_RecoveryInfo and rethrown
 * unchanged. The association methods turn linked thin-pool or process-object instances into
 * wrappers through their factories, passing the caller's property list along.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviProvision_RecoveryInfoAuto
 extends JEV_BASE
{
    /**
     * All four constructors pass their arguments straight to JEV_BASE and add no state of their
     * own.
     */
    public JNaviProvision_RecoveryInfoAuto(
        INaviObject object)
    {
        super(object);
    }

    public JNaviProvision_RecoveryInfoAuto(
        INaviObject object,
        boolean propChange)
    {
        super(object, propChange);
    }

    public JNaviProvision_RecoveryInfoAuto(
        INaviObject object,
        String propList[])
    {
        super(object, propList);
    }

    public JNaviProvision_RecoveryInfoAuto(
        INaviObject object,
        boolean propChange,
        String propList[])
    {
        super(object, propChange, propList);
    }

    public String key()
        throws Exception
    {
        String strValue = "unavailable";
        String propName = "key";
        // testProperty runs before the try block, so anything it throws skips the logging below
        // and reaches the caller directly.
        testProperty(propName);
        try {
            // The property is looked up by the same name string that the catch block puts into the
            // log text.
            strValue = _naviObject.getPropertyByName(propName).getValue().getAsString();
        }
        catch (Exception e) {
            // The log entry names NaviProvision_RecoveryInfo, not this wrapper class, both in its
            // text and as its source tag; the exception is then rethrown, so the caller still sees
            // the failure.
            JNfxLog.ERROR("Exception detected obtaining property " + propName
                          + " in class NaviProvision_RecoveryInfo", "NaviProvision_RecoveryInfo");
            throw e;
        }
        return strValue;
    }

    public String ProcessObjectkey()
        throws Exception
    {
        String strValue = "unavailable";
        String propName = "ProcessObjectkey";
        testProperty(propName);
        try {
            // Same pattern as key(): the ProcessObjectkey value is returned as the string the
            // property holds.
            strValue = _naviObject.getPropertyByName(propName).getValue().getAsString();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property " + propName
                          + " in class NaviProvision_RecoveryInfo", "NaviProvision_RecoveryInfo");
            throw e;
        }
        return strValue;
    }

    public String ThinPoolKey()
        throws Exception
    {
        String strValue = "unavailable";
        String propName = "ThinPoolKey";
        testProperty(propName);
        try {
            // Same pattern as key(), reading the ThinPoolKey property as a string.
            strValue = _naviObject.getPropertyByName(propName).getValue().getAsString();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property " + propName
                          + " in class NaviProvision_RecoveryInfo", "NaviProvision_RecoveryInfo");
            throw e;
        }
        return strValue;
    }

    public long State()
        throws Exception
    {
        long longValue = 0;
        String propName = "State";
        testProperty(propName);
        try {
            // State, OperationType, Status, ThrottleRate, RecoveryState, DataIntegrityState and
            // PercentComplete all read with getAsUInt into a long; keep each new reader's accessor
            // matched to its property's type.
            longValue = _naviObject.getPropertyByName(propName).getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property " + propName
                          + " in class NaviProvision_RecoveryInfo", "NaviProvision_RecoveryInfo");
            throw e;
        }
        return longValue;
    }

    public long OperationType()
        throws Exception
    {
        long longValue = 0;
        String propName = "OperationType";
        testProperty(propName);
        try {
            longValue = _naviObject.getPropertyByName(propName).getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property " + propName
                          + " in class NaviProvision_RecoveryInfo", "NaviProvision_RecoveryInfo");
            throw e;
        }
        return longValue;
    }

    public long Status()
        throws Exception
    {
        long longValue = 0;
        String propName = "Status";
        testProperty(propName);
        try {
            longValue = _naviObject.getPropertyByName(propName).getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property " + propName
                          + " in class NaviProvision_RecoveryInfo", "NaviProvision_RecoveryInfo");
            throw e;
        }
        return longValue;
    }

    public long ThrottleRate()
        throws Exception
    {
        long longValue = 0;
        String propName = "ThrottleRate";
        testProperty(propName);
        try {
            longValue = _naviObject.getPropertyByName(propName).getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property " + propName
                          + " in class NaviProvision_RecoveryInfo", "NaviProvision_RecoveryInfo");
            throw e;
        }
        return longValue;
    }

    public long RecoveryState()
        throws Exception
    {
        long longValue = 0;
        String propName = "RecoveryState";
        testProperty(propName);
        try {
            longValue = _naviObject.getPropertyByName(propName).getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property " + propName
                          + " in class NaviProvision_RecoveryInfo", "NaviProvision_RecoveryInfo");
            throw e;
        }
        return longValue;
    }

    public long DataIntegrityState()
        throws Exception
    {
        long longValue = 0;
        String propName = "DataIntegrityState";
        testProperty(propName);
        try {
            longValue = _naviObject.getPropertyByName(propName).getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property " + propName
                          + " in class NaviProvision_RecoveryInfo", "NaviProvision_RecoveryInfo");
            throw e;
        }
        return longValue;
    }

    public long GoodExtents()
        throws Exception
    {
        long longValue = 0;
        String propName = "GoodExtents";
        testProperty(propName);
        try {
            // The three extent counts are the only readers here that use getAsUInt64 instead of
            // getAsUInt.
            longValue = _naviObject.getPropertyByName(propName).getValue().getAsUInt64();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property " + propName
                          + " in class NaviProvision_RecoveryInfo", "NaviProvision_RecoveryInfo");
            throw e;
        }
        return longValue;
    }

    public long SuspectExtents()
        throws Exception
    {
        long longValue = 0;
        String propName = "SuspectExtents";
        testProperty(propName);
        try {
            longValue = _naviObject.getPropertyByName(propName).getValue().getAsUInt64();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property " + propName
                          + " in class NaviProvision_RecoveryInfo", "NaviProvision_RecoveryInfo");
            throw e;
        }
        return longValue;
    }

    public long BadExtents()
        throws Exception
    {
        long longValue = 0;
        String propName = "BadExtents";
        testProperty(propName);
        try {
            longValue = _naviObject.getPropertyByName(propName).getValue().getAsUInt64();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property " + propName
                          + " in class NaviProvision_RecoveryInfo", "NaviProvision_RecoveryInfo");
            throw e;
        }
        return longValue;
    }

    public long PercentComplete()
        throws Exception
    {
        long longValue = 0;
        String propName = "PercentComplete";
        testProperty(propName);
        try {
            // The percentage is returned as read; no range check against 100 is made here.
            longValue = _naviObject.getPropertyByName(propName).getValue().getAsUInt();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property " + propName
                          + " in class NaviProvision_RecoveryInfo", "NaviProvision_RecoveryInfo");
            throw e;
        }
        return longValue;
    }

    /**
     * Deletes this instance.
     *
     * @exception Exception Thrown on any navisphere error
     */
    public JNavi_Error Destroy()
        throws Exception
    {
        // Stays null when executeMethod returns no value, so callers of Destroy must handle a null
        // result.
        JNavi_Error rvValue = null;
        // Destroy takes no input arguments, so an empty parameter array is passed.
        INaviActualParameter inPara[] = new INaviActualParameter[0];
        ParamArrayList outPara = new ParamArrayList();
        INaviValue rv = _naviObject.executeMethod("Destroy", inPara, outPara);
        if (rv != null)
        {
            try {
                // A returned value is copied into a Navi_Error object and wrapped by
                // JNavi_ErrorFactory; if that conversion fails, the failure is logged and rethrown
                // rather than returning null.
                rvValue = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(rv,
                    "Navi_Error"), true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method Destroy obtaining return result",
                    "Destroy");
                throw e;
            }
        }
        return rvValue;
    }

    public JNaviProvision_ThinPool[] NaviProvision_ThinPoolHasRecoveryInfo(String propList[])
    {
        JNaviProvision_ThinPool rvValue[] = null;
        // Passes the association name, the target class name and the caller's propList to the
        // lookup.
        INaviValue[] rv = _naviObject.associators("NaviProvision_ThinPoolHasRecoveryInfo",
            "NaviProvision_ThinPool", propList);
        INaviObject objects[] = CIMAPI.NaviValuesToNaviObjects(rv);
        // With no linked objects the method returns null, not an empty array, so callers must
        // check for null before iterating; with three objects an array of three wrappers is built
        // in the same order.
        if (objects != null && objects.length != 0)
        {
            int nObjects = objects.length;
            rvValue = new JNaviProvision_ThinPool[nObjects];
            for (int i = 0; i < nObjects; i++)
            {
                // Each wrapper is built by the thin-pool factory with the same propList that was
                // used for the lookup.
                rvValue[i] = JNaviProvision_ThinPoolFactory.Create(objects[i], propList);
            }
        }
        return rvValue;
    }

    public JNaviProvision_ProcessObject[] NaviProvision_ProcessObjectHasRecoveryInfo(String propList[])
    {
        JNaviProvision_ProcessObject rvValue[] = null;
        INaviValue[] rv = _naviObject.associators("NaviProvision_ProcessObjectHasRecoveryInfo",
            "NaviProvision_ProcessObject", propList);
        // Same flow as the thin-pool lookup: null when nothing is linked, otherwise one
        // process-object wrapper per linked instance, built with propList.
        INaviObject objects[] = CIMAPI.NaviValuesToNaviObjects(rv);
        if (objects != null && objects.length != 0)
        {
            int nObjects = objects.length;
            rvValue = new JNaviProvision_ProcessObject[nObjects];
            for (int i = 0; i < nObjects; i++)
            {
                rvValue[i] = JNaviProvision_ProcessObjectFactory.Create(objects[i], propList);
            }
        }
        return rvValue;
    }
}
