/*
 * Maps the properties and methods of a remote EM_Event object onto typed Java calls through
 * _naviObject. Getters each read one named property and convert it with getAsString, getAsUInt,
 * getAsInt or getAsBool. A failed lookup or conversion is logged under the EM_Event tag and
 * rethrown. Setters send one named argument through executeMethod. SetSubsystemName also treats
 * its String array as an in/out slot and writes the string the remote call returns back into index
 * 0.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEM_EventAuto extends JEV_Object
{

    /**
     * The four constructors pass their arguments unchanged to JEV_Object. JEM_Event repeats the
     * same four, so every combination of flush and propertyNames is available on the concrete
     * class.
     */
    public JEM_EventAuto(INaviObject objectEM_Event)
    {
        super(objectEM_Event);
    }

    public JEM_EventAuto(INaviObject objectEM_Event, boolean flush)
    {
        super(objectEM_Event, flush);
    }

    public JEM_EventAuto(INaviObject objectEM_Event, String propertyNames[])
    {
        super(objectEM_Event, propertyNames);
    }

    public JEM_EventAuto(INaviObject objectEM_Event, boolean flush, String propertyNames[])
    {
        super(objectEM_Event, flush, propertyNames);
    }

    /**
     * Each getter takes the same three steps: testProperty with the property name,
     * getPropertyByName with the identical string, and one getAs conversion. Keep the two strings
     * in step when renaming a property.
     */
    public String EventSeverityAsString()
        throws Exception
    {
        String value = "unavailable";
        testProperty("EventSeverityAsString");
        try
        {
            value = _naviObject.getPropertyByName("EventSeverityAsString").getValue().getAsString();
        }
        catch(Exception exception)
        {
            JNfxLog.ERROR("Exception detected obtaining property EventSeverityAsString in class EM_Event", "EM_Event");
            throw exception;
        }
        return value;
    }

    /**
     * Reads the property as a String. The "unavailable" start value is replaced on success and is
     * not returned after an exception, because the catch rethrows.
     */
    public String EventCategoryAsString()
        throws Exception
    {
        String value = "unavailable";
        testProperty("EventCategoryAsString");
        try
        {
            value = _naviObject.getPropertyByName("EventCategoryAsString").getValue().getAsString();
        }
        catch(Exception exception)
        {
            JNfxLog.ERROR("Exception detected obtaining property EventCategoryAsString in class EM_Event", "EM_Event");
            throw exception;
        }
        return value;
    }

    public String EventText()
        throws Exception
    {
        String value = "unavailable";
        testProperty("EventText");
        try
        {
            value = _naviObject.getPropertyByName("EventText").getValue().getAsString();
        }
        catch(Exception exception)
        {
            JNfxLog.ERROR("Exception detected obtaining property EventText in class EM_Event", "EM_Event");
            throw exception;
        }
        return value;
    }

    /**
     * Numeric properties are read with getAsUInt and returned as long. The 0L start value is
     * replaced on success and is not returned after an exception.
     */
    public long EventCode()
        throws Exception
    {
        long value = 0L;
        testProperty("EventCode");
        try
        {
            value = _naviObject.getPropertyByName("EventCode").getValue().getAsUInt();
        }
        catch(Exception exception)
        {
            JNfxLog.ERROR("Exception detected obtaining property EventCode in class EM_Event", "EM_Event");
            throw exception;
        }
        return value;
    }

    /**
     * Returns the long from getAsUInt as it is; this wrapper does no unit or date conversion.
     */
    public long TimeStamp()
        throws Exception
    {
        long value = 0L;
        testProperty("TimeStamp");
        try
        {
            value = _naviObject.getPropertyByName("TimeStamp").getValue().getAsUInt();
        }
        catch(Exception exception)
        {
            JNfxLog.ERROR("Exception detected obtaining property TimeStamp in class EM_Event", "EM_Event");
            throw exception;
        }
        return value;
    }

    /**
     * Unlike the neighboring numeric getters, this one converts with getAsInt instead of
     * getAsUInt, while still returning long.
     */
    public long DeviceType()
        throws Exception
    {
        long value = 0L;
        testProperty("DeviceType");
        try
        {
            value = _naviObject.getPropertyByName("DeviceType").getValue().getAsInt();
        }
        catch(Exception exception)
        {
            JNfxLog.ERROR("Exception detected obtaining property DeviceType in class EM_Event", "EM_Event");
            throw exception;
        }
        return value;
    }

    public String DeviceAsString()
        throws Exception
    {
        String value = "unavailable";
        testProperty("DeviceAsString");
        try
        {
            value = _naviObject.getPropertyByName("DeviceAsString").getValue().getAsString();
        }
        catch(Exception exception)
        {
            JNfxLog.ERROR("Exception detected obtaining property DeviceAsString in class EM_Event", "EM_Event");
            throw exception;
        }
        return value;
    }

    public long BusId()
        throws Exception
    {
        long value = 0L;
        testProperty("BusId");
        try
        {
            value = _naviObject.getPropertyByName("BusId").getValue().getAsUInt();
        }
        catch(Exception exception)
        {
            JNfxLog.ERROR("Exception detected obtaining property BusId in class EM_Event", "EM_Event");
            throw exception;
        }
        return value;
    }

    /**
     * DevicePrefix and DeviceSuffix are read separately with getAsUInt. Neither getter combines
     * them with DeviceType or DeviceAsString.
     */
    public long DevicePrefix()
        throws Exception
    {
        long value = 0L;
        testProperty("DevicePrefix");
        try
        {
            value = _naviObject.getPropertyByName("DevicePrefix").getValue().getAsUInt();
        }
        catch(Exception exception)
        {
            JNfxLog.ERROR("Exception detected obtaining property DevicePrefix in class EM_Event", "EM_Event");
            throw exception;
        }
        return value;
    }

    public long DeviceSuffix()
        throws Exception
    {
        long value = 0L;
        testProperty("DeviceSuffix");
        try
        {
            value = _naviObject.getPropertyByName("DeviceSuffix").getValue().getAsUInt();
        }
        catch(Exception exception)
        {
            JNfxLog.ERROR("Exception detected obtaining property DeviceSuffix in class EM_Event", "EM_Event");
            throw exception;
        }
        return value;
    }

    /**
     * Boolean getters use getAsBool. False is only the start value and is not returned after an
     * exception, which is logged and rethrown.
     */
    public boolean IsEventConfirmed()
        throws Exception
    {
        boolean value = false;
        testProperty("IsEventConfirmed");
        try
        {
            value = _naviObject.getPropertyByName("IsEventConfirmed").getValue().getAsBool();
        }
        catch(Exception exception)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsEventConfirmed in class EM_Event", "EM_Event");
            throw exception;
        }
        return value;
    }

    public boolean IsEventEscalated()
        throws Exception
    {
        boolean value = false;
        testProperty("IsEventEscalated");
        try
        {
            value = _naviObject.getPropertyByName("IsEventEscalated").getValue().getAsBool();
        }
        catch(Exception exception)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsEventEscalated in class EM_Event", "EM_Event");
            throw exception;
        }
        return value;
    }

    public String SubsystemName()
        throws Exception
    {
        String value = "unavailable";
        testProperty("SubsystemName");
        try
        {
            value = _naviObject.getPropertyByName("SubsystemName").getValue().getAsString();
        }
        catch(Exception exception)
        {
            JNfxLog.ERROR("Exception detected obtaining property SubsystemName in class EM_Event", "EM_Event");
            throw exception;
        }
        return value;
    }

    public String SPName()
        throws Exception
    {
        String value = "unavailable";
        testProperty("SPName");
        try
        {
            value = _naviObject.getPropertyByName("SPName").getValue().getAsString();
        }
        catch(Exception exception)
        {
            JNfxLog.ERROR("Exception detected obtaining property SPName in class EM_Event", "EM_Event");
            throw exception;
        }
        return value;
    }

    public String HostName()
        throws Exception
    {
        String value = "unavailable";
        testProperty("HostName");
        try
        {
            value = _naviObject.getPropertyByName("HostName").getValue().getAsString();
        }
        catch(Exception exception)
        {
            JNfxLog.ERROR("Exception detected obtaining property HostName in class EM_Event", "EM_Event");
            throw exception;
        }
        return value;
    }

    public String HostConnectionDeviceName()
        throws Exception
    {
        String value = "unavailable";
        testProperty("HostConnectionDeviceName");
        try
        {
            value = _naviObject.getPropertyByName("HostConnectionDeviceName").getValue().getAsString();
        }
        catch(Exception exception)
        {
            JNfxLog.ERROR("Exception detected obtaining property HostConnectionDeviceName in class EM_Event", "EM_Event");
            throw exception;
        }
        return value;
    }

    /**
     * Reads the flag that SetQuietModeEvent sends to the remote object, through the same getAsBool
     * path as the other boolean getters.
     */
    public boolean IsQuietModeEvent()
        throws Exception
    {
        boolean value = false;
        testProperty("IsQuietModeEvent");
        try
        {
            value = _naviObject.getPropertyByName("IsQuietModeEvent").getValue().getAsBool();
        }
        catch(Exception exception)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsQuietModeEvent in class EM_Event", "EM_Event");
            throw exception;
        }
        return value;
    }

    /**
     * Read with getAsUInt, like EventCode.
     */
    public long EventIndex()
        throws Exception
    {
        long value = 0L;
        testProperty("EventIndex");
        try
        {
            value = _naviObject.getPropertyByName("EventIndex").getValue().getAsUInt();
        }
        catch(Exception exception)
        {
            JNfxLog.ERROR("Exception detected obtaining property EventIndex in class EM_Event", "EM_Event");
            throw exception;
        }
        return value;
    }

    /**
     * Sends the code to the remote SetEventCode as the argument "eventCode". The output list
     * passed to executeMethod is not read afterwards, and whatever executeMethod returns is
     * dropped.
     */
    public void SetEventCode(long eventCode)
        throws Exception
    {
        INaviActualParameter parameters[] = new INaviActualParameter[1];
        Param param = new Param("eventCode", eventCode);
        parameters[0] = param;
        ParamArrayList paramList = new ParamArrayList();
        _naviObject.executeMethod("SetEventCode", parameters, paramList);
    }

    /**
     * subsysName is an in/out slot. Only index 0 is sent, as the argument "subsysName", and after
     * the call index 0 is replaced by the matching output parameter. The array must hold at least
     * one element, or indexing it fails before the remote call is made.
     */
    public void SetSubsystemName(String subsysName[])
        throws Exception
    {
        INaviActualParameter parameters[] = new INaviActualParameter[1];
        Param param = new Param("subsysName", subsysName[0]);
        parameters[0] = param;
        ParamArrayList paramList = new ParamArrayList();
        _naviObject.executeMethod("SetSubsystemName", parameters, paramList);
        // copy the returned output parameter back into the caller's array
        INaviActualParameter outParameters[] = (INaviActualParameter[])paramList.toArray(new INaviActualParameter[paramList.size()]);
        // Matches output parameters by exact name using compareTo. When several share the name,
        // each assignment overwrites the one before. When none match, subsysName[0] keeps the
        // value the caller passed in.
        for(int i = 0; i < outParameters.length; i++)
        {
            if(outParameters[i] != null && outParameters[i].getName().compareTo("subsysName") == 0)
            {
                try
                {
                    // An array-typed output contributes only its first element; a returned array
                    // of two strings sets subsysName[0] to the first. An empty array fails on
                    // indexing and takes the catch path below.
                    if(outParameters[i].getValue().getType().isArray())
                        subsysName[0] = outParameters[i].getValue().getAsArray()[0].getAsString();
                    else
                        subsysName[0] = outParameters[i].getValue().getAsString();
                }
                catch(Exception exception)
                {
                    // On failure, index 0 is reset to "unavailable" before the exception is
                    // rethrown. After an error the caller therefore sees "unavailable" in the
                    // slot, not the string it sent.
                    JNfxLog.ERROR("Exception retrieving output parameter subsysName in method SetSubsystemName", "SetSubsystemName");
                    subsysName[0] = "unavailable";
                    throw exception;
                }
            }
        }

    }

    /**
     * The argument is named "QuietMode" with a capital Q, unlike the lowercase argument names in
     * the other setters. The string is sent exactly as written.
     */
    public void SetQuietModeEvent(boolean quietMode)
        throws Exception
    {
        INaviActualParameter parameters[] = new INaviActualParameter[1];
        Param param = new Param("QuietMode", quietMode);
        parameters[0] = param;
        ParamArrayList paramList = new ParamArrayList();
        _naviObject.executeMethod("SetQuietModeEvent", parameters, paramList);
    }
}
