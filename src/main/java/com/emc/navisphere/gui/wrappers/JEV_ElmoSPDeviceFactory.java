/*
 * Builds a JEV_ElmoSPDevice wrapper around an INaviObject. Every overload ends in the
 * three-argument Create. The first two overloads default clearDirty to false, and the
 * userProperties overload passes true. A wrapper is made only when the object's class name is
 * exactly EV_ElmoSPDevice. Otherwise null is returned, with no fallback to other factories as
 * JEV_ERRORFactory has.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

//-----------------------------------------------------------------------------
/**
* Factory for creating JEV_ElmoSPDevice objects.
*/

//-----------------------------------------------------------------------------
public class JEV_ElmoSPDeviceFactory
{
    //-------------------------------------------------------------------------

    public static JEV_ElmoSPDevice Create(INaviObject naviObject)
    {
        return Create(naviObject, false, null);
    }
    //-------------------------------------------------------------------------
    
    public static JEV_ElmoSPDevice Create(INaviObject naviObject, boolean clearDirty )
    {
        return Create(naviObject, clearDirty, null);
    }
    //-------------------------------------------------------------------------

    public static JEV_ElmoSPDevice Create(INaviObject naviObject, String[] userProperties)
    {
        // Unlike the two overloads above, this one sets clearDirty to true.
        return Create(naviObject, true, userProperties);
    }
    //-------------------------------------------------------------------------

    public static JEV_ElmoSPDevice Create(INaviObject naviObject, boolean clearDirty, String[] userProperties)

    {
        JEV_ElmoSPDevice jEV_ElmoSPDevice = null;

        String className = naviObject.getInstanceName().getClassName();
        // The comparison is case-sensitive, so any other spelling falls through to the null
        // result.
        if (className.equals("EV_ElmoSPDevice"))
        {
            jEV_ElmoSPDevice = new JEV_ElmoSPDevice(naviObject, clearDirty, userProperties);
        }

        // This is null for any non-matching class name; callers must check it.
        return jEV_ElmoSPDevice;
    }
}
