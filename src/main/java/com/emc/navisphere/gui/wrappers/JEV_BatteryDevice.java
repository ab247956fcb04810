/*
 * Concrete wrapper for EV_BatteryDevice objects, adding nothing to JEV_BatteryDeviceAuto. Its
 * four-argument constructor is the one JEV_BASEFactory resolves reflectively and
 * JEV_BatteryDeviceFactory calls directly.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_BatteryDevice extends JEV_BatteryDeviceAuto
{

   public JEV_BatteryDevice(INaviObject naviObject)
    {
        super (naviObject);
    }

    public JEV_BatteryDevice(INaviObject naviObject, boolean getAll)
    {
        super (naviObject, getAll);
    }

    public JEV_BatteryDevice(INaviObject naviObject, String[] propertiesWanted)
    {
        super (naviObject, propertiesWanted);
    }

    public JEV_BatteryDevice(INaviObject naviObject, boolean getAll, String[] propertiesWanted)
    {
        super (naviObject, getAll, propertiesWanted);
    }

}
