/*
 * Concrete wrapper for EV_AgentConfigDevice objects that adds no members to
 * JEV_AgentConfigDeviceAuto; its four constructors forward the object, the createNow flag and the
 * attribute list unchanged.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_AgentConfigDevice extends JEV_AgentConfigDeviceAuto
{
    public JEV_AgentConfigDevice( INaviObject object )
    {
        super( object );
    }
    public JEV_AgentConfigDevice( INaviObject object, boolean createNow )
    {
        super( object, createNow );
    }
    public JEV_AgentConfigDevice( INaviObject object, String[] attributes )
    {
        super( object, attributes );
    }
    public JEV_AgentConfigDevice( INaviObject object, boolean createNow, String[] attributes )
    {
        super( object, createNow, attributes );
    }
}
