/*
 * Thin subclass of JEV_AgentSCSIDeviceAuto that adds no members; each of its constructors forwards
 * the object, the createNow flag and the attribute list unchanged.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_AgentSCSIDevice extends JEV_AgentSCSIDeviceAuto
{
    public JEV_AgentSCSIDevice( INaviObject object )
    {
        super( object );
    }
    public JEV_AgentSCSIDevice( INaviObject object, boolean createNow )
    {
        super( object, createNow );
    }
    public JEV_AgentSCSIDevice( INaviObject object, String[] attributes )
    {
        super( object, attributes );
    }
    public JEV_AgentSCSIDevice( INaviObject object, boolean createNow, String[] attributes )
    {
        super( object, createNow, attributes );
    }
}
