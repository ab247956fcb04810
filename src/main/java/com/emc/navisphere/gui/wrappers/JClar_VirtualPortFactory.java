/*
 * Turns raw objects into JClar_VirtualPort wrappers, but only when the object's class name is
 * exactly Clar_VirtualPort. The shorter overloads supply default flags and property lists and then
 * call the full method.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JClar_VirtualPortFactory
{

    public static JClar_VirtualPort Create(INaviObject object)
    {
        // Defaults: no validation and a null property list.
        return Create(object, false, null);
    }

    public static JClar_VirtualPort Create(INaviObject object, boolean bGetInfoAndValidate)
    {
        return Create(object, bGetInfoAndValidate, null);
    }

    public static JClar_VirtualPort Create(INaviObject object, String asProperties[])
    {
        // Passing a property list forces validation to true.
        return Create(object, true, asProperties);
    }

    public static JClar_VirtualPort Create(INaviObject naviobject, boolean bGetInfoAndValidate, String asProperties[])
    {
        JClar_VirtualPort javaObject = null;
        // A mismatched class name returns null instead of throwing; naviobject itself must not be
        // null.
        if(naviobject.getInstanceName().getClassName().equals("Clar_VirtualPort"))
            javaObject = new JClar_VirtualPort(naviobject, bGetInfoAndValidate, asProperties);
        return javaObject;
    }
}
