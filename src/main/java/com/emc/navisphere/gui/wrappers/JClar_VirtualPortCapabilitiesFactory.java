/*
 * Builds JClar_VirtualPortCapabilities wrappers from raw objects. Three shorter overloads fill in
 * defaults and pass control to one method, which checks the object's class name before it
 * constructs anything.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JClar_VirtualPortCapabilitiesFactory
{

    public static JClar_VirtualPortCapabilities Create(INaviObject object)
    {
        // Default form: validation off and a null property list.
        return Create(object, false, null);
    }

    public static JClar_VirtualPortCapabilities Create(INaviObject object, boolean bGetInfoAndValidate)
    {
        return Create(object, bGetInfoAndValidate, null);
    }

    public static JClar_VirtualPortCapabilities Create(INaviObject object, String asProperties[])
    {
        // Supplying a property list turns validation on; for example, Create(obj,
        // {"VLANSupported"}) becomes Create(obj, true, {"VLANSupported"}).
        return Create(object, true, asProperties);
    }

    public static JClar_VirtualPortCapabilities Create(INaviObject naviobject, boolean bGetInfoAndValidate, String asProperties[])
    {
        JClar_VirtualPortCapabilities javaObject = null;
        // An exact, case-sensitive class name match is required, and any other class name yields
        // null; naviobject must be non-null because its instance name is read first.
        if(naviobject.getInstanceName().getClassName().equals("Clar_VirtualPortCapabilities"))
            javaObject = new JClar_VirtualPortCapabilities(naviobject, bGetInfoAndValidate, asProperties);
        return javaObject;
    }
}
