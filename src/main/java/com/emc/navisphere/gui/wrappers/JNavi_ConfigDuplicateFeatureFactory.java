/*
 * Wraps a server object as JNavi_ConfigDuplicateFeature only when its class name is exactly
 * Navi_ConfigDuplicateFeature, and returns null for any other class. Unlike JNavi_ErrorFactory it
 * catches nothing, so a null object or a failure reading the instance name propagates to the
 * caller. The overloads default to fetch off with no list, or fetch on when a list is given.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

// Factory
public class JNavi_ConfigDuplicateFeatureFactory
{
    public static JNavi_ConfigDuplicateFeature Create(INaviObject naviObject)
    {
        return Create(naviObject, false, null);
    }

    public static JNavi_ConfigDuplicateFeature Create(INaviObject naviObject, boolean fetchProperties)
    {
        return Create(naviObject, fetchProperties, null);
    }

    public static JNavi_ConfigDuplicateFeature Create(INaviObject naviObject, String[] propertyList)
    {
        return Create(naviObject, true, propertyList);
    }

    public static JNavi_ConfigDuplicateFeature Create(INaviObject naviObject, boolean fetchProperties, String[] propertyList)
    {
        JNavi_ConfigDuplicateFeature object = null;

        if (naviObject.getInstanceName().getClassName().equals("Navi_ConfigDuplicateFeature"))
        {
            object = new JNavi_ConfigDuplicateFeature(naviObject, fetchProperties, propertyList);
        }

        return object;
    }
}
