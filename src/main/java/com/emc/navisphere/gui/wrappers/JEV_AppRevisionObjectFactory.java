/*
 * Creates JEV_AppRevisionObject wrappers only when the object's instance class name equals
 * EV_AppRevisionObject. Otherwise Create returns null, so callers must check the result. The
 * overloads without a property list default instantiateProps to false, while passing a list sets
 * it to true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * This class consists merely of static methods used to Create JEV_AppRevisionObject objects
 * based on a given INaviObject.
 */
public class JEV_AppRevisionObjectFactory
{
    public static JEV_AppRevisionObject Create(INaviObject obj)
    {
        return Create(obj, false, null);
    }

    public static JEV_AppRevisionObject Create(INaviObject obj, boolean instantiateProps)
    {
        return Create(obj, instantiateProps, null);
    }

    public static JEV_AppRevisionObject Create(INaviObject obj, String props[])
    {
        return Create(obj, true, props);
    }

    public static JEV_AppRevisionObject Create(INaviObject naviObject, boolean instantiateProps, String props[])
    {
       JEV_AppRevisionObject obj = null;
        // The class name comparison is exact and case-sensitive. A null naviObject throws
        // NullPointerException here.
        if(naviObject.getInstanceName().getClassName().equals("EV_AppRevisionObject"))
        {
            obj = new JEV_AppRevisionObject(naviObject, instantiateProps, props);
        }
       return obj;
    }
}
