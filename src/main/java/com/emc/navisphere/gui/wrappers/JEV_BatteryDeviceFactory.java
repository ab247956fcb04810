/*
 * Typed factory for JEV_BatteryDevice. The shorter overloads default getAll and propertiesWanted
 * to false and null, or to true when a property list is given. The full form calls the constructor
 * directly instead of using reflection.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_BatteryDeviceFactory
{
    public static JEV_BatteryDevice Create(INaviObject object)
    {
        return Create(object, false, null);
    }

    public static JEV_BatteryDevice Create(INaviObject object,boolean getAll)
    {
        return Create(object, getAll, null);
    }

    public static JEV_BatteryDevice Create(INaviObject object,String[] propertiesWanted)
    {
        return Create(object, true, propertiesWanted);
    }

    public static JEV_BatteryDevice Create(INaviObject object,boolean getAll, String[] propertiesWanted)
    {
       JEV_BatteryDevice itemCreated = null;
       // Only an exact match on the class name EV_BatteryDevice creates a wrapper; any other name
       // yields null.
       if(object.getInstanceName().getClassName().equals("EV_BatteryDevice"))
       {
           itemCreated = new JEV_BatteryDevice(object, getAll, propertiesWanted);
       }

       return itemCreated; // should probably throw an Exception in the case of the object being empty
    }
}
