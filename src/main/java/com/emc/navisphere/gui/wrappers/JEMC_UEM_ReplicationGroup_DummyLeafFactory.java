/*
 * Creates a dummy leaf wrapper only when the object's instance class name is exactly
 * "EMC_UEM_ReplicationGroup_DummyLeaf", and otherwise returns null. It serves as the last fallback
 * in JEMC_UEM_ReplicationGroupFactory. As in the other factories, the names overload forces expand
 * to true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEMC_UEM_ReplicationGroup_DummyLeafFactory
{
    public static JEMC_UEM_ReplicationGroup_DummyLeaf Create (INaviObject naviObject)
    {
        return (Create (naviObject, false, null));
    }

    public static JEMC_UEM_ReplicationGroup_DummyLeaf Create (INaviObject naviObject, boolean expand)
    {
        return (Create (naviObject, expand, null));
    }

    public static JEMC_UEM_ReplicationGroup_DummyLeaf Create (INaviObject naviObject, String[] names)
    {
        return (Create (naviObject, true, names));
    }   

    public static JEMC_UEM_ReplicationGroup_DummyLeaf Create (INaviObject naviObject, boolean expand, String[] names)
    {
        JEMC_UEM_ReplicationGroup_DummyLeaf newObj = null;
        
        // There is no further fallback here, so a non-matching object ends the replication group
        // chain with null.
        if (naviObject.getInstanceName ().getClassName ().equals ("EMC_UEM_ReplicationGroup_DummyLeaf"))
        {
            newObj = new JEMC_UEM_ReplicationGroup_DummyLeaf (naviObject, expand, names);
        }
                
        return (newObj);
    }
    
}
