package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * This class is the counterpart to NaviCache_EFDCache in the CIM model.
 *
 * @param  INaviObject  The Navi server object that is the basis of the wrapper.
 */

public class JNaviCache_EFDCache extends JNaviCache_EFDCacheAuto
{
    public JNaviCache_EFDCache(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JNaviCache_EFDCache(INaviObject naviObject, boolean useDeferredLoading)
    {
        super(naviObject, useDeferredLoading);
    }

    public JNaviCache_EFDCache(INaviObject naviObject, String[] propertyNames)
    {
        super(naviObject, propertyNames);
    }

    public JNaviCache_EFDCache(INaviObject naviObject, boolean useDeferredLoading, String[] propertyNames)
    {
        super(naviObject, useDeferredLoading, propertyNames);
    }


}
