/*
 * Builds a JNaviCache_EFDCacheComponent around a server object, checking the instance's class name
 * first; every overload funnels into the four-argument Create.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviCache_EFDCacheComponentFactory
{
    public static JNaviCache_EFDCacheComponent Create(INaviObject naviObject)
    {
        return(Create(naviObject, false, null));
    }

    public static JNaviCache_EFDCacheComponent Create(INaviObject naviObject, boolean useDeferredLoading)
    {
        return(Create(naviObject, useDeferredLoading, null));
    }


    /**
     * Here deferred loading defaults to true, whereas the single-argument overload passes false.
     */
    public static JNaviCache_EFDCacheComponent Create(INaviObject naviObject, String[] propertyNames)
    {
        return(Create(naviObject, true, propertyNames));
    }

    public static JNaviCache_EFDCacheComponent Create(INaviObject naviObject, boolean useDeferredLoading, String[] propertyNames)
    {
        JNaviCache_EFDCacheComponent retVal = null;
        // A mismatched class name yields null instead of a wrapper, so callers need a null check.
        if ( naviObject.getInstanceName().getClassName().equals( "NaviCache_EFDCacheComponent"))
            retVal = new JNaviCache_EFDCacheComponent(naviObject, useDeferredLoading, propertyNames);
        return(retVal);
    }

}
