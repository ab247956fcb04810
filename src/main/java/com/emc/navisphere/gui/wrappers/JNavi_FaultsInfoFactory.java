/*
 * Returns a JNavi_FaultsInfo only for objects whose class name is exactly Navi_FaultsInfo, and
 * null otherwise. Exceptions from reading the instance name are not caught. The one-argument
 * overload leaves fetchProperties off, and the list overload turns it on.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

// Factory
public class JNavi_FaultsInfoFactory
{
    public static JNavi_FaultsInfo Create(INaviObject naviObject)
    {
        return Create(naviObject, false, null);
    }

    public static JNavi_FaultsInfo Create(INaviObject naviObject, boolean fetchProperties)
    {
        return Create(naviObject, fetchProperties, null);
    }

    public static JNavi_FaultsInfo Create(INaviObject naviObject, String[] propertyList)
    {
        return Create(naviObject, true, propertyList);
    }

    public static JNavi_FaultsInfo Create(INaviObject naviObject, boolean fetchProperties, String[] propertyList)
    {
        JNavi_FaultsInfo object = null;

        if (naviObject.getInstanceName().getClassName().equals("Navi_FaultsInfo"))
        {
            object = new JNavi_FaultsInfo(naviObject, fetchProperties, propertyList);
        }

        return object;
    }
}
