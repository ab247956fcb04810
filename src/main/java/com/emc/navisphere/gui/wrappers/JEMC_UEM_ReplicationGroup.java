/*
 * Concrete wrapper for replication group objects that adds nothing of its own; each constructor
 * passes through to JEMC_UEM_ReplicationGroupAuto, whose getters and association methods it
 * inherits.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEMC_UEM_ReplicationGroup
    extends JEMC_UEM_ReplicationGroupAuto
{
    public JEMC_UEM_ReplicationGroup (INaviObject naviObject)
    {
        super (naviObject);
    }

    public JEMC_UEM_ReplicationGroup (INaviObject naviObject, boolean expand)
    {
        super (naviObject, expand);
    }

    public JEMC_UEM_ReplicationGroup (INaviObject naviObject, String[] names)
    {
        super (naviObject, names);
    }

    public JEMC_UEM_ReplicationGroup (INaviObject naviObject, boolean expand, String[] names)
    {
        super (naviObject, expand, names);
    }

}
