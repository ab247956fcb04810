/*
 * Builds a JEV_DataMigrationFeature only for objects whose class name is exactly
 * EV_DataMigrationFeature, with shorter overloads supplying default populate and perm values.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_DataMigrationFeatureFactory
{
    public static JEV_DataMigrationFeature Create(INaviObject nv)
    {
       return Create(nv, false, null);
    }

    public static JEV_DataMigrationFeature Create(INaviObject nv, boolean populate)
    {
       return Create(nv, populate, null);
    }

    /**
     * Passing perm forces populate to true.
     */
    public static JEV_DataMigrationFeature Create(INaviObject nv, String[] perm)
    {
       return Create(nv, true, perm);
    }

    public static JEV_DataMigrationFeature Create(INaviObject    nv, 
                                         boolean        populate, 
                                         String[]       perm)
    {
        JEV_DataMigrationFeature rv = null;
        if (nv.getInstanceName().getClassName().equals("EV_DataMigrationFeature"))
        {
           rv = new JEV_DataMigrationFeature (nv, populate, perm);
        }

        // There is no fallback factory, so any other class name yields null and callers must check
        // for it.
        return rv;
    }
}
