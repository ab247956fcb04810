/*
 * Wraps a storage-system CIM object held in the inherited _naviObject and exposes its named
 * properties as typed Java values. Each getter calls testProperty with the property name, then
 * reads the value by that same name and converts it to a String, an unsigned int or an unsigned
 * 64-bit value; any failure in the read is logged and rethrown. Destroy invokes a remote method of
 * that name with no arguments and wraps any returned value as a JNavi_Error. The two association
 * methods follow a named link from this object to thin pool or process objects and wrap each
 * result through that type's factory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

// implementation
//---------------------------------------------------------------------------
public class JNaviProvision_RecoveryInfoAuto extends JEV_BASE
// a wrapper class for storage system CIM objects
{

    // standard constructor
    // -----------------------------------------
    public JNaviProvision_RecoveryInfoAuto(INaviObject objToCopy)
    {
        // Every constructor only forwards its arguments unchanged to JEV_BASE, which sets up the
        // _naviObject that all the methods below read from.
        super(objToCopy);
    }

    // constructor with copy
    public JNaviProvision_RecoveryInfoAuto(INaviObject objToCopy,
            boolean copyFlag)
    {
        super(objToCopy, copyFlag);
    }

    // constructor with requiredProperties
    public JNaviProvision_RecoveryInfoAuto(INaviObject objToCopy,
            String[] requiredProperties)
    {
        super(objToCopy, requiredProperties);
    }

    // constructor with copy and requiredProperties
    public JNaviProvision_RecoveryInfoAuto(INaviObject objToCopy,
            boolean copyFlag, String[] requiredProperties)
    {
        super(objToCopy, copyFlag, requiredProperties);
    }

    // property key
    public String key() throws Exception
    { // native key property
        // The placeholder is overwritten whenever the read succeeds; on failure the exception is
        // rethrown, so callers see the exception and never receive this text.
        String str = "unavailable";
        // testProperty runs outside the try block, so anything it throws reaches the caller
        // without the error log entry written below.
        testProperty("key");
        try
        {
            str = _naviObject.getPropertyByName("key").getValue().getAsString();
        }
        catch (Exception e)
        {
            // The log text names the class NaviProvision_RecoveryInfo rather than this wrapper;
            // the original exception object is rethrown unchanged, so callers can still inspect
            // its type.
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property key in class NaviProvision_RecoveryInfo",
                            "NaviProvision_RecoveryInfo");
            throw e;
        }
        return (str);
    }

    // property ProcessObjectkey
    public String ProcessObjectkey() throws Exception
    { // native ProcessObjectkey property
        String str = "unavailable";
        testProperty("ProcessObjectkey");
        try
        {
            str = _naviObject.getPropertyByName("ProcessObjectkey").getValue()
                    .getAsString();
        }
        catch (Exception e)
        {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property ProcessObjectkey in class NaviProvision_RecoveryInfo",
                            "NaviProvision_RecoveryInfo");
            throw e;
        }
        return (str);
    }

    // property ThinPoolKey
    public String ThinPoolKey() throws Exception
    { // native ThinPoolKey property
        String str = "unavailable";
        testProperty("ThinPoolKey");
        try
        {
            str = _naviObject.getPropertyByName("ThinPoolKey").getValue()
                    .getAsString();
        }
        catch (Exception e)
        {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property ThinPoolKey in class NaviProvision_RecoveryInfo",
                            "NaviProvision_RecoveryInfo");
            throw e;
        }
        return (str);
    }

    // property State
    public long State() throws Exception
    { // native State property
        // The numeric getters start from 0, but like the string getter they either return the
        // value that was read or throw, so a returned 0 is a real property value.
        long value = 0;
        testProperty("State");
        try
        {
            // State, OperationType, Status, ThrottleRate, RecoveryState, DataIntegrityState and
            // PercentComplete are all read with getAsUInt and returned as long, whereas the three
            // extent counts below use getAsUInt64.
            value = _naviObject.getPropertyByName("State").getValue()
                    .getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property State in class NaviProvision_RecoveryInfo",
                            "NaviProvision_RecoveryInfo");
            throw e;
        }
        return (value);
    }

    // property OperationType
    public long OperationType() throws Exception
    { // native OperationType property
        long value = 0;
        testProperty("OperationType");
        try
        {
            value = _naviObject.getPropertyByName("OperationType").getValue()
                    .getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property OperationType in class NaviProvision_RecoveryInfo",
                            "NaviProvision_RecoveryInfo");
            throw e;
        }
        return (value);
    }

    // property Status
    public long Status() throws Exception
    { // native Status property
        long value = 0;
        testProperty("Status");
        try
        {
            value = _naviObject.getPropertyByName("Status").getValue()
                    .getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property Status in class NaviProvision_RecoveryInfo",
                            "NaviProvision_RecoveryInfo");
            throw e;
        }
        return (value);
    }

    // property ThrottleRate
    public long ThrottleRate() throws Exception
    { // native ThrottleRate property
        long value = 0;
        testProperty("ThrottleRate");
        try
        {
            value = _naviObject.getPropertyByName("ThrottleRate").getValue()
                    .getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property ThrottleRate in class NaviProvision_RecoveryInfo",
                            "NaviProvision_RecoveryInfo");
            throw e;
        }
        return (value);
    }

    // property RecoveryState
    public long RecoveryState() throws Exception
    { // native RecoveryState property
        long value = 0;
        testProperty("RecoveryState");
        try
        {
            value = _naviObject.getPropertyByName("RecoveryState").getValue()
                    .getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property RecoveryState in class NaviProvision_RecoveryInfo",
                            "NaviProvision_RecoveryInfo");
            throw e;
        }
        return (value);
    }

    // property DataIntegrityState
    public long DataIntegrityState() throws Exception
    { // native DataIntegrityState property
        long value = 0;
        testProperty("DataIntegrityState");
        try
        {
            value = _naviObject.getPropertyByName("DataIntegrityState")
                    .getValue().getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property DataIntegrityState in class NaviProvision_RecoveryInfo",
                            "NaviProvision_RecoveryInfo");
            throw e;
        }
        return (value);
    }

    // property GoodExtents
    public long GoodExtents() throws Exception
    { // native GoodExtents property
        long value = 0;
        testProperty("GoodExtents");
        try
        {
            // The extent counts are read as 64-bit unsigned values, unlike the state and status
            // codes above, which are read with getAsUInt.
            value = _naviObject.getPropertyByName("GoodExtents").getValue()
                    .getAsUInt64();
        }
        catch (Exception e)
        {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property GoodExtents in class NaviProvision_RecoveryInfo",
                            "NaviProvision_RecoveryInfo");
            throw e;
        }
        return (value);
    }

    // property SuspectExtents
    public long SuspectExtents() throws Exception
    { // native SuspectExtents property
        long value = 0;
        testProperty("SuspectExtents");
        try
        {
            value = _naviObject.getPropertyByName("SuspectExtents").getValue()
                    .getAsUInt64();
        }
        catch (Exception e)
        {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property SuspectExtents in class NaviProvision_RecoveryInfo",
                            "NaviProvision_RecoveryInfo");
            throw e;
        }
        return (value);
    }

    // property BadExtents
    public long BadExtents() throws Exception
    { // native BadExtents property
        long value = 0;
        testProperty("BadExtents");
        try
        {
            value = _naviObject.getPropertyByName("BadExtents").getValue()
                    .getAsUInt64();
        }
        catch (Exception e)
        {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property BadExtents in class NaviProvision_RecoveryInfo",
                            "NaviProvision_RecoveryInfo");
            throw e;
        }
        return (value);
    }

    // property PercentComplete
    public long PercentComplete() throws Exception
    { // native PercentComplete property
        long value = 0;
        testProperty("PercentComplete");
        try
        {
            // No range check is applied here, so any value stored on the object is returned as it
            // is, even one that is not between 0 and 100.
            value = _naviObject.getPropertyByName("PercentComplete").getValue()
                    .getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property PercentComplete in class NaviProvision_RecoveryInfo",
                            "NaviProvision_RecoveryInfo");
            throw e;
        }
        return (value);
    }

    // method Destroy
    public JNavi_Error Destroy() throws Exception
    {
        // Stays null when the remote call yields no value, so callers of Destroy must check for
        // null before using the result.
        JNavi_Error returnValue = null;
        // set up the parameters
        // -----------------------------
        INaviActualParameter[] parameterArray = new INaviActualParameter[0];
        // Destroy takes no arguments, so an empty parameter array is sent; a new ParamArrayList is
        // passed along with it on each call.
        ParamArrayList paramList = new ParamArrayList();
        // Invoke the method
        // -----------------
        INaviValue value = _naviObject.executeMethod("Destroy", parameterArray,
                paramList);

        // executeMethod sits outside any try block, so an exception it throws propagates without
        // being logged here.
        if (value != null)
        {
            try
            {
                // The returned value is copied into an object of CIM class Navi_Error and then
                // wrapped with the copy flag set to true.
                returnValue = JNavi_ErrorFactory.Create(WrapperUtility
                        .CopyObjectFromValue(value, "Navi_Error"), true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR(
                        "Exception generated in method Destroy"
                                + "obtaining return result", "Destroy");
                // After logging, the same exception is rethrown, so a failed conversion never
                // yields a partial result.
                throw e;
            }
        }
        return (returnValue);
    }

    /**
     * Follows the NaviProvision_ThinPoolHasRecoveryInfo association to NaviProvision_ThinPool
     * objects, asking for requiredProperties, and converts the returned values to objects before
     * wrapping them.
     */
    public JNaviProvision_ThinPool[] NaviProvision_ThinPoolHasRecoveryInfo(
            String[] requiredProperties)
    {
        JNaviProvision_ThinPool[] objs = null;
        INaviObject[] naviObjs = CIMAPI.NaviValuesToNaviObjects(_naviObject
                .associators("NaviProvision_ThinPoolHasRecoveryInfo",
                        "NaviProvision_ThinPool", requiredProperties));
        // When the association finds nothing, null is returned rather than an empty array, so
        // callers must check for null before looping.
        if (naviObjs != null && naviObjs.length != 0)
        {
            int len = naviObjs.length;
            objs = new JNaviProvision_ThinPool[len];
            for (int i = 0; i < len; i++)
            {
                // Results keep the order returned by associators, and each wrapper is built with
                // the same requiredProperties list that was used for the query.
                objs[i] = JNaviProvision_ThinPoolFactory.Create(naviObjs[i],
                        requiredProperties);
            }
        }
        return objs;
    }

    /**
     * Works like the thin pool lookup above, but follows
     * NaviProvision_ProcessObjectHasRecoveryInfo to NaviProvision_ProcessObject objects.
     */
    public JNaviProvision_ProcessObject[] NaviProvision_ProcessObjectHasRecoveryInfo(
            String[] requiredProperties)
    {
        JNaviProvision_ProcessObject[] objs = null;
        INaviObject[] naviObjs = CIMAPI
                .NaviValuesToNaviObjects(_naviObject
                        .associators("NaviProvision_ProcessObjectHasRecoveryInfo",
                                "NaviProvision_ProcessObject",
                                requiredProperties));
        // As with the thin pool lookup, an empty result gives null, not a zero-length array.
        if (naviObjs != null && naviObjs.length != 0)
        {
            int len = naviObjs.length;
            objs = new JNaviProvision_ProcessObject[len];
            for (int i = 0; i < len; i++)
            {
                objs[i] = JNaviProvision_ProcessObjectFactory.Create(
                        naviObjs[i], requiredProperties);
            }
        }
        return objs;
    }

}
