/*
 * Wraps a navi object as a JEV_LUN only when its class name is exactly "EV_LUN", and returns null
 * otherwise, which lets JEV_LUFactory try its next factory. The one- and two-argument forms pass a
 * null property list, and the property-list form forces autoUpdate on.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_LUNFactory
{
    public static JEV_LUN Create(INaviObject naviObject)
    {
        return Create(naviObject,false,null);
    }

    public static JEV_LUN Create(INaviObject naviObject, boolean autoUpdate)
    {
        return Create(naviObject,autoUpdate,null);
    }

    public static JEV_LUN Create(INaviObject naviObject, String[] loadedProperties)
    {
        return Create(naviObject,true,loadedProperties);
    }

    public static JEV_LUN Create(INaviObject naviObject, boolean autoUpdate, String[] loadedProperties)
    {
        JEV_LUN newObject = null;

        if (naviObject.getInstanceName().getClassName().equals("EV_LUN"))
        {
            newObject = new JEV_LUN(naviObject,autoUpdate,loadedProperties);
        }

        return newObject ;
    }
}
