/*
 * Builds a JNaviConnection_ZoneGlobalAuth only when the object's instance class name is exactly
 * "NaviConnection_ZoneGlobalAuth", and otherwise returns null. With no property list, the shorter
 * overloads default preLoad to false and the list to null, while passing a list turns preLoad on;
 * all of them end in the three-argument form.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviConnection_ZoneGlobalAuthFactory
{
    public static JNaviConnection_ZoneGlobalAuth Create(INaviObject naviObject)
    {
        return Create(naviObject, false, null);
    }

    public static JNaviConnection_ZoneGlobalAuth Create(INaviObject naviObject, boolean preLoad)
    {
        return Create(naviObject, preLoad, null);
    }

    public static JNaviConnection_ZoneGlobalAuth Create(INaviObject naviObject, String[] preLoadProperties)
    {
        return Create(naviObject, true, preLoadProperties);
    }

    public static JNaviConnection_ZoneGlobalAuth Create(INaviObject naviObject,boolean preLoad, String[] preLoadProperties)
    {
         JNaviConnection_ZoneGlobalAuth object = null;
         // The match is case-sensitive; a null naviObject, instance name or class name throws
         // NullPointerException rather than returning null.
         if (naviObject.getInstanceName().getClassName().equals("NaviConnection_ZoneGlobalAuth"))
         {
             object = new JNaviConnection_ZoneGlobalAuth(naviObject,preLoad,preLoadProperties);
         }
         return object;
    }
}
