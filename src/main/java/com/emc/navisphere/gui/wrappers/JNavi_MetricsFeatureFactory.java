/*
 * Builds a JNavi_MetricsFeature for an INaviObject. The shorter overloads fill in defaults of no
 * subscription and no property names, except the property-names overload, which subscribes.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_MetricsFeatureFactory 
{
    public static JNavi_MetricsFeature Create( INaviObject naviObject )
    {
        return Create(naviObject, false, null);
    }

    
    public static JNavi_MetricsFeature Create( INaviObject naviObject, boolean isSubscribe )
    {
        return Create(naviObject, isSubscribe, null);
    }

    
    public static JNavi_MetricsFeature Create( INaviObject naviObject, String[] propertyNames )
    {
        return Create(naviObject, true, propertyNames);
    }

    
    public static JNavi_MetricsFeature Create( INaviObject naviObject, boolean isSubscribe, String[] propertyNames )
    {
        JNavi_MetricsFeature subObject = null;
        // The match is exact and case-sensitive; any other class name yields null.
        if (naviObject.getInstanceName().getClassName().equals( "Navi_MetricsFeature" ))
        {
            subObject = new JNavi_MetricsFeature( naviObject, isSubscribe, propertyNames);
        }
        return subObject;
    }

    
}
