/*
 * Wraps a Navi object as a network route by forwarding each of its four constructor forms
 * unchanged to JNaviConnection_NetworkRouteAuto. This class declares no fields or methods, so all
 * behaviour comes from that superclass.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviConnection_NetworkRoute extends JNaviConnection_NetworkRouteAuto {

    public JNaviConnection_NetworkRoute(INaviObject obj)
    {
        super(obj);
    }

    public JNaviConnection_NetworkRoute(INaviObject obj, boolean full_obj_props_flag)
    {
        super(obj,full_obj_props_flag);
    }

    public JNaviConnection_NetworkRoute(INaviObject obj, String[] navimethodnames)
    {
        super(obj,navimethodnames);
    }

    public JNaviConnection_NetworkRoute(INaviObject obj, boolean full_obj_props_flag,String[] navimethodnames)
    {
        super(obj,full_obj_props_flag,navimethodnames);
    }

}
