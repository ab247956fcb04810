/*
 * Wraps an object as a JEMC_UEM_ReplicationService when its instance class name is exactly
 * "EMC_UEM_ReplicationService". Otherwise it falls back to the leaf factory. The result is null
 * when neither matches.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEMC_UEM_ReplicationServiceFactory
{
    public static JEMC_UEM_ReplicationService Create (INaviObject naviObject)
    {
        return (Create (naviObject, false, null));
    }

    public static JEMC_UEM_ReplicationService Create (INaviObject naviObject, boolean expand)
    {
        return (Create (naviObject, expand, null));
    }

    public static JEMC_UEM_ReplicationService Create (INaviObject naviObject, String[] names)
    {
        return (Create (naviObject, true, names));
    }   

    public static JEMC_UEM_ReplicationService Create (INaviObject naviObject, boolean expand, String[] names)
    {
        JEMC_UEM_ReplicationService newObj = null;
        
        if (naviObject.getInstanceName ().getClassName ().equals ("EMC_UEM_ReplicationService"))
        {
            newObj = new JEMC_UEM_ReplicationService (naviObject, expand, names);
        }
        
                
        // Assigning the leaf factory's result here requires JEMC_UEM_ReplicationServiceLeaf to be
        // a JEMC_UEM_ReplicationService subtype. Only the leaf is tried, so no other service
        // subclass can be produced by this factory.
        if(newObj == null)
            newObj = JEMC_UEM_ReplicationServiceLeafFactory.Create(naviObject, expand, names);
 
        return (newObj);
    }
    
}
