package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Builds JEMC_Service wrappers; other classes are handed to the EMC_UEM_Service factory chain.
 */
public class JEMC_ServiceFactory
{
    public static JEMC_Service Create(INaviObject naviObject)
    {
        return Create(naviObject, false, null);
    }

    public static JEMC_Service Create(INaviObject naviObject, boolean refresh)
    {
        return Create(naviObject, refresh, null);
    }

    /**
     * Supplying a property list forces refresh to true.
     */
    public static JEMC_Service Create(INaviObject naviObject, String[] properties)
    {
        return Create(naviObject, true, properties);
    }

    /**
     * Returns null when the object is of a class this factory does not know.
     */
    public static JEMC_Service Create(INaviObject naviObject, boolean refresh, String[] properties)
    {
        JEMC_Service retVal = null;
        String className = naviObject.getInstanceName().getClassName();

        if (className.equals("EMC_Service"))
        {
            retVal = new JEMC_Service(naviObject, refresh, properties);
        }
        else
        {
            if (retVal == null) retVal = JEMC_UEM_ServiceFactory.Create(naviObject, refresh, properties);
        }

        return retVal;
    }
}
