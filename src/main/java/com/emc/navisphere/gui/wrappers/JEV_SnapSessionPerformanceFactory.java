package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Builds JEV_SnapSessionPerformance wrappers for EV_SnapSessionPerformance objects.
 */
public class JEV_SnapSessionPerformanceFactory
{
    public static JEV_SnapSessionPerformance Create(INaviObject naviObject)
    {
        return Create(naviObject, false, null);
    }

    public static JEV_SnapSessionPerformance Create(INaviObject naviObject, boolean refresh)
    {
        return Create(naviObject, refresh, null);
    }

    /**
     * Supplying a property list forces refresh to true.
     */
    public static JEV_SnapSessionPerformance Create(INaviObject naviObject, String[] properties)
    {
        return Create(naviObject, true, properties);
    }

    /**
     * Returns null when the object is of a class this factory does not know.
     */
    public static JEV_SnapSessionPerformance Create(INaviObject naviObject, boolean refresh, String[] properties)
    {
        JEV_SnapSessionPerformance retVal = null;
        String className = naviObject.getInstanceName().getClassName();

        if (className.equals("EV_SnapSessionPerformance"))
        {
            retVal = new JEV_SnapSessionPerformance(naviObject, refresh, properties);
        }

        return retVal;
    }
}
