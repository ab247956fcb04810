package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Concrete wrapper over JNaviSnap_CachePoolAuto, built by JNaviSnap_CachePoolFactory for
 * NaviSnap_CachePool (and, on older CIMOMs, EV_SnapCache) objects; each constructor forwards its
 * arguments unchanged.
 */
public class JNaviSnap_CachePool extends JNaviSnap_CachePoolAuto
{
    public JNaviSnap_CachePool(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JNaviSnap_CachePool(INaviObject naviObject, boolean refresh)
    {
        super(naviObject, refresh);
    }

    public JNaviSnap_CachePool(INaviObject naviObject, String[] properties)
    {
        super(naviObject, properties);
    }

    public JNaviSnap_CachePool(INaviObject naviObject, boolean refresh, String[] properties)
    {
        super(naviObject, refresh, properties);
    }
}
