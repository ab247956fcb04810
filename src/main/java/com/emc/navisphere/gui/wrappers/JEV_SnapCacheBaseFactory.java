package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Builds JEV_SnapCacheBase wrappers; the snap cache and TLU cache classes go to their own
 * factories.
 */
public class JEV_SnapCacheBaseFactory
{
    public static JEV_SnapCacheBase Create(INaviObject naviObject)
    {
        return Create(naviObject, false, null);
    }

    public static JEV_SnapCacheBase Create(INaviObject naviObject, boolean refresh)
    {
        return Create(naviObject, refresh, null);
    }

    /**
     * Supplying a property list forces refresh to true.
     */
    public static JEV_SnapCacheBase Create(INaviObject naviObject, String[] properties)
    {
        return Create(naviObject, true, properties);
    }

    /**
     * Returns null when the object is of a class this factory does not know.
     */
    public static JEV_SnapCacheBase Create(INaviObject naviObject, boolean refresh, String[] properties)
    {
        JEV_SnapCacheBase retVal = null;
        String className = naviObject.getInstanceName().getClassName();

        if (className.equals("EV_SnapCacheBase"))
        {
            retVal = new JEV_SnapCacheBase(naviObject, refresh, properties);
        }
        else
        {
            if (retVal == null) retVal = JEV_SnapCacheFactory.Create(naviObject, refresh, properties);
            if (retVal == null) retVal = JEV_SnapTLUCacheFactory.Create(naviObject, refresh, properties);
        }

        return retVal;
    }
}
