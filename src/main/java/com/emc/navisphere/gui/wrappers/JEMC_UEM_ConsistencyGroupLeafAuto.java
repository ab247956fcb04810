/*
 * Intermediate class between the leaf wrapper and JEMC_UEM_ConsistencyGroup that declares no
 * members of its own. Each constructor passes the wrapped object, refresh flag and client-side
 * property names straight to the consistency group constructors, so it adds only the inheritance
 * link.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEMC_UEM_ConsistencyGroupLeafAuto extends JEMC_UEM_ConsistencyGroup
{
    public JEMC_UEM_ConsistencyGroupLeafAuto(final INaviObject object)
    {
        super(object);
    }

    public JEMC_UEM_ConsistencyGroupLeafAuto(final INaviObject object, final boolean refresh)
    {
        super(object, refresh);
    }

    public JEMC_UEM_ConsistencyGroupLeafAuto(final INaviObject object, final String[] clientSideProperties)
    {
        super(object, clientSideProperties);
    }

    public JEMC_UEM_ConsistencyGroupLeafAuto(final INaviObject object, final boolean refresh, final String[] clientSideProperties)
    {
        super(object, refresh, clientSideProperties);
    }
}
