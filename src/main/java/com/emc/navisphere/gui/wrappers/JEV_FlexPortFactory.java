/*
 * Builds a JEV_FlexPort for an EV_FlexPort instance. The three shorter Create overloads fill in
 * defaults and call the full one, which returns null for any object whose class name is not
 * exactly EV_FlexPort.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_FlexPortFactory
{

    public static JEV_FlexPort Create(INaviObject naviObject)
    {
        return Create(naviObject,false,null);
    }
        
    public static JEV_FlexPort Create(INaviObject naviObject, boolean onDemandAccess)
    {
        return Create(naviObject,onDemandAccess,null);
    }
 
    public static JEV_FlexPort Create(INaviObject naviObject, String[] enumerationProperties)
    {
        // Giving a property list turns on-demand access on.
        return Create(naviObject,true,enumerationProperties);
    }
 
    public static JEV_FlexPort Create(INaviObject naviObject, 
                             boolean onDemandAccess, 
                             String[] enumerationProperties)
    {
        JEV_FlexPort evobj = null;
        if(naviObject.getInstanceName().getClassName().equals("EV_FlexPort")) {
          evobj = new JEV_FlexPort(naviObject,onDemandAccess,enumerationProperties);
        }
        return evobj;
    }
    
}
