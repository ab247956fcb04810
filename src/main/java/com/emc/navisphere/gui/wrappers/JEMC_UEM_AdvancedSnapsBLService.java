/*
 * Concrete wrapper for EMC_UEM_AdvancedSnapsBLService objects that adds nothing of its own; each
 * constructor forwards its arguments unchanged to JEMC_UEM_AdvancedSnapsBLServiceAuto, which holds
 * all property access.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEMC_UEM_AdvancedSnapsBLService extends JEMC_UEM_AdvancedSnapsBLServiceAuto
{
    public JEMC_UEM_AdvancedSnapsBLService(final INaviObject object)
    {
        super(object);
    }

    public JEMC_UEM_AdvancedSnapsBLService(final INaviObject object, final boolean refresh)
    {
        super(object, refresh);
    }

    public JEMC_UEM_AdvancedSnapsBLService(final INaviObject object, final String[] clientSideProperties)
    {
        super(object, clientSideProperties);
    }

    /**
     * This is the form the factory calls, with an explicit refresh flag and property list.
     */
    public JEMC_UEM_AdvancedSnapsBLService(final INaviObject object, final boolean refresh, final String[] clientSideProperties)
    {
        super(object, refresh, clientSideProperties);
    }
}
