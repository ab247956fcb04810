/*
 * Wraps a remote object as JEV_FanDevice only when its class name is exactly EV_FanDevice. The
 * three shorter Create overloads fill in defaults and delegate to the four-argument form.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_FanDeviceFactory  {        public static JEV_FanDevice Create(
        INaviObject naviObject)
{
    return (Create(naviObject, false));
}
    public static JEV_FanDevice Create(
            INaviObject naviObject,
            boolean boSubObjects)
    {
        return (Create(naviObject, boSubObjects, null));
    }

    public static JEV_FanDevice Create(
            INaviObject naviObject, String[] subObjects)
    {
        return (Create(naviObject, true, subObjects));
    }

    public static JEV_FanDevice Create(
            INaviObject naviObject,
            boolean boSubObjects, String[] subObjects)
    {
        JEV_FanDevice evcfDerived = null;
        // If the class name does not match, null is returned, and callers must check for it.
        if(naviObject.getInstanceName().getClassName().equals("EV_FanDevice"))
            evcfDerived = new JEV_FanDevice(naviObject, boSubObjects, subObjects);

        return (evcfDerived);
    }
}
