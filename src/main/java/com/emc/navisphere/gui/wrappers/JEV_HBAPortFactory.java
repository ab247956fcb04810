/*
 * Builds a JEV_HBAPort for an EV_HBAPort instance, routing every overload to the full Create,
 * which returns null for other class names. Each wrapper it builds checks PortType support in its
 * constructor.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_HBAPortFactory
{

    public static JEV_HBAPort Create(INaviObject naviObject)
    {
        return Create(naviObject,false,null);
    }
        
    public static JEV_HBAPort Create(INaviObject naviObject, boolean onDemandAccess)
    {
        return Create(naviObject,onDemandAccess,null);
    }
 
    public static JEV_HBAPort Create(INaviObject naviObject, String[] enumerationProperties)
    {
        return Create(naviObject,true,enumerationProperties);
    }
 
    public static JEV_HBAPort Create(INaviObject naviObject, 
                             boolean onDemandAccess, 
                             String[] enumerationProperties)
    {
        JEV_HBAPort evobj = null;
        // A null naviObject throws NullPointerException here instead of returning null.
        if(naviObject.getInstanceName().getClassName().equals("EV_HBAPort")) {
          evobj = new JEV_HBAPort(naviObject,onDemandAccess,enumerationProperties);
        }
        return evobj;
    }
    
}
