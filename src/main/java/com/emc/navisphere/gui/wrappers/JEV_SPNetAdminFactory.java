/*
 * Wraps an object in JEV_SPNetAdmin only when its class name is exactly EV_SPNetAdmin, and returns
 * null for any other class, so callers must check the result. The shorter overloads default to no
 * property loading and null load arguments; the String[] overload turns loading on.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_SPNetAdminFactory 
{
    public static JEV_SPNetAdmin Create(INaviObject naviObject)
    {
        return (Create(naviObject, false, null));
    }

    public static JEV_SPNetAdmin Create(INaviObject naviObject, boolean loadProperties)
    {
        return (Create(naviObject, loadProperties, null));
    }

    public static JEV_SPNetAdmin Create(INaviObject naviObject, String[] loadProperties)
    {
        return (Create(naviObject, true, loadProperties));
    }

    public static JEV_SPNetAdmin Create(INaviObject naviObject, boolean loadProperties, String[] loadArgs)
    {
        JEV_SPNetAdmin wrap = null;

        if (naviObject.getInstanceName().getClassName().equals("EV_SPNetAdmin"))
        {
            wrap = new JEV_SPNetAdmin(naviObject, loadProperties, loadArgs);
        }

        return (wrap);
    }


}
