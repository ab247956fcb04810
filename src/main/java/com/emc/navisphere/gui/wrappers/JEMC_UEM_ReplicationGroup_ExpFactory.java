/*
 * Wraps an object as a JEMC_UEM_ReplicationGroup_Exp, either directly on an exact class-name match
 * or through the replication group factory chain. The result is null when neither the match nor
 * that chain produces a wrapper.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEMC_UEM_ReplicationGroup_ExpFactory
{
    public static JEMC_UEM_ReplicationGroup_Exp Create (INaviObject naviObject)
    {
        return (Create (naviObject, false, null));
    }

    public static JEMC_UEM_ReplicationGroup_Exp Create (INaviObject naviObject, boolean expand)
    {
        return (Create (naviObject, expand, null));
    }

    public static JEMC_UEM_ReplicationGroup_Exp Create (INaviObject naviObject, String[] names)
    {
        return (Create (naviObject, true, names));
    }   

    public static JEMC_UEM_ReplicationGroup_Exp Create (INaviObject naviObject, boolean expand, String[] names)
    {
        JEMC_UEM_ReplicationGroup_Exp newObj = null;
        
        // The exact match builds the plain _Exp wrapper without any group-specific getters.
        if (naviObject.getInstanceName ().getClassName ().equals ("EMC_UEM_ReplicationGroup_Exp"))
        {
            newObj = new JEMC_UEM_ReplicationGroup_Exp (naviObject, expand, names);
        }
        
                
        // This fallback is valid because JEMC_UEM_ReplicationGroup is a subtype of
        // JEMC_UEM_ReplicationGroup_Exp, so any wrapper from that chain fits the return type.
        if(newObj == null)
            newObj = JEMC_UEM_ReplicationGroupFactory.Create(naviObject, expand, names);
 
        return (newObj);
    }
    
}
