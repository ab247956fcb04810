/*
 * Chooses a consistency-group wrapper by instance class name. An exact EMC_UEM_ConsistencyGroup
 * match gets the base wrapper. Any other name is handed to the leaf factory, whose result,
 * possibly null, is returned.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEMC_UEM_ConsistencyGroupFactory
{
    public static JEMC_UEM_ConsistencyGroup Create(final INaviObject object)
    {
        return Create(object, false, null);
    }

    public static JEMC_UEM_ConsistencyGroup Create(final INaviObject object, final boolean refresh)
    {
        return Create(object, refresh, null);
    }

    public static JEMC_UEM_ConsistencyGroup Create(final INaviObject object, final String[] clientSideProperties)
    {
        return Create(object, true, clientSideProperties);
    }

    public static JEMC_UEM_ConsistencyGroup Create(final INaviObject object, final boolean refresh, final String[] clientSideProperties)
    {
        JEMC_UEM_ConsistencyGroup value = null;
        String className = object.getInstanceName().getClassName();

        if (className.equals("EMC_UEM_ConsistencyGroup"))
        {
            value = new JEMC_UEM_ConsistencyGroup(object, refresh, clientSideProperties);
        }

        // Reached for every non-matching name, so leaf objects still come back typed as
        // JEMC_UEM_ConsistencyGroup.
        if (value == null)
        {
            value = JEMC_UEM_ConsistencyGroupLeafFactory.Create(object, refresh, clientSideProperties);
        }

        return value;
    }
}
