/*
 * Adds nothing to JEV_NVRAMCardDeviceAuto. Each of its four constructors forwards the object, and
 * any property flag or name list, unchanged to the matching parent constructor.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_NVRAMCardDevice extends JEV_NVRAMCardDeviceAuto{
    public JEV_NVRAMCardDevice(INaviObject o)
    {
        super(o);
    }

    public JEV_NVRAMCardDevice(INaviObject o,
                               boolean fGetProperties)
    {
        super(o, fGetProperties);
    }

    public JEV_NVRAMCardDevice(INaviObject o,
                               String[] props)
    {
        super(o, props);
    }

    public JEV_NVRAMCardDevice(INaviObject o,
                               boolean fGetProperties, String[] props)
    {
        super(o, fGetProperties, props);
    }

}
