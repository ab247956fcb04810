/*
 * Picks the wrapper for a replication group object. It first tries an exact class-name match, then
 * asks the SnapSet, ConsistencyGroup and dummy leaf factories in that order. The first non-null
 * result wins, and null is returned only if every step returns null.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEMC_UEM_ReplicationGroupFactory
{
    public static JEMC_UEM_ReplicationGroup Create (INaviObject naviObject)
    {
        return (Create (naviObject, false, null));
    }

    public static JEMC_UEM_ReplicationGroup Create (INaviObject naviObject, boolean expand)
    {
        return (Create (naviObject, expand, null));
    }

    public static JEMC_UEM_ReplicationGroup Create (INaviObject naviObject, String[] names)
    {
        return (Create (naviObject, true, names));
    }   

    public static JEMC_UEM_ReplicationGroup Create (INaviObject naviObject, boolean expand, String[] names)
    {
        JEMC_UEM_ReplicationGroup newObj = null;
        
        // An exact match on the base class name is checked before any subtype factory.
        if (naviObject.getInstanceName ().getClassName ().equals ("EMC_UEM_ReplicationGroup"))
        {
            newObj = new JEMC_UEM_ReplicationGroup (naviObject, expand, names);
        }
        
                
        // Each fallback runs only while nothing has matched, so the order of these three checks
        // decides which wrapper an object gets if more than one factory could accept it.
        if(newObj == null)
            newObj = JEMC_UEM_SnapSetFactory.Create(naviObject, expand, names);
 
        if(newObj == null)
            newObj = JEMC_UEM_ConsistencyGroupFactory.Create(naviObject, expand, names);

        if(newObj == null)
            newObj = JEMC_UEM_ReplicationGroup_DummyLeafFactory.Create(naviObject, expand, names);

        return (newObj);
    }
    
}
