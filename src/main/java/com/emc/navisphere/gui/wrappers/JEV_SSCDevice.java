package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Wrapper for EV_SSCDevice objects (the system status card of a DAE). The device adds no properties
 * of its own to EV_Device; each constructor forwards its arguments unchanged.
 */
public class JEV_SSCDevice extends JEV_Device
{
    public JEV_SSCDevice(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JEV_SSCDevice(INaviObject naviObject, boolean refresh)
    {
        super(naviObject, refresh);
    }

    public JEV_SSCDevice(INaviObject naviObject, String[] properties)
    {
        super(naviObject, properties);
    }

    public JEV_SSCDevice(INaviObject naviObject, boolean refresh, String[] properties)
    {
        super(naviObject, refresh, properties);
    }
}
