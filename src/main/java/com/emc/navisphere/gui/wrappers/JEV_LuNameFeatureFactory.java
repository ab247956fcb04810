/*
 * Creates a JEV_LuNameFeature only when the object's class name equals EV_LuNameFeature exactly,
 * and returns null otherwise. The overloads without keys take loadProperties as given or false,
 * while the keys-only overload forces it to true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_LuNameFeatureFactory {

    public static JEV_LuNameFeature Create(INaviObject naviObject){
        return Create(naviObject,false,null);
    }

    public static JEV_LuNameFeature Create(INaviObject naviObject,boolean loadProperties){
        return Create(naviObject,loadProperties,null);
    }

    public static JEV_LuNameFeature Create(INaviObject naviObject,String ckeys[]){
        return Create(naviObject,true,ckeys);
    }


    public static JEV_LuNameFeature Create(INaviObject naviObject, boolean loadProperties,String ckeys[]){
        JEV_LuNameFeature NewObject = null;
        String className = naviObject.getInstanceName().getClassName();
        if(className.equals("EV_LuNameFeature"))
            NewObject = new JEV_LuNameFeature(naviObject,loadProperties,ckeys);



        return NewObject;
    }
}
