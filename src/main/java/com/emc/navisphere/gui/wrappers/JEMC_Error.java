package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Wrapper for EMC_Error objects. EMC_Error adds no properties of its own to CIM_Error; each
 * constructor forwards its arguments unchanged.
 */
public class JEMC_Error extends JCIM_Error
{
    public JEMC_Error(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JEMC_Error(INaviObject naviObject, boolean refresh)
    {
        super(naviObject, refresh);
    }

    public JEMC_Error(INaviObject naviObject, String[] properties)
    {
        super(naviObject, properties);
    }

    public JEMC_Error(INaviObject naviObject, boolean refresh, String[] properties)
    {
        super(naviObject, refresh, properties);
    }
}
