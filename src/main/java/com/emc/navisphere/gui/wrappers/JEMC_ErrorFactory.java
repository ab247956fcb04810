package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Builds JEMC_Error wrappers for EMC_Error objects.
 */
public class JEMC_ErrorFactory
{
    public static JEMC_Error Create(INaviObject naviObject)
    {
        return Create(naviObject, false, null);
    }

    public static JEMC_Error Create(INaviObject naviObject, boolean refresh)
    {
        return Create(naviObject, refresh, null);
    }

    /**
     * Supplying a property list forces refresh to true.
     */
    public static JEMC_Error Create(INaviObject naviObject, String[] properties)
    {
        return Create(naviObject, true, properties);
    }

    /**
     * Returns null when the object is of a class this factory does not know.
     */
    public static JEMC_Error Create(INaviObject naviObject, boolean refresh, String[] properties)
    {
        JEMC_Error retVal = null;
        String className = naviObject.getInstanceName().getClassName();

        if (className.equals("EMC_Error"))
        {
            retVal = new JEMC_Error(naviObject, refresh, properties);
        }

        return retVal;
    }
}
