/*
 * Creates a JEV_DMFStatus for an INaviObject whose instance class name equals "EV_DMFStatus" and
 * returns null for any other class. All overloads reach the four-argument Create; only the props
 * overload defaults forceRefresh to true, the rest to false with null props.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_DMFStatusFactory
{
    public static JEV_DMFStatus Create(INaviObject naviObject)
    {
        return Create(naviObject, false, null);
    }

    public static JEV_DMFStatus Create(INaviObject naviObject, boolean forceRefresh)
    {
        return Create(naviObject, forceRefresh, null);
    }

    public static JEV_DMFStatus Create(INaviObject naviObject, String []props)
    {
        
        return Create(naviObject, true, props);
    }

    public static JEV_DMFStatus Create(INaviObject naviObject, boolean forceRefresh, String []props)
    {
        JEV_DMFStatus retval = null;
        
        if (naviObject.getInstanceName().getClassName().equals("EV_DMFStatus")) 
        {
            retval = new JEV_DMFStatus(naviObject, forceRefresh, props);  
        }
    
        return retval;      
    }
    };
