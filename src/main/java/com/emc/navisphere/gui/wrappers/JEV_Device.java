/*
 * Concrete device wrapper that adds nothing to JEV_DeviceAuto; its constructors forward the
 * object, populate flag and per array unchanged to the matching superclass constructor.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_Device extends JEV_DeviceAuto
{
    public JEV_Device(INaviObject  nv)
    {
        super(nv);
    }

    public JEV_Device(INaviObject  nv, boolean   populate)
    {
        super(nv, populate);
    }

    public JEV_Device(INaviObject nv, String []  per)
    {
        super(nv, per);
    }

    public JEV_Device(INaviObject nv, boolean populate, 
                              String[] per)
    {
        super(nv, populate, per);
    }
}
