/*
 * Wraps a server object as a snap LU; each constructor forwards unchanged to JEV_SnapLUAuto, which
 * supplies the base-MLU query and association lookups.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_SnapLU extends JEV_SnapLUAuto {
    public JEV_SnapLU(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JEV_SnapLU(INaviObject naviObject, boolean populateProperties)
    {
        super (naviObject, populateProperties);
    }

    public JEV_SnapLU(INaviObject naviObject, String[] properties)
    {
        super(naviObject, properties);
    }

    /**
     * JEV_SnapLUFactory builds instances only through this constructor, after checking that the
     * object's class name is EV_SnapLU.
     */
    public JEV_SnapLU(INaviObject naviObject, boolean populateProperties, String[] properties)
    {
        super (naviObject, populateProperties, properties);
    }


}
