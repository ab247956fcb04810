/*
 * Typed accessors and remote-method calls for a battery device, all working through the wrapped
 * _naviObject. Each getter names a property, runs the inherited testProperty check, then reads the
 * value with getPropertyByName and converts it with getAsUInt, getAsBool or getAsString; if the
 * read fails, it logs and rethrows. Each method wrapper packs named Param values into an
 * INaviActualParameter array and calls executeMethod by name with an empty ParamArrayList. It then
 * converts the returned INaviValue, keeping its initial null, 0 or false when nothing comes back.
 * The constructors only forward their arguments to JEV_Device.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/** This is the EV Battery Device object,
 * providing its attributes and methods
 */

public class JEV_BatteryDeviceAuto extends JEV_Device
{
    public JEV_BatteryDeviceAuto(INaviObject naviObject)
    {
        super (naviObject);
    }

    public JEV_BatteryDeviceAuto(INaviObject naviObject, boolean getAll)
    {
        super (naviObject, getAll);
    }

    public JEV_BatteryDeviceAuto(INaviObject naviObject, String[] propertiesWanted)
    {
        super (naviObject, propertiesWanted);
    }

    /**
     * This (INaviObject, boolean, String[]) signature is the one JEV_BatteryDevice forwards to. It
     * is also the shape JEV_BASEFactory looks up reflectively on the concrete class.
     */
    public JEV_BatteryDeviceAuto(INaviObject naviObject, boolean getAll, String[] propertiesWanted)
    {
        super (naviObject, getAll, propertiesWanted);
    }

    /**
     * Day of Week in which the test will be started.
     */

    public long TestDay() throws Exception
    {
        // The 0 is only an initializer: the read either assigns a value or throws through the
        // catch below, so callers never receive this default.
        long returnVal = 0;

        // The same string serves as the testProperty key, the lookup key and the text in the log
        // message, so a typo affects all three together.
        String propertyName = "TestDay";

        // Check to ensure value has been precached.

        testProperty(propertyName);

        // When the property was not retrieved, getPropertyByName gives null, and calling getValue
        // on it throws. That exception is caught here, the same as a conversion failure.
        try
        {
            returnVal = _naviObject.getPropertyByName(propertyName).getValue().getAsUInt();
        }
        catch(Exception ex)
        {
                // The log text names EV_BatteryDevice rather than this class, so log searches
                // should use that name.
                JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_BatteryDevice", "EV_BatteryDevice");
                // The original exception is rethrown unchanged, so callers see the real cause
                // after it has been logged.
                throw ex;
        }

            return returnVal;

    }


    /**
     * Hour in which the test will be started.
     */

    public long TestHour() throws Exception
    {
        long returnVal = 0;

        String propertyName = "TestHour";

        // Check to ensure value has been precached.

        testProperty(propertyName);

        try
        {
            // Same read-and-convert pattern as TestDay; the unsigned value returned by getAsUInt
            // is stored as a long.
            returnVal = _naviObject.getPropertyByName(propertyName).getValue().getAsUInt();
        }
        catch(Exception ex)
        {
                JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_BatteryDevice", "EV_BatteryDevice");
                throw ex;
        }

            return returnVal;

    }


    /**
     * Minute in which the test will be started.
     */

    public long TestMinute() throws Exception
    {
        long returnVal = 0;

        String propertyName = "TestMinute";

        // Check to ensure value has been precached.

        testProperty(propertyName);

        try
        {
            returnVal = _naviObject.getPropertyByName(propertyName).getValue().getAsUInt();
        }
        catch(Exception ex)
        {
                JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_BatteryDevice", "EV_BatteryDevice");
                throw ex;
        }

            return returnVal;

    }


    /**
     * Day of Week relative to GMT.
     */

    public long TestDayGMT() throws Exception
    {
        long returnVal = 0;

        // The GMT variants read their own server properties; this class does no conversion between
        // local and GMT values.
        String propertyName = "TestDayGMT";

        // Check to ensure value has been precached.

        testProperty(propertyName);

        try
        {
            returnVal = _naviObject.getPropertyByName(propertyName).getValue().getAsUInt();
        }
        catch(Exception ex)
        {
                JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_BatteryDevice", "EV_BatteryDevice");
                throw ex;
        }

            return returnVal;

    }


    /**
     * Hour relative to GMT.
     */

    public long TestHourGMT() throws Exception
    {
        long returnVal = 0;

        String propertyName = "TestHourGMT";

        // Check to ensure value has been precached.

        testProperty(propertyName);

        try
        {
            returnVal = _naviObject.getPropertyByName(propertyName).getValue().getAsUInt();
        }
        catch(Exception ex)
        {
                JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_BatteryDevice", "EV_BatteryDevice");
                throw ex;
        }

            return returnVal;

    }





    /**
     * Returns info whether cabling status is okay
     */

    public boolean IsCablingStatusOkay() throws Exception
    {
        boolean returnVal = false;

        String propertyName = "IsCablingStatusOkay";

        // Check to ensure value has been precached.

        testProperty(propertyName);

        try
        {
            // Read as a boolean; the false initializer is never returned, because a failed read
            // rethrows.
            returnVal = _naviObject.getPropertyByName(propertyName).getValue().getAsBool();
        }
        catch(Exception ex)
        {
                JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_BatteryDevice", "EV_BatteryDevice");
                throw ex;
        }

            return returnVal;

    }


    /**
     * Cabling status of the battery device
     */

