/*
 * Builds a JEV_DMFDestination only when the INaviObject's instance class name is exactly
 * "EV_DMFDestination", and returns null otherwise. The shorter overloads delegate to the
 * four-argument one, defaulting forceRefresh to false and props to null, except the props-only
 * overload, which sets forceRefresh to true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_DMFDestinationFactory
{
    public static JEV_DMFDestination Create(INaviObject naviObject)
    {
        return Create(naviObject, false, null);
    }

    public static JEV_DMFDestination Create(INaviObject naviObject, boolean forceRefresh)
    {
        return Create(naviObject, forceRefresh, null);
    }

    public static JEV_DMFDestination Create(INaviObject naviObject, String []props)
    {
        
        return Create(naviObject, true, props);
    }

    public static JEV_DMFDestination Create(INaviObject naviObject, boolean forceRefresh, String []props)
    {
        JEV_DMFDestination retval = null;
        
        if (naviObject.getInstanceName().getClassName().equals("EV_DMFDestination")) 
        {
            retval = new JEV_DMFDestination(naviObject, forceRefresh, props);  
        }
    
        return retval;      
    }
    };
