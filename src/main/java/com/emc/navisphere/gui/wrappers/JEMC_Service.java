package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Wrapper for EMC_Service objects and superclass of the EMC_UEM_Service wrappers. EMC_Service adds
 * no properties of its own to CIM_Service; each constructor forwards its arguments unchanged.
 */
public class JEMC_Service extends JCIM_Service
{
    public JEMC_Service(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JEMC_Service(INaviObject naviObject, boolean refresh)
    {
        super(naviObject, refresh);
    }

    public JEMC_Service(INaviObject naviObject, String[] properties)
    {
        super(naviObject, properties);
    }

    public JEMC_Service(INaviObject naviObject, boolean refresh, String[] properties)
    {
        super(naviObject, refresh, properties);
    }
}
