package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Builds JEV_DLU wrappers for EV_DLU (pool LUN) objects.
 */
public class JEV_DLUFactory
{
    public static JEV_DLU Create(INaviObject naviObject)
    {
        return Create(naviObject, false, null);
    }

    public static JEV_DLU Create(INaviObject naviObject, boolean refresh)
    {
        return Create(naviObject, refresh, null);
    }

    /**
     * Supplying a property list forces refresh to true.
     */
    public static JEV_DLU Create(INaviObject naviObject, String[] properties)
    {
        return Create(naviObject, true, properties);
    }

    /**
     * Returns null when the object is of a class this factory does not know.
     */
    public static JEV_DLU Create(INaviObject naviObject, boolean refresh, String[] properties)
    {
        JEV_DLU retVal = null;
        String className = naviObject.getInstanceName().getClassName();

        if (className.equals("EV_DLU"))
        {
            retVal = new JEV_DLU(naviObject, refresh, properties);
        }

        return retVal;
    }
}
