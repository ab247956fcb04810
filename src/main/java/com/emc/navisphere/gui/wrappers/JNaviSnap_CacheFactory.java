package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Builds JNaviSnap_Cache wrappers; the cache pool and allocated cache classes go to their own
 * factories.
 */
public class JNaviSnap_CacheFactory
{
    public static JNaviSnap_Cache Create(INaviObject naviObject)
    {
        return Create(naviObject, false, null);
    }

    public static JNaviSnap_Cache Create(INaviObject naviObject, boolean refresh)
    {
        return Create(naviObject, refresh, null);
    }

    /**
     * Supplying a property list forces refresh to true.
     */
    public static JNaviSnap_Cache Create(INaviObject naviObject, String[] properties)
    {
        return Create(naviObject, true, properties);
    }

    /**
     * Returns null when the object is of a class this factory does not know.
     */
    public static JNaviSnap_Cache Create(INaviObject naviObject, boolean refresh, String[] properties)
    {
        JNaviSnap_Cache retVal = null;
        String className = naviObject.getInstanceName().getClassName();

        if (className.equals("NaviSnap_Cache"))
        {
            retVal = new JNaviSnap_Cache(naviObject, refresh, properties);
        }
        else
        {
            if (retVal == null) retVal = JNaviSnap_CachePoolFactory.Create(naviObject, refresh, properties);
            if (retVal == null) retVal = JNaviSnap_AllocatedCacheFactory.Create(naviObject, refresh, properties);
        }

        return retVal;
    }
}
