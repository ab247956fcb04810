/*
 * Builds JEV_CelerraDevice wrappers only for objects whose instance class name is exactly
 * EV_CelerraDevice, with the shorter overloads supplying defaults for completeness and the
 * property list.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_CelerraDeviceFactory
{
    public static JEV_CelerraDevice Create(INaviObject obj)
    {
        return Create(obj, false, null);
    }
    public static JEV_CelerraDevice Create(INaviObject obj, boolean isCompleteObj)
    {
        return Create(obj, isCompleteObj, null);
    }
    public static JEV_CelerraDevice Create(INaviObject obj, String[] propertyList)
    {
        // Supplying a property list implies a complete object, so isCompleteObj is set to true
        // here.
        return Create(obj, true, propertyList);
    }
    public static JEV_CelerraDevice Create(INaviObject obj,
                                           boolean isCompleteObj,
                                           String[] propertyList)
    {
        JEV_CelerraDevice javaMO = null;
        // Any other class name, including a subclass name, gives null; a null obj throws
        // NullPointerException here.
        if(obj.getInstanceName().getClassName().equals("EV_CelerraDevice"))
        {
            javaMO = new JEV_CelerraDevice(obj, isCompleteObj, propertyList);
        }
        return javaMO;
    }
}
