/*
 * Turns raw objects into JClar_iSCSINode wrappers, only when the class name is exactly
 * Clar_iSCSINode. The shorter overloads fill in defaults and then call the full method.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JClar_iSCSINodeFactory
{

    public static JClar_iSCSINode Create(INaviObject object)
    {
        // Defaults: validation off and a null property list.
        return Create(object, false, null);
    }

    public static JClar_iSCSINode Create(INaviObject object, boolean bGetInfoAndValidate)
    {
        return Create(object, bGetInfoAndValidate, null);
    }

    public static JClar_iSCSINode Create(INaviObject object, String asProperties[])
    {
        // A property list implies validation on: Create(obj, list) becomes Create(obj, true,
        // list).
        return Create(object, true, asProperties);
    }

    public static JClar_iSCSINode Create(INaviObject naviobject, boolean bGetInfoAndValidate, String asProperties[])
    {
        JClar_iSCSINode javaObject = null;
        // Any other class name returns null instead of throwing; naviobject must be non-null.
        if(naviobject.getInstanceName().getClassName().equals("Clar_iSCSINode"))
            javaObject = new JClar_iSCSINode(naviobject, bGetInfoAndValidate, asProperties);
        return javaObject;
    }
}
