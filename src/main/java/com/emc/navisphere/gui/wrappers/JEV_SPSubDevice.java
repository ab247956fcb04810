/*
 * Concrete wrapper for an EV_SPSubDevice object, built by JEV_SPSubDeviceFactory only when the
 * object's class name matches; every constructor forwards unchanged to JEV_SPSubDeviceAuto, a
 * JEV_Device subclass.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_SPSubDevice extends JEV_SPSubDeviceAuto
{
    public JEV_SPSubDevice(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JEV_SPSubDevice(INaviObject naviObject, boolean prefetch)
    {
        super(naviObject, prefetch);
    }

    public JEV_SPSubDevice(INaviObject naviObject, String[] sourceClasses)
    {
        super(naviObject, sourceClasses);
    }

    /**
     * All JEV_SPSubDeviceFactory.Create overloads end at this constructor.
     */
    public JEV_SPSubDevice(INaviObject naviObject, boolean prefetch, String[] sourceClasses)
    {
        super(naviObject, prefetch, sourceClasses);
    }
}

       // End of class
