/*
 * Builds JEV_LogicalDrive wrappers only for objects whose class name is exactly EV_LogicalDrive
 * and returns null for any other class. The short overloads default loadProperties to false with
 * no keys, or set it to true when keys are given.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_LogicalDriveFactory {

    public static JEV_LogicalDrive Create(INaviObject naviObject){
        return Create(naviObject,false,null);
    }

    public static JEV_LogicalDrive Create(INaviObject naviObject,boolean loadProperties){
        return Create(naviObject,loadProperties,null);
    }

    public static JEV_LogicalDrive Create(INaviObject naviObject,String ckeys[]){
        return Create(naviObject,true,ckeys);
    }


    public static JEV_LogicalDrive Create(INaviObject naviObject, boolean loadProperties,String ckeys[]){
        JEV_LogicalDrive NewObject = null;
        String className = naviObject.getInstanceName().getClassName();
        if(className.equals("EV_LogicalDrive"))
            NewObject = new JEV_LogicalDrive(naviObject,loadProperties,ckeys);



        return NewObject;
    }
}
