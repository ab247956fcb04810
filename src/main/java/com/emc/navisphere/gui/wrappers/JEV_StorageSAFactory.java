/*
 * Builds JEV_StorageSA wrappers, and every overload funnels into the four-argument Create, which
 * checks the object's class.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_StorageSAFactory
{
    public static JEV_StorageSA Create(INaviObject obj)
    {
        return Create(obj, false, null);
    }

    public static JEV_StorageSA Create(INaviObject obj, boolean bLocalOnly)
    {
        return Create(obj, bLocalOnly, null);
    }

    /**
     * Passing strArgs forces bLocalOnly to true, while the shorter overloads default to false and
     * null.
     */
    public static JEV_StorageSA Create(INaviObject obj, String[] strArgs)
    {
        return Create(obj, true, strArgs);
    }

    public static JEV_StorageSA Create(INaviObject obj, boolean bLocalOnly, String[] strArgs)
    {
        JEV_StorageSA retVal = null;

        // Any other class name yields null, and obj must be non-null.
        if (obj.getInstanceName().getClassName().equals("EV_StorageSA"))
        {
         retVal = new JEV_StorageSA(obj, bLocalOnly, strArgs);
        }
        return retVal;
    }
}
