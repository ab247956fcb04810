/*
 * Creates JEV_AgentConfigDevice wrappers only for objects whose class name is exactly
 * EV_AgentConfigDevice, and returns null for any other class. Every overload calls the
 * four-argument Create: the one-argument form passes createNow false and no properties, and the
 * property-list form passes createNow true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_AgentConfigDeviceFactory
{
    public static JEV_AgentConfigDevice Create( INaviObject naviObject )
    {
        return Create( naviObject, false, null );
    }
    public static JEV_AgentConfigDevice Create( INaviObject naviObject, boolean createNow )
    {
        return Create( naviObject, createNow, null );
    }
    public static JEV_AgentConfigDevice Create( INaviObject naviObject, String[] properties )
    {
        return Create( naviObject, true, properties );
    }
    public static JEV_AgentConfigDevice Create( INaviObject naviObject, boolean createNow, String[] properties )
    {
        JEV_AgentConfigDevice instance = null;
        if( naviObject.getInstanceName().getClassName().equals("EV_AgentConfigDevice") )
            instance = new JEV_AgentConfigDevice( naviObject, createNow, properties );
        return instance;
    }
}
