package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * This class is the counterpart to NaviCache_EFDCacheComponent in the CIM model.
 *
 * @param  INaviObject  The Navi server object that is the basis of the wrapper.
 */

public class JNaviCache_EFDCacheComponent extends JNaviCache_EFDCacheComponentAuto
{
    public JNaviCache_EFDCacheComponent(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JNaviCache_EFDCacheComponent(INaviObject naviObject, boolean useDeferredLoading)
    {
        super(naviObject, useDeferredLoading);
    }

    public JNaviCache_EFDCacheComponent(INaviObject naviObject, String[] propertyNames)
    {
        super(naviObject, propertyNames);
    }

    public JNaviCache_EFDCacheComponent(INaviObject naviObject, boolean useDeferredLoading, String[] propertyNames)
    {
        super(naviObject, useDeferredLoading, propertyNames);
    }


}
