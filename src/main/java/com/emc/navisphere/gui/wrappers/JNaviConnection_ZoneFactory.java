/*
 * Builds a JNaviConnection_Zone only when the given object's instance class name is exactly
 * "NaviConnection_Zone", and returns null for any other class. The shorter Create overloads fill
 * in defaults and all end in the three-argument form: with no property list, preLoad defaults to
 * false and the list to null, while passing a list turns preLoad on.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviConnection_ZoneFactory
{
    public static JNaviConnection_Zone Create(INaviObject naviObject)
    {
        return Create(naviObject, false, null);
    }

    public static JNaviConnection_Zone Create(INaviObject naviObject, boolean preLoad)
    {
        return Create(naviObject, preLoad, null);
    }

    public static JNaviConnection_Zone Create(INaviObject naviObject, String[] preLoadProperties)
    {
        return Create(naviObject, true, preLoadProperties);
    }

    public static JNaviConnection_Zone Create(INaviObject naviObject,boolean preLoad, String[] preLoadProperties)
    {
         JNaviConnection_Zone object = null;
         // The test uses case-sensitive String.equals; a null naviObject, instance name or class
         // name throws NullPointerException instead of giving null.
         if (naviObject.getInstanceName().getClassName().equals("NaviConnection_Zone"))
         {
             object = new JNaviConnection_Zone(naviObject,preLoad,preLoadProperties);
         }
         return object;
    }
}
