/*
 * Wraps a navi object as a JEV_LCCDevice only when its class name is exactly "EV_LCCDevice", and
 * returns null for any other class. The overloads default autoUpdate to false and the property
 * list to null, except the property-list form, which turns autoUpdate on.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_LCCDeviceFactory
{
    public static JEV_LCCDevice Create(INaviObject naviObject)
    {
        return Create(naviObject,false,null);
    }

    public static JEV_LCCDevice Create(INaviObject naviObject, boolean autoUpdate)
    {
        return Create(naviObject,autoUpdate,null);
    }

    public static JEV_LCCDevice Create(INaviObject naviObject, String[] loadedProperties)
    {
        return Create(naviObject,true,loadedProperties);
    }

    public static JEV_LCCDevice Create(INaviObject naviObject, boolean autoUpdate, String[] loadedProperties)
    {
        JEV_LCCDevice newObject = null;

        if (naviObject.getInstanceName().getClassName().equals("EV_LCCDevice"))
        {
            newObject = new JEV_LCCDevice(naviObject,autoUpdate,loadedProperties);
        }

        return newObject ;
    }
}
