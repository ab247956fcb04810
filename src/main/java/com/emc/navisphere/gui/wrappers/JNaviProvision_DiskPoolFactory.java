/*
 * Builds JNaviProvision_DiskPool wrappers, with the shorter overloads filling in defaults for the
 * four-argument form.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviProvision_DiskPoolFactory
{
    public static JNaviProvision_DiskPool Create(INaviObject obj)
    {
        return Create(obj, false, null);
    }

    public static JNaviProvision_DiskPool Create(INaviObject obj, boolean satellite)
    {
        return Create(obj, satellite, null);
    }

    /**
     * Passing arraySet forces satellite to true.
     */
    public static JNaviProvision_DiskPool Create(INaviObject obj, String arraySet[])
    {
        return Create(obj, true, arraySet);
    }

    public static JNaviProvision_DiskPool Create(INaviObject obj, boolean satellite, String arraySet[])
    {
        JNaviProvision_DiskPool rval = null;
        // Returns null unless the instance class name is exactly NaviProvision_DiskPool, and a
        // null obj throws NullPointerException.
        if(obj.getInstanceName().getClassName().equals("NaviProvision_DiskPool"))
        {
            rval = new JNaviProvision_DiskPool(obj, satellite, arraySet);
        }
        return rval;
    }
}
