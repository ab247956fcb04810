/*
 * Wraps an object as JEMC_UEM_ConsistencyGroupLeaf only when its class name is exactly
 * EMC_UEM_ConsistencyGroupLeaf; the consistency group factory uses it as its fallback. The
 * overloads default refresh to false, or to true when client-side properties are given.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEMC_UEM_ConsistencyGroupLeafFactory
{
    public static JEMC_UEM_ConsistencyGroupLeaf Create(final INaviObject object)
    {
        return Create(object, false, null);
    }

    public static JEMC_UEM_ConsistencyGroupLeaf Create(final INaviObject object, final boolean refresh)
    {
        return Create(object, refresh, null);
    }

    public static JEMC_UEM_ConsistencyGroupLeaf Create(final INaviObject object, final String[] clientSideProperties)
    {
        return Create(object, true, clientSideProperties);
    }

    public static JEMC_UEM_ConsistencyGroupLeaf Create(final INaviObject object, final boolean refresh, final String[] clientSideProperties)
    {
        JEMC_UEM_ConsistencyGroupLeaf value = null;
        String className = object.getInstanceName().getClassName();

        if (className.equals("EMC_UEM_ConsistencyGroupLeaf"))
        {
            value = new JEMC_UEM_ConsistencyGroupLeaf(object, refresh, clientSideProperties);
        }

        // Null for any other class, with no further fallback.
        return value;
    }
}
