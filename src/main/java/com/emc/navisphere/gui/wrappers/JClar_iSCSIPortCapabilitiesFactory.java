/*
 * Builds JClar_iSCSIPortCapabilities wrappers from raw objects. Three shorter overloads supply
 * defaults and pass control to one method, which constructs a wrapper only when the class name
 * matches.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JClar_iSCSIPortCapabilitiesFactory
{

    public static JClar_iSCSIPortCapabilities Create(INaviObject object)
    {
        // Default form: no validation and a null property list.
        return Create(object, false, null);
    }

    public static JClar_iSCSIPortCapabilities Create(INaviObject object, boolean bGetInfoAndValidate)
    {
        return Create(object, bGetInfoAndValidate, null);
    }

    public static JClar_iSCSIPortCapabilities Create(INaviObject object, String asProperties[])
    {
        // A property list forces validation: Create(obj, {"MaxPortalGroupsPerVirtualPort"})
        // becomes Create(obj, true, {"MaxPortalGroupsPerVirtualPort"}).
        return Create(object, true, asProperties);
    }

    public static JClar_iSCSIPortCapabilities Create(INaviObject naviobject, boolean bGetInfoAndValidate, String asProperties[])
    {
        JClar_iSCSIPortCapabilities javaObject = null;
        // An exact, case-sensitive match on Clar_iSCSIPortCapabilities is required, and any other
        // class yields null; naviobject must be non-null.
        if(naviobject.getInstanceName().getClassName().equals("Clar_iSCSIPortCapabilities"))
            javaObject = new JClar_iSCSIPortCapabilities(naviobject, bGetInfoAndValidate, asProperties);
        return javaObject;
    }
}
