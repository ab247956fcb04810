package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Builds JNaviSnap_AllocatedCache wrappers. Older CIMOMs report the allocated cache as
 * EV_SnapTLUCache, which JNaviSnap_AllocatedCache reads through the old TLU cache wrapper.
 */
public class JNaviSnap_AllocatedCacheFactory
{
    public static JNaviSnap_AllocatedCache Create(INaviObject naviObject)
    {
        return Create(naviObject, false, null);
    }

    public static JNaviSnap_AllocatedCache Create(INaviObject naviObject, boolean refresh)
    {
        return Create(naviObject, refresh, null);
    }

    /**
     * Supplying a property list forces refresh to true.
     */
    public static JNaviSnap_AllocatedCache Create(INaviObject naviObject, String[] properties)
    {
        return Create(naviObject, true, properties);
    }

    /**
     * Returns null when the object is of a class this factory does not know.
     */
    public static JNaviSnap_AllocatedCache Create(INaviObject naviObject, boolean refresh, String[] properties)
    {
        JNaviSnap_AllocatedCache retVal = null;
        String className = naviObject.getInstanceName().getClassName();

        if (className.equals("NaviSnap_AllocatedCache") || className.equals("EV_SnapTLUCache"))
        {
            retVal = new JNaviSnap_AllocatedCache(naviObject, refresh, properties);
        }

        return retVal;
    }
}
