/*
 * Wraps a Navi object as a network interface by passing each constructor's arguments unchanged to
 * JNaviConnection_NetworkInterfaceAuto. This class declares no fields or methods of its own, so
 * all property reads and associations come from that superclass.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviConnection_NetworkInterface extends JNaviConnection_NetworkInterfaceAuto {

    public JNaviConnection_NetworkInterface(INaviObject obj)
    {
        super(obj);
    }

    public JNaviConnection_NetworkInterface(INaviObject obj, boolean full_obj_props_flag)
    {
        super(obj,full_obj_props_flag);
    }

    public JNaviConnection_NetworkInterface(INaviObject obj, String[] navimethodnames)
    {
        super(obj,navimethodnames);
    }

    public JNaviConnection_NetworkInterface(INaviObject obj,boolean full_obj_props_flag,String[] navimethodnames)
    {
        super(obj,full_obj_props_flag,navimethodnames);
    }
}
