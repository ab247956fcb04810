/*
 * Returns a JEV_MappedRAIDExtendedInfo for objects whose class name is exactly
 * EV_MappedRAIDExtendedInfo and null for anything else. There is no fallback to other factories.
 * Passing keys through the two-argument overload turns loadProperties on.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_MappedRAIDExtendedInfoFactory {

    public static JEV_MappedRAIDExtendedInfo Create(INaviObject naviObject){
        return Create(naviObject,false,null);
    }

    public static JEV_MappedRAIDExtendedInfo Create(INaviObject naviObject,boolean loadProperties){
        return Create(naviObject,loadProperties,null);
    }

    public static JEV_MappedRAIDExtendedInfo Create(INaviObject naviObject,String ckeys[]){
        return Create(naviObject,true,ckeys);
    }


    public static JEV_MappedRAIDExtendedInfo Create(INaviObject naviObject, boolean loadProperties,String ckeys[]){
        JEV_MappedRAIDExtendedInfo NewObject = null;
        String className = naviObject.getInstanceName().getClassName();
        if(className.equals("EV_MappedRAIDExtendedInfo"))
            NewObject = new JEV_MappedRAIDExtendedInfo(naviObject,loadProperties,ckeys);



        return NewObject;
    }
}
