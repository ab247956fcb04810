/*
 * Creates a JEV_LUNMigrationExtendedInfo only for navi objects whose class name is exactly
 * "EV_LUNMigrationExtendedInfo", and returns null for any other. All overloads end in the
 * four-argument Create.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_LUNMigrationExtendedInfoFactory
{
    public static JEV_LUNMigrationExtendedInfo Create(INaviObject naviObject)
    {
        return Create(naviObject,false,null);
    }

    public static JEV_LUNMigrationExtendedInfo Create(INaviObject naviObject, boolean autoUpdate)
    {
        return Create(naviObject,autoUpdate,null);
    }

    /**
     * Passing a property list turns autoUpdate on; the other short forms leave the list null.
     */
    public static JEV_LUNMigrationExtendedInfo Create(INaviObject naviObject, String[] loadedProperties)
    {
        return Create(naviObject,true,loadedProperties);
    }

    public static JEV_LUNMigrationExtendedInfo Create(INaviObject naviObject, boolean autoUpdate, String[] loadedProperties)
    {
        JEV_LUNMigrationExtendedInfo newObject = null;

        if (naviObject.getInstanceName().getClassName().equals("EV_LUNMigrationExtendedInfo"))
        {
            newObject = new JEV_LUNMigrationExtendedInfo(naviObject,autoUpdate,loadedProperties);
        }

        return newObject ;
    }
}
