package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Builds JEV_NVRAMCardState wrappers for EV_NVRAMCardState objects.
 */
public class JEV_NVRAMCardStateFactory
{
    public static JEV_NVRAMCardState Create(INaviObject naviObject)
    {
        return Create(naviObject, false, null);
    }

    public static JEV_NVRAMCardState Create(INaviObject naviObject, boolean refresh)
    {
        return Create(naviObject, refresh, null);
    }

    /**
     * Supplying a property list forces refresh to true.
     */
    public static JEV_NVRAMCardState Create(INaviObject naviObject, String[] properties)
    {
        return Create(naviObject, true, properties);
    }

    /**
     * Returns null when the object is of a class this factory does not know.
     */
    public static JEV_NVRAMCardState Create(INaviObject naviObject, boolean refresh, String[] properties)
    {
        JEV_NVRAMCardState retVal = null;
        String className = naviObject.getInstanceName().getClassName();

        if (className.equals("EV_NVRAMCardState"))
        {
            retVal = new JEV_NVRAMCardState(naviObject, refresh, properties);
        }

        return retVal;
    }
}