    public long CablingState() throws Exception
    {
        long returnVal = 0;

        String propertyName = "CablingState";

        // Check to ensure value has been precached.

        testProperty(propertyName);

        try
        {
            // The numeric form of the cabling state; CablingStateAsString reads a separate server
            // property rather than converting this number.
            returnVal = _naviObject.getPropertyByName(propertyName).getValue().getAsUInt();
        }
        catch(Exception ex)
        {
                JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_BatteryDevice", "EV_BatteryDevice");
                throw ex;
        }

            return returnVal;

    }

    public String CablingStateAsString() throws Exception
    {
        // The "unavailable" initializer is replaced on success and the catch rethrows on failure,
        // so this method never returns it.
        String returnVal = "unavailable";

        String propertyName = "CablingStateAsString";

        // Check to ensure value has been precached.

        testProperty(propertyName);

        try
        {
            returnVal = _naviObject.getPropertyByName(propertyName).getValue().getAsString();
        }
        catch(Exception ex)
        {
                JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_BatteryDevice", "EV_BatteryDevice");
                throw ex;
        }

            return returnVal;

    }



    /**
     * This method is used to specify the time in which the diagnostics test will be started.
     */

    public JEV_ERROR SetTestTime(long dayOfWeek, long hour, long minute ) throws Exception
    {
        // Stays null when the server method returns no value, so callers must handle a null
        // status.
        JEV_ERROR status = null;

        // These are the server method's argument names, passed in day, hour, minute order. The day
        // argument is named DayOfWeek, while the value is read back through the TestDay property.
        Param param1 = new Param("DayOfWeek",dayOfWeek);
        Param param2 = new Param("TestHour",hour);
        Param param3 = new Param("TestMinute",minute);

        INaviActualParameter[] inParams = {param1,param2,param3};

        // Passed empty to satisfy executeMethod; its contents are not read after the call.
        ParamArrayList outParamList = new ParamArrayList();

        INaviValue returnValue = _naviObject.executeMethod("SetTestTime",inParams, outParamList);

        if(returnValue != null)
        {
            try
            {
                // The returned value is copied into an EV_ERROR object and wrapped with getAll
                // true. Any failure while doing so is logged and rethrown.
                status = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "EV_ERROR"), true);
            }
            catch (Exception ex)
            {
                    JNfxLog.ERROR("Exception generated in method SetTestTime" + "obtaining return result", "SetTestTime");
                    throw ex;
            }
        }

        return status;
    }


    /**
     * This method is used to specify the GMT time in which the diagnostics test will be started.
     */

    public JEV_ERROR SetTestTimeGMT(long dayOfWeek, long hour, long minute ) throws Exception
    {
        JEV_ERROR status = null;

        // Same argument names as SetTestTime; only the invoked method name differs.
        Param param1 = new Param("DayOfWeek",dayOfWeek);
        Param param2 = new Param("TestHour",hour);
        Param param3 = new Param("TestMinute",minute);

        INaviActualParameter[] inParams = {param1,param2,param3};

        ParamArrayList outParamList = new ParamArrayList();

        INaviValue returnValue = _naviObject.executeMethod("SetTestTimeGMT",inParams, outParamList);

        if(returnValue != null)
        {
            try
            {
                status = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "EV_ERROR"), true);
            }
            catch (Exception ex)
            {
                    JNfxLog.ERROR("Exception generated in method SetTestTimeGMT" + "obtaining return result", "SetTestTimeGMT");
                    throw ex;
            }
        }

        return status;
    }


    /**
     * This method returns the EV day of week associated with the current day of week.
     */

    public long ConvertDayToEVDay(long currentWeekday) throws Exception
    {
         // The conversion is done by the server method; a call that returns no value leaves this
         // at 0.
         long evWeekday = 0;

        Param param1 = new Param("currentWeekday",currentWeekday);

        INaviActualParameter[] inParams = {param1};

        ParamArrayList outParamList = new ParamArrayList();

        INaviValue returnValue = _naviObject.executeMethod("ConvertDayToEVDay",inParams, outParamList);

        if(returnValue != null)
        {
            try
            {
                // The unsigned result is stored as a long, matching the type of TestDay.
                evWeekday = returnValue.getAsUInt();
            }
            catch (Exception ex)
            {
                    JNfxLog.ERROR("Exception generated in method ConvertDayToEVDay" + "obtaining return result", "ConvertDayToEVDay");
                    throw ex;
            }
        }

        return evWeekday;

    }



    /**
     * This method updates the server-cached BatteryDevice object with new data.
     */

    public boolean UpdateBatteryDevice(JEV_BatteryDevice batteryDevice ) throws Exception
    {
        boolean status = false;

        // Only the other device's instance name is sent, under RightHandSide, not its cached
        // properties. A null batteryDevice throws here, before executeMethod is called.
        Param param1 = new Param("RightHandSide",batteryDevice.getNaviObject().getInstanceName());

        INaviActualParameter[] inParams = {param1};

        ParamArrayList outParamList = new ParamArrayList();

        INaviValue returnValue = _naviObject.executeMethod("UpdateBatteryDevice",inParams, outParamList);

        if(returnValue != null)
        {
            try
            {
                // False is returned both when the server reports false and when it returns no
                // value.
                status = returnValue.getAsBool();
            }
            catch (Exception ex)
            {
                    JNfxLog.ERROR("Exception generated in method UpdateBatteryDevice" + "obtaining return result", "UpdateBatteryDevice");
                    throw ex;
            }
        }

        return status;

    }
}
