/*
 * Picks the wrapper for a storage-processor device object by its class name. An object whose class
 * name is exactly EV_SPDevice becomes a JEV_SPDevice. Any other object goes first to
 * JEV_SPDPEDeviceFactory and then, if that gives null, to JEV_ElmoSPDeviceFactory. The result is
 * null when neither returns a wrapper.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_SPDeviceFactory 
{
    public static JEV_SPDevice Create(INaviObject naviObject)
    {
        return (Create(naviObject, false, null));
    }

    public static JEV_SPDevice Create(INaviObject naviObject, boolean loadProperties)
    {
        return (Create(naviObject, loadProperties, null));
    }

    /**
     * Passing property names always turns loading on, so the flag becomes true here.
     */
    public static JEV_SPDevice Create(INaviObject naviObject, String[] loadProperties)
    {
        return (Create(naviObject, true, loadProperties));
    }

    public static JEV_SPDevice Create(INaviObject naviObject, boolean loadProperties, String[] loadArgs)
    {
        JEV_SPDevice wrap = null;

        if (naviObject.getInstanceName().getClassName().equals("EV_SPDevice"))
        {
            wrap = new JEV_SPDevice(naviObject, loadProperties, loadArgs);
        }
        else
        {
            if (wrap == null)
                wrap = JEV_SPDPEDeviceFactory.Create(naviObject, loadProperties, loadArgs);
            
            if (wrap == null)
                wrap = JEV_ElmoSPDeviceFactory.Create(naviObject, loadProperties, loadArgs);
        }

        return (wrap);
    }


}
