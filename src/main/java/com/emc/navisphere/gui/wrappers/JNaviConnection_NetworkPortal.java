/*
 * Wraps a Navi object as a network portal by passing each constructor's arguments unchanged to
 * JNaviConnection_NetworkPortalAuto. This class adds no state or behaviour of its own.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviConnection_NetworkPortal extends JNaviConnection_NetworkPortalAuto {


    public JNaviConnection_NetworkPortal(INaviObject obj)
    {
        super(obj);
    }
    public JNaviConnection_NetworkPortal(INaviObject obj, boolean full_obj_props_flag)
    {
        super(obj,full_obj_props_flag);
    }

    public JNaviConnection_NetworkPortal(INaviObject obj, String[] navimethodnames)
    {
        super(obj,navimethodnames);
    }

    public JNaviConnection_NetworkPortal(INaviObject obj,boolean full_obj_props_flag,String[] navimethodnames)
    {
        super(obj,full_obj_props_flag,navimethodnames);
    }
}
