/*
 * Decides whether a server object becomes a JNavi_Error. Only instances whose class name is
 * Navi_Error, EV_ERROR or EV_MultiError are wrapped. Any other class, and any exception while
 * reading the name (including one from a null naviObject), gives null. The shorter overloads fill
 * in defaults: no fetch and no list, or fetch forced on whenever a property list is given.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

// Factory
public class JNavi_ErrorFactory
{
    public static JNavi_Error Create(INaviObject naviObject)
    {
        return Create(naviObject, false, null);
    }

    public static JNavi_Error Create(INaviObject naviObject, boolean fetchProperties)
    {
        return Create(naviObject, fetchProperties, null);
    }

    public static JNavi_Error Create(INaviObject naviObject, String[] propertyList)
    {
        return Create(naviObject, true, propertyList);
    }

    public static JNavi_Error Create(INaviObject naviObject, boolean fetchProperties, String[] propertyList)
    {
        JNavi_Error object = null;

        // recognize Navi_Error and the other error classes
        try
        {
            String className = naviObject.getInstanceName().getClassName();

            if (className.equals("Navi_Error") ||
                className.equals("EV_ERROR") ||
                className.equals("EV_MultiError"))
            {
                object = new JNavi_Error(naviObject, fetchProperties, propertyList);
            }
        }
        catch (Exception e)
        {
            // unreadable object: no wrapper is returned
        }

        return object;
    }
}
